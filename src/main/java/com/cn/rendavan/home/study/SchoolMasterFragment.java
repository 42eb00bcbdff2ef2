/*
 * Shows a school's subject groups as single-select labels and lists the items of the selected
 * group. The group data comes from the constructor, or from saved state after recreation. When the
 * lazy view is created, the fragment registers with EventBus, binds the layout and calls showUi.
 * showUi attaches the adapter and then calls getData, which builds the labels and fills the list
 * with group 0. Tapping a label swaps in that group's items. Tapping an item opens
 * ProfessionalDetailsActivity with the whole current list and the tapped position.
 * selectedPosition is shared with onResumeLazy so the highlight is restored on resume.
 */
package com.cn.rendavan.home.study;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.home.study.adapter.SchoolMajorTabAdapter;
import com.cn.rendavan.refresh.view.CustomGifHeader;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.views.LabelsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolMasterFragment extends BaseLazyFragment {
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.labels)
    LabelsView labels;
    private CustomGifHeader header;
    private SchoolMajorTabAdapter tabadapter;
    private String id;
    /**
     * Starts as an empty bean so getData can call getList() even when the no-arg constructor was
     * used and nothing was saved.
     */
    private StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean dataBean = new StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean();
    /**
     * The items of the selected group; this same list is sent to the detail activity on item
     * click.
     */
    private List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean> list = new ArrayList<>();
    private List<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX> majorlist = new ArrayList<>();
    /**
     * Index of the highlighted label, or -1 after the selected label is tapped off.
     */
    private int selectedPosition = 0;
    public SchoolMasterFragment(StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean dataBean) {
        this.dataBean = dataBean;
    }
    public SchoolMasterFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces dataBean only when a saved bean exists, so a constructor-supplied bean is kept
        // on first creation.
        if (savedInstanceState != null && savedInstanceState.getSerializable("dataBean") != null) {
            dataBean = (StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean) savedInstanceState.getSerializable("dataBean");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("dataBean", dataBean);
    }
    public static SchoolMasterFragment newInstance(StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean dataBean, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        SchoolMasterFragment fragment = new SchoolMasterFragment(dataBean);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before showUi, because showUi uses the bound recyclerview and
        // labels.
        setContentView(R.layout.fragment_school_master);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUi();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void showUi() {
        layoutManager=new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        tabadapter = new SchoolMajorTabAdapter(getContext());
        recyclerview.setAdapter(tabadapter);
        tabadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // list is an ArrayList, which is Serializable, so the cast holds for the whole
                // item list.
                bundle.putSerializable("listdata", (Serializable) list);
                bundle.putInt("position", position);
                PassagewayHandler.jumpActivity(getActivity(), ProfessionalDetailsActivity.class, bundle);
            }
        });
        // getData runs after tabadapter is created because it calls tabadapter.setNewData.
        getData();
    }
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Recolors the selected label on every resume.
        if (selectedPosition >= 0) {
            labels.setLabelTextColor(ColorStateList.valueOf(getResources().getColor(R.color.FF8060)), selectedPosition);
        }
    }
    private void setRefresh() {
        header = new CustomGifHeader(getContext());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnfinish(String message) {
    }
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
    private void getData() {
        // When the bean has no groups, nothing is set up and the label view and list stay empty.
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            majorlist.clear();
            majorlist.addAll(dataBean.getList());
            labels.setSelectType(LabelsView.SelectType.SINGLE);
            labels.setSelects(new int[]{0});
            labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    LogUtil.e(position + " ====:========== " + data);
                    labels.getSelectLabels();
                    // Example: tapping label 2 to select it turns every label black, then colors
                    // label 2 and sets selectedPosition to 2. Tapping it again to unselect turns
                    // it black and sets selectedPosition to -1.
                    if (label.isSelected()) {
                        for (int i = 0; i < majorlist.size(); i++) {
                            labels.setLabelTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)), i);
                        }
                        selectedPosition = position;
                        labels.setLabelTextColor(ColorStateList.valueOf(getResources().getColor(R.color.FF8060)), position);
                    } else {
                        selectedPosition = -1;
                        labels.setLabelTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)), position);
                    }
                    // This runs whether the label was selected or unselected, so list always holds
                    // the tapped group's items; an empty or null group gives an empty adapter.
                    for (int i = 0; i < majorlist.size(); i++) {
                        if (i == position) {
                            list.clear();
                            if (majorlist.get(i).getList() != null && majorlist.get(i).getList().size() > 0) {
                                list.addAll(majorlist.get(i).getList());
                                tabadapter.setNewData(list);
                            } else {
                                tabadapter.setNewData(new ArrayList<>());
                            }
                        }
                    }
                }
            });
            //设置标签内容
            labels.setLabels(majorlist, false, new LabelsView.LabelTextProvider<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX data) {
                    return data.getName();
                }
            });
            // The initial view shows group 0; list keeps a copy for item clicks, while the adapter
            // gets the group's own list.
            if (dataBean.getList().get(0).getList() != null && dataBean.getList().get(0).getList().size() > 0) {
                list.clear();
                list.addAll(dataBean.getList().get(0).getList());
                tabadapter.setNewData(dataBean.getList().get(0).getList());
            } else {
                tabadapter.setNewData(new ArrayList<>());
            }
            // Selection of label 0 is set again after setLabels, together with the highlight color
            // and selectedPosition, so all three agree.
            labels.setSelects(new int[]{0});
            selectedPosition = 0;
            labels.setLabelTextColor(ColorStateList.valueOf(getResources().getColor(R.color.FF8060)), 0);
        }
    }
}
