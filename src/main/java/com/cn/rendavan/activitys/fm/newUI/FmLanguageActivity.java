/*
 * Loads a list of languages from the server, lets the user mark one, and saves the choice. initUI
 * sets up the list and its tap handler, then immediately calls getAlbumIndexRecommendlanglist.
 * That method's success callback marks the server's current language before filling the adapter.
 * Tapping tvOver scans the adapter for the marked entry into the id and name fields, then
 * setMemberAlbumIndexCategoryId sends id. On success it stores id and name through SpUtil, posts a
 * RefreshFmFragmentEvent and closes. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.cn.rendavan.activitys.fm.newUI;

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

public class FmLanguageActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * These hold the selection across the load, the tvOver scan and the save. id is first set from
     * the langid the server returns.
     */
    String id = "";
    String name = "";
    ShequlanguageAdapter shequlanguageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_choose_language);
        ButterKnife.bind(this);
        // EventBus rejects registering an object that has no @Subscribe method, and the empty
        // onEvent below supplies one.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Subscribe
    public void onEvent(String so) {

    }

    private void initUI() {
        titleTitleText.setText("请选择语言");
        shequlanguageAdapter = new ShequlanguageAdapter(FmLanguageActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FmLanguageActivity.this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(shequlanguageAdapter);
        shequlanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only moves the adapter's marked position. id and name are read from the
                // items later, when tvOver is pressed.
                shequlanguageAdapter.setPostion(position);
                shequlanguageAdapter.notifyDataSetChanged();
            }
        });
        getAlbumIndexRecommendlanglist();
    }

    @OnClick({R.id.title_backIcon, R.id.tvOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvOver:
                // Every marked item overwrites id and name, so if several are marked the last one
                // wins. If none is marked, id keeps its earlier value, such as the langid from the
                // load.
                for (GetCommunitylangListBean.DataBean.ListBean listBean : shequlanguageAdapter.getData()) {
                    if (listBean.isChoose()) {
                        id = listBean.getId();
                        name = listBean.getName();
                    }
                }
                setMemberAlbumIndexCategoryId();

                break;
        }
    }


    public void getAlbumIndexRecommendlanglist() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The request body depends on stored values. If SpUtil.getFId() is non-empty, it sends
            // subjectid and lid. If only the subject id is non-empty, it sends subjectid.
            // Otherwise it sends just signcode, key and token.
            if (!SpUtil.getFId().isEmpty()) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmLanguageActivity.this) + "\",\"token\":\"" + User.getToken(FmLanguageActivity.this) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"lid\":\"" + SpUtil.getFId() + "\"}";
            } else if (!SpUtil.getSubjectId().isEmpty()) {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmLanguageActivity.this) + "\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"token\":\"" + User.getToken(FmLanguageActivity.this) + "\"}";

            } else {
                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmLanguageActivity.this) + "\",\"token\":\"" + User.getToken(FmLanguageActivity.this) + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON string is encrypted with AesEncryptionUtil and sent as the single form value
        // encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getAlbumIndexRecommendlanglist(map), new IResponseListener<GetCommunitylangListBean>() {
            @Override
            public void onSuccess(GetCommunitylangListBean getCommunitylangListBean) {
                // Code "10000" is the only response treated as success. Any other code shows the
                // server's message.
                if ("10000".equals(getCommunitylangListBean.getCode())) {
                    id = getCommunitylangListBean.getData().getLangid();
                    // Marks the entry whose id equals langid. For example, if it matches the third
                    // entry, position 2 is marked. If no entry matches, this loop marks nothing.
                    for (int i = 0; i < getCommunitylangListBean.getData().getList().size(); i++) {
                        if (id.equals(getCommunitylangListBean.getData().getList().get(i).getId())) {
                            shequlanguageAdapter.setPostion(i);
                        }
                    }
                    shequlanguageAdapter.setNewData(getCommunitylangListBean.getData().getList());
                    shequlanguageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(FmLanguageActivity.this, getCommunitylangListBean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException fail) {
                ToastUtil.showCenterShort(FmLanguageActivity.this, fail.getEmsg());

            }
        });
    }


    public void setMemberAlbumIndexCategoryId() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // Sends the id taken from the marked entry, together with signcode, key and token.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmLanguageActivity.this) + "\",\"token\":\"" + User.getToken(FmLanguageActivity.this) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setMemberAlbumIndexCategoryId(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // getAlbumIndexRecommendlanglist reads this value back through
                    // SpUtil.getFId(). Once it is non-empty, later loads use the request variant
                    // that includes lid.
                    SpUtil.setFId(id);
                    SpUtil.setfName(name);
                    // Subscribers receive the new id and name with the tag "notifyFmHomeType"
                    // before this screen closes.
                    EventBus.getDefault().post(new RefreshFmFragmentEvent(id, name, "notifyFmHomeType"));
                    ToastUtil.showCenterShort(FmLanguageActivity.this, "保存成功");
                    onFinishActivity();
                } else {
                    ToastUtil.show(FmLanguageActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException fail) {
                ToastUtil.showCenterShort(FmLanguageActivity.this, fail.getEmsg());

            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
