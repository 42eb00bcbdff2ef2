/*
 * Runs the settings screen. onCreate sets the title text and shows the installed version name.
 * onResume decides whether the account-removal row and the sign-out text are visible, from the
 * current login state. One click handler switches on the view id to go back, open a web page, open
 * LogOutOneActivity or sign out. Signing out clears local state, stops any playing music, posts an
 * EventBus refresh and finishes the screen.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.PolyvUserClient;
import com.cn.rendavan.activitys.Ui.logout.LogOutOneActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面（我的 -> 设置）：协议、隐私政策、注销账号、退出登录
 */
public class SetingActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_logoff)
    RelativeLayout rlLogoff;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // Binding has to follow setContentView so the views exist; the field uses just below
        // depend on it.
        ButterKnife.bind(this);
        titleTitleText.setText("设置");
        try {
            // The versionName from the package manager is shown with a "V" prefix. If the package
            // lookup fails, the stack trace is printed and the text keeps its layout default.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录时不显示注销账号和退出登录
        boolean login = User.isLogin(this);
        // This is done in onResume rather than onCreate so visibility is checked again each time
        // the screen returns to the foreground, for example after coming back from
        // LogOutOneActivity.
        rlLogoff.setVisibility(login ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.title_backIcon, R.id.rl_agreement, R.id.rl_privacy, R.id.rl_logoff, R.id.tv_logout})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick are bound to this method, so the switch has no
        // default branch.
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.rl_agreement: {
                // WebContentActivity receives the page title under "title" and the address under
                // "URL". The agreement and privacy cases differ only in those two extras.
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", "星河外语学院用户协议");
                intent.putExtra("URL", "http://www.app-site.example/registerprotocol.html");
                startActivity(intent);
                break;
            }
            case R.id.rl_privacy: {
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", "星河外语学院隐私声明");
                intent.putExtra("URL", "http://www.app-site.example/secretstatement.html");
                startActivity(intent);
                break;
            }
            case R.id.rl_logoff:
                PassagewayHandler.jumpActivity(this, LogOutOneActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录：清除本机登录凭证和资料，通知各页面刷新
     */
    private void logout() {
        // All local state is cleared before "onrefresh" is posted at the end, so any subscriber
        // that reads login state then sees the signed-out user.
        User.logout(this);
        // Each of these SpUtil flags is set back to false.
        SpUtil.setWordUnknow(false);
        SpUtil.setWordMaster(false);
        SpUtil.setWordCollect(false);
        SpUtil.setIsNewOldWord(false);
        AppsLocalConfig.saveConfig(this, "bangdingtishi", "bangdingtishi", "", 5, true);
        AppsLocalConfig.saveConfig(this, "quxiaobangding", "quxiaobangding", "", 5, true);
        // Ends the analytics profile sign-in for this account.
        MobclickAgent.onProfileSignOff();
        // musicUtil and its media player are null-checked separately. The player is stopped only
        // if it is currently playing, and the key is reset to an empty string whenever musicUtil
        // exists.
        if (null != MusicServer.musicUtil) {
            if (null != MusicServer.musicUtil.getmMediaPlayer() && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                MusicServer.musicUtil.getmMediaPlayer().stop();
            }
            MusicServer.musicUtil.setkey("");
        }
        // Also logs the user out of the client singleton.
        PolyvUserClient.getInstance().logout(this);
        ToastUtil.showCenterShort(this, "已退出登录");
        // The event is the plain String "onrefresh", so only subscribers that accept a String
        // receive it.
        EventBus.getDefault().post("onrefresh");
        finish();
    }
}
