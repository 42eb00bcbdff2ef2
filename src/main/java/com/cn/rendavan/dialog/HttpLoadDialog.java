/*
 * Shows a full-screen loading overlay with no background dimming, inflated from layout_loading,
 * and refuses to show over an Activity that is already finishing.
 */
package com.cn.rendavan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cn.rendavan.R;

public class HttpLoadDialog extends Dialog {
	private LayoutInflater inflater;
	private WindowManager.LayoutParams lp;
	private Context mContext;
	public HttpLoadDialog(Context context, int theme) {
		super(context,R.style.DialogTheme);
		mContext = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_loading, null);
		this.setContentView(view);
		// The window is resized to the whole display, dimAmount 0 keeps the screen behind
		// undimmed, and setCancelable(true) lets Back close it.
		lp = this.getWindow().getAttributes();
		Display d = this.getWindow().getWindowManager().getDefaultDisplay();
		lp.width = d.getWidth();
		lp.height = d.getHeight();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.0f;
		lp.alpha = 1.0f;
		this.getWindow().setAttributes(lp);
		setCancelable(true);
	}
	public void show(){
		// Showing a dialog over a finishing Activity can throw a BadTokenException, so show() does
		// nothing in that case; with a non-Activity context it always shows.
		if (Activity.class.isAssignableFrom(mContext.getClass())) {
			if (!((Activity)mContext).isFinishing()) {
				super.show();
			}
		}else {
			super.show();
		}
	}
}
