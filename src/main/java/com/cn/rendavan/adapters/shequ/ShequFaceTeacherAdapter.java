/*
 * Binds followed-anchor list beans into item_focus_layout rows. The header URL goes to
 * GlideUtil.showHead with no_login_icon as its third argument, and four text views are filled from
 * the bean.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FocusBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class ShequFaceTeacherAdapter extends BaseQuickAdapter<FocusBean.DataBean.ListBean, BaseViewHolder> {
    public ShequFaceTeacherAdapter(Context mContext) {
        super(R.layout.item_focus_layout);
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder helper, FocusBean.DataBean.ListBean item) {
        ImageView logo = helper.getView(R.id.logo);
        TextView updatenum = helper.getView(R.id.updatenum);
        GlideUtil.showHead(item.getAnchorheader(), logo, R.drawable.no_login_icon);
        // Mapping: titlename gets getAnchorname, playaynum gets getPlaynum, count gets
        // getFollownum and collectionnum gets getAnchorsign.
        helper.setText(R.id.titlename, item.getAnchorname());
        helper.setText(R.id.playaynum, item.getPlaynum());
        helper.setText(R.id.count, item.getFollownum());
        helper.setText(R.id.collectionnum, item.getAnchorsign());
    }


}
