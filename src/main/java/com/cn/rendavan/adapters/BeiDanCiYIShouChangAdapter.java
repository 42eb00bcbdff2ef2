/*
 * A list adapter for saved word entries, where each row shows either the word or its analysis
 * depending on the entry's status flag. Tapping a row flips that flag and runs a 500 ms flip
 * animation through the AnimUtilYIShouChang helper. Flipping back to the word reports the position
 * through uplod, and tapping the analysis icon while the analysis is showing calls jumpto. The
 * delete handler posts an encrypted request and, on a success code, slides the row off-screen
 * before removing the entry from the shared itemList. The remove listener is called unchecked on
 * these clicks, so setremobve has to run before rows are tapped.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.DanCiShouCangBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.tools.AnimUtilYIShouChang;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeiDanCiYIShouChangAdapter extends BaseAdapter {
	List<DanCiShouCangBean.WordsublistBean> itemList;
	Context context;
	int click;
	private Animation mRefreshAnim;
	private remove  removelinner;

	AnimUtilYIShouChang tem=new AnimUtilYIShouChang();//动画操作类
	
    public void setremobve(remove removelinner){
    	this.removelinner=removelinner;
	}
    
	public BeiDanCiYIShouChangAdapter(Context context, List<DanCiShouCangBean.WordsublistBean> itemList) {
		this.itemList = itemList;
		this.context = context;
		click = -1;//标记不是点开第一个
	}

	/**
	 * Returns null while click is negative, which it is from construction; a non-negative click
	 * indexes itemList directly.
	 */
	public DanCiShouCangBean.WordsublistBean getOnClickCoupon() {
		return click < 0 ? null : itemList.get(click);
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_beici_layout, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}


		// Rows are recycled, so the text is picked again from the entry's status on every bind:
		// true shows getAnalysis, false shows getName.
		if(itemList.get(position).isStatus()){
			holder.titleText.setText(itemList.get(position).getAnalysis());
		}else{
			holder.titleText.setText(itemList.get(position).getName());
		}

		// Both controls are reset on each bind so that a recycled row does not keep the visibility
		// left by its previous entry.
		holder.delete.setVisibility(View.INVISIBLE);
		holder.jiexi.setVisibility(View.GONE);

		// The listeners capture this view and the bind-time position; after a removal,
		// notifyDataSetChanged rebinds rows so the positions match the list again.
		final View finalView = convertView;

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//主界面点击监听

				// This toggles the entry's status. Going from true to false passes getName as the
				// text and false as the flag to the flip helper, then reports the position. Going
				// from false to true passes getAnalysis and true, and no listener is called.
				if(itemList.get(position).isStatus()){
					itemList.get(position).setStatus(false);
					holder.delete.setVisibility(View.INVISIBLE);//删除隐藏

					tem.FlipAnimatorXViewShow(finalView,finalView,500,false,holder.jiexi,context,
							itemList.get(position).getName(),itemList.get(position).getName(),holder.titleText
							,itemList.get(position).getWordaudio(),itemList.get(position).getLanguagetype());

					removelinner.uplod(position);
				}else{
					itemList.get(position).setStatus(true);
					holder.delete.setVisibility(View.INVISIBLE);//删除隐藏

					tem.FlipAnimatorXViewShow(finalView,finalView,500,true,holder.jiexi,context,
							itemList.get(position).getAnalysis(),itemList.get(position).getName(),holder.titleText,
							itemList.get(position).getWordaudio(),itemList.get(position).getLanguagetype());
				}
			 }
		});

		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//删除按钮点击
				deleteitem(finalView,position);
			}
		});
		holder.jiexi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//解析按钮点击
				// The jump only happens while the analysis is showing (status true); audio is
				// stopped first.
				if(itemList.get(position).isStatus()){
					tem.stoppalyer();//停止音频再跳转
					removelinner.jumpto(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * 左滑删除
	 */
	private void deleteitem(final View view, final int position)
	{
		// The entry object is kept, not the index, because the list can change during the request
		// and the animation; remove(Object) later drops that same entry.
		final DanCiShouCangBean.WordsublistBean removeItem = itemList.get(position);
		Map<String, String> listmap = new HashMap<String, String>();
		String jsonmap=null;//一级数据
		try {
			// The payload is built as JSON text by concatenation. It is encrypted and sent as the
			// single form field encode_mcaesdata.
			jsonmap = "{" + "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"" + "," + "\"key\":" + "\""+ User.getAppKey(context)+"\""+","+"\"token\":" + "\""+User.getToken(context)+"\""+","
					+"\""+"wid"+"\"" +":"+ "\"" + itemList.get(position).getWid() + "\"," + "\"wordsubid\":" + "\""+itemList.get(position).getId()+"\""
					+ "}";

		} catch (Exception e) {
			e.printStackTrace();
		}

		listmap.put("encode_mcaesdata", AesEncryptionUtil.encrypt(jsonmap, "YOUR_AES_KEY", "0123456789ABCDEF"));

		RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().setKnow(listmap),new IResponseListener<BaseMessExtend>() {
			@Override
			public void onSuccess(BaseMessExtend baseMess) {
				// Only the code string "10000" starts the slide and removal. Any other code, and
				// onFail, leave the row and the list unchanged.
				if (baseMess.getCode().equals("10000")) {
					WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
					// The row translates from 0 to minus the display width over 500 ms, so it ends
					// fully off the left edge.
					int width = wm.getDefaultDisplay().getWidth();
					TranslateAnimation animation = new TranslateAnimation(0, -width, 0, 0);
					animation.setDuration(500);
					view.setAnimation(animation);
					view.startAnimation(animation);
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							// The item is removed only after the slide ends: the one the delete
							// was asked for, wherever it now is. The global flag is set to "1"
							// after every successful delete.
							itemList.remove(removeItem);
							notifyDataSetChanged();
							RendaVanApplication.beifdancigenghuandianciben="1";
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
				}
			}

			@Override
			public void onFail(OkHttpException message) {
			}
		});
	}

	/**
	 * Resetting before clearing makes a later start replay the animation from its beginning.
	 */
	public void stopAnim(View v) {//停止动画
		mRefreshAnim.reset();
		v.clearAnimation();
	}
	public void startAnim(View v) {//开始动画
		mRefreshAnim.reset();
		v.clearAnimation();
		v.startAnimation(mRefreshAnim);
	}

	/**
	 * Caches the row's child views. getView uses only titleText, delete and jiexi.
	 */
	class Holder {
		 RadioButton clickRadio;
		 TextView titleText,youhui;
		TextView delete,fanwei,date;
		 ImageView bj;//label
		ImageView jiexi;//解析

		Holder(View convertView) {
			clickRadio = convertView.findViewById(R.id.coupob_clickRadio);
			titleText = convertView.findViewById(R.id.titlename);
			delete = convertView.findViewById(R.id.renshi);
			youhui = convertView.findViewById(R.id.youhuijine);
			bj=convertView.findViewById(R.id.logobj);
			jiexi=convertView.findViewById(R.id.jiexi);
			fanwei=convertView.findViewById(R.id.shiyongfanwei);
			date=convertView.findViewById(R.id.date);
		}
	}


	/**
	 * Callbacks to the host screen. uplod is called when a row flips back to the word, and jumpto
	 * when the analysis icon is tapped on a row showing its analysis.
	 */
	public interface remove{//改变点词本更新
		void remove(int position);
		void uplod(int position);
		void jumpto(int position);
	}
}
