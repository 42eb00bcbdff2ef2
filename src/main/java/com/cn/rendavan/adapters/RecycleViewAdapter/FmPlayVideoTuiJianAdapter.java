/*
 * Binds one recommended-album row: the name, the play count, up to two tags in a nested horizontal
 * list, and a choice among a VIP image tag, a lock icon and an update marker, driven by the item's
 * type, isvip, isbuy and isupdate flags.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmMainPlayVo;

public class FmPlayVideoTuiJianAdapter extends BaseQuickAdapter<FmMainPlayVo.DataBean.RecommendlistBean, BaseViewHolder> {
    Context context;

    public FmPlayVideoTuiJianAdapter(Context context) {
        super(R.layout.item_zhuanji);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FmMainPlayVo.DataBean.RecommendlistBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        RecyclerView rvTags = helper.getView(R.id.rvTags);

        // A fresh horizontal layout manager and tag adapter are attached on every bind, so a
        // recycled row never keeps the previous item's tag list.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(manager);
        FmTagsAdapter fmTagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(fmTagsAdapter);

        // Only type "2" items can show the VIP tag or the lock. For example, type "2" with isvip
        // "0" and isbuy "0" shows the lock and hides the tag, while type "1" hides both.
        if ("2".equals(item.getType())){
            if ("1".equals(item.getIsvip())){
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(),ivTag,R.mipmap.icon_vip_fm);
            }
            else {
                if ("1".equals(item.getIsbuy())){
                    ivVip.setVisibility(View.GONE);
                }
                else {
                    //未购买，显示锁标
                    ivVip.setVisibility(View.VISIBLE);
                }
                ivTag.setVisibility(View.GONE);
            }
        }
        else {
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
        //是否已更新
        if ("1".equals(item.getIsupdate())){
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
        else {
            ivUpdate.setVisibility(View.GONE);
        }


        tvName.setText(item.getName());
        tvNum.setText(item.getPlaynum());
        // At most the first two tags are shown. With five tags, subList(0, 2) passes indices 0 and
        // 1 as a view backed by the item's own list.
        if (item.getTags().size() > 2) {
            fmTagsAdapter.setNewData(item.getTags().subList(0, 2));
        } else {
            fmTagsAdapter.setNewData(item.getTags());
        }


    }
}
