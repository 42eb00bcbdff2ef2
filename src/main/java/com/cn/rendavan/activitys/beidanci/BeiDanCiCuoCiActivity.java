/*
 * Shows the user's list of wrongly answered words, fetched from the server, with pull-to-refresh.
 * onCreate binds the views, makes the first request and sets up the refresh header. onResume and
 * each pull-down also call downlod, so the list is reloaded whenever the screen returns or is
 * pulled. downlod encrypts a small JSON of sign code, app key and token and sends it. The response
 * code then decides what is shown: the list, the empty view, or a logout prompt.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.MyErroDanCiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.ErroBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class BeiDanCiCuoCiActivity extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.datalistview)
    private ListView mDataListView;
    @ViewInject(R.id.xrefreshview)
    private XRefreshView xRefreshView;                  //刷新控件
    @ViewInject(R.id.nodatta)
    private LinearLayout mNoDataToSe;

    private AppsHttpRequest mrequest;
    /**
     * Holds the latest response. The item click handler reads row data from it by position, so a
     * click uses the same errlist that was given to the adapter.
     */
    private ErroBean mDataBean;
    //定义适配器
    private MyErroDanCiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_beidancishoucang_layout);

        ViewUtils.inject(this);

        mrequest = new AppsHttpRequest(this);

        mTitleText.setText("我的错词");

        // First load. onResume runs right after onCreate and calls downlod again.
        downlod();


        CustomGifHeader header = new CustomGifHeader(BeiDanCiCuoCiActivity.this);
        // Only pull-down refresh is used; pull-up load-more is turned off just below, and the
        // header stays pinned for 1000 ms after a refresh ends.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // Waits 2000 ms, then reloads. The header is closed in onSuccess or onFail, not
                // here.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        downlod();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is disabled, so this only closes any load-more state after 2000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }

    //返回按钮事件
    @OnClick(R.id.title_cancelText)
    private void onBanck(View view){
        finish();
    }

    @Override
    public void onResume(){
        // Reloads on every return to the foreground, so the list matches the server again after a
        // detail screen has been used.
        super.onResume();

        //获取数据
        downlod();
    }

    /**
     * 请求网络数据
     */
    private void downlod(){

        //请求参数
        String ciString = null;
        // The request carries a single field, the encrypted JSON string.
        Map<String,String> param = new HashMap<String,String>();
        try {
            // Builds a one-level JSON object by hand, shaped like
            // {"signcode":"…","key":"…","token":"…"}, with the values taken from the application
            // and the stored user.
            ciString = new StringBuilder()
                    .append("{\"signcode\":\"")
                    .append(RendaVanApplication.mSignCode.signcode())
                    .append("\",\"key\":\"").append(User.getAppKey(this))
                    .append("\",\"token\":\"").append(User.getToken(this))
                    .append("\"}")
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //请求键值对
        param.put("encode_mcaesdata",AesEncryptionUtil.encrypt(ciString, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        //请求解析
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().ErroWordList(param), new IResponseListener<ErroBean>() {
            @Override
            public void onSuccess(ErroBean ngb) {
                // The refresh header is closed first, so it closes for every response code.
                xRefreshView.stopRefresh();
                mDataBean = ngb;

                // "10000" is the code that fills the list. Codes 10016 to 10019 open a dialog. Any
                // other code leaves the screen as it was.
                if(mDataBean.getCode().equals("10000")){       //请求成功
                    // An empty errlist shows the no-data layout instead of the list.
                    if(mDataBean.getData().getErrlist().size() > 0){

                        mNoDataToSe.setVisibility(View.GONE);
                        mDataListView.setVisibility(View.VISIBLE);

                        //设置适配器
                        mAdapter = new MyErroDanCiAdapter(BeiDanCiCuoCiActivity.this,mDataBean.getData().getErrlist());
                        // A new adapter is built on every successful, non-empty load, replacing
                        // the previous rows.
                        mDataListView.setAdapter(mAdapter);

                        //listview滚动监听
                        mDataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {}
                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                if (mDataListView != null && mDataListView.getChildCount() > 0) {
                                    // check if the first item of the list is visible
                                    boolean firstItemVisible = mDataListView.getFirstVisiblePosition() == 0;
                                    // check if the top of the first item is visible
                                    boolean topOfFirstItemVisible = mDataListView.getChildAt(0).getTop() == 0;
                                }
                            }
                        });

                        //item点击事件
                        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Login is checked at click time. Without login, the login screen
                                // opens and no word data is passed.
                                if(User.isLogin(BeiDanCiCuoCiActivity.this)) {
                                    //传值
                                    Bundle bundle = new Bundle();
                                    // Position i indexes the same errlist the adapter shows. The
                                    // word id, name and error count are passed under "wid", "name"
                                    // and "num".
                                    bundle.putString("wid",mDataBean.getData().getErrlist().get(i).getWid());
                                    bundle.putString("name",mDataBean.getData().getErrlist().get(i).getName());
                                    bundle.putString("num",mDataBean.getData().getErrlist().get(i).getErrcount());
                                    PassagewayHandler.jumpActivity(BeiDanCiCuoCiActivity.this, BeiDanCuoCiListActivity.class,bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(BeiDanCiCuoCiActivity.this,PhoneLoginActivity.class);
                                }
                            }
                        });

                    } else {
                        mNoDataToSe.setVisibility(View.VISIBLE);
                        mDataListView.setVisibility(View.GONE);
                    }

                } else if(mDataBean.getCode().equals("10016") ||
                        mDataBean.getCode().equals("10017") || mDataBean.getCode().equals("10018") || mDataBean.getCode().equals("10019")){
                    // The dialog shows the server's msg text and cannot be dismissed by touching
                    // outside it.
                    LogoutTiShiDialog logouttishidialog = new LogoutTiShiDialog(BeiDanCiCuoCiActivity.this, R.style.DialogTheme,mDataBean.getMsg());//创建对话框
                    logouttishidialog.setCanceledOnTouchOutside(false);
                    logouttishidialog.show();


                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On failure only the header closes, so the rows from the last successful load
                // stay visible.
                xRefreshView.stopRefresh();
            }
        });

    }
}
