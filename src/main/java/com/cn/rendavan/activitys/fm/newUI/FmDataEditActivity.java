/*
 * Collects profile data on a form screen: school, major and two name fields typed by the user,
 * plus a start and an end date picked from two wheel date pickers. initUI wires the title, back
 * and next clicks, then builds both pickers. Each picker's selection is formatted by getTime and
 * written into its own TextView. The two pickers are built the same way except for the field and
 * TextView they use, and both limit choices to the span from the start of 1900 to today.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FmDataEditActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView  titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.etSchool)
    EditText etSchool;
    @BindView(R.id.etMajor)
    EditText etMajor;
    @BindView(R.id.etChianName)
    EditText etChianName;
    @BindView(R.id.etLanguagesName)
    EditText etLanguagesName;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    /**
     * Both pickers stay null until getStartTime and getEndTime run at the end of initUI. The click
     * handlers registered earlier read them only when tapped, so taps after onCreate find built
     * pickers.
     */
    private TimePickerView startTime;
    private TimePickerView endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_edit_data);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI(){
        titleTitleText.setText("填写资料");
        // Next only opens FmCertificateActivity; nothing from the edit fields or the chosen dates
        // is read or passed along here.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(FmDataEditActivity.this, FmCertificateActivity.class);
            }
        });
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime.show();
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTime.show();
            }
        });
        // The pickers are built after the listeners are attached. This works because the listeners
        // look up startTime and endTime only at click time; without these calls, tapping a date
        // would call show() on null and throw a NullPointerException.
        getStartTime();
        getEndTime();
    }

    /**
     * Builds the start-date picker. endDate is a fresh Calendar set to its own current year, month
     * and day, so it keeps the current time of day as well; the wheels open on today through
     * selectedDate.
     */
    private void getStartTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView cancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheels' current date to the
                                // OnTimeSelectListener above, which writes it into tvStartTime;
                                // dismiss then closes the picker. Cancel only dismisses, leaving
                                // the TextView as it was.
                                startTime.returnData();
                                startTime.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0x0D0D0D05)
                .build();
    }
    /**
     * Same picker and range as getStartTime, but it commits into tvEndTime. Nothing here compares
     * the end date with the start date.
     */
    private void getEndTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        endTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView cancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endTime.returnData();
                                endTime.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                endTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0x0D0D0D05)
                .build();
    }

    /*
     * 将日期格式化为 yyyy-MM-dd 字符串
     */
    private String getTime(Date date) {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone.
        // Month and day are zero-padded, so the fifth month prints as 05 after the four-digit
        // year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
}
