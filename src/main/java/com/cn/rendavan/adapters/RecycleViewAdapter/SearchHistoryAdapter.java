/*
 * Binds each search-history entry by putting its name into a single text view.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.SearchHistoryBean;
import com.cn.rendavan.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {


  /**
   * Holds the callback given to setSearchHistoryAdapterListener and stays null until that setter
   * is called.
   */
  setSearchHistoryAdapterListener setSearchHistoryAdapterListener;

  public interface setSearchHistoryAdapterListener {
    /**
     * Receives the text of a history entry.
     */
    void setSearchHistoryAdapterCallBack(String content);
  }

  public SearchHistoryAdapter() {
    super(R.layout.item_fm_search_history);
  }

  @Override
  protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
    helper.setText(R.id.tvMe,item.getName());



    }

  /**
   * Replaces any listener set earlier.
   */
  public void setSearchHistoryAdapterListener(setSearchHistoryAdapterListener setSearchAdapterListener) {
    this.setSearchHistoryAdapterListener = setSearchAdapterListener;
  }
}
