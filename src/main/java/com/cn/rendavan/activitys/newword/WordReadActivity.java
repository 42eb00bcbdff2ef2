/*
 * Shows a tabbed pager of reading drills for one drill set and lets the user send feedback on the
 * current word. onCreate reads the drill type, calendar id and end marker from the Intent, asks
 * for permissions, starts the speech engine and requests the word list. The encrypted response
 * fills listBeans, and setTabDataView builds one fragment and one tab per word from it.
 * title_index follows the selected page and drives both the "n/total" title and the word that
 * feedback refers to. EventBus "NEXT_WORD" events move the pager forward, so registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.cn.rendavan.activitys.newword;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.cn.rendavan.Bean.WordBean.WordDrillBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.setting.EngineSetting;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WordReadActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Kept from onCreate so the pager adapter built after the network reply can use it.
     */
    private FragmentManager fragmentManager;
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Holds one drill fragment per word, in the same order as listBeans and data, so page index i,
     * tab i and word i match.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<>();
    /**
     * Read from the DRILL_TYPE extra, defaulting to 0, and sent to the server as the request's
     * style field.
     */
    private int type = 0;
    private String calendar_id = "";
    private String end = "";
    private List<WordDrillBean.DataBean> listBeans = new ArrayList<>();
    /**
     * One-based index of the page on screen, so page 0 shows as "1/total"; saveerro subtracts 1 to
     * find the word.
     */
    private int title_index = 1;
    /**
     * Set once a NEXT_WORD event arrives on the last page, so that only a second such event shows
     * the "last word" toast.
     */
    private boolean islast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_read);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing DRILL_TYPE extra falls back to 0, while missing string extras leave
        // calendar_id and end null.
        type = getIntent().getIntExtra("DRILL_TYPE", 0);
        calendar_id = getIntent().getStringExtra("calendar_id");
        end = getIntent().getStringExtra("word_end");
        fragmentManager = getSupportFragmentManager();
        requestAllPermissions();
        initEngins();
        getData();

    }


    /**
     * Serializes the session fields to JSON, AES-encrypts them into the single encode_mcaesdata
     * query value, and rebuilds the pages when the reply holds words.
     */
    private void getData() {
        Map<String, String> query_hashMap = new HashMap<>();
        BaseRequestBean base = new BaseRequestBean();
        // If reading the sign code, key or token throws, the exception is only printed and the
        // request still goes out with the fields that were set before the failure.
        try {
            base.signcode = RendaVanApplication.mSignCode.signcode();
            base.key = User.getAppKey(this);
            base.token = User.getToken(this);
            base.style = type + "";
            base.calendar_id = calendar_id;
            base.end = end;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(base);

        String jiamiString = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        query_hashMap.put("encode_mcaesdata", jiamiString);
        LogUtil.ee("wwwwwww00", "jiami:" + jiamiString);
        RetrofitClient.request(this, RetrofitClient.createApi().getReciteWordsExerciseList(query_hashMap), new IResponseListener<WordDrillBean>() {
            @Override
            public void onSuccess(WordDrillBean bean) {
                LogUtil.e("返回数据whb反反复复---------------");
                // Only the code string "10000" with a non-empty data list replaces the list and
                // rebuilds the pages; any other reply leaves the screen unchanged.
                if (bean.getCode().equals("10000")) {
                    if (bean.data != null && bean.data.size() > 0) {
                        listBeans.clear();
                        listBeans.addAll(bean.data);
                        setTabDataView();
                    }

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);
    }

    /**
     * Rebuilds the fragment and title lists from listBeans, then attaches them to the pager and
     * tab layout; with 5 words the title starts as "1/5".
     */
    private void setTabDataView() {
        fragmentArrayList.clear();
        data.clear();

        for (int i = 0; i < listBeans.size(); i++) {
            fragmentArrayList.add(WordDrillAnswerReadFragment.newInstance(listBeans.get(i), true));
            xTablayout.addTab(xTablayout.newTab().setText(listBeans.get(i).getWordname()));
            data.add(listBeans.get(i).getWordname());
        }
        titleTitleText.setText(title_index + "/" + listBeans.size());
        TabFragmentAdapter adapter = tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, this);
        viewpage.setAdapter(adapter);
        // A limit equal to the page count keeps every drill fragment alive while the user swipes.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());
        xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);//设置tab下面标签为可滑动
        xTablayout.getTabAt(0).select();
        // Linking the tab layout to the pager after the adapter is set lets the tabs take their
        // titles and selection from the pager.
        xTablayout.setupWithViewPager(viewpage);
        adapter.notifyDataSetChanged();
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.e(i + "viewpage下标======================");
                // Page index i is zero-based, so selecting the third page (i = 2) sets title_index
                // to 3 and the title to "3/total".
                title_index = i + 1;
                titleTitleText.setText(title_index + "/" + listBeans.size());


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * Runs on the main thread because it moves the pager. Example with 3 words: on page 1
     * (title_index 1) it moves to index 1, the second page. On page 3 the first event sets islast
     * and stays on index 2, and a second event shows the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNextword(String event) {
        if ("NEXT_WORD".equals(event)) {
            if (title_index == listBeans.size()) {
                if (islast == true) {
                    ToastUtil.showCenterShort(this, "已经是最后一个单词啦");
                }
                islast = true;
                viewpage.setCurrentItem(title_index - 1);
            } else {
                islast = false;
                // title_index is one-based, so passing it unchanged selects the next zero-based
                // page, and onPageSelected then raises title_index by one.
                viewpage.setCurrentItem(title_index);
            }

        }

    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.title_toolButton:
                setErroDialog();
                break;
        }
    }

    /**
     * Opens the feedback dialog; an empty entry only shows a prompt toast, and any other text is
     * sent by saveerro.
     */
    public void setErroDialog() {
        FanKuiDialog fankuidialog = new FanKuiDialog(this, R.style.DialogTheme);
        fankuidialog.show();
        fankuidialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 让Window可获取焦点和输入法

        fankuidialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//防遮挡
        fankuidialog.setListener(new CallbackForString() {
            @Override
            public void callback(String s) {
                if (s.equals("")) {
                    ToastUtil.showCenterShort(WordReadActivity.this, "写点什么！？");
                } else {
                    saveerro(s);
                }
            }
        });
    }

    /**
     * Builds the feedback JSON by hand for the word on the current page, with fbtype fixed at "2",
     * then encrypts it and posts it.
     */
    public void saveerro(String content) {
        Map<String, String> query_hashMap = new HashMap<>();
        String json = null;

        try {
            // JSONObject.quote escapes and wraps the user's text, so quotes or newlines in it keep
            // the JSON valid. If listBeans is empty, get throws, and the catch below returns
            // without sending anything.
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"," +
                    "\"sentence_id\":\"" + listBeans.get(title_index - 1).id + "\"," +
                    "\"content\":" + JSONObject.quote(content) + "," +
                    "\"fbtype\":\"2\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String jiamiString = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");


        query_hashMap.put("encode_mcaesdata", jiamiString);

        RetrofitClient.request(this, RetrofitClient.createApi().postfmfeedback(query_hashMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend beans) {
                // Only code "10000" counts as success. Any other code shows the retry toast, and a
                // transport failure shows nothing.
                if (beans.getCode().equals("10000")) {
                    ToastUtil.showCenterShort(WordReadActivity.this, "提交成功，感谢您的反馈");
                } else {
                    ToastUtil.showCenterShort(WordReadActivity.this, "反馈失败，请稍后再试~");
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }


    private EngineSetting setting;

    /**
     * Fetches the shared engine settings object and attaches an init listener; the settings are
     * later passed to the cloud engine init in requestAllPermissions.
     */
    private void initEngins() {
        setting = EngineSetting.getInstance(this);
        setting.setOnInitEngineListener(new OnInitEngineListener() {

            long start;

            {
                start = new Date().getTime();
            }

            @Override
            public void onStartInitEngine() {
            }

            @Override
            public void onInitEngineSuccess() {
            }

            @Override
            public void onInitEngineFailed() {
            }
        });
    }


    /**
     * 权限处理
     */
    private void requestAllPermissions() {
        // From API 23 the permissions must be granted at runtime, so the engine starts only after
        // Acp reports them granted; below 23 it starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(
                                    android.Manifest.permission.RECORD_AUDIO,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_PHONE_STATE
                            ).build()
                    , new AcpListener() {
                        @Override
                        public void onGranted() {
                            //只有在初始化了，才能进行下一步操作
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    SkEgnManager.getInstance(WordReadActivity.this)
                                            .initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "shengtong", setting);
                                }

                            }).start();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // On denial, only a toast is shown and the engine is not initialized.
                            ToastUtil.showCenterShort(WordReadActivity.this, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            //只有在初始化了，才能进行下一步操作
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SkEgnManager.getInstance(WordReadActivity.this)
                            .initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY", "shengtong", setting);
                }

            }).start();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the speech engine after the EventBus unregistration that pairs with onCreate's
        // register.
        SkEgnManager.getInstance(this).recycle();//释放
    }
}
