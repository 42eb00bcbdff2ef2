/*
 * Binds earnings rows (ListdataBean) by writing getDate into tv_time and getIncome into tv_money.
 * The caller supplies the row layout and the initial list.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MyEarningBean;
import com.cn.rendavan.R;

import java.util.List;

//我的收益 列表
public class MyEearingsAdapter extends BaseQuickAdapter<MyEarningBean.DataBean.TeacherdateincomedataBean.ListdataBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_time and tv_money, or the setText calls in convert have
     * no view to write to.
     */
    public MyEearingsAdapter(int layoutResId, @Nullable List<MyEarningBean.DataBean.TeacherdateincomedataBean.ListdataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEarningBean.DataBean.TeacherdateincomedataBean.ListdataBean item) {

        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_money, item.getIncome());

    }
}
