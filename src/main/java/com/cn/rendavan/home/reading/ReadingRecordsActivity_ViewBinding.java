/*
 * Connects ReadingRecordsActivity's layout to its fields and its click handler. The constructor
 * looks up each view id under a root view, casts the view to the field's type and assigns it. For
 * seven ids it also sets a DebouncingOnClickListener that passes the clicked view to
 * onViewClicked. Those clickable views are kept in their own fields so that unbind can detach
 * their listeners; unbind also sets every bound field of the activity to null and may run only
 * once.
 */
package com.cn.rendavan.home.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.haibin.calendarview.CalendarView;

public class ReadingRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private ReadingRecordsActivity target;

    /**
     * Each of these holds a view that has a click listener, so that unbind can remove it.
     */
    private View view7f0a0e8b;
    private View view7f0a0557;
    private View view7f0a0584;
    private View view7f0a1244;
    private View view7f0a05b3;
    private View view7f0a1232;
    private View view7f0a05a8;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set; onCreate calls setContentView before ButterKnife.bind.
     */
    public ReadingRecordsActivity_ViewBinding(ReadingRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadingRecordsActivity_ViewBinding(final ReadingRecordsActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is missing under the root, and the message
        // names the field and method, so a layout without this view cannot bind.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned to the field.
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view7f0a0e8b = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_titleText, "field 'titleTitleText'", TextView.class);
        target.titleToolButton = Utils.findRequiredViewAsType(source, R.id.title_toolButton, "field 'titleToolButton'", TextView.class);
        target.titleToolIcon = Utils.findRequiredViewAsType(source, R.id.title_toolIcon, "field 'titleToolIcon'", ImageView.class);
        // viewLine is declared as a plain View, so no type is checked here.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.clvDay = Utils.findRequiredViewAsType(source, R.id.clv_day, "field 'clvDay'", ConstraintLayout.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.clvMin = Utils.findRequiredViewAsType(source, R.id.clv_min, "field 'clvMin'", ConstraintLayout.class);
        target.tvGlossary = Utils.findRequiredViewAsType(source, R.id.tv_glossary, "field 'tvGlossary'", TextView.class);
        target.clvGlossary = Utils.findRequiredViewAsType(source, R.id.clv_glossary, "field 'clvGlossary'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_first_month, "field 'ivFirstMonth' and method 'onViewClicked'");
        target.ivFirstMonth = Utils.castView(view, R.id.iv_first_month, "field 'ivFirstMonth'", ImageView.class);
        view7f0a0557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onViewClicked'");
        target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
        view7f0a0584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoToday = Utils.findRequiredViewAsType(source, R.id.tv_go_today, "field 'tvGoToday'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        // The two filter views share one handler branch in the activity, so either of them opens
        // the filter dialog.
        view = Utils.findRequiredView(source, R.id.tv_saixuan, "field 'tvSaixuan' and method 'onViewClicked'");
        target.tvSaixuan = Utils.castView(view, R.id.tv_saixuan, "field 'tvSaixuan'", TextView.class);
        view7f0a1232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_saixuan, "field 'ivSaixuan' and method 'onViewClicked'");
        target.ivSaixuan = Utils.castView(view, R.id.iv_saixuan, "field 'ivSaixuan'", ImageView.class);
        view7f0a05a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clSaixuan = Utils.findRequiredViewAsType(source, R.id.cl_saixuan, "field 'clSaixuan'", ConstraintLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        // tv_search gets a listener but no activity field, so only the method is named in the
        // error text.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0a1244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0a05b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadingRecordsActivity target = this.target;
        // A second call throws IllegalStateException instead of working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so that a later call takes the check above.
        this.target = null;

        target.titleBackIcon = null;
        target.titleTitleText = null;
        target.titleToolButton = null;
        target.titleToolIcon = null;
        target.viewLine = null;
        target.tvDay = null;
        target.clvDay = null;
        target.tvMin = null;
        target.clvMin = null;
        target.tvGlossary = null;
        target.clvGlossary = null;
        target.ivFirstMonth = null;
        target.tvLearning = null;
        target.ivNextMonth = null;
        target.tvGoToday = null;
        target.calendarView = null;
        target.tv1 = null;
        target.tv2 = null;
        target.llCalendar = null;
        target.tvHistory = null;
        target.tvSaixuan = null;
        target.ivSaixuan = null;
        target.clSaixuan = null;
        target.recyclerview = null;

        // Removing each listener drops the views' references to the anonymous listeners, which
        // hold the activity.
        view7f0a0e8b.setOnClickListener(null);
        view7f0a0e8b = null;
        view7f0a0557.setOnClickListener(null);
        view7f0a0557 = null;
        view7f0a0584.setOnClickListener(null);
        view7f0a0584 = null;
        view7f0a1232.setOnClickListener(null);
        view7f0a1232 = null;
        view7f0a05a8.setOnClickListener(null);
        view7f0a05a8 = null;
        view7f0a1244.setOnClickListener(null);
        view7f0a1244 = null;
        view7f0a05b3.setOnClickListener(null);
        view7f0a05b3 = null;
    }
}
