/*
 * Shows two award lists, subtitle and translation, as tabs over a ViewPager, and for the shown tab
 * loads a note and a rule link for the bottom bar. Intent extras choose the first tab and supply
 * the id that each fragment and request uses. getSubtitles and getTranslate send the same kind of
 * encrypted request to the same endpoint, differing only in the id. Their success handler stores
 * activity_link for the rule button and shows or hides llBottom. Switching pages runs the matching
 * request again.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesBillboardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmRecycleViewActivity;
import com.cn.rendavan.activitys.web.H5UrlActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.my.FmSubtitleListFragment;
import com.cn.rendavan.fragments.my.FmTranslateListFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedAwardListActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvUpRule)
    TextView tvUpRule;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tabLayout)
    TabLayout tabs;
    /**
     * Rule page URL from the latest successful response, opened by tvUpRule; it stays null until a
     * response arrives.
     */
    String activity_link;
    private FragmentAdapter adapter;
    private List<Fragment> listPage;
    private String[] titles;
    String selected_activitytype;
    /**
     * Index of the tab to show first: 0 for subtitles when selected_activitytype is "1", otherwise
     * 1.
     */
    int postion;
    String asksubtitles_id;
    String asktranslate_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        selected_activitytype = getIntent().getStringExtra("selected_activitytype");
        asksubtitles_id = getIntent().getStringExtra("asksubtitles_id");
        asktranslate_id = getIntent().getStringExtra("asktranslate_id");
        titleTitleText.setText("入选奖励榜单");
        listPage = new ArrayList<>();
        // titles[0] is read below, so the string array must not be empty.
        titles = getResources().getStringArray(R.array.array_subtitles);

        // This order fixes the tab indexes, 0 for subtitles and 1 for translation, which postion
        // and onPageSelected both rely on.
        listPage.add(new FmSubtitleListFragment(asksubtitles_id));
        listPage.add(new FmTranslateListFragment(asktranslate_id));
        // Any other value, including a missing extra read as null, opens the translation tab and
        // loads its data.
        if ("1".equals(selected_activitytype)) {
            postion = 0;
            getSubtitles();
        } else {
            postion = 1;
            getTranslate();
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(titles[0]).setTag(titles[0]));
        adapter = new FragmentAdapter(getSupportFragmentManager(), listPage, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's titles, so a tab exists at index
        // postion before getTabAt below.
        tabs.setupWithViewPager(viewPager);
        // Selecting the tab moves the pager, but the page listener is attached only further down,
        // so the request made above is not sent twice.
        tabs.getTabAt(postion).select();
        // Posted so the indicator is adjusted after the tabs have been laid out and measured.
        reflex(tabs);
        setonClick();
        // Every page switch sends a new request, so activity_link and the bottom bar always match
        // the visible tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected:", position + "");
                if (position == 0) {
                    getSubtitles();
                } else {
                    getTranslate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /*让tablayout下标宽度自适应内容,下标大小是文字宽度*/
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }

        });

    }

    private void setonClick() {
        titleToolButton.setVisibility(View.VISIBLE);
        titleToolButton.setText("我的奖励");

        titleToolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", "我的奖励");
                // The empty id, the name and type 3 are passed as they are to
                // FmRecycleViewActivity.
                bundle.putInt("type", 3);
                PassagewayHandler.jumpActivity(SelectedAwardListActivity.this, FmRecycleViewActivity.class, bundle);
            }
        });
        tvUpRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "奖励说明");
                // activity_link is still null if no request has succeeded yet.
                bundle.putString("url", activity_link);
                PassagewayHandler.jumpActivity(SelectedAwardListActivity.this, H5UrlActivity.class, bundle);
            }

        });


        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });

    }

    /**
     * Loads the note and rule link for the subtitle tab. The JSON is built by string
     * concatenation, always with page "1" and id set to asksubtitles_id.
     */
    private void getSubtitles() {
        Map<String, String> map = new HashMap<>();
        String signcode_json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(this);
            String token = User.getToken(this);
            signcode_json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\",\"page\":\"1\",\"id\":\"" + asksubtitles_id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypted with the same fixed key and IV strings used elsewhere, and sent as the single
        // form field encode_mcaesdata.
        String signcode_encode = AesEncryptionUtil.encrypt(signcode_json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", signcode_encode);
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean bean) {
                if ("10000".equals(bean.getCode())) {
                    activity_link = bean.getData().getActivity_link();
                    // An empty note hides the whole bottom bar, including the rule button;
                    // otherwise the note is shown in tvTip.
                    if (bean.getData().getActivity_note().isEmpty()) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        tvTip.setText(bean.getData().getActivity_note());
                    }
                } else {
                    // Any code other than "10000" shows the server's message, and the previous
                    // link and bar state stay as they were.
                    ToastUtil.show(SelectedAwardListActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SelectedAwardListActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Same steps as getSubtitles, but sends asktranslate_id; it runs for tab 1.
     */
    private void getTranslate() {
        Map<String, String> map = new HashMap<>();
        String signcode_json = null;
        try {
            String signcode = RendaVanApplication.mSignCode.signcode();
            String key = User.getAppKey(this);
            String token = User.getToken(this);
            signcode_json = "{\"signcode\":\"" + signcode + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\",\"page\":\"1\",\"id\":\"" + asktranslate_id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String signcode_encode = AesEncryptionUtil.encrypt(signcode_json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", signcode_encode);
        // Uses the same endpoint and response handling as getSubtitles; only the id in the request
        // differs.
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendAsksubtitlesBillboard(map), new IResponseListener<GetAlbumIndexRecommendAsksubtitlesBillboardBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendAsksubtitlesBillboardBean bean) {
                if ("10000".equals(bean.getCode())) {
                    activity_link = bean.getData().getActivity_link();
                    if (bean.getData().getActivity_note().isEmpty()) {
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        tvTip.setText(bean.getData().getActivity_note());
                    }

                } else {
                    ToastUtil.show(SelectedAwardListActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(SelectedAwardListActivity.this, e.getEmsg());
            }
        });
    }
}
