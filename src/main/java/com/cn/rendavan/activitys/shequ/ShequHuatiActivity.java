/*
 * Shows a two-pane topic browser: first-level entries on the left and the topics of the selected
 * entry on the right. showUI reads the intent extras, sets up both RecyclerViews and their click
 * handlers, then calls onGetData with the incoming id. When that reply succeeds, the left adapter
 * is filled and getCommunityIndexTalkList runs for the first entry, so the right pane fills
 * without a tap. Later taps on the left reload the right pane, and taps on the right open
 * ShequHuatiDetialActivity. Both requests build a JSON string, AES-encrypt it and send it as the
 * single form field encode_mcaesdata.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiHomeLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ShequHuatiActivity extends BaseActivity {

    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    /**
     * Empty-state view for the right list only; the left list has none.
     */
    View noData;
    ShequHuatiHomeLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;
    /**
     * onGetData sends page in its request body, and its success reply overwrites both page and
     * pageNum with the reply's page and pagenum.
     */
    private int page = 1, pageNum = 1;
    /**
     * Id from the launching intent's "id" extra; it is sent only with the first-level list
     * request.
     */
    String id;
    int from;//1 = back returns to MainActivity, default 0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_huati);
        ButterKnife.bind(this);

        showUI();
    }

    public void showUI() {
        titleTitleText.setText("话题");
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);

        shequHuatiLeftAdapter = new ShequHuatiHomeLeftAdapter(this);
        shequHuatiRightAdapter = new ShequHuatiRightAdapter(this);

        // Inflated with no parent, so it carries no layout params from a container until the
        // adapter attaches it.
        noData = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewLanguage.setLayoutManager(linearLayoutManager);
        recyclerViewhauti.setLayoutManager(linearLayoutManager1);

        recyclerViewLanguage.setAdapter(shequHuatiLeftAdapter);
        recyclerViewhauti.setAdapter(shequHuatiRightAdapter);

        // The right adapter shows noData while its list is empty, for example before the first
        // topic reply or when the chosen entry has no topics.
        shequHuatiRightAdapter.setEmptyView(noData);

        shequHuatiLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index is stored in the adapter, and the full refresh makes every row
                // rebind, not just the tapped one.
                shequHuatiLeftAdapter.setPostion(position);
                shequHuatiLeftAdapter.notifyDataSetChanged();

                // This cast holds because onGetData fills the left adapter with
                // GetCommunityIndexListBean list items.
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                getCommunityIndexTalkList(listBean.getId());
            }
        });


        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexTalkListBean.DataBean.ListBean listBean = (GetCommunityIndexTalkListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequHuatiActivity.this, ShequHuatiDetialActivity.class);
                // The detail screen gets the topic's id under both the "id" and "tagId" keys.
                intent.putExtra("id", listBean.getId());
                intent.putExtra("tagId", listBean.getId());
                startActivity(intent);
            }
        });

        // This is the first request; the right pane is filled only from inside this request's
        // success callback.
        onGetData(id);
    }


    /**
     * 根据第一级的id 获取对应的第二集的id
     */
    public void getCommunityIndexTalkList(String id) {
        // The body is a JSON string such as {"signcode":"…","key":"…","token":"…","id":"5"}, with
        // every value quoted as a string.
        Map<String, String> mData = new HashMap<String, String>();
        String test = null;
        // If building the string throws, test stays null and that null is what gets passed to
        // encrypt.
        try {
            test = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is never sent; only its encrypted form travels, under the one key
        // encode_mcaesdata.
        String result = AesEncryptionUtil.encrypt(test, "YOUR_AES_KEY_PWD", "0123456789ABCDEF");
        mData.put("encode_mcaesdata", result);

        RetrofitClient.request(ShequHuatiActivity.this, RetrofitClient.createApi().getCommunityIndexTalkList(mData), new IResponseListener<GetCommunityIndexTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexTalkListBean commBean) {
                // Only code "10000" counts as success; any other code toasts the server's msg and
                // leaves the right list as it was.
                if ("10000".equals(commBean.getCode())) {
                    // setNewData replaces the whole right list, so topics from the previously
                    // selected entry are dropped.
                    shequHuatiRightAdapter.setNewData(commBean.getData().getList());
                } else {
                    ToastUtil.show(ShequHuatiActivity.this, commBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                // On failure the reason's message is toasted in the centre and neither list
                // changes.
                ToastUtil.showCenterShort(ShequHuatiActivity.this, reason.getEmsg());
            }
        }, true);
    }

    /**
     * Loads the first-level list for the given id at the current page, then chains into the topic
     * request for the first entry.
     */
    public void onGetData(String id) {
        Map<String, String> mData = new HashMap<String, String>();
        String test = null;
        // Same body as the topic request plus page, e.g. page 1 adds "page":"1" as a quoted
        // string.
        try {
            test = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = AesEncryptionUtil.encrypt(test, "YOUR_AES_KEY_PWD", "0123456789ABCDEF");
        mData.put("encode_mcaesdata", result);

        RetrofitClient.request(ShequHuatiActivity.this, RetrofitClient.createApi().getCommunityIndexList(mData), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean commBean) {
                if ("10000".equals(commBean.getCode())) {
                    // The reply decides the paging state; nothing in this class increments page
                    // itself.
                    page = commBean.getData().getPage();
                    pageNum = commBean.getData().getPagenum();

                    shequHuatiLeftAdapter.setNewData(commBean.getData().getList());

                    // The first entry's topics load only when the list is non-empty; with an empty
                    // list no topic request is made and the right pane keeps whatever it held.
                    if (commBean.getData().getList().size() > 0)
                        getCommunityIndexTalkList(shequHuatiLeftAdapter.getItem(0).getId());

                } else {
                    ToastUtil.show(ShequHuatiActivity.this, commBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                ToastUtil.showCenterShort(ShequHuatiActivity.this, reason.getEmsg());
            }
        }, true);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // With from == 1, MainActivity is started with tabPostion 0 before this screen closes
        // through onFinishActivity; any other value closes through isFinish.
        if (from == 1){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        }else {
            isFinish();
        }
    }
}
