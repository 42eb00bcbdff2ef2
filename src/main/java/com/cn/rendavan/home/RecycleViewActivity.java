/*
 * Shows one recommended content list, chosen by the "id" launch extra, and sends each row tap to
 * its destination screen. initvieew reads the extras and sends an encrypted request. showType then
 * uses the response's data type to pick a layout manager, an adapter and a click handler.
 * Pull-to-refresh, or an activity result with request code 200, repeats the same request. Some
 * taps start screens directly, while others go through checkworkbook or checkliveroom, which make
 * their own encrypted requests and may show a dialog. Live rooms end in requestLiveStatus, which
 * logs in with the PLV login manager (it exists from onCreate to onDestroy) and launches a live or
 * playback room; an EventBus subscription moves the highlighted row of the type-13 list.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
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
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewClassAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewClassTimeAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewDanCiListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewFmJobAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewFmTuiJianLeiBiaoYinPinAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewLiveAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTeacherAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTiLuListAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewTuiJianHengAdapter;
import com.cn.rendavan.home.recycleviewAdapter.RecycleViewZiliaoBaoAdapter;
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
import com.cn.rendavan.widget.MyGridLayoutManager;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, which supplies isFinish for the back icon. The adapter and layout-manager
 * fields below are assigned only inside showType, each by the branch for its own type, so for any
 * one response most of them stay null.
 */
public class RecycleViewActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Adapter for type 13, the only list whose rows onStudyEvent later re-highlights, so it must
     * be built before such an event can change it.
     */
    RecycleViewDanCiListAdapter recycleViewDanCiListAdapter;
    /**
     * Adapter for type 4, the mixed list; its click handler reads the tapped row back through
     * getItem.
     */
    RecycleViewListAdapter recycleViewListAdapter;
    RecycleViewLiveAdapter liveAdapter;
    RecycleViewClassAdapter classAdapter;
    /**
     * Shared by types 2 and 3, which build identical lists.
     */
    RecycleViewClassTimeAdapter classTimeAdapter;
    /**
     * Shared by types 7, 10 and 12; whichever of those branches ran last owns the field.
     */
    RecycleViewZiliaoBaoAdapter recycleViewZiliaoBaoAdapter;
    RecycleViewFmJobAdapter recycleViewFmJobAdapter;
    RecycleViewTuiJianHengAdapter recycleViewTuiJianHengAdapter;
    RecycleViewFmTuiJianLeiBiaoYinPinAdapter recycleViewFmTuiJianLeiBiaoYinPinAdapter;
    /**
     * Two columns for the type-6 live grid, three for the type-8 album grid.
     */
    MyGridLayoutManager gridLayoutManager;
    RecycleViewTeacherAdapter recycleViewTeacherAdapter;
    RecycleViewTiLuListAdapter recycleViewTiLuListAdapter;
    /**
     * Reassigned by every vertical or horizontal branch of showType, so it always belongs to the
     * most recent linear list.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts as an empty list, so an onStudyEvent call before any type-13 response loops zero
     * times. showType replaces it with the type-13 response list, and the row click and event
     * handler then index into that same list.
     */
    List<IndexRecommendContentListSkipBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * The last row tapped in the type-13 list; it is set just before checkworkbook is called for
     * that row.
     */
    IndexRecommendContentListSkipBean.DataBean.ListBean study;
    /**
     * Id of the list shown here, kept so that pull-to-refresh and onActivityResult can repeat the
     * request for the same list.
     */
    String recommendlistid;
    /**
     * Created in onCreate and destroyed in onDestroy; requestLiveStatus uses it in between to log
     * in before a live or playback room is launched.
     */
    private IPLVSceneLoginManager loginManager;
    private Disposable liveDetailDisposable;
    private Disposable verifyDispose;
    int from=0;
    /**
     * The order matters here. setContentView must run before ButterKnife.bind so the bound views
     * exist, and bind must run before initvieew, which sets up xRefreshView and sends the first
     * list request. The login manager is created afterwards; in this class it is only used by
     * requestLiveStatus, which runs from row-tap callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        initvieew();
        loginManager = new PLVSceneLoginManager();
        EventBus.getDefault().register(this); //注册EventBus，接收RefreshFmFragmentEvent
    }
    /**
     * Unregistering stops EventBus from delivering RefreshFmFragmentEvent to this destroyed
     * activity and pairs with the register call in onCreate. Destroying the login manager ends the
     * object created there; neither may be used after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销EventBus
        loginManager.destroy();
    }

    /**
     * Reads the launch extras, sends the first list request, then sets up the refresh view. The
     * request's success and failure callbacks both call stopRefresh, which ends a pull-down
     * refresh that this setup has started. Pull-down refresh is on, while pull-up loading and auto
     * load-more are off.
     */
    private void initvieew() {
        from = getIntent().getIntExtra("from",0);
        // If the "id" extra is missing this is null, and string concatenation then writes the text
        // null into the request body as recommendlistid.
        recommendlistid=getIntent().getStringExtra("id");
        indexrecommendcontentlistskip(recommendlistid);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setPullRefreshEnable(true); //设置是否可以下拉刷新
        xRefreshView.setCustomHeaderView(header);   //自定义header
        xRefreshView.setAutoLoadMore(false);  //设置是否开启自动加载更多(默认关闭)
        xRefreshView.setPinnedTime(1000);  //设置静默时间
        // Lets a horizontally scrolling list, such as the type-9 teacher row, move sideways inside
        // the refresh view.
        xRefreshView.setMoveForHorizontal(true);  //支持横向滑动
        xRefreshView.setPullLoadEnable(false); //设置是否可以上拉加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // A pull-down waits 2000 ms on a Handler before requesting the same list again. The
            // header stays in its refreshing state until indexrecommendcontentlistskip's success
            // or failure callback calls stopRefresh.
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //请求网络数据
                        indexrecommendcontentlistskip(recommendlistid);
                    }
                }, 2000);
            }

            // Pull-up loading is disabled above, so this handler only stops the footer after 2000
            // ms and loads nothing.
            @Override
            public void onLoadMore(boolean isPullUp) {
                //加载更多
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
     * Rebuilds the list from one response: type is the response's data type and item is the whole
     * response, whose data list becomes the adapter's data. Each handled branch installs a new
     * layout manager and adapter, so a refresh never mixes old and new rows. A type with no case
     * here, such as 1 or 5, leaves the previous adapter in place, or no adapter at all on first
     * load. The click handlers capture item, so a row index i refers to item.getData().getList(),
     * the same list given to setNewData.
     */
    private void showType(int type, IndexRecommendContentListSkipBean item) {
        switch (type) {
            // Types 2 and 3 are handled the same way. A tap opens JingPinKeChengActivity in
            // portrait mode, passing the row id both to newIntent and as courseId, together with
            // the row's name as title and its image.
            case 2:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                classTimeAdapter = new RecycleViewClassTimeAdapter(this);
                recyclerView.setAdapter(classTimeAdapter);
                // The adapter shows this empty view when its list is empty. Only types 2, 3, 4, 6
                // and 11 set one, so the other types show a blank area for an empty response.
                classTimeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                classTimeAdapter.setNewData(item.getData().getList());
                classTimeAdapter.notifyDataSetChanged();
                classTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Intent intent = JingPinKeChengActivity.newIntent(RecycleViewActivity.this, JingPinKeChengActivity.PlayMode.portrait,item.getData().getList().get(i).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getData().getList().get(i).getName());
                        bundle.putString("courseId", item.getData().getList().get(i).getId());
                        bundle.putString("image", item.getData().getList().get(i).getImage());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline",false);
                        startActivity(intent);
                    }
                });
                break;
            case 3:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                classTimeAdapter = new RecycleViewClassTimeAdapter(this);
                recyclerView.setAdapter(classTimeAdapter);
                classTimeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                classTimeAdapter.setNewData(item.getData().getList());
                classTimeAdapter.notifyDataSetChanged();
                classTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Intent intent = JingPinKeChengActivity.newIntent(RecycleViewActivity.this, JingPinKeChengActivity.PlayMode.portrait, item.getData().getList().get(i).getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getData().getList().get(i).getName());
                        bundle.putString("courseId", item.getData().getList().get(i).getId());
                        bundle.putString("image", item.getData().getList().get(i).getImage());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline",false);
                        startActivity(intent);
                    }
                });
                break;
            // Type 4 is a mixed list in which each row carries its own jump rules. The row's
            // dumptype and type pick the destination, and param.paramid is normally the id passed
            // on.
            case 4:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewListAdapter = new RecycleViewListAdapter(this);
                recyclerView.setAdapter(recycleViewListAdapter);
                recycleViewListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                recycleViewListAdapter.setNewData(item.getData().getList());
                recycleViewListAdapter.notifyDataSetChanged();
                recycleViewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // The row is read back with getItem(i), while the web branch reads index i
                        // from item's list. Both point to the tapped row because the adapter was
                        // filled with that same list.
                        IndexRecommendContentListSkipBean.DataBean.ListBean listBean = recycleViewListAdapter.getItem(i);
                        // Dumptype 1 or 3 takes priority over the row's type. The row opens
                        // WebContentActivity with its url and name whatever its type is, so a row
                        // with dumptype 3 and type 8 opens the web page, not the course screen.
                        if (1 == listBean.getDumptype() || 3 == listBean.getDumptype()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("URL", item.getData().getList().get(i).getUrl());
                            bundle.putString("title", item.getData().getList().get(i).getName());
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, WebContentActivity.class, bundle);
                        } else {
                            // Otherwise the row's type picks the screen. Types 1, 2 and 3 return
                            // to MainActivity on tab 1, 2 and 1 respectively and finish this
                            // screen, removing it from the back stack. Type 4 opens HomeActivity
                            // with paramid and name.
                            switch (listBean.getType()) {
                                case 1:
                                    Intent intent1 = new Intent(RecycleViewActivity.this, MainActivity.class);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("tabPostion", 1);
                                    intent1.putExtras(bundle1);
                                    startActivity(intent1);
                                    finish();
                                    break;
                                case 2:
                                    Intent intent2 = new Intent(RecycleViewActivity.this, MainActivity.class);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("tabPostion", 2);
                                    intent2.putExtras(bundle2);
                                    startActivity(intent2);
                                    finish();
                                    break;
                                case 3:
                                    Intent intent3 = new Intent(RecycleViewActivity.this, MainActivity.class);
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
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, HomeActivity.class, bundle4);
                                    break;
                                case 5:
                                    // Reopens this same activity for another list, and the new
                                    // instance reads the "id" extra as its recommendlistid. A row
                                    // whose paramid is 42 therefore makes the next screen request
                                    // list 42. Unlike the default branch, type 5 also finishes the
                                    // current screen, so going back skips it.
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putString("id", listBean.getParam().getParamid());
                                    bundle5.putString("name", listBean.getName());
                                    bundle5.putInt("type", listBean.getType());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, RecycleViewActivity.class, bundle5);
                                    RecycleViewActivity.this.finish();
                                    break;
                                case 7:
                                    Bundle bundle7 = new Bundle();
                                    bundle7.putString("title", listBean.getName());
                                    bundle7.putString("courseId", listBean.getParam().getParamid());
                                    bundle7.putString("image", listBean.getImage());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, VideoPlayContentNoStartActivity.class, bundle7);
                                    break;
                                case 8:
                                    // Type 8 opens the same portrait course screen as list types 2
                                    // and 3, but takes its id from param.paramid instead of the
                                    // row id.
                                    Intent intent8 = JingPinKeChengActivity.newIntent(RecycleViewActivity.this, JingPinKeChengActivity.PlayMode.portrait, listBean.getParam().getParamid());
                                    Bundle bundle8 = new Bundle();
                                    bundle8.putString("title", listBean.getName());
                                    bundle8.putString("courseId", listBean.getParam().getParamid());
                                    bundle8.putString("image", listBean.getImage());
                                    intent8.putExtras(bundle8);
                                    intent8.putExtra("isVlmsOnline",false);
                                    startActivity(intent8);
                                    break;
                                case 9:
                                    // When isFastClickOne reports a fast repeat tap, the tap is
                                    // dropped so that two live-room checks are not started for one
                                    // row.
                                    if (ToastUtil.isFastClickOne()) {
                                        return;
                                    }
                                    checkliveroom(listBean.getParam().getParamid());
                                    break;
                                case 10:
                                    // Type 10 opens the VIP payment screen only for a logged-in
                                    // user, passing paramid as the type extra with jumptype and
                                    // showstatus both "0". A logged-out user gets the phone login
                                    // screen instead.
                                    if (User.isLogin(RecycleViewActivity.this)) {
                                        Bundle bundle10 = new Bundle();
                                        bundle10.putString("type", listBean.getParam().getParamid());
                                        bundle10.putString("jumptype", "0");
                                        bundle10.putString("showstatus", "0");
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, VIPPayMeneyActivity.class, bundle10);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 11:
                                    //章鱼派
                                    Intent intent11 = new Intent(RecycleViewActivity.this, PackegListActivity.class);
                                    intent11.putExtra("name", listBean.getName());
                                    intent11.putExtra("did", listBean.getParam().getParamid());
                                    intent11.putExtra("image", listBean.getImage());
                                    intent11.putExtra("package", "0");
                                    startActivity(intent11);
                                    break;
                                case 12:
                                    //fm专辑详情
                                    Bundle bundle12 = new Bundle();
                                    bundle12.putString("id", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, FmZhuanJiActivity.class, bundle12);
                                    break;
                                case 13:
                                    //fm主播详情
                                    Bundle bundle13 = new Bundle();
                                    bundle13.putString("zhuboid", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, FMZhuBoActivity.class, bundle13);
                                    break;
                                case 14:
                                    //全部
                                    Bundle bundle14 = new Bundle();
                                    // Type 14 passes paramid twice, once under
                                    // MoreBlockListActivity.ID_KEY and once as code, with the row
                                    // name under TITLE_KEY and status "-1".
                                    bundle14.putString(MoreBlockListActivity.ID_KEY, listBean.getParam().getParamid());
                                    bundle14.putString(MoreBlockListActivity.TITLE_KEY, listBean.getName());
                                    bundle14.putString("titleshoworhide", "1");
                                    bundle14.putString("status", "-1");
                                    bundle14.putString("code", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, MoreBlockListActivity.class, bundle14);
                                    break;
                                case 15:
                                    //fm类别列表
                                    Bundle bundle15 = new Bundle();
                                    bundle15.putString("id", listBean.getParam().getParamid());
                                    bundle15.putString("name", listBean.getName());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, FMActivity.class, bundle15);
                                    break;
                                case 16:
                                    //题库列表
                                    Intent intent16 = new Intent(RecycleViewActivity.this, TiKuActivity.class);
                                    intent16.putExtra("name", listBean.getName());
                                    intent16.putExtra("id", listBean.getParam().getParamid());
                                    startActivity(intent16);
                                    break;
                                case 35:
                                    //练习打卡
                                    if (User.isLogin(RecycleViewActivity.this)) {
                                        Bundle bundle35 = new Bundle();
                                        bundle35.putString("url", listBean.getPractice_param().getLink());
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PunchWebViewActivity.class,bundle35);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                // Types 17 and 37 fall through to the same branch, and both open
                                // NewPackegActivity with paramid as lantype.
                                case 17:
                                case 37:
                                    Bundle bundle37 = new Bundle();
                                    bundle37.putString("lantype", listBean.getParam().getParamid());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, NewPackegActivity.class, bundle37);
                                    break;
                                case 18:
                                    // Type 18 opens WordAddBookActivity with paramid as languageId
                                    // and a fixed tanchubiaoshi value.
                                    Intent intent18 = new Intent(RecycleViewActivity.this, WordAddBookActivity.class);
                                    intent18.putExtra("tanchubiaoshi", "11110");
                                    intent18.putExtra("languageId", listBean.getParam().getParamid());
                                    startActivity(intent18);
                            break;
                                case 19:
                                    if (User.isLogin(RecycleViewActivity.this)) {
                                        //关卡列表
                                        Bundle bundle19 = new Bundle();
                                        bundle19.putString("kid", listBean.getParam().getParamid());
                                        bundle19.putString("title", listBean.getName());
                                        bundle19.putString("youxiaoqi", listBean.getGoldlimittime());
                                        bundle19.putString("goldneed", listBean.getGoldnum());
                                        bundle19.putInt("isdolx", 0);
                                        bundle19.putInt("tag", 1);
                                        // isfree is "0" only when viplook, limi and free are all
                                        // 0; any non-zero flag makes it "1". For example, viplook
                                        // 0, limi 0 and free 1 give "1".
                                        if (listBean.getViplook()==0&&listBean.getLimi()==0&&listBean.getFree()==0){
                                            bundle19.putString("isfree", "0");
                                        }else{
                                            bundle19.putString("isfree", "1");
                                        }
                                        // The paramid is also stored in the application-wide
                                        // shuatitimuid field before the paper screen starts, so
                                        // code reading that field sees the id chosen here.
                                        RendaVanApplication.shuatitimuid = listBean.getParam().getParamid();
                                        // SpUtil.isFirstPage chooses between PaperFirstActivity
                                        // and PaperActivity, and both receive the same bundle.
                                        if (SpUtil.isFirstPage()){
                                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, PaperFirstActivity.class, bundle19);
                                        }else{
                                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, PaperActivity.class, bundle19);
                                        }
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 20:
                                    // Type 20 does not open a screen directly; checkworkbook asks
                                    // the server first. The type passed on is the row's type,
                                    // which is 20 in this branch, so checkworkbook's tests for 2,
                                    // 3 and 4 never match these rows. The book then opens only
                                    // when the server's data code is 1 or buy is 1.
                                    if (User.isLogin(RecycleViewActivity.this)) {
                                        //错词本
                                        checkworkbook(listBean.getParam().getParamid(), listBean.getType(),listBean.getBuy(),listBean.getGoldnum());
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                case 21:
                                    if (User.isLogin(RecycleViewActivity.this)) {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, ClassVipActivity.class);
                                    } else {
                                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                    }
                                    break;
                                // Unlisted types reopen this activity for the list named by
                                // paramid, like type 5, but the current screen stays on the back
                                // stack.
                                default:
                                    Bundle bundleDefault = new Bundle();
                                    bundleDefault.putString("id", listBean.getParam().getParamid());
                                    bundleDefault.putString("name", listBean.getName());
                                    bundleDefault.putInt("type", listBean.getType());
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, RecycleViewActivity.class, bundleDefault);
                                    break;
                            }
                        }
                    }
                });
                break;
            // Type 6 is a two-column grid of live rooms. After the fast-click guard, a tap sends
            // the room id to checkliveroom, which decides between live, playback, replay and the
            // invite-code dialog. Inside the handler, item is the tapped row and hides the
            // response parameter of the same name.
            case 6:
                gridLayoutManager = new MyGridLayoutManager(this,2);
                recyclerView.setLayoutManager(gridLayoutManager);
                liveAdapter = new RecycleViewLiveAdapter(this);
                recyclerView.setAdapter(liveAdapter);
                liveAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                liveAdapter.setNewData(item.getData().getList());
                liveAdapter.notifyDataSetChanged();
                liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean)adapter.getItem(position);
                        checkliveroom(item.getId());
                    }
                });
                break;
            // Types 7, 10 and 12 build the same vertical ZiliaoBao list with no empty view. A tap
            // opens PackegListActivity with the row's name, its id as did, its image, and package
            // fixed to "0".
            case 7:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewZiliaoBaoAdapter = new RecycleViewZiliaoBaoAdapter(this);
                recyclerView.setAdapter(recycleViewZiliaoBaoAdapter);
                recycleViewZiliaoBaoAdapter.setNewData(item.getData().getList());
                recycleViewZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        //章鱼派
                        Intent intent7 = new Intent(RecycleViewActivity.this, PackegListActivity.class);
                        intent7.putExtra("name", item.getData().getList().get(i).getName());
                        intent7.putExtra("did", item.getData().getList().get(i).getId());
                        intent7.putExtra("image", item.getData().getList().get(i).getImage());
                        intent7.putExtra("package", "0");
                        startActivity(intent7);
                    }
                });
                break;
            // Type 8 is a three-column grid. Its rows open the FM album screen keyed by albumid,
            // not by the row id.
            case 8:
                gridLayoutManager = new MyGridLayoutManager(this, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recycleViewFmJobAdapter = new RecycleViewFmJobAdapter(this);
                recyclerView.setAdapter(recycleViewFmJobAdapter);
                recycleViewFmJobAdapter.setNewData(item.getData().getList());
                recycleViewFmJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean)adapter.getItem(position);
                        //fm专辑详情
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("id", item.getAlbumid());
                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, FmZhuanJiActivity.class, bundle12);
                    }
                });
                break;
            // Type 9 is a horizontal row of teachers, and a tap opens FMZhuBoActivity with the row
            // id as zhuboid.
            case 9:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);// 水平显示
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewTeacherAdapter = new RecycleViewTeacherAdapter(this);
                recyclerView.setAdapter(recycleViewTeacherAdapter);
                recycleViewTeacherAdapter.setNewData(item.getData().getList());
                recycleViewTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexRecommendContentListSkipBean.DataBean.ListBean item = (IndexRecommendContentListSkipBean.DataBean.ListBean)adapter.getItem(position);
                        //fm主播详情
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("zhuboid", item.getId());
                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, FMZhuBoActivity.class, bundle13);
                    }
                });
                break;

            // Same list and click handling as type 7.
            case 10:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewZiliaoBaoAdapter = new RecycleViewZiliaoBaoAdapter(this);
                recyclerView.setAdapter(recycleViewZiliaoBaoAdapter);
                recycleViewZiliaoBaoAdapter.setNewData(item.getData().getList());
                recycleViewZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        //章鱼派
                        Intent intent10= new Intent(RecycleViewActivity.this, PackegListActivity.class);
                        intent10.putExtra("name", item.getData().getList().get(i).getName());
                        intent10.putExtra("did", item.getData().getList().get(i).getId());
                        intent10.putExtra("image", item.getData().getList().get(i).getImage());
                        intent10.putExtra("package", "0");
                        startActivity(intent10);
                    }
                });
                break;
            // Type 11 is a vertical course list with an empty view. Its rows open
            // VideoPlayContentNoStartActivity directly with title, courseId and image, without the
            // portrait mode flag used for types 2 and 3.
            case 11:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                classAdapter = new RecycleViewClassAdapter(this);
                recyclerView.setAdapter(classAdapter);
                classAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
                classAdapter.setNewData(item.getData().getList());
                classAdapter.notifyDataSetChanged();
                classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getData().getList().get(i).getName());
                        bundle.putString("courseId", item.getData().getList().get(i).getId());
                        bundle.putString("image", item.getData().getList().get(i).getImage());
                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });
                break;
            // Same list and click handling as type 7.
            case 12:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewZiliaoBaoAdapter = new RecycleViewZiliaoBaoAdapter(this);
                recyclerView.setAdapter(recycleViewZiliaoBaoAdapter);
                recycleViewZiliaoBaoAdapter.setNewData(item.getData().getList());
                recycleViewZiliaoBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        //章鱼派
                        Intent intent12= new Intent(RecycleViewActivity.this, PackegListActivity.class);
                        intent12.putExtra("name", item.getData().getList().get(i).getName());
                        intent12.putExtra("did", item.getData().getList().get(i).getId());
                        intent12.putExtra("image", item.getData().getList().get(i).getImage());
                        intent12.putExtra("package", "0");
                        startActivity(intent12);
                    }
                });
                break;
            // Type 13 is the only list kept in listBeen, because onStudyEvent later finds its rows
            // there by id to move the highlight. setIsFrist(true) is set here, and onStudyEvent
            // turns it to false once it sets a position.
            case 13:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewDanCiListAdapter = new RecycleViewDanCiListAdapter(this);
                recycleViewDanCiListAdapter.setIsFrist(true);
                recyclerView.setAdapter(recycleViewDanCiListAdapter);
                recyclerView.setNestedScrollingEnabled(false); //不可滚动
                listBeen = item.getData().getList();
                recycleViewDanCiListAdapter.setNewData(listBeen);
                recycleViewDanCiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped row is kept in study. For a logged-in user, checkworkbook
                        // receives the row's own id, type, buy and goldnum, so its type-2, type-3
                        // and type-4 rules apply to these rows, unlike type-20 rows of the mixed
                        // list.
                        study = listBeen.get(position);
                        if (User.isLogin(RecycleViewActivity.this)) {
                            checkworkbook(study.getId(), study.getType(), study.getBuy(),study.getGoldnum());
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            // Type 14 follows the type-19 branch of the mixed list but uses the row's own id, not
            // param.paramid, for kid and for shuatitimuid. The isfree rule and the choice between
            // PaperFirstActivity and PaperActivity are the same.
            case 14:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewTiLuListAdapter = new RecycleViewTiLuListAdapter(this);
                recyclerView.setAdapter(recycleViewTiLuListAdapter);
                recyclerView.setNestedScrollingEnabled(false); //不可滚动
                recycleViewTiLuListAdapter.setNewData(item.getData().getList());
                recycleViewTiLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        if (User.isLogin(RecycleViewActivity.this)) {
                            //关卡列表
                            Bundle bundle19 = new Bundle();
                            bundle19.putString("kid", item.getData().getList().get(i).getId());
                            bundle19.putString("title", item.getData().getList().get(i).getName());
                            bundle19.putString("youxiaoqi", item.getData().getList().get(i).getGoldlimittime());
                            bundle19.putString("goldneed", item.getData().getList().get(i).getGoldnum());
                            bundle19.putInt("isdolx", 0);
                            bundle19.putInt("tag", 1);
                            if (item.getData().getList().get(i).getViplook()==0&&item.getData().getList().get(i).getLimi()==0&&item.getData().getList().get(i).getFree()==0){
                                bundle19.putString("isfree", "0");
                            }else{
                                bundle19.putString("isfree", "1");
                            }
                            RendaVanApplication.shuatitimuid = item.getData().getList().get(i).getId();
                            if (SpUtil.isFirstPage()){
                                PassagewayHandler.jumpActivity(RecycleViewActivity.this, PaperFirstActivity.class, bundle19);
                            }else{
                                PassagewayHandler.jumpActivity(RecycleViewActivity.this, PaperActivity.class, bundle19);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            // Type 15 rows open the FM album screen by albumid, like the type-8 grid, but in a
            // vertical list with nested scrolling turned off.
            case 15:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);//不可滚动
                recycleViewTuiJianHengAdapter = new RecycleViewTuiJianHengAdapter(this);
                recyclerView.setAdapter(recycleViewTuiJianHengAdapter);
                recycleViewTuiJianHengAdapter.setNewData(item.getData().getList());
                recycleViewTuiJianHengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("id", item.getData().getList().get(position).getAlbumid());
                        PassagewayHandler.jumpActivity(RecycleViewActivity.this, FmZhuanJiActivity.class, bundle12);
                    }
                });
                break;
            // Type 16 rows open an audio or a video player, chosen by each row's resourcetype.
            case 16:
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);// 垂直显示
                recyclerView.setLayoutManager(linearLayoutManager);
                recycleViewFmTuiJianLeiBiaoYinPinAdapter = new RecycleViewFmTuiJianLeiBiaoYinPinAdapter(this);
                recyclerView.setAdapter(recycleViewFmTuiJianLeiBiaoYinPinAdapter);
                recycleViewFmTuiJianLeiBiaoYinPinAdapter.setNewData(item.getData().getList());
                recycleViewFmTuiJianLeiBiaoYinPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // A row with a null or empty fileinfo list shows a toast and returns
                        // before any player is touched. Otherwise only the first fileinfo entry's
                        // audiokey is passed on as key.
                        if (item.getData().getList().get(i).getFileinfo() == null || item.getData().getList().get(i).getFileinfo().size() == 0) {
                            ToastUtil.showShort(RecycleViewActivity.this, "音频无法播放");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", item.getData().getList().get(i).getFileinfo().get(0).getAudiokey());
                        bundle.putString("data", "");
                        // Resourcetype "1" stops the MediaPlayer held by MusicServer.musicUtil,
                        // when both exist, and then opens FmMainActivity. Any other value, null
                        // included, destroys FmVideoMainActivity's static videoView when it is
                        // set, and then opens FmVideoMainActivity.
                        if ("1".equals(item.getData().getList().get(i).getResourcetype())) {
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                MusicServer.musicUtil.getmMediaPlayer().stop();
                            }
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, FmMainActivity.class, bundle);
                        } else {
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, FmVideoMainActivity.class, bundle);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 检查单词本状态并跳转
     */
    private void checkworkbook(String id, int type, int buy,String goldnum) {
        //获取加密的数据
        final Map<String, String> map = new HashMap<>();
        // The request body is a JSON string built by hand from the sign code, app key, token and
        // the book id as wid. If building it throws, the stack trace is printed and data stays
        // null when it reaches the encrypt call.
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) +"\""+
                    ",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata. indexrecommendcontentlistskip and checkliveroom build their bodies the
        // same way, so the field name and both key arguments must stay the same in all three.
        String s = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", s);
        // Sent through RetrofitClientUrlNew, as checkliveroom is, while the list request uses
        // RetrofitClient.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean bean) {
                // The top-level code 10000 is compared as a string here. A data code of "1" opens
                // WordHomeActivity for this wid whatever type and buy say.
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getCode())) {
                        // Login is checked again at each point where the book opens, so a user who
                        // is logged out when this callback runs goes to PhoneLoginActivity
                        // instead.
                        if (User.isLogin(RecycleViewActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        // Type 2 with buy other than 1 shows the gold-exchange dialog with goldnum
                        // for this id. Its sure callback opens the book, and its cancel callback
                        // only dismisses the dialog. For example, type 2 with buy 0 shows the
                        // dialog, and type 2 with buy 1 opens the book at once.
                        if (type == 2) {
                            if (buy != 1) {
                                //需要金币兑换
                                    DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(RecycleViewActivity.this, R.style.DialogTheme);
                                    mDuiHuandialog.show();
                                    // setdata runs after show, so the dialog receives goldnum and
                                    // id only once it is already on screen.
                                    mDuiHuandialog.setdata(goldnum, id);
                                    mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            if (User.isLogin(RecycleViewActivity.this)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("wid", id);
                                                PassagewayHandler.jumpActivity(RecycleViewActivity.this, WordHomeActivity.class, bundle);
                                            } else {
                                                PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                            }
                                        }

                                        @Override
                                        public void quexiao() {
                                            mDuiHuandialog.dismiss();
                                        }
                                    });
                            } else {
                                if (User.isLogin(RecycleViewActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        } else if (type == 3) {
                            if (buy==1){
                                if (User.isLogin(RecycleViewActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                }
                            }else{
                                KaiTongHuiYuanDialog mKaiTongHuiYuanDialog = new KaiTongHuiYuanDialog(RecycleViewActivity.this, R.style.DialogTheme);
                                mKaiTongHuiYuanDialog.setdata(id);
                                mKaiTongHuiYuanDialog.show();
                            }
                        }else if (type==4){

                        } else {
                            // The remaining types open the book only when buy is 1; with any other
                            // buy value nothing happens.
                            if (buy == 1) {
                                if (User.isLogin(RecycleViewActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(RecycleViewActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    // Any top-level code other than 10000 shows the server's message and opens
                    // nothing.
                    ToastUtil.show(RecycleViewActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Any failure shows the same fixed toast, whatever its cause.
                Toast.makeText(RecycleViewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取推荐列表内容
     */
    private void indexrecommendcontentlistskip(String recommendlistid) {
        //获取加密的数据
        final Map<String, String> map = new HashMap<>();
        // Builds the same kind of encrypted body as checkworkbook, with recommendlistid as the
        // only field specific to this request.
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"token\":\"" + User.getToken(this) +"\""+
                    ",\"recommendlistid\":\"" + recommendlistid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", s);
        // Both callbacks call stopRefresh first, so a pull-to-refresh header stops on either
        // outcome. A failure changes nothing else, and the current rows stay on screen.
        RetrofitClient.request(this, RetrofitClient.createApi().indexrecommendcontentlistskiprecycle(map), new IResponseListener<IndexRecommendContentListSkipBean>() {
            @Override
            public void onSuccess(IndexRecommendContentListSkipBean bean) {
                xRefreshView.stopRefresh();
                // The title is set before the code is checked, so even a response whose code is
                // not 10000 updates the header text when it carries a title. The null checks skip
                // a response without data or title and a title view that is no longer bound.
                if (titleTitleText != null){
                    if (bean!=null){
                        if (bean.getData()!=null){
                            if (bean.getData().getTitle()!=null){
                                titleTitleText.setText(bean.getData().getTitle());
                            }
                        }
                    }
                }
                // Only code 10000 rebuilds the list, with data.type choosing the layout. Any other
                // code shows the server's message and leaves the current rows in place.
                if ("10000".equals(bean.getCode())) {
                    showType(bean.getData().getType(), bean);
                } else {
                    Toast.makeText(RecycleViewActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();

            }
        });
    }


    /**
     * Only request code 200 reloads the list with the same recommendlistid; any other result only
     * reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            indexrecommendcontentlistskip(recommendlistid);
        }
    }


    /**
     * The back icon does not call finish directly; it goes through isFinish, inherited from
     * BaseActivity.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }



    /**
     * 获取直播间
     *
     */
    private void checkliveroom(String liveId) {
        //获取加密的数据
        final Map<String, String> map = new HashMap<>();
        // Same encrypted body as the other two requests, with the live room id sent as lid.
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" +
                    ",\"key\":\"" + User.getAppKey(this) + "\"" +
                    ",\"lid\":\"" + liveId + "\""+
                    ",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean bean) {
                // Here the code is compared as a number, unlike the string comparisons in
                // checkworkbook and indexrecommendcontentlistskip.
                if (10000 == bean.getCode()) {
                    long now = System.currentTimeMillis();
                    // closetime and kktime arrive as second counts in string form and are
                    // multiplied by 1000 so they can be compared with currentTimeMillis; a
                    // non-numeric value makes parseLong throw. strart holds closetime and end
                    // holds kktime.
                    long strart = Long.parseLong(bean.getData().getClosetime()) * 1000;
                    long end = Long.parseLong(bean.getData().getKktime()) * 1000;
                    long result = 1;
                    int palyType = 0;  //0 直播，1 回放
                    // palyType becomes 1 (playback) only when now is at or past kktime and also
                    // past closetime; every other case keeps 0 (live). With kktime at 1000 s and
                    // closetime at 4600 s, now at 5000 s gives playback, now at 2000 s gives live,
                    // and now at 500 s gives live.
                    if (now >= end) {
                        if (now > strart) {
                            palyType = 1;
                        } else {
                            result = end < now ? -1 : (end == now ? 0 : 1);
                            palyType = 0;
                        }
                    } else {
                        palyType = 0;
                    }
                    // paytype decides how the room is entered. Values 0 and 1 go straight to
                    // requestLiveStatus, 2 opens JingPinKeChengActivity as a replay, and 3 first
                    // checks a locally stored invite record. Any other value does nothing.
                    switch (bean.getData().getPaytype()) {
                        case 0:
                        case 1:
                            requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                            break;
                        case 2:
                            //回看
                            RendaVanApplication.liulanjiluimage=bean.getData().getImages();
                            Intent intent = JingPinKeChengActivity.newIntent(RecycleViewActivity.this, JingPinKeChengActivity.PlayMode.portrait,bean.getData().getId());
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getData().getName());
                            bundle.putString("courseId", bean.getData().getBind_video_id());
                            bundle.putString("image", bean.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline",false);
                            startActivity(intent);
                            break;
                        case 3:
                            // Paytype 3 reads a locally stored value keyed by yuyuezhiboke plus
                            // the room id. When it is empty, YaoQingMaDialog is shown with the
                            // room id and kefuname, and its sure callback enters the room while
                            // cancel does nothing.
                            String yuyuezhiboke = (String) AppsLocalConfig.readConfig(RecycleViewActivity.this, "yuyuezhiboke" + bean.getData().getId(), "yuyuezhiboke" + bean.getData().getId(), "", 5);
                            if (yuyuezhiboke.isEmpty() || yuyuezhiboke.equals("")) {
                                YaoQingMaDialog mYaoQingMaDialog = new YaoQingMaDialog(RecycleViewActivity.this, R.style.DialogTheme);
                                mYaoQingMaDialog.show();
                                mYaoQingMaDialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                                // dialog's input fields take focus and bring up the soft keyboard.
                                // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed at first, and
                                // ADJUST_RESIZE resizes the window once the keyboard opens.
                                mYaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                mYaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // palyType is reassigned above and so is not effectively final;
                                // the anonymous listener needs this final copy to capture its
                                // value.
                                final int finalPalyType = palyType;
                                mYaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // When the first value is set, a second one keyed by
                                // yaoqingmayouxiaoqi plus the room id is parsed as a time in
                                // milliseconds, so it must be numeric. Within 86,400,000 ms (24
                                // hours) of that time the room opens without a dialog; after that
                                // the dialog is shown again. For example, a time 3,600,000 ms
                                // before now is one hour old and opens the room directly.
                                String yaoqingmayouxiaoqi = (String) AppsLocalConfig.readConfig(RecycleViewActivity.this, "yaoqingmayouxiaoqi" + bean.getData().getId(), "yaoqingmayouxiaoqi" + bean.getData().getId(), "", 5);
                                if (now - Long.parseLong(yaoqingmayouxiaoqi) < 1000 * 60 * 60 * 24) {
                                    requestLiveStatus(bean.getData().getChannel(), bean.getData().getLivevid(), bean.getData().getId(), palyType);
                                } else {
                                    YaoQingMaDialog mYaoQingMaDialog = new YaoQingMaDialog(RecycleViewActivity.this, R.style.DialogTheme);
                                    mYaoQingMaDialog.show();
                                    mYaoQingMaDialog.initdata(bean.getData().getId(), bean.getData().getKefuname(), "");
                                    mYaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    mYaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    final int finalPalyType = palyType;
                                    mYaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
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
                    // A code other than 10000 shows the server's message and launches nothing.
                    ToastUtil.show(RecycleViewActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(RecycleViewActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Runs on the main thread because it changes the adapter. Only the message notifyStudy has any
     * effect, and every row id in listBeen is compared with the event's id. Each match sets the
     * adapter position and clears its first flag, so with duplicate ids the last match wins, and
     * with no match nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyEvent(RefreshFmFragmentEvent refreshFmFragmentEvent) { //刷新单词本列表的选中位置
        if ("notifyStudy".equals(refreshFmFragmentEvent.getMessage())) {
            for (int i = 0; i < listBeen.size(); i++) {
                if (listBeen.get(i).getId().equals(refreshFmFragmentEvent.getId())) {
                    recycleViewDanCiListAdapter.setIsFrist(false);
                    recycleViewDanCiListAdapter.setPostion(i);
                    recycleViewDanCiListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 请求直播间的状态
     */
    private void requestLiveStatus(final String channelId, final String vid, final String lid, final int type) {
        // appId and appSecret come from application-wide fields, and the user id is a fixed
        // string. After a successful login the same three values go to setupAccount, so the later
        // launch uses the account that just logged in.
        final String appid = RendaVanApplication.appId, appSecret =RendaVanApplication.appSecret, userId = "YOUR_POLYV_USER_ID";

        // loginLiveNew checks the channel with the PLV login manager first. Only its success
        // callback launches a room, passing on the channel type and language that the login
        // reports.
        loginManager.loginLiveNew(appid, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {

            @Override
            public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                PLVLiveChannelConfigFiller.setupAccount(userId, appid, appSecret);
                PLVLiveChannelType liveChannelTypeNew = loginResult.getChannelTypeNew();
                String langType = loginResult.getLangType();

                // type is the palyType worked out in checkliveroom. A value of 0 launches the live
                // room with the local user's id, name and portrait, and any other value launches
                // playback of vid from the PLAYBACK list. Either way, a channel type that the
                // cloud-class scene does not support ends in a toast instead of a launch.
                if (type == 0) {
                    if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelTypeNew)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchLive(RecycleViewActivity.this, channelId, liveChannelTypeNew,
                                User.getUserId(RecycleViewActivity.this), User.getName(RecycleViewActivity.this), User.getPortrait(RecycleViewActivity.this), langType, lid);
                        // A failed launch result is shown as a toast with its error message, and
                        // nothing is retried.
                        if (!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                } else {
                    if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelTypeNew)) {
                        PLVLaunchResult launchResult = PLVLCCloudClassRoomActivity.launchPlayback(RecycleViewActivity.this, channelId, liveChannelTypeNew, vid, null,
                                User.getUserId(RecycleViewActivity.this), User.getName(RecycleViewActivity.this), User.getPortrait(RecycleViewActivity.this), PLVPlaybackListType.PLAYBACK, langType, lid);
                        if (!launchResult.isSuccess()) {
                            ToastUtils.showShort(launchResult.getErrorMessage());
                        }
                    } else {
                        ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                    }
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable cause) {
                // On login failure the SDK's message is shown to the user, and the cause's message
                // is written to the log under the tag TAG.
                ToastUtils.showShort(errorMsg);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + cause.getMessage());
            }
        });
    }
}
