/*
 * Shows a category screen: it reads a catid from the launching intent, asks the server for that
 * category's sub-types, and builds one scrollable tab and one FMAllFragment page for each returned
 * type. onCreate inflates the layout and binds the views before setUI runs, because setUI writes
 * to the bound title and back icon and then starts the request. The request body is a JSON string
 * of signcode, app key, token and catid, encrypted with AesEncryptionUtil and sent as the single
 * form field encode_mcaesdata. The tabs and ViewPager are filled only in the success callback.
 */
package com.cn.rendavan.activitys.fm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.rendavan.Bean.GetIndexRecommendAreaContentTypeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.fragments.fm.FMAllFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类页面
 */

public class FMAllActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    /**
     * Category id from the "catid" intent extra, sent to the server as the "catid" JSON value.
     */
    String catid;
    private FragmentManager fragmentManager;  // Fragment管理器
    /**
     * One page per returned type, in server order; it is cleared before each refill so that a
     * repeated result does not append duplicates.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;        // ViewPager的适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_all);
        // Must run before setUI, which uses the bound views.
        ButterKnife.bind(this);
        setUI();
    }


    private void setUI() {
        catid = getIntent().getStringExtra("catid");
        fragmentManager = getSupportFragmentManager();
        titleTitleText.setText("分类");
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
        getIndexRecommendAreaContentType();

    }

    public void getIndexRecommendAreaContentType() {
        Map<String, String> mapParam = new HashMap<>();
        Log.e("catid>>>", catid);
        String mcaesdat = null;
        try {
            // Builds the payload by string concatenation; for example, catid 12 ends it with
            // "catid":"12"}. If signcode or the User lookups throw, the stack trace is printed and
            // mcaesdat stays null.
            mcaesdat = "{\"signcode\":" + "\"" +
                    RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FMAllActivity.this) + "\",\"token\":\"" + User.getToken(FMAllActivity.this) + "\",\"catid\":\""
                    + catid +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapParam.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdat, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FMAllActivity.this, RetrofitClient.createApi().getIndexRecommendAreaContentType(mapParam), new IResponseListener<GetIndexRecommendAreaContentTypeBean>() {
            @Override
            public void onSuccess(GetIndexRecommendAreaContentTypeBean m) {
                try {
                    // "10000" is the success code. The constant is compared first so that a null
                    // code takes the else branch instead of throwing.
                    if ("10000".equals(m.getCode())) {
                        List<String> titleList = new ArrayList<>();
                        // An empty list leaves the pager and tabs untouched.
                        if (m.getData().getList().size() > 0) {
                            // 创建Fragment并且给它的ViewPager添加相应的数据
                            //item 的fragment 展示
                            fragmentArrayList.clear();
                            titleList.clear();

                            for (GetIndexRecommendAreaContentTypeBean.DataBean.ListBean recommendAreaContentTypeBean : m.getData().getList()) {
                                // Each page gets its type's id; the second argument is false for
                                // every page built here.
                                fragmentArrayList.add(FMAllFragment.newInstance(recommendAreaContentTypeBean.getId(),false));
                                titleList.add(recommendAreaContentTypeBean.getName());
                                // Tabs are added in the same order as the fragments and titles, so
                                // index i lines up across all three.
                                xTablayout.addTab(xTablayout.newTab().setText(recommendAreaContentTypeBean.getName()));

                            }

                            tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, titleList, fragmentManager, FMAllActivity.this);
                            viewpager.setAdapter(tabFragmentAdapter);
                            //设置tab
                            xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
                            // At least one tab was just added in the loop, so index 0 exists here.
                            XTabLayout.Tab one = xTablayout.getTabAt(0);
                            one.select();
                            // 将TabLayout和ViewPager关联起来
                            xTablayout.setupWithViewPager(viewpager);
                            tabFragmentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(FMAllActivity.this, m.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception while reading the response, such as a missing data object, is
                    // only printed, and the screen is left without tabs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Request failures are shown as a centred short toast with the exception's
                // message.
                ToastUtil.showCenterShort(FMAllActivity.this, e.getEmsg());
            }
        });
    }
}
