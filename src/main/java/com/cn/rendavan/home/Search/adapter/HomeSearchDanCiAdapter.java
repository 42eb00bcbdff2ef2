/*
 * Binds one vocabulary-book row of the home search results: cover, highlighted title, description,
 * learner count, a circular mastery bar, a study marker, a type tag and a validity line.
 * BaseQuickAdapter calls convert once for each row. The marker follows one of two rules chosen by
 * isFrist. Callers switch rules with setIsFrist and setPostion, and the change only shows on rows
 * that are bound afterwards.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.dinuscxj.progressbar.CircleProgressBar;

public class HomeSearchDanCiAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;
    /**
     * When isFrist is true, the study marker follows each item's studytype. When it is false, the
     * marker goes only on the row whose layout position equals postion.
     */
    boolean isFrist;
    int postion;
    public HomeSearchDanCiAdapter(Context context, String etString) {
        super(R.layout.item_home_danci_list);
        this.context = context;
        this.etString = etString;
    }

    /**
     * Setting the flag does not rebind rows that are already on screen. They keep their marker
     * until convert runs for them again.
     */
    public void setIsFrist(boolean isFrist) {
        this.isFrist = isFrist;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        ImageView logo = helper.getView(R.id.logo);
        ImageView ivStudy = helper.getView(R.id.ivStudy);
        ImageView imageTag = helper.getView(R.id.imageTag);
        CircleProgressBar progress = helper.getView(R.id.custom_progress5);
        GlideUtil.showRectCrop(item.getImage() , logo , R.mipmap.lodingimage);
        putstrHtml((TextView) helper.getView(R.id.titlename), etString , item.getName());
        helper.setText(R.id.shuoming, item.getDesc());
        helper.setText(R.id.funame, item.getSharetext() + "分享");
        helper.setText(R.id.funame, item.getViewnum() + "人在学习");
        // intValue truncates toward zero, so a mastery of 66.7 draws 66 on the progress bar.
        progress.setProgress(new Double(item.getIsknowpercent()).intValue());
        // Both paths set visibility either way, because a reused row may still carry the marker
        // from its previous item.
        if (isFrist) {
            if (item.getStudytype() == 1) {
                ivStudy.setVisibility(View.VISIBLE);
            }else {
                ivStudy.setVisibility(View.GONE);
            }
        } else {
            if (postion == helper.getLayoutPosition()) {
                ivStudy.setVisibility(View.VISIBLE);
            } else {
                ivStudy.setVisibility(View.GONE);
            }
        }
        // Types 2 to 4 show a tag image and, when buy is 1, the expiry date. Type 1 hides the tag
        // and prints a fixed validity text. Any other type leaves the tag and date text as the
        // reused row last had them.
        switch (item.getType()) {
            case 1:
                imageTag.setVisibility(View.GONE);
                helper.setText(R.id.date, "有效期：" + "随缘");
                break;
            case 2:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
                if (1 == item.getBuy()) {
                    // expiretime is in seconds and parseDate is given milliseconds. For example,
                    // 60 becomes 60000.
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000) + "到期");
                } else {
                    helper.setText(R.id.date, "有效期：" + "随缘");
                }
                break;
            case 3:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
                if (1 == item.getBuy()) {
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000) + "到期");
                } else {
                    // Types 3 and 4 show the item's own validity text when not bought, while type
                    // 2 shows the fixed text.
                    helper.setText(R.id.date, "有效期：" + item.getValidity());
                }
                break;
            case 4:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
                if (1 == item.getBuy()) {
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000) + "到期");
                } else {
                    helper.setText(R.id.date, "有效期：" + item.getValidity());
                }
                break;
        }
    }
    /**
     * The term is wrapped in a coloured span at every exact, case-sensitive match, and the result
     * is rendered through Html.fromHtml. An empty term leaves the name as plain text.
     */
    private void putstrHtml(TextView textView, String str , String allStr) {
        if (TextUtils.isEmpty(str)) {
            textView.setText(allStr);
        } else {
            String content = "<span style=\"color: #FF7E61;\">"+str+"</span>";
            String ntitle = allStr;
            ntitle = ntitle.replace(str, content);
            textView.setText(Html.fromHtml(ntitle));
        }
    }
}
