/*
 * Runs the launch screen, which decides where the app opens and shows a server-supplied boot
 * advertisement before the main screen. onCreate drops duplicate launcher starts and redirects
 * first-run users or users with no subject, then bootAdvertisement fetches the ad into mVo. No ad
 * opens MainActivity at tab 0; an image ad starts a one-second countdown driven by runnable and
 * the shared datetime field; a video ad plays until it completes. A tap on the ad reports the
 * click and passes the ad's type to getJoin, which maps it to a target screen, some only after a
 * further encrypted request; mVo must be filled before getJoin runs.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.BootAdvertisementBean;
import com.cn.rendavan.Bean.CheckLiveRoomBean;
import com.cn.rendavan.Bean.CheckWorkBookBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.MoreBlockListActivity;
import com.cn.rendavan.activitys.beidanci.NewPackegActivity;
import com.cn.rendavan.activitys.beidanci.PackegListActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmYinpinMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanjiMoreActivity;
import com.cn.rendavan.activitys.fm.FmZhuboMoreActivity;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordAddBookActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequJinxuanActivity;
import com.cn.rendavan.activitys.shequ.ShequTuijianActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.SystemHandle;
import com.cn.rendavan.home.HomeLuboClassActivity;
import com.cn.rendavan.home.HomeNewActivity;
import com.cn.rendavan.home.HomeOneDayDrillActivity;
import com.cn.rendavan.home.HomePunchCardActivity;
import com.cn.rendavan.home.HomeQianggouClassActivity;
import com.cn.rendavan.home.HomeVipActivity;
import com.cn.rendavan.home.RecycleViewNewActivity;
import com.cn.rendavan.home.TiKuActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CustomVideoView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MainLodingActivity extends BaseActivity {
    @BindView(R.id.videoView)
    CustomVideoView videoView;
    @BindView(R.id.cl_view)
    ConstraintLayout cl_view;
    @BindView(R.id.guanggao)
    ImageView guanggao;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.daojishi)
    TextView daojishi;
    MediaController mController;
    private Disposable getTokenDisposable;
    private Disposable verifyDispose;


    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll_views)
    LinearLayout ll_views;
    int tempindex = 0;
    /**
     * Seconds left on the skip countdown. It is loaded from the ad's staytime and decremented by
     * runnable once per tick, and a value of 0 means the next tick leaves for MainActivity. The
     * error paths set it to 0 so that the runnable jumps on its first run.
     */
    int datetime = 0;
    /**
     * Endless alpha animations for ll_view and ll_views, kept as fields so onDestroy can cancel
     * them.
     */
    AlphaAnimation scaleAnimation;
    AlphaAnimation scaleAnimations;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from opening MainActivity after this
        // screen is gone. The two fades repeat forever, so they are cancelled and detached from
        // their layouts here as well.
        daojishi.removeCallbacks(runnable);
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (scaleAnimations != null) {
            scaleAnimations.cancel();
        }
        ll_view.clearAnimation();
        ll_views.clearAnimation();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout is
        // built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_loding);
        ButterKnife.bind(this);
        // The different durations (3200 ms against 3000 ms) and start alphas (0.8 against 0.6)
        // make the two layouts pulse out of step.
        scaleAnimation = createAnimation(3200, 0.8f, 1.05f);
        scaleAnimations = createAnimation(3000, 0.60f, 1.05f);
        //Android启动页面跳转过程中闪回桌面问题
        if (!isTaskRoot()) {
            // When the app is already running and the launcher delivers MAIN with the LAUNCHER
            // category again, this activity is not the task root, and finishing it leaves the
            // existing task showing instead of restarting the launch flow. Intents with any other
            // action or category carry on normally.
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory("android.intent.category.LAUNCHER") && "android.intent.action.MAIN".equals(action)) {
                    finish();
                    return;
                }
            }
        }
        isCheckLuck=false;
        // Each redirect finishes and returns before the ad request is made, so a first-run user
        // never sees the advertisement. The first-run check is made before the subject check.
        if (SystemHandle.isFirst(this)) {
            PassagewayHandler.jumpActivity(this, FirstActivity.class);
            finish();
            return;
        }
        if (SpUtil.getSubjectId().isEmpty()) {
            //设置科目
            PassagewayHandler.jumpActivity(this, LaunchActivity.class);
            finish();
            return;
        }
        // The request is asynchronous; the animations are attached right after it is sent and keep
        // running while the response is awaited.
        bootAdvertisement();
        ll_view.setAnimation(scaleAnimation);
        ll_views.setAnimation(scaleAnimations);
    }

    private AlphaAnimation createAnimation(long duration, float startAlpha, float endAlpha) {
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        // A repeat count of -1 (Animation.INFINITE) loops the fade until it is cancelled.
        animation.setRepeatCount(-1);
        return animation;
    }

    /**
     * Last boot-ad response, null until bootAdvertisement succeeds. The click handler checks it
     * before routing, and getJoin and bootAdvertisementClick then read its data without further
     * checks.
     */
    BootAdvertisementBean mVo;

    //启动页广告
    private void bootAdvertisement() {
        Map<String, String> map = new HashMap<>();
        try {
            // The request body is a JSON string built by hand from the sign code, app key, device
            // "1", the selected subject id and the login token. It is AES-encrypted and sent as
            // the single form field encode_mcaesdata, the same wrapping every request in this
            // class uses.
            String encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"device\":\"1\",\"subjectid\":\"" + SpUtil.getSubjectId() + "\",\"token\":\"" + User.getToken(this) + "\"}";
            map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
            RetrofitClient.request(MainLodingActivity.this, RetrofitClient.createApi().bootAdvertisement(map), new IResponseListener<BootAdvertisementBean>() {

                @Override
                public void onSuccess(BootAdvertisementBean data) {
                    mVo = data;
                    // "10000" is the success code. Any other code falls to the else branch, which
                    // zeroes the countdown and posts runnable so the user goes straight to
                    // MainActivity.
                    if (mVo.getCode().equals("10000")) {
                        // An id above 0 marks a real ad. adv_type 1 is an image, and any other
                        // value is treated as a video.
                        if (mVo.getData().getId() > 0) {
                            //有广告
                            if (1 == mVo.getData().getAdv_type()) {
                                //图片
                                tv_view.setText("点击前往" + mVo.getData().getTitle());
                                videoView.setVisibility(View.GONE);
                                guanggao.setVisibility(View.VISIBLE);
                                datetime = mVo.getData().getStaytime();
                                GlideUtil.showRectCrop(mVo.getData().getAdv_link(), guanggao, R.mipmap.qidomngye);
                                cl_view.setVisibility(View.VISIBLE);
                                // Only a staytime above 1 shows the countdown. For example,
                                // staytime 3 shows "3跳过", "2跳过" and "1跳过" one second apart, and
                                // the fourth run, about three seconds in, finds datetime 0 and
                                // opens MainActivity. A staytime of 1 or less opens MainActivity
                                // at once.
                                if (datetime > 1) {
                                    daojishi.setVisibility(View.VISIBLE);
                                    daojishi.post(runnable);
                                } else {
                                    daojishi.setVisibility(View.GONE);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tabPostion", 0);
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                                    finish();
                                }
                            } else {
                                // The video path starts no countdown. The screen leaves when the
                                // video completes, when the ad is tapped, or when the skip view is
                                // tapped.
                                videoView.setVisibility(View.VISIBLE);
                                guanggao.setVisibility(View.GONE);
                                //视屏
                                initVideo(mVo.getData().getAdv_link());
                            }
                        } else {
                            //无广告
                            guanggao.setVisibility(View.GONE);
                            daojishi.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putInt("tabPostion", 0);
                            PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                            finish();
                        }
                    } else {
                        datetime = 0;
                        daojishi.post(runnable);
                    }

                }

                @Override
                public void onFail(OkHttpException failuer) {
                    // A failed request is handled like a non-success code: the zeroed countdown
                    // opens MainActivity on its first run.
                    datetime = 0;
                    daojishi.post(runnable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideo(String videoUrl) {
        mController = new MediaController(this);
        // 2.加载视频到VideoView中
        Uri uri = Uri.parse(videoUrl);
        // The URI comes from the ad's adv_link. Playback starts at once, and requestFocus gives
        // the view input focus.
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
        // 3.播放完成的监听
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i("通知", "完成");
                // Reaching the end of the video opens MainActivity at tab 0, the same target as
                // the countdown and skip paths.
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                finish();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //注意，设置播放样式的这个方法，它的调用一定要放在prepare准备结束的回调里面，不然无效
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        });
    }

    @OnClick({R.id.videoView, R.id.cl_view, R.id.daojishi})
    public void onViewClicked(View view) {
        // Taps on the video or on the image container open the ad's target, and a tap on the
        // countdown view skips to the main screen.
        switch (view.getId()) {
            case R.id.videoView:
            case R.id.cl_view:
                // isFastClick debounces repeated taps, so the click is not reported twice and two
                // target screens are not opened.
                if (ToastUtil.isFastClick()) {
                    LogUtil.e("重复点击=============广告");
                    return;
                }
                // A tap can arrive before the ad response has been stored. In that case a toast
                // asks the user to wait and nothing is opened.
                if (mVo == null || mVo.getData() == null) {
                    ToastUtil.showCenterShort(MainLodingActivity.this, "数据加载中，请稍等~");

                    return;
                }
                // The click report is sent first and its result is not waited for, so routing
                // happens whether or not reporting succeeds.
                bootAdvertisementClick();
                getJoin(mVo.getData().getType());
                break;
            case R.id.daojishi:

                if (ToastUtil.isFastClick()) {
                    LogUtil.e("重复点击=============跳过");
                    return;
                }
                // The pending countdown tick is removed before leaving, so it cannot open
                // MainActivity a second time.
                daojishi.removeCallbacks(runnable);
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                finish();
                break;

        }
    }

    /**
     * Countdown tick shared by the image-ad, error and failure paths. Each run shows the remaining
     * seconds, decrements datetime and reposts itself one second later. A run that finds 0 hides
     * the view and opens MainActivity at tab 0, so posting it with datetime already 0 leaves the
     * screen on its first run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String countText = String.valueOf(datetime);
            if (datetime == 0) {
                daojishi.removeCallbacks(this);
                daojishi.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putInt("tabPostion", 0);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                finish();

                return;
            }
            daojishi.setVisibility(View.VISIBLE);
            String text = countText + "跳过";
            daojishi.setText(text);
            datetime--;
            daojishi.postDelayed(this, 1000);
        }
    };

    /**
     * Request bean reused for every click report. Each call overwrites its sign code, key, token
     * and id before the bean is serialized.
     */
    private BaseRequestBean requestBean = new BaseRequestBean();

    /**
     * Reports a tap on the current ad by its id. mVo and its data must be non-null, which
     * onViewClicked checks first. Both response callbacks are empty, so success and failure look
     * the same to the user.
     */
    public void bootAdvertisementClick() {
        Map<String, String> map = new HashMap<>();
        try {
            requestBean.signcode = RendaVanApplication.mSignCode.signcode();
            requestBean.key = User.getAppKey(MainLodingActivity.this);
            requestBean.token = User.getToken(MainLodingActivity.this);
            requestBean.id = mVo.getData().getId() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson turns the bean's fields into the JSON that is encrypted, in place of the hand-built
        // strings used by the other requests.
        Gson gson = new Gson();
        String jsonString = gson.toJson(requestBean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));

        RetrofitClient.request(MainLodingActivity.this, RetrofitClient.createApi().bootAdvertisementClick(map), new IResponseListener<BaseSupBean>() {

            @Override
            public void onSuccess(BaseSupBean data) {

            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

    /**
     * Routes an ad tap by the ad's type code to the matching screen, mostly passing mVo's param id
     * under the key that screen expects. Tab codes reopen MainActivity with tabPostion 0, 1, 2 or
     * 4. A type with no case opens nothing, yet the shared tail below still stops the countdown
     * and calls onFinishActivity.
     */
    public void getJoin(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);      //1 直接跳转 2 登录跳转
        switch (type) {
            case 1://首页
                bundle.putInt("tabPostion", 0);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
            case 2://提问
                bundle.putInt("tabPostion", 2);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
            case 3://社区
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
            case 4://指定课程详情
                // For a course, assigntype picks the screen; assigntype 5 or any other unlisted
                // value opens nothing.
                bundle.putString("id", mVo.getData().getParam().getParamid());
                switch (mVo.getData().getAssigntype()) {
                    case 1://3模考;
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeNewActivity.class, bundle);
                        break;
                    case 2://打卡课程;
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, HomePunchCardActivity.class, bundle);
                        break;
                    case 3://直播课程;
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeLuboClassActivity.class, bundle);
                        break;
                    case 4://抢购课程;
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeQianggouClassActivity.class, bundle);
                        break;
                    case 6://vip;
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeVipActivity.class, bundle);
                        break;

                }
                break;
            case 5://专辑/精听列表
                // Content types 8 and 15 open the album list, and 10 and 16 the audio list, both
                // with type "0". Type 9 opens the host list, and any other content type falls back
                // to RecycleViewNewActivity keyed by "id".
                switch (mVo.getData().getContenttype()) {
                    case 8://8语音专辑;9主播FM;10精听
                    case 15: //15 Vip专辑 16 Vip精听
                        bundle.putString("albumid", mVo.getData().getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, FmZhuanjiMoreActivity.class, bundle);
                        break;
                    case 9://8语音专辑;9主播FM;10精听
                        bundle.putString("albumid", mVo.getData().getParam().getParamid());
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, FmZhuboMoreActivity.class, bundle);
                        break;
                    case 10://8语音专辑;9主播FM;10精听
                    case 16:
                        bundle.putString("albumid", mVo.getData().getParam().getParamid());
                        bundle.putString("type", "0");
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, FmYinpinMoreActivity.class, bundle);
                        break;
                    default:
                        bundle.putString("id", mVo.getData().getParam().getParamid());
                        PassagewayHandler.jumpActivity(MainLodingActivity.this, RecycleViewNewActivity.class, bundle);
                        break;
                }
                break;
            case 7://视频课'
                bundle.putString("courseId", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, VideoPlayContentNoStartActivity.class, bundle);

                break;
            case 8://直播课
                //直播课
                bundle.putString("courseId", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, JingPinKeChengActivity.class, bundle);

                break;
            case 9:
                //直播视屏0跳转播放 2跳转播放
                if (ToastUtil.isFastClickOne()) {
                    // This early return also skips the countdown cancel and the finish at the end,
                    // so a repeated tap leaves the screen as it was.
                    return;
                }
                // The live room is checked by a further request. The screen is not finished for
                // type 9, so dialogs raised by that response have an activity to show on.
                checkliveroom(mVo.getData().getParam().getParamid());
                break;
            case 10://开通VIP
                if (User.isLogin(this)) {
                    bundle.putString("type", mVo.getData().getParam().getParamid());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus","0");
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, VIPPayMeneyActivity.class, bundle);
                } else {
                    // The logged-out branch passes the same bundle to login, which at this point
                    // carries only "from" = 1.
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class, bundle);
                }
                break;
            case 11://资料包
                bundle.putString("name", "资料包");
                bundle.putString("did", mVo.getData().getParam().getParamid());
                bundle.putString("image", "");
                bundle.putString("package", "0");
                PassagewayHandler.jumpActivity(MainLodingActivity.this, PackegListActivity.class, bundle);
                break;
            case 12://专辑
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, FmZhuanJiActivity.class, bundle);
                break;
            case 13://主播
                bundle.putString("zhuboid", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, FMZhuBoActivity.class, bundle);
                break;
            case 14://活动
                bundle.putString(MoreBlockListActivity.ID_KEY, mVo.getData().getParam().getParamid());
                bundle.putString("titleshoworhide", "1");
                bundle.putString("status", "-1");
                bundle.putString("code", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MoreBlockListActivity.class, bundle);
                break;
            case 15://语音专辑
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, FMActivity.class, bundle);
                break;

            case 16://题库
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, TiKuActivity.class, bundle);
                break;
            case 17://背单词
            case 37://最新背单词
                bundle.putString("type", mVo.getData().getParam().getParamid());
                bundle.putString("lantype", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, NewPackegActivity.class, bundle);
                break;
            case 18://词汇
                bundle.putString("languageId", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, WordAddBookActivity.class, bundle);

                break;
            case 19://web
                bundle.putString("title", "咨询客服");
                bundle.putString("URL", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, WebContentActivity.class, bundle);
                break;
            case 20://做题
                bundle.putString("kid", mVo.getData().getParam().getParamid());
                bundle.putInt("isdo", 0);
                bundle.putInt("tag", 1);
                // The question id is also stored on the application object. SpUtil.isFirstPage
                // then picks PaperFirstActivity over PaperActivity.
                RendaVanApplication.shuatitimuid = mVo.getData().getParam().getParamid();
                if (SpUtil.isFirstPage()) {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PaperFirstActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PaperActivity.class, bundle);
                }
                break;
            case 21://单词兑换
                if (User.isLogin(this)) {
                    // The word-set check is asynchronous and may show a dialog on this activity,
                    // which is why the tail below keeps a logged-in type 21 open.
                    checkworkbook(mVo.getData().getParam().getParamid(), mVo.getData().getWordparam().getType(), mVo.getData().getWordparam().getBuy(), mVo.getData().getWordparam().getGoldnum());
                } else {
                    //登录
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class, bundle);
                }
                break;
            case 22://直播详情

                if (User.isLogin(this)) {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeVipActivity.class, bundle);
                } else {
                    //登录
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class, bundle);
                }
                break;
            case 23://首页
            case 24://找老师
                // Types 23 and 24 both open tab 1, the same tab used by types 3 and 46.
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
            case 25://社区文章详情
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequArticleDetialActivity.class, bundle);
                break;
            case 26://社区话题详情
                bundle.putString("id", mVo.getData().getParam().getParamid());
                bundle.putString("tagId", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequHuatiDetialActivity.class, bundle);
                break;
            case 27://社区专栏详情
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequZhuanlanDetialActivity.class, bundle);
                break;
            case 28://社区推荐更多
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequTuijianActivity.class, bundle);
                break;
            case 29://社区精选更多
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequJinxuanActivity.class, bundle);
                break;
            case 30://社区话题更多
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequHuatiActivity.class, bundle);
                break;
            case 31://社区专栏更多
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, ShequZhuanlanActivity.class, bundle);
                break;
            case 32://正式报名
                PassagewayHandler.jumpActivity(MainLodingActivity.this, GetTeachActivity.class, bundle);
                break;
            case 33://活动更多
                bundle.putString("id", mVo.getData().getParam().getParamid());
                PassagewayHandler.jumpActivity(MainLodingActivity.this, RecycleViewNewActivity.class, bundle);
                break;
            case 34://每日打卡课
                if (User.isLogin(this)) {
                    bundle.putString("url", mVo.getData().getPunchclassparam().getUrl());
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    // The logged-out case hands the URL and MainLoding = 1 to the login screen
                    // along with "from". Types 35, 36 and 44, by contrast, open login with no
                    // bundle.
                    bundle.putString("url", mVo.getData().getPunchclassparam().getUrl());
                    bundle.putInt("MainLoding", 1);
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class, bundle);
                }
                break;
            case 35://题库授权
                if (User.isLogin(this)) {
                    bundle.putString("url", mVo.getData().getPractice_param().getLink());
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                }
                break;
            case 36://考研授权
                if (User.isLogin(this)) {
                    bundle.putString("url", mVo.getData().getParam().getParamid());
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                }
                break;
            case 44://课程授权
                if (User.isLogin(this)) {
                    bundle.putString("url", mVo.getData().getPostgraduate_param().getLink());
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PunchWebViewActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                }
                break;
            case 39:
                bundle.putInt("type_view", 1);
                // This case reads sentenceparam directly instead of the param id and passes an
                // empty skip id with type_view 1.
                bundle.putString("word_id", mVo.getData().getSentenceparam());
                bundle.putString("Sentence_skip_id", "");
                PassagewayHandler.jumpActivity(MainLodingActivity.this, HomeOneDayDrillActivity.class, bundle);
                break;
            case 41://系统课
                checkSystemCourseOrderBuy(mVo.getData().getParam().getParamid());
                break;

            case 42:
                // Builds a launch request for the release build of a mini program through the
                // IWXAPI from WXAPIFactory. The splash still goes through the tail below after the
                // request is sent.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 43:
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MyInviteActivity.class);
                break;
            case 45://社区
                bundle.putInt("tabPostion", 4);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
            case 46://热门推荐
                bundle.putInt("tabPostion", 1);
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class, bundle);
                break;
        }
        // Every path that reaches here stops the countdown, so it cannot open MainActivity over
        // the chosen screen.
        daojishi.removeCallbacks(runnable);
        // Type 41 calls onFinishActivity from its own callback, type 9 waits on the live-room
        // check, and a logged-in type 21 may show a dialog, so these are not finished now. A
        // logged-out type 21 has already been sent to login and is finished like the rest.
        if (type != 41 && type != 9 && !(type == 21 && User.isLogin(this))) {
            onFinishActivity();
        }

    }


    /**
     * Looks up the system course by id and opens a screen from the response's data string. Both
     * response outcomes and the failure path call onFinishActivity themselves, which is why
     * getJoin leaves type 41 open. On failure, MainActivity is opened without a tab bundle.
     */
    private void checkSystemCourseOrderBuy(String course_id) {
        BaseRequestBean bean = new BaseRequestBean();
        Map<String, String> map = new HashMap<>();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.id = course_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(bean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonString, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().checkSystemCourseOrderBuy(map), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean data) {
                Bundle bundle = new Bundle();
                // "0" opens the course video screen with the course id. Any other value is passed
                // on as order_id to the details screen.
                if ("0".equals(data.data)) {
                    bundle.putString("courseId", course_id);
                    bundle.putInt("from", 1);
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", data.data);
                    bundle.putInt("from", 1);
                    PassagewayHandler.jumpActivity(MainLodingActivity.this, SystemClassDetilsActivity.class, bundle);
                }
                onFinishActivity();
            }

            @Override
            public void onFail(OkHttpException failuer) {
                PassagewayHandler.jumpActivity(MainLodingActivity.this, MainActivity.class);
                onFinishActivity();
            }
        });
    }

    /**
     * Decides how to open a word set by id, combining the check response with the ad's word
     * parameters. Outer code "10000" is success; otherwise the server message is shown. Inner code
     * "1" opens WordHomeActivity with the id as wid. Every path that opens the word home screen
     * rechecks login and sends logged-out users to PhoneLoginActivity. A failed request shows a
     * fixed toast.
     */
    private void checkworkbook(String id, int type, int buy, String goldnum) {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            // The request JSON carries the word-set id as wid and goes through
            // RetrofitClientUrlNew rather than RetrofitClient.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(MainLodingActivity.this) + "\",\"token\":\"" + User.getToken(MainLodingActivity.this) + "\",\"wid\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkworkbook(map), new IResponseListener<CheckWorkBookBean>() {
            @Override
            public void onSuccess(CheckWorkBookBean data) {
                if ("10000".equals(data.getCode())) {
                    if ("1".equals(data.getData().getCode())) {
                        //免费背单词
                        if (User.isLogin(MainLodingActivity.this)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wid", id);
                            PassagewayHandler.jumpActivity(MainLodingActivity.this, WordHomeActivity.class, bundle);
                        } else {
                            //引导登录
                            PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                        }
                    } else {
                        // Type 2 with buy 1 opens the set, and with any other buy value shows the
                        // exchange dialog priced at goldnum. Type 3 with buy 1 opens it and
                        // otherwise shows the membership dialog. Type 4 does nothing, and any
                        // other type opens the set only when buy is 1.
                        if (type == 2) {
                            //积分兑换
                            if (buy == 1) {
                                //兑换逻辑处理
                                if (User.isLogin(MainLodingActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    //引导登录
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                                }
                            } else {
                                //兑换弹框
                                DuiHuanBookDialog mDuiHuandialog = new DuiHuanBookDialog(MainLodingActivity.this, R.style.DialogTheme);
                                mDuiHuandialog.show();
                                mDuiHuandialog.setdata(goldnum, id);
                                // Confirming opens the word home screen, or login when logged out;
                                // cancelling dismisses the dialog.
                                mDuiHuandialog.setAPPChoosePayWayListener(new DuiHuanBookDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        if (User.isLogin(MainLodingActivity.this)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("wid", id);
                                            PassagewayHandler.jumpActivity(MainLodingActivity.this, WordHomeActivity.class, bundle);
                                        } else {
                                            //引导登录
                                            PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                                        }
                                    }

                                    @Override
                                    public void quexiao() {
                                        mDuiHuandialog.dismiss();
                                    }
                                });
                            }
                        } else if (type == 3) {
                            //vip
                            if (buy == 1) {
                                //VIP权限
                                if (User.isLogin(MainLodingActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    //引导登录
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                                }
                            } else {
                                //开通VIP
                                KaiTongHuiYuanDialog dialog = new KaiTongHuiYuanDialog(MainLodingActivity.this, R.style.DialogTheme);
                                dialog.setdata(id);
                                dialog.show();
                            }
                        } else if (type == 4) {
                            //课程购买
                        } else {
                            //收费单词集
                            if (buy == 1) {
                                //VIP权限
                                if (User.isLogin(MainLodingActivity.this)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("wid", id);
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, WordHomeActivity.class, bundle);
                                } else {
                                    //引导登录
                                    PassagewayHandler.jumpActivity(MainLodingActivity.this, PhoneLoginActivity.class);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show(MainLodingActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(MainLodingActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up a live room by id and opens it according to its paytype, after working out palyType
     * from the room's times. A non-success code shows the server message, and a failed request
     * shows a fixed toast.
     */
    private void checkliveroom(String liveId) {
        Map<String, String> map = new HashMap<>();
        String signcode = null;
        try {
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(MainLodingActivity.this) + "\",\"lid\":\"" + liveId + "\",\"token\":\"" + User.getToken(MainLodingActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(signcode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().checkliveroom(map), new IResponseListener<CheckLiveRoomBean>() {
            @Override
            public void onSuccess(CheckLiveRoomBean data) {
                // The code here is compared as a number, unlike the string codes checked by the
                // other responses.
                if (10000 == data.getCode()) {
                    //1开课 2结课
                    long time = System.currentTimeMillis();
                    // Both times arrive as second counts in strings and are scaled to milliseconds
                    // to compare with the clock. palyType stays 0 until the clock passes closetime
                    // and becomes 1 only after it. Example: kktime 1000 and closetime 4600 give
                    // 1,000,000 and 4,600,000 ms; a clock of 5,000,000 ms yields 1, and a clock of
                    // 2,000,000 ms yields 0.
                    long ksTime = Long.parseLong(data.getData().getClosetime()) * 1000;
                    long kkTime = Long.parseLong(data.getData().getKktime()) * 1000;
                    int palyType = 0;
                    if (time >= kkTime) {
                        int result = 0;
                        // 已过结课时间
                        if (time > ksTime) {
                            result = 1;
                        }
                        palyType = result;
                    }
                    // Paytypes 0 and 1 both pass the channel, live video id, room id and palyType
                    // to requestLiveStatus. Paytype 2 opens the course screen directly, paytype 3
                    // goes through the invitation-code dialog, and any other value does nothing.
                    switch (data.getData().getPaytype()) {
                        case 0://文字互动CC
                            requestLiveStatus(data.getData().getChannel(), data.getData().getLivevid(), data.getData().getId(), palyType);
                            break;
                        case 1://语音播放
                            requestLiveStatus(data.getData().getChannel(), data.getData().getLivevid(), data.getData().getId(), palyType);
                            break;
                        case 2://图文播放
                            // The room image is also stored on the application object. The
                            // portrait course screen is then started with the room id, the bound
                            // video id as courseId, and isVlmsOnline false.
                            RendaVanApplication.liulanjiluimage = data.getData().getImages();
                            Intent image_text_Intent = JingPinKeChengActivity.newIntent(MainLodingActivity.this, JingPinKeChengActivity.PlayMode.portrait, data.getData().getId());
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("title", data.getData().getName());
                            bundle1.putString("courseId", data.getData().getBind_video_id());
                            bundle1.putString("image", data.getData().getImages());
                            image_text_Intent.putExtras(bundle1);
                            image_text_Intent.putExtra("isVlmsOnline", false);
                            startActivity(image_text_Intent);
                            break;
                        case 3://邀请码验证
                            // When nothing is stored under this room's key, the invitation dialog
                            // is shown, and confirming it continues to requestLiveStatus.
                            String istime = (String) AppsLocalConfig.readConfig(MainLodingActivity.this, "yuyuezhiboke" + data.getData().getId(), "yuyuezhiboke" + data.getData().getId(), "", 5);
                            if (istime.isEmpty() || istime.equals("")) {
                                YaoQingMaDialog dialog = new YaoQingMaDialog(MainLodingActivity.this, R.style.DialogTheme);
                                dialog.show();
                                dialog.initdata(data.getData().getId(), data.getData().getKefuname(), "");
                                // Clearing these window flags lets the dialog take focus and raise
                                // the soft keyboard, which starts hidden and resizes the window
                                // when it opens.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // A copy is needed because the listener can only capture an
                                // effectively final local, and palyType is reassigned above.
                                int finalPalyType1 = palyType;
                                dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        requestLiveStatus(data.getData().getChannel(), data.getData().getLivevid(), data.getData().getId(), finalPalyType1);
                                    }

                                    @Override
                                    public void quexiao() {

                                    }
                                });
                            } else {
                                // The second stored value is read as a millisecond timestamp.
                                // Within 24 hours (86,400,000 ms) of it the room opens without the
                                // dialog; after that the dialog is shown again. Example: a value
                                // of 1,000,000 with the clock at 4,600,000 is one hour later, so
                                // requestLiveStatus runs directly.
                                long saveTime = Long.parseLong((String) AppsLocalConfig.readConfig(MainLodingActivity.this, "yaoqingmayouxiaoqi" + data.getData().getId(), "yaoqingmayouxiaoqi" + data.getData().getId(), "", 5));
                                if (time - saveTime < 1000 * 60 * 60 * 24) {
                                    requestLiveStatus(data.getData().getChannel(), data.getData().getLivevid(), data.getData().getId(), palyType);

                                } else {
                                    YaoQingMaDialog dialog = new YaoQingMaDialog(MainLodingActivity.this, R.style.DialogTheme);
                                    dialog.show();
                                    dialog.initdata(data.getData().getId(), data.getData().getKefuname(), "");
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    int finalPalyType = palyType;
                                    dialog.setAPPChoosePayWayListener(new YaoQingMaDialog.APPChoosePayWayListener() {
                                        @Override
                                        public void sure() {
                                            requestLiveStatus(data.getData().getChannel(), data.getData().getLivevid(), data.getData().getId(), finalPalyType);
                                        }

                                        @Override
                                        public void quexiao() {

                                        }
                                    });
                                }
                            }
                            break;
                    }
                } else {
                    ToastUtil.show(MainLodingActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(MainLodingActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestLiveStatus(String channel, String livevid, String id, int playType) {

    }

    private void startActivityForLive(String channel, String livevid, boolean isLive, String id, String name, int playType) {

    }

    private Disposable liveDetailDisposable;

    private void requestLiveDetail(String url, Consumer<String> successConsumer) {
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }
    }

}
