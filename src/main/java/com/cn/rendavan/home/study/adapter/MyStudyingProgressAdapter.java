/*
 * Shows each step of a study progress list: its type name, a done or pending icon with a matching
 * subtitle, and a more arrow when the step has details. Every branch sets both states, so recycled
 * rows never keep the previous row's icon, text or arrow.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.StudyingProgressBean;
import com.cn.rendavan.R;

public class MyStudyingProgressAdapter extends BaseQuickAdapter<StudyingProgressBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public MyStudyingProgressAdapter(Context context) {
        super(R.layout.item_my_studying_progress);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyingProgressBean.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_more = helper.getView(R.id.iv_more);
        TextView tv_content_sub = helper.getView(R.id.tv_content_sub);
        helper.setText(R.id.tv_content,item.getType_name());
        // Only a finish value of exactly 1 counts as done; any other value, such as 0, shows the
        // pending icon and the fixed text 等待完成 instead of a finish time.
        if(item.getFinish()==1){
            iv_img.setImageResource(R.mipmap.icon_studying_progress_over);
            tv_content_sub.setText("完成时间："+item.getFinish_time());
        }else {
            iv_img.setImageResource(R.mipmap.icon_studying_progress_overun);
            tv_content_sub.setText("等待完成");
        }

        // Null and the empty string both hide the arrow; any other details value, even whitespace,
        // shows it.
        if(item.getDetails()==null || "".equals(item.getDetails())){
            iv_more.setVisibility(View.GONE);
        }else {
            iv_more.setVisibility(View.VISIBLE);
        }
    }
}
