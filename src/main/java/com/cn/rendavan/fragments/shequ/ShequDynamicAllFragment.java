/*
 * Shows a paged, pull-to-refresh feed of community items in a RecyclerView and handles the actions
 * raised on its rows. getMyCommunityDynamicsList fetches a page with showtype 1 and hands the
 * reply to showDate, which maps each server item into a ListBean with a view type chosen from its
 * listtype and builds a new adapter. shequloadMore then fetches later pages into that same
 * adapter, and the shared page and pageNum fields act as the cursor for all three paths. Every
 * request here is a hand-built JSON string, encrypted by AesEncryptionUtil and sent as the single
 * form field encode_mcaesdata, and only a reply code of "10000" is treated as success. Row taps
 * open detail screens, while the like, comment, repost, hide and delete actions call the server
 * and then patch the clicked row in place by its adapter position.
 */
package com.cn.rendavan.fragments.shequ;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.cn.rendavan.activitys.shequ.ShequReceivedActivity;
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
 * A lazily created fragment that also receives the adapter's row callbacks. ShequTuijianAdapter
 * calls the set... and getHomeCallBack methods below for likes, comments, shares, detail jumps and
 * tab jumps raised from inside a row.
 */
public class ShequDynamicAllFragment extends BaseLazyFragment implements ShequTuijianAdapter.setCallBack {
    /**
     * The feed list. Its layout manager and its adapter are both replaced on every full load in
     * showDate, but item decorations added in initUI stay attached across those swaps.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Pull-to-refresh wrapper around the list. Only pull-down refresh is used here, because
     * pull-up loading is turned off and paging runs through the adapter's own load-more listener.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Banner showing the unread-message count. It is made visible when the server reports more
     * than zero unread items, and it is hidden again when the received-messages screen returns.
     */
    @BindView(R.id.rlNum)
    LinearLayout rlNum;
    /**
     * Portrait shown inside the unread banner. It is loaded from dynamicnoreadportrait on each
     * successful first-page load.
     */
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * Banner text built from the unread count, for example 3条新消息 when the count is "3".
     */
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Page cursor shared by the first load, pull-to-refresh and load-more. It starts at 1 and is
     * reset to 1 before each refresh. It is incremented before a load-more request and decremented
     * when that request fails, and after any successful reply it is overwritten with the page
     * number the server returns.
     */
    int page = 1;
    /**
     * Total page count reported by the server, and load-more stops once page reaches it. Its
     * starting value is 1, so with page also at 1 a load-more request ends at once until a reply
     * updates both fields.
     */
    int pageNum = 1;
    /**
     * Adapter for the current feed, recreated by each showDate call. The like, comment, hide and
     * delete handlers read this field when their reply arrives, so they patch whichever adapter is
     * current at that moment.
     */
    ShequTuijianAdapter shequAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before initUI because initUI uses the bound views (recyclerview,
        // xRefreshView, rlNum), and those belong to this layout.
        setContentView(R.layout.fragment_swipe_recyclerview);
        initUI();

    }

    private void initUI() {
        // Sets up the list, sends the first page request, wires the unread banner and configures
        // pull-to-refresh.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layout);
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates such
        // as notifyItemChanged do not force a relayout of the list view itself.
        recyclerview.setHasFixedSize(true);
        // Adds a divider under each row, built with size argument 10 and the white_smoke colour.
        // Because decorations belong to the RecyclerView rather than to the adapter, the divider
        // survives the adapter replacements in showDate.
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));

        // The first load requests page 1, which is the initial value of page.
        getMyCommunityDynamicsList();
        // Tapping the unread banner opens the received-messages screen under request code 200.
        // onActivityResult hides the banner when that code comes back.
        rlNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShequReceivedActivity.class);
                startActivityForResult(intent, 200);
            }
        });

        // Uses the project's GIF header as the pull-down indicator.
        CustomGifHeader header = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(header);
        // Automatic load-more is off here and pull-up loading is disabled below, so onLoadMore in
        // this listener does not drive paging. The adapter listener installed by shequloadMore
        // handles paging instead.
        xRefreshView.setAutoLoadMore(false);//自动加载更多
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload is posted 2000 ms later on a Handler tied to the current thread's
                // looper. page is reset to 1 only when that runnable fires, and stopRefresh is
                // called from the reply handlers, so the header stays visible for two seconds plus
                // the request time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        // A refresh goes through the full first-load path. The reply therefore
                        // rebuilds the adapter in showDate instead of clearing and refilling the
                        // old one.
                        getMyCommunityDynamicsList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // This handler only stops the footer after 2000 ms and fetches nothing. It is only
                // reachable if pull-up loading is turned back on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);

            }

        });
    }

    private void getMyCommunityDynamicsList() {
        // Requests the page held in page with showtype 1. On success it updates the cursor and the
        // unread banner, then rebuilds the whole list through showDate. On a transport failure or
        // a non-10000 code the current rows stay as they are and a toast shows the message.
        Map<String, String> encode_mcaesdata = new HashMap<>();
        // arg stays null if building the string throws. The exception is only printed, and the
        // null value is then passed on to encryption.
        String arg = null;
        try {
            // The JSON is concatenated by hand, so every value goes in as-is and must not contain
            // a double quote or backslash. Every value is sent as a quoted string, numbers
            // included; page 3, for example, becomes "page":"3" and showtype becomes "1".
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                    "\"showtype\":\"" + 1 + "\"," +
                    "\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted by AesEncryptionUtil.encrypt with the two inline
        // string arguments and sent under the single key encode_mcaesdata. Every request in this
        // class uses this same wrapping.
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        // Unlike the other requests in this class, this call passes a fourth argument, true, to
        // RetrofitClient.request.
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().getMyCommunityDynamicsList(encode_mcaesdata),
                new IResponseListener<GetCommunityIndexListBean>() {
                    @Override
                    public void onSuccess(GetCommunityIndexListBean bean) {
                        // The refresh header is stopped on every reply before the code is checked,
                        // so a pull-to-refresh also ends when the server rejects the request.
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        // Only code "10000" counts as success. Any other code shows the server's
                        // msg, and the cursor and rows stay unchanged.
                        if (bean.getCode().equals("10000")) {
                            // The cursor comes from the reply rather than from local state, so
                            // load-more carries on from whatever page the server reports. For
                            // example, page 1 with pagenum 4 allows three further load-more
                            // requests, for pages 2, 3 and 4.
                            page = bean.getData().getPage();
                            pageNum = bean.getData().getPagenum();
                            // dynamicnoreadnum arrives as a string and is parsed here, so a
                            // non-numeric value throws NumberFormatException inside the callback.
                            // A value of "3" shows the banner as 3条新消息, while "0" or a negative
                            // value hides it.
                            if (Integer.parseInt(bean.getData().getDynamicnoreadnum()) > 0) {
                                rlNum.setVisibility(View.VISIBLE);
                                tvNum.setText(bean.getData().getDynamicnoreadnum() + "条新消息");
                            } else if (rlNum != null) {
                                rlNum.setVisibility(View.GONE);
                            }
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.app_logo);
                            // Glide's RoundedCorners takes its radius in pixels, so the portrait's
                            // corners are rounded by 20 px. The portrait is reloaded on each
                            // successful first-page load, even when the banner is hidden.
                            RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(20));
                            Glide.with(getActivity())
                                    .load(bean.getData().getDynamicnoreadportrait())
                                    .apply(transform)
                                    .into(ivLogo);
                            // The list is built last, after page and pageNum are updated, so the
                            // load-more listener that showDate installs starts from the cursor the
                            // server just returned.
                            showDate(bean);
                        } else {
                            // A rejected first-page request shows the server message and leaves
                            // the existing adapter and rows in place.
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // The header is also stopped on transport failure, so a failed refresh
                        // does not leave the spinner running.
                        if (xRefreshView != null) {
                            xRefreshView.stopRefresh();
                        }
                        ToastUtil.show(getActivity(), e.getEmsg());
                    }
                }, true);
    }

    /**
     * Turns one reply into a new list and a new adapter, replacing whatever the RecyclerView
     * showed before; the first load and pull-to-refresh both reset the feed this way. Each server
     * item is copied into a new ListBean that holds only the fields used for its listtype,
     * together with an itemType. Listtype maps to itemType as 1→0, 2→1, 3→2, 4→3, 5→4, 6→5, 7→6,
     * 8→9 and 9→10. The same switch is repeated in shequloadMore, and the two copies must change
     * together or rows from later pages will differ from the first page.
     */
    private void showDate(GetCommunityIndexListBean bean) {
        List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();

        // An empty server list produces an empty adapter, which then shows the empty_no_data view
        // registered below.
        if (bean.getData().getList().size() > 0) {
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                GetCommunityIndexListBean.DataBean.ListBean list1 = new GetCommunityIndexListBean.DataBean.ListBean();
                // listtype is a numeric string, so a non-numeric value throws
                // NumberFormatException and stops the whole render. A number outside 1 to 9
                // matches no case, and the item is still added below with none of its fields
                // copied.
                switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                    case 1: //"1"推荐话题
                        List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkrecommendlist = new ArrayList<>();
                        list1.setItemType(0);
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        // Each recommended topic is rebuilt with only id, name and photo, so no
                        // other topic field reaches the adapter. Type-1 rows copy nothing but
                        // listtype and this topic list, so they carry no id or tagsid of their
                        // own.
                        for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean1 : bean.getData().getList().get(i).getTalkrecommendlist()) {
                            GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean2 = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                            bean2.setId(bean1.getId());
                            bean2.setName(bean1.getName());
                            bean2.setPhoto(bean1.getPhoto());
                            talkrecommendlist.add(bean2);
                        }
                        list1.setTalkrecommendlist(talkrecommendlist);
                        break;
                    case 2:// "2"文章和问答
                        // Article and Q&A rows (itemType 1) carry author, column, counter,
                        // like-list and comment-list fields, the ataudit, mtaudit, isunder and
                        // nopasscontent flags, and articleinit. The article edit action later
                        // reads articleinit's introduce.
                        list1.setItemType(1);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        list1.setTime(bean.getData().getList().get(i).getTime());
                        list1.setName(bean.getData().getList().get(i).getName());
                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                        list1.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                        list1.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                        list1.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                        list1.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setColumn(bean.getData().getList().get(i).getColumn());
                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        list1.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        break;
                    case 3: //"3"专栏推荐
                        // Column-recommendation rows keep only their display settings,
                        // recommendname and the nested columnrecommendlist.
                        list1.setItemType(2);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        list1.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    case 4: //"4"广告
                        // Ad rows keep the first image's height and width, their display settings,
                        // the ad list and isunder. The row tap checks isunder before anything
                        // else.
                        list1.setItemType(3);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                        list1.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        list1.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        break;
                    case 5:
                        // Listtype 5 keeps only id and listtype, and a whole-row tap on it does
                        // nothing.
                        list1.setItemType(4);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        break;
                    case 6://6社区动态
                        // Post rows (itemType 5) carry text, tags, tagsid, contentname, the img,
                        // audio, file and video fields, counters, and the like and comment lists.
                        // language is copied for this type only.
                        list1.setItemType(5);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        list1.setTime(bean.getData().getList().get(i).getTime());
                        list1.setName(bean.getData().getList().get(i).getName());
                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                        list1.setTags(bean.getData().getList().get(i).getTags());
                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                        list1.setImg(bean.getData().getList().get(i).getImg());
                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                        list1.setFile(bean.getData().getList().get(i).getFile());
                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        list1.setLanguage(bean.getData().getList().get(i).getLanguage());
                        break;

                    case 7://7最新文章
                        // Latest-article rows keep recommendname, contentid, display settings and
                        // the nested articlerecommendlist. A whole-row tap sends them to the
                        // article screen, as for type 2.
                        list1.setItemType(6);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        list1.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                        break;
                    case 8://8社区问答

                        // Q&A rows take itemType 9, so the values 7 and 8 are never assigned.
                        // Besides the post fields they carry the question fields and
                        // havearticleid, which names the article that the rlViewQ child view
                        // opens.
                        list1.setItemType(9);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        list1.setTime(bean.getData().getList().get(i).getTime());
                        list1.setName(bean.getData().getList().get(i).getName());
                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                        list1.setTags(bean.getData().getList().get(i).getTags());
                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                        list1.setImg(bean.getData().getList().get(i).getImg());
                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                        list1.setFile(bean.getData().getList().get(i).getFile());
                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        list1.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                        list1.setQuestion(bean.getData().getList().get(i).getQuestion());
                        list1.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                        list1.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                        list1.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                        list1.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                        list1.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                        list1.setRightanswer(bean.getData().getList().get(i).getRightanswer());
                        list1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                        list1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                        list1.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                        break;

                    case 9://9社区评论
                        // Comment rows take itemType 10 and carry the post fields plus
                        // articletitle and articlephoto. Replies written from these rows send
                        // their pid, as SendCommunityContent shows.
                        list1.setItemType(10);
                        list1.setId(bean.getData().getList().get(i).getId());
                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        list1.setTime(bean.getData().getList().get(i).getTime());
                        list1.setName(bean.getData().getList().get(i).getName());
                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                        list1.setTags(bean.getData().getList().get(i).getTags());
                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                        list1.setImg(bean.getData().getList().get(i).getImg());
                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                        list1.setFile(bean.getData().getList().get(i).getFile());
                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());

                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        list1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                        list1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                        break;
                }
                // Every item is added, including one whose listtype matched no case, so the
                // adapter keeps the same count and order as the server list.
                list.add(list1);
            }
        }
        // A new adapter is made for each load, and the old rows and listeners go with the old one.
        // The value 0 is passed to the adapter through setType.
        shequAdapter = new ShequTuijianAdapter(getActivity(), list);
        shequAdapter.setType(0);

        // A new vertical LinearLayoutManager replaces the one set in initUI, on every load.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(shequAdapter);
        // The adapter shows this view when the list has no rows. It is inflated without a parent
        // view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        shequAdapter.setEmptyView(emptyView);
        // Registers this fragment for the adapter's callbacks: likes, comments, shares, detail
        // jumps and tab jumps.
        shequAdapter.setCallBack(this);
        // Whole-row taps are routed by listtype. 2 and 7 open the article screen, 3 the column
        // screen, 6 post detail, 8 question detail, and 9 comment detail. 1 opens the topic screen
        // with id and tagsid, 4 shows a message only if the item has been taken down, 5 does
        // nothing, and any other number falls through to the article screen.
        shequAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean listBean = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                // This parses listtype again, so it must still be a numeric string here, as in
                // showDate.
                switch (Integer.parseInt(listBean.getListtype())) {
                    case 1: //"1"推荐话题
                        Intent huati = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huati.putExtra("id", listBean.getId());
                        huati.putExtra("tagId", listBean.getTagsid());
                        startActivity(huati);
                        break;
                    case 2:// "2"文章和问答跳转到 文章详情
                    case 7://7最新文章
                        Intent question = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        question.putExtra("id", listBean.getId());
                        startActivity(question);
                        break;
                    case 3: //"3"专栏推荐跳转专栏详情
                        Intent zhuanlan = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        zhuanlan.putExtra("id", listBean.getId());
                        startActivity(zhuanlan);
                        break;
                    case 4: //"4"广告
                        // An ad whose isunder is "1" shows a toast saying the article has been
                        // taken down. Other ads reach the break and open nothing from this
                        // handler.
                        if ("1".equals(listBean.getIsunder())) {
                            ToastUtil.show(getActivity(), "文章已下架");
                            return;
                        }
                        break;
                    case 5:
                        break;
                    case 6://6社区动态跳转动态详情
                        Intent dongtai = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        dongtai.putExtra("id", listBean.getId());
                        startActivity(dongtai);
                        break;
                    case 8://8社区问答
                        Intent wenda = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        wenda.putExtra("id", listBean.getId());
                        startActivity(wenda);
                        break;
                    case 9://9社区评论
                        Intent piglun = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
                        piglun.putExtra("id", listBean.getId());
                        startActivity(piglun);
                        break;
                    default:
                        Intent article = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        article.putExtra("id", listBean.getId());
                        startActivity(article);
                        break;
                }
            }
        });
        // Taps on views inside a row are routed by view id, not by listtype, so a given child id
        // behaves the same in every row kind that contains it.
        shequAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch below uses the clicked row's data, and position stays captured in
                // the dialog callbacks so a later delete or hide targets that same slot.
                GetCommunityIndexListBean.DataBean.ListBean listBean = shequAdapter.getItem(position);
                switch (view.getId()) {
                    // llCommon opens post detail and llCommonwz opens article detail, both with
                    // the row's own id.
                    case R.id.llCommon:
                        Intent dongtai = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        dongtai.putExtra("id", listBean.getId());
                        startActivity(dongtai);
                        break;
                    case R.id.llCommonwz:
                        Intent articleDetial = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        articleDetial.putExtra("id", listBean.getId());
                        startActivity(articleDetial);
                        break;
                    // The four avatar ids share one rule. A logged-in user tapping their own
                    // avatar (memid equal to their user id) goes to their own home page with index
                    // 1 through PassagewayHandler. Anyone else's avatar opens
                    // OtherPagePersonalActivity with visitorid and index 1. A user who is not
                    // logged in is sent to the phone login screen.
                    case R.id.ivImage:
                    case R.id.ivImagepl:
                    case R.id.ivImagewz:
                    case R.id.ivImageQ:
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                //头像的点击事件
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", listBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            //头像的点击事件
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }

                        break;

                    // The topic views pass contentid as the topic id, whereas the whole-row tap on
                    // a type-1 row passes id. tagsid is passed as tagId in both cases.
                    case R.id.tvHuati:
                    case R.id.view_flipper:
                    case R.id.llHuati:
                        Intent huati = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        huati.putExtra("id", listBean.getContentid());
                        huati.putExtra("tagId", listBean.getTagsid());
                        startActivity(huati);
                        break;
                    // Opens the article referenced by contentid, not the row's own id.
                    case R.id.rlWzView:
                        Intent article = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        article.putExtra("id", listBean.getContentid());
                        startActivity(article);
                        break;
                    // Opens question detail with the row's own id.
                    case R.id.llQuestion:
                        Intent question = new Intent(getActivity(), ShequQuestionDetialActivity.class);
                        question.putExtra("id", listBean.getId());
                        startActivity(question);
                        break;
                    // Opens the article linked to a question through havearticleid.
                    case R.id.rlViewQ:
                        Intent wz = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        wz.putExtra("id", listBean.getHavearticleid());
                        startActivity(wz);
                        break;
                    // Opens the column named by columninfoid, which the row copied in showDate for
                    // type 2.
                    case R.id.rlwz:
                        Intent zhuanlan = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        zhuanlan.putExtra("id", listBean.getColumninfoid());
                        startActivity(zhuanlan);
                        break;
                    // Opens the more-items list with the row's id as menuid and a fixed type of 3.
                    case R.id.tvMore:
                        Intent resourceMaterial = new Intent(getActivity(), ShequListMoreActivity.class);
                        resourceMaterial.putExtra("menuid", listBean.getId());
                        resourceMaterial.putExtra("type", 3);
                        startActivity(resourceMaterial);
                        break;

                    // ivMorepl and iv_more open the same more-menu dialog. Its share text is built
                    // from contentname and txt, its share link carries the row id, and it also
                    // receives the row's memid and ishide. The two differ only in the type string,
                    // "5" here and "4" below. Only the delete action is wired: it asks for
                    // confirmation and deletes with contenttype "1".
                    case R.id.ivMorepl:
                        SheuquMoreDialog sheuquMorePlDialog = new SheuquMoreDialog(getActivity(), listBean.getId(),
                                "《" + listBean.getContentname() + "》正在热议中，快来加入吧", listBean.getTxt(),
                                "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "5", listBean.getMemid(), listBean.getIshide());
                        sheuquMorePlDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMorePlDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "",
                                        "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Confirming deletes the row at the position captured at
                                        // tap time. Cancelling only dismisses the confirmation
                                        // dialog.
                                        if (confirm) {
                                            delCommunityContent(listBean.getId(), "1", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            // Edit and show/hide are left empty for post rows, so choosing them
                            // does nothing.
                            @Override
                            public void setonChang() {

                            }

                            @Override
                            public void setonShow() {

                            }
                        });
                        sheuquMorePlDialog.showDialog(1);
                        break;
                    case R.id.iv_more:
                        SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(getActivity(), listBean.getId(),
                                "《" + listBean.getContentname() + "》正在热议中，快来加入吧", listBean.getTxt(),
                                "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), "http://static.app.example/fmalbumsingle/icon.jpeg", "4", listBean.getMemid(), listBean.getIshide());
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "",
                                        "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Same delete path as the comment-row menu, with
                                            // contenttype "1" and the captured position.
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

                            @Override
                            public void setonShow() {

                            }
                        });
                        sheuquMoreDialog.showDialog(1);
                        break;
                    // The article more-menu shares the row's first photo when the row has at least
                    // one, and otherwise the default icon.
                    case R.id.iv_morewz:
                        String photo = "http://static.app.example/fmalbumsingle/icon.jpeg";
                        if (listBean.getPhotos().size() > 0) {
                            photo = listBean.getPhotos().get(0);
                        }
                        // The type string here is "2". Delete uses contenttype "2", show/hide
                        // calls setCommunityArticleHide, and edit opens the article editor.
                        SheuquMoreDialog sheuquMoreWzDialog = new SheuquMoreDialog(getActivity(), listBean.getId(), listBean.getName(), listBean.getIntroduce(),
                                "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(), photo, "2", listBean.getMemid(), listBean.getIshide());
                        sheuquMoreWzDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreWzDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "",
                                        "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Articles are deleted with contenttype "2", while
                                            // both post menus use "1".
                                            delCommunityContent(listBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }

                            @Override
                            public void setonShow() {
                                // Passes the row's current ishide, and setCommunityArticleHide
                                // sends the opposite value.
                                setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                            }

                            @Override
                            public void setonChang() {
                                // Opens the article editor prefilled with id, name as title and
                                // articleinit's introduce as content, plus show "1". articleinit
                                // must be non-null for any row that reaches this action.
                                Intent issueArticle = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                issueArticle.putExtra("id", listBean.getId());
                                issueArticle.putExtra("title", listBean.getName());
                                issueArticle.putExtra("context", listBean.getArticleinit().getIntroduce());
                                issueArticle.putExtra("show", "1");
                                startActivity(issueArticle);
                            }
                        });
                        sheuquMoreWzDialog.showDialog(1);
                        break;
                }
            }
        });
        // The load-more listener has to be attached to each new adapter, because the adapter it
        // was on before has just been replaced.
        shequloadMore();
    }

    public void setCommunityArticleHide(String id, String ishide, int position) {
        // Asks the server to flip an article's hidden state and, on success, flips the cached row
        // to match. The value sent is the opposite of ishide: "0" sends hide "1", and anything
        // else, including "1" or null, sends "0".
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String arg = null;
        String ishides = "0";
        if ("0".equals(ishide)) {
            ishides = "1";
        } else {
            ishides = "0";
        }
        try {
            // Same hand-built JSON and encryption as the list request, carrying id, hide and
            // token. Values must not contain quotes.
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"hide\":\"" + ishides + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().setCommunityArticleHide(encode_mcaesdata),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend bean) {
                        if ("10000".equals(bean.getCode())) {
                            // The local flip reads the row's value when the reply arrives, not the
                            // argument. A row with ishide "0" becomes "1", and any other value
                            // becomes "0". The item at position must still be the same article
                            // when the reply comes back.
                            if ("0".equals(shequAdapter.getItem(position).getIshide())) {
                                shequAdapter.getItem(position).setIshide("1");
                            } else {
                                shequAdapter.getItem(position).setIshide("0");
                            }
                            // Only the one row is redrawn, so its hidden or shown state updates
                            // without rebinding the list.
                            shequAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // A transport failure shows a centred short toast, while a non-10000 code
                        // shows the server message with ToastUtil.show.
                        ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                    }
                });

    }

    public void delCommunityContent(String id, String contenttype, int position) {
        // Deletes one post or article on the server. contenttype "1" comes from the two post menus
        // and "2" from the article menu. On success the row at position is removed locally, and on
        // any failure the row stays and a toast explains why.
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String arg = null;
        try {
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().delCommunityContent(encode_mcaesdata),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend bean) {
                        if ("10000".equals(bean.getCode())) {
                            // The row is removed by the position captured when the menu was
                            // opened, and then every row is rebound.
                            shequAdapter.remove(position);
                            shequAdapter.notifyDataSetChanged();
                        } else {
                            // A rejected delete leaves the row in the list and shows the server
                            // message.
                            ToastUtil.show(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                    }
                });

    }

    private void shequloadMore() {
        // Installs the adapter's load-more listener, bound to recyclerview, which fetches the next
        // page and appends it. The request matches the first load except for the page number, and
        // the reply is mapped by the same listtype switch as in showDate.
        shequAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops once the cursor reaches the server's page count; page 4 with
                // pagenum 4, for example, ends it. loadMoreEnd marks that there is no more data,
                // and removeAllFooterView clears any footer views.
                if (page >= pageNum) {
                    shequAdapter.loadMoreEnd();
                    shequAdapter.removeAllFooterView();
                } else {
                    // The cursor is incremented before the request is built, so the JSON below
                    // asks for the next page; page 2 becomes 3, for example.
                    page++;

                    Map<String, String> encode_mcaesdata = new HashMap<>();
                    String arg = null;
                    try {
                        // Same fields as the first load, showtype "1" and the current page,
                        // wrapped the same way.
                        arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                                "\"token\":\"" + User.getToken(getActivity()) + "\"," +
                                "\"showtype\":\"" + 1 + "\"," +
                                "\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                            "YOUR_AES_KEY", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(),
                            RetrofitClient.createApi().getMyCommunityDynamicsList(encode_mcaesdata),
                            new IResponseListener<GetCommunityIndexListBean>() {
                                @Override
                                public void onSuccess(GetCommunityIndexListBean bean) {
                                    // On success page and pageNum are taken from the reply, so a
                                    // reply for page 3 leaves page at 3 and the next scroll asks
                                    // for 4.
                                    if ("10000".equals(bean.getCode())) {
                                        page = bean.getData().getPage();
                                        pageNum = bean.getData().getPagenum();
                                        List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                                        if (bean.getData().getList().size() > 0) {
                                            for (int i = 0; i < bean.getData().getList().size(); i++) {
                                                GetCommunityIndexListBean.DataBean.ListBean list1 = new GetCommunityIndexListBean.DataBean.ListBean();
                                                // This must stay in step with the mapping in
                                                // showDate. A type or field added there needs the
                                                // same change here.
                                                switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                                                    case 1: //"1"推荐话题
                                                        List<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean> talkrecommendlist = new ArrayList<>();
                                                        list1.setItemType(0);
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        for (GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean1 : bean.getData().getList().get(i).getTalkrecommendlist()) {
                                                            GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean bean2 = new GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean();
                                                            bean2.setId(bean1.getId());
                                                            bean2.setName(bean1.getName());
                                                            bean2.setPhoto(bean1.getPhoto());
                                                            talkrecommendlist.add(bean2);
                                                        }
                                                        list1.setTalkrecommendlist(talkrecommendlist);
                                                        break;
                                                    case 2:// "2"文章和问答
                                                        list1.setItemType(1);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                                                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                        list1.setTime(bean.getData().getList().get(i).getTime());
                                                        list1.setName(bean.getData().getList().get(i).getName());
                                                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                                                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                                                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                        list1.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                                        list1.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                                        list1.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                                        list1.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setColumn(bean.getData().getList().get(i).getColumn());
                                                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                                                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                                                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                                                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                                                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                        list1.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                        break;
                                                    case 3: //"3"专栏推荐
                                                        list1.setItemType(2);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                        list1.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                                                        break;
                                                    case 4: //"4"广告
                                                        list1.setItemType(3);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                                        list1.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                                                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                        list1.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                        break;
                                                    case 5:
                                                        list1.setItemType(4);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        break;
                                                    case 6://6社区动态
                                                        list1.setItemType(5);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                        list1.setTime(bean.getData().getList().get(i).getTime());
                                                        list1.setName(bean.getData().getList().get(i).getName());
                                                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                                                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                                                        list1.setTags(bean.getData().getList().get(i).getTags());
                                                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                                                        list1.setImg(bean.getData().getList().get(i).getImg());
                                                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                                                        list1.setFile(bean.getData().getList().get(i).getFile());
                                                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                                                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                                                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                                                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                                                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                        list1.setLanguage(bean.getData().getList().get(i).getLanguage());
                                                        break;

                                                    case 7://7最新文章
                                                        list1.setItemType(6);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setIstj(bean.getData().getList().get(i).getIstj());
                                                        list1.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                        list1.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                                        break;
                                                    case 8://8社区问答

                                                        list1.setItemType(9);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                                                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                        list1.setTime(bean.getData().getList().get(i).getTime());
                                                        list1.setName(bean.getData().getList().get(i).getName());
                                                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                                                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                                                        list1.setTags(bean.getData().getList().get(i).getTags());
                                                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                                                        list1.setImg(bean.getData().getList().get(i).getImg());
                                                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                                                        list1.setFile(bean.getData().getList().get(i).getFile());
                                                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                                                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                                                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                                                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                                                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                        list1.setQuestionitem(bean.getData().getList().get(i).getQuestionitem());
                                                        list1.setQuestion(bean.getData().getList().get(i).getQuestion());
                                                        list1.setQuestiontype(bean.getData().getList().get(i).getQuestiontype());
                                                        list1.setQuestiondesc(bean.getData().getList().get(i).getQuestiondesc());
                                                        list1.setQuestionexplain(bean.getData().getList().get(i).getQuestionexplain());
                                                        list1.setQuestionanswercount(bean.getData().getList().get(i).getQuestionanswercount());
                                                        list1.setIsanswer(bean.getData().getList().get(i).getIsanswer());
                                                        list1.setRightanswer(bean.getData().getList().get(i).getRightanswer());
                                                        list1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                                        list1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                                        list1.setHavearticleid(bean.getData().getList().get(i).getHavearticleid());
                                                        break;

                                                    case 9://9社区评论
                                                        list1.setItemType(10);
                                                        list1.setId(bean.getData().getList().get(i).getId());
                                                        list1.setMemid(bean.getData().getList().get(i).getMemid());
                                                        list1.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                        list1.setTime(bean.getData().getList().get(i).getTime());
                                                        list1.setName(bean.getData().getList().get(i).getName());
                                                        list1.setMemname(bean.getData().getList().get(i).getMemname());
                                                        list1.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                        list1.setListtype(bean.getData().getList().get(i).getListtype());
                                                        list1.setContentname(bean.getData().getList().get(i).getContentname());
                                                        list1.setTags(bean.getData().getList().get(i).getTags());
                                                        list1.setTagsid(bean.getData().getList().get(i).getTagsid());
                                                        list1.setTxt(bean.getData().getList().get(i).getTxt());
                                                        list1.setImg(bean.getData().getList().get(i).getImg());
                                                        list1.setAudio(bean.getData().getList().get(i).getAudio());
                                                        list1.setFile(bean.getData().getList().get(i).getFile());
                                                        list1.setVideo(bean.getData().getList().get(i).getVideo());
                                                        list1.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                        list1.setLikecount(bean.getData().getList().get(i).getLikecount());
                                                        list1.setRepostnum(bean.getData().getList().get(i).getRepostnum());
                                                        list1.setLikelist(bean.getData().getList().get(i).getLikelist());

                                                        list1.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                        list1.setContentid(bean.getData().getList().get(i).getContentid());
                                                        list1.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                        list1.setIslike(bean.getData().getList().get(i).getIslike());
                                                        list1.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                        list1.setIshide(bean.getData().getList().get(i).getIshide());
                                                        list1.setIspublic(bean.getData().getList().get(i).getIspublic());
                                                        list1.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                        list1.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                        list1.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                        list1.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                        list1.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                        list1.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                        list1.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                        list1.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                        list1.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                        list1.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                        list1.setArticletitle(bean.getData().getList().get(i).getArticletitle());
                                                        list1.setArticlephoto(bean.getData().getList().get(i).getArticlephoto());
                                                        break;
                                                }
                                                // Every item is kept, in server order, including
                                                // those that matched no case.
                                                list.add(list1);

                                            }
                                        }
                                        // New rows are appended after the existing ones, keeping
                                        // the rows already on screen, and loadMoreComplete marks
                                        // this load as finished.
                                        shequAdapter.addData(list);
                                        shequAdapter.loadMoreComplete();
                                    } else {
                                        // Undoes the earlier increment so the same page is
                                        // requested again next time. For example, page 3 rolls
                                        // back to 2, and the next attempt asks for 3 again.
                                        page--;
                                        shequAdapter.loadMoreFail();
                                        ToastUtil.show(getActivity(), bean.getMsg());
                                    }
                                }

                                @Override
                                public void onFail(OkHttpException e) {
                                    // The same rollback is applied when the request fails in
                                    // transport, so the page is not skipped.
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
     * Switches the host's ViewPager to the tab at index. It first registers a Fragment2Fragment
     * callback that sets the pager's current item, then calls forSkip with the same index. The
     * host activity must be MainActivity, otherwise the cast throws ClassCastException.
     */
    private void toFragment(int index) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager viewPager) {
                viewPager.setCurrentItem(index);
            }
        });
        mainActivity.forSkip(index);
    }

    @Override
    public void getHomeCallBack(int index) {
        toFragment(index);
    }

    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, String isLike, int postion) {

        setCommunityContentLike(contentid, contenttype, isLike, postion);
    }

    @Override
    public void setOnClickListenerPl(String id, String contenttype, int postion, String pid) {
        HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        // Taps outside the dialog do not close it, so text being typed is not lost to a stray
        // touch.
        huiFuDialog.setCanceledOnTouchOutside(false);
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and work with the soft keyboard, which its text field needs.
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and the window resizes when the keyboard opens so the input
        // stays visible above it.
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String value) {
                // Only an exactly empty string is rejected, with a toast asking the user to write
                // something. Text made only of spaces is still sent.
                if (value.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                    return;
                } else {
                    SendCommunityContent(id, value, contenttype, postion, pid);
                }
            }
        });
    }

    @Override
    public void setOnClickListenerZf(String contentid, String contenttype, int postion, String title, String description, String url, String img) {

        ShequShapeDialog shapeDialog = new ShequShapeDialog(getActivity(), title, description, img, url);
        shapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shapeDialog.showDialog(1);
        shapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                // The repost is reported with the content id and type captured when the share
                // button was pressed.
                setCommunityContentRepost(contentid, contenttype);
            }
        });
    }

    @Override
    public void setOnClickListenerPunchCardDetial(String id) {
        Intent huati = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        huati.putExtra("id", id);
        startActivity(huati);
    }

    @Override
    public void setOnClickListenerDetial(String id) {
        Intent dongtai = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        dongtai.putExtra("id", id);
        startActivity(dongtai);
    }

    @Override
    public void setOnClickListenerDongtaiDetial(String id) {
        Intent piglun = new Intent(getActivity(), ShequDynamicPlDetialActivity.class);
        piglun.putExtra("id", id);
        startActivity(piglun);
    }

    // like: 1=点赞，0=取消点赞
    public void setCommunityContentLike(String contentid, String contenttype, String islike, int postion) {
        // Toggles the like on one piece of content and mirrors the change in the row. The server
        // receives the opposite of islike: "1" sends like "0", and any other value sends "1". On
        // success likecount moves by one, islike is flipped, and for content types other than "5"
        // and "6" the row's like list is also edited.
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String arg = null;
        String isLikes = "1";
        if ("1".equals(islike)) {
            isLikes = "0";
        } else {
            isLikes = "1";
        }
        try {
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\"" + contentid + "\"," +
                    "\"like\":\"" + isLikes + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().setCommunityContentLike(encode_mcaesdata),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend bean) {
                        if ("10000".equals(bean.getCode())) {

                            // This entry is built before the branch but is only used when a like
                            // is added. It carries the current user's id and portrait.
                            GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                            likelistBean.setUid(User.getUserId(getActivity()));
                            likelistBean.setPortrait(User.getPortrait(getActivity()));
                            if ("1".equals(islike)) {
                                // Unliking, for example, turns likecount "12" into "11" and islike
                                // into "0". The count must be a numeric string, or parseInt throws
                                // inside the callback.
                                shequAdapter.getItem(postion).setLikecount(
                                        "" + (Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) - 1));
                                shequAdapter.getItem(postion).setIslike("0");
                                // Content types "5" and "6" leave the like list untouched, so only
                                // the count and flag change for them.
                                if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                                    // Walks the list with an Iterator so that entries can be
                                    // removed during the walk. Removing through the list inside a
                                    // for-each would throw ConcurrentModificationException. Every
                                    // entry whose uid equals the current user's id is dropped.
                                    Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> it = shequAdapter.getItem(postion).getLikelist().iterator();
                                    while (it.hasNext()) {
                                        String x = it.next().getUid();
                                        if (x.equals(User.getUserId(getActivity()))) {
                                            it.remove();
                                        }
                                    }
                                }
                            } else {
                                // Liking, for example, turns likecount "12" into "13" and islike
                                // into "1".
                                shequAdapter.getItem(postion).setLikecount(
                                        "" + (Integer.parseInt(shequAdapter.getItem(postion).getLikecount()) + 1));
                                shequAdapter.getItem(postion).setIslike("1");
                                if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                                    // Inserting at index 0 puts the current user first in the
                                    // row's like list.
                                    shequAdapter.getItem(postion).getLikelist().add(0, likelistBean);
                                }
                            }

                            // Only the changed row is redrawn. This relies on position still
                            // pointing at the same item when the reply arrives.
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

    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Records a repost on the server. Success changes nothing on screen, and only a non-10000
        // code or a transport failure shows a toast.
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String arg = null;
        try {
            // Same wrapping as the other requests, with contentid, contenttype and token.
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contentid\":\"" + contentid + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(encode_mcaesdata),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend bean) {
                        if ("10000".equals(bean.getCode())) {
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

    // Pid is only sent when replying to a community comment (listtype 9)
    private void SendCommunityContent(String contentid, String txt, String dynamicstype, int postion, String pid) {
        // Posts a comment and, on success, updates the row's comment data. The payload is a
        // SendRequestBean serialised by Gson and embedded under data, next to a fixed contenttype
        // of 5. The row's listtype is read when the call is made to choose the pid.
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);
        sendRequestBean.setDynamicstype(dynamicstype);
        // Any other listtype sends pid "0", whatever pid the adapter passed.
        if ("9".equals(shequAdapter.getItem(postion).getListtype())) {
            sendRequestBean.setPid(pid);
        } else {
            sendRequestBean.setPid("0");
        }
        sendRequestBean.setTxt(txt);
        // Gson escapes the comment text while serialising, so quotes or line breaks typed by the
        // user still give valid JSON inside data.
        String data = new Gson().toJson(sendRequestBean);
        Map<String, String> encode_mcaesdata = new HashMap<>();
        String arg = null;
        try {
            // data is inserted without surrounding quotes, so the server receives it as a nested
            // object, shaped like "data":{"contentid":…,"txt":…}.
            arg = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(getActivity()) + "\"," +
                    "\"contenttype\":\"" + 5 + "\"," +
                    "\"data\":" + data + "," +
                    "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata.put("encode_mcaesdata", AesEncryptionUtil.encrypt(arg,
                "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(),
                RetrofitClient.createApi().SendCommunityContent(encode_mcaesdata),
                new IResponseListener<CommunityContentBean>() {
                    @Override
                    public void onSuccess(CommunityContentBean bean) {
                        if ("10000".equals(bean.getCode())) {
                            // A success toast is shown before the row is updated.
                            Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                            // The new comment is built from the server's reply (id, fid, uid, pid,
                            // name, txt), not from the locally typed text, and is marked with
                            // iscomment "0".
                            GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();

                            commentlistBean.setId(bean.getData().getId());
                            commentlistBean.setFid(bean.getData().getFid());
                            commentlistBean.setUid(bean.getData().getUid());
                            commentlistBean.setPid(bean.getData().getPid());

                            commentlistBean.setName(bean.getData().getName());
                            commentlistBean.setTxt(bean.getData().getTxt());
                            commentlistBean.setIscomment("0");
                            // Rows with listtype "8" or "9" only get their count increased. Every
                            // other row also has the comment appended to its comment list.
                            if (!"8".equals(shequAdapter.getItem(postion).getListtype()) & !"9".equals(shequAdapter.getItem(postion).getListtype())) {
                                shequAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                            }
                            // commentcount is kept as a string, so "4" becomes "5". A non-numeric
                            // value would throw inside the callback.
                            shequAdapter.getItem(postion).setCommentcount(
                                    "" + (Integer.parseInt(shequAdapter.getItem(postion).getCommentcount()) + 1));
                            // The row at position is redrawn, and it must still be the row the
                            // comment was written on.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the unread banner when the received-messages screen (request code 200) returns,
        // whatever its result code, and then passes the result on to the base class.
        if (requestCode == 200) {
            rlNum.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
