/*
 * Shows group-buy members as circular avatars. A title label beside each avatar is visible only
 * for the member flagged as captain.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MygroupbuyBean;
import com.cn.rendavan.R;
import com.cn.rendavan.views.CircleImageView;

public class YellowImageAdapter extends BaseQuickAdapter<MygroupbuyBean.DataBean.UlistBean, BaseViewHolder> {

    Context context;
    public YellowImageAdapter(Context context) {
        super(R.layout.item_yellow_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MygroupbuyBean.DataBean.UlistBean item) {
        CircleImageView image = helper.getView(R.id.ivImage);
        TextView title = helper.getView(R.id.title);
        // Placeholder and error use the same drawable, so a loading avatar and a failed one look
        // the same.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.wenhaonew4)
                .error(R.drawable.wenhaonew4);

        Glide.with(context).load(item.getHeadimgurl()).apply(options).into(image);
        // equals is called on getIscaptain(), so a null value throws. Only "1" shows the title.
        // Other values use INVISIBLE, which keeps the label's space and keeps rows aligned.
        if (item.getIscaptain().equals("1")){
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.INVISIBLE);
        }
    }
}
