/*
 * Renders the steps of a refund's progress as a vertical timeline: each step shows its title,
 * message, time, an optional reason text and a row of reason-image thumbnails that open a full
 * image view when tapped. The first row gets a highlighted marker. The connecting line is hidden
 * on the row whose adapter position equals the value stored by getSize, so that value must be set
 * before binding.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.UserrefundprogessinfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.widget.MyImageView;
import com.sxh.picturebrowse.picutils.AllUtils;

public class RefoundStatusAdapter extends BaseQuickAdapter<UserrefundprogessinfoBean.DataBean, BaseViewHolder> {
    Context context;
    int size;
    public RefoundStatusAdapter(Context context) {
        super(R.layout.item_refound_satus);
        this.context = context;
    }
    public void getSize(int size){
      this.size=size;
    }

    /**
     * Delegates unchanged to the base lookup.
     */
    @Override
    public View getViewByPosition(int position, int viewId) {
        return super.getViewByPosition(position, viewId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserrefundprogessinfoBean.DataBean item) {
      LinearLayout ll_image=helper.getView(R.id.ll_image);
        TextView tv_context = helper.getView(R.id.tv_context);//退款理由
        View view_line = helper.getView(R.id.view_line);//竖直线
        ImageView  img_process = helper.getView(R.id.img_process);
        helper.setText(R.id.tv_staus,item.getTitle());
        helper.setText(R.id.tv_system_tip, item.getMsg());
        helper.setText(R.id.tv_time, item.getTime());
        // Recycled holders keep the thumbnails added for a previous item, so the container is
        // emptied before new ones are added.
        ll_image.removeAllViews();
        // An empty reason string hides the reason text.
        if (item.getRefundreason().length()>0){
            tv_context.setVisibility(View.VISIBLE);
            tv_context.setText(item.getRefundreason());
        }else {
            tv_context.setVisibility(View.GONE);
        }
        if (item.getRefundreasonimg().size()>0){
            ll_image.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getRefundreasonimg().size(); i++) {
                MyImageView  imageView=new MyImageView(context);
                // Each thumbnail is 150 by 150 pixels.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
                imageView.setImageURL(item.getRefundreasonimg().get(i));
                ll_image.addView(imageView);
                // The tag stores the thumbnail's index, which is read back on click to pick the
                // URL; the context must be an Activity for the cast there.
                imageView.setTag(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position= (int) v.getTag();
                        AllUtils.startImagePage((Activity) context, item.getRefundreasonimg().get(position), imageView);
                    }
                });
            }

        }else {
            ll_image.setVisibility(View.GONE);
        }
        if (helper.getAdapterPosition()==0){
            img_process.setBackgroundResource(R.drawable.round_bule);
        }else {
            img_process.setBackgroundResource(R.drawable.round_line);
        }
        if (helper.getAdapterPosition()==size){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }
        // These ids go through the base adapter's child-click listener, so the screen that owns
        // the adapter handles taps on them.
        helper.addOnClickListener(R.id.iv_one);
        helper.addOnClickListener(R.id.iv_two);
        helper.addOnClickListener(R.id.iv_three);
    }
}
