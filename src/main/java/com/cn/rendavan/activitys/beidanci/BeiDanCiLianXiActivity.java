/*
 * Runs a word-practice session on a JSON word list from the launching Intent, where each word
 * becomes one fragment page with a randomly chosen exercise type. Fragments report through the
 * static mCallback. callback(1) advances the pager or, past the last page, opens
 * BeiDanCiJiangZHuangActivity once. DoRight or DoWrong may append the word again with the next
 * exercise type, so the page list grows. Two separately parsed copies are kept: mDataBean drives
 * the pages and grows, and mDataBean2 only loses words answered right enough times. Exiting by the
 * title button or the back key asks for confirmation, then returns mDataBean2 with result code
 * 2000.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.BeiDanCiMainPagerBean;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.beidancibean.ErroDanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.TuiChuCeShiDialog;
import com.cn.rendavan.dialog.TuiChuChaKanErroDialog;
import com.cn.rendavan.fragments.BeiCiDanCiXuanYiFragment;
import com.cn.rendavan.fragments.PinXieZuHeFragment;
import com.cn.rendavan.fragments.TingYiBianYIFragment;
import com.cn.rendavan.fragments.ZhongWenXuanCiFragment;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.BeiDanCiCallback;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.views.NoPreloadViewPager;
import com.cn.rendavan.vo.BaseIndexMessDataExtend;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Reads the extras "jump" (which list key the JSON uses) and "data" (the word list). The exit
 * paths call setResult, so a caller must use startActivityForResult to receive mDataBean2 back.
 */
public class BeiDanCiLianXiActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    /**
     * Position of the selected page, set only in onPageSelected. The handler, mCallback and
     * saveerro all read it to pick the next page or the word that feedback is about.
     */
    private int index = 0;
    @ViewInject(R.id.myviewpager)
    private NoPreloadViewPager mViewPager;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;

    /**
     * Adapter over fragmentArrayList. DoRight and DoWrong call notifyDataSetChanged on it after
     * appending a page.
     */
    MFragmentPagerAdapter mAdapter;

    /**
     * Working copy of the word list. Pages are built on it together with an index into its list,
     * and re-queued words are appended to it.
     */
    private DanCiBean mDataBean;
    /**
     * Parsed separately from the same JSON, so changes to mDataBean do not reach it. DoRight
     * removes words from it, and both exit paths serialize it into the result and
     * RendaVanApplication.mMessData.
     */
    private DanCiBean mDataBean2;
    private AppsHttpRequest mrequest;



    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout mFamKui;


    private LoadDialog mDialog;


    /**
     * Stays 0 until the end-of-list screen is launched, then becomes 1. The handler and the
     * callback both check it, so BeiDanCiJiangZHuangActivity is started at most once per instance.
     */
    private int status = 0;

    private BeiDanCiMainPagerBean mMainBean;


    @ViewInject(R.id.jinruceshi)
    private TextView mJinruceshi;


    Handler mHandle;

    /**
     * Set from the "jump" extra in onCreate. The values "1" and "2" make dowlodingdata rename the
     * list key in the JSON before parsing; any other value leaves the JSON unchanged.
     */
    private String type = "0";

    /**
     * Highest page index selected so far; it never decreases. The next button is hidden when the
     * selected page equals it, so that button only revisits pages already reached.
     */
    private int MaxIndex = 0;


    @ViewInject(R.id.next)
    private TextView mNextQ;

    @ViewInject(R.id.up)
    private TextView mUpQusion;


    /**
     * Mirrors index. The up, next and explanation buttons use it.
     */
    private int mSelectIndex = 0;

    private ErroDanCiBean mErroDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidancilianxi_layout);
        ViewUtils.inject(this);
        mTitleText.setText("测试模式");
        type = getIntent().getStringExtra("jump");
        mrequest= new AppsHttpRequest(BeiDanCiLianXiActivity.this);

        mDialog = new LoadDialog(this,R.style.DialogTheme);

        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
        mViewPager.setAdapter(mAdapter);

        // The Handler is created on the main thread, so messages sent from the worker thread in
        // onActivityResult are handled on the UI thread, where the pager may be changed.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 arrives after the pause that follows request 10000. A logged-out user
                // is sent to PhoneLoginActivity instead of advancing.
                if (msg.what==1){
                                if (User.isLogin(BeiDanCiLianXiActivity.this)) {

                                    LogUtil.e("shuchujieshouxiaoxi",">>>>>>"+index+">>>>>>>>"+fragmentArrayList.size());
                                    // Example: with 5 pages and index 4, 4+1>=5, so the session
                                    // ends with the end-of-list screen. With index 2 the pager
                                    // moves to page 3.
                                    if (index+1>=fragmentArrayList.size()){
                                        if(status==0){
                                            status = 1;

                                            Intent intent = new Intent(BeiDanCiLianXiActivity.this,BeiDanCiJiangZHuangActivity.class);
                                            // The whole working list, including re-queued entries
                                            // and their changed types, is passed on as JSON under
                                            // "datastr". Request code 20000 is the one matched in
                                            // onActivityResult.
                                            intent.putExtra("datastr",new Gson().toJson(mDataBean));
                                            startActivityForResult(intent,20000);
                                        }
                                    }else {
                                        mViewPager.setCurrentItem(index+1);
                                    }
                                }else {
                                    PassagewayHandler.jumpActivity(BeiDanCiLianXiActivity.this, PhoneLoginActivity.class);
                                }
                }
            }
        };

        // Must run after fragmentArrayList and the pager exist, since it fills the list and sets
        // the pager adapter.
        dowlodingdata();

        // Assigned to the static field on every onCreate. A value of 1 advances the session; any
        // other value only shows a toast.
        mCallback = new BeiDanCiCallback() {
            @Override
            public void callback(int i) {
                LogUtil.e("callback","i"+i+"index:>>"+index);
                if (i==1){

                    // This is the handler's end test written another way: index+1>size-1 is the
                    // same as index+1>=size.
                    if (index+1>fragmentArrayList.size()-1){
                        if(status==0){
                            status = 1;

                            LogUtil.e("jkjsalkjdlksajdlksjalkdsa","dsadsadsadsadsadsa"+index+">>>>>"+fragmentArrayList.size());

                                                Intent intent = new Intent(BeiDanCiLianXiActivity.this,BeiDanCiJiangZHuangActivity.class);
                                                intent.putExtra("datastr",new Gson().toJson(mDataBean));
                                                startActivityForResult(intent,20000);
                        }
                    }else {
                        mViewPager.setCurrentItem(index+1);
                    }
                }else {
                    Toast.makeText(BeiDanCiLianXiActivity.this,"没有单词了哦！",Toast.LENGTH_SHORT).show();
                }
            }

            // i is an index into mDataBean's word list. If dorightnum is 2 or more, the entry at
            // position i is removed from mDataBean2 and no page is added. Otherwise the word is
            // queued again with the next exercise type.
            @Override
            public void DoRight(int i) {
                LogUtil.e("DoRight>>>>>>>>","rrrrrr"+i+"getDorightnum:"+mDataBean.getData().getWordsublist().get(i).getDorightnum());
                if (mDataBean.getData().getWordsublist().get(i).getDorightnum()>=2){
                    mDataBean2.getData().getWordsublist().remove(i);

                    LogUtil.e("shuchulkjnhsalkjkdjld","1");
                }else {
                    LogUtil.e("shuchulkjnhsalkjkdjld","2");
                    // Types rotate 0→1→2→3→0. Each new type gets the fragment that dowlodingdata
                    // uses for it (0 BeiCiDanCiXuanYiFragment, 1 ZhongWenXuanCiFragment, 2
                    // TingYiBianYIFragment, 3 PinXieZuHeFragment), built on the new last index.
                    if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("0")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        // add appends the same object, not a copy. So setDanCiType on the last
                        // element below also changes the entry at i, and both positions then share
                        // the new type and playstatus false.
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("1");

                        LogUtil.e("ks;alkds;ldkl;k;lsakd;lsa", ">>>>>0"+mDataBean.getData().getWordsublist().size());
                        // Example: with 6 entries and i=2 of type "0", the word is appended at
                        // index 6 with type "1", and a ZhongWenXuanCiFragment for index 6 becomes
                        // the seventh page.
                        fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));

                    }else if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("1")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("2");
                        LogUtil.e("ks;alkds;ldkl;k;lsakd;lsa", ">>>>>1"+mDataBean.getData().getWordsublist().size());
                        fragmentArrayList.add(new TingYiBianYIFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));
                    }else if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("2")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("3");
                        LogUtil.e("ks;alkds;ldkl;k;lsakd;lsa", ">>>>>2"+mDataBean.getData().getWordsublist().size());
                        fragmentArrayList.add(new PinXieZuHeFragment(mDataBean,  mDataBean.getData().getWordsublist().size()-1));
                    }else {
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("0");
                        LogUtil.e("ks;alkds;ldkl;k;lsakd;lsa", ">>>>>3"+mDataBean.getData().getWordsublist().size());
                        fragmentArrayList.add(new  BeiCiDanCiXuanYiFragment(mDataBean,  mDataBean.getData().getWordsublist().size()-1));
                    }
                    // Tells the adapter the page count grew by one, keeping pages and list entries
                    // paired.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void DoWrong(int i) {
                // While wrongnum is below 3 (0, 1 or 2), the word is re-queued with the next
                // exercise type, using the same rotation as DoRight. At 3 or more no page is
                // added. mDataBean2 is left unchanged in both cases.
                if (mDataBean.getData().getWordsublist().get(i).getWrongnum()<3){
                    if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("0")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("1");
                        fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));
                    }else if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("1")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("2");
                        fragmentArrayList.add(new TingYiBianYIFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));
                    }else if (mDataBean.getData().getWordsublist().get(i).getDanCiType().equals("2")){
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("3");
                        fragmentArrayList.add(new PinXieZuHeFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));
                    }else {
                        mDataBean.getData().getWordsublist().get(i).setPlaystatus(false);
                        mDataBean.getData().getWordsublist().add(mDataBean.getData().getWordsublist().get(i));
                        mDataBean.getData().getWordsublist().get(mDataBean.getData().getWordsublist().size()-1).setDanCiType("0");
                        fragmentArrayList.add(new  BeiCiDanCiXuanYiFragment(mDataBean, mDataBean.getData().getWordsublist().size()-1));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        };

        // Feedback needs a logged-in user. Empty text gets a hint toast; any other text goes to
        // saveerro.
        mFamKui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanCiLianXiActivity.this)) {
                    FanKuiDialog mEditDialog = new FanKuiDialog(BeiDanCiLianXiActivity.this,R.style.DialogTheme);
                    mEditDialog.show();
                    // Clearing these flags after show lets the dialog's input take focus and the
                    // soft keyboard. The keyboard starts hidden, and the window resizes when it
                    // opens.
                    mEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    mEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    mEditDialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String result) {
                            if (result.equals("")) {
                                MessageHandler.showToast(BeiDanCiLianXiActivity.this, "写点什么！？");
                            } else {
                                saveerro(result);
                            }
                        }
                    });
                }else {
                    PassagewayHandler.jumpActivity(BeiDanCiLianXiActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        mUpQusion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is GONE on page 0 (see onPageSelected), so this runs only when
                // mSelectIndex is 1 or more.
                mViewPager.setCurrentItem(mSelectIndex-1);
            }
        });


        mNextQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pages up to MaxIndex can be reached this way; the button is also hidden
                // when mSelectIndex equals MaxIndex.
                if (mSelectIndex<MaxIndex){
                    mViewPager.setCurrentItem(mSelectIndex+1);
                }
            }
        });

        mJinruceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole working list and the current page index as a string. The
                // activity is not started for result, so nothing comes back here.
                Intent intent = new Intent(BeiDanCiLianXiActivity.this,BeiDanCiJieXiActivity.class);
                intent.putExtra("data",new Gson().toJson(mDataBean));
                intent.putExtra("choosedaci",String.valueOf(mSelectIndex));
                startActivity(intent);
            }
        });
    }


    /**
     * Submits feedback text for the word on the current page, identified by its wid and id, along
     * with the session credentials, the device IMEI and the handset model.
     */
    private void saveerro(String dsd) {
        Map<String,String> map = new HashMap<>();
        String messageJson = null;
        new PhoneInfoUtils(BeiDanCiLianXiActivity.this);
        String imei = PhoneInfoUtils.getIMEI(BeiDanCiLianXiActivity.this);
        String xinghao  = CommonUtils.getHandSetInfo(BeiDanCiLianXiActivity.this);
        // Fields are concatenated into a flat JSON object. wid and wordsubid come from the entry
        // at index, which is the page currently selected.
        try {
            // the feedback text is user input, so it is quoted and escaped as a JSON string
            messageJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +"\"key\":\"" + User.getAppKey(BeiDanCiLianXiActivity.this)+"\"," +
                    "\"token\":\"" + User.getToken(BeiDanCiLianXiActivity.this)+"\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(index).getWid()+"\"," +
                        "\"device\":\"" + imei +"\","+
                        "\"phonetype\":\"" + xinghao +"\","+
                    "\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(index).getId()+"\"," +
                    "\"content\":" + JSONObject.quote(dsd) +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON is AES-encrypted and sent as the single form field encode_mcaesdata, the same
        // envelope dowlonlod uses.
        String result = AesEncryptionUtil.encrypt(messageJson, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        map.put("encode_mcaesdata",result);

        RetrofitClientUrlNew.request(BeiDanCiLianXiActivity.this, RetrofitClientUrlNew.createApi().postwordback(map),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend baseMess) {
                        // Code "10000" marks success, the same value dowlodingdata checks on the
                        // word list. Otherwise the server's message is shown.
                        if (baseMess.getCode().equals("10000")){
                            Toast.makeText(BeiDanCiLianXiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(BeiDanCiLianXiActivity.this,baseMess.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                        Toast.makeText(BeiDanCiLianXiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.title_exitButton)
    private void onBanck(View view) {

        // Written before any dialog appears, so the application-wide copy of mDataBean2 is updated
        // even if the user cancels.
        RendaVanApplication.mMessData = new Gson().toJson(mDataBean2);

        // allScrolled stays 1 only when every entry in mDataBean has isScrilingstatus true; an
        // empty list also leaves it at 1. This value picks TuiChuChaKanErroDialog over
        // TuiChuCeShiDialog.
        int allScrolled = 1;
        for (int j = 0; j < mDataBean.getData().getWordsublist().size(); j++) {
            if (!mDataBean.getData().getWordsublist().get(j).isScrilingstatus()) {
                allScrolled = 0;
            }
        }
        if (allScrolled != 0) {
            TuiChuChaKanErroDialog mErroDialog = new TuiChuChaKanErroDialog(BeiDanCiLianXiActivity.this,R.style.DialogTheme);
            mErroDialog.show();
            // Confirming in either dialog returns mDataBean2 as "data" with result code 2000 and
            // closes the activity. quexiao only closes the dialog.
            mErroDialog.setAPPChoosePayWayListener(new TuiChuChaKanErroDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mErroDialog.dismiss();

                    final Intent intent = new Intent();
                    intent.putExtra("data", new Gson().toJson(mDataBean2));
                    setResult(2000,intent);

                    finish();
                }

                @Override
                public void quexiao() {
                        mErroDialog.dismiss();
                }
            });
        }else {
            TuiChuCeShiDialog mExitDialog = new TuiChuCeShiDialog(this,R.style.DialogTheme);
            mExitDialog.show();
            mExitDialog.setAPPChoosePayWayListener(new TuiChuCeShiDialog.APPChoosePayWayListener() {
                @Override
                public void sure() {
                    mExitDialog.dismiss();

                    final Intent intent = new Intent();
                    intent.putExtra("data", new Gson().toJson(mDataBean2));
                    setResult(2000,intent);

                    finish();
                }

                @Override
                public void quexiao() {
                    mExitDialog.dismiss();
                }
            });

        }

            // Set as soon as a dialog is shown, whether or not the user later confirms.
            RendaVanApplication.beifdancigenghuandianciben = "1";

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the title-button exit flow step for step.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            RendaVanApplication.mMessData = new Gson().toJson(mDataBean2);

            int allScrolled = 1;
            for (int j = 0; j < mDataBean.getData().getWordsublist().size(); j++) {
                if (!mDataBean.getData().getWordsublist().get(j).isScrilingstatus()) {
                    allScrolled = 0;
                }
            }
            if (allScrolled != 0) {
                TuiChuChaKanErroDialog mErroDialog = new TuiChuChaKanErroDialog(BeiDanCiLianXiActivity.this,R.style.DialogTheme);
                mErroDialog.show();
                mErroDialog.setAPPChoosePayWayListener(new TuiChuChaKanErroDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure() {
                        mErroDialog.dismiss();

                        final Intent intent = new Intent();
                        intent.putExtra("data", new Gson().toJson(mDataBean2));
                        setResult(2000,intent);

                        finish();
                    }

                    @Override
                    public void quexiao() {
                        mErroDialog.dismiss();
                    }
                });
            }else {
                TuiChuCeShiDialog mExitDialog = new TuiChuCeShiDialog(this,R.style.DialogTheme);
                mExitDialog.show();
                mExitDialog.setAPPChoosePayWayListener(new TuiChuCeShiDialog.APPChoosePayWayListener() {
                    @Override
                    public void sure() {
                        mExitDialog.dismiss();

                        final Intent intent = new Intent();
                        intent.putExtra("data", new Gson().toJson(mDataBean2));
                        setResult(2000,intent);

                        finish();
                    }

                    @Override
                    public void quexiao() {
                        mExitDialog.dismiss();
                    }
                });
            }

                RendaVanApplication.beifdancigenghuandianciben = "1";
        }

        // Every key, back included, still reaches the default handling after the dialog is shown.
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Static, so the class holds one callback at a time. Each onCreate overwrites it with one
     * bound to the newest instance.
     */
    public static BeiDanCiCallback mCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

    // Request 10000 leads to message 1, which either moves to the next page or ends the session.
    if (requestCode==10000){
        // wait briefly before moving on to the next page
        new Thread() {
            @Override
            public void run() {
                try {
                    // The 500 ms pause runs on a new worker thread, so the UI thread stays free.
                    // The page change happens later on the UI thread through mHandle.
                    sleep(500);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandle.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }else if (requestCode == 30000) {
            // The returned "data" JSON replaces both beans with fresh, separately parsed copies,
            // the same pairing dowlodingdata sets up.
            String datajson = result.getStringExtra("data");
        mDataBean = new Gson().fromJson(datajson, DanCiBean.class);
        mDataBean2 = new Gson().fromJson(datajson, DanCiBean.class);
    }else if (requestCode==20000 && result != null){
        result.getStringExtra("status");
    }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the page list from the "data" extra, installs the pager and its listener, then sends
     * the index request. It is called once, from onCreate.
     */
    private void dowlodingdata() {


            String data = getIntent().getStringExtra("data");

            // Lists from other sources arrive under a different key; renaming it lets all three
            // parse into DanCiBean's wordsublist. String.replace renames every occurrence of the
            // text, not only the key. Example: type "1" turns "errwordsublist":[...] into
            // "wordsublist":[...].
            if (type.equals("1")){
                data = data.replace("errwordsublist","wordsublist");
            }else if (type.equals("2")){
                data = data.replace("iscolllist","wordsublist");
            }
        // Parsing twice yields two independent object graphs, since Gson builds new objects on
        // each call. That is why mDataBean2 is not affected by the type changes and appends made
        // to mDataBean.
        mDataBean = new Gson().fromJson(data, DanCiBean.class);
        mDataBean2 = new Gson().fromJson(data, DanCiBean.class);

        Random random = new Random();

        // Only response code "10000" produces pages; any other code leaves fragmentArrayList
        // empty.
        if (mDataBean.getCode().equals("10000")){
            // each word gets a randomly chosen exercise type
            for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                // nextInt(4) returns 0 to 3 with equal chance. Page i holds word i here, so pages
                // and entries line up one to one before any re-queueing.
                int m = random.nextInt(4);
                LogUtil.e("errwordsublist",">>>>>"+m);
                if (m==0){
                    mDataBean.getData().getWordsublist().get(i).setDanCiType("0");
                    fragmentArrayList.add(new BeiCiDanCiXuanYiFragment(mDataBean, i));
                }else if (m==1){
                    mDataBean.getData().getWordsublist().get(i).setDanCiType("1");
                    fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean, i));
                }else if (m==2){
                    mDataBean.getData().getWordsublist().get(i).setDanCiType("2");
                    fragmentArrayList.add(new TingYiBianYIFragment(mDataBean, i));
                }else {
                    mDataBean.getData().getWordsublist().get(i).setDanCiType("3");
                    fragmentArrayList.add(new PinXieZuHeFragment(mDataBean, i));
                }
                }
            }
        mViewPager.setOffscreenPageLimit(0);
        // This adapter wraps the same fragmentArrayList that DoRight and DoWrong append to.
        mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));

        mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // index and mSelectIndex are both set to the newly selected page.
                index = i;

                mSelectIndex = i;

                // Example: after reaching page 3, going back to page 1 leaves MaxIndex at 3 and
                // shows next. Returning to page 3 hides it again.
                if (i>=MaxIndex){
                    MaxIndex = i;
                    mNextQ.setVisibility(View.INVISIBLE);
                }else {
                    mNextQ.setVisibility(View.VISIBLE);
                }

                // The up button is removed on the first page, which keeps mSelectIndex-1 from
                // going below 0.
                if (i>0){
                    mUpQusion.setVisibility(View.VISIBLE);
                }else {
                    mUpQusion.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after the pager is set up and relies on the parsed list, because the request uses
        // the first word's wid.
        dowlonlod();
    }

    /**
     * Sends a GetTestIndex request for the list identified by the first entry's wid. Index 0 is
     * read unconditionally, so the list must hold at least one word.
     */
    private void dowlonlod( ) {

      Map<String,String> map = new HashMap<>();
        String messageJson = null;

        try {
            // Uses the same credential fields as saveerro, without the device data or the content.
            messageJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +"\"key\":\"" + User.getAppKey(BeiDanCiLianXiActivity.this)+"\"," +
                    "\"token\":\"" + User.getToken(BeiDanCiLianXiActivity.this)+"\"," +
                    "\"wid\":\"" + mDataBean.getData().getWordsublist().get(0).getWid()+
                    "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = AesEncryptionUtil.encrypt(messageJson, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

        map.put("encode_mcaesdata",result);

        RetrofitClientUrlNew.request(BeiDanCiLianXiActivity.this, RetrofitClientUrlNew.createApi().GetTestIndex(map),
                new IResponseListener<BaseIndexMessDataExtend>() {
                    @Override
                    public void onSuccess(BaseIndexMessDataExtend baseMess) {
                    }

                    @Override
                    public void onFail(OkHttpException failuer) {
                    }
                },true);
    }

}
