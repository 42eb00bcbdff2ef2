/*
 * Assigns FmSubtitleTranslateMoreActivity's recyclerview, refresh view, title text and back icon
 * from a source view, and nulls them again in unbind. No click listener is wired here, because the
 * activity attaches its own to the back icon, so unbind only clears fields. The one-argument
 * constructor uses the window's decor view as the source. Utils throws when an id is missing or
 * its view has another type.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.R;

public class FmSubtitleTranslateMoreActivity_ViewBinding implements Unbinder {
  private FmSubtitleTranslateMoreActivity target;

  @UiThread
  public FmSubtitleTranslateMoreActivity_ViewBinding(FmSubtitleTranslateMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FmSubtitleTranslateMoreActivity_ViewBinding(FmSubtitleTranslateMoreActivity target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleBackIcon = Utils.findRequiredViewAsType(source, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmSubtitleTranslateMoreActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.xRefreshView = null;
    target.titleTitleText = null;
    target.titleBackIcon = null;
  }
}
