/*
 * Language picker list. Each UserBean row shows its name. The row whose layout position equals the
 * stored index is drawn black, and every other row is grey. Callers move the highlight with
 * setPostion, which redraws all rows.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.UserBean;
import com.cn.rendavan.R;

public class FmChooseLanguageAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    int postion;
    Context context;
    public FmChooseLanguageAdapter(Context context){
        super(R.layout.item_fm_choose_language);
        this.context=context;
    }


    /**
     * Until this is called, postion is 0, so the first row starts highlighted. An index outside
     * the list leaves every row grey.
     */
    public void setPostion(int postion){
        this.postion=postion;
        notifyDataSetChanged();

    }
    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        TextView tvLanguage=helper.getView(R.id.tvLanguage);

        tvLanguage.setText(item.getName());

        if(postion==helper.getLayoutPosition()){//选中
            tvLanguage.setTextColor(Color.parseColor("#000000"));
        }else{
            tvLanguage.setTextColor(Color.parseColor("#A7A7A7"));
        }



    }
}
