/*
 * Shows one row per downloaded course. Each bind queries DataBaseUtil for that course's file
 * records, then shows their count and total formatted size. The isEdit flag is shared by all rows
 * and decides whether check boxes are visible. setuodate changes it and redraws the whole list.
 * The check state itself comes from each entity's isCheck.
 */
package com.cn.rendavan.adapters.download;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

public class DownloadOverAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {

    private boolean isEdit=false;
    Context context;
    /**
     * notifyDataSetChanged rebinds every visible row, so all check boxes appear or hide together
     * when edit mode changes.
     */
    public void setuodate(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }
    public DownloadOverAdapter(Context context) {
        super(R.layout.item_downloadover);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FileDownloadEntity item) {
        TextView tv_more = helper.getView(R.id.innergridview);
        CheckBox countryName = helper.getView(R.id.check_box);
        helper.setText(R.id.titlename, item.getCourseName());//课名
        // The query runs on every bind, keyed by course name. The count and total size therefore
        // reflect the stored records at the time the row is drawn.
        List<FileDownloadEntity> fileDownloadEntities = DataBaseUtil.loadDownloadDataWithState(2, 1,item.getCourseName());
        helper.setText(R.id.count,"已下载"+fileDownloadEntities.size()+"节");
        if (isEdit){
            countryName.setVisibility(View.VISIBLE);
        }else {
            countryName.setVisibility(View.GONE);
        }
        if (item.isCheck()) {
            countryName.setChecked(true);
        } else {
            countryName.setChecked(false);
        }

        // Sizes are summed into a long before formatting. For example, three files of 1000000
        // bytes total 3000000.
        long num = 0L;
        for (int i = 0; i < fileDownloadEntities.size(); i++) {
            num += fileDownloadEntities.get(i).getFilesize();
        }
        helper.setText(R.id.collectionnum, Formatter.formatFileSize(context, num));//课名大小
        // innergridview is hidden on every bind.
        tv_more.setVisibility(View.GONE);
        GlideUtil.showRectFit(item.getClassFlag(), (ImageView) helper.getView(R.id.logo));
    }
}
