/*
 * Binds four text style buttons (bold, italic, underline and streak) of the selector view to their
 * fields and to one click method each, and undoes all of it in unbind. Each button goes through
 * the same three steps: find the required view by id, cast it to Button into the target's field,
 * and store the raw view in a private field of this binding. A debounced click listener then
 * passes the clicked view to the matching target method. unbind clears the target reference first,
 * then nulls the four button fields, and last removes each stored view's listener. Because
 * this.target is null after the first call, calling unbind again throws an IllegalStateException.
 */
package com.cn.rendavan.views.richEditText;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

public class FontStyleSelectView_ViewBinding implements Unbinder {
  private FontStyleSelectView target;

  private View viewBtnBold;

  private View viewBtnItalic;

  private View viewBtnUnderline;

  private View viewBtnStreak;

  public FontStyleSelectView_ViewBinding(FontStyleSelectView target) {
    // With one argument, the target is also the root searched for the buttons.
    this(target, target);
  }

  public FontStyleSelectView_ViewBinding(final FontStyleSelectView target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, for example when R.id.btn_bold
    // is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_bold, "field 'btn_bold' and method 'btn_bold_click'");
    target.btn_bold = Utils.castView(view, R.id.btn_bold, "field 'btn_bold'", Button.class);
    // Each button view is stored separately so its listener can be removed after the target field
    // is nulled.
    viewBtnBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view, so the target method can read or change the pressed
        // button directly.
        target.btn_bold_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_italic, "field 'btn_italic' and method 'btn_italic_click'");
    target.btn_italic = Utils.castView(view, R.id.btn_italic, "field 'btn_italic'", Button.class);
    viewBtnItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_italic_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'btn_underline_click'");
    target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
    viewBtnUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_underline_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_streak, "field 'btn_streak' and method 'btn_streak_click'");
    target.btn_streak = Utils.castView(view, R.id.btn_streak, "field 'btn_streak'", Button.class);
    viewBtnStreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_streak_click(p0);
      }
    });
  }

  /**
   * Must follow a constructor call and may run only once per binding.
   */
  @Override
  public void unbind() {
    FontStyleSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bold = null;
    target.btn_italic = null;
    target.btn_underline = null;
    target.btn_streak = null;

    // Removing the listeners stops the anonymous classes from keeping the target alive and from
    // calling its methods after unbind.
    viewBtnBold.setOnClickListener(null);
    viewBtnBold = null;
    viewBtnItalic.setOnClickListener(null);
    viewBtnItalic = null;
    viewBtnUnderline.setOnClickListener(null);
    viewBtnUnderline = null;
    viewBtnStreak.setOnClickListener(null);
    viewBtnStreak = null;
  }
}
