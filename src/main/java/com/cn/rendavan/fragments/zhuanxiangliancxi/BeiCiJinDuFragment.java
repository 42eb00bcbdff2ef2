/*
 * Shows a word book's learning progress from a BeiDanCiMainPagerBean: a ring chart split into
 * unknown, known and not-studied shares, plus the book title, words per session, known percentage,
 * the three counts and the total word count. The bean arrives through the constructor or setdata
 * and is kept in mDataBean, and initview copies it into the views injected in onCreateView. The
 * click handlers read that same bean when tapped. Each handler first checks login and sends a
 * logged-out user to PhoneLoginActivity instead of the word list, the book choice or the plan
 * dialog.
 */
package com.cn.rendavan.fragments.zhuanxiangliancxi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCeBookFirstActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBiaoActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBooksActivity;
import com.cn.rendavan.beidancibean.BeiDanCiMainPagerBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.ChangPlanDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.tools.CircularStatisticsView;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class BeiCiJinDuFragment extends Fragment {
    /**
     * Stores the bean only; nothing is drawn until onCreateView runs initview.
     */
    public BeiCiJinDuFragment(BeiDanCiMainPagerBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    /**
     * Android recreates fragments through this no-argument constructor, which leaves mDataBean
     * null until setdata is called; initview treats a null bean as nothing to show.
     */
    public BeiCiJinDuFragment() {

    }

    /**
     * Replaces the bean and redraws at once through initview, which writes into the views injected
     * in onCreateView, so this call depends on that view already existing.
     */
    public void setdata(BeiDanCiMainPagerBean mDataBean) {
        this.mDataBean = mDataBean;
        initview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beicijindu_layout, container, false);
        // Fills every @ViewInject field from the inflated layout; it has to come before initview
        // and setOnclick, which both use those fields.
        ViewUtils.inject(this, view);
        initview();
        setOnclick();
        return view;
    }

    //设置
    private void setOnclick() {
        // One Bundle is shared by the three word-list rows; each handler writes both wid and
        // jumptype before jumping, so values left by an earlier tap are overwritten rather than
        // carried over.
        final Bundle mb = new Bundle();
        mBuRenShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    // The wid is read from mDataBean at tap time, so a later setdata changes which
                    // book the list opens; this row sends jumptype 1, and the next two rows send 3
                    // and 0.
                    mb.putString("wid", mDataBean.getData().getWid());
                    mb.putString("jumptype", "1");
                    PassagewayHandler.jumpActivity(getActivity(), DanCiBiaoActivity.class, mb);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        //不知道 跳转到 单词表
        mBuZhiDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    mb.putString("jumptype", "3");
                    mb.putString("wid", mDataBean.getData().getWid());
                    PassagewayHandler.jumpActivity(getActivity(), DanCiBiaoActivity.class, mb);
                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        //没学过 跳转到单词表
        mMeiXueGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    mb.putString("jumptype", "0");
                    mb.putString("wid", mDataBean.getData().getWid());
                    PassagewayHandler.jumpActivity(getActivity(), DanCiBiaoActivity.class, mb);


                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        //换书
        mChangBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    // An empty value under the key beidancibookyindaoye sends the user to
                    // BeiDanCiCeBookFirstActivity; any other stored string opens
                    // DanCiBooksActivity with the current language id.
                    String isLogin = (String) AppsLocalConfig.readConfig(getActivity(), "beidancibookyindaoye", "beidancibookyindaoye", "", 5);
                    if (isLogin.isEmpty()) {
                        PassagewayHandler.jumpActivity(getActivity(), BeiDanCiCeBookFirstActivity.class);
                    } else {
                        Intent mIntent = new Intent(getActivity(), DanCiBooksActivity.class);
                        mIntent.putExtra("tanchubiaoshi", "11110");
                        mIntent.putExtra("languageId", SpUtil.getLanguageId());
                        // Started on the host activity, so the result with request code 20000 goes
                        // to the activity's onActivityResult and not to this fragment.
                        getActivity().startActivityForResult(mIntent, 20000);
                    }

                } else {
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });
        changplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.isLogin(getActivity())) {
                    final ChangPlanDialog mDialogChang = new ChangPlanDialog(getActivity(), R.style.DialogTheme);
                    mDialogChang.show();
                    // The dialog is shown first and then given the bean's current plannum.
                    mDialogChang.setShengMing(mDataBean.getData().getPlannum());
                    mDialogChang.setAPPChoosePayWayListener(new ChangPlanDialog.APPChoosePayWayListener() {
                        @Override
                        public void sure(String pronunciationNum) {
                            // Only the label changes here; mDataBean keeps its old plannum, so a
                            // later initview or a newly opened dialog shows the bean's value
                            // again.
                            leannum.setText("每次学习" + pronunciationNum + "词");
                            mDialogChang.dismiss();
                        }

                        @Override
                        public void quexiao() {

                        }
                    });
                } else {
                    //跳转到登录界面
                    PassagewayHandler.jumpActivity(getActivity(), PhoneLoginActivity.class);
                }
            }
        });

    }

    /**
     * Ring chart that initview fills with three ratios which together make up the whole when the
     * total is positive.
     */
    @ViewInject(R.id.cpressbarone)
    CircularStatisticsView circularStatisticsView;
    private BeiDanCiMainPagerBean mDataBean;
    @ViewInject(R.id.titletext)
    private TextView mTitle;
    @ViewInject(R.id.leannum)
    private TextView leannum;//每次学习多少词
    @ViewInject(R.id.changplan)
    private TextView changplan;//调整计划
    @ViewInject(R.id.baifenbi)
    private TextView baifenbi;//百分比
    @ViewInject(R.id.burenshi)
    private LinearLayout mBuRenShi;//不认识
    @ViewInject(R.id.buzhidao)
    private LinearLayout mBuZhiDao;//不知道
    @ViewInject(R.id.meixueguo)
    private LinearLayout mMeiXueGuo;//没学过
    @ViewInject(R.id.changebook)//改变书
    private TextView mChangBook;
    @ViewInject(R.id.numone)
    private TextView mOne;
    @ViewInject(R.id.numtow)
    private TextView mTow;
    @ViewInject(R.id.numtree)
    private TextView mThree;
    @ViewInject(R.id.baifenbinum)
    private TextView baifenbinum;

    public void initview() {
        if (null == mDataBean) {
            return;
        }
        // The three counts arrive as strings and are parsed as floats, so the ratios divide
        // without integer truncation. Example: isknow 30, unknow 10 and notstudy 60 give a total
        // of 100 and ratios of 0.1 unknown, 0.3 known and 0.6 not studied. If all three counts are
        // 0, each ratio is 0/0, which is NaN in float arithmetic.
        float isKnowNum = Float.parseFloat(mDataBean.getData().getStatistics().getWordprogess().getIsknow());
        float unKnowNum = Float.parseFloat(mDataBean.getData().getStatistics().getWordprogess().getUnknow());
        float notStudyNum = Float.parseFloat(mDataBean.getData().getStatistics().getWordprogess().getNotstudy());
        float mnumall = isKnowNum + unKnowNum + notStudyNum;
        float unKnowRatio = unKnowNum / mnumall;
        float isKnowRatio = isKnowNum / mnumall;
        float notStudyRatio = notStudyNum / mnumall;
        circularStatisticsView.setCircleWidth(20);
        Log.e("A:" + unKnowRatio + "B:" + isKnowRatio + "C:" + notStudyRatio, "iskonw:" + isKnowNum + "unkonw:" + unKnowNum + "nostudy:" + notStudyNum + "sum:" + mnumall);
        // The order is unknown, known, not studied; the numeric labels mOne, mTow and mThree below
        // use the same order.
        circularStatisticsView.setdata(unKnowRatio, isKnowRatio, notStudyRatio);
        mTitle.setText(mDataBean.getData().getBookname());//标题
        leannum.setText("每次学习" + mDataBean.getData().getPlannum() + "词");//每次学习多少个

        // The known percentage is shown as the bean supplies it, not derived from the ratios
        // computed above.
        baifenbi.setText(mDataBean.getData().getStatistics().getWordprogess().getIsknowpercent() + "%");//认识的百分比

        mOne.setText(mDataBean.getData().getStatistics().getWordprogess().getUnknow());
        mTow.setText(mDataBean.getData().getStatistics().getWordprogess().getIsknow());
        mThree.setText(mDataBean.getData().getStatistics().getWordprogess().getNotstudy());
        baifenbinum.setText(mDataBean.getData().getWordsum() + "个");

    }


}
