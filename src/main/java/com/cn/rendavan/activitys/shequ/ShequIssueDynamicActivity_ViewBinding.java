/*
 * Connects a ShequIssueDynamicActivity to the views in its layout. The constructor looks up each
 * view by id in a root view and stores it in the activity's matching field. Eleven of those views
 * also get a debouncing click listener that passes the clicked view to the activity's
 * onViewClicked. These eleven views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the activity's fields are cleared. The constructor must
 * run after the activity's content view is set, and unbind may run only once; a second call
 * throws.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class ShequIssueDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private ShequIssueDynamicActivity target;

  /**
   * This and the ten View fields below each hold one of the clickable views. They exist only so
   * unbind can remove each view's listener.
   */
  private View view7f090334;

  private View view7f09034f;

  private View view7f090304;

  private View view7f09041f;

  private View view7f0902d0;

  private View view7f0902bf;

  private View view7f090421;

  private View view7f09041b;

  private View view7f09037d;

  private View view7f090371;

  private View view7f0a0468;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window. The window must already hold the inflated layout, or the lookups below fail.
   */
  public ShequIssueDynamicActivity_ViewBinding(ShequIssueDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is not found, or a view has the wrong class, binding stops with an exception whose
   * message comes from the description string naming the field. Fields bound before that point
   * stay set and later ones stay null.
   */
  public ShequIssueDynamicActivity_ViewBinding(final ShequIssueDynamicActivity target,
      View source) {
    this.target = target;

    // Shared variable for the clickable views: each is first fetched as a plain View, so one
    // reference can be cast into the field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f090334 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicking, so taps in quick succession collapse into one. The clicked view is passed on so
    // onViewClicked can tell the eleven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show or hold data get no listener, so they are fetched and cast in one call.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvht = Utils.findRequiredViewAsType(source, R.id.tvht, "field 'tvht'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tvXieyi, "field 'tvXieyi'", TextView.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMe, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tvMe, "field 'tvMe'", TextView.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuatiShow = Utils.findRequiredViewAsType(source, R.id.tvHuatiShow, "field 'tvHuatiShow'", TextView.class);
    target.tvhtTip = Utils.findRequiredViewAsType(source, R.id.tvhtTip, "field 'tvhtTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlht, "field 'rlht' and method 'onViewClicked'");
    target.rlht = Utils.castView(view, R.id.rlht, "field 'rlht'", RelativeLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputdata = Utils.findRequiredViewAsType(source, R.id.inputdata, "field 'inputdata'", EditText.class);
    target.zileng = Utils.findRequiredViewAsType(source, R.id.zileng, "field 'zileng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWord, "field 'ivWord' and method 'onViewClicked'");
    target.ivWord = Utils.castView(view, R.id.ivWord, "field 'ivWord'", ImageView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllook, "field 'rllook' and method 'onViewClicked'");
    target.rllook = Utils.castView(view, R.id.rllook, "field 'rllook'", RelativeLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHuati = Utils.findRequiredViewAsType(source, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llXieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = Utils.castView(view, R.id.llXieyi, "field 'llXieyi'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWord = Utils.findRequiredViewAsType(source, R.id.recyclerWord, "field 'recyclerWord'", RecyclerView.class);
    // The recyclerView field is filled from the recyclerImage id, so the field name and the layout
    // id differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerImage, "field 'recyclerView'", RecyclerView.class);
    target.rvtag = Utils.findRequiredViewAsType(source, R.id.rvtag, "field 'rvtag'", RecyclerView.class);
    target.recyclerAudio = Utils.findRequiredViewAsType(source, R.id.recyclerAudio, "field 'recyclerAudio'", RecyclerView.class);
    // cbXy is bound as a field only; no click handler is attached to it here.
    target.cbXy = Utils.findRequiredViewAsType(source, R.id.cbXy, "field 'cbXy'", CheckBox.class);
    // ivDiss is the last clickable view and uses the same onViewClicked(View) entry point as the
    // other ten.
    view = Utils.findRequiredView(source, R.id.ivDiss, "field 'ivDiss' and method 'onViewClicked'");
    target.ivDiss = Utils.castView(view, R.id.ivDiss, "field 'ivDiss'", ImageView.class);
    view7f0a0468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every listener set in the constructor.
   * Afterwards the views no longer hold listeners that capture the activity.
   */
  @Override
  public void unbind() {
    ShequIssueDynamicActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call sees the binding as already released.
    this.target = null;

    // Nulls all twenty-seven bound fields, clickable and display-only alike. The activity must not
    // use them after this point.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvht = null;
    target.tvXieyi = null;
    target.tvMe = null;
    target.tvHuatiShow = null;
    target.tvhtTip = null;
    target.rlht = null;
    target.inputdata = null;
    target.zileng = null;
    target.ivAudio = null;
    target.ivWord = null;
    target.ivPicture = null;
    target.tvLook = null;
    target.tvShow = null;
    target.rllook = null;
    target.llHuati = null;
    target.llTag = null;
    target.llXieyi = null;
    target.recyclerWord = null;
    target.recyclerView = null;
    target.rvtag = null;
    target.recyclerAudio = null;
    target.cbXy = null;
    target.ivDiss = null;

    // Each listener is removed before its stored view is dropped, which cuts the link from the
    // view back to the activity. The eleven pairs match the eleven setOnClickListener calls in the
    // constructor.
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0a0468.setOnClickListener(null);
    view7f0a0468 = null;
  }
}
