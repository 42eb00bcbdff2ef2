/*
 * Shows a joint-enrolment screen for one course and lets the user pick add-on subjects for it. On
 * creation it reads a classify id and an owned-course flag from the intent, fetches the product,
 * its add-on groups and the discount tiers from the server, and fills the header and list. When
 * the event bus delivers the string "onCheck", the activity recounts the checked add-ons and
 * recomputes the total, the discount and the buy button. A cart icon opens a bottom popup of the
 * checked items, and removing a row there runs the same recount. Buying needs a count above one
 * and forwards the checked items as JSON to the order screen. total_money, check_num, pbList and
 * jpList are shared state that every one of these paths rewrites.
 */
package com.cn.rendavan.activitys.my.sysclass;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.ProductDataBean;
import com.cn.rendavan.Bean.SysClassSignUpBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.play.SysClassPlayOrderActivity;
import com.cn.rendavan.adapters.SignUpAdapter;
import com.cn.rendavan.adapters.SysClassSignUpAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogSysClassIsBuy;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemClassSignUpActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tv_class_money)
    TextView tv_class_money;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    @BindView(R.id.tv_suject_name)
    TextView tv_suject_name;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_class_time)
    TextView tv_class_time;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_Num)
    TextView tv_Num;

    private LinearLayoutManager layoutManager;
    private SysClassSignUpAdapter sysClassSignUpAdapter;
    /**
     * Replaced by a new instance each time the cart popup is built.
     */
    private SignUpAdapter signUpAdapter;
    /**
     * Classify id from the intent. It is sent in the product request and forwarded as "id" to the
     * order screen.
     */
    private String cid;
    /**
     * Running total as a two-decimal string. Every recount starts again from dataBean.price and
     * reads this value back with Double.parseDouble, so it must keep doubleToString's format.
     */
    private String total_money = "0.00";
    /**
     * Money of the tier that matched, which is subtracted from the total. It is "0.00" when no
     * tier is reached.
     */
    private String discounted_price = "0.00";
    /**
     * Add-on groups, each holding product_config entries. An entry's isCheck flag is the selection
     * state that the recount, the cart popup and jointSignUp all read. The list is cleared and
     * refilled in place, never reassigned.
     */
    private List<SysClassSignUpBean.DataBean.ProductDataBean> pbList = new ArrayList<>();
    /**
     * Discount tiers, searched from the last entry backwards. The first entry whose num is at most
     * check_num wins.
     */
    private List<SysClassSignUpBean.DataBean.JointPreferenceBean> jpList = new ArrayList<>();

    /**
     * Starts as an empty bean, so reads of its fields before the server replies find nulls rather
     * than a null bean.
     */
    private SysClassSignUpBean.DataBean dataBean = new SysClassSignUpBean.DataBean();
    private PopupWindow cartPop;
    /**
     * Starts at 1 for the base course, and each checked add-on adds one. A value above 1 is what
     * allows buying.
     */
    private int check_num = 1;
    /**
     * When true, buying first shows a dialog warning that the course is already owned.
     */
    private boolean isBuy;

    /**
     * Reused buffer of order items that jointSignUp fills.
     */
    private List<ProductDataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any String posted on the bus on the main thread. Only the exact value "onFinish"
     * triggers onFinishActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String onFinish) {
        if ("onFinish".equals(onFinish)) {
            onFinishActivity();
        }
    }

    /**
     * Recounts after a selection changes. Example: price "100.00" with two checked add-ons at
     * "30.00" and "20.00" gives check_num 3 and total 150.00. With tiers {num 2, money "10"} and
     * {num 3, money "25"}, the backward scan stops at num 3, so the total becomes 125.00 and the
     * text reads 已优惠¥25.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckClass(String onCheck) {
        if ("onCheck".equals(onCheck)) {
            // Does nothing until setViewData has filled pbList with at least one group.
            if (pbList != null && pbList.size() > 0) {
                // Resets the count and the base total, so the sum is rebuilt from scratch rather
                // than adjusted.
                check_num = 1;
                if (dataBean.price != null && !"".equals(dataBean.price)) {
                    total_money = dataBean.price;
                } else {
                    total_money = "0.00";
                }
                for (int i = 0; i < pbList.size(); i++) {
                    // Assumes every group has a non-null product_config list.
                    for (int j = 0; j < pbList.get(i).product_config.size(); j++) {
                        if (pbList.get(i).product_config.get(j).isCheck) {
                            check_num++;
                            // A checked entry with a blank price still raises check_num but adds
                            // nothing to the total.
                            if (pbList.get(i).product_config.get(j).price != null && !"".equals(pbList.get(i).product_config.get(j).price)) {
                                total_money = doubleToString(Double.parseDouble(total_money) + Double.parseDouble(pbList.get(i).product_config.get(j).price));
                            }
                        }
                    }
                }
                LogUtil.e(check_num + "check_num====================");
                tv_Num.setText(check_num + "");

                if (jpList != null && jpList.size() > 0) {
                    discounted_price = "0.00";
                    // Scanning from the end picks the highest tier reached when tiers are stored
                    // in ascending num order. If none matches, the discount stays "0.00".
                    for (int j = jpList.size() - 1; j >= 0; j--) {
                        LogUtil.e(j + "check_num====================");
                        if (check_num >= jpList.get(j).num) {
                            discounted_price = jpList.get(j).money;
                            break;
                        }
                    }
                    LogUtil.e(discounted_price + "check_num====================");
                    // Double.parseDouble throws on a tier money that is null or not numeric.
                    total_money = doubleToString(Double.parseDouble(total_money) - Double.parseDouble(discounted_price));
                    tvDiscount.setText("已优惠¥" + discounted_price);
                    tv_class_money.setText(total_money);
                } else {
                    tv_class_money.setText(total_money);
                    tvDiscount.setText(dataBean.joint_tips);
                }
                // A count of 1 means only the base course is counted. This branch resets the total
                // to the base price and shows joint_tips instead of a discount.
                if (check_num > 1) {
                    tvSignup.setBackgroundResource(R.mipmap.icon_system_signup_bg);
                    tvSignup.setText("立即购买");
                } else {
                    tvDiscount.setText(dataBean.joint_tips);
                    if (dataBean.price != null && !"".equals(dataBean.price)) {
                        total_money = dataBean.price;
                    } else {
                        total_money = "0.00";
                    }
                    tv_class_money.setText(dataBean.price);
                    tvSignup.setBackgroundResource(R.drawable.bg_type_50);
                    tvSignup.setText("两科起报");
                }
            }
        }
    }

    /**
     * Formats with the "0.00" pattern, for example 3 becomes "3.00" and 12.5 becomes "12.50". With
     * Locale.CHINA the decimal separator is '.', so the result can be parsed back with
     * Double.parseDouble.
     */
    public static String doubleToString(double number) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        return df.format(number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class_signup);
        // Binding has to happen before the views are touched below, and registering has to happen
        // before any event can arrive.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleTitleText.setText("联报优惠");
        cid = getIntent().getStringExtra("classify_id");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        sysClassSignUpAdapter = new SysClassSignUpAdapter(this);
        recyclerView.setAdapter(sysClassSignUpAdapter);
        // Child clicks in the main list are ignored here.
        sysClassSignUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        getData();
    }

    /**
     * Sends signcode, app key, cid and token as JSON. The JSON is AES-encrypted with
     * AesEncryptionUtil and sent as the single form field "encode_mcaesdata". Only response code
     * "10000" is handled, by storing data and calling setViewData. Other codes and network
     * failures change nothing on screen. An exception while building the request is printed and no
     * request goes out.
     */
    private void getData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> params = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(this);
            baseRequestBean.cid = cid;
            baseRequestBean.token = User.getToken(this);
            params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(new Gson().toJson(baseRequestBean), "AES_KEY_16_CHARS", "0123456789ABCDEF"));
            RetrofitClient.request(this, RetrofitClient.createApi().getSystemCourseProduct(params), new IResponseListener<SysClassSignUpBean>() {
                @Override
                public void onSuccess(SysClassSignUpBean sysClassSignUpBean) {
                    switch (sysClassSignUpBean.code) {
                        case "10000":
                            // Replaces the whole bean, so later recounts use the new price and
                            // tips.
                            dataBean = sysClassSignUpBean.data;
                            setViewData();
                            break;
                    }
                }

                @Override
                public void onFail(OkHttpException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the header texts and resets total_money to the base price, or "0.00" when the price is
     * blank. It then refills pbList and jpList. check_num is not reset here.
     */
    private void setViewData() {
        tv_suject_name.setText(dataBean.classify_name);
        tv_class_name.setText(dataBean.product_name);
        tv_class_time.setText("有效期：  " + dataBean.endtime);
        tv_class_money.setText(dataBean.price);
        tvDiscount.setText(dataBean.joint_tips);
        if (dataBean.price != null && !"".equals(dataBean.price)) {
            total_money = dataBean.price;
        } else {
            total_money = "0.00";
        }
        pbList.clear();
        // The adapter only receives data when there is at least one group. An empty reply leaves
        // the list showing its previous rows.
        if (dataBean.product_data != null && dataBean.product_data.size() > 0) {
            pbList.addAll(dataBean.product_data);
            sysClassSignUpAdapter.setNewData(pbList);
        }
        jpList.clear();
        if (dataBean.joint_preference != null && dataBean.joint_preference.size() > 0) {
            jpList.addAll(dataBean.joint_preference);
        }
    }

    /**
     * Handles the back icon, the cart icon and the main buy button.
     */
    @OnClick({R.id.title_backIcon, R.id.tv_signup, R.id.iv_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.iv_cart:
                // A second tap while the popup is showing only logs. Otherwise the whole popup is
                // built again from the current selection.
                if (cartPop != null && cartPop.isShowing()) {
                    LogUtil.e("弹窗显示了===========");
                } else {
                    // Checked entries at the moment the popup opens. The remove handler reads the
                    // tapped position from this list.
                    List<SysClassSignUpBean.DataBean.ProductDataBean.ProductConfigBean> cblist = new ArrayList<>();
                    View popListView = View.inflate(this, R.layout.layout_cart_popview, null);
                    RecyclerView recyclerview = popListView.findViewById(R.id.recyclerview);
                    // These locals shadow activity fields with the same names. Unqualified
                    // tv_class_name, tv_Num and tv_class_money, plus tv_discount and tv_signup,
                    // are popup views. The activity's own views are reached as tvDiscount,
                    // tvSignup or through SystemClassSignUpActivity.this.
                    TextView tv_class_name = popListView.findViewById(R.id.tv_class_name);
                    TextView tv_discount = popListView.findViewById(R.id.tv_discount);
                    TextView tv_Num = popListView.findViewById(R.id.tv_Num);
                    TextView tv_class_money = popListView.findViewById(R.id.tv_class_money);
                    TextView tv_signup = popListView.findViewById(R.id.tv_signup);
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    signUpAdapter = new SignUpAdapter(this);
                    recyclerview.setAdapter(signUpAdapter);
                    signUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        // Removing a row unchecks every pbList entry whose id and name both equal
                        // the tapped item, lowering check_num once per match. It then re-sums the
                        // still-checked prices on top of the base price and applies the tier
                        // discount to both the popup and the activity.
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (dataBean.price != null && !"".equals(dataBean.price)) {
                                total_money = dataBean.price;
                            } else {
                                total_money = "0.00";
                            }
                            for (int i = 0; i < pbList.size(); i++) {
                                for (int j = 0; j < pbList.get(i).product_config.size(); j++) {
                                    // The lookup reads cblist.get(position) before the row is
                                    // removed further down, so the position still points at the
                                    // tapped item.
                                    if (pbList.get(i).product_config.get(j).id.equals(cblist.get(position).id) && pbList.get(i).product_config.get(j).name.equals(cblist.get(position).name)) {
                                        pbList.get(i).product_config.get(j).isCheck = false;
                                        check_num = check_num - 1;
                                    }
                                }
                            }

                            // Rebuilds the total from the base price set above, over the entries
                            // still checked.
                            for (int i = 0; i < pbList.size(); i++) {
                                for (int j = 0; j < pbList.get(i).product_config.size(); j++) {
                                    if (pbList.get(i).product_config.get(j).isCheck && pbList.get(i).product_config.get(j).price != null && !"".equals(pbList.get(i).product_config.get(j).price)) {
                                        total_money = doubleToString(Double.parseDouble(total_money) + Double.parseDouble(pbList.get(i).product_config.get(j).price));
                                    }
                                }
                            }
                            // Refreshes the main list so it shows the entry unchecked.
                            sysClassSignUpAdapter.notifyDataSetChanged();
                            signUpAdapter.remove(position);
                            tv_Num.setText(check_num + "");
                            // Keeps the activity's counter in step with the popup's.
                            SystemClassSignUpActivity.this.tv_Num.setText(check_num + "");
                            if (jpList != null && jpList.size() > 0) {
                                discounted_price = "0.00";
                                for (int j = jpList.size() - 1; j >= 0; j--) {
                                    if (check_num >= jpList.get(j).num) {
                                        discounted_price = jpList.get(j).money;
                                        break;
                                    }
                                }
                                total_money = doubleToString(Double.parseDouble(total_money) - Double.parseDouble(discounted_price));
                                tvDiscount.setText("已优惠¥" + discounted_price);
                                tv_discount.setText("已优惠¥" + discounted_price);
                                tv_class_money.setText(total_money);
                                SystemClassSignUpActivity.this.tv_class_money.setText(total_money);
                            } else {
                                SystemClassSignUpActivity.this.tv_class_money.setText(total_money);
                                tvDiscount.setText(dataBean.joint_tips);
                                tv_class_money.setText(total_money);
                            }

                            // Both buy buttons share one rule: a count above 1 shows 立即购买,
                            // otherwise 两科起报 with the plain background.
                            if (check_num > 1) {
                                tvSignup.setBackgroundResource(R.mipmap.icon_system_signup_bg);
                                tvSignup.setText("立即购买");
                                tv_signup.setBackgroundResource(R.mipmap.icon_system_signup_bg);
                                tv_signup.setText("立即购买");
                            } else {
                                tv_discount.setText(dataBean.joint_tips);
                                tvDiscount.setText(dataBean.joint_tips);
                                // With only the base course left, both screens fall back to the
                                // base price and joint_tips.
                                SystemClassSignUpActivity.this.tv_class_money.setText(dataBean.price);
                                tv_class_money.setText(dataBean.price);
                                if (dataBean.price != null && !"".equals(dataBean.price)) {
                                    total_money = dataBean.price;
                                } else {
                                    total_money = "0.00";
                                }
                                tvSignup.setBackgroundResource(R.drawable.bg_type_50);
                                tvSignup.setText("两科起报");
                                tv_signup.setBackgroundResource(R.drawable.bg_type_50);
                                tv_signup.setText("两科起报");
                            }
                        }
                    });
                    // Collects the checked entries in pbList order, group by group, before they
                    // are handed to the popup adapter.
                    for (int i = 0; i < pbList.size(); i++) {
                        for (int j = 0; j < pbList.get(i).product_config.size(); j++) {
                            if (pbList.get(i).product_config.get(j).isCheck) {
                                cblist.add(pbList.get(i).product_config.get(j));
                            }
                        }
                    }
                    signUpAdapter.setNewData(cblist);
                    tv_class_name.setText(dataBean.product_name);
                    tv_discount.setText(dataBean.joint_tips);
                    // Shows the count and total from the last recount, and joint_tips rather than
                    // a discount amount.
                    tv_Num.setText(check_num + "");
                    tv_class_money.setText(total_money);
                    if (check_num > 1) {
                        tvSignup.setBackgroundResource(R.mipmap.icon_system_signup_bg);
                        tvSignup.setText("立即购买");
                        tv_signup.setBackgroundResource(R.mipmap.icon_system_signup_bg);
                        tv_signup.setText("立即购买");
                    } else {
                        tvSignup.setBackgroundResource(R.drawable.bg_type_50);
                        tvSignup.setText("两科起报");
                        tv_signup.setBackgroundResource(R.drawable.bg_type_50);
                        tv_signup.setText("两科起报");
                    }
                    // The popup's buy button repeats the main button's rule and dialog.
                    tv_signup.setOnClickListener(view1 -> {
                        if (check_num > 1) {
                            // For an owned course the purchase waits for the dialog. In that path,
                            // a user who is not logged in is sent to PhoneLoginActivity instead of
                            // the order screen.
                            if (isBuy) {
                                DialogSysClassIsBuy actionSheetDialog = new DialogSysClassIsBuy(this, "提示", "系统发现您已拥有【" + dataBean.product_name + "】课程，是否继续购买？购买成功后，将会在该课程原有的有效期续上新的有效期");
                                actionSheetDialog.setStyle(R.style.ActionSheetDialogStyle);
                                actionSheetDialog.setShoreListener(new DialogSysClassIsBuy.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        if (User.isLogin(SystemClassSignUpActivity.this)) {
                                            jointSignUp();
                                        } else {
                                            Intent intent = new Intent(SystemClassSignUpActivity.this, PhoneLoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                actionSheetDialog.show();
                            } else {
                                jointSignUp();
                            }
                        } else {
                            ToastUtil.showCenterShort(this, "两科起报哦");
                        }
                    });
                    // Passing true makes the popup focusable, so it takes touches and the back key
                    // while shown.
                    cartPop = new PopupWindow(popListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    /**
                     * popupWindow模糊点击消失效果
                     */
                    cartPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Lets a tap outside the popup dismiss it.
                    cartPop.setOutsideTouchable(true);
                    cartPop.setFocusable(true);

                    // Dims the activity window to half alpha while the popup shows. The dismiss
                    // listener restores alpha 1.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.5f;
                    getWindow().setAttributes(lp);
                    cartPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    cartPop.setAnimationStyle(R.style.popWindow_animation);
                    // Opens at the bottom of the window that holds iv_cart, using the
                    // popWindow_animation style.
                    cartPop.showAtLocation(iv_cart, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.tv_signup:
                // Same rule as the popup button: buying needs a count above 1, meaning at least
                // one add-on is checked.
                if (check_num > 1) {
                    if (isBuy) {
                        DialogSysClassIsBuy actionSheetDialog = new DialogSysClassIsBuy(this, "提示", "系统发现您已拥有【" + dataBean.product_name + "】课程，是否继续购买？购买成功后，将会在该课程原有的有效期续上新的有效期");
                        actionSheetDialog.setStyle(R.style.ActionSheetDialogStyle);
                        actionSheetDialog.setShoreListener(new DialogSysClassIsBuy.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                if (User.isLogin(SystemClassSignUpActivity.this)) {
                                    jointSignUp();
                                } else {
                                    Intent intent = new Intent(SystemClassSignUpActivity.this, PhoneLoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        actionSheetDialog.show();
                    } else {
                        // For a course not yet owned, the order screen opens without the dialog or
                        // a login check here.
                        jointSignUp();
                    }
                } else {
                    ToastUtil.showCenterShort(this, "两个起报哦~");
                }
                break;
        }
    }

    /**
     * Turns every checked config into a ProductDataBean, using its group's name as config_name.
     * The list is serialised to JSON, put in a Bundle as "title" with cid as "id", and passed to
     * PassagewayHandler.jumpActivity together with 22202. Only checked configs are added; nothing
     * from dataBean itself goes in.
     */
    final void jointSignUp() {
        // Cleared first so that repeated taps do not append duplicates.
        dataBeanList.clear();
        for (int i = 0; i < pbList.size(); i++) {
            for (int j = 0; j < pbList.get(i).product_config.size(); j++) {
                if (pbList.get(i).product_config.get(j).isCheck) {
                    ProductDataBean productDataBean = new ProductDataBean();
                    productDataBean.config_name = pbList.get(i).name;
                    productDataBean.name = pbList.get(i).product_config.get(j).name;
                    productDataBean.expire_num = pbList.get(i).product_config.get(j).expire_num;
                    productDataBean.type = pbList.get(i).product_config.get(j).type;
                    productDataBean.id = pbList.get(i).product_config.get(j).id;
                    productDataBean.price = pbList.get(i).product_config.get(j).price;
                    productDataBean.expire_type = pbList.get(i).product_config.get(j).expire_type;
                    productDataBean.expire_time = pbList.get(i).product_config.get(j).expire_time;
                    dataBeanList.add(productDataBean);
                }
            }
        }
        // Gson writes the list in the order pbList and product_config hold it.
        String list = new Gson().toJson(dataBeanList);
        LogUtil.e(list + "联报参数");
        Bundle bundle = new Bundle();
        bundle.putString("id", cid);
        bundle.putString("title", list);
        PassagewayHandler.jumpActivity(this, SysClassPlayOrderActivity.class, 22202, bundle);
    }

}
