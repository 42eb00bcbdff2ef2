/*
 * Binds the eight views of the audio download layout into the fragment's fields and clears them
 * again on unbind. No listeners are attached here, so the fragment wires up all its own clicks.
 * Every lookup is required, so a missing id or a wrong view type makes the constructor throw.
 */
package com.cn.rendavan.fragments.fm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FmAudioDownloadFragment_ViewBinding implements Unbinder {
  private FmAudioDownloadFragment target;

  @UiThread
  public FmAudioDownloadFragment_ViewBinding(FmAudioDownloadFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Bound as a plain View with no cast, since the fragment only changes its visibility.
    target.linone = Utils.findRequiredView(source, R.id.linone, "field 'linone'");
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", CheckBox.class);
    target.chooseallnew = Utils.findRequiredViewAsType(source, R.id.chooseallnew, "field 'chooseallnew'", TextView.class);
    target.chooseall = Utils.findRequiredViewAsType(source, R.id.chooseall, "field 'chooseall'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.guanligongneng = Utils.findRequiredViewAsType(source, R.id.guanligongneng, "field 'guanligongneng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmAudioDownloadFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views of a destroyed layout.
    target.recyclerview = null;
    target.linone = null;
    target.quanxuan = null;
    target.chooseallnew = null;
    target.chooseall = null;
    target.delete = null;
    target.ll_delete = null;
    target.guanligongneng = null;
  }
}
