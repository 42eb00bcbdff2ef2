/*
 * Shows one community question post, either a quiz or a vote, with either its comment list or its
 * like list below it, and lets the user answer or vote, like, share or repost, comment, reply,
 * open author profiles and delete comments. Each server call builds a JSON string of signcode, app
 * key, request fields and token, encrypts it with the class AES key and IV, and sends it as the
 * single encode_mcaesdata parameter through RetrofitClient; a response code of "10000" means
 * success. The details response is stored in getCommunityIndexListBean, and the share, more-menu
 * and article actions read it only after hasDetails() confirms it has arrived. The comment list
 * and the like list share the page and pageNum fields, and each tab switch resets them by
 * reloading page 1.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.GetCommunityQuestionDetailsBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentDetialAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDianzanListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequQuestionDetialAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogQuestion;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.dialog.SheuquMoreDialog;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.VoteView.VoteListener;
import com.cn.rendavan.views.VoteView.VoteView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区问题详情
 */
public class ShequQuestionDetialActivity extends BaseActivity {
    /**
     * Key and IV handed to AesEncryptionUtil.encrypt for every request payload in this class;
     * changing either changes the encode_mcaesdata value every endpoint here receives.
     */
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";
    private static final String AES_IV = "0123456789ABCDEF";

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewdianzan)
    RecyclerView recyclerViewdianzan;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.scone)
    NestedScrollView scone;
    @BindView(R.id.rlBotton)
    RelativeLayout rlBotton;

    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvDilog)
    TextView tvDilog;
    @BindView(R.id.ivImageQ)
    ImageView ivImageQ;
    @BindView(R.id.tvNameQ)
    TextView tvNameQ;
    @BindView(R.id.tvTimeQ)
    TextView tvTimeQ;
    @BindView(R.id.ivwzLogoQ)
    ImageView ivwzLogoQ;
    @BindView(R.id.tvTitleQ)
    TextView tvTitleQ;
    @BindView(R.id.recyclerviewQuestion)
    RecyclerView recyclerviewQuestion;
    @BindView(R.id.tvwzTitleQ)
    TextView tvwzTitleQ;
    @BindView(R.id.tvStausQ)
    TextView tvStausQ;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.rlViewQ)
    RelativeLayout rlViewQ;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.ivZhuanfa)
    ImageView ivZhuanfa;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.llDongtai)
    RelativeLayout llDongtai;
    @BindView(R.id.llQuestion)
    LinearLayout llQuestion;
    @BindView(R.id.llGather)
    LinearLayout llGather;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.rlzf)
    RelativeLayout rlzf;
    @BindView(R.id.rldz)
    RelativeLayout rldz;
    @BindView(R.id.viewComment)
    View viewComment;
    @BindView(R.id.viewGather)
    View viewGather;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvCj)
    TextView tvCj;
    @BindView(R.id.ivTagQ)
    ImageView ivTagQ;
    @BindView(R.id.ivVipQ)
    ImageView ivVipQ;
    @BindView(R.id.ivSexQ)
    ImageView ivSexQ;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    @BindView(R.id.voteView)
    VoteView voteView;
    /**
     * Adapter for the comment list in recyclerView; its rows are GetCommunityIndexCommentListBean
     * list items, and local inserts, replies and deletions edit its data directly instead of
     * reloading.
     */
    ShequCommentDetialAdapter shequCommentDetialAdapter;
    /**
     * Adapter for the like list in recyclerViewdianzan; its rows are
     * GetCommunityContentLikeListBean list items.
     */
    ShequDianzanListAdapter shequDianzanListAdapter;
    /**
     * Current page of whichever list is shown; both lists write it, and each list request resets
     * it to 1, so a tab switch always restarts paging.
     */
    int page = 1;
    /**
     * Post id from the intent; it goes into the details, list, like, repost and comment requests
     * and into the share link.
     */
    String id = "";
    /**
     * Last details response, stored before its code is checked; it stays null until the first
     * response arrives, which is what hasDetails() tests.
     */
    GetCommunityQuestionDetailsBean getCommunityIndexListBean;
    /**
     * Total page count reported by the last list response; load-more stops once page reaches it.
     */
    int pageNum;
    /**
     * Like state as a string, seeded from the details response and flipped after each successful
     * like request; "1" means liked when a tap decides what to send.
     */
    String islike = "";
    /**
     * Like count as text, kept beside islike so the like request can raise or lower it without
     * another details call.
     */
    String likeCount = "";
    String contentid = "";
    /**
     * Author member id from the details response; tapping the author avatar compares it with the
     * logged-in user id.
     */
    String visitorid = "";
    /**
     * Option text of the correct quiz answer, filled just before the explanation dialog opens.
     */
    String sort;
    int type = 0;//1：点赞 其他：评论

    /**
     * Binding must run before initUI(), because initUI() at once sets adapters and visibility on
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_dynamic_question);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Vertical list for the comments; the empty layout shows when a list response has no rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShequQuestionDetialActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        shequCommentDetialAdapter = new ShequCommentDetialAdapter(this);
        shequCommentDetialAdapter.setDynamicstype("5");
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_list, null);
        shequCommentDetialAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(shequCommentDetialAdapter);
        // id and type must be read here, before the requests below, because every payload is built
        // from id and type picks which list loads first.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewdianzan.setLayoutManager(layoutManager1);
        shequDianzanListAdapter = new ShequDianzanListAdapter(this);
        View emptyView1 = LayoutInflater.from(this).inflate(R.layout.empty_no_list, null);
        shequDianzanListAdapter.setEmptyView(emptyView1);
        recyclerViewdianzan.setAdapter(shequDianzanListAdapter);
        shequDianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Like-list rows are like-list beans; tapping one opens the liker's profile, or
                // the login screen when nobody is logged in.
                GetCommunityContentLikeListBean.DataBean.ListBean bean = (GetCommunityContentLikeListBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(ShequQuestionDetialActivity.this)) {
                    // The user's own id opens their home page with index 1; any other id opens the
                    // visitor profile with that uid and the same index.
                    if (User.getUserId(ShequQuestionDetialActivity.this).equals(bean.getUid())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, HomePagePersonalActivity.class, bundle1);
                    } else {
                        Intent intent = new Intent(ShequQuestionDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", bean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        // The details request and one list request run at the same time; their responses may
        // arrive in either order, which is why actions that read the details bean check
        // hasDetails().
        getCommunityQuestionDetails();

        // A type of 1 from the intent opens the like tab first; 0, the default when the extra is
        // missing, and any other value open the comment tab.
        if (1 == type) {
            getCommunityContentLikeList();
        } else {
            getCommunityIndexCommentList();
        }
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(ShequQuestionDetialActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        //设置item中的点击事件
        shequCommentDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment row opens its thread screen with the whole bean and
                // dynamicstype "5".
                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequQuestionDetialActivity.this, ShequCommentListActivity.class);
                intent.putExtra("dynamicstype", "5");
                // The level extra comes from the row's fid: fid "1" sends level "2", and any other
                // fid, including null, sends level "1".
                if ("1".equals(bean.getFid())) {
                    intent.putExtra("level","2");
                }else {
                    intent.putExtra("level","1");
                }
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views inside a comment row are told apart by view id; each branch uses the
                // bean and position of the tapped row.
                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                int now = view.getId();

                // The comment-count area opens the same thread screen as a row tap, and also
                // passes the comment id as an extra.
                if (now == R.id.llCommon) {
                    Intent intent = new Intent(ShequQuestionDetialActivity.this, ShequCommentListActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("dynamicstype", "5");
                    if ("1".equals(bean.getFid())) {
                        intent.putExtra("level","2");
                    }else {
                        intent.putExtra("level","1");
                    }
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else if (now == R.id.iv_more && hasDetails()) {
                    // The menu gets the comment id, share title, description, link and icon, type
                    // "5" and the comment author's uid; only its delete callback does anything
                    // here.
                    SheuquMoreDialog dialogmore = new SheuquMoreDialog(ShequQuestionDetialActivity.this, bean.getId(),
                            "《"+getCommunityIndexListBean.getData().getQuestion()+"》" + "正在热议中，快来加入吧", getCommunityIndexListBean.getData().getQuestiondesc(),
                            "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id,
                            "http://static.app.example/fmalbumsingle/icon.jpeg","5",bean.getUid(),"");
                    dialogmore.setStyle(R.style.ActionSheetDialogStyle);
                    dialogmore.setCanceledOnTouchOutside(true);
                    dialogmore.showDialog(1);
                    dialogmore.setCallBack(new SheuquMoreDialog.setCallBack() {
                        @Override
                        public void setonDetial() {
                            //从评论中进来的
                            new CommomDialog(ShequQuestionDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // Content type "3" makes delCommunityContent remove the
                                        // row at this position instead of closing the screen.
                                        delCommunityContent(bean.getId(), "3", position);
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
                } else if (now == R.id.tvHuati) {
                    // A reply dialog; clearing the not-focusable and alt-focusable flags lets its
                    // text field take focus and show the soft keyboard, and adjust-resize shrinks
                    // the window so the keyboard does not cover it.
                    HuiFuDialog hfdialog = new HuiFuDialog(ShequQuestionDetialActivity.this);
                    hfdialog.setStyle(R.style.ActionSheetDialogStyle);
                    hfdialog.setCanceledOnTouchOutside(false);
                    hfdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    hfdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    hfdialog.showDialog(1);
                    hfdialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String strings) {
                            // Empty text only shows a toast and sends nothing.
                            if (strings.equals("")) {
                                MessageHandler.showToast(ShequQuestionDetialActivity.this, "写点什么！");
                            } else {
                                // A reply is sent with the tapped comment id as pid, and the
                                // position lets the success handler add the reply to that row.
                                SendCommunityContent(bean.getId(), strings, "5", position);
                            }
                        }
                    });
                } else if (now == R.id.ivTeacherImage) {
                    // Same profile routing as the like list, keyed on the comment author's uid.
                    if (User.isLogin(ShequQuestionDetialActivity.this)) {
                        if (User.getUserId(ShequQuestionDetialActivity.this).equals(bean.getUid())) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("index", 1);
                            PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, HomePagePersonalActivity.class, bundle1);
                        } else {
                            Intent intent = new Intent(ShequQuestionDetialActivity.this, OtherPagePersonalActivity.class);
                            intent.putExtra("visitorid", bean.getUid());
                            intent.putExtra("index", 1);
                            startActivity(intent);
                        }
                    } else {
                        PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, PhoneLoginActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Deletes one piece of content by id on the server; contenttype chooses the local follow-up,
     * where "1" closes the screen and any other value removes row pos from the comment list.
     */
    public void delCommunityContent(String id1, String contenttype, int pos) {
        HashMap<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            // The payload is hand-built JSON; the signcode call sits in the try block, and its
            // exception is only printed.
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id1 + "\"," +
                    "\"contenttype\":\"" + contenttype + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityContent(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    if("1".equals(contenttype)){
                        onFinishActivity();
                    }else {
                        // Removing by position assumes the list still holds the same rows it held
                        // when the menu opened; notifyDataSetChanged redraws the whole list.
                        shequCommentDetialAdapter.getData().remove(pos);
                        shequCommentDetialAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Single click handler for the title bar, tabs, comment bar, like and share areas, author
     * avatar and article card.
     */
    @OnClick({R.id.title_backIcon, R.id.tvFace, R.id.llComment, R.id.llGather, R.id.tvDilog, R.id.tvCj, R.id.rldz, R.id.rlzf,
            R.id.ivImageQ, R.id.rlViewQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                this.finish();
                break;
            // The comment and like tabs each reload their first page instead of reusing earlier
            // data.
            case R.id.llComment:
                getCommunityIndexCommentList();
                break;
            case R.id.llGather:
                getCommunityContentLikeList();
                break;
            case R.id.rlzf:
                // The share dialog is built from the question text and description, so it waits
                // for the details.
                if (!hasDetails()) {
                    break;
                }
                ShequShapeDialog dialogShape = new ShequShapeDialog(ShequQuestionDetialActivity.this,
                        "《"+getCommunityIndexListBean.getData().getQuestion()+"》" + "正在热议中，快来加入吧", getCommunityIndexListBean.getData().getQuestiondesc(),
                        "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id,
                        "http://static.app.example/fmalbumsingle/icon.jpeg");
                dialogShape.setStyle(R.style.ActionSheetDialogStyle);
                dialogShape.setCanceledOnTouchOutside(true);
                dialogShape.showDialog(1);
                // Confirming repost inside the share dialog calls setCommunityContentRepost.
                dialogShape.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                        setCommunityContentRepost();
                    }
                });
                break;
            case R.id.rldz:
                // The current like state goes in, and setCommunityContentLike sends its opposite.
                setCommunityContentLike(islike);
                break;
            case R.id.rlViewQ:
                // The article card opens ShequArticleDetialActivity with the article id from the
                // details bean.
                if (!hasDetails()) {
                    break;
                }
                Intent intent = new Intent(ShequQuestionDetialActivity.this, ShequArticleDetialActivity.class);
                intent.putExtra("id", getCommunityIndexListBean.getData().getHavearticleid());
                startActivity(intent);
                break;
            case R.id.tvDilog:
                HuiFuDialog hfdialog = new HuiFuDialog(ShequQuestionDetialActivity.this);
                hfdialog.setStyle(R.style.ActionSheetDialogStyle);
                hfdialog.setCanceledOnTouchOutside(false);
                hfdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                hfdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                hfdialog.showDialog(1);
                hfdialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String strings) {
                        if (strings.equals("")) {
                            MessageHandler.showToast(ShequQuestionDetialActivity.this, "写点什么！");
                        } else {
                            // A top-level comment, sent with no parent id; the overload used for
                            // replies takes a pid.
                            SendCommunityContent(strings, "5");
                        }
                    }
                });
                break;
            case R.id.ivImageQ:
                if (User.isLogin(ShequQuestionDetialActivity.this)) {
                    // visitorid stays empty until the details load, so a tap before then always
                    // goes to the other-user profile path.
                    if (User.getUserId(ShequQuestionDetialActivity.this).equals(visitorid)) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, HomePagePersonalActivity.class, bundle1);
                    } else {
                        Intent intent2 = new Intent(ShequQuestionDetialActivity.this, OtherPagePersonalActivity.class);
                        intent2.putExtra("visitorid", visitorid);
                        intent2.putExtra("index", 1);
                        startActivity(intent2);
                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequQuestionDetialActivity.this, PhoneLoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports a repost of this post with content type "4"; success changes no view, so the repost
     * count shown stays as the details response gave it.
     */
    public void setCommunityContentRepost() {
        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"contenttype\":\"4\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                } else {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 点赞
     */
    public void setCommunityContentLike(final String isLike) {
        // Sends the opposite of isLike: "1" sends "0", and any other value, including empty, sends
        // "1"; a successful reply then flips the icon and count.
        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        // This local islike holds the value sent to the server; the field of the same name changes
        // only after success, via the qualified this.
        String islike = "";
        if ("1".equals(isLike)) {
            islike = "0";
        } else {
            islike = "1";
        }
        try {
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"like\":\"" + islike + "\"," +
                    "\"contenttype\":\"4\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentLike(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if ("10000".equals(data.getCode())) {
                    // An empty count counts as 0; e.g. likeCount "5" with isLike "1" becomes "4"
                    // and the plain icon, while likeCount "" with isLike "0" becomes "1" and the
                    // liked icon.
                    int count = StringUtils.isEmpty(likeCount) ? 0 : Integer.parseInt(likeCount);
                    if ("1".equals(isLike)) {
                        ShequQuestionDetialActivity.this.islike = "0";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                        // Unliking never takes the count below 0.
                        count = count > 0 ? count - 1 : 0;
                    } else {
                        ShequQuestionDetialActivity.this.islike = "1";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                        count = count + 1;
                    }
                    likeCount = String.valueOf(count);
                    tvZanNum.setText(likeCount);

                } else {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });

    }

    /**
     * Loads the post and fills the header, question or vote area, like state, author badges, audit
     * status and tab labels; the stored bean also feeds the share, menu and article actions later.
     */
    public void getCommunityQuestionDetails() {
        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityQuestionDetails(params), new IResponseListener<GetCommunityQuestionDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityQuestionDetailsBean data) {
                // Stored before the code check, so a failed response with a null data section
                // still leaves hasDetails() false.
                getCommunityIndexListBean = data;
                if ("10000".equals(getCommunityIndexListBean.getCode())) {

                    //头部信息
                    tvNameQ.setText(getCommunityIndexListBean.getData().getMemname());
                    contentid = getCommunityIndexListBean.getData().getContentid();
                    visitorid = getCommunityIndexListBean.getData().getMemid();
                    tvTitleQ.setText(getCommunityIndexListBean.getData().getQuestiondesc());
                    tvQuestion.setText(getCommunityIndexListBean.getData().getQuestion());
                    tvZanNum.setText(getCommunityIndexListBean.getData().getLikecount());
                    tvZhuanfaNum.setText(getCommunityIndexListBean.getData().getRepostnum());
                    // The server time is in seconds; multiplying by 1000 gives milliseconds, e.g.
                    // "12" becomes 12000.
                    tvTimeQ.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime())*1000));
                    islike = getCommunityIndexListBean.getData().getIslike();
                    likeCount = getCommunityIndexListBean.getData().getLikecount();
                    //文章

                    if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getArticletitle())) {
                        rlViewQ.setVisibility(View.GONE);
                    } else {
                        rlViewQ.setVisibility(View.VISIBLE);
                        tvwzTitleQ.setText(getCommunityIndexListBean.getData().getArticletitle());
                        GlideUtil.showRectCrop(getCommunityIndexListBean.getData().getArticlephoto(), ivwzLogoQ, R.mipmap.icon_wengzhang_nologo);
                    }
                    //标签
                    if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getLanguageleveltag())) {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguagename());
                    } else {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguageleveltag());
                    }
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(ShequQuestionDetialActivity.this);
                    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerviewQuestion.setLayoutManager(layoutManager1);
                    // The options adapter gets the answered flag at creation; it is kept local
                    // because only the listeners below need it.
                    final ShequQuestionDetialAdapter otherPageHeadAdapter = new ShequQuestionDetialAdapter(ShequQuestionDetialActivity.this, getCommunityIndexListBean.getData().getIsanswer());
                    recyclerviewQuestion.setAdapter(otherPageHeadAdapter);
                    otherPageHeadAdapter.setNewData(getCommunityIndexListBean.getData().getQuestionitem());


                    // Each option already marked selected is passed to setChoose and reveals the
                    // detail button, so a question answered earlier opens with the explanation
                    // link showing.
                    for (int i = 0; i < getCommunityIndexListBean.getData().getQuestionitem().size(); i++) {
                        if (1 == getCommunityIndexListBean.getData().getQuestionitem().get(i).getIsselected()) {
                            otherPageHeadAdapter.setChoose(i);
                            tvDetial.setVisibility(View.VISIBLE);
                        }
                    }

                    //查看详情
                    final DialogQuestion dialogApplying = new DialogQuestion(ShequQuestionDetialActivity.this);
                    dialogApplying.setStyle(R.style.ActionSheetDialogStyle);
                    tvDetial.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last option with isright 1 sets sort; if none is marked, sort
                            // keeps its earlier value, which is null on first use.
                            for (int i = 0; i < getCommunityIndexListBean.getData().getQuestionitem().size(); i++) {
                                if (1 == getCommunityIndexListBean.getData().getQuestionitem().get(i).getIsright()) {
                                    sort = getCommunityIndexListBean.getData().getQuestionitem().get(i).getOptions();
                                }
                            }
                            dialogApplying.setData(sort, getCommunityIndexListBean.getData().getQuestionexplain());
                            dialogApplying.show();
                        }
                    });


                    // Answering marks the tapped option chosen in the adapter and the bean, sets
                    // the answered flag in both, shows the explanation, then sends the choice.
                    otherPageHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            otherPageHeadAdapter.setChoose(position);
                            getCommunityIndexListBean.getData().getQuestionitem().get(position).setIsselected(1);
                            getCommunityIndexListBean.getData().setIsanswer("1");
                            otherPageHeadAdapter.setIsanswer("1");
                            tvDetial.setVisibility(View.VISIBLE);

                            //查看详情
                            for (int i = 0; i < getCommunityIndexListBean.getData().getQuestionitem().size(); i++) {
                                if (1 == getCommunityIndexListBean.getData().getQuestionitem().get(i).getIsright()) {
                                    sort = getCommunityIndexListBean.getData().getQuestionitem().get(i).getOptions();
                                }
                            }
                            dialogApplying.setData(sort, getCommunityIndexListBean.getData().getQuestionexplain());
                            dialogApplying.show();
                            // The answer request uses the question data id, not the intent id,
                            // with the option's choice value.
                            setCommunityQuestionAnswer(getCommunityIndexListBean.getData().getId(), getCommunityIndexListBean.getData().getQuestionitem().get(position).getChoice());
                        }
                    });
                    // questiontype "1" shows the quiz list and the title "问答"; any other value
                    // shows the vote view, hides the detail button and sets the title "投票".
                    if ("1".equals(getCommunityIndexListBean.getData().getQuestiontype())) {
                        recyclerviewQuestion.setVisibility(View.VISIBLE);
                        voteView.setVisibility(View.GONE);
                        titleTitleText.setText("问答");

                    } else {
                        recyclerviewQuestion.setVisibility(View.GONE);
                        voteView.setVisibility(View.VISIBLE);
                        tvDetial.setVisibility(View.GONE);
                        titleTitleText.setText("投票");
                    }

                    //投票
                    voteView.initVote(getProData(getCommunityIndexListBean.getData().getQuestionitem()));
                    voteView.setAnimationRate(0);
                    // When an option is already selected, the saved choice is highlighted and no
                    // listener is set, so nothing can be voted again; otherwise the listener below
                    // accepts one vote.
                    if (getSelect(getCommunityIndexListBean.getData().getQuestionitem())) {
                        for (int i = 0; i < getCommunityIndexListBean.getData().getQuestionitem().size(); i++) {
                            if (1 == getCommunityIndexListBean.getData().getQuestionitem().get(i).getIsselected()) {
                                voteView.notifyUpdateChildren(i, true, true);
                            }
                        }
                    } else {
                        voteView.setVoteListener(new VoteListener() {
                            @Override
                            public boolean onItemClick(View view, int position, boolean voted) {
                                // A vote sends the choice and updates the view, then mirrors it in
                                // the bean by marking the option and adding 1 to its count, e.g. 7
                                // becomes 8; the listener always returns true.
                                if (voted) {
                                    setCommunityQuestionAnswer(getCommunityIndexListBean.getData().getId(), getCommunityIndexListBean.getData().getQuestionitem().get(position).getChoice());
                                    voteView.notifyUpdateChildren(position, true, false);
                                    getCommunityIndexListBean.getData().getQuestionitem().get(position).setIsselected(1);
                                    getCommunityIndexListBean.getData().getQuestionitem().get(position).setAnswercount(getCommunityIndexListBean.getData().getQuestionitem().get(position).getAnswercount() + 1);

                                }
                                return true;
                            }
                        });
                    }

                    // Only "0" shows the plain icon; any other value, empty included, shows the
                    // liked one.
                    if ("0".equals(islike)) {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                    } else {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                    }
                    tvNameQ.setText(getCommunityIndexListBean.getData().getMemname());
                    GlideUtil.showHead(getCommunityIndexListBean.getData().getMemportrait(), ivImageQ, R.mipmap.ic_launcher);
                    // Sex "1" and "2" each show an icon, and any other value hides it.
                    if ("1".equals(getCommunityIndexListBean.getData().getMemsex())) {
                        ivSexQ.setVisibility(View.VISIBLE);
                        ivSexQ.setImageResource(R.mipmap.icon_sex_man);
                    } else if ("2".equals(getCommunityIndexListBean.getData().getMemsex())) {
                        ivSexQ.setVisibility(View.VISIBLE);
                        ivSexQ.setImageResource(R.mipmap.icon_sex_woman);
                    } else {
                        ivSexQ.setVisibility(View.GONE);
                    }

                    // The VIP and role badges load with Glide only when a URL is present;
                    // otherwise they are hidden so no old image stays.
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getVipimage())) {
                        ivVipQ.setVisibility(View.VISIBLE);
                        Glide.with(ShequQuestionDetialActivity.this).load(getCommunityIndexListBean.getData().getVipimage()).into(ivVipQ);
                    } else {
                        ivVipQ.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getRolephoto())) {
                        ivTagQ.setVisibility(View.VISIBLE);
                        Glide.with(ShequQuestionDetialActivity.this).load(getCommunityIndexListBean.getData().getRolephoto()).into(ivTagQ);
                    } else {
                        ivTagQ.setVisibility(View.GONE);
                    }

                    // The status line shows only when ataudit is "4"; isunder "1" is checked after
                    // mtaudit "2", so its text wins when both hold, and with neither the line
                    // shows the layout's own text.
                    if ("4".equals(getCommunityIndexListBean.getData().getAtaudit())) {
                        tvStausQ.setVisibility(View.VISIBLE);
                        if ("2".equals(getCommunityIndexListBean.getData().getMtaudit())) {
                            tvStausQ.setText("该帖子审核不通过");
                        }
                        if ("1".equals(getCommunityIndexListBean.getData().getIsunder())) {
                            tvStausQ.setText("该帖子已下架");
                        }
                    } else {
                        tvStausQ.setVisibility(View.GONE);
                    }

                    //底部发表信息
                    tvGather.setText("点赞" + "\t" + getCommunityIndexListBean.getData().getLikecount());
                    tvComment.setText("评论" + "\t" + getCommunityIndexListBean.getData().getCommentcount());

                } else {
                    Toast.makeText(ShequQuestionDetialActivity.this, getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * 评论列表
     */
    public void getCommunityIndexCommentList() {
        // Shows the comment tab, moves the indicator to it, then loads page 1 and replaces the
        // current rows.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewdianzan.setVisibility(View.GONE);
        viewComment.setVisibility(View.VISIBLE);
        viewGather.setVisibility(View.GONE);
        // The shared counter goes back to 1, so any earlier like-list paging is dropped.
        page = 1;

        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            // Type "4" plus page pick the comment page of this post.
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"type\":\"4\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexCommentList(params), new IResponseListener<GetCommunityIndexCommentListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexCommentListBean data) {
                if ("10000".equals(data.getCode())) {
                    rlBotton.setVisibility(View.VISIBLE);
                    shequCommentDetialAdapter.setNewData(data.getData().getList());
                    // The page and total come back from the server; the comment bean names the
                    // total getPagesum.
                    page = data.getData().getPage();
                    pageNum = data.getData().getPagesum();
                    // Load-more is only attached when there is more than one page; a single page
                    // has no listener here.
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(ShequQuestionDetialActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Attaches the comment list's load-more listener, which fetches page+1 until page reaches
     * pageNum, then ends paging and removes footers.
     */
    private void loadMore() {
        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                } else {
                    // The counter goes up before the payload is built, so the request carries the
                    // next page, e.g. page 1 with pageNum 3 asks for page 2.
                    page++;
                    Map<String, String> params = new HashMap<String, String>();
                    String version = null;
                    try {
                        version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequQuestionDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\"," +
                                "\"type\":\"4\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequQuestionDetialActivity.this) + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
                    RetrofitClient.request(ShequQuestionDetialActivity.this, RetrofitClient.createApi().getCommunityIndexCommentList(params), new IResponseListener<GetCommunityIndexCommentListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexCommentListBean data) {
                            if ("10000".equals(data.getCode())) {
                                // The server's page and total replace the local ones, and the new
                                // rows go after the current ones.
                                page = data.getData().getPage();
                                pageNum = data.getData().getPagesum();
                                shequCommentDetialAdapter.addData(data.getData().getList());
                                shequCommentDetialAdapter.loadMoreComplete();
                            } else {
                                // On either failure the counter goes back down, so the next scroll
                                // asks for the same page again.
                                page--;
                                shequCommentDetialAdapter.loadMoreFail();
                                ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            page--;
                            shequCommentDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerView);
    }

    /**
     * 点赞列表
     */
    public void getCommunityContentLikeList() {
        // Shows the like tab, moves the indicator to it, then loads page 1 of likers and replaces
        // the current rows.
        recyclerView.setVisibility(View.GONE);
        recyclerViewdianzan.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.GONE);
        viewGather.setVisibility(View.VISIBLE);
        page = 1;

        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"type\":\"4\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityContentLikeList(params), new IResponseListener<GetCommunityContentLikeListBean>() {
            @Override
            public void onSuccess(GetCommunityContentLikeListBean data) {
                if ("10000".equals(data.getCode())) {
                    rlBotton.setVisibility(View.VISIBLE);
                    shequDianzanListAdapter.setNewData(data.getData().getList());
                    page = data.getData().getPage();
                    // The like bean names the total getPagenum, unlike the comment bean.
                    pageNum = data.getData().getPagenum();
                    if (pageNum > 1) {
                        loadMoreDz();
                    }
                } else {
                    Toast.makeText(ShequQuestionDetialActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * Load-more for the like list; same page rules as loadMore() but against recyclerViewdianzan
     * and the like endpoint.
     */
    private void loadMoreDz() {
        shequDianzanListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequDianzanListAdapter.loadMoreEnd();
                    shequDianzanListAdapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String, String> params = new HashMap<String, String>();
                    String version = null;
                    try {
                        version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequQuestionDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\"," +
                                "\"type\":\"4\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequQuestionDetialActivity.this) + "\"}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
                    RetrofitClient.request(ShequQuestionDetialActivity.this, RetrofitClient.createApi().getCommunityContentLikeList(params), new IResponseListener<GetCommunityContentLikeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityContentLikeListBean data) {
                            if ("10000".equals(data.getCode())) {
                                page = data.getData().getPage();
                                pageNum = data.getData().getPagenum();
                                shequDianzanListAdapter.addData(data.getData().getList());
                                shequDianzanListAdapter.loadMoreComplete();
                            } else {
                                ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException e) {
                            // A network failure undoes the increment, so a retry asks for the same
                            // page.
                            page--;
                            shequDianzanListAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
                        }
                    });
                }
            }
        }, recyclerViewdianzan);
    }

    /**
     * 发表评论
     */
    private void SendCommunityContent(final String txt, final String dynamicsType) {

        // Posts a top-level comment; pid "0" marks it as having no parent, and Gson turns the bean
        // into the JSON object nested under data.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(id);
        bean.setDynamicstype(dynamicsType);
        bean.setPid("0");
        bean.setTxt(txt);
        Gson gson = new Gson();
        String requestStrData = gson.toJson(bean);

        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            // requestStrData is inserted without quotes, so data arrives as a nested JSON object,
            // not a string.
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contenttype\":\"5\"," +
                    "\"data\":" + requestStrData + "," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest sendClient = new AppsHttpRequest(this);
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean data) {
                if ("10000".equals(data.getCode())) {
                    // The new row is built from the response instead of refetching, with empty
                    // child, audio, file and video lists, a child count of "0" and the current
                    // time in seconds.
                    GetCommunityIndexCommentListBean.DataBean.ListBean listBean = new GetCommunityIndexCommentListBean.DataBean.ListBean();
                    listBean.setId(data.getData().getId());
                    listBean.setFid(data.getData().getFid());
                    listBean.setUid(data.getData().getUid());
                    listBean.setPid(data.getData().getPid());
                    listBean.setName(data.getData().getName());
                    listBean.setTxt(data.getData().getTxt());
                    listBean.setPortrait(data.getData().getPortrait());
                    listBean.setIscomment("0");
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean> sonlistBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean> audioBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean> fileBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.VideoBean> videoBeans = new ArrayList<>();
                    listBean.setSonlist(sonlistBeans);
                    listBean.setAudio(audioBeans);
                    listBean.setImg(data.getData().getImg());
                    listBean.setFile(fileBeans);
                    listBean.setVideo(videoBeans);
                    listBean.setSex(data.getData().getSex());
                    listBean.setVipimage(data.getData().getVipimage());
                    listBean.setRolephoto(data.getData().getRolephoto());
                    listBean.setSonlistcount("0");
                    listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // The row is added at the end of the list, whatever order the server uses.
                    shequCommentDetialAdapter.getData().add(listBean);
                    shequCommentDetialAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Posts a reply whose pid is the parent comment id; on success it adds the reply to that row's
     * child list.
     */
    private void SendCommunityContent(final String pid, final String txt, final String dynamicsType, final int postion) {

        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(id);
        bean.setDynamicstype(dynamicsType);
        bean.setPid(pid);
        bean.setTxt(txt);
        Gson gson = new Gson();
        String requestStrData = gson.toJson(bean);

        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contenttype\":\"5\"," +
                    "\"data\":" + requestStrData + "," +
                    "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));
        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(params), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean data) {
                if ("10000".equals(data.getCode())) {

                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean sonlistBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean();
                    sonlistBean.setPid(data.getData().getPid());
                    sonlistBean.setFid(data.getData().getFid());
                    sonlistBean.setUid(data.getData().getUid());
                    sonlistBean.setName(data.getData().getName());
                    sonlistBean.setTxt(data.getData().getTxt());
                    sonlistBean.setPortrait(data.getData().getPortrait());
                    sonlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // Only the replied-to user's name is copied into pinfo; the server response
                    // must include pinfo.
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean info = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean();
                    info.setName(data.getData().getPinfo().getName());
                    sonlistBean.setPinfo(info);
                    // The row is read by position when the response arrives, so the row at postion
                    // must still be the parent; notifyItemChanged redraws only that row.
                    GetCommunityIndexCommentListBean.DataBean.ListBean listBean = shequCommentDetialAdapter.getItem(postion);
                    listBean.getSonlist().add(sonlistBean);
                    shequCommentDetialAdapter.notifyItemChanged(postion);
                } else {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * True once a details response with a data section is stored; it is false before the first
     * response and after a reply with no data.
     */
    private boolean hasDetails() {
        return getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null;
    }

    /**
     * True if any option has isselected 1; an empty list gives false.
     */
    private boolean getSelect(List<GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean> questionitemBeans) {
        boolean isSelect = false;
        for (GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean questionitemBean : questionitemBeans) {
            if (1 == questionitemBean.getIsselected()) {
                isSelect = true;
            }
        }
        return isSelect;
    }

    /**
     * Keeps option order in a LinkedHashMap of option text to answer count; two options with the
     * same text merge into one entry that keeps the first position and the later count.
     */
    private LinkedHashMap<String, Integer> getProData(List<GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean> questionitemBeans) {
        LinkedHashMap<String, Integer> paramLinkedHashMap = new LinkedHashMap<String, Integer>();
        for (GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean questionitemBean : questionitemBeans) {
            paramLinkedHashMap.put(questionitemBean.getOptions(), questionitemBean.getAnswercount());
        }
        return paramLinkedHashMap;
    }

    /**
     * Sends the chosen answer for question id1; callers update the screen first, so success is
     * silent and any failure only shows a message, leaving the local choice in place.
     */
    private void setCommunityQuestionAnswer(final String id1, final String answer) {
        Map<String, String> params = new HashMap<String, String>();
        String version = null;
        try {
            // Key order differs from the other payloads here, with token before contentid and
            // answer.
            version = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(this) + "\",\"" +
                    "token\":\"" + User.getToken(this) + "\",\"" +
                    "contentid\":\"" + id1 + "\",\"" +
                    "answer\":\"" + answer + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(version, AES_KEY, AES_IV));

        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityQuestionAnswer(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                if (!"10000".equals(data.getCode())) {
                    ToastUtil.show(ShequQuestionDetialActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ShequQuestionDetialActivity.this, e.getEmsg());
            }
        });

    }

}
