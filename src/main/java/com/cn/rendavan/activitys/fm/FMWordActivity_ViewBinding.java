/*
 * Binds FMWordActivity's title bar, lyric list, bottom bar and buttons to its fields. It wires the
 * back icon, return and submit views to the activity's onViewClicked, passing the clicked view so
 * the activity can switch on its id. Each clickable view is also kept in a field here, because
 * unbind needs those references to clear the listeners after it has nulled the activity's fields.
 */
package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;

  public class FMWordActivity_ViewBinding implements Unbinder {
    private FMWordActivity target;

    /**
     * Kept only so that unbind can clear the listener; tvReturnView and tvTjshView serve the same
     * purpose.
     */
    private View titleBackIconView;

    private View tvReturnView;

    private View tvTjshView;

    public FMWordActivity_ViewBinding(FMWordActivity target) {
      // Binds against the window's decor view, which covers the whole activity layout.
      this(target, target.getWindow().getDecorView());
    }

    public FMWordActivity_ViewBinding(final FMWordActivity target, View source) {
      this.target = target;

      View view;
      target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
      target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
      target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
      view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
      target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
      titleBackIconView = view;
      // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
      // runs, which limits rapid repeat taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
      target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
      tvReturnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.tv_tjsh, "field 'tvTjsh' and method 'onViewClicked'");
      target.tvTjsh = Utils.castView(view, R.id.tv_tjsh, "field 'tvTjsh'", TextView.class);
      tvTjshView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llButon = Utils.findRequiredViewAsType(source, R.id.ll_buton, "field 'llButon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      FMWordActivity target = this.target;
      // A second unbind throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.titleToolIcon = null;
      target.titleTitleText = null;
      target.titleToolButton = null;
      target.titleBackIcon = null;
      target.recyclerview = null;
      target.tvReturn = null;
      target.tvTjsh = null;
      target.llButon = null;

      // Listeners are removed through the stored views, since the activity fields were nulled just
      // above.
      titleBackIconView.setOnClickListener(null);
      titleBackIconView = null;
      tvReturnView.setOnClickListener(null);
      tvReturnView = null;
      tvTjshView.setOnClickListener(null);
      tvTjshView = null;
    }
  }
