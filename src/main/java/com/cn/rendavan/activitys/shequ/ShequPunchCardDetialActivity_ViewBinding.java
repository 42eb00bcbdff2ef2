/*
 * Wires the punch-card detail screen's layout to its activity. It looks up each view by id under a
 * root view and stores it in the matching activity field. Fifteen of these views get a click
 * listener that forwards to the activity's single onViewClicked(View), so that method must tell
 * the sources apart by the view it receives. The binding keeps the activity and those fifteen
 * clickable views until unbind() runs, which clears every field it set and detaches every listener
 * it added.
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
 * Implements ButterKnife's Unbinder, so the activity can keep the instance as an Unbinder and
 * release all bindings with one unbind() call, usually when the screen is destroyed.
 */
public class ShequPunchCardDetialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). It is set to null there, and that null is what makes
   * a second unbind() throw instead of clearing views twice.
   */
  private ShequPunchCardDetialActivity target;

  /**
   * Each ...ClickView field keeps its own reference to a clickable view. unbind() nulls the
   * activity's fields first, so it needs these copies to reach the views and remove their
   * listeners.
   */
  private View titleBackIconClickView;

  private View tvFaceClickView;

  private View ivImageClickView;

  private View tvHuatiClickView;

  private View ivMoreClickView;

  private View llHuatiClickView;

  private View llCommentClickView;

  private View tvDilogClickView;

  private View llGatherClickView;

  private View ivFanyiClickView;

  private View tvCjClickView;

  private View rldzClickView;

  private View rlzfClickView;

  private View llShowPunchClickView;

  private View tvPuncCardClickView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root. This
   * only works after setContentView(), because the lookups below fail if the layout is not yet
   * attached.
   */
  public ShequPunchCardDetialActivity_ViewBinding(ShequPunchCardDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener registration. Any id missing from the layout, or any view
   * of the wrong class, throws while the screen is being built, before any field is half-used.
   * `target` is final because each anonymous listener below captures it.
   */
  public ShequPunchCardDetialActivity_ViewBinding(final ShequPunchCardDetialActivity target,
      View source) {
    this.target = target;

    // `view` is a scratch variable reused for each clickable lookup. It holds the raw View long
    // enough to cast it, store it, and attach a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // names the field and method so that error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    // castView checks the view's real class against ImageView and throws with the same field name
    // if it differs. The activity field is therefore never left holding a view of the wrong type.
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    // Saves the raw view for unbind(), which must clear this listener after target.titleBackIcon
    // has already been set to null.
    titleBackIconClickView = view;
    // DebouncingOnClickListener suppresses further clicks across all such listeners until its
    // re-enable callback has run on the main thread. A fast double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this one method. Adding a new clickable id
        // means adding a branch in the activity's onViewClicked as well as a block here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, never clicked, are looked up and cast in one call and
    // get no listener or extra field.
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    // Stored as a plain View with no cast, so the layout may use any view class for this id.
    // viewComment and viewGather below are bound the same way.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime through llname are display-only views in the header. If any one is missing from the
    // layout, the constructor throws at this point.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.ivVIp = Utils.findRequiredViewAsType(source, R.id.ivVIp, "field 'ivVIp'", ImageView.class);
    target.llname = Utils.findRequiredViewAsType(source, R.id.llname, "field 'llname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHuati, "field 'tvHuati' and method 'onViewClicked'");
    target.tvHuati = Utils.castView(view, R.id.tvHuati, "field 'tvHuati'", TextView.class);
    tvHuatiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is iv_more but the field is ivMore. The id and the field name are matched only
    // by this line, not by any naming rule.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvHuatiShow = Utils.findRequiredViewAsType(source, R.id.tvHuatiShow, "field 'tvHuatiShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHuati, "field 'llHuati' and method 'onViewClicked'");
    target.llHuati = Utils.castView(view, R.id.llHuati, "field 'llHuati'", LinearLayout.class);
    llHuatiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tvChain, "field 'tvChain'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
    // The RecyclerViews are only found and stored here. Setting their adapters and layout managers
    // is left to the activity.
    target.recyclerAudio = Utils.findRequiredViewAsType(source, R.id.recyclerAudio, "field 'recyclerAudio'", RecyclerView.class);
    target.recyclerFile = Utils.findRequiredViewAsType(source, R.id.recyclerFile, "field 'recyclerFile'", RecyclerView.class);
    // Cast to the app's NumImageView, so the layout element at multiImagView must be that class or
    // a subclass, or castView throws.
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", NumImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable lookups follow the same four steps: find, cast, save the raw view, attach a
    // forwarding listener. Skipping the save step would leave unbind() unable to clear that
    // listener.
    view = Utils.findRequiredView(source, R.id.tvDilog, "field 'tvDilog' and method 'onViewClicked'");
    target.tvDilog = Utils.castView(view, R.id.tvDilog, "field 'tvDilog'", TextView.class);
    tvDilogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
    target.viewGather = Utils.findRequiredView(source, R.id.viewGather, "field 'viewGather'");
    view = Utils.findRequiredView(source, R.id.llGather, "field 'llGather' and method 'onViewClicked'");
    target.llGather = Utils.castView(view, R.id.llGather, "field 'llGather'", LinearLayout.class);
    llGatherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.rlBotton = Utils.findRequiredViewAsType(source, R.id.rlBotton, "field 'rlBotton'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerViewdianzan, "field 'recyclerViewdianzan'", RecyclerView.class);
    // llDongtai is declared as RelativeLayout despite its ll prefix. The cast uses the class given
    // here, so the layout must match this class and not the name.
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.llDongtai, "field 'llDongtai'", RelativeLayout.class);
    target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tvStaus, "field 'tvStaus'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    target.ivZhuanfa = Utils.findRequiredViewAsType(source, R.id.ivZhuanfa, "field 'ivZhuanfa'", ImageView.class);
    // ivZan and ivZhuanfa above are bound without listeners. Taps in that area reach onViewClicked
    // through the clickable rldz and rlzf containers bound further down.
    view = Utils.findRequiredView(source, R.id.ivFanyi, "field 'ivFanyi' and method 'onViewClicked'");
    target.ivFanyi = Utils.castView(view, R.id.ivFanyi, "field 'ivFanyi'", ImageView.class);
    ivFanyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCj, "field 'tvCj' and method 'onViewClicked'");
    target.tvCj = Utils.castView(view, R.id.tvCj, "field 'tvCj'", TextView.class);
    tvCjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.rlFanyi = Utils.findRequiredViewAsType(source, R.id.rlFanyi, "field 'rlFanyi'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    // rldz and rlzf are RelativeLayout containers. A tap anywhere inside them that no clickable
    // child consumes is delivered to onViewClicked with the container as p0.
    view = Utils.findRequiredView(source, R.id.rldz, "field 'rldz' and method 'onViewClicked'");
    target.rldz = Utils.castView(view, R.id.rldz, "field 'rldz'", RelativeLayout.class);
    rldzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlzf, "field 'rlzf' and method 'onViewClicked'");
    target.rlzf = Utils.castView(view, R.id.rlzf, "field 'rlzf'", RelativeLayout.class);
    rlzfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowPunch, "field 'llShowPunch' and method 'onViewClicked'");
    target.llShowPunch = Utils.castView(view, R.id.llShowPunch, "field 'llShowPunch'", LinearLayout.class);
    llShowPunchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display-only text and image views are bound before the last clickable view,
    // tvPuncCard. The order among lookups has no effect because each one is independent.
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
    target.tvCookNum = Utils.findRequiredViewAsType(source, R.id.tvCookNum, "field 'tvCookNum'", TextView.class);
    target.tvsdfs = Utils.findRequiredViewAsType(source, R.id.tvsdfs, "field 'tvsdfs'", TextView.class);
    target.tvAllFensu = Utils.findRequiredViewAsType(source, R.id.tvAllFensu, "field 'tvAllFensu'", TextView.class);
    target.tvhsTime = Utils.findRequiredViewAsType(source, R.id.tvhsTime, "field 'tvhsTime'", TextView.class);
    target.tvRightAll = Utils.findRequiredViewAsType(source, R.id.tvRightAll, "field 'tvRightAll'", TextView.class);
    target.tvNOSpeak = Utils.findRequiredViewAsType(source, R.id.tvNOSpeak, "field 'tvNOSpeak'", TextView.class);
    // The last of the fifteen clickable bindings. unbind() clears its listener last as well,
    // mirroring this order.
    view = Utils.findRequiredView(source, R.id.tvPuncCard, "field 'tvPuncCard' and method 'onViewClicked'");
    target.tvPuncCard = Utils.castView(view, R.id.tvPuncCard, "field 'tvPuncCard'", TextView.class);
    tvPuncCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached, so neither the views nor their listeners keep
   * the activity reachable after the screen is gone.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before nulling it. The rest of the method can still clear the
    // activity's fields while the binding itself already reads as unbound.
    ShequPunchCardDetialActivity target = this.target;
    // A second call finds null and throws, instead of silently running the listener cleanup on
    // views whose references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that, if any later step throws, the binding still counts
    // as unbound and is not reused.
    this.target = null;

    // Each activity field set by the constructor is reset to null. Code in the activity that
    // touches these fields after unbind() will then hit null rather than a detached view.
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
    target.llShowPunch = null;
    target.ivSpeak = null;
    target.tvCookNum = null;
    target.tvsdfs = null;
    target.tvAllFensu = null;
    target.tvhsTime = null;
    target.tvRightAll = null;
    target.tvNOSpeak = null;
    target.tvPuncCard = null;

    // Removing the listener is what breaks the view-to-activity link, since each anonymous
    // listener holds the captured target. Nulling the saved field afterwards lets the view itself
    // be released.
    titleBackIconClickView.setOnClickListener(null);
    titleBackIconClickView = null;
    tvFaceClickView.setOnClickListener(null);
    tvFaceClickView = null;
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    tvHuatiClickView.setOnClickListener(null);
    tvHuatiClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    llHuatiClickView.setOnClickListener(null);
    llHuatiClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    tvDilogClickView.setOnClickListener(null);
    tvDilogClickView = null;
    llGatherClickView.setOnClickListener(null);
    llGatherClickView = null;
    ivFanyiClickView.setOnClickListener(null);
    ivFanyiClickView = null;
    tvCjClickView.setOnClickListener(null);
    tvCjClickView = null;
    rldzClickView.setOnClickListener(null);
    rldzClickView = null;
    rlzfClickView.setOnClickListener(null);
    rlzfClickView = null;
    llShowPunchClickView.setOnClickListener(null);
    llShowPunchClickView = null;
    // Clears the fifteenth and last saved click view. The constructor sets all fifteen, so none of
    // these calls is on a null field unless the constructor failed partway.
    tvPuncCardClickView.setOnClickListener(null);
    tvPuncCardClickView = null;
  }
}
