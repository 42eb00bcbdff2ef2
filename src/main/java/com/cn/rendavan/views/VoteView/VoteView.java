/*
 * Vertical list of vote options. Each row keeps its option's index, and the view holds the counts
 * and the total. Before a result is shown, a click only reports the row to the listener, and the
 * caller decides when to call notifyUpdateChildren. That call can add one local vote, then marks
 * the view as voted and pushes the new total to every row. Each row then computes its own share,
 * shows it as a rounded percent, and animates or sets its bar fill.
 */
package com.cn.rendavan.views.VoteView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 投票视图：initVote 按 "选项 -> 票数" 竖着排出选项。没投票前只显示选项文字，点一项回调
 * VoteListener.onItemClick(选项视图, 下标, true)；notifyUpdateChildren 之后每项显示票数占比的进度条
 * 和百分比，投中的那项高亮，之后不能再投。
 */
public class VoteView extends LinearLayout {
    /**
     * items and counts are parallel lists: the entry at index i of each belongs to option i.
     */
    private final List<VoteItem> items = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    /**
     * Sum of counts, kept in step with them by initVote and notifyUpdateChildren.
     */
    private int totalNumber;
    private VoteListener voteListener;
    /**
     * 进度条动画时长（毫秒），0 表示不要动画
     */
    private int animationRate;
    /**
     * Set by notifyUpdateChildren and cleared only by initVote. While true, clicks are not
     * reported.
     */
    private boolean voted;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private int dp(float v) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 36 dp at
        // density 1.5 gives 54.0 + 0.5, which becomes 54.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 设置选项和各自的票数
     */
    public void initVote(LinkedHashMap<String, Integer> voteData) {
        // Resets all views and state so that calling initVote again starts a fresh, unvoted poll.
        removeAllViews();
        items.clear();
        counts.clear();
        totalNumber = 0;
        voted = false;
        if (voteData == null) {
            return;
        }
        int index = 0;
        // A LinkedHashMap iterates in insertion order, so row indices follow the order the caller
        // put the options in.
        for (Map.Entry<String, Integer> entry : voteData.entrySet()) {
            // A null count is treated as 0 votes.
            int count = entry.getValue() == null ? 0 : entry.getValue();
            counts.add(count);
            totalNumber += count;
            final VoteItem item = new VoteItem(getContext(), index, entry.getKey());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(36));
            if (index > 0) {
                lp.topMargin = dp(10);
            }
            addView(item, lp);
            items.add(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!voted && voteListener != null) {
                        // The third argument is always true here.
                        voteListener.onItemClick(v, item.index, true);
                    }
                }
            });
            index++;
        }
    }

    public void setVoteListener(VoteListener voteListener) {
        this.voteListener = voteListener;
    }

    public void setAnimationRate(int animationRate) {
        // Negative values are clamped to 0, which means the result is shown without animation.
        this.animationRate = Math.max(0, animationRate);
    }

    /**
     * 显示投票结果
     *
     * @param no        投中的选项下标
     * @param isChecked 该选项是否是本人投的（高亮）
     * @param isCounted 票数里是否已经算上这一票（从服务器来的已投状态）；false 表示刚投，本地加一票
     */
    public void notifyUpdateChildren(int no, boolean isChecked, boolean isCounted) {
        // An out-of-range index changes nothing, and the view stays open for voting.
        if (no < 0 || no >= items.size()) {
            return;
        }
        // Example: counts 3 and 1 (total 4), then notifyUpdateChildren(1, true, false) makes them
        // 3 and 2 with total 5, shown as 60% and 40%.
        if (!isCounted) {
            counts.set(no, counts.get(no) + 1);
            totalNumber++;
        }
        voted = true;
        for (VoteItem item : items) {
            // The total must be set before update, because update divides this row's count by it.
            item.setTotalNumber(totalNumber);
            item.update(no, isChecked, isCounted);
        }
    }

    /**
     * 一个选项：文字在左，投票后右边显示百分比，底下按占比画进度条
     */
    private class VoteItem extends FrameLayout implements VoteObserver {
        final int index;
        private final TextView titleView;
        private final TextView percentView;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * Copy of the parent's total, passed in by setTotalNumber before each update.
         */
        private int total;
        private boolean showResult;
        /**
         * Changed only when the reported index matches this row, so other rows keep their earlier
         * highlight state.
         */
        private boolean checked;
        /**
         * Share of the row currently filled by the bar. It is moved by the animator, or set
         * directly when there is no animation.
         */
        private float fraction;

        VoteItem(Context context, int index, String title) {
            super(context);
            this.index = index;
            // FrameLayout skips onDraw by default, and the bar is drawn there.
            setWillNotDraw(false);
            setPadding(dp(12), 0, dp(12), 0);
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
            percentView = new TextView(context);
            percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            percentView.setTextColor(Color.parseColor("#666666"));
            percentView.setVisibility(GONE);
            addView(percentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        }

        @Override
        public void setTotalNumber(int totalNumber) {
            total = totalNumber;
        }

        @Override
        public void update(int no, boolean isChecked, boolean isCounted) {
            showResult = true;
            if (no == index) {
                checked = isChecked;
            }
            int count = counts.get(index);
            // A total of 0 gives 0% instead of dividing by zero.
            final float target = total > 0 ? count / (float) total : 0f;
            // Each share is rounded on its own. For example, 2 of 3 votes is 66.67, shown as 67%,
            // so the row percentages need not add up to 100.
            percentView.setText(Math.round(target * 100) + "%");
            percentView.setVisibility(VISIBLE);
            titleView.setTextColor(checked ? Color.parseColor("#2B7CF6") : Color.parseColor("#333333"));
            if (animationRate > 0) {
                // Each update restarts the bar from 0 up to the new share over animationRate
                // milliseconds.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
                animator.setDuration(animationRate);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        fraction = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            } else {
                fraction = target;
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the height as corner radius gives fully round ends.
            float radius = getHeight() / 2f;
            rect.set(0, 0, getWidth(), getHeight());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#F5F5F5"));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (showResult && fraction > 0) {
                paint.setColor(checked ? Color.parseColor("#D6E6FF") : Color.parseColor("#E8E8E8"));
                // The bar is at least as wide as it is tall so its rounded ends stay whole.
                // Example: width 300, height 54 and share 0.1 gives 30 px, which is raised to 54.
                rect.set(0, 0, Math.max(getHeight(), getWidth() * fraction), getHeight());
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            // Child text views are drawn after onDraw, so the labels appear on top of the bars.
            super.onDraw(canvas);
        }
    }
}
