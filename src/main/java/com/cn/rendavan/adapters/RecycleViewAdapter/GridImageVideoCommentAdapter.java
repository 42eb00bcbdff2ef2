/*
 * Backs a RecyclerView grid of picked media (images, video, audio) from the PictureSelector
 * library. While fewer than selectMax items are held, an extra add cell follows the last media.
 * getItemCount and getItemViewType both derive from the list size, so the add cell, when present,
 * sits at index list.size(). Media cells get a thumbnail, a duration badge and a delete button.
 * The delete button and delete() change the shared list and notify the view, while remove() and
 * setList() change it without notifying. Click and long-click listeners must be set before cells
 * bind, since binding is where they are attached.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageVideoCommentAdapter extends RecyclerView.Adapter<GridImageVideoCommentAdapter.ViewHolder> {
    /**
     * Log tag for the per-bind path logging in onBindViewHolder.
     */
    public static final String TAG = "PictureSelector";
    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every media cell.
     */
    public static final int TYPE_CAMERA = 1; // 相机格子
    public static final int TYPE_PICTURE = 2;// 图片
    private LayoutInflater mInflater;
    /**
     * Media shown in order: cell i shows list.get(i) and the add cell follows the last one.
     * setList replaces the whole reference.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on media cells; once the list reaches it, the add cell disappears. With the default 9, a
     * list of 9 gives 9 cells and no add cell.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;


    /**
     * The inflater is taken once from the given context and reused for every cell; the listener
     * runs when the add cell is tapped.
     */
    public GridImageVideoCommentAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;

    }


    /**
     * Removes one media by position and animates it out. NO_POSITION and positions past the end
     * are ignored, and any exception is printed rather than thrown.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the cells after the removed one so their bound positions match the
                // shifted list.
                notifyItemRangeChanged(position,list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the backing list by reference without notifying, so the caller must call a notify
     * method afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // Never returns null: a null list yields a fresh empty list that is not linked to the
        // adapter.
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Removes without any notify call, so the caller has to refresh the RecyclerView itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add button while under the cap: 3 media with selectMax 9 give 4
        // cells, and 9 media give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA; // 添加图片的格子
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder tells them apart by type.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 该位置是否为添加图片的格子
     */
    private boolean isShowAddItem(int position) {
        // The add cell is the position just past the last media, e.g. position 3 with 3 items.
        // With a full list no such position exists, because getItemCount stops at list.size().
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Add cell: fixed add icon, a tap goes to the add listener, and the delete button is
            // hidden but keeps its space.
            holder.mImg.setImageResource(R.mipmap.icon_add_image);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v->{
                // The position is read at click time rather than taken from the bound position,
                // because earlier removals shift cells without rebinding this one.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                // 通过源码分析应该是bindview的时序问题,开发者可以尝试使用adapter.notifyDataSetChanged();
                //RecyclerView.NO_POSITION（-1） = getAdapterPosition()
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // Media without a path keeps the delete button but skips the thumbnail, badge and
            // click listeners below.
            LocalMedia media = list.get(position);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            // chooseModel decides below whether the cell is handled as audio.
            int mediaType = media.getChooseModel();
            String path;
            // Picks the file to show: an image that is only cut uses its cut path, anything
            // compressed uses the compressed path even if also cut, and all others use the
            // original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logging only; nothing here affects what is displayed.
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size in whole kilobytes by integer division, e.g. 2560 bytes logs 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // The duration badge shows for video mime types and is hidden otherwise; audio then
            // forces it visible with an audio icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            // Duration text is set for every media cell, even when the badge is hidden.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio has no frame to load, so a fixed placeholder replaces the Glide load.
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // A content-scheme path is loaded as a Uri only for untouched media; cut or
                // compressed media are loaded by the plain path string.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Attached only if a listener was set before binding. It reports the adapter
                // position at click time, which can be NO_POSITION.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                // Returning true consumes the long press, so no normal click follows it.
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    return true;
                });
            }
        }
    }


    // 自定义的监听
    public interface onAddPicClickListener {
        /**
         * Called when the add cell is tapped.
         */
        void onAddPicClick();
    }


    /**
     * Holds the views looked up in gv_filter_image for one cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration,tv_last_cont;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            tv_last_cont = view.findViewById(R.id.tv_last_cont);
        }
    }


    /**
     * Comes from the PictureSelector library; the long-click listener below is a project interface
     * that also receives the holder.
     */
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;


    /**
     * 设置item的监听事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 设置item的长按事件
     */
    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

}
