/*
 * Binds each of today's punch-class tasks to a card with a cover image, the task title, a
 * checked-in count, and a horizontal strip of at most three avatars from the item's portrait list.
 * Every bind creates a new WhiteImageAdapter and horizontal layout manager for the nested
 * RecyclerView, then replaces its data with setNewData.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetPunchClassTodayTaskBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.WhiteImageAdapter;
import com.cn.rendavan.util.GlideBlurTransformation;
import com.cn.rendavan.util.GlideUtil;

public class HomeTodayPunchAdapter extends BaseQuickAdapter<GetPunchClassTodayTaskBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public HomeTodayPunchAdapter(Context context) {
        super(R.layout.item_home_punch);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetPunchClassTodayTaskBean.DataBean.ListBean item) {
        TextView tvStart = helper.getView(R.id.tvStart);

        ImageView iv = helper.getView(R.id.image);
        GlideUtil.showRectCrop(item.getBroadwisecover(), iv, R.mipmap.lodingimage);

        RecyclerView recyclerView2 = helper.getView(R.id.recyclerdImage);
        WhiteImageAdapter whiteImageAdapter = new WhiteImageAdapter(context);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager4);
        recyclerView2.setAdapter(whiteImageAdapter);
        // subList(0, 3) is a view of the first three portraits, so a list of 5 shows 3. Lists of
        // three or fewer, including an empty one, are passed whole.
        if (item.getPortraitlist().size() > 3) {
            whiteImageAdapter.setNewData(item.getPortraitlist().subList(0, 3));
        } else {
            whiteImageAdapter.setNewData(item.getPortraitlist());
        }
        helper.setText(R.id.tvContext, item.getThisitemstitle());
        helper.setText(R.id.tvLook, item.getIsclockincount() + "人已打卡");
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
        // The same ImageView already received a showRectCrop load above. Glide replaces an earlier
        // request made into the same view, so this blurred load through GlideBlurTransformation is
        // the one that ends up on iv.
        Glide.with(context).load(item.getBroadwisecover()).apply(bitmapTransform).into(iv);
    }
}
