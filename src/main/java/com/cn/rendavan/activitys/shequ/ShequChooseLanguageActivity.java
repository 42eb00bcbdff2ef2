/*
 * Lets the user pick one community language from a list fetched from the server, then saves that
 * choice. For a logged-in user it is saved on the server; for a guest it is saved only in local
 * preferences. onCreate binds the views, registers with EventBus and calls initUI, which sets up
 * the list and starts getCommunitylanglist, and that request preselects the current language.
 * Tapping an item moves the adapter's selected position. Tapping tvOver reads the chosen item back
 * into id and language_name, stores the choice, posts a RefreshFmFragmentEvent tagged
 * notifyShequType and closes the screen.
 */
package com.cn.rendavan.activitys.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunitylangListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequlanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 语言选择
 */

public class ShequChooseLanguageActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvOver)
    TextView tvOver;
    ShequlanguageAdapter shequlanguageAdapter;
    /**
     * Holds a language id for the screen's whole life: first the id to preselect after loading,
     * then the one picked on tvOver. It starts empty rather than null.
     */
    String id="";
    /**
     * Set only from a chosen item in onViewClicked, so it stays null until the user confirms with
     * an item marked as chosen.
     */
    private String language_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_choose_language);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUI();

    }

    private void initUI() {
        titleTitleText.setText("请选择语言");
        shequlanguageAdapter = new ShequlanguageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(shequlanguageAdapter);
        shequlanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shequlanguageAdapter.setPostion(position);
                shequlanguageAdapter.notifyDataSetChanged();
            }
        });
        getCommunitylanglist();
    }

    @OnClick({R.id.title_backIcon, R.id.tvOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tvOver:
                // Every item is checked, so if more than one reports isChoose, the last one wins.
                // If none does, id keeps the value set while loading and language_name keeps its
                // previous value.
                for (GetCommunitylangListBean.DataBean.ListBean listBean : shequlanguageAdapter.getData()) {
                    if (listBean.isChoose()) {
                        id = listBean.getId();
                        language_name=listBean.getName();
                    }
                }
                // For a logged-in user, the local save and the event happen only in
                // setMemberCommunitylang's success callback. finish is called without waiting for
                // that reply.
                if (User.isLogin(this)) {
                    setMemberCommunitylang();
                    finish();
                } else {
                    // A guest's choice lives only in SpUtil, and getCommunitylanglist reads it
                    // back the next time this screen opens.
                    SpUtil.setLanguageId(id);
                    SpUtil.setLanguageShequName(language_name);
                    EventBus.getDefault().post(new RefreshFmFragmentEvent(language_name,"notifyShequType"));
                    ToastUtil.showCenterShort(this, "保存成功");
                    finish();

                }

                break;
        }
    }

    /**
     * Fetches the language list and marks the current language. A logged-in user gets the server's
     * langid; a guest gets the locally saved id if one exists, and the server's langid otherwise.
     */
    public void getCommunitylanglist() {
        Map<String, String> map = new HashMap<>();
        String info = null;
        try {
            // The request body is a small JSON object of signcode, app key and token. It is built
            // by string concatenation, then AES-encrypted into the single encode_mcaesdata field.
            info = "{"
                    + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":" + "\"" + User.getAppKey(this) + "\","
                    + "\"token\":" + "\"" + User.getToken(this) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(info, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunitylanglist(map), new IResponseListener<GetCommunitylangListBean>() {
            @Override
            public void onSuccess(GetCommunitylangListBean getCommunitylangListBean) {
                // 10000 is the only code treated as success. Any other code shows the server's
                // message and leaves the list as it was.
                if ("10000".equals(getCommunitylangListBean.getCode())) {
                    if (User.isLogin(ShequChooseLanguageActivity.this)) {
                        id = getCommunitylangListBean.getData().getLangid();
                    } else {
                        if (!SpUtil.getLanguageId().isEmpty()) {
                            id = SpUtil.getLanguageId();
                        } else {
                            id = getCommunitylangListBean.getData().getLangid();
                        }
                    }
                    // Example: a guest with saved id 3 and list ids 1, 3 and 5 gets position 1. If
                    // no id matches, no position is set.
                    for (int i=0;i<getCommunitylangListBean.getData().getList().size();i++){
                        if (id.equals(getCommunitylangListBean.getData().getList().get(i).getId())){
                            shequlanguageAdapter.setPostion(i);
                        }
                    }
                    // The position is set before the new data arrives, and notifyDataSetChanged
                    // then redraws the rows with both in place.
                    shequlanguageAdapter.setNewData(getCommunitylangListBean.getData().getList());
                    shequlanguageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequChooseLanguageActivity.this, getCommunitylangListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequChooseLanguageActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Sends the chosen id to the server in the same encrypted form as the list request, with an
     * added id entry.
     */
    public void setMemberCommunitylang() {
        Map<String, String> map = new HashMap<>();
        String info = null;
        try {
            info = "{"
                    + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":" + "\"" + User.getAppKey(this) + "\","
                    + "\"token\":" + "\"" + User.getToken(this) + "\","
                    + "\"id\":" + "\"" + id + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(info, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setMemberCommunitylang(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // Local storage and the refresh event are updated only after the server accepts
                // the change, which keeps the saved id in step with the account.
                if ("10000".equals(baseMessExtend.getCode())) {
                    SpUtil.setLanguageId(id);
                    SpUtil.setLanguageShequName(language_name);
                    EventBus.getDefault().post(new RefreshFmFragmentEvent(language_name,"notifyShequType"));
                    ToastUtil.showCenterShort(ShequChooseLanguageActivity.this, "保存成功");
                } else {
                    ToastUtil.show(ShequChooseLanguageActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequChooseLanguageActivity.this, e.getEmsg());
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts any String posted on the bus and does nothing with it.
     */
    @Subscribe
    public void onEvent(String name) {

    }
}
