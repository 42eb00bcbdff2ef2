/*
 * Lists the files attached to a study progress step, showing each file's name and an icon chosen
 * from its URL. Taps on the subtitle view go to the host's child click listener.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.StudyingProgressBean;
import com.cn.rendavan.R;

public class StudyingProgressFileAdapter extends BaseQuickAdapter<StudyingProgressBean.DataBean.ListBean.FileListBean, BaseViewHolder> {

    Context context;

    public StudyingProgressFileAdapter(Context context) {
        super(R.layout.item_my_studying_progress_file);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyingProgressBean.DataBean.ListBean.FileListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_content_sub = helper.getView(R.id.tv_content_sub);
        helper.setText(R.id.tv_content,item.getName());
        helper.addOnClickListener(R.id.tv_content_sub);
        // The checks use contains, not endsWith, so .pdf anywhere in the URL picks the PDF icon
        // first; .xls also matches .xlsx, and any other URL gets the last icon. getUrl must not be
        // null here.
        if(item.getUrl().contains(".pdf")){
            iv_img.setImageResource(R.mipmap.icon_school_pdf);
        }else if(item.getUrl().contains(".xls")){
            iv_img.setImageResource(R.mipmap.icon_school_zls);
        }else {
            iv_img.setImageResource(R.mipmap.icon_school_wd);
        }
    }
}
