/*
 * Binds each refund-order row: it fills in the buyer name, album title, income, portrait, order
 * date and an income-share label, then uses the numeric refund status to choose which of three
 * status indicators to show. Each listed case sets the visibility of all three views (the text
 * tip, the red marker and the image badge), so a recycled row does not carry another row's
 * indicators for a status the switch handles. Statuses 3, 7 and 8 display the same way, and so do
 * statuses 6 and 9.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.RefundBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class RefundAdapter extends BaseQuickAdapter<RefundBean.DataBean.TeacherrefundorderBean.ListBean, BaseViewHolder> {
    /**
     * Used only to load the badge drawable from resources for statuses 5, 6 and 9.
     */
    Context context;

    public RefundAdapter(Context context) {
        super(R.layout.item_refund);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.DataBean.TeacherrefundorderBean.ListBean item) {
        ImageView iv_tui = helper.getView(R.id.iv_tui);
        ImageView iv_red = helper.getView(R.id.iv_red);
        TextView tv_tip = helper.getView(R.id.tv_tip);

        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_title, item.getAlbumname());
        helper.setText(R.id.tv_money, item.getIncome());
        GlideUtil.showRectFit(item.getPortrait(), (ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_time, item.getOrderdate());

        // The percent value is concatenated as-is with no formatting or rounding, so an income
        // percent of 30 gives the prefix followed by "30%".
        helper.setText(R.id.tv_get_money, "收益分成" + item.getIncomepercent() + "%");
        // Only statuses 0 through 9 have a case. Any other value matches nothing, so the three
        // views keep whatever visibility and text the holder last had.
        switch (item.getRefundstatus()) {
            case 0:
                // Status 0 hides every indicator, which leaves a plain row.
                iv_tui.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);
                break;
            case 1://申请退款
                // Status 1 is the only one that shows the red marker, and it pairs the marker with
                // the tip in red text.
                tv_tip.setVisibility(View.VISIBLE);
                iv_tui.setVisibility(View.GONE);
                iv_red.setVisibility(View.VISIBLE);

                tv_tip.setText("申请退款");
                tv_tip.setTextColor(Color.parseColor("#ffde0000"));


                break;
            case 2://2-同意退款
                tv_tip.setVisibility(View.VISIBLE);
                iv_red.setVisibility(View.GONE);
                iv_tui.setVisibility(View.GONE);

                tv_tip.setText("同意退款");
                tv_tip.setTextColor(Color.parseColor("#39A7FF"));


                break;
            case 3://3-拒绝退款
                tv_tip.setVisibility(View.VISIBLE);
                iv_tui.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);

                tv_tip.setText("拒绝退款");
                tv_tip.setTextColor(Color.parseColor("#340B9E"));
                break;
            case 4://4-逾期未处理
                tv_tip.setVisibility(View.VISIBLE);
                iv_tui.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);

                tv_tip.setText("逾期未处理");
                tv_tip.setTextColor(Color.parseColor("#740378"));

                break;
            // Statuses 5 and 6 replace the text tip with an image badge. Each sets its own
            // background, so the badge matches the current status and not a recycled one.
            case 5:
                tv_tip.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);
                iv_tui.setVisibility(View.VISIBLE);
                iv_tui.setBackground(context.getResources().getDrawable(R.mipmap.icon_cehui));

                break;
            case 6:
                tv_tip.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);
                iv_tui.setVisibility(View.VISIBLE);
                iv_tui.setBackground(context.getResources().getDrawable(R.mipmap.icon_tui));

                break;
            // Displays exactly like status 3.
            case 7:
                tv_tip.setVisibility(View.VISIBLE);
                iv_tui.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);

                tv_tip.setText("拒绝退款");
                tv_tip.setTextColor(Color.parseColor("#340B9E"));
                break;
            // Also displays exactly like status 3.
            case 8:
                tv_tip.setVisibility(View.VISIBLE);
                iv_tui.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);

                tv_tip.setText("拒绝退款");
                tv_tip.setTextColor(Color.parseColor("#340B9E"));
                break;
            // Displays exactly like status 6.
            case 9:
                tv_tip.setVisibility(View.GONE);
                iv_red.setVisibility(View.GONE);
                iv_tui.setVisibility(View.VISIBLE);
                iv_tui.setBackground(context.getResources().getDrawable(R.mipmap.icon_tui));

                break;
        }


    }
}
