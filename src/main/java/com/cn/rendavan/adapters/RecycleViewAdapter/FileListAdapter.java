/*
 * Lists attached files by name, each with a close button wired to the adapter's child-click
 * listener and an icon chosen from the file type.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FileInfoBean;
import com.cn.rendavan.R;

public class FileListAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {
    Context context;

    public FileListAdapter(Context context) {
        super(R.layout.item_shequ_file_detial);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        ImageView ivTag = helper.getView(R.id.ivTag);
        // The layout's original icon is saved in the view's tag on first bind, before any type
        // icon replaces it, so a recycled view that showed a PDF icon can go back to the default.
        Object layoutIcon = ivTag.getTag(R.id.ivTag);
        if (layoutIcon == null) {
            // The array makes the tag non-null even when the drawable is null, so this capture
            // runs once per view.
            layoutIcon = new Drawable[]{ivTag.getDrawable()};
            ivTag.setTag(R.id.ivTag, layoutIcon);
        }
        helper.setText(R.id.tvWord, item.getFileName());
        helper.addOnClickListener(R.id.ivClose);

        // Types include the leading dot and match case-sensitively, so ".PDF" matches nothing.
        // Unmatched types show the icon the layout gave ivTag.
        if(".pdf".equals(item.getType())){
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        }else if(".doc".equals(item.getType())||".docx".equals(item.getType())){
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }else{
            ivTag.setImageDrawable(((Drawable[]) layoutIcon)[0]);
        }

    }


}
