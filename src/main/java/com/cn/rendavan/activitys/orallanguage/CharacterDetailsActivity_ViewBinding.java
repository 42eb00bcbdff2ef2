/*
 * Binds CharacterDetailsActivity's views in the ButterKnife style. The constructor finds each id
 * in the given root view, casts the view to the field's type and assigns it. For the back icon,
 * voice icon and unlock area, it also attaches a debouncing listener that forwards clicks to
 * onViewClicked. Those three views are kept here so unbind can detach their listeners later.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class CharacterDetailsActivity_ViewBinding implements Unbinder {
  private CharacterDetailsActivity target;

  private View titleBackIconView;

  private View ivVoicesView;

  private View llUnlockView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. onCreate
   * calls setContentView before ButterKnife.bind.
   */
  public CharacterDetailsActivity_ViewBinding(CharacterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharacterDetailsActivity_ViewBinding(final CharacterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent from the
    // layout. So both the dark and the light layouts need every id.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.tvAiName = Utils.findRequiredViewAsType(source, R.id.tv_ai_name, "field 'tvAiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voices, "field 'ivVoices' and method 'onViewClicked'");
    target.ivVoices = Utils.castView(view, R.id.iv_voices, "field 'ivVoices'", ImageView.class);
    ivVoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_role_img = Utils.findRequiredViewAsType(source, R.id.iv_role_img, "field 'iv_role_img'", ImageView.class);
    target.tvCharacterIntro = Utils.findRequiredViewAsType(source, R.id.tv_character_intro, "field 'tvCharacterIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unlock, "field 'llUnlock' and method 'onViewClicked'");
    target.llUnlock = Utils.castView(view, R.id.ll_unlock, "field 'llUnlock'", LinearLayout.class);
    llUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipOpen = Utils.findRequiredViewAsType(source, R.id.iv_vip_open, "field 'ivVipOpen'", ImageView.class);
    target.tvVipOpen = Utils.findRequiredViewAsType(source, R.id.tv_vip_open, "field 'tvVipOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    CharacterDetailsActivity target = this.target;
    // Target is nulled just below, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.tvAiName = null;
    target.ivVoices = null;
    target.iv_role_img = null;
    target.tvCharacterIntro = null;
    target.llUnlock = null;
    target.ivVipOpen = null;
    target.tvVipOpen = null;

    // Removing the listeners means the views no longer reference the target through the forwarding
    // callbacks.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    ivVoicesView.setOnClickListener(null);
    ivVoicesView = null;
    llUnlockView.setOnClickListener(null);
    llUnlockView = null;
  }
}
