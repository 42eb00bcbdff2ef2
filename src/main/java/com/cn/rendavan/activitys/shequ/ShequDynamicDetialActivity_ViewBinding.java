/*
 * Binds the detail screen's widgets to fields of a ShequDynamicDetialActivity by looking each one
 * up by resource id under a root view, and sends clicks on thirteen of them to the activity's
 * single onViewClicked method. The constructor does all lookups and listener wiring in one pass,
 * and unbind later undoes both. The object keeps the target and the thirteen clickable views in
 * its own fields, so that unbind can still reach them after the activity's fields have been
 * nulled. Call unbind at most once per instance.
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

/**
 * ButterKnife binder for one activity instance, holding that instance from construction until
 * unbind.
 */
public class ShequDynamicDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings are
   * already cleared.
   */
  private ShequDynamicDetialActivity target;

  /**
   * Each of these keeps the raw view that got a click listener, so unbind can detach the listener
   * without going through the activity's fields, which it has already set to null.
   */
  private View titleBackIconView;
  private View tvFaceView;
  private View ivImageView;
  private View tvHuatiView;
  private View ivMoreView;
  private View llHuatiView;
  private View llCommentView;
  private View tvDilogView;
  private View llGatherView;
  private View ivFanyiView;
  private View tvCjView;
  private View rldzView;
  private View rlzfView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public ShequDynamicDetialActivity_ViewBinding(ShequDynamicDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequDynamicDetialActivity_ViewBinding(final ShequDynamicDetialActivity target,
      View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view: it holds the lookup result until
    // the cast, the field store and the listener hookup are done.
    View view;
    // findRequiredView throws if the id is absent under source. The description names both the
    // field and the click method, so the error points at whichever binding needs this view.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not, instead of throwing a bare ClassCastException later.
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. The anonymous class captures the final target, so this view holds a reference to
    // the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards here with itself as the argument, so onViewClicked must
        // tell the views apart, typically by their id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only need a field and no click handler are found and cast in one call, which has
    // the same throw-on-missing and throw-on-wrong-type rules.
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.ivVIp = Utils.findRequiredViewAsType(source, R.id.ivVIp, "field 'ivVIp'", ImageView.class);
    target.llname = Utils.findRequiredViewAsType(source, R.id.llname, "field 'llname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHuati, "field 'tvHuati' and method 'onViewClicked'");
    target.tvHuati = Utils.castView(view, R.id.tvHuati, "field 'tvHuati'", TextView.class);
    tvHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvHuatiShow = Utils.findRequiredViewAsType(source, R.id.tvHuatiShow, "field 'tvHuatiShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHuati, "field 'llHuati' and method 'onViewClicked'");
    target.llHuati = Utils.castView(view, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    llHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tvChain, "field 'tvChain'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
    target.recyclerAudio = Utils.findRequiredViewAsType(source, R.id.recyclerAudio, "field 'recyclerAudio'", RecyclerView.class);
    target.recyclerFile = Utils.findRequiredViewAsType(source, R.id.recyclerFile, "field 'recyclerFile'", RecyclerView.class);
    // The cast target is the app's own NumImageView, so the layout must place that class or a
    // subclass at this id.
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", NumImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // viewComment and viewGather later in the method are bound as plain Views with no cast.
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDilog, "field 'tvDilog' and method 'onViewClicked'");
    target.tvDilog = Utils.castView(view, R.id.tvDilog, "field 'tvDilog'", TextView.class);
    tvDilogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
    target.viewGather = Utils.findRequiredView(source, R.id.viewGather, "field 'viewGather'");
    view = Utils.findRequiredView(source, R.id.llGather, "field 'llGather' and method 'onViewClicked'");
    target.llGather = Utils.castView(view, R.id.llGather, "field 'llGather'", LinearLayout.class);
    llGatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.rlBotton = Utils.findRequiredViewAsType(source, R.id.rlBotton, "field 'rlBotton'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerViewdianzan, "field 'recyclerViewdianzan'", RecyclerView.class);
    // The cast is to RelativeLayout, whatever the field name suggests, so the layout at llDongtai
    // must be a RelativeLayout or a subclass.
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.llDongtai, "field 'llDongtai'", RelativeLayout.class);
    target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tvStaus, "field 'tvStaus'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    target.ivZhuanfa = Utils.findRequiredViewAsType(source, R.id.ivZhuanfa, "field 'ivZhuanfa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivFanyi, "field 'ivFanyi' and method 'onViewClicked'");
    target.ivFanyi = Utils.castView(view, R.id.ivFanyi, "field 'ivFanyi'", ImageView.class);
    ivFanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCj, "field 'tvCj' and method 'onViewClicked'");
    target.tvCj = Utils.castView(view, R.id.tvCj, "field 'tvCj'", TextView.class);
    tvCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.rlFanyi = Utils.findRequiredViewAsType(source, R.id.rlFanyi, "field 'rlFanyi'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    // rldz and rlzf are bound as RelativeLayout containers that take clicks themselves, not as
    // their inner icons, which are bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.rldz, "field 'rldz' and method 'onViewClicked'");
    target.rldz = Utils.castView(view, R.id.rldz, "field 'rldz'", RelativeLayout.class);
    rldzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlzf, "field 'rlzf' and method 'onViewClicked'");
    target.rlzf = Utils.castView(view, R.id.rlzf, "field 'rlzf'", RelativeLayout.class);
    rlzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches and drops the listeners on the thirteen
   * clickable views.
   */
  @Override
  public void unbind() {
    ShequDynamicDetialActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binder instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is cleared before the fields are nulled, so a call that fails partway
    // still counts as cleared.
    this.target = null;

    // Nulling every bound field lets the activity outlive its view hierarchy without keeping those
    // views reachable through its fields.
    target.titleBackIcon = null;
    target.tvFace = null;
    target.rlTopView = null;
    target.view = null;
    target.ivImage = null;
    target.tvTime = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivTag = null;
    target.ivVIp = null;
    target.llname = null;
    target.tvHuati = null;
    target.ivMore = null;
    target.rlTop = null;
    target.tvHuatiShow = null;
    target.llHuati = null;
    target.tvText = null;
    target.tvChain = null;
    target.llText = null;
    target.recyclerAudio = null;
    target.recyclerFile = null;
    target.multiImagView = null;
    target.tvComment = null;
    target.viewComment = null;
    target.llComment = null;
    target.tvDilog = null;
    target.tvGather = null;
    target.viewGather = null;
    target.llGather = null;
    target.llView = null;
    target.rlBotton = null;
    target.recyclerView = null;
    target.recyclerViewdianzan = null;
    target.llDongtai = null;
    target.tvStaus = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.ivZhuanfa = null;
    target.ivFanyi = null;
    target.tvZhuanfaNum = null;
    target.tvCj = null;
    target.tvTag = null;
    target.rlFanyi = null;
    target.tvStatus = null;
    target.rlBottom = null;
    target.rldz = null;
    target.rlzf = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous class captured. Only the views that got a listener in the constructor are listed
    // here, so this list and the constructor's listener set must change together.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvHuatiView.setOnClickListener(null);
    tvHuatiView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llHuatiView.setOnClickListener(null);
    llHuatiView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvDilogView.setOnClickListener(null);
    tvDilogView = null;
    llGatherView.setOnClickListener(null);
    llGatherView = null;
    ivFanyiView.setOnClickListener(null);
    ivFanyiView = null;
    tvCjView.setOnClickListener(null);
    tvCjView = null;
    rldzView.setOnClickListener(null);
    rldzView = null;
    rlzfView.setOnClickListener(null);
    rlzfView = null;
  }
}
