/*
 * Shows the add-or-edit screen for one education record and saves it to the server. An optional
 * serialized "data" extra fills the form and supplies the record id; without it the id stays "0".
 * School and major come back as text from EditActivity through onActivityResult. Degree and years
 * are picked in two-column LinkagePickers that read lists built once by getYear(). editMyEducate()
 * builds a JSON payload, AES-encrypts it into a single form field and finishes with result 101
 * when the server answers "10000", while the back icon and the back key both report 2000.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;

import com.cn.rendavan.Bean.EducateRequestBean;
import com.cn.rendavan.Bean.GetMyInfoDetailsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditTeachActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.llSchool)
    LinearLayout llSchool;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.llEducation)
    LinearLayout llEducation;
    @BindView(R.id.tvMajor)
    TextView tvMajor;
    @BindView(R.id.llMajor)
    LinearLayout llMajor;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    /**
     * Set only when the screen was opened with a "data" extra; it supplies the initial id, degree
     * and time values.
     */
    GetMyInfoDetailsBean.DataBean.EducateBean bean;
    /**
     * First-column years for the time picker: the current year and the 29 before it, newest first.
     */
    List<String> yearList = new ArrayList<>();
    /**
     * Second-column years: 38 entries starting eight years after the current year, so an end year
     * can lie in the future.
     */
    List<String> yearLists = new ArrayList<>();
    /**
     * Degree levels for the first column of the education picker; lists holds the study modes for
     * its second column.
     */
    List<String> list = new ArrayList<>();
    List<String> lists = new ArrayList<>();
    /**
     * The id goes into the save payload; "0" is kept for a new record. The other four stay null
     * until an existing record or a picker sets them.
     */
    String id = "0",degree,degreeType,startTime,endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_teach);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        titleTitleText.setText("教育经历");
        // When editing, the local fields must be seeded from the bean, because editMyEducate()
        // reads degree, degreeType, startTime and endTime directly and would otherwise send nulls.
        if(getIntent().hasExtra("data")){
            bean = (GetMyInfoDetailsBean.DataBean.EducateBean) getIntent().getSerializableExtra("data");
            id = bean.getId();
            degree = bean.getDegree();
            degreeType = bean.getDegreetype();
            startTime = bean.getStarttime();
            endTime = bean.getEndtime();
            tvSchool.setText(bean.getName());
            tvEducation.setText(bean.getDegree()+"·"+bean.getDegreetype());
            tvMajor.setText(bean.getProfessional());
            tvTime.setText(bean.getStarttime()+"-"+bean.getEndtime());
        }else {
            id = "0";
        }
        // Fills the picker lists once per screen; the pickers only keep references to these lists,
        // so they must be filled before the first click.
        getYear();
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton,R.id.llSchool,R.id.llEducation,R.id.llMajor,R.id.llTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                // 2000 tells the caller that nothing was saved; the back key sends the same code
                // in dispatchKeyEvent.
                setResult(2000);
                onFinishActivity();
                break;
            case R.id.title_toolButton:
                editMyEducate();
                break;
            case R.id.llSchool:
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("title","学校名称");
                // The same code is passed both as an extra and as the request code, so the
                // returned result can be routed to the school field in onActivityResult.
                intent.putExtra("resultCode",100);
                startActivityForResult(intent,100);
                break;
            case R.id.llEducation:
                LinkagePicker.DataProvider provider1 = new LinkagePicker.DataProvider() {
                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                    @Override
                    public List<String> provideFirstData() {
                        return list;
                    }

                    @Override
                    public List<String> provideSecondData(int firstIndex) {
                        // The second column does not depend on the chosen degree, so both study
                        // modes are offered for every degree level.
                        return lists;
                    }

                    @Override
                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }
                };
                LinkagePicker picker1 = new LinkagePicker(this, provider1);
                picker1.setCanLoop(true);
                picker1.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String firstText, String secondText, String thirdText) {
                        degree = firstText;
                        degreeType = secondText;
                        // Shows the pick as "degree-mode", joined with a hyphen. initUI joins
                        // loaded values with a middle dot instead.
                        tvEducation.setText(firstText + "-" + secondText);
                    }
                });
                picker1.show();
                break;
            case R.id.llMajor:
                Intent intent1 = new Intent(this, EditActivity.class);
                intent1.putExtra("title","编辑专业");
                intent1.putExtra("resultCode",200);
                startActivityForResult(intent1,200);
                break;
            case R.id.llTime:
                LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                    @Override
                    public List<String> provideFirstData() {
                        return yearList;
                    }

                    @Override
                    public List<String> provideSecondData(int firstIndex) {
                        return yearLists;
                    }

                    @Override
                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }
                };
                LinkagePicker picker = new LinkagePicker(this, provider);
                picker.setCanLoop(true);
                picker.setLabel("年", "年");
                // Index 0 in yearList and index 8 in yearLists are both the current year
                // (yearLists starts at current+8), so both columns open on this year.
                picker.setSelectedIndex(0, 8);
                picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String firstText, String secondText, String thirdText) {
                        // Nothing checks the order of the two years; the end year may be picked
                        // earlier than the start year.
                        startTime = firstText;
                        endTime = secondText;
                        tvTime.setText(firstText + "-" + secondText);
                    }
                });
                picker.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with code 2000 are skipped, so backing out of the editor leaves the current text
        // unchanged. Every other code reads the "editText" extra and routes it by request code:
        // 100 goes to the school and 200 to the major.
        if (resultCode!=2000){
            String result = data.getStringExtra("editText");
            switch (requestCode) {
                case 100:
                    tvSchool.setText(result);
                    break;
                case 200:
                    tvMajor.setText(result);
                    break;
            }
        }
    }

    //===============================添加或编辑教育经历=================================================
    public void editMyEducate() {
        // School and major are read from the text views and the other four values from the fields,
        // so the request shows whatever is currently on screen.
        EducateRequestBean educateBean = new EducateRequestBean();
        educateBean.setName(tvSchool.getText().toString());
        educateBean.setStarttime(startTime);
        educateBean.setEndtime(endTime);
        educateBean.setDegree(degree);
        educateBean.setDegreetype(degreeType);
        educateBean.setProfessional(tvMajor.getText().toString());
        // Gson by default leaves null properties out, so values that were never picked do not
        // appear in the data object.
        String dataJson = new Gson().toJson(educateBean);
        String decryptString = null;
        Map<String, String> params = new HashMap<>();
        try {
            // The envelope is built by plain string concatenation. Only the data part is
            // serialized JSON; the id, key and token are placed between quotes without escaping.
            decryptString = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(this) + "\","
                    + "\"id\":\"" + id + "\","
                    + "\"data\":" + dataJson + ","
                    + "\"token\":\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON envelope travels encrypted in one form parameter, the format the server
        // expects for this call.
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(decryptString, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().editMyEducate(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend result) {
                if ("10000".equals(result.getCode())) {
                    // 101 signals a successful save to the caller. Any other server code keeps the
                    // screen open and shows the server message.
                    setResult(101,getIntent());
                    finish();
                } else {
                    ToastUtil.show(EditTeachActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ToastUtil.showCenterShort(EditTeachActivity.this, failuer.getEmsg());
            }
        });
    }
    /**
     * If the current year is Y, yearList runs from Y down to Y-29 and yearLists from Y+8 down to
     * Y-29. Both loops count the year down after each add.
     */
    private void getYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int year2 = Calendar.getInstance().get(Calendar.YEAR)+8;
        for (int i = 0; i < 30; i++, year--) {
            yearList.add(String.valueOf(year));
        }
        for (int i = 0; i < 38; i++, year2--) {
            yearLists.add(String.valueOf(year2));
        }
        list.add("初中及以下");
        list.add("中专/中技");
        list.add("高中");
        list.add("大专");
        list.add("本科");
        list.add("硕士");
        list.add("博士");
        lists.add("全日制");
        lists.add("非全日制");
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event is handled, so the result is set once per press. Default
        // handling still runs and closes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            {
                setResult(2000);
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
