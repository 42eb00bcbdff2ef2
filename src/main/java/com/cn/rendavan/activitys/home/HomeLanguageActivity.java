/*
 * Language picker screen. On creation it fetches the language list and preselects the row whose id
 * matches the server's current language id, and the user moves the selection by tapping rows.
 * Pressing tvOver takes the chosen row's id. For a logged-in user that id is first saved on the
 * server and stored locally only after success, while for a logged-out user it is stored at once.
 * Either way the id ends up in SpUtil.setLId and a RefreshFmFragmentEvent is posted on EventBus.
 * Each request carries a hand-built JSON payload, AES-encrypted into a single form field.
 */
package com.cn.rendavan.activitys.home;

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

public class HomeLanguageActivity extends BaseActivity {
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
     * Selected language id: starts empty, is set to the server's langid when the list loads, and
     * is overwritten by the chosen row when tvOver is pressed.
     */
    String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_choose_language);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the pair must stay matched.
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("请选择语言");
        shequlanguageAdapter = new ShequlanguageAdapter(this);
        LinearLayoutManager linnearLayout = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linnearLayout);
        recyclerview.setAdapter(shequlanguageAdapter);
        shequlanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's setPostion decides which row counts as chosen, and
                // notifyDataSetChanged redraws every row so that change shows.
                shequlanguageAdapter.setPostion(position);
                shequlanguageAdapter.notifyDataSetChanged();

            }
        });
        getIndexRecommendlanglist();
    }

    @OnClick({R.id.title_backIcon, R.id.tvOver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvOver:
                // With an empty or absent list the click does nothing and the screen stays open.
                if(shequlanguageAdapter.getData() != null && shequlanguageAdapter.getData().size() > 0){
                    // If no row reports isChoose, id keeps its earlier value, either the server's
                    // langid or empty. If several do, the last one in list order wins.
                    for (GetCommunitylangListBean.DataBean.ListBean listBean:  shequlanguageAdapter.getData()) {
                        if(listBean.isChoose()){
                            id = listBean.getId();
                        }
                    }
                     // In the logged-in branch finish() runs right away, before the server
                     // answers, so the local store and event happen later inside
                     // setMemberIndexCategoryId's callback.
                     if(User.isLogin(this)){
                         setMemberIndexCategoryId();
                         finish();
                     }else{
                         // The logged-out path performs locally the same steps the logged-in path
                         // performs only after the server confirms.
                         SpUtil.setLId(id);
                         EventBus.getDefault().post(
                                 new RefreshFmFragmentEvent(id, "notifyHomeType"));
                         ToastUtil.showCenterShort(this,"保存成功");
                         finish();
                     }


                }

                break;
        }
    }
    /**
     * Builds the JSON by string concatenation. Which fields are included depends on what SpUtil
     * has stored.
     */
    public void getIndexRecommendlanglist() {
        Map<String, String> getSearch = new HashMap<>();
        String data = null;
        try {
            // Precedence: a stored lid sends subjectid and lid, otherwise a stored subjectid sends
            // subjectid only, otherwise neither is sent.
            if (!SpUtil.getLId().isEmpty()) {
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":\"" + User.getAppKey(this) + "\"" +
                        ",\"token\":\"" + User.getToken(this) + "\"" +
                        ",\"subjectid\":\"" + SpUtil.getSubjectId() + "\"" +
                        ",\"lid\":\"" + SpUtil.getLId() + "\"" +
                        "}";
            } else if (!SpUtil.getSubjectId().isEmpty()) {
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":\"" + User.getAppKey(this) + "\"" +
                        ",\"subjectid\":\"" + SpUtil.getSubjectId() + "\"" +
                        ",\"token\":\"" + User.getToken(this) + "\"" +

                        "}";
            } else {
                data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":\"" + User.getAppKey(this) + "\"" +
                        ",\"token\":\"" + User.getToken(this) + "\"" +
                        "}";

            }

        } catch (Exception e) {
            // If building the payload throws, data stays null and is still passed to encrypt
            // below.
            e.printStackTrace();
        }


        // The whole JSON travels encrypted as the single form field encode_mcaesdata.
        getSearch.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendlanglist(getSearch), new IResponseListener<GetCommunitylangListBean>() {
            @Override
            public void onSuccess(GetCommunitylangListBean getCommunitylangListBean) {
                // Code "10000" is the success check used by both requests; any other code shows
                // the server's msg.
                if ("10000".equals(getCommunitylangListBean.getCode())) {
                    id = getCommunitylangListBean.getData().getLangid();
                    // Example: with langid "3" and list ids "1", "2", "3", the loop calls
                    // setPostion(2) before the list is handed to the adapter.
                    for (int i = 0; i <  getCommunitylangListBean.getData().getList().size(); i++) {
                        if( id.equals(getCommunitylangListBean.getData().getList().get(i).getId())){
                            shequlanguageAdapter.setPostion(i);
                        }

                    }
                    shequlanguageAdapter.setNewData(getCommunitylangListBean.getData().getList());
                    shequlanguageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(HomeLanguageActivity.this, getCommunitylangListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException loginFailEntity) {
                ToastUtil.showCenterShort(HomeLanguageActivity.this, loginFailEntity.getEmsg());
            }
        });

    }


    /**
     * Sends the selected id to the server. Only on success does it store the id locally and post
     * the refresh event. Because the activity may already be finishing, the callback relies only
     * on stored state and toasts.
     */
    public void setMemberIndexCategoryId() {
        Map<String, String> getSearch = new HashMap<>();
        String data = null;
        try {
            // Uses the id field as it was set by the tvOver click just before this call.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"" +
                    ",\"id\":\"" + id + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }


        getSearch.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setMemberIndexCategoryId(getSearch), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    SpUtil.setLId(id);
                    EventBus.getDefault().post(
                            new RefreshFmFragmentEvent(id, "notifyHomeType"));
                    ToastUtil.showCenterShort(HomeLanguageActivity.this,"保存成功");

                } else {
                    ToastUtil.show(HomeLanguageActivity.this, baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException loginFailEntity) {
                ToastUtil.showCenterShort(HomeLanguageActivity.this, loginFailEntity.getEmsg());
            }
        }, true);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives this class a subscriber method, because EventBus refuses to register an object that
     * has none.
     */
    @Subscribe
    public void onEvent(String runTimeCheck) {

    }

}
