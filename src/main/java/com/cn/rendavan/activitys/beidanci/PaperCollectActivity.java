/*
 * Hosts two collected-question fragments in a two-tab pager and acts as their callback target. On
 * creation it pauses other audio and video that are playing, reads the kid, goldneed, validity,
 * type and isdo extras, builds both fragments from them and shows the first tab. The fragments
 * report back the current pid, the isdo flag and a request to close. The pid feeds the
 * error-feedback dialog, and isdo decides whether leaving from the second tab asks for
 * confirmation. On destroy the shared PaperAudioView player is paused and released.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.activitys.shuati.ShuaTiCollectFragment;
import com.cn.rendavan.activitys.shuati.ShuaTiTextCollectFragment;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogShuaTiYes;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.handlers.FeelBackHandler;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.widget.ControlViewPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏做题
 */

public class PaperCollectActivity extends BaseActivity implements ShuaTiCollectFragment.setCallBackPid, ShuaTiTextCollectFragment.setCallBackTestPid {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.viewPager)
    ControlViewPaper viewPager;
    FragmentAdapter fragmentAdapter;
    List<Fragment> fragmentList;
    ShuaTiCollectFragment shuaTiFragment;
    ShuaTiTextCollectFragment shuaTiTextFragment;
    /**
     * Empty until a fragment reports one through setPid, so feedback sent before that carries an
     * empty pid.
     */
    String pid = "";
    String tid;
    String kid = "";
    String goldneed = "0";
    int type = 0;
    int num;
    String tiemDate;
    int viewPostion = 0;
    /**
     * "0" makes finishActivity ask before leaving the second tab. It is replaced by the intent's
     * isdo extra in initUI and later by setIsdo.
     */
    String isdolx = "0";
    public static final String PAPER_TITLE_KEY = "title";
    public static final String YOUXIAOQI = "youxiaoqi";
    public static final String KID_KEY = "kid";
    public static final String COLL_KEY = "coll";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        // MusicServer playback is paused only when it is actually playing, and the FileUtils temp
        // directory is cleared only in that same case. A paused or absent player leaves those
        // files alone.
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            MusicServer.musicUtil.getmMediaPlayer().pause();
            BaseFileUtil.deleteFile(FileUtils.getTempDir());
        }
        // The static video view of FmVideoMainActivity is paused whenever it exists, whether or
        // not it is playing.
        if (FmVideoMainActivity.videoView != null) {
            FmVideoMainActivity.videoView.pause();
        }
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses first, then releases only when the shared player exists; both steps do nothing
        // when it is null.
        stopMediaPalyer();
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
    }

    /**
     * Pauses the player held in PaperAudioView's static field without releasing it. A null player,
     * or one that is not playing, is left as it is.
     */
    public void stopMediaPalyer() {
        if (null == PaperAudioView.mediaPlayer) {
            return;
        }
        if (PaperAudioView.mediaPlayer.isPlaying()) {
            PaperAudioView.mediaPlayer.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back event is consumed here, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishActivity() {
        // Confirmation is shown only when isdo is exactly "0" and the second page (index 1) is
        // showing. A missing isdo extra leaves isdolx null, which fails the equals check and
        // finishes at once, as does being on the first page.
        if (("0".equals(isdolx)) && 1 == viewPager.getCurrentItem()) {
            DialogShuaTiYes dialogShuaTi = new DialogShuaTiYes(PaperCollectActivity.this, "退出后将不保留本次做题记录");
            dialogShuaTi.setStyle(R.style.ActionSheetDialogStyle);
            dialogShuaTi.setCanceledOnTouchOutside(false);

            // Confirming closes the activity; the other choice only dismisses the dialog and stays
            // on the screen.
            dialogShuaTi.setShoreListener(new DialogShuaTiYes.setShoreListener() {
                @Override
                public void setShoreActivity() {
                    finish();
                }

                @Override
                public void setShoreDismiss() {
                    dialogShuaTi.dismiss();
                }
            });
            dialogShuaTi.show();

        } else {
            finish();
        }
    }

    private void initUI() {
        // getStringExtra returns null for a missing key, so the "0" and "" defaults of isdolx, kid
        // and goldneed do not survive when the caller omits those extras.
        isdolx = getIntent().getStringExtra("isdo");
        type = getIntent().getIntExtra("type", 0);
        viewPostion = getIntent().getIntExtra("viewPostion", 0);
        kid = getIntent().getStringExtra("kid");
        goldneed = getIntent().getStringExtra("goldneed");
        tiemDate = getIntent().getStringExtra(YOUXIAOQI);
        fragmentList = new ArrayList<>();
        // Page 0 gets the type extra; page 1 gets isdo plus the tid and num fields as they stand
        // at this point.
        shuaTiFragment = new ShuaTiCollectFragment(kid, goldneed,tiemDate,type);
        shuaTiTextFragment = new ShuaTiTextCollectFragment(kid, goldneed,tiemDate,isdolx,tid,num);
        // Registering this activity lets both fragments push pid, isdo and close requests back
        // through setPid, setIsdo and setFinishActivity.
        shuaTiFragment.setCallBackPid(this);
        shuaTiTextFragment.setCallBackTestPid(this);
        shuaTiFragment.onAttach(this);
        shuaTiTextFragment.onAttach(this);
        fragmentList.add(shuaTiFragment);
        fragmentList.add(shuaTiTextFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        // setDisableScroll(true) is applied, and in this class page changes come only from the tab
        // clicks in onViewClicked.
        viewPager.setDisableScroll(true);
        setIsdolx(isdolx);
        viewPager.setCurrentItem(0);
        setColorView(tvAll);

    }

    /**
     * Resets both tabs to the unselected colour and background, then highlights the given one with
     * the left-rounded background, which matches tvAll as it is used in initUI.
     */
    private void setColorView(TextView view) {
        tvAll.setTextColor(getResources().getColor(R.color.buybtm));
        tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
        tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
        tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.bg_bule_left);
    }

    public String getTid() {
        return tid;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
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

    @OnClick({R.id.title_backIcon, R.id.tvAll, R.id.tvOnline, R.id.llError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finishActivity();
                break;
            case R.id.llError:
                // Feedback needs a logged-in user; otherwise the login check shows its message and
                // nothing else happens. Any exception from the dialog is printed and swallowed.
                if (!User.isLoginAndShowMessage(PaperCollectActivity.this))
                    return;
                try {
                    FeelBackHandler.showFeelBackDialog(this, pid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvAll:
                viewPager.setCurrentItem(0);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.bg_bule_left);
                tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
                tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
                break;
            case R.id.tvOnline:
                // The selected second tab uses the right-rounded background, mirroring the
                // left-rounded one on tvAll.
                viewPager.setCurrentItem(1);
                tvOnline.setTextColor(getResources().getColor(R.color.white));
                tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
                tvAll.setTextColor(getResources().getColor(R.color.buybtm));
                tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
                break;
        }
    }


    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public void setIsdo(String isdolx) {
        this.isdolx = isdolx;
    }

    @Override
    public void setFinishActivity() {
        finish();
    }


}
