/*
 * Shows a pageable list of albums for the id passed in the intent extra "albumid", with keyword
 * search, a horizontal bar of filter tags, pull-to-refresh, a per-row subscribe toggle and a
 * floating player bar. onCreate binds the views, then showUI builds both adapters, wires their
 * listeners and fires the first request, and search adds the keyboard trigger. indexsearchlist
 * fetches page 1 and replaces the rows and the tags, while the listener that loadMore installs
 * appends later pages. Both request paths read the shared fields page, pageNum and advancedfilter
 * plus the current input text, so those must be set before either one runs.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchZhuanJiAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Implements PopBarFragment.setCallBack so that the player bar fragment can ask this screen to
 * remove it through setFinishFragament.
 */
public class FmZhuanjiHomeMoreActivity extends BaseActivity implements PopBarFragment.setCallBack {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.nodata)
    View nodata;
    /**
     * Last parsed list response; both the page-1 callback and the load-more callback overwrite it.
     */
    private AlbumlistBean mDataVo;
    private AppsHttpRequest mrequest;
    FmSearchZhuanJiAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;
    /**
     * Read from the intent in onCreate and sent as "recommendlistid" in every list request.
     */
    String albumid;
    /**
     * An empty string means no filter, and the request then leaves out the "advancedfilter" field;
     * a tag click sets it to that tag's id, and it stays set until another tag is chosen.
     */
    String advancedfilter = "";
    String titleName;
    String protype;
    /**
     * Total page count from the last response's pagesum; the load-more listener compares page
     * against it to decide when paging ends.
     */
    int pageNum;
    /**
     * One-based page index of the last requested page; each fresh search, tag click or refresh
     * resets it to 1.
     */
    int page = 1;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    /**
     * Created once in onCreate; showPop places this same instance in R.id.fragmentpop and
     * setFinishFragament removes it.
     */
    PopBarFragment popBarFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fm_home_search);
        // Binding must come before showUI, because showUI reads inputdata and the list views.
        ButterKnife.bind(this);
        // albumid has to be read before showUI, because showUI sends the first request, which puts
        // albumid in the JSON.
        albumid=getIntent().getStringExtra("albumid");
        showUI();
        popBarFragment=PopBarFragment.instance();
        popBarFragment.setCallBack(this);
        search();
    }

    // Escapes characters that would break the hand-built JSON string
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash that was just added for a quote. Example: a"b becomes a\"b, and a\b becomes
        // a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Only registers the keyboard listener and sends no request; the first load comes from showUI.
     */
    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; other editor actions fall
                // through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The empty check trims the text, but the request sends the untrimmed text.
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        //关键字搜索
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(FmZhuanjiHomeMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }
    private void showUI() {
        protype=getIntent().getStringExtra("protype");
        titleName=getIntent().getStringExtra("titleName");
        mrequest = new AppsHttpRequest(this);
        // The adapter gets the input text as it is at creation; later searches do not pass new
        // text to it.
        homeSearchRecycleviewAdapter = new FmSearchZhuanJiAdapter(this,inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(homeSearchRecycleviewAdapter);
        // The request is asynchronous, so its callback runs after the rest of showUI has set up
        // the tag adapter and the listeners.
        indexsearchlist();


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(manager2);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);
        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected and redraws the bar before the filtered page 1
                // is requested.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();
                AlbumlistBean.DataBean.AdvancedfilterlistBean detailsBeanList = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = detailsBeanList.getId();
                page = 1;
                //标签搜索
                indexsearchlist();
            }
        });
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens FmZhuanJiActivity and passes the row's album id under the key
                // "id".
                AlbumlistBean.DataBean.ListBean vo = homeSearchRecycleviewAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",vo.getAlbumid());
                PassagewayHandler.jumpActivity(FmZhuanjiHomeMoreActivity.this,FmZhuanJiActivity.class,bundle);
            }
        });
        homeSearchRecycleviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumlistBean.DataBean.ListBean vo = homeSearchRecycleviewAdapter.getData().get(position);
                // Only taps on the status child act; "0" means not subscribed and sends a
                // subscribe request, and any other value sends an unsubscribe request.
                if (view.getId() == R.id.status) {
                    if ("0".equals(vo.getIssubscribe())) {
                        onSaveDingYue(vo.getAlbumid(), vo);
                    } else {
                        onUnSaveDingYue(vo.getAlbumid(), vo);
                    }
                }
            }
        });

        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // Load-more through XRefreshView is turned off here; paging instead uses the adapter's
        // load-more listener set in loadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(final boolean isPullDown) {
                // Waits 2000 ms, then reloads page 1; the header keeps spinning until stopRefresh
                // runs in the request's success or failure callback.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Fetches nothing and only ends the load-more state after 2000 ms.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }

        });


    }

    private void indexsearchlist() {
        Map<String, String> albumlist = new HashMap<>();
        String json_0 = null;
        try {
            // The two JSON bodies differ only in the "advancedfilter" field; each one asks for 10
            // items per page and sends page as a string.
            if ("".equals(advancedfilter)) {
                 json_0 = "{" +
                        "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                        ",\"key\":" + "\"" +  User.getAppKey(this) + "\"" +
                        ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                        ",\"recommendlistid\":" + "\"" + albumid + "\"" +
                        ",\"page\":" + "\"" + page + "\"" +
                        ",\"keywords\":" + "\"" + escapeJson(inputdata.getText().toString()) + "\"" +
                        ",\"pagesize\":\"10\"" +
                        "}";
            } else {
            json_0 = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":" + "\"" +  User.getAppKey(this) + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"recommendlistid\":" + "\"" + albumid + "\"" +
                    ",\"page\":" + "\"" + page + "\"" +
                    ",\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                    ",\"keywords\":" + "\"" + escapeJson(inputdata.getText().toString()) + "\"" +
                    ",\"pagesize\":\"10\"" +
                    "}";

             }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is encrypted and sent as the single form field "encode_mcaesdata".
        String encrypted=AesEncryptionUtil.encrypt(json_0, "AES_KEY_CHANGEME", "0123456789ABCDEF");
        albumlist.put("encode_mcaesdata", encrypted);
        RetrofitClient.request(this, RetrofitClient.createApi().albumlist2(albumlist),
                new IResponseListener<AlbumlistBean>() {
                    @Override
                    public void onSuccess(AlbumlistBean response) {
                        // Ends the pull-refresh animation whatever the result code is.
                        xRefreshView.stopRefresh();
                        mDataVo = response;
                        // "10000" is treated as success; any other code shows the server message
                        // and keeps the current rows.
                        if (mDataVo.getCode().equals("10000")) {

                            // An empty result shows the nodata view and hides the list container;
                            // a non-empty one reverses that.
                            if (mDataVo.getData().getList().size() > 0) {
                                nodata.setVisibility(View.GONE);
                                xRefreshView.setVisibility(View.VISIBLE);
                            } else {
                                nodata.setVisibility(View.VISIBLE);
                                xRefreshView.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the rows instead of appending, and the tag bar is
                            // refilled from the same response each time.
                            homeSearchRecycleviewAdapter.setNewData(mDataVo.getData().getList());
                            homeSearchRecycleviewAdapter.notifyDataSetChanged();
                            homeSearchChooseAdapter.setNewData(mDataVo.getData().getAdvancedfilterlist());
                        } else {
                            ToastUtil.show(FmZhuanjiHomeMoreActivity.this, mDataVo.getMsg());
                        }
                        if (mDataVo != null) {
                            if (mDataVo.getData() != null) {
                                // pageNum is updated even on a non-success code, as long as the
                                // response carries data.
                                pageNum = mDataVo.getData().getPagesum();
                            }
                        }
                        // Re-registers the load-more listener after every page-1 response, so a
                        // new search pages from its own results.
                        loadMore();

                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        xRefreshView.stopRefresh();

                        ToastUtil.showCenterShort(FmZhuanjiHomeMoreActivity.this, e.getEmsg());
                    }
                });

    }

    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging once the last page is reached. Example: with pagesum 3, pages 2 and
                // 3 are fetched, and the next request at page 3 ends paging; with pagesum 1 or 0,
                // paging ends at once.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                } else {
                    // page is incremented before the JSON is built, so the request asks for the
                    // next page.
                    page++;
                    Map<String, String> albumlist = new HashMap<>();
                    String json_0 = null;
                    try {
                        if ("".equals(advancedfilter)) {
                            json_0 = "{" +
                                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                                    ",\"key\":" + "\"" +  User.getAppKey(FmZhuanjiHomeMoreActivity.this) + "\"" +
                                    ",\"token\":" + "\"" + User.getToken(FmZhuanjiHomeMoreActivity.this) + "\"" +
                                    ",\"recommendlistid\":" + "\"" + albumid + "\"" +
                                    ",\"page\":" + "\"" + page + "\"" +
                                    ",\"keywords\":" + "\"" + escapeJson(inputdata.getText().toString()) + "\"" +
                                    ",\"pagesize\":\"10\"" +
                                    "}";
                        } else {
                            json_0 = "{" +
                                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                                    ",\"key\":" + "\"" +  User.getAppKey(FmZhuanjiHomeMoreActivity.this) + "\"" +
                                    ",\"token\":" + "\"" + User.getToken(FmZhuanjiHomeMoreActivity.this) + "\"" +
                                    ",\"recommendlistid\":" + "\"" + albumid + "\"" +
                                    ",\"page\":" + "\"" + page + "\"" +
                                    ",\"advancedfilter\":" + "\"" + advancedfilter + "\"" +
                                    ",\"keywords\":" + "\"" + escapeJson(inputdata.getText().toString()) + "\"" +
                                    ",\"pagesize\":\"10\"" +
                                    "}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypted=AesEncryptionUtil.encrypt(json_0, "AES_KEY_CHANGEME", "0123456789ABCDEF");
                    albumlist.put("encode_mcaesdata", encrypted);
                    RetrofitClient.request(FmZhuanjiHomeMoreActivity.this, RetrofitClient.createApi().albumlist2(albumlist),
                            new IResponseListener<AlbumlistBean>() {
                                @Override
                                public void onSuccess(AlbumlistBean response) {
                                    mDataVo = response;
                                    if (mDataVo.getCode().equals("10000")) {
                                        // Appends the new rows and refreshes pageNum in case the
                                        // total changed.
                                        homeSearchRecycleviewAdapter.addData(mDataVo.getData().getList());
                                        pageNum = mDataVo.getData().getPagesum();
                                        homeSearchRecycleviewAdapter.loadMoreComplete();
                                        homeSearchRecycleviewAdapter.removeAllFooterView();
                                    } else {
                                        Toast.makeText(FmZhuanjiHomeMoreActivity.this, mDataVo.getMsg(), Toast.LENGTH_SHORT).show();
                                        // Rolls page back, so a retry asks for the same page
                                        // again. Example: a failure on page 2 resets page to 1,
                                        // and the next attempt requests 2.
                                        page--;
                                        homeSearchRecycleviewAdapter.loadMoreFail();
                                    }

                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    // Same rollback as for a non-success code, applied when the
                                    // network call itself fails.
                                    page--;
                                    homeSearchRecycleviewAdapter.loadMoreFail();
                                    ToastUtil.showCenterShort(FmZhuanjiHomeMoreActivity.this, e.getEmsg());
                                }
                            });
                }
            }
        }, recyclerview);


    }

    /**
     * Unsubscribes the given album; on code "10000" it marks the row as "0" locally and redraws
     * the list, and any other code changes nothing and shows nothing.
     */
    private void onUnSaveDingYue(String albumid2, AlbumlistBean.DataBean.ListBean vo) {

        Map<String, String> map = new HashMap<>();
        String json_0 = null;
        try {
            json_0 = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":" + "\"" +  User.getAppKey(this) + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"albumid\":" + "\"" + albumid2 + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
                AppsHttpRequest request = new AppsHttpRequest(FmZhuanjiHomeMoreActivity.this);
                String encrypted=AesEncryptionUtil.encrypt(json_0, "AES_KEY_CHANGEME", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypted);
                    RetrofitClient.request(this, RetrofitClient.createApi().onUnDingyue(map),
                            new IResponseListener<BaseMessExtend>() {
                                @Override
                                public void onSuccess(BaseMessExtend response) {
                                    if (response.getCode().equals("10000")) {
                                        vo.setIssubscribe("0");
                                        homeSearchRecycleviewAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    ToastUtil.showCenterShort(FmZhuanjiHomeMoreActivity.this, e.getEmsg());
                                }
                            }, true);

    }

    /**
     * Mirror of onUnSaveDingYue against the subscribe endpoint; on success the row's flag becomes
     * "1", which the status tap handler reads to choose the next action.
     */
    private void onSaveDingYue(String albumid2, AlbumlistBean.DataBean.ListBean vo) {
        Map<String, String> map = new HashMap<>();
        String json_0 = null;
        try {
            json_0 = "{" +
                    "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":" + "\"" +  User.getAppKey(this) + "\"" +
                    ",\"token\":" + "\"" + User.getToken(this) + "\"" +
                    ",\"albumid\":" + "\"" + albumid2 + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
                AppsHttpRequest request = new AppsHttpRequest(FmZhuanjiHomeMoreActivity.this);
        String encrypted=AesEncryptionUtil.encrypt(json_0, "AES_KEY_CHANGEME", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encrypted);
                    RetrofitClient.request(this, RetrofitClient.createApi().onDingyue(map),
                            new IResponseListener<BaseMessExtend>() {
                                @Override
                                public void onSuccess(BaseMessExtend response) {
                                    if (response.getCode().equals("10000")) {
                                        vo.setIssubscribe("1");
                                        homeSearchRecycleviewAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    ToastUtil.showCenterShort(FmZhuanjiHomeMoreActivity.this, e.getEmsg());
                                }
                            }, true);

    }

    /**
     * Back and Home both finish the activity, and the key is then still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 退出处理代码
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下返回键的操作
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly before the default back handling runs.
        finish();
        super.onBackPressed();
    }


    @OnClick({R.id.title_backIcon, R.id.deletedata,R.id.seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.seach:
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    //关键字搜索
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(FmZhuanjiHomeMoreActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }

                break;

            // Clearing the text resets the hint but sends no new request, so the shown list stays
            // as it was.
            case R.id.deletedata:
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resource type of "0" skips the player bar; any other value lets showPop check the
        // matching player.
        if (!"0".equals(SpUtil.getResourcetype())){
            showPop();
        }
    }
    private void showPop() {
        // Type "1" shows the bar only while the music service's media player is playing; any other
        // type depends on the video view from FmVideoMainActivity playing.
        if ("1".equals(SpUtil.getResourcetype())){
            if (MusicServer.musicUtil!=null&&MusicServer.musicUtil.getmMediaPlayer()!=null&&MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentpop, popBarFragment);
                // commitAllowingStateLoss lets the replace go through even if the activity state
                // has already been saved, without throwing.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }else {
            if (FmVideoMainActivity.videoView!=null&&FmVideoMainActivity.videoView.isPlaying()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentpop, popBarFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

    }

    @Override
    public void setFinishFragament() {
        // Clears the download temp directory, then detaches the player bar fragment that showPop
        // added.
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().remove(popBarFragment).commit();
    }
}
