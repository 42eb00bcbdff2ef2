/*
 * Shows two tabs over a ViewPager, each holding a ShequJingxuanListFragment for the same id, one
 * with type 1 and one with type 2. Tapping a tab header or swiping the pager both go through
 * setColor, which highlights the chosen header and underline and moves the pager. The id comes
 * from the constructor or from the "id" argument. The inflated root view is kept across
 * onCreateView calls, but showUI runs each time and builds the tabs again.
 */
package com.cn.rendavan.fragments.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShequJinxuanFragment extends Fragment {
    View view;
    TextView tvzx;
    View viewzx;
    LinearLayout llzx;
    TextView tvrm;
    View viewrm;
    LinearLayout llrm;
    ViewPager viewPager;
    List<Fragment> fragmentList;
    ShequJingxuanListFragment ShequnewFragment;
    ShequJingxuanListFragment ShequhotFragment;
    String id;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once and reused when the view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_shequ_jingxuan, container, false);
        }
        // The id from the constructor takes priority; the arguments are read only when it is still
        // null, such as after the no-argument constructor.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
        showUI();
        return view;
    }
    public ShequJinxuanFragment(String id) {
        this.id = id;
    }
public ShequJinxuanFragment(){
}
    /**
     * Stores the id both in the constructor and in the arguments, together with the lazyLoad flag
     * under "intent_boolean_lazyLoad".
     */
    public static ShequJinxuanFragment newInstance(String id, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        args.putString("id", id);
        ShequJinxuanFragment jinxuanFragment = new ShequJinxuanFragment(id);
        jinxuanFragment.setArguments(args);
        return jinxuanFragment;
    }

    public void showUI() {
        tvzx = view.findViewById(R.id.tvzx);
        viewzx = view.findViewById(R.id.viewzx);
        llzx = view.findViewById(R.id.llzx);
        tvrm = view.findViewById(R.id.tvrm);
        viewrm = view.findViewById(R.id.viewrm);
        llrm = view.findViewById(R.id.llrm);
        viewPager = view.findViewById(R.id.viewPager);
        fragmentList = new ArrayList<>();
        // Page 0 gets type 1 and page 1 gets type 2; onPageSelected and the click listeners rely
        // on this order.
        ShequnewFragment =ShequJingxuanListFragment.newInstance(id, 1, false);
        ShequhotFragment=ShequJingxuanListFragment.newInstance(id, 2, false);
        fragmentList.add(ShequnewFragment);
        fragmentList.add(ShequhotFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 2 keeps both list fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);//预加载两个页面
        // Old listeners are cleared first because showUI runs on every onCreateView, which would
        // otherwise stack duplicate listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any page other than 0 is treated as the second tab.
                if (i == 0) {
                    setColor(tvzx, viewzx, 0);
                } else {
                    setColor(tvrm, viewrm, 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        llzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setColor(tvzx, viewzx, 0);
            }
        });
        llrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(tvrm, viewrm, 1);

            }
        });

    }


    /**
     * Both headers are greyed and both underlines hidden before the chosen pair is highlighted, so
     * exactly one tab looks selected. The view parameter is the underline and hides the field of
     * the same name.
     */
    private void setColor(TextView tv, View view, int position) {
        tvzx.setTextColor(getResources().getColor(R.color.colors_858585));
        tvrm.setTextColor(getResources().getColor(R.color.colors_858585));
        viewrm.setVisibility(View.INVISIBLE);
        viewzx.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.black));
        view.setVisibility(View.VISIBLE);
        // When called from onPageSelected, this sets the page that is already current.
        viewPager.setCurrentItem(position);
    }
}
