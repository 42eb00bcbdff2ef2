/*
 * Shows the download screens as two pages of a ViewPager: course downloads first, then FM
 * downloads. ButterKnife binds the title icon, the two tab labels and the pager, and initUI then
 * builds both fragments and attaches them through FragmentAdapter.
 */
package com.cn.rendavan.activitys.download;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fragments.DownloadClassFragment;
import com.cn.rendavan.fragments.DownloadFmFragment;
import com.cn.rendavan.widget.ControlViewPaper;

import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.tvFm)
    TextView tvFm;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.viewPager)
    ControlViewPaper viewPager;
    List<Fragment> fragmentList = new ArrayList<>();
    DownloadClassFragment downloadClassFragment;
    DownloadFmFragment downloadFmFragment;
    FragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        downloadClassFragment = new DownloadClassFragment();
        downloadFmFragment = new DownloadFmFragment();
        // List order fixes the page order: index 0 holds course downloads and index 1 holds FM.
        fragmentList.add(downloadClassFragment);
        fragmentList.add(downloadFmFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both pages alive off screen, so switching pages does not recreate
        // either fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setDisableScroll(false);
    }
}
