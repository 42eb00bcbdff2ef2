/*
 * Lists study-plan choices, one row per PlanBean.DataBean, showing its word count with the suffix
 * 个单词. A row is highlighted when its bean's status is true. The selection lives in the beans, so
 * the caller changes status and then either calls updatasurce with a list or relies on the shared
 * list passed to the constructor.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.PlanBean;

import java.util.List;

public class BeiDanCiPlanAdapter extends BaseAdapter {
    public interface APPChoosePayWayListener {//声明接口
        void sure();

        void quexiao();
    }

    List<PlanBean.DataBean> itemList;
    Context context;
    /**
     * Position read by getOnClickCoupon. It starts at -1.
     */
    int click;
    private Animation mRefreshAnim;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {//设置接口
        mAPPChoosePayWayListener = APPChoosePayWayListener;
    }

    public BeiDanCiPlanAdapter(Context context, List<PlanBean.DataBean> shopCounts
    ) {
        itemList = shopCounts;
        this.context = context;
        click = -1;
    }

    /**
     * Returns null while click is negative, otherwise the bean at that position.
     */
    public PlanBean.DataBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    /**
     * Replaces the backing list reference and redraws. The old list is not read afterwards.
     */
    public void updatasurce(List<PlanBean.DataBean> itemList) {
        this.itemList = itemList;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        // A Holder is created only for a fresh row. Recycled views reuse the tagged one.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_qingxidu_item, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // getNum is concatenated with the suffix, for example 20 becomes "20个单词".
        holder.titleText.setText(itemList.get(i).getNum() + "个单词");

        // Both branches set a background because a recycled row may still carry another position's
        // highlight.
        if (itemList.get(i).isStatus()) {
            holder.titleText.setBackground(context.getDrawable(R.color.ffd8e9fd));
        } else {
            holder.titleText.setBackground(context.getDrawable(R.color.white));
        }
        return view;
    }


    public void stopAnim(View view) {
        // Resets mRefreshAnim and then clears the view's animation.
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    public void startAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
        // Reset and clear come first so the animation replays on the view from its beginning.
        view.startAnimation(mRefreshAnim);
    }

    /**
     * Holds the single title view this adapter binds.
     */
    class Holder {
        TextView titleText;

        Holder(View view) {
            titleText = view.findViewById(R.id.title);
        }
    }
}
