/*
 * Shows two grids of course categories: the user's chosen ones and the remaining ones, both filled
 * from one encrypted request. Tapping an item's action in either adapter moves that entry between
 * the two lists held inside the fetched FmTypeBean, and then both adapters are refreshed. The edit
 * button switches between a normal state and an editing state by rewriting every item's status
 * string. Leaving edit mode posts the chosen category ids back to the server. initView must run
 * before initData, because the response handler and the button listener use the views and the
 * dialog that it creates.
 */
package com.cn.rendavan.activitys.fm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FmDragAdapter;
import com.cn.rendavan.adapters.OtherAdapter;
import com.cn.rendavan.adapters.UnFmDragAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.channel.ChannelItem;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.views.channel.DragGrid;
import com.cn.rendavan.views.channel.FmDragGrid;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.MyKeChengVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程分类
 */
public class FmPaiXuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * 用户栏目的GRIDVIEW
	 */
	private FmDragGrid userGridView;
	/**
	 * 其它栏目的GRIDVIEW
	 */
	private FmDragGrid UnchooseGridView;
	/**
	 * 用户栏目对应的适配器，可以拖动
	 */
	FmDragAdapter userAdapter;
	/**
	 * 其它栏目对应的适配器
	 */
	OtherAdapter otherAdapter;
	OtherAdapter otherAdapter2;
	UnFmDragAdapter mUnChoose;
	/**
	 * 其它栏目列表
	 */
	ArrayList<ChannelItem> otherChannelList = new ArrayList<ChannelItem>();
	ArrayList<ChannelItem> otherChannelList2 = new ArrayList<>();
	/**
	 * 用户栏目列表
	 */
	List<MyKeChengVo.MyMessBean> userChannelList = new ArrayList<MyKeChengVo.MyMessBean>();

	/**
	 * Holds the last successful response; the move handlers and the edit button change its
	 * mycategory and allcategory lists in place, then notify both adapters.
	 */
	FmTypeBean fmTypeBean;
	/**
	 * 判断item是否可移动
	 */
	boolean isMove = false;
	/**
	 * Log tag for this screen.
	 */
	public static String TAG = "FmPaiXuActivity";
	private LoadDialog mDialog;

	private TextView mBianJi;

	/**
	 * Request code constant for starting this screen.
	 */
	public static final int RequestCode = 12002;
	@ViewInject(R.id.title_titleText)
	private TextView mTitleBarText;
	@ViewInject(R.id.my_category_text)
	private TextView mBiaoTi;
	@ViewInject(R.id.my_category_text2)
	private TextView mFuBiaoTi;
	@ViewInject(R.id.title_backIcon)
	private ImageView mBack;

	/**
	 * Edit state: 1 means normal and 2 means editing; being static, it is shared by every instance
	 * of this screen.
	 */
	public static int DIANJIBIANJIZHUANGTAICODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fmpaixu);
		ViewUtils.inject(this);
		// Reset on every creation so that a value left from an earlier instance does not start
		// this screen in edit mode.
		DIANJIBIANJIZHUANGTAICODE = 1;
		initView();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen without calling setResult, unlike onBack, which reports
		// 200.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initData() {
		otherChannelList = new ArrayList<ChannelItem>();
		otherChannelList2 = new ArrayList<ChannelItem>();
		String json = null;
		Map<String, String> body = new HashMap<>();
		try {
			json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
					+ "\"key\":\"" + User.getAppKey(FmPaiXuActivity.this) + "\","
					+ "\"token\":\"" + User.getToken(FmPaiXuActivity.this) + "\"" +
					"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The JSON is AES-encrypted with a fixed key and IV and sent as the single form field
		// encode_mcaesdata.
		body.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
		RetrofitClient.request(this, RetrofitClient.createApi().userrecommendcategory(body), new IResponseListener<FmTypeBean>() {
			@Override
			public void onSuccess(FmTypeBean fmTypeBean) {
				FmPaiXuActivity.this.fmTypeBean = fmTypeBean;
				// The code "10000" is the success branch; any other code falls through to the
				// logout-or-toast handling below.
				if (FmPaiXuActivity.this.fmTypeBean.getCode().equals("10000")) {
					mDialog.dismiss();
					userAdapter = new FmDragAdapter(FmPaiXuActivity.this, FmPaiXuActivity.this.fmTypeBean.getData().getMycategory());
					userGridView.setAdapter(userAdapter);
					mUnChoose = new UnFmDragAdapter(FmPaiXuActivity.this, FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory());
					UnchooseGridView.setAdapter(mUnChoose);
					userAdapter.setAPPChoosePayWayListener(new FmDragAdapter.APPChoosePayWayListener() {
						@Override
						public void quexiao(int postion) {
							// Refuses to remove the last chosen category. For example, with two
							// chosen items, removing position 1 appends a new AllcategoryBean
							// holding that item's status, id and name to allcategory and leaves
							// one item, so a further removal only shows the toast.
							if (FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().size() <= 1) {
								Toast.makeText(FmPaiXuActivity.this, "至少保留一个科目", Toast.LENGTH_SHORT).show();
							} else {
								FmTypeBean.DataBean.AllcategoryBean allcategoryBean = new FmTypeBean.DataBean.AllcategoryBean();
								allcategoryBean.setStatus(FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().get(postion).getStatus());
								allcategoryBean.setId(FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().get(postion).getId());
								allcategoryBean.setName(FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().get(postion).getName());
								FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory().add(allcategoryBean);
								// Removal happens after the copy, because the copy reads the entry
								// at the same position.
								FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().remove(postion);
								mUnChoose.notifyDataSetChanged();
								userAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void sure(int postion, int postionOther) {

						}
					});
					mUnChoose.setAPPChoosePayWayListener(new UnFmDragAdapter.APPChoosePayWayListener() {
						@Override
						public void quexiao(int postion) {
							// The reverse move has no minimum check, and the item is appended to
							// the end of mycategory, so the order in which items are added is the
							// order later sent as catidlist.
							FmTypeBean.DataBean.MycategoryBean myCategorybean = new FmTypeBean.DataBean.MycategoryBean();
							myCategorybean.setId(FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory().get(postion).getId());
							myCategorybean.setName(FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory().get(postion).getName());
							myCategorybean.setStatus(FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory().get(postion).getStatus());
							FmPaiXuActivity.this.fmTypeBean.getData().getMycategory().add(myCategorybean);
							FmPaiXuActivity.this.fmTypeBean.getData().getAllcategory().remove(postion);
							mUnChoose.notifyDataSetChanged();
							userAdapter.notifyDataSetChanged();
						}

						@Override
						public void sure(int postion, int postionOther) {

						}
					});
				} else {
					mDialog.dismiss();
					// Codes 10016 through 10019 open a logout dialog with the server's message,
					// which outside touches cannot dismiss; every other code shows the generic
					// failure toast.
					if (FmPaiXuActivity.this.fmTypeBean.getCode().equals("10016")
							|| FmPaiXuActivity.this.fmTypeBean.getCode().equals("10017")
							|| FmPaiXuActivity.this.fmTypeBean.getCode().equals("10018")
							|| FmPaiXuActivity.this.fmTypeBean.getCode().equals("10019")) {
						LogoutTiShiDialog logoutTiShiDialog = new LogoutTiShiDialog(FmPaiXuActivity.this, R.style.DialogTheme, FmPaiXuActivity.this.fmTypeBean.getMsg());
						logoutTiShiDialog.setCanceledOnTouchOutside(false);
						logoutTiShiDialog.show();
					}else{
						Toast.makeText(FmPaiXuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFail(OkHttpException okHttpException) {
				Toast.makeText(FmPaiXuActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
			}
		}, true);

		// Registered before any response arrives, so the guard below returns until a successful
		// response has built both adapters.
		mBianJi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mUnChoose == null || userAdapter == null) {
					return;
				}
				// Entering edit mode sets every status in both lists to "true", relabels the
				// button and moves to state 2; the adapters are redrawn at the end of the click.
				if (DIANJIBIANJIZHUANGTAICODE == 1) {
					for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
						fmTypeBean.getData().getMycategory().get(i).setStatus("true");
					}
					for (int o = 0; o < fmTypeBean.getData().getAllcategory().size(); o++) {
						fmTypeBean.getData().getAllcategory().get(o).setStatus("true");
					}
					mBianJi.setText("完成");
					DIANJIBIANJIZHUANGTAICODE = 2;
				} else {
					Log.i("dsadsadsad", String.valueOf(userChannelList.size()));
					// Leaving edit mode sets every status back to "false" and then saves; a save
					// only happens on this transition.
					for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
						fmTypeBean.getData().getMycategory().get(i).setStatus("false");
					}
					for (int o = 0; o < fmTypeBean.getData().getAllcategory().size(); o++) {
						fmTypeBean.getData().getAllcategory().get(o).setStatus("false");
					}
					DIANJIBIANJIZHUANGTAICODE = 1;
					mBianJi.setText("编辑");
					// Sends the current order of mycategory, which already reflects every move
					// made while editing.
					saveuserrecommendcategory();
				}
				mUnChoose.notifyDataSetChanged();
				userAdapter.notifyDataSetChanged();
			}
		});

	}

	private void saveuserrecommendcategory() {
		Map<String, String> body1 = new HashMap<>();
		String mycategory1 = "";
		// Joins the chosen ids with commas. For example, ids 3, 7 and 12 give "3,7,12", which is
		// sent as the string "[3,7,12]"; an empty list gives "[]".
		for (int i = 0; i < fmTypeBean.getData().getMycategory().size(); i++) {
			if (mycategory1.equals("")) {
				mycategory1 = fmTypeBean.getData().getMycategory().get(i).getId();
			} else {
				mycategory1 = mycategory1 + "," + fmTypeBean.getData().getMycategory().get(i).getId();
			}
		}
		String json = null;
		try {
			json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
					+ "\"key\":\"" + User.getAppKey(this) + "\","
					+ "\"catidlist\":\"[" + mycategory1 + "]\","
					+ "\"token\":\"" + User.getToken(this) + "\"" +
					"}";
		} catch (Exception e) {
			e.printStackTrace();
		}
		body1.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY", "0123456789ABCDEF"));
		RetrofitClient.request(this, RetrofitClient.createApi().saveuserrecommendcategory(body1), new IResponseListener<BaseMessExtend>() {
			@Override
			public void onSuccess(BaseMessExtend baseMess) {
				// Only the success code produces a toast; any other code returned in a successful
				// response is ignored.
				if (baseMess.getCode().equals("10000")) {
					Toast.makeText(FmPaiXuActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFail(OkHttpException e) {
				// Transport failures show the exception's message centred on screen.
				ToastUtil.showCenterShort(FmPaiXuActivity.this, e.getEmsg());
			}
		});
	}

	/**
	 * 返回
	 */
	@OnClick(R.id.title_backIcon)
	public void onBack(View v) {
		// Reports result code 200 to the caller before closing.
		setResult(200);
		finish();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Created here because the response handler in initData dismisses it.
		mDialog = new LoadDialog(this, R.style.DialogTheme);
		userGridView = findViewById(R.id.userGridView);
		// The second grid, userGridView2, holds the categories the user has not chosen.
		UnchooseGridView = findViewById(R.id.userGridView2);
		mBianJi = findViewById(R.id.bianji);
		mTitleBarText.setTextSize(15);
		mTitleBarText.setTextColor(getResources().getColor(R.color.black));
		mTitleBarText.setText("分类");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.channel, menu);
		// Returning true makes the menu inflated from R.menu.channel appear.
		return true;
	}

	/**
	 * GRIDVIEW对应的ITEM点击监听接口
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		//如果点击的时候，之前动画还没结束，那么就让点击事件无效
		if (isMove) {
			return;
		}
		parent.getId();
	}

	/**
	 * 点击ITEM移动动画
	 *
	 * @param moveView
	 * @param startPos
	 * @param endPos
	 * @param clickGridView
	 */
	private void MoveAnim(View moveView, int[] startPos, int[] endPos, final HashMap<String, String> hashMap, GridView clickGridView) {
		// Places the given view in an overlay at its own window position, slides it from startPos
		// to endPos over 600 ms, then removes it. isMove is raised for the duration of the slide.
		int[] initLocation = new int[2];
		//获取传递过来的VIEW的坐标
		moveView.getLocationInWindow(initLocation);
		//得到要移动的VIEW,并放入对应的容器中
		final ViewGroup moveViewGroup = getMoveViewGroup();
		final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
		//创建移动动画
		TranslateAnimation moveAnimation = new TranslateAnimation(startPos[0], endPos[0], startPos[1], endPos[1]);
		moveAnimation.setDuration(600L);//动画时间
		//动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);//动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		mMoveView.startAnimation(moveAnimationSet);
		moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				isMove = true;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The floating copy is removed at the end, so the grids are left unchanged once
				// the animation finishes.
				moveViewGroup.removeView(mMoveView);
				// instanceof 方法判断2边实例是不是一样，判断点击的是DragGrid还是OtherGridView
				if (clickGridView instanceof DragGrid) {
					// After a move that starts from a DragGrid, both other adapters are made
					// visible and redrawn.
					otherAdapter.setVisible(true);
					otherAdapter.notifyDataSetChanged();
					otherAdapter2.setVisible(true);
					otherAdapter2.notifyDataSetChanged();
				}
				isMove = false;
			}
		});
	}

	/**
	 * 创建移动的ITEM对应的ViewGroup布局容器
	 */
	private ViewGroup getMoveViewGroup() {
		// The decor view is the window's root, so the full-size overlay uses the same coordinates
		// that getLocationInWindow returns.
		ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout moveLinearLayout = new LinearLayout(this);
		moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		moveViewGroup.addView(moveLinearLayout);
		return moveLinearLayout;
	}

	/**
	 * 将点击的VIEW添加到布局容器中
	 */
	private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
		int x = initLocation[0];
		int y = initLocation[1];
		// addView throws IllegalStateException if the view already has a parent, so the caller
		// must pass a detached view, such as the snapshot made by getView.
		viewGroup.addView(view);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins put the copy where the original sits; an item at window position (120, 480)
		// gets a leftMargin of 120 and a topMargin of 480.
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		view.setLayoutParams(mLayoutParams);
		return view;
	}

	/**
	 * 获取点击的Item的对应View，
	 *
	 * @param view
	 * @return
	 */
	private ImageView getView(View view) {
		// Clears any old cache first, so the snapshot shows the view as it is now.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		// Copies the cached bitmap, so the image survives the cache being disabled on the next
		// line.
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(cache);
		return iv;
	}

	private void saveChannel() {
	}

	/**
	 * Left empty, so the default back handling does not run here; the back key is handled in
	 * onKeyDown instead.
	 */
	@Override
	public void onBackPressed() {
	}

}
