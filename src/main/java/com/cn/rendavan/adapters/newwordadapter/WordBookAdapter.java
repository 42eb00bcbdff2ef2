/*
 * Renders one WordShopBean book entry per item_word_book row, filling cover, name, description and
 * word count from the bean's getters. The isselect flag decides which of two action labels the row
 * shows, so a row displays either tv_delete or tv_add_book, never both.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordShopBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class WordBookAdapter extends BaseQuickAdapter<WordShopBean.DataBean.BookListBean, BaseViewHolder> {
    private Context context;

    public WordBookAdapter(Context context) {
        super(R.layout.item_word_book);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordShopBean.DataBean.BookListBean item) {
        ImageView iv_img = helper.itemView.findViewById(R.id.iv_img);
        TextView titlename = helper.itemView.findViewById(R.id.titlename);
        TextView tv_desc = helper.itemView.findViewById(R.id.tv_desc);
        TextView tv_all_num = helper.itemView.findViewById(R.id.tv_all_num);
        TextView tv_delete = helper.itemView.findViewById(R.id.tv_delete);
        TextView tv_add_book = helper.itemView.findViewById(R.id.tv_add_book);
        GlideUtil.showRectCrop(item.getBook_cover(), iv_img);
        titlename.setText(item.getBook_name());
        tv_desc.setText(item.getBook_desc());
        tv_all_num.setText("共 " + item.getWord_count() + " 词");
        // Only tv_add_book reports child clicks; tv_delete gets no child-click registration in
        // this method.
        helper.addOnClickListener(R.id.tv_add_book);
        // Both branches set both visibilities because a recycled holder still carries the previous
        // row's state. isselect 1 shows tv_delete, and any other value shows tv_add_book.
        if (item.isselect == 1) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_add_book.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.GONE);
            tv_add_book.setVisibility(View.VISIBLE);
        }
    }
}
