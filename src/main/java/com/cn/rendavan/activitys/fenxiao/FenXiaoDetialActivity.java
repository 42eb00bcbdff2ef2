/*
 * Shows a user's distribution-earnings screen. A header shows totals, name, avatar and invite
 * count, all filled from one server request, and below it is a two-page ViewPager holding
 * ShapeMoneyFragment and GetMoneyFragment. initUI builds the pager, selects the page given by the
 * "page" intent extra and starts the request. The response fills the header and stores the balance
 * and rule address in fields that later clicks read. The two tab labels and the pager stay in step
 * through showColor, which both tab clicks and the pager's page-change listener call.
 */
package com.cn.rendavan.activitys.fenxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetfxbonustotalBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyYuEDetialActivity;
import com.cn.rendavan.activitys.teacher.earnings.WithdrawRuleActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.my.GetMoneyFragment;
import com.cn.rendavan.fragments.my.ShapeMoneyFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenXiaoDetialActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_rule)
    TextView titleRule;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_mei)
    TextView tvMei;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_fxsy)
    TextView tvFxsy;
    @BindView(R.id.tv_hdjj)
    TextView tvHdjj;
    @BindView(R.id.view_pager_collect)
    ViewPager viewpagerdata;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    /**
     * Pages in index order: position 0 is ShapeMoneyFragment and position 1 is GetMoneyFragment,
     * and the tab handlers and page listener rely on this order.
     */
    private List<Fragment> listPage;
    private FragmentAdapter adapter;
    ShapeMoneyFragment shapeMoneyFragment;
    GetMoneyFragment getMoneyFragment;
    /**
     * Starting pager position from the intent extra, 0 if absent; 0 highlights tvFxsy and any
     * other value highlights tvHdjj.
     */
    int page;
    /**
     * explain and balance stay null until a successful response sets them, so tapping the rule or
     * withdraw views before then passes null extras.
     */
    String explain;
    String balance;

    GetfxbonustotalBean getfxbonustotalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxiao_detial);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Binding must follow setContentView so the ids resolve, and must come before initUI,
        // which uses the bound pager and tab views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        page = getIntent().getIntExtra("page", 0);
        shapeMoneyFragment = new ShapeMoneyFragment();
        getMoneyFragment = new GetMoneyFragment();
        listPage = new ArrayList<>();
        listPage.add(shapeMoneyFragment);
        listPage.add(getMoneyFragment);
        FragmentManager fm = getSupportFragmentManager();
        adapter = new FragmentAdapter(fm, listPage);
        viewpagerdata.setAdapter(adapter);
        viewpagerdata.setCurrentItem(page);

        // The page listener is registered only below, so the highlight for the starting page is
        // set by hand here.
        if (page == 0) {
            showColor(tvFxsy);
        }else {
            showColor(tvHdjj);
        }
        //监听ViewPager切换页面
        viewpagerdata.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                viewpagerdata.setCurrentItem(arg0);
                if (arg0 == 0) {
                    showColor(tvFxsy);
                }else {
                    showColor(tvHdjj);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Runs last, once the pager is ready; the header views keep their layout values until the
        // response arrives.
        getfxbonustotal();
    }

    /**
     * Clears both tab backgrounds before setting bg_fenxiao on the given one, so exactly one tab
     * is highlighted; tv is expected to be tvFxsy or tvHdjj.
     */
    private void showColor(TextView tv) {
            tvFxsy.setBackgroundDrawable(null);
            tvHdjj.setBackgroundDrawable(null);
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_fenxiao));
    }

    /**
     * The rule and withdraw entries open other screens carrying the stored explain and balance.
     * The two tab labels highlight themselves and move the pager to 0 or 1.
     */
    @OnClick({R.id.title_rule, R.id.title_backIcon, R.id.tv_tixian, R.id.tv_fxsy, R.id.tv_hdjj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rule:
                Intent intent = new Intent(FenXiaoDetialActivity.this, WithdrawRuleActivity.class);
                intent.putExtra("url", explain);
                intent.putExtra("title", "分销规则");
                startActivity(intent);
                break;
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.tv_tixian:
                Intent intent1 = new Intent(FenXiaoDetialActivity.this, MyYuEDetialActivity.class);
                intent1.putExtra("balance", balance);
                startActivity(intent1);
                break;
            case R.id.tv_fxsy:
                showColor(tvFxsy);
                viewpagerdata.setCurrentItem(0);
                break;
            case R.id.tv_hdjj:
                showColor(tvHdjj);
                viewpagerdata.setCurrentItem(1);
                break;
        }
    }

    /**
     * Builds a JSON body by string concatenation from the app sign code, the stored key and token,
     * and the fixed product class type, then encrypts it; the callback fills the header.
     */
    private void getfxbonustotal() {
        String jsonStr = null;
        Map<String, String> maps = new HashMap<>();
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FenXiaoDetialActivity.this)
                    + "\",\"token\":\"" + User.getToken(FenXiaoDetialActivity.this)
                    + "\",\"productclasstype\":\"" + "yuyan" +"\"}";
        } catch (Exception e) {
            // If reading the sign code, key or token throws, jsonStr stays null and is still
            // handed to encrypt below.
            e.printStackTrace();
        }

        // The request carries only the encrypted JSON, under encode_mcaesdata, encrypted with the
        // key and IV literals given here.
        maps.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_16_CHARS",
                "0123456789ABCDEF"));

        RetrofitClient.request(FenXiaoDetialActivity.this, RetrofitClient.createApi().getfxbonustotal(maps),
                new IResponseListener<GetfxbonustotalBean>() {
            @Override
            public void onSuccess(GetfxbonustotalBean response) {
                // The response can arrive after the user has left the screen; once the activity is
                // destroyed, the views are left untouched.
                if (isDestroyed()) {
                    return;
                }
                getfxbonustotalBean = response;
                // Only the string code 10000 counts as success. Any other code shows the server's
                // msg as a short toast and leaves the header, explain and balance unchanged.
                if ("10000".equals(getfxbonustotalBean.getCode())){
                    // geta feeds both the balance handed to the withdraw screen and the tvLjsy
                    // total, so the two match; getc is shown as the pending amount.
                    balance = getfxbonustotalBean.getData().getGeta();
                    tv_dw.setText("待入账:" + getfxbonustotalBean.getData().getGetc() + "元");
                    tvLjsy.setText(getfxbonustotalBean.getData().getGeta());
                    tvJb.setText(getfxbonustotalBean.getData().getGetb());
                    tvName.setText(getfxbonustotalBean.getData().getUname());
                    tvJoin.setText("邀请" + getfxbonustotalBean.getData().getInvitenum() +"人");
                    GlideUtil.showHead(getfxbonustotalBean.getData().getUportrait(), ivLogo, R.drawable.fmtouxiangxiao);
                    explain = getfxbonustotalBean.getData().getExplain();
                }else {
                    Toast.makeText(FenXiaoDetialActivity.this, getfxbonustotalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
}
