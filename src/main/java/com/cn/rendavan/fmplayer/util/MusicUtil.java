/*
 * Wraps MediaPlayerHolder and decides both where each track comes from and how player events are
 * handled. playIndex either pauses or calls dowlodingdata, which looks the key up in the download
 * database. A finished download is decrypted to a temp file and played locally; otherwise
 * setPayAudio sends an encrypted request and plays the returned file URL. Both paths save the play
 * data as JSON in SpUtil, call loadMedia and post "noData". The holder reports back through the
 * PlaybackInfoListener methods, which forward to the static mCall.
 */
package com.cn.rendavan.fmplayer.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import com.cn.rendavan.Bean.EventTimeBean;
import com.cn.rendavan.Bean.TickBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.FileAesUtil;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.MD5Helper;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.cn.rendavan.widget.mediaplayer.MediaPlayerHolder;
import com.cn.rendavan.widget.mediaplayer.PlaybackInfoListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MusicUtil implements PlaybackInfoListener {
    //当前播放的位置
    int mPlayIndex = 0;
    MediaPlayerHolder mediaPlayerHolder;
    //是否付费
    private boolean isBuy;
    /**
     * Shared by every instance and used without null checks in onPositionChanged, onStateChanged
     * and onPlaybackCompleted, so it must be set before playback starts.
     */
    public static XianshiCallbac mCall;
    //播放课程列表
    private List<String> mMusicPathList;
    private Context mContext;

    FmMainPlayVo mDataVo;
    //是否限时播放
    private String mIsOpen = "0";
    //限时时长
    private long mXianshiTime = 0;
    //1.单曲循环 2.顺序播放 其他.随机播放
    public String mPlayStatus = "2";
    public String mUrl = "";
    public String playkey = "";
    //课程ID
    public String albumid;
    //音频id
    public String audioid;

    private boolean isPrepareAsyncComplete;
    String audiotitle;

    /**
     * 设置播放模式
     */
    public void ongetPlayStatus(String status) {
        mPlayStatus = status;
    }

    /**
     * 是否开启限时
     */
    public void onSetIsOpen(String isOpen, long time, boolean isBuy) {
        mIsOpen = isOpen;
        mXianshiTime = time;
        this.isBuy = isBuy;
        mPlayIndex = 0;
    }

    /**
     * 接口回调
     */
    public interface XianshiCallbac {
        void onPositionChanged(int position, int total);

        void CallBackKey(String key);

        void CallBackSuijiPlay(String key, boolean isBuy);

        void CallBackShunXuKey(String key, boolean isBuy);

        void CallBackstartPlay(int playCount);

        void showDialogNoLogin();

        void CallBackShiTing(String key);
    }

    /**
     * @param com
     * @param musicPathList
     * @param audioId       音频id
     * @param albumId       课程id
     */
    public MusicUtil(Context com, List<String> musicPathList, String audioId, String albumId) {
        mContext = com;
        mMusicPathList = musicPathList;
        audioid = audioId;
        albumid = albumId;

        // Registering this instance as the listener is what routes position, state and completion
        // events back here.
        mediaPlayerHolder = new MediaPlayerHolder();
        mediaPlayerHolder.setmPlaybackInfoListener(this);
    }

    public void setkey(String key) {
        playkey = key;
    }

    public String getAudiotitle() {
        return audiotitle;
    }

    public void setAudiotitle(String audiotitle) {
        this.audiotitle = audiotitle;
    }

    public void updata(List<String> mList) {
        mMusicPathList = mList;
    }

    /**
     * 根据key播放课程
     *
     * @param key
     */
    public void playIndex(String key) {
        LogUtil.e("playIndex=================>>>>>:" + key);
        // When SpUtil.isPlayCurrent is true, the key is ignored. The audio is paused, the
        // notification is refreshed and an EventTimeBean with a zero tick is posted.
        if (SpUtil.isPlayCurrent()) {
            pause();
            //更新通知栏
            MusicServer.updateNotificationShow();
            EventBus.getDefault().post(new EventTimeBean(1, new TickBean(0L)));
        } else {
            dowlodingdata(key);
        }
    }

    /**
     * 加载音频：已下载的解密本地文件播放，否则请求网络
     */
    private void dowlodingdata(String key) {
        //暂停正在播放的音频
        pause();
        // The key is saved before the lookup, so SpUtil holds the requested track even if loading
        // later fails.
        mPlayIndex = 0;
        playkey = key;
        SpUtil.setKey(key);
        //删除缓存的文件
        BaseFileUtil.deleteFile(FileUtils.getTempDir());
        //查找出当前所播放的音频是否已经下载
        FileDownloadEntity entity = DataBaseUtil.loadDownloadDataByKey(playkey);
        // Local playback needs all three conditions: a stored entry exists, its file name equals
        // the key, and its download state is 1. Anything else goes to the network.
        if (entity != null && playkey.equals(entity.getFileName()) && entity.getDownloadState() == 1) {
            EventBus.getDefault().post(entity);
            //数据库本地路径
            String localPath = entity.getLocalPath();
            if (localPath != null && !"".equals(localPath)) {
                //本地文件名字
                String substring = localPath.substring(localPath.lastIndexOf("/") + 1);
                //文件名前加点
                String temp = "." + substring;
                //解密后的临时文件
                String tempFilePath = FileUtils.getTempFilePath(temp);
                // The decryption key comes from MD5Helper.encrypt16 applied to a fixed string. It
                // must match the key that encrypted the stored file, or the decrypted output is
                // unusable.
                String s = MD5Helper.encrypt16("tHR0jDovLzEyMS4xNC43LjIhMjo4MDgd");
                File file = FileAesUtil.decryptFile(s, localPath, tempFilePath);
                mUrl = file.getAbsolutePath();
                LogUtil.e("dowlodingdata111:" + mUrl + "==============");
                // A response-shaped object is built from the database entry so that
                // SpUtil.setPlayData stores the same JSON layout as the network path. Anchor data
                // is left empty.
                FmMainPlayVo vo = new FmMainPlayVo();
                FmMainPlayVo.DataBean data = new FmMainPlayVo.DataBean();
                FmMainPlayVo.DataBean.AlbumdataBean albumdata = new FmMainPlayVo.DataBean.AlbumdataBean();
                FmMainPlayVo.DataBean.AudiodataBean audiodata = new FmMainPlayVo.DataBean.AudiodataBean();
                FmMainPlayVo.DataBean.AnchordataBean anchordata = new FmMainPlayVo.DataBean.AnchordataBean();

                albumdata.setAlbumid(entity.getAlbumid());
                albumdata.setName(entity.getCourseName());
                albumdata.setImage(entity.getClassFlag());
                audiodata.setAudioid("" + entity.getFileId());
                audiodata.setAudiotitle(entity.getDescription());
                audiodata.setAudiokey(entity.getFileName());

                data.setAlbumdata(albumdata);
                data.setAudiodata(audiodata);
                data.setAnchordata(anchordata);
                vo.setData(data);
                String json = new Gson().toJson(vo);
                SpUtil.setPlayData(json);
                // Plays the decrypted temp copy; the stored file stays encrypted.
                mediaPlayerHolder.loadMedia(mUrl);
                EventBus.getDefault().post("noData");

            } else {
                setPayAudio(key);
            }

        } else {
            // 数据库没有，网络请求
            setPayAudio(key);
        }
    }

    private void setPayAudio(String key) {
        Map<String, String> map = new HashMap<>();
        String s = null;
        try {
            // If building this string throws, s stays null, and null is what gets passed to
            // encrypt.
            s = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(mContext) + "\",\"token\":\"" + User.getToken(mContext) + "\",\"audiokey\":\"" + key + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request payload is AES-encrypted and sent as the single form field encode_mcaesdata.
        map.put("encode_mcaesdata", AesEncryptionUtil.encrypt(s, "YOUR_AES_KEY", "0123456789ABCDEF"));
        RetrofitClient.request(mContext, RetrofitClient.createApi().getaudiodata2(map), new IResponseListener<FmMainPlayVo>() {
            /**
             * 访问网络 成功的回调
             */
            @Override
            public void onSuccess(FmMainPlayVo mDataVo2) {
                // The field is set before the code check, so it holds the latest response even
                // when that response is not a success.
                mDataVo = mDataVo2;
                // Only code "10000" loads media. Any other code does nothing visible; only a
                // transport failure shows the toast in onFail.
                if (mDataVo.getCode().equals("10000")) {
                    String json = new Gson().toJson(mDataVo2);
                    SpUtil.setPlayData(json);
                    mUrl = mDataVo.getData().getAudiodata().getFileurl();
                    mediaPlayerHolder.loadMedia(mUrl);
                    EventBus.getDefault().post("noData");
                }
            }

            /**
             * 访问网络失败的回调
             */
            @Override
            public void onFail(OkHttpException e) {
                LogUtil.e("setPayAudio onFail==============");
                Toast.makeText(mContext, "音频加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 播放音频
     */
    public void play() {
        mediaPlayerHolder.play();
    }

    /**
     * 暂停音频
     */
    public void pause() {
        mediaPlayerHolder.pause();
    }

    /**
     * //倍速播放
     */
    public void changeplayerSpeed(float speed) {
        mediaPlayerHolder.changeplayerSpeed(speed);
    }

    /**
     * //销毁播放器
     */
    public void stop() {
        // The flag is reset so a later load starts from an unprepared state.
        mediaPlayerHolder.release();
        isPrepareAsyncComplete = false;
    }

    public MediaPlayer getmMediaPlayer() {
        return mediaPlayerHolder.mMediaPlayer;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getKey() {
        return playkey;
    }

    @Override
    public void onPositionChanged(int currentPosition, int currentDuration) {
        mCall.onPositionChanged(currentPosition, currentDuration);
    }

    @Override
    public void onTotalDuration(int duration) {

    }

    @Override
    public void onStateChanged(int state) {
        Log.e("onStateChanged:", "" + state);
        // State numbers come from MediaPlayerHolder; only 0 and 4 are acted on, and every other
        // state is just logged. In state 0, a user who is not logged in with a play count of 2 or
        // more gets the login dialog and the player is paused. In state 4, the count is reported,
        // playback starts and the notification is refreshed.
        switch (state) {
            case 0:
                if (!User.isLogin(mContext) && SpUtil.getPlayNum() >= 2) {
                    mCall.showDialogNoLogin();
                    mediaPlayerHolder.pause();
                }
                break;
            case 4:
                mCall.CallBackstartPlay(SpUtil.getPlayNum());
                mediaPlayerHolder.play();
                //更新Notification
                MusicServer.updateNotificationShow();
                break;
        }
    }

    @Override
    public void onPlaybackCompleted() {
        LogUtil.e("onPlaybackCompleted:", "" + mPlayStatus);
        // A completion reported at position 0 or below is ignored, so the mode callbacks fire only
        // after something has actually played.
        if (mediaPlayerHolder.mMediaPlayer.getCurrentPosition() <= 0) {
            return;
        }
        // 1是单曲循环 2是顺序播放 其他是随机播放
        if (mPlayStatus.equals("1")) {
            //单曲循环
            mCall.CallBackKey(playkey);
            mediaPlayerHolder.mMediaPlayer.setLooping(true);
        } else if (mPlayStatus.equals("2")) {
            mCall.CallBackShunXuKey(playkey, isBuy);
        } else {
            //	随机播放
            mCall.CallBackSuijiPlay(playkey, isBuy);
        }
    }
}
