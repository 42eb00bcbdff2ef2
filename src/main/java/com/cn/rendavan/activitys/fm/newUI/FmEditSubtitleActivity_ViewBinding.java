/*
 * Binds FmEditSubtitleActivity's views from a root view into the activity's fields and sends
 * clicks on the back icon, tool button, ivHui and tvDot to the activity's single onViewClicked
 * method. The constructor does all of the work, in lookup order. unbind undoes it exactly once: it
 * nulls every field and detaches each click listener so neither side keeps the other alive. The
 * four View fields exist only so unbind can still reach the clickable views after the activity's
 * fields are cleared.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmEditSubtitleActivity_ViewBinding implements Unbinder {
  private FmEditSubtitleActivity target;

  private View viewTitleBackIcon;

  private View viewTitleToolButton;

  private View viewIvHui;

  private View viewTvDot;

  public FmEditSubtitleActivity_ViewBinding(FmEditSubtitleActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FmEditSubtitleActivity_ViewBinding(final FmEditSubtitleActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, this description ends up in the exception message,
    // naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // A debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap reaches onViewClicked once. All four views share that method, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    viewTitleToolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHui, "field 'ivHui' and method 'onViewClicked'");
    target.ivHui = Utils.castView(view, R.id.ivHui, "field 'ivHui'", ImageView.class);
    viewIvHui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no saved reference for
    // unbind.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDot, "field 'tvDot' and method 'onViewClicked'");
    target.tvDot = Utils.castView(view, R.id.tvDot, "field 'tvDot'", TextView.class);
    viewTvDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FmEditSubtitleActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.ivHui = null;
    target.mSeekBar = null;
    target.tvPlayTime = null;
    target.tvAllTime = null;
    target.recyclerview = null;
    target.etContent = null;
    target.tvDot = null;

    // Listeners are removed through the saved views, since the activity's own fields were already
    // nulled above.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolButton.setOnClickListener(null);
    viewTitleToolButton = null;
    viewIvHui.setOnClickListener(null);
    viewIvHui = null;
    viewTvDot.setOnClickListener(null);
    viewTvDot = null;
  }
}
