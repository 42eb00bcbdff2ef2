/*
 * Lists language options as text chips and highlights the row whose layout position equals the
 * stored index. setPostion only stores the index and does not notify the adapter. Rows that are
 * already bound keep their old look until the caller triggers a rebind.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.UserclassviplanguageBean;
import com.cn.rendavan.R;

public class VipLanguageAdapter extends BaseQuickAdapter<UserclassviplanguageBean.DataBean.LanguagelistBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setPostion changes it.
     */
    int postion=0;
    Context context;
    public VipLanguageAdapter(Context context) {
        super(R.layout.item_language_vip);
        this.context = context;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserclassviplanguageBean.DataBean.LanguagelistBean item) {

       TextView textView= helper.getView(R.id.tvVip);
       textView.setText(item.getName());

       // Both branches set the color and the background. A recycled view that was highlighted
       // earlier is reset to gray with no background.
       if (postion==helper.getLayoutPosition()){
           textView.setTextColor(Color.parseColor("#FF7E61"));
           textView.setBackgroundDrawable(context.getDrawable(R.drawable.bg_language_50));
       }else {
           textView.setTextColor(Color.GRAY);
           textView.setBackgroundDrawable(null);
       }

    }
}
