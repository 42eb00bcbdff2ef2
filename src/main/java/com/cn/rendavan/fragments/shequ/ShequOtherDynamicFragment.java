/*
 * Shows a visited user's content as a three-page ViewPager driven by a row of header tabs. initUI
 * resolves visitorid, builds one child fragment per page with that id, and attaches them through
 * the child fragment manager. Tapping a header moves the pager and highlights that header. Swiping
 * fires onPageSelected, which highlights the matching header, so both paths end in setColorView.
 */
package com.cn.rendavan.fragments.shequ;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.FragmentAdapter;
import com.cn.rendavan.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class ShequOtherDynamicFragment extends BaseLazyFragment {

  @BindView(R.id.llDynamic)
  LinearLayout llDynamic;
  @BindView(R.id.tvDynamic)
  TextView tvDynamic;
  @BindView(R.id.tvDynamicNum)
  TextView tvDynamicNum;
  @BindView(R.id.llDynamicView)
  LinearLayout llDynamicView;
  @BindView(R.id.llZhuanlan)
  LinearLayout llZhuanlan;
  @BindView(R.id.tvZhuanlan)
  TextView tvZhuanlan;
  @BindView(R.id.tvZhuanlanNum)
  TextView tvZhuanlanNum;
  @BindView(R.id.llZhuanlanView)
  LinearLayout llZhuanlanView;
  @BindView(R.id.llHuati)
  LinearLayout llHuati;
  @BindView(R.id.tvHuati)
  TextView tvHuati;
  @BindView(R.id.tvHuatiNum)
  TextView tvHuatiNum;
  @BindView(R.id.llHuatiView)
  LinearLayout llHuatiView;
  @BindView(R.id.llCaiji)
  LinearLayout llCaiji;
  @BindView(R.id.tvCaiji)
  TextView tvCaiji;
  @BindView(R.id.tvCaijiNum)
  TextView tvCaijiNum;
  @BindView(R.id.llCaijiView)
  LinearLayout llCaijiView;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  List<Fragment> fragmentList;
  ShequDynamicOtherAllFragment shequDynamicAllFragment;
  ShequDynamicOtherMyPostFragment shequDynamicMyPostFragment;
  ShequDynamicOtherMyArticleFragment shequDynamicMyArticleFragment;
  /**
   * Id of the visited user, passed on to each child page. It is set by the constructor or read
   * back from the arguments.
   */
  String visitorid;

  /**
   * Keeps visitorid in both the field and the arguments so an instance the system recreates can
   * recover it.
   */
  public ShequOtherDynamicFragment(String visitorid) {
    this.visitorid=visitorid;
    Bundle args = new Bundle();
    args.putString("visitorid", visitorid);
    setArguments(args);
  }

  public ShequOtherDynamicFragment() {
  }

  /**
   * The lazy-load flag and visitorid travel in the arguments Bundle, and visitorid also goes
   * through the constructor.
   */
  public static ShequOtherDynamicFragment newInstance(String visitorid, boolean isLazyLoad) {
    Bundle args = new Bundle();
    ShequOtherDynamicFragment fragment = new ShequOtherDynamicFragment(visitorid);
    args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
    args.putString("visitorid", visitorid);
    // This Bundle replaces the one the constructor set, so visitorid has to be put into it again.
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    this.setContentView(R.layout.fragment_shequ_other_dynamic);
    initUI();
  }

  private void initUI() {
    fragmentList=new ArrayList<>();
    // Must run before the child fragments are built, since each one receives visitorid in its
    // constructor.
    if (visitorid == null && getArguments() != null) {
      visitorid = getArguments().getString("visitorid");
    }
    shequDynamicAllFragment=new ShequDynamicOtherAllFragment(visitorid);
    shequDynamicMyPostFragment=new ShequDynamicOtherMyPostFragment(visitorid);
    shequDynamicMyArticleFragment=new ShequDynamicOtherMyArticleFragment(visitorid);
    // List order is page order, which onPageSelected and onViewClicked map to headers by index.
    fragmentList.add(shequDynamicAllFragment);
    fragmentList.add(shequDynamicMyPostFragment);
    fragmentList.add(shequDynamicMyArticleFragment);
    // The child fragment manager ties the pages to this fragment's lifecycle rather than the
    // activity's.
    FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList ,null);
    viewPager.setAdapter(fragmentAdapter);
    // With three pages, a limit of 2 keeps every page alive from any position, so switching tabs
    // does not rebuild them.
    viewPager.setOffscreenPageLimit(2);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
        if(position==0){
          setColorView(llDynamic,tvDynamic,tvDynamicNum);
        }else if (1==position){
          setColorView(llZhuanlan,tvZhuanlan,tvZhuanlanNum);
        }else if (2==position){
          setColorView(llHuati,tvHuati,tvHuatiNum);
        }else {
          setColorView(llCaiji,tvCaiji,tvCaijiNum);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {



      }
    });
  }

  @OnClick({R.id.llDynamic, R.id.llZhuanlan, R.id.llHuati, R.id.llCaiji})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.llDynamic:
        viewPager.setCurrentItem(0);
        setColorView(llDynamic,tvDynamic,tvDynamicNum);
        break;
      case R.id.llZhuanlan:
        viewPager.setCurrentItem(1);
        setColorView(llZhuanlan,tvZhuanlan,tvZhuanlanNum);
        break;
      case R.id.llHuati:
        viewPager.setCurrentItem(2);
        setColorView(llHuati,tvHuati,tvHuatiNum);
        break;
      case R.id.llCaiji:
        viewPager.setCurrentItem(3);
        setColorView(llCaiji,tvCaiji,tvCaijiNum);
        break;
    }
  }
  /**
   * Resets all four headers to the neutral background and text colours, then paints the given
   * header with the highlight background and colours. After each call exactly one header is
   * highlighted.
   */
  private void setColorView(LinearLayout linearLayout,TextView tvTitle,TextView tvNum){
    llDynamic.setBackgroundResource(R.drawable.bg_transparent_50);
    tvDynamic.setTextColor(Color.parseColor("#ff0f0f0f"));
    tvDynamicNum.setTextColor(Color.parseColor("#ff969696"));
    llZhuanlan.setBackgroundResource(R.drawable.bg_transparent_50);
    tvZhuanlan.setTextColor(Color.parseColor("#ff0f0f0f"));
    tvZhuanlanNum.setTextColor(Color.parseColor("#ff969696"));
    llHuati.setBackgroundResource(R.drawable.bg_transparent_50);
    tvHuati.setTextColor(Color.parseColor("#ff0f0f0f"));
    tvHuatiNum.setTextColor(Color.parseColor("#ff969696"));
    llCaiji.setBackgroundResource(R.drawable.bg_transparent_50);
    tvCaiji.setTextColor(Color.parseColor("#ff0f0f0f"));
    tvCaijiNum.setTextColor(Color.parseColor("#ff969696"));
    linearLayout.setBackgroundResource(R.drawable.bg_face_50);
    tvTitle.setTextColor(Color.parseColor("#FA5E15"));
    tvNum.setTextColor(Color.parseColor("#FF9361"));

  }
}
