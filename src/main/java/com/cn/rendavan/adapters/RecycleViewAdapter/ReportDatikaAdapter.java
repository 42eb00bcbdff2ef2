/*
 * Binds each answer-sheet group as a titled block that holds its own six-column grid of
 * DatikaStatusAdapter cells, rebuilt on every bind. The shared num set through setNum is copied
 * into every inner grid. A tap on a cell is sent out through the setOnClickGetTid callback with
 * that cell's tid, big index, small index and number.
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

public class ReportDatikaAdapter extends BaseQuickAdapter<DatikaBean, BaseViewHolder> {

    Context context;
    /**
     * Copied into each inner adapter when a row is bound, so a new value only reaches rows bound
     * afterwards. Rows already on screen change only after a rebind such as notifyDataSetChanged.
     */
    int num;

    /**
     * Called for a tapped cell. The index argument receives the cell's getNum value, not its grid
     * position.
     */
    public interface setOnClickGetTid {
        void setOnClickGetTid(String id, int big, int small, int index);
    }

    setOnClickGetTid setGetTid;

    public void setOnClickGetTid(setOnClickGetTid setGetTid) {
        this.setGetTid = setGetTid;
    }

    public ReportDatikaAdapter(Context context) {
        super(R.layout.item_datika);
        this.context = context;
    }

    public void setNum(int num) {
        this.num = num;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DatikaBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Six cells per row, so a group of 14 items lays out as rows of 6, 6 and 2.
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(manager);

        DatikaStatusAdapter statusAdapter = new DatikaStatusAdapter();
        recyclerView.setAdapter(statusAdapter);
        statusAdapter.setNum(num);
        statusAdapter.notifyDataSetChanged();
        statusAdapter.setNewData(item.getList());

        statusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // setOnClickGetTid must be called before any tap, because the callback is invoked
                // directly. Here i indexes the same item list that was passed to setNewData above.
                setGetTid.setOnClickGetTid(item.getList().get(i).getTid(), item.getList().get(i).getBigIndex(),
                        item.getList().get(i).getSmallIndex(),item.getList().get(i).getNum()
                  );
            }
        });

    }

}
