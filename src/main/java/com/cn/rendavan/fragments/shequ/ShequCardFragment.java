/*
 * Shows a profile card. After lazy creation it sets up two lists, for education and work, and
 * fetches the card, filling sex, age, city, school, latest job and certificate texts plus both
 * lists. Tapping `tvDriveInto` while logged in fetches the teacher status and opens the screen
 * that matches it; otherwise it opens phone login. Both requests send signcode, key and token as
 * encrypted JSON in the single form field `encode_mcaesdata`.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.activitys.shequ.DriveIntoActivity;
import com.cn.rendavan.activitys.shequ.ShequIssueArticleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCardTeachExperienceAaapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequCardWorkExperienceAaapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class ShequCardFragment extends BaseLazyFragment {
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.tvNewJob)
    TextView tvNewJob;
    @BindView(R.id.rcWork)
    RecyclerView rcWork;
    @BindView(R.id.rcTeach)
    RecyclerView rcTeach;
    /**
     * Created in `initUI` and filled from the card response in `getMyInfoCard`.
     */
    ShequCardWorkExperienceAaapter shequWorkExperienceAaapter;
    ShequCardTeachExperienceAaapter shequTeachExperienceAaapter;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.llTeach)
    LinearLayout llTeach;
    @BindView(R.id.llWork)
    LinearLayout llWork;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvDriveInto)
    TextView tvDriveInto;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shequ_card);
        initUI();
    }
    /**
     * Each RecyclerView gets its own `LinearLayoutManager`, because a layout manager can be
     * attached to only one RecyclerView. The card is fetched once both adapters exist, since the
     * response fills them.
     */
    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTeach.setLayoutManager(layoutManager);//设置布局管理器
        shequTeachExperienceAaapter = new ShequCardTeachExperienceAaapter(getActivity() );
        rcTeach.setAdapter(shequTeachExperienceAaapter);//设置Adapter

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcWork.setLayoutManager(layoutManager1);//设置布局管理器
        shequWorkExperienceAaapter = new ShequCardWorkExperienceAaapter(getActivity() );
        rcWork.setAdapter(shequWorkExperienceAaapter);//设置Adapter
        getMyInfoCard();
    }

    /**
     * Called through the debounced click listener on `tvDriveInto`.
     */
    @OnClick(R.id.tvDriveInto)
    public void onViewClicked() {
        if (User.isLogin(getActivity())) {
            onGetMyJoinLastData();
        }else {
            PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
        }
    }

    /**
     * Fetches the teacher status and navigates by it. A non-success code outside 10016–10019 does
     * nothing, and a failure only logs and shows a toast.
     */
    private void onGetMyJoinLastData(){
        Map<String, String> mapModel = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        mapModel.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getTeacherStatus(mapModel), new IResponseListener<HuoQuStatusExtendVo>() {
            @Override
            public void onSuccess(HuoQuStatusExtendVo bean) {
                if (bean.getCode().equals("10000")) {
                    // 按审核状态跳转到对应界面
                    switch (Integer.parseInt(bean.getData().getStatus())){
                        case 1:
                            PassagewayHandler.jumpActivity(getActivity(), ShequIssueArticleActivity.class);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(getActivity(), DriveIntoActivity.class);
                            break;
                        case 7:
                            PassagewayHandler.jumpActivity(getActivity(), FmFaildActivity.class);
                            break;
                        case 8:
                            PassagewayHandler.jumpActivity(getActivity(), FmChekingActivity.class);
                            break;
                        case 4:
                        case 5:
                        case 6:
                            PassagewayHandler.jumpActivity(getActivity(), FmTeacherJoinActivity.class);
                            break;
                    }
                } else if (bean.getCode().equals("10016")||bean.getCode().equals("10017")||bean.getCode().equals("10018")||bean.getCode().equals("10019")) {
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme,bean.getMsg());//提示
                    // The dialog cannot be dismissed by tapping outside it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg()+"--------------------card");
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    /**
     * Loads the card. On code "10000" it fills every field, using the placeholder "暂无" where data
     * is missing; any other code only shows the server message.
     */
    private void getMyInfoCard() {
        Map<String, String> mapModel = new HashMap<>();
        String encode_mcaesdata = null;
        try {
            encode_mcaesdata = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        encode_mcaesdata = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY", "0123456789ABCDEF");
        mapModel.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyInfoCard(mapModel), new IResponseListener<GetMyInfoCardBean>() {
            @Override
            public void onSuccess(GetMyInfoCardBean bean) {

                if (bean.getCode().equals("10000")) {
                    // Sex code "1" gives male, "2" gives female, and any other value, including
                    // null, shows "保密".
                    if ("1".equals(bean.getData().getSex())) {
                        tvSex.setText("性别：男");
                    } else if ("2".equals(bean.getData().getSex())) {
                        tvSex.setText("性别：女");
                    } else {
                        tvSex.setText("性别：保密");
                    }

                    // An empty birth date shows age 0; otherwise `getAge` computes the age and
                    // writes `tvAge` itself.
                    if (!bean.getData().getBirthdate().isEmpty()) {
                        getAge(bean.getData().getBirthdate());
                    } else {
                        tvAge.setText("年龄：0岁");
                    }

                    // The city is shown only when all three address parts are non-empty, joined
                    // with "-".
                    if (!bean.getData().getAddressn().isEmpty() && !bean.getData().getAddressp().isEmpty() && !bean.getData().getAddressc().isEmpty()) {
                        tvCity.setText("现居城市：" + bean.getData().getAddressn() + "-" + bean.getData().getAddressp() + "-" + bean.getData().getAddressc());
                    }else{
                        tvCity.setText("现居城市：暂无");
                    }
                    // The school text is taken from the first education entry; the whole education
                    // section is hidden when the list is empty.
                    if (bean.getData().getEducate().size() > 0) {
                        llTeach.setVisibility(View.VISIBLE);
                        shequTeachExperienceAaapter.setNewData(bean.getData().getEducate());
                        tvSchool.setText("学校：" + bean.getData().getEducate().get(0).getName());
                    }else {
                        llTeach.setVisibility(View.GONE);
                        tvSchool.setText("学校：暂无");
                    }

                    // The latest job is the first work entry's name. On an empty list only the
                    // section is hidden and `tvNewJob` keeps its previous text.
                    if (bean.getData().getWorkexperience().size() > 0) {
                        llWork.setVisibility(View.VISIBLE);
                        shequWorkExperienceAaapter.setNewData(bean.getData().getWorkexperience());
                        tvNewJob.setText(bean.getData().getWorkexperience().get(0).getName());
                    }else {
                        llWork.setVisibility(View.GONE);
                    }
                    // The certificate is always shown as the placeholder, whatever the response
                    // holds.
                    tvCertificate.setText("证书：暂无");

                } else {
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(getContext(), e.getEmsg());
            }
        });
    }

    /**
     * Parses the birth date as `yyyy-MM-dd` and writes the age in full years to `tvAge`.
     */
    public void getAge(String birth) {
        // 转换成 年 月 日
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(birth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();     //当前时间

        Calendar old = new GregorianCalendar();
        old.setTime(date);
        int age = calendar.get(Calendar.YEAR) - old.get(Calendar.YEAR);
        // Takes one year off if this year's birthday has not yet come. For example, a year
        // difference of 24, a current month of May and a birth month of June gives 23. The same
        // month and an earlier day of month also subtract one. Months are 0-based in both
        // calendars, so the comparison is consistent.
        if (calendar.get(Calendar.MONTH) < old.get(Calendar.MONTH)
                || (calendar.get(Calendar.MONTH) == old.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) < old.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        tvAge.setText("年龄：" + age);

    }
}
