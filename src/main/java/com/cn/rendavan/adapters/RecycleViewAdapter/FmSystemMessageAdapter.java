/*
 * Shows system messages as rows with a time and a body, where the numeric skip value decides how
 * the body is drawn. For most listed skip values the body is parsed as HTML with a coloured
 * trailing prompt appended. The others, and any value not listed, show the content as plain text.
 * Skip 16 defers the choice to the item's params type string.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmSyStemMessageBean;
import com.cn.rendavan.R;

public class FmSystemMessageAdapter extends BaseQuickAdapter<FmSyStemMessageBean.DataBean, BaseViewHolder> {
    /**
     * Kept from the constructor; convert does not read it.
     */
    Context context;

    public FmSystemMessageAdapter(Context context) {
        super(R.layout.item_system_message);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmSyStemMessageBean.DataBean item) {
        // The time string is shown exactly as received.
        helper.setText(R.id.tv_time, item.getTime());
        TextView tvMess = helper.getView(R.id.tv_mess);

        // Skip 1 to 5, 8, 12 to 15, 17 and 19 to 23 append the coloured prompt. Skip 0, 6, 7 and 9
        // to 11, plus 18 and any unlisted value via default, show the content as plain text.
        switch (item.getSkip()) {
            case 0:
                // Plain setText shows any markup in the content literally, while the fromHtml
                // branches render it.
                tvMess.setText(item.getContent());
                break;
            case 1:
                // The content is concatenated before parsing, so markup inside it is rendered as
                // well. The font tag colours only the appended prompt in #FF786E; content "Done"
                // renders as "Done" followed by the red prompt.
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 2:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 3:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 4:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 5:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 6:
                tvMess.setText(item.getContent());
                break;
            case 7:
                tvMess.setText(item.getContent());
                break;
            case 8:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 9:
                tvMess.setText(item.getContent());
                break;
            case 10:
                tvMess.setText(item.getContent());
                break;
            case 11:
                tvMess.setText(item.getContent());
                break;
            case 12:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 13:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 14:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 15:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 16:
               // For skip 16, params type "1" to "4" adds the prompt, while "5" and any other
               // string show plain text. getParams() and its type must be non-null here, because
               // switching on a null String throws NullPointerException.
               switch (item.getParams().getType()){
                   case "1":
                       tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                       break;
                   case "2":
                       tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                       break;
                   case "3":
                       tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                       break;
                   case "4":
                       tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                       break;
                   // "5" deliberately shares the default branch, so it is rendered plain.
                   case "5":
                   default:
                       tvMess.setText(item.getContent());
                       break;
               }
                break;
            case 17:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 19:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 20:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 21:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 22:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            case 23:
                tvMess.setText(Html.fromHtml(item.getContent() + "<font color='#FF786E'> 查看详情>></font>"));
                break;
            // Catches 18, negatives and anything above 23, showing the content unformatted.
            default:
                tvMess.setText(item.getContent());
        }
    }
}
