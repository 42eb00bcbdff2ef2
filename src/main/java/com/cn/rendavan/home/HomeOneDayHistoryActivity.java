/*
 * Shows a year of daily-sentence history as twelve month tabs, each backed by a
 * HomeOneDayHistoryFragment for the chosen year and month, and fetches the list title and
 * available years from the server. onCreate reads the year, month, id and source from the intent,
 * fills in the current date where they are missing, builds the tabs and then sends the request.
 * Picking another year in DialogCheckYear rebuilds all tabs for that year, starting at January.
 * The activity also closes itself when the string "onfinsih" is posted on the default EventBus.
 */
package com.cn.rendavan.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ONedayListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogCheckYear;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeOneDayHistoryActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    XTabLayout xTablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private String Sentence_skip_id;
    /**
     * Once onCreate has run, month holds a 0-based tab index, not a calendar month number.
     */
    private String month = "1";
    private String year = "2022";
    private int from = 0;
    /**
     * Starts as an empty bean so the year picker has an object to read before the request answers;
     * onSuccess replaces it only when the response carries data.
     */
    private ONedayListBean.DataBean dataBeans = new ONedayListBean.DataBean();
    private  BaseRequestBean requestBean =new BaseRequestBean();
    private  List<String> listYear =new ArrayList<>();
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;
    @BindView(R.id.tv_block)
    TextView tvBlock;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;

    /**
     * Runs on the main thread for any String event; only "onfinsih" closes the screen, and other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrish(String loadTheme) {
        if ("onfinsih".equals(loadTheme)) {
            onFinishActivity();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_one_day_history);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        xTablayout = findViewById(R.id.xTablayout_oneday);
        Sentence_skip_id = getIntent().getStringExtra("Sentence_skip_id");
        // Either extra may be absent; the checks below substitute the current date.
        year = getIntent().getStringExtra("data_year");
        month = getIntent().getStringExtra("data_month");
        from = getIntent().getIntExtra("from",0);
        fragmentManager = getSupportFragmentManager();
        if (year == null || "". equals(year)) {
            year =  getYear()+"";
        }
        // The intent month is 1-based, tab indexes are 0-based
        if (month == null || "".equals(month)) {
            // Calendar.MONTH is already 0-based, so the current month needs no shift. By contrast,
            // an intent month of "3" becomes "2", which selects the third tab, labelled 3月.
            month =  getMonth()+"";
        }else {
            month =  (Integer.parseInt(month)-1)+"";
        }

        // The tabs are built before the request, so they do not depend on its result.
        setTabDataView();
        tvBlock.setText(year);
        getData();
        // Registered only after the first request is sent, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Fills the shared requestBean with the sign code, key, token, id, year and month, serializes
     * it to JSON with Gson, encrypts it with AesEncryptionUtil and sends it as the single form
     * value encode_mcaesdata. An exception while collecting these values is printed, and the
     * request is still sent with whatever fields were set.
     */
    private void getData() {
        Map<String,String> map=new HashMap<>();
        try {
            requestBean.signcode= RendaVanApplication.mSignCode.signcode();
            requestBean.key=User.getAppKey(this);
            requestBean.token=User.getToken(this);
            requestBean.id=Sentence_skip_id;
            requestBean.year=year;
            requestBean.month=month;
        }catch (Exception e){
            e.printStackTrace();
        }
        Gson gson= new Gson();
        String data=gson.toJson(requestBean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(HomeOneDayHistoryActivity.this, RetrofitClient.createApi().getDaySentenceList(map), new IResponseListener<ONedayListBean>() {
            @Override
            public void onSuccess(ONedayListBean response) {
                if(response.getData()!=null){
                    dataBeans=response.getData();
                    if (titleTitleText != null) {
                        titleTitleText.setText(dataBeans.getTitle());
                    }
                }
            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });



    }
    public int getMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH);
    }

    public int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    private void setTabDataView() {
        fragmentArrayList.clear();
        data.clear();
        try {
            if (xTablayout != null) {
                // Builds one fragment per month and passes it a 1-based month string (i+1), while
                // tab positions stay 0-based.
                for (int i = 0; i < 12; i++) {
                    fragmentArrayList.add(HomeOneDayHistoryFragment.newInstance(year,i+1+"",Sentence_skip_id,true,from));
                    xTablayout.addTab(xTablayout.newTab().setText((i+1)+"月"));
                    data.add((i+1)+"月");
                }
                tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList,data, fragmentManager,this);
                viewpage.setAdapter(tabFragmentAdapter);
                // Keeps all twelve pages in memory, so swiping between months never recreates a
                // month fragment.
                viewpage.setOffscreenPageLimit(fragmentArrayList.size());
                xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                if (month == null||"".equals(month)) {
                    xTablayout.getTabAt(0).select();
                } else {
                    // month is parsed as a tab position. A non-numeric or out-of-range value
                    // throws, and the catch below prints it and skips the remaining setup.
                    xTablayout.getTabAt(Integer.parseInt(month)).select();
                }
                xTablayout.setupWithViewPager(viewpage);
                // Moves the pager to the same position after setupWithViewPager has linked the
                // tabs and the pager.
                viewpage.setCurrentItem(Integer.parseInt(month));
                tabFragmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.title_backIcon,R.id.iv_down_up, R.id.tv_block})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.iv_down_up:
            case R.id.tv_block:
                // Offers the server's year list when it has entries and otherwise only the year
                // currently shown, so the picker never opens empty.
                if(dataBeans!=null) {
                        if(dataBeans.getYear_list()!=null&&dataBeans.getYear_list().size()>0){
                            listYear.clear();
                            listYear.addAll(dataBeans.getYear_list());
                        }else {
                            listYear.clear();
                            listYear.add(year);
                        }
                }
                ivDownUp.setImageResource(R.mipmap.icon_down);
                setCheckYear();
                break;
        }
    }


        private void setCheckYear() {
            // The dialog is seeded with the year currently shown. Choosing a year resets month to
            // "0" so the rebuilt tabs open on January, while closing without a choice only flips
            // the arrow icon back.
            DialogCheckYear dialogCheckYear = new DialogCheckYear(this, tvBlock.getText().toString().trim(),listYear);
            dialogCheckYear.setStyle(R.style.ActionSheetDialogStyle);
            dialogCheckYear.setShoreListener(new DialogCheckYear.setShoreListener() {
                @Override
                public void setShoreActivity(String year) {
                    HomeOneDayHistoryActivity.this.year=year;
                    HomeOneDayHistoryActivity.this.month="0";
                    ivDownUp.setImageResource(R.mipmap.icon_up);
                    tvBlock.setText(year);
                    setTabDataView();

                }

                @Override
                public void setShoreActivity() {
                    ivDownUp.setImageResource(R.mipmap.icon_up);

                }
            });
           dialogCheckYear.show();
        }



}
