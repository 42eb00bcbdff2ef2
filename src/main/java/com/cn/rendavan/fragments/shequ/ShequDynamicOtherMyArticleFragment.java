/*
 * Shows one member's community feed as a paged list and handles the actions users take on its
 * rows. Each request builds a JSON string, encrypts it into the single form field encode_mcaesdata
 * and posts it through RetrofitClient. The first page goes to showDate, which turns each server
 * row into a fresh adapter bean, builds a new adapter and wires the click listeners. When the
 * server reports more than one page, showDate also registers shequloadMore. Likes, comments, hide
 * toggles and deletions go back to the server and then patch the adapter row at the captured
 * position. page, pageNum and shequAdapter are shared by the first load, the pull refresh and the
 * paging callbacks.
 */
package com.cn.rendavan.fragments.shequ;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
 * Implementing ShequTuijianAdapter.setCallBack lets the adapter send its like, comment, share and
 * detail buttons back to this fragment. showDate registers it with setCallBack(this). Those
 * callbacks then reach the request methods further down.
 */
public class ShequDynamicOtherMyArticleFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {

    /**
     * Bound from the layout set in onCreateViewLazy. initUI and showDate dereference it, so
     * neither may run before setContentView.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Pull-to-refresh container around the list. The request callbacks null-check it before
     * stopRefresh, because a response can arrive after the view is gone.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Assigned afresh by every showDate call and null until the first successful list response.
     * Adapter callbacks, hide, delete, like and comment results all index into whichever instance
     * is current.
     */
    ShequTuijianAdapter shequAdapter;

    /**
     * 1-based. It is sent in the list request, overwritten with the server's page on each success,
     * raised by one before a paging request and lowered again if that request fails.
     */
    int page=1;//当前页数
    /**
     * Starts at 1, so paging stays off until a response reports pagenum above 1. shequloadMore
     * compares it with page to decide when to stop.
     */
    int pageNum=1;//总页数
    /**
     * Member whose content is listed, sent as visitorid in both the first-page request and the
     * paging request.
     */
    String visitorid;

    /**
     * Public no-argument constructor for the framework to use when it recreates the fragment. In
     * that case visitorid comes back from the arguments Bundle in onCreateViewLazy.
     */
    public ShequDynamicOtherMyArticleFragment() {
    }

    /**
     * ValidFragment lint is suppressed because this constructor takes a parameter. The value is
     * also put into the arguments, so it survives recreation through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public ShequDynamicOtherMyArticleFragment(String visitorid){
        this.visitorid=visitorid;
        // The arguments Bundle is kept by the framework across recreation, unlike the plain field
        // set just above.
        Bundle args = new Bundle();
        args.putString("visitorid", visitorid);
        setArguments(args);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Fills the field from the arguments only when it is still null. That happens after
        // recreation through the no-argument constructor, and it leaves a value from the other
        // constructor untouched.
        if (visitorid == null && getArguments() != null) {
            visitorid = getArguments().getString("visitorid");
        }
        // The layout must be in place before initUI, which uses the bound recyclerview and
        // xRefreshView.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    private void initUI() {

        // Temporary layout manager. showDate installs a new vertical LinearLayoutManager each time
        // it rebuilds the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // The divider decoration is added only here, once per view creation. showDate replaces the
        // adapter and layout manager but adds no decoration, so repeated refreshes don't stack
        // dividers.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));
        recyclerview.setNestedScrollingEnabled(false);//onMeasure测量
        // Starts the first-page request before the refresh listener is attached. Its success path
        // calls showDate, which builds the adapter.
        getMyCommunityDynamicsList();

        //刷新
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-down refresh uses the custom GIF header created just above. Pull-up loading is
        // switched off below, so paging comes only from the adapter's load-more listener that
        // shequloadMore registers.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);// 设置是否开启自动加载更多(到底部自动加载更多,默认开启)
        xRefreshView.setPinnedTime(1000);// 静默加载时间不能短于1秒
        xRefreshView.setMoveForHorizontal(true);//当设置为true的时候,意味着阻断事件分发, 默认为false
        // With pull-load disabled, the container's own footer does not fetch pages. Paging is left
        // to BaseQuickAdapter's load-more.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The Handler is created inside the refresh callback on the main thread, so the
                // delayed Runnable runs there and can touch the fields and views directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 makes the request ask for the first page. Its success
                        // path rebuilds the adapter in showDate, which discards rows added by
                        // earlier paging.
                        page=1;
                        getMyCommunityDynamicsList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Only closes the container's load-more state after two seconds and fetches
                // nothing. Pages are loaded in shequloadMore.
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
     * 获取用户社区内容列表
     */
    private void getMyCommunityDynamicsList() {
        // Builds the list request for the current page and visitorid with showtype 3. On success
        // it stores the server's page counters and hands the response to showDate, which rebuilds
        // the whole list. Used for both the first load and pull refresh.
        Map<String, String> map = new HashMap<>();
        String json= null;
        try {
            // Values are spliced into the JSON text as they are. If any lookup throws, the stack
            // trace is printed and json stays null when it reaches the encrypt call.
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) +"\"," +
                    "\"token\":\""+ User.getToken(getActivity())+"\"," +
                    "\"showtype\":\""+3+"\"," +
                    "\"page\":\"" +page+ "\"," +
                    "\"visitorid\":\"" + visitorid + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every request in this class sends its JSON only as this one encrypted form field.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean bean) {
                // Stops the refresh spinner whatever the result code, so a failed or rejected
                // reload does not leave the header spinning.
                if (null != xRefreshView) {
                    xRefreshView.stopRefresh();
                }
                // "10000" is the success code checked by every response handler in this class.
                // Here getCode() is called on the response value itself, so that value must be
                // non-null.
                if (bean.getCode().equals("10000")) {
                    // The counters come from the response rather than the local value. For
                    // example, a reply with page 1 and pagenum 3 sets page=1 and pageNum=3, and
                    // showDate then enables paging.
                    page=bean.getData().getPage();
                    pageNum=bean.getData().getPagenum();
                    showDate(bean);
                } else {
                    // A non-success code leaves the current adapter and the page counters
                    // unchanged. It only shows the server's message.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (null != xRefreshView) {
                    xRefreshView.stopRefresh();
                }
                // Transport failures are shown through ToastUtil.show, while the action methods
                // below use showCenterShort.
                ToastUtil.show(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Maps each server row to a new ListBean whose itemType is picked by listtype. Mapping: 1→0,
     * 2→1, 3→2, 4→3, 5→4, 6→5, 7→6, 8→9, 9→10. Each type copies only the fields it needs. It then
     * replaces the adapter and registers the click handlers. The same mapping is repeated inside
     * shequloadMore, so a new listtype has to be added in both switches.
     */
    private void showDate(GetCommunityIndexListBean bean) {
        // A new list is built on every call, so the adapter created below holds only this page's
        // rows.
        List<GetCommunityIndexListBean.DataBean.ListBean> list=new ArrayList<>();
        // An empty server list gives an adapter with no rows, and the empty view set below is
        // shown.
        if (bean.getData().getList().size()>0) {
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                // listtype must be a decimal string, since Integer.parseInt throws
                // NumberFormatException otherwise. For example, "6" selects the dynamic branch and
                // gives itemType 5.
                switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                    case 1: {//话题广场
                        // Topic rows get only itemType and listtype plus a rebuilt recommendation
                        // list. Each entry is recreated with just its id, name and photo, and no
                        // other field of those entries is carried over.
                        List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkrecommendlist = new ArrayList<>();
                        listBean.setItemType(0);
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean : bean.getData().getList().get(i).getTalkrecommendlist()
                                ) {
                            GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean recommendlistBean = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                            recommendlistBean.setId(talkrecommendlistBean.getId());
                            recommendlistBean.setName(talkrecommendlistBean.getName());
                            recommendlistBean.setPhoto(talkrecommendlistBean.getPhoto());
                            talkrecommendlist.add(recommendlistBean);
                        }
                        listBean.setTalkrecommendlist(talkrecommendlist);
                    }
                    break;
                    case 2: {//专栏文章
                        // Article rows also keep ishide, which the hide toggle in iv_morewz flips.
                        // They keep articleinit too, which the edit action reads for the
                        // introduction.
                        listBean.setItemType(1);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setIstj(bean.getData().getList().get(i).getIstj());
                        listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        listBean.setTime(bean.getData().getList().get(i).getTime());
                        listBean.setName(bean.getData().getList().get(i).getName());

                        listBean.setMemid(bean.getData().getList().get(i).getMemid());
                        listBean.setMemname(bean.getData().getList().get(i).getMemname());

                        listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                        // The columninfo fields are what the rlwz tap uses. Its intent carries
                        // columninfoid.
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
                        listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());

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
                    }
                    break;
                    case 3://专栏推荐
                        // Column recommendation rows keep only the fields used for the
                        // recommendation block: id, listtype, display rule, heading and the column
                        // list.
                        listBean.setItemType(2);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        listBean.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    case 4:
                        // Types 4 and 5 carry only id and listtype.
                        listBean.setItemType(3);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        break;
                    case 5:
                        listBean.setItemType(4);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        break;
                    case 6: {//动态
                        // Dynamic rows copy media, tags, counts, likelist and commentlist, plus
                        // ispublic and language. ishide is not among the fields copied for this
                        // type.
                        listBean.setItemType(5);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        listBean.setTime(bean.getData().getList().get(i).getTime());
                        listBean.setName(bean.getData().getList().get(i).getName());

                        listBean.setMemid(bean.getData().getList().get(i).getMemid());
                        listBean.setMemname(bean.getData().getList().get(i).getMemname());

                        listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setContentname(bean.getData().getList().get(i).getContentname());
                        // tags and tagsid are what the topic taps (view_flipper, llHuati, tvHuati)
                        // send as tagId.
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
                        // likelist and commentlist are the lists that setCommunityContentLike and
                        // SendCommunityContent later change in place on the adapter row.
                        listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                        listBean.setIslike(bean.getData().getList().get(i).getIslike());
                        listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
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
                    }
                    break;
                    case 7: //文章推荐
                        // Article recommendation rows keep the recommendation heading, contentid,
                        // istj, display rule and the recommended article list.
                        listBean.setItemType(6);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setIstj(bean.getData().getList().get(i).getIstj());
                        listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        listBean.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                        break;
                    case 8: //问题
                        // Question rows map to itemType 9. They carry the common content fields
                        // plus the question, answer and linked-article fields.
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

                        // Question-specific fields: options, text, type, description, explanation,
                        // answer count, whether answered and the right answer.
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
                        // havearticleid is what the rlViewQ tap opens in the article detail
                        // screen.
                        listBean.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                        break;
                    case 9: {
                        // listtype 9 maps to itemType 10. It carries the same common fields as a
                        // question row plus the article title and photo, but no question fields.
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
                    }
                    break;
                    // An unrecognised listtype falls through with no fields set. The empty bean is
                    // still appended below.
                    default:
                        break;
                }
                // Every server row produces exactly one adapter row, so adapter positions match
                // the order of the server list.
                list.add(listBean);
            }
        }
        // Replacing the adapter throws away any rows added by load-more. The listeners and
        // load-more registration below are attached only to this new instance.
        shequAdapter = new ShequTuijianAdapter(getActivity(),list);
        shequAdapter.setType(0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);//纵向展示
        // A new vertical layout manager is installed with each new adapter. It replaces the one
        // set in initUI.
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(shequAdapter);
        // Inflated with no parent. The adapter shows it when its data is empty.
        View emptyview = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequAdapter.setEmptyView(emptyview);//暂无加载数据

        // Lets the adapter's row buttons call the setCallBack methods this fragment implements,
        // such as likes, comments and shares.
        shequAdapter.setCallBack(this);
        // Whole-row taps are dispatched on the row's listtype string, not on itemType, so the same
        // numbers 1–9 used in the mapping above pick the screen.
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final GetCommunityIndexListBean.DataBean.ListBean listBean= (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                switch (Integer.parseInt(listBean.getListtype())) {
                    // Topic rows open the topic screen with the row's id and tagsid as the id and
                    // tagId extras.
                    case 1: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        intent.putExtra("tagId",listBean.getTagsid());
                        startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    // Column recommendation rows open the column detail screen with id, contentid
                    // and the row's listtype.
                    case 3: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        intent.putExtra("contentid",listBean.getContentid());
                        intent.putExtra("contenttype ",listBean.getListtype());
                        startActivity(intent);
                    }
                    break;
                    // For type 4 the only effect is a toast when isunder is "1". No screen opens
                    // in either case.
                    case 4:
                        if ("1".equals(listBean.getIsunder())){
                            ToastUtil.show(getActivity(),"文章已下架");
                            return;
                        }
                        break;
                    case 5:

                        break;
                    // Dynamic rows open the dynamic detail screen by id.
                    case 6: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    case 7: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    // Question rows open the question detail screen by id.
                    case 8: {
                        Intent intent;
                        intent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    // listtype 9 rows open ShequDynamicPlDetialActivity by id.
                    case 9: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    // Any listtype not matched above, including values outside 1–9, opens the
                    // article detail screen by id.
                    default: {
                        Intent intent;
                        intent=new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                    }
                    break;
                }
            }


        });

        // Child-view taps are dispatched on the tapped view's id. The same ids can appear in
        // different row layouts, so each branch reads whichever row fields that id needs.
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is captured once here and used by every branch, including dialog
                // callbacks that run later with the same position.
                final GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                final Bundle bundle;
                Intent intent;
                SheuquMoreDialog dialog;
                switch (view.getId()){
                    // Topic links use the row's contentid as the topic id, not the row's own id,
                    // together with tagsid.
                    case R.id.view_flipper:
                    case R.id.llHuati:
                    case R.id.tvHuati:
                        intent=new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id",listBean.getContentid());
                        intent.putExtra("tagId",listBean.getTagsid());
                        startActivity(intent);
                        break;
                    case R.id.ivImagepl:
                    case R.id.ivImage:
                    case R.id.ivImagewz:
                    case R.id.ivImageQ:
                        // Avatar taps need a logged-in user. If not logged in, the login screen
                        // opens. For the user's own content, the own home page opens with index 1.
                        // For other members, their page opens with visitorid set to the row's
                        // memid and index 1.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                intent=new Intent(getActivity(),OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid",listBean.getMemid());
                                intent.putExtra("index",1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.llQuestion:
                        intent=new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                        break;
                    // Opens the article linked to a question row, using havearticleid rather than
                    // the row id.
                    case R.id.rlViewQ:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getHavearticleid());
                        startActivity(intent);
                        break;
                    // Tapping the dynamic's comment area opens its detail screen by the row id.
                    case R.id.llCommon:
                        intent=new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                        break;
                    // More-menu for listtype-9 style rows. Share title, text and link are built
                    // from the row's contentname, txt and id, with type argument "5". Only the
                    // delete action does anything. It asks for confirmation and then deletes with
                    // contenttype "1". The show and change callbacks are left empty.
                    case R.id.ivMorepl:
                        dialog = new SheuquMoreDialog(getActivity(),
                                listBean.getId(), "《" + listBean.getContentname() + "》" + "正在热议中，快来加入吧",
                                listBean.getTxt(),
                                "http://www.community-site.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(),
                                "http://static.community-site.example/fmalbumsingle/icon.jpeg", "5", listBean.getMemid(), listBean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonDetial() {
                                // Confirm sends the delete for the position captured when the row
                                // was tapped. Cancel only dismisses the dialog.
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, boolean confirm) {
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
                        dialog.showDialog(1);
                        break;
                    // More-menu for dynamic rows. It is built like ivMorepl but with type argument
                    // "4", and reads id and contentname through getItem(position) again. Delete
                    // again goes through confirmation with contenttype "1".
                    case R.id.iv_more:

                        dialog = new SheuquMoreDialog(getActivity(),
                                shequAdapter.getItem(position).getId(), "《" + shequAdapter.getItem(position).getContentname() + "》" + "正在热议中，快来加入吧",
                                listBean.getTxt(),
                                "http://www.community-site.example/fm/index/Punch/communitydynamic.html?id=" + shequAdapter.getItem(position).getId(),
                                "http://static.community-site.example/fmalbumsingle/icon.jpeg", "4", listBean.getMemid(), listBean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, boolean confirm) {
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
                        dialog.showDialog(1);
                        break;
                    // The article's comment area opens the article detail screen by the row id.
                    // rlWzView below uses contentid instead.
                    case R.id.llCommonwz:
                        intent=new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.rlWzView:
                        intent=new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id",listBean.getContentid());
                        startActivity(intent);
                        break;
                    // Opens the column the article belongs to, using columninfoid. Only article
                    // rows copy that field.
                    case R.id.rlwz:
                        intent=new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id",listBean.getColumninfoid());
                        startActivity(intent);
                        break;
                    // More-menu for article rows. The share image is the default icon unless the
                    // row has photos, and then it is the first photo. Show toggles visibility,
                    // delete asks to confirm and uses contenttype "2", and change opens the
                    // article editor.
                    case R.id.iv_morewz:
                        String image = "http://static.community-site.example/fmalbumsingle/icon.jpeg";
                        // getPhotos() must be non-null here. Article rows take photos from the
                        // server row in the mapping above.
                        if (listBean.getPhotos().size() > 0) {
                            image = listBean.getPhotos().get(0); //默认分享图片第一张
                        }
                        dialog = new SheuquMoreDialog(getActivity(),
                                shequAdapter.getItem(position).getId(), shequAdapter.getItem(position).getName(),
                                listBean.getIntroduce(),
                                "http://www.community-site.example/fm/index/Punch/communityarticle.html?id=" + shequAdapter.getItem(position).getId(),
                                image, "2", listBean.getMemid(), listBean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {
                                // Passes the row's current ishide. setCommunityArticleHide sends
                                // the opposite value and flips the row when the server accepts it.
                                setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                            }

                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(final Dialog dialog, boolean confirm) {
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
                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intent.putExtra("id", listBean.getId());
                                intent.putExtra("title", listBean.getName());
                                // The introduction for the editor comes from articleinit, so this
                                // needs a row whose articleinit was copied. In the mapping, only
                                // listtype 2 rows copy it.
                                intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                // Opens the editor with the article id, its title from getName and
                                // show "1".
                                intent.putExtra("show", "1");
                                startActivity(intent);
                            }
                        });
                        dialog.showDialog(1);
                        break;
                    // The "more" link opens the list screen with the row id as menuid and type 3.
                    case R.id.tvMore:
                        intent=new Intent(getActivity(), ShequListMoreActivity.class);
                        intent.putExtra("menuid",listBean.getId());
                        intent.putExtra("type",3);
                        startActivity(intent);
                        break;
                }

            }
        });
        // Paging is registered only when the first response reports more than one page. With
        // pageNum 1 the new adapter never asks for more.
        if (pageNum>1){
            shequloadMore();//加载更多
        }
    }

    //设置动态文章 隐藏
    public void setCommunityArticleHide(String id, final String ishide, final int position) {
        // Asks the server to flip an article's hidden state. The value sent is the opposite of
        // ishide: "0" sends "1", and anything else, including "1" or null, sends "0". On success
        // the adapter row is flipped the same way from its own current value and redrawn.
        Map<String, String> map = new HashMap<>();
        String hide;
        if ("0".equals(ishide)) {
            hide = "1";
        } else {
            hide = "0";
        }
        String json= null;
        try {
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\""+id+"\"," +
                    "\"hide\":\"" +hide+ "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same encrypted single-field request format as the list request.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityArticleHide(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // Only a success code changes the row. The flip is worked out again from the row's
                // stored ishide, so for a row holding "0" the row becomes "1".
                if ("10000".equals(bean.getCode())) {
                    if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                        shequAdapter.getItem(position).setIshide("1");
                    } else {
                        shequAdapter.getItem(position).setIshide("0");
                    }
                    // Redraws just this row so the hidden state shows without reloading the list.
                    shequAdapter.notifyItemChanged(position);
                } else
                    ToastUtil.show(getActivity(), bean.getMsg());
            }

            @Override
            public void onFail(OkHttpException e) {
                // Failure leaves the row's ishide unchanged and only shows the message.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * 删除社区内容
     * @param contenttype 内容类型
     * @param position 列表中的位置
     */
    public void delCommunityContent(String id, String contenttype, final int position) {
        // Sends the delete for one item. The callers here pass "1" for dynamics and "2" for
        // articles. On success it removes the adapter row at the index captured when the menu was
        // opened. If earlier rows shift before the reply arrives, that index points at whatever
        // row is there then.
        Map<String, String> map = new HashMap<>();
        String json= null;
        try {
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\"" +id+ "\"," +
                    "\"contenttype\":\""+contenttype+"\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // Removal happens only after the server confirms. The following
                    // notifyDataSetChanged redraws every row.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else
                    ToastUtil.show(getActivity(), bean.getMsg());
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }


    /**
     * 加载更多
     */
    private void shequloadMore() {
        // Registers the adapter's load-more trigger on the recyclerview. Example: with page 1 and
        // pageNum 3, the first trigger raises page to 2 and requests it. After page 3 arrives, the
        // next trigger sees 3>=3, ends paging and removes the footers.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page catching up with pageNum ends paging for this adapter. A later refresh
                // builds a new adapter and registers paging again.
                if (page>=pageNum){
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                }else {
                    // Raised before the request so it carries the next page number. Both failure
                    // paths lower it again, so a retry asks for the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String json= null;
                    try {
                        // Same payload as the first-page request, differing only in the page
                        // value.
                        json="{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(getActivity()) +"\"," +
                                "\"token\":\""+ User.getToken(getActivity())+"\"," +
                                "\"showtype\":\""+3+"\"," +
                                "\"page\":\"" +page+ "\"," +
                                "\"visitorid\":\"" + visitorid + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean bean) {
                            // Unlike the first-page request, this path does not touch
                            // xRefreshView. Completion is reported through the adapter's load-more
                            // state.
                            if ("10000".equals(bean.getCode())) {
                                // The server's counters replace the local ones. That includes
                                // pageNum, so the stopping point can change between pages.
                                page=bean.getData().getPage();
                                pageNum=bean.getData().getPagenum();
                                List<GetCommunityIndexListBean.DataBean.ListBean> list=new ArrayList<>();
                                if (bean.getData().getList().size()>0) {
                                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                                        // Same listtype→itemType mapping and field copying as in
                                        // showDate. A change to one switch has to be made in the
                                        // other.
                                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                                            // Topic rows: only itemType, listtype and rebuilt
                                            // id/name/photo recommendation entries, as in
                                            // showDate.
                                            case 1: {//话题广场
                                                List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkrecommendlist = new ArrayList<>();
                                                listBean.setItemType(0);
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean : bean.getData().getList().get(i).getTalkrecommendlist()
                                                        ) {
                                                    GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean recommendlistBean = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                                                    recommendlistBean.setId(talkrecommendlistBean.getId());
                                                    recommendlistBean.setName(talkrecommendlistBean.getName());
                                                    recommendlistBean.setPhoto(talkrecommendlistBean.getPhoto());
                                                    talkrecommendlist.add(recommendlistBean);
                                                }
                                                listBean.setTalkrecommendlist(talkrecommendlist);
                                            }
                                            break;
                                            // Article rows keep ishide and articleinit, which the
                                            // iv_morewz actions need for rows added by paging too.
                                            case 2: {//专栏文章
                                                listBean.setItemType(1);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setIstj(bean.getData().getList().get(i).getIstj());
                                                listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(bean.getData().getList().get(i).getTime());
                                                listBean.setName(bean.getData().getList().get(i).getName());

                                                listBean.setMemid(bean.getData().getList().get(i).getMemid());
                                                listBean.setMemname(bean.getData().getList().get(i).getMemname());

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
                                                listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());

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
                                            }
                                            break;
                                            case 3://专栏推荐
                                                listBean.setItemType(2);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                listBean.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                listBean.setItemType(3);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                break;
                                            case 5:
                                                listBean.setItemType(4);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                break;
                                            // Dynamic rows, copied field for field as in the
                                            // showDate branch.
                                            case 6: {//动态
                                                listBean.setItemType(5);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(bean.getData().getList().get(i).getTime());
                                                listBean.setName(bean.getData().getList().get(i).getName());

                                                listBean.setMemid(bean.getData().getList().get(i).getMemid());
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
                                            }
                                            break;
                                            case 7: //文章推荐
                                                listBean.setItemType(6);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(bean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                listBean.setIstj(bean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                listBean.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            // Question rows, including havearticleid for the
                                            // rlViewQ tap.
                                            case 8: //问题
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
                                                listBean.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                                break;
                                            // listtype 9 rows, mapped to itemType 10 as in
                                            // showDate.
                                            case 9: {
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
                                            }
                                            break;
                                            default:
                                                break;
                                        }
                                        // Rows with an unrecognised listtype are still appended
                                        // empty, keeping positions aligned with the server list.
                                        list.add(listBean);
                                    }
                                }
                                // Appends to the existing rows instead of replacing them, so
                                // positions already captured by open dialogs stay valid.
                                // loadMoreComplete then lets the adapter trigger again.
                                shequAdapter.addData(list);
                                shequAdapter.loadMoreComplete();
                            }else {
                                // A non-success code undoes the increment and marks the load as
                                // failed, so the adapter can retry the same page.
                                page--;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A transport failure is handled like a rejected response: the page is
                            // lowered back and the load is marked failed.
                            page--;
                            shequAdapter.loadMoreFail();
                            ToastUtil.show(getActivity(), e.getEmsg());
                        }
                    });

                }
            }
        },recyclerview);
    }

    private void toFragment(final int index) {
        // The host activity must be MainActivity, or the cast throws ClassCastException. The
        // callback that moves the ViewPager to index is registered before forSkip(index) is
        // called.
        MainActivity activity = (MainActivity) getActivity();
        activity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(index);
            }
        });
        activity.forSkip(index);
    }


    @Override
    public void getHomeCallBack(int index) {
        // The adapter asks to switch the main screen's tab. This just forwards the index to
        // toFragment.
        toFragment(index);
    }


    /**
     * 点赞
     * @param contentid 内容id
     * @param contenttype 内容类型
     */
    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String like, int postion) {
        // like is the row's current state, which setCommunityContentLike inverts before sending.
        setCommunityContentLike(contentid, contenttype, like, postion);
    }

    @Override
    public void setOnClickListenerPl(final String id, final String dynamicstype, final int postion, final String contentid) {
        // Opens the reply dialog for a row's comment button. Tapping outside does not close it.
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets its input take focus and
        // bring up the keyboard, and resize mode makes the window shrink for it.
        HuiFuDialog dialog = new HuiFuDialog(getActivity());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);//点击外部区域不会让dialog消失
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//覆盖默认窗体属性-不获取焦点
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE//覆盖默认窗体属性-隐藏软键盘
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String txt) {
                // Only an exactly empty string is rejected with a prompt. Any other text,
                // including spaces only, is sent. contentid is passed on as the pid argument.
                if (txt.equals("")){
                    MessageHandler.showToast(getActivity(),"写点什么！");
                }else
                    SendCommunityContent(id,txt,dynamicstype,postion,contentid);
            }
        });
    }

    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int index, String mContentTitle,
                                     String mContentIntroduce, String mContentUrl, String mImagUrl) {
        // Opens the share sheet with the title, introduction, image and link supplied by the
        // adapter. The repost is recorded with the server only when the dialog reports a repost
        // through its callback.
        ShequShapeDialog dialog = new ShequShapeDialog(getActivity(),mContentTitle,mContentIntroduce,mImagUrl,mContentUrl);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.showDialog(1);
        dialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid,contenttype);
            }
        });
    }

    /**
     * 打卡首页
     */
    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        // Opens the punch-card detail screen by the id the adapter supplies.
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDetial(String id) {
        // Opens the dynamic detail screen by the id the adapter supplies.
        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        // Opens ShequDynamicPlDetialActivity by the id the adapter supplies.
        Intent intent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * 设置社区内容点赞
     * @param contentid 内容id
     * @param contenttype 内容类型
     * @param like 当前点赞状态：1已点赞，此时取消点赞
     * @param postion 列表中的位置
     */
    public void setCommunityContentLike(String contentid, String contenttype, final String like, final int postion) {
        // Flips the like state on the server and then mirrors the change in the row. Example: like
        // "0" with likecount "5" sends like "1". On success the row gets islike "1" and likecount
        // "6", and the current user is put at the front of likelist.
        Map<String, String> map = new HashMap<>();
        String islike;
        // like "1" sends "0" (unlike). Every other value, including null, sends "1".
        if ("1".equals(like)){
            islike="0";
        }else {
            islike="1";
        }
        String json= null;
        try {
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\""+contentid+"\"," +
                    "\"like\":\"" +islike+ "\"," +
                    "\"contenttype\":\""+contenttype+"\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> iterator;
                    // The new entry carries the current user's id and portrait. It is only added
                    // in the like branch.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelist = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelist.setUid(User.getUserId(getActivity()));
                    likelist.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(like)) {
                        shequAdapter.getItem(postion).setIslike("0");
                        // likecount must parse as an int, or Integer.parseInt throws. Unliking
                        // from "1" gives "0".
                        String likecount = shequAdapter.getItem(postion).getLikecount();
                        shequAdapter.getItem(postion).setLikecount("" + (Integer.parseInt(likecount) - 1));
                        //移除元素
                        iterator = shequAdapter.getItem(postion).getLikelist().iterator();
                        while (iterator.hasNext()) {
                            GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = iterator.next();
                            if (likelistBean.getUid().equals(User.getUserId(getActivity()))) {
                                // Removing through the iterator avoids the
                                // ConcurrentModificationException that removing from the list
                                // inside the loop would cause.
                                iterator.remove(); //如果符合要删除的条件则执行删除。Iterator自带的删除方法。
                            }
                        }
                    } else {
                        shequAdapter.getItem(postion).setIslike("1");
                        String likecount = shequAdapter.getItem(postion).getLikecount();
                        shequAdapter.getItem(postion).setLikecount("" + (Integer.parseInt(likecount) + 1));
                        // Inserted at index 0 so the user's avatar shows first among the likers.
                        shequAdapter.getItem(postion).getLikelist().add(0,likelist);
                    }
                    // Redraws just this row with the new like state, count and likers.
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * 社区内容分享
     * @param contentid 内容id
     * @param contenttype 内容类型
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Tells the server a share happened. A success code changes nothing on screen, and any
        // other code or a failure only shows a message.
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\""+contentid+"\"," +
                    "\"contenttype\":\"" +contenttype+ "\"," +
                            "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * 发布评论
     */
    private void SendCommunityContent(String contentid, String txt,String dynamicstype,final int postion,String pid) {
       // Posts a comment with contenttype "5". On success it appends the returned comment to the
       // row and increases its count. pid is the pid argument (the adapter's contentid) for
       // listtype 9 rows and "0" for every other row.
       SendRequestBean sendRequestBean = new SendRequestBean();
       sendRequestBean.setContentid(contentid);
       sendRequestBean.setDynamicstype(dynamicstype);
       if ("9".equals(shequAdapter.getItem(postion).getListtype())){
           sendRequestBean.setPid(pid);
       }else {
           sendRequestBean.setPid("0");
       }
       sendRequestBean.setTxt(txt);
        // The comment text goes through Gson, so quotes or line breaks in it are escaped inside
        // the nested data object.
        String json1= new Gson().toJson(sendRequestBean);
        Map<String, String> map = new HashMap<>();
        String json= null;
        try {
            // data is inserted as a JSON object, not as a quoted string, because json1 is already
            // Gson output.
            json="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contenttype\":\"5\"," +
                    "\"data\":"+json1+"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean bean) {
                if ("10000".equals(bean.getCode())) {
                    //发布评论成功
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // The new comment is built from the server's reply: id, fid, uid, pid, name
                    // and text, with iscomment set to "0".
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlist = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlist.setId(bean.getData().getId());
                    commentlist.setFid(bean.getData().getFid());
                    commentlist.setUid(bean.getData().getUid());
                    commentlist.setPid(bean.getData().getPid());
                    commentlist.setName(bean.getData().getName());
                    commentlist.setTxt(bean.getData().getTxt());
                    commentlist.setIscomment("0");
                    // Question (8) and listtype 9 rows get only the higher count. Other rows also
                    // get the comment appended to their commentlist.
                    if (!"8".equals(shequAdapter.getItem(postion).getListtype())& !"9".equals(shequAdapter.getItem(postion).getListtype())) {
                        shequAdapter.getItem(postion).getCommentlist().add(commentlist);
                    }
                    String commentcount = shequAdapter.getItem(postion).getCommentcount();
                    // commentcount must parse as an int. For example, "3" becomes "4", and then
                    // the row is redrawn.
                    shequAdapter.getItem(postion).setCommentcount("" + (Integer.parseInt(commentcount) + 1));
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    // A non-success code adds no comment and leaves the count as it was.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

}
