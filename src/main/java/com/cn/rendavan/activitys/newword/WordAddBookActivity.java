/*
 * Loads the word-book categories from the server and shows each one as a tab that holds a
 * WordBookFragment. onCreate reads the optional languageId extra and calls getClassify.
 * getClassify encrypts the request bean, and a successful response is copied into listBeans.
 * setTabDataView then builds the fragments, titles and pager, and opens the tab whose id matches
 * languageId. The activity is registered on EventBus until onDestroy and closes itself when the
 * string "onfinish" arrives.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.WordBean.WordShopBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class WordAddBookActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<>();
    private FragmentManager fragmentManager;
    TabFragmentAdapter tabFragmentAdapter;
    private BaseRequestBean requestBean = new BaseRequestBean();
    /**
     * Categories from the last successful response, in server order; each index gives both the tab
     * title and its fragment.
     */
    private List<WordShopBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Category id to open first; it may be null when the extra is absent.
     */
    private String languageId;
    /**
     * Position of the tab to select; it stays 0 when languageId matches no category.
     */
    private int index = 0;

    @Subscribe(threadMode = ThreadMode.MAIN) // UI线程接收
    public void setOnfinish(String msg) {
        // Only the exact lowercase string "onfinish" closes this screen; other String events are
        // ignored.
        if ("onfinish".equals(msg)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so the bus stops delivering to this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_add_book);
        ButterKnife.bind(this);
        titleTitleText.setText("词库商城");
        fragmentManager = getSupportFragmentManager();
        viewLine.setVisibility(View.INVISIBLE);
        // Registered before the request starts, so a finish event can close the screen while the
        // list is loading.
        EventBus.getDefault().register(this);
        languageId = getIntent().getStringExtra("languageId");
        getClassify();
    }

    private void getClassify() {
        final Map<String, String> map = new HashMap<>();

        try {
            // If the credential lookups throw, the exception is printed and the request is still
            // sent with whatever fields were filled in.
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(this);
            requestBean.token = User.getToken(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bean is serialized to JSON and AES-encrypted, and the ciphertext is sent as the
        // single form field encode_mcaesdata.
        String strGson = new Gson().toJson(requestBean);
        String encode_mcaesdata = AesEncryptionUtil.encrypt(strGson, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        io.reactivex.Observable<WordShopBean> call = RetrofitClient.createApi().getReciteWordsBookList(map);
        RetrofitClient.request(this, call, new IResponseListener<WordShopBean>() {
            @Override
            public void onSuccess(WordShopBean wordShopBean) {
                // Tabs are rebuilt only for code "10000" with a non-empty list; other responses
                // and onFail leave the screen unchanged.
                if (wordShopBean.getCode().equals("10000")
                        && wordShopBean.data != null && wordShopBean.data.size() > 0) {
                    listBeans.clear();
                    listBeans.addAll(wordShopBean.data);
                    setTabDataView();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    private void setTabDataView() {
        // Both lists are cleared before the loop adds one fragment and one title per category,
        // keeping them index-aligned.
        fragmentArrayList.clear();
        data.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            fragmentArrayList.add(WordBookFragment.newInstance(listBeans.get(i),false));
            xTablayout.addTab(xTablayout.newTab().setText(listBeans.get(i).getName()));
            data.add(listBeans.get(i).getName());
            // The last matching category wins. With ids "3" and "7" and languageId "7", index
            // becomes 1.
            if (languageId != null && !"".equals(languageId)
                    && languageId.equals(listBeans.get(i).id)) {
                index = i;
            }
        }
        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, this);
        viewpage.setAdapter(tabFragmentAdapter);
        // The limit equals the page count, so no page is destroyed when the user swipes away from
        // it.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());
        xTablayout.setTabMode(0);
        // The tab is selected and the pager moved to the same index, so both start on the category
        // that was asked for.
        xTablayout.getTabAt(index).select();
        xTablayout.setupWithViewPager(viewpage);
        viewpage.setCurrentItem(index);
        tabFragmentAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.title_backIcon, R.id.title_titleText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back icon closes the screen; a tap on the title falls through to default
            // and does nothing.
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            default:
                break;
        }
    }
}
