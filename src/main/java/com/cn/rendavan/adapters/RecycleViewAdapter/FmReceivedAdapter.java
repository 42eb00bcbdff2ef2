/*
 * Binds one received-message row: the product image, the sender's avatar, name and time, and the
 * product name. Two branches then set the reply badge and the two text lines from the anchor flag
 * and the nested sub comment. The anchor flag must be set through getIsanchor before rows bind;
 * until then it is null and every row is treated as a non-anchor view. Taps on the row and on the
 * badge reach the listener registered on the adapter.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmOverMessageBean;
import com.cn.rendavan.R;
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.util.GlideUtil;

public class FmReceivedAdapter extends BaseQuickAdapter<FmOverMessageBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Set only by getIsanchor despite its getter-style name. Only the value "1" enables the reply
     * badge.
     */
    String isanchor;

    public FmReceivedAdapter(Context context) {
        super(R.layout.item_fm_received);
        this.context = context;
    }

    /**
     * Stores the flag; rows already bound keep their badge state until they are bound again.
     */
    public void getIsanchor(String isanchor) {
        this.isanchor = isanchor;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmOverMessageBean.DataBean.ListBean item) {
        TextView tvContext = helper.getView(R.id.tv_context);
        TextView tvUser = helper.getView(R.id.tv_user);
        TextView tvReceived = helper.getView(R.id.tv_received);
        //图片
        GlideUtil.showHead(item.getProductimg(), (ImageView) helper.getView(R.id.iv_fm), R.drawable.newloginniu);
        GlideUtil.showHead(item.getPortrait(), (ImageView) helper.getView(R.id.iv_user_header), R.drawable.newloginniu);

        //内容
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_fm_content, item.getProductname());


        //判定是否是主播
        if ("1".equals(isanchor)) {
            //如果是主播判定是否回复
            if ("".equals(item.getSub().getCommentid()) || item.getSub().getCommentid() == null) {
                //如果未评论
                tvReceived.setVisibility(View.VISIBLE);
                // For example, an anchor viewing an item with an empty commentid and isreply "1"
                // sees the badge text "已回复" in the bulie color, while any other isreply gives "回复"
                // in grey.
                if ("1".equals(item.getIsreply())) {//已回复
                    tvReceived.setText("已回复");
                    tvReceived.setTextColor(ColorHandle.getColorForID(context, R.color.bulie));
                } else {
                    tvReceived.setText("回复");
                    tvReceived.setTextColor(ColorHandle.getColorForID(context, R.color.ff8a8a8a));
                }
            } else {
                //已评论
                tvReceived.setVisibility(View.GONE);
            }

        } else {
            //如果不是主播
            tvReceived.setVisibility(View.GONE);
        }

        //判定有无评论
        if ("".equals(item.getSub().getCommentid()) || item.getSub().getCommentid() == null) {
            //没有评论
            //判定评论被删除否
            if ("1".equals(item.getRecycle())) {//已删除
                tvContext.setTextColor(ColorHandle.getColorForID(context, R.color.red));
                tvContext.setText("该评论已被删除");
            } else {//未删除
                tvContext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvContext.setText(item.getContent());
            }
            tvUser.setVisibility(View.GONE);
        } else {
            //有评论
            tvUser.setVisibility(View.VISIBLE);

            //判定评论被删除否
            if ("1".equals(item.getSub().getRecycle())) {//已删除
                // This branch does not reset tvContext's colour, but the own-comment block below
                // always sets it.
                tvUser.setText("该评论已被删除");
                tvUser.setTextColor(ColorHandle.getColorForID(context, R.color.red));
            } else {//未删除
                // Html.fromHtml renders the font tag, so the sub comment's content appears in blue
                // #31A0FF right after its author's name.
                tvUser.setText(Html.fromHtml(item.getSub().getUsername() + "发表评论:<font color=\"#31A0FF\">" + item.getSub().getContent() + "</font>"));
                tvContext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvUser.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
            }


            //判定自己的评论被删除否
            if ("1".equals(item.getRecycle())) {
                tvContext.setTextColor(ColorHandle.getColorForID(context, R.color.red));
                tvContext.setText("该评论已被删除");
            } else {
                String content = "回复:<font color=\"#31A0FF\">@" + item.getSub().getUsername() + "</font>" + item.getContent();
                tvContext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvContext.setText(Html.fromHtml(content));
            }

        }
        // Registers both views for child clicks, so the adapter's child-click listener receives
        // the tapped view id and the row position.
        helper.addOnClickListener(R.id.ll_view);
        helper.addOnClickListener(R.id.tv_received);
    }
}
