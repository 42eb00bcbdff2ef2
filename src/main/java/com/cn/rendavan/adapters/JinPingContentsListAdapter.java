/*
 * Builds the rows of an expandable course contents list, with chapters as groups and each
 * chapter's lessons as children. Each lesson row's title colour, status icon, progress text and
 * download button depend on several inputs: whether it has a video key and how long the key is,
 * the free and bought flags, the upline time, the completion value, and the current key and play
 * flag set through setSelectedPosition. Tapping a row sends the lesson to the registered
 * setOnPlayListener: keys shorter than 20 characters go to setLivePlay and longer keys to
 * setOnPlay, and lessons that are neither free nor bought only show a toast. The download button
 * opens DownLodJingVideoListActivity for the course.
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
import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.download.DownLodJingVideoListActivity;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;
import com.cn.rendavan.handlers.ColorHandle;
import com.easefun.polyvsdk.danmaku.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程目录
 */
public class JinPingContentsListAdapter extends BaseExpandableListAdapter {
    /**
     * Every group and child lookup indexes straight into this list and its getList() by position,
     * so positions must stay within range.
     */
    List<KcinfonewBean.DataBean.FilelistBean> mDataList = new ArrayList<>();
    Context context;
    /**
     * Sent as the "sid" extra when the download button opens the download list.
     */
    String courseId;
    /**
     * 下载数据库
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * Starts as the literal "videoKey" until setSelectedPosition replaces it. Any lesson whose key
     * equals it is drawn as the current one.
     */
    String videoKey = "videoKey";
    /**
     * Chooses, for the current lesson, between the image loaded from R.drawable.fmdingbuyinyue
     * (true) and the static icon (false).
     */
    boolean isPlay;

    /**
     * When this is null, taps on playable rows do nothing.
     */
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
     * Entries are never removed, so each group position keeps one row view for as long as the
     * adapter lives.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    /**
     * Keeps the caller's list reference, so later changes to that list show up after a refresh.
     */
    public JinPingContentsListAdapter(Context context, String courseId, List<KcinfonewBean.DataBean.FilelistBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        this.courseId = courseId;
        // The field is static, so every instance of this adapter shares the helper stored by the
        // most recent constructor call.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions. Because hasStableIds is false, the list does not rely on them
        // across data changes.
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
        // A passed row that is the cached one for this position is kept. A position with no cached
        // row gets one inflated and cached. Otherwise the cached row is swapped in.
        if (convertView != null && (lmap.get(groupPosition) == convertView)) {
        } else if (lmap.get(groupPosition) == null && context != null) {
            // The row is inflated with no parent, so the layout's root params are not applied.
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.contents_list_father, null);
            lmap.put(groupPosition, convertView);
        } else {
            convertView = lmap.get(groupPosition);
        }
        // convertView is null here only when no row is cached and context is null, and in that
        // case null is returned.
        if (convertView != null) {
            TextView tvNum = convertView.findViewById(R.id.tvNum);
            TextView tvName = convertView.findViewById(R.id.tvName);
            ImageView ivTag = convertView.findViewById(R.id.ivTag);
            tvName.setText(mDataList.get(groupPosition).getCatname());
            // Positions are 0-based but labels are 1-based, so group 0 shows "01".
            tvNum.setText(dataLong(groupPosition + 1));
            // The arrow follows the group's own status flag rather than isExpanded. A group with
            // no lessons hides it.
            if (mDataList.get(groupPosition).getList().size() > 0) {
                if (mDataList.get(groupPosition).isStatus()) {
                    ivTag.setImageResource(R.mipmap.icon_class_up);
                } else {
                    ivTag.setImageResource(R.mipmap.icon_class_down);
                }
            } else {
                ivTag.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * 顺序
     *
     * @param i
     * @return
     */
    public String dataLong(int i) {
        // Pads single digits to two places, so 7 gives "07" and 12 stays "12".
        if (i >= 10) {
            return String.valueOf(i);
        } else {
            return "0" + String.valueOf(i);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        // Recycled child rows carry their Holder as the tag, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.contents_list_son, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        List<KcinfonewBean.DataBean.FilelistBean.ListBean> listBeens = mDataList.get(groupPosition).getList();
        KcinfonewBean.DataBean.FilelistBean.ListBean son = listBeens.get(childPosition);
        holder.titleText.setText(son.getTitle());
        // Lessons with a key get black text and a visible download button. Lessons without one
        // take the else branch and get gray text.
        if (!StringUtils.isEmpty(son.getVideo_key())) {
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.black));
            holder.downloadButton.setVisibility(View.VISIBLE);
            if ("1".equals(son.getFree()) && !"1".equals(son.getIsbuy())) {
                holder.shiting.setImageResource(R.drawable.shiting);
            } else {
                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
            }
            // Keys of 1 to 19 characters hide the download button and get their own icon whether
            // or not the lesson is free or bought.
            if (son.getVideo_key().length() > 0 && son.getVideo_key().length() < 20) {
                holder.downloadButton.setVisibility(View.GONE);
                holder.shiting.setImageResource(R.drawable.zisezhibojian);
            } else if (!"1".equals(son.getFree()) || "1".equals(son.getIsbuy())) {
                holder.shiting.setImageResource(R.drawable.zisesanjiaocxing);
            }
            if (!StringUtils.isEmpty(son.getUplinetime())) {
                /**
                 * 判断 如果是当前时间小于上传时间 则直视为未开始
                 */
                if (System.currentTimeMillis() < (Long.parseLong(son.getUplinetime()) * 1000)) {
                    if (son.getVideo_key().length() > 0 && son.getVideo_key().length() < 20) {
                        holder.downloadButton.setVisibility(View.GONE);
                        holder.shiting.setImageResource(R.drawable.zhiboweikaishiicon);
                    } else {
                        holder.shiting.setImageResource(R.drawable.sanjiaoxing);
                    }
                    holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
                }
            }

            // This check runs after the others in the keyed branch, so the current lesson's colour
            // and image override the ones set above.
            if (son.getVideo_key().equals(videoKey)) {
                holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.cxuanzhjongyanse));
                if (isPlay) {
                    // Both callbacks return false, so Glide carries on with its default handling
                    // and puts the result into the view.
                    Glide.with(context).load(R.drawable.fmdingbuyinyue).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.shiting);
                } else {
                    Glide.with(context).load(R.mipmap.icon_bule_no_play).into(holder.shiting);
                }
            }

        } else {
            // A lesson with no key always shows gray text and the default triangle icon.
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.gray_text_90));
            holder.shiting.setImageResource(R.drawable.sanjiaoxing);
        }

        // getFcompletion must be an integer string or valueOf throws. Values 1 to 99 show, for
        // example, "已播45%" for "45". Values of 100 or more show "已播完". Zero or less hides the
        // label. Both shown cases recolour the title last.
        if (Integer.valueOf(son.getFcompletion()) > 0 && Integer.valueOf(son.getFcompletion()) < 100) {
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.colos_8899AD));
            holder.tv_progress.setText("已播" + son.getFcompletion() + "%");
            holder.tv_progress.setVisibility(View.VISIBLE);
        } else if (100 <= Integer.valueOf(son.getFcompletion())) {
            holder.tv_progress.setVisibility(View.VISIBLE);
            holder.tv_progress.setText("已播完");
            holder.titleText.setTextColor(ColorHandle.getColorForID(context, R.color.colos_8899AD));
        } else {
            holder.tv_progress.setVisibility(View.GONE);
        }

        // Shows the download icon only when the helper exists and reports this key as not
        // downloaded. Otherwise, including when the helper is null, it shows the finished icon.
        if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isDownload(son.getVideo_key())) {
            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.downlodimagenew));
        } else {
            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_video_over));
        }

        // The click listener is set again on every bind, so a recycled row never keeps an old
        // handler.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, DownLodJingVideoListActivity.class);
                intent1.putExtra("sid", courseId);
                context.startActivity(intent1);
            }
        });
        // Binds the row click to this lesson and its sibling list so the listener receives the
        // current data.
        setOnClick(convertView, son, childPosition, listBeens);
        return convertView;
    }

    /**
     * 判断已经在播放视频
     *
     * @param key
     */
    public void setSelectedPosition(String key, boolean swb) {
        // Only stores the values. Rows change on their next getChildView call, so the caller has
        // to refresh the list.
        videoKey = key;
        isPlay = swb;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class Holder {
        TextView tv_progress;
        TextView titleText;
        ImageView downloadButton;
        ImageView shiting;

        Holder(View v) {
            tv_progress = v.findViewById(R.id.tv_progress);
            titleText = v.findViewById(R.id.videoText_tieleText);
            downloadButton = v.findViewById(R.id.videoText_downloadButton);
            shiting = v.findViewById(R.id.shiting);
        }
    }

    /**
     * item 点击事件
     */
    private void setOnClick(View convertView, KcinfonewBean.DataBean.FilelistBean.ListBean son, int child, List<KcinfonewBean.DataBean.FilelistBean.ListBean> listBeens) {

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 判斷免費課程
                 */
                if ("1".equals(son.getFree())) {

                    if (son.getVideo_key().isEmpty() && son.getUplinetime() == null) {
                        /**
                         * 敬请期待 直播录播都没有
                         */
                        Toast.makeText(context, "该课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();
                    } else {
                        if (son.getVideo_key().length() < 20) {
                            if (listener != null) {
                                // A null upline time is passed as "0".
                                listener.setLivePlay(son.getVideo_key(), son.getUplinetime() != null ? son.getUplinetime() : "0");
                            }
                        } else {
                            if (listener != null) {
                                listener.setOnPlay(son, child, listBeens);
                            }
                        }
                    }
                } else if ("1".equals(son.getIsbuy())) {
                    if (son.getVideo_key().isEmpty()) {
                        /**
                         * 敬请期待 直播录播都没有
                         */
                        Toast.makeText(context, "课程即将更新，敬请期待~", Toast.LENGTH_SHORT).show();
                    } else {
                        if (son.getVideo_key().length() < 20) {
                            if (listener != null) {
                                listener.setLivePlay(son.getVideo_key(), son.getUplinetime() != null ? son.getUplinetime() : "0");
                            }
                        } else {
                            if (listener != null) {
                                listener.setOnPlay(son, child, listBeens);
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, "该课程需要购买", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Lets the host play whatever was tapped.
     */
    public interface setOnPlayListener {

        /**
         * Receives the short key and the upline time string.
         */
        void setLivePlay(String keys, String sz);

        /**
         * Receives the tapped lesson, its index within its chapter, and that chapter's full lesson
         * list.
         */
        void setOnPlay(KcinfonewBean.DataBean.FilelistBean.ListBean son, int child, List<KcinfonewBean.DataBean.FilelistBean.ListBean> listBeens);
    }

}
