/*
 * Loads a list of study-abroad schools from the server and shows them in an alphabetical ListView
 * with a letter side bar and a name search. onCreate binds the views and calls getData, which
 * sends an AES-encrypted JSON request. On a successful reply the schools are appended to
 * listBeans, and setDataView builds the rest in order: the header row, the CitySortModel rows with
 * their side-bar letters, the side-bar style, the listeners and finally the sorted adapter. Search
 * results appear in a separate grid filtered from SourceDateList. Tapping a school in either the
 * list or the grid opens HomeSchoolDetailActivity with that school's sha1id.
 */
package com.cn.rendavan.home.study;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.StudyAbroadSchoolListBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.easybar.CitySortModel;
import com.cn.rendavan.activitys.Ui.easybar.EasySideBar;
import com.cn.rendavan.activitys.Ui.easybar.GridCityAdapter;
import com.cn.rendavan.activitys.Ui.easybar.MyGridView;
import com.cn.rendavan.activitys.Ui.easybar.PinyinComparator;
import com.cn.rendavan.activitys.Ui.easybar.PinyinUtils;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.HomeSchoollistAdapter;
import com.cn.rendavan.home.study.adapter.SchoolSearchAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.plv.thirdpart.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校列表
 */
public class HomeSchoolListActivity extends BaseActivity {

	@BindView(R.id.country_lvcountry)
	ListView sortListView;
	@BindView(R.id.sidebar)
	EasySideBar sideBar;
	@BindView(R.id.title_titleText)
	EditText mEtCityName; //搜索的editText
	//城市列表的数据
	private HomeSchoollistAdapter adapter;
	//    热门城市的数据和适配器
	private GridCityAdapter cityAdapter;
	//    模糊查询的所有数据
	private SchoolSearchAdapter searchcityAdapter;
	//    所有的数据源
	private List<CitySortModel> SourceDateList;
	//    搜索框筛选之后的数据
	@BindView(R.id.gv_search_city)
	MyGridView gv_search_city;

	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_search)
	TextView tv_search;

	/**
	 * Rows currently shown in the search grid; the grid's click listener reads this list by
	 * position, so it must hold exactly the adapter's data.
	 */
	private List<CitySortModel> searchCityList = new ArrayList<>();
	/**
	 * Raw schools from the server; chooseSchool turns them into CitySortModel rows.
	 */
	private List<StudyAbroadSchoolListBean.DataBean.ListBean> listBeans = new ArrayList<>();
	private List<CitySortModel> HotCityList = new ArrayList<>();   //热门城市的数据列表

	@BindView(R.id.title_backIcon)
	ImageView titleBackIcon;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_school_list);

		ButterKnife.bind(this);

		// The list, side bar and search stay unset until the request answers, because setDataView
		// wires all of them.
		getData();
	}

	private void getData() {

		Map<String, String> map = new HashMap<>();
		BaseRequestBean baseRequestBean = new BaseRequestBean();

		// A failure while reading the sign code, key or token is only logged, and the request is
		// still sent with whichever fields were set.
		try {
			baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
			baseRequestBean.key = User.getAppKey(this);
			baseRequestBean.token = User.getToken(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The request fields are serialised to JSON, encrypted with AesEncryptionUtil, and sent as
		// the single form value encode_mcaesdata.
		String wid = new Gson().toJson(baseRequestBean);
		String encode_mcaesdata = AesEncryptionUtil.encrypt(wid, "YOUR_AES_KEY_16B", "0123456789ABCDEF");

		map.put("encode_mcaesdata", encode_mcaesdata);

		RetrofitClient.request(this, RetrofitClient.createApi().getStudyAbroadSchoolSearch(map), new IResponseListener<StudyAbroadSchoolListBean>() {
			@Override
			public void onSuccess(StudyAbroadSchoolListBean result) {

				LogUtil.e("返回数据whb反反复复---------------");

				// Only code "10000" with a non-empty list fills the screen; any other reply, and
				// any call to the empty onFail, leaves it blank.
				if (result.getCode().equals("10000")){

					if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0){
						// addAll appends, so any rows already in listBeans are kept.
						listBeans.addAll(result.getData().getList());
						setDataView();
					}
				}

			}

			@Override
			public void onFail(OkHttpException reason) {
			}
		});
	}

	/**
	 * chooseSchool must fill SourceDateList before setAdapter sorts it and hands it to the
	 * adapter; the header is added first, so every school row sits one position below its data
	 * index.
	 */
	private void setDataView() {
		sortListView.addHeaderView(initHotHeadView()); //热门城市布局
		SourceDateList =chooseSchool();

		initSideBar();
		initEvents(); //事件初始化
		setAdapter();

	}

	/**
	 * 热门城市 headerview
	 *
	 * @return
	 */
	private View initHotHeadView() {
		// Inflated with no parent and added as the only list header, which is why school rows
		// start at list position 1.
		View headview = getLayoutInflater().inflate(R.layout.headview_hotcity, null);
		MyGridView gv = headview.findViewById(R.id.gv_hot_city);
		cityAdapter = new GridCityAdapter(this, R.layout.gridview_item, HotCityList);
		gv.setAdapter(cityAdapter);

		// Clicks in the header grid do nothing.
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
		return headview;
	}

	private void setAdapter() {
		try {
			if (SourceDateList != null && SourceDateList.size() > 0) {
				// The sort reorders SourceDateList in place, so the indexes getPositionForSection
				// returns match the order the adapter shows.
				Collections.sort(SourceDateList, new PinyinComparator());
				adapter = new HomeSchoollistAdapter(this, SourceDateList);
				sortListView.setAdapter(adapter);
			} else {
				LogUtil.e("数据没有缓存好=========================");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	private void initSideBar() {
		sideBar.setLazyRespond(true);//设置sidebar不随着滑动而改变主界面
		sideBar.setTextColor(0xff333333);//设置字体颜色
		sideBar.setMaxOffset(80);//设置sidebar 不显示的时候的偏移量
	}

	/**
	 * Concat places this single entry ahead of the letters, so it becomes the side bar's first
	 * index item; the index listener scans it when a letter has no row.
	 */
	final private String[] indexItems = new String[]{""};

	private void initEvents() {

		/**
		 * 设置sidebar的监听，实现侧边栏ListView的联动
		 */
		sideBar.setOnSelectIndexItemListener(new EasySideBar.OnSelectIndexItemListener() {
			@Override
			public void onSelectIndexItem(int index, String indexItem) {
				// 该字母首次出现的位置
				if (indexItem != null && !"".equals(indexItem)) {
					int position = getPositionForSection(indexItem.charAt(0));
					if (position != -1) {
						// 如果要看到明显的点击效果,可以添加头部局,不然,ListView会占满全屏,一点点位移.
						// 如果选择的侧栏第一个title不是热门城市,可以直接在此将position赋值给sortListView
						// 比如侧栏第一个title是A,但是没有热门效果,ListView的第一项就是A,如果选择侧栏第一个A就不会有效果出现.
						// 加上头布局以后,第一项就变成了热门城市
						sortListView.setSelection(position + sortListView.getHeaderViewsCount());
					} else {
						// 如果在列表中找不到此投就会加载一组数字indexItems,筛选空白的条目,去掉头结点,得到此项position,让ListView完成联动

						for (int i = 0; i < indexItems.length; i++) {
							if (indexItem.equals(indexItems[i])) {
								sortListView.setSelection(i);
							}
						}
					}

				}
			}

		});

		// 因为加上了头布局,所以ListView的条目点击从1开始
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Header taps are ignored; for a school row, i - 1 turns the list position into
				// the adapter index because one header is added, so position 3 reads item 2.
				if (i < sortListView.getHeaderViewsCount()) {
					return;
				}
				String sha1id = ((CitySortModel) adapter.getItem(i - 1)).getSha1id();
				long city_code = ((CitySortModel) adapter.getItem(i - 1)).getCity_code();

				SentDataForResult(sha1id, city_code);

			}
		});

//        输入框为空的时候，隐藏搜索结果
		mEtCityName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clearing the text only hides the results grid; the grid shows again on the next
				// search.
				if (charSequence.toString().length() == 0) {
					//                搜索出来的隐藏起来
					gv_search_city.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		mEtCityName.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//回车键
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					String telNumber = mEtCityName.getText().toString().trim();
					if (TextUtils.isEmpty(telNumber)) {
						ToastUtil.showCenterShort(HomeSchoolListActivity.this, "请输入搜索的国家或地区");
					} else {
						//                    展示搜索出来的ITEM
						filterData(telNumber);

						//隐藏键盘
						KeyboardUtils.hideSoftInput(v);
					}
				}

				// Returning false leaves the key event to the EditText's own handling.
				return false;
			}
		});

		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String telNumber = mEtCityName.getText().toString().trim();
				// Same check as the Enter key: trimmed empty text shows a prompt instead of
				// searching.
				if (telNumber.isEmpty() || "".equals(telNumber)) {
					ToastUtil.showCenterShort(HomeSchoolListActivity.this, "请输入搜索的国家或地区");
				} else {
//                展示搜索出来的ITEM
					filterData(telNumber);
					//隐藏键盘
					KeyboardUtils.hideSoftInput(view);
				}
			}
		});
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 *
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<CitySortModel> filterDateList = new ArrayList<CitySortModel>();

		// Both callers reject empty text, so only the loop branch is reached from this class.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (CitySortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				// A row matches when its name contains the filter, ignoring case, or when its
				// pinyin starts with the filter; for pinyin "ABCD", the filter "ab" matches by
				// prefix.
				if (name.toUpperCase().contains(filterStr.toString().toUpperCase())
						|| PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, new PinyinComparator());
		// Results are sorted with the same comparator as the main list before display.
		serachViewAdapter(filterDateList);
	}

	/**
	 * 展示搜索出来的城市
	 *
	 * @param filterDateList
	 */
	private void serachViewAdapter(List<CitySortModel> filterDateList) {
		// The grid is shown even when nothing matched, and then it has an empty adapter.
		gv_search_city.setVisibility(View.VISIBLE);
		if (filterDateList != null) {
			// Results are copied into searchCityList, which the click listener indexes; a null
			// list keeps the previous results.
			searchCityList.clear();
			searchCityList.addAll(filterDateList);
		}
		// Each search sets a new adapter and click listener.
		searchcityAdapter = new SchoolSearchAdapter(this, R.layout.item_search_school_list, searchCityList);
		gv_search_city.setAdapter(searchcityAdapter);
		gv_search_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				SentDataForResult(searchCityList.get(position).getSha1id(), searchCityList.get(position).getCity_code());

			}
		});
	}

	//跳转到所选学校的详情页
	private void SentDataForResult(String sha1id, long city_code) {

		Bundle bundle = new Bundle();
		// Only sha1id is passed on, under the key "sha1id"; city_code is not put into the bundle.
		bundle.putString("sha1id", sha1id);

		PassagewayHandler.jumpActivity(this, HomeSchoolDetailActivity.class, bundle);
	}


	private List<CitySortModel> chooseSchool() {

		try {

			List<CitySortModel> slist = new ArrayList<>();
			ArrayList<String> letterList = new ArrayList<>();
			boolean isHaveOtherLetter = false;

			if (listBeans != null) {

				for (int i = 0; i < listBeans.size(); i++) {
					// Each server school becomes one CitySortModel; its city code field carries
					// the school's country id.
					CitySortModel citylist = new CitySortModel();
					citylist.setName(listBeans.get(i).getName());
					citylist.setImg_logo(listBeans.get(i).getLogo_image());

					citylist.setCity_code(listBeans.get(i).getCountry_id());

					citylist.setSha1id(listBeans.get(i).getSha1id());

					String pinyin = PinyinUtils.getPingYin(listBeans.get(i).getName());
					// The sort letter is the first pinyin character, upper-cased; substring(0, 1)
					// throws on an empty pinyin string, and the catch below then returns an empty
					// list.
					String sort = pinyin.substring(0, 1).toUpperCase();

					//正则表达式，判断首字母是否是英文字母
					if (sort.matches("[A-Z]")) {
						citylist.setSortLetters(sort.toUpperCase());
						// letterList holds each letter once and becomes the side bar's index.
						if (!letterList.contains(sort)) letterList.add(sort);
					} else {
						citylist.setSortLetters("#");
						isHaveOtherLetter = true;
					}
					slist.add(citylist);
				}
				// Letters are sorted, then "#" goes last; letters C and A plus one non-letter name
				// give the index entry from indexItems, then A, C, #.
				Collections.sort(letterList);
				if (isHaveOtherLetter) {
					letterList.add("#");
				}
				String[] indexItems = Concat(this.indexItems, letterList.toArray(new String[letterList.size()]));
				sideBar.setIndexItems(indexItems);
			}
			return slist;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception; setAdapter then finds an empty list and logs instead of
		// setting an adapter.
		return new ArrayList<>();
	}

	/**
	 * Returns a new array holding first, then second; one entry plus [A, C] gives three items.
	 */
	private String[] Concat(String[] first, String[] second) {
		String[] result = new String[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * 根据分类首字母的char值获取其在列表中首次出现的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan of the already sorted SourceDateList that returns the first row whose sort
		// letter equals section, or -1 when no row has it.
		for (int i = 0; i < SourceDateList.size(); i++) {
			String sortStr = SourceDateList.get(i).getSortLetters();
			// chooseSchool gives every row a one-character sort letter, A–Z or "#", so charAt(0)
			// always has a character to read.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@OnClick(R.id.title_backIcon)
	public void onViewClicked() {
		// The back icon click, bound through @OnClick, leaves through onFinishActivity.
		onFinishActivity();
	}
}
