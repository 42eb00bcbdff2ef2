/*
 * Binds CheckindexsubjectsetBean list items into rows that show a name, an image loaded through
 * GlideUtil with a fallback drawable, and a choice marker. The caller stores a selected index with
 * getPostion, and convert shows the marker only on the row whose layout position equals that
 * index. Rows that are already bound keep their marker until they are bound again.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class LanguageTypeAdapter extends BaseQuickAdapter<CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean, BaseViewHolder> {


    Context context;
    /**
     * Starts at -1, which no layout position equals, so no row shows the marker until getPostion
     * is called.
     */
    int postion = -1;

    public LanguageTypeAdapter(Context context) {
        super(R.layout.item_home_dialog_language_type);
        this.context = context;
    }


    public void getPostion(int postion) {
        this.postion = postion;
    }


    @Override
    protected void convert(BaseViewHolder helper, CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean bean) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageView ivchoice = helper.getView(R.id.iv_choice);

        helper.setText(R.id.tv_text, bean.getName());
        GlideUtil.showHead(bean.getImage(), imageView, R.drawable.newloginniu);

        if(postion==helper.getLayoutPosition()){
            ivchoice.setVisibility(View.VISIBLE);
        }else{
            ivchoice.setVisibility(View.GONE);
        }
    }
}
