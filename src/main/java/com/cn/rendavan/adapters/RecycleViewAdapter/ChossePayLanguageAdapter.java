/*
 * Displays subject names, hiding the name view with GONE for any item whose choose flag is false,
 * so every item is still bound but only chosen names are visible.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.R;

/**
 * 选择语言页面语言选择
 */
public class ChossePayLanguageAdapter extends BaseQuickAdapter<ClassvipBean.DataBean.SubjectlistBean, BaseViewHolder> {
    Context context;
    public ChossePayLanguageAdapter(Context context) {
        super(R.layout.item_pay_choose_language);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassvipBean.DataBean.SubjectlistBean item) {
        TextView tvName=helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Both states are set because a recycled row may have been hidden for an unchosen item.
        if(item.isChoose()){
            tvName.setVisibility(View.VISIBLE);
        }else{
            tvName.setVisibility(View.GONE);
        }
    }
}
