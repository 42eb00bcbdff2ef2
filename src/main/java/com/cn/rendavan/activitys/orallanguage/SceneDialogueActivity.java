/*
 * Shows scene-dialogue categories as swipeable tabs. onCreate picks a dark or light layout, binds
 * the views, reads lang_id and roleScene from the intent and then requests the category list. A
 * successful reply replaces list and calls setTabDataView, which creates one SceneFragment and one
 * tab title per category and joins the tab bar to the ViewPager through TabFragmentAdapter. A
 * click on the back icon calls the base class's isFinish.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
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
import com.cn.rendavan.Bean.OralBean.ExamLevelBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneDialogueActivity extends BaseActivity {
    private FragmentManager fragmentManager;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    @BindView(R.id.title_titleText)
    TextView titleTitleText;

    @BindView(R.id.title_toolButton)
    TextView titleToolButton;

    @BindView(R.id.tv_check_grade)
    TextView tvCheckGrade;
    TabFragmentAdapter tabFragmentAdapter;

    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * onCreate overwrites this default with the lang_id extra. If that extra is absent,
     * getStringExtra returns null, and that null is what the request and every SceneFragment then
     * receive.
     */
    private String lang_id = "4";
    private int roleScene = 0;

    /**
     * fragmentArrayList and data run in parallel: position i holds the fragment and the tab title
     * for list entry i, and both go to the adapter.
     */
    private List<Fragment> fragmentArrayList = new ArrayList();
    List<String> data = new ArrayList();
    List<ExamLevelBean.DataBean> list = new ArrayList();
    /**
     * Never changed in this class, so the first tab and page are always selected.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which searches the view just set. Both
        // layouts therefore need the same ids.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_scene_dialogue_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_scene_dialogue);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        this.lang_id = getIntent().getStringExtra("lang_id");
        this.roleScene = getIntent().getIntExtra("roleScene", 0);
        this.fragmentManager = getSupportFragmentManager();
        getTabData();
    }

    private void getTabData() {
        String wid;
        Map<String, String> params = new HashMap<>();
        BaseRequestBean requestBody = new BaseRequestBean();
        // If reading the sign code, key or token throws, the exception is only printed and the
        // request is still sent with whatever fields were set.
        try {
            requestBody.signcode = RendaVanApplication.mSignCode.signcode();
            requestBody.key = User.getAppKey(RendaVanApplication.getContext());
            requestBody.token = User.getToken(RendaVanApplication.getContext());
            requestBody.lang_id = this.lang_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request bean is turned into JSON, encrypted with AesEncryptionUtil and sent as the
        // single parameter encode_mcaesdata.
        Gson gs = new Gson();
        wid = gs.toJson(requestBody);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getScreenListCategory(params), new IResponseListener<ExamLevelBean>() {
            @Override
            public void onSuccess(ExamLevelBean data) {
                // Tabs are built only when the code equals "10000" and data has at least one
                // entry. Any other reply, or a failure, leaves the screen without tabs.
                if (data.getCode().equals("10000") && data.data != null && data.data.size() > 0) {
                    SceneDialogueActivity.this.list.clear();
                    SceneDialogueActivity.this.list.addAll(data.data);
                    SceneDialogueActivity.this.setTabDataView();
                }
            }

            @Override
            public void onFail(OkHttpException error) {
            }
        });
    }

    /**
     * Relies on list holding at least one entry, which onSuccess ensures, so getTabAt(index) finds
     * a tab.
     */
    private void setTabDataView() {
        this.fragmentArrayList.clear();
        this.data.clear();
        for (int i = 0; i < this.list.size(); i++) {
            // classify_id becomes a String by concatenation with "", and every fragment gets the
            // same lang_id, roleScene and true.
            this.fragmentArrayList.add(SceneFragment.newInstance(this.lang_id, this.list.get(i).classify_id + "", this.roleScene, true));
            this.xTablayout.addTab(this.xTablayout.newTab().setText(this.list.get(i).title));
            this.data.add(this.list.get(i).title);
        }
        this.tabFragmentAdapter = new TabFragmentAdapter(this.fragmentArrayList, this.data, this.fragmentManager, this);
        this.viewpage.setAdapter(this.tabFragmentAdapter);
        // An offscreen limit equal to the page count keeps every category fragment alive while the
        // user swipes, for example all five pages when there are five categories.
        this.viewpage.setOffscreenPageLimit(this.fragmentArrayList.size());
        this.xTablayout.setTabMode(0);
        this.xTablayout.getTabAt(this.index).select();
        this.xTablayout.setupWithViewPager(this.viewpage);
        this.viewpage.setCurrentItem(this.index);
        this.tabFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Only the back icon is bound to this handler.
     */
    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        isFinish();
    }
}
