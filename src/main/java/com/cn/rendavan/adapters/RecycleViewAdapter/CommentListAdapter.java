/*
 * Binds one reply under a comment into a row of item_tiku_comment_list, filling avatar, name, a
 * coloured reply text, time with region, and a collect button. The parent id set through setCId
 * decides whether a reply is shown bare or with a reply prefix. The viewing user's id from User
 * decides which action buttons appear. Taps on collect, comment and detail are registered here and
 * handled by the adapter's child-click listener.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CommentListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.box.User;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.widget.MyRecyclerView;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.DataBean.SubListBean, BaseViewHolder> {
    private View footView;
    Context context;

    /**
     * Id of the parent comment; a reply whose fid equals it is a direct reply and gets no prefix
     * or highlight.
     */
    private String c_id ;

    /**
     * Must be called before the first bind, since convert calls c_id.equals for every row.
     */
    public void setCId(String c_id) {
        this.c_id = c_id;

    }


    public CommentListAdapter(Context context) {
        super(R.layout.item_tiku_comment_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.SubListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvCollect = helper.getView(R.id.tvCollect);
        TextView tvComment = helper.getView(R.id.tvComment);
        TextView tvDetial = helper.getView(R.id.tvDetial);
        TextView tvDzNum = helper.getView(R.id.tvDzNum);
        TextView tvContent = helper.getView(R.id.tvContent);
        TikuPagerCommentAdapter tikuPagerCommentAdapter = new TikuPagerCommentAdapter(context);
        LinearLayout llImagedz = helper.getView(R.id.llImagedz);
        MyRecyclerView recyclerpinlun = helper.getView(R.id.recyclerpinlun);
        RecyclerView recyclerdianzan = helper.getView(R.id.recyclerdianzan);
        View viewLinedz = helper.getView(R.id.viewLinedz);
        LinearLayout llCommon = helper.getView(R.id.llCommon);

        GlideUtil.showHead(item.getPortrait(), ivLogo, R.drawable.no_login_icon);
        String name;
        // Null and empty names both become "", so name.length() below is 0 for them.
        if (item.getName() == null || "".equals(item.getName())) {
            name = "";
        } else {
            name = item.getName();
        }
        helper.setText(R.id.tvName, name);
        String tt ;
        // Three cases: a direct reply shows its content alone; a reply to another reply shows the
        // fixed prefix, @ and the target's name; any other reply puts the item's own name before
        // the fixed reply text.
        if (!c_id.equals(item.getFid())) {
            if (item.getReply_info() != null && (item.getReply_info().getName() != null)) {
                tt = "回复@" + item.getReply_info().getName() + "：" + item.getConten();
            } else {
                tt = item.getName() + "回复：" + item.getConten();
            }
        } else {
            tt = item.getConten();
        }
        SpannableString spannableString = new SpannableString(tt);
        if (!c_id.equals(item.getFid())) {
            if (item.getReply_info() != null && (item.getReply_info().getName() != null)) {
                // The prefix is two characters, so the blue span starts at the @ at index 2. For a
                // target named Li, tt begins with the prefix then "@Li：", so blue covers [2, 5) =
                // "@Li" and black covers the colon and the content.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 2, item.getReply_info().getName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), item.getReply_info().getName().length() + 3, tt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Only the author's name is blue; with an empty name the blue span is zero-width
                // and all the text is black.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), name.length(), tt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, tt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableString);
        // Lets any clickable spans in the text respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // getTime holds seconds as a decimal string and is scaled by 1000 to milliseconds before
        // formatting; a non-numeric value makes parseLong throw.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000) + "  " + item.getIp_address_pro());
        Drawable mDrawable = context.getResources().getDrawable(R.mipmap.icon_tiku_collect_color);
        // setCompoundDrawables draws with the drawable's own bounds, so both icons get bounds from
        // their minimum size before use.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        Drawable mDrawable2 = context.getResources().getDrawable(R.mipmap.icon_tiku_collect);
        mDrawable2.setBounds(0, 0, mDrawable2.getMinimumWidth(), mDrawable2.getMinimumHeight());
        // The viewer gets no collect button on their own reply.
        if (item.getUid().equals(User.getUserId(context))) {
            tvCollect.setVisibility(View.GONE);
        } else {
            tvCollect.setVisibility(View.VISIBLE);
        }
        if (1 == (item.getIscollect())) {
            tvCollect.setCompoundDrawables(mDrawable, null, null, null);
        } else {
            tvCollect.setCompoundDrawables(mDrawable2, null, null, null);
        }
        // Own replies show the detail button and others' replies show the comment button, so
        // exactly one of the two is visible.
        if (User.getUserId(context).equals(item.getUid())) {
            tvDetial.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);
        } else {
            tvDetial.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
        }

        // A count of 0 shows the fixed collect label instead of a number; the leading empty string
        // turns the int into text.
        tvCollect.setText("" + (item.getCollectlistcount() == 0 ? "收藏" : item.getCollectlistcount()));
        // Registering the three buttons sends their taps to the adapter's child-click listener
        // rather than the row's item click.
        helper.addOnClickListener(R.id.tvCollect);
        helper.addOnClickListener(R.id.tvComment);
        helper.addOnClickListener(R.id.tvDetial);
    }


}
