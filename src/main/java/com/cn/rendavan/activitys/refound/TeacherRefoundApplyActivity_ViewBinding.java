/*
 * Binds the views of a refund-apply screen's layout to fields of TeacherRefoundApplyActivity and
 * routes clicks from seven of those views to its onViewClicked method. Construction does all
 * lookups and listener wiring at once. unbind later nulls the activity's view fields and detaches
 * every listener. The binding holds the activity and the clickable views until unbind runs, and
 * unbind may run only once.
 */
package com.cn.rendavan.activitys.refound;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class TeacherRefoundApplyActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound marker: it is non-null from construction until unbind sets it to
   * null.
   */
  private TeacherRefoundApplyActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind can remove its listener, because
   * the activity's own field for that view is nulled first.
   */
  private View view7f0a0e8b;

  private View view7f0a10d2;

  private View view7f0a05f8;

  private View view7f0a0587;

  private View view7f0a05d7;

  private View view7f0a05ca;

  private View view7f0a1291;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups fail.
   */
  public TeacherRefoundApplyActivity_ViewBinding(TeacherRefoundApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist in source with the expected type; the first missing or
   * mismatched view throws an IllegalStateException and leaves the activity only partly bound.
   */
  public TeacherRefoundApplyActivity_ViewBinding(final TeacherRefoundApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
    target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
    // Clickable views are found as plain View and cast in a separate step so the same View can be
    // kept in a listener field; the quoted text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
    target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
    view7f0a0e8b = view;
    // The listener captures the final target, and all seven clickable views call the same
    // onViewClicked, which has to tell them apart by the clicked view. The debouncing base class
    // drops a click that arrives while an earlier debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0a10d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.tvStudio = Utils.findRequiredViewAsType(source, R.id.tv_studio, "field 'tvStudio'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // This is the only view bound as an EditText; the other views are bound as TextView or
    // ImageView.
    target.et_context = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'et_context'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zero, "field 'ivZero' and method 'onViewClicked'");
    target.ivZero = Utils.castView(view, R.id.iv_zero, "field 'ivZero'", ImageView.class);
    view7f0a05f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onViewClicked'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view7f0a0587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view7f0a05d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view7f0a05ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_syzb = Utils.findRequiredViewAsType(source, R.id.tv_syzb, "field 'tv_syzb'", TextView.class);
    // This is the last of the seven clickable views bound; tv_syzb above and tv_return_money below
    // are display-only and get no listener.
    view = Utils.findRequiredView(source, R.id.tv_subit, "field 'tvSubit' and method 'onViewClicked'");
    target.tvSubit = Utils.castView(view, R.id.tv_subit, "field 'tvSubit'", TextView.class);
    view7f0a1291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_return_money = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tv_return_money'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so it can be cleared before the activity's views are released.
    TeacherRefoundApplyActivity target = this.target;
    // A second call finds target already null and fails here instead of dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so they are not touched
    // after unbind.
    target.titleToolIcon = null;
    target.titleTitleText = null;
    target.titleToolButton = null;
    target.titleBackIcon = null;
    target.tvName = null;
    target.tvOrderid = null;
    target.tvCopy = null;
    target.tvBuyTime = null;
    target.tvPayWay = null;
    target.tvOriginal = null;
    target.tvQuan = null;
    target.tvStudio = null;
    target.tvPayMoney = null;
    target.et_context = null;
    target.ivZero = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tv_syzb = null;
    target.tvSubit = null;
    target.tv_return_money = null;

    // Each anonymous listener holds the activity through the captured target, so it is removed
    // before the field is cleared; otherwise a view that outlives the binding would keep the
    // activity reachable.
    view7f0a0e8b.setOnClickListener(null);
    view7f0a0e8b = null;
    view7f0a10d2.setOnClickListener(null);
    view7f0a10d2 = null;
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a05d7.setOnClickListener(null);
    view7f0a05d7 = null;
    view7f0a05ca.setOnClickListener(null);
    view7f0a05ca = null;
    view7f0a1291.setOnClickListener(null);
    view7f0a1291 = null;
  }
}
