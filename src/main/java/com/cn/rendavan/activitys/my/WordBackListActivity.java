/*
 * Shows one of five paged feedback lists, chosen by the "type" intent extra, each with its own
 * adapter, server call and click target. initUI sets up the chosen adapter, its divider, empty
 * view and click handler, then fires that list's first-page request and wires pull-to-refresh to
 * fetch page 1 again. Each first-page method builds a JSON body holding sign code, app key, token
 * and page, encrypts it into one form field, and on code "10000" replaces the list, copies page
 * and pagenum from the response, then installs the matching load-more listener. The fields page
 * and pagenum are shared by the first-page and load-more callbacks, so each scroll-to-end request
 * carries on from the page the server last reported.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetlivekcnewsInfoBean;
import com.cn.rendavan.Bean.GetqbfeedbacknewsInfoBean;
import com.cn.rendavan.Bean.GetqbnotenewsInfoBean;
import com.cn.rendavan.Bean.GetvideokcnewsInfoBean;
import com.cn.rendavan.Bean.GetwordbacknewsInfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ClassBackAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.LiveBackAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TikuBackAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TikuBijiBackAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.WordBackAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen that picks one feedback list at start-up from the intent and keeps it for its whole life;
 * every request method and load-more listener reads and writes the shared page counters below.
 */
public class WordBackListActivity extends BaseActivity {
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
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Only the adapter matching type is created in initUI; the other four stay null, so each
     * request and load-more method may only run for the type that built its adapter.
     */
    WordBackAdapter wordBackAdapter;
    TikuBackAdapter tikuBackAdapter;
    TikuBijiBackAdapter tikuBijiBackAdapter;
    ClassBackAdapter classBackAdapter;
    LiveBackAdapter liveBackAdapter;
    /**
     * Page number sent in every request body, starting at 1. Refresh resets it to 1, load-more
     * adds one before sending and takes one off on failure, and every successful response
     * overwrites it with the server's current page.
     */
    int page=1;
    /**
     * Total page count as last reported by the server; the load-more listeners compare page
     * against it to decide whether another page exists.
     */
    int pagenum=1;
    /**
     * Copied from the intent in initUI; a missing extra gives 0, which like any value outside 1 to
     * 5 matches no case, so no adapter is set, no request is sent and a refresh only closes the
     * header.
     */
    int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the bound title, list and refresh
        // views only exist once this layout is inflated, and initUI uses them right away.
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The intent extra is read once here; the switch below and the refresh callback both
        // branch on the stored field.
        type=getIntent().getIntExtra("type",0);
        // Vertical linear layout, so rows stack top to bottom and the adapters can detect
        // scrolling to the end for load-more.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // type picks the feedback list: 1 live, 2 course, 3 question-bank notes, 4 question bank, 5 words
        switch (type){
            case 1:
                titleTitleText.setText("直播反馈");
                liveBackAdapter=new LiveBackAdapter();
                recyclerview.setAdapter(liveBackAdapter);
                // Adds a 20-unit white_smoke divider between rows; initUI runs only once from
                // onCreate, so the decoration is not stacked twice.
                recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
                // Shown by the adapter while its list is empty, for example when the first page
                // returns no items or before it arrives.
                liveBackAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                // Only a click on the row's rlView child opens anything; clicks on other children
                // match no case and are ignored.
                liveBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast holds because this adapter is only ever filled from
                        // GetlivekcnewsInfoBean lists in getlivekcnewsinfo and loadMoreLive.
                        GetlivekcnewsInfoBean.DataBean.ListBean listBean=(GetlivekcnewsInfoBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.rlView:
                                // The item's vid is passed as the player's courseId.
                                Intent intent = new Intent(WordBackListActivity.this, VideoPlayContentNoStartActivity.class);
                                intent.putExtra("courseId",listBean.getVid());
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // First request for live feedback; page is still 1 here, so it fetches the first
                // page.
                getlivekcnewsinfo();
                break;
            case 2:
                titleTitleText.setText("课程反馈");
                classBackAdapter=new ClassBackAdapter();
                recyclerview.setAdapter(classBackAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
                classBackAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                classBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast holds because the course adapter is only filled by
                        // getvideokcnewsinfo and loadMoreClass.
                        GetvideokcnewsInfoBean.DataBean.ListBean listBean=(GetvideokcnewsInfoBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.rlView:
                                Intent intent = new Intent(WordBackListActivity.this, VideoPlayContentNoStartActivity.class);
                                intent.putExtra("courseId",listBean.getVid());
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // First request for course feedback, page 1.
                getvideokcnewsinfo();
                break;
            case 3:
                titleTitleText.setText("题库反馈");
                tikuBijiBackAdapter=new TikuBijiBackAdapter();
                recyclerview.setAdapter(tikuBijiBackAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
                tikuBijiBackAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                // Clicks on the llTiku child open the paper screen; other child views match no
                // case.
                tikuBijiBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetqbnotenewsInfoBean.DataBean.ListBean listBean=(GetqbnotenewsInfoBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.llTiku:
                                // Fixed extras viewPostion 0, isdo "1", goldneed "10000" and type
                                // 6 go with the item's own ids: getQbid is sent as "kid" and
                                // getTid as "qbid".
                                Intent intent = new Intent(WordBackListActivity.this, PaperActivity.class);
                                intent.putExtra("viewPostion", 0);
                                intent.putExtra("isdo", "1");
                                intent.putExtra("kid", listBean.getQbid());
                                intent.putExtra("goldneed", "10000");
                                intent.putExtra("qbid", listBean.getTid());
                                intent.putExtra("type", 6);
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // First request for note feedback, page 1.
                getqbnotenewsinfo();
                break;
            case 4:
                titleTitleText.setText("题库反馈");
                tikuBackAdapter=new TikuBackAdapter();
                recyclerview.setAdapter(tikuBackAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
                tikuBackAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                // Same click handling as the notes list, but the items come from
                // GetqbfeedbacknewsInfoBean, filled by getqbfeedbacknewsinfo and loadMoreTiku.
                tikuBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetqbfeedbacknewsInfoBean.DataBean.ListBean listBean=(GetqbfeedbacknewsInfoBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.llTiku:
                                Intent intent = new Intent(WordBackListActivity.this, PaperActivity.class);
                                intent.putExtra("viewPostion", 0);
                                intent.putExtra("isdo", "1");
                                intent.putExtra("kid", listBean.getQbid());
                                intent.putExtra("goldneed", "10000");
                                intent.putExtra("qbid", listBean.getTid());
                                intent.putExtra("type", 6);
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // First request for question feedback, page 1.
                getqbfeedbacknewsinfo();
                break;
            case 5:
                titleTitleText.setText("单词反馈");
                wordBackAdapter=new WordBackAdapter();
                recyclerview.setAdapter(wordBackAdapter);
                recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
                wordBackAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                // The word list reacts to a click anywhere on the row, unlike the other four
                // lists, which listen to one child view.
                wordBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetwordbacknewsInfoBean.DataBean.ListBean listBean=(GetwordbacknewsInfoBean.DataBean.ListBean)adapter.getItem(position);
                        Bundle bundle=new Bundle();
                        // The word's sub id travels as "WORD_ID" in a Bundle handed to
                        // PassagewayHandler, which starts the analysis screen.
                        bundle.putString("WORD_ID",listBean.getWordsubid());
                        PassagewayHandler.jumpActivity(WordBackListActivity.this, WrodAnalysisActivity.class,bundle);
                    }
                });
                // First request for word feedback, page 1.
                getwordbacknewsinfo();
                break;
        }
        // Pull-to-refresh uses the GIF header; pull-up loading in XRefreshView is turned off,
        // because paging comes from each adapter's load-more listener instead.
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the header in view for 1000 ms after stopRefresh.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts after a 2000 ms delay, and stopRefresh runs right after the
                // request is sent, so the header closes without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to the first page so the request below fetches page 1; on success
                        // the list is replaced with setNewData rather than appended to.
                        page=1;
                        // Same type-to-method mapping as initUI, so a refresh always reloads the
                        // list that was set up.
                        switch (type){
                            case 1:
                               getlivekcnewsinfo();
                                break;
                            case 2:
                                getvideokcnewsinfo();
                                break;
                            case 3:
                                getqbnotenewsinfo();
                                break;
                            case 4:
                                getqbfeedbacknewsinfo();
                                break;
                            case 5:
                                getwordbacknewsinfo();
                                break;
                        }
                        xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Pull-up loading is disabled above; this callback only closes the footer after
                // 2000 ms and loads no data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // The back arrow in the title bar closes this screen.
        finish();
    }
    /**
     * Fetches the note feedback page given by page for type 3 and fills tikuBijiBackAdapter; used
     * both at start-up and on refresh.
     */
    private void getqbnotenewsinfo(){
        Map<String,String> params=new HashMap<>();
        // If building the string throws, the exception is printed and jsonstr stays null, and that
        // null is still passed to encrypt.
        String jsonstr = null;
        try {
            // Values are joined into the JSON text as they are, with page sent as a string, e.g.
            // "page":"1".
            jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\""+page+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        // the request body is sent AES-encrypted in a single form field
        String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        // RetrofitClientUrlNew.request runs the API call and hands the parsed bean to the listener
        // below.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getqbnotenewsinfo(params),new IResponseListener<GetqbnotenewsInfoBean>(){

            @Override
            public void onSuccess(GetqbnotenewsInfoBean getqbnotenewsInfoBean) {
                // "10000" is the success code; any other code shows the server's msg as a toast
                // and leaves the list as it was.
                if (getqbnotenewsInfoBean.getCode().equals("10000")){
                    // Page state comes from the response, e.g. currentpage 1 and pagenum 3 let
                    // load-more fetch pages 2 and 3.
                    pagenum=getqbnotenewsInfoBean.getData().getPagenum();
                    page=getqbnotenewsInfoBean.getData().getCurrentpage();
                   // setNewData replaces the whole list, so a refresh shows page 1 alone rather
                   // than adding it to earlier pages.
                   tikuBijiBackAdapter.setNewData(getqbnotenewsInfoBean.getData().getList());
                   // Installs the load-more listener only after a successful load, so scrolling to
                   // the end can't request page 2 before pagenum is known; each refresh installs
                   // it again.
                   loadMoreBiji();
                }else{
                    Toast.makeText(WordBackListActivity.this,getqbnotenewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Fetches the question feedback page given by page for type 4 into tikuBackAdapter, the same
     * way as getqbnotenewsinfo.
     */
    private void getqbfeedbacknewsinfo(){
        Map<String,String> params=new HashMap<>();
        String jsonstr = null;
        try {
            jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\""+page+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getqbfeedbacknewsinfo(params),new IResponseListener<GetqbfeedbacknewsInfoBean>(){

            @Override
            public void onSuccess(GetqbfeedbacknewsInfoBean getqbfeedbacknewsInfoBean) {
                // Only the "10000" code updates the paging state and the list; other codes show
                // the server's msg.
                if (getqbfeedbacknewsInfoBean.getCode().equals("10000")){
                    pagenum=getqbfeedbacknewsInfoBean.getData().getPagenum();
                    page=getqbfeedbacknewsInfoBean.getData().getCurrentpage();
                    tikuBackAdapter.setNewData(getqbfeedbacknewsInfoBean.getData().getList());
                    // Installs the question load-more listener now that page and pagenum hold the
                    // server's values.
                    loadMoreTiku();
                }else{
                    Toast.makeText(WordBackListActivity.this,getqbfeedbacknewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Fetches the live feedback page given by page for type 1 into liveBackAdapter.
     */
    private void getlivekcnewsinfo(){
        Map<String,String> params=new HashMap<>();
        String jsonstr = null;
        try {
            jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\""+page+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getlivekcnewsinfo(params),new IResponseListener<GetlivekcnewsInfoBean>(){

            @Override
            public void onSuccess(GetlivekcnewsInfoBean getlivekcnewsInfoBean) {
                if (getlivekcnewsInfoBean.getCode().equals("10000")){
                    pagenum=getlivekcnewsInfoBean.getData().getPagenum();
                    page=getlivekcnewsInfoBean.getData().getCurrentpage();
                    // Replaces the list with this page, then installs the live load-more listener.
                    liveBackAdapter.setNewData(getlivekcnewsInfoBean.getData().getList());
                    loadMoreLive();
                }else{
                    Toast.makeText(WordBackListActivity.this,getlivekcnewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Fetches the course feedback page given by page for type 2 into classBackAdapter.
     */
    private void getvideokcnewsinfo(){
        Map<String,String> params=new HashMap<>();
        String jsonstr = null;
        try {
            jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\""+page+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getvideokcnewsinfo(params),new IResponseListener<GetvideokcnewsInfoBean>(){

            @Override
            public void onSuccess(GetvideokcnewsInfoBean getvideokcnewsInfoBean) {
                if (getvideokcnewsInfoBean.getCode().equals("10000")){
                    pagenum=getvideokcnewsInfoBean.getData().getPagenum();
                    page=getvideokcnewsInfoBean.getData().getCurrentpage();
                    // Replaces the list with this page, then installs the course load-more
                    // listener.
                    classBackAdapter.setNewData(getvideokcnewsInfoBean.getData().getList());
                    loadMoreClass();
                }else{
                    Toast.makeText(WordBackListActivity.this,getvideokcnewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Fetches the word feedback page given by page for type 5 into wordBackAdapter.
     */
    private void getwordbacknewsinfo(){
        Map<String,String> params=new HashMap<>();
        String jsonstr = null;
        try {
            jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"page\":\""+page+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getwordbacknewsinfo(params),new IResponseListener<GetwordbacknewsInfoBean>(){

            @Override
            public void onSuccess(GetwordbacknewsInfoBean getwordbacknewsInfoBean) {
                // Unlike the other four lists, a code other than "10000" here shows no toast; the
                // list just stays as it was.
                if (getwordbacknewsInfoBean.getCode().equals("10000")){
                    pagenum=getwordbacknewsInfoBean.getData().getPagenum();
                    page=getwordbacknewsInfoBean.getData().getCurrentpage();
                    wordBackAdapter.setNewData(getwordbacknewsInfoBean.getData().getList());
                    // Installs the word load-more listener after the first page is in.
                    loadMoreWord();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Installs the listener that the adapter calls when the list is scrolled to its end. For
     * example, with page 2 and pagenum 3 it sends page 3, and on success the server's currentpage
     * 3 makes the next call end loading.
     */
    private void loadMoreLive(){
        liveBackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No pages left: loadMoreEnd stops further requests, and the footers are removed.
                if (page>=pagenum){
                    liveBackAdapter.loadMoreEnd();
                    liveBackAdapter.removeAllFooterView();
                }else{
                    // The counter moves forward before the body is built, so the request asks for
                    // the next page.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String jsonstr = null;
                    try {
                        jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(WordBackListActivity.this) + "\",\"token\":\"" + User.getToken(WordBackListActivity.this) + "\",\"page\":\""+page+"\"}";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);

                    RetrofitClientUrlNew.request(WordBackListActivity.this, RetrofitClientUrlNew.createApi().getlivekcnewsinfo(params),new IResponseListener<GetlivekcnewsInfoBean>(){

                        @Override
                        public void onSuccess(GetlivekcnewsInfoBean getlivekcnewsInfoBean) {
                            if (getlivekcnewsInfoBean.getCode().equals("10000")){
                                // addData appends this page after the rows already shown.
                                liveBackAdapter.addData(getlivekcnewsInfoBean.getData().getList());
                                // The server's figures overwrite the local counters, so the next
                                // end-of-list check uses the page the server actually returned.
                                pagenum=getlivekcnewsInfoBean.getData().getPagenum();
                                page=getlivekcnewsInfoBean.getData().getCurrentpage();
                                // loadMoreComplete lets the adapter ask for the next page on the
                                // next scroll to the end.
                                liveBackAdapter.loadMoreComplete();
                            }else{
                                // Rolls the counter back so the next attempt asks for the same
                                // page again.
                                page--;
                                liveBackAdapter.loadMoreFail();
                                Toast.makeText(WordBackListActivity.this,getlivekcnewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A network failure also rolls back one page and marks the load-more
                            // attempt as failed.
                            page--;
                            liveBackAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerview);
    }
    /**
     * Same load-more pattern as loadMoreLive, for the course list through getvideokcnewsinfo.
     */
    private void loadMoreClass(){
        classBackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends loading once the last reported page has been reached.
                if (page>=pagenum){
                    classBackAdapter.loadMoreEnd();
                    classBackAdapter.removeAllFooterView();
                }else{
                    // Moves to the next page before building the request body.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String jsonstr = null;
                    try {
                        jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(WordBackListActivity.this) + "\",\"token\":\"" + User.getToken(WordBackListActivity.this) + "\",\"page\":\""+page+"\"}";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);

                    RetrofitClientUrlNew.request(WordBackListActivity.this, RetrofitClientUrlNew.createApi().getvideokcnewsinfo(params),new IResponseListener<GetvideokcnewsInfoBean>(){

                        @Override
                        public void onSuccess(GetvideokcnewsInfoBean getvideokcnewsInfoBean) {
                            if (getvideokcnewsInfoBean.getCode().equals("10000")){
                               // Appends the course items, then copies the server's page figures.
                               classBackAdapter.addData(getvideokcnewsInfoBean.getData().getList());
                                pagenum=getvideokcnewsInfoBean.getData().getPagenum();
                                page=getvideokcnewsInfoBean.getData().getCurrentpage();
                                classBackAdapter.loadMoreComplete();
                            }else{
                                // Undoes the increment so a later attempt asks for the same page
                                // again.
                                page--;
                                classBackAdapter.loadMoreFail();
                                Toast.makeText(WordBackListActivity.this,getvideokcnewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // On a network failure, step back one page and let the adapter show
                            // the failed state.
                            page--;
                            classBackAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerview);
    }
    /**
     * Same load-more pattern for the note list through getqbnotenewsinfo.
     */
    private void loadMoreBiji(){
        tikuBijiBackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once page reaches the server's page count.
                if (page>=pagenum){
                    tikuBijiBackAdapter.loadMoreEnd();
                    tikuBijiBackAdapter.removeAllFooterView();
                }else{
                    // Asks for the page after the last one loaded.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String jsonstr = null;
                    try {
                        jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(WordBackListActivity.this) + "\",\"token\":\"" + User.getToken(WordBackListActivity.this) + "\",\"page\":\""+page+"\"}";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);

                    RetrofitClientUrlNew.request(WordBackListActivity.this, RetrofitClientUrlNew.createApi().getqbnotenewsinfo(params),new IResponseListener<GetqbnotenewsInfoBean>(){

                        @Override
                        public void onSuccess(GetqbnotenewsInfoBean getqbnotenewsInfoBean) {
                            if (getqbnotenewsInfoBean.getCode().equals("10000")){
                                // Adds the new notes below the current ones and takes the page
                                // figures from the response.
                                tikuBijiBackAdapter.addData(getqbnotenewsInfoBean.getData().getList());
                                pagenum=getqbnotenewsInfoBean.getData().getPagenum();
                                page=getqbnotenewsInfoBean.getData().getCurrentpage();
                                tikuBijiBackAdapter.loadMoreComplete();
                            }else{
                                // Undoes the increment so a later attempt asks for the same page
                                // again.
                                page--;
                                tikuBijiBackAdapter.loadMoreFail();
                                Toast.makeText(WordBackListActivity.this,getqbnotenewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // On a network failure, undo the increment and mark the attempt
                            // failed.
                            page--;
                            tikuBijiBackAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerview);
    }
    /**
     * Same load-more pattern for the question list through getqbfeedbacknewsinfo.
     */
    private void loadMoreTiku(){
        tikuBackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once page reaches the server's page count.
                if (page>=pagenum){
                    tikuBackAdapter.loadMoreEnd();
                    tikuBackAdapter.removeAllFooterView();
                }else{
                    // Asks for the page after the last one loaded.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String jsonstr = null;
                    try {
                        jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(WordBackListActivity.this) + "\",\"token\":\"" + User.getToken(WordBackListActivity.this) + "\",\"page\":\""+page+"\"}";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);

                    RetrofitClientUrlNew.request(WordBackListActivity.this, RetrofitClientUrlNew.createApi().getqbfeedbacknewsinfo(params),new IResponseListener<GetqbfeedbacknewsInfoBean>(){

                        @Override
                        public void onSuccess(GetqbfeedbacknewsInfoBean getqbfeedbacknewsInfoBean) {
                            if (getqbfeedbacknewsInfoBean.getCode().equals("10000")){
                                // Appends this page, then copies the server's page figures.
                                tikuBackAdapter.addData(getqbfeedbacknewsInfoBean.getData().getList());
                                pagenum=getqbfeedbacknewsInfoBean.getData().getPagenum();
                                page=getqbfeedbacknewsInfoBean.getData().getCurrentpage();
                                tikuBackAdapter.loadMoreComplete();
                            }else{
                                // Undoes the increment so a later attempt asks for the same page
                                // again.
                                page--;
                                tikuBackAdapter.loadMoreFail();
                                Toast.makeText(WordBackListActivity.this,getqbfeedbacknewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // On a network failure, undo the increment and mark the attempt
                            // failed.
                            page--;
                            tikuBackAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerview);
    }
    /**
     * Same load-more pattern for the word list through getwordbacknewsinfo; unlike the first load,
     * a code other than "10000" here does show the server's msg.
     */
    private void loadMoreWord(){
        wordBackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once page reaches the server's page count.
                if (page>=pagenum){
                    wordBackAdapter.loadMoreEnd();
                    wordBackAdapter.removeAllFooterView();
                }else{
                    // Asks for the page after the last one loaded.
                    page++;
                    Map<String,String> params=new HashMap<>();
                    String jsonstr = null;
                    try {
                        jsonstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(WordBackListActivity.this) + "\",\"token\":\"" + User.getToken(WordBackListActivity.this) + "\",\"page\":\""+page+"\"}";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    new AppsHttpRequest(WordBackListActivity.this);
                    String encrypt = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);

                    RetrofitClientUrlNew.request(WordBackListActivity.this, RetrofitClientUrlNew.createApi().getwordbacknewsinfo(params),new IResponseListener<GetwordbacknewsInfoBean>(){

                        @Override
                        public void onSuccess(GetwordbacknewsInfoBean getwordbacknewsInfoBean) {
                            if (getwordbacknewsInfoBean.getCode().equals("10000")){
                                // Appends the new words and takes the page figures from the
                                // response.
                                wordBackAdapter.addData(getwordbacknewsInfoBean.getData().getList());
                                pagenum=getwordbacknewsInfoBean.getData().getPagenum();
                                page=getwordbacknewsInfoBean.getData().getCurrentpage();
                                wordBackAdapter.loadMoreComplete();
                            }else{
                                // Undoes the increment so a later attempt asks for the same page
                                // again.
                                page--;
                                wordBackAdapter.loadMoreFail();
                                Toast.makeText(WordBackListActivity.this,getwordbacknewsInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // On a network failure, undo the increment and mark the attempt
                            // failed.
                            page--;
                            wordBackAdapter.loadMoreFail();
                        }
                    });
                }
            }
        },recyclerview);
    }
}
