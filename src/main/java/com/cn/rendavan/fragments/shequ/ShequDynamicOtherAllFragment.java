/*
 * Shows one member's community feed, chosen by visitorid, as a mixed list of topics, articles,
 * albums, dynamics, questions and comments, and lets the reader open, like, comment on, share,
 * hide or delete entries. Each server call hand-builds a JSON string with signcode, app key and
 * token, AES-encrypts it and posts it as the single field encode_mcaesdata through RetrofitClient;
 * code "10000" counts as success. The first page flows through getMyCommunityDynamicsList into
 * showDate, which builds a fresh adapter and, when the server reports several pages, arms
 * shequloadMore. Like, hide, comment and delete results are written into the adapter's row beans
 * in place.
 */
package com.cn.rendavan.fragments.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicPlDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequPunchCardDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequQuestionDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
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
 * Implements the adapter's setCallBack so rows can hand likes, comments, reposts, detail jumps and
 * tab switches back to the fragment. The fragment owns every network call and edits the adapter's
 * items after a success. The shared state is the current adapter plus the page and pageNum
 * counters declared further down, which the first-page load, pull-to-refresh and load more all
 * read and write.
 */
public class ShequDynamicOtherAllFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {
    /*社区-动态*/
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Both views are injected by ButterKnife from the layout set in onCreateViewLazy. xrefreshview
     * wraps recyclerview and only supplies pull-to-refresh. Paging comes from the adapter's
     * load-more listener instead.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Replaced by a new instance on every showDate call, so each first-page load or refresh drops
     * the earlier rows and their listeners. The position-based callbacks (like, hide, delete,
     * reply) read this field when their response arrives, so they act on whichever adapter is
     * current at that moment.
     */
    ShequTuijianAdapter shequAdapter;

    /**
     * Member id whose dynamics are listed. It goes into every list request as visitorid, first
     * page and later pages alike, and is kept both here and in the arguments Bundle.
     */
    String visitorid;

    /**
     * Empty constructor used when the framework recreates the fragment. In that case visitorid is
     * null until onCreateViewLazy reads it back from the arguments.
     */
    public ShequDynamicOtherAllFragment() {
    }

    /**
     * Stores the id twice: in the field for immediate use, and in the arguments so that it
     * survives recreation, when only the empty constructor runs.
     */
    public ShequDynamicOtherAllFragment(String  visitoridid) {
        this.visitorid = visitoridid;
        Bundle args = new Bundle();
        args.putString("visitorid", visitoridid);
        setArguments(args);
    }

    /**
     * Runs when the lazy base class first creates the view. The arguments fallback has to happen
     * before initUI, because initUI immediately sends the first list request with visitorid in it;
     * string concatenation would otherwise put the literal text null into the body.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (visitorid == null && getArguments() != null) {
            visitorid = getArguments().getString("visitorid");
        }
        // initUI configures the views from this layout, so the layout must be set first.
        setContentView(R.layout.fragment_swipe_recyclerview);

        initUI();
    }

    /**
     * Sets up the list, starts the first-page request, then configures pull-to-refresh. Pull-up
     * loading on XRefreshView is switched off here; later pages come through the adapter listener
     * registered in shequloadMore.
     */
    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when rows change.
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));//为RecyclerView添加分割线
        // Stops the RecyclerView from passing its scroll deltas up to nested-scrolling parents.
        recyclerview.setNestedScrollingEnabled(false);
        // Reads the page field, which starts at 1, so the first request asks for page 1.
        getMyCommunityDynamicsList();//获取社区动态推荐数据
        // The custom GIF header replaces XRefreshView's default pull header; automatic load more
        // on the refresh view is turned off.
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // With pull-up loading disabled, the onLoadMore callback below is not the paging path;
        // more rows only arrive through the adapter's load-more listener.
        xRefreshView.setPullLoadEnable(false);
        //刷新
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Handler() binds to the calling thread's looper and runs the body after 2000 ms.
                // stopRefresh is called right after the request is issued, not when it answers, so
                // the header can close while the new data is still pending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before the request because getMyCommunityDynamicsList reads page
                        // directly. Without it, a refresh after paging to page 3 would ask for
                        // page 3, and showDate would replace the whole list with only that page.
                        page = 1;
                        getMyCommunityDynamicsList();//获取社区动态推荐数据
                        // The null check covers the delayed run firing after the views have gone.
                        if (xRefreshView != null)
                            xRefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Only closes the refresh view's footer after 2000 ms and fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /*获取社区动态推荐数据*/
    private void getMyCommunityDynamicsList() {
        // Builds the first-page body for visitorid at the page held in the page field, with
        // showtype fixed to 1. shequloadMore sends the same body with only the page value changed,
        // so a new field has to be added in both places.
        Map<String, String> params = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"showtype\":\"1\",\"page\":\"" + page + "\",\"visitorid\":\"" + visitorid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted JSON is the only form field sent. Every request here uses the same two key
        // arguments and field name, so changing the scheme means changing each call.
        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(params), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean response) {
                // On code 10000 the server's page and pagenum overwrite the fields before showDate
                // runs, since showDate decides from pageNum whether to arm load more. Example:
                // pagenum 3 sets pageNum to 3, so load more is registered and pages 2 and 3 can
                // follow.
                if (response.getCode().equals("10000")) {
                    //一级页面
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();

                    // Skips rendering when the RecyclerView reference is null; page and pageNum
                    // have already been updated.
                    if (recyclerview != null) {
                        showDate(response);
                    }

                } else {
                    // Any other code shows the server's message and leaves the current adapter and
                    // its rows as they were.
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // A transport failure only shows the error text; no list or paging state changes.
                ToastUtil.show(getActivity(), e.getEmsg());
            }
        });
    }

    /*显示获取社区动态推荐数据*/
    private void showDate(GetCommunityIndexListBean data) {
        // Converts each server row into a new ListBean that carries the itemType the multi-type
        // adapter draws, copying only the fields that type uses. A null at data, getData or
        // getList, or an empty list, leaves items2 empty, and the adapter then shows the empty
        // view.
        List<GetCommunityIndexListBean.DataBean.ListBean> items2 = new ArrayList<>();
        if(data != null){
            if(data.getData() != null){
                if(data.getData().getList() != null){
                    if(data.getData().getList().size() > 0){
                        // One output bean per input row, in server order, so adapter positions
                        // line up with the server's list order.
                        for (int i = 0; i < data.getData().getList().size(); i++) {            //一级集合
                            GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                            // listtype must be a numeric string, since Integer.parseInt throws
                            // NumberFormatException otherwise. The mapping is 1→0, 2→1, 3→2, 4→3,
                            // 5→4, 6→5, 7→6, 8→9, 9→10. The load-more parser repeats it, so both
                            // copies must change together. With no default case, an unlisted
                            // listtype still adds a bean with nothing copied.
                            switch (Integer.parseInt(data.getData().getList().get(i).getListtype())) {
                                case 1://圈子
                                    // Topic rows carry only listtype and the talk recommendation
                                    // list.
                                    listBean.setItemType(0);
                                    listBean.setListtype(data.getData().getList().get(i).getListtype());
                                    listBean.setTalkrecommendlist(data.getData().getList().get(i).getTalkrecommendlist());
                                    break;

                                case 2://文章
                                    // Article rows copy author, column, audit and social fields
                                    // plus articleinit, which the edit action in the more menu
                                    // reads for the introduction text, and columninfoid, which the
                                    // column child click opens.
                                    listBean.setItemType(1);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setIstj(data.getData().getList().get(i).getIstj());
                                    listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                    listBean.setTime(data.getData().getList().get(i).getTime());
                                    listBean.setName(data.getData().getList().get(i).getName());
                                    listBean.setMemid(data.getData().getList().get(i).getMemid());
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
                                    listBean.setIshide(data.getData().getList().get(i).getIshide());//是否设为了私密
                                    listBean.setIntroduce(data.getData().getList().get(i).getIntroduce());
                                    listBean.setAtaudit(data.getData().getList().get(i).getAtaudit());
                                    listBean.setMtaudit(data.getData().getList().get(i).getMtaudit());
                                    listBean.setIsunder(data.getData().getList().get(i).getIsunder());
                                    listBean.setNopasscontent(data.getData().getList().get(i).getNopasscontent());
                                    listBean.setCommentcount(data.getData().getList().get(i).getCommentcount());
                                    listBean.setAudio(data.getData().getList().get(i).getAudio());
                                    listBean.setMemsex(data.getData().getList().get(i).getMemsex());
                                    listBean.setVipimage(data.getData().getList().get(i).getVipimage());
                                    listBean.setRolephoto(data.getData().getList().get(i).getRolephoto());
                                    listBean.setArticleinit(data.getData().getList().get(i).getArticleinit());
                                    listBean.setLanguageleveltag(data.getData().getList().get(i).getLanguageleveltag());
                                    listBean.setLanguagename(data.getData().getList().get(i).getLanguagename());
                                    break;
                                case 7://推荐文章
                                    // Recommended-article blocks keep their own list in
                                    // articlerecommendlist together with displayrule and
                                    // recommendname. A tap on listtype 7 opens the same article
                                    // detail as listtype 2.
                                    listBean.setItemType(6);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                    listBean.setContentid(data.getData().getList().get(i).getContentid());
                                    listBean.setListtype(data.getData().getList().get(i).getListtype());
                                    listBean.setIstj(data.getData().getList().get(i).getIstj());
                                    listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                    listBean.setArticlerecommendlist(data.getData().getList().get(i).getArticlerecommendlist());
                                    break;
                                case 3://专辑
                                    // Album blocks carry columnrecommendlist with displayrule and
                                    // recommendname; a tap opens the column detail with id and
                                    // contentid.
                                    listBean.setItemType(2);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setListtype(data.getData().getList().get(i).getListtype());
                                    listBean.setDisplayrule(data.getData().getList().get(i).getDisplayrule());
                                    listBean.setRecommendname(data.getData().getList().get(i).getRecommendname());
                                    listBean.setColumnrecommendlist(data.getData().getList().get(i).getColumnrecommendlist());
                                    break;
                                case 4://6项服务
                                    // Listtypes 4 and 5 copy only id and listtype, so their item
                                    // types 3 and 4 get no other server data from this bean.
                                    listBean.setItemType(3);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setListtype(data.getData().getList().get(i).getListtype());
                                    break;
                                case 5://视频课程
                                    listBean.setItemType(4);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setListtype(data.getData().getList().get(i).getListtype());
                                    break;
                                case 6://动态
                                    // Dynamic rows carry the media fields (txt, img, audio, file,
                                    // video), tags and tagsid for the topic click, and likelist
                                    // and commentlist, which the like and reply handlers later
                                    // edit in place.
                                    listBean.setItemType(5);
                                    listBean.setId(data.getData().getList().get(i).getId());
                                    listBean.setMemportrait(data.getData().getList().get(i).getMemportrait());
                                    listBean.setTime(data.getData().getList().get(i).getTime());
                                    listBean.setName(data.getData().getList().get(i).getName());
                                    listBean.setMemid(data.getData().getList().get(i).getMemid());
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
                                case 8://问题
                                    // Question rows add the question fields and havearticleid,
                                    // which the rlViewQ child click opens as the linked article.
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
                                    listBean.setIshide(data.getData().getList().get(i).getIshide());//是否设为了私密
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
                                case 9://动态评论
                                    // Rows for comments on dynamics copy the same member, media
                                    // and social fields as questions, without the question data,
                                    // and keep articletitle and articlephoto. SendCommunityContent
                                    // treats listtype 9 specially when choosing the reply's pid.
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
                                    listBean.setIshide(data.getData().getList().get(i).getIshide());//是否设为了私密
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
                            }
                            // Added whether or not a case matched.
                            items2.add(listBean);
                        }
                    }
                }
            }
        }

        //一级列表适配器
        shequAdapter = new ShequTuijianAdapter(getActivity(), items2);
        //确定列表样式
        shequAdapter.setType(0);
        // A new adapter is attached on every call, replacing the previous one and all its rows;
        // this is how a refresh clears the list instead of appending to it.
        recyclerview.setAdapter(shequAdapter);
        // Inflated without a parent. The adapter shows it only when it holds zero items, for
        // example when the server returns an empty list.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequAdapter.setEmptyView(empty);//自定义的空数据,item的数量为0的时候才会显示
        // Registers this fragment for the row callbacks implemented further down: like, reply,
        // repost, detail pages and tab jumps.
        shequAdapter.setCallBack(this);
        // Whole-row taps are routed by listtype to the matching detail screen. Only fields copied
        // in showDate or the load-more parser are available on the bean read here.
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean communite = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);

                // Listtypes 2 and 7 both open the article detail; 4 only shows a toast when
                // isunder is "1"; 5 does nothing; any unlisted type also falls through to the
                // article detail.
                switch (Integer.parseInt(communite.getListtype())) {
                        case 1://圈子
                            Intent hztIntent1 = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                            hztIntent1.putExtra("id", communite.getId());
                            hztIntent1.putExtra("tagId", communite.getTagsid());
                            startActivity(hztIntent1);
                            break;
                        case 2://文章
                        case 7://更多文章
                            Intent wzIntent3 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                            wzIntent3.putExtra("id", communite.getId());
                            startActivity(wzIntent3);
                            break;
                        case 3://专辑
                            Intent ZlgIntent4 = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                            ZlgIntent4.putExtra("id", communite.getId());
                            ZlgIntent4.putExtra("contentid", communite.getContentid());
                            ZlgIntent4.putExtra("contenttype ", communite.getListtype());
                            startActivity(ZlgIntent4);
                            break;
                        case 8://问题
                            Intent wdIntent4 = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                            wdIntent4.putExtra("id", communite.getId());
                            startActivity(wdIntent4);
                            break;
                        case 4://6项服务
                            if ("1".equals(communite.getIsunder()))
                                ToastUtil.show(getActivity(), "文章已下架");
                            break;
                        case 5://视频课程
                            break;
                        case 9://动态评论
                            Intent dtPldIntent2 = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                            dtPldIntent2.putExtra("id", communite.getId());
                            startActivity(dtPldIntent2);
                            break;
                        case 6://动态
                            Intent dtIntent2 = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                            dtIntent2.putExtra("id", communite.getId());
                            startActivity(dtIntent2);
                            break;
                        default://文章
                            Intent hztIntent5 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                            hztIntent5.putExtra("id", communite.getId());
                            startActivity(hztIntent5);
                    }
            }
        });
        // Taps on child views are routed by view id. One handler serves every row type, so an id
        // used in several row layouts performs the same action for all of them.
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The bean and position are final so the dialog callbacks below can still use them
                // after the menu opens; that position is the index later used to hide or remove
                // the row.
                final GetCommunityIndexListBean.DataBean.ListBean communite = shequAdapter.getItem(position);
                switch (view.getId()) {
                    // Opens the column by columninfoid, which is copied only for article rows.
                    case R.id.rlwz://专栏
                        Intent wzIntent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        wzIntent.putExtra("id", communite.getColumninfoid());
                        startActivity(wzIntent);
                        break;
                    // Three ids share the topic action, which opens the topic page with the row's
                    // contentid and tagsid rather than its own id.
                    case R.id.view_flipper://话题
                    case R.id.tvHuati://话题
                    case R.id.llHuati:
                        Intent hztIntent2 = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        hztIntent2.putExtra("id", communite.getContentid());
                        hztIntent2.putExtra("tagId", communite.getTagsid());
                        startActivity(hztIntent2);
                        break;
                    // Opens the article linked to a question through havearticleid.
                    case R.id.rlViewQ://关联文章
                        Intent Ztgintent5 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        Ztgintent5.putExtra("id", communite.getHavearticleid());
                        startActivity(Ztgintent5);
                        break;
                    case R.id.rlWzView://文章
                        Intent rlWzViewIntent5 = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        rlWzViewIntent5.putExtra("id", communite.getContentid());
                        startActivity(rlWzViewIntent5);
                        break;
                    case R.id.llQuestion://问题
                        Intent wdIntent5 = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        wdIntent5.putExtra("id", communite.getId());
                        startActivity(wdIntent5);
                        break;
                    // Passes the row id as menuid together with type 3 to the list screen.
                    case R.id.tvMore://更多
                        Intent moreIntent = new Intent(getActivity(), ShequListMoreActivity.class);
                        moreIntent.putExtra("menuid", communite.getId());
                        moreIntent.putExtra("type", 3);
                        startActivity(moreIntent);
                        break;
                    case R.id.iv_morewz://文章-更多
                        // The share image starts as a fixed icon address and is replaced by the
                        // first photo when the article has any; getPhotos must return a non-null
                        // list here.
                        String contents = "http://static.app.example/fmalbumsingle/icon.jpeg";
                        if (communite.getPhotos().size() > 0) {
                            contents = communite.getPhotos().get(0);
                        }
                        // The article menu is built with type "2", the owner's memid and the
                        // current ishide, and the share link appends the row id to a fixed page
                        // address. Its three callbacks then act on this row.
                        SheuquMoreDialog shareDialogWz = new SheuquMoreDialog(getActivity(), communite.getId(), communite.getName(), communite.getIntroduce(), "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + communite.getId(), contents, "2", communite.getMemid(), communite.getIshide());
                        shareDialogWz.setStyle(R.style.ActionSheetDialogStyle);//修改动画样式
                        shareDialogWz.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {//设为私密
                                // Uses the ishide captured when the menu opened;
                                // setCommunityArticleHide sends the opposite value and flips the
                                // row only after the server accepts.
                                setCommunityArticleHide(communite.getId(), communite.getIshide(), position);
                            }

                            @Override
                            public void setonDetial() {//文章-删除
                                // Deletion runs only after the confirm button; cancel just
                                // dismisses the dialog. Articles are deleted with contenttype "2".
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            /*文章删除*/
                                            delCommunityContent(communite.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonChang() { //修改
                                // Opens the article editor with show "1"; the introduction comes
                                // from articleinit, which is only filled for article rows.
                                Intent intentWz = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intentWz.putExtra("id", communite.getId());
                                intentWz.putExtra("title", communite.getName());
                                intentWz.putExtra("context", communite.getArticleinit().getIntroduce());
                                intentWz.putExtra("show", "1");
                                startActivity(intentWz);
                            }
                        });
                        shareDialogWz.showDialog(1);
                        break;
                    case R.id.ivImagewz://文章-头像
                    case R.id.ivImagepl://动态评论
                    case R.id.ivImageQ://问题头像
                    case R.id.ivImage://动态
                        // Four avatar ids share one rule. A logged-out user goes to phone login; a
                        // logged-in user goes to their own home page when memid equals their user
                        // id, and otherwise to the other member's page with visitorid set to
                        // memid. Both profile screens receive index 1.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(communite.getMemid())) {//自己的主页
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", communite.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.iv_more://动态-更多
                        // The dynamic menu uses type "4", builds its title from contentname and
                        // uses the fixed icon as image. setonShow and setonChang do nothing here;
                        // delete sends contenttype "1".
                        SheuquMoreDialog shareDialog = new SheuquMoreDialog(getActivity(), communite.getId(), "《" + communite.getContentname() + "》正在热议中，快来加入吧", communite.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + communite.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "4", communite.getMemid(), communite.getIshide());
                        shareDialog.setStyle(R.style.ActionSheetDialogStyle);//修改动画样式
                        shareDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonDetial() {//动态-删除
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            /*动态删除*/
                                            delCommunityContent(communite.getId(), "1", position);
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
                        shareDialog.showDialog(1);
                        break;
                    case R.id.ivMorepl://动态评论-更多
                        // Comment rows open the menu with type "5" but delete with the same
                        // contenttype "1" as dynamics.
                        SheuquMoreDialog shareDialogPl = new SheuquMoreDialog(getActivity(), communite.getId(), "《" + communite.getContentname() + "》正在热议中，快来加入吧", communite.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + communite.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "5", communite.getMemid(), communite.getIshide());
                        shareDialogPl.setStyle(R.style.ActionSheetDialogStyle);//修改动画样式
                        shareDialogPl.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonDetial() {//动态评论-删除
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            /*动态评论删除*/
                                            delCommunityContent(communite.getId(), "1", position);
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
                        shareDialogPl.showDialog(1);
                        break;
                    // llCommonwz and llCommon open the article and dynamic detail by row id, the
                    // same screens whole-row taps open for listtypes 2 and 6.
                    case R.id.llCommonwz://文章
                        Intent intentWz = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intentWz.putExtra("id", communite.getId());
                        startActivity(intentWz);
                        break;
                    case R.id.llCommon://动态
                        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id", communite.getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Load more is armed only when the server reports more than one page. Example: pagenum 1
        // leaves the adapter without a load-more listener, so reaching the end of the list fetches
        // nothing.
        if(pageNum > 1)//多一页，加载更多
            shequloadMore();
    }

    /*文章-设为隐私*/
    public void setCommunityArticleHide(String id, String ishide, final int position) {
        // Sends the inverted flag: ishide "0" sends hide "1", and any other value, null included,
        // sends hide "0". On success the row's current flag is flipped by the same rule, and only
        // that row is redrawn.
        Map<String, String> params = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"hide\":\""
                    + ("0".equals(ishide) ? "1" : "0") + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    //非隐私 --》隐私
                    if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                        shequAdapter.getItem(position).setIshide("1");
                    } else {//隐私 --》非隐私
                        shequAdapter.getItem(position).setIshide("0");
                    }
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failures use the centered short toast; the row keeps its flag.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /*删除动态或文章*/
    public void delCommunityContent(final String id, String type, final int position) {
        // type selects what is deleted: the article menu passes "2", the dynamic and
        // dynamic-comment menus pass "1". On success the row at position is removed from the
        // current adapter's data.
        Map<String, String> params = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"contenttype\":\"" + type
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    // Removal shifts every later row up by one index; the full notify then rebinds
                    // all rows.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failure only shows the error; the row stays in the list.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    /**
     * page holds the page last confirmed by the server, or 1 before the first answer. Load more
     * raises it before a request and lowers it again on failure.
     */
    int page = 1;//初始为1
    /**
     * Total page count from the last successful list response; load more stops once page reaches
     * it.
     */
    int pageNum = 1;//初始为1 总页数
    /**
     * Registers the adapter's load-more listener against recyclerview. showDate calls this after
     * each first-page load that reports more than one page, so every new adapter gets its own
     * listener.
     */
    private void shequloadMore() {
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Trace with pagenum 3: after the first page, page is 1, so the listener raises it
                // to 2 and requests page 2. The answer sets page to 2, the next trigger requests
                // 3, and the one after that sees 3 >= 3, ends loading and removes the footer
                // views.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // Raised before the request so the body asks for the next page; both failure
                    // branches subtract 1 again so a retry asks for the same page.
                    page += 1;
                    Map<String, String> params = new HashMap<>();
                    String dataStr = null;
                    try {
                        // Same body as the first-page request except for the raised page.
                        dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity())
                                + "\",\"showtype\":\"1\",\"page\":\"" + page + "\",\"visitorid\":\"" + visitorid + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    params.put("encode_mcaesdata", encode);

                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(params), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean response) {
                            if ("10000".equals(response.getCode())) {
                                //一级页面
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagenum();

                                // Parses the new page with the same listtype mapping as showDate;
                                // both copies need identical changes.
                                List<GetCommunityIndexListBean.DataBean.ListBean> items2 = new ArrayList<>();
                                if (response.getData().getList().size() > 0) {
                                    for (int i = 0; i < response.getData().getList().size(); i++) {            //一级集合
                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                                        switch (Integer.parseInt(response.getData().getList().get(i).getListtype())) {
                                            case 1://圈子
                                                listBean.setItemType(0);
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setTalkrecommendlist(response.getData().getList().get(i).getTalkrecommendlist());
                                                break;

                                            case 2://文章
                                                listBean.setItemType(1);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setIstj(response.getData().getList().get(i).getIstj());
                                                listBean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(response.getData().getList().get(i).getTime());
                                                listBean.setName(response.getData().getList().get(i).getName());
                                                listBean.setMemid(response.getData().getList().get(i).getMemid());
                                                listBean.setMemname(response.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(response.getData().getList().get(i).getPhotos());
                                                listBean.setColumninfophoto(response.getData().getList().get(i).getColumninfophoto());
                                                listBean.setColumninfoid(response.getData().getList().get(i).getColumninfoid());
                                                listBean.setColumninfotitle(response.getData().getList().get(i).getColumninfotitle());
                                                listBean.setColumninfocount(response.getData().getList().get(i).getColumninfocount());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setColumn(response.getData().getList().get(i).getColumn());
                                                listBean.setLikecount(response.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(response.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(response.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(response.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(response.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(response.getData().getList().get(i).getIsgood());
                                                listBean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(response.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(response.getData().getList().get(i).getNopasscontent());
                                                listBean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                                listBean.setAudio(response.getData().getList().get(i).getAudio());
                                                listBean.setIshide(response.getData().getList().get(i).getIshide());//是否设为了私密
                                                listBean.setMemsex(response.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(response.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                                listBean.setArticleinit(response.getData().getList().get(i).getArticleinit());
                                                listBean.setLanguageleveltag(response.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(response.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 7://推荐文章
                                                listBean.setItemType(6);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setRecommendname(response.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(response.getData().getList().get(i).getContentid());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setIstj(response.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(response.getData().getList().get(i).getDisplayrule());
                                                listBean.setArticlerecommendlist(response.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            case 3://专辑
                                                listBean.setItemType(2);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setDisplayrule(response.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(response.getData().getList().get(i).getRecommendname());
                                                listBean.setColumnrecommendlist(response.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4://6项服务
                                                listBean.setItemType(3);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                break;
                                            case 5://视频课程
                                                listBean.setItemType(4);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                break;
                                            case 6://动态
                                                listBean.setItemType(5);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(response.getData().getList().get(i).getTime());
                                                listBean.setName(response.getData().getList().get(i).getName());
                                                listBean.setMemid(response.getData().getList().get(i).getMemid());
                                                listBean.setMemname(response.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(response.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setContentname(response.getData().getList().get(i).getContentname());
                                                listBean.setTags(response.getData().getList().get(i).getTags());
                                                listBean.setTagsid(response.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(response.getData().getList().get(i).getTxt());
                                                listBean.setImg(response.getData().getList().get(i).getImg());
                                                listBean.setAudio(response.getData().getList().get(i).getAudio());
                                                listBean.setFile(response.getData().getList().get(i).getFile());
                                                listBean.setVideo(response.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(response.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(response.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(response.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(response.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(response.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(response.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(response.getData().getList().get(i).getIshide());//是否设为了私密
                                                listBean.setIspublic(response.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(response.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(response.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(response.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(response.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(response.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(response.getData().getList().get(i).getLanguagename());
                                                listBean.setLanguage(response.getData().getList().get(i).getLanguage());
                                                break;
                                            case 8://问题
                                                listBean.setItemType(9);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setMemid(response.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(response.getData().getList().get(i).getTime());
                                                listBean.setName(response.getData().getList().get(i).getName());
                                                listBean.setMemname(response.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(response.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setContentname(response.getData().getList().get(i).getContentname());
                                                listBean.setTags(response.getData().getList().get(i).getTags());
                                                listBean.setTagsid(response.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(response.getData().getList().get(i).getTxt());
                                                listBean.setImg(response.getData().getList().get(i).getImg());
                                                listBean.setAudio(response.getData().getList().get(i).getAudio());
                                                listBean.setFile(response.getData().getList().get(i).getFile());
                                                listBean.setVideo(response.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(response.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(response.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(response.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(response.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(response.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(response.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(response.getData().getList().get(i).getIshide());//是否设为了私密
                                                listBean.setIspublic(response.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(response.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(response.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(response.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(response.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(response.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(response.getData().getList().get(i).getLanguagename());
                                                listBean.setQuestionitem(response.getData().getList().get(i).getQuestionitem());
                                                listBean.setQuestion(response.getData().getList().get(i).getQuestion());
                                                listBean.setQuestiontype(response.getData().getList().get(i).getQuestiontype());
                                                listBean.setQuestiondesc(response.getData().getList().get(i).getQuestiondesc());
                                                listBean.setQuestionexplain(response.getData().getList().get(i).getQuestionexplain());
                                                listBean.setQuestionanswercount(response.getData().getList().get(i).getQuestionanswercount());
                                                listBean.setIsanswer(response.getData().getList().get(i).getIsanswer());
                                                listBean.setRightanswer(response.getData().getList().get(i).getRightanswer());
                                                listBean.setArticletitle(response.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(response.getData().getList().get(i).getArticlephoto());
                                                listBean.setHavearticleid(response.getData().getList().get(i).getHavearticleid());
                                                break;
                                            case 9://动态评论
                                                listBean.setItemType(10);
                                                listBean.setId(response.getData().getList().get(i).getId());
                                                listBean.setMemid(response.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(response.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(response.getData().getList().get(i).getTime());
                                                listBean.setName(response.getData().getList().get(i).getName());
                                                listBean.setMemname(response.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(response.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(response.getData().getList().get(i).getListtype());
                                                listBean.setContentname(response.getData().getList().get(i).getContentname());
                                                listBean.setTags(response.getData().getList().get(i).getTags());
                                                listBean.setTagsid(response.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(response.getData().getList().get(i).getTxt());
                                                listBean.setImg(response.getData().getList().get(i).getImg());
                                                listBean.setAudio(response.getData().getList().get(i).getAudio());
                                                listBean.setFile(response.getData().getList().get(i).getFile());
                                                listBean.setVideo(response.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(response.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(response.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(response.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(response.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(response.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(response.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(response.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(response.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(response.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(response.getData().getList().get(i).getIshide());//是否设为了私密
                                                listBean.setIspublic(response.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(response.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(response.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(response.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(response.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(response.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(response.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(response.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(response.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(response.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(response.getData().getList().get(i).getLanguagename());
                                                listBean.setArticletitle(response.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(response.getData().getList().get(i).getArticlephoto());
                                                break;
                                        }
                                        items2.add(listBean);
                                    }
                                }
                                // Appends to the current adapter instead of replacing it, then
                                // clears the loading state so the next scroll to the end can
                                // trigger again.
                                shequAdapter.addData(items2);
                                shequAdapter.loadMoreComplete();
                            } else {
                                // A rejected response rolls page back and marks the load as failed
                                // before showing the server's message.
                                page -= 1;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A transport failure takes the same rollback path as a rejected
                            // response.
                            page -= 1;
                            shequAdapter.loadMoreFail();
                            ToastUtil.show(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /*跳转Fragment*/
    private void toFragment(final int position) {
        // The host activity must be MainActivity, since the cast throws otherwise. A callback is
        // stored that moves the ViewPager to position, and forSkip is then called with the same
        // index.
        final MainActivity mainAct = (MainActivity) getActivity();
        mainAct.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(position);
            }
        });
        mainAct.forSkip(position);
    }

    /**
     * Adapter request to switch the main tab; the index is passed unchanged to toFragment.
     */
    @Override
    public void getHomeCallBack(int position) {
        toFragment(position);
    }

    /*点赞*/
    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String islike, int postion) {
        // Passes the row's current islike so setCommunityContentLike can ask for the opposite
        // state.
        setCommunityContentLike(contentid, contenttype, islike, postion);
    }

    /*评论*/
    @Override
    public void setOnClickListenerPl(final String id, final String contenttype, final int postion, final String contentid) {

        // Opens the reply dialog. Its callback sends the text through SendCommunityContent, where
        // the contentid argument becomes the parent comment id for listtype 9 rows.
        HuiFuDialog dialog = new HuiFuDialog(getActivity());
        dialog.setStyle(R.style.ActionSheetDialogStyle);//修改动画样式
        dialog.setCanceledOnTouchOutside(false);
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and work with the soft keyboard, so its text field can be typed into.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard is not shown automatically, and once it opens the window is resized to stay
        // above it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(final String data) {
                // An empty string only shows a prompt and sends nothing; whitespace-only text
                // passes this check and is sent.
                if(data.equals("")){
                    MessageHandler.showToast(getActivity(),"写点什么！");
                    return;
                }
                SendCommunityContent(id, data, contenttype,postion,contentid);
            }
        });
    }

    /*转发*/
    @Override
    public void setOnClickListenerZf(final String contentid, final String contenttype, int postion, String contentname, String introduce, String imagurl, String content_url) {
        // Share sheet for the row. The repost request goes out only when the dialog fires its
        // repost callback, not when the sheet opens.
        ShequShapeDialog shareDialog = new ShequShapeDialog(getActivity(), contentname, introduce, content_url,imagurl);
        shareDialog.setStyle(R.style.ActionSheetDialogStyle);//修改动画样式
        shareDialog.showDialog(1);
        shareDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                /*转发*/
                setCommunityContentRepost(contentid, contenttype);
            }
        });

    }

    /*评论列表-打卡详情*/
    @Override
    public void setOnClickListenerPunchCardDetial(String contentid) {
        // Comment list entries open the punch-card detail by contentid.
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id", contentid);
        startActivity(intent);
    }

    /*评论列表-动态评论详情*/
    @Override
    public void setOnClickListenerDetial(String contentid) {
        // Opens the dynamic detail for a content id taken from a row's comment list.
        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        intent.putExtra("id", contentid);
        startActivity(intent);
    }

    /*点击-转发的评论详情*/
    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        // Opens the comment detail screen for a forwarded comment, the same screen a tap on a
        // listtype 9 row opens.
        Intent intent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /*点赞*/
    public void setCommunityContentLike(String contentid, String contenttype, final String islike, final int position) {
        // Sends like "0" when islike is "1" and like "1" otherwise, so the request always asks for
        // the opposite of the shown state. The row changes only after code 10000.
        Map<String, String> params = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"like\":\""
                    + ("1".equals(islike) ? "0" : "1") + "\",\"contenttype\":\"" + contenttype
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    // Entry for the current user, built from their stored id and portrait; it is
                    // used only on the like branch, where it is inserted into likelist.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean model = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    model.setUid(User.getUserId(getActivity()));
                    model.setPortrait(User.getPortrait(getActivity()));

                    // Unlike example with likecount "5": islike becomes "0", likecount becomes
                    // "4", and every likelist entry whose uid equals the current user id is
                    // removed. likecount must parse as an integer.
                    if ("1".equals(islike)) {//取消赞
                        shequAdapter.getItem(position).setIslike("0");
                        shequAdapter.getItem(position).setLikecount(Integer.parseInt(shequAdapter.getItem(position).getLikecount()) - 1 + "");
                        // An Iterator is used so entries can be removed during the walk; removing
                        // through the list inside a for-each loop would throw
                        // ConcurrentModificationException.
                        Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = shequAdapter.getItem(position).getLikelist().iterator();
                        while (it.hasNext()) {
                            GetCommunityIndexListBean.DataBean.ListBean.LikelistBean x = it.next();
                            if (x.getUid().equals(User.getUserId(getActivity()))) {
                                it.remove();
                            }
                        }
                    } else {
                        // Like example with likecount "5": islike becomes "1", likecount "6", and
                        // the user's entry is inserted at index 0 so it appears first.
                        shequAdapter.getItem(position).setIslike("1");
                        shequAdapter.getItem(position).setLikecount(Integer.parseInt(shequAdapter.getItem(position).getLikecount()) + 1 + "");
                        shequAdapter.getItem(position).getLikelist().add(0, model);
                    }
                    // Only this row is redrawn, from the edited bean's count and like list.
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    /*转发*/
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Reports the repost to the server. Nothing in the adapter changes on success, so the
        // shown repostnum stays as loaded until the list is fetched again.
        Map<String, String> params = new HashMap<>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\""
                    + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // Only a non-success code is shown; success is silent.
                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }
    /*回复*/
    private void SendCommunityContent(String id, String data, String contenttype,final int position,String commentid) {
        //数据集合
        SendRequestBean repost = new SendRequestBean();
        // The reply is serialized by Gson as its own JSON object and embedded unquoted as the data
        // value of the outer body, whose contenttype is fixed at "5". id is the row's content id,
        // and the row's contenttype is stored as dynamicstype.
        repost.setContentid(id);
        repost.setDynamicstype(contenttype);
        // For listtype 9 rows the passed comment id becomes pid; every other row type sends pid
        // "0". Example: a listtype 6 row always sends pid "0".
        if("9".equals(shequAdapter.getItem(position).getListtype())) {
            repost.setPid(commentid);
        }else{
            repost.setPid("0");
        }
        repost.setTxt(data);
        Gson gson = new Gson();
        String SendRequestBeanJson = gson.toJson(repost);

        Map<String, String> params = new HashMap<String, String>();
        String dataStr = null;
        try {
            dataStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contenttype\":\"5\",\"data\":" + SendRequestBeanJson
                    + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(getActivity());//请求封装

        String encode = AesEncryptionUtil.encrypt(dataStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {
                if ("10000".equals(response.getCode())) {
                    // On success a CommentlistBean is built from the comment the server returns,
                    // with iscomment set to "0".
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(response.getData().getId());
                    commentlistBean.setFid(response.getData().getFid());
                    commentlistBean.setUid(response.getData().getUid());
                    commentlistBean.setPid(response.getData().getPid());
                    commentlistBean.setName(response.getData().getName());
                    commentlistBean.setTxt(response.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // The new comment is appended to the shown comment list only for rows whose
                    // listtype is neither "8" nor "9"; questions and comment rows just get the
                    // higher count. The single & evaluates both comparisons, which gives the same
                    // result as && here.
                    if(!"8".equals(shequAdapter.getItem(position).getListtype()) & !"9".equals(shequAdapter.getItem(position).getListtype())){

                        shequAdapter.getItem(position).getCommentlist().add(commentlistBean);
                    }
                    // commentcount goes up by one for every row type, e.g. "3" becomes "4"; it
                    // must be an integer string, since Integer.parseInt throws otherwise.
                    shequAdapter.getItem(position).setCommentcount((Integer.parseInt(shequAdapter.getItem(position).getCommentcount()) + 1) + "");
                    shequAdapter.notifyItemChanged(position);


                } else {
                    ToastUtil.show(getActivity(), response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }
}
