/*
 * Lists the videos of one course for download selection. A video can be selected only when it is
 * free or the course is bought, and its vid is longer than 20 characters. Videos the download
 * database already records as downloaded show an icon instead of a checkbox. The checkbox state
 * comes from the item's own choose flag, the select-all flag set through setChooseAll, and the
 * download records given at construction, which are applied last and override the rest.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.R;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;

import java.util.List;

public class DownLoadSonVideoAdapter extends BaseQuickAdapter<VideoplayBean.DataBean.SplistBean.ListBean, BaseViewHolder> {
    Context context;
    boolean isBuy;
    private List<PolyvDownloadInfo> lists;
    /**
     * Static, so every instance shares it; each constructor replaces it with the instance for its
     * context.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Select-all flag; setChooseAll changes it and rebinds every row.
     */
    boolean mStatus = false;


    public DownLoadSonVideoAdapter(Context context, boolean isBuy, List<PolyvDownloadInfo> lists) {
        super(R.layout.adapter_downlod_item);
        this.context = context;
        this.isBuy = isBuy;
        this.lists = lists;
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }


    public void setChooseAll(boolean mStatus) {
        this.mStatus = mStatus;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoplayBean.DataBean.SplistBean.ListBean item) {
        CheckBox checkBox = helper.getView(R.id.playOrder_confirm_balanceRadio);
        ImageView imageView = helper.getView(R.id.iv_image);
        TextView mTitle = helper.getView(R.id.title);
        mTitle.setText(item.getName());
        helper.setIsRecyclable(false);
        // Free videos and videos of a bought course pass the same checks below; the rest always
        // get grey text and no checkbox.
        if (1 == item.getFree()) {
            if (item.getVid().length() > 20) {
                mTitle.setTextColor(  context.getResources().getColor(R.color.lanseziti));
                // Not yet downloaded: offer the checkbox. Downloaded, or no database helper: show
                // the icon instead.
                if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(item.getVid())){
                    imageView.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.GONE);
                }
            }else {
                mTitle.setTextColor(context.getResources().getColor(R.color.black_88));
                checkBox.setVisibility(View.GONE);
            }
        } else {
            if (isBuy) {
                if (item.getVid().length() > 20) {
                    mTitle.setTextColor( context.getResources().getColor(R.color.lanseziti));
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(item.getVid())){
                        imageView.setVisibility(View.GONE);
                        checkBox.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.GONE);
                    }
                } else {
                    mTitle.setTextColor(context.getResources().getColor(R.color.black_88));
                    checkBox.setVisibility(View.GONE);
                }
            } else {
                mTitle.setTextColor(context.getResources().getColor(R.color.black_88));
                checkBox.setVisibility(View.GONE);
            }
        }

        // A chosen video that is free or bought is checked; under select-all it also gets the
        // select-all background and is disabled.
        if (item.isChoosestatus() && (isBuy || 1 == item.getFree())) {
            if (mStatus) {
                checkBox.setBackground(context.getResources().getDrawable(R.drawable.xiazaicrbt));
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            } else {
                checkBox.setChecked(true);
            }
        } else {
            // Without select-all, any record with a different vid unchecks the box, so a row stays
            // checked here only when every record shares its vid; the loop below rechecks rows
            // that have a record.
            if (!mStatus) {
                if (lists.size() <= 0) {
                    checkBox.setChecked(false);
                } else {
                    for (int j = 0; j < lists.size(); j++) {
                        if (!lists.get(j).getVid().equals(item.getVid())) {
                            checkBox.setChecked(false);
                        }
                    }
                }
            }
        }
        // Runs last, so a video with a download record is always checked, drawn with the record
        // background and disabled, whatever the earlier branches set.
        for (int j = 0; j < lists.size(); j++) {
            if (lists.get(j).getVid().equals(item.getVid())) {
                checkBox.setBackground(context.getResources().getDrawable(R.drawable.crbt3));
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }
        }

    }


    /**
     * Each position is its own view type, so holders are never shared between rows; together with
     * setIsRecyclable(false) each row keeps its own view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
