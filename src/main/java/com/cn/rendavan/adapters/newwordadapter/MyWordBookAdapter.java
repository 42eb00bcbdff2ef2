/*
 * Binds each WordMyBookBean.DataBean into an item_my_word_book row: a cover image loaded through
 * GlideUtil, the name, the description and a word-count label.
 */
package com.cn.rendavan.adapters.newwordadapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.WordBean.WordMyBookBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class MyWordBookAdapter extends BaseQuickAdapter<WordMyBookBean.DataBean, BaseViewHolder> {
    private Context context;

    public MyWordBookAdapter(Context context) {
        super(R.layout.item_my_word_book);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordMyBookBean.DataBean item) {
        ImageView iv_img = helper.itemView.findViewById(R.id.logoimage);
        TextView titlename = helper.itemView.findViewById(R.id.titlename);
        TextView shuoming = helper.itemView.findViewById(R.id.shuoming);
        TextView statustype = helper.itemView.findViewById(R.id.statustype);
        // Registers tv_delete and status as child-click targets. The hosting screen receives these
        // taps through the adapter's item-child click listener, so there is no handling here.
        helper.addOnClickListener(R.id.tv_delete, R.id.status);
        GlideUtil.showRectCrop(item.cover, iv_img);
        titlename.setText(item.name);
        shuoming.setText(item.desc);
        // The label keeps spaces around the number, e.g. word_count 120 gives "共 120 词".
        statustype.setText("共 " + item.word_count + " 词");
    }
}
