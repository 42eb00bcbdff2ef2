/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView, written from this app's callers: a
 * dialog at the bottom of the screen holding the app's layout and a row of wheels (year, month,
 * day, hour, minute, second as the type asks) kept within the range given; returnData calls the
 * OnTimeSelectListener with the date on the wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Keeps the six date fields in values and builds a platform NumberPicker for each field that type
 * turns on. After each wheel change, it works out every wheel's bounds again from the start and
 * end dates, so the date on the wheels stays within range. returnData turns values into a Date and
 * passes it to the listener. Unlike the library, which draws its own wheel views with divider
 * lines in the given colour, this stub uses the stock NumberPicker and spends the divider colour
 * on a single one-pixel line above the row of wheels.
 */
public class TimePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar start;
    private final Calendar end;
    private final boolean[] type;
    private final String[] labels;
    private final boolean centerLabel;
    /** The current values: year, month 1-12, day, hour, minute, second. */
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Dialog dialog;
    private final LinearLayout root;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener, Calendar date,
                          Calendar startDate, Calendar endDate, int layoutRes, CustomListener customListener,
                          boolean[] type, String[] labels, boolean centerLabel, int dividerColor) {
        this.timeSelectListener = timeSelectListener;
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type;
        this.labels = labels;
        this.centerLabel = centerLabel;
        Calendar s = startDate;
        Calendar e = endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, 0, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, 11, 31, 23, 59, 59);
        }
        this.start = s;
        this.end = e;
        Calendar initial = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        values[YEAR] = initial.get(Calendar.YEAR);
        values[MONTH] = initial.get(Calendar.MONTH) + 1;
        values[DAY] = initial.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = initial.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = initial.get(Calendar.MINUTE);
        values[SECOND] = initial.get(Calendar.SECOND);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!this.type[i]) {
                continue;
            }
            final int field = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (!centerLabel && label(i) != null) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label(field);
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    updateRanges();
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (centerLabel && label(i) != null) {
                TextView labelView = new TextView(context);
                labelView.setText(label(i));
                wheelRow.addView(labelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        updateRanges();

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        ViewGroup wheelHolder = root;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId == 0 ? null : custom.findViewById(holderId);
            if (holder instanceof ViewGroup) {
                wheelHolder = (ViewGroup) holder;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelHolder.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheelHolder.addView(wheelRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Calls the OnTimeSelectListener with the date on the wheels. */
    public void returnData() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[YEAR], values[MONTH] - 1, values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        timeSelectListener.onTimeSelect(c.getTime(), root);
    }

    private String label(int field) {
        return labels != null && field < labels.length ? labels[field] : null;
    }

    /** Keeps every wheel within the range given and the days within the month. */
    private void updateRanges() {
        int[] min = new int[6];
        int[] max = new int[6];
        min[YEAR] = start.get(Calendar.YEAR);
        max[YEAR] = end.get(Calendar.YEAR);
        values[YEAR] = clamp(values[YEAR], min[YEAR], max[YEAR]);
        boolean atStart = values[YEAR] == min[YEAR];
        boolean atEnd = values[YEAR] == max[YEAR];

        min[MONTH] = atStart ? start.get(Calendar.MONTH) + 1 : 1;
        max[MONTH] = atEnd ? end.get(Calendar.MONTH) + 1 : 12;
        values[MONTH] = clamp(values[MONTH], min[MONTH], max[MONTH]);
        atStart = atStart && values[MONTH] == min[MONTH];
        atEnd = atEnd && values[MONTH] == max[MONTH];

        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH] - 1, 1);
        min[DAY] = atStart ? start.get(Calendar.DAY_OF_MONTH) : 1;
        max[DAY] = atEnd ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[DAY] = clamp(values[DAY], min[DAY], max[DAY]);
        atStart = atStart && values[DAY] == min[DAY];
        atEnd = atEnd && values[DAY] == max[DAY];

        min[HOUR] = atStart ? start.get(Calendar.HOUR_OF_DAY) : 0;
        max[HOUR] = atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23;
        values[HOUR] = clamp(values[HOUR], min[HOUR], max[HOUR]);
        atStart = atStart && values[HOUR] == min[HOUR];
        atEnd = atEnd && values[HOUR] == max[HOUR];

        min[MINUTE] = atStart ? start.get(Calendar.MINUTE) : 0;
        max[MINUTE] = atEnd ? end.get(Calendar.MINUTE) : 59;
        values[MINUTE] = clamp(values[MINUTE], min[MINUTE], max[MINUTE]);
        atStart = atStart && values[MINUTE] == min[MINUTE];
        atEnd = atEnd && values[MINUTE] == max[MINUTE];

        min[SECOND] = atStart ? start.get(Calendar.SECOND) : 0;
        max[SECOND] = atEnd ? end.get(Calendar.SECOND) : 59;
        values[SECOND] = clamp(values[SECOND], min[SECOND], max[SECOND]);

        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            // Widen before narrowing so the picker never holds a value outside its bounds.
            wheel.setMinValue(Math.min(wheel.getMinValue(), min[i]));
            wheel.setMaxValue(Math.max(wheel.getMaxValue(), max[i]));
            wheel.setValue(values[i]);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(values[i]);
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
