/*
 * Shows one column's community articles in a vertical list, loaded page by page from the server,
 * and lets the user open, like, comment on, share, hide, edit or delete each one. Every server
 * call builds a JSON string with signcode, app key, token and the action's fields, AES-encrypts it
 * with the class constants and sends it as one map entry through RetrofitClient. A reply code of
 * "10000" counts as success: the handler then patches the matching adapter row in place instead of
 * reloading, and any other code is shown as a toast. setData must run before the view is created
 * so that id and showtype go into the first request. The page and pageNum fields are shared by the
 * first load, EventBus refreshes and the load-more listener.
 */
package com.cn.rendavan.fragments.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityColumnDatasBean;
import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuanLanDetialAdapter;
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
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ShequZhuanlanDetialFragment extends BaseLazyFragment implements ShequZhuanLanDetialAdapter.setCallBack {
    // request payload parameter name and AES key/IV used to encrypt it
    private static final String ENCODE_MCAESDATA = "encode_mcaesdata";
    private static final String KEY = "AES_KEY_PLACEHOLDER";
    private static final String IV = "0123456789ABCDEF";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    ShequZhuanLanDetialAdapter shequZhuanLanDetialAdapter;
    /**
     * Current page number, starting at 1. After each successful load it is overwritten with the
     * page the server reports, and the load-more listener advances it.
     */
    int page = 1;
    /**
     * Total page count reported by the server. The load-more listener compares page against it to
     * decide when to stop.
     */
    int pageNum;
    /**
     * Sent unchanged as the showtype request field. Its default "1" applies when setData is never
     * called.
     */
    String showtype = "1";
    String id;

    /**
     * Only stores the values and sends no request. They take effect at the next
     * getCommunityColumnDatas call or load-more request.
     */
    public void setData(String id, String showtype) {
        this.id = id;
        this.showtype = showtype;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewLazy. Without it EventBus would keep
        // delivering refresh events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFmFragmentEvent event) {
        if ("notifyShequType".equals(event.getMessage())) {
            page = 1;
            getCommunityColumnDatas();
        }
    }

    /**
     * Registers this fragment as the adapter's callback, so like, comment and share taps arrive in
     * the setOnClickListener methods below. The first fetch starts before the layout manager is
     * attached, but its reply is asynchronous, so the adapter is wired up before data arrives.
     */
    private void initUI() {
        shequZhuanLanDetialAdapter = new ShequZhuanLanDetialAdapter(getActivity());
        shequZhuanLanDetialAdapter.setCallBack(this);
        getCommunityColumnDatas();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Rows are separated by a 20-unit band in the white_smoke colour.
        int dividerHeight = 20;
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, dividerHeight, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(shequZhuanLanDetialAdapter);

        shequZhuanLanDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to ListBean because the adapter holds that type. A tap anywhere
                // on the row opens the article detail screen for that article's id.
                GetCommunityColumnDatasBean.DataBean.ListBean listBean = (GetCommunityColumnDatasBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        shequZhuanLanDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final GetCommunityColumnDatasBean.DataBean.ListBean listBean = (GetCommunityColumnDatasBean.DataBean.ListBean) adapter.getItem(position);
                // The child view's id picks the action: avatar, more menu, comment area or column
                // header. Views not listed fall through to the empty default.
                switch (view.getId()) {
                    case R.id.ivImagewz: { //点击头像
                        // A guest is sent to phone login. A logged-in user tapping their own
                        // avatar (user id equal to the author's memid) goes to their own home page
                        // with index 1. Anyone else's avatar opens the other-user page with
                        // visitorid set to the author.
                        if (User.isLogin(getActivity())) {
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
                    }
                    break;
                    case R.id.iv_morewz: { //更多
                        String imgUrl;
                        // The share image is the article's first photo, or a fixed default icon
                        // URL when it has none. getPhotos must not return null here.
                        if (listBean.getPhotos().size() > 0) {
                            imgUrl = listBean.getPhotos().get(0);
                        } else {
                            imgUrl = "http://static.app.example/fmalbumsingle/icon.jpeg";
                        }
                        // Besides the share fields, the dialog gets the share link built from the
                        // article id, the type "2", the author's member id and the current hidden
                        // flag.
                        SheuquMoreDialog dialog = new SheuquMoreDialog(getActivity(),
                                listBean.getId(),
                                listBean.getName(),
                                listBean.getIntroduce(),
                                "http://www.app.example/fm/index/Punch/communityarticle.html?id=" + listBean.getId(),
                                imgUrl,
                                "2",
                               listBean.getMemid(),listBean.getIshide());
                        dialog.setStyle(R.style.ActionSheetDialogStyle);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() { //删除
                                // Deletion needs confirmation. Only a confirmed choice calls
                                // delCommunityContent with content type "2" and the tapped row's
                                // position, and cancelling just dismisses the dialog.
                                new CommomDialog(getActivity(), R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                                delCommunityContent(listBean.getId(),"2",position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();

                            }


                            @Override
                            public void setonShow() {//显示
                                // Passes the row's current ishide value; setCommunityArticleHide
                                // sends the opposite value to the server.
                                setCommunityArticleHide(listBean.getId(),listBean.getIshide(),position);

                            }

                            @Override
                            public void setonChang() {//修改
                                // Opens the publish screen filled with the article's id, title and
                                // intro from articleinit, with show set to "1".
                                Intent intent = new Intent(getActivity(), ShequIssueArticleActivity.class);
                                intent.putExtra("id", listBean.getId());
                                intent.putExtra("title", listBean.getName());
                                intent.putExtra("context", listBean.getArticleinit().getIntroduce());
                                intent.putExtra("show", "1");
                                startActivity(intent);
                            }

                        });
                        // showDialog comes after setCallBack so the menu actions already have
                        // their handlers when the user can pick one.
                        dialog.showDialog(1);

                    }
                    break;
                    // The comment area opens the same article detail screen as a whole-row tap.
                    case R.id.llCommonwz: {
                        Intent intent = new Intent(getActivity(), ShequArticleDetialActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    }
                    break;
                    case R.id.rlwz: {
                        // Opens the column detail screen using the article's columninfoid rather
                        // than its own id.
                        Intent intent = new Intent(getActivity(), ShequZhuanlanDetialActivity.class);
                        intent.putExtra("id", listBean.getColumninfoid());
                        startActivity(intent);
                    }
                    break;
                    default: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Toggles whether an article is hidden. The value sent is the opposite of onhide: "0" sends
     * "1", and anything else, null included, sends "0". On success the row's ishide is flipped
     * locally and only that row is redrawn, with no reload of the list.
     */
    public void setCommunityArticleHide(String id, String onhide, final int position) {
        Map<String, String> map = new HashMap<>();
        String hide="0".equals(onhide)?"1":"0";
        String data = null;
        try {
            // Fields are joined into JSON by plain concatenation in the order signcode, key, id,
            // hide, token.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"id\":\"" + id +
                    "\",\"hide\":\"" + hide +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server receives only the ciphertext, under the single parameter name.
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<BaseMessExtend> getCourseEvaluateCall = RetrofitClient.createApi().setCommunityArticleHide(map);
        RetrofitClient.request(getContext(), getCourseEvaluateCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend object) {
                if ("10000".equals(object.getCode())) {
                    // The flip reads the adapter's current value for the row at position, not the
                    // hide value that was sent. Example: a row with ishide "0" becomes "1".
                    if("0".equals(shequZhuanLanDetialAdapter.getItem(position).getIshide())){
                        shequZhuanLanDetialAdapter.getItem(position).setIshide("1");
                    }else{
                        shequZhuanLanDetialAdapter.getItem(position).setIshide("0");
                    }
                    shequZhuanLanDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Deletes an article on the server. On success it removes the row at the position captured
     * when the menu was opened, then rebinds every row.
     */
    public void delCommunityContent(String id, String contenttype, final int position) {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // contenttype comes from the caller; the delete confirmation passes "2".
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"id\":\"" + id +
                    "\",\"contenttype\":\"" + contenttype +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<BaseMessExtend> getCourseEvaluateCall = RetrofitClient.createApi().delCommunityContent(map);
        RetrofitClient.request(getContext(), getCourseEvaluateCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend object) {
                if ("10000".equals(object.getCode())) {
                    shequZhuanLanDetialAdapter.remove(position);
                    shequZhuanLanDetialAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.show(getActivity(), object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Loads the page held in page and replaces the adapter's whole list with the result. It is
     * used for the first load and for EventBus refreshes.
     */
    public void getCommunityColumnDatas() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"id\":\"" + id +
                    "\",\"showtype\":\"" + showtype +
                    "\",\"page\":\"" + page +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<GetCommunityColumnDatasBean> call = RetrofitClient.createApi().getCommunityColumnDatas(map);
        RetrofitClient.request(getContext(), call, new IResponseListener<GetCommunityColumnDatasBean>() {
            @Override
            public void onSuccess(GetCommunityColumnDatasBean object) {
                if ("10000".equals(object.getCode())) {
                    // Adopts the server's page and page count, so later load-more requests
                    // continue from where the server says this load ended.
                    page = object.getData().getPage();
                    pageNum = object.getData().getPagenum();
                    // Both branches replace the list. An empty result also installs the
                    // empty_no_data layout, which the adapter shows while it has no rows.
                    if (object.getData().getList().size() > 0) {
                        shequZhuanLanDetialAdapter.setNewData(object.getData().getList());
                    } else {
                        shequZhuanLanDetialAdapter.setNewData(object.getData().getList());
                        shequZhuanLanDetialAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_data, null));
                    }
                    // Installs the load-more listener again after every successful full load, so
                    // it keeps using the updated page and pageNum.
                    loadMore();
                } else {
                    Toast.makeText(getActivity(), object.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }

    /**
     * When the list is scrolled to its end the listener either ends paging or asks for the next
     * page and appends it. Example: with page 2 and pageNum 3 it requests page 3; after success
     * page is 3, so the next scroll finds 3 >= 3 and calls loadMoreEnd.
     */
    private void loadMore() {
        shequZhuanLanDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequZhuanLanDetialAdapter.loadMoreEnd();
                    // Footer views are removed once the last page is reached.
                    shequZhuanLanDetialAdapter.removeAllFooterView();
                } else {
                    // page is advanced before the request so the JSON below carries the next page
                    // number.
                    page += 1;
                    Map<String, String> map = new HashMap<>();
                    String data = null;
                    try {
                        data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                                "\",\"key\":\"" + User.getAppKey(getActivity()) +
                                "\",\"id\":\"" + id +
                                "\",\"showtype\":\"" + showtype +
                                "\",\"page\":\"" + page +
                                "\",\"token\":\"" + User.getToken(getActivity()) +
                                "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
                    io.reactivex.Observable<GetCommunityColumnDatasBean> call = RetrofitClient.createApi().getCommunityColumnDatas(map);
                    RetrofitClient.request(getContext(), call, new IResponseListener<GetCommunityColumnDatasBean>() {
                        @Override
                        public void onSuccess(GetCommunityColumnDatasBean object) {
                            if ("10000".equals(object.getCode())) {
                                // The server's page and pageNum replace the local values. addData
                                // appends rather than replaces, and loadMoreComplete lets the
                                // listener fire again on the next scroll to the end.
                                page = object.getData().getPage();
                                pageNum = object.getData().getPagenum();
                                shequZhuanLanDetialAdapter.addData(object.getData().getList());
                                shequZhuanLanDetialAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(getActivity(), object.getMsg());
                            }

                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // Undoes the advance so a retry asks for the same page again.
                            // loadMoreFail puts the footer into its failed state.
                            page -= 1;
                            shequZhuanLanDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(getActivity(), e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerview);

    }


    ////////---自定义点赞 评论  转发
    @Override
    public void setOnClickListenerDz(String contentid, String contenttype, final String like, final int position) {
        setCommunityContentLike(contentid, contenttype, like, position);
    }

    @Override
    public void setOnClickListenerPl(final String contentid, String contenttype, final int position) {
        HuiFuDialog dialog = new HuiFuDialog(getActivity());
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.showDialog(1);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String result) {
                // Only an exactly empty string is refused with a toast, so text made only of
                // spaces is still sent. Non-empty text is posted with dynamicstype "2" for the row
                // at position.
                if (result.equals("")) {
                    MessageHandler.showToast(getActivity(), "写点什么！");
                } else {
                    SendCommunityContent(contentid, result, "2", position);
                }


            }
        });
    }

    @Override
    public void setOnClickListenerZf(final String contentid, final String contenttype, final int position,
                                     String title, String intro, String url, String image) {
        ShequShapeDialog dialog = new ShequShapeDialog(getActivity(),
                title, intro, image, url);
        dialog.setStyle(R.style.ActionSheetDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showDialog(1);
        dialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
            @Override
            public void setOnCommunityContentRepost() {
                setCommunityContentRepost(contentid, contenttype);

            }
        });

    }

    /**
     * like is the row's current state, and the request asks for the opposite: "1" sends "0"
     * (unlike) and anything else sends "1". On success the row's islike and like-avatar list are
     * updated locally and only that row is redrawn.
     */
    public void setCommunityContentLike(final String contentid, String contenttype, final String like, final int position) {
        Map<String, String> map = new HashMap<>();
        String likelist = "1".equals(like) ? "0" : "1";
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"contentid\":\"" + contentid +
                    "\",\"like\":\"" + likelist +
                    "\",\"contenttype\":\"" + contenttype +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<BaseMessExtend> getCourseEvaluateCall = RetrofitClient.createApi().setCommunityContentLike(map);
        RetrofitClient.request(getContext(), getCourseEvaluateCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend object) {
                if ("10000".equals(object.getCode())) {
                    // Built before the branch from the current user's id and portrait, but only
                    // the like branch below uses it.
                    GetCommunityColumnDatasBean.DataBean.ListBean.LikelistBean likelistBean =
                            new GetCommunityColumnDatasBean.DataBean.ListBean.LikelistBean();
                    likelistBean.setUid(User.getUserId(getActivity()));
                    likelistBean.setPortrait(User.getPortrait(getActivity()));
                    if ("1".equals(like)) {
                        // Unlike path: every entry in the row's likelist whose uid equals the
                        // current user is removed. Iterator.remove lets entries be deleted during
                        // the loop without a ConcurrentModificationException.
                        shequZhuanLanDetialAdapter.getItem(position).setIslike("0");
                        Iterator<GetCommunityColumnDatasBean.DataBean.ListBean.LikelistBean> item =
                                shequZhuanLanDetialAdapter.getItem(position).getLikelist().iterator();
                        while (item.hasNext()) {
                            if (item.next().getUid().equals(User.getUserId(getActivity()))) {
                                item.remove();
                            }
                        }
                    } else {
                        shequZhuanLanDetialAdapter.getItem(position).setIslike("1");
                        // Like path: the user's entry goes in at index 0, so their avatar appears
                        // first.
                        shequZhuanLanDetialAdapter.getItem(position).getLikelist().add(0, likelistBean);
                    }
                    shequZhuanLanDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Records a repost of the content on the server. A success changes nothing in the list; only a
     * non-"10000" code or a network failure is shown to the user.
     */
    public void setCommunityContentRepost(String contentid, String contenttype) {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"contentid\":\"" + contentid +
                    "\",\"contenttype\":\"" + contenttype +
                    "\",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<BaseMessExtend> getCourseEvaluateCall = RetrofitClient.createApi().setCommunityContentRepost(map);
        RetrofitClient.request(getContext(), getCourseEvaluateCall, new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend object) {
                if (!"10000".equals(object.getCode())) {
                    ToastUtil.show(getActivity(), object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    /**
     * Posts a comment on the content and, on success, appends it to the row's comment list and
     * adds one to its comment count.
     */
    private void SendCommunityContent(String contentid, String result, String dynamicstype, final int position) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(contentid);
        sendRequestBean.setDynamicstype(dynamicstype);
        // The comment fields are serialized by Gson, with pid fixed to "0".
        sendRequestBean.setPid("0");
        sendRequestBean.setTxt(result);
        Gson gson = new Gson();
        String dataJson = gson.toJson(sendRequestBean);
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // Unlike the other requests, contenttype is fixed at "5". dataJson is inserted without
            // quotes, so "data" is a nested JSON object rather than a string.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(getActivity()) +
                    "\",\"contenttype\":\"" + "5" +
                    "\",\"data\":" + dataJson +
                    ",\"token\":\"" + User.getToken(getActivity()) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(ENCODE_MCAESDATA, AesEncryptionUtil.encrypt(data, KEY, IV));
        io.reactivex.Observable<CommunityContentBean> call = RetrofitClient.createApi().SendCommunityContent(map);
        RetrofitClient.request(getContext(), call, new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean object) {
                if ("10000".equals(object.getCode())) {
                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                    // The local comment is built from the fields the server returns, with
                    // iscomment "0".
                    GetCommunityColumnDatasBean.DataBean.ListBean.CommentlistBean commentlistBean =
                            new GetCommunityColumnDatasBean.DataBean.ListBean.CommentlistBean();
                    commentlistBean.setId(object.getData().getId());
                    commentlistBean.setFid(object.getData().getFid());
                    commentlistBean.setUid(object.getData().getUid());
                    commentlistBean.setPid(object.getData().getPid());
                    commentlistBean.setName(object.getData().getName());
                    commentlistBean.setTxt(object.getData().getTxt());
                    commentlistBean.setIscomment("0");
                    // The time is the helper's value divided by 1000 in integer arithmetic,
                    // matching the rest of the entry's time format.
                    commentlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    shequZhuanLanDetialAdapter.getItem(position).getCommentlist().add(commentlistBean);
                    // commentcount is a String: it is parsed, increased by one and turned back
                    // into text, so "4" becomes "5". A value that is not a number makes parseInt
                    // throw NumberFormatException.
                    shequZhuanLanDetialAdapter.getItem(position).setCommentcount(Integer.parseInt(shequZhuanLanDetialAdapter.getItem(position).getCommentcount()) + 1 + "");
                    shequZhuanLanDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(getActivity(), object.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });

    }


}
