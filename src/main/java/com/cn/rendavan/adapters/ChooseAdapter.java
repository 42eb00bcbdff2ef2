/*
 * An outer list of category groups, where each row shows the group name, an icon chosen by the
 * group id, and an inner three-column GridView of that group's items. Each bind creates a new
 * ChooseGridAdapter and then sizes the grid to the full height of its rows, so every item shows
 * inside the list row. A tap on an inner item reports the pair (group position, item position) to
 * the listener set with setAPPChoosePayWayListener. setCount replaces the groups and refreshes
 * both this adapter and the DragAdapter given at construction.
 */
package com.cn.rendavan.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SysUtils;
import com.cn.rendavan.views.channel.DragGrid;
import com.cn.rendavan.vo.ZiDingYiPaiXu;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {

    List<ZiDingYiPaiXu.AssBean> itemList;
    Activity context;
    DragAdapter madap;
    ChooseGridAdapter madp;
    DragGrid mDG;
    boolean isMove = false;
    int w;
    private int wh;
    public int remove_position = -1;


    public ChooseAdapter(Activity context, List<ZiDingYiPaiXu.AssBean> itemList, DragAdapter madap, DragGrid mDG) {
        this.itemList = itemList;
        this.context = context;
        this.madap = madap;
        this.mDG = mDG;


        // wh is a third of the screen width left after subtracting Dp2Px(context, 90). For
        // example, a 1080 px screen with Dp2Px returning 270 gives (1080 − 270) / 3 = 270.
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90)) / 3;

    }

    /**
     * sure receives the outer group position and the inner item position. quexiao is not called
     * from this class.
     */
    public interface APPChoosePayWayListener {
        void sure(int index, int index2);

        void quexiao();
    }

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayway) {
        mAPPChoosePayWayListener = APPChoosePayway;
    }



    /**
     * The DragAdapter is notified too, so both views refresh from the same update.
     */
    public void setCount(List<ZiDingYiPaiXu.AssBean> itemList) {
        this.itemList = itemList;
        madap.notifyDataSetChanged();
        notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_zidingyipaixu_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (Holder) convertView.getTag();
        }

        final ZiDingYiPaiXu.AssBean mHistoryArray = itemList.get(position);
        String str = mHistoryArray.getName();
        holder.titleText.setText(str);
        List<ZiDingYiPaiXu.ChooseBean> list = mHistoryArray.getList();


        // A new inner adapter is made on every bind; the madp field holds only the one from the
        // latest bind.
        madp = new ChooseGridAdapter(context, list);
        w = wh * 3 + SysUtils.Dp2Px(context, 2) * 3;


        // The column count is set before setGridViewHeight, which steps through the items one row
        // at a time using getNumColumns.
        holder.infoText.setNumColumns(3);
        if (list != null) {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setAdapter(madp);
            // Ids are compared as strings: "1", "2", "4", "6" and "7" to "13" load bundled
            // drawables. Any other id loads getImg through GlideUtil.showHead with yuantouxiang as
            // its third argument.
            if (mHistoryArray.getId().equals("1")) {
                Glide.with(context).load(R.drawable.yuyan).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("2")) {
                Glide.with(context).load(R.drawable.kuaiji).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("6")) {
                Glide.with(context).load(R.drawable.jinrong).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("4")) {//财务
                Glide.with(context).load(R.drawable.caiwunew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("7")) {//资格证
                Glide.with(context).load(R.drawable.zigezhengnew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("8")) {//公务员
                Glide.with(context).load(R.drawable.gongwuyuannew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("9")) {//法律
                Glide.with(context).load(R.drawable.falvnew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("10")) {//建筑
                Glide.with(context).load(R.drawable.jianzhunew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("11")) {//医学
                Glide.with(context).load(R.drawable.yixuenew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("12")) {//学历
                Glide.with(context).load(R.drawable.xuelinew).into(holder.titMyimag);
            } else if (mHistoryArray.getId().equals("13")) {//it
                Glide.with(context).load(R.drawable.itnew).into(holder.titMyimag);
            } else {
                GlideUtil.showHead(mHistoryArray.getImg(), holder.titMyimag, R.drawable.yuantouxiang);
            }


        } else {
            holder.infoText.setVisibility(View.GONE);
        }

        // When the grid has no adapter yet, for example on a first bind with a null list, the
        // height step returns early.
        setGridViewHeight(holder.infoText);
        holder.infoText.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                // position is the outer group captured at bind time, and position1 is the item's
                // index inside the inner grid.
                mAPPChoosePayWayListener.sure(position, position1);

            }
        });


        // This width applies to the layout params below. For example, wh 270 with Dp2Px(10)
        // returning 30 gives 3 × 270 + 3 × 30 = 900.
        w = wh * 3 + SysUtils.Dp2Px(context, 10) * 3;
        Double b = 0.0;
        int size = list == null ? 0 : list.size();
        Double x = Double.valueOf(size);
        // Fewer than 3 items give b = 150. Otherwise b = 34 × size + 130 × ceil(size / 3), so 7
        // items give 238 + 130 × 3 = 628.
        if (size < 3) {
            b = 150.0;
        } else if (size <= 0) {
            b = 70.0;

        } else {
            b = 34 * size + 130 * Math.ceil(x / 3);
        }

        // The new params keep the height that setGridViewHeight just set, and they add a 40 px top
        // margin.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(w, holder.infoText.getLayoutParams().height);
        linearParams.setMargins(0, 40, 0, 0);//4个参数 按顺序分别是左上右下

        holder.infoText.setLayoutParams(linearParams); //使设置好的布局参数应用到控件


        return convertView;
    }

    /**
     * Sums the measured height of the first item in each row, with i stepping by the column count.
     * For example, 7 items in 3 columns measure i = 0, 3 and 6, which is three rows. measure(0, 0)
     * passes UNSPECIFIED specs, and an empty adapter gives a height of 0.
     */
    public void setGridViewHeight(GridView gridview) {
        ListAdapter listAdapter = gridview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int col = gridview.getNumColumns();    // 列数
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            View listItem = listAdapter.getView(i, null, gridview);
            // 测量子项View 的宽高
            listItem.measure(0, 0);
            // 获取每一行子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }

    class Holder {
        TextView titleText;
        GridView infoText;
        ImageView titMyimag;

        Holder(View convertView) {

            titleText = convertView.findViewById(R.id.my_category_text);
            infoText = convertView.findViewById(R.id.otherGridView);
            titMyimag = convertView.findViewById(R.id.titMyimag);
        }
    }


}
