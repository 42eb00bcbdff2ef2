package com.cn.rendavan.activitys.fmVideo;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.live.TorlevoTimeUtils;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.HtmlFormat;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener,
        TorlevoPlayerMediaControllerVideo.setFinishActivity {

    private boolean status_dragging;
    public static PolyvVideoView videoView;

    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;

    @ViewInject(R.id.ll_word_view)
    private LinearLayout ll_word_view;

    @ViewInject(R.id.llClean)
    private LinearLayout llClean;

    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;

    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;

    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;

    @ViewInject(R.id.webView)
    private WebView webView;


    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;

    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;

    @ViewInject(R.id.ll_tui)
    private LinearLayout ll_tui;

    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;

    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;



    FmWordAdapter fmWordAdapter;

    @ViewInject(R.id.play)
    private ImageView play;



    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;


    @ViewInject(R.id.indextime)
    private TextView indextime;


    @ViewInject(R.id.tvSumtime)
    private TextView tvSumtime;

    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;

    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;

    @ViewInject(R.id.shitingshuoming)
    private TextView mShiTingShuoMing;

    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;



    private FmMainPlayVo mDataVo;
    // Message 13 refreshes the playback progress views
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 13) {
                showProgress();
            }
        }
    };
    public String videokey;

    @ViewInject(R.id.tvSpstatus)
    private TextView tvSpstatus;

    LinearLayout.LayoutParams linearParams;

    LinearLayout.LayoutParams rvlinearParams;


    private void showProgress() {
        if (videoView == null) {
            return;
        }
        int currentPosition = videoView.getCurrentPosition();
        int totleLength = videoView.getDuration();
        if (!videoView.isExceptionCompleted() && (videoView.isCompletedState() || currentPosition > totleLength)) {
            currentPosition = totleLength;
        }
        int percent = videoView.getBufferPercentage();
        if (!status_dragging) {
            indextime.setText(TorlevoTimeUtils.generateVideoTime(currentPosition));
            if (totleLength > 0) {
                seekBarviv.setProgress((int)((1L * currentPosition * seekBarviv.getMax()) / totleLength));
            } else {
                seekBarviv.setProgress(0);
            }
        }
        seekBarviv.setSecondaryProgress((percent * seekBarviv.getMax()) / 100);
        if(videoView.isPlaying()) {
            seekBarviv.setSelected(false);
            play.setSelected(false);
        }else{
            seekBarviv.setSelected(true);
            play.setSelected(true);
        }
        // schedule the next refresh at the next whole second of playback
        handler.sendMessageDelayed(handler.obtainMessage(13), 1000 - (currentPosition % 1000));
        tvSumtime.setText(TorlevoTimeUtils.generateVideoTime(totleLength));
    }

    List<String> timelist = new ArrayList<String>();


    private TorlevoPlayerMediaControllerVideo mediaController = null;
    int spstatus = 1;

    // status is the speed times ten, except 75 which stands for 0.75X
    private void initSpeedView(int status) {
        switch (status) {
            case 5:
                tvSpstatus.setText("0.5X");
                break;
            case 75:
                tvSpstatus.setText("0.75X");
                break;
            case 10:
                tvSpstatus.setText("1X");
                break;
            case 12:
                tvSpstatus.setText("1.2X");
                break;
            case 15:
                tvSpstatus.setText("1.5X");
                break;
            case 20:
                tvSpstatus.setText("2X");
                break;
            default:
                break;
        }
    }

    int auditionedsec = 0;

    public void speedPlayback() {
        LogUtil.e(spstatus + "=========================spstatus");
        switch (spstatus) {
            case 1:
                spstatus = 2;
                resetSpeedView(12);
                break;
            case 2:
                spstatus = 3;
                resetSpeedView(15);
                break;
            case 3:
                spstatus = 4;
                resetSpeedView(20);
                break;
            case 4:
                spstatus = 6;
                resetSpeedView(5);
                break;
            case 5:
                spstatus = 1;
                resetSpeedView(10);
                break;
            case 6:
                spstatus = 5;
                resetSpeedView(75);
                break;
            default:
                break;
        }
    }

    boolean isPlayVideo = false;

    private void resetSpeedView(int status) {
        initSpeedView(status);
        mediaController.initSpeedView(status);
        if (videoView != null) {
            if (status == 75) {
                videoView.setSpeed(status / 100f);
            } else {
                videoView.setSpeed(status / 10f);
            }

        }
    }

    private void dowlodingdata(String key) {
        videokey = key;
        String ret = null;
        Map<String, String> map = new HashMap<String, String>();
        String param;
        try {
            param = ("{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\""
                    + ",\"key\":\"" + User.getAppKey(FmVideoMainActivity.this) + "\""
                    + ",\"token\":\"" + User.getToken(FmVideoMainActivity.this) + "\""
                    + ",\"audiokey\":\"" + key + "\"}");
        } catch (Exception e) {
            e.printStackTrace();
            param = null;
        }
        ret = AesEncryptionUtil.encrypt(param, "YOUR_AES_KEY_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", ret);
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getvideodata(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo listResponse) {
                mDataVo = listResponse;
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                if (mDataVo.getCode().equals("10000")) {
                    if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                        ll_yi.setVisibility(View.GONE);
                    } else {
                        ll_yi.setVisibility(View.VISIBLE);
                    }
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) { //开启歌词
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) { //开启翻译
                                if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1 || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.VISIBLE);
                                    tvBeg.setVisibility(View.GONE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvPushUp.setText("当前翻译未上传审核");
                                } else if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvPushTip.setText("您编辑的翻译正在审核中");
                                    tvBeg.setText("撤回审核");
                                } else {
                                    rlSubtitle.setVisibility(View.GONE);
                                }
                            } else if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.GONE);
                                    tvPushUp.setText("当前字幕未上传审核");
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvPushTip.setText("您编辑的字幕正在审核中");
                                    tvBeg.setText("撤回审核");
                                } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.GONE);
                                    tvBeg.setText("求翻译");
                                } else {
                                    rlSubtitle.setVisibility(View.VISIBLE);
                                    llClean.setVisibility(View.GONE);
                                    tvBeg.setVisibility(View.VISIBLE);
                                    tvPushTip.setVisibility(View.VISIBLE);
                                    tvBeg.setText("制作翻译");
                                }
                            }

                        } else if (!"1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() == 0) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.GONE);
                                tvBeg.setText("求字幕");
                            } else {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvBeg.setText("制作字幕");
                            }
                        }
                    } else {
                        rlSubtitle.setVisibility(View.GONE);
                    }
                    if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                        ll_change.setVisibility(View.VISIBLE);
                        ll_Size.setVisibility(View.VISIBLE);
                        rv_word.setVisibility(View.VISIBLE);
                        ll_word_view.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        fmWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        timelist = mDataVo.getData().getAudiodata().getLyricdata().getTimelist();
                        fmWordAdapter.notifyDataSetChanged();
                    } else {
                        rv_word.setVisibility(View.GONE);
                        ll_word_view.setVisibility(View.GONE);
                        ll_change.setVisibility(View.GONE);
                        ll_Size.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mDataVo.getData().getAudiodata().getProgramdesc())) {
                            String data = HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc());
                            webView.loadDataWithBaseURL(null,
                                    data, "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }

                    }
                    if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {//没有购买专辑
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsrefund())) {
                            ll_tui.setVisibility(View.VISIBLE);
                            mShitingWanCheng.setVisibility(View.GONE);
                        } else {
                            mShitingWanCheng.setVisibility(View.VISIBLE);
                            ll_tui.setVisibility(View.GONE);
                        }
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {//单节没有购买过
                            if ("0".equals(mDataVo.getData().getAudiodata().getAuditionedsec())) {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                auditionedsec = 0 * 1000;
                                isPlayVideo = true;
                            } else {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                                auditionedsec = mDataVo.getData().getAudiodata().getAuditionedsec() * 1000;
                                isPlayVideo = true;
                            }
                            linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                            rvlinearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmVideoMainActivity.this, 150);
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            rv_word.setNestedScrollingEnabled(false);
                            mLodMoreMess.setVisibility(View.VISIBLE);
                            mLodMoreMess.setText("购买后即可查看全文");
                        } else {
                            mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                            lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                            lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setText("免费试听中,购买专辑后可以畅所所有节目");
                            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            isPlayVideo = false;
                        }
                    } else {
                        mShitingWanCheng.setVisibility(View.GONE);
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        rvlinearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                        isPlayVideo = false;
                    }
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }
}
