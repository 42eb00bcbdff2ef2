/*
 * Runs a paged word study screen. It parses the "data" extra into a DanCiBean, builds one
 * BeiCiJieXiFragment per word sub entry, and opens at the "choosedaci" page. Tapping biaojiyizhi
 * sends the current page's word to the setKnow API; on success the word's id goes into indexlist,
 * its page is removed, and the counter and progress bar advance. When no pages remain, a dialog
 * either returns the pruned data with result 5000 or opens BeiDanCiActivity. updatedata removes
 * marked ids from mDataBean and rewrites mess, which the back paths return with result 2000.
 * dowlodingdata refetches the words and rebuilds the pager. Every request sends an AES-encrypted
 * JSON string under "encode_mcaesdata".
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.BeiDanCiWanBiDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.dialog.XianShiWanChengDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiJieXiFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.RoundCornerProgressBar;
import com.cn.rendavan.vo.BaseMessExtend;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeiDanCiBeiCiMoShiActivity extends BaseActivity implements BeiCiJieXiFragment.Callback {

    @ViewInject(R.id.lifttext)
    private TextView mZongShu;
    @ViewInject(R.id.righttext)
    private TextView righttext;

    @ViewInject(R.id.myviewpager)
    private ViewPager mViewPager;
    @ViewInject(R.id.biaojiyizhi)
    private LinearLayout biaojiyizhi;

    @ViewInject(R.id.jinruceshi)
    private TextView mjinruceshi;
    @ViewInject(R.id.pressbar)
    private RoundCornerProgressBar mPressbar;
    private AppsHttpRequest mrequest;
    /**
     * JSON of mDataBean; written in onCreate and rewritten by updatedata, then sent to the
     * practice screen and in results.
     */
    private String mess;
    private LoadDialog mDialog;
    private DanCiBean mDataBean;

    private MFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragmentArrayList;
    private FragmentManager fragmentManager;
    private String datares;
    private int myIndex = 0;
    /**
     * Page index used to pick the word to mark and the fragment to remove. It is set only by
     * onPageSelected and dowlodingdata, so it stays 0 until the first swipe.
     */
    private int chooseindex = 0;
    /**
     * Number of words marked in this session; it drives righttext and the progress bar and is
     * compared against zong.
     */
    private int index = 0;
    /**
     * Word count at load time; it is the divisor for progress and the upper bound for index.
     */
    private int zong = 0;
    /**
     * Ids of words marked so far; findWordIndex skips them to map pages to list positions, and
     * updatedata removes them from mDataBean.
     */
    private List<String> indexlist = new ArrayList<>();

    private String wid;

    private String wordsubid;
    BeiCiJieXiFragment beiCiJieXiFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beicimoshinew_layout);
        ViewUtils.inject(this);
        mrequest = new AppsHttpRequest(this);
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        datares = getIntent().getStringExtra("data");
        // The "data" extra must be present and hold a data object with a word list, or the getData
        // call on the next line fails.
        mDataBean = new Gson().fromJson(datares, DanCiBean.class);
        zong = mDataBean.getData().getWordsublist().size();
        // mess is re-serialized from the parsed bean rather than copied from the raw extra.
        mess = new Gson().toJson(mDataBean);
        // parseInt throws if "choosedaci" is missing or not numeric; the guide screen passes "0".
        myIndex = Integer.parseInt(getIntent().getStringExtra("choosedaci"));
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();
        mZongShu.setText(String.valueOf(mDataBean.getData().getWordsublist().size()));
        // One fragment per list entry, each given the whole bean and its own position; removing
        // fragments later keeps pages in the same order as the unmarked words.
        for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
            beiCiJieXiFragment = new BeiCiJieXiFragment(mDataBean, i);
            fragmentArrayList.add(beiCiJieXiFragment);
        }
        if (beiCiJieXiFragment != null) {
            beiCiJieXiFragment.onAttach(this);
        }

        mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
        mViewPager.setAdapter(mAdapter);
        // The start page is set before the page listener is registered, so onPageSelected does not
        // fire for it.
        mViewPager.setCurrentItem(myIndex);
        mjinruceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The practice screen opens only when the list has entries; it gets mess and jump
                // "0", and this screen then finishes.
                if (mDataBean.getData().getWordsublist().size() > 0) {
                    Intent intent = new Intent(BeiDanCiBeiCiMoShiActivity.this, BeiDanCiLianXiActivity.class);
                    intent.putExtra("data", mess);
                    intent.putExtra("jump", "0");
                    startActivityForResult(intent, 30000);
                    finish();
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both indexes follow the visible page; biaojiweiyizhi reads chooseindex.
                chooseindex = position;
                myIndex = position;
                LogUtil.e("position", ">>>>>" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        biaojiyizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the current word while fewer than zong are marked. Otherwise a finish
                // dialog appears, where sure reloads via dowlodingdata and cancel closes. For
                // example, with zong 3, the tap after three successful marks shows the dialog.
                if (index < zong) {
                    LogUtil.e("kdjsalkdjsalkjdlksajdlksad", ">>>>1" + index);
                    biaojiweiyizhi();
                } else {
                    LogUtil.e("kdjsalkdjsalkjdlksajdlksad", ">>>>2" + index);
                    BeiDanCiWanBiDialog mDialogBeidanci = new BeiDanCiWanBiDialog(BeiDanCiBeiCiMoShiActivity.this, R.style.DialogTheme);
                    mDialogBeidanci.show();
                    mDialogBeidanci.setAPPChoosePayWayListener(new BeiDanCiWanBiDialog.APPChoosePayWayListener() {
                        @Override
                        public void sure() {
                            dowlodingdata();
                        }

                        @Override
                        public void quexiao() {
                            finish();
                        }
                    });
                }
            }
        });

    }

    /**
     * 刷新数据
     */
    private void dowlodingdata() {
        Map<String, String> maps = new HashMap<>();
        String json = null;
        try {
            // The payload carries the sign code, app key and token with no word ids, so the server
            // decides which words to return.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(BeiDanCiBeiCiMoShiActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanCiBeiCiMoShiActivity.this) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string is the only form field sent to GetWords.
        String encodeRSADatas = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodeRSADatas);
        RetrofitClientUrlNew.request(BeiDanCiBeiCiMoShiActivity.this, RetrofitClientUrlNew.createApi().GetWords(maps),new IResponseListener<DanCiBean>(){
            @Override
            public void onSuccess(DanCiBean response) {
                mDataBean = response;

                // Only code "10000" is acted on; other codes, and onFail, leave the screen
                // unchanged.
                if (mDataBean.getCode().equals("10000")){
                    LogUtil.e("dsajdlksajdksaljdlksajdlksa", ">>>>>>>>" + fragmentArrayList.size());
                    if (mDataBean.getData().getWordsublist().size() > 0) {
                        // A non-empty list resets the session: counters, marked ids and progress
                        // start again, and the start page is read again from the intent.
                        mViewPager.removeAllViews();
                        myIndex = 0;
                        zong = mDataBean.getData().getWordsublist().size();
                        index = 0;
                        indexlist.clear();
                        righttext.setText(String.valueOf(index));
                        mPressbar.setProgress(0);
                        myIndex = Integer.parseInt(getIntent().getStringExtra("choosedaci"));
                        chooseindex = myIndex;

                        fragmentArrayList.clear();
                        mZongShu.setText(String.valueOf(mDataBean.getData().getWordsublist().size()));
                        for (int i = 0; i < mDataBean.getData().getWordsublist().size(); i++) {
                            beiCiJieXiFragment = new BeiCiJieXiFragment(mDataBean, i);
                            fragmentArrayList.add(beiCiJieXiFragment);
                        }
                        beiCiJieXiFragment.onAttach(BeiDanCiBeiCiMoShiActivity.this);
                        // A new adapter over the rebuilt list replaces the old one, so the pager
                        // shows the fresh words.
                        mAdapter = new MFragmentPagerAdapter(fragmentManager, fragmentArrayList);
                        mViewPager.setAdapter(mAdapter);
                        mViewPager.setCurrentItem(myIndex);
                    } else {
                        final XianShiWanChengDialog mWanChengDialog = new XianShiWanChengDialog(BeiDanCiBeiCiMoShiActivity.this, R.style.DialogTheme);
                        mWanChengDialog.show();
                        mWanChengDialog.initdata(BeiDanCiActivity.mBookName, "-1");
                        mWanChengDialog.setAPPChoosePayWayListener(new XianShiWanChengDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mWanChengDialog.dismiss();
                                Intent intent = new Intent(BeiDanCiBeiCiMoShiActivity.this, DanCiBooksActivity.class);
                                intent.putExtra("tanchubiaoshi", "1");
                                intent.putExtra("languageId", SpUtil.getLanguageId());
                                startActivityForResult(intent, 20000);
                                finish();
                            }

                            @Override
                            public void quexiao() {
                                mWanChengDialog.dismiss();
                                PassagewayHandler.jumpActivity(BeiDanCiBeiCiMoShiActivity.this, BeiDanCiCuoCiActivity.class);
                                finish();
                            }
                        });
                    }
                }

            }

            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        },true);
    }

    private void biaojiweiyizhi() {
        // Converts the visible page into a list position by skipping marked ids. The value is
        // final because the success callback reuses it to record the same word's id.
        final int wordindex = findWordIndex(chooseindex);
        Map<String, String> maps = new HashMap<>();
        String json = null;
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" +
                    User.getAppKey(BeiDanCiBeiCiMoShiActivity.this) + "\",\"token\":\"" + User.getToken(BeiDanCiBeiCiMoShiActivity.this) +
                    "\",\"wid\":\"" + mDataBean.getData().getWordsublist().get(wordindex).getWid() +
                    "\",\"wordsubid\":\"" + mDataBean.getData().getWordsublist().get(wordindex).getId() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodeRSADatas = AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF");
        maps.put("encode_mcaesdata", encodeRSADatas);

        // The request sends the chosen word's wid and id together with the sign code, key and
        // token.
        RetrofitClientUrlNew.request(BeiDanCiBeiCiMoShiActivity.this, RetrofitClientUrlNew.createApi().setKnow(maps), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend response) {
                if (response.getCode().equals("10000")) {
                    // Sets a global string flag to "1" after each successful mark.
                    RendaVanApplication.beifdancigenghuandianciben = "1";
                    // Recording the id before removing the page keeps findWordIndex's page-to-word
                    // mapping in step with the remaining fragments.
                    indexlist.add(mDataBean.getData().getWordsublist().get(wordindex).getId());
                    fragmentArrayList.remove(chooseindex);
                    mAdapter.notifyDataSetChanged();

                    index = index + 1;
                    righttext.setText(String.valueOf(index));
                    // The total label is decremented by parsing its own text, so it must always
                    // hold a plain integer.
                    mZongShu.setText(String.valueOf(Integer.parseInt(mZongShu.getText().toString()) - 1));
                    // Progress rises by 100/zong per word; with zong 4, two marks give 50. zong is
                    // at least 1 here because the click handler only calls this while index <
                    // zong.
                    float granularity = 100f / zong;
                    float indexxx = index * granularity;
                    mPressbar.setProgress(indexxx);

                    LogUtil.e("dsajdlsajdlksajdlksa", ">>>>>>>" + fragmentArrayList.size());
                    // Once every page is gone, shows a finish dialog that an outside touch cannot
                    // dismiss.
                    if (fragmentArrayList.size() <= 0) {
                        final BeiDanCiWanBiDialog mDialogBeidanci = new BeiDanCiWanBiDialog(BeiDanCiBeiCiMoShiActivity.this, R.style.DialogTheme);
                        mDialogBeidanci.show();
                        mDialogBeidanci.setCanceledOnTouchOutside(false);
                        mDialogBeidanci.setAPPChoosePayWayListener(new BeiDanCiWanBiDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                // updatedata runs first so that mess, returned with result 5000,
                                // no longer contains the marked words; the global refresh flag is
                                // set to "0".
                                updatedata();
                                mDialogBeidanci.dismiss();
                                RendaVanApplication.mShuaXinShuJu = "0";
                                Intent it = new Intent();
                                LogUtil.e("dsahkjdlksajdlsaudljsadkjsa", ">>>>>>" + mess);

                                it.putExtra("data", mess);
                                setResult(5000, it);

                                finish();
                            }

                            @Override
                            public void quexiao() {
                                mDialogBeidanci.dismiss();
                                PassagewayHandler.jumpActivity(BeiDanCiBeiCiMoShiActivity.this, BeiDanCiActivity.class);
                                finish();
                            }
                        });
                    }
                }else if (response.getCode().equals("10016")||response.getCode().equals("10017")||response.getCode().equals("10018")||response.getCode().equals("10019")){
                    final LogoutTiShiDialog dialog = new LogoutTiShiDialog(BeiDanCiBeiCiMoShiActivity.this, R.style.DialogTheme, response.getMsg());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onFail(OkHttpException reasonObj) {

            }
        },true);
    }

    /**
     * Changes mDataBean in place by dropping every list entry whose id is in indexlist, then
     * re-serializes the result into mess. indexlist is not cleared, so a later call scans the same
     * ids again.
     */
    private void updatedata() {
        for (int i = 0; i < indexlist.size(); i++) {
            for (int j = 0; j < mDataBean.getData().getWordsublist().size(); j++) {
                if (mDataBean.getData().getWordsublist().get(j).getId().equals(String.valueOf(indexlist.get(i)))) {
                    mDataBean.getData().getWordsublist().remove(j);
                }
            }
        }
        mess = new Gson().toJson(mDataBean);
    }

    /**
     * Returns the list position of the page-th (zero-based) unmarked entry, or -1 if there are
     * fewer unmarked entries. For example, with ids [a,b,c] and a marked, page 1 gives position 2
     * (c).
     */
    private int findWordIndex(int page) {
        for (int j = 0; j < mDataBean.getData().getWordsublist().size(); j++) {
            if (!indexlist.contains(mDataBean.getData().getWordsublist().get(j).getId())) {
                if (page == 0) {
                    return j;
                }
                page--;
            }
        }
        return -1;
    }


    //后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: prunes marked words and returns the bean's fresh JSON with result 2000 before
        // finishing; other keys are only logged.
        if (keyCode == event.KEYCODE_BACK) {
            updatedata();
            Intent it = new Intent();
            it.putExtra("data", new Gson().toJson(mDataBean));
            setResult(2000, it);
            finish();

        } else {
            LogUtil.e("dsaddsadsayyyyyyyy", "3");
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.fanhuijiantou)
    public void onBack(View view) {
        // The on-screen back arrow returns the same pruned data as the back key, read from mess,
        // which updatedata has just rewritten.
        updatedata();
        Intent it = new Intent();
        it.putExtra("data", mess);
        setResult(2000, it);
        finish();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only stores the wid and wordsubid reported by a fragment through the Callback interface.
     */
    @Override
    public void setCallBackString(String wid, String wordsubid) {

        this.wid = wid;
        this.wordsubid = wordsubid;
    }
}
