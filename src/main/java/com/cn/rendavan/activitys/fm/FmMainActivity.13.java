package com.cn.rendavan.activitys.fm;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.util.HashMap;
import java.util.Map;

public class FmMainActivity extends BaseActivity implements View.OnClickListener {

	private FmMainPlayVo mDataVo;
	
	@ViewInject(R.id.llClean)
	private LinearLayout llClean;
	@ViewInject(R.id.tvPushTip)
	private TextView tvPushTip;
	@ViewInject(R.id.rlSubtitle)
	private LinearLayout rlSubtitle;
	@ViewInject(R.id.tvBeg)
	private TextView tvBeg;

	/**
	 * 动画结束后移除对应的文字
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
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			removeOneTextView(textView);
		}
	}

	/**
	 * 提交音频的字幕或翻译审核
	 * status 为 2 时表示提交审核
	 */
	private void saveAskSubtitlesAudio(final int status) {
		Map<String, String> map = new HashMap<>();
		String signCode = null;

		try {
			signCode = "{"
					+"\"signcode\":\""+
					RendaVanApplication.mSignCode.signcode()+ "\","
					+"\"key\":\""+
					User.getAppKey(this) + "\","
					+"\"token\":\""+
					User.getToken(this) + "\","
					+"\"audioid\":\""+
					mDataVo.getData().getAudiodata().getAudioid() + "\","
					+"\"type\":\""+
					mDataVo.getData().getAudiodata().getAsk_type() + "\","
					+"\"edit_type\":\""+
					mDataVo.getData().getAudiodata().getAsk_edit_type() + "\","
					+"\"status\":\""+
					status + "\""
					+"}";
		} catch (Exception e) {
			e.printStackTrace();
		}

		new AppsHttpRequest(this);
		map.put("encode_mcaesdata",
				AesEncryptionUtil.encrypt(signCode, "YOUR_AES_KEY", "0123456789ABCDEF"));

		RetrofitClient.request(this, RetrofitClient.createApi().saveAskSubtitlesAudio(map),
				new IResponseListener<BaseSupBean>() {
					@Override
					public void onSuccess(BaseSupBean response) {
						if ("10000".equals(response.getCode()) && 2 == status) {
							ToastUtil.show(FmMainActivity.this, "已提交审核");
							rlSubtitle.setVisibility(View.VISIBLE);
							llClean.setVisibility(View.GONE);
							tvBeg.setVisibility(View.VISIBLE);
							tvPushTip.setVisibility(View.VISIBLE);
							if (1 == mDataVo.getData().getAudiodata().getAsk_type()) {// 字幕
								mDataVo.getData().getAudiodata().setAsksubtitles_status(2);
								tvPushTip.setText("您编辑的字幕正在审核中");
							} else {
								mDataVo.getData().getAudiodata().setAsksubtitles_status(2);
								tvPushTip.setText("您编辑的翻译正在审核中");
							}
							tvBeg.setText("撤回审核");
						} else {
							ToastUtil.show(FmMainActivity.this, response.getMsg());
						}
					}

					@Override
					public void onFail(OkHttpException reason) {
						if (!reason.getEcode().equals("-1")) {//错误码为"-1"时不提示
							ToastUtil.showCenterShort(FmMainActivity.this, reason.getEmsg());
						}
					}
				});
	}

}
