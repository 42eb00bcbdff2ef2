/*
 * Lets the user pick one entry from the list passed in as the data extra. The entries appear in a
 * three-column grid, and the entry whose id matches the id extra is marked as selected. Tapping an
 * entry returns it with result code 200. The back key or the ivDiss button returns code 2000 with
 * no data, so the caller can tell a pick from a dismissal.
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
import com.cn.rendavan.Bean.DataBeanSon;
import com.cn.rendavan.Bean.GetCommunityContentCatBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequChooseLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShequLanguageActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ShequChooseLanguageAdapter shequChooseLanguageAdapter;
    @BindView(R.id.ivDiss)
    ImageView ivDiss;
    GetCommunityContentCatBean getCommunityIndexListBean;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_language);
        ButterKnife.bind(this);
        initUI();

    }


    private void initUI() {
        id = getIntent().getStringExtra("id");
        // The data extra must be a GetCommunityContentCatBean, because the loop below reads its
        // getData list.
        getCommunityIndexListBean = (GetCommunityContentCatBean) getIntent().getSerializableExtra("data");


        MyGridLayoutManager mManager = new MyGridLayoutManager(this, 3);
        //禁止列表自身滚动
        mManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mManager);

        shequChooseLanguageAdapter = new ShequChooseLanguageAdapter(this);
        recyclerView.setAdapter(shequChooseLanguageAdapter);
        List<DataBeanSon> dataBeanList = new ArrayList<>();
        // Every entry gets both selection flags, and the string and boolean always agree. Example:
        // with id "b" and entries a, b, c, only b gets "1" and true; a and c get "0" and false.
        for (DataBeanSon dataBean : getCommunityIndexListBean.getData()) {
            if (id.equals(dataBean.getId())) {
                dataBean.setIsselected("1");
                dataBean.setSelect(true);
            } else {
                dataBean.setIsselected("0");
                dataBean.setSelect(false);

            }
            dataBean.setId(dataBean.getId());
            dataBean.setName(dataBean.getName());
            dataBeanList.add(dataBean);
        }
        shequChooseLanguageAdapter.setNewData(dataBeanList);
        shequChooseLanguageAdapter.notifyDataSetChanged();

        shequChooseLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //返回所选语言及其id
                DataBeanSon item = (DataBeanSon) adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                // dataBeanList was built from getData in the same order, so position points to the
                // same entry as item. The id returned here therefore equals the item's id.
                bundle.putString("id", getCommunityIndexListBean.getData().get(position).getId());
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 当用户按下的是返回键并且键盘事件是按下时
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the press, so the default back handling does not also run.
            // Key-up and other keys still go to super.
            setResult(2000);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.ivDiss)
    public void onViewClicked() {
        // Gives the same result as the back key, so both ways of dismissing look the same to the
        // caller.
        setResult(2000);
        finish();
    }
}
