/*
 * Shows a paged, pull-to-refresh community feed in a RecyclerView, fetching each page through an
 * encrypted request and mapping the server's listtype codes to adapter item types. Data flows from
 * getCommunityIndexList, or from the load-more listener, into item beans. showDate rebuilds the
 * adapter and wires item and child clicks to detail screens, profile screens and action dialogs.
 * The fields page and pageNum are shared by the first load, pull refresh, the EventBus reload and
 * load-more, and every successful list response overwrites them. Like, comment, repost, hide and
 * delete each send their own encrypted request and, on success, patch the adapter item at the
 * clicked position.
 */
package com.cn.rendavan.fragments.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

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
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequListMoreActivity;
import com.cn.rendavan.activitys.shequ.ShequPunchCardDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequTuijianAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShequTuijianAdapter.setCallBack so the adapter can pass like, comment, share,
 * page-jump and detail clicks back here. The callback methods near the end of the class forward
 * them to the request methods, which update the adapter in place.
 */
public class ShequJingxuanListFragment extends Fragment implements ShequTuijianAdapter.setCallBack {

    /**
     * Found in onCreateView before showUI runs, because showUI sets its layout manager and
     * decoration and the first request's result is attached to it.
     */
    RecyclerView recyclerview;
    /**
     * One-based page index sent with every list request. It is reset to 1 before a refresh or
     * event reload, incremented by load-more, and overwritten by the page the server reports on
     * success.
     */
    private int page = 1;
    /**
     * Total page count from the last successful list response. It starts at 1, so showDate
     * attaches no load-more listener until the server reports more than one page.
     */
    private int pageNum = 1;
    XRefreshView xRefreshView;
    /**
     * Sent as "showtype" in every list request. It stays at 1 unless the two-argument constructor
     * or the "intent_int_showtype" argument supplies another value.
     */
    int showtype = 1;
    View noData; //空布局
    /**
     * Null until the first successful list response reaches showDate. Each later showDate replaces
     * it with a new instance, so positions held by pending requests refer to whichever adapter is
     * current when their response arrives.
     */
    ShequTuijianAdapter shequJingXuanAdapter = null;
    /**
     * Sent as "id" in list requests. Set by the constructor or read from the "intent_string_id"
     * argument in onCreateView.
     */
    String id;

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * fragment. In that case id and showtype come back only through the arguments read in
     * onCreateView.
     */
    public ShequJingxuanListFragment() {
    }

    /**
     * Sets the fields directly but not the arguments, so values given only here are lost if the
     * fragment is recreated. newInstance sets both.
     */
    public ShequJingxuanListFragment(String id, int showtype) {
        this.showtype = showtype;
        this.id = id;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipe_recyclerview, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        Bundle args = getArguments();
        // Arguments override the fields only when the id key is present. showtype falls back to
        // its current value when its key is missing.
        if (args != null && args.containsKey("intent_string_id")) {
            id = args.getString("intent_string_id");
            showtype = args.getInt("intent_int_showtype", showtype);
        }
        // Must run after both views are looked up, since showUI configures them and fires the
        // first request straight away.
        showUI();
        return view;
    }

    /**
     * Stores id and showtype in the arguments bundle as well as through the constructor, so a
     * recreated instance can restore them. The lazyLoad flag is stored under its own key.
     */
    public static ShequJingxuanListFragment newInstance(String id, int showtype, boolean lazyLoad){
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad",lazyLoad);
        bundle.putString("intent_string_id", id);
        bundle.putInt("intent_int_showtype", showtype);
        ShequJingxuanListFragment fragment = new ShequJingxuanListFragment(id,showtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Greenrobot EventBus throws if the same subscriber is registered twice, so registration
        // is guarded by isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate so that refresh events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The override does not call super and writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void showUI() {
        // Placeholder empty view. showDate inflates a fresh one again whenever the activity is
        // still attached.
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Adds a 20-unit divider in the white_smoke colour between rows. The divider is added once
        // here, not in showDate, so rebuilding the adapter does not stack decorations.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
        // With nested scrolling off, the list does not pass its scroll to a scrolling parent,
        // which leaves vertical drag handling to the XRefreshView around it.
        recyclerview.setNestedScrollingEnabled(false);
        // The first page request is issued before the refresh listener is set up. Its response
        // builds the adapter in showDate.
        getCommunityIndexList(id);

        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        //XRefreshView刷新控件属性设置
        xRefreshView.setPullRefreshEnable(true);//开启下拉刷新
        xRefreshView.setCustomHeaderView(customGifHeader);//开始下拉刷新自定义头部
        xRefreshView.setAutoLoadMore(false);//关闭静默加载更多
        // Keeps the refreshed header pinned for 1000 ms before it animates back.
        xRefreshView.setPinnedTime(1000);//下拉刷新部分显示恢复默认动画时间
        xRefreshView.setMoveForHorizontal(true);// 当设置 setMoveForHorizontal（ true时 ），解决横向滑动和下拉刷新的冲突
        // Pull-up loading on XRefreshView is off. Paging instead goes through the adapter's own
        // load-more listener set in jingXuanloadMore.
        xRefreshView.setPullLoadEnable(false);//关闭上拉加载更多
        /*开启刷新监听*/
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /**
             * 刷新
             *
             * @param isPullDown 上拉or下拉
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                //延迟2秒，重新加载并停止刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page must be reset before the call, because getCommunityIndexList reads
                        // the field rather than taking a page argument. Without the reset, a
                        // refresh would re-request the last loaded page.
                        page = 1;
                        getCommunityIndexList(ShequJingxuanListFragment.this.id);
                    }
                }, 2000);
            }

            /**
             * 加载更多
             *
             * @param isPullUp 上拉or下拉
             */
            @Override
            public void onLoadMore(boolean isPullUp) {
                //延迟2秒，停止加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only stops the load-more animation after the 2000 ms delay. No data is
                        // requested here.
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Delivered on the main thread by EventBus, so the reload and the adapter it builds are
     * started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        // Only the "notifyShequType" message triggers a reload. It resets page to 1 and refetches
        // the list for the current id.
        if ("notifyShequType".equals(event.getMessage())) {
            page = 1;
            getCommunityIndexList(id);

        }

    }

    /**
     * 获取社区列表精品推荐
     */
    public void getCommunityIndexList(String id) {
        // Every request in this class shares the same envelope: a plain JSON string with signcode,
        // app key, token and the call's own fields, encrypted and sent as the single form field
        // "encode_mcaesdata".
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // The JSON is assembled by string concatenation, so each value is inserted between
            // quotes exactly as returned. The page sent is the current value of the page field.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"showtype\":\"" + showtype + "\"}";//加密前的json内容
        } catch (Exception e) {
            // If building the string throws, mcaesdata stays null and that null is what gets
            // passed to encrypt below.
            e.printStackTrace();
        }
        // Encrypts the JSON with the key and IV strings given here. The same two strings are used
        // by every request method in this class.
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {

            @Override
            public void onSuccess(GetCommunityIndexListBean bean) {
                // The refresh header is stopped on both success and failure, so it collapses even
                // when the server rejects the request.
                xRefreshView.stopRefresh();
                // A code of "10000" is treated as success throughout this class. Any other code
                // only shows the server's message.
                if ("10000".equals(bean.getCode())) {
                    // page and pageNum come from the server before showDate runs, because showDate
                    // decides from pageNum whether to enable load-more.
                    page = bean.getData().getPage();
                    pageNum = bean.getData().getPagenum();
                    showDate(bean);
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                xRefreshView.stopRefresh();
                // Network or HTTP failure leaves the current adapter and its items untouched and
                // only shows a centred toast.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Converts the server's list into fresh item beans that carry an item type, then installs a
     * brand-new adapter. A refresh therefore replaces all rows instead of appending them, and
     * every click listener is attached again.
     */
    private void showDate(GetCommunityIndexListBean bean) {
        List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
        // With an empty server list the adapter gets an empty list and shows the noData view.
        if (bean.getData().getList().size() > 0) {
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                // listtype arrives as a string and is parsed as an int. A value that is not
                // numeric makes parseInt throw and stops the whole conversion.
                switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                    case 1:
                        // listtype 1 gets item type 0 when displayrule is 1, and item type 7 for
                        // any other displayrule. For example, displayrule 2 gives type 7.
                        if(1 == bean.getData().getList().get(i).getDisplayrule()){
                            listBean.setItemType(0);
                        }else{
                            listBean.setItemType(7);
                        }
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                        break;
                    case 2:
                        // listtype 2 becomes item type 1. It copies the author, counts, like and
                        // comment lists, ishide and articleinit, which the article action dialog
                        // reads later.
                        listBean.setItemType(1);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setMemid(bean.getData().getList().get(i).getMemid());
                        listBean.setIstj(bean.getData().getList().get(i).getIstj());
                        listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                        listBean.setTime(bean.getData().getList().get(i).getTime());
                        listBean.setName(bean.getData().getList().get(i).getName());
                        listBean.setMemname(bean.getData().getList().get(i).getMemname());
                        listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                        listBean.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                        listBean.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                        listBean.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                        listBean.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setColumn(bean.getData().getList().get(i).getColumn());
                        listBean.setLikecount(bean.getData().getList().get(i).getLikecount());//点赞数量
                        listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());//转发数量
                        listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                        listBean.setIslike(bean.getData().getList().get(i).getIslike());
                        listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                        listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                        listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                        listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                        listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                        listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                        listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                        listBean.setAudio(bean.getData().getList().get(i).getAudio());
                        listBean.setIshide(bean.getData().getList().get(i).getIshide());
                        listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                        listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                        listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                        listBean.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                        listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                        listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                        break;
                    case 3://一个专栏详情
                        // listtype 3 becomes item type 2 and keeps only the recommendation fields
                        // and the column recommendation list.
                        listBean.setItemType(2);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        listBean.setColumnrecommendlist(bean.getData().getList().get(i).getColumnrecommendlist());
                        break;
                    case 4:
                        // listtype 4 becomes item type 3. It copies the first ad image width and
                        // height along with the ad recommendation list.
                        listBean.setItemType(3);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                        listBean.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                        listBean.setIstj(bean.getData().getList().get(i).getIstj());
                        listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        listBean.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                        break;
                    case 5:
                        // listtype 5 becomes item type 4 and copies only the id. Its listtype
                        // field is left unset.
                        listBean.setItemType(4);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        break;
                    case 6:
                        // listtype 6 becomes item type 5. It copies contentname, txt, tags and
                        // tagsid, which the dynamic action dialog and the topic clicks read later.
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
                        listBean.setLikecount(bean.getData().getList().get(i).getLikecount());//点赞数量
                        listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());//转发数量
                        listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                        listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                        listBean.setIslike(bean.getData().getList().get(i).getIslike());
                        listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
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
                        // listtype 7 becomes item type 6 and carries the article recommendation
                        // list.
                        listBean.setItemType(6);
                        listBean.setId(bean.getData().getList().get(i).getId());
                        listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                        listBean.setContentid(bean.getData().getList().get(i).getContentid());
                        listBean.setListtype(bean.getData().getList().get(i).getListtype());
                        listBean.setIstj(bean.getData().getList().get(i).getIstj());
                        listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                        listBean.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                        break;
                }
                // The switch has no default branch. An unrecognised listtype still adds a bean
                // holding only default values.
                list.add(listBean);
            }
        }

        // The fragment registers itself as the adapter's callback, which is how the overridden
        // setCallBack methods below receive like, comment and share clicks.
        shequJingXuanAdapter = new ShequTuijianAdapter(getActivity(), list);
        shequJingXuanAdapter.setCallBack(this);

        // Lets the header and the empty view be shown together in this BaseQuickAdapter.
        shequJingXuanAdapter.setHeaderAndEmpty(true);
        recyclerview.setAdapter(shequJingXuanAdapter);
        // A new empty view is inflated only while the fragment is attached to an activity.
        // Otherwise the one from showUI is reused.
        if (getActivity() != null) {
            noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        }
        shequJingXuanAdapter.setEmptyView(noData);

        shequJingXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean listBean =  (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                // Row clicks branch on the bean's listtype string again, not on the item type set
                // above.
                switch (Integer.parseInt(listBean.getListtype())) {
                    case 1://话题
                        // Topic rows open the topic detail screen with the row id and its tagsid
                        // as "tagId".
                        Intent intent =  new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        intent.putExtra("tagId",listBean.getTagsid());
                        startActivity(intent);
                        break;
                    case 2://文章
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                        break;
                    case 3://专栏
                        intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                        break;
                    // listtype 4 and 5 rows open nothing on click.
                    case 4:
                    case 5:
                        break;
                    case 6://动态
                        intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                      break;
                    // Any listtype other than 1 to 7 falls back to the article detail screen with
                    // the row id.
                    default:
                         intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                }
            }

        });
        // Child clicks are told apart by view id. Each branch takes the bean at the clicked
        // position from the adapter.
        shequJingXuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunityIndexListBean.DataBean.ListBean listBean = shequJingXuanAdapter.getItem(position);
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.ivImage:
                    case R.id.ivImagewz:
                        // Avatar clicks need a login. Your own avatar opens the personal home page
                        // with index 0. Another member's avatar opens their page with that
                        // member's id as "visitorid" and index 1. A logged-out user goes to phone
                        // login.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(listBean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                intent = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", listBean.getMemid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                    // Opens the article detail screen using havearticleid, which the conversion in
                    // showDate does not copy onto the bean.
                    case R.id.rlViewQ:
                        intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getHavearticleid());
                        startActivity(intent);
                        break;
                    // Both topic views open the topic detail screen using contentid, not the row
                    // id, together with the row's tagsid.
                    case R.id.llHuati:
                    case R.id.tvHuati:
                        intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", listBean.getContentid());
                        intent.putExtra("tagId",listBean.getTagsid());
                        startActivity(intent);
                        break;
                    case R.id.view_flipper:
                        intent = new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent.putExtra("id", listBean.getContentid());
                        intent.putExtra("tagId",listBean.getTagsid());
                        startActivity(intent);
                        break;
                    // The "more" link opens the list screen with the row id as "menuid" and a
                    // fixed type of 3.
                    case R.id.tvMore:
                        intent = new Intent(getActivity(), ShequListMoreActivity.class);
                        intent.putExtra("menuid", listBean.getId());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    // The dynamic action sheet gets content type "5" and a share title built from
                    // the row's contentname. The caption is the row's txt.
                    case R.id.iv_more: //动态弹窗
                        int style = R.style.ActionSheetDialogStyle;
                        String imgpic = "http://static.portal.example/fmalbumsingle/icon.jpeg";
                        SheuquMoreDialog dialog = new SheuquMoreDialog(getActivity(), listBean.getId(), "《" + listBean.getContentname() + "》正在热议中，快来加入吧", listBean.getTxt(), "http://www.portal.example/fm/index/Punch/communitydynamic.html?id=" + listBean.getId(), imgpic, "5", listBean.getMemid(), listBean.getIshide());
                        dialog.setStyle(style);
                        dialog.showDialog(1);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonChang() {
                            }

                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonDetial() {
                                // Deleting a dynamic asks for confirmation first. Confirming sends
                                // content type "1" and the position captured when the row was
                                // tapped. Cancelling only dismisses the dialog.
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
                        });
                        break;
                    case R.id.iv_morewz: //文章弹窗
                        int styles = R.style.ActionSheetDialogStyle;
                        String imgpics = "http://static.portal.example/fmalbumsingle/icon.jpeg";
                        // The article action sheet shares the first photo when the row has any,
                        // and otherwise keeps the default image.
                        if (listBean.getPhotos().size() > 0) {
                            imgpics = listBean.getPhotos().get(0);
                        }

                        // The article action sheet gets content type "2", with the article name as
                        // its title and introduce as its text.
                        SheuquMoreDialog dialogs = new SheuquMoreDialog(getActivity(), listBean.getId(), listBean.getName(), listBean.getIntroduce(), "http://www.portal.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(), imgpics, "2", listBean.getMemid(), listBean.getIshide());
                        dialogs.setStyle(styles);
                        dialogs.showDialog(1);
                        dialogs.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonChang() {
                                // Editing an article opens the issue screen prefilled with id,
                                // name and the introduce from articleinit. The "show" extra is set
                                // to "1".
                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intent.putExtra("id", listBean.getId());
                                intent.putExtra("title", listBean.getName());
                                intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                intent.putExtra("show", "1");
                                startActivity(intent);
                            }

                            @Override
                            public void setonShow() {
                                // Passes the row's current ishide value. setCommunityArticleHide
                                // flips it before sending.
                                setCommunityArticleHide(listBean.getId(), listBean.getIshide(), position);
                            }

                            @Override
                            public void setonDetial() {
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // A confirmed article delete sends content type "2"
                                            // with the tapped position.
                                            delCommunityContent(listBean.getId(), "2", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }
                        });
                        break;
                    case R.id.rlwz:
                        // The column area opens column detail with columninfoid, which only
                        // listtype 2 rows have copied onto them.
                        intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", listBean.getColumninfoid());
                        startActivity(intent);
                        break;

                }
            }
        });
        // Load-more is attached only when the server reports more than one page. With pageNum 1
        // the adapter has no load-more listener at all.
        if (pageNum > 1) {
            jingXuanloadMore();
        }
    }

    /**
     * 文章隐藏
     *
     * @param id
     * @param ishide
     * @param position
     */
    public void setCommunityArticleHide(String id, String ishide, int position) {
        // Sends the opposite of the given hide flag. On success, the item's own ishide is flipped
        // locally and redrawn.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        // Flips the flag before sending: "0" becomes "1", and any other value, null included,
        // becomes "0".
        if ("0".equals(ishide)) {
            ishide = "1";
        } else {
            ishide = "0";
        }
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"hide\":\"" + ishide + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";//加密前的json内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);

        // Nothing changes locally until the server answers "10000". On failure the row keeps its
        // previous hidden state.
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityArticleHide(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // The local flip reads the adapter item's current ishide rather than the
                    // argument, so the row ends up opposite to whatever it shows when the response
                    // arrives.
                    if ("0".equals(shequJingXuanAdapter.getItem(position).getIshide())) {
                        shequJingXuanAdapter.getItem(position).setIshide("1");
                    } else {
                        shequJingXuanAdapter.getItem(position).setIshide("0");
                    }
                    shequJingXuanAdapter.notifyItemChanged(position);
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
     * 删除文章，动态
     *
     * @param id
     * @param contenttype
     * @param position
     */
    public void delCommunityContent(String id, String contenttype, int position) {
        // Deletes a dynamic or article on the server and, on success, removes the row at the given
        // position from the current adapter.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // contenttype is sent as given by the caller: "1" from the dynamic sheet and "2" from
            // the article sheet.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";//加密前的json内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // remove already notifies the removal, and notifyDataSetChanged then redraws
                    // every row. The remaining rows shift up by one.
                    shequJingXuanAdapter.remove(position);
                    shequJingXuanAdapter.notifyDataSetChanged();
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
     * 上拉加载更多
     */
    private void jingXuanloadMore() {
        // The listener is bound to recyclerview and fires when the adapter reaches its end. It
        // increments page before requesting, and undoes the increment on any failure so that a
        // retry asks for the same page again.
        shequJingXuanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops when the last page is loaded. For example, with page 3 and pageNum 3 it
                // calls loadMoreEnd and removes footers instead of sending a request.
                if (page >= pageNum) {
                    shequJingXuanAdapter.loadMoreEnd();
                    shequJingXuanAdapter.removeAllFooterView();
                } else {
                    // The next page is requested by incrementing first. For example, page 2
                    // becomes 3 and the request carries "page":"3".
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String mcaesdata = null;
                    try {
                        mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"id\":\"" + id + "\",\"page\":\"" + page + "\",\"showtype\":\"" + showtype + "\"}";//加密前的json内容
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");//加密后的json内容
                    map.put("encode_mcaesdata", mcaesdata);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean bean) {
                            if ("10000".equals(bean.getCode())) {
                                // The server's page and page count overwrite the local values, so
                                // the next end-of-list check uses what the server reported.
                                page = bean.getData().getPage();
                                pageNum = bean.getData().getPagenum();
                                // Uses the same listtype-to-item-type conversion as showDate, but
                                // collects the beans for appending rather than rebuilding the
                                // adapter.
                                List<GetCommunityIndexListBean.DataBean.ListBean> list = new ArrayList<>();
                                if (bean.getData().getList().size() > 0) {
                                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                                        GetCommunityIndexListBean.DataBean.ListBean listBean = new GetCommunityIndexListBean.DataBean.ListBean();
                                        switch (Integer.parseInt(bean.getData().getList().get(i).getListtype())) {
                                            case 1:
                                                if(1 == bean.getData().getList().get(i).getDisplayrule()){
                                                    listBean.setItemType(0);
                                                }else{
                                                    listBean.setItemType(7);
                                                }
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setContentid(bean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                listBean.setTalkrecommendlist(bean.getData().getList().get(i).getTalkrecommendlist());
                                                break;
                                            case 2:
                                                listBean.setItemType(1);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setMemid(bean.getData().getList().get(i).getMemid());
                                                listBean.setIstj(bean.getData().getList().get(i).getIstj());
                                                listBean.setMemportrait(bean.getData().getList().get(i).getMemportrait());
                                                listBean.setTime(bean.getData().getList().get(i).getTime());
                                                listBean.setName(bean.getData().getList().get(i).getName());
                                                listBean.setMemname(bean.getData().getList().get(i).getMemname());
                                                listBean.setPhotos(bean.getData().getList().get(i).getPhotos());
                                                listBean.setColumninfophoto(bean.getData().getList().get(i).getColumninfophoto());
                                                listBean.setColumninfoid(bean.getData().getList().get(i).getColumninfoid());
                                                listBean.setColumninfotitle(bean.getData().getList().get(i).getColumninfotitle());
                                                listBean.setColumninfocount(bean.getData().getList().get(i).getColumninfocount());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                listBean.setColumn(bean.getData().getList().get(i).getColumn());
                                                listBean.setLikecount(bean.getData().getList().get(i).getLikecount());//点赞数量
                                                listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());//转发数量
                                                listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(bean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(bean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
                                                listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                listBean.setIntroduce(bean.getData().getList().get(i).getIntroduce());
                                                listBean.setAtaudit(bean.getData().getList().get(i).getAtaudit());
                                                listBean.setMtaudit(bean.getData().getList().get(i).getMtaudit());
                                                listBean.setIsunder(bean.getData().getList().get(i).getIsunder());
                                                listBean.setNopasscontent(bean.getData().getList().get(i).getNopasscontent());
                                                listBean.setCommentcount(bean.getData().getList().get(i).getCommentcount());
                                                listBean.setAudio(bean.getData().getList().get(i).getAudio());
                                                listBean.setIshide(bean.getData().getList().get(i).getIshide());
                                                listBean.setMemsex(bean.getData().getList().get(i).getMemsex());
                                                listBean.setVipimage(bean.getData().getList().get(i).getVipimage());
                                                listBean.setRolephoto(bean.getData().getList().get(i).getRolephoto());
                                                listBean.setArticleinit(bean.getData().getList().get(i).getArticleinit());
                                                listBean.setLanguageleveltag(bean.getData().getList().get(i).getLanguageleveltag());
                                                listBean.setLanguagename(bean.getData().getList().get(i).getLanguagename());
                                                break;
                                            case 3://一个专栏详情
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
                                                listBean.setAdfirstimgheight(bean.getData().getList().get(i).getAdfirstimgheight());
                                                listBean.setAdfirstimgwidth(bean.getData().getList().get(i).getAdfirstimgwidth());
                                                listBean.setIstj(bean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                listBean.setAdrecommendlist(bean.getData().getList().get(i).getAdrecommendlist());
                                                break;
                                            case 5:
                                                listBean.setItemType(4);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                break;
                                            case 6:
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
                                                listBean.setLikecount(bean.getData().getList().get(i).getLikecount());//点赞数量
                                                listBean.setRepostnum(bean.getData().getList().get(i).getRepostnum());//转发数量
                                                listBean.setLikelist(bean.getData().getList().get(i).getLikelist());
                                                listBean.setCommentlist(bean.getData().getList().get(i).getCommentlist());
                                                listBean.setContentid(bean.getData().getList().get(i).getContentid());
                                                listBean.setContenttype(bean.getData().getList().get(i).getContenttype());
                                                listBean.setIslike(bean.getData().getList().get(i).getIslike());
                                                listBean.setIsgood(bean.getData().getList().get(i).getIsgood());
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
                                                listBean.setItemType(6);
                                                listBean.setId(bean.getData().getList().get(i).getId());
                                                listBean.setRecommendname(bean.getData().getList().get(i).getRecommendname());
                                                listBean.setContentid(bean.getData().getList().get(i).getContentid());
                                                listBean.setListtype(bean.getData().getList().get(i).getListtype());
                                                listBean.setIstj(bean.getData().getList().get(i).getIstj());
                                                listBean.setDisplayrule(bean.getData().getList().get(i).getDisplayrule());
                                                listBean.setArticlerecommendlist(bean.getData().getList().get(i).getArticlerecommendlist());
                                            break;
                                        }
                                        list.add(listBean);
                                    }
                                }

                                // Appends the new rows after the existing ones, then marks loading
                                // complete so the next scroll to the end can request again.
                                shequJingXuanAdapter.addData(list);
                                shequJingXuanAdapter.loadMoreComplete();
                            } else {
                                // On a non-success code, page returns to its value before the
                                // increment. For example, 3 goes back to 2, and the adapter shows
                                // its load-failed state.
                                page--;
                                shequJingXuanAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure rolls page back the same way and lets the adapter
                            // offer a retry.
                            page--;
                            shequJingXuanAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }

    /**
     * 跳转到相应的页面
     */
    private void toFragment(final int index) {
        // Assumes the host activity is MainActivity, because the cast happens without a check.
        MainActivity mainActivity = (MainActivity) getActivity();
        // Hands MainActivity a callback that moves its ViewPager to the requested index, then asks
        // it to switch with forSkip using that same index.
        mainActivity.setFragment2Fragment(new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager mViewPager) {
                mViewPager.setCurrentItem(index);
            }
        });
        mainActivity.forSkip(index);
    }

    @Override
    public void getHomeCallBack(int position) {
        // The adapter's jump request is passed straight through as the target page index in
        // MainActivity.
        toFragment(position);
    }

    @Override
    public void setOnClickListenerDz(final String s, final String type, String s2, int position) {
        // The adapter supplies the content id, content type, current like flag and row position.
        // The flag decides whether the request likes or unlikes.
        setCommunityContentLike(s, type, s2, position);
    }

    @Override
    public void setOnClickListenerPl(final String id, final String hui, final int position, final String pid) {
        // Opens a reply dialog that cannot be closed by touching outside it. The text typed there
        // is sent as a comment on the given content.
        HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        // Clearing these flags lets the dialog window take focus and show the soft keyboard.
        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Keeps the keyboard hidden when the dialog opens and resizes the window when it appears.
        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String s) {
                // Empty text only shows a prompt and sends nothing.
                if (s.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(id, s, hui, position, pid);
                }
            }
        });
    }

    @Override
    public void setOnClickListenerZf(final String id, final String type, final int position, String title, String text, String image, String url) {
        // Opens the share sheet. The repost is recorded on the server only when the sheet reports
        // a repost through its callback.
        ShequShapeDialog shequShapeDialog = new ShequShapeDialog(getActivity(), title, text, url, image);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(id, type);
            }
        });
    }

    @Override
    public void setOnClickListenerDongtaiDetial(final String id) {

    }

    @Override
    public void setOnClickListenerPunchCardDetial(final String id) {
        //打卡详情
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        // Opens punch-card detail with the id supplied by the adapter.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void setOnClickListenerDetial(String id) {
        //动态详情
        Intent intent = new Intent(getActivity(), ShequDynamicDetialActivity.class);
        // Opens dynamic detail with the id supplied by the adapter.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 点赞
     *
     * @param contentid
     * @param contenttype
     * @param like
     * @param position
     */
    public void setCommunityContentLike(final String contentid, final String contenttype, final String like, final int position) {
        // Toggles a like, and on success updates the row's flag, count and, for some content
        // types, its like list.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        String islike = "1";
        // like is the row's current state: "1" sends "0" to unlike, and anything else sends "1" to
        // like.
        if ("1".equals(like)) {//已赞则取消，未赞则点赞
            islike = "0";
        } else {
            islike = "1";
        }
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"like\":\"" + islike + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";//加密前的json内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    // The entry built from the logged-in user's id and portrait is inserted only
                    // in the like branch.
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    // Branches on the like state from before the request, not on the value that
                    // was sent.
                    if ("1".equals(like)) {
                        shequJingXuanAdapter.getItem(position).setIslike("0");
                        // The count is a numeric string. For example, "3" becomes "2" on unlike,
                        // and in the other branch "3" becomes "4". A non-numeric count makes
                        // parseInt throw.
                        int likecount = Integer.parseInt(shequJingXuanAdapter.getItem(position).getLikecount());
                        shequJingXuanAdapter.getItem(position).setLikecount("" + --likecount);

                        // Content types "5" and "6" keep their like list unchanged. For every
                        // other type, each entry whose uid matches the current user is removed.
                        if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                            Iterator<GetCommunityIndexListBean.DataBean.ListBean.LikelistBean> iterator = shequJingXuanAdapter.getItem(position).getLikelist().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getUid().equals(User.getUserId(getActivity()))) {
                                    iterator.remove();
                                }
                            }
                        }
                    } else {
                        shequJingXuanAdapter.getItem(position).setIslike("1");
                        int likecount = Integer.parseInt(shequJingXuanAdapter.getItem(position).getLikecount());
                        shequJingXuanAdapter.getItem(position).setLikecount("" + ++likecount);
                        // For types other than "5" and "6", the current user's entry goes to the
                        // front of the like list.
                        if (!"5".equals(contenttype) & !"6".equals(contenttype)) {
                            shequJingXuanAdapter.getItem(position).getLikelist().add(0, likelistBean);
                        }
                    }
                    // Only the changed row is rebound, so the rest of the list keeps its scroll
                    // state.
                    shequJingXuanAdapter.notifyItemChanged(position);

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
     * 转发
     *
     * @param contentid
     * @param contenttype
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        // Records a repost of the given content. A successful response changes nothing on screen.
        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";//加密前的json内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // Only a non-success code is reported, as the server's message.
                if (!"10000".equals(bean.getCode())) {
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
     * 评论
     *
     * @param contentid
     * @param content
     * @param postion
     */
    private void SendCommunityContent(String contentid, String content, String type, final int postion, String p) {
        // Wraps the comment in a SendRequestBean. Gson serialises it, and the result is embedded
        // as a nested JSON object under "data".
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);
        sendRequestBean.setDynamicstype(type);
        // The comment's pid is the given p only when the row's listtype is "9". Otherwise it is
        // "0".
        if ("9".equals(shequJingXuanAdapter.getItem(postion).getListtype())) {
            sendRequestBean.setPid(p); //listtype为9时带上评论id
        } else {
            sendRequestBean.setPid("0");
        }
        sendRequestBean.setTxt(content);
        String json = new Gson().toJson(sendRequestBean);

        Map<String, String> map = new HashMap<>();
        String mcaesdata = null;
        try {
            // contenttype is fixed at "5" for every comment sent from this list, whatever the row
            // type. The data value is inserted unquoted because it is already a JSON object.
            mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contenttype\":\"5\",\"data\":" + json + ",\"token\":\"" + User.getToken(getActivity()) + "\"}";//加密前的json内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcaesdata = AesEncryptionUtil.encrypt(mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF");//加密后的json内容
        map.put("encode_mcaesdata", mcaesdata);

        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean bean) {
                // On success, a comment entry is built from the server's returned data and marked
                // with iscomment "0".
                if ("10000".equals(bean.getCode())) {

                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean commentlistBean = new GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(bean.getData().getId());
                    commentlistBean.setFid(bean.getData().getFid());
                    commentlistBean.setUid(bean.getData().getUid());
                    commentlistBean.setPid(bean.getData().getPid());
                    commentlistBean.setName(bean.getData().getName());
                    commentlistBean.setTxt(bean.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // Rows with listtype "8" or "9" do not get the new comment appended to their
                    // comment list, but their count is still updated.
                    if (!"8".equals(shequJingXuanAdapter.getItem(postion).getListtype()) & !"9".equals(shequJingXuanAdapter.getItem(postion).getListtype())) {
                        shequJingXuanAdapter.getItem(postion).getCommentlist().add(commentlistBean);
                    }

                    // The comment count string goes up by one. For example, "4" becomes "5", and
                    // then the row is rebound.
                    shequJingXuanAdapter.getItem(postion).setCommentcount("" + (Integer.parseInt(shequJingXuanAdapter.getItem(postion).getCommentcount()) + 1));
                    shequJingXuanAdapter.notifyItemChanged(postion);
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
}
