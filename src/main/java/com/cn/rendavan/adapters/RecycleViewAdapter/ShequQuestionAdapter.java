/*
 * Renders the answer options of a community quiz question and marks each one from the picked
 * option and the isanswer flag. choose holds the picked option's position, with -1 meaning none.
 * setChoose stores it and rebinds every row, while setIsanswer only stores the flag, which takes
 * effect on the next rebind.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequQuestionAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean, BaseViewHolder> {
    /**
     * -1 means nothing picked yet; any other value is compared with the row positions in convert.
     */
    int choose = -1;
    Context context;
    String isanswer;

    public ShequQuestionAdapter(Context context, String isanswer) {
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
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.QuestionitemBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvText = helper.getView(R.id.tvText);
        LinearLayout llView = helper.getView(R.id.llView);

        tvText.setText(item.getOptions());

        // Rows accept clicks only before a pick and only when isanswer is "0"; once choose is set,
        // every row becomes non-clickable.
        if (choose == -1 && "0".equals(isanswer)) {
            llView.setClickable(true);
        } else {
            llView.setClickable(false);
        }

        if (choose == -1) {
            ivImage.setImageResource(R.drawable.bg_question);
        } else {
            // With isanswer "1", the correct option gets zuotidui, a picked wrong option gets
            // zuoticuoi and the rest stay plain; for example, choose 2 with option 0 correct gives
            // zuotidui, bg_question, zuoticuoi. Otherwise only the picked row is marked, always
            // with zuotidui.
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

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
