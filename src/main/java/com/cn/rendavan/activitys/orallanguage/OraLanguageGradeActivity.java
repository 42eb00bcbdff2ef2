/*
 * Lets the user pick an exam level for one language from a two-column grid, then either notifies a
 * waiting screen or opens question selection. onCreate reads lang_id, entrance and classify_id
 * from the intent, registers with EventBus and loads the levels through getData. setData
 * preselects the level whose id equals classify_id, and each tap moves the single selection,
 * recorded in index. On next the chosen level is saved to the server; then with entrance 1 an
 * ExamEvent carrying its id and title is posted, otherwise ExamQuestionSelectionActivity is opened
 * with the level's id, title and lang_id, and the screen finishes.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.ExamEvent;
import com.cn.rendavan.Bean.OralBean.ExamLevelBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.OralGradeAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 口语等级选择
 */
public class OraLanguageGradeActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read as an int extra defaulting to 0 and sent to the server as a string.
     */
    private int lang_id;
    private GridLayoutManager gridLayoutManager;
    /**
     * Position of the selected level in dataBeanList, or -1 while nothing is selected; next
     * refuses with a toast while it is -1.
     */
    private int index = -1;
    private List<ExamLevelBean.DataBean> dataBeanList = new ArrayList<>();
    private OralGradeAdapter oralGradeAdapter;
    /**
     * Intent extra, default 0: the value 1 sends the choice back through EventBus, any other value
     * opens the question selection screen.
     */
    private int entrance;
    /**
     * Intent extra, default 0: the level with this id is preselected once the levels arrive.
     */
    private int classify_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtil.isDarkModeUi()) {
            setContentView(R.layout.activity_oral_language_grade_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        } else {
            setContentView(R.layout.activity_oral_language_grade);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_F9ECF8), 0);
        }
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus only accepts a subscriber that
        // has at least one @Subscribe method, which event(String) provides.
        EventBus.getDefault().register(this);
        titleTitleText.setText("请选择考试等级");

        lang_id = getIntent().getIntExtra("lang_id", 0);
        entrance = getIntent().getIntExtra("entrance", 0);
        classify_id = getIntent().getIntExtra("classify_id", 0);

        // Two levels per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        oralGradeAdapter = new OralGradeAdapter(this);
        recyclerView.setAdapter(oralGradeAdapter);

        oralGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one flag set. Example with four levels, tapping position 2: flags
                // become 0, 0, 1, 0 and index becomes 2, then the whole grid is redrawn.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (i == position) {
                        dataBeanList.get(i).is_selected = 1;
                    } else {
                        dataBeanList.get(i).is_selected = 0;
                    }
                }
                index = position;
                oralGradeAdapter.notifyDataSetChanged();
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
    }


    /**
     * @description :获取数据
     **/
    private void getData() {
        Map<String, String> params = new HashMap<>();
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        try {
            mBaseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            mBaseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            mBaseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            mBaseRequestBean.lang_id = lang_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(mBaseRequestBean);
        String encode = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getExamLeval(params), new IResponseListener<ExamLevelBean>() {
            @Override
            public void onSuccess(ExamLevelBean data) {
                // Only code "10000" with a non-empty list fills the grid; any other outcome,
                // including onFail, leaves it empty.
                if (data.getCode().equals("10000")) {
                    if (data.data != null && data.data.size() > 0) {
                        setData(data);
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });

    }

    private void setData(ExamLevelBean data) {
        dataBeanList.clear();
        dataBeanList.addAll(data.data);
        // With the default classify_id 0 and no level of id 0, nothing is preselected and index
        // stays -1; if several levels matched, index would end at the last one.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if(classify_id==dataBeanList.get(i).id){
                dataBeanList.get(i).is_selected=1;
                index=i;
            }
        }
        // The adapter gets dataBeanList itself, so the flags set by taps are the ones it draws.
        oralGradeAdapter.setNewData(dataBeanList);
    }

    @OnClick({R.id.title_backIcon, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_next:
                if (index != -1) {
                    // The level is saved first and its reply ignored, so navigation goes ahead
                    // even if saving fails.
                    postBaseSettingExam(dataBeanList.get(index).id);
                    if (entrance == 1) {
                        EventBus.getDefault().post(new ExamEvent(dataBeanList.get(index).id, dataBeanList.get(index).title));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("classify_id", dataBeanList.get(index).id);
                        bundle.putString("classify_name", dataBeanList.get(index).title);
                        bundle.putInt("lang_id", lang_id);
                        PassagewayHandler.jumpActivity(this, ExamQuestionSelectionActivity.class, bundle);
                    }
                    // Runs in both branches, so this screen closes whether it returned by event or
                    // opened the next screen.
                    onFinishActivity();
                } else {
                    ToastUtil.showCenterShort(this, "请选择考试等级~");
                }
                break;
        }
    }

    /**
     * @param classify_id
     * @description :设置考试等级
     **/
    private void postBaseSettingExam(int classify_id) {
        // Same encrypted envelope as getData, plus the chosen level id; both callbacks are empty.
        Map<String, String> params = new HashMap<>();
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        try {
            mBaseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            mBaseRequestBean.key = User.getAppKey(RendaVanApplication.getContext());
            mBaseRequestBean.token = User.getToken(RendaVanApplication.getContext());
            mBaseRequestBean.lang_id = lang_id + "";
            mBaseRequestBean.classify_id = classify_id + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String json = gson.toJson(mBaseRequestBean);
        String encode = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().baseSettingExam(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean data) {
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }

}
