/*
 * Binds one entry of a comment-details list: avatar, name, a time line with an optional region,
 * optional VIP and role badges, a sex icon and the comment text. When the entry answers another
 * comment, the text gets a coloured reply prefix. The id given to the constructor is the parent id
 * that marks top-level entries. Taps on the reply button, the dialog icon and the avatar are
 * registered as child clicks for the host to handle.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CommunityIndexCommentDetailsListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequCommentListAdapter extends BaseQuickAdapter<CommunityIndexCommentDetailsListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;
    MediaPlayer mediaPlayer;
    /**
     * Compared with each entry's pid; it must be non-null because equals is called on it.
     */
    String id;

    public ShequCommentListAdapter(Context context, String id) {
        super(R.layout.item_comment_list);
        this.context = context;
        mediaPlayer = new MediaPlayer();
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityIndexCommentDetailsListBean.DataBean.ListBean bean) {
        ImageView ivUserHeader = holder.getView(R.id.ivUserHeader);
        ImageView ivUserVip = holder.getView(R.id.ivUserVip);
        ImageView ivUserSex = holder.getView(R.id.ivUserSex);
        ImageView ivUserTag = holder.getView(R.id.ivUserTag);
        Log.e("Covert", bean.getName());
        TextView tvUserContent = holder.getView(R.id.tvUserContent);
        GlideUtil.showHead(bean.getPortrait(), ivUserHeader, R.drawable.no_login_icon);
        holder.setText(R.id.tvUserName, bean.getName());
        //时间 地区
        if (bean.getIp_address_pro() != null) {
            // getTime() holds seconds, scaled to milliseconds for the formatter, e.g. "60" becomes
            // 60000; a non-numeric value makes parseLong throw. A non-null region follows after
            // two spaces.
            holder.setText(R.id.tvUserTime, PolyvTimeUtils.parseDate1(Long.parseLong(bean.getTime()) * 1000) + "  " + bean.getIp_address_pro());
        } else {
            holder.setText(R.id.tvUserTime, PolyvTimeUtils.parseDate1(Long.parseLong(bean.getTime()) * 1000));
        }
        // A badge shows only for a non-empty image URL and is hidden otherwise, so a recycled row
        // does not keep a previous badge.
        if (!StringUtils.isEmpty(bean.getVipimage())) {
            ivUserVip.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getVipimage()).into(ivUserVip);
        } else {
            ivUserVip.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(bean.getRolephoto())) {
            ivUserTag.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getRolephoto()).into(ivUserTag);
        } else {
            ivUserTag.setVisibility(View.GONE);
        }
        // Sex "1" and "2" pick the two icons; any other value, null included, hides the view.
        if ("1".equals(bean.getSex())) {
            ivUserSex.setVisibility(View.VISIBLE);
            ivUserSex.setImageResource(R.mipmap.icon_sex_man);
        } else if ("2".equals(bean.getSex())) {
            ivUserSex.setVisibility(View.VISIBLE);
            ivUserSex.setImageResource(R.mipmap.icon_sex_woman);
        } else {
            ivUserSex.setVisibility(View.GONE);
        }


        // An entry whose pid equals the constructor id shows as plain text. Any other entry gets
        // the prefix, "@", the replied-to name and then the text, with no separator before the
        // text.
        if (id.equals(bean.getPid())) {
            tvUserContent.setText(bean.getTxt());
        } else {
            String str = "回复@" + bean.getPinfo().getName() + bean.getTxt();
            SpannableString sp = new SpannableString(str);//转换之后加载到控件中显示
            // The span starts at index 2, after the two-character prefix, and ends one past the
            // name so it covers "@" plus the name, e.g. name "ab" colours [2,5).
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 2, 2 + bean.getPinfo().getName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvUserContent.setText(sp);
        }

        // These ids are delivered through the adapter's child-click listener, which the host sets.
        holder.addOnClickListener(R.id.tvHuifu);
        holder.addOnClickListener(R.id.ivDialog);
        holder.addOnClickListener(R.id.ivUserHeader);
    }
}
