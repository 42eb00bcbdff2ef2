/*
 * Binds community message-notice rows into item_shequ_issuce, one row per list bean. Every row
 * gets the avatar, the name and the time. The type code from getDynamicstype then picks which of
 * two content blocks is shown. Type "1" fills the llDongtai block, type "2" fills the llWenzhang
 * block with title, cover image and counts, and types "3" to "5" hide both blocks. In either
 * visible block, non-empty original content switches the row into reply mode, which adds a
 * coloured mention span and a quoted-comment view.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class ShequIssueAdapter extends BaseQuickAdapter<GetCommunityMessageNoticeListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Context used for the Glide load of the article cover in case "2"; it is supplied by the
     * constructor.
     */
    Context context;

    public ShequIssueAdapter(Context context) {
        super(R.layout.item_shequ_issuce);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityMessageNoticeListBean.DataBean.ListBean item) {
        LinearLayout llWenzhang = helper.getView(R.id.llWenzhang);
        LinearLayout llDongtai = helper.getView(R.id.llDongtai);
        TextView tvPinglun = helper.getView(R.id.tvPinglun);
        TextView tvWenzhang = helper.getView(R.id.tvWenzhang);
        TextView tvText = helper.getView(R.id.tvText);
        TextView tvDtTitle = helper.getView(R.id.tvDtTitle);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        LinearLayout llView = helper.getView(R.id.llView);
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView iv_user_header = helper.getView(R.id.iv_user_header);
        GlideUtil.showHead(item.getPortrait(), iv_user_header, R.drawable.newloginniu);
        helper.setText(R.id.tv_name, item.getName());
        // The stored time is read as seconds and multiplied by 1000 to get milliseconds for
        // parseDate1, so "1500" becomes 1500000. Null or non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tv_time, PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000));

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // Of the two options built here, only this one (corner radius 20 pixels) is applied, and
        // only to the article cover in case "2".
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        //    1动态，2文章
        switch (item.getDynamicstype()) {
            // A null type code makes the String switch throw NullPointerException. A code outside
            // "1" to "5" matches no case, so both blocks keep whatever visibility the recycled
            // holder last had.
            case "1":
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.VISIBLE);
                tvDtTitle.setText(item.getContenttitle());
                // Empty original content means a plain notice: the quote view is hidden and the
                // title gets the grey fill. The else branch resets both the view and the fill,
                // because holders are reused between rows.
                if (StringUtils.isEmpty(item.getOriginalcontent())) {
                    tvPinglun.setVisibility(View.GONE);
                    tvText.setText(item.getTxt());
                    tvDtTitle.setBackgroundColor(0xfff6f6f6);
                } else {
                    tvDtTitle.setBackgroundColor(0xffffffff);
                    tvPinglun.setVisibility(View.VISIBLE);
                    String str = "回复@" + item.getPcommentuname() + "：" + item.getTxt();
                    SpannableString spannableString = new SpannableString(str);
                    // The span runs from index 2 to name length + 4. For the name "Ann", the text
                    // is two prefix characters followed by "@Ann：", so indexes 2 to 6 (end 7,
                    // exclusive) colour "@Ann" plus the full-width colon. getPcommentuname must be
                    // non-null here, because its length() is read.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB2FF")), 2, item.getPcommentuname().length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableString);
                    String str1 = "@" + item.getPcommentuname() + "的评论：" + item.getOriginalcontent();
                    SpannableString spannableString1 = new SpannableString(str1);
                    // Here the mention starts the string, so the range 0 to length + 1 colours
                    // only "@" and the name. For "Ann" that is indexes 0 to 3.
                    spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB2FF")), 0, item.getPcommentuname().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPinglun.setText(spannableString1);
                }
                break;
            case "2":
                llWenzhang.setVisibility(View.VISIBLE);
                llDongtai.setVisibility(View.GONE);
                // Uses the same reply-mode split as case "1", but the grey or white fill goes on
                // llView and the quote goes into tvWenzhang.
                if (StringUtils.isEmpty(item.getOriginalcontent())) {
                    tvWenzhang.setVisibility(View.GONE);
                    tvText.setText(item.getTxt());
                    llView.setBackgroundColor(0xfff6f6f6);
                } else {
                    llView.setBackgroundColor(0xffffffff);
                    tvWenzhang.setVisibility(View.VISIBLE);
                    String str = "回复@" + item.getPcommentuname() + "：" + item.getTxt();
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB2FF")), 2, item.getPcommentuname().length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannableString);
                    String str1 = "@" + item.getPcommentuname() + "的评论：" + item.getOriginalcontent();
                    SpannableString spannableString1 = new SpannableString(str1);
                    spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4EB2FF")), 0, item.getPcommentuname().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvWenzhang.setText(spannableString1);
                }
                tvTitle.setText(item.getContenttitle());
                // An empty cover URL hides ivLogo. Otherwise Glide loads the URL into ivLogo with
                // the rounded-corner options.
                if (StringUtils.isEmpty(item.getContentphoto())) {
                    ivLogo.setVisibility(View.GONE);
                } else {
                    ivLogo.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(item.getContentphoto())
                            .apply(options)
                            .into(ivLogo);
                }
                // Builds one tab-separated line: the sender name, then the like count with its
                // suffix, then the comment count with its suffix.
                helper.setText(R.id.tvDianzan, item.getContentsendername() + "\t" + item.getContentlike() + "人赞\t" + item.getContentcomment() + "回复");
                break;
            // Types "3", "4" and "5" show only the shared header: avatar, name and time.
            case "3":
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.GONE);
                break;
            case "4":
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.GONE);
                break;
            case "5":
                llWenzhang.setVisibility(View.GONE);
                llDongtai.setVisibility(View.GONE);
                break;
        }
    }
}
