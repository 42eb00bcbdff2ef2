/*
 * Builds a two-level practice list from a JSON extra. onCreate parses the extra with Gson, takes
 * the list found under data and language, and turns each group and each of its sub-items into a
 * one-entry map keyed by "name" for a SimpleExpandableListAdapter. The groups field keeps the
 * parsed beans in the same order as the adapter rows, so click positions index straight into it. A
 * group with no sub-items starts practice itself, and a child click starts practice for that
 * child. startPractice checks login, fills a bundle and opens one of two practice screens.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.NewbacklanguageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.box.question.PaperTitle;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专项练习：按题型分类（来自题库首页的语种数据，extra list 为其 JSON，lanid 为语种 id）
 * 点一个小类进入该类题目的专项练习
 */
public class ClassificationQusetionGridV2Activity extends BaseActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.elv_classification)
    ExpandableListView elvClassification;

    private String lanid;
    /**
     * Stays empty when the extra is missing or any level of the parsed data is null; the list then
     * shows no rows.
     */
    private List<NewbacklanguageBean.DataBean.LanguageBean.ListBean> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_question);
        ButterKnife.bind(this);
        titleTitleText.setText("专项练习");
        lanid = getIntent().getStringExtra("lanid");
        String list = getIntent().getStringExtra("list");
        NewbacklanguageBean bean = list == null ? null : new Gson().fromJson(list, NewbacklanguageBean.class);
        if (bean != null && bean.getData() != null && bean.getData().getLanguage() != null && bean.getData().getLanguage().getList() != null) {
            groups = bean.getData().getLanguage().getList();
        }
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (NewbacklanguageBean.DataBean.LanguageBean.ListBean group : groups) {
            groupData.add(row(group));
            List<Map<String, String>> children = new ArrayList<>();
            // A null sub-list still adds an empty child list, which keeps childData aligned with
            // groupData by index.
            if (group.getList() != null) {
                for (NewbacklanguageBean.DataBean.LanguageBean.ListBean child : group.getList()) {
                    children.add(row(child));
                }
            }
            childData.add(children);
        }
        elvClassification.setAdapter(new SimpleExpandableListAdapter(this,
                groupData, R.layout.item_classification_group, new String[]{"name"}, new int[]{R.id.tv_classification_name},
                childData, R.layout.item_classification_child, new String[]{"name"}, new int[]{R.id.tv_classification_name}));
        elvClassification.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // groupPosition matches groups because groupData was built from groups in the same
                // order.
                NewbacklanguageBean.DataBean.LanguageBean.ListBean group = groups.get(groupPosition);
                // 没有小类的分类直接进入练习
                if (group.getList() == null || group.getList().isEmpty()) {
                    // The group is passed as both group and item, so tit_type and tit_thr carry
                    // the same id.
                    startPractice(group, group);
                    return true;
                }
                // Returning false lets the list expand or collapse the group as usual, while true
                // consumes the click.
                return false;
            }
        });
        elvClassification.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                NewbacklanguageBean.DataBean.LanguageBean.ListBean group = groups.get(groupPosition);
                // A child click only happens in an expanded group, and groups with a null or empty
                // sub-list never expand, so getList is non-null here.
                startPractice(group, group.getList().get(childPosition));
                return true;
            }
        });
    }

    private Map<String, String> row(NewbacklanguageBean.DataBean.LanguageBean.ListBean bean) {
        Map<String, String> row = new HashMap<>();
        // Only the name is shown; the group and child layouts both map it to
        // tv_classification_name.
        row.put("name", bean.getName());
        return row;
    }

    private void startPractice(NewbacklanguageBean.DataBean.LanguageBean.ListBean group, NewbacklanguageBean.DataBean.LanguageBean.ListBean item) {
        // Nothing is started unless User.isLoginAndShowMessage returns true.
        if (!User.isLoginAndShowMessage(this)) {
            return;
        }
        Bundle bundle = new Bundle();
        // type carries the lanid extra, tit_type the group id, tit_thr the chosen item id, and
        // title the item name.
        bundle.putString("type", lanid);
        bundle.putString("tit_type", group.getId());
        bundle.putString("tit_thr", item.getId());
        bundle.putString("title", item.getName());
        // The group bean is converted to JSON and wrapped in a PaperTitle, so the whole group
        // travels as one Serializable extra.
        bundle.putSerializable("titletypestatus", new PaperTitle(JsonHandle.getJSON(new Gson().toJson(group))));
        bundle.putInt("tag", 2);
        // The item id is also stored in a static application field, which makes it visible beyond
        // this bundle.
        RendaVanApplication.shuatitimuid = item.getId();
        // A stored preference decides which practice screen opens; both screens receive the same
        // bundle.
        if (SpUtil.isFirstPage()) {
            PassagewayHandler.jumpActivity(this, PaperFirstActivity.class, bundle);
        } else {
            PassagewayHandler.jumpActivity(this, PaperSpecialActivity.class, bundle);
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked(View view) {
        finish();
    }
}
