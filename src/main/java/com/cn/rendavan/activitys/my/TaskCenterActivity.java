/*
 * Runs the task center screen: on creation it binds views, sets up a horizontal reward strip and a
 * vertical task list, then requests the sign-in data. Each of the three server calls builds a JSON
 * string holding the sign code, app key and token (plus mtype for the invite call), AES-encrypts
 * it and sends it as the single field encode_mcaesdata. A response code of "10000" counts as
 * success, and any other code shows the server's message in a toast. The sign-in reply fills both
 * adapters, the avatar pile and the counters, while the invite and shop calls open follow-up
 * screens.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.viewlib.NumberRunningTextView;
import com.cn.rendavan.Bean.DataBean;
import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.Bean.QdSigninBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.teacher.earnings.WithdrawRuleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.TaskListAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.TaskMoneyAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.PileLayout;
import com.cn.rendavan.views.switchbutton.SwitchButton;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaskCenterActivity extends BaseActivity {

    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.setting_cutButton)
    SwitchButton cutButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tv_wdjb)
    TextView tvWdjb;
    @BindView(R.id.tv_money)
    NumberRunningTextView tvMoney;
    @BindView(R.id.tv_num)
    NumberRunningTextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.pinview)
    PileLayout pinview;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.recycleview_money)
    RecyclerView recycleviewMoney;
    @BindView(R.id.recycleview_list)
    RecyclerView recycleviewList;
    /**
     * Created in initUI and filled only from qdsignin's success callback; until then the list
     * shows its empty view.
     */
    TaskListAdapter taskListAdapter;
    TaskMoneyAdapter taskMoneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Makes the status bar transparent (alpha 0) without offsetting any view, after the
        // content view exists.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Must follow setContentView, because the binding searches the decor view; initUI then
        // relies on every bound field being non-null.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The reward strip scrolls sideways, while the task list below keeps the default vertical
        // layout.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleviewMoney.setLayoutManager(linearLayoutManager);
        recycleviewList.setLayoutManager(new LinearLayoutManager(this));
        taskListAdapter = new TaskListAdapter(this);
        taskMoneyAdapter = new TaskMoneyAdapter(this);
        // Inflated without a parent, then handed to the adapter, which shows it whenever the task
        // list holds no items.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_task, null);
        taskListAdapter.setEmptyView(inflate);
        recycleviewMoney.setAdapter(taskMoneyAdapter);
        recycleviewList.setAdapter(taskListAdapter);
        taskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cast assumes the adapter holds mission beans, which holds because qdsignin
                // fills it from getMissiondata().
                QdSigninBean.DataBean.MissiondataBean missiondataBean = (QdSigninBean.DataBean.MissiondataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_get:
                        // Only missions of type 1 react to either tap; rows of any other type
                        // ignore clicks.
                        if (1 == missiondataBean.getMtype()) {
                            Intent intent = new Intent(TaskCenterActivity.this, InviteActivity.class);
                            intent.putExtra("mtype", missiondataBean.getMtype());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_top:
                        if (1 == missiondataBean.getMtype()) {
                            // Tapping the top area of a type-1 mission fetches invite details,
                            // always passing 1 as mtype.
                            missioninviter(1);
                        }
                        break;
                }
            }
        });
        qdsignin();
    }

    /**
     * Asks the server for invite details of the given mission type. On success it opens
     * InviteDetialActivity with the invite list, invite count and award total as extras.
     */
    private void missioninviter(int type) {
        Map<String, String> map = new HashMap<>();
        String dfseres = null;
        // If building the payload throws, the exception is only printed and the null string still
        // goes on to encryption.
        try {
            // Values are concatenated in as they are; with type 1 the payload contains "mtype":"1"
            // between the key and the token.
            dfseres = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"mtype\":\"" + type + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string is the request's only field, so the server gets nothing in plain
        // form.
        dfseres = AesEncryptionUtil.encrypt(dfseres, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", dfseres);
        RetrofitClient.request(this, RetrofitClient.createApi().missioninviter(map), new IResponseListener<MissioninviterBean>() {
            @Override
            public void onSuccess(MissioninviterBean data) {
                if (data.getCode().equals("10000")) {
                    Intent intent = new Intent(TaskCenterActivity.this, InviteDetialActivity.class);
                    // The cast needs the list's runtime class to implement Serializable, otherwise
                    // it throws ClassCastException before the screen opens.
                    intent.putExtra("listdetail", (Serializable) data.getData().getList());
                    intent.putExtra("inviteNums", data.getData().getMcount());
                    intent.putExtra("moneyNums", data.getData().getMaward());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(TaskCenterActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure is ignored here: no toast is shown and no screen opens.
            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Requests a login link for the points shop using the same payload, minus mtype. On success it
     * opens WithdrawRuleActivity with the returned data as the "url" extra and a fixed title.
     */
    private void duibanologin() {
        Map<String, String> map = new HashMap<>();
        String dfseres = null;
        try {
            dfseres = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        dfseres = AesEncryptionUtil.encrypt(dfseres, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", dfseres);
        RetrofitClient.request(this, RetrofitClient.createApi().duibanologin(map), new IResponseListener<DataBean>() {
            @Override
            public void onSuccess(DataBean data) {
                if (data.getCode().equals("10000")) {
                    Intent intent = new Intent(TaskCenterActivity.this, WithdrawRuleActivity.class);
                    intent.putExtra("url", data.getData());
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);
                } else {
                    Toast.makeText(TaskCenterActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

    /**
     * Loads everything the screen shows. The trailing true is passed through to
     * RetrofitClient.request, unlike the other two calls.
     */
    private void qdsignin() {
        Map<String, String> map = new HashMap<>();
        String dfseres = null;
        try {
            dfseres = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        dfseres = AesEncryptionUtil.encrypt(dfseres, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", dfseres);
        RetrofitClient.request(this, RetrofitClient.createApi().qdsignin(map), new IResponseListener<QdSigninBean>() {
            @Override
            public void onSuccess(QdSigninBean data) {
                // Comparing from the literal keeps a null code on the toast branch instead of
                // throwing.
                if ("10000".equals(data.getCode())) {
                    taskMoneyAdapter.setNewData(data.getData().getGoldlist());
                    taskMoneyAdapter.notifyDataSetChanged();
                    taskMoneyAdapter.setSignindays(data.getData().getSignindays());
                    // Avatars are added from the last URL to the first. With three URLs the views
                    // go in for indexes 2, 1 and 0. Nothing is removed beforehand, so a repeat
                    // call would append a second set.
                    if ((data.getData().getInfoallp()).size() > 0) {
                        for (int i = (data.getData().getInfoallp()).size() - 1; i >= 0; i--) {
                            // Inflated against pinview for its layout params but not attached,
                            // because addView below does the attaching.
                            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(TaskCenterActivity.this).inflate(R.layout.item_praise, pinview, false);
                            GlideUtil.showRectCrop(data.getData().getInfoallp().get(i), circleImageView);
                            pinview.addView(circleImageView);
                        }
                    }
                    // Signinstatus "1" hides the bonus label. Any other value shows "+" and the
                    // gold amount, then starts a new TestThread that hides the label again after
                    // three seconds.
                    if ("1".equals(data.getData().getSigninstatus())) {
                        tvAdd.setVisibility(View.GONE);
                    } else {
                        tvAdd.setVisibility(View.VISIBLE);
                        tvAdd.setText("+" + data.getData().getTgold());
                        new TestThread().start();
                    }
                    // The day count is placed inside the fixed text, so 5 days shows the text with
                    // 5 in the middle.
                    tvText.setText("已累计签到" + data.getData().getSignindays() + "天");
                    tvNum.setContent(data.getData().getInfoallc());
                    tvMoney.setContent(data.getData().getMygolds());
                    taskListAdapter.setNewData(data.getData().getMissiondata());
                    taskListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(TaskCenterActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        }, true);
    }


    /**
     * Waits three seconds off the main thread, then posts the hide through handler0. Views may
     * only be changed on the thread that created them.
     */
    class TestThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // An interrupt during the sleep skips the post, so the bonus label then stays
                // visible.
                Thread.sleep(3000);
                handler0.post(new Runnable() {
                    @Override
                    public void run() {
                        tvAdd.setVisibility(View.GONE);
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built when the activity object is constructed on the main thread, so its posted runnables
     * run on the UI thread.
     */
    Handler handler0 = new Handler();

    @OnClick({R.id.title_backIcon, R.id.iv_shop, R.id.tv_rwlb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_shop:
                // Opens the shop only after duibanologin returns success; a failed call leaves the
                // user on this screen.
                duibanologin();
                break;
            case R.id.tv_rwlb:
                break;
        }
    }
}
