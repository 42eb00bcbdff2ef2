package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.MyCiKuBean;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

/**
 * Binds one word-book row: cover, title, description, learner count, expiry, access-type label and
 * study state.
 */
public class MyWordAdapter extends BaseQuickAdapter<MyCiKuBean.DataListBean, BaseViewHolder> {
    Context context;
    public MyWordAdapter(Context context) {
        super(R.layout.item_my_word);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCiKuBean.DataListBean item) {
        ImageView logoimage = helper.getView(R.id.logoimage);
        TextView date = helper.getView(R.id.date);
        TextView statustype = helper.getView(R.id.statustype);//状态
         TextView status = helper.getView(R.id.status);//状态
        ImageView  delete = helper.getView(R.id.delete);
        TextView  delete2 = helper.getView(R.id.delete2);
        GlideUtil.showRectCrop(item.getCover(),logoimage);
        helper.setText(R.id.titlename,item.getName());
        helper.setText(R.id.shuoming,item.getDesc());
        helper.setText(R.id.funame,item.getStudynum()+"人在学");
        // expiretime is epoch seconds as a string; "0" means no expiry. INVISIBLE keeps the date's
        // space in the layout. Any other value must parse as a long.
        if ("0".equals(item.getExpiretime())){
            date.setVisibility(View.INVISIBLE);
        }else {
            date.setVisibility(View.VISIBLE);
            // Seconds to milliseconds, e.g. "1700000000" becomes 1700000000000 ms.
            date.setText(PolyvTimeUtils.parseDateTime3(Long.parseLong(item.getExpiretime())*1000)+"到期");
        }
        // Types 1, 4 and 5 all show the free label. Only 2 and 3 set a background colour; the
        // colour a reused view had is cleared first. Any other type leaves the label's text as it
        // was.
        statustype.setBackgroundDrawable(null);
        switch (item.getType()){
            case 1:
                statustype.setText("免费");
                break;
            case 2:
                statustype.setBackgroundColor(context.getResources().getColor(R.color.ffffb500));
                statustype.setText("金币兑换");
                break;
            case 3:
                statustype.setBackgroundColor(context.getResources().getColor(R.color.holo_purple));
                statustype.setText("会员特权");
                break;
            case 4:
                statustype.setText("免费");
                break;
            case 5:
                statustype.setText("免费");
          break;
        }
        // Any non-zero studytype counts as being studied and greys out the delete controls. Zero
        // puts back the row's own look, as a reused view may have shown a studied book.
        if (item.getStudytype()!=0){
            delete.setImageDrawable(context.getResources().getDrawable(R.drawable.shanchuhuise));
            delete2.setTextColor(context.getResources().getColor(R.color.gray_aa));
          status.setText("学习中...");
            status.setBackgroundDrawable(context.getDrawable(R.drawable.xuexizhong));
        }else {
            delete.setImageDrawable(null);
            delete2.setTextColor(context.getResources().getColor(R.color.color_333333));
            status.setText(R.string.word_book_set_studying);
            status.setBackgroundDrawable(null);
        }
        // Clicks on llDelete and status go to the adapter's child-click listener, not the row
        // click.
        helper.addOnClickListener(R.id.llDelete);
        helper.addOnClickListener(R.id.status);
    }
}
