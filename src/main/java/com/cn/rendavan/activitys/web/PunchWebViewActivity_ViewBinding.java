/*
 * Binds PunchWebViewActivity's title bar, web view, progress bar, voice and timer views, video
 * frame and container views from a root view. It sends taps on the back icon to onViewClicked.
 * Every lookup is required and typed, so the layout must hold each id with a matching view type or
 * binding fails at once. unbind undoes this: it nulls each field, removes the back-icon listener
 * and refuses a second call.
 */
package com.cn.rendavan.activitys.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.CustomWebView;

public class PunchWebViewActivity_ViewBinding implements Unbinder {
  private PunchWebViewActivity target;

  /**
   * This is the only view given a listener here, and it is stored so unbind can clear that
   * listener.
   */
  private View view7f0a0e8b;

  /**
   * The activity window's decor view is the lookup root, so the content view must already be set
   * or the required lookups throw.
   */
  public PunchWebViewActivity_ViewBinding(PunchWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchWebViewActivity_ViewBinding(final PunchWebViewActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup comes first so the same View can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The debouncing listener filters rapid repeat taps and then calls onViewClicked with no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_backIcon = Utils.findRequiredViewAsType(source, R.id.iv_backIcon, "field 'iv_backIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    // The field name differs from the layout id; the lookup uses load_progress.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mProgress'", ProgressBar.class);
    target.cl_voice = Utils.findRequiredViewAsType(source, R.id.cl_voice, "field 'cl_voice'", ConstraintLayout.class);
    target.ll_up_view = Utils.findRequiredViewAsType(source, R.id.ll_up_view, "field 'll_up_view'", LinearLayout.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.tv_voice_num = Utils.findRequiredViewAsType(source, R.id.tv_voice_num, "field 'tv_voice_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    // mLayout is bound to the fl_video frame layout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    // include_title is bound as a plain View with no cast, so any view type with that id is
    // accepted.
    target.include_title = Utils.findRequiredView(source, R.id.include_title, "field 'include_title'");
    target.rl_web_view = Utils.findRequiredViewAsType(source, R.id.rl_web_view, "field 'rl_web_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PunchWebViewActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.iv_backIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.webview = null;
    target.mProgress = null;
    target.cl_voice = null;
    target.ll_up_view = null;
    target.tv_voice_time = null;
    target.tv_voice_num = null;
    target.tv_time = null;
    target.tv_time_m = null;
    target.ll_time = null;
    target.tv_voice = null;
    target.iv_voice = null;
    target.mLayout = null;
    target.include_title = null;
    target.rl_web_view = null;

    // Removing the listener stops the back icon from calling into an activity whose fields are now
    // null.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
  }
}
