// Stand-in for photoselect (com.xzy.roy.photoselect): AddPhotoAdapter, a grid of picked photos (galleryfinal
// PhotoInfo, loaded with Glide) followed by an "add" cell while fewer than maxCount are in it. Each photo
// has a close button. Taps, long presses and closes go to the onRecyclerViewItemClickListener; the cells
// are built in code (square, with a "+" for the add cell).
package com.xzy.roy.photoselect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.MyViewHolder> {

    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_ADD = 2;

    private final Context mContext;
    private final int mMaxCount;
    private final List<PhotoInfo> mData = new ArrayList<>();
    private onRecyclerViewItemClickListener mListener;

    public AddPhotoAdapter(Context context, int maxCount) {
        mContext = context;
        mMaxCount = maxCount;
    }

    public void setRecyclerViewItemClickListener(onRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /** 加入照片并刷新 */
    public void addData(List<PhotoInfo> photos) {
        if (photos != null) {
            mData.addAll(photos);
        }
        notifyDataSetChanged();
    }

    /** 已选照片；调用方可直接增删后再通知刷新 */
    public List<PhotoInfo> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size() < mMaxCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        SquareFrameLayout cell = new SquareFrameLayout(mContext);
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(cellParams);

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView add = new TextView(mContext);
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#F5F5F5"));
        border.setStroke((int) density, Color.parseColor("#DDDDDD"));
        add.setBackground(border);
        cell.addView(add, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(mContext);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#99000000"));
        close.setBackground(dot);
        int closeSize = (int) (20 * density);
        cell.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));

        return new MyViewHolder(cell, image, add, close);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPhoto.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImagePickClick(v, holder.getAdapterPosition());
                    }
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivPhoto.setVisibility(View.VISIBLE);
        holder.ivClose.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mData.get(position).getPhotoPath()).into(holder.ivPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onImagePreviewClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onImageLongClick(v, holder);
                    return true;
                }
                return false;
            }
        });
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCloseImageClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvAdd;
        final TextView ivClose;

        MyViewHolder(View itemView, ImageView ivPhoto, TextView tvAdd, TextView ivClose) {
            super(itemView);
            this.ivPhoto = ivPhoto;
            this.tvAdd = tvAdd;
            this.ivClose = ivClose;
        }
    }

    /** 高等于宽的格子 */
    private static final class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
