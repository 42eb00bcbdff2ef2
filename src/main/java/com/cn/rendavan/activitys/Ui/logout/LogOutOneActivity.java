/*
 * Entry screen of the account-deletion flow. It sets the title, hides the divider and opens
 * LogOutTwoActivity when tv_next is tapped. It is registered on the default EventBus from onCreate
 * to onDestroy and closes when the "onfinsih" string arrives.
 */
package com.cn.rendavan.activitys.Ui.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogOutOneActivity extends BaseActivity {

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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Called on the main thread for every posted String. Any value other than "onfinsih" is
     * ignored.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_one);
        ButterKnife.bind(this);
        // Registration must come after ButterKnife.bind and before any later screen can broadcast,
        // so this screen can be closed from the end of the flow.
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("注销账号");
    }

    @OnClick({R.id.title_backIcon, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            // This screen is not finished here. It closes on the back icon or on the "onfinsih"
            // broadcast.
            case R.id.tv_next:
                PassagewayHandler.jumpActivity(this, LogOutTwoActivity.class);
                break;
        }
    }
}
