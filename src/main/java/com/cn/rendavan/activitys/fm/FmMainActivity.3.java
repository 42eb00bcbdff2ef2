package com.cn.rendavan.activitys.fm;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.HaiBaoDialog;
import com.cn.rendavan.dialog.ShapeDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    private int height;

    LinearLayout.LayoutParams linearParams;
    LinearLayout.LayoutParams rvlinearParams;
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.title_backIcon)
    private ImageView mBack;
    @ViewInject(R.id.title_toolIcon)
    private ImageView mShowButtomLayout;
    @ViewInject(R.id.llDetial)
    private LinearLayout llDetial;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    @ViewInject(R.id.tvClean)
    private TextView tvClean;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;

    @ViewInject(R.id.shoucahng)
    private LinearLayout shoucahng;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.mplay)
    private ImageView mPlay;
    @ViewInject(R.id.xunhuantupe)
    private LinearLayout mOutPlayType;
    @ViewInject(R.id.zhuboxisangqiang)
    private LinearLayout mzhuboxisangqiang;
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;
    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;
    private FmMainPlayVo mDataVo;

    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;

    // 倍数
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;
    @ViewInject(R.id.beilv)
    private TextView mShowSp;
    @ViewInject(R.id.jiasu)
    private LinearLayout mJiasuBofang;
    private int spstatus = 1;
    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.leibiao)
    private LinearLayout mLeiBiao;
    @ViewInject(R.id.mNextData)
    private ImageView mNextData;
    @ViewInject(R.id.mUpData)
    private ImageView mUpData;

    @ViewInject(R.id.nextshiwu)
    private LinearLayout nextshiwu;

    @ViewInject(R.id.upshiwu)
    private LinearLayout upshiwu;
    @ViewInject(R.id.iv_shape)
    private ImageView iv_shape;

    @ViewInject(R.id.topimage)
    private ImageView topimage;


    @ViewInject(R.id.ll_Size)
    LinearLayout ll_Size;
    @ViewInject(R.id.ll_change)
    LinearLayout ll_change;
    @ViewInject(R.id.ll_next)
    private LinearLayout ll_next;
    @ViewInject(R.id.ll_pinlun)
    private LinearLayout ll_pinlun;


    @ViewInject(R.id.ll_yi)
    LinearLayout ll_yi;

    @ViewInject(R.id.tv_tui)
    TextView tv_tui;


    Intent serverIntent;

    // 顶层
    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;
    @ViewInject(R.id.fmmore)
    private ImageView mShowButtomLayoutExtend;




    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;


    @ViewInject(R.id.llList)
    private LinearLayout llList;
    // 专辑
    @ViewInject(R.id.rlView)
    private RelativeLayout rlView;
    @ViewInject(R.id.ivView)
    private ImageView ivView;

    // 闹钟
    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;
    @ViewInject(R.id.settime)
    private LinearLayout mSetTime;

    private boolean isPlaying = false;
    private String mDingYueStatus = "0";//有无专辑关注状态

    // 购买
    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;

    private void setOnClick() {
        llDetial.setOnClickListener(this);

        tvBeg.setOnClickListener(this);

        ll_yi.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_Size.setOnClickListener(this);

        rlView.setOnClickListener(this);

        llEdit.setOnClickListener(this);
        llSize.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        llPlayType.setOnClickListener(this);
        llSpstatus.setOnClickListener(this);


        ivView.setOnClickListener(this);

        mShitingWanCheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    Intent intent = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    intent.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                    startActivityForResult(intent, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // 购买需知
        tv_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(FmMainActivity.this, FmIsBuyActivity.class);
                startActivity(it);
            }
        });

        topimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2000);
                finish();
                // 更新
                EventBus.getDefault().post("notify");

                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                    double totalDuration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                    double percent = ((currentPosition / totalDuration) * 100);
                    recorduserplayprogess(String.valueOf(Math.round(percent)));
                }
            }
        });

        mPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startPlay();
            }
        });

        mPlayExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
            }
        });

        ll_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrView.fullScroll(View.FOCUS_DOWN);
            }
        });

        lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null || mDataVo.getData() == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    Intent it = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                    startActivityForResult(it, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        // 专辑关注
        mGuanZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    if (mDingYueStatus.equals("0")) {// 关注
                        onSaveDingYue();
                    } else {// 取消关注
                        onUnSaveDingYue();
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
            }
        });

        mzhuboxisangqiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                Bundle buddle = new Bundle();
                buddle.putString("zhuboid", mDataVo.getData().getAnchordata().getAnchorid());
                PassagewayHandler.jumpActivity(FmMainActivity.this, FMZhuBoActivity.class, buddle);
            }
        });


        mLodMoreMess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null || mDataVo.getData() == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                    } else {
                        Intent it = new Intent(FmMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                        it.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                        it.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());

                        startActivityForResult(it, 200);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });


        shoucahng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                if (User.isLogin(FmMainActivity.this)) {
                    if (mDataVo.getData().getAudiodata().getIslike().equals("0")) {
                        getSaveLike(mDataVo.getData().getAudiodata().getAudioid());
                    } else {
                        getUnSaveLike(mDataVo.getData().getAudiodata().getAudioid());
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }

            }
        });


        ll_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 换专辑
                if (mDataVo == null) {
                    return;
                }
                onChangeZhuanJi(mDataVo.getData().getAlbumdata().getAlbumid());
            }
        });

        mNextData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nextPlay();
            }
        });

        mUpData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                upPlay();
            }
        });

        mJiasuBofang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    ToastUtil.showCenterShort(FmMainActivity.this, "当前网络不可用~");
                    return;
                }
                serverIntent.putExtra("exec_command", 100010);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
                switch (spstatus) {
                    case 1:
                        serverIntent.putExtra("sp", "1.2");
                        spstatus = 2;
                        mShowSp.setText("X1.2");
                        tvSpstatus.setText("X1.2");
                        break;
                    case 2:
                        serverIntent.putExtra("sp", "1.5");
                        spstatus = 3;
                        mShowSp.setText("X1.5");
                        tvSpstatus.setText("X1.5");
                        break;
                    case 3:
                        serverIntent.putExtra("sp", "2");
                        spstatus = 4;
                        mShowSp.setText("X2");
                        tvSpstatus.setText("X2");
                        break;
                    case 4:
                        serverIntent.putExtra("sp", "0.75");
                        spstatus = 5;
                        mShowSp.setText("X0.75");
                        tvSpstatus.setText("X0.75");
                        break;
                    case 5:
                        serverIntent.putExtra("sp", "1");
                        spstatus = 1;
                        mShowSp.setText("X1");
                        tvSpstatus.setText("X1");
                        break;
                    case 6:
                        serverIntent.putExtra("sp", "0.5");
                        spstatus = 6;
                        mShowSp.setText("X0.5");
                        tvSpstatus.setText("X0.5");
                        break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }

            }
        });

        iv_shape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                ShapeDialog sd = new ShapeDialog(FmMainActivity.this, mDataVo, 1);
                sd.setStyle(R.style.ActionSheetDialogStyle);
                sd.setCanceledOnTouchOutside(true);
                sd.showDialog(1);

                sd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sd.dismiss();
                    }
                });
            }


        });

        mShowButtomLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                showPopupWindow();
            }
        });

        mShowButtomLayoutExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }
                showPopupWindow();
            }
        });


        // 分享
        shardbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null) {
                    return;
                }

                HaiBaoDialog sd = new HaiBaoDialog(FmMainActivity.this, mDataVo);
                sd.setStyle(R.style.ActionSheetDialogStyle);
                sd.setCanceledOnTouchOutside(false);
                sd.showDialog(1);

            }
        });


        mOutPlayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放类型切换
                String playStatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);

                LogUtil.e("PlayType:", playStatus);
                if (playStatus.equals("1")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (playStatus.equals("2")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }
            }
        });

        // 菜单列表
        ivMuluList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               showPopupWindowTopLayout();
            }
        });
        llList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindowTopLayout();
            }
        });
        mLeiBiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindowTopLayout();
            }
        });

        // 后退播放页面
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // 更新
                EventBus.getDefault().post("notify");

                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                    double totalDuration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                    double percent = ((currentPosition / totalDuration) * 100);
                    if (mDataVo != null)
                        recorduserplayprogess(String.valueOf(Math.round(percent)));
                }
            }
        });

        mSetTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //定时闹钟
                if (mDataVo == null || mDataVo.getData() == null || mDataVo.getData().getAudiodata() == null) {
                    return;
                }
                showDingShiPopupWindow();
            }
        });

        ivShowTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataVo == null || mDataVo.getData() == null || mDataVo.getData().getAudiodata() == null) {
                    return;
                }
                showDingShiPopupWindow();
            }
        });

        //  15秒
        nextshiwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MusicServer.musicUtil == null || MusicServer.musicUtil.getmMediaPlayer() == null) {
                    return;
                }
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    if ((MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() + 15000L) <= MusicServer.musicUtil.getmMediaPlayer().getDuration()) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() + 15 * 1000);
                    }
                }
            }
        });

        upshiwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MusicServer.musicUtil == null || MusicServer.musicUtil.getmMediaPlayer() == null) {
                    return;
                }
                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                    if ((MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() - 15000L) > 0L) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition() - 15 * 1000);
                    }
                }
            }
        });

    }
}
