/*
 * Lists popular subtitle requests in a pull-to-refresh RecyclerView. inUI sets the title from
 * type, fills the adapter with three sample rows through setNoData, configures XRefreshView, and
 * makes the first request. getPunchClassTodayTask packs signcode, app key, token and the current
 * page into a JSON string, AES-encrypts it and sends it through RetrofitClient. A successful reply
 * only updates pageNum, and failures are shown as toasts. A pull-down resets page to 1 and repeats
 * the request two seconds later.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.Bean.FmBegSubtitileBean;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmBegSubtitileListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FmSubtitleTranslateMoreActivity extends BaseActivity {
    FmBegSubtitileListAdapter fmBegSubtitileListAdapter;

    private LoadDialog mDialog;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    int page=1;//当前页
    int pageNum=1;//总页数
    int type=1;//1:求字幕   其他：求翻译
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        inUI();
    }
    private void inUI(){
        // type starts at 1 and nothing shown changes it, so the subtitle title is set.
        if (1 == type) {
            titleTitleText.setText("热门求字幕");
        } else {
            titleTitleText.setText("热门求翻译");
        }
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        noData = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        fmBegSubtitileListAdapter = new FmBegSubtitileListAdapter(this);
        recyclerview.setAdapter(fmBegSubtitileListAdapter);
        // Must follow the adapter assignment above. setNoData writes into
        // fmBegSubtitileListAdapter, which is null until then.
        setNoData();
        //关闭子RecyclerView的嵌套滑动
        recyclerview.setNestedScrollingEnabled(false);
        // 设置xRefreshView的样式
        CustomGifHeader header = new CustomGifHeader(this);
        // Pull-down refresh is enabled with the custom GIF header, while pull-up loading is
        // disabled just below. onLoadMore therefore fires only if loading is enabled again.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);//禁止加载更多
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The no-argument Handler binds to the looper of the thread that handles the pull,
                // which is the main thread here. stopRefresh is called as soon as the request is
                // issued, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getPunchClassTodayTask();
                        xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only logs and ends the load-more state after two seconds; no further page is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("onLoadMore:", "run");
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
        // The first request goes out with page still 1.
        getPunchClassTodayTask();
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });

    }
    //填充示例数据
    private void setNoData(){
        // Builds three sample rows. For example, i = 1 gives num "21" and a title ending in "A1".
        // setNewData then replaces the adapter's contents with them.
        List<FmBegSubtitileBean.DataBean> list=new ArrayList<>();
        for (int i=0;i<3;i++) {
            FmBegSubtitileBean.DataBean dataBean=new FmBegSubtitileBean.DataBean();
            dataBean.setImageUrl("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.jj20.com%2Fup%2Fallimg%2F911%2F101416132957%2F161014132957-9.jpg&refer=http%3A%2F%2Fpic.jj20.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1636618783&t=859c16196d4df7d58db1077f0e34254b");
            dataBean.setNum("2"+i);
            dataBean.setTitleName("法语韩语日语考研A"+i);
            list.add(dataBean);

        }
        fmBegSubtitileListAdapter.setNewData(list);
    }
    private void getPunchClassTodayTask() {

        Map<String, String> map = new HashMap<>();
        String params = null;
        try {
            // The JSON is built by string concatenation, with page written as a string: page 2
            // gives "page":"2". The try only wraps the signcode, key and token lookups.
            params = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"" + ",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is AES-encrypted with a fixed key and IV. It is sent as the single
        // form field encode_mcaesdata.
        String paramsObj = AesEncryptionUtil.encrypt(params, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", paramsObj);
        io.reactivex.Observable<GetPunchClassTodayTaskBean> call =  RetrofitClient.createApi().getPunchClassTodayTask(map);
        RetrofitClient.request(this, call, new IResponseListener<GetPunchClassTodayTaskBean>() {
            @Override
            public void onSuccess(GetPunchClassTodayTaskBean m) {
                // "10000" marks success, and only then is the total page count read from the
                // reply's data. Any other code shows the server's message in a toast.
                if ("10000".equals(m.getCode())) {
                    pageNum = m.getData().getPagenum();
                } else {
                    ToastUtil.show(FmSubtitleTranslateMoreActivity.this, m.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Request failures arrive as OkHttpException, and its message is shown as a short
                // centered toast.
                ToastUtil.showCenterShort(FmSubtitleTranslateMoreActivity.this, e.getEmsg());
            }
        }, true);
    }
}
