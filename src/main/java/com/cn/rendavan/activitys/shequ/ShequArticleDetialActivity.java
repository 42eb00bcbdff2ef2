/*
 * Shows one community article and the activity around it. It fetches the article details, renders
 * the HTML body in a WebView, fills in the author, like, repost and follow views, and lists either
 * the comments or the users who liked it, loading more pages as the list scrolls. Every server
 * call builds a JSON string holding signcode, app key and token, encrypts it with
 * AesEncryptionUtil, sends it as the "encode_mcaesdata" field through RetrofitClient, and treats
 * response code "10000" as success. initUI reads the intent extras, wires the adapters and fires
 * the first requests. Clicks then toggle like, follow and hide, post or delete comments, or open
 * dialogs, all working on shared fields that the detail response fills in.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityArticleDetailsBean;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequArticleDetialAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentDetialAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDianzanListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogReward;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseActivity, whose isFinish and onFinishActivity methods are used here to close the
 * screen.
 */
public class ShequArticleDetialActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.scone)
    NestedScrollView scone;
    @BindView(R.id.recyclerViewdianzan)
    RecyclerView recyclerViewdianzan;
    @BindView(R.id.rlzf)
    RelativeLayout rlzf;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvIssueNum)
    TextView tvIssueNum;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.ivNodata)
    ImageView ivNodata;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.rldz)
    RelativeLayout rldz;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.ivZhuanfa)
    ImageView ivZhuanfa;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.viewComment)
    View viewComment;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.viewGather)
    View viewGather;
    @BindView(R.id.rlBotton)
    RelativeLayout rlBotton;
    @BindView(R.id.recyclerViewPinglun)
    RecyclerView recyclerViewPinglun;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Intent extra "type": 1 shows the like list first, and any other value shows the comment list
     * first. That includes the default 0 when the extra is missing.
     */
    int type;
    /**
     * Article id from the intent. It goes into the detail, like, repost, hide, comment-list and
     * like-list requests and into the share link, so it must be read before any request is made.
     */
    String id;
    @BindView(R.id.tvDs)
    TextView tvDs;
    @BindView(R.id.tvDilog)
    TextView tvDilog;
    /**
     * "1" when the viewer has liked the article. It is set from the detail response and again
     * after each successful like request, and it is passed to setCommunityContentLike, which sends
     * the opposite value.
     */
    String islike;
    /**
     * Author member id taken from the detail response. It is sent as puid when following and is
     * compared with the logged-in user id when rlHome is tapped. It stays null until the detail
     * request succeeds.
     */
    String visitorid;
    /**
     * The last successful or failed detail response. The more and share buttons read its data
     * later and do nothing while it or its data is still null.
     */
    GetCommunityArticleDetailsBean getCommunityIndexListBean;
    ShequDianzanListAdapter shequDianzanListAdapter;
    @BindView(R.id.tvCj)
    TextView tvCj;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * "1" for hidden and "0" for shown. It starts as "0", is replaced by the detail response, and
     * is flipped before each hide request, then flipped back if that request fails.
     */
    String ishide = "0";
    /**
     * Same value as visitorid, both read from getMemberid. It is passed to SheuquMoreDialog and
     * opened by the WebView home-page link.
     */
    String memberid;
    /**
     * Kept as the server's string and parsed with Integer.parseInt each time a like request
     * succeeds, so it must hold only digits at that point.
     */
    String likeCount = "0";
    /**
     * Intent extra "from": 1 makes the back icon open MainActivity on tab 0 before closing this
     * screen. Other values just close it.
     */
    int from;
    /**
     * Current page of whichever list is showing. The comment list and the like list share this
     * counter, so reloading either one resets it to 1.
     */
    int page = 1;
    /**
     * Total page count the server reported for the list loaded last. Load-more stops once page
     * reaches this value.
     */
    int pageNum;
    ShequArticleDetialAdapter shequArticleDetialAdapter;
    ShequCommentDetialAdapter shequCommentDetialAdapter;
    /**
     * Holds "1" or "0" and is sent as is by setCommunityMemberFollow. The tvFace click flips it
     * before the request, and a failed request flips it back.
     */
    String follow = "0";//关注状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_article_detial);
        // Binding must come after setContentView and before initUI, because initUI uses the bound
        // views right away.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Adds nothing to the base behavior. The article is fetched only once, from initUI, so it is
     * not refreshed on return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the comment and like lists, reads the intent extras, enables the WebView, and starts
     * the detail request plus one list request. The recommended-articles adapter is created after
     * the detail request is sent, yet the detail success callback uses it, so the callback must
     * not run before initUI returns.
     */
    private void initUI() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPinglun.setLayoutManager(layoutManager2);// 布局管理器。
        shequCommentDetialAdapter = new ShequCommentDetialAdapter(this);
        // Gives the comment adapter "2", the same dynamicstype value that both comment-posting
        // methods send to the server.
        shequCommentDetialAdapter.setDynamicstype("2");
        // The inflated empty layout appears in place of the rows whenever the comment adapter
        // holds no data.
        shequCommentDetialAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        recyclerViewPinglun.setAdapter(shequCommentDetialAdapter);
        Intent intent = getIntent();
        // These extras must be read before showWebView and the requests below, since each request
        // embeds id.
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        from = intent.getIntExtra("from", 0);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewdianzan.setLayoutManager(layoutManager3);// 布局管理器。
        shequDianzanListAdapter = new ShequDianzanListAdapter(this);
        shequDianzanListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        recyclerViewdianzan.setAdapter(shequDianzanListAdapter);
        // Tapping a liker opens a profile. The user's own id leads to HomePagePersonalActivity
        // with index 1, any other uid leads to OtherPagePersonalActivity, and logged-out users are
        // sent to PhoneLoginActivity instead.
        shequDianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityContentLikeListBean.DataBean.ListBean bean = (GetCommunityContentLikeListBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(ShequArticleDetialActivity.this)) {
                    if (User.getUserId(ShequArticleDetialActivity.this).equals(bean.getUid())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequArticleDetialActivity.this, HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(ShequArticleDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", bean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequArticleDetialActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        // JavaScript is switched on here, before getCommunityArticleDetails loads the HTML body
        // into the same WebView.
        showWebView();
        getCommunityArticleDetails();
        // Only one list is requested at start. For example, type 1 loads likers, and a missing
        // extra gives type 0, which loads comments.
        if (1 == type) {
            getCommunityContentLikeList();
        } else {
            getCommunityIndexCommentList();
        }
        shequArticleDetialAdapter = new ShequArticleDetialAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The image list only gets a horizontal layout manager here.
        recyclerViewImage.setLayoutManager(layoutManager);// 布局管理器。
        LinearLayoutManager layoutManagerInfo = new LinearLayoutManager(this);
        layoutManagerInfo.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManagerInfo);// 布局管理器。
        recyclerView.setAdapter(shequArticleDetialAdapter);
        shequArticleDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a fresh instance of this activity with only "id" set. The new screen
                // therefore gets type 0 and from 0, shows comments first, and just closes when its
                // back icon is tapped.
                GetCommunityArticleDetailsBean.DataBean.RecommendlistBean bean = (GetCommunityArticleDetailsBean.DataBean.RecommendlistBean) adapter.getItem(position);
                Intent intent = new Intent(ShequArticleDetialActivity.this, ShequArticleDetialActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        shequCommentDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment row opens ShequDynamicPlDetialActivity with that comment's id.
                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                //详情
                Intent intent = new Intent(ShequArticleDetialActivity.this, ShequDynamicPlDetialActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivTeacherImage:
                        //去个人主页
                        if (User.isLogin(ShequArticleDetialActivity.this)) {
                            // Tapping the user's own avatar on a comment opens
                            // HomePagePersonalActivity with index 0, whereas the liker list uses
                            // index 1.
                            if (User.getUserId(ShequArticleDetialActivity.this).equals(bean.getUid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                PassagewayHandler.jumpActivity(ShequArticleDetialActivity.this, HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(ShequArticleDetialActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", bean.getUid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(ShequArticleDetialActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.tvHuati:
                        //回复评论
                        HuiFuDialog huiFuDialog = new HuiFuDialog(ShequArticleDetialActivity.this);
                        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                        huiFuDialog.setCanceledOnTouchOutside(false);
                        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        huiFuDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        huiFuDialog.showDialog(1);
                        huiFuDialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String string) {
                                // Empty text only shows a toast. Non-empty text goes to the
                                // four-argument overload, with the comment id as parent and the
                                // row position where the reply will be appended.
                                if (string.equals("")) {
                                    MessageHandler.showToast(ShequArticleDetialActivity.this, "写点什么！");
                                } else {
                                    SendCommunityContent(bean.getId(), string, "2", position);
                                }
                            }
                        });
                        break;
                    case R.id.iv_more:
                        //更多
                        SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequArticleDetialActivity.this, bean.getId(), "", "", "http://www.app-site.example/fm/index/Punch/communityarticle.html?id=" + id, "", "5", bean.getUid(), "");
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog.showDialog(1);
                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                CommomDialog commomDialog = new CommomDialog(ShequArticleDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            //删除评论
                                            delCommunityContent(bean.getId(), "3", position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");
                                commomDialog.show();
                            }

                            @Override
                            public void setonShow() {
                            }

                            @Override
                            public void setonChang() {
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Only prepares settings. The WebViewClient that handles link clicks and reveals llBottom is
     * attached later, in the detail callback.
     */
    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);// 设置可以运行JS脚本
        webView.setWebChromeClient(new WebChromeClient());
        // Keeps the WebView from taking focus.
        webView.setFocusable(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    /**
     * Converts dp to pixels using the system display density, rounding to the nearest value by
     * adding 0.5 before the int cast. For example, density 3.0 and 10 dp give 30.5, which becomes
     * 30.
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Single click handler for every listed view id. Each case either toggles state through a
     * server request, switches the visible list, or opens a dialog or another screen.
     */
    @OnClick({R.id.title_backIcon, R.id.title_toolIcon, R.id.tvDs, R.id.tvNum, R.id.llComment, R.id.tvDilog, R.id.llGather, R.id.tvZanNum, R.id.tvZhuanfaNum, R.id.tvCj, R.id.rldz, R.id.rlzf, R.id.rlHome, R.id.tvFace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFace:
                //关注
                if ("1".equals(follow)) {
                    follow = "0";
                } else {
                    follow = "1";
                }
                setCommunityMemberFollow();
                break;
            case R.id.tvDilog:
                //回帖
                HuiFuDialog huiFuDialog = new HuiFuDialog(ShequArticleDetialActivity.this);
                huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                huiFuDialog.setCanceledOnTouchOutside(false);
                huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                huiFuDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                huiFuDialog.showDialog(1);
                huiFuDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String string) {
                        // A top-level reply to the article: the two-argument overload sends parent
                        // id "0" and appends the new comment to the end of the list.
                        if (string.equals("")) {
                            MessageHandler.showToast(ShequArticleDetialActivity.this, "写点什么！");
                        } else {
                            SendCommunityContent(string, "2");
                        }
                    }
                });
                break;
            case R.id.tvDs:
                //打赏
                DialogReward dialogReward = new DialogReward(this);
                dialogReward.setStyle(R.style.ActionSheetDialogStyle);
                dialogReward.showDialog(1);
                break;
            case R.id.llComment:
                //评论列表
                getCommunityIndexCommentList();
                break;
            case R.id.llGather:
                //点赞列表
                getCommunityContentLikeList();
                break;
            case R.id.title_toolIcon:
                //更多
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                String photo;
                // An empty article photo falls back to a fixed default icon image for the share
                // card.
                if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getPhoto())) {
                    photo = getCommunityIndexListBean.getData().getPhoto();
                } else {
                    photo = "http://fmstatic.app-site.example/fmalbumsingle/icon.jpeg";
                }
                // Article-level more dialog: type "2", the author's memberid and the current
                // ishide value decide what it offers.
                SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequArticleDetialActivity.this, id, getCommunityIndexListBean.getData().getName(), getCommunityIndexListBean.getData().getShareintroduce(), "http://www.app-site.example/fm/index/Punch/communityarticle.html?id=" + id, photo, "2", memberid, ishide);
                sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                sheuquMoreDialog.setCanceledOnTouchOutside(true);
                sheuquMoreDialog.showDialog(1);
                sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                    @Override
                    public void setonDetial() {
                        // Confirming deletes the article with contenttype "2". On success,
                        // delCommunityContent closes this screen.
                        CommomDialog commomDialog = new CommomDialog(ShequArticleDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该文章", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    //删除文章
                                    delCommunityContent(id, "2", 0);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");
                        commomDialog.show();
                    }

                    @Override
                    public void setonShow() {
                        //点击隐藏
                        setCommunityArticleHide(id);
                    }

                    @Override
                    public void setonChang() {
                        // Opens the editor prefilled with the current title and introduce text,
                        // with "show" set to "1".
                        Intent intent = new Intent(ShequArticleDetialActivity.this, ShequIssueArticleActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("title", getCommunityIndexListBean.getData().getName());
                        intent.putExtra("context", getCommunityIndexListBean.getData().getIntroduce());
                        intent.putExtra("show", "1");
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rlzf:
                //分享
                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                    String photoimages;
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getPhoto())) {
                        photoimages = getCommunityIndexListBean.getData().getPhoto();
                    } else {
                        photoimages = "http://fmstatic.app-site.example/fmalbumsingle/icon.jpeg";
                    }
                    ShequShapeDialog shapeDialog = new ShequShapeDialog(this, getCommunityIndexListBean.getData().getName(), getCommunityIndexListBean.getData().getShareintroduce(), "http://www.app-site.example/fm/index/Punch/communityarticle.html?id=" + id, photoimages);
                    shapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                    shapeDialog.setCanceledOnTouchOutside(true);
                    shapeDialog.showDialog(1);
                    shapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost() {
                            setCommunityContentRepost();
                        }
                    });
                }
                break;
            case R.id.title_backIcon:
                // A from value of 1 returns to MainActivity on tab 0 and then closes this screen.
                // Any other value uses BaseActivity's isFinish.
                if (from == 1) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }
                break;
            case R.id.rldz:
                //点赞
                setCommunityContentLike(islike);
                break;
            case R.id.rlHome:
                // Compares the logged-in user with the author: the user's own articles open
                // HomePagePersonalActivity with index 0, others open the author's page. While
                // visitorid is still null, the equals check is false, so the other-user branch
                // runs.
                if (User.isLogin(this)) {
                    if (User.getUserId(ShequArticleDetialActivity.this).equals(visitorid)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        PassagewayHandler.jumpActivity(ShequArticleDetialActivity.this, HomePagePersonalActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(ShequArticleDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", visitorid);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Reports a repost of this article with contenttype "2". Success is silent, only non-success
     * messages and failures are shown, and tvZhuanfaNum is not changed here.
     */
    public void setCommunityContentRepost() {
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + id + "\",\"contenttype\":\"" + 2 + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (!"10000".equals(response.getCode())) {
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Requests a hide toggle. For example, ishide "0" becomes "1" before sending, so the request
     * carries the new state. Success toasts according to that state, and a non-success code or a
     * failure restores the previous value.
     */
    public void setCommunityArticleHide(String id) {
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        if ("0".equals(ishide)) {
            ishide = "1";
        } else {
            ishide = "0";
        }
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"hide\":\"" + ishide + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityArticleHide(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    if ("1".equals(ishide)) {
                        ToastUtil.show(ShequArticleDetialActivity.this, "隐藏成功~");
                    } else {
                        ToastUtil.show(ShequArticleDetialActivity.this, "显示成功~");
                    }
                } else {
                    // Undoes the flip made before the request so that ishide matches the server
                    // again.
                    ishide = "0".equals(ishide) ? "1" : "0";
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ishide = "0".equals(ishide) ? "1" : "0";
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * The isLike parameter is the state before the tap, and the local islike is the value sent.
     * For example, "0" sends "1" and "1" sends "0". Unlike follow and hide, the field and icon
     * change only after a success code.
     */
    public void setCommunityContentLike(String isLike) {
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        String islike;
        if ("1".equals(isLike)) {
            islike = "0";
        } else {
            islike = "1";
        }
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contentid\":\"" + id + "\",\"like\":\"" + islike + "\",\"contenttype\":\"" + 2 + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentLike(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    // The parameter still holds the old state here. "1" means the tap was an
                    // unlike, so the count goes down, and otherwise it goes up.
                    if ("1".equals(isLike)) {
                        ShequArticleDetialActivity.this.islike = "0";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                        // The count never goes below zero. For example, "4" becomes "3", while "0"
                        // just shows "0".
                        if (Integer.parseInt(likeCount) > 0) {
                            likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                            tvZanNum.setText(likeCount);
                        } else {
                            tvZanNum.setText("0");
                        }
                    } else {
                        ShequArticleDetialActivity.this.islike = "1";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                        // A like increments the count. For example, "4" becomes "5", and "0" goes
                        // to the else branch and becomes "1".
                        if (Integer.parseInt(likeCount) > 0) {
                            likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                            tvZanNum.setText(likeCount);
                        } else {
                            likeCount = "1";
                            tvZanNum.setText("1");
                        }
                    }
                } else {
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }


    /**
     * 获取文章详情
     */
    public void getCommunityArticleDetails() {
        // Fetches the article and fills the whole page from it. It also overwrites islike, follow,
        // likeCount and ishide, so taps made before this returns work from the field defaults.
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityArticleDetails(params), new IResponseListener<GetCommunityArticleDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityArticleDetailsBean response) {
                // The no-data image is hidden for any reply, including a non-success code.
                ivNodata.setVisibility(View.GONE);
                getCommunityIndexListBean = response;
                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    memberid = getCommunityIndexListBean.getData().getMemberid();
                    // Loads the HTML body as a string with no base URL, decoded as UTF-8.
                    webView.loadDataWithBaseURL(null, getCommunityIndexListBean.getData().getIntroducehtml(), "text/html", "UTF-8", null);
                    // Each detail success installs a new client. onPageFinished reveals the bottom
                    // bar, so that bar stays hidden until the body has rendered.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The page reports taps through marker URLs. An exact match on the
                            // home-page marker opens the author's page, and any URL containing the
                            // image-preview marker opens a picture viewer. Both return true so the
                            // WebView does not navigate.
                            if (url != null && url.equals("http://js_native//pushhomepage")) {
                                Intent intent = new Intent(ShequArticleDetialActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", memberid);
                                intent.putExtra("index", 1);
                                startActivity(intent);
                                return true;
                            } else if (url != null && url.contains("http://js_native//imagepreview")) {
                                // The image address is everything after the last "=". For example,
                                // a marker ending in "src=pic.png" yields "pic.png".
                                String imgUrl = url.substring(url.lastIndexOf("=") + 1,
                                        url.length());
                                AllUtils.startImagePage(ShequArticleDetialActivity.this, imgUrl, ivLogo);
                                return true;
                            } else {
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        }
                    });
                    // Shows at most three recommended articles. A list of five shows its first
                    // three through subList, and a null or empty list hides the section.
                    if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null && getCommunityIndexListBean.getData().getRecommendlist()!=null&&getCommunityIndexListBean.getData().getRecommendlist().size() > 0) {
                        tvIssueNum.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (getCommunityIndexListBean.getData().getRecommendlist().size() > 3) {
                            shequArticleDetialAdapter.setNewData(getCommunityIndexListBean.getData().getRecommendlist().subList(0, 3));
                        } else {
                            shequArticleDetialAdapter.setNewData(getCommunityIndexListBean.getData().getRecommendlist());
                        }
                    }else{
                        tvIssueNum.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Sizes the banner to full window width while keeping the server's aspect
                    // ratio. For example, with 200x400 and density 3, the math is 600*1080/1200,
                    // so a 1080-pixel window gives a 540-pixel height.
                    if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getRecommend().getPhoto())) {
                        ivBanner.setVisibility(View.GONE);
                    } else {
                        ivBanner.setVisibility(View.VISIBLE);
                        int height = Integer.parseInt(getCommunityIndexListBean.getData().getRecommend().getPhotoheight());
                        int w = Integer.parseInt(getCommunityIndexListBean.getData().getRecommend().getPhotowidth());
                        double width = WinHandler.getWinWidth(ShequArticleDetialActivity.this);
                        double d = (dpToPx(height) * width) / (double) (dpToPx(w));
                        ivBanner.setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) d));
                        GlideUtil.showRectCrop(getCommunityIndexListBean.getData().getRecommend().getPhoto(), ivBanner);
                    }
                    // The tab labels carry the counts from this response. They are not changed
                    // later by liking or commenting.
                    tvComment.setText("评论\t" + getCommunityIndexListBean.getData().getCommentcount());
                    tvGather.setText("点赞\t" + getCommunityIndexListBean.getData().getLikecount());
                    shequArticleDetialAdapter.notifyDataSetChanged();
                    visitorid = getCommunityIndexListBean.getData().getMemberid();
                    tvTip.setText(getCommunityIndexListBean.getData().getIntroduce());
                    tvZanNum.setText(getCommunityIndexListBean.getData().getLikecount());
                    tvZhuanfaNum.setText(getCommunityIndexListBean.getData().getRepostnum());
                    GlideUtil.showHead(getCommunityIndexListBean.getData().getMemberportrait(), ivLogo, R.drawable.no_login_icon);
                    tvNum.setText("已有" + getCommunityIndexListBean.getData().getRepostnum() + "人打赏，查看榜单>");
                    tvName.setText(getCommunityIndexListBean.getData().getMembername());
                    tvContext.setText("共发布" + getCommunityIndexListBean.getData().getSendcontentcount() + "篇内容");
                    // These fields become the source for later toggles. Like, follow and hide
                    // requests are built from them, not from the views.
                    ShequArticleDetialActivity.this.islike = getCommunityIndexListBean.getData().getIslike();
                    ShequArticleDetialActivity.this.follow = getCommunityIndexListBean.getData().getIsfollow();
                    ShequArticleDetialActivity.this.likeCount = getCommunityIndexListBean.getData().getLikecount();
                    ShequArticleDetialActivity.this.ishide = getCommunityIndexListBean.getData().getIshide();
                    // Only "0" shows the plain icon, so any other value, including null, shows the
                    // liked icon.
                    if ("0".equals(islike)) {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                    } else {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                    }
                    // Only "1" shows the followed style. Any other value shows the follow prompt
                    // in orange.
                    if ("1".equals(follow)) {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                        tvFace.setTextColor(Color.parseColor("#ffb4b3b3"));
                    } else {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_50);
                        tvFace.setTextColor(Color.parseColor("#ffff854c"));
                    }
                } else {
                    ToastUtil.show(ShequArticleDetialActivity.this, getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        }, true);
    }

    /**
     * Sends the follow value that the tvFace click has already flipped, with the author id as
     * puid. The button restyles only on success, and both failure paths flip follow back.
     */
    public void setCommunityMemberFollow() {
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"follow\":\"" + follow + "\",\"puid\":\"" + visitorid + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityMemberFollow(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    if ("1".equals(follow)) {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                        tvFace.setTextColor(Color.parseColor("#ffb4b3b3"));
                    } else {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_50);
                        tvFace.setTextColor(Color.parseColor("#ffff854c"));
                    }
                } else {
                    // Restores the previous follow value so a later tap tries the same change
                    // again.
                    follow = "1".equals(follow) ? "0" : "1";
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                follow = "1".equals(follow) ? "0" : "1";
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * 评论列表
     */
    public void getCommunityIndexCommentList() {
        // Resets paging and shows the comment list, hiding the liker list and swapping the tab
        // underline, before the request is sent.
        page = 1;
        rlBotton.setVisibility(View.VISIBLE);
        recyclerViewPinglun.setVisibility(View.VISIBLE);
        recyclerViewdianzan.setVisibility(View.GONE);
        viewComment.setVisibility(View.VISIBLE);
        viewGather.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            // Requests page 1 of the comments with type "2".
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"type\":\"" + 2 + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexCommentList(params), new IResponseListener<GetCommunityIndexCommentListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexCommentListBean response) {
                if ("10000".equals(response.getCode())) {
                    // setNewData replaces any earlier rows, so switching tabs never duplicates
                    // comments.
                    shequCommentDetialAdapter.setNewData(response.getData().getList());
                    shequCommentDetialAdapter.notifyDataSetChanged();
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagesum();
                    // Registers the load-more listener after every successful reload. It uses the
                    // page and pageNum values just stored.
                    loadMore();
                } else {
                    Toast.makeText(ShequArticleDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Loads further comment pages. When page has reached pageNum, loading ends and footers are
     * removed. Otherwise page is raised before the request. For example, page 1 of 3 requests page
     * 2, the server's page value then replaces it, and a failure lowers it back to 1.
     */
    private void loadMore() {
        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    Map<String, String> params = new HashMap<>();
                    String encryption = null;
                    try {
                        String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequArticleDetialActivity.this) + "\",\"id\":\"" + id + "\",\"type\":\"" + 2 + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequArticleDetialActivity.this) + "\"}";
                        encryption = content;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequArticleDetialActivity.this, RetrofitClient.createApi().getCommunityIndexCommentList(params), new IResponseListener<GetCommunityIndexCommentListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexCommentListBean response) {
                            if ("10000".equals(response.getCode())) {
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagesum();
                                // addData appends rows, unlike setNewData, which replaces them.
                                shequCommentDetialAdapter.addData(response.getData().getList());
                                shequCommentDetialAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page = page - 1;
                            shequCommentDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerViewPinglun);
    }

    /**
     * 点赞列表
     */
    public void getCommunityContentLikeList() {
        // Same flow as the comment list, except that the total comes from getPagenum, and
        // load-more is registered only when there is more than one page.
        page = 1;
        rlBotton.setVisibility(View.VISIBLE);
        recyclerViewPinglun.setVisibility(View.GONE);
        recyclerViewdianzan.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.GONE);
        viewGather.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + id + "\",\"type\":\"" + 2 + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityContentLikeList(params), new IResponseListener<GetCommunityContentLikeListBean>() {
            @Override
            public void onSuccess(GetCommunityContentLikeListBean response) {
                if ("10000".equals(response.getCode())) {
                    shequDianzanListAdapter.setNewData(response.getData().getList());
                    page = response.getData().getPage();
                    pageNum = response.getData().getPagenum();
                    // With a single page, no load-more listener is set up by this call.
                    if (pageNum > 1) {
                        loadMoreDz();
                    }
                } else {
                    Toast.makeText(ShequArticleDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Loads further liker pages with the same page rules as loadMore: raise page before the
     * request, take the server's page and total on success, and lower page on failure.
     */
    private void loadMoreDz() {
        shequDianzanListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequDianzanListAdapter.loadMoreEnd();
                    shequDianzanListAdapter.removeAllFooterView();
                } else {
                    page = page + 1;
                    Map<String, String> params = new HashMap<>();
                    String encryption = null;
                    try {
                        String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequArticleDetialActivity.this) + "\",\"id\":\"" + id + "\",\"type\":\"" + 2 + "\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequArticleDetialActivity.this) + "\"}";
                        encryption = content;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequArticleDetialActivity.this, RetrofitClient.createApi().getCommunityContentLikeList(params), new IResponseListener<GetCommunityContentLikeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityContentLikeListBean response) {
                            if ("10000".equals(response.getCode())) {
                                page = response.getData().getPage();
                                pageNum = response.getData().getPagenum();
                                shequDianzanListAdapter.addData(response.getData().getList());
                                shequDianzanListAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            page = page - 1;
                            shequDianzanListAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerViewdianzan);
    }

    /**
     * Posts a top-level comment with parent id "0". The Gson JSON of SendRequestBean is placed
     * unquoted under "data", so it travels as a nested object, and contenttype is "5".
     */
    private void SendCommunityContent(String string, String type) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(id);
        sendRequestBean.setDynamicstype(type);
        sendRequestBean.setPid("0");
        sendRequestBean.setTxt(string);
        Gson gson = new Gson();
        String data = gson.toJson(sendRequestBean);
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":\"" + 5 + "\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {
                if ("10000".equals(response.getCode())) {
                    // Builds the new row locally from the response instead of reloading. Child
                    // lists start empty, and the reply and child counts start at "0".
                    GetCommunityIndexCommentListBean.DataBean.ListBean listBean = new GetCommunityIndexCommentListBean.DataBean.ListBean();
                    listBean.setId(response.getData().getId());
                    listBean.setFid(response.getData().getFid());
                    listBean.setUid(response.getData().getUid());
                    listBean.setPid(response.getData().getPid());
                    listBean.setPortrait(response.getData().getPortrait());
                    listBean.setName(response.getData().getName());
                    listBean.setTxt(response.getData().getTxt());
                    listBean.setIscomment("0");
                    listBean.setSonlistcount("0");
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean> sonlistBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean> audioBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean> fileBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.VideoBean> videoBeans = new ArrayList<>();
                    listBean.setSonlist(sonlistBeans);
                    listBean.setAudio(audioBeans);
                    listBean.setImg(response.getData().getImg());
                    listBean.setFile(fileBeans);
                    listBean.setVideo(videoBeans);
                    listBean.setSex(response.getData().getSex());
                    listBean.setVipimage(response.getData().getVipimage());
                    listBean.setRolephoto(response.getData().getRolephoto());
                    // The timestamp is stored in whole seconds. For example, 1500 ms after a
                    // second boundary is truncated to that second.
                    listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // The new comment is appended at the end of the current rows.
                    shequCommentDetialAdapter.getData().add(listBean);
                    shequCommentDetialAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Posts a reply. The id parameter is the parent comment id and shadows the field, so this.id
     * supplies the article id and id becomes pid.
     */
    private void SendCommunityContent(String id, String string, String type, int postion) {
        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(this.id);
        sendRequestBean.setDynamicstype(type);
        sendRequestBean.setPid(id);
        sendRequestBean.setTxt(string);
        Gson gson = new Gson();
        String data = gson.toJson(sendRequestBean);
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"contenttype\":\"" + 5 + "\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {
                if ("10000".equals(response.getCode())) {
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean sonlistBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean();
                    sonlistBean.setPid(response.getData().getPid());
                    sonlistBean.setFid(response.getData().getFid());
                    sonlistBean.setUid(response.getData().getUid());
                    sonlistBean.setName(response.getData().getName());
                    sonlistBean.setPortrait(response.getData().getPortrait());
                    sonlistBean.setTxt(response.getData().getTxt());
                    sonlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // Only the parent's name is copied into pinfo for the reply row.
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean pinfoBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean();
                    pinfoBean.setName(response.getData().getPinfo().getName());
                    sonlistBean.setPinfo(pinfoBean);
                    // Appends the reply to the child list of the row at the position captured when
                    // the dialog was opened, then redraws just that row.
                    shequCommentDetialAdapter.getItem(postion).getSonlist().add(sonlistBean);
                    shequCommentDetialAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Deletes by id and contenttype. A success code with contenttype "2" closes the screen. Any
     * other contenttype removes the comment row at pos from the adapter and redraws the list.
     */
    public void delCommunityContent(String entryid, String contenttype, int pos) {
        Map<String, String> params = new HashMap<>();
        String encryption = null;
        try {
            String content = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"id\":\"" + entryid + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(this) + "\"}";
            encryption = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryption, "YOUR_AES_KEY_HERE", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityContent(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if ("10000".equals(response.getCode())) {
                    if ("2".equals(contenttype)) {
                        onFinishActivity();
                    } else {
                        shequCommentDetialAdapter.getData().remove(pos);
                        shequCommentDetialAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(ShequArticleDetialActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequArticleDetialActivity.this, failuer.getEmsg());
            }
        });
    }
}
