/*
 * Shows a paged, pull-to-refresh list of community posts for the member in visitorid and lets the
 * user act on each row. Every request builds a JSON string with the app sign code, key, token and
 * call-specific fields, encrypts it with AesEncryptionUtil and sends it as the single field
 * encode_mcaesdata through RetrofitClient; a response code of "10000" counts as success. The first
 * page goes through getMyCommunityDynamicsList into showDate, which converts entries and builds a
 * fresh adapter, while later pages come from the adapter's load-more listener and are appended.
 * The fields page and pageNum carry paging state between these paths, and like, comment, hide and
 * delete calls patch the adapter item at a position once the server confirms.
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
 * Implements ShequTuijianAdapter.setCallBack, so rows of the adapter call back into this fragment
 * for liking, commenting, reposting, opening detail screens and switching the home tab. The
 * fragment registers itself as that callback in showDate, each time it builds a new adapter.
 */
public class ShequDynamicOtherMyPostFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {

    /**
     * Bound to the layout that onCreateViewLazy sets; the list callbacks check it for null before
     * stopping the refresh animation, so a response that arrives while the field is null does not
     * throw there.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView         xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView         recyclerview;
    /**
     * Replaced by a new instance on every showDate call, that is, on the first load and on every
     * pull-to-refresh. The like, comment, hide and delete handlers read and patch items of
     * whichever instance is current, so a position only identifies the same item until the list is
     * rebuilt or an earlier item is removed.
     */
    ShequTuijianAdapter  shequAdapter;
    /**
     * Member whose posts are listed; it is sent as visitorid in every first-page and load-more
     * request. If it is null, string concatenation writes the four letters null into the JSON as a
     * quoted value.
     */
    String  visitorid;
    /**
     * Page last requested or reported by the server. It starts at 1, is reset to 1 on
     * pull-to-refresh, is incremented just before a load-more request and decremented again if
     * that request fails, so the same page is asked for on the next attempt.
     */
    int page = 1;
    /**
     * Total number of pages as reported by the last successful list response. showDate installs
     * load-more only when it is above 1, and the load-more listener stops paging once page has
     * reached it.
     */
    int pageNum = 1;
    /**
     * Needed so the framework can recreate the fragment without arguments; in that case visitorid
     * is restored from the arguments bundle in onCreateViewLazy.
     */
    public ShequDynamicOtherMyPostFragment() {
    }
    /**
     * Keeps visitorid in two places: the field, for use by the requests, and the arguments bundle,
     * which the framework keeps across recreation while the field is lost.
     */
    public ShequDynamicOtherMyPostFragment(String visitorid) {
        this.visitorid= visitorid;
        Bundle args = new Bundle();
        args.putString("visitorid", visitorid);
        setArguments(args);
    }


    /**
     * Creation hook from BaseLazyFragment. The layout must be set before initUI, because initUI
     * configures recyclerview and xRefreshView from that layout and immediately starts the first
     * list request.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Only fills visitorid when the field is still null, which is the case after the
        // no-argument constructor; a value set through the other constructor is left untouched.
        if (visitorid == null && getArguments() != null) {
            visitorid = getArguments().getString("visitorid");
        }
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    /**
     * Configures the list, issues the first page request and then sets up pull-to-refresh. The
     * refresh view is configured after the request is issued; the request's callbacks only call
     * stopRefresh on it and check it for null first.
     */
    private void initUI() {
        // This layout manager is only temporary: showDate installs a new vertical
        // LinearLayoutManager together with each new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes do not change its own size, which lets it skip a
        // full layout pass on notifyItemChanged calls made by the like, comment and hide handlers.
        recyclerview.setHasFixedSize(true);

        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));
        // Nested scrolling is switched off so the list does not pass its scroll to
        // nested-scrolling parents.
        recyclerview.setNestedScrollingEnabled(false);

        // First page request; page is still 1 here, so the server is asked for page 1 and showDate
        // builds the initial adapter from its answer.
        getMyCommunityDynamicsList();

        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Pull-to-refresh uses the custom GIF header; XRefreshView's own load-more is disabled
        // below because paging goes through the adapter's load-more listener installed in
        // shequloadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        // Only onRefresh fetches data. onLoadMore is kept but, with pull-load disabled, it just
        // stops the indicator.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A new Handler with no argument posts to the looper of the thread that runs
                // onRefresh. After 2000 ms page is reset to 1 before the request so that the first
                // page is fetched; the answer goes through showDate, which replaces the adapter
                // and everything shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityDynamicsList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Fetches nothing: it only stops the load-more indicator after the same 2000 ms
                // delay.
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
     * Requests one page of the visitor's posts at the current value of page, with showtype fixed
     * at 2. On success the server's page and pageNum overwrite the local ones and showDate
     * rebuilds the list; any other code shows the server message. Both success and failure stop
     * the refresh animation.
     */
    private void getMyCommunityDynamicsList() {
        String dataJsonStr = null;
        Map params = new HashMap();
        try {
            // The JSON is built by plain concatenation, so every value is inserted as written. If
            // building the string throws, the exception is printed, dataJsonStr stays null and
            // that null is still handed to encrypt below.
            dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity())
                    + "\",\"showtype\":\"2\",\"page\":\"" + page + "\",\"visitorid\":\"" + visitorid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string is the only form field sent. The same key and IV arguments appear
        // in each of the seven encrypt calls in this class, so a change to the encryption scheme
        // has to be repeated in every one of them.
        String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().getMyCommunityDynamicsList(params), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean o) {
                // Stops the refresh animation whether the code is a success or not, so a
                // pull-to-refresh never stays spinning after an answer.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (o.getCode().equals("10000")) {
                    // Paging state is copied before showDate runs, because showDate reads pageNum
                    // to decide whether to install load-more. Example: a response with page 1 and
                    // pagenum 3 leaves page 1 and pageNum 3, and showDate then enables load-more.
                    page = o.getData().getPage();
                    pageNum = o.getData().getPagenum();
                    showDate(o);
                } else {
                    // A non-success code leaves the current adapter and paging state unchanged and
                    // only shows the server message.
                    ToastUtil.show(getActivity(), o.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Transport failures show the error text from OkHttpException and also leave the
                // list unchanged.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Converts the server list into new ListBean items, one per entry and in the same order,
     * choosing the adapter item type from listtype and copying only the fields that kind of row
     * uses. It then replaces the adapter and layout manager, registers row and child click
     * handlers and, when more than one page exists, installs load-more. An empty list still gets
     * an adapter, which shows the empty_no_data view.
     */
    private void showDate(GetCommunityIndexListBean bean) {
        List<GetCommunityIndexListBean.DataBean.ListBean> beenlist =new ArrayList<>();
        // The loop is skipped for an empty list, leaving beenlist empty so the adapter built below
        // shows its empty view.
        if(bean.getData().getList().size()>0){
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                GetCommunityIndexListBean.DataBean.ListBean data=new GetCommunityIndexListBean.DataBean.ListBean ();
                // listtype arrives as a string and is parsed here; a value that is not a number
                // makes parseInt throw NumberFormatException, which aborts the conversion before
                // any adapter is built.
                switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                    case 1:
                        // listtype 1 becomes item type 0 when displayrule is 1 and item type 7 for
                        // any other value. Only identifiers, contentname, listtype and the
                        // talkrecommendlist are copied.
                        if(1 == bean.getData().getList().get(i).getDisplayrule()){
                            data.setItemType(0);
                        }else {
                            data.setItemType(7);
                        }
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setContentname(bean.getData().getList().get(i).getContentname());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                        break;
                    case 2:
                        // listtype 2 becomes item type 1. It copies author, column, counters, like
                        // and comment lists, ishide, isunder and articleinit; the edit action
                        // under iv_morewz later reads articleinit, and the hide action reads
                        // ishide.
                        data.setItemType(1);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setMemid(bean.getData().getList().get(i).getMemid());
                        data.setIstj(bean.getData().getList().get(i).getIstj());
                        data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        data.setTime(bean.getData().getList().get(i).getTime());
                        data.setName(bean.getData().getList().get(i).getName());
                        data.setMemname(bean.getData().getList().get(i).getMemname());
                        data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        data.setPhotos(bean.getData().getList().get(i).getPhotos());
                        data.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                        data.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                        data.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                        data.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setColumn(bean.getData().getList().get(i).getColumn());
                        data.setLikecount(bean.getData().getList().get(i).getLikecount());
                        data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        data.setLikelist(bean.getData().getList().get(i).getLikelist());
                        data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setContenttype(bean.getData().getList().get(i).getContenttype());
                        data.setIslike(bean.getData().getList().get(i).getIslike());
                        data.setIsgood(bean.getData().getList().get(i).getIsgood());
                        data.setIshide(bean.getData().getList().get(i).getIshide());
                        data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        data.setIsunder(bean.getData().getList().get(i).getIsunder());
                        data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        data.setAudio(bean.getData().getList().get(i).getAudio());
                        data.setMemsex(bean.getData().getList().get(i).getMemsex());
                        data.setVipimage(bean.getData().getList().get(i).getVipimage());
                        data.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                        data.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                        data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        data.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        break;
                    case 3:
                        // listtype 3 becomes item type 2 and keeps displayrule, recommendname and
                        // the columnrecommendlist.
                        data.setItemType(2);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        data.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        data.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    case 4:
                        // listtype 4 becomes item type 3. It keeps adfirstimgheight and
                        // adfirstimgwidth with the adrecommendlist, plus isunder, which the row
                        // tap handler checks before showing its message.
                        data.setItemType(3);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                        data.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                        data.setIstj(bean.getData().getList().get(i).getIstj());
                        data.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        data.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        data.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                        data.setIsunder(bean.getData().getList().get(i).getIsunder());
                        data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        break;
                    case 5:
                        // listtype 5 becomes item type 4 and keeps only id and listtype.
                        data.setItemType(4);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        break;
                    case 6:
                        // listtype 6 becomes item type 5. Besides author and media fields it
                        // copies likecount, likelist, commentcount and commentlist, which
                        // setCommunityContentLike and SendCommunityContent later modify in place
                        // on this item.
                        data.setItemType(5);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setMemid(bean.getData().getList().get(i).getMemid());
                        data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        data.setTime(bean.getData().getList().get(i).getTime());
                        data.setName(bean.getData().getList().get(i).getName());
                        data.setMemname(bean.getData().getList().get(i).getMemname());
                        data.setPhotos(bean.getData().getList().get(i).getPhotos());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setContentname(bean.getData().getList().get(i).getContentname());
                        data.setTags(bean.getData().getList().get(i).getTags());
                        data.setTagsid(bean.getData().getList().get(i).getTagsid());
                        //动态
                        data.setTxt(bean.getData().getList().get(i).getTxt());
                        data.setImg(bean.getData().getList().get(i).getImg());
                        data.setAudio(bean.getData().getList().get(i).getAudio());
                        data.setFile(bean.getData().getList().get(i).getFile());
                        data.setVideo(bean.getData().getList().get(i).getVideo());

                        data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        data.setLikecount(bean.getData().getList().get(i).getLikecount());
                        data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        data.setLikelist(bean.getData().getList().get(i).getLikelist());
                        data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setContenttype(bean.getData().getList().get(i).getContenttype());
                        data.setIslike(bean.getData().getList().get(i).getIslike());
                        data.setIsgood(bean.getData().getList().get(i).getIsgood());
                        data.setIshide(bean.getData().getList().get(i).getIshide());

                        data.setIspublic(bean.getData().getList().get(i).getIspublic());
                        data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        data.setIsunder(bean.getData().getList().get(i).getIsunder());
                        data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        data.setMemsex(bean.getData().getList().get(i).getMemsex());
                        data.setVipimage(bean.getData().getList().get(i).getVipimage());

                        data.setRolephoto(bean.getData().getList().get(i).getRolephoto());

                        data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        data.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        data.setLanguage(bean.getData().getList().get(i).getLanguage());
                        break;
                    case 7:
                        // listtype 7 becomes item type 6 and keeps the recommendation name,
                        // contentid, displayrule and the articlerecommendlist.
                        data.setItemType(6);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setIstj(bean.getData().getList().get(i).getIstj());
                        data.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        data.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                        break;
                    case 8:
                        // listtype 8 becomes item type 9. It copies the same post fields as
                        // listtype 6 plus questionitem and the question, answer-count and article
                        // title/photo fields used by question rows.
                        data.setItemType(9);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setMemid(bean.getData().getList().get(i).getMemid());
                        data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        data.setTime(bean.getData().getList().get(i).getTime());
                        data.setName(bean.getData().getList().get(i).getName());
                        data.setMemname(bean.getData().getList().get(i).getMemname());
                        data.setPhotos(bean.getData().getList().get(i).getPhotos());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setContentname(bean.getData().getList().get(i).getContentname());
                        data.setTags(bean.getData().getList().get(i).getTags());
                        data.setTagsid(bean.getData().getList().get(i).getTagsid());
                        //动态
                        data.setTxt(bean.getData().getList().get(i).getTxt());
                        data.setImg(bean.getData().getList().get(i).getImg());
                        data.setAudio(bean.getData().getList().get(i).getAudio());
                        data.setFile(bean.getData().getList().get(i).getFile());
                        data.setVideo(bean.getData().getList().get(i).getVideo());

                        data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        data.setLikecount(bean.getData().getList().get(i).getLikecount());
                        data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        data.setLikelist(bean.getData().getList().get(i).getLikelist());
                        data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setContenttype(bean.getData().getList().get(i).getContenttype());
                        data.setIslike(bean.getData().getList().get(i).getIslike());
                        data.setIsgood(bean.getData().getList().get(i).getIsgood());
                        data.setIshide(bean.getData().getList().get(i).getIshide());

                        data.setIspublic(bean.getData().getList().get(i).getIspublic());
                        data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        data.setIsunder(bean.getData().getList().get(i).getIsunder());
                        data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        data.setMemsex(bean.getData().getList().get(i).getMemsex());
                        data.setVipimage(bean.getData().getList().get(i).getVipimage());

                        data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        data.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                        data.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());

                        data.setQuestion(bean.getData().getList().get(i).getQuestion());
                        data.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                        data.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                        data.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                        data.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                        data.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                        data.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                        data.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                        data.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());

                        break;
                    case 9:
                        // listtype 9 becomes item type 10. It also copies havearticleid, which the
                        // rlViewQ child tap uses as the article id to open.
                        data.setItemType(10);
                        data.setId(bean.getData().getList().get(i).getId());
                        data.setMemid(bean.getData().getList().get(i).getMemid());
                        data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        data.setTime(bean.getData().getList().get(i).getTime());
                        data.setName(bean.getData().getList().get(i).getName());
                        data.setMemname(bean.getData().getList().get(i).getMemname());
                        data.setPhotos(bean.getData().getList().get(i).getPhotos());
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        data.setContentname(bean.getData().getList().get(i).getContentname());
                        data.setTags(bean.getData().getList().get(i).getTags());
                        data.setTagsid(bean.getData().getList().get(i).getTagsid());
                        //动态
                        data.setTxt(bean.getData().getList().get(i).getTxt());
                        data.setImg(bean.getData().getList().get(i).getImg());
                        data.setAudio(bean.getData().getList().get(i).getAudio());
                        data.setFile(bean.getData().getList().get(i).getFile());
                        data.setVideo(bean.getData().getList().get(i).getVideo());

                        data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        data.setLikecount(bean.getData().getList().get(i).getLikecount());
                        data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        data.setLikelist(bean.getData().getList().get(i).getLikelist());
                        data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        data.setContentid(bean.getData().getList().get(i).getContentid());
                        data.setContenttype(bean.getData().getList().get(i).getContenttype());
                        data.setIslike(bean.getData().getList().get(i).getIslike());
                        data.setIsgood(bean.getData().getList().get(i).getIsgood());
                        data.setIshide(bean.getData().getList().get(i).getIshide());

                        data.setIspublic(bean.getData().getList().get(i).getIspublic());
                        data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        data.setIsunder(bean.getData().getList().get(i).getIsunder());
                        data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        data.setMemsex(bean.getData().getList().get(i).getMemsex());
                        data.setVipimage(bean.getData().getList().get(i).getVipimage());

                        data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        data.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                        data.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                        data.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                        data.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                        break;
                    default:
                        // Any other listtype becomes item type 8 and keeps only its listtype.
                        data.setItemType(8);
                        data.setListtype(bean.getData().getList().get(i).getListtype());
                        break;
                }
                beenlist.add(data);
            }
        }

        // A new adapter is created on each call; the previous instance and its items are dropped,
        // so item positions from before a refresh no longer apply.
        shequAdapter = new ShequTuijianAdapter(getActivity(), beenlist);
        shequAdapter.setType(0);
        // A fresh vertical layout manager is installed together with the adapter, replacing the
        // one set in initUI.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(shequAdapter);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        // Shown by the adapter whenever its item list is empty, including the case where the
        // server returned no entries.
        shequAdapter.setEmptyView(view);

        // Routes the adapter's row actions (like, comment, share, detail, home tab) to the
        // setOnClickListener and getHomeCallBack methods below. It must be set on each new
        // adapter, which is why it sits here and not in initUI.
        shequAdapter.setCallBack(this);
        // Row taps choose the screen from the item's listtype, not from the item type set above;
        // most cases pass the item id as the id extra.
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean dataBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent;
                // Parsed again from the stored string; items built in showDate and in load-more
                // both keep listtype, so every row can be dispatched here.
                switch (Integer.parseInt(dataBean.getListtype())) {
                    case 1:
                        // listtype 1 opens the topic detail with the item id and its tagsid as
                        // tagId.
                        intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        intent.putExtra("tagId", dataBean.getTagsid());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        // listtype 3 opens the column detail with id, contentid and the listtype
                        // value as extras; the extra keys are used exactly as written.
                        intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        intent.putExtra("contentid", dataBean.getContentid());
                        intent.putExtra("contenttype ", dataBean.getListtype());
                        startActivity(intent);
                        break;
                    case 4:
                        // listtype 4 opens nothing; it only shows a message when isunder is "1",
                        // and otherwise the tap has no effect.
                        if ("1".equals(dataBean.getIsunder())) {
                            ToastUtil.show(getActivity(), "文章已下架");
                        }
                        break;
                    // listtype 5 rows ignore taps.
                    case 5:
                        break;
                    case 6:
                        intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case 9:
                        // listtype 9 opens ShequDynamicPlDetialActivity, while listtype 6 above
                        // opens ShequDynamicDetialActivity.
                        intent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    default:
                        // Any listtype not listed, including 2 and 7 which are handled the same
                        // way above, opens the article detail.
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                }
            }
        });
        // Taps on individual views inside a row, dispatched on the view id. position is final so
        // the dialog callbacks created here can still use it when the user confirms later.
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Reads the item from the current adapter; the dialogs below capture this item and
                // its position.
                final GetCommunityIndexListBean.DataBean.ListBean dataBean = shequAdapter.getItem(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_more:
                        // Post rows: the more-actions dialog gets a share title built around
                        // contentname, the post text, a share link ending in the item id, a fixed
                        // icon, the type argument "4", the poster's memid and ishide. Only the
                        // delete action is wired here.
                        SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(getActivity(), dataBean.getId(), "《" + dataBean.getContentname() + "》正在热议中，快来加入吧", dataBean.getTxt(), "http://www.community.example/fm/index/Punch/communitydynamic.html?id=" + dataBean.getId(), "http://static.community.example/fmalbumsingle/icon.jpeg", "4", dataBean.getMemid(), dataBean.getIshide());
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                // Delete asks for confirmation first. On confirm the item is
                                // deleted with contenttype "1"; only the cancel branch dismisses
                                // the dialog in this code.
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(dataBean.getId(), "1", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            // For post rows the show and change actions of the dialog do nothing.
                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonChang() {
                            }
                        });
                        sheuquMoreDialog.showDialog(1);
                        break;
                    case R.id.iv_morewz:
                        // Article rows default to the fixed icon and switch to the first photo
                        // when the photos list is not empty.
                        String img = "http://static.community.example/fmalbumsingle/icon.jpeg";
                        if (dataBean.getPhotos().size()>0){
                            img = dataBean.getPhotos().get(0);
                        }
                        // Article rows use the article name and introduce, type "2", and wire all
                        // three dialog actions: delete, hide toggle and edit.
                        sheuquMoreDialog = new SheuquMoreDialog(getActivity(), dataBean.getId(), dataBean.getName(), dataBean.getIntroduce(), "http://www.community.example/fm/index/Punch/communityarticle.html?id=" + dataBean.getId(), img, "2", dataBean.getMemid(), dataBean.getIshide());
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Articles are deleted with contenttype "2", while the
                                            // post dialogs use "1".
                                            delCommunityContent(dataBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                                // Passes the item's current ishide as the type argument, so the
                                // request asks for the opposite state.
                                setCommunityArticleHide(dataBean.getId(), dataBean.getIshide(), position);
                            }

                            @Override
                            public void setonChang() {
                                // Opens the article editor prefilled with id, name and the
                                // introduce from articleinit, with show set to "1".
                                // getArticleinit() is dereferenced directly, so this action relies
                                // on the item carrying articleinit, which both conversion paths
                                // copy only for listtype 2.
                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intent.putExtra("id", dataBean.getId());
                                intent.putExtra("title", dataBean.getName());
                                intent.putExtra("context", dataBean.getArticleinit().getIntroduce());
                                intent.putExtra("show", "1");
                                startActivity(intent);
                            }
                        });
                        sheuquMoreDialog.showDialog(1);
                        break;
                    // Topic links open the topic detail with contentid, not the item id, together
                    // with tagsid.
                    case R.id.tvHuati:
                    case R.id.llHuati:
                        intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", dataBean.getContentid());
                        intent.putExtra("tagId", dataBean.getTagsid());
                        startActivity(intent);
                        break;
                    // Opens the post detail by item id.
                    case R.id.llCommon:
                        intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    // Profile taps require login; logged-out users go to the phone login screen.
                    // The current user's own posts open the home page with index 1, others open
                    // the other-member page with visitorid set to the poster's memid and index 1.
                    case R.id.ivImage:
                    case R.id.ivImageQ:
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(dataBean.getMemid())) {
                                Bundle b = new Bundle();
                                b.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, b);
                            } else {
                                intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", dataBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.llCommonwz:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.tvMore:
                        // The list-more screen receives the item id as menuid and the integer 3 as
                        // type.
                        intent = new Intent(getActivity(), ShequListMoreActivity.class);
                        intent.putExtra("menuid", dataBean.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    case R.id.llQuestion:
                        intent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.view_flipper:
                        // The view flipper opens the topic detail exactly like the topic links
                        // above, using contentid and tagsid.
                        intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", dataBean.getContentid());
                        intent.putExtra("tagId", dataBean.getTagsid());
                        startActivity(intent);
                        break;
                    case R.id.rlwz:
                        // Column card taps open the column detail with columninfoid, not the item
                        // id.
                        intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", dataBean.getColumninfoid());
                        startActivity(intent);
                        break;
                    case R.id.rlViewQ:
                        // Opens the article whose id is in havearticleid, a field only copied for
                        // listtype 9 in showDate.
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getHavearticleid());
                        startActivity(intent);
                        break;
                    case R.id.rlWzView:
                        // Opens the article whose id is in contentid.
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", dataBean.getContentid());
                        startActivity(intent);
                        break;
                    case R.id.ivImagepl:
                        // Same login and own-versus-other profile routing as the ivImage case.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(dataBean.getMemid())) {
                                Bundle b = new Bundle();
                                b.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, b);
                            } else {
                                intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", dataBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.ivMorepl:
                        // Same dialog as the iv_more case except that the type argument is "5";
                        // deletion again uses contenttype "1".
                        SheuquMoreDialog sheuquMoreDialog1 = new SheuquMoreDialog(getActivity(), dataBean.getId(), "《" + dataBean.getContentname() + "》正在热议中，快来加入吧", dataBean.getTxt(), "http://www.community.example/fm/index/Punch/communitydynamic.html?id=" + dataBean.getId(), "http://static.community.example/fmalbumsingle/icon.jpeg", "5", dataBean.getMemid(), dataBean.getIshide());
                        sheuquMoreDialog1.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog1.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(dataBean.getId(), "1", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonChang() {
                            }
                        });
                        sheuquMoreDialog1.showDialog(1);
                        break;
                    case R.id.ivImagewz:
                        // Same login and own-versus-other profile routing as the ivImage case.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(dataBean.getMemid())) {
                                Bundle b = new Bundle();
                                b.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, b);
                            } else {
                                intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", dataBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        // Load-more is installed only when the server reported more than one page. Example:
        // pageNum 3 installs the listener on the new adapter, while pageNum 1 leaves the adapter
        // without one, so it never asks for more.
        if (pageNum > 1) {
            shequloadMore();
        }
    }

    /**
     * Asks the server to flip the hidden state of one article and mirrors the change locally. On
     * success the item at position is flipped by its own current value and only that row is
     * redrawn; on any failure the item is left as it was.
     */
    public void setCommunityArticleHide(final String contentid, final String type, final int position) {
        String dataJsonStr = null;
        Map params = new HashMap();
        String isHide = "0";
        try {
            // request the opposite of the current hidden state
            if ("0".equals(type)) {
                isHide = "1";
            } else {
                isHide = "0";
            }
            // Example: an item with ishide "0" sends hide "1"; an item with ishide "1", or any
            // value other than "0", including null, sends hide "0".
            dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + contentid + "\",\"hide\":\"" + isHide + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityArticleHide(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // The local flip reads the item's ishide again instead of reusing isHide; both
                    // agree as long as the item at position has not changed since the request was
                    // sent.
                    if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                        shequAdapter.getItem(position).setIshide("1");
                    } else {
                        shequAdapter.getItem(position).setIshide("0");
                    }
                    // Redraws only the changed row, so the adapter can show the new hidden state
                    // without rebinding the whole list.
                    shequAdapter.notifyItemChanged(position);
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
     * Deletes one item on the server; contenttype is "1" from the post dialogs and "2" from the
     * article dialog. On success the item at position is removed from the current adapter. The
     * call relies on position still pointing at the same item when the answer arrives; an earlier
     * deletion moves every later item down by one.
     */
    public void delCommunityContent(final String contentid, final String contenttype, final int position) {
        String decode = null;
        Map params = new HashMap();
        try {
            // Same concatenated JSON shape as the other action calls, with id and contenttype as
            // strings.
            decode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(decode, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().delCommunityContent(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // Removes the item and then redraws the whole list; on a non-success code
                    // nothing is removed and the server message is shown.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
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
     * Installs the adapter's load-more listener, attached to recyclerview. Each trigger either
     * ends paging or requests the next page and appends its converted entries to the existing
     * items.
     */
    private void shequloadMore() {
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging ends once page has reached pageNum. Example: with pageNum 3, triggers
                // request page 2 and then page 3; the next trigger sees 3 >= 3, calls loadMoreEnd
                // and removes all footer views.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so the JSON below asks for the next
                    // page; both failure branches undo this step.
                    page++;

                    String dataJsonStr = null;
                    Map params = new HashMap();
                    try {
                        // Same request shape as getMyCommunityDynamicsList, differing only in the
                        // page value.
                        dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity())
                                + "\",\"showtype\":\"2\",\"page\":\"" + page + "\",\"visitorid\":\"" + visitorid + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    params.put("encode_mcaesdata",encrypt);
                    RetrofitClient.request(getContext(),RetrofitClient.createApi().getMyCommunityDynamicsList(params), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean bean) {
                            if ("10000".equals(bean.getCode())) {
                                // page and pageNum are overwritten from the response, so the
                                // server's view of paging wins over the local increment.
                                page =bean.getData().getPage();
                                pageNum = bean.getData().getPagenum();
                                // Converts this page's entries the same way as showDate but adds
                                // them to the existing adapter rather than replacing it.
                                List<GetCommunityIndexListBean.DataBean.ListBean> beenlist =new ArrayList<>();
                                    if(bean.getData().getList().size()>0){
                                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                                            GetCommunityIndexListBean.DataBean.ListBean data=new GetCommunityIndexListBean.DataBean.ListBean ();

                                            switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())){
                                                case 1:
                                                    // Here listtype 1 always becomes item type 0,
                                                    // whatever displayrule says, and each
                                                    // talkrecommendlist entry is copied field by field
                                                    // (id, name, photo) into a new object; no item id is
                                                    // set.
                                                    List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkrecommendlistBeanList =new ArrayList<>();
                                                    data.setItemType(0);
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean : bean.getData().getList().get(i).getTalkrecommendlist()) {
                                                        GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean1=new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                                                        talkrecommendlistBean1.setId(talkrecommendlistBean.getId());
                                                        talkrecommendlistBean1.setName(talkrecommendlistBean.getName());
                                                        talkrecommendlistBean1.setPhoto(talkrecommendlistBean.getPhoto());
                                                        talkrecommendlistBeanList.add(talkrecommendlistBean1);
                                                    }
                                                    data.setTalkrecommendlist(talkrecommendlistBeanList);
                                                    break;
                                                case 2:
                                                    data.setItemType(1);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setIstj(bean.getData().getList().get(i).getIstj());
                                                    data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                    data.setTime(bean.getData().getList().get(i).getTime());
                                                    data.setName(bean.getData().getList().get(i).getName());
                                                    data.setMemname(bean.getData().getList().get(i).getMemname());
                                                    data.setMemid(bean.getData().getList().get(i).getMemid());
                                                    data.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                    data.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                                    data.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                                    data.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                                    data.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setColumn(bean.getData().getList().get(i).getColumn());
                                                    data.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                    data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                    data.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                    data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                    data.setContentid(bean.getData().getList().get(i).getContentid());
                                                    data.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                    data.setIslike(bean.getData().getList().get(i).getIslike());
                                                    data.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                    data.setIshide(bean.getData().getList().get(i).getIshide());

                                                    data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                    data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                    data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                    data.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                    data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                    data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                    data.setAudio(bean.getData().getList().get(i).getAudio());
                                                    data.setMemsex(bean.getData().getList().get(i).getMemsex());

                                                    data.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                    data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                    data.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                                    data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                    data.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                    break;
                                                case 3:
                                                    data.setItemType(2);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                    data.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                    data.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                                                    break;
                                                case 4:
                                                    // listtype 4 keeps only id and listtype here.
                                                    data.setItemType(3);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    break;
                                                case 5:
                                                    data.setItemType(4);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    break;
                                                case 6:
                                                    //动态
                                                    data.setItemType(5);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                    data.setTime(bean.getData().getList().get(i).getTime());
                                                    data.setName(bean.getData().getList().get(i).getName());
                                                    data.setMemname(bean.getData().getList().get(i).getMemname());
                                                    data.setMemid(bean.getData().getList().get(i).getMemid());
                                                    data.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setContentname(bean.getData().getList().get(i).getContentname());
                                                    data.setTags(bean.getData().getList().get(i).getTags());
                                                    data.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                    data.setTxt(bean.getData().getList().get(i).getTxt());
                                                    data.setImg(bean.getData().getList().get(i).getImg());
                                                    data.setAudio(bean.getData().getList().get(i).getAudio());
                                                    data.setFile(bean.getData().getList().get(i).getFile());
                                                    data.setVideo(bean.getData().getList().get(i).getVideo());

                                                    data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                    data.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                    data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                    data.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                    data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                    data.setContentid(bean.getData().getList().get(i).getContentid());
                                                    data.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                    data.setIslike(bean.getData().getList().get(i).getIslike());
                                                    data.setIsgood(bean.getData().getList().get(i).getIsgood());

                                                    data.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                    data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                    data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                    data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                    data.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                    data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                    data.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                    data.setVipimage(bean.getData().getList().get(i).getVipimage());

                                                    data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                    data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                    data.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                    data.setLanguage(bean.getData().getList().get(i).getLanguage());
                                                    break;
                                                case 7:
                                                    data.setItemType(6);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                    data.setContentid(bean.getData().getList().get(i).getContentid());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setIstj(bean.getData().getList().get(i).getIstj());
                                                    data.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                    data.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                                    break;
                                                case 8:
                                                    // listtype 8 becomes item type 9; this path also
                                                    // copies havearticleid.
                                                    data.setItemType(9);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setMemid(bean.getData().getList().get(i).getMemid());
                                                    data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                    data.setTime(bean.getData().getList().get(i).getTime());
                                                    data.setName(bean.getData().getList().get(i).getName());
                                                    data.setMemname(bean.getData().getList().get(i).getMemname());
                                                    data.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setContentname(bean.getData().getList().get(i).getContentname());
                                                    data.setTags(bean.getData().getList().get(i).getTags());
                                                    data.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                    data.setTxt(bean.getData().getList().get(i).getTxt());
                                                    data.setImg(bean.getData().getList().get(i).getImg());
                                                    data.setAudio(bean.getData().getList().get(i).getAudio());
                                                    data.setFile(bean.getData().getList().get(i).getFile());
                                                    data.setVideo(bean.getData().getList().get(i).getVideo());

                                                    data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                    data.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                    data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                    data.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                    data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                    data.setContentid(bean.getData().getList().get(i).getContentid());
                                                    data.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                    data.setIslike(bean.getData().getList().get(i).getIslike());
                                                    data.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                    data.setIshide(bean.getData().getList().get(i).getIshide());

                                                    data.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                    data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                    data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                    data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                    data.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                    data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                    data.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                    data.setVipimage(bean.getData().getList().get(i).getVipimage());

                                                    data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                    data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                    data.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                    data.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());

                                                    data.setQuestion(bean.getData().getList().get(i).getQuestion());
                                                    data.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                                    data.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                                    data.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                                    data.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                                    data.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                                    data.setRightanswer(bean.getData().getList().get(i).getRightanswer());

                                                    data.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                                    data.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                                    data.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                                    break;
                                                case 9:
                                                    // listtype 9 becomes item type 10, with
                                                    // havearticleid for the rlViewQ tap.
                                                    data.setItemType(10);
                                                    data.setId(bean.getData().getList().get(i).getId());
                                                    data.setMemid(bean.getData().getList().get(i).getMemid());
                                                    data.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                    data.setTime(bean.getData().getList().get(i).getTime());
                                                    data.setName(bean.getData().getList().get(i).getName());
                                                    data.setMemname(bean.getData().getList().get(i).getMemname());
                                                    data.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    data.setContentname(bean.getData().getList().get(i).getContentname());
                                                    data.setTags(bean.getData().getList().get(i).getTags());
                                                    data.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                    data.setTxt(bean.getData().getList().get(i).getTxt());
                                                    data.setImg(bean.getData().getList().get(i).getImg());
                                                    data.setAudio(bean.getData().getList().get(i).getAudio());
                                                    data.setFile(bean.getData().getList().get(i).getFile());
                                                    data.setVideo(bean.getData().getList().get(i).getVideo());

                                                    data.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                    data.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                    data.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                    data.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                    data.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                    data.setContentid(bean.getData().getList().get(i).getContentid());
                                                    data.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                    data.setIslike(bean.getData().getList().get(i).getIslike());
                                                    data.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                    data.setIshide(bean.getData().getList().get(i).getIshide());

                                                    data.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                    data.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                    data.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                    data.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                    data.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                    data.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                    data.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                    data.setVipimage(bean.getData().getList().get(i).getVipimage());

                                                    data.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                    data.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                    data.setLanguagename(bean.getData().getList().get(i).getLanguagename());

                                                    data.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                                    data.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                                    data.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                                    break;
                                                default:
                                                    // Any other listtype keeps only its listtype value.
                                                    data.setListtype(bean.getData().getList().get(i).getListtype());
                                                    break;
                                            }
                                            beenlist.add(data);
                                        }

                                    }

                                    // Appends the new items after the current ones;
                                    // loadMoreComplete lets the adapter trigger the listener again
                                    // at the next scroll to the end.
                                    shequAdapter.addData(beenlist);
                                    shequAdapter.loadMoreComplete();
                            } else {
                                // Rolls back the increment so the next trigger asks for the same
                                // page again. Example: page 2 was advanced to 3, the server
                                // answers with an error code, page returns to 2 and the retry
                                // requests 3.
                                page--;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Same rollback for transport failures; loadMoreFail lets the adapter
                            // offer a retry for that page.
                            page--;
                            shequAdapter.loadMoreFail();
                            ToastUtil.show(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    //切换到某个页卡
    private void toFragment(int i) {
        // Requires the host activity to be MainActivity; a different host makes this cast throw
        // ClassCastException. It registers a callback that moves MainActivity's ViewPager to tab i
        // and then calls forSkip(i); when the callback itself runs is up to MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                // i can be used inside the anonymous class because it is never reassigned in
                // toFragment, which makes it effectively final.
                viewPager.setCurrentItem(i);
            }
        });
        mainActivity.forSkip(i);
    }

    @Override
    public void getHomeCallBack(int index) {
        // Lets a row of the adapter switch the main screen to the given tab through toFragment.
        toFragment(index);
    }

    @Override
    public void setOnClickListenerDz(final String id, final String contenttype, final String like, final int position) {
        // The adapter passes the item's current like state; setCommunityContentLike sends the
        // opposite and updates the row on success.
        setCommunityContentLike(id, contenttype, like, position);
    }

    @Override
    public void setOnClickListenerPl(final String id, final String contenttype, final int position, String contentid) {
        // Opens the reply dialog for a comment on the item at position; nothing is sent until the
        // dialog returns text.
        final HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        // Clearing these two flags lets the dialog window take focus and receive keyboard input;
        // the soft-input mode keeps the keyboard hidden at first and resizes the window when it
        // does appear.
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(final String text) {
                // An empty text shows a prompt and sends nothing.
                if (text.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                    return;
                }
                // Both the item id and contentid are passed on; SendCommunityContent uses
                // contentid only as the parent id for listtype 9 items.
                SendCommunityContent(id, text, contenttype, position, contentid);
            }
        });
    }

    @Override
    public void setOnClickListenerZf(final String contentid, final String contenttype, int position, String title, String content, String url, String logo) {
        // The share dialog gets the title, content, logo and url supplied by the adapter; the
        // repost request is only sent if the dialog reports a repost through its callback.
        ShequShapeDialog shequShapeDialog = new ShequShapeDialog(getActivity(), title, content, logo, url);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid, contenttype);
            }
        });
    }

    @Override
    public void setOnClickListenerPunchCardDetial(String contentid) {
        // Opens the punch-card detail screen for the given contentid.
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id", contentid);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDetial(String contentid) {
        // Opens ShequDynamicDetialActivity for the given contentid.
        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        intent.putExtra("id", contentid);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String contentid) {
        // Opens ShequDynamicPlDetialActivity for the given contentid.
        Intent intent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        intent.putExtra("id", contentid);
        startActivity(intent);
    }

    /**
     * Toggles the current user's like on one item and, once the server confirms, updates the
     * item's islike, likecount and likelist in place and redraws that row. Failures only show a
     * message, so the row keeps its previous state.
     */
    public void setCommunityContentLike(final String contentid, final String contenttype, final String like, final int position) {
        String dataJsonStr = null;
        Map params = new HashMap();
        // like is the state before the tap. Example: like "1" sends "0" to remove the like; "0",
        // or any other value including null, sends "1".
        String likes = "1".equals(like) ? "0" : "1";
        try {
            dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"like\":\"" + likes + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityContentLike(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // Built before the branch but only used when a like is added; it carries the
                    // current user's id and portrait.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    // The branch follows the like value captured at tap time, not the item's
                    // islike as it is now.
                    if ("1".equals(like)) {
                        shequAdapter.getItem(position).setIslike("0");
                        // likecount is stored as a string and parsed; example: "5" becomes "4"
                        // here and "6" in the add branch. A null or non-numeric count makes
                        // parseInt throw.
                        shequAdapter.getItem(position).setLikecount((Integer.parseInt(shequAdapter.getItem(position).getLikecount()) - 1) + "");
                        // Removes every entry whose uid equals the current user id; going through
                        // Iterator.remove avoids a ConcurrentModificationException while the list
                        // is being walked.
                        Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> iterator = shequAdapter.getItem(position).getLikelist().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getUid().equals(User.getUserId(getActivity()))) {
                                iterator.remove();
                            }
                        }
                    } else {
                        shequAdapter.getItem(position).setIslike("1");
                        shequAdapter.getItem(position).setLikecount((Integer.parseInt(shequAdapter.getItem(position).getLikecount()) + 1) + "");
                        // The new like is inserted at index 0, so the current user appears first
                        // in the likelist.
                        shequAdapter.getItem(position).getLikelist().add(0, likelistBean);
                    }
                    shequAdapter.notifyItemChanged(position);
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
     * Records a repost on the server. A success changes nothing in the list, so repostnum shown on
     * the row stays as loaded; only a non-success code or a failure produces a message.
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        String dataJsonStr = null;
        Map params = new HashMap();
        try {
            dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().setCommunityContentRepost(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (!"10000".equals(baseMessExtend.getCode())) {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    //发送评论
    private void SendCommunityContent(String contentid, String txt, String contenttype, int position, String contentid1) {
        // Sends a comment on the item at position. contentid is the target item, contenttype goes
        // into dynamicstype, and contentid1 is used as the parent id only for listtype 9 items.
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);
        sendRequestBean.setDynamicstype(contenttype);
        // The parent id depends on the item's listtype. Example: a listtype "9" item with
        // contentid1 "42" sends pid "42"; any other listtype sends pid "0".
        if("9".equals(shequAdapter.getItem(position).getListtype())){
            sendRequestBean.setPid(contentid1);
        }else {
            sendRequestBean.setPid("0");
        }
        sendRequestBean.setTxt(txt);
        // Gson serializes the bean, and the result is inserted unquoted so it becomes a nested
        // JSON object under data. The outer contenttype is fixed at "5", while the item's own
        // content type travels as dynamicstype inside data.
        String json = new Gson().toJson(sendRequestBean);
        String dataJsonStr = null;
        Map params = new HashMap();
        try {
            dataJsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"contenttype\":\"5\",\"data\":" + json + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt = AesEncryptionUtil.encrypt(dataJsonStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata",encrypt);
        RetrofitClient.request(getContext(),RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean o) {
                if ("10000".equals(o.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // Builds a local copy of the new comment from the server's answer, with
                    // iscomment "0", so the row can show it without reloading the list.
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(o.getData().getId());
                    commentlistBean.setFid(o.getData().getFid());
                    commentlistBean.setUid(o.getData().getUid());
                    commentlistBean.setPid(o.getData().getPid());
                    commentlistBean.setName(o.getData().getName());
                    commentlistBean.setTxt(o.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // The new comment is added to the row's preview list except for listtype 8 and
                    // 9 items. The single & evaluates both sides, which gives the same result as
                    // && here.
                    if(!"8".equals(shequAdapter.getItem(position).getListtype())&!"9".equals(shequAdapter.getItem(position).getListtype())){
                        shequAdapter.getItem(position).getCommentlist().add(commentlistBean);
                    }
                    // The comment count is always raised by one on success, whether or not the
                    // preview list changed. Example: "2" becomes "3"; a null or non-numeric count
                    // makes parseInt throw.
                    shequAdapter.getItem(position).setCommentcount((Integer.parseInt(shequAdapter.getItem(position).getCommentcount()) + 1) + "");
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), o.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

}
