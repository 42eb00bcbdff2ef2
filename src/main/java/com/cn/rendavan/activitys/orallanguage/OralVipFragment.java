/*
 * A lazily built fragment that sets fragment_oral_vip as its content once the view is created and
 * registers on the default EventBus, which delivers String events to it on the main thread. It
 * stays registered until onDestroy, even if the lazy view is torn down first.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;

import com.cn.rendavan.Bean.WordBean.WordShopBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OralVipFragment extends BaseLazyFragment {

    private String id;
    private WordShopBean.DataBean dataBean;

    public OralVipFragment(String id) {
    }

    public OralVipFragment() {
    }

    /**
     * The lazyLoad flag is put in the arguments Bundle, and arguments survive the framework's
     * re-creation of the fragment through the public no-argument constructor.
     */
    public static OralVipFragment newInstance(String id, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        OralVipFragment mOralVipFragment = new OralVipFragment(id);
        mOralVipFragment.setArguments(bundle);
        return mOralVipFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_oral_vip);
        // EventBus throws when one subscriber registers twice, so this check keeps a second
        // onCreateViewLazy on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call and removes the subscription when the fragment is
        // destroyed rather than when its view is.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

    }

    private void showUi() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String text) {

    }
}
