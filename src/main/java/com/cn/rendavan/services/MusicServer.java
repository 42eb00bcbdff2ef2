/*
 * Runs a foreground service that owns the shared MusicUtil player, takes playback commands as
 * Intent extras in onStartCommand, and mirrors the playing state into a custom media notification.
 * The notification's buttons send "tj_*" broadcasts, which MusicReceiver routes through UIControl
 * to the pause/resume, previous, next and close handlers. Track order comes from mMusicPathList,
 * which palyData fills from downloaded entries when offline and then replaces asynchronously from
 * an encrypted album-list request. Fields copied from the latest start intent (key, isBuy,
 * audiotitle, albumid, audioid) are read later by the navigation methods and player callbacks, so
 * a command carrying them should arrive before the buttons are used. A CountDownTimer provides a
 * sleep timer that posts ticks on EventBus and pauses playback when it ends.
 */
package com.cn.rendavan.services;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.rendavan.Bean.EventTimeBean;
import com.cn.rendavan.Bean.TickBean;
import com.cn.rendavan.Bean.ZhuanJiMuLuBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainLodingActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.ActivityManager;
import com.cn.rendavan.fmdownlodfile.util.FileUtils;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.fmplayer.util.MusicUtil;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.BaseFileUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.NetWorkUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class MusicServer extends Service{
	/*** 执行命令**/
	public static final String EXEC_COMMAND = "exec_command";
	/** 初始化音乐 **/
	public static final int INIT_MUSIC_PATH = 10000;
	/** 预播放音乐 **/
	public static final int PREPARE_MUSIC = 100002;
	/** 停止音乐**/
	public static final int STOP_MUSIC = 100003;
	/** 暂停音乐 **/
	public static final int PAUSE_MUSIC = 100004;
	/** 开始音乐 **/
	public static final int START_MUSIC = 100005;
	/** 下一首 **/
	public static final int NEXT_MUSIC = 100006;
	/** 下标 **/
	public static final String MUSIC_INDEX = "MUSIC_INDEX";
	/**
	 * Command that plays the intent's "key" extra directly and reports it through
	 * mBackCall.onBack; it expects musicUtil to have been created by an earlier init or prepare
	 * command.
	 */
	public static final int ONCE_MUSIC = 100007;
	/** 点击音乐列表播放 **/
	public static final int ONCLICK_MUSIC_LIST = 100008;
	/** 更新播放音乐列表 **/
	public static final int UPDATE_MUSIC_LIST = 100009;
	/** 播放进度信息 **/
	public static final String UPDATE_PROGRESS = "UPDATE_PROGRESS";
	public static final String MUSIC_CURR = "MUSIC_CURR";
	public static final String MUSIC_TOTAL = "MUSIC_TOTAL";

	/**
	 * Command that sets playback speed from the "sp" extra, parsed as a float (for example "1.5"
	 * gives 1.5), falling back to 1.0 when the extra is missing or empty.
	 */
	public static final int SET_MUSIC_SPE = 100010;
	/**
	 * Sleep-timer command: "stopstatus" 1 starts a countdown of "overTime" milliseconds, 3 or any
	 * other value cancels it.
	 */
	public static final int SET_MUSIC_STOP_TIME = 100011;
	/**
	 * Command that only reloads the track list through palyData without touching the player.
	 */
	public static final int PLATERHER = 100012;

	/** 播放音乐工具类 **/
	public static MusicUtil musicUtil;
	/** 设置播放路径集合 **/
	private List<String> mMusicPathList = new ArrayList<String>();
	private Context mContext;
	private MusicReceiver musicReceiver;
	public static int INDEX;
	/**
	 * One id is shared by startForeground, notify and cancel, so every update replaces the same
	 * notification instead of adding a new one.
	 */
	private static int NOTIFICATION_ID = 10018;
	/**
	 * Listener for track changes and progress; the player callbacks and navigation methods call it
	 * without a null check, so it must be assigned before a track change reaches them.
	 */
	public static onCallBack mBackCall;
	private LiveDataBus.BusMutableLiveData<String> activityLiveData;
	private LiveDataBus.BusMutableLiveData<String> notificationLiveData;

	/**
	 * These four are static so the static updateNotificationShow can reach them; they stay null
	 * until onCreate runs, and updateNotificationShow's catch absorbs the exception if it is
	 * called earlier.
	 */
	private static NotificationCompat.Builder builder;
	private static RemoteViews remoteViews;
	private static FmMainPlayVo mDataVo;
	private static NotificationManager notificationManager;
	/**
	 * Set to "1" when a sleep timer starts and back to "0" when a stop-time command cancels it.
	 */
	private String DINGSHISTATUS="0";

	/**
	 * Order matters here: remoteViews must exist before initNotification attaches it as the big
	 * content view, and builder must exist before startForeground builds the first notification.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		initRemoteViews();
		initNotification();
		registerMusicReceiver();
		startForeground(NOTIFICATION_ID, builder.build());
		activityLiveData= LiveDataBus.getInstance().with("activity_control", String.class);
	}

	/**
	 * All four buttons share request code 1, but their PendingIntents stay distinct because each
	 * wraps a different action, which is also what MusicReceiver's filter matches.
	 */
	private void initRemoteViews() {
		remoteViews = new RemoteViews(getPackageName(), R.layout.notification_music);
		Intent previous1Intent = new Intent("tj_prev");
		PendingIntent previousPendingIntent = PendingIntent.getBroadcast(this, 1, previous1Intent,
				PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_notification_previous, previousPendingIntent);

		Intent playOrPauseIntent = new Intent("tj_play");
		PendingIntent playOrPausePendingIntent = PendingIntent.getBroadcast(this, 1, playOrPauseIntent,
				PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_notification_play, playOrPausePendingIntent);

		Intent nextIntent = new Intent("tj_next");
		PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 1, nextIntent, PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_notification_next, nextPendingIntent);

		Intent closeIntent = new Intent("tj_close");
		PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 1, closeIntent, PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.btn_notification_close, closePendingIntent);
	}


	/**
	 * Tapping the notification body broadcasts to NotificationClickReceiver; on Android O and
	 * later the channel must be created before the notification can show, and low importance with
	 * a null sound keeps updates silent.
	 */
	private void initNotification() {
		LogUtil.e("初始化通知=================");

		Intent intent = new Intent(getApplicationContext(),
				NotificationClickReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent,
				PendingIntent.FLAG_IMMUTABLE);
		NotificationChannel notificationChannel = null;

		builder =
				new NotificationCompat.Builder(UiUtil.getContext(), UiUtil.getString(R.string.default_notification_music_channel_id));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence channelName = UiUtil.getString(R.string.default_notification_music_channel_id);
			String description = UiUtil.getString(R.string.default_notification_music_channel_name);
			notificationManager =
					UiUtil.getContext().getSystemService(NotificationManager.class);

			notificationChannel =
					new NotificationChannel(
							UiUtil.getString(R.string.default_notification_music_channel_id),
							channelName,
							NotificationManager.IMPORTANCE_LOW);
			notificationChannel.setDescription(description);
			notificationChannel.setSound(null, null);
			notificationManager.createNotificationChannel(notificationChannel);
		} else {
			notificationManager =
					(NotificationManager)
							UiUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		}
		builder.setContentTitle(UiUtil.getString(R.string.app_name))
				.setContentText(UiUtil.getString(R.string.downloading_play))
				.setSound(null)
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setCustomBigContentView(remoteViews)
				.setStyle(new androidx.media.app.NotificationCompat.MediaStyle())
				.setPriority(NotificationCompat.PRIORITY_LOW);

	}

	/**
	 * The four actions here must match those used in initRemoteViews; on Android 13 and later the
	 * receiver is registered as not exported.
	 */
	private void registerMusicReceiver() {
		musicReceiver = new MusicReceiver();
		IntentFilter it = new IntentFilter();
		it.addAction("tj_play");
		it.addAction("tj_prev");
		it.addAction("tj_next");
		it.addAction("tj_close");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(musicReceiver, it, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(musicReceiver, it);
		}
	}

	/**
	 * Inner, non-static class so that onReceive can call the service's own UIControl and playback
	 * methods.
	 */
	public class MusicReceiver extends BroadcastReceiver {
		public static final String TAG = "MusicReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();
			UIControl(intentAction, TAG);

		}
	}

	/**
	 * With a live player, each action maps to one handler. After closeNotification has set
	 * musicUtil to null, any button instead clears the notification again and brings the app
	 * forward: the activity ActivityManager reports as current if there is one, otherwise
	 * MainLodingActivity.
	 */
	private void UIControl(String action, String TAG) {
		if (musicUtil!=null) {

		switch (action) {
			case "tj_play":
				this.pauseOrContinueMusic();
				LogUtil.e(TAG, "tj_play or tj_pause");
				break;
			case "tj_prev":
				this.previousMusic();
				LogUtil.e(TAG, "tj_prev");
				break;
			case "tj_next":
				this.nextMusic();
				LogUtil.e(TAG, "tj_next");
				break;
			case "tj_close":
				this.closeNotification();
				LogUtil.e(TAG, "tj_close");
				break;
		}
		}else{
			closeNotification();
			// 根据状态启动相应Activity
			Activity currentActivity = ActivityManager.getCurrentActivity();
			if (currentActivity != null) {
				// 如果应用已在后台，启动最顶层Activity
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setClass(mContext, currentActivity.getClass());
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setClass(mContext, MainLodingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}
	/**
	 * Copied from the "isBuy" extra of every start command, false when absent; it gates
	 * pause/resume, sequential stepping and whether shuffle picks a random track or replays the
	 * current key.
	 */
	boolean  isBuy;
	/**
	 * 暂停或者播放
	 */
	public void pauseOrContinueMusic() {
		// Without isBuy a tap does nothing, not even a notification refresh. Otherwise it pauses
		// if the player reports playing and resumes in every other case, posting the matching
		// state to activityLiveData and EventBus before redrawing the play/pause icon.
		if(isBuy) {
			if (musicUtil != null && musicUtil.getmMediaPlayer()!=null && musicUtil.getmMediaPlayer().isPlaying()) {
				musicUtil.getmMediaPlayer().pause();
				activityLiveData.postValue("tj_pause");
				EventBus.getDefault().post("unPlay");
			} else {
				if (musicUtil!=null) {
					musicUtil.play();
					activityLiveData.postValue("tj_play");
					EventBus.getDefault().post("isPlay");

				}
			}
			updateNotificationShow();
		}
	}

	/**
	 * Pauses, resets and releases the MediaPlayer but keeps the musicUtil reference; onDestroy
	 * clears that reference afterwards.
	 */
	public void closeMusic() {
		if (musicUtil != null) {
			if (musicUtil.getmMediaPlayer().isPlaying()) {
				musicUtil.pause();
			}
			musicUtil.getmMediaPlayer().reset();
			musicUtil.getmMediaPlayer().release();

		}
	}


	/**
	 * Full shutdown: releases the player, nulls musicUtil so later button presses take UIControl's
	 * relaunch branch, deletes the temp directory, removes the notification, leaves the foreground
	 * state, tells the UI "tj_close", resets the resource type and finishes every activity.
	 */
	public void closeNotification() {
		// 清除缓存
		if (musicUtil != null) {
			if (musicUtil.getmMediaPlayer().isPlaying()) {
				musicUtil.pause();
			}
			musicUtil.getmMediaPlayer().reset();
			musicUtil.getmMediaPlayer().release();
		}
		musicUtil = null;
		BaseFileUtil.deleteFile(FileUtils.getTempDir());
		notificationManager.cancel(NOTIFICATION_ID);
		notificationManager.cancelAll();
		stopForeground(true);
		activityLiveData.postValue("tj_close");
		SpUtil.setResourcetype("0");
		RendaVanApplication.getActivityManager().finishAll();
	}

	/**
	 * 播放下一首音乐
	 */
	public void nextMusic() {

		// mPlayStatus selects the mode: "1" replays key, "2" steps forward through mMusicPathList,
		// "3" shuffles. The service field key is the one last set by onStartCommand; the calls
		// below update only musicUtil's own key.
		if (musicUtil != null && musicUtil.mPlayStatus.equals("1")) {

			musicUtil.setkey(key);
			musicUtil.playIndex(key);
			musicUtil.setAudiotitle(audiotitle);

		} else if (musicUtil != null && musicUtil.mPlayStatus.equals("2")) {

			LogUtil.e("CallBackShunXuKey顺序播放", ">>>>" + key+"isShiTing:"+isBuy);
			if(isBuy) {
				int uuu = -1;
				// Finds the last index holding key and moves one past it, wrapping to the start.
				// Example: list [a, b, c] with key c gives 2 + 1 = 3, which is not below size 3,
				// so a plays; a key not in the list gives -1 + 1 = 0, so a plays as well.
				if (mMusicPathList != null && mMusicPathList.size() > 0) {
					for (int i = 0; i < mMusicPathList.size(); i++) {
						if (mMusicPathList.get(i).equals(key)) {
							uuu = i;
						}
					}
					uuu = uuu + 1;

					if (uuu >= mMusicPathList.size()) {
						musicUtil.setkey(mMusicPathList.get(0));
						musicUtil.playIndex(mMusicPathList.get(0));
						mBackCall.onnext(mMusicPathList.get(0));
						musicUtil.setAudiotitle(audiotitle);
					} else {
						musicUtil.setkey(mMusicPathList.get(uuu));
						musicUtil.playIndex(mMusicPathList.get(uuu));
						mBackCall.onnext(mMusicPathList.get(uuu));
						musicUtil.setAudiotitle(audiotitle);
						LogUtil.e("顺序播放", ">>>>" + mMusicPathList.get(uuu)+"uuuu===" +(uuu - 1));
					}
				}
			}

		} else if (musicUtil != null && musicUtil.mPlayStatus.equals("3")) {
			// Without isBuy, shuffle replays the current key; with it, any index from 0 to size-1
			// may be picked, including the one already playing.
			if(!isBuy){
				musicUtil.setkey(key);
				musicUtil.playIndex(key);
				mBackCall.onBack(key);
				musicUtil.setAudiotitle(audiotitle);
			}else {
				if (mMusicPathList.size() > 0) {
					Random random = new Random();
					// 生成随机数
					int randomInt = random.nextInt(mMusicPathList.size());
					musicUtil.setkey(mMusicPathList.get(randomInt));
					musicUtil.playIndex(mMusicPathList.get(randomInt));
					mBackCall.onBack(mMusicPathList.get(randomInt));
					musicUtil.setAudiotitle(audiotitle);

				}
			}

		}
		activityLiveData.postValue("tj_next");
	}

	/**
	 * 播放上一首音乐
	 */
	public void previousMusic() {

		if (musicUtil != null && musicUtil.mPlayStatus.equals("1")) {

			musicUtil.setkey(key);
			musicUtil.playIndex(key);
			musicUtil.setAudiotitle(audiotitle);

		} else if (musicUtil != null && musicUtil.mPlayStatus.equals("2")) {

			LogUtil.e("CallBackShunXuKey顺序播放", ">>>>" + key+"isShiTing:"+isBuy);
			if(isBuy) {
				int uuu = -1;
					// Same search as nextMusic but steps back, wrapping from the first item to the
					// last. Example: list [a, b, c] with key b plays a; key a gives previous -1,
					// so c plays.
					for (int i = 0; i < mMusicPathList.size(); i++) {
						if (mMusicPathList.get(i).equals(key)) {
							uuu = i;
						}
					}

					if (uuu < mMusicPathList.size()) {
						int previous = uuu - 1;
						if(previous>=0) {
							musicUtil.setkey(mMusicPathList.get(previous));
							musicUtil.playIndex(mMusicPathList.get(previous));
							mBackCall.onPrevious(mMusicPathList.get(previous));
							musicUtil.setAudiotitle(audiotitle);
						}else{
							musicUtil.setkey(mMusicPathList.get(mMusicPathList.size()-1));
							musicUtil.playIndex(mMusicPathList.get(mMusicPathList.size()-1));
							mBackCall.onPrevious(mMusicPathList.get(mMusicPathList.size()-1));
							musicUtil.setAudiotitle(audiotitle);
						}
						LogUtil.e("顺序播放", ">>>>" + mMusicPathList.size()+ "----------uuuuuuuuuuu" +uuu);
					}
			}


		} else if (musicUtil != null && musicUtil.mPlayStatus.equals("3")) {
			if(!isBuy){
				musicUtil.setkey(key);
				musicUtil.playIndex(key);
				mBackCall.onBack(key);
				musicUtil.setAudiotitle(audiotitle);
			}else {
				if (mMusicPathList.size() > 0) {
					Random random = new Random();
					// 生成随机数
					int randomInt = random.nextInt(mMusicPathList.size());
					musicUtil.setkey(mMusicPathList.get(randomInt));
					musicUtil.playIndex(mMusicPathList.get(randomInt));
					mBackCall.onBack(mMusicPathList.get(randomInt));
					musicUtil.setAudiotitle(audiotitle);

				}
			}

		}
		activityLiveData.postValue("tj_prev");

	}

	/**
	 * Static so other classes can refresh the notification. It re-reads the play data JSON from
	 * SpUtil on each call, sets the play/pause icon from the player's live state and fills the
	 * title; it posts the notification straight away, then posts again once Glide has loaded the
	 * album cover, so the old cover shows until the bitmap arrives.
	 */
	public static void updateNotificationShow() {
		LogUtil.e( "11111111111111更新notify=====================");
		try {
			mDataVo=new Gson().fromJson(SpUtil.getPlayData(),FmMainPlayVo.class);
			if (musicUtil!=null && musicUtil.getmMediaPlayer()!=null &&  musicUtil.getmMediaPlayer().isPlaying()) {
				remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.pause_black);
			} else {
				remoteViews.setImageViewResource(R.id.btn_notification_play, R.drawable.play_black);
			}
			if(mDataVo!=null && mDataVo.getData()!=null) {
				if (mDataVo.getData().getAudiodata() != null) {
					remoteViews.setTextViewText(R.id.tv_notification_song_name, mDataVo.getData().getAudiodata().getAudiotitle());
				}

				if (mDataVo.getData().getAlbumdata() != null && mDataVo.getData().getAlbumdata().getImage() != null) {
					Glide.with(RendaVanApplication.getContext())
							.asBitmap()
							.load(mDataVo.getData().getAlbumdata().getImage())
							.into(new CustomTarget<Bitmap>() {
								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									// Bitmap 加载完成，使用它
									remoteViews.setImageViewBitmap(R.id.iv_album_cover, resource);
									notificationManager.notify(NOTIFICATION_ID, builder.build());
								}

								@Override
								public void onLoadCleared(@Nullable Drawable placeholder) {
									// 资源被清除时的回调
								}
							});

				}
			}
			LogUtil.e( "更新notify2222222222222222=====================");
			notificationManager.notify(NOTIFICATION_ID, builder.build());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters the receiver and cancels any sleep timer so neither fires after the service is
	 * gone, then releases the player.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (musicReceiver!=null) {
			unregisterReceiver(musicReceiver);
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (musicUtil != null && musicUtil.getmMediaPlayer() != null) {
			closeMusic();
		}
		musicUtil = null;
	}

	/**
	 * These fields hold the latest start command's extras and are overwritten on each start, with
	 * missing values becoming 0, false or null.
	 */
	int temptime,command;
	String key,audioid,audiotitle,albumid;
	int lastplaysec,status;
	long lodingTime;
	private CountDownTimer countDownTimer;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

			LogUtil.e(temptime+"isBuy>>"+ isBuy+"MusicServer=================");
		try {
			// A null intent makes these reads throw; the catch then leaves the fields, including
			// command, at their earlier values.
			command = intent.getIntExtra(EXEC_COMMAND, -1);
			temptime = intent.getIntExtra("time", 0);
			isBuy = intent.getBooleanExtra("isBuy",false);
			audioid = intent.getStringExtra("audioid");
			albumid = intent.getStringExtra("albumid");
			audiotitle = intent.getStringExtra("audiotitle");
			lastplaysec = intent.getIntExtra("lastplaysec",0);
			key = intent.getStringExtra("key");

				// Re-entering the foreground on every command lets the service continue after
				// closeNotification has called stopForeground.
				startForeground(NOTIFICATION_ID, builder.build());

		}catch (Exception e){e.printStackTrace();}
		// Refreshes mMusicPathList before the command runs; the network part completes later, so
		// code right after this sees the cleared list or the offline list until the response
		// arrives.
		palyData();
		LogUtil.e(temptime+"isBuy>>"+ isBuy+"MusicServer=================");
		long sect=0L;

		// sect is temptime as a long, or 0 when temptime is not positive; for example a "time" of
		// 300000 gives 300000.
		if(temptime>0){
			sect= Long.parseLong(String.valueOf(temptime));
		}

		LogUtil.e(sect+"MusicServer=================");
		switch (command) {
			case INIT_MUSIC_PATH:              // 初始化音乐列表
			case PREPARE_MUSIC:                // 开始准备音乐
					LogUtil.e(key+"MusicServer=================");
				palyData();
				// Each init or prepare builds a new MusicUtil from the current list, album and
				// audio ids, replacing the static player shared with other classes.
				musicUtil = new MusicUtil(mContext, mMusicPathList,audioid,albumid);
				if(sect>=0l){
					musicUtil.onSetIsOpen("1",sect,isBuy);
				}else{
					musicUtil.onSetIsOpen("0",0L,isBuy);
				}
				musicUtil.setkey(key);
				musicUtil.setAudiotitle(audiotitle);
				// 设置回调监听
				MusicUtil.mCall = new MusicUtil.XianshiCallbac() {

					@Override
					public void CallBackKey(String key) {
						LogUtil.e("CallBackKey单曲循环", ">>>>" + key);
						musicUtil.setkey(key);
						musicUtil.playIndex(key);
						musicUtil.setAudiotitle(audiotitle);
					}
					@Override
					public void CallBackShunXuKey(String key, boolean isShiTing) {
						LogUtil.e("CallBackShunXuKey顺序播放", ">>>>" + key+"isShiTing:"+isShiTing);
						// Unlike nextMusic, this sequential step stops at the end instead of
						// wrapping: with list [a, b, c] and key c, uuu becomes 3 and nothing new
						// plays.
						if(isShiTing) {
							int uuu = -1;
							if (mMusicPathList != null && mMusicPathList.size() > 0) {
								for (int i = 0; i < mMusicPathList.size(); i++) {
									if (mMusicPathList.get(i).equals(key)) {
										uuu = i;
									}
								}
								uuu = uuu + 1;

								if (uuu < mMusicPathList.size()) {
									musicUtil.setkey(mMusicPathList.get(uuu));
									musicUtil.playIndex(mMusicPathList.get(uuu));
									mBackCall.onnext(mMusicPathList.get(uuu));
									musicUtil.setAudiotitle(audiotitle);
									LogUtil.e("顺序播放", ">>>>" + mMusicPathList.get(uuu));
								}
							}
						}

					}

					@Override
					public void CallBackShiTing(String key) {
						LogUtil.e("CallBackShiTing", ">>>>" + key);
						musicUtil.setAudiotitle(audiotitle);
						mBackCall.shitingjiesu();

					}

					@Override
					public void CallBackstartPlay(int index) {
						LogUtil.e("CallBackstartPlay", ">>>>"+index);
						mBackCall.start(index);
					}

					@Override
					public void CallBackSuijiPlay(String key,boolean isShiTing) {
						LogUtil.e("CallBackSuijiPlay", ">>>>"+key);
						if(!isShiTing){
							musicUtil.setkey(key);
							musicUtil.playIndex(key);
							mBackCall.onBack(key);
							musicUtil.setAudiotitle(audiotitle);
						}else {
							if (mMusicPathList.size() > 0) {
								Random random = new Random();
								// 生成随机数
								int randomInt = random.nextInt(mMusicPathList.size());
								musicUtil.setkey(mMusicPathList.get(randomInt));
								musicUtil.playIndex(mMusicPathList.get(randomInt));
								mBackCall.onBack(mMusicPathList.get(randomInt));
								musicUtil.setAudiotitle(audiotitle);

							}
						}
					}

					@Override
					public void showDialogNoLogin() {
						mBackCall.showDialogNoLogin();
					}

					@Override
					public void onPositionChanged(int duration, int currPlayPosition) {

						mBackCall.setonPositionChanged(duration,currPlayPosition);

					}
				};

				// Loads the requested key and then starts playback, so the same command both
				// prepares and plays the track.
				musicUtil.playIndex(key);
				musicUtil.play();
				break;
			case STOP_MUSIC:                   // 停止音乐
				if (musicUtil != null) {
					musicUtil.stop();
				}
				updateNotificationShow();
				break;
			case PAUSE_MUSIC:                   // 暂停音乐
				if (musicUtil != null) {
					musicUtil.pause();
				}
				updateNotificationShow();
				break;
			case START_MUSIC:                   // 暂停之后，播放音乐
			case NEXT_MUSIC:
			case ONCLICK_MUSIC_LIST:   // 点击列表播放音乐
				// Resumes the existing player and re-applies the sect value; with no player the
				// command is ignored and the notification is not refreshed.
				if (musicUtil != null) {
					musicUtil.play();
					if(sect>=0l){
						musicUtil.onSetIsOpen("1",sect,isBuy);
					}else{
						musicUtil.onSetIsOpen("0",0L,isBuy);
					}
					updateNotificationShow();
				}
				break;
			case ONCE_MUSIC:
				String onceKey = intent.getStringExtra("key");
				musicUtil.setkey(onceKey);
				musicUtil.playIndex(onceKey);
				mBackCall.onBack(onceKey);
				musicUtil.setAudiotitle(audiotitle);
				break;
			case SET_MUSIC_SPE:         // 设置速度
				String timeses = intent.getStringExtra("sp");
				if (timeses != null && !"".equals(timeses)) {
					if (musicUtil != null) {
						musicUtil.changeplayerSpeed(Float.parseFloat(timeses));
					}
				} else {
					if (musicUtil != null) {
						musicUtil.changeplayerSpeed(1.0f);
					}
				}
				break;
			case UPDATE_MUSIC_LIST:
				// Reloads the list, hands it to the player, then plays the intent's "key" extra
				// with the current sect value.
				this.palyData();
				musicUtil.updata(mMusicPathList);
				String updateKey = intent.getStringExtra("key");
				musicUtil.setkey(updateKey);
				musicUtil.playIndex(updateKey);
				musicUtil.setAudiotitle(audiotitle);
				if(sect>=0l){
					musicUtil.onSetIsOpen("1",sect,isBuy);
				}else{
					musicUtil.onSetIsOpen("0",0L,isBuy);
				}
				break;

			case PLATERHER:
				this.palyData();
				break;
			case SET_MUSIC_STOP_TIME://定时关闭的
				status = intent.getIntExtra("stopstatus", 0);
				long overTime = Long.parseLong(intent.getStringExtra("overTime"));
				// Status 1 starts the countdown and marks the play-current flag false; status 3
				// cancels and sets it true; any other status cancels and sets it false.
				if (1 == status) {
					DINGSHISTATUS = "1";
					SpUtil.setIsPlayCurrent(false);
					setstoptime(overTime, intent);

				} else {
					if (3 == status) {
						SpUtil.setIsPlayCurrent(true);
						DINGSHISTATUS = "0";
						if (countDownTimer != null) {
							countDownTimer.cancel();
						}
						countDownTimer = null;
					} else {
						SpUtil.setIsPlayCurrent(false);
						DINGSHISTATUS = "0";
						if (countDownTimer != null) {
							countDownTimer.cancel();
						}
						countDownTimer = null;
					}
				}
			break;
		}
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * Delegates to the shared player, so it needs musicUtil to be non-null.
	 */
	public String getPlayingkey() {

		return musicUtil.getKey();
	}

	private void setstoptime(long overTime, Intent intent) {
		// The toast shows whole minutes by integer division: 1800000 ms gives 30, and 90000 ms
		// gives 1.
		ToastUtil.showCenterShort(mContext, "设置成功，将于" + overTime / 1000 / 60 + "分钟之后关闭");

		lodingTime=overTime;
		String action = intent.getAction();
		// Cancelling first keeps only one countdown running, so setting a new time replaces the
		// old one.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
		// Ticks every second, posting EventTimeBean type 0 with the milliseconds left; on finish
		// it posts type 1 with 0, pauses the player if there is one and redraws the play icon.
		countDownTimer = new CountDownTimer(lodingTime, 1000) {
			public void onTick(long millisUntilFinished) {

				EventBus.getDefault().post(new EventTimeBean(0,new TickBean(millisUntilFinished)));

				// 每次倒计时间隔时调用
			}

			public void onFinish() {
				EventBus.getDefault().post(new EventTimeBean(1,new TickBean(0)));

				// 倒计时结束时调用
				if (musicUtil != null) {
					musicUtil.pause();
				}
				updateNotificationShow();

			}
		}.start();
	}
	/**
	 * Same countdown as setstoptime but with no toast, no EventBus ticks and no notification
	 * refresh at the end.
	 */
	private void setNowstoptime(long overTime, Intent intent) {
		lodingTime=overTime;
		String action = intent.getAction();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
		countDownTimer = new CountDownTimer(lodingTime, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				// 倒计时结束时调用
				if (musicUtil != null) {
					musicUtil.pause();
				}

			}
		}.start();
	}
	/**
	 *  播放音乐数据路径
	 */
	private void palyData() {

		// Clearing first means the list is empty while online until the request succeeds.
		mMusicPathList.clear();

		if (!NetWorkUtil.isNetAvailable(mContext)) {
			// Offline, the list is filled from downloaded entries of the current album, using each
			// entry's file name as the track key.
			List<FileDownloadEntity> downloadEntities = DataBaseUtil.loadDownloadDataWithStateKey(2, 1, albumid);
			List<String> namess = new ArrayList<>();
			if(downloadEntities!=null && downloadEntities.size()>0){
				for(int i = 0;i<downloadEntities.size();i++){
					mMusicPathList.add(""+downloadEntities.get(i).getFileName());

				}
			}
		}
			Map<String, String> map = new HashMap<String, String>();
			String sdfsff = null;
			try {
				// Request body is JSON carrying the sign code, app key, token, album and audio
				// ids, ascending sort and page 1; it is AES-encrypted and sent as the single form
				// field "encode_mcaesdata".
				sdfsff = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +"\"key\":\""+ User.getAppKey(mContext)+"\","+"\"token\":\""+User.getToken(mContext)+"\",\"albumid\":\""+albumid+"\",\"audioid\":\""+audioid+"\",\"sorttype\":\"ASC\",\"reset\":\"0\",\"page\":\"1\"}";
			} catch (Exception e) {
				e.printStackTrace();
			}
			String encrypt = AesEncryptionUtil.encrypt(sdfsff, "YOUR_AES_KEY", "0123456789ABCDEF");
			map.put("encode_mcaesdata", encrypt);
			RetrofitClient.request(mContext, RetrofitClient.createApi().albumfilelisttwo(map),  new IResponseListener<ZhuanJiMuLuBean>() {
				@Override
				public void onSuccess(ZhuanJiMuLuBean bean) {
					// Only code "10000" with a non-empty list replaces mMusicPathList, taking the
					// first fileinfo's audiokey of each item; any other reply shows its message
					// and keeps the current list, and a failed request also leaves it unchanged.
					if (bean.getCode().equals("10000") && bean.getData().getList()!=null && bean.getData().getList().size()>0) {
						mMusicPathList.clear();
						for(int i = 0;i<bean.getData().getList().size();i++){
							mMusicPathList.add(bean.getData().getList().get(i).getFileinfo().get(0).getAudiokey());
						}
					} else {
						Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onFail(OkHttpException failuer) {
				}
			});

	}

	/**
	 * Implemented by the UI: onnext and onPrevious report sequential steps, onBack reports repeat,
	 * shuffle and direct plays, start passes the index from CallBackstartPlay, and
	 * setonPositionChanged forwards duration and position from the player.
	 */
	public interface onCallBack {
		 void onBack(String key);
		void onnext(String key);

		void onPrevious(String key);

		void start(int index);

		void shitingjiesu();
		void showDialogNoLogin();

		void setonPositionChanged(int duration, int currPlayPosition);
	}

	/**
	 * Stops playback and cancels any sleep timer when a client unbinds.
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		if (musicUtil != null) {
			musicUtil.stop();
		}

		if (countDownTimer!=null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		return super.onUnbind(intent);
	}
	/**
	 * Returns no binder; clients drive the service only through start commands and the static
	 * fields.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

}
