/*
 * Shows each product config's name in a row and makes the iv_clear icon a child click target. The
 * owner handles the tap through the adapter's item-child click listener, which receives the row
 * position.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SysClassSignUpBean;
import com.cn.rendavan.R;

/**
 * 报名
 */

public class SignUpAdapter extends BaseQuickAdapter<SysClassSignUpBean.DataBean.ProductDataBean.ProductConfigBean, BaseViewHolder> {
    private Context context;

    public SignUpAdapter(Context context) {
        super(R.layout.item_signup_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysClassSignUpBean.DataBean.ProductDataBean.ProductConfigBean item) {
        helper.setText(R.id.tv_name, item.name);
        ImageView iv_clear = helper.getView(R.id.iv_clear);
        // Registering the id sends taps on the icon to OnItemChildClickListener instead of the
        // row's own click handler.
        helper.addOnClickListener(R.id.iv_clear);

    }
}
