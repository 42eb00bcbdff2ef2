/*
 * Connects WordHaibaoActivity's annotated fields to views in its layout. It also sends clicks on
 * the back icon, the two share buttons, the save button and cancel to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, so it works only
 * after the activity's content view is set. unbind then clears every field and detaches the five
 * listeners, and it may run only once.
 */
package com.cn.rendavan.activitys.newword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;

/**
 * desc：单词海报分享
 */

public class WordHaibaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to reject a second call.
     */
    private WordHaibaoActivity target;

    /**
     * These five fields keep the views that received click listeners, so unbind can still remove
     * those listeners after the matching target fields are nulled.
     */
    private View view7f0a0e8b;
    private View view7f0a0655;
    private View view7f0a0657;
    private View view7f0a0656;
    private View view7f0a0ee7;

    public WordHaibaoActivity_ViewBinding(WordHaibaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses a required find, which throws when the ID is missing from source; the
     * quoted text names the field and method in that error.
     */
    public WordHaibaoActivity_ViewBinding(final WordHaibaoActivity target, View source) {
        this.target = target;

        View view;
        // Views with a click handler are found and cast in two steps, because the uncast View is
        // also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.title_backIcon, "field 'titleBackIcon' and method 'onViewClicked'");
        target.titleBackIcon = Utils.castView(view, R.id.title_backIcon, "field 'titleBackIcon'", ImageView.class);
        view7f0a0e8b = view;
        // The debouncing listener drops any click that arrives before its posted re-enable task
        // has run on the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields with no handler are found and cast in one call.
        target.iv_bg_img = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'iv_bg_img'", ImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);

        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
        target.tvExample = Utils.findRequiredViewAsType(source, R.id.tvExample, "field 'tvExample'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
        target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tvWordNum, "field 'tvWordNum'", TextView.class);
        target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tvReviewNum, "field 'tvReviewNum'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
        target.tvStudyLongTime = Utils.findRequiredViewAsType(source, R.id.tvStudyLongTime, "field 'tvStudyLongTime'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.tvClassData = Utils.findRequiredViewAsType(source, R.id.tv_class_data, "field 'tvClassData'", TextView.class);
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layer_friend, "field 'layerFriend' and method 'onViewClicked'");
        target.layerFriend = Utils.castView(view, R.id.layer_friend, "field 'layerFriend'", LinearLayout.class);
        view7f0a0655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_wx, "field 'layerWx' and method 'onViewClicked'");
        target.layerWx = Utils.castView(view, R.id.layer_wx, "field 'layerWx'", LinearLayout.class);
        view7f0a0657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_save, "field 'layerSave' and method 'onViewClicked'");
        target.layerSave = Utils.castView(view, R.id.layer_save, "field 'layerSave'", LinearLayout.class);
        view7f0a0656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // layerCopy and llShape get no listener, so taps on them never reach onViewClicked.
        target.layerCopy = Utils.findRequiredViewAsType(source, R.id.layer_copy, "field 'layerCopy'", LinearLayout.class);
        target.llShape = Utils.findRequiredViewAsType(source, R.id.llShape, "field 'llShape'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        view7f0a0ee7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the layout that the activity captures as the poster bitmap.
        target.mFenXianglayout = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mFenXianglayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the cleanup below can still reach
        // the activity.
        WordHaibaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBackIcon = null;
        target.iv_bg_img = null;
        target.ivUser = null;

        target.tvUserName = null;
        target.tvWord = null;
        target.tvExplain = null;
        target.tvExample = null;
        target.tvToday = null;
        target.tvWordNum = null;
        target.tvReviewNum = null;
        target.tvStudyTime = null;
        target.tvStudyLongTime = null;
        target.llView = null;
        target.tvClassData = null;
        target.tvClassTime = null;
        target.ivCode = null;
        target.rlBottomView = null;
        target.layerFriend = null;
        target.layerWx = null;
        target.layerSave = null;
        target.layerCopy = null;
        target.llShape = null;
        target.tvCancel = null;
        target.mFenXianglayout = null;
        // Each removed listener holds the activity as target, so detaching it stops the views from
        // referencing the activity after unbind.
        view7f0a0e8b.setOnClickListener(null);
        view7f0a0e8b = null;

        view7f0a0655.setOnClickListener(null);
        view7f0a0655 = null;
        view7f0a0657.setOnClickListener(null);
        view7f0a0657 = null;
        view7f0a0656.setOnClickListener(null);
        view7f0a0656 = null;
        view7f0a0ee7.setOnClickListener(null);
        view7f0a0ee7 = null;
    }
}
