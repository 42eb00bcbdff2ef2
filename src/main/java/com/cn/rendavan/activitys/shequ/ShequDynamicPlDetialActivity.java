/*
 * Shows the detail screen for one community post. The header holds the author, the post text, the
 * linked article, the time and the like and repost counts, and below it a comment list and a liker
 * list can be switched. Each server call builds a JSON string with signcode, app key and token,
 * AES-encrypts it into one "encode_mcaesdata" form field, sends it through RetrofitClient and
 * treats code "10000" as success. onCreate reads the "id" and "type" extras, loads the detail and
 * then one list. The detail response fills contentid, visitorid, islike and likeCount, which later
 * clicks and the like toggle read. Both lists share the page and pageNum counters, and dialogs for
 * replying, sharing and deleting call back into the request methods, which update the adapters in
 * place.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityArticleCommentDetailsBean;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentDetialAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDianzanListAdapter;
import com.cn.rendavan.base.BaseActivity;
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
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife.bind in onCreate fills the annotated view fields below, so they are null until that
 * call has run.
 */
public class ShequDynamicPlDetialActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView title_titleText;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStaus)
    TextView tvStaus;
    @BindView(R.id.tvHuati)
    TextView tvHuati;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.ivwzLogopl)
    ImageView ivwzLogopl;
    @BindView(R.id.tvwzTitlepl)
    TextView tvwzTitlepl;
    @BindView(R.id.llDongtai)
    RelativeLayout llDongtai;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.recyclerViewdianzan)
    RecyclerView recyclerViewdianzan;
    @BindView(R.id.llGather)
    LinearLayout llGather;
    @BindView(R.id.viewComment)
    View viewComment;
    @BindView(R.id.viewGather)
    View viewGather;
    /**
     * Bound to R.id.view; inside initUI a local variable with the same name hides this field.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvCj)
    TextView tvCj;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.rlzf)
    RelativeLayout rlzf;
    @BindView(R.id.rldz)
    RelativeLayout rldz;
    @BindView(R.id.rlBotton)
    RelativeLayout rlBotton;
    @BindView(R.id.tvDilog)
    TextView tvDilog;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.llname)
    LinearLayout llname;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.ivVIp)
    ImageView ivVIp;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.tvHuatiShow)
    TextView tvHuatiShow;
    @BindView(R.id.ivZhuanfa)
    ImageView ivZhuanfa;
    @BindView(R.id.tvChain)
    TextView tvChain;
    @BindView(R.id.llView)
    LinearLayout llView;

    /**
     * Page number of whichever list is showing. Each list loader resets it to 1, then the server's
     * page field sets it, and the load-more listeners raise it.
     */
    int page = 1;
    /**
     * Id of the post on screen, read from the "id" extra; every request and the share link use it.
     */
    String id = "";
    /**
     * Adapter of the comment list in recyclerView; its items are
     * GetCommunityIndexCommentListBean.DataBean.ListBean entries, each with its own sonlist of
     * replies.
     */
    ShequCommentDetialAdapter shequCommentDetialAdapter;
    /**
     * Adapter of the liker list in recyclerViewdianzan; its items are
     * GetCommunityContentLikeListBean.DataBean.ListBean entries.
     */
    ShequDianzanListAdapter shequDianzanListAdapter;
    /**
     * Detail response of the post. It is stored as soon as the detail request returns, even when
     * the code is not "10000", and is null before that, so readers check it and its data first.
     */
    GetCommunityArticleCommentDetailsBean getCommunityIndexListBean;
    /**
     * Created in initUI and released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Value of the "type" extra, default 0; 1 opens the liker tab first and any other value opens
     * the comment tab.
     */
    int type;
    /**
     * Page count of the list showing. The comment list takes it from pagesum and the liker list
     * from pagenum.
     */
    int pageNum;
    /**
     * The current user's like state for the post, "1" meaning liked. The detail response sets it,
     * and each successful like request flips it.
     */
    String islike = "";
    /**
     * Like count kept as a decimal string so it can go straight into tvZanNum; the like toggle
     * parses it with Integer.parseInt to change it.
     */
    String likeCount = "0";
    /**
     * Content id from the detail response. New comments carry it, and the article and topic
     * screens receive it.
     */
    String contentid = "";
    /**
     * Member id of the post's author, from the detail response. An avatar tap compares it with the
     * logged-in user's id.
     */
    String visitorid="";

    /**
     * Releases the media player when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped only while it plays. Its listeners are cleared so no callback
        // reaches this destroyed activity, reset and release free its resources, and the field is
        // nulled so a second pass skips the block.
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it, and
        // initUI needs those bound views.
        setContentView(R.layout.activity_shequ_dynamic_detialpl);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Sets up both lists and their click handlers, then starts the detail request and one list
     * request; each result comes back through its own listener.
     */
    private void initUI() {
        mediaPlayer = new MediaPlayer();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        shequCommentDetialAdapter = new ShequCommentDetialAdapter(this);
        // "2" is the same dynamics type this screen sends when it opens ShequCommentListActivity
        // and when it posts comments or replies.
        shequCommentDetialAdapter.setDynamicstype("2");
        // The adapter shows this inflated empty layout while its list has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_no_list, null);
        shequCommentDetialAdapter.setEmptyView(view);
        recyclerView.setAdapter(shequCommentDetialAdapter);
        // id and type must be read before the requests below, which put id into their JSON.
        id = getIntent().getStringExtra("id");
        type  = getIntent().getIntExtra("type",0);
        getCommunityArticleCommentDetails();
        // type 1 opens on the liker tab. Any other value, the default 0 included, opens on
        // comments.
        if (1==type){
            getCommunityContentLikeList();
        }else{
            getCommunityIndexCommentList();

        }


        LinearLayoutManager goodgoodstudy = new LinearLayoutManager(this);
        goodgoodstudy.setOrientation(LinearLayoutManager.VERTICAL);

        // A long press on the post text opens a copy popup near it.
        tvText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view ) {
                showPopWindows(tvText);

                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling still runs after the popup opens.
                return false;
            }
        });
        // The liker list gets its own layout manager and its own inflated empty view, because a
        // view can have only one parent and the comment list's empty view is already attached
        // there.
        LinearLayoutManager linearLayoutManagerdianzan = new LinearLayoutManager(this);
        linearLayoutManagerdianzan.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewdianzan.setLayoutManager(linearLayoutManagerdianzan);
        shequDianzanListAdapter = new ShequDianzanListAdapter(this);
        View views = LayoutInflater.from(this).inflate(R.layout.empty_no_list, null);
        shequDianzanListAdapter.setEmptyView(views);
        recyclerViewdianzan.setAdapter(shequDianzanListAdapter);

        // Tapping a liker opens a profile screen.
        shequDianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityContentLikeListBean.DataBean.ListBean listBean = (GetCommunityContentLikeListBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(ShequDynamicPlDetialActivity.this)){
                    // The liker's uid decides where to go. A match with the logged-in user opens
                    // the own profile with index 1, any other uid opens OtherPagePersonalActivity
                    // with that uid as "visitorid", and users not logged in go to
                    // PhoneLoginActivity.
                    if (User.getUserId(ShequDynamicPlDetialActivity.this).equals(listBean.getUid())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("index",1);
                        PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, HomePagePersonalActivity.class, mBundle);
                    }else{
                        Intent intent = new Intent(ShequDynamicPlDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", listBean.getUid());
                        intent.putExtra("index",1);
                        startActivity(intent);
                    }
                }else{
                    PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // Tapping a comment row opens its thread in ShequCommentListActivity with the whole bean
        // as the "bean" extra, so ListBean must be a type an Intent can carry.
        shequCommentDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityIndexCommentListBean.DataBean.ListBean listBean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequDynamicPlDetialActivity.this, ShequCommentListActivity.class);

                intent.putExtra("dynamicstype", "2");

                // A fid of "0" sends level "1" and any other fid sends level "2"; for example, fid
                // "0" gives "1" and fid "17" gives "2".
                if ("0".equals(listBean.getFid())) {
                    intent.putExtra("level", "1");
                } else {
                    intent.putExtra("level", "2");
                }
                intent.putExtra("bean", listBean);
                startActivity(intent);
            }
        });
        // Handles taps on child views inside a comment row; every case reads the item bean at the
        // tapped position.
        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityIndexCommentListBean.DataBean.ListBean listBean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Opens the thread like a row tap but also passes the comment id as "id". Here
                    // fid "1" gives level "2", and any other fid, "0" included, gives level "1".
                    case R.id.llCommon:
                        Intent intent = new Intent(ShequDynamicPlDetialActivity.this, ShequCommentListActivity.class);

                        intent.putExtra("id", listBean.getId());
                        intent.putExtra("dynamicstype", "2");

                        if ("1".equals(listBean.getFid())) {
                            intent.putExtra("level", "2");
                        } else {
                            intent.putExtra("level", "1");
                        }
                        intent.putExtra("bean", listBean);
                        startActivity(intent);

                        break;

                    // A tap on a comment author's avatar routes the same way as a liker tap, using
                    // the comment's uid.
                    case R.id.ivTeacherImage:
                        if (User.isLogin(ShequDynamicPlDetialActivity.this)){
                            if (User.getUserId(ShequDynamicPlDetialActivity.this).equals(listBean.getUid())) {
                                Bundle mBundle = new Bundle();
                                mBundle.putInt("index",1);
                                PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, HomePagePersonalActivity.class, mBundle);
                            }else{
                                Intent intent2 = new Intent(ShequDynamicPlDetialActivity.this, OtherPagePersonalActivity.class);
                                intent2.putExtra("visitorid", listBean.getUid());
                                intent2.putExtra("index",1);
                                startActivity(intent2);
                            }
                        }else{
                            PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    // The more menu of a single comment. It reads the title, text and photo from
                    // getCommunityIndexListBean, so the detail request must already have returned
                    // with data.
                    case R.id.iv_more:
                        // Arguments in order: comment id, share title built from the article
                        // title, post text, share link ending in the post id, article photo, kind
                        // "5", the comment author's uid, and an empty last value.
                        SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequDynamicPlDetialActivity.this, listBean.getId(),
                                "《"+getCommunityIndexListBean.getData().getArticletitle()+"》正在热议中，快来加入吧"
                                ,
                                getCommunityIndexListBean.getData().getTxt(),
                                "http://www.app.example/fm/index/Punch/communitydynamic.html?id="+id,
                                getCommunityIndexListBean.getData().getArticlephoto()
                                , "5",listBean.getUid(),"");
                        sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        sheuquMoreDialog.setCanceledOnTouchOutside(true);
                        sheuquMoreDialog.showDialog(1);
                        sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonChang() {

                            }

                            @Override
                            public void setonDetial() {
                                // Deleting asks for confirmation first. A confirm calls
                                // delCommunityContent with contenttype "3" and the row position,
                                // and a cancel only dismisses the dialog.
                                new CommomDialog(ShequDynamicPlDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    delCommunityContent(listBean.getId(),"3",position);
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                            }
                        });


                        break;
                    // Replies to this comment through the input dialog.
                    case R.id.tvHuati:
                        HuiFuDialog huiFuDialog = new HuiFuDialog(ShequDynamicPlDetialActivity.this);
                        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                        huiFuDialog.setCanceledOnTouchOutside(false);
                        //点击edittext弹出软键盘及输入框的设置
                        huiFuDialog.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed as the dialog opens.
                        // SOFT_INPUT_ADJUST_RESIZE shrinks the window once the keyboard shows, so
                        // the input line stays above it.
                        huiFuDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        huiFuDialog.showDialog(1);
                        huiFuDialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String value) {
                                // Only an exactly empty string is refused; text made of spaces is
                                // still sent.
                                if (value.equals("")) {
                                    MessageHandler.showToast(ShequDynamicPlDetialActivity.this, "写点什么！");
                                    return;
                                }
                                // The comment's id becomes the reply's pid, and position tells the
                                // reply handler which row's sonlist to extend.
                                SendCommunityContent(listBean.getId(), value, "2", position);

                            }
                        });
                        break;


                }
            }
        });
    }

    /**
     * Deletes a post or a comment. contenttype "1" means the whole post and closes the screen on
     * success; any other type removes the row at postion from the comment adapter. postion is
     * captured when the dialog opens, so it must still point to the same row when the response
     * arrives.
     */
    public void delCommunityContent(String id,String contenttype,int postion) {

        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {


            // The body is a flat JSON object holding signcode, app key, target id, contenttype and
            // the user's token.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON string is AES-encrypted with fixed key and IV strings and sent as the
        // single form field encode_mcaesdata; every request in this class follows this pattern.
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);

        // RetrofitClient.request passes the parsed BaseMessExtend to onSuccess, and on a network
        // failure passes an OkHttpException whose getEmsg text is shown centred.
        RetrofitClient.request(this, RetrofitClient.createApi().delCommunityContent(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // "10000" is the success code every handler here checks; for any other code the
                // server's message is shown.
                if ("10000".equals(baseMessExtend.getCode())) {
                    if ("1".equals(contenttype)){
                        onFinishActivity();
                    }else {
                        // The row leaves the adapter's backing list, and notifyDataSetChanged
                        // redraws the whole list.
                        shequCommentDetialAdapter.getData().remove(postion);
                        shequCommentDetialAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(ShequDynamicPlDetialActivity.this, baseMessExtend.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });


    }

    /**
     * A single handler for the screen's clickable views. ButterKnife sends each listed id here,
     * and the switch picks the action.
     */
    @OnClick({R.id.title_backIcon, R.id.tvFace, R.id.iv_more, R.id.llComment, R.id.llGather, R.id.tvDilog, R.id.tvCj, R.id.rldz,
            R.id.rlzf, R.id.llHuati, R.id.tvHuati, R.id.ivImage, R.id.rlWz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDilog: //评论
                // Opens the input dialog for a top-level comment on the post.
                HuiFuDialog huiFuDialog = new HuiFuDialog(ShequDynamicPlDetialActivity.this);
                huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                huiFuDialog.setCanceledOnTouchOutside(false);
                //点击edittext弹出软键盘及输入框的设置
                huiFuDialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                huiFuDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                huiFuDialog.showDialog(1);
                huiFuDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String value) {
                        // As with replies, only an exactly empty string is refused.
                        if (value.equals("")) {
                            MessageHandler.showToast(ShequDynamicPlDetialActivity.this, "写点什么！");
                            return;
                        }
                        // The two-argument overload posts a comment whose pid is the post id.
                        SendCommunityContent(value, "2");

                    }
                });
                break;
            // A tap on the author's avatar compares visitorid, which the detail response fills,
            // with the logged-in user id, and routes the same way as a liker tap.
            case R.id.ivImage:
                if (User.isLogin(ShequDynamicPlDetialActivity.this)){
                    if (User.getUserId(ShequDynamicPlDetialActivity.this).equals(visitorid)) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("index",1);
                        PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, HomePagePersonalActivity.class, mBundle);
                    }else{
                        Intent intent = new Intent(ShequDynamicPlDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", visitorid);
                        intent.putExtra("index",1);
                        startActivity(intent);
                    }
                }else{
                    PassagewayHandler.jumpActivity(ShequDynamicPlDetialActivity.this, PhoneLoginActivity.class);
                }
                break;
            // The back icon closes the screen.
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_more:
                // The menu needs the detail data for its title and text, so nothing opens until
                // the detail response has data.
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                // The post's menu passes the post id, kind "4", the author id and a fixed icon
                // image in place of the article photo that the comment menu uses.
                SheuquMoreDialog sheuquMoreDialog = new SheuquMoreDialog(ShequDynamicPlDetialActivity.this, id, "《"+getCommunityIndexListBean.getData().getArticletitle()+"》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id="+id,
                        "http://static.app.example/fmalbumsingle/icon.jpeg", "4", visitorid, "");
                sheuquMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                sheuquMoreDialog.setCanceledOnTouchOutside(true);
                sheuquMoreDialog.showDialog(1);

                sheuquMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                    @Override
                    public void setonShow() {

                    }

                    @Override
                    public void setonChang() {

                    }

                    @Override
                    public void setonDetial() {
                        new CommomDialog(ShequDynamicPlDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Deleting the post uses contenttype "1", which makes
                                            // delCommunityContent close the screen; position 0 is
                                            // not read on that path.
                                            delCommunityContent(id,"1",0);

                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定").show();
                    }
                });


                break;
            // Opens the linked article, passing contentid as "id".
            case R.id.rlWz: {
                Intent intent = new Intent(ShequDynamicPlDetialActivity.this, ShequArticleDetialActivity.class);
                intent.putExtra("id", contentid);
                startActivity(intent);
            }
            break;
            case R.id.llHuati:
            case R.id.tvHuati:
                // The topic screen receives contentid under both "id" and "tagId".
                Intent intent4 = new Intent(ShequDynamicPlDetialActivity.this, ShequHuatiDetialActivity.class);
                intent4.putExtra("id",contentid);
                intent4.putExtra("tagId", contentid);
                startActivity(intent4);
                break;
            case R.id.rlzf://转发
                // Sharing also needs the detail data, so nothing opens before it has arrived.
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                ShequShapeDialog shequShapeDialog = new ShequShapeDialog(ShequDynamicPlDetialActivity.this,  "《"+getCommunityIndexListBean.getData().getArticletitle()+"》正在热议中，快来加入吧",  getCommunityIndexListBean.getData().getTxt(),
                        "http://www.app.example/fm/index/Punch/communitydynamic.html?id="+id,
                        getCommunityIndexListBean.getData().getArticlephoto());

                shequShapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                shequShapeDialog.setCanceledOnTouchOutside(true);
                shequShapeDialog.showDialog(1);
                // When the share dialog reports a repost, setCommunityContentRepost tells the
                // server; the repost count on screen stays as it is.
                shequShapeDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                        setCommunityContentRepost();
                    }
                });
                break;
            // Toggles the like from the current islike. The state changes only after the server
            // confirms.
            case R.id.rldz://点赞
                setCommunityContentLike(islike);
                break;
            // Each tab tap reloads its list from page 1.
            case R.id.llComment:
                getCommunityIndexCommentList();
                break;
            case R.id.llGather:
                getCommunityContentLikeList();

                break;
        }
    }


    //点赞
    public void setCommunityContentLike(String islikes) {
        // Sends the opposite of the current state: islikes "1" sends like "0", and any other value
        // sends "1".
        Map<String, String> maps = new HashMap<String, String>();
        String likes="";
        if ("1".equals(islikes)){
            likes="0";
        }else {
            likes="1";
        }
        String json = null;
        try {

            // contenttype "4" is the same kind value this screen passes to the post's more menu.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contentid\":\"" + id + "\",\"like\":\"" + likes + "\",\"contenttype\":\"4\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);

        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentLike(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                // On success the icon, islike and likeCount are updated locally instead of
                // reloading the detail. Unliking subtracts one but never goes below 0, and liking
                // adds one. For example, "5" while liked becomes "4" after unlike, and "0" while
                // not liked becomes "1" after like.
                if ("10000".equals(baseMessExtend.getCode())) {
                    if ("1".equals(islikes)){
                        islike="0";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                        if (Integer.parseInt(likeCount)>0){
                            likeCount = String.valueOf(Integer.parseInt(likeCount)-1);
                            tvZanNum.setText(likeCount);
                        }else {
                            likeCount = "0";
                            tvZanNum.setText("0");
                        }

                    }else {
                        islike="1";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);


                        if (Integer.parseInt(likeCount)>0){
                            likeCount = String.valueOf(Integer.parseInt(likeCount)+1);
                            tvZanNum.setText(likeCount);
                        }else {
                            likeCount = "1";
                            tvZanNum.setText("1");
                        }

                    }
                } else {
                    ToastUtil.show(ShequDynamicPlDetialActivity.this, baseMessExtend.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });

    }

    //评论详情
    public void getCommunityArticleCommentDetails() {
        // Loads the post detail and fills the header. It also sets contentid, visitorid, islike
        // and likeCount, which the click handlers and the like toggle rely on.
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityArticleCommentDetails(maps), new IResponseListener<GetCommunityArticleCommentDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityArticleCommentDetailsBean getCommunityIndexListBeans) {
                // The bean is stored before the code check, so a failed response still replaces
                // it, and later readers see whatever data it carries, possibly null.
                getCommunityIndexListBean = getCommunityIndexListBeans;

                if ("10000".equals(getCommunityIndexListBean.getCode())) {

                    tvName.setText(getCommunityIndexListBean.getData().getMemname());
                    contentid = getCommunityIndexListBean.getData().getContentid();
                    visitorid = getCommunityIndexListBean.getData().getMemid();
                    tvText.setText(getCommunityIndexListBean.getData().getTxt());
                    tvZanNum.setText(getCommunityIndexListBean.getData().getLikecount());
                    tvZhuanfaNum.setText(getCommunityIndexListBean.getData().getRepostnum());
                    // Shows the language level tag when there is one, otherwise the language name.
                    if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getLanguageleveltag())) {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguagename());
                    } else {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguageleveltag());

                    }

                    // Loads the article thumbnail into ivwzLogopl, passing icon_wengzhang_nologo
                    // as the default image resource.
                    GlideUtil.showRectCrop(getCommunityIndexListBean.getData().getArticlephoto(), ivwzLogopl, R.mipmap.icon_wengzhang_nologo);

                    tvwzTitlepl.setText(getCommunityIndexListBean.getData().getArticletitle());
                    if (getCommunityIndexListBean.getData().getIp_address_pro() != null) {
                        // The server time is in seconds, so it is multiplied by 1000 before
                        // parseDate1; for example, 1700 becomes 1700000 ms. When ip_address_pro is
                        // present it is appended after two spaces.
                        tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000) + "  " + getCommunityIndexListBean.getData().getIp_address_pro());

                    } else {
                        tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000));
                    }
                    // islike "0" shows the empty like icon, and any other value shows the liked
                    // icon.
                    islike = getCommunityIndexListBean.getData().getIslike();
                    likeCount = getCommunityIndexListBean.getData().getLikecount();
                    if ("0".equals(islike)){
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                    }else {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                    }
                    tvName.setText(getCommunityIndexListBean.getData().getMemname());
                    GlideUtil.showHead(getCommunityIndexListBean.getData().getMemportrait(), ivImage, R.mipmap.ic_launcher);
                    // memsex "1" shows the male icon, "2" the female icon, and any other value
                    // hides the sex icon.
                    if ("1".equals(getCommunityIndexListBean.getData().getMemsex())) {

                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_man);
                    } else {
                        if ("2".equals(getCommunityIndexListBean.getData().getMemsex())) {
                            ivSex.setVisibility(View.VISIBLE);
                            ivSex.setImageResource(R.mipmap.icon_sex_woman);
                        } else {
                            ivSex.setVisibility(View.GONE);
                        }
                    }

                    // The VIP badge and the role tag show only when their image addresses are
                    // non-empty. Otherwise they are hidden, so no image from an earlier load stays
                    // visible.
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getVipimage())) {
                        ivVIp.setVisibility(View.VISIBLE);
                        Glide.with(ShequDynamicPlDetialActivity.this).load(getCommunityIndexListBean.getData().getVipimage()).into(ivVIp);
                    } else {
                        ivVIp.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getRolephoto())) {
                        ivTag.setVisibility(View.VISIBLE);
                        Glide.with(ShequDynamicPlDetialActivity.this).load(getCommunityIndexListBean.getData().getRolephoto()).into(ivTag);
                    } else {
                        ivTag.setVisibility(View.GONE);
                    }

                    // The status line shows only when ataudit is "4". isunder "1" is checked after
                    // mtaudit "2", so a post that is both rejected and taken down shows the
                    // taken-down text.
                    if ("4".equals(getCommunityIndexListBean.getData().getAtaudit())) {
                        tvStaus.setVisibility(View.VISIBLE);
                        if ("2".equals(getCommunityIndexListBean.getData().getMtaudit())) {//不通过
                            tvStaus.setText("该帖子审核不通过");
                        }
                        if ("1".equals(getCommunityIndexListBean.getData().getIsunder())) {//下架
                            tvStaus.setText("该帖子已下架");

                        }
                    } else {
                        tvStaus.setVisibility(View.GONE);
                    }
                    // The title shows the comment count followed by the reply label, and both tab
                    // labels put a tab character between the label and its count.
                    title_titleText.setText(getCommunityIndexListBean.getData().getCommentcount() + "条回复");
                    tvComment.setText("评论\t"+getCommunityIndexListBean.getData().getCommentcount());
                    tvGather.setText("点赞\t"+getCommunityIndexListBean.getData().getLikecount());
                    
                }else{
                    Toast.makeText(ShequDynamicPlDetialActivity.this, getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        }, true);

    }

    //设置转发
    public void setCommunityContentRepost() {
        // Records a repost of this post with contenttype "4". Success changes nothing on screen,
        // and failure shows a message.
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contentid\":\"" + id + "\",\"contenttype\":\"4\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);

        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentRepost(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {
                if ("10000".equals(baseMessExtend.getCode())) {
                } else {
                    ToastUtil.show(ShequDynamicPlDetialActivity.this, baseMessExtend.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });

    }

    //点赞列表
    public void getCommunityContentLikeList() {
        // Switches to the liker tab and loads its page 1: it shows recyclerViewdianzan and the
        // liker underline and hides the comment ones. Resetting page matters because the comment
        // tab shares this counter.
        page = 1;
        recyclerView.setVisibility(View.GONE);
        recyclerViewdianzan.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.GONE);
        viewGather.setVisibility(View.VISIBLE);
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            // type "3" is sent for both the liker list and the comment list; the endpoint called
            // decides which list comes back.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\",\"type\":\"3\"" +
                    ",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityContentLikeList(maps), new IResponseListener<GetCommunityContentLikeListBean>() {
            @Override
            public void onSuccess(GetCommunityContentLikeListBean getCommunityContentLikeListBean) {
                if ("10000".equals(getCommunityContentLikeListBean.getCode())) {
                    // rlBotton becomes visible only after a list loads successfully.
                    rlBotton.setVisibility(View.VISIBLE);
                    // setNewData replaces the adapter's rows, so reloading the tab does not
                    // duplicate them.
                    shequDianzanListAdapter.setNewData(getCommunityContentLikeListBean.getData().getList());
                    page=getCommunityContentLikeListBean.getData().getPage();
                    pageNum=getCommunityContentLikeListBean.getData().getPagenum();
                    // The load-more listener is set only when there is more than one page; with a
                    // single page none is attached.
                    if (pageNum>1){
                        loadMoreDz();
                    }

                }else {
                    Toast.makeText(ShequDynamicPlDetialActivity.this, getCommunityContentLikeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });

    }


    /**
     * Sets the liker adapter's load-more listener. Each request asks for page + 1, and the
     * server's page and pagenum then overwrite the counters. For example, with page 1 and pageNum
     * 3 it asks for page 2 and then page 3, and the next call finds 3 >= 3 and ends loading.
     */
    private void loadMoreDz() {
        shequDianzanListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // At or past the last page the adapter is told loading has ended and its footers
                // are removed.
                if (page >= pageNum) {
                    shequDianzanListAdapter.loadMoreEnd();
                    shequDianzanListAdapter.removeAllFooterView();
                } else {
                    // page is raised before the JSON is built so the request carries the next page
                    // number.
                    page++;
                    Map<String, String> maps = new HashMap<String, String>();
                    String json = null;
                    try {
                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicPlDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\",\"type\":\"3\"" +
                                ",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicPlDetialActivity.this) + "\"}";


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    maps.put("encode_mcaesdata", encodedata);
                    RetrofitClient.request(ShequDynamicPlDetialActivity.this, RetrofitClient.createApi().getCommunityContentLikeList(maps), new IResponseListener<GetCommunityContentLikeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityContentLikeListBean getCommunityContentLikeListBean) {
                            if ("10000".equals(getCommunityContentLikeListBean.getCode())) {
                                page=getCommunityContentLikeListBean.getData().getPage();
                                pageNum=getCommunityContentLikeListBean.getData().getPagenum();
                                // addData appends after the rows already shown, and
                                // loadMoreComplete lets the adapter ask again when the user
                                // reaches the end.
                                shequDianzanListAdapter.addData(getCommunityContentLikeListBean.getData().getList());

                                shequDianzanListAdapter.loadMoreComplete();
                            }else{
                                ToastUtil.show(ShequDynamicPlDetialActivity.this, getCommunityContentLikeListBean.getMsg());

                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            // A failed request lowers page again so the next attempt asks for the
                            // same page, and loadMoreFail puts the adapter's footer into its
                            // failed state.
                            page--;
                            shequDianzanListAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
                        }

                    });

                }

            }
        }, recyclerViewdianzan);
    }

    //评论列表
    public void getCommunityIndexCommentList() {
        // Switches to the comment tab and loads its page 1, the mirror of
        // getCommunityContentLikeList; here the page count comes from pagesum instead of pagenum.
        page = 1;
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewdianzan.setVisibility(View.GONE);
        viewComment.setVisibility(View.VISIBLE);
        viewGather.setVisibility(View.GONE);
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"id\":\"" + id + "\",\"type\":\"3\"" +
                    ",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);
        RetrofitClient.request(this, RetrofitClient.createApi().getCommunityIndexCommentList(maps), new IResponseListener<GetCommunityIndexCommentListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexCommentListBean getCommunityIndexListBean) {
                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    rlBotton.setVisibility(View.VISIBLE);
                    // setNewData replaces the comment rows, which also drops comments added
                    // locally earlier.
                    shequCommentDetialAdapter.setNewData(getCommunityIndexListBean.getData().getList());
                    page = getCommunityIndexListBean.getData().getPage();
                    pageNum = getCommunityIndexListBean.getData().getPagesum();
                    if (pageNum>1){
                        loadMore();
                    }
                }else {
                    Toast.makeText(ShequDynamicPlDetialActivity.this, getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });

    }



    /**
     * Uses the same paging scheme as loadMoreDz, for the comment adapter on recyclerView. For
     * example, with page 2 and pageNum 2 the next call ends loading and removes the footers.
     */
    private void loadMore() {
        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (page >= pageNum) {
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                } else {
                    // page is raised first so the JSON asks for the next page.
                    page++;
                    Map<String, String> maps = new HashMap<String, String>();
                    String json = null;
                    try {

                        json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicPlDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\",\"type\":\"3\"" +
                                ",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicPlDetialActivity.this) + "\"}";


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
                    maps.put("encode_mcaesdata", encodedata);
                    RetrofitClient.request(ShequDynamicPlDetialActivity.this, RetrofitClient.createApi().getCommunityIndexCommentList(maps), new IResponseListener<GetCommunityIndexCommentListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexCommentListBean getCommunityIndexListBean) {
                            if ("10000".equals(getCommunityIndexListBean.getCode())) {
                                // The counters come from the response, so the server's page and
                                // pagesum win over the local increment.
                                page = getCommunityIndexListBean.getData().getPage();
                                pageNum = getCommunityIndexListBean.getData().getPagesum();
                                shequCommentDetialAdapter.addData(getCommunityIndexListBean.getData().getList());
                                shequCommentDetialAdapter.loadMoreComplete();

                            }else {
                                ToastUtil.show(ShequDynamicPlDetialActivity.this, getCommunityIndexListBean.getMsg());

                            }
                        }

                        @Override
                        public void onFail(OkHttpException okHttpException) {
                            // A failure rolls page back by one so a retry asks for the same page
                            // again.
                            page--;
                            shequCommentDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
                        }

                    });
                }
            }
        }, recyclerView);
    }


    //评论
    private void SendCommunityContent( String s, String dynamicstype) {
        // Posts a top-level comment: pid is the post id, contentid is the linked content and
        // dynamicstype is the caller's value. Gson serializes the bean, and it goes into the
        // request JSON as the "data" object with contenttype "5".
        SendRequestBean bean = new SendRequestBean();
        bean.setDynamicstype(dynamicstype);
        bean.setPid(id);
        bean.setContentid(contentid);
        bean.setTxt(s);
        String beanjson = new Gson().toJson(bean);
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contenttype\":\"5\",\"data\":" + beanjson + ",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);


        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(maps), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean communityContentBean) {
                if ("10000".equals(communityContentBean.getCode())) {
                    // On success a comment row is built locally from the response instead of
                    // reloading the list, and it is appended at the end of the comment adapter.
                    GetCommunityIndexCommentListBean.DataBean.ListBean sonlistBean = new GetCommunityIndexCommentListBean.DataBean.ListBean();

                    sonlistBean.setId(communityContentBean.getData().getId());
                    sonlistBean.setFid(communityContentBean.getData().getFid());
                    sonlistBean.setUid(communityContentBean.getData().getUid());
                    sonlistBean.setPid(communityContentBean.getData().getPid());
                    sonlistBean.setName(communityContentBean.getData().getName());
                    sonlistBean.setTxt(communityContentBean.getData().getTxt());
                    sonlistBean.setPortrait(communityContentBean.getData().getPortrait());
                    // A new comment starts with no replies: iscomment "0", empty sonlist, audio,
                    // file and video lists, and sonlistcount "0". Of the media fields only img
                    // comes from the response.
                    sonlistBean.setIscomment("0");
                    List<GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean> sonlist = new ArrayList<>();
                    List<GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean> audio = new ArrayList<>();
                    List<GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean> file = new ArrayList<>();
                    List<GetCommunityIndexCommentListBean.DataBean.ListBean.VideoBean> video = new ArrayList<>();
                    sonlistBean.setSonlist(sonlist);
                    sonlistBean.setAudio(audio);
                    sonlistBean.setImg(communityContentBean.getData().getImg());
                    sonlistBean.setFile(file);
                    sonlistBean.setVideo(video);
                    sonlistBean.setSex(communityContentBean.getData().getSex());
                    sonlistBean.setVipimage(communityContentBean.getData().getVipimage());
                    sonlistBean.setRolephoto(communityContentBean.getData().getRolephoto());
                    sonlistBean.setSonlistcount("0");
                    // The device clock in milliseconds is divided by 1000 so the stored time is in
                    // seconds.
                    sonlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills()/1000));

                    shequCommentDetialAdapter.getData().add(sonlistBean);
                    shequCommentDetialAdapter.notifyDataSetChanged();



                } else {
                    ToastUtil.show(ShequDynamicPlDetialActivity.this, communityContentBean.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });


    }


    //评论
    private void SendCommunityContent(String pid, String s, String dynamicstype, int position) {
        // Posts a reply to the comment at position, whose id arrives as pid. On success the reply
        // joins that row's sonlist and only that row is redrawn, so position must still point to
        // the same comment when the response arrives.
        SendRequestBean bean = new SendRequestBean();
        bean.setContentid(contentid);
        bean.setDynamicstype(dynamicstype);
        bean.setPid(pid);
        bean.setTxt(s);
        String beanjson = new Gson().toJson(bean);
        Map<String, String> maps = new HashMap<String, String>();
        String json = null;
        try {

            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\"," +
                    "\"contenttype\":\"5\",\"data\":" + beanjson + ",\"token\":\"" + User.getToken(this) + "\"}";


        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedata = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodedata);

        RetrofitClient.request(this, RetrofitClient.createApi().SendCommunityContent(maps), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean response) {
                if ("10000".equals(response.getCode())) {
                    // The reply entry copies pid, fid, uid, name, text and portrait from the
                    // response.
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean SonlistBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean();
                    SonlistBean.setPid(response.getData().getPid());
                    SonlistBean.setFid(response.getData().getFid());
                    SonlistBean.setUid(response.getData().getUid());
                    SonlistBean.setName(response.getData().getName());
                    SonlistBean.setTxt(response.getData().getTxt());
                    SonlistBean.setPortrait(response.getData().getPortrait());

                    // pinfo carries only the name of the user being answered, taken from the
                    // response's pinfo.
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean pinfoBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean();
                    pinfoBean.setName(response.getData().getPinfo().getName());
                    SonlistBean.setPinfo(pinfoBean);
                    SonlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills()/1000));
                    // The reply is appended to the end of that comment's sonlist, and
                    // notifyItemChanged redraws that row alone.
                    shequCommentDetialAdapter.getItem(position).getSonlist().add(SonlistBean);
                    shequCommentDetialAdapter.notifyItemChanged(position);


                } else {
                    ToastUtil.show(ShequDynamicPlDetialActivity.this, response.getMsg());

                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequDynamicPlDetialActivity.this, okHttpException.getEmsg());
            }

        });


    }

    /**
     * Shows a small copy menu next to textView and, when it is tapped, copies the text to the
     * clipboard.
     */
    private void showPopWindows(TextView textView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.menu_copy_popup_window, null);
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        final PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //要为popupwindow设置背景，这里设置为透明背景
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); //调用测量方法，否则下面获取不到宽高
        int popupWidth = popupView.getMeasuredWidth();  //获取弹出布局的宽
        int popupHeight = popupView.getMeasuredHeight();    //获取弹出布局的高
        int[] location = new int[2];    //获取view在当前屏幕的位置
        textView.getLocationOnScreen(location);
        // The popup is centred horizontally on the text and placed half its own height below the
        // text's top edge. For example, text at x 100, y 400 and 300 wide, with a popup of 120 by
        // 60, gives x = 100 + 150 − 60 = 190 and y = 400 + 30 = 430.
        mPopWindow.showAtLocation(textView, Gravity.NO_GRAVITY,
                (location[0] + textView.getWidth() / 2) - popupWidth / 2,
                location[1] + popupHeight / 2);

        mPopWindow.update();    //刷新状态

        View mTextView = popupView.findViewById(R.id.copy);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; the copied content is the text view's
                // current text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", textView.getText().toString()));
                Toast.makeText(ShequDynamicPlDetialActivity.this, "已经复制", Toast.LENGTH_SHORT).show();
                // The popup is closed once the text is copied.
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
    }


}
