package com.cn.rendavan.activitys.fm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.cn.rendavan.Bean.DownloadingBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dao.DataBaseUtil;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.entity.FileDownloadEntity;
import com.cn.rendavan.fmdownlodfile.util.AriaDownloadUtils;
import com.cn.rendavan.fmdownlodfile.util.ImageLoader;
import com.cn.rendavan.fmplayer.model.Music;
import com.cn.rendavan.fmview.DiffuseView;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.services.MusicServer;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.TimeUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.SeekBarExt;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.play)
	private ImageView play;
	@ViewInject(R.id.mplay)
	private ImageView mPlay;
	@ViewInject(R.id.title_backIcon2)
	private ImageView mPlayExtend;

	@ViewInject(R.id.lijigoumai)
	private TextView lijigoumai;
	@ViewInject(R.id.sumtextViewProgress)
	TextView sumtextViewProgress;
	@ViewInject(R.id.textViewProgress)
	TextView textViewProgress;
	@ViewInject(R.id.indextime)
	private TextView indextime;
	@ViewInject(R.id.tvSumtime)
	private TextView tvSumtime;
	@ViewInject(R.id.shitingshuoming)
	private TextView mShiTingShuoMing;
	@ViewInject(R.id.isfreelayout)
	private LinearLayout mShitingWanCheng;
	@ViewInject(R.id.diffuseView)
	private DiffuseView mBoWenView;
	@ViewInject(R.id.mSeekBar)
	private SeekBarExt mSeekBar;
	@ViewInject(R.id.seekBarviv)
	private SeekBar seekBarviv;
	@ViewInject(R.id.webView)
	private WebView webView;

	private FmMainPlayVo mDataVo;

	private LoadDialog mDialog;
	public static List<Music> mMusics;
	private boolean isPlaying = false;
	Intent serverIntent;
	private boolean is_first;
	int lastplaysec;
	private int overTime;
	private int musicIndex = -1;
	boolean isNextPlay = false;
	boolean isIntent = false;


	private void initActivity() {
		mMusics = new ArrayList<Music>();
		MusicServer.mBackCall = new MusicServer.onCallBack() {

			@Override
			public void onBack(String s) {
				if(mDialog.isShowing()){
					mDialog.dismiss();
				}

				LogUtil.e("onBack", ">>>>>>" + "" + s);
				if (!isFinishing()) {
					dowlodingdata(s, "1");
					LogUtil.e("dowlodingdata", "44444");

				}
				if(MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer()!=null){
					double speed = ((double)MusicServer.musicUtil.getmMediaPlayer().getCurrentPosition()/MusicServer.musicUtil.getmMediaPlayer().getDuration())*100;
					recorduserplayprogess(String.valueOf(Math.round(speed)));

				}
			}

			@SuppressLint("NewApi")
			@Override
			public void setonPositionChanged(int current, int total) {
				if (mDataVo != null && mDataVo.getData() != null
						&& "0".equals(mDataVo.getData().getAudiodata().getIsbuy())) {
					if (mDataVo.getData().getAudiodata().getAuditionedsec() > 0) {
						if (current / 1000 >= mDataVo.getData().getAudiodata().getAuditionedsec()) {
							LogUtil.e("试听结束sssssssssssssssss----------------");
							mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
							mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
							mShiTingShuoMing.setText("试听结束,收听完整版请");
							lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
							lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));

							play.setSelected(true);
							mPlay.setImageResource(R.drawable.fmplayzanting);
							mPlayExtend.setImageResource(R.drawable.huancunkaishi);

							seekBarviv.setProgress(0);
							mSeekBar.setProgress(0);
							textViewProgress.setText("00:00");
							indextime.setText("00:00");
							mBoWenView.stop();
							EventBus.getDefault().post("unPlay");
							if(MusicServer.musicUtil!=null && MusicServer.musicUtil.getmMediaPlayer()!=null && MusicServer.musicUtil.getmMediaPlayer().isPlaying()){//试听结束，停止播放音频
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
					}
				}

				// 剩余播放时长（毫秒）
				int remaining = total - current;
				overTime = remaining - 1;

				mSeekBar.setMax(total / 1000);
				seekBarviv.setMax(total / 1000);
				if (total > 0) {
					sumtextViewProgress.setText(format((long) total));
				}

				tvSumtime.setText(format((long) total));
				if (total != 0 && isIntent) {
					LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
							+ "===================11111");
					isIntent = false;
					mSeekBar.setProgress(lastplaysec);
					seekBarviv.setProgress(lastplaysec);
					textViewProgress.setText(format((long) lastplaysec));
					indextime.setText(format((long) lastplaysec));
					if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {
						MusicServer.musicUtil.getmMediaPlayer().seekTo(mSeekBar.getProgress() * 1000);
					}
				} else {
					LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
							+ "===================22222" + is_first);
					if(SpUtil.isPlayCurrent() && remaining<2000){
						LogUtil.e(remaining+"我只能走到这里啦==============");
						mSeekBar.setProgress(total/1000);
						seekBarviv.setProgress(total/1000);
						textViewProgress.setText(format((long)total));
						indextime.setText(format((long)total));
					}else if(SpUtil.isPlayCurrent() && remaining==total){
						LogUtil.e(remaining+"我只能走到这里啦=============="+"22222");
						mSeekBar.setProgress(total/1000);
						seekBarviv.setProgress(total/1000);
						textViewProgress.setText(format((long)total));
						indextime.setText(format((long)total));
					}else{
						mSeekBar.setProgress(current / 1000);
						seekBarviv.setProgress(current / 1000);

						textViewProgress.setText(format((long) current));
						indextime.setText(format((long) current));
					}


					if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null && !is_first) {
						LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
								+ "===================333333");

						if(lastplaysec>0 && lastplaysec > current){
							LogUtil.e(total + "total" + current + "curr" + isIntent + "lastplaysec" + lastplaysec
									+ "=======444444444444444444");
							MusicServer.musicUtil.getmMediaPlayer().seekTo(lastplaysec*1000);
							is_first=true;
						}
					}
				}

			}

			@Override
			public void onnext(String s) {
				LogUtil.e("onnext", ">>>>>>" + "" + s);
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);

				isNextPlay = true;
				musicIndex = -1;
				mBoWenView.stop();
				nextPlay();
			}

			@Override
			public void onPrevious(String s) {
				LogUtil.e("onnext", ">>>>>>" + "" + s);
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);
				isNextPlay = true;
				musicIndex = -1;
				mBoWenView.stop();
				previousPlay(s);
			}

			@Override
			public void shitingjiesu() {
				mShitingWanCheng.setBackgroundColor(getResources().getColor(R.color.bug_FFCBEF));
				mShiTingShuoMing.setTextColor(getResources().getColor(R.color.bug_Text_E08299));
				mShiTingShuoMing.setText("试听结束,收听完整版请");
				lijigoumai.setBackgroundResource(R.drawable.fmzhuanjigoumaishapered);
				lijigoumai.setTextColor(getResources().getColor(R.color.bug_Text_E08299));

				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplayzanting);
				mPlayExtend.setImageResource(R.drawable.huancunkaishi);

				seekBarviv.setProgress(0);
				mSeekBar.setProgress(0);
				textViewProgress.setText("00:00");
				indextime.setText("00:00");
				mBoWenView.stop();
			}

			@Override
			public void start(int currIndex) {
				isPlaying = true;

				mBoWenView.start();

				play.setSelected(false);
				mPlay.setImageResource(R.drawable.fmplaybofang);
				mPlayExtend.setImageResource(R.drawable.huancunzanting);

				SpUtil.setTime(TimeUtils.getNowTimeMills());
				if (TimeUtil.isSameDayOfMillis(System.currentTimeMillis(), SpUtil.getTime())) {
					SpUtil.setPlayNum(currIndex + 1);
				}else{
					SpUtil.setPlayNum(0);
				}
			}

			@Override
			public void showDialogNoLogin() {
				if (!isFinishing()) {
					CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {

						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm) {
								PassagewayHandler.jumpActivity(
										FmMainActivity.this,
										PhoneLoginActivity.class);
								finish();
								dialog.dismiss();
							} else {
								dialog.dismiss();
							}

						}
					};
					CommomDialog dialog = new CommomDialog(
							FmMainActivity.this, R.style.dialog, "",
							"登录后可免费观看更多内容\n解锁更多权限哦~", listener);
					dialog.setShowTip(true);
					dialog.setPositiveButton("去登陆");
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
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
			}
		};
		if (MusicServer.musicUtil != null && MusicServer.musicUtil.getmMediaPlayer() != null) {

			if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
				isPlaying = false;
				play.setSelected(true);
				mPlay.setImageResource(R.drawable.fmplaybofang);

				mBoWenView.start();
			} else {
				isPlaying = true;
				play.setSelected(false);
				mPlay.setImageResource(R.drawable.fmplayzanting);

				mBoWenView.stop();
			}
		}
	}

	/**
	 * 记录用户播放进度
	 * @param playProgress
	 */
	private void recorduserplayprogess(String playProgress) {
		Log.e("playprogess:",playProgress);
		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audioid\":\""
					+ mDataVo.getData().getAudiodata().getAudioid() + "\""
					+ ",\"albumid\":\"" + mDataVo.getData().getAlbumdata().getAlbumid() + "\""
					+ ",\"playprogess\":\"" + playProgress + "\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");
		map.put("encode_mcaesdata", encrypt);
		RetrofitClient.request(this, RetrofitClient.createApi().recorduserplayprogess(map), new IResponseListener<BaseSupBean>() {

			@Override
			public void onSuccess(BaseSupBean data) {

			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}



	@SuppressLint("SetJavaScriptEnabled")
	private void showWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setFocusable(false);
		// 设置字符编码
		webSettings.setDefaultTextEncodingName("UTF-8");

	}


	private static String format(long millis) {
		long seconds = millis / 1000;
		String time = null;
		if (seconds < 60) {
			time = "00" + ":" + fromatLong("00", seconds);
		} else {
			time = fromatLong("00", seconds / 60) + ":"
					+ fromatLong("00", seconds % 60);
		}

		return time;

	}

	private static String fromatLong(String sFormat, long iVal) {
		DecimalFormat countads = new DecimalFormat(sFormat);
		String resultVale = countads.format(iVal);
		return resultVale;

	}

	/**
	 * 更新播放量
	 */
	private void updateuseraudioplaynum(String downurl) {

		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audiokey\":\"" + downurl
					+ "\"" + ",\"resourcetype\":\"1\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", encrypt);
		RetrofitClient.request(this, RetrofitClient.createApi().updateuseraudioplaynum(map), new IResponseListener<BaseMessExtend>() {

			@Override
			public void onSuccess(BaseMessExtend data) {

			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}

	DownloadingBean downloadingBean;

	/**
	 * 请求下载信息并开始下载音频
	 */
	private void downloading(String downurl, ImageView mIBtnFm) {
		Map<String, String> map = new HashMap<>();
		String encode_mcaesdata = null;

		// 构建加密的数据格式
		try {
			encode_mcaesdata = "{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode() + "\""
					+ ",\"key\":\"" + User.getAppKey(this) + "\"" + ",\"token\":\""
					+ User.getToken(this) + "\"" + ",\"audiokey\":\"" + downurl
					+ "\"" + "}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 加密数据
		String encrypt = AesEncryptionUtil.encrypt(encode_mcaesdata, "YOUR_AES_KEY_HERE", "0123456789ABCDEF");

		map.put("encode_mcaesdata", encrypt);
		RetrofitClient.request(this, RetrofitClient.createApi().downloading(map), new IResponseListener<DownloadingBean>() {

			@Override
			public void onSuccess(DownloadingBean data) {
				downloadingBean=data;
				if (downloadingBean.getCode().equals("10000")) {
					ToastUtil.showCenterShort(FmMainActivity.this, "下载中...");
					if (!downloadingBean.getData().getFileurl().isEmpty()) {
						FileDownloadEntity fileDownloadEntity = new FileDownloadEntity(
								Long.parseLong(downloadingBean.getData()
										.getAudioid()), downloadingBean
								.getData().getAlbumid(), downloadingBean
								.getData().getImage(), ImageLoader
								.getResourceUrl(downloadingBean.getData()
										.getFileurl()), 2, downurl,
								downloadingBean.getData().getName(),
								Long.valueOf(downloadingBean.getData()
										.getFilesize()), downloadingBean
								.getData().getAudiotitle());
						AriaDownloadUtils.getUtils().startDownload(
								fileDownloadEntity);
						fileDownloadEntity.downloadState = 3;
						DataBaseUtil.cacheDownloadData(fileDownloadEntity);
						downloadfinish(downurl);
					} else {
						ToastUtil.show(FmMainActivity.this, "连接异常");
					}
				}
			}

			@Override
			public void onFail(OkHttpException failMsg) {

			}
		});

	}
}
