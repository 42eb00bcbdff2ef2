/*
 * Shows a word list split across four pager tabs: to-study, unknown, collected and known. Each tab
 * is a BeiCiBiaoFragment built with a status code from "1" to "4" and the "wid" extra. The
 * "jumptype" extra, parsed as an integer, picks the first tab and seeds mShowIndex, which
 * onPageSelected then keeps equal to the visible page. The sort, test and recite buttons each
 * branch on mShowIndex to reach the fragment on screen. Sorting sets the shared paixucode and
 * calls updatedata, test calls changdata, and recite serialises that tab's list with Gson and
 * opens BeiDanCiLianXiActivity with it.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.MFragmentPagerAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.PaiXuDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiBiaoFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.NoPreloadViewPager;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

/**
 * 背单词
 */
public class DanCiBiaoActivity extends BaseActivity {
    @ViewInject(R.id.title_titleText)//标题
    private TextView mTitleText;

    @ViewInject(R.id.paper_feelBackText)//排序
    private TextView mPaiXu;

    @ViewInject(R.id.beici)//背词
    private TextView mBeiCi;

    @ViewInject(R.id.burenshi)//不认识
    private TextView burenshi;

    @ViewInject(R.id.daixuexi)//待学习
    private TextView daixuexi;

    @ViewInject(R.id.yishoucang)//已收藏
    private TextView yishoucang;

    @ViewInject(R.id.renshi)//已认识
    private TextView renshi;

    /**
     * mOne to mFour are the underline views under the four tabs; onPageSelected keeps exactly the
     * one for the selected page VISIBLE and hides the other three.
     */
    @ViewInject(R.id.one)
    private View mOne;

    @ViewInject(R.id.tow)
    private View mTow;

    @ViewInject(R.id.three)
    private View mThree;

    @ViewInject(R.id.four)
    private View mFour;


    @ViewInject(R.id.myviewpager)
    private NoPreloadViewPager mViewPager;

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;

    private LoadDialog mDialog;

    @ViewInject(R.id.ceshi)//测试
    private TextView mCeShi;

    private AppsHttpRequest mrequest;

    /**
     * Holds the raw "jumptype" extra, which is passed twice to Integer.parseInt in onCreate, so it
     * must be a decimal string such as "0" to "3"; a null or non-numeric value throws during
     * onCreate.
     */
    private String mJumpType="";//跳转标识
    /**
     * Holds the "wid" extra, handed unchanged to all four fragments so they load words for the
     * same set.
     */
    private String mWidn="";

    /**
     * These four references are added to fragmentArrayList in this order, so pager positions 0, 1,
     * 2 and 3 map to to-study, unknown, collected and known, matching the tab and underline order.
     */
    private BeiCiBiaoFragment mDaixuexi;//待学习
    private BeiCiBiaoFragment mBuZhiDao;//不知道
    private BeiCiBiaoFragment mYiShouChang;//已收藏
    private BeiCiBiaoFragment mZhiDao;//已认识

    /**
     * Sort order chosen in the sort dialog: "" for random, "asc" or "desc"; being public static it
     * is shared by every instance of this activity and readable by other classes without a
     * reference.
     */
    public static String paixucode="";//排序
    /**
     * Index of the page on screen; every button handler branches on it, with 0, 1 and 2 naming
     * their tabs and any other value falling to the known tab.
     */
    private int mShowIndex=0;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dancibiao_layout);
        ViewUtils.inject(this);
        //获取activity跳转过来的分区
        mJumpType=getIntent().getStringExtra("jumptype");
        // The same parsed value also becomes the page to open below, so for example a jumptype of
        // "1" opens the unknown tab with mShowIndex set to 1.
        mShowIndex=Integer.parseInt(mJumpType);
        mWidn=getIntent().getStringExtra("wid");
        LogUtil.e("ssdewfdsfdsfdsfdwqwewq",">>>>>>"+mJumpType);
        mTitleText.setText("单词表");
        mrequest = new AppsHttpRequest(this);
        //加载dialgo
        mDialog = new LoadDialog(this, R.style.DialogTheme);
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList = new ArrayList<>();

        // The codes "1" to "4" given here are the same ones the test button later passes back to
        // changdata for the same fragment.
        mDaixuexi=new BeiCiBiaoFragment("1",mWidn);
        mBuZhiDao=new BeiCiBiaoFragment("2",mWidn);
        mYiShouChang=new BeiCiBiaoFragment("3",mWidn);
        mZhiDao=new BeiCiBiaoFragment("4",mWidn);
        fragmentArrayList.add(mDaixuexi);
        fragmentArrayList.add(mBuZhiDao);
        fragmentArrayList.add(mYiShouChang);
        fragmentArrayList.add(mZhiDao);

        mViewPager.setstatus(true);
        mViewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // Tab clicks only move the pager; the text colours and underlines change in
        // onPageSelected, not here.
        daixuexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        burenshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        yishoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
        renshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
            }
        });

        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mShowIndex is updated first so later sort, test or recite clicks act on this
                // page; for example, a swipe to position 2 colours yishoucang with lanseziti and
                // shows only mThree.
                mShowIndex=position;
                if (position == 0) {
                    daixuexi.setTextColor(getResources().getColor(R.color.lanseziti));
                    burenshi.setTextColor(getResources().getColor(R.color.black));
                    yishoucang.setTextColor(getResources().getColor(R.color.black));
                    renshi.setTextColor(getResources().getColor(R.color.black));

                    mOne.setVisibility(View.VISIBLE);
                    mTow.setVisibility(View.INVISIBLE);
                    mThree.setVisibility(View.INVISIBLE);
                    mFour.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    daixuexi.setTextColor(getResources().getColor(R.color.black));
                    burenshi.setTextColor(getResources().getColor(R.color.lanseziti));
                    yishoucang.setTextColor(getResources().getColor(R.color.black));
                    renshi.setTextColor(getResources().getColor(R.color.black));


                    mOne.setVisibility(View.INVISIBLE);
                    mTow.setVisibility(View.VISIBLE);
                    mThree.setVisibility(View.INVISIBLE);
                    mFour.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    daixuexi.setTextColor(getResources().getColor(R.color.black));
                    burenshi.setTextColor(getResources().getColor(R.color.black));
                    yishoucang.setTextColor(getResources().getColor(R.color.lanseziti));
                    renshi.setTextColor(getResources().getColor(R.color.black));


                    mOne.setVisibility(View.INVISIBLE);
                    mTow.setVisibility(View.INVISIBLE);
                    mThree.setVisibility(View.VISIBLE);
                    mFour.setVisibility(View.INVISIBLE);
                } else {
                    daixuexi.setTextColor(getResources().getColor(R.color.black));
                    burenshi.setTextColor(getResources().getColor(R.color.black));
                    yishoucang.setTextColor(getResources().getColor(R.color.black));
                    renshi.setTextColor(getResources().getColor(R.color.lanseziti));


                    mOne.setVisibility(View.INVISIBLE);
                    mTow.setVisibility(View.INVISIBLE);
                    mThree.setVisibility(View.INVISIBLE);
                    mFour.setVisibility(View.VISIBLE);
                }
            }

        });
        //切换到目标的页卡
        mViewPager.setCurrentItem(Integer.parseInt(mJumpType));
        /**
         * 排序
         */
        mPaiXu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This local PaiXuDialog hides the LoadDialog field of the same name, so each
                // mDialog.dismiss() in the callbacks below closes the sort dialog.
                PaiXuDialog mDialog = new PaiXuDialog(DanCiBiaoActivity.this, R.style.DialogTheme);
                mDialog.show();
                mDialog.setAPPChoosePayWayListener(new PaiXuDialog.APPChoosePayWayListener() {
                    @Override
                    public void suiji() {
                        // Random order is stored as the empty string, and only the fragment on
                        // screen is told to reload with it; the other tabs are not updated here.
                        paixucode="";
                        mPaiXu.setText("随机");
                        mDialog.dismiss();
                        if(mShowIndex==0){
                            mDaixuexi.updatedata("");
                        }else if(mShowIndex==1){
                            mBuZhiDao.updatedata("");
                        }else if(mShowIndex==2){
                            mYiShouChang.updatedata("");
                        }else{
                            mZhiDao.updatedata("");
                        }
                    }

                    @Override
                    public void zhengxu() {
                        // Ascending order stores "asc" in paixucode and passes the same string to
                        // the visible fragment's updatedata.
                        mPaiXu.setText("正序");
                        mDialog.dismiss();
                        paixucode="asc";
                        if(mShowIndex==0){
                            mDaixuexi.updatedata("asc");
                        }else  if(mShowIndex==1){
                            mBuZhiDao.updatedata("asc");
                        }else if(mShowIndex==2){
                            mYiShouChang.updatedata("asc");
                        }else{
                            mZhiDao.updatedata("asc");
                        }
                    }

                    @Override
                    public void daoxu() {
                        // Descending order stores "desc" and reloads only the fragment matching
                        // mShowIndex.
                        mPaiXu.setText("倒序");
                        paixucode="desc";
                        mDialog.dismiss();
                        if(mShowIndex==0){
                            mDaixuexi.updatedata("desc");
                        }else if(mShowIndex==1){
                            mBuZhiDao.updatedata("desc");
                        }else if(mShowIndex==2){
                            mYiShouChang.updatedata("desc");
                        }else{
                            mZhiDao.updatedata("desc");
                        }
                    }

                });
            }
        });
        /**
         * 背记单词
         */
        mBeiCi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // "-1" stays as the result when the current tab has no words, and it is checked
                // below to decide between a toast and the practice screen.
                String data="-1";
                if(mShowIndex==0){
                    if(mDaixuexi.getmDauXueXi().getData().getNotstudylist().size()>0){
                        // Each tab's data keeps its words under a different list key, so the JSON
                        // text has that key replaced with "wordsublist"; for example
                        // {"data":{"notstudylist":[...]}} becomes {"data":{"wordsublist":[...]}},
                        // giving the practice screen one shape.
                        data=new Gson().toJson(mDaixuexi.getmDauXueXi()).replace("notstudylist","wordsublist");
                    }
                     LogUtil.e("shuchulkjsalkdjslkajds",">>>1"+data);
                }else  if(mShowIndex==1){
                    if(mBuZhiDao.getmBuRenShi().getData().getUnknowlist().size()>0){
                        // Same conversion for the unknown tab, turning its "unknowlist" key into
                        // "wordsublist" once the list has at least one word.
                        data=new Gson().toJson(mBuZhiDao.getmBuRenShi()).replace("unknowlist","wordsublist");
                        LogUtil.e("shuchulkjsalkdjslkajds",">>>buzhidao1"+data);
                    }else{
                        LogUtil.e("shuchulkjsalkdjslkajds",">>>buzhidao2"+"");
                    }
                }else if(mShowIndex==2){
                    if(mYiShouChang.getShouChang().getData().getIscolllist().size()>0){
                        // Collected words are read from the "iscolllist" key and renamed the same
                        // way.
                        data=new Gson().toJson(mYiShouChang.getShouChang()).replace("iscolllist","wordsublist");
                        LogUtil.e("shuchulkjsalkdjslkajds",">>>3"+data);
                    }
                }else{
                    if(mZhiDao.getmDanCiRenShi().getData().getIsknowlist().size()>0){
                        // The known tab, which is also the fallback for any other index, renames
                        // "isknowlist" the same way.
                        data=new Gson().toJson(mZhiDao.getmDanCiRenShi()).replace("isknowlist","wordsublist");
                        LogUtil.e("shuchulkjsalkdjslkajds",">>>4"+data);
                    }
                }
                LogUtil.e("dsakjdlksajkdsjaldsa",">>>>>"+data);

                // An empty list on the current tab leaves the sentinel unchanged, so only a short
                // "no more words" toast appears and no screen opens.
                if(data.equals("-1")){
                    Toast.makeText(DanCiBiaoActivity.this,"没有更多单词~",Toast.LENGTH_SHORT).show();
                }else{
                    // The practice screen gets the renamed JSON under "data" and the fixed string
                    // "0" under "jump", and is opened through PassagewayHandler.jumpActivity.
                    Bundle b=new Bundle();
                    b.putString("data",data);
                    b.putString("jump","0");
                    PassagewayHandler.jumpActivity(DanCiBiaoActivity.this, BeiDanCiLianXiActivity.class,b);
                }

            }
        });

        mCeShi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The test button calls changdata on the visible fragment with that fragment's own
                // status code, so page 0 sends "1" and page 3 sends "4".
                if(mShowIndex==0){
                    mDaixuexi.changdata("1");
                }else if(mShowIndex==1){
                    mBuZhiDao.changdata("2");
                }else if(mShowIndex==2){
                    mYiShouChang.changdata("3");
                }else{
                    mZhiDao.changdata("4");
                }
            }
        });

    }







    /**
     * 点击返回
     */
    @OnClick(R.id.back)
    private void onBanck(View v) {
        // Closes this screen when the back view is clicked; xUtils binds this handler through the
        // OnClick annotation during ViewUtils.inject.
        finish();
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the fragments keep their current data and sort until a
        // button asks them to reload.
        super.onResume();
    }

    private void initActivity() {
    }



}
