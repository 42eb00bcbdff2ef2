/*
 * Shows one community check-in record and lets the user like, share, repost, translate, copy,
 * comment on, reply to and delete it, along with its comment and like lists. initUI reads the
 * intent's "id" and "type", wires four RecyclerViews and their click handlers, then starts the
 * detail request and one list request, which run in parallel. Every server call follows the same
 * path: a JSON string with signcode, key and token around the call's own fields is encrypted with
 * AesEncryptionUtil, sent as the single form field "encode_mcaesdata" through RetrofitClient, and
 * answered with a code where "10000" counts as success. The detail reply is kept in
 * getCommunityIndexListBean and read by the click handlers, while the two lists share the paging
 * fields page and pageNum. One MediaPlayer is shared by every audio row and released in onDestroy.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.CommunityContentBean;
import com.cn.rendavan.Bean.GetCommunityContentLikeListBean;
import com.cn.rendavan.Bean.GetCommunityDynamicsDetailsBean;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.Bean.SendRequestBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCommentDetialAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDetialAudioAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequDetialFileAdapter;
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
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.TranslateData;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity, whose onFinishActivity closes the screen both from the back icon and after
 * the post itself has been deleted.
 */
public class ShequPunchCardDetialActivity extends BaseActivity {

   /**
    * id is the post id from the intent and goes into every request and share link. islike holds
    * the current like state, where "0" means not liked and any other value counts as liked.
    * likeCount is the base count without the user's own like. contentid, visitorid and isHide are
    * filled from the detail reply. All start as "" so comparisons made before the detail arrives
    * have a value.
    */
   String id = "", islike = "", likeCount = "", contentid = "", visitorid = "",isHide="";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShequCommentDetialAdapter shequCommentDetialAdapter;
    /**
     * Read from the intent with default 0. The value 1 opens on the like list, and any other value
     * opens on the comment list.
     */
    int type;
    /**
     * Created once in initUI and shared by every audio row. onDestroy releases it and sets it to
     * null, which makes the audio click handler skip its work.
     */
    MediaPlayer mediaPlayer;
    /**
     * The icon of the row most recently started, so it can be set back to idle when another row is
     * tapped.
     */
    ImageView playingTag;
    /**
     * The adapter position of the row most recently started. The starting value -1 matches no row,
     * so the first tap always goes to the start branch.
     */
    int playingPosition = -1;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.ivVIp)
    ImageView ivVIp;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.multiImagView)
    NumImageView multiImagView;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvChain)
    TextView tvChain;
    @BindView(R.id.rlFanyi)
    RelativeLayout rlFanyi;
    @BindView(R.id.ivFanyi)
    ImageView ivFanyi;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.viewComment)
    View viewComment;
    @BindView(R.id.viewGather)
    View viewGather;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llGather)
    LinearLayout llGather;
    @BindView(R.id.llDongtai)
    RelativeLayout llDongtai;
    @BindView(R.id.recyclerViewdianzan)
    RecyclerView recyclerViewdianzan;
    ShequDianzanListAdapter shequDianzanListAdapter;
    @BindView(R.id.rldz)
    RelativeLayout rldz;
    @BindView(R.id.rlzf)
    RelativeLayout rlzf;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.tvHuati)
    TextView tvHuati;
    @BindView(R.id.tvHuatiShow)
    TextView tvHuatiShow;
    @BindView(R.id.ivZhuanfa)
    ImageView ivZhuanfa;
    /**
     * Total page count from the last list reply. The comment list fills it from getPagesum and the
     * like list from getPagenum, and the load-more listeners compare page against it.
     */
    int pageNum;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvDilog)
    TextView tvDilog;
    @BindView(R.id.rlBotton)
    RelativeLayout rlBotton;
    @BindView(R.id.recyclerAudio)
    RecyclerView recyclerAudio;
    ShequDetialAudioAdapter shequDetialAudioAdapter;
    /**
     * True while the translation panel is open. The ivFanyi click toggles it and decides whether
     * to start a translation or hide the result.
     */
    boolean isShow = false;
    /**
     * The detail reply, null until the detail request answers. It is stored even when the code is
     * not "10000", so handlers that use it first check that both it and getData() are non-null.
     */
    GetCommunityDynamicsDetailsBean getCommunityIndexListBean;
    @BindView(R.id.ivSpeak)
    ImageView ivSpeak;
    @BindView(R.id.tvStaus)
    TextView tvStaus;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.tvAllFensu)
    TextView tvAllFensu;
    @BindView(R.id.tvsdfs)
    TextView tvsdfs;
    @BindView(R.id.tvhsTime)
    TextView tvhsTime;
    @BindView(R.id.tvRightAll)
    TextView tvRightAll;
    @BindView(R.id.tvNOSpeak)
    TextView tvNOSpeak;
    @BindView(R.id.tvCookNum)
    TextView tvCookNum;
    @BindView(R.id.llShowPunch)
    LinearLayout llShowPunch;
    @BindView(R.id.tvPuncCard)
    TextView tvPuncCard;
    @BindView(R.id.llname)
    LinearLayout llname;
    @BindView(R.id.recyclerFile)
    RecyclerView recyclerFile;
    ShequDetialFileAdapter shequDetialFileAdapter;
    @BindView(R.id.tvCj)
    TextView tvCj;

                        @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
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
        setContentView(R.layout.activity_shequ_punch_card_detial);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Builds the adapters and the player, attaches layout managers and listeners, and fires the
     * first network requests. The requests are asynchronous, so handlers set up here rely on
     * fields that the replies fill in later.
     */
    private void initUI() {

                id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
           shequDetialAudioAdapter = new ShequDetialAudioAdapter();
                                shequDetialFileAdapter = new ShequDetialFileAdapter();
        // The only MediaPlayer this screen creates. Every audio row reuses it, and reset is called
        // before each new source.
        mediaPlayer = new MediaPlayer();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        //  1-垂直，0-横向
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        shequCommentDetialAdapter = new ShequCommentDetialAdapter(this);
        shequCommentDetialAdapter.setDynamicstype("1");
        // The inflated empty layout is shown by the adapter whenever its data list has no items.
        // The like list below gets a layout of its own from the same resource.
        shequCommentDetialAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        recyclerView.setAdapter(shequCommentDetialAdapter);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        //  1-垂直，0-横向
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewdianzan.setLayoutManager(mLinearLayoutManager1);
        shequDianzanListAdapter = new ShequDianzanListAdapter(this);
        shequDianzanListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null));
        recyclerViewdianzan.setAdapter(shequDianzanListAdapter);
        // Tapping a liker follows the same rule as the avatar handlers elsewhere in this class. If
        // the user is logged in and the id is the user's own, HomePagePersonalActivity opens with
        // index 1. If the id belongs to someone else, OtherPagePersonalActivity opens with that
        // uid as "visitorid". If the user is not logged in, the login screen opens.
        shequDianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityContentLikeListBean.DataBean.ListBean bean = (GetCommunityContentLikeListBean.DataBean.ListBean) adapter.getItem(position);
                if (User.isLogin(ShequPunchCardDetialActivity.this)) {
                    if (User.getUserId(ShequPunchCardDetialActivity.this).equals(bean.getUid())) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, HomePagePersonalActivity.class, bundle);

                    } else {
                        Intent intent = new Intent(ShequPunchCardDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", bean.getUid());
                        intent.putExtra("index", 1);
                        startActivity(intent);

                    }
                } else {
                    PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PhoneLoginActivity.class);
                }

            }
        });
               // The detail request and the first list request are both asynchronous, so their
               // replies can arrive in either order. Each list method also switches which list and
               // which tab indicator are visible before its request goes out.
               getCommunityPunchRecordDetails();
             if (1 == type) {
                        getCommunityContentLikeList();
        } else {
                           getCommunityIndexCommentList();
        }
        LinearLayoutManager mLinearLayoutManagerFile = new LinearLayoutManager(this);
        //  1-垂直，0-横向
        mLinearLayoutManagerFile.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerFile.setLayoutManager(mLinearLayoutManagerFile);
        recyclerFile.setAdapter(shequDetialFileAdapter);
        // Opens an attached file in TbsReaderActivity, downloading it first if no local copy
        // exists. The local copy lives in the "AiXiyu/File/" folder under the app's external
        // "Tjhd" directory. The file name joins the name and format with nothing in between, so
        // name "a" with format ".pdf" gives "a.pdf".
        shequDetialFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityDynamicsDetailsBean.DataBean.FileBean bean = (GetCommunityDynamicsDetailsBean.DataBean.FileBean) adapter.getItem(position);
                String path = getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/";
                File file = new File(path, bean.getName() + bean.getFormat());
                // A name that resolves outside the download folder, for example one containing
                // "../", makes the tap do nothing at all.
                if (!isInsideFolder(new File(path), file)) {
                    return;
                }
                                        // An existing file with this name is opened as it stands
                                        // and is not checked against the server copy. Only a
                                        // missing file triggers a download.
                                        if (!file.exists()) {
                    file.getParentFile().mkdirs();
                                            // The downloader is set up with this activity before
                                            // each use of getImpl.
                                            FileDownloader.setup(ShequPunchCardDetialActivity.this);
                    // setForceReDownload(true) makes the library fetch again even if it already
                    // has a record of this URL. Progress is reported up to 300 times, and speed
                    // updates come at least 400 ms apart.
                    FileDownloader.getImpl().create(bean.getUrl())
                            .setPath(file.getAbsolutePath())
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                                @Override

                                                                         protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("开始下载", ">>>");
                                }

                                                                        @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("下载进度", ">>>" + soFarBytes);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    Log.e("下载完成", ">>>");
                                                   Bundle bundle = new Bundle();
                                    bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + bean.getName() + bean.getFormat());
                                    bundle.putString("fileName", bean.getName());
                                    bundle.putString("fileType", bean.getFormat());
                                    Intent intent = new Intent(ShequPunchCardDetialActivity.this, TbsReaderActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    Log.e("暂停", ">>>");
                                                                          }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    Log.e("下载失败", ">>>", e);
                                    Toast.makeText(ShequPunchCardDetialActivity.this, "下载失败", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    Log.e("警告", ">>>");
                                                                          }
                            })
                            .start();
                } else {
                                 Bundle bundle = new Bundle();
                    bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + bean.getName() + bean.getFormat());
                    bundle.putString("fileName", bean.getName());
                    bundle.putString("fileType", bean.getFormat());
                    Intent intent = new Intent(ShequPunchCardDetialActivity.this, TbsReaderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                                    }
            }
        });
                  // A long press on the post text opens the copy popup above it. Returning false
                  // reports the long press as not consumed.
                  tvText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                showPopWindows(tvText);
                                return false;
            }
        });
                // A tap on a comment row opens the comment thread with dynamicstype "7". level is
                // "2" when the row's fid is "1" and "1" otherwise. Unlike the llCommon branch
                // below, no "id" extra is added here, only the bean.
                shequCommentDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(ShequPunchCardDetialActivity.this, ShequCommentListActivity.class);

                intent.putExtra("dynamicstype", "7");
                if ("1".equals(bean.getFid())) {
                    intent.putExtra("level", "2");
                } else {
                    intent.putExtra("level", "1");
                }

                                intent.putExtra("bean", bean);
                startActivity(intent);

            }
        });
        // position is the row's adapter position. The reply and delete branches keep it so their
        // success callbacks can update or remove that same row.
        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                GetCommunityIndexCommentListBean.DataBean.ListBean bean = (GetCommunityIndexCommentListBean.DataBean.ListBean) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.llCommon: {
                        Intent intent = new Intent(ShequPunchCardDetialActivity.this, ShequCommentListActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("dynamicstype", "7");
                        if ("1".equals(bean.getFid())) {
                            intent.putExtra("level", "2");
                        } else {
                            intent.putExtra("level", "1");
                        }
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        break;
                    }

                    case R.id.ivTeacherImage: {
                        if (User.isLogin(ShequPunchCardDetialActivity.this)) {

                            if (User.getUserId(ShequPunchCardDetialActivity.this).equals(bean.getUid())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, HomePagePersonalActivity.class, bundle);
                            } else {
                                Intent intent = new Intent(ShequPunchCardDetialActivity.this, OtherPagePersonalActivity.class);
                                intent.putExtra("visitorid", bean.getUid());
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            }
                        } else {
                            PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PhoneLoginActivity.class);
                        }

                        break;
                    }
                    // Replies to this comment. The comment's id becomes the reply's pid, and
                    // position tells SendCommunityContent which row's reply list to extend.
                    case R.id.tvHuati: {
                        HuiFuDialog dialog = new HuiFuDialog(ShequPunchCardDetialActivity.this);
                        Integer themeResId = R.style.ActionSheetDialogStyle;
                        dialog.setStyle(themeResId);
                        dialog.setCanceledOnTouchOutside(false);

                        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog
                        // window take focus and bring up the keyboard. SOFT_INPUT_ADJUST_RESIZE
                        // shrinks the window to fit above the keyboard, which starts out hidden.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                        dialog.showDialog(1);
                        dialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(final String data) {
                                // Only an exactly empty string is refused with a toast, so text
                                // made only of spaces is still sent.
                                if (data.equals("")) {
                                    MessageHandler.showToast(ShequPunchCardDetialActivity.this, "写点什么！");
                                    return;
                                }

                                SendCommunityContent(bean.getId(), data, "7",position);
                            }
                        });
                        break;
                    }
                    // The more menu for a comment shares the post's contentname and text with type
                    // "5" and the comment author's uid. Its delete option asks for confirmation
                    // and then removes the comment with contenttype "3", using position to drop
                    // that row locally.
                    case R.id.iv_more: {

                        SheuquMoreDialog dialog = null;
                        dialog = new SheuquMoreDialog(ShequPunchCardDetialActivity.this, bean.getId(), "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, "http://static.app.example/fmalbumsingle/icon.jpeg", "5", bean.getUid(), "");
                        Integer themeResId = R.style.ActionSheetDialogStyle;
                        dialog.setStyle(themeResId);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.showDialog(1);
                        dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonShow() {

                            }

                            @Override
                            public void setonChang() {

                            }

                            @Override
                            public void setonDetial() {

                                CommomDialog dialog = new CommomDialog(ShequPunchCardDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {

                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            delCommunityContent(bean.getId(),"3",position);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");
                                dialog.show();
                            }
                        });
                        break;
                    }


                }
            }
        });

        LinearLayoutManager mLinearLayoutManagera = new LinearLayoutManager(this);
        mLinearLayoutManagera.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAudio.setLayoutManager(mLinearLayoutManagera);
        recyclerAudio.setAdapter(shequDetialAudioAdapter);
        shequDetialAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ImageView ivTag = view.findViewById(R.id.ivTag);
                GetCommunityDynamicsDetailsBean.DataBean.AudioBean audiobean = (GetCommunityDynamicsDetailsBean.DataBean.AudioBean) adapter.getItem(position);

                // One MediaPlayer serves every audio row. A tap on the playing row stops playback
                // and sets its icon back to idle. A tap on any other row sets the playing row's
                // icon back to idle, then loads and plays the tapped row.
                if (mediaPlayer != null) {
                    // Playback stops only when the player is running and the tapped row is the one
                    // started last. A row that has finished or been stopped restarts from the
                    // beginning when tapped again.
                    if (mediaPlayer.isPlaying() && position == playingPosition) {
                        mediaPlayer.stop();
                        Glide.with(ShequPunchCardDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                    } else {
                        if (playingTag != null) {
                            Glide.with(ShequPunchCardDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(playingTag);
                        }
                        // Both fields are set before preparing, so a second tap on the same row is
                        // recognised as a stop request once playback is running.
                        playingTag = ivTag;
                        playingPosition = position;
                        try {
                            // reset returns the player to its idle state from any state, which
                            // setDataSource requires before a new URL is set.
                            mediaPlayer.reset();
                            // Only spaces are encoded, so "a b.mp3" becomes "a%20b.mp3". Other
                            // characters are passed through unchanged.
                            String url = audiobean.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepareAsync returns at once, and playback starts in onPrepared when
                            // the stream is ready. The UI thread is never blocked on the network.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();

                                                                    }
                            });
                            // Shows the playing icon on the tapped row. Both listener methods
                            // return false, so Glide still sets the image or error state itself.
                            Glide.with(ShequPunchCardDetialActivity.this).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);
                            // When the track ends, the icon of the row that was tapped goes back
                            // to idle. playingTag and playingPosition keep their values until
                            // another row is tapped.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(ShequPunchCardDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


    }

    /**
     * ButterKnife sends every listed view id to this one method. tvHuati is listed here as well as
     * handled as a child view inside the comment adapter.
     */
    @OnClick({R.id.rldz, R.id.llHuati, R.id.tvHuati, R.id.tvComment, R.id.ivImage, R.id.title_backIcon, R.id.iv_more, R.id.ivFanyi, R.id.rlzf, R.id.tvDilog, R.id.llComment, R.id.llGather, R.id.tvGather, R.id.tvPuncCard, R.id.llShowPunch})
    public void onViewClicked(View view) {

        switch (view.getId()) {
                                    // The author avatar uses visitorid from the detail reply and
                                    // the same login and own-profile rule as the list avatars.
                                    case R.id.ivImage:
                                                                   if (User.isLogin(ShequPunchCardDetialActivity.this)) {

                    if (User.getUserId(ShequPunchCardDetialActivity.this).equals(visitorid)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, HomePagePersonalActivity.class, bundle);

                    } else {
                        Intent intent = new Intent(ShequPunchCardDetialActivity.this, OtherPagePersonalActivity.class);
                        intent.putExtra("visitorid", visitorid);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }

                } else {
                    PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PhoneLoginActivity.class);
                }
                break;

            case R.id.rldz:
                // Passes the current state, and setCommunityContentLike sends the opposite value.
                setCommunityContentLike(islike);
                break;
            // The source block is only visible when the detail's isanswer is 1. It opens the
            // in-app web page titled with classtitle at questionlink, while tvPuncCard below opens
            // link. Both need a logged-in user and a loaded detail.
            case R.id.llShowPunch:

                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                    if (User.isLogin(ShequPunchCardDetialActivity.this)) {
                                  Bundle bundle = new Bundle();
                bundle.putString("title", getCommunityIndexListBean.getData().getClasstitle());
                bundle.putString("url", getCommunityIndexListBean.getData().getQuestionlink());
                PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PunchWebViewActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PhoneLoginActivity.class);
            }
                }
                break;

            case R.id.tvPuncCard:
                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                    if (User.isLogin(ShequPunchCardDetialActivity.this)) {
                                  Bundle bundle = new Bundle();
                bundle.putString("title", getCommunityIndexListBean.getData().getClasstitle());
                bundle.putString("url", getCommunityIndexListBean.getData().getLink());
                PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PunchWebViewActivity.class, bundle);
            } else {
                PassagewayHandler.jumpActivity(ShequPunchCardDetialActivity.this, PhoneLoginActivity.class);
            }
                }

                break;
            // Shares the post with the first post image as the picture, or the fixed icon when
            // there are no images. Confirming a repost inside the dialog calls
            // setCommunityContentRepost.
            case R.id.rlzf:
                                                              if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                String imgUrl = "http://static.app.example/fmalbumsingle/icon.jpeg";
                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null && getCommunityIndexListBean.getData().getImg().size() > 0) {
                    imgUrl = getCommunityIndexListBean.getData().getImg().get(0);
                }

                ShequShapeDialog shapeDialog = new ShequShapeDialog(this, "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, imgUrl);
                Integer themeResId = R.style.ActionSheetDialogStyle;
                shapeDialog.setStyle(themeResId);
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
            // Each tab reloads its list from page 1 and swaps the visible list and tab indicator.
            case R.id.llComment:
                getCommunityIndexCommentList();
                break;
            case R.id.llGather:
                getCommunityContentLikeList();
                break;
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            // Both views open the topic page with contentid from the detail reply, passed as both
            // "id" and "tagId".
            case R.id.llHuati:
            case R.id.tvHuati:
                Intent intent = new Intent(ShequPunchCardDetialActivity.this, ShequHuatiDetialActivity.class);
                intent.putExtra("id",contentid);
                intent.putExtra("tagId",contentid);
                startActivity(intent);
                break;
            // The more menu for the post itself passes type "4", the author's visitorid and
            // isHide. A confirmed delete sends contenttype "1", and its success closes the screen,
            // so the position argument 0 is never used.
            case R.id.iv_more:
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }

                SheuquMoreDialog dialog = null;
                dialog = new SheuquMoreDialog(ShequPunchCardDetialActivity.this, id, "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, "http://static.app.example/fmalbumsingle/icon.jpeg", "4",visitorid,isHide);
                Integer themeResId = R.style.ActionSheetDialogStyle;
                dialog.setStyle(themeResId);
                dialog.setCanceledOnTouchOutside(true);
                dialog.showDialog(1);
                dialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                    @Override
                    public void setonShow() {

                    }

                    @Override
                    public void setonChang() {

                    }

                    @Override
                    public void setonDetial() {

                        CommomDialog dialog = new CommomDialog(ShequPunchCardDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {

                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    delCommunityContent(id,"1",0);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setShowTip(true).setNegativeButton("取消").setPositiveButton("确定");
                        dialog.show();
                    }
                });
                break;
            // The first tap opens the panel and starts a translation. The next tap hides the panel
            // and the translated text. Each reopening runs a new translation request.
            case R.id.ivFanyi:
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                if (!isShow) {
                    rlFanyi.setVisibility(View.VISIBLE);
                    isShow = true;
                    query(getCommunityIndexListBean.getData().getTxt(),tvChain,getCommunityIndexListBean.getData().getLanguage(),tvStatus);

                } else {
                    rlFanyi.setVisibility(View.GONE);
                    isShow = false;
                    tvChain.setVisibility(View.GONE);

                }
                break;
            // Posts a top-level comment on the record. The two-argument SendCommunityContent sends
            // pid "0" and appends the new comment to the end of the comment list.
            case R.id.tvDilog:
                HuiFuDialog dialog1 = new HuiFuDialog(ShequPunchCardDetialActivity.this);
                Integer themeResId1 = R.style.ActionSheetDialogStyle;
                dialog1.setStyle(themeResId1);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialog1.showDialog(1);
                dialog1.setListener(new CallbackForString() {
                    @Override
                    public void callback(final String data) {
                        if (data.equals("")) {
                            MessageHandler.showToast(ShequPunchCardDetialActivity.this, "写点什么！");
                            return;
                        }

                        SendCommunityContent(data,"7");
                    }
                });
                break;
        }

    }

                    /**
                     * Tells the server that the post was reposted, with contenttype "4". Success
                     * shows nothing and leaves the displayed repost count as loaded. Any other
                     * code shows the server's message.
                     */
                    public void setCommunityContentRepost() {
        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"contenttype\":\"" + "4" + "\"," +
                    "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The encrypted payload goes out as the single form field "encode_mcaesdata", the same
        // field every request in this class uses.
        String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", data);

        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .setCommunityContentRepost(
                                mMap),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend response) {

                        if (!"10000".equals(response.getCode())) {
                            ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }

         /**
          * type is the current state. "1" sends like "0" to remove the like, and any other value
          * sends "1", so islike "0" leads to a like request. The icon, islike and the count change
          * only after the server answers "10000".
          */
         public void setCommunityContentLike(final String type) {
        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        String islikes = "1".equals(type) ? "0" : "1";
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"contentid\":\"" + id + "\"," +
                    "\"like\":\"" + islikes + "\"," +
                    "\"contenttype\":\"" + "4" + "\"," +
                    "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", data);

        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .setCommunityContentLike(
                                mMap),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend response) {

                        if ("10000".equals(response.getCode())) {
                            // likeCount holds the loaded count without the user's own like and is
                            // not changed by toggling, so the number shown is always derived from that base.
                            // Example: with likeCount "5", liking shows 6 and unliking shows 5. A
                            // null or empty likeCount leaves the text unchanged, and a non-numeric
                            // value makes parseInt throw NumberFormatException.
                            if ("1".equals(type)) {
                                islike = "0";
                                ivZan.setImageResource(R.mipmap.icon_dianzhan);

                                if (likeCount != null && !"".equals(likeCount)) {
                                    if (Integer.parseInt(likeCount) > 0) {
                                        tvZanNum.setText(String.valueOf(Integer.parseInt(likeCount) + ""));
                                    } else {
                                        tvZanNum.setText("0");
                                    }
                                }

                            } else {
                                islike = "1";
                                ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                                if (likeCount != null && !"".equals(likeCount)) {
                                    if (Integer.parseInt(likeCount) > 0) {
                                        tvZanNum.setText(String.valueOf(Integer.parseInt(likeCount) + 1 + ""));
                                    } else {
                                        tvZanNum.setText("1");
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }


    /**
     * Loads the post and fills the whole header: author, text, tags, time, like and repost counts,
     * test results, audit status, audio and images. It also fills contentid, visitorid, isHide,
     * islike and likeCount for the click handlers.
     */
    public void getCommunityPunchRecordDetails() {

        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"id\":\"" + id + "\",\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", data);
        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .getCommunityPunchRecordDetails(
                                mMap),
                new IResponseListener<GetCommunityDynamicsDetailsBean>() {
                    @Override
                    public void onSuccess(GetCommunityDynamicsDetailsBean response) {
                        // Stored before the code is checked, so getData() may be null after a
                        // failure. The click handlers test for that.
                        getCommunityIndexListBean = response;
                        if ("10000".equals(getCommunityIndexListBean.getCode())) {
                            tvName.setText(getCommunityIndexListBean.getData().getMemname());
                            contentid = getCommunityIndexListBean.getData().getContentid();
                            visitorid = getCommunityIndexListBean.getData().getMemid();
                            isHide = getCommunityIndexListBean.getData().getIshide();
                            tvText.setText(getCommunityIndexListBean.getData().getTxt());
                            // The raw server count is shown first. likeCount is derived from it
                            // just below and is used only when the like state changes.
                            tvZanNum.setText(getCommunityIndexListBean.getData().getLikecount());
                            tvZhuanfaNum.setText(getCommunityIndexListBean.getData().getRepostnum());
                            if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getLanguageleveltag())) {
                                tvTag.setText(getCommunityIndexListBean.getData().getLanguagename());
                            } else {
                                tvTag.setText(getCommunityIndexListBean.getData().getLanguageleveltag());
                            }
                            if (getCommunityIndexListBean.getData().getIp_address_pro() != null) {
                                // The server time is in seconds and is multiplied by 1000 into
                                // milliseconds for parseDate1, so "60" becomes 60000. The IP
                                // region, when present, follows after two spaces.
                                tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000) + "  " + getCommunityIndexListBean.getData().getIp_address_pro());

                            } else {
                                tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000));
                            }

                            // islike "0" shows the empty icon. Any other value shows the liked
                            // icon and lowers the base by one. With likecount "5" and islike "1",
                            // likeCount becomes "4" while the label still reads 5, and an unlike
                            // then shows 4.
                            islike = getCommunityIndexListBean.getData().getIslike();
                            likeCount = getCommunityIndexListBean.getData().getLikecount();
                            if ("0".equals(islike)){
                                ivZan.setImageResource(R.mipmap.icon_dianzhan);
                            }else {
                                ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                                // The user's own like is taken out of the base count.
                                if (likeCount != null && !"".equals(likeCount) && Integer.parseInt(likeCount) > 0) {
                                    likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                                }
                            }
                                                        // isanswer 1 shows the source block, and
                                                        // correctstatus 1 shows ivSpeak. Any other value
                                                        // hides the view.
                                                        if (1 == getCommunityIndexListBean.getData().getTest().getIsanswer()) {
                                llShowPunch.setVisibility(View.VISIBLE);
                            } else {
                                llShowPunch.setVisibility(View.GONE);
                            }
                            if (1 == getCommunityIndexListBean.getData().getTest().getCorrectstatus()) {
                                ivSpeak.setVisibility(View.VISIBLE);
                            } else {
                                ivSpeak.setVisibility(View.GONE);
                            }
                            tvCookNum.setText("解锁到第" + getCommunityIndexListBean.getData().getCheckpointnum() + "关");
                            tvsdfs.setText(getCommunityIndexListBean.getData().getTest().getGrade());
                            tvAllFensu.setText(getCommunityIndexListBean.getData().getTest().getScore());
                            tvhsTime.setText(getCommunityIndexListBean.getData().getTest().getDotimecn());
                            tvRightAll.setText(getCommunityIndexListBean.getData().getTest().getBingocount());
                            tvNOSpeak.setText(getCommunityIndexListBean.getData().getTest().getNotcorrectcount());
                            tvPuncCard.setText("打开来源:" + getCommunityIndexListBean.getData().getItemtitle());


                            // ispublic "1" replaces the name with the anonymous label and the
                            // avatar with the default head. The sex, VIP and role icons are then
                            // left as they are in the layout.
                            if ("1".equals(getCommunityIndexListBean.getData().getIspublic())) {
                                tvName.setText("匿名学员");
                                GlideUtil.showHead(ivImage);
                            } else {
                                tvName.setText(getCommunityIndexListBean.getData().getMemname());
                                GlideUtil.showHead(getCommunityIndexListBean.getData().getMemportrait(), ivImage, R.mipmap.ic_launcher);
                                if ("1".equals(getCommunityIndexListBean.getData().getMemsex())) {
                                    ivSex.setVisibility(View.VISIBLE);
                                    ivSex.setImageResource(R.mipmap.icon_sex_man);
                                } else if ("2".equals(getCommunityIndexListBean.getData().getMemsex())) {
                                    ivSex.setVisibility(View.VISIBLE);
                                    ivSex.setImageResource(R.mipmap.icon_sex_woman);
                                } else {
                                    ivSex.setVisibility(View.GONE);
                                }

                                if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getVipimage())) {
                                    ivVIp.setVisibility(View.VISIBLE);
                                    Glide.with(ShequPunchCardDetialActivity.this).load(getCommunityIndexListBean.getData().getVipimage()).into(ivVIp);
                                } else {
                                    ivVIp.setVisibility(View.GONE);
                                }
                                if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getRolephoto())) {
                                    ivTag.setVisibility(View.VISIBLE);
                                    Glide.with(ShequPunchCardDetialActivity.this).load(getCommunityIndexListBean.getData().getRolephoto()).into(ivTag);
                                } else {
                                    ivTag.setVisibility(View.GONE);
                                }
                            }
                            // The status line shows only when ataudit is "4". isunder "1" is
                            // checked after mtaudit "2", so when both hold, the taken-down text
                            // wins. If neither holds, the line keeps the text from its layout.
                            if ("4".equals(getCommunityIndexListBean.getData().getAtaudit())) {
                                tvStaus.setVisibility(View.VISIBLE);

                                if ("2".equals(getCommunityIndexListBean.getData().getMtaudit())) {
                                    tvStaus.setText("该帖子审核不通过");
                                }
                                if ("1".equals(getCommunityIndexListBean.getData().getIsunder())) {
                                    tvStaus.setText("该帖子已下架");
                                }
                            } else {
                                tvStaus.setVisibility(View.GONE);
                            }

                                                             tvComment.setText("评论\t" + getCommunityIndexListBean.getData().getCommentcount());
                            tvGather.setText("点赞\t" + getCommunityIndexListBean.getData().getLikecount());

                            // The audio list is hidden when the post has no audio. Otherwise the
                            // adapter gets the new list and is refreshed.
                            if (getCommunityIndexListBean.getData().getAudio().size()>0){
                                recyclerAudio.setVisibility(View.VISIBLE);
                                shequDetialAudioAdapter.setNewData(getCommunityIndexListBean.getData().getAudio());
                                shequDetialAudioAdapter.notifyDataSetChanged();
                            }else {
                                recyclerAudio.setVisibility(View.GONE);
                            }
                            // tags fill tvHuati and contentname fills the topic row. Each view is
                            // hidden when its field is empty.
                            if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getTags())) {
                                tvHuati.setVisibility(View.GONE);
                            } else {
                                tvHuati.setVisibility(View.VISIBLE);
                                tvHuati.setText(getCommunityIndexListBean.getData().getTags());
                            }
                            if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getContentname())) {
                                llHuati.setVisibility(View.GONE);
                            } else {
                                llHuati.setVisibility(View.VISIBLE);
                                tvHuatiShow.setText(getCommunityIndexListBean.getData().getContentname());
                            }

                            // Each image URL is wrapped in a PhotoInfo for the grid. A tap opens
                            // the viewer on the URL list at the tapped index, with the grid's
                            // image views passed along as well.
                            ArrayList<PhotoInfo> phones = new ArrayList<PhotoInfo>();
                            for (String mV : getCommunityIndexListBean.getData().getImg()) {
                                PhotoInfo mPhotoInfo = new PhotoInfo();
                                mPhotoInfo.setUrl(mV);
                                phones.add(mPhotoInfo);
                            }
                            multiImagView.setList(phones);


                            multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int index, ImageView[] imageViews) {
                                                                AllUtils.startImagePage(ShequPunchCardDetialActivity.this, getCommunityIndexListBean.getData().getImg(), Arrays.asList(imageViews),
                                            index);
                                }
                            });

                        } else {
                            Toast.makeText(ShequPunchCardDetialActivity.this, getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }


    /**
     * Makes the comment list the visible tab and loads its first page. On success it replaces the
     * data, takes page and pageNum from the reply, and installs the load-more listener only when
     * there is more than one page.
     */
    public void getCommunityIndexCommentList() {
                        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewdianzan.setVisibility(View.GONE);
        viewComment.setVisibility(View.VISIBLE);
        viewGather.setVisibility(View.GONE);
        // page is set back to 1 because the like list may have left it on a later page.
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"type\":\"5\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", data);

        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .getCommunityIndexCommentList(
                                mMap),
                new IResponseListener<GetCommunityIndexCommentListBean>() {
                    @Override
                    public void onSuccess(GetCommunityIndexCommentListBean response) {
                        if ("10000".equals(response.getCode())) {
                            rlBotton.setVisibility(View.VISIBLE);
                             shequCommentDetialAdapter.setNewData(response.getData().getList());
                            page = response.getData().getPage();
                            pageNum = response.getData().getPagesum();
                            if (pageNum > 1) {
                                loadMore();
                            }
                        } else {
                            Toast.makeText(ShequPunchCardDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }

    /**
     * Registered against recyclerView, the adapter calls this listener when the user scrolls to
     * the end. With pageNum 3 and page 1, it requests pages 2 and 3 and then ends. A failed
     * request undoes page++, so the next attempt asks for the same page again.
     */
    private void loadMore() {
        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                                                if (page >= pageNum) {
                    // loadMoreEnd shows the adapter's no-more state, and the footers are then
                    // cleared.
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                                    } else {
                                                                      page++;
                    Map<String, String> mMap = new HashMap<>();
                    String mInfo = null;
                    try {
                        mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\"," +
                                "\"type\":\"5\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
                    mMap.put("encode_mcaesdata", data);
                    RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                                    .createApi()
                                    .getCommunityIndexCommentList(
                                            mMap),
                            new IResponseListener<GetCommunityIndexCommentListBean>() {
                                @Override
                                public void onSuccess(GetCommunityIndexCommentListBean response) {
                                    if ("10000".equals(response.getCode())) {

                                        page = response.getData().getPage();
                                                                                pageNum = response.getData().getPagesum();
                                        shequCommentDetialAdapter.addData(response.getData().getList());
                                        shequCommentDetialAdapter.loadMoreComplete();

                                    } else {
                                        ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                                    }

                                }

                                @Override
                                public void onFail(OkHttpException failuer) {
                                    page--;
                                    shequCommentDetialAdapter.loadMoreFail();
                                    ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                                }
                            });
                }
            }
        }, recyclerView);
    }

    /**
     * The like-list counterpart of getCommunityIndexCommentList. It sends the same payload,
     * including "type" "5", takes pageNum from getPagenum, and installs loadMoreDz when more than
     * one page exists.
     */
    public void getCommunityContentLikeList() {

                recyclerView.setVisibility(View.GONE);
        recyclerViewdianzan.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.GONE);
        viewGather.setVisibility(View.VISIBLE);
        page = 1;
        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"type\":\"5\"," +
                    "\"page\":\"" + page + "\"," +
                    "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", data);

        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .getCommunityContentLikeList(
                                mMap),
                new IResponseListener<GetCommunityContentLikeListBean>() {
                    @Override
                    public void onSuccess(GetCommunityContentLikeListBean response) {
                        if ("10000".equals(response.getCode())) {
                            rlBotton.setVisibility(View.VISIBLE);
                            shequDianzanListAdapter.setNewData(response.getData().getList());
                            page = response.getData().getPage();
                            pageNum = response.getData().getPagenum();
                            if (pageNum > 1) {
                                loadMoreDz();
                            }
                        } else {
                            Toast.makeText(ShequPunchCardDetialActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }

    /**
     * Works the same way as loadMore but is bound to recyclerViewdianzan and the like adapter. It
     * shares page and pageNum with the comment list.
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
                    Map<String, String> mMap = new HashMap<>();
                    String mInfo = null;
                    try {
                        mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                                "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                                "\"id\":\"" + id + "\"," +
                                "\"type\":\"5\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                                "}";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String data = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
                    mMap.put("encode_mcaesdata", data);
                    RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                                    .createApi()
                                    .getCommunityContentLikeList(
                                            mMap),
                            new IResponseListener<GetCommunityContentLikeListBean>() {
                                @Override
                                public void onSuccess(GetCommunityContentLikeListBean response) {
                                    if ("10000".equals(response.getCode())) {

                                        page = response.getData().getPage();
                                                                                pageNum = response.getData().getPagenum();

                                        shequDianzanListAdapter.addData(response.getData().getList());
                                        shequDianzanListAdapter.loadMoreComplete();

                                    } else {
                                        ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                                    }

                                }

                                @Override
                                public void onFail(OkHttpException failuer) {
                                    page--;
                                    shequDianzanListAdapter.loadMoreFail();
                                    ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                                }
                            });
                }
            }
        }, recyclerViewdianzan);
    }


       /**
        * Sends a top-level comment with pid "0". The SendRequestBean is turned into JSON by Gson
        * and placed as a nested object under "data", so Gson escapes the user's text inside it.
        */
       private void SendCommunityContent(final String data, String type) {

        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(id);
        sendRequestBean.setDynamicstype(type);
        sendRequestBean.setPid("0");
        sendRequestBean.setTxt(data);
        Gson gson = new Gson();
        String json = gson.toJson(sendRequestBean);

        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"contenttype\":\"" + "5" + "\"," +
                    "\"data\":" + json +
                    ",\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(ShequPunchCardDetialActivity.this);

        String postData = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", postData);
        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .SendCommunityContent(mMap),
                new IResponseListener<CommunityContentBean>() {
                    @Override
                    public void onSuccess(CommunityContentBean response) {
                        if ("10000".equals(response.getCode())) {

                            // The new row is built from the reply with empty reply, audio, file
                            // and video lists. The empty reply list lets the reply overload add
                            // replies to this row later without a server reload.
                            GetCommunityIndexCommentListBean.DataBean.ListBean listBean = new GetCommunityIndexCommentListBean.DataBean.ListBean();
                            listBean.setId(response.getData().getId());
                            listBean.setFid(response.getData().getFid());
                            listBean.setUid(response.getData().getUid());
                            listBean.setPid(response.getData().getPid());
                            listBean.setName(response.getData().getName());
                            listBean.setTxt(response.getData().getTxt());
                            listBean.setPortrait(response.getData().getPortrait());
                            listBean.setIscomment("0");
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
                            listBean.setSonlistcount("0");
                            // The time is stored in seconds to match the format of rows that come
                            // from the server.
                            listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                            // The row is added at the end of the adapter's own list, and the whole
                            // list is then refreshed.
                            shequCommentDetialAdapter.getData().add(listBean);
                            shequCommentDetialAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                }, true);
    }

         /**
          * Sends a reply to the comment at position, using pid as its parent. On success the reply
          * is appended to that row's reply list, with the parent's name in pinfo, and only that
          * row is rebound.
          */
         private void SendCommunityContent(final String pid ,final String data, String type,final int position) {

        SendRequestBean sendRequestBean = new SendRequestBean();
        sendRequestBean.setContentid(id);
        sendRequestBean.setDynamicstype(type);
        sendRequestBean.setPid(pid);
        sendRequestBean.setTxt(data);
        Gson gson = new Gson();
        String json = gson.toJson(sendRequestBean);

        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"contenttype\":\"" + "5" + "\"," +
                    "\"data\":" + json +
                    ",\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String postData = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", postData);
        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .SendCommunityContent(mMap),
                new IResponseListener<CommunityContentBean>() {
                    @Override
                    public void onSuccess(CommunityContentBean response) {
                        if ("10000".equals(response.getCode())) {

                            GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean listBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean();
                            listBean.setPid(response.getData().getPid());
                            listBean.setFid(response.getData().getFid());
                            listBean.setUid(response.getData().getUid());
                            listBean.setPortrait(response.getData().getPortrait());
                            listBean.setName(response.getData().getName());
                            listBean.setTxt(response.getData().getTxt());
                            listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                            GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean pinfoBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean();
                            pinfoBean.setName(response.getData().getPinfo().getName());
                            listBean.setPinfo(pinfoBean);
                            // The row is looked up by the position taken when the dialog was
                            // opened. Its reply list must be non-null for the add to work.
                            GetCommunityIndexCommentListBean.DataBean.ListBean listBean1 = shequCommentDetialAdapter.getItem(position);
                            listBean1.getSonlist().add(listBean);
                            shequCommentDetialAdapter.notifyItemChanged(position);
                           } else {
                            ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                }, true);
    }

    /**
     * The parameter id hides the post id field, so this deletes whatever id the caller passes.
     * contenttype "1" deletes the post and closes the screen. Any other type removes the row at
     * position and refreshes the list.
     */
    public void delCommunityContent(final String id ,final String type,final int position) {

        Map<String, String> mMap = new HashMap<>();
        String mInfo = null;
        try {
            mInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequPunchCardDetialActivity.this) + "\"," +
                    "\"id\":\"" + id + "\"," +
                    "\"contenttype\":\"" + type + "\"," +
                 "\"token\":\"" + User.getToken(ShequPunchCardDetialActivity.this) + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String postData = AesEncryptionUtil.encrypt(mInfo, "AES_KEY_16_CHARS", "0123456789ABCDEF");
        mMap.put("encode_mcaesdata", postData);
        RetrofitClient.request(ShequPunchCardDetialActivity.this, RetrofitClient
                        .createApi()
                        .delCommunityContent(mMap),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend response) {
                        if ("10000".equals(response.getCode())) {
                              if ("1".equals(type)){
                           onFinishActivity();
                        }else {
                            shequCommentDetialAdapter.getData().remove(position);
                            shequCommentDetialAdapter.notifyDataSetChanged();

                        }
                         } else {
                            ToastUtil.show(ShequPunchCardDetialActivity.this, response.getMsg());
                        }

                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(ShequPunchCardDetialActivity.this, failuer.getEmsg());
                    }
                });
    }


    /**
     * page and pageNum are shared by the comment list, the like list and both load-more listeners.
     * Every first load and every fetched page overwrites them. A first load starts again from
     * page 1.
     */
    int page = 1;
    /**
     * Created when the activity is constructed on the main thread, so the translation callbacks
     * post their UI work back to that thread.
     */
    Handler handler = new Handler();

    /**
     * Sets the status label to the in-progress text, picks the translation direction, and sends
     * one lookup. A result puts the translated text into textView and restores the label. An error
     * shows the error code in a toast. The batch onResult is left empty.
     */
    private void query(final String mySearch, TextView textView, final String languageCode, final TextView rlfanyi) {

        rlfanyi.setText("翻译中");
        final String query = mySearch;

        // Mostly non-Chinese text is translated into Chinese, otherwise Chinese into the post's language
                final int cSize = query.length() / 2;
        // cSize is half the text length and eSize is the number of Chinese characters. "hello"
        // gives 2 > 0, so it is translated from the post's language into Chinese. "你好ab" gives 2 >
        // 2, which is false, so it is translated from Chinese into the post's language.
        final int eSize = isLanguage(query);
        String langFrom = cSize >eSize ? getLanguageTo(languageCode) : "中文";
        String langTo = cSize > eSize ? "中文" : getLanguageTo(languageCode);
        Language langFrom2 = LanguageUtils.getLangByName(langFrom);
        Language langTo2 = LanguageUtils.getLangByName(langTo);
        // The lookup times out after 3000 ms, and the builder also requests MP3 sound output with
        // the UK voice.
        final TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(langFrom2).to(langTo2).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build();
        Translator translator = Translator.getInstance(tps);
        translator.lookup(query, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        rlfanyi.setText("原文翻译");
                                  TranslateData data = new TranslateData(System.currentTimeMillis(), result);

                                textView.setVisibility(View.VISIBLE);
                        // The translation text is preferred, and the dictionary meanings are used
                        // when it is empty.
                        String trans = TextUtils.isEmpty(data.translates()) ? data.means() : data.translates();
                        textView.setText(trans);
                    }
                });

            }

            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {
            }

            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(ShequPunchCardDetialActivity.this,"查询错误:" + error.getCode());
                    }
                });
            }
        });
    }
    /**
     * Counts characters in U+4E00 to U+9FA5 by splitting on runs of other characters and adding up
     * the piece lengths. "a中b文" splits into "", "中" and "文", which gives 2. An empty string gives
     * 0.
     */
    public int isLanguage(String query) {
                String chinese = "[^\\u4e00-\\u9fa5]+";
        String[] str = query.split(chinese);
        int len = 0;
        for (int i = 0; i < str.length; i++) {
            len += str[i].length();
        }
        return len;
    }

    /**
     * Shows a copy popup centred over the text. The popup is measured before it is shown so its
     * size is known. With the view at x=100 and 400 wide, and a popup 200 wide, the popup starts
     * at x=200. Its top sits half the popup's height below the view's top.
     */
    private void showPopWindows(TextView tvsingletrue) {

                View popView = LayoutInflater.from(ShequPunchCardDetialActivity.this).inflate(R.layout.menu_copy_popup_window, null);
                PopupWindow mPopWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The transparent background together with focusable true lets a touch outside the
                // popup dismiss it.
                mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                        popView.measure(0, 0);
        int width = popView.getMeasuredWidth();
                        int height = popView.getMeasuredHeight();
                      int[] location = new int[2];

                        tvsingletrue.getLocationOnScreen(location);


        mPopWindow.showAtLocation(tvsingletrue, Gravity.NO_GRAVITY,
                (location[0] + tvsingletrue.getWidth() / 2) - width / 2,
                (location[1] + height / 2));
                mPopWindow.update();
        popView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The whole text of the view is copied, not a selection.
                                ClipData mClipData = ClipData.newPlainText("Label", tvsingletrue.getText().toString());
                                cm.setPrimaryClip(mClipData);
                                Toast.makeText(ShequPunchCardDetialActivity.this, "已经复制", Toast.LENGTH_SHORT).show();
                                            if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

    }

    /**
     * Canonical paths resolve "..", so a name like "../x" lands outside the base and returns
     * false. The added separator keeps a sibling folder such as "FileX" from matching the base
     * "File" as a prefix. Any IOException also returns false.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Turns the server's language code into a name that LanguageUtils.getLangByName accepts. Nine
     * codes are mapped, and any other code falls back to automatic detection.
     */
    public String getLanguageTo(String languageCode) {
        switch (languageCode) {
            case "171":         return "日文";
            case "172":       return "英文";
            case "173":          return "德文";
            case "174":        return "俄文";
            case "175":            return "意大利文";
            case "176":      return "葡萄牙文";
            case "45":              return "西班牙文";
            case "79":               return "韩文";
            case "83":           return "法文";

            default: return "自动";
        }

    }
}
