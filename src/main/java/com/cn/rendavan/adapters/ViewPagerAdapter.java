/*
 * Feeds a ViewPager from fragments appended in order with addFragment, and clear empties them.
 * Page titles come from a separate array that setTitle supplies, indexed by the same position.
 * That array must be set, with at least getCount entries, before the pager asks for titles.
 */
package com.cn.rendavan.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        list.add(fragment);
    }

    public void clear() {
        list.clear();
    }

    private String[] titles;

    public void setTitle(String[] titles) {
        this.titles = titles;
    }

    public String[] getTitles() {
        return titles;
    }


    @Override
    public Fragment getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if setTitle was never called or the array has fewer entries than there are
        // fragments.
        return titles[position];
    }
}
