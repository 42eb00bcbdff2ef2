/*
 * Shows another member's profile page: a header filled from one encrypted info-card request, and a
 * three-page pager whose fragments are each built with the visited member's id. onCreate binds the
 * views and calls initUI. initUI reads the visitorid and index extras, builds the tabs and pager,
 * then starts the profile request. The follow button pair (ivFace shown, or tvEdit shown) shares
 * the follow field with both requests. getMyInfoCard sets it from the server, a tap overwrites it,
 * and setCommunityMemberFollow reads it again when its response arrives to decide which button to
 * show.
 */
package com.cn.rendavan.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fragments.shequ.ShequOtherCardFragment;
import com.cn.rendavan.fragments.shequ.ShequOtherDynamicFragment;
import com.cn.rendavan.fragments.shequ.ShequOtherFmFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.StatusBarView;
import com.cn.rendavan.vo.BaseMessExtend;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 他人页
 */
public class OtherPagePersonalActivity extends FragmentActivity {
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.gaosibj)
    ImageView gaosibj;
    @BindView(R.id.ivFinish)
    ImageView ivFinish;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivLogo)
    CircleImageView ivLogo;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.innerlistdata)
    GridView innerlistdata;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.tvDt)
    TextView tvDt;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvLf)
    TextView tvLf;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tvBiaoqian)
    TextView tvBiaoqian;
    @BindView(R.id.collapsing_store)
    CollapsingToolbarLayout collapsingStore;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    /**
     * Tab and page titles from the resource array. Indices 0 to 2 are read, so the array must hold
     * at least three entries.
     */
    private String[] arrayDynamic;
    LoadDialog mDialog;
    /**
     * Position of the tab to open first. The default of 1 opens the second page.
     */
    int index = 1;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    private FragmentAdapter adapter;
    ShequOtherCardFragment shequCardFragment;
    ShequOtherDynamicFragment shequDynamicFragment;
    ShequOtherFmFragment shequFmFragment;
    /**
     * Visited member's id from the intent. It is passed to every fragment, sent as visitorid in
     * the info request and as puid in the follow request. If the extra is absent it is null, and
     * string concatenation writes it into the JSON as the text null.
     */
    String visitorid;
    /**
     * Portrait URL saved by a successful getMyInfoCard. It stays null until then, and the avatar
     * tap passes it on as it is.
     */
    String portrait;
    /**
     * Follow state shared by both requests. The value "1" shows ivFace and hides tvEdit; any other
     * value shows tvEdit.
     */
    String follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        // Makes the status bar see-through with alpha 0, so the blurred header can draw beneath
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Must run before initUI, because initUI uses the bound tabs and pager, which are null
        // until binding.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        Intent intent = getIntent();
        visitorid = intent.getStringExtra("visitorid");
        index = intent.getIntExtra("index", 1);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        arrayDynamic = getResources().getStringArray(R.array.array_other_dynamic);
        shequCardFragment = new ShequOtherCardFragment(visitorid);
        shequDynamicFragment = new ShequOtherDynamicFragment(visitorid);
        shequFmFragment = new ShequOtherFmFragment(visitorid);
        tabs.addTab(tabs.newTab().setText(arrayDynamic[0]).setTag(arrayDynamic[0]));
        tabs.addTab(tabs.newTab().setText(arrayDynamic[1]).setTag(arrayDynamic[1]));
        tabs.addTab(tabs.newTab().setText(arrayDynamic[2]).setTag(arrayDynamic[2]));
        // Page order must match the title order: page i pairs with arrayDynamic[i].
        fragmentArrayList.add(shequCardFragment);
        fragmentArrayList.add(shequDynamicFragment);
        fragmentArrayList.add(shequFmFragment);

        adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, arrayDynamic);
        viewpagerdata.setAdapter(adapter);
        tabs.setupWithViewPager(viewpagerdata);
        // Selecting after setupWithViewPager also moves the pager to that page. index must be 0, 1
        // or 2, since getTabAt returns null for any other value.
        tabs.getTabAt(index).select();
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // Header views keep their layout defaults until this response arrives.
        getMyInfoCard();
    }

    @OnClick({R.id.ivFace, R.id.ivFinish, R.id.ivLogo, R.id.tvEdit, R.id.ivMore})
    public void onViewClicked(View view) {
        // Each follow button writes the state to request into follow before
        // setCommunityMemberFollow reads it. ivFace sends "0" and tvEdit sends "1".
        switch (view.getId()) {
            case R.id.ivFace:
                //已关注
                follow = "0";
                setCommunityMemberFollow();
                break;
            case R.id.ivFinish:
                finish();
                break;
            case R.id.ivLogo:
                // Opens the portrait from the last successful info response in an image page, with
                // ivLogo as the source view.
                AllUtils.startImagePage(this, portrait, ivLogo);
                break;
            case R.id.tvEdit:
                follow = "1";
                setCommunityMemberFollow();
            default:
                break;
        }
    }

    /**
     * 关注接口
     */
    public void setCommunityMemberFollow() {
        Map<String, String> params = new HashMap<>();
        String result = null;
        try {
            // The body is JSON text holding signcode, key, follow, puid and token. The whole
            // string is encrypted and sent as the single form field encode_mcaesdata.
            result = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"follow\":\"" + follow + "\",\"puid\":\"" + visitorid + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same key and IV arguments as getMyInfoCard, so both requests share one
        // encoding.
        String encrypt = AesEncryptionUtil.encrypt(result, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityMemberFollow(params),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend data) {
                        // Only code "10000" counts as success. Any other code toasts the server
                        // message and leaves the buttons as they were.
                        if ("10000".equals(data.getCode())) {
                            // follow is read when the response arrives, not when the request was
                            // sent. Example: tapping tvEdit sets "1", and success then shows
                            // ivFace and hides tvEdit.
                            if ("1".equals(follow)) {
                                //显示粉丝
                                ivFace.setVisibility(View.VISIBLE);
                                tvEdit.setVisibility(View.GONE);
                            } else {
                                ivFace.setVisibility(View.GONE);
                                tvEdit.setVisibility(View.VISIBLE);
                                tvEdit.setText("关注");
                            }
                        } else {
                            ToastUtil.show(OtherPagePersonalActivity.this, data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // On a network failure the error is toasted centered and the buttons do
                        // not change.
                        ToastUtil.showCenterShort(OtherPagePersonalActivity.this, e.getEmsg());
                    }
                });
    }

    private void getMyInfoCard() {
        Map<String, String> params = new HashMap<>();
        String result = null;
        try {
            // Same envelope as the follow request, but it carries visitorid in place of follow and
            // puid.
            result = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"visitorid\":\"" + visitorid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(result, "YOUR_AES_KEY", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encrypt);

        RetrofitClient.request(this, RetrofitClient.createApi().getMyInfoCard(params),
                new IResponseListener<GetMyInfoCardBean>() {
                    @Override
                    public void onSuccess(GetMyInfoCardBean data) {
                        if (data.getCode().equals("10000")) {
                            // Kept for the avatar tap in onViewClicked.
                            portrait = data.getData().getPortrait();

                            GlideUtil.showHead(data.getData().getPortrait(), ivLogo, R.mipmap.ic_launcher);
                            // 背景图颜色渲染
                            RequestOptions centerCrop = new RequestOptions().centerCrop();
                            // The same portrait is loaded a second time through a blur
                            // transformation to fill the gaosibj background.
                            RequestOptions transform = RequestOptions.bitmapTransform(new GlideBlurTransformation(OtherPagePersonalActivity.this));
                            Glide.with(OtherPagePersonalActivity.this).load(data.getData().getPortrait()).apply(transform).into(gaosibj);

                            tvName.setText(data.getData().getName());
                            tvBiaoqian.setText(data.getData().getLanguageleveltag());

                            tvID.setText("ID " + data.getData().getId());
                            //isself 是否个人主页
                            if ("1".equals(data.getData().getIsself())) {
                                tvContext.setText("个人介绍： " + data.getData().getContent());
                            } else {
                                // On another member's page the introduction appears only when
                                // isteacher and isteachervisitor are both "1". For example, "1"
                                // and "0" clears the text.
                                if ("1".equals(data.getData().getIsteacher()) && "1".equals(data.getData().getIsteachervisitor())) {
                                    tvContext.setText("个人介绍： " + data.getData().getContent());
                                } else {
                                    tvContext.setText("");
                                }
                            }

                            // Sets the shared follow field so the buttons match the server. A
                            // later tap overwrites it before it is sent.
                            follow = data.getData().getIsfollow();
                            if ("1".equals(follow)) {
                                //显示粉丝
                                ivFace.setVisibility(View.VISIBLE);
                                tvEdit.setVisibility(View.GONE);
                            } else {
                                ivFace.setVisibility(View.GONE);
                                tvEdit.setVisibility(View.VISIBLE);
                                tvEdit.setText("关注");
                            }
                            // "1" and "2" pick the two icons. Any other value, including null,
                            // hides the view.
                            if ("1".equals(data.getData().getSex())) {
                                ivSex.setVisibility(View.VISIBLE);
                                ivSex.setImageResource(R.mipmap.icon_sex_man);
                            } else if ("2".equals(data.getData().getSex())) {
                                ivSex.setVisibility(View.VISIBLE);
                                ivSex.setImageResource(R.mipmap.icon_sex_woman);
                            } else {
                                ivSex.setVisibility(View.GONE);
                            }
                            // The VIP and role icons each show only when their URL is non-empty;
                            // otherwise the view is hidden.
                            if (!StringUtils.isEmpty(data.getData().getVipimage())) {
                                ivVip.setVisibility(View.VISIBLE);
                                Glide.with(OtherPagePersonalActivity.this).load(data.getData().getVipimage()).into(ivVip);
                            } else {
                                ivVip.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(data.getData().getRolephoto())) {
                                ivTag.setVisibility(View.VISIBLE);
                                Glide.with(OtherPagePersonalActivity.this).load(data.getData().getRolephoto()).into(ivTag);
                            } else {
                                ivTag.setVisibility(View.GONE);
                            }

                            // Each count is placed before its label. For example, a dynamics count
                            // of 12 shows as "12动态".
                            tvDt.setText(data.getData().getDynamicsnum() + "动态");
                            tvFace.setText(data.getData().getFansnum() + "粉丝");
                            tvLf.setText(data.getData().getVisitnum() + "来访");
                        } else {
                            ToastUtil.show(OtherPagePersonalActivity.this, data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        // On failure the header keeps its layout defaults.
                        ToastUtil.show(OtherPagePersonalActivity.this, e.getEmsg());
                    }
                }, true);
    }
}
