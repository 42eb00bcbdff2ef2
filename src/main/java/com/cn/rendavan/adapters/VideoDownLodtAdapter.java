/*
 * Binds an expandable list whose groups are course sections and whose children are videos, and
 * gives each child row a title and a download icon. The icon depends on four things: the bean's
 * choosestatus flag, whether the item is free or isBuy is set, whether its vid is longer than 20
 * characters, and whether the download SQLite helper reports that vid as already downloaded.
 * Clicking a child with a long enough vid flips choosestatus on the bean itself and reports the
 * group and child positions through sure or quexiao. Because the choice lives on the beans, it
 * survives row recycling, and callers can read it back from the data list. setChoose and
 * setChooseAll store new state and then call notifyDataSetChanged so the rows redraw.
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

import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.R;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDownLodtAdapter extends BaseExpandableListAdapter {
    /**
     * Group data. Each group's getList() supplies its children. The constructor stores the
     * caller's list reference, so later changes made by the caller appear once the adapter is
     * notified.
     */
    List<VideoplayBean.DataBean.SplistBean> mDataList = new ArrayList<>();
    Context context;

    boolean mStatus = false;

    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    /**
     * This field is static, so every adapter instance shares one helper. Each construction
     * reassigns it from getInstance with the newest context.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    boolean isPlay;

    private List<PolyvDownloadInfo> lists;


    setOnPlayListener listener;

    /**
     * The child click handler calls sure when a row becomes chosen and quexiao when it is
     * unchosen, passing the group and child positions. onClick calls it without a null check, so
     * it must be set before any row can be clicked.
     */
    public interface setOnPlayListener {
        void sure(int j, int k);
        void quexiao(int j, int k);
    }

    public void setOnPlayListener(setOnPlayListener listener) {
        this.listener = listener;
    }

    boolean isBuy;
    /**
     * 构造函数
     */
    public VideoDownLodtAdapter(Context context, List<VideoplayBean.DataBean.SplistBean> datas, List<PolyvDownloadInfo> lists, boolean isBuy) {
        this.context = context;
        mDataList = datas;
        this.isBuy = isBuy;
        this.lists = lists;
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    public void setChooseAll(List<VideoplayBean.DataBean.SplistBean.ListBean> lt, boolean mStatus) {
        this.mStatus = mStatus;
        notifyDataSetChanged();
    }
    /**
     * Replaces the stored download-info list reference, then asks the list to rebind its visible
     * rows.
     */
    public void setChoose(List<PolyvDownloadInfo> lt) {
        this.lists = lt;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the group's child list. Positions outside either list throw
        // IndexOutOfBoundsException.
        return mDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is consistent with hasStableIds returning false. An id
        // changes whenever items shift.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        if (null == convertView) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                    .contents_list_father, null);

            // Caches the inflated group view by position. When convertView is recycled, it is
            // reused and rebound for this position.
            lmap.put(groupPosition, view);
        } else {
            view = convertView;
        }
        TextView tvNum = view.findViewById(R.id.tvNum);
        TextView tvName = view.findViewById(R.id.tvName);
        ImageView ivTag = view.findViewById(R.id.ivTag);
        tvName.setText(mDataList.get(groupPosition).getCatname());

        // Numbers groups from 1, not 0, with zero padding. Group position 0 shows "01", and
        // position 11 shows "12".
        final String positions = dataLong(groupPosition + 1);
        tvNum.setText(positions);

        // The tag image is hidden for every group, including recycled views.
        ivTag.setVisibility(View.GONE);
        return view;
    }

    /**
     * Pads values below 10 with one leading zero. For example, 7 gives "07", 0 gives "00", and 10
     * or more is returned unchanged, so 10 gives "10".
     */
    public String dataLong(int zanW) {
        String day;
        if (zanW >= 10) {
            day = String.valueOf(zanW);
        } else {
            day = "0" + String.valueOf(zanW);
        }
        return day;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        Holder holder;
        if (null == convertView) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                    .adapter_downlod_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Declared final so the click listener below can capture this bean and change its
        // choosestatus directly.
        final VideoplayBean.DataBean.SplistBean.ListBean videoitem = mDataList.get(groupPosition).getList().get(childPosition);
        holder.infoText.setText(videoitem.getName());

        boolean msty = videoitem.isChoosestatus();//是否选中
        // For unchosen rows there are three cases. A free item (getFree() == 1) and a bought
        // course (isBuy) get the same downloadable or not-downloadable treatment. Anything else is
        // always shown greyed with no icon.
        if (msty == false) {
            //未选中
            if (1 == videoitem.getFree()) {//内容免费
                if (videoitem.getVid().length() > 20) { //视频能下载
                    holder.iv_image.setVisibility(View.VISIBLE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
                    // The not-downloaded icon appears only when the helper exists and reports no
                    // download. A null helper falls through to the finished icon.
                    if (null != downloadSQLiteHelper && !downloadSQLiteHelper.isDownload(videoitem.getVid())) {
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                    } else {
                        holder.iv_image.setImageResource(R.mipmap.icon_download_over);
                    }
                } else {//视频不能下载
                    holder.iv_image.setVisibility(View.GONE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
                }
                //用户是否有权限访问  true：有权限访问 false：无访问权限
            } else if (isBuy) {//用户购买逻辑
                if (videoitem.getVid().length() > 20) {//视频能被下载
                    holder.iv_image.setVisibility(View.VISIBLE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
                    if (null != downloadSQLiteHelper && !downloadSQLiteHelper.isDownload(videoitem.getVid())) {
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                    } else {
                        holder.iv_image.setImageResource(R.mipmap.icon_download_over);
                    }
                } else {//视频不能下载
                    holder.iv_image.setVisibility(View.GONE);
                    holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
                }
            } else { //彻底没有权限访问
                holder.iv_image.setVisibility(View.GONE);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
            }
        } else {
            //选中
            if (videoitem.getVid().length() > 20) {
                // Chosen rows ignore getFree and isBuy. Only the vid length decides between the
                // chosen icon and a hidden icon.
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image.setImageResource(R.drawable.xiazaixuanzhongnew);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
            } else {
                holder.iv_image.setVisibility(View.GONE);
                holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
            }
        }

        // A new listener is attached on every bind and replaces the one from the row's previous
        // position. That keeps clicks tied to the bean now shown in the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click path checks only the vid length. A vid of 20 characters or fewer shows
                // a toast and changes nothing.
                if (videoitem.getVid().length() > 20) {
                    // The icon is updated directly on the holder, so the row changes at once
                    // without a full notifyDataSetChanged.
                    if (videoitem.isChoosestatus()) {
                        holder.iv_image.setVisibility(View.VISIBLE);
                        holder.iv_image.setImageResource(R.drawable.xiazaiweixuanzhong);
                        videoitem.setChoosestatus(false);
                        listener.quexiao(groupPosition, childPosition);
                    } else {
                        holder.iv_image.setVisibility(View.VISIBLE);
                        holder.iv_image.setImageResource(R.drawable.xiazaixuanzhongnew);
                        videoitem.setChoosestatus(true);
                        listener.sure(groupPosition, childPosition);
                    }
                } else {
                    ToastUtil.show(context, "该课程需要购买哟");
                }
            }
        });
        return convertView;
    }


    /**
     * Holds -1 until setSelectedPosition stores a position.
     */
    private int selectedPosition = -1;//选中的位置

    /**
     * 设置选中项
     */
    public void setSelectedPosition(int position, boolean isPlay) {
        selectedPosition = position;
        this.isPlay = isPlay;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The child row's views are looked up once per inflated row and reused through the view tag.
     */
    class Holder {
        LinearLayout llView;
        TextView infoText;

        ImageView iv_image;

        Holder(View view) {
            infoText = view.findViewById(R.id.title);//标题

            iv_image = view.findViewById(R.id.iv_image);
            llView = view.findViewById(R.id.llView);
        }
    }


}
