package com.cn.rendavan.activitys.fmVideo;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileAesUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.TorlevoScreenUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.TorlevoPlayerMediaControllerVideo;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.HtmlFormat;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmVideoMainActivity extends FragmentActivity implements View.OnClickListener, TorlevoPlayerMediaControllerVideo.setFinishActivity {
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.tvText)
    private TextView tvText;
    @ViewInject(R.id.llTextView)
    private LinearLayout llTextView;
    @ViewInject(R.id.llText)
    private LinearLayout llText;
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;
    @ViewInject(R.id.zhubojianjie)
    private TextView mZHuBoJianjie;
    @ViewInject(R.id.zhuboname)
    private TextView mZhuBoName;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;
    @ViewInject(R.id.zhuanjilogoi)
    private ImageView mLogo;
    @ViewInject(R.id.ivTag)
    private ImageView ivTag;
    @ViewInject(R.id.ivVip)
    private ImageView ivVip;
    @ViewInject(R.id.ivUpdate)
    private ImageView ivUpdate;
    @ViewInject(R.id.name)
    private TextView mName;
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.leixing)
    private TextView mLeiXing;
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    @ViewInject(R.id.pinglun)
    private TextView mPingLinEdite;
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    @ViewInject(R.id.shitingshuoming)
    private TextView mShiTingShuoMing;
    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;
    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;
    public String videokey;
    private boolean isdisse;
    String albumIsbuy = "0";
    String audioIsbuy = "0";
    private String mDingYueStatus = "0";
    private FmMainPlayVo mDataVo;
    private TorlevoPlayerMediaControllerVideo mediaController=null;
    public static PolyvVideoView videoView;
    LinearLayout.LayoutParams linearParams;
    LinearLayout.LayoutParams rvlinearParams;
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    FmWordAdapter fmWordAdapter;
    int auditionedsec = 0;
    boolean isPlayVideo = false;
    int lastplaysec;
    List<String> timelist = new ArrayList<>();
    @ViewInject(R.id.ll_word_view)
    private LinearLayout ll_word_view;
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;
    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    String audioTitle;
    @ViewInject(R.id.ll_tui)
    private LinearLayout ll_tui;
    @ViewInject(R.id.ll_yi)
    private LinearLayout ll_yi;
    @ViewInject(R.id.ll_change)
    private LinearLayout ll_change;
    @ViewInject(R.id.ll_Size)
    private LinearLayout ll_Size;

    private void dowlodingdata(final String key, String status) {
        this.isdisse = false;
        if ("0".equals(status)) {
            this.isdisse = true;
            this.ivNodata.setVisibility(View.VISIBLE);
            this.mScrView.setVisibility(View.GONE);
        }
        this.videokey = key;
        Map<String, String> map = new HashMap<>();
        String compmmdstr = null;
        try {
            compmmdstr = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + key + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(compmmdstr, "R+A3I3Yy29B,M(b5", "0123456789ABCDEF"));
        RetrofitClient.request(this, RetrofitClient.createApi().getvideodata(map), new IResponseListener<FmMainPlayVo>() {
            @Override
            public void onSuccess(FmMainPlayVo fmMainPlayVo) {
                SpUtil.setPlayData(new Gson().toJson(fmMainPlayVo));
                SpUtil.setKey(key);
                mDataVo = fmMainPlayVo;
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                if (mDataVo.getCode().equals("10000")) {
                    ivNodata.setVisibility(View.GONE);
                    mScrView.setVisibility(View.VISIBLE);
                    if (!isFinishing()) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions rOption = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        GlideUtil.showRectCrop(mDataVo.getData().getAlbumdata().getImage(), mLogo);
                        Glide.with(FmVideoMainActivity.this).load(mDataVo.getData().getAnchordata().getAnchorheader()).apply(rOption).into(mZhuboTouXiang);
                    }
                    if (2 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsvip())) {
                            ivVip.setVisibility(View.GONE);
                            ivTag.setVisibility(View.VISIBLE);
                            GlideUtil.showRectCrop(mDataVo.getData().getAlbumdata().getVipimage(), ivTag, R.mipmap.icon_vip_fm);
                        } else {
                            if ("1".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                                ivVip.setVisibility(View.GONE);
                            } else {
                                ivVip.setVisibility(View.VISIBLE);
                            }
                            ivTag.setVisibility(View.GONE);
                        }
                    } else {
                        ivTag.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    }
                    if ("1".equals(mDataVo.getData().getAlbumdata().getIsupdatecontent())) {
                        ivUpdate.setVisibility(View.VISIBLE);
                        ivTag.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    } else {
                        ivUpdate.setVisibility(View.GONE);
                    }
                    audioTitle = mDataVo.getData().getAudiodata().getAudiotitle();
                    mediaController.setTitle(audioTitle);
                    mediaController.setLyricdataBean(mDataVo.getData().getAudiodata().getLyricdata());
                    llText.setVisibility(View.GONE);
                    if (mDataVo.getData().getAudiodata().getIslike().equals("1")) {
                        mShouCang.setImageResource(R.drawable.fmlikede);
                    } else {
                        mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    }
                    if (mDataVo.getData().getAudiodata().getMylyricdesc().length() > 0) {
                        llTextView.setVisibility(View.VISIBLE);
                        tvText.setText(mDataVo.getData().getAudiodata().getMylyricdesc());
                    } else {
                        llTextView.setVisibility(View.GONE);
                    }
                    mName.setText(mDataVo.getData().getAlbumdata().getName());
                    mShuoMing.setText(mDataVo.getData().getAlbumdata().getAlbumdesc());
                    mPingLunNum.setText("评论(" + mDataVo.getData().getAudiodata().getCommentcount() + ")");
                    mSaveNum.setText("喜欢" + mDataVo.getData().getAudiodata().getLikecount());
                    String leixing = "类型:";
                    for (int z = 0; z < mDataVo.getData().getAlbumdata().getAlbumcategorylist().size(); z++) {
                        leixing += mDataVo.getData().getAlbumdata().getAlbumcategorylist().get(z).getName() + "  ";
                    }
                    mLeiXing.setText(leixing);
                    String updateStatus = "0".equals(mDataVo.getData().getAudiodata().getScheduleplan()) ? "不定时更新" : "预计更新" + mDataVo.getData().getAudiodata().getScheduleplan() + "节";
                    updatestatus.setText("已更新" + mDataVo.getData().getAudiodata().getUpdateaudionum() + "节 | " + updateStatus);
                    if (mDataVo.getData().getAudiodata().getUpdateaudionum().equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        tv_update.setText("已完结");
                    } else {
                        tv_update.setText("更新中");
                    }
                    if (mDataVo.getData().getAlbumdata().getIssubscribe().equals("0")) {
                        mDingYueStatus = "0";
                        mGuanZhu.setText("订阅");
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.white));
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                    } else {
                        mDingYueStatus = "1";
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmVideoMainActivity.this, R.color.fmlanseziti));
                        mGuanZhu.setText("已订阅");
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                    }
                    fmPlayTuiJianAdapter.setNewData(mDataVo.getData().getRecommendlist());
                    mZhuBoName.setText(mDataVo.getData().getAnchordata().getAnchorname());
                    mZHuBoJianjie.setText(mDataVo.getData().getAnchordata().getAnthordesc());
                    if (videoView != null) {
                        final FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(Long.parseLong(mDataVo.getData().getAudiodata().getAudioid()));
                        if (fileDownloadEntity != null && fileDownloadEntity.getFileId() == Long.parseLong(mDataVo.getData().getAudiodata().getAudioid())) {
                            //解密缓存文件后播放
                            LogUtil.e("播放的是缓存视频===============" + fileDownloadEntity.getLocalPath());
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String play1 = fileDownloadEntity.getLocalPath();
                                    final File file = FileAesUtil.decryptFile(MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd"), play1, FileUtils.getTempFilePath(play1.substring(play1.lastIndexOf("/") + 1) + ""));
                                    UiUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoView.setVideoPath(file.getAbsolutePath());
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            LogUtil.e("播放的是网络视频=======================");
                            videoView.setVideoPath(mDataVo.getData().getAudiodata().getFileurl());
                        }
                    }
                    if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                        mediaController.setIsShowView(false);
                        ll_yi.setVisibility(View.GONE);
                    } else {
                        mediaController.setIsShowView(true);
                        ll_yi.setVisibility(View.VISIBLE);
                    }
                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())
                                && "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() != 0 && (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1 || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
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
                        } else {
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 || mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                            } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0 && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.GONE);
                                tvBeg.setVisibility(View.VISIBLE);
                                tvPushTip.setVisibility(View.VISIBLE);
                                tvPushTip.setText("您编辑的字幕正在审核中");
                                tvBeg.setText("撤回审核");
                            } else {
                                if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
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
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc()), "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }
                        int format1 = mDataVo.getData().getAnchordata().getPlaynum() / 1000 % 10;
                        int format2 = mDataVo.getData().getAnchordata().getPlaynum() / 10000;
                        if (mDataVo.getData().getAnchordata().getPlaynum() <= 10000) {
                            mDataVo.getData().getAnchordata().getPlaynum();
                        }
                        int format3 = mDataVo.getData().getAnchordata().getFollownum() / 1000 %10;
                        int format4 = mDataVo.getData().getAnchordata().getFollownum() / 10000;
                        if (mDataVo.getData().getAnchordata().getFollownum() <= 10000) {
                            mDataVo.getData().getAnchordata().getFollownum();
                        }
                        bofangxinix.setText(mDataVo.getData().getAnchordata().getPlaynum() + "收听 | " + mDataVo.getData().getAnchordata().getFollownum() + "关注");
                        albumIsbuy = mDataVo.getData().getAlbumdata().getIsbuy();
                        audioIsbuy = mDataVo.getData().getAudiodata().getIsbuy();
                        if ("0".equals(mDataVo.getData().getAlbumdata().getIsbuy())) {
                            if ("1".equals(mDataVo.getData().getAlbumdata().getIsrefund())) {
                                ll_tui.setVisibility(View.VISIBLE);
                                mShitingWanCheng.setVisibility(View.GONE);
                            } else {
                                mShitingWanCheng.setVisibility(View.VISIBLE);
                                ll_tui.setVisibility(View.GONE);
                            }
                            if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                                if ("0".equals(mDataVo.getData().getAudiodata().getAuditionedsec())) {
                                    mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                    lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                    lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                    mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                    videoView.pause();
                                    auditionedsec=0;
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
                                linearParams.height = -2;
                                rvlinearParams.height = -2;
                                webView.setLayoutParams(linearParams);
                                rv_word.setLayoutParams(rvlinearParams);
                                mLodMoreMess.setVisibility(View.GONE);
                                isPlayVideo=false;
                            }
                        } else {
                            mShitingWanCheng.setVisibility(View.GONE);
                            linearParams.height = -2;
                            rvlinearParams.height = -2;
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            isPlayVideo=false;
                        }
                        lastplaysec = Integer.parseInt(mDataVo.getData().getAudiodata().getLastplaysec());
                        mPingLinEdite.setText("");
                        fmWordAdapter.setPostion(-1);
                    }
                    getConmddata();
                    getVideoList();
                } else {
                    ivNodata.setVisibility(View.VISIBLE);
                    mScrView.setVisibility(View.GONE);
                }
                mediaController.setAuditionedsec(auditionedsec, isPlayVideo);
                if (TorlevoScreenUtils.isLandscape(FmVideoMainActivity.this)) {
                    ll_yi.setVisibility(View.GONE);
                    ll_change.setVisibility(View.GONE);
                    ll_Size.setVisibility(View.GONE);
                    mShitingWanCheng.setVisibility(View.GONE);
                    ll_tui.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
            }
        }, isdisse);
    }

}
