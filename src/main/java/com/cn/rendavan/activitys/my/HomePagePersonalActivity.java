/*
 * Shows a user's profile header above a four-page tabbed pager of community fragments. onCreate
 * inflates the layout, binds the views and calls initUI, which builds the tabs and pager and opens
 * the tab given by the "index" extra. Every onResume calls getMyInfoCard, which encrypts the
 * signcode, key and token into one form field, requests the profile card and, on success, fills
 * the header with the name, ID, intro, badges, counts and a blurred avatar background.
 * onViewClicked sends clicks to the edit, login, friend-list, tag or image-viewer screens; the
 * image viewer uses the avatar URL stored by the last successful load.
 */
package com.cn.rendavan.activitys.my;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.GetMyInfoCardBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.activitys.shequ.ShequMyFriendActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fragments.shequ.ShequCardFragment;
import com.cn.rendavan.fragments.shequ.ShequDynamicFragment;
import com.cn.rendavan.fragments.shequ.ShequFaceFragment;
import com.cn.rendavan.fragments.shequ.ShequFmFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.CallBackObserver;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.StatusBarView;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomePagePersonalActivity extends FragmentActivity {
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
    @BindView(R.id.llBiaoqian)
    LinearLayout llBiaoqian;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvBiaoqian)
    TextView tvBiaoqian;
    @BindView(R.id.tvContext)
    TextView tvContext;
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
     * Tab titles; indices 0 to 3 are read directly, so the array resource must hold at least four
     * entries.
     */
    private String[] arrayDynamic;
    /**
     * Fragment order here must match the tab order, because the adapter's getItem and getCount
     * read this list by position.
     */
    private ArrayList<Fragment> fragmentArrayList;
    ShequCardFragment shequCardFragment;
    ShequFaceFragment shequFaceFragment;
    ShequDynamicFragment shequDynamicFragment;
    ShequFmFragment shequFmFragment;
    /**
     * Avatar URL from the last successful card response; null until then, and handed to the image
     * viewer when the avatar is tapped.
     */
    String portrait;
    /**
     * Tab to preselect, read from the "index" extra with default 0; only 0 to 3 match a tab.
     */
    int index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        // Makes the status bar translucent with alpha 0 and no offset view, so the header image
        // draws beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Binding has to follow setContentView, because lookups run against the window's decor
        // view; initUI uses the bound fields, so it comes last.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallBackObserver.cancelLogin();
    }

    private void initUI() {
        index = getIntent().getIntExtra("index",0);
        fragmentArrayList = new ArrayList<>();
        arrayDynamic = getResources().getStringArray(R.array.array_dynamic);
        shequCardFragment = new ShequCardFragment();
        shequFaceFragment = new ShequFaceFragment();
        shequDynamicFragment = new ShequDynamicFragment();
        shequFmFragment = new ShequFmFragment();
        //四个分类
        tabs.addTab(tabs.newTab().setText(arrayDynamic[0]).setTag(arrayDynamic[0]));
        tabs.addTab(tabs.newTab().setText(arrayDynamic[1]).setTag(arrayDynamic[1]));
        tabs.addTab(tabs.newTab().setText(arrayDynamic[2]).setTag(arrayDynamic[2]));
        tabs.addTab(tabs.newTab().setText(arrayDynamic[3]).setTag(arrayDynamic[3]));
        fragmentArrayList.add(shequCardFragment);
        fragmentArrayList.add(shequFaceFragment);
        fragmentArrayList.add(shequDynamicFragment);
        fragmentArrayList.add(shequFmFragment);
        // The adapter hands out the four prebuilt fragment instances by position instead of
        // creating new ones in getItem.
        viewpagerdata.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int arg0) {
                return fragmentArrayList.get(arg0);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);

            }

            @Override
            public CharSequence getPageTitle(int position) {
                return arrayDynamic[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        // The limit equals the page count (4), so every page stays alive once created and
        // switching tabs does not tear pages down.
        viewpagerdata.setOffscreenPageLimit(fragmentArrayList.size());
        // setupWithViewPager rebuilds the tabs from getPageTitle, which reads the same title
        // array, and then keeps tab selection and the current page in step.
        tabs.setupWithViewPager(viewpagerdata);
        // This must come after setupWithViewPager, because that call replaces the tabs; selecting
        // the tab also moves the pager to that page.
        tabs.getTabAt(index).select();
        tabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The card is reloaded on every resume, so changes made on other screens, such as the edit
        // page, show when the user returns here.
        getMyInfoCard();
    }

    @OnClick({R.id.ivFinish, R.id.tvEdit, R.id.tvDt, R.id.tvFace, R.id.tvLf, R.id.ivLogo, R.id.llBiaoqian, R.id.ivMore})
    public void onViewClicked(View view) {
        // Shared by the three count views; "position" 0, 1 or 2 tells ShequMyFriendActivity which
        // list to open.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvEdit://编辑
                // Editing needs a logged-in user; anyone else is sent to phone login.
                if (User.isLogin(HomePagePersonalActivity.this)) {
                    PassagewayHandler.jumpActivity(HomePagePersonalActivity.this, DataEditActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(HomePagePersonalActivity.this, PhoneLoginActivity.class);
                }
                break;
            case R.id.tvDt:
                //我的动态
                bundle.putInt("position", 0);
                PassagewayHandler.jumpActivity(HomePagePersonalActivity.this, ShequMyFriendActivity.class, bundle);
                break;
            case R.id.tvFace:
                //我的粉丝
                bundle.putInt("position", 1);
                PassagewayHandler.jumpActivity(HomePagePersonalActivity.this, ShequMyFriendActivity.class, bundle);
                break;
            case R.id.tvLf:
                //我的来访
                bundle.putInt("position", 2);
                PassagewayHandler.jumpActivity(HomePagePersonalActivity.this, ShequMyFriendActivity.class, bundle);
                break;
            case R.id.llBiaoqian:
                Bundle bundle1 = new Bundle();
                // The tag page receives "type" as the string "0", not as an int.
                bundle1.putString("type", "0");
                PassagewayHandler.jumpActivity(this, ShequBiaoqianActivity.class, bundle1);
                break;
            case R.id.ivLogo:
                // portrait is still null if no card response has succeeded yet.
                AllUtils.startImagePage(this, portrait, ivLogo);
                break;
            default:
                break;
        }
    }

    private void getMyInfoCard() {
        // json stays null if building it throws, because the catch only prints the stack trace.
        String json = null;
        Map<String, String> map = new HashMap<>();

        try {
            // The request body is a flat JSON object with "signcode", "key" and "token" string
            // fields, built by string concatenation.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(HomePagePersonalActivity.this) +
                    "\",\"token\":\"" + User.getToken(HomePagePersonalActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String key = "YOUR_AES_KEY";
        String iv = "0123456789ABCDEF";
        // The encrypted text is sent as the only form field, "encode_mcaesdata".
        String encode_mcaesdata = AesEncryptionUtil.encrypt(json, key, iv);
        map.put("encode_mcaesdata", encode_mcaesdata);

        RetrofitClient.request(this, RetrofitClient.createApi().getMyInfoCard(map), new IResponseListener<GetMyInfoCardBean>() {
            @Override
            public void onSuccess(final GetMyInfoCardBean bean) {
                // The response can arrive after the user has left; Glide.with on a destroyed
                // activity throws, so all UI work is skipped once the activity is finishing or
                // destroyed.
                if (HomePagePersonalActivity.this == null || HomePagePersonalActivity.this.isFinishing()
                        || HomePagePersonalActivity.this.isDestroyed()) {
                    return;
                }
                // "10000" is the success code; any other code shows the server's msg in a toast
                // and leaves the header unchanged.
                if (bean.getCode().equals("10000")) {
                    portrait = bean.getData().getPortrait();
                    // The avatar loads with the launcher icon as its default image.
                    GlideUtil.showHead(bean.getData().getPortrait(), ivLogo, R.mipmap.ic_launcher);

                    RequestOptions options = new RequestOptions().centerCrop();
                    // A blurred copy of the same avatar fills the header background view gaosibj.
                    RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new GlideBlurTransformation(HomePagePersonalActivity.this));
                    Glide.with(HomePagePersonalActivity.this).load(bean.getData().getPortrait()).apply(bitmapTransform).into(gaosibj);
                    tvName.setText(bean.getData().getName());
                    // For example, id 123 is shown as "ID123".
                    tvID.setText("ID" + bean.getData().getId());
                    // An empty intro clears the text, so an older value does not linger across
                    // resume reloads; the same hide-when-empty rule applies to the tag row and
                    // badges below.
                    if (!StringUtils.isEmpty(bean.getData().getContent())) {
                        tvContext.setText("个人介绍： " + bean.getData().getContent());
                    } else {
                        tvContext.setText("");
                    }
                    if (!StringUtils.isEmpty(bean.getData().getLanguageleveltag())) {
                        llBiaoqian.setVisibility(View.VISIBLE);
                        tvBiaoqian.setText(bean.getData().getLanguageleveltag());
                    } else {
                        llBiaoqian.setVisibility(View.GONE);
                    }

                    // Sex "1" shows the male icon and "2" the female icon; any other value,
                    // including null, hides the icon.
                    if ("1".equals(bean.getData().getSex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_man);
                    } else if ("2".equals(bean.getData().getSex())) {
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setImageResource(R.mipmap.icon_sex_woman);
                    } else {
                        ivSex.setVisibility(View.GONE);
                    }
                    // The VIP and role badges are image URLs loaded by Glide and hidden when
                    // empty.
                    if (!StringUtils.isEmpty(bean.getData().getVipimage())) {
                        ivVip.setVisibility(View.VISIBLE);
                        Glide.with(HomePagePersonalActivity.this).load(bean.getData().getVipimage()).into(ivVip);

                    } else {
                        ivVip.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(bean.getData().getRolephoto())) {
                        ivTag.setVisibility(View.VISIBLE);
                        Glide.with(HomePagePersonalActivity.this).load(bean.getData().getRolephoto()).into(ivTag);
                    } else {
                        ivTag.setVisibility(View.GONE);
                    }

                    // Each count is followed by its label, e.g. dynamicsnum 5 gives "5动态".
                    tvDt.setText(bean.getData().getDynamicsnum() + "动态");
                    tvFace.setText(bean.getData().getFansnum() + "粉丝");
                    tvLf.setText(bean.getData().getVisitnum() + "来访");


                } else {
                    ToastUtil.show(HomePagePersonalActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }
}
