package com.cn.rendavan.activitys.shequ;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiHomeLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.title_titleText)
    TextView title_titleText;

    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;


    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llzx)
    LinearLayout llzx;
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    @BindView(R.id.llrm)
    LinearLayout llrm;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;

    String type = "1";
    String id;
    int page = 1;
    private int pageNum = 1;
    int showtype = 1;
    ShequTuijianAdapter shequAdapter, shequJingXuanAdapter;
    ShequZhuanLanAdapter shequZhuanLanAdapter;
    ShequHuatiHomeLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;

    View erro_view, noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        showUI();
    }

    public void showUI() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        erro_view = LayoutInflater.from(this).inflate(R.layout.empty_fm_nodata, null);
        noData = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        shequZhuanLanAdapter = new ShequZhuanLanAdapter(ShequActivity.this);
        shequHuatiLeftAdapter = new ShequHuatiHomeLeftAdapter(this);
        shequHuatiRightAdapter = new ShequHuatiRightAdapter(this);
        shequHuatiRightAdapter.setEmptyView(noData);

        shequHuatiLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shequHuatiLeftAdapter.setPostion(position);
                shequHuatiLeftAdapter.notifyDataSetChanged();
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                getCommunityIndexTalkList(listBean.getId());
            }
        });

        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexTalkListBean.DataBean.ListBean listBean = (GetCommunityIndexTalkListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("tagId", listBean.getId());
                startActivity(intent);
            }
        });


        shequZhuanLanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        shequZhuanLanAdapter.setEmptyView(erro_view);


        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 20, getResources().getColor(R.color.white_smoke)));
        recyclerview.setNestedScrollingEnabled(false);
        onGetData(id);


        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        onGetData(id);
                        xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            page = 1;
            onGetData(id);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPop() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop,
                PopBarFragment.instance()).commitAllowingStateLoss();
    }

    public void getCommunityIndexTalkList(String communityId) {
        Map<String, String> params = new HashMap<>();

        String str = null;
        try {
            // request payload is sent as AES-encrypted JSON
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String parmers = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", parmers);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexTalkListBean(params), new IResponseListener<GetCommunityIndexTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexTalkListBean response) {
                if ("10000".equals(response.getCode())) {
                    shequHuatiRightAdapter.setNewData(response.getData().getList());
                    shequHuatiRightAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        }, true);
    }

    public void onGetData(String communityId) {
        Map<String, String> params = new HashMap<>();

        String str = null;
        try {
            if ("2".equals(type)) {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId
                        + "\",\"page\":\"" + page + "\",\"showtype\":\"" + showtype + "\"}";
            } else {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId
                        + "\",\"page\":\"" + page + "\"}";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String parmers = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", parmers);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexList(params), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean response) {
                if ("10000".equals(response.getCode())) {
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    showDate(type, response);
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        }, true);
    }


}
