/*
 * Shows the user's history of attempted papers for one language and opens a paper screen when an
 * entry is tapped. onCreate binds the views, attaches PaperHistoryAdapter to the RecyclerView and
 * reads the "langid" extra. Each onResume fetches the history again: the sign code, app key, token
 * and language are built into JSON, AES-encrypted and sent as the single "encode_mcaesdata"
 * parameter. A response whose code is "10000" replaces dataBeanList. The click handler reads that
 * same list by adapter position.
 */
package com.cn.rendavan.activitys.beidanci;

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
import com.cn.rendavan.Bean.PaperGridhistoryBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.PaperHistoryAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperHistoryActivity extends BaseActivity {
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.zhankaibiaoshi)
    ImageView zhankaibiaoshi;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    PaperHistoryAdapter paperHistoryAdapter;
    /**
     * The click listener indexes this list by adapter position, so it must hold exactly the items
     * the adapter shows.
     */
    private List<PaperGridhistoryBean.DataBean> dataBeanList = new ArrayList<>();

    private String langid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_grid_history);
        ButterKnife.bind(this);

        titleTitleText.setText("做题记录");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        paperHistoryAdapter = new PaperHistoryAdapter(this);
        recyclerView.setAdapter(paperHistoryAdapter);

        paperHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Bundle bundle = new Bundle();
                // The numeric id and gold count are concatenated with "" so they can be passed as
                // string extras.
                bundle.putString("kid", dataBeanList.get(position).getId() + "");
                bundle.putString("title", dataBeanList.get(position).getName());
                bundle.putString("youxiaoqi", dataBeanList.get(position).getGoldlimittime());//有效期
                bundle.putString("goldneed", dataBeanList.get(position).getGoldnum() + "");//需要的金币
                bundle.putInt("isdo", 0);
                bundle.putInt("tag", 1);
                // isfree is "0" only when viplook is 0 and both limi and free equal "0". Any other
                // combination, for example viplook 1, sends "1".
                if (dataBeanList.get(position).getViplook() == 0
                        && dataBeanList.get(position).getLimi().equals("0")
                        && dataBeanList.get(position).getFree().equals("0")) {
                    bundle.putString("isfree", "0");
                } else {
                    bundle.putString("isfree", "1");
                }
                PassagewayHandler.jumpActivity(PaperHistoryActivity.this, PaperActivity.class, bundle);
            }
        });

        langid = getIntent().getStringExtra("langid");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list every time the screen becomes
        // visible again, such as on return from PaperActivity.
        getQusetionBack(langid);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        this.finish();
    }

    private void getQusetionBack(String lang) {
        Map<String, String> map = new HashMap<>();
        String aesData;
        try {
            // The JSON is assembled by hand with four fields: signcode, key, token and lan. If any
            // getter throws, aesData falls back to null and encryption still runs.
            aesData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"lan\":\"" + lang + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
            aesData = null;
        }
        String key = "YOUR_AES_KEY_16B";
        String iv = "0123456789ABCDEF";
        String resueDataof = AesEncryptionUtil.encrypt(aesData, key, iv);

        // The encrypted text is the only value in the request map.
        map.put("encode_mcaesdata", resueDataof);
        RetrofitClient.request(this, RetrofitClient.createApi().getHistoryQusetion(map), new IResponseListener<PaperGridhistoryBean>() {
            @Override
            public void onSuccess(PaperGridhistoryBean responseObj) {
                // A null body or any code other than "10000" leaves the current list and adapter
                // unchanged.
                if (null != responseObj && responseObj.getCode().equals("10000")) {
                    initDataAdapter(responseObj.getData());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Request or parsing failures surface only as a centered short toast carrying the
                // exception's message.
                ToastUtil.showCenterShort(PaperHistoryActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    private void initDataAdapter(List<PaperGridhistoryBean.DataBean> List) {
        // Clearing and refilling keeps the same list instance that the click listener reads, then
        // hands that instance to the adapter.
        dataBeanList.clear();
        dataBeanList.addAll(List);
        paperHistoryAdapter.setNewData(dataBeanList);
    }
}
