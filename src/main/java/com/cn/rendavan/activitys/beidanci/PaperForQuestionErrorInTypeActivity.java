/*
 * Shows the questions answered wrong in one type as two pages, an exercise fragment and an
 * analysis fragment, switched by the tvAll and tvOnline tabs. The type extra is kept as mTid and
 * exposed through getmTid. The fragments report the current pid and ask to close through the
 * callback methods. Switching tabs pauses the shared PaperAudioView player, and destroying the
 * screen pauses and then releases it.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shuati.AnalysisErrorFragment;
import com.cn.rendavan.activitys.shuati.ExerciseErrorFragment;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.FeelBackHandler;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.widget.ControlViewPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * 做错的题（类型）
 */

public class PaperForQuestionErrorInTypeActivity extends BaseActivity implements AnalysisErrorFragment.setCallBackPid, ExerciseErrorFragment.setCallBackTestPid {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.viewPager)
    ControlViewPaper viewPager;
    /**
     * Starts null and is set only by setTextPid; the llError feedback dialog sends whatever value
     * it holds.
     */
    String pid;
    private String mTid;
    List<Fragment> fragmentList;
    ExerciseErrorFragment exerciseErrorFragment;
    AnalysisErrorFragment analysisErrorFragment;
    public static final String TYPE_KEY = "type";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Null when the intent has no type extra.
        mTid = getIntent().getStringExtra(TYPE_KEY);
        fragmentList = new ArrayList<>();
        exerciseErrorFragment = new ExerciseErrorFragment();
        analysisErrorFragment = new AnalysisErrorFragment();
        exerciseErrorFragment.onAttach(PaperForQuestionErrorInTypeActivity.this);
        analysisErrorFragment.onAttach(PaperForQuestionErrorInTypeActivity.this);
        fragmentList.add(exerciseErrorFragment);
        fragmentList.add(analysisErrorFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // Both pages stay alive, so tab switches keep each fragment's state.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setDisableScroll(true);
        // Only the tab colours are set here. The pager stays on its first page, which matches the
        // highlighted tvAll.
        setColorView(tvAll);

    }

    private void setColorView(TextView view) {
        tvAll.setTextColor(getResources().getColor(R.color.buybtm));
        tvOnline.setTextColor(getResources().getColor(R.color.buybtm));
        tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
        tvOnline.setBackgroundResource(R.drawable.bg_transparent_50);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.bg_bule_left);
    }

    @OnClick({R.id.title_backIcon, R.id.tvAll, R.id.tvOnline, R.id.llError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // Back leaves at once; no confirmation is asked on this screen.
                finish();
                break;
            case R.id.llError:
                // Feedback requires login, and any exception from the dialog is printed and
                // ignored.
                if (!User.isLoginAndShowMessage(PaperForQuestionErrorInTypeActivity.this))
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
                // Audio started on one page is paused when the user switches pages, so it does not
                // keep playing under the other page.
                stopMediaPalyer();
                break;
            case R.id.tvOnline:
                viewPager.setCurrentItem(1);
                tvOnline.setTextColor(getResources().getColor(R.color.white));
                tvOnline.setBackgroundResource(R.drawable.bg_bule_right);
                tvAll.setTextColor(getResources().getColor(R.color.buybtm));
                tvAll.setBackgroundResource(R.drawable.bg_transparent_50);
                stopMediaPalyer();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMediaPalyer();
        // The release follows the pause, and only when the shared player still exists.
        if (PaperAudioView.mediaPlayer != null) {
            PaperAudioView.ReleasePlayer();
        }
    }

    /**
     * Pauses without releasing; a null player, or one that is not playing, is left alone.
     */
    public void stopMediaPalyer() {
        if (null == PaperAudioView.mediaPlayer) {
            return;
        }
        if (PaperAudioView.mediaPlayer.isPlaying()) {
            PaperAudioView.mediaPlayer.pause();
        }
    }

    /**
     * Leaves pid unchanged, so only setTextPid affects the feedback dialog.
     */
    @Override
    public void setPid(String pid) {

    }

    @Override
    public void setFinishActivity() {
        finish();
    }

    @Override
    public void setTextPid(String pid) {
        this.pid = pid;
    }

    /**
     * Both fragments' close requests end the activity the same way.
     */
    @Override
    public void setTextFinishActivity() {
        finish();
    }

    public String getmTid() {
        return mTid;
    }

}
