/*
 * Lets the user pick a language entry and then, for that entry, a speech speed, a dialogue stage
 * tag and a grade level, and submits those choices. onCreate picks a dark or light layout, wires
 * four adapters and calls getData. getData posts an encrypted request and, on code "10000" with a
 * non-empty list, passes the data to setData. All click handlers share listBeans and index: each
 * choice is written into the active entry's selected record, and that adapter is reloaded to show
 * the mark. The next button checks speed, tags and grade in that order before postBaseSetting
 * sends the selection and closes the screen on success.
 */
package com.cn.rendavan.activitys.orallanguage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.OralBean.OralBaseSettingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.oraladapter.BasicSettingsAdapter;
import com.cn.rendavan.adapters.oraladapter.BasicSettingsGradeAdapter;
import com.cn.rendavan.adapters.oraladapter.BasicSettingsSpeedAdapter;
import com.cn.rendavan.adapters.oraladapter.BasicSettingsTagsAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientAi;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicSettingsActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.recyclerView_language)
    RecyclerView recyclerViewLanguage;
    @BindView(R.id.recyclerView_speed)
    RecyclerView recyclerViewSpeed;
    @BindView(R.id.recyclerView_stage)
    RecyclerView recyclerViewStage;
    @BindView(R.id.recyclerView_target)
    RecyclerView recyclerViewTarget;
    @BindView(R.id.ll_tag_view)
    LinearLayout ll_tag_view;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the last data passed to setData; it is only assigned here, and the screen reads from
     * listBeans instead.
     */
    private OralBaseSettingBean.DataBean dataBean = new OralBaseSettingBean.DataBean();
    /**
     * Language entries from the server, each with its own speed, tags and grade_level options and
     * a mutable selected record that the click handlers fill in and postBaseSetting sends.
     */
    private List<OralBaseSettingBean.DataBean.ListBean> listBeans = new ArrayList<>();

    private GridLayoutManager lggridLayoutManager;
    private GridLayoutManager spgridLayoutManager;
    private GridLayoutManager stgridLayoutManager;
    private LinearLayoutManager layoutManager;


    private BasicSettingsAdapter lgbasicAdapter;
    private BasicSettingsSpeedAdapter spbasicAdapter;
    private BasicSettingsTagsAdapter stbasicAdapter;
    private BasicSettingsGradeAdapter gradeAdapter;

    /**
     * Position in listBeans of the active language entry, or -1 when none is active; the speed,
     * tag and grade handlers and the next button all read listBeans.get(index).
     */
    private int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode uses the black layout, a dark status bar color and the status bar's dark mode;
        // the light branch only sets a light color.
        if(SpUtil.isDarkModeUi()){
            setContentView(R.layout.activity_basic_settings_black);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_332B4B), 0);
            StatusBarUtil.setDarkMode(this);
        }else{
            setContentView(R.layout.activity_basic_settings);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_f3f3f3), 0);
        }
        // Binding must follow setContentView so that the view fields exist before the title and
        // layout managers below use them.
        ButterKnife.bind(this);
        titleTitleText.setText("基础设置");
        // The language, speed and stage lists are three-column grids, while the grade list in
        // recyclerViewTarget is a single vertical list.
        lggridLayoutManager = new GridLayoutManager(this, 3);
        spgridLayoutManager = new GridLayoutManager(this, 3);
        stgridLayoutManager = new GridLayoutManager(this, 3);
        layoutManager = new LinearLayoutManager(this);

        recyclerViewTarget.setLayoutManager(layoutManager);
        gradeAdapter = new BasicSettingsGradeAdapter(this);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores both the grade number and its content text, since postBaseSetting sends
                // both, then reloads the list with the chosen num as the marked value.
                listBeans.get(index).selected.grade_level = listBeans.get(index).grade_level.get(position).num;
                listBeans.get(index).selected.grade_level_content = listBeans.get(index).grade_level.get(position).content;
                gradeAdapter.setAdapterData(listBeans.get(index).grade_level, listBeans.get(index).grade_level.get(position).num);
            }
        });
        recyclerViewLanguage.setLayoutManager(lggridLayoutManager);
        recyclerViewSpeed.setLayoutManager(spgridLayoutManager);
        recyclerViewStage.setLayoutManager(stgridLayoutManager);

        lgbasicAdapter = new BasicSettingsAdapter(this);
        lgbasicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves only the clicked entry with is_selected "1"; clicking position 2 of four
                // entries gives 0, 0, 1, 0.
                for(int k=0;k<listBeans.size();k++){
                    if(k==position){
                        listBeans.get(k).selected.is_selected = "1";
                    }else{
                        listBeans.get(k).selected.is_selected = "0";
                    }
                }

                ll_tag_view.setVisibility(View.VISIBLE);
                ll_grade.setVisibility(View.VISIBLE);
                // Switching index makes later speed, tag and grade clicks write into this entry's
                // selected record, while choices made on the previous entry stay stored there.
                index = position;
                lgbasicAdapter.setAdapterData(listBeans,listBeans.get(position).selected.lang_id+"");
                // Each sub-list is reloaded with this entry's own options and its stored
                // selections, so switching back to a language restores its earlier choices.
                spbasicAdapter.setAdapterData(listBeans.get(position).speed,listBeans.get(position).selected.speed_setting);
                stbasicAdapter.setAdapterData(listBeans.get(position).tags,listBeans.get(position).selected.tags);
                gradeAdapter.setAdapterData(listBeans.get(position).grade_level,listBeans.get(position).selected.grade_level);
            }
        });
        spbasicAdapter = new BasicSettingsSpeedAdapter(this);
        spbasicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Speed options are used directly as values: the chosen item becomes speed_setting
                // and is passed back as the marked value.
                listBeans.get(index).selected.speed_setting = listBeans.get(index).speed.get(position);
                spbasicAdapter.setAdapterData(listBeans.get(index).speed,listBeans.get(index).speed.get(position));
            }
        });
        stbasicAdapter = new BasicSettingsTagsAdapter(this);
        stbasicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Follows the same pattern as speed: the chosen tag item is stored as
                // selected.tags and marked.
                listBeans.get(index).selected.tags = listBeans.get(index).tags.get(position);
                stbasicAdapter.setAdapterData(listBeans.get(index).tags,listBeans.get(index).tags.get(position));
            }
        });

        recyclerViewLanguage.setAdapter(lgbasicAdapter);
        recyclerViewSpeed.setAdapter(spbasicAdapter);
        recyclerViewStage.setAdapter(stbasicAdapter);
        recyclerViewTarget.setAdapter(gradeAdapter);

        // Loading happens only after all four adapters exist, because setData reloads them.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        // If any of these lookups throws, the stack trace is printed and the request goes out with
        // only the fields set so far.
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String bgj = gson.toJson(bean);

        // The whole JSON body is encrypted by AesEncryptionUtil and sent as the single
        // encode_mcaesdata field.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(bgj, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

        RetrofitClientAi.request(this, RetrofitClientAi.createApi().getBaseSetting(map), new IResponseListener<OralBaseSettingBean>() {
            @Override
            public void onSuccess(OralBaseSettingBean bean) {
                // Only code "10000" with non-null data and a non-empty list reaches setData; any
                // other response, like onFail, leaves the lists empty and index at -1.
                if (bean.getCode().equals("10000")) {
                    if(bean.data!=null){
                        if(bean.data.list!=null&&bean.data.list.size()>0){
                            setData(bean.data);
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void setData(OralBaseSettingBean.DataBean bean) {
        this.dataBean =  bean;
        listBeans.clear();
        listBeans.addAll(bean.list);
        lgbasicAdapter.setAdapterData(listBeans,bean.lang_id);
        // A null, empty or "0" lang_id means no language is set yet, so the tag and grade sections
        // are hidden and no entry becomes active.
        if(bean.lang_id==null||"".equals(bean.lang_id)||"0".equals(bean.lang_id)){

            ll_tag_view.setVisibility(View.GONE);
            ll_grade.setVisibility(View.GONE);

        }else{
            ll_tag_view.setVisibility(View.VISIBLE);
            ll_grade.setVisibility(View.VISIBLE);
            // lang_id arrives as a string while the entries hold an int, so it is parsed; a
            // non-numeric value throws NumberFormatException.
            int id = Integer.parseInt(bean.lang_id);


            // Picks the first entry whose lang_id equals the parsed id; for example, id 3 against
            // entries 1, 3, 5 gives index 1.
            for(int g=0;g<listBeans.size();g++){
                if(id==listBeans.get(g).lang_id){
                    index = g;
                    break;
                }
            }

            // When no entry matches the server's lang_id, the sections are hidden again and the
            // sub-lists are left without data.
            if(index==-1){
                ll_tag_view.setVisibility(View.GONE);
                ll_grade.setVisibility(View.GONE);
                return;
            }
            spbasicAdapter.setAdapterData(listBeans.get(index).speed,listBeans.get(index).selected.speed_setting);
            stbasicAdapter.setAdapterData(listBeans.get(index).tags,listBeans.get(index).selected.tags);
            gradeAdapter.setAdapterData(listBeans.get(index).grade_level,listBeans.get(index).selected.grade_level);
        }

    }

    @OnClick({R.id.title_backIcon, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                isFinish();
                break;
            case R.id.tv_next:
                // The checks stop at the first empty choice and show one centered toast; the
                // setting is posted only when speed_setting, tags and grade_level are all
                // non-empty, and isEmpty requires each of them to be non-null.
                if(index!=-1){
                    if(listBeans.get(index).selected.speed_setting.isEmpty()){
                        ToastUtil.showCenterShort(this,"请选择语速设置~");
                    }else{
                        if(listBeans.get(index).selected.tags.isEmpty()){
                            ToastUtil.showCenterShort(this,"请选择对话阶段~");
                        }else {
                            if(listBeans.get(index).selected.grade_level.isEmpty()){
                                ToastUtil.showCenterShort(this,"请选择对话等级和目标设置~");
                            }else{
                                postBaseSetting();
                            }

                        }
                    }
                }else{
                    // An index of -1 means no language entry was picked or restored from the
                    // server.
                    ToastUtil.showCenterShort(this,"请选择基础设置~");
                }

                break;
        }
    }

    private void postBaseSetting() {
        Map<String, String> map = new HashMap<>();
        BaseRequestBean bean = new BaseRequestBean();
        try {
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(RendaVanApplication.getContext());
            bean.token = User.getToken(RendaVanApplication.getContext());
            // The entry's int lang_id is converted to a string for the request, next to the three
            // stored choices and the grade content text.
            bean.lang_id=listBeans.get(index).selected.lang_id+"";
            bean.tags=listBeans.get(index).selected.tags;
            bean.speed_setting = listBeans.get(index).selected.speed_setting;
            bean.grade_level = listBeans.get(index).selected.grade_level;
            bean.grade_level_content = listBeans.get(index).selected.grade_level_content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String bgj = gson.toJson(bean);

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(bgj, "AES_KEY_16_BYTES", "0123456789ABCDEF"));

        // On code "10000" the screen closes; any other code keeps it open with no message, and a
        // failure is only logged.
        RetrofitClientAi.request(this, RetrofitClientAi.createApi().postSetting(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                if(bean.getCode().equals("10000")){
                    finish();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e(e.getEmsg()+"=======");
            }
        },true);



    }
}
