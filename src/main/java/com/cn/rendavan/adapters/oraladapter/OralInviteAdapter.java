/*
 * Lists invited users, showing each one's portrait, name and free_time. It then styles the card
 * and both texts from the dark UI flag.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.InviteListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.SpUtil;

public class OralInviteAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder>
{
    private Context context ;

    public OralInviteAdapter(Context context){
        super(R.layout.item_ai_oral_invite_view);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean item)
    {
        ConstraintLayout clInvite = helper.getView(R.id.cl_invite);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvInviteTime = helper.getView(R.id.tv_invite_time);
        
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The portrait is loaded from the item's value, with R.drawable.fmnologin passed as the
        // default image argument.
        GlideUtil.showHead(item.portrait, ivImg, R.drawable.fmnologin);

        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_invite_time,item.free_time);

        // Both branches set the card background and both text colours, so a recycled card fully
        // takes the current mode's look. Dark uses white text on bg_ai_invite_black, and light
        // uses black text on bg_ai_invite.
        if(SpUtil.isDarkModeUi())
        {
            clInvite.setBackgroundResource(R.drawable.bg_ai_invite_black);
            tvName.setTextColor(UiUtil.getColor(R.color.white));
            tvInviteTime.setTextColor(UiUtil.getColor(R.color.white));
        }else {
            clInvite.setBackgroundResource(R.drawable.bg_ai_invite);
            tvName.setTextColor(UiUtil.getColor(R.color.black));
            tvInviteTime.setTextColor(UiUtil.getColor(R.color.black));
        }
        
    }
    

}
