/*
 * Binds one search-result section per row, putting each row's sublist of hits into a nested
 * vertical RecyclerView whose adapter and tap behavior are picked by a section id. The protype
 * field, set through serProtype before binding, decides the layout: 0 shows a header and takes the
 * section from each row's own id, while 1 to 14 hide the header and force that section on every
 * row. Taps in the nested lists open detail screens through PassagewayHandler or plain intents,
 * some only after a login check. Word-book and live-room taps first post a JSON request, encrypted
 * with AesEncryptionUtil, through RetrofitClientUrlNew in checkworkbook and checkliveroom, then
 * route from the server reply to a screen or a dialog. The latest word adapter is kept in a field
 * so that showStudy can later highlight an entry in it.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.HomeSearchPunchClassAdapter;
import com.cn.rendavan.home.HomeSearchShequHuatiAdapter;
import com.cn.rendavan.home.HomeSearchShequWenzhangAdapter;
import com.cn.rendavan.home.HomeSearchShequZhuanLanAdapter;
import com.cn.rendavan.home.Search.HomeSearchMoreActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row items are top-level search sections, each with a name, an integer id and a sublist of hits.
 * The sub-adapter fields are overwritten on every bind, so each one refers only to the adapter
 * built for the most recently bound row of its kind, not to every visible row.
 */
public class HomeSearchRecycleviewAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean, BaseViewHolder> {
    List<IndexsearchListBean.DataBean.ListBean.SublistBean> listBeen = new ArrayList<IndexsearchListBean.DataBean.ListBean.SublistBean>();
    /**
     * One field per section id from 1 to 14. Of these, only homeSearchDanCiAdapter is read outside
     * convert, by showStudy.
     */
    HomeSearchClassAdapter homeSearchClassAdapter;
    HomeSearchLiveAdapter homeSearchLiveAdapter;
    HomeSearchTimeAdapter homeSearchTimeAdapter;
    HomeSearchZhuanJiAdapter homeSearchZhuanJiAdapter;
    HomeSearchZhuBoAdapter homeSearchZhuBoAdapter;
    HomeSearchYinPinAdapter homeSearchYinPinAdapter;
    HomeSearchTiLuAdapter homeSearchTiLuAdapter;
    HomeSearchZiliaoBaoAdapter homeSearchZiliaoBaoAdapter;
    HomeSearchDanCiAdapter homeSearchDanCiAdapter;
    HomeSearchVideoAdapter homeSearchVideoAdapter;
    HomeSearchShequHuatiAdapter homeSearchShequHuatiAdapter;
    HomeSearchShequWenzhangAdapter homeSearchShequWenzhangAdapter;
    HomeSearchShequZhuanLanAdapter homeSearchShequZhuanLanAdapter;
    HomeSearchPunchClassAdapter homeSearchPunchClassAdapter;
    /**
     * Word entry last tapped in a word section. Its id, type, buy flag and gold amount are what
     * checkworkbook is called with.
     */
    IndexsearchListBean.DataBean.ListBean.SublistBean study;
    private LoadDialog mDialog;
    private LinearLayoutManager linearLayoutManager;
    Context context;
    /**
     * Search keyword handed to every sub-adapter constructor and passed on as keywords when the
     * header opens HomeSearchMoreActivity.
     */
    String etString;
    /**
     * Id of the latest word-book check. It is assigned before the request goes out, so it changes
     * even when that request later fails.
     */
    String studyId;
    /**
     * Layout mode read in convert: 0 for the mixed overview, 1 to 14 for a single forced section.
     * It stays 0 until serProtype is called.
     */
    int protype;
    private AppsHttpRequest mrequest;
    private Disposable verifyDispose;
    private Disposable liveDetailDisposable;

    /**
     * Affects only rows bound afterwards. Nothing here triggers a rebind, so rows already on
     * screen keep the old layout until the caller refreshes the adapter.
     */
    public void serProtype(int protype) {
        this.protype = protype;
    }

    /**
     * Each row inflates item_home_seach_recycleview, which must contain the ids recyclerview,
     * rl_view and name that convert looks up.
     */
    public HomeSearchRecycleviewAdapter(Context context, String etString) {
        super(R.layout.item_home_seach_recycleview);
        this.context = context;
        this.etString = etString;
        // Both helpers are built once per adapter, tied to the same context that every click
        // handler below uses for navigation.
        mrequest = new AppsHttpRequest(context);
        mDialog = new LoadDialog(context, R.style.DialogTheme);
    }

    /**
     * BaseQuickAdapter calls this for every row each time it is bound or rebound. Holders are
     * recycled, so each bind builds a fresh layout manager and sub-adapter and sets header
     * visibility again instead of relying on what an earlier row left in the views.
     */
    @Override
    protected void convert(BaseViewHolder helper, final IndexsearchListBean.DataBean.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        RelativeLayout rl_view = helper.getView(R.id.rl_view);
        // A LayoutManager may be attached to only one RecyclerView, so a new one is made on every
        // bind. The field keeps only the last one created.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // listBeen follows whichever row was bound last.
        listBeen = item.getSublist();
        // A protype outside 0 to 14 matches no case. No adapter is set then, and a recycled row
        // keeps the nested adapter and data it showed for its previous item.
        switch (protype) {
            case 0:
                // Overview: show the section header and pick the sub-adapter by section id
                rl_view.setVisibility(View.VISIBLE);
                // The header text matters only in this mode. The single-section modes below hide
                // rl_view instead.
                helper.setText(R.id.name, item.getName());
                // The section id sent by the server picks the sub-adapter. An id outside 1 to 14
                // sets nothing, so a recycled row would show its former nested list under this
                // row's header.
                switch (item.getId()) {
                    case 1:
                        // Courses: a tap opens VideoPlayContentNoStartActivity with the hit's name
                        // as title, its id as courseId, and its image.
                        homeSearchClassAdapter = new HomeSearchClassAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchClassAdapter);
                        // The same sublist handed to setNewData is what the listener indexes
                        // below, so position lines up with the tapped hit.
                        homeSearchClassAdapter.setNewData(item.getSublist());
                        homeSearchClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", item.getSublist().get(position).getName());
                                bundle.putString("courseId", item.getSublist().get(position).getId());
                                bundle.putString("image", item.getSublist().get(position).getImage());
                                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                            }
                        });
                        break;
                    case 2:
                        // Live rooms: a tap does not open a screen directly. The room is first
                        // checked on the server through checkliveroom, which chooses what happens
                        // next.
                        homeSearchLiveAdapter = new HomeSearchLiveAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchLiveAdapter);
                        homeSearchLiveAdapter.setNewData(item.getSublist());
                        homeSearchLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // When isFastClickOne returns true the tap is dropped, so a quick
                                // double tap does not send two room checks.
                                if (ToastUtil.isFastClickOne()) {
                                    return;
                                }
                                // Unlike most sections, this one takes the hit from the adapter's
                                // own data rather than from item.getSublist().
                                IndexsearchListBean.DataBean.ListBean.SublistBean sublistBean = (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getData().get(position);
                                checkliveroom(sublistBean.getId());
                            }
                        });
                        break;
                    case 3:
                        // Time-limited courses open JingPinKeChengActivity in portrait mode. The
                        // intent comes from its newIntent factory and then receives the same
                        // title, courseId and image extras as plain courses.
                        homeSearchTimeAdapter = new HomeSearchTimeAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchTimeAdapter);
                        homeSearchTimeAdapter.setNewData(item.getSublist());
                        homeSearchTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = (JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getSublist().get(position).getId()));
                                Bundle bundle = new Bundle();
                                bundle.putString("title", item.getSublist().get(position).getName());
                                bundle.putString("courseId", item.getSublist().get(position).getId());
                                bundle.putString("image", item.getSublist().get(position).getImage());
                                intent.putExtras(bundle);
                                // isVlmsOnline is fixed to false for every course opened from
                                // search.
                                intent.putExtra("isVlmsOnline", false);
                                context.startActivity(intent);
                            }
                        });
                        break;
                    case 4:
                        // Albums pass only the hit id, under the key id, to FmZhuanJiActivity.
                        homeSearchZhuanJiAdapter = new HomeSearchZhuanJiAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchZhuanJiAdapter);
                        homeSearchZhuanJiAdapter.setNewData(item.getSublist());
                        homeSearchZhuanJiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getSublist().get(position).getId());
                                PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                            }
                        });
                        break;
                    case 5:
                        // Hosts pass the hit id under the key zhuboid to FMZhuBoActivity.
                        homeSearchZhuBoAdapter = new HomeSearchZhuBoAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchZhuBoAdapter);
                        homeSearchZhuBoAdapter.setNewData(item.getSublist());
                        homeSearchZhuBoAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("zhuboid", item.getSublist().get(position).getId());
                                PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                            }
                        });
                        break;
                    case 6:
                        // Audio hits may open either the audio player or the video player, decided
                        // per hit by its resourcetype.
                        homeSearchYinPinAdapter = new HomeSearchYinPinAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchYinPinAdapter);
                        homeSearchYinPinAdapter.setNewData(item.getSublist());
                        homeSearchYinPinAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A hit with an empty fileinfo list cannot be played, so a short
                                // toast is shown and nothing opens. Otherwise only the first file
                                // entry's audio key is used, under key.
                                if (item.getSublist().get(position).getFileinfo().size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key", item.getSublist().get(position).getFileinfo().get(0).getAudiokey());
                                    bundle.putString("data", "");
                                    // A resourcetype of "1" goes to FmMainActivity. Any other
                                    // value, including null, goes to FmVideoMainActivity; writing
                                    // "1".equals keeps a null resourcetype from throwing.
                                    if ("1".equals(item.getSublist().get(position).getResourcetype())) {
                                        // The shared MusicServer player is stopped before the
                                        // audio screen opens. Both the static holder and its
                                        // player are checked for null first.
                                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                            MusicServer.musicUtil.getmMediaPlayer().stop();
                                        }
                                        PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                                    } else {
                                        // The static video view of FmVideoMainActivity is
                                        // destroyed before that screen is started again with the
                                        // new key.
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
                    case 7:
                        // Question sets require a login. A logged-out tap only opens
                        // PhoneLoginActivity and builds no bundle.
                        homeSearchTiLuAdapter = new HomeSearchTiLuAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchTiLuAdapter);
                        homeSearchTiLuAdapter.setNewData(item.getSublist());
                        homeSearchTiLuAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (User.isLogin(context)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("kid", item.getSublist().get(position).getId());
                                    bundle.putString("title", item.getSublist().get(position).getName());
                                    bundle.putString("youxiaoqi", item.getSublist().get(position).getGoldlimittime());
                                    bundle.putString("goldneed", item.getSublist().get(position).getGoldnum());
                                    bundle.putString("isfree", String.valueOf(item.getSublist().get(position).getFree()));
                                    bundle.putInt("isdolx", 0);// 0 是顺序联系1不是
                                    bundle.putInt("tag", 1);
                                    // isfree ends as "0" only when viplook, limi and free are all
                                    // 0, and it replaces the value put a few lines above. For
                                    // example, viplook 0, limi 0 and free 1 give "1".
                                    if (item.getSublist().get(position).getViplook() == 0 && item.getSublist().get(position).getLimi() == 0 && item.getSublist().get(position).getFree() == 0) {//全员免费
                                        bundle.putString("isfree", "0");
                                    } else {
                                        bundle.putString("isfree", "1");
                                    }
                                    // Only the overview mode adds timucode. The single-section
                                    // branch for section 7 leaves it out.
                                    bundle.putString("timucode", item.getSublist().get(position).getId());
                                    // The chosen question-set id is also written to a static field
                                    // on RendaVanApplication before navigation.
                                    RendaVanApplication.shuatitimuid = item.getSublist().get(position).getId();
                                    // SpUtil.isFirstPage decides whether PaperFirstActivity or
                                    // PaperActivity receives the same bundle.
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
                    case 8:
                        // Words: setIsFrist(true) puts the adapter in its initial display state
                        // before data arrives. showStudy later sets it to false together with a
                        // chosen position.
                        homeSearchDanCiAdapter = new HomeSearchDanCiAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchDanCiAdapter);
                        homeSearchDanCiAdapter.setIsFrist(true);
                        homeSearchDanCiAdapter.setNewData(item.getSublist());
                        homeSearchDanCiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped entry is stored in study before the login check, so
                                // it stays reachable after this handler returns.
                                study = (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                                if (User.isLogin(context)) {
                                    // The word book is checked on the server before anything
                                    // opens. The entry's id, type, buy flag and gold amount all
                                    // steer the routing in checkworkbook.
                                    checkworkbook(study.getId(), study.getType(), study.getBuy(), study.getGoldnum(), position);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            }
                        });
                        break;
                    case 9:
                        // Material packages open PackegListActivity with name, did and image
                        // extras, and package set to "0".
                        homeSearchZiliaoBaoAdapter = new HomeSearchZiliaoBaoAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchZiliaoBaoAdapter);
                        homeSearchZiliaoBaoAdapter.setNewData(item.getSublist());
                        homeSearchZiliaoBaoAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent i = new Intent(context, PackegListActivity.class);
                                i.putExtra("name", item.getSublist().get(position).getName());
                                i.putExtra("did", item.getSublist().get(position).getId());
                                i.putExtra("image", item.getSublist().get(position).getImage());
                                i.putExtra("package", "0");
                                context.startActivity(i);
                            }
                        });
                        break;
                    case 10:
                        // Videos always open FmVideoMainActivity. Unlike section 6, there is no
                        // split on resourcetype.
                        homeSearchVideoAdapter = new HomeSearchVideoAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchVideoAdapter);
                        homeSearchVideoAdapter.setNewData(item.getSublist());
                        homeSearchVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Same rule as audio: without file info only a toast appears;
                                // otherwise the first entry's audio key goes out as key.
                                if (item.getSublist().get(position).getFileinfo().size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key", item.getSublist().get(position).getFileinfo().get(0).getAudiokey());
                                    bundle.putString("data", "");
                                    if (FmVideoMainActivity.videoView != null) {
                                        FmVideoMainActivity.videoView.destroy();
                                    }
                                    PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                                } else {
                                    ToastUtil.showShort(context, "视频无法播放");
                                }
                            }
                        });
                        break;
                    case 11:
                        // Community topics open ShequHuatiDetialActivity with the hit id sent as
                        // both id and tagId.
                        homeSearchShequHuatiAdapter = new HomeSearchShequHuatiAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchShequHuatiAdapter);
                        homeSearchShequHuatiAdapter.setNewData(item.getSublist());
                        homeSearchShequHuatiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                        (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                                Intent i = new Intent(context, ShequHuatiDetialActivity.class);
                                i.putExtra("id", bean.getId());
                                i.putExtra("tagId", bean.getId());
                                context.startActivity(i);
                            }
                        });
                        break;
                    case 12:
                        // Community articles use the same screen and extras as topics, so both id
                        // and tagId carry the article's own id.
                        homeSearchShequWenzhangAdapter = new HomeSearchShequWenzhangAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchShequWenzhangAdapter);
                        homeSearchShequWenzhangAdapter.setNewData(item.getSublist());
                        homeSearchShequWenzhangAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                        (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                                Intent i = new Intent(context, ShequHuatiDetialActivity.class);
                                i.putExtra("id", bean.getId());
                                i.putExtra("tagId", bean.getId());
                                context.startActivity(i);
                            }
                        });
                        break;
                    case 13:
                        // Columns open ShequZhuanlanDetialActivity with only the id extra.
                        homeSearchShequZhuanLanAdapter = new HomeSearchShequZhuanLanAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchShequZhuanLanAdapter);
                        homeSearchShequZhuanLanAdapter.setNewData(item.getSublist());
                        homeSearchShequZhuanLanAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                        (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                                Intent i = new Intent(context, ShequZhuanlanDetialActivity.class);
                                i.putExtra("id", bean.getId());
                                context.startActivity(i);
                            }
                        });
                        break;
                    case 14:
                        // Check-in classes require a login, then load the hit's url in
                        // PunchWebViewActivity.
                        homeSearchPunchClassAdapter = new HomeSearchPunchClassAdapter(context, etString);
                        recyclerView.setAdapter(homeSearchPunchClassAdapter);
                        homeSearchPunchClassAdapter.setNewData(item.getSublist());
                        homeSearchPunchClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                        (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                                if (User.isLogin(context)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", bean.getUrl());
                                    PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            }
                        });
                        break;
                }
                break;
            case 1:
                // Single-section modes hide the header and force the section named by protype on
                // every row, whatever each row's own id is.
                rl_view.setVisibility(View.GONE);
                // The course behavior here matches section 1 of the overview: name, id and image
                // go to VideoPlayContentNoStartActivity.
                homeSearchClassAdapter = new HomeSearchClassAdapter(context, etString);
                recyclerView.setAdapter(homeSearchClassAdapter);
                homeSearchClassAdapter.setNewData(item.getSublist());
                homeSearchClassAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getSublist().get(position).getName());
                        bundle.putString("courseId", item.getSublist().get(position).getId());
                        bundle.putString("image", item.getSublist().get(position).getImage());
                        PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
                    }
                });
                break;
            case 2:
                rl_view.setVisibility(View.GONE);
                // The live behavior here mirrors section 2 of the overview, including the
                // fast-click guard and the server room check.
                homeSearchLiveAdapter = new HomeSearchLiveAdapter(context, etString);
                recyclerView.setAdapter(homeSearchLiveAdapter);
                homeSearchLiveAdapter.setNewData(item.getSublist());
                homeSearchLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ToastUtil.isFastClickOne()) {
                            return;
                        }
                        IndexsearchListBean.DataBean.ListBean.SublistBean sublistBean = (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getData().get(position);
                        //直播间入口
                        checkliveroom(sublistBean.getId());
                    }
                });
                break;
            case 3:
                rl_view.setVisibility(View.GONE);
                // The time-limited course behavior here matches section 3 of the overview.
                homeSearchTimeAdapter = new HomeSearchTimeAdapter(context, etString);

                recyclerView.setAdapter(homeSearchTimeAdapter);
                homeSearchTimeAdapter.setNewData(item.getSublist());
                homeSearchTimeAdapter.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = (JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getSublist().get(position).getId()));
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getSublist().get(position).getName());
                        bundle.putString("courseId", item.getSublist().get(position).getId());
                        bundle.putString("image", item.getSublist().get(position).getImage());
                        intent.putExtras(bundle);
                        intent.putExtra("isVlmsOnline", false);
                        context.startActivity(intent);
                    }
                });
                break;
            case 4:
                rl_view.setVisibility(View.GONE);
                // Album and host taps below carry the same single id extra as sections 4 and 5 of
                // the overview.
                homeSearchZhuanJiAdapter = new HomeSearchZhuanJiAdapter(context, etString);

                recyclerView.setAdapter(homeSearchZhuanJiAdapter);
                homeSearchZhuanJiAdapter.setNewData(item.getSublist());
                homeSearchZhuanJiAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getSublist().get(position).getId());
                        PassagewayHandler.jumpActivity(context, FmZhuanJiActivity.class, bundle);
                    }
                });
                break;
            case 5:
                rl_view.setVisibility(View.GONE);
                homeSearchZhuBoAdapter = new HomeSearchZhuBoAdapter(context, etString);

                recyclerView.setAdapter(homeSearchZhuBoAdapter);
                homeSearchZhuBoAdapter.setNewData(item.getSublist());
                homeSearchZhuBoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("zhuboid", item.getSublist().get(position).getId());
                        PassagewayHandler.jumpActivity(context, FMZhuBoActivity.class, bundle);
                    }
                });
                break;
            case 6:
                rl_view.setVisibility(View.GONE);
                // Same play rules as section 6 of the overview: no file info shows a toast, and
                // resourcetype "1" picks the audio player.
                homeSearchYinPinAdapter = new HomeSearchYinPinAdapter(context, etString);
                recyclerView.setAdapter(homeSearchYinPinAdapter);
                homeSearchYinPinAdapter.setNewData(item.getSublist());
                homeSearchYinPinAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (item.getSublist().get(position).getFileinfo().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", item.getSublist().get(position).getFileinfo().get(0).getAudiokey());
                            bundle.putString("data", "");
                            if ("1".equals(item.getSublist().get(position).getResourcetype())) {
                                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    MusicServer.musicUtil.getmMediaPlayer().stop();
                                }
                                PassagewayHandler.jumpActivity(context, FmMainActivity.class, bundle);
                            } else {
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
            case 7:
                rl_view.setVisibility(View.GONE);
                // Same flow as section 7 of the overview, except that timucode is never put in the
                // bundle here.
                homeSearchTiLuAdapter = new HomeSearchTiLuAdapter(context, etString);
                recyclerView.setAdapter(homeSearchTiLuAdapter);
                homeSearchTiLuAdapter.setNewData(item.getSublist());
                homeSearchTiLuAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("kid", item.getSublist().get(position).getId());
                            bundle.putString("title", item.getSublist().get(position).getName());
                            bundle.putString("youxiaoqi", item.getSublist().get(position).getGoldlimittime());
                            bundle.putString("goldneed", item.getSublist().get(position).getGoldnum());
                            bundle.putInt("isdolx", 0);// 0 是顺序联系1不是
                            bundle.putInt("tag", 1);
                            if (item.getSublist().get(position).getViplook() == 0 && item.getSublist().get(position).getLimi() == 0 && item.getSublist().get(position).getFree() == 0) {//全员免费
                                bundle.putString("isfree", "0");
                            } else {
                                bundle.putString("isfree", "1");
                            }
                            // The static question-set id is set here as well, before the screen is
                            // chosen.
                            RendaVanApplication.shuatitimuid = item.getSublist().get(position).getId();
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
            case 8:
                rl_view.setVisibility(View.GONE);
                homeSearchDanCiAdapter = new HomeSearchDanCiAdapter(context, etString);
                // Here setIsFrist runs before setAdapter, while the overview calls it after. In
                // both cases it runs before setNewData.
                homeSearchDanCiAdapter.setIsFrist(true);
                recyclerView.setAdapter(homeSearchDanCiAdapter);
                homeSearchDanCiAdapter.setNewData(item.getSublist());
                homeSearchDanCiAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The tapped word is kept in study, as in the overview, and then passed on
                        // to checkworkbook after the login check.
                        study = (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            checkworkbook(study.getId(), study.getType(), study.getBuy(), study.getGoldnum(), position);

                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
            case 9:
                rl_view.setVisibility(View.GONE);
                // Packages, videos, community items and check-in classes below repeat sections 9
                // to 14 of the overview with the header hidden.
                homeSearchZiliaoBaoAdapter = new HomeSearchZiliaoBaoAdapter(context, etString);
                recyclerView.setAdapter(homeSearchZiliaoBaoAdapter);
                homeSearchZiliaoBaoAdapter.setNewData(item.getSublist());
                homeSearchZiliaoBaoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent i = new Intent(context, PackegListActivity.class);
                        i.putExtra("name", item.getSublist().get(position).getName());
                        i.putExtra("did", item.getSublist().get(position).getId());
                        i.putExtra("image", item.getSublist().get(position).getImage());
                        i.putExtra("package", "0");
                        context.startActivity(i);
                    }
                });
                break;
            case 10:
                rl_view.setVisibility(View.GONE);
                homeSearchVideoAdapter = new HomeSearchVideoAdapter(context, etString);
                recyclerView.setAdapter(homeSearchVideoAdapter);
                homeSearchVideoAdapter.setNewData(item.getSublist());
                homeSearchVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (item.getSublist().get(position).getFileinfo().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", item.getSublist().get(position).getFileinfo().get(0).getAudiokey());
                            bundle.putString("data", "");
                            if (FmVideoMainActivity.videoView != null) {
                                FmVideoMainActivity.videoView.destroy();
                            }
                            PassagewayHandler.jumpActivity(context, FmVideoMainActivity.class, bundle);
                        } else {
                            ToastUtil.showShort(context, "视频无法播放");
                        }

                    }
                });
                break;
            case 11:
                rl_view.setVisibility(View.GONE);
                homeSearchShequHuatiAdapter = new HomeSearchShequHuatiAdapter(context, etString);
                recyclerView.setAdapter(homeSearchShequHuatiAdapter);
                homeSearchShequHuatiAdapter.setNewData(item.getSublist());
                homeSearchShequHuatiAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                        Intent i = new Intent(context, ShequHuatiDetialActivity.class);
                        i.putExtra("id", bean.getId());
                        i.putExtra("tagId", bean.getId());
                        context.startActivity(i);
                    }
                });
                break;
            case 12:
                rl_view.setVisibility(View.GONE);
                homeSearchShequWenzhangAdapter = new HomeSearchShequWenzhangAdapter(context, etString);
                recyclerView.setAdapter(homeSearchShequWenzhangAdapter);
                homeSearchShequWenzhangAdapter.setNewData(item.getSublist());
                homeSearchShequWenzhangAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                        Intent i = new Intent(context, ShequHuatiDetialActivity.class);
                        i.putExtra("id", bean.getId());
                        i.putExtra("tagId", bean.getId());
                        context.startActivity(i);
                    }
                });
                break;
            case 13:
                rl_view.setVisibility(View.GONE);
                homeSearchShequZhuanLanAdapter = new HomeSearchShequZhuanLanAdapter(context, etString);
                recyclerView.setAdapter(homeSearchShequZhuanLanAdapter);
                homeSearchShequZhuanLanAdapter.setNewData(item.getSublist());
                homeSearchShequZhuanLanAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                        Intent i = new Intent(context, ShequZhuanlanDetialActivity.class);
                        i.putExtra("id", bean.getId());
                        context.startActivity(i);
                    }
                });
                break;
            case 14:
                rl_view.setVisibility(View.GONE);
                homeSearchPunchClassAdapter = new HomeSearchPunchClassAdapter(context, etString);
                recyclerView.setAdapter(homeSearchPunchClassAdapter);
                homeSearchPunchClassAdapter.setNewData(item.getSublist());
                homeSearchPunchClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IndexsearchListBean.DataBean.ListBean.SublistBean bean =
                                (IndexsearchListBean.DataBean.ListBean.SublistBean) adapter.getItem(position);
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getUrl());
                            PassagewayHandler.jumpActivity(context, PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }
                    }
                });
                break;
        }
        // The header click opens HomeSearchMoreActivity for this row's section, sending the row id
        // as the protype string, plus the section name and the keyword. It is attached in every
        // mode, but in modes 1 to 14 rl_view is GONE and cannot receive taps.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("protype", String.valueOf(item.getId()));
                bundle.putString("titleName", item.getName());
                bundle.putString("keywords", etString);
                PassagewayHandler.jumpActivity(context, HomeSearchMoreActivity.class, bundle);
            }
        });
    }

    /**
     * Asks the server whether the user may open a word book, then routes on the reply. The plain
     * JSON carries signcode, app key, token and the word-book id as wid. It is encrypted with
     * AesEncryptionUtil and sent as the single form field encode_mcaesdata.
     */
    private void checkworkbook(final String id, final int type, final int buy, final String goldnum, int position) {
        final Map<String, String> hashMap = new HashMap<>();
        // If computing the signcode throws, the exception is printed and decryJson stays null.
        // That null is then what gets handed to encrypt.
        String decryJson = null;
        try {
            decryJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(context) +
                    "\",\"token\":\"" + User.getToken(context) +
                    "\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        studyId = id;
        String encryJson = AesEncryptionUtil.encrypt(decryJson, "YOUR_AES_KEY", "0123456789ABCDEF");
        hashMap.put("encode_mcaesdata", encryJson);
        // The reply arrives as a CheckWorkBookBean through the listener's onSuccess; a transport
        // failure goes to onFail.
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkworkbook(hashMap), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean object) {
                // The outer code is compared as the string "10000". Any other code shows the
                // server message as a toast and opens nothing.
                if ("10000".equals(object.getCode())) {
                    // An inner data code of "1" opens WordHomeActivity with wid at once,
                    // regardless of type and buy.
                    if ("1".equals(object.getData().getCode())) {
                        // Login is checked again because the reply arrives some time after the
                        // tap.
                        if (User.isLogin(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                        }

                    } else {

                        // Otherwise the entry's type decides: 2 offers an exchange dialog, 3 a
                        // membership dialog, 4 does nothing, and any other type opens the book
                        // only when buy is 1.
                        if (type == 2) {
//                            兑换与开通
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            } else {
                                // The exchange dialog is shown first, then setdata fills it with
                                // the gold amount and word-book id.
                                final DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(context, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, id);

                                // The sure button opens the word book, or the login screen when
                                // logged out, without calling dismiss here. The quexiao button
                                // only dismisses the dialog.
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {

                                    @Override
                                    public void sure() {
                                        if (User.isLogin(context)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", id);
                                            PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                        } else {
                                            PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                        }

                                    }

                                    @Override
                                    public void quexiao() {

                                        mDuiHuandialog.dismiss();

                                    }
                                });
                            }
                        } else if (type == 3) {
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            } else {
                                // The membership dialog receives only the id. This code attaches
                                // no listener to it, so nothing here reacts to its buttons.
                                final KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(context, R.style.DialogTheme);
                                dialog.setdata(id);
                                dialog.show();

                            }
                        } else if (type == 4) {

                        } else {
                            // For types other than 2, 3 and 4, a buy value other than 1 leads to
                            // no screen and no message.
                            if (buy == 1) {
                                if (User.isLogin(context)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(context, WordHomeActivity.class, bundle);
                                } else {
                                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                                }
                            }
                        }

                    }

                } else {
                    // msg from the server is shown as is when the outer code is not "10000".
                    ToastUtil.show(context, object.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure shows a fixed short toast. The request is not retried and
                // studyId keeps the new id.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }

        });


    }

    /**
     * Highlights the entry whose id matches, searching the data of the word adapter. It does
     * nothing until a word section (id 8, or protype 8) has been bound, since
     * homeSearchDanCiAdapter is created only there. Every match updates the adapter, so with
     * duplicate ids the last index wins.
     */
    public void showStudy(String id) {
        if (homeSearchDanCiAdapter == null) {
            return;
        }
        List<IndexsearchListBean.DataBean.ListBean.SublistBean> words = homeSearchDanCiAdapter.getData();
        for (int i = 0; i < words.size(); i++) {
            // getId().equals(id) throws NullPointerException if an entry has a null id. A null
            // argument simply never matches.
            if (words.get(i).getId().equals(id)) {
                homeSearchDanCiAdapter.setIsFrist(false);
                homeSearchDanCiAdapter.setPostion(i);
                homeSearchDanCiAdapter.notifyDataSetChanged();
            }
        }
    }

    private void requestLiveDetail(String liveId, final Consumer<String> callback) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }

    }

    /**
     * Checks a live room on the server and, from its pay type and two timestamps, either continues
     * to requestLiveStatus, opens the course page, or asks for an invite code. The JSON fields are
     * signcode, key, lid and token, encrypted the same way as in checkworkbook.
     */
    private void checkliveroom(final String id) {
        final Map<String, String> hashMap = new HashMap<String, String>();
        // As in checkworkbook, a failure while building the signcode leaves data null for the
        // encrypt call.
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(context) +
                    "\",\"lid\":\"" + id +
                    "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密
        String encry = AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF");
        // The encrypted payload is the only form field sent, under encode_mcaesdata.
        hashMap.put("encode_mcaesdata", encry);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().checkliveroom(hashMap), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(final CheckLiveRoomBean object) {
                // Here the code is an int compared with 10000, whereas CheckWorkBookBean's code is
                // compared as a string.
                if (10000 == object.getCode()) {
                    long now = System.currentTimeMillis();
                    int palyType = 1;
                    // Both server times are in seconds and are multiplied by 1000 to match
                    // currentTimeMillis. Long.parseLong throws NumberFormatException on a null or
                    // non-numeric value, which aborts the rest of onSuccess.
                    long startTime = Long.parseLong(object.getData().getClosetime()) * 1000;
                    long endTime = Long.parseLong(object.getData().getKktime()) * 1000;
                    //判断倒计时
                    if (now >= endTime) {
                        // palyType ends as 1 only when now is at or past kktime and strictly past
                        // closetime. Example: kktime 100 and closetime 200 give 100000 and 200000
                        // ms, so now 150000 yields 0, now 250000 yields 1, and now 50000 yields 0.
                        if (now > startTime) {
                            palyType = 1;
                        } else {
                            palyType = 0;
                        }
                    } else {
                        palyType = 0;
                    }
                    // The anonymous dialog listeners can capture only effectively final locals,
                    // and palyType is reassigned above, so its settled value is copied here.
                    final int finalPalyType = palyType;
                    // Pay types 0 and 1 go straight on, 2 opens the course page, and 3 goes
                    // through the invite-code check. Any other value falls through the switch and
                    // nothing happens.
                    switch (object.getData().getPaytype()) {
                        case 0:
                        case 1://不收费
                        {
                            // The room's channel, live video id and id go on together with the
                            // play type worked out above.
                            requestLiveStatus(object.getData().getChannel(), object.getData().getLivevid(), object.getData().getId(), palyType);
                        }
                        break;
                        case 2://必须购买的商品
                        {
                            // The room image is stored in a static field on RendaVanApplication
                            // before navigating.
                            RendaVanApplication.liulanjiluimage = object.getData().getImages();
                            // newIntent receives the room id, while the courseId extra carries
                            // bind_video_id, so the two values can differ.
                            Intent intent = (JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, object.getData().getId()));
                            Bundle bundle = new Bundle();
                            bundle.putString("title", object.getData().getName());
                            bundle.putString("courseId", object.getData().getBind_video_id());
                            bundle.putString("image", object.getData().getImages());
                            intent.putExtras(bundle);
                            intent.putExtra("isVlmsOnline", false);
                            context.startActivity(intent);
                        }
                        break;
                        case 3:
//                                跳转预约界面
                        {
                            // readConfig falls back to an empty string, and an empty result leads
                            // to the invite dialog. Any stored value under yuyuezhiboke plus the
                            // room id moves on to the 24-hour check instead.
                            String strData = (String) AppsLocalConfig.readConfig(context, "yuyuezhiboke" + object.getData().getId(), "yuyuezhiboke" + object.getData().getId(), "", 5);
                            if (strData.isEmpty() && strData.equals("")) {
                                // The dialog's sure callback continues to requestLiveStatus with
                                // finalPalyType. quexiao has no body, so cancelling leaves the tap
                                // with no further effect.
                                final YaoQingMaDialog yaoQingMaDialog = new YaoQingMaDialog(context, R.style.DialogTheme);
                                yaoQingMaDialog.show();
                                yaoQingMaDialog.initdata(object.getData().getId(), object.getData().getKefuname(), "");
                                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the
                                // dialog window take focus and work with the soft keyboard. The
                                // soft-input mode keeps the keyboard hidden at first and resizes
                                // the window when it appears.
                                yaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                yaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                yaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(object.getData().getChannel(), object.getData().getLivevid(), object.getData().getId(), finalPalyType);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // The value under yaoqingmayouxiaoqi plus the room id is read as a
                                // millisecond timestamp. If under 24 * 60 * 60 * 1000 = 86,400,000
                                // ms have passed since then, the room opens without a dialog. For
                                // example, stored 1,000,000 and now 50,000,000 differ by
                                // 49,000,000, which is under the limit. An empty or non-numeric
                                // stored value makes parseLong throw.
                                if (now - Long.parseLong((String) AppsLocalConfig.readConfig(context, "yaoqingmayouxiaoqi" + object.getData().getId(), "yaoqingmayouxiaoqi" + object.getData().getId(), "", 5)) < 24 * 60 * 60 * 1000) {
                                    requestLiveStatus(object.getData().getChannel(), object.getData().getLivevid(), object.getData().getId(), palyType);
                                } else {
                                    // Once the 24 hours have passed, the same invite dialog as in
                                    // the empty-value branch is shown again, with the same window
                                    // setup and callbacks.
                                    final YaoQingMaDialog yaoQingMaDialog = new YaoQingMaDialog(context, R.style.DialogTheme);
                                    yaoQingMaDialog.show();
                                    yaoQingMaDialog.initdata(object.getData().getId(), object.getData().getKefuname(), "");
                                    yaoQingMaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                    yaoQingMaDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    yaoQingMaDialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(object.getData().getChannel(), object.getData().getLivevid(), object.getData().getId(), finalPalyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });

                                }
                            }
                        }
                        break;
                    }
                } else {
                    // Any reply code other than 10000 shows the server's message and opens
                    // nothing.
                    ToastUtil.show(context, object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                // A network failure shows the same fixed toast as in checkworkbook, and no dialog
                // or screen follows.
                Toast.makeText(context, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestLiveStatus(String channel, String livevid, String id, final int palyType) {

    }

    private void startActivityForLive(String title, String livevid, boolean logOpen, String bid, String logUrl, int palyType) {

    }
}
