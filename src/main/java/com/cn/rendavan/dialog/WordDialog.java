/*
 * Shows a full-width dialog with a text field prefilled from the constructor string, and forces
 * the soft keyboard up as soon as the dialog is built. initUI inflates the layout, wires the focus
 * and keyboard listeners and attaches the view, so the three public set*Listener methods work only
 * after construction. The OK, cancel and backdrop handlers set through those methods each pass the
 * field's current text to their callback and then dismiss. Two global-layout listeners check the
 * visible window frame and pull focus back to the field.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.util.LogUtil;

public class WordDialog extends BaseDialog {
    Context context;
    View view;
    private EditText mEditText;
    private TextView tv_cancle, tv_ok;
    InputMethodManager imm;
    RelativeLayout rl_view;
    String string;

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }


    public interface APPChoosePayWayListener {
        void quexiao();

        void sure();
    }

    /**
     * Keeps the text to prefill and builds the whole view at once, so the field and buttons exist
     * before show() is called or any listener is set.
     */
    public WordDialog(Context context, String string) {
        super(context);
        this.context = context;
        this.string = string;
        initUI();

    }

    private void initUI() {
        // The width is then overwritten with the screen width that the application formatter
        // reports, so the content is sized to the full screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.layout_word_dialog, null, false);
        rl_view = view.findViewById(R.id.rl_view);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        mEditText = view.findViewById(R.id.inputDialog_ET);
        tv_ok = view.findViewById(R.id.tv_ok);
        mEditText.setText(string);
        ((InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        showSoftInput(mEditText);

        // Tapping the backdrop dismisses without any callback. setRlviewListener replaces this
        // listener with one that reports the text first.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mEditText.getWindowVisibleDisplayFrame(r);
                int screenHeight = mEditText.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // The keyboard counts as shown when it covers more than a third of the root
                // height. With a root of 1920 and r.bottom at 1000, keypadHeight is 920, which is
                // above 640, so it counts as showing.
                final boolean isKeyboardShowing = keypadHeight > screenHeight / 3;

                // Both branches make the field focusable and request focus, so focus is reclaimed
                // on every layout pass whether or not the keyboard is up.
                if (isKeyboardShowing) {
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.requestFocus();
                } else {
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.requestFocus();
                }
            }
        });


        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is caught: the field's text is logged and true
                // is returned to mark the event handled. The press, and every other key, returns
                // false and goes through normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        LogUtil.e("visible:", mEditText.getText() + "");

                        return true;
                    }
                }
                return false;
            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field re-enables focus. Returning false lets the EditText still run
                // its own touch handling, such as cursor placement.
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                return false;
            }
        });
        rl_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                rl_view.getWindowVisibleDisplayFrame(r);
                //根视图高度与可见区域底部差值大于200，视为软键盘显示中
                int heightDiff = rl_view.getRootView().getHeight() - r.bottom;
                // With a root height of 1920 and r.bottom at 1800 the difference is 120, so
                // nothing happens; only a gap over 200 pixels re-focuses the field.
                if (heightDiff > 200) {
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.requestFocus();
                    mEditText.findFocus();
                }
            }
        });
        // The inflated view is added with the full-width params only after every listener is
        // attached.
        addContentView(view, params);
    }


    /**
     * Makes the given field focusable and focused, and sets the window to always show the soft
     * keyboard. The delayed task asks the input method again, with flags 0, and re-requests focus.
     */
    private void showSoftInput(final EditText etIpAddress) {
        etIpAddress.setFocusable(true);
        etIpAddress.setFocusableInTouchMode(true);
        etIpAddress.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The repeat runs 200 ms later on the main thread, through the field's message queue.
        etIpAddress.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        etIpAddress.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etIpAddress, 0);
                etIpAddress.requestFocus();
            }
        }, 200);
    }

    /**
     * Overwrites any earlier OK listener. The text is read at tap time, not when the listener is
     * set, and a null callback still dismisses the dialog.
     */
    public void setListener(final CallbackForString callback) {
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String word = mEditText.getText().toString();
                if (callback != null) {
                    callback.callback(word);
                }
                dismiss();
            }
        });
    }

    /**
     * Cancel reports the field's current text exactly like OK does, so a caller can tell the two
     * apart only by which callback it registered.
     */
    public void setCancelListener(final CallbackForString callback) {
        tv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String word = mEditText.getText().toString();
                if (callback != null) {
                    callback.callback(word);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the backdrop's plain dismiss listener from initUI, so a backdrop tap now also
     * reports the current text before closing.
     */
    public void setRlviewListener(final CallbackForString callback) {
        rl_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String word = mEditText.getText().toString();
                if (callback != null) {
                    callback.callback(word);
                }
                dismiss();
            }
        });
    }
}
