/*
 * Serves a fixed list of fragments to a ViewPager and records which one the pager last made
 * primary, so callers can reach the visible page through getCurrentFragment. Page titles come from
 * the titles array, which only the three-argument constructor sets.
 */
package com.cn.rendavan.adapters;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;
    private String[] titles;
    private FragmentManager fragmetnmanager;
    private Fragment mCurrentFragment;


    public FragmentAdapter(FragmentManager fm, List<Fragment> list1, String[] titles) {
        super(fm);
        this.list = list1;
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> list1) {
        super(fm);
        this.list = list1;
        this.fragmetnmanager = fm;
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no saved page state to restore later.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is null after the two-argument constructor, so this needs the three-argument one,
        // with at least as many titles as fragments.
        return titles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Null until the pager first calls this; updated each time the primary page changes.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
