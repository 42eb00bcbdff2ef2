/*
 * Shows a reading question as a title and passage panel above an inner pager that holds one
 * ChildInRadioLayout per sub-question, separated by a draggable divider (sbRelativeLayout). The
 * constructor inflates and injects the views, registers with EventBus and then runs initViewData,
 * which wires the pager, the page-change listener and the layout sizing. EventBus events can
 * resize the title text or jump the inner pager to a given sub-question. Page changes also update
 * the shared counter RendaVanApplication.shuatiindex, which showExplain later saves.
 */
package com.cn.rendavan.views.paper.v2.layouts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.Bean.NumEvent;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.text.SbRelativeLayout;
import com.cn.rendavan.adapters.QuestionCommentAdapter;
import com.cn.rendavan.box.question.Question;
import com.cn.rendavan.box.question.ReadingQuestion;
import com.cn.rendavan.interfaces.OnSetQuestionListener;
import com.cn.rendavan.util.AppsLocalConfig;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.views.ChildViewPager;
import com.cn.rendavan.views.paper.PaperContentView;
import com.cn.rendavan.views.paper.v2.views.PaperAudioView;
import com.cn.rendavan.views.paper.v2.views.PaperTitleView;
import com.cn.rendavan.views.paper.v2.views.PaperTypeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ViewConstructor")
public class PaperToReadingLayout extends PaperContentView {

	@ViewInject(R.id.paperCloze_titleView)
	private PaperTitleView titleView;
	@ViewInject(R.id.paperCloze_typeView)
	private PaperTypeView typeView;
	@ViewInject(R.id.paperCloze_questionViewPager)
	private ChildViewPager questionViewPager;
	@ViewInject(R.id.sbRelativeLayout)
	SbRelativeLayout sbRelativeLayout;

	private PagerContentAdapter contentAdapter;
	private List<PaperContentView> viewList;

	private ReadingQuestion readingQuestion;

	private boolean isGame = false;
	private boolean isShowDoing = false;
	private boolean isShowExplain = false;
	/**
	 * Read by initViewData; holds its initial value 1 when the constructor calls initViewData, so
	 * setType only has an effect if initViewData runs again.
	 */
	private int JumpType = 1;
	OnSetQuestionListener onQuestion;

	private boolean mJingSai = false;
	private boolean mChKan = false;
	/**
	 * Last selected inner page, compared with each new selection to decide whether shuatiindex
	 * goes up or down.
	 */
	private int chushiindex=0; 
	int isdolx = 0;
	/**
	 * Inner page shown first, and the reference sub-question for the isdolx == 3 check in
	 * getContentView.
	 */
	int index = 0;

	int screenHeight;
	int screenWidth;
	int x;
	int y;
	int defaultHeight = 50;

	public PaperToReadingLayout(Context context, ReadingQuestion readingQuestion, int position,
			QuestionCommentAdapter.CallbackForComment callbackForComment, int isdolx, OnSetQuestionListener onQuestion, int index,
			ViewPager pager) {
		super(context, readingQuestion, position, callbackForComment, isdolx, onQuestion, pager);
		// The fields must be set and the views injected before initViewData runs, because it reads
		// readingQuestion and index and uses the injected views.
		view = inflater.inflate(R.layout.layout_paper, null);
		this.readingQuestion = readingQuestion;
		this.isdolx = isdolx;
		this.index = index;
		view.setLayoutParams(new ViewPager.LayoutParams());
		ViewUtils.inject(this, view);
		EventBus.getDefault().register(this);
		this.addView(view);
		initViewData();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSetTextSize(String event) {
		// Only this one exact string changes the title text size; any other String posted on the
		// bus is ignored.
		if (event.equals("变大")) {
			titleView.setTextSize();
		}
	}

	public void setType(int type) {
		this.JumpType = type;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor has already registered, so the check avoids a second registration on the
		// first attach. It also re-registers after a detach has unregistered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsgEvent(NumEvent nume) {
		// Events carry a question id, so only the layout for the matching reading question moves
		// its pager. The other layouts on the bus ignore the event.
		if (nume.getId().equals(readingQuestion.getId())) {
			LogUtil.e("questionViewPagereve4:", "" + nume.getNum() + "");
			questionViewPager.setCurrentItem(nume.getNum());
			contentAdapter.notifyDataSetChanged();
		}
	}

	public void reload() {
		contentAdapter.notifyDataSetChanged();
	}

	@Override
	public void seOnSetQuestionListener(OnSetQuestionListener onQuestion) {
		this.onQuestion = onQuestion;
	}

	@Override
	public void initViewData() {
		typeView.initQuestion(readingQuestion.getQuestionType(), readingQuestion.getQbname());
		if (JumpType == 1) {
			titleView.setType(1);
		} else {
			titleView.setType(0);
		}
		titleView.initQuestion(readingQuestion, position);
		titleView.setTitle(readingQuestion.getArticle());

		this.contentAdapter = new PagerContentAdapter();
		questionViewPager.setAdapter(contentAdapter);
		questionViewPager.setOffscreenPageLimit(1);
		questionViewPager.setCurrentItem(index);
		// 顶部问答题屏幕切换
		questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (RendaVanApplication.mChilPageListener != null) {
					RendaVanApplication.mChilPageListener.Scring(readingQuestion.getQuestionList().get(position),
							position, readingQuestion.getQuestionList().size());
				}
				// Any move forward adds exactly one, whatever its size, and any move back
				// subtracts one. For example, going from page 0 to page 2 adds 1, then going back
				// to page 1 subtracts 1.
				if(chushiindex<=position){
					RendaVanApplication.shuatiindex++;
				}else{
					RendaVanApplication.shuatiindex--;
				}
				chushiindex = position;

				// The previous receiver is unregistered first, so at most one "stopplay" receiver
				// from this layout stays registered while the user pages.
				if (mReceiver != null) {
					context.unregisterReceiver(mReceiver);
				}
				IntentFilter myIntentFilter = new IntentFilter();
				myIntentFilter.addAction("stopplay");
				mReceiver = new PaperAudioView.updatastatus();
				context.registerReceiver(mReceiver, myIntentFilter);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// 初始化悬浮控件的大小

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
		int heightPixels = UIUtil.getScreenHeight(context);
		final int halfHeight = heightPixels / 2;

		// Posting waits for layout so titleView has a measured height. halfHeight is half the
		// screen height in pixels. Shorter titles put the divider at margin 600, others
		// at 850.
		titleView.post(new Runnable() {

			@Override
			public void run() {
				if (titleView.getHeight() < halfHeight) {
					lp.topMargin = 600;
					sbRelativeLayout.setLayoutParams(lp);
				} else {
					lp.topMargin = 850;
					sbRelativeLayout.setLayoutParams(lp);
				}
			}
		});

		// Runs after 500 ms, once the title post above has positioned the divider. The title
		// height is then set to the divider's on-screen y minus 180; for y = 900 the height
		// becomes 720.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				int[] location = new int[2];
				sbRelativeLayout.getLocationOnScreen(location);
				x = location[0];
				y = location[1];
				defaultHeight = y -180;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, defaultHeight);
				titleView.setLayoutParams(params);
			}
		}, 500);

		sbRelativeLayout.setTouchListener(new SbRelativeLayout.TouchListener() {

			@Override
			public void backTouchState(int TouchState, int matchY, int lastY, int lastX) {
				// The y value reported by the drag becomes both the title height and the divider's
				// top margin, so the divider stays directly below the title while it is dragged.
				int topMargin = matchY;
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, topMargin);
				titleView.setLayoutParams(params);

				RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
				lpb.topMargin = topMargin + 0;
				sbRelativeLayout.setLayoutParams(lpb);
			}
		});

	}
	

	PaperAudioView.updatastatus mReceiver;

	@Override
	public void showExplain() {
		// Stores shuatiindex as a string under a key built from shuatitimuid, both as the name and
		// as the key.
		AppsLocalConfig.saveConfig(context, "WanChengLv," + RendaVanApplication.shuatitimuid,
				"WanChengLv," + RendaVanApplication.shuatitimuid, RendaVanApplication.shuatiindex + "", 5, true);

		if (isdolx != 0) {
			// Pages already built are not changed, because getItemPosition is not overridden and
			// notifyDataSetChanged keeps existing pages. The flag applies when instantiateItem
			// creates new pages.
			isShowExplain = true;
			if (contentAdapter != null) {
				contentAdapter.notifyDataSetChanged();
			}
		}
	}

	public void setGame(boolean isGame) {
		this.isGame = isGame;
	}

	@Override
	public void showDoing() {
		isShowDoing = true;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void setGameView() {

	}

	@Override
	public void onSetQuestion(Question question, boolean isAdd) {
	}

	class PagerContentAdapter extends PagerAdapter implements OnSetQuestionListener {
		/**
		 * Cache keyed by page position; destroyItem only detaches views and never removes them
		 * from the map, so a page revisited later reuses the same view and its state.
		 */
		private Map<Integer, PaperContentView> viewMap = new HashMap<Integer, PaperContentView>();

		public PagerContentAdapter() {
			viewList = new ArrayList<PaperContentView>();
		}

		@Override
		public void destroyItem(ViewGroup vp, int position, Object object) {
			try {
				vp.removeView(viewMap.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return readingQuestion.getQuestionList().size();
		}

		@Override
		public Object instantiateItem(ViewGroup vp, int position) {
			PaperContentView view = null;
			// The showDoing and showExplain flags are applied only when a view is first created,
			// not when a cached view is reused.
			if (viewMap.containsKey(position)) {
				view = viewMap.get(position);
			} else {
				view = getContentView(readingQuestion.getQuestionList().get(position), position);
				viewMap.put(position, view);
				viewList.add(view);

				if (isShowDoing) {
					view.showDoing();
				}
				if (isShowExplain && isdolx != 0) {
					view.showExplain();
				}
			}
			ViewParent vpg = view.getParent();
			// A cached view may still be attached to a parent; that parent's children are all
			// removed so the view can be added to vp.
			if (vpg != null) {
				ViewPager parent = (ViewPager) vpg;
				parent.removeAllViews();
			}
			vp.addView(view);
			return view;
		}

		private PaperContentView getContentView(Question question, int position) {
			ChildInRadioLayout view;
			// In mode 3, every sub-question other than the one at index has its answer state
			// cleared and is built in mode 1. Only the sub-question with the same id as the one at
			// index keeps its state and mode 3. The size checks prevent get() from going out of
			// range.
			if (3 == isdolx && position < readingQuestion.getQuestionList().size()
					&& index < readingQuestion.getQuestionList().size()
					&& !readingQuestion.getQuestionList().get(position).getId()
							.equals(readingQuestion.getQuestionList().get(index).getId())) {
				question.setDoing(false);
				question.setDoanswerlx("");
				question.setDoingRight("");
				view = new ChildInRadioLayout(context, question, position, callbackForComment, 1, onQuestion,
						viewPager);
			} else {
				view = new ChildInRadioLayout(context, question, position, callbackForComment, isdolx, onQuestion,
						viewPager);
			}
			// The adapter listens to each child, so the children's answer changes pass through
			// onSetQuestion below.
			view.seOnSetQuestionListener(this);
			view.setu(1);
			if (mJingSai) {
				view.setJingSai(mJingSai);
			}
			if (mChKan) {
				view.setright();
			}
			view.setInChild();
			return view;
		}

		@Override
		public void onSetQuestion(Question question, boolean isAdd) {
			if (onQuestion != null) {
				onQuestion.onSetQuestion(question, isAdd);
			}
			// An update (isAdd false) is saved with Question.saveOrUpdate after the outer
			// listener, if any, has been notified.
			if (!isAdd) {
				Question.saveOrUpdate(context, question);
			}
		}

		@Override
		public void setInputShowExplain() {

		}

	}

	@Override
	public void setInputShowExplain() {

	}

}
