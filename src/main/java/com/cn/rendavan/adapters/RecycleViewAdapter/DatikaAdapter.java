/*
 * Shows an answer sheet as sections, each with a title and a six-column grid of numbered question
 * cells drawn by a fresh DatikaStatusAdapter. The current question number given through setNum is
 * passed to every grid. A tap on a cell hands that cell's tid, indexes and number to the listener
 * set through setGetTid.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DatikaBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.LogUtil;

public class DatikaAdapter extends BaseQuickAdapter<DatikaBean, BaseViewHolder> {
    Context context;
    /**
     * Current question number; setNum only stores it, so rows already on screen change only when
     * they are rebound.
     */
    int num;


    public void setNum(int num) {
        this.num = num;
        LogUtil.e("DatikaAdapter:", num + "");
    }

    public interface setGetTid {
        void setGetTid(String tid, int bigIndex, int smallIndex, int num);
    }

    setGetTid setGetTid;

    public void setGetTid(setGetTid setGetTid) {
        this.setGetTid = setGetTid;
    }

    public DatikaAdapter(Context context) {
        super(R.layout.item_datika);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DatikaBean item) {
        // Each bind builds a new grid adapter for the row, and the holder is kept out of
        // recycling.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tvTitle, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        DatikaStatusAdapter datikaStatusAdapter = new DatikaStatusAdapter();
        recyclerView.setAdapter(datikaStatusAdapter);
        // num is set before the data so the grid's first bind already marks the current cell.
        datikaStatusAdapter.setNum(num);
        datikaStatusAdapter.notifyDataSetChanged();
        datikaStatusAdapter.setNewData(item.getList());
        datikaStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called without a null check, so setGetTid must be called before
                // any cell can be tapped; position indexes this section's own list.
                setGetTid.setGetTid(item.getList().get(position).getTid(), item.getList().get(position).getBigIndex(), item.getList().get(position).getSmallIndex(), item.getList().get(position).getNum());
            }
        });
    }


}
