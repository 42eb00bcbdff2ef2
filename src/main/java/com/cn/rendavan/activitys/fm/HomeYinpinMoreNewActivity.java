/*
 * Activity that shows a searchable, paged list of album items for one recommend list, with a
 * horizontal row of filter tags returned by the same request. A fresh search starts from the
 * keyboard search action, the search button, a pull-down refresh or a tag tap. Each one sets page
 * to 1 and calls indexsearchlist, which builds a JSON body, AES-encrypts it and replaces the list.
 * After each successful first-page reply, loadMore installs the adapter's load-more listener,
 * which steps page up to pageNum and appends results. The fields albumid, page, pageNum and
 * advancedfilter carry the state shared by these paths, and tapping a list item opens the audio or
 * video player.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.fmadapter.FmHomeSearchChooseAdapter;
import com.cn.rendavan.adapters.fmadapter.FmSearchYinPinAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频/视频-专辑搜索页面
 */
public class HomeYinpinMoreNewActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.inputdata)
    EditText inputdata;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.recyclerviewTag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.hr_view)
    HorizontalScrollView hrView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.iv_empty) ImageView ivEmpty;
    /**
     * Shown in place of xRefreshView when a first-page reply has an empty list, and hidden again
     * when a later reply has items.
     */
    @BindView(R.id.nodata) View nodata;


    /**
     * Read from the "albumid" intent extra and sent as recommendlistid in every request; if the
     * extra is absent, string concatenation sends the text "null".
     */
    String albumid;
    /**
     * Total page count from the last reply's pagesum; it starts at 0, and load-more stops once
     * page reaches it.
     */
    int pageNum;
    String titleName;
    String protype;
    /**
     * Once a tag is tapped this holds the tag's id, so later searches and pages keep sending that
     * filter.
     */
    String advancedfilter = "";//检索高级条件(为空时不传advancedfilter)
    /**
     * 1-based page index: set to 1 before every fresh search, raised by load-more, and lowered
     * again when a load-more request fails so the retry asks for the same page.
     */
    int page = 1;

    FmSearchYinPinAdapter homeSearchRecycleviewAdapter;
    FmHomeSearchChooseAdapter homeSearchChooseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home_search);
        ButterKnife.bind(this);
        // Must be read before showUI, because showUI sends the first request, which uses albumid.
        albumid = getIntent().getStringExtra("albumid");
        showUI();

        inputdata.setCursorVisible(false);//点击后才显示光标
        inputdata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    inputdata.setCursorVisible(true);// 再次点击显示光标
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // the keyboard work as usual.
                return false;
            }
        });


        // Pull-down refresh uses the custom GIF header; the view's own pull-up loading is off
        // because paging is driven by the adapter's load-more listener set in loadMore.
        CustomGifHeader mCustomHeader = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // 设置是否能上拉加载更多
        xRefreshView.setPullLoadEnable(false);

        // 使用SimpleXRefreshListener即可, 只使用需要的接口方法, 不用覆写所有接口方法
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2 s, then reloads page 1; the refresh header is closed by stopRefresh in
                // the indexsearchlist callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("onRefresh:", "run");
                        page = 1;
                        indexsearchlist();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only closes the footer after 2 s and sends no request; pull-load is disabled
                // above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        search();
    }

    private void search() {
        inputdata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {

                //判断是否是软键盘的“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //判断输入框中是否有值，无值提示，有值进行逻辑操作
                    if (!inputdata.getText().toString().trim().isEmpty()) {
                        page = 1;
                        indexsearchlist();
                    } else {
                        Toast.makeText(HomeYinpinMoreNewActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;

            }
        });
    }


    private void showUI() {
        protype = getIntent().getStringExtra("protype");
        titleName = getIntent().getStringExtra("titleName");

        // The adapter gets the input's text as it is at this moment, a String, so later typing
        // does not change this argument.
        homeSearchRecycleviewAdapter = new FmSearchYinPinAdapter(this,
                inputdata.getText().toString());
        homeSearchChooseAdapter = new FmHomeSearchChooseAdapter();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);

        recyclerview.setAdapter(homeSearchRecycleviewAdapter);

        // Loads page 1 with the current keywords and no filter as soon as the screen opens.
        indexsearchlist();

        LinearLayoutManager linearLayoutManagerchoose = new LinearLayoutManager(this);
        linearLayoutManagerchoose.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTag.setLayoutManager(linearLayoutManagerchoose);
        recyclerviewTag.setAdapter(homeSearchChooseAdapter);

        homeSearchChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag as selected by position and redraws the row so the
                // highlight moves.
                homeSearchChooseAdapter.setPostion(position);
                homeSearchChooseAdapter.notifyDataSetChanged();

                // The tag's id becomes the filter; for example, tapping a tag with id "3" resends
                // page 1 with "advancedfilter":"3" plus the current keywords.
                AlbumlistBean.DataBean.AdvancedfilterlistBean bean = (AlbumlistBean.DataBean.AdvancedfilterlistBean) adapter.getItem(position);
                advancedfilter = bean.getId();
                page = 1;
                indexsearchlist();
            }
        });

        //  列表item点击，跳转播放
        homeSearchRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                AlbumlistBean.DataBean.ListBean  item =homeSearchRecycleviewAdapter.getData().get(i);

                // 根据资源类型，播放音频或视频
                // resourcetype 为1是音频，其余按视频处理
                Bundle bundle = new Bundle();
                // Only the first fileinfo entry's audiokey is passed to the player as "key"; an
                // item with an empty fileinfo list shows a toast instead of navigating.
                if (item.getFileinfo().size() > 0) {
                    bundle.putString("key", item.getFileinfo().get(0).getAudiokey());
                    bundle.putString("data", "");
                    // 音频-先停掉播放.
                    if ("1".equals(item.getResourcetype())) {
                        //服务是否已开启
                        if (null != MusicServer.musicUtil && null != MusicServer.musicUtil.getmMediaPlayer()) {
                            //服务已开启,就先停掉. 重新开始
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        PassagewayHandler.jumpActivity(HomeYinpinMoreNewActivity.this, FmMainActivity.class, bundle);
                    } else {
                        // 视频销毁
                        if (FmVideoMainActivity.videoView != null) {
                            // Destroys the static video view held by the video screen before
                            // opening it again with the new key.
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(HomeYinpinMoreNewActivity.this, FmVideoMainActivity.class, bundle);
                    }

                } else {
                    ToastUtil.showShort(HomeYinpinMoreNewActivity.this, "音频无法播放");
                }

            }
        });

    }

    // 转义输入内容中的反斜杠和引号，避免破坏请求JSON
    private static String escapeJson(String value) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled a
        // second time; for example, a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Requests one page (this.page) of the list and, on success, replaces the adapter data,
     * refreshes the tags, records pageNum and re-arms load-more.
     */
    private void indexsearchlist() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            // The two bodies differ only in the advancedfilter key; pagesize is fixed at "10", and
            // every value is sent as a JSON string.
            if ("".equals(advancedfilter)) {

                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                        "\",\"key\":\"" + User.getAppKey(this) +
                        "\",\"token\":\"" + User.getToken(this) +
                        "\",\"recommendlistid\":\"" + albumid +
                        "\",\"page\":\"" + this.page +
                        "\",\"pagesize" +
                        "\":\"10\",\"keywords" +
                        "\":\"" + escapeJson(inputdata.getText().toString()) +
                        "\"}";
            } else {

                json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                        "\",\"key\":\"" + User.getAppKey(this) +
                        "\",\"token\":\"" + User.getToken(this) +
                        "\",\"recommendlistid\":\"" + albumid +
                        "\",\"page\":\"" + this.page +
                        "\",\"pagesize" +
                        "\":\"10\",\"advancedfilter" +
                        "\":\"" + advancedfilter +
                        "\",\"keywords" +
                        "\":\"" + escapeJson(inputdata.getText().toString()) +
                        "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new AppsHttpRequest(this);

        // The whole JSON body is AES-encrypted and sent as the single form field encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().getIndexRecommendContentListSkip(map), new IResponseListener<AlbumlistBean>() {
            @Override
            public void onSuccess(AlbumlistBean data) {
                // Called on both success and failure, so the pull-down header always closes.
                xRefreshView.stopRefresh();
                // "10000" is treated as success; any other code shows the server message and
                // leaves the list as it was.
                if (data.getCode().equals("10000")) {

                    if (data.getData().getList().size() > 0) {
                        nodata.setVisibility(View.GONE);
                        xRefreshView.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        xRefreshView.setVisibility(View.GONE);
                    }
                    // setNewData replaces the whole list, so results from earlier load-more pages
                    // are dropped.
                    homeSearchRecycleviewAdapter.setNewData(data.getData().getList());
                    homeSearchRecycleviewAdapter.notifyDataSetChanged();


                    homeSearchChooseAdapter.setNewData(data.getData().getAdvancedfilterlist());

                } else {
                    ToastUtil.show(HomeYinpinMoreNewActivity.this, data.getMsg());
                }
                // pageNum is updated whenever data carries a payload, even if the code is not
                // "10000".
                if (data != null)
                    if (data.getData() != null)
                        pageNum = data.getData().getPagesum();

                // The load-more listener is registered again after each page-1 reply.
                loadMore();
            }

            @Override
            public void onFail(OkHttpException reason) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(HomeYinpinMoreNewActivity.this, reason.getEmsg());

            }
        }, true);
    }


    /**
     * Registers the adapter's load-more callback on recyclerview; each trigger builds the same
     * request as indexsearchlist for the next page and appends the reply.
     */
    private void loadMore() {
        homeSearchRecycleviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: if pagesum is 3, scrolling after page 1 loads page 2, then page 3; the
                // next trigger finds 3 >= 3 and ends loading. If pageNum is still 0, it ends at
                // once.
                if (page >= pageNum) {
                    homeSearchRecycleviewAdapter.loadMoreEnd();//数据塞完了回调
                    homeSearchRecycleviewAdapter.removeAllFooterView();
                    return;
                } else {
                    // Incremented before the body is built, so the request asks for the next page.
                    page++;
                }

                Map<String, String> map = new HashMap<>();
                String json = null;
                try {
                    if ("".equals(advancedfilter)) {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"key\":\"" + User.getAppKey(HomeYinpinMoreNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(HomeYinpinMoreNewActivity.this) +
                                "\",\"recommendlistid\":\"" + albumid +
                                "\",\"page\":\"" + page +
                                "\",\"pagesize" +
                                "\":\"10\",\"keywords" +
                                "\":\"" + escapeJson(inputdata.getText().toString()) +
                                "\"}";
                    } else {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"key\":\"" + User.getAppKey(HomeYinpinMoreNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(HomeYinpinMoreNewActivity.this) +
                                "\",\"recommendlistid\":\"" + albumid +
                                "\",\"page\":\"" + page +
                                "\",\"pagesize" +
                                "\":\"10\",\"advancedfilter" +
                                "\":\"" + advancedfilter +
                                "\",\"keywords" +
                                "\":\"" + escapeJson(inputdata.getText().toString()) +
                                "\"}";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                map.put("encode_mcaesdata", encrypt);

                RetrofitClient.request(HomeYinpinMoreNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentListSkip(map), new IResponseListener<AlbumlistBean>() {

                @Override
                public void onSuccess(AlbumlistBean data) {
                    if (data.getCode().equals("10000")) {
                        // addData appends to the existing list, and pageNum is refreshed in case
                        // the total changed.
                        homeSearchRecycleviewAdapter.addData(data.getData().getList());
                        pageNum = data.getData().getPagesum();
                        homeSearchRecycleviewAdapter.loadMoreComplete();
                        homeSearchRecycleviewAdapter.removeAllFooterView();
                    } else {
                        Toast.makeText(HomeYinpinMoreNewActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        // Undoes the increment so the next load-more asks for the same page again.
                        page--;
                        homeSearchRecycleviewAdapter.loadMoreFail();
                    }

                }

                @Override
                public void onFail(OkHttpException reason) {
                    ToastUtil.showCenterShort(HomeYinpinMoreNewActivity.this, reason.getEmsg());
                    // Same rollback as the error-code branch, so a network failure does not skip a
                    // page.
                    page--;
                    homeSearchRecycleviewAdapter.loadMoreFail();

                }
            });
        }
        }, recyclerview);

    }

    //返回键或左软键时关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        //左软键
        if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            finish();
        }
        // Back or left soft key finishes the activity first; the super call still runs for every
        // key.
        return super.onKeyDown(keyCode, event);
    }

    //系统的硬件后退物理按钮
    @Override
    public void onBackPressed() {
        // Finishes explicitly, then lets the default back handling run.
        finish();
        super.onBackPressed();
    }


    /**
     * Clicks on these three views are routed here by the generated binding; deletedata has no
     * field, only this handler.
     */
    @OnClick({R.id.title_backIcon, R.id.seach, R.id.deletedata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.seach:
                //判断输入框中是否有值，无值提示，有值进行逻辑操作
                if (!inputdata.getText().toString().trim().isEmpty()) {
                    page = 1;
                    indexsearchlist();
                } else {
                    Toast.makeText(HomeYinpinMoreNewActivity.this, "请输入需要查找的关键字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.deletedata:
                // Clears the keywords and resets the hint, but does not re-query, so the list
                // keeps its last results.
                inputdata.setText("");
                inputdata.setHint("请输入关键字");
                break;
        }
    }
}
