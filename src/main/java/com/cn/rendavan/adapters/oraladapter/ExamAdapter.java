/*
 * Binds each exam list entry into an item_ai_exam_question_view row, showing its type name and its
 * English and Chinese titles, then styles the row from the dark UI flag and item.type. On the
 * first bind of a row view, the container's original background and both text colour lists are
 * stored in a tag on that container, so the dark branch can put them back after a light bind has
 * overwritten them on a recycled view. Both branches set the arrow visibility, row background,
 * both text colours and the badge background, so a reused view keeps nothing from its previous
 * bind.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.ExamListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.SpUtil;

public class ExamAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ListBean, BaseViewHolder>
{
    /**
     * Only used to load the badge drawables in convert.
     */
    private Context context ;

    public ExamAdapter(Context context) {
        super(R.layout.item_ai_exam_question_view);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean.ListBean item)
    {
        TextView tv_grade_type = helper.getView(R.id.tv_grade_type);

        ConstraintLayout clExam = helper.getView(R.id.cl_exam);
        
        TextView tv_en_content = helper.getView(R.id.tv_en_content);
        TextView tv_zh_content = helper.getView(R.id.tv_zh_content);

        ImageView ivRightMore = helper.getView(R.id.iv_right_more);
        ImageView ivRightMoreBlack = helper.getView(R.id.iv_right_more_black);

        // The layout's own row background and text colours, captured once per row before any bind
        // changes them, are what the dark branch shows.
        if (clExam.getTag(R.id.cl_exam) == null)
        {
            // The array order is fixed: index 0 is the background, 1 the English colours, 2 the
            // Chinese colours, and the casts in the dark branch rely on it.
            clExam.setTag(R.id.cl_exam, new Object[]{clExam.getBackground(), tv_en_content.getTextColors(), tv_zh_content.getTextColors()});
        }
        Object[] layoutDefaults = (Object[]) clExam.getTag(R.id.cl_exam);

        tv_grade_type.setText(item.type_name);

        helper.setText(R.id.tv_en_content,item.en_title);
        helper.setText(R.id.tv_zh_content,item.cn_title);
        
        // The flag is read on every bind, so rows rebound after a mode change pick up the new look
        // without recreating the adapter.
        if (SpUtil.isDarkModeUi())
        {
            ivRightMore.setVisibility(View.VISIBLE);
            ivRightMoreBlack.setVisibility(View.INVISIBLE);
            clExam.setBackground((Drawable) layoutDefaults[0]);
            tv_en_content.setTextColor((ColorStateList) layoutDefaults[1]);
            tv_zh_content.setTextColor((ColorStateList) layoutDefaults[2]);
            // Only types 1 and 3 get their own dark badge; type 2 and any other value, for example
            // 0 or 4, show bg_ai_grade_one.
            if(item.type == 1) tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_two_black));
            else if(item.type == 2) tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_one));
            else if(item.type == 3) tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_three_black));
            else  tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_one));

        }else
        {
            ivRightMore.setVisibility(View.INVISIBLE);
            ivRightMoreBlack.setVisibility(View.VISIBLE);
            tv_en_content.setTextColor(UiUtil.getColor(R.color.black));
            tv_zh_content.setTextColor(UiUtil.getColor(R.color.black_text_24));
            // Light mode pairs a row background with a badge per type, e.g. type 3 gives
            // bg_ai_grade_three_cl and bg_ai_grade_three; values other than 1, 2 and 3 fall back
            // to the type 2 pair.
            if(item.type == 1)
            {
                clExam.setBackgroundResource(R.drawable.bg_ai_grade_two_cl);
                tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_two));
            }
            else if(item.type == 2)
            {
                clExam.setBackgroundResource(R.drawable.bg_ai_grade_one_cl);
                tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_one));
            }
            else if(item.type == 3)
            {
                clExam.setBackgroundResource(R.drawable.bg_ai_grade_three_cl);
                tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_three));
            }
            else
            {
                clExam.setBackgroundResource(R.drawable.bg_ai_grade_one_cl);
                tv_grade_type.setBackground(context.getDrawable(R.drawable.bg_ai_grade_one));
            }
            
        }

    }
    

}
