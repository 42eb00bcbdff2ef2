/*
 * Fills one teacher card per recommended-content item with a head image loaded through GlideUtil
 * over a loading placeholder, the name, play and follow counts, and a sign line. Exactly one of
 * two follow views is shown, chosen from the item's follow flag. Clicks on both follow views are
 * registered with the base adapter, so the hosting screen receives them through its item-child
 * click listener and can tell them apart by view id.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeTeacherAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeTeacherAdapter(Context context) {
        super(R.layout.item_home_teacher);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        TextView guanzhu = helper.getView(R.id.guanzhu);
        TextView isFollow = helper.getView(R.id.isFollow);

        ImageView iv_MaterialLogo = helper.getView(R.id.touxianglogo);
        GlideUtil.showHead(item.getImage(), iv_MaterialLogo, R.mipmap.lodingimage);

        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.bofangnum, item.getPlaynum());
        helper.setText(R.id.guanzhunum, item.getFollownum());

        helper.setText(R.id.shuoming, item.getAnchorsign());
        // Only a flag of exactly 1 shows isFollow. Any other value, including 0, shows guanzhu
        // instead, so one view of the pair is visible on every bind.
        if (1 == item.getIsfollow()) {
            isFollow.setVisibility(View.VISIBLE);
            guanzhu.setVisibility(View.GONE);

        } else {
            isFollow.setVisibility(View.GONE);
            guanzhu.setVisibility(View.VISIBLE);

        }
        helper.addOnClickListener(R.id.isFollow);
        helper.addOnClickListener(R.id.guanzhu);

    }
}
