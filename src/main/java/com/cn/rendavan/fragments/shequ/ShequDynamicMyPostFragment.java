/*
 * Shows the signed-in user's own community posts in a pull-to-refresh list that is fetched page by
 * page with showtype 2. Every request builds a JSON string from the sign code, app key, token and
 * request parameters, AES-encrypts it into the single form field encode_mcaesdata, and sends it
 * through RetrofitClient. A response counts as success only when its code is "10000"; any other
 * code shows the server message as a toast. A first-page load rebuilds the adapter in showDate,
 * which also wires the click handlers and load-more, while later pages are appended by
 * shequloadMore. Like, comment, share, hide and delete actions call the server and then patch the
 * adapter item at the given position in place.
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
 * 社区动态我的帖子
 */

public class ShequDynamicMyPostFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {
    /**
     * Pull-to-refresh container from the inflated layout. The network callbacks null-check it
     * before calling stopRefresh, so a response that arrives without a bound view does not stop
     * anything.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//列表信息
    /**
     * Replaced by a new instance on every first-page load in showDate. The hide, delete, like,
     * comment and load-more code all read items from it by position, so they assume showDate has
     * already run at least once.
     */
    ShequTuijianAdapter shequAdapter;
    /**
     * Page number shared by the first load, refresh and load-more. Refresh resets it to 1 and
     * load-more increments it before sending; every successful response overwrites it with the
     * page the server reports, and a failed load-more decrements it again.
     */
    int page = 1;
    /**
     * Total page count reported by the server. Load-more stops once page >= pageNum. For example,
     * with page 2 and pageNum 3 one more request is sent for page 3, and after that 3 >= 3 ends
     * loading.
     */
    int pageNum = 1;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The base lazy-fragment setup runs before the layout is set and the list is configured.
        super.onCreateViewLazy(savedInstanceState);
        // initUI works with the recyclerview and xRefreshView from this layout, so it has to run
        // after setContentView.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();

    }

    private void initUI() {


        // Temporary layout manager. showDate swaps in a fresh vertical LinearLayoutManager each
        // time it builds a new adapter.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(llm);
        recyclerview.setHasFixedSize(true);
        // The divider decoration is added only here, once. Because showDate replaces only the
        // layout manager and the adapter, this decoration stays on the RecyclerView across every
        // reload.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));

        // Starts the first-page request before the refresh listener is attached. The response
        // arrives asynchronously, so the listener is already in place by the time stopRefresh is
        // needed.
        getMyCommunityDynamicsList();//社区动态我的帖子

        //下拉刷新
        CustomGifHeader header = new CustomGifHeader(getActivity());
        // Only pull-down refresh is driven by XRefreshView. Pull-up loading is disabled below, and
        // further pages come from the adapter's load-more listener registered in shequloadMore.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setAutoLoadMore(false);
        // Keeps the refresh header pinned for 1000 ms after a refresh completes, as XRefreshView's
        // pinned-time setting defines.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then resets to page 1 and reloads. The reload goes through
                // showDate, which builds a new adapter, so any pages appended by load-more are
                // dropped and paging restarts from the first page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        getMyCommunityDynamicsList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Only closes XRefreshView's own load-more state after 2000 ms. No data is
                // requested here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }


    /**
     * 模块推荐列表信息
     */
    private void getMyCommunityDynamicsList() {
        // 新建Map,传入post请求的参数
        Map<String, String> beanMap = new HashMap<>();
        // Builds the JSON by string concatenation. For example, page 1 gives
        // {"signcode":"…","key":"…","token":"…","showtype":"2","page":"1"}. shequloadMore builds
        // the same shape with its incremented page.
        String md5Str = null;
        try {

            md5Str="{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"showtype\":\""+"2"+"\"," +
                    "\"page\":\"" + page + "\"" +
                    "}";


        } catch (Exception e) {
            // If building the string throws, the exception is only printed and md5Str keeps its
            // null value going into the encryption call.
            e.printStackTrace();
        }

        // Every request in this class wraps its JSON the same way: it is encrypted with
        // AesEncryptionUtil using the same two string arguments and sent as the only form field,
        // encode_mcaesdata.
        beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(beanMap), new IResponseListener<GetCommunityIndexListBean>() {

            @Override
            public void onSuccess(GetCommunityIndexListBean result) {
                // The refresh animation is stopped on both success and failure, so the pull header
                // is released whatever the server answers.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (result.getCode().equals("10000")) {//返回成功
                    // The server's page and page count replace local state before the list is
                    // built. The load-more check compares exactly these two values.
                    page = result.getData().getPage();
                    pageNum = result.getData().getPagenum();
                    // Only a success response rebuilds the list. On an error code the toast
                    // appears and the current adapter and page stay as they were.
                    showDate(result);

                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // A network failure leaves page, pageNum and the shown list unchanged and only
                // reports the error text.
                ToastUtil.show(getActivity(), e.getEmsg());
            }
        }, true);
    }

    /**
     * 社区模块推荐
     *
     * @param result
     */
    private void showDate(GetCommunityIndexListBean result) {

        // Converts the raw server items into adapter rows. Each listtype string is parsed as an
        // int and mapped to the adapter item type: 1→0, 2→1, 3→2, 4→3, 5→4, 6→5, 7→6, 8→9 and
        // 9→10. Only the fields that kind of row uses are copied. A listtype outside 1–9 still
        // adds a bean, with none of its fields set. A non-numeric listtype throws
        // NumberFormatException and stops the build.
        List<GetCommunityIndexListBean.DataBean.ListBean> res = new ArrayList<>();
        // With an empty server list, res stays empty, the adapter is still created below, and the
        // empty view is shown.
        if (result.getData().getList().size() > 0) {
            for (int i = 0; i < result.getData().getList().size(); i++) {

                GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();

                switch (Integer.parseInt(result.getData().getList().get(i).getListtype())) {
                    case 1:
                        // Topic-recommendation row: each recommended topic is rebuilt as a new
                        // bean carrying only id, name and photo, and the list of those beans is
                        // attached to the row.
                        List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talk = new ArrayList<>();
                        listBean.setItemType(0);
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean : result.getData().getList().get(i).getTalkrecommendlist()) {
                            GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                            talkrecommendlistBean.setId(bean.getId());
                            talkrecommendlistBean.setName(bean.getName());
                            talkrecommendlistBean.setPhoto(bean.getPhoto());
                            talk.add(talkrecommendlistBean);
                        }
                        listBean.setTalkrecommendlist(talk);
                        break;
                    // Article row. This kind carries the column info (photo, title, count, id) and
                    // articleinit. The article "more" menu later reads articleinit's introduce and
                    // columninfoid for the column link.
                    case 2://美文
                        listBean.setItemType(1);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setIstj(result.getData().getList().get(i).getIstj());
                        listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                        listBean.setTime(result.getData().getList().get(i).getTime());
                        listBean.setName(result.getData().getList().get(i).getName());
                        listBean.setMemid(result.getData().getList().get(i).getMemid());
                        listBean.setMemname(result.getData().getList().get(i).getMemname());
                        listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                        listBean.setColumninfophoto(result.getData().getList().get(i).getColumninfophoto());
                        listBean.setColumninfotitle(result.getData().getList().get(i).getColumninfotitle());
                        listBean.setColumninfocount(result.getData().getList().get(i).getColumninfocount());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setColumn(result.getData().getList().get(i).getColumn());
                        listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                        listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                        listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(result.getData().getList().get(i).getContentid());
                        listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                        listBean.setIslike(result.getData().getList().get(i).getIslike());
                        listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                        listBean.setIshide(result.getData().getList().get(i).getIshide());
                        listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                        listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                        listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                        listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                        listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                        listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                        listBean.setAudio(result.getData().getList().get(i).getAudio());
                        listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                        listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                        listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                        listBean.setArticleinit(result.getData().getList().get(i).getArticleinit());
                        listBean.setColumninfoid(result.getData().getList().get(i).getColumninfoid());
                        listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                        listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                        break;
                    // Column-recommendation row: only id, display rule, recommendation name and
                    // the column list are needed.
                    case 3://专栏
                        listBean.setItemType(2);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setDisplayrule(result.getData().getList().get(i).getDisplayrule());
                        listBean.setRecommendname(result.getData().getList().get(i).getRecommendname());
                        listBean.setColumnrecommendlist(result.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    // Kinds 4 and 5 keep only id and listtype. The item-click handler uses
                    // listtype, and for kind 4 it also reads isunder.
                    case 4:
                        listBean.setItemType(3);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        break;
                    case 5:
                        listBean.setItemType(4);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        break;
                    // Post row. It copies author, media, counters, like and comment lists and
                    // moderation flags, and it is the only branch that also copies language.
                    case 6://帖子
                        listBean.setItemType(5);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setMemid(result.getData().getList().get(i).getMemid());
                        listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                        listBean.setTime(result.getData().getList().get(i).getTime());
                        listBean.setName(result.getData().getList().get(i).getName());
                        listBean.setMemname(result.getData().getList().get(i).getMemname());
                        listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setContentname(result.getData().getList().get(i).getContentname());
                        listBean.setTags(result.getData().getList().get(i).getTags());
                        listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                        listBean.setTxt(result.getData().getList().get(i).getTxt());
                        listBean.setImg(result.getData().getList().get(i).getImg());
                        listBean.setAudio(result.getData().getList().get(i).getAudio());
                        listBean.setFile(result.getData().getList().get(i).getFile());
                        listBean.setVideo(result.getData().getList().get(i).getVideo());
                        listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                        listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                        listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                        listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(result.getData().getList().get(i).getContentid());
                        listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                        listBean.setIslike(result.getData().getList().get(i).getIslike());
                        listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                        listBean.setIshide(result.getData().getList().get(i).getIshide());
                        listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                        listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                        listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                        listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                        listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                        listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                        listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                        listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                        listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                        listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                        listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                        listBean.setLanguage(result.getData().getList().get(i).getLanguage());
                        break;
                    // Article-recommendation row: id, name, contentid, flags, display rule and the
                    // recommended article list.
                    case 7:
                        listBean.setItemType(6);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setRecommendname(result.getData().getList().get(i).getRecommendname());
                        listBean.setContentid(result.getData().getList().get(i).getContentid());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setIstj(result.getData().getList().get(i).getIstj());
                        listBean.setDisplayrule(result.getData().getList().get(i).getDisplayrule());
                        listBean.setArticlerecommendlist(result.getData().getList().get(i).getArticlerecommendlist());
                        break;
                    // Discussion row (item type 10). It has the post fields plus articletitle and
                    // articlephoto. Listtype 9 also changes how SendCommunityContent fills pid.
                    case 9:
                        listBean.setItemType(10);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setMemid(result.getData().getList().get(i).getMemid());
                        listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                        listBean.setTime(result.getData().getList().get(i).getTime());
                        listBean.setName(result.getData().getList().get(i).getName());
                        listBean.setMemname(result.getData().getList().get(i).getMemname());
                        listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setContentname(result.getData().getList().get(i).getContentname());
                        listBean.setTags(result.getData().getList().get(i).getTags());
                        listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                        listBean.setTxt(result.getData().getList().get(i).getTxt());
                        listBean.setImg(result.getData().getList().get(i).getImg());
                        listBean.setAudio(result.getData().getList().get(i).getAudio());
                        listBean.setFile(result.getData().getList().get(i).getFile());
                        listBean.setVideo(result.getData().getList().get(i).getVideo());
                        listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                        listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                        listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                        listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(result.getData().getList().get(i).getContentid());
                        listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                        listBean.setIslike(result.getData().getList().get(i).getIslike());
                        listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                        listBean.setIshide(result.getData().getList().get(i).getIshide());
                        listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                        listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                        listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                        listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                        listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                        listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                        listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                        listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                        listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                        listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                        listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                        listBean.setArticletitle(result.getData().getList().get(i).getArticletitle());
                        listBean.setArticlephoto(result.getData().getList().get(i).getArticlephoto());
                        break;
                    // Question row (item type 9). It adds the question fields and havearticleid,
                    // which the rlViewQ child click uses to open the linked article.
                    case 8://快速问答
                        listBean.setItemType(9);
                        listBean.setId(result.getData().getList().get(i).getId());
                        listBean.setMemid(result.getData().getList().get(i).getMemid());
                        listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                        listBean.setTime(result.getData().getList().get(i).getTime());
                        listBean.setName(result.getData().getList().get(i).getName());
                        listBean.setMemname(result.getData().getList().get(i).getMemname());
                        listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                        listBean.setListtype(result.getData().getList().get(i).getListtype());
                        listBean.setContentname(result.getData().getList().get(i).getContentname());
                        listBean.setTags(result.getData().getList().get(i).getTags());
                        listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                        listBean.setTxt(result.getData().getList().get(i).getTxt());
                        listBean.setImg(result.getData().getList().get(i).getImg());
                        listBean.setAudio(result.getData().getList().get(i).getAudio());
                        listBean.setFile(result.getData().getList().get(i).getFile());
                        listBean.setVideo(result.getData().getList().get(i).getVideo());
                        listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                        listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                        listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                        listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(result.getData().getList().get(i).getContentid());
                        listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                        listBean.setIslike(result.getData().getList().get(i).getIslike());
                        listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                        listBean.setIshide(result.getData().getList().get(i).getIshide());
                        listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                        listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                        listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                        listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                        listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                        listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                        listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                        listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                        listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                        listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                        listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                        listBean.setQuestionitem(result.getData().getList().get(i).getQuestionitem());
                        listBean.setQuestion(result.getData().getList().get(i).getQuestion());
                        listBean.setQuestiontype(result.getData().getList().get(i).getQuestiontype());
                        listBean.setQuestiondesc(result.getData().getList().get(i).getQuestiondesc());
                        listBean.setQuestionexplain(result.getData().getList().get(i).getQuestionexplain());
                        listBean.setQuestionanswercount(result.getData().getList().get(i).getQuestionanswercount());
                        listBean.setIsanswer(result.getData().getList().get(i).getIsanswer());
                        listBean.setRightanswer(result.getData().getList().get(i).getRightanswer());
                        listBean.setArticletitle(result.getData().getList().get(i).getArticletitle());
                        listBean.setArticlephoto(result.getData().getList().get(i).getArticlephoto());
                        listBean.setHavearticleid(result.getData().getList().get(i).getHavearticleid());
                        break;

                }
                // The bean is added whether or not any case matched, so the row count always
                // equals the server list size.
                res.add(listBean);
            }
        }




        // A new adapter is built for each first-page load. The empty view, the callback, both
        // click listeners and load-more are registered on it below; an adapter built elsewhere
        // would need all of these again.
        shequAdapter = new ShequTuijianAdapter(getActivity(), res);
        // Passes type 0 to the adapter before it is attached.
        shequAdapter.setType(0);
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        // Replaces the layout manager set in initUI with this vertical one. The divider decoration
        // added earlier is kept.
        recyclerview.setLayoutManager(layoutManger);
        recyclerview.setAdapter(shequAdapter);

        // Inflated without a parent because the adapter places the empty view itself when res has
        // no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequAdapter.setEmptyView(emptyView);
        // Routes the adapter's row callbacks (home jump, like, comment, share, punch-card and
        // detail opens) to the interface methods this fragment implements below.
        shequAdapter.setCallBack(this);
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks branch on the row's listtype string, not on the adapter item type.
                // For example, a post row has listtype "6" and item type 5, and it opens the
                // dynamic detail screen.
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                // Kinds 2, 7 and any unlisted kind open article detail by id. Kind 1 also passes
                // contentid, and kind 3 passes contentid plus the listtype.
                switch (Integer.parseInt(listBean.getListtype())) {
                    case 1://话题
                        Intent huatiIntent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huatiIntent.putExtra("id", listBean.getId());
                        huatiIntent.putExtra("contentid", listBean.getContentid());
                        startActivity(huatiIntent);
                        break;
                    case 2://美文

                        Intent wzIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        wzIntent.putExtra("id", listBean.getId());
                        startActivity(wzIntent);

                        break;
                    case 3://专栏
                        Intent zlIntent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        zlIntent.putExtra("id", listBean.getId());
                        zlIntent.putExtra("contentid", listBean.getContentid());
                        zlIntent.putExtra("contenttype ", listBean.getListtype());
                        startActivity(zlIntent);


                        break;
                    case 4:
                        // Kind 4 shows a toast when isunder is "1" and returns. Otherwise it, like
                        // kind 5, opens nothing.
                        if ("1".equals(listBean.getIsunder())) {
                            ToastUtil.show(getActivity(), "文章已下架");
                            return;
                        }

                        break;
                    case 5:
                        break;
                    case 6://帖子

                        Intent mypostIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        mypostIntent.putExtra("id", listBean.getId());
                        startActivity(mypostIntent);


                        break;
                    case 7://文章
                        Intent wenzhangIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        wenzhangIntent.putExtra("id", listBean.getId());
                        startActivity(wenzhangIntent);


                        break;
                    case 9:

                        Intent discussIntent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                        discussIntent.putExtra("id", listBean.getId());
                        startActivity(discussIntent);


                        break;
                    case 8://快速问答



                        Intent questionIntent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        questionIntent.putExtra("id", listBean.getId());
                        startActivity(questionIntent);


                        break;
                    default:
                        Intent defaultIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        defaultIntent.putExtra("id", listBean.getId());
                        startActivity(defaultIntent);
                        break;

                }

            }
        });
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks branch on the clicked view's id inside the row. The row's bean is
                // fetched from the current adapter at that position.
                GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                switch (view.getId()) {
                    // Both topic branches pass contentid as the id. The tvHuati/llHuati branch
                    // also sends tagsid as tagId.
                    case R.id.view_flipper://话题详情
                        Intent questionIntent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        questionIntent.putExtra("id", listBean.getContentid());
                        startActivity(questionIntent);

                        break;
                    case R.id.tvHuati://话题详情
                    case R.id.llHuati:
                        Intent huatiIntent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huatiIntent.putExtra("id", listBean.getContentid());
                        huatiIntent.putExtra("tagId", listBean.getTagsid());
                        startActivity(huatiIntent);

                        break;
                    // The whole post body opens the post detail by the row's own id.
                    case R.id.llCommon:
                        Intent mypostIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);//帖子详情
                        mypostIntent.putExtra("id", listBean.getId());
                        startActivity(mypostIntent);

                        break;

                    case R.id.llCommonwz://文章详情
                        Intent wenzhangIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        wenzhangIntent.putExtra("id", listBean.getId());
                        startActivity(wenzhangIntent);

                        break;

                    // Column detail is opened by columninfoid, which only article rows (listtype
                    // 2) carry. On other rows it keeps its unset value.
                    case R.id.rlwz://专栏详情
                        Intent zlIntent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        zlIntent.putExtra("id", listBean.getColumninfoid());
                        startActivity(zlIntent);

                        break;
                    case R.id.tvMore:


                        // Opens the "more" list for this block with the row id as menuid and type
                        // fixed at 3.
                        Intent modelIntent = new Intent(getActivity(), ShequListMoreActivity.class);
                        modelIntent.putExtra("menuid", listBean.getId());
                        modelIntent.putExtra("type", 3);
                        startActivity(modelIntent);

                        break;
                    case R.id.rlViewQ:


                        // The question row's linked article is opened by havearticleid, not by the
                        // question id.
                        Intent dynamicQIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        dynamicQIntent.putExtra("id", listBean.getHavearticleid());
                        startActivity(dynamicQIntent);//跳转文章详情

                        break;
                    case R.id.llQuestion:
                        Intent questiononIntent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        questiononIntent.putExtra("id", listBean.getId());
                        startActivity(questiononIntent);


                        break;

                    case R.id.rlWzView:

                        // This article link uses contentid as the article id, unlike the
                        // llCommonwz branch, which uses the row id.
                        Intent articleIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        articleIntent.putExtra("id", listBean.getContentid());//跳转文章详情
                        startActivity(articleIntent);

                        break;

                    case R.id.ivMorepl://热议更多

                        // Share title is the contentname wrapped in 《》 followed by a fixed
                        // invitation text.
                        final String planguage = "《" + listBean.getContentname() + "》正在热议中，快来加入吧";
                        int pstyleRes = R.style.ActionSheetDialogStyle;
                        // Discussion "more" menu: it gets the row id, title, text, a share page
                        // built from the row id, a fixed icon, the type string "5", the author id
                        // and the current ishide. The menu type is "5" here and "4" in the iv_more
                        // branch.
                        SheuquMoreDialog mGzbDialog = new SheuquMoreDialog(getActivity(),
                                listBean.getId(),
                                planguage,
                                listBean.getTxt(),
                                "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(),
                                "http://static.app.example/fmalbumsingle/icon.jpeg",
                                "5", listBean.getMemid(),listBean.getIshide());
                        mGzbDialog.setStyle(pstyleRes);
                        // In this menu only the delete entry is handled. It asks for confirmation
                        // and then deletes with contenttype "1" at the clicked position.
                        mGzbDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "",
                                        "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {

                                            // position is the adapter index captured when the row
                                            // was clicked. delCommunityContent removes whatever
                                            // item sits at that index when the server answers.
                                            delCommunityContent(listBean.getId(), "1", position);
                                        } else {
                                            // Cancelling only dismisses the confirmation. Nothing
                                            // is sent.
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
                        mGzbDialog.showDialog(1);

                        break;
                    case R.id.ivImagepl://热议头像


                        // Avatar rule shared by the three avatar branches below: a visitor who is
                        // not logged in goes to phone login, the logged-in user's own avatar opens
                        // their home page with index 1, and anyone else's opens the other-person
                        // page with visitorid set to the row's memid.
                        if (User.isLogin(getActivity())) {
                            // getUserId's string is compared against memid with equals, so the
                            // user id must not be null when logged in.
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {

                                Intent otherIntent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                otherIntent.putExtra("visitorid", listBean.getMemid());
                                otherIntent.putExtra("index", 1);
                                startActivity(otherIntent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }


                        break;
                    case R.id.iv_more://更多动态

                        // Same menu as the ivMorepl branch except the type string "4". The delete
                        // path is identical and also uses contenttype "1".
                        final String language = "《" + listBean.getContentname() + "》正在热议中，快来加入吧";
                        int styleRes = R.style.ActionSheetDialogStyle;
                        SheuquMoreDialog mGzbDialog2 = new SheuquMoreDialog(getActivity(),
                                listBean.getId(),
                                language,
                                listBean.getTxt(),
                                "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(),
                                "http://static.app.example/fmalbumsingle/icon.jpeg",
                                "4", listBean.getMemid(),listBean.getIshide());
                        mGzbDialog2.setStyle(styleRes);
                        mGzbDialog2.setCallBack(new SheuquMoreDialog.setCallBack() {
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
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonChang() {

                            }
                        });
                        mGzbDialog2.showDialog(1);


                        break;
                    // ivImageQ (question rows) and ivImage (post rows) share the same avatar
                    // routing.
                    case R.id.ivImageQ:
                    case R.id.ivImage://帖子头像


                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {

                                Intent otherIntent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                otherIntent.putExtra("visitorid", listBean.getMemid());
                                otherIntent.putExtra("index", 1);
                                startActivity(otherIntent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }


                        break;
                    case R.id.ivImagewz://文章头像


                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {

                                Intent otherIntent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                otherIntent.putExtra("visitorid", listBean.getMemid());
                                otherIntent.putExtra("index", 1);
                                startActivity(otherIntent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }

                        break;
                    case R.id.iv_morewz://文章更多
                        // Article share image: the first photo when photos is non-empty, otherwise
                        // a fixed icon. An empty photos list still needs a non-null list for
                        // size() to work.
                        String wzImage = listBean.getPhotos().size() > 0 ? listBean.getPhotos().get(0)
                                : "http://static.app.example/fmalbumsingle/icon.jpeg";
                        // Article menu: the title comes from name and the text from introduce,
                        // with an article share page, the type string "2" and the current ishide.
                        SheuquMoreDialog mGzbDialogt = new SheuquMoreDialog(getActivity(),
                                listBean.getId(),
                                listBean.getName(),
                                listBean.getIntroduce(),
                                "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(),
                                wzImage,
                                "2", listBean.getMemid(),listBean.getIshide());
                        mGzbDialogt.setStyle(R.style.ActionSheetDialogStyle);
                        mGzbDialogt.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "",
                                        "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {

                                            // Articles are deleted with contenttype "2", whereas
                                            // the dynamic menus use "1".
                                            delCommunityContent(listBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                                // The show/hide entry sends the current ishide so the server gets
                                // the opposite value, as setCommunityArticleHide works out.
                                setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                            }

                            @Override
                            public void setonChang() {
                                // The edit entry opens the article editor with id, the name as
                                // title, articleinit's introduce as context, and show "1".
                                // articleinit is set only on listtype 2 rows.
                                Intent questiononIntent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                questiononIntent.putExtra("id", listBean.getId());
                                questiononIntent.putExtra("title", listBean.getName());
                                questiononIntent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                questiononIntent.putExtra("show", "1");
                                startActivity(questiononIntent);

                            }
                        });

                        mGzbDialogt.showDialog(1);
                        break;

                }
            }
        });
        // Load-more is registered on the adapter just created. Because each first-page load builds
        // a new adapter, this call has to follow it every time.
        shequloadMore();
    }

    /**
     * 隐藏显示文章
     *
     * @param id
     */
    public void setCommunityArticleHide(String id, final String show, final int postion) {
        // 新建Map,传入post请求的参数
        Map<String, String> beanMap = new HashMap<>();
        // Inverts the current state into the request value: show "0" sends hide "1", and any other
        // value, including null, sends "0".
        String hide = "0".equals(show) ? "1" : "0";
        String md5Str = null;
        try {

            // Request body with id, the computed hide value and token, wrapped the same way as
            // every other request.
            md5Str = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"hide\":\"" + hide + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(beanMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {//返回成功
                    // On success the local flag is flipped from the adapter's current value rather
                    // than set from hide. Starting from "0", the row becomes "1"; any other value
                    // becomes "0". Only that row is redrawn.
                    if ("0".equals(shequAdapter.getItem(postion).getIshide())) {
                        shequAdapter.getItem(postion).setIshide("1");
                    } else {
                        shequAdapter.getItem(postion).setIshide("0");
                    }
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {

                // A network failure leaves the row's ishide unchanged and shows the error centred.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * 删除动态
     *
     * @param id             动态id
     * @param contenttype    文章2 帖子1
     * @param position
     */
    public void delCommunityContent(String id, String contenttype, final int position) {
        // 新建Map,传入post请求的参数
        Map<String, String> beanMap = new HashMap<>();
        // Sends id, contenttype and token to the delete endpoint. For example, an article deletion
        // sends {"signcode":"…","key":"…","id":"<row id>","contenttype":"2","token":"…"}.
        String md5Str = null;
        try {

            md5Str = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(beanMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {//返回成功
                    // The item is removed only after the server confirms. A full redraw follows so
                    // every remaining row is rebound with its new index, which the position-based
                    // callbacks depend on.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * 社区列表加载更多
     */
    private void shequloadMore() {
        // Registers the adapter's load-more callback, bound to recyclerview so the adapter can
        // trigger it while the list scrolls.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last known page has been loaded, load-more is ended and the footers are
                // removed. For example, with page 3 and pageNum 3 no request is sent.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // Incremented before the request so the body carries the next page number. For
                    // example, 1 becomes 2, and if the request fails the decrement below restores
                    // 1 so the retry asks for page 2 again.
                    page++;
                    Map<String, String> beanMap = new HashMap<>();
                    String md5Str = null;
                    try {

                        md5Str = "{" +
                                "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                "\"showtype\":\""+"2"+"\"," +
                                "\"page\":\"" + page + "\"" +
                                "}";


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    // Uses the same endpoint and body shape as the first load. The only difference
                    // is that the rows are appended rather than used to rebuild the adapter.
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(beanMap), new IResponseListener<GetCommunityIndexListBean>() {

                        @Override
                        public void onSuccess(GetCommunityIndexListBean result) {
                            if ("10000".equals(result.getCode())) {//返回成功
                                // The server's page replaces the incremented local value, so the
                                // next load-more continues from what the server actually returned.
                                page = result.getData().getPage();
                                pageNum = result.getData().getPagenum();

                                List<GetCommunityIndexListBean.DataBean.ListBean> res = new ArrayList<>();
                                if (result.getData().getList().size() > 0) {
                                    for (int i = 0; i < result.getData().getList().size(); i++) {

                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();

                                        // Mirrors the listtype-to-item-type mapping in showDate. A
                                        // new listtype or item type has to be added in both
                                        // places, or appended pages will render differently from
                                        // the first page.
                                        switch (Integer.parseInt(result.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talk = new ArrayList<>();
                                                listBean.setItemType(0);
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean : result.getData().getList().get(i).getTalkrecommendlist()) {
                                                    GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommendlistBean = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                                                    talkrecommendlistBean.setId(bean.getId());
                                                    talkrecommendlistBean.setName(bean.getName());
                                                    talkrecommendlistBean.setPhoto(bean.getPhoto());
                                                    talk.add(talkrecommendlistBean);
                                                }
                                                listBean.setTalkrecommendlist(talk);
                                                break;
                                            case 2://美文
                                                listBean.setItemType(1);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setIstj(result.getData().getList().get(i).getIstj());
                                                listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(result.getData().getList().get(i).getTime());
                                                listBean.setName(result.getData().getList().get(i).getName());
                                                listBean.setMemid(result.getData().getList().get(i).getMemid());
                                                listBean.setMemname(result.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                                                listBean.setColumninfophoto(result.getData().getList().get(i).getColumninfophoto());
                                                listBean.setColumninfotitle(result.getData().getList().get(i).getColumninfotitle());
                                                listBean.setColumninfocount(result.getData().getList().get(i).getColumninfocount());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setColumn(result.getData().getList().get(i).getColumn());
                                                listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(result.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(result.getData().getList().get(i).getIslike());
                                                listBean.setIshide(result.getData().getList().get(i).getIshide());
                                                listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                                                listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                                                listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                                                listBean.setAudio(result.getData().getList().get(i).getAudio());
                                                listBean.setArticleinit(result.getData().getList().get(i).getArticleinit());
                                                listBean.setColumninfoid(result.getData().getList().get(i).getColumninfoid());
                                                listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());

                                                break;
                                            case 3://专栏
                                                listBean.setItemType(2);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setDisplayrule(result.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(result.getData().getList().get(i).getRecommendname());
                                                listBean.setColumnrecommendlist(result.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                listBean.setItemType(3);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                break;
                                            case 5:
                                                listBean.setItemType(4);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                break;
                                            case 6://帖子
                                                listBean.setItemType(5);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setMemid(result.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(result.getData().getList().get(i).getTime());
                                                listBean.setName(result.getData().getList().get(i).getName());
                                                listBean.setMemname(result.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setContentname(result.getData().getList().get(i).getContentname());
                                                listBean.setTags(result.getData().getList().get(i).getTags());
                                                listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(result.getData().getList().get(i).getTxt());
                                                listBean.setImg(result.getData().getList().get(i).getImg());
                                                listBean.setAudio(result.getData().getList().get(i).getAudio());
                                                listBean.setFile(result.getData().getList().get(i).getFile());
                                                listBean.setVideo(result.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(result.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(result.getData().getList().get(i).getIslike());
                                                listBean.setIshide(result.getData().getList().get(i).getIshide());
                                                listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                                                listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                                                listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                                                listBean.setLanguage(result.getData().getList().get(i).getLanguage());
                                                break;
                                            case 7:
                                                listBean.setItemType(6);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setRecommendname(result.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(result.getData().getList().get(i).getContentid());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setIstj(result.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(result.getData().getList().get(i).getDisplayrule());
                                                listBean.setArticlerecommendlist(result.getData().getList().get(i).getArticlerecommendlist());
                                                break;
                                            case 9:
                                                listBean.setItemType(10);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setMemid(result.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(result.getData().getList().get(i).getTime());
                                                listBean.setName(result.getData().getList().get(i).getName());
                                                listBean.setMemname(result.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setContentname(result.getData().getList().get(i).getContentname());
                                                listBean.setTags(result.getData().getList().get(i).getTags());
                                                listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(result.getData().getList().get(i).getTxt());
                                                listBean.setImg(result.getData().getList().get(i).getImg());
                                                listBean.setAudio(result.getData().getList().get(i).getAudio());
                                                listBean.setFile(result.getData().getList().get(i).getFile());
                                                listBean.setVideo(result.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(result.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(result.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(result.getData().getList().get(i).getIshide());
                                                listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                                                listBean.setArticletitle(result.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(result.getData().getList().get(i).getArticlephoto());
                                                break;
                                            case 8://快速问答
                                                listBean.setItemType(9);
                                                listBean.setId(result.getData().getList().get(i).getId());
                                                listBean.setMemid(result.getData().getList().get(i).getMemid());
                                                listBean.setMemportrait(result.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(result.getData().getList().get(i).getTime());
                                                listBean.setName(result.getData().getList().get(i).getName());
                                                listBean.setMemname(result.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(result.getData().getList().get(i).getPhotos());
                                                listBean.setListtype(result.getData().getList().get(i).getListtype());
                                                listBean.setContentname(result.getData().getList().get(i).getContentname());
                                                listBean.setTags(result.getData().getList().get(i).getTags());
                                                listBean.setTagsid(result.getData().getList().get(i).getTagsid());
                                                listBean.setTxt(result.getData().getList().get(i).getTxt());
                                                listBean.setImg(result.getData().getList().get(i).getImg());
                                                listBean.setAudio(result.getData().getList().get(i).getAudio());
                                                listBean.setFile(result.getData().getList().get(i).getFile());
                                                listBean.setVideo(result.getData().getList().get(i).getVideo());
                                                listBean.setCommentcount(result.getData().getList().get(i).getCommentcount());
                                                listBean.setLikecount(result.getData().getList().get(i).getLikecount());
                                                listBean.setRepostnum(result.getData().getList().get(i).getRepostnum());
                                                listBean.setLikelist(result.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(result.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(result.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(result.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(result.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(result.getData().getList().get(i).getIsgood());
                                                listBean.setIshide(result.getData().getList().get(i).getIshide());
                                                listBean.setIspublic(result.getData().getList().get(i).getIspublic());
                                                listBean.setIntroduce(result.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(result.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(result.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(result.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(result.getData().getList().get(i).getNopasscontent());
                                                listBean.setMemsex(result.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(result.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(result.getData().getList().get(i).getRolephoto());
                                                listBean.setLanguageleveltag(result.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(result.getData().getList().get(i).getLanguagename());
                                                listBean.setQuestionitem(result.getData().getList().get(i).getQuestionitem());
                                                listBean.setQuestion(result.getData().getList().get(i).getQuestion());
                                                listBean.setQuestiontype(result.getData().getList().get(i).getQuestiontype());
                                                listBean.setQuestiondesc(result.getData().getList().get(i).getQuestiondesc());
                                                listBean.setQuestionexplain(result.getData().getList().get(i).getQuestionexplain());
                                                listBean.setQuestionanswercount(result.getData().getList().get(i).getQuestionanswercount());
                                                listBean.setIsanswer(result.getData().getList().get(i).getIsanswer());
                                                listBean.setRightanswer(result.getData().getList().get(i).getRightanswer());
                                                listBean.setArticletitle(result.getData().getList().get(i).getArticletitle());
                                                listBean.setArticlephoto(result.getData().getList().get(i).getArticlephoto());
                                                listBean.setHavearticleid(result.getData().getList().get(i).getHavearticleid());
                                                break;

                                        }
                                        res.add(listBean);
                                    }
                                }
                                // Appends the new rows after the existing ones. loadMoreComplete
                                // then lets the adapter ask for the next page on further
                                // scrolling.
                                shequAdapter.addData(res);
                                shequAdapter.loadMoreComplete();


                            } else {
                                // A server error code undoes the increment and puts the adapter
                                // into the failed state, so a retry requests the same page.
                                page--;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), result.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure also rolls page back, keeping page equal to the
                            // last page actually shown.
                            page--;
                            shequAdapter.loadMoreFail();
                            ToastUtil.show(getActivity(), e.getEmsg());
                        }
                    });

                }
            }
        }, recyclerview);
    }

    /**
     * 获取首页跳转
     *
     * @param postion
     */
    @Override
    public void getHomeCallBack(int postion) {
        // Passes the requested home page index straight to toFragment.
        toFragment(postion);
    }

    /**
     * 点赞
     *
     * @param id
     * @param contenttype
     */
    @Override
    public void setOnClickListenerDz(String id, String contenttype, String show, int postion) {

        // Delegates the like toggle. show is the row's current like state, and the request sends
        // its opposite.
        setCommunityContentLike(id, contenttype, show, postion);

    }

    /**
     * 评论
     *
     * @param id
     * @param dynamicstype
     * @param position
     * @param contentid
     */
    @Override
    public void setOnClickListenerPl(String id, final String dynamicstype, final int position, final String contentid) {

        // Comment-input dialog. Tapping outside does not close it, so input is only lost through
        // the dialog's own controls.
        HuiFuDialog mPlDialog = new HuiFuDialog(getActivity());
        mPlDialog.setStyle(R.style.ActionSheetDialogStyle);
        mPlDialog.setCanceledOnTouchOutside(false);
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the dialog window take focus
        // and receive soft-keyboard input.
        mPlDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The keyboard starts hidden, and the window resizes when it opens, so the input stays
        // visible above it.
        mPlDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPlDialog.showDialog(1);
        mPlDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String value) {
                // Only an exactly empty string is rejected with a prompt; whitespace-only text is
                // still sent.
                if (value.equals("")) {
                    MessageHandler.showToast(
                            getActivity(), "写点什么！");
                    return;
                }
                // dynamicstype becomes the request's dynamicstype, and contentid is used as pid
                // only for listtype 9 rows.
                SendCommunityContent(id, value, dynamicstype, position, contentid);

            }
        });

    }

    /**
     * 分享
     *
     * @param id
     * @param listtype 帖子类型
     */
    @Override
    public void setOnClickListenerZf(final String id, String listtype, int position, String show, String language, String image, String url) {

        int style = R.style.ActionSheetDialogStyle;
        // The share dialog receives the title, text, share URL and image exactly as the adapter
        // passed them.
        ShequShapeDialog mShapeDialog = new ShequShapeDialog(getActivity(),
                show,
                language,
                url,
                image);
        mShapeDialog.setStyle(style);
        mShapeDialog.showDialog(1);
        mShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                // The repost is reported to the server only when the dialog fires its repost
                // callback. listtype is sent as the contenttype.
                setCommunityContentRepost(id, listtype);

            }
        });
    }

    /**
     * 打卡详情
     *
     * @param id
     */
    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        // Opens the punch-card detail screen for the given id.
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 动态详情
     *
     * @param id
     */
    @Override
    public void setOnClickListenerDetial(String id) {

        // Opens post detail by id, the same screen the llCommon child click and listtype 6 row
        // clicks use.
        Intent mypostIntent = new Intent(getActivity(), ShequDynamicDetialActivity.class);//帖子详情
        mypostIntent.putExtra("id", id);
        startActivity(mypostIntent);
    }

    /**
     * 动态详情
     *
     * @param id
     */
    @Override
    public void setOnClickListenerDongtaiDetial(String id) {

        // Opens the discussion detail screen, the same one listtype 9 rows open on item click.
        Intent discussIntent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        discussIntent.putExtra("id", id);
        startActivity(discussIntent);

    }

    /**
     * 社区点赞列表
     */
    public void setCommunityContentLike(final String id, final String contenttype, final String show, final int postion) {
        // 新建Map,传入post请求的参数
        Map<String, String> beanMap = new HashMap<>();
        // show "1" (already liked) sends like "0"; any other value sends "1".
        String like = "1".equals(show) ? "0" : "1";
        String md5Str = null;
        try {

            // contentid carries the item id and contenttype is passed through from the adapter.
            // Both are sent with the computed like value.
            md5Str = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"like\":\"" + like + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(beanMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {//返回成功
                    // Built with the current user's id and portrait. It is used only in the like
                    // branch, where it goes into likelist.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    // Local counters follow the request, not a server count. For example, an
                    // unlike on likecount "12" sets "11" and islike "0", and a like on "12" sets
                    // "13" and islike "1". A non-numeric likecount throws NumberFormatException.
                    if ("1".equals(show)) {
                        shequAdapter.getItem(postion).setIslike("0");
                        shequAdapter.getItem(postion).setLikecount(String.valueOf(Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) - 1));
                        // For contenttype 5 and 6 only the count and flag change. For every other
                        // type, likelist is also updated: an unlike removes every entry whose uid
                        // matches the current user.
                        if (!("5".equals(contenttype)) & !("6".equals(contenttype))) {
                            Iterator it = shequAdapter.getItem(postion).getLikelist().iterator();
                            while (it.hasNext()) {
                                GetCommunityIndexListBean.DataBean.ListBean.LikelistBean bean = (GetCommunityIndexListBean.DataBean.ListBean.LikelistBean) it.next();
                                if (bean.getUid().equals(User.getUserId(getActivity()))) {
                                    it.remove();//移除指定元素
                                }
                            }
                        }
                    } else {
                        shequAdapter.getItem(postion).setLikecount(String.valueOf(Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) + 1));
                        shequAdapter.getItem(postion).setIslike("1");
                        if (!("5".equals(contenttype)) & !("6".equals(contenttype))) {
                            // The new like goes to the front of likelist, so it is shown first.
                            shequAdapter.getItem(postion).getLikelist().add(0, likelistBean);
                        }

                    }
                    // Only this row is redrawn, and only after the server confirmed. A failure
                    // leaves the row as it was.
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * 分享社区接口
     *
     * @param id          帖子ID
     * @param contenttype 帖子类型
     */
    public void setCommunityContentRepost(String id, String contenttype) {
        // 新建Map,传入post请求的参数
        Map<String, String> beanMap = new HashMap<>();

        String md5Str = null;
        try {

            // Reports a share with contentid and contenttype. The body has the same wrapping as
            // the other calls.
            md5Str = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        beanMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(md5Str, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(beanMap), new IResponseListener<BaseMessExtend>() {

            @Override
            public void onSuccess(BaseMessExtend result) {
                // A success changes nothing in the list, so repostnum is not updated locally; only
                // errors are shown.
                if ("10000".equals(result.getCode())) {//返回成功


                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * Posts a comment. txt, contentid, dynamicstype and pid go into a SendRequestBean that Gson
     * serializes, and the whole request is sent with contenttype fixed at "5".
     */
    private void SendCommunityContent(String id, String txt, String show, final int postion, String pid) {
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(id);
        bean.setDynamicstype(show);
        // Only listtype 9 rows send the given pid. Every other row sends "0", which makes the
        // comment top-level.
        if ("9".equals(shequAdapter.getItem(postion).getListtype())) {
            bean.setPid(pid);
        } else {
            bean.setPid("0");//一级评论
        }
        bean.setTxt(txt);
        // Gson produces the JSON for the user's text, including any needed escaping. The data
        // value below is inserted as an object without surrounding quotes.
        String data = new Gson().toJson(bean);
        Map<String, String> maps = new HashMap<>();
        String dataStr = null;
        try {

            // Example body: {"signcode":"…","key":"…","contenttype":"5","data":{…},"token":"…"}.
            dataStr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contenttype\":\"" + "5" + "\"," +
                    "\"data\":" + data + "," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"" +
                    "}";


        } catch (Exception e) {
            e.printStackTrace();
        }

        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(dataStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(maps), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean result) {
                if ("10000".equals(result.getCode())) {//返回成功
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // The new comment is rebuilt from the server's reply (id, fid, uid, pid, name,
                    // txt), with iscomment set to "0".
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(result.getData().getId());
                    commentlistBean.setFid(result.getData().getFid());
                    commentlistBean.setUid(result.getData().getUid());
                    commentlistBean.setPid(result.getData().getPid());
                    commentlistBean.setName(result.getData().getName());
                    commentlistBean.setTxt(result.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // Question (8) and discussion (9) rows do not get the comment appended to
                    // their preview list, but every row's commentcount goes up by one. For
                    // example, "3" becomes "4".
                    if (!("8".equals(shequAdapter.getItem(postion).getListtype())) & !("9".equals(shequAdapter.getItem(postion).getListtype()))) {
                        shequAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                    }
                    shequAdapter.getItem(postion).setCommentcount(String.valueOf(Integer.parseInt(shequAdapter.getItem(postion).getCommentcount()) + 1));
                    shequAdapter.notifyItemChanged(postion);

                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                // On failure the dialog's text is not re-sent, and the row keeps its old count.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());

            }
        });
    }


    // 切换首页指定页
    private void toFragment(final int page) {
        // The host activity must be a MainActivity, or the cast throws ClassCastException. The
        // parameter page shadows the paging field, which is left untouched here.
        MainActivity mainActivity = (MainActivity) getActivity();
        // Registers a callback that moves MainActivity's ViewPager to the given index, then calls
        // forSkip with the same index.
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager vp) {
                vp.setCurrentItem(page);
            }
        });
        mainActivity.forSkip(page);
    }
}
