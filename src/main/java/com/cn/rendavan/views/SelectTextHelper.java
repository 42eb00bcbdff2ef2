/*
 * Adds long-press selection to the TextView given to the Builder. It takes over the view's touch,
 * click and long-click listeners and records the last touch point. On a long press it selects
 * either the whole text or the word under that point. The selection is shown by one
 * BackgroundColorSpan on the view's spannable text, two draggable handle popups at its ends, and a
 * popup menu built once from the Builder's items. mIsSelecting, mSelectStart and mSelectEnd are
 * the state that the handles, the menu and reset share, and reset is the single place that clears
 * all of it. Callbacks go to the OnSelectListener, which may be null.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Magnifier;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 长按选词：长按 TextView 选中按下处的单词（setSelectAll(true) 时选中全部），
 * 选中部分加背景色，两端出现可拖动的游标，上方弹出操作菜单（addItem 加的图标和文字）。
 * 选中、拖动、点菜单、滚动、关闭等都通过 OnSelectListener 回调。
 */
public class SelectTextHelper {

    /**
     * 菜单项点击
     */
    public interface OnSeparateItemClickListener {
        void onClick();
    }

    public interface OnSelectListener {
        /**
         * 点击了文字（没有点在链接上）
         */
        void onClick(View v);

        /**
         * 长按了文字
         */
        void onLongClick(View v);

        /**
         * 选中的文字变了
         */
        void onTextSelected(CharSequence content);

        /**
         * 菜单弹窗关闭了
         */
        void onDismiss();

        /**
         * 点击了文字里的链接
         */
        void onClickUrl(String url);

        /**
         * 全选后要显示菜单
         */
        void onSelectAllShowCustomPop();

        /**
         * 选择被清除了
         */
        void onReset();

        /**
         * 全选时的菜单关闭了
         */
        void onDismissCustomPop();

        /**
         * 选中状态下文字所在的界面滚动了
         */
        void onScrolling();
    }

    /**
     * Collects options with defaults: whole-text selection and the magnifier are on, and handles
     * are 24dp. Each setter returns the builder for chaining. build passes the values to a new
     * helper, which installs its listeners on the TextView at once.
     */
    public static class Builder {
        private final TextView mTextView;
        private int mCursorHandleColor = 0xFF1379D6;
        private int mSelectedColor = 0xFFAFE1F4;
        private int mCursorHandleSizeInDp = 24;
        private boolean mSelectAll = true;
        private boolean mMagnifierShow = true;
        /**
         * The order of addItem calls is the order of the menu cells.
         */
        private final List<MenuItem> mItems = new ArrayList<>();

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(int cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setSelectedColor(int selectedBgColor) {
            mSelectedColor = selectedBgColor;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            mSelectAll = selectAll;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            mMagnifierShow = magnifierShow;
            return this;
        }

        /**
         * 加一个菜单项
         *
         * @param drawableId 图标
         * @param itemText   文字
         * @param listener   点击回调
         */
        public Builder addItem(int drawableId, String itemText, OnSeparateItemClickListener listener) {
            mItems.add(new MenuItem(drawableId, itemText, listener));
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }

    private static class MenuItem {
        final int drawableId;
        final String text;
        final OnSeparateItemClickListener listener;

        MenuItem(int drawableId, String text, OnSeparateItemClickListener listener) {
            this.drawableId = drawableId;
            this.text = text;
            this.listener = listener;
        }
    }

    private final Context mContext;
    private final TextView mTextView;
    private final int mCursorHandleColor;
    private final int mCursorHandleSize;
    private final int mSelectedColor;
    private final boolean mSelectAll;
    private final boolean mMagnifierShow;
    private final List<MenuItem> mItems;

    private OnSelectListener mSelectListener;
    private Spannable mSpannable;
    private BackgroundColorSpan mSelectSpan;
    /**
     * -1 means no selection. Handles check the start before placing themselves, and reset restores
     * both ends to -1.
     */
    private int mSelectStart = -1;
    private int mSelectEnd = -1;
    private int mTouchX;
    private int mTouchY;
    private boolean mIsSelecting;
    private boolean mResetting;

    /**
     * Both handles are created together on the first selection and reused afterwards.
     */
    private CursorHandle mStartHandle;
    private CursorHandle mEndHandle;
    /**
     * Built on the first showMenu call that has items; its cells are fixed to the items given at
     * build time.
     */
    private PopupWindow mMenuWindow;
    private Magnifier mMagnifier;

    /**
     * Reports scrolls of the view tree only while a selection exists. It does not move the handles
     * or the menu itself.
     */
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mIsSelecting && mSelectListener != null) {
                mSelectListener.onScrolling();
            }
        }
    };

    private SelectTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mContext = mTextView.getContext();
        mCursorHandleColor = builder.mCursorHandleColor;
        // Converted to pixels once here; the handle popups and the menu's lower fallback position
        // use this value.
        mCursorHandleSize = dp(builder.mCursorHandleSizeInDp);
        mSelectedColor = builder.mSelectedColor;
        mSelectAll = builder.mSelectAll;
        mMagnifierShow = builder.mMagnifierShow;
        // Copied, so items added to the builder after build do not change this helper's menu.
        mItems = new ArrayList<>(builder.mItems);
        init();
    }

    private int dp(float v) {
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 2.6px becomes 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics()) + 0.5f);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * 操作菜单是否正在显示
     */
    public boolean isPopShowing() {
        return mMenuWindow != null && mMenuWindow.isShowing();
    }

    private void init() {
        // Sets the text again as SPANNABLE so the selection span can be applied. Text set later
        // without this buffer type fails the Spannable checks, and selecting then does nothing.
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTouchX = (int) event.getX();
                mTouchY = (int) event.getY();
                // Returns false so the TextView still handles the touch and fires click and
                // long-click; those listeners read the coordinates stored here.
                return false;
            }
        });
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mSelectListener != null) {
                    mSelectListener.onLongClick(v);
                }
                showSelect(mTouchX, mTouchY);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a link goes only to onClickUrl and leaves any selection in place. Other
                // taps clear the selection first, then report onClick.
                String url = urlAt(mTouchX, mTouchY);
                if (url != null) {
                    if (mSelectListener != null) {
                        mSelectListener.onClickUrl(url);
                    }
                    return;
                }
                if (mIsSelecting) {
                    reset();
                }
                if (mSelectListener != null) {
                    mSelectListener.onClick(v);
                }
            }
        });
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
                // Clears the selection on detach so the handle and menu popups do not stay up
                // without their view.
                reset();
            }
        });
        // Covers a helper built after the view is already attached, since the attach callback will
        // not fire for that attachment.
        if (mTextView.isAttachedToWindow()) {
            mTextView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
    }

    private String urlAt(int x, int y) {
        if (!(mTextView.getText() instanceof Spannable) || mTextView.getLayout() == null) {
            return null;
        }
        int offset = offsetAt(x, y);
        // A zero-length range returns the spans that cover the offset; the first one found is
        // used.
        URLSpan[] spans = ((Spannable) mTextView.getText()).getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0].getURL() : null;
    }

    /**
     * 视图内坐标对应的字符位置
     */
    private int offsetAt(int x, int y) {
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return 0;
        }
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // current scroll, then finds the line and the nearest character offset on it.
        int line = layout.getLineForVertical(y - mTextView.getTotalPaddingTop() + mTextView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - mTextView.getTotalPaddingLeft() + mTextView.getScrollX());
    }

    private void showSelect(int x, int y) {
        // Clears any previous selection first, so each long press starts fresh.
        reset();
        CharSequence text = mTextView.getText();
        if (!(text instanceof Spannable) || text.length() == 0 || mTextView.getLayout() == null) {
            return;
        }
        mSpannable = (Spannable) text;
        int start;
        int end;
        if (mSelectAll) {
            start = 0;
            end = text.length();
        } else {
            // Clamped to the last character because a press past the end can give the text length.
            // Example: in "hi cat's", a press on 'a' gives offset 4; start walks back to 3 and end
            // forward to 8, selecting cat's.
            int offset = Math.min(offsetAt(x, y), text.length() - 1);
            start = offset;
            end = offset + 1;
            // A non-word character, such as punctuation or any character at or above the
            // code-point limit in isWordChar, is selected alone.
            if (isWordChar(text.charAt(offset))) {
                while (start > 0 && isWordChar(text.charAt(start - 1))) {
                    start--;
                }
                while (end < text.length() && isWordChar(text.charAt(end))) {
                    end++;
                }
            }
        }
        mIsSelecting = true;
        select(start, end);
        showHandles();
        showMenu();
        // Called after the built-in menu has been shown.
        if (mSelectAll && mSelectListener != null) {
            mSelectListener.onSelectAllShowCustomPop();
        }
    }

    /**
     * 英文单词按字母、数字、撇号连在一起；中文等其它字符一个字一选
     */
    private static boolean isWordChar(char c) {
        // Hyphens also count as word characters, so a hyphenated word is selected whole.
        return c < 0x2E80 && (Character.isLetterOrDigit(c) || c == '\'' || c == '-');
    }

    private void select(int start, int end) {
        // Callers may pass the ends in either order. They are swapped and clamped to the text
        // length, so the span range is always valid.
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        start = Math.max(0, start);
        end = Math.min(mSpannable.length(), end);
        mSelectStart = start;
        mSelectEnd = end;
        // One span object is reused, so setting it again moves the existing highlight instead of
        // adding a second one.
        if (mSelectSpan == null) {
            mSelectSpan = new BackgroundColorSpan(mSelectedColor);
        }
        mSpannable.setSpan(mSelectSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (mSelectListener != null) {
            mSelectListener.onTextSelected(mSpannable.subSequence(start, end));
        }
    }

    private void showHandles() {
        if (mStartHandle == null) {
            mStartHandle = new CursorHandle(true);
            mEndHandle = new CursorHandle(false);
        }
        mStartHandle.show();
        mEndHandle.show();
    }

    private void showMenu() {
        // With no menu items, no popup is built or shown.
        if (mItems.isEmpty()) {
            return;
        }
        if (mMenuWindow == null) {
            LinearLayout menu = new LinearLayout(mContext);
            menu.setOrientation(LinearLayout.HORIZONTAL);
            menu.setPadding(dp(8), dp(6), dp(8), dp(6));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#E6333333"));
            bg.setCornerRadius(dp(5));
            menu.setBackground(bg);
            for (final MenuItem item : mItems) {
                LinearLayout cell = new LinearLayout(mContext);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(dp(8), 0, dp(8), 0);
                ImageView icon = new ImageView(mContext);
                if (item.drawableId != 0) {
                    icon.setImageResource(item.drawableId);
                }
                cell.addView(icon, new LinearLayout.LayoutParams(dp(16), dp(16)));
                TextView label = new TextView(mContext);
                label.setText(item.text);
                label.setTextColor(Color.WHITE);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                cell.addView(label);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.listener != null) {
                            item.listener.onClick();
                        }
                    }
                });
                menu.addView(cell);
            }
            // Not focusable, so the TextView keeps input while the menu is up; a touch outside the
            // menu can dismiss it.
            mMenuWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mMenuWindow.setOutsideTouchable(true);
            mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mSelectListener != null) {
                        mSelectListener.onDismiss();
                        // Whole-text mode also reports a second dismissal callback.
                        if (mSelectAll) {
                            mSelectListener.onDismissCustomPop();
                        }
                    }
                }
            });
        }
        Layout layout = mTextView.getLayout();
        int[] loc = new int[2];
        mTextView.getLocationInWindow(loc);
        View content = mMenuWindow.getContentView();
        // Measured without limits before showing, so its height is known for placing it above the
        // line.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int line = layout.getLineForOffset(mSelectStart);
        int x = loc[0] + mTextView.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(mSelectStart);
        // Places the menu 8dp above the first selected line, left-aligned with the selection
        // start, in window coordinates.
        int y = loc[1] + mTextView.getTotalPaddingTop() + layout.getLineTop(line) - content.getMeasuredHeight() - dp(8);
        // If that position would be above the window's top, the menu goes below the last selected
        // line instead, past the handle height and another 8dp.
        if (y < 0) {
            y = loc[1] + mTextView.getTotalPaddingTop() + layout.getLineBottom(layout.getLineForOffset(mSelectEnd)) + mCursorHandleSize + dp(8);
        }
        mMenuWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    /**
     * 清除选择：去掉背景色，收起游标和菜单
     */
    public void reset() {
        // Nested calls, such as one from a listener invoked while popups are being dismissed,
        // return at once. The finally block clears the flag even if a step throws.
        if (mResetting) {
            return;
        }
        mResetting = true;
        try {
            boolean wasSelecting = mIsSelecting;
            mIsSelecting = false;
            if (mSpannable != null && mSelectSpan != null) {
                mSpannable.removeSpan(mSelectSpan);
            }
            mSelectStart = -1;
            mSelectEnd = -1;
            if (mStartHandle != null) {
                mStartHandle.dismiss();
                mEndHandle.dismiss();
            }
            if (mMenuWindow != null && mMenuWindow.isShowing()) {
                mMenuWindow.dismiss();
            }
            dismissMagnifier();
            // onReset fires only when a selection existed, so repeated resets report it once.
            if (wasSelecting && mSelectListener != null) {
                mSelectListener.onReset();
            }
        } finally {
            mResetting = false;
        }
    }

    private void showMagnifier(int x, int y) {
        // Magnifier is used only from Android 9 (API 28); on earlier versions this returns without
        // showing anything.
        if (!mMagnifierShow || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        if (mMagnifier == null) {
            mMagnifier = new Magnifier(mTextView);
        }
        mMagnifier.show(x, y);
    }

    private void dismissMagnifier() {
        if (mMagnifier != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mMagnifier.dismiss();
        }
    }

    /**
     * 选中部分两端的游标：一个圆加一个朝文字的直角，可拖动改变选择范围
     */
    private class CursorHandle extends View {
        /**
         * Decides which selection end the handle follows and which of its top corners is drawn
         * square.
         */
        private final boolean isLeft;
        private final PopupWindow window;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int downX;
        private int downY;
        private int adjustX;
        private int adjustY;

        CursorHandle(boolean isLeft) {
            super(SelectTextHelper.this.mContext);
            this.isLeft = isLeft;
            paint.setColor(mCursorHandleColor);
            // Clipping is off so the popup may extend past the window's edges, for example at the
            // text's left border.
            window = new PopupWindow(this);
            window.setClippingEnabled(false);
            window.setWidth(mCursorHandleSize);
            window.setHeight(mCursorHandleSize);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = mCursorHandleSize / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (isLeft) {
                // The square quarter points at the text: top-right for the start handle, top-left
                // for the end handle.
                canvas.drawRect(r, 0, mCursorHandleSize, r, paint);
            } else {
                canvas.drawRect(0, 0, r, r, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    int[] loc = new int[2];
                    mTextView.getLocationInWindow(loc);
                    adjustX = (int) event.getRawX() - loc[0];
                    adjustY = (int) event.getRawY() - loc[1];
                    if (mMenuWindow != null) {
                        // Hides the menu's contents during the drag; on release they are shown
                        // again, and showMenu repositions the menu.
                        mMenuWindow.getContentView().setVisibility(INVISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int[] tl = new int[2];
                    mTextView.getLocationInWindow(tl);
                    // Converts the raw finger point to TextView coordinates and subtracts where
                    // the finger first touched inside the handle. The x value then aims at the
                    // handle's centre, and y is raised by half the handle size before the lookup
                    // so that it lands on the text line above the handle.
                    int x = (int) event.getRawX() - tl[0] - downX + mCursorHandleSize / 2;
                    int y = (int) event.getRawY() - tl[1] - downY;
                    showMagnifier(x, y);
                    moveTo(x, y - mCursorHandleSize / 2);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dismissMagnifier();
                    if (mMenuWindow != null) {
                        mMenuWindow.getContentView().setVisibility(VISIBLE);
                        if (mMenuWindow.isShowing()) {
                            // Dismissed and shown again so the menu moves to the new selection
                            // start.
                            mMenuWindow.dismiss();
                        }
                        if (mIsSelecting) {
                            showMenu();
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private void moveTo(int x, int y) {
            int offset = offsetAt(x, y);
            if (isLeft) {
                // Keeps at least one character selected: the start stops one before the end.
                // Example: end 8 and a finger at offset 9 give start 7.
                if (offset >= mSelectEnd) {
                    offset = mSelectEnd - 1;
                }
                if (offset != mSelectStart && offset >= 0) {
                    select(offset, mSelectEnd);
                }
            } else {
                // In the same way, the end stays at least one past the start.
                if (offset <= mSelectStart) {
                    offset = mSelectStart + 1;
                }
                if (offset != mSelectEnd && offset <= mSpannable.length()) {
                    select(mSelectStart, offset);
                }
            }
            // Both handles are updated after each move; update does nothing for a handle whose
            // popup is not showing.
            mStartHandle.update();
            mEndHandle.update();
        }

        private int[] position() {
            Layout layout = mTextView.getLayout();
            int offset = isLeft ? mSelectStart : mSelectEnd;
            int line = layout.getLineForOffset(offset);
            int[] loc = new int[2];
            mTextView.getLocationInWindow(loc);
            int x = loc[0] + mTextView.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(offset);
            int y = loc[1] + mTextView.getTotalPaddingTop() + layout.getLineBottom(line);
            // The start handle sits left of its offset and the end handle right of its offset, so
            // each square corner touches the selection. Both hang from the bottom of their line.
            return new int[]{isLeft ? x - mCursorHandleSize : x, y};
        }

        void show() {
            // There is nothing to show without a layout or while no selection exists (start -1
            // after reset).
            if (mTextView.getLayout() == null || mSelectStart < 0) {
                return;
            }
            int[] p = position();
            window.showAtLocation(mTextView, Gravity.NO_GRAVITY, p[0], p[1]);
        }

        void update() {
            if (!window.isShowing() || mTextView.getLayout() == null || mSelectStart < 0) {
                return;
            }
            int[] p = position();
            // Width and height of -1 keep the popup's current size and move only its position.
            window.update(p[0], p[1], -1, -1);
        }

        void dismiss() {
            if (window.isShowing()) {
                window.dismiss();
            }
        }
    }
}
