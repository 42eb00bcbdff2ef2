/*
 * Shows the explanation page for one chosen word from a word list passed in as JSON, reports that
 * word as studied to the server when a pager page is selected, and lets the user send feedback on
 * it. onCreate parses the "data" extra into mDataBean and the "choosedaci" extra into myIndex,
 * then builds a pager that holds only the fragment for that index. Each exit path shown (back key,
 * back button, continue button, pager scroll state change) serializes mDataBean back to JSON and
 * finishes with result code 2000. Both network methods build a JSON string, AES-encrypt it into
 * the encode_mcaesdata field, and answer codes 10016 to 10019 with a logout dialog.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

/**
 * The gesture listener methods only serve the detector fed from onTouchEvent, and the fragment
 * callback's single method is left empty here.
 */
public class BeiDanCiJieXiActivity extends BaseActivity implements GestureDetector.OnGestureListener, BeiCiJieXiFragment.Callback {
    @ViewInject(R.id.myviewpager)
    private ViewPager mViewPager;
    @ViewInject(R.id.goon)
    private TextView mJiXu;

    @ViewInject(R.id.jinruceshi)
    private TextView mjinruceshi;

    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout mFanKui;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    private GestureDetector detector;
    BeiCiJieXiFragment beiCiJieXiFragment;
    /**
     * Handed to the fragment by reference and serialized back into the result intent on every
     * exit.
     */
    private DanCiBean mDataBean;
    /**
     * Position of the chosen word in the word list; it picks the only fragment built and the entry
     * saveerro reports on.
     */
    private int myIndex = 0;
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiexi_layout);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        Intent intent = getIntent();
        String msg = intent.getStringExtra("data");
        mDataBean = new Gson().fromJson(msg, DanCiBean.class);
        // The index arrives as a string extra, so a missing or non-numeric value makes parseInt
        // throw a NumberFormatException here.
        myIndex = Integer.parseInt(intent.getStringExtra("choosedaci"));
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        detector = new GestureDetector(this, this);
        // Walks the whole list but adds a fragment only when i equals myIndex, so the adapter
        // holds at most one page: the chosen word. beiCiJieXiFragment is set only by that match,
        // and the next line uses it.
        for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
            if (i == myIndex) {
                beiCiJieXiFragment = new BeiCiJieXiFragment(mDataBean, i);
                fragmentArrayList.add(beiCiJieXiFragment);
            }
        }
        beiCiJieXiFragment.onAttach(this);
        mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        mViewPager.setCurrentItem(myIndex);
        mViewPager.setEnabled(false);
        // Selecting a page reports the word at that position. Any scroll state change, which fires
        // as soon as a drag starts, ends the screen the same way the back key does.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Passes the entry's wid first and its id as studyid, matching the parameter order
                // of UplodDanci.
                UplodDanci(mDataBean.getData().getWordsublist().get(i).getWid(), mDataBean.getData().getWordsublist().get(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtil.e("shuchujdsahdlkajdlsajkdsa", ">>>>>>>>" + i);
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(mDataBean));
                setResult(2000, intent);
                finish();


            }
        });
        mjinruceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassagewayHandler.jumpActivity(BeiDanCiJieXiActivity.this, BeiDanCiLianXiActivity.class);
            }
        });
        mJiXu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(mDataBean));
                setResult(2000, intent);
                finish();
            }
        });
        // The feedback entry starts hidden, so the listener below runs only once the view is shown
        // again.
        mFanKui.setVisibility(View.GONE);
        mFanKui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FanKuiDialog fanKuiDialog = new FanKuiDialog(BeiDanCiJieXiActivity.this, R.style.DialogTheme);
                fanKuiDialog.show();
                // Clearing these flags lets the dialog's text field take focus and bring up the
                // keyboard; the next line resizes the window for the keyboard and keeps it hidden
                // when the dialog opens.
                fanKuiDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                fanKuiDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                fanKuiDialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String response) {
                        // An empty string only shows a prompt toast; any other text is sent as
                        // feedback.
                        if (response.equals("")) {
                            MessageHandler.showToast(BeiDanCiJieXiActivity.this, "写点什么！？");
                        } else {
                            saveerro(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * 实时上报
     */
    private void UplodDanci(String wid, String studyid) {
        // Builds the request by string concatenation, so wid and studyid are inserted unescaped;
        // the JSON is then AES-encrypted and sent as the single form field encode_mcaesdata.
        HashMap<String, String> mHashMap = new HashMap();
        String info = null;
        try {
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanCiJieXiActivity.this)
                    + "\",\"token\":\"" + User.getToken(BeiDanCiJieXiActivity.this) + "\",\"studyid\":\"" + studyid + "\",\"wid\":\"" + wid
                    + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHashMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(info, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().UplodDanci(mHashMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // 10000 means success and sets the application-wide beifdancigenghuandianciben
                // field to "1".
                if (bean.getCode().equals("10000")) {
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    if (wid.equals("0")) {

                    }
                } else if (bean.getCode().equals("10016") || bean.getCode().equals("10017") || bean.getCode().equals("10018") || bean.getCode().equals("10019")) {
                    // Codes 10016 to 10019 open a logout prompt with the server message that
                    // touching outside cannot dismiss; other codes are ignored.
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(BeiDanCiJieXiActivity.this, R.style.DialogTheme, bean.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            // A failed study report is dropped without telling the user.
            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }


    /**
     * 单词反馈
     */
    private void saveerro(String content) {
        String info = null;
        HashMap<String, String> mHashMap = new HashMap();
        // The device id is read through the static getIMEI after creating a PhoneInfoUtils
        // instance, which is not kept.
        new PhoneInfoUtils(BeiDanCiJieXiActivity.this);
        String device = PhoneInfoUtils.getIMEI(BeiDanCiJieXiActivity.this);
        String phonetype = CommonUtils.getHandSetInfo(BeiDanCiJieXiActivity.this);
        try {
            // Unlike UplodDanci, the free-text content goes through JSONObject.quote, which
            // escapes it and adds the surrounding quotes, so quotes or line breaks typed by the
            // user keep the JSON valid. For example, He said "hi" becomes "He said \"hi\"". wid
            // and wordsubid come from the entry at myIndex.
            info = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanCiJieXiActivity.this)
                    + "\",\"token\":\"" + User.getToken(BeiDanCiJieXiActivity.this) + "\",\"wid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getWid()
                    + "\",\"device\":\"" + device + "\",\"phonetype\":\"" + phonetype + "\",\"wordsubid\":\""
                    + mDataBean.getData().getWordsublist().get(myIndex).getId()
                    + "\",\"content\":" + JSONObject.quote(content) + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHashMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(info, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(mHashMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mBs) {
                if (mBs.getCode().equals("10000")) {
                    Toast.makeText(BeiDanCiJieXiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else if (mBs.getCode().equals("10016") || mBs.getCode().equals("10017") || mBs.getCode().equals("10018") || mBs.getCode().equals("10019")) {
                    LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(BeiDanCiJieXiActivity.this, R.style.DialogTheme, mBs.getMsg());
                    logoutTiShiDialog.setCanceledOnTouchOutside(false);
                    logoutTiShiDialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                // Unlike the study report, a failed feedback request tells the user to try again
                // later.
                Toast.makeText(BeiDanCiJieXiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Results sent back by the fragment through this callback are ignored.
     */
    @Override
    public void setCallBackString(String name, String response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the word list with result 2000 before the event is passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("data", new Gson().toJson(mDataBean));
            setResult(2000, intent);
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
     * The title-bar back button returns the same result as the back key.
     */
    @OnClick(R.id.paper_historyBackButton)
    public void onBack(View view) {
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(mDataBean));
        setResult(2000, intent);
        finish();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Uses the total displacement from the gesture start e1 to the current event e2, not the
        // per-step distances. A horizontal move wins when it is larger than the vertical one and
        // over 100 pixels; otherwise a vertical move over 100 pixels is logged. Example: start
        // (200, 300), now (50, 340) gives x = -150 and y = 40, so the x < 0 branch logs. Only
        // logging happens, and false is returned.
        float x1 = e1.getX();
        float y1 = e1.getY();
        float x2 = e2.getX();
        float y2 = e2.getY();
        float x = x2 - x1;
        float y = y2 - y1;
        if (Math.abs(x) > Math.abs(y) && Math.abs(x) > 100) {
            if (x < 0) {
                LogUtil.e("shuchuhuadoingfangxiang", "zuo");
            } else {
                LogUtil.e("shuchuhuadoingfangxiang", "you");
            }
        } else {
            if (Math.abs(y) > 100) {
                if (y < 0) {
                    LogUtil.e("shuchuhuadoingfangxiang", "shang");
                } else {
                    LogUtil.e("shuchuhuadoingfangxiang", "xia");
                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed go to the gesture detector, and its result decides
        // whether the event counts as handled.
        return detector.onTouchEvent(event);
    }

}
