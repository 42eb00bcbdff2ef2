/*
 * Shows one community column: a blurred header image, title, validity text, an expandable HTML
 * introduction, author portraits, a follow toggle, and two tabbed lists of the column's content.
 * The column id arrives in the launching intent and is used by both the details request and the
 * two list fragments. Every server call builds a JSON text of sign code, app key, token and
 * call-specific fields, encrypts it, and sends it as the single form field "encode_mcaesdata". A
 * reply code of "10000" counts as success. The details reply fills the shared fields (bean,
 * validity, contentid, follow) that the share, validity and follow handlers read later.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.GetCommunityColumnDetailsBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmChekingActivity;
import com.cn.rendavan.activitys.fm.FmFaildActivity;
import com.cn.rendavan.activitys.fm.FmTeacherJoinActivity;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequZhuantiHandImageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLookZhuanlan;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.ShequShapeDialog;
import com.cn.rendavan.fragments.shequ.ShequZhuanlanDetialFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.HuoQuStatusExtendVo;
import com.cn.rendavan.widget.AppBarStateChangeListener;
import com.cn.rendavan.widget.SetIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 社区专栏详情
 */

public class ShequZhuanlanDetialActivity extends BaseActivity {
    @BindView(R.id.gaosibj)
    ImageView gaosibj;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.layouttop)
    RelativeLayout layouttop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetial)
    TextView tvDetial;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.recyclerviewImage)
    RecyclerView recyclerviewImage;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpagerdata)
    ViewPager viewpagerdata;
    @BindView(R.id.appbar_stores)
    AppBarLayout appbarStores;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.ivNodata)
    ImageView ivNodata;
    @BindView(R.id.llView)
    LinearLayout llView;
    /**
     * True while the introduction WebView is collapsed to its fixed height; the tvAll handler
     * flips it on each tap.
     */
    boolean isopen = true;
    ShequZhuantiHandImageAdapter shequZhuantiHandImageAdapter;
    /**
     * The WebView's own layout params object, captured once in initUI; the tvAll handler and
     * Mobile both mutate this same instance and must call setLayoutParams again for the change to
     * apply.
     */
    LinearLayout.LayoutParams linearParams;
    //专栏id
    String id;
    //从哪里跳转过来的
    int from;
    //标签标题
    private String[] topArray;
    private FragmentAdapter adapter;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    ShequZhuanlanDetialFragment newShequZhuantiDetialFragment;
    ShequZhuanlanDetialFragment hotShequZhuantiDetialFragment;
    /**
     * Stays null until the details request succeeds, so the share handler checks it before use.
     */
    GetCommunityColumnDetailsBean getCommunityIndexListBean;
    //有效期
    String validity;
    /**
     * Column id as returned by the server; the follow request sends this value, while the repost
     * request sends the intent's id.
     */
    String contentid;
    String contenttype;
    //是否关注
    String follow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds the views, and initUI
        // reads those bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_wenzhang_detial);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * The title is captured so it can be shown in the toolbar once the header collapses; this is
     * called from the details success callback, after the title is known.
     */
    private void setScrollListener(String title) {
        appbarStores.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // While the app bar is expanded or between states, the toolbar is transparent with
                // white icons and no title; otherwise it turns white with a black title, dark
                // icons and a light status bar.
                if (state == State.IDLE || state == State.EXPANDED) {
                    layouttop.setBackgroundColor(getResources().getColor(R.color.transparent));
                    titleTitleText.setVisibility(View.GONE);
                    titleToolIcon.setImageResource(R.mipmap.icon_white_fm_shape);
                    titleBackIcon.setImageResource(R.mipmap.icon_back_whilte);
                    titleTitleText.setTextColor(getResources().getColor(R.color.white));
                    StatusBarUtil.setTranslucentForImageView(ShequZhuanlanDetialActivity.this, 0, null);
                    tabs.setBackgroundColor(getResources().getColor(R.color.white_smoke));
                } else {
                    tabs.setBackgroundColor(getResources().getColor(R.color.white));
                    layouttop.setBackgroundColor(getResources().getColor(R.color.white));
                    titleTitleText.setVisibility(View.VISIBLE);
                    titleTitleText.setText(title);
                    titleTitleText.setTextColor(getResources().getColor(R.color.black));
                    titleToolIcon.setImageResource(R.mipmap.icon_black_shape);
                    titleBackIcon.setImageResource(R.mipmap.icon_back_black);
                    StatusBarUtil.setLightMode(ShequZhuanlanDetialActivity.this);
                }
            }
        });
    }

    private void initUI() {
        // Read before any resizing, so later height changes all go through this one params object.
        linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        shequZhuantiHandImageAdapter = new ShequZhuantiHandImageAdapter(ShequZhuanlanDetialActivity.this);
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);
        // The details request only starts here; its results fill the header asynchronously, while
        // the fragments below get the id directly and do not wait for it.
        getCommunityColumnDetails();
        fragmentManager = getSupportFragmentManager();//实例化FragmentManager
        fragmentArrayList = new ArrayList<>();//实例化Fragment列表fragmentArrayList
        topArray = getResources().getStringArray(R.array.array_zhuanti);
        tabs.addTab(tabs.newTab().setText(topArray[0]).setTag(topArray[0]));
        tabs.addTab(tabs.newTab().setText(topArray[1]).setTag(topArray[1]));
        newShequZhuantiDetialFragment = new ShequZhuanlanDetialFragment();
        hotShequZhuantiDetialFragment = new ShequZhuanlanDetialFragment();
        // Each fragment gets the column id plus a list type; "1" pairs with the first tab title
        // and "2" with the second, because both lists and topArray are in the same order.
        newShequZhuantiDetialFragment.setData(id, "1");
        hotShequZhuantiDetialFragment.setData(id, "2");
        fragmentArrayList.add(newShequZhuantiDetialFragment);
        fragmentArrayList.add(hotShequZhuantiDetialFragment);
        adapter = new FragmentAdapter(fragmentManager, fragmentArrayList, topArray);
        viewpagerdata.setAdapter(adapter);
        tabs.setupWithViewPager(viewpagerdata);
        tabs.getTabAt(0).select();
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Indicator spacing is adjusted after layout; see reflex.
        reflex(tabs);
        // The WebView is configured before the details reply can call loadDataWithBaseURL, so
        // onPageFinished in mClient is in place for the first load.
        showWebView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewImage.setLayoutManager(manager);
        recyclerviewImage.setAdapter(shequZhuantiHandImageAdapter);
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolIcon, R.id.tvAll, R.id.tvFace, R.id.tvDetial, R.id.tvLook, R.id.ivEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                // Logged-in users first have their teacher status checked, which picks the next
                // screen; everyone else goes to phone login.
                if (User.isLogin(ShequZhuanlanDetialActivity.this)) {
                    onGetMyJoinLastData();
                } else {
                    PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, PhoneLoginActivity.class);
                }
                break;
            case R.id.title_backIcon:
                // A from value of 1 opens MainActivity on tab 0 before finishing; any other value,
                // including the default 0, just calls isFinish.
                if (from == 1) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("tabPostion", 0);
                    startActivity(intent);
                    onFinishActivity();
                } else {
                    isFinish();
                }
                break;
            case R.id.title_toolIcon:
                // Sharing does nothing until the details have loaded successfully.
                if (getCommunityIndexListBean == null || getCommunityIndexListBean.getData() == null) {
                    break;
                }
                // The share dialog uses the loaded title, validity and photo, plus a link that
                // carries the server's column id; reposting from the dialog calls
                // setCommunityContentRepost.
                ShequShapeDialog dialog = new ShequShapeDialog(this, getCommunityIndexListBean.getData().getTitle(), validity, "http://www.langapp.example/fm/index/Punch/communitycolumn.html?id=" + getCommunityIndexListBean.getData().getId(), getCommunityIndexListBean.getData().getPhoto());
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(true);
                dialog.showDialog(1);
                dialog.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                        // Reposts use the intent's id with content type "3", the same type the
                        // follow request sends.
                        setCommunityContentRepost(id, "3");
                    }
                });
                break;
            case R.id.tvDetial:
                DialogLookZhuanlan dialogLookZhuanlan = new DialogLookZhuanlan(ShequZhuanlanDetialActivity.this, validity);
                dialogLookZhuanlan.setStyle(R.style.ActionSheetDialogStyle);
                dialogLookZhuanlan.setCanceledOnTouchOutside(false);
                dialogLookZhuanlan.show();
                break;
            case R.id.tvFace:
                // The state is flipped first, so the request sends the new value; for example, "1"
                // becomes "0" and an unfollow is sent. setCommunityContentFollow reverts it if the
                // call does not succeed.
                if ("1".equals(follow)) {
                    follow = "0";
                } else {
                    follow = "1";
                }
                setCommunityContentFollow();
                break;
            case R.id.tvAll:
                Drawable nav_up = getResources().getDrawable(R.mipmap.icon_shequ_red_up);
                Drawable nav_down = getResources().getDrawable(R.mipmap.icon_shequ_red_down);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to the intrinsic minimum size first; without this, the arrows would have no
                // size.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                // Expanding sets the height to -2 (wrap content) so the whole introduction shows;
                // collapsing restores the same 100dp height that Mobile uses.
                if (isopen) {
                    isopen = false;
                    linearParams.height = -2;
                    webView.setLayoutParams(linearParams);
                    tvAll.setText("收起");
                    tvAll.setCompoundDrawables(null, null, nav_down, null);
                } else {
                    isopen = true;
                    linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(ShequZhuanlanDetialActivity.this, 100);
                    webView.setLayoutParams(linearParams);
                    tvAll.setText("查看专栏详情");
                    tvAll.setCompoundDrawables(null, null, nav_up, null);
                }
                break;
            case R.id.tvLook:
                Intent intent = new Intent(ShequZhuanlanDetialActivity.this, ShequAllUserActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //转发社区专栏
    public void setCommunityContentRepost(String id, String type) {
        // Reposts the given content id with the given type; the JSON is built by string
        // concatenation, so the values go in exactly as passed.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequZhuanlanDetialActivity.this) + "\",\"contentid\":\"" + id + "\",\"contenttype\":\"" + type + "\",\"token\":\"" + User.getToken(ShequZhuanlanDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest mAppsHttpRequest = new AppsHttpRequest(ShequZhuanlanDetialActivity.this);
        // The whole JSON text is encrypted and sent as one form field; all four requests in this
        // class use the same encryption arguments.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequZhuanlanDetialActivity.this, RetrofitClient.createApi().setCommunityContentRepost(map), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend bean) {
                String code = bean.getCode();
                // Success is silent; any other code shows the server's message.
                if (!"10000".equals(code)) {
                    ToastUtil.show(ShequZhuanlanDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // A network or transport failure shows the exception's message.
                ToastUtil.showCenterShort(ShequZhuanlanDetialActivity.this, okHttpException.getEmsg());
            }
        });

    }


    /**
     * 设置TabLayout指示器间距
     */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the indicator change to a later pass of the UI thread, after the tabs
        // added in initUI have been attached and laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                SetIndicator.setIndicator(tabLayout, 20, 20);
            }
        });
    }

    private void showWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the introduction HTML; mClient hooks page completion to size
        // the view.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(false);
        webView.setWebViewClient(mClient);
        WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        // Only the starting label; whether tvAll is visible at all is decided in Mobile after the
        // page loads.
        tvAll.setText("查看专栏详情");
    }

    private WebViewClient mClient = new WebViewClient() {

        // Each finished load creates a Mobile and calls it directly, so the size check runs after
        // every introduction load.
        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成后根据内容高度决定是否显示"查看更多"
            Mobile mh = new Mobile();
            mh.onGetWebContentHeight();
        }
    };
    //查看是否提交过申请老师信息
    private void onGetMyJoinLastData() {
        // This payload carries only the sign code, key and token; the server works out the status
        // from the user.
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequZhuanlanDetialActivity.this) + "\",\"token\":\"" + User.getToken(ShequZhuanlanDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getTeacherStatus(map), new IResponseListener<HuoQuStatusExtendVo>() {
            @Override
            public void onSuccess(HuoQuStatusExtendVo vo) {
                // Status values route as follows: 1 to article issuing, 3 to DriveIntoActivity, 7
                // to the failure screen, 8 to the checking screen, and 2, 4, 5 and 6 to the
                // teacher join screen; any other value leaves the user here.
                if (vo.getCode().equals("10000")) {
                    switch (Integer.parseInt(vo.getData().getStatus())) {
                        case 1:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, ShequIssueArticleActivity.class);
                            break;
                        case 2:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 3:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, DriveIntoActivity.class);
                            break;
                        case 4:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 5:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 6:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmTeacherJoinActivity.class);
                            break;
                        case 7:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmFaildActivity.class);
                            break;
                        case 8:
                            PassagewayHandler.jumpActivity(ShequZhuanlanDetialActivity.this, FmChekingActivity.class);
                            break;
                    }
                } else if (vo.getCode().equals("10016") || vo.getCode().equals("10017") || vo.getCode().equals("10018") || vo.getCode().equals("10019")) {
                    LogoutTiShiDialog dialog = new LogoutTiShiDialog(ShequZhuanlanDetialActivity.this, R.style.DialogTheme, vo.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    ToastUtil.showCenterShort(ShequZhuanlanDetialActivity.this, vo.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {

            }
        });
    }

    /**
     * Loads the column details for the intent id and fills the header, introduction, portraits and
     * follow button from the reply.
     */
    public void getCommunityColumnDetails() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequZhuanlanDetialActivity.this) + "\",\"id\":\"" + id + "\",\"token\":\"" + User.getToken(ShequZhuanlanDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsHttpRequest mAppsHttpRequest = new AppsHttpRequest(ShequZhuanlanDetialActivity.this);
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(ShequZhuanlanDetialActivity.this, RetrofitClient.createApi().getCommunityColumnDetails(map), new IResponseListener<GetCommunityColumnDetailsBean>() {
            @Override
            public void onSuccess(GetCommunityColumnDetailsBean bean) {
                // The no-data image is hidden on any reply, even when the code is not "10000".
                ivNodata.setVisibility(View.GONE);
                getCommunityIndexListBean = bean;
                String code = getCommunityIndexListBean.getCode();
                if ("10000".equals(code)) {
                    RequestOptions options = new RequestOptions().centerCrop();
                    // The header photo is loaded with the blur transformation into the background
                    // image.
                    RequestOptions options1 = RequestOptions.bitmapTransform(new GlideBlurTransformation(ShequZhuanlanDetialActivity.this));
                    Glide.with(ShequZhuanlanDetialActivity.this).load(getCommunityIndexListBean.getData().getPhoto()).apply(options1).into(gaosibj);
                    tvTitle.setText(getCommunityIndexListBean.getData().getTitle());
                    setScrollListener(getCommunityIndexListBean.getData().getTitle());
                    validity = getCommunityIndexListBean.getData().getValidity();
                    tvDetial.setText(validity);
                    contentid = getCommunityIndexListBean.getData().getId();
                    // An introduction of exactly "<p><br></p>" is treated as empty. The whole
                    // block is hidden only when that is true and there are no portraits; for
                    // example, an empty introduction with two portraits keeps the block visible
                    // with the WebView gone and the portraits shown.
                    if (getCommunityIndexListBean.getData().getIntroduce().equals("<p><br></p>") && getCommunityIndexListBean.getData().getAuthorportrait().size() <= 0) {
                        llView.setVisibility(View.GONE);
                    } else {
                        llView.setVisibility(View.VISIBLE);
                    }
                    if (!getCommunityIndexListBean.getData().getIntroduce().equals("<p><br></p>")) {
                        webView.setVisibility(View.VISIBLE);
                        // Loading with a null base URL still ends in onPageFinished, which
                        // triggers the height check in Mobile.
                        webView.loadDataWithBaseURL(null, getCommunityIndexListBean.getData().getIntroduce(), "text/html", "UTF-8", null);
                    } else {
                        webView.setVisibility(View.GONE);
                    }
                    if (getCommunityIndexListBean.getData().getAuthorportrait().size() > 0) {
                        recyclerviewImage.setVisibility(View.VISIBLE);
                        tvLook.setVisibility(View.VISIBLE);
                        // The adapter receives the portrait list and is told to redraw.
                        shequZhuantiHandImageAdapter.setNewData(getCommunityIndexListBean.getData().getAuthorportrait());
                        shequZhuantiHandImageAdapter.notifyDataSetChanged();
                    } else {
                        recyclerviewImage.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    }
                    // The server's follow flag sets the initial button state; later taps update it
                    // through setCommunityContentFollow.
                    follow = getCommunityIndexListBean.getData().getIsfollow();
                    if ("1".equals(follow)) {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                    } else {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_5);
                    }
                } else {
                    ToastUtil.show(ShequZhuanlanDetialActivity.this, getCommunityIndexListBean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                ToastUtil.showCenterShort(ShequZhuanlanDetialActivity.this, okHttpException.getEmsg());
            }
        }, true);

    }

    //WebView上显示更多
    private class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            // Runs on the UI thread after the current layout pass, so getHeight reflects the
            // WebView's laid-out size.
            webView.post(() -> {
                webView.measure(0, 0);
                // Overflow is the scaled content height minus the visible height. For example,
                // content 300 at scale 2.0 in a 200px view gives 400, so the view is clamped to
                // 100dp and tvAll is shown; a result of 0 or less means everything fits, so tvAll
                // is hidden and the view wraps its content.
                int height = (int) (webView.getContentHeight() * webView.getScale() - webView.getHeight());
                Log.d("Mobile", "" + height);
                if (height > 0) {
                    tvAll.setVisibility(View.VISIBLE);
                    linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(ShequZhuanlanDetialActivity.this, 100);
                } else {
                    tvAll.setVisibility(View.GONE);
                    linearParams.height = -2;
                }
                // Reapplies the mutated shared params so the new height takes effect.
                webView.setLayoutParams(linearParams);
            });

        }
    }

    /**
     * Sends the already-flipped follow value with contentid and content type "3"; the button only
     * changes once the server confirms.
     */
    public void setCommunityContentFollow() {
        Map<String, String> map = new HashMap<>();
        String data = null;
        try {
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(ShequZhuanlanDetialActivity.this) + "\",\"follow\":\"" + follow + "\",\"contentid\":\"" + contentid + "\",\"contenttype\":\"3\",\"token\":\"" + User.getToken(ShequZhuanlanDetialActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().setCommunityContentFollow(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                String code = bean.getCode();
                // On success, the label and background are updated to match the new follow value.
                if ("10000".equals(code)) {
                    if ("0".equals(follow)) {
                        tvFace.setText("+ 关注");
                        tvFace.setBackgroundResource(R.drawable.bg_face_5);
                    } else {
                        tvFace.setText("已关注");
                        tvFace.setBackgroundResource(R.drawable.bg_transparent_50);
                    }
                } else {
                    // If the server refuses, follow is flipped back so it again matches the
                    // unchanged button; for example, "0" tapped to "1" returns to "0".
                    follow = "1".equals(follow) ? "0" : "1";
                    ToastUtil.show(ShequZhuanlanDetialActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException okHttpException) {
                // A failed call reverts follow in the same way, keeping it in step with the
                // button.
                follow = "1".equals(follow) ? "0" : "1";
                ToastUtil.showCenterShort(ShequZhuanlanDetialActivity.this, okHttpException.getEmsg());
            }
        });

    }

}
