/*
 * Shows a confirm dialog with a title, a message and two buttons, and reports which button was
 * pressed. The fluent setters only store strings and flags. onCreate runs on the first show and
 * copies those values into the views through initView, so configure the dialog before showing it.
 * Either button first calls the OnCloseListener, with true for submit or false for cancel, and
 * then dismisses.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

public class CommomDialog extends Dialog implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs, because initView looks up the text views
		// inside it.
		this.setContentView(R.layout.dialog_commom);
		this.setCanceledOnTouchOutside(true);
		initView();
	}

	private Context mContext;
	private String content;
	private TextView contentTxt;
	private TextView titleTxt;
	private TextView submitTxt;
	private TextView cancelTxt;

	private String positiveName;
	private String negativeName;
	private String title;
	/**
	 * True hides the title view (GONE) and false keeps it visible; it is read only in initView.
	 */
	boolean isShow = false;
	/**
	 * True hides the cancel button; like isShow, it takes effect only when initView runs.
	 */
	boolean isCancel = false;

	public CommomDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public CommomDialog(Context context, int themeResId, String content) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
	}

	public CommomDialog(Context context, int themeResId, String title, String content, OnCloseListener listener) {
		super(context, themeResId);
		this.mContext = context;
		this.content = content;
		this.listener = listener;
		this.title = title;
	}

	protected CommomDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	/**
	 * Stores the title only and does not change the window title; the text reaches the view when
	 * initView runs.
	 */
	public CommomDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public CommomDialog setPositiveButton(String name) {
		this.positiveName = name;
		return this;
	}

	public CommomDialog setNegativeButton(String name) {
		this.negativeName = name;
		return this;
	}

	public CommomDialog setShowTip(boolean is) {
		this.isShow = is;
		return this;
	}

	public CommomDialog setShowCancel(boolean is) {
		this.isCancel = is;
		return this;
	}

	private void initView() {
		contentTxt = findViewById(R.id.content);
		titleTxt = findViewById(R.id.title);
		submitTxt = findViewById(R.id.submit);
		submitTxt.setOnClickListener(this);
		cancelTxt = findViewById(R.id.cancel);
		cancelTxt.setOnClickListener(this);
		contentTxt.setText(content);

		// An empty or null name keeps whatever text the layout already gives that button or title.
		if (!TextUtils.isEmpty(positiveName)) {
			submitTxt.setText(positiveName);
		}

		if (!TextUtils.isEmpty(negativeName)) {
			cancelTxt.setText(negativeName);
		}

		if (!TextUtils.isEmpty(title)) {
			titleTxt.setText(title);
		}
		if (isShow) {
			titleTxt.setVisibility(View.GONE);
		} else {
			titleTxt.setVisibility(View.VISIBLE);
		}
		if (isCancel) {
			cancelTxt.setVisibility(View.GONE);
		} else {
			cancelTxt.setVisibility(View.VISIBLE);
		}
	}

	private OnCloseListener listener;

	/**
	 * The listener runs before dismiss, so it still sees the dialog showing; with a null listener
	 * the dialog simply dismisses.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			if (listener != null) {
				listener.onClick(this, false);
			}
			this.dismiss();
			break;
		case R.id.submit:
			if (listener != null) {
				listener.onClick(this, true);
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}

	public interface OnCloseListener {
		void onClick(Dialog dialog, boolean confirm);
	}
}
