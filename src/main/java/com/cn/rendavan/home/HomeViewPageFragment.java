/*
 * Builds a home screen of category tabs, each tab backed by a HomeFragment page in a ViewPager,
 * and restyles the search bar and toolbar as the current page scrolls. Categories are first drawn
 * from JSON cached by SpUtil, then fetched again through an AES-encrypted request, and a good
 * reply is cached and drawn by getJsonData. Pages report scroll deltas through EventBus; these are
 * summed in scrollY and saved per page in mScrollYList so that switching tabs restores that page's
 * toolbar look. Login, "notifyHomeType" and "showTag" events either refetch the categories or
 * force the opaque toolbar style.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.GetinDexcateGoryBean;
import com.cn.rendavan.Bean.HomeScrollEvent;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.Search.HomeSearchActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeViewPageFragment extends BaseLazyFragment {

    /**
     * Replaced with a new adapter each time getJsonData rebuilds the tabs.
     */
    TabFragmentAdapter tabFragmentAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpage;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * True while style 1 is shown; onScrollChange reads it so a style is not reapplied on every
     * scroll event.
     */
    private boolean change;
    /**
     * Pages in category order; the adapter holds this same list, and it is cleared and refilled on
     * each rebuild.
     */
    private List<Fragment> fragmentArrayList;

    private FragmentManager fragmentManager;
    private int mPagePosition = 0;
    /**
     * Scroll distance of the current page, summed from HomeScrollEvent deltas.
     */
    private float scrollY;
    /**
     * Saved scroll distance for each page, indexed like fragmentArrayList; an entry is written
     * when its page goes idle or returns to zero.
     */
    private List<Float> mScrollYList = new ArrayList<>();

    /**
     * The flag travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static HomeViewPageFragment newInstance(boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        HomeViewPageFragment livePagerFragment = new HomeViewPageFragment();
        livePagerFragment.setArguments(args);
        return livePagerFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home_viewpage);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
        setScrollListener();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each resume sets light status bar mode, whatever changeToolbarState set last.
        StatusBarUtil.setLightMode(getActivity());
    }

    private void initUI() {

        // Pages are nested inside this fragment, so they go through the child manager.
        fragmentManager = getChildFragmentManager();

        fragmentArrayList = new ArrayList<Fragment>();


        // Drawing the cached categories first shows tabs before the network reply;
        // getindexcategory then refreshes them.
        if (!"".equals(SpUtil.getHome()) && SpUtil.getHome() != null && !SpUtil.getHome().isEmpty()) {
            getJsonData(SpUtil.getHome());
        }

        this.getindexcategory();
    }

    /**
     * Sends the subject id with signcode, app key and token as AES-encrypted JSON in the single
     * "encode_mcaesdata" field; a success reply is ignored, and a failure is shown as a centered
     * toast.
     */
    public void setindexsubject(String subjectid) {
        String strCJSONData = null;
        try {
            strCJSONData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + subjectid + "\",\"token\":\""
                    + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            // If building the string throws, strCJSONData stays null, and that null is what gets
            // passed to encrypt.
            e.printStackTrace();
        }

        Map<String, String> parmas = new HashMap<>();
        parmas.put("encode_mcaesdata", AesEncryptionUtil.encrypt(strCJSONData, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setindexsubject(parmas), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * Picks the request body by login state: logged-in users send signcode, key and token, while
     * guests also send the subject id stored by SpUtil when it is non-empty.
     */
    public void getindexcategory() {
        String strCJSONData = null;
        try {
            if (User.isLogin(getActivity())) {
                strCJSONData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            } else {
                if (!SpUtil.getSubjectId().isEmpty()) {
                    strCJSONData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                            + User.getAppKey(getActivity()) + "\",\"subjectid\":\"" + SpUtil.getSubjectId()
                            + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                } else {
                    strCJSONData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                            + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> parmas = new HashMap<>();
        parmas.put("encode_mcaesdata", AesEncryptionUtil.encrypt(strCJSONData, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getindexcategory(parmas), new IResponseListener<GetinDexcateGoryBean>() {
            @Override
            public void onSuccess(GetinDexcateGoryBean data) {

                // The reply is turned back into JSON before caching, so cached and fresh data go
                // through the same getJsonData parse.
                String strjson = new Gson().toJson(data);
                SpUtil.setHome(strjson);
                getJsonData(strjson);
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                // On failure the cached categories are drawn again, if any exist.
                if (!"".equals(SpUtil.getHome()) && !SpUtil.getHome().isEmpty()) {
                    getJsonData(SpUtil.getHome());
                }

            }
        });


    }

    private void setScrollListener() {
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restores the new page's saved scroll: a positive value shows style 1 at once,
                // while zero goes through onScrollChange, which gives alpha 0 and switches back to
                // style 0 if change was true.
                mPagePosition = position;
                scrollY = mScrollYList.get(position);

                if (scrollY > 0) {
                    llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    changeToolbarState(1);
                } else {
                    onScrollChange();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Only a reply with code "10000" and a non-empty data list rebuilds the tabs; any other code
     * shows its msg as a toast, and a parse exception is printed and leaves the current tabs as
     * they are.
     */
    private void getJsonData(String string) {
        try {

            Gson gson = new Gson();
            GetinDexcateGoryBean goryBean = gson.fromJson(string, GetinDexcateGoryBean.class);

            if ("10000".equals(goryBean.getCode())) {
                if (goryBean.getData().size() > 0) {

                    List<String> list = new ArrayList<>();
                    // The pages, the titles and the saved scroll list are cleared together so
                    // their indexes keep matching tab positions.
                    fragmentArrayList.clear();
                    list.clear();
                    mScrollYList.clear();
                    for (GetinDexcateGoryBean.DataBean dataBean : goryBean.getData()) {
                        HomeFragment homeFragment = HomeFragment.newInstance(dataBean.getId(), false);
                        fragmentArrayList.add(homeFragment);

                        list.add(dataBean.getName());

                        // Every new page starts with a saved scroll of zero.
                        mScrollYList.add(0f);

                        //设置tab
                        xTablayout.addTab(xTablayout.newTab().setText(dataBean.getName()));
                    }

                    // The adapter pairs each fragment with the title at the same index.
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList,
                            list, fragmentManager, getActivity());
                    viewpage.setAdapter(tabFragmentAdapter);

                    xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                    xTablayout.getTabAt(0).select();
                    xTablayout.setupWithViewPager(viewpage);
                    tabFragmentAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getActivity(), goryBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The more icon starts HomeTypeActivity through the host activity with request code 300, so
     * the result goes to the activity and not to this fragment; guests are sent to phone login
     * instead.
     */
    @OnClick({R.id.ivImage, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                if (User.isLogin(getActivity())) {

                    Intent intent = new Intent(getActivity(), HomeTypeActivity.class);

                    getActivity().startActivityForResult(intent, 300);

                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }

                break;
            case R.id.ivSearch:
                PassagewayHandler.jumpActivity(getActivity(), HomeSearchActivity.class);
                break;
        }
    }

    /**
     * A zero delta resets the current page to transparent style 0. A nonzero delta first forces
     * style 1. On idle it then saves scrollY for this page, and while moving it adds the delta and
     * lets onScrollChange settle the final style and alpha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRvScrollEvent(HomeScrollEvent event) {
        if (event.getScrollY() == 0) {
            llSearch.setBackgroundColor(Color.argb(0, 255, 255, 255));
            //当停止滚动时，scrollY不初始化，下次进来计算错误
            mScrollYList.set(mPagePosition, 0f);
            scrollY = 0;

            changeToolbarState(0);
        } else {
            changeToolbarState(1);


            if (event.isScrollIdle()) {
                //当停止滚动时，改变mScrollYList，其他位置不改变
                mScrollYList.set(mPagePosition, scrollY);
            } else {
                //scrollY是相对上个滚动点的变量，实时累加，相当于计算总滚动距离
                scrollY += event.getScrollY();
                onScrollChange();
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the string.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("showTag".equals(event)) {
            changeToolbarState(1);
        } else if ("loginSuccess".equals(event)) {
            this.getindexcategory();
        }

    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyHomeType".equals(event.getMessage())) {
            this.getindexcategory();
        }
    }

    /**
     * Maps scrollY to search bar opacity across llSearch's bottom edge and flips the style at its
     * integer half. For example, with a bottom of 200, scrollY 50 gives scale 0.25, alpha 63 and
     * style 0, while scrollY 150 gives alpha 191 and style 1. Past 200 the style is always 1.
     */
    private void onScrollChange() {
        if (scrollY <= (llSearch.getBottom())) {
            float scale = scrollY / llSearch.getBottom();
            float alpha = (255 * scale);
            llSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            if (scrollY > (llSearch.getBottom() / 2)) {
                if (!change) {
                    // Style 1 also paints the bar fully opaque, which overrides the alpha just
                    // set.
                    changeToolbarState(1);
                }
            } else {
                if (change) {
                    changeToolbarState(0);
                }
            }
        } else {
            changeToolbarState(1);
        }
    }

    /**
     * 根据滑动距离，动态改变标题栏的状态和状态栏的颜色
     *
     * @param style 状态
     */
    public void changeToolbarState(int style) {
        // Style 0 is the transparent-header look: white indicator, light tab text and dark status
        // bar mode. Style 1 is the opposite; any other value changes nothing.
        if (style == 0) {
            change = false;

            ivImage.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_tab_more));
            ivSearch.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_search));
            xTablayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
            xTablayout.setTabTextColors(ColorStateList.valueOf(Color.parseColor("#F4F4F4")));
            StatusBarUtil.setDarkMode(getActivity());
        } else if (style == 1) {
            change = true;

            llSearch.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivImage.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_black));
            ivSearch.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_home_search_black));
            xTablayout.setSelectedTabIndicatorColor(Color.parseColor("#ff7e61"));
            xTablayout.setTabTextColors(ColorStateList.valueOf(Color.parseColor("#767676")));

            StatusBarUtil.setLightMode(getActivity());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }
}
