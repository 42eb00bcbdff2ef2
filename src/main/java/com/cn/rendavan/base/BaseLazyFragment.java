/*
 * Defers a fragment's real content until it is both resumed and visible, and tracks two flags.
 * isInit is set once onCreateViewLazy has run, and isStart is true between the paired start and
 * stop callbacks. In lazy mode onCreateView hands the FragmentManager an empty FrameLayout, and
 * setContentView later inflates into it. setUserVisibleHint and the framework lifecycle methods
 * both drive the same flags. onDestroyView resets everything, so a re-created view goes through
 * the lazy setup again.
 */
package com.cn.rendavan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment：参数 intent_boolean_lazyLoad 为 true（默认）时，真正的内容（onCreateViewLazy）
 * 要等 Fragment 第一次对用户可见时才创建——在 ViewPager 里即 setUserVisibleHint(true) 或被切换为当前页而 onResume；
 * 为 false 时在 onCreateView 里立即创建。
 * 子类在 onCreateViewLazy 里调用 setContentView，其余生命周期用 onResumeLazy、onPauseLazy、
 * onFragmentStartLazy、onFragmentStopLazy、onDestroyViewLazy（只在内容已创建且可见时回调）。
 */
public class BaseLazyFragment extends Fragment {

    public static final String INTENT_BOOLEAN_LAZYLOAD = "intent_boolean_lazyLoad";

    protected LayoutInflater inflater;
    private ViewGroup container;
    /** 交给 FragmentManager 的根布局 */
    private View contentView;
    /** 懒加载时的占位容器，真正的内容创建后放进来 */
    private FrameLayout layout;
    private Context context;
    private Bundle savedInstanceState;
    private Unbinder unbinder;

    /**
     * Defaults to true and is changed only by the argument read in onCreateView.
     */
    private boolean isLazyLoad = true;
    /** onCreateViewLazy 是否已执行 */
    private boolean isInit = false;
    /** 是否已回调 onFragmentStartLazy */
    private boolean isStart = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context, not the activity; getApplicationContext returns this
        // value.
        this.context = context.getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        Bundle args = getArguments();
        if (args != null) {
            // The current value is the fallback, so arguments without the key keep lazy loading
            // on.
            isLazyLoad = args.getBoolean(INTENT_BOOLEAN_LAZYLOAD, isLazyLoad);
        }
        if (isLazyLoad) {
            // Built from the inflater's context rather than the stored application context.
            layout = new FrameLayout(inflater.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            contentView = layout;
        } else {
            // With layout null, a setContentView call inside onCreateViewLazy assigns contentView,
            // which this method then returns; if the subclass never calls it, null is returned and
            // the fragment has no view.
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return contentView;
    }

    /** 创建真正的内容（懒加载时在第一次可见时调用） */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * Runs the deferred creation, then replays start and resume in that order, so the subclass
     * sees the same sequence as a fragment shown at once.
     */
    private void initLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
        isStart = true;
        onFragmentStartLazy();
        onResumeLazy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed the hint is only recorded; onResume later reads it
        // through getUserVisibleHint and does the work there.
        if (!isResumed()) {
            return;
        }
        if (!isInit) {
            // Only lazy mode has the placeholder layout, so this is the path that builds deferred
            // content.
            if (isVisibleToUser && layout != null) {
                initLazy();
            }
        } else if (isVisibleToUser) {
            if (!isStart) {
                isStart = true;
                onFragmentStartLazy();
            }
            onResumeLazy();
        } else {
            onPauseLazy();
            if (isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isStart check keeps a fragment already started by setUserVisibleHint from getting a
        // second onFragmentStartLazy.
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit) {
            // On the first resume while visible, the lazy content is built here; an off-screen
            // page waits for setUserVisibleHint(true).
            if (layout != null && getUserVisibleHint()) {
                initLazy();
            }
        } else if (getUserVisibleHint()) {
            if (!isStart) {
                isStart = true;
                onFragmentStartLazy();
            }
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible, initialised fragment received onResumeLazy, so only that case is paused.
        if (isInit && getUserVisibleHint()) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit && isStart) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyViewLazy fires only if content was built; clearing isInit below makes the next
        // onCreateView repeat the lazy setup.
        if (isInit) {
            onDestroyViewLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        isInit = false;
        isStart = false;
        contentView = null;
        layout = null;
        container = null;
        inflater = null;
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        if (layout != null) {
            // Passing layout as parent with attach false gives the view FrameLayout params from
            // its XML. The inflater is cleared in onDestroyView, so this must run between
            // onCreateView and onDestroyView.
            View view = inflater.inflate(layoutResID, layout, false);
            unbinder = ButterKnife.bind(this, view);
            setContentView(view);
        } else {
            View view = inflater.inflate(layoutResID, container, false);
            unbinder = ButterKnife.bind(this, view);
            contentView = view;
        }
    }

    public void setContentView(View view) {
        if (layout != null) {
            // Earlier content is removed so the placeholder always holds exactly one child.
            layout.removeAllViews();
            layout.addView(view);
        } else {
            // Outside lazy mode the view becomes the fragment's view only if set before
            // onCreateView returns contentView.
            contentView = view;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        // Searches the root returned to the FragmentManager; in lazy mode ids resolve only after
        // content has been added to the placeholder.
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    public Context getApplicationContext() {
        return context;
    }
}
