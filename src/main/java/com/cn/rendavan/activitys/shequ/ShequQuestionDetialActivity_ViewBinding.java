/*
 * Binds the views of the question detail screen's layout to fields of ShequQuestionDetialActivity,
 * and sends clicks on ten of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id inside a root view and stores it on the activity.
 * It also keeps each clickable view in one of the viewSource fields. unbind() undoes this: it
 * clears every bound field and removes the click listeners from the kept views. The constructor
 * must finish before unbind runs, and unbind may run only once per instance.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VoteView.VoteView;

/**
 * Holds the activity and the ten click-wired views, so that unbind can undo exactly what the
 * constructor set up through one Unbinder call.
 */
public class ShequQuestionDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value marks this binding as
   * already released.
   */
  private ShequQuestionDetialActivity target;

  /**
   * Back icon view, kept only so unbind can remove its click listener. viewSource2 through
   * viewSource10 do the same for the other clickable views, in the order they are bound.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and fail.
   */
  public ShequQuestionDetialActivity_ViewBinding(ShequQuestionDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id throws, and typed lookups check the
   * view against the given class. A layout change that drops or retypes a view therefore fails
   * here at bind time, not later when the field is used.
   */
  public ShequQuestionDetialActivity_ViewBinding(final ShequQuestionDetialActivity target,
      View source) {
    this.target = target;

    // Reused holder for each clickable view as it is looked up, cast, kept and given a listener.
    View view;
    // Clickable views are first found as a plain View, so the same object can be stored in a
    // viewSource field and given a listener, and only then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewSource = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell clicks apart by
    // the view's id. The debouncing base class suppresses repeat clicks that arrive in quick
    // succession instead of passing each one on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and type-checked in one call, because no separate
    // View reference has to be kept for them.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    // Lookups with no class argument skip the type check, so these fields accept whatever view
    // type the layout holds.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivImageQ, "field 'ivImageQ' and method 'onViewClicked'");
    target.ivImageQ = Utils.castView(view, R.id.ivImageQ, "field 'ivImageQ'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameQ = Utils.findRequiredViewAsType(source, R.id.tvNameQ, "field 'tvNameQ'", TextView.class);
    target.ivSexQ = Utils.findRequiredViewAsType(source, R.id.ivSexQ, "field 'ivSexQ'", ImageView.class);
    target.ivVipQ = Utils.findRequiredViewAsType(source, R.id.ivVipQ, "field 'ivVipQ'", ImageView.class);
    target.ivTagQ = Utils.findRequiredViewAsType(source, R.id.ivTagQ, "field 'ivTagQ'", ImageView.class);
    target.tvTimeQ = Utils.findRequiredViewAsType(source, R.id.tvTimeQ, "field 'tvTimeQ'", TextView.class);
    target.tvStausQ = Utils.findRequiredViewAsType(source, R.id.tvStausQ, "field 'tvStausQ'", TextView.class);
    target.tvTitleQ = Utils.findRequiredViewAsType(source, R.id.tvTitleQ, "field 'tvTitleQ'", TextView.class);
    target.ivwzLogoQ = Utils.findRequiredViewAsType(source, R.id.ivwzLogoQ, "field 'ivwzLogoQ'", ImageView.class);
    target.tvwzTitleQ = Utils.findRequiredViewAsType(source, R.id.tvwzTitleQ, "field 'tvwzTitleQ'", TextView.class);
    // Same pattern as the back icon: this row is both a bound field and a click source, kept as
    // the fourth retained view.
    view = Utils.findRequiredView(source, R.id.rlViewQ, "field 'rlViewQ' and method 'onViewClicked'");
    target.rlViewQ = Utils.castView(view, R.id.rlViewQ, "field 'rlViewQ'", RelativeLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.recyclerviewQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerviewQuestion, "field 'recyclerviewQuestion'", RecyclerView.class);
    target.recyclerViewdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerViewdianzan, "field 'recyclerViewdianzan'", RecyclerView.class);
    target.tvDetial = Utils.findRequiredViewAsType(source, R.id.tvDetial, "field 'tvDetial'", TextView.class);
    target.voteView = Utils.findRequiredViewAsType(source, R.id.voteView, "field 'voteView'", VoteView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    // The comment and gather rows below are clickable, but their text and indicator views are
    // bound without listeners and are not kept for unbinding.
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
    target.viewGather = Utils.findRequiredView(source, R.id.viewGather, "field 'viewGather'");
    view = Utils.findRequiredView(source, R.id.llGather, "field 'llGather' and method 'onViewClicked'");
    target.llGather = Utils.castView(view, R.id.llGather, "field 'llGather'", LinearLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBotton = Utils.findRequiredViewAsType(source, R.id.rlBotton, "field 'rlBotton'", RelativeLayout.class);
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.llDongtai, "field 'llDongtai'", RelativeLayout.class);
    target.scone = Utils.findRequiredViewAsType(source, R.id.scone, "field 'scone'", NestedScrollView.class);
    // From here on, each clickable view's viewSource field is listed in unbind, so adding or
    // removing one here needs the matching change there.
    view = Utils.findRequiredView(source, R.id.tvDilog, "field 'tvDilog' and method 'onViewClicked'");
    target.tvDilog = Utils.castView(view, R.id.tvDilog, "field 'tvDilog'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rldz, "field 'rldz' and method 'onViewClicked'");
    target.rldz = Utils.castView(view, R.id.rldz, "field 'rldz'", RelativeLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZhuanfa = Utils.findRequiredViewAsType(source, R.id.ivZhuanfa, "field 'ivZhuanfa'", ImageView.class);
    target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlzf, "field 'rlzf' and method 'onViewClicked'");
    target.rlzf = Utils.castView(view, R.id.rlzf, "field 'rlzf'", RelativeLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the ten clickable views. Keeping it in viewSource10 must stay paired with the
    // release at the end of unbind.
    view = Utils.findRequiredView(source, R.id.tvCj, "field 'tvCj' and method 'onViewClicked'");
    target.tvCj = Utils.castView(view, R.id.tvCj, "field 'tvCj'", TextView.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Releases the activity's view references and click listeners, so the views no longer reach the
   * activity and the activity no longer reaches the views. A second call throws because target was
   * cleared on the first.
   */
  @Override
  public void unbind() {
    ShequQuestionDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other resets, so the binding counts as released from this point and any
    // later call fails the check above.
    this.target = null;

    // With each field set to null, activity code that touches a view after unbinding gets a
    // NullPointerException instead of silently working on a detached view.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvFace = null;
    target.rlTopView = null;
    target.view = null;
    target.ivImageQ = null;
    target.tvNameQ = null;
    target.ivSexQ = null;
    target.ivVipQ = null;
    target.ivTagQ = null;
    target.tvTimeQ = null;
    target.tvStausQ = null;
    target.tvTitleQ = null;
    target.ivwzLogoQ = null;
    target.tvwzTitleQ = null;
    target.rlViewQ = null;
    target.tvQuestion = null;
    target.recyclerviewQuestion = null;
    target.recyclerViewdianzan = null;
    target.tvDetial = null;
    target.voteView = null;
    target.llQuestion = null;
    target.llTop = null;
    target.view10 = null;
    target.tvComment = null;
    target.viewComment = null;
    target.llComment = null;
    target.tvGather = null;
    target.viewGather = null;
    target.llGather = null;
    target.llView = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.rlBotton = null;
    target.llDongtai = null;
    target.scone = null;
    target.tvDilog = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.rldz = null;
    target.ivZhuanfa = null;
    target.tvZhuanfaNum = null;
    target.rlzf = null;
    target.tvCj = null;
    target.tvTag = null;
    target.rlBottom = null;

    // Each anonymous listener captures the final target parameter, so a kept view would keep the
    // activity reachable until its listener is removed. Clearing both the listener and the field
    // breaks that link. Every viewSource field is non-null here, because the constructor sets all
    // ten before it returns.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
  }
}
