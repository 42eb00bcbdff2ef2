/*
 * Binds word-list course rows: logo, title, description, a learner count, a circular progress
 * taken from getIsknowpercent, a study marker, and a type-based tag with an expiry or validity
 * text. The study marker follows one of two modes set by the caller. With setIsFrist(true) it
 * follows each item's getStudytype; otherwise it marks only the row at the index given to
 * setPostion.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.dinuscxj.progressbar.CircleProgressBar;

public class RecycleViewDanCiListAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;
    /**
     * postion defaults to 0 and isFrist to false, so the first row is marked until the caller sets
     * either one.
     */
    int postion;
    boolean isFrist;

    public RecycleViewDanCiListAdapter(Context context) {
        super(R.layout.item_home_danci_list);
        this.context = context;
    }


    public void setIsFrist (boolean isfrist){
        this.isFrist  = isfrist;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {
        ImageView imageView = helper.getView(R.id.logo);
        ImageView ivStudy = helper.getView(R.id.ivStudy);
        ImageView imageTag = helper.getView(R.id.imageTag);
        CircleProgressBar circleProgressBar3 = helper.getView(R.id.custom_progress5);
        GlideUtil.showRectCrop(bean.getImage(), imageView, R.mipmap.lodingimage);
        helper.setText(R.id.titlename, bean.getName());
        helper.setText(R.id.shuoming, bean.getDesc());
        helper.setText(R.id.funame, bean.getSharetext() + "分享");
        helper.setText(R.id.funame, bean.getViewnum() + "人在学习");

        // intValue truncates toward zero, so a percentage of 67.9 shows as 67 on the progress bar.
        circleProgressBar3.setProgress(new Double(bean.getIsknowpercent()).intValue());

        // When isFrist is true, postion is ignored entirely and only getStudytype equal to 1 shows
        // the marker.
        if (isFrist){
            // 学习中
            if (bean.getStudytype() == 1){
                ivStudy.setVisibility(View.VISIBLE);
            }else {
                ivStudy.setVisibility(View.GONE);
            }
        }else if(postion==helper.getLayoutPosition()){
            ivStudy.setVisibility(View.VISIBLE);
        }else{
            ivStudy.setVisibility(View.GONE);
        }
        // Type 1 hides the tag and shows fixed text. Types 2, 3 and 4 each show their own tag
        // icon. For an unlisted type neither the tag nor the date is set, so the holder keeps
        // whatever the previous item left there.
        int type = bean.getType();
        switch (type) {
            case 1:
                imageTag.setVisibility(View.GONE);
                helper.setText(R.id.date, "有效期：随缘");
                break;
            case 2:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));

                // A bought item (getBuy 1) shows its expiry date. An unbought item of type 2 shows
                // fixed text, while types 3 and 4 show getValidity.
                if (1 == bean.getBuy()) {
                    // The L suffix makes the multiplication long, so an int seconds value such as
                    // 2000000000 becomes 2000000000000 ms instead of wrapping around.
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(bean.getExpiretime() * 1000L) + "到期");
                } else {
                    helper.setText(R.id.date, "有效期：随缘");
                }
                break;
            case 3:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
                if (1 == bean.getBuy()) {
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(bean.getExpiretime() * 1000L) + "到期");
                } else {
                    helper.setText(R.id.date, "有效期：" + bean.getValidity());
                }
                break;
            case 4:
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
                if (1 == bean.getBuy()) {
                    helper.setText(R.id.date, PolyvTimeUtils.parseDate(bean.getExpiretime() * 1000L) + "到期");
                } else {
                    helper.setText(R.id.date, "有效期：" + bean.getValidity());
                }
                break;
        }


    }
}
