/*
 * Binds report-record rows into item_shequ_message_report: the member's avatar and name, the time,
 * the reported reply content, the report text, and the report name behind a fixed prefix.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityReportRecordListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class ShequMessageReportdAdapter extends BaseQuickAdapter<GetCommunityReportRecordListBean.DataBean.ListBean, BaseViewHolder> {

    public ShequMessageReportdAdapter() {
        super(R.layout.item_shequ_message_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityReportRecordListBean.DataBean.ListBean item) {

        ImageView iv_user_header = helper.getView(R.id.iv_user_header);
        GlideUtil.showHead(item.getPortrait(), iv_user_header, R.drawable.newloginniu);
        helper.setText(R.id.tv_name, item.getMembername());
        // The time field is read as seconds and scaled to milliseconds, so "1500" becomes 1500000.
        // Long.parseLong throws on null or non-numeric text.
        helper.setText(R.id.tv_time, PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));
        helper.setText(R.id.tv_context, item.getReplycontent());
        helper.setText(R.id.tv_fm_content, item.getReportcontent());
        helper.setText(R.id.tvRepotType, "我的举报：" + item.getReportname());

    }
}
