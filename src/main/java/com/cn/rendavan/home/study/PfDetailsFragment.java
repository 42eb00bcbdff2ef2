/*
 * Shows one program's details inside a lazily created fragment, taking its data from a single
 * ListBean. The bean reaches the fragment through the constructor, and the fragment saves it in
 * its instance state so it can be restored after recreation. When the lazy view is created, the
 * fragment sets the layout, registers itself with the default EventBus and fills the UI in showUi.
 * Each optional attribute row is hidden when its value is empty, and the web content block is
 * hidden when there are no details. EventBus registration is undone in onDestroy.
 */
package com.cn.rendavan.home.study;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.views.VestrewWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PfDetailsFragment extends BaseLazyFragment {


    @BindView(R.id.view_top)
    LinearLayout viewTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    @BindView(R.id.tv_title_5)
    TextView tvTitle5;
    @BindView(R.id.tv_title_6)
    TextView tvTitle6;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;
    @BindView(R.id.tv_content_3)
    TextView tvContent3;
    @BindView(R.id.tv_content_4)
    TextView tvContent4;
    @BindView(R.id.tv_content_5)
    TextView tvContent5;
    @BindView(R.id.wb_content)
    VestrewWebView wbContent;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.cl_5)
    ConstraintLayout cl5;

    /**
     * The default empty bean means that when the no-arg constructor is used and no saved state is
     * present, showUi reads from an empty object rather than a null field.
     */
    private StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean dataBean = new StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean();

    /**
     * Used by newInstance. Because the bean is not stored in the arguments, it survives recreation
     * only through onSaveInstanceState.
     */
    public PfDetailsFragment(StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean data) {
        dataBean = data;
    }

    /**
     * The system needs a no-arg constructor when it recreates the fragment, and onCreate then
     * restores the bean from the saved state.
     */
    public PfDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean is read back only when a saved one exists; otherwise the constructor's or the
        // default bean stays in place.
        if (savedInstanceState != null && savedInstanceState.getSerializable("dataBean") != null) {
            dataBean = (StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean) savedInstanceState.getSerializable("dataBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires the bean type to be Serializable, and the same "dataBean" key
        // is read in onCreate.
        outState.putSerializable("dataBean", dataBean);
    }

    /**
     * Only the lazy-load flag goes into the arguments Bundle. The bean itself is passed through
     * the constructor, kept in a field and carried across recreation in the saved instance state.
     */
    public static PfDetailsFragment newInstance(StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean data, boolean lazyLoad) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        PfDetailsFragment fragment = new PfDetailsFragment(data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_professional_details);
        // EventBus throws if an object registers twice, so the check keeps a repeated lazy view
        // creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // showUi uses the bound views, so it must run after setContentView.
        showUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyViewLazy keeps the subscription alive
        // for the fragment's whole life, matching the guarded register above.
        EventBus.getDefault().unregister(this);
    }

    //展示UI
    private void showUi() {
        // Name and foreign name are always set; each later row is filled only when its value is
        // non-null and non-empty, and otherwise its whole container is set to GONE.
        tvTitle.setText(dataBean.getName());
        tvSubtitle.setText(dataBean.getForeign_name());
        if (dataBean.getDegree() != null && !"".equals(dataBean.getDegree())){
            tvContent1.setText(dataBean.getDegree());
        }else {
            cl1.setVisibility(View.GONE);
        }
        if (dataBean.getLanguage() != null && !"".equals(dataBean.getLanguage())){
            tvContent2.setText(dataBean.getLanguage());
        }else {
            cl2.setVisibility(View.GONE);
        }
        if (dataBean.getScience() != null && !"".equals(dataBean.getScience())){
            tvContent3.setText(dataBean.getScience());
        }else {
            cl3.setVisibility(View.GONE);
        }
        if (dataBean.getClass_list() != null && !"".equals(dataBean.getClass_list())){
            tvContent4.setText(dataBean.getClass_list());
        }else {
            cl4.setVisibility(View.GONE);
        }
        // Credit has one extra rule: the string "0.00" counts as empty, so "0.00" hides cl5 while
        // "3.00" is shown.
        if (dataBean.getCredit() != null && !"".equals(dataBean.getCredit())&&!"0.00".equals(dataBean.getCredit())){
            tvContent5.setText(dataBean.getCredit());
        }else {
            cl5.setVisibility(View.GONE);
        }
        // JavaScript and a WebChromeClient are set before any content is loaded. Making the web
        // view non-focusable keeps it from taking focus inside the surrounding layout.
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.setWebChromeClient(new WebChromeClient());
        wbContent.setFocusable(false);
        // When details are null or empty, both the content container and its heading tvTitle6 are
        // hidden, so no empty section title is left behind.
        if (dataBean.getDetails() != null&&!"".equals(dataBean.getDetails())) {
            wbContent.loadData("www.site.example", dataBean.getDetails(), 1);
        }else {
            ll_content.setVisibility(View.GONE);
            tvTitle6.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String event) {

    }
}
