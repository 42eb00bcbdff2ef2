package com.cn.rendavan.activitys.fm;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.AudioDataBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayVideoTuiJianAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.FmPlayerListAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.vo.fmvo.FmPlayMainInnerChangeDataVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 专辑详情页面（音频播放页面也是这个）
 */
public class FmMainActivity extends BaseActivity implements View.OnClickListener {

    private PopupWindow mPopWindowTopLayout;  //播放列表弹窗

    private TextView name; //弹窗中的专辑名称

    RecyclerView recyclerview;

    FmPlayerListAdapter fmPlayerListAdapter;

    @ViewInject(R.id.xunhuaniamge)
    private ImageView mOutImage;

    @ViewInject(R.id.xunhuanstatus)
    private TextView mPlayType;

    @ViewInject(R.id.guanzhu)
    private TextView mGuanZhu;

    SwipeRefreshLayout refreshLayout;


    private FmMainPlayVo mDataVo;  //专辑详情，整体页面数据

    private String videokey;

    private boolean isPlaying = false;

    List<AudioDataBean.DataBean.PlaylistBean> playlistBeen;

    FmPlayVideoTuiJianAdapter fmPlayTuiJianAdapter;

    @ViewInject(R.id.scone)
    private NestedScrollView mScrView;

    ArrayList<String> musicPathList = new ArrayList<>();
    ArrayList<String> musicTitle = new ArrayList<>();
    private String fmalbumid;
    private String fmName;

    private int postion;

    int subPage = 1;

    private String mDingYueStatus = "0"; //专辑详情中，订阅状态

    /**
     * 展示专辑播放列表弹窗
     */
    private void showPopupWindowTopLayout() {

        //设置窗口背景透明度
        setBackgroundAlpha(FmMainActivity.this, 0.5f);
        // 引入窗口配置文件
        View popView = LayoutInflater.from(FmMainActivity.this).inflate(R.layout.pop_fmlist_layout, null);
        getWindowManager();

        // 创建PopupWindow对象
        mPopWindowTopLayout = new PopupWindow(popView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindowTopLayout.setContentView(popView);
        LinearLayout leftlayout = popView.findViewById(R.id.outside);
        LinearLayout outside = popView.findViewById(R.id.changplayrult);
        TextView bofangstatus = popView.findViewById(R.id.bofangstatus);  //播放逻辑
        ImageView mPlayStatus = popView.findViewById(R.id.bofangstatusicon); //播放图标
        name = popView.findViewById(R.id.name);
        name.setText(fmName);
        recyclerview = popView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = popView.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(Color.rgb(102, 177, 251));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subPage = 1;
                        subDate();
                    }
                }, 500);
            }
        });
        fmPlayerListAdapter = new FmPlayerListAdapter(FmMainActivity.this, videokey, fmName);
        getSpDate(fmalbumid);
        albumfilelist2();
        recyclerview.setAdapter(fmPlayerListAdapter);
        fmPlayerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                postion = position;
                ZhuanJiMuLuBean.DataBean.ListBean mData = (ZhuanJiMuLuBean.DataBean.ListBean) adapter.getData().get(position);
                if (mData.getAuditionedsec().equals("0")) {  //正常播放
                    if (mData.getIsbuy().equals("1")) { //是否已购买
                        //更新这个音频用户的播放百分比情况和播放进度;
                        if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                            double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                            int duration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                            double position1 = (currentPosition / duration) * 100;
                            recorduserplayprogess(String.valueOf(Math.round(position1)));
                        }

                        if (!isFinishing()) {
                            dowlodingdata(mData.getFileinfo().get(0).getAudiokey(), "1");
                        }
                    } else {
                        Toast.makeText(FmMainActivity.this, "该音频为付费音频，请先购买", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //试听音频：更新这个音频用户的播放百分比情况和播放进度;
                    if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                        double currentPosition = MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition();
                        int duration = MusicServer.musicUtil.getmMediaPlayer().getDuration();
                        double position1 = (currentPosition / duration) * 100;
                        recorduserplayprogess(String.valueOf(Math.round(position1)));
                    }

                    if (!isFinishing()) {
                        dowlodingdata(mData.getFileinfo().get(0).getAudiokey(), "1");
                    }
                }
                if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
                    //切换到其他音频时从头开始播放
                    if (MusicServer.musicUtil.getmMediaPlayer().isPlaying() && !MusicServer.musicUtil.getKey().equals(mData.getFileinfo().get(0).getAudiokey())) {
                        MusicServer.musicUtil.getmMediaPlayer().seekTo(0);
                    }
                }

                mPopWindowTopLayout.dismiss();
            }
        });
        recyclerview.scrollToPosition(postion);

        // 设置点击事件外可以继续获取
        mPopWindowTopLayout.setOutsideTouchable(true);

        //加载视图到底部
        mPopWindowTopLayout.showAtLocation(mScrView, Gravity.BOTTOM, 0, 0);

        //点击弹窗外部区域关闭弹窗
        leftlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowTopLayout.dismiss();
            }
        });

        String playstatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
        LogUtil.e("hasdkjshadkjhsakjdhsak", ">>>>>>>>" + playstatus);
        if (playstatus.equals("1")) {
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
            bofangstatus.setText("单曲循环");
            mPlayType.setText("单曲循环");
            mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("1");
            }
        } else if (playstatus.equals("2")) {
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
            bofangstatus.setText("顺序播放");
            mPlayType.setText("顺序播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
            mOutImage.setImageResource(R.drawable.fmshunxubofang);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("2");
            }
        } else {
            //修改基本显示的
            mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
            bofangstatus.setText("随机播放");
            mPlayType.setText("随机播放");
            AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
            mOutImage.setImageResource(R.drawable.fmsuijibofang);
            if (MusicServer.musicUtil != null) {
                MusicServer.musicUtil.ongetPlayStatus("3");
            }

        }
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playstatus = (String) AppsLocalConfig.readConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "", 5);
                if (playstatus.equals("1")) {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "2", 5, true);
                    bofangstatus.setText("顺序播放");
                    mPlayType.setText("顺序播放");
                    mOutImage.setImageResource(R.drawable.fmshunxubofang);
                    mPlayStatus.setImageResource(R.drawable.fmshunxubofangnew);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("2");
                    }
                } else if (playstatus.equals("2")) {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "3", 5, true);
                    bofangstatus.setText("随机播放");
                    mPlayType.setText("随机播放");
                    mOutImage.setImageResource(R.drawable.fmsuijibofang);
                    mPlayStatus.setImageResource(R.drawable.fmsuijibofanghui);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("3");
                    }
                } else {
                    //修改基本显示的
                    AppsLocalConfig.saveConfig(FmMainActivity.this, "PLAYSTATUS", "PLAYSTATUS", "1", 5, true);
                    bofangstatus.setText("单曲循环");
                    mPlayType.setText("单曲循环");
                    mOutImage.setImageResource(R.drawable.fmdanquxunhuan);
                    mPlayStatus.setImageResource(R.drawable.fmxunhuanbofanghui);
                    if (MusicServer.musicUtil != null) {
                        MusicServer.musicUtil.ongetPlayStatus("1");
                    }
                }

            }
        });
        // 弹窗消失时恢复背景透明度
        mPopWindowTopLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                setBackgroundAlpha(FmMainActivity.this, 1f);
            }
        });

    }
    /**
     * 为弹出窗口实现设置背景透明度
     *
     * @param mContext
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity mContext, float bgAlpha) {
        //用Activity得到窗口的一些属性
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        if (bgAlpha == 1.0f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * 获取焦点
     * @param hasFocus 是否获取到焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 刷新专辑详情中的推荐专辑列表
     */
    private void onChangeZhuanJi(String mAlbumId) {
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"albumid\":\"" + mAlbumId + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);

        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().changdata(params), new IResponseListener<FmPlayMainInnerChangeDataVo>() {
            @Override
            public void onSuccess(FmPlayMainInnerChangeDataVo mDataVo) {
                if (mDataVo.getCode().equals("10000")) {
                    //更新下面的可用数据 mDataVo
                    FmMainActivity.this.mDataVo.getData().getRecommendlist().clear();
                    List<FmMainPlayVo.DataBean.RecommendlistBean> mRecommendlistBean = new ArrayList<>();
                    for (int a = 0; a < mDataVo.getData().size(); a++) {
                        FmMainPlayVo.DataBean.RecommendlistBean mNewBean = new FmMainPlayVo.DataBean.RecommendlistBean();
                        mNewBean.setAlbumid(mDataVo.getData().get(a).getAlbumid());
                        mNewBean.setPlaynum(mDataVo.getData().get(a).getPlaynum());
                        mNewBean.setSubscribenum(mDataVo.getData().get(a).getSubscribenum());
                        mNewBean.setIssubscribe(mDataVo.getData().get(a).getIssubscribe());
                        mNewBean.setImage(mDataVo.getData().get(a).getImage());
                        mNewBean.setName(mDataVo.getData().get(a).getName());
                        mNewBean.setResourcetype(mDataVo.getData().get(a).getResourcetype());
                        mNewBean.setAnchorheader(mDataVo.getData().get(a).getAnchorheader());
                        mNewBean.setAnchorname(mDataVo.getData().get(a).getAnchorname());
                        //标签集合
                        List<FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX> mAlbumcategorylistBeanX = new ArrayList<>();
                        for (int b = 0; b < mDataVo.getData().get(a).getAlbumcategorylist().size(); b++) {

                            FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX  mnewBean = new FmMainPlayVo.DataBean.RecommendlistBean.AlbumcategorylistBeanX();
                            mnewBean.setName(mDataVo.getData().get(a).getAlbumcategorylist().get(b).getName());
                            mnewBean.setId(mDataVo.getData().get(a).getAlbumcategorylist().get(b).getId());

                            mAlbumcategorylistBeanX.add(mnewBean);
                        }
                        mNewBean.setAlbumcategorylist(mAlbumcategorylistBeanX);
                        mRecommendlistBean.add(mNewBean);
                    }
                    fmPlayTuiJianAdapter.setNewData(mRecommendlistBean); //刷新推荐列表;
                }
            }

            @Override
            public void onFail(OkHttpException e) {
            }
        });
    }


    /**
     * 获取音频数据，并保存播放列表
     *
     * @param audiokey
     */

    private void getaudiodata(String audiokey) {
        videokey = audiokey;
        Map<String, String> map = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(this) + "\",\"token\":\"" + User.getToken(this) + "\",\"audiokey\":\"" + audiokey + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode);

        RetrofitClient.request(this, RetrofitClient.createApi().getaudiodata(map), new IResponseListener<AudioDataBean>() {
            @Override
            public void onSuccess(AudioDataBean mDatas) {
                if (mDatas.getCode().equals("10000")) {
                    playlistBeen = mDatas.getData().getPlaylist();
                    if (playlistBeen == null || playlistBeen.size() <= 0) {
                        return;
                    }
                    for (int a = 0; a < playlistBeen.size(); a++) {
                        musicPathList.add(playlistBeen.get(a).getFileinfo().get(0).getAudiokey());
                        musicTitle.add(playlistBeen.get(a).getAudiotitle());
                    }
                    SpUtil.setMusicList(musicPathList);  //全局存储，播放器的全局辅助类中
                    SpUtil.setMusicTitle(musicTitle);
                } else {
                    ToastUtil.show(FmMainActivity.this, mDatas.getMsg());
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                ToastUtil.showCenterShort(FmMainActivity.this, e.getEmsg());
            }
        });
    }

    /**
     * 取消订阅
     */
    private void onUnSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().onUnDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mDatas) {
                if (mDatas.getCode().equals("10000")) {
                    mGuanZhu.setText("订阅"); //未订阅状态
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                } else {
                    mDingYueStatus = "1";
                    mGuanZhu.setText("已订阅"); // 已订阅状态
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException loadFailureException) {
                if (!loadFailureException.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(FmMainActivity.this, loadFailureException.getEmsg());
                }
            }
        }, true);
    }


    /**
     * 点击订阅
     */
    private void onSaveDingYue() {
        Map<String, String> params = new HashMap<>();
        String temp = null;
        try {
            temp = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(FmMainActivity.this) + "\",\"token\":\"" + User.getToken(FmMainActivity.this) + "\",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encode = AesEncryptionUtil.encrypt(temp, "AES_KEY_HERE_16B", "0123456789ABCDEF");
        params.put("encode_mcaesdata", encode);
        RetrofitClient.request(FmMainActivity.this, RetrofitClient.createApi().onDingyue(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend mDatas) {
                if (mDatas.getCode().equals("10000")) {
                    mGuanZhu.setText("已订阅"); // 已订阅状态
                    mDingYueStatus = "1";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.fmlanseziti));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.fminnershap));
                } else {
                    mGuanZhu.setText("订阅");  //未订阅状态
                    mDingYueStatus = "0";
                    mGuanZhu.setTextColor(ColorHandle.getColorForID(FmMainActivity.this, R.color.white));
                    mGuanZhu.setBackground(getResources().getDrawable(R.drawable.bg_word_home_red));
                }
                EventBus.getDefault().post("dingyue");
            }

            @Override
            public void onFail(OkHttpException loadFailureException) {
                if (!loadFailureException.getEcode().equals("-1")) {
                    ToastUtil.showCenterShort(FmMainActivity.this, loadFailureException.getEmsg());
                }
            }
        }, true);
    }

}
