/*
 * Shows a course's details before it starts: title, purchased hours, lesson count, read count and
 * syllabus HTML, with a buy button and a clickable teacher portrait. All course data comes from
 * the LiveInfVo passed to the constructor. onCreateView injects the views and fills them through
 * setData only when that object is present. The buy button opens PlayOrderActivity and then
 * notifies the host through APPChoosePayWayListener, which the host must set beforehand.
 */
package com.cn.rendavan.fragments.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.TeaCherActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.box.Teacher;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.views.VestrewWebView;
import com.cn.rendavan.vo.LiveInfVo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 视频内容未开始时，课程内容
 *
 */
public class DingZhiKeChengDataNoStartFragment extends Fragment{

	/**
	 * Injected from the same view id as mJinruRoom, so both fields refer to one LinearLayout.
	 */
	@ViewInject(R.id.videoPlayContent_data_buttonLayout)
	private LinearLayout buttonLayout;
	@ViewInject(R.id.videoPlayContent_data_contentView)
	private VestrewWebView contentView;
	@ViewInject(R.id.videoPlayContent_data_originalText)
	private TextView originalText;
	@ViewInject(R.id.videoPlayContent_data_playMoneyButton)
	private TextView playMoneyButton;
	@ViewInject(R.id.videoPlayContent_data_playMoneyLayout)
	private LinearLayout playMoneyLayout;
	@ViewInject(R.id.videoPlayContent_data_playMoneyText)
	private TextView playMoneyText;
	@ViewInject(R.id.videoPlayContent_data_priceText)
	private TextView priceText;
	@ViewInject(R.id.videoPlayContent_data_teacherLayout)
	private LinearLayout teacherLayout;
	@ViewInject(R.id.videoPlayContent_data_teacherPic)
	private ImageView teacherPic;
	@ViewInject(R.id.videoPlayContent_data_titleText)
	private TextView titleText;
	@ViewInject(R.id.classdata)
	private TextView mClassData;
	@ViewInject(R.id.classnum)
	private TextView mClassNum;
	@ViewInject(R.id.videoPlayContent_data_buttonLayout)
	private LinearLayout mJinruRoom;
	@ViewInject(R.id.shifoushoucang)
	private TextView mShiFouShouCang;
	@ViewInject(R.id.shoucang)
	private ImageView mShouCang;
	@ViewInject(R.id.shoucanglayout)
	private LinearLayout mShouCangLayout;
	@ViewInject(R.id.zixun)
	private LinearLayout mZixun;
	@ViewInject(R.id.num)
	private TextView mNum;
	@ViewInject(R.id.studynum)
	private TextView mStudyNum;
	/**
	 * Package-visible state read by the click handlers at click time; none of it is set through a
	 * constructor.
	 */
	IndexBlock block;
	boolean isBuy;
	Teacher teacher;
	private boolean mshoucang;
	/**
	 * Host callback. onPlayMoney calls sure() on it without a null check, so it must be set before
	 * the buy button can reach that call.
	 */
	private APPChoosePayWayListener mAPPChoosePayWayListener;
LiveInfVo  mInf;
	public void setAPPChoosePayWayListener(
			APPChoosePayWayListener mAPPChoosePayWayListener) {
		this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
	}
	/**
	 * mInf is kept only in a field, not in arguments. A copy recreated through the empty
	 * constructor therefore has null mInf and shows the layout without data.
	 */
	public DingZhiKeChengDataNoStartFragment(LiveInfVo  mInf) {
		this.mInf = mInf;
	}

	public DingZhiKeChengDataNoStartFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_kecheng_paly_content_no_start_data, container, false);
		ViewUtils.inject(this, view);
		// Without course data, setData is skipped and the injected views keep their inflated
		// defaults.
		if (mInf != null) {
			setData();
		}
		// The listener reads the teacher field when the portrait is tapped, not when the listener
		// is registered, so it uses whatever Teacher is held at that moment.
		teacherPic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),TeaCherActivity.class);
				intent.putExtra("image", teacher.getPortrait());
				intent.putExtra("name", teacher.getName());
				intent.putExtra("jianjie", teacher.getSynopsis());
					getActivity().startActivity(intent);
				 
			}
		});
		return view;
	}
	private void setData() {
		teacherLayout.setVisibility(View.VISIBLE);
		titleText.setText(mInf.getData().getLiveinfo().getTitle());
		// Buy time gets an hours suffix and video time a lesson-count suffix; both are joined to
		// the values by string concatenation.
		mClassData.setText("已购买"+mInf.getData().getLiveinfo().getBuytime()+"小时");
		originalText.setText(mInf.getData().getLiveinfo().getVideotime()+"节");
		// 播放按钮
		setPlayLayout();
		mNum.setText(mInf.getData().getLiveinfo().getReadnum());

		contentView.getSettings().setJavaScriptEnabled(true);
		contentView.setWebChromeClient(new WebChromeClient());
		contentView.setFocusable(false);
		// The fixed base URL and the syllabus markup are handed to VestrewWebView.loadData only
		// after JavaScript and the chrome client are set up.
		contentView.loadData("http://www.course-site.example", mInf.getData().getLiveinfo().getContentSyllabus());

	}
	/**
	 * Only makes the payment row visible and sets the button label; the price views keep their
	 * inflated values.
	 */
	private void setPlayLayout() {
		playMoneyLayout.setVisibility(View.VISIBLE);
		playMoneyButton.setText("立即购买");
	}
	@OnClick(R.id.videoPlayContent_data_playMoneyButton)
	public void onPlayMoney(View v) {
		// The purchase flow runs only for a course that is neither bought nor free, and only when
		// User.isLoginAndShowMessage returns true. Otherwise the tap does nothing.
		if (!isBuy && !block.isFree()) {
			if (User.isLoginAndShowMessage(getActivity())) {
				Bundle bundle = new Bundle();
				bundle.putString("id",block.getCourseid());
				bundle.putString("title", block.getName());
				bundle.putString("money", block.getPrice());
				// The Bundle carries the course id, name and price under the keys id, title and
				// money. These go to PlayOrderActivity through jumpActivity together with 22202.
				PassagewayHandler.jumpActivity(getActivity(),
						PlayOrderActivity.class, 22202, bundle);
				// sure() runs right after the jump is started, not after the order completes.
				mAPPChoosePayWayListener.sure();
			}
		}
	}
	/**
	 * Callbacks to the host. Within this class only sure() is called, from onPlayMoney.
	 */
	public interface APPChoosePayWayListener{
		void sure();
		void weishoucang(IndexBlock inf);
		void yishoucangshoucang(IndexBlock inf);
		void quexiao();
	}

}
