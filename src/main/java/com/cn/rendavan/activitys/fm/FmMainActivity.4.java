package com.cn.rendavan.activitys.fm;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row height used to space the scrolling text lines.
     */
    private int height;
    @ViewInject(R.id.mplay)
    private ImageView mPlay;
    @ViewInject(R.id.title_backIcon2)
    private ImageView mPlayExtend;
    @ViewInject(R.id.play)
    private ImageView play;
    @ViewInject(R.id.diffuseView)
    private DiffuseView mBoWenView;
    private FmMainPlayVo mDataVo;
    private boolean isPlaying = false;


    /**
     * Start offset for the scrolling text animation. -1 until it is set elsewhere.
     */
    private int leftMargin = -1;
    /**
     * One list of live TextViews per line, guarded by synchronizing on this outer list.
     */
    private ArrayList<ArrayList<TextView>> totleTextViewList;
    private int suijicolor = 0;


    /**
     * Removes its TextView once the animation finishes, so finished rows do not build up.
     */
    private class TextAnimationListener implements Animation.AnimationListener {
        private TextView textView;

        public TextAnimationListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            removeOneTextView(textView);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    /**
     * Play/pause toggle. Guests are checked against the play count, network and purchase state
     * first. Logged-in users with no network can still play when playlistBeen has items. Every
     * toggle reads MediaPlayer.isPlaying(), so the button state follows the real player.
     */
    private void startPlay() {
        if (!User.isLogin(this)){
            // Guests with a stored play count above 2 are stopped outright and sent to the login
            // dialog. Because of the return, no service command is sent.
            if (SpUtil.getPlayNum()>2){
                if (MusicServer.musicUtil!=null && MusicServer.musicUtil.getmMediaPlayer()!=null) {
                    MusicServer.musicUtil.getmMediaPlayer().stop();
                }
                play.setSelected(true);
                mPlay.setImageResource(R.drawable.fmplayzanting);
                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "", "登录后可免费观看更多内容\n解锁更多权限哦~", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            PassagewayHandler.jumpActivity(FmMainActivity.this, PhoneLoginActivity.class);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setShowTip(true);
                dialog.setPositiveButton("去登陆");
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Keeps the ripple view in step with the player, which was just stopped.
                mBoWenView.stop();
                return;
            }
            if (!NetWorkUtil.isNetAvailable(this)) {
                ToastUtil.showShort(this, "网络不可用,请检查您的网络");
                return;
            }

            // Purchased audio toggles freely. getIsbuy() is compared as the string "1", not as a
            // number.
            if (mDataVo != null && mDataVo.getData() != null && mDataVo.getData().getAudiodata().getIsbuy().equals("1")) {
                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                        isPlaying = false;
                        play.setSelected(true);
                        mPlay.setImageResource(R.drawable.fmplayzanting);
                        mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                        // Sent only when the player is playing, alongside the paused UI state.
                        // "position" is always 0 in this class.
                        serverIntent.putExtra("exec_command", 100004);
                        serverIntent.putExtra("position", 0);
                        // From API 26 a service started from the background must be started as a
                        // foreground service, so the call is split by SDK level.
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        mBoWenView.stop();
                    } else {
                        isPlaying = true;
                        play.setSelected(false);
                        mPlay.setImageResource(R.drawable.fmplaybofang);
                        mPlayExtend.setImageResource(R.drawable.huancunzanting);
                        serverIntent.putExtra("exec_command", 100005);
                        serverIntent.putExtra("position", 0);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        mBoWenView.start();
                    }
                }
            } else if (mDataVo != null && mDataVo.getData() != null) {
                // Trial length in seconds for audio not bought. 0 means no trial at all, so only a
                // "must purchase" toast is shown.
                int isStartAudioId = mDataVo.getData().getAudiodata().getAuditionedsec();
                if (isStartAudioId == 0) {
                    Toast.makeText(this, "该课程需要购买", Toast.LENGTH_SHORT).show();
                } else {
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                            isPlaying = false;
                            play.setSelected(true);
                            mPlay.setImageResource(R.drawable.fmplayzanting);
                            mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                            serverIntent.putExtra("exec_command", 100004);
                            serverIntent.putExtra("position", 0);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            mBoWenView.stop();
                        } else {
                            isPlaying = true;
                            play.setSelected(false);
                            mPlay.setImageResource(R.drawable.fmplaybofang);
                            mPlayExtend.setImageResource(R.drawable.huancunzanting);

                            // past the trial length a different command is sent
                            int total = isStartAudioId * 1000;
                            int position = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                            if (position >= total) {
                                serverIntent.putExtra("exec_command", 100007);
                            } else {
                                serverIntent.putExtra("exec_command", 100005);
                            }
                            serverIntent.putExtra("position", 0);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            mBoWenView.start();
                        }
                    }
                }
            }
        }else{
            // Offline, a logged-in user can still play if a playlist is already held. Otherwise
            // only a toast is shown.
            if (!NetWorkUtil.isNetAvailable(this)) {
                if (playlistBeen!=null&&playlistBeen.size()>0){
                    setStartPlay();
                }else{
                    ToastUtil.showShort(this, "网络不可用,请检查您的网络");
                }
            }else{
                // Data is loaded asynchronously. Until it arrives, play is refused rather than
                // guessing the purchase state.
                if (mDataVo == null || mDataVo.getData() == null) {
                    ToastUtil.showShort(this, "数据加载中，请稍等~");
                    return;
                }

                if ("1".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                    setStartPlay();
                } else {
                    int isStartAudioId = mDataVo.getData().getAudiodata().getAuditionedsec();
                    if (isStartAudioId == 0) {
                        Toast.makeText(this, "该课程需要购买", Toast.LENGTH_SHORT).show();
                    } else {
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                                isPlaying = false;
                                play.setSelected(true);
                                mPlay.setImageResource(R.drawable.fmplayzanting);
                                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                                serverIntent.putExtra("exec_command", 100004);
                                serverIntent.putExtra("position", 0);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                mBoWenView.stop();
                                // Only the logged-in path posts "isPlay"/"unPlay" on EventBus.
                                // Subscribers elsewhere depend on these exact strings.
                                EventBus.getDefault().post("unPlay");
                                LogUtil.e("===========修改播放状态isPlay");
                            } else {
                                isPlaying = true;
                                play.setSelected(false);
                                mPlay.setImageResource(R.drawable.fmplaybofang);
                                mPlayExtend.setImageResource(R.drawable.huancunzanting);

                                // past the trial length a different command is sent
                                int total = isStartAudioId * 1000;
                                int position = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                                if (position >= total) {
                                    serverIntent.putExtra("exec_command", 100007);
                                } else {
                                    serverIntent.putExtra("exec_command", 100005);
                                }
                                serverIntent.putExtra("position", 0);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                mBoWenView.start();
                                EventBus.getDefault().post("isPlay");
                                LogUtil.e("===========修改播放状态isPlay");
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Toggles the player with no purchase or trial checks. It does nothing while the service's
     * player is absent. It also posts the EventBus play-state strings.
     */
    public void  setStartPlay(){
        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
            if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                // isPlaying records the action just requested, not a value read back from the
                // player.
                isPlaying = false;
                play.setSelected(true);
                mPlay.setImageResource(R.drawable.fmplayzanting);
                mPlayExtend.setImageResource(R.drawable.huancunkaishi);
                serverIntent.putExtra("exec_command", 100004);
                serverIntent.putExtra("position", 0);
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                mBoWenView.stop();
                EventBus.getDefault().post("unPlay");
                LogUtil.e("===========修改播放状态unPlay");
            } else {
                isPlaying = true;
                play.setSelected(false);
                mPlay.setImageResource(R.drawable.fmplaybofang);
                mPlayExtend.setImageResource(R.drawable.huancunzanting);
                serverIntent.putExtra("exec_command", 100005);
                serverIntent.putExtra("position", 0);
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(serverIntent);
                } else {
                    startService(serverIntent);
                }
                mBoWenView.start();
                EventBus.getDefault().post("isPlay");
                LogUtil.e("===========修改播放状态isPlay");

            }
        }
    }

    /**
     * Back finishes the screen, then posts "notify" so other screens can refresh their player
     * state.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post("notify");
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @ViewInject(R.id.ll_change)
    LinearLayout ll_change;
    @ViewInject(R.id.ll_Size)
    LinearLayout ll_Size;
    @ViewInject(R.id.ll_yi)
    LinearLayout ll_yi;

    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;

    @ViewInject(R.id.topplayerlayout)
    private RelativeLayout mTopLayout;
    @ViewInject(R.id.viewIcloud)
    private View viewIcloud;
    @ViewInject(R.id.ll_top)
    private LinearLayout ll_top;

    /**
     * Switches headers depending on whether the round cover is still inside the scroll view's
     * visible bounds.
     */
    private void initScringLayout() {

        mScrView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                mScrView.getHitRect(scrollBounds);
                // Cover visible: dark status bar icons, top player bar hidden, and ll_top shown
                // instead.
                if (yuanxin.getLocalVisibleRect(scrollBounds)) {
                    StatusBarUtil.setDarkMode(FmMainActivity.this);
                    mTopLayout.setVisibility(View.GONE);
                    ll_yi.setVisibility(View.INVISIBLE);
                    ll_change.setVisibility(View.GONE);
                    ll_Size.setVisibility(View.GONE);
                    viewIcloud.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtil.setLightMode(FmMainActivity.this);
                    mTopLayout.setVisibility(View.VISIBLE);
                    // Before data arrives only the top bar is restored. The lyric controls keep
                    // whatever visibility they last had.
                    if (mDataVo == null) return;
                    // When neither album nor audio is bought, the lyric and translation controls
                    // stay hidden. In every other case they depend on the lyric data.
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            ll_yi.setVisibility(View.INVISIBLE);
                            ll_change.setVisibility(View.GONE);
                            ll_Size.setVisibility(View.GONE);
                        } else {
                            // The translation toggle shows only when fanyi is "1". INVISIBLE
                            // rather than GONE keeps its space in the layout.
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                                ll_yi.setVisibility(View.VISIBLE);
                            } else {
                                ll_yi.setVisibility(View.INVISIBLE);
                            }
                            // The lyric switch and size controls only make sense when there is at
                            // least one lyric line.
                            if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                                ll_change.setVisibility(View.VISIBLE);
                                ll_Size.setVisibility(View.VISIBLE);
                            } else {
                                ll_change.setVisibility(View.GONE);
                                ll_Size.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            ll_yi.setVisibility(View.VISIBLE);
                        } else {
                            ll_yi.setVisibility(View.INVISIBLE);
                        }
                        if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                            ll_change.setVisibility(View.VISIBLE);
                            ll_Size.setVisibility(View.VISIBLE);
                        } else {
                            ll_change.setVisibility(View.GONE);
                            ll_Size.setVisibility(View.GONE);
                        }
                    }
                    viewIcloud.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Adds one scrolling text row on the given line. line indexes totleTextViewList, so it must be
     * below that list's size.
     */
    private void sendOneBarrage(int line, String content) {

        TextView viewTemp = new TextView(this);
        viewTemp.setTextSize(13);
        viewTemp.setTextColor(Color.WHITE);
        viewTemp.setPadding(10, 5, 10, 5);
        suijicolor = (int) (Math.random() * 0.0 + 6.0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Rows are spaced at 0.8 of height. For example, height 50 puts line 0 at 40 px and line 2
        // at 120 px.
        int topmag = (int) (height * (line + 1) * 0.8);
        params.topMargin = topmag;
        viewTemp.setLayoutParams(params);
        viewTemp.setText(content);


        Animation animation = createTranslateAnim(FmMainActivity.this, leftMargin, 0);
        animation.setAnimationListener(new TextAnimationListener(viewTemp));
        viewTemp.startAnimation(animation);
        // The id carries the line number, so removal can find the right inner list.
        viewTemp.setId(line);
        // Guarded because the same lists are modified when a view's animation ends.
        synchronized (totleTextViewList) {
            suijicolor = (int) (Math.random() * 0.0 + 6.0);
            // Tracked here until TextAnimationListener removes it at animation end.
            totleTextViewList.get(line).add(viewTemp);
        }
    }

    /**
     * Moves from fromX to -fromX horizontally.
     */
    private Animation createTranslateAnim(Context mContext,
                                          int fromX, int toX) {
        TranslateAnimation anim = new TranslateAnimation(fromX, -fromX, 0, 0);
        // Duration scales with the distance so that one screen width always takes 4000 ms. For
        // example, fromX 1080 on a 1080 px screen travels 2160 px in 8000 ms. With leftMargin
        // still at -1, the move is 2 px and lasts only a few milliseconds.
        anim.setDuration((long) ((Math.abs(fromX * 2) * 1.0f / getScreenWidth(mContext)) * 4000));
        anim.setInterpolator(new LinearInterpolator());
        // Keeps the view at its end position until the listener removes it.
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * Full display width in pixels, from the window manager's default display.
     */
    private int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * One Intent reused for every service command. Each call overwrites its exec_command and
     * position extras.
     */
    Intent serverIntent;

    /**
     * Local playlist, used for playback when a logged-in user has no network.
     */
    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;
}
