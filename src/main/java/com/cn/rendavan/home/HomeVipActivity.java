/*
 * Hosts one of three fragments in fragment_container, chosen by the "collect" extra: 1 for
 * CollectionPaperFragment, 2 for CollectionListFragment, and anything else for
 * HomeVipActivityFragment, with a matching title. The back key and the back icon both finish the
 * activity, first opening MainActivity with "tabPostion" 0 when the "from" extra is 1. A
 * "PaySuccess" string event also finishes it.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.my.CollectionListFragment;
import com.cn.rendavan.fragments.my.CollectionPaperFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeVipActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    /**
     * When this is 1, leaving reopens MainActivity on tab 0.
     */
    private int from;
    /**
     * Selects both the hosted fragment and the title; a missing extra defaults to 0, which selects
     * the membership fragment.
     */
    private int collect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        from = getIntent().getIntExtra("from", 0);
        collect = getIntent().getIntExtra("collect", 0);

        // Fragments are only added on first creation, since adding again after a restore would put
        // a second fragment in the container.
        if (savedInstanceState != null) {
            // the fragment manager restores the existing fragment
        } else if (collect == 1) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CollectionPaperFragment()).commit();
        } else if (collect == 2) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CollectionListFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HomeVipActivityFragment()).commit();
        }

        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tabPostion", 0);
                startActivity(intent);
                this.onFinishActivity();
            } else {
                this.onFinishActivity();
            }
            // Returning false after handling back skips super.onKeyDown, so onFinishActivity alone
            // decides how the screen closes.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initUI() {
        if (collect == 1) {
            titleTitleText.setText("题库收藏");
        } else if (collect == 2) {
            titleTitleText.setText("录播课收藏");
        } else {
            titleTitleText.setText("课程会员");
        }

        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from == 1) {
                    Intent intent = new Intent(HomeVipActivity.this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    HomeVipActivity.this.onFinishActivity();
                } else {
                    HomeVipActivity.this.onFinishActivity();
                }

            }
        });
    }

    /**
     * Runs on the posting thread; "notifyNoPay" is matched but does nothing.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("notifyNoPay".equals(event)) {

        } else if ("PaySuccess".equals(event)) {
            this.onFinishActivity();
        }
    }
}
