/*
 * Displays a list of program beans as a looping set of detail pages, with a horizontal looping
 * strip of items kept in sync with the pager. The list and the starting index come from the
 * intent. One PfDetailsFragment is built per item, plus a copy of the last item in front and a
 * copy of the first at the end. When a swipe settles on one of those copies, the pager jumps
 * without animation to the matching real page. Each settled swipe, and each tap on a strip item,
 * marks exactly one bean as chosen, refreshes the strip and scrolls it to that item.
 */
package com.cn.rendavan.home.study;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.home.study.adapter.SchoolPfDAdapter;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.LooperLayoutManager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalDetailsActivity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 适配器
     */
    private SchoolPfDAdapter pfDAdapter;
    /**
     * For a list of N beans this holds N+2 fragments: page 0 shows item N-1, pages 1..N show items
     * 0..N-1, and page N+1 shows item 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean> list = new ArrayList<>();
    /**
     * Index into list, not into the pager; the pager page for list item i is i+1.
     */
    private int position;
    private LooperLayoutManager gridLayoutManager;
    /**
     * The pager page most recently selected, in the 0..N+1 range of fragments.
     */
    private int currentPosition2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_details);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The extra must be a serializable List of ListBean; a missing extra becomes an empty
        // list, so the later size checks and the adapter never see null.
        list = (List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("listdata");
        if (list == null) {
            list = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
        if (list != null && list.size() > 0) {
            // Extra copies of the last and first items at both ends make the pager loop
            fragments.add(fragments.size(), PfDetailsFragment.newInstance(list.get(list.size() - 1), false));
            for (int i = 0; i < list.size(); i++) {
                fragments.add(fragments.size(), PfDetailsFragment.newInstance(list.get(i), false));
            }
            // Example with N=3: the pages show items 2, 0, 1, 2, 0, and fragments.size() is 5.
            fragments.add(fragments.size(), PfDetailsFragment.newInstance(list.get(0), false));
            CustomPagerAdapter viewPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps up to two pages on each side alive, so neighbouring detail fragments are not
            // torn down during ordinary swipes.
            viewPager.setOffscreenPageLimit(2);
            // The +1 skips the leading copy; for position 0 the pager opens on page 1, which is
            // item 0.
            currentPosition2 = position + 1;
            viewPager.setCurrentItem(currentPosition2);
        }
        // When the list is not empty, position must be a valid index of list, or get throws.
        if (!list.isEmpty()) {
            list.get(position).setChoose(true);
        }
        pfDAdapter = new SchoolPfDAdapter(this, list);
        gridLayoutManager = new LooperLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setLooperEnable(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(pfDAdapter);
        // Scrolls the strip so the initially chosen item is brought into view.
        recyclerView.smoothScrollToPosition(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e(position + "================onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e(position + "================PageSelected");
                // Only records the page; selection and looping are handled once the scroll
                // settles, so the pager is not moved mid-gesture.
                currentPosition2 = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state, so this block runs once per settled swipe.
                if (state == 0) {
                    int pos = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // Page 0 is the copy of the last item. With N=3, settling on page 0 marks
                        // item 2 as chosen and sets pos to 2.
                        if (currentPosition2 == 0) {
                            if (i != list.size() - 1) {
                                list.get(i).setChoose(false);
                            } else {
                                list.get(i).setChoose(true);
                                pos = i;
                            }
                        } else if (currentPosition2 == fragments.size() - 1) {
                            if (i != 0) {
                                list.get(i).setChoose(false);
                            } else {
                                list.get(i).setChoose(true);
                                pos = i;
                            }
                        } else {
                            // A real page p maps to list index p-1; page 2 with N=3 marks item 1.
                            if ((currentPosition2 - 1) != i) {
                                list.get(i).setChoose(false);
                            } else {
                                list.get(i).setChoose(true);
                                pos = i;
                            }
                        }
                    }
                    LogUtil.e(state + "===============state===pos=" + pos+"currentPosition2="+currentPosition2+"list="+list.size()+"fragments="+fragments.size());
                    pfDAdapter.notifyDataSetChanged();
                    // A fresh RecyclerView.State is passed because the manager is called directly
                    // rather than through the RecyclerView.
                    gridLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), pos);
                    // The jump runs without animation from the copy to the real page showing the
                    // same item. With N=3, page 0 goes to page 3, and page 4 goes to page 1, so
                    // the user never sees the seam.
                    if (currentPosition2 == 0) {
                        viewPager.setCurrentItem(fragments.size() - 2, false);
                    } else if (currentPosition2 == fragments.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        pfDAdapter.setOnItemClickListener(new SchoolPfDAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int gPosition) {
                LogUtil.e(position + "===============onItem" + gPosition);
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                pfDAdapter.notifyDataSetChanged();
                gridLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                // Maps the list index to its real page by adding one, and animates there. The idle
                // handler then runs and re-marks the same item.
                viewPager.setCurrentItem(position + 1);
            }
        });

    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the fixed fragments list to the pager by index, with one page per list entry.
     */
    public class CustomPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the same list object the activity filled, so the page count equals
         * fragments.size().
         */
        private List<Fragment> mFragments;        //存储容器--"集合"

        public CustomPagerAdapter(FragmentManager fm, List<Fragment> Fragments) {
            super(fm);
            mFragments = Fragments;//对其初始化-赋值-viewpager
            fm.beginTransaction().commitAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {//必须实现的--抽象方法
            return mFragments.get(position);
        }

        @Override
        public int getCount() {//必须实现的--抽象方法
            return mFragments.size();
        }

        /**
         * Returning POSITION_NONE for every object makes the pager treat all pages as changed
         * whenever notifyDataSetChanged is called, so they are recreated instead of reused.
         */
        @Override
        public int getItemPosition(Object object) {
            //返回数值不一样，重新加载fragment
            return POSITION_NONE;


        }
    }
}
