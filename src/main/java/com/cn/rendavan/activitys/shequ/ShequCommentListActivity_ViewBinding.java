/*
 * Connects a ShequCommentListActivity to its views. The constructors look up each required view by
 * resource id under a root view and assign it to the activity's matching field. Four of those
 * views also get a debounced click listener that forwards to the activity's onViewClicked.
 * References to those four views are kept on this object so unbind can later detach their
 * listeners. unbind may run only once: it nulls the activity's view fields and removes the
 * listeners, so the views stop holding the activity.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.image.NumImageView;

public class ShequCommentListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShequCommentListActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener attached in the
   * constructor; the activity's own typed fields are cleared separately.
   */
  private View titleBackIconView;
  private View ivTopMoreView;
  private View ivTopImageView;
  private View rlBottomView;

  public ShequCommentListActivity_ViewBinding(ShequCommentListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShequCommentListActivity_ViewBinding(final ShequCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under source, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // the layout declares another type.
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onViewClicked has to tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.ivTopSex = Utils.findRequiredViewAsType(source, R.id.ivTopSex, "field 'ivTopSex'", ImageView.class);
    target.ivTopVip = Utils.findRequiredViewAsType(source, R.id.ivTopVip, "field 'ivTopVip'", ImageView.class);
    target.ivTopTag = Utils.findRequiredViewAsType(source, R.id.ivTopTag, "field 'ivTopTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivTopMore, "field 'ivTopMore' and method 'onViewClicked'");
    target.ivTopMore = Utils.castView(view, R.id.ivTopMore, "field 'ivTopMore'", ImageView.class);
    ivTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage' and method 'onViewClicked'");
    target.ivTopImage = Utils.castView(view, R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
    ivTopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tvTopName, "field 'tvTopName'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tvTopTime, "field 'tvTopTime'", TextView.class);
    target.tvTopContext = Utils.findRequiredViewAsType(source, R.id.tvTopContext, "field 'tvTopContext'", TextView.class);
    target.recyclerviewTop = Utils.findRequiredViewAsType(source, R.id.recyclerviewTop, "field 'recyclerviewTop'", RecyclerView.class);
    target.recyclerAudioTop = Utils.findRequiredViewAsType(source, R.id.recyclerAudioTop, "field 'recyclerAudioTop'", RecyclerView.class);
    target.recyclerFileTop = Utils.findRequiredViewAsType(source, R.id.recyclerFileTop, "field 'recyclerFileTop'", RecyclerView.class);
    target.multiImagViewTop = Utils.findRequiredViewAsType(source, R.id.multiImagViewTop, "field 'multiImagViewTop'", NumImageView.class);
    target.llTopData = Utils.findRequiredViewAsType(source, R.id.llTopData, "field 'llTopData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the activity's fields can still be cleared after this.target
    // is nulled.
    ShequCommentListActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitleText = null;
    target.titleBackIcon = null;
    target.ivTopSex = null;
    target.ivTopVip = null;
    target.ivTopTag = null;
    target.ivTopMore = null;
    target.ivTopImage = null;
    target.tvTopName = null;
    target.tvTopTime = null;
    target.tvTopContext = null;
    target.recyclerviewTop = null;
    target.recyclerAudioTop = null;
    target.recyclerFileTop = null;
    target.multiImagViewTop = null;
    target.llTopData = null;
    target.rlBottom = null;

    // Clearing each listener drops the only reference these views hold to the activity, so a view
    // that outlives the activity does not keep it reachable.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
    ivTopImageView.setOnClickListener(null);
    ivTopImageView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
