/*
 * Binds topic cards, each with a "#"-prefixed name, a line of interaction and view counts, and a
 * photo with rounded corners. Two markers, tvFace and ivTop, are shown only when isfollow or istop
 * equals "1".
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexTalkListBean;
import com.cn.rendavan.R;

public class ShequHuatiRightAdapter extends BaseQuickAdapter<GetCommunityIndexTalkListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public ShequHuatiRightAdapter(Context context) {
        super(R.layout.item_sq_huati_choose);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexTalkListBean.DataBean.ListBean item) {
        ImageView ivwzLogo = helper.getView(R.id.ivwzLogo);
        ImageView ivTop = helper.getView(R.id.ivTop);
        TextView tvFace = helper.getView(R.id.tvFace);
        // For example, dynamicsnum 12 and browsenum 340 give "12互动·340次浏览".
        helper.setText(R.id.tvwzContext, item.getDynamicsnum() + "互动·" + item.getBrowsenum() + "次浏览");
        helper.setText(R.id.tvwzTitle, "#" + item.getName());
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
        // RoundedCorners(20) rounds the loaded bitmap's corners with a 20-pixel radius. Only this
        // option set is applied to the photo.
        RequestOptions optionsYuan = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getPhoto()).apply(optionsYuan).into(ivwzLogo);

        // The constant-first equals treats null, or any value other than "1", as false and hides
        // the marker. Both markers are set on every bind, which keeps recycled rows correct.
        if ("1".equals(item.getIsfollow())) {
            tvFace.setVisibility(View.VISIBLE);
        } else {
            tvFace.setVisibility(View.GONE);
        }
        if ("1".equals(item.getIstop())) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }
}
