/*
 * Binds a two-level list of groups and their child items to expandable-list rows. Group headers
 * show a two-digit index, a name and an arrow, which appears only when the group has children.
 * Child rows are styled from the item's free flag, its video-id length, an optional start time in
 * seconds and the shared purchase flag. The styling also depends on which id was last passed to
 * setSelectedPosition, and a playback-progress label overrides the text colour. Row taps go to the
 * registered setOnPlayListener or show a toast, and the download button opens the download list
 * for the course id.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownLodVideoListActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.handlers.ColorHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频目录列表的Adapter
 */
public class VideoContentsListAdapter extends BaseExpandableListAdapter {
    /**
     * Group data, held by reference from the constructor. getGroupCount treats a null list as zero
     * groups, but every other accessor indexes it directly, so it must be non-null once rows are
     * requested.
     */
    List<VideoplayBean.DataBean.SplistBean> mDataList = new ArrayList<>();
    /**
     * Playback state of the highlighted item. It picks the animated or the static icon for that
     * row in getChildView.
     */
    boolean isPlay=false;
    /**
     * Id of the highlighted item. A row is highlighted only if its vid equals this value and is
     * longer than 20 characters, so the 3-character default highlights nothing until
     * setSelectedPosition supplies a real id.
     */
    String vid="vid";
    /**
     * Each getGroupView call overwrites the entry for its group position, so this map holds the
     * header view bound most recently at each position.
     */
    HashMap<Integer, View> lmap = new HashMap<>();
    Context context;
    setOnPlayListener listener;
    /**
     * Purchase flag for the whole course. It drives both the row styling and the click rules for
     * items whose free flag is not 1.
     */
    boolean isBuy;
    /**
     * Course id, sent as the "sid" extra when the download button is tapped.
     */
    String courseId;
    /**
     * Static, so it is shared by every adapter instance, and each new instance replaces it from
     * its own context.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;


    /**
     * May stay unset; the click handler checks for null and then does nothing for playable rows.
     */
    public void setOnPlayListener(setOnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given, so later changes to it show up here once the list view rebinds
     * its rows.
     */
    public VideoContentsListAdapter(Context context,String couserId, List<VideoplayBean.DataBean.SplistBean> mDataList, boolean buy) {
        this.context = context;
        this.mDataList = mDataList;
        this.isBuy=buy;
        this.courseId=couserId;
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if either index is out of range or the group's child list is null.
        return mDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions. hasStableIds returns false, so the list view does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires a non-null child list for every group; an empty list gives zero children and
        // hides the arrow in getGroupView.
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
        if (convertView == null) {
            // Inflated without a parent, so the layout's root attributes are not applied against
            // the list.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contents_list_father, null);
            lmap.put(groupPosition, convertView);
        } else {
            lmap.put(groupPosition, convertView);
        }
        TextView orderText = convertView.findViewById(R.id.tvNum);
        TextView videoText = convertView.findViewById(R.id.tvName);
        ImageView categoryImageView = convertView.findViewById(R.id.ivTag);

        videoText.setText(mDataList.get(groupPosition).getCatname());
        // Positions are zero-based, so the first group is labelled "01".
        orderText.setText(dataLong(groupPosition + 1));
        // The group's status flag chooses the up or the down arrow. Callers must keep that flag in
        // step with the expansion state for the arrow to match.
        if (mDataList.get(groupPosition).getList().size() > 0) {  //含有子集
            categoryImageView.setVisibility(View.VISIBLE);
            if (mDataList.get(groupPosition).isStatus()) {
                categoryImageView.setImageResource(R.mipmap.icon_class_up);

            } else {
                categoryImageView.setImageResource(R.mipmap.icon_class_down);
            }
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so headers with and without
            // children line up.
            categoryImageView.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    /**
     * Zero-pads below ten: 3 gives "03", 12 gives "12". Values of zero or less also get a "0"
     * prefix, so -1 gives "0-1".
     */
    public String dataLong(int i) {
        return i >= 10 ? String.valueOf(i) : "0" + String.valueOf(i);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled row already carries its Holder in the tag; a new row gets one so the four
        // child views are looked up only once.
        Holder holder = null;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.contents_list_son, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The whole child list of this group, passed on to the play listener together with the
        // tapped item.
        List<VideoplayBean.DataBean.SplistBean.ListBean> listBeans = mDataList.get(groupPosition).getList();

        final VideoplayBean.DataBean.SplistBean.ListBean bean = mDataList.get(groupPosition).getList().get(childPosition);

        holder.titleText.setText(bean.getName());


        // The highlighted row is the one currently selected for playback. Ids of exactly 20
        // characters never qualify here, although the branches below treat them as recorded items.
        if (bean.getVid().equals(vid) && bean.getVid().length()>20){
            if (isPlay){
                // Both callbacks return false, so Glide still puts the drawable into the view on
                // success and handles failure itself.
                Glide.with(context)
                        .load(R.drawable.fmdingbuyinyue)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(holder.shiting);
            }else {
                Glide.with(context)
                        .load(R.mipmap.icon_bule_no_play)
                        .into(holder.shiting);
            }
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.cxuanzhjongyanse));
            holder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            // In every branch the title colour, icon and download-button visibility are all set.
            // Recycled rows would otherwise keep another item's styling.
            if (bean.getFree() == 1) { //免费资源
                // An empty vid means no video is attached yet; such rows get the grey title and
                // hollow triangle whether or not a start time exists.
                if (bean.getVid().isEmpty()){ //没有获取到VID
                    holder.downloadButton.setVisibility(View.GONE);
                    if (bean.getUplinetime()!=null){
                    //有时间 文字灰色 显示空心三角
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    } else {
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                        holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    }
                } else {
                    // The vid length separates the kinds of item: under 20 characters is live,
                    // with no download button, and 20 or more is recorded, with the button.
                    if (bean.getVid().length()<20){ //直播 不显示 下载
                        holder.downloadButton.setVisibility(View.GONE);
                        if (bean.getUplinetime()==null){
                            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                            holder.shiting.setImageResource(R.drawable.zisezhibojian);
                        }else {
                            long currentTime = System.currentTimeMillis();
                            // The start time is parsed as seconds and scaled to milliseconds: "60"
                            // becomes 60000. A non-numeric value throws NumberFormatException from
                            // parseLong.
                            if (currentTime>=Long.parseLong(bean.getUplinetime())*1000){
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zisezhibojian);
                            }else {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.shiting);
                            }
                        }
                    } else { //录播 显示下载
                        holder.downloadButton.setVisibility(View.VISIBLE);
                        if (bean.getUplinetime()==null){
                            // A recorded free item with no start time gets the purple triangle
                            // only when the course is bought; otherwise it gets the preview icon.
                            if (isBuy){
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                            }else {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.shiting);
                            }
                        }else {
                            long currentTime = System.currentTimeMillis();
                            if (currentTime>=Long.parseLong(bean.getUplinetime())*1000){
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.shiting);
                            }else {
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.shiting);
                            }
                        }

                    }
                }
            } else {  //付费资源
                // For paid items that are bought, a start time in the future greys the title and
                // shows the hollow triangle. A past time, or no time, shows the purple triangle.
                if (isBuy) { //购买
                    if (bean.getVid().isEmpty()){   //没有VID号
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                        holder.downloadButton.setVisibility(View.GONE);
                        holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    }else { //有VID号
                        if (bean.getVid().length()<20){  //直播
                            holder.downloadButton.setVisibility(View.GONE);
                            if (bean.getUplinetime()==null){ //直播无时间
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                            }else { //直播有时间  现在时间>直播时间  显示紫色三角
                                long currentTime = System.currentTimeMillis();
                                // Reached once the current time is at or past the start time; an
                                // equal instant counts as started.
                                if (currentTime>=Long.parseLong(bean.getUplinetime())*1000){
                                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                    holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                                }else { //直播有时间  现在时间<直播时间  文字灰色 显示空心三角
                                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                                }
                            }

                        }else {  //录播
                            holder.downloadButton.setVisibility(View.VISIBLE);
                            if (bean.getUplinetime()==null){ //录播没有时间 显示紫色三角 正常点击
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                            }else { //录播 有时间
                                long currentTime = System.currentTimeMillis();
                                if (currentTime>=Long.parseLong(bean.getUplinetime())*1000){ //当前时间 > 录播时间
                                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                    holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
                                }else { //当前时间 < 录播时间  文字灰色 空心三角
                                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                                    holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                                }
                            }
                        }
                    }
                } else { //未购买
                    // Unbought paid items are never greyed unless the vid is empty. The branch
                    // below always gets a non-empty vid, so its length check is always true.
                    if (bean.getVid().isEmpty()){ //直播和录播都一样 空心三角
                        holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                        holder.downloadButton.setVisibility(View.GONE);
                        holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    }else {
                        if (bean.getVid().length()>0) {
                            if (bean.getVid().length()<20){  //直播
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.downloadButton.setVisibility(View.GONE);
                                holder.shiting.setImageResource(R.drawable.shiting);

                            }else {
                                //录播
                                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
                                holder.downloadButton.setVisibility(View.VISIBLE);
                                holder.shiting.setImageResource(R.drawable.shiting);
                            }


                        }
                    }
                }
            }
        }


        // Runs after the styling branches, so any progress value above zero replaces their title
        // colour. For example, 45 shows "已播45%", 100 or more shows "已播完", and 0 or less hides the
        // label.
        if (bean.getFcompletion() > 0 && bean.getFcompletion() < 100) {
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.colos_8899AD));
            holder.tv_progress.setText("已播" + bean.getFcompletion() + "%");
            holder.tv_progress.setVisibility(View.VISIBLE);
        } else if (100 <= bean.getFcompletion()) {
            holder.tv_progress.setVisibility(View.VISIBLE);
            holder.tv_progress.setText("已播完");
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.colos_8899AD));
        } else {
            holder.tv_progress.setVisibility(View.GONE);
        }

        // Replaces the row's previous click listener on every bind, so a recycled row never fires
        // for the item it showed before.
        setOnClick(convertView, bean, groupPosition, childPosition, listBeans);

        //设置下载状态图片显示
        if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(bean.getVid())) {
            // The download icon appears only when the helper exists and reports this vid as not
            // downloaded. A null helper or a downloaded vid shows the finished icon.
            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.downlodimagenew));
        } else {
            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_video_over));
        }

        // Opens the download list for the whole course. It ignores which child was tapped, since
        // only courseId is passed.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DownLodVideoListActivity.class);
                intent.putExtra("sid", courseId);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Only stores the values. Rows show the new highlight and icon after the list rebinds them,
     * for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(String vid,boolean palyState){
        this.vid=vid;
        this.isPlay=palyState;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports selectable. Whether a tap plays anything is decided by the row's own
        // click listener set in setOnClick.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the child-row views. It is created once per inflated row and read back from the view
     * tag on reuse.
     */
    class Holder {
        TextView tv_progress;
        TextView titleText;
        ImageView downloadButton, shiting;

        Holder(View view) {
            tv_progress = view.findViewById(R.id.tv_progress);
            titleText = view.findViewById(R.id.videoText_tieleText);
            downloadButton = view.findViewById(R.id.videoText_downloadButton);
            shiting = view.findViewById(R.id.shiting);

        }
    }

    /**
     * Decides what a tap does from the same fields used for styling. Tap outcomes do not depend on
     * the start time except for free items with an empty vid, and paid items that are not bought
     * only show a toast.
     */
    private void setOnClick(View view, final VideoplayBean.DataBean.SplistBean.ListBean obj, final int groupPosition, final int childPosition, final List<VideoplayBean.DataBean.SplistBean.ListBean> list) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (obj.getFree() == 1) { //免费
                    if (obj.getVid().isEmpty()){ //没有VID
                        // A free item with no vid but with a start time is still sent to the
                        // listener, so the listener must cope with an empty vid.
                        if (obj.getUplinetime()!=null){
                            if (listener != null) {
                                listener.setOnPlay(obj, groupPosition, childPosition, list);
                            }
                        }else { //没有VID也没有时间
                            Toast.makeText(context,"该课程即将更新，敬请期待~",Toast.LENGTH_SHORT).show();
                        }
                    }else {   //有VID
                        // Live and recorded free items are both forwarded the same way; the length
                        // test only mirrors the styling branches.
                        if (obj.getVid().length()<20){
                            //直播
                            if (listener != null) {
                                listener.setOnPlay(obj, groupPosition, childPosition, list);
                            }
                        }else {
                            if (listener != null) {
                                listener.setOnPlay(obj, groupPosition, childPosition, list);
                            }
                        }
                    }
                } else {  //付费
                    // For bought paid items, an empty vid shows a toast and any other vid is
                    // forwarded to the listener, whatever its start time.
                    if (isBuy) { //已经购买
                        if (obj.getVid().isEmpty()){ //没有获取到vid   正在更新
                            Toast.makeText(context,"课程即将更新，敬请期待~",Toast.LENGTH_SHORT).show();
                        }else {
                            if (obj.getVid().length()<20){  //直播
                                if (listener != null) {
                                    listener.setOnPlay(obj, groupPosition, childPosition, list);
                                }

                            }else {
                                //录播 正常点击
                                if (listener != null) {
                                    listener.setOnPlay(obj, groupPosition, childPosition, list);
                                }
                            }
                        }
                    } else {  //未购买
                        // Every unbought paid item ends here, even though its row may show the
                        // preview icon.
                        Toast.makeText(context,"该课程需要购买",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Receives the tapped item, its group and child positions, and that group's full child list.
     */
    public interface setOnPlayListener {
        void setOnPlay(VideoplayBean.DataBean.SplistBean.ListBean obj, int groupPosition, int childPosition, List<VideoplayBean.DataBean.SplistBean.ListBean> list);
    }

}
