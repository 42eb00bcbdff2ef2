/*
 * Shows text in an EditText that lets the user pick a range by dragging rather than typing. A
 * press stores the touched character offset in the off field as an anchor and puts the cursor
 * there, and each move and the final lift select from that anchor to the offset under the finger.
 */
package com.cn.rendavan.fanyi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class SelectableTextView extends EditText {
    /**
     * Anchor offset set on ACTION_DOWN and kept as the fixed end of the selection until the next
     * press.
     */
    private int off;

    public SelectableTextView(Context context) {
        super(context);

        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // Text starts at the top of the view on a white background.
        setGravity(Gravity.TOP);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {

        int action = event.getAction();
        int scrollY = getScrollY();
        Layout layout = getLayout();
        int line;
        int off;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Adding scrollY turns the touch y into a layout coordinate, so a touch made after
                // scrolling still maps to the right line.
                line = layout.getLineForVertical(scrollY + (int) event.getY());
                off = layout.getOffsetForHorizontal(line, (int) event.getX());
                SelectableTextView.this.off = off;

                Selection.setSelection(SelectableTextView.this.getEditableText(), off);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                line = layout.getLineForVertical(scrollY + (int) event.getY());
                off = layout.getOffsetForHorizontal(line, (int) event.getX());

                // The anchor goes first and the current offset second: a press at 5 then a drag to
                // 2 calls setSelection(text, 5, 2), which selects the backward range 2..5.
                Selection.setSelection(SelectableTextView.this.getEditableText(), SelectableTextView.this.off, off);
                break;
            default:
                break;
        }
        // Every event is consumed and the superclass handler is never called, so EditText's own
        // touch handling does not run.
        return true;
    }

    @Override
    protected boolean getDefaultEditable() {
        return false;
    }
}
