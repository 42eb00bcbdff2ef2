/*
 * Lets the user create or edit one work-experience entry: company name, job title, start and end
 * month, and a free-text description. When launched with a "data" extra, the form is prefilled and
 * that entry's id is kept; otherwise id stays "0". Company and job text come back from
 * EditActivity through onActivityResult, keyed by request codes 100 and 200. Start and end dates
 * come from two-column year/month pickers fed by lists that getYear builds. The title tool button
 * reads the form, wraps it with sign code, key, id and token, encrypts it and posts it, and on
 * server code "10000" finishes with result 103.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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

public class EditWorkActivity extends BaseActivity {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.llCompanyName)
    LinearLayout llCompanyName;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.llJob)
    LinearLayout llJob;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.edJinli)
    EditText edJinli;
    /**
     * The current year followed by the 29 years before it, newest first; it backs the start-time
     * picker.
     */
    List<String> yearList = new ArrayList<>();
    /**
     * The same 30 years as yearList, preceded by the "至今" entry at index 0, so the end-time picker
     * can mark a job that has not ended.
     */
    List<String> yearList2 = new ArrayList<>();
    GetMyInfoDetailsBean.DataBean.WorkexperienceBean bean;
    /**
     * Sent as "id" in the save request; it stays "0" unless an entry was passed in through the
     * "data" extra.
     */
    String id = "0";
    List<String> monthLists = new ArrayList<>();
    /**
     * startTime and endTime are the values actually submitted, and the TextViews only display
     * them. They come from the incoming entry or from the pickers, and stay null for a new entry
     * until a date is picked.
     */
    String startTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_edit);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        if (getIntent().hasExtra("data")) {
            bean = (GetMyInfoDetailsBean.DataBean.WorkexperienceBean) getIntent().getSerializableExtra("data");
            id = bean.getId();
            tvCompanyName.setText(bean.getName());
            edJinli.setText(bean.getDetails());
            tvJob.setText(bean.getProfession());
            tvStartTime.setText(bean.getStarttime());
            tvEndTime.setText(bean.getEndtime());
            // Copying the times into the fields, not just the views, means saving without opening
            // a picker resubmits the original dates.
            startTime = bean.getStarttime();
            endTime = bean.getEndtime();
        } else {
            id = "0";
        }
        titleTitleText.setText("编辑工作经历");
        // The picker providers return these same list instances, so the lists must be filled
        // before any date view can be tapped.
        getYear();

    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton, R.id.llCompanyName, R.id.llJob, R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCompanyName:
                // The request code (100 here, 200 for the job) is what onActivityResult switches
                // on to choose which TextView gets the edited text; the same number is also passed
                // to EditActivity as the "resultCode" extra.
                Intent intent = new Intent(EditWorkActivity.this, EditActivity.class);
                intent.putExtra("title", "公司名称");
                intent.putExtra("resultCode", 100);
                startActivityForResult(intent,  100);
                break;
            case R.id.llJob:
                Intent intent2 = new Intent(this, EditActivity.class);
                intent2.putExtra("title", "编辑职位");
                intent2.putExtra("resultCode", 200);
                startActivityForResult(intent2, 200);
                break;
            case R.id.title_backIcon:
                // The back icon reports 2000, the same code dispatchKeyEvent sets for the hardware
                // back key, so the caller sees one code for leaving without saving.
                setResult(2000);
                onFinishActivity();
                break;
            case R.id.title_toolButton:
                editMyWorkExperience();
                break;
            case R.id.tvEndTime:
                // The end-time picker offers yearList2 in its first column and the same monthLists
                // for every year; isOnlyTwo returns true, so the picker has two columns and the
                // third-column provider returns null.
                LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

                    public List<String> provideFirstData() {
                        return yearList2;
                    }

                    public List<String> provideSecondData(int firstIndex) {
                        return monthLists;
                    }

                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }

                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                };

                LinkagePicker picker = new LinkagePicker(this, provider);
                picker.setCanLoop(true);//不禁用循环
                picker.setLabel("年", "月");
                // Both pickers open at index 0: "至今" and month "1" for the end time, and the
                // current year and month "1" for the start time.
                picker.setSelectedIndex(0, 0);
                picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String first, String second, String third) {
                        // "至今" is stored on its own and the picked month is ignored. Any other
                        // year is joined to its month with a dash and no zero padding, so year Y
                        // with month 3 gives "Y-3".
                        if ("至今".equals(first)) {
                            endTime = first;
                        } else {
                            endTime = first+"-"+second;
                        }

                        tvEndTime.setText(endTime);
                    }
                });
                picker.show();
                break;
            case R.id.tvStartTime:
                LinkagePicker.DataProvider provider2 = new LinkagePicker.DataProvider() {

                    public List<String> provideFirstData() {
                        return yearList;
                    }

                    public List<String> provideSecondData(int firstIndex) {
                        return monthLists;
                    }

                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }

                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                };

                LinkagePicker picker2 = new LinkagePicker(this, provider2);
                picker2.setCanLoop(true);//不禁用循环
                picker2.setLabel("年", "月");
                picker2.setSelectedIndex(0, 0);
                picker2.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String first, String second, String third) {
                        // The start list has no "至今" entry, so the start time is always
                        // year-month, for example "Y-11".
                        startTime =  first+"-"+second;
                        tvStartTime.setText(startTime);
                    }
                });
                picker2.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds all three picker lists from the current calendar year. The lists are never cleared,
     * so each call appends another full set; initUI calls this once.
     */
    private void getYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        for (int i = 0; i < 30; i++) {
            yearList.add(String.valueOf(year));
            year--;
        }
        int year2 = Calendar.getInstance().get(Calendar.YEAR);
        yearList2.add("至今");
        for (int i = 0; i < 30; i++) {
            yearList2.add(String.valueOf(year2));
            year2--;
        }
        // Months are "1" to "12" with no leading zero, which is the form that ends up in startTime
        // and endTime.
        for (int i = 1; i <= 12; i++) {
            monthLists.add(i + "");
        }
    }

    public void editMyWorkExperience() {
        // This local bean shadows the field of the same name; only the form's current values are
        // sent, not the object passed in.
        EducateRequestBean bean = new EducateRequestBean();
        bean.setName(tvCompanyName.getText().toString());
        bean.setStarttime(startTime);
        bean.setEndtime(endTime);
        bean.setDetails(edJinli.getText().toString());
        bean.setProfession(tvJob.getText().toString());

        // Gson leaves out null fields by default, so a start or end time that was never set is
        // omitted from the JSON rather than sent as null.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            // The envelope is built by concatenation: signcode, key, id and token become quoted
            // strings, while data is the Gson object inserted unquoted as a nested JSON object.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":" + "\"" + User.getAppKey(EditWorkActivity.this) + "\",\"id\":\"" + id + "\",\"data\":" + json + ",\"token\":\"" + User.getToken(EditWorkActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole envelope is encrypted by AesEncryptionUtil and sent as the single form field
        // "encode_mcaesdata".
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data,"AES_KEY_16_BYTES","0123456789ABCDEF"));

        RetrofitClient.request(EditWorkActivity.this, RetrofitClient.createApi().editMyWorkExperience(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {
                // Only server code "10000" counts as success: result 103 is returned with the
                // launching intent and the activity closes. Any other code shows the server
                // message and leaves the form open for another try.
                if ("10000".equals(data.getCode())) {
                    EditWorkActivity.this.setResult(103,EditWorkActivity.this.getIntent());
                    finish();
                } else {
                    ToastUtil.show(EditWorkActivity.this, data.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // A network or HTTP failure only shows its message in a centred toast, and the
                // form stays open.
                ToastUtil.showCenterShort(EditWorkActivity.this, okHttpException.getEmsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; only a non-null intent and the request code decide which
        // view is updated. If the editor closes without a result intent, both fields stay as they
        // were.
        if (data != null) {
            String DataString = data.getStringExtra("editText");
            Log.e("requestCode:" + requestCode, "resultCode:" + resultCode + "data:" + resultCode);
            switch (requestCode) {
                case 100:
                    tvCompanyName.setText(DataString);
                    break;
                case 200:
                    tvJob.setText(DataString);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The result is set to 2000 on back-key down, before default handling closes the activity
        // as usual. Every path still calls super, so the key event itself is handled unchanged.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(2000);
                return super.dispatchKeyEvent(keyEvent);
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
