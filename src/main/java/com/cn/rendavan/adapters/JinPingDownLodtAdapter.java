/*
 * Builds an expandable list for picking lessons to download, with chapters as groups and lessons
 * as children. Each lesson's selection state lives in its own choosestatus flag. getChildView
 * draws the row from that flag, the free and bought flags, the key length, and the download
 * database. A tap on a lesson whose key is longer than 20 characters flips the flag and reports
 * the change to the listener through sure or quexiao, so the host can track the picked set.
 * setChooseAll and setChoose replace the stored state and redraw every row.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程下载目录
 */
public class JinPingDownLodtAdapter extends BaseExpandableListAdapter {

    /**
     * Group and child lookups index straight into this list by position.
     */
    List<KcinfonewBean.DataBean.FilelistBean> mDataList = new ArrayList<>();
    Context context;
    /**
     * Static, so every instance shares the helper stored by the most recent constructor call.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    boolean isPlay;
    List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList = new ArrayList<>();
    private List<PolyvDownloadInfo> lists;

    setOnPlayListener listener;

    /**
     * 回调
     *
     * @param listener
     */
    public void setOnPlayListener(setOnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * 全选或全不选
     *
     * @param videoList
     */
    public void setChooseAll(List<KcinfonewBean.DataBean.FilelistBean.ListBean> videoList, boolean mStatus) {
        // Stores the list and flag and then redraws. Row visuals are still taken from each
        // lesson's own choosestatus.
        this.videoList = videoList;
        this.mStatus = mStatus;
        notifyDataSetChanged();
    }

    /**
     * 设置选中状态
     *
     * @param lists
     */
    public void setChoose(List<PolyvDownloadInfo> lists) {
        // Replaces the stored download list and redraws all rows.
        this.lists = lists;
        notifyDataSetChanged();
    }


    boolean mStatus = false;

    /**
     * Group rows are cached by position, as in the contents list. A recycled row not cached for
     * this position is replaced by the cached one, or by a new one when none is cached yet.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();
    private int selectedPosition = -1;

    /**
     * Keeps the caller's list references as they are, without copying them.
     */
    public JinPingDownLodtAdapter(Context context, List<KcinfonewBean.DataBean.FilelistBean> mDataList, List<PolyvDownloadInfo> lists) {
        this.context = context;
        this.mDataList = mDataList;
        this.lists = lists;
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        // Unlike the contents list, a null convertView always inflates a new row and replaces any
        // cached row for that position, so convertView is never null below.
        if (convertView != null && (lmap.get(groupPosition) == convertView)) {
        } else if (convertView == null || lmap.get(groupPosition) == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.contents_list_father, null);
            lmap.put(groupPosition, convertView);
        } else {
            convertView = lmap.get(groupPosition);
        }

        TextView tvNum = convertView.findViewById(R.id.tvNum);
        TextView tvName = convertView.findViewById(R.id.tvName);
        ImageView ivTag = convertView.findViewById(R.id.ivTag);
        tvName.setText(mDataList.get(groupPosition).getCatname());
        tvNum.setText(dataLong(groupPosition + 1));
        // Download groups never show the expand arrow.
        ivTag.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * 顺序
     *
     * @param i
     * @return
     */
    public String dataLong(int i) {
        // Pads single digits to two places, so 3 gives "03".
        if (i >= 10) {
            return String.valueOf(i);
        } else {
            return "0" + String.valueOf(i);
        }
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_downlod_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Final copies are captured by the click listener created below.
        final int parentPos = groupPosition;
        final int childPos = childPosition;
        final KcinfonewBean.DataBean.FilelistBean.ListBean obj = mDataList.get(groupPosition).getList().get(childPosition);
        holder.infoText.setText(obj.getTitle());
        // A chosen lesson shows the selected icon only when its key is longer than 20 characters.
        // A chosen lesson with a shorter key hides the icon and uses dark text.
        if (obj.isChoosestatus()) {
            if (obj.getVideo_key().length() > 20) {
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image.setImageResource(R.drawable.xiazaixuanzhongnew);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
            } else {
                holder.iv_image.setVisibility(View.GONE);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
            }
        } else {
            // An unchosen lesson that is free or bought and has a long key shows either the
            // unselected icon or the finished icon, depending on the database. All other lessons
            // hide the icon.
            if ("1".equals(obj.getFree())) {
                if (obj.getVideo_key().length() > 20) {
                    holder.iv_image.setVisibility(View.VISIBLE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
                    // A null helper counts as already downloaded and shows the finished icon.
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(obj.getVideo_key())) {
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                    } else {
                        holder.iv_image.setImageResource(R.mipmap.icon_download_over);
                    }
                } else {
                    holder.iv_image.setVisibility(View.GONE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
                }
            } else if ("1".equals(obj.getIsbuy())) {
                if (obj.getVideo_key().length() > 20) {
                    holder.iv_image.setVisibility(View.VISIBLE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(obj.getVideo_key())) {
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                    } else {
                        holder.iv_image.setImageResource(R.mipmap.icon_download_over);
                    }
                } else {
                    holder.iv_image.setVisibility(View.GONE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
                }
            } else {
                holder.iv_image.setVisibility(View.GONE);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
            }
        }

        //选中状态

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Only keys longer than 20 characters can be toggled, so a key of exactly 20
              // characters counts as not selectable here.
              if (obj.getVideo_key().length() > 20) {
                    // On deselect the listener is called before the flag is cleared, and on select
                    // after it is set. In both cases the listener sees the lesson as chosen.
                    if (obj.isChoosestatus()) {
                        // Only this row's icon is updated directly, and no notifyDataSetChanged is
                        // made.
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                        listener.quexiao(parentPos, childPos);
                        obj.setChoosestatus(false);
                    } else {
                        holder.iv_image.setImageResource(R.drawable.xiazaixuanzhongnew);
                        obj.setChoosestatus(true);
                        listener.sure(parentPos, childPos);
                    }
                } else {
                    // Lessons with keys of 20 characters or fewer, including empty keys, only show
                    // this toast.
                    ToastUtil.show(context,"该课程需要购买哟");
                }

            }
        });


        return convertView;
    }

    /**
     * 判断已经在播放视频
     */
    public void setSelectedPosition(int selectedPosition, boolean swb) {
        this.selectedPosition = selectedPosition;
        isPlay = swb;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class Holder {
        TextView infoText;
        ImageView iv_image;
        LinearLayout llView;

        /**
         * Looks up the row's views once per inflated row.
         */
        Holder(View v) {
            infoText = v.findViewById(R.id.title);
            iv_image = v.findViewById(R.id.iv_image);
            llView = v.findViewById(R.id.llView);
        }
    }


    /**
     * 回调接口
     */
    public interface setOnPlayListener {

        /**
         * Called when a lesson becomes chosen, with its group and child positions.
         */
        void sure(int parentPos, int childPos);

        /**
         * Called when a lesson is unchosen, with the same positions.
         */
        void quexiao(int parentPos, int childPos);
    }
}
