/*
 * Opens a class-room screen in live or playback mode and plays it in a Polyv video view. Callers
 * use launchLive or launchPlayback. These check the required arguments and return an error result,
 * without starting anything, when one is missing; otherwise they pack the arguments into Intent
 * extras under the EXTRA_ keys. onCreate reads those extras back to choose the title, the status
 * line and the id handed to the player. onDestroy releases the player.
 */
package com.cn.rendavan.activitys.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/**
 * 云课堂直播间（直播 / 回放）：由登录直播账号后的页面用 launchLive / launchPlayback 打开。
 * 直播播放频道，回放播放视频 vid（没有 vid 时播放暂存文件 fileId），都用 Polyv 播放器；
 * 这里显示频道、课程（lid）、语言和观看者。
 */
public class PLVLCCloudClassRoomActivity extends BaseActivity {

    /**
     * Keys shared by the launch methods and onCreate; both sides must use the same constants or
     * the values read back are null.
     */
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_CHANNEL_TYPE = "channelType";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";
    private static final String EXTRA_VID = "vid";
    private static final String EXTRA_FILE_ID = "fileId";
    private static final String EXTRA_PLAYBACK_LIST_TYPE = "playbackListType";
    private static final String EXTRA_LANG_TYPE = "langType";
    private static final String EXTRA_LID = "lid";
    private static final String EXTRA_IS_LIVE = "isLive";

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.tv_room_status)
    TextView tvRoomStatus;
    @BindView(R.id.tv_room_viewer)
    TextView tvRoomViewer;
    @BindView(R.id.plv_room_video)
    PolyvVideoView videoView;

    /**
     * 打开直播
     */
    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar, String langType, String lid) {
        // The checks run in order and the first failure is returned, so a call with several bad
        // arguments reports only the first one, for example a null activity before an empty
        // channelId.
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂直播页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂直播页失败！");
        }
        Intent intent = new Intent(activity, PLVLCCloudClassRoomActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        // Viewer name, avatar, langType and lid are not checked and are stored as given, null
        // included.
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_LANG_TYPE, langType);
        intent.putExtra(EXTRA_LID, lid);
        // Marks live mode; onCreate also treats a missing flag as live.
        intent.putExtra(EXTRA_IS_LIVE, true);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    /**
     * 打开回放
     */
    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String vid, String tempStoreFileId, String viewerId, String viewerName,
                                                 String viewerAvatar, PLVPlaybackListType videoListType, String langType, String lid) {
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂回放页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂回放页失败！");
        }
        // Playback needs at least one of vid and the temp file id, and this fails only when both
        // are empty.
        if (TextUtils.isEmpty(vid) && TextUtils.isEmpty(tempStoreFileId)) {
            return PLVLaunchResult.error("vid 为空，启动云课堂回放页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂回放页失败！");
        }
        Intent intent = new Intent(activity, PLVLCCloudClassRoomActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VID, vid);
        // Both ids are stored; onCreate uses vid and falls back to the file id only when vid is
        // empty.
        intent.putExtra(EXTRA_FILE_ID, tempStoreFileId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_PLAYBACK_LIST_TYPE, videoListType);
        intent.putExtra(EXTRA_LANG_TYPE, langType);
        intent.putExtra(EXTRA_LID, lid);
        intent.putExtra(EXTRA_IS_LIVE, false);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plvlc_cloud_class_room);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Defaults to live when the extra is missing, for example when the activity is started
        // with a bare intent.
        boolean isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, true);
        String vid = intent.getStringExtra(EXTRA_VID);
        // Chooses what to play. In live mode it is the channel id; in playback it is vid, or the
        // file id when vid is empty. Example: a playback launch with vid "" and file id "f1" plays
        // "f1".
        String played = isLive ? intent.getStringExtra(EXTRA_CHANNEL_ID) : TextUtils.isEmpty(vid) ? intent.getStringExtra(EXTRA_FILE_ID) : vid;
        // Null when the extra is absent, which is the case for every live launch.
        PLVPlaybackListType listType = (PLVPlaybackListType) intent.getSerializableExtra(EXTRA_PLAYBACK_LIST_TYPE);
        // Live mode gives 直播; in playback, the VOD list type gives 点播 and any other or null list
        // type gives 回放.
        titleTitleText.setText(isLive ? "直播" : listType == PLVPlaybackListType.VOD ? "点播" : "回放");
        // A missing lid or langType appears as the text "null", because string concatenation turns
        // a null into "null".
        tvRoomStatus.setText((isLive ? "直播频道：" : "回放视频：") + played + "（课程 " + intent.getStringExtra(EXTRA_LID)
                + "，" + intent.getStringExtra(EXTRA_LANG_TYPE) + "）");
        // Starts the player on the chosen id at the bit rate given by PolyvBitRate.ziDong.
        videoView.setVid(played, PolyvBitRate.ziDong.getNum(), false);
        tvRoomViewer.setText(intent.getStringExtra(EXTRA_VIEWER_NAME));
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the superclass teardown runs.
        videoView.destroy();
        super.onDestroy();
    }
}
