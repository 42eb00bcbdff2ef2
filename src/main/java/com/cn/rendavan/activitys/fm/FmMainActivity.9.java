package com.cn.rendavan.activitys.fm;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWhiteWordAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmWordAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.CircleImageView;
import com.cn.rendavan.views.SeekBarExt;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.HtmlFormat;
import com.cn.rendavan.widget.Textview.MyTextView;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.textViewProgress)
    TextView textViewProgress;
    @ViewInject(R.id.ll_word_view)
    private LinearLayout ll_word_view;
    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;
    @ViewInject(R.id.yuanxin)
    private CircleImageView yuanxin;
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.zhubotouxiang)
    private ImageView mZhuboTouXiang;
    @ViewInject(R.id.mplay)
    private ImageView mPlay;
    @ViewInject(R.id.seekBarviv)
    private SeekBar seekBarviv;
    @ViewInject(R.id.tvPushTip)
    private TextView tvPushTip;
    @ViewInject(R.id.ivGai)
    private ImageView ivGai;
    @ViewInject(R.id.ivYin)
    private ImageView ivYin;
    @ViewInject(R.id.indextime)
    private TextView indextime;
    @ViewInject(R.id.mSeekBar)
    private SeekBarExt mSeekBar;
    @ViewInject(R.id.pinglunnum)
    private TextView mPingLunNum;
    @ViewInject(R.id.pinglnum2)
    private TextView mSaveNum;
    @ViewInject(R.id.pinglunimage2)
    private ImageView mShouCang;
    @ViewInject(R.id.pinglun)
    private EditText mPingLinEdite;
    @ViewInject(R.id.title_titleText)
    private MyTextView mTitletext;
    @ViewInject(R.id.name)
    private TextView mName;
    @ViewInject(R.id.shuoming)
    private TextView mShuoMing;
    @ViewInject(R.id.lodmore)
    private TextView mLodMoreMess;
    @ViewInject(R.id.leixing)
    private TextView mLeiXing;
    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;
    @ViewInject(R.id.zhuanjilogoi)
    private ImageView mLogo;
    @ViewInject(R.id.gaosibj)
    private ImageView imageView;
    @ViewInject(R.id.zhuboname)
    private TextView mZhuBoName;
    @ViewInject(R.id.zhubojianjie)
    private TextView mZHuBoJianjie;
    @ViewInject(R.id.isfreelayout)
    private LinearLayout mShitingWanCheng;
    @ViewInject(R.id.shitingshuoming)
    private TextView mShiTingShuoMing;
    @ViewInject(R.id.lijigoumai)
    private TextView lijigoumai;
    @ViewInject(R.id.bofangxinxi)
    private TextView bofangxinix;
    @ViewInject(R.id.updatestatus)
    private TextView updatestatus;
    @ViewInject(R.id.rv_word)
    private RecyclerView rv_word;
    @ViewInject(R.id.tv_update)
    private TextView tv_update;
    @ViewInject(R.id.tvPushUp)
    private TextView tvPushUp;

    @ViewInject(R.id.rvWordView)
    private RecyclerView rvWordView;
    @ViewInject(R.id.llTextView)
    private LinearLayout llTextView;
    @ViewInject(R.id.tvText)
    private TextView tvText;
    @ViewInject(R.id.ivNodata)
    private ImageView ivNodata;

    FmWordAdapter fmWordAdapter;
    FmWhiteWordAdapter fmWhiteWordAdapter;

    @ViewInject(R.id.tvBeg)
    private TextView tvBeg;
    @ViewInject(R.id.llClean)
    private LinearLayout llClean;
    @ViewInject(R.id.ll_tui)
    LinearLayout ll_tui;
    @ViewInject(R.id.ivVip)
    private ImageView ivVip;
    @ViewInject(R.id.ivTag)
    private ImageView ivTag;
    @ViewInject(R.id.ivUpdate)
    private ImageView ivUpdate;
    @ViewInject(R.id.llAa)
    private LinearLayout llAa;
    @ViewInject(R.id.rlSubtitle)
    private LinearLayout rlSubtitle;

    private boolean isdisse;


    private String fmalbumid;
    private String videokey;
    private String fmName;
    private FmMainPlayVo mDataVo;
    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;
    String albumIsbuy = "0";
    String audioIsbuy = "0";
    private int height;
    private boolean isPlaying = false;
    LinearLayout.LayoutParams linearParams;
    LinearLayout.LayoutParams rvlinearParams;
    ArrayList<String> musicPathList = new ArrayList<>();
    ArrayList<String> musicTitle = new ArrayList<>();
    boolean isNextPlay = false;
    Intent serverIntent;
    String audioTitle;

    boolean isIntent = false;
    private String mDingYueStatus = "0";
    int lastplaysec;
    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;

    List<String> timelist = new ArrayList<>();

    private void dowlodingdata(String key, String state) {
        mScrView.smoothScrollTo(0, 0);
        ll_word_view.setVisibility(View.GONE);
        rv_word.setVisibility(View.GONE);
        fmWordAdapter.setNewData(new ArrayList<>());
        fmWhiteWordAdapter.setNewData(new ArrayList<>());
        // Offline: build the play list from the cached downloads of this album
        if (!NetWorkUtil.isNetAvailable(this)) {
            FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadDataByKey(key);

            if (fileDownloadEntity != null) {
                if (key.equals(fileDownloadEntity.getFileName())) {
                    ToastUtil.showCenterShort(this, "该音频已缓存~");
                    fmalbumid = fileDownloadEntity.getAlbumid();
                    fmName = fileDownloadEntity.getCourseName();
                    List<FileDownloadEntity> dataList = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, fmalbumid);
                    List<AudioDataBean.DataBean.PlaylistBean> playlistBeanList = new ArrayList<>();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            AudioDataBean.DataBean.PlaylistBean playlistbean = new AudioDataBean.DataBean.PlaylistBean();
                            AudioDataBean.DataBean.PlaylistBean.FileinfoBean fileinfoBean = new AudioDataBean.DataBean.PlaylistBean.FileinfoBean();
                            List<AudioDataBean.DataBean.PlaylistBean.FileinfoBean> fileinfoBeanList = new ArrayList<>();
                            fileinfoBean.setAudiokey(dataList.get(i).getFileName());
                            fileinfoBeanList.add(fileinfoBean);
                            playlistbean.setFileinfo(fileinfoBeanList);
                            playlistbean.setAudiotitle(dataList.get(i).getDescription());
                            playlistbean.setIsbuy("1");
                            playlistBeanList.add(playlistbean);
                        }
                    }
                    playlistBeen = playlistBeanList;
                    for (int i = 0; i < playlistBeen.size(); i++) {
                        musicPathList.add(playlistBeen.get(i).getFileinfo().get(0).getAudiokey());
                        musicTitle.add(playlistBeen.get(i).getAudiotitle());
                    }
                    SpUtil.setMusicList(musicPathList);
                    SpUtil.setMusicTitle(musicTitle);
                    mTitletext.setText(fileDownloadEntity.getDescription());
                    mName.setText(fileDownloadEntity.getCourseName());
                    String classimage = fileDownloadEntity.getClassFlag();
                    if (!isFinishing()) {
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop();
                        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(this));
                        Glide.with(this)
                                .load(classimage)
                                .apply(options).into(imageView);
                        GlideUtil.showHead(classimage, yuanxin, R.drawable.no_login_icon);
                        RequestOptions requestOptions1 = new RequestOptions()
                                .centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(this)
                                .load(classimage)
                                .apply(options1).into(mLogo);
                    }
                    audioTitle = fileDownloadEntity.getDescription();
                    serverIntent.putExtra("audioid", "" + fileDownloadEntity.getFileId());
                    serverIntent.putExtra("albumid", fileDownloadEntity.getAlbumid());
                    serverIntent.putExtra("audiotitle", fileDownloadEntity.getDescription());
                    serverIntent.putExtra("key", key);
                    serverIntent.putExtra("time", 10);
                    serverIntent.putExtra("isBuy", true);
                    LogUtil.e("播放本地音频==================================");
                    if (MusicServer.musicUtil == null) {
                        LogUtil.e("11111111111musicUtil");

                        serverIntent.putExtra("exec_command", 10000);
                        serverIntent.putExtra("lastplaysec", lastplaysec);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(serverIntent);
                        } else {
                            startService(serverIntent);
                        }
                        isIntent = false;
                    } else {
                        LogUtil.e("播放本地音频1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                        if (key.equals(SpUtil.getKey())) {

                            LogUtil.e("播放本地音频1111111111122222222222222222musicUtil" + isNextPlay);
                            if (isNextPlay) {

                                serverIntent.putExtra("exec_command", 100009);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }

                            }
                            isIntent = true;
                        } else {
                            LogUtil.e("播放本地音频111111111113333333333333333musicUtil");
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                serverIntent.putExtra("exec_command", 100009);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                            }

                        }
                        isIntent = false;
                    }

                }
            }
        }
        isdisse = false;
        if ("0".equals(state)) {
            isdisse = true;
            ivNodata.setVisibility(View.VISIBLE);
        }
        videokey = key;
        Map<String, String> requestmap = new HashMap<>();
        String localJson = null;
        try {
            localJson = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + key + "\"}";

        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode_info = AesEncryptionUtil.encrypt(localJson, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        requestmap.put("encode_mcaesdata", encode_info);
        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata2(requestmap), new IResponseListener<FmMainPlayVo>() {

            @Override
            public void onSuccess(FmMainPlayVo result) {
                ivNodata.setVisibility(View.GONE);
                mDataVo = result;
                linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                rvlinearParams = (LinearLayout.LayoutParams) rv_word.getLayoutParams();
                if (mDataVo.getCode().equals("10000")) {
                    fmalbumid = mDataVo.getData().getAlbumdata().getAlbumid();
                    fmName = mDataVo.getData().getAlbumdata().getName();
                    if (!isFinishing()) {
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop();
                        RequestOptions options = RequestOptions.bitmapTransform(new GlideBlurTransformation(FmMainActivity.this));
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAlbumdata().getImage())
                                .apply(options).into(imageView);
                        GlideUtil.showHead(mDataVo.getData().getAlbumdata().getImage(), yuanxin, R.drawable.no_login_icon);
                        RequestOptions requestOptions1 = new RequestOptions()
                                .centerCrop().placeholder(R.mipmap.app_logo);
                        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAlbumdata().getImage())
                                .apply(options1).into(mLogo);
                        Glide.with(FmMainActivity.this)
                                .load(mDataVo.getData().getAnchordata().getAnchorheader())
                                .apply(options1).into(mZhuboTouXiang);
                    }

                    if (2 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAlbumdata().getIsvip())) {
                            ivVip.setVisibility(View.VISIBLE);
                            ivTag.setVisibility(View.GONE);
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
                    mTitletext.setText(audioTitle);
                    if (mDataVo.getData().getAudiodata().getIslike().equals("1")) {
                        mShouCang.setImageResource(R.drawable.fmlikede);
                    } else {
                        mShouCang.setImageResource(R.drawable.fmxihuanxin);
                    }

                    if (mDataVo.getData().getAudiodata().getMylyricdata().length() > 0) {
                        llTextView.setVisibility(View.VISIBLE);
                        tvText.setText(mDataVo.getData().getAudiodata().getMylyricdata());
                    } else {
                        llTextView.setVisibility(View.GONE);
                    }


                    mName.setText(mDataVo.getData().getAlbumdata().getName());
                    mShuoMing.setText(mDataVo.getData().getAlbumdata().getAlbumdesc());
                    mPingLunNum.setText("评论(" + mDataVo.getData().getAudiodata().getCommentcount() + ")");
                    mSaveNum.setText("喜欢" + mDataVo.getData().getAudiodata().getLikecount());
                    String leixing = "类型:";
                    for (int i = 0; i < mDataVo.getData().getAlbumdata().getAlbumcategorylist().size(); i++) {
                        leixing += mDataVo.getData().getAlbumdata().getAlbumcategorylist().get(i).getName() + "  ";
                    }
                    mLeiXing.setText(leixing);
                    String leixng;
                    if ("0".equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        leixng = "不定时更新";
                    } else {
                        leixng = "预计更新" + mDataVo.getData().getAudiodata().getScheduleplan() + "节";
                    }
                    updatestatus.setText("已更新" + mDataVo.getData().getAudiodata().getUpdateaudionum() + "节 | " + leixng);
                    if (mDataVo.getData().getAudiodata().getUpdateaudionum().equals(mDataVo.getData().getAudiodata().getScheduleplan())) {
                        tv_update.setText("已完结");
                    } else {
                        tv_update.setText("更新中");
                    }

                    if (mDataVo.getData().getAlbumdata().getIssubscribe().equals("0")) {
                        mDingYueStatus = "0";
                        mGuanZhu.setText("订阅");
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));

                    } else {
                        mDingYueStatus = "1";
                        mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                        mGuanZhu.setText("已订阅");
                        mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));

                    }


                    fmPlayTuiJianAdapter.setNewData(mDataVo.getData().getRecommendlist());


                    mZhuBoName.setText(mDataVo.getData().getAnchordata().getAnchorname());
                    mZHuBoJianjie.setText(mDataVo.getData().getAnchordata().getAnthordesc());

                    List<String> zhong = new ArrayList<>();
                    List<String> yi = new ArrayList<>();
                    List<Integer> lyricTimes = new ArrayList<>();
                    if (mDataVo.getData().getAudiodata().getLyricdata().getList().size() > 0) {
                        for (int i = 0; i < mDataVo.getData().getAudiodata().getLyricdata().getList().size(); i++) {
                            zhong.add(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getContents());
                            yi.add(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getContentsfy());
                            double d1 = Double.parseDouble(mDataVo.getData().getAudiodata().getLyricdata().getList().get(i).getTimeflag());
                            int d2 = (int) Math.rint(d1);
                            lyricTimes.add(d2 * 1000);
                        }
                    }

                    if (1 == mDataVo.getData().getAlbumdata().getType()) {
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric()) &&
                                "1".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            if (mDataVo.getData().getAudiodata().getAsktranslate_id() == 0) {
                                rlSubtitle.setVisibility(View.GONE);
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_status() == 1
                                    || mDataVo.getData().getAudiodata().getAsktranslate_status() == 4) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                                tvPushUp.setText("当前翻译未上传审核");
                            } else if (mDataVo.getData().getAudiodata().getAsktranslate_status() == 2) {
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
                                llClean.setVisibility(View.GONE);
                                tvBeg.setText("制作字幕");
                            }
                        } else {
                            if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0
                                    && (mDataVo.getData().getAudiodata().getAsksubtitles_status() == 1 ||
                                    mDataVo.getData().getAudiodata().getAsksubtitles_status() == 4)) {
                                rlSubtitle.setVisibility(View.VISIBLE);
                                llClean.setVisibility(View.VISIBLE);
                                tvBeg.setVisibility(View.GONE);
                                tvPushTip.setVisibility(View.GONE);
                                tvPushUp.setText("当前字幕未上传审核");
                            } else if (mDataVo.getData().getAudiodata().getAsksubtitles_id() != 0
                                    && mDataVo.getData().getAudiodata().getAsksubtitles_status() == 2) {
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
                        ivGai.setVisibility(View.VISIBLE);
                        llAa.setVisibility(View.VISIBLE);
                        rv_word.setVisibility(View.VISIBLE);
                        ll_word_view.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        fmWhiteWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        fmWordAdapter.setNewData(mDataVo.getData().getAudiodata().getLyricdata().getList());
                        fmWordAdapter.setPostion(0);
                        timelist = mDataVo.getData().getAudiodata().getLyricdata().getTimelist();
                        fmWordAdapter.notifyDataSetChanged();
                        fmWhiteWordAdapter.notifyDataSetChanged();
                    } else {
                        rvWordView.setVisibility(View.GONE);
                        rv_word.setVisibility(View.GONE);
                        ll_word_view.setVisibility(View.GONE);
                        ivGai.setVisibility(View.GONE);
                        llAa.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mDataVo.getData().getAudiodata().getProgramdesc())) {
                            webView.loadDataWithBaseURL(null,
                                    HtmlFormat.getNewContent(mDataVo.getData().getAudiodata().getProgramdesc()),
                                    "text/html", "UTF-8", null);
                            webView.setVisibility(View.VISIBLE);
                        } else {
                            webView.setVisibility(View.GONE);
                        }
                    }


                    int i1 = (mDataVo.getData().getAnchordata().getPlaynum() / 1000) % 10;
                    int i2 = (mDataVo.getData().getAnchordata().getPlaynum() / 10000);
                    if (mDataVo.getData().getAnchordata().getPlaynum() <= 10000) {
                        int i3 = mDataVo.getData().getAnchordata().getPlaynum();

                    }

                    int i4 = (mDataVo.getData().getAnchordata().getFollownum() / 1000) % 10;
                    int i5 = (mDataVo.getData().getAnchordata().getFollownum() / 10000);
                    if (mDataVo.getData().getAnchordata().getFollownum() <= 10000) {
                        int i6 = mDataVo.getData().getAnchordata().getFollownum();

                    }


                    bofangxinix.setText(mDataVo.getData().getAnchordata().getPlaynum() + "收听 | " + mDataVo.getData().getAnchordata().getFollownum() + "关注");

                    serverIntent.putExtra("audioid", mDataVo.getData().getAudiodata().getAudioid());
                    serverIntent.putExtra("albumid", mDataVo.getData().getAlbumdata().getAlbumid());
                    serverIntent.putExtra("audiotitle", audioTitle);
                    serverIntent.putExtra("key", key);
                    serverIntent.putExtra("time", mDataVo.getData().getAudiodata().getAuditionedsec() * 1000);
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
                        ivYin.setVisibility(View.GONE);
                        ivGai.setVisibility(View.GONE);
                        llAa.setVisibility(View.GONE);
                        LogUtil.e("getIsbuy==:", mDataVo.getData().getAudiodata().getIsbuy());
                        if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                            LogUtil.e("未购买===============");
                            LogUtil.e("未购买===============试听时间=" + mDataVo.getData().getAudiodata().getAuditionedsec());
                            if (mDataVo.getData().getAudiodata().getAuditionedsec() == 0) {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听0秒中,收听完整版请");
                                mSeekBar.setProgress(0);
                                seekBarviv.setProgress(0);
                                textViewProgress.setText("00:00");
                                indextime.setText("00:00");
                            } else {
                                mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                                lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                                lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                                mShiTingShuoMing.setText("免费试听" + mDataVo.getData().getAudiodata().getAuditionedsec() + "秒中,收听完整版请>");
                            }

                            linearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmMainActivity.this, 150);
                            rvlinearParams.height = RendaVanApplication.getInstance().getFormatter().dip2px(FmMainActivity.this, 150);
                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            rv_word.setNestedScrollingEnabled(false);
                            serverIntent.putExtra("isBuy", false);
                            mLodMoreMess.setVisibility(View.VISIBLE);
                            mLodMoreMess.setText("购买后即可查看全文");
                        } else {
                            LogUtil.e("已购买===============");
                            mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.xinbanbenlan));
                            lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishape);
                            lijigoumai.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setTextColor(getResources().getColor(R.color.lanseziti));
                            mShiTingShuoMing.setText("免费试听中,购买专辑后可以畅所所有节目");

                            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rvlinearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            webView.setLayoutParams(linearParams);
                            rv_word.setLayoutParams(rvlinearParams);
                            mLodMoreMess.setVisibility(View.GONE);
                            serverIntent.putExtra("isBuy", true);
                            if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                                ivYin.setVisibility(View.GONE);
                            } else {
                                ivYin.setVisibility(View.VISIBLE);
                            }
                            if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                                ivGai.setVisibility(View.VISIBLE);
                                llAa.setVisibility(View.VISIBLE);
                            } else {
                                ivGai.setVisibility(View.GONE);
                                llAa.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        mShitingWanCheng.setVisibility(View.GONE);
                        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvlinearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);
                        rv_word.setLayoutParams(rvlinearParams);
                        mLodMoreMess.setVisibility(View.GONE);
                        serverIntent.putExtra("isBuy", true);
                        if ("0".equals(mDataVo.getData().getAudiodata().getLyricdata().getFanyi())) {
                            ivYin.setVisibility(View.GONE);
                        } else {
                            ivYin.setVisibility(View.VISIBLE);
                        }
                        if ("1".equals(mDataVo.getData().getAudiodata().getLyricdata().getIsopenlyric())) {
                            ivGai.setVisibility(View.VISIBLE);
                            llAa.setVisibility(View.VISIBLE);
                        } else {
                            ivGai.setVisibility(View.GONE);
                            llAa.setVisibility(View.GONE);
                        }

                    }
                    lastplaysec = Integer.parseInt(mDataVo.getData().getAudiodata().getLastplaysec()) + 1;
                    LogUtil.e("11111111111lastplaysecmusicUtil" + lastplaysec + "播放时间");
                    if ("0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
                        LogUtil.e("未购买===============111");
                        LogUtil.e("未购买===============111试听时间" + mDataVo.getData().getAudiodata().getAuditionedsec());
                        if (mDataVo.getData().getAudiodata().getAuditionedsec() == 0) {
                            mPlay.setImageResource(R.drawable.fmplayzanting);
                            LogUtil.e("未购买===============222");
                            if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
                                    isPlaying = false;
                                    serverIntent.putExtra("exec_command", 100004);
                                    serverIntent.putExtra("position", 0);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }
                                }

                            }
                        } else {
                            LogUtil.e("未购买===============333");
                            if (MusicServer.musicUtil == null) {
                                LogUtil.e("11111111111musicUtil");

                                serverIntent.putExtra("exec_command", 10000);
                                serverIntent.putExtra("lastplaysec", lastplaysec);
                                if (Build.VERSION.SDK_INT >= 26) {
                                    startForegroundService(serverIntent);
                                } else {
                                    startService(serverIntent);
                                }
                                isIntent = false;
                            } else {
                                LogUtil.e("1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                                if (key.equals(SpUtil.getKey())) {

                                    LogUtil.e("1111111111122222222222222222musicUtil" + isNextPlay);
                                    if (isNextPlay) {

                                        serverIntent.putExtra("exec_command", 100009);
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            startForegroundService(serverIntent);
                                        } else {
                                            startService(serverIntent);
                                        }

                                    }

                                    isIntent = true;
                                } else {
                                    LogUtil.e("111111111113333333333333333musicUtil");
                                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                        serverIntent.putExtra("exec_command", 100009);
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            startForegroundService(serverIntent);
                                        } else {
                                            startService(serverIntent);
                                        }
                                    }

                                }
                                isIntent = false;
                            }
                        }
                    } else {
                        if (MusicServer.musicUtil == null) {
                            LogUtil.e("11111111111musicUtil");

                            serverIntent.putExtra("exec_command", 10000);
                            serverIntent.putExtra("lastplaysec", lastplaysec);
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(serverIntent);
                            } else {
                                startService(serverIntent);
                            }
                            isIntent = false;
                        } else {
                            LogUtil.e("1111111111122222222222222222musicUtil" + key + "key" + SpUtil.getKey() + "getkey");
                            if (key.equals(SpUtil.getKey())) {

                                LogUtil.e("1111111111122222222222222222musicUtil" + isNextPlay);
                                if (isNextPlay) {

                                    serverIntent.putExtra("exec_command", 100009);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }

                                }

                                isIntent = true;
                            } else {
                                LogUtil.e("111111111113333333333333333musicUtil");
                                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                                    serverIntent.putExtra("exec_command", 100009);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        startForegroundService(serverIntent);
                                    } else {
                                        startService(serverIntent);
                                    }
                                }

                            }
                            isIntent = false;
                        }
                    }

                    mPingLinEdite.setText("");
                    getConmddata();
                    if (!videokey.equals(SpUtil.getKey())) {
                        updateuseraudioplaynum(videokey);
                    }
                    SpUtil.setKey(key);
                    fmWordAdapter.setPostion(-1);
                    fmWhiteWordAdapter.setPostion(-1);
                    rvWordView.scrollToPosition(-1);

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {
                ivNodata.setVisibility(View.GONE);
            }
        }, isdisse);

    }
}
