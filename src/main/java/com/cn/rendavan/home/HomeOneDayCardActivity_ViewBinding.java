/*
 * Wires the views of HomeOneDayCardActivity's layout into the activity's fields and sends clicks
 * on six of them to the activity's onViewClicked. unbind later undoes both. The one-argument
 * constructor searches under the window's decor view, so the activity's content view must already
 * be set. The two-argument constructor does all the lookups. Each clickable view is also kept in a
 * private field here, so unbind can detach its listener after the activity's fields are cleared.
 * unbind works once per instance, and a second call throws.
 */
package com.cn.rendavan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.StatusBarView;

public class HomeOneDayCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private HomeOneDayCardActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them after
   * it has nulled the activity's fields.
   */
  private View titleBackIconView;

  private View layerFriendView;

  private View layerWxView;

  private View layerSaveView;

  private View layerCopyView;

  private View tvCancelView;

  public HomeOneDayCardActivity_ViewBinding(HomeOneDayCardActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found. Calling this before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeOneDayCardActivity_ViewBinding(final HomeOneDayCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field from the description
    // string when the id is absent. castView and the AsType variants do the same when the view has
    // the wrong type. Binding therefore fails at construction rather than at first use.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    // For a clickable view the raw View is found first and then cast into the typed field. The
    // same reference can then be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    titleBackIconView = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view, for example by its id. The debouncing listener lets a click through only while
    // no earlier click is still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.tvWordsEn = Utils.findRequiredViewAsType(source, R.id.tv_words_en, "field 'tvWordsEn'", TextView.class);
    target.tvWordsZh = Utils.findRequiredViewAsType(source, R.id.tv_words_zh, "field 'tvWordsZh'", TextView.class);
    target.tvCommitExplanation = Utils.findRequiredViewAsType(source, R.id.tv_commit_explanation, "field 'tvCommitExplanation'", TextView.class);
    target.tvExplainOne = Utils.findRequiredViewAsType(source, R.id.tv_explain_one, "field 'tvExplainOne'", TextView.class);
    target.tvExplainTwo = Utils.findRequiredViewAsType(source, R.id.tv_explain_two, "field 'tvExplainTwo'", TextView.class);
    target.tvExplainThree = Utils.findRequiredViewAsType(source, R.id.tv_explain_three, "field 'tvExplainThree'", TextView.class);
    target.tvExplainFour = Utils.findRequiredViewAsType(source, R.id.tv_explain_four, "field 'tvExplainFour'", TextView.class);
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", NestedScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.clViewSave = Utils.findRequiredViewAsType(source, R.id.cl_view_save, "field 'clViewSave'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layer_friend, "field 'layerFriend' and method 'onViewClicked'");
    target.layerFriend = Utils.castView(view, R.id.layer_friend, "field 'layerFriend'", LinearLayout.class);
    layerFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_wx, "field 'layerWx' and method 'onViewClicked'");
    target.layerWx = Utils.castView(view, R.id.layer_wx, "field 'layerWx'", LinearLayout.class);
    layerWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_save, "field 'layerSave' and method 'onViewClicked'");
    target.layerSave = Utils.castView(view, R.id.layer_save, "field 'layerSave'", LinearLayout.class);
    layerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_copy, "field 'layerCopy' and method 'onViewClicked'");
    target.layerCopy = Utils.castView(view, R.id.layer_copy, "field 'layerCopy'", LinearLayout.class);
    layerCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShape = Utils.findRequiredViewAsType(source, R.id.llShape, "field 'llShape'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second set of ids with a _save suffix repeats the text and image views above. These are
    // distinct views in the layout, so each one needs its own field.
    target.ivBgImgSave = Utils.findRequiredViewAsType(source, R.id.iv_bg_img_save, "field 'ivBgImgSave'", ImageView.class);
    target.tvWordsEnSave = Utils.findRequiredViewAsType(source, R.id.tv_words_en_save, "field 'tvWordsEnSave'", TextView.class);
    target.tvWordsZhSave = Utils.findRequiredViewAsType(source, R.id.tv_words_zh_save, "field 'tvWordsZhSave'", TextView.class);
    target.tvCommitExplanationSave = Utils.findRequiredViewAsType(source, R.id.tv_commit_explanation_save, "field 'tvCommitExplanationSave'", TextView.class);
    target.tvExplainOneSave = Utils.findRequiredViewAsType(source, R.id.tv_explain_one_save, "field 'tvExplainOneSave'", TextView.class);
    target.tvExplainTwoSave = Utils.findRequiredViewAsType(source, R.id.tv_explain_two_save, "field 'tvExplainTwoSave'", TextView.class);
    target.tvExplainThreeSave = Utils.findRequiredViewAsType(source, R.id.tv_explain_three_save, "field 'tvExplainThreeSave'", TextView.class);
    target.tvExplainFourSave = Utils.findRequiredViewAsType(source, R.id.tv_explain_four_save, "field 'tvExplainFourSave'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvSan = Utils.findRequiredViewAsType(source, R.id.tv_san, "field 'tvSan'", TextView.class);
    // These two are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.viewLine_saves = Utils.findRequiredView(source, R.id.viewLine_saves, "field 'viewLine_saves'");
    target.viewLine_save = Utils.findRequiredView(source, R.id.viewLine_save, "field 'viewLine_save'");
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the fields below still be nulled. Any
    // later call sees null and throws.
    HomeOneDayCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views. Activity code that reads these fields
    // after unbind gets null.
    target.statusBarView = null;
    target.titleBackIcon = null;
    target.ivBgImg = null;
    target.tvWordsEn = null;
    target.tvWordsZh = null;
    target.tvCommitExplanation = null;
    target.tvExplainOne = null;
    target.tvExplainTwo = null;
    target.tvExplainThree = null;
    target.tvExplainFour = null;
    target.clView = null;
    target.scrollView = null;
    target.clViewSave = null;
    target.layerFriend = null;
    target.layerWx = null;
    target.layerSave = null;
    target.layerCopy = null;
    target.llShape = null;
    target.tvCancel = null;
    target.ivBgImgSave = null;
    target.tvWordsEnSave = null;
    target.tvWordsZhSave = null;
    target.tvCommitExplanationSave = null;
    target.tvExplainOneSave = null;
    target.tvExplainTwoSave = null;
    target.tvExplainThreeSave = null;
    target.tvExplainFourSave = null;
    target.ivCode = null;
    target.tvSan = null;
    target.viewLine_saves = null;
    target.viewLine_save = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the activity reachable after unbind.
    titleBackIconView.setOnClickListener(null);
    titleBackIconView = null;
    layerFriendView.setOnClickListener(null);
    layerFriendView = null;
    layerWxView.setOnClickListener(null);
    layerWxView = null;
    layerSaveView.setOnClickListener(null);
    layerSaveView = null;
    layerCopyView.setOnClickListener(null);
    layerCopyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
