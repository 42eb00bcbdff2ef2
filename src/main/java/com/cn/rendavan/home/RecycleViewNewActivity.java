/*
 * Shows one server-defined recommendation list in a single RecyclerView and sends taps on its
 * items to other screens. The list id arrives as the "id" extra. getIndexRecommendContentListSkip
 * posts it as AES-encrypted JSON, and on the string code "10000" hands the response to showType,
 * which picks a layout manager, adapter and click handler from the response's type number. When
 * the server reports more than one page, a load-more listener on that adapter fetches further
 * pages through the shared page and pageNum fields. Live-room, word-book and system-course taps
 * first call checkliveroom, checkworkbook or checkSystemCourseOrderBuy, whose replies decide what
 * opens.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.ToBuySysBean;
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
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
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
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogTimeOk;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewDanCiListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewFmTuiJianLeiBiaoYinPinAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewLiveAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewNewClassAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewNewClassTimeAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTeacherAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTiLuListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTuiJianHengAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewZiliaoBaoAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecyclerViewPunchClassAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecyclerViewToolsAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleviewBooksAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleviewTypeAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleviewVideoAudioAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.MyGridLayoutManager;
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, whose onFinishActivity and isFinish close this screen. One instance shows
 * exactly one recommendation list. Taps that point at another list start a new instance of this
 * same class, putting the target list id under the "id" extra, instead of reloading this one in
 * place. All state below therefore belongs to a single list and is reset only by a refresh, by
 * result code 200, or by the activity ending.
 */
public class RecycleViewNewActivity extends BaseActivity {

    /**
     * Every request body in this class is encrypted with this key and the IV below before it is
     * placed in encode_mcaesdata. All nine request builders read these two constants, so changing
     * either one changes the body of every request at once. Nothing else in the class uses them.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "0123456789ABCDEF";

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * ms and gridLayoutManager hold whichever layout manager showType built last. Every showType
     * call creates a new one, so neither carries scroll position or state across a refresh. The
     * type-8 branch uses a local GridLayoutManager instead, and leaves both fields unchanged.
     */
    LinearLayoutManager ms;
    MyGridLayoutManager gridLayoutManager;
    /**
     * Holds one adapter field per list type. showType creates only the adapter that matches the
     * response type, so for any given list the other adapters stay null. Each loadXxxMore method
     * touches only its own adapter, and it is called only from the branch that just created that
     * adapter.
     */
    RecycleViewTuiJianHengAdapter recycleViewTuiJianHengAdapter;
    RecyclerViewPunchClassAdapter recyclerViewPunchClassAdapter;
    RecycleviewBooksAdapter recycleviewBooksAdapter;
    RecyclerViewToolsAdapter recyclerViewToolsAdapter;
    RecycleViewListAdapter recycleViewListAdapter;
    RecycleViewTeacherAdapter recycleViewTeacherAdapter;
    RecycleViewNewClassAdapter classAdapter;
    RecycleViewNewClassTimeAdapter recycleViewNewClassTimeAdapter;
    RecycleViewZiliaoBaoAdapter recycleViewZiliaoBaoAdapter;
    RecycleViewFmTuiJianLeiBiaoYinPinAdapter recycleViewFmTuiJianLeiBiaoYinPinAdapter;
    RecycleviewTypeAdapter recycleviewTypeAdapter;
    RecycleviewVideoAudioAdapter recycleviewVideoAudioAdapter;
    RecycleViewLiveAdapter liveAdapter;
    RecycleViewDanCiListAdapter recycleViewDanCiListAdapter;
    /**
     * Created in onCreate and destroyed in onDestroy. Between those calls, requestLiveStatus uses
     * it to log into the live SDK before a room is launched. Because it is created before any list
     * exists, no tap can reach it while it is still null.
     */
    private IPLVSceneLoginManager loginManager;//登录管理

    RecycleViewTiLuListAdapter recycleViewTiLuListAdapter;
    IndexRecommendContentListSkipBean.DataBean.ListBean study;


    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Starts as an empty list and is replaced only in the type-13 branch, with that page's items.
     * onStudyEvent searches it by id. For every other list type it stays empty, so the search body
     * never runs there and the word-list adapter, which is null in those cases, is never touched.
     */
    List<IndexRecommendContentListSkipBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * The page most recently requested, counted from 1. A refresh sets it back to 1. A load-more
     * step raises it by one before sending, takes the server's page number on success, and lowers
     * it by one on a rejected code or a failed request. After a failure, the next scroll therefore
     * asks for the same page again.
     */
    int page = 1;
    /**
     * The id of the list this screen shows, read once from the "id" extra in initvieew. The
     * first-page request, every refresh, result code 200 and every load-more request all send it
     * as recommendlistid. The taps that open another list put their target id under the same "id"
     * key.
     */
    String recommendlistid;
    /**
     * The total page count, taken from the server's pagesum, and 1 until the first response
     * arrives. showType attaches a load-more listener only when it is above 1, and each listener
     * stops once page reaches it. Example: pagesum 3 leads to requests for pages 2 and 3, then
     * loadMoreEnd on the next scroll.
     */
    private int pageNum = 1;
    /**
     * keywords and advancedfilter are sent with every list request. Nothing in this class assigns
     * them after their declarations, so every request carries the same two values.
     */
    String keywords = "";
    String advancedfilter = "";
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;

    /**
     * The order of steps here matters. setContentView must come before ButterKnife.bind so the
     * bound views exist. bind must come before initvieew, because initvieew configures
     * xRefreshView. The login manager is created before the list loads, so no live-room tap can
     * find it unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        loginManager = new PLVSceneLoginManager();
        initvieew();
        // Registered last, so that onStudyEvent can receive events once the screen is set up. The
        // matching unregister in onDestroy is required; without it EventBus would keep delivering
        // to, and holding, this finished activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Releases what onCreate acquired: the EventBus subscription and the live login manager.
     * Neither is released anywhere else in the class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        loginManager.destroy();
    }
    /**
     * The caller's "from" extra, 0 when absent. onViewClicked reads it to choose how the back icon
     * leaves: the value 1 goes to MainActivity's first tab, and any other value just closes this
     * screen.
     */
    int from ;
    /**
     * Reads the two launch extras, sends the first-page request, and configures the
     * pull-to-refresh wrapper. Only pull-down refresh is enabled on that wrapper. Later pages come
     * from the adapters' own load-more listeners, which showType attaches.
     */
    private void initvieew() {

        from = getIntent().getIntExtra("from",0);
        recommendlistid = getIntent().getStringExtra("id");
        getIndexRecommendContentListSkip(recommendlistid);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Pull-up loading on the refresh view is switched off together with auto load-more above.
        // Paging is therefore driven only by the adapter listeners that the loadXxxMore methods
        // install.
        xRefreshView.setPullLoadEnable(false);
        // onRefresh waits 2000 ms, resets page to 1 and requests the first page again. The refresh
        // indicator is not stopped here: getIndexRecommendContentListSkip stops it in both of its
        // callbacks, so it stays visible until a reply or a failure arrives.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getIndexRecommendContentListSkip(recommendlistid);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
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
     * Builds the list UI for one response. Each case creates a new layout manager and adapter,
     * fills the adapter with the first page, attaches a click handler and, when pageNum is above
     * 1, attaches the matching load-more listener. It runs on the first load, on every refresh and
     * after result code 200, so each call replaces the previous adapter. A type number with no
     * case leaves the RecyclerView as it was.
     */
    private void showType(int type, IndexRecommendContentListSkipBean infoBean) {

        switch (type) {
            // Types 2, 3, 18 and 19 share one vertical list. Every tap in it first compares the
            // item's end time with the current time, and only an item that has not ended opens
            // anything.
            case 2:
            case 3:
            case 18:
            case 19:
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewNewClassTimeAdapter = new RecycleViewNewClassTimeAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewNewClassTimeAdapter);
                View nullView = LayoutInflater.from(RecycleViewNewActivity.this).inflate(R.layout.empty_no_data, null);
                // The no-data layout becomes the adapter's empty view, so an empty first page
                // shows it instead of a blank area. Branches that never call setEmptyView, such as
                // types 7, 9 and 10, show nothing in that case.
                recycleViewNewClassTimeAdapter.setEmptyView(nullView);
                recycleViewNewClassTimeAdapter.setNewData(infoBean.getData().getList());
                recycleViewNewClassTimeAdapter.notifyDataSetChanged();
                recycleViewNewClassTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        // Both times are parsed as long values, so a missing or non-numeric start
                        // or end time throws NumberFormatException before the comparison. The
                        // parsed start time is not used after this line.
                        long l = Long.parseLong(listBean.getStarttime());
                        long endtime = Long.parseLong(listBean.getEndtime());
                        // The end time is in seconds and is scaled to milliseconds for the
                        // comparison. Example: an endtime of "100" becomes 100,000 ms; any current
                        // time later than that shows DialogTimeOk and opens nothing. An item that
                        // has not ended falls through to the contenttype switch.
                        if (System.currentTimeMillis() > endtime * 1000) {
                            DialogTimeOk dialogTimeOk = new DialogTimeOk(RecycleViewNewActivity.this);
                            dialogTimeOk.setStyle(R.style.ActionSheetDialogStyle);
                            dialogTimeOk.show();
                        } else {
                            // An item that has not ended switches on contenttype. Values 1 to 5
                            // each open a screen, and any other value does nothing.
                            switch (listBean.getContenttype()) {
                                case 1:
                                    // contenttype 1 opens JingPinKeChengActivity in portrait mode
                                    // for the item id. The same id is repeated as courseId in the
                                    // extras together with the title and the image, and
                                    // isVlmsOnline is set to false.
                                    Intent intent = JingPinKeChengActivity.newIntent(RecycleViewNewActivity.this,
                                            JingPinKeChengActivity.PlayMode.portrait,
                                            listBean.getId());
                                    Bundle bundles = new Bundle();
                                    bundles.putString("title", listBean.getName());
                                    bundles.putString("courseId", listBean.getId());
                                    bundles.putString("image", listBean.getImage());
                                    intent.putExtras(bundles);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", listBean.getName());
                                    bundle.putString("courseId", listBean.getId());
                                    bundle.putString("image", listBean.getImage());
                                    // contenttype 2 opens VideoPlayContentNoStartActivity with the
                                    // same title, courseId and image keys as the type-5 and
                                    // type-11 lists further down.
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                                    break;
                                case 3:
                                    // contenttype 3 needs a login. A logged-in user gets the item
                                    // link in PunchWebViewActivity; everyone else is sent to
                                    // PhoneLoginActivity, and the link is not opened.
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle webviewbundle = new Bundle();
                                        webviewbundle.putString("url", listBean.getLink());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 4:
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeVipActivity.class);
                                    break;
                                case 5:
                                    Bundle payVipBundle = new Bundle();
                                    // contenttype 5 opens the VIP purchase screen for the language
                                    // id stored in SpUtil, with jumptype and showstatus both "0".
                                    // These are the same two values the type-4 list's case 10
                                    // sends with a paramid instead.
                                    payVipBundle.putString("type", SpUtil.getLanguageId());
                                    payVipBundle.putString("jumptype", "0");
                                    payVipBundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VIPPayMeneyActivity.class, payVipBundle);
                                    break;
                            }
                        }

                    }
                });

                // Load-more is attached only when a second page exists. With pagesum 1 the adapter
                // never asks for more.
                if (pageNum > 1) {
                    loadClaasTimeMore();
                }
                break;

            // Type 4 is a general list whose items can point at almost any screen. Each tap checks
            // the item's dumptype first; only when dumptype is neither 1 nor 3 does the item's own
            // type number choose the target.
            case 4:
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewListAdapter = new RecycleViewListAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewListAdapter);
                View nullView1 = LayoutInflater.from(RecycleViewNewActivity.this).inflate(R.layout.empty_no_data, null);
                recycleViewListAdapter.setEmptyView(nullView1);
                recycleViewListAdapter.setNewData(infoBean.getData().getList());
                recycleViewListAdapter.notifyDataSetChanged();
                recycleViewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);

                        // A dumptype of 1 or 3 overrides the item type. The item's url and name go
                        // to WebContentActivity under the keys "URL" and "title", and the type
                        // switch below is skipped entirely.
                        if (1 == listBean.getDumptype() || 3 == listBean.getDumptype()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("URL", listBean.getUrl());
                            bundle.putString("title", listBean.getName());
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WebContentActivity.class, bundle);
                        } else {
                            // The item type chooses the target. Most cases read param.paramid, so
                            // items of those types must carry a param object. Types without a
                            // case, 6 for example, fall into default, which opens another instance
                            // of this screen.
                            switch (listBean.getType()) {
                                case 1:
                                    // Types 1, 2 and 3 return to MainActivity on tabs 0, 2 and 1
                                    // respectively, passed under the "tabPostion" key. Each then
                                    // calls finish, so pressing back from MainActivity does not
                                    // come back to this list.
                                    Intent intent1 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("tabPostion", 0);
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                    finish();
                                    break;
                                case 2:
                                    Intent intent2 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("tabPostion", 2);
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                    finish();
                                    break;
                                case 3:
                                    Intent intent3 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putInt("tabPostion", 1);
                                    intent3.putExtras(bundle3);
                                    startActivity(intent3);
                                    finish();
                                    break;
                                case 4:
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putString("id", listBean.getParam().getParamid());
                                    bundle4.putString("name", listBean.getName());
                                    // moreassigntype chooses where a more-list opens. 1 reopens
                                    // this activity, 2 to 4 open HomePunchCardActivity,
                                    // HomeLuboClassActivity and HomeQianggouClassActivity with the
                                    // id and name, and 6 opens HomeVipActivity without the bundle.
                                    // Any other value, 5 included, opens nothing.
                                    switch (listBean.getMoreassigntype()) {
                                        case 1:
                                            // The "id" key matches the extra that initvieew reads
                                            // as recommendlistid, so the new instance loads the
                                            // list named by paramid.
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, RecycleViewNewActivity.class, bundle4);
                                            break;
                                        case 2:
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomePunchCardActivity.class, bundle4);
                                            break;
                                        case 3:
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeLuboClassActivity.class, bundle4);
                                            break;

                                        case 4:
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeQianggouClassActivity.class, bundle4);
                                            break;

                                        case 6:
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeVipActivity.class);
                                            break;
                                    }
                                    break;
                                // Type 5 opens this activity again, like default does, and then
                                // calls onFinishActivity on the current instance. It also puts the
                                // item type under "type", a key that initvieew does not read.
                                case 5:
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putString("id", listBean.getParam().getParamid());
                                    bundle5.putString("name", listBean.getName());
                                    bundle5.putInt("type", listBean.getType());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, RecycleViewNewActivity.class, bundle5);
                                    onFinishActivity();
                                    break;
                                case 7:
                                    Bundle bundle7 = new Bundle();
                                    bundle7.putString("title", listBean.getName());
                                    bundle7.putString("courseId", listBean.getParam().getParamid());
                                    bundle7.putString("image", listBean.getImage());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VideoPlayContentNoStartActivity.class, bundle7);
                                    break;
                                // The same course launch as contenttype 1 in the time-checked
                                // list, but keyed by paramid rather than by the item id. This
                                // screen finishes once the course screen has started.
                                case 8:
                                    Intent intent = JingPinKeChengActivity.newIntent(RecycleViewNewActivity.this,
                                            JingPinKeChengActivity.PlayMode.portrait,
                                            listBean.getParam().getParamid());
                                    Bundle bundles = new Bundle();
                                    bundles.putString("title", listBean.getName());
                                    bundles.putString("courseId", listBean.getParam().getParamid());
                                    bundles.putString("image", listBean.getImage());
                                    intent.putExtras(bundles);
                                    intent.putExtra("isVlmsOnline", false);
                                    startActivity(intent);
                                    finish();

                                    break;
                                case 9://直播间
                                    // When ToastUtil.isFastClickOne returns true, the tap is
                                    // dropped before any request. This keeps a quick double tap
                                    // from sending two live-room checks.
                                    if (ToastUtil.isFastClickOne()) {
                                        return;
                                    }
                                    // The live-room check decides between live, playback, the
                                    // course screen and the invitation dialog; see checkliveroom.
                                    checkliveroom(listBean.getParam().getParamid());

                                    break;
                                case 10://会员类型
                                    // Opens membership purchase for the type held in paramid, with
                                    // jumptype and showstatus "0". Guests are sent to
                                    // PhoneLoginActivity instead.
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle payVipBundle = new Bundle();
                                        payVipBundle.putString("type", listBean.getParam().getParamid());
                                        payVipBundle.putString("jumptype", "0");
                                        payVipBundle.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VIPPayMeneyActivity.class, payVipBundle);

                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }

                                    break;
                                case 11:
                                    // Opens the package list with paramid under "did", the name,
                                    // the image and package "0". This screen then finishes. The
                                    // type-7/12 list sends the same keys but uses the item id and
                                    // stays open.
                                    Intent intent111 = new Intent(RecycleViewNewActivity.this, PackegListActivity.class);
                                    intent111.putExtra("name", listBean.getName());
                                    intent111.putExtra("did", listBean.getParam().getParamid());
                                    intent111.putExtra("image", listBean.getImage());
                                    intent111.putExtra("package", "0");
                                    startActivity(intent111);
                                    finish();
                                    break;
                                case 12:
                                    Bundle bundle12 = new Bundle();
                                    //音频直播间分类专辑（传专辑id）
                                    bundle12.putString("id", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuanJiActivity.class, bundle12);

                                    break;
                                case 13:
                                    Bundle bundle13 = new Bundle();
                                    //音频直播主播id（传主播id）
                                    bundle13.putString("zhuboid", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FMZhuBoActivity.class, bundle13);

                                    break;
                                case 14:
                                    Bundle bundle14 = new Bundle();
                                    // MoreBlockListActivity receives paramid twice, under its own
                                    // ID_KEY and under "code", together with titleshoworhide "1"
                                    // and status "-1".
                                    bundle14.putString(MoreBlockListActivity.ID_KEY, listBean.getParam().getParamid());
                                    bundle14.putString(MoreBlockListActivity.TITLE_KEY, listBean.getName());
                                    bundle14.putString("titleshoworhide", "1");
                                    bundle14.putString("status", "-1");
                                    bundle14.putString("code", listBean.getParam().getParamid());

                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MoreBlockListActivity.class, bundle14);
                                    break;
                                case 15:
                                    Bundle bundle15 = new Bundle();
                                    //音频-分类（传分类id）
                                    bundle15.putString("id", listBean.getParam().getParamid());
                                    bundle15.putString("name", listBean.getName());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FMActivity.class, bundle15);

                                    break;
                                case 16:
                                    // Opens TiKuActivity with the name and paramid as "id", then
                                    // finishes this screen. The tools list's type 16 does the same
                                    // but stays open.
                                    Intent intentTiluList = new Intent(RecycleViewNewActivity.this, TiKuActivity.class);
                                    intentTiluList.putExtra("name", listBean.getName());
                                    intentTiluList.putExtra("id", listBean.getParam().getParamid());
                                    startActivity(intentTiluList);
                                    finish();

                                    break;
                                case 18:

                                    //背单词
                                    Intent intentWordBook = new Intent(RecycleViewNewActivity.this, WordAddBookActivity.class);
                                    // Passes the fixed string "11110" as tanchubiaoshi and paramid
                                    // as languageId to WordAddBookActivity, then finishes this
                                    // screen.
                                    intentWordBook.putExtra("tanchubiaoshi", "11110");
                                    intentWordBook.putExtra("languageId", listBean.getParam().getParamid());
                                    startActivity(intentWordBook);
                                    finish();

                                    break;
                                case 19://试题
                                    //判断是否需要登录
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle shitibundle = new Bundle();
                                        shitibundle.putString("kid", listBean.getParam().getParamid());
                                        shitibundle.putString("title", listBean.getName());
                                        shitibundle.putString("youxiaoqi", listBean.getGoldlimittime());
                                        shitibundle.putString("goldneed", listBean.getGoldnum());
                                        shitibundle.putInt("isdolx", 0);
                                        shitibundle.putInt("tag", 1);
                                        // isfree is "0" only when viplook, limi and free are all
                                        // 0; any single non-zero value makes it "1". Example:
                                        // viplook 0, limi 1 and free 0 give "1".
                                        if (listBean.getViplook() == 0 && listBean.getLimi() == 0 && listBean.getFree() == 0) {
                                            shitibundle.putString("isfree", "0");
                                        } else {
                                            shitibundle.putString("isfree", "1");
                                        }
                                        // The question id is also written to the static
                                        // RendaVanApplication.shuatitimuid, so it is already set
                                        // when the paper screen starts.
                                        RendaVanApplication.shuatitimuid = listBean.getParam().getParamid();
                                        // SpUtil.isFirstPage chooses PaperFirstActivity or
                                        // PaperActivity. Both receive the same bundle.
                                        if (SpUtil.isFirstPage()) {
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperFirstActivity.class, shitibundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperActivity.class, shitibundle);
                                        }

                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 20:
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        // Word books go through checkworkbook, which receives this
                                        // item's type as mtype. Here that type is 20, which
                                        // checkworkbook handles in its default branch: the book
                                        // opens only when the buy flag is 1.
                                        checkworkbook(listBean.getParam().getParamid(), listBean.getType(), listBean.getBuy(), listBean.getGoldnum());

                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 21:
                                    //判断是否需要登录
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeVipActivity.class);

                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 25:
                                    Bundle lantypebundle = new Bundle();
                                    lantypebundle.putString("id", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequArticleDetialActivity.class, lantypebundle);
                                    break;
                                case 34://打卡
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle webviewbundle = new Bundle();
                                        // Type 34 reads its url from punchclassparam, type 35 from
                                        // practice_param.link, and type 36 uses paramid itself as
                                        // the url. All three load the url in PunchWebViewActivity,
                                        // and only after a login check.
                                        webviewbundle.putString("url", listBean.getPunchclassparam().getUrl());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 35://练口语
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle webviewbundle = new Bundle();
                                        webviewbundle.putString("url", listBean.getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;

                                case 36:
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle webviewbundle = new Bundle();
                                        webviewbundle.putString("url", listBean.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                // Types 37 and 17 share one branch. Both open NewPackegActivity
                                // with paramid under "lantype", with no login check.
                                case 37://定制兰书包
                                case 17://兰书包
                                    Bundle bundle37 = new Bundle();
                                    bundle37.putString("lantype", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, NewPackegActivity.class, bundle37);
                                    break;
                                case 39:
                                    Bundle bundleliju = new Bundle();
                                    bundleliju.putInt("type_view", 1);
                                    // HomeOneDayDrillActivity receives type_view 1, the item's
                                    // sentenceparam as word_id, and an empty Sentence_skip_id.
                                    bundleliju.putString("word_id", listBean.getSentenceparam());
                                    bundleliju.putString("Sentence_skip_id", "");
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeOneDayDrillActivity.class, bundleliju);

                                    break;
                                case 41:
                                    // The order check decides whether the course intro or the
                                    // existing order opens; see checkSystemCourseOrderBuy.
                                    checkSystemCourseOrderBuy(listBean.getParam().getParamid(), listBean.getName(), listBean.getImage());
                                    break;
                                case 42://拉起微信小程序
                                    // A new IWXAPI is created on every tap from the fixed app id
                                    // string. The request opens the release build of the
                                    // mini-program named by userName, at the path given below.
                                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(RecycleViewNewActivity.this, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                    req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    msgApi.sendReq(req);

                                    break;
                                case 43://跳转分享
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MyInviteActivity.class);
                                    break;
                                case 44:
                                    Bundle xykybundle = new Bundle();
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        // A login-gated web page whose url comes from
                                        // postgraduate_param.link. Guests are sent to
                                        // PhoneLoginActivity instead.
                                        xykybundle.putString("url", listBean.getPostgraduate_param().getLink());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, xykybundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 45:
                                    // Types 45 and 46 open MainActivity on tabs 4 and 1 through
                                    // PassagewayHandler. Unlike types 1 to 3, they leave this
                                    // screen open.
                                    Bundle bundle415 = new Bundle();
                                    bundle415.putInt("tabPostion", 4);
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MainActivity.class, bundle415);
                                    break;
                                case 46:
                                    Bundle bundle46 = new Bundle();
                                    bundle46.putInt("tabPostion", 1);
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MainActivity.class, bundle46);
                                    break;
                                default:
                                    // Any type without its own case opens a new instance of this
                                    // screen for paramid. The current screen stays open, so
                                    // repeated taps stack list screens.
                                    Bundle defaultBundle = new Bundle();
                                    defaultBundle.putString("id", listBean.getParam().getParamid());
                                    defaultBundle.putString("name", listBean.getName());
                                    defaultBundle.putInt("type", listBean.getType());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, RecycleViewNewActivity.class, defaultBundle);
                                    break;
                            }
                        }


                    }
                });
                // Load-more is attached only when pagesum is above 1. The other branches follow
                // the same rule.
                if (pageNum > 1) {
                    loadGonggaoMore();
                }
                break;
            // Type 6 shows live rooms in a two-column MyGridLayoutManager. After the fast-click
            // guard, a tap runs checkliveroom with the item's own id rather than a paramid.
            case 6:
                gridLayoutManager = new MyGridLayoutManager(RecycleViewNewActivity.this, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                liveAdapter = new RecycleViewLiveAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(liveAdapter);
                View nullView2 = LayoutInflater.from(RecycleViewNewActivity.this).inflate(R.layout.empty_no_data, null);
                liveAdapter.setEmptyView(nullView2);
                liveAdapter.setNewData(infoBean.getData().getList());
                liveAdapter.notifyDataSetChanged();
                liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        checkliveroom(item.getId());

                    }
                });
                if (pageNum > 1) {
                    loadLiveMore();
                }
                break;
            // Types 7 and 12 list packages. No empty view is set here, and a tap opens
            // PackegListActivity with the item id as "did" without closing this screen.
            case 7:
            case 12:
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewZiliaoBaoAdapter = new RecycleViewZiliaoBaoAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewZiliaoBaoAdapter);
                recycleViewZiliaoBaoAdapter.setNewData(infoBean.getData().getList());
                recycleViewZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Intent intent111 = new Intent(RecycleViewNewActivity.this, PackegListActivity.class);
                        intent111.putExtra("name", item.getName());
                        intent111.putExtra("did", item.getId());
                        intent111.putExtra("image", item.getImage());
                        intent111.putExtra("package", "0");
                        startActivity(intent111);

                    }
                });
                if (pageNum > 1) {
                    loadPagerkMore();
                }
                break;
            // Type 8 splits the page into two groups by resourcetype. Items whose resourcetype is
            // "1" go to list2, and all others go to list1. Each item is copied into a new ListBean
            // carrying only the fields set below, then copied again with an itemType that the span
            // lookup turns into a width.
            case 8://音频类型除轮播图
                List<IndexRecommendContentListSkipBean.DataBean.ListBean> datanew = new ArrayList<>();
                List<IndexRecommendContentListSkipBean.DataBean.ListBean> list1 = new ArrayList<>();
                List<IndexRecommendContentListSkipBean.DataBean.ListBean> list2 = new ArrayList<>();

                for (int i = 0; i < infoBean.getData().getList().size(); i++) {
                    if ("1".equals(infoBean.getData().getList().get(i).getResourcetype())) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean danxiangBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                        danxiangBean.setImage(infoBean.getData().getList().get(i).getImage());
                        danxiangBean.setId(infoBean.getData().getList().get(i).getId());
                        danxiangBean.setName(infoBean.getData().getList().get(i).getName());
                        danxiangBean.setPlaynum(infoBean.getData().getList().get(i).getPlaynum());
                        danxiangBean.setIsbuy(infoBean.getData().getList().get(i).getIsbuy());
                        danxiangBean.setIsvip(infoBean.getData().getList().get(i).getIsvip());
                        danxiangBean.setType(infoBean.getData().getList().get(i).getType());
                        danxiangBean.setIsupdate(infoBean.getData().getList().get(i).getIsupdate());
                        danxiangBean.setVipimage(infoBean.getData().getList().get(i).getVipimage());
                        danxiangBean.setResourcetype(infoBean.getData().getList().get(i).getResourcetype());
                        list2.add(danxiangBean);
                    } else {
                        IndexRecommendContentListSkipBean.DataBean.ListBean shuangpanBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                        shuangpanBean.setImage(infoBean.getData().getList().get(i).getImage());
                        shuangpanBean.setId(infoBean.getData().getList().get(i).getId());
                        shuangpanBean.setName(infoBean.getData().getList().get(i).getName());
                        shuangpanBean.setPlaynum(infoBean.getData().getList().get(i).getPlaynum());
                        shuangpanBean.setIsbuy(infoBean.getData().getList().get(i).getIsbuy());
                        shuangpanBean.setIsvip(infoBean.getData().getList().get(i).getIsvip());
                        shuangpanBean.setIsupdate(infoBean.getData().getList().get(i).getIsupdate());
                        shuangpanBean.setType(infoBean.getData().getList().get(i).getType());
                        shuangpanBean.setVipimage(infoBean.getData().getList().get(i).getVipimage());
                        shuangpanBean.setResourcetype(infoBean.getData().getList().get(i).getResourcetype());
                        list1.add(shuangpanBean);
                    }
                }
                // list1 items get itemType 1, which is half width. When list1 has an odd count,
                // its first item gets itemType 0 instead, which is full width, so that the rest
                // pair up evenly. Example: 5 items give one full-width row and then two rows of
                // two.
                if (list1.size() > 0) {
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.size() % 2 != 0) {
                            if (i == 0) {
                                IndexRecommendContentListSkipBean.DataBean.ListBean mainbean1 = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                                mainbean1.setItemType(0);
                                mainbean1.setImage(list1.get(i).getImage());
                                mainbean1.setId(list1.get(i).getId());
                                mainbean1.setName(list1.get(i).getName());
                                mainbean1.setPlaynum(list1.get(i).getPlaynum());
                                mainbean1.setIsbuy(list1.get(i).getIsbuy());
                                mainbean1.setIsvip(list1.get(i).getIsvip());
                                mainbean1.setType(list1.get(i).getType());
                                mainbean1.setIsupdate(list1.get(i).getIsupdate());
                                mainbean1.setVipimage(list1.get(i).getVipimage());

                                mainbean1.setResourcetype(list1.get(i).getResourcetype());
                                datanew.add(mainbean1);
                            } else {
                                IndexRecommendContentListSkipBean.DataBean.ListBean mainbean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                                mainbean.setItemType(1);
                                mainbean.setImage(list1.get(i).getImage());
                                mainbean.setId(list1.get(i).getId());
                                mainbean.setName(list1.get(i).getName());
                                mainbean.setPlaynum(list1.get(i).getPlaynum());
                                mainbean.setIsbuy(list1.get(i).getIsbuy());
                                mainbean.setType(list1.get(i).getType());
                                mainbean.setIsupdate(list1.get(i).getIsupdate());
                                mainbean.setIsvip(list1.get(i).getIsvip());
                                mainbean.setVipimage(list1.get(i).getVipimage());
                                mainbean.setResourcetype(list1.get(i).getResourcetype());
                                datanew.add(mainbean);
                            }
                        } else {
                            IndexRecommendContentListSkipBean.DataBean.ListBean mainbean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                            mainbean.setItemType(1);
                            mainbean.setImage(list1.get(i).getImage());
                            mainbean.setId(list1.get(i).getId());
                            mainbean.setName(list1.get(i).getName());
                            mainbean.setPlaynum(list1.get(i).getPlaynum());
                            mainbean.setIsbuy(list1.get(i).getIsbuy());
                            mainbean.setType(list1.get(i).getType());
                            mainbean.setIsupdate(list1.get(i).getIsupdate());
                            mainbean.setIsvip(list1.get(i).getIsvip());
                            mainbean.setVipimage(list1.get(i).getVipimage());
                            mainbean.setResourcetype(list1.get(i).getResourcetype());
                            datanew.add(mainbean);
                        }

                    }

                }

                // list2 items always get itemType 2 and are appended after all of list1. They
                // therefore appear below it whatever order the server sent.
                if (list2.size() > 0) {
                    for (int i = 0; i < list2.size(); i++) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean lastbean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                        lastbean.setItemType(2);
                        lastbean.setImage(list2.get(i).getImage());
                        lastbean.setId(list2.get(i).getId());
                        lastbean.setName(list2.get(i).getName());
                        lastbean.setPlaynum(list2.get(i).getPlaynum());
                        lastbean.setIsbuy(list2.get(i).getIsbuy());
                        lastbean.setType(list2.get(i).getType());
                        lastbean.setIsvip(list2.get(i).getIsvip());
                        lastbean.setIsupdate(list2.get(i).getIsupdate());
                        lastbean.setVipimage(list2.get(i).getVipimage());
                        lastbean.setResourcetype(list2.get(i).getResourcetype());
                        datanew.add(lastbean);
                    }
                }
                // Unlike the other branches, this adapter receives its list through the
                // constructor. It gets no empty view and no setNewData call.
                recycleviewTypeAdapter = new RecycleviewTypeAdapter(RecycleViewNewActivity.this, datanew);

                // Six spans let both halves (3 spans) and thirds (2 spans) fill a row exactly.
                // itemType 0 takes 6, itemType 1 takes 3, and anything else takes 2. Example:
                // list1 of 5 and list2 of 4 lay out as rows of 1, 2, 2, 3 and 1 items.
                GridLayoutManager gridManager = new GridLayoutManager(RecycleViewNewActivity.this, 6);
                recyclerView.setLayoutManager(gridManager);
                recyclerView.setAdapter(recycleviewTypeAdapter);
                //跨度
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The lookup indexes datanew directly by adapter position.
                        switch (datanew.get(position).getItemType()) {
                            case 0:
                                return 6;
                            case 1:
                                return 3;
                            default:
                                return 2;
                        }

                    }
                });

                recycleviewTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Every type-8 tap opens FmZhuanJiActivity with the item id, whichever
                        // group the item came from.
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        //音频直播间分类（专辑）
                        bundle.putString("id", item.getId());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuanJiActivity.class, bundle);

                    }
                });

                if (pageNum > 1) {
                    loadTypeMore();
                }
                break;
            // Type 9 is laid out horizontally with a LinearLayoutManager. A tap passes the item id
            // as "zhuboid" to FMZhuBoActivity.
            case 9://主播列表
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(ms);
                recycleViewTeacherAdapter = new RecycleViewTeacherAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewTeacherAdapter);
                recycleViewTeacherAdapter.setNewData(infoBean.getData().getList());
                recycleViewTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        //音频直播主播id
                        bundle.putString("zhuboid", item.getId());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FMZhuBoActivity.class, bundle);

                    }
                });
                if (pageNum > 1) {
                    loadTeachMore();
                }

                break;

            case 10://音视频列表

                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                // Type 10 copies each item into a new ListBean. Items with resourcetype "2" get
                // itemType 0 and all others get 1. The copy keeps fileinfo and playtime, which the
                // adapter and the tap handler need.
                List<IndexRecommendContentListSkipBean.DataBean.ListBean> dataList = new ArrayList<>();
                for (int i = 0; i < infoBean.getData().getList().size(); i++) {
                    if ("2".equals(infoBean.getData().getList().get(i).getResourcetype())) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                        listBean.setItemType(0);
                        listBean.setImage(infoBean.getData().getList().get(i).getImage());
                        listBean.setFileinfo(infoBean.getData().getList().get(i).getFileinfo());
                        listBean.setName(infoBean.getData().getList().get(i).getName());
                        listBean.setPlaynum(infoBean.getData().getList().get(i).getPlaynum());
                        listBean.setIsbuy(infoBean.getData().getList().get(i).getIsbuy());
                        listBean.setType(infoBean.getData().getList().get(i).getType());
                        listBean.setIsvip(infoBean.getData().getList().get(i).getIsvip());
                        listBean.setIsupdate(infoBean.getData().getList().get(i).getIsupdate());

                        listBean.setVipimage(infoBean.getData().getList().get(i).getVipimage());
                        listBean.setPlaytime(infoBean.getData().getList().get(i).getPlaytime());
                        listBean.setResourcetype(infoBean.getData().getList().get(i).getResourcetype());
                        dataList.add(listBean);
                    } else {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                        listBean.setItemType(1);
                        listBean.setImage(infoBean.getData().getList().get(i).getImage());
                        listBean.setName(infoBean.getData().getList().get(i).getName());
                        listBean.setFileinfo(infoBean.getData().getList().get(i).getFileinfo());
                        listBean.setPlaynum(infoBean.getData().getList().get(i).getPlaynum());
                        listBean.setIsbuy(infoBean.getData().getList().get(i).getIsbuy());
                        listBean.setType(infoBean.getData().getList().get(i).getType());
                        listBean.setIsvip(infoBean.getData().getList().get(i).getIsvip());
                        listBean.setIsupdate(infoBean.getData().getList().get(i).getIsupdate());
                        listBean.setVipimage(infoBean.getData().getList().get(i).getVipimage());
                        listBean.setPlaytime(infoBean.getData().getList().get(i).getPlaytime());
                        listBean.setResourcetype(infoBean.getData().getList().get(i).getResourcetype());
                        dataList.add(listBean);
                    }
                }
                // The adapter receives dataList in its constructor instead of through setNewData,
                // and no empty view is set.
                recycleviewVideoAudioAdapter = new RecycleviewVideoAudioAdapter(RecycleViewNewActivity.this, dataList);
                recyclerView.setAdapter(recycleviewVideoAudioAdapter);
                recycleviewVideoAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);

                        // Only the first fileinfo entry's audiokey is sent, under "key", together
                        // with an empty "data". An item with no entries shows a toast instead.
                        if (listBean.getFileinfo().size() > 0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                            bundle1.putString("data", "");
                            // resourcetype "1" stops the MediaPlayer held by
                            // MusicServer.musicUtil, when both exist, and then opens
                            // FmMainActivity. Any other value destroys the static
                            // FmVideoMainActivity.videoView, when it is set, and then opens
                            // FmVideoMainActivity. Either way the previous player is stopped
                            // before the new screen starts.
                            if ("1".equals(listBean.getResourcetype())) {
                                if (MusicServer.musicUtil != null) {
                                    if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        MusicServer.musicUtil.getmMediaPlayer().stop();
                                    }
                                }
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmMainActivity.class, bundle1);
                            } else {
                                if (FmVideoMainActivity.videoView != null) {
                                    FmVideoMainActivity.videoView.destroy();
                                }
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmVideoMainActivity.class, bundle1);
                            }
                        } else {
                            ToastUtil.showShort(RecycleViewNewActivity.this, "音频无法播放");
                        }

                    }
                });


                if (pageNum > 1) {
                    loadVideoAudioMore();
                }


                break;

            // Types 5 and 11 list courses with an empty view. A tap opens
            // VideoPlayContentNoStartActivity with the item's title, id as courseId, and image.
            case 5:
            case 11:
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                classAdapter = new RecycleViewNewClassAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(classAdapter);

                View nullView11 = LayoutInflater.from(RecycleViewNewActivity.this).inflate(R.layout.empty_no_data, null);
                classAdapter.setEmptyView(nullView11);
                classAdapter.setNewData(infoBean.getData().getList());
                classAdapter.notifyDataSetChanged();
                classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", listBean.getName());
                        bundle.putString("courseId", listBean.getId());
                        bundle.putString("image", listBean.getImage());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VideoPlayContentNoStartActivity.class, bundle);

                    }
                });
                if (pageNum > 1) {
                    loadClassMore();
                }


                break;

            // Type 13 is the word-book list. The adapter starts with setIsFrist(true);
            // onStudyEvent later sets it to false along with a position. listBeen keeps this
            // page's list so onStudyEvent can find that position by id.
            case 13://分类单词列表
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewDanCiListAdapter = new RecycleViewDanCiListAdapter(RecycleViewNewActivity.this);
                recycleViewDanCiListAdapter.setIsFrist(true);
                recyclerView.setAdapter(recycleViewDanCiListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                listBeen = infoBean.getData().getList();

                recycleViewDanCiListAdapter.setNewData(listBeen);
                recycleViewDanCiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);

                        // Login is checked before the server check, so guests never reach
                        // checkworkbook from this list.
                        if (User.isLogin(RecycleViewNewActivity.this)) {
                            checkworkbook(item.getId(), item.getType(), item.getBuy(), item.getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);

                        }

                    }
                });
                if (pageNum > 1) {
                    loadDanciBookMore();
                }

                break;
            // Type 14 lists question sets. A tap builds the same paper bundle as the type-4 list's
            // case 19, but keyed by the item id instead of paramid.
            case 14://分类习题分类
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewTiLuListAdapter = new RecycleViewTiLuListAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewTiLuListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recycleViewTiLuListAdapter.setNewData(infoBean.getData().getList());
                recycleViewTiLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        if (User.isLogin(RecycleViewNewActivity.this)) {

                            //习题
                            Bundle shitibundle = new Bundle();
                            shitibundle.putString("kid", listBean.getId());
                            shitibundle.putString("title", listBean.getName());
                            shitibundle.putString("youxiaoqi", listBean.getGoldlimittime());
                            shitibundle.putString("goldneed", listBean.getGoldnum());
                            shitibundle.putInt("isdolx", 0);
                            shitibundle.putInt("tag", 1);
                            if (listBean.getViplook() == 0 && listBean.getLimi() == 0 && listBean.getFree() == 0) {
                                shitibundle.putString("isfree", "0");
                            } else {
                                shitibundle.putString("isfree", "1");
                            }

                            // shuatitimuid is read from infoBean's list at the tapped position,
                            // that is, from the first-page response this branch was built from,
                            // not from the clicked adapter item.
                            RendaVanApplication.shuatitimuid = infoBean.getData().getList().get(position).getId();
                            if (SpUtil.isFirstPage()) {
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperFirstActivity.class, shitibundle);
                            } else {
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperActivity.class, shitibundle);
                            }

                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                        }

                    }
                });
                if (pageNum > 1) {
                    loadTikuMore();
                }

                break;
            // Type 15 taps open FmZhuanJiActivity with the item's albumid rather than its id. Here
            // the adapter is attached to the RecyclerView only after its listener is set.
            case 15://推荐横向排列（自定义）
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recyclerView.setNestedScrollingEnabled(false);
                recycleViewTuiJianHengAdapter = new RecycleViewTuiJianHengAdapter(RecycleViewNewActivity.this);
                recycleViewTuiJianHengAdapter.setNewData(infoBean.getData().getList());
                recycleViewTuiJianHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("id", listBean.getAlbumid());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuanJiActivity.class, bundle13);

                    }
                });
                recyclerView.setAdapter(recycleViewTuiJianHengAdapter);
                if (pageNum > 1) {
                    loadZhuanjiMore();
                }

                break;

            // Type 16 keeps the server items as they are. Before reading fileinfo, the tap handler
            // checks it for null as well as for an empty list, then follows the same
            // audio-or-video split as type 10.
            case 16://音频类型除轮播图(推荐类别音频)
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleViewFmTuiJianLeiBiaoYinPinAdapter = new RecycleViewFmTuiJianLeiBiaoYinPinAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleViewFmTuiJianLeiBiaoYinPinAdapter);
                recycleViewFmTuiJianLeiBiaoYinPinAdapter.setNewData(infoBean.getData().getList());
                recycleViewFmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        if (listBean.getFileinfo() == null || listBean.getFileinfo().size() == 0) {
                            ToastUtil.showShort(RecycleViewNewActivity.this, "音频无法播放");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", listBean.getFileinfo().get(0).getAudiokey());
                        bundle.putString("data", "");
                        if ("1".equals(listBean.getResourcetype())) {
                            if (MusicServer.musicUtil != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                            }
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmVideoMainActivity.class, bundle);
                        }
                    }
                });
                if (pageNum > 1) {
                    loadMusicMore();
                }

                break;

            case 17://工具类
                // Landscape gets a two-column MyGridLayoutManager and portrait a single vertical
                // column. The orientation is read once, at the moment this branch runs.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    gridLayoutManager = new MyGridLayoutManager(RecycleViewNewActivity.this, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);

                } else {
                    //竖屏
                    ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                    ms.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(ms);
                }
                recyclerViewToolsAdapter = new RecyclerViewToolsAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recyclerViewToolsAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerViewToolsAdapter.setNewData(infoBean.getData().getList());
                recyclerViewToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        // One bundle is shared by most cases below. Cases that need keys of their
                        // own, such as 17, 20, 34 and 39, create separate bundles.
                        Bundle bundle = new Bundle();
                        // Tools dispatch on the item type, much like the type-4 list but without
                        // its dumptype check. Several cases here leave this screen open where
                        // their type-4 counterparts finish it, for example 8, 11, 16 and 18, and
                        // some numbers lead elsewhere: 19 opens a web page and 20 opens a paper.
                        switch (listBean.getType()) {
                            case 1:
                                Intent intent111 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                Bundle bundle6 = new Bundle();
                                bundle6.putInt("tabPostion", 0);
                                intent111.putExtras(bundle6);
                                startActivity(intent111);
                                finish();
                                break;
                            case 2:
                                Intent intent112 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                Bundle bundle7 = new Bundle();
                                bundle7.putInt("tabPostion", 2);
                                intent112.putExtras(bundle7);
                                startActivity(intent112);
                                finish();
                                break;
                            case 3:
                                Intent intent113 = new Intent(RecycleViewNewActivity.this, MainActivity.class);
                                Bundle bundle8 = new Bundle();
                                bundle8.putInt("tabPostion", 1);
                                intent113.putExtras(bundle8);
                                startActivity(intent113);
                                finish();
                                break;
                            case 4:
                                Bundle bundle114 = new Bundle();
                                bundle114.putString("id", listBean.getParam().getParamid());
                                bundle114.putString("name", listBean.getName());
                                // Here assigntype 1 opens HomeNewActivity, while the type-4 list's
                                // moreassigntype 1 reopens this activity. Values 2, 3, 4 and 6
                                // match that list, and any other value opens nothing.
                                switch (listBean.getAssigntype()) {
                                    case 1:
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeNewActivity.class, bundle114);
                                        break;
                                    case 2:
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomePunchCardActivity.class, bundle114);
                                        break;
                                    case 3:
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeLuboClassActivity.class, bundle114);
                                        break;

                                    case 4:
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeQianggouClassActivity.class, bundle114);
                                        break;

                                    case 6:
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeVipActivity.class);
                                        break;
                                }
                                break;
                            case 5:
                                // For type 5, contenttype chooses a more-list screen: 9 opens
                                // FmZhuboMoreActivity, 10 and 16 open FmYinpinMoreActivity, 8 and
                                // 15 open FmZhuanjiMoreActivity with type "0", and anything else
                                // reopens this activity with that contenttype. The 9 and default
                                // paths report the browse themselves and return, so the report at
                                // the end of onItemClick is never sent twice.
                                switch (listBean.getContenttype()) {
                                    case 9:
                                        bundle.putString("albumid", listBean.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuboMoreActivity.class, bundle);
                                        setIndexRecommendToollistBrowse(listBean.getId());
                                        return;
                                    case 16:
                                    case 10:
                                        bundle.putString("albumid", listBean.getParam().getParamid());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmYinpinMoreActivity.class, bundle);
                                        break;
                                    case 15:
                                    case 8:
                                        bundle.putString("albumid", listBean.getParam().getParamid());
                                        bundle.putString("type", "0");
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuanjiMoreActivity.class, bundle);
                                        break;
                                    default:
                                        bundle.putString("id", listBean.getParam().getParamid());
                                        bundle.putString("name", listBean.getName());
                                        bundle.putInt("type", listBean.getContenttype());
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, RecycleViewNewActivity.class, bundle);
                                        setIndexRecommendToollistBrowse(listBean.getId());
                                        return;

                                }

                                break;
                            case 7:
                                bundle.putString("title", listBean.getName());
                                bundle.putString("courseId", listBean.getParam().getParamid());
                                bundle.putString("image", listBean.getImage());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                                break;
                            case 8:
                                Intent intent3 = JingPinKeChengActivity.newIntent(RecycleViewNewActivity.this,
                                        JingPinKeChengActivity.PlayMode.portrait,
                                        listBean.getParam().getParamid());
                                bundle.putString("title", listBean.getName());
                                bundle.putString("courseId", listBean.getParam().getParamid());
                                bundle.putString("image", listBean.getImage());
                                intent3.putExtras(bundle);
                                intent3.putExtra("isVlmsOnline", false);
                                startActivity(intent3);

                                break;
                            case 9://直播间
                                // A fast second tap returns here before the browse report at the
                                // end of the handler, so a dropped tap is neither checked nor
                                // reported.
                                if (ToastUtil.isFastClickOne()) {
                                    return;
                                }
                                checkliveroom(listBean.getParam().getParamid());
                                break;
                            case 10://会员类型
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    bundle.putString("type", listBean.getParam().getParamid());
                                    bundle.putString("jumptype", "0");
                                    bundle.putString("showstatus", "0");
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, VIPPayMeneyActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 11:
                                Intent intent11 = new Intent(RecycleViewNewActivity.this, PackegListActivity.class);
                                intent11.putExtra("name", listBean.getName());
                                intent11.putExtra("did", listBean.getParam().getParamid());
                                intent11.putExtra("image", listBean.getImage());
                                intent11.putExtra("package", "0");
                                startActivity(intent11);
                                break;
                            case 37://定制兰书包
                            case 17://兰书包
                                Bundle bundle37 = new Bundle();
                                bundle37.putString("lantype", listBean.getParam().getParamid());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, NewPackegActivity.class, bundle37);
                                break;
                            case 12://分类专辑
                                //音频直播间分类（专辑）
                                bundle.putString("id", listBean.getParam().getParamid());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FmZhuanJiActivity.class, bundle);
                                break;
                            case 13://主播
                                bundle.putString("zhuboid", listBean.getParam().getParamid());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FMZhuBoActivity.class, bundle);
                                break;
                            case 14:
                                bundle.putString(MoreBlockListActivity.ID_KEY, listBean.getParam().getParamid());
                                bundle.putString(MoreBlockListActivity.TITLE_KEY, listBean.getName());
                                bundle.putString("titleshoworhide", "1");
                                bundle.putString("status", "-1");
                                bundle.putString("code", listBean.getParam().getParamid());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MoreBlockListActivity.class, bundle);
                                break;
                            case 15://音频分类
                                //音频-分类
                                bundle.putString("id", listBean.getParam().getParamid());
                                bundle.putString("name", listBean.getName());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, FMActivity.class, bundle);
                                break;
                            case 16://分类习题
                                Intent intent56 = new Intent(RecycleViewNewActivity.this, TiKuActivity.class);
                                intent56.putExtra("name", listBean.getName());
                                intent56.putExtra("id", listBean.getParam().getParamid());
                                startActivity(intent56);
                                break;

                            case 18://背单词
                                Intent intent18 = new Intent(RecycleViewNewActivity.this, WordAddBookActivity.class);
                                intent18.putExtra("tanchubiaoshi", "11110");
                                intent18.putExtra("languageId", listBean.getParam().getParamid());
                                startActivity(intent18);
                                break;

                            case 19://资讯
                                // In the tools list, type 19 treats paramid as a URL for
                                // WebContentActivity with a fixed title. In the type-4 list, 19
                                // opens a question paper instead.
                                Intent intentWebView = new Intent(RecycleViewNewActivity.this, WebContentActivity.class);
                                intentWebView.putExtra("title", "资讯内页");
                                intentWebView.putExtra("URL", listBean.getParam().getParamid());
                                startActivity(intentWebView);
                                break;


                            // Type 20 here builds the paper bundle that the type-4 list uses for
                            // 19, including the isfree rule and the shuatitimuid assignment.
                            case 20://试题
                                //判断是否需要登录
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    Bundle shitibundle = new Bundle();
                                    shitibundle.putString("kid", listBean.getParam().getParamid());
                                    shitibundle.putString("title", listBean.getName());
                                    shitibundle.putString("youxiaoqi", listBean.getGoldlimittime());
                                    shitibundle.putString("goldneed", listBean.getGoldnum());
                                    shitibundle.putInt("isdolx", 0);
                                    shitibundle.putInt("tag", 1);
                                    if (listBean.getViplook() == 0 && listBean.getLimi() == 0 && listBean.getFree() == 0) {
                                        shitibundle.putString("isfree", "0");
                                    } else {
                                        shitibundle.putString("isfree", "1");
                                    }

                                    RendaVanApplication.shuatitimuid = listBean.getParam().getParamid();
                                    if (SpUtil.isFirstPage()) {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperFirstActivity.class, shitibundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PaperActivity.class, shitibundle);
                                    }
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 21://背单词
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    // mtype is this item's type, 21, so checkworkbook takes its
                                    // default branch and opens the book only when the buy flag is
                                    // 1.
                                    checkworkbook(listBean.getParam().getParamid(), listBean.getType(), listBean.getBuy(), listBean.getGoldnum());
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 22:
                                //判断是否需要登录
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeVipActivity.class);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 25://文章
                                // Types 25 to 31 pass the item's own id, not paramid, to the
                                // community screens. Type 26 sends it both as "id" and as "tagId".
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequArticleDetialActivity.class, bundle);
                                break;
                            case 26://话题
                                bundle.putString("id", listBean.getId());
                                bundle.putString("tagId", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequHuatiDetialActivity.class, bundle);
                                break;
                            case 27://专栏
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequZhuanlanDetialActivity.class, bundle);
                                break;
                            case 28://推荐
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequTuijianActivity.class, bundle);
                                break;
                            case 29://精选
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequJinxuanActivity.class, bundle);
                                break;
                            case 30://话题列表
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequHuatiActivity.class, bundle);
                                break;
                            case 31://专栏列表
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, ShequZhuanlanActivity.class, bundle);
                                break;
                            case 32://获取教材
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, GetTeachActivity.class);
                                break;
                            case 33://更多大分类
                                // Type 33 reopens this activity with only the item id, then calls
                                // onFinishActivity on the current instance.
                                bundle.putString("id", listBean.getId());
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, RecycleViewNewActivity.class, bundle);
                                onFinishActivity();
                                break;
                            case 34://打卡
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    Bundle webviewbundle = new Bundle();
                                    webviewbundle.putString("url", listBean.getPunchclassparam().getUrl());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 35://练口语
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    Bundle webviewbundle = new Bundle();
                                    webviewbundle.putString("url", listBean.getPractice_param().getLink());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 36:
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    Bundle webviewbundle = new Bundle();
                                    webviewbundle.putString("url", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, webviewbundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;

                            case 39:
                                Bundle bundleliju = new Bundle();
                                bundleliju.putInt("type_view", 1);
                                bundleliju.putString("word_id", listBean.getSentenceparam());
                                bundleliju.putString("Sentence_skip_id", "");
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, HomeOneDayDrillActivity.class, bundleliju);
                                break;
                            case 41:
                                checkSystemCourseOrderBuy(listBean.getParam().getParamid(), listBean.getName(), listBean.getImage());
                                break;
                            case 42://拉起微信小程序
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(RecycleViewNewActivity.this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                msgApi.sendReq(req);
                                break;
                            case 43://跳转分享
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MyInviteActivity.class);
                                break;
                            case 44:
                                Bundle xykybundle = new Bundle();
                                if (User.isLogin(RecycleViewNewActivity.this)) {
                                    xykybundle.putString("url", listBean.getPostgraduate_param().getLink());
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, xykybundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case 45:
                                Bundle bundle315 = new Bundle();
                                bundle315.putInt("tabPostion", 4);
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MainActivity.class, bundle315);
                                break;
                            case 46:
                                Bundle bundle46 = new Bundle();
                                bundle46.putInt("tabPostion", 1);
                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, MainActivity.class, bundle46);
                                break;
                        }
                        // Reports the tap to the browse endpoint. Every case that breaks reaches
                        // this line, and so do types with no case at all. Only the fast-click
                        // return in case 9 skips it, and the 5/9 and 5/default paths, which report
                        // before returning.
                        setIndexRecommendToollistBrowse(listBean.getId());
                    }
                });
                if (pageNum > 1) {
                    loadToolsMore();
                }
                break;
            case 20://打卡
            case 21://口语
                // Types 20 and 21 use the same orientation rule as the tools list: a two-column
                // grid in landscape, a vertical list in portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    gridLayoutManager = new MyGridLayoutManager(RecycleViewNewActivity.this, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);

                } else {
                    //竖屏
                    ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                    ms.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(ms);
                }
                recyclerViewPunchClassAdapter = new RecyclerViewPunchClassAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recyclerViewPunchClassAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerViewPunchClassAdapter.setNewData(infoBean.getData().getList());
                recyclerViewPunchClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // Both the punch-class and the book lists open the item's url in
                        // PunchWebViewActivity, with no login check.
                        bundle.putString("url", listBean.getUrl());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, bundle);

                    }
                });
                if (pageNum > 1) {
                    loadPunchClassMore();
                }
                break;

            // Type 22 is a vertical book list with no empty view. Its taps open a url, the same
            // way as types 20 and 21.
            case 22://书推荐
                ms = new LinearLayoutManager(RecycleViewNewActivity.this);
                ms.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(ms);
                recycleviewBooksAdapter = new RecycleviewBooksAdapter(RecycleViewNewActivity.this);
                recyclerView.setAdapter(recycleviewBooksAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recycleviewBooksAdapter.setNewData(infoBean.getData().getList());
                recycleviewBooksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = (IndexRecommendContentListSkipBean.DataBean.ListBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", listBean.getUrl());
                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PunchWebViewActivity.class, bundle);

                    }
                });
                if (pageNum > 1) {
                    loadMoreBook();
                }
                break;
        }
    }

    /**
     * Asks the server whether the user already has an order for this system course, then opens
     * either the course intro or the order details. Unlike the other requests, it builds its body
     * by serialising a BaseRequestBean with Gson instead of concatenating strings. The reply is
     * read only in onSuccess.
     */
    private void checkSystemCourseOrderBuy(String courseid, String title, String image) {
        BaseRequestBean bean = new BaseRequestBean();
        Map<String, String> params = new HashMap<>();
        // If signcode or the user lookups throw, the fields set after that point stay unset. The
        // exception is only printed, and the request is still sent.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RecycleViewNewActivity.this);
            bean.token = User.getToken(RecycleViewNewActivity.this);
            bean.id = courseid;

        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(bean);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().checkSystemCourseOrderBuy(params), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean bean) {
                Bundle bundle = new Bundle();
                // A data value of "0" means there is no order: the course id, image and title go
                // to SystemClassVideoActivity. Any other value is used as the order id for
                // SystemClassDetilsActivity.
                if ("0".equals(bean.data)) {
                    //未购买课程
                    bundle.putString("courseId", courseid);
                    bundle.putString("image", image);
                    bundle.putString("title", title);
                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, SystemClassVideoActivity.class, bundle);
                } else {
                    //查看订单详情
                    bundle.putString("order_id", bean.data);
                    PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, SystemClassDetilsActivity.class, bundle);

                }
            }

            // A failed request shows nothing and opens nothing, so the tap simply has no visible
            // effect.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }


    /**
     * Sends the id of a tapped tools item to the browse-record endpoint. The reply is ignored on
     * both success and failure. The tap's navigation has already started by the time this runs, so
     * it never waits for this request.
     */
    private void setIndexRecommendToollistBrowse(String bookid) {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // The body is JSON concatenated by hand, with the fields signcode, key, id and token.
            // It is then encrypted into encode_mcaesdata like every other request.
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                    "\",\"id\":\"" + bookid + "\"" +
                    ",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));

        RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().setIndexRecommendToollistBrowse(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {


            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }


    //判断是否可以跳转
    private void checkworkbook(String wid, int mtype, int ismai, String n) {
        // Checks with the word-book endpoint whether book wid can be opened now. mtype is the
        // caller's item type, ismai its buy flag, and n its gold amount, which the exchange dialog
        // displays. The request goes through RetrofitClientUrlNew, not RetrofitClient.
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // This body carries wid instead of id or recommendlistid. Otherwise it has the same
            // signcode, key and token fields as the list requests.
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                    "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                    ",\"wid\":\"" + wid + "\""

                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));

        RetrofitClientUrlNew.request(RecycleViewNewActivity.this, RetrofitClientUrlNew.createApi().checkworkbook(params), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean bean) {
                // Two codes are checked. The outer "10000" marks a usable reply, and the inner
                // data code "1" allows WordHomeActivity to open directly. Any other outer code is
                // shown as a toast.
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getCode())) {//直接跳转
                        if (User.isLogin(RecycleViewNewActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", wid);
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        //判断书的类型
                        switch (mtype) {
                            case 2:
                                if (ismai != 1) {
                                    // The dialog is shown first and then filled by setdata with
                                    // the gold amount and the book id. Its sure callback opens the
                                    // book; quexiao only dismisses it.
                                    DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(RecycleViewNewActivity.this, R.style.DialogTheme);
                                    mDuiHuandialog.show();
                                    mDuiHuandialog.setdata(n, wid);
                                    mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            if (User.isLogin(RecycleViewNewActivity.this)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("wid", wid);
                                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WordHomeActivity.class, bundle);
                                            } else {
                                                PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                            }
                                        }

                                        @Override
                                        public void quexiao() {
                                            mDuiHuandialog.dismiss();
                                        }
                                    });
                                } else {
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", wid);
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                }
                                break;
                            case 3:
                                if (ismai == 1) {
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", wid);
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                } else {
                                    // The membership dialog receives only the book id. Nothing
                                    // here listens for its result.
                                    KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(RecycleViewNewActivity.this, R.style.DialogTheme);
                                    dialog.setdata(wid);
                                    dialog.show();
                                }
                                break;
                            case 4:
                                break;
                            default:
                                if (ismai == 1) {
                                    if (User.isLogin(RecycleViewNewActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("wid", wid);
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, WordHomeActivity.class, bundle);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewNewActivity.this, PhoneLoginActivity.class);
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    ToastUtil.show(RecycleViewNewActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request shows the fixed Chinese toast, which is the same text
                // checkliveroom uses on failure.
                Toast.makeText(RecycleViewNewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches one page of the list using the current page value and a page size of 10. The body is
     * JSON built by string concatenation, encrypted with AES_KEY and AES_IV, and sent as the
     * single form field encode_mcaesdata. Every load-more request rebuilds this same body with a
     * higher page.
     */
    private void getIndexRecommendContentListSkip(String id) {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            json = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                    "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                    ",\"recommendlistid\":\"" + id + "\"" +
                    ",\"keywords\":\"" + keywords + "\"" +
                    ",\"pagesize\":\"" + 10 + "\"" +
                    ",\"page\":\"" + page + "\"" +
                    ",\"advancedfilter\":\"" + advancedfilter + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));

        RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean bean) {
                // The refresh indicator is stopped first, whatever code the response carries.
                xRefreshView.stopRefresh();
                if (bean.getData() != null) {
                    if (bean.getData().getTitle() != null) {
                        titleTitleText.setText(bean.getData().getTitle());
                    }
                }
                // pageNum is taken from pagesum before the code check, so it changes even when the
                // code is rejected.
                if (bean.getData() != null) {
                    if (bean.getData() != null) {
                        pageNum = bean.getData().getPagesum();
                    }
                }

                // Only the string code "10000" rebuilds the list. Any other code leaves the
                // previous list in place and shows the server message centred on screen.
                if ("10000".equals(bean.getCode())) {
                    showType(bean.getData().getType(), bean);
                } else {
                    if (bean != null) {
                        if (bean.getMsg() != null) {
                            ToastUtil.showCenterShort(RecycleViewNewActivity.this, bean.getMsg());
                        }
                    }

                }

            }

            // On failure only the refresh indicator stops. The existing list, page and pageNum
            // stay as they were.
            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
            }
        });
    }

    /**
     * Attaches the type-10 load-more listener. Each later page goes through the same resourcetype
     * split as showType's type-10 branch, so added items get itemType 0 or 1 the same way before
     * being appended.
     */
    private void loadVideoAudioMore() {

        recycleviewVideoAudioAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When page has reached pageNum, there are no more pages: loadMoreEnd marks the
                // end and removeAllFooterView clears the footer. Example: with pagesum 2, the
                // scroll after page 2 ends here.
                if (page >= pageNum) {
                    recycleviewVideoAudioAdapter.loadMoreEnd();
                    recycleviewVideoAudioAdapter.removeAllFooterView();
                } else {
                    // page is raised before the body is built so that the request asks for the
                    // next page. The failure paths below lower it again.
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {
                                List<IndexRecommendContentListSkipBean.DataBean.ListBean> dataList = new ArrayList<>();
                                for (int i = 0; i < infoBean1.getData().getList().size(); i++) {
                                    if ("2".equals(infoBean1.getData().getList().get(i).getResourcetype())) {
                                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                                        listBean.setItemType(0);
                                        listBean.setImage(infoBean1.getData().getList().get(i).getImage());
                                        listBean.setFileinfo(infoBean1.getData().getList().get(i).getFileinfo());
                                        listBean.setName(infoBean1.getData().getList().get(i).getName());
                                        listBean.setPlaynum(infoBean1.getData().getList().get(i).getPlaynum());
                                        listBean.setIsbuy(infoBean1.getData().getList().get(i).getIsbuy());
                                        listBean.setType(infoBean1.getData().getList().get(i).getType());
                                        listBean.setIsvip(infoBean1.getData().getList().get(i).getIsvip());
                                        listBean.setIsupdate(infoBean1.getData().getList().get(i).getIsupdate());
                                        listBean.setVipimage(infoBean1.getData().getList().get(i).getVipimage());
                                        listBean.setPlaytime(infoBean1.getData().getList().get(i).getPlaytime());
                                        listBean.setResourcetype(infoBean1.getData().getList().get(i).getResourcetype());
                                        dataList.add(listBean);
                                    } else {
                                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = new IndexRecommendContentListSkipBean.DataBean.ListBean();
                                        listBean.setItemType(1);
                                        listBean.setImage(infoBean1.getData().getList().get(i).getImage());
                                        listBean.setFileinfo(infoBean1.getData().getList().get(i).getFileinfo());
                                        listBean.setName(infoBean1.getData().getList().get(i).getName());
                                        listBean.setPlaynum(infoBean1.getData().getList().get(i).getPlaynum());
                                        listBean.setIsbuy(infoBean1.getData().getList().get(i).getIsbuy());
                                        listBean.setType(infoBean1.getData().getList().get(i).getType());
                                        listBean.setIsvip(infoBean1.getData().getList().get(i).getIsvip());
                                        listBean.setIsupdate(infoBean1.getData().getList().get(i).getIsupdate());
                                        listBean.setVipimage(infoBean1.getData().getList().get(i).getVipimage());
                                        listBean.setPlaytime(infoBean1.getData().getList().get(i).getPlaytime());
                                        listBean.setResourcetype(infoBean1.getData().getList().get(i).getResourcetype());
                                        dataList.add(listBean);
                                    }
                                }
                                recycleviewVideoAudioAdapter.addData(dataList);
                                // Both counters are taken from the reply, so a server that answers
                                // with a different page number moves the paging position to it.
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleviewVideoAudioAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                // A rejected code shows the server message and gives the page
                                // back. Example: page 2 fails, page returns to 1, and the next
                                // scroll requests 2 again.
                                page = page - 1;
                                recycleviewVideoAudioAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleviewVideoAudioAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * Attaches the type-8 load-more listener. Items on later pages are tagged by resourcetype
     * only: "1" gets itemType 2 (three per row) and anything else gets 1 (two per row). No later
     * item gets 0, so the full-width row for an odd count appears only on the first page.
     */
    private void loadTypeMore() {
        recycleviewTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleviewTypeAdapter.loadMoreEnd();
                    recycleviewTypeAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                for (IndexRecommendContentListSkipBean.DataBean.ListBean item : infoBean1.getData().getList()) {
                                    item.setItemType("1".equals(item.getResourcetype()) ? 2 : 1);
                                }
                                // Added items keep their server order, so items with resourcetype
                                // "1" and other items may alternate on later pages instead of
                                // being grouped as on the first page.
                                recycleviewTypeAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleviewTypeAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleviewTypeAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleviewTypeAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the time-checked list of types 2, 3, 18 and 19. Items are
     * appended unchanged, and their taps pass through the same end-time check as first-page items.
     */
    private void loadClaasTimeMore() {
        recycleViewNewClassTimeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The same end condition as every other loader: page at or past pageNum ends
                // loading. With pagesum 1 this listener is never attached in the first place.
                if (page >= pageNum) {
                    recycleViewNewClassTimeAdapter.loadMoreEnd();
                    recycleViewNewClassTimeAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Server items are appended as they are. pageNum and page then
                                // follow the reply, as in every loader.
                                recycleViewNewClassTimeAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewNewClassTimeAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewNewClassTimeAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewNewClassTimeAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-4 list. Its body is identical to the other loaders; the
     * appended items go through the same dumptype and type routing as the first page.
     */
    private void loadGonggaoMore() {
        recycleViewListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page and pageNum are shared by all loaders, but only one adapter exists per
                // screen, so only one listener ever reads them.
                if (page >= pageNum) {
                    recycleViewListAdapter.loadMoreEnd();
                    recycleViewListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Items are appended unchanged. A rejected code or a failure
                                // restores page so that the next scroll repeats the request.
                                recycleViewListAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewListAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewListAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewListAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-6 live-room grid. Appended rooms open through
     * checkliveroom, the same as first-page rooms.
     */
    private void loadLiveMore() {
        liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    liveAdapter.loadMoreEnd();
                    liveAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Added rooms fill the two-column grid in arrival order. With an
                                // odd count on one page, the next page starts in the free column.
                                liveAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                liveAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                liveAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            liveAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the horizontal type-9 list. Here it fires when the user scrolls
     * toward the end horizontally rather than vertically.
     */
    private void loadTeachMore() {
        recycleViewTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewTeacherAdapter.loadMoreEnd();
                    recycleViewTeacherAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appended items keep their server ids, which their taps send as
                                // "zhuboid".
                                recycleViewTeacherAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewTeacherAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewTeacherAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewTeacherAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the course list of types 5 and 11. Added items open
     * VideoPlayContentNoStartActivity like the first page.
     */
    private void loadClassMore() {
        classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    classAdapter.loadMoreEnd();
                    classAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // The reply's page becomes the new page value. Example: a reply
                                // with page 3 and pagesum 3 makes the next scroll call
                                // loadMoreEnd.
                                classAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                classAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                classAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            classAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the package list of types 7 and 12. Appended items are opened by
     * the same tap handler, which reads their id as "did".
     */
    private void loadPagerkMore() {
        recycleViewZiliaoBaoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewZiliaoBaoAdapter.loadMoreEnd();
                    recycleViewZiliaoBaoAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items. Failure handling matches the other
                                // loaders, lowering page by one.
                                recycleViewZiliaoBaoAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewZiliaoBaoAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewZiliaoBaoAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewZiliaoBaoAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-13 word-book list. Appended items reach checkworkbook
     * through the same login-gated tap handler.
     */
    private void loadDanciBookMore() {
        recycleViewDanCiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewDanCiListAdapter.loadMoreEnd();
                    recycleViewDanCiListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Only the adapter is extended here. listBeen is not reassigned in
                                // this method.
                                recycleViewDanCiListAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewDanCiListAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewDanCiListAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewDanCiListAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-14 question list. Appended items are opened through the
     * tap handler that reads shuatitimuid from the first-page response by position.
     */
    private void loadTikuMore() {
        recycleViewTiLuListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewTiLuListAdapter.loadMoreEnd();
                    recycleViewTiLuListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items, then takes pageNum and page from the
                                // reply.
                                recycleViewTiLuListAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewTiLuListAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewTiLuListAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewTiLuListAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-15 album list. Appended items open FmZhuanJiActivity
     * through their albumid.
     */
    private void loadZhuanjiMore() {
        recycleViewTuiJianHengAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewTuiJianHengAdapter.loadMoreEnd();
                    recycleViewTuiJianHengAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items. A rejected code or a transport failure
                                // lowers page by one before loadMoreFail.
                                recycleViewTuiJianHengAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewTuiJianHengAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewTuiJianHengAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewTuiJianHengAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-16 audio list. Appended items keep the null and empty
     * fileinfo check in the tap handler.
     */
    private void loadMusicMore() {
        recycleViewFmTuiJianLeiBiaoYinPinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleViewFmTuiJianLeiBiaoYinPinAdapter.loadMoreEnd();
                    recycleViewFmTuiJianLeiBiaoYinPinAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Server items are appended without the resourcetype rewrap that
                                // the type-10 and type-8 loaders apply.
                                recycleViewFmTuiJianLeiBiaoYinPinAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleViewFmTuiJianLeiBiaoYinPinAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleViewFmTuiJianLeiBiaoYinPinAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleViewFmTuiJianLeiBiaoYinPinAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-17 tools list. Taps on appended items also end in the
     * browse report.
     */
    private void loadToolsMore() {
        recyclerViewToolsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recyclerViewToolsAdapter.loadMoreEnd();
                    recyclerViewToolsAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items to whichever layout the orientation
                                // chose, grid or column.
                                recyclerViewToolsAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recyclerViewToolsAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recyclerViewToolsAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recyclerViewToolsAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the punch-class list of types 20 and 21. Appended items open
     * their url without a login check.
     */
    private void loadPunchClassMore() {
        recyclerViewPunchClassAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recyclerViewPunchClassAdapter.loadMoreEnd();
                    recyclerViewPunchClassAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items, then takes both counters from the
                                // reply.
                                recyclerViewPunchClassAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recyclerViewPunchClassAdapter.loadMoreComplete();

                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recyclerViewPunchClassAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recyclerViewPunchClassAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * The load-more listener for the type-22 book list, and the last of the thirteen loaders. All
     * of them share the same body and the same page bookkeeping, and differ only in the adapter
     * they drive.
     */
    private void loadMoreBook() {
        recycleviewBooksAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    recycleviewBooksAdapter.loadMoreEnd();
                    recycleviewBooksAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    //加载更多数据
                    Map<String, String> params = new HashMap<>();
                    String json = null;
                    try {
                        json = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(RecycleViewNewActivity.this) +
                                "\",\"token\":\"" + User.getToken(RecycleViewNewActivity.this) + "\"" +
                                ",\"recommendlistid\":\"" + recommendlistid + "\"" +
                                ",\"keywords\":\"" + keywords + "\"" +
                                ",\"pagesize\":\"" + 10 + "\"" +
                                ",\"page\":\"" + page + "\"" +
                                ",\"advancedfilter\":\"" + advancedfilter + "\""
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));
                    RetrofitClient.request(RecycleViewNewActivity.this, RetrofitClient.createApi().getIndexRecommendContentRycycle(params), new IResponseListener<IndexRecommendContentListSkipBean>() {
                        @Override
                        public void onSuccess(final IndexRecommendContentListSkipBean infoBean1) {
                            if (infoBean1.getCode().equals("10000")) {

                                // Appends unchanged items. On a rejected code the message is
                                // toasted, page is lowered and loadMoreFail is called.
                                recycleviewBooksAdapter.addData(infoBean1.getData().getList());
                                pageNum = infoBean1.getData().getPagesum();
                                page = infoBean1.getData().getPage();
                                recycleviewBooksAdapter.loadMoreComplete();
                            } else {
                                Toast.makeText(RecycleViewNewActivity.this, infoBean1.getMsg(), Toast.LENGTH_SHORT).show();
                                page = page - 1;
                                recycleviewBooksAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            //失败时
                            page = page - 1;
                            recycleviewBooksAdapter.loadMoreFail();
                        }
                    });
                }

            }
        }, recyclerView);
    }

    /**
     * Result code 200 reloads the list with whatever page value is current, without resetting it
     * to 1. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            getIndexRecommendContentListSkip(recommendlistid);
        }
    }

    /**
     * The back icon uses "from". The value 1 starts MainActivity on tab 0 and closes this screen
     * through onFinishActivity; any other value leaves closing to BaseActivity's isFinish.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        if(from == 1){
            Intent intent = new Intent(RecycleViewNewActivity.this, MainActivity.class);
            intent.putExtra("tabPostion",0);
            startActivity(intent);
            onFinishActivity();
        }else {
            isFinish();
        }
    }

    /**
     * Asks the live-room endpoint about room lid. On the success code it chooses live or playback
     * from the room's times, then acts on the room's paytype. Like checkworkbook, it uses
     * RetrofitClientUrlNew, while the list requests use RetrofitClient.
     */
    private void checkliveroom(String lid) {
        Map<String, String> params = new HashMap<>();
        String json = null;
        try {
            // The body holds signcode, key, lid and token, and is encrypted like every other
            // request.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() //签名
                    + "\",\"key\":\"" + User.getAppKey(this) //key
                    + "\",\"lid\":\"" + lid
                    + "\",\"token\":\"" + User.getToken(this) //用户token
                    + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, AES_KEY, AES_IV));

        RetrofitClientUrlNew.request(RecycleViewNewActivity.this, RetrofitClientUrlNew.createApi().checkliveroom(params), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // Here the code is an int compared with 10000, unlike the string codes of the list
                // replies.
                if (10000 == bean.getCode()) {
                    long nowTime = System.currentTimeMillis();
                    // closetime and kktime are in seconds and are scaled to milliseconds. palyType
                    // becomes 1 only when the current time is at or after kktime and past
                    // closetime; every other path leaves it 0. Example: kktime 100 and closetime
                    // 200 give 1 at 250,000 ms and 0 at 150,000 ms.
                    long endtime = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long starttime = Long.parseLong(bean.getData().getKktime()) * 1000;
                    int palyType = 0;
                    if (nowTime >= starttime) {//当前时间在开课时间之后
                        if (nowTime > endtime) {//直播结束
                            palyType = 1;
                        } else {//直播开课
                            int beginDate = starttime < nowTime ? -1 : starttime == nowTime ? 0 : 1;
                            if (beginDate == -1) {
                                palyType = 0;
                            } else if (beginDate == 0) {
                                palyType = 0;
                            } else if (beginDate == 1) {
                                palyType = 0;
                            }
                        }
                    }
                    // paytype 0 and 1 go straight to requestLiveStatus. 2 stores the room images
                    // in RendaVanApplication.liulanjiluimage and opens JingPinKeChengActivity with
                    // bind_video_id as courseId. 3 requires an invitation code. Any other value
                    // does nothing.
                    switch (bean.getData().getPaytype()) {
                        case 0:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 1:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 2:
                            RendaVanApplication.liulanjiluimage = bean.getData().getImages();

                            Intent intent = JingPinKeChengActivity.newIntent(RecycleViewNewActivity.this,
                                    JingPinKeChengActivity.PlayMode.portrait,
                                    bean.getData().getId());
                            Bundle bundles = new Bundle();
                            bundles.putString("title", bean.getData().getName());
                            bundles.putString("courseId", bean.getData().getBind_video_id());
                            bundles.putString("image", bean.getData().getImages());
                            intent.putExtras(bundles);
                            intent.putExtra("isVlmsOnline", false);
                            startActivity(intent);
                            break;
                        case 3://邀请码
                            // A value is read under "yuyuezhiboke" plus the room id. When it is
                            // empty the invitation dialog opens; otherwise the time stored under
                            // "yaoqingmayouxiaoqi" plus the room id decides whether the room opens
                            // directly.
                            String liuisexist = (String) AppsLocalConfig.readConfig(RecycleViewNewActivity.this, "yuyuezhiboke" + bean.getData().getId(),
                                    "yuyuezhiboke" + bean.getData().getId(), "", 5);


                            if (liuisexist.isEmpty() && liuisexist.equals("")) {
                                YaoQingMaDialog dialog = new YaoQingMaDialog(RecycleViewNewActivity.this, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                // Clearing the two focus flags lets the dialog's window receive
                                // keyboard input. Adjust-resize together with the hidden state
                                // resizes the window for the keyboard without opening it at once.
                                // These calls come after show.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                // palyType is copied into an effectively final local so that the
                                // anonymous listener can read it. The sure callback then requests
                                // the room with that mode, and quexiao does nothing.
                                int finalPalyType1 = palyType;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType1);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                long dqtme = Long.parseLong((String) AppsLocalConfig.readConfig(RecycleViewNewActivity.this, "yaoqingmayouxiaoqi" + bean.getData().getId(),
                                        "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5));
                                // The stored time counts as valid for 86,400,000 ms, which is one
                                // day. Example: a stored 1,000,000 and a current 50,000,000 differ
                                // by 49,000,000, so the room opens without asking again.
                                if (nowTime - dqtme < 86400000) {//表示还在一天有效期内,直接进入直播间
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                } else {
                                    // An expired time shows the same dialog as a missing entry,
                                    // set up the same way, with its own final copy of palyType.
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(RecycleViewNewActivity.this, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    int finalPalyType = palyType;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType);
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
                    ToastUtil.show(RecycleViewNewActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(RecycleViewNewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread through EventBus. For the "notifyStudy" message, it finds the word
     * book with the event's id in listBeen and marks that index in the word-list adapter, then
     * refreshes the whole list. Only the type-13 branch fills listBeen, and that branch also
     * creates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent event) {
        if ("notifyStudy".equals(event.getMessage())) {
            for (int k = 0; k < listBeen.size(); k++) {
                if (listBeen.get(k).getId().equals(event.getId())) {
                    recycleViewDanCiListAdapter.setIsFrist(false);
                    recycleViewDanCiListAdapter.setPostion(k);
                    recycleViewDanCiListAdapter.notifyDataSetChanged();
                }
            }

        }
    }
    /**
     * Logs into the PLV live SDK with the application's appId and appSecret and the fixed user id,
     * then launches the cloud-class room. type 0 launches live, and any other value launches
     * playback of vid. lid is passed to the room in both modes.
     */
    private void requestLiveStatus(String channelId, String vid, String lid, int type) {
        String liveId = channelId;
        String appid = RendaVanApplication.appId;
        String appsecrete = RendaVanApplication.appSecret;
        loginManager.loginLiveNew(appid, appsecrete, "YOUR_POLYV_USER_ID", liveId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                // The account is registered with PLVLiveChannelConfigFiller only after login
                // succeeds, and before either launch call.
                PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID", appid, appsecrete);
                PLVLiveChannelType channelTypeNew = loginResult.getChannelTypeNew();
                String langType = loginResult.getLangType();
                if (type == 0) {//直播
                    // Channel types that the cloud-class scene does not support get a toast
                    // instead of a launch, in both modes.
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                        PLVLaunchResult error = PLVLCCloudClassRoomActivity.launchLive(RecycleViewNewActivity.this, liveId, channelTypeNew,
                                User.getUserId(RecycleViewNewActivity.this), User.getName(RecycleViewNewActivity.this),
                                User.getPortrait(RecycleViewNewActivity.this), langType, lid);
                        // A launch that reports failure shows its error message. A successful
                        // launch needs no action here.
                        if (!error.isSuccess()) {
                            ToastUtils.showShort(error.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                } else {//回放
                    if (PLVLiveScene.isCloudClassSceneSupportType(channelTypeNew)) {
                        // Playback passes vid, then null, then the user's id, name and portrait,
                        // with the PLAYBACK list type, the language type and lid.
                        PLVLaunchResult error = PLVLCCloudClassRoomActivity.launchPlayback(RecycleViewNewActivity.this, liveId, channelTypeNew, vid,null,
                                User.getUserId(RecycleViewNewActivity.this), User.getName(RecycleViewNewActivity.this),
                                User.getPortrait(RecycleViewNewActivity.this), PLVPlaybackListType.PLAYBACK, langType, lid);
                        if (!error.isSuccess()) {
                            ToastUtils.showShort(error.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable throwable) {
                // The SDK's error message is shown to the user, and the throwable's message is
                // logged under "TAG".
                ToastUtils.showShort(errorMsg);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

}
