/*
 * Shows the detail page of a video course from the VideoplayBean passed to the constructor: title,
 * current and struck-through original price, an optional teacher strip, a web page of course
 * content and a coupon panel. onCreateView inflates the layout, injects the annotated views, then
 * calls setData, which fills them and hides the whole content area when the bean has no sp record.
 * Coupons are claimed from the panel button or from LingQuYouHuiDialog. Both paths check login
 * first, then call getTickitdata, which posts an AES-encrypted JSON request and marks the button
 * claimed when the server answers with code "10000".
 */
package com.cn.rendavan.fragments.video;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TeaCherActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LingQuYouHuiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class VideoClassDetialFragment extends Fragment {
    /**
     * "lu" is the only value for which setData shows the teacher strip and fills the day and
     * lesson counts.
     */
    private String type = "lu";
    VideoplayBean mKechengVo;
    @ViewInject(R.id.videoPlayContent_data_titleText)
    private TextView titleText;
    @ViewInject(R.id.videoPlayContent_data_originalText)
    private TextView originalText;
    @ViewInject(R.id.videoPlayContent_data_priceText)
    private TextView priceText;
    @ViewInject(R.id.videoPlayContent_data_teacherLayout)
    private LinearLayout teacherLayout;
    @ViewInject(R.id.videoPlayContent_data_teacherPic)
    private ImageView teacherPic;
    @ViewInject(R.id.videoPlayContent_data_teacherName)
    private TextView teacherName;
    @ViewInject(R.id.classdata)
    private TextView mClassData;
    @ViewInject(R.id.classnum)
    private TextView mClassNum;

    @ViewInject(R.id.sc1)
    private NestedScrollView sc1;
    @ViewInject(R.id.nodata)
    private LinearLayout mNoData;

    @ViewInject(R.id.youhuiquanleibiao)
    private LinearLayout mYouHUiQuan;
    @ViewInject(R.id.jine)
    private TextView mJine;
    @ViewInject(R.id.lingqu)
    private TextView mlingqu;
    private LoadDialog mDialog;
    /**
     * Built anew in setData, and only when the course has an sp record. Its confirm callback
     * claims the coupon through getTickitdata.
     */
    LingQuYouHuiDialog mLingQuDialog;

    @ViewInject(R.id.webView)
    private WebView webView;

    /**
     * With this constructor mKechengVo stays null, so onCreateView returns null and the fragment
     * shows no view.
     */
    public VideoClassDetialFragment() {
    }

    public VideoClassDetialFragment(VideoplayBean mKechengVo, String type) {
        this.mKechengVo = mKechengVo;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mKechengVo == null) {
            return null;
        }
        View vb = inflater.inflate(R.layout.layout_video_paly_content_no_start_data, container, false);
        // Injection has to come before setData and the listener setup below, since both read the
        // injected views.
        ViewUtils.inject(this, vb);
        mDialog = new LoadDialog(getActivity(), R.style.DialogTheme);
        setData();
        teacherPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTea = new Intent(getActivity(), TeaCherActivity.class);
                // Hands the teacher's portrait, name and synopsis to TeaCherActivity under the
                // keys "image", "name" and "jianjie".
                intentTea.putExtra("image", mKechengVo.getData().getTeacher().getPortraitJD());
                intentTea.putExtra("name", mKechengVo.getData().getTeacher().getName());
                intentTea.putExtra("jianjie", mKechengVo.getData().getTeacher().getSynopsis());
                getActivity().startActivity(intentTea);
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the user cannot tap, scroll or zoom the
                // page inside the WebView.
                return true;
            }
        });
        mlingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while reading the getter chain, for example a null
                // couponpopup, is printed and the tap then does nothing.
                try {
                    if (User.isLogin(getActivity())) {
                        getTickitdata(mKechengVo.getData().getCouponpopup().getCouponid());
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return vb;
    }

    /**
     * Builds the request JSON by string concatenation from the sign code, app key, token and
     * coupon id. If building it throws, encryptData stays null and that null is what gets passed
     * to encrypt.
     */
    private void getTickitdata(final String couponiderid) {
        Map<String, String> map = new HashMap<>();
        String encryptData = null;
        try {
            encryptData = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(getActivity())
                    + "\",\"token\":\"" + User.getToken(getActivity()) + "\",\"couponid\":\"" + couponiderid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The whole encrypted payload is sent as the single form entry encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(encryptData, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(getContext(), RetrofitClientUrlNew.createApi().GetTiket(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Only code "10000" counts as success. The button then becomes unclickable, gets
                // the claimed background and the claimed text. Any other code only toasts the
                // server message, so the user can tap again.
                if (bean.getCode().equals("10000")) {
                    mlingqu.setClickable(false);
                    mlingqu.setBackground(getActivity().getResources().getDrawable(R.drawable.yilingqulingquyouhuiquan));
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    mlingqu.setText("已领取");
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                // Transport failures show the exception's message in a centred toast and leave the
                // button unchanged.
                ToastUtil.showCenterShort(getActivity(), e.getEmsg());
            }
        });
    }

    private void updateMsgContentData(String msgContent) {
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);// 设置支持js
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);

        wSet.setSupportZoom(true);//支持缩放
        wSet.setBuiltInZoomControls(true);//启用内置缩放装置
        // Network images are blocked here and unblocked again further down, so the final setting
        // lets images load.
        wSet.setBlockNetworkImage(true);//是否加载网络图片
        wSet.setAllowFileAccess(true);// 加载文件
        wSet.setSaveFormData(true);
        wSet.setGeolocationEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The later setLayoutAlgorithm call replaces the earlier one, so SINGLE_COLUMN is the
        // layout that takes effect.
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         // Returning false lets this WebView load every navigated
                                         // URL itself instead of handing it to another app.
                                         return false;
                                     }
                                 }
        );
        webView.setWebChromeClient(new WebChromeClient());
        // The condition is strictly greater than LOLLIPOP (API 21), so the mixed-content mode is
        // only set from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);  /**解决图片不显示**/
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    public void setData() {
        // A missing sp record means there is no course to show. The no-data view replaces the
        // scroll content, and the method returns before the coupon dialog is created or given its
        // listener.
        boolean isSctivity = mKechengVo.getData().getSp() == null;
        if (isSctivity) {
            sc1.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            sc1.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        }

        if (mKechengVo.getData().getTeacher() == null) {
            teacherLayout.setVisibility(View.GONE);

        } else {
            // The day and lesson counts are only filled in this branch. With another type, or with
            // no teacher, they keep whatever the layout defines.
            if (type.equals("lu")) {
                teacherLayout.setVisibility(View.VISIBLE);
                teacherName.setText(mKechengVo.getData().getTeacher().getName());
                mClassData.setText(mKechengVo.getData().getSp().getUsetime() + "天");
                mClassNum.setText(mKechengVo.getData().getSplistcount() + "节");
                GlideUtil.showHead(mKechengVo.getData().getTeacher().getPortraitJD(), teacherPic, R.drawable.yuantouxiang);
            } else {
                teacherLayout.setVisibility(View.GONE);
            }

        }
        setTitleText(mKechengVo.getData().getSp().getName());
        priceText.setText("¥" + mKechengVo.getData().getSp().getPrice());
        originalText.setText("¥" + mKechengVo.getData().getSp().getOriginal());
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds the
        // strike-through to the original price.
        originalText.getPaint().setFlags(originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        webView.loadUrl(mKechengVo.getData().getSp().getContenturl());
        mLingQuDialog = new LingQuYouHuiDialog(getActivity(), R.style.DialogTheme, mKechengVo);//领取优惠的弹框
        // Putting "YES" first keeps the comparison from throwing when getBuy() is null. A course
        // already bought never shows the coupon panel.
        if ("YES".equals(mKechengVo.getData().getBuy())) {//是否购买
            mYouHUiQuan.setVisibility(View.GONE);
        } else {//判断是有优惠劵产品
            mYouHUiQuan.setVisibility(View.VISIBLE);
            if (mKechengVo.getData().getCouponpopup() != null) {
                mJine.setText("¥" + mKechengVo.getData().getCouponpopup().getCouponvalue());
                // Status 1 is treated as already claimed: the button gets the claimed text and
                // background, and no dialog opens.
                if (mKechengVo.getData().getCouponpopup().getStatus() == 1) {
                    mlingqu.setText("已领取");
                    mlingqu.setBackground(getActivity().getResources().getDrawable(R.drawable.yilingqulingquyouhuiquan));
                } else {
                    // The same key, "youhuiquantishi" + coupon id + "," + coupon name, is passed
                    // as both of the first two arguments, with "" as the default. The value read
                    // back is treated as a time in milliseconds.
                    String finishBooksettime = (String) AppsLocalConfig.readConfig(getActivity(), "youhuiquantishi" + mKechengVo.getData().getCouponpopup().getCouponid()
                                    + "," + mKechengVo.getData().getCouponpopup().getCouponname(), "youhuiquantishi" + mKechengVo.getData().getCouponpopup().getCouponid()
                                    + "," + mKechengVo.getData().getCouponpopup().getCouponname(), "",
                            5);
                    // An empty value means no time is stored for this coupon, so the dialog opens
                    // at once and the button gets the unclaimed background.
                    if (finishBooksettime.isEmpty()) {
                        mLingQuDialog.show();
                        mlingqu.setBackground(getActivity().getResources().getDrawable(R.drawable.lingquyouhuiquan));
                    } else {
                        long timeOne = Long.parseLong(finishBooksettime);
                        long timeTwo = System.currentTimeMillis(); // 获取当前时间
                        // 2 * 24 * 3600 * 1000 = 172,800,000 ms, which is 48 hours and still fits
                        // in an int. With a stored time T, the dialog opens again at T +
                        // 172,800,000 but not at T + 172,799,999.
                        if (timeTwo - timeOne >= 2 * 24 * 3600 * 1000) {
                            mLingQuDialog.show();
                        }
                    }
                }
            } else {
                // The course is not bought but has no coupon offer, so the panel is hidden as
                // well.
                mYouHUiQuan.setVisibility(View.GONE);
            }

        }
        mLingQuDialog.setAPPChoosePayWayListener(new LingQuYouHuiDialog.APPChoosePayWayListener() {
            @Override
            public void sure(String couponid) {
                try {
                    if (User.isLogin(getActivity())) {
                        getTickitdata(couponid);
                    } else {
                        PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void quexiao() {

            }
        });
    }


    /**
     * Nothing in this class uses this nested interface. The dialog listener set above is
     * LingQuYouHuiDialog's own interface, whose sure() takes a coupon id.
     */
    public interface APPChoosePayWayListener {
        public void sure();
        public void quexiao();
        public void yishoucangshoucang(IndexBlock block);
        public void weishoucang(IndexBlock block);
    }
    /**
     * Works only after onCreateView has injected titleText. setData also uses it to show the
     * course name.
     */
    public void setTitleText(String title){
        titleText.setText(title);
    }

}
