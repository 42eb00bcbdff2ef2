/*
 * Binds each product of a course-system detail to item_system_class_detail_view, showing its name
 * and a status line chosen by the product's numeric type.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MySysCoursDetilsBean;
import com.cn.rendavan.R;

public class MySystemClassDetailsAdapter extends BaseQuickAdapter<MySysCoursDetilsBean.DataBean.ProductDataBean, BaseViewHolder> {
    private Context context;
    public MySystemClassDetailsAdapter(Context mcontext) {
        super(R.layout.item_system_class_detail_view);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MySysCoursDetilsBean.DataBean.ProductDataBean item) {
        holder.setText(R.id.tv_class_title, item.name);
        ImageView view = holder.getView(R.id.iv_img);
//         1.打卡课 2.录播课 3.资料包 4.题库会员
        switch (item.type){
            case 1 :
                holder.setText(R.id.tv_class_num, "打卡课有效期： " + item.expire_time);
                break;
            case 2 :
                holder.setText(R.id.tv_class_num, "录播课有效期： " + item.expire_time);
                break;
            case 3 :
                holder.setText(R.id.tv_class_num, "资料包有效期： " + item.expire_time);
                break;
            case 4 :
                holder.setText(R.id.tv_class_num, "题库会员" );
                break;
            case 5 :
                holder.setText(R.id.tv_class_num, "请联系助教安排上课" );
                break;
            default:
                holder.setText(R.id.tv_class_num, "请联系助教安排上课" );
        }
    }
}
