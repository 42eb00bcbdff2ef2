/*
 * Shows a one-time guide before the word-book list. Tapping either the skip text or the whole
 * layout records the guide flag through AppsLocalConfig, then opens DanCiBooksActivity with the
 * current language id from SpUtil, and closes this screen. Both click paths run the same steps in
 * the same order.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.SpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 背单词  选择单词书  引导页面
 */
public class BeiDanCiCeBookFirstActivity extends BaseActivity {
	
    @ViewInject(R.id.tiaoguo)
    private TextView mTiaoGuo;
	
	 @ViewInject(R.id.playout)
	 private LinearLayout mPlayout;
	 
	 private final static int[] IMAGE_LIST = {
		 R.mipmap.dancibiao1
	  };
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beidancicebook_first);
		// Injection must run after setContentView because the annotated fields are looked up in
		// the layout just set. Until it runs, mTiaoGuo and mPlayout are null.
		ViewUtils.inject(this);
		initActivity();
		mPlayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	  // Stores "1" under the guide key before leaving, whichever tap ends the guide.
	        	  AppsLocalConfig.saveConfig(BeiDanCiCeBookFirstActivity.this, "beidancibookyindaoye", "beidancibookyindaoye", "1" , 5 ,true);
	        	  Intent intent = new Intent(BeiDanCiCeBookFirstActivity.this, DanCiBooksActivity.class);
	      		  intent.putExtra("tanchubiaoshi", "1");
	      		  intent.putExtra("languageId", SpUtil.getLanguageId());
	      		  startActivityForResult(intent, 20000);
	      		  // Runs right after the next screen is started so the fade pair applies to this
	      		  // transition. finish then takes the guide off the back stack.
	      		  overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
	      		  finish();
	        }
		});
	}
	
	
	 private void initActivity() {

		mTiaoGuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppsLocalConfig.saveConfig(BeiDanCiCeBookFirstActivity.this, "beidancibookyindaoye", "beidancibookyindaoye", "1" , 5 ,true);
				Intent intent = new Intent(BeiDanCiCeBookFirstActivity.this, DanCiBooksActivity.class);
				intent.putExtra("tanchubiaoshi", "1");
				intent.putExtra("languageId", SpUtil.getLanguageId());
				startActivityForResult(intent, 20000);
				overridePendingTransition(R.anim.fadebeidanci_out, R.anim.fade_in);
				finish();
			}
		});
		
	 
	}

}
