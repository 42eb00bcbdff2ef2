/*
 * Shows topic categories in a three-column grid and returns the tapped one to the caller. initUI
 * reads the current "id" and a serializable "data" extra, marks the matching category as selected,
 * and fills the adapter. A tap finishes with result code 200 and the item, its id and its name.
 * The back key and ivDiss both finish with 2000 and no data, so the caller can tell a choice from
 * a dismissal.
 */
package com.cn.rendavan.activitys.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.GetCommunityDynamicsTalkCatBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequChooseHuatiLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 话题分类选择页面，选中后通过 setResult 返回
 */

public class ShequHuatiLanguageActivity extends BaseActivity {

    @BindView(R.id.ivDiss)
    ImageView ivDiss;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ShequChooseHuatiLanguageAdapter shequChooseLanguageAdapter;
    /**
     * Id of the currently chosen category from the intent; each list item is compared against it.
     */
    String id;

    /**
     * Category list passed in by the caller; it is null when the "data" extra is absent.
     */
    GetCommunityDynamicsTalkCatBean getCommunityDynamicsTalkCatBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_language);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        id = getIntent().getStringExtra("id");
        // When this extra is missing the bean is null and the grid gets an empty list.
        getCommunityDynamicsTalkCatBean = (GetCommunityDynamicsTalkCatBean) getIntent().getSerializableExtra("data");

        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
        // The grid's scrolling is turned off here.
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);

        shequChooseLanguageAdapter = new ShequChooseHuatiLanguageAdapter(this);
        recyclerView.setAdapter(shequChooseLanguageAdapter);

        List<GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX> listBeans = new ArrayList<>();
        if (getCommunityDynamicsTalkCatBean != null) {
            for (GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX item : getCommunityDynamicsTalkCatBean.getData().getList()) {
                // Each item whose id equals the intent id gets isselected "1" and select true, and
                // all others get "0" and false, so flags left in the passed bean are overwritten.
                // For example, id "3" marks only items with id "3".
                if (id.equals(item.getId())) {
                    item.setIsselected("1");
                    item.setSelect(true);
                } else {
                    item.setIsselected("0");
                    item.setSelect(false);
                }
                item.setId(item.getId());
                item.setName(item.getName());
                listBeans.add(item);
            }
        }

        // The adapter always gets a list, possibly empty, never null.
        shequChooseLanguageAdapter.setNewData(listBeans);

        shequChooseLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX listBeanX = (GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX)adapter.getItem(position);
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // The result carries the whole item under "data" and also its id and name as
                // separate strings.
                bundle.putSerializable("data", listBeanX);
                bundle.putString("id", listBeanX.getId());
                bundle.putString("name",listBeanX.getName());
                data.putExtras(bundle);
                // Code 200 marks a real selection, apart from 2000, which this screen uses for
                // dismissal.
                setResult(200, data);
                finish();
            }
        });
    }

    //拦截返回键，设置结果码 2000 并关闭
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handling ACTION_DOWN and returning true consumes the back key, so the default back
        // handling, which would finish with the default cancelled result instead of 2000, does not
        // run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(2000);
            finish();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.ivDiss)
    public void onViewClicked() {
        // The same 2000 as the back key, so both ways of closing look alike to the caller.
        setResult(2000);
        finish();
    }
}
