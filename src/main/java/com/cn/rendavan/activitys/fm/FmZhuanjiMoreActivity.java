/*
 * Shows a searchable, paged list of albums for one category or recommendation list passed in the
 * launching intent, plus a horizontal row of filter tags that comes back in the same response. A
 * keyboard search, a tap on the search button, a tag tap or a pull-to-refresh resets page to 1 and
 * calls indexsearchlist. That method builds a JSON payload, AES-encrypts it and sends it as the
 * form field encode_mcaesdata. A good response replaces both lists and then arms loadMore, which
 * requests later pages with the same fields and appends them. The shared fields page, pageNum,
 * advancedfilter and type decide every payload, so they must be set before a request is built.
 * Subscribe buttons update one row in place, and a mini-player fragment is attached on resume
 * while audio or video is playing.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchZhuanJiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类功能描述：搜索
 */

public class FmZhuanjiMoreActivity extends BaseActivity implements PopBarFragment.setCallBack {

    /**
     * View fields are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
     * may touch them before that call.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Shown when a first-page request starts and dismissed in both its success and failure
     * callbacks; next-page requests do not use it.
     */
    private LoadDialog mDialog;
    /**
     * Holds the most recent response; both the first-page and the next-page callbacks overwrite
     * it.
     */
    private AlbumlistBean mDataVo;
    /**
     * Album rows; its data list is what the row click and subscribe handlers index by position, so
     * those positions must match the list currently shown.
     */
    FmSearchZhuanJiAdapter homeSearchRecycleviewAdapter;

    /**
     * Filter tags returned with each first-page response; tapping one sets advancedfilter.
     */
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    /**
     * Created once in onCreate with this activity as its callback, then attached in showPop
     * whenever media is playing on resume.
     */
    PopBarFragment popBarFragment;
    /**
     * Sent as recommendlistid when type is "0" and as procat otherwise.
     */
    String albumid;
    String protype;
    /**
     * Intent extra with default 0; only the value 1 makes the back icon open MainActivity instead
     * of just closing.
     */
    int from;
    String titleName;

    /**
     * An empty string means no tag is chosen, and the advancedfilter key is then left out of the
     * payload; otherwise it holds the id of the last tapped tag.
     */
    String advancedfilter = "";
    /**
     * The default "0" is replaced in onCreate by the "type" extra; if that extra is absent the
     * value becomes null, "0".equals(null) is false, and requests take the procat branch.
     */
    String type = "0";
    /**
     * One-based page sent with each request: reset to 1 by any new search, raised before a
     * next-page request and lowered again when that request fails.
     */
    int page = 1;
    /**
     * Total page count taken from pagesum in the last successful response; loadMore stops asking
     * once page reaches it.
     */
    int pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        // Extras are read before showUI because showUI already sends the first request, which
        // needs albumid and type.
        albumid = getIntent().getStringExtra("albumid");
        type = getIntent().getStringExtra("type");
        from = getIntent().getIntExtra("from", 0);
        showUI();
        // The cursor stays hidden until the field is first pressed; the touch listener returns
        // false, so the EditText still handles the touch itself.
        inputdata.setCursorVisible(false);
        inputdata.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);
                }
                return false;
            }
        });
        // Built here so it exists before onResume may call showPop.
        popBarFragment = PopBarFragment.instance();
        popBarFragment.setCallBack(this);

        // search only installs the keyboard listener; the first request was already sent from
        // showUI.
        search();
    }

    /**
     * Handles the keyboard's search action. Returning false lets the editor's default handling of
     * the action continue after the request is started.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Text is trimmed first, so input of only spaces counts as empty: it shows a
                    // toast and sends nothing.
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        // Resetting page makes a new keyword start from its first page, not from
                        // the page reached by the previous search.
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(FmZhuanjiMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sets up both lists, their click handlers and the refresh header. It also sends the first
     * request, which at this point carries an empty keyword and no tag filter.
     */
    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");
        // The adapter receives the field's text as it is now; a Java String cannot change, so
        // later typing does not alter the value passed here.
        homeSearchRecycleviewAdapter = new FmSearchZhuanJiAdapter(this, inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        indexsearchlist();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(linearLayoutManager);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected and rebinds the whole tag row so the previous
                // highlight is cleared.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean bean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                // The tag id stays in advancedfilter for this request and every later one, next
                // pages included, until another tag is tapped.
                advancedfilter = bean.getId();
                page = 1;
                indexsearchlist();
            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the album detail screen with the row's album id under the key "id".
                AlbumlistBean.DataBean.ListBean bean = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getAlbumid());
                PassagewayHandler.jumpActivity(FmZhuanjiMoreActivity.this, FmZhuanJiActivity.class, bundle);
            }
        });
        homeSearchRecycleviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                AlbumlistBean.DataBean.ListBean bean = homeSearchRecycleviewAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.status:
                        // Only the exact value "0" counts as not subscribed and leads to a
                        // subscribe call; any other value, null included, leads to an unsubscribe
                        // call.
                        if ("0".equals(bean.getIssubscribe())) {
                            onSaveDingYue(bean.getAlbumid(), position);
                        } else {
                            onUnSaveDingYue(bean.getAlbumid(), position);
                        }
                        break;
                }
            }
        });
        // Pull-down refresh is on and pull-up loading in XRefreshView is off, so further pages
        // come only from the adapter's load-more listener set in loadMore.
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
                // Waits 2000 ms, then reloads page 1; the refresh header is stopped inside the
                // callbacks of indexsearchlist, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Only stops the load-more indicator after 2000 ms and fetches nothing; paging is
                // done by loadMore.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 转义用户输入，使其可安全拼入 JSON 字符串
     */
    private static String escapeJson(String value) {
        // JSONObject.quote wraps the value in double quotes and escapes quotes, backslashes and
        // control characters. Cutting off the first and last character leaves only the escaped
        // body, which is then placed between the payload's own quotes. For example, a"b becomes
        // "a\"b" and then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    private void indexsearchlist() {
        // The dialog is only shown while the activity is not closing, so a late request does not
        // open a window for an activity that is finishing.
        if (!isFinishing()) {
            mDialog.show();
        }
        String mcaesdata = null;
        Map<String, String> map = new HashMap<>();
        try {

            // Four payload shapes: type "0" sends albumid as recommendlistid, any other type sends
            // it as procat, and advancedfilter is included only when it is not empty. Example:
            // type "1", no tag, page 1 and keyword ab give a payload with procat, page "1",
            // keywords "ab" and pagesize "10". Page and pagesize are sent as strings, and pagesize
            // is fixed at 10.
            if ("0".equals(type)) {
                if ("".equals(advancedfilter)) {
                    mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this)
                            + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page
                            + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                            + "\"}";
                } else {
                    mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this)
                            + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter
                            + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                            + "\"}";
                }
            } else {
                if ("".equals(advancedfilter)) {
                    mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this)
                            + "\",\"procat\":\"" + albumid + "\",\"page\":\"" + page
                            + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                            + "\"}";
                } else {
                    mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this)
                            + "\",\"procat\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter
                            + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) + "\",\"pagesize\":\"" + "10"
                            + "\"}";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The plain JSON is encrypted and sent as the single form field encode_mcaesdata; every
        // request in this file uses the same key and vector.
        String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(this, RetrofitClient.createApi().albumlist2(map),
                new IResponseListener<AlbumlistBean>() {
                    @Override
                    public void onSuccess(AlbumlistBean result) {
                        // The refresh header is stopped on both success and failure so it does not
                        // stay pulled down after a reload.
                        xRefreshView.stopRefresh();
                        if (!isFinishing()) {
                            mDialog.dismiss();
                        }
                        mDataVo = result;
                        // "10000" is taken as success; any other code shows the server's message
                        // and leaves both lists as they were.
                        if (mDataVo.getCode().equals("10000")) {
                            pageNum = mDataVo.getData().getPagesum();
                            // An empty result shows the nodata placeholder in place of the refresh
                            // view; any rows make it hidden again.
                            if (mDataVo.getData().getList().size() > 0) {
                                nodata.setVisibility(View.GONE);
                                xRefreshView.setVisibility(View.VISIBLE);
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                                xRefreshView.setVisibility(View.GONE);
                            }
                            // setNewData replaces the rows, so pages appended later by loadMore
                            // continue from this first page.
                            homeSearchRecycleviewAdapter.setNewData(mDataVo.getData().getList());
                            homeSearchRecycleviewAdapter.notifyDataSetChanged();
                            // The tag row is rebuilt from every successful first-page response, so
                            // its choices follow the current search.
                            homeSearchChooseAdapter.setNewData(mDataVo.getData().getAdvancedfilterlist());

                        } else {
                            ToastUtil.show(FmZhuanjiMoreActivity.this, mDataVo.getMsg());
                        }
                        // The load-more listener is set again after every successful call,
                        // including non-"10000" codes, but not after a network failure.
                        loadMore();
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        xRefreshView.stopRefresh();
                        if (!isFinishing()) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showCenterShort(FmZhuanjiMoreActivity.this, e.getEmsg());
                    }
                });
    }


    /**
     * Registers the adapter callback that fires when the list is scrolled to its end. For example,
     * with pageNum 3 and page 3 it ends loading and removes the footers; with page 2 it raises
     * page to 3 and requests that page.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is raised before the payload is built so the request carries the next
                    // page number; both failure paths lower it again so a retry asks for the same
                    // page.
                    page++;
                    String mcaesdata = null;
                    Map<String, String> map = new HashMap<>();
                    try {

                        // Same four payload shapes as indexsearchlist, built from the current
                        // type, albumid, advancedfilter and the field's present text.
                        if ("0".equals(type)) {
                            if ("".equals(advancedfilter)) {
                                mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this)
                                        + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page
                                        + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                                        + "\"}";
                            } else {
                                mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this)
                                        + "\",\"recommendlistid\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter
                                        + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                                        + "\"}";
                            }
                        } else {
                            if ("".equals(advancedfilter)) {
                                mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this)
                                        + "\",\"procat\":\"" + albumid + "\",\"page\":\"" + page
                                        + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                                        + "\"}";
                            } else {
                                mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this)
                                        + "\",\"procat\":\"" + albumid + "\",\"page\":\"" + page + "\",\"advancedfilter\":\"" + advancedfilter
                                        + "\",\"keywords\":\"" + escapeJson(inputdata.getText().toString()) +  "\",\"pagesize\":\"" + "10"
                                        + "\"}";
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_CHARS", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(FmZhuanjiMoreActivity.this, RetrofitClient.createApi().albumlist2(map),
                            new IResponseListener<AlbumlistBean>() {
                                @Override
                                public void onSuccess(AlbumlistBean result) {
                                    mDataVo = result;
                                    if (mDataVo.getCode().equals("10000")) {
                                        // New rows are appended, and pageNum is refreshed from
                                        // this response before the next end-of-list check.
                                        homeSearchRecycleviewAdapter.addData(mDataVo.getData().getList());
                                        pageNum = mDataVo.getData().getPagesum();
                                        homeSearchRecycleviewAdapter.loadMoreComplete();
                                        homeSearchRecycleviewAdapter.removeAllFooterView();
                                    } else {
                                        Toast.makeText(FmZhuanjiMoreActivity.this, mDataVo.getMsg(), Toast.LENGTH_SHORT).show();
                                        // A non-"10000" code shows the message, undoes the page
                                        // step and marks the load as failed, so the adapter can
                                        // offer another try.
                                        page--;
                                        homeSearchRecycleviewAdapter.loadMoreFail();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    // A network failure shows no message here, unlike the
                                    // first-page path; it only restores page and marks the load as
                                    // failed.
                                    page--;
                                    homeSearchRecycleviewAdapter.loadMoreFail();
                                }
                            });
                }
            }
        }, recyclerview);
    }

    /*
     * 取消订阅
     * */
    private void onUnSaveDingYue(String trackId, final int index) {

        // Sends the album id under the key "albumid"; only a "10000" reply sets the row at index
        // to "0" and rebinds the list, and any other code changes nothing and shows nothing.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this) + "\",\"albumid\":\"" + trackId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(FmZhuanjiMoreActivity.this, RetrofitClient.createApi().onUnDingyue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend result) {
                        if (result.getCode().equals("10000")) {
                            homeSearchRecycleviewAdapter.getData().get(index).setIssubscribe("0");
                            homeSearchRecycleviewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(FmZhuanjiMoreActivity.this, e.getEmsg());
                    }
                }, true);
    }


    /*
    * 订阅
    * */
    private void onSaveDingYue(String trackId, final int index) {
        // Same request shape as onUnSaveDingYue but sent to onDingyue; a "10000" reply sets the
        // row at index to "1" so the next tap on the button unsubscribes.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmZhuanjiMoreActivity.this) + "\",\"token\":\"" + User.getToken(FmZhuanjiMoreActivity.this) + "\",\"albumid\":\"" + trackId + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(FmZhuanjiMoreActivity.this);
        String encrypt = AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(FmZhuanjiMoreActivity.this, RetrofitClient.createApi().onDingyue(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend result) {
                        if (result.getCode().equals("10000")) {
                            homeSearchRecycleviewAdapter.getData().get(index).setIssubscribe("1");
                            homeSearchRecycleviewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(FmZhuanjiMoreActivity.this, e.getEmsg());
                    }
                }, true);
    }

    @OnClick({R.id.title_backIcon, R.id.seach, R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // With from equal to 1 the back icon opens MainActivity with tabPostion 0 before
                // closing; any other value only closes through isFinish.
                if (from == 1) {

                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }

                break;
            case R.id.seach:
                //搜索
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.deletedata:
                // Only the field is cleared; the list keeps its current results until a new search
                // is made.
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resource type of "0" means no mini-player is shown; any other value is checked in
        // showPop.
        if (!"0".equals(SpUtil.getResourcetype())) {
            showPop();
        }
    }

    private void showPop() {
        // "1" checks the music player, and any other value checks the video view; the bar is
        // attached only while playback is active. replace keeps at most one fragment in the
        // container across repeated resumes, and commitAllowingStateLoss avoids an exception if
        // state has already been saved.
        if ("1".equals(SpUtil.getResourcetype())) {
            if (MusicServer.musicUtil != null) {
                if (MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                }
            }
        } else {
            if (null != FmVideoMainActivity.videoView) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public void setFinishFragament() {
        // Called back by PopBarFragment: it deletes the temp directory returned by
        // FileUtils.getTempDir, then detaches the bar from this screen.
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();
    }
}
