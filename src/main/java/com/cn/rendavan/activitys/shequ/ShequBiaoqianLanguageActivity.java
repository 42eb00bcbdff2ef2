/*
 * Shows selectable entries from a CheckindexsubjectsetBean passed in the intent in a three-column
 * grid and returns the tapped entry to the caller. The 'id' extra decides which entry is marked as
 * selected before the list reaches the adapter. Picking an entry saves its name through SpUtil and
 * finishes with result code 200, carrying the entry and its id. The back key sets result code 2000
 * instead.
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
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.ShequChooseBiaoqianLanguageAdapter;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShequBiaoqianLanguageActivity extends BaseActivity {
    @BindView(R.id.ivDiss)
    ImageView ivDiss;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShequChooseBiaoqianLanguageAdapter shequChooseLanguageAdapter;
    CheckindexsubjectsetBean gTalkCatBean;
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
        gTalkCatBean = (CheckindexsubjectsetBean) getIntent().getSerializableExtra("data");
        // Three columns, with scrolling switched off through setScrollEnabled(false).
        MyGridLayoutManager myGridLayoutManager=new MyGridLayoutManager(this,3);
        myGridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(myGridLayoutManager);
        shequChooseLanguageAdapter=new ShequChooseBiaoqianLanguageAdapter(this);
        recyclerView.setAdapter(shequChooseLanguageAdapter);
        // Stays empty when the bean or any level of its nested data is null, and the adapter then
        // shows no rows.
        List<CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean> newList = new ArrayList<>();
        if (gTalkCatBean!=null&&gTalkCatBean.getData()!=null&&gTalkCatBean.getData().getSubjectdata()!=null&&gTalkCatBean.getData().getSubjectdata().getList()!=null){
            // mark the entry matching the passed id as selected
            for (CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean listBean:gTalkCatBean.getData().getSubjectdata().getList()) {
                // The 'id' extra must be present whenever the list has entries, because equals is
                // called on it. Each entry gets both the string flag isselected and the boolean
                // select. For example, with id "3" and entries "1" and "3", only the second gets
                // "1" and true.
                if (id.equals(listBean.getId())){
                    listBean.setIsselected("1");
                    listBean.setSelect(true);
                }else{
                    listBean.setIsselected("0");
                    listBean.setSelect(false);
                }
                listBean.setId(listBean.getId());
                listBean.setName(listBean.getName());
                newList.add(listBean);
            }
        }
        shequChooseLanguageAdapter.setNewData(newList);
        shequChooseLanguageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The tapped entry's name is stored through SpUtil before returning. The whole
               // entry goes back under 'data' and its id under 'id'.
               CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean bean=   (CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean)adapter.getItem(position);
                SpUtil.setSubjectName(bean.getName());
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("data", bean);
                bundle.putString("id",bean.getId());
                intent.putExtras(bundle);
                // 200 marks a choice that was made; the back key path below uses 2000 instead.
                setResult(200,intent);
                finish();
            }
        });
    }

    @OnClick(R.id.ivDiss)
    public void onViewClicked() {
        finish();
        setResult(2000);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key sets 2000. The event still goes on to the default
        // handling, which closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(2000);
            return super.dispatchKeyEvent(event);
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

}
