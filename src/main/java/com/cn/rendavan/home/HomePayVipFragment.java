/*
 * Shows a VIP offer: an HTML body in a WebView, an optional horizontal list of languages the user
 * can toggle, a link to a member-privilege web page and a pull-to-refresh header. Settings come
 * from the arguments or the constructor. onCreateView injects the views with xUtils, registers
 * with EventBus and calls setonclick to build the list, the listeners and the header. Each toggle
 * posts a sticky MsgEvent with the current count of chosen items, a pull-down posts "notifyNoPay",
 * and a RefreshFmFragmentEvent carrying "notifyAdapter" redraws the list.
 */
package com.cn.rendavan.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.Bean.MsgEvent;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.HomeVipLanguageAdapter;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePayVipFragment extends Fragment {

    @ViewInject(R.id.recyclerviewLanguage)
    private RecyclerView recyclerviewLanguage;
    @ViewInject(R.id.web_contentWeb)
    private WebView contentView;
    @ViewInject(R.id.tvLookLanguage)
    private TextView tvLookLanguage;
    @ViewInject(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @ViewInject(R.id.tvNumLanguage)
    private TextView tvNumLanguage;
    @ViewInject(R.id.tvTags)
    private TextView tvTags;
    /**
     * Holds HTML body content that onCreateView wraps in HEAD and FOOT; the WebView never loads it
     * as an address.
     */
    private String url;
    private static final String BR = "<br><br>";
    /**
     * The style caps images at the WebView's width and lets long words break, so the content does
     * not scroll sideways.
     */
    private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:5px; padding:0;'>";
    private static final String FOOT = "</body></html>";
    HomeVipLanguageAdapter homeVipTagAdapter;
    /**
     * setonclick passes this list to the adapter, and getChooseNum and getNewData read it.
     * setSubjectlist has to be called before the view is created for the adapter to show the
     * supplied items.
     */
    List<HomeVipBean.DataBean.SubjectlistBean> list = new ArrayList<>();
    /**
     * When false, the language count label and the list are both hidden.
     */
    boolean isShow;
    /**
     * 0 means every language is included; a positive value is the number of languages to choose
     * and the number that getNewData preselects.
     */
    int num;
    private String id;

    public HomePayVipFragment() {
    }

    public HomePayVipFragment(boolean isShow, int num, String id, String url) {
        this.id = id;
        this.url = url;
        this.num = num;
        this.isShow = isShow;
    }

    public void setSubjectlist(List<HomeVipBean.DataBean.SubjectlistBean> subjectlist) {
        this.list = subjectlist;
    }


    private static final String INTENT_BOOLEAN_LAZYLOAD = "intent_boolean_lazyLoad";
    private static final String ARG_IS_SHOW = "arg_is_show";
    private static final String ARG_NUM = "arg_num";
    private static final String ARG_ID = "arg_id";
    private static final String ARG_URL = "arg_url";

    /**
     * b is stored as isShow.
     */
    public static HomePayVipFragment newInstance(boolean b, int num, String id, String url, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean(INTENT_BOOLEAN_LAZYLOAD, lazyLoad);
        args.putBoolean(ARG_IS_SHOW, b);
        args.putInt(ARG_NUM, num);
        args.putString(ARG_ID, id);
        args.putString(ARG_URL, url);
        HomePayVipFragment fragment = new HomePayVipFragment(b, num, id, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // ARG_URL is present only when newInstance built the fragment; otherwise the constructor
        // values are kept.
        if (args != null && args.containsKey(ARG_URL)) {
            isShow = args.getBoolean(ARG_IS_SHOW);
            num = args.getInt(ARG_NUM);
            id = args.getString(ARG_ID);
            url = args.getString(ARG_URL);
        }
        View view = inflater.inflate(R.layout.fragment_no_payvip, container, false);
        ViewUtils.inject(this, view);
        // onCreateView can run again for the same instance, and EventBus throws if an object is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        contentView.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        StringBuffer sb = new StringBuffer();
        sb.append(HEAD).append(url).append(FOOT);
        // Loads the wrapped HTML as text/html in UTF-8 with a base URL, so relative links and
        // images in the content resolve against that host.
        contentView.loadDataWithBaseURL("http://www.lingua-site.example", sb.toString(), "text/html", "utf-8", null);
        setonclick();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; the instance keeps receiving events until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setonclick() {
        if (isShow) {
            tvNumLanguage.setVisibility(View.VISIBLE);
            // For example, num 0 shows the tags text and the all-languages label with no list,
            // while num 3 shows the list and the label 可选3个语种.
            if (num == 0) {
                tvTags.setVisibility(View.VISIBLE);
                recyclerviewLanguage.setVisibility(View.GONE);
                tvNumLanguage.setText("包含站内所有语种");
            } else {
                tvTags.setVisibility(View.GONE);
                recyclerviewLanguage.setVisibility(View.VISIBLE);
                tvNumLanguage.setText("可选" + num + "个语种");
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewLanguage.setLayoutManager(layoutManager);
                homeVipTagAdapter = new HomeVipLanguageAdapter(getActivity());
                recyclerviewLanguage.setAdapter(homeVipTagAdapter);
                homeVipTagAdapter.setNewData(list);
                homeVipTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Flips the chosen flag of the tapped item and redraws only that row.
                        if (homeVipTagAdapter.getItem(position).isChoose()) {
                            homeVipTagAdapter.getItem(position).setChoose(false);
                        } else {
                            homeVipTagAdapter.getItem(position).setChoose(true);
                        }
                        homeVipTagAdapter.notifyItemChanged(position);
                        // The sticky post lets a subscriber that registers later still get the
                        // latest count. For example, with 2 of 5 chosen, tapping an unchosen item
                        // sends 3.
                        EventBus.getDefault().postSticky(new MsgEvent(getChooseNum(), "changeView"));
                        Log.e("getChooseNum:", "" + getChooseNum());
                    }
                });
            }
        } else {
            tvNumLanguage.setVisibility(View.GONE);
            recyclerviewLanguage.setVisibility(View.GONE);
        }
        tvLookLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The uid query parameter is added only for a logged-in user.
                if (User.isLogin(getActivity())) {
                    bundle.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html?uid=" + User.getUserId(getActivity()));
                } else {
                    bundle.putString("url", UrlHandle.getHttpUrlTop(getActivity()) + "/fm/index/Punch/memberprivilege.html");
                }
                PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
            }
        });
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setPinnedTime(1000);       //设置头部和尾部刷新的时间
        xRefreshView.setMoveForHorizontal(true); //允许横向移动
        xRefreshView.setPullLoadEnable(false);   //关闭上拉加载
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(false);     //关闭自动加载更多（滑动列表底部时）
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 2000 ms this posts the plain String "notifyNoPay" on EventBus and does
                // nothing else in this fragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("notifyNoPay");
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        // Other messages are ignored. The adapter is null unless setonclick built it, which
        // happens only when isShow is true and num is not 0.
        if ("notifyAdapter".equals(event.getMessage()) && homeVipTagAdapter != null) {
            homeVipTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the items whose chosen flag is set, over the same list the adapter shows; an empty
     * list gives 0.
     */
    public int getChooseNum() {
        int chooseNum = 0;
        for (HomeVipBean.DataBean.SubjectlistBean bean : list) {
            if (bean.isChoose()) {
                chooseNum++;
            }
        }
        return chooseNum;
    }

    /**
     * Clears every chosen flag and then marks the first num items, so num 2 with five items leaves
     * items 0 and 1 chosen. The outer loop repeats the same marking once per item without changing
     * the result. The list needs at least num items and the adapter must already exist.
     */
    public void getNewData() {
        Log.e("num:", "" + num);
        if (num != 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < num; j++) {
                    list.get(j).setChoose(true);
                }
            }
            homeVipTagAdapter.setNewData(list);
        }
    }
}
