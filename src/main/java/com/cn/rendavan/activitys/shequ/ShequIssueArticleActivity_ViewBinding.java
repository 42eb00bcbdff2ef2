/*
 * Connects ShequIssueArticleActivity's annotated fields to views found under a root view, and
 * sends clicks on seven views to its onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Every click listener is a ButterKnife DebouncingOnClickListener, which
 * drops clicks arriving in quick succession. Each clickable view is also kept in one of the
 * view7f… fields, so unbind can remove its listener after it has nulled the activity's fields.
 * unbind works once; target then becomes null, and a second call throws.
 */
package com.cn.rendavan.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.richEditText.FontStylePanel;
import com.cn.rendavan.views.richEditText.RichEditText;

public class ShequIssueArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ShequIssueArticleActivity target;

  /**
   * This field and the six like it hold only the views that received a click listener, so unbind
   * can detach those listeners later.
   */
  private View view7f080172;

  private View view7f0802ba;

  private View view7f0802ef;

  private View view7f0802f5;

  private View view7f080334;

  private View view7f08036e;

  private View view7f08037d;

  public ShequIssueArticleActivity_ViewBinding(ShequIssueArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShequIssueArticleActivity_ViewBinding(final ShequIssueArticleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing under source.
    // castView then checks the view's type, so a layout mismatch is reported by field name.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f080172 = view;
    // Each click is forwarded with the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_toolButton, "field 'titleToolButton' and method 'onViewClicked'");
    target.titleToolButton = Utils.castView(view, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.etTilte = Utils.findRequiredViewAsType(source, R.id.etTilte, "field 'etTilte'", EditText.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.fontStylePanel, "field 'fontStylePanel'", FontStylePanel.class);
    view = Utils.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f080334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'tvA'", TextView.class);
    target.tva = Utils.findRequiredViewAsType(source, R.id.tva, "field 'tva'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view7f08037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.slView = Utils.findRequiredViewAsType(source, R.id.slView, "field 'slView'", ScrollView.class);
    // llAa has no field in the activity, so only its listener is attached and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.llAa, "method 'onViewClicked'");
    view7f08036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShequIssueArticleActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleBackIcon = null;
    target.titleTitleText = null;
    target.tvAuthorName = null;
    target.titleToolButton = null;
    target.titleToolIcon = null;
    target.etTilte = null;
    target.richEditText = null;
    target.llView = null;
    target.fontStylePanel = null;
    target.ivAddImage = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvA = null;
    target.tva = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.slView = null;

    // Removing each listener drops the views' references to the listeners, which capture target.
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f080334.setOnClickListener(null);
    view7f080334 = null;
    view7f08037d.setOnClickListener(null);
    view7f08037d = null;
    view7f08036e.setOnClickListener(null);
    view7f08036e = null;
  }
}
