/*
 * Shows the user's collected word books in a pull-to-refresh list and lets them open one.
 * `onCreate` binds the views, starts `downlod()` and then sets up the refresh view, whose
 * pull-down runs `downlod()` again after a delay. `downlod()` sends an encrypted request and, on
 * success, stores the response in `mDataBean`. It then either fills the list or shows the empty
 * layout, and installs a click handler. That handler reads the same `mDataBean` by position and
 * opens the collection detail screen only for bought, unexpired entries. Session-error codes show
 * a logout prompt instead.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.adapters.BeiDanCollAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.beidancibean.CollBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

public class BeiDanCiShouChangActivity extends BaseActivity {
	@ViewInject(R.id.title_titleText)
	private TextView mTitleText;
	private AppsHttpRequest mrequest;
	private LoadDialog mDialog;
	/**
	 * Holds the latest list response. It is replaced on each successful load, and the adapter is
	 * rebuilt from the same list, so click positions match its entries.
	 */
	private CollBean mDataBean;
	private BeiDanCollAdapter mAdapter;
	@ViewInject(R.id.datalistview)
	private ListView mDataListView;
	@ViewInject(R.id.xrefreshview)
	private XRefreshView xRefreshView;
	@ViewInject(R.id.nodatta)
	private LinearLayout mNoDataToSe;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_beidancishoucang_layout);
		ViewUtils.inject(this);
		mrequest=new AppsHttpRequest(this);
		mDialog=new LoadDialog(this, R.style.DialogTheme);
		mTitleText.setText("我的收藏");
		// `ViewUtils.inject` must already have run, because the response callbacks touch the
		// injected list, empty layout and refresh view.
		downlod();
		getUi();
	}
	private void getUi() {
		CustomGifHeader customGifHeader=new CustomGifHeader(this);
		xRefreshView.setPullRefreshEnable(true);   // 设置下拉刷新是否可以使用
		xRefreshView.setCustomHeaderView(customGifHeader);    //添加Header
		xRefreshView.setAutoLoadMore(false);          //设置是否自动加载更多
		xRefreshView.setPinnedTime(1000);            // 静止时间
		xRefreshView.setMoveForHorizontal(true);
		xRefreshView.setPullLoadEnable(false); //上拉加载是否可以使用
		//设置刷新监听事件
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh(boolean isPullDown) {
				// Waits 2000 ms before reloading. The header stays visible until `downlod()`'s
				// success or failure callback calls `stopRefresh`.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						downlod();
					}
				},2000);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Pull-up loading is turned off above; this handler only ends a load-more after
				// 2000 ms and fetches nothing.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						xRefreshView.stopLoadMore();
					}
				},2000);
			}
		});
	}
	private void initActivity() {
	}
	private void downlod(){
		Map<String, String> paramsMap=new HashMap<>();
		String jsonStr = null;
		try {
			// Request body with `signcode`, app `key` and `token`, built as a JSON string. If any
			// getter throws, the trace is printed and `jsonStr` stays null when passed to encrypt.
			jsonStr="{\"signcode\":\""
					+ RendaVanApplication.mSignCode.signcode()
					+ "\",\"key\":\""
					+ User.getAppKey(this)
					+ "\",\"token\":\""
					+ User.getToken(this)+"\"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The JSON is encrypted with fixed key and IV arguments and sent as the single form field
		// `encode_mcaesdata`.
		String encrypt= AesEncryptionUtil.encrypt(jsonStr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
		paramsMap.put("encode_mcaesdata",encrypt);
		RetrofitClientUrlNew.request(this, RetrofitClientUrlNew.createApi().CollList(paramsMap), new IResponseListener<CollBean>() {
			@Override
			public void onSuccess(CollBean obj) {
				// Stopped before the code check, so the refresh header is released whatever the
				// server answered.
				xRefreshView.stopRefresh();
				mDataBean=obj;
				// Only code `10000` updates the list. Codes other than `10000` and `10016`–`10019`
				// leave the screen as it was.
				if(mDataBean.getCode().equals("10000")){
					if(mDataBean.getData().getColllist().size()>0){
						mNoDataToSe.setVisibility(View.GONE);
						mDataListView.setVisibility(View.VISIBLE);
						mAdapter=new BeiDanCollAdapter(BeiDanCiShouChangActivity.this,mDataBean.getData().getColllist());
						mDataListView.setAdapter(mAdapter);
						//点击列表中的数据事件
						mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								if (User.isLogin(BeiDanCiShouChangActivity.this)) {
									// Entries whose `buy` is not 1 ignore the click.
									if(mDataBean.getData().getColllist().get(position).getBuy()==1){
										// An `expiretime` of `"0"` is treated as never expiring.
										if(mDataBean.getData().getColllist().get(position).getExpiretime().equals("0")){
											// The detail screen receives `wid`, `name` and `num`
											// (the collection count) as strings.
											Bundle bundle=new Bundle();
											bundle.putString("wid",mDataBean.getData().getColllist().get(position).getWid());
											bundle.putString("name",mDataBean.getData().getColllist().get(position).getName());
											bundle.putString("num",mDataBean.getData().getColllist().get(position).getCollcount());
											PassagewayHandler.jumpActivity(BeiDanCiShouChangActivity.this, BeiDanShouChangListActivity.class,bundle);
										}else if(System.currentTimeMillis()<Long.parseLong(mDataBean.getData().getColllist().get(position).getExpiretime())*1000){
											Bundle bundle=new Bundle();
											bundle.putString("wid",mDataBean.getData().getColllist().get(position).getWid());
											bundle.putString("name",mDataBean.getData().getColllist().get(position).getName());
											bundle.putString("num",mDataBean.getData().getColllist().get(position).getCollcount());
											PassagewayHandler.jumpActivity(BeiDanCiShouChangActivity.this, BeiDanShouChangListActivity.class,bundle);
										}else{
											Toast.makeText(BeiDanCiShouChangActivity.this, "已过期", Toast.LENGTH_SHORT).show();
										}
									}
								}else{
									// A logged-out user is sent to the phone login screen instead.
									PassagewayHandler.jumpActivity(BeiDanCiShouChangActivity.this,PhoneLoginActivity.class);
								}
							}
						});
					}else{
						mNoDataToSe.setVisibility(View.VISIBLE);
						mDataListView.setVisibility(View.GONE);
					}
				}else if(mDataBean.getCode().equals("10016")||mDataBean.getCode().equals("10017")||mDataBean.getCode().equals("10018")||mDataBean.getCode().equals("10019")){
					// Codes `10016`–`10019` show the server message in a dialog that a touch
					// outside cannot dismiss.
					LogoutTiShiDialog logoutTiShiDialog=new LogoutTiShiDialog(BeiDanCiShouChangActivity.this, R.style.DialogTheme,mDataBean.getMsg());
					logoutTiShiDialog.setCanceledOnTouchOutside(false);
					logoutTiShiDialog.show();
				}
			}
			@Override
			public void onFail(OkHttpException failuer) {
				// A failure only releases the refresh header; the current list stays.
				xRefreshView.stopRefresh();
			}
		}, true);
	}
	/**
	 * Bound to the title back button, as is `onBack` below; each simply finishes the screen.
	 */
	@OnClick(R.id.title_BackImageButton)
	private void onBanck(View view){
		finish();
	}
	@OnClick(R.id.title_BackImageButton)
	public void onBack(View view){
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
