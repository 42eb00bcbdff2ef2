/*
 * Lets the user choose speech speed, difficulty and word size for the current language, set two
 * on/off switches, and save these to the server. onCreate picks a dark or light layout, binds
 * views, registers with EventBus, builds three three-column grids whose taps store the chosen
 * label in a field, and then calls getData. getData fetches the settings, and setData fills the
 * option lists and restores the saved choices of the entry whose lang_id matches. Pressing next
 * copies the switch states into "1"/"0" strings, and postBaseSetting uploads every field. On code
 * "10000" it broadcasts a RoleSettingEvent and closes.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.OralBaseSettingBean;
import com.cn.rendavan.Bean.OralBean.RoleSettingEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.BasicSettingsSpeedAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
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

public class RoleSettingActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.recyclerView_speed)
    RecyclerView recyclerViewSpeed;
    @BindView(R.id.recyclerView_difficulty)
    RecyclerView recyclerViewDifficulty;
    @BindView(R.id.recyclerView_size)
    RecyclerView recyclerViewSize;
    @BindView(R.id.ll_tag_view)
    LinearLayout llTagView;
    @BindView(R.id.sw_linlisten)
    Switch swLinlisten;
    @BindView(R.id.sw_correction)
    Switch swCorrection;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private GridLayoutManager speedLayoutManager, difficultyLayoutManager, wordsizeLayoutManager;

    /**
     * Language entries from the last getData response; setData searches these by lang_id.
     */
    private List<OralBaseSettingBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private List<String> speedlist = new ArrayList<>();
    private List<String> wordlist = new ArrayList<>();
    private List<String> difflist = new ArrayList<>();
    private BasicSettingsSpeedAdapter speedAdapter, difficultyAdapter, wordsizeAdapter;
    /**
     * index is the position in listBeans of the entry matching lang_id, or -1 when none matched;
     * lang_id stays 0 if the server never supplies one, and postBaseSetting then sends "0".
     */
    private int index = -1, lang_id;
    /**
     * Current choices, preset to defaults until setData restores them; the two switch fields hold
     * "1" for on and anything else for off.
     */
    private String speed_setting = "较慢", difficulty = "初级", word_size = "标准", listen_open = "1", correction_open = "1";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleEvent(String str) {
        if ("RoleSetting".equals(str)) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark theme uses a separate layout and status bar colour, and also switches the
        // status bar to dark mode; the light branch leaves that mode unchanged.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_role_setting_black);
            StatusBarUtil.setColor(RoleSettingActivity.this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_role_setting);
            StatusBarUtil.setColor(RoleSettingActivity.this, getResources().getColor(R.color.white), 0);
        }
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so the bus does not keep a finished activity.
        EventBus.getDefault().register(this);
        // Each grid shows three options per row, which matches the three fixed word-size and
        // difficulty labels.
        speedLayoutManager = new GridLayoutManager(this, 3);
        difficultyLayoutManager = new GridLayoutManager(this, 3);
        wordsizeLayoutManager = new GridLayoutManager(this, 3);

        recyclerViewSpeed.setLayoutManager(speedLayoutManager);
        speedAdapter = new BasicSettingsSpeedAdapter(RoleSettingActivity.this);
        recyclerViewSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapped position indexes speedlist directly, so the adapter must show exactly
                // that list in the same order; the list and the new choice are handed back so the
                // adapter can redraw.
                speed_setting = speedlist.get(position);
                speedAdapter.setAdapterData(speedlist, speed_setting);
            }
        });
        recyclerViewDifficulty.setLayoutManager(difficultyLayoutManager);
        difficultyAdapter = new BasicSettingsSpeedAdapter(RoleSettingActivity.this);
        recyclerViewDifficulty.setAdapter(difficultyAdapter);
        difficultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                difficulty = difflist.get(position);
                difficultyAdapter.setAdapterData(difflist, difficulty);
            }
        });
        recyclerViewSize.setLayoutManager(wordsizeLayoutManager);
        wordsizeAdapter = new BasicSettingsSpeedAdapter(RoleSettingActivity.this);
        recyclerViewSize.setAdapter(wordsizeAdapter);
        wordsizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                word_size = wordlist.get(position);
                wordsizeAdapter.setAdapterData(wordlist, word_size);
            }
        });
        // Called last so the three adapters already exist when the response reaches setData.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            // A failure while filling any field is only printed, so the request still goes out
            // with whatever fields were set before the exception.
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String data = gson.toJson(baseRequestBean);
        // The whole JSON body is AES-encrypted and sent as the single form field encode_mcaesdata.
        String params = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", params);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getBaseSetting(map), new IResponseListener<OralBaseSettingBean>() {
            @Override
            public void onSuccess(OralBaseSettingBean oralBaseSettingBean) {
                // Only code "10000" with a non-empty list reaches setData; any other reply, or a
                // failure, leaves the screen at its defaults.
                if (oralBaseSettingBean.getCode().equals("10000")) {
                    if (oralBaseSettingBean.data != null && oralBaseSettingBean.data.list != null && oralBaseSettingBean.data.list.size() > 0) {
                        setData(oralBaseSettingBean.data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void setData(OralBaseSettingBean.DataBean data) {
        // Word-size and difficulty options are fixed and rebuilt on every call; clearing first
        // keeps a repeated call from doubling them.
        wordlist.clear();
        wordlist.add("标准");
        wordlist.add("中");
        wordlist.add("大");
        difflist.clear();
        difflist.add("初级");
        difflist.add("中级");
        difflist.add("高级");
        listBeans.clear();
        speedlist.clear();
        listBeans.addAll(data.list);
        // A null, empty or "0" lang_id restores nothing: no adapter receives data, and speedlist
        // stays empty. A non-numeric value makes parseInt throw.
        if (data.lang_id != null && !"".equals(data.lang_id) && !"0".equals(data.lang_id)) {
            lang_id = Integer.parseInt(data.lang_id);
            index = -1;
            // Linear search where the first match wins; for example, lang_id "3" against entries
            // with lang_id 1 and 3 gives index 1 and shows the second entry's title.
            for (int i = 0; i < listBeans.size(); i++) {
                if (lang_id == listBeans.get(i).lang_id) {
                    index = i;
                    tvLanguageName.setText(listBeans.get(i).title);
                    break;
                }
            }
            // No entry has this language: lang_id keeps the parsed value, but all three grids stay
            // empty.
            if (index == -1) {
                return;
            }
            // Speed options come from the server per language, unlike the fixed word-size and
            // difficulty lists.
            speedlist.addAll(listBeans.get(index).speed);
            // Each saved value that is null or empty falls back to its default: "初级" for
            // difficulty, "标准" for word size, and "1" for both switches.
            if (listBeans.get(index).selected.difficulty != null && !"".equals(listBeans.get(index).selected.difficulty)) {
                difficulty = listBeans.get(index).selected.difficulty;
                difficultyAdapter.setAdapterData(difflist, difficulty);
            } else {
                difficulty = "初级";
                difficultyAdapter.setAdapterData(difflist, difficulty);
            }

            if (listBeans.get(index).selected.word_size != null && !"".equals(listBeans.get(index).selected.word_size)) {
                word_size = listBeans.get(index).selected.word_size;
                wordsizeAdapter.setAdapterData(wordlist, word_size);
            } else {
                word_size = "标准";
                wordsizeAdapter.setAdapterData(wordlist, word_size);
            }
            if (listBeans.get(index).selected.listen_open != null && !"".equals(listBeans.get(index).selected.listen_open)) {
                listen_open = listBeans.get(index).selected.listen_open;
            } else {
                listen_open = "1";
            }
            if (listBeans.get(index).selected.correction_open != null && !"".equals(listBeans.get(index).selected.correction_open)) {
                correction_open = listBeans.get(index).selected.correction_open;
            } else {
                correction_open = "1";
            }
            // Only the exact string "1" checks the switch; any other value, such as "0", unchecks
            // it.
            if (listen_open.equals("1")) {
                swLinlisten.setChecked(true);
            } else {
                swLinlisten.setChecked(false);
            }
            if (correction_open.equals("1")) {
                swCorrection.setChecked(true);
            } else {
                swCorrection.setChecked(false);
            }

            // With no saved speed, the current speed_setting is kept (initially "较慢") and is
            // passed to the adapter as the selection.
            if (listBeans.get(index).selected.speed_setting != null && !"".equals(listBeans.get(index).selected.speed_setting)) {
                speed_setting = listBeans.get(index).selected.speed_setting;
                speedAdapter.setAdapterData(speedlist, speed_setting);
            } else {
                speedAdapter.setAdapterData(speedlist, speed_setting);
            }
        }
    }

    @OnClick({R.id.title_backIcon, R.id.tv_cope_record_number, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_cope_record_number:
                // Copies a fixed filing-number text under the clip label "recordnumber", then
                // confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("recordnumber", "网信算备440305295988701230071号"));
                ToastUtil.showCenterShort(RoleSettingActivity.this, "备案号已复制到剪贴板");
                break;
            case R.id.tv_next:
                // The switch fields are only read here, so toggling a switch changes nothing until
                // next is pressed.
                if (swLinlisten.isChecked()) {
                    listen_open = "1";
                } else {
                    listen_open = "0";
                }
                if (swCorrection.isChecked()) {
                    correction_open = "1";
                } else {
                    correction_open = "0";
                }
                postBaseSetting();
                break;
        }
    }

    /**
     * Sends the same signcode/key/token envelope as getData, plus lang_id as a string and the five
     * current choices.
     */
    private void postBaseSetting() {
        Map<String, String> map = new HashMap();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.lang_id = lang_id + "";
            baseRequestBean.speed_setting = speed_setting;
            baseRequestBean.difficulty = difficulty;
            baseRequestBean.word_size = word_size;
            baseRequestBean.listen_open = listen_open;
            baseRequestBean.correction_open = correction_open;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String data = gson.toJson(baseRequestBean);
        String params = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", params);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSetting(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean baseSupBean) {
                // On success the chosen values go to EventBus subscribers before the screen
                // closes; any other code leaves the screen open without a message.
                if (baseSupBean.getCode().equals("10000")) {
                    EventBus.getDefault().post(new RoleSettingEvent(speed_setting, difficulty, word_size, listen_open, correction_open));
                    finish();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failures are only logged; the user stays on the screen and can press next again.
                LogUtil.e(e.getEmsg() + "=======");
            }
        }, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
