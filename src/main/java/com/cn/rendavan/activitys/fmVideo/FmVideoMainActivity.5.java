package com.cn.rendavan.activitys.fmVideo;

import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.services.TorlevoBackgroundPlayService;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.TorlevoNetworkDetection;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.TorlevoPlayerAnswerView;
import com.cn.rendavan.views.TorlevoPlayerAudioCoverView;
import com.cn.rendavan.views.TorlevoPlayerAuxiliaryVideoView;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.views.TorlevoPlayerPreviewView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Player screen for an album's audio; it opens bottom popups for the track list, the sleep timer
 * and the share/download/feedback menu, all anchored to mScrView.
 */
public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener,TorlevoPlayerMediaControllerVideo.setFinishActivity {
   private PopupWindow  mPopWindow;

    private ServiceConnection playConnection;

    private TorlevoBackgroundPlayService.PlayBinder playBinder;
    @ViewInject(R.id.tv_show_time)
    private TextView tv_show_time;

    private PopupWindow  mPopWindowTopLayout;
    private PopupWindow  mSetTimePopWindow;


    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    /**
     * Static, so it is shared by every instance of this activity; the item click checks it for
     * null before reading positions.
     */
    public static PolyvVideoView videoView;


    private TorlevoNetworkDetection networkDetection;
    SwipeRefreshLayout refreshLayout;

    RecyclerView recyclerview;
    List<ZhuanJiMuLuBean.DataBean.ListBean> playlistBeen;
    int postion;

    FmPlayerListAdapter fmPlayerListAdapter;
    /**
     * Message 13 shows progress; onDestroy removes pending 13s so none arrive after teardown.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    showProgress();
                    break;
            }
        }
    };
    private TorlevoPlayerMediaControllerVideo mediaController = null;
    private TorlevoPlayerAnswerView questionView = null;
    private TorlevoPlayerAuxiliaryVideoView auxiliaryView = null;
    private TorlevoPlayerPreviewView firstStartView = null;
    private TorlevoPlayerAudioCoverView coverView = null;

    public String videokey;
    ImageView iv_dowon;
    LinearLayout ll_fenxinag;
    LinearLayout ll_xiazai;
    LinearLayout ll_fankui;

    RadioButton Radio1, Radio2, Radio3, Radio4, Radio5, Radio6, Radio7;
    private FmMainPlayVo mDataVo;
    private void showPopupWindowTopLayout() {
        // Returns before the background is dimmed, so no dim is left without the dismiss listener
        // that restores it.
        if(mDataVo==null){
            return;
        }
        //设置contentView
        setBackgroundAlpha(this,0.5f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_fmlist_layout, null);
        WindowManager m = getWindowManager();
        // A focusable full-screen window; taps on the outer "outside" layout close it.
        mPopWindowTopLayout = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindowTopLayout.setContentView(contentView);

        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.outside);
        LinearLayout changPlayer = (LinearLayout) contentView.findViewById(R.id.changplayrult);
        final TextView bofangstatus = (TextView) contentView.findViewById(R.id.bofangstatus);
        final ImageView mPlayStatus = (ImageView) contentView.findViewById(R.id.bofangstatusicon);
        TextView name= (TextView) contentView.findViewById(R.id.name);
        name.setText(mDataVo.getData().getAlbumdata().getName());
        recyclerview= (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list reload runs 500 ms after the swipe, on the activity handler.
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            subDate();
                        }
                }, 500);
            }
        });
        // The adapter gets the key and title of the audio currently loaded in mDataVo.
        fmPlayerListAdapter=new FmPlayerListAdapter(this,mDataVo.getData().getAudiodata().getAudiokey(),mDataVo.getData().getAudiodata().getAudiotitle());
        getSpDate(mDataVo.getData().getAlbumdata().getAlbumid());
        albumfilelist2();
        recyclerview.setAdapter(fmPlayerListAdapter);

        fmPlayerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    postion = position;
                    ZhuanJiMuLuBean.DataBean.ListBean bean= (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                    // When getAuditionedsec() is "0", the item plays only if getIsbuy() is "1";
                    // otherwise it only shows a toast. Any other getAuditionedsec() value plays
                    // without checking purchase. Null fields throw here.
                    if(bean.getAuditionedsec().equals("0")){
                        if(bean.getIsbuy().equals("1")){
                            if(videoView!=null){
                                // Progress as a whole percent, e.g. 30000 / 120000 * 100 = 25.0,
                                // sent as "25". A zero duration gives NaN (rounds to 0) or
                                // Infinity (rounds to Long.MAX_VALUE).
                                double pos = (double) videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
                                recorduserplayprogess(String.valueOf(Math.round(pos)));
                            }
                            // The progress of the track being left is recorded before the new key
                            // is loaded, so the percent belongs to the old track.
                            dowlodingdata(bean.getFileinfo().get(0).getAudiokey(),"1");

                        }else{
                            Toast.makeText(FmVideoMainActivity.this,"该音频为付费音频，请先购买",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if(videoView!=null){
                            double pos = (double) videoView.getCurrentPosition() / (double) videoView.getDuration() * 100;
                            recorduserplayprogess(String.valueOf(Math.round(pos)));
                        }
                        dowlodingdata(bean.getFileinfo().get(0).getAudiokey(),"1");
                    }
                // Reached on every branch, so the list closes even when the toast is shown.
                mPopWindowTopLayout.dismiss();
            }
        });
        // postion keeps the last tapped index across openings, so the list reopens at that item.
        recyclerview.scrollToPosition(postion);
        mPopWindowTopLayout.setOutsideTouchable(true);
        mPopWindowTopLayout.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowTopLayout.dismiss();
            }
        });
        // VIDEOSTATUS is mirrored into PLAYSTATUS each time the list opens. Anything but "1" or
        // "2", including the empty default, is treated and saved as "3".
        String status= (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","",5);
        if(status.equals("1")){
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","1",5,true);
            mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            bofangstatus.setText("单曲循环");

        }else if(status.equals("2")){
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","2",5,true);
            mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            bofangstatus.setText("顺序播放");
        }else{
            AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"PLAYSTATUS","PLAYSTATUS","3",5,true);
            mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            bofangstatus.setText("随机播放");
        }
        changPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles VIDEOSTATUS 1 -> 2 -> 3 -> 1, with anything else going back to "1". Only
                // VIDEOSTATUS is written here; PLAYSTATUS picks it up the next time this popup
                // opens.
                String status= (String) AppsLocalConfig.readConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","",5);
                if(status.equals("1")){
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","2",5,true);
                    bofangstatus.setText("顺序播放");
                    mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                }else if(status.equals("2")){
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","3",5,true);
                    bofangstatus.setText("随机播放");
                    mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                }else{
                    AppsLocalConfig.saveConfig(FmVideoMainActivity.this,"VIDEOSTATUS","VIDEOSTATUS","1",5,true);
                    bofangstatus.setText("单曲循环");
                    mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                }
            }
        });
        mPopWindowTopLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(FmVideoMainActivity.this,1f);
            }
        });
    }

    private void showDingShiPopupWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_settimelayout, null);
        WindowManager m = getWindowManager();
        mSetTimePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mSetTimePopWindow.setContentView(contentView);
        Display d = m.getDefaultDisplay();
        int PopHeight = d.getHeight();
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.outside);
        RelativeLayout no_open = (RelativeLayout) contentView.findViewById(R.id.rl_no_open);
        RelativeLayout now_play = (RelativeLayout) contentView.findViewById(R.id.rl_now_play);
        RelativeLayout ten = (RelativeLayout) contentView.findViewById(R.id.rl_10);
        RelativeLayout twenty = (RelativeLayout) contentView.findViewById(R.id.rl_20);
        RelativeLayout thirty = (RelativeLayout) contentView.findViewById(R.id.rl_30);
        RelativeLayout sixty = (RelativeLayout) contentView.findViewById(R.id.rl_60);
        RelativeLayout ninty = (RelativeLayout) contentView.findViewById(R.id.rl_90);

        // The radio fields are reassigned on every opening, so changeRadio always acts on the
        // latest popup's buttons.
        Radio1 = (RadioButton) contentView.findViewById(R.id.Radio1);
        Radio2 = (RadioButton) contentView.findViewById(R.id.Radio2);
        Radio3 = (RadioButton) contentView.findViewById(R.id.Radio3);
        Radio4 = (RadioButton) contentView.findViewById(R.id.Radio4);
        Radio5 = (RadioButton) contentView.findViewById(R.id.Radio5);
        Radio6 = (RadioButton) contentView.findViewById(R.id.Radio6);
        Radio7 = (RadioButton) contentView.findViewById(R.id.Radio7);

        TextView quXiao= (TextView) contentView.findViewById(R.id.quxiaoshezhi);
        // Each option is wired on both its row and its radio button, so tapping either one has the
        // same effect.
        no_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");
                changeRadio(Radio1);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("定时关闭");
                changeRadio(Radio1);

                mSetTimePopWindow.dismiss();
            }
        });
        now_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("当前播完关闭");
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show_time.setText("当前播完关闭");
                changeRadio(Radio2);
                mSetTimePopWindow.dismiss();
            }
        });
        // The timed options only move the check; only the first two options change tv_show_time.
        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio3);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio3);
                mSetTimePopWindow.dismiss();
            }
        });
        twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio4);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio4);
                mSetTimePopWindow.dismiss();
            }
        });
        thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio5);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio5);
                mSetTimePopWindow.dismiss();
            }
        });
        sixty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio6);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio6);
                mSetTimePopWindow.dismiss();
            }
        });
        ninty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio7);
                mSetTimePopWindow.dismiss();
            }
        });
        Radio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRadio(Radio7);
                mSetTimePopWindow.dismiss();
            }
        });
        quXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTimePopWindow.dismiss();
            }
        });

        mSetTimePopWindow.setOutsideTouchable(true);
        mSetTimePopWindow.setTouchable(true);
        mSetTimePopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // "notify" is posted while this activity is still registered, before unregistering.
        EventBus.getDefault().post("notify");
        EventBus.getDefault().unregister(this);
        // These views start null and are used without checks, so they must have been assigned
        // before the activity is destroyed.
        questionView.hide();
        auxiliaryView.hide();
        firstStartView.hide();
        coverView.hide();
        mediaController.disable();
        networkDetection.destroy();
        // The binder is the only optional piece; it is null until the service connection delivers
        // it.
        if (playBinder != null)
            playBinder.stop();
        // 释放handler的资源
        handler.removeMessages(13);
        // Requires that playConnection was bound earlier; unbinding a connection that was never
        // bound throws IllegalArgumentException.
        unbindService(playConnection);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    private void initData() {

        playlistBeen=new ArrayList<ZhuanJiMuLuBean.DataBean.ListBean>();
        // updateuseraudioplaynum runs only when videokey differs from the key held by SpUtil, so
        // reopening the same audio does not call it again.
        if(!videokey.equals(SpUtil.getKey())){
            updateuseraudioplaynum(videokey);
        }

        // Initial load passes "0"; a pick from the list passes "1".
        dowlodingdata(videokey,"0");
    }


    /**
     * Clears all seven buttons, then checks the given one, so exactly one stays checked. A button
     * outside these seven leaves none of them checked.
     */
    private void changeRadio(RadioButton radioButton) {
        Radio1.setChecked(false);
        Radio2.setChecked(false);
        Radio3.setChecked(false);
        Radio4.setChecked(false);
        Radio5.setChecked(false);
        Radio6.setChecked(false);
        Radio7.setChecked(false);
        radioButton.setChecked(true);
    }


    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.fm_pop_buttom_layout, null);
        iv_dowon = contentView.findViewById(R.id.iv_dowon);
        ll_fenxinag = contentView.findViewById(R.id.ll_fenxinag);
        ll_xiazai = contentView.findViewById(R.id.ll_xiazai);
        ll_fankui = contentView.findViewById(R.id.ll_fankui);
        TextView tv_down = contentView.findViewById(R.id.tv_down);
        ll_fenxinag.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);
        ll_fankui.setOnClickListener(this);
        WindowManager m = getWindowManager();
       FileDownloadEntity fileDownloadEntity= DataBaseUtil.loadDownloadDataByKey(videokey);
        // The download entry shows as done only when a stored record exists and its file name
        // equals videokey.
        if(fileDownloadEntity!=null&&(videokey.equals(fileDownloadEntity.getFileName()))){
            iv_dowon.setImageResource(R.mipmap.icon_down_over);
            tv_down.setText("已下载");
        }else{
            iv_dowon.setImageResource(R.mipmap.icon_xiazai);
            tv_down.setText("下载");
        }
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        Display d = m.getDefaultDisplay();
        int PopHeight = d.getHeight();
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.outside);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }





}
