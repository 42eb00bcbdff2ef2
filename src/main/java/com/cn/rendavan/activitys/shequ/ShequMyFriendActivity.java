/*
 * Shows three community friend lists, one fragment per ViewPager page, under a custom header of
 * three rows, each with a label, a count and an underline. Every way of changing page ends in
 * setColorView, which restyles the header and moves the pager: the intent's "position" extra at
 * start, a tap on a header row, or a swipe. initUI also requests the three counts from the server
 * once, sending an AES-encrypted JSON body, and writes them next to the labels.
 */
package com.cn.rendavan.activitys.shequ;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GetMyCommunityFriendCountBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.shequ.ShequMyFaceFriendFragment;
import com.cn.rendavan.fragments.shequ.ShequMyFocusFriendFragment;
import com.cn.rendavan.fragments.shequ.ShequMyVisitorFriendFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShequMyFriendActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvFocusNum)
    TextView tvFocusNum;
    @BindView(R.id.viewFocus)
    View viewFocus;
    @BindView(R.id.llFocus)
    LinearLayout llFocus;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvFaceNum)
    TextView tvFaceNum;
    @BindView(R.id.viewFace)
    View viewFace;
    @BindView(R.id.llFace)
    LinearLayout llFace;
    @BindView(R.id.tvVisitor)
    TextView tvVisitor;
    @BindView(R.id.tvVisitorNum)
    TextView tvVisitorNum;
    @BindView(R.id.viewVisitor)
    View viewVisitor;
    @BindView(R.id.llVisitor)
    LinearLayout llVisitor;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ShequMyFaceFriendFragment shequMyFaceFriendFragment;
    ShequMyFocusFriendFragment shequMyFocusFriendFragment;
    ShequMyVisitorFriendFragment shequMyVisitorFriendFragment;
    List<Fragment> fragmentList;
    /**
     * Page to open with; initUI replaces it with the intent extra "position", which defaults to 0.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Only 0, 1 and 2 match a header row; see showUI for other values.
        position = getIntent().getIntExtra("position", 0);
        titleTitleText.setText("我的好友");
        fragmentList = new ArrayList<>();
        shequMyFocusFriendFragment = new ShequMyFocusFriendFragment();//关注
        shequMyFaceFriendFragment = new ShequMyFaceFriendFragment();//粉丝
        shequMyVisitorFriendFragment = new ShequMyVisitorFriendFragment();//访客
        fragmentList.add(shequMyFocusFriendFragment);
        fragmentList.add(shequMyFaceFriendFragment);
        fragmentList.add(shequMyVisitorFriendFragment);

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 3 with three pages keeps every page attached, so swiping back to a list does
        // not recreate its fragment's view.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Only onPageSelected does any work: a swipe to page 1 calls setColorView(tvFace,
        // viewFace, 1). That call's setCurrentItem(1) names the page that is already current, and
        // ViewPager reports onPageSelected only when the page changes, so the two do not loop.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setColorView(tvFocus, viewFocus, 0);
                } else if (1 == position) {
                    setColorView(tvFace, viewFace, 1);
                } else if (2 == position) {
                    setColorView(tvVisitor, viewVisitor, 2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        showUI(position);
        // Runs once per onCreate; nothing else in this class refreshes the counts while the screen
        // stays open.
        getMyCommunityFriendCount();
    }

    /**
     * Styles the header for position and shows that page. For values outside 0 to 2 no case
     * matches, and ViewPager clamps the index passed to setCurrentItem into the valid range.
     */
    private void showUI(int position) {
        switch (position) {
            case 0:
                //关注
                setColorView(tvFocus, viewFocus, 0);

                break;
            case 1:
                //粉丝
                setColorView(tvFace, viewFace, 1);


                break;
            case 2:
                //访客
                setColorView(tvVisitor, viewVisitor, 2);


                break;

        }
        viewPager.setCurrentItem(position);//选择当前
    }


    /**
     * view is the clicked icon or row, passed through by the binding, so the switch can tell the
     * four apart by id.
     */
    @OnClick({R.id.title_backIcon, R.id.llFocus, R.id.llFace, R.id.llVisitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();

                break;
            case R.id.llFocus:
                setColorView(tvFocus, viewFocus, 0);
                break;
            case R.id.llFace:
                setColorView(tvFace, viewFace, 1);
                break;
            case R.id.llVisitor:
                setColorView(tvVisitor, viewVisitor, 2);
                break;
        }
    }

    /**
     * 设置tabLayout颜色、View显隐藏
     */
    private void setColorView(TextView textView, View view, int position) {
        // Resets all three rows first, grey label and hidden underline, so exactly one row ends up
        // highlighted. For example, moving from 0 to 2 leaves tvFocus grey with viewFocus hidden,
        // and tvVisitor dark with viewVisitor shown.
        tvFocus.setTextColor(Color.parseColor("#ff969696"));
        tvFace.setTextColor(Color.parseColor("#ff969696"));
        tvVisitor.setTextColor(Color.parseColor("#ff969696"));
        // INVISIBLE rather than GONE keeps each underline's space, so the rows do not shift when
        // the highlight moves.
        viewFocus.setVisibility(View.INVISIBLE);
        viewFace.setVisibility(View.INVISIBLE);
        viewVisitor.setVisibility(View.INVISIBLE);
        textView.setTextColor(Color.parseColor("#0F0F0F"));
        view.setVisibility(View.VISIBLE);
        // Callers pair a row's own label and underline with that row's page index; a mismatched
        // pair would highlight one row while showing another page.
        viewPager.setCurrentItem(position);//选择当前
    }


    /**
     * 获取圈子关注、粉丝、访客好友数量
     */
    private void getMyCommunityFriendCount() {
        String postData = null;
        Map<String, String> map = new HashMap<>();
        try {
            // Builds a JSON object holding the app's sign code and the user's app key and token,
            // in the form {"signcode":"…","key":"…","token":"…"}.
            postData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(ShequMyFriendActivity.this) + "\"," +
                    "\"token\":\"" + User.getToken(ShequMyFriendActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server receives only the encrypted text, as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(postData, "YOUR_AES_KEY", "0123456789ABCDEF"));//加密
        RetrofitClient.request(this, RetrofitClient.createApi().getMyCommunityFriendCount(map), new IResponseListener<GetMyCommunityFriendCountBean>() {
            @Override
            public void onSuccess(GetMyCommunityFriendCountBean data) {
                // The counts are written only when code equals "10000"; any other code shows the
                // server's msg as a toast and leaves the labels unchanged.
                if (data.getCode().equals("10000")) {
                    // Each count is prefixed with a slash, so a follownum of 12 shows as "/12"
                    // after its label.
                    tvFocusNum.setText("/" + data.getData().getFollownum());
                    tvFaceNum.setText("/" + data.getData().getFansnum());
                    tvVisitorNum.setText("/" + data.getData().getVisitnum());
                } else {
                    ToastUtil.show(ShequMyFriendActivity.this, data.getMsg());
                }
            }

            // Failures are not surfaced, and the count labels keep the text they had before.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }


}
