/*
 * Shows a study-abroad school's detail page. onCreate binds the views, then sets up two horizontal
 * lists: school images and a tab strip. It then calls getData, which posts an encrypted request
 * carrying the "sha1id" intent extra. On response code "10000" the returned DataBean replaces
 * mDataBean. setDataView then fills the header, labels and images, and builds a ViewPager with a
 * brief page plus one page per subject type. The tab strip's TagBean list and the pager share
 * indexes, and strip clicks and page changes both leave exactly one TagBean chosen.
 */
package com.cn.rendavan.home.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.Bean.TagBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.fmview.tab.TabFragmentAdapter;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.SchoolMajorAdapter;
import com.cn.rendavan.home.study.adapter.SchoolViewAdapter;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.ShadowDrawable;
import com.cn.rendavan.views.WrapContentHeightViewPager;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSchoolDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_school_logo)
    ImageView ivSchoolLogo;

    @BindView(R.id.iv_school_address)
    ImageView ivSchoolAddress;

    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    @BindView(R.id.tv_school_short)
    TextView tvSchoolShort;

    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;

    @BindView(R.id.cl_school_card)
    ConstraintLayout clSchoolCard;

    @BindView(R.id.tv_school_brief)
    TextView tvSchoolBrief;

    @BindView(R.id.tv_school_view)
    TextView tvSchoolView;

    @BindView(R.id.labels)
    LabelsView labels;

    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerView_tab;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.tv_table_1)
    TextView tvTable1;

    @BindView(R.id.view_brief)
    View viewBrief;

    @BindView(R.id.tv_table_12)
    TextView tvTable12;

    @BindView(R.id.view_master)
    View viewMaster;

    @BindView(R.id.tv_table_13)
    TextView tvTable13;

    @BindView(R.id.view_course)
    View viewCourse;

    @BindView(R.id.viewpage)
    WrapContentHeightViewPager viewpage;


    @BindView(R.id.tv_school_web)
    TextView tv_school_web;

    @BindView(R.id.cl_tab_1)
    ConstraintLayout clTab1;

    @BindView(R.id.cl_tab_2)
    ConstraintLayout clTab2;

    @BindView(R.id.cl_tab_3)
    ConstraintLayout clTab3;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_Apply)
    TextView tvApply;

    @BindView(R.id.tv_consult)
    TextView tvConsult;


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    @BindView(R.id.gaosibj)
    ImageView gaosibj;

    @BindView(R.id.tv_master)
    TextView tvMaster;//硕士

    @BindView(R.id.tv_course)
    TextView tvCourse;//课程


    /**
     * Starts as an empty bean so click handlers have an object to read before the response
     * arrives. A successful response replaces it as a whole.
     */
    private StudyAbroadSchoolDetailsBean.DataBean mDataBean=new StudyAbroadSchoolDetailsBean.DataBean();

    private FragmentManager fragmentManager;
    /**
     * fragmentArrayList, data and tagBeanList are filled side by side in setDataView, so index i
     * in each refers to the same page.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private TabFragmentAdapter tabFragmentAdapter;
    private LinearLayoutManager layoutManager;
    private SchoolMajorAdapter tabAdapter;

    private LinearLayoutManager tablayoutManager;
    private SchoolViewAdapter viewAdapter;

    private List<String> data = new ArrayList<>();
    private List<TagBean> tagBeanList=new ArrayList<>();

    private TagBean tagBean =new TagBean();
    private String sha1id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_school_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        ShadowDrawable.setShadowDrawable(clSchoolCard, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
        // Null if the launching intent has no such extra; the request is still sent with it.
        sha1id=getIntent().getStringExtra("sha1id");

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);

        tablayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_tab.setLayoutManager(tablayoutManager);
        tabAdapter = new SchoolMajorAdapter(this);
        recyclerView_tab.setAdapter(tabAdapter);
        // Tapping a chip marks only that chip as chosen, redraws the strip and moves the pager to
        // the same index. onPageSelected then repeats the same marking.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < tagBeanList.size(); i++) {
                    if (i == position) {
                        tagBeanList.get(i).setChoose(true);
                    } else {
                        tagBeanList.get(i).setChoose(false);
                    }
                }
                tabAdapter.notifyDataSetChanged();
                viewpage.setCurrentItem(position);
            }
        });


        viewAdapter = new SchoolViewAdapter(this);
        recyclerview.setAdapter(viewAdapter);
        viewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**大图查看学校图片*/
                ImageView[] views = new ImageView[mDataBean.getImage_list().size()];
                // Opens the picture browser over the full image list at the tapped position. The
                // ImageView array is sized to match the image list.
                AllUtils.startImagePage(HomeSchoolDetailActivity.this, mDataBean.getImage_list(), Arrays.asList(views), position);
            }
        });

        // The request is sent only after both adapters exist, because the success callback fills
        // them.
        getData();
    }

    private void getData() {
        Map<String,String> map=new HashMap<>();
        BaseRequestBean bean=new BaseRequestBean();
        try{
            // Any exception while reading these values is printed and skipped. The request is
            // still sent with whichever fields were set before it.
            bean.signcode = RendaVanApplication.mSignCode.signcode();
            bean.key = User.getAppKey(this);
            bean.token = User.getToken(this);
            bean.sha1id=sha1id;
        }catch (Exception e){
            e.printStackTrace();
        }
        // The bean is serialized to JSON, AES-encrypted with fixed key and IV strings, and sent as
        // the single form field "encode_mcaesdata".
        String wid=new Gson().toJson(bean);
        String encode = AesEncryptionUtil.encrypt( wid,"YOUR_AES_KEY_16B", "0123456789ABCDEF");

        map.put("encode_mcaesdata",encode);
        RetrofitClient.request(this, RetrofitClient.createApi().getStudyAbroadSchoolDetails(map), new IResponseListener<StudyAbroadSchoolDetailsBean>() {
            @Override
            public void onSuccess(StudyAbroadSchoolDetailsBean responseData) {
                LogUtil.e("返回数据xyz反反复复---------------");

                // Only code "10000" with non-null data updates the page. Other codes and onFail
                // leave the screen as onCreate built it.
                if(responseData.getCode().equals("10000")){
                    if(responseData.getData()!=null){
                        mDataBean=responseData.getData();
                        setDataView();
                    }
                }

            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

    private void setDataView() {

        GlideUtil.showRectCrop(mDataBean.getLogo_image(),ivSchoolLogo);
        GlideUtil.showRectCrop(mDataBean.getBg_image(),gaosibj);
        tvSchoolName.setText(mDataBean.getName());
        tvSchoolShort.setText(mDataBean.getForeign_name());
        // The address and website lines get a Chinese label prefix. A null value shows as the text
        // "null".
        tvSchoolAddress.setText("地址："+mDataBean.getAddress());
        tv_school_web.setText("网址："+mDataBean.getWebsite());
        // Clearing here means each call to setDataView rebuilds the tab list from scratch instead
        // of appending to the old one.
        tagBeanList.clear();
        // Labels and images are set only when their lists are non-empty. Otherwise the views keep
        // whatever they showed before.
        if(mDataBean.getTags()!=null&&mDataBean.getTags().size()>0){
            labels.setLabels(mDataBean.getTags(), false, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }
        if(mDataBean.getImage_list()!=null&&mDataBean.getImage_list().size()>0){
            viewAdapter.setNewData(mDataBean.getImage_list());
        }
        fragmentManager = getSupportFragmentManager();
        fragmentArrayList.clear();
        data.clear();
        // The brief page is always index 0 and starts chosen. For example, two subject types give
        // three pages: 简介 at 0 and the subjects at 1 and 2, with three titles and three TagBeans.
        data.add("简介");
        tagBean=new TagBean();
        tagBean.setTitle("简介");
        tagBean.setChoose(true);
        tagBeanList.add(tagBean);
        // The brief page is passed false, and subject pages below are passed true.
        fragmentArrayList.add(SchoolBriefFragment.newInstance(mDataBean.getDetails(),false));

        if(mDataBean.getSubject_type()!=null&&mDataBean.getSubject_type().size()>0){
            for (int i = 0; i < mDataBean.getSubject_type().size(); i++) {
                data.add(mDataBean.getSubject_type().get(i).getName());

                tagBean=new TagBean();
                tagBean.setTitle(mDataBean.getSubject_type().get(i).getName());
                tagBean.setChoose(false);
                tagBeanList.add(tagBean);

                // Each subject type adds its name to data and tagBeanList, and its fragment to
                // fragmentArrayList, all at the same index.
                fragmentArrayList.add(SchoolMasterFragment.newInstance(mDataBean.getSubject_type().get(i),true));
            }
        }


        tabFragmentAdapter = new TabFragmentAdapter(fragmentArrayList, data, fragmentManager, this);

        tabAdapter.setNewData(tagBeanList);
        viewpage.setAdapter(tabFragmentAdapter);
        // The offscreen limit equals the page count, so no page is destroyed when the user swipes
        // away. With three pages the limit is 3.
        viewpage.setOffscreenPageLimit(fragmentArrayList.size());

        xTablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The tab layout takes its titles from the adapter, which gets them from the data list.
        xTablayout.setupWithViewPager(viewpage);
        tabFragmentAdapter.notifyDataSetChanged();
        // Called with the page count once the adapter is set. onPageSelected then calls
        // updateHeight with each newly selected index.
        viewpage.initIndexList(fragmentArrayList.size());
        // A new listener is added on every setDataView call.
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpage.updateHeight(position);
                // Keeps the strip in step with swipes: only the TagBean at the selected page index
                // is chosen.
                for (int i = 0; i < tagBeanList.size(); i++) {
                    if (i == position) {
                        tagBeanList.get(i).setChoose(true);
                    } else {
                        tagBeanList.get(i).setChoose(false);
                    }
                }
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * One handler serves all listed ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.cl_tab_1, R.id.cl_tab_2, R.id.cl_tab_3, R.id.view_master, R.id.tv_Apply, R.id.tv_consult, R.id.tv_school_web, R.id.iv_school_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onFinishActivity();
                break;

            // The three cl_tab cases show the indicator view of the tapped tab and hide the other
            // two.
            case R.id.cl_tab_1:
                viewBrief.setVisibility(View.VISIBLE);
                viewMaster.setVisibility(View.GONE);
                viewCourse.setVisibility(View.GONE);
                break;

            case R.id.cl_tab_2:
                viewBrief.setVisibility(View.GONE);
                viewMaster.setVisibility(View.VISIBLE);
                viewCourse.setVisibility(View.GONE);
                break;

            case R.id.cl_tab_3:
                viewBrief.setVisibility(View.GONE);
                viewMaster.setVisibility(View.GONE);
                viewCourse.setVisibility(View.VISIBLE);
                break;
            // The website icon and the website text take the same path.
            case R.id.iv_school_web:
            case R.id.tv_school_web:
                // Opens the school website in WebContentActivity, using the school name as title
                // and passing the flag school_web as 1.
                if(mDataBean!=null){
                    Intent intent=new Intent(this,WebContentActivity.class);
                    intent.putExtra("title",mDataBean.getName());
                    intent.putExtra("URL",mDataBean.getWebsite());
                    intent.putExtra("school_web",1);
                    startActivity(intent);

                }
                 break;

            case R.id.tv_Apply:
                // Apply opens the skip link in PunchWebViewActivity, and only when that link is
                // non-null.
                if(mDataBean!=null&&mDataBean.getSkip_link()!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",mDataBean.getSkip_link());
                    PassagewayHandler.jumpActivity(this,PunchWebViewActivity.class,bundle);
                }
                break;
            case R.id.tv_consult:
                // Consult passes the customer-service image and account strings on to
                // AddStudyTeachActivity.
                if(mDataBean!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("kefu_images",mDataBean.getKefu_images());
                    bundle.putString("kefu_account",mDataBean.getKefu_account());
                    PassagewayHandler.jumpActivity(this, AddStudyTeachActivity.class,bundle);
                }
                break;

            default:
                break;

        }
    }
}
