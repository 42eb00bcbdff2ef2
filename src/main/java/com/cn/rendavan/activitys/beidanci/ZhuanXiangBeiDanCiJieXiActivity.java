/*
 * Shows the explanation page for one word entry, taken from a ZhuanXiangDanCiBean passed as JSON
 * in the "data" extra, with the entry's position taken from the "choosedaci" extra. The ViewPager
 * holds a single ZhuanXiangBeiCiJieXiFragment built from that bean and index. Every way out of the
 * page serializes mDataBean back to JSON and returns it with result code 2000 before finishing, so
 * the caller always gets the bean back. These exits are the continue button, the title back
 * button, the hardware back key and any pager scroll-state change. The feedback button opens
 * FanKuiDialog and posts non-empty text, tied to the entry's wid and id, through saveerro. Touches
 * that reach the activity go to a GestureDetector whose only effect is logging the swipe
 * direction.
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

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.ZhuanXiangBeiCiJieXiFragment;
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

public class ZhuanXiangBeiDanCiJieXiActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    ///解析页
    private AppsHttpRequest mrequest;
    private LoadDialog mDialog;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    private String chooseid;
    private GestureDetector detector;
    @ViewInject(R.id.myviewpager)
    private ViewPager mViewPager;
    @ViewInject(R.id.jinruceshi)
    private TextView mjinruceshi;
    @ViewInject(R.id.goon)
    private TextView mJiXu;
    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout mFanKui;
    /**
     * The same object is handed to the fragment and serialized into each result intent with result
     * code 2000.
     */
    private ZhuanXiangDanCiBean mDataBean;
    /**
     * Position of the chosen entry in getData().getWordsublist(); saveerro reads wid and id at
     * this index.
     */
    private int myIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiexi_layout);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        mDataBean = new Gson().fromJson(getIntent().getStringExtra("data"), ZhuanXiangDanCiBean.class);
        // The index arrives as a string extra, so an absent or non-numeric value makes
        // Integer.parseInt throw during creation.
        myIndex = Integer.parseInt(getIntent().getStringExtra("choosedaci"));
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        detector = new GestureDetector(this, this);
        // Only one fragment is added; it receives the bean and the index and renders that single
        // entry.
        fragmentArrayList.add(new ZhuanXiangBeiCiJieXiFragment(mDataBean, myIndex));
        LogUtil.e("dksajdlksjalkdjsalkjdlksajdlsa", ">>>>>" + myIndex);
        mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // ViewPager clamps the requested item to the adapter's range, so with one page it shows
        // page 0 whatever the index is.
        mViewPager.setCurrentItem(myIndex);
        mViewPager.setEnabled(false);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any change of scroll state, including the start of a drag, returns the bean with
                // result 2000 and closes the page, so swiping the pager acts as an exit.
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(mDataBean));
                setResult(2000, intent);
                finish();
            }
        });
        mjinruceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the practice screen with only this activity and the target class passed to
                // PassagewayHandler; this page stays open underneath.
                PassagewayHandler.jumpActivity(ZhuanXiangBeiDanCiJieXiActivity.this,
                        BeiDanCiLianXiActivity.class);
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
        mFanKui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final FanKuiDialog mFndialog = new FanKuiDialog(ZhuanXiangBeiDanCiJieXiActivity.this, R.style.DialogTheme);
                mFndialog.show();
                // Clearing these flags lets the dialog window take focus and receive soft-keyboard
                // input. STATE_HIDDEN keeps the keyboard closed at first, and ADJUST_RESIZE
                // shrinks the window when the keyboard opens.
                mFndialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                mFndialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mFndialog.setListener(new CallbackForString() {
                    @Override
                    public void callback(String content) {
                        // Only the exact empty string is refused with a prompt; text made only of
                        // spaces is not trimmed and is sent.
                        if(content.equals("")){
                            MessageHandler.showToast(ZhuanXiangBeiDanCiJieXiActivity.this,"写点什么！？");
                        }else{
                            saveerro( content);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends feedback about the entry at myIndex. It concatenates a JSON string of the sign code,
     * app key, token, the entry's wid and id, the IMEI, handset info and the feedback text. It
     * then encrypts that string and posts it through postwordback. The listener only shows a toast
     * for success, a server error or a failed request.
     */
    private void saveerro(String content) {
        LogUtil.e("dlksajkldsjadlksajdlksa", ">>>>>"+mDataBean.getData().getWordsublist().get(myIndex).getWid()+">>>"+  mDataBean.getData().getWordsublist().get(myIndex).getId());
        PhoneInfoUtils manager = new PhoneInfoUtils(this);
        String DEVICE_ID = PhoneInfoUtils.getIMEI(this);
        String phoneinfo = CommonUtils.getHandSetInfo(this);
        Map<String, String> map = new HashMap<>();
        String content_p = null;
        try {
            // Only content goes through JSONObject.quote, which adds the surrounding quotes and
            // escapes quotes or newlines in it. Every other value is placed raw between literal
            // quotes.
            String json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode()
                    + "\",\"key\":\"" + User.getAppKey(this)
                    + "\",\"token\":\"" + User.getToken(this) +"\",\"wid\":\""+
                    mDataBean.getData().getWordsublist().get(myIndex). getWid()+
                    "\",\"device\":\"" +DEVICE_ID+
                    "\",\"phonetype\":\""+phoneinfo+
                    "\",\"wordsubid\":\""+   mDataBean.getData().getWordsublist().get(myIndex).getId()+
                    "\",\"content\":"+JSONObject.quote(content)+"}";
            content_p = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole plain JSON travels encrypted as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(content_p, "YOUR_AES_KEY", "0123456789ABCDEF"));
        IResponseListener mIResponseListener = new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                // Code "10000" means the server accepted the feedback; any other code shows the
                // server's own message.
                if (response.getCode().equals("10000")) {
                    Toast.makeText(ZhuanXiangBeiDanCiJieXiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ZhuanXiangBeiDanCiJieXiActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException reason) {
                Toast.makeText(ZhuanXiangBeiDanCiJieXiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().postwordback(map), mIResponseListener);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 处理点击手机返回按钮
        // Back returns the bean exactly like the other exits. The call still falls through to
        // super for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("data", new Gson().toJson(mDataBean));
            setResult(2000, intent);
            finish();

        } else {   LogUtil.e("dsaddsadsayyyyyyyy","3");
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.title_backButton)
    public void onBack(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(mDataBean));
        setResult(2000, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Compares the swipe's start and current points and only logs a direction; returning false
     * leaves the event unhandled. For example, from (100,200) to (250,230) gives diffX 150 and
     * diffY 30, so "you" is logged.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 文字坐标(x1,y1)
        float x1 = e1.getX(), y1 = e1.getY();
        // 滑动后文字坐标(x2,y2)
        float x2 = e2.getX(), y2 = e2.getY();
        // x,y方向上的移动
        float diffX = x2 - x1, diffY = y2 - y1;
        // A horizontal swipe must be mostly horizontal and exceed 100 px; otherwise a vertical
        // move over 100 px is logged, and anything smaller logs nothing.
        if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100) {
            if (diffX < 0) {
                LogUtil.e("shuchuhuadoingfangxiang", "zuo");
            } else if (diffX > 0) {
                LogUtil.e("shuchuhuadoingfangxiang", "you");
            }
        } else if (Math.abs(diffY) > 100) {
            if (diffY < 0) {
                LogUtil.e("shuchuhuadoingfangxiang", "shang");
            } else {
                LogUtil.e("shuchuhuadoingfangxiang", "xia");
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed; the detector's result
        // decides whether they count as handled.
        return detector.onTouchEvent(event);
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
