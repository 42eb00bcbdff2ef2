/*
 * Shows up to nine images in a grid of square cells. setList copies the photo list and rebuilds
 * one CountImageView child per shown photo. It loads each URL with Glide and wires each click to
 * the listener. onMeasure and onLayout derive the same cell size and column count from the child
 * count, so the two must stay in agreement. One image gets a single cell two thirds of the width.
 * Any other count gets cells a third of the width less two gaps: two columns for four images,
 * three otherwise. With more than nine photos, the ninth cell shows a dimmed "+N" for the rest.
 */
package com.cn.rendavan.views.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子、评论里的多图：一张图时显示成宽度 2/3 的方图，四张时两列，其余三列，最多显示 9 张，
 * 超过 9 张时第 9 张上盖一层"+剩余张数"。点一张回调 OnItemClickListener（位置和全部图片视图，用于看大图）。
 */
public class NumImageView extends ViewGroup {
    private static final int MAX_COUNT = 9;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ImageView[] imageViews);
    }

    private final List<PhotoInfo> imagesList = new ArrayList<>();
    /**
     * Holds the views in display order and is passed whole to the click listener. It is replaced
     * on every setList.
     */
    private ImageView[] imageViews = new ImageView[0];
    private OnItemClickListener onItemClickListener;
    /**
     * Space between cells: 4dp converted to pixels.
     */
    private final int gap;

    public NumImageView(Context context) {
        this(context, null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<PhotoInfo> lists) {
        imagesList.clear();
        // A null list clears the grid.
        if (lists != null) {
            imagesList.addAll(lists);
        }
        removeAllViews();
        // Only the first nine photos get views.
        int count = Math.min(MAX_COUNT, imagesList.size());
        imageViews = new ImageView[count];
        for (int i = 0; i < count; i++) {
            // position is captured per view, so each click reports its own index.
            final int position = i;
            CountImageView imageView = new CountImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Only the ninth view gets the overlay, and only when photos overflow. For example, 12
            // photos show "+3" on the ninth cell.
            if (i == MAX_COUNT - 1 && imagesList.size() > MAX_COUNT) {
                imageView.setMoreCount(imagesList.size() - MAX_COUNT);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reads the imageViews field at click time, so the array belongs to the
                        // latest setList.
                        onItemClickListener.onItemClick(v, position, imageViews);
                    }
                }
            });
            imageViews[i] = imageView;
            addView(imageView);
            Glide.with(getContext()).load(imagesList.get(i).getUrl()).into(imageView);
        }
        requestLayout();
    }

    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        // Four images form a 2x2 block. Two, three and five to nine images flow three per row.
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int width, int count) {
        if (count == 1) {
            // Example with width 300 and gap 4: a single image is 200 square, and any other count
            // gives (300 - 8) / 3 = 97.
            return width * 2 / 3;
        }
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // With no children or no usable width, the view collapses to its vertical padding.
        if (count == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width, count);
        int columns = columns(count);
        // Ceiling division: 5 images in 3 columns make 2 rows.
        int rows = (count + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Example: 5 images with cell 97, gap 4 and no padding give 2 * 97 + 4 = 198.
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY parent size, or a smaller AT_MOST limit, override the
        // computed height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Width comes from the final bounds, so the cells match the space actually given.
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(width, count);
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            // Cells step by cell + gap. In a three-column grid, index 4 sits at row 1, column 1.
            int left = getPaddingLeft() + column * (cell + gap);
            int top = getPaddingTop() + row * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * 可以在图上盖"+N"的图片视图
     */
    private static class CountImageView extends AppCompatImageView {
        /**
         * Number of photos not shown. At zero, the image is drawn alone.
         */
        private int moreCount;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CountImageView(Context context) {
            super(context);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));
        }

        void setMoreCount(int moreCount) {
            this.moreCount = moreCount;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (moreCount > 0) {
                // Half-opaque black dims the image under the text.
                canvas.drawColor(Color.argb(0x80, 0, 0, 0));
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Subtracting half of ascent plus descent centres the text's glyphs on the view's
                // middle, rather than placing the baseline there.
                canvas.drawText("+" + moreCount, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }
}
