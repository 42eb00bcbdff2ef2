/*
 * Runs a paged vocabulary drill. Each request is a hand-built JSON string, AES-encrypted into a
 * single encode_mcaesdata form field. speciallytrain fetches one page of questions and builds one
 * fragment per question into the pager. Fetched pages are cached in pageindexlist, so the section
 * popup and end-of-page advance can reuse them instead of refetching. The static mCallback, the
 * handler and onActivityResult move to the next question, load the next page, or show the
 * completion dialog. Position is tracked by the counter text in mMuQianIndex together with
 * startindex and the pager position. onDestroy uploads pag and mSelectIndex. The first load asks
 * the server for a saved position to resume.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.rendavan.Bean.ZhuanXiangDanCiBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.IndexChooseAdapter;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogZhuanXiang;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.TiMuYiCeShiWanChengDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiDanCiXuanYiFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.PinXieZuHeFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.TingYiBianYIFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.ZhongWenXuanCiFragment;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.BeiDanCiCallback;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in instance fields shared by the listeners, network callbacks and popup. The
 * pager, the question list in mDataBean and fragmentArrayList must all describe the same page,
 * because pager positions are used directly as indexes into getWordsublist().
 */
public class BeiDanZhuanXiangLianXiInnerActivity extends BaseActivity {
    /**
     * AES_KEY and AES_IV are passed to AesEncryptionUtil.encrypt for every payload built here:
     * postword, speciallytrain, uplodindex and dowlonlod.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_HERE";
    private static final String AES_IV = "0123456789ABCDEF";

    @ViewInject(R.id.playout)
    private LinearLayout playout;
    /**
     * Page numbers are 1-based, and the current page's section entry is read as
     * pagelist.get(pag-1). So pag must stay between 1 and pagelist.size() wherever that read
     * happens.
     */
    private int pag = 1;//记录当前的分页
    /**
     * This is a position inside the current page's fragment list, not a global question number.
     * Every page switch sets it back to 0.
     */
    private int index = 0;//记录当前题目
    /**
     * Mirrors the selected pager position and is uploaded as "lastindex" by uplodindex when the
     * screen is destroyed.
     */
    private int mSelectIndex = 0;//记录选中题目
    @ViewInject(R.id.buttomlayout)
    private LinearLayout buttomlayout;//用 于标识是否显示答案
    private PopupWindow mPopWindow;
    @ViewInject(R.id.myviewpager)
    private NoPreloadViewPager mViewPager;
    private MFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    /**
     * Every page build appends that page's questions here. This class only ever appends, so
     * revisiting a page adds its questions again.
     */
    List<ZhuanXiangDanCiBean.WordsublistBean> mtempDataList = new ArrayList<>();
    /**
     * Replaced by each non-empty fetch, by restoring a cached page, and by the JSON returned from
     * the explanation screen under request code 30000.
     */
    private ZhuanXiangDanCiBean mDataBean; //存储数据
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.chooseindex)
    private LinearLayout mchooseindex; //用于显示当前所在位置
    @ViewInject(R.id.paper_feelBackButton)
    private LinearLayout mFamKui;//用于反馈
    @ViewInject(R.id.count)
    private TextView mCount;
    @ViewInject(R.id.index)
    private TextView mMuQianIndex;//目前index位置
    private LoadDialog mDialog;//加载loading
    @ViewInject(R.id.next)
    private TextView mNextQ;//答题后的下一题
    @ViewInject(R.id.up)
    private TextView mUpQusion;//答题后的上一题
    private String mZHuanXiangType;
    /**
     * Filled from the first non-empty response only, because each assignment is guarded by size()
     * <= 0. Each entry's status flag marks the section highlighted in the popup grid, and loops
     * here keep exactly one entry set.
     */
    private List<ZhuanXiangDanCiBean.PageBean> pagelist = new ArrayList<>();
    private IndexChooseAdapter madapter;
    /**
     * The word-set id from the launching intent. It is sent in every request built here except
     * postword, which sends the current question's own wid instead.
     */
    private String wid;
    /**
     * Each entry maps "page" to the page number as a String and "data" to that page's response.
     * Lookups parse the String back to an int to compare. A page fetched twice is appended twice.
     */
    private List<HashMap<String, Object>> pageindexlist = new ArrayList<>();//用于缓存分页查看页面
    /**
     * Snapshot of the pager's current item, taken on every scroll-state change. onPageScrolled
     * compares against it to pick a direction.
     */
    private int mViewPagerIndex = 0;//用于记录每次点击的页码
    /**
     * Set in onPageScrolled to 1 when the scrolled position equals the recorded mViewPagerIndex,
     * otherwise 0. onPageSelected adds 1 to the counter for 1 and subtracts 1 for 0.
     */
    private int scrllto = -1;//记录滑动方向：1为向后，0为向前
    /**
     * The up and next buttons set this to 1 because they change the counter themselves.
     * onPageSelected then skips its own change so the counter isn't moved twice, and resets the
     * flag to 0.
     */
    private int scstatus = 0;
    @ViewInject(R.id.chakanjiexi)
    private LinearLayout chakanjiexi;
    private int save=1;
    /**
     * Global number of the first question on the current page, taken from PageBean.getStart().
     * Counter minus startindex gives the pager position: with start 21 and a counter of 23, the
     * position is 2.
     */
    int startindex=1;
    int scindex=0;
    /**
     * Highest pager position selected so far. It is only ever raised, including across page
     * changes.
     */
    int maxindex=0;
    int toasshow=0;
    /**
     * Created in onCreate on the main thread. A message with what == 1 runs the same advance logic
     * as the answer callback's status-1 path and onActivityResult's request 10000.
     */
    Handler mHandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidancizhuanxianglianxi_layout);
        ViewUtils.inject(this);
        // The "name" extra becomes the title. The "type" extra picks the question kind: "1", "2"
        // and "3" map to three fragment classes, and any other value to PinXieZuHeFragment.
        mTitleText.setText(getIntent().getStringExtra("name"));
        wid = getIntent().getStringExtra("wid");
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        mZHuanXiangType = getIntent().getStringExtra("type");
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        //预加载
        mViewPager.setOffscreenPageLimit(0);
        // indextype "0" makes the first successful build call dowlonlod to offer resuming.
        // jumstatus "0" leaves the pager at its first item.
        speciallytrain(mZHuanXiangType, "0", "0");
        mFamKui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback requires a login. Otherwise the user is sent to the phone login screen
                // and no dialog opens.
                if (User.isLogin(BeiDanZhuanXiangLianXiInnerActivity.this)) {
                    FanKuiDialog dialog = new FanKuiDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                    dialog.show();
                    // These window flags let the dialog's text field take focus and the keyboard
                    // resize the window, with the keyboard hidden at first.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String str) {
                            // Empty text only shows a prompt. Any other text is posted against the
                            // question at the current index.
                            if (str.equals("")) {
                                MessageHandler.showToast(BeiDanZhuanXiangLianXiInnerActivity.this, "写点什么！？");
                                return;
                            }
                            BeiDanZhuanXiangLianXiInnerActivity.this.postword(str);
                        }
                    });
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangLianXiInnerActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        mchooseindex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup sizes itself from mDataBean's page list, so it stays closed until a
                // page has loaded.
                if (mDataBean == null || mDataBean.getData() == null) return;
                showPopupWindow();
            }
        });
        mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the scrolled question's isScrilingstatus to the pager's setstatus, which
                // indexes getWordsublist() by pager position. The last fragment is skipped.
                if (position < fragmentArrayList.size() - 1) {
                    mViewPager.setstatus(mDataBean.getData().getWordsublist().get(position).isScrilingstatus());
                }
                if (mViewPagerIndex == position) {
                    //向左滑动
                    scrllto = 1;
                } else {
                    //向右滑动
                    scrllto = 0;
                }
            }
            @Override
            public void onPageSelected(final int i) {
                // On selection, the next button is shown only when the selected question's flag is
                // set and it isn't the last one. The up button is shown only when the previous
                // question's flag is set. The counter then moves by one in the direction from
                // scrllto. For example, a counter of 23 after a backward swipe becomes 22.
                toasshow=0;
                // Position 0 of any page shows the "no more records in this section" toast.
                if(i==0){
                    Toast.makeText(BeiDanZhuanXiangLianXiInnerActivity.this,"本区间内无更多记录，\n可切换其他区间继续查看",Toast.LENGTH_SHORT).show();
                }
                if (i < fragmentArrayList.size() - 1) {
                    boolean status = mDataBean.getData().getWordsublist().get(i).isScrilingstatus();
                    if (status) {
                        mNextQ.setVisibility(View.VISIBLE);
                    } else {
                        mNextQ.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mNextQ.setVisibility(View.INVISIBLE);
                }
                if (i > 0) {
                    boolean upstatus = mDataBean.getData().getWordsublist().get(i - 1).isScrilingstatus();
                    if (upstatus) {
                        mUpQusion.setVisibility(View.VISIBLE);
                    } else {
                        mUpQusion.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mUpQusion.setVisibility(View.INVISIBLE);
                }
                if (scrllto == 0) {
                    if (scstatus == 0) {
                        // The counter is read back from the TextView, so it must always hold a
                        // plain integer, or parseInt throws.
                        mMuQianIndex.setText(String.valueOf(Integer.parseInt(mMuQianIndex.getText().toString()) - 1));
                    }
                } else {
                    if (scstatus == 0) {
                        mMuQianIndex.setText(String.valueOf(Integer.parseInt(mMuQianIndex.getText().toString()) + 1));
                    }
                }
                // index, mSelectIndex and scindex all follow the selected position, so later
                // advances and uploads use it.
                index = i;
                mSelectIndex = i;
                scindex=i;
                scstatus = 0;
                if(i>maxindex){
                    maxindex=i;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                mViewPagerIndex = mViewPager.getCurrentItem();
            }
        });
        mHandle=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==1){
                    // The difference equals 1 only when the counter is on the page's last
                    // question. Example: 10 fragments, startindex 21, counter 30 gives 10 - 9 = 1,
                    // so the next page is fetched with jumstatus "1" and the pager goes to
                    // position 0.
                    if (fragmentArrayList.size() - (Integer.parseInt(mMuQianIndex.getText().toString())-startindex) ==  1) {
                        pag++;
                        index = 0;
                        speciallytrain(mZHuanXiangType, "1", "1");
                    } else {
                        // Not at page end: when the counter equals the total count, the completion
                        // dialog opens, and only its suiji choice closes the screen. Otherwise the
                        // pager steps to index + 1.
                        if (mMuQianIndex.getText().toString().equals(mCount.getText().toString())) {
                            TiMuYiCeShiWanChengDialog dialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                            dialog.show();
                            dialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                                @Override
                                public void zhengxu() {

                                }
                                @Override
                                public void daoxu() {

                                }
                                @Override
                                public void suiji() {
                                    finish();
                                }
                            });
                        } else {
                            mViewPager.setCurrentItem(index + 1);
                        }
                    }
                }
            }
        };
        //查看解析
        chakanjiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(BeiDanZhuanXiangLianXiInnerActivity.this)) {
                    // The explanation screen receives the whole current page as Gson JSON, with
                    // the current index under both "choosedaci" and "chooseid". Request code 30000
                    // routes its result to onActivityResult, which replaces mDataBean.
                    Intent intent = new Intent(BeiDanZhuanXiangLianXiInnerActivity.this, ZhuanXiangBeiDanCiJieXiActivity.class);
                    intent.putExtra("data", new Gson().toJson(mDataBean));
                    intent.putExtra("choosedaci", String.valueOf(index));
                    intent.putExtra("chooseid", String.valueOf(index));
                    startActivityForResult(intent, 30000);
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangLianXiInnerActivity.this, PhoneLoginActivity.class);
                }
            }
        });
        //答题后的回调方法
        mCallback = new BeiDanCiCallback() {
            @Override
            public void callback( int status) {
				// Status 1 checks for the page's last question using the counter and startindex.
				// Any other status uses only index against the fragment count.
				if(status==1) {// 此为在下一轮中判断
                    //判断当前是否是下一轮中的最后一题
                    //查看当前分页状态
                    for (int c = 0; c < pagelist.size(); c++) {
                        pagelist.get(c).isStatus();
                    }
                    // Same end-of-page test as the handler. On the last question, the next page is
                    // taken from the cache when possible, before falling back to the network.
                    if (fragmentArrayList.size() - (Integer.parseInt(mMuQianIndex.getText().toString())-startindex) ==  1) {
                        String result = "-1";
                        for (int k = 0; k < pageindexlist.size(); k++) {
                            // kg indexes pagelist with the 1-based pag, so it selects the entry
                            // after the current page's pagelist.get(pag-1). It falls back to 0
                            // when there is at most one entry or pag is past the end, and 0 then
                            // forces a network fetch.
                            int kg = 0;
                            if (pagelist.size() <= 1 || pag >= pagelist.size()) {
                                kg = 0;
                            } else {
                                kg = pag;
                            }
                            // The matching cached page is restored without a request: its
                            // fragments are rebuilt, a fresh adapter is set, and the pager returns
                            // to position 0. pag and startindex are taken from the matched
                            // pagelist entry, and the loop breaks at the first match.
                            if (pagelist.get(kg).getPage() == Integer.parseInt(String.valueOf(pageindexlist.get(k).get("page")))) {
                                if (kg == 0) {
                                    result = "-1";
                                } else {
                                    mDataBean = (ZhuanXiangDanCiBean) pageindexlist.get(k).get("data");
                                    fragmentArrayList.clear();
                                    if (pagelist.size() <= 0) {
                                        pagelist = mDataBean.getData().getPagelist();
                                    }
                                    if (mDataBean.getData().getWordsublist().size() > 0) {
                                        for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                                            mtempDataList.add(mDataBean.getData().getWordsublist().get(i));
                                            if (mZHuanXiangType.equals("1")) {
                                                fragmentArrayList.add(new BeiCiDanCiXuanYiFragment(mDataBean,i));
                                                mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                            } else if (mZHuanXiangType.equals("2")) {
                                                fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean,i));
                                                mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                            } else if (mZHuanXiangType.equals("3")) {
                                                fragmentArrayList.add(new TingYiBianYIFragment(mDataBean,i));
                                                mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                            } else {
                                                fragmentArrayList.add(new PinXieZuHeFragment(mDataBean,i));
                                                mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                            }
                                        }
                                    }
                                    // A new adapter is built from the just-rebuilt list, so the
                                    // pager drops every fragment of the previous page.
                                    mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
                                    mViewPager.setAdapter(mAdapter);
                                    mViewPager.setCurrentItem(0);
                                    pag = pagelist.get(kg).getPage();
                                    startindex = pagelist.get(kg).getStart();
                                    index = 0;
                                    if (madapter != null) madapter.notifyDataSetChanged();
                                    result = "1";
                                    break;
                                }

                            }
                        }
                        // Not cached: pag moves to the next page number and speciallytrain fetches
                        // it, with jumstatus "1" moving the pager to index 0.
                        if (result.equals("-1")) {
                            pag++;
                            index = 0;
                            speciallytrain(mZHuanXiangType, "1", "1");
                        } else {
                            // After a cache restore, pag equals the restored entry's page. So
                            // pagelist.get(pag-1) is that page's entry when pages are numbered
                            // from 1 in list order, and the counter resets to its start.
                            mMuQianIndex.setText(String.valueOf(pagelist.get(pag-1).getStart()));
                        }
                    } else {
                        if (mMuQianIndex.getText().toString().equals(mCount.getText().toString())) {
                            TiMuYiCeShiWanChengDialog mWanChengDialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                            mWanChengDialog.show();
                            mWanChengDialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                                @Override
                                public void zhengxu() {

                                }

                                @Override
                                public void daoxu() {

                                }

                                @Override
                                public void suiji() {
                                    finish();
                                }
                            });

                        } else {
                            mViewPager.setCurrentItem(index + 1);
                        }
                    }
                }else{
					//判断当前是否是下一轮中的最后一题
					//查看当前分页状态
					for (int c = 0; c < pagelist.size(); c++) {
						pagelist.get(c).isStatus();
					}
					// This path has no page-end fetch. When index is already at or past the
					// fragment count, the completion dialog opens. Otherwise the pager steps
					// forward.
					if (index >= fragmentArrayList.size()) {
					    final TiMuYiCeShiWanChengDialog mWanChengDialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                        mWanChengDialog.show();
                        mWanChengDialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                            @Override
                            public void zhengxu() {

                            }

                            @Override
                            public void daoxu() {

                            }

                            @Override
                            public void suiji() {
                                mWanChengDialog.dismiss();
                                finish();
                            }
                        });

                    } else {
                        mViewPager.setCurrentItem(index + 1);
                    }
				}
            }

            @Override
            public void DoWrong(int status) {

            }

            @Override
            public void DoRight(int status) {

            }
        };
        //答题后上一题
        mUpQusion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the counter to a pager position and steps back one. Example: counter 25
                // and startindex 21 give position 3, and the counter becomes 24. scstatus stops
                // onPageSelected from subtracting again.
                scstatus = 1;
                int inde = Integer.parseInt(mMuQianIndex.getText().toString())-startindex;
                inde -= 1;
                int size = fragmentArrayList.size();
                mMuQianIndex.setText(String.valueOf(Integer.parseInt(mMuQianIndex.getText().toString()) - 1));
                mViewPager.setCurrentItem(inde);
            }
        });
        //答题后下一题
        mNextQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scstatus = 1;
                // Moves forward only if a later fragment exists on this page and the current
                // question's isScrilingstatus is true. The counter is raised here because scstatus
                // suppresses onPageSelected's change.
                if(index<=maxindex) {
                    if (((index + 1) < fragmentArrayList.size()) && (mDataBean.getData().getWordsublist().get(index).isScrilingstatus())) {
                        mViewPager.setCurrentItem(index + 1);
                        mMuQianIndex.setText(String.valueOf(Integer.parseInt(mMuQianIndex.getText().toString()) + 1));
                    }
                }
            }
        });

    }

    /**
     * Sends the feedback text for the question at index: its wid and id, the device IMEI and
     * handset info. Server code "10000" means accepted, and any other code shows the server's
     * message.
     */
    private void postword(String str) {
        LogUtil.e("dlksajkldsjadlksajdlksa", ">>>>>" + mDataBean.getData().getWordsublist().get(index).getWid() + ">>>" + mDataBean.getData().getWordsublist().get(index).getId());
        PhoneInfoUtils info = new PhoneInfoUtils(BeiDanZhuanXiangLianXiInnerActivity.this);
        String mobile = info.getIMEI(BeiDanZhuanXiangLianXiInnerActivity.this);
        String firm = CommonUtils.getHandSetInfo(BeiDanZhuanXiangLianXiInnerActivity.this);
        Map<String, String> mp = new HashMap<>();
        String s = null;
        try {
            // content goes through Gson.toJson, so quotes and backslashes in the user's text are
            // escaped. The other values are inserted unescaped. If building the string throws, s
            // stays null and null is what gets encrypted.
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(index).getWid() + "\",\"device\":\"" + mobile + "\",\"phonetype\":\"" + firm + "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(index).getId() + "\",\"content\":" + new Gson().toJson(str) + "}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server receives only this one field. Every request in this class uses the same field
        // name.
        mp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(BeiDanZhuanXiangLianXiInnerActivity.this, RetrofitClientUrlNew.createApi().postwordback(mp),
                new IResponseListener<BaseMessExtend>() {
                    @Override
                    public void onSuccess(BaseMessExtend t) {
                        if (t.getCode().equals("10000")) {
                            Toast.makeText(BeiDanZhuanXiangLianXiInnerActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BeiDanZhuanXiangLianXiInnerActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        Toast.makeText(BeiDanZhuanXiangLianXiInnerActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //加载数据
    private void speciallytrain(String type, final String indextype, final String jumstatus) {
        Map<String, String> mp = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"wid\":\"" + wid + "\",\"style\":\"" + type + "\",\"page\":\"" + String.valueOf(pag) + "\"" + "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(BeiDanZhuanXiangLianXiInnerActivity.this, RetrofitClientUrlNew.createApi().speciallytrain(mp),
                new IResponseListener<ZhuanXiangDanCiBean>() {
                    @Override
                    public void onSuccess(ZhuanXiangDanCiBean t) {
                        // A non-empty page is cached, becomes mDataBean and replaces the pager
                        // contents. An empty page shows the toast and the completion dialog
                        // instead.
                        if (t.getData().getWordsublist().size() > 0) {
                            mDataBean = t;
                            HashMap<String, Object> pagein = new HashMap<>();
                            pagein.put("page", String.valueOf(pag));
                            pagein.put("data", mDataBean);
                            pageindexlist.add(pagein);
                            // pagelist is only taken from the response when it is still empty, so
                            // later pages never replace the first page's section list.
                            if (pagelist.size() <= 0) {
                                pagelist = mDataBean.getData().getPagelist();
                            }
                            //显示界面
                            if (madapter != null) {
                                for (int i = 0; i < pagelist.size(); i++) {
                                    if (i == pag - 1) {
                                        pagelist.get(i).setStatus(true);
                                    } else {
                                        pagelist.get(i).setStatus(false);
                                    }
                                }
                                madapter.notifyDataSetChanged();
                            }
                            if (t.getData().getWordsublist().size() > 0) {
                                // Requires that pagelist has at least pag entries. Otherwise
                                // get(pag-1) throws.
                                startindex=pagelist.get(pag-1).getStart();
                                save+=1;
                                fragmentArrayList.clear();
                                for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                                    mtempDataList.add(mDataBean.getData().getWordsublist().get(i));
                                    if (mZHuanXiangType.equals("1")) {
                                        fragmentArrayList.add(new BeiCiDanCiXuanYiFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else if (mZHuanXiangType.equals("2")) {
                                        fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else if (mZHuanXiangType.equals("3")) {
                                        fragmentArrayList.add(new TingYiBianYIFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else {
                                        fragmentArrayList.add(new PinXieZuHeFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    }
                                }
                                // Total count and the counter reset to the new page's first global
                                // number. The end-of-page test then starts from counter minus
                                // startindex = 0.
                                mCount.setText(String.valueOf(mDataBean.getData().getCount()));
                                mMuQianIndex.setText(String.valueOf(pagelist.get(pag-1).getStart()));
                                mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
                                mViewPager.setAdapter(mAdapter);
                                // Only the first load from onCreate passes "0", so the resume
                                // prompt is offered at most once per launch through this path.
                                if (indextype.equals("0")) {
                                    dowlonlod(indextype);
                                }
                                //跳转
                                if (jumstatus.equals("1")) {
                                    // Used after advancing past a page end or accepting the resume
                                    // prompt. In both cases index was just set to 0, or left at
                                    // whatever the caller had.
                                    mViewPager.setCurrentItem(index);
                                    mUpQusion.setVisibility(View.INVISIBLE);
                                    if (mDataBean.getData().getWordsublist().size() > 0) {
                                        for (int i = 0; i < pagelist.size(); i++) {
                                            if (i == pag - 1) {
                                                pagelist.get(i).setStatus(true);
                                            } else {
                                                pagelist.get(i).setStatus(false);
                                            }
                                        }
                                    }
                                    if (madapter != null) madapter.notifyDataSetChanged();
                                }
                            } else {
                                LogUtil.e("dsajdlksajdlksajdlksajdlka",">>>>>eeee11");
                                final TiMuYiCeShiWanChengDialog dialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                                dialog.show();
                                dialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                                    @Override
                                    public void zhengxu() {

                                    }

                                    @Override
                                    public void daoxu() {

                                    }

                                    @Override
                                    public void suiji() {
                                        finish();
                                    }
                                });
                            }

                        } else {
                            Toast.makeText(BeiDanZhuanXiangLianXiInnerActivity.this, "本区间内无更多记录，\n可切换其他区间继续查看", Toast.LENGTH_SHORT).show();
                            LogUtil.e("dsajdlksajdlksajdlksajdlka",">>>>>eeee11");
                            final TiMuYiCeShiWanChengDialog dialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                            dialog.show();
                            dialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                                @Override
                                public void zhengxu() {

                                }

                                @Override
                                public void daoxu() {

                                }

                                @Override
                                public void suiji() {
                                    finish();
                                }
                            });
                        }
                    }
                    @Override
                    public void onFail(OkHttpException e) {

                    }
                }, true);
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_popchoosequjian_layout, null);
        int he = this.getWindowManager().getDefaultDisplay().getHeight();
        // Entries are counted three per row. More than 6 rows, meaning at least 21 sections, caps
        // the popup at a third of the screen height. For example, 24 sections give 8 rows, so he /
        // 3 is used. Fewer rows let the popup wrap its content.
        int sum = mDataBean.getData().getPagelist().size() / 3;
        if (sum > 6) {
            mPopWindow = new PopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    he / 3,
                    true);
        } else {
            mPopWindow = new PopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
        }
        mPopWindow.setContentView(contentView);
        LinearLayout myPopHide = contentView.findViewById(R.id.outsidedata);
        GridView gridview = contentView.findViewById(R.id.dataindexgrid);
        // A new adapter is bound to pagelist on every opening. From then on madapter is non-null,
        // so other code also refreshes the highlight.
        madapter = new IndexChooseAdapter(this, pagelist);
        gridview.setAdapter(madapter);
        for (int i = 0; i < pagelist.size(); i++) {
            if (pag - 1 == i) {
                pagelist.get(i).setStatus(true);
            } else {
                pagelist.get(i).setStatus(false);
            }
        }
        madapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // index, startindex and pag are reset to the tapped section before the login
                // check, so they change even when the user is sent to log in.
                index=0;
                startindex=pagelist.get(position).getStart();
                pag = pagelist.get(position).getPage();
                mUpQusion.setVisibility(View.INVISIBLE);
                if (User.isLogin(BeiDanZhuanXiangLianXiInnerActivity.this)) {
                    for (int i = 0; i < pagelist.size(); i++) {
                        if (i == position) {
                            pagelist.get(i).setStatus(true);
                        } else {
                            pagelist.get(i).setStatus(false);
                        }
                    }
                    madapter.notifyDataSetChanged();
                    //查询目前是否存在
                    String result="-1";
                    // The loop does not break. If a page was cached more than once, the last
                    // matching entry ends up in mDataBean and fragmentArrayList, and every match
                    // appends to mtempDataList.
                    for(int o=0;o<pageindexlist.size();o++){
                        if(pagelist.get(position).getPage()==Integer.parseInt(String.valueOf(pageindexlist.get(o).get("page")))){
                            result="1";
                            mDataBean=(ZhuanXiangDanCiBean)pageindexlist.get(o).get("data");
                            fragmentArrayList.clear();
                            if (pagelist.size() <= 0) {
                                pagelist = mDataBean.getData().getPagelist();
                            }
                            if (mDataBean.getData().getWordsublist().size() > 0) {
                                for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                                    mtempDataList.add(mDataBean.getData().getWordsublist().get(i));
                                    if (mZHuanXiangType.equals("1")) {
                                        fragmentArrayList.add(new BeiCiDanCiXuanYiFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else if (mZHuanXiangType.equals("2")) {
                                        fragmentArrayList.add(new ZhongWenXuanCiFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else if (mZHuanXiangType.equals("3")) {
                                        fragmentArrayList.add(new TingYiBianYIFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    } else {
                                        fragmentArrayList.add(new PinXieZuHeFragment(mDataBean,i));
                                        mDataBean.getData().getWordsublist().get(i).setDanCiType(mZHuanXiangType);
                                    }
                                }
                            }
                        }
                    }
                    // Not cached: the page is fetched with jumstatus "0", so the new adapter
                    // starts at its first item without an explicit jump.
                    if(result.equals("-1")){
                        //如果保存里没有数据 从服务器取 记录页码记录
                        speciallytrain(mZHuanXiangType, "1", "0");
                    }else{
                        // Cached: the counter jumps to the section's start and a new adapter
                        // replaces the pager contents. No request is made.
                        mMuQianIndex.setText(String.valueOf(pagelist.get(position).getStart()));
                        mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
                        mViewPager.setAdapter(mAdapter);
                    }
                    mPopWindow.dismiss();
                } else {
                    PassagewayHandler.jumpActivity(BeiDanZhuanXiangLianXiInnerActivity.this, PhoneLoginActivity.class);
                }
				save=pagelist.get(position).getPage();
            }
        });
        myPopHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // The popup is anchored to the bottom of playout's window. Tapping the outsidedata area or
        // outside the popup closes it.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(playout, Gravity.BOTTOM, 0, 0);
    }

    //答题界面的回调方法
    public static BeiDanCiCallback mCallback = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("shuchuqingqiucode", "》》》》" + requestCode + ">>>>>>" + resultCode);
        if (requestCode == 10000) {
            // Request 10000 uses the same advance rule as the handler: fetch the next page at page
            // end, show the completion dialog at the last question overall, and step forward
            // otherwise.
            if (fragmentArrayList.size() - (Integer.parseInt(mMuQianIndex.getText().toString())-startindex) ==  1) {
                pag++;
                index = 0;
                speciallytrain(mZHuanXiangType, "1", "1");
            } else {
                if (mMuQianIndex.getText().toString().equals(mCount.getText().toString())) {
                    TiMuYiCeShiWanChengDialog dialog = new TiMuYiCeShiWanChengDialog(BeiDanZhuanXiangLianXiInnerActivity.this, R.style.DialogTheme);
                    dialog.show();
                    dialog.setAPPChoosePayWayListener(new TiMuYiCeShiWanChengDialog.APPChoosePayWayListener() {
                        @Override
                        public void zhengxu() {

                        }

                        @Override
                        public void daoxu() {

                        }

                        @Override
                        public void suiji() {
                            finish();
                        }
                    });
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
            }
        } else if (requestCode == 30000) {
            // Replaces mDataBean with the bean returned as JSON by the explanation screen. The
            // fragments already in the pager were constructed before this replacement.
            String data_Json = data.getStringExtra("data");
            mDataBean = new Gson().fromJson(data_Json, ZhuanXiangDanCiBean.class);
        }
    }

    /**
     * Bound through xUtils' OnClick injection, which ViewUtils.inject sets up in onCreate.
     */
    @OnClick(R.id.title_with_iconBackButton)
    private void onBanck(View v) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //上传当前index页码
        uplodindex();
        mCallback = null;
    }

    //上传记录当前页码的index
    private void uplodindex() {
        Map<String, String> mp = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"wid\":\"" + wid + "\",\"page\":\"" + pag + "\",\"lastindex\":\"" + mSelectIndex + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("shuchuidnexskajdlksajdsa", ">>" + wid + ">>>>" + pag + ">>>>>" + mSelectIndex);
        mp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(BeiDanZhuanXiangLianXiInnerActivity.this, RetrofitClientUrlNew.createApi().UplodIndex(mp),
                new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean bs) {
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                    }
                });
    }

    //下载上一次记录数据
    private void dowlonlod(final String type) {
        Map<String, String> mp = new HashMap<>();
        String s = null;
        try {
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanZhuanXiangLianXiInnerActivity.this) + "\",\"wid\":\"" + wid + "\"" + "}";
            LogUtil.e("downloduindex", ">>>>>" + wid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, AES_KEY, AES_IV));
        RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().GetTestIndex(mp), new IResponseListener<BaseIndexMessDataExtend>() {
            @Override
            public void onSuccess(final BaseIndexMessDataExtend ms) {
                if (ms.getData().size() > 0) {
                    // A saved page of 1 or less is treated as nothing to resume, so the user stays
                    // on the page already shown.
                    if (Integer.parseInt(ms.getData().get(0).getPage()) > 1) {
                        if (type.equals("0")) {
                            DialogZhuanXiang dialog = new DialogZhuanXiang(BeiDanZhuanXiangLianXiInnerActivity.this, "检测到上次刷题记录\n是否跳转到该位置");
                            dialog.setStyle(R.style.ActionSheetDialogStyle);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setShoreListener(new DialogZhuanXiang.setShoreListener() {
                                @Override
                                public void setShoreActivity() {
                                    // Accepting sets pag to the saved page, so pagelist must
                                    // already hold at least that many entries for get(pag-1). The
                                    // highlight moves, then speciallytrain loads the page and
                                    // jumps the pager to index.
                                    pag = Integer.parseInt(ms.getData().get(0).getPage());
                                    startindex=pagelist.get(pag-1).getStart();
                                    for (int i = 0; i < pagelist.size(); i++) {
                                        if (pagelist.get(i).getPage() == Integer.parseInt(ms.getData().get(0).getPage())) {
                                            pagelist.get(i).setStatus(true);
                                        } else {
                                            pagelist.get(i).setStatus(false);
                                        }
                                    }
                                    if (madapter != null) madapter.notifyDataSetChanged();
                                    //跳转分页
                                    speciallytrain(mZHuanXiangType, "1", "1");
                                }
                                @Override
                                public void setShoreDismiss() {
                                    // Declining keeps the current page and resets the counter to
                                    // its first global number.
                                    mMuQianIndex.setText(String.valueOf(pagelist.get(pag-1).getStart()));
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {

            }
        }, true);
    }
    @Override
    public void onResume(){
        super.onResume();
    }
}
