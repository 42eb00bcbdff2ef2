/*
 * Binds FmOverMessageBean.DataBean.ListBean comments into item_fm_luate rows, showing the
 * commenter's avatar, name and time along with the product's image and name. Whether the sub has a
 * commentid decides between two layouts. A top-level comment hides tv_user, while a reply shows
 * the quoted sub comment above the item's own text. Any comment whose recycle flag is "1" is
 * replaced by a fixed notice in red.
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

public class FmLuateAdapter extends BaseQuickAdapter<FmOverMessageBean.DataBean.ListBean,BaseViewHolder> {

    Context context;
    public FmLuateAdapter(Context context) {
        super(R.layout.item_fm_luate);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FmOverMessageBean.DataBean.ListBean item) {
         final  TextView tvcontext = helper.getView(R.id.tv_context);
        final  TextView tvUser = helper.getView(R.id.tv_user);
        GlideUtil.showHead(item.getPortrait(), (ImageView) helper.getView(R.id.iv_user_header), R.drawable.newloginniu);
        helper.setText(R.id.tv_name, item.getUsername());
        GlideUtil.showHead(item.getProductimg(), (ImageView) helper.getView(R.id.iv_fm), R.drawable.newloginniu);
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_fm_content, item.getProductname());
        if ("".equals(item.getSub().getCommentid()) || item.getSub().getCommentid() == null) {
            //主评论
            String text;
            if ("1".equals(item.getRecycle())) {
                // Text colors are set on every path because rows are recycled, and a red color
                // left by a removed comment would otherwise carry over to the next item bound to
                // this view.
                tvcontext.setTextColor(ColorHandle.getColorForID(context, R.color.red));
                text = "该评论已被删除";
                tvcontext.setText(text);
            } else {
                tvcontext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvcontext.setText(item.getContent());
            }
            tvUser.setVisibility(View.GONE);
        } else {
            tvUser.setVisibility(View.VISIBLE);
            if ("1".equals(item.getSub().getRecycle())) {
                tvUser.setText("该评论已被删除");
                tvUser.setTextColor(ColorHandle.getColorForID(context, R.color.red));
            } else {
                // The sub's line shows its username, a label, and then its content in the
                // highlight color.
                String reply = item.getSub().getUsername() + "发表评论:<font color=\"#31A0FF\">" + item.getSub().getContent()+ "</font>";
                tvUser.setText(Html.fromHtml(reply));
                tvcontext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvUser.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
            }
            // The item's own recycle flag is checked separately from the sub's, so a recycled
            // reply shows the notice even when the quoted comment is intact.
            if ("1".equals(item.getRecycle())) {
                tvcontext.setTextColor(ColorHandle.getColorForID(context, R.color.red));
                tvcontext.setText("该评论已被删除");
            } else {
            // The reply text is an @mention of the sub's username in the highlight color, followed
            // by the item's content.
            final String userContent = "回复:<font color=\"#31A0FF\">@" + item.getSub().getUsername() + "</font>" +item.getContent();
                tvcontext.setTextColor(ColorHandle.getColorForID(context, R.color.profile_titlebar_text));
                tvcontext.setText(Html.fromHtml(userContent));
            }
        }
        helper.addOnClickListener(R.id.tv_detial);
        helper.addOnClickListener(R.id.ll_view);
    }
}
