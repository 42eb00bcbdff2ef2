/*
 * Shows a community profile area as a swipeable pager of three child fragments under a row of four
 * tab blocks, each with a label and a count. Building the view fills the pager and links page
 * swipes and tab clicks to setColorView, so the highlighted tab follows the page. It then requests
 * the four counts from the server. The request sends an AES-encrypted JSON of sign code, app key
 * and token, and writes the returned counts into the tab number views if those views are still
 * bound.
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

import com.cn.rendavan.Bean.GetMyCommunityFollowCountBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShequFaceFragment extends BaseLazyFragment {

    /**
     * Filled by ShequFaceFragment_ViewBinding; each ll*View block is a click target, and each ll*
     * block is the one whose background shows the selected state.
     */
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
     * Pager pages in adapter order: index 0 dynamic, 1 column, 2 topic; every position used in
     * this class refers to this order.
     */
    List<Fragment> fragmentList;
    ShequDynamicFaceFragment shequDynamicFaceFragment;//动态
    ShequZhuanlanFaceFragment shequZhuanlanFaceFragment;//专栏
    ShequHuatiFaceFragment shequHuatiFaceFragment;//话题

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_shequ_face);
        // The layout must be set before initUI, because initUI uses bound views such as viewPager.
        initUI();
    }

    private void initUI() {
        fragmentList = new ArrayList<>();
        shequDynamicFaceFragment = new ShequDynamicFaceFragment();
        shequZhuanlanFaceFragment = new ShequZhuanlanFaceFragment();
        shequHuatiFaceFragment = new ShequHuatiFaceFragment();

        fragmentList.add(shequDynamicFaceFragment);
        fragmentList.add(shequZhuanlanFaceFragment);
        fragmentList.add(shequHuatiFaceFragment);
        // The child fragment manager makes the pages children of this fragment; the adapter's
        // third argument is passed as null.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit of 2 keeps both other pages alive, so with three pages none is torn
        // down while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                // Position maps to a tab: 0 dynamic, 1 column, 2 topic, any other value the Caiji
                // tab.
                if (position == 0) {
                    setColorView(llDynamic, tvDynamic, tvDynamicNum);
                } else if (1 == position) {
                    setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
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

        //获取社区个人主页四个受关注模块的数量
        getMyCommunityFollowCount();
    }


    /**
     * A click moves the pager and highlights the tab directly; when the page actually changes,
     * onPageSelected also highlights the same tab.
     */
    @OnClick({R.id.llDynamicView, R.id.llZhuanlanView, R.id.llHuatiView, R.id.llCaijiView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDynamicView:
                viewPager.setCurrentItem(0);
                setColorView(llDynamic, tvDynamic, tvDynamicNum);
                break;
            case R.id.llZhuanlanView:
                viewPager.setCurrentItem(1);
                setColorView(llZhuanlan, tvZhuanlan, tvZhuanlanNum);
                break;
            case R.id.llHuatiView:
                viewPager.setCurrentItem(2);
                setColorView(llHuati, tvHuati, tvHuatiNum);
                break;
            case R.id.llCaijiView:
                viewPager.setCurrentItem(3);
                setColorView(llCaiji, tvCaiji, tvCaijiNum);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected look (transparent background, dark label, grey count)
     * and then applies the selected look to the given block, label and count. The reset must come
     * first or the previously selected tab would stay highlighted.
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


    /**
     * 获取个人主页中动态、专栏、话题和收藏模块的数量
     */
    private void getMyCommunityFollowCount() {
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
        RetrofitClient.request(getContext(), RetrofitClient.createApi().getMyCommunityFollowCount(parmasMap), new IResponseListener<GetMyCommunityFollowCountBean>() {
            @Override
            public void onSuccess(GetMyCommunityFollowCountBean getMyCommunityFollowCountBean) {
                // Code 10000 means success; any other code shows the server's message as a toast.
                if (getMyCommunityFollowCountBean.getCode().equals("10000")) {
                    // Unbind clears all bound views together, so this one check skips every update
                    // when the response arrives after the view is gone.
                    if (tvDynamicNum != null) {
                        tvDynamicNum.setText(getMyCommunityFollowCountBean.getData().getDynamicscount());
                        tvZhuanlanNum.setText(getMyCommunityFollowCountBean.getData().getColumncount());
                        tvHuatiNum.setText(getMyCommunityFollowCountBean.getData().getTalkcount());
                        tvCaijiNum.setText(getMyCommunityFollowCountBean.getData().getCollectcount());
                    }
                } else {
                    ToastUtil.show(getActivity(), getMyCommunityFollowCountBean.getMsg());
                }
            }

            // Network failures are ignored, and the count views keep whatever text they had.
            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }


}
