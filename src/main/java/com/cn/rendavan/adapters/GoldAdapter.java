/*
 * Binds a list of gold-coin purchase options to rows, each showing an amount, a price with the
 * yuan suffix and an optional tag badge. One row, held in selectp, is drawn with the highlighted
 * background; select changes it and redraws, and setCount swaps in a new list. Rows are recycled
 * through the convert view, with a Holder kept in the view's tag so view lookups run once per
 * inflated view.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.JinBiVipVo;

import java.util.List;

public class GoldAdapter extends BaseAdapter {
    List<JinBiVipVo.Goldbean> itemList;
    Context context;
    ChooseGridAdapter madp;
    boolean isMove = false;
    public int remove_position = -1;
    int w;
    private int wh;
    /**
     * Index of the highlighted row. It starts at 0, so the first option is highlighted until
     * select is called; a value outside 0 to count-1 leaves every row unhighlighted.
     */
    private int selectp = 0;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public GoldAdapter(Context context, List<JinBiVipVo.Goldbean> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public void setCount(List<JinBiVipVo.Goldbean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void select(int selectp) {
        this.selectp = selectp;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convert, ViewGroup viewGroup) {
        View itemView;
        Holder holder;
        // A new view is inflated only when there is nothing to recycle; otherwise the Holder
        // stored in the tag is reused, and every field below is reset so nothing from a previous
        // position carries over.
        if (convert == null) {
            itemView = View.inflate(context, R.layout.gold_item_layout, null);
            holder = new Holder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convert;
            holder = (Holder) itemView.getTag();
        }
        // getTag must not return null. An empty tag hides the badge with GONE but makes the
        // placeholder layout INVISIBLE, so it still takes its space and these rows line up with
        // tagged ones.
        if (itemList.get(position).getTag().isEmpty()) {
            holder.showlogo.setVisibility(View.GONE);
            holder.mZhanWeiBuJu.setVisibility(View.INVISIBLE);
        } else {
            holder.showlogo.setVisibility(View.VISIBLE);
            holder.showlogo.setText(itemList.get(position).getTag());
            holder.mZhanWeiBuJu.setVisibility(View.VISIBLE);
        }
        if (selectp == position) {
            holder.mplayout.setBackgroundResource(R.drawable.vipitemchoos);
            holder.titMyimag.setImageDrawable(context.getResources().getDrawable(R.drawable.jinbigoumaiiconnew));
        } else {
            holder.mplayout.setBackgroundResource(R.drawable.jinbiitem);
            holder.titMyimag.setImageDrawable(context.getResources().getDrawable(R.drawable.jinbigoumaiiconnew));
        }
        holder.titleText.setText(itemList.get(position).getDenomination());
        // For a price of 30 the row reads "30元".
        holder.infoText.setText(itemList.get(position).getPrice() + "元");
        return itemView;
    }

    class Holder {
        TextView titleText;
        TextView infoText;
        ImageView titMyimag;
        LinearLayout mplayout;
        TextView showlogo;
        LinearLayout mZhanWeiBuJu;

        Holder(View view) {
            titleText = view.findViewById(R.id.jinbinum);
            infoText = view.findViewById(R.id.menum);
            titMyimag = view.findViewById(R.id.icontitle);
            mplayout = view.findViewById(R.id.playout);
            showlogo = view.findViewById(R.id.showlogo);
            mZhanWeiBuJu = view.findViewById(R.id.zhanweibuju);
        }
    }

    public interface APPChoosePayWayListener {
        void sure(int p, int value);

        void quexiao();
    }
}
