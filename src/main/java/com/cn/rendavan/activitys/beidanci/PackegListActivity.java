/*
 * Shows one study-material package and lets the user read, buy, exchange or claim it. Each resume
 * posts an encrypted request carrying the package id taken from the launching intent. The reply is
 * stored in mListVo, and only its first data entry is rendered: text views, a grid of files, and
 * the purchase panels. Flags in that entry (setgold, isvip, setprice, free, authorized, buy)
 * decide two things. They choose which panel shows (gold exchange, VIP or paid order, or free
 * claim), and they gate what a grid tap does. A gold exchange reloads the package on success,
 * while a claim opens a popup whose contact string can be copied. Every click handler reads the
 * shared mListVo, which stays null until the first successful load.
 */
package com.cn.rendavan.activitys.beidanci;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.play.PayZiLiaoBaoOrderActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.adapters.PackageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ChooseYueDuQiDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.QueRenGouMaiDialog;
import com.cn.rendavan.dialog.ShapeZiliaoDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.InstallUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.PackageListVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are bound by xUtils annotations when ViewUtils.inject runs, so none of these fields may be
 * touched before that call in onCreate.
 */
public class PackegListActivity extends BaseActivity {
    /**
     * title, title2, title3 and title5 all receive the same introduction text, or the fixed
     * fallback line when the server sends an empty introduction.
     */
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.title2)
    private TextView title2;
    @ViewInject(R.id.title3)
    private TextView title3;
    @ViewInject(R.id.title5)
    private TextView title5;
    /**
     * mYouXiaoQi and mYouXiaoQi2 get the buy deadline wrapped as "(有效期…)". mYouXiaoQi3 gets no
     * text here and is only made visible in the VIP-flagged free package that has not been
     * claimed.
     */
    @ViewInject(R.id.titledate)
    private TextView mYouXiaoQi;
    @ViewInject(R.id.titledate2)
    private TextView mYouXiaoQi2;
    @ViewInject(R.id.titledate3)
    private TextView mYouXiaoQi3;
    /**
     * All four mPersion views get the same buynum value followed by the "people studying" suffix.
     */
    @ViewInject(R.id.xuexinum)
    private TextView mPersion;
    @ViewInject(R.id.xuexinum2)
    private TextView mPersion2;
    @ViewInject(R.id.xuexinum3)
    private TextView mPersion3;
    @ViewInject(R.id.xuexinum5)
    private TextView mPersion5;
    /**
     * All four mZiliaoNum views show the size of the file list; for example, 12 entries render as
     * "12份资料".
     */
    @ViewInject(R.id.ziliaonum)
    private TextView mZiliaoNum;
    @ViewInject(R.id.ziliaonum2)
    private TextView mZiliaoNum2;
    @ViewInject(R.id.ziliaonum3)
    private TextView mZiliaoNum3;
    @ViewInject(R.id.ziliaonum5)
    private TextView mZiliaoNum5;

    /**
     * mPrice and mPrice4 show the discount with a yuan sign. mPrice2 shows the gold cost followed
     * by the gold-coin suffix.
     */
    @ViewInject(R.id.price)
    private TextView mPrice;
    @ViewInject(R.id.price2)
    private TextView mPrice2;
    @ViewInject(R.id.price4)
    private TextView mPrice4;

    /**
     * Relabelled to the free-claim text only when a VIP-flagged package is free and not yet
     * authorized.
     */
    @ViewInject(R.id.lingqu4)
    private TextView mLingQu4;


    /**
     * Hidden when expire is 0; for any other value its layout visibility is left untouched.
     */
    @ViewInject(R.id.shifouguoqi)
    private TextView mGuoQi;

    /**
     * Bound to the same view id as title, title3's field, so both fields refer to one view. Only
     * its gravity is changed, set to right-aligned in the free unclaimed VIP case.
     */
    @ViewInject(R.id.title3)
    private TextView mGouMaiTitle3;

    /**
     * Gold-exchange panel. It is shown when setgold is "1", isvip is not 1 and the package is not
     * bought.
     */
    @ViewInject(R.id.jinbilayout)
    private LinearLayout mJinBiBtlayout;

    /**
     * VIP purchase panel. It is shown whenever isvip is 1, then hidden again if the package is
     * already bought or claimed.
     */
    @ViewInject(R.id.viplayout)
    private LinearLayout mVipBtlayout;

    /**
     * Paid-purchase panel for packages whose setprice is "1" and that are neither gold-priced nor
     * VIP-flagged.
     */
    @ViewInject(R.id.butoomlayout)
    private LinearLayout mBtlayout;

    /**
     * mSuoQulayout is the panel holding the claim action; mSuoquLayout is the clickable claim
     * button inside the screen that triggers GetZiLiaoData.
     */
    @ViewInject(R.id.suoqulayout)
    private LinearLayout mSuoQulayout;
    @ViewInject(R.id.suoquziliaobao)
    private LinearLayout mSuoquLayout;

    /**
     * Button that opens the VIP payment screen.
     */
    @ViewInject(R.id.kaitonghuiyuan)
    private LinearLayout mKaiTongHuiYuanLayout;

    /**
     * Button that opens the package order screen with this package's id, name and discount price.
     */
    @ViewInject(R.id.vipgoumai)
    private LinearLayout mVipBuyLayout;

    /**
     * Gold-exchange button. onCreate disables it, and setEnabled(true) appears in this class only
     * in the load branch that shows the gold panel for an unbought package.
     */
    @ViewInject(R.id.jinbibuylayout)
    private LinearLayout mJinBiBuyLayout;

    /**
     * Share icon. Its listener is attached in initActivity and does nothing until mListVo has
     * loaded.
     */
    @ViewInject(R.id.showforyou)
    private ImageView mFenXiang;

    /**
     * Anchor view passed to showAtLocation when the claim popup opens.
     */
    @ViewInject(R.id.prente)
    private LinearLayout mPrent;

    /**
     * Single-purchase button. Its listener is attached during a load, and only in the setprice
     * "1", not-bought branch.
     */
    @ViewInject(R.id.goumai)
    private LinearLayout mDanDuGouMai;

    /**
     * Header text. It starts as the generic package label and is replaced by the package name
     * after a successful load.
     */
    @ViewInject(R.id.title_titleText)
    public TextView titleText;

    /**
     * Copied from the "from" intent extra, defaulting to 0. A value of 1 makes the header back
     * button open the main screen instead of just finishing.
     */
    private int mForm = 0;
    /**
     * Last reply from the package request. It is null before the first success and is overwritten
     * by every later reply.
     */
    PackageListVo mListVo;

    /**
     * Package id from the "did" extra. It is sent with the load and claim requests and appended to
     * the share link.
     */
    private String did;
    /**
     * Rebuilt from the reply's file list on every load, then set on mDataview.
     */
    private PackageAdapter mAdapter;
    @ViewInject(R.id.gridview)
    private GridView mDataview;
    /**
     * The popup view and its window are created once in onCreate and reused each time a claim
     * succeeds; popinit fills them when shown.
     */
    private LayoutInflater mInf;
    private View mPopView;
    private PopupWindow mPopVindow;

    /**
     * Reader-mode chooser. It is created once at the end of onCreate, and getClick reuses it for
     * every file tap.
     */
    private ChooseYueDuQiDialog mChooseDialog;


    /**
     * Four labels that always get identical text and are shown or hidden together. Each reads "ID:
     * <user id>    资料包ID: <package id>" when logged in, and only the package id otherwise.
     */
    @ViewInject(R.id.tv_userId_id)
    private TextView tv_userId_id;
    @ViewInject(R.id.tv_userId_ids)
    private TextView tv_userId_ids;
    @ViewInject(R.id.tv_userId_idss)
    private TextView tv_userId_idss;
    @ViewInject(R.id.tv_userId_idsss)
    private TextView tv_userId_idsss;


    /**
     * Image passed to the share dialog. It is read from the "image" extra, so it becomes null when
     * the launching intent omits that extra.
     */
    String ImaleUrl = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ViewUtils.inject, because injection looks the annotated
        // ids up in the content view.
        setContentView(R.layout.activity_paeckeg_layout);
        ViewUtils.inject(this);
        titleText.setText("资料包");
        mInf = LayoutInflater.from(this);
        // The popup view is inflated without a parent, so its root layout parameters come from the
        // PopupWindow, which here spans the full screen.
        mPopView = mInf.inflate(R.layout.popwindow_getit_lqayouy, null, false);
        mPopVindow = new PopupWindow(mPopView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // PopupWindow generally needs a background drawable for outside touches to dismiss it, so
        // setOutsideTouchable is paired with an empty BitmapDrawable.
        mPopVindow.setBackgroundDrawable(new BitmapDrawable());
        mPopVindow.setOutsideTouchable(true);


        // Reads the intent extras (did, from, image) before onResume issues the first load that
        // depends on did.
        initActivity();

        //去除点击事件
        mJinBiBuyLayout.setClickable(false);
        mJinBiBuyLayout.setEnabled(false);

        // The confirm dialog needs loaded data. If the user is logged in but mListVo is still
        // null, this click also goes to the login screen.
        mJinBiBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已经登陆了
                if (User.isLogin(PackegListActivity.this) && mListVo != null) {
                    QueRenGouMaiDialog dialog = new QueRenGouMaiDialog(PackegListActivity.this, R.style.DialogTheme);
                    dialog.show();
                    // The dialog is seeded with the gold cost, the package name and a fixed "0"
                    // third argument.
                    dialog.initdata(mListVo.getData().get(0).getGold(), mListVo.getData().get(0).getName(), "0");
                    dialog.setAPPChoosePayWayListener(new QueRenGouMaiDialog.APPChoosePayWayListener() {
                        @Override
                        public void sure(String gold, String leixing, String num, String beizhu) {
                            dialog.dismiss();
                            try {
                                GetitByJinBi();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void quexiao() {

                        }
                    });
                } else {
                    PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                }


            }

        });

        // Login is the only precondition; package data is not needed for this button.
        mKaiTongHuiYuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已经登陆了
                if (User.isLogin(PackegListActivity.this)) {
                    //跳转到支付界面
                    Bundle bundle = new Bundle();
                    // The three fixed extras (type "2", jumptype "0", showstatus "0") are read by
                    // the payment screen, not here.
                    bundle.putString("type", "2");
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");


                    PassagewayHandler.jumpActivity(PackegListActivity.this, VIPPayMeneyActivity.class, bundle);
                } else {
                    PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                }

            }
        });


        // Nothing happens when mListVo is still null. Request code 22202 is passed, but
        // onActivityResult here only calls super, so the refreshed purchase state arrives through
        // the onResume reload.
        mVipBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已经登陆了
                if (User.isLoginAndShowMessage(PackegListActivity.this)) {
                    if (mListVo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mListVo.getData().get(0).getId());
                        bundle.putString("title", mListVo.getData().get(0).getName());
                        bundle.putString("money", mListVo.getData().get(0).getDiscount());
                        PassagewayHandler.jumpActivity(PackegListActivity.this, PayZiLiaoBaoOrderActivity.class, 22202, bundle);
                    }
                }


            }
        });


        // Login is the only check here. GetZiLiaoData reads the custom id from mListVo, so the
        // claim depends on the package having loaded.
        mSuoquLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //判断是否已经登陆
                    if (User.isLogin(PackegListActivity.this)) {
                        GetZiLiaoData();
                    } else {
                        PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Created after all listeners are set. It is only shown from grid taps, which exist only
        // after a load has installed the item listener.
        mChooseDialog = new ChooseYueDuQiDialog(this, R.style.DialogTheme);


    }

    /**
     * Shows the reader chooser for file pos and sets a new listener that captures this pos. Choice
     * "0" opens PdfLookActivity. Any other choice uses PdfMpWebViewActivity when the file name
     * contains "导图", and otherwise a Harmony-specific or a generic web PDF activity. For example,
     * choice "1" with name "第三章导图" opens PdfMpWebViewActivity, while choice "1" with an empty name
     * goes straight to the Harmony-or-web check.
     */
    private void getClick(int pos) {

        mChooseDialog.show();
        mChooseDialog.setAPPChoosePayWayListener(new ChooseYueDuQiDialog.APPChoosePayWayListener() {
            @Override
            public void sure(String leixing) {

                // A confirm that isFastClickOne reports as too quick is dropped, so a double tap
                // cannot open the viewer twice.
                if (ToastUtil.isFastClickOne()) {

                } else {
                    if (mListVo != null) {
                        // leixing comes from the dialog, and "0" is matched exactly; every other
                        // value, including other digits, falls to the web-viewer branches.
                        if (leixing.equals("0")) {
                            Intent intent = new Intent(PackegListActivity.this, PdfLookActivity.class);
                            intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                            intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                            startActivity(intent);
                        } else {
                            // A null or empty name skips the "导图" test, and the file goes to the
                            // Harmony-or-generic viewer choice below.
                            if ((mListVo.getData().get(0).getList().get(pos).getName() != null && !"".equals(mListVo.getData().get(0).getList().get(pos).getName()))) {
                                if (mListVo.getData().get(0).getList().get(pos).getName().contains("导图")) {
                                    Intent intent = new Intent(PackegListActivity.this, PdfMpWebViewActivity.class);
                                    intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                                    intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                                    startActivity(intent);
                                } else {
                                    // Each viewer intent carries the same two extras, "url" (the
                                    // file url) and "name" (the file name).
                                    if (isHarmonyOs()) {
                                        Intent intent = new Intent(PackegListActivity.this, PdfHmOSActivity.class);
                                        intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                                        intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PackegListActivity.this, PdfWebViewActivity.class);
                                        intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                                        intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                                        startActivity(intent);
                                    }

                                }
                            } else {


                                if (isHarmonyOs()) {
                                    Intent intent = new Intent(PackegListActivity.this, PdfHmOSActivity.class);
                                    intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                                    intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(PackegListActivity.this, PdfWebViewActivity.class);
                                    intent.putExtra("url", mListVo.getData().get(0).getList().get(pos).getFileurl());
                                    intent.putExtra("name", mListVo.getData().get(0).getList().get(pos).getName());
                                    startActivity(intent);
                                }
                            }


                        }
                    }

                }
            }

            @Override
            public void quexiao() {

            }
        });
    }


    /**
     * 判断是否为鸿蒙系统
     *
     * @return ture 为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * 设置手机屏幕外的背景
     *
     * @param alpha 屏幕透明度0.0-1.0 1表示完全不透明
     */

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Must run before the first load, because downloddata reads did and the share dialog reads did
     * and ImaleUrl.
     */
    private void initActivity() {
        mForm = getIntent().getIntExtra("from", 0);
        did = getIntent().getStringExtra("did");
        ImaleUrl = getIntent().getStringExtra("image");

        mFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListVo != null) {
                    // The share link is the fixed page URL with did appended. The current header
                    // text, the pag field and the image extra are passed along; if the page has
                    // not loaded yet, the tap is ignored.
                    ShapeZiliaoDialog dialog = new ShapeZiliaoDialog(PackegListActivity.this, "http://www.share-host.example/index.php/Home/Api/sharePage.html?did=" + did, titleText.getText().toString(), mListVo.getData().get(0).getPag(), ImaleUrl);
                    dialog.setStyle(R.style.ActionSheetDialogStyle);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.showDialog(1);

                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open claim popup and consumes the key. Otherwise isFinish() runs,
        // and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopVindow.isShowing()) {
                mPopVindow.dismiss();
                return true;
            }else{
                isFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the buy, authorized and panel state after returning
        // from a payment, login or order screen.
        downloddata();
    }


    /**
     * Builds the request body by string concatenation, so values are inserted verbatim. A null did
     * becomes the text null, and each value must be free of quote characters to keep the JSON
     * valid. For example, did "12" gives {"signcode":"…","key":"…","did":"12","token":"…"}. The
     * body is AES-encrypted with a fixed key and IV and sent as the single form field
     * encode_mcaesdata.
     */
    private void downloddata() {


        Map<String, String> map = new HashMap<>();
        String json = null;
        // If signcode, the app key or the token throws, json stays null and the exception is only
        // printed before encryption runs.
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\"" + ",\"did\":\""
                    + did + "\"" +  ",\"token\":\""
                    + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));


        // The same listener handles both outcomes: onSuccess renders the reply, and onFail shows
        // the error message in a centered toast.
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew
                        .createApi()
                        .getpackageList(map),
                new IResponseListener<PackageListVo>() {
                    @Override
                    public void onSuccess(PackageListVo baseSupBean) {
                        // mListVo is replaced before the lifecycle check, so a reply arriving
                        // after the screen closes still overwrites the shared field.
                        mListVo = baseSupBean;
                        if (PackegListActivity.this == null || PackegListActivity.this.isFinishing() || PackegListActivity.this.isDestroyed()) {
                            return;
                        } else {
                            // Code "10000" means success. Codes 10016 to 10019 open the logout
                            // prompt, and any other code shows a generic failure toast.
                            if (mListVo.getCode().equals("10000")) {
                                titleText.setTextSize(15);
                                titleText.setTextColor(getResources().getColor(R.color.black));
                                titleText.setText(mListVo.getData().get(0).getName());
                                title.setText(mListVo.getData().get(0).getIntroduction());
                                title2.setText(mListVo.getData().get(0).getIntroduction());
                                title3.setText(mListVo.getData().get(0).getIntroduction());
                                title5.setText(mListVo.getData().get(0).getIntroduction());

                                // Only an exact empty string triggers the fallback text; a null
                                // introduction does not match "".equals and is left as set above.
                                if ("".equals(mListVo.getData().get(0).getIntroduction())){
                                    title.setText("开通后可立即学习");
                                    title2.setText("开通后可立即学习");
                                    title3.setText("开通后可立即学习");
                                    title5.setText("开通后可立即学习");
                                }
                                mYouXiaoQi.setText("(有效期" + mListVo.getData().get(0).getBuydeadline() + ")");
                                mYouXiaoQi2.setText("(有效期" + mListVo.getData().get(0).getBuydeadline() + ")");

                                // Long.parseLong throws on a null or non-numeric time field, which
                                // would stop the rest of this rendering block.
                                long tempTime = Long.parseLong(mListVo.getData().get(0).getTime());
                                long now = System.currentTimeMillis();


                                // The count is taken from the first data entry's list; a package
                                // with 0 files shows "0份资料".
                                mZiliaoNum.setText(String.valueOf(mListVo.getData().get(0).getList().size()) + "份资料");
                                mZiliaoNum2.setText(String.valueOf(mListVo.getData().get(0).getList().size()) + "份资料");
                                mZiliaoNum3.setText(String.valueOf(mListVo.getData().get(0).getList().size()) + "份资料");
                                mZiliaoNum5.setText(String.valueOf(mListVo.getData().get(0).getList().size()) + "份资料");

                                mPersion.setText(mListVo.getData().get(0).getBuynum() + "人在学");
                                mPersion2.setText(mListVo.getData().get(0).getBuynum() + "人在学");
                                mPersion3.setText(mListVo.getData().get(0).getBuynum() + "人在学");
                                mPersion5.setText(mListVo.getData().get(0).getBuynum() + "人在学");


                                mPrice.setText("¥" + mListVo.getData().get(0).getDiscount());
                                mPrice2.setText(mListVo.getData().get(0).getGold() + "金币");
                                mPrice4.setText("¥" + mListVo.getData().get(0).getDiscount());

                                // A new adapter and a new item listener are installed on every
                                // successful load, so they always read the latest mListVo.
                                mAdapter = new PackageAdapter(PackegListActivity.this, mListVo.getData().get(0).getList());
                                mDataview.setAdapter(mAdapter);
                                // Decides whether tapped file pos may be opened. With free == 1,
                                // the file opens when authorized == 1 or buy == 1. With free != 1,
                                // only buy == 1 opens it. When a file may not be opened, a toast
                                // explains why, chosen by setgold "1", then isvip 1, then the
                                // remaining case.
                                mDataview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                        if (mListVo.getData().get(0).getFree() == 1) {
                                            if (mListVo.getData().get(0).getAuthorized() == 1) {
                                                // getFileurl must be non-null here. An empty url
                                                // means the item is a paper: after the login check
                                                // the paper screen opens. A non-empty url needs
                                                // login and then goes through the reader chooser.
                                                if (mListVo.getData().get(0).getList().get(pos).getFileurl().isEmpty()) {
                                                    if (User.isLoginAndShowMessage(PackegListActivity.this)) {
                                                        Bundle data = new Bundle();
                                                        // The paper screen receives the item id as kid, its
                                                        // name as title, fixed zero deadline and gold
                                                        // values, and isfree "1".
                                                        data.putString("kid", mListVo.getData().get(0).getList().get(pos).getId()); //传递题目id
                                                        data.putString("title", mListVo.getData().get(0).getList().get(pos).getName()); //传递题目标题
                                                        data.putString("youxiaoqi", "0");  //传递有效期  直接传0即可
                                                        data.putString("goldneed", "0");
                                                        data.putString("isfree", "1");
                                                        data.putInt("isdolx", 0);
                                                        data.putInt("tag", 1);

                                                        // isFirstPage picks between the first-time paper
                                                        // screen and the normal one; both receive the same
                                                        // bundle.
                                                        if (SpUtil.isFirstPage()) {
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PaperFirstActivity.class, data);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PaperActivity.class, data);
                                                        }

                                                    }
                                                } else {
                                                    //判断是否登陆成功
                                                    if (User.isLogin(PackegListActivity.this)) {
                                                        getClick(pos);
                                                    } else {
                                                        PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                                                    }
                                                }
                                            } else {
                                                if (mListVo.getData().get(0).getBuy() == 1) {
                                                    if (mListVo.getData().get(0).getList().get(pos).getFileurl().isEmpty()) {
                                                        if (User.isLoginAndShowMessage(PackegListActivity.this)) {
                                                            Bundle data = new Bundle();
                                                            data.putString("kid", mListVo.getData().get(0).getList().get(pos).getId()); //传递题目id
                                                            data.putString("title", mListVo.getData().get(0).getList().get(pos).getName()); //传递题目标题
                                                            data.putString("youxiaoqi", "0");  //传递有效期  直接传0即可
                                                            data.putString("goldneed", "0");
                                                            data.putInt("isdolx", 0);
                                                            data.putString("isfree", "1");
                                                            data.putInt("tag", 1);

                                                            if (SpUtil.isFirstPage()) {
                                                                PassagewayHandler.jumpActivity(PackegListActivity.this, PaperFirstActivity.class, data);
                                                            } else {
                                                                PassagewayHandler.jumpActivity(PackegListActivity.this, PaperActivity.class, data);
                                                            }

                                                        }
                                                    } else {
                                                        //判断是否登陆成功
                                                        if (User.isLogin(PackegListActivity.this)) {
                                                            getClick(pos);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                                                        }
                                                    }
                                                } else {
                                                    // Reached when the package is free but neither
                                                    // authorized nor bought. setgold "1" asks for a gold
                                                    // exchange, and isvip 1 asks for VIP or purchase.
                                                    if (mListVo.getData().get(0).getSetgold().equals("1")) {
                                                        Toast.makeText(PackegListActivity.this, "金币兑换之后可查看", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (mListVo.getData().get(0).getIsvip() == 1) {
                                                            Toast.makeText(PackegListActivity.this, "开通VIP或者购买之后可查看", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // free is already 1 in this branch, so the claim
                                                            // toast shows only when authorized is exactly 0; any
                                                            // other value shows nothing.
                                                            if (mListVo.getData().get(0).getFree() == 1) {
                                                                if (mListVo.getData().get(0).getAuthorized() == 0) {
                                                                    Toast.makeText(PackegListActivity.this, "领取之后可查看", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        } else {
                                            if (mListVo.getData().get(0).getBuy() == 1) {
                                                if (mListVo.getData().get(0).getList().get(pos).getFileurl().isEmpty()) {
                                                    if (User.isLoginAndShowMessage(PackegListActivity.this)) {
                                                        Bundle data = new Bundle();
                                                        data.putString("kid", mListVo.getData().get(0).getList().get(pos).getId()); //传递题目id
                                                        data.putString("title", mListVo.getData().get(0).getList().get(pos).getName()); //传递题目标题
                                                        data.putString("youxiaoqi", "0");  //传递有效期  直接传0即可
                                                        data.putString("goldneed", "0");
                                                        // Unlike the two free-package branches, this bundle
                                                        // carries a string extra "isdo" rather than the int
                                                        // extra "isdolx".
                                                        data.putString("isdo", "0");
                                                        data.putString("isfree", "1");
                                                        data.putInt("tag", 1);
                                                        if (SpUtil.isFirstPage()) {
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PaperFirstActivity.class, data);
                                                        } else {
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PaperActivity.class, data);
                                                        }

                                                    }
                                                } else {
                                                    //判断是否登陆成功
                                                    if (User.isLogin(PackegListActivity.this)) {
                                                        getClick(pos);
                                                    } else {
                                                        PassagewayHandler.jumpActivity(PackegListActivity.this, PhoneLoginActivity.class);
                                                    }
                                                }

                                            } else {
                                                // Without purchase, the toast is chosen in order:
                                                // setgold "1" means gold exchange, isvip 1 means VIP
                                                // or purchase, and any other case means purchase.
                                                if (mListVo.getData().get(0).getSetgold().equals("1")) {
                                                    Toast.makeText(PackegListActivity.this, "金币兑换之后可查看", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (mListVo.getData().get(0).getIsvip() == 1) {
                                                        Toast.makeText(PackegListActivity.this, "开通VIP或者购买之后可查看", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(PackegListActivity.this, "购买之后可查看", Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                            }
                                        }


                                    }
                                });


                                // Only expire == 0 hides the expiry mark; any other value leaves
                                // it as the layout defines.
                                if (mListVo.getData().get(0).getExpire() == 0) {
                                    mGuoQi.setVisibility(View.GONE);
                                }

                                // Chooses the purchase panel. setgold "1" with isvip 1 shows the
                                // VIP panel. setgold "1" without VIP shows the gold panel and
                                // enables the gold button. With setgold not "1", isvip 1 shows the
                                // VIP panel, setprice "1" shows the paid panel, and otherwise free
                                // decides the claim panel. In each branch, bought or authorized
                                // packages hide their panel again.
                                if (mListVo.getData().get(0).getSetgold().equals("1")) {
                                    if (mListVo.getData().get(0).getIsvip() == 1) {
                                        mVipBtlayout.setVisibility(View.VISIBLE);
                                        //show出ID
                                        tv_userId_id.setVisibility(View.VISIBLE);
                                        tv_userId_ids.setVisibility(View.VISIBLE);
                                        tv_userId_idss.setVisibility(View.VISIBLE);
                                        tv_userId_idsss.setVisibility(View.VISIBLE);

                                        // Logged-in users see their own id beside the package id.
                                        // Guests see only the package id.
                                        if (User.isLogin(PackegListActivity.this)) {
                                            tv_userId_id.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                    + mListVo.getData().get(0).getId());
                                            tv_userId_ids.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                    + mListVo.getData().get(0).getId());
                                            tv_userId_idss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                    + mListVo.getData().get(0).getId());
                                            tv_userId_idsss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                    + mListVo.getData().get(0).getId());
                                        } else {
                                            tv_userId_id.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                            tv_userId_ids.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                            tv_userId_idss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                            tv_userId_idsss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                        }


                                        //判断是否为免费，免费包显示“免费索取”，否则显示vip购买
                                        if (mListVo.getData().get(0).getFree() == 1) {
                                            // 判断是否领取
                                            if (mListVo.getData().get(0).getAuthorized() == 1) {
                                                //隐藏 会员购买
                                                mVipBtlayout.setVisibility(View.GONE);
                                                //隐藏ID
                                                tv_userId_id.setVisibility(View.GONE);
                                                tv_userId_ids.setVisibility(View.GONE);
                                                tv_userId_idss.setVisibility(View.GONE);
                                                tv_userId_idsss.setVisibility(View.GONE);
                                            } else {
                                                // A free unclaimed VIP package turns the price row
                                                // into a claim row. The label changes, the price is
                                                // hidden, the deadline is shown and the title is
                                                // right-aligned.
                                                mLingQu4.setText("免费索取");
                                                mPrice4.setVisibility(View.GONE);
                                                mYouXiaoQi3.setVisibility(View.VISIBLE);
                                                mGouMaiTitle3.setGravity(Gravity.RIGHT);
                                            }
                                        } else {
                                            if (mListVo.getData().get(0).getBuy() == 1) {
                                                //隐藏 会员购买
                                                mVipBtlayout.setVisibility(View.GONE);
                                                //隐藏ID
                                                tv_userId_id.setVisibility(View.GONE);
                                                tv_userId_ids.setVisibility(View.GONE);
                                                tv_userId_idss.setVisibility(View.GONE);
                                                tv_userId_idsss.setVisibility(View.GONE);
                                            }

                                        }
                                    } else {
                                        if (mListVo.getData().get(0).getBuy() == 1) {
                                            //隐藏 金币兑换
                                            mJinBiBtlayout.setVisibility(View.GONE);
                                            //隐藏ID
                                            tv_userId_id.setVisibility(View.GONE);
                                            tv_userId_ids.setVisibility(View.GONE);
                                            tv_userId_idss.setVisibility(View.GONE);
                                            tv_userId_idsss.setVisibility(View.GONE);
                                        } else {
                                            // The gold panel and ID labels are made visible
                                            // explicitly here, because an earlier load of this
                                            // same screen may have hidden them.
                                            mJinBiBtlayout.setVisibility(View.VISIBLE);
                                            //show出ID
                                            tv_userId_id.setVisibility(View.VISIBLE);
                                            tv_userId_ids.setVisibility(View.VISIBLE);
                                            tv_userId_idss.setVisibility(View.VISIBLE);
                                            tv_userId_idsss.setVisibility(View.VISIBLE);


                                            if (User.isLogin(PackegListActivity.this)) {
                                                tv_userId_id.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_ids.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_idss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_idsss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                            } else {
                                                tv_userId_id.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_ids.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_idss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_idsss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                            }


                                            // The gold button starts disabled from onCreate and is
                                            // enabled only here, so gold exchange is possible only
                                            // for a gold-priced, non-VIP, unbought package.
                                            mJinBiBuyLayout.setEnabled(true);
                                            mJinBiBuyLayout.setClickable(true);
                                        }
                                    }
                                } else {
                                    // In this VIP branch the ID labels keep whatever visibility
                                    // and text they already had; only the VIP panel is toggled by
                                    // buy.
                                    if (mListVo.getData().get(0).getIsvip() == 1) {
                                        mVipBtlayout.setVisibility(View.VISIBLE);
                                        if (mListVo.getData().get(0).getBuy() == 1) {
                                            //隐藏 会员购买
                                            mVipBtlayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mListVo.getData().get(0).getSetprice().equals("1")) {
                                            mBtlayout.setVisibility(View.VISIBLE);
                                            //show出ID
                                            tv_userId_id.setVisibility(View.VISIBLE);
                                            tv_userId_ids.setVisibility(View.VISIBLE);
                                            tv_userId_idss.setVisibility(View.VISIBLE);
                                            tv_userId_idsss.setVisibility(View.VISIBLE);

                                            if (User.isLogin(PackegListActivity.this)) {
                                                tv_userId_id.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_ids.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_idss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                                tv_userId_idsss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                        + mListVo.getData().get(0).getId());
                                            } else {
                                                tv_userId_id.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_ids.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_idss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                tv_userId_idsss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                            }


                                            // A bought package hides the paid panel. Otherwise the
                                            // single-purchase listener is (re)attached with the
                                            // current package's id, name and discount.
                                            if (mListVo.getData().get(0).getBuy() == 1) {
                                                //隐藏 购买
                                                mBtlayout.setVisibility(View.GONE);
                                                //隐藏ID
                                                tv_userId_id.setVisibility(View.GONE);
                                                tv_userId_ids.setVisibility(View.GONE);
                                                tv_userId_idss.setVisibility(View.GONE);
                                                tv_userId_idsss.setVisibility(View.GONE);
                                            } else {
                                                mDanDuGouMai.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (User.isLoginAndShowMessage(PackegListActivity.this)) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("id", mListVo.getData().get(0).getId());
                                                            bundle.putString("title", mListVo.getData().get(0).getName());
                                                            bundle.putString("money", mListVo.getData().get(0).getDiscount());
                                                            // Uses the same request code and extras as the VIP
                                                            // buy button, opening the same order screen.
                                                            PassagewayHandler.jumpActivity(PackegListActivity.this, PayZiLiaoBaoOrderActivity.class, 22202, bundle);
                                                        }
                                                    }
                                                });
                                            }


                                        } else {
                                            // Packages with no price, no gold and no VIP flag fall
                                            // here. free == 1 and authorized != 1 shows the claim
                                            // panel. Everything else hides it along with the ID
                                            // labels.
                                            if (mListVo.getData().get(0).getFree() == 1) {
                                                // 判断是否领取
                                                if (mListVo.getData().get(0).getAuthorized() == 1) {
                                                    //隐藏 索取
                                                    mSuoQulayout.setVisibility(View.GONE);
                                                    //隐藏ID
                                                    tv_userId_id.setVisibility(View.GONE);
                                                    tv_userId_ids.setVisibility(View.GONE);
                                                    tv_userId_idss.setVisibility(View.GONE);
                                                    tv_userId_idsss.setVisibility(View.GONE);
                                                } else {
                                                    mSuoQulayout.setVisibility(View.VISIBLE);
                                                    //show出ID
                                                    tv_userId_id.setVisibility(View.VISIBLE);
                                                    tv_userId_ids.setVisibility(View.VISIBLE);
                                                    tv_userId_idss.setVisibility(View.VISIBLE);
                                                    tv_userId_idsss.setVisibility(View.VISIBLE);

                                                    if (User.isLogin(PackegListActivity.this)) {
                                                        tv_userId_id.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                                + mListVo.getData().get(0).getId());
                                                        tv_userId_ids.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                                + mListVo.getData().get(0).getId());
                                                        tv_userId_idss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                                + mListVo.getData().get(0).getId());
                                                        tv_userId_idsss.setText("ID: " + User.getUserId(PackegListActivity.this) + "    资料包ID: "
                                                                + mListVo.getData().get(0).getId());
                                                    } else {
                                                        tv_userId_id.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                        tv_userId_ids.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                        tv_userId_idss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                        tv_userId_idsss.setText("资料包ID: : " + mListVo.getData().get(0).getId());
                                                    }


                                                }
                                            } else {
                                                //隐藏 索取
                                                mSuoQulayout.setVisibility(View.GONE);
                                                //隐藏ID
                                                tv_userId_id.setVisibility(View.GONE);
                                                tv_userId_ids.setVisibility(View.GONE);
                                                tv_userId_idss.setVisibility(View.GONE);
                                                tv_userId_idsss.setVisibility(View.GONE);
                                            }

                                        }

                                    }
                                }
                            } else {
                                // Codes 10016, 10017, 10018 and 10019 show the server message in a
                                // logout prompt that cannot be dismissed by touching outside it.
                                if (mListVo.getCode().equals("10016") || mListVo.getCode().equals("10017") || mListVo.getCode().equals("10018") || mListVo.getCode().equals("10019")) {
                                    LogoutTiShiDialog logoutTishiDialog = new LogoutTiShiDialog(PackegListActivity.this, R.style.DialogTheme, mListVo.getMsg());
                                    logoutTishiDialog.setCanceledOnTouchOutside(false);
                                    logoutTishiDialog.show();
                                } else {
                                    Toast.makeText(PackegListActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }


                    @Override
                    public void onFail(OkHttpException failuer) {
                        // A transport failure leaves mListVo unchanged and only shows the error
                        // text.
                        ToastUtil.showCenterShort(PackegListActivity.this, failuer.getEmsg());
                    }
                }
        );


    }


    /**
     * Posts the gold exchange for the loaded package, using its id as gid. It is only called from
     * the gold confirm dialog, which opens only when mListVo is non-null. On code "10000" it
     * reloads the package so the panels and grid reflect the purchase; any other code shows the
     * server message.
     */
    private void GetitByJinBi() {


        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\"" + ",\"gid\":\""
                    + mListVo.getData().get(0).getId() + "\"" + ",\"token\":\""
                    + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the same encryption and single form field as the package load.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));


        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew
                        .createApi()
                        .getZiLiaoBaoByJinBi(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseSupBean) {
                        // The reload runs inside its own try, so an exception there is printed and
                        // not raised to the network listener.
                        if (baseSupBean.getCode().equals("10000")) {
                            try {
                                //然后更新数据
                                downloddata();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(PackegListActivity.this, baseSupBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(PackegListActivity.this, failuer.getEmsg());
                    }
                }
        );
    }


    /**
     * Only forwards to super. Results from the order screen (request 22202) are not inspected;
     * refreshed state comes from the onResume reload instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fills the claim popup after it is shown. It writes the custom contact string into the label
     * and sets new listeners each time it runs. Copy puts that string on the clipboard, closes the
     * popup and, when the checked messaging package is installed, launches it. Tapping the popup's
     * parent area just closes it.
     */
    private void popinit() {
        TextView wchattext = mPopView.findViewById(R.id.aixiyuwchat);
        TextView copyButton = mPopView.findViewById(R.id.paperContent_copyButton);
        LinearLayout linearLayout = mPopView.findViewById(R.id.parent);
        // Reads mListVo without a null check; it is only reached after a successful claim, which
        // itself required loaded data.
        wchattext.setText("客服微信号:" + mListVo.getData().get(0).getCustom());
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListVo != null) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建ClipData对象
                    ClipData clipData = ClipData.newPlainText("copy", mListVo.getData().get(0).getCustom());
                    //添加ClipData对象到剪切板中
                    clipboard.setPrimaryClip(clipData);
                    Toast.makeText(PackegListActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();

                    mPopVindow.dismiss();

                    boolean temp = InstallUtil.hasApp(PackegListActivity.this, "com.tencent.mm");

                    if (temp) {
                        // The package's launch component is copied into a fresh MAIN/LAUNCHER
                        // intent with FLAG_ACTIVITY_NEW_TASK, so the app opens at its launcher
                        // entry.
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent1 = new Intent(Intent.ACTION_MAIN);
                        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName comp = intent.getComponent();
                        intent1.setComponent(comp);
                        startActivity(intent1);
                    } else {
                        ToastUtil.show(PackegListActivity.this, "请先安装微信");
                    }

                }

            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopVindow.dismiss();
            }
        });
    }


    /**
     * Posts the claim request with did, the package's custom_id, the app key and the token,
     * encrypted the same way as the load. On code "10000" it shows the contact popup; on any other
     * code it shows the server message.
     */
    private void GetZiLiaoData() {
        Map<String, String> map = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\"" + ",\"did\":\""
                    + did + "\"" + ",\"custom_id\":\""
                    + mListVo.getData().get(0).getCustom_id() + "\"" + ",\"token\":\""
                    + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew
                        .createApi()
                        .getZiLiaoBao(map),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean baseSupBean) {
                        if (baseSupBean.getCode().equals("10000")) {
                            Activity activity = PackegListActivity.this;
                            // The activity is checked both before posting and inside the runnable,
                            // because it may finish between the reply and the posted work running.
                            if (activity == null || activity.isFinishing() || PackegListActivity.this.isDestroyed()) {
                                return;
                            } else {
                                // runOnUiThread runs the block at once when already on the UI
                                // thread and posts it otherwise, so the popup is always shown from
                                // the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PackegListActivity.this == null || PackegListActivity.this.isFinishing() || PackegListActivity.this.isDestroyed()) {
                                            return;
                                        } else {
                                            // The popup is shown at the bottom of mPrent before
                                            // popinit runs, so popinit must not be moved ahead of
                                            // mPopView being attached to a window that is on
                                            // screen.
                                            mPopVindow.showAtLocation(mPrent, Gravity.BOTTOM, 0, 0);
                                            // Passing 1 keeps the activity window fully opaque
                                            // behind the full-screen popup.
                                            setBackgroundAlpha(1);//设置屏幕透明度
                                            mPopVindow.setFocusable(true);
                                            popinit();
                                        }
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showShort(PackegListActivity.this, baseSupBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        ToastUtil.showCenterShort(PackegListActivity.this, failuer.getEmsg());
                    }
                }
        );
    }

    /**
     * Header back button. When the screen was opened with from == 1, it opens the main screen on
     * tab 0 before closing itself; otherwise it only calls isFinish().
     */
    @OnClick(R.id.title_leftImage)
    public void onBack(View view) {
        if (mForm == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabPostion", 0);
            startActivity(intent);
            onFinishActivity();
        } else {
            isFinish();
        }
    }


}
