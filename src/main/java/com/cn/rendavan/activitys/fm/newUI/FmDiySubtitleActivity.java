/*
 * Shows an audio item's blurred cover, rounded logo and title, and starts subtitle or translation
 * work for it. initUI reads audioId and type from the Intent, loads the item with
 * editAskSubtitlesAudio and pauses any playing video or music; the response kept in bean gates
 * both buttons. A tap calls getAskSubtitlesAudio with 1 for subtitles or 2 for translation. That
 * response picks a dialog, an editor screen, or a recall dialog leading to recallMyAskSubtitles.
 * All three requests send an encrypted, hand-built JSON string as one form field, and EventBus
 * registration spans onCreate to onDestroy.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.EditAskSubtitlesAudioBean;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogNoSubtitle;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmNoChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FmDiySubtitleActivity extends BaseActivity {
    // 请求参数加密用的 AES 密钥与向量
    private static final String DATA_SECRET = "YOUR_16B_AES_KEY";
    /**
     * All three request builders pass this key and IV pair to AesEncryptionUtil.encrypt, so
     * changing either one changes every request body this screen sends.
     */
    private static final String DATA_SECRET_IV = "0123456789ABCDEF";

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llDetial)
    LinearLayout llDetial;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBeg)
    TextView tvBeg;
    @BindView(R.id.tvTranslate)
    TextView tvTranslate;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.title_backIcon)
    ImageView title_backIcon;

    /**
     * Read from the Intent's audioId extra and sent as audioid in the load and status requests. If
     * the extra is absent the field is null, and string concatenation writes the text null into
     * the JSON.
     */
    String audioId;
    /**
     * Only the initial load sends this value; the status request sends its own argument t instead.
     * A missing extra leaves it at 1.
     */
    int type = 1;
    /**
     * Stays null until the load request answers. It is assigned even when the code is not 10000,
     * so the click handlers check both bean and its data before use.
     */
    EditAskSubtitlesAudioBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fmdiy_subtitle);
        ButterKnife.bind(this);
        // Registered before any request starts and unregistered in onDestroy, so the subscription
        // matches the activity's lifetime.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initUI();
    }

    private void initUI() {
        // Both extras must be read before editAskSubtitlesAudio runs, because the request body is
        // built from them at call time.
        audioId = getIntent().getStringExtra("audioId");
        type = getIntent().getIntExtra("type", 1);
        editAskSubtitlesAudio();
        // 如果当前有播放的视频或音频 则暂停
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
            FmVideoMainActivity.videoView = null;
        }
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null) {
                // Music is paused and the temp directory deleted only while the player is actually
                // playing. A paused or stopped player is left alone, and its temp files stay.
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    MusicServer.musicUtil.getmMediaPlayer().pause();
                    BaseFileUtil.deleteFile(FileUtils.getTempDir());
                }
            }
        }
        setOnclick();

    }

    private void setOnclick() {
        tvBeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the load answers, or after a load that returned no data, do nothing.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Here online is compared as the string 1, while the status response compares it
                // as the integer 1. When it matches, no request is made and only the no-subtitle
                // dialog appears.
                if ("1".equals(bean.getData().getOnline())) {
                    DialogNoSubtitle dialogNoSubtitle = new DialogNoSubtitle(FmDiySubtitleActivity.this);
                    dialogNoSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                    dialogNoSubtitle.show();
                } else {
                    getAskSubtitlesAudio(1);
                }
            }
        });
        tvTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null && bean.getData() != null) {
                    if ("1".equals(bean.getData().getOnline())) {
                        DialogNoSubtitle dialogNoSubtitle = new DialogNoSubtitle(FmDiySubtitleActivity.this);
                        dialogNoSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                        dialogNoSubtitle.show();
                    } else {
                        // Translation needs lyric_open equal to 1; otherwise a toast asks the user
                        // to make subtitles first and no request is sent. The subtitle button has
                        // no such check.
                        if ("1".equals(bean.getData().getLyric_open())) {
                            getAskSubtitlesAudio(2);
                        }else {
                            ToastUtil.show(FmDiySubtitleActivity.this,"暂时没有字幕，请先制作字幕");
                        }
                    }
                }
            }
        });
        title_backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
    }

    /**
     * 编辑抽取字幕音频
     */
    private void editAskSubtitlesAudio() {
        Map<String, String> map = new HashMap<>();
        String str = null;
        try {
            // Each value is placed between quotes, so type 2 is sent as the string "2" rather than
            // a number. The keys go in the order signcode, key, token, type, audioid.
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmDiySubtitleActivity.this) + "\",\"token\":\"" + User.getToken(FmDiySubtitleActivity.this) +
                    "\",\"type\":\"" + type + "\",\"audioid\":\"" + audioId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is encrypted into the single encode_mcaesdata form field, which is the
        // only parameter sent.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(str, DATA_SECRET, DATA_SECRET_IV);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(FmDiySubtitleActivity.this, RetrofitClient.createApi().editAskSubtitlesAudio(map), new IResponseListener<EditAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(EditAskSubtitlesAudioBean data) {
                // bean is set before the code check, so the buttons see whatever arrived. On a
                // code other than 10000 only the message is toasted, and the images and title stay
                // empty.
                bean = data;
                if ("10000".equals(bean.getCode())) {
                    RequestOptions options2 = new RequestOptions().centerCrop();
                    // The same image URL feeds two views: it is blurred through
                    // GlideBlurTransformation into ivBg, and given 20-pixel rounded corners into
                    // ivLogo.
                    RequestOptions options3 = RequestOptions.bitmapTransform(new GlideBlurTransformation(FmDiySubtitleActivity.this));
                    Glide.with(FmDiySubtitleActivity.this).load(bean.getData().getImage()).apply(options3).into(ivBg);
                    RequestOptions options4 = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(FmDiySubtitleActivity.this).load(bean.getData().getImage()).apply(options).into(ivLogo);
                    tvTitle.setText(bean.getData().getTitle());

                } else {
                    ToastUtil.show(FmDiySubtitleActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // On a request failure bean keeps its old value, which is null on the first load,
                // so both buttons stay inert.
                ToastUtil.showCenterShort(FmDiySubtitleActivity.this, okHttpException.getEmsg());
            }
        });
    }

    /**
     * 获取抽取字幕音频，t 为 1 时制作字幕，为 2 时制作翻译
     */

    private void getAskSubtitlesAudio(int t) {
        Map<String, String> map = new HashMap<>();
        String str = null;
        try {
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmDiySubtitleActivity.this) + "\",\"token\":\"" + User.getToken(FmDiySubtitleActivity.this) +
                    "\",\"audioid\":\"" + audioId + "\",\"type\":\"" + t + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(str, DATA_SECRET, DATA_SECRET_IV);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(FmDiySubtitleActivity.this, RetrofitClient.createApi().getAskSubtitlesAudio(map), new IResponseListener<GetAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(GetAskSubtitlesAudioBean data) {
                // The whole response is turned back into JSON and passed as the data extra, so the
                // editor screens receive every field of this answer. The dialog callbacks below
                // capture this bundle.
                Gson gson = new Gson();
                String s = gson.toJson(data);
                Bundle bundle = new Bundle();
                bundle.putString("data", s);
                if ("10000".equals(data.getCode())) {
                    if (1 == data.getData().getOnline()) { // online 为 1 时提示无法制作字幕
                        DialogNoSubtitle dialogNoSubtitle = new DialogNoSubtitle(FmDiySubtitleActivity.this);
                        dialogNoSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                        dialogNoSubtitle.show();
                    } else if (0 == data.getData().getRecall_auditstatus() || 3 == data.getData().getRecall_auditstatus()) {
                        if (1 == t) {
                            // With t equal to 1, isopenlyric decides: 1 shows the dialog, which
                            // opens FmEditSubtitleActivity only when it calls setShoreActivity,
                            // while any other value opens the editor at once. For example, t 2
                            // with status 3 and fanyi 0 goes straight to FmEditTranslateActivity.
                            if (1 == data.getData().getIsopenlyric()) {
                                DialogFmNoChange dialogFmNoChange = new DialogFmNoChange(FmDiySubtitleActivity.this, t);
                                dialogFmNoChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmNoChange.setShoreListener(new DialogFmNoChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditSubtitleActivity.class, bundle);
                                    }
                                });
                                dialogFmNoChange.show();
                            } else {
                                PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditSubtitleActivity.class, bundle);
                            }
                        } else {
                            if (1 == data.getData().getFanyi()) {
                                DialogFmNoChange dialogFmNoChange = new DialogFmNoChange(FmDiySubtitleActivity.this, t);
                                dialogFmNoChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmNoChange.setShoreListener(new DialogFmNoChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditTranslateActivity.class, bundle);
                                    }
                                });
                                dialogFmNoChange.show();
                            } else {
                                PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditTranslateActivity.class, bundle);
                            }
                        }
                    } else if (1 == data.getData().getRecall_auditstatus() || 4 == data.getData().getRecall_auditstatus()) {
                        // Same routing as the branch above, but through DialogFmChange. The editor
                        // chosen and the isopenlyric or fanyi gate are identical.
                        if (1 == t) {
                            if (1 == data.getData().getIsopenlyric()) {
                                DialogFmChange dialogFmChange = new DialogFmChange(FmDiySubtitleActivity.this, t);
                                dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditSubtitleActivity.class, bundle);
                                    }
                                });
                                dialogFmChange.show();
                            } else {
                                PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditSubtitleActivity.class, bundle);
                            }
                        } else {
                            if (1 == data.getData().getFanyi()) {
                                DialogFmChange dialogFmChange = new DialogFmChange(FmDiySubtitleActivity.this, t);
                                dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditTranslateActivity.class, bundle);
                                    }
                                });
                                dialogFmChange.show();
                            } else {
                                PassagewayHandler.jumpActivity(FmDiySubtitleActivity.this, FmEditTranslateActivity.class, bundle);
                            }
                        }
                    } else {
                        // Reached for status values outside 0, 1, 3 and 4, such as 2. The dialog
                        // gets the mode, recall_status and resourcetype, and its setShoreActivity
                        // callback sends the recall for recall_id.
                        DialogFmRecall dialogFmRecall = new DialogFmRecall(FmDiySubtitleActivity.this, t, data.getData().getRecall_status(), data.getData().getResourcetype());
                        dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                        dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                recallMyAskSubtitles(data.getData().getRecall_id());
                            }
                        });
                        dialogFmRecall.show();
                    }
                } else {
                    // A code other than 10000 only shows the server message; no dialog or
                    // navigation follows.
                    ToastUtil.show(FmDiySubtitleActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(FmDiySubtitleActivity.this, okHttpException.getEmsg());
            }
        });
    }

    /**
     * 撤回我的抽取字幕音频请求
     *
     * @param id 要撤回的记录 id
     */
    private void recallMyAskSubtitles(String id) {
        Map<String, String> map = new HashMap<>();
        String str = null;
        try {
            // Only the credentials and the record id are sent; audioid and type are not part of
            // this body.
            str = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmDiySubtitleActivity.this) + "\",\"token\":\"" + User.getToken(FmDiySubtitleActivity.this) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_mcaesdata = AesEncryptionUtil.encrypt(str, DATA_SECRET, DATA_SECRET_IV);
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(FmDiySubtitleActivity.this, RetrofitClient.createApi().recallMyAskSubtitles(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Success only shows a toast and bean is not reloaded. The next button tap fetches
                // the status again through getAskSubtitlesAudio.
                if ("10000".equals(data.getCode())) {
                    ToastUtil.show(FmDiySubtitleActivity.this, "撤回成功");
                } else {
                    ToastUtil.show(FmDiySubtitleActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(FmDiySubtitleActivity.this, okHttpException.getEmsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the default bus would keep
        // delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String s) {
        // Every String posted on the default bus arrives here. Only the exact text closeActivity
        // finishes the screen; other strings are ignored.
        if ("closeActivity".equals(s)) {
            onFinishActivity();
        }
    }
}
