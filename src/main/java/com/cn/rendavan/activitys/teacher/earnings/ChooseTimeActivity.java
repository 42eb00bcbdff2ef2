/*
 * Lets the user pick a start date and an end date and returns them to the caller. Each date label
 * opens a DatePickerDialog that writes the chosen day into that label as zero-padded text. The
 * confirm button checks both labels and, when they are valid, sets result code 100 with the two
 * strings as extras and finishes.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.ToastUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择起止日期（yyyy-MM-dd），确定后以结果码 100 和 extras startTime、endTime 返回
 */
public class ChooseTimeActivity extends BaseActivity {

    /**
     * Callers must compare the result code against this value, not RESULT_OK; closing through the
     * back icon sets no result, so the caller then sees RESULT_CANCELED.
     */
    public static final int RESULT_TIME = 100;

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_sure)
    TextView tvTimeSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        titleTitleText.setText("选择时间");
    }

    @OnClick({R.id.title_backIcon, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_time_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_start_time:
                pickDate(tvStartTime);
                break;
            case R.id.tv_end_time:
                pickDate(tvEndTime);
                break;
            case R.id.tv_time_sure:
                String start = tvStartTime.getText().toString();
                String end = tvEndTime.getText().toString();
                // An empty label blocks the result with a toast; the check reads the label text,
                // so hint text would not count as a choice.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    ToastUtil.showShort(this, "请选择开始和结束日期");
                } else if (start.compareTo(end) > 0) {
                    ToastUtil.showShort(this, "开始日期不能晚于结束日期");
                } else {
                    Intent data = new Intent();
                    data.putExtra("startTime", start);
                    data.putExtra("endTime", end);
                    // Extras startTime and endTime hold the exact label strings in year-month-day
                    // form.
                    setResult(RESULT_TIME, data);
                    finish();
                }
                break;
        }
    }

    private void pickDate(final TextView target) {
        // The dialog always opens on today's date, not on the date already in the label.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1; the padding keeps the text
                // comparable in onViewClicked.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
