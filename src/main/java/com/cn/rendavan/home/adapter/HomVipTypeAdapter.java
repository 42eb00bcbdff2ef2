/*
 * Renders the membership plan list. Each row gets the plan's name, expiry text, subject allowance
 * and optional price-reduction badge. A style is then chosen from the plan id. Finally the row
 * shows either a plain card or a highlighted selected card. The selected row is the one whose
 * adapter position equals check_postion, which setCheck stores before every row is redrawn. The
 * plain card (cl_vip_view) and the selected card (cl_vip_check) carry copies of the same texts, so
 * changing the selection only toggles which card is visible.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.views.ShadowDrawable;

/**
 * 首页Vip列表适配器，按id（1~4）使用不同的样式
 */
public class HomVipTypeAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.VipdatalistBean, BaseViewHolder> {
    /**
     * Used to load the drawables for the selected card and the subject-label backgrounds in
     * convert.
     */
    Context context;
    public HomVipTypeAdapter(Context context) {
        super(R.layout.item_home_vip_type);
        this.context=context;
    }

    /**
     * Starts at 0, so until setCheck is called the row at adapter position 0 is drawn as selected.
     */
    private int check_postion;

    /**
     * Stores the new selection and calls notifyDataSetChanged so every bound row runs convert
     * again. The value is compared with getAdapterPosition, so callers must pass a position in
     * that same space.
     */
    public void setCheck(int check_postion) {
        this.check_postion = check_postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.VipdatalistBean info) {
        ConstraintLayout cl_vip_view=helper.getView(R.id.cl_vip_view);
        ConstraintLayout cl_vip_check=helper.getView(R.id.cl_vip_check);
        ImageView iv_right_top=helper.getView(R.id.iv_right_top);
        ImageView iv_vip_logo=helper.getView(R.id.iv_vip_logo);
        TextView tv_subtract=helper.getView(R.id.tv_subtract);
        TextView tv_vip_name=helper.getView(R.id.tv_vip_name);
        TextView tv_vip_time=helper.getView(R.id.tv_vip_time);
        TextView tv_class_num=helper.getView(R.id.tv_class_num);
        TextView tv_vip_type=helper.getView(R.id.tv_vip_type);
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_vip_class=helper.getView(R.id.tv_vip_class);
        View  super_vip=helper.getView(R.id.super_vip);

        // Each text is written twice, once for the plain card and once for the selected card, so
        // both stay in step whichever is shown.
        tv_vip_name.setText(info.getVipname());
        tv_vip_type.setText(info.getVipname());
        tv_vip_time.setText(info.getExpire_txt());
        tv_time.setText(info.getExpire_txt());

        // A subject count of 0 shows the "all subjects" label. Any other count n shows "n subjects
        // to choose", for example 3 gives "可选3门科目".
        if(info.getSelectsubjectnum()==0){
            tv_class_num.setText("全部科目");
            tv_vip_class.setText("全部科目");
        }else {
            tv_class_num.setText("可选"+info.getSelectsubjectnum()+"门科目");
            tv_vip_class.setText("可选"+info.getSelectsubjectnum()+"门科目");
        }


        // A null or empty reduction hides the badge and the corner image. Otherwise the string is
        // parsed as a double only to decide visibility, while the displayed amount is the same
        // string cut at its first dot.
        if(info.getReductionprice()!=null&&!"".equals(info.getReductionprice())){
            double _reductionprice=Double.parseDouble(info.getReductionprice());
            String reductionprice=info.getReductionprice();
            // This is truncation, not rounding: "20.50" displays as 20 and "19.99" as 19. "0.5"
            // parses to 0.5, which is above zero, so the badge is shown with an amount of 0.
            if(reductionprice.contains(".")){
                reductionprice= reductionprice.substring(0, reductionprice.indexOf("."));
            }
            // Zero or negative amounts such as "0" or "0.00" hide the badge. GONE removes the
            // badge's space, while INVISIBLE keeps the corner image's space.
            if(_reductionprice>0){
                tv_subtract.setVisibility(View.VISIBLE);
                iv_right_top.setVisibility(View.VISIBLE);
                tv_subtract.setText("立减¥"+reductionprice);
            }else {
                tv_subtract.setVisibility(View.GONE);
                iv_right_top.setVisibility(View.INVISIBLE);
            }
        }else {
            tv_subtract.setVisibility(View.GONE);
            iv_right_top.setVisibility(View.INVISIBLE);
        }

        // Maps the string ids "1" to "4" onto style indexes 0 to 3. Any other id leaves -1, no
        // case in the next switch matches, and no logo, background or color calls are made for
        // that row.
        int vipIndex=-1;
        switch (info.getId()) {
            case "1":
                vipIndex=0;
                break;
            case "2":
                vipIndex=1;
                break;
            case "3":
                vipIndex=2;
                break;
            case "4":
                vipIndex=3;
                break;
        }
        // Each case loads the plan's main image into the logo with the same placeholder. It then
        // sets its own corner image, selected-card background, subject-label backgrounds and name
        // and expiry colors. tv_time gets the same color in all four cases.
        switch (vipIndex){
            case 0:
                GlideLoadUtils.getInstance().showRectCrop(info.getMain_image(),iv_vip_logo,R.mipmap.icon_vip_type_logo);
                GlideLoadUtils.getInstance().showRectCropTopRight(R.mipmap.icon_vip_one_rt,iv_right_top,R.mipmap.icon_vip_one_rt,6);
                cl_vip_check.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_one_type));
                tv_class_num.setBackgroundResource(R.mipmap.icon_vip_one_itembg);
                tv_vip_name.setTextColor(Color.parseColor("#5A87CB"));
                tv_vip_time.setTextColor(Color.parseColor("#5A87CB"));
                tv_time.setTextColor(Color.parseColor("#8E849D"));

                tv_vip_class.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_one_class));
                tv_vip_class.setTextColor(Color.parseColor("#3C6CAD"));
                break;
            case 1:
                GlideLoadUtils.getInstance().showRectCrop(info.getMain_image(),iv_vip_logo,R.mipmap.icon_vip_type_logo);
                GlideLoadUtils.getInstance().showRectCropTopRight(R.mipmap.icon_vip_trt,iv_right_top,R.mipmap.icon_vip_trt,6);
                cl_vip_check.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_two_type));
                tv_class_num.setBackgroundResource(R.mipmap.icon_vip_titembg);
                tv_time.setTextColor(Color.parseColor("#8E849D"));
                tv_vip_name.setTextColor(Color.parseColor("#A86213"));
                tv_vip_time.setTextColor(Color.parseColor("#A86213"));

                tv_vip_class.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_two_class));
                tv_vip_class.setTextColor(Color.parseColor("#AD783C"));

                break;
            case 2:
                GlideLoadUtils.getInstance().showRectCrop(info.getMain_image(),iv_vip_logo,R.mipmap.icon_vip_type_logo);
                GlideLoadUtils.getInstance().showRectCropTopRight(R.mipmap.icon_vip_thrt,iv_right_top,R.mipmap.icon_vip_thrt,6);
                cl_vip_check.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_three_type));
                tv_class_num.setBackgroundResource(R.mipmap.icon_vip_thitembg);
                tv_vip_time.setTextColor(Color.parseColor("#7536D0"));
                tv_vip_name.setTextColor(Color.parseColor("#7536D0"));
                tv_time.setTextColor(Color.parseColor("#8E849D"));
                tv_vip_class.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_three_class));
                tv_vip_class.setTextColor(Color.parseColor("#AA8ED7"));
                break;

            case 3:
                GlideLoadUtils.getInstance().showRectCrop(info.getMain_image(),iv_vip_logo,R.mipmap.icon_vip_type_logo);
                GlideLoadUtils.getInstance().showRectCropTopRight(R.mipmap.icon_vip_frt,iv_right_top,R.mipmap.icon_vip_frt,6);
                cl_vip_check.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_four_type));
                tv_class_num.setBackgroundResource(R.mipmap.icon_vip_fitembg);
                tv_vip_time.setTextColor(Color.parseColor("#CE613F"));
                tv_vip_name.setTextColor(Color.parseColor("#CE613F"));
                tv_time.setTextColor(Color.parseColor("#8E849D"));
                tv_vip_class.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_four_class));
                tv_vip_class.setTextColor(Color.parseColor("#8F4B27"));
                break;
        }


        // The plain card's shadow is applied again on every bind, with the same arguments for
        // every plan.
        ShadowDrawable.setShadowDrawable(cl_vip_view, Color.parseColor("#ffffff"), 18,  Color.parseColor("#80D6D6D6"), 18,1,1);


        // The selected row hides the plain card and shows the selected card. Its super_vip overlay
        // appears only for id "4". Unselected rows hide both the selected card and the overlay,
        // which resets a recycled view that was selected earlier.
        if (check_postion == helper.getAdapterPosition()) {
            cl_vip_check.setVisibility(View.VISIBLE);
            if("4".equals(info.getId())){
                super_vip.setVisibility(View.VISIBLE);
            }else {
                super_vip.setVisibility(View.GONE);
            }
            cl_vip_view.setVisibility(View.GONE);
        } else {
            cl_vip_view.setVisibility(View.VISIBLE);
            super_vip.setVisibility(View.GONE);
            cl_vip_check.setVisibility(View.GONE);
        }

    }
}
