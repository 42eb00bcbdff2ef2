/*
 * Lists system notifications and opens the screen each notification points to. onCreate binds the
 * views with ButterKnife, and that must happen before getUi configures the RecyclerView, adapter,
 * divider and empty view. getUi then calls systemmessage, which posts an AES-encrypted payload of
 * sign code, app key and token and hands the returned data to the adapter. A tap switches on the
 * item's skip value. Most cases start an activity at once with fields from the item's params. Skip
 * 1 and skip 14 first send another request (onGetMyJoinLastData and missioninviter) whose reply
 * picks the target. Skip values not listed do nothing.
 */
package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Bundle;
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
import com.cn.rendavan.Bean.FmSyStemMessageBean;
import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.AddKefuActivity;
import com.cn.rendavan.activitys.fenxiao.FenXiaoDetialActivity;
import com.cn.rendavan.activitys.my.DataEditActivity;
import com.cn.rendavan.activitys.my.InviteActivity;
import com.cn.rendavan.activitys.my.InviteDetialActivity;
import com.cn.rendavan.activitys.my.MyGiftDetialActivity;
import com.cn.rendavan.activitys.my.MyYuEDetialActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.refound.StudentRefoundDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequArticleDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequDynamicDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequHuatiDetialActivity;
import com.cn.rendavan.activitys.shequ.ShequZhuanlanDetialActivity;
import com.cn.rendavan.activitys.teacher.earnings.TeachCenterActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmSystemMessageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.home.study.MeStudyingProgressActivity;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.views.RecycleViewDivider;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FmSystemMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_toolIcon)
    ImageView    titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView     titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView     titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView    titleBackIcon;
    /**
     * The adapter is shared by the setup code, the item click handler and the systemmessage
     * callback, which replaces its data.
     */
    FmSystemMessageAdapter fmSystemMessageAdapter;
    private LoadDialog      mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Binding must come before getUi and the title text, since every @BindView field is null
        // until this call.
        ButterKnife.bind(this);
        titleTitleText.setText("系统通知");
        getUi();
    }

    private void getUi() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FmSystemMessageActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        fmSystemMessageAdapter = new FmSystemMessageAdapter(FmSystemMessageActivity.this);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,5, getResources().getColor(R.color.white_smoke)));
        recyclerview.setAdapter(fmSystemMessageAdapter);
        // BaseQuickAdapter shows this empty layout whenever its data is empty, including the time
        // before the notification request answers.
        fmSystemMessageAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_data, null));
        fmSystemMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is cast to FmSyStemMessageBean.DataBean, so the adapter's data must
                // hold that type, as systemmessage supplies.
                FmSyStemMessageBean.DataBean item = (FmSyStemMessageBean.DataBean) adapter.getItem(position);
                switch (item.getSkip()){
                    case 1:
                        // Skip 1 does not navigate directly; the teacher status request decides
                        // the destination.
                        onGetMyJoinLastData();
                        break;
                    case 2://跳转资料编辑
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity.this, DataEditActivity.class);
                        break;
                    case 3://跳转听题
                        Bundle bundle = new Bundle();
                        // The listening screen gets the item's audio key plus an empty "data"
                        // string.
                        bundle.putString("key",item.getParams().getAudiokey());
                        bundle.putString("data","");
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity.this, FmMainActivity.class,bundle);

                        break;
                    case 4://跳转教师中心
                        Intent intent = new Intent(FmSystemMessageActivity. this, TeachCenterActivity.class);
                        intent.putExtra("id",1);
                        startActivity(intent);
                        break;
                    case 5://跳转退款详情
                        Intent i = new Intent(FmSystemMessageActivity.this, StudentRefoundDetialActivity.class);
                        i.putExtra("orderid", item.getParams().getOrderid());
                        startActivity(i);
                        break;
                    case 8://跳转余额记录列表
                        Intent intent2 = new Intent(FmSystemMessageActivity. this, MyYuEDetialActivity.class);
                        startActivity(intent2);
                        break;
                    case 12://佣金详情
                        Intent bank = new Intent(FmSystemMessageActivity.this, FenXiaoDetialActivity.class);
                        // Skips 12 and 13 open the same FenXiaoDetialActivity and differ only in
                        // the "page" extra, 0 or 1.
                        bank.putExtra("page",0);
                        startActivity(bank);
                        break;
                    case 13://免单详情
                        Intent free = new Intent(FmSystemMessageActivity.this, FenXiaoDetialActivity.class);
                        free.putExtra("page",1);
                        startActivity(free);
                        break;
                    case 14:
                        //邀请详情
                        missioninviter(1);
                        break;
                    case 15:
                        //邀请Activity
                        Intent in = new Intent(FmSystemMessageActivity.this, InviteActivity.class);
                        in.putExtra("mtype",1);
                        startActivity(in);
                        break;
                    case 16://跳转社区详情
                        // Only type strings "1" to "4" are handled; any other string leaves the
                        // tap without effect.
                        switch (item.getParams().getType()) {
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            {
                                // type maps "1" to "4" onto 0 to 3. For example, "3" parses to 3,
                                // becomes type 2 and opens ShequZhuanlanDetialActivity with the
                                // item id. The initial -1 is never reached here because the outer
                                // cases allow only those four strings.
                                int type = -1;
                                int i1 = Integer.parseInt(item.getParams().getType());
                                switch (i1) {
                                    case 1: type = 0;break;
                                    case 2: type = 1;break;
                                    case 3: type = 2;break;
                                    case 4: type = 3;break;
                                }

                                switch (type) {
                                    case 0: {
                                        Intent in0 = new Intent(FmSystemMessageActivity.this, ShequHuatiDetialActivity.class);
                                        in0.putExtra("id", item.getParams().getId());
                                        // The topic detail screen receives the same params id
                                        // under both "id" and "tagId".
                                        in0.putExtra("tagId", item.getParams().getId());
                                        startActivity(in0);
                                        break;
                                    }
                                    case 1: {
                                        Intent in1 = new Intent(FmSystemMessageActivity.this, ShequArticleDetialActivity.class);
                                        in1.putExtra("id", item.getParams().getId());
                                        startActivity(in1);
                                        break;
                                    }
                                    case 2: {
                                        Intent in2 = new Intent(FmSystemMessageActivity.this, ShequZhuanlanDetialActivity.class);
                                        in2.putExtra("id", item.getParams().getId());
                                        startActivity(in2);
                                        break;
                                    }
                                    case 3: {
                                        Intent in3 = new Intent(FmSystemMessageActivity.this, ShequDynamicDetialActivity.class);
                                        in3.putExtra("id", item.getParams().getId());
                                        startActivity(in3);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    case 17://跳转奖励详情
                        Intent gift = new Intent(FmSystemMessageActivity.this, MyGiftDetialActivity.class);
                        gift.putExtra("id",item.getParams().getId());
                        startActivity(gift);
                        break;
                    case 19:
                        Bundle bundle1 = new Bundle();
                        // The web view gets a fixed title and the reward URL from the item's
                        // params.
                        bundle1.putString("title","领取奖励");
                        bundle1.putString("url",item.getParams().getUrl());
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity.this, PunchWebViewActivity.class,bundle1);
                        break;
                    case 20://跳转客服中心
                        Bundle bundleKefu1 = new Bundle();
                        bundleKefu1.putString("id",item.getParams().getId());
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity.this, AddKefuActivity.class, bundleKefu1);
                        break;
                    case 21:
                        //跳转我的学习
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity.this, MeStudyingProgressActivity.class);
                        break;
                    case 22://跳转开通会员界面
                        Bundle vipBundle = new Bundle();
                        // The VIP screen receives the params id as "type", plus "jumptype" and
                        // "showstatus" both set to "0".
                        vipBundle.putString("type",item.getParams().getId());
                        vipBundle.putString("jumptype","0");
                        vipBundle.putString("showstatus","0");
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, VIPPayMeneyActivity.class,vipBundle);
                        break;
                    case 23://跳转视频详情
                        Bundle viddoBundle = new Bundle();
                        viddoBundle.putString("courseId",item.getParams().getId());
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, VideoPlayContentNoStartActivity.class, viddoBundle);
                        break;
                    case 25://跳转开通朗读会员界面
                        Bundle kouyuBundle = new Bundle();
                        // Skip 25 passes language_id as a string under "language_id", while skip
                        // 26 below passes it as an int under "lang_id"; each target reads its own
                        // key.
                        kouyuBundle.putString("language_id", item.getParams().getLanguage_id());
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, ReadingVipActivity. class, kouyuBundle);
                        break;
                    case 26:
                        Bundle kouyuBundle1 = new Bundle();
                        // language_id is parsed with Integer.parseInt, so a non-numeric or null
                        // value throws NumberFormatException inside the click handler.
                        kouyuBundle1.putInt("lang_id", Integer.parseInt(item.getParams().getLanguage_id()));
                        PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, OralLanguageVipActivity. class, kouyuBundle1);
                        break;
                }

            }
        });


        // The list request is sent only after the adapter is attached, so the callback always has
        // an adapter to fill.
        systemmessage();

    }

    /**
     * Fetches invite-task data for the given mtype and opens the invite detail screen from it; the
     * payload carries mtype as a JSON string next to the sign code, app key and token.
     */
    private void missioninviter(int mtype) {

        // 邀请任务
        Map<String, String> map = new HashMap<>();
        String signcodeone = null;
        try {
            signcodeone = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"mtype\":\"" + mtype + "\"," + "\"token\":\"" + User.getToken(this)  + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String eyone = AesEncryptionUtil.encrypt(signcodeone, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", eyone);

        RetrofitClient.request(this,
                RetrofitClient.createApi().missioninviter(map),
                new IResponseListener<MissioninviterBean>() {
                    @Override
                    public void onSuccess(MissioninviterBean data) {
                        // On code "10000" the invite list, count and award go to
                        // InviteDetialActivity; any other code shows the server message in a
                        // toast.
                        if (data.getCode().equals("10000")) {
                            Intent i = new Intent(FmSystemMessageActivity.this,InviteDetialActivity.class);
                            // The list is cast to Serializable for the extra, so its runtime type
                            // must implement Serializable or the cast throws ClassCastException.
                            i.putExtra("listdetail",(Serializable) data.getData().getList());
                            i.putExtra("inviteNums", data.getData().getMcount());
                            i.putExtra("moneyNums",data.getData().getMaward());
                            // FLAG_ACTIVITY_NEW_TASK is set even though the start comes from an
                            // activity context.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }else {
                            Toast.makeText(FmSystemMessageActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Failures give no feedback, so the tap then has no visible result.
                    @Override
                    public void onFail(OkHttpException failuer) {

                    }

                });
    }

    /**
     * Asks for the user's teacher status and opens the page that fits it. The response code is not
     * checked; the status string is parsed straight away.
     */
    private void onGetMyJoinLastData() {
        Map<String, String> map = new HashMap<>();
        String signcodeone1 = null;
        try {
            signcodeone1 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," + "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encrypt1 = AesEncryptionUtil.encrypt(signcodeone1, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encrypt1);
        RetrofitClient.request(this,
                RetrofitClient.createApi().getTeacherStatus(map),
                new IResponseListener<HuoQuStatusExtendVo>() {
                    @Override
                    public void onSuccess(HuoQuStatusExtendVo loginVo) {
                        // The status string is parsed to int. For example, "7" opens
                        // FmFaildActivity and "5" opens FmTeacherJoinActivity. Statuses 2, 4, 5
                        // and 6 all go to the join page, and values outside 1 to 8 do nothing.
                        int status =  Integer.parseInt(loginVo.getData().getStatus());
                        switch (status) {
                            case 1:
                                //收益页面
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmShouYiActivity.class);
                                break;
                            case 2:
                                //老师申请页面
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmTeacherJoinActivity.class);
                                break;
                            case 3:
                                //完善资料页面
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmFullMessActivity.class);
                                break;
                            case 4:
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmTeacherJoinActivity.class);
                                break;
                            case 5:
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmTeacherJoinActivity.class);
                                break;
                            case 6:
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmTeacherJoinActivity.class);
                                break;
                            case 7:
                                //审核失败页面
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmFaildActivity.class);
                                break;
                            case 8:
                                //审核中页面
                                PassagewayHandler.jumpActivity(FmSystemMessageActivity. this, FmChekingActivity.class);
                                break;
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {


                    }
                });
    }


    /**
     * Loads the notification list with the same signed, encrypted payload shape as the other
     * requests, but without mtype.
     */
    private void systemmessage() {

        // 系统通知接口
        Map<String, String> map = new HashMap<>();
        String signcodeone2 = null;
        try {
            signcodeone2 = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," + "\"key\":\"" + User.getAppKey(this) + "\"," +  "\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ey2 = AesEncryptionUtil.encrypt(signcodeone2, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", ey2);
        RetrofitClient.request(this,
                RetrofitClient.createApi().systemmessage(map),
                new IResponseListener<FmSyStemMessageBean>() {
                    @Override
                    public void onSuccess(FmSyStemMessageBean data) {
                        // setNewData replaces the adapter's whole list with the reply's data,
                        // without checking the response code first.
                        fmSystemMessageAdapter.setNewData(data.getData());
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {

                    }

                },true);
    }

    /**
     * Bound by ButterKnife to the back icon; it only closes this screen.
     */
    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }
}
