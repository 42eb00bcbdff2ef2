/*
 * Feeds ListBean items to a RecyclerView using one of three row layouts, chosen for each item by
 * the item type it reports.
 */
package com.cn.rendavan.home.examination.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

import java.util.List;

public class HomeExaminationAdapter extends BaseMultiItemQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the type the item reports. Only the
     * codes 0, 1 and 2 are mapped to layouts here, so every ListBean must report one of them.
     */
    public HomeExaminationAdapter(Context c, List<GetCommunityIndexListBean.DataBean.ListBean> listBeans) {
        super(listBeans);
        this.context=c;
        //添加item布局
        addItemType(0, R.layout.item_examination_one);
        addItemType(1, R.layout.item_examination_two);
        addItemType(2, R.layout.item_examination_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean item) {
        // Dispatches on the same type codes that the constructor registers.
        switch(helper.getItemViewType()){
            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
        }
    }
}
