/*
 * Drives a community screen whose layout is picked by the type and id intent extras. Tabs "1" and
 * "2" turn each server item into a multi-layout row on one shared RecyclerView, tab "3" shows a
 * two-pane topic browser, and tab "4" shows a column list. Every server call builds its JSON by
 * hand, encrypts it with AesEncryptionUtil, and sends it as the single encode_mcaesdata form field
 * through RetrofitClient. Only code "10000" is treated as success. The shared page and pageNum
 * fields are overwritten by each successful list response and are read by the load-more listeners,
 * which append later pages to the adapter the current tab built. Row actions arriving through the
 * setCallBack interface, such as like, comment and share, update the tapped row in place by its
 * adapter position.
 */
package com.cn.rendavan.activitys.shequ;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiHomeLeftAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiRightAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.PopBarFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Dialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import java.util.ArrayList;
import java.util.List;
import com.cn.rendavan.Bean.GetCommunityIndexListBean.DataBean;
import android.view.WindowManager;
import android.widget.Toast;
import butterknife.OnClick;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import java.util.Iterator;

/**
 * Community screen whose four tabs share one activity. It implements
 * ShequTuijianAdapter.setCallBack so the recommended and featured adapters can both call back into
 * it.
 */
/**
 * Community recommendation feed. It requests one page of mixed items, builds one list row per item
 * by listtype, and routes row and avatar taps to detail, profile or login screens. It also acts as
 * the adapter's callback.
 */
// Community page. The load-more flow requests the next page, maps each returned
// item to its display type, and appends the results to the adapter.
public class ShequActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack {
    /**
     * Visible in every tab except topics.
     */
    //没话题的布局
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Title text view of the screen's header bar, bound from the layout like the other views
     * below.
     */
    @BindView(R.id.title_titleText)
    TextView title_titleText;

    /**
     * Right pane of the topic tab. It holds shequHuatiRightAdapter, whose rows are the topics of
     * whichever category was last tapped or loaded by default on the left.
     */
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;


    /**
     * Left pane of the topic tab, listing the categories through shequHuatiLeftAdapter. A tap
     * there selects the category and reloads the right pane through getCommunityIndexTalkList.
     */
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;

    /**
     * The one list shared by tabs "1", "2" and "4" and by the llzx/llrm switch. Whichever showDate
     * branch ran last decides which adapter and layout manager it holds, and therefore which
     * load-more listener is live.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Switch entry for showtype 1. onViewClicked handles its tap, and setColor highlights it
     * together with tvzx and viewzx.
     */
    @BindView(R.id.llzx)
    LinearLayout llzx;
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    /**
     * Switch entry for showtype 2. It mirrors llzx and is highlighted through tvrm and viewrm.
     */
    @BindView(R.id.llrm)
    LinearLayout llrm;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;
    /**
     * Container of the two topic panes. showDate makes it visible for tab "3" and hides it for
     * tabs "1", "2" and "4".
     */
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    /**
     * Holds the llzx and llrm switch. Within showDate, only the featured branch makes it visible;
     * the other tabs set it to GONE.
     */
    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;

    /**
     * Tab selector that showUI overwrites with the "type" extra. It decides the showDate branch
     * and whether onGetData sends showtype. It also decides which adapter like and comment
     * callbacks update: "2" means the featured adapter, anything else the recommended one.
     */
    String type = "1";
    /**
     * Community id from the "id" extra. It is sent as id in every list request, including
     * pull-to-refresh, the EventBus reload and each load-more request.
     */
    String id;
    /**
     * The first request asks for page 1. After each successful response, the server's page value
     * replaces it.
     */
    int page = 1;
    /**
     * Updated from the server's pagenum on each successful response.
     */
    private int pageNum = 1;
    /**
     * Sent as showtype in every feed request.
     */
    int showtype = 1;
    /**
     * One adapter per list tab. Both are bound to the same recyclerview and rebuilt each time
     * their tab is shown.
     */
    ShequTuijianAdapter shequAdapter, shequJingXuanAdapter;
    /**
     * Adapter of the columns tab. It receives the server's ListBeans unchanged, without the
     * per-item copying the other list tabs do, and shows erro_view while empty.
     */
    ShequZhuanLanAdapter shequZhuanLanAdapter;
    /**
     * These three adapters are not created in showDate and must be set up before tab "3" or "4" is
     * shown.
     */
    ShequHuatiHomeLeftAdapter shequHuatiLeftAdapter;
    ShequHuatiRightAdapter shequHuatiRightAdapter;

    /**
     * Empty-state views inflated once in showUI: erro_view goes to the columns adapter and noData
     * to the right topic pane.
     */
    View erro_view, noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so that the @BindView fields resolve
        // against the inflated layout. The bind in turn must come before showUI, which reads those
        // fields straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        // All further setup and the first network request happen in showUI, so nothing else in
        // onCreate depends on a response.
        showUI();
    }

    /**
     * Reads the extras, builds the three adapters that are not rebuilt per response and wires
     * their clicks, starts the first page request and configures pull-to-refresh. The list
     * adapters for tabs "1" and "2" do not exist yet: showDate creates them once a response
     * arrives.
     */
    public void showUI() {
        // The type extra must be present, because showDate switches on this value and a switch on
        // a null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        // Both empty views are inflated without a parent and handed to adapters below as their
        // empty view, so each view object belongs to a single adapter.
        erro_view = LayoutInflater.from(this).inflate(R.layout.empty_fm_nodata, null);
        noData = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        shequZhuanLanAdapter = new ShequZhuanLanAdapter(ShequActivity.this);
        shequHuatiLeftAdapter = new ShequHuatiHomeLeftAdapter(this);
        shequHuatiRightAdapter = new ShequHuatiRightAdapter(this);
        // Until a category's topics arrive, or when a category has none, the right pane shows
        // noData.
        shequHuatiRightAdapter.setEmptyView(noData);

        shequHuatiLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is stored on the adapter first, and the whole left list is
                // then redrawn so every row can bind against the new selection before the right
                // pane is reloaded.
                shequHuatiLeftAdapter.setPostion(position);
                shequHuatiLeftAdapter.notifyDataSetChanged();
                // The cast holds because showDate's tab "3" branch fills this adapter with the
                // server's own ListBeans.
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                // Each tap sends a new request. Its response replaces the right pane's list, so a
                // slower earlier response arriving last would leave that earlier category's topics
                // on screen.
                getCommunityIndexTalkList(listBean.getId());
            }
        });

        shequHuatiRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items here are GetCommunityIndexTalkListBean rows, a different bean type from
                // the left pane, so the cast must match what getCommunityIndexTalkList passes to
                // setNewData.
                GetCommunityIndexTalkListBean.DataBean.ListBean listBean = (GetCommunityIndexTalkListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                // Both id and tagId carry the topic's own id here, whereas topic taps in the list
                // tabs pass contentid or the row id together with tagsid.
                intent.putExtra("tagId", listBean.getId());
                startActivity(intent);
            }
        });


        shequZhuanLanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Column rows are the raw server ListBeans set in showDate's tab "4" branch and in
                // ZhuanLanloadMore, so the cast to ListBean holds.
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        shequZhuanLanAdapter.setEmptyView(erro_view);


        // Adds a white_smoke divider between rows. An item decoration belongs to the RecyclerView
        // rather than the adapter, so this one stays in place across every adapter swap the tabs
        // perform.
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 20, getResources().getColor(R.color.white_smoke)));
        // Turning nested scrolling off stops the list from dispatching nested scroll events to a
        // nested-scrolling parent, so the surrounding XRefreshView handles the pull gesture.
        recyclerview.setNestedScrollingEnabled(false);
        // The first request goes out with page still at its initial 1, using the id just read from
        // the extras.
        onGetData(id);


        // Pull-down refresh shows the custom GIF header. Pull-up loading in XRefreshView is
        // switched off, so paging comes only from the adapters' load-more listeners attached in
        // showDate.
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
                // Refresh waits 2000 ms, then resets to page 1 and reloads. stopRefresh is called
                // from onGetData's callbacks, so the header stays open until the response or the
                // failure arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page before the call matters because onGetData sends the
                        // current page value. Without it, a refresh after paging would ask for the
                        // last loaded page instead of the first.
                        page = 1;
                        onGetData(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                // This listener does no loading of its own. It only ends XRefreshView's load-more
                // state after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            // The reload passes through onGetData and showDate, so the current tab's adapter is
            // rebuilt from scratch and earlier appended pages are dropped.
            page = 1;
            onGetData(id);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPop() {
        // Replaces any fragment in the fragmentpop container with PopBarFragment.instance().
        // commitAllowingStateLoss lets the transaction run even after the activity state is saved,
        // at the cost of the change not being part of that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentpop,
                PopBarFragment.instance()).commitAllowingStateLoss();
    }

    /**
     * Loads the topics of one category into the right topic pane. The payload carries no page, so
     * each response replaces the pane's whole list rather than appending to it.
     */
    public void getCommunityIndexTalkList(String communityId) {
        Map<String, String> params = new HashMap<>();

        // If building the string throws, the exception is only printed and str stays null, and
        // that null is what goes on to encrypt.
        String str = null;
        try {
            // request payload is sent as AES-encrypted JSON
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String parmers = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        // The encrypted JSON is the only form field, so the endpoint receives none of the values
        // in plain form.
        params.put("encode_mcaesdata", parmers);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexTalkListBean(params), new IResponseListener<GetCommunityIndexTalkListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexTalkListBean response) {
                // A code other than "10000" keeps the topics already shown and displays the
                // server's message instead.
                if ("10000".equals(response.getCode())) {
                    // setNewData replaces the list. An empty list brings back the noData empty
                    // view set in showUI.
                    shequHuatiRightAdapter.setNewData(response.getData().getList());
                    shequHuatiRightAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A failed request leaves the right pane unchanged; only a centred toast with the
                // error message appears.
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Requests the community index at the current page for the current tab and hands a successful
     * response to showDate(type, ...). Only tab "2" adds showtype, so the llzx/llrm switch value
     * reaches this request only on the featured tab.
     */
    public void onGetData(String communityId) {
        Map<String, String> params = new HashMap<>();

        String str = null;
        try {
            // Example: with type "2", page 1 and showtype 1, the payload ends with
            // "page":"1","showtype":"1". Any other type ends right after "page":"1".
            if ("2".equals(type)) {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId
                        + "\",\"page\":\"" + page + "\",\"showtype\":\"" + showtype + "\"}";
            } else {
                str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                        + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + communityId
                        + "\",\"page\":\"" + page + "\"}";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String parmers = AesEncryptionUtil.encrypt(str, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", parmers);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexList(params), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean response) {
                // stopRefresh runs first in both callbacks, so the pull header closes whatever the
                // outcome.
                xRefreshView.stopRefresh();
                if ("10000".equals(response.getCode())) {
                    // page and pageNum come from the server and are what the load-more listeners
                    // compare. For instance, page 1 with pagenum 3 leaves two more pages to load
                    // before loadMoreEnd.
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    // The branch is picked from the type field when the response arrives, not when
                    // the request was sent.
                    showDate(type, response);
                } else {
                    // On a non-success code the previous list stays on screen; only page and
                    // pageNum are left as they were and the message is shown.
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                // A network failure also leaves the current list and both page counters unchanged.
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        }, true);
    }
    /**
     * Rebuilds the screen for one tab: "1" recommended, "2" featured, "3" topics, "4" columns,
     * matching the labels in the case comments. Any other listid matches no case and leaves every
     * view as it was. Each tab first sets the visibility of lltuijian, xRefreshView and llHuati,
     * then binds its data. bean.getData().getList() must be non-null in every tab.
     */
    private  void  showDate(String listid,GetCommunityIndexListBean bean){
        switch (listid){
            case "1"://推荐
                lltuijian.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);

                // Each server item is copied field by field into a new ListBean so that an
                // itemType can be assigned per row. Only the fields named under an item's listtype
                // are copied; every other field keeps the ListBean default. A click handler that
                // reads a field therefore only gets a value for rows whose listtype copies it.
                List<GetCommunityIndexListBean.DataBean.ListBean> list=new ArrayList<>();
                // A single variable is reused across iterations; a new bean is assigned to it for
                // each item, so rows never share an object.
                GetCommunityIndexListBean.DataBean.ListBean recommendedRow;
                // With an empty server list the loop is skipped and the adapter gets an empty
                // list, so its empty view is shown.
                if(bean.getData().getList().size()>0){
                    // The size is read from the response on every pass, so the response list must
                    // not change while the loop runs.
                    for(int i=0;i<bean.getData().getList().size();i++){
                        recommendedRow=new GetCommunityIndexListBean.DataBean.ListBean();
                        // listtype arrives as a string and is parsed here, so it must be a decimal
                        // integer. A null or non-numeric value throws NumberFormatException and no
                        // list is bound. The mapping to itemType is 1 to 0 or 7, 2 to 1, 3 to 2, 4
                        // to 3, 5 to 4, 6 to 5, 7 to 6, 8 to 9, 9 to 10, and anything else to 8.
                        // For example, listtype "8" becomes itemType 9. The featured branch uses
                        // the same table.
                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                            case 1:
                                // displayrule is compared as an int. Exactly 1 gives itemType 0;
                                // any other value, 0 included, gives itemType 7.
                                if(1==bean.getData().getList().get(i).getDisplayrule()){
                                    recommendedRow.setItemType(0);
                                }else{
                                    recommendedRow.setItemType(7);
                                }
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                // recommendname is copied for listtype 1 only on this path. The
                                // featured copy, the showDate(bean) copy and both load-more copies
                                // leave it out of their topic rows.
                                recommendedRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                // The talkrecommendlist is handed over as the same list object,
                                // not copied element by element, so the row and the response share
                                // it.
                                recommendedRow.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                                break;
                            case 2:
                                // Article rows take the widest set of fields, because their
                                // layout, like and comment callbacks, more-sheet and column link
                                // all read from the same bean.
                                recommendedRow.setItemType(1);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setMemid(bean.getData().getList().get(i).getMemid());
                                recommendedRow.setIstj(bean.getData().getList().get(i).getIstj());
                                recommendedRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                recommendedRow.setTime(bean.getData().getList().get(i).getTime());
                                recommendedRow.setName(bean.getData().getList().get(i).getName());
                                recommendedRow.setMemname(bean.getData().getList().get(i).getMemname());
                                recommendedRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                // The columninfo fields feed the rlwz child click, which opens the
                                // column detail by columninfoid.
                                recommendedRow.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                recommendedRow.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                recommendedRow.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                recommendedRow.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setColumn(bean.getData().getList().get(i).getColumn());
                                recommendedRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                recommendedRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                // likelist and commentlist are taken over as the response's own
                                // lists. The like and comment callbacks later add to or remove
                                // from them in place, which changes the lists the row shows.
                                recommendedRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                recommendedRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                recommendedRow.setIslike(bean.getData().getList().get(i).getIslike());
                                recommendedRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                // istop is copied for article rows here and in showDate(bean). The
                                // two load-more copies of listtype 2 leave it out, so appended
                                // article rows keep ListBean's default.
                                recommendedRow.setIstop(bean.getData().getList().get(i).getIstop());
                                recommendedRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                recommendedRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                recommendedRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                recommendedRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                recommendedRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                recommendedRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                recommendedRow.setAudio(bean.getData().getList().get(i).getAudio());
                                // ishide is copied so the iv_morewz sheet and
                                // setCommunityArticleHide can see the article's current hidden
                                // state.
                                recommendedRow.setIshide(bean.getData().getList().get(i).getIshide());
                                recommendedRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                recommendedRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                recommendedRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                // articleinit supplies the introduce text that the edit action of
                                // the iv_morewz sheet passes to the article editor.
                                recommendedRow.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                recommendedRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                recommendedRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                break;
                            case 3:
                                // Column-recommendation rows carry only displayrule, recommendname
                                // and the column list besides id and listtype.
                                recommendedRow.setItemType(2);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                recommendedRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                recommendedRow.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                                break;
                            case 4:
                                // Banner rows carry the first image's height and width, the ad
                                // list, and isunder, which the row click below checks before
                                // showing its toast.
                                recommendedRow.setItemType(3);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                recommendedRow.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                recommendedRow.setIstj(bean.getData().getList().get(i).getIstj());
                                recommendedRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                recommendedRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                recommendedRow.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                recommendedRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                recommendedRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                break;
                            case 5://导航
                                // Navigation rows keep only their id. No listtype is copied, so
                                // row-click routing depends on what ListBean's default listtype
                                // parses to.
                                recommendedRow.setItemType(4);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                break;
                            case 6://动态
                                // Dynamic rows carry tags, tagsid and contentid, which the topic
                                // child-click handler reads, plus ispublic and language, which
                                // article rows lack. ishide is not among the fields copied here.
                                recommendedRow.setItemType(5);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setMemid(bean.getData().getList().get(i).getMemid());
                                recommendedRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                recommendedRow.setTime(bean.getData().getList().get(i).getTime());
                                recommendedRow.setName(bean.getData().getList().get(i).getName());
                                recommendedRow.setMemname(bean.getData().getList().get(i).getMemname());
                                recommendedRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setContentname(bean.getData().getList().get(i).getContentname());
                                recommendedRow.setTags(bean.getData().getList().get(i).getTags());
                                recommendedRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                recommendedRow.setTxt(bean.getData().getList().get(i).getTxt());
                                // img, audio, file and video are all copied whether or not they
                                // are set, so the adapter decides from the values which media
                                // block to show.
                                recommendedRow.setImg(bean.getData().getList().get(i).getImg());
                                recommendedRow.setAudio(bean.getData().getList().get(i).getAudio());
                                recommendedRow.setFile(bean.getData().getList().get(i).getFile());
                                recommendedRow.setVideo(bean.getData().getList().get(i).getVideo());
                                recommendedRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                recommendedRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                recommendedRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                recommendedRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                recommendedRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                // contentid and contenttype are the pair the like callback sends
                                // back as setOnClickListenerDz arguments.
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                recommendedRow.setIslike(bean.getData().getList().get(i).getIslike());
                                recommendedRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                recommendedRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                recommendedRow.setIstop(bean.getData().getList().get(i).getIstop());
                                recommendedRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                recommendedRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                recommendedRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                recommendedRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                recommendedRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                recommendedRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                recommendedRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                recommendedRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                recommendedRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                recommendedRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                recommendedRow.setLanguage(bean.getData().getList().get(i).getLanguage());
                                break;
                            case 7:
                                // Recommended-article rows carry articlerecommendlist with
                                // recommendname and displayrule, and keep their listtype so row
                                // taps open the article detail.
                                recommendedRow.setItemType(6);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setIstj(bean.getData().getList().get(i).getIstj());
                                recommendedRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                recommendedRow.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                break;
                            case 8:
                                // Question rows carry the question fields and havearticleid. The
                                // rlViewQ child click opens that id as an article, and the row
                                // click opens ShequQuestionDetialActivity.
                                recommendedRow.setItemType(9);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setMemid(bean.getData().getList().get(i).getMemid());
                                recommendedRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                recommendedRow.setTime(bean.getData().getList().get(i).getTime());
                                recommendedRow.setName(bean.getData().getList().get(i).getName());
                                recommendedRow.setMemname(bean.getData().getList().get(i).getMemname());
                                recommendedRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setContentname(bean.getData().getList().get(i).getContentname());
                                recommendedRow.setTags(bean.getData().getList().get(i).getTags());
                                recommendedRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                recommendedRow.setTags(bean.getData().getList().get(i).getTags());
                                recommendedRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                recommendedRow.setTxt(bean.getData().getList().get(i).getTxt());
                                recommendedRow.setImg(bean.getData().getList().get(i).getImg());
                                recommendedRow.setAudio(bean.getData().getList().get(i).getAudio());
                                recommendedRow.setFile(bean.getData().getList().get(i).getFile());
                                recommendedRow.setVideo(bean.getData().getList().get(i).getVideo());
                                recommendedRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                recommendedRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                recommendedRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                recommendedRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                recommendedRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                recommendedRow.setIslike(bean.getData().getList().get(i).getIslike());
                                recommendedRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                recommendedRow.setIstop(bean.getData().getList().get(i).getIstop());
                                recommendedRow.setIshide(bean.getData().getList().get(i).getIshide());
                                recommendedRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                recommendedRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                recommendedRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                recommendedRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                recommendedRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                recommendedRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                recommendedRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                recommendedRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                recommendedRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                recommendedRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                recommendedRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                                // The eight question fields, from questionitem to rightanswer, are
                                // copied only for listtype 8 on every path.
                                recommendedRow.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                                recommendedRow.setQuestion(bean.getData().getList().get(i).getQuestion());
                                recommendedRow.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                recommendedRow.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                recommendedRow.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                recommendedRow.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                recommendedRow.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                recommendedRow.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                                // articletitle and articlephoto describe the article linked from
                                // the question; the same pair is also copied for listtype 9.
                                recommendedRow.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                recommendedRow.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                recommendedRow.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                break;
                            case 9:
                                // Dynamic-comment rows carry articletitle and articlephoto but no
                                // question fields and no havearticleid. Their row click opens
                                // ShequDynamicPlDetialActivity.
                                recommendedRow.setItemType(10);
                                recommendedRow.setId(bean.getData().getList().get(i).getId());
                                recommendedRow.setMemid(bean.getData().getList().get(i).getMemid());
                                recommendedRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                recommendedRow.setTime(bean.getData().getList().get(i).getTime());
                                recommendedRow.setName(bean.getData().getList().get(i).getName());
                                recommendedRow.setMemname(bean.getData().getList().get(i).getMemname());
                                recommendedRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                recommendedRow.setListtype(bean.getData().getList().get(i).getListtype());
                                recommendedRow.setContentname(bean.getData().getList().get(i).getContentname());
                                recommendedRow.setTags(bean.getData().getList().get(i).getTags());
                                recommendedRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                recommendedRow.setTags(bean.getData().getList().get(i).getTags());
                                recommendedRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                recommendedRow.setTxt(bean.getData().getList().get(i).getTxt());
                                recommendedRow.setImg(bean.getData().getList().get(i).getImg());
                                recommendedRow.setAudio(bean.getData().getList().get(i).getAudio());
                                recommendedRow.setFile(bean.getData().getList().get(i).getFile());
                                recommendedRow.setVideo(bean.getData().getList().get(i).getVideo());
                                recommendedRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                recommendedRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                recommendedRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                recommendedRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                recommendedRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                recommendedRow.setContentid(bean.getData().getList().get(i).getContentid());
                                recommendedRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                recommendedRow.setIslike(bean.getData().getList().get(i).getIslike());
                                recommendedRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                recommendedRow.setIstop(bean.getData().getList().get(i).getIstop());
                                recommendedRow.setIshide(bean.getData().getList().get(i).getIshide());
                                recommendedRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                recommendedRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                recommendedRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                recommendedRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                recommendedRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                recommendedRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                recommendedRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                recommendedRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                recommendedRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                recommendedRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                recommendedRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());


                                recommendedRow.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                recommendedRow.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());

                                break;
                            // An unknown listtype still gets a row, with itemType 8 and no fields
                            // copied, not even the id.
                            default:
                                recommendedRow.setItemType(8);
                                break;

                        }
                        // Every server item yields exactly one row, in server order, so adapter
                        // positions match indexes in the server list.
                        list.add(recommendedRow);
                    }
                }
                // A new adapter and layout manager are built on every call. The recommended list
                // therefore starts again at the top, and the listeners below are attached only to
                // this new adapter.
                shequAdapter=new ShequTuijianAdapter(this, list);
                // Each call installs a fresh layout manager, so switching back to this tab starts
                // the list at the top instead of at the old scroll position.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(manager);
                // setAdapter replaces whatever the other tabs left on the shared list, along with
                // that adapter's load-more listener.
                recyclerview.setAdapter(shequAdapter);
                // The empty layout is inflated without a parent. BaseQuickAdapter shows it in
                // place of rows while the list is empty.
                shequAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_home, null));
                // The activity receives this adapter's setCallBack events; the featured adapter is
                // wired the same way.
                shequAdapter.setCallBack(this);
                shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Routing here reads the listtype string copied in the loop, not the
                        // itemType. A row is only routed by listtype if its case above copied the
                        // listtype onto it.
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        // Only rows whose case copied listtype can be routed here. parseInt needs
                        // listtype to be a decimal string.
                        switch (Integer.parseInt(bean.getListtype())){
                            case  1://话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                // The topic detail receives the row id and tagsid as tagId. The
                                // listtype 1 copy above does not set tagsid, so tagId carries
                                // whatever ListBean starts with.
                                intent1.putExtra("id", bean.getId());
                                intent1.putExtra("tagId", bean.getTagsid());
                                startActivity(intent1);
                                break;
                            case  8://问题
                                Intent intent8 = new Intent(ShequActivity.this, ShequQuestionDetialActivity.class);
                                // Question rows open their own detail screen by row id. The
                                // featured tab's row click sends the same listtype to the article
                                // detail instead.
                                intent8.putExtra("id", bean.getId());
                                startActivity(intent8);
                                break;
                            case  2://文章
                            case  7://推荐的模板 可能是文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // Listtypes 2 and 7 both open the article detail by the row's own
                                // id, not by contentid.
                                intent2.putExtra("id", bean.getId());
                                startActivity(intent2);
                                break;
                            case  3://专栏
                                Intent intent3 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                intent3.putExtra("id", bean.getId());
                                startActivity(intent3);
                                break;
                            case  4://活动引导图
                                    // An activity banner row opens no screen. It only shows a
                                    // toast when isunder is exactly the string "1".
                                    if("1".equals(bean.getIsunder())){
                                        ToastUtil.show(ShequActivity.this, "文章已下架");
                                    }

                                break;
                            case  5://导航
                                break;
                            case  6://动态
                                Intent intent=new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                // A dynamic row tap and the llCommon child tap both lead to
                                // ShequDynamicDetialActivity with the row id.
                                intent.putExtra("id", bean.getId());
                                startActivity(intent);
                                break;
                            case  9://动态评论
                                Intent intent9=new Intent(ShequActivity.this, ShequDynamicPlDetialActivity.class);
                                // Dynamic-comment rows have their own detail screen here; in the
                                // featured tab they fall through to the article detail.
                                intent9.putExtra("id", bean.getId());
                                startActivity(intent9);
                                break;
                            default://其他
                                Intent intent4 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // Any listtype without a case, 10 included, opens the article
                                // detail with the row id.
                                intent4.putExtra("id", bean.getId());
                                startActivity(intent4);
                                break;

                        }
                    }
                });
                shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is taken from shequAdapter itself. It is final because the
                        // dialog callbacks below read it after this method has returned.
                        final GetCommunityIndexListBean.DataBean.ListBean bean = shequAdapter.getItem(position);
                        // Views without a case are ignored. Each case below must match a child id
                        // the adapter registered for child clicks.
                        switch (view.getId()){
                            case R.id.ivImage://动态2
                            case R.id.ivImageQ://问题
                            case R.id.ivImagepl://动态评论
                            case R.id.ivImagewz://文章
                                // Avatar taps need a session; a logged-out user is sent to the
                                // phone login screen. A logged-in user whose id equals the
                                // poster's memid opens their own home page with index 1. Anyone
                                // else opens the visitor page for that memid, also with index 1.
                                // getUserId must return non-null once isLogin is true, since
                                // equals is called on its result.
                                if(User.isLogin(ShequActivity.this)){
                                    // The comparison is a String equals on the stored user id, so
                                    // memid must be in the same string form for the own-profile
                                    // branch to be taken.
                                    if(User.getUserId(ShequActivity.this).equals(bean.getMemid())){
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("index",1);
                                        // PassagewayHandler starts the home page with the bundle,
                                        // where index is 1 on this tab and 0 on the featured tab.
                                        PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class,bundle);
                                    }else{
                                        Intent intent=new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                        // Other users' pages get the memid as visitorid plus index
                                        // 1, the same extras as on the featured tab.
                                        intent.putExtra("visitorid", bean.getMemid());
                                        intent.putExtra("index", 1);
                                        startActivity(intent);
                                    }
                                }else{
                                    PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            // Topic taps pass contentid as the topic id, whereas a row tap passes
                            // the row's own id; tagsid goes along as tagId. R.id.llHuati here is a
                            // view inside the item layout; the same id also names the activity's
                            // topic container bound above.
                            case R.id.tvHuati://动态1 话题
                            case R.id.llHuati://动态话题
                            case R.id.view_flipper://问题话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getContentid());
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case R.id.iv_more://动态
                                // More sheet for a dynamic. The title wraps contentname in 《》, and
                                // the share link ends in the item id. The type argument is "4"
                                // here, "5" for a dynamic comment and "2" for an article. The show
                                // and change callbacks are empty for dynamics, so only delete
                                // acts.
                                SheuquMoreDialog moreDialog=new SheuquMoreDialog(ShequActivity.this, bean.getId(),  "《" + bean.getContentname() + "》正在热议中，快来加入吧", bean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + bean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "4", bean.getMemid(), bean.getIshide());
                                moreDialog.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {

                                    }

                                    @Override
                                    public void setonChang() {

                                    }

                                    @Override
                                    public void setonDetial() {
                                        // The confirmation is a separate CommomDialog, so the more
                                        // sheet can close before the delete request is sent.
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    // Delete goes through a confirmation, and cancel
                                                    // only dismisses it. On confirm, the id, content
                                                    // type "1" and the position captured at tap time are
                                                    // passed on.
                                                    delCommunityContent(bean.getId(),"1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                // The sheet is shown only after its callbacks are set, so the
                                // first tapped action already reaches this activity.
                                moreDialog.showDialog(1);
                                break;
                            case R.id.ivMorepl://动态评论
                                // Same sheet as for a dynamic, with type "5" and the same delete
                                // confirmation.
                                SheuquMoreDialog moreDialogPl=new SheuquMoreDialog(ShequActivity.this, bean.getId(),  "《" + bean.getContentname() + "》正在热议中，快来加入吧", bean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + bean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "5", bean.getMemid(), bean.getIshide());
                                // The more sheet for a dynamic comment passes the same share
                                // title, text and link as for a dynamic, so a comment is shared
                                // under its dynamic's page.
                                moreDialogPl.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialogPl.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {

                                    }

                                    @Override
                                    public void setonChang() {

                                    }
                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    // Dynamic comments are deleted with content type
                                                    // "1", the same value used for dynamics.
                                                    delCommunityContent(bean.getId(),"1", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                moreDialogPl.showDialog(1);
                                break;
                            // havearticleid is copied only for listtype 8 rows, so only question
                            // rows carry an article id for this link.
                            case R.id.rlViewQ://问题点击文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // havearticleid comes only from the listtype 8 copy, so this link
                                // opens an article only for question rows.
                                intent2.putExtra("id", bean.getHavearticleid());

                                startActivity(intent2);
                                break;
                            // A dynamic's linked article is opened by contentid, not by the row
                            // id.
                            case R.id.rlWzView://动态文章
                                Intent intent3 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // contentid is the linked article's id on a dynamic row, which is
                                // why it goes out as id here.
                                intent3.putExtra("id", bean.getContentid());
                                startActivity(intent3);
                                break;
                            case R.id.iv_morewz://文章
                                // The share image defaults to the fixed icon and switches to the
                                // first photo when there is one. getPhotos() must be non-null
                                // because size() is called on it.
                                String url="http://static.app.example/fmalbumsingle/icon.jpeg";
                                if(bean.getPhotos().size()>0){
                                    url=bean.getPhotos().get(0);
                                }
                                // The share title is the article name and the text its introduce
                                // field. Type "2" tells the dialog the item is an article, and the
                                // article's ishide is passed so it can offer hide or restore.
                                SheuquMoreDialog moreDialog1 = new SheuquMoreDialog(ShequActivity.this, bean.getId(), bean.getName(), bean.getIntroduce(), "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + bean.getId(), url, "2", bean.getMemid(), bean.getIshide());
                                moreDialog1.setStyle(R.style.ActionSheetDialogStyle);
                                moreDialog1.setCallBack(new SheuquMoreDialog.setCallBack() {
                                    @Override
                                    public void setonShow() {
                                        // Toggles the article's hidden state through
                                        // setCommunityArticleHide, passing the current ishide
                                        // value and the tapped position.
                                        setCommunityArticleHide(bean.getId(),bean.getIshide(), position );
                                    }

                                    @Override
                                    public void setonChang() {
                                        // Opens the article editor prefilled with the id, the
                                        // title and the introduce text from articleinit.
                                        // articleinit is copied only for listtype 2 rows, so this
                                        // path needs an article row.
                                        Intent intent = new Intent(ShequActivity.this, ShequIssueArticleActivity.class);
                                        intent.putExtra("id", bean.getId());
                                        intent.putExtra("title", bean.getName());
                                        // getArticleinit() must be non-null here, since
                                        // getIntroduce is called on its result.
                                        intent.putExtra("context", bean.getArticleinit().getIntroduce());
                                        intent.putExtra("show", "1");
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void setonDetial() {
                                        new CommomDialog(ShequActivity.this, R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    // A confirmed article delete uses content type "2",
                                                    // where dynamics use "1".
                                                    delCommunityContent(bean.getId(),"2", position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                    }
                                });
                                moreDialog1.showDialog(1);
                                break;
                            case R.id.tvMore://更多动态
                                Intent intent4 = new Intent(ShequActivity.this, ShequListMoreActivity.class);
                                // menuid is this row's id, and type is passed as the int 3, not as
                                // a string.
                                intent4.putExtra("menuid", bean.getId());
                                intent4.putExtra("type", 3);
                                // The list screen receives an int type, so it must read it with an
                                // int getter to see 3.
                                startActivity(intent4);
                                break;
                            case R.id.rlwz://专栏
                                Intent intent5 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                // The column page gets columninfoid, which is copied only for
                                // listtype 2 rows.
                                intent5.putExtra("id", bean.getColumninfoid());
                                startActivity(intent5);
                                break;
                            case R.id.llCommon://动态
                                // Tapping a dynamic's common area opens the same detail screen as
                                // tapping the whole row.
                                Intent intent6 = new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                intent6.putExtra("id", bean.getId());
                                startActivity(intent6);
                                break;
                            case R.id.llCommonwz://文章
                                Intent intent7 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // The article's common area opens the same screen as a row tap on
                                // an article.
                                intent7.putExtra("id", bean.getId());
                                startActivity(intent7);
                                break;
                            case R.id.llQuestion://问题
                                Intent intent8 = new Intent(ShequActivity.this, ShequQuestionDetialActivity.class);
                                // The question area opens the question detail by row id, matching
                                // the row click for listtype 8.
                                intent8.putExtra("id", bean.getId());
                                startActivity(intent8);
                                break;
                        }
                    }
                });
                // Load-more is attached last, to the adapter just created, so appended pages go to
                // the list that is on screen.
                shequloadMore();
                break;
            case "2"://精选
                // Featured is the only tab that shows lltuijian. Its rows are built with the same
                // listtype-to-itemType table as the recommended tab.
                lltuijian.setVisibility(View.VISIBLE);
                // xRefreshView stays visible for the featured tab so pull-to-refresh keeps working
                // there.
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                List<GetCommunityIndexListBean.DataBean.ListBean> listJingxuan=new ArrayList<>();
                GetCommunityIndexListBean.DataBean.ListBean featuredRow;
                if(bean.getData().getList().size()>0){
                    for(int i=0;i<bean.getData().getList().size();i++){
                        featuredRow=new GetCommunityIndexListBean.DataBean.ListBean();
                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                            case 1:
                                if(1==bean.getData().getList().get(i).getDisplayrule()){
                                    featuredRow.setItemType(0);
                                }else{
                                    featuredRow.setItemType(7);
                                }
                                // Topic rows in the featured copy carry id, contentid, listtype
                                // and talkrecommendlist only; unlike the recommended copy,
                                // recommendname is not set.
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                            featuredRow.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                            break;
                            case 2:
                                // Featured article rows copy the same fields as recommended ones
                                // except ishide, which the featured child clicks never read.
                                featuredRow.setItemType(1);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setMemid(bean.getData().getList().get(i).getMemid());
                                featuredRow.setIstj(bean.getData().getList().get(i).getIstj());
                                featuredRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                featuredRow.setTime(bean.getData().getList().get(i).getTime());
                                featuredRow.setName(bean.getData().getList().get(i).getName());
                                featuredRow.setMemname(bean.getData().getList().get(i).getMemname());
                                featuredRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                featuredRow.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                featuredRow.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                featuredRow.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                featuredRow.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setColumn(bean.getData().getList().get(i).getColumn());
                                featuredRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                featuredRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                featuredRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                featuredRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                featuredRow.setIslike(bean.getData().getList().get(i).getIslike());
                                featuredRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                featuredRow.setIstop(bean.getData().getList().get(i).getIstop());
                                featuredRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                featuredRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                featuredRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                featuredRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                featuredRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                featuredRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                featuredRow.setAudio(bean.getData().getList().get(i).getAudio());
                                featuredRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                featuredRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                featuredRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                // articleinit is copied although the featured tab has no edit
                                // action; the adapter may still read it when binding.
                                featuredRow.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                featuredRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                featuredRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            break;
                            case 3:
                                featuredRow.setItemType(2);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                featuredRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                            featuredRow.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                            break;
                            case 4:
                                featuredRow.setItemType(3);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                featuredRow.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                featuredRow.setIstj(bean.getData().getList().get(i).getIstj());
                                featuredRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                featuredRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                featuredRow.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                featuredRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                featuredRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            break;
                            case 5://导航
                                // Navigation rows keep only their id here as well, so routing by
                                // listtype sees ListBean's default.
                                featuredRow.setItemType(4);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                            break;
                            case 6://动态
                                // Featured dynamic rows copy the same fields as recommended
                                // dynamic rows, again without ishide.
                                featuredRow.setItemType(5);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setMemid(bean.getData().getList().get(i).getMemid());
                                featuredRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                featuredRow.setTime(bean.getData().getList().get(i).getTime());
                                featuredRow.setName(bean.getData().getList().get(i).getName());
                                featuredRow.setMemname(bean.getData().getList().get(i).getMemname());
                                featuredRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setContentname(bean.getData().getList().get(i).getContentname());
                                featuredRow.setTags(bean.getData().getList().get(i).getTags());
                                featuredRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                featuredRow.setTxt(bean.getData().getList().get(i).getTxt());
                                featuredRow.setImg(bean.getData().getList().get(i).getImg());
                                featuredRow.setAudio(bean.getData().getList().get(i).getAudio());
                                featuredRow.setFile(bean.getData().getList().get(i).getFile());
                                featuredRow.setVideo(bean.getData().getList().get(i).getVideo());
                                featuredRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                featuredRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                featuredRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                featuredRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                featuredRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                featuredRow.setIslike(bean.getData().getList().get(i).getIslike());
                                featuredRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                featuredRow.setIstop(bean.getData().getList().get(i).getIstop());
                                featuredRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                featuredRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                featuredRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                featuredRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                featuredRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                featuredRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                featuredRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                featuredRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                featuredRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                featuredRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                featuredRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                featuredRow.setLanguage(bean.getData().getList().get(i).getLanguage());
                                break;
                            case 7:
                                featuredRow.setItemType(6);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setIstj(bean.getData().getList().get(i).getIstj());
                                featuredRow.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                featuredRow.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                break;
                            case 8:
                                // Featured question rows carry havearticleid, which the featured
                                // rlViewQ child click opens as an article.
                                featuredRow.setItemType(9);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setMemid(bean.getData().getList().get(i).getMemid());
                                featuredRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                featuredRow.setTime(bean.getData().getList().get(i).getTime());
                                featuredRow.setName(bean.getData().getList().get(i).getName());
                                featuredRow.setMemname(bean.getData().getList().get(i).getMemname());
                                featuredRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setContentname(bean.getData().getList().get(i).getContentname());
                                featuredRow.setTags(bean.getData().getList().get(i).getTags());
                                featuredRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                featuredRow.setTags(bean.getData().getList().get(i).getTags());
                                featuredRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                featuredRow.setTxt(bean.getData().getList().get(i).getTxt());
                                featuredRow.setImg(bean.getData().getList().get(i).getImg());
                                featuredRow.setAudio(bean.getData().getList().get(i).getAudio());
                                featuredRow.setFile(bean.getData().getList().get(i).getFile());
                                featuredRow.setVideo(bean.getData().getList().get(i).getVideo());
                                featuredRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                featuredRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                featuredRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                featuredRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                featuredRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                featuredRow.setIslike(bean.getData().getList().get(i).getIslike());
                                featuredRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                featuredRow.setIstop(bean.getData().getList().get(i).getIstop());
                                featuredRow.setIshide(bean.getData().getList().get(i).getIshide());
                                featuredRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                featuredRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                featuredRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                featuredRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                featuredRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                featuredRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                featuredRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                featuredRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                featuredRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                featuredRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                featuredRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                featuredRow.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                                featuredRow.setQuestion(bean.getData().getList().get(i).getQuestion());
                                featuredRow.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                featuredRow.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                featuredRow.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                featuredRow.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                featuredRow.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                featuredRow.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                                featuredRow.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                featuredRow.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                featuredRow.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                break;
                            case 9:
                                // Featured dynamic-comment rows mirror the recommended copy, with
                                // article title and photo but no question fields.
                                featuredRow.setItemType(10);
                                featuredRow.setId(bean.getData().getList().get(i).getId());
                                featuredRow.setMemid(bean.getData().getList().get(i).getMemid());
                                featuredRow.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                featuredRow.setTime(bean.getData().getList().get(i).getTime());
                                featuredRow.setName(bean.getData().getList().get(i).getName());
                                featuredRow.setMemname(bean.getData().getList().get(i).getMemname());
                                featuredRow.setPhotos(bean.getData().getList().get(i).getPhotos());
                                featuredRow.setListtype(bean.getData().getList().get(i).getListtype());
                                featuredRow.setContentname(bean.getData().getList().get(i).getContentname());
                                featuredRow.setTags(bean.getData().getList().get(i).getTags());
                                featuredRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                featuredRow.setTags(bean.getData().getList().get(i).getTags());
                                featuredRow.setTagsid(bean.getData().getList().get(i).getTagsid());
                                featuredRow.setTxt(bean.getData().getList().get(i).getTxt());
                                featuredRow.setImg(bean.getData().getList().get(i).getImg());
                                featuredRow.setAudio(bean.getData().getList().get(i).getAudio());
                                featuredRow.setFile(bean.getData().getList().get(i).getFile());
                                featuredRow.setVideo(bean.getData().getList().get(i).getVideo());
                                featuredRow.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                featuredRow.setLikecount(bean.getData().getList().get(i).getLikecount());
                                featuredRow.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                featuredRow.setLikelist(bean.getData().getList().get(i).getLikelist());
                                featuredRow.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                featuredRow.setContentid(bean.getData().getList().get(i).getContentid());
                                featuredRow.setContenttype(bean.getData().getList().get(i).getContenttype());
                                featuredRow.setIslike(bean.getData().getList().get(i).getIslike());
                                featuredRow.setIsgood(bean.getData().getList().get(i).getIsgood());
                                featuredRow.setIstop(bean.getData().getList().get(i).getIstop());
                                featuredRow.setIshide(bean.getData().getList().get(i).getIshide());
                                featuredRow.setIspublic(bean.getData().getList().get(i).getIspublic());
                                featuredRow.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                featuredRow.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                featuredRow.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                featuredRow.setIsunder(bean.getData().getList().get(i).getIsunder());
                                featuredRow.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                featuredRow.setMemsex(bean.getData().getList().get(i).getMemsex());
                                featuredRow.setVipimage(bean.getData().getList().get(i).getVipimage());
                                featuredRow.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                                featuredRow.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                featuredRow.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                                featuredRow.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                featuredRow.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                break;
                            default:
                                // Unknown listtypes still add an empty row with itemType 8,
                                // keeping featured positions aligned with the server list.
                                featuredRow.setItemType(8);
                                break;

                        }
                        listJingxuan.add(featuredRow);
                    }
                }
                // A fresh manager per call resets the scroll position whenever the featured list
                // is rebuilt.
                LinearLayoutManager managerJingxuan = new LinearLayoutManager(this);
                managerJingxuan.setOrientation(LinearLayoutManager.VERTICAL);
                // Featured has its own adapter but the same recyclerview. Switching between the
                // two tabs replaces the other adapter along with its listeners and scroll
                // position.
                shequJingXuanAdapter=new ShequTuijianAdapter(this, listJingxuan);
                shequJingXuanAdapter.setCallBack(this);
                recyclerview.setLayoutManager(managerJingxuan);
                // BaseQuickAdapter option that keeps a header visible together with the empty view
                // while the list is empty.
                shequJingXuanAdapter.setHeaderAndEmpty(true);
                recyclerview.setAdapter(shequJingXuanAdapter);

                // notifyDataSetChanged right after setAdapter redraws the rows already passed to
                // the constructor.
                shequJingXuanAdapter.notifyDataSetChanged();
                // Featured uses the empty_no_data layout, whereas recommended uses empty_home.
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
                // The empty view is set after setAdapter and setHeaderAndEmpty, so an empty
                // response shows it together with any header.
                shequJingXuanAdapter.setEmptyView(emptyView);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                shequJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast holds because every item in this adapter was built in the loop
                        // above.
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        // Listtypes 4 and 5 open nothing here; every listtype without a case goes
                        // to the article detail.
                        switch (Integer.parseInt(bean.getListtype())){
                            case  1://话题
                                Intent intent1=new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                intent1.putExtra("id", bean.getId());
                                // tagId is read from tagsid, which the featured topic copy does
                                // not set.
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case  2://文章
                            case  7://推荐的模板 可能是文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent2.putExtra("id", bean.getId());
                                startActivity(intent2);
                                break;
                            case  3://专栏
                                Intent intent3 = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                                intent3.putExtra("id", bean.getId());
                                startActivity(intent3);
                                break;
                            case  4://活动引导图
                                break;
                            case  5://导航
                                break;
                            case  6://动态
                                Intent intent=new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                                // Featured dynamic rows open the same detail screen as in the
                                // recommended tab.
                                intent.putExtra("id", bean.getId());
                                startActivity(intent);
                                break;
                            default://其他
                                Intent intent4 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                intent4.putExtra("id", bean.getId());
                                startActivity(intent4);
                                break;

                        }
                    }
                });
                shequJingXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Featured child taps handle only avatars, topics and the question's
                        // article link. Tapping your own avatar opens the home page with index 0;
                        // other users open the visitor page with index 1.
                        GetCommunityIndexListBean.DataBean.ListBean bean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.ivImage://动态2
                            case R.id.ivImagewz://文章
                                if (User.isLogin(ShequActivity.this)) {
                                    // As in the recommended tab, getUserId must return a non-null
                                    // value once isLogin is true.
                                    if (User.getUserId(ShequActivity.this).equals(bean.getMemid())) {
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("index",0);
                                        PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class, bundle);
                                    } else {
                                        Intent intents = new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                        intents.putExtra("visitorid", bean.getMemid());
                                        intents.putExtra("index", 1);
                                        startActivity(intents);
                                    }
                                } else {
                                    PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                                }
                                break;
                            case R.id.tvHuati://动态1 话题
                            case R.id.llHuati://动态话题
                                Intent intent1 = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                                // Topic links here pass contentid and tagsid, the same extras as
                                // in the recommended tab.
                                intent1.putExtra("id", bean.getContentid());
                                intent1.putExtra("tagId", bean.getTagsid() );
                                startActivity(intent1);
                                break;
                            case R.id.rlViewQ://问题点击文章
                                Intent intent2 = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                                // Only question rows copy havearticleid, so this opens an article
                                // only from listtype 8 layouts.
                                intent2.putExtra("id", bean.getHavearticleid());
                                startActivity(intent2);
                                break;
                        }
                    }
                });
                // jingXuanloadMore attaches to shequJingXuanAdapter, the field just assigned, so
                // paging appends to this new featured list.
                jingXuanloadMore();
                break;
            case "3"://话题
                // The topics tab hides the scrolling list and shows the two-pane topic layout
                // instead. shequHuatiLeftAdapter and shequHuatiRightAdapter are used without a
                // null check, so they must already exist.
                lltuijian.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.GONE);
                llHuati.setVisibility(View.VISIBLE);
                // Each pane gets its own LayoutManager, because one manager instance cannot be
                // attached to two RecyclerViews at once.
                LinearLayoutManager managerLeft = new LinearLayoutManager(this);
                LinearLayoutManager managerRight = new LinearLayoutManager(this);
                managerLeft.setOrientation(LinearLayoutManager.VERTICAL);
                managerRight.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewLanguage.setLayoutManager(managerLeft);
                recyclerViewhauti.setLayoutManager(managerRight);
                recyclerViewLanguage.setAdapter(shequHuatiLeftAdapter);
                // The same adapter objects from showUI are reattached on every response, so their
                // click listeners and the selected position survive a refresh.
                recyclerViewhauti.setAdapter(shequHuatiRightAdapter);
                // The left pane receives the server list as it is, without the per-item copy the
                // list tabs make.
                shequHuatiLeftAdapter.setNewData(bean.getData().getList());
                // The category list is the same server list that getList() returns, so setNewData
                // hands that list object to the adapter.
                shequHuatiLeftAdapter.notifyDataSetChanged();
                //默认加载第一个分类的话题
                if(bean.getData().getList().size()>0){
                    // With an empty category list no request is made, so the right pane is not
                    // refreshed.
                    getCommunityIndexTalkList(shequHuatiLeftAdapter.getItem(0).getId());
                }
                break;
            case "4"://专栏
                // The columns tab reuses recyclerview and replaces whatever adapter the other list
                // tabs left on it. shequZhuanLanAdapter must already exist, and the server list
                // goes to it unchanged.
                lltuijian.setVisibility(View.GONE);
                // No decoration or listener is set here: the divider from showUI stays on the
                // list, and the column click routing and empty view were attached there.
                LinearLayoutManager managerZhuanlan = new LinearLayoutManager(this);
                xRefreshView.setVisibility(View.VISIBLE);
                llHuati.setVisibility(View.GONE);
                // Data is set before setAdapter, so the adapter already holds the page when the
                // list binds it.
                shequZhuanLanAdapter.setNewData(bean.getData().getList());
                recyclerview.setLayoutManager(managerZhuanlan);
                recyclerview.setAdapter(shequZhuanLanAdapter);
                shequZhuanLanAdapter.notifyDataSetChanged();
                // ZhuanLanloadMore registers its listener on this adapter, reading the same page
                // fields the other tabs use.
                ZhuanLanloadMore();
                break;
        }

    }

    /**
     * Rebuilds the whole feed from one successful response and rebinds the RecyclerView. It must
     * run on the main thread because it touches views directly.
     */
    private void showDate(GetCommunityIndexListBean getCommunityTuijianBean) {

       // The rebuilt rows are collected first and handed to a new adapter in one step, so the list
       // never shows a half-built page.
       List<GetCommunityIndexListBean.DataBean.ListBean> mListBeans = new ArrayList<>();

       // An empty list still goes through the rest of the method. The adapter is rebuilt with no
       // rows, and the topic-empty layout llHuati is hidden anyway. getData() and getList() must
       // be non-null or this line throws.
       if (getCommunityTuijianBean.getData().getList().size() > 0) {
           // Rows are built in server order, one per item, so an adapter position equals the index
           // in the server list.
           for (int i = 0; i < getCommunityTuijianBean.getData().getList().size(); i++) {
               // Each row is copied into a new bean that carries only the fields set in its
               // listtype branch. Fields a branch does not copy are left unset on the copy, even
               // if the server sent them.
               GetCommunityIndexListBean.DataBean.ListBean mListBean = new GetCommunityIndexListBean.DataBean.ListBean();
                // listtype must be a decimal integer string; anything else makes parseInt throw
                // and aborts the whole rebuild. The listtype-to-itemType mapping below is what the
                // adapter uses to pick a row layout: 2..7 become 1..6, 8 becomes 9, 9 becomes 10,
                // and any other number becomes 8.
                switch (Integer.parseInt(getCommunityTuijianBean.getData().getList().get(i).getListtype())) {
                    case 1://话题
                        // The same listtype 1 row gets one of two layouts: displayrule 1 gives
                        // itemType 0, and every other value gives itemType 7. ItemType 7 comes
                        // only from this branch.
                        if (1==getCommunityTuijianBean.getData().getList().get(i).getDisplayrule()){
                            mListBean.setItemType(0);
                        }else {
                            mListBean.setItemType(7);
                        }

                        // Topic rows on this path carry id, contentid, listtype and
                        // talkrecommendlist only, with no recommendname and no tagsid.
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setTalkrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getTalkrecommendlist());

                        break;
                    case 2://文章
                        // Article rows here copy istop and ishide together with articleinit, the
                        // same set as the recommended tab's article copy.
                        mListBean.setItemType(1);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setColumninfophoto(getCommunityTuijianBean.getData().getList().get(i).getColumninfophoto());
                        mListBean.setColumninfoid(getCommunityTuijianBean.getData().getList().get(i).getColumninfoid());
                        mListBean.setColumninfotitle(getCommunityTuijianBean.getData().getList().get(i).getColumninfotitle());
                        mListBean.setColumninfocount(getCommunityTuijianBean.getData().getList().get(i).getColumninfocount());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setColumn(getCommunityTuijianBean.getData().getList().get(i).getColumn());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setArticleinit(getCommunityTuijianBean.getData().getList().get(i).getArticleinit());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());

                        break;
                    case 3:// 专栏
                        // Column-recommendation rows need only these three extra fields for their
                        // layout.
                        mListBean.setItemType(2);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        // Displayrule, recommendname and the column list are marked as required
                        // for this layout. The other listtype 3 fields are not copied.
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setColumnrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getColumnrecommendlist());//必

                        break;
                    case 4:// 广告


                        mListBean.setItemType(3);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());

                        // The ad image's first height and width are copied so the row can size the
                        // image before it loads.
                        mListBean.setAdfirstimgheight(getCommunityTuijianBean.getData().getList().get(i).getAdfirstimgheight());
                        mListBean.setAdfirstimgwidth(getCommunityTuijianBean.getData().getList().get(i).getAdfirstimgwidth());

                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setAdrecommendlist(getCommunityTuijianBean.getData().getList().get(i).getAdrecommendlist());//必
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        break;
                    // Listtype 5 rows carry only their id, and tapping one does nothing.
                    case 5:
                        mListBean.setItemType(4);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());

                        break;
                    case 6:// 动态
                        // Dynamic rows on this path also copy ishide, which the dynamic copies in
                        // showDate(listid) leave out.
                        mListBean.setItemType(5);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        // Contenttype is marked as passed on by like and comment actions, so it
                        // must stay in sync with contentid.
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        mListBean.setLanguage(getCommunityTuijianBean.getData().getList().get(i).getLanguage());
                        break;
                    case 7:// 文章考试之文章
                        // Listtype 7 rows keep contentid and istj besides the marked fields,
                        // matching the other article-recommendation copies.
                        mListBean.setItemType(6);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setRecommendname(getCommunityTuijianBean.getData().getList().get(i).getRecommendname());//必
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setIstj(getCommunityTuijianBean.getData().getList().get(i).getIstj());
                        mListBean.setDisplayrule(getCommunityTuijianBean.getData().getList().get(i).getDisplayrule());//必
                        mListBean.setArticlerecommendlist(getCommunityTuijianBean.getData().getList().get(i).getArticlerecommendlist());//必

                        break;
                    case 8:// 问题之动态
                        // Question rows copy the full dynamic field set plus the question block,
                        // so their layout can show author, media and answers together.
                        mListBean.setItemType(9);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());

                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        // Only the question rows (listtype 8) carry the question, answer and
                        // havearticleid fields.
                        mListBean.setQuestionitem(getCommunityTuijianBean.getData().getList().get(i).getQuestionitem());
                        mListBean.setQuestion(getCommunityTuijianBean.getData().getList().get(i).getQuestion());
                        mListBean.setQuestiontype(getCommunityTuijianBean.getData().getList().get(i).getQuestiontype());
                        mListBean.setQuestiondesc(getCommunityTuijianBean.getData().getList().get(i).getQuestiondesc());
                        mListBean.setQuestionexplain(getCommunityTuijianBean.getData().getList().get(i).getQuestionexplain());
                        mListBean.setQuestionanswercount(getCommunityTuijianBean.getData().getList().get(i).getQuestionanswercount());
                        mListBean.setIsanswer(getCommunityTuijianBean.getData().getList().get(i).getIsanswer());
                        mListBean.setRightanswer(getCommunityTuijianBean.getData().getList().get(i).getRightanswer());

                        mListBean.setArticletitle(getCommunityTuijianBean.getData().getList().get(i).getArticletitle());
                        mListBean.setArticlephoto(getCommunityTuijianBean.getData().getList().get(i).getArticlephoto());

                        mListBean.setHavearticleid(getCommunityTuijianBean.getData().getList().get(i).getHavearticleid());
                        break;
                    case 9:// 教室播放之动态
                        // Dynamic-comment rows here include istop and ishide, which the load-more
                        // copies of listtype 9 do not both carry.
                        mListBean.setItemType(10);
                        mListBean.setId(getCommunityTuijianBean.getData().getList().get(i).getId());
                        mListBean.setMemid(getCommunityTuijianBean.getData().getList().get(i).getMemid());
                        mListBean.setMemportrait(getCommunityTuijianBean.getData().getList().get(i).getMemportrait());
                        mListBean.setTime(getCommunityTuijianBean.getData().getList().get(i).getTime());
                        mListBean.setName(getCommunityTuijianBean.getData().getList().get(i).getName());
                        mListBean.setMemname(getCommunityTuijianBean.getData().getList().get(i).getMemname());
                        mListBean.setPhotos(getCommunityTuijianBean.getData().getList().get(i).getPhotos());
                        mListBean.setListtype(getCommunityTuijianBean.getData().getList().get(i).getListtype());
                        mListBean.setContentname(getCommunityTuijianBean.getData().getList().get(i).getContentname());
                        mListBean.setTags(getCommunityTuijianBean.getData().getList().get(i).getTags());
                        mListBean.setTagsid(getCommunityTuijianBean.getData().getList().get(i).getTagsid());
                        mListBean.setTxt(getCommunityTuijianBean.getData().getList().get(i).getTxt());
                        mListBean.setImg(getCommunityTuijianBean.getData().getList().get(i).getImg());
                        mListBean.setAudio(getCommunityTuijianBean.getData().getList().get(i).getAudio());
                        mListBean.setFile(getCommunityTuijianBean.getData().getList().get(i).getFile());
                        mListBean.setVideo(getCommunityTuijianBean.getData().getList().get(i).getVideo());
                        mListBean.setCommentcount(getCommunityTuijianBean.getData().getList().get(i).getCommentcount());
                        mListBean.setLikecount(getCommunityTuijianBean.getData().getList().get(i).getLikecount());
                        mListBean.setRepostnum(getCommunityTuijianBean.getData().getList().get(i).getRepostnum());
                        mListBean.setLikelist(getCommunityTuijianBean.getData().getList().get(i).getLikelist());
                        mListBean.setCommentlist(getCommunityTuijianBean.getData().getList().get(i).getCommentlist());
                        mListBean.setContentid(getCommunityTuijianBean.getData().getList().get(i).getContentid());
                        mListBean.setContenttype(getCommunityTuijianBean.getData().getList().get(i).getContenttype());//点赞评论传
                        mListBean.setIslike(getCommunityTuijianBean.getData().getList().get(i).getIslike());
                        mListBean.setIsgood(getCommunityTuijianBean.getData().getList().get(i).getIsgood());
                        mListBean.setIstop(getCommunityTuijianBean.getData().getList().get(i).getIstop());
                        mListBean.setIshide(getCommunityTuijianBean.getData().getList().get(i).getIshide());
                        mListBean.setIspublic(getCommunityTuijianBean.getData().getList().get(i).getIspublic());
                        mListBean.setIntroduce(getCommunityTuijianBean.getData().getList().get(i).getIntroduce());
                        mListBean.setAtaudit(getCommunityTuijianBean.getData().getList().get(i).getAtaudit());
                        mListBean.setMtaudit(getCommunityTuijianBean.getData().getList().get(i).getMtaudit());
                        mListBean.setIsunder(getCommunityTuijianBean.getData().getList().get(i).getIsunder());
                        mListBean.setNopasscontent(getCommunityTuijianBean.getData().getList().get(i).getNopasscontent());
                        mListBean.setMemsex(getCommunityTuijianBean.getData().getList().get(i).getMemsex());
                        mListBean.setVipimage(getCommunityTuijianBean.getData().getList().get(i).getVipimage());
                        mListBean.setRolephoto(getCommunityTuijianBean.getData().getList().get(i).getRolephoto());
                        mListBean.setLanguageleveltag(getCommunityTuijianBean.getData().getList().get(i).getLanguageleveltag());
                        mListBean.setLanguagename(getCommunityTuijianBean.getData().getList().get(i).getLanguagename());
                        mListBean.setArticletitle(getCommunityTuijianBean.getData().getList().get(i).getArticletitle());
                        mListBean.setArticlephoto(getCommunityTuijianBean.getData().getList().get(i).getArticlephoto());
                        break;
                    // Unlisted listtypes get no fields at all, not even id or listtype.
                    default:
                        // The empty row is still added, so later rows keep their server positions
                        // and stay aligned with callbacks that use positions.
                        mListBean.setItemType(8);
                        break;
                }
               mListBeans.add(mListBean);
           }
       }

       // A new manager means the rebuilt list starts at the top, even when only the showtype
       // changed.
       LinearLayoutManager layoutManager = new LinearLayoutManager(this);
       layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new adapter is created on every call over this response's rows only. Rows from an
        // earlier response are not kept, and the field always points at the newest adapter.
        shequJingXuanAdapter = new ShequTuijianAdapter(this, mListBeans);
        shequJingXuanAdapter.setCallBack(this);
        recyclerview.setLayoutManager(layoutManager);
        // Lets the adapter's header stay visible together with its empty view, which matters when
        // the server returns no rows.
        shequJingXuanAdapter.setHeaderAndEmpty(true);
        recyclerview.setAdapter(shequJingXuanAdapter);
        shequJingXuanAdapter.notifyDataSetChanged();
        // The list is shown and the topic-empty layout hidden here as well as in onSuccess, so any
        // caller of showDate gets the same visible state.
        xRefreshView.setVisibility(View.VISIBLE);
        llHuati.setVisibility(View.GONE);
        shequJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The adapter's item is always one of the beans built in showDate, so the cast
               // holds.
               GetCommunityIndexListBean.DataBean.ListBean gTuijianBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent;
                // Navigation is chosen from the listtype stored on the copied bean, not from the
                // itemType. Two rows with different layouts (itemType 0 and 7) open the same
                // screen.
                switch (Integer.parseInt(gTuijianBean.getListtype())) {
                    case 1:
                        // The topic screen gets tagsid as tagId, and this path's topic copy does
                        // not set tagsid.
                        intent = new Intent(ShequActivity.this, ShequHuatiDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        intent.putExtra("tagId", gTuijianBean.getTagsid());
                        startActivity(intent);
                        break;
                    case 2:
                    case 7:
                        intent = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(ShequActivity.this, ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    // Listtypes 4 and 5 are not clickable as whole rows; the click is consumed
                    // without navigation.
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        // Dynamic rows open their detail by row id, as in the other list tabs.
                        intent = new Intent(ShequActivity.this, ShequDynamicDetialActivity.class);
                        intent.putExtra("id", gTuijianBean.getId());
                        startActivity(intent);
                        break;
                    // Listtypes 8, 9 and any unlisted number open the article detail screen with
                    // the row id, the same as 2 and 7.
                    default:
                            intent = new Intent(ShequActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", gTuijianBean.getId());
                            startActivity(intent);
                        break;
                }
            }
        });
        shequJingXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // bundle and intent start null and are assigned only on the branch that uses them.
                Bundle bundle = null;
                Intent intent = null;
               // Items are read from the adapter argument, which is the featured adapter this
               // listener was set on.
               GetCommunityIndexListBean.DataBean.ListBean gTuijianBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Both avatar views share one handler, so rows that use either view id behave
                    // the same. Child clicks on any other view id do nothing here.
                    case R.id.ivImage://头像
                    case R.id.ivImagewz://头像

                        // Avatar taps need a logged-in user. Without a login, the user is sent to
                        // phone login and no profile opens.
                        if (User.isLogin(ShequActivity.this)) {//如果登录
                            // Comparing the logged-in id with the row author's memid decides
                            // between the user's own home page (index 0) and the visitor view of
                            // another member (visitorid plus index 1).
                            if (User.getUserId(ShequActivity.this).equals(gTuijianBean.getMemid())) {//等于自己
                                bundle = new Bundle();
                                bundle.putInt("index", 0);
                                // The own home page opens with index 0 here, the same as the
                                // featured tab in showDate(listid).
                                PassagewayHandler.jumpActivity(ShequActivity.this, HomePagePersonalActivity.class, bundle);
                            } else {
                                intent = new Intent(ShequActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", gTuijianBean.getMemid());
                                intent.putExtra("index",1);
                                startActivity(intent);
                            }

                        } else {
                            PassagewayHandler.jumpActivity(ShequActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        // Called last, after the new adapter and both listeners are attached.
        jingXuanloadMore();
    }

    /**
     * Sends one encrypted feed request for the given recommendation id, using the current page and
     * showtype. Results arrive asynchronously through the listener.
     */
    public void onGetTuijianData(String id) {
        // The map ends up with exactly one entry, the encrypted payload.
        Map<String, String> map = new HashMap<>();
        // 拼接请求数据后加密：key为app密钥，token为登录凭证，id为推荐id
        String data = null;
        try {
            // Values are placed between quotes as they are, with no JSON escaping, so a double
            // quote or backslash in any of them would change the JSON shape. Every field goes out
            // as a string, so page 2 with showtype 1 is sent as "page":"2","showtype":"1".
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\""
                    + ",\"key\":\"" + User.getAppKey(this) + "\""
                    + ",\"token\":\"" + User.getToken(this) + "\""
                    + ",\"id\":\"" + id + "\""
                    + ",\"page\":\"" + page + "\""
                    + ",\"showtype\":\"" + showtype + "\""
                    + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted and sent as the single form entry, so the request map
        // holds nothing else.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Unlike onGetData, this request always sends showtype, and its success always goes to
        // showDate(bean), the featured-style rebuild, whatever the type field holds.
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean data) {
                // Only the code "10000" counts as success. The literal comes first, so a null code
                // falls into the toast branch instead of throwing.
                if ("10000".equals(data.getCode())) {
                    // The page counters are taken from the response before showDate runs. The next
                    // request then sends the server's page, not a locally incremented one.
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagenum();
                    xRefreshView.setVisibility(View.VISIBLE);
                    llHuati.setVisibility(View.GONE);
                    showDate(data);

                } else {
                    // A non-success code leaves the list, the counters and the switch highlight as
                    // they were; only the message is shown.
                    ToastUtil.show(ShequActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // On a network failure only a centered toast is shown. The current list,
                // visibility and page counters stay as they were.
                ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Loads the next page of community items when the list reaches its end,
     * converts each returned item into an adapter item and appends it.
     */
    private void shequloadMore() {
        // Registers on shequAdapter with recyclerview as the target. BaseQuickAdapter calls
        // onLoadMoreRequested when the end of the list is reached.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page >= pageNum means the last known page is already shown. loadMoreEnd marks
                // the list as finished, and removeAllFooterView removes any footer views the
                // adapter holds. For example, page 3 with pageNum 3 stops here without a request.
                if(page>=pageNum){
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                }else{
                    // page is advanced before the request so the payload asks for the next page.
                    // The failure callback steps it back again.
                    page+=1;
                    Map<String,String> map=new HashMap<>();
                    String envelope = null;
                    try {
                        // showtype is added only when the id field equals "2"; otherwise the
                        // payload stops after page.
                        if("2".equals(id)){
                            envelope="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""
                                    +User.getAppKey(ShequActivity.this)+"\",\"token\":\""
                                    +User.getToken(ShequActivity.this)+"\",\"id\":\""+id
                                    +"\",\"page\":\""+page+"\",\"showtype\":\""
                                    +showtype+"\"}";
                        }else{
                            envelope="{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""
                                    +User.getAppKey(ShequActivity.this)+"\",\"token\":\""
                                    +User.getToken(ShequActivity.this)+"\",\"id\":\""+id
                                    +"\",\"page\":\""+page+"\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // the request body is sent AES-encrypted
                    map.put("encode_mcaesdata",  AesEncryptionUtil.encrypt(envelope, "REPLACE_WITH_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this, RetrofitClient.createApi()
                                    .getCommunityIndexList(map)
                            , new IResponseListener<GetCommunityIndexListBean>() {
                                @Override
                                public void onSuccess(GetCommunityIndexListBean data) {
                                    if ("10000".equals(data.getCode())) {
                                        // The server's page replaces the locally advanced value.
                                        // If the server echoes the requested page, the next call
                                        // asks for the page after it.
                                        page=data.getData().getPage();
                                        pageNum=data.getData().getPagenum();
                                        // Appended rows are built with the same table as the first
                                        // page, plus a listtype 10 case that the first page does
                                        // not have.
                                        List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                                        if(data.getData().getList().size()>0){
                                            for(int i=0;i<data.getData().getList().size();i++){
                                                GetCommunityIndexListBean.DataBean.ListBean listBean=new GetCommunityIndexListBean.DataBean.ListBean();
                                                switch (Integer.parseInt(data.getData().getList().get(i).getListtype())){
                                                    case 1:
                                                        if(1==data.getData().getList().get(i).getDisplayrule()){
                                                            listBean.setItemType(0);
                                                        }else{
                                                            listBean.setItemType(7);
                                                        }
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setTalkrecommendlist(data.getData().getList().get(i).getTalkrecommendlist());
                                                        break;
                                                    case 2:
                                                        // Article rows appended here carry ishide and
                                                        // articleinit but no istop, unlike the first-page
                                                        // article rows.
                                                        listBean.setItemType(1);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setColumninfophoto(data.getData().getList().get(i).getColumninfophoto());
                                                        listBean.setColumninfoid(data.getData().getList().get(i).getColumninfoid());
                                                        listBean.setColumninfotitle(data.getData().getList().get(i).getColumninfotitle());
                                                        listBean.setColumninfocount(data.getData().getList().get(i).getColumninfocount());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setColumn(data.getData().getList().get(i).getColumn());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setArticleinit(data.getData().getList().get(i).getArticleinit());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        break;
                                                    case 3:
                                                        listBean.setItemType(2);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setColumnrecommendlist(data.getData().getList().get(i).getColumnrecommendlist());
                                                        break;
                                                    case 4:
                                                        listBean.setItemType(3);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setAdfirstimgheight(data.getData().getList().get(i).getAdfirstimgheight());
                                                        listBean.setAdfirstimgwidth(data.getData().getList().get(i).getAdfirstimgwidth());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setAdrecommendlist(data.getData().getList().get(i).getAdrecommendlist());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        break;
                                                    case 5:
                                                        listBean.setItemType(4);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        break;
                                                    case 6:
                                                        // Appended dynamic rows copy neither ishide nor
                                                        // articleinit, matching the recommended first-page
                                                        // dynamic copy.
                                                        listBean.setItemType(5);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIstop(data.getData().getList().get(i).getIstop());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setLanguage(data.getData().getList().get(i).getLanguage());
                                                        break;
                                                    case 7:
                                                        listBean.setItemType(6);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setIstj(data.getData().getList().get(i).getIstj());
                                                        listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                                        listBean.setArticlerecommendlist(data.getData().getList().get(i).getArticlerecommendlist());
                                                        break;
                                                    case 8:
                                                        // Appended question rows include havearticleid and
                                                        // the question block but not istop.
                                                        listBean.setItemType(9);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setQuestionitem(data.getData().getList().get(i).getQuestionitem());
                                                        listBean.setQuestion(data.getData().getList().get(i).getQuestion());
                                                        listBean.setQuestiontype(data.getData().getList().get(i).getQuestiontype());
                                                        listBean.setQuestiondesc(data.getData().getList().get(i).getQuestiondesc());
                                                        listBean.setQuestionexplain(data.getData().getList().get(i).getQuestionexplain());
                                                        listBean.setQuestionanswercount(data.getData().getList().get(i).getQuestionanswercount());
                                                        listBean.setIsanswer(data.getData().getList().get(i).getIsanswer());
                                                        listBean.setRightanswer(data.getData().getList().get(i).getRightanswer());
                                                        listBean.setArticletitle(data.getData().getList().get(i).getArticletitle());
                                                        listBean.setArticlephoto(data.getData().getList().get(i).getArticlephoto());
                                                        listBean.setHavearticleid(data.getData().getList().get(i).getHavearticleid());
                                                        break;
                                                    case 9:
                                                        // Appended dynamic-comment rows carry ishide and the
                                                        // article title and photo, without istop.
                                                        listBean.setItemType(10);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setArticletitle(data.getData().getList().get(i).getArticletitle());
                                                        listBean.setArticlephoto(data.getData().getList().get(i).getArticlephoto());
                                                        break;
                                                    case 10:
                                                        // Listtype 10 becomes itemType 11 and brings
                                                        // checkpointnum, itemtitle, link, classtitle and
                                                        // test. On a first page built by showDate, the same
                                                        // listtype falls to itemType 8 instead.
                                                        listBean.setItemType(11);
                                                        listBean.setId(data.getData().getList().get(i).getId());
                                                        listBean.setIstop(data.getData().getList().get(i).getIstop());
                                                        listBean.setMemid(data.getData().getList().get(i).getMemid());
                                                        listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                                        listBean.setTime(data.getData().getList().get(i).getTime());
                                                        listBean.setName(data.getData().getList().get(i).getName());
                                                        listBean.setMemname(data.getData().getList().get(i).getMemname());
                                                        listBean.setPhotos(data.getData().getList().get(i).getPhotos());
                                                        listBean.setListtype(data.getData().getList().get(i).getListtype());
                                                        listBean.setContentname(data.getData().getList().get(i).getContentname());
                                                        listBean.setTags(data.getData().getList().get(i).getTags());
                                                        listBean.setTagsid(data.getData().getList().get(i).getTagsid());
                                                        listBean.setTxt(data.getData().getList().get(i).getTxt());
                                                        listBean.setImg(data.getData().getList().get(i).getImg());
                                                        listBean.setAudio(data.getData().getList().get(i).getAudio());
                                                        listBean.setFile(data.getData().getList().get(i).getFile());
                                                        listBean.setVideo(data.getData().getList().get(i).getVideo());
                                                        listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                                        listBean.setLikecount(data.getData().getList().get(i).getLikecount());
                                                        listBean.setRepostnum(data.getData().getList().get(i).getRepostnum());
                                                        listBean.setLikelist(data.getData().getList().get(i).getLikelist());
                                                        listBean.setCommentlist(data.getData().getList().get(i).getCommentlist());
                                                        listBean.setContentid(data.getData().getList().get(i).getContentid());
                                                        listBean.setContenttype(data.getData().getList().get(i).getContenttype());
                                                        listBean.setIslike(data.getData().getList().get(i).getIslike());
                                                        listBean.setIsgood(data.getData().getList().get(i).getIsgood());
                                                        listBean.setIshide(data.getData().getList().get(i).getIshide());
                                                        listBean.setIspublic(data.getData().getList().get(i).getIspublic());
                                                        listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                                        listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                                        listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                                        listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                                        listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                                        listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                                        listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                                        listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                                        listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                                        listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                                        listBean.setLanguage(data.getData().getList().get(i).getLanguage());
                                                        listBean.setCheckpointnum(data.getData().getList().get(i).getCheckpointnum());
                                                        listBean.setItemtitle(data.getData().getList().get(i).getItemtitle());
                                                        listBean.setLink(data.getData().getList().get(i).getLink());
                                                        listBean.setClasstitle(data.getData().getList().get(i).getClasstitle());
                                                        // getTest() must be non-null for listtype 10 rows,
                                                        // since its getters are called while filling test.
                                                        // The row then stores the server's TestBean object
                                                        // itself.
                                                        GetCommunityIndexListBean.DataBean.ListBean.TestBean test = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                                                        test.setIsanswer(data.getData().getList().get(i).getTest().getIsanswer());
                                                        test.setCorrectstatus(data.getData().getList().get(i).getTest().getCorrectstatus());
                                                        test.setGrade(data.getData().getList().get(i).getTest().getGrade());
                                                        test.setScore(data.getData().getList().get(i).getTest().getScore());
                                                        test.setDotimecn(data.getData().getList().get(i).getTest().getDotimecn());
                                                        test.setBingocount(data.getData().getList().get(i).getTest().getBingocount());
                                                        test.setNotcorrectcount(data.getData().getList().get(i).getTest().getNotcorrectcount());
                                                        listBean.setTest(data.getData().getList().get(i).getTest());
                                                        break;
                                                    // An unknown listtype still adds a row, but nothing
                                                    // at all is set on it here, not even itemType, so it
                                                    // keeps ListBean's defaults.
                                                    default:
                                                        break;
                                                }
                                                list.add(listBean);

                                            }
                                        }
                                        // addData appends after the existing rows, so the
                                        // positions of rows already shown, which the callbacks
                                        // rely on, do not move.
                                        shequAdapter.addData(list);
                                        // loadMoreComplete lets the adapter ask for the next page
                                        // the next time the end of the list is reached.
                                        shequAdapter.loadMoreComplete();
                                    } else {
                                        // A non-success code only shows the message; page keeps
                                        // the advanced value.
                                        ToastUtil.show(ShequActivity.this, data.getMsg());
                                    }
                                }
                                @Override
                                public void onFail(OkHttpException failuer) {
                                    // Stepping page back keeps it at the last loaded page, so the
                                    // next load-more request asks for the same page again after
                                    // loadMoreFail.
                                    page-=1;
                                    shequAdapter.loadMoreFail();
                                    ToastUtil.showCenterShort(ShequActivity.this, failuer.getEmsg());
                                }
                            });

                }
            }
        },recyclerview);
    }

    /**
     * Paging for the featured list. It always sends showtype, shares the page counters with every
     * other tab, and appends to shequJingXuanAdapter, which is whichever featured adapter a
     * showDate call built last.
     */
    private void jingXuanloadMore() {
        shequJingXuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The same end test as the recommended tab: for example, page 2 with pageNum 2
                // ends loading and removes the footers.
                if (page >= pageNum) {
                    shequJingXuanAdapter.loadMoreEnd();
                    shequJingXuanAdapter.removeAllFooterView();
                } else {
                    // The increment comes first so the payload asks for the next page, and the
                    // failure path undoes it.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String communityJson = null;
                    try {
                        // Example: with page now 3 and showtype 2, the payload ends with
                        // "page":"3","showtype":"2".
                        communityJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this)+ "\",\"id\":\"" + id + "\",\"page\":\"" + page+ "\",\"showtype\":\"" + showtype+ "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(communityJson, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {

                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                // The counters are replaced before the rows are built, so a later
                                // parse failure still leaves page at the server's value.
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagenum();
                                // Rows are collected first and appended in one addData call.
                                final List<DataBean.ListBean> columninfoListBeans1 = new ArrayList<>();
                                if (getCommunityIndexListBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {

                                        final DataBean.ListBean columninfoListBean = new DataBean.ListBean();
                                        // The listtype table matches the recommended load-more: 1
                                        // to 0 or 7, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5, 7 to
                                        // 6, 8 to 9, 9 to 10 and 10 to 11.
                                        switch (Integer.parseInt(getCommunityIndexListBean.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                if (1==getCommunityIndexListBean.getData().getList().get(i).getDisplayrule()){
                                                    columninfoListBean.setItemType(0);
                                                }else {
                                                    columninfoListBean.setItemType(7);
                                                }

                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setTalkrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getTalkrecommendlist());
                                                break;
                                            case 2:
                                                // Appended featured article rows carry ishide and
                                                // articleinit but not istop.
                                                columninfoListBean.setItemType(1);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setColumninfophoto(getCommunityIndexListBean.getData().getList().get(i).getColumninfophoto());
                                                columninfoListBean.setColumninfoid(getCommunityIndexListBean.getData().getList().get(i).getColumninfoid());
                                                columninfoListBean.setColumninfotitle(getCommunityIndexListBean.getData().getList().get(i).getColumninfotitle());
                                                columninfoListBean.setColumninfocount(getCommunityIndexListBean.getData().getList().get(i).getColumninfocount());

                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setColumn(getCommunityIndexListBean.getData().getList().get(i).getColumn());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 3:
                                                //专栏推荐
                                                columninfoListBean.setItemType(2);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setColumnrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                columninfoListBean.setItemType(3);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setAdfirstimgheight(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgheight());
                                                columninfoListBean.setAdfirstimgwidth(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgwidth());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setAdrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getAdrecommendlist());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                break;
                                            case 5:
                                                columninfoListBean.setItemType(4);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());

                                                break;
                                            case 6:
                                                // Appended featured dynamic rows copy ishide and
                                                // articleinit, which the featured first-page dynamic
                                                // copy leaves out.
                                                columninfoListBean.setItemType(5);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                columninfoListBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());

                                                break;

                                            case 7:
//                                    精选文章推荐
                                                columninfoListBean.setItemType(6);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                columninfoListBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                columninfoListBean.setArticlerecommendlist(getCommunityIndexListBean.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            case 8:
                                                // Appended featured question rows carry the question
                                                // block and havearticleid, without istop.
                                                columninfoListBean.setItemType(9);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                //问答精选item
                                                columninfoListBean.setQuestionitem(getCommunityIndexListBean.getData().getList().get(i).getQuestionitem());
                                                columninfoListBean.setQuestion(getCommunityIndexListBean.getData().getList().get(i).getQuestion());
                                                columninfoListBean.setQuestiontype(getCommunityIndexListBean.getData().getList().get(i).getQuestiontype());
                                                columninfoListBean.setQuestiondesc(getCommunityIndexListBean.getData().getList().get(i).getQuestiondesc());
                                                columninfoListBean.setQuestionexplain(getCommunityIndexListBean.getData().getList().get(i).getQuestionexplain());
                                                columninfoListBean.setQuestionanswercount(getCommunityIndexListBean.getData().getList().get(i).getQuestionanswercount());
                                                columninfoListBean.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getIsanswer());
                                                columninfoListBean.setRightanswer(getCommunityIndexListBean.getData().getList().get(i).getRightanswer());
                                                columninfoListBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                columninfoListBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                columninfoListBean.setHavearticleid(getCommunityIndexListBean.getData().getList().get(i).getHavearticleid());

                                                break;
                                            case 9:
                                                // Appended featured dynamic-comment rows mirror the
                                                // recommended load-more copy.
                                                columninfoListBean.setItemType(10);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                //文章精选item
                                                columninfoListBean.setArticletitle(getCommunityIndexListBean.getData().getList().get(i).getArticletitle());
                                                columninfoListBean.setArticlephoto(getCommunityIndexListBean.getData().getList().get(i).getArticlephoto());
                                                break;
                                            case 10:
                                                // Listtype 10 rows here become itemType 11 and take
                                                // the test bean from the server item as it is.
                                                // getTest() must be non-null because its getters are
                                                // called below.
                                                columninfoListBean.setItemType(11);
                                                columninfoListBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                columninfoListBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                columninfoListBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                columninfoListBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                columninfoListBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                columninfoListBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                columninfoListBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                columninfoListBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                columninfoListBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                columninfoListBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                columninfoListBean.setTags(getCommunityIndexListBean.getData().getList().get(i).getTags());
                                                columninfoListBean.setTagsid(getCommunityIndexListBean.getData().getList().get(i).getTagsid());
                                                columninfoListBean.setTxt(getCommunityIndexListBean.getData().getList().get(i).getTxt());

                                                columninfoListBean.setImg(getCommunityIndexListBean.getData().getList().get(i).getImg());
                                                columninfoListBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                columninfoListBean.setFile(getCommunityIndexListBean.getData().getList().get(i).getFile());
                                                columninfoListBean.setVideo(getCommunityIndexListBean.getData().getList().get(i).getVideo());
                                                columninfoListBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                columninfoListBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                columninfoListBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                columninfoListBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                columninfoListBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                columninfoListBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                columninfoListBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                columninfoListBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                columninfoListBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                columninfoListBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                columninfoListBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
                                                columninfoListBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());

                                                columninfoListBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                columninfoListBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                columninfoListBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                columninfoListBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                columninfoListBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                columninfoListBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                columninfoListBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                columninfoListBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                columninfoListBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                columninfoListBean.setLanguage(getCommunityIndexListBean.getData().getList().get(i).getLanguage());
                                                columninfoListBean.setCheckpointnum(getCommunityIndexListBean.getData().getList().get(i).getCheckpointnum());
                                                //干货部分
                                                columninfoListBean.setItemtitle(getCommunityIndexListBean.getData().getList().get(i).getItemtitle());
                                                columninfoListBean.setLink(getCommunityIndexListBean.getData().getList().get(i).getLink());
                                                columninfoListBean.setClasstitle(getCommunityIndexListBean.getData().getList().get(i).getClasstitle());
                                                // The copy below is built but the original test bean is what gets stored
                                                DataBean.ListBean.TestBean testBean = getCommunityIndexListBean.getData().getList().get(i).getTest();
                                                DataBean.ListBean.TestBean testBean1 = new DataBean.ListBean.TestBean();
                                                testBean1.setIsanswer(testBean.getIsanswer());
                                                testBean1.setCorrectstatus(testBean.getCorrectstatus());
                                                testBean1.setGrade(testBean.getGrade());
                                                testBean1.setScore(testBean.getScore());
                                                testBean1.setDotimecn(testBean.getDotimecn());
                                                testBean1.setBingocount(testBean.getBingocount());
                                                testBean1.setNotcorrectcount(testBean.getNotcorrectcount());
                                                columninfoListBean.setTest(testBean);
                                                break;
                                            // Unknown listtypes add a row with nothing set, not
                                            // even itemType.
                                            default:
                                                break;
                                        }


                                        columninfoListBeans1.add(columninfoListBean);
                                    }
                                }
                                // addData appends after the shown rows, so earlier positions stay
                                // the same.
                                shequJingXuanAdapter.addData(columninfoListBeans1);
                                shequJingXuanAdapter.loadMoreComplete();
                            } else {
                                // A non-success code only shows the message; page keeps the
                                // advanced value.
                                ToastUtil.show(ShequActivity.this, getCommunityIndexListBean.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // The decrement returns page to the last loaded page so the next
                            // request asks for the same page again.
                            page--;
                            shequJingXuanAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequActivity.this, e.getEmsg());
                        }
                    });
                }

            }
        }, recyclerview);
    }



    /**
     * Paging for the columns tab. Server rows are appended unchanged, just as the first page was
     * set.
     */
    private void ZhuanLanloadMore() {
        shequZhuanLanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The end test uses the shared counters. For example, page 4 with pageNum 4 stops
                // paging.
                if(page>=pageNum){
                    shequZhuanLanAdapter.loadMoreEnd();
                    shequZhuanLanAdapter.removeAllFooterView();
                }else {
                    // page is advanced before building the payload, and the failure callback steps
                    // it back.
                    page++;
                    Map<String, String> stringMap = new HashMap<>();
                    String json = null;
                    try {
                        // showtype is included only when id equals "2".
                        if ("2".equals(id)) {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"showtype\":\""  + showtype + "\"}";
                        } else {
                            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequActivity.this) + "\",\"token\":\"" + User.getToken(ShequActivity.this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequActivity.this,RetrofitClient.createApi().getCommunityIndexList(stringMap), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean response) {
                            if ("10000".equals(response.getCode())) {
                                // The server's values replace the advanced page and the known page
                                // count.
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagenum();
                                // The raw server list is appended without copying, the same form
                                // the columns adapter was first given.
                                shequZhuanLanAdapter.addData(response.getData().getList());
                                shequZhuanLanAdapter.loadMoreComplete();

                            } else {
                                // A non-success code only shows the message; page keeps the
                                // advanced value.
                                ToastUtil.show(ShequActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException murmur) {
                            // Rewinding page keeps the next request on the page that just failed.
                            page--;
                            shequZhuanLanAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

                        }
                    });

                }

            }
        }, recyclerview);

    }
    private void setColor(TextView tv, View view) {
        // Both labels are reset to grey and both underlines hidden before the chosen pair is
        // highlighted, so exactly one switch entry looks selected afterwards.
        viewzx.setVisibility(View.INVISIBLE);
        tvzx.setTextColor(getResources().getColor(R.color.colors_858585));
        tvrm.setTextColor(getResources().getColor(R.color.colors_858585));
        viewrm.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.black));
        view.setVisibility(View.VISIBLE);
    }



    @Override
    public void getHomeCallBack(int position) {

        // Opens MainActivity with tabPostion 0 in its extras bundle.
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("tabPostion",0);//页
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String like, int postion) {
        // The like argument is the row's current state; setCommunityContentLike sends the opposite
        // value and updates the row at postion.
        setCommunityContentLike(contentid,contenttype,like,postion);
    }

    @Override
    public void setOnClickListenerPl(String id, String dynamicstype, int postion,String contentid) {
        // The reply dialog is built and shown before its listener is attached; the listener runs
        // only when the dialog returns text.
        HuiFuDialog huiFuDialog = new HuiFuDialog(this);
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the dialog window take focus
        // and interact with the soft keyboard, which the reply input needs.
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The keyboard starts hidden, and adjustResize resizes the dialog's window when the
        // keyboard appears.
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String str) {
                // str must be non-null, because equals is called on it. Empty text shows a toast
                // and sends nothing.
                if(str.equals("")){
                    MessageHandler.showToast(ShequActivity.this, "写点什么！");
                }else{
                    // The int argument tells SendCommunityContent which adapter holds the row: 2
                    // for the featured tab and 1 for every other type. contentid is passed on as
                    // the parent id for listtype 9 rows.
                    SendCommunityContent(id,str,dynamicstype,postion,"2".equals(type) ? 2 : 1,contentid);
                }

            }
        });
    }

    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int postion, String title, String text, String linkUrl, String imageUrl) {
        // The share dialog receives title, text, image and link exactly as the adapter reported
        // them.
        ShequShapeDialog   shequShapeDialog = new ShequShapeDialog(this, title, text, imageUrl, linkUrl);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.setCanceledOnTouchOutside(true);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                     // The repost is reported to the server only when the dialog calls back. The
                     // row itself is not changed locally.
                     setCommunityContentRepost(contentid,contenttype);
                    }
                });

    }

    @Override
    public void setOnClickListenerPunchCardDetial(String ID) {
        // Punch-card items open their own detail screen with the reported id.
        Intent intent = new Intent(this, ShequPunchCardDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDetial(String ID) {
        // Opens the dynamic detail for an id reported by the adapter, the same screen a dynamic
        // row tap opens.
        Intent intent = new Intent(this, ShequDynamicDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String ID) {
        // Opens the dynamic-comment detail, the same screen a listtype 9 row tap opens.
        Intent intent = new Intent(this, ShequDynamicPlDetialActivity.class);
        intent.putExtra("id",ID);
        startActivity(intent);
    }



    /**
     *  点赞
     */
    public  void setCommunityContentLike (String contentid, String  contenttype, String like,int postion){
        // Sends the toggled like state, then on success updates the row at postion in the current
        // tab's adapter without reloading. The position must still point at the same row when the
        // response arrives.
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
        String likeStr = "0";
        // like "1" means the row is currently liked, so "0" is sent to unlike. Any other value,
        // null included, sends "1".
        if ("1".equals(like)){
            likeStr = "0";
        }else{
            likeStr = "1";
        }
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contentid\":\""+contentid+"\",\"like\":\""+likeStr+"\",\"contenttype\":\""+contenttype+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityContentLike(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {


                    // The entry for the current user is built up front, but it is added to the row
                    // only when the row becomes liked.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean  = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(ShequActivity.this));
                    likelistBean.setPortrait(User.getPortrait(ShequActivity.this));
                    // The adapter is chosen by the type field, matching the tab that reported the
                    // tap.
                    ShequTuijianAdapter likeAdapter = "2".equals(type) ? shequJingXuanAdapter : shequAdapter;


                    if ("1".equals(like)) {


                        likeAdapter.getItem(postion).setIslike("0");
                        // likecount must be a decimal string. For example, "12" with like "1"
                        // becomes "11", and "12" with like "0" becomes "13".
                        likeAdapter.getItem(postion).setLikecount((Integer.parseInt(likeAdapter.getItem(postion).getLikecount())-1)+"");
                        // Content types 5, 6 and 7 change only the count and flag; every other
                        // type also updates the avatar list.
                        if (!"5".equals(contenttype) && !"6".equals(contenttype) && !"7".equals(contenttype)){
                            // The iterator removes every entry whose uid equals the current user's
                            // id, so duplicates are cleared too. getLikelist() must be non-null,
                            // and so must each uid.
                            Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = likeAdapter.getItem(postion).getLikelist().iterator();
                            while(it.hasNext()){
                                String uid = it.next().getUid();
                                if (uid.equals(User.getUserId(ShequActivity.this))) {
                                    it.remove();
                                }
                            }
                        }



                    }else{


                        likeAdapter.getItem(postion).setIslike("1");
                        likeAdapter.getItem(postion).setLikecount((Integer.parseInt(likeAdapter.getItem(postion).getLikecount())+1)+"");
                        if (!"5".equals(contenttype) && !"6".equals(contenttype) && !"7".equals(contenttype)) {
                            // The new like goes to index 0, so the current user's avatar is shown
                            // first.
                            likeAdapter.getItem(postion).getLikelist().add(0,likelistBean);
                        }



                    }
                    // Only the changed row is redrawn.
                    likeAdapter.notifyItemChanged(postion);


                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }


    /**
     *  转发
     */
    public  void setCommunityContentRepost (String contentid, String  contenttype){
        // Sends the repost for one content item. Success changes nothing locally; only a failure
        // or a non-success code shows a toast.
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contentid\":\""+contentid+"\",\"contenttype\":\""+contenttype+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityContentRepost(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // Success is silent; only a code other than "10000" shows the server message.
                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }



    /**
     * 发表评论
     */
    private void SendCommunityContent(String contentid, String txtt, String dynamicstype, int postion, int type, String PID) {
        // Builds the comment, posts it, and on success bumps the row's comment count and may
        // append the comment to its list. Inside this method, type is the int parameter, not the
        // activity's String field.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        bean.setDynamicstype(dynamicstype);
        // The parent id is sent only for rows whose listtype is "9". Every other row sends pid
        // "0", so the comment attaches to the content itself.
        if ("9".equals((type==1 ? shequAdapter : shequJingXuanAdapter).getItem(postion).getListtype())){
            bean.setPid(PID);
        }else{
            bean.setPid("0");
        }
        bean.setTxt(txtt);
        Gson gson = new Gson();
        // Gson serialises the request bean into JSON text, which is placed unquoted as the data
        // value below, so data travels as a nested object.
        String single = gson.toJson(bean);


        Map<String, String> stringMap = new HashMap<>();
        String json = null;
        try {
            // contenttype is always "5" for comments, whatever kind of row was commented on.
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"contenttype\":\"5\",\"data\":"+single+",\"token\":\""+User.getToken(ShequActivity.this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().SendCommunityContent(stringMap), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {

                if (("10000").equals(response.getCode())) {
                   Toast.makeText(ShequActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    // The new comment entry is filled from the server's reply, not from the typed
                    // text, with iscomment fixed at "0".
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(response.getData().getId());
                    commentlistBean.setFid(response.getData().getFid());
                    commentlistBean.setUid(response.getData().getUid());
                    commentlistBean.setPid(response.getData().getPid());
                    commentlistBean.setName(response.getData().getName());
                    commentlistBean.setTxt(response.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    commentlistBean.setSex(response.getData().getSex());
                    commentlistBean.setVipimage(response.getData().getVipimage());
                    commentlistBean.setRolephoto(response.getData().getRolephoto());

                    // type 1 means the recommended adapter; any other value means the featured
                    // adapter, matching the choice made when the pid was decided.
                    if (type==1) {
                        // commentcount must be a decimal string. For example, "4" becomes "5".
                        shequAdapter.getItem(postion).setCommentcount(""+(Integer.parseInt(shequAdapter.getItem(postion).getCommentcount())+1));
                        // Question rows (listtype 8) and dynamic-comment rows (listtype 9) only
                        // get the count bump; other rows also append the comment to the end of
                        // their commentlist, which must be non-null.
                        if (!"8".equals(shequAdapter.getItem(postion).getListtype()) & !"9".equals(shequAdapter.getItem(postion).getListtype())){
                            shequAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                        }

                        shequAdapter.notifyItemChanged(postion);
                    }else{
                        shequJingXuanAdapter.getItem(postion).setCommentcount(""+(Integer.parseInt(shequJingXuanAdapter.getItem(postion).getCommentcount())+1));
                        if (!"8".equals(shequJingXuanAdapter.getItem(postion).getListtype()) & !"9".equals(shequJingXuanAdapter.getItem(postion).getListtype())){
                            shequJingXuanAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                        }

                        shequJingXuanAdapter.notifyItemChanged(postion);
                    }

                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });

    }



    /**
     * 隐藏和恢复
     */
    public  void setCommunityArticleHide(String id, String hide,int position){
        // Toggles an article's hidden state on the server, then flips the row's own ishide flag in
        // the recommended adapter.
        Map<String, String> stringMap = new HashMap<>();
        String json= null;
       String hideStr = "0";
       // hide "0" sends "1" to hide the article; any other value, null included, sends "0" to
       // restore it.
       if ("0".equals(hide)){
           hideStr = "1";
       }else{
           hideStr = "0";
       }
        try {
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(this)+"\",\"id\":\""+id+"\",\"hide\":\""+hideStr+"\",\"token\":\""+ User.getToken(this)+"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().setCommunityArticleHide(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    // The local flip reads the row's current ishide, not the hide argument, so "0"
                    // becomes "1" and every other value becomes "0".
                    if ("0".equals(shequAdapter.getItem(position).getIshide())){
                        shequAdapter.getItem(position).setIshide("1");
                    }else{
                        shequAdapter.getItem(position).setIshide("0");
                    }

                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }


    /**
     * 删除
     */
    public  void delCommunityContent(String id, String contenttype,int position) {
        // Deletes one dynamic or article on the server, then removes its row from the recommended
        // adapter by position.
        Map<String, String> stringMap = new HashMap<>();
        String json = null;
        try {
            // The payload pairs the id with contenttype "1" for dynamics or "2" for articles, as
            // passed by the more-sheet confirmations.
            json = "{\"signcode\":\""+ RendaVanApplication.mSignCode.signcode()+"\",\"key\":\""+User.getAppKey(ShequActivity.this)+"\",\"id\":\"" + id + "\",\"contenttype\":\""+contenttype+ "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(ShequActivity.this);
        stringMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(this,RetrofitClient.createApi().delCommunityContent(stringMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    // Rows after the removed one move up one position, and the full redraw rebinds
                    // them.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    // A non-success code leaves the row in place and shows the server message.
                    ToastUtil.show(ShequActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException murmur) {
                ToastUtil.showCenterShort(ShequActivity.this, murmur.getEmsg());

            }
        });
    }



    @OnClick({R.id.llzx, R.id.title_backIcon, R.id.llrm})
    public void onViewClicked(View view) {
        // The switch taps reset page to 1, so the reload starts from the first page of the chosen
        // showtype.
        switch (view.getId()) {
            case R.id.llzx:
                showtype = 1;
                // Both fields are set before the call because onGetTuijianData reads them while
                // building its payload.
                page = 1;
                onGetTuijianData(id);
                // The highlight changes at once, before the response arrives, and stays even if
                // the request fails.
                setColor(tvzx, viewzx);
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.llrm:
                showtype = 2;
                // showtype 2 is the only value this switch sends besides 1.
                page = 1;
                onGetTuijianData(id);
                setColor(tvrm, viewrm);
                break;
        }
    }


}
