/*
 * Shows one community category's punch-card posts in a pull-to-refresh list and carries out the
 * like, hide, delete and reply actions that the list adapter reports back. Each request builds a
 * JSON string with the sign code, app key, token and action fields, AES-encrypts it, and sends it
 * through RetrofitClient as the single form value "encode_mcaesdata". The response for the list is
 * turned back into JSON and cached in SpUtil under the category id. getDataJson parses either that
 * cache or a fresh response, so saved posts appear before the network answers. The page and
 * pageNum fields are shared by refresh, the EventBus refresh event and load-more; a successful
 * like, hide or reply changes the adapter's item at the given position and redraws that row.
 */
package com.cn.rendavan.fragments.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.cn.rendavan.activitys.shequ.ShequPunchCardDetialActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequPunchCardAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's setCallBack, so the adapter's like, reply and detail taps come back to the
 * setOnClickListener* methods below along with the row position.
 */
public class ShequPunchFragment extends Fragment implements ShequPunchCardAdapter.setCallBack {
    View noData;
    RecyclerView recyclerview;
    ImageView ivEdit;
    XRefreshView xRefreshView;
    ShequPunchCardAdapter shequPunchCardAdapter;




    /**
     * Page to request next. getDataJson and load-more set it from the server's answer, and refresh
     * and the EventBus event set it back to 1 before reloading.
     */
    private int page = 1;
    /**
     * Total page count reported by the server. Load-more is set up only when this is above 1, and
     * it stops once page reaches it.
     */
    private int pageNum = 1;


    private Timer timer;


    private float startY;
    private int moveDistance;
    private long upTime;
    private boolean isShowFloatImage = true;
    /**
     * Category id; it is sent as "id" in list requests and is also the SpUtil key for this
     * category's cached list.
     */
    String id;

    public ShequPunchFragment() {
    }

    /**
     * Keeps the id in a field for quick use. A fragment the system recreates goes through the
     * no-argument constructor instead, so onCreateView reads the id back from the arguments.
     */
    public ShequPunchFragment(String id) {
        this.id = id;
    }

    /**
     * Stores the id (and the lazy-load flag under "intent_boolean_lazyLoad") in the arguments
     * bundle, which the framework keeps when it recreates the fragment.
     */
    public static ShequPunchFragment newInstance(String id, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        bundle.putString("id", id);
        ShequPunchFragment fragment = new ShequPunchFragment(id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tuijian, container, false);
        // Reached when the fragment was rebuilt through the empty constructor: the id comes from
        // the arguments that newInstance saved.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        recyclerview =  view.findViewById(R.id.recyclerview);
        ivEdit = view.findViewById(R.id.ivEdit);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        ivEdit.setVisibility(View.GONE);
        // showUI needs recyclerview and xRefreshView to be found first, since it sets them up and
        // starts the first request.
        showUI();
        // Subscribes onEvent. onDestroyView unsubscribes, so a view created again does not
        // register the same object twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so events no longer reach this fragment
        // after its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Detaching the adapter releases its MediaPlayer (ShequPunchCardAdapter).
        recyclerview.setAdapter(null);
    }

    /**
     * Sets up the list, its click handlers and pull-to-refresh. It shows any cached JSON for this
     * id at once, then asks the server for the current page, whose answer replaces the cached
     * rows.
     */
    public void showUI() {
        noData = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white_smoke)));
        shequPunchCardAdapter = new ShequPunchCardAdapter(getActivity());
        shequPunchCardAdapter.setCallBack(ShequPunchFragment.this);
        // Lets BaseQuickAdapter show its header and footer together with the empty view, rather
        // than the empty view alone.
        shequPunchCardAdapter.setHeaderAndEmpty(true);
        recyclerview.setAdapter(shequPunchCardAdapter);
        //条目点击
        shequPunchCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter by its adapter position, and the detail screen
                // gets that post's id.
                GetCommunityIndexListBean.DataBean.ListBean item = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        shequPunchCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexListBean.DataBean.ListBean item = (GetCommunityIndexListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    //打卡
                    case R.id.tvPuncCard:
                        // Only a logged-in user goes to the punch web page for the post's link and
                        // title; anyone else goes to phone login.
                        if (User.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getClasstitle());
                            bundle.putString("url", item.getLink());
                            PassagewayHandler.jumpActivity(getActivity(), PunchWebViewActivity.class, bundle);
                        } else {
                            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                        }
                        break;
                }
            }
        });
        // Parses the saved JSON for this category only when something was cached, so a first visit
        // starts with the empty adapter until the request returns.
        if (!"".equals(SpUtil.getShequData(id)) && !SpUtil.getShequData(id).isEmpty()) {
            getDataJson(SpUtil.getShequData(id));
        }
        // Sent after the cache is shown. Its success path saves the new JSON and passes it through
        // the same getDataJson path.
        getCommunityIndexList( id);
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        xRefreshView.setPullRefreshEnable(true);//  设置是否可以下拉刷新

        xRefreshView.setCustomHeaderView(customGifHeader);
        xRefreshView.setAutoLoadMore(false);//设置是否自动加载更多
        xRefreshView.setPinnedTime(1000);//设置头部停留时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);//设置是否可以上拉加载
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 2000 ms, then reloads page 1. The header is not stopped here; stopRefresh
                // is called in the request's success and failure callbacks.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //重新加载第一页
                        page = 1;
                        getCommunityIndexList( id);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up loading is turned off above, so this only stops the footer after 2 s.
                // Real paging goes through the adapter listener set up in shequloadMore.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xRefreshView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent message) {
        // Any other message text is ignored. "notifyShequType" reloads page 1 on the main thread,
        // as a pull-down refresh would.
        if ("notifyShequType".equals(message.getMessage())) {
            page = 1;
            getCommunityIndexList( id);
        }
    }


    //    获取社区列表
    public void getCommunityIndexList(final String id) {
        // Requests the list page held in the page field for the given id. page goes in as a quoted
        // string; for example, page 1 becomes "page":"1".
        String json2 = null;
        Map<String, String> map = new HashMap<>();
        try {
            json2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\"" + ",\"token\":\"" + User.getToken(getActivity()) + "\"" + ",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest AppsHttpRequest = new AppsHttpRequest(getActivity());
        // The whole JSON text is encrypted with the fixed key and IV strings and sent as this one
        // field; no other parameter goes in plain.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json2, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().
                getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexListBean getCommunityIndexListBean) {
                // Stops the pull-down header on both outcomes, so a refresh started by the gesture
                // always ends.
                xRefreshView.stopRefresh();
                // Turns the typed response back into JSON so it can be cached for this id and then
                // read through getDataJson, the same way as the cached copy in showUI. The JSON is
                // saved before its code is checked.
                String json = new Gson().toJson(getCommunityIndexListBean);
                SpUtil.setShequData(id, json);
                ShequPunchFragment.this.getDataJson(json);
            }

            @Override
            public void onFail(OkHttpException failuer) {
                xRefreshView.stopRefresh();
                // After the error toast, the cached JSON for this id is parsed again so the list
                // keeps the last saved posts.
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                if (!"".equals(SpUtil.getShequData(id).isEmpty()) || SpUtil.getShequData(id) != null) {
                    getDataJson(SpUtil.getShequData(id));
                }
            }
        });
    }

    /**
     * Parses a list response. On code "10000" it takes page and pageNum from the data, shows the
     * empty view for a missing or empty list, or replaces the rows otherwise. Any other code with
     * a message shows that message as a toast.
     */
    private void getDataJson(String json) {
        GetCommunityIndexListBean getCommunityNewListBean = new Gson().fromJson(json, GetCommunityIndexListBean.class);
        if (getCommunityNewListBean != null && getCommunityNewListBean.getCode() != null) {
            if ("10000".equals(getCommunityNewListBean.getCode())) {
                // Taking page from the response means a cached reply puts page back to the value
                // saved with it.
                page = getCommunityNewListBean.getData().getPage();
                pageNum = getCommunityNewListBean.getData().getPagenum();
                if (getCommunityNewListBean.getData() == null || getCommunityNewListBean.getData().getList() == null || getCommunityNewListBean.getData().getList().size() <= 0) {
                    View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null);
                    shequPunchCardAdapter.setEmptyView(empty);
                } else {
                    // setNewData replaces every row, so a refresh drops any pages that load-more
                    // had added.
                    shequPunchCardAdapter.setNewData(getCommunityNewListBean.getData().getList());
                    // For example, pagenum 3 sets up the load-more listener, while pagenum 1
                    // leaves the list without one.
                    if (pageNum > 1) {
                        shequloadMore();
                    }
                }
            } else if (getCommunityNewListBean != null && getCommunityNewListBean.getMsg() != null) {
                ToastUtil.show(getActivity(), getCommunityNewListBean.getMsg());
            }
        }
    }


    //    设置社区内容屏蔽
    public void setCommunityArticleHide( String id, final String ishide, final int postion) {
        // Asks the server to flip the post's hidden state: an ishide of "0" sends hide "1", and
        // any other value sends "0". On code "10000" the item at postion is flipped the same way
        // and only that row is redrawn.
        String json2 = null;
        Map<String, String> map = new HashMap<>();
        try {
            json2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\"" + ",\"id\":\"" + id + "\",\"hide\":\"" + ("0".equals(ishide) ? "1" : "0") + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json2, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().
                setCommunityArticleHide(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    // The local flip repeats the rule used for the request, so the row matches
                    // what was sent without reloading the list.
                    if ("0".equals(shequPunchCardAdapter.getItem(postion).getIshide())) {
                        shequPunchCardAdapter.getItem(postion).setIshide("1");
                    } else {
                        shequPunchCardAdapter.getItem(postion).setIshide("0");
                    }
                    shequPunchCardAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    //    删除社区内容
    public void delCommunityContent(String id, String contenttype, final int postion) {
        // Deletes a post by id and content type. On code "10000" the row at postion is taken out
        // of the adapter; any other code shows the server's message.
        String json2 = null;
        Map<String, String> map = new HashMap<>();
        try {
            json2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\"" + ",\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json2, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().
                delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    // After remove, notifyDataSetChanged redraws every row, so rows that moved up
                    // show their new positions in later callbacks.
                    shequPunchCardAdapter.remove(postion);
                    shequPunchCardAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }


    /**
     * Called from getDataJson when the data spans more than one page. It sets a listener on the
     * adapter, tied to recyclerview, that fetches and appends the next page each time the list is
     * scrolled to its end.
     */
    private void shequloadMore() {
        shequPunchCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page 3 and pageNum 3 the adapter is told the list has ended
                // and its footers are removed. With page 1 and pageNum 3, page becomes 2 and page
                // 2 is requested.
                if (page >= pageNum) {
                    shequPunchCardAdapter.loadMoreEnd();
                    shequPunchCardAdapter.removeAllFooterView();
                } else {
                    // page is raised before the request so the JSON carries the next page number.
                    // Both failure paths lower it again, so the next scroll asks for the same
                    // page.
                    page++;
                    String json = null;
                    Map<String, String> map = new HashMap<>();
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                                + User.getAppKey(getActivity()) + "\"" + ",\"token\":\"" + User.getToken(getActivity()) + "\"" + ",\"id\":\"" + id + "\",\"page\":\"" + page + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
                    RetrofitClient.request(getContext(), RetrofitClient.createApi().
                            getCommunityIndexList(map), new IResponseListener<GetCommunityIndexListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexListBean getCommunityNewListBean) {
                            if ("10000".equals(getCommunityNewListBean.getCode())) {
                                // The server's page and pagenum replace the local count, which
                                // keeps the stop check above in step with the server.
                                page = getCommunityNewListBean.getData().getPage();
                                pageNum = getCommunityNewListBean.getData().getPagenum();
                                // addData adds the new posts after the current rows. Unlike the
                                // first page, these posts are not written to the SpUtil cache.
                                shequPunchCardAdapter.addData(getCommunityNewListBean.getData().getList());
                                shequPunchCardAdapter.loadMoreComplete();
                            } else {
                                page--;
                                shequPunchCardAdapter.loadMoreFail();
                                ToastUtil.show(getActivity(), getCommunityNewListBean.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page--;
                            shequPunchCardAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);
    }


    /**
     * Hands MainActivity a callback that moves its ViewPager to position, then calls forSkip with
     * the same index. The cast needs the host activity to be a MainActivity.
     */
    private void toFragment(final int position) {
        MainActivity mainActivity = (MainActivity) getActivity();
        MainActivity.Fragment2Fragment fragment2Fragment = new MainActivity.Fragment2Fragment() {
            @Override
            public void gotoFragment(ViewPager mainViewPager) {
                mainViewPager.setCurrentItem(position);
            }
        };
        mainActivity.setFragment2Fragment(fragment2Fragment);
        mainActivity.forSkip(position);
    }

    //点赞
    @Override
    public void setOnClickListenerDz(String id, String contenttype, String islike, int postion) {
        // Passes on the item's current islike value; setCommunityContentLike sends the opposite
        // value.
        setCommunityContentLike(id, contenttype, islike, postion);
    }

    //回复
    @Override
    public void setOnClickListenerPl(final String id, final String contenttype, final int postion, final String contentid) {
        // Opens the reply dialog for the tapped post, so that the typed text reaches
        // SendCommunityContent with the post's id, type, row position and content id.
        HuiFuDialog huiFuDialog = new HuiFuDialog(getActivity());
        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
        huiFuDialog.setCanceledOnTouchOutside(false);
        Window window = huiFuDialog.getWindow();
        // 清除不可获取焦点的标志，以便输入框能弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // ADJUST_RESIZE resizes the dialog window to fit above the keyboard, and STATE_HIDDEN
        // keeps the keyboard closed until the input is tapped.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        huiFuDialog.showDialog(1);
        huiFuDialog.setListener(new CallbackForString() {
            @Override
            public void callback(String content) {
                // Only an exactly empty string is refused with a prompt; text made of spaces is
                // still sent.
                if (content.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(id, content, contenttype, postion, contentid);
                }
            }
        });
    }

    //详情
    @Override
    public void setOnClickListenerDetial(String id) {
        // Opens the same detail screen as a row tap, using the id the adapter supplies.
        Intent intent = new Intent(getActivity(), ShequPunchCardDetialActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);

    }


    /**
     * 点赞功能
     *
     * @param contentid
     * @param contenttype
     * @param islike
     */
    public void setCommunityContentLike(final String contentid, final String contenttype, final String islike, final int postion) {
        // Toggles a like. islike "1" sends like "0" (unlike), and any other value sends "1". On
        // code "10000" the item's islike and likecount are changed in place and that row is
        // redrawn.
        String json2 = null;
        Map<String, String> map = new HashMap<>();
        try {
            json2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\"" + ",\"contentid\":\"" + contentid + "\",\"like\":\"" + ("1".equals(islike) ? "0" : "1") + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json2, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().
                setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    GetCommunityIndexListBean.DataBean.ListBean.LikelistBean likelistBean = new GetCommunityIndexListBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(islike)) {
                        shequPunchCardAdapter.getItem(postion).setIslike("0");
                        // The count is kept as a string. For example, islike "1" with likecount
                        // "5" becomes islike "0" with "4", and islike "0" with "5" becomes "1"
                        // with "6".
                        shequPunchCardAdapter.getItem(postion).setLikecount(Integer.parseInt(shequPunchCardAdapter.getItem(postion).getLikecount()) - 1 + "");
                    } else {
                        shequPunchCardAdapter.getItem(postion).setIslike("1");
                        shequPunchCardAdapter.getItem(postion).setLikecount(Integer.parseInt(shequPunchCardAdapter.getItem(postion).getLikecount()) + 1 + "");
                    }
                    shequPunchCardAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

    /**
     * 发表社区内容,回复
     *
     * @param id
     * @param content
     * @param dynamicsType
     */

    private void SendCommunityContent(String id, String content, String dynamicsType, final int postion, String contentid) {
        // Builds a reply. For a row whose listtype is "9", id becomes pid and the passed contentid
        // is kept. For any other row, id becomes contentid and pid is "0".
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setDynamicstype(dynamicsType);
        String listtype = shequPunchCardAdapter.getItem(postion).getListtype();
        if ("9".equals(listtype)) {
            sendRequestBean.setPid(id);
            sendRequestBean.setContentid(contentid);
        } else {
            sendRequestBean.setContentid(id);
            sendRequestBean.setPid("0");
        }
        sendRequestBean.setTxt(content);
        // Gson writes the reply text with its quotes escaped, so the request object can go
        // straight in as the "data" value, next to the fixed contenttype "5".
        String json = new Gson().toJson(sendRequestBean);
        String json2 = null;
        Map<String, String> map = new HashMap<>();
        try {
            json2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"contenttype\":\"5\"" + ",\"data\":" + json +
                    ",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json2, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(getContext(), RetrofitClient.createApi().
                SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean result) {
                if ("10000".equals(result.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // A successful reply adds one to the row's comment count, for example "2"
                    // becomes "3", and redraws only that row without reloading the list.
                    shequPunchCardAdapter.getItem(postion).setCommentcount(Integer.parseInt(shequPunchCardAdapter.getItem(postion).getCommentcount()) + 1 + "");
                    shequPunchCardAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(getActivity(), failuer.getEmsg());
            }
        });
    }

}
