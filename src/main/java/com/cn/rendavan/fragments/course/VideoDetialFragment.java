/*
 * Fills a course detail page from a KcinfonewBean: title, start date, lesson count, validity,
 * teacher image, the syllabus in a web view and, when group buying is on, the avatars of users who
 * joined. xUtils binds the views in onCreateView, so setData must only be called once the view
 * exists. The buy button checks login, opens the order screen with the course's id, title and
 * price, then calls the host's pay-way listener.
 */
package com.cn.rendavan.fragments.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.PileLayout;
import com.cn.rendavan.views.VestrewWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 公开课详细
 */

public class VideoDetialFragment extends Fragment {
    @ViewInject(R.id.videoPlayContent_data_teacherPic)
    private ImageView teacherPic; // 教师头像
    @ViewInject(R.id.videoPlayContent_data_titleText)
    private TextView titleText; // 标题
    @ViewInject(R.id.videoPlayContent_data_originalText)
    private TextView originalText; // 左下角总节目
    @ViewInject(R.id.tv_time)
    private TextView tv_time; // 中下角有效期
    @ViewInject(R.id.videoPlayContent_data_priceText)
    private TextView priceText; // 右下角价格
    @ViewInject(R.id.videoPlayContent_data_contentView)
    private VestrewWebView contentView; // 课程介绍
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout buttonLayout; // 立即购买布局
    @ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
    private LinearLayout playMoneyLayout; // 立即购买布局
    @ViewInject(R.id.videoPlayContent_data_playMoneyButton)
    private TextView playMoneyButton; // 立即购买按钮



    @ViewInject(R.id.videoPlayContent_data_teacherLayout)
    private LinearLayout teacherLayout; // 老师布局

    /**
     * This is bound to the same id as buttonLayout, so both fields refer to one view.
     */
    @ViewInject(R.id.videoPlayContent_data_buttonLayout)
    private LinearLayout mJinruRoom;     //进入课堂
    @ViewInject(R.id.zixun)
    private LinearLayout mZixun;

    @ViewInject(R.id.classdata)
    private TextView mClassData;
    @ViewInject(R.id.classnum)
    private TextView mClassNum;
    @ViewInject(R.id.studynum)
    private TextView mStudyNum;
    @ViewInject(R.id.shoucanglayout)
    private LinearLayout mShouCangLayout;

    @ViewInject(R.id.shoucang)
    private ImageView mShouCang;
    @ViewInject(R.id.pinview)
    private PileLayout mPinview;
    @ViewInject(R.id.pindanrenshu)
    private TextView mPindan;
    @ViewInject(R.id.shifoushoucang)
    private TextView mShiFouShouCang;

    @ViewInject(R.id.num)
    private TextView mNum;

    private boolean mshoucang;

    KcinfonewBean mInf;


    /**
     * Stores the bean and renders it at once. Every getData().getLiveinfo() read below assumes
     * these objects are non-null.
     */
    public void setData(KcinfonewBean inf) {
        this.mInf = inf;
        setData();
    }


    private APPChoosePayWayListener mAPPChoosePayWayListener; // APP选择支付监听器

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = APPChoosePayWayListener;
    }


    int count = 0;

    public VideoDetialFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_jingpinkecheng_paly_content_no_start_data, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    private void setData() {
        teacherLayout.setVisibility(View.VISIBLE);
        titleText.setText(mInf.getData().getLiveinfo().getTitle());
        // kktime holds seconds as a string and is multiplied by 1000 to get milliseconds, so "60"
        // becomes 60000. A non-numeric value makes Long.parseLong throw NumberFormatException.
        String dateString = PolyvTimeUtils.parseDate2(Long.parseLong(mInf.getData().getLiveinfo().getKktime()) * 1000);
        mClassData.setText(dateString);
        mClassData.setTextColor(getResources().getColor(R.color.black_88));
        originalText.setText(mInf.getData().getLiveinfo().getVideotime() + "节");
        // When usetime is empty, the validity label is hidden. A null usetime throws here, because
        // isEmpty is called on it.
        if (mInf.getData().getLiveinfo().getUsetime().isEmpty()) {
            tv_time.setVisibility(View.GONE);
        } else {
            //有效期
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("有效期：" + mInf.getData().getLiveinfo().getUsetime());
        }

        GlideUtil.showHead(mInf.getData().getLiveinfo().getImages(), teacherPic, R.drawable.yuantouxiang);
        setPlayLayout();
        mNum.setText("等" +mInf.getData().getLiveinfo().getReadnum() +"人参加");

        // These settings are applied before the syllabus is loaded below, so they are in effect
        // for that content.
        contentView.getSettings().setJavaScriptEnabled(true);// 可用JS
        contentView.getSettings().setSupportZoom(false); // 不可缩放
        contentView.getSettings().supportMultipleWindows();
        contentView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        contentView.getSettings().setAllowFileAccess(true); // 可用文件访问权限
        contentView.getSettings().setNeedInitialFocus(true); // 打开WebView获取焦点
        contentView.getSettings().setLoadsImagesAutomatically(true);//可访问网络图片，
        contentView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        contentView.getSettings().setGeolocationEnabled(true);
        contentView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高网页渲染的优先级
        contentView.setWebChromeClient(new android.webkit.WebChromeClient());
        contentView.setFocusable(false); // 不能获取焦点
        contentView.loadData("http://www.lesson-site.example"
                , mInf.getData().getLiveinfo().getContentSyllabus());

        // Group buying counts as on only for the exact string "1". equals is called on the value,
        // so a null pindanopen throws.
        if (mInf.getData().getLiveinfo().getPindanopen().equals("1")) {
            mPindan.setText(mInf.getData().getLiveinfo().getPindanconfignum() + "人拼单");
            if (mInf.getData().getLiveinfo().getUserlist().size() > 0) {
                // Each user's avatar is inflated from item_praise and loaded by Glide. Users are
                // walked from last to first, so the pile receives them in reverse list order.
                for (int i = mInf.getData().getLiveinfo().getUserlist().size() - 1; i >= 0; i--) {
                    CircleImageView view = (CircleImageView)
                            getLayoutInflater().inflate(R.layout.item_praise, mPinview, false);
                    Glide.with(this ).load(mInf.getData().getLiveinfo().getUserlist().get(i).getPortrait()).into(view);
                    mPinview.addView(view);

                }
            }
            // The participant count stays visible only when at least one user has joined. When
            // group buying is off, it keeps whatever visibility the layout gave it.
            if (mInf.getData().getLiveinfo().getUserlist().size() > 0) {
                mNum.setVisibility(View.VISIBLE);
            } else {
                mNum.setVisibility(View.INVISIBLE);
            }

        } else {
            mPindan.setVisibility(View.INVISIBLE);
        }


    }

    /*设置播放的样式*/
    private void setPlayLayout() {
        // Shows the price area and labels the button for buying; this runs on every setData call.
        playMoneyLayout.setVisibility(View.VISIBLE); // 金额布局
        playMoneyButton.setText("立即购买");
    }




    /**
     * Runs only for a logged-in user. It opens PlayOrderActivity with request code 22202 and the
     * course's id, title and price, then notifies the listener.
     */
    @OnClick(R.id.videoPlayContent_data_buttonLayout)
    public void onPlayMoney(View view) {
        // When isLoginAndShowMessage returns false, no order screen opens and the listener is not
        // called.
        if (User.isLoginAndShowMessage(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mInf.getData().getLiveinfo().getId());
            bundle.putString("title", mInf.getData().getLiveinfo().getTitle());
            // The order amount is the preferential price, not the original price.
            bundle.putString("money", mInf.getData().getLiveinfo().getPricePreferential());
            PassagewayHandler.jumpActivity(getActivity(), PlayOrderActivity.class,
                    22202, bundle);
            // The listener is called as soon as the jump call returns. It must have been set
            // through setAPPChoosePayWayListener, because it is called here without a null check.
            mAPPChoosePayWayListener.sure(); // 购买
        }
    }

    // APP选择支付方式监听器
    public interface APPChoosePayWayListener {
        /**
         * Of this interface's methods, only sure is called by this fragment.
         */
        void sure(); // 点击确定按钮之后的跳转Activity方法

        void quexiao();

        void yishoucangshoucang(IndexBlock item);

        void weishoucang(IndexBlock item);
    }


}
