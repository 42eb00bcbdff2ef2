/*
 * Builds one category's recommendation page from a single encrypted request: a strip of billboard
 * entries, an ad carousel and two lists of playable items. onCreateViewLazy recovers the category
 * id, sets the layout and calls initUI. initUI wires the adapters, pull-to-refresh and item
 * clicks, sends the first getAlbumIndexRecommendContentNew and then attaches the header clicks in
 * setOnClick. Each successful response replaces the shared bean field that later clicks read. Ad
 * taps are routed by type code to other screens, to MainActivity tabs through toFragment, or to
 * the checkworkbook and checkliveroom requests, which pick the destination from their own replies.
 */
package com.cn.rendavan.fragments.fm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendContentNewBean;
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
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fm.newUI.FmRecycleViewActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.SelectedAwardListActivity;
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
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.H5UrlActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmSubtitileAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmTranslateAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.RedUserImageAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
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
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.widget.RoundRectLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmBegSubtitileFragment extends BaseLazyFragment {
    /**
     * Heading of the billboard block, filled from the billboard title of each response inside a
     * try that swallows any exception.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Horizontal strip of billboard entries. After a load it always ends with one extra synthetic
     * entry whose uid is "0".
     */
    @BindView(R.id.recyclerViewUser)
    RecyclerView recyclerViewUser;
    /**
     * Ad carousel whose width and height are reset from the response's adfirstimg dimensions every
     * time the ad list is non-empty.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Wrapper around the carousel, made visible only while the response carries at least one ad
     * and hidden otherwise.
     */
    @BindView(R.id.rrBanner)
    RoundRectLayout rrBanner;
    /**
     * Feeds recyclerViewUser; its click listener reacts only to the synthetic uid "0" entry that
     * the load step appends.
     */
    RedUserImageAdapter redUserImageAdapter;
    /**
     * Heading of the first item list, set from the asksubtitles title.
     */
    @BindView(R.id.tvHotSubtitleName)
    TextView tvHotSubtitleName;
    /**
     * Tapping it passes id, the asksubtitles title and type 1 to FmRecycleViewActivity.
     */
    @BindView(R.id.llHotSubtitleMoer)
    LinearLayout llHotSubtitleMoer;
    /**
     * Vertical list backed by fmSubtitileAdapter. Nested scrolling is disabled, so it moves with
     * the surrounding refresh container.
     */
    @BindView(R.id.recyclerviewHotSubtitle)
    RecyclerView recyclerviewHotSubtitle;
    /**
     * Heading of the second item list, set from the asktranslate title.
     */
    @BindView(R.id.tvHotTranslateName)
    TextView tvHotTranslateName;
    /**
     * Tapping it passes id, the asktranslate title and type 2 to FmRecycleViewActivity.
     */
    @BindView(R.id.llHotTranslateMoer)
    LinearLayout llHotTranslateMoer;
    /**
     * Vertical list backed by fmTranslateAdapter, configured the same way as the first list.
     */
    @BindView(R.id.recyclerviewHotTranslate)
    RecyclerView recyclerviewHotTranslate;
    /**
     * The two adapters receive a fresh list from each successful response through setNewData;
     * their click handlers cast items to the matching ListBean type.
     */
    FmSubtitileAdapter fmSubtitileAdapter;
    FmTranslateAdapter fmTranslateAdapter;
    /**
     * Tapping it passes a fixed title and the billboard activity_link from bean to H5UrlActivity.
     */
    @BindView(R.id.llMore)
    LinearLayout llMore;
    /**
     * Pull-down container around the page content. Refresh reloads after a delay, and stopRefresh
     * is called from both request callbacks.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Last response received by getAlbumIndexRecommendContentNew, stored even when its code is not
     * "10000". The strip click and the llMore and section "more" clicks dereference it, so they
     * need a prior response.
     */
    GetAlbumIndexRecommendContentNewBean bean;
    /**
     * Category id, sent as categoryid and forwarded to the "more" screens. It comes from the
     * constructor or, after recreation, from the argument bundle.
     */
    String id;
    /**
     * Retry control; its listener simply repeats getAlbumIndexRecommendContentNew.
     */
    @BindView(R.id.iv_resum)
    ImageView iv_resum;
    /**
     * Container of the billboard strip, visible only when the billboard list has entries.
     */
    @BindView(R.id.llDay)
    LinearLayout llDay;
    /**
     * Container of the first item list, hidden when asksubtitles has no entries.
     */
    @BindView(R.id.llHotSubtitle)
    LinearLayout llHotSubtitle;
    /**
     * Container of the second item list, hidden when asktranslate has no entries.
     */
    @BindView(R.id.llHotTranslate)
    LinearLayout llHotTranslate;
    /**
     * Raw ad height and width from the response, kept as fields and used only to scale the
     * carousel to the window width.
     */
    int adfirstimgheight;
    int adfirstimgwidth;
    /**
     * Shown in place of xRefreshView only when billboard, ads and both item lists all come back
     * empty.
     */
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Subscription that requestLiveDetail disposes before doing anything else.
     */
    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    String like;

    //创建构造函数
    public FmBegSubtitileFragment(String id) {
        // The id is set directly here, and newInstance also stores it in the arguments. That lets
        // a fragment recreated through the no-argument constructor still find it.
        this.id = id;
    }

    /**
     * Used when the framework recreates the fragment. id then stays null until onCreateViewLazy
     * reads it back from the arguments.
     */
    public FmBegSubtitileFragment() {

    }

    /**
     * Preferred factory: puts the lazyLoad flag under "intent_boolean_lazyLoad" and the id under
     * "id", and also passes the id to the constructor. This class never reads the lazyLoad key
     * itself.
     */
    public static FmBegSubtitileFragment newInstance(String id, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        bundle.putString("id", id);
        FmBegSubtitileFragment fragment = new FmBegSubtitileFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The base method receives null instead of savedInstanceState, so no saved state is handed
        // on from here.
        super.onCreateViewLazy(null);
        // Restores id before initUI runs, because initUI ends by sending the first request with
        // id. Without this, a recreated fragment would send the literal text null as categoryid,
        // since Java string concatenation turns a null reference into "null".
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        // The layout is set before initUI because every bound view initUI touches lives in this
        // layout.
        setContentView(R.layout.fragment_beg_subtitile);
        initUI();


    }

    /**
     * Order matters: adapters and layout managers first, then the refresh listener and item
     * clicks, then the first load, then setOnClick. Clicks that read bean work only after a
     * response has been stored.
     */
    private void initUI() {
        redUserImageAdapter = new RedUserImageAdapter(getActivity());
        // Horizontal manager, so billboard entries scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUser.setLayoutManager(manager);
        recyclerViewUser.setAdapter(redUserImageAdapter);

        fmSubtitileAdapter = new FmSubtitileAdapter(getActivity());
        fmTranslateAdapter = new FmTranslateAdapter(getActivity());

        // The first list is vertical. Scrolling to position 0 on an adapter that is still empty
        // has nothing to move yet.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewHotSubtitle.setLayoutManager(manager1);
        recyclerviewHotSubtitle.setAdapter(fmSubtitileAdapter);
        recyclerviewHotSubtitle.smoothScrollToPosition(0);
        // Turning off nested scrolling hands vertical drags to the outer container instead of the
        // list.
        recyclerviewHotSubtitle.setNestedScrollingEnabled(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // manager2 is never given an orientation call of its own, so it keeps
        // LinearLayoutManager's default vertical orientation.
        recyclerviewHotTranslate.setLayoutManager(manager2);
        recyclerviewHotTranslate.setAdapter(fmTranslateAdapter);
        recyclerviewHotTranslate.smoothScrollToPosition(0);
        recyclerviewHotTranslate.setNestedScrollingEnabled(false);

        // Custom GIF header for pull-down. Pull-up loading and auto load-more are both turned off
        // below, so only the refresh gesture is active.
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);

        xRefreshView.setAutoLoadMore(false);
        // Pinned time of 1000 ms and horizontal-move support are passed straight to XRefreshView.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Reloads 2000 ms after the pull. stopRefresh is not called here; the request's
                // onSuccess or onFail ends the refresh animation, so the header stays until a
                // reply or failure arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAlbumIndexRecommendContentNew();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only stops the load-more state after 2000 ms and fetches nothing. With pull-load
                // disabled, this runs only if load-more is turned on elsewhere.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        // Only the appended synthetic entry (uid "0") responds; real entries do nothing. For
        // example, three billboard users give four adapter items, and only position 3 opens
        // SelectedAwardListActivity with selected_activitytype and the two section ids from bean's
        // billboard.
        redUserImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("0".equals(((GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean) adapter.getData().get(position)).getUid())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("selected_activitytype", bean.getData().getBillboard().getSelected_activitytype());
                    bundle.putString("asksubtitles_id", bean.getData().getBillboard().getAsksubtitles_id());
                    bundle.putString("asktranslate_id", bean.getData().getBillboard().getAsktranslate_id());
                    PassagewayHandler.jumpActivity(getActivity(), SelectedAwardListActivity.class, bundle);

                }
            }
        });
        // Routes a tapped item by resourcetype. "1" goes to FmMainActivity and any other value to
        // FmVideoMainActivity; both get the audiokey under "key" and an empty "data".
        fmSubtitileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetAlbumIndexRecommendContentNewBean.DataBean.AsksubtitlesBean.ListBean bean = (GetAlbumIndexRecommendContentNewBean.DataBean.AsksubtitlesBean.ListBean) adapter.getData().get(position);
                // An empty audiokey shows a short toast instead of navigating.
                if (!bean.getAudiokey().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", bean.getAudiokey());
                    bundle.putString("data", "");
                    if ("1".equals(bean.getResourcetype())) {
                        // Stops the MediaPlayer exposed by MusicServer.musicUtil, when both exist,
                        // so the earlier audio does not keep playing under the new screen.
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        // Destroys the static videoView held by FmVideoMainActivity, if one
                        // exists, before a new video screen is opened.
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(getActivity(), "音频无法播放");
                }
            }
        });
        // Same routing as the first list, but items are cast to the AsktranslateBean ListBean
        // type, so the two adapters must keep their own item types.
        fmTranslateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetAlbumIndexRecommendContentNewBean.DataBean.AsktranslateBean.ListBean bean = (GetAlbumIndexRecommendContentNewBean.DataBean.AsktranslateBean.ListBean) adapter.getData().get(position);
                if (!bean.getAudiokey().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", bean.getAudiokey());
                    bundle.putString("data", "");
                    if ("1".equals(bean.getResourcetype())) {

                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            MusicServer.musicUtil.getmMediaPlayer().stop();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmMainActivity.class, bundle);
                    } else {
                        if (FmVideoMainActivity.videoView != null) {
                            FmVideoMainActivity.videoView.destroy();
                        }
                        PassagewayHandler.jumpActivity(getActivity(), FmVideoMainActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(getActivity(), "音频无法播放");
                }
            }
        });
        // First load. It runs before setOnClick, so the header buttons are wired after the request
        // has been sent.
        getAlbumIndexRecommendContentNew();
        setOnClick();
    }

    /**
     * Attaches the retry, reward-link and two "more" listeners. Three of them read bean and need a
     * stored response.
     */
    private void setOnClick() {
        iv_resum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlbumIndexRecommendContentNew();
            }
        });
        // Opens H5UrlActivity with a fixed title and the billboard activity_link taken from the
        // stored response.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "奖励说明");
                bundle.putString("url", bean.getData().getBillboard().getActivity_link());
                PassagewayHandler.jumpActivity(getActivity(), H5UrlActivity.class, bundle);
            }
        });
        // Both "more" buttons send the same id. They differ only in where the title comes from and
        // in the type value, 1 here and 2 for the translation section.
        llHotSubtitleMoer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", bean.getData().getAsksubtitles().getTitle());
                bundle.putInt("type", 1);

                PassagewayHandler.jumpActivity(getActivity(), FmRecycleViewActivity.class, bundle);
            }
        });
        llHotTranslateMoer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", bean.getData().getAsktranslate().getTitle());
                bundle.putInt("type", 2);
                PassagewayHandler.jumpActivity(getActivity(), FmRecycleViewActivity.class, bundle);
            }
        });
    }

    /**
     * Hand-builds a JSON string with signcode, key, token, categoryid, page "1" and pagesize "3",
     * encrypts it and posts it as the single form field encode_mcaesdata. The reply drives every
     * section's visibility and content.
     */
    public void getAlbumIndexRecommendContentNew() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        // Values are inserted as raw text between quotes, with no escaping. If building the string
        // throws, the stack trace is printed, data stays null, and that null is still handed to
        // encrypt.
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\"" + ","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\"," + "\"categoryid\":\"" + id + "\",\"page\":\"1\",\"pagesize\":\"3\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same key and IV strings as checkworkbook and checkliveroom, so all three
        // requests share one encryption setup.
        String encrypt = AesEncryptionUtil.encrypt(data, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getAlbumIndexRecommendContentNewBean(map), new IResponseListener<GetAlbumIndexRecommendContentNewBean>() {
            @Override
            public void onSuccess(GetAlbumIndexRecommendContentNewBean back) {
                // The refresh animation ends before the code is checked, so it stops even on error
                // codes. The null check covers callbacks that arrive after the bound views are
                // gone.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                try {
                    // bean is replaced before the code check. A reply with an error code therefore
                    // also becomes the object later clicks read.
                    bean = back;
                    // The code is compared as the string "10000" here, while checkliveroom
                    // compares an int.
                    if ("10000".equals(bean.getCode())) {


                        // A non-empty billboard list shows llDay and feeds the strip; an empty one
                        // hides llDay and leaves the adapter's previous items in place.
                        if (bean.getData().getBillboard().getList().size() > 0) {
                            if (llDay != null)
                                llDay.setVisibility(View.VISIBLE);
                            // Entries are copied into a new list so the appended entry does not
                            // change the response's own list. For example, five entries become six
                            // items.
                            List<GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean> listBeans = new ArrayList<>();
                            for (GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean list : bean.getData().getBillboard().getList()) {

                                listBeans.add(list);
                            }
                            // Synthetic trailing entry: uid "0" marks it for the click handler in
                            // initUI, and its name is a fixed label.
                            GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean liste = new GetAlbumIndexRecommendContentNewBean.DataBean.BillboardBean.ListBean();
                            liste.setUid("0");
                            liste.setName("更多");
                            listBeans.add(liste);
                            redUserImageAdapter.setNewData(listBeans);
                        } else {
                            if (llDay != null) {
                                llDay.setVisibility(View.GONE);
                            }
                        }
                        // Title updates sit in their own try, so an exception from a missing
                        // section is swallowed here and the banner and list steps still run.
                        try {
                            tvName.setText(bean.getData().getBillboard().getTitle());
                            tvHotSubtitleName.setText(bean.getData().getAsksubtitles().getTitle());
                            tvHotTranslateName.setText(bean.getData().getAsktranslate().getTitle());
                        } catch (Exception e) {

                        }

                        // With ads present, the carousel is resized and refilled; with none, only
                        // the wrapper is hidden.
                        if (bean.getData().getAdlist().size() > 0) {
                            if (rrBanner != null) {
                                rrBanner.setVisibility(View.VISIBLE);
                            }
                            adfirstimgheight = bean.getData().getAdfirstimgheight();
                            adfirstimgwidth = bean.getData().getAdfirstimgwidth();

                            double winwidth = WinHandler.getWinWidth(getActivity());
                            // Height equals window width times scaled ad height over scaled ad
                            // width. With window 1080, height 300, width 750 at density 3: dpToPx
                            // gives 900 and 2250, so the height is 1080*900/2250 = 432. Density
                            // largely cancels out, apart from rounding.
                            double height2 = (winwidth * dpToPx(adfirstimgheight)) / dpToPx(adfirstimgwidth);

                            // The carousel receives RelativeLayout params sized to the full window
                            // width, and the params type has to match the carousel's parent in the
                            // layout.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) winwidth, (int) height2);
                            convenientBanner.setLayoutParams(layoutParams);
                            // The pages are rebuilt from the new ad list on every successful load.
                            setListBanner(bean.getData().getAdlist());
                        } else {
                            if (rrBanner != null) {
                                rrBanner.setVisibility(View.GONE);
                            }
                        }
                        // Each list section is shown and refilled only when it has entries.
                        // Otherwise its container is hidden and the adapter keeps its old data.
                        if (bean.getData().getAsksubtitles().getList().size() > 0) {
                            llHotSubtitle.setVisibility(View.VISIBLE);
                            fmSubtitileAdapter.setNewData(bean.getData().getAsksubtitles().getList());
                        } else {
                            llHotSubtitle.setVisibility(View.GONE);
                        }
                        if (bean.getData().getAsktranslate().getList().size() > 0) {
                            llHotTranslate.setVisibility(View.VISIBLE);
                            fmTranslateAdapter.setNewData(bean.getData().getAsktranslate().getList());
                        } else {
                            llHotTranslate.setVisibility(View.GONE);
                        }
                        // The empty view replaces the whole refresh container only when all four
                        // collections are empty. Once hidden, pull-down is out of reach, while
                        // iv_resum's listener still reloads.
                        if (bean.getData().getBillboard().getList().size() == 0 &&
                                bean.getData().getAdlist().size() == 0 &&
                                bean.getData().getAsksubtitles().getList().size() == 0 &&
                                bean.getData().getAsktranslate().getList().size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            xRefreshView.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            xRefreshView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On an error code, the server message is shown and every view keeps its
                        // previous state.
                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception c) {
                    c.printStackTrace();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // On transport failure the refresh animation ends and a generic failure message is
                // shown through MessageHandler. bean is left unchanged.
                if (xRefreshView != null)
                    xRefreshView.stopRefresh();
                MessageHandler.showFailure(RendaVanApplication.getInstance());
            }
        });
    }

    /**
     * Scales by the system display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 300 dp at density 2.625 gives 787.5 + 0.5 = 788. It needs no
     * Context because it uses Resources.getSystem().
     */
    public static int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Two branches with identical click routing. More than one ad loops with indicator dots; a
     * single ad gets no loop, no dots and stopped auto-turning. Any routing change has to be made
     * in both branches.
     */
    private void setListBanner(List<GetAlbumIndexRecommendContentNewBean.DataBean.AdlistBean> movie) {

        if (movie.size() > 1) {
            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            // A new NetworkImageHolderView is created per page, so each holder keeps its own
            // ImageView. Auto-turning is set to 3000 ms with centered indicator images.
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(true).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                    setOnItemClickListener(new OnItemClickListener() {
                        // Dispatches on the tapped ad's type. Types 6, 23, 24, 38 and any other
                        // unlisted value fall through with no action.
                        @Override
                        public void onItemClick(int position) {
                            // A fresh bundle per tap, so keys from one tap never leak into the
                            // next.
                            Bundle bundle = new Bundle();
                            switch (movie.get(position).getType()) {
                                // Types 1, 2 and 3 switch MainActivity tabs instead of opening
                                // screens. Type 2 selects index 2 and type 3 selects index 1, so
                                // the type number is not the tab index.
                                case 1:

                                    toFragment(0);

                                    break;
                                case 2:

                                    toFragment(2);

                                    break;
                                case 3:
                                    toFragment(1);
                                    break;
                                // Type 4 sends id and name, then picks the screen by assigntype: 1
                                // to 4 each open their own screen, 6 opens HomeVipActivity without
                                // the bundle, and any other assigntype does nothing.
                                case 4:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()) {
                                        case 1: //资讯类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                                            break;
                                        case 2://打卡类
                                            PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                                            break;
                                        case 3://录播类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                                            break;
                                        case 4://课程类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                                            break;
                                        case 6://VIP类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                // Type 5 picks by contenttype. 8 or 15 and 10 or 16 send albumid
                                // (the latter also type "0"), and 9 goes to FmZhuboMoreActivity.
                                // The default passes getType(), which in this branch is always 5,
                                // to RecycleViewNewActivity.
                                case 5:
                                    switch (movie.get(position).getContenttype()) {
                                        case 8://专辑
                                        case 15:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiHomeMoreActivity.class, bundle);
                                            break;
                                        case 9:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                            break;
                                        case 10:
                                        case 16:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            bundle.putString("type", "0");
                                            PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                            break;
                                        default:
                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name", movie.get(position).getName());
                                            bundle.putInt("type", movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                            break;
                                    }
                                    break;
                                // Type 7 hands title, courseId and image to
                                // VideoPlayContentNoStartActivity.
                                case 7:

                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);

                                    break;
                                // Type 8 builds a portrait intent from
                                // JingPinKeChengActivity.newIntent with the param id. It adds the
                                // same three extras plus isVlmsOnline false and starts it
                                // directly, not through PassagewayHandler.
                                case 8:

                                    Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, movie.get(position).getParam().getParamid());
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                    break;
                                // Type 9 drops the tap when ToastUtil.isFastClickOne() reports
                                // true. The return leaves the whole handler, so checkliveroom runs
                                // only for taps that pass this check.
                                case 9:
                                    if (ToastUtil.isFastClickOne()) {
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());
                                    break;
                                // Login gate, as used by types 10, 20, 21, 22 and 34 to 36: a
                                // logged-out user is sent to PhoneLoginActivity instead. Here the
                                // param id travels as "type", with jumptype and showstatus fixed
                                // to "0".
                                case 10:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                // Type 11 sends name, the param id as "did", image and package "0"
                                // as intent extras to PackegListActivity.
                                case 11:
                                    Intent intent1 = new Intent(getActivity(), PackegListActivity.class);
                                    intent1.putExtra("name", movie.get(position).getName());
                                    intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                    intent1.putExtra("image", movie.get(position).getImage());
                                    intent1.putExtra("package", "0");
                                    startActivity(intent1);
                                    break;
                                case 12:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);

                                    break;
                                case 13:

                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);

                                    break;

                                // Type 14 sends the param id twice, under ID_KEY and under "code",
                                // together with fixed titleshoworhide "1" and status "-1".
                                case 14:

                                    bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                    bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                    bundle.putString("titleshoworhide", "1");
                                    bundle.putString("status", "-1");
                                    bundle.putString("code", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);

                                    break;
                                case 15:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());

                                    PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);

                                    break;
                                // Type 16 starts TiKuActivity with name and id extras.
                                case 16:
                                    Intent intent2 = new Intent(getActivity(), TiKuActivity.class);
                                    intent2.putExtra("name", movie.get(position).getName());
                                    intent2.putExtra("id", movie.get(position).getParam().getParamid());
                                    startActivity(intent2);

                                    break;
                                // Types 17 and 37 share one route and send only the param id as
                                // "lantype".
                                case 17:
                                case 37:

                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());

                                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);

                                    break;
                                // Type 18 sends a fixed "tanchubiaoshi" value and the param id as
                                // languageId.
                                case 18:

                                    Intent intent3 = new Intent(getActivity(), WordAddBookActivity.class);
                                    intent3.putExtra("tanchubiaoshi", "11110");
                                    intent3.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    startActivity(intent3);

                                    break;
                                // Type 19 treats the param id itself as the URL for
                                // WebContentActivity.
                                case 19:
                                    Intent intent4 = new Intent(getActivity(), WebContentActivity.class);
                                    intent4.putExtra("title", "资讯内页");
                                    intent4.putExtra("URL", movie.get(position).getParam().getParamid());
                                    startActivity(intent4);

                                    break;
                                // Type 20 needs login and fills the bundle from tkparam. The id is
                                // also stored in the application's static shuatitimuid before
                                // either paper screen opens; SpUtil.isFirstPage() chooses
                                // PaperFirstActivity or PaperActivity.
                                case 20:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparam().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparam().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparam().getGoldnum());
                                        bundle.putInt("isdo", 0);
                                        bundle.putInt("tag", 1);
                                        // isfree is "0" only when viplook, limi and free are all
                                        // 0. Any non-zero value among them, for example free = 1,
                                        // gives "1".
                                        if (movie.get(position).getTkparam().getViplook() == 0 &&
                                                movie.get(position).getTkparam().getLimi() == 0 &&
                                                movie.get(position).getTkparam().getFree() == 0) {
                                            bundle.putString("isfree", "0");
                                        } else {
                                            bundle.putString("isfree", "1");
                                        }
                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        if (SpUtil.isFirstPage()) {
                                            PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                                        }

                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;

                                // Type 21 needs login and defers the destination to checkworkbook,
                                // passing wordparam's type, buy and goldnum.
                                case 21:
                                    if (User.isLogin(getActivity())) {
                                        checkworkbook(movie.get(position).getParam().getParamid(),
                                                movie.get(position).getWordparam().getType(), movie.get(position).getWordparam().getBuy(), movie.get(position).getWordparam().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }

                                    break;
                                case 22:

                                    if (User.isLogin(getActivity())) {
                                        PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }

                                    break;
                                // Types 25 to 31 send only the param id to community screens. Type
                                // 26 sends the same value as both id and tagId.
                                case 25:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                                    break;
                                case 26:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                                    break;
                                case 27:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                                    break;

                                case 28:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                                    break;
                                case 29:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                                    break;

                                case 30:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                                    break;
                                case 31:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                                    break;

                                // Type 32 opens GetTeachActivity with no bundle.
                                case 32:

                                    PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);

                                    break;
                                // Type 33 sends only id to RecycleViewNewActivity, without the
                                // name and type that the type 5 default adds.
                                case 33:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);

                                    break;
                                // Types 34, 35 and 36 all open PunchWebViewActivity after login.
                                // The url comes from punchclassparam, from practice_param's link,
                                // or from the param id itself, in that order.
                                case 34:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                case 35:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                // Type 39 reads word_id from getSentenceparam() rather than from
                                // param, with type_view 1 and an empty Sentence_skip_id.
                                case 39:
                                    bundle.putInt("type_view", 1);
                                    bundle.putString("word_id", movie.get(position).getSentenceparam());
                                    bundle.putString("Sentence_skip_id", "");
                                    PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                                    break;
                            }
                        }
                    });

        } else {
            // Single-ad (or empty) branch: no looping and hidden indicator dots. Manual paging is
            // still enabled.
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(false).startTurning(3000).setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected}).
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                    setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle = new Bundle();
                            // Same dispatch table as the looping branch, case for case, including
                            // the unhandled types.
                            switch (movie.get(position).getType()) {
                                case 1:

                                    toFragment(0);

                                    break;
                                case 2:

                                    toFragment(2);

                                    break;
                                case 3:
                                    toFragment(1);
                                    break;
                                case 4:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()) {
                                        case 1: //资讯类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeNewActivity.class, bundle);
                                            break;
                                        case 2://打卡类
                                            PassagewayHandler.jumpActivity(getActivity(), HomePunchCardActivity.class, bundle);
                                            break;
                                        case 3://录播类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeLuboClassActivity.class, bundle);
                                            break;
                                        case 4://课程类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeQianggouClassActivity.class, bundle);
                                            break;
                                        case 6://VIP类
                                            PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                // As before, the type 5 default passes getType(), always 5 here,
                                // to RecycleViewNewActivity.
                                case 5:
                                    switch (movie.get(position).getContenttype()) {
                                        case 8://专辑
                                        case 15:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuanjiHomeMoreActivity.class, bundle);
                                            break;
                                        case 9:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(getActivity(), FmZhuboMoreActivity.class, bundle);
                                            break;
                                        case 10:
                                        case 16:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            bundle.putString("type", "0");
                                            PassagewayHandler.jumpActivity(getActivity(), FmYinpinMoreActivity.class, bundle);
                                            break;
                                        default:
                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name", movie.get(position).getName());
                                            bundle.putInt("type", movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);
                                            break;
                                    }
                                    break;
                                case 7:

                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    PassagewayHandler.jumpActivity(getActivity(), VideoPlayContentNoStartActivity.class, bundle);

                                    break;
                                case 8:

                                    Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, movie.get(position).getParam().getParamid());
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                    break;
                                // The fast-click guard returns from the click handler before
                                // checkliveroom, exactly as in the looping branch.
                                case 9:
                                    if (ToastUtil.isFastClickOne()) {
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());
                                    break;
                                case 10:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(getActivity(), VIPPayMeneyActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                case 11:
                                    Intent intent1 = new Intent(getActivity(), PackegListActivity.class);
                                    intent1.putExtra("name", movie.get(position).getName());
                                    intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                    intent1.putExtra("image", movie.get(position).getImage());
                                    intent1.putExtra("package", "0");
                                    startActivity(intent1);
                                    break;
                                case 12:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), FmZhuanJiActivity.class, bundle);

                                    break;
                                case 13:

                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), FMZhuBoActivity.class, bundle);

                                    break;

                                case 14:

                                    bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                    bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                    bundle.putString("titleshoworhide", "1");
                                    bundle.putString("status", "-1");
                                    bundle.putString("code", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), MoreBlockListActivity.class, bundle);

                                    break;
                                case 15:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());

                                    PassagewayHandler.jumpActivity(getActivity(), FMActivity.class, bundle);

                                    break;
                                case 16:
                                    Intent intent2 = new Intent(getActivity(), TiKuActivity.class);
                                    intent2.putExtra("name", movie.get(position).getName());
                                    intent2.putExtra("id", movie.get(position).getParam().getParamid());
                                    startActivity(intent2);

                                    break;
                                case 17:
                                case 37:

                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());

                                    PassagewayHandler.jumpActivity(getActivity(), NewPackegActivity.class, bundle);

                                    break;
                                case 18:

                                    Intent intent3 = new Intent(getActivity(), WordAddBookActivity.class);
                                    intent3.putExtra("tanchubiaoshi", "11110");
                                    intent3.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    startActivity(intent3);

                                    break;
                                case 19:
                                    Intent intent4 = new Intent(getActivity(), WebContentActivity.class);
                                    intent4.putExtra("title", "资讯内页");
                                    intent4.putExtra("URL", movie.get(position).getParam().getParamid());
                                    startActivity(intent4);

                                    break;
                                // Same tkparam-driven bundle and shuatitimuid assignment as the
                                // looping branch's type 20.
                                case 20:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparam().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparam().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparam().getGoldnum());
                                        bundle.putInt("isdo", 0);
                                        bundle.putInt("tag", 1);
                                        if (movie.get(position).getTkparam().getViplook() == 0 &&
                                                movie.get(position).getTkparam().getLimi() == 0 &&
                                                movie.get(position).getTkparam().getFree() == 0) {
                                            bundle.putString("isfree", "0");
                                        } else {
                                            bundle.putString("isfree", "1");
                                        }
                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        if (SpUtil.isFirstPage()) {
                                            PassagewayHandler.jumpActivity(getActivity(), PaperFirstActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PaperActivity.class, bundle);
                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;

                                // Login-gated hand-off to checkworkbook, matching the other
                                // branch.
                                case 21:
                                    if (User.isLogin(getActivity())) {
                                        checkworkbook(movie.get(position).getParam().getParamid(),
                                                movie.get(position).getWordparam().getType(), movie.get(position).getWordparam().getBuy(), movie.get(position).getWordparam().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }

                                    break;
                                case 22:

                                    if (User.isLogin(getActivity())) {
                                        PassagewayHandler.jumpActivity(getActivity(), HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }

                                    break;
                                case 25:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequArticleDetialActivity.class, bundle);
                                    break;
                                case 26:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiDetialActivity.class, bundle);
                                    break;
                                case 27:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanDetialActivity.class, bundle);
                                    break;

                                case 28:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequTuijianActivity.class, bundle);
                                    break;
                                case 29:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequJinxuanActivity.class, bundle);
                                    break;

                                case 30:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequHuatiActivity.class, bundle);
                                    break;
                                case 31:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), ShequZhuanlanActivity.class, bundle);
                                    break;

                                case 32:

                                    PassagewayHandler.jumpActivity(getActivity(), GetTeachActivity.class);

                                    break;
                                case 33:

                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(getActivity(), RecycleViewNewActivity.class, bundle);

                                    break;
                                case 34:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                case 35:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36:
                                    if (User.isLogin(getActivity())) {
                                        bundle.putString("url", movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                    }
                                    break;
                                // Sentence parameter route, identical to the looping branch.
                                case 39:
                                    bundle.putInt("type_view", 1);
                                    bundle.putString("word_id", movie.get(position).getSentenceparam());
                                    bundle.putString("Sentence_skip_id", "");
                                    PassagewayHandler.jumpActivity(getActivity(), HomeOneDayDrillActivity.class, bundle);
                                    break;
                            }
                        }
                    });
            // Runs after the chained startTurning(3000), so the single page stays still. The call
            // must stay after the chain or auto-turning would restart.
            convenientBanner.stopTurning();
        }
    }

    /**
     * Page holder for the carousel: createView makes one ImageView stretched with FIT_XY and keeps
     * it in a field, and UpdateUI loads the ad image into that same view.
     */
    public class NetworkImageHolderView implements Holder<GetAlbumIndexRecommendContentNewBean.DataBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GetAlbumIndexRecommendContentNewBean.DataBean.AdlistBean data) {
            // GlideUtil loads the ad image with icon_defult_baner as the placeholder resource.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);
        }
    }

    /**
     * Posts the encrypted wid and decides from the reply and the ad's type and buy values. An
     * inner code "1" opens WordHomeActivity. Otherwise type 2 opens it when buy is 1 and shows
     * DuiHuanBookDialog when it is not. Type 3 opens it when buy is 1 and shows
     * KaiTongHuiYuanDialog otherwise. Other types except 4 open it only when buy is 1.
     */
    private void checkworkbook(String wid, int type, int buy, String goldnum) {
        Map<String, String> map = new HashMap<>();
        String data = null;
        // Same hand-built JSON pattern as the page request, with wid in place of categoryid and no
        // paging fields.
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\"" + ","
                    + "\"token\":\"" + User.getToken(getActivity()) + "\"," + "\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(data, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean bean) {
                // The outer code must be "10000" before data is read; any other code only shows
                // the server message.
                if ("10000".equals(bean.getCode())) {

                    if ("1".equals(bean.getData().getCode())) {

                        // Login is checked again when the reply arrives, because the state may
                        // differ from the check made at tap time.
                        if (com.cn.rendavan.box.User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                    } else {
                        if (type == 2) {
                            if (buy != 1) {
                                // The dialog is shown first and then given goldnum and wid; its
                                // listener is set afterwards.
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(getActivity(), R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, wid);
                                // sure routes to WordHomeActivity (or login) without dismissing
                                // the dialog in this code; quexiao only dismisses it.
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {


                                    @Override
                                    public void sure() {
                                        if (com.cn.rendavan.box.User.isLogin(getActivity())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", wid);
                                            PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            } else {
                                if (com.cn.rendavan.box.User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            }

                        } else if (type == 3) {


                            if (buy == 1) {
                                if (com.cn.rendavan.box.User.isLogin(getActivity())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", wid);
                                    PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                            } else {

                                // Unlike the exchange dialog, this one receives wid before it is
                                // shown.
                                KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(getActivity(), R.style.DialogTheme);

                                dialog.setdata(wid);
                                dialog.show();
                            }
                        } else if (type != 4 && buy == 1) {
                            if (com.cn.rendavan.box.User.isLogin(getActivity())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("wid", wid);
                                PassagewayHandler.jumpActivity(getActivity(), WordHomeActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                            }
                        }


                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Failures only show the generic MessageHandler message.
                MessageHandler.showFailure(RendaVanApplication.getInstance());
            }
        });
    }

    /**
     * Posts the live id as lid and the token, then branches on paytype. 0 and 1 go straight to
     * requestLiveStatus, 2 opens a portrait course screen, and 3 passes through an invitation-code
     * check. Other paytypes do nothing.
     */
    private void checkliveroom(String liveid) {

        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ","
                    + "\"key\":\"" + User.getAppKey(getActivity()) + "\"" + ","
                    + "\"lid\":\"" + liveid + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(data, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {

            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // The code is compared as an int here, unlike the string comparisons elsewhere.
                if (10000 == bean.getCode()) {
                    long timeNow = System.currentTimeMillis();
                    // closetime and kktime are seconds and are multiplied by 1000 to compare with
                    // currentTimeMillis. A non-numeric or empty value makes Long.parseLong throw
                    // NumberFormatException, which nothing in this callback catches.
                    long endTime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long startTime = Long.parseLong(bean.getData().getKktime()) * 1000;
                    // start is 1 only once now is past closetime; before kktime or during the
                    // window it is 0. Example: kktime 1000 s, closetime 4600 s, now 5,000,000 ms
                    // is past 4,600,000, so start is 1. It is assigned once per path, so the
                    // dialog listeners can capture it as effectively final.
                    int start;
                    if (timeNow >= startTime) {
                        if (timeNow > endTime) {
                            start = 1;
                        } else {
                            start = 0;
                        }
                    } else {
                        start = 0;
                    }

                    switch (bean.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), start);
                            break;
                        case 2:
                            // Paytype 2 stores the image in the application's static
                            // liulanjiluimage. It opens JingPinKeChengActivity with the room id,
                            // and courseId carries bind_video_id instead.
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(getActivity(), JingPinKeChengActivity.PlayMode.portrait, bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());
                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);

                            break;
                        case 3:
                            // Paytype 3 reads a stored code for this room under "yuyuezhiboke"
                            // plus the id, defaulting to "".
                            String yaoqingma = (String) AppsLocalConfig.readConfig(getActivity(), "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            // Both tests reduce to isEmpty, so any non-empty stored code moves on
                            // to the timestamp check.
                            if (yaoqingma.isEmpty() && yaoqingma.equals("")) {
                                YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");

                                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                                // dialog window take focus and show the soft keyboard. The
                                // keyboard starts hidden and the window resizes when it opens.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // quexiao leaves the dialog as it is; sure continues to
                                // requestLiveStatus with the same start value.
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void quexiao() {

                                    }

                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), start);
                                    }
                                });
                            } else {
                                // The stored time is read as milliseconds and compared to the
                                // current time. Example: stored 1,000,000 and now 50,000,000 gives
                                // 49,000,000, below 86,400,000, so the room opens without the
                                // dialog. An empty stored time makes parseLong throw.
                                String lasttime = (String) AppsLocalConfig.readConfig(getActivity(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5);
                                // the invitation code stays valid for one day
                                if (timeNow - Long.parseLong(lasttime) < 24 * 60 * 60 * 1000) {
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), start);
                                } else {
                                    // An expired stored time shows the same dialog setup as the
                                    // no-code case.
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(getActivity(), R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");

                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void quexiao() {

                                        }

                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), start);
                                        }
                                    });
                                }
                            }

                            break;
                    }


                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Transport failures here show a fixed toast rather than the MessageHandler
                // message used by the other requests.
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * checkliveroom passes the channel as video_urls, livevid as video_quality, the room id and
     * the start flag computed from kktime and closetime.
     */
    private void requestLiveStatus(String video_urls, String video_quality, String id, int i) {
    }

    /**
     * Disposes any earlier subscription held in liveDetailDisposable.
     */
    private void requestLiveDetail(String id, Consumer<String> consumer) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

    private void toFragment(int pager_num) {
        // The host must be a MainActivity and the fragment must be attached. Otherwise the cast
        // throws ClassCastException, or activity is null.
        MainActivity activity = ((MainActivity) getActivity());
        // The callback is registered before forSkip, so it is in place with the target index
        // before the switch is requested.
        activity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {//接口实例化，自己去实现
            @Override
            public void gotoFragment(ViewPager viewPager) {//复写方法
                viewPager.setCurrentItem(pager_num);//改变ViweoPager的当前索引
            }
        });

        activity.forSkip(pager_num);//跳转Fragment,根据传过来的索引
    }


    private void startActivityForLive(String liveUrl, String videoUrl, boolean flag,
                                      String roomType, String moduleName, int start) {
    }

}
