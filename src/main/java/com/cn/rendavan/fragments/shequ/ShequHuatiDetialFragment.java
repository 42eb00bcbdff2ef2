/*
 * Shows one topic's community posts as a paged list and lets the user open, like, comment on,
 * share or delete each post. onCreateViewLazy reads id and showtype from the arguments, then
 * initUI wires the adapter, the click handlers and pull-to-refresh, and requests the first page. A
 * successful first page replaces the list, and when the server reports more than one page,
 * loadMore hooks the adapter's load-more so further pages are appended. The host activity calls
 * toFragment to switch the tag, and an EventBus "onRefresh" event reloads the list. Every request
 * is a hand-built JSON string holding signcode, app key and token, encrypted with
 * AesEncryptionUtil and sent as the single field encode_mcaesdata, and a response code "10000"
 * counts as success.
 */
package com.cn.rendavan.fragments.shequ;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequHuatiDetialAdapter;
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
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's callback for like, comment, share and detail taps, and as the host
 * activity's listener for tag changes.
 */
public class ShequHuatiDetialFragment extends BaseLazyFragment implements ShequHuatiDetialAdapter.setCallBack, ShequHuatiDetialActivity.OnToFragmentListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Bundle key under which newInstance stores showtype and onCreateViewLazy reads it back.
     */
    private static final String Type = "showtype";
    /**
     * Defaults to "1" when neither the constructor nor the arguments supply a value.
     */
    String showtype = "1";
    /**
     * page holds the page number the last successful response reported, and pageNum holds the
     * total page count from that response; load-more compares the two to decide whether to fetch
     * again.
     */
    int page = 1,pageNum;
    /**
     * Bundle key for the topic id, used the same way as Type.
     */
    private static final String ID = "id";
    /**
     * An empty tagId leaves the "tag" field out of list requests; toFragment replaces it with the
     * tag chosen in the host activity.
     */
    String tagId = "";
    ShequHuatiDetialAdapter shequHuatiDetialAdapter;
    String id;

    /**
     * Android needs this no-argument constructor to recreate the fragment, and in that case id and
     * showtype come only from the arguments read in onCreateViewLazy.
     */
    public ShequHuatiDetialFragment() {
    }

    /**
     * Lint flags a non-default fragment constructor, so the warning is suppressed; newInstance
     * also copies both values into the arguments so they survive recreation.
     */
    @SuppressLint("ValidFragment")
    public ShequHuatiDetialFragment(String id, String showtype) {
        this.id = id;
        this.showtype = showtype;
    }

    /**
     * Sets id and showtype twice, as fields through the constructor and as arguments, so they are
     * available whether or not the fragment is recreated.
     */
    public static ShequHuatiDetialFragment newInstance(boolean isLazyLoad, String id, String showtype) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        args.putString(ID, id);
        args.putString(Type, showtype);
        ShequHuatiDetialFragment fragment = new ShequHuatiDetialFragment(id, showtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_swipe_recyclerview);
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // the case where the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            id = getArguments().getString(ID, id);
            showtype = getArguments().getString(Type, showtype);
        }
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent message) {
        String event = message.getMessage();
        if ("onRefresh".equals(event)) {
            getCommunityDynamicsList();
        }
    }

    /**
     * The cast needs a ShequHuatiDetialActivity host and throws ClassCastException otherwise;
     * registering here is what lets toFragment receive tag changes.
     */
    public void initUI() {
        ((ShequHuatiDetialActivity) getActivity()).setOnToFragmentListener(this);
        shequHuatiDetialAdapter = new ShequHuatiDetialAdapter(getActivity());
        shequHuatiDetialAdapter.setCallBack(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        shequHuatiDetialAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(shequHuatiDetialAdapter);
        shequHuatiDetialAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
        shequHuatiDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Tapping a row opens the post detail screen, keyed by the post id.
                final GetCommunityDynamicsListBean.DataBean.ListBean item = (GetCommunityDynamicsListBean.DataBean.ListBean) adapter.getItem(pos);
                Intent intent=new Intent(getActivity(), ShequDynamicDetialActivity.class);
                intent.putExtra("id",item.getId());
                startActivity(intent);
            }
        });
        shequHuatiDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunityDynamicsListBean.DataBean.ListBean bean= (GetCommunityDynamicsListBean.DataBean.ListBean) adapter.getItem(position);
                // Child taps are dispatched by view id, and each case uses the post bean at the
                // tapped position.
                switch (view.getId()){
                    case R.id.tvHuati:
                    case R.id.llHuati:
                        // The topic label opens another topic page for the post's contentid and
                        // tagsid.
                        Intent intent1=new Intent(getActivity(), ShequHuatiDetialActivity.class);
                        intent1.putExtra("id",bean.getContentid());
                        intent1.putExtra("tagId",bean.getTagsid());
                        startActivity(intent1);
                        break;
                    case R.id.iv_more:
                        // The more-menu dialog gets the post id, share title and text, link, icon,
                        // a type value and the author memid. Only the delete callback does any
                        // work here.
                        SheuquMoreDialog dialog = new SheuquMoreDialog(getActivity(),bean.getId(),
                                "《" + bean.getContentname()+"》正在热议中，快来加入吧",
                        bean.getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id="+bean.getId(),
                                "http://static.app.example/fmalbumsingle/icon.jpeg", "4",bean.getMemid(),"");
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonChang() {

                            }

                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonDetial() {
                                // Asks for confirmation; confirming deletes with contenttype "1"
                                // and the row position captured when the menu was opened.
                                final CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(bean.getId(), "1",position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");
                                commomDialog.show();
                            }
                        });
                        dialog.showDialog(1);
                        break;
                    case R.id.llCommon:
                        Intent intent2=new Intent(getActivity(), ShequDynamicDetialActivity.class);
                        intent2.putExtra("id",bean.getId());
                        startActivity(intent2);
                        break;
                    case R.id.ivImage:
                        // Tapping the avatar requires login: the user's own posts open their own
                        // home page at index 0, others open the visitor page for the author's
                        // memid at index 1.
                        if (User.isLogin(getActivity())) {
                            if (User.getUserId(getActivity()).equals(bean.getMemid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                PassagewayHandler.jumpActivity(getActivity(), HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent i = new Intent(getActivity(), OtherPagePersonalActivity.class);
                                i.putExtra("visitorid", bean.getMemid());
                                i.putExtra("index", 1);
                                startActivity(i);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        // The first page is requested before the refresh header is configured; stopRefresh in the
        // callbacks handles either order.
        getCommunityDynamicsList();
        CustomGifHeader customGifHeader=new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(customGifHeader);
        // Loading more through the refresh view is switched off, so paging relies only on the
        // adapter's load-more set up in loadMore.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(final boolean isPullDown) {
                // Waits 2000 ms, then resets page to 1 and reloads; the spinner stops when that
                // request's callback calls stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCommunityDynamicsList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With pull-load disabled, this only stops the load-more state after 2 seconds and
                // fetches nothing.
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
     * Deletes a post on the server and, on code "10000", removes the row at position from the
     * adapter; any other code shows the server message.
     */
    public void delCommunityContent(String id, String contenttype, final int position) {
        Map<String, String> map = new HashMap<>();
        String key = null;

        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()+ "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON string is encrypted and sent as the only form field.
        String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptKey);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if ("10000".equals(extend.getCode())) {
                    shequHuatiDetialAdapter.remove(position);
                    shequHuatiDetialAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), extend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Fetches one page of posts for id, showtype and page, adding "tag" only when tagId is set.
     * For example, id "12", showtype "1", page 1 and an empty tagId give
     * {"signcode":…,"key":…,"id":"12","showtype":"1","page":"1","token":…}.
     */
    public void getCommunityDynamicsList() {
        Map<String, String> map = new HashMap<>();
        String key = null;
        Log.e("showtype>>>",showtype);
        try {
            if (StringUtils.isEmpty(tagId)) {
                key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                        + "\",\"id\":\"" + id +
                        "\",\"showtype\":\"" + showtype +
                        "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            } else {
                key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                        + "\",\"id\":\"" + id +
                        "\",\"showtype\":\"" + showtype +
                        "\",\"page\":\"" + page + "\",\"tag\":\"" + tagId + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptKey);
        // Records the tag this request was made for, so the response can be compared with tagId
        // when it arrives.
        final String asked = tagId;
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityDynamicsList(map), new IResponseListener<GetCommunityDynamicsListBean>() {
            @Override
            public void onSuccess(GetCommunityDynamicsListBean beans) {
                // The spinner stops before the tag check, so it also stops when the response is
                // discarded.
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                if (!android.text.TextUtils.equals(asked, tagId)) {
                    return;   // another tag was chosen since: its own answer shows
                }
                if ("10000".equals(beans.getCode())) {
                    // page and pageNum are taken from the server. For example, page 1 with pagenum
                    // 3 makes the check below install load-more.
                    page = beans.getData().getPage();
                    pageNum=beans.getData().getPagenum();
                    // setNewData replaces the whole list, so a refresh or a tag change never mixes
                    // in rows from earlier pages.
                    shequHuatiDetialAdapter.setNewData(beans.getData().getList());
                    // With a single page no load-more listener is installed by this response.
                    if (pageNum>1){
                        loadMore();
                    }
                } else {
                    Toast.makeText(getActivity(), beans.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * When the list scrolls to its end, the adapter asks for more: if page has reached pageNum,
     * loading ends and footers are removed; otherwise the next page is requested and appended. For
     * example, with page 1 and pageNum 3 it asks for page 2, and on the request after page 3 it
     * stops.
     */
    private void loadMore() {
        shequHuatiDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page>=pageNum){
                    shequHuatiDetialAdapter.loadMoreEnd();
                    shequHuatiDetialAdapter.removeAllFooterView();
                }else {
                    // page is raised before the request so the JSON asks for the next page; onFail
                    // lowers it again so a retry asks for the same page.
                    page++;
                    Map<String, String> map = new HashMap<>();
                    String key = null;
                    try {
                        // The inline conditional adds "tag" exactly as the two-branch form in
                        // getCommunityDynamicsList does.
                        key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"id\":\"" + id +
                                "\",\"showtype\":\"" + showtype +
                                "\",\"page\":\"" + page + (StringUtils.isEmpty(tagId) ? "" : "\",\"tag\":\"" + tagId) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    map.put("encode_mcaesdata", encryptKey);
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().getCommunityDynamicsList(map), new IResponseListener<GetCommunityDynamicsListBean>() {
                        @Override
                        public void onSuccess(GetCommunityDynamicsListBean beans) {
                            if ("10000".equals(beans.getCode())) {
                                page = beans.getData().getPage();
                                pageNum=beans.getData().getPagenum();
                                // addData appends after the existing rows, and loadMoreComplete
                                // lets the adapter ask again at the next scroll to the end.
                                shequHuatiDetialAdapter.addData(beans.getData().getList());
                                shequHuatiDetialAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(getActivity(),beans.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequHuatiDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        },recyclerview);
    }

    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, final String like, int position) {
        setCommunityContentLike(contentid, contenttype, like,position);
    }

    @Override
    public void setOnClickListenerPl(final String contentid, final String dynamicstype, final int position) {
        final HuiFuDialog dialog = new HuiFuDialog(getActivity());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String result) {
                // Empty text only shows a prompt; any other text is sent as a comment with
                // dynamicstype "1".
                if (result.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(contentid,result,"1",position);
                }
            }
        });
    }

    @Override
    public void setOnClickListenerZf(final String contentid, final String contenttype, int position, String title, String text, final String linkUrl, final String imageUrl) {
        ShequShapeDialog shequShapeDialog = new ShequShapeDialog(getActivity(), title, text, imageUrl, linkUrl);
        shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
        shequShapeDialog.setCanceledOnTouchOutside(true);
        shequShapeDialog.showDialog(1);
        shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid, contenttype);
            }
        });
    }

    @Override
    public void setOnClickListenerDetial(String id) {
        Intent intent=new Intent(getActivity(),ShequDynamicDetialActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * Sends the opposite of the current like state, then updates the cached row instead of
     * reloading. For example, like "1" sends "0", and on success islike becomes "0" and likecount
     * "5" becomes "4". Integer.parseInt throws on a non-numeric count.
     */
    public void setCommunityContentLike(String contentid, String contenttype, final String like, final int position) {
        Map<String, String> map = new HashMap<>();
        String likes = "";
        String key = null;
        if ("1".equals(like)) {
            likes = "0";
        } else {
            likes = "1";
        }
        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"like\":\"" + likes + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptKey);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if ("10000".equals(extend.getCode())) {
                    // This entry for the current user is only used when a like is added, and it
                    // goes to the front of likelist.
                    GetCommunityDynamicsListBean.DataBean.ListBean.LikelistBean bean = new GetCommunityDynamicsListBean.DataBean.ListBean.LikelistBean();
                    bean.setUid(User.getUserId(getActivity()));
                    bean.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(like)) {
                        shequHuatiDetialAdapter.getItem(position).setIslike("0");
                        shequHuatiDetialAdapter.getItem(position).setLikecount(Integer.parseInt(shequHuatiDetialAdapter.getItem(position).getLikecount()) - 1+"");
                        // Removes every likelist entry whose uid is the current user's.
                        // Iterator.remove avoids the ConcurrentModificationException that removing
                        // from the list inside a for-each would cause.
                        for (Iterator<GetCommunityDynamicsListBean.DataBean.ListBean.LikelistBean> iterator=shequHuatiDetialAdapter.getItem(position).getLikelist().iterator();iterator.hasNext();){
                            if (iterator.next().getUid().equals(User.getUserId(getActivity()))){
                                iterator.remove();
                            }
                        }
                    } else {
                        shequHuatiDetialAdapter.getItem(position).setIslike("1");
                        shequHuatiDetialAdapter.getItem(position).setLikecount(Integer.parseInt(shequHuatiDetialAdapter.getItem(position).getLikecount()) + 1+"");
                        shequHuatiDetialAdapter.getItem(position).getLikelist().add(0, bean);
                    }
                    // Only this row is redrawn, and it reads the values just changed in the model.
                    shequHuatiDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), extend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Records a repost on the server; only a non-success code or a failure is shown, and the list
     * is not changed.
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        Map<String, String> map = new HashMap<>();
        String key = null;
        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptKey);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend beans) {
                if (!"10000".equals(beans.getCode())) {
                    ToastUtil.show(getActivity(), beans.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }
    /**
     * Posts a top-level comment (pid "0") on a post. The Gson JSON of SendRequestBean is inserted
     * without quotes as the "data" object, beside contenttype 5.
     */
    private void SendCommunityContent(final String contentid, final String txt, final String dynamicstype, final int position) {
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        bean.setDynamicstype(dynamicstype);
        bean.setPid("0");
        bean.setTxt(txt);
        String beanJson=new Gson().toJson(bean);
        Map<String, String> map = new HashMap<>();
        String key = null;
        try {
            key = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contenttype\":\""+5+"\"," +
                        "\"data\":"+beanJson+","+
                            "\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptKey = AesEncryptionUtil.encrypt(key, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encryptKey);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean extend) {
                if ("10000".equals(extend.getCode())) {
                    Toast.makeText(getActivity(),"评论成功",Toast.LENGTH_SHORT).show();
                    // Builds the new comment row from the server's reply, with iscomment "0", so
                    // it can be shown without reloading the list.
                    GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean bean= new GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean();
                    bean.setId(extend.getData().getId());
                    bean.setFid(extend.getData().getFid());
                    bean.setUid(extend.getData().getUid());
                    bean.setPid(extend.getData().getPid());
                    bean.setName(extend.getData().getName());
                    bean.setTxt(extend.getData().getTxt());
                    bean.setIscomment("0");
                    // Rows whose listtype is "8" or "9" do not get the comment added to their
                    // comment list, but the comment count below is raised for every row.
                    if (!"8".equals(shequHuatiDetialAdapter.getItem(position).getListtype())&
                            !"9".equals(shequHuatiDetialAdapter.getItem(position).getListtype())) {
                        shequHuatiDetialAdapter.getItem(position).getCommentlist().add(bean);
                    }
                    shequHuatiDetialAdapter.getItem(position).setCommentcount(Integer.parseInt(shequHuatiDetialAdapter.getItem(position).getCommentcount()) + 1+"");
                    shequHuatiDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), extend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    @Override
    public void toFragment(String tagItem) {
        tagId=tagItem;
        page = 1;
        getCommunityDynamicsList();
    }
}
