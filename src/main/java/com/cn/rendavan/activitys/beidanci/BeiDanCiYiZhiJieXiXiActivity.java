/*
 * Shows one explanation page per word item in a swipeable pager, starting from a chosen item, and
 * lets the user move on to practice. The word data arrives as JSON in the intent and is parsed
 * into `mDataBean`, which every page fragment, the practice jump and the returned result share.
 * Each page the user swipes to is reported to the server through `UplodDanci`, and `myIndex` is
 * updated to it. `saveerro` reads `myIndex` to attach the current word's ids to feedback. Leaving
 * through the back key or the back button returns the data with result code 2000. Both requests
 * build a JSON string of `signcode`, `key` and `token` plus their own fields, encrypt it, and send
 * it as `encode_mcaesdata`.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiJieXiFragment;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BeiDanCiYiZhiJieXiXiActivity extends BaseActivity implements BeiCiJieXiFragment.Callback {
    @ViewInject(R.id.myviewpager)
    private ViewPager mViewPager;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    private AppsHttpRequest mrequest;
    /**
     * Parsed once in `onCreate`, and passed whole to every page fragment.
     */
    private DanCiBean mDataBean;
    @ViewInject(R.id.jinruceshi)
    private TextView mjinruceshi;
    @ViewInject(R.id.goon)
    private TextView mJiXu;
    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout mFanKui;
    private LoadDialog mDialog;
    /**
     * After the loop in `onCreate` this refers to the last fragment created.
     */
    BeiCiJieXiFragment beiCiJieXiFragment;
    /**
     * Position of the page on screen. It starts at the `choosedaci` extra and follows
     * `onPageSelected`; the feedback request uses it to pick the word.
     */
    private int myIndex=0;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_beidanciyizhi_layout);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog=new LoadDialog(this, R.style.DialogTheme);
        // The `data` extra must hold JSON for a `DanCiBean` whose `data` and `wordsublist` are
        // present, as the loop below dereferences them.
        mDataBean = new Gson().fromJson(getIntent().getStringExtra("data"), DanCiBean.class);
        // `choosedaci` must be a decimal integer string, or `parseInt` throws. For example, `"3"`
        // opens the fourth page.
        myIndex=Integer.parseInt(getIntent().getStringExtra("choosedaci"));
        LogUtil.e("dsaldjksajdlksjadlksjad", ">>>"+myIndex);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<Fragment>();
        // One fragment per word item, each given the whole bean and its own index.
        for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
            fragmentArrayList.add(beiCiJieXiFragment = new BeiCiJieXiFragment(mDataBean, i));
        }
        // Called on the last fragment only. The list must have at least one item, since
        // `beiCiJieXiFragment` is only assigned inside the loop.
        beiCiJieXiFragment.onAttach(this);
        mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // Set before the page listener is attached, so the starting page is not reported through
        // `UplodDanci`; only later swipes are.
        mViewPager.setCurrentItem(myIndex);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the newly shown item's `wid` and `id`, then records the position for
                // feedback.
                UplodDanci(mDataBean.getData().getWordsublist().get(position).getWid(),mDataBean.getData().getWordsublist().get(position).getId());
                myIndex=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mjinruceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens practice without passing any data, and this screen stays open.
                PassagewayHandler.jumpActivity(BeiDanCiYiZhiJieXiXiActivity.this,BeiDanCiLianXiActivity.class);
            }
        });
        mJiXu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("data",new Gson().toJson(mDataBean));
                // Practice gets the same bean re-serialized plus `jump` `"0"`. This screen then
                // finishes, so it is not returned to.
                bundle.putString("jump","0");
                PassagewayHandler.jumpActivity(BeiDanCiYiZhiJieXiXiActivity.this,BeiDanCiLianXiActivity.class,bundle);
                finish();
            }
        });
        // Hidden here, so the user cannot tap the feedback button below unless it is shown again.
        mFanKui.setVisibility(View.GONE);
        mFanKui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanKuiDialog fanKuiDialog = new FanKuiDialog(BeiDanCiYiZhiJieXiXiActivity.this, R.style.DialogTheme);
                fanKuiDialog.show();
                // Clearing these window flags lets the dialog take focus and bring up the soft
                // keyboard. The resize mode keeps the input visible above it.
                fanKuiDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                fanKuiDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                fanKuiDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String str) {
                        // Empty text only shows a hint and sends nothing; any non-empty text, even
                        // spaces, is submitted.
                        if (str.equals("")) {
                            MessageHandler.showToast(BeiDanCiYiZhiJieXiXiActivity.this, "写点什么！？");
                        } else {
                            saveerro(str);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the word book id (`wid`) and the item id as `studyid`.
     */
    private void UplodDanci(String wid,String studyid) {
        Map<String, String> paramsMap = new HashMap<>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\""
                    + User.getAppKey(this)
                    + "\",\"token\":\""
                    + User.getToken(this)
                    + "\",\"studyid\":\"" +studyid
                    + "\",\"wid\":\"" + wid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().UplodDanci(paramsMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean obj) {
                if (obj.getCode().equals("10000")) {
                    // On success the application-wide field `beifdancigenghuandianciben` is set to
                    // `"1"`.
                    RendaVanApplication.beifdancigenghuandianciben="1";
                    if(wid.equals("0")){

                    }else{
                    }
                } else if (obj.getCode().equals("10016") || obj.getCode().equals("10017") || obj.getCode().equals("10018") || obj.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(BeiDanCiYiZhiJieXiXiActivity.this, R.style.DialogTheme, obj.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            // Failures are ignored and nothing is shown.
            @Override
            public void onFail(OkHttpException failuer) {
            }
        });
    }
    private void saveerro(String erro) {
        Map<String, String> paramsMap = new HashMap<>();
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(this);
        // Device id and handset info are sent with the feedback as `device` and `phonetype`.
        String imei = phoneInfoUtils.getIMEI(this);
        String kernelversion = CommonUtils.getHandSetInfo(this);
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\""
                    + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\""
                    + User.getAppKey(this)
                    + "\",\"token\":\""
                    + User.getToken(this) + "\",\"wid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getWid() + "\",\"device\":\"" +
                    imei
                    + "\",\"phonetype\":\"" + kernelversion + "\",\"wordsubid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getId()
                    + "\",\"content\":" + JSONObject.quote(erro) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypt = AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        paramsMap.put("encode_mcaesdata", encrypt);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(paramsMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend obj) {
                // Success shows a fixed toast, and any other code shows the server's message.
                // Unlike `UplodDanci`, there is no logout dialog here.
                if (obj.getCode().equals("10000")) {
                    Toast.makeText(BeiDanCiYiZhiJieXiXiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BeiDanCiYiZhiJieXiXiActivity.this, obj.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                Toast.makeText(BeiDanCiYiZhiJieXiXiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Required by `BeiCiJieXiFragment.Callback`; nothing is done with the strings.
     */
    @Override
    public void setCallBackString(String str1, String str2) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the possibly updated bean as JSON with result code 2000 and finishes. Other
        // keys are only logged; every key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.putExtra("data",new Gson().toJson(mDataBean));
            setResult(2000,intent);
            finish();
        } else {
            LogUtil.e("dsaddsadsayyyyyyyy", "3");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * The title back button returns the same result as the back key.
     */
    @OnClick(R.id.paper_BackImageButton)
    public void onBack(View view){
        Intent intent=new Intent();
        intent.putExtra("data",new Gson().toJson(mDataBean));
        setResult(2000,intent);
        finish();
    }
}
