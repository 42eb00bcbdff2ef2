/*
 * Feedback list rows with two layouts chosen by fbtype. Type 2 is feedback on an audio translation
 * sentence and shows the original and translated text. Any other type shows the audio's cover,
 * time and title. In both layouts the user's avatar and name come first, and tvUser can quote the
 * feedback being answered. tvContext holds this entry's text, and tv_received shows the reply
 * status through showReplyState when isanchor is not "0". User text passes through
 * TextUtils.htmlEncode before being placed into Html.fromHtml markup.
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
import com.cn.rendavan.handlers.ColorHandle;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;

public class FmFeedBackOverAdpater extends BaseQuickAdapter<FmFeedbackbBena.DataBean, BaseViewHolder> {
    Context context;
    AppsHttpRequest mrequest;
    /**
     * Reassigned on every bind, so this field refers only to the most recently bound row's view.
     */
    TextView tv_received;
    int position;
    public FmFeedBackOverAdpater(Context context) {
        super(R.layout.item_feedback_luate);
        this.context=context;
        mrequest=new AppsHttpRequest(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, FmFeedbackbBena.DataBean item) {
        TextView tvContext=helper.getView(R.id.tv_context);
        tv_received=helper.getView(R.id.tv_received);
        TextView tvUser=helper.getView(R.id.tv_user);
        GlideUtil.showHead(item.getPortrait(), (ImageView) helper.getView(R.id.iv_user_header), R.drawable.newloginniu);
        helper.setText(R.id.tv_name,item.getUsername());

        if(item.getFbtype()==2){//音频翻译

            // A null or empty sub-username hides the quote. Otherwise the quote reads as the name,
            // then 发表反馈:, then the sub content in blue.
            if(item.getSub().getUsername()==null||"".equals(item.getSub().getUsername())){
                tvUser.setVisibility(View.GONE);
            }else{
                tvUser.setVisibility(View.VISIBLE);
                // htmlEncode turns characters such as < and & into entities, so user text shows
                // literally instead of being parsed as markup. String.valueOf turns a null into
                // the text "null".
                tvUser.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername()))+"发表反馈:<font color=\"#31A0FF\">"+TextUtils.htmlEncode(String.valueOf(item.getSub().getContent()))+"</font>"));
            }

            // The reply line puts @ and the sub user's name in blue, followed by this entry's
            // content.
            tvContext.setText(Html.fromHtml("回复:<font color=\"#31A0FF\">@"+TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername()))+"</font>"+TextUtils.htmlEncode(String.valueOf(item.getContent()))));

            // rl_view and viewLine belong to the plain-feedback layout, and tv_fm_content_en
            // belongs to this one. Each branch sets all three because a row may be recycled from
            // the other type.
            helper.getView(R.id.rl_view).setVisibility(View.GONE);
            helper.getView(R.id.viewLine).setVisibility(View.GONE);
            helper.getView(R.id.tv_fm_content_en).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_fm_content_en,item.getSentence_original_text());
            helper.setText(R.id.tv_fm_content,item.getSentence_translate());

            // isanchor equal to "0" hides the reply status. Any other value, including null, shows
            // it.
            if("0".equals(item.getIsanchor())){//自己
                tv_received.setVisibility(View.GONE);
            }else{
                tv_received.setVisibility(View.VISIBLE);
                showReplyState(tv_received, item);
            }


        }else{//普通反馈
            helper.getView(R.id.rl_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.viewLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_fm_content_en).setVisibility(View.GONE);

            GlideUtil.showHead(item.getImage(), (ImageView) helper.getView(R.id.iv_fm), R.drawable.newloginniu);
            helper.setText(R.id.tv_time,item.getTime());
            helper.setText(R.id.tv_fm_content,item.getAudiotitle());
            if("0".equals(item.getIsanchor())) {//自己
                // A sub feedback counts as present when its feedbackid is neither empty nor null.
                // "".equals also returns false for null, so checking in this order does not throw.
                if(!"".equals(item.getSub().getFeedbackid())&&item.getSub().getFeedbackid()!= null){
                    tvUser.setVisibility(View.VISIBLE);
                    // A sub fbtype of 0 shows quoted text. Any other type joins the sub's econtent
                    // lines with newlines.
                    if(item.getSub().getFbtype()==0){
                        tvUser.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername()))+"发表反馈:<font color=\"#31A0FF\">"+TextUtils.htmlEncode(String.valueOf(item.getSub().getContent()))+"</font>"));
                    }else{
                        StringBuffer buffer=new StringBuffer();
                        for (int i=0;i<item.getSub().getEcontent().size();i++){
                            buffer.append(item.getSub().getEcontent().get(i)+"\n");
                        }
                        // Dropping the last character removes the trailing newline: with econtent
                        // ["a","b"], the buffer "a\nb\n" becomes "a\nb". The length check skips
                        // this step for an empty list.
                        if(buffer.length()>0){
                            buffer.delete(buffer.length()-1,buffer.length());
                        }
                        String couponId = buffer.toString();
                        LogUtil.e("couponId>>>",couponId);
                        LogUtil.e("content>>>",couponId);
                        tvUser.setText(couponId);
                    }
                    tvContext.setText(Html.fromHtml("回复:<font color=\"#31A0FF\">@"+TextUtils.htmlEncode(String.valueOf(item.getSub().getUsername()))+"</font>"+TextUtils.htmlEncode(String.valueOf(item.getContent()))));
                }else {
                    tvContext.setText(item.getContent());
                    tvUser.setVisibility(View.GONE);
                }
                tv_received.setVisibility(View.GONE);
            }else{
                tvUser.setVisibility(View.GONE);
                // The size check protects the delete below. On an empty buffer that delete would
                // start at -1 and throw.
                if(item.getEcontent().size()>0){
                    StringBuffer buffer=new StringBuffer();
                    for (int i=0;i<item.getEcontent().size();i++){
                        buffer.append(item.getEcontent().get(i)+"\n");
                    }
                    String couponId = buffer.delete(buffer.length()-1,buffer.length()).toString();
                    tvContext.setText(couponId);
                }else{
                    tvContext.setText(item.getContent());
                }
                tv_received.setVisibility(View.VISIBLE);
                showReplyState(tv_received, item);
            }
        }

        // Taps on ll_view and tv_received go to the adapter's child-click callback along with the
        // row position.
        helper.addOnClickListener(R.id.ll_view);
        helper.addOnClickListener(R.id.tv_received);
    }

    /**
     * isreply equal to "1" shows 已回复 in the bulie colour. Any other value, including null, shows
     * 回复 in the ff8a8a8a colour.
     */
    private void showReplyState(TextView tv_received, FmFeedbackbBena.DataBean item) {
        if("1".equals(item.getIsreply())){
            tv_received.setText("已回复");
            tv_received.setTextColor(ColorHandle.getColorForID(context,R.color.bulie));
        }else{
            tv_received.setText("回复");
            tv_received.setTextColor(ColorHandle.getColorForID(context,R.color.ff8a8a8a));
        }
    }
}
