/*
 * Provides a text-entry dialog that is filled with optional starting text and opens the soft
 * keyboard as soon as it is built. Layout listeners keep giving the EditText focus while the
 * keyboard is up. Callers register callbacks for OK, Cancel and the outer area; each one hides the
 * keyboard, passes the current text to its callback and dismisses. setRlviewListener replaces the
 * default outer-area click, which only dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.interfaces.CallbackForString;

import java.util.Timer;
import java.util.TimerTask;

public class HuiFuDialog extends BaseDialog {
    View view;
    /**
     * Defaults to empty so the one-argument constructor starts with a blank field.
     */
    private String content = "";
    private EditText mEditText;
    private TextView tv_cancle;
    private TextView tv_ok;
    RelativeLayout rl_view;
    Context context;

    public HuiFuDialog(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public HuiFuDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.layout_huifu_dialog, null, false);
        rl_view = view.findViewById(R.id.rl_view);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        mEditText = view.findViewById(R.id.inputDialog_ET);
        tv_ok = view.findViewById(R.id.tv_ok);

        // Appending "" turns a null content from the two-argument constructor into the literal
        // text "null".
        mEditText.setText(content + "");

        // This immediate request can have no effect before the window is attached, so
        // showSoftInput below repeats it after a delay.
        InputMethodManager m = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);

        showSoftInput(mEditText);

        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mEditText.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mEditText.getRootView()
                                .getHeight();
                        // r.bottom is the position above soft keypad or device
                        // button.
                        // if keypad is shown, the r.bottom is smaller than that
                        // before.
                        int keypadHeight = screenHeight - r.bottom;
                        boolean isKeyboardShown = keypadHeight > screenHeight / 3;
                        if (isKeyboardShown) {
                            // keyboard is opened
                            mEditText.setFocusable(true);
                            mEditText.setFocusableInTouchMode(true);
                            mEditText.requestFocus();
                        } else {
                            // keyboard is closed
                            mEditText.setFocusable(true);
                            mEditText.setFocusableInTouchMode(true);
                            mEditText.requestFocus();
                        }
                    }
                });

        // Consuming the Back key-up while the field has focus stops it from reaching the dialog,
        // so Back does not cancel the dialog from here.
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                // Returning false leaves normal touch handling in place, such as cursor placement.
                return false;
            }
        });
        // Default outer-area click: just dismiss. setRlviewListener replaces it with one that also
        // reports the text.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                {
                    Rect r = new Rect();
                    rl_view.getWindowVisibleDisplayFrame(r);
                    int heightDiff = rl_view.getRootView().getHeight() - r.bottom;
                    // A difference of more than 200 px between the root height and the visible
                    // frame bottom counts as a keyboard being shown.
                    if (heightDiff > 200) {
                        mEditText.setFocusable(true);
                        mEditText.setFocusableInTouchMode(true);
                        mEditText.requestFocus();
                        mEditText.findFocus();
                    }
                }
            }
        });
        addContentView(view, lp);
    }

    private void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to keep the keyboard visible whenever this dialog has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Timer timer = new Timer();
        // The 200 ms delay gives the dialog window time to attach and take focus before the
        // keyboard is requested again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.requestFocus();
            }
        }, 200);
    }

    /**
     * A null token is ignored; HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
     * SHOW_FORCED.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * OK passes the text exactly as typed, untrimmed, and the callback may be null; the dialog is
     * dismissed either way.
     */
    public void setListener(final CallbackForString callback) {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = mEditText.getText().toString();
                hideKeyboard(v.getWindowToken());
                if (callback != null) {
                    callback.callback(trim);
                }
                dismiss();
            }
        });
    }
    /**
     * Cancel also reports the current text, so the caller can keep a draft.
     */
    public void setCancelListener(final CallbackForString callback) {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = mEditText.getText().toString();
                hideKeyboard(v.getWindowToken());
                if (callback != null) {
                    callback.callback(trim);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the default outer-area dismiss, so a tap outside the field also delivers the text
     * before closing.
     */
    public void setRlviewListener(final CallbackForString callback) {
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = mEditText.getText().toString();
                hideKeyboard(v.getWindowToken());
                if (callback != null) {
                    callback.callback(trim);
                }
                dismiss();
            }
        });
    }
}
