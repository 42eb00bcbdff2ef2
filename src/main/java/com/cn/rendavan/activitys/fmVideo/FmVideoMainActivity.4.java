package com.cn.rendavan.activitys.fmVideo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FMWordActivity;
import com.cn.rendavan.activitys.fm.FmIsBuyActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiPlayOrderActivity;
import com.cn.rendavan.activitys.fm.newUI.FmDiySubtitleActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.dialog.ShapeDialog;
import com.cn.rendavan.dialog.VideoHaiBaoDialog;
import com.cn.rendavan.dialog.fmdialog.DialogFmChange;
import com.cn.rendavan.dialog.fmdialog.DialogFmDetail;
import com.cn.rendavan.dialog.fmdialog.DialogFmEdit;
import com.cn.rendavan.dialog.fmdialog.DialogFmRecall;
import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Video episode screen. A single click listener routes every control here: playback, font size,
 * the popup menu, purchase, and the subtitle and translation request flow.
 */
public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {

    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.up)
    private ImageView up;
    @ViewInject(R.id.dow)
    private ImageView dow;
    @ViewInject(R.id.llUp)
    private LinearLayout llUp;
    @ViewInject(R.id.fmmore)
    private ImageView fmmore;
    @ViewInject(R.id.ivShowTime)
    private ImageView ivShowTime;
    @ViewInject(R.id.llSpstatus)
    private LinearLayout llSpstatus;
    @ViewInject(R.id.textSize)
    private TextView textSize;
    @ViewInject(R.id.llSize)
    private LinearLayout llSize;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;
    @ViewInject(R.id.ivType)
    private ImageView ivType;
    @ViewInject(R.id.ivView)
    private ImageView ivView;
    @ViewInject(R.id.llPlayType)
    private LinearLayout llPlayType;
    @ViewInject(R.id.tvEdit)
    private TextView tvEdit;
    @ViewInject(R.id.tvClean)
    private TextView tvClean;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.llEdit)
    private LinearLayout llEdit;
    @ViewInject(R.id.shardbtn)
    private ImageView shardbtn;
    @ViewInject(R.id.viewIcloud)
    private View viewIcloud;
    @ViewInject(R.id.llList)
    private LinearLayout llList;
    @ViewInject(R.id.ivMuluList)
    private ImageView ivMuluList;
    @ViewInject(R.id.ivNoPaly)
    private ImageView ivNoPaly;
    @ViewInject(R.id.tvBuy)
    private TextView tvBuy;
    @ViewInject(R.id.tvSizeSet)
    private TextView tvSizeSet;


    private PopupWindow mPopWindow;
    private FmMainPlayVo mDataVo;
    FmWordAdapter fmWordAdapter;
    public static PolyvVideoView videoView;
    boolean isShowPop = true;
    private RelativeLayout viewLayout = null;
    /**
     * Compared with the player's current position in the play case, and only while isPlayVideo is
     * true.
     */
    int auditionedsec = 0;
    boolean isPlayVideo = false;
    LinearLayout ll_xiazai, ll_fankui, ll_fenxinag;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shardbtn://分享
                ShapeDialog shapeDialog = new ShapeDialog(this, mDataVo, 2);
                shapeDialog.setStyle(R.style.ActionSheetDialogStyle);
                shapeDialog.showDialog(1);

                break;
            case R.id.fmmore://三个点
                showPopupWindow();

                break;
            case R.id.leibiao://列表展示
            case R.id.llList:
                showPopupWindowTopLayout();

                break;
            case R.id.ivMuluList://目录
                showPopupWindowTopLayout();

                break;
            case R.id.ivNoPaly://不展开
                // Shows the collapsed layout and hides both the overlay and the top player area.
                viewLayout.setVisibility(View.VISIBLE);
                viewIcloud.setVisibility(View.GONE);
                mTopLayout.setVisibility(View.GONE);
                break;
            case R.id.ivShowTime://时间切换
                ToastUtil.showTip(this);
                break;
            case R.id.llSpstatus://播放速度
                speedPlayback();

                break;
            case R.id.llPlayType://播放模式
            case R.id.ivType:
                setPlayVideoType();

                break;
            case R.id.llSize://字体大小
            case R.id.ll_Size://字体大小
                // Each tap cycles the main size 18 → 20 → 15 → 18, and any other stored size
                // resets to 18. The second size follows as 12, 14 and 9, and both labels change
                // with it. The adapter is refreshed afterwards so the word list redraws at the new
                // sizes.
                if (SpUtil.getTextSize() == 18) {
                    SpUtil.setTextSize(20);
                    SpUtil.setTextSizez(14);
                    textSize.setText("+");
                    tvSizeSet.setText("A+");
                } else if (SpUtil.getTextSize() == 20) {
                    SpUtil.setTextSize(15);
                    SpUtil.setTextSizez(9);
                    textSize.setText("-");
                    tvSizeSet.setText("A-");
                } else {
                    SpUtil.setTextSize(18);
                    SpUtil.setTextSizez(12);
                    textSize.setText("a");
                    tvSizeSet.setText("Aa");
                }
                fmWordAdapter.notifyDataSetChanged();
                break;
            case R.id.play:

                // videoView is static and shared by all instances; a tap before it is assigned
                // does nothing.
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        play.setSelected(true);

                        // These are plain String events, so subscribers must compare against
                        // exactly "unPlay" and "isPlay". A selected play button means paused.
                        EventBus.getDefault().post("unPlay");

                        LogUtil.e("===========修改播放状态video");
                    } else {
                        if (isPlayVideo) {
                            // When isPlayVideo is true, auditionedsec is a limit on playback: once
                            // the current position has reached it, play restarts from 0 instead of
                            // resuming. With auditionedsec left at 0, every resume in this mode
                            // starts from the beginning.
                            if (videoView.getCurrentPosition() >= auditionedsec) {
                                videoView.seekTo(0);
                                videoView.start();
                            } else {
                                videoView.start();
                                play.setSelected(false);
                            }
                        } else {
                            videoView.start();
                            play.setSelected(false);
                        }
                        EventBus.getDefault().post("isPlay");
                        LogUtil.e("===========修改播放状态video");
                    }
                }


                break;

            case R.id.ll_fankui://问题反馈
                mPopWindow.dismiss();

                // Feedback requires login; otherwise the phone login page opens instead of the
                // dialog.
                if (User.isLogin(FmVideoMainActivity.this)) {
                    FanKuiDialog dialog = new FanKuiDialog(FmVideoMainActivity.this, R.style.DialogTheme);
                    dialog.show();
                    // Clearing these two flags lets the dialog's text field take focus and raise
                    // the soft keyboard. The soft input mode keeps the keyboard closed at first
                    // and resizes the dialog when it opens.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.setListener(new CallbackForString() {
                        @Override
                        public void callback(String s) {
                            // Only an exactly empty string is rejected with a toast;
                            // whitespace-only text is still posted.
                            if (s.equals("")) {
                                //写点什么
                                MessageHandler.showToast(FmVideoMainActivity.this, "写点什么！？");
                                return;
                            } else {
                                postfmfeedback(s);
                            }
                        }
                    });
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }

                break;

            case R.id.ll_xiazai://下载
                mPopWindow.dismiss();
                ToastUtil.showCenterShort(this, "视频暂时不支持下载哦");
                break;
            case R.id.ll_fenxinag://分享

                VideoHaiBaoDialog videoHaiBaoDialog = new VideoHaiBaoDialog(FmVideoMainActivity.this, mDataVo);
                videoHaiBaoDialog.setStyle(R.style.ActionSheetDialogStyle);
                // Touching outside does not close the poster dialog. The popup menu is dismissed
                // only after the dialog is shown.
                videoHaiBaoDialog.setCanceledOnTouchOutside(false);
                videoHaiBaoDialog.showDialog(1);
                mPopWindow.dismiss();
                break;
            case R.id.isfreelayout:
            case R.id.tvBuy://购买
                // Purchase passes the album price and id to the order page and needs a logged-in
                // user.
                if (User.isLogin(FmVideoMainActivity.this)) {
                    Intent intent = new Intent(FmVideoMainActivity.this, FmZhuanJiPlayOrderActivity.class);
                    intent.putExtra("money", mDataVo.getData().getAlbumdata().getAlbumprice());
                    intent.putExtra("id", mDataVo.getData().getAlbumdata().getAlbumid());
                    // Request code 200 is also used when opening FMWordActivity, so results from
                    // both screens arrive under the same code.
                    startActivityForResult(intent, 200);
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class);
                }
                break;
            case R.id.ivView:
                // isShowPop starts true, so the first tap hides llUp and switches to the down
                // icon; the next tap restores both.
                if (isShowPop) {
                    isShowPop = false;
                    ivView.setImageDrawable(getDrawable(R.mipmap.icon_pop_down));
                    llUp.setVisibility(View.GONE);

                } else {
                    isShowPop = true;
                    ivView.setImageDrawable(getDrawable(R.mipmap.icon_pop_up));
                    llUp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.up://上一条
                upPlay();
                break;
            case R.id.dow://下一条
                nextPlay();
                break;

            case R.id.llEdit://编辑字幕
                if (User.isLogin(FmVideoMainActivity.this)) {
                    // Only albums of type 1 can be edited; every other type just shows the
                    // paid-content toast. The isopenlyric and fanyi flags are compared with the
                    // string "1", so a null or any other value counts as off. Both must be "1" to
                    // open the full word page.
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            //有字幕有翻译就正常跳转
                            Intent intent = new Intent(FmVideoMainActivity.this, FMWordActivity.class);
                            intent.putExtra("title", mDataVo.getData().getAudiodata().getAudiotitle());
                            intent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                            intent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                            // The cast only satisfies the compiler; the list's runtime class must
                            // implement Serializable or this line throws ClassCastException.
                            intent.putExtra("list", (Serializable) mDataVo.getData().getAudiodata().getLyricdata().getList());
                            startActivityForResult(intent, 200);
                        } else if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            //有字幕 有翻译
                            //判断翻译是否存在
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                    || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                                    @Override
                                    public void setUpData() {
                                        saveAskSubtitlesAudio(2);
                                    }

                                    @Override
                                    public void setShoreActivity() {
                                        //继续编辑
                                        getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                    }
                                });
                                dialogFmDetail.show();
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                //已提交
                                DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                    }
                                });
                                dialogFmRecall.show();
                            } else {
                                //没有提交过
                                DialogFmChange dialogFmChange = new DialogFmChange(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type());
                                dialogFmChange.setStyle(R.style.ActionSheetDialogStyle);
                                dialogFmChange.setShoreListener(new DialogFmChange.setShoreListener() {
                                    @Override
                                    public void setShoreActivity() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                    }
                                });
                                dialogFmChange.show();
                            }

                        } else {
                            // Subtitles exist but there is no translation. A subtitle request with
                            // a nonzero id and status 1 or 4 reopens the edit dialog. Status 2
                            // offers a recall by the subtitle request id. Anything else moves on
                            // to the translation request: with id 0 a translation is requested
                            // (type 2), otherwise the custom page opens with type 2.
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1
                                        || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                    DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                                    dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                                        @Override
                                        public void setUpData() {
                                            saveAskSubtitlesAudio(2);
                                        }

                                        @Override
                                        public void setShoreActivity() {
                                            //继续编辑
                                            getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    dialogFmDetail.show();
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                    //已提交
                                    DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                                    dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                                    dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                                        @Override
                                        public void setShoreActivity() {
                                            recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                        }
                                    });
                                    dialogFmRecall.show();
                                } else {
                                    //有字幕无翻译
                                    if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
                                        //申请翻译
                                        applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                                    } else {
                                        //跳转自定义页
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 2);
                                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                    }
                                }
                            } else {
                                //没有字幕
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                    //申请字幕
                                    applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                                } else {
                                    //跳转自定义页
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(FmVideoMainActivity.this, "付费内容不可编辑哦~");
                    }
                } else {
                    // Login started from the edit and subtitle-request paths uses request code
                    // 12002; feedback and purchase open the login page without one.
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
                break;
            case R.id.tv_tui:
                startActivity(new Intent(this, FmIsBuyActivity.class));
                break;

            case R.id.tvEdit://编辑
                // Confirming in the edit dialog always saves with argument 2. Continuing to edit
                // reloads the request for the current ask_type.
                DialogFmEdit dialogFmDetail = new DialogFmEdit(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                dialogFmDetail.setStyle(R.style.ActionSheetDialogStyle);
                dialogFmDetail.setShoreListener(new DialogFmEdit.setShoreListener() {
                    @Override
                    public void setUpData() {
                        saveAskSubtitlesAudio(2);
                    }

                    @Override
                    public void setShoreActivity() {
                        //继续编辑
                        getAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                dialogFmDetail.show();
                break;
            case R.id.tvClean://清除
                // Clearing applies to the current ask_type.
                DialogFmDetail detail = new DialogFmDetail(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 2);
                detail.setStyle(R.style.ActionSheetDialogStyle);
                detail.setShoreListener(new DialogFmDetail.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        //清除字幕
                        clearAskSubtitlesAudio(mDataVo.getData().getAudiodata().getAsk_type());
                    }
                });
                detail.show();
                break;
            case R.id.tvBeg://求字幕
                if (User.isLogin(FmVideoMainActivity.this)) {
                    // The action is picked by the button's visible label, so these three literals
                    // must match the text set on tvBeg exactly. Any other label opens the custom
                    // subtitle page with type 1.
                    if ("求字幕".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(1, mDataVo.getData().getAudiodata().getAudioid());
                    } else if ("求翻译".equals(tvBeg.getText().toString())) {
                        applyAskSubtitlesAudio(2, mDataVo.getData().getAudiodata().getAudioid());
                    } else if ("撤回审核".equals(tvBeg.getText().toString())) {
                        DialogFmRecall dialogFmRecall = new DialogFmRecall(FmVideoMainActivity.this, mDataVo.getData().getAudiodata().getAsk_type(), 1, 1);
                        dialogFmRecall.setStyle(R.style.ActionSheetDialogStyle);
                        dialogFmRecall.setShoreListener(new DialogFmRecall.setShoreListener() {
                            @Override
                            public void setShoreActivity() {
                                // ask_type 1 recalls by the subtitle request id; every other
                                // ask_type recalls by the translation request id.
                                if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsksubtitles_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                } else {
                                    recallMyAskSubtitles(mDataVo.getData().getAudiodata().getAsktranslate_id(), mDataVo.getData().getAudiodata().getAsk_type());
                                }
                            }
                        });
                        dialogFmRecall.show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("audioId", mDataVo.getData().getAudiodata().getAudioid());
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this, FmDiySubtitleActivity.class, bundle);
                    }
                } else {
                    PassagewayHandler.jumpActivity(FmVideoMainActivity.this, PhoneLoginActivity.class, 12002);
                }
                break;
        }
    }
}
