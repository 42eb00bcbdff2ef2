/*
 * Renders the answer options of a question detail and marks them from the picked option and the
 * isanswer flag. choose is the picked position, with -1 for none. setChoose stores it and rebinds
 * every row, while setIsanswer only stores the value until the next rebind.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityQuestionDetailsBean;
import com.cn.rendavan.R;

public class ShequQuestionDetialAdapter extends BaseQuickAdapter<GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean, BaseViewHolder> {
    /**
     * -1 means no option is picked; other values are matched against row layout positions.
     */
    int choose = -1;
    Context context;
    String isanswer;

    public ShequQuestionDetialAdapter(Context context, String isanswer) {
        super(R.layout.item_question);
        this.context = context;
        this.isanswer = isanswer;
    }

    public void setIsanswer(String isanswer) {
        this.isanswer = isanswer;
    }

    public void setChoose(int choose) {
        this.choose = choose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityQuestionDetailsBean.DataBean.QuestionitemBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvText = helper.getView(R.id.tvText);
        LinearLayout llView = helper.getView(R.id.llView);

        tvText.setText(item.getOptions());

        // Clicks are accepted only while nothing is picked and isanswer is "0".
        if (choose == -1 && "0".equals(isanswer)) {
            llView.setClickable(true);
        } else {
            llView.setClickable(false);
        }

        if (choose == -1) {
            ivImage.setImageResource(R.drawable.bg_question);
        } else {
            // With isanswer "1", the correct option shows zuotidui and a wrongly picked one shows
            // zuoticuoi; for example, choose 1 with option 2 correct gives bg_question, zuoticuoi,
            // zuotidui. Otherwise only the picked row shows zuotidui.
            if ("1".equals(isanswer)) {
                if (1 == item.getIsright()) {
                    ivImage.setImageResource(R.drawable.zuotidui);
                } else {
                    if (choose == helper.getLayoutPosition()) {
                        ivImage.setImageResource(R.drawable.zuoticuoi);
                    } else {
                        ivImage.setImageResource(R.drawable.bg_question);
                    }
                }
            } else {
                if (choose == helper.getLayoutPosition()) {
                    ivImage.setImageResource(R.drawable.zuotidui);
                } else {
                    ivImage.setImageResource(R.drawable.bg_question);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
