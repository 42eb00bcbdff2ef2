/*
 * Shows a one-time guide before the word practice screen. The "data" string from the launching
 * intent is forwarded unchanged to BeiDanCiLianXiActivity through PassagewayHandler, with "jump"
 * set to "0". Tapping the skip text or the whole layout runs the same steps: save the guide flag,
 * jump, fade, finish.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.AppsLocalConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 *	背单词测试首次引导页
 */
public class BeiDanCiCeShiFirstActivity extends BaseActivity {


	 @ViewInject(R.id.tiaoguo)
     private TextView mTiaoGuo;
	 
	 @ViewInject(R.id.playout)
	 private LinearLayout mPlayout;
	 
	 /**
	  * Holds the incoming "data" extra, or null if the intent carried none. It is read in onCreate
	  * before either listener is attached, so both taps forward the same value.
	  */
	 private String mess;
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beidanciceshi_first);
		ViewUtils.inject(this);
		mess = getIntent().getStringExtra("data");
		initActivity();
		mPlayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	    AppsLocalConfig.saveConfig(BeiDanCiCeShiFirstActivity.this, "beidanciceshiyindaoye", "beidanciceshiyindaoye", "1" , 5 ,true);
					Bundle bundle3 = new Bundle();
					bundle3.putString("data", mess);
					bundle3.putString("jump", "0");
					PassagewayHandler.jumpActivity(BeiDanCiCeShiFirstActivity.this, BeiDanCiLianXiActivity.class, bundle3);
					// Applies the fade pair to the jump just started. finish keeps the guide off
					// the back stack, so Back does not return to it.
					overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
					finish();
	        }
		});
	}
	
	
		private void initActivity() {

		mTiaoGuo.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AppsLocalConfig.saveConfig(BeiDanCiCeShiFirstActivity.this, "beidanciceshiyindaoye", "beidanciceshiyindaoye", "1" , 5 ,true);
			Bundle bundle3 = new Bundle();
			bundle3.putString("data", mess);
			bundle3.putString("jump", "0");
			PassagewayHandler.jumpActivity(BeiDanCiCeShiFirstActivity.this, BeiDanCiLianXiActivity.class, bundle3);
			overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
			finish();

		}
		});

	}

}
