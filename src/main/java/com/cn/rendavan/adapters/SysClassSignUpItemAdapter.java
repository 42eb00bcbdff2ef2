/*
 * Draws one selectable config option per row: its name, price, a check icon, and either a validity
 * line or a VIP name depending on the option's type. Selection lives in each bean's isCheck flag,
 * which the parent adapter sets. setOnCheck turns on the colour mode and redraws every row.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SysClassSignUpBean;
import com.cn.rendavan.R;

/**
 * 报名item
 */

public class SysClassSignUpItemAdapter extends BaseQuickAdapter<SysClassSignUpBean.DataBean.ProductDataBean.ProductConfigBean, BaseViewHolder> {
    private Context context;
    /**
     * Stays false until setOnCheck is called, so rows keep their layout text colours before the
     * first tap.
     */
    private boolean isCheck;
    /**
     * Option type copied from the parent. Greying applies only when it equals "1".
     */
    private String ischeck;

    public SysClassSignUpItemAdapter(Context context) {
        super(R.layout.item_sysclass_signup_itemview);
        this.context = context;
    }

    public void setOnCheck(boolean isCheck, String ischeck) {
        this.isCheck = isCheck;
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SysClassSignUpBean.DataBean.ProductDataBean.ProductConfigBean item) {
        helper.setText(R.id.tv_class_name, item.name);
        helper.setText(R.id.tv_class_money, item.price);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_class_name = helper.getView(R.id.tv_class_name);
        TextView tv_class_money = helper.getView(R.id.tv_class_money);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        // Taps on the check icon reach the parent's item-child listener, which flips isCheck and
        // calls setOnCheck.
        helper.addOnClickListener(R.id.iv_check);
        // In single-choice mode after a tap, the chosen row turns black and the others turn grey.
        // Outside this mode this method sets no text colour.
        if (isCheck && "1".equals(ischeck)) {
            if (item.isCheck) {
                tv_class_name.setTextColor(context.getResources().getColor(R.color.black));
                tv_class_money.setTextColor(context.getResources().getColor(R.color.black));
                tv_unit.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                tv_class_name.setTextColor(context.getResources().getColor(R.color.gray_text_66));
                tv_class_money.setTextColor(context.getResources().getColor(R.color.gray_text_66));
                tv_unit.setTextColor(context.getResources().getColor(R.color.gray_text_66));
            }
        }

        if (item.isCheck) {
            iv_check.setImageResource(R.mipmap.icon_choose_true);
        } else {
            iv_check.setImageResource(R.mipmap.icon_choose);
        }

        // Types 1, 2, 3 and 5, and any unlisted value, show expire_time after the "有效期：" label.
        // Only type 4 shows tkvip_name instead.
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                helper.setText(R.id.tv_class_time, "有效期： " + item.expire_time);
                break;
            case 4:
                helper.setText(R.id.tv_class_time, "" + item.tkvip_name);
                break;
            case 5:
                helper.setText(R.id.tv_class_time, "有效期： " + item.expire_time);
                break;
            default:
                helper.setText(R.id.tv_class_time, "有效期： " + item.expire_time);
                break;
        }


    }
}
