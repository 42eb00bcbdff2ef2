/*
 * Lists reading search history entries by name and reports a tap on an entry's detail icon to an
 * outside listener, passing that entry's name. The listener is set through the setter and read
 * only when a tap happens, so it can be assigned after rows are bound.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SearchHistoryReadBean;
import com.cn.rendavan.R;

/**
 * 阅读搜索历史
 */
public class ReadingSearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryReadBean, BaseViewHolder> {
    public ReadingSearchHistoryAdapter() {
        super(R.layout.item_fm_search);

    }

    setSearchHistoryAdapterListener setSearchHistoryAdapterListener;

    public void setSearchHistoryAdapterListener(ReadingSearchHistoryAdapter.setSearchHistoryAdapterListener setSearchHistoryAdapterListener) {

        this.setSearchHistoryAdapterListener = setSearchHistoryAdapterListener;
    }

    public interface setSearchHistoryAdapterListener {
        void setSearchHistoryAdapterCallBack(String name);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryReadBean item) {
        ImageView iv_detial = helper.getView(R.id.iv_detial);
        helper.setText(R.id.mess, item.getName());
        // A fresh listener is attached on every bind, replacing the one a recycled view held, so
        // the callback always gets the name of the item now shown.
        iv_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchHistoryAdapterListener.setSearchHistoryAdapterCallBack(item.getName());
            }
        });
    }
}
