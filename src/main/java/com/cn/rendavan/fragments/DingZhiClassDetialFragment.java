/*
 * Shows one course's details from a KcinfonewBean: its title, hours, lesson count, read count and
 * syllabus in a web view. onCreateView inflates the layout and lets xUtils fill the annotated view
 * fields, so setData(KcinfonewBean) works only after onCreateView has run. Tapping the teacher
 * portrait opens the teacher screen. The buy button opens the order screen and then reports to the
 * APPChoosePayWayListener, which must already be set.
 */
package com.cn.rendavan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.TeaCherActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.Teacher;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.views.VestrewWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DingZhiClassDetialFragment extends Fragment {
    @ViewInject(R.id.videoPlayContent_data_titleText)
    private TextView titleText;
    @ViewInject(R.id.videoPlayContent_data_priceText)
    private TextView priceText;
    @ViewInject(R.id.videoPlayContent_data_contentView)
    private VestrewWebView contentView;
    @ViewInject(R.id.videoPlayContent_data_originalText)
    private TextView originalText;
    @ViewInject(R.id.videoPlayContent_data_teacherPic)
    private ImageView teacherPic;
    @ViewInject(R.id.videoPlayContent_data_teacherLayout)
    private LinearLayout teacherLayout;
    @ViewInject(R.id.videoPlayContent_data_playMoneyText)
    private TextView playMoneyText;
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView playMoneyButton;
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout buttonLayout;
    @ViewInject(R.id.num)
    private TextView mNum;
    @ViewInject(R.id.zixun)
    private LinearLayout mZixun;
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout mJinruRoom;
    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    @ViewInject(R.id.classdata)
    private TextView mClassData;
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;
    @ViewInject(R.id.classnum)
    private TextView mClassNum;
    /**
     * When true, onPlayMoney returns at once, so a bought course cannot be ordered again.
     */
    boolean isBuy;
    /**
     * Supplies the course id, name and price sent to the order screen. A block whose isFree() is
     * true also makes the buy button do nothing.
     */
    IndexBlock block;
    private boolean mshoucang;
    KcinfonewBean mInf;
    Teacher teacher;
    /**
     * Stores the bean and writes it straight into the injected views. The views are null until
     * ViewUtils.inject runs in onCreateView, so calling this any earlier throws a
     * NullPointerException.
     */
    public void setData(KcinfonewBean mInf) {
        this.mInf = mInf;
        setData();
    }
    /**
     * Only sure() is called in this file, right after the order screen is launched. The field is
     * used without a null check, so it must be set before the buy button is tapped.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_kecheng_paly_content_no_start_data, container, false);
        // Assigns every @ViewInject field from the inflated view and binds onPlayMoney to the buy
        // button through its @OnClick annotation.
        ViewUtils.inject(this, view);

        teacherPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TeaCherActivity.class); //老师
                // The teacher is read when the portrait is tapped, not when the listener is
                // attached, so it must be set by tap time.
                intent.putExtra("image", teacher.getPortrait());
                intent.putExtra("name", teacher.getName());
                intent.putExtra("jianjie", teacher.getSynopsis());
                getActivity().startActivity(intent);
            }
        });

        return view;
    }
    private void setData() {
        teacherLayout.setVisibility(View.VISIBLE);
        titleText.setText(mInf.getData().getLiveinfo().getTitle());
        // Appends the time type to the prefix and adds the hours suffix; for example, a time type
        // of "2" shows as 已购买2小时.
        mClassData.setText( "已购买" + mInf.getData().getLiveinfo().getTimetype() +"小时");

        // The lesson count is taken from the videotime value with the 节 suffix added; for example,
        // "12" shows as 12节.
        originalText.setText(mInf.getData().getLiveinfo().getVideotime() + "节");
        setPlayLayout();
        mNum.setText(mInf.getData().getLiveinfo().getReadnum());
        // JavaScript is switched on so the syllabus markup can run its scripts. Making the view
        // non-focusable stops it from taking focus away from the rest of the page.
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        String data = mInf.getData().getLiveinfo().getContentSyllabus();
        // Passes the site address and the syllabus markup to the custom view's two-argument
        // loadData.
        contentView.loadData("http://www.course-site.example", data);

    }

    /**
     * Always shows the buy bar with a fixed label, whatever the course state is.
     */
    private void setPlayLayout() {
        playMoneyLayout.setVisibility(View.VISIBLE);
        playMoneyButton.setText("立即购买");
    }

    @OnClick(R.id.videoPlayContent_data_playMoneyButton)
    public void onPlayMoney(View view) {
        // Returns without ordering when the course is already bought, the block is free, or
        // User.isLoginAndShowMessage returns false. The checks short-circuit left to right, so the
        // login check runs only for an unbought, paid block.
        if (isBuy || block.isFree() || !User.isLoginAndShowMessage(getActivity())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", block.getCourseid());
        bundle.putString("title", block.getName());
        bundle.putString("money", block.getPrice());
        // The order screen gets the id, title and money under these keys, and request code 22202
        // marks the result that comes back.
        PassagewayHandler.jumpActivity(getActivity(), PlayOrderActivity.class, 22202, bundle);
        // Fires as soon as the order screen starts, before any payment outcome is known.
        mAPPChoosePayWayListener.sure();
    }
    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
        void weishoucang(IndexBlock block);
        void yishoucangshoucang(IndexBlock block);
    }
}
