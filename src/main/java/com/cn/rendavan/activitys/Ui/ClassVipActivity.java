/*
 * Shows the class-VIP membership page: it loads the membership data once, then draws the user
 * header, prices, rush-buy countdown and one tab plus fragment per membership tier. classvip()
 * sends an encrypted request and keeps the reply in classvipBean. Tab selection, changMany() and
 * the click handler all read that bean together with the selected index postion. Before the data
 * arrives, only the back button acts. Each purchase path opens a tier dialog, whose callback
 * starts ClassVipPayActivity with the chosen tier and the whole bean as JSON, then closes this
 * page.
 */
package com.cn.rendavan.activitys.Ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.ClassVipPayActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogChooseLanguage;
import com.cn.rendavan.dialog.DialogUpGradeVip;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.fragments.course.ClassVipFragment;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.widget.TimerTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers with EventBus for the lifetime between onCreate and onDestroy; all screen state is
 * rebuilt from the server reply held in classvipBean.
 */
public class ClassVipActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.time)
    TimerTextView time;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.ivvipImage)
    ImageView ivvipImage;
    /**
     * Index of the selected tier in getVipnode(); it starts at 0, so the first tier's prices are
     * shown before any tab is tapped, and the dialogs receive it as the preselected tier.
     */
    int postion = 0;
    TabFragmentAdapter tabFragmentAdapter;
    DialogChooseLanguage dialogChooseLanguage;
    DialogUpGradeVip dialogUpGradeVip;
    @BindView(R.id.tvBcj)
    TextView tvBcj;
    @BindView(R.id.tvOriginal)
    TextView tvOriginal;
    /**
     * Last successful or failed classvip reply; stays null until the request returns, which is why
     * onViewClicked checks it before using it.
     */
    ClassvipBean classvipBean;
    /**
     * Holds the "from" intent extra, 0 when the caller did not pass one.
     */
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classvip);
        // Views must be bound before inUI(), which touches tvOriginal and tabLayout right away.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it, the bus would keep a reference to
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
        inUI();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.clasvip), 0);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String data) {
        if ("getData".equals(data)) {
        }
    }

    /**
     * Reads the launch extra, prepares the fragment holders that classvip()'s reply fills, strikes
     * through the original price and starts the data request.
     */
    private void inUI() {
        this.from = getIntent().getIntExtra("from", 0);
        // The fragment list and manager are created here, before the request starts, because
        // onSuccess uses both when it builds the tabs.
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        // ORing with the current flags adds a strikethrough while keeping any paint flags already
        // set, so the original price is shown crossed out.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        classvip();
        // Tabs exist only after classvip() succeeds and sets classvipBean, so by the time this
        // listener fires the bean and its tier list are available.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is also the index into getVipnode(), because onSuccess builds tab
                // i and fragment i from tier i.
                postion = tab.getPosition();
                viewpage.setCurrentItem(tab.getPosition(), true);
                // Reports the newly viewed tier id to the server, then refreshes the buttons and
                // prices for that tier.
                saveclassvipviewuser(classvipBean.getData().getVipnode().get(postion).getId());
                changMany();
                // Shows the rush price for the tier, with the fixed price as the struck-through
                // "original price", for example "¥199" above "原价¥299".
                tvPrice.setText("¥" + classvipBean.getData().getVipnode().get(postion).getRushprice());
                tvOriginal.setText("原价¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets the purchase area from the bean's flags and the selected tier. rlPay shows only when
     * viprushbuyswitch is "1". For a member (isbuy "1") whose plan has expired, tvBcj offers the
     * tier at its fixed price. A current member sees the vipimage2 badge plus an upgrade prompt
     * only when islevelup is "1"; otherwise both are hidden. A non-member gets the join text and
     * the same fixed-price offer.
     */
    private void changMany() {
        if ("1".equals(classvipBean.getData().getViprushbuyswitch())) {
            rlPay.setVisibility(View.VISIBLE);
        } else {
            rlPay.setVisibility(View.GONE);
        }
        if (classvipBean.getData().getIsbuy().equals("1")) {
            if (classvipBean.getData().getIsexpire().equals("1")) {
                tvBcj.setVisibility(View.VISIBLE);
                ivvipImage.setVisibility(View.GONE);
                // Builds text such as "¥299开通" followed by the tier name, taken from the tier at
                // postion.
                tvBcj.setText("¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice() + "开通" + classvipBean.getData().getVipnode().get(postion).getVipname());
            } else {
                ivvipImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(classvipBean.getData().getVipimage2()).into(ivvipImage);
                if (classvipBean.getData().getIslevelup().equals("1")) {
                    tvBcj.setVisibility(View.VISIBLE);
                    tvBcj.setText("补差价升级会员");
                    tvVip.setText("升级会员");
                } else {
                    // The badge was made visible above; with no upgrade available it is hidden
                    // again, so a current member without an upgrade sees neither the badge nor
                    // tvBcj.
                    ivvipImage.setVisibility(View.GONE);
                    tvBcj.setVisibility(View.GONE);
                }
            }
            // For any buyer, expired or not, the status line shows the server's expiry text.
            tvContext.setText(classvipBean.getData().getVipexpiretext());
        } else {
            tvBcj.setVisibility(View.VISIBLE);
            ivvipImage.setVisibility(View.GONE);
            tvContext.setText("您还不是会员哦，赶紧开通吧~");
            tvVip.setText("开通会员>");
            // Same fixed-price offer text as the expired-member case, so both lead through tvBcj
            // to the tier-choice dialog.
            tvBcj.setText("¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice() + "开通" + classvipBean.getData().getVipnode().get(postion).getVipname());
        }
    }

    /**
     * Tells the server which tier id the user is viewing. The reply is ignored on success, and
     * only a failure message is shown.
     */
    private void saveclassvipviewuser(String id) {
        Map<String, String> params = new HashMap<>();
        String arr = null;
        try {
            // The JSON is built by string concatenation, so the id and token are inserted as they
            // are. If building it throws, the exception is printed and arr stays null.
            arr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"vipid\":\"" + id + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        // The JSON text is encrypted with AesEncryptionUtil and sent as the single form field
        // encode_mcaesdata, the same way classvip() sends its request.
        String mcaesdata = AesEncryptionUtil.encrypt(arr, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().saveclassvipviewuser(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend classvipBean) {

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ClassVipActivity.this, e.getEmsg());
            }
        });
    }

    private List<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;

    /**
     * Fetches the membership data and, on code "10000", fills the header, prices, countdown, stock
     * and tabs. Any other code shows the server's msg in a toast, and a network failure shows the
     * error text.
     */
    private void classvip() {
        String arr = null;
        List<String> listTitle = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        try {
            arr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppsHttpRequest(this);
        String mcaesdata = AesEncryptionUtil.encrypt(arr, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        params.put("encode_mcaesdata", mcaesdata);
        RetrofitClient.request(this, RetrofitClient.createApi().classvip(params), new IResponseListener<ClassvipBean>() {
            @Override
            public void onSuccess(ClassvipBean classvip) {
                // Stored before the code check, so even a non-success reply becomes non-null;
                // onViewClicked's guard then also relies on getData() being null.
                classvipBean = classvip;
                if (classvipBean.getCode().equals("10000")) {
                    GlideUtil.showHead(classvipBean.getData().getPortrait(), ivImage, R.drawable.no_login_icon);
                    tvName.setText(classvipBean.getData().getUsername());
                    // Runs with postion still 0 here, so the first tier drives the initial button
                    // texts and prices.
                    changMany();
                    tvPrice.setText("¥" + classvipBean.getData().getVipnode().get(postion).getRushprice());
                    tvOriginal.setText("原价¥" + classvipBean.getData().getVipnode().get(postion).getFixedprice());
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date end = null;
                    // viprushendtime is in seconds and is multiplied by 1000 for milliseconds,
                    // e.g. "1700000000" becomes 1700000000000. It is formatted to text and then
                    // parsed back with the yyyy/MM/dd HH:mm:ss pattern.
                    String times = PolyvTimeUtils.parseDateTime(Long.parseLong(classvipBean.getData().getViprushendtime()) * 1000);
                    try {
                        end = formatter.parse(times);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Milliseconds from now until the rush-buy end; for an end one hour ahead this
                    // is 3600000, and it is negative once the end has passed.
                    long diff = end.getTime() - date.getTime();
                    time.setTimes(diff);
                    // Starts the timer only if it is not already running, so a repeated reply does
                    // not start it twice.
                    if (!time.isRun()) {
                        time.start();
                    }
                    tvNum.setText("仅剩" + classvipBean.getData().getStock() + "个名额");

                    // Both lists are cleared and rebuilt, one fragment and one title per tier in
                    // the same order, so list index, tab index and tier index line up.
                    fragmentArrayList.clear();
                    listTitle.clear();
                    for (int i = 0; i < classvipBean.getData().getVipnode().size(); i++) {
                        // Each fragment gets its tier id and detail text; the final false is
                        // passed as is to ClassVipFragment.newInstance.
                        fragmentArrayList.add(ClassVipFragment.newInstance(classvipBean.getData().getVipnode().get(i).getId(), classvip.getData().getVipnode().get(i).getVipdetail(), false));
                        listTitle.add(classvipBean.getData().getVipnode().get(i).getVipname());
                        tabLayout.addTab(tabLayout.newTab());
                    }
                    // Links the tabs to the pager with autoRefresh off; the adapter is attached
                    // just after, and the loop below then writes each tab's label from vipname by
                    // index.
                    tabLayout.setupWithViewPager(viewpage, false);
                    tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, listTitle, fragmentManager, ClassVipActivity.this);
                    viewpage.setAdapter(tabFragmentAdapter);
                    for (int i = 0; i < classvipBean.getData().getVipnode().size(); i++) {
                        tabLayout.getTabAt(i).setText(classvipBean.getData().getVipnode().get(i).getVipname());
                    }
                    tabFragmentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ClassVipActivity.this, classvipBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(ClassVipActivity.this, e.getEmsg());
            }
        }, true);
    }

    /**
     * Handles back, the member button, the rush-buy bar and the price/upgrade button. Each
     * purchase path shows a dialog whose callback passes money, chooseId, vipName, vipId and the
     * bean as JSON to ClassVipPayActivity, dismisses the dialog and finishes this page.
     */
    @OnClick({R.id.ivBack, R.id.tvVip, R.id.rlPay, R.id.tvBcj})
    public void onViewClicked(View view) {
        // Every button except back needs the loaded data, so taps made before a successful reply
        // do nothing.
        if (view.getId() != R.id.ivBack && (classvipBean == null || classvipBean.getData() == null)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                isFinish();
                break;
            case R.id.tvVip:
                // A buyer who can upgrade gets the upgrade dialog. Everyone else gets the
                // tier-choice dialog, opened on the tier at postion.
                if (classvipBean.getData().getIsbuy().equals("1")) {
                    if (classvipBean.getData().getIslevelup().equals("1")) {
                        dialogUpGradeVip = new DialogUpGradeVip(ClassVipActivity.this, classvipBean);
                        dialogUpGradeVip.setStyle(R.style.ActionSheetDialogStyle);
                        dialogUpGradeVip.showDialog(1);
                        dialogUpGradeVip.setDialogGoToPay(new DialogUpGradeVip.setDialogGoToPay() {
                            @Override
                            public void gotopay(String chooseId, String vipName, String vipId, String money) {
                                Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                                intent.putExtra("money", money);
                                intent.putExtra("chooseId", chooseId);
                                intent.putExtra("data", new Gson().toJson(classvipBean));
                                intent.putExtra("vipName", vipName);
                                intent.putExtra("vipId", vipId);
                                startActivity(intent);
                                dialogUpGradeVip.dismiss();
                                // Finishing here removes this page, so returning from the pay page
                                // does not come back to it.
                                finish();
                            }
                        });
                    } else {
                        dialogChooseLanguage = new DialogChooseLanguage(ClassVipActivity.this, classvipBean, postion);
                        dialogChooseLanguage.setStyle(R.style.ActionSheetDialogStyle);
                        dialogChooseLanguage.showDialog(1);
                        dialogChooseLanguage.setDialogGoToPay(new DialogChooseLanguage.setDialogGoToPay() {
                            @Override
                            public void gotopay(String money, String chooseId, String vipName, String vipId) {
                                Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                                intent.putExtra("money", money);
                                intent.putExtra("chooseId", chooseId);
                                intent.putExtra("data", new Gson().toJson(classvipBean));
                                intent.putExtra("vipName", vipName);
                                intent.putExtra("vipId", vipId);
                                startActivity(intent);
                                dialogChooseLanguage.dismiss();
                                finish();
                            }
                        });
                    }
                } else {
                    dialogChooseLanguage = new DialogChooseLanguage(ClassVipActivity.this, classvipBean, postion);
                    dialogChooseLanguage.setStyle(R.style.ActionSheetDialogStyle);
                    dialogChooseLanguage.showDialog(1);
                    dialogChooseLanguage.setDialogGoToPay(new DialogChooseLanguage.setDialogGoToPay() {
                        @Override
                        public void gotopay(String money, String chooseId, String vipName, String vipId) {
                            Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                            intent.putExtra("money", money);
                            intent.putExtra("chooseId", chooseId);
                            intent.putExtra("data", new Gson().toJson(classvipBean));
                            intent.putExtra("vipName", vipName);
                            intent.putExtra("vipId", vipId);
                            startActivity(intent);
                            dialogChooseLanguage.dismiss();
                            finish();
                        }
                    });
                }
                break;
            // The rush-buy bar always opens the tier-choice dialog on the selected tier, whatever
            // the membership state.
            case R.id.rlPay:
                dialogChooseLanguage = new DialogChooseLanguage(ClassVipActivity.this, classvipBean, postion);
                dialogChooseLanguage.setStyle(R.style.ActionSheetDialogStyle);
                dialogChooseLanguage.showDialog(1);

                dialogChooseLanguage.setDialogGoToPay(new DialogChooseLanguage.setDialogGoToPay() {
                    @Override
                    public void gotopay(String money, String chooseId, String vipName, String vipId) {
                        Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("chooseId", chooseId);
                        intent.putExtra("data", new Gson().toJson(classvipBean));
                        intent.putExtra("vipName", vipName);
                        intent.putExtra("vipId", vipId);
                        startActivity(intent);
                        dialogChooseLanguage.dismiss();
                        finish();
                    }
                });

                break;
            case R.id.tvBcj:
                // Non-buyers (isbuy "0") and expired members choose a tier. Any other state, such
                // as a current member, gets the upgrade dialog, matching the text changMany() put
                // on tvBcj.
                if (classvipBean.getData().getIsbuy().equals("0") || classvipBean.getData().getIsexpire().equals("1")) {
                    dialogChooseLanguage = new DialogChooseLanguage(ClassVipActivity.this, classvipBean, postion);
                    dialogChooseLanguage.setStyle(R.style.ActionSheetDialogStyle);
                    dialogChooseLanguage.showDialog(1);

                    dialogChooseLanguage.setDialogGoToPay(new DialogChooseLanguage.setDialogGoToPay() {
                        @Override
                        public void gotopay(String money, String chooseId, String vipName, String vipId) {
                            Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                            intent.putExtra("money", money);
                            intent.putExtra("chooseId", chooseId);
                            intent.putExtra("data", new Gson().toJson(classvipBean));
                            intent.putExtra("vipName", vipName);
                            intent.putExtra("vipId", vipId);
                            startActivity(intent);
                            dialogChooseLanguage.dismiss();
                            finish();
                        }
                    });
                } else {
                    dialogUpGradeVip = new DialogUpGradeVip(ClassVipActivity.this, classvipBean);
                    dialogUpGradeVip.setStyle(R.style.ActionSheetDialogStyle);
                    dialogUpGradeVip.showDialog(1);
                    dialogUpGradeVip.setDialogGoToPay(new DialogUpGradeVip.setDialogGoToPay() {
                        @Override
                        public void gotopay(String chooseId, String vipName, String vipId, String money) {
                            Intent intent = new Intent(ClassVipActivity.this, ClassVipPayActivity.class);
                            intent.putExtra("money", money);
                            intent.putExtra("chooseId", chooseId);
                            intent.putExtra("data", new Gson().toJson(classvipBean));
                            intent.putExtra("vipName", vipName);
                            intent.putExtra("vipId", vipId);
                            startActivity(intent);
                            dialogUpGradeVip.dismiss();
                            finish();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
