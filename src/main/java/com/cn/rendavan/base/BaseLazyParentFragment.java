/*
 * Base fragment whose view is supplied by subclasses. The final onCreateView stores the inflater
 * and container and calls the overridable onCreateView(Bundle). It returns whatever view that hook
 * set through setContentView, or falls back to the default Fragment view when none was set.
 * onDestroyView drops the view references, releases the ButterKnife binding and dismisses an open
 * loading dialog, so the next onCreateView starts fresh.
 */
package com.cn.rendavan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.rendavan.R;
import com.cn.rendavan.dialog.LoadDialog;

public class BaseLazyParentFragment extends Fragment {

	protected LayoutInflater inflater;
	private ViewGroup container;
	private View contentView;
	private Context context;
	private LoadDialog loading;

	Unbinder unbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);
		// Application context, kept because it outlives the hosting activity.
		context = this.getActivity().getApplicationContext();
	}

	/**
	 * Subclass hook; call setContentView(int) here, while inflater and container are set.
	 */
	protected void onCreateView(Bundle savedInstanceState) {

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		this.onCreateView(savedInstanceState);
		if (contentView == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.contentView = null;
		this.container = null;
		this.inflater = null;
		// Unbind errors are swallowed so teardown always runs to the end.
		if (unbinder != null) {
			try {
				unbinder.unbind();
			} catch (Exception ex) {

			}
		}
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
	}

	public Context getApplicationContext() {
		return this.context;
	}

	public void setContentView(int contentViewId) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. inflater is null outside the span from onCreateView to onDestroyView,
		// so calling this at any other time throws.
		View newView = inflater.inflate(contentViewId, container, false);
		unbinder = ButterKnife.bind(this, newView);
		setContentView(newView);
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	public View getContentView() {
		return this.contentView;
	}

	public View findViewById(int id) {
		if (contentView != null) {
			return contentView.findViewById(id);
		}
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/** 创建loading */
	public void createLoading(boolean cancelable) {
		// Must run before showLoading or cancalLoading, since both do nothing while loading is
		// null; each call replaces the previous dialog.
		loading = new LoadDialog(this.getActivity(), R.style.DialogTheme);
		loading.setCancelable(cancelable);
		loading.setCanceledOnTouchOutside(cancelable);
	}

	public void showLoading() {
		// Skips showing the dialog while the host activity is finishing.
		if (loading != null && !this.getActivity().isFinishing()) {
			loading.show();
		}
	}

	public void cancalLoading() {
		if (loading != null) {
			loading.cancel();
		}
	}
}
