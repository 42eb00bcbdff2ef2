/*
 * Binds each FmFeedbackbBena.DataBean into an item_feedback_luate row. The avatar, name and time
 * are set on every bind, and the item's fbtype and isanchor values then choose one of three
 * layouts. For fbtype 2 the media block is hidden and the original and translated sentences are
 * shown. Otherwise the image and audio title are shown, and the main and quoted texts are built
 * from the item and its sub object. User text placed inside font markup is first passed through
 * TextUtils.htmlEncode.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmFeedbackbBena;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class FmFeedBackReplyAdpater extends BaseQuickAdapter<FmFeedbackbBena.DataBean,BaseViewHolder> {
    Context context;
    public FmFeedBackReplyAdpater(Context context){
        super(R.layout.item_feedback_luate);
        this.context = context;
    }
    /**
     * Rows are recycled, so every path sets the visibility of tv_user, rl_view, viewLine and
     * tv_fm_content_en itself rather than relying on the layout's defaults.
     */
    @Override
    protected void convert(final BaseViewHolder helper, FmFeedbackbBena.DataBean item) {
        final  TextView tvContext = helper.getView(R.id.tv_context);
        final TextView tvUser = helper.getView(R.id.tv_user);
        GlideUtil.showHead(item.getPortrait(), (ImageView) helper.getView(R.id.iv_user_header), R.drawable.newloginniu);
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_time,item.getTime());
        if (item.getFbtype()==2){
            if (item.getSub().getUsername() != null && !"".equals(item.getSub().getUsername())) {
                tvUser.setVisibility(View.VISIBLE);
                // The username and content are encoded so a name such as a<b shows as typed, and
                // Html.fromHtml interprets only the font tag added here.
                String content =  TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername())) + "发表反馈:<font color=\"#31A0FF\">" + TextUtils.htmlEncode(String.valueOf(item.getSub().getContent()))+ "</font>";
                tvUser.setText(Html.fromHtml(content));
            } else {
                tvUser.setVisibility(View.GONE);
            }



            // In this layout the media block and divider are hidden, and tv_fm_content is reused
            // to hold the translation.
            tvContext.setText(item.getContent());
            helper.getView(R.id.rl_view).setVisibility(View.GONE);
            helper.getView(R.id.viewLine).setVisibility(View.GONE);
            helper.getView(R.id.tv_fm_content_en).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_fm_content_en,item.getSentence_original_text());
            helper.setText(R.id.tv_fm_content,item.getSentence_translate());
        }else {
            helper.getView(R.id.tv_fm_content_en).setVisibility(View.GONE);
            helper.getView(R.id.rl_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.viewLine).setVisibility(View.VISIBLE);
            GlideUtil.showHead(item.getImage(), (ImageView) helper.getView(R.id.iv_fm), R.drawable.newloginniu);
            helper.setText(R.id.tv_fm_content,item.getAudiotitle());
            if("0".equals(item.getIsanchor())){
                // A null or empty sub feedbackid means there is nothing to quote, so only the
                // item's own text is shown and tv_user is hidden.
                if ("".equals(item.getSub().getFeedbackid()) || item.getSub().getFeedbackid() == null) {
                    final String content;
                    if (item.getFbtype() == 0) {
                        content = item.getContent();
                    } else {
                        final StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < item.getEcontent().size(); i++) {
                            String s = item.getEcontent().get(i) + "\n";
                            stringBuffer.append(s);
                        }
                        // Each element was appended with a trailing newline and the last character
                        // is then removed, so ["a","b"] becomes "a\nb" with no trailing break.
                        content = stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()).toString();
                    }
                    tvContext.setText(content);
                    tvUser.setVisibility(View.GONE);
                }else {
                    tvUser.setVisibility(View.VISIBLE);
                    String content =  TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername())) + "发表反馈:<font color=\"#31A0FF\">" + TextUtils.htmlEncode(String.valueOf(item.getSub().getContent()))+ "</font>";
                    // The reply text puts an @mention of the sub's username in the highlight color
                    // before the item's encoded content.
                    String userContent = "回复:<font color=\"#31A0FF\">@" + TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername())) + "</font>" +TextUtils.htmlEncode(String.valueOf(item.getContent()));
                    tvUser.setText(Html.fromHtml(content));
                    tvContext.setText(Html.fromHtml(userContent));
                }
            }else {
                // For any isanchor other than "0", tv_context gets the item's plain text, and
                // tv_user shows the sub according to the sub's own fbtype.
                final String content;
                if (item.getFbtype() == 0) {
                    content =item.getContent();
                } else {
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < item.getEcontent().size(); i++) {
                        String s = item.getEcontent().get(i) + "\n";
                        stringBuffer.append(s);
                    }
                    content = stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()).toString();
                }
                tvContext.setText(content);




                // Sub fbtype 0 shows the encoded name-and-content line only when a username
                // exists. Any other sub fbtype always shows the sub's econtent lines, joined the
                // same way as above.
                if (item.getSub().getFbtype()==0){
                    if (item.getSub().getUsername() != null && !"".equals(item.getSub().getUsername())) {
                        tvUser.setVisibility(View.VISIBLE);
                        final String reply = TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername())) + "发表反馈:<font color=\"#31A0FF\">" + TextUtils.htmlEncode(String.valueOf(item.getSub().getContent()))+ "</font>";
                        tvUser.setText(Html.fromHtml(reply));
                    } else {
                        tvUser.setVisibility(View.GONE);
                    }

                }else {
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < item.getSub().getEcontent().size(); i++) {
                        String s = item.getSub().getEcontent().get(i) + "\n";
                        stringBuffer.append(s);
                    }
                    tvUser.setVisibility(View.VISIBLE);
                    tvUser.setText(stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()).toString());
                }
            }
        }
        helper.addOnClickListener(R.id.ll_view);

    }
}
