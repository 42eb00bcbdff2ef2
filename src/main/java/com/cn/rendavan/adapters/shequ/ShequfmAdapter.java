/*
 * Binds each album item into a subscription row. The cover goes into one of two image views, and
 * resourcetype picks which one shows. The row also shows play, episode and subscriber counts and
 * the category names joined into one line. A status line is either a finished label or the update
 * time with progress, and a badge appears when isupdate is "1".
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmSubDataVo;

public class ShequfmAdapter extends BaseQuickAdapter<FmSubDataVo.DataBean.ListBran, BaseViewHolder> {
    /**
     * Used only to resolve colour resources for the status texts.
     */
    Context context;

    public ShequfmAdapter(Context context) {
        super(R.layout.item_sub_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmSubDataVo.DataBean.ListBran item) {
        ImageView img = helper.getView(R.id.logo);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView iv_more = helper.getView(R.id.iv_more);
        ImageView imVideo = helper.getView(R.id.imVideo);
        ImageView iv_tag = helper.getView(R.id.ivUpdate);
        TextView updatenum = helper.getView(R.id.updatenum);
        TextView updatedata = helper.getView(R.id.updatedata);
        TextView tv_tuiing = helper.getView(R.id.tv_tuiing);
        // Both cover views are loaded on every bind; the resourcetype check below decides which
        // one is visible.
        GlideUtil.showRectCrop(item.getImage(), img);
        GlideUtil.showRectCrop(item.getImage(), imVideo);
        helper.setText(R.id.titlename, item.getName());
        helper.setText(R.id.playaynum, item.getPlaynum());
        helper.setText(R.id.count, item.getUpdateaudionum());
        helper.setText(R.id.collectionnum, item.getSubscribenum());
        // Names are joined with "、" and no trailing separator: ["A","B","C"] gives "A、B、C", and an
        // empty list leaves "".
        String txginfo = "";
        for (int i = 0; i < item.getAlbumcategorylist().size(); i++) {
            if (i == item.getAlbumcategorylist().size() - 1) {
                txginfo = txginfo + item.getAlbumcategorylist().get(i).getName();
            } else {
                txginfo = txginfo + item.getAlbumcategorylist().get(i).getName() + "、";
            }
        }

        helper.setText(R.id.innergridview, txginfo);
        // updatefinish "1" shows only the finished label in the lanseziti colour. Otherwise the
        // update time and "已更新<updatefinish>/<scheduleplan>" show, for example "3" and "10" give
        // .../3/10. getUpdatefinish() must not be null.
        if (item.getUpdatefinish().equals("1")) {
            updatedata.setVisibility(View.GONE);
            updatenum.setVisibility(View.VISIBLE);
            updatenum.setText("已完结");
            updatenum.setTextColor(context.getResources().getColor(R.color.lanseziti));
        } else {
            updatedata.setVisibility(View.VISIBLE);
            updatenum.setVisibility(View.VISIBLE);
            updatedata.setText(item.getUpdatetime() + "更新 | ");
            updatedata.setTextColor(context.getResources().getColor(R.color.gray));
            updatenum.setTextColor(context.getResources().getColor(R.color.gray));
            updatenum.setVisibility(View.VISIBLE);
            updatenum.setText("已更新" + item.getUpdatefinish() + "/" + item.getScheduleplan());
        }
        // Only "1" shows the plain cover; any other value shows the video cover with its play
        // mark.
        if ("1".equals(item.getResourcetype())) {
            img.setVisibility(View.VISIBLE);
            imVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.GONE);
            imVideo.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.VISIBLE);
        }
        // Both branches set the badge's visibility because rows are recycled and could otherwise
        // keep a stale badge.
        if ("1".equals(item.getIsupdate())) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
    }
}
