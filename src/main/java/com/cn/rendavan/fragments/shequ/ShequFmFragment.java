/*
 * Shows the user's FM area as a pager of four child fragments under four tab blocks, each with a
 * label and a count. Creating the view fills the pager, links swipes and tab clicks through
 * setColorView so one tab is highlighted, and requests the counts. The request sends an
 * AES-encrypted JSON of sign code, app key and token. On success the four counts fill the tab
 * numbers, and on codes 10016 to 10019 a logout prompt dialog shows the server message.
 */
package com.cn.rendavan.fragments.shequ;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.vo.UserCenterFmDataVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShequFmFragment extends BaseLazyFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvDynamicNum)
    TextView tvDynamicNum;
    @BindView(R.id.llDynamic)
    LinearLayout llDynamic;
    @BindView(R.id.llDynamicView)
    LinearLayout llDynamicView;
    @BindView(R.id.tvDynamic)
    TextView tvDynamic;
    @BindView(R.id.tvZhuanlan)
    TextView tvZhuanlan;
    @BindView(R.id.tvZhuanlanNum)
    TextView tvZhuanlanNum;
    @BindView(R.id.llZhuanlan)
    LinearLayout llZhuanlan;
    @BindView(R.id.llZhuanlanView)
    LinearLayout llZhuanlanView;
    @BindView(R.id.tvHuati)
    TextView tvHuati;
    @BindView(R.id.tvHuatiNum)
    TextView tvHuatiNum;
    @BindView(R.id.llHuati)
    LinearLayout llHuati;
    @BindView(R.id.llHuatiView)
    LinearLayout llHuatiView;
    @BindView(R.id.tvCaiji)
    TextView tvCaiji;
    @BindView(R.id.tvCaijiNum)
    TextView tvCaijiNum;
    @BindView(R.id.llCaiji)
    LinearLayout llCaiji;
    @BindView(R.id.llCaijiView)
    LinearLayout llCaijiView;

    /**
     * Adapter order: shequFmdyzjFragment at 0, shequFmygzjFragment at 1, shequFmgzlsFragment at 2,
     * shequFmwdzjFragment at 3.
     */
    List<Fragment> fragmentList;
    ShequFmdyzjFragment shequFmdyzjFragment;
    ShequFmygzjFragment shequFmygzjFragment;
    ShequFmgzlsFragment shequFmgzlsFragment;
    ShequFmwdzjFragment shequFmwdzjFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initUI, which uses the bound views.
        setContentView(R.layout.fragment_shequ_fm);
        initUI();
    }

    private void initUI() {
        fragmentList = new ArrayList<>();
        shequFmdyzjFragment = new ShequFmdyzjFragment();
        shequFmygzjFragment = new ShequFmygzjFragment();
        shequFmgzlsFragment = new ShequFmgzlsFragment();
        shequFmwdzjFragment = new ShequFmwdzjFragment();
        fragmentList.add(shequFmdyzjFragment);
        fragmentList.add(shequFmygzjFragment);
        fragmentList.add(shequFmgzlsFragment);
        fragmentList.add(shequFmwdzjFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit of 3 keeps all four pages alive once they are created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                // The page-to-tab mapping is not in layout order: page 0 highlights the Zhuanlan
                // block and page 1 the Dynamic block, matching onViewClicked; page 2 is Huati and
                // the else branch (page 3) is Caiji.
                if (position == 0) {
                    setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
                } else if (1 == position) {
                    setColorView(llDynamic, tvDynamic, tvDynamicNum);
                } else if (2 == position) {
                    setColorView(llHuati, tvHuati, tvHuatiNum);
                } else {
                    setColorView(llCaiji, tvCaiji, tvCaijiNum);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //请求数据
        GetFmData();
    }


    /**
     * Clicks are bound on the ll* blocks themselves, not on the ll*View wrappers. For example,
     * tapping llDynamic shows page 1 and highlights the Dynamic tab.
     */
    @OnClick({R.id.llDynamic, R.id.llZhuanlan, R.id.llHuati, R.id.llCaiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDynamic:
                viewPager.setCurrentItem(1);
                setColorView(llDynamic, tvDynamic, tvDynamicNum);
                break;
            case R.id.llZhuanlan:
                viewPager.setCurrentItem(0);
                setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
                break;
            case R.id.llHuati:
                viewPager.setCurrentItem(2);
                setColorView(llHuati, tvHuati, tvHuatiNum);
                break;
            case R.id.llCaiji:
                viewPager.setCurrentItem(3);
                setColorView(llCaiji, tvCaiji, tvCaijiNum);
                break;
        }
    }

    /**
     * Clears the highlight from all four tabs first and then highlights the given block, label and
     * count, so exactly one tab looks selected.
     */
    private void setColorView(LinearLayout linearLayout, TextView textView, TextView textNum) {
        llDynamic.setBackgroundResource(R.drawable.bg_transparent_50);
        tvDynamic.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvDynamicNum.setTextColor(Color.parseColor("#ff969696"));

        llZhuanlan.setBackgroundResource(R.drawable.bg_transparent_50);
        tvZhuanlan.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvZhuanlanNum.setTextColor(Color.parseColor("#ff969696"));

        llHuati.setBackgroundResource(R.drawable.bg_transparent_50);
        tvHuati.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvHuatiNum.setTextColor(Color.parseColor("#ff969696"));

        llCaiji.setBackgroundResource(R.drawable.bg_transparent_50);
        tvCaiji.setTextColor(Color.parseColor("#ff0f0f0f"));
        tvCaijiNum.setTextColor(Color.parseColor("#ff969696"));


        linearLayout.setBackgroundResource(R.drawable.bg_face_50);
        textView.setTextColor(Color.parseColor("#FA5E15"));
        textNum.setTextColor(Color.parseColor("#FF9361"));
    }

    //获取个人中心FM模块的各项数量
    private void GetFmData() {
        // The request body is a single map entry holding the encrypted payload.
        Map<String, String> parmasMap = new HashMap();
        String data = null;
        // If building the JSON throws, data stays null and is still passed to encrypt below.
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity()) + "\",\"token\":\"" + User.getToken(getActivity()) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encrypts the JSON with AesEncryptionUtil using the key and IV strings given here.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        parmasMap.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(getContext(), RetrofitClient.createApi().onGetFmData(parmasMap), new IResponseListener<UserCenterFmDataVo>() {
            @Override
            public void onSuccess(UserCenterFmDataVo userCenterFmDataVo) {
                // On code 10000 the buy count goes into the Dynamic number, subscriptions into
                // Zhuanlan, follows into Huati and albums into Caiji.
                if (userCenterFmDataVo.getCode().equals("10000")) {
                    // The bound views are nulled on unbind, so this check skips updates when the
                    // response arrives after the view is gone.
                    if (tvDynamicNum != null) {
                        tvDynamicNum.setText(userCenterFmDataVo.getData().getBuycount());
                        tvZhuanlanNum.setText(userCenterFmDataVo.getData().getSubscribenum());
                        tvHuatiNum.setText(userCenterFmDataVo.getData().getFollownum());
                        tvCaijiNum.setText(userCenterFmDataVo.getData().getAlbumnum());
                    }

                } else if (userCenterFmDataVo.getCode().equals("10016") || userCenterFmDataVo.getCode().equals("10017")
                        || userCenterFmDataVo.getCode().equals("10018") || userCenterFmDataVo.getCode().equals("10019")) {
                    // Codes 10016 to 10019 open the logout prompt with the server message; any
                    // other non-success code is ignored.
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(getActivity(), R.style.DialogTheme, userCenterFmDataVo.getMsg());
                    // Touching outside does not dismiss the dialog, so the user has to act on it.
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            // Network failures are ignored, and the counts keep their previous text.
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }
}
