/*
 * Binds each item to a lecturer card showing the head image, name, play count, follower count and
 * signature line. The card shows either a followed label or a follow button, depending on
 * isfollow, and registers two child views for click callbacks.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class RecycleViewTeacherAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public RecycleViewTeacherAdapter(Context context) {
        super(R.layout.item_home_teacher);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexRecommendContentListSkipBean.DataBean.ListBean helper) {
        TextView guanzhu = holder.getView(R.id.guanzhu);
        TextView isFollow = holder.getView(R.id.isFollow);
        ImageView ivFace =  holder.getView(R.id.touxianglogo);
        GlideUtil.showHead(helper.getImage(), ivFace, R.mipmap.lodingimage);
        holder.setText(R.id.name,helper.getName());
        holder.setText(R.id.bofangnum,helper.getPlaynum());
        holder.setText(R.id.guanzhunum,helper.getFollownum());
        holder.setText(R.id.shuoming,helper.getAnchorsign());
        // An isfollow of 1 shows the followed label and hides the follow button, and any other
        // value does the reverse, so exactly one of the two is visible.
        if(1==helper.getIsfollow()){
            isFollow.setVisibility(View.VISIBLE);
            guanzhu.setVisibility(View.GONE);
        }else{
            isFollow.setVisibility(View.GONE);
            guanzhu.setVisibility(View.VISIBLE);
        }
        // Taps on these child ids are passed to the listener set through BaseQuickAdapter's
        // item-child click mechanism, which lets the hosting screen handle them.
        holder.addOnClickListener(R.id.isFollow);
        holder.addOnClickListener(R.id.iv_face);
    }
}
