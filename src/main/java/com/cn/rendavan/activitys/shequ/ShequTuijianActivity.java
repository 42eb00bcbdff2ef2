/*
 * Shows a paged, pull-to-refresh feed of mixed community items for the id passed in the launching
 * intent, and handles likes, comments, reposts, hiding, deleting and screen changes for those
 * items. showUI sets up the list and the refresh view and calls onGetData, which sends an
 * encrypted JSON request and hands the response to getDataJson. That method turns each raw entry
 * into an adapter item whose view type follows its listtype, builds a fresh adapter with click
 * routing, and installs paging through shequloadMore when the server reports more than one page.
 * The fields page and pageNum carry paging state between these calls. shequAdapter holds the rows
 * that the like, comment, hide and delete handlers edit by position once the server answers with
 * code "10000", and the adapter reports row actions back through the
 * ShequTuijianAdapter.setCallBack methods implemented here.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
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
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 更多推荐
 */
public class ShequTuijianActivity extends BaseActivity implements ShequTuijianAdapter.setCallBack{

    /**
     * Feed list. getDataJson gives it a new adapter on every successful first-page load, and
     * shequloadMore passes it to the adapter's load-more hook so that the next page is requested
     * when the list is scrolled to its end.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    /**
     * Title text. It is filled from the category name of each successful first-page response, so
     * it keeps its layout value until the first reply arrives and changes again after each
     * refresh.
     */
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    /**
     * Page number sent in every list request. It starts at 1, is set back to 1 before a
     * pull-refresh, is replaced by the page the server reports after each successful response, is
     * raised by one just before a load-more request, and is lowered again if that request fails.
     * For example, after page 1 loads, a load-more asks for page 2; if the network fails, page
     * returns to 1, so the next attempt asks for page 2 again.
     */
    private int page = 1;
    /**
     * Total page count reported by the server. getDataJson only installs load-more when it is
     * above 1, and the load-more listener stops paging once page reaches it. For example, with
     * pagenum 3 the feed can fetch pages 2 and 3 and then shows the end of the list.
     */
    private int pageNum = 1;
    /**
     * Feed id from the intent extra "id". It is sent as the "id" field of the first-page, refresh
     * and load-more requests. Several methods below take a parameter with the same name that hides
     * this field inside their bodies.
     */
    String id;
    /**
     * Pull-to-refresh container around the list. Both outcomes of onGetData call stopRefresh on
     * it, so its header is released whether the request succeeds or fails.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Current adapter, still null until the first successful response. The like, comment, hide and
     * delete handlers read and change its items by adapter position, and each first-page load
     * replaces it with a new instance, which also drops the earlier load-more listener.
     */
    ShequTuijianAdapter shequAdapter;
    View noData;
    @BindView(R.id.recyclerViewLanguage)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerViewhauti)
    RecyclerView recyclerViewhauti;
    /**
     * Intent extra "from", 0 when absent. Only the value 1 makes the back icon open the main
     * screen on tab 0; any other value takes the isFinish path.
     */
    int from;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.viewrm)
    View viewrm;
    @BindView(R.id.llrm)
    LinearLayout llrm;
    @BindView(R.id.tvzx)
    TextView tvzx;
    @BindView(R.id.viewzx)
    View viewzx;
    @BindView(R.id.llzx)
    LinearLayout llzx;
    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;

    /**
     * Order matters here: the layout must be set before ButterKnife binds, because binding looks
     * the annotated views up in that layout. showUI comes last because it uses the bound
     * recyclerview and xRefreshView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_recyclerview);
        ButterKnife.bind(this);
        showUI();
    }

    /**
     * Reads the launch extras, configures the list, starts the first load, and then configures
     * pull-to-refresh. Bottom paging is not done by the refresh view; it is left to the adapter
     * through shequloadMore.
     */
    public void showUI(){
        // If the extra is absent this is null. String concatenation then writes the text null as
        // the id in every list request.
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from",0);
        noData = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
        // A vertical linear layout gives one full-width row per feed item. setHasFixedSize tells
        // RecyclerView that changes to the items do not change its own size, so it can skip a
        // layout pass on item updates.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));

        // The first request uses the field's initial page value of 1. It is sent before the
        // refresh listener below is attached, but its callbacks only call stopRefresh, which works
        // without a listener.
        onGetData(id);

        CustomGifHeader customGifHeader = new CustomGifHeader(ShequTuijianActivity.this);
        // Pull-down refresh is on, while pull-up loading and auto load-more are off. Paging at the
        // bottom is therefore handled by the adapter's load-more listener and not by the refresh
        // view.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The Handler is created on the main thread, so the delayed runnable also runs
                // there, 2000 ms after the pull. The refresh header stays visible until
                // onGetData's callback calls stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 is needed because load-more may have moved page
                        // forward. Without it, a refresh would request the last loaded page and
                        // rebuild the adapter with only that page's items.
                        page = 1;
                        onGetData(id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is disabled above, so this branch is not expected to run for
                // paging. If it does fire, it only ends the refresh view's load-more state after
                // the same 2000 ms delay and fetches nothing.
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
     * 社区推荐列表接口
     */
    public void onGetData(String id) {
        // Each request in this class sends a single form field, "encode_mcaesdata", whose value is
        // the encrypted JSON body. The JSON holds the sign code, app key, token, feed id and page.
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        // The JSON is built by string concatenation with no escaping, so the values must not
        // contain double quotes or backslashes if the body is to stay valid JSON. page goes in as
        // a quoted string: page 2 is sent as "page":"2". If anything inside the try throws, the
        // stack trace is printed and jsonStr stays null when it reaches the encrypt call.
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        // The same encrypt call, with the same two fixed string arguments, is used by every
        // request in this class. Only the resulting cipher text reaches the server; the plain JSON
        // never leaves the device.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                // The refresh header is stopped on both success and failure. Here it happens
                // before the response is read, so it is released even if getDataJson later finds a
                // non-success code.
                xRefreshView.stopRefresh();
                // The parsed response is written back to JSON and parsed again in getDataJson.
                // Gson builds a new object tree on that second parse, so the list rows never share
                // objects with the response instance.
                String data = new Gson().toJson(getCommunityIndexListBean);
                getDataJson(data);
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                // On failure only a toast is shown. The adapter, page and pageNum keep their
                // previous values, so the rows already on screen stay visible.
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 动态数据展示
     */
    private void getDataJson(String result) {
        // Builds the first page of the feed from a JSON string. On code "10000" it updates the
        // title and paging fields, converts each entry into an adapter item, and installs a new
        // adapter with item and child-click routing. Any other code only shows the server message
        // and leaves the existing list untouched.
        GetCommunityIndexListBean bean = new Gson().fromJson(result, GetCommunityIndexListBean.class);
        if ("10000".equals(bean.getCode())) {
            title_titleText.setText(bean.getData().getCategoryname());
            // These two server values drive load-more. For example, a reply with page 1 and
            // pagenum 4 leaves page 1 and pageNum 4, so the check at the end installs the
            // load-more listener.
            page = bean.getData().getPage();
            pageNum = bean.getData().getPagenum();
            List<GetCommunityIndexListBean.DataBean.ListBean> listBeans = new ArrayList<>();
            // An empty list skips the loop. The adapter below is then built with no items, and its
            // empty view is shown.
            if (bean.getData().getList().size() > 0) {
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    // Each entry is copied into a new item that carries only the fields its row
                    // type uses. The item type set in each case chooses the row layout the adapter
                    // uses for that item.
                    GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                    // listtype arrives as a string and is parsed here. A non-numeric value throws
                    // NumberFormatException, which ends the whole page build. The mapping from
                    // listtype to item type is: 1 to 0 or 7, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to
                    // 5, 7 to 6, 8 to 9, 9 to 10, 10 to 11, and any other number to 8. The same
                    // table is repeated in shequloadMore, so a change must be made in both places.
                    switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                        case 1:
                            //话题列表
                            if (1 == bean.getData().getList().get(i).getDisplayrule()) {
                                listBean.setItemType(0);
                            } else {
                                listBean.setItemType(7);
                            }
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setContentname(bean.getData().getList().get(i).getContentname());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                            break;
                        case 2:
                            //发布文章列表
                            listBean.setItemType(1);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setMemid(bean.getData().getList().get(i).getMemid());
                            listBean.setIstj(bean.getData().getList().get(i).getIstj());
                            listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setMemname(bean.getData().getList().get(i).getMemname());
                            listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                            listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                            listBean.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                            listBean.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                            listBean.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                            listBean.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setColumn(bean.getData().getList().get(i).getColumn());
                            listBean.setLikecount(bean.getData().getList().get(i).getLikecount());
                            listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                            listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                            listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                            listBean.setIslike(bean.getData().getList().get(i).getIslike());
                            listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                            listBean.setIshide(bean.getData().getList().get(i).getIshide());
                            listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                            listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                            listBean.setAudio(bean.getData().getList().get(i).getAudio());
                            listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                            listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                            listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                            listBean.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                            listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                            listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            break;
                        case 3:
                            //专栏推荐列表
                            listBean.setItemType(2);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                            listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                            listBean.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                            break;
                        case 4:
                            //广告列表
                            listBean.setItemType(3);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                            listBean.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                            listBean.setIstj(bean.getData().getList().get(i).getIstj());
                            listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                            listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                            listBean.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            break;
                        case 5:
                            //邀请好友，无数据
                            listBean.setItemType(4);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            break;
                        case 6:
                            //好友动态
                            listBean.setItemType(5);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setMemid(bean.getData().getList().get(i).getMemid());
                            listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setMemname(bean.getData().getList().get(i).getMemname());
                            listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setContentname(bean.getData().getList().get(i).getContentname());
                            listBean.setTags(bean.getData().getList().get(i).getTags());
                            listBean.setTagsid(bean.getData().getList().get(i).getTagsid());
                            listBean.setTxt(bean.getData().getList().get(i).getTxt());
                            listBean.setImg(bean.getData().getList().get(i).getImg());
                            listBean.setAudio(bean.getData().getList().get(i).getAudio());
                            listBean.setFile(bean.getData().getList().get(i).getFile());
                            listBean.setVideo(bean.getData().getList().get(i).getVideo());
                            listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                            listBean.setLikecount(bean.getData().getList().get(i).getLikecount());
                            listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                            listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                            listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                            listBean.setIslike(bean.getData().getList().get(i).getIslike());
                            listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                            listBean.setIstop(bean.getData().getList().get(i).getIstop());
                            listBean.setIshide(bean.getData().getList().get(i).getIshide());
                            listBean.setIspublic(bean.getData().getList().get(i).getIspublic());
                            listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                            listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                            listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                            listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                            listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                            listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                            listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            listBean.setLanguage(bean.getData().getList().get(i).getLanguage());
                            break;
                        case 7:
                            //推荐列表
                            listBean.setItemType(6);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setIstj(bean.getData().getList().get(i).getIstj());
                            listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                            listBean.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                            break;
                        case 8:
                            //问答动态列表
                            listBean.setItemType(9);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setMemid(bean.getData().getList().get(i).getMemid());
                            listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setMemname(bean.getData().getList().get(i).getMemname());
                            listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setContentname(bean.getData().getList().get(i).getContentname());
                            listBean.setTags(bean.getData().getList().get(i).getTags());
                            listBean.setTagsid(bean.getData().getList().get(i).getTagsid());
                            listBean.setTxt(bean.getData().getList().get(i).getTxt());
                            listBean.setImg(bean.getData().getList().get(i).getImg());
                            listBean.setAudio(bean.getData().getList().get(i).getAudio());
                            listBean.setFile(bean.getData().getList().get(i).getFile());
                            listBean.setVideo(bean.getData().getList().get(i).getVideo());
                            listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                            listBean.setLikecount(bean.getData().getList().get(i).getLikecount());
                            listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                            listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                            listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                            listBean.setIslike(bean.getData().getList().get(i).getIslike());
                            listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                            listBean.setIshide(bean.getData().getList().get(i).getIshide());
                            listBean.setIspublic(bean.getData().getList().get(i).getIspublic());
                            listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                            listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                            listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                            listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                            listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                            listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                            listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            listBean.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                            listBean.setQuestion(bean.getData().getList().get(i).getQuestion());
                            listBean.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                            listBean.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                            listBean.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                            listBean.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                            listBean.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                            listBean.setRightanswer(bean.getData().getList().get(i).getRightanswer());
                            listBean.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                            listBean.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                            break;
                        case 9:
                            //问答动态评论列表
                            listBean.setItemType(10);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setMemid(bean.getData().getList().get(i).getMemid());
                            listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setMemname(bean.getData().getList().get(i).getMemname());
                            listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setContentname(bean.getData().getList().get(i).getContentname());
                            listBean.setTags(bean.getData().getList().get(i).getTags());
                            listBean.setTagsid(bean.getData().getList().get(i).getTagsid());
                            listBean.setTxt(bean.getData().getList().get(i).getTxt());
                            listBean.setImg(bean.getData().getList().get(i).getImg());
                            listBean.setAudio(bean.getData().getList().get(i).getAudio());
                            listBean.setFile(bean.getData().getList().get(i).getFile());
                            listBean.setVideo(bean.getData().getList().get(i).getVideo());
                            listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                            listBean.setLikecount(bean.getData().getList().get(i).getLikecount());
                            listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                            listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                            listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                            listBean.setIslike(bean.getData().getList().get(i).getIslike());
                            listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                            listBean.setIshide(bean.getData().getList().get(i).getIshide());
                            listBean.setIspublic(bean.getData().getList().get(i).getIspublic());
                            listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                            listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                            listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                            listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                            listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                            listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                            listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            listBean.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                            listBean.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                            listBean.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                            break;
                        case 10:
                            //打卡
                            listBean.setItemType(11);
                            listBean.setId(bean.getData().getList().get(i).getId());
                            listBean.setIstop(bean.getData().getList().get(i).getIstop());
                            listBean.setMemid(bean.getData().getList().get(i).getMemid());
                            listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                            listBean.setTime(bean.getData().getList().get(i).getTime());
                            listBean.setName(bean.getData().getList().get(i).getName());
                            listBean.setMemname(bean.getData().getList().get(i).getMemname());
                            listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            listBean.setContentname(bean.getData().getList().get(i).getContentname());
                            listBean.setTags(bean.getData().getList().get(i).getTags());
                            listBean.setTagsid(bean.getData().getList().get(i).getTagsid());
                            listBean.setTxt(bean.getData().getList().get(i).getTxt());
                            listBean.setImg(bean.getData().getList().get(i).getImg());
                            listBean.setAudio(bean.getData().getList().get(i).getAudio());
                            listBean.setFile(bean.getData().getList().get(i).getFile());
                            listBean.setVideo(bean.getData().getList().get(i).getVideo());
                            listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                            listBean.setLikecount(bean.getData().getList().get(i).getLikecount());
                            listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                            listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                            listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                            listBean.setContentid(bean.getData().getList().get(i).getContentid());
                            listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                            listBean.setIslike(bean.getData().getList().get(i).getIslike());
                            listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                            listBean.setIshide(bean.getData().getList().get(i).getIshide());
                            listBean.setIspublic(bean.getData().getList().get(i).getIspublic());
                            listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                            listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                            listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                            listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                            listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                            listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                            listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                            listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                            listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                            listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                            listBean.setLanguage(bean.getData().getList().get(i).getLanguage());
                            listBean.setCheckpointnum(bean.getData().getList().get(i).getCheckpointnum());
                            listBean.setItemtitle(bean.getData().getList().get(i).getItemtitle());
                            listBean.setLink(bean.getData().getList().get(i).getLink());
                            listBean.setClasstitle(bean.getData().getList().get(i).getClasstitle());
                            GetCommunityIndexListBean.DataBean.ListBean.TestBean test = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                            test.setIsanswer(bean.getData().getList().get(i).getTest().getIsanswer());
                            test.setCorrectstatus(bean.getData().getList().get(i).getTest().getCorrectstatus());
                            test.setGrade(bean.getData().getList().get(i).getTest().getGrade());
                            test.setScore(bean.getData().getList().get(i).getTest().getScore());
                            test.setDotimecn(bean.getData().getList().get(i).getTest().getDotimecn());
                            test.setBingocount(bean.getData().getList().get(i).getTest().getBingocount());
                            test.setNotcorrectcount(bean.getData().getList().get(i).getTest().getNotcorrectcount());
                            listBean.setTest(bean.getData().getList().get(i).getTest());
                            break;
                        default:
                            //单独文章列表
                            listBean.setItemType(8);
                            listBean.setListtype(bean.getData().getList().get(i).getListtype());
                            break;
                    }
                    // Items are added in response order, so adapter positions match the server's
                    // order for this page.
                    listBeans.add(listBean);
                }
            }
            // A new adapter is made for every successful first-page load. It replaces the old rows
            // and the old load-more listener, which is why shequloadMore is called again below
            // when more pages exist.
            shequAdapter = new ShequTuijianAdapter(this, listBeans);
            shequAdapter.setCallBack(this);
            // setHeaderAndEmpty(true) lets the adapter show its header views and its empty view at
            // the same time, instead of hiding the headers when the list is empty.
            shequAdapter.setHeaderAndEmpty(true);
            recyclerview.setAdapter(shequAdapter);
            View view = LayoutInflater.from(this).inflate(R.layout.empty_no_data, null);
            shequAdapter.setEmptyView(view);
            // Item clicks are routed by listtype and not by item type, so both layouts of a topic
            // entry, item types 0 and 7, go to the same screen.
            shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                    GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(postion);
                    Intent intent;
                    // Routing by listtype: 1 goes to topic detail; 2, 7 and any listtype without a
                    // case, including 10, go to article detail; 3 goes to column detail; 4 only
                    // shows a toast when the item is marked with isunder "1"; 5 does nothing; 6
                    // goes to dynamic detail; 8 goes to question detail; 9 goes to dynamic-comment
                    // detail.
                    switch (Integer.parseInt(listBean.getListtype())) {
                        case 1:
                            //话题列表
                            intent = new Intent(ShequTuijianActivity.this, ShequHuatiDetialActivity.class);
                            // The topic screen gets both the tag id and the entry id, taken from
                            // the item built in getDataJson.
                            intent.putExtra("tagId", listBean.getTagsid());
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 2:
                            //发布文章列表
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 3:
                            //专栏推荐列表
                            intent = new Intent(ShequTuijianActivity.this, ShequZhuanlanDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 4:
                            //广告列表
                            if ("1".equals(listBean.getIsunder())) {
                                ToastUtil.show(ShequTuijianActivity.this, "文章已下架");
                            }
                            break;
                        case 5:
                            //邀请好友，无数据
                            break;
                        case 6:
                            //好友动态
                            intent = new Intent(ShequTuijianActivity.this, ShequDynamicDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 7:
                            //推荐列表
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 8:
                            //问答动态列表
                            intent = new Intent(ShequTuijianActivity.this, ShequQuestionDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        case 9:
                            //问答动态评论列表
                            intent = new Intent(ShequTuijianActivity.this, ShequDynamicPlDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        default:
                            //单独文章列表
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                    }
                }
            });
            // Child clicks are routed by the id of the tapped view. Which views report clicks is
            // decided by the adapter. The item is read through the field shequAdapter, which holds
            // the same adapter passed in here.
            shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                    Intent intent;
                    switch (view.getId()) {
                        // Tapping this part of a row opens the dynamic detail screen for the row's
                        // id.
                        case R.id.llCommon:
                            //话题列表跳详情
                            intent = new Intent(ShequTuijianActivity.this, ShequDynamicDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        // Three image ids share one branch. A logged-in user whose stored user id
                        // equals the item's memid goes to their own home page with index 1. Anyone
                        // else who is logged in goes to the other-user page, with the memid as
                        // visitorid. Logged-out users are sent to phone login.
                        case R.id.ivImage:
                        case R.id.ivImagepl:
                        case R.id.ivImagewz:
                            if (User.isLogin(ShequTuijianActivity.this)) {
                                if (User.getUserId(ShequTuijianActivity.this).equals(listBean.getMemid())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", 1);
                                    PassagewayHandler.jumpActivity(ShequTuijianActivity.this, HomePagePersonalActivity.class, bundle);
                                } else {
                                    Intent intent1 = new Intent(ShequTuijianActivity.this, OtherPagePersonalActivity.class);
                                    intent1.putExtra("visitorid", listBean.getMemid());
                                    intent1.putExtra("index", 1);
                                    startActivity(intent1);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(ShequTuijianActivity.this, PhoneLoginActivity.class);
                            }
                            break;
                        // Builds the more menu for a dynamic. The share title wraps contentname in
                        // 《》 brackets, the text is txt, the link ends with the item id, and the
                        // image is a fixed icon. The dialog also gets the type string "4", the
                        // author memid and ishide. The only type strings passed by these menus are
                        // "4" here, "5" for ivMorepl and "2" for iv_morewz; how each one is used
                        // is up to the dialog.
                        case R.id.iv_more:
                            //动态
                            SheuquMoreDialog moreDialog = new SheuquMoreDialog(ShequTuijianActivity.this, listBean.getId(), "《" + listBean.getContentname() + "》正在热议中，快来加入吧", listBean.getTxt(), "http://www.app-host.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app-host.example/fmalbumsingle/icon.jpeg", "4", listBean.getMemid(), listBean.getIshide());
                            moreDialog.setStyle(R.style.ActionSheetDialogStyle);
                            moreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                                // Dynamics have no hide action in this menu, so the show callback
                                // is left empty. Only the article menu below hides content.
                                @Override
                                public void setonShow() {

                                }

                                @Override
                                public void setonDetial() {
                                    // Deleting needs a second confirmation. Confirming calls
                                    // delCommunityContent with content type "1" and the position
                                    // captured when the row was tapped, so that row can be removed
                                    // once the server accepts. Cancelling only dismisses the
                                    // dialog.
                                    new CommomDialog(ShequTuijianActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                delCommunityContent(listBean.getId(), "1", position);
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                }

                                @Override
                                public void setonChang() {

                                }
                            });
                            moreDialog.showDialog(1);
                            break;
                        // Same menu as iv_more but with type string "5". Deleting from it still
                        // sends content type "1", the same as a dynamic.
                        case R.id.ivMorepl:
                            SheuquMoreDialog moreDialogPl = new SheuquMoreDialog(ShequTuijianActivity.this, listBean.getId(), "《" + listBean.getContentname() + "》正在热议中，快来加入吧", listBean.getTxt(), "http://www.app-host.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app-host.example/fmalbumsingle/icon.jpeg", "5", listBean.getMemid(), listBean.getIshide());
                            moreDialogPl.setStyle(R.style.ActionSheetDialogStyle);
                            moreDialogPl.setCallBack(new SheuquMoreDialog.setCallBack() {
                                @Override
                                public void setonShow() {

                                }

                                @Override
                                public void setonDetial() {
                                    new CommomDialog(ShequTuijianActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                delCommunityContent(listBean.getId(), "1", position);
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                }

                                @Override
                                public void setonChang() {

                                }
                            });
                            moreDialogPl.showDialog(1);
                            break;
                        // The same profile routing as the three image ids above, applied to this
                        // view. It has the same login check and the same comparison of user id
                        // with memid.
                        case R.id.ivImageQ:
                            if (User.isLogin(ShequTuijianActivity.this)) {
                                if (User.getUserId(ShequTuijianActivity.this).equals(listBean.getMemid())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", 1);
                                    PassagewayHandler.jumpActivity(ShequTuijianActivity.this, HomePagePersonalActivity.class, bundle);
                                } else {
                                    Intent intent1 = new Intent(ShequTuijianActivity.this, OtherPagePersonalActivity.class);
                                    intent1.putExtra("visitorid", listBean.getMemid());
                                    intent1.putExtra("index", 1);
                                    startActivity(intent1);
                                }
                            } else {
                                PassagewayHandler.jumpActivity(ShequTuijianActivity.this, PhoneLoginActivity.class);
                            }
                            break;
                        // Opens the topic detail screen. It passes the row's contentid as the id,
                        // not its own id, together with tagsid as the tag.
                        case R.id.view_flipper:
                            intent = new Intent(ShequTuijianActivity.this, ShequHuatiDetialActivity.class);
                            intent.putExtra("id", listBean.getContentid());
                            intent.putExtra("tagId", listBean.getTagsid());
                            startActivity(intent);
                            break;
                        case R.id.llQuestion:
                            intent = new Intent(ShequTuijianActivity.this, ShequQuestionDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);

                            break;
                        // Opens the article linked to a question-comment row through
                        // havearticleid, not through the row's own id.
                        case R.id.rlViewQ:
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getHavearticleid());
                            startActivity(intent);
                            break;
                        case R.id.iv_morewz:
                            // The share image is the first photo when the article has one,
                            // otherwise the fixed icon. For example, photos [p1, p2] share p1, and
                            // an empty list shares the icon.
                            String photo = listBean.getPhotos().size() > 0 ? listBean.getPhotos().get(0) : ("http://static.app-host.example/fmalbumsingle/icon.jpeg");
                            //文章
                            SheuquMoreDialog moreDialogWz = new SheuquMoreDialog(ShequTuijianActivity.this, listBean.getId(), listBean.getName(), listBean.getIntroduce(), "http://www.app-host.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(), photo, "2", listBean.getMemid(), listBean.getIshide());
                            moreDialogWz.setStyle(R.style.ActionSheetDialogStyle);
                            moreDialogWz.setCallBack(new SheuquMoreDialog.setCallBack() {
                                @Override
                                public void setonShow() {
                                    // Passes the row's current ishide so that
                                    // setCommunityArticleHide sends the opposite state, and passes
                                    // the row position so the row can be updated in place.
                                    setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                                }

                                @Override
                                public void setonDetial() {
                                    // Confirming deletes with content type "2", the value used for
                                    // articles. The position is again the one captured when the
                                    // menu was opened.
                                    new CommomDialog(ShequTuijianActivity.this, R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                delCommunityContent(listBean.getId(), "2", position);
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                                }

                                @Override
                                public void setonChang() {
                                    // Opens the publish screen in edit mode for this article. It
                                    // passes the id, the name as title, the articleinit
                                    // introduction as context, and show "1". getArticleinit must
                                    // therefore not be null for the article rows this menu is used
                                    // on.
                                    Intent intent = new Intent(ShequTuijianActivity.this, ShequIssueArticleActivity.class);
                                    intent.putExtra("id", listBean.getId());
                                    intent.putExtra("title", listBean.getName());
                                    intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                    intent.putExtra("show", "1");
                                    startActivity(intent);
                                }
                            });
                            moreDialogWz.showDialog(1);
                            break;
                        case R.id.llCommonwz:
                            //动态列表跳详情
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getId());
                            startActivity(intent);
                            break;
                        // Opens the column detail screen for the column the article belongs to,
                        // using columninfoid and not the article id.
                        case R.id.rlwz:
                            //合辑跳转
                            intent = new Intent(ShequTuijianActivity.this, ShequZhuanlanDetialActivity.class);
                            intent.putExtra("id", listBean.getColumninfoid());
                            startActivity(intent);
                            break;
                        case R.id.llHuati:
                        case R.id.tvHuati:
                            //话题动态
                            intent = new Intent(ShequTuijianActivity.this, ShequHuatiDetialActivity.class);
                            intent.putExtra("id", listBean.getContentid());
                            intent.putExtra("tagId", listBean.getTagsid());
                            startActivity(intent);
                            break;
                        // Opens the list-more screen with this row's id as menuid and type 3.
                        case R.id.tvMore:
                            //更多
                            intent = new Intent(ShequTuijianActivity.this, ShequListMoreActivity.class);
                            intent.putExtra("menuid", listBean.getId());
                            intent.putExtra("type", 3);
                            startActivity(intent);
                            break;
                        // Opens the article detail screen using the row's contentid, not its id.
                        case R.id.rlWzView:
                            intent = new Intent(ShequTuijianActivity.this, ShequArticleDetialActivity.class);
                            intent.putExtra("id", listBean.getContentid());
                            startActivity(intent);
                            break;
                    }
                }
            });
            // Load-more is installed only when more than one page exists. With pagenum 1 the new
            // adapter has no load-more listener, so reaching the end of the list fetches nothing.
            if (pageNum > 1) {
                shequloadMore();
            }
        } else {
            // On a non-success code the server message is shown, and any adapter from an earlier
            // load stays on screen with its rows.
            ToastUtil.show(this, bean.getMsg());
        }
    }

    /**
     * 文章隐藏/显示
     */
    public void setCommunityArticleHide(String id, String ishide, int postion) {
        // Toggles an article's hidden state on the server and then flips the same flag on the
        // local row at postion, so the row redraws without a reload.
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        // The value sent is the state wanted after the toggle. "0" becomes "1", and any other
        // value, null included, becomes "0". For example, a visible article with ishide "0" sends
        // hide "1".
        if ("0".equals(ishide)) {
            ishide = "1";
        } else {
            ishide = "0";
        }
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"hide\":\"" + ishide + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityArticleHide(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // On success the local flag is flipped from the row's own current value, using the
                // same rule as above, and only that row is redrawn. For example, a row with ishide
                // "0" becomes "1". Non-success codes only show the server message.
                if ("10000".equals(bean.getCode())) {
                    if ("0".equals(shequAdapter.getItem(postion).getIshide())) {
                        shequAdapter.getItem(postion).setIshide("1");
                    } else {
                        shequAdapter.getItem(postion).setIshide("0");
                    }
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(ShequTuijianActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 删除动态
     */
    public void delCommunityContent(String id, String contenttype, int postion) {
        // Deletes a dynamic (contenttype "1") or an article (contenttype "2") on the server. Only
        // after a success code is the row at postion removed from the adapter.
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // remove drops the item from the adapter's data. notifyDataSetChanged then
                    // redraws every row, so views below the removed row pick up their new
                    // positions.
                    shequAdapter.remove(postion);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequTuijianActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * 加载更多
     */
    private void shequloadMore() {
        // Registers the adapter's load-more listener on the list. Each trigger either ends paging
        // or fetches page + 1 and appends its converted items. The adapter was built in
        // getDataJson, so this must only run after that method has set shequAdapter.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once page has reached pageNum there is nothing left to fetch. For example, with
                // page 3 and pageNum 3, the adapter is told that loading has ended and its footer
                // views are removed.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so the JSON asks for the next page. The
                    // failure callback lowers it again, so a failed page is asked for again on the
                    // next trigger.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String jsonStr = null;
                    try {
                        // Same request body as onGetData. Inside the anonymous listener the
                        // activity must be named as ShequTuijianActivity.this, and id here is the
                        // activity field.
                        jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequTuijianActivity.this) + "\",\"token\":\"" + User.getToken(ShequTuijianActivity.this) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequTuijianActivity.this, RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                // The server's page and pagenum replace the local values. The next
                                // trigger compares against what the server reported, not against
                                // the local count.
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagenum();
                                GetCommunityIndexListBean.DataBean.ListBean.ArticleinitBean article = new GetCommunityIndexListBean.DataBean.ListBean.ArticleinitBean();
                                List<GetCommunityIndexListBean.DataBean.ListBean> listBeans = new ArrayList<>();
                                if (getCommunityIndexListBean.getData().getList().size() > 0) {
                                    for (int i = 0; i < getCommunityIndexListBean.getData().getList().size(); i++) {
                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                                        // Uses the same listtype-to-item-type table as
                                        // getDataJson, so the rows added here use the same layouts
                                        // and click routing as the rows from the first page.
                                        switch (Integer.parseInt(getCommunityIndexListBean.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                //话题列表
                                                if (1 == getCommunityIndexListBean.getData().getList().get(i).getDisplayrule()) {
                                                    listBean.setItemType(0);
                                                } else {
                                                    listBean.setItemType(7);
                                                }
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setContentname(getCommunityIndexListBean.getData().getList().get(i).getContentname());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setTalkrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getTalkrecommendlist());
                                                break;
                                            case 2:
                                                //发布文章列表
                                                listBean.setItemType(1);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setMemid(getCommunityIndexListBean.getData().getList().get(i).getMemid());
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                listBean.setMemportrait(getCommunityIndexListBean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(getCommunityIndexListBean.getData().getList().get(i).getTime());
                                                listBean.setName(getCommunityIndexListBean.getData().getList().get(i).getName());
                                                listBean.setMemname(getCommunityIndexListBean.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(getCommunityIndexListBean.getData().getList().get(i).getPhotos());
                                                listBean.setColumninfophoto(getCommunityIndexListBean.getData().getList().get(i).getColumninfophoto());
                                                listBean.setColumninfoid(getCommunityIndexListBean.getData().getList().get(i).getColumninfoid());
                                                listBean.setColumninfotitle(getCommunityIndexListBean.getData().getList().get(i).getColumninfotitle());
                                                listBean.setColumninfocount(getCommunityIndexListBean.getData().getList().get(i).getColumninfocount());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setColumn(getCommunityIndexListBean.getData().getList().get(i).getColumn());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                listBean.setIntroduce(getCommunityIndexListBean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(getCommunityIndexListBean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(getCommunityIndexListBean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                listBean.setAudio(getCommunityIndexListBean.getData().getList().get(i).getAudio());
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                listBean.setMemsex(getCommunityIndexListBean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(getCommunityIndexListBean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(getCommunityIndexListBean.getData().getList().get(i).getRolephoto());
                                                listBean.setArticleinit(getCommunityIndexListBean.getData().getList().get(i).getArticleinit());
                                                listBean.setLanguageleveltag(getCommunityIndexListBean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(getCommunityIndexListBean.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 3:
                                                //专栏推荐列表
                                                listBean.setItemType(2);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                listBean.setColumnrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                //广告列表
                                                listBean.setItemType(3);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setAdfirstimgheight(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgheight());
                                                listBean.setAdfirstimgwidth(getCommunityIndexListBean.getData().getList().get(i).getAdfirstimgwidth());
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                listBean.setAdrecommendlist(getCommunityIndexListBean.getData().getList().get(i).getAdrecommendlist());
                                                listBean.setIsunder(getCommunityIndexListBean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(getCommunityIndexListBean.getData().getList().get(i).getNopasscontent());
                                                break;
                                            case 5:
                                                //邀请好友，无数据
                                                listBean.setItemType(4);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                break;
                                            case 6:
                                                //好友动态
                                                listBean.setItemType(5);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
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
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                listBean.setIstop(getCommunityIndexListBean.getData().getList().get(i).getIstop());
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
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
                                            case 7:
                                                //推荐列表
                                                listBean.setItemType(6);
                                                listBean.setId(getCommunityIndexListBean.getData().getList().get(i).getId());
                                                listBean.setRecommendname(getCommunityIndexListBean.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                listBean.setIstj(getCommunityIndexListBean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(getCommunityIndexListBean.getData().getList().get(i).getDisplayrule());
                                                listBean.setArticlerecommendlist(getCommunityIndexListBean.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            case 8:
                                                //问答动态列表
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
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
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
                                            case 9:
                                                //问答动态评论列表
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
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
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
                                                listBean.setHavearticleid(getCommunityIndexListBean.getData().getList().get(i).getHavearticleid());
                                                break;
                                            case 10:
                                                //打卡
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
                                                listBean.setCommentcount(getCommunityIndexListBean.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(getCommunityIndexListBean.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(getCommunityIndexListBean.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(getCommunityIndexListBean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(getCommunityIndexListBean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(getCommunityIndexListBean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(getCommunityIndexListBean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(getCommunityIndexListBean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(getCommunityIndexListBean.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(getCommunityIndexListBean.getData().getList().get(i).getIshide());
                                                listBean.setIspublic(getCommunityIndexListBean.getData().getList().get(i).getIspublic());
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
                                                listBean.setCheckpointnum(getCommunityIndexListBean.getData().getList().get(i).getCheckpointnum());
                                                listBean.setItemtitle(getCommunityIndexListBean.getData().getList().get(i).getItemtitle());
                                                listBean.setLink(getCommunityIndexListBean.getData().getList().get(i).getLink());
                                                listBean.setClasstitle(getCommunityIndexListBean.getData().getList().get(i).getClasstitle());
                                                GetCommunityIndexListBean.DataBean.ListBean.TestBean test = new GetCommunityIndexListBean.DataBean.ListBean.TestBean();
                                                test.setIsanswer(getCommunityIndexListBean.getData().getList().get(i).getTest().getIsanswer());
                                                test.setCorrectstatus(getCommunityIndexListBean.getData().getList().get(i).getTest().getCorrectstatus());
                                                test.setGrade(getCommunityIndexListBean.getData().getList().get(i).getTest().getGrade());
                                                test.setScore(getCommunityIndexListBean.getData().getList().get(i).getTest().getScore());
                                                test.setDotimecn(getCommunityIndexListBean.getData().getList().get(i).getTest().getDotimecn());
                                                test.setBingocount(getCommunityIndexListBean.getData().getList().get(i).getTest().getBingocount());
                                                test.setNotcorrectcount(getCommunityIndexListBean.getData().getList().get(i).getTest().getNotcorrectcount());
                                                listBean.setTest(getCommunityIndexListBean.getData().getList().get(i).getTest());
                                                break;
                                            default:
                                                //单独文章列表
                                                listBean.setItemType(8);
                                                listBean.setListtype(getCommunityIndexListBean.getData().getList().get(i).getListtype());
                                                break;
                                        }
                                        listBeans.add(listBean);
                                    }
                                }
                                // addData appends the new items after the existing ones, so
                                // earlier positions do not change. loadMoreComplete lets the
                                // adapter fire the listener again at the next end of the list.
                                shequAdapter.addData(listBeans);
                                shequAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequTuijianActivity.this, getCommunityIndexListBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Undoes the increment made before the request and marks the load as
                            // failed in the adapter, so a later retry asks for the same page
                            // again.
                            page--;
                            shequAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    @Override
    public void getHomeCallBack(int after) {
        toFragment(after);
    }

    private void toFragment(int show) {
    }

    /**
     * The adapter's like button. isdz is the row's current like state, which
     * setCommunityContentLike inverts before sending.
     */
    @Override
    public void setOnClickListenerDz(String id, String contenttype, String isdz, int position) {
        setCommunityContentLike(id, contenttype, isdz, position);
    }

    @Override
    public void setOnClickListenerPl(String id, String dynamicstype, int postion, String contentid) {
        // Opens the reply dialog. It cannot be closed by touching outside it, so it stays open
        // until it is closed from inside.
        final HuiFuDialog dialog = new HuiFuDialog(this);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        // Clearing these two window flags lets the dialog take focus and interact with the soft
        // keyboard, so its text input can receive typing.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and the window resizes when the keyboard appears instead of
        // being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String val) {
                // Only the exact empty string is rejected, with a toast. Any other text, including
                // spaces, is sent as the comment.
                if (val.equals("")) {
                    MessageHandler.showToast(ShequTuijianActivity.this, "写点什么！");
                } else {
                    SendCommunityContent(id, val, dynamicstype, postion, contentid);
                }
            }
        });
    }

    /**
     * 转发
     */
    @Override
    public void setOnClickListenerZf(String id, String contenttype, int after, String contentname, String txt, String link, String photo) {
        // Opens the share dialog with the row's name, text, image and link. When the dialog
        // reports a repost, the repost is recorded on the server through setCommunityContentRepost
        // with the row's id and content type.
        ShequShapeDialog shape = new ShequShapeDialog(ShequTuijianActivity.this, contentname, txt, photo, link);
        shape.setStyle(R.style.ActionSheetDialogStyle);
        shape.showDialog(1);
        shape.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(id, contenttype);
            }
        });
    }

    /**
     * 打卡详情
     */
    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        // Opens the check-in detail screen for the id that the adapter reports.
        Intent intent = new Intent(ShequTuijianActivity.this, ShequPunchCardDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 动态
     */
    @Override
    public void setOnClickListenerDetial(String id) {
        // Opens the dynamic detail screen for the id that the adapter reports.
        Intent intent = new Intent(ShequTuijianActivity.this, ShequDynamicDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 动态评论列表
     */
    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        // Opens the dynamic-comment detail screen for the id that the adapter reports.
        Intent intent = new Intent(ShequTuijianActivity.this, ShequDynamicPlDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 对内容进行点赞
     */
    public void setCommunityContentLike(String id, String contentType, String isLike, int position) {
        // Likes or unlikes content on the server. After a success code it changes the row at
        // position locally: the like flag, the count, and for most content types the list of
        // likers, so the row redraws without a reload.
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        String likeState;
        // The state sent is the opposite of the current one. isLike "1" sends like "0" (unlike);
        // any other value, null included, sends like "1".
        if ("1".equals(isLike)) {
            likeState = "0";
        } else {
            likeState = "1";
        }
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + id + "\",\"like\":\"" + likeState + "\",\"contenttype\":\"" + contentType + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // This entry for the current user, built from the stored user id and portrait,
                    // is used only in the like branch, where it is put at the front of the likers
                    // list.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likeBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likeBean.setUid(User.getUserId(ShequTuijianActivity.this));
                    likeBean.setPortrait(User.getPortrait(ShequTuijianActivity.this));
                    if ("1".equals(isLike)) {
                        shequAdapter.getItem(position).setIslike("0");
                        // The count is stored as a string, so it is parsed, changed by one, and
                        // turned back into a string. For example, "7" becomes "6" on unlike and
                        // "8" on like. A non-numeric count throws NumberFormatException inside the
                        // callback.
                        shequAdapter.getItem(position).setLikecount("" + (Integer.parseInt(shequAdapter.getItem(position).getLikecount()) - 1));
                        // Content types "5" and "6" change only the flag and the count. All others
                        // also edit the likers list. The non-short-circuit | only evaluates both
                        // equals calls, and the result is the same as with ||.
                        if (!("5".equals(contentType) | "6".equals(contentType))) {
                            // The iterator's own remove is used because removing from the list
                            // during a for-each loop would throw ConcurrentModificationException.
                            // Every entry with the current user's id is removed, not only the
                            // first.
                            for (Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> iterator = shequAdapter.getItem(position).getLikelist().iterator(); iterator.hasNext(); ) {
                                GetCommunityIndexListBean.DataBean.ListBean.LikelistBean value = iterator.next();
                                if (value.getUid().equals(User.getUserId(ShequTuijianActivity.this))) {
                                    iterator.remove();
                                }
                            }
                        }
                    } else {
                        shequAdapter.getItem(position).setIslike("1");
                        shequAdapter.getItem(position).setLikecount("" + (Integer.parseInt(shequAdapter.getItem(position).getLikecount()) + 1));
                        if (!("5".equals(contentType) | "6".equals(contentType))) {
                            shequAdapter.getItem(position).getLikelist().add(0, likeBean);
                        }
                    }
                    // Only the changed row is redrawn. The rest of the list and its scroll
                    // position are not touched.
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequTuijianActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 内容转发操作
     */
    public void setCommunityContentRepost(String id, String contenttype) {
        // Records a repost on the server. A success code is silent and no local count is changed;
        // any other code shows the server message.
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if (!"10000".equals(bean.getCode())) {
                    ToastUtil.show(ShequTuijianActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 评论
     */
    private void SendCommunityContent(String id, String val, String dynamicstype, int position, String contentid) {
        // Sends a comment and, after a success code, adds one to the row's comment count. For rows
        // other than listtype "8" and "9" it also appends the comment to the row's comment list.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(id);
        bean.setDynamicstype(dynamicstype);
        // Replies on question-comment rows (listtype "9") use the passed contentid as the parent
        // id; every other row uses "0". For example, a reply on a listtype "9" row with contentid
        // 42 sends pid 42.
        if ("9".equals(shequAdapter.getItem(position).getListtype())) {
            bean.setPid(contentid);
        } else {
            bean.setPid("0");
        }
        bean.setTxt(val);
        // The request bean is turned into JSON with Gson and placed unquoted, as a nested object,
        // under "data". The outer content type is always "5" here, whatever the row's own type is.
        String data = new Gson().toJson(bean);
        Map<String, String> map = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":\"5\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(ShequTuijianActivity.this, RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean bean) {
                if ("10000".equals(bean.getCode())) {
                    Toast.makeText(ShequTuijianActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    // A local comment entry is built from the server's reply, with iscomment set
                    // to "0", so the new comment can be shown at once without reloading the feed.
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean comBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    comBean.setId(bean.getData().getId());
                    comBean.setFid(bean.getData().getFid());
                    comBean.setUid(bean.getData().getUid());
                    comBean.setPid(bean.getData().getPid());
                    comBean.setName(bean.getData().getName());
                    comBean.setTxt(bean.getData().getTxt());
                    comBean.setIscomment("0");
                    // Question rows (listtype "8") and question-comment rows (listtype "9") are
                    // left out of the comment-list append. The non-short-circuit & evaluates both
                    // checks and gives the same result as &&.
                    if (!("8".equals(shequAdapter.getItem(position).getListtype())) & !("9".equals(shequAdapter.getItem(position).getListtype()))) {
                        shequAdapter.getItem(position).getCommentlist().add(comBean);
                    }
                    // The comment count is a string, so it is parsed, raised by one, and stored
                    // back. For example, "3" becomes "4". This happens for every row type,
                    // including the ones excluded from the append above.
                    shequAdapter.getItem(position).setCommentcount("" + (Integer.parseInt(shequAdapter.getItem(position).getCommentcount()) + 1));
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequTuijianActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequTuijianActivity.this, e.getEmsg());
            }
        },true);
    }

    /**
     * Back-icon handling. When the screen was opened with from 1, it starts the main screen with
     * tabPostion 0 and then calls onFinishActivity. Otherwise it calls isFinish. Both methods come
     * from BaseActivity.
     */
    @OnClick({R.id.title_backIcon})
    public void onViewClicked() {
        if(from == 1){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        }else {
            isFinish();
        }
    }
}
