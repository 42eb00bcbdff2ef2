/*
 * Loads and shows the main word-study summary for the book whose id arrives in the "wid" intent
 * extra. dowlodingdata encrypts the request fields, sends them through RetrofitClientUrlNew and
 * parses the reply into mMainBean; on code "10000", initUI builds the three progress fragments in
 * a ViewPager, or refreshes one of them. onCreate wires the click handlers, pauses any playing
 * audio or video, and starts the first load with type "0". onActivityResult, onResume and a
 * successful resetdata reload with other type values. The field code, copied from each parsed
 * reply, gates the start and practice buttons: 0 or 2 opens an expiry dialog instead of
 * navigating.
 */
package com.cn.rendavan.activitys.beidanci;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.Bean.RefreshFmFragmentEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.beidancibean.BeiDanCiMainPagerBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ChongXinXueXiDialog;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fragments.WanChengJinDuFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiJinDuFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiDanCiMeiRiJinDuFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BeiDanCiActivity extends BaseActivity {
    /**
     * Public static, so other classes can read it. It is written only by initUI during a refresh
     * while page 0 is selected, so the first load does not set it.
     */
    public static String mBookName;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_titleText)
    private TextView mTitletext;
    @ViewInject(R.id.zhuanxianglianxi)
    private TextView zhuanxianglianxi;
    @ViewInject(R.id.ciku)
    private LinearLayout mCiKu;
    @ViewInject(R.id.mydatapager)
    private ViewPager mViewPager;

    @ViewInject(R.id.beicijindu)
    private TextView beicijindu;
    @ViewInject(R.id.meirijilu)
    private TextView meirijilu;
    @ViewInject(R.id.wanchengqingk)
    private TextView wanchengqingk;
    /**
     * Index of the selected ViewPager page, kept by onPageSelected. initUI reads it on a refresh
     * to choose the one fragment that gets the new data. It starts at 0, the page shown after the
     * adapter is first set.
     */
    private int Showindex = 0;
    @ViewInject(R.id.kaishibeici)
    private TextView kaishibeici;
    @ViewInject(R.id.myshoucang)
    private LinearLayout mMyShouCang;
    @ViewInject(R.id.mycuoci)
    private LinearLayout mMycuoci;

    @ViewInject(R.id.mycikunum)
    private TextView wodecikunum;
    @ViewInject(R.id.wodeerroword)
    private TextView wodecuocinum;
    private FragmentManager fragmentManager;

    private ArrayList<Fragment> fragmentArrayList;
    private MFragmentPagerAdapter mAdapter;
    private BeiCiJinDuFragment mJinDuFragment;
    private BeiDanCiMeiRiJinDuFragment mMeiRiJinDuFragment;
    private WanChengJinDuFragment mWanChengJinDuFragment;
    private LoadDialog mDialog;
    private int stat = -1;
    /**
     * 主页面bean
     */
    private BeiDanCiMainPagerBean mMainBean;
    /**
     * Copied from mMainBean.getData().getCode() on every reply that contains data. It defaults to
     * 0, so a tap on either gated button before the first reply arrives shows the expiry dialog.
     */
    int code;

    /**
     * Sent in every main-page request and in the refresh event. If the extra is absent, string
     * concatenation puts the text null into the JSON as the wid value.
     */
    String wid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidanci_layout);
        // Fills the @ViewInject fields from the layout set just above. It must run after
        // setContentView, and before any field below is used, or those views stay null.
        ViewUtils.inject(this);
        mTitletext.setText("背单词");
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        fragmentManager = getSupportFragmentManager();
        // Starts empty and is filled exactly once, in initUI's first-load branch, in page order 0,
        // 1, 2.
        fragmentArrayList = new ArrayList<>();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFinish();
            }
        });
        beicijindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three tab headers map to pages 0, 1 and 2 in the order initUI adds the
                // fragments. The header colors change in onPageSelected, not here.
                mViewPager.setCurrentItem(0);
            }
        });
        meirijilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1);
            }
        });
        wanchengqingk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(2);
            }
        });
        // Read before the first dowlodingdata call below, which places it in the request body.
        wid = getIntent().getStringExtra("wid");
        mMyShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of these three entries opens its screen only for a logged-in user and sends
                // everyone else to PhoneLoginActivity.
                if (User.isLogin(BeiDanCiActivity.this)) {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiShouChangActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);

                }
            }
        });
        mCiKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanCiActivity.this)) {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiCiKuActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        mMycuoci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(BeiDanCiActivity.this)) {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiCuoCiActivity.class);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        zhuanxianglianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values 0 and 2 take the expiry path. Example: code 2 plus a confirm tap by a
                // logged-in user with the guide flag already set opens DanCiBooksActivity with
                // request 20000. Its result falls into onActivityResult's default branch, which
                // reloads with type "1".
                if (code == 0 || 2 == code) {
                    final CommomDialog dialog = new CommomDialog(BeiDanCiActivity.this, R.style.dialog, "您的单词本已过期", "请续费或者更换单词本", new CommomDialog.OnCloseListener() {


                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                            if (confirm) {

                                if (User.isLogin(BeiDanCiActivity.this)) {
                                    // The stored default is "", so an empty value means the book
                                    // guide has never been recorded and the guide screen opens
                                    // instead of the book list.
                                    String beidan = (String) AppsLocalConfig.readConfig(BeiDanCiActivity.this, "beidancibookyindaoye", "beidancibookyindaoye", "", 5);
                                    if (beidan.isEmpty()) {
                                        //未引导过
                                        PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiCeBookFirstActivity.class);
                                    } else {
                                        //已经引导过
                                        Intent intent = new Intent(BeiDanCiActivity.this, DanCiBooksActivity.class);
                                        intent.putExtra("tanchubiaoshi", "11110");
                                        intent.putExtra("languageId", SpUtil.getLanguageId());
                                        startActivityForResult(intent, 20000);
                                    }

                                } else {
                                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                                }

                                // The dialog is dismissed after either navigation path; a cancel
                                // tap only dismisses.
                                dialog.dismiss();

                            } else {
                                dialog.dismiss();
                            }

                        }


                    }).setPositiveButton("我的词库");
                    dialog.show();
                } else {
                    if (User.isLogin(BeiDanCiActivity.this)) {
                        Bundle bundle = new Bundle();
                        // This branch runs only when code is neither 0 nor 2. That value can come
                        // only from a parsed reply, so mMainBean is already set here.
                        bundle.putString("wid", mMainBean.getData().getWid());
                        PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanZhuanXiangActivity.class,bundle);
                    } else {
                        PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                    }
                }
            }
        });
        // Background audio is paused, and the temp directory deleted, only when a player exists
        // and is currently playing.
        if (MusicServer.musicUtil != null) {
            if (MusicServer.musicUtil.getmMediaPlayer() != null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                MusicServer.musicUtil.getmMediaPlayer().pause();

                BaseFileUtil.deleteFile(FileUtils.getTempDir());


            }
        }
        if (FmVideoMainActivity.videoView != null) {
            // A static video view left by the video screen is paused so its sound does not overlap
            // this screen.
            FmVideoMainActivity.videoView.pause();
        }
        // Type "0" marks the first load. The type changes behavior only on reply code "10099",
        // where "5" finishes the activity.
        dowlodingdata("0");
        // EventBus rejects registration of a class with no @Subscribe method, which is why the
        // empty onEvent below exists; the matching unregister is in onDestroy.
        EventBus.getDefault().register(BeiDanCiActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BeiDanCiActivity.this);
    }

    @Subscribe
    public void onEvent(String message) {
    }

    /**
     * 请求回调，根据requestCode辨识当前界面是否刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode decides the action; resultCode and data are not read. 20020 does
        // nothing. 20001, used after a "10099" reply, reloads with "5", so a second "10099"
        // finishes the activity instead of reopening the book list. Every other code, including
        // 2000 and 20000, reloads with "1".
        if (requestCode == 20020) {
        } else if (requestCode == 20001) {
            dowlodingdata("5");
        } else if (requestCode == 2000) {
            dowlodingdata("1");
        } else {
            dowlodingdata("1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen can set this static flag to "1" to force a reload on return.
        // dowlodingdata sets it back to "0" after any reply that contains data.
        if (RendaVanApplication.beifdancigenghuandianciben.equals("1")) {
            dowlodingdata("1");
        }
    }


    private AppsHttpRequest mrequest;


    /**
     * type is "0" for the first load, "1" for refreshes and "5" after returning from the book list
     * opened on "10099". The reply drives initUI, the book chooser, a logout dialog or a toast.
     */
    private void dowlodingdata(final String type) {
        Map<String, String> jsonParams = new HashMap<String, String>();
        String jsonStr = null;
        try {
            // The JSON is built by hand from signcode, key, wid and token. If any call throws,
            // jsonStr stays null and that null is what gets encrypted.
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"wid\":\"" + wid + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode_str = AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        // The encrypted text is the only form field sent, under "encode_mcaesdata".
        jsonParams.put("encode_mcaesdata", encode_str);

        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetMainPage(jsonParams), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // The reply is turned back into JSON and checked by substring, so any key or value
                // containing "data" selects this branch before it is parsed again as
                // BeiDanCiMainPagerBean.
                String dataStr = new Gson().toJson(bean);
                if (dataStr.indexOf("data") != -1) {
                    mMainBean = new Gson().fromJson(dataStr, BeiDanCiMainPagerBean.class);
                    // Read before the reply code is checked, so any reply that reaches this point
                    // must carry a data object.
                    code = mMainBean.getData().getCode();
                    if (mMainBean.getCode().equals("10000")) {

                        // Only "10000" builds or refreshes the pages and counters.
                        initUI();
                    } else if (mMainBean.getCode().equals("10099")) {
                        RendaVanApplication.beifdancigenghuandianciben.equals("0");
                        // Example: the first load ("0") gets "10099", so the book list opens with
                        // 20001. On return onActivityResult reloads with "5", and a second "10099"
                        // finishes this screen.
                        if (type.equals("5")) {
                            RendaVanApplication.beifdancigenghuandianciben.equals("0");
                            finish();
                        } else {
                            RendaVanApplication.beifdancigenghuandianciben.equals("0");
                            Intent intent = new Intent(BeiDanCiActivity.this, DanCiBooksActivity.class);
                            intent.putExtra("tanchubiaoshi", "11110");
                            intent.putExtra("languageId", SpUtil.getLanguageId());
                            startActivityForResult(intent, 20001);
                        }
                    } else if (mMainBean.getCode().equals("10016") || mMainBean.getCode().equals("10017") || mMainBean.getCode().equals("10018") || mMainBean.getCode().equals("10019")) {
                        // Codes "10016" to "10019" show the server message in a logout dialog that
                        // a tap outside cannot close.
                        LogoutTiShiDialog mPopWindow = new LogoutTiShiDialog(BeiDanCiActivity.this, R.style.DialogTheme, mMainBean.getMsg());
                        mPopWindow.setCanceledOnTouchOutside(false);
                        mPopWindow.show();
                    } else {
                        Toast.makeText(BeiDanCiActivity.this, mMainBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Cleared for every data reply, whatever its code, so onResume does not reload
                    // again.
                    RendaVanApplication.beifdancigenghuandianciben = "0";
                } else {
                    // Replies without data get the same "10099", logout and toast handling, but
                    // never reach initUI and leave the reload flag unchanged.
                    if (bean.getCode().equals("10099")) {
                        if (type.equals("5")) {
                            finish();
                        } else {
                            Intent intent = new Intent(BeiDanCiActivity.this, DanCiBooksActivity.class);
                            intent.putExtra("tanchubiaoshi", "11110");
                            intent.putExtra("languageId", SpUtil.getLanguageId());
                            startActivityForResult(intent, 20001);
                        }
                    } else if (bean.getCode().equals("10016") || bean.getCode().equals("10017") || bean.getCode().equals("10018") || bean.getCode().equals("10019")) {
                        LogoutTiShiDialog mPopWindow = new LogoutTiShiDialog(BeiDanCiActivity.this, R.style.DialogTheme, bean.getMsg());
                        mPopWindow.setCanceledOnTouchOutside(false);
                        mPopWindow.show();
                    } else {
                        Toast.makeText(BeiDanCiActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Posted after every successful reply, whatever its code, carrying wid and
                // "notifyStudy" for subscribers elsewhere.
                EventBus.getDefault().post(new RefreshFmFragmentEvent(wid, "notifyStudy"));
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);
    }

    /**
     * 主页面
     */
    private void initUI() {
        kaishibeici.setText("开始背单词");
        // On a refresh, only the fragment at Showindex gets the new bean. Example: with page 1
        // selected, only mMeiRiJinDuFragment is updated, and pages 0 and 2 keep older data. The
        // adapter is then told the data set changed.
        if (mJinDuFragment != null) {
            if (Showindex == 0) {
                mJinDuFragment.setdata(mMainBean);
                mBookName = mMainBean.getData().getBookname();
            } else if (Showindex == 1) {
                if (mMeiRiJinDuFragment != null) {
                    mMeiRiJinDuFragment.setdata(mMainBean);
                }
            } else {
                if (mWanChengJinDuFragment != null) {
                    mWanChengJinDuFragment.setdata(mMainBean);
                }
            }

            mAdapter.notifyDataSetChanged();
        } else {
            kaishibeici.setText("开始背单词");
            // First load: each fragment is built with the same bean, and the list order fixes the
            // page indexes used by the tabs and by Showindex.
            mJinDuFragment = new BeiCiJinDuFragment(mMainBean);
            mMeiRiJinDuFragment = new BeiDanCiMeiRiJinDuFragment(mMainBean);
            mWanChengJinDuFragment = new WanChengJinDuFragment(mMainBean);


            fragmentArrayList.add(mJinDuFragment);
            fragmentArrayList.add(mMeiRiJinDuFragment);
            fragmentArrayList.add(mWanChengJinDuFragment);
            mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
            mViewPager.setAdapter(mAdapter);//给ViewPager设置适配器
            // A limit of 3 keeps all three pages alive, so the fragment references above stay the
            // ones on screen while the user swipes.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Saved for the next refresh. The selected tab header turns lanseziti and the
                    // other two turn black.
                    Showindex = position;
                    if (position == 0) {
                        beicijindu.setTextColor(getResources().getColor(R.color.lanseziti));
                        meirijilu.setTextColor(getResources().getColor(R.color.black));
                        wanchengqingk.setTextColor(getResources().getColor(R.color.black));
                    } else if (position == 1) {

                        beicijindu.setTextColor(getResources().getColor(R.color.black));
                        meirijilu.setTextColor(getResources().getColor(R.color.lanseziti));
                        wanchengqingk.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        beicijindu.setTextColor(getResources().getColor(R.color.black));
                        meirijilu.setTextColor(getResources().getColor(R.color.black));
                        wanchengqingk.setTextColor(getResources().getColor(R.color.lanseziti));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

        //判断是否背完单词
        if (mMainBean.getData().getFinishtype() == 1) {
            // Finishtype 1 relabels the button, and the click handler below then offers a restart
            // instead of opening the study screen.
            kaishibeici.setText("重新学习");
        } else {
            kaishibeici.setText("开始背单词");
        }
        // Set on every initUI call, replacing the previous listener, so the handler always reads
        // the latest mMainBean. It uses the same expiry gate on code as the practice entry.
        kaishibeici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (code == 0 || 2 == code) {
                    final CommomDialog dialog = new CommomDialog(BeiDanCiActivity.this, R.style.dialog, "您的单词本已过期", "请续费或者更换单词本", new CommomDialog.OnCloseListener() {


                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                            if (confirm) {

                                if (User.isLogin(BeiDanCiActivity.this)) {
                                    String beidan = (String) AppsLocalConfig.readConfig(BeiDanCiActivity.this, "beidancibookyindaoye", "beidancibookyindaoye", "", 5);
                                    if (beidan.isEmpty()) {
                                        //未引导过
                                        PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiCeBookFirstActivity.class);
                                    } else {
                                        //已经引导过
                                        Intent intent = new Intent(BeiDanCiActivity.this, DanCiBooksActivity.class);
                                        intent.putExtra("tanchubiaoshi", "11110");
                                        intent.putExtra("languageId", SpUtil.getLanguageId());
                                        startActivityForResult(intent, 20000);

                                    }

                                } else {
                                    PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                                }

                                dialog.dismiss();

                            } else {
                                dialog.dismiss();
                            }

                        }


                    }).setPositiveButton("我的词库");
                    dialog.show();
                } else {
                    if (User.isLogin(BeiDanCiActivity.this)) {
                        // A separate guide flag from the book guide. An empty value sends the user
                        // to the start guide screen first.
                        String beidan = (String) AppsLocalConfig.readConfig(getApplicationContext(), "beidancikaishiyindaoye", "beidancikaishiyindaoye", "", 5);

                        if (beidan.isEmpty()) {
                            //未引导过
                            PassagewayHandler.jumpActivity(BeiDanCiActivity.this, BeiDanCiKaiShiFirstActivity.class);

                        } else {
                            // A finished book asks for confirmation, and confirming calls
                            // resetdata. Otherwise BeiDanMainActivity opens with 2000, and its
                            // result reloads with "1".
                            if (mMainBean.getData().getFinishtype() == 1) {
                                //提示是否重新背单词

                                final ChongXinXueXiDialog mChongXinXueXi = new ChongXinXueXiDialog(BeiDanCiActivity.this, R.style.DialogTheme);
                                // The listener is attached right after show; its callbacks fire
                                // only on a user tap.
                                mChongXinXueXi.show();
                                mChongXinXueXi.setAPPChoosePayWayListener(new ChongXinXueXiDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void sure() {
                                        // resetdata dismisses this dialog only when the reset
                                        // succeeds, so it stays open on an error code or a failed
                                        // request.
                                        resetdata(mChongXinXueXi);
                                    }

                                    @Override
                                    public void quexiao() {
                                        mChongXinXueXi.dismiss();
                                    }
                                });
                            } else {
                                //跳转
                                Intent intent = new Intent(BeiDanCiActivity.this, BeiDanMainActivity.class);
                                startActivityForResult(intent, 2000);
                            }

                        }

                    } else {
                        PassagewayHandler.jumpActivity(BeiDanCiActivity.this, PhoneLoginActivity.class);
                    }

                }
            }
        });


        //我的错词

        wodecuocinum.setText(String.valueOf(mMainBean.getData().getErrornum()));

        //我的词库
        wodecikunum.setText(String.valueOf(mMainBean.getData().getMywordnum()));


    }

    /**
     * Asks the server to reset study progress. The payload carries signcode, key and token but no
     * wid, unlike the main-page request.
     */
    private void resetdata(final ChongXinXueXiDialog mChongXinXueXi) {
        Map<String, String> jsonParams = new HashMap<String, String>();
        String jsonStr = null;
        try {
            jsonStr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\"" + User.getToken(this) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_str = AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        jsonParams.put("encode_mcaesdata", encode_str);
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().ResetBook(jsonParams), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend extend) {
                if (extend.getCode().equals("10000")) {
                    // The label is reset at once, and the reload with "1" then lets initUI set it
                    // again from the fresh finishtype.
                    kaishibeici.setText("开始背单词");
                    mChongXinXueXi.dismiss();
                    //刷新数据
                    dowlodingdata("1");

                } else if (extend.getCode().equals("10016") || extend.getCode().equals("10017") || extend.getCode().equals("10018") || extend.getCode().equals("10019")) {
                    // Same logout handling as dowlodingdata; the restart dialog stays open beneath
                    // it.
                    LogoutTiShiDialog mPopWindow = new LogoutTiShiDialog(BeiDanCiActivity.this, R.style.DialogTheme, extend.getMsg());
                    mPopWindow.setCanceledOnTouchOutside(false);
                    mPopWindow.show();
                } else {
                    Toast.makeText(BeiDanCiActivity.this, extend.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        }, true);
    }
}
