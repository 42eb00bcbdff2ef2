package com.cn.rendavan.activitys.fm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWhiteWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.HaiBaoDialog;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmDetail;
import com.cn.rendavan.dialog.fmdialog.DialogFmEdit;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;

/**
 * Player screen for one audio item, with lyric and subtitle lists, speed, play mode, text size,
 * download, share and feedback controls. Most controls act on mDataVo and the shared serverIntent.
 */
public class FmMainActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.rlView)
    private RelativeLayout rlView;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    @ViewInject(R.id.tvSize)
    TextView tvSize;
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;
    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    @ViewInject(R.id.llAa)
    private LinearLayout llAa;
    @ViewInject(R.id.ll_Size)
    LinearLayout ll_Size;
    @ViewInject(R.id.tvClean)
    private TextView tvClean;
    @ViewInject(R.id.tv_yi)
    private TextView tv_yi;
    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.up)
    private ImageView up;
    @ViewInject(R.id.dow)
    private ImageView dow;
    @ViewInject(R.id.ivView)
    private ImageView ivView;
    @ViewInject(R.id.llUp)
    private LinearLayout llUp;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.ivYin)
    private ImageView ivYin;
    @ViewInject(R.id.ivGai)
    private ImageView ivGai;
    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;
    @ViewInject(R.id.flView)
    private FrameLayout flView;
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;
    @ViewInject(R.id.beilv)
    private TextView mShowSp;
    @ViewInject(R.id.ll_change)
    LinearLayout ll_change;
    /**
     * Position in the speed cycle driven by llSpstatus. It starts at 1, which is normal speed.
     */
    private int spstatus = 1;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;
    @ViewInject(R.id.textSize)
    TextView textSize;
    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;
    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;
    private FmMainPlayVo mDataVo;
    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;
    private String videokey;
    private PopupWindow mPopWindow;
    boolean isShow = true;
    boolean showText = true;
    boolean isShowPop = true;
    int indexPostion = -1;
    @ViewInject(R.id.ll_yi)
    LinearLayout ll_yi;
    ImageView iv_dowon;
    LinearLayout ll_xiazai;
    LinearLayout ll_fenxinag;
    LinearLayout ll_fankui;
    FmWhiteWordAdapter fmWhiteWordAdapter;
    FmWordAdapter fmWordAdapter;
    Intent serverIntent;

    /**
     * Handles clicks on the player controls: text size, play mode, speed, feedback,
     * download, and the subtitle request, edit and recall dialogs.
     */
    @Override
    public void onClick(View v) {
        // Every branch below reads mDataVo, so clicks that arrive before the play data has loaded
        // stop here with a network hint instead of throwing.
        if(mDataVo==null){
            LogUtil.e("datavo数据为空=====================");
            ToastUtil.showCenterShort(this,"请检查您的网络~");
            return;
        }
        switch (v.getId()) {
            // ivYin flips showText while ll_yi flips isShow. Each button decides the next state
            // from its own flag, even though both set the same adapters, icon and background.
            case R.id.ivYin:
                if (showText) {
                    showText = false;
                    fmWhiteWordAdapter.setShow(false);
                    fmWordAdapter.setShow(false);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_wai);
                } else {
                    showText = true;
                    fmWhiteWordAdapter.setShow(true);
                    fmWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_zhong);
                }
                break;
            case R.id.ll_yi:
                if (isShow) {
                    isShow = false;
                    fmWordAdapter.setShow(false);
                    fmWhiteWordAdapter.setShow(false);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_wai);
                    tv_yi.setBackgroundResource(R.drawable.bg_ededed_50);
                } else {
                    isShow = true;
                    fmWordAdapter.setShow(true);
                    fmWhiteWordAdapter.setShow(true);
                    tv_yi.setBackgroundResource(R.drawable.bg_red_50);
                    ivYin.setImageResource(R.mipmap.icon_black_fm_show_zhong);
                }
                break;
            case R.id.tvEdit: {
                DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                edit.setStyle(R.style.ActionSheetDialogStyle);
                edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                      getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }

                    @Override
                    public void setUpData() {
                        saveAskSubtitlesAudio(2);
                    }

                });
                edit.show();
                break;
            }
            case R.id.tvClean: {
                DialogFmDetail detail = new DialogFmDetail(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                detail.setStyle(R.style.ActionSheetDialogStyle);
                detail.setShoreListener(new DialogFmDetail.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        clearAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                detail.show();
                break;
            }
            case R.id.llSize:
            case R.id.ll_Size:
            case R.id.llAa:
                // Text size cycles 18 to 20 to 15 and back to 18. Any other stored value falls
                // back to 18. The second size moves with it: 20 pairs with 14, 15 with 9, and 18
                // with 12.
                if (SpUtil.getTextSize() == 18) {
                    SpUtil.setTextSize(20);
                    SpUtil.setTextSizez(14);
                    tvSize.setText("+");
                    tvSizeSet.setText("A+");
                    textSize.setText("+");
                } else if (SpUtil.getTextSize() == 20) {
                    SpUtil.setTextSize(15);
                    SpUtil.setTextSizez(9);
                    tvSize.setText("-");
                    tvSizeSet.setText("A-");
                    textSize.setText("-");

                } else {
                    SpUtil.setTextSize(18);
                    SpUtil.setTextSizez(12);
                    tvSize.setText("a");
                    tvSizeSet.setText("Aa");
                    textSize.setText("a");
                }
                // Both lists are scrolled back to the current line so the reader keeps their place
                // after the rows are re-measured at the new size.
                rv_word.scrollToPosition(indexPostion);
                rvWordView.scrollToPosition(indexPostion);
                fmWordAdapter.notifyDataSetChanged();
                fmWhiteWordAdapter.notifyDataSetChanged();
                break;
            case R.id.ivGai:
            case R.id.ll_change:
                if (User.isLogin(this)) {
                    // When the album is not bought ("0"), the audio itself must be bought before
                    // the word screen opens. A bought album skips the per-audio check. Request
                    // code 200 lets onActivityResult pick up changes made there.
                    if("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            ToastUtil.showLong(this, " 该音频需要付费哦~");
                        } else {
                            Intent intent = new Intent(this, FMWordActivity.class);
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        }
                    }else{
                        Intent intent = new Intent(this, FMWordActivity.class);
                        intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                        intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                        intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                        intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                        startActivityForResult(intent, 200);
                    }
                } else {
                    // Request code 12002 marks the return from login for this screen.
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.llEdit:
                if (User.isLogin(this)) {
                    // Only albums of type 1 can be edited. Any other type gets the "paid content
                    // cannot be edited" toast.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi()))) {
                            Intent intent = new Intent(this, FMWordActivity.class);
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        } else {
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                    && ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi()))) {
                                if (0 != mDataVo.getData().getAudiodata().getAsktranslate_id()
                                        && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                        || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                    DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    edit.setStyle(R.style.ActionSheetDialogStyle);
                                    edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                        }

                                        @Override
                                        public void setUpData() {
                                            saveAskSubtitlesAudio(2);
                                        }

                                    });
                                    edit.show();
                                } else if (0 != mDataVo.getData().getAudiodata().getAsktranslate_id()
                                        && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                    DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    recall.setStyle(R.style.ActionSheetDialogStyle);
                                    recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    recall.show();
                                } else {
                                    DialogFmChange change = new DialogFmChange(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type());
                                    change.setStyle(R.style.ActionSheetDialogStyle);
                                    change.setShoreListener(new DialogFmChange.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("type", 1);
                                            bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                            PassagewayHandler.jumpActivity(FmMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                        }
                                    });
                                    change.show();
                                }
                            } else {
                                // Lyrics are not open yet. With no subtitle request on record (id
                                // 0), a new type 1 request is sent. Otherwise the user goes to the
                                // DIY subtitle screen.
                                if (!"1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                    if (0 == mDataVo.getData().getAudiodata().getAsksubtitles_id()) {
                                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                                    }
                                } else {
                                    // Lyrics are open but translation is not. The subtitle request
                                    // status picks the next step: status 1 or 4 shows the edit
                                    // dialog, and status 2 shows the recall dialog.
                                    if (0 != mDataVo.getData().getAudiodata().getAsksubtitles_id()
                                            && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1
                                            || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                        DialogFmEdit edit = new DialogFmEdit(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                        edit.setStyle(R.style.ActionSheetDialogStyle);
                                        edit.setShoreListener(new DialogFmEdit.setShoreListener() {
                                            @Override
                                            public void setShoreActivity() {
                                                getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                            }

                                            @Override
                                            public void setUpData() {
                                                saveAskSubtitlesAudio(2);
                                            }

                                        });
                                        edit.show();
                                    } else {
                                        if (0 != mDataVo.getData().getAudiodata().getAsksubtitles_id()
                                                && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                            DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                            recall.setStyle(R.style.ActionSheetDialogStyle);
                                            recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                                @Override
                                                public void setShoreActivity() {
                                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                                }
                                            });
                                            recall.show();
                                        } else {
                                            // With no translation request on record (id 0), a type
                                            // 2 request is sent. Otherwise the DIY subtitle screen
                                            // opens in type 2 mode.
                                            if (0 == mDataVo.getData().getAudiodata().getAsktranslate_id()) {
                                                applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type", 2);
                                                bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                                PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(this, "付费内容不可编辑哦~");
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;

            case R.id.up:
                upPlay();
                break;
            case R.id.dow:
                nextPlay();
                break;
            case R.id.play:
                startPlay();
                break;
            case R.id.ivView:
                if (isShowPop) {
                    isShowPop = false;
                    ivView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pop_down));
                    llUp.setVisibility(View.GONE);
                } else {
                    isShowPop = true;
                    ivView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pop_up));
                    llUp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.flView:
                // The lyric list replaces the waveform and round cover only when the audio can be
                // played in full and has at least one lyric line. An album that is not bought
                // needs the audio itself bought ("1").
                if("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                    if ("1".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                        if (0 < mDataVo.getData().getAudiodata().getLyricdata().getList().size()) {
                            rvWordView.setVisibility(View.VISIBLE);
                            mBoWenView.setVisibility(View.GONE);
                            yuanxin.setVisibility(View.GONE);
                        } else {
                            rvWordView.setVisibility(View.GONE);
                            mBoWenView.setVisibility(View.VISIBLE);
                            yuanxin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvWordView.setVisibility(View.GONE);
                        mBoWenView.setVisibility(View.VISIBLE);
                        yuanxin.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(0 < mDataVo.getData().getAudiodata().getLyricdata().getList().size()) {
                        rvWordView.setVisibility(View.VISIBLE);
                        mBoWenView.setVisibility(View.GONE);
                        yuanxin.setVisibility(View.GONE);
                    }else{
                        rvWordView.setVisibility(View.GONE);
                        mBoWenView.setVisibility(View.VISIBLE);
                        yuanxin.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.llPlayType:
                // Play mode cycles 1 (单曲循环) to 2 (顺序播放) to 3 (随机播放) and back to 1. The stored
                // default "" and any other value go to 1.
                String PlayType = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
                LogUtil.e("PlayType:", PlayType);
                if (PlayType.equals("1")) {
                    // The new mode is saved before the service is told. A missing musicUtil skips
                    // only the live update, and the stored value is still written.
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    ivType.setImageResource(R.mipmap.icon_pop_shunxu);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (PlayType.equals("2")) {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    ivType.setImageResource(R.mipmap.icon_pop_suiji);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    ivType.setImageResource(R.mipmap.icon_pop_xuhuan);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }
                break;
            case R.id.llSpstatus:
                // serverIntent is reused, so each press overwrites these extras. The start time is
                // sent in milliseconds, e.g. 30 auditioned seconds become 30000.
                serverIntent.putExtra("exec_command", 100010);
                serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
                // Speed cycles 1.2, 1.5, 2, 0.75 and back to 1. spstatus always names the speed
                // just sent, so the next press picks the one after it.
                switch (spstatus) {
                    case 1:
                        serverIntent.putExtra("sp", "1.2");
                        spstatus = 2;
                        mShowSp.setText("1.2");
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
                // From Android O, a service started while the app may be in the background must be
                // started as a foreground service. That service must then call startForeground
                // soon after, or the system stops the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                break;
            case R.id.rlView:
                // The album page is opened first, then this screen is finished, so back from the
                // album does not return here.
                Intent intent = new Intent(this, FmZhuanJiActivity.class);
                intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                startActivity(intent);
                onFinishActivity();
                break;
            case R.id.tvBeg:
                if (User.isLogin(this)) {
                    // The action is chosen by the button's visible text. These strings must match
                    // exactly what is set on tvBeg, and any other label opens the DIY subtitle
                    // screen in type 1 mode.
                    if ("求字幕".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                    } else {
                        if ("求翻译".equals(tvBeg.getText().toString())) {
                            applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                        } else {
                            if ("撤回审核".equals(tvBeg.getText().toString())) {
                                DialogFmRecall recall = new DialogFmRecall(FmMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                                recall.setStyle(R.style.ActionSheetDialogStyle);
                                recall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        // Ask type 1 withdraws the subtitle request by its id. Any
                                        // other type withdraws the translation request by its id.
                                        if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                                            //字幕
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        } else {
                                            //翻译
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    }
                                });
                                recall.show();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                PassagewayHandler.jumpActivity(this, FmDiySubtitleActivity.class, bundle);
                            }
                        }
                    }
                } else {
                    PassagewayHandler.jumpActivity(this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.ll_fenxinag:
                // Closing on outside touch is turned off, so the poster dialog closes only through
                // its own controls.
                HaiBaoDialog dialog = new HaiBaoDialog(this, mDataVo);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog(1);
                // The share, download and feedback rows sit inside mPopWindow, so it exists
                // whenever these ids are clicked. It is dismissed after each action.
                mPopWindow.dismiss();
                break;
            case R.id.ll_xiazai:
                // The popup is closed first, so it goes away even when the download is refused
                // below.
                mPopWindow.dismiss();
                //下载
                if (mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                    // A stored download record whose file name equals videokey counts as already
                    // downloaded. Otherwise the file is fetched by the audio key and progress is
                    // shown on iv_dowon.
                    FileDownloadEntity existEntity = DataBaseUtil.loadDownloadDataByKey(videokey);
                    if (existEntity != null && videokey.equals(existEntity.getFileName())) {
                        ToastUtil.showShort(this, "已下载,无需下载");
                    } else {
                        downloading(mDataVo.getData().getAudiodata().getAudiokey(), iv_dowon);
                    }
                } else {
                    ToastUtil.showShort(this, "请购买之后下载");
                }


                break;
            case R.id.ll_fankui:
                mPopWindow.dismiss();

                if (User.isLogin(FmMainActivity.this)) {
                    FanKuiDialog dialog1 = new FanKuiDialog(this, R.style.DialogTheme);
                    dialog1.show();
                    // getWindow is used after show() so the flags apply to the live dialog window.
                    // Clearing these two flags lets the dialog's text field take focus and the
                    // soft keyboard.
                    Window window = dialog1.getWindow();
                    window.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // The keyboard stays hidden until the field is tapped. When it opens, the
                    // dialog is resized instead of being covered.
                    window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog1.setListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            // Only an exactly empty string is rejected. Text made only of spaces
                            // is still posted.
                            if (s.equals("")) {
                                MessageHandler.showToast(FmMainActivity.this, "写点什么！？");
                            } else {
                                postfmfeedback(s);
                            }
                        }
                    });
                }else{
                    PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                }
        }
    }


}
