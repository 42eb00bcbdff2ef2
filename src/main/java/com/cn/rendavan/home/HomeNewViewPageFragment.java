/*
 * Builds the home screen's tabbed pager of category pages from a server response, and fades the
 * search bar and toolbar as the current page scrolls. On creation it registers on EventBus, then
 * initUI renders any JSON cached by SpUtil and requests fresh data, whose success caches the
 * response and renders again through getJsonData. getJsonData picks one page fragment per list
 * entry by assigntype, resets each page's saved scroll to 0, attaches the adapter and rebuilds the
 * tabs. Child pages post HomeScrollEvent deltas, which are summed into scrollY and saved per page
 * in mScrollYList, so bean's list, fragmentArrayList and mScrollYList must stay index-aligned with
 * pager positions. onScrollChange and changeToolbarState switch between a transparent top state 0
 * and an opaque state 1, with the change flag remembering which one was applied last.
 */
package com.cn.rendavan.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.rendavan.Bean.GetIndexCategoryNewBean;
import com.cn.rendavan.Bean.HomeScrollEvent;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.home.HomeLanguageActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.Search.HomeSearchActivity;
import com.cn.rendavan.home.reading.ReadingFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.HomeViewPaper;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewViewPageFragment extends BaseLazyFragment {
    @BindView(R.id.viewpager)
    HomeViewPaper viewpage;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    /**
     * One page per entry of bean's list, in the same order; getJsonData clears and refills it.
     */
    private List<Fragment> fragmentArrayList;
    TabFragmentAdapter tabFragmentAdapter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;


    /**
     * Last parsed response; page selection, scroll events and changeToolbarState(1) all index its
     * list by mPagePosition, so it has to be set before they run.
     */
    GetIndexCategoryNewBean bean;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * True after state 1 is applied and false after state 0; onScrollChange reads it so it does
     * not reapply the same state on every scroll step.
     */
    private boolean change;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home_viewpage);
        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // EventBus throws if the same subscriber is registered twice, so the check lets this run
        // again when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        setScrollListener();
    }

    public static HomeNewViewPageFragment newInstance(boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        HomeNewViewPageFragment mainlessonFragment = new HomeNewViewPageFragment();
        mainlessonFragment.setArguments(args);
        return mainlessonFragment;
    }

    /**
     * Runs on the main thread and receives every String event, including the one onPageSelected
     * posts, which it ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextpage(String event) {
        //切换下一个
        if (event.equals("切换下一个")) {
            onNextFragment();
        }
    }

    public void onNextFragment() {
        // ViewPager clamps an index past the last page, so on the last page this leaves the
        // current page in place.
        viewpage.setCurrentItem(mPagePosition + 1);
    }

    /**
     * Sum of the scroll deltas for the current page since its last reset to 0.
     */
    private float scrollY;
    /**
     * One saved scroll total per page, index-aligned with bean's list; each rebuild refills it
     * with 0 for every entry.
     */
    private List<Float> mScrollYList = new ArrayList<>();// 用来保存Y值
    private int mPagePosition = 0;//记录当前切换的page

    private void setScrollListener() {
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //切换页
                LogUtil.e(i + "onPageScrolled111111111111");

            }

            @Override
            public void onPageSelected(int i) {
                // 记录当前 Page 位置
                //切换页
                LogUtil.e(i + "onPageSelected22222222222");
                // Every String subscriber receives this event, including this fragment's own
                // nextpage and onEvent, which both ignore it.
                EventBus.getDefault().post("is_home_newPage");
                mPagePosition = i;
                // Restores the newly selected page's own saved offset, so the bar reflects that
                // page's scroll and not the one left behind; for example a page saved at 300 gives
                // scrollY 300.
                scrollY = mScrollYList.get(i);
                // Only assigntype 1 pages use the fading bar: if such a page has scrolled at all,
                // the bar becomes opaque at once. onScrollChange handles the other cases, putting
                // non-type-1 pages in state 1 and, from a type-1 page at 0, alpha 0 and state 0.
                if (scrollY > 0 && 1 == bean.getData().getList().get(i).getAssigntype()) {
                    llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    changeToolbarState(1);
                } else {
                    onScrollChange();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        StatusBarUtil.setLightMode(getActivity());
    }


    /**
     * 获取上屏信息
     */
    private void initUI() {
        fragmentArrayList = new ArrayList<>();
        // Renders the cached copy first so tabs appear before the network answers; the request
        // below renders again when it returns.
        if (!"".equals(SpUtil.getHome()) && SpUtil.getHome() != null && !SpUtil.getHome().isEmpty()) {
            getJsonData(SpUtil.getHome());
        }
        getIndexCategoryNew();
    }

    /**
     * The request body includes lid and subjectid when lid is saved, otherwise subjectid if that
     * is saved, otherwise only signcode, key and token. It is AES-encrypted and sent as the single
     * form field encode_mcaesdata.
     */
    public void getIndexCategoryNew() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            if (!SpUtil.getLId().isEmpty()) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"lid\":\"" + SpUtil.getLId() + "\"}";
            } else {
                if (!SpUtil.getSubjectId().isEmpty()) {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        map.put("encode_mcaesdata", data);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getIndexCategoryNew(map), new IResponseListener<GetIndexCategoryNewBean>() {
            @Override
            public void onSuccess(GetIndexCategoryNewBean response) {
                //本地缓存
                Gson gson = new Gson();
                String json = gson.toJson(response);
                SpUtil.setHome(json);
                getJsonData(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                // A failure with code "-1" shows no toast; every failure falls back to the cached
                // copy when one exists.
                if (!e.getEcode().equals("-1"))
                    ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                if (!"".equals(SpUtil.getHome()) && !SpUtil.getHome().isEmpty()) {
                    getJsonData(SpUtil.getHome());
                }
            }
        }, true);
    }

    /**
     * Only code "10000" builds pages, and an empty list leaves the current pages untouched. A
     * parse or view exception is printed and swallowed.
     */
    private void getJsonData(String json) {
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(json, GetIndexCategoryNewBean.class);//JSON转换为对应的对象
            if ("10000".equals(bean.getCode())) {
                if (bean.getData().getList().size() > 0) {
                    List<String> titles = new ArrayList<>();
                    fragmentArrayList.clear();
                    mScrollYList.clear();
                    titles.clear();
                    for (GetIndexCategoryNewBean.DataBean.ListBean listBean : bean.getData().getList()) {
                        // assigntype 6 takes the response-level subjectid rather than the entry
                        // id, and any type without a case, such as 5 or 7, gets a HomeNewFragment.
                        switch (listBean.getAssigntype()) {
                            case 1:
                                fragmentArrayList.add(HomeNewFragment.newInstance(listBean.getId(), true));
                                break;
                            case 2:
                                fragmentArrayList.add(HomePunchCardFragment.newInstance(listBean.getId(), true));
                                break;
                            case 3:
                                fragmentArrayList.add(HomeLuboClassFragment.newInstance(listBean.getId(), true));
                                break;
                            case 4:
                                fragmentArrayList.add(HomeQianggouClassFragment.newInstance(listBean.getId(), true));
                                break;
                            case 6:
                                fragmentArrayList.add(HomeVipFragment.newInstance(bean.getData().getSubjectid(), true));
                                break;
                            case 11:
                                fragmentArrayList.add(ReadingFragment.newInstance(listBean.getId(), true));
                                break;
                            default:
                                fragmentArrayList.add(HomeNewFragment.newInstance(listBean.getId(), true));
                                break;

                        }
                        titles.add(listBean.getName());
                        mScrollYList.add(0f);
                        // These text tabs are temporary: addTab removes every tab and rebuilds
                        // them once the pager is attached.
                        xTablayout.addTab(xTablayout.newTab().setText(listBean.getName()));
                    }

                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titles, getChildFragmentManager(), getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);
                    // The limit equals the page count, so every page is kept alive on either side
                    // of the current one and none is destroyed while switching tabs.
                    viewpage.setOffscreenPageLimit(fragmentArrayList.size());

                    // The same landscape-only rule for the divider line is applied again in
                    // onConfigurationChanged.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {

                        view_line.setVisibility(View.GONE);
                    }
                    xTablayout.getTabAt(0).select();
                    // setupWithViewPager links tab taps and page swipes; addTab then swaps in the
                    // final tabs.
                    xTablayout.setupWithViewPager(viewpage);
                    tabFragmentAdapter.notifyDataSetChanged();
                    addTab();
                    // The pager starts on the first page, so position tracking starts there too.
                    mPagePosition = 0;
                }
            } else {
                ToastUtil.showCenterShort(getActivity(), bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one tab per list entry in list order. An entry with an empty image string gets a
     * text tab. An image entry's tab is added at once with no text, and Glide later sets a custom
     * view on the captured tab once the bitmap arrives.
     */
    private void addTab() {
        //2.必须首先清除所有的标签
        xTablayout.removeAllTabs();
        //3.循环遍历每页的标题
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            //4.新建Tab，返回该对象的引用；5.为Tab设置标题或图片；6.将Tab添加进xTablayout
            final XTabLayout.Tab tab = xTablayout.newTab();
            if (bean.getData().getList().get(i).getImage().isEmpty()) {
                tab.setText(bean.getData().getList().get(i).getName());
            } else {
                Glide.with(getActivity()).asBitmap().load(bean.getData().getList().get(i).getImage()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(getActivity().getResources(), resource);
                        // Gives the drawable its intrinsic size as bounds.
                        bd.setBounds(0, 0, bd.getMinimumWidth(), bd.getMinimumHeight());
                        // Empty text, so only the image shows on the tab.
                        tab.setCustomView(getview("", bd));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
            xTablayout.addTab(tab);
        }
    }

    /**
     * Inflated with a null parent, so layout params from the XML root are not applied. The bitmap
     * is set as the ImageView background, which stretches it to the view's size.
     */
    private View getview(String text, BitmapDrawable bd) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_view, null);
        TextView tv = v.findViewById(R.id.tv);
        ImageView iv = v.findViewById(R.id.iv);

        tv.setText(text);
        iv.setBackground(bd);
        return v;
    }

    /**
     * Both orientations re-render from the cache, not from the network; only the divider
     * visibility differs. The null check covers a call made while the views are unbound.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (view_line != null) {

                view_line.setVisibility(View.VISIBLE);
            }
            getJsonData(SpUtil.getHome());
        } else {
            if (view_line != null)
                view_line.setVisibility(View.GONE);
            getJsonData(SpUtil.getHome());
        }

        super.onConfigurationChanged(newConfig);
    }

    PopupWindow mPopWindow;

    /**
     * The language screen is started through the activity with request code 300, so its result
     * goes to the activity's onActivityResult rather than this fragment's.
     */
    @OnClick({R.id.ivSearch, R.id.ivImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                Intent intent = new Intent(getActivity(), HomeLanguageActivity.class);
                getActivity().startActivityForResult(intent, 300);


                break;
            case R.id.ivSearch:
                PassagewayHandler.jumpActivity(getActivity(), HomeSearchActivity.class);
                break;
        }
    }

    /**
     * getScrollY is treated as a delta. A zero on a type-1 page returns to the top: transparent
     * bar, saved 0, state 0. Otherwise state 1 is forced first. An idle event saves the running
     * total for the page; any other event adds the delta and lets onScrollChange adjust it. For
     * example, 40 plus a delta of 30 gives 70.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRvScrollEvent(HomeScrollEvent event) {
        if (event.getScrollY() == 0 && 1 == bean.getData().getList().get(mPagePosition).getAssigntype()) {
            llSearch.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mScrollYList.set(mPagePosition, 0f);
            scrollY = 0;
            changeToolbarState(0);
            return;
        } else {
            changeToolbarState(1);
            if (event.isScrollIdle()) {
                mScrollYList.set(mPagePosition, scrollY);
            } else {
                scrollY += event.getScrollY();
                onScrollChange();
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. "showTag" forces state 1;
     * "loginSuccess" returns to state 0 and reloads the categories.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("showTag".equals(event)) {
            changeToolbarState(1);
        }
        if ("loginSuccess".equals(event)) {
            changeToolbarState(0);
            //重新加载
            getIndexCategoryNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        //收到刷新动作，刷新UI
        if ("notifyHomeType".equals(event.getMessage())) {
            // Reloads the categories from the server, which rebuilds every page and tab.
            getIndexCategoryNew();
        }
    }


    /**
     * 滑动过程中改变toolbar状体
     */
    private void onScrollChange() {
        // The threshold is llSearch's bottom edge in pixels. With bottom 200, a scrollY of 50
        // gives alpha 63 and stays in state 0. A scrollY of 150 gives alpha 191 and crosses the
        // half mark, so state 1 is applied once (opaque). A scrollY of 250, or any non-type-1
        // page, gives state 1 directly.
        if (scrollY > llSearch.getBottom() || 1 != bean.getData().getList().get(mPagePosition).getAssigntype()) {
            changeToolbarState(1);
        } else {
            float alpha = (scrollY / llSearch.getBottom() * 255);
            // 透明度 0~255
            llSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // Integer division, so with bottom 201 the midpoint is 100.
            if (scrollY > llSearch.getBottom() / 2) {
                if (!change) {
                    changeToolbarState(1);
                }
            } else {
                if (change) {
                    changeToolbarState(0);
                }

            }
        }
    }

    /**
     * 改变toolbar 状态
     *
     * @param state 0 顶部  1其他
     */
    public void changeToolbarState(int state) {
        LogUtil.e(state + "onPagestate=====================state" + mPagePosition);
        if (state == 0) {//顶部
            change = false;
            ivImage.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_tab_more));
            ivSearch.setVisibility(View.VISIBLE);
            ivSearch.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_search));
            xTablayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
            xTablayout.setTabTextColors(ColorStateList.valueOf(Color.parseColor("#F4F4F4")));
            StatusBarUtil.setDarkMode(getActivity());
        } else if (state == 1) {//其他
            change = true;
            // Requires bean to be loaded and mPagePosition to be a valid index.
            if (1 == bean.getData().getList().get(mPagePosition).getAssigntype()) {
                ivSearch.setVisibility(View.VISIBLE);
            } else ivSearch.setVisibility(View.GONE);
            llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivImage.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_black));
            ivSearch.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_search_black));
            xTablayout.setSelectedTabIndicatorColor(Color.parseColor("#ff7e61"));
            xTablayout.setTabTextColors(ColorStateList.valueOf(Color.parseColor("#000000")));
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
        // Dismisses the popup so it does not stay on screen after the fragment is gone.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * Lets callers close the popup if it is showing.
     */
    public void changView() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();

        }
    }

    /**
     * Anchors the popup below ivImage, shifted 80 px right. Tapping ivNow clears the first-run
     * flag and opens the language screen with request code 300. Dismissing the popup restores full
     * window opacity.
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_shequ_lange_right, null);
        ImageView ivNow = contentView.findViewById(R.id.ivNow);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setOutsideTouchable(false);
        // Overrides the focusable true passed to the constructor; with outside touches off as
        // well, the popup stays until ivNow is tapped or changView or onDestroy dismisses it.
        mPopWindow.setFocusable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.showAsDropDown(ivImage, 80, 0, 0);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1.0F);
            }
        });
        ivNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                SpUtil.setisFirst(false);
                Intent intent = new Intent(getActivity(), HomeLanguageActivity.class);
                getActivity().startActivityForResult(intent,  300);
            }
        });


    }

    /**
     * Sets the whole window's alpha. A value of exactly 1 clears FLAG_DIM_BEHIND and any other
     * value adds it; for example, 0.5 gives a half-transparent window with dimming on.
     * setAttributes applies the change.
     */
    static public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
