/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener, written from this app's
 * callers: told the date chosen in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
