/*
 * Binds the article detail screen's views to ShequArticleDetialActivity's fields and sends clicks
 * from fourteen views to the single handler onViewClicked(View), passing the clicked view. The
 * constructor does each lookup in declaration order under source and throws at the first missing
 * id or wrong view type, so a layout change that drops an id breaks the screen at bind time. Each
 * clickable view is also saved in a private viewXxx field. unbind() uses these to detach the
 * listeners after it clears the activity's 34 view fields. unbind() works once: a null target
 * marks a cleared binding.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.webkit.WebView;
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

public class ShequArticleDetialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind() has run.
   */
  private ShequArticleDetialActivity target;

  /**
   * This field and the thirteen below keep each clickable view separate from the activity's
   * fields. Three of them (llComment, llGather, rlHome) have no field on the activity at all, and
   * the rest are nulled there before their listeners are removed.
   */
  private View viewTitleBackIcon;

  private View viewTitleToolIcon;

  private View viewRlzf;

  private View viewTvNum;

  private View viewTvFace;

  private View viewTvZanNum;

  private View viewRldz;

  private View viewTvZhuanfaNum;

  private View viewTvDs;

  private View viewTvDilog;

  private View viewTvCj;

  private View viewLlComment;

  private View viewLlGather;

  private View viewRlHome;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the layout has
   * been inflated into the window.
   */
  public ShequArticleDetialActivity_ViewBinding(ShequArticleDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequArticleDetialActivity_ViewBinding(final ShequArticleDetialActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so ButterKnife's error for a
    // missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewTitleBackIcon = view;
    // ButterKnife's debouncing flag is shared by all these listeners, so after any click, every
    // other bound click on the screen is ignored until the main thread runs the re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same object stored in the matching field, so the activity
        // can compare it or its id to tell the fourteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_toolIcon, "field 'titleToolIcon' and method 'onViewClicked'");
    target.titleToolIcon = Utils.castView(view, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    viewTitleToolIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one step. Clickable ones are found first as a plain View so the same object can be cast into
    // a field and given a listener.
    target.scone = Utils.findRequiredViewAsType(source, R.id.scone, "field 'scone'", NestedScrollView.class);
    target.recyclerViewdianzan = Utils.findRequiredViewAsType(source, R.id.recyclerViewdianzan, "field 'recyclerViewdianzan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlzf, "field 'rlzf' and method 'onViewClicked'");
    target.rlzf = Utils.castView(view, R.id.rlzf, "field 'rlzf'", RelativeLayout.class);
    viewRlzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNum, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tvNum, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    viewTvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIssueNum = Utils.findRequiredViewAsType(source, R.id.tvIssueNum, "field 'tvIssueNum'", TextView.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewImage'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.ivNodata, "field 'ivNodata'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvZanNum, "field 'tvZanNum' and method 'onViewClicked'");
    target.tvZanNum = Utils.castView(view, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
    viewTvZanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rldz, "field 'rldz' and method 'onViewClicked'");
    target.rldz = Utils.castView(view, R.id.rldz, "field 'rldz'", RelativeLayout.class);
    viewRldz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum' and method 'onViewClicked'");
    target.tvZhuanfaNum = Utils.castView(view, R.id.tvZhuanfaNum, "field 'tvZhuanfaNum'", TextView.class);
    viewTvZhuanfaNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhuanfa = Utils.findRequiredViewAsType(source, R.id.ivZhuanfa, "field 'ivZhuanfa'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // viewComment and viewGather are bound as plain View with no cast, so any view type in the
    // layout is accepted for these two ids.
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    target.tvGather = Utils.findRequiredViewAsType(source, R.id.tvGather, "field 'tvGather'", TextView.class);
    target.viewGather = Utils.findRequiredView(source, R.id.viewGather, "field 'viewGather'");
    target.rlBotton = Utils.findRequiredViewAsType(source, R.id.rlBotton, "field 'rlBotton'", RelativeLayout.class);
    target.recyclerViewPinglun = Utils.findRequiredViewAsType(source, R.id.recyclerViewPinglun, "field 'recyclerViewPinglun'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvDs, "field 'tvDs' and method 'onViewClicked'");
    target.tvDs = Utils.castView(view, R.id.tvDs, "field 'tvDs'", TextView.class);
    viewTvDs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDilog, "field 'tvDilog' and method 'onViewClicked'");
    target.tvDilog = Utils.castView(view, R.id.tvDilog, "field 'tvDilog'", TextView.class);
    viewTvDilog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCj, "field 'tvCj' and method 'onViewClicked'");
    target.tvCj = Utils.castView(view, R.id.tvCj, "field 'tvCj'", TextView.class);
    viewTvCj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    // llComment is click-only: the description mentions only the method, and the view is kept only
    // in viewLlComment, not on the activity.
    view = Utils.findRequiredView(source, R.id.llComment, "method 'onViewClicked'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGather, "method 'onViewClicked'");
    viewLlGather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable binding; if rlHome is missing, the views before it are already assigned when
    // the constructor throws.
    view = Utils.findRequiredView(source, R.id.rlHome, "method 'onViewClicked'");
    viewRlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequArticleDetialActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on the
    // already nulled viewXxx fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds the bound views after unbinding.
    target.titleBackIcon = null;
    target.titleToolIcon = null;
    target.scone = null;
    target.recyclerViewdianzan = null;
    target.rlzf = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvContext = null;
    target.tvFace = null;
    target.tvIssueNum = null;
    target.recyclerViewImage = null;
    target.ivNodata = null;
    target.recyclerView = null;
    target.ivBanner = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.rldz = null;
    target.tvZhuanfaNum = null;
    target.ivZhuanfa = null;
    target.llBottom = null;
    target.tvComment = null;
    target.viewComment = null;
    target.tvGather = null;
    target.viewGather = null;
    target.rlBotton = null;
    target.recyclerViewPinglun = null;
    target.webView = null;
    target.tvDs = null;
    target.tvDilog = null;
    target.tvCj = null;
    target.rlBottom = null;

    // Removing each listener drops the anonymous class's reference to the target; then the private
    // copy is nulled too.
    viewTitleBackIcon.setOnClickListener(null);
    viewTitleBackIcon = null;
    viewTitleToolIcon.setOnClickListener(null);
    viewTitleToolIcon = null;
    viewRlzf.setOnClickListener(null);
    viewRlzf = null;
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvFace.setOnClickListener(null);
    viewTvFace = null;
    viewTvZanNum.setOnClickListener(null);
    viewTvZanNum = null;
    viewRldz.setOnClickListener(null);
    viewRldz = null;
    viewTvZhuanfaNum.setOnClickListener(null);
    viewTvZhuanfaNum = null;
    viewTvDs.setOnClickListener(null);
    viewTvDs = null;
    viewTvDilog.setOnClickListener(null);
    viewTvDilog = null;
    viewTvCj.setOnClickListener(null);
    viewTvCj = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlGather.setOnClickListener(null);
    viewLlGather = null;
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
  }
}
