/*
 * Binds each home-search history entry with its name and wires the detail icon, so a tap sends
 * that entry's name to the registered listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SearchHistoryHomeBean;
import com.cn.rendavan.R;

public class SearchHomeHistoryAdapter extends BaseQuickAdapter<SearchHistoryHomeBean, BaseViewHolder> {


  /**
   * Must be set through setSearchHistoryAdapterListener before any icon is tapped, because the
   * click handler calls it directly.
   */
  setSearchHistoryAdapterListener setSearchHistoryAdapterListener;

  public interface setSearchHistoryAdapterListener {
    void setSearchHistoryAdapterCallBack(String content);
  }

  public SearchHomeHistoryAdapter() {
    super(R.layout.item_fm_search);
  }

  @Override
  protected void convert(BaseViewHolder helper, final SearchHistoryHomeBean item) {
    ImageView iv_detial = helper.getView(R.id.iv_detial);
    helper.setText(R.id.mess,item.getName());

    // A new listener is attached on every bind and replaces the one from the holder's previous
    // item, so a tap always reports the name currently shown.
    iv_detial.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setSearchHistoryAdapterListener.setSearchHistoryAdapterCallBack(item.getName());
      }
    });


    }

  public void setSearchHistoryAdapterListener(setSearchHistoryAdapterListener setSearchAdapterListener) {
    this.setSearchHistoryAdapterListener = setSearchAdapterListener;
  }
}
