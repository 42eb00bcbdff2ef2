package com.cn.rendavan.activitys.fmVideo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.rendavan.Bean.GetAskSubtitlesAudioBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmEditSubtitleActivity;
import com.cn.rendavan.activitys.fm.newUI.FmEditTranslateActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FmVideoMainActivity extends FragmentActivity implements
        View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    // 定时任务
    private Disposable mAutoTask;
    private FmMainPlayVo mDataVo;
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    private LinearSmoothScroller mScroller;
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;// 字幕布局定义
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;// 清空
    /**
     * 请求制作或者翻译
     */
    private void applyAskSubtitlesAudio(final int type, String Aid) {
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"type\":\"" + type
                    + "\",\"audioid\":\"" + Aid + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().applyAskSubtitlesAudio(RequestMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean obj) {
                if ("10000".equals(obj.getCode())) {
                    tvPushTip.setVisibility(View.VISIBLE);
                    if (1 == type) {
                        tvBeg.setText("制作字幕");
                        mDataVo.getData().getAudiodata().setAsksubtitles("1");
                        mDataVo.getData().getAudiodata().setAsksubtitles_id(1);
                    } else {
                        tvBeg.setText("制作翻译");
                        mDataVo.getData().getAudiodata().setAsktranslate("1");
                        mDataVo.getData().getAudiodata().setAsktranslate_id(1);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    public void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer< Long >() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        mScroller.setTargetPosition(integer.intValue());
                        rv_word.getLayoutManager().startSmoothScroll(mScroller);
                    }

                });
    }
    /**
     * 撤回审核 TYPE 1 字幕  2 翻译
     */
    private void recallMyAskSubtitles(final int id, final int type) {
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"id\":\"" + id + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().recallMyAskSubtitles(RequestMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend BaseMessExtend) {
                if ("10000".equals(BaseMessExtend.getCode())) {
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.VISIBLE);
                    tvBeg.setVisibility(View.GONE);
                    tvPushTip.setVisibility(View.GONE);
                    tvPushUp.setText("当前字幕未上传审核");
                    if (1 == type) {
                        mDataVo.getData().getAudiodata().setAsksubtitles_status(1);
                    } else {
                        mDataVo.getData().getAudiodata().setAsktranslate_status(1);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, BaseMessExtend.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    /**
     * 清除操作
     *
     * @param type 1字幕 翻译
     */
    private void clearAskSubtitlesAudio(final int type) {
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().clearAskSubtitlesAudio(RequestMap), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend BaseMessExtend) {

                rlSubtitle.setVisibility(View.VISIBLE);
                llClean.setVisibility(View.GONE);
                tvBeg.setVisibility(View.VISIBLE);
                // 显示请求
                tvPushTip.setVisibility(View.VISIBLE);
                if (1 == type) {
                    // 请求编辑字幕
                    tvBeg.setText("制作字幕");
                    mDataVo.getData().getAudiodata().setAsksubtitles("1");
                } else {
                    // 请求编辑翻译
                    tvBeg.setText("制作翻译");
                    mDataVo.getData().getAudiodata().setAsktranslate("1");
                }


            }

            @Override
            public void onFail(OkHttpException e) {
            }

        });
    }
    /**
     * 获取字幕/翻译数据并进入编辑页
     *
     * @param type 1 字幕 2 翻译
     */
    private void getAskSubtitlesAudio(final int type) {
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"type\":\"" + type + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().getAskSubtitlesAudio(RequestMap), new IResponseListener<GetAskSubtitlesAudioBean>() {
            @Override
            public void onSuccess(GetAskSubtitlesAudioBean obj) {
                String json = new Gson().toJson(obj);
                if ("10000".equals(obj.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", json);
                    if (1 == type) {
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this,
                                FmEditSubtitleActivity.class, bundle);
                    } else {
                        PassagewayHandler.jumpActivity(FmVideoMainActivity.this,
                                FmEditTranslateActivity.class, bundle);
                    }
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    /**
     * saveAskSubtitlesAudio
     * 保存编辑结果, status 为 2 时为提交审核
     */
    private void saveAskSubtitlesAudio(final int status) {
        Map<String, String> RequestMap = new HashMap<>();
        String unsigncode = null;
        try {
            unsigncode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\""
                    + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audioid\":\""
                    + mDataVo.getData().getAudiodata().getAudioid() + "\",\"type\":\""
                    + mDataVo.getData().getAudiodata().getAsk_type() + "\",\"edit_type\":\""
                    + mDataVo.getData().getAudiodata().getAsk_edit_type() + "\",\"status\":\"" + status + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestMap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(unsigncode, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClient.request(FmVideoMainActivity.this, RetrofitClient.createApi().saveAskSubtitlesAudio(RequestMap), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean obj) {
                if ("10000".equals(obj.getCode()) && 2 == status) {
                    ToastUtil.show(FmVideoMainActivity.this, "已提交审核");
                    rlSubtitle.setVisibility(View.VISIBLE);
                    llClean.setVisibility(View.GONE);
                    // 显示请求
                    tvBeg.setVisibility(View.VISIBLE);
                    tvPushTip.setVisibility(View.VISIBLE);
                    if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {
                        tvPushTip.setText("您编辑的字幕正在审核中");
                    } else {
                        tvPushTip.setText("您编辑的翻译正在审核中");
                    }
                    tvBeg.setText("撤回审核");
                } else {
                    ToastUtil.show(FmVideoMainActivity.this, obj.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmVideoMainActivity.this, e.getEmsg());
            }

        });
    }
    
    public enum PlayMode {
        landScape(3), portrait(4);
        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }
}
