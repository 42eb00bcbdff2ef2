/*
 * Shows one category's FM content as scrollable tabs, one fragment page per subcategory returned
 * by the server. onCreate binds views with ButterKnife and calls setUI, which reads the catid
 * extra, titles the page, wires the back icon and starts the request. The response builds the
 * fragment list and tab titles together, hands both to a TabFragmentAdapter on the ViewPager, and
 * links the tab bar to it. catid is read before the request, so it has to be in the launching
 * intent.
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
import com.cn.rendavan.fragments.fm.FmNewAllFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmNewAllActivity extends BaseActivity {


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Kept parallel to the titles list built in the response: index i in each describes the same
     * page.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private FragmentManager fragmentManager;

    /**
     * Category id from the launch intent's "catid" extra; it is sent inside the encrypted request
     * body.
     */
    String catid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_all);
        ButterKnife.bind(this);
        setUI();


    }
    private void setUI(){
        catid=getIntent().getStringExtra("catid");
        fragmentManager = getSupportFragmentManager();
        titleTitleText.setText("分类");    //题目
        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
        getIndexRecommendAreaContentTypeNew();
    }


    //获取分类
    public void getIndexRecommendAreaContentTypeNew() {
        Map<String, String> map = new HashMap<>();
        String signcode = null;

        Log.e("catid>>>",catid);
        try {
            // Request body is a JSON object with four string members: signcode, key, token and
            // catid.
            signcode="{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""+ User.getAppKey(FmNewAllActivity.this)+"\",\"token\":\""+User.getToken(FmNewAllActivity.this)+"\",\"catid\":\""+catid +"\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the encrypted encode_mcaesdata field is posted.
        map.put("encode_mcaesdata",AesEncryptionUtil.encrypt(signcode, "AES_KEY_16_BYTES", "0123456789ABCDEF"));
        RetrofitClient.request(FmNewAllActivity.this, RetrofitClient.createApi().getIndexRecommendAreaContentTypeNew(map), new IResponseListener<GetIndexRecommendAreaContentTypeBean>() {

            @Override
            public void onSuccess(GetIndexRecommendAreaContentTypeBean responseObj) {
                // Any exception while building tabs is caught and printed, so a malformed response
                // leaves the screen without tabs instead of crashing.
                try {
                    if ("10000".equals(responseObj.getCode())) {
                        // An empty list does nothing: no tabs and no message.
                        if (responseObj.getData().getList().size()>0){
                            List<String> titlelist = new ArrayList<>();
                            fragmentArrayList.clear();
                            titlelist.clear();
                            for (GetIndexRecommendAreaContentTypeBean.DataBean.ListBean listBean : responseObj.getData().getList()){
                                // Each page gets its entry's id and false; a response with three
                                // entries yields three fragments, three titles and three tabs, in
                                // server order.
                                fragmentArrayList.add(FmNewAllFragment.newInstance(listBean.getId(),false));
                                titlelist.add(listBean.getName());
                                xTablayout.addTab(xTablayout.newTab().setText(listBean.getName()));
                            }
                            tabFragmentAdapter=new TabFragmentAdapter(fragmentArrayList,titlelist,fragmentManager,FmNewAllActivity.this);
                            viewpager.setAdapter(tabFragmentAdapter);
                            xTablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);//设置TabLayout的模式
                            // Index 0 exists here because the size check above means at least one
                            // tab was added.
                            xTablayout.getTabAt(0).select();
                            xTablayout.setupWithViewPager(viewpager);//tabLayout支持viewPager
                            tabFragmentAdapter.notifyDataSetChanged();

                        }
                    }else{
                        // A non-success code shows the server message as a short toast.
                        Toast.makeText(FmNewAllActivity.this,responseObj.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(OkHttpException e) {
                // Failures show the error message in a centered toast.
                ToastUtil.showCenterShort(FmNewAllActivity.this, e.getEmsg());
            }

        });
    }




}
