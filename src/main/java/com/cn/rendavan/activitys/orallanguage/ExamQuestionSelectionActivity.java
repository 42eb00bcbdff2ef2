/*
 * Shows one exam category's question levels as swipeable tabs, above a bottom bar with a
 * free-trial button and a subscribe button. Opening the screen, switching grade through an
 * ExamEvent, or receiving a "payOver" message each starts two requests. The first loads the
 * category's exam list for the trial button. The second loads home data, and only on its success
 * sets the free-trial count and VIP flag and then requests the level list that builds the tabs.
 * That order matters because each tab fragment is created with the trial count and VIP flag
 * current at that moment.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.Bean.OralBean.ExamDetailBean;
import com.cn.rendavan.Bean.OralBean.ExamEvent;
import com.cn.rendavan.Bean.OralBean.ExamLevelBean;
import com.cn.rendavan.Bean.OralBean.ExamListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ReadingDetailsDialog;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamQuestionSelectionActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.tv_check_grade)
    TextView tvCheckGrade;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_on_trial)
    TextView tv_on_trial;
    private FragmentManager fragmentManager;
    /**
     * One fragment per level, in the same order as the titles in data and the levels in list;
     * setTabDataView rebuilds all three together.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<ExamLevelBean.DataBean> list = new ArrayList<>();


    private int classify_id;
    private int lang_id;
    private String classify_name;
    /**
     * Tab selected once the tabs are built; nothing here assigns it, so the first tab is chosen.
     */
    private int index = 0;
    /**
     * First page of exams for the current classify_id, which the trial button picks from at
     * random.
     */
    private List<ExamListBean.DataBean.ListBean> examlist = new ArrayList<>();
    /**
     * Stays 1 throughout, so only the first page of exams is ever requested.
     */
    private int page = 1;

    /**
     * Free trials left, copied from home data; 0 makes the trial dialog open the subscription page
     * instead of the exam.
     */
    private int exam_free_num;
    /**
     * 1 means VIP, which hides the bottom bar; the value is also handed to every tab fragment.
     */
    private int is_vip;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode selects a separate layout, and both layouts must contain every view bound by
        // ButterKnife.bind below.
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_exam_question_selection_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_exam_question_selection);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the grade and payment events below
        // reach only a live screen.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();

        // Missing extras fall back to 0 for the ids and to null for the label on the grade button.
        classify_id = this.getIntent().getIntExtra("classify_id", 0);
        classify_name = this.getIntent().getStringExtra("classify_name");
        lang_id = this.getIntent().getIntExtra("lang_id", 0);

        tvCheckGrade.setText(classify_name);
        getData();
        getHomeData();
    }

    /**
     * Requests the exam list for classify_id and page, and replaces examlist when the code is
     * "10000" and the list is non-empty; an empty list, another code or a failure leaves examlist
     * unchanged.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.type = "";
            baseRequestBean.classify_id =   classify_id+"";
            baseRequestBean.page =  page+"";
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String wid = gson.toJson(baseRequestBean);
        // The whole request bean travels as one encrypted JSON string under encode_mcaesdata
        // rather than as separate form fields.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getExamList(map),
                new IResponseListener<ExamListBean>(){
                    @Override
                    public void onSuccess(ExamListBean response) {
                        if(response.getCode().equals("10000")){
                            if(response.data==null || response.data.list==null || response.data.list.size()<=0){

                            }else{
                                setdataView(response.data.list);
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                    }
                });
    }

    /**
     * Replaces rather than appends, so examlist holds one page at a time.
     */
    private void setdataView(List<ExamListBean.DataBean.ListBean> list ){
        examlist.clear();
        examlist.addAll(list);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adopts the chosen grade's id and label as the new category and reloads both the exam list
     * and the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ExamEvent message) {
        LogUtil.e("切换了等级===============tvCheckGrade" + message);
        if (message != null) {
            classify_id = message.getId();
            tvCheckGrade.setText(message.getContent());
            // Cleared first so the trial button cannot pick an exam from the old grade while the
            // new list loads.
            examlist.clear();
            getData();
            getHomeData();
        }
    }

    /**
     * A "payOver" string reloads home data so the new VIP flag and trial count take effect; any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String message) {
        if ("payOver".equals(message)) {
            getData();
            getHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    TabFragmentAdapter tabFragmentAdapter;

    /**
     * Fetches the level list and, on code "10000" with at least one level, replaces list and
     * rebuilds the tabs; only getHomeData's success path calls it.
     */
    private void getTabData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String wid = gson.toJson(baseRequestBean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getExamListType(map),
                new IResponseListener<ExamLevelBean>(){
                    @Override
                    public void onSuccess(ExamLevelBean response) {
                        if(response.getCode().equals("10000")){
                            if(response.data==null || response.data.size()<=0){

                            }else{
                                ExamQuestionSelectionActivity.this.list.clear();
                                ExamQuestionSelectionActivity.this.list.addAll(response.data);
                                setTabDataView();
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                    }
                });
    }

    /**
     * For each level, creates an ExamFragment from the level's type plus the current category,
     * language, trial count and VIP flag, adds a tab with the level's title, then attaches a new
     * adapter to the pager.
     */
    private void setTabDataView(){
        fragmentArrayList.clear();

        //  for循环动态添加fragment，传递对应信息给fragment
        data.clear();
        for (int i = 0; i < list.size(); i++) {
            fragmentArrayList.add(ExamFragment.newInstance(list.get(i).type, classify_id, lang_id ,exam_free_num  ,is_vip , true));
            xTablayout.addTab(xTablayout.newTab().setText(list.get(i).title));
            data.add(list.get(i).title);
        }
        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, ExamQuestionSelectionActivity.this);
        viewpage.setAdapter( tabFragmentAdapter);
        // The limit equals the page count, so with 4 levels the limit is 4 and no page is
        // destroyed while swiping.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());//预加载 fragment
        xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // getTabAt(index) needs at least index+1 tabs; getTabData reaches here only with a
        // non-empty level list.
        xTablayout.getTabAt(index).select();
        xTablayout.setupWithViewPager(viewpage);
        viewpage.setCurrentItem(index);
        tabFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the user's home data; on code "10000" with data it stores the trial count and VIP
     * flag, updates the bottom bar, then requests the levels.
     */
    private void getHomeData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String wid = gson.toJson(baseRequestBean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getAiHomeindex(map),
                new IResponseListener<AiHomeindexBean>(){
                    @Override
                    public void onSuccess(AiHomeindexBean response) {
                        if(response.getCode().equals("10000") && response.data!=null){
                            exam_free_num = response.data.exam_free_num;
                            is_vip = response.data.is_vip;
                            // Only a value of 1 hides the bar, and no branch here shows it again.
                            if (is_vip == 1) {
                                if(!isFinishing() && ll_bottom!=null){
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            }
                            // Skips the update when the response arrives while the screen is
                            // closing or unbound; in that case the level list is not requested
                            // either.
                            if(!isFinishing() && tv_on_trial!=null){
                                // For example, exam_free_num 3 produces the label 免费试用3次.
                                tv_on_trial.setText("免费试用"+exam_free_num+"次");
                                getTabData();
                            }
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                    }
                });
    }


    @OnClick({R.id.title_backIcon, R.id.tv_check_grade, R.id.tv_subscribe,R.id.tv_on_trial})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_check_grade:
                // The grade screen receives the current language and category together with
                // entrance 1.
                Bundle bundle = new Bundle();
                bundle.putInt("lang_id", lang_id);
                bundle.putInt("classify_id", classify_id);
                bundle.putInt("entrance",1);
                PassagewayHandler.jumpActivity(this, OraLanguageGradeActivity.class,bundle);
                break;
            case R.id.tv_on_trial:
                // Does nothing while examlist is empty, for example before the first exam list
                // arrives or right after a grade switch.
                if(examlist!=null && examlist.size()>0){
                    Random rd = new Random();
                    // Picks uniformly over the loaded page: with 5 exams, nextInt(5) yields 0 to
                    // 4; this local index hides the field of the same name.
                    int index = rd.nextInt(examlist.size());
                    ReadingDetailsDialog readingDetailsDialog = new ReadingDetailsDialog(ExamQuestionSelectionActivity.this,examlist.get(index).id+"");
                    readingDetailsDialog.setStyle(R.style.ActionSheetDialogStyle);
                    readingDetailsDialog.setCanceledOnTouchOutside(false);
                    readingDetailsDialog.showDialog(1);
                    // The callback reads exam_free_num when it runs, not when the dialog was
                    // opened.
                    readingDetailsDialog.setCommunityContentRepost(new ReadingDetailsDialog.setCommunityContentRepost() {
                        @Override
                        public void setOnCommunityContentRepost(ExamDetailBean.DataBean item) {
                            // 免费次数用完时跳转到订阅界面，否则调用接口扣减次数并跳转到答题界面
                            if(exam_free_num == 0){//跳转到购买界面
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("lang_id", lang_id);
                                PassagewayHandler.jumpActivity(ExamQuestionSelectionActivity.this, OralLanguageVipActivity.class,bundle1);
                            }else{//跳转答题，调用接口修改次数
                                // Reports one trial use to the server before opening the exam;
                                // exam_free_num itself changes only on the next home-data load.
                                postSetUseExam();
                                Bundle bundle1 = new Bundle();
                                // The detail item is passed as a Serializable extra, so its type
                                // must stay Serializable.
                                bundle1.putSerializable("ExamDetailBean",  item);
                                PassagewayHandler.jumpActivity(ExamQuestionSelectionActivity.this, OralLanguageActivity.class,bundle1);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_subscribe:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("lang_id", lang_id);
                PassagewayHandler.jumpActivity(this, OralLanguageVipActivity.class,bundle1);
                break;
        }
    }

    /**
     * Tells the server a trial was used for lang_id; a failure is only logged.
     */
    private void postSetUseExam() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            baseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            baseRequestBean.lang_id =   lang_id+"";
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String wid = gson.toJson(baseRequestBean);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(wid,"AES_KEY_16_BYTES","0123456789ABCDEF"));
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSetUseExam(map),
                new IResponseListener<BaseSupBean>(){
                    @Override
                    public void onSuccess(BaseSupBean response) {
                        response.getCode().equals("10000");
                    }
                    @Override
                    public void onFail(OkHttpException e) {
                        LogUtil.e(e.getEmsg()+"=======");
                    }
                });
    }

}
