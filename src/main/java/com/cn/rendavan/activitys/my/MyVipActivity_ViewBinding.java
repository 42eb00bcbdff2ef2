/*
 * Assigns MyVipActivity's fields from views under a root view. Clicks on seven of those views go
 * to the single method onViewClicked(View), which receives the clicked view: the back icon,
 * ivTiku, ivClass and the rl_es, rl_fr, rl_kr and rl_en rows. Each of these seven is also kept in
 * a private field of this class so unbind can detach its listener, while every other view is only
 * assigned to the activity. unbind resets every field set here, then removes the seven listeners,
 * and throws if it is called twice.
 */
package com.cn.rendavan.activitys.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyVipActivity target;

  /**
   * The view fields from here down are kept only so unbind can clear their listeners. Each is
   * assigned just before its listener is attached.
   */
  private View viewBackIcon;

  private View viewIvTiku;

  private View viewIvClass;

  private View viewRlEs;

  private View viewRlFr;

  private View viewRlKr;

  private View viewRlEn;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // binding or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source in a fixed order. A missing id or a view of the wrong class
   * makes the constructor throw at that point, and the fields after it stay unassigned.
   */
  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // The back icon needs both a typed field and a click listener. So the view is found once, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the handler can tell
        // the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    // ivTikulv and ivClasslv are bound as TextView; the layout views with those ids must be
    // TextViews or castView throws.
    target.ivTikulv = Utils.findRequiredViewAsType(source, R.id.ivTikulv, "field 'ivTikulv'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvTikuTime = Utils.findRequiredViewAsType(source, R.id.tvTikuTime, "field 'tvTikuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTiku, "field 'ivTiku' and method 'onViewClicked'");
    target.ivTiku = Utils.castView(view, R.id.ivTiku, "field 'ivTiku'", ImageView.class);
    viewIvTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTikubg and rlClassbg are bound as ConstraintLayout but get no listener; of that group only
    // ivTiku and ivClass take clicks here.
    target.rlTikubg = Utils.findRequiredViewAsType(source, R.id.rlTikubg, "field 'rlTikubg'", ConstraintLayout.class);
    target.ivClasslv = Utils.findRequiredViewAsType(source, R.id.ivClasslv, "field 'ivClasslv'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tvClassTime, "field 'tvClassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClass, "field 'ivClass' and method 'onViewClicked'");
    target.ivClass = Utils.castView(view, R.id.ivClass, "field 'ivClass'", ImageView.class);
    viewIvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlClassbg = Utils.findRequiredViewAsType(source, R.id.rlClassbg, "field 'rlClassbg'", ConstraintLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvWordVip = Utils.findRequiredViewAsType(source, R.id.tv_word_vip, "field 'tvWordVip'", TextView.class);
    target.tvWordVipTime = Utils.findRequiredViewAsType(source, R.id.tv_word_vip_Time, "field 'tvWordVipTime'", TextView.class);
    target.ivWordVip = Utils.findRequiredViewAsType(source, R.id.iv_word_vip, "field 'ivWordVip'", ImageView.class);
    target.tvEsVip = Utils.findRequiredViewAsType(source, R.id.tv_es_vip, "field 'tvEsVip'", TextView.class);
    target.tvEsVipTime = Utils.findRequiredViewAsType(source, R.id.tv_es_vip_Time, "field 'tvEsVipTime'", TextView.class);
    // rl_es, rl_fr, rl_kr and rl_en each repeat the same steps: find the view, cast it to
    // ConstraintLayout for the field, keep it, and attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_es, "field 'rlEs' and method 'onViewClicked'");
    target.rlEs = Utils.castView(view, R.id.rl_es, "field 'rlEs'", ConstraintLayout.class);
    viewRlEs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrVip = Utils.findRequiredViewAsType(source, R.id.tv_fr_vip, "field 'tvFrVip'", TextView.class);
    target.tvFrVipTime = Utils.findRequiredViewAsType(source, R.id.tv_fr_vip_Time, "field 'tvFrVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fr, "field 'rlFr' and method 'onViewClicked'");
    target.rlFr = Utils.castView(view, R.id.rl_fr, "field 'rlFr'", ConstraintLayout.class);
    viewRlFr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKrVip = Utils.findRequiredViewAsType(source, R.id.tv_kr_vip, "field 'tvKrVip'", TextView.class);
    target.tvKrVipTime = Utils.findRequiredViewAsType(source, R.id.tv_kr_vip_Time, "field 'tvKrVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kr, "field 'rlKr' and method 'onViewClicked'");
    target.rlKr = Utils.castView(view, R.id.rl_kr, "field 'rlKr'", ConstraintLayout.class);
    viewRlKr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnVip = Utils.findRequiredViewAsType(source, R.id.tv_en_vip, "field 'tvEnVip'", TextView.class);
    target.tvEnVipTime = Utils.findRequiredViewAsType(source, R.id.tv_en_vip_Time, "field 'tvEnVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_en, "field 'rlEn' and method 'onViewClicked'");
    target.rlEn = Utils.castView(view, R.id.rl_en, "field 'rlEn'", ConstraintLayout.class);
    viewRlEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings, including the iv_*_detail images and recyclerView, are display-only
    // and have no listener.
    target.ivEs = Utils.findRequiredViewAsType(source, R.id.iv_es, "field 'ivEs'", ImageView.class);
    target.ivFr = Utils.findRequiredViewAsType(source, R.id.iv_fr, "field 'ivFr'", ImageView.class);
    target.ivKr = Utils.findRequiredViewAsType(source, R.id.iv_kr, "field 'ivKr'", ImageView.class);
    target.ivEn = Utils.findRequiredViewAsType(source, R.id.iv_en, "field 'ivEn'", ImageView.class);
    target.iv_tikubg = Utils.findRequiredViewAsType(source, R.id.iv_tikubg, "field 'iv_tikubg'", ImageView.class);
    target.iv_class_bg = Utils.findRequiredViewAsType(source, R.id.iv_class_bg, "field 'iv_class_bg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEsDetail = Utils.findRequiredViewAsType(source, R.id.iv_es_detail, "field 'ivEsDetail'", ImageView.class);
    target.ivFrDetail = Utils.findRequiredViewAsType(source, R.id.iv_fr_detail, "field 'ivFrDetail'", ImageView.class);
    target.ivKrDetail = Utils.findRequiredViewAsType(source, R.id.iv_kr_detail, "field 'ivKrDetail'", ImageView.class);
    target.ivEnDetail = Utils.findRequiredViewAsType(source, R.id.iv_en_detail, "field 'ivEnDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // target is copied to a local before the field is cleared, so the lines below can still reach
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset here, so the activity holds no bound views
    // afterwards. A field added to the constructor needs a matching line here.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.ivTikulv = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvTikuTime = null;
    target.ivTiku = null;
    target.rlTikubg = null;
    target.ivClasslv = null;
    target.tvClassTime = null;
    target.ivClass = null;
    target.rlClassbg = null;
    target.viewLine = null;
    target.ivVip = null;
    target.tvWordVip = null;
    target.tvWordVipTime = null;
    target.ivWordVip = null;
    target.tvEsVip = null;
    target.tvEsVipTime = null;
    target.rlEs = null;
    target.tvFrVip = null;
    target.tvFrVipTime = null;
    target.rlFr = null;
    target.tvKrVip = null;
    target.tvKrVipTime = null;
    target.rlKr = null;
    target.tvEnVip = null;
    target.tvEnVipTime = null;
    target.rlEn = null;
    target.ivEs = null;
    target.ivFr = null;
    target.ivKr = null;
    target.ivEn = null;
    target.iv_tikubg = null;
    target.iv_class_bg = null;
    target.recyclerView = null;
    target.ivEsDetail = null;
    target.ivFrDetail = null;
    target.ivKrDetail = null;
    target.ivEnDetail = null;

    // Removing each of the seven listeners drops its anonymous class's hold on the activity. Each
    // kept view is then nulled.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewIvTiku.setOnClickListener(null);
    viewIvTiku = null;
    viewIvClass.setOnClickListener(null);
    viewIvClass = null;
    viewRlEs.setOnClickListener(null);
    viewRlEs = null;
    viewRlFr.setOnClickListener(null);
    viewRlFr = null;
    viewRlKr.setOnClickListener(null);
    viewRlKr = null;
    viewRlEn.setOnClickListener(null);
    viewRlEn = null;
  }
}
