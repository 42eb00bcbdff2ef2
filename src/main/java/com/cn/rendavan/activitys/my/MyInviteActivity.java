/*
 * Shows an invite-friends screen: a status panel for one invitation-to-register task sits above a
 * three-tab pager of fragments. onCreate binds the views and registers with EventBus. It then sets
 * up the horizontal friends list and the tabs, and requests the task state. getInvitation stores
 * the response in invitationBean, and setDataView redraws the panel from its status code; the
 * invite button's action also follows that stored status. Each request sends signcode, app key and
 * token (plus an id where needed) as Gson JSON, AES-encrypts it and posts it under
 * encode_mcaesdata. The start, claim and restart requests refetch on success and post the string
 * event onrefreshTaskList, and a CountDownTimer shows the time left on a running task.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.InvitaTaskListBean;
import com.cn.rendavan.Bean.InvitationInfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.InviteRuleActivity;
import com.cn.rendavan.adapters.MyInviteFriendsAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ShapeZiliaoDialog;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.fragments.my.MyInviteFragment;
import com.cn.rendavan.fragments.my.MyInvitePrizeFragment;
import com.cn.rendavan.fragments.my.MyInviteSunbathingFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的-邀请好友
public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_invite_content)
    TextView tvInviteContent;
    @BindView(R.id.tv_invite_task)
    TextView tvInviteTask;
    @BindView(R.id.tv_task)
    TextView tvTask;
    /**
     * Fragments for the pager, kept index-aligned with the tab titles in data; getdata clears and
     * refills both lists in the same order.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;
    private FragmentManager fragmentManager;
    private LinearLayoutManager layoutManager;
    private MyInviteFriendsAdapter inviteFriendsAdapter;
    //获取到玩成任务信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTaskData(InvitaTaskListBean.DataBean bean) {
        // Receives a task posted over EventBus on the main thread; a null bean leaves the panel
        // and task_id as they were. Storing task_id here makes the next start request open this
        // task rather than the one from the last fetch.
        if (bean != null) {
            task_id=bean.getTask_id();
            tvTask.setText("");
            tvInviteTask.setText("是否开启【获得" + bean.getTitle() + "】任务？");
            // A finish_time_type of 1 means the limit is in hours; any other value is shown in
            // days, e.g. 3 with type 2 gives 3天.
            if (bean.getFinish_time_type() == 1) {//小时
                Allday=bean.getFinish_time_num() + "小时";
            } else {//天
                Allday=bean.getFinish_time_num() + "天";
            }
            leakday=bean.getInvite_num() + "人";
            // Clearing first keeps the append below from stacking a new sentence after the
            // previous one.
            tvTask.setText("");
            String content = "开启后请在" + Allday + "内完成邀请" + leakday + "注册";
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Trace with Allday 72小时 and leakday 2人: content is 开启后请在72小时内完成邀请2人注册. The
            // 5-character prefix puts Allday at 5 to 9, and the 5-character middle puts leakday at
            // Allday.length() + 10, i.e. 14 to 16. Searching from 4 and from Allday.length() + 9
            // starts just before those spots, so the leakday match cannot land inside the prefix
            // or inside Allday.
            if (content.indexOf(Allday) != -1 && content.indexOf(leakday) != -1) {
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red_ff5e3c)), content.indexOf(Allday, 4), content.indexOf(Allday, 4) + Allday.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red_ff5e3c)), content.indexOf(leakday, Allday.length() + 9), content.indexOf(leakday, Allday.length() + 9) + leakday.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            tvTask.append(builder);


        }
    }

    /**
     * Defaults for the duration and head-count parts; setTaskData and status 0 in setDataView
     * overwrite them before building the coloured sentence.
     */
    private String Allday = "72小时";
    private String leakday = "2人";
    /**
     * Ids from the latest fetch: invitation_id goes with the claim and restart requests, task_id
     * with the start request.
     */
    private String invitation_id, task_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        // Binding must come before any view access, including the adapter setup and getdata below.
        ButterKnife.bind(this);
        // Registering lets setTaskData receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        fragmentManager = getSupportFragmentManager();
        // Horizontal list for invited friends, filled by setDataView when the task has an
        // invitation list.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        inviteFriendsAdapter = new MyInviteFriendsAdapter(this);
        recyclerView.setAdapter(inviteFriendsAdapter);

        // Tabs are built first; getInvitation answers asynchronously and only then fills the
        // status panel.
        getdata();
        getInvitation();
    }

    /**
     * downTime only creates a timer while this field is null; restartInvitaTask and onDestroy set
     * it back to null.
     */
    public CountDownTimer countDownTimer;//倒计时器
    @BindView(R.id.tv_invite_hit)
    TextView tv_invite_hit;

    //时间为毫秒
    public void downTime(long time) {
        // Because an existing timer is kept, repeated fetches while the task is in progress do not
        // restart the countdown; a new end time is picked up only after the field is cleared.
        if (countDownTimer == null) {
            // Runs 10 seconds past the given time and ticks every second. For an end one hour
            // away, 3,600,000 ms becomes a 3,610,000 ms countdown whose first tick shows about
            // 01:00:10.
            countDownTimer = new CountDownTimer(time + 10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    LogUtil.e(millisUntilFinished + "执行倒计时");
                    tvTimeType.setText(formatTime(millisUntilFinished));
                }

                public void onFinish() {
                    // When the countdown ends, the task state is fetched again and other
                    // subscribers are asked to refresh their task lists.
                    getInvitation();
                    EventBus.getDefault().post("onrefreshTaskList");
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 把毫秒转化成 时:分:秒
     */
    public String formatTime(long timeInMillis) {
        // Trace for 3,725,000 ms: 3725 whole seconds give hours 1. Minutes come from the raw
        // millis, 125,000 / 60,000 = 2, and seconds are 5, giving 01:02:05.
        long tempInMillis = timeInMillis;
        tempInMillis /= 1000;
        // Hours are neither wrapped at 24 nor capped, so 100 hours prints as 100:00:00.
        int hours = (int) (tempInMillis / (60 * 60));
        int minutes = (int) (timeInMillis % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) (tempInMillis % 60);

        // Each unit below 10 gets a leading zero; the eight branches cover every mix of padded and
        // unpadded parts.
        if (hours < 10) {
            if (minutes < 10) {
                if (seconds < 10) {
                    return "0" + hours + ":" + "0" + minutes + ":" + "0" + seconds;
                } else {
                    return "0" + hours + ":" + "0" + minutes + ":" + seconds;
                }
            } else {
                if (seconds < 10) {
                    return "0" + hours + ":" + minutes + ":" + "0" + seconds;
                } else {
                    return "0" + hours + ":" + minutes + ":" + seconds;
                }
            }
        } else {
            if (minutes < 10) {
                if (seconds < 10) {
                    return hours + ":" + "0" + minutes + ":" + "0" + seconds;
                } else {
                    return hours + ":" + "0" + minutes + ":" + seconds;
                }
            } else {
                if (seconds < 10) {
                    return hours + ":" + minutes + ":" + "0" + seconds;
                } else {
                    return hours + ":" + minutes + ":" + seconds;
                }
            }
        }
    }

    private InvitationInfoBean.DataBean invitationBean;

    private void getInvitation() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        String encryptionData = null;
        // The bean carries signcode, app key and token only; Gson turns it into JSON, which is
        // AES-encrypted and sent as the single form field encode_mcaesdata.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);

            Gson gson = new Gson();
            String req = gson.toJson(bean);
            encryptionData = req;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestPara = AesEncryptionUtil.encrypt(encryptionData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", requestPara);
        RetrofitClient.request(this,
                RetrofitClient.createApi().getInvitationToRegisterTaskInfo(map),
                new IResponseListener<InvitationInfoBean>() {
                    @Override
                    public void onSuccess(InvitationInfoBean s) {
                        // Only code 10000 with data counts as success; any other code or a failure
                        // leaves invitationBean and the panel as they were.
                        if (s.getCode().equals("10000") && s.getData() != null) {
                            invitationBean = s.getData();

                            // setDataView reads invitationBean, so it must run after the
                            // assignment.
                            setDataView();

                        }

                    }

                    @Override
                    public void onFail(OkHttpException exception) {
                    }
                });
    }

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Hides every optional view first, so each status branch only turns on its own views. A status
     * outside 0 to 4 leaves them all hidden and the button text unchanged.
     */
    private void setDataView() {
        tvInviteTask.setVisibility(View.GONE);
        tvTask.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        tvInviteContent.setVisibility(View.GONE);
        tv_invite_hit.setVisibility(View.GONE);
        tv_title_content.setVisibility(View.GONE);
        tvTimeType.setVisibility(View.GONE);

        // The ids are refreshed on each successful fetch, so the button actions use the current
        // invitation and task.
        invitation_id = invitationBean.getInviting().getInvitation_id();
        task_id = invitationBean.getTask().getTask_id();
        //任务状态：0 未开启 1进行中 2待领取(已完成) 3已超时（未完成）4已领取
        switch (invitationBean.getInviting().getStatus()) {
            // Not started: shows the task prompt and a sentence with the time limit and head-count
            // in red, built the same way as in setTaskData.
            case 0:
                tvInvite.setText("开启任务");
                tv_title_content.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                tvInviteContent.setVisibility(View.GONE);
                tv_invite_hit.setVisibility(View.GONE);
                tvInviteTask.setVisibility(View.VISIBLE);
                tvTask.setVisibility(View.VISIBLE);
                tvInviteTask.setText("是否开启【获得" + invitationBean.getTask().getTitle() + "】任务？");
                if (invitationBean.getTask().getFinish_time_type() == 1) {//小时
                    Allday=invitationBean.getTask().getFinish_time_num() + "小时";
                } else {//天
                    Allday=invitationBean.getTask().getFinish_time_num() + "天";
                }
                leakday=invitationBean.getTask().getInvite_num() + "人";
                String content = "开启后请在" + Allday + "内完成邀请" + leakday + "注册";
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                if (content.indexOf(Allday) != -1 && content.indexOf(leakday) != -1) {
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red_ff5e3c)), content.indexOf(Allday, 4), content.indexOf(Allday, 4) + Allday.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red_ff5e3c)), content.indexOf(leakday, Allday.length() + 9), content.indexOf(leakday, Allday.length() + 9) + leakday.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                tvTask.append(builder);


                break;
            // In progress: starts the countdown, then shows the invited friends, or the remaining
            // count when none have joined yet.
            case 1:
                tvInviteTask.setVisibility(View.GONE);
                tvTask.setVisibility(View.GONE);
                tvTimeType.setVisibility(View.VISIBLE);
                tv_title_content.setVisibility(View.VISIBLE);
                long nowTime = System.currentTimeMillis();
                tvTimeType.setText("");
                // finish_time_end is in seconds; multiplying by 1000L does the product in long
                // arithmetic and gives the milliseconds left until the end.
                downTime(invitationBean.getInviting().getFinish_time_end() * 1000L - nowTime);
                tvInvite.setText("邀请好友");
                if (invitationBean.getInviting().getInvitation_list() != null && invitationBean.getInviting().getInvitation_list().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvInviteContent.setVisibility(View.GONE);
                    tv_invite_hit.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    inviteFriendsAdapter.setNewData(invitationBean.getInviting().getInvitation_list());
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvInviteContent.setText("还需邀请" + invitationBean.getInviting().getFinish_surplus() + "人注册，即可获得" + invitationBean.getInviting().getTitle());
                    tvInviteContent.setVisibility(View.VISIBLE);
                    tv_invite_hit.setVisibility(View.VISIBLE);
                }


                break;
            // Completed but not claimed: the friends list or remaining count stays visible. The
            // countdown line is reused for a congratulation text, and the button becomes the claim
            // action.
            case 2:
                tvInvite.setText("领取奖励");
                if (invitationBean.getInviting().getInvitation_list() != null && invitationBean.getInviting().getInvitation_list().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvInviteContent.setVisibility(View.GONE);
                    tv_invite_hit.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    inviteFriendsAdapter.setNewData(invitationBean.getInviting().getInvitation_list());
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvInviteContent.setText("还需邀请" +invitationBean.getInviting().getFinish_surplus()+ "人注册，即可获得"+invitationBean.getInviting().getTitle());
                    tvInviteContent.setVisibility(View.VISIBLE);
                    tv_invite_hit.setVisibility(View.VISIBLE);

                }
                tvInviteTask.setVisibility(View.GONE);
                tvTask.setVisibility(View.GONE);
                tv_title_content.setVisibility(View.GONE);
                tvTimeType.setVisibility(View.VISIBLE);
                tvTimeType.setText("恭喜完成任务");
                break;
            // Timed out: the remaining-count sentence is shown whether or not friends joined, and
            // the button offers a restart.
            case 3:
                tvInviteContent.setText("还需邀请" +invitationBean.getInviting().getFinish_surplus()+ "人注册，即可获得"+invitationBean.getInviting().getTitle());
                if (invitationBean.getInviting().getInvitation_list() != null && invitationBean.getInviting().getInvitation_list().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvInviteContent.setVisibility(View.VISIBLE);
                    tv_invite_hit.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    inviteFriendsAdapter.setNewData(invitationBean.getInviting().getInvitation_list());
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    tvInviteContent.setVisibility(View.VISIBLE);
                    tv_invite_hit.setVisibility(View.VISIBLE);

                }

                tvInviteTask.setVisibility(View.GONE);
                tvTask.setVisibility(View.GONE);
                tv_title_content.setVisibility(View.GONE);
                tvTimeType.setVisibility(View.VISIBLE);
                tvTimeType.setText("很遗憾，规定时间内\n未完成任务");
                tvInvite.setText("重新开启任务");
                break;
            // Claimed: only the button text changes, so everything hidden above stays hidden, and
            // onViewClicked has no action for this status.
            case 4:
                tvInvite.setText("已领取");
                break;
        }


    }

    /**
     * Builds the three tabs and their fragments; titles and fragments must stay in the same order
     * because the adapter pairs them by index.
     */
    private void getdata() {
        fragmentArrayList.clear();
        data.clear();
        data.add("任务列表");
        data.add("奖品晒单");
        data.add("我的奖品");

        for (int i = 0; i < data.size(); i++) {
            xTablayout.addTab(xTablayout.newTab().setText(data.get(i)));
        }

        fragmentArrayList.add(MyInviteFragment.newInstance("", false));
        fragmentArrayList.add(MyInviteSunbathingFragment.newInstance("", false));
        fragmentArrayList.add(MyInvitePrizeFragment.newInstance("", false));

        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, this);
        viewpage.setAdapter(tabFragmentAdapter);
        // A limit equal to the page count keeps all three fragments alive while swiping.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());

        xTablayout.setTabMode(XTabLayout.MODE_FIXED);
        xTablayout.getTabAt(0).select();//设置默认选中第一项

        // Linking after the adapter is set lets the tab layout follow page changes and take its
        // titles from the adapter.
        xTablayout.setupWithViewPager(viewpage);
        viewpage.setCurrentItem(0);
        tabFragmentAdapter.notifyDataSetChanged();

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.title_toolButton://规则页面
                PassagewayHandler.jumpActivity(this, InviteRuleActivity.class);
                break;
            case R.id.tv_invite://邀请好友
                // Until the first successful fetch the invite button does nothing. After that, its
                // action follows the last fetched status, and status 4 or unknown values are
                // ignored.
                if (invitationBean != null) {
                    switch (invitationBean.getInviting().getStatus()) {//邀请按钮状态
                        //任务状态：0 未开启 1进行中 2待领取(已完成) 3已超时（未完成）4已领取
                        case 0:
                            startInvitaTask();//开启任务
                            break;
                        case 1:
                            // Status 1 opens a share sheet with the invitation link, a help
                            // request naming the prize and the number of people still needed.
                            ShapeZiliaoDialog shapeZiliaoDialog = new ShapeZiliaoDialog(this, invitationBean.getInviting().getInvitation_link(),
                                    "我想要" + invitationBean.getInviting().getTitle() + "，可以帮我助力一下吗？",
                                    "还差"+invitationBean.getInviting().getFinish_surplus()+"个人就能完成任务获得奖励啦~", "");

                            shapeZiliaoDialog.setStyle(R.style.ActionSheetDialogStyle);
                            shapeZiliaoDialog.setCanceledOnTouchOutside(true);
                            shapeZiliaoDialog.showDialog(1);
                            break;
                        case 2:
                            getInvitaTaskPrize();//领取奖励
                            break;
                        case 3:
                            restartInvitaTask();//重置任务
                            break;

                    }
                }

                break;
        }
    }
    //领取奖励

    private void getInvitaTaskPrize() {

        // Claims the prize for the current invitation_id, using the same encrypted envelope as
        // getInvitation plus that id.
        Map<String, String> map = new HashMap<>();

        BaseRequestBean bean = new BaseRequestBean();
        String encryptionData = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.invitation_id = invitation_id;
            Gson gson = new Gson();
            String req = gson.toJson(bean);
            encryptionData = req;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestPara = AesEncryptionUtil.encrypt(encryptionData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", requestPara);


        RetrofitClient.request(this, RetrofitClient.createApi().getInvitationToRegisterTaskPrize(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean s) {
                // On success the panel is refetched and other subscribers are asked to refresh
                // their task lists.
                if (s.getCode().equals("10000")) {
                    getInvitation();
                    EventBus.getDefault().post("onrefreshTaskList");

                }

            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        }, true);

    }

    //重置（重新开启任务）
    private void restartInvitaTask() {

        // Restarts the invitation identified by invitation_id, which the button offers only for
        // the timed-out status.
        Map<String, String> map = new HashMap<>();

        BaseRequestBean bean = new BaseRequestBean();
        String encryptionData = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.invitation_id = invitation_id;

            Gson gson = new Gson();
            String req = gson.toJson(bean);
            encryptionData = req;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestPara = AesEncryptionUtil.encrypt(encryptionData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", requestPara);


        RetrofitClient.request(this, RetrofitClient.createApi().restartInvitationToRegisterTask(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean s) {
                if (s.getCode().equals("10000")) {
                    // Clearing the field lets downTime create a new timer when the refetch reports
                    // status 1 with a new end time.
                    countDownTimer = null;//上一轮的倒计时已结束，新一轮重新倒计时
                    getInvitation();
                    EventBus.getDefault().post("onrefreshTaskList");

                }

            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        }, true);

    }

    //开启任务
    private void startInvitaTask() {

        // Opens the task in task_id, which holds the value from whichever ran last, the fetch or
        // setTaskData.
        Map<String, String> map = new HashMap<>();

        BaseRequestBean bean = new BaseRequestBean();
        String encryptionData = null;
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.task_id = task_id;
            bean.application_type = "1";

            Gson gson = new Gson();
            String req = gson.toJson(bean);
            encryptionData = req;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestPara = AesEncryptionUtil.encrypt(encryptionData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", requestPara);


        RetrofitClient.request(this, RetrofitClient.createApi().startInvitationToRegisterTask(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean s) {
                if (s.getCode().equals("10000")) {
                    getInvitation();
                    EventBus.getDefault().post("onrefreshTaskList");
                }

            }

            @Override
            public void onFail(OkHttpException exception) {
            }
        }, true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in onCreate, so no further events reach this screen.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            // The finish callback is invoked directly, so one more fetch and refresh event are
            // issued before the timer is cancelled and cleared.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
