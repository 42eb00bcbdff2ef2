/*
 * Lets the user pick which subjects (languages) a just-bought VIP plan covers, after loading the
 * plan details from the server. onCreate sets up a three-column grid of subjects, a tap-to-toggle
 * selection capped at check_num, and a confirm button, then requests the VIP data; initUI fills
 * the list, title and allowed count from the response. Selection state is the isChoose flag on
 * each subject bean in homeVipBean, which the click handler, the confirm dialog and getChooseNum
 * all read. Confirming a selection of exactly check_num opens a dialog whose result either clears
 * the choices or sends them to the server, after which GetTeachActivity opens.
 */
package com.cn.rendavan.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLanguageConfirm;
import com.cn.rendavan.home.recycleviewAdapter.HomeVipLanguageAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买成功后选择对应的语种
 */

public class VipBuySuccessActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_language_num)
    TextView tvLanguageNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private GridLayoutManager gridLayoutManager;

    HomeVipLanguageAdapter languageAdapter;
    /**
     * Number of subjects the plan allows; it starts at 1 until initUI replaces it with the
     * server's selectsubjectnum.
     */
    private int check_num = 1;

    /**
     * Response from getMyClassVipData, null until the request succeeds; the click handler edits
     * beans in its subject list, the same list initUI gave the adapter, and then notifies the
     * adapter.
     */
    HomeVipBean homeVipBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the event bus no longer holds this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy_success_check_language);
        ButterKnife.bind(this);
        // EventBus only accepts a subscriber that has at least one @Subscribe method, which
        // onEvent provides.
        EventBus.getDefault().register(this);
        viewLine.setVisibility(View.GONE);
        titleTitleText.setText("购买成功");
        //三列
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        languageAdapter=new HomeVipLanguageAdapter(this);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择后再次点击反选
                if (homeVipBean.getData().getSubjectlist().get(position).isChoose()) {
                    homeVipBean.getData().getSubjectlist().get(position).setChoose(false);
                } else {
                    //判断已选和实际购买的总数量
                    if(check_num>getChooseNum()){
                        homeVipBean.getData().getSubjectlist().get(position).setChoose(true);
                    }else{
                        ToastUtil.showCenterShort(VipBuySuccessActivity.this, "最多选择" + check_num + "个语种~");
                    }
                }
                // Redraws the whole grid so the changed choose flag shows.
                languageAdapter.notifyDataSetChanged();
            }
        });
        //提交
        tvConfirm.setOnClickListener(view -> {
            //这里判断选择语种的数量
            if(getChooseNum()!=check_num){
                ToastUtil.showCenterShort(this, "请选择" + check_num + "个语种~");
            }else{
                DialogLanguageConfirm confirm=new DialogLanguageConfirm(this,homeVipBean.getData().getSubjectlist());
                confirm.setStyle(R.style.ActionSheetDialogStyle);
                confirm.setFinishListener(new DialogLanguageConfirm.setFinishListener() {
                    @Override
                    public void setFinishActivity(String selListStr) {
                        // The dialog reports "reselect" to mean start over, so every chosen flag
                        // is cleared and the grid redrawn; any other string is taken as the chosen
                        // subjects and saved.
                        if("reselect".equals(selListStr)){
                            for(int i=0;i<homeVipBean.getData().getSubjectlist().size();i++){
                                HomeVipBean.DataBean.SubjectlistBean bean=homeVipBean.getData().getSubjectlist().get(i);
                                if(bean.isChoose()){
                                    bean.setChoose(false);
                                }
                            }
                            languageAdapter.notifyDataSetChanged();
                        }else{
                            saveVipSelectSubject(selListStr);
                        }
                    }
                });
                confirm.show();
            }
        });
        titleBackIcon.setOnClickListener(view -> {
            finish();
        } );

        // Data loads last, after all listeners exist; until it returns, homeVipBean is null and
        // the grid is empty.
        getMyClassVipData();
    }
    /**
     * Fills the screen from homeVipBean; an empty or missing subject list leaves the adapter as it
     * was, and without classvipinfo the count text and check_num stay unchanged.
     */
    private void initUI(){
        //语种列表
        if(homeVipBean!=null&&homeVipBean.getData()!=null){
            if(homeVipBean.getData().getSubjectlist()!=null&& homeVipBean.getData().getSubjectlist().size()>0){
                languageAdapter.setNewData(homeVipBean.getData().getSubjectlist());
            }
            if (homeVipBean.getData().getClassvipinfo() != null) {
                //VIP支付成功信息
                tvVipName.setText("恭喜您！成为" + homeVipBean.getData().getClassvipinfo().getVipname());
                check_num=Integer.parseInt( homeVipBean.getData().getClassvipinfo().getSelectsubjectnum());
                String tip = "选择您想要学习的" + check_num + "个科目";
                SpannableStringBuilder builder = new SpannableStringBuilder(tip);
                // The prefix before the count is eight characters, so the span from 8 to 9
                // colours, bolds and enlarges (20, in dp because of the true flag) the one
                // character right after it, the first digit of check_num; for check_num 3 that is
                // the "3".
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bule_C55532)), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(20, true), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLanguageNum.setText(builder);
            }
        }
    }

    /**
     * Builds a JSON string by hand from the sign code, app key and token, AES-encrypts it and
     * sends it as the single form field encode_mcaesdata. On code "10000" the result is shown
     * through initUI; otherwise the server message is toasted. Exceptions from encryption or
     * request setup are only printed.
     */
    private void getMyClassVipData() {
        Map<String, String> map = new HashMap<>();
        try {
            String stringData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(this) +
                    "\",\"token\":\"" + User.getToken(this) + "\"}";
            String encodedata = AesEncryptionUtil.encrypt(stringData, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encodedata);
            RetrofitClient.request(this, RetrofitClient.createApi().getMyClassVipData(map), new IResponseListener<HomeVipBean>() {
                @Override
                public void onSuccess(HomeVipBean result) {
                    homeVipBean = result;
                    if ("10000".equals(homeVipBean.getCode())) {
                        initUI();
                    } else {
                        ToastUtil.show(VipBuySuccessActivity.this, "" + homeVipBean.getMsg());
                    }
                }
                @Override
                public void onFail(OkHttpException failuer) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //保存用户选择的语种
    final void saveVipSelectSubject(String selList){
        Map<String, String> map = new HashMap<>();
        BaseRequestBean baseRequestBean=new BaseRequestBean();
        try{
            baseRequestBean.signcode=RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key= User.getAppKey(this);
            baseRequestBean.token=User.getToken(this);
            baseRequestBean.selectsubjectlist=selList;
            String dataStr=new Gson().toJson(baseRequestBean);
            String encodedata= AesEncryptionUtil.encrypt(dataStr, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
            map.put("encode_mcaesdata", encodedata);
            RetrofitClient.request(this, RetrofitClient.createApi().saveClassVipSelectSubject(map),new IResponseListener<BaseSupBean>() {
                @Override
                public void onSuccess(BaseSupBean baseSupBean) {
                    if ("10000".equals(baseSupBean.getCode())) {
                        Intent intent=new Intent(VipBuySuccessActivity.this, GetTeachActivity.class);
                        intent.putExtra("from",1);
                        intent.putExtra("vip_type","vip");
                        startActivity(intent);
                        EventBus.getDefault().post("PaySuccess");
                        onFinishActivity();
                    } else {
                        ToastUtil.show(VipBuySuccessActivity.this, "" + baseSupBean.getMsg());
                    }
                }
                @Override
                public void onFail(OkHttpException e) {

                }
            });
        }catch ( Exception e){
            e.printStackTrace();
        }
    }
    @Subscribe
    public void onEvent(String event) {

    }
    /**
     * Counts subjects whose choose flag is set, returning 0 while the data or its subject list is
     * not loaded; the click and confirm handlers compare this count with check_num.
     */
    public int getChooseNum(){
        int num=0;
        if(homeVipBean==null||homeVipBean.getData()==null||homeVipBean.getData().getSubjectlist()==null){
            return num;
        }
        for(HomeVipBean.DataBean.SubjectlistBean subject:homeVipBean.getData().getSubjectlist()){
            if(subject.isChoose()){
                num++;
            }
        }
        return num;
    }
}
