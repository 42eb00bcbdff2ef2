/*
 * Stand-in for com.haibin.calendarview.CalendarView, written from this app's callers: a month
 * view with a week-day bar (Sunday first, or Monday after setWeekStarWithMon), the days of the
 * month shown, today's date in the accent colour off a disc, each day found in the map given to
 * setSchemeDate drawn on a disc of its scheme colour, and the selected day ringed. A tap selects a
 * day; scrollToPre / scrollToNext / scrollToCurrent change the month shown. Listeners hear of the
 * selection (onCalendarSelect, isClick false when the selection followed a month change) and of
 * the month shown (onMonthChange, month 1-12).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_SUN_FIRST = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] WEEK_MON_FIRST = {"一", "二", "三", "四", "五", "六", "日"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean weekStartsMonday;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float weekBarHeight;
    private final float rowHeight;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selectedYear = curYear;
        selectedMonth = curMonth;
        selectedDay = curDay;
        float density = getResources().getDisplayMetrics().density;
        weekBarHeight = 32 * density;
        rowHeight = 46 * density;
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(12 * density);
        weekPaint.setColor(0xFF999999);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * density);
        schemePaint.setStyle(Paint.Style.FILL);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(2 * density);
        selectPaint.setColor(0xFFFF786E);
        setClickable(true);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        requestLayout();
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Days to mark, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates == null ? new HashMap<String, Calendar>() : mSchemeDates;
        invalidate();
    }

    /**
     * smoothScroll is ignored and the month changes at once, while the library pages to it, with
     * animation when smoothScroll is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (shownMonth == 1) {
            showMonth(shownYear - 1, 12);
        } else {
            showMonth(shownYear, shownMonth - 1);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        if (shownMonth == 12) {
            showMonth(shownYear + 1, 1);
        } else {
            showMonth(shownYear, shownMonth + 1);
        }
    }

    public void scrollToCurrent() {
        boolean monthChanged = shownYear != curYear || shownMonth != curMonth;
        shownYear = curYear;
        shownMonth = curMonth;
        requestLayout();
        invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(curYear, curMonth);
        }
        select(curYear, curMonth, curDay, false);
    }

    /** Shows a month; today is selected in the current month, the 1st in any other. */
    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        requestLayout();
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (year == curYear && month == curMonth) {
            select(year, month, curDay, false);
        } else {
            select(year, month, 1, false);
        }
    }

    private void select(int year, int month, int day, boolean isClick) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendarOf(year, month, day), isClick);
        }
    }

    /** The marked Calendar of that day if there is one, else a plain one. */
    private Calendar calendarOf(int year, int month, int day) {
        Calendar plain = new Calendar();
        plain.setYear(year);
        plain.setMonth(month);
        plain.setDay(day);
        Calendar marked = schemes.get(plain.toString());
        return marked != null ? marked : plain;
    }

    private int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0-6) of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK); // Sunday = 1
        return weekStartsMonday ? (dow + 5) % 7 : dow - 1;
    }

    /**
     * Only the shown month's days take rows, and the view's height follows that count, from four
     * to six rows. For example, a 28-day February whose 1st falls in column 0 gives (0 + 28 + 6) /
     * 7 = 4 rows. The library's default mode instead draws six rows, filled out with days of the
     * months before and after.
     */
    private int rowCount() {
        return (firstColumn() + daysInMonth(shownYear, shownMonth) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight + rowCount() * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        String[] week = weekStartsMonday ? WEEK_MON_FIRST : WEEK_SUN_FIRST;
        Paint.FontMetrics wfm = weekPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(week[i], left + cellWidth * (i + 0.5f),
                    top + weekBarHeight / 2f - (wfm.ascent + wfm.descent) / 2f, weekPaint);
        }
        int first = firstColumn();
        int days = daysInMonth(shownYear, shownMonth);
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        Paint.FontMetrics dfm = dayPaint.getFontMetrics();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = left + cellWidth * (index % 7 + 0.5f);
            float cy = top + weekBarHeight + rowHeight * (index / 7 + 0.5f);
            Calendar plain = new Calendar();
            plain.setYear(shownYear);
            plain.setMonth(shownMonth);
            plain.setDay(day);
            Calendar marked = schemes.get(plain.toString());
            if (marked != null) {
                schemePaint.setColor(marked.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, schemePaint);
            }
            if (shownYear == selectedYear && shownMonth == selectedMonth && day == selectedDay) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            dayPaint.setColor(today && marked == null ? 0xFFFF786E : 0xFF333333);
            canvas.drawText(String.valueOf(day), cx, cy - (dfm.ascent + dfm.descent) / 2f, dayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = rowHeight / 4f;
                // Only a tap is handled, and a swipe does nothing, so the month changes only
                // through the scroll calls. The library's month pager also follows swipes.
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    int day = dayAt(event.getX(), event.getY());
                    // No date range is kept, so onCalendarOutOfRange is never called, while the
                    // library calls it for a tapped day outside its range.
                    if (day > 0) {
                        select(shownYear, shownMonth, day, true);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The day of the shown month under a point, or 0. */
    private int dayAt(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float gy = y - getPaddingTop() - weekBarHeight;
        if (gy < 0 || cellWidth <= 0) {
            return 0;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) (gy / rowHeight);
        if (column < 0 || column > 6) {
            return 0;
        }
        int day = row * 7 + column - firstColumn() + 1;
        return day >= 1 && day <= daysInMonth(shownYear, shownMonth) ? day : 0;
    }
}
