/*
 * Binds each home-page recommendation block into one shared row layout. The block's type decides
 * which of the sections viewOne to viewSeven is visible and which child adapter fills its nested
 * list. Its moretype decides what the header's more or change-batch controls do. Taps open
 * activities through PassagewayHandler or send a small integer code to the host callback. The
 * request helpers AES-encrypt a hand-built JSON body into the encode_mcaesdata form field, then on
 * response rewrite items, refresh rows or open screens. A socket.io connection, started when an
 * announcement row binds, relays pushed JSON through a main-thread Handler into the list given to
 * setDataList.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.HomeZhuanjiAdapter;
import com.cn.rendavan.home.reading.adapter.HomeHomeReadingAdapter;
import com.cn.rendavan.home.study.adapter.HomeStudyAbroadAdapter;
import com.cn.rendavan.http.UrlHandle;
import com.cn.rendavan.widget.AutoPollRecyclerView;
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.kelin.banner.view.BannerView;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;

import io.reactivex.disposables.Disposable;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import android.content.Intent;
import android.media.AudioManager;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.TextBean;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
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
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fm.HomeYinpinMoreNewActivity;
import com.cn.rendavan.activitys.fm.HomeZhuanjiMoreNewActivity;
import com.cn.rendavan.activitys.fm.HomeZhuboMoreNewActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.RedImageExAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTimeOk;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomeOneDayHistoryActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.home.study.HomeSchoolAllActivity;
import com.cn.rendavan.home.study.HomeSchoolMoreActivity;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.util.Utils;
import com.cn.rendavan.widget.XMarqueeView;
import com.kelin.banner.BannerEntry;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import org.greenrobot.eventbus.EventBus;
import android.os.Message;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.HomeBottenBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import android.widget.Toast;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.vo.BaseMessExtend;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cn.rendavan.activitys.fm.FmZhuanjiHomeMoreActivity;
import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.LiveBannerEntry;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.util.AppsLocalConfig;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

public class HomeRecycleviewNewAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean, BaseViewHolder> {
    /**
     * Log tag; in the shown code it appears only in the Polyv login-failure log inside
     * requestLiveStatus.
     */
    private static final String TAG = "HomeRecycleviewNewAdapter";


    private static final int WHAT_GET_CONFIG_HOME = 0;
    /**
     * Receives, through addAll, a copy of every live-course batch bound by a type 6 row. Nothing
     * in this class clears it, so it accumulates across rebinds and recycled holders.
     */
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Points at the list of the type 13 (word book) row bound last; showStudy searches it by id.
     * It starts as an empty list, so showStudy has nothing to match before such a row has bound.
     */
    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> danciList = new ArrayList<>();
    /**
     * The anchor entry last tapped in a type 9 row. The follow and unfollow success callbacks set
     * isfollow on whatever this holds when the response arrives, so a tap on another anchor before
     * then moves that update to the newer entry.
     */
    GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean entity;
    /**
     * Scratch Bundle shared by the header click handlers. Each handler assigns a fresh Bundle
     * before filling it, so extras from one jump do not carry over into the next.
     */
    Bundle b;
    /**
     * Blurred background and live-course carousel of the type 6 row bound last. They are
     * reassigned on every bind, and the type 6 branch of getIndexRecommendContentReplace writes
     * into them directly, so with several type 6 rows it targets whichever bound most recently.
     */
    ImageView ivBg;
    BannerView bannerView;
    MyGridLayoutManager gridLayoutManager;
    /**
     * Ad image height and width in dp, copied from the block just before the banner height is
     * computed at the end of convert; dpToPx converts them so their ratio sets the banner's
     * aspect.
     */
    int adfirstimgheight;
    int adfirstimgwidth;
    String like;
    Context context;
    /**
     * Carousel inside viewFive of the row bound last. setListBanner works on this field rather
     * than on a parameter, so convert must assign it before calling setListBanner, which it does
     * in the same bind.
     */
    ConvenientBanner convenientBanner;

    /**
     * Fresh linear managers for nested lists. ms is reassigned by almost every type, while
     * linearLayoutManager is used only for the promotion-message ticker of types 18 and 19.
     */
    private LinearLayoutManager linearLayoutManager;
    LinearLayoutManager ms;

    /**
     * Child adapters for the nested lists, one field per block type. Each bind replaces the field
     * with a new instance, so a field refers to the adapter of the row of that type bound last;
     * onGuanZhu, UnGuanZhu and showStudy redraw through these fields.
     */
    HomeBooksAdapter homeBooksAdapter;
    HomeDanCiListAdapter homeDanCiListAdapter;
    HomeQianggouClassAdapter homeEndClassAdapter;
    HomeZhuanjiAdapter homeFmJobAdapter;
    HomeFmTuiJianLeiBiaoYinPinAdapter homeFmTuiJianLeiBiaoYinPinAdapter;
    HomeHaibaoAdapter homeHaibaoAdapter;
    HomeImageAdapter homeImageAdapter;
    HomeJingXuanNewClassAdapter homeJingXuanNewClassAdapter;
    HomeJingpinClassAdapter homeJingpinClassAdapter;
    HomePunchClassAdapter homePunchClassAdapter;
    HomeTeacherAdapter homeTeacherAdapter;
    HomeTiLuListAdapter homeTiLuListAdapter;
    HomeToolsAdapter homeToolsAdapter;
    HomeTuiJianHengAdapter homeTuiJianHengAdapter;
    HomeVideoAudioAdapter homeVideoAudioAdapter;
    HomeZiliaoBaoAdapter homeZiliaoBaoAdapter;
    MarqueeViewNewAdapter marqueeViewAdapter;
    HomeDayOneWordsAdapter oneWordsAdapter;
    HomeDayOneWordsAlbumAdapter oneWordsAlbumAdapter;
    HomeHomeReadingAdapter readingAdapter;
    RecyAdapter recyAdapter;
    HomeStudyAbroadAdapter studyAbroadAdapter;
    /**
     * Auto-scrolling ticker of promotion messages, shared by types 18 and 19 through the same view
     * id. It is stopped before its adapter is swapped and started again once the new one is set.
     */
    private AutoPollRecyclerView recyclerViewUser;

    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    /**
     * Polyv scene login manager, replaced with a new instance on every requestLiveStatus call.
     */
    private IPLVSceneLoginManager loginManager;

    /**
     * Turns true in isConnected once the socket reports connected. Until then, every bind of a
     * type 27 row calls getScoketData again, which rebuilds the listener and calls connect once
     * more.
     */
    public boolean isSocket;
    /**
     * Socket.io listener for the pushmsg event. It is built in setListener and registered in
     * isConnected only after the socket is connected.
     */
    public Emitter.Listener onLogin;
    /**
     * Sink for pushed announcements. setListener fills it with an implementation whose sure parses
     * the mess field and ignores its argument, and whose quexiao is empty.
     */
    public APPChoosePayWayListener myaplinner;

    String studyId;
    /**
     * Polling handler that calls isConnected again after one second while the socket is not
     * connected; isConnected clears and nulls it once the connection is up.
     */
    public Handler mHandler;
    /**
     * Socket.io client built during construction by the initializer below; connect is called only
     * from socketConn.
     */
    public Socket mSocket;

    {
        {
            // Socket server runs on port 10140 of the API host
            try {
                // IO.socket only parses the address and creates the client object; no connection
                // is attempted until socketConn calls connect.
                mSocket = IO.socket(UrlHandle.getHttpUrlTop(RendaVanApplication.getContext()) + ":10140");
            } catch (URISyntaxException e) {
                // A malformed address surfaces as an unchecked exception from this initializer, so
                // constructing the adapter fails rather than leaving mSocket null.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Last JSON object pushed on pushmsg. A short-lived worker thread assigns it just before
     * posting a message, and the main-thread sure callback reads it, so it is still null only
     * before the first push arrives.
     */
    private JSONObject mess = null;

    /**
     * The block list supplied through setDataList. The push handler scans it for type 27 entries
     * and notifies adapter position i + 1 for index i, so it is meant to be the list these rows
     * display, in the same order.
     */
    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean> contentlistBeans = new ArrayList<>();

    /**
     * One MediaPlayer shared by every daily-sentence row. The speed and slow buttons reset and
     * reload it, and a tap on the sentence image first stops it if it is playing.
     */
    public MediaPlayer mediaPlayer;


    /**
     * Every block type uses the same layout; convert shows or hides the sections inside it per
     * block. The shared player is created here, once per adapter.
     */
    public HomeRecycleviewNewAdapter(Context context) {
        super(R.layout.item_home_new_recycleview);
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }



    /**
     * Host callback that receives codes 0, 1, 2 or 4 from header, banner and tool taps. None of
     * its call sites check it for null, so setHomeCallBack has to run before any such tap can
     * happen.
     */
    homeCallBack homeCallBack;

    /**
     * Implemented by the host to receive the code; the adapter passes only the number and opens
     * nothing itself for these taps.
     */
    public interface homeCallBack {
        void getHomeCallBack(int position);
    }

    /**
     * 跟socket做接口回调监听
     */
    //支付方式
    public interface APPChoosePayWayListener {
        /**
         * Left empty by setListener's implementation.
         */
        void quexiao();

        /**
         * setListener's implementation receives msg.toString() here but reads the mess field
         * instead of this argument.
         */
        void sure(String payWay);
    }



    /**
     * Needed before rows can be tapped; see the homeCallBack field.
     */
    public void setHomeCallBack(HomeRecycleviewNewAdapter.homeCallBack homeCallBack) {
        this.homeCallBack = homeCallBack;
    }

    /**
     * Runs for every row the RecyclerView binds, recycled holders included, so listeners and
     * visibility are reassigned on each call. It first wires four header variants by moretype:
     * tvInTo, tvTimeMore or llTimeUpdate, tvMore or llUpdate, and llMore. It then attaches the
     * postgraduate listeners, switches on type to choose sections and fill the nested list, and
     * finally sizes and fills an ad carousel by adposition. Later steps override earlier ones:
     * type 25 replaces the llMore label and listener set by the moretype pass.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean item) {
        // Views of viewOne, the text-navigation section shown only for type 4; the tvInTo listener
        // below is attached whatever the type.
        View viewOne = helper.getView(R.id.viewOne);
        TextView tvInTo = helper.getView(R.id.tvInTo);
        TextView tvZiXun = helper.getView(R.id.tvZiXun);
        XMarqueeView xMarqueeView = helper.getView(R.id.xMarqueeView);
        // tvInTo routes by moretype. 1 opens a more page chosen by block type with the block id, 2
        // fetches a replacement batch, 4 and 5 open screens keyed by the moreparam id, and 6 to 9
        // hand a code to the host. Any other moretype makes the tap do nothing.
        tvInTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getMoretype()) {
                    case 1:
                        switch (item.getType()) {
                            // Album blocks (8 and 15) open the album more page with type "0"; 10
                            // and 16 go to the audio page and 9 to the anchor page, all keyed by
                            // albumid.
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                b.putString("type", "0");
                                PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, b);
                                break;
                            case 10:
                            case 16:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, b);
                                break;
                            case 9:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, b);
                                break;
                            // Any other block type falls back to the generic list page, which
                            // receives the block id, name and type.
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                        break;
                    case 2:
                        // The replacement fetch writes its new items into this same item object
                        // and then refreshes the whole adapter.
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                        break;
                    case 4:
                        // The bundle is filled before the moreassigntype switch. The case-6 VIP
                        // jump ignores it, and assign types outside 1 to 4 and 6 open nothing.
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }
                        break;
                    // Moretype 5 picks specialised pages keyed by the moreparam id, but its
                    // default branch still sends the block's own id.
                    case 5:
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                // The block list page gets the moreparam id under both ID_KEY and
                                // code, plus titleshoworhide "1" and status "-1"; the same set of
                                // extras recurs wherever this page is opened.
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                        break;
                    // Codes forwarded to the host: moretype 6 and 9 both send 1, 7 sends 2 and 8
                    // sends 0.
                    case 6:
                        homeCallBack.getHomeCallBack(1);
                        break;
                    case 7:
                        homeCallBack.getHomeCallBack(2);
                        break;
                    case 8:
                        homeCallBack.getHomeCallBack(0);
                        break;
                    case 9:
                        homeCallBack.getHomeCallBack(1);
                        break;
                }

            }
        });
        // viewTwo is the promotion section of type 19: a horizontal class list under a header that
        // can carry a change-batch link.
        View viewTwo = helper.getView(R.id.viewTwo);
        RecyclerView recyclerviewTimeClass = helper.getView(R.id.recyclerviewTimeClass);
        LinearLayout llTimeUpdate = helper.getView(R.id.llTimeUpdate);
        TextView tvTimeMore = helper.getView(R.id.tvTimeMore);
        // Moretype 2 shows the change-batch link and hides the more text; every other handled
        // moretype does the reverse. A moretype outside 1, 2 and 4 to 9 leaves visibility and
        // listeners exactly as a recycled holder had them.
        switch (item.getMoretype()) {
            case 1:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                // Unlike tvInTo, moretype 1 here opens the generic list page for every block type,
                // album and audio blocks included.
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getId());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                    }
                });
                break;
            case 2:
                llTimeUpdate.setVisibility(View.VISIBLE);
                tvTimeMore.setVisibility(View.GONE);
                llTimeUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This bundle also carries the block type as an int, which the tvInTo
                        // version of moretype 4 omits.
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same type-to-page mapping as tvInTo's moretype 5, listed in a
                        // different order; the cases are disjoint, so the order changes nothing.
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);

                                break;
                        }

                    }
                });
                break;
            case 6:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                llTimeUpdate.setVisibility(View.GONE);
                tvTimeMore.setVisibility(View.VISIBLE);
                tvTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        // viewThree belongs to type 18: a title, a horizontal class list and the promotion-message
        // ticker.
        View viewThree = helper.getView(R.id.viewThree);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvMore = helper.getView(R.id.tvMore);
        RecyclerView recyclerviewClass = helper.getView(R.id.recyclerviewClass);
        // Overwrites the shared ticker field, so the ticker later stopped and restarted by types
        // 18 and 19 is the one inside this holder.
        recyclerViewUser = helper.getView(R.id.recyclerView_user);
        LinearLayout llUpdate = (LinearLayout) helper.getView(R.id.llUpdate);
        // Same moretype wiring as the viewTwo header, applied to llUpdate and tvMore.
        switch (item.getMoretype()) {
            case 1:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getId());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                    }
                });
                break;
            case 2:
                llUpdate.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                llUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }

                    }
                });
                break;
            case 6:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                llUpdate.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        // viewFour is the general titled section used by most types: title row, more control and
        // nested list, plus the live carousel inside rlLiveClass for type 6.
        View viewFour = helper.getView(R.id.viewFour);
        RelativeLayout rlTitle = helper.getView(R.id.rlTitle);
        LinearLayout llMore = helper.getView(R.id.llMore);
        LinearLayout llAdv = helper.getView(R.id.ll_adv);
        ConvenientBanner convenientBannerAdv = helper.getView(R.id.convenient_banner);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivMore = helper.getView(R.id.ivMore);
        TextView tvUpdateMore = helper.getView(R.id.tvUpdateMore);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        RelativeLayout rlLiveClass = helper.getView(R.id.rlLiveClass);
        // Reset before the type switch because a recycled holder may still carry the hidden title
        // left by a type 23 row or the inline ad of an earlier block. The ad step at the end of
        // convert shows llAdv again when this block has inline ads.
        rlTitle.setVisibility(View.VISIBLE);
        llAdv.setVisibility(View.GONE);
        // Stored in fields on every bind, whatever the type; the type 6 branch of
        // getIndexRecommendContentReplace later writes into whichever holder bound last.
        ivBg = helper.getView(R.id.ivBg);
        bannerView = helper.getView(R.id.vp_view_pager);

        // getImage must not be null here. An empty string hides the icon; any other value is
        // loaded through GlideUtil with a fallback drawable.
        if (item.getImage().isEmpty()) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), ivIcon, R.drawable.newloginniu);
        }
        // llMore label and action by moretype. 2 shows the change-batch text and icon and reloads
        // the block in place; the others show the more text and a right arrow. An unlisted
        // moretype keeps a recycled holder's label and listener.
        switch (item.getMoretype()) {
            case 1:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuanjiMoreNewActivity.class, b);
                                break;
                            case 9:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeZhuboMoreNewActivity.class, b);
                                break;
                            case 10:
                            case 16:
                                b = new Bundle();
                                b.putString("albumid", item.getId());
                                PassagewayHandler.jumpActivity(context, HomeYinpinMoreNewActivity.class, b);
                                break;
                            // Daily-sentence blocks (23 and 24) need a login. The history page
                            // opens with empty year and month, unlike a tap on a type 24 tile,
                            // which passes that tile's values.
                            case 23:
                            case 24:
                                if (User.isLogin(context)) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("Sentence_skip_id", item.getSentence_skip_id());
                                    bundle1.putString("data_year", "");
                                    bundle1.putString("data_month", "");
                                    PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle1);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            // Type 28 (daily reading) is handed to the host with code 4 instead of
                            // opening a page.
                            case 28:
                                homeCallBack.getHomeCallBack(4);
                                break;
                            default:
                                b = new Bundle();
                                b.putString("id", item.getId());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                    }
                });
                break;
            case 2:
                tvUpdateMore.setText("换一批");
                ivMore.setImageResource(R.mipmap.icon_red_ing);
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIndexRecommendContentReplace(item.getId(), item.getType(), item);
                    }
                });
                break;
            case 4:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b = new Bundle();
                        b.putString("id", item.getMoreparam().getParamid());
                        b.putString("name", item.getName());
                        b.putInt("type", item.getType());
                        switch (item.getMoreassigntype()) {
                            case 1:
                                PassagewayHandler.jumpActivity(context, HomeNewActivity.class, b);
                                break;
                            case 2:
                                PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, b);
                                break;
                            case 3:
                                PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, b);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, b);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                break;
                        }

                    }
                });
                break;
            case 5:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 8:
                            case 15:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, b);
                                break;
                            case 7:
                            case 12:
                                b = new Bundle();
                                b.putString("lantype", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, b);
                                break;
                            case 5:
                            case 11:
                                b = new Bundle();
                                b.putString(MoreBlockListActivity.ID_KEY, item.getMoreparam().getParamid());
                                b.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                b.putString("titleshoworhide", "1");
                                b.putString("status", "-1");
                                b.putString("code", item.getMoreparam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, b);
                                break;
                            case 13:
                                b = new Bundle();
                                b.putString("languageId", item.getMoreparam().getParamid());
                                b.putString("tanchubiaoshi", item.getName());
                                PassagewayHandler.jumpActivity(context, DanCiBookActivity.class, b);
                                break;
                            case 14:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, TiKuActivity.class, b);
                                break;
                            // In this pass the moretype 5 fallback sends the moreparam id, whereas
                            // the tvInTo and tvMore passes send the block id.
                            default:
                                b = new Bundle();
                                b.putString("id", item.getMoreparam().getParamid());
                                b.putString("name", item.getName());
                                b.putInt("type", item.getType());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, b);
                                break;
                        }
                    }
                });
                break;
            case 6:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
            case 7:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(2);
                    }
                });
                break;
            case 8:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(0);
                    }
                });
                break;
            case 9:
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("更多");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeCallBack.getHomeCallBack(1);
                    }
                });
                break;
        }
        // viewFive holds the full-width carousel used when adposition is 1; viewSix and viewSeven
        // hold the postgraduate and announcement sections looked up below.
        View viewFive = helper.getView(R.id.viewFive);
        convenientBanner = helper.getView(R.id.convenientBanner);
        View viewSix = helper.getView(R.id.viewSix);
        LinearLayout llRecord0 = helper.getView(R.id.ll_record_0);
        LinearLayout llRecord1 = helper.getView(R.id.ll_record_1);
        LinearLayout llSchool = helper.getView(R.id.ll_school);
        LinearLayout llSchools = helper.getView(R.id.ll_schools);
        RecyclerView recyclerViewRecord = helper.getView(R.id.recyclerView_record);
        TextView tvRecordNum = helper.getView(R.id.tv_record_num);
        TextView tvMeRecord = helper.getView(R.id.tv_me_record);
        TextView tvSchoolName = helper.getView(R.id.tv_school_name);
        TextView tvStudentSpeciality = helper.getView(R.id.tv_student_speciality);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvExaminationContent = helper.getView(R.id.tv_examination_content);
        TextView tvExaminationDetail = helper.getView(R.id.tv_examination_detail);
        View viewSeven = helper.getView(R.id.viewSeven);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvText = helper.getView(R.id.tv_text);

        //我要报名
        tvMeRecord.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        llSchool.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        llSchools.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getLink());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });
        // This target opens the advertisement link, whereas the other three open the sign-up link.
        tvExaminationDetail.setOnClickListener((View v) -> {
            if (!User.isLogin(context)) {
                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
            } else {
                b = new Bundle();
                b.putString("url", item.getPostgraduate_param().getAdvertisement_link());
                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, b);
            }
        });

        // Each case sets the visibility of viewOne to viewFour, viewSix and viewSeven; viewFive is
        // decided after the switch by adposition, so ads can accompany any type.
        switch (item.getType()) {
            // Text navigation: each entry is copied field by field into a TextBean, and the list
            // feeds the marquee.
            case 4: {
                //文字导航
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                tvZiXun.setText(item.getName());
                ArrayList<TextBean> list = new ArrayList<>();
                // item.getList() must not be null; an empty list adds nothing, and the marquee
                // adapter is then left unset.
                for (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean : item.getList()) {
                    TextBean textBean = new TextBean();
                    textBean.setName(bean.getName());
                    textBean.setId(bean.getId());
                    textBean.setType(bean.getType());
                    textBean.setDumptype(bean.getDumptype());
                    textBean.setIntroduction(bean.getIntroduction());
                    textBean.setImage(bean.getImage());
                    textBean.setUrl(bean.getUrl());
                    TextBean.ParamBean paramBean = new TextBean.ParamBean();
                    // getParam is read without a null check, so every navigation entry must carry
                    // a param object.
                    paramBean.setParamid(bean.getParam().getParamid());
                    textBean.setParam(paramBean);
                    textBean.setSentenceparam(bean.getSentenceparam());
                    TextBean.PracticeParamBean practiceParamBean = new TextBean.PracticeParamBean();
                    TextBean.PunchclassparamBean punchclassparamBean = new TextBean.PunchclassparamBean();
                    TextBean.PostGraduateParamBean postGraduateParamBean = new TextBean.PostGraduateParamBean();
                    // Postgraduate and punch-class params are copied only when their link or url
                    // exists; otherwise those TextBean fields are left unset.
                    if (bean.getPostgraduate_param() != null && bean.getPostgraduate_param().getLink() != null) {
                        postGraduateParamBean.setLink(bean.getPostgraduate_param().getLink());
                        textBean.setPostgraduate_param(postGraduateParamBean);
                    }

                    if (bean.getPunchclassparam() != null && bean.getPunchclassparam().getUrl() != null) {
                        punchclassparamBean.setUrl(bean.getPunchclassparam().getUrl());
                        textBean.setPunchclassparam(punchclassparamBean);
                    }
                    // The practice param is set in every case, with subject id and link each
                    // falling back to an empty string. Example: subject_id null and link "x" give
                    // subject "" and link "x".
                    if (bean.getPractice_param() != null && bean.getPractice_param().getSubject_id() != null) {
                        practiceParamBean.setSubject_id(bean.getPractice_param().getSubject_id());
                        if (bean.getPractice_param().getLink() != null) {
                            practiceParamBean.setLink(bean.getPractice_param().getLink());
                        } else {
                            practiceParamBean.setLink("");
                        }
                        textBean.setPractice_param(practiceParamBean);
                    } else {
                        practiceParamBean.setSubject_id("");
                        if (bean.getPractice_param() != null && bean.getPractice_param().getLink() != null) {
                            practiceParamBean.setLink(bean.getPractice_param().getLink());
                        } else {
                            practiceParamBean.setLink("");
                        }
                        textBean.setPractice_param(practiceParamBean);
                    }
                    list.add(textBean);
                }

                // The second argument is true only for two or more entries. With an empty list no
                // adapter is set, so the marquee keeps whatever adapter a recycled holder had.
                if (list.size() > 0) {
                    marqueeViewAdapter = new MarqueeViewNewAdapter(list, context);
                    if (list.size() > 1) {
                        xMarqueeView.setAdapter(marqueeViewAdapter, true);
                    } else {
                        xMarqueeView.setAdapter(marqueeViewAdapter, false);
                    }
                }
                break;
            }
            // Featured courses in a two-column grid; a tap opens the course page with title,
            // courseId and image.
            case 5:
                //精品课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Grid scrolling is disabled so the two-column grid does not scroll by itself
                // inside the outer list.
                gridLayoutManager = new MyGridLayoutManager(context, 2);
                gridLayoutManager.setScrollEnabled(false);//禁止滚动
                recyclerview.setLayoutManager(gridLayoutManager);
                homeJingpinClassAdapter = new HomeJingpinClassAdapter(context);
                recyclerview.setAdapter(homeJingpinClassAdapter);
                homeJingpinClassAdapter.setNewData(item.getList());
                homeJingpinClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getId());
                        bundle.putString("image", item.getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });

                break;
            // Live classes use the BannerView inside rlLiveClass instead of the nested list, which
            // is hidden.
            case 6:
                //直播课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
                rlLiveClass.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Width of the neighbouring pages shown beside the centre page: 300 on a landscape
                // tablet, 130 on a portrait tablet and 60 on a phone.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        bannerView.setShowLeftAndRightPage(300);
                    } else {
                        bannerView.setShowLeftAndRightPage(130);
                    }
                } else {
                    bannerView.setShowLeftAndRightPage(60);
                }
                // Copies six fields into fresh beans. An empty list skips the banner setup and
                // click listener, so a recycled holder keeps its previous pages and handler.
                if (item.getList().size() > 0) {
                    List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> lists = new ArrayList<>();
                    for (int i = 0; i < item.getList().size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean.setImage(item.getList().get(i).getImage());
                        bean.setStatus(item.getList().get(i).getStatus());
                        bean.setName(item.getList().get(i).getName());
                        bean.setKktime(item.getList().get(i).getKktime());
                        bean.setClosetime(item.getList().get(i).getClosetime());
                        bean.setId(item.getList().get(i).getId());
                        lists.add(bean);
                    }
                    // Looping is enabled only for two or more entries. Both branches select the
                    // first page and show the first entry's image, blurred, as the row background.
                    if (lists.size() > 1) {
                        bannerView.setEntries(getImageBannerEntries(lists), true);
                        bannerView.selectCenterPage(0);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.app_logo);
                        RequestOptions myOptionsTo = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                        Glide.with(context).load(lists.get(0).getImage()).apply(myOptionsTo).into(ivBg);
                    } else {
                        bannerView.setEntries(getImageBannerEntries(lists), false);
                        bannerView.selectCenterPage(0);
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.app_logo);
                        RequestOptions myOptionsTo = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                        Glide.with(context).load(lists.get(0).getImage()).apply(myOptionsTo).into(ivBg);
                    }

                    listBeen.addAll(lists);
                    // The click handler captures this bind's copied list, so a tap opens the room
                    // of the entry shown at that position. isFastClickOne drops rapid repeat taps
                    // before the room check request goes out.
                    bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
                        @Override
                        public void onPageClick(BannerEntry entry, int position) {
                            if (ToastUtil.isFastClickOne()) {
                                return;
                            }
                            checkliveroom(lists.get(position).getId());
                        }
                    });
                }
                break;
            // Punch classes in a horizontal strip; a tap opens the package list with name, did,
            // image and package "0".
            case 7:
                //打卡课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                homeImageAdapter = new HomeImageAdapter(context);
                recyclerview.setAdapter(homeImageAdapter);
                homeImageAdapter.setNewData(item.getList());
                homeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("did", item.getId());
                        intent.putExtra("image", item.getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });
                break;
            // Albums are split by resourcetype. Entries other than "1" go first as larger tiles
            // and "1" entries follow as small tiles; itemType on each copy sets its span in the
            // grid below.
            case 8: {
                //专辑
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> contentLists = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list1 = new ArrayList<>();
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list2 = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("1".equals(item.getList().get(i).getResourcetype())) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        //音频
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setId(item.getList().get(i).getId());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list2.add(bean2);
                    } else {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setId(item.getList().get(i).getId());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list1.add(bean2);

                    }
                }
                // Among the first group, an odd count makes the first entry itemType 0 (a full
                // row) and the rest 1 (half rows); an even count makes all of them 1, so half rows
                // always pair up. Example: 3 entries give 0, 1, 1; 4 give 1, 1, 1, 1.
                if (list1.size() > 0) {
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.size() % 2 != 0) {
                            if (i == 0) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                bean2.setItemType(0);
                                bean2.setImage(list1.get(i).getImage());
                                bean2.setId(list1.get(i).getId());
                                bean2.setName(list1.get(i).getName());
                                bean2.setPlaynum(list1.get(i).getPlaynum());
                                bean2.setIsbuy(list1.get(i).getIsbuy());
                                bean2.setIsvip(list1.get(i).getIsvip());
                                bean2.setType(list1.get(i).getType());
                                bean2.setIsupdate(list1.get(i).getIsupdate());
                                bean2.setVipimage(list1.get(i).getVipimage());
                                bean2.setResourcetype(list1.get(i).getResourcetype());
                                contentLists.add(bean2);
                            } else {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                                bean2.setItemType(1);
                                bean2.setImage(list1.get(i).getImage());
                                bean2.setId(list1.get(i).getId());
                                bean2.setName(list1.get(i).getName());
                                bean2.setPlaynum(list1.get(i).getPlaynum());
                                bean2.setIsbuy(list1.get(i).getIsbuy());
                                bean2.setType(list1.get(i).getType());
                                bean2.setIsupdate(list1.get(i).getIsupdate());
                                bean2.setIsvip(list1.get(i).getIsvip());
                                bean2.setVipimage(list1.get(i).getVipimage());
                                bean2.setResourcetype(list1.get(i).getResourcetype());
                                contentLists.add(bean2);

                            }
                        } else {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            bean2.setItemType(1);
                            bean2.setImage(list1.get(i).getImage());
                            bean2.setId(list1.get(i).getId());
                            bean2.setName(list1.get(i).getName());
                            bean2.setPlaynum(list1.get(i).getPlaynum());
                            bean2.setIsbuy(list1.get(i).getIsbuy());
                            bean2.setType(list1.get(i).getType());
                            bean2.setIsupdate(list1.get(i).getIsupdate());
                            bean2.setIsvip(list1.get(i).getIsvip());
                            bean2.setVipimage(list1.get(i).getVipimage());
                            bean2.setResourcetype(list1.get(i).getResourcetype());
                            contentLists.add(bean2);

                        }

                    }
                }
                // Second-group entries get itemType 2, the narrowest span in the lookup below.
                if (list2.size() > 0) {
                    for (int i = 0; i < list2.size(); i++) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(2);
                        bean2.setImage(list2.get(i).getImage());
                        bean2.setName(list2.get(i).getName());
                        bean2.setId(list2.get(i).getId());
                        bean2.setPlaynum(list2.get(i).getPlaynum());
                        bean2.setIsbuy(list2.get(i).getIsbuy());
                        bean2.setType(list2.get(i).getType());
                        bean2.setIsvip(list2.get(i).getIsvip());
                        bean2.setIsupdate(list2.get(i).getIsupdate());
                        bean2.setVipimage(list2.get(i).getVipimage());
                        bean2.setResourcetype(list2.get(i).getResourcetype());
                        contentLists.add(bean2);
                    }
                }
                LogUtil.e("contentLists:", contentLists.size() + "");
                // Columns and spans per device. A phone uses 6 columns with spans 6, 3, 2; a
                // portrait tablet 8 with 8, 4, 2; a landscape tablet 10 with 10, 5, 2. So type 1
                // fills half a row and type 2 a third, quarter or fifth. Example on a phone:
                // itemTypes 0, 1, 1, 2, 2, 2, 2 lay out as one full row, two halves, three thirds,
                // then one third.
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                        gridLayoutManager = new MyGridLayoutManager(context, 10);
                        recyclerview.setAdapter(homeFmJobAdapter);
                        recyclerview.setLayoutManager(gridLayoutManager);
                        homeFmJobAdapter.notifyDataSetChanged();
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Reads contentLists by adapter position, so the adapter must show
                                // exactly this list in this order. It is the list handed to the
                                // adapter's constructor just above.
                                int type = contentLists.get(position).getItemType();
                                switch (type) {
                                    case 0:
                                        return 10;
                                    case 1:
                                        return 5;
                                }
                                return 2;
                            }
                        });
                    } else {
                        homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                        gridLayoutManager = new MyGridLayoutManager(context, 8);
                        recyclerview.setAdapter(homeFmJobAdapter);
                        recyclerview.setLayoutManager(gridLayoutManager);
                        homeFmJobAdapter.notifyDataSetChanged();
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                int type = contentLists.get(position).getItemType();
                                switch (type) {
                                    case 0:
                                        return 8;
                                    case 1:
                                        return 4;
                                }
                                return 2;
                            }
                        });
                    }
                } else {
                    homeFmJobAdapter = new HomeZhuanjiAdapter(context, contentLists);
                    gridLayoutManager = new MyGridLayoutManager(context, 6);
                    recyclerview.setAdapter(homeFmJobAdapter);
                    recyclerview.setLayoutManager(gridLayoutManager);
                    homeFmJobAdapter.notifyDataSetChanged();
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int type = contentLists.get(position).getItemType();
                            switch (type) {
                                case 0:
                                    return 6;
                                case 1:
                                    return 3;
                            }
                            return 2;
                        }
                    });
                }
                // Both album groups open the album page by id.
                homeFmJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });
                break;
            }
            // Anchors in a horizontal strip. A tap on the card opens the anchor page, and the
            // follow buttons send requests.
            case 9:
                //主播
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                homeTeacherAdapter = new HomeTeacherAdapter(context);
                recyclerview.setAdapter(homeTeacherAdapter);
                homeTeacherAdapter.setNewData(item.getList());
                homeTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stored in the field so the follow request's success callback can flip
                        // this entry's isfollow.
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("zhuboid", entity.getId());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                    }
                });
                homeTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        entity = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Follow and unfollow need a login. The clicked child's view id decides
                        // which request runs, and other child ids do nothing.
                        if (User.isLogin(context)) {
                            switch (view.getId()) {
                                case R.id.guanzhu:
                                    onGuanZhu(entity.getId());
                                    break;
                                case R.id.isFollow:
                                    UnGuanZhu(entity.getId());
                                    break;
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });

                break;
            // Audio and video share one vertical list. Resourcetype "2" gets itemType 0 and any
            // other value gets 1; both copies keep fileinfo and playtime for the player jump.
            case 10: {
                //音频
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list = new ArrayList<>();
                for (int i = 0; i < item.getList().size(); i++) {
                    if ("2".equals(item.getList().get(i).getResourcetype())) {
                        //视频
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(0);
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setFileinfo(item.getList().get(i).getFileinfo());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setPlaytime(item.getList().get(i).getPlaytime());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list.add(bean2);

                    } else {
                        //音频
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean2 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                        bean2.setItemType(1);
                        bean2.setImage(item.getList().get(i).getImage());
                        bean2.setName(item.getList().get(i).getName());
                        bean2.setFileinfo(item.getList().get(i).getFileinfo());
                        bean2.setPlaynum(item.getList().get(i).getPlaynum());
                        bean2.setIsbuy(item.getList().get(i).getIsbuy());
                        bean2.setType(item.getList().get(i).getType());
                        bean2.setIsvip(item.getList().get(i).getIsvip());
                        bean2.setIsupdate(item.getList().get(i).getIsupdate());
                        bean2.setVipimage(item.getList().get(i).getVipimage());
                        bean2.setPlaytime(item.getList().get(i).getPlaytime());
                        bean2.setResourcetype(item.getList().get(i).getResourcetype());
                        list.add(bean2);
                    }
                }


                // This adapter receives the copied list through its constructor rather than
                // setNewData.
                homeVideoAudioAdapter = new HomeVideoAudioAdapter(context, list);
                recyclerview.setAdapter(homeVideoAudioAdapter);
                homeVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // getFileinfo is read without a null check; an empty list shows a toast
                        // instead of opening anything. The first file's audiokey is passed as the
                        // key extra.
                        if (item.getFileinfo().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", item.getFileinfo().get(0).getAudiokey());
                            // The other player is shut down before a new one opens. For audio the
                            // shared MusicServer player is stopped, and for video the static
                            // FmVideoMainActivity.videoView is destroyed.
                            if ("1".equals(item.getResourcetype())) {
                                //音频
                                if (MusicServer.musicUtil != null) {
                                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }
                                }
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                            } else {
                                //视频
                                if (FmVideoMainActivity.videoView != null) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                            }
                        } else {
                            ToastUtil.showShort(context, "音频无法播放");
                        }
                    }
                });
                break;
            }
            // Selected courses use a two-column grid in landscape and a vertical list in portrait.
            // Types 12, 13, 14, 16, 17, 21 and 22 follow the same rule.
            case 11:
                //精选课程
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeJingXuanNewClassAdapter = new HomeJingXuanNewClassAdapter(context);
                recyclerview.setAdapter(homeJingXuanNewClassAdapter);
                homeJingXuanNewClassAdapter.setNewData(item.getList());
                homeJingXuanNewClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getName());
                        bundle.putString("courseId", item.getId());
                        bundle.putString("image", item.getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });

                break;
            // Material packs; a tap opens the package list the same way type 7 does.
            case 12:
                //资料宝
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeZiliaoBaoAdapter = new HomeZiliaoBaoAdapter(context);
                recyclerview.setAdapter(homeZiliaoBaoAdapter);
                homeZiliaoBaoAdapter.setNewData(item.getList());
                homeZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Intent intent = new Intent(context, PackegListActivity.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("did", item.getId());
                        intent.putExtra("image", item.getImage());
                        intent.putExtra("package", "0");
                        context.startActivity(intent);
                    }
                });

                break;
            case 13:
                //单词书
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                // setIsFrist(true) puts the adapter back into its first-show state on every bind;
                // showStudy later switches it off for a chosen entry.
                homeDanCiListAdapter = new HomeDanCiListAdapter(context);
                homeDanCiListAdapter.setIsFrist(true);
                recyclerview.setAdapter(homeDanCiListAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeDanCiListAdapter.setNewData(item.getList());
                // Keeps a reference to this block's list for showStudy; it is the same list object
                // given to the adapter.
                danciList = item.getList();
                homeDanCiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            // The server decides access. The entry's type, buy flag and gold price
                            // only choose the fallback when access is missing.
                            checkworkbook(item.getId(), item.getType(), item.getBuy(), item.getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });

                break;
            // Question banks; a tap needs a login and opens the paper flow.
            case 14:
                //题库
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeTiLuListAdapter = new HomeTiLuListAdapter(context);
                recyclerview.setAdapter(homeTiLuListAdapter);
                // Nested scrolling is turned off for types 13, 14 and 15, so the inner list does
                // not take part in nested scrolling with its parent.
                recyclerview.setNestedScrollingEnabled(false);
                homeTiLuListAdapter.setNewData(item.getList());
                homeTiLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("kid", item.getId());
                            bundle.putString("title", item.getName());
                            bundle.putString("youxiaoqi", item.getGoldlimittime());
                            bundle.putString("goldneed", item.getGoldnum());
                            bundle.putInt("isdo", 0);
                            bundle.putInt("tag", 1);
                            // isfree is "0" only when viplook, limi and free are all 0; any
                            // non-zero flag gives "1".
                            if (item.getViplook() == 0 && item.getLimi() == 0 && item.getFree() == 0) {
                                bundle.putString("isfree", "0");
                            } else {
                                bundle.putString("isfree", "1");
                            }
                            // The bank id goes into a static field before the jump.
                            // SpUtil.isFirstPage then picks the first-time intro page or the paper
                            // page.
                            RendaVanApplication.shuatitimuid = item.getId();
                            if (SpUtil.isFirstPage()) {
                                PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });

                break;
            // Horizontal player items; a tap opens the album page by id.
            case 15:
                //推荐横栏播放器
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeTuiJianHengAdapter = new HomeTuiJianHengAdapter(context);
                recyclerview.setAdapter(homeTuiJianHengAdapter);
                recyclerview.setNestedScrollingEnabled(false);
                homeTuiJianHengAdapter.setNewData(item.getList());
                homeTuiJianHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });

                break;
            // Recommended audio and video; a tap opens the audio or video player as type 10 does,
            // with an extra empty data string.
            case 16:
                //推荐竖栏播放器
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeFmTuiJianLeiBiaoYinPinAdapter = new HomeFmTuiJianLeiBiaoYinPinAdapter(context);
                recyclerview.setAdapter(homeFmTuiJianLeiBiaoYinPinAdapter);
                homeFmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getList());
                homeFmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Null or empty fileinfo returns early with a toast, so no player is
                        // stopped or destroyed.
                        if (item.getFileinfo() == null || item.getFileinfo().size() == 0) {
                            ToastUtil.showShort(context, "音频无法播放");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", item.getFileinfo().get(0).getAudiokey());
                        bundle.putString("data", "");
                        if ("1".equals(item.getResourcetype())) {
                            //音频
                            if (MusicServer.musicUtil != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                        } else {
                            //视频
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                        }

                    }
                });

                break;
            // Tool navigation. Each tool entry's own type picks the destination, and the tap is
            // reported to the server after the switch.
            case 17:
                //工具导航
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeToolsAdapter = new HomeToolsAdapter(context);
                recyclerview.setAdapter(homeToolsAdapter);
                homeToolsAdapter.setNewData(item.getList());
                homeToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // One Bundle per tap; case 4 replaces it with a new one before filling it.
                        Bundle bundle = new Bundle();
                        switch (item.getType()) {
                            // Types 1 to 3 forward codes to the host: 1 sends 0, 2 sends 2 and 3
                            // sends 1.
                            case 1://收藏内页
                                homeCallBack.getHomeCallBack(0);
                                break;
                            case 2://课链接
                                homeCallBack.getHomeCallBack(2);
                                break;
                            case 3://播放历史
                                homeCallBack.getHomeCallBack(1);
                                break;
                            case 4://课导航
                                // Course navigation uses assigntype with the param id, the same
                                // mapping as moretype 4 in the headers.
                                bundle = new Bundle();
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("name", item.getName());
                                switch (item.getAssigntype()) {
                                    case 1:
                                        PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                        break;
                                    case 2:
                                        PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);
                                        break;
                                    case 3:
                                        PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                        break;
                                    case 4:
                                        PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class, bundle);
                                        break;
                                    case 6:
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                        break;
                                }
                                break;
                            // Inner-page categories pick a more page by contenttype. The branches
                            // that return report the browse themselves, because return skips the
                            // report after the outer switch.
                            case 5://内页分类
                                switch (item.getContenttype()) {
                                    case 8:
                                    case 15:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        bundle.putString("type", "0");
                                        PassagewayHandler.jumpActivity(context, FmZhuanjiMoreActivity.class, bundle);
                                        break;
                                    case 9:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                        // Reported here because the return below bypasses the
                                        // report at the end of the click handler.
                                        setIndexRecommendToollistBrowse(item.getId());
                                        return;
                                    case 10:
                                    case 16:
                                        bundle.putString("albumid", item.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                        break;
                                    default:
                                        bundle.putString("id", item.getParam().getParamid());
                                        bundle.putString("name", item.getName());
                                        bundle.putInt("type", item.getContenttype());
                                        PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                        setIndexRecommendToollistBrowse(item.getId());
                                        return;

                                }
                                break;
                            // 45 and 46 reopen MainActivity on tab 4 or tab 1 through the
                            // tabPostion extra.
                            case 45:
                                bundle.putInt("tabPostion", 4);
                                PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                                break;
                            case 46:
                                bundle.putInt("tabPostion", 1);
                                PassagewayHandler.jumpActivity(context, MainActivity.class, bundle);
                                break;
                            case 7://录播单课
                                bundle.putString("title", item.getName());
                                bundle.putString("courseId", item.getParam().getParamid());
                                bundle.putString("image", item.getImage());
                                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                break;
                            // Built through JingPinKeChengActivity.newIntent in portrait mode; the
                            // bundle and isVlmsOnline false are added before startActivity.
                            case 8://精品课单课
                                Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getParam().getParamid());
                                bundle.putString("title", item.getName());
                                bundle.putString("courseId", item.getParam().getParamid());
                                bundle.putString("image", item.getImage());
                                intent.putExtras(bundle);
                                intent.putExtra("isVlmsOnline", false);
                                context.startActivity(intent);
                                break;
                            // A rapid repeat tap returns before the room check and so also skips
                            // the browse report.
                            case 9://直播间
                                if (ToastUtil.isFastClickOne()) {
                                    return;
                                }
                                checkliveroom(item.getParam().getParamid());
                                break;
                            // The VIP pay page opens with the param id as type, jumptype "0" and
                            // showstatus "0"; a logged-out user gets the login page.
                            case 10:
                                if (User.isLogin(context)) {
                                    bundle.putString("type", item.getParam().getParamid());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 11://打卡课
                                Intent intent1 = new Intent(context, PackegListActivity.class);
                                intent1.putExtra("name", item.getName());
                                intent1.putExtra("did", item.getParam().getParamid());
                                intent1.putExtra("image", item.getImage());
                                intent1.putExtra("package", "0");
                                context.startActivity(intent1);
                                break;
                            case 12://专辑套装
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                                break;
                            case 13://主播套装
                                bundle.putString("zhuboid", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                                break;
                            case 14:
                                bundle.putString(MoreBlockListActivity.ID_KEY, item.getParam().getParamid());
                                bundle.putString(MoreBlockListActivity.TITLE_KEY, item.getName());
                                bundle.putString("titleshoworhide", "1");
                                bundle.putString("status", "-1");
                                bundle.putString("code", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                                break;
                            case 15:
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("name", item.getName());
                                PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                                break;
                            case 16://题库套装
                                Intent intent2 = new Intent(context, TiKuActivity.class);
                                intent2.putExtra("name", item.getName());
                                intent2.putExtra("id", item.getParam().getParamid());
                                context.startActivity(intent2);
                                break;
                            case 17:
                            case 37:
                                bundle.putString("lantype", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, NewPackegActivity.class, bundle);
                                break;
                            case 18://单词本单词跳转
                                Intent intent3 = new Intent(context, WordAddBookActivity.class);
                                intent3.putExtra("tanchubiaoshi", "11110");
                                intent3.putExtra("languageId", item.getParam().getParamid());
                                context.startActivity(intent3);
                                break;
                            case 19://资讯跳转
                                Intent intent4 = new Intent(context, WebContentActivity.class);
                                intent4.putExtra("title", "资讯内页");
                                intent4.putExtra("URL", item.getParam().getParamid());
                                context.startActivity(intent4);
                                break;
                            // Exam paper: title, validity and gold price come from tkparam, which
                            // must be present. isfree follows the same all-zero rule as type 14.
                            case 20:
                                if (User.isLogin(context)) {
                                    bundle.putString("kid", item.getParam().getParamid());
                                    bundle.putString("title", item.getTkparam().getName());
                                    bundle.putString("youxiaoqi", item.getTkparam().getGoldlimittime());
                                    bundle.putString("goldneed", item.getTkparam().getGoldnum());
                                    bundle.putInt("isdolx", 0);
                                    bundle.putInt("tag", 1);
                                    if (item.getTkparam().getViplook() == 0 && item.getTkparam().getLimi() == 0 && item.getTkparam().getFree() == 0) {
                                        bundle.putString("isfree", "0");
                                    } else {
                                        bundle.putString("isfree", "1");
                                    }
                                    RendaVanApplication.shuatitimuid = item.getParam().getParamid();
                                    if (SpUtil.isFirstPage()) {
                                        PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                    }
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            // Word book: wordparam supplies the type, buy flag and gold price that
                            // checkworkbook falls back on.
                            case 21://单独跳转单词
                                if (User.isLogin(context)) {
                                    checkworkbook(item.getParam().getParamid(), item.getWordparam().getType(), item.getWordparam().getBuy(), item.getWordparam().getGoldnum());
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 39:// 每日金句
                                if (User.isLogin(context)) {
                                    bundle.putInt("type_view", 1);
                                    bundle.putString("word_id", item.getSentenceparam());
                                    bundle.putString("Sentence_skip_id", "");
                                    // This jump passes mContext from the base adapter, not the
                                    // context field used elsewhere.
                                    PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }

                                break;
                            case 22://套餐跳转
                                if (User.isLogin(context)) {
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 25://文章内页
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                                break;
                            case 26://话题内页
                                bundle.putString("id", item.getParam().getParamid());
                                bundle.putString("tagId", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                                break;
                            case 27://专栏详情
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                                break;
                            case 28://推荐更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                                break;
                            case 29://精选更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                                break;
                            case 30://话题更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                                break;
                            case 31://专栏更多
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                                break;
                            case 32://找老师
                                PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                break;
                            case 33://内页分类
                                bundle.putString("id", item.getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                break;
                            case 34://打卡课
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPunchclassparam().getUrl());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 35://练习
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPractice_param().getLink());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 36:
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 44://研究生
                                if (User.isLogin(context)) {
                                    bundle.putString("url", item.getPostgraduate_param().getLink());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                                break;
                            case 41:
                                // Checks the system-course order first; PostSystemCourseOrderBuy
                                // decides between the video page and the order page.
                                PostSystemCourseOrderBuy(item.getParam().getParamid(), item.getName(), item.getImage());
                                break;
                            case 42://跳转小程序
                                // Launches a mini program through the WeChat SDK, with an empty
                                // path and miniprogramType 0.
                                IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                                req1.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                req1.path = "";
                                req1.miniprogramType = 0;
                                wxApi.sendReq(req1);
                                break;
                            case 43://邀请好友
                                PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                break;
                        }
                        // Reports the tap for every type that breaks out of the switch, including
                        // types the switch does not match.
                        setIndexRecommendToollistBrowse(item.getId());

                    }
                });

                break;
            // Limited-time classes in viewThree, together with the promotion ticker.
            case 18:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.VISIBLE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                tvTitle.setText(item.getName());
                homeEndClassAdapter = new HomeQianggouClassAdapter(context, 2);
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewClass.setLayoutManager(ms);
                recyclerviewClass.setAdapter(homeEndClassAdapter);
                homeEndClassAdapter.setNewData(item.getList());
                homeEndClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Contenttype 1 opens the course page directly, without the end-time check
                        // the other contents get.
                        if (1 == item.getContenttype()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getName());
                            bundle.putString("courseId", item.getId());
                            bundle.putString("image", item.getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                        } else if (System.currentTimeMillis() > Long.parseLong(item.getEndtime()) * ((long) (1000))) {
                            DialogTimeOk dialogTimeOk = new DialogTimeOk(context);
                            dialogTimeOk.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOk.show();
                        } else {
                            switch (item.getContenttype()) {
                                case 1: {
                                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    context.startActivity(intent);
                                    break;
                                }
                                case 2: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                    break;
                                }
                                case 3:
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item.getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    break;
                                case 5: {
                                    Bundle bundle = new Bundle();
                                    // The pay page's type comes from the saved language id, not
                                    // from the tapped item.
                                    bundle.putString("type", SpUtil.getLanguageId());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    break;
                                }

                            }
                        }

                    }
                });
                // An empty class list hides the nested list, while the title stays visible.
                if (item.getList().size() > 0) {
                    recyclerviewClass.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewClass.setVisibility(View.GONE);
                }
                // getPromotionareamessagelist must not be null. An empty list hides the ticker,
                // though a new adapter is still set and started.
                if (item.getPromotionareamessagelist().size() > 0) {
                    recyclerViewUser.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewUser.setVisibility(View.GONE);
                }
                // The ticker is stopped before its adapter and layout manager are replaced and
                // started once they are set.
                recyclerViewUser.stop();
                recyAdapter = new RecyAdapter(context, item.getPromotionareamessagelist());
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewUser.setLayoutManager(linearLayoutManager);
                recyclerViewUser.setAdapter(recyAdapter);
                recyclerViewUser.setHasFixedSize(true);
                recyclerViewUser.start();
                break;
            // Special-offer area in viewTwo. It matches type 18 but uses recyclerviewTimeClass,
            // has no direct contenttype 1 shortcut, and adds a system-course route for contenttype
            // 6.
            case 19:
                //特惠专区
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                homeEndClassAdapter = new HomeQianggouClassAdapter(context, 2);
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewTimeClass.setLayoutManager(ms);
                recyclerviewTimeClass.setAdapter(homeEndClassAdapter);
                homeEndClassAdapter.setNewData(item.getList());
                homeEndClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // starttime is parsed first, so a null or non-numeric value throws before
                        // the end-time check runs.
                        long startTime = Long.parseLong(item.getStarttime());
                        if (System.currentTimeMillis() > Long.parseLong(item.getEndtime()) * ((long) (1000))) {
                            DialogTimeOk dialogTimeOk = new DialogTimeOk(context);
                            dialogTimeOk.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOk.show();
                        } else {
                            switch (item.getContenttype()) {
                                case 1: {
                                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);
                                    context.startActivity(intent);
                                    break;
                                }
                                case 2: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", item.getName());
                                    bundle.putString("courseId", item.getId());
                                    bundle.putString("image", item.getImage());
                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                                    break;
                                }
                                case 3:
                                    if (User.isLogin(context)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item.getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    break;
                                case 5: {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", SpUtil.getLanguageId());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    break;
                                }
                                // Contenttype 6 goes through the system-course order check instead
                                // of opening a page directly.
                                case 6:
                                    PostSystemCourseOrderBuy(item.getId(), item.getName(), item.getImage());
                                    break;

                            }
                        }

                    }
                });
                if (item.getList().size() > 0) {
                    recyclerviewTimeClass.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewTimeClass.setVisibility(View.GONE);
                }
                if (item.getPromotionareamessagelist().size() > 0) {
                    recyclerViewUser.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewUser.setVisibility(View.GONE);
                }
                recyclerViewUser.stop();
                recyAdapter = new RecyAdapter(context, item.getPromotionareamessagelist());
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewUser.setLayoutManager(linearLayoutManager);
                recyclerViewUser.setAdapter(recyAdapter);
                recyclerViewUser.setHasFixedSize(true);
                recyclerViewUser.start();
                break;
            // Posters have no more control; a tap needs a login and opens the entry url in the web
            // view.
            case 20:
                //海报
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(ms);
                homeHaibaoAdapter = new HomeHaibaoAdapter(context);
                recyclerview.setAdapter(homeHaibaoAdapter);
                homeHaibaoAdapter.setNewData(item.getList());
                homeHaibaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;
            // Punch-class entries; a tap needs a login and opens the entry url in the web view.
            case 21:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homePunchClassAdapter = new HomePunchClassAdapter(context);
                recyclerview.setAdapter(homePunchClassAdapter);
                homePunchClassAdapter.setNewData(item.getList());
                homePunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });

                break;
            // Books use the same login-then-web-view tap as types 20 and 21.
            case 22:
                //书籍
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    gridLayoutManager = new MyGridLayoutManager(context, 2);
                    recyclerview.setLayoutManager(gridLayoutManager);
                } else {
                    ms = new LinearLayoutManager(context);
                    ms.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview.setLayoutManager(ms);
                }
                homeBooksAdapter = new HomeBooksAdapter(context);
                recyclerview.setAdapter(homeBooksAdapter);
                homeBooksAdapter.setNewData(item.getList());
                homeBooksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    }
                });
                break;
            // Daily sentence. The whole row, title included, is hidden when the list is null or
            // empty or the first entry has no id. break skips the rest of this case, but the ad
            // step after the switch still runs.
            case 23: {
                //每日一句
                if (item.getList() == null || item.getList().size() <= 0) {
                    viewOne.setVisibility(View.GONE);
                    viewSix.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.GONE);
                    viewThree.setVisibility(View.GONE);
                    viewSeven.setVisibility(View.GONE);
                    viewFour.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    rlLiveClass.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    break;
                }
                // An entry whose id is null or empty counts as no sentence for today, so the row
                // collapses just as for an empty list.
                if (item.getList().get(0).getId() == null || "".equals(item.getList().get(0).getId())) {
                    viewOne.setVisibility(View.GONE);
                    viewSix.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.GONE);
                    viewThree.setVisibility(View.GONE);
                    viewFour.setVisibility(View.GONE);
                    viewSeven.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    rlLiveClass.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    break;
                }
                viewOne.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());

                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                // A local adapter that shadows the oneWordsAdapter field; the play callbacks below
                // capture this local.
                HomeDayOneWordsAdapter oneWordsAdapter = new HomeDayOneWordsAdapter(context);
                recyclerview.setAdapter(oneWordsAdapter);
                oneWordsAdapter.setNewData(item.getList());
                // Whole-item taps do nothing; every action hangs on a child view.
                oneWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                oneWordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item1 = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        // Tapping the image or its container stops the shared player if it is
                        // playing and posts "stopPlay" on the default EventBus. It then opens the
                        // drill page for this sentence with the block's Sentence_skip_id, or the
                        // login page.
                        if (view.getId() == R.id.iv_image
                                || view.getId() == R.id.rrlayout
                        ) {
                            // The null check comes first so isPlaying is called only on a live
                            // player.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                EventBus.getDefault().post("stopPlay");
                            }

                            if (User.isLogin(context)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", item1.getId());
                                bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                                PassagewayHandler.jumpActivity(context, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }

                        } else if (view.getId() == R.id.iv_speed || view.getId() == R.id.tv_speed) {
                            //播放音频
                            if (mediaPlayer != null) {
                                // The normal-speed button toggles. A tap while playing stops and
                                // posts "stopPlay"; otherwise the player is reset, loaded with the
                                // sentence audio, set to speed 1.0 where PlaybackParams exists,
                                // prepared asynchronously and started once prepared. isPlaying
                                // stays false while preparing, so another tap in that window
                                // resets it again.
                                if (mediaPlayer.isPlaying()) {
                                    //如果正在播放
                                    mediaPlayer.stop();
                                    EventBus.getDefault().post("stopPlay");
                                } else {
                                    try {
                                        //设置参数
                                        mediaPlayer.reset();
                                        String url = item1.getAudio_url();
                                        // Spaces are percent-encoded, so "a b.mp3" becomes
                                        // "a%20b.mp3"; other characters pass unchanged. A null
                                        // audio url throws here and is not caught, since only
                                        // IOException is.
                                        String ms = url.replace(" ", "%20");
                                        mediaPlayer.setDataSource(ms);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        // PlaybackParams exists from API 23 (M); older devices
                                        // skip the speed call and play at the player's default
                                        // speed.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(1.0f);
                                            mediaPlayer.setPlaybackParams(params);
                                        }
                                        //准备
                                        mediaPlayer.prepareAsync();
                                        //播放
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });

                                        // setIsPlayint(1, ...) marks the normal-speed button: 1
                                        // once started, 2 on completion. The slow branch passes 2
                                        // as the first argument.
                                        oneWordsAdapter.setIsPlayint(1, 1);
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                oneWordsAdapter.setIsPlayint(1, 2);
                                            }
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        } else if (view.getId() == R.id.iv_slow || view.getId() == R.id.tv_slow) {
                            // slow playback at 0.75x
                            if (mediaPlayer != null) {
                                // The slow button follows the same toggle as normal speed,
                                // including the reset when pressed during preparation.
                                if (mediaPlayer.isPlaying()) {
                                    //如果正在播放
                                    mediaPlayer.stop();
                                    EventBus.getDefault().post("stopPlay");
                                } else {
                                    try {
                                        //设置参数
                                        mediaPlayer.reset();
                                        String url = item1.getAudio_url();
                                        String ms = url.replace(" ", "%20");
                                        mediaPlayer.setDataSource(ms);
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Same steps as normal speed but at 0.75, which
                                            // applies only on API 23 and up.
                                            PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(0.75f);
                                            mediaPlayer.setPlaybackParams(params);
                                        }
                                        //准备
                                        mediaPlayer.prepareAsync();
                                        //播放
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        oneWordsAdapter.setIsPlayint(2, 1);
                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                oneWordsAdapter.setIsPlayint(2, 2);
                                            }
                                        });
                                    } catch (IOException e) {
                                        // An IOException from setDataSource is only printed, and
                                        // the play-state marks below it are not reached.
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                });

                break;
            }
            // Daily-sentence albums in a vertical grid: 5 columns on a landscape tablet, 4 on a
            // portrait tablet and 3 on a phone. A tap opens history for that tile's year and
            // month.
            case 24:
                //每日一句专辑
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                if (Utils.isPad(context)) {
                    if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                        gridLayoutManager = new MyGridLayoutManager(context, 5);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    } else {
                        gridLayoutManager = new MyGridLayoutManager(context, 4);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    }
                } else {
                    gridLayoutManager = new MyGridLayoutManager(context, 3);
                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                }
                recyclerview.setLayoutManager(gridLayoutManager);
                oneWordsAlbumAdapter = new HomeDayOneWordsAlbumAdapter(context);
                recyclerview.setAdapter(oneWordsAlbumAdapter);
                oneWordsAlbumAdapter.setNewData(item.getList());
                oneWordsAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item1 = (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Sentence_skip_id", item.getSentence_skip_id());
                            bundle.putString("data_year", item1.getYear());
                            bundle.putString("data_month", item1.getMonth());
                            PassagewayHandler.jumpActivity(context, HomeOneDayHistoryActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            // Study abroad: a horizontal list of school types with its own all-schools link.
            case 25:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                // Runs after the moretype pass, so this label, icon and listener replace whatever
                // that pass set on llMore.
                ivMore.setImageResource(R.mipmap.icon_right);
                tvUpdateMore.setText("查看所有大学");
                llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PassagewayHandler.jumpActivity(context, HomeSchoolAllActivity.class);
                    }
                });
                ms = new LinearLayoutManager(context);
                ms.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerview.setLayoutManager(ms);
                studyAbroadAdapter = new HomeStudyAbroadAdapter(context);
                recyclerview.setAdapter(studyAbroadAdapter);
                // Child taps read the school type from the block's studyabroadlist by position,
                // not from the adapter, so both must hold the same order.
                studyAbroadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_image:
                            case R.id.tv_name:
                                Bundle bundle = new Bundle();
                                bundle.putString("school_type_id", "" + item.getStudyabroadlist().get(position).getId());
                                bundle.putString("name", item.getStudyabroadlist().get(position).getName());
                                PassagewayHandler.jumpActivity(context, HomeSchoolMoreActivity.class, bundle);
                                break;
                        }

                    }
                });
                // The list shows only if at least one school type has a non-empty sub-list;
                // setNewData then runs once per such type, each time with the whole list.
                // Otherwise the new adapter stays empty.
                if (item.getStudyabroadlist() != null && item.getStudyabroadlist().size() > 0) {
                    for (int i = 0; i < item.getStudyabroadlist().size(); i++) {
                        if (item.getStudyabroadlist().get(i).getList() != null && item.getStudyabroadlist().get(i).getList().size() > 0) {
                            studyAbroadAdapter.setNewData(item.getStudyabroadlist());
                        }
                    }
                }
                break;
            // Postgraduate section in viewSix. A record flag picks between two layouts, teacher
            // portraits fill a horizontal list, and two counts are highlighted inside their
            // sentences.
            case 26: {
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewSix.setVisibility(View.VISIBLE);
                // Record 0 shows the first layout and any other value the second;
                // getPostgraduate_param must be present for this type.
                if (item.getPostgraduate_param().getRecord() == 0) {
                    llRecord0.setVisibility(View.VISIBLE);
                    llRecord1.setVisibility(View.GONE);
                } else {
                    llRecord0.setVisibility(View.GONE);
                    llRecord1.setVisibility(View.VISIBLE);
                }
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewRecord.setLayoutManager(manager);
                RedImageExAdapter adapter = new RedImageExAdapter(context);
                recyclerViewRecord.setAdapter(adapter);
                // Portraits come straight from the param, which the new RedImageExAdapter
                // displays.
                adapter.setNewData(item.getPostgraduate_param().getTeacher_portrait());


                // The count string is embedded as-is, so the highlighted span below covers exactly
                // its characters.
                String teacherCount = item.getPostgraduate_param().getTeacher_count();
                String teacherText = "已有" + teacherCount + "人找到考研直系学长学姐啦";
                SpannableStringBuilder teacherBuilder = new SpannableStringBuilder(teacherText);
                tvRecordNum.setText("");
                // The search starts at index 1, skipping only the first character. Example: count
                // "12" gives 已有12人…, found at index 2, so characters 2 to 4 are coloured.
                if (teacherText.indexOf(teacherCount) != -1) {
                    teacherBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_EF8649)),
                            teacherText.indexOf(teacherCount, 1), (teacherText.indexOf(teacherCount, 1)) + teacherCount.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvRecordNum.append(teacherBuilder);
                // Appending "" turns the student number into text, and the search starts at index
                // 0. Example: 5 gives 有5位…, found at index 1, so characters 1 to 2 are coloured.
                String studentCountRand = item.getPostgraduate_param().getStudent_rand() + "";
                String studentCountText = "有" + studentCountRand + "位考研直系学长学姐已入驻";
                tvNum.setText("");
                SpannableStringBuilder studentBuild = new SpannableStringBuilder(studentCountText);
                if (studentCountText.indexOf(studentCountRand) != -1) {
                    studentBuild.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_EF8649)),
                            studentCountText.indexOf(studentCountRand, 0), (studentCountText.indexOf(studentCountRand, 0)) + studentCountRand.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvNum.append(studentBuild);
                tvSchoolName.setText(item.getPostgraduate_param().getStudent_school());
                tvStudentSpeciality.setText(item.getPostgraduate_param().getStudent_speciality());


                break;
            }
            // Announcement section in viewSeven, updated both at bind time and by socket pushes.
            case 27:
                //首页公告
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.VISIBLE);
                // Text and logo are set only when limit is not "0"; with "0" a recycled holder
                // keeps its earlier text and logo.
                if (!"0".equals(item.getLimit())) {
                    tvText.setText(item.getLimit());
                    GlideUtil.showHead(item.getImage(), ivLogo, R.drawable.fmnologin);
                }

                // The socket start runs on every bind of this type until isConnected has set
                // isSocket.
                if (!isSocket)
                    getScoketData(viewSeven);

                break;
            // Daily reading list; a tap needs a login and opens the entry's link, read from the
            // adapter's data.
            case 28:
                //每日精读
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);
                viewFour.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                rlLiveClass.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                tvName.setText(item.getName());
                ms = new LinearLayoutManager(context);
                recyclerview.setLayoutManager(ms);
                readingAdapter = new HomeHomeReadingAdapter(context);
                recyclerview.setAdapter(readingAdapter);
                // A null or empty reading list leaves the new adapter empty.
                if (item.getReading_content_list() != null && item.getReading_content_list().size() > 0) {
                    readingAdapter.setNewData(item.getReading_content_list());
                }

                readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", readingAdapter.getData().get(position).link);
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            // Unknown types hide every section; the ad carousel below may still appear.
            default:
                viewOne.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
                viewSeven.setVisibility(View.GONE);

                break;
        }
        // Ads: adposition 1 uses the carousel in viewFive and any other value the inline one in
        // llAdv; an empty ad list hides the chosen one. getAdlist must not be null.
        if (item.getAdposition() == 1) {
            //轮播

            llAdv.setVisibility(View.GONE);
            if (item.getAdlist().size() > 0) {
                viewFive.setVisibility(View.VISIBLE);
                adfirstimgheight = item.getAdfirstimgheight();
                adfirstimgwidth = item.getAdfirstimgwidth();
                // Banner width is WinHandler's window height in landscape and its width otherwise,
                // and height keeps the image's aspect. Example at density 3: width 1080 with a 750
                // by 200 dp image gives 1080 * 600 / 2250 = 288 px. A zero image width divides a
                // double by zero, giving Infinity, which the int cast makes Integer.MAX_VALUE, or
                // NaN and so 0 if the height is also zero.
                double SCREEN_WIDTH = 0;
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    SCREEN_WIDTH = WinHandler.getWinHeight(context);
                } else {
                    SCREEN_WIDTH = WinHandler.getWinWidth(context);
                }
                double SCREEN_HEIGHT = SCREEN_WIDTH * dpToPx(adfirstimgheight) / dpToPx(adfirstimgwidth);
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) SCREEN_WIDTH, (int) SCREEN_HEIGHT);
                convenientBanner.setLayoutParams(layout);
                // setListBanner configures the convenientBanner field, which convert pointed at
                // this holder's view earlier in this bind.
                setListBanner(item.getAdlist());
            } else {
                viewFive.setVisibility(View.GONE);
            }

        } else {
            // Inline ads: the carousel is passed explicitly, so this path does not depend on a
            // field.
            viewFive.setVisibility(View.GONE);
            if (item.getAdlist().size() > 0) {
                llAdv.setVisibility(View.VISIBLE);
                adfirstimgheight = item.getAdfirstimgheight();
                adfirstimgwidth = item.getAdfirstimgwidth();
                double SCREEN_WIDTH = 0;
                if (context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    SCREEN_WIDTH = WinHandler.getWinHeight(context);
                } else {
                    SCREEN_WIDTH = WinHandler.getWinWidth(context);
                }
                double SCREEN_HEIGHT = SCREEN_WIDTH * dpToPx(adfirstimgheight) / dpToPx(adfirstimgwidth);
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) SCREEN_WIDTH, (int) SCREEN_HEIGHT);
                convenientBannerAdv.setLayoutParams(layout);
                // Same sizing as above, applied to the inline carousel.
                setListBannerAdv(convenientBannerAdv, item.getAdlist());
            } else {
                llAdv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Order matters: setListener must build onLogin before socketConn, because isConnected
     * registers that listener with the socket.
     */
    private void getScoketData(View helper) {
        setListener(helper);

        socketConn();
    }

    /**
     * Stores the reference, not a copy, so the push handler sees later changes the caller makes to
     * this list.
     */
    public void setDataList(List<GetIndexRecommendContentBean.DataBean.ContentlistBean> data){
        this.contentlistBeans=data;

    }


    /**
     * Builds the three links of the push path. The socket listener hands each JSON payload to a
     * worker thread, which stores it in mess and posts message 0 to a main-thread Handler. That
     * handler calls myaplinner.sure, which applies the payload to the type 27 entries.
     */
    private void setListener(View helper) {
        myaplinner = new APPChoosePayWayListener() {
            @Override
            public void sure(String mess) {
                // A JSONObject's toString is its JSON text. sure is reached only after mess has
                // been assigned, because the worker assigns it before posting.
                if (!HomeRecycleviewNewAdapter.this.mess.toString().isEmpty()) {
                    // Only non-empty content is applied. Limit takes the content and image takes
                    // the portrait, for every type 27 entry in the list.
                    HomeBottenBean bean = new Gson().fromJson(HomeRecycleviewNewAdapter.this.mess.toString(), HomeBottenBean.class);
                    if (bean != null && bean.getContent() != null && !"".equals(bean.getContent())) {
                        for (int i = 0; i < contentlistBeans.size(); i++) {
                            if (contentlistBeans.get(i).getType() == 27) {
                                contentlistBeans.get(i).setLimit(bean.getContent());
                                contentlistBeans.get(i).setImage(bean.getPortrait());
                                // Adapter position i + 1 is notified for list index i, an offset
                                // of one between the list from setDataList and the adapter's
                                // positions.
                                notifyItemChanged(i+1);
                            }
                        }
                    }
                }

            }

            @Override
            public void quexiao() {

            }
        };
        // Created on the thread running convert, which for adapter binding is the main thread, so
        // handleMessage and the adapter notification run there.
        Handler mHand = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // The message's text is passed along, but sure reads mess instead.
                        myaplinner.sure(msg.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Called on socket.io's own thread; payloads that are not a JSONObject are ignored.
        onLogin = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                //获取接收到的对象
                if (args[0] instanceof JSONObject) {

                    JSONObject s = (JSONObject) args[0];

                    if (!"".equals(s) || s != null) {
                        // A new thread per event stores the payload and posts to the handler; the
                        // one-second sleep comes after the post, so it does not delay delivery.
                        // With two events close together both messages may find mess holding the
                        // later payload, which is then applied twice.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Message message = new Message();
                                    message.what = 0;
                                    mess = s;
                                    mHand.sendMessage(message);
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        }.start();
                    }
                }
            }
        };
    }

    /**
     * connect returns before the handshake completes, so the immediate isConnected check usually
     * finds no connection yet and starts polling.
     */
    public void socketConn() {
        mSocket.connect();
        isConnected();
    }


    /**
     * Once connected, the pushmsg listener is registered, the flag is set and the polling handler
     * is cleared. Otherwise any pending retry is cancelled, a new handler replaces the old one,
     * and isConnected runs again after 1000 ms.
     */
    public void isConnected() {
        if (mSocket.connected()) {
            mSocket.on("pushmsg", onLogin);
            isSocket = true;
            LogUtil.e("socket", "sock连接成功");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            // Polling continues until the socket connects; nothing here limits the number of
            // retries.
            LogUtil.e("socket", "sock连接失败重新连接");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            isConnected();
                            break;
                    }
                }
            };
            // Message 0 is the only what value the retry handler acts on.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 系统课请求
     */
    private void PostSystemCourseOrderBuy(String id, String name, String img) {
        // The body is a BaseRequestBean with sign code, app key, token and course id, serialized
        // with Gson and AES-encrypted into encode_mcaesdata. If reading the credentials throws,
        // the error is printed and the request still goes out with the fields set so far.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> hashMap = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson serializes the bean's fields into JSON before encryption.
        String data = new Gson().toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        hashMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(context, RetrofitClient.createApi().checkSystemCourseOrderBuy(hashMap), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean toBuySysBean) {
                Bundle bundle = new Bundle();
                // data "0" opens the course video page with id, image and name; any other value is
                // taken as an order id and opens the order detail page.
                if ("0".equals(toBuySysBean.data)) {
                    bundle.putString("courseId", id);
                    bundle.putString("image", img);
                    bundle.putString("title", name);
                    PassagewayHandler.jumpActivity(context, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", toBuySysBean.data);
                    PassagewayHandler.jumpActivity(context, SystemClassDetilsActivity.class, bundle);

                }
            }

            // Request failures are ignored, so nothing opens.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    // Requests a replacement batch for a recommendation block and copies the items into the block according to its type.
    private void getIndexRecommendContentReplace(String recommendlistid, final int type, final GetIndexRecommendContentBean.DataBean.ContentlistBean contentlistBean) {

        Map<String, String> params = new HashMap<>();

        // If the sign code or credentials throw, json stays null and is still handed to the
        // encryptor.
        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"recommendlistid\":\"" + recommendlistid + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON travels as the single encode_mcaesdata form field, the same shape
        // every request in this class uses.
        String encodeMcaesData = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encodeMcaesData);

        // The response is applied to contentlistBean, the block object captured when the control
        // was tapped, not looked up again by position.
        RetrofitClient.request(context, RetrofitClient.createApi().getIndexRecommendContentReplace(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean response) {

                List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> list = new ArrayList<>();
                // The block type captured at tap time picks which fields are copied from the
                // response; each case replaces the block's whole list and refreshes every row.
                // Types not listed here, such as 4 or 23 to 28, leave the block unchanged.
                // getData().getList() must not be null.
                switch (type) {
                    case 2:
                    case 3:
                    case 18:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setTime(listBean.getTime());
                            listBean1.setClosetime(listBean.getClosetime());
                            listBean1.setStarttime(listBean.getStarttime());
                            listBean1.setEndtime(listBean.getEndtime());
                            listBean1.setContenttype(listBean.getContenttype());

                            listBean1.setQianggoubuynum(listBean.getQianggoubuynum()); //C端已购买数
                            listBean1.setPindanopen(listBean.getPindanopen());//是否开启拼团
                            listBean1.setBuynum(listBean.getBuynum());//套餐B端购买数
                            listBean1.setPindantimetype(listBean.getPindantimetype());//拼团时长类型
                            listBean1.setPindanmaxtype(listBean.getPindanmaxtype());//拼团人数类型
                            listBean1.setBuyremindernum(listBean.getBuyremindernum());//下单提醒购买数 (多少人已购买)
                            listBean1.setPindanbuynum(listBean.getPindanbuynum());//拼团购买数
                            listBean1.setPindanmaxnum(listBean.getPindanmaxnum());//最多参团人数
                            listBean1.setPrice(listBean.getOriginalprice());//原价
                            listBean1.setPindanprice(listBean.getPrice()); //拼团价格
                            listBean1.setResourcetype(listBean.getResourcetype());
                            listBean1.setTag(listBean.getTag());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            listBean1.setPindanstatus(listBean.getPindanstatus());


                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Featured courses keep id, name, digest, play count and image, the fields
                    // copied for this type.
                    case 5:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setDigest(listBean.getDigest());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setImage(listBean.getImage());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Live classes also refresh the bannerView and ivBg fields directly, which
                    // belong to the holder bound last, before notifyDataSetChanged rebinds every
                    // row.
                    case 6:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setStatus(listBean.getStatus());
                            listBean1.setName(listBean.getName());
                            listBean1.setKktime(listBean.getKktime());
                            listBean1.setClosetime(listBean.getClosetime());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        // The banner only loops when there is more than one entry; the background shows a blurred first image.
                        if (list.size() > 1) {
                            bannerView.setEntries(getImageBannerEntries(list), true);
                            bannerView.selectCenterPage(0);
                            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                            RequestOptions blurOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                            Glide.with(context).load(list.get(0).getImage()).apply(blurOptions).into(ivBg);
                        } else {
                            bannerView.setEntries(getImageBannerEntries(list), false);
                            bannerView.selectCenterPage(0);
                            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                            RequestOptions blurOptions = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
                            // The empty check guards get(0), because an empty batch also lands in
                            // this single-entry branch.
                            if (!list.isEmpty()) {
                                Glide.with(context).load(list.get(0).getImage()).apply(blurOptions).into(ivBg);
                            }
                        }
                        notifyDataSetChanged();
                        break;
                    // Punch classes keep only id and image from the replacement batch.
                    case 7:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 8:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Anchors keep follower count, signature and follow state, so the follow
                    // buttons redraw with the server's current values.
                    case 9:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setFollownum(listBean.getFollownum());
                            listBean1.setAnchorsign(listBean.getAnchorsign());
                            listBean1.setIsfollow(listBean.getIsfollow());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 10:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Selected courses keep purchase, corner mark and audition flags alongside id,
                    // name, digest, play count and image.
                    case 11:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setDigest(listBean.getDigest());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            listBean1.setCornermark(listBean.getCornermark());
                            listBean1.setIsaudition(listBean.getIsaudition());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    case 12:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setSharetext(listBean.getSharetext());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPag(listBean.getPag());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setExptext(listBean.getExptext());
                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Word books keep description, validity, known-percent and study type along
                    // with the share text.
                    case 13:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setSharetext(listBean.getSharetext());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setDesc(listBean.getDesc());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setValidity(listBean.getValidity());
                            listBean1.setIsknowpercent(listBean.getIsknowpercent());
                            listBean1.setStudytype(listBean.getStudytype());
                            list.add(listBean1);
                        }

                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Question banks keep question count, views, purchase and viewing flags; free
                    // and gold fields are not copied.
                    case 14:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setTitlenum(listBean.getTitlenum());
                            listBean1.setViewnum(listBean.getViewnum());
                            listBean1.setId(listBean.getId());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            listBean1.setViplook(listBean.getViplook());
                            listBean1.setLimi(listBean.getLimi());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Horizontal player items also rebuild each entry's album category list.
                    case 15:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setAnchorname(listBean.getAnchorname());
                            listBean1.setPortrait(listBean.getPortrait());

                            List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean> albumcategorylist = new ArrayList<>();

                            // getAlbumcategorylist must not be null; each category is copied with
                            // id and name only.
                            for (int i = 0; i < listBean.getAlbumcategorylist().size(); i++) {
                                GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean album = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean();

                                album.setId(listBean.getAlbumcategorylist().get(i).getId());
                                album.setName(listBean.getAlbumcategorylist().get(i).getName());
                                albumcategorylist.add(album);

                            }
                            listBean1.setAlbumcategorylist(albumcategorylist);

                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Recommended audio keeps portrait, comment count and anchor name.
                    case 16:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPortrait(listBean.getPortrait());
                            listBean1.setName(listBean.getName());
                            listBean1.setPlaynum(listBean.getPlaynum());
                            listBean1.setCommentnum(listBean.getCommentnum());
                            listBean1.setAnchorname(listBean.getAnchorname());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Type 17 keeps tags, portraits, read count, synopsis and pricing fields.
                    case 17:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setTags(listBean.getTags());
                            listBean1.setPortraitlist(listBean.getPortraitlist());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setSynopsis(listBean.getSynopsis());
                            listBean1.setPricetype(listBean.getPricetype());
                            listBean1.setPrice(listBean.getPrice());
                            listBean1.setPresaleprice(listBean.getPresaleprice());
                            listBean1.setCornermark(listBean.getCornermark());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Special-offer items copy the same purchase and group-buy fields as types 2,
                    // 3 and 18, but not time or closetime.
                    case 19:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setName(listBean.getName());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setStarttime(listBean.getStarttime());
                            listBean1.setEndtime(listBean.getEndtime());
                            listBean1.setContenttype(listBean.getContenttype());

                            listBean1.setQianggoubuynum(listBean.getQianggoubuynum()); //C端已购买数
                            listBean1.setPindanopen(listBean.getPindanopen());//是否开启拼团
                            listBean1.setBuynum(listBean.getBuynum());//套餐B端购买数
                            listBean1.setPindantimetype(listBean.getPindantimetype());//拼团时长类型
                            listBean1.setPindanmaxtype(listBean.getPindanmaxtype());//拼团人数类型
                            listBean1.setBuyremindernum(listBean.getBuyremindernum());//下单提醒购买数 (多少人已购买)
                            listBean1.setPindanbuynum(listBean.getPindanbuynum());//拼团购买数
                            listBean1.setPindanmaxnum(listBean.getPindanmaxnum());//最多参团人数
                            listBean1.setPrice(listBean.getOriginalprice());//原价
                            listBean1.setPindanprice(listBean.getPrice()); //拼团价格
                            listBean1.setResourcetype(listBean.getResourcetype());
                            listBean1.setTag(listBean.getTag());
                            listBean1.setIsbuy(listBean.getIsbuy());
                            listBean1.setPindanstatus(listBean.getPindanstatus());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Posters keep portraits, read count and url, which the poster tap opens.
                    case 20:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setPortraitlist(listBean.getPortraitlist());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setUrl(listBean.getUrl());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Punch-class entries keep completion state, update time, original-text buy
                    // and free types, price and url.
                    case 21:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setIsend(listBean.getIsend());
                            listBean1.setUpdatetimestamp(listBean.getUpdatetimestamp());
                            listBean1.setOriginaltext_buytype(listBean.getOriginaltext_buytype());
                            listBean1.setOriginaltext_freetype(listBean.getOriginaltext_freetype());
                            listBean1.setPrice(listBean.getPrice());
                            listBean1.setUrl(listBean.getUrl());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                    // Books keep completion state, update time and url.
                    case 22:
                        for (IndexRecommendContentListSkipBean.DataBean.ListBean listBean : response.getData().getList()) {
                            GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean listBean1 = new GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean();
                            listBean1.setId(listBean.getId());
                            listBean1.setImage(listBean.getImage());
                            listBean1.setName(listBean.getName());
                            listBean1.setReadnum(listBean.getReadnum());
                            listBean1.setIsend(listBean.getIsend());
                            listBean1.setUpdatetimestamp(listBean.getUpdatetimestamp());
                            listBean1.setUrl(listBean.getUrl());
                            list.add(listBean1);
                        }
                        contentlistBean.setList(list);
                        notifyDataSetChanged();
                        break;
                }

            }

            // Failures are ignored, so the block keeps its current batch.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });

    }
    /**
     * Follows an anchor, sending the id as anchorid. On success it toasts the server message,
     * marks the entity field followed and redraws the teacher adapter. Failures are silent.
     */
    private void onGuanZhu(String roomid){
        Map<String,String> formdata=new HashMap<>();
        String signdata=null;
        try {
            signdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"anchorid\":\""+roomid+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        formdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signdata, "YOUR_AES_KEY","0123456789ABCDEF"));
        RetrofitClient.request(context,RetrofitClient.createApi().SaveGuanZhuZhoBo(formdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // The toast shows the server's own message text.
                Toast.makeText(context,baseMessExtend.getMsg(),Toast.LENGTH_SHORT).show();
                entity.setIsfollow(1);
                homeTeacherAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Counterpart of onGuanZhu that calls the unfollow endpoint and sets isfollow to 0 on success.
     */
    private void UnGuanZhu(String roomid){
        Map<String,String> formdata=new HashMap<>();
        String signdata=null;
        try {
            signdata="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(context)+"\",\"token\":\""+User.getToken(context)+"\",\"anchorid\":\""+roomid+"\"}";
        }catch (Exception e){
            e.printStackTrace();
        }
        formdata.put("encode_mcaesdata",AesEncryptionUtil.encrypt(signdata, "YOUR_AES_KEY","0123456789ABCDEF"));
        RetrofitClient.request(context,RetrofitClient.createApi().ReMoveGuanZhuZhoBo(formdata), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                Toast.makeText(context,baseMessExtend.getMsg(),Toast.LENGTH_SHORT).show();
                entity.setIsfollow(0);
                homeTeacherAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Asks the server whether the user may open word book id. A code other than "10000" shows the
     * server message, and data code "1" opens the book. Without access, type 2 opens if buy is 1,
     * else shows an exchange dialog priced in gold. Type 3 opens if bought, else shows the
     * membership dialog; type 4 does nothing; any other type opens only if bought. Example: type
     * 5, buy 0, no access does nothing.
     */
    private void checkworkbook(String id, int workbooktype_, int needpay_, String needgolds_){


        Map<String,String> map=new HashMap<>();
        String s=null;
        try {
            // The word book id is sent as wid; if the credentials throw, s stays null and is still
            // encrypted.
            s="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\""+User.getToken(context)+"\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s,"YOUR_AES_KEY","0123456789ABCDEF"));

        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(map),new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean checkWorkBookBean) {
                // Only "10000" counts as a successful call; any other code stops here after
                // showing the server message.
                if(!"10000".equals(checkWorkBookBean.getCode())){
                    ToastUtil.show(context,checkWorkBookBean.getMsg());
                    return ;
                }
                //code 1=直接有权限
                if("1".equals(checkWorkBookBean.getData().getCode())){
                    // Every route that opens the book checks the login again and sends a
                    // logged-out user to the login page.
                    if (User.isLogin(context)){
                        //已登录
                        Bundle bundle = new Bundle(); // 要传递的数据
                        bundle.putString("wid", id);
                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                    }else{
                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                    }
                }else {
                    // Reached when the server denies direct access; the caller's type and buy flag
                    // decide the fallback.
                    if(workbooktype_ == 2){//兑换
                        if(needpay_==1){//以购买
                            if (User.isLogin(context)){
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }else{//未购买
                            // The exchange dialog's confirm opens the book, while cancel only
                            // dismisses it.
                            DuiHuanBookDialog mDuiHuandialog=new DuiHuanBookDialog(context,R.style.DialogTheme);
                            mDuiHuandialog.show();
                            mDuiHuandialog.setdata(needgolds_,id);
                            mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                @Override
                                public void sure() {
                                    if (User.isLogin(context)){
                                        Bundle bundle = new Bundle(); // 要传递的数据
                                        bundle.putString("wid", id);
                                        PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                }

                                @Override
                                public void quexiao() {
                                    mDuiHuandialog.dismiss();
                                }
                            });
                        }

                    }else if(workbooktype_ == 3){ //开会员
                        if(needpay_==1){//以购买
                            if (User.isLogin(context)){
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }else{//未购买  开会员
                            // The membership dialog receives only the book id and gets no listener
                            // here.
                            KaiTongHuiYuanDialog KaiTongHuiYuanDialog=new KaiTongHuiYuanDialog(context,R.style.DialogTheme);
                            KaiTongHuiYuanDialog.setdata(id);
                            KaiTongHuiYuanDialog.show();
                        }

                    }else if(workbooktype_ != 4){ //类型4不跳转
                        // For types other than 2, 3 and 4, an unbought book gets no dialog and no
                        // jump.
                        if(needpay_==1){ //以购买
                            boolean islogin=User.isLogin(context);
                            if (islogin){
                                //已登录
                                Bundle bundle = new Bundle(); // 要传递的数据
                                bundle.putString("wid", id);
                                PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                        }
                    }
                }
            }


            @Override
            public void onFail(OkHttpException failuer) {
                // A network failure shows a generic toast.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets up the inline ad carousel. Two or more ads loop with page dots, can be swiped and
     * auto-turn every 3000 ms; a single ad does not loop, hides the dots and has turning stopped
     * at the end. The ad type picks the destination, matching the tool-navigation mapping but
     * reading tkparamBean and wordparamBean.
     */
    private void setListBannerAdv(final ConvenientBanner banner, final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> movie) {
        // The caller passes only non-empty lists, so this test separates exactly one ad from
        // several.
        if (movie.size() > 1) {
            banner.setCanLoop(true);
            banner.setManualPageable(true);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new HomeRecycleviewNewAdapter.NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(true).startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // Ad types 1 and 3 send code 1 to the host, and 2 sends 2.
                    switch (movie.get(position).getType()) {
                        case 1:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        // Course navigation by assigntype, keyed by the ad's param id.
                        case 4:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            switch (movie.get(position).getAssigntype()) {
                                case 1:
                                    PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                    break;
                                case 2:
                                    PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);// 打卡
                                    break;
                                case 3:
                                    PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context,HomeQianggouClassActivity.class, bundle);
                                    break;
                                case 6:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);// vip
                                    break;
                            }
                            break;
                        // Inside case 5, getType() is 5, so the generic list page receives type 5
                        // rather than the content type.
                        case 5: //跳转到内容
                            switch (movie.get(position).getContenttype()) {
                                case 9: //  主播团
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                    break;
                                case 8://  专辑列表
                                case 15:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    // Album content opens FmZhuanjiHomeMoreActivity here, while
                                    // the tool navigation opens FmZhuanjiMoreActivity.
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);
                                    break;
                                case 10:
                                case 16:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                default:
                                    // The fallback sends id and name from the ad, and type as
                                    // noted above.
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    bundle.putInt("type", movie.get(position).getType()); //模版类型
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                    break;
                            }
                            break;
                        case 7:  //跳转到 课程内容
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context,VideoPlayContentNoStartActivity.class, bundle);
                            break;
                        case 8: //直接去播放课程
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,
                                    movie.get(position).getParam().getParamid());
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                            break;
                        // Rapid repeat taps are dropped before the live-room check.
                        case 9: //直播间
                            if(ToastUtil.isFastClickOne()){
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());

                            break;
                        // VIP pay uses the ad's param id as type, with jumptype "0" and showstatus
                        // "0".
                        case 10: //VIP充值
                            if (User.isLogin(context)) {
                                bundle.putString("type",movie.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11: //口语
                            Intent kouyuIIntent = new Intent(context, PackegListActivity.class);
                            kouyuIIntent.putExtra("name",movie.get(position).getName());
                            kouyuIIntent.putExtra("did", movie.get(position).getParam().getParamid());
                            kouyuIIntent.putExtra("image", movie.get(position).getImage());
                            kouyuIIntent.putExtra("package", "0");
                            context.startActivity(kouyuIIntent);
                            break;
                        case 12: // FM专集
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13://主播团
                            bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14: // 跳转到分类更多页面 主题更多
                            bundle.putString(MoreBlockListActivity.ID_KEY,movie.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY,movie.get(position).getName());
                            bundle.putString("titleshoworhide","1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15://FM 主播
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16:
                            Intent tikuintent = new Intent(context, TiKuActivity.class);
                            tikuintent.putExtra("name",movie.get(position).getName());
                            tikuintent.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(tikuintent);
                            break;
                        case 17: // 推荐阅读
                        case 37: // 推荐阅读
                            bundle.putString("lantype",movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                            break;
                        case 18: // 生词本
                            Intent newwordintent = new Intent(context, WordAddBookActivity.class);
                            newwordintent.putExtra("tanchubiaoshi","11110");
                            newwordintent.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(newwordintent);
                            break;
                        case 19: // 资讯
                            Intent zixunIntent = new Intent(context, WebContentActivity.class);
                            zixunIntent.putExtra("title","资讯内页");
                            zixunIntent.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(zixunIntent);
                            break;
                        // Exam paper reads title, validity and gold price from tkparamBean; isfree
                        // is "0" only when viplook, limi and free are all 0.
                        case 20: // 真实考试
                            if (User.isLogin(context)) {
                                bundle.putString("kid", movie.get(position).getParam().getParamid());
                                bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);
                                if(movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0
                                    && movie.get(position).getTkparamBean().getFree() == 0
                                ){
                                    bundle.putString("isfree", "0");
                                }else {
                                    bundle.putString("isfree", "1");
                                }
                                // The paper id is stored in the static field before the first-page
                                // check picks the destination.
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);// 进入考篇第一页需要的教学
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        // Word book access goes through checkworkbook with the ad's wordparamBean
                        // values after a login check.
                        case 21: // 学习生词本
                            if (User.isLogin(context)) {
                                checkworkbook(movie.get(position).getParam().getParamid(),
                                        movie.get(position).getWordparamBean().getType(),
                                        movie.get(position).getWordparamBean().getBuy(),
                                        movie.get(position).getWordparamBean().getGoldnum()
                                );
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 25:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("tagId", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;
                        case 30:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;
                        case 31:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 32:
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 33:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context,RecycleViewNewActivity.class, bundle);
                            break;
                        case 34:// 打卡弹窗
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35:// 原文spa
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 原文spa详情
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 39: //今日一句
                            if (User.isLogin(context)) {
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", movie.get(position).getSentenceparam());
                                bundle.putString("Sentence_skip_id", "");
                                // As in the tool navigation, this jump passes mContext from the
                                // base adapter.
                                PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 41:
                            PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),
                                    movie.get(position).getName(), movie.get(position).getImage());
                            //购买课程
                            break;
                        case 42:
                            // Same mini-program launch as the tool navigation, but with the
                            // release type constant instead of 0.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req wxMiniProgramReq = new WXLaunchMiniProgram.Req();
                            wxMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                            wxMiniProgramReq.path = "";          // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            wxMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(wxMiniProgramReq);
                            break;
                        case 43:
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 44: // 研究生
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        // 45 and 46 reopen MainActivity on tab 4 or tab 1.
                        case 45: //会员购买
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                        case 46:
                            bundle.putInt("tabPostion", 1);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                    }
                }
            });
        } else {
            // Single-ad setup: the same click routing as above, no loop and no dots.
            banner.setCanLoop(false);
            banner.setManualPageable(true);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new HomeRecycleviewNewAdapter.NetworkImageHolderView();
                }
            }, movie).setPointViewVisible(false).startTurning(3000)
                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // This routing repeats the multi-ad branch case for case, so a change to one
                    // should be mirrored here.
                    switch (movie.get(position).getType()) {
                        case 1:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 2:
                            homeCallBack.getHomeCallBack(2);
                            break;
                        case 3:
                            homeCallBack.getHomeCallBack(1);
                            break;
                        case 4:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            switch (movie.get(position).getAssigntype()) {
                                case 1:
                                    PassagewayHandler.jumpActivity(context, HomeNewActivity.class, bundle);
                                    break;
                                case 2:
                                    PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class, bundle);// 打卡
                                    break;
                                case 3:
                                    PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class, bundle);
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(context,HomeQianggouClassActivity.class, bundle);
                                    break;
                                case 6:
                                    PassagewayHandler.jumpActivity(context, HomeVipActivity.class);// vip
                                    break;
                            }
                            break;
                        case 5: //跳转到内容
                            switch (movie.get(position).getContenttype()) {
                                case 9: //  主播团
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class, bundle);
                                    break;
                                case 8://  专辑列表
                                case 15:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class, bundle);
                                    break;
                                case 10:
                                case 16:
                                    bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class, bundle);
                                    break;
                                default:
                                    // As in the looping branch, type here is 5.
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name", movie.get(position).getName());
                                    bundle.putInt("type", movie.get(position).getType()); //模版类型
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class, bundle);
                                    break;

                            }
                            break;
                        case 7:  //跳转到 课程内容

                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);

                            break;
                        case 8: //直接去播放课程
                            Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,
                                    movie.get(position).getParam().getParamid());
                            bundle.putString("title", movie.get(position).getName());
                            bundle.putString("courseId", movie.get(position).getParam().getParamid());
                            bundle.putString("image", movie.get(position).getImage());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);

                            break;
                        case 9: //直播间
                            if(ToastUtil.isFastClickOne()){
                                return;
                            }
                            checkliveroom(movie.get(position).getParam().getParamid());
                            break;
                        case 10: //VIP充值
                            if (User.isLogin(context)) {
                                bundle.putString("type",movie.get(position).getParam().getParamid());
                                bundle.putString("jumptype", "0");
                                bundle.putString("showstatus", "0");
                                PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 11: //口语
                            Intent kouyuIIntent = new Intent(context, PackegListActivity.class);
                            kouyuIIntent.putExtra("name",movie.get(position).getName());
                            kouyuIIntent.putExtra("did", movie.get(position).getParam().getParamid());
                            kouyuIIntent.putExtra("image", movie.get(position).getImage());
                            kouyuIIntent.putExtra("package", "0");
                            context.startActivity(kouyuIIntent);
                            break;
                        case 12: // FM专集
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            break;
                        case 13://主播团
                            bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            break;
                        case 14: // 跳转到分类更多页面 主题更多
                            bundle.putString(MoreBlockListActivity.ID_KEY,movie.get(position).getParam().getParamid());
                            bundle.putString(MoreBlockListActivity.TITLE_KEY,movie.get(position).getName());
                            bundle.putString("titleshoworhide","1");
                            bundle.putString("status", "-1");
                            bundle.putString("code", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class, bundle);
                            break;
                        case 15://FM 主播
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("name",movie.get(position).getName());
                            PassagewayHandler.jumpActivity(context, FMActivity.class, bundle);
                            break;
                        case 16:
                            Intent tikuintent = new Intent(context, TiKuActivity.class);
                            tikuintent.putExtra("name",movie.get(position).getName());
                            tikuintent.putExtra("id", movie.get(position).getParam().getParamid());
                            context.startActivity(tikuintent);
                            break;
                        case 17: // 推荐阅读
                        case 37: // 推荐阅读
                            bundle.putString("lantype",movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                            break;
                        case 18: // 生词本
                            Intent newwordintent = new Intent(context, WordAddBookActivity.class);
                            newwordintent.putExtra("tanchubiaoshi","11110");
                            newwordintent.putExtra("languageId", movie.get(position).getParam().getParamid());
                            context.startActivity(newwordintent);
                            break;
                        case 19: // 资讯
                            Intent zixunIntent = new Intent(context, WebContentActivity.class);
                            zixunIntent.putExtra("title","资讯内页");
                            zixunIntent.putExtra("URL", movie.get(position).getParam().getParamid());
                            context.startActivity(zixunIntent);
                            break;
                        // Exam paper with the same tkparamBean fields and isfree rule as the
                        // looping branch.
                        case 20: // 真实考试
                            if (User.isLogin(context)) {
                                bundle.putString("kid", movie.get(position).getParam().getParamid());
                                bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());

                                bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                bundle.putInt("isdo", 0);
                                bundle.putInt("tag", 1);

                                if(movie.get(position).getTkparamBean().getViplook() == 0 && movie.get(position).getTkparamBean().getLimi() == 0
                                        && movie.get(position).getTkparamBean().getFree() == 0
                                ){
                                    bundle.putString("isfree", "0");
                                }else {
                                    bundle.putString("isfree", "1");
                                }
                                RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                if (SpUtil.isFirstPage()) {
                                    PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);// 进入考篇第一页需要的教学
                                } else {
                                    PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 21: // 学习生词本
                            if (User.isLogin(context)) {
                                checkworkbook(movie.get(position).getParam().getParamid(),
                                        movie.get(position).getWordparamBean().getType(),
                                        movie.get(position).getWordparamBean().getBuy(),
                                        movie.get(position).getWordparamBean().getGoldnum()
                                );
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 22:
                            if (User.isLogin(context)) {
                                PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                            }else{
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 25:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class, bundle);
                            break;
                        case 26:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            bundle.putString("tagId", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class, bundle);
                            break;
                        case 27:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class, bundle);
                            break;
                        case 28:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class, bundle);
                            break;
                        case 29:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class, bundle);
                            break;
                        case 30:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class, bundle);
                            break;
                        case 31:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class, bundle);
                            break;
                        case 32:
                            PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                            break;
                        case 33:
                            bundle.putString("id", movie.get(position).getParam().getParamid());
                            PassagewayHandler.jumpActivity(context,RecycleViewNewActivity.class, bundle);
                            break;
                        case 34:// 打卡弹窗
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 35:// 原文spa
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 36:// 原文spa详情
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getParam().getParamid());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 39: //今日一句
                            if (User.isLogin(context)) {
                                bundle.putInt("type_view", 1);
                                bundle.putString("word_id", movie.get(position).getSentenceparam());
                                bundle.putString("Sentence_skip_id", "");
                                // Passes mContext like the other daily-sentence jumps.
                                PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 41:
                            PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),
                                    movie.get(position).getName(), movie.get(position).getImage());
                            //购买课程
                            break;
                        case 42:
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req wxMiniProgramReq = new WXLaunchMiniProgram.Req();
                            wxMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                            wxMiniProgramReq.path = "";          // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            wxMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(wxMiniProgramReq);
                            break;
                        case 43:
                            PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                            break;
                        case 44: // 研究生
                            if (User.isLogin(context)) {
                                bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                            } else {
                                PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                            }
                            break;
                        case 45: //会员购买
                            bundle.putInt("tabPostion", 4);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                        case 46:
                            bundle.putInt("tabPostion", 1);
                            PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                            break;
                    }
                }
            });
            // Called after startTurning in the chain, so a single ad stays still.
            banner.stopTurning();
        }
    }

    /**
     * Page view shared by both carousels: one FIT_XY ImageView per page holder, filled in
     * UpdateUI.
     */
    public class NetworkImageHolderView implements Holder<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // The ImageView is kept in the holder so UpdateUI can reload it whenever the page is
            // reused.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;

        }

        @Override
        public void UpdateUI(Context context, final int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean data) {
            // Loads the ad image with a default banner drawable as the fallback.
            GlideUtil.showRectCrop(data.getImage(), imageView, R.mipmap.icon_defult_baner);

        }

    }

    /**
     * Configures the viewFive carousel through the convenientBanner field, which convert sets just
     * before. Loop, dots and timing follow the same rule as setListBannerAdv, and the click
     * routing covers the same ad types, with 37 listed separately and unmatched types ignored.
     */
    private void setListBanner(final List<GetIndexRecommendContentBean.DataBean.ContentlistBean.AdlistBean> movie){

        // Two or more ads loop and show dots; a single ad falls to the else branch.
        if (movie.size()>1){
            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override

                public Object createHolder() {

                    return new NetworkImageHolderView();

                }
            }, movie)
                    .setPointViewVisible(true)//设置是否显示点

                    .startTurning(3000)

                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})

                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置显示的位置

                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle=new Bundle();
                            // Routing by ad type, as in setListBannerAdv.
                            switch (movie.get(position).getType()){

                                case 1://点读课程，练习座位
                                    homeCallBack.getHomeCallBack(1);
                                    break;

                                case 3://口语大赛，课程系统
                                    homeCallBack.getHomeCallBack(1);
                                    break;
                                case 2://签到
                                    homeCallBack.getHomeCallBack(2);
                                    break;
                                case 4:
                                        bundle.putString("id", movie.get(position).getParam().getParamid());    //传递数据（课程id，课程的名称）
                                        bundle.putString("name",movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()){
                                        case 1://课程系统
                                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class,bundle);
                                            break;
                                        case 2://口语大赛
                                            PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class,bundle);
                                            break;
                                        case 3://精品课程列表
                                            PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class,bundle);
                                            break;
                                        case 4://限时抢课学习包
                                            PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class,bundle);
                                            break;
                                        case 6://查看会员列表

                                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                // Content jumps keyed by the ad's contenttype and param id.
                                case 5:
                                    //按内容类型跳转
                                    switch(movie.get(position).getContenttype()){

                                       case 15://fm
                                       case 8:
                                           bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                           PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle);
                                       break;
                                        case 16://音频
                                        case 10:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle);
                                            break;
                                        case 9://视频
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle);
                                            break;
                                            default://图库

                                            // Inside case 5 getType() is 5, so type 5 is what the
                                            // list page receives.
                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name",movie.get(position).getName());
                                            bundle.putInt("type",movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                            break;

                                    }
                                    break;
                                case 7://经典课程播放
                                        bundle.putString("title", movie.get(position).getName());
                                        bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                        bundle.putString("image", movie.get(position).getImage());

                                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class,bundle);
                                        break;

                            case 8:
                                Intent intent = JingPinKeChengActivity.newIntent(context,
                                        JingPinKeChengActivity.PlayMode.portrait,movie.get(position).getParam().getParamid());
                                bundle.putString("title", movie.get(position).getName());
                                bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                bundle.putString("image", movie.get(position).getImage());
                                intent.putExtras(bundle);
                                // The intent carries newIntent's extras plus the bundle, and
                                // isVlmsOnline false.
                                intent.putExtra("isVlmsOnline", false);                                context.startActivity(intent);
                                                break;

                                // Rapid repeat taps return before the room check.
                                case 9: //直播间
                                    if(ToastUtil.isFastClickOne()){
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());

                                    break;
                                case 10:
                                    if (User.isLogin(context)) {
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                    case 11://学习包列表  套餐跳转
                                        Intent intent1=new Intent(context, PackegListActivity.class);
                                        intent1.putExtra("name", movie.get(position).getName());
                                        intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                        intent1.putExtra("image", movie.get(position).getImage());
                                        intent1.putExtra("package", "0");
                                        context.startActivity(intent1);
                                        //跳转到套餐包的列表
                                        break;
                                case 12:  //fm专辑
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                                    break;
                                case 13:  //fm主播
                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
                                    break;
                                case 14:  //活动弹窗
                                    //进入凑单图品列表
                                        bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                            bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                            bundle.putString("titleshoworhide", "1");
                                            bundle.putString("status", "-1");
                                            bundle.putString("code", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class,bundle);

                                      break;
                                 case 15:  //FM播放
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name",movie.get(position).getName());
                                    PassagewayHandler.jumpActivity(context, FMActivity.class,bundle);
                                    break;
                                case 16:  //菜单内容题库
                                    Intent intentTiku=new Intent(context, TiKuActivity.class);
                                    intentTiku.putExtra("name", movie.get(position).getName());
                                    intentTiku.putExtra("id", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentTiku);
                                    break;
                                // Word book needs a login before the access check.
                                case 21://套餐id
                                    if (User.isLogin(context)) {
                                        checkworkbook(movie.get(position).getParam().getParamid(),movie.get(position).getWordparamBean().getType(),movie.get(position).getWordparamBean().getBuy(),movie.get(position).getWordparamBean().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    //单词本套餐包
                                    break;
                                case 18://薄弱综合训练
                                    Intent intentxunlian=new Intent(context, WordAddBookActivity.class);
                                    intentxunlian.putExtra("tanchubiaoshi", "11110");
                                    intentxunlian.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentxunlian);
                                    break;
                                case 17://套餐列表跳转
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 19://资讯内页
                                    Intent intent00=new Intent(context, WebContentActivity.class);
                                    intent00.putExtra("title", "资讯内页");
                                    intent00.putExtra("URL", movie.get(position).getParam().getParamid());
                                    context.startActivity(intent00);
                                    break;
                                // Exam paper with the same isfree rule and first-page choice as
                                // the other dispatchers.
                                case 20:
                                    if (User.isLogin(context)) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                        bundle.putInt("isdo",0);
                                        bundle.putInt("tag",1);
                                        if(movie.get(position).getTkparamBean().getViplook()==0&&movie.get(position).getTkparamBean().getLimi()==0&&movie.get(position).getTkparamBean().getFree()==0){
                                            bundle.putString("isfree","0");
                                        }else{
                                            bundle.putString("isfree","1");
                                        }

                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        if (SpUtil.isFirstPage()) {
                                            //首次做开始界面
                                            PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                        } else {//做题界面
                                            PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 22:
                                    if (User.isLogin(context)) {
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);

                                    }

                                    break;
                                //跳转到首页
                                case 45:
                                    bundle.putInt("tabPostion", 4);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;

                                //跳转到列表
                                case 46:
                                    bundle.putInt("tabPostion", 1);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;
                                case 25://文章详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class,bundle);
                                    break;
                                case 26://话题详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class,bundle);
                                    break;
                                case 27://专栏详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class,bundle);
                                    break;
                                case 28://推荐更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class,bundle);
                                    break;
                                case 29://精选更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class,bundle);
                                    break;
                                case 30://话题更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class,bundle);
                                    break;
                                case 31://专栏更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class,bundle);
                                    break;
                                case 32://获取西教服返回
                                    PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                    break;
                                case 33://更多跳转
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                    break;
                                case 34://打卡
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                //间隔复习
                                case 35:
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36://wap
                                    if (User.isLogin(context)) {
                                        bundle.putString("url",movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                // 37 opens the package list, the same destination as 17.
                                case 37:
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 39:
                                    if (User.isLogin(context))  {
                                        bundle.putInt("type_view", 1);
                                        bundle.putString("word_id",movie.get(position).getSentenceparam());
                                        bundle.putString("Sentence_skip_id", ""); //空字段代表不是加词跳转过来的
                                        // The empty Sentence_skip_id marks a jump that did not
                                        // come from a sentence block; mContext is used here too.
                                        PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);


                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 41:
                                    PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),movie.get(position).getName(),movie.get(position).getImage());
                                    break;
                                case 42://拉起小程序
                                    // Mini-program launch with the release type, as in
                                    // setListBannerAdv.
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.path = "";
                                    // 拉起小程序页面的类型：正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    wxapi.sendReq(req);
                                    break;
                                case 43://邀请赚钱
                                    PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                    break;
                                case 44://考研
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                                                        // Unknown ad types do nothing.
                                                                        default:
                                    break;
                            }
                        }
                    });
        }else{
            // Single-ad branch: no loop and no dots, with turning stopped at the end.
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPages(new CBViewHolderCreator() {

                @Override

                public Object createHolder() {

                    return new NetworkImageHolderView();

                }
            }, movie)
                    .setPointViewVisible(false)//设置是否显示点

                    .startTurning(3000)

                    .setPageIndicator(new int[]{R.mipmap.home_banner_scroll_disabled, R.mipmap.home_banner_scroll_selected})

                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置显示的位置

                    .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle=new Bundle();
                            // Same routing as the looping branch above.
                            switch (movie.get(position).getType()){

                                case 1://点读课程，练习座位
                                    homeCallBack.getHomeCallBack(1);
                                    break;

                                case 3://口语大赛，课程系统
                                    homeCallBack.getHomeCallBack(1);
                                    break;
                                case 2://签到
                                    homeCallBack.getHomeCallBack(2);
                                    break;
                                case 4:
                                    bundle.putString("id", movie.get(position).getParam().getParamid());    //传递数据（课程id，课程的名称）
                                    bundle.putString("name",movie.get(position).getName());
                                    switch (movie.get(position).getAssigntype()){
                                        case 1://课程系统
                                            PassagewayHandler.jumpActivity(context, HomeNewActivity.class,bundle);
                                            break;
                                        case 2://口语大赛
                                            PassagewayHandler.jumpActivity(context, HomePunchCardActivity.class,bundle);
                                            break;
                                        case 3://精品课程列表
                                            PassagewayHandler.jumpActivity(context, HomeLuboClassActivity.class,bundle);
                                            break;
                                        case 4://限时抢课学习包
                                            PassagewayHandler.jumpActivity(context, HomeQianggouClassActivity.class,bundle);
                                            break;
                                        case 6://查看会员列表

                                            PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                case 5:
                                    //按内容类型跳转
                                    switch(movie.get(position).getContenttype()){

                                        case 15://fm
                                        case 8:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuanjiHomeMoreActivity.class,bundle);
                                            break;
                                        case 16://音频
                                        case 10:
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmYinpinMoreActivity.class,bundle);
                                            break;
                                        case 9://视频
                                            bundle.putString("albumid", movie.get(position).getParam().getParamid());
                                            PassagewayHandler.jumpActivity(context, FmZhuboMoreActivity.class,bundle);
                                            break;
                                        default://图库

                                            // Type here is 5, as in the looping branch.
                                            bundle.putString("id", movie.get(position).getParam().getParamid());
                                            bundle.putString("name",movie.get(position).getName());
                                            bundle.putInt("type",movie.get(position).getType());
                                            PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                            break;

                                    }
                                    break;
                                case 7://经典课程播放
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());

                                    PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class,bundle);
                                    break;

                                case 8:
                                    Intent intent = JingPinKeChengActivity.newIntent(context,
                                            JingPinKeChengActivity.PlayMode.portrait,movie.get(position).getParam().getParamid());
                                    bundle.putString("title", movie.get(position).getName());
                                    bundle.putString("courseId", movie.get(position).getParam().getParamid());
                                    bundle.putString("image", movie.get(position).getImage());
                                    intent.putExtras(bundle);
                                    intent.putExtra("isVlmsOnline", false);                                context.startActivity(intent);
                                    break;

                                case 9: //直播间
                                    if(ToastUtil.isFastClickOne()){
                                        return;
                                    }
                                    checkliveroom(movie.get(position).getParam().getParamid());

                                    break;
                                case 10:
                                    if (User.isLogin(context)) {
                                        bundle.putString("type", movie.get(position).getParam().getParamid());
                                        bundle.putString("jumptype", "0");
                                        bundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle);
                                    }else{
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 11://学习包列表  套餐跳转
                                    Intent intent1=new Intent(context, PackegListActivity.class);
                                    intent1.putExtra("name", movie.get(position).getName());
                                    intent1.putExtra("did", movie.get(position).getParam().getParamid());
                                    intent1.putExtra("image", movie.get(position).getImage());
                                    intent1.putExtra("package", "0");
                                    context.startActivity(intent1);
                                    //跳转到套餐包的列表
                                    break;
                                case 12:  //fm专辑
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class,bundle);
                                    break;
                                case 13:  //fm主播
                                    bundle.putString("zhuboid", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class,bundle);
                                    break;
                                case 14:  //活动弹窗
                                    //进入凑单图品列表
                                    bundle.putString(MoreBlockListActivity.ID_KEY, movie.get(position).getParam().getParamid());
                                    bundle.putString(MoreBlockListActivity.TITLE_KEY, movie.get(position).getName());
                                    bundle.putString("titleshoworhide", "1");
                                    bundle.putString("status", "-1");
                                    bundle.putString("code", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, MoreBlockListActivity.class,bundle);

                                    break;
                                case 15:  //FM播放
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("name",movie.get(position).getName());
                                    PassagewayHandler.jumpActivity(context, FMActivity.class,bundle);
                                    break;
                                case 16:  //菜单内容题库
                                    Intent intentTiku=new Intent(context, TiKuActivity.class);
                                    intentTiku.putExtra("name", movie.get(position).getName());
                                    intentTiku.putExtra("id", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentTiku);
                                    break;
                                case 21://套餐id
                                    if (User.isLogin(context)) {
                                        checkworkbook(movie.get(position).getParam().getParamid(),movie.get(position).getWordparamBean().getType(),movie.get(position).getWordparamBean().getBuy(),movie.get(position).getWordparamBean().getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    //单词本套餐包
                                    break;
                                case 18://薄弱综合训练
                                    Intent intentxunlian=new Intent(context, WordAddBookActivity.class);
                                    intentxunlian.putExtra("tanchubiaoshi", "11110");
                                    intentxunlian.putExtra("languageId", movie.get(position).getParam().getParamid());
                                    context.startActivity(intentxunlian);
                                    break;
                                case 17://套餐列表跳转
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 19://资讯内页
                                    Intent intent00=new Intent(context, WebContentActivity.class);
                                    intent00.putExtra("title", "资讯内页");
                                    intent00.putExtra("URL", movie.get(position).getParam().getParamid());
                                    context.startActivity(intent00);
                                    break;
                                // Exam paper, as in the looping branch.
                                case 20:
                                    if (User.isLogin(context)) {
                                        bundle.putString("kid", movie.get(position).getParam().getParamid());
                                        bundle.putString("title", movie.get(position).getTkparamBean().getName());
                                        bundle.putString("youxiaoqi", movie.get(position).getTkparamBean().getGoldlimittime());
                                        bundle.putString("goldneed", movie.get(position).getTkparamBean().getGoldnum());
                                        bundle.putInt("isdo",0);
                                        bundle.putInt("tag",1);
                                        if(movie.get(position).getTkparamBean().getViplook()==0&&movie.get(position).getTkparamBean().getLimi()==0&&movie.get(position).getTkparamBean().getFree()==0){
                                            bundle.putString("isfree","0");
                                        }else{
                                            bundle.putString("isfree","1");
                                        }

                                        RendaVanApplication.shuatitimuid = movie.get(position).getParam().getParamid();
                                        if (SpUtil.isFirstPage()) {
                                            //首次做开始界面
                                            PassagewayHandler.jumpActivity(context, PaperFirstActivity.class, bundle);
                                        } else {//做题界面
                                            PassagewayHandler.jumpActivity(context, PaperActivity.class, bundle);

                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 22:
                                    if (User.isLogin(context)) {
                                        PassagewayHandler.jumpActivity(context, HomeVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);

                                    }

                                    break;
                                //跳转到首页
                                case 45:
                                    bundle.putInt("tabPostion", 4);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;

                                    //跳转到列表
                                case 46:
                                    bundle.putInt("tabPostion", 1);
                                    PassagewayHandler.jumpActivity(context, MainActivity.class,bundle);
                                    break;
                                case 25://文章详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequArticleDetialActivity.class,bundle);
                                    break;
                                case 26://话题详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    bundle.putString("tagId", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiDetialActivity.class,bundle);
                                    break;
                                case 27://专栏详情
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanDetialActivity.class,bundle);
                                    break;
                                case 28://推荐更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequTuijianActivity.class,bundle);
                                    break;
                                case 29://精选更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequJinxuanActivity.class,bundle);
                                    break;
                                case 30://话题更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequHuatiActivity.class,bundle);
                                    break;
                                case 31://专栏更多
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, ShequZhuanlanActivity.class,bundle);
                                    break;
                                case 32://获取西教服返回
                                    PassagewayHandler.jumpActivity(context, GetTeachActivity.class);
                                    break;
                                case 33://更多跳转
                                    bundle.putString("id", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, RecycleViewNewActivity.class,bundle);
                                    break;
                                case 34://打卡
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                //间隔复习
                                case 35:
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 36://wap
                                    if (User.isLogin(context)) {
                                        bundle.putString("url",movie.get(position).getParam().getParamid());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                case 37:
                                    bundle.putString("lantype", movie.get(position).getParam().getParamid());
                                    PassagewayHandler.jumpActivity(context, NewPackegActivity.class,bundle);
                                    break;
                                case 39:
                                    if (User.isLogin(context))  {
                                        bundle.putInt("type_view", 1);
                                        bundle.putString("word_id",movie.get(position).getSentenceparam());
                                        bundle.putString("Sentence_skip_id", ""); //空字段代表不是加词跳转过来的
                                        // Passes mContext like the other daily-sentence jumps.
                                        PassagewayHandler.jumpActivity(mContext, HomeOneDayDrillActivity.class, bundle);


                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 41:
                                    PostSystemCourseOrderBuy(movie.get(position).getParam().getParamid(),movie.get(position).getName(),movie.get(position).getImage());
                                    break;
                                case 42://拉起小程序
                                    // Release-type mini-program launch.
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.path = "";
                                    // 拉起小程序页面的类型：正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    wxapi.sendReq(req);
                                    break;
                                case 43://邀请赚钱
                                    PassagewayHandler.jumpActivity(context, MyInviteActivity.class);
                                    break;
                                case 44://考研
                                    if (User.isLogin(context)) {
                                        bundle.putString("url", movie.get(position).getPostgraduate_param().getLink());
                                        PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            // Called after startTurning in the chain, so a single ad stays still.
            convenientBanner.stopTurning();
        }
    }//存放展示的单词

    /**
     * Maps each entry to a LiveBannerEntry of name, start time, close time and image, keeping
     * order; an empty list gives an empty result.
     */
    public List<LiveBannerEntry> getImageBannerEntries(List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> liveBannerList) {
        List<LiveBannerEntry> liveBannerEntryList = new ArrayList<>();
        for (GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean bean : liveBannerList) {
            liveBannerEntryList.add(new LiveBannerEntry(bean.getName(), bean.getKktime(), bean.getClosetime(), bean.getImage()));
        }
        return liveBannerEntryList;
    }

    /**
     * 请求直播间详情
     */
    private void checkliveroom(String id) {
        // Requests room details by lid. On code 10000 it picks live or playback, then a route by
        // paytype; any other code shows the server message, and a failure shows a generic toast.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"lid\":\"" + id + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
                    @Override
                    public void onSuccess(CheckLiveRoomBean checkLiveRoomBean) {
                        // Times arrive in seconds and are scaled to milliseconds. playtype is 1
                        // (playback) only when now is past the close time as well as the start;
                        // otherwise it is 0 (live), including before the start. Example with
                        // kktime 100 and closetime 200: now 150000 ms gives 0, 250000 gives 1 and
                        // 50000 gives 0.
                        if (10000 == checkLiveRoomBean.getCode()) {
                            int playtype = 0;//判断直播状态
                            //当前时间
                            long currentTimeMillis = System.currentTimeMillis();
                            //结束时间
                            long closeTime = Long.parseLong(checkLiveRoomBean.getData().getClosetime()) * 1000;
                            //开始时间
                            long kkTime = Long.parseLong(checkLiveRoomBean.getData().getKktime()) * 1000;

                            // A null or non-numeric kktime or closetime makes the parseLong calls
                            // above throw before this comparison.
                            if (currentTimeMillis >= kkTime) {
                                if (currentTimeMillis > closeTime) {
                                    playtype = 1;//视频状态 回看
                                } else {
                                    int i = kkTime < currentTimeMillis ? -1 : kkTime == currentTimeMillis ? 0 : 1;
                                    playtype = 0;//视频状态 直播
                                }
                            } else {
                                playtype = 0;//视频状态 直播
                            }
                            //视频状态 playtype
                            int paytype = checkLiveRoomBean.getData().getPaytype();
                                // Paytype 0 and 1 both request the live status. 2 opens the course
                                // player with bind_video_id as courseId, 3 requires a valid
                                // invitation code, and any other value does nothing.
                                switch (paytype) {
                                    case 0:
                                        //请求后次接口
                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                        break;
                                    case 1:
                                        //跳转 之前的直播
                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                        break;
                                    case 2:
                                        // The room image goes into a static field before the
                                        // course player opens.
                                        RendaVanApplication.liulanjiluimage = checkLiveRoomBean.getData().getImages();
                                        Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, checkLiveRoomBean.getData().getId());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", checkLiveRoomBean.getData().getName());
                                        bundle.putString("courseId", checkLiveRoomBean.getData().getBind_video_id());//有值 跳转VLMS
                                        bundle.putString("image", checkLiveRoomBean.getData().getImages());
                                        intent.putExtras(bundle);
                                        intent.putExtra("isVlmsOnline", false);
                                        context.startActivity(intent);
                                        break;
                                    case 3:
                                    /*判断预约直播课程
                                        1.没有输入过邀请码
                                        2.输入了邀请码展示跳转直播
                                        3.输入了邀请码，有效期24小时。输入了超过了24 小时了
                                        */
                                        String yuyuezhiboke=(String)AppsLocalConfig.readConfig(context,"yuyuezhiboke"+checkLiveRoomBean.getData().getId(),"yuyuezhiboke"+checkLiveRoomBean.getData().getId(),"",5);
                                        // The invitation flag is read from local config keyed by
                                        // room id. Empty means no code has been entered, so the
                                        // dialog asks for one, and confirm opens the room with the
                                        // computed playtype.
                                        if (yuyuezhiboke.isEmpty()&&yuyuezhiboke.equals("")){
                                            YaoQingMaDialog dialog=new YaoQingMaDialog(context,R.style.DialogTheme);
                                            dialog.show();
                                            dialog.initdata(checkLiveRoomBean.getData().getId(),checkLiveRoomBean.getData().getKefuname(),"");
                                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            // playtype is copied into an effectively final local
                                            // so the dialog callback can capture it.
                                            int finalPlaytype = playtype;
                                            dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                                @Override
                                                public void sure() {
                                                   requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPlaytype);
                                                }

                                                @Override
                                                public void quexiao() {

                                                }
                                            });
                                        }else{
                                            // A stored flag means a code was entered. The saved
                                            // time must be numeric or parseLong throws, and it
                                            // stays valid for 24 * 60 * 60 * 1000 = 86,400,000 ms.
                                            // Example: saved 1000 and now 50,000,000 give
                                            // 49,999,000, still valid.
                                            String  yaoqingmayouxiaoqi=(String)AppsLocalConfig.readConfig(context,"yaoqingmayouxiaoqi"+checkLiveRoomBean.getData().getId(),"yaoqingmayouxiaoqi"+checkLiveRoomBean.getData().getId(),"",5);
                                            long youxiaoqi=Long.parseLong(yaoqingmayouxiaoqi);
                                            long longTime24=currentTimeMillis-youxiaoqi;
                                            // Past the 24-hour window, the dialog asks for a code
                                            // again, exactly as on first entry.
                                            if(longTime24<(24*60*60*1000)){
                                                //请求后次接口
                                                requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), playtype);
                                            }else{
                                                YaoQingMaDialog dialog=new YaoQingMaDialog(context,R.style.DialogTheme);
                                                dialog.show();
                                                dialog.initdata(checkLiveRoomBean.getData().getId(),checkLiveRoomBean.getData().getKefuname(),"");
                                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                                int finalPlaytype1 = playtype;
                                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                                    @Override
                                                    public void sure() {
                                                        requestLiveStatus(checkLiveRoomBean.getData().getChannel(), checkLiveRoomBean.getData().getLivevid(), checkLiveRoomBean.getData().getId(), finalPlaytype1);
                                                    }

                                                    @Override
                                                    public void quexiao() {

                                                    }
                                                });
                                            }
                                        }
                                        break;
                                }

                        } else {
                            // A non-success code shows the server message and opens nothing.
                            ToastUtil.show(context, checkLiveRoomBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // Transport failure shows a generic toast.
                        Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * 请求增加看吧浏览数量
     */
    private void setIndexRecommendToollistBrowse(String id) {
        // Reports a tool-navigation tap by id; success and failure are both ignored.
        Map<String, String> map1 = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"id\":\"" + id + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        map1.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        // Goes through RetrofitClient, while the room and word book checks use
        // RetrofitClientUrlNew.
        RetrofitClient.request(context, RetrofitClient.createApi().setIndexRecommendToollistBrowse(map1), new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMessExtend) {
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                    }
                }
        );
    }

    /**
     * Converts dp to px with the system display density, adding 0.5 before truncating so that
     * positive values round. Density 3 turns 200 into 600, and density 1.5 turns 3 into 5 (4.5 +
     * 0.5).
     */
    public static int dpToPx(float arg) {
        return (int) ((arg * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }


    /**
     * Marks the word book with the given id in the last bound type 13 list. For each match the
     * adapter leaves its first-show state, takes that index and redraws. Entry ids must not be
     * null, and with no type 13 row bound yet the list is empty, so nothing runs.
     */
    public void showStudy(String id) {
        for (int i = 0; i < danciList.size(); i++) {
            if (danciList.get(i).getId().equals(id)) {
                homeDanCiListAdapter.setIsFrist(false);
                homeDanCiListAdapter.setPostion(i);
                homeDanCiListAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Clears any floating player, logs into Polyv for channelId with the app's id and secret, then
     * launches live (type 0) or playback of vid (other types) in the cloud-class room. An
     * unsupported channel type or a failed launch shows a toast. context must be an Activity
     * because of the casts.
     */
    private void requestLiveStatus(String channelId, String vid, String lid, int type) {
        // The floating player is cleared before login so it is gone before a room opens.
        PLVFloatingPlayerManager.getInstance().clear();//清除悬浮窗播放器
        String appId = RendaVanApplication.appId;
        String appSecret = RendaVanApplication.appSecret;
        loginManager = new PLVSceneLoginManager();
        // Login is asynchronous; the room opens only from the success callback.
        loginManager.loginLiveNew(appId, appSecret, "YOUR_POLYV_USER_ID",channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                        PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID", appId, appSecret);
                        PLVLiveChannelType liveChannelType = loginResult.getChannelTypeNew();//返回频道类型
                        String langType = loginResult.getLangType();
                        // Type 0 means live, per the playtype computed in checkliveroom; any other
                        // value plays back vid.
                        if (type == 0) {
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive((Activity) context, channelId,
                                        liveChannelType, User.getUserId(context), User.getName(context), User.getPortrait(context), langType, lid);
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        } else {
                            // Playback passes vid with the PLAYBACK list type, plus the same user
                            // fields and room id as live.
                            if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback((Activity) context, channelId,
                                        liveChannelType, vid, null,
                                        User.getUserId(context), User.getName(context), User.getPortrait(context),
                                        PLVPlaybackListType.PLAYBACK, langType, lid);
                                if (!launchResult.isSuccess()) {
                                    ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        }
                    }

                    @Override
                    public void onLoginFailed(String errorType, Throwable e) {
                        // Login failure toasts the error type and logs the throwable's message.
                        ToastUtils.showShort(errorType);
                        PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + e.getMessage());
                    }
                });
    }
}
