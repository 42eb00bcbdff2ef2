/*
 * Feeds a ViewPager with pages and titles from two parallel lists, and builds custom tab views
 * from category bean data. The page count comes from the titles list, while pages are read from
 * the fragments list. Returning POSITION_NONE makes the pager rebuild pages after the fragment
 * list is replaced or cleared and the data change is notified.
 */
package com.cn.rendavan.fmview.tab;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cn.rendavan.Bean.GetIndexCategoryNewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

import java.util.List;

public  class TabFragmentAdapter  extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private final List<String> titles;
    private Context context;


    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
    /**
     * Clears the list held by reference, so the caller's list passed to the constructor or setter
     * is emptied too.
     */
    public void clearData(){
        fragments.clear();
    }
    public TabFragmentAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fragments must hold at least as many entries as titles, or getItem is asked for a
        // missing position.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    public View makeTabView(int position, GetIndexCategoryNewBean getIndexCategoryNewBean) {
        Log.e("makeTabView:",getIndexCategoryNewBean.getData().getList().get(position).getImage());;
        // A non-empty image URL gives an icon tab loaded through GlideUtil; an empty one falls
        // back to a text tab showing the category name.
        if(getIndexCategoryNewBean.getData().getList().get(position).getImage().length()>0){
            View tab = LayoutInflater.from(context).inflate(R.layout.tab_icon,null);
            ImageView iv = tab.findViewById(R.id.imageview);
            GlideUtil.showRectCrop(getIndexCategoryNewBean.getData().getList().get(position).getImage(), iv);
            return tab;
        }else {
            View tab = LayoutInflater.from(context).inflate(R.layout.tab_text,null);
            TextView tv = tab.findViewById(R.id.textview);
            tv.setText(getIndexCategoryNewBean.getData().getList().get(position).getName());
            return tab;
        }




    }
    @Override
    public int getItemPosition(Object object) {
        // Marks every page stale, so each notifyDataSetChanged rebuilds all pages instead of
        // keeping existing ones.
        return POSITION_NONE;
    }

}
