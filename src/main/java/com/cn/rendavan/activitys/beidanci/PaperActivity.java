/*
 * Runs a two-page question screen in a pager that cannot be swiped, with a practice page
 * (ShuaTiFragment, index 0) and a test page (ShuaTiTextFragment, index 1). onCreate reads the
 * launch extras, pauses any playing music or video, and then requests the paper's data with an
 * encrypted body. On success the activity either opens TextReportActivity or builds both fragments
 * from the same response JSON. The tvAll and tvOnline toggles switch pages, sometimes after a
 * confirm dialog, and ask the chosen fragment to reload with the shared tag. The fragments call
 * back through the two interfaces to update pid, isdolx and tag.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BackQuestionBean;
import com.cn.rendavan.Bean.DataHolder;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.TextReportActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.shuati.ShuaTiFragment;
import com.cn.rendavan.activitys.shuati.ShuaTiTextFragment;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogShuaTi;
import com.cn.rendavan.dialog.DialogShuaTiYes;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.FeelBackHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.widget.ControlViewPaper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperActivity extends BaseActivity implements ShuaTiFragment.setCallBackPid, ShuaTiTextFragment.setCallBackTestPid {
    /**
     * KID_KEY is read from the launching intent in onCreate and is also put on the intent sent to
     * TextReportActivity.
     */
    public static final String KID_KEY = "kid";
    public static final String PAPER_TITLE_KEY = "title";
    public static final String YOUXIAOQI = "youxiaoqi";

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.viewPager)
    ControlViewPaper viewPager;

    /**
     * Stays empty until the question request succeeds; the toggle handlers check its size to tell
     * whether the pages exist yet.
     */
    List<Fragment> fragmentList;
    FragmentAdapter fragmentAdapter;
    ShuaTiFragment shuaTiFragment;
    ShuaTiTextFragment shuaTiTextFragment;
    private LoadDialog mDialog;

    /**
     * Set by a fragment through setPid and passed to the feedback dialog; it is still "" if no
     * fragment has reported yet.
     */
    String pid = "";
    String qbid = "";
    String kid = "";
    /**
     * Both default to "0" and are overwritten from the response's goldnum and goldlimittime before
     * either fragment is built.
     */
    String goldneed = "0";
    String tiemDate = "0";

    /**
     * Comes from the "type" extra, default 0. Type 0 sends a done paper to the report and confirms
     * before leaving the test page; type 2 keeps the isdo extra instead of the server's value.
     * Types 0 and 2 both confirm before switching pages.
     */
    int type = 0;
    /**
     * Chooses the starting page: 0 shows practice, any other value shows test.
     */
    int viewPostion = 0;
    /**
     * The "0" default is replaced in onCreate by the "isdo" extra, which is null when the extra is
     * absent.
     */
    String isdolx = "0";
    /**
     * Stays 0 until setChangePay or setChangPayText sets it to 1; each page switch passes it to
     * the fragment's getBackQuestion2.
     */
    int tag = 0;
    /**
     * When this is 1, the back icon opens MainActivity on tab 0 before finishing.
     */
    int from = 0;
    /**
     * Passed only to the test fragment's constructor.
     */
    int bigIndex, smallIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuati);
        ButterKnife.bind(this);
        LogUtil.e(getIntent().getStringExtra(KID_KEY)+"==============我要接收的值");
        bigIndex = getIntent().getIntExtra("bigIndex", 0);
         smallIndex = getIntent().getIntExtra("smallIndex",0);
        // getStringExtra gives null if "isdo" is missing; finishActivity then fails "0".equals and
        // finishes without a dialog.
        isdolx = getIntent().getStringExtra("isdo");
        type = getIntent().getIntExtra("type", 0);
        viewPostion = getIntent().getIntExtra("viewPostion", 0);
        kid = getIntent().getStringExtra(KID_KEY);
        qbid = getIntent().getStringExtra("qbid");
        from = getIntent().getIntExtra("from", 0);
        // The shared music player is paused and the temp download directory deleted only while the
        // player is actually playing.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            BaseFileUtil.deleteFile(FileUtils.getTempDir());
        }

        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }

        // Runs after the extras are read because initUI uses viewPostion and kid.
        initUI();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the shared player is released.
        stopMediaPalyer();
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
    }

    /**
     * Stops the shared paper audio player only if it exists and is playing; used on teardown and
     * after every page toggle.
     */
    public void stopMediaPalyer() {
        if (PaperAudioView.mediaPlayer != null && PaperAudioView.mediaPlayer.isPlaying()) {
            PaperAudioView.mediaPlayer.stop();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent through finishActivity, so the default back handling
        // never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A confirm dialog appears only when isdolx is "0", the test page (index 1) is showing and
     * type is 0; every other case calls isFinish at once. Example: isdolx "0", page 1, type 2
     * finishes without asking.
     */
    public void finishActivity() {
        if ("0".equals(isdolx)) {
            if (1 == viewPager.getCurrentItem()) {
                if (type == 0) {
                    // The message warns that leaving discards this attempt's answers.
                    DialogShuaTiYes dialog = new DialogShuaTiYes(this, "退出后将不保留本次做题记录");
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setShoreListener(new DialogShuaTiYes.setShoreListener() {
                        @Override
                        public void setShoreActivity() {
                            isFinish();
                            dialog.dismiss();
                        }

                        @Override
                        public void setShoreDismiss() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    isFinish();
                }
            } else {
                isFinish();
            }
        } else {
            isFinish();
        }

    }

    private void initUI() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        fragmentList = new ArrayList<>();
        // setColorView always applies the left-side background, so the test toggle is highlighted
        // here by hand with the right-side one.
        if (viewPostion == 0) {
            setColorView(tvAll);
        } else {
            tvOnline.setTextColor(getResources().getColor(R.color.white));
            tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
            tvAll.setTextColor(getResources().getColor(R.color.buybtm));
            tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
        }
        getBackQuestion2(kid);
    }

    private void getBackQuestion2(String kid) {
        String json = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Hand-built JSON holding signcode, kid, the app key and the token; if building it
            // throws, json stays null.
            json = "{\"signcode\":\""+RendaVanApplication.mSignCode.signcode()+"\",\"kid\":\"" + kid + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON is encrypted with AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata.
        String encrypt = AesEncryptionUtil.encrypt(json, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().getBackQuestion2(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean response) {
                // The response is turned back into JSON and parsed as BackQuestionBean, so the
                // code has both the typed bean and the raw mJson string that both fragments and
                // DataHolder receive.
                String mJson = new Gson().toJson(response);
                BackQuestionBean mBackquestionBean = new Gson().fromJson(mJson, BackQuestionBean.class);
                // "10000" marks success; any other code only shows the server's msg in a toast.
                if (mBackquestionBean.getCode().equals("10000")) {
                        // For type 2 the isdo extra from the intent is kept; for other types the
                        // server's isdo replaces it.
                        if (type != 2) {
                            isdolx = mBackquestionBean.getData().getIsdo();
                        }
                        goldneed = mBackquestionBean.getData().getGoldnum();
                        tiemDate = mBackquestionBean.getData().getGoldlimittime();
                        // A done paper ("1") with type 0 goes to the report screen and this
                        // activity finishes; any other type builds the pages exactly as the
                        // not-done branch does.
                        if ("1".equals(isdolx)) {
                            if (type == 0) {
                                Intent it = new Intent(PaperActivity.this, TextReportActivity.class);
                                it.putExtra(KID_KEY, kid);
                                it.addCategory(Intent.CATEGORY_LAUNCHER);
                                // The raw response is stored under "result" before the report
                                // activity starts so that the report can read it.
                                DataHolder.setData("result",mJson);
                                startActivity(it);
                                finish();
                            }else{
                                // viewPager is null once the Butter Knife bindings are cleared, so
                                // a late response builds nothing.
                                if (viewPager != null) {
                                    shuaTiFragment = new ShuaTiFragment(kid, goldneed, tiemDate, type, mJson, qbid);
                                    shuaTiTextFragment = new ShuaTiTextFragment(bigIndex, smallIndex,kid, goldneed, tiemDate, isdolx, type, mJson, qbid);
                                    shuaTiFragment.setCallBackPid(PaperActivity.this);
                                    shuaTiTextFragment.setCallBackTestPid(PaperActivity.this);
                                    shuaTiFragment.onAttach(PaperActivity.this);
                                    shuaTiTextFragment.onAttach(PaperActivity.this);
                                    fragmentList.add(shuaTiFragment);
                                    fragmentList.add(shuaTiTextFragment);
                                    fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
                                    viewPager.setAdapter(fragmentAdapter);
                                    // A limit of 2 keeps both pages alive, so switching between
                                    // them does not rebuild either fragment.
                                    viewPager.setOffscreenPageLimit(2);
                                    // Swiping is turned off; only the tvAll and tvOnline toggles
                                    // change the page.
                                    viewPager.setDisableScroll(true);
                                    if (viewPostion == 0) {
                                        viewPager.setCurrentItem(0);
                                    } else {
                                        viewPager.setCurrentItem(1);
                                    }
                                }

                            }
                        } else {
                            if (viewPager != null) {
                                shuaTiFragment = new ShuaTiFragment(kid, goldneed, tiemDate, type, mJson, qbid);
                                shuaTiTextFragment = new ShuaTiTextFragment(bigIndex, smallIndex,kid, goldneed, tiemDate, isdolx, type, mJson, qbid);
                                shuaTiFragment.setCallBackPid(PaperActivity.this);
                                shuaTiTextFragment.setCallBackTestPid(PaperActivity.this);
                                shuaTiFragment.onAttach(PaperActivity.this);
                                shuaTiTextFragment.onAttach(PaperActivity.this);
                                fragmentList.add(shuaTiFragment);
                                fragmentList.add(shuaTiTextFragment);
                                fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
                                viewPager.setAdapter(fragmentAdapter);
                                viewPager.setOffscreenPageLimit(2);
                                viewPager.setDisableScroll(true);
                                if (viewPostion == 0) {
                                    viewPager.setCurrentItem(0);
                                } else {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                        }
                } else {
                    ToastUtil.show(PaperActivity.this, mBackquestionBean.getMsg());
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
                // A network failure only shows the error message, and fragmentList stays empty.
                ToastUtil.showCenterShort(PaperActivity.this, failuer.getEmsg());
            }
        });
    }


    @OnClick({R.id.title_backIcon, R.id.tvAll, R.id.tvOnline, R.id.llError})
    public void onViewClicked(View view) {
        // The same dialog style is used by both toggle confirmations.
        Integer outCancel = R.style.ActionSheetDialogStyle;
        switch (view.getId()) {
            case R.id.llError:
                // Feedback requires a logged-in user; pid may still be "" if no fragment has
                // reported a question.
                if (!User.isLoginAndShowMessage(this)) {
                    return;
                }
                try {
                    FeelBackHandler.showFeelBackDialog(this, pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.title_backIcon:
                if (from == 1) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    onFinishActivity();
                }
                break;
            case R.id.tvAll:
                // An empty list means the question request has not succeeded, so the toggle only
                // shows a poor-network toast.
                if (null != fragmentList && fragmentList.size() > 0) {
                    // Confirmation is needed only for types 0 and 2 when leaving the test page;
                    // the dialog warns that test-mode answers will not be kept.
                    if ((0 == type || 2 == type) && 1 == viewPager.getCurrentItem()) {
                        DialogShuaTi dialog = new DialogShuaTi(this, "是否要切换到练习模式\n测试模式做题记录将不保留");
                        dialog.setStyle(outCancel);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setShoreListener(new DialogShuaTi.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                viewPager.setCurrentItem(0);
                                tvAll.setTextColor(getResources().getColor(R.color.white));
                                tvAll.setBackgroundResource(R.drawable.bg_bule_left);
                                tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
                                tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
                                fragmentAdapter.notifyDataSetChanged();
                                // The practice page reloads with the current tag. After
                                // confirming, setType runs for type 2; on the direct path it runs
                                // for type 1. Example: type 1 on page 1 skips the dialog and calls
                                // setType.
                                shuaTiFragment.getBackQuestion2(tag);
                                if (type == 2) {
                                    shuaTiFragment.setType();
                                }


                            }

                            @Override
                            public void setShoreDismiss() {

                            }
                        });
                        dialog.show();
                    } else {
                        viewPager.setCurrentItem(0);
                        tvAll.setTextColor(getResources().getColor(R.color.white));
                        tvAll.setBackgroundResource(R.drawable.bg_bule_left);
                        tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
                        tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
                        fragmentAdapter.notifyDataSetChanged();
                        shuaTiFragment.getBackQuestion2(tag);
                        if (type == 1) {
                            shuaTiFragment.setType();
                        }


                    }
                } else {
                    ToastUtil.showCenterShort(this, "网络不佳~");
                }
                // Runs after every tvAll click, even when the dialog is cancelled or no pages
                // exist.
                stopMediaPalyer();
                break;
            case R.id.tvOnline:
                if (null != fragmentList && fragmentList.size() > 0) {
                    // Confirmation is needed only for types 0 and 2 when moving from the practice
                    // page to the test page.
                    if ((type == 0 || 2 == type) && viewPager.getCurrentItem() == 0) {
                        DialogShuaTi dialog = new DialogShuaTi(this, "是否要切换到测试模式");
                        dialog.setStyle(outCancel);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setShoreListener(new DialogShuaTi.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                viewPager.setCurrentItem(1);
                                tvOnline.setTextColor(getResources().getColor(R.color.white));
                                tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
                                tvAll.setTextColor(getResources().getColor(R.color.buybtm));
                                tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
                                fragmentAdapter.notifyDataSetChanged();
                                // The test page reloads with the same shared tag the practice page
                                // uses.
                                shuaTiTextFragment.getBackQuestion2(tag);
                            }

                            @Override
                            public void setShoreDismiss() {

                            }
                        });
                        dialog.show();
                    } else {
                        viewPager.setCurrentItem(1);
                        tvOnline.setTextColor(getResources().getColor(R.color.white));
                        tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
                        tvAll.setTextColor(getResources().getColor(R.color.buybtm));
                        tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
                        fragmentAdapter.notifyDataSetChanged();
                        shuaTiTextFragment.getBackQuestion2(tag);
                    }
                } else {
                    ToastUtil.showCenterShort(this, "网络不佳~");
                }
                stopMediaPalyer();
                break;
        }
    }

    /**
     * Resets both toggles to the unselected look, then highlights the selected one with the
     * left-side background; only tvAll is passed in.
     */
    private void setColorView(TextView selected) {
        tvAll.setTextColor(getResources().getColor(R.color.buybtm));
        tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
        tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
        tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
        selected.setTextColor(getResources().getColor(R.color.white));
        selected.setBackgroundResource(R.drawable.bg_bule_left);
    }

    public int getType() {
        return type;
    }

    public String getIsdolx() {
        return isdolx;
    }

    public void setIsdolx(String isdolx) {
        this.isdolx = isdolx;
    }

    public String getKid() {
        return kid;
    }

    public String getGoldneed() {
        return goldneed;
    }

    public String getTiemDate() {
        return tiemDate;
    }

    /**
     * The value a fragment reports is stored as pid, which the feedback dialog uses.
     */
    @Override
    public void setPid(String currentPosition) {
        pid = currentPosition;
    }

    /**
     * Lets a fragment close this activity through the same onFinishActivity the back icon uses.
     */
    @Override
    public void setFinishActivity() {
        onFinishActivity();
    }

    /**
     * Marks both fragments as free and sets tag to 1, so later page switches reload with 1.
     */
    @Override
    public void setChangePay() {
        Log.e("Papaer:","setChangePay:");
        shuaTiTextFragment.setIsFree();
        shuaTiFragment.setIsFree();
        tag = 1;
    }

    /**
     * A fragment can change isdolx here, which changes whether finishActivity shows its dialog.
     */
    @Override
    public void setIsdo(String isdolx) {
        this.isdolx = isdolx;
    }

    /**
     * Does the same as setChangePay, but is reached through the test fragment's callback
     * interface.
     */
    @Override
    public void setChangPayText() {
        Log.e("Papaer:","setChangPayText:");
        shuaTiTextFragment.setIsFree();
        shuaTiFragment.setIsFree();
        tag = 1;
    }
}
