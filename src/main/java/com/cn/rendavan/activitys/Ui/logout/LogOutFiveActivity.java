/*
 * Final screen of the account-deletion flow, opened after the deletion request succeeds. It binds
 * the title bar, hides the divider, sets the title and listens on the default EventBus from
 * onCreate to onDestroy. The back icon, the tv_my_know button and a hardware back press all leave
 * the same way. Each broadcasts "onfinsih" so every other registered flow screen closes, opens
 * PhoneLoginActivity, then closes this one.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogOutFiveActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * Receives every String posted on the default EventBus, on the main thread. Only "onfinsih"
     * closes the screen, and other strings are ignored. It fires only while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrish(String str) {
        if ("onfinsih".equals(str)) {
            onFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep delivering
        // strings to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_five);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("注销账号");
    }

    @OnClick({R.id.title_backIcon, R.id.tv_my_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // This post also reaches this activity's own onFrish, because it is still
                // registered at this point.
                EventBus.getDefault().post("onfinsih");
                PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                onFinishActivity();
                break;
            case R.id.tv_my_know:
                EventBus.getDefault().post("onfinsih");
                PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
                onFinishActivity();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled here. It returns without calling super,
        // so the default back handling does not receive that press. Every other key event,
        // including the back key's ACTION_UP, still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post("onfinsih");
            PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class);
            onFinishActivity();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
