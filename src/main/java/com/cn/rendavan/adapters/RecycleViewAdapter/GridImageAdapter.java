/*
 * Shows picked media in a grid with an add tile after them. While fewer than selectMax items are
 * held, one extra position past the list shows the add icon, which calls onAddPicClick. Every
 * other position shows a thumbnail, a duration label and a delete button. Deleting removes the
 * item, notifies the removal and the shifted range, and re-inserts the add tile when the list
 * drops from full. setList stores the caller's list reference, so both sides share one list.
 * Clicks and long clicks go to optional listeners, using the holder's current adapter position.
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

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    //定义常量，用于匹配，是加号还是显示图片
    public static final int TYPE_CAMERA = 1;
    /**
     * getItemViewType returns one of these two values; onCreateViewHolder inflates the same layout
     * for both, and onBindViewHolder tells them apart.
     */
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit. getItemCount adds the add tile only while the list holds fewer items than
     * this.
     */
    private int selectMax = 9;

    /**
     * Positions that are NO_POSITION or out of range are ignored. The range change refreshes the
     * rows below so they bind at their shifted positions. If the size becomes selectMax - 1, the
     * list was full with no add tile, so one is inserted at the end: with selectMax 9, deleting
     * one of 9 items leaves 8 and inserts the tile at position 8.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;

    }

    /**
     * No notify call is made; the caller must refresh so getItemCount picks up the new limit.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * No notify call is made. getItemCount and onBindViewHolder call list.size() without a null
     * check, so the list must not be null.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes without notifying, so the caller must refresh the adapter itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size())
            list.remove(position);
    }

    @Override
    public int getItemCount() {
        // With 3 items and a limit of 9 this returns 4, the last being the add tile; with 9 items
        // it returns 9 and there is no tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //最后一个为添加按钮
            return TYPE_CAMERA;
        } else {
            //其余都是图片
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 判断该位置是否为添加按钮（紧跟在已选图片之后）
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at the index right after the last item; it exists only when
        // getItemCount added it.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //根据类型判断，如果是拍照按钮
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.icon_add_image);  //设置图片
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());//点击拍照按钮回调
            // INVISIBLE rather than GONE keeps the delete icon's space, so the add tile keeps the
            // same layout as the picture tiles.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // Reset explicitly because a recycled holder may last have been the add tile.
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // Reads the holder's current position, not the bound one, because earlier
                // deletions may have shifted this row.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && list.size() > adapterPosition) {
                    list.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    notifyItemRangeChanged(adapterPosition, list.size());
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                // A null media or an empty path returns before any view is set, so a recycled
                // holder keeps its previous thumbnail and duration.
                return;
            }
            String path = "";
            int chooseModel = media.getChooseModel();
            // Path choice: cut but not compressed uses the cut path; compressed, with or without
            // cut, uses the compressed path; otherwise the original path.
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
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }

            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Integer division truncates, e.g. 2500 bytes logs "2k".
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            // 图片属性
            long duration = media.getDuration();
            // Duration shows for video mime types. Audio forces it visible below and uses the
            // audio icon; other types get the video icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // Only untouched originals with a content path are parsed into a Uri; cut or
                // compressed files are loaded from their plain path string.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Listeners are attached during bind, so one registered after rows are bound
                // reaches them only when they are bound again.
                holder.itemView.setOnClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(view, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, view);
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                });
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }

    }

    private OnItemClickListener mItemClickListener;

    /**
     * 通过set方法把点击事件暴露给外部
     */
    public void setOnItemClickListener(OnItemClickListener itemmClickListener) {
        this.mItemClickListener = itemmClickListener;
    }

    private OnItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }


}
