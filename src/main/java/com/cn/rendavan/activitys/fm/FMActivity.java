/*
 * Shows one category's recommendation page: a header with an image banner and a horizontal strip
 * of recommended areas, above a vertical recommendation list, all filled from a server response
 * for the category id passed in the intent. getAlbumIndexRecommendContentNew sends an
 * AES-encrypted JSON request, caches the reply as JSON under that id, and hands the JSON to
 * getDataJson; on failure it renders the cached copy instead. getDataJson stores the parsed
 * response in mTuiJianVo, sets the paging fields page and pageNum, and fills the adapters. Area
 * clicks and onPageClick then read mTuiJianVo and open other screens according to numeric skip
 * types. Some banner types first ask the server about a live room or a word book, then log in to
 * the live SDK or open dialogs.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmMainTypeAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.google.gson.Gson;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the banner's page-click listener (onPageClick) and as the PopBarFragment callback
 * (setFinishFragament), so both the banner and the mini player bar report back to this activity.
 */
public class FMActivity extends BaseActivity implements MZBannerView.BannerPageClickListener, PopBarFragment.setCallBack {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until then.
     */
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Vertical list adapter; its header is hand_view and its empty view is erro_view, both set in
     * showUI.
     */
    FmAdapter fmAdapter;
    /**
     * id is the category id from the intent; it is sent as catid and also serves as the cache key
     * for SpUtil.setFmData and getFmData.
     */
    String id, name;
    View erro_view;
    View hand_view;
    /**
     * Intent extra "from", 0 when absent; the value 1 makes the back icon reopen MainActivity
     * instead of only finishing.
     */
    int from;
    RecyclerView recyclerViewType;
    HorizontalScrollView scrollView;
    private MZBannerView mMZBannerView;
    FmMainTypeAdapter madapter;
    /**
     * page is the page the list currently shows and pageNum is the server's total page count; both
     * start at 1 and are overwritten from each response in getDataJson and in the load-more
     * callback.
     */
    int page = 1;
    private int pageNum = 1;
    /**
     * Last parsed response, null until getDataJson first succeeds; the area click handler and
     * onPageClick read their targets from it.
     */
    FmShouYeTuiJianVo mTuiJianVo;
    /**
     * Mini player bar placed into R.id.fragmentpop by showPop and removed again by
     * setFinishFragament.
     */
    PopBarFragment popBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        // The check avoids a second register call, which EventBus rejects with an exception for
        // the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before any banner tap can reach requestLiveStatus, and destroyed in onDestroy.
        loginManager = new PLVSceneLoginManager();
        showUI();
        popBarFragment = PopBarFragment.instance();
        // Created after showUI; onResume, which runs after onCreate, may already hand it to
        // showPop.
        popBarFragment.setCallBack(this);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        // Example: a launch with extra from=1 reopens MainActivity on tab position 0 before
        // finishing; any other value just finishes.
        if(from == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        }else {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the banner's automatic paging started by setBanner so it does not keep running
        // after the activity is gone.
        mMZBannerView.pause();
        loginManager.destroy();
    }

    /**
     * Reads the intent extras, builds the list with its header and empty view, wires the header's
     * banner and area strip, then starts the first load and configures pull-to-refresh. The views
     * must be found in hand_view before getAlbumIndexRecommendContentNew runs, because its
     * callbacks fill them.
     */
    public void showUI() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from",0);
        // Both views are inflated without a parent; erro_view is shown by the adapter only while
        // the list has no items.
        erro_view = LayoutInflater.from(this).inflate(R.layout.empty_fm_nodata, null);
        hand_view = LayoutInflater.from(this).inflate(R.layout.hander_fm_home, null);
        fmAdapter = new FmAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(fmAdapter);
        recyclerview.smoothScrollToPosition(0);
        fmAdapter.setEmptyView(erro_view);
        recyclerview.setNestedScrollingEnabled(false);


        // A view inflated with a null parent gets no layout params, so they are set here to make
        // the header span the full width and wrap its height.
        hand_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fmAdapter.addHeaderView(hand_view);

        // These views live inside the header layout, not the activity layout, so they are looked
        // up on hand_view.
        recyclerViewType = hand_view.findViewById(R.id.recyclerViewType);
        scrollView = hand_view.findViewById(R.id.scrollView);
        mMZBannerView = hand_view.findViewById(R.id.my_banner);
        mMZBannerView.setBannerPageClickListener(this);
        // A negative bottom padding of 10 moves the indicator dots 10 pixels lower.
        mMZBannerView.setIndicatorPadding(0, 0, 0, -10);

        // The area strip scrolls horizontally and sits inside scrollView, which getDataJson hides
        // when the response has no areas.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(layoutManager);
        madapter = new FmMainTypeAdapter(this);
        recyclerViewType.setAdapter(madapter);
        recyclerViewType.setNestedScrollingEnabled(false);

        // Opens the screen named by the tapped area's skiptype. Type "8" takes its target id from
        // procat and every other type from skipid. parseInt throws on a non-numeric skiptype, and
        // numbers outside 1 to 8 do nothing.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FmShouYeTuiJianVo.DataBean.RecommenDarea info = (FmShouYeTuiJianVo.DataBean.RecommenDarea) adapter.getItem(position);
                String skipid;
                if (info.getSkiptype().equals("8")) {
                    skipid = info.getProcat();
                } else {
                    skipid = info.getSkipid();
                }
                Bundle bundle;
                switch (Integer.parseInt(info.getSkiptype())) {
                    case 1://分类页 id name
                        bundle = new Bundle();
                        bundle.putString("id", skipid);
                        // The category title passed on is the current page's categoryname, not the
                        // tapped item's name; mTuiJianVo is set by then because the strip is only
                        // filled from getDataJson.
                        bundle.putString("name", mTuiJianVo.getData().getCategoryname());
                        PassagewayHandler.jumpActivity(FMActivity.this, FMActivity.class, bundle);
                        break;
                    case 2://专辑列表页
                        bundle = new Bundle();
                        bundle.putString("albumid", skipid);
                        // List screens opened from cases 2 and 3 receive type "0", while case 8
                        // sends "1" to the same screens.
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(FMActivity.this, FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 3://音频列表页
                        bundle = new Bundle();
                        bundle.putString("albumid", skipid);
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(FMActivity.this, FmYinpinMoreActivity.class, bundle);
                        break;
                    case 4://主播列表页
                        bundle = new Bundle();
                        bundle.putString("albumid", skipid);
                        PassagewayHandler.jumpActivity(FMActivity.this, FmZhuboMoreActivity.class, bundle);
                        break;
                    case 5://专辑详情页
                        bundle = new Bundle();
                        bundle.putString("id", skipid);
                        PassagewayHandler.jumpActivity(FMActivity.this, FmZhuanJiActivity.class, bundle);
                        break;
                    case 6://音频播放页
                        bundle = new Bundle();
                        bundle.putString("key", skipid);
                        bundle.putString("data", "");
                        // Resource type "1" is audio: the current MusicServer player is stopped
                        // before FmMainActivity opens. Any other value destroys the shared static
                        // video view before FmVideoMainActivity opens.
                        if ("1".equals(info.getResourcetype())) {
                            if (MusicServer.musicUtil != null&&MusicServer.musicUtil.getmMediaPlayer() != null) {
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                            }
                            PassagewayHandler.jumpActivity(FMActivity.this, FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(FMActivity.this, FmVideoMainActivity.class, bundle);
                        }
                        break;
                    case 7://主播详情页
                        bundle = new Bundle();
                        bundle.putString("zhuboid", skipid);
                        PassagewayHandler.jumpActivity(FMActivity.this, FMZhuBoActivity.class, bundle);
                        break;
                    case 8://专辑或者专栏
                        // Protype "2" opens the audio list and any other protype opens the album
                        // list, both with type "1" and the procat id chosen above.
                        if (info.getProtype().equals("2")) {
                            bundle = new Bundle();
                            bundle.putString("albumid", skipid);
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(FMActivity.this, FmYinpinMoreActivity.class, bundle);
                        } else {
                            bundle = new Bundle();
                            bundle.putString("albumid", skipid);
                            bundle.putString("type", "1");
                            PassagewayHandler.jumpActivity(FMActivity.this, FmZhuanjiMoreActivity.class, bundle);
                        }
                        break;
                }


            }
        });


        // First load for the intent's category, made before the refresh header is configured; its
        // callbacks call stopRefresh either way.
        getAlbumIndexRecommendContentNew(id);
        CustomGifHeader customGifHeader1 = new CustomGifHeader(this);

        // Pull-down refresh is on and pull-up loading is off here, because paging is driven by the
        // adapter's own load-more listener installed in loadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader1);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 2000 ms delay, resets page to 1 and reloads; the refresh header stays
                // visible until the request callback calls stopRefresh. The Handler is tied to the
                // looper of the thread that called onRefresh.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getAlbumIndexRecommendContentNew(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Fetches nothing; it only ends the load-more state after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }
    /**
     * Delivered on the main thread; a message of "1" reloads the current category with whatever
     * page value is held, while onRefresh sets page back to 1 first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event){
        if("1".equals(event.getMessage())){
            getAlbumIndexRecommendContentNew(id);
        }

    }


    /**
     * Changes the id used by later reloads and cache lookups; it starts no request itself.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Requests one page of recommendations for a category. The JSON is built by string
     * concatenation with pagesize fixed at 3; for id "12" and page 1 it ends with
     * "catid":"12","page":"1","pagesize":"3". The callbacks use the id argument, not the field, as
     * the cache key.
     */
    public void getAlbumIndexRecommendContentNew(String id) {
        Map<String, String> stringMap = new HashMap();
        String json = null;
        // The try covers only the JSON building, where signcode and the User lookups are called.
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + ",\"catid\":\"" + id + "\"" + ",\"page\":\"" + page + "\"" + ",\"pagesize\":\"" + 3 + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted and sent as the single form field encode_mcaesdata;
        // checkliveroom and checkworkbook use the same scheme.
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        stringMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(FMActivity.this, RetrofitClient.createApi().indexrecommend(stringMap), new IResponseListener<FmShouYeTuiJianVo>() {
            @Override
            public void onSuccess(FmShouYeTuiJianVo result) {
                xRefreshView.stopRefresh();
                // The result is serialized back to JSON so the network path and the cache path
                // both go through getDataJson, and the cached copy stays in the same form.
                String json = new Gson().toJson(result);
                SpUtil.setFmData(id, json);
                getDataJson(json);
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(FMActivity.this, e.getEmsg());
                // Falls back to the cached JSON for this id; when that is null, Gson returns null
                // and getDataJson leaves the page as it was.
                getDataJson(SpUtil.getFmData(id));
            }
        });

    }

    /**
     * Installs the adapter's load-more listener on recyclerview; getDataJson calls it on every
     * load with more than one page, replacing the earlier listener. Example: page 1 and pageNum 3,
     * so the first trigger requests page 2 and the server's page and pagesum are copied back; once
     * page reaches 3, the next trigger calls loadMoreEnd and removes the footers.
     */
    private void loadMore() {
        fmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // page is incremented before the request so the JSON carries the next page number;
                // onFail undoes it so a retry asks for the same page.
                if (page >= pageNum) {
                    fmAdapter.loadMoreEnd();
                    fmAdapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String, String> stringMap = new HashMap();
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(FMActivity.this) + "\"" + ",\"token\":\"" + User.getToken(FMActivity.this) + "\"" + ",\"catid\":\"" + id + "\"" + ",\"page\":\"" + page + "\"" + ",\"pagesize\":\"" + 3 + "\"" + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
                    stringMap.put("encode_mcaesdata", encrypt);
                    RetrofitClient.request(FMActivity.this, RetrofitClient.createApi().indexrecommend(stringMap), new IResponseListener<FmShouYeTuiJianVo>() {
                        @Override
                        public void onSuccess(FmShouYeTuiJianVo result) {
                            // Only code "10000" counts as success here; other codes just show the
                            // server message. Unlike the first load, these extra pages are
                            // appended but not cached.
                            if (result.getCode().equals("10000")) {
                                fmAdapter.addData(result.getData().getRecommendlist());
                                // Paging state comes from the response rather than local counting,
                                // so the stop condition in the check above follows the server.
                                pageNum = result.getData().getPagesum();
                                page = result.getData().getPage();
                                fmAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(FMActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            fmAdapter.loadMoreFail();
                        }
                    });
                }
            }


        }, recyclerview);
    }

    /**
     * Parses the JSON and redraws everything from it: title, list, paging, banner and area strip.
     * A null parse result leaves the views and mTuiJianVo untouched.
     */
    private void getDataJson(String json) {
        FmShouYeTuiJianVo vo = new Gson().fromJson(json, FmShouYeTuiJianVo.class);
        if (vo == null) {
            return;
        }
        mTuiJianVo = vo;

        // These values drive loadMore; with pagesum 1 no load-more listener is installed at all.
        pageNum = mTuiJianVo.getData().getPagesum();
        page = mTuiJianVo.getData().getPage();
        titleTitleText.setText(mTuiJianVo.getData().getPlatename());
        // setNewData replaces the list contents, so a refresh shows page data from scratch instead
        // of appending.
        fmAdapter.setNewData(mTuiJianVo.getData().getRecommendlist());
        fmAdapter.notifyDataSetChanged();
        if (pageNum > 1) {
            loadMore();
        }

        // Banner images are collected in the order of getRecommendtopbanner, so the index
        // onPageClick gets matches the same list. Example: three banners show the indicator and
        // loop; one banner turns looping off and leaves the indicator setting as it was.
        if (mTuiJianVo.getData().getRecommendtopbanner().size() > 0) {
            mMZBannerView.setVisibility(View.VISIBLE);
            List<String> mlist = new ArrayList<>();
            for (int i = 0; i < mTuiJianVo.getData().getRecommendtopbanner().size(); i++) {
                mlist.add(mTuiJianVo.getData().getRecommendtopbanner().get(i).getImage());
            }
            if (mlist.size() > 1) {
                mMZBannerView.setIndicatorVisible(true);
                mMZBannerView.setCanLoop(true);
            } else {
                mMZBannerView.setCanLoop(false);
            }
            setBanner(mlist);
        } else {
            mMZBannerView.setVisibility(View.GONE);
        }

        // The whole scroll container is hidden when there are no areas, so an empty strip takes no
        // space in the header.
        if (mTuiJianVo.getData().getRecommendarea().size() > 0) {

            scrollView.setVisibility(View.VISIBLE);
            madapter.setNewData(mTuiJianVo.getData().getRecommendarea());
            madapter.notifyDataSetChanged();
        } else {
            scrollView.setVisibility(View.GONE);
        }

    }


    /**
     * Converts dp to pixels using the display density; adding 0.5 before the int cast rounds
     * positive values to the nearest pixel, for example 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Live SDK login manager used by requestLiveStatus; it lives from onCreate to onDestroy.
     */
    private IPLVSceneLoginManager loginManager;
    /**
     * Called by PopBarFragment when the bar is closed; deletes the temporary download directory
     * and removes the bar from this activity.
     */
    @Override
    public void setFinishFragament() {
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        getSupportFragmentManager().beginTransaction().remove(popBarFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resource type other than "0", including null, leads to showPop, which then checks
        // whether audio or video is actually playing.
        if (!"0".equals(SpUtil.getResourcetype())) {
            //判断是播放音频还是视频
            showPop();
        }
    }
    /**
     * Shows the mini player bar only while something plays: for resource type "1" the MusicServer
     * player must exist and be playing; otherwise the static video view must exist and be playing.
     * replace keeps repeated onResume calls from stacking bars, and commitAllowingStateLoss avoids
     * the exception a plain commit throws after state has been saved.
     */
    private void showPop() {
        if ("1".equals(SpUtil.getResourcetype())) {
            if (MusicServer.musicUtil != null) {
                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                    }
                }

            }
        } else {
            if (FmVideoMainActivity.videoView != null) {
                if (FmVideoMainActivity.videoView.isPlaying()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop, popBarFragment).commitAllowingStateLoss();
                }

            }
        }
    }
    /**
     * Gives the banner its page list and starts auto-play. Each call adds one more page-change
     * listener, whose callbacks do nothing.
     */
    private void setBanner(List<String> list) {
        mMZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The creator is called for each page, so every banner page gets its own BannerViewHolder
        // and views.
        mMZBannerView.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        mMZBannerView.start();
    }

    /**
     * Static nested class, so holders keep no reference to the activity. createView inflates one
     * page and finds its views; onBind loads the image URL for that page into it.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        private ImageView ivTag;
        TextView tvName;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = view.findViewById(R.id.remote_item_image);
            ivTag = view.findViewById(R.id.ivTag);
            tvName = view.findViewById(R.id.tvName);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            RequestOptions opToContinue = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
            // RoundedCorners takes its radius in pixels, so corners are 20 px whatever the screen
            // density.
            RequestOptions opToContinue2 = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(data).apply(opToContinue2).into(mImageView);
        }
    }

    /**
     * Opens the screen for the tapped banner i, whose position matches getRecommendtopbanner
     * because setBanner received images in that order. skiptype is parsed as an int; classifytype
     * 1 uses the FM routes and any other classifytype uses the app-wide routes. Numbers with no
     * case do nothing.
     */
    @Override
    public void onPageClick(View view, int i) {
        int skipid = Integer.parseInt(mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkiptype());
        Bundle bundle = new Bundle();
        // FM routes mirror the area-strip click handler, but always use skipid and add case 9 for
        // the full catalog screen.
        if (1==mTuiJianVo.getData().getRecommendtopbanner().get(i).getClassifytype()){
            switch (skipid) {
                case 1://分类页 id  name
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(i).getName());
                    PassagewayHandler.jumpActivity(this, FMActivity.class, bundle);
                    break;
                case 2://专辑列表页
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(this, FmZhuanjiMoreActivity.class, bundle);
                    break;
                case 3://音频列表页
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("type", "0");
                    PassagewayHandler.jumpActivity(this, FmYinpinMoreActivity.class, bundle);
                    break;
                case 4://主播列表页
                    bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FmZhuboMoreActivity.class, bundle);
                    break;
                case 5://专辑详情页
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FmZhuanJiActivity.class, bundle);
                    break;
                case 6://音频播放页
                    bundle.putString("key", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("data", "");
                    // Resource type "1" opens the audio player directly; other values destroy the
                    // shared static video view first so only one exists.
                    if ("1".equals(mTuiJianVo.getData().getRecommendtopbanner().get(i).getResourcetype())) {

                        PassagewayHandler.jumpActivity(this, FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(this, FmVideoMainActivity.class, bundle);
                    }

                    break;
                case 7://主播详情页
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FMZhuBoActivity.class, bundle);
                    break;
                case 8://专辑或者专栏
                    if (mTuiJianVo.getData().getRecommendtopbanner().get(i).getProtype().equals("2")) {
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(this, FmYinpinMoreActivity.class, bundle);
                    } else {
                        bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                        bundle.putString("type", "1");
                        PassagewayHandler.jumpActivity(this, FmZhuanjiMoreActivity.class, bundle);
                    }

                    break;
                // Opens the full catalog screen with skipid passed as catid.
                case 9:
                    bundle.putString("catid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FMAllActivity.class, bundle);
                    break;

            }
        }else {
            switch (skipid){
                // Cases 1 to 3 reopen MainActivity on a tab: skip type 1 gives tab 0, 2 gives tab
                // 2 and 3 gives tab 1.
                case 1:
                    bundle.putInt("tabPostion", 0);
                    PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
                    break;
                case 2:
                    bundle.putInt("tabPostion", 2);
                    PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
                    break;
                case 3:
                    bundle.putInt("tabPostion", 1);
                    PassagewayHandler.jumpActivity(this, MainActivity.class, bundle);
                    break;
                // assigntype picks the home section screen; 6 opens the VIP screen without the
                // bundle, and values with no case, such as 5, do nothing.
                case 4:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(i).getName());
                    switch (mTuiJianVo.getData().getRecommendtopbanner().get(i).getAssigntype()){
                        case 1:
                            PassagewayHandler.jumpActivity(FMActivity.this, HomeNewActivity.class, bundle);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(FMActivity.this, HomePunchCardActivity.class, bundle);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(FMActivity.this, HomeLuboClassActivity.class, bundle);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(FMActivity.this, HomeQianggouClassActivity.class, bundle);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(FMActivity.this, HomeVipActivity.class);
                            break;
                    }
                    break;
                // contenttype 8 or 15 opens the album list with type "0", 9 the anchor list, 10 or
                // 16 the audio list, and any other value a generic list with contenttype passed as
                // an int "type".
                case 5:
                    switch (mTuiJianVo.getData().getRecommendtopbanner().get(i).getContenttype()){
                        case 8:
                        case 15:
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                            bundle.putString("type", "0");
                            PassagewayHandler.jumpActivity(this, FmZhuanjiMoreActivity.class, bundle);
                            break;
                        case 9:
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                            PassagewayHandler.jumpActivity(this, FmZhuboMoreActivity.class, bundle);
                            break;
                        case 10:
                        case 16:
                            bundle.putString("albumid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                            PassagewayHandler.jumpActivity(this, FmYinpinMoreActivity.class, bundle);
                            break;
                        default:
                            bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                            bundle.putString("name", mTuiJianVo.getData().getRecommendtopbanner().get(i).getName());
                            bundle.putInt("type", mTuiJianVo.getData().getRecommendtopbanner().get(i).getContenttype());
                            PassagewayHandler.jumpActivity(FMActivity.this, RecycleViewNewActivity.class, bundle);
                            break;
                    }
                    break;
                case 7:
                    bundle.putInt("from", 1);
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, VideoPlayContentNoStartActivity.class, bundle);
                    break;
                case 8:
                    bundle.putString("courseId", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, JingPinKeChengActivity.class, bundle);
                    break;
                case 9:
                    // When ToastUtil.isFastClickOne reports a repeated tap, the tap is dropped, so
                    // one burst of taps sends at most one live-room request.
                    if (ToastUtil.isFastClickOne()) {
                        return;
                    }
                    String kid = mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid();
                    checkliveroom(kid);
                    break;
                case 10:
                    // Login is required; the banner's skipid is passed on as "type" to the payment
                    // screen.
                    if (User.isLogin(FMActivity.this)) {
                        bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                        bundle.putString("jumptype", "0");
                        bundle.putString("showstatus", "0");
                        PassagewayHandler.jumpActivity(FMActivity.this, VIPPayMeneyActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                    }

                    break;
                case 11:
                    // The title, empty image and package "0" are fixed here; only the did comes
                    // from the banner.
                    bundle.putString("name","资料包");
                    bundle.putString("did", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("image","");
                    bundle.putString("package","0");
                    PassagewayHandler.jumpActivity(this, PackegListActivity.class, bundle);
                    break;
                case 12://专辑详情页
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FmZhuanJiActivity.class, bundle);
                    break;
                case 13://主播详情页
                    bundle.putString("zhuboid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FMZhuBoActivity.class, bundle);
                    break;
                case 14:
                    // The same skipid is passed both as the list id and as "code".
                    bundle.putString(MoreBlockListActivity.ID_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString(MoreBlockListActivity.TITLE_KEY, mTuiJianVo.getData().getRecommendtopbanner().get(i).getName());
                    bundle.putString("titleshoworhide", "1");
                    bundle.putString("status", "-1");
                    bundle.putString("code", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, MoreBlockListActivity.class, bundle);
                    break;
                case 15:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, FMActivity.class, bundle);
                    break;
                case 16:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, TiKuActivity.class, bundle);
                    break;
                case 17:
                case 37:
                    // The same skipid is passed as both type and lantype.
                    bundle.putString("type", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("lantype", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, NewPackegActivity.class, bundle);
                    break;
                case 18://单词本
                    bundle.putString("languageId", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, WordAddBookActivity.class, bundle);
                    break;
                case 19://咨询助教网页
                    bundle.putString("title", "咨询助教");
                    bundle.putString("URL", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, WebContentActivity.class, bundle);
                    break;
                case 20://真题试卷
                    bundle.putString("kid", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putInt("isdo", 0);
                    bundle.putInt("tag", 1);
                    // The paper id is also stored in the shared static field before launch;
                    // SpUtil.isFirstPage then chooses between PaperFirstActivity and
                    // PaperActivity.
                    RendaVanApplication.shuatitimuid = mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid();
                    if (SpUtil.isFirstPage()) {
                        PassagewayHandler.jumpActivity(this, PaperFirstActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(this, PaperActivity.class, bundle);
                    }
                    break;
                case 21:
                    if (User.isLogin(FMActivity.this)) {
                        // Passes the banner's wordparam type, buy flag and gold amount so
                        // checkworkbook can decide without another lookup.
                        checkworkbook(mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid(), mTuiJianVo.getData().getRecommendtopbanner().get(i).getWordparam().getType(), mTuiJianVo.getData().getRecommendtopbanner().get(i).getWordparam().getBuy(), mTuiJianVo.getData().getRecommendtopbanner().get(i).getWordparam().getGoldnum());
                    } else {
                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 22:
                    if (User.isLogin(FMActivity.this)) {
                        PassagewayHandler.jumpActivity(this, HomeVipActivity.class);
                    } else {
                        PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                    }
                    break;
                case 25:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequArticleDetialActivity.class, bundle);
                    break;
                case 26:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    bundle.putString("tagId", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequHuatiDetialActivity.class, bundle);
                    break;
                case 27:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequZhuanlanDetialActivity.class, bundle);
                    break;
                case 28:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequTuijianActivity.class, bundle);
                    break;
                case 29:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequJinxuanActivity.class, bundle);
                    break;
                case 30:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequHuatiActivity.class, bundle);
                    break;
                case 31:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, ShequZhuanlanActivity.class, bundle);
                    break;
                case 32:
                    PassagewayHandler.jumpActivity(this, GetTeachActivity.class);
                    break;
                case 33:
                    bundle.putString("id", mTuiJianVo.getData().getRecommendtopbanner().get(i).getSkipid());
                    PassagewayHandler.jumpActivity(this, RecycleViewNewActivity.class, bundle);

                    break;
                case 34:
                    if (User.isLogin(this)) {
                        // Cases 34 and 36 open the punch-card URL, while 35 reads the practice
                        // link; all three need login first.
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(i).getPunchclassparam().getUrl());
                        PassagewayHandler.jumpActivity(FMActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 35:
                    if (User.isLogin(this)) {
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(i).getPractice_param().getLink());
                        PassagewayHandler.jumpActivity(FMActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                    }
                    break;
                case 36:
                    if (User.isLogin(this)) {
                        bundle.putString("url", mTuiJianVo.getData().getRecommendtopbanner().get(i).getPunchclassparam().getUrl());
                        PassagewayHandler.jumpActivity(FMActivity.this, PunchWebViewActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                    }
                    break;
            }
        }

    }

    private Disposable getTokenDisposable;
    /**
     * Asks the server about live room kid, then chooses live or replay and a way in. Start and
     * close times arrive in seconds and are multiplied by 1000. Example: kktime 1000 and closetime
     * 4600 give 1,000,000 and 4,600,000 ms; at 5,000,000 ms playType is 1 (replay), at 2,000,000
     * it stays 0, and before the start it also stays 0.
     */
    private void checkliveroom(String kid) {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json =  "{\"signcode\":\"" +  RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"lid\":\"" + kid + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata",s);
        RetrofitClientUrlNew.request(FMActivity.this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean result) {
                if (10000==result.getCode()){//10000请求成功
                    long currentTime = System.currentTimeMillis();
                    long closetime = Long.parseLong(result.getData().getClosetime()) * 1000;
                    long kktime = Long.parseLong(result.getData().getKktime()) * 1000;
                    int playType = 0;
                    if (currentTime >= kktime) {//超过了开课时间
                        if (currentTime > closetime) {
                            playType = 1;//播放回放
                        } else {
                            playType = 0;
                        }
                    }
                    // A final copy is needed because the dialog listeners below are anonymous
                    // classes and can only capture effectively final locals.
                    final int finalPlayType = playType;
                    // paytype 0 and 1 go straight to the live SDK, 2 opens the course screen for
                    // the bound video, 3 requires an invite code, and other values do nothing.
                    switch (result.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(result.getData().getChannel(),result.getData().getLivevid(),result.getData().getId(),playType);
                            break;
                        case 2:
                            // The course image is put in a shared static field before the course
                            // screen starts.
                            RendaVanApplication.liulanjiluimage = result.getData().getImages();
                            Intent intent2 = JingPinKeChengActivity.newIntent(FMActivity.this, JingPinKeChengActivity.PlayMode.portrait, result.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", result.getData().getName());
                            bundle.putString("courseId", result.getData().getBind_video_id());
                            bundle.putString("image",result.getData().getImages());
                            intent2.putExtras(bundle);
                            intent2.putExtra("isVlmsOnline", false);
                            startActivity(intent2);
                            break;
                        case 3:
                            // Both checks read local config keyed by the room id: an empty
                            // "yuyuezhiboke" value shows the invite-code dialog; otherwise the
                            // "yaoqingmayouxiaoqi" timestamp decides whether the code is still
                            // within one day.
                            String yuyuezhiboke = (String) AppsLocalConfig.readConfig(FMActivity.this,"yuyuezhiboke"+result.getData().getId(),"yuyuezhiboke"+result.getData().getId(),"",5);
                            if (yuyuezhiboke.isEmpty()&&yuyuezhiboke.equals("")){
                                //提示输入邀请码
                                final YaoQingMaDialog dialog = new YaoQingMaDialog(FMActivity.this, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(result.getData().getId(), result.getData().getKefuname(),"");
                                // Clearing these flags lets the dialog's input get focus and a
                                // keyboard; ADJUST_RESIZE shrinks the window for the keyboard and
                                // STATE_HIDDEN keeps it closed until the user taps the field.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        // Confirming the dialog starts the live SDK with the
                                        // playType worked out above; cancelling does nothing here.
                                        requestLiveStatus(result.getData().getChannel(),result.getData().getLivevid(),result.getData().getId(),finalPlayType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            }else {
                                //判断超过一天没
                                long dayTime = 24L * 60 * 60 * 1000;  // 一天
                                // Milliseconds since the stored time. Example: stored 1,000,000
                                // and now 50,000,000 gives 49,000,000, below the 86,400,000 of one
                                // day, so the room opens without the dialog.
                                long time = currentTime - Long.parseLong((String) AppsLocalConfig.readConfig(FMActivity.this, "yaoqingmayouxiaoqi" + result.getData().getId(),"yaoqingmayouxiaoqi" + result.getData().getId(), "", 5));
                                if (time < dayTime) {
                                    //直接播放
                                    requestLiveStatus(result.getData().getChannel(),result.getData().getLivevid(),result.getData().getId(),playType);
                                } else {
                                    final YaoQingMaDialog dialog = new YaoQingMaDialog(FMActivity.this, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(result.getData().getId(), result.getData().getKefuname(),"");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(result.getData().getChannel(),result.getData().getLivevid(),result.getData().getId(),finalPlayType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                    }

                }else {
                    ToastUtil.show(FMActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                Toast.makeText(FMActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;

    /**
     * Logs in to the live SDK for channelId, then launches the cloud classroom: playType 0 starts
     * the live stream and any other value starts replay of vid. Both paths first check that the
     * channel type is supported and show a toast when it is not or when the launch fails.
     */
    private void requestLiveStatus(String channelId,String vid,String lid,int playType) {
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        loginManager.loginLiveNew(appId, appSecret, "YOUR_POLYV_USER_ID", channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(final PLVLiveLoginResult loginResult) {
                // Sets the same account on the channel config filler that the login used, before
                // either launch call.
                PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID",appId, appSecret);
                PLVLiveChannelType channelType = loginResult.getChannelTypeNew();
                String langType = loginResult.getLangType();
                //根据类型拉起直播活动
                if(playType==0) {
                    if(PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive(
                                FMActivity.this,
                                channelId,
                                channelType,
                                User.getUserId(FMActivity.this),
                                User.getName(FMActivity.this),
                                User.getPortrait(FMActivity.this),
                                langType,
                                lid);
                        if(!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }else{
                    if(PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback(
                                FMActivity.this,
                                channelId,
                                channelType,
                                vid,
                                null,
                                User.getUserId(FMActivity.this),
                                User.getName(FMActivity.this),
                                User.getPortrait(FMActivity.this),
                                PLVPlaybackListType.PLAYBACK,
                                langType,
                                lid);
                        if(!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }
            }

            @Override
            public void onLoginFailed(final String errorMessage, final Throwable error) {
                ToastUtils.showShort(errorMessage);
                // Logs the throwable's message alongside the toast.
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + error.getMessage());
            }
        });

    }
    /**
     * Asks the server whether the user already has word book id. Data code "1" opens the word
     * screen. Otherwise the banner's type decides: 2 exchanges gold, offering a dialog when buy is
     * not 1; 3 is a VIP pack, offering the membership dialog; 4 does nothing; any other type opens
     * only when buy is 1.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> stringMap = new HashMap();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) + "\"" +
                    ",\"wid\":\"" + id + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        stringMap.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(FMActivity.this, RetrofitClientUrlNew.createApi().checkworkbook(stringMap), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean result) {
                // This bean's code is compared as the string "10000", while checkliveroom's bean
                // compares the int 10000.
                if ("10000".equals(result.getCode())) {
                    if("1".equals(result.getData().getCode())) {
                        //直接进入背单词
                        if (User.isLogin(FMActivity.this)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("wid", id);
                            PassagewayHandler.jumpActivity(FMActivity.this, WordHomeActivity.class, bundle1);
                        } else {
                            PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                        }
                    }else {
                        switch (type) {
                            case 2://兑换
                                if (buy == 1) {
                                    //进入背单词
                                    if (User.isLogin(FMActivity.this)) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("wid", id);
                                        PassagewayHandler.jumpActivity(FMActivity.this, WordHomeActivity.class, bundle1);
                                    } else {
                                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                                    }

                                } else {
                                    //提示兑换跳一个弹框
                                    DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(FMActivity.this, R.style.DialogTheme);
                                    mDuiHuandialog.show();
                                    mDuiHuandialog.setdata(goldnum, id);
                                    mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            if (User.isLogin(FMActivity.this)) {
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("wid", id);
                                                PassagewayHandler.jumpActivity(FMActivity.this, WordHomeActivity.class, bundle1);
                                            } else {
                                                PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                                            }

                                        }

                                        @Override
                                        public void quexiao() {
                                            mDuiHuandialog.dismiss();
                                        }
                                    });
                                }
                                break;
                            case 3://vip包
                                if (buy == 1) {
                                    if (User.isLogin(FMActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(FMActivity.this, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                                    }

                                } else {
                                    //展示开通会员
                                    KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(FMActivity.this, R.style.DialogTheme);
                                    dialog.setdata(id);
                                    dialog.show();
                                }


                                break;
                            // Type 4 and any non-1 buy in the default branch leave the user on
                            // this page with no message.
                            case 4:
                                break;
                            default:
                                if (buy == 1) {
                                    if (User.isLogin(FMActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(FMActivity.this, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(FMActivity.this, PhoneLoginActivity.class);
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    ToastUtil.show(FMActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                Toast.makeText(FMActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
