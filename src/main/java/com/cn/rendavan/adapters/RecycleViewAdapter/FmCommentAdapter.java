/*
 * Binds top-level comment rows: avatar through GlideUtil, name, content, date with province, like
 * count, and a like icon chosen by isgood. Each row also holds a nested RecyclerView of replies
 * driven by FmCommentSonAdapter. Reply and like taps are only registered as child clicks here, so
 * the owning screen handles them through the adapter's child-click listener and the row position.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;

public class FmCommentAdapter extends BaseQuickAdapter<FmConnmdExtend.DataBean.ListBean, BaseViewHolder> {
    Context context;

    public FmCommentAdapter( Context context) {
        super(R.layout.item_comment);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmConnmdExtend.DataBean.ListBean item) {
        ImageView ivImage=helper.getView(R.id.ivImage);//用户头像
        ImageView ivGood=helper.getView(R.id.ivGood);
        TextView tvGoodNum=helper.getView(R.id.tvGoodNum);

        GlideUtil.showHead(item.getPortrait(), ivImage, R.mipmap.logo);

        TextView tvName=helper.getView(R.id.tvName);
        tvName.setText(item.getUsername());

        TextView tvContent=helper.getView(R.id.tvContent);//评论内容
        tvContent.setText(item.getContent());

        TextView tvReply=helper.getView(R.id.tvReply);//回复时间和位置
        // Two spaces separate the date from the province text on the same line.
        tvReply.setText(item.getDate()+"  "+item.getIp_address_pro());

        RecyclerView rvChlide=helper.getView(R.id.rvChlide);
            //点赞数
        tvGoodNum.setText(item.getGoodnum()+"");

        // Only the value 1 shows the liked icon. Any other value falls back to the unliked icon.
        if(1==item.getIsgood()){//点赞了
            ivGood.setImageResource(R.mipmap.fmyidianzan);

        }else{
            ivGood.setImageResource(R.mipmap.pinglunzan1);

        }

        //子回复
        if(item.getReplylist().size()>0){
            rvChlide.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvChlide.setLayoutManager(layoutManager);
            FmCommentSonAdapter sonAdapter=new FmCommentSonAdapter(context);
            rvChlide.setAdapter(sonAdapter);
            sonAdapter.setNewData(item.getReplylist());
        }else{
            rvChlide.setVisibility(View.GONE);

        }

        // addOnClickListener routes these child views to the adapter's item-child click callback,
        // which receives the position of the comment that was tapped.
        helper.addOnClickListener(R.id.tv_send_comment);//回复

        helper.addOnClickListener(R.id.llGood);//点赞


    }
}
