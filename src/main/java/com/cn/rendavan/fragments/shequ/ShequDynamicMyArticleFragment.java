/*
 * Shows the signed-in user's own community posts as a paged, mixed-type list, and lets the user
 * like, comment on, share, hide and delete those posts. The lazy view callback calls initUI, which
 * fetches page 1. A successful response goes to showDate, which copies each server item into a
 * fresh list bean by its listtype, builds a new adapter, wires the click handlers and then
 * installs the load-more listener. Later pages are appended by that listener. The page and pageNum
 * fields are shared between refresh and load-more. Every request in this class builds a JSON
 * string with signcode, app key and token, encrypts it with AesEncryptionUtil, and sends it as the
 * single form field encode_mcaesdata through RetrofitClient.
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
 *我的文章list详情
 */
public class ShequDynamicMyArticleFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {

    /**
     * Filled by ButterKnife from R.id.recyclerview. initUI and showDate use it with no null check,
     * so the layout set in onCreateViewLazy must contain that id.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the current list adapter. It stays null until the first successful page-1 response,
     * and each later successful refresh replaces it. Every callback below that edits a row (hide,
     * delete, like, comment, load more) reads and changes rows through this field by adapter
     * position.
     */
    ShequTuijianAdapter shequAdapter;
    /**
     * The pull-to-refresh container around the list. The page-1 callbacks check it for null before
     * stopping the refresh header; the load-more path never touches it.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * The page number sent in list requests. Pull refresh resets it to 1, and each successful
     * response overwrites it with the server's page. Load more raises it by one before its request
     * and lowers it again if that request fails, so a retry asks for the same page.
     */
    int page = 1;//当前页
    /**
     * The total page count reported by the server. Load more stops once page >= pageNum. Example:
     * page 2 with pageNum 3 gives one more request, for page 3; after that, 3 >= 3 ends paging.
     */
    int pageNum = 1;//总页数

    /**
     * Sets the layout before initUI, because initUI and the first request rely on the bound
     * recyclerview and xRefreshView.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // This layout manager is used only until the first successful load: showDate installs a
        // new vertical LinearLayoutManager each time it builds an adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes never change the RecyclerView's own size, so RecyclerView
        // can skip relayout of its parent when rows change.
        recyclerview.setHasFixedSize(true);
        // The divider is added once here. RecyclerView keeps item decorations when showDate later
        // swaps the adapter and layout manager, so the separator survives every refresh.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));
        // Starts the page-1 request before the refresh view is configured below. Its callbacks
        // stop the refresh header and, on success, build the adapter in showDate.
        getMyCommunityDynamicsList();//获取列表
        // 实例化自定义的Header
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);// 设置是否可以下拉刷新
        xRefreshView.setCustomHeaderView(header);// 自定义HeaderView
        xRefreshView.setAutoLoadMore(false);// 设置滚动到底部时是否自动加载更多
        xRefreshView.setPinnedTime(1000);// 设置header下滑弹性滑动
        xRefreshView.setMoveForHorizontal(true);// 设置滑动冲突
        // Pull-up loading on XRefreshView is turned off. Pages after the first come from the
        // adapter's load-more listener, which shequloadMore installs.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms on a Handler created on the calling thread, then resets page to 1
                // and refetches. The header stays visible until the response calls stopRefresh.
                // The reset matters because after load more, page holds the last loaded page, not
                // 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getMyCommunityDynamicsList();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // No data is fetched on this path. With pull-up loading disabled, it only closes
                // the footer after 2000 ms if XRefreshView ever raises it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //获取我的文章列表
    private void getMyCommunityDynamicsList() {
        // Fetches the current value of page for the user's own list (showtype "3"). It is used for
        // the first load and for pull refresh; load more builds the same request inline in
        // shequloadMore.
        String s = null;
        Map<String, String> map = new HashMap<>();
        try {
            // The JSON is built by string concatenation, and page is written as a quoted string.
            // If signcode, app key or token lookup throws, the exception is only printed and s
            // stays null when it reaches the encryption step.
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"3\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypts the JSON with fixed key and IV strings. The result, despite the variable name,
        // is the ciphertext that becomes the request's only form field.
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean bindPhoneBean) {
                // The header is stopped on both success and failure, so a failed refresh does not
                // leave the refresh animation running.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                // Code "10000" marks success. Any other code only shows the server message and
                // leaves the existing adapter, page and pageNum unchanged.
                if (bindPhoneBean.getCode().equals("10000")) {
                    // Both counters come from the server, not from local arithmetic. Example: a
                    // response with page 1 and pagenum 4 lets load more fetch pages 2, 3 and 4 in
                    // turn.
                    page = bindPhoneBean.getData().getPage();
                    pageNum = bindPhoneBean.getData().getPagenum();
                    showDate(bindPhoneBean);
                } else {
                    ToastUtil.show(getActivity(), bindPhoneBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.show(getActivity(), failuerBean.getEmsg());
            }
        }, true);
    }

    /**
     * 我的文章列表处理
     *
     * @param gProBean
     */
    @SuppressLint("InflateParams")
    private void showDate(GetCommunityIndexListBean gProBean) {
        // Turns one server page into a new adapter. Each server item is copied field by field into
        // a fresh ListBean, chosen by listtype, and listtype is mapped to an itemType value: 1→0,
        // 2→1, 3→2, 4→3, 5→4, 6→5, 7→6, 8→9, 9→10. Only the fields listed under each case reach
        // the adapter; anything else stays unset on the new bean.
        List<GetCommunityIndexListBean.DataBean.ListBean> communityIndexeList = new ArrayList<>();
        // An empty list only skips the loop. The adapter is still built with an empty list, so the
        // empty_no_data view set below is shown.
        if (gProBean.getData().getList().size() > 0) {
            //列表数据拼接
            for (int i = 0; i < gProBean.getData().getList().size(); i++) {
                GetCommunityIndexListBean.DataBean.ListBean CommunityIndex = new GetCommunityIndexListBean.DataBean.ListBean();
                // Integer.parseInt throws NumberFormatException on a listtype that is not a
                // decimal integer, which aborts the whole page. A numeric value outside 1 to 9
                // falls to default and still yields an item with no fields set.
                switch (Integer.parseInt(gProBean.getData().getList().get(i).getListtype())) {
                    case 1:
                        // For listtype 1 (topic recommendations), each recommendation is copied
                        // into a new bean carrying only id, name and photo. The row itself gets
                        // listtype and this list, but no id.
                        List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkreList = new ArrayList<>();
                        CommunityIndex.setItemType(0);
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());
                        for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommend : gProBean.getData().getList().get(i).getTalkrecommendlist()) {
                            GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean albumListlist = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                            albumListlist.setId(talkrecommend.getId());
                            albumListlist.setName(talkrecommend.getName());
                            albumListlist.setPhoto(talkrecommend.getPhoto());
                            talkreList.add(albumListlist);
                        }
                        CommunityIndex.setTalkrecommendlist(talkreList);
                        break;
                    // For listtype 2 (article), itemType 1. This is the only case that copies
                    // articleinit and columninfoid, which the edit action of the article menu and
                    // the rlwz click read later.
                    case 2:
                        CommunityIndex.setItemType(1);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());
                        CommunityIndex.setIstj(gProBean.getData().getList().get(i).getIstj());//排名
                        CommunityIndex.setMemportrait(gProBean.getData().getList().get(i).getMemportrait());//头像
                        CommunityIndex.setTime(gProBean.getData().getList().get(i).getTime());//文章创建的时间
                        CommunityIndex.setName(gProBean.getData().getList().get(i).getName());//文章标题
                        CommunityIndex.setMemid(gProBean.getData().getList().get(i).getMemid());//用户ID
                        CommunityIndex.setMemname(gProBean.getData().getList().get(i).getMemname());//	用户昵称

                        CommunityIndex.setPhotos(gProBean.getData().getList().get(i).getPhotos());//封面图

                        CommunityIndex.setColumninfophoto(gProBean.getData().getList().get(i).getColumninfophoto());//（该片文章所属专栏图片）
                        CommunityIndex.setColumninfoid(gProBean.getData().getList().get(i).getColumninfoid());

                        CommunityIndex.setColumninfotitle(gProBean.getData().getList().get(i).getColumninfotitle());//（该片文章所属专栏）

                        CommunityIndex.setColumninfocount(gProBean.getData().getList().get(i).getColumninfocount());//该片文章所属专栏课程数量

                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());//列表类型

                        CommunityIndex.setColumn(gProBean.getData().getList().get(i).getColumn());//专栏列表

                        CommunityIndex.setLikecount(gProBean.getData().getList().get(i).getLikecount());//	点赞数

                        CommunityIndex.setRepostnum(gProBean.getData().getList().get(i).getRepostnum());//转发数量

                        CommunityIndex.setLikelist(gProBean.getData().getList().get(i).getLikelist());//点赞头像

                        CommunityIndex.setCommentlist(gProBean.getData().getList().get(i).getCommentlist());//回复列表

                        CommunityIndex.setContentid(gProBean.getData().getList().get(i).getContentid());//文章所属专栏的ID

                        CommunityIndex.setContenttype(gProBean.getData().getList().get(i).getContenttype());

                        CommunityIndex.setIslike(gProBean.getData().getList().get(i).getIslike());//是否点赞, 1是 0否

                        CommunityIndex.setIsgood(gProBean.getData().getList().get(i).getIsgood());//是否轮播; 1:是; 0:否"

                        CommunityIndex.setIshide(gProBean.getData().getList().get(i).getIshide());//是否隐藏0.否;1.是

                        CommunityIndex.setIntroduce(gProBean.getData().getList().get(i).getIntroduce());//描述

                        CommunityIndex.setAtaudit(gProBean.getData().getList().get(i).getAtaudit());//审核状态：0、待审核，1.审核失败，2审核通过

                        CommunityIndex.setMtaudit(gProBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核失败，2审核通过

                        CommunityIndex.setIsunder(gProBean.getData().getList().get(i).getIsunder());//是否下架；0否；1是；

                        CommunityIndex.setNopasscontent(gProBean.getData().getList().get(i).getNopasscontent());//	审核未通过原因

                        CommunityIndex.setCommentcount(gProBean.getData().getList().get(i).getCommentcount());//评论数量

                        CommunityIndex.setAudio(gProBean.getData().getList().get(i).getAudio());//音频

                        CommunityIndex.setMemsex(gProBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）

                        CommunityIndex.setVipimage(gProBean.getData().getList().get(i).getVipimage());//VIP图标

                        CommunityIndex.setRolephoto(gProBean.getData().getList().get(i).getRolephoto());//	等级角色图标

                        CommunityIndex.setArticleinit(gProBean.getData().getList().get(i).getArticleinit());//文章介绍

                        CommunityIndex.setLanguageleveltag(gProBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签

                        CommunityIndex.setLanguagename(gProBean.getData().getList().get(i).getLanguagename());//学习语言
                        break;
                    // For listtype 3 (column recommendation), itemType 2. Only id, listtype,
                    // displayrule, recommendname and the column list are kept.
                    case 3:
                        CommunityIndex.setItemType(2);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());
                        CommunityIndex.setDisplayrule(gProBean.getData().getList().get(i).getDisplayrule());
                        CommunityIndex.setRecommendname(gProBean.getData().getList().get(i).getRecommendname());
                        CommunityIndex.setColumnrecommendlist(gProBean.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    // For listtype 4 (image), itemType 3. isunder is copied because an item click
                    // on this type checks it to show the "taken down" toast.
                    case 4:
                        CommunityIndex.setItemType(3);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());
                        CommunityIndex.setAdfirstimgheight(gProBean.getData().getList().get(i).getAdfirstimgheight());//图片高度
                        CommunityIndex.setAdfirstimgwidth(gProBean.getData().getList().get(i).getAdfirstimgwidth());//图片宽度
                        CommunityIndex.setIstj(gProBean.getData().getList().get(i).getIstj());//显示位置
                        CommunityIndex.setDisplayrule(gProBean.getData().getList().get(i).getDisplayrule());
                        CommunityIndex.setRecommendname(gProBean.getData().getList().get(i).getRecommendname());
                        CommunityIndex.setAdrecommendlist(gProBean.getData().getList().get(i).getAdrecommendlist());
                        CommunityIndex.setIsunder(gProBean.getData().getList().get(i).getIsunder());
                        CommunityIndex.setNopasscontent(gProBean.getData().getList().get(i).getNopasscontent());
                        break;
                    // For listtype 5, itemType 4. Only id and listtype are kept; item clicks on
                    // this type do nothing.
                    case 5:
                        CommunityIndex.setItemType(4);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());
                        break;
                    // For listtype 6 (dynamic), itemType 5. This is the only case that copies
                    // language. Unlike types 2, 8 and 9, it does not copy ishide, so the more-menu
                    // dialog for these rows receives whatever default the bean has.
                    case 6:
                        CommunityIndex.setItemType(5);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());//动态、话题ID
                        CommunityIndex.setMemportrait(gProBean.getData().getList().get(i).getMemportrait());//头像
                        CommunityIndex.setTime(gProBean.getData().getList().get(i).getTime());//文章创建的时间
                        CommunityIndex.setName(gProBean.getData().getList().get(i).getName());//动态内容
                        CommunityIndex.setMemname(gProBean.getData().getList().get(i).getMemname());//用户昵称
                        CommunityIndex.setMemid(gProBean.getData().getList().get(i).getMemid());//用户ID
                        CommunityIndex.setPhotos(gProBean.getData().getList().get(i).getPhotos());//封面图
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());//列表类型
                        CommunityIndex.setContentname(gProBean.getData().getList().get(i).getContentname());//动态所属标题
                        CommunityIndex.setTags(gProBean.getData().getList().get(i).getTags());//标签名称
                        CommunityIndex.setTagsid(gProBean.getData().getList().get(i).getTagsid());//标签ID
                        CommunityIndex.setTxt(gProBean.getData().getList().get(i).getTxt());//内容文本
                        CommunityIndex.setImg(gProBean.getData().getList().get(i).getImg());//	动态图片
                        CommunityIndex.setAudio(gProBean.getData().getList().get(i).getAudio());//音频
                        CommunityIndex.setFile(gProBean.getData().getList().get(i).getFile());//文件
                        CommunityIndex.setVideo(gProBean.getData().getList().get(i).getVideo());//视频
                        CommunityIndex.setCommentcount(gProBean.getData().getList().get(i).getCommentcount());//评论数量
                        CommunityIndex.setLikecount(gProBean.getData().getList().get(i).getLikecount());//点赞数
                        CommunityIndex.setRepostnum(gProBean.getData().getList().get(i).getRepostnum());//转发数量
                        CommunityIndex.setLikelist(gProBean.getData().getList().get(i).getLikelist());//点赞头像
                        CommunityIndex.setCommentlist(gProBean.getData().getList().get(i).getCommentlist());//回复列表
                        CommunityIndex.setContentid(gProBean.getData().getList().get(i).getContentid());//内容id（该视频、动态所属的话题ID）
                        CommunityIndex.setContenttype(gProBean.getData().getList().get(i).getContenttype());//	内容id（该视频、动态所属的话题类型）
                        CommunityIndex.setIslike(gProBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                        CommunityIndex.setIsgood(gProBean.getData().getList().get(i).getIsgood());//是否轮播 1是 0否
                        CommunityIndex.setIspublic(gProBean.getData().getList().get(i).getIspublic());//是否公开 0.否;1.是
                        CommunityIndex.setIntroduce(gProBean.getData().getList().get(i).getIntroduce());//动态描述
                        CommunityIndex.setIspublic(gProBean.getData().getList().get(i).getIspublic());//是否公开
                        CommunityIndex.setAtaudit(gProBean.getData().getList().get(i).getAtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setMtaudit(gProBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setIsunder(gProBean.getData().getList().get(i).getIsunder());//是否下架；0否;1是
                        CommunityIndex.setNopasscontent(gProBean.getData().getList().get(i).getNopasscontent());//审核未通过原因
                        CommunityIndex.setMemsex(gProBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                        CommunityIndex.setVipimage(gProBean.getData().getList().get(i).getVipimage());//VIP图标
                        CommunityIndex.setRolephoto(gProBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                        CommunityIndex.setLanguageleveltag(gProBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                        CommunityIndex.setLanguagename(gProBean.getData().getList().get(i).getLanguagename());//学习语言
                        CommunityIndex.setLanguage(gProBean.getData().getList().get(i).getLanguage());
                        break;
                    // For listtype 7 (recommended articles), itemType 6. contentid and the article
                    // list are kept for the recommendation block.
                    case 7:
                        CommunityIndex.setItemType(6);
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());
                        CommunityIndex.setRecommendname(gProBean.getData().getList().get(i).getRecommendname());//推荐专栏名称
                        CommunityIndex.setContentid(gProBean.getData().getList().get(i).getContentid());//推荐专栏ID
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());//列表类型
                        CommunityIndex.setIstj(gProBean.getData().getList().get(i).getIstj());//显示位置
                        CommunityIndex.setDisplayrule(gProBean.getData().getList().get(i).getDisplayrule());
                        CommunityIndex.setArticlerecommendlist(gProBean.getData().getList().get(i).getArticlerecommendlist());//专栏推荐文章

                        break;
                    // For listtype 8 (question), itemType 9. On top of the dynamic fields, it
                    // copies the question fields and havearticleid, which the rlViewQ child click
                    // opens as an article.
                    case 8:
                        CommunityIndex.setItemType(9);
                        //问答
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());//动态、话题ID
                        CommunityIndex.setMemid(gProBean.getData().getList().get(i).getMemid());//	文章所属用户ID
                        CommunityIndex.setMemportrait(gProBean.getData().getList().get(i).getMemportrait());//头像
                        CommunityIndex.setTime(gProBean.getData().getList().get(i).getTime());//文章创建的时间
                        CommunityIndex.setName(gProBean.getData().getList().get(i).getName());//动态内容
                        CommunityIndex.setMemname(gProBean.getData().getList().get(i).getMemname());//  发布文章的用户名称
                        CommunityIndex.setPhotos(gProBean.getData().getList().get(i).getPhotos());//封面图
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());//列表类型   8问答题列表
                        CommunityIndex.setContentname(gProBean.getData().getList().get(i).getContentname());//动态所属标题
                        CommunityIndex.setTags(gProBean.getData().getList().get(i).getTags());//标签名称
                        CommunityIndex.setTagsid(gProBean.getData().getList().get(i).getTagsid());//标签id
                        CommunityIndex.setTxt(gProBean.getData().getList().get(i).getTxt());//内容文本
                        CommunityIndex.setImg(gProBean.getData().getList().get(i).getImg());// 动态图片
                        CommunityIndex.setAudio(gProBean.getData().getList().get(i).getAudio());//音频
                        CommunityIndex.setFile(gProBean.getData().getList().get(i).getFile());//文件
                        CommunityIndex.setVideo(gProBean.getData().getList().get(i).getVideo());//视频
                        CommunityIndex.setCommentcount(gProBean.getData().getList().get(i).getCommentcount());//	评论数
                        CommunityIndex.setLikecount(gProBean.getData().getList().get(i).getLikecount());//	点赞数
                        CommunityIndex.setRepostnum(gProBean.getData().getList().get(i).getRepostnum());//	转发数量
                        CommunityIndex.setLikelist(gProBean.getData().getList().get(i).getLikelist());//	点赞列表
                        CommunityIndex.setCommentlist(gProBean.getData().getList().get(i).getCommentlist());//评论列表
                        CommunityIndex.setContentid(gProBean.getData().getList().get(i).getContentid());// 内容id（该视频、动态所属的话题ID）
                        CommunityIndex.setContenttype(gProBean.getData().getList().get(i).getContenttype());//	内容id（该视频、动态所属的话题类型）
                        CommunityIndex.setIslike(gProBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                        CommunityIndex.setIsgood(gProBean.getData().getList().get(i).getIsgood());//是否轮播
                        CommunityIndex.setIshide(gProBean.getData().getList().get(i).getIshide());//是否隐藏
                        CommunityIndex.setIspublic(gProBean.getData().getList().get(i).getIspublic());//是否公开
                        CommunityIndex.setIntroduce(gProBean.getData().getList().get(i).getIntroduce());//动态描述
                        CommunityIndex.setAtaudit(gProBean.getData().getList().get(i).getAtaudit());//	审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setMtaudit(gProBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setIsunder(gProBean.getData().getList().get(i).getIsunder());//0.否;1.是
                        CommunityIndex.setNopasscontent(gProBean.getData().getList().get(i).getNopasscontent());//审核文章信息
                        CommunityIndex.setMemsex(gProBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                        CommunityIndex.setVipimage(gProBean.getData().getList().get(i).getVipimage());//VIP图标
                        CommunityIndex.setRolephoto(gProBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                        CommunityIndex.setLanguageleveltag(gProBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                        CommunityIndex.setLanguagename(gProBean.getData().getList().get(i).getLanguagename());//学习语言
                        CommunityIndex.setQuestionitem(gProBean.getData().getList().get(i).getQuestionitem());//问题ID
                        CommunityIndex.setQuestion(gProBean.getData().getList().get(i).getQuestion());//题目内容
                        CommunityIndex.setQuestiontype(gProBean.getData().getList().get(i).getQuestiontype());//题目类型
                        CommunityIndex.setQuestiondesc(gProBean.getData().getList().get(i).getQuestiondesc());//问题描述
                        CommunityIndex.setQuestionexplain(gProBean.getData().getList().get(i).getQuestionexplain());//问题解析
                        CommunityIndex.setQuestionanswercount(gProBean.getData().getList().get(i).getQuestionanswercount());//答题人数
                        CommunityIndex.setIsanswer(gProBean.getData().getList().get(i).getIsanswer());//是否答题 1是 0否
                        CommunityIndex.setRightanswer(gProBean.getData().getList().get(i).getRightanswer());//问答题答案
                        CommunityIndex.setArticletitle(gProBean.getData().getList().get(i).getArticletitle());//文章标题
                        CommunityIndex.setArticlephoto(gProBean.getData().getList().get(i).getArticlephoto());//文章封面
                        CommunityIndex.setHavearticleid(gProBean.getData().getList().get(i).getHavearticleid());//关联文章ID


                        break;
                    // For listtype 9 (course repost), itemType 10. It carries the linked article's
                    // title and photo. Comments on these rows send their contentid as pid (see
                    // SendCommunityContent).
                    case 9:
                        CommunityIndex.setItemType(10);
                        //课转
                        CommunityIndex.setId(gProBean.getData().getList().get(i).getId());//动态、话题ID
                        CommunityIndex.setMemid(gProBean.getData().getList().get(i).getMemid());//	文章所属用户ID
                        CommunityIndex.setMemportrait(gProBean.getData().getList().get(i).getMemportrait());//头像
                        CommunityIndex.setTime(gProBean.getData().getList().get(i).getTime());//文章创建的时间
                        CommunityIndex.setName(gProBean.getData().getList().get(i).getName());//动态内容
                        CommunityIndex.setMemname(gProBean.getData().getList().get(i).getMemname());//  发布文章的用户名称
                        CommunityIndex.setPhotos(gProBean.getData().getList().get(i).getPhotos());//封面图
                        CommunityIndex.setListtype(gProBean.getData().getList().get(i).getListtype());//列表类型   9课转列表
                        CommunityIndex.setContentname(gProBean.getData().getList().get(i).getContentname());//动态所属标题
                        CommunityIndex.setTags(gProBean.getData().getList().get(i).getTags());//标签名称
                        CommunityIndex.setTagsid(gProBean.getData().getList().get(i).getTagsid());//标签id
                        CommunityIndex.setTxt(gProBean.getData().getList().get(i).getTxt());//内容文本
                        CommunityIndex.setImg(gProBean.getData().getList().get(i).getImg());//	动态图片
                        CommunityIndex.setAudio(gProBean.getData().getList().get(i).getAudio());//音频
                        CommunityIndex.setFile(gProBean.getData().getList().get(i).getFile());//文件
                        CommunityIndex.setVideo(gProBean.getData().getList().get(i).getVideo());//视频
                        CommunityIndex.setCommentcount(gProBean.getData().getList().get(i).getCommentcount());//	评论数
                        CommunityIndex.setLikecount(gProBean.getData().getList().get(i).getLikecount());//	点赞数
                        CommunityIndex.setRepostnum(gProBean.getData().getList().get(i).getRepostnum());//	转发数量
                        CommunityIndex.setLikelist(gProBean.getData().getList().get(i).getLikelist());//	点赞列表
                        CommunityIndex.setCommentlist(gProBean.getData().getList().get(i).getCommentlist());//评论列表
                        CommunityIndex.setContentid(gProBean.getData().getList().get(i).getContentid());// 内容id（该视频、动态所属的话题ID）
                        CommunityIndex.setContenttype(gProBean.getData().getList().get(i).getContenttype());//	内容id（该视频、动态所属的话题类型）
                        CommunityIndex.setIslike(gProBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                        CommunityIndex.setIsgood(gProBean.getData().getList().get(i).getIsgood());//是否轮播
                        CommunityIndex.setIshide(gProBean.getData().getList().get(i).getIshide());//是否隐藏
                        CommunityIndex.setIspublic(gProBean.getData().getList().get(i).getIspublic());//是否公开
                        CommunityIndex.setIntroduce(gProBean.getData().getList().get(i).getIntroduce());//动态描述
                        CommunityIndex.setAtaudit(gProBean.getData().getList().get(i).getAtaudit());//	审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setMtaudit(gProBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                        CommunityIndex.setIsunder(gProBean.getData().getList().get(i).getIsunder());//0.否;1.是
                        CommunityIndex.setNopasscontent(gProBean.getData().getList().get(i).getNopasscontent());//审核文章信息
                        CommunityIndex.setMemsex(gProBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                        CommunityIndex.setVipimage(gProBean.getData().getList().get(i).getVipimage());//VIP图标
                        CommunityIndex.setRolephoto(gProBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                        CommunityIndex.setLanguageleveltag(gProBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                        CommunityIndex.setLanguagename(gProBean.getData().getList().get(i).getLanguagename());//学习语言
                        CommunityIndex.setArticletitle(gProBean.getData().getList().get(i).getArticletitle());//	课转所属文章标题
                        CommunityIndex.setArticlephoto(gProBean.getData().getList().get(i).getArticlephoto());//课转所属文章封面
                        break;
                    default:
                        break;
                }
                // Every server item produces exactly one row, even an unknown type. Adapter
                // positions therefore match server list order one to one.
                communityIndexeList.add(CommunityIndex);
            }
        }
        // A new adapter on every successful page-1 response drops any rows appended by load more.
        // That is how pull refresh returns the list to page 1.
        shequAdapter = new ShequTuijianAdapter(getActivity(), communityIndexeList);
        shequAdapter.setType(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(shequAdapter);
        // Inflated with no parent, which is why the method carries SuppressLint("InflateParams").
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequAdapter.setEmptyView(inflate);
        // Routes the adapter's setCallBack events (like, reply, share, detail and page switching)
        // to the override methods further down in this class.
        shequAdapter.setCallBack(ShequDynamicMyArticleFragment.this);
        // Item clicks pick a target by the row's listtype string, not by itemType. A listtype
        // outside 1 to 9 opens article detail through default.
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                switch (Integer.parseInt(listBean.getListtype())) {
                    // A topic row opens topic detail and passes the row's id and tagsid.
                    case 1:
                        //点击话题
                        Intent huatiDetIntent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huatiDetIntent.putExtra("id", listBean.getId());
                        huatiDetIntent.putExtra("tagId", listBean.getTagsid());
                        startActivity(huatiDetIntent);
                        break;
                    case 2:
                        //点击文章
                        Intent articleIntent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        articleIntent.putExtra("id", listBean.getId());
                        startActivity(articleIntent);
                        break;
                    // A column row opens column detail and passes the row's id and contentid.
                    case 3:
                        //点击专栏
                        Intent zhuanlanIntent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        zhuanlanIntent.putExtra("id", listBean.getId());
                        zhuanlanIntent.putExtra("contentid", listBean.getContentid());
                        zhuanlanIntent.putExtra("contenttype ", listBean.getListtype());
                        startActivity(zhuanlanIntent);
                        break;
                    // An image row never navigates. It only warns when isunder is "1"; any other
                    // value does nothing.
                    case 4:
                        //点击首页图片
                        if ("1".equals(listBean.getIsunder())) {
                            ToastUtil.show(getActivity(), "文章已下架");
                        }
                        break;
                    case 5:
                        //点击首页小册
                        break;
                    case 6:
                        //点击首页动态列表
                        Intent intentTalk = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intentTalk.putExtra("id", listBean.getId());
                        startActivity(intentTalk);
                        break;
                    case 7:
                        //点击推荐文章的项
                        Intent interArticle = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        interArticle.putExtra("id", listBean.getId());
                        startActivity(interArticle);
                        break;
                    case 8:
                        //点击问答题列表
                        Intent questionIntent = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        questionIntent.putExtra("id", listBean.getId());
                        startActivity(questionIntent);
                        break;
                    case 9:
                        //点击课转列表
                        Intent keZhuanIntent = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                        keZhuanIntent.putExtra("id", listBean.getId());
                        startActivity(keZhuanIntent);
                        break;
                    default:
                        //其他类型打开文章详情
                        Intent intentWz = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intentWz.putExtra("id", listBean.getId());
                        startActivity(intentWz);
                        break;
                }
            }
        });
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by the clicked view's id. The row bean is read by
                // position from the same adapter, and the delete and hide callbacks below capture
                // that position.
                GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.view_flipper:
                        //话题
                        Intent huatiDetIntent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huatiDetIntent.putExtra("id", listBean.getId());
                        huatiDetIntent.putExtra("tagId", listBean.getTagsid());
                        startActivity(huatiDetIntent);
                        break;
                    // Opens the more menu for a dynamic. Its share title wraps contentname in
                    // book-title brackets and adds a fixed invitation phrase, uses txt as the text
                    // and the dynamic's share page with its id as the link, and passes a fixed
                    // icon. Type "4", the author id and ishide are also passed. Only the delete
                    // action is wired; the show and change actions are left empty.
                    case R.id.iv_more:
                        //拼接数据
                        SheuquMoreDialog shequMoreDialog = new SheuquMoreDialog(getActivity(), listBean.getId(), "《" + listBean.getContentname() + "》" + "正在热议中，快来加入吧", listBean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "4", listBean.getMemid(), listBean.getIshide());
                        shequMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        shequMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                // Asks for confirmation before deleting. Confirm deletes the row
                                // as content type "1"; only the cancel branch dismisses the dialog
                                // here.
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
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
                        shequMoreDialog.showDialog(1);
                        break;
                    case R.id.llCommon:
                        //动态列表
                        Intent intentTalk = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intentTalk.putExtra("id", listBean.getId());
                        startActivity(intentTalk);
                        break;
                    case R.id.llCommonwz:
                        //文章列表
                        Intent intentWz = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intentWz.putExtra("id", listBean.getId());
                        startActivity(intentWz);
                        break;
                    // Opens the list-more screen with the row id as menuid and type 3.
                    case R.id.tvMore:
                        Intent intentC = new Intent(getActivity(), ShequListMoreActivity.class);
                        //传递专栏id
                        intentC.putExtra("menuid", listBean.getId());
                        intentC.putExtra("type", 3);
                        startActivity(intentC);
                        break;
                    case R.id.rlwz:
                        //专栏
                        Intent zhuanlanIntent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        // columninfoid is filled only for listtype 2 rows (see showDate), so this
                        // click is meaningful only on article rows.
                        zhuanlanIntent.putExtra("id", listBean.getColumninfoid());
                        startActivity(zhuanlanIntent);
                        break;
                    // Both the topic block and the topic label open topic detail. Here the row's
                    // contentid is used as the topic id, together with tagsid.
                    case R.id.llHuati:
                    case R.id.tvHuati:
                        //标签列表
                        Intent intentBq = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intentBq.putExtra("id", listBean.getContentid());
                        intentBq.putExtra("tagId", listBean.getTagsid());
                        startActivity(intentBq);
                        break;
                    case R.id.iv_morewz:
                        //文章里边更多
                        String cusever;
                        // The share cover is the first photo when the list has any. Example:
                        // photos [a, b] gives a; an empty list falls back to the fixed icon.
                        if (listBean.getPhotos().size() > 0) {
                            cusever = listBean.getPhotos().get(0);
                        } else {
                            cusever = "http://static.app.example/fmalbumsingle/icon.jpeg";
                        }
                        // Opens the more menu for an article: title, introduce, the article share
                        // page with its id, the chosen cover, type "2", the author id and ishide.
                        // All three actions are wired here: delete, hide toggle and edit.
                        SheuquMoreDialog shequMoreDialogWz = new SheuquMoreDialog(getActivity(), listBean.getId(), listBean.getName(), listBean.getIntroduce(), "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(), cusever, "2", listBean.getMemid(), listBean.getIshide());
                        shequMoreDialogWz.setStyle(R.style.ActionSheetDialogStyle);
                        shequMoreDialogWz.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Articles are deleted with content type "2", while
                                            // dynamics use "1".
                                            delCommunityContent(listBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                                // Passes the row's current ishide. setCommunityArticleHide sends
                                // its opposite and flips the row after the server accepts.
                                setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                            }

                            @Override
                            public void setonChang() {
                                // Opens the article editor with the id, the title and the
                                // introduce text from articleinit. articleinit is set only for
                                // listtype 2 rows.
                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intent.putExtra("id", listBean.getId());
                                intent.putExtra("title", listBean.getName());
                                intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                intent.putExtra("show", "1");
                                startActivity(intent);
                            }
                        });
                        shequMoreDialogWz.showDialog(1);
                        break;

                    case R.id.rlWzView:
                        //点击课转文章
                        Intent intentKewz = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        // On a course-repost row, contentid holds the linked article's id, so it
                        // opens as an article.
                        intentKewz.putExtra("id", listBean.getContentid());
                        startActivity(intentKewz);
                        break;
                    case R.id.rlViewQ:
                        //点击问答列表的文章
                        Intent intentPl = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        // On a question row, havearticleid is the linked article, copied only in
                        // the listtype 8 case.
                        intentPl.putExtra("id", listBean.getHavearticleid());
                        startActivity(intentPl);
                        break;
                    // Any of the four avatar views leads to a profile. A signed-out user goes to
                    // phone login first.
                    case R.id.ivImage:
                    case R.id.ivImagepl:
                    case R.id.ivImagewz:
                    case R.id.ivImageQ:
                        if (User.isLogin(getActivity())) {
                            // Compares the signed-in user's id with the row author. If they match,
                            // the user's own home page opens at index 1; otherwise the other-user
                            // page opens with the author as visitorid.
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", listBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.ivMorepl:
                        // Same as the dynamic menu above, but with type "5"; delete still uses
                        // content type "1". The show and change actions do nothing.
                        SheuquMoreDialog shequMoreDialogPl = new SheuquMoreDialog(getActivity(), listBean.getId(), "《" + listBean.getContentname() + "》" + "正在热议中，快来加入吧", listBean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "5", listBean.getMemid(), listBean.getIshide());
                        shequMoreDialogPl.setStyle(R.style.ActionSheetDialogStyle);
                        shequMoreDialogPl.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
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
                        shequMoreDialogPl.showDialog(1);
                        break;
                    case R.id.llQuestion:
                        Intent intentQuestion = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        intentQuestion.putExtra("id", listBean.getId());
                        startActivity(intentQuestion);
                        break;
                    default:
                        break;
                }

            }
        });
        // Must run after the new adapter is assigned, because it registers the load-more listener
        // on that adapter. Each refresh makes a new adapter, so the listener is installed again
        // each time.
        shequloadMore();
    }


    /**
     * 设置文章隐藏状态
     *
     * @param id       文章ID
     * @param ishide   是否隐藏0.否;1.是
     * @param position 第几个
     */
    public void setCommunityArticleHide(String id, String ishide, int position) {
        // Sends the opposite of the given ishide: "0" sends "1", and any other value (including
        // null) sends "0". Example: ishide "0" sends hide "1"; on success the row changes from "0"
        // to "1" and only that row is redrawn.
        String s = null;
        Map<String, String> map = new HashMap<>();
        String hide;
        if ("0".equals(ishide)) {
            hide = "1";
        } else {
            hide = "0";
        }
        try {
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"hide\":\"" + hide + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // The flip is worked out again from the row's current value with the same
                    // rule, so it matches the value sent as long as the row was not changed while
                    // the request was in flight.
                    if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                        shequAdapter.getItem(position).setIshide("1");
                    } else {
                        shequAdapter.getItem(position).setIshide("0");
                    }
                    shequAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                // Network failures here use a centred short toast, unlike the list requests, which
                // use ToastUtil.show.
                ToastUtil.showCenterShort(getActivity(), failuerBean.getEmsg());
            }
        });
    }

    /**
     * 删除列表
     *
     * @param id
     * @param contentType
     * @param position
     */
    public void delCommunityContent(String id, String contentType, int position) {
        // Deletes one post on the server. contentType is "1" for dynamics and "2" for articles, as
        // chosen by the menu callbacks. The position comes from the click time, and on success the
        // row at that index is removed.
        String s = null;
        Map<String, String> map = new HashMap<>();
        try {
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"contenttype\":\"" + contentType + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // After the removal, notifyDataSetChanged rebinds every row, so rows after the
                    // removed one are redrawn at their new positions.
                    shequAdapter.remove(position);
                    shequAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                ToastUtil.showCenterShort(getActivity(), failuerBean.getEmsg());
            }
        });
    }

    //加载更多
    private void shequloadMore() {
        // Registers a load-more listener on the current adapter, tied to recyclerview. When page
        // has reached pageNum, it ends loading and removes footer views without making a request.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();//完成
                    shequAdapter.removeAllFooterView();
                } else {
                    // Raises page before building the request, so the JSON carries the next page.
                    // Example: after page 1 the request asks for page 2; a failure lowers page
                    // back to 1.
                    page += 1;
                    String s = null;
                    Map<String, String> map = new HashMap<>();
                    try {
                        s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"showtype\":\"3\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", decode);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityDynamicsList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean bindPhoneBean) {
                            // On success the server's page and pagenum replace the local values,
                            // so the end check uses the server's count rather than the local
                            // increment.
                            if ("10000".equals(bindPhoneBean.getCode())) {
                                page = bindPhoneBean.getData().getPage();
                                pageNum = bindPhoneBean.getData().getPagenum();
                                List<GetCommunityIndexListBean.DataBean.ListBean> communityIndexeRefreshList = new ArrayList<>();
                                if (bindPhoneBean.getData().getList().size() > 0) {
                                    //列表数据拼接
                                    for (int i = 0; i < bindPhoneBean.getData().getList().size(); i++) {
                                        GetCommunityIndexListBean.DataBean.ListBean CommunityIndex = new GetCommunityIndexListBean.DataBean.ListBean();
                                        // This is the same listtype-to-itemType conversion as in
                                        // showDate, repeated for appended pages. Any change to the
                                        // mapping or the copied fields must be made in both
                                        // places, or rows loaded later will differ from page-1
                                        // rows.
                                        switch (Integer.parseInt(bindPhoneBean.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkreList = new ArrayList<>();
                                                CommunityIndex.setItemType(0);
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());
                                                for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean talkrecommend : bindPhoneBean.getData().getList().get(i).getTalkrecommendlist()) {
                                                    GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean albumListlist = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                                                    albumListlist.setId(talkrecommend.getId());
                                                    albumListlist.setName(talkrecommend.getName());
                                                    albumListlist.setPhoto(talkrecommend.getPhoto());
                                                    talkreList.add(albumListlist);
                                                }
                                                CommunityIndex.setTalkrecommendlist(talkreList);
                                                break;
                                            case 2:
                                                //文章
                                                CommunityIndex.setItemType(1);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());
                                                CommunityIndex.setIstj(bindPhoneBean.getData().getList().get(i).getIstj());//排名
                                                CommunityIndex.setMemportrait(bindPhoneBean.getData().getList().get(i).getMemportrait());//头像
                                                CommunityIndex.setTime(bindPhoneBean.getData().getList().get(i).getTime());//文章创建的时间
                                                CommunityIndex.setName(bindPhoneBean.getData().getList().get(i).getName());//文章标题
                                                CommunityIndex.setMemid(bindPhoneBean.getData().getList().get(i).getMemid());//用户ID
                                                CommunityIndex.setMemname(bindPhoneBean.getData().getList().get(i).getMemname());//	用户昵称

                                                CommunityIndex.setPhotos(bindPhoneBean.getData().getList().get(i).getPhotos());//封面图

                                                CommunityIndex.setColumninfophoto(bindPhoneBean.getData().getList().get(i).getColumninfophoto());//（该片文章所属专栏图片）
                                                CommunityIndex.setColumninfoid(bindPhoneBean.getData().getList().get(i).getColumninfoid());

                                                CommunityIndex.setColumninfotitle(bindPhoneBean.getData().getList().get(i).getColumninfotitle());//（该片文章所属专栏）

                                                CommunityIndex.setColumninfocount(bindPhoneBean.getData().getList().get(i).getColumninfocount());//该片文章所属专栏课程数量

                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());//列表类型

                                                CommunityIndex.setColumn(bindPhoneBean.getData().getList().get(i).getColumn());//专栏列表

                                                CommunityIndex.setLikecount(bindPhoneBean.getData().getList().get(i).getLikecount());//	点赞数

                                                CommunityIndex.setRepostnum(bindPhoneBean.getData().getList().get(i).getRepostnum());//转发数量

                                                CommunityIndex.setLikelist(bindPhoneBean.getData().getList().get(i).getLikelist());//点赞头像

                                                CommunityIndex.setCommentlist(bindPhoneBean.getData().getList().get(i).getCommentlist());//回复列表

                                                CommunityIndex.setContentid(bindPhoneBean.getData().getList().get(i).getContentid());//文章所属专栏的ID

                                                CommunityIndex.setContenttype(bindPhoneBean.getData().getList().get(i).getContenttype());

                                                CommunityIndex.setIslike(bindPhoneBean.getData().getList().get(i).getIslike());//是否点赞, 1是 0否

                                                CommunityIndex.setIsgood(bindPhoneBean.getData().getList().get(i).getIsgood());//是否轮播; 1:是; 0:否"

                                                CommunityIndex.setIshide(bindPhoneBean.getData().getList().get(i).getIshide());//是否隐藏0.否;1.是

                                                CommunityIndex.setIntroduce(bindPhoneBean.getData().getList().get(i).getIntroduce());//描述

                                                CommunityIndex.setAtaudit(bindPhoneBean.getData().getList().get(i).getAtaudit());//审核状态：0、待审核，1.审核失败，2审核通过

                                                CommunityIndex.setMtaudit(bindPhoneBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核失败，2审核通过

                                                CommunityIndex.setIsunder(bindPhoneBean.getData().getList().get(i).getIsunder());//是否下架；0否；1是；

                                                CommunityIndex.setNopasscontent(bindPhoneBean.getData().getList().get(i).getNopasscontent());//	审核未通过原因

                                                CommunityIndex.setCommentcount(bindPhoneBean.getData().getList().get(i).getCommentcount());//评论数量

                                                CommunityIndex.setAudio(bindPhoneBean.getData().getList().get(i).getAudio());//音频

                                                CommunityIndex.setMemsex(bindPhoneBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）

                                                CommunityIndex.setVipimage(bindPhoneBean.getData().getList().get(i).getVipimage());//VIP图标

                                                CommunityIndex.setRolephoto(bindPhoneBean.getData().getList().get(i).getRolephoto());//	等级角色图标

                                                CommunityIndex.setArticleinit(bindPhoneBean.getData().getList().get(i).getArticleinit());//文章介绍

                                                CommunityIndex.setLanguageleveltag(bindPhoneBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签

                                                CommunityIndex.setLanguagename(bindPhoneBean.getData().getList().get(i).getLanguagename());//学习语言
                                                break;
                                            case 3:
                                                //专栏
                                                CommunityIndex.setItemType(2);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());
                                                CommunityIndex.setDisplayrule(bindPhoneBean.getData().getList().get(i).getDisplayrule());
                                                CommunityIndex.setRecommendname(bindPhoneBean.getData().getList().get(i).getRecommendname());
                                                CommunityIndex.setColumnrecommendlist(bindPhoneBean.getData().getList().get(i).getColumnrecommendlist());
                                                break;
                                            case 4:
                                                //图片
                                                CommunityIndex.setItemType(3);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());
                                                CommunityIndex.setAdfirstimgheight(bindPhoneBean.getData().getList().get(i).getAdfirstimgheight());//图片高度
                                                CommunityIndex.setAdfirstimgwidth(bindPhoneBean.getData().getList().get(i).getAdfirstimgwidth());//图片宽度
                                                CommunityIndex.setIstj(bindPhoneBean.getData().getList().get(i).getIstj());//显示位置
                                                CommunityIndex.setDisplayrule(bindPhoneBean.getData().getList().get(i).getDisplayrule());
                                                CommunityIndex.setRecommendname(bindPhoneBean.getData().getList().get(i).getRecommendname());
                                                CommunityIndex.setAdrecommendlist(bindPhoneBean.getData().getList().get(i).getAdrecommendlist());
                                                CommunityIndex.setIsunder(bindPhoneBean.getData().getList().get(i).getIsunder());
                                                CommunityIndex.setNopasscontent(bindPhoneBean.getData().getList().get(i).getNopasscontent());
                                                break;
                                            case 5:
                                                //小册代码
                                                CommunityIndex.setItemType(4);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());
                                                break;
                                            case 6:
                                                //动态列表
                                                CommunityIndex.setItemType(5);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());//动态、话题ID
                                                CommunityIndex.setMemportrait(bindPhoneBean.getData().getList().get(i).getMemportrait());//头像
                                                CommunityIndex.setTime(bindPhoneBean.getData().getList().get(i).getTime());//文章创建的时间
                                                CommunityIndex.setName(bindPhoneBean.getData().getList().get(i).getName());//动态内容
                                                CommunityIndex.setMemname(bindPhoneBean.getData().getList().get(i).getMemname());//用户昵称
                                                CommunityIndex.setMemid(bindPhoneBean.getData().getList().get(i).getMemid());//用户ID
                                                CommunityIndex.setPhotos(bindPhoneBean.getData().getList().get(i).getPhotos());//封面图
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());//列表类型
                                                CommunityIndex.setContentname(bindPhoneBean.getData().getList().get(i).getContentname());//动态所属标题
                                                CommunityIndex.setTags(bindPhoneBean.getData().getList().get(i).getTags());//标签名称
                                                CommunityIndex.setTagsid(bindPhoneBean.getData().getList().get(i).getTagsid());//标签ID
                                                CommunityIndex.setTxt(bindPhoneBean.getData().getList().get(i).getTxt());//内容文本
                                                CommunityIndex.setImg(bindPhoneBean.getData().getList().get(i).getImg());//动态图片
                                                CommunityIndex.setAudio(bindPhoneBean.getData().getList().get(i).getAudio());//音频
                                                CommunityIndex.setFile(bindPhoneBean.getData().getList().get(i).getFile());//文件
                                                CommunityIndex.setVideo(bindPhoneBean.getData().getList().get(i).getVideo());//视频
                                                CommunityIndex.setCommentcount(bindPhoneBean.getData().getList().get(i).getCommentcount());//评论数量
                                                CommunityIndex.setLikecount(bindPhoneBean.getData().getList().get(i).getLikecount());//点赞数
                                                CommunityIndex.setRepostnum(bindPhoneBean.getData().getList().get(i).getRepostnum());//转发数量
                                                CommunityIndex.setLikelist(bindPhoneBean.getData().getList().get(i).getLikelist());//点赞头像
                                                CommunityIndex.setCommentlist(bindPhoneBean.getData().getList().get(i).getCommentlist());//回复列表
                                                CommunityIndex.setContentid(bindPhoneBean.getData().getList().get(i).getContentid());//内容id（该视频、动态所属的话题ID）
                                                CommunityIndex.setContenttype(bindPhoneBean.getData().getList().get(i).getContenttype());//内容id（该视频、动态所属的话题类型）
                                                CommunityIndex.setIslike(bindPhoneBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                                                CommunityIndex.setIsgood(bindPhoneBean.getData().getList().get(i).getIsgood());//是否轮播 1是 0否
                                                CommunityIndex.setIspublic(bindPhoneBean.getData().getList().get(i).getIspublic());//是否公开 0.否;1.是
                                                CommunityIndex.setIntroduce(bindPhoneBean.getData().getList().get(i).getIntroduce());//动态描述
                                                CommunityIndex.setAtaudit(bindPhoneBean.getData().getList().get(i).getAtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setMtaudit(bindPhoneBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setIsunder(bindPhoneBean.getData().getList().get(i).getIsunder());//是否下架；0否;1是
                                                CommunityIndex.setNopasscontent(bindPhoneBean.getData().getList().get(i).getNopasscontent());//审核未通过原因
                                                CommunityIndex.setMemsex(bindPhoneBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                                                CommunityIndex.setVipimage(bindPhoneBean.getData().getList().get(i).getVipimage());//VIP图标
                                                CommunityIndex.setRolephoto(bindPhoneBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                                                CommunityIndex.setLanguageleveltag(bindPhoneBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                                                CommunityIndex.setLanguagename(bindPhoneBean.getData().getList().get(i).getLanguagename());//学习语言
                                                CommunityIndex.setLanguage(bindPhoneBean.getData().getList().get(i).getLanguage());
                                                break;
                                            case 7:
                                                //推荐文章列表
                                                CommunityIndex.setItemType(6);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());
                                                CommunityIndex.setRecommendname(bindPhoneBean.getData().getList().get(i).getRecommendname());//推荐专栏名称
                                                CommunityIndex.setContentid(bindPhoneBean.getData().getList().get(i).getContentid());//推荐专栏ID
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());//列表类型
                                                CommunityIndex.setIstj(bindPhoneBean.getData().getList().get(i).getIstj());//显示位置
                                                CommunityIndex.setDisplayrule(bindPhoneBean.getData().getList().get(i).getDisplayrule());
                                                CommunityIndex.setArticlerecommendlist(bindPhoneBean.getData().getList().get(i).getArticlerecommendlist());//专栏推荐文章

                                                break;
                                            case 8:
                                                //问答
                                                CommunityIndex.setItemType(9);
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());//动态、话题ID
                                                CommunityIndex.setMemid(bindPhoneBean.getData().getList().get(i).getMemid());//	文章所属用户ID
                                                CommunityIndex.setMemportrait(bindPhoneBean.getData().getList().get(i).getMemportrait());//头像
                                                CommunityIndex.setTime(bindPhoneBean.getData().getList().get(i).getTime());//文章创建的时间
                                                CommunityIndex.setName(bindPhoneBean.getData().getList().get(i).getName());//动态内容
                                                CommunityIndex.setMemname(bindPhoneBean.getData().getList().get(i).getMemname());//  发布文章的用户名称
                                                CommunityIndex.setPhotos(bindPhoneBean.getData().getList().get(i).getPhotos());//封面图
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());//列表类型   8问答题列表
                                                CommunityIndex.setContentname(bindPhoneBean.getData().getList().get(i).getContentname());//动态所属标题
                                                CommunityIndex.setTags(bindPhoneBean.getData().getList().get(i).getTags());//标签名称
                                                CommunityIndex.setTagsid(bindPhoneBean.getData().getList().get(i).getTagsid());//标签id
                                                CommunityIndex.setTxt(bindPhoneBean.getData().getList().get(i).getTxt());//内容文本
                                                CommunityIndex.setImg(bindPhoneBean.getData().getList().get(i).getImg());// 动态图片
                                                CommunityIndex.setAudio(bindPhoneBean.getData().getList().get(i).getAudio());//音频
                                                CommunityIndex.setFile(bindPhoneBean.getData().getList().get(i).getFile());//文件
                                                CommunityIndex.setVideo(bindPhoneBean.getData().getList().get(i).getVideo());//视频
                                                CommunityIndex.setCommentcount(bindPhoneBean.getData().getList().get(i).getCommentcount());//	评论数
                                                CommunityIndex.setLikecount(bindPhoneBean.getData().getList().get(i).getLikecount());//	点赞数
                                                CommunityIndex.setRepostnum(bindPhoneBean.getData().getList().get(i).getRepostnum());//	转发数量
                                                CommunityIndex.setLikelist(bindPhoneBean.getData().getList().get(i).getLikelist());//	点赞列表
                                                CommunityIndex.setCommentlist(bindPhoneBean.getData().getList().get(i).getCommentlist());//评论列表
                                                CommunityIndex.setContentid(bindPhoneBean.getData().getList().get(i).getContentid());// 内容id（该视频、动态所属的话题ID）
                                                CommunityIndex.setContenttype(bindPhoneBean.getData().getList().get(i).getContenttype());//	内容id（该视频、动态所属的话题类型）
                                                CommunityIndex.setIslike(bindPhoneBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                                                CommunityIndex.setIsgood(bindPhoneBean.getData().getList().get(i).getIsgood());//是否轮播
                                                CommunityIndex.setIshide(bindPhoneBean.getData().getList().get(i).getIshide());//是否隐藏
                                                CommunityIndex.setIspublic(bindPhoneBean.getData().getList().get(i).getIspublic());//是否公开
                                                CommunityIndex.setIntroduce(bindPhoneBean.getData().getList().get(i).getIntroduce());//动态描述
                                                CommunityIndex.setAtaudit(bindPhoneBean.getData().getList().get(i).getAtaudit());//	审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setMtaudit(bindPhoneBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setIsunder(bindPhoneBean.getData().getList().get(i).getIsunder());//0.否;1.是
                                                CommunityIndex.setNopasscontent(bindPhoneBean.getData().getList().get(i).getNopasscontent());//审核文章信息
                                                CommunityIndex.setMemsex(bindPhoneBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                                                CommunityIndex.setVipimage(bindPhoneBean.getData().getList().get(i).getVipimage());//VIP图标
                                                CommunityIndex.setRolephoto(bindPhoneBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                                                CommunityIndex.setLanguageleveltag(bindPhoneBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                                                CommunityIndex.setLanguagename(bindPhoneBean.getData().getList().get(i).getLanguagename());//学习语言
                                                CommunityIndex.setQuestionitem(bindPhoneBean.getData().getList().get(i).getQuestionitem());//问题ID
                                                CommunityIndex.setQuestion(bindPhoneBean.getData().getList().get(i).getQuestion());//题目内容
                                                CommunityIndex.setQuestiontype(bindPhoneBean.getData().getList().get(i).getQuestiontype());//题目类型
                                                CommunityIndex.setQuestiondesc(bindPhoneBean.getData().getList().get(i).getQuestiondesc());//问题描述
                                                CommunityIndex.setQuestionexplain(bindPhoneBean.getData().getList().get(i).getQuestionexplain());//问题解析
                                                CommunityIndex.setQuestionanswercount(bindPhoneBean.getData().getList().get(i).getQuestionanswercount());//答题人数
                                                CommunityIndex.setIsanswer(bindPhoneBean.getData().getList().get(i).getIsanswer());//是否答题 1是 0否
                                                CommunityIndex.setRightanswer(bindPhoneBean.getData().getList().get(i).getRightanswer());//问答题答案
                                                CommunityIndex.setArticletitle(bindPhoneBean.getData().getList().get(i).getArticletitle());//文章标题
                                                CommunityIndex.setArticlephoto(bindPhoneBean.getData().getList().get(i).getArticlephoto());//文章封面
                                                CommunityIndex.setHavearticleid(bindPhoneBean.getData().getList().get(i).getHavearticleid());//关联文章ID


                                                break;
                                            case 9:
                                                CommunityIndex.setItemType(10);
                                                //课转
                                                CommunityIndex.setId(bindPhoneBean.getData().getList().get(i).getId());//动态、话题ID
                                                CommunityIndex.setMemid(bindPhoneBean.getData().getList().get(i).getMemid());//	文章所属用户ID
                                                CommunityIndex.setMemportrait(bindPhoneBean.getData().getList().get(i).getMemportrait());//头像
                                                CommunityIndex.setTime(bindPhoneBean.getData().getList().get(i).getTime());//文章创建的时间
                                                CommunityIndex.setName(bindPhoneBean.getData().getList().get(i).getName());//动态内容
                                                CommunityIndex.setMemname(bindPhoneBean.getData().getList().get(i).getMemname());//  发布文章的用户名称
                                                CommunityIndex.setPhotos(bindPhoneBean.getData().getList().get(i).getPhotos());//封面图
                                                CommunityIndex.setListtype(bindPhoneBean.getData().getList().get(i).getListtype());//列表类型   9课转列表
                                                CommunityIndex.setContentname(bindPhoneBean.getData().getList().get(i).getContentname());//动态所属标题
                                                CommunityIndex.setTags(bindPhoneBean.getData().getList().get(i).getTags());//标签名称
                                                CommunityIndex.setTagsid(bindPhoneBean.getData().getList().get(i).getTagsid());//标签id
                                                CommunityIndex.setTxt(bindPhoneBean.getData().getList().get(i).getTxt());//内容文本
                                                CommunityIndex.setImg(bindPhoneBean.getData().getList().get(i).getImg());//	动态图片
                                                CommunityIndex.setAudio(bindPhoneBean.getData().getList().get(i).getAudio());//音频
                                                CommunityIndex.setFile(bindPhoneBean.getData().getList().get(i).getFile());//文件
                                                CommunityIndex.setVideo(bindPhoneBean.getData().getList().get(i).getVideo());//视频
                                                CommunityIndex.setCommentcount(bindPhoneBean.getData().getList().get(i).getCommentcount());//	评论数
                                                CommunityIndex.setLikecount(bindPhoneBean.getData().getList().get(i).getLikecount());//	点赞数
                                                CommunityIndex.setRepostnum(bindPhoneBean.getData().getList().get(i).getRepostnum());//	转发数量
                                                CommunityIndex.setLikelist(bindPhoneBean.getData().getList().get(i).getLikelist());//	点赞列表
                                                CommunityIndex.setCommentlist(bindPhoneBean.getData().getList().get(i).getCommentlist());//评论列表
                                                CommunityIndex.setContentid(bindPhoneBean.getData().getList().get(i).getContentid());// 内容id（该视频、动态所属的话题ID）
                                                CommunityIndex.setContenttype(bindPhoneBean.getData().getList().get(i).getContenttype());//	内容id（该视频、动态所属的话题类型）
                                                CommunityIndex.setIslike(bindPhoneBean.getData().getList().get(i).getIslike());//是否点赞 1是 0否
                                                CommunityIndex.setIsgood(bindPhoneBean.getData().getList().get(i).getIsgood());//是否轮播
                                                CommunityIndex.setIshide(bindPhoneBean.getData().getList().get(i).getIshide());//是否隐藏
                                                CommunityIndex.setIspublic(bindPhoneBean.getData().getList().get(i).getIspublic());//是否公开
                                                CommunityIndex.setIntroduce(bindPhoneBean.getData().getList().get(i).getIntroduce());//动态描述
                                                CommunityIndex.setAtaudit(bindPhoneBean.getData().getList().get(i).getAtaudit());//	审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setMtaudit(bindPhoneBean.getData().getList().get(i).getMtaudit());//审核状态：0、待审核，1.审核不通过，2审核通过
                                                CommunityIndex.setIsunder(bindPhoneBean.getData().getList().get(i).getIsunder());//0.否;1.是
                                                CommunityIndex.setNopasscontent(bindPhoneBean.getData().getList().get(i).getNopasscontent());//审核文章信息
                                                CommunityIndex.setMemsex(bindPhoneBean.getData().getList().get(i).getMemsex());//用户性别（0、女 1、男）
                                                CommunityIndex.setVipimage(bindPhoneBean.getData().getList().get(i).getVipimage());//VIP图标
                                                CommunityIndex.setRolephoto(bindPhoneBean.getData().getList().get(i).getRolephoto());//	等级角色图标
                                                CommunityIndex.setLanguageleveltag(bindPhoneBean.getData().getList().get(i).getLanguageleveltag());//学习语言等级标签
                                                CommunityIndex.setLanguagename(bindPhoneBean.getData().getList().get(i).getLanguagename());//学习语言
                                                CommunityIndex.setArticletitle(bindPhoneBean.getData().getList().get(i).getArticletitle());//	课转所属文章标题
                                                CommunityIndex.setArticlephoto(bindPhoneBean.getData().getList().get(i).getArticlephoto());//课转所属文章封面
                                                break;
                                            default:
                                                break;
                                        }
                                        communityIndexeRefreshList.add(CommunityIndex);
                                    }
                                }
                                // Appends the new rows after the existing ones, so their positions
                                // continue from the current count. loadMoreComplete then lets the
                                // adapter ask for the next page.
                                shequAdapter.addData(communityIndexeRefreshList);
                                //数据加载完毕
                                shequAdapter.loadMoreComplete();

                            } else {
                                // A non-success code undoes the increment. loadMoreFail leaves the
                                // footer in its failed state so the same page can be asked for
                                // again.
                                page -= 1;
                                shequAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), bindPhoneBean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuerBean) {
                            page -= 1;
                            shequAdapter.loadMoreFail();
                            ToastUtil.show(getActivity(), failuerBean.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * Casts the host to MainActivity, so this throws ClassCastException if the fragment is hosted
     * by any other activity. It registers a callback that moves the ViewPager to index, then calls
     * forSkip with the same index.
     */
    private void toFragment(final int index) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(index);
            }
        });
        mainActivity.forSkip(index);
    }

    /**
     * Called by the adapter when a row asks to switch the main page, and passed straight to
     * toFragment.
     */
    @Override
    public void getHomeCallBack(int pageIndex) {
        toFragment(pageIndex);
    }

    /**
     * 评论列表点赞回调方法
     *
     * @param contentid
     * @param contenttype
     * @param position
     */
    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String islike, int position) {
        // The adapter's like tap is handed to the like request, together with the row's current
        // islike and position.
        setCommunityContentLike(contentid, contenttype, islike, position);
    }


    /**
     * 评论列表回复回调方法
     *
     * @param id
     * @param dynamicstype
     * @param postion
     * @param contentid
     */
    @Override
    public void setOnClickListenerPl(String id, String dynamicstype, int postion, String contentid) {
        // Opens a reply input dialog for a row. The text it returns is posted by
        // SendCommunityContent, with the row's contentid passed along as pid.
        HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);//点击dialog外不可取消dialog
        // Clearing these window flags lets the dialog take focus and bring up the input method, so
        // the user can type into it.
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘不挡住输入框——重点！
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String data) {
                // Only an exactly empty string is refused; text made of spaces is still posted.
                if (data.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(id, data, dynamicstype, postion, contentid);
                }
            }
        });

    }

    /**
     * 评论列表转发回调方法
     *
     * @param contentid
     * @param contenttype
     * @param position
     * @param url
     */
    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int position, String url, String content, String title, String cusever) {
        // Shows the share sheet with the adapter's url, content, cover and title. Only after the
        // dialog reports a share is the repost recorded on the server; the local repost count is
        // not changed.
        ShequShapeDialog shequShapeDialog = new ShequShapeDialog(getActivity(), url, content, cusever, title);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid, contenttype);
            }
        });
    }

    /**
     * 绑定打卡详情回调功能
     *
     * @param id
     */
    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        // Opens punch-card detail for the id the adapter supplies.
        Intent punchIntent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        punchIntent.putExtra("id", id);
        startActivity(punchIntent);
    }

    /**
     * 动态详情点击回调
     *
     * @param id
     */
    @Override
    public void setOnClickListenerDetial(String id) {
        // Opens dynamic detail for an id from the adapter.
        Intent shequArticalDet = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        shequArticalDet.putExtra("id", id);
        startActivity(shequArticalDet);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        // Opens the other dynamic detail screen, the same one used for course-repost rows.
        Intent shequArticalDet = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        shequArticalDet.putExtra("id", id);
        startActivity(shequArticalDet);
    }

    //点赞方法
    public void setCommunityContentLike(String contentid, String contenttype, String like, int postion) {
        // Sends the opposite of the row's current like state: "1" sends "0", anything else sends
        // "1". On success it changes islike and likecount by one and keeps the liker avatars in
        // step. Example: like "0" with likecount "7" sends "1" and sets likecount to "8".
        String s = null;
        Map<String, String> map = new HashMap<>();
        String islike;
        if ("1".equals(like)) {
            islike = "0";
        } else {
            islike = "1";
        }
        try {
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"like\":\"" + islike + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                    // A bean for the current user's id and portrait is built up front; only the
                    // like branch inserts it.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likeList = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likeList.setUid(User.getUserId(getActivity()));
                    likeList.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(like)) {
                        shequAdapter.getItem(postion).setIslike("0");
                        // likecount is stored as a string, so it is parsed, changed by one and
                        // written back. Integer.parseInt throws if the field is not a decimal
                        // integer.
                        shequAdapter.getItem(postion).setLikecount((Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) - 1) + "");
                        // Avatar lists are edited only for content types other than "5" and "6";
                        // for those two types only the flag and the count change.
                        if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException. Every entry whose uid matches the
                            // current user is dropped, not just the first.
                            for (Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = shequAdapter.getItem(postion).getLikelist().iterator(); it.hasNext(); ) {
                                GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likeItem = it.next();
                                if (likeItem.getUid().equals(User.getUserId(getActivity()))) {
                                    it.remove();
                                }
                            }
                        }
                    } else {
                        shequAdapter.getItem(postion).setIslike("1");
                        shequAdapter.getItem(postion).setLikecount((Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) + 1) + "");
                        if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                            // The new liker goes to index 0, so the current user's avatar appears
                            // first.
                            shequAdapter.getItem(postion).getLikelist().add(0, likeList);
                        }
                    }
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                ToastUtil.showCenterShort(getActivity(), failuerBean.getEmsg());
            }
        });
    }

    /**
     * 分享后记录转发
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Records one repost on the server. Success is silent, and only a failure or a non-success
        // code shows a toast.
        String s = null;
        Map<String, String> map = new HashMap<>();
        try {
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if (!"10000".equals(baseMessExtend.getCode())) {
                    ToastUtil.show(getActivity(), baseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                ToastUtil.showCenterShort(getActivity(), failuerBean.getEmsg());
            }
        });
    }

    /**
     * 评论列表评论方法
     *
     * @param fid          内容id
     * @param context      内容
     * @param dynamicstype 内容类型
     * @param pid
     */
    private void SendCommunityContent(String fid, final String context, String dynamicstype, final int postion, String pid) {
        // Posts a comment. When the row's listtype is "9", the passed contentid becomes pid;
        // otherwise pid is "0". Gson serialises the request bean, which is embedded unquoted as
        // the nested "data" object, and the outer contenttype is fixed at "5". Here context holds
        // the comment text, not an Android Context.
        SendRequestBean cardRequest = new SendRequestBean();
        cardRequest.setContentid(fid);
        cardRequest.setDynamicstype(dynamicstype);
        if ("9".equals(shequAdapter.getItem(postion).getListtype())) {
            cardRequest.setPid(pid);
        } else {
            cardRequest.setPid("0");
        }
        cardRequest.setTxt(context);
        Gson gson = new Gson();
        String replyList = gson.toJson(cardRequest);
        String s = null;
        Map<String, String> map = new HashMap<>();
        try {
            s = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contenttype\":\"5\",\"data\":" + replyList + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decode = AesEncryptionUtil.encrypt(s, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        map.put("encode_mcaesdata", decode);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean loginPhoneBean) {
                if ("10000".equals(loginPhoneBean.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // Builds the local comment from the server's reply, so its id, uid and name
                    // match what the server stored; iscomment is set to "0".
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlist1 = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlist1.setId(loginPhoneBean.getData().getId());
                    commentlist1.setFid(loginPhoneBean.getData().getFid());
                    commentlist1.setUid(loginPhoneBean.getData().getUid());
                    commentlist1.setPid(loginPhoneBean.getData().getPid());
                    commentlist1.setName(loginPhoneBean.getData().getName());
                    commentlist1.setTxt(loginPhoneBean.getData().getTxt());
                    commentlist1.setIscomment("0");
                    // Rows of listtype 8 and 9 only get their count increased; other rows also get
                    // the new comment appended to their comment list.
                    if (!"8".equals(shequAdapter.getItem(postion).getListtype()) & !"9".equals(shequAdapter.getItem(postion).getListtype())) {
                        shequAdapter.getItem(postion).getCommentlist().add(commentlist1);
                    }
                    // commentcount is a string, so it is parsed and increased. Example: "2"
                    // becomes "3", and then the row is redrawn.
                    shequAdapter.getItem(postion).setCommentcount((Integer.parseInt(shequAdapter.getItem(postion).getCommentcount()) + 1) + "");
                    shequAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), loginPhoneBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuerBean) {
                ToastUtil.showCenterShort(getActivity(), failuerBean.getEmsg());
            }
        });
    }



}
