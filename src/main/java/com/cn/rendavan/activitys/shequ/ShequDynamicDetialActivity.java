/*
 * Shows one community post with its author, text, images, audio clips and file attachments, and a
 * lower area that switches between its comment list and its like list. onCreate binds the views
 * and then initUI reads the id, type and from extras, starts the detail request and loads one of
 * the two lists. Every server call follows one pattern: a JSON string with signcode, app key,
 * token and call-specific values is AES-encrypted into the single field encode_mcaesdata and sent
 * through RetrofitClient, and a code of "10000" selects the branch that applies the result. Fields
 * filled by the detail response (islike, likeCount, contentid, visitorid, isHide,
 * getCommunityIndexListBean) drive the later click handlers. The page and pageNum counters are
 * shared by both lists, one MediaPlayer serves all audio rows until onDestroy releases it, and
 * translation results are posted back through handler.
 */
package com.cn.rendavan.activitys.shequ;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.TbsReaderActivity;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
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

//社交---动态详情
public class ShequDynamicDetialActivity extends BaseActivity {
    /**
     * Image grid for the post pictures; its list and tap listener are set only after the detail
     * response arrives.
     */
    @BindView(R.id.multiImagView)
    NumImageView multiImagView;
    /**
     * Author avatar; a tap opens either the user's own home page or the author's profile,
     * depending on login state and visitorid.
     */
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.recyclerAudio)
    RecyclerView recyclerAudio;
    @BindView(R.id.tvHuati)
    TextView tvHuati;
    @BindView(R.id.recyclerFile)
    RecyclerView recyclerFile;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvGather)
    TextView tvGather;
    @BindView(R.id.recyclerViewdianzan)
    RecyclerView recyclerViewdianzan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llGather)
    LinearLayout llGather;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.viewComment)
    View viewComment;
    @BindView(R.id.viewGather)
    View viewGather;

    /**
     * Adapter for the comment tab; SendCommunityContent and delCommunityContent change its data in
     * place instead of reloading the list.
     */
    ShequCommentDetialAdapter shequCommentDetialAdapter;
    /**
     * Adapter for the post's audio clips; its rows share the single mediaPlayer below.
     */
    ShequDetialAudioAdapter shequDetialAudioAdapter;
    /**
     * Adapter for file attachments; a tap either opens the cached copy or downloads it first.
     */
    ShequDetialFileAdapter shequDetialFileAdapter;
    /**
     * Adapter for the like tab, filled by getCommunityContentLikeList and extended by loadMoreDz.
     */
    ShequDianzanListAdapter shequDianzanListAdapter;
    /**
     * Last detail response. It is null until getCommunityDynamicsDetails returns and is kept even
     * when the code is not "10000", so handlers check both the bean and getData() before use.
     */
    GetCommunityDynamicsDetailsBean getCommunityIndexListBean;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvDilog)
    TextView tvDilog;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    /**
     * Single player reused for every audio row: starting a row resets it, and onDestroy releases
     * it and sets it to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Status icon of the row that last started playing; it gets the static icon back when another
     * row starts.
     */
    ImageView playingTag;
    /**
     * Adapter index of the row last started, or -1 before any row is played; together with
     * isPlaying() it tells a stop tap from a new clip.
     */
    int playingPosition = -1;
    @BindView(R.id.llText)
    LinearLayout llText;
    @BindView(R.id.ivVIp)
    ImageView ivVIp;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.ivFanyi)
    ImageView ivFanyi;
    @BindView(R.id.tvChain)
    TextView tvChain;
    @BindView(R.id.tvStaus)
    TextView tvStaus;
    @BindView(R.id.rlTopView)
    RelativeLayout rlTopView;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rlBotton)
    RelativeLayout rlBotton;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;

    /**
     * Intent extra "type"; 1 opens the like tab first, any other value opens the comment tab.
     */
    int type;
    /**
     * Current page of whichever list is showing. Both list loaders reset it to 1 and both
     * load-more listeners advance it, so it only describes the tab loaded last.
     */
    int page = 1;
    /**
     * Post id from the intent; it goes into every request body and into the share links.
     */
    String id = "";
    /**
     * Total page count reported by the server for the list loaded last.
     */
    int pageNum;
    @BindView(R.id.llDongtai)
    RelativeLayout llDongtai;
    /**
     * Intent extra "from"; 1 makes the back icon open MainActivity on tab 0 instead of just
     * closing.
     */
    int from;
    @BindView(R.id.ivZhuanfa)
    ImageView ivZhuanfa;
    @BindView(R.id.rlzf)
    RelativeLayout rlzf;
    @BindView(R.id.rldz)
    RelativeLayout rldz;
    @BindView(R.id.tvZhuanfaNum)
    TextView tvZhuanfaNum;
    @BindView(R.id.tvZanNum)
    TextView tvZanNum;
    @BindView(R.id.tvCj)
    TextView tvCj;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvHuatiShow)
    TextView tvHuatiShow;
    /**
     * Like state from the detail response, "1" meaning liked here. setCommunityContentLike reads
     * it to choose like or unlike and flips it on success.
     */
    String islike = "";
    /**
     * Like count as a string, kept in step with tvZanNum so the like toggle can adjust it locally
     * without reloading.
     */
    String likeCount = "0";
    /**
     * Topic id from the detail response, handed to ShequHuatiDetialActivity when the topic is
     * tapped.
     */
    String contentid = "";
    /**
     * Author member id from the detail response; compared with the logged-in user id to choose the
     * profile page, and passed to the more dialog.
     */
    String visitorid = "";
    /**
     * Hide flag from the detail response, passed as is to the post's more dialog.
     */
    String isHide = "";
    @BindView(R.id.llname)
    LinearLayout llname;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Click dispatcher for all bound controls; several cases depend on the detail response having
     * arrived.
     */
    @OnClick({R.id.title_backIcon, R.id.tvFace, R.id.iv_more, R.id.llComment, R.id.llGather, R.id.tvDilog, R.id.tvCj, R.id.rldz,
            R.id.rlzf, R.id.llHuati, R.id.tvHuati, R.id.ivImage, R.id.ivFanyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // When opened with from == 1, back starts MainActivity on tab 0 before finishing,
                // so the user lands on that tab instead of on whatever was below.
                if (from == 1) {
                    Intent intent = new Intent(ShequDynamicDetialActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }
                break;
            case R.id.llHuati:
            case R.id.tvHuati:
                Intent intent = new Intent(ShequDynamicDetialActivity.this, ShequHuatiDetialActivity.class);
                // The same topic id is put under both "id" and "tagId" for the topic page.
                intent.putExtra("id", contentid);
                intent.putExtra("tagId", contentid);
                startActivity(intent);
                break;
            case R.id.ivFanyi:
                // Translation needs the post text and language from the detail response, so
                // nothing happens before it arrives.
                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                    // isShow toggles the translation panel. Each opening runs a new query, and
                    // closing hides the panel and the translated text without clearing them.
                    if (!isShow) {
                        rlFanyi.setVisibility(View.VISIBLE);
                        isShow = true;
                        query(getCommunityIndexListBean.getData().getTxt(), tvChain, getCommunityIndexListBean.getData().getLanguage(), tvStatus);
                    } else {
                        rlFanyi.setVisibility(View.GONE);
                        isShow = false;
                        tvChain.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rldz:
                // The current islike value is passed, so one tap likes an unliked post and unlikes
                // a liked one.
                setCommunityContentLike(islike);
                break;
            case R.id.rlzf:

                // Sharing needs the post title and text, so the tap does nothing until details are
                // loaded.
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                // The share card uses a default icon unless the post has images, in which case the
                // first image is used.
                String imageUrl = "http://static.app.example/fmalbumsingle/icon.jpeg";
                if (getCommunityIndexListBean.getData().getImg().size() > 0) {
                    imageUrl = getCommunityIndexListBean.getData().getImg().get(0);
                }
                // The share title wraps the topic name, the body is the post text and the link is
                // built from the post id.
                ShequShapeDialog shequMoreDialog = new ShequShapeDialog(ShequDynamicDetialActivity.this, "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, imageUrl);
                shequMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                shequMoreDialog.setCanceledOnTouchOutside(true);
                shequMoreDialog.showDialog(1);
                // The repost is reported to the server only when the share dialog calls back, not
                // when it opens.
                shequMoreDialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                        setCommunityContentRepost();
                    }
                });
                break;
            case R.id.tvDilog:
                HuiFuDialog huiFuDialog = new HuiFuDialog(ShequDynamicDetialActivity.this);
                huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                huiFuDialog.setCanceledOnTouchOutside(false);
                // Clearing these flags lets the reply dialog window take focus so the keyboard can
                // appear; the soft-input mode starts hidden and resizes the window when the
                // keyboard shows.
                huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                huiFuDialog.showDialog(1);
                huiFuDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String str) {
                        // An empty reply only shows a toast and sends nothing.
                        if (str.equals("")) {
                            MessageHandler.showToast(ShequDynamicDetialActivity.this, "写点什么！");
                            return;
                        }
                        // A reply from the bottom bar is a top-level comment, so the overload
                        // without a parent id is used and it sends pid "0".
                        SendCommunityContent( str, "1");
                    }
                });
                break;
            case R.id.llComment:
                // Switches to the comment tab and reloads it from page 1.
                getCommunityIndexCommentList();
                break;
            case R.id.iv_more:
                if (getCommunityIndexListBean != null && getCommunityIndexListBean.getData() != null) {
                    // The post's more dialog gets "4" and isHide, while comment rows open the same
                    // dialog with "5" and an empty hide value.
                    SheuquMoreDialog shequMoreDialog1 = new SheuquMoreDialog(ShequDynamicDetialActivity.this, id, "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, "http://static.app.example/fmalbumsingle/icon.jpeg", "4", visitorid, isHide);
                    shequMoreDialog1.setStyle(R.style.ActionSheetDialogStyle);
                    shequMoreDialog1.setCanceledOnTouchOutside(true);
                    shequMoreDialog1.showDialog(1);
                    shequMoreDialog1.setCallBack(new SheuquMoreDialog.setCallBack() {
                        @Override
                        public void setonDetial() {
                            CommomDialog commomDialog = new CommomDialog(ShequDynamicDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该动态", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // Deleting the post uses contenttype "1", whose success
                                        // path closes the activity, so the position 0 is not used.
                                        delCommunityContent( id, "1", 0);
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

                }
                break;
            case R.id.llGather:
                getCommunityContentLikeList();
                break;
            case R.id.ivImage:
                // Not logged in leads to the login screen; the user's own id opens their home page
                // with index 1; any other id opens that member's profile.
                if (User.isLogin(ShequDynamicDetialActivity.this)) {
                    if (User.getUserId(this).equals(visitorid)) {
                        Bundle data = new Bundle();
                        data.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, HomePagePersonalActivity.class, data);
                    } else {
                        Intent ruzhu = new Intent(ShequDynamicDetialActivity.this, OtherPagePersonalActivity.class);
                        ruzhu.putExtra("visitorid", visitorid);
                        ruzhu.putExtra("index", 1);
                        startActivity(ruzhu);
                    }

                } else {
                    PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, PhoneLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Sends a delete for a post or a comment. On success, contenttype "1" closes the activity and
     * any other value removes the row at position from the comment adapter; position is the index
     * captured when that row's menu was opened.
     */
    public void delCommunityContent(String id, String contenttype, int position) {
        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            // The request values are concatenated straight into the JSON text that is encrypted
            // below.
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"contenttype\":\"" + contenttype + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is AES-encrypted with the key and IV arguments given here and sent as the
        // one form field encode_mcaesdata; every request in this class is built the same way.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().delCommunityContent(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                // "10000" is the only response code this class treats as success.
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(contenttype)) {
                        onFinishActivity();
                    } else {
                        // The row is removed from the adapter's list and the whole list is
                        // redrawn; the tab label count is not changed.
                        shequCommentDetialAdapter.getData().remove(position);
                        shequCommentDetialAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Reports a repost of this post. Only a failure gives feedback, and the repost count label is
     * not updated here.
     */
    public void setCommunityContentRepost() {
        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"contentid\":\"" + id + "\",\"contenttype\":\"4\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if (!"10000".equals(bean.getCode())) {
                    ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Likes or unlikes the post depending on str, the current islike value: "1" sends like "0",
     * anything else sends like "1". The icon, islike and likeCount change only after the server
     * answers with "10000".
     */
    public void setCommunityContentLike(String str) {
        Map<String, String> map = null;
        map = new HashMap<>();
        String type = "";
        // Example: islike "1" sends like "0"; islike "0" or an empty value sends like "1".
        if ("1".equals(str)) {
            type = "0";
        } else {
            type = "1";
        }
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"contentid\":\"" + id + "\",\"like\":\"" + type + "\",\"contenttype\":\"4\",\"token\":\""+User.getToken(ShequDynamicDetialActivity.this)+"\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().setCommunityContentLike(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                if ("10000".equals(bean.getCode())) {
                    if ("1".equals(str)) {
                        islike = "0";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                        // Unliking lowers the count by one but never below zero. Example:
                        // likeCount "5" becomes "4", and "0" stays at "0".
                        if(Integer.parseInt(likeCount)>0){
                            likeCount = String.valueOf(Integer.parseInt(likeCount)-1);
                            tvZanNum.setText(likeCount);
                        }else {
                            tvZanNum.setText("0");
                        }
                    } else {
                        islike = "1";
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                        // Liking adds one. The else branch covers a count of zero or less and sets
                        // it to "1". Example: "3" becomes "4", and "0" becomes "1".
                        if(Integer.parseInt(likeCount)>0){
                            likeCount = String.valueOf(Integer.parseInt(likeCount)+1);
                            tvZanNum.setText(likeCount);
                        }else {
                            likeCount = "1";
                            tvZanNum.setText("1");
                        }


                    }

                } else {
                    ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());
            }
        });
    }

    /**
     * Stops playback, detaches the listeners so no late callback touches the activity's views,
     * then resets and releases the player. Setting the field to null makes the audio click handler
     * skip any later tap.
     */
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

    /**
     * ButterKnife.bind must run before initUI, because initUI uses the bound views right away.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_dynamic_detial);
        ButterKnife.bind(this);
        initUI();

    }

    /**
     * Wires the four lists, reads the intent extras, starts the detail request and the first list
     * load, and attaches the click handlers for files, text, comments and audio.
     */
    private void initUI() {
        shequDetialAudioAdapter = new ShequDetialAudioAdapter();
        shequDetialFileAdapter = new ShequDetialFileAdapter();
        // One player is created here for all audio rows and freed in onDestroy.
        mediaPlayer = new MediaPlayer();
        LinearLayoutManager mgrr = new LinearLayoutManager(this);
        mgrr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mgrr);
        shequCommentDetialAdapter = new ShequCommentDetialAdapter(this);
        shequCommentDetialAdapter.setDynamicstype("1");
        // The empty layout is shown while the comment list has no rows.
        shequCommentDetialAdapter.setEmptyView(LayoutInflater.from(ShequDynamicDetialActivity.this).inflate(R.layout.empty_no_list, null));
        recyclerView.setAdapter(shequCommentDetialAdapter);

        LinearLayoutManager mgrrr = new LinearLayoutManager(this);
        mgrrr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewdianzan.setLayoutManager(mgrrr);
        shequDianzanListAdapter = new ShequDianzanListAdapter(this);
        shequDianzanListAdapter.setEmptyView(LayoutInflater.from(ShequDynamicDetialActivity.this).inflate(R.layout.empty_no_list, null));
        recyclerViewdianzan.setAdapter(shequDianzanListAdapter);

        // Tapping a liker leads to the login screen, the user's own home page or that member's
        // profile, using the same rules as the avatar tap.
        shequDianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GetCommunityContentLikeListBean.DataBean.ListBean myComment = (GetCommunityContentLikeListBean.DataBean.ListBean) baseQuickAdapter.getItem(position);
                if (User.isLogin(ShequDynamicDetialActivity.this)) {
                    if (User.getUserId(ShequDynamicDetialActivity.this).equals(myComment.getUid())) {
                        Bundle data = new Bundle();
                        data.putInt("index", 1);
                        PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, HomePagePersonalActivity.class, data);
                    } else {
                        Intent ruzhu = new Intent(ShequDynamicDetialActivity.this, OtherPagePersonalActivity.class);
                        ruzhu.putExtra("visitorid", myComment.getUid());
                        ruzhu.putExtra("index", 1);
                        startActivity(ruzhu);
                    }

                } else {
                    PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // The post id must be set before the requests below, because each one reads it when its
        // body is built.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        getCommunityDynamicsDetails();
        // Only one list is loaded at start; the other is fetched when its tab is tapped.
        if (1 == type) {
            getCommunityContentLikeList();
        } else {
            getCommunityIndexCommentList();
        }

        LinearLayoutManager mgrrrr = new LinearLayoutManager(this);
        mgrrrr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerFile.setLayoutManager(mgrrrr);
        recyclerFile.setAdapter(shequDetialFileAdapter);
        // Files are kept in the app's external files folder under Tjhd/AiXiyu/File/, named by file
        // name plus format. An existing file opens straight in TbsReaderActivity; a missing one is
        // downloaded there first and opened when the download completes.
        shequDetialFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GetCommunityDynamicsDetailsBean.DataBean.FileBean file = (GetCommunityDynamicsDetailsBean.DataBean.FileBean) baseQuickAdapter.getItem(position);
                File fileDir = new File(getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/");
                File file1 = new File(getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/", file.getName() + file.getFormat());
                // The target path is checked against the folder, so a name that resolves outside
                // it, for example one with ../ parts, is neither downloaded nor opened.
                if (!isInsideFolder(fileDir, file1)) {
                    return;
                }
                if (!file1.exists()) {
                    // The folder is created before the download, because the downloader writes to
                    // the exact path given.
                    file1.getParentFile().mkdirs();
                    FileDownloader.setup(ShequDynamicDetialActivity.this);

                    // Progress is reported up to 300 times with at least 400 ms between speed
                    // updates, and setForceReDownload makes it fetch again instead of reusing
                    // earlier task state.
                    FileDownloader.getImpl().create(file.getUrl()).setPath(file1.getAbsolutePath()).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setForceReDownload(true).setListener(new FileDownloadListener() {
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
                            // The path is rebuilt from the same parts as file1, so the reader
                            // opens the file that was just written.
                            bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + file.getName() + file.getFormat());
                            bundle.putString("fileName", file.getName());
                            bundle.putString("fileType", file.getFormat());
                            Intent intent = new Intent(ShequDynamicDetialActivity.this, TbsReaderActivity.class);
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
                            // A failed download only logs and shows a toast; the reader is not
                            // opened.
                            Toast.makeText(ShequDynamicDetialActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            Log.e("警告", ">>>");
                        }
                    }).start();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getExternalFilesDir("Tjhd").getAbsolutePath() + "/AiXiyu/File/" + file.getName() + file.getFormat());
                    bundle.putString("fileName", file.getName());
                    bundle.putString("fileType", file.getFormat());
                    Intent intent = new Intent(ShequDynamicDetialActivity.this, TbsReaderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });


        // A long press on the post text shows the copy popup. Returning false leaves the event
        // unconsumed.
        tvText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(tvText);
                return false;
            }

        });


        // Tapping a comment row opens ShequCommentListActivity with the row bean. A fid of "1"
        // sends level "2", any other fid sends level "1". Unlike the child-click path, no separate
        // id extra is added.
        shequCommentDetialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GetCommunityIndexCommentListBean.DataBean.ListBean myComment = (GetCommunityIndexCommentListBean.DataBean.ListBean) baseQuickAdapter.getItem(position);
                Intent intent = new Intent(ShequDynamicDetialActivity.this, ShequCommentListActivity.class);
                intent.putExtra("dynamicstype", "1");
                if ("1".equals(myComment.getFid())) {
                    intent.putExtra("level", "2");
                } else {
                    intent.putExtra("level", "1");
                }
                intent.putExtra("bean", myComment);
                startActivity(intent);
            }
        });

        shequCommentDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GetCommunityIndexCommentListBean.DataBean.ListBean myComment = (GetCommunityIndexCommentListBean.DataBean.ListBean) baseQuickAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.ivTeacherImage:
                        if (User.isLogin(ShequDynamicDetialActivity.this)) {
                            if (User.getUserId(ShequDynamicDetialActivity.this).equals(myComment.getUid())) {
                                Bundle data = new Bundle();
                                data.putInt("index", 1);
                                PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, HomePagePersonalActivity.class, data);
                            } else {
                                Intent ruzhu = new Intent(ShequDynamicDetialActivity.this, OtherPagePersonalActivity.class);
                                ruzhu.putExtra("visitorid", myComment.getUid());
                                ruzhu.putExtra("index", 1);
                                startActivity(ruzhu);
                            }

                        } else {
                            PassagewayHandler.jumpActivity(ShequDynamicDetialActivity.this, PhoneLoginActivity.class);
                        }
                        break;
                    case R.id.iv_more:
                        // The comment's more dialog reads the topic name and text from the detail
                        // response, so it relies on that response having arrived; it passes the
                        // comment id and author with "5".
                        SheuquMoreDialog shequMoreDialog = new SheuquMoreDialog(ShequDynamicDetialActivity.this, myComment.getId(), "《" + getCommunityIndexListBean.getData().getContentname() + "》正在热议中，快来加入吧", getCommunityIndexListBean.getData().getTxt(), "http://www.app.example/fm/index/Punch/communitydynamic.html?id=" + id, "http://static.app.example/fmalbumsingle/icon.jpeg", "5", myComment.getUid(), "");
                        shequMoreDialog.setStyle(R.style.ActionSheetDialogStyle);
                        shequMoreDialog.setCanceledOnTouchOutside(true);
                        shequMoreDialog.showDialog(1);
                        shequMoreDialog.setCallBack(new SheuquMoreDialog.setCallBack() {
                            @Override
                            public void setonDetial() {
                                CommomDialog commomDialog = new CommomDialog(ShequDynamicDetialActivity.this, R.style.dialog, "", "您是否将要彻底删除该评论", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // Deleting a comment uses contenttype "3", so the
                                            // success path removes the row at this position
                                            // instead of closing the screen.
                                            delCommunityContent( myComment.getId(), "3", position);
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
                    // In a comment row tvHuati opens the reply dialog. The reply is sent with this
                    // comment's id as parent, and on success it is appended to this row's child
                    // list.
                    case R.id.tvHuati:
                        HuiFuDialog huiFuDialog = new HuiFuDialog(ShequDynamicDetialActivity.this);
                        huiFuDialog.setStyle(R.style.ActionSheetDialogStyle);
                        huiFuDialog.setCanceledOnTouchOutside(false);
                        huiFuDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        huiFuDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        huiFuDialog.showDialog(1);
                        huiFuDialog.setListener(new CallbackForString() {
                            @Override
                            public void callback(String s) {
                                if (s.equals("")) {
                                    MessageHandler.showToast(ShequDynamicDetialActivity.this, "写点什么！");
                                    return;
                                }
                                // The overload with a parent id and row position is used so the
                                // reply lands under the right comment.
                                SendCommunityContent( myComment.getId(), s, "1", position);
                            }
                        });
                        break;
                    case R.id.tvDp:
                    case R.id.rlView:
                    case R.id.llCommon:
                        // Tapping the reply preview, the row body or the comment area opens the
                        // full thread, using the same level rule as a row tap plus the comment id.
                        Intent intent = new Intent(ShequDynamicDetialActivity.this, ShequCommentListActivity.class);
                        intent.putExtra("id", myComment.getId());
                        intent.putExtra("dynamicstype", "1");
                        if ("1".equals(myComment.getFid())) {
                            intent.putExtra("level", "2");
                        } else {
                            intent.putExtra("level", "1");
                        }
                        intent.putExtra("bean", myComment);
                        startActivity(intent);
                        break;
                }
            }
        });


        LinearLayoutManager mgrrrrr = new LinearLayoutManager(this);
        mgrrrrr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAudio.setLayoutManager(mgrrrrr);
        recyclerAudio.setAdapter(shequDetialAudioAdapter);
        shequDetialAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // This is the status icon inside the tapped row, not the activity's ivTag field,
                // which shows the author's role image.
                final ImageView ivTag = view.findViewById(R.id.ivTag);
                GetCommunityDynamicsDetailsBean.DataBean.AudioBean audio = (GetCommunityDynamicsDetailsBean.DataBean.AudioBean) baseQuickAdapter.getItem(position);

                if (mediaPlayer != null) {
                    // A tap on the row that is playing stops it and restores the static icon. The
                    // next tap on any row then goes through the reset path below.
                    if (mediaPlayer.isPlaying() && position == playingPosition) {
                        mediaPlayer.stop();
                        Glide.with(ShequDynamicDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                    } else {
                        // The previous row's icon is set back to static before this row takes over
                        // as the playing one.
                        if (playingTag != null) {
                            Glide.with(ShequDynamicDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(playingTag);
                        }
                        playingTag = ivTag;
                        playingPosition = position;
                        try {
                            // reset() returns the player to the idle state, which setDataSource
                            // requires whatever state the last clip left it in.
                            mediaPlayer.reset();
                            // Only spaces in the clip URL are encoded, as %20, before it is handed
                            // to the player.
                            String newstr = audio.getUrl().replace(" ", "%20");
                            mediaPlayer.setDataSource(newstr);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Preparation runs in the background. The listener attached next
                            // receives onPrepared later and starts playback, so a slow source
                            // plays only once it is ready.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            // Both listener methods return false, so Glide shows the playing
                            // animation or handles the failure as usual.
                            Glide.with(ShequDynamicDetialActivity.this).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivTag);
                            // When a clip ends, its own row icon goes back to static; playingTag
                            // and playingPosition stay as they are.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Glide.with(ShequDynamicDetialActivity.this).load(R.drawable.yinpinjiexibofang).into(ivTag);
                                }
                            });


                        } catch (IOException e) {
                            // If setDataSource throws, the error is only printed; playingTag and
                            // playingPosition already point at this row, while its icon still
                            // shows the static image.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


    }

    /**
     * Compares canonical paths, with the separator appended to the folder so a sibling such as
     * File2 does not count. Example: folder /x/File and file /x/File/../a.pdf resolve to /x/File/
     * and /x/a.pdf, so the result is false. An IOException also gives false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    //获取动态详情
    public void getCommunityDynamicsDetails() {
        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().getCommunityDynamicsDetails(map), new IResponseListener<GetCommunityDynamicsDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityDynamicsDetailsBean bean) {
                // The bean is stored before the code is checked, so an error reply still replaces
                // the field, with data that may be null.
                getCommunityIndexListBean = bean;

                if ("10000".equals(getCommunityIndexListBean.getCode())) {
                    tvName.setText(getCommunityIndexListBean.getData().getMemname());
                    contentid = getCommunityIndexListBean.getData().getContentid();
                    visitorid = getCommunityIndexListBean.getData().getMemid();
                    isHide = getCommunityIndexListBean.getData().getIshide();
                    tvText.setText(getCommunityIndexListBean.getData().getTxt());
                    tvZanNum.setText(getCommunityIndexListBean.getData().getLikecount());
                    tvZhuanfaNum.setText(getCommunityIndexListBean.getData().getRepostnum());
                    // The language level tag is shown when present; otherwise the plain language
                    // name is shown.
                    if (StringUtils.isEmpty(getCommunityIndexListBean.getData().getLanguageleveltag())) {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguagename());
                    } else {
                        tvTag.setText(getCommunityIndexListBean.getData().getLanguageleveltag());
                    }
                    if (getCommunityIndexListBean.getData().getIp_address_pro() != null) {
                        // The server time is in seconds and is multiplied by 1000 for
                        // milliseconds, e.g. 1234 becomes 1234000. When a province is given it is
                        // appended after two spaces.
                        tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000) + "  " + getCommunityIndexListBean.getData().getIp_address_pro());
                    } else {
                        tvTime.setText(PolyvTimeUtils.parseDate1(Long.parseLong(getCommunityIndexListBean.getData().getTime()) * 1000));
                    }
                    // These two values seed the like toggle; setCommunityContentLike then changes
                    // them locally.
                    islike = getCommunityIndexListBean.getData().getIslike();
                    likeCount = getCommunityIndexListBean.getData().getLikecount();
                    if ("0".equals(islike)) {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan);
                    } else {
                        ivZan.setImageResource(R.mipmap.icon_dianzhan_success);
                    }

                    // ispublic "1" shows the post as anonymous with the default avatar; the sex,
                    // VIP and role icons are left as the layout defines them.
                    if ("1".equals(getCommunityIndexListBean.getData().getIspublic())) {
                        tvName.setText("匿名学员");
                        GlideUtil.showHead( ivImage);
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
                            Glide.with(ShequDynamicDetialActivity.this).load(getCommunityIndexListBean.getData().getVipimage()).into(ivVIp);
                        } else {
                            ivVIp.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(getCommunityIndexListBean.getData().getRolephoto())) {
                            ivTag.setVisibility(View.VISIBLE);
                            Glide.with(ShequDynamicDetialActivity.this).load(getCommunityIndexListBean.getData().getRolephoto()).into(ivTag);
                        } else {
                            ivTag.setVisibility(View.GONE);
                        }
                    }
                    // The status banner appears only when ataudit is "4". mtaudit "2" sets the
                    // rejected text and isunder "1" sets the removed text; when both hold, the
                    // removed text wins because it is set last.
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

                    // The tab labels join the name and count with a tab character, e.g. 评论 then
                    // 12.
                    tvComment.setText("评论\t" + getCommunityIndexListBean.getData().getCommentcount());
                    tvGather.setText("点赞\t" + getCommunityIndexListBean.getData().getLikecount());
                    // The audio, file and image lists are read without a null check, so the
                    // response is expected to send empty lists rather than leave them out.
                    if (getCommunityIndexListBean.getData().getAudio().size() > 0) {
                        recyclerAudio.setVisibility(View.VISIBLE);
                        shequDetialAudioAdapter.setNewData(getCommunityIndexListBean.getData().getAudio());
                        shequDetialAudioAdapter.notifyDataSetChanged();
                    } else {
                        recyclerAudio.setVisibility(View.GONE);
                    }
                    // tvHuati shows the post's tag text inside the body; the topic bar below uses
                    // the topic name instead.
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
                    if (getCommunityIndexListBean.getData().getFile().size() > 0) {
                        recyclerFile.setVisibility(View.VISIBLE);
                        shequDetialFileAdapter.setNewData(getCommunityIndexListBean.getData().getFile());
                        shequDetialFileAdapter.notifyDataSetChanged();
                    } else {
                        recyclerFile.setVisibility(View.GONE);
                    }

                    // Each image URL is wrapped in a PhotoInfo, because NumImageView takes that
                    // type.
                    ArrayList<PhotoInfo> list = new ArrayList<>();
                    for (String url : getCommunityIndexListBean.getData().getImg()) {
                        PhotoInfo photoBean = new PhotoInfo();
                        photoBean.setUrl(url);
                        list.add(photoBean);
                    }

                    multiImagView.setList(list);
                    multiImagView.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, ImageView[] imageViews) {
                            // The browser gets the raw URL list, the tapped index and the grid's
                            // image views.
                            AllUtils.startImagePage(ShequDynamicDetialActivity.this, getCommunityIndexListBean.getData().getImg(), Arrays.asList(imageViews), position);


                        }
                    });
                } else {
                    // A non-success reply only shows the server message; the views keep their
                    // layout defaults.
                    Toast.makeText(ShequDynamicDetialActivity.this, getCommunityIndexListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

            }
        });
    }

    /**
     * Panel that holds the translation; ivFanyi shows and hides it.
     */
    @BindView(R.id.rlFanyi)
    RelativeLayout rlFanyi;
    /**
     * Tracks whether the translation panel is open, so ivFanyi can toggle it.
     */
    boolean isShow = false;
    /**
     * Created with the activity, so translation callbacks can be posted back to this thread before
     * touching views.
     */
    Handler handler = new Handler();

    //获取评论列表
    public void getCommunityIndexCommentList() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewdianzan.setVisibility(View.GONE);
        viewComment.setVisibility(View.VISIBLE);
        viewGather.setVisibility(View.GONE);
        tvGather.setTextColor(getResources().getColor(R.color.gray_text_90));
        tvComment.setTextColor(getResources().getColor(R.color.black));
        // Resetting here keeps the shared counter from carrying over a page number from the like
        // tab.
        page = 1;

        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().getCommunityIndexCommentList(map), new IResponseListener<GetCommunityIndexCommentListBean>() {
            @Override
            public void onSuccess(GetCommunityIndexCommentListBean bean) {
                if ("10000".equals(bean.getCode())) {
                    rlBotton.setVisibility(View.VISIBLE);
                    shequCommentDetialAdapter.setNewData(bean.getData().getList());
                    // page and pageNum are taken from the response, so loadMore continues from
                    // what the server reports.
                    page = bean.getData().getPage();
                    pageNum = bean.getData().getPagesum();
                    if (pageNum > 1) {
                        loadMore();
                    }
                } else {
                    Toast.makeText(ShequDynamicDetialActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

            }
        });
    }

    /**
     * Registers the comment load-more listener on recyclerView. Each request asks for page + 1 and
     * appends the result; a failure steps page back so a retry asks for the same page again.
     */
    private void loadMore() {
        shequCommentDetialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageNum 3, page 1 requests page 2 and then page 3, and a fourth
                // call ends loading and removes the footers.
                if (page >= pageNum) {
                    shequCommentDetialAdapter.loadMoreEnd();
                    shequCommentDetialAdapter.removeAllFooterView();
                } else {
                    page++;
                    Map<String, String> map = null;
                    map = new HashMap<>();
                    String paramUserInfo = null;
                    try {
                        paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().getCommunityIndexCommentList(map), new IResponseListener<GetCommunityIndexCommentListBean>() {
                        @Override
                        public void onSuccess(GetCommunityIndexCommentListBean bean) {
                            if ("10000".equals(bean.getCode())) {
                                page = bean.getData().getPage();
                                pageNum = bean.getData().getPagesum();
                                shequCommentDetialAdapter.addData(bean.getData().getList());
                                shequCommentDetialAdapter.loadMoreComplete();

                            } else {
                                ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Undoing the increment keeps page at the last page that actually
                            // loaded. Example: a failure on page 2 sets page back to 1.
                            page--;
                            shequCommentDetialAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

                        }
                    });
                }
            }
        }, recyclerView);
    }

    //获取点赞列表
    public void getCommunityContentLikeList() {
        recyclerView.setVisibility(View.GONE);
        recyclerViewdianzan.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.GONE);
        viewGather.setVisibility(View.VISIBLE);
        tvGather.setTextColor(getResources().getColor(R.color.black));
        tvComment.setTextColor(getResources().getColor(R.color.gray_text_90));
        page = 1;
        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().getCommunityContentLikeList(map), new IResponseListener<GetCommunityContentLikeListBean>() {
            @Override
            public void onSuccess(GetCommunityContentLikeListBean bean) {
                if ("10000".equals(bean.getCode())) {
                    rlBotton.setVisibility(View.VISIBLE);
                    shequDianzanListAdapter.setNewData(bean.getData().getList());
                    page = bean.getData().getPage();
                    // The like response names its page total getPagenum, while the comment
                    // response uses getPagesum.
                    pageNum = bean.getData().getPagenum();
                    if (pageNum > 1) {
                        loadMoreDz();
                    }
                } else {
                    Toast.makeText(ShequDynamicDetialActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

            }
        });
    }

    /**
     * Counterpart of loadMore for the like list on recyclerViewdianzan. It uses the same shared
     * page and pageNum, which getCommunityContentLikeList resets to 1 when the tab is loaded.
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
                    Map<String, String> map = null;
                    map = new HashMap<>();
                    String paramUserInfo = null;
                    try {
                        paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"id\":\"" + id + "\",\"type\":\"1\",\"page\":\"" + page + "\",\"token\":\"" + User.getToken(ShequDynamicDetialActivity.this) + "\"}";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
                    RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().getCommunityContentLikeList(map), new IResponseListener<GetCommunityContentLikeListBean>() {
                        @Override
                        public void onSuccess(GetCommunityContentLikeListBean bean) {
                            if ("10000".equals(bean.getCode())) {
                                page = bean.getData().getPage();
                                pageNum = bean.getData().getPagenum();
                                shequDianzanListAdapter.addData(bean.getData().getList());
                                shequDianzanListAdapter.loadMoreComplete();

                            } else {
                                ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                            }
                        }

                        @Override
                        public void onFail(OkHttpException failuer) {
                            // Stepping back on failure lets the next scroll retry the same page.
                            page--;
                            shequDianzanListAdapter.loadMoreFail();
                            ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());
                        }
                    });
                }
            }
        }, recyclerViewdianzan);
    }


    /**
     * Posts a top-level comment with pid "0". On success a row is built locally from the response
     * and appended to the comment list, so the list is not fetched again.
     */
    private void SendCommunityContent( String txt, String dynamicstype) {
        SendRequestBean sendRequestB = new SendRequestBean();
        sendRequestB.setContentid(id);
        sendRequestB.setDynamicstype(dynamicstype);
        sendRequestB.setPid("0");
        sendRequestB.setTxt(txt);
        Gson gson = new Gson();
        // The request bean is serialized with Gson and inserted below as a JSON object, not as a
        // quoted string.
        String data = gson.toJson(sendRequestB);

        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            // contenttype "5" is sent for both comments and replies; the pid inside data tells
            // them apart.
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"contenttype\":\"5\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean bean) {
                if ("10000".equals(bean.getCode())) {
                    GetCommunityIndexCommentListBean.DataBean.ListBean listBean = new GetCommunityIndexCommentListBean.DataBean.ListBean();
                    listBean.setId(bean.getData().getId());
                    listBean.setFid(bean.getData().getFid());
                    listBean.setUid(bean.getData().getUid());
                    listBean.setPid(bean.getData().getPid());
                    listBean.setName(bean.getData().getName());
                    listBean.setTxt(bean.getData().getTxt());
                    listBean.setPortrait(bean.getData().getPortrait());
                    // Fields the response does not carry get fixed starting values: iscomment "0",
                    // sonlistcount "0" and empty child, audio, file and video lists. The empty
                    // child list lets a later reply be added to this row.
                    listBean.setIscomment("0");
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean> sonlistBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.AudioBean> audioBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean> fileBeans = new ArrayList<>();
                    ArrayList<GetCommunityIndexCommentListBean.DataBean.ListBean.VideoBean> videoBeans = new ArrayList<>();
                    listBean.setSonlist(sonlistBeans);
                    listBean.setAudio(audioBeans);
                    listBean.setImg(bean.getData().getImg());
                    listBean.setFile(fileBeans);
                    listBean.setVideo(videoBeans);
                    listBean.setSex(bean.getData().getSex());
                    listBean.setVipimage(bean.getData().getVipimage());
                    listBean.setRolephoto(bean.getData().getRolephoto());
                    listBean.setSonlistcount("0");
                    // The time is stored in seconds, the same unit the server uses, e.g. 1234000
                    // ms becomes "1234".
                    listBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    // The new comment goes to the end of the loaded rows, even when later pages
                    // have not been loaded yet.
                    shequCommentDetialAdapter.getData().add(listBean);
                    shequCommentDetialAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

            }
        });
    }

    /**
     * Posts a reply to the comment whose id is pid. On success the reply is appended to the child
     * list of the row at position and only that row is redrawn.
     */
    private void SendCommunityContent(String pid, String txt, String dynamicstype, int position) {
        SendRequestBean sendRequestB = new SendRequestBean();
        sendRequestB.setContentid(id);
        sendRequestB.setDynamicstype(dynamicstype);
        sendRequestB.setPid(pid);
        sendRequestB.setTxt(txt);
        Gson gson = new Gson();
        String data = gson.toJson(sendRequestB);

        Map<String, String> map = null;
        map = new HashMap<>();
        String paramUserInfo = null;
        try {
            paramUserInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequDynamicDetialActivity.this) + "\"," + "\"contenttype\":\"5\",\"data\":" + data + ",\"token\":\"" + User.getToken(this) + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(paramUserInfo, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequDynamicDetialActivity.this, RetrofitClient.createApi().SendCommunityContent(map), new IResponseListener<CommunityContentBean>() {
            @Override
            public void onSuccess(CommunityContentBean bean) {
                if ("10000".equals(bean.getCode())) {
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean sonlistBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean();
                    sonlistBean.setPid(bean.getData().getPid());
                    sonlistBean.setFid(bean.getData().getFid());
                    sonlistBean.setUid(bean.getData().getUid());
                    sonlistBean.setPortrait(bean.getData().getPortrait());
                    sonlistBean.setName(bean.getData().getName());
                    sonlistBean.setTxt(bean.getData().getTxt());
                    sonlistBean.setTime(String.valueOf(TimeUtils.getNowTimeMills() / 1000));
                    GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean pinfoBean = new GetCommunityIndexCommentListBean.DataBean.ListBean.SonlistBean.PinfoBean();
                    // pinfo keeps only the name of the member being replied to, taken from the
                    // response.
                    pinfoBean.setName(bean.getData().getPinfo().getName());
                    sonlistBean.setPinfo(pinfoBean);

                    // getSonlist() must not be null here; rows added by SendCommunityContent start
                    // with an empty list for this reason.
                    shequCommentDetialAdapter.getItem(position).getSonlist().add(sonlistBean);
                    shequCommentDetialAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.show(ShequDynamicDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(ShequDynamicDetialActivity.this, failuer.getEmsg());

            }
        });
    }

    //长按复制
    private void showPopWindows(final TextView textView) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_copy_popup_window, null);

        // The popup wraps its content and is focusable.
        final PopupWindow mPopWindow = new PopupWindow(contentView,

                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A transparent background is set so the popup window draws only its own layout.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring before showing gives the popup's size, which the position below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];

        // 获得位置
        textView.getLocationOnScreen(location);


        // x centres the popup over the view: left + width/2 - popupWidth/2. Example: left 100,
        // width 400 and popup 120 give 240. y is the view's top plus half the popup height.
        mPopWindow.showAtLocation(textView,

                Gravity.NO_GRAVITY, (location[0] + textView.getWidth() / 2) - popupWidth / 2,

                location[1] + popupHeight / 2);// x,y是坐标

        // 更新状态
        mPopWindow.update();
        contentView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The whole text of the view is copied, not a selection.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", textView.getText().toString()));
                Toast.makeText(ShequDynamicDetialActivity.this, "已经复制", Toast.LENGTH_SHORT).show();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }


            }
        });
    }

    //翻译
    private void query(String text, final TextView chain, String type, TextView tvStatus) {
        tvStatus.setText("翻译中");
        String from_yd = "";
        String to_yd = "";
        // Fewer Chinese characters than half the length means the source is the post's language
        // and the target is Chinese. Example: "Hello 世界" has length 8, half 4 and 2 Chinese
        // characters, so it goes into Chinese; "你好呀ok" has half 2 and 3 Chinese characters, so
        // Chinese is the source.
        if ((text.length() / 2) > isLanguage(text)) {
            from_yd = getLanguageTo(type);
            to_yd = "中文";

        } else {
            from_yd = "中文";
            to_yd = getLanguageTo(type);

        }
        // Language names map to SDK Language values, so getLanguageTo must return names the SDK
        // knows, "自动" included.
        Language beginLauage = LanguageUtils.getLangByName(from_yd);
        Language tolanguage = LanguageUtils.getLangByName(to_yd);
        // The query sets an MP3 sound output, the voice and a 3000 ms timeout.
        TranslateParameters tps = new TranslateParameters.Builder().source("youdao").from(beginLauage).to(tolanguage).sound(Constants.SOUND_OUTPUT_MP3).voice(Constants.VOICE_BOY_UK).timeout(3000).build();

        /** 实例化对象. **/
        Translator translator = Translator.getInstance(tps);
        /** 调用查询方法. **/
        translator.lookup(text, "requestId", new TranslateListener() {
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // Posting to handler runs the view updates on the thread that created the
                // activity.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status goes back to the original-text label once a result is in.
                        tvStatus.setText("原文翻译");
                        TranslateData translateData = new TranslateData(System.currentTimeMillis(), result);
                        chain.setVisibility(View.VISIBLE);
                        String resulst = "";
                        // translates() is shown when it has text; otherwise means() is shown.
                        if (TextUtils.isEmpty(translateData.translates())) {
                            resulst = translateData.means();
                        } else {
                            resulst = translateData.translates();
                        }
                        chain.setText(resulst);
                    }
                });
            }

            /**
             * 查询错误时的回调函数
             *
             * @param error     错误信息
             * @param requestId 请求id
             */
            @Override
            public void onError(final TranslateErrorCode error, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error only toasts its code; tvStatus keeps the in-progress text and
                        // chain is left as it was.
                        ToastUtil.show(ShequDynamicDetialActivity.this, "查询错误:" + error.getCode());
                    }
                });
            }

            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

            }
        });

    }


    /**
     * Counts CJK characters in the range U+4E00 to U+9FA5. Splitting on runs of any other
     * character leaves only those characters in the pieces, so their lengths add up to the count.
     * Example: "ab中文c字" splits into "", "中文" and "字", so the result is 3.
     */
    public int isLanguage(String msg) {

        String pattern = "[^\\u4e00-\\u9fa5]+";
        int rest = 0;
        String newmsg[] = msg.split(pattern);
        for (int i = 0; i < newmsg.length; i++) {
            rest += newmsg[i].length();
        }
        //返回汉字字数
        return rest;
    }


    /**
     * Maps the post's language id to the language name the translation SDK expects. Any id not
     * listed, such as an empty string, gives "自动", which lets the SDK detect the language.
     */
    public String getLanguageTo(String type) {
        String language = "";

        switch (type) {
            case "45":
                language = "西班牙文";
                break;
            case "79":
                language = "韩文";
                break;
            case "83":
                language = "法文";
                break;
            case "171":
                language = "日文";
                break;
            case "172":
                language = "英文";
                break;
            case "173":
                language = "德文";
                break;
            case "174":
                language = "俄文";
                break;
            case "175":
                language = "意大利文";
                break;
            case "176":
                language = "葡萄牙文";
                break;
            default:
                language = "自动";
                break;

        }
        return language;
    }
}
