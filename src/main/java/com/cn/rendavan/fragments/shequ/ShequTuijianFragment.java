/*
 * Shows a scrollable community feed for one section id, fed by an encrypted index-list request and
 * a per-id JSON cache. When the view is created, any JSON cached under the id is rendered first
 * through getDataJson. Then getCommunityIndexList requests the page, caches the response again and
 * passes it to that same getDataJson. getDataJson turns each server entry into an adapter item by
 * its listtype, installs a fresh adapter with item and child click routing, and enables
 * adapter-driven load-more when the server reports more than one page. Like, comment, repost, hide
 * and delete actions arrive from adapter callbacks or dialogs, send their own encrypted requests
 * and patch the adapter item at the position they were given; page and pageNum are shared by
 * refresh, cache replay and load-more.
 */
package com.cn.rendavan.fragments.shequ;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicPlDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequPunchCardDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequQuestionDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogIssue;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区-推荐
 */

public class ShequTuijianFragment extends Fragment implements ShequTuijianAdapter.setCallBack {
    RecyclerView recyclerview;
    XRefreshView xRefreshView;
    /**
     * Rebuilt from scratch on every getDataJson call, so an old instance, with its appended pages
     * and its load-more listener, is simply dropped on refresh. The click handlers, request
     * callbacks and detach listener all read this field, and they read its mediaPlayer to stop
     * audio before navigating away or when a row leaves the screen.
     */
    ShequTuijianAdapter shequAdapter;
    ImageView ivEdit;
    /**
     * Page number currently shown. Pull-to-refresh and the refresh event reset it to 1. Every
     * accepted response overwrites it with the page value the server returns. Load-more increments
     * it just before each request and decrements it again if that request fails, so after a failed
     * load-more the same page is asked for on the next attempt.
     */
    private int page = 1;
    /**
     * Total page count as reported by the server. getDataJson installs the load-more listener only
     * when this exceeds 1, and that listener stops paging once page reaches it; for example page 3
     * with pageNum 3 calls loadMoreEnd instead of requesting page 4.
     */
    private int pageNum = 1;
    View noData;
    private Timer timer;
    private float startY;

    private int moveDistance;//移动距离
    private long upTime;//释放时间

    private boolean isShowFloatImage = true;

    /**
     * True while the edit button sits at its resting position. animator1 and animator2 each invert
     * it, so during one drag the button slides out once, however many DRAGGING and SETTLING states
     * follow, and the next IDLE state slides it back exactly once.
     */
    boolean scrollStateOld = true;
    /**
     * Section id used both as the request parameter for the index list and as the key under which
     * SpUtil stores that section's cached JSON, so fragments created with different ids keep
     * separate caches and never render each other's data.
     */
    String id;

    /**
     * Used when the system recreates the fragment; id is then null until onCreateView reads it
     * back from the arguments bundle.
     */
    public ShequTuijianFragment() {
    }

    public ShequTuijianFragment(String id) {
        this.id = id;
    }

    /**
     * Puts the id both into the instance field, through the constructor, and into the arguments
     * bundle, so a copy rebuilt later through the no-argument constructor can still recover the id
     * in onCreateView. The lazy-load flag is stored in the same bundle under its own key.
     */
    public static ShequTuijianFragment newInstance(String id, boolean isLazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        bundle.putString("id", id);
        ShequTuijianFragment fragment = new ShequTuijianFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuijian, container, false);
        // Falls back to the arguments only while the field is still null, which is the case after
        // construction through the no-argument constructor; an id passed to the constructor takes
        // precedence over the bundle value.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }

        // All three views must be looked up before showUI runs, because showUI configures each of
        // them and starts the first request, whose callbacks call stopRefresh on xRefreshView.
        recyclerview = view.findViewById(R.id.recyclerview);
        ivEdit = view.findViewById(R.id.ivEdit);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        showUI();
        // onCreateView can run again for the same fragment instance when only its view is
        // recreated; EventBus throws if a subscriber that is already registered registers a second
        // time, so this check keeps a repeated view creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so refresh events stop reaching this
        // fragment while it has no view hierarchy for the reload to update.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Configures the list, the edit button, the cached replay, the first request, the
     * pull-to-refresh header, and the scroll and detach listeners. Called once per view creation
     * from onCreateView, after the three views are bound, so every listener here is attached again
     * for each new view.
     */
    public void showUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layout);
        recyclerview.setHasFixedSize(true);
        // Adds a 20-unit separator in the white_smoke color between rows of the vertical list.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 20, ContextCompat.getColor(getContext(), R.color.white_smoke)));

        // A logged-in user gets the publish action sheet opened in mode 1; anyone else is sent to
        // the phone login screen instead, so no publish sheet appears without a login.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (User.isLogin(getActivity())) {
                    DialogIssue dialogIssue = new DialogIssue(getActivity());
                    dialogIssue.setStyle(R.style.ActionSheetDialogStyle);
                    dialogIssue.showDialog(1);
                } else {
                    //跳转到登录页面
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

        //判断是本地是否有缓存数据
        if ("".equals(SpUtil.getShequData(id)) || SpUtil.getShequData(id).isEmpty())
        {
        }
        else
        {
            // Cached JSON is rendered before the network answers, so a section opened before shows
            // its last list at once. Replaying it also sets page and pageNum to the values stored
            // in that cached response, and builds an adapter that the live response will then
            // replace.
            String data = SpUtil.getShequData(id);
            getDataJson(data);
        }
        // Always requests fresh data, using whatever page value the cached replay has just set.
        // Only responses of this method are written to the cache, load-more pages never are, so
        // the cached page is the one the server returned for a request made here.
        getCommunityIndexList(id);

        // A GIF header replaces the library's default pull-down header.
        CustomGifHeader mCustomFooterView = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(mCustomFooterView);
        // Bottom loading through XRefreshView is switched off in both forms, automatic and
        // pull-up; further pages arrive through the adapter's load-more listener installed by
        // shequloadMore instead.
        xRefreshView.setAutoLoadMore(false);
        // Keeps the header pinned for 1000 ms after a refresh finishes.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload starts 2000 ms after the pull is released. page goes back to 1 so the
                // request fetches the first page, and the header is closed by stopRefresh in the
                // request's success or failure callback rather than here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityIndexList(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only closes the footer after 2000 ms and loads nothing itself; paging is handled
                // by the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

        //滑动监听
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("------------------newState" + newState);
                // Drives the edit button from scroll states. Example: a fling reports DRAGGING
                // then SETTLING; DRAGGING finds scrollStateOld true, calls animator1 and leaves it
                // false, so SETTLING does nothing; the following IDLE finds it false, calls
                // animator2 and sets it true again, ready for the next drag.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滑动停止
                        if (!scrollStateOld) {//向下显示
                            animator2();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性
                        if (scrollStateOld) {
                            animator1();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs each vertical scroll delta; the value is not otherwise used here.
                LogUtil.e("------------------dy" + dy);
            }
        });

        //子项移出屏幕时停止播放并重置播放图标
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs for every row leaving the window. A row containing the punch view stops the
                // adapter's shared player if it is playing, and any row with an ivTag gets its
                // play icon reloaded, so a row scrolled out of sight is not left in a playing
                // state when it comes back.
                View rl_view_punch = view.findViewById(R.id.rl_view_punch);
                ImageView ivTag = view.findViewById(R.id.ivTag);
                if (rl_view_punch != null) {
                    LogUtil.e("离开界面===================================");
                    // The player belongs to the adapter and is checked for null first, since this
                    // fragment never creates it.
                    if (shequAdapter.mediaPlayer != null) {
                        if (shequAdapter.mediaPlayer.isPlaying()) {
                            shequAdapter.mediaPlayer.stop();
                        }
                    }
                }

                if (ivTag != null) {
                    GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                }
            }
        });
    }

    /**
     * 属性动画 - ivEdit 向右移动
     */
    private void animator1() {
        //指定透明度
        ivEdit.setColorFilter(0x99ffffff, PorterDuff.Mode.MULTIPLY);
        // Dims the button with a multiply color filter and slides it 90 px to the right over 800
        // ms, always starting from 0 regardless of where a running animation currently has it.
        ObjectAnimator oa = ObjectAnimator.ofFloat(ivEdit, "translationX",
                0, 90);
        oa.setDuration(800);
        oa.start();
        // Inverting rather than assigning false means this must only run while the flag is true;
        // the scroll listener checks that before calling it.
        scrollStateOld = !scrollStateOld;
    }

    /**
     * 属性动画 - ivEdit 向左移动
     */
    private void animator2() {
        //指定透明度
        ivEdit.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // Restores the full-white filter and slides the button from 90 px back to 0 over 800 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(ivEdit, "translationX",
                90, 0);
        oa.setDuration(800);
        oa.start();
        scrollStateOld = !scrollStateOld;
    }

    /**
     * Delivered on the main thread because the reload ends up touching views. Only the message
     * "notifyShequType" is handled; it restarts from page 1 exactly as pull-to-refresh does, but
     * without the 2000 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent msgEvent) {
        if ("notifyShequType".equals(msgEvent.getMessage())) {
            page = 1;
            getCommunityIndexList(id);
        }
    }

    /**
     * Sends the index-list request for the given section id and the current page. The response is
     * cached under the id and rendered through getDataJson; on failure the cached JSON is rendered
     * again instead. The id parameter shadows the field of the same name, and every caller in this
     * class passes that field.
     */
    public void getCommunityIndexList(String id) {
        Map<String, String> getCommunityIndexList = new HashMap<>();
        // If building the string throws, only the stack trace is printed and s stays null, and
        // that null value is what goes on to encryption.
        String s = null;
        // The body is built by plain concatenation, with every value written as a quoted JSON
        // string, page number included; values are inserted as they are, without escaping.
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""
                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""

                    + ",\"id\":" + "\"" + id + "\""

                    + ",\"page\":" + "\"" + page + "\"" //页数
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON body is encrypted by AesEncryptionUtil with the key and IV strings given
        // here and sent as the single form field "encode_mcaesdata". The same scheme is repeated
        // for every request in this class.
        getCommunityIndexList.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(getCommunityIndexList), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                // The refresh header is stopped first, so it closes whatever the response turns
                // out to contain.
                xRefreshView.stopRefresh();
                // The typed response is turned back into JSON and stored before rendering, so
                // cached replays and live responses reach getDataJson in the same form. It is
                // stored whatever its code is, so a rejected response can also end up in the
                // cache.
                String json = new Gson().toJson(getCommunityIndexListBean);
                SpUtil.setShequData(id, json);

                getDataJson(json);
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // A failed request shows the error text, then renders the cached JSON for this id
                // again whenever SpUtil returns a non-null value for it.
                xRefreshView.stopRefresh();
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                //本地缓存数据
                if ("".equals(SpUtil.getShequData(id).isEmpty()) || SpUtil.getShequData(id) == null)
                {
                }
                else
                {
                    getDataJson(SpUtil.getShequData(id));
                }
            }
        });
    }

    /**
     * Turns one index-list JSON string into the whole list. Gson returns null for an empty string,
     * which the null check skips. With code "10000" it replaces page and pageNum, builds new
     * items, replaces the adapter with its listeners, and turns on load-more when more pages
     * exist; any other code only shows the server message and leaves the current list as it is.
     */
    private void getDataJson(String data) {
        GetCommunityIndexListBean getCommunityIndexListBean = new Gson().fromJson(data, GetCommunityIndexListBean.class);
        if (getCommunityIndexListBean != null)
        {
            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                // Both values come from the response, so replaying an older cached response resets
                // paging to what that response recorded.
                page = getCommunityIndexListBean.getData().getPage();
                pageNum = getCommunityIndexListBean.getData().getPagenum();
                List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                // An empty server list still produces a new, empty adapter, which then shows the
                // empty view set further down.
                if (getCommunityIndexListBean.getData().getList().size() > 0) {
                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {
                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                        // Each entry is rebuilt into a fresh bean rather than reusing the parsed
                        // one, copying only the fields its listtype needs. listtype must be
                        // numeric text: parseInt throws NumberFormatException on anything else,
                        // and nothing here catches it, so one bad entry stops the whole render.
                        switch (Integer.parseInt(getCommunityIndexListBean.getData().getList().get(i).getListtype())) {
                            // listtype 1 has two layouts: displayrule 1 gives item type 0, any
                            // other displayrule gives item type 7; both keep the recommended topic
                            // list and contentid.
                            case 1://话题(listType为1,有两种展示)
                                if (1 == getCommunityIndexListBean.getData().getList().get(i).getDisplayrule()) {
                                    listBean.setItemType(0);//话题卡片
                                } else {
                                    listBean.setItemType(7);
                                }
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());//内容id
                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setTalkrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getTalkrecommendlist());//话题卡片
                                break;
                            // listtype 2 becomes item type 1, carrying author, counts, like and
                            // comment lists, audio, hide and audit flags and the article init
                            // data. The like handler edits likelist, the comment handler edits
                            // commentlist, and the edit action reads articleinit, so those fields
                            // must be copied for these items to work with the actions.
                            case 2://文章
                                listBean.setItemType(1);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());//内容id
                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());//发布者id
                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());//发布者推荐标签
                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());//发布者头像
                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());//发布时间
                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());//内容标题
                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());//发布者名字
                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                // photos is later read by the article more-menu, which uses its
                                // first entry as the share image.
                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());//图片集合
                                listBean.setColumninfophoto(getCommunityIndexListBean.getData().getList().get(i).getColumninfophoto());
                                listBean.setColumninfoid(getCommunityIndexListBean.getData().getList().get(i).getColumninfoid());
                                listBean.setColumninfotitle(getCommunityIndexListBean.getData().getList().get(i).getColumninfotitle());
                                listBean.setColumninfocount(getCommunityIndexListBean.getData().getList().get(i).getColumninfocount());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setColumn(getCommunityIndexListBean.getData().getList().get(i).getColumn());
                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());//点赞用户列表
                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());//评论列表
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());//内容父ID
                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());//内容类型
                                // islike is what the adapter hands back to setOnClickListenerDz as
                                // the current like state, which decides whether the next request
                                // likes or unlikes.
                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                // ishide is passed to the more-menu dialog and inverted by
                                // setCommunityArticleHide, so it has to be on the item for the
                                // hide toggle to start from the right state.
                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());//管理员审核
                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());//审核状态
                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数

                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());//音频
                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());//发布者性别
                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());//vip头像图片
                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());//用户角色
                                // articleinit holds the text the edit action passes to the
                                // publisher as "context".
                                listBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                break;
                            // listtype 3 becomes item type 2 and keeps only id, listtype, display
                            // rule, label and the recommended column list.
                            case 3://专栏(列表转推荐)
                                listBean.setItemType(2);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());//推荐专辑标示
                                listBean.setColumnrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getColumnrecommendlist());//推荐专栏
                                break;
                            // listtype 4 becomes item type 3; the first image's width and height
                            // are kept with the carousel list, and isunder is kept because tapping
                            // the item shows a notice when it is "1".
                            case 4://广告轮播图
                                listBean.setItemType(3);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setAdfirstimgheight(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgheight());
                                listBean.setAdfirstimgwidth(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgwidth());
                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());//广告标示
                                listBean.setAdrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getAdrecommendlist());//广告轮播图

                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                break;
                            // listtype 5 becomes item type 4 with only its id set; the item click
                            // handler does nothing for it.
                            case 5://置顶话题(不展示)
                                listBean.setItemType(4);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                break;
                            // listtype 6 becomes item type 5 and carries the full post data,
                            // including istop, tags, text, image, audio, file and video lists and
                            // the public flag.
                            case 6://动态
                                listBean.setItemType(5);
                                listBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                // tags and tagsid are kept for the post; tagsid is also the value
                                // the topic navigation passes on as "tagId".
                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                // ispublic is copied for the post layout alongside the hide and
                                // audit flags.
                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                listBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());
                                break;
                            // listtype 7 becomes item type 6, holding the article recommendation
                            // list together with contentid, label and display rule.
                            case 7://文章(recommendlist)
                                listBean.setItemType(6);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());//是否推荐
                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                listBean.setArticlerecommendlist(getCommunityIndexListBean.getData().getList().get(i).getArticlerecommendlist());//文章推荐标签
                                break;
                            // listtype 8 becomes item type 9; besides the post fields it keeps the
                            // question data and the linked article title, photo and havearticleid,
                            // which the rlViewQ child click opens.
                            case 8://问答
                                listBean.setItemType(9);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());

                                // Question option data and answer details for the question layout,
                                // copied exactly as received.
                                listBean.setQuestionitem(getCommunityIndexListBean.getData().getList().get(i).getQuestionitem());//问答多选题，判断字段是否存在
                                listBean.setQuestion(getCommunityIndexListBean.getData().getList().get(i).getQuestion());//问答多选题选项列表
                                listBean.setQuestiontype(getCommunityIndexListBean.getData().getList().get(i).getQuestiontype());//问答题型
                                listBean.setQuestiondesc(getCommunityIndexListBean.getData().getList().get(i).getQuestiondesc());//问答描述
                                listBean.setQuestionexplain(getCommunityIndexListBean.getData().getList().get(i).getQuestionexplain());//问答解析
                                listBean.setQuestionanswercount(getCommunityIndexListBean.getData().getList().get(i).getQuestionanswercount());
                                listBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getIsanswer());
                                listBean.setRightanswer(getCommunityIndexListBean.getData().getList().get(i).getRightanswer());//正确答案
                                listBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                listBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                // havearticleid is the id the rlViewQ child click uses to open the
                                // linked article.
                                listBean.setHavearticleid(getCommunityIndexListBean.getData().getList().get(i).getHavearticleid());
                                break;
                            // listtype 9 becomes item type 10, the post layout with a linked
                            // article title and photo. Comments on these items are sent with the
                            // item id as pid, and their local commentlist is left untouched after
                            // posting.
                            case 9://动态
                                listBean.setItemType(10);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());

                                listBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                listBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                break;
                            // listtype 10 becomes item type 11, with the post fields plus
                            // checkpoint count, item title, link and class title; the tvPuncCard
                            // child click opens that link as a web page titled with classtitle.
                            case 10://打卡
                                listBean.setItemType(11);
                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                listBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                listBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());

                                listBean.setCheckpointnum(getCommunityIndexListBean.getData().getList().get(i).getCheckpointnum());//闯关数
                                listBean.setItemtitle(getCommunityIndexListBean.getData().getList().get(i).getItemtitle());
                                listBean.setLink(getCommunityIndexListBean.getData().getList().get(i).getLink());
                                listBean.setClasstitle(getCommunityIndexListBean.getData().getList().get(i).getClasstitle());//课程名称

                                GetCommunityIndexListBean.DataBean.ListBean.TestBean testBean = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                                // getTest() is dereferenced for every listtype 10 entry, so one
                                // that arrives without a test object throws NullPointerException
                                // and stops building the list.
                                testBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getTest().getIsanswer());
                                testBean.setCorrectstatus(getCommunityIndexListBean.getData().getList().get(i).getTest().getCorrectstatus());
                                testBean.setGrade(getCommunityIndexListBean.getData().getList().get(i).getTest().getGrade());
                                testBean.setScore(getCommunityIndexListBean.getData().getList().get(i).getTest().getScore());
                                testBean.setDotimecn(getCommunityIndexListBean.getData().getList().get(i).getTest().getDotimecn());
                                testBean.setBingocount(getCommunityIndexListBean.getData().getList().get(i).getTest().getBingocount());
                                testBean.setNotcorrectcount(getCommunityIndexListBean.getData().getList().get(i).getTest().getNotcorrectcount());
                                // The item keeps the response's own test object.
                                listBean.setTest(getCommunityIndexListBean.getData().getList().get(i).getTest());
                                break;
                            // Any other listtype gets item type 8 with no other field copied, not
                            // even id or listtype.
                            default:
                                listBean.setItemType(8);
                                break;
                        }
                        // Items are added in server order, one per entry, so adapter positions
                        // match the order of the response list.
                        list.add(listBean);
                    }
                }
                // A new adapter replaces the old one on every call, so a refresh discards appended
                // pages and the previous adapter's listeners instead of merging into them.
                shequAdapter = new ShequTuijianAdapter(getActivity(), list);
                shequAdapter.setCallBack(this);
                // Lets headers and footers appear together with the empty view, as
                // BaseQuickAdapter defines this flag.
                shequAdapter.setHeaderAndEmpty(true);
                recyclerview.setAdapter(shequAdapter);
                // getActivity is null once the fragment is detached, which can happen when a
                // response arrives late; the empty view is only inflated while an activity is
                // present.
                if (getActivity() != null) {
                    View emptyview = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null); //设置无数据view
                    shequAdapter.setEmptyView(emptyview);
                }
                // Item taps first stop the shared player and reset the tapped row's ivTag icon,
                // then open the detail screen matching listtype, passing the item id as "id".
                shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (shequAdapter.mediaPlayer != null) {
                            if (shequAdapter.mediaPlayer.isPlaying()) {
                                shequAdapter.mediaPlayer.stop();
                            }
                        }
                        ImageView ivTag = view.findViewById(R.id.ivTag);
                        if (ivTag != null) {
                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                        }
                        GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        // The same numeric listtype parse as when building the list; the topic
                        // case also passes tagsid as "tagId".
                        switch (Integer.parseInt(listBean.getListtype())) {
                            case 1://话题
                                Intent intentH = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                                intentH.putExtra("id", listBean.getId());
                                intentH.putExtra("tagId", listBean.getTagsid());
                                startActivity(intentH);
                                break;
                            case 2://文章
                                Intent intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intent.putExtra("id", listBean.getId());
                                startActivity(intent);
                                break;
                            case 3://专栏
                                Intent intentZ = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                                intentZ.putExtra("id", listBean.getId());
                                startActivity(intentZ);
                                break;
                            // Advert items open nothing: a taken-down one (isunder "1") shows a
                            // toast, any other does nothing at all.
                            case 4://广告
                                //判断有没有下架
                                if ("1".equals(listBean.getIsunder())) {
                                    ToastUtil.show(getActivity(), "文章已下架");
                                }
                                break;
                            case 5://置顶话题（不展示）
                                break;
                            case 6://动态
                                Intent intent6 = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                                intent6.putExtra("id", listBean.getId());
                                startActivity(intent6);
                                break;
                            case 7:
                                //文章
                                Intent intent7 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intent7.putExtra("id", listBean.getId());
                                startActivity(intent7);
                                break;
                            case 8://问答
                                Intent intent8 = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                                intent8.putExtra("id", listBean.getId());
                                startActivity(intent8);
                                break;
                            case 9://动态
                                Intent intent9 = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                                intent9.putExtra("id", listBean.getId());
                                startActivity(intent9);
                                break;
                            case 10://打卡
                                Intent intent10 = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
                                intent10.putExtra("id", listBean.getId());
                                startActivity(intent10);
                                break;
                            // Unknown listtypes open the article detail screen with the item id.
                            default:
                                Intent intentDefault = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intentDefault.putExtra("id", listBean.getId());
                                startActivity(intentDefault);
                                break;
                        }
                    }
                });

                // Child-view taps are dispatched by view id after the same audio stop and icon
                // reset as item taps; unlike the item click, the item is read from shequAdapter
                // directly.
                shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (shequAdapter.mediaPlayer != null) {
                            if (shequAdapter.mediaPlayer.isPlaying()) {
                                shequAdapter.mediaPlayer.stop();
                            }
                        }
                        ImageView ivTag = view.findViewById(R.id.ivTag);
                        if (ivTag != null) {
                            GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
                        }
                        GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                        switch (view.getId()) {
                            // The topic header opens the topic screen with contentid, not with the
                            // item id used by the whole-item tap.
                            case R.id.llHuati://查看全部话题
                            case R.id.tvHuati:
                                Intent intentH = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                                intentH.putExtra("id", listBean.getContentid());
                                intentH.putExtra("tagId", listBean.getTagsid());
                                startActivity(intentH);
                                break;
                            // Opens the list screen with the item id as "menuid" and type 3.
                            case R.id.tvMore:
                                Intent intentM = new Intent(getActivity(), ShequListMoreActivity.class);
                                intentM.putExtra("menuid", listBean.getId());
                                intentM.putExtra("type", 3);
                                startActivity(intentM);
                                break;
                            // The challenge button needs a login: a logged-in user gets the web
                            // page from link with classtitle as its title, anyone else gets the
                            // login screen instead.
                            case R.id.tvPuncCard: //闯关测试
                                Intent intent;
                                if (User.isLogin(getActivity())) {
                                    intent = new Intent(getActivity(), PunchWebViewActivity.class);
                                    intent.putExtra("title", listBean.getClasstitle());
                                    intent.putExtra("url", listBean.getLink());
                                } else {
                                    intent = new Intent(getActivity(), PhoneLoginActivity.class);
                                }
                                startActivity(intent);
                                break;
                            case R.id.llQuestion://查看问答详情
                                Intent intent2 = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                                intent2.putExtra("id", listBean.getId());
                                startActivity(intent2);
                                break;
                            case R.id.llCommonwz://查看文章详情
                                Intent intent3 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intent3.putExtra("id", listBean.getId());
                                startActivity(intent3);
                                break;
                            // rlWzView opens the article by contentid, rlViewQ by havearticleid,
                            // and rlwz opens a column by columninfoid, each reading a different
                            // field of the same item.
                            case R.id.rlWzView:
                                Intent intentW = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intentW.putExtra("id", listBean.getContentid());
                                startActivity(intentW);
                                break;
                            case R.id.rlViewQ:
                                Intent intent4 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                                intent4.putExtra("id", listBean.getHavearticleid());
                                startActivity(intent4);
                                break;
                            case R.id.rlwz://查看专栏详情
                                Intent intentZ = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                                intentZ.putExtra("id", listBean.getColumninfoid());
                                startActivity(intentZ);
                                break;
                            // view_flipper taps open the topic screen with contentid and tagsid,
                            // the same extras as the topic header.
                            case R.id.view_flipper://banner
                                Intent intentB = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                                intentB.putExtra("id", listBean.getContentid());
                                intentB.putExtra("tagId", listBean.getTagsid());
                                startActivity(intentB);
                                break;
                            // All four avatar views behave alike. Logged-out users go to login; a
                            // user whose id equals the item's memid opens their own home page with
                            // index 1, and anyone else opens the other-user page with memid as
                            // "visitorid" and index 1.
                            case R.id.ivImage:
                            case R.id.ivImageQ:
                            case R.id.ivImagepl:
                            case R.id.ivImagewz:
                                if (User.isLogin(getActivity())) {//判断是否登录
                                    if (User.getUserId(getActivity()).equals(listBean.getMemid())) {//判断是否是自己
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("index", 1);
                                        //跳转到个人主页
                                        PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                                    } else {
                                        Intent intent1 = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                        intent1.putExtra("visitorid", listBean.getMemid());
                                        intent1.putExtra("index", 1);
                                        startActivity(intent1);
                                    }
                                } else {
                                    //跳转到登录页面
                                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                                }
                                break;
                            case R.id.llCommon://查看动态详情
                                Intent intent9 = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                                intent9.putExtra("id", listBean.getId());
                                startActivity(intent9);
                                break;
                            // Post more-menu: the dialog gets a title built around contentname,
                            // the post text, a share page address carrying the id, a fixed icon
                            // and type "4". Confirming the delete prompt calls delCommunityContent
                            // with contenttype "1"; cancelling only dismisses it.
                            case R.id.iv_more://点击更多事件
                                String imagesUrl = "http://static.site.example/fmalbumsingle/icon.jpeg";
                                SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(getActivity(), listBean.getId(),
                                        "《" + listBean.getContentname() + "》正在热议中，快来加入吧",
                                        listBean.getTxt(), "http://www.site.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), imagesUrl
                                        , "4",
                                        listBean.getMemid(), listBean.getIshide());
                                sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                                sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonChang() {
                                    }

                                    @Override
                                    public void setonShow() {
                                    }

                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(getActivity(), R.style.dialog, "",
                                                "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    delCommunityContent(listBean.getId(), "1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消")
                                                .setPositiveButton("确定")
                                                .show();
                                    }
                                });
                                sheuquMoreDialog.showDialog(1);
                                break;
                            // Same as the post more-menu above but with type "5"; deletion also
                            // sends contenttype "1".
                            case R.id.ivMorepl://点击更多事件
                                String imagesUrl1 = "http://static.site.example/fmalbumsingle/icon.jpeg";
                                SheuquMoreDialog sheuquMoreDialog1 = new SheuquMoreDialog(getActivity(), listBean.getId(),
                                        "《" + listBean.getContentname() + "》正在热议中，快来加入吧",
                                        listBean.getTxt(), "http://www.site.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), imagesUrl1
                                        , "5",
                                        listBean.getMemid(), listBean.getIshide());
                                sheuquMoreDialog1.setStyle(R.style.ActionSheetDialogStyle);
                                sheuquMoreDialog1.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonChang() {
                                    }

                                    @Override
                                    public void setonShow() {
                                    }

                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(getActivity(), R.style.dialog, "",
                                                "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    delCommunityContent(listBean.getId(), "1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消")
                                                .setPositiveButton("确定")
                                                .show();
                                    }
                                });
                                sheuquMoreDialog1.showDialog(1);
                                break;
                            // Article more-menu: the share image is the first photo when there is
                            // one, otherwise the fixed icon, so photos must not be null. Type "2"
                            // is passed; hide toggles through setCommunityArticleHide, edit opens
                            // the publisher and delete sends contenttype "2".
                            case R.id.iv_morewz:
                                String imagesUrl2 = "http://static.site.example/fmalbumsingle/icon.jpeg";
                                if (listBean.getPhotos().size() > 0)
                                {
                                    imagesUrl2 = listBean.getPhotos().get(0);
                                }
                                else
                                {
                                    imagesUrl2 = "http://static.site.example/fmalbumsingle/icon.jpeg";
                                }
                                SheuquMoreDialog sheuquMoreDialog2 = new SheuquMoreDialog(getActivity(),
                                        listBean.getId(),
                                        listBean.getName(),
                                        listBean.getIntroduce(), "http://www.site.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(), imagesUrl2
                                        , "2",
                                        listBean.getMemid(), listBean.getIshide());
                                sheuquMoreDialog2.setStyle(R.style.ActionSheetDialogStyle);
                                sheuquMoreDialog2.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {
                                        setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                                    }

                                    @Override
                                    public void setonChang() {
                                        Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                        intent.putExtra("id", listBean.getId());
                                        intent.putExtra("title", listBean.getName());
                                        // getArticleinit() is dereferenced, so the edit action
                                        // needs an item built with articleinit, as listtype 2
                                        // items are.
                                        intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                        intent.putExtra("show", "1");//是否展示fengmian
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(getActivity(), R.style.dialog, "",
                                                "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    delCommunityContent(listBean.getId(), "2", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消")
                                                .setPositiveButton("确定")
                                                .show();
                                    }
                                });
                                sheuquMoreDialog2.showDialog(1);
                                break;
                            default:
                                break;
                        }
                    }
                });

                // With only one page no load-more listener is set on the new adapter, so paging
                // stays off for it.
                if (pageNum > 1) {
                    shequloadMore();
                }

            } else {
                // Also reached when a cached response is replayed, so a cached rejected response
                // shows its message again.
                ToastUtil.show(getActivity(), getCommunityIndexListBean.getMsg());
            }
        }
    }

    //隐藏文章
    public void setCommunityArticleHide(String id, String ishide, int position) {
        // Sends the opposite of the current hide state and, once the server accepts it, flips the
        // local item the same way.
        Map<String, String> setCommunityArticleHide = new HashMap<>();
        String s = null;

        // "0" becomes "1"; any other value, including null, becomes "0". Example: ishide "1" sends
        // hide "0".
        String isHide = "0";//是否隐藏(0公开，1隐藏)
        if ("0".equals(ishide)) {
            isHide = "1";//是否隐藏(0公开，1隐藏)
        } else {
            isHide = "0";//是否隐藏(0公开，1隐藏)
        }
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""

                    + ",\"id\":" + "\"" + id + "\"" //文章ID
                    + ",\"hide\":" + "\"" + isHide + "\"" //是否隐藏(0公开，1隐藏)

                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCommunityArticleHide.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(setCommunityArticleHide), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // Applies the same inversion to the item now at position and redraws only that
                    // row; this relies on position still pointing at the item the menu was opened
                    // for.
                    if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                        shequAdapter.getItem(position).setIshide("1");
                    } else {
                        shequAdapter.getItem(position).setIshide("0");
                    }
                    shequAdapter.notifyItemChanged(position);
                } else {
                    // Any other code leaves the item unchanged and shows the server message.
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //删除内容 contenttype 1-动态，2-文章
    public void delCommunityContent(String id, String contenttype, int position) {
        // Deletes a post (contenttype "1") or article ("2") by id and, once the server accepts,
        // drops it from the list at the given position.
        Map<String, String> delCommunityContent = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""

                    + ",\"id\":" + "\"" + id + "\"" //内容ID
                    + ",\"contenttype\":" + "\"" + contenttype + "\"" //1-动态，2-文章

                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        delCommunityContent.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(delCommunityContent), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // BaseQuickAdapter's remove already notifies the removal; notifyDataSetChanged
                    // then rebinds every row, so all rows redraw at their new positions.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //上拉加载更多
    private void shequloadMore() {
        // Registers a load-more listener on the current adapter, bound to recyclerview. Called
        // only from getDataJson, so each new adapter gets its own listener; pages appended here
        // are never written to the cache.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No more pages: loadMoreEnd stops paging and the footer views are removed.
                // Example: page 2 with pageNum 2 ends here.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // Advances before the request so the body asks for the next page; example:
                    // page 1 with pageNum 3 requests page 2.
                    page++;
                    Map<String, String> getCommunityIndexList = new HashMap<>();
                    String s = null;
                    try {
                        s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                                + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""
                                + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""

                                + ",\"id\":" + "\"" + id + "\""

                                + ",\"page\":" + "\"" + page + "\"" //页数
                                + "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getCommunityIndexList.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(getCommunityIndexList), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                // The server's page and pageNum replace the local values, so the
                                // next check uses whatever the server reports.
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagenum();
                                List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                                if (getCommunityIndexListBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {
                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                                        switch (Integer.parseInt(getCommunityIndexListBean.getData().getList().get(i).getListtype())) {
                                            // Same listtype-to-item-type table as getDataJson (1
                                            // to 0 or 7, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5, 7
                                            // to 6, 8 to 9, 9 to 10, 10 to 11, others to 8); a
                                            // change to one mapping needs the same change here, or
                                            // appended items render differently from first-page
                                            // ones.
                                            case 1://话题(listType为1,有两种展示)
                                                if (1 == getCommunityIndexListBean.getData().getList().get(i).getDisplayrule()) {
                                                    listBean.setItemType(0);//话题卡片
                                                } else {
                                                    listBean.setItemType(7);
                                                }
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());//内容id
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setTalkrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getTalkrecommendlist());//话题卡片
                                                break;
                                            case 2://文章
                                                listBean.setItemType(1);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());//内容id
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());//发布者id
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());//发布者推荐标签
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());//发布者头像
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());//发布时间
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());//内容标题
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());//发布者名字
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());//图片集合
                                                listBean.setColumninfophoto(getCommunityIndexListBean.getData().getList().get(i).getColumninfophoto());
                                                listBean.setColumninfoid(getCommunityIndexListBean.getData().getList().get(i).getColumninfoid());
                                                listBean.setColumninfotitle(getCommunityIndexListBean.getData().getList().get(i).getColumninfotitle());
                                                listBean.setColumninfocount(getCommunityIndexListBean.getData().getList().get(i).getColumninfocount());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setColumn(getCommunityIndexListBean.getData().getList().get(i).getColumn());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());//点赞用户列表
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());//评论列表
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());//内容父ID
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());//内容类型
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐

                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数

                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());//音频
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());//发布者性别
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());//vip头像图片
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());//用户角色
                                                listBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 3://专栏(列表转推荐)
                                                listBean.setItemType(2);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());//推荐专辑标示
                                                listBean.setColumnrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getColumnrecommendlist());//推荐专栏
                                                break;
                                            case 4://广告轮播图
                                                listBean.setItemType(3);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setAdfirstimgheight(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgheight());
                                                listBean.setAdfirstimgwidth(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgwidth());
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());//广告标示
                                                listBean.setAdrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getAdrecommendlist());//广告轮播图

                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                break;
                                            case 5://置顶话题(不展示)
                                                listBean.setItemType(4);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                break;
                                            case 6://动态
                                                listBean.setItemType(5);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                listBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());
                                                break;
                                            case 7://文章(recommendlist)
                                                listBean.setItemType(6);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());//是否推荐
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());//展示规则
                                                listBean.setArticlerecommendlist(getCommunityIndexListBean.getData().getList().get(i).getArticlerecommendlist());//文章推荐标签
                                                break;
                                            case 8://问答
                                                listBean.setItemType(9);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());

                                                listBean.setQuestionitem(getCommunityIndexListBean.getData().getList().get(i).getQuestionitem());
                                                listBean.setQuestion(getCommunityIndexListBean.getData().getList().get(i).getQuestion());
                                                listBean.setQuestiontype(getCommunityIndexListBean.getData().getList().get(i).getQuestiontype());
                                                listBean.setQuestiondesc(getCommunityIndexListBean.getData().getList().get(i).getQuestiondesc());
                                                listBean.setQuestionexplain(getCommunityIndexListBean.getData().getList().get(i).getQuestionexplain());
                                                listBean.setQuestionanswercount(getCommunityIndexListBean.getData().getList().get(i).getQuestionanswercount());
                                                listBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getIsanswer());
                                                listBean.setRightanswer(getCommunityIndexListBean.getData().getList().get(i).getRightanswer());
                                                listBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                listBean.setHavearticleid(getCommunityIndexListBean.getData().getList().get(i).getHavearticleid());
                                                break;
                                            case 9://动态
                                                listBean.setItemType(10);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                listBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                break;
                                            case 10://打卡
                                                listBean.setItemType(11);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                listBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                listBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());
                                                listBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                listBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                listBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());//评论数
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());//点赞数
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());//转发数
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());//是否点赞
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());//是否推荐
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());//是否隐藏
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());//是否公开

                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                listBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());

                                                listBean.setCheckpointnum(getCommunityIndexListBean.getData().getList().get(i).getCheckpointnum());//闯关数
                                                listBean.setItemtitle(getCommunityIndexListBean.getData().getList().get(i).getItemtitle());
                                                listBean.setLink(getCommunityIndexListBean.getData().getList().get(i).getLink());
                                                listBean.setClasstitle(getCommunityIndexListBean.getData().getList().get(i).getClasstitle());//课程名称

                                                // As in the first-page mapping, getTest() must be
                                                // present on listtype 10 entries or this throws.
                                                GetCommunityIndexListBean.DataBean.ListBean.TestBean testBean = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                                                testBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getTest().getIsanswer());
                                                testBean.setCorrectstatus(getCommunityIndexListBean.getData().getList().get(i).getTest().getCorrectstatus());
                                                testBean.setGrade(getCommunityIndexListBean.getData().getList().get(i).getTest().getGrade());
                                                testBean.setScore(getCommunityIndexListBean.getData().getList().get(i).getTest().getScore());
                                                testBean.setDotimecn(getCommunityIndexListBean.getData().getList().get(i).getTest().getDotimecn());
                                                testBean.setBingocount(getCommunityIndexListBean.getData().getList().get(i).getTest().getBingocount());
                                                testBean.setNotcorrectcount(getCommunityIndexListBean.getData().getList().get(i).getTest().getNotcorrectcount());
                                                listBean.setTest(getCommunityIndexListBean.getData().getList().get(i).getTest());
                                                break;
                                            default:
                                                listBean.setItemType(8);
                                                break;
                                        }
                                        list.add(listBean);
                                    }
                                }
                                // New items are appended after the existing ones, so positions
                                // already captured by earlier callbacks stay valid;
                                // loadMoreComplete lets the adapter request the next page.
                                shequAdapter.addData(list);
                                shequAdapter.loadMoreComplete();
                            } else {
                                // A rejected response rolls page back so the next attempt asks for
                                // the same page, and loadMoreFail shows the adapter's failed
                                // state.
                                page--;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), getCommunityIndexListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // A failed request rolls page back in the same way.
                            page--;
                            shequAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    //进去首页的方法
    private void toFragment(int pos) {
        // The host must be MainActivity; any other host throws ClassCastException on this cast.
        MainActivity activity = (MainActivity) getActivity();

        // Registers a callback that moves the pager to pos, then calls forSkip with the same pos.
        activity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(pos);
            }
        });

        activity.forSkip(pos);
    }

    /**
     * Called by the adapter; routes straight to toFragment.
     */
    @Override
    public void getHomeCallBack(int pos) {
        toFragment(pos);
    }

    /**
     * Adapter like button; like is the item's current like state and is passed on unchanged.
     */
    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String like, int postion) {
        setCommunityContentLike(contentid, contenttype, like, postion);
    }

    /**
     * Opens the reply sheet; submitted text goes to SendCommunityContent with the same id, content
     * type, position and second content id.
     */
    @Override
    public void setOnClickListenerPl(String id, String contenttype, int postion, String contentid2) {
        HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        // Clearing these two flags lets the dialog window take focus and the soft keyboard; the
        // soft input mode starts with the keyboard hidden and resizes the window when it opens.
        huiFuDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        huiFuDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);

        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String str) {
                // Empty text only shows a prompt; nothing is sent.
                if (str.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(id, str, contenttype, postion, contentid2);
                }
            }
        });
    }

    /**
     * Opens the share sheet with the given title, text, page and image; the repost is recorded on
     * the server only when the sheet reports one through its callback.
     */
    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int postion, String title, String content, String imgUrls, String articleUrl) {
        //分享对话框
        ShequShapeDialog dialog_pic = new ShequShapeDialog(getActivity(), title, content, articleUrl, imgUrls);
        dialog_pic.setStyle(R.style.ActionSheetDialogStyle);
        dialog_pic.showDialog(1);

        dialog_pic.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid, contenttype);
            }
        });
    }

    /**
     * Opens the punch card detail for the given id.
     */
    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Opens the post detail screen for the given id.
     */
    @Override
    public void setOnClickListenerDetial(String id) {
        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Opens the commented-post detail screen for the given id.
     */
    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        Intent intent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    //点赞
    public void setCommunityContentLike(String contentid, String contenttype, String like, int postion) {
        Map<String, String> setCommunityContentLike = new HashMap<>();
        String s = null;
        // Current state "1" sends "0" to unlike; anything else, including null, sends "1" to like.
        String islike = "1";//1点赞，0取消点赞
        if ("1".equals(like)) {
            islike = "0";//1点赞，0取消点赞
        } else {
            islike = "1";//1点赞，0取消点赞
        }
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""

                    + ",\"contentid\":" + "\"" + contentid + "\"" //内容ID
                    + ",\"like\":" + "\"" + islike + "\"" //1点赞，0取消点赞
                    + ",\"contenttype\":" + "\"" + contenttype + "\""
                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCommunityContentLike.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(setCommunityContentLike), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // On acceptance the item is updated locally instead of reloading the page.
                if ("10000".equals(baseMessExtend.getCode())) {
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(like)) {//取消点赞
                        shequAdapter.getItem(postion).setIslike("0");
                        // likecount is parsed as an integer and written back as text; example "12"
                        // becomes "11" on unlike. A null or non-numeric count throws
                        // NumberFormatException.
                        shequAdapter.getItem(postion).setLikecount(Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) - 1 + "");
                        // likelist is left alone for content types 5, 6 and 7; for every other
                        // type each entry carrying the current user's uid is removed.
                        if (!"5".equals(contenttype) & !"6".equals(contenttype) & !"7".equals(contenttype))
                        {
                            // Removal goes through the iterator so the list can be changed while
                            // it is walked.
                            Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = shequAdapter.getItem(postion).getLikelist().iterator();
                            while (it.hasNext()) {
                                if (it.next().getUid().equals(User.getUserId(getActivity())))
                                    it.remove();
                            }
                        }
                    } else {//点赞
                        shequAdapter.getItem(postion).setIslike("1");
                        // Example: "12" becomes "13", and for content types other than 5, 6 and 7
                        // the current user's id and portrait go to the head of likelist.
                        shequAdapter.getItem(postion).setLikecount(Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) + 1 + "");
                        if (!"5".equals(contenttype) & !"6".equals(contenttype) & !"7".equals(contenttype))
                            shequAdapter.getItem(postion).getLikelist().add(0, likelistBean);
                    }
                    // Redraws only the changed row.
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //转发
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Records a repost for the content; an accepted response changes nothing locally, only a
        // rejection shows its message.
        Map<String, String> setCommunityContentLike = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""

                    + ",\"contentid\":" + "\"" + contentid + "\"" //内容ID
                    + ",\"contenttype\":" + "\"" + contenttype + "\""
                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCommunityContentLike.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(setCommunityContentLike), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * Posts a comment or reply. dynamicstype goes inside the data object, while the outer body
     * always sends contenttype "5".
     */
    private void SendCommunityContent(String id, String str, String dynamicstype, int postion, String contentid) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setDynamicstype(dynamicstype);
        // For listtype "9" items the id is sent as pid along with the separate contentid; for any
        // other item the id becomes contentid and pid is "0".
        if ("9".equals(shequAdapter.getItem(postion).getListtype())) 
        {
            sendRequestBean.setPid(id);
            sendRequestBean.setContentid(contentid);
        } else 
        {
            sendRequestBean.setContentid(id);
            sendRequestBean.setPid("0");
        }
        sendRequestBean.setTxt(str);
        Gson gson = new Gson();
        // This Gson JSON is inserted into the body as an object, not as a quoted string like the
        // other values.
        String jsonString = gson.toJson(sendRequestBean);

        Map<String, String> SendCommunityContent = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + "\"" + ",\"key\":" + "\"" + User.getAppKey(getActivity()) + "\""

                    + ",\"contenttype\":" + "\"" + "5" + "\""

                    + ",\"data\":" + jsonString

                    + ",\"token\":" + "\"" + User.getToken(getActivity()) + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        SendCommunityContent.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(SendCommunityContent), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean communityContentBean) {
                if ("10000".equals(communityContentBean.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // Builds a local comment from the returned data, marked iscomment "0".
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(communityContentBean.getData().getId());
                    commentlistBean.setFid(communityContentBean.getData().getFid());
                    commentlistBean.setUid(communityContentBean.getData().getUid());
                    commentlistBean.setPid(communityContentBean.getData().getPid());
                    commentlistBean.setName(communityContentBean.getData().getName());
                    commentlistBean.setTxt(communityContentBean.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // Appended to commentlist except for listtype "8" and "9" items; commentcount
                    // rises by one for every item, e.g. "4" becomes "5", and like likecount it
                    // must be numeric text.
                    if (!"8".equals(shequAdapter.getItem(postion).getListtype()) & !"9".equals(shequAdapter.getItem(postion).getListtype()))
                    {
                        shequAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                    }
                    shequAdapter.getItem(postion).setCommentcount(Integer.parseInt(shequAdapter.getItem(postion).getCommentcount()) + 1 + "");
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), communityContentBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });

    }
}
