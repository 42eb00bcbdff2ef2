/*
 * Binds rows of a leaderboard of subtitle contributors: name, "通过字幕数N", avatar, a rank badge, and
 * a button for applying for an award. Ranks 1 to 3 show badge images with no text; every other
 * rank shows its number on a transparent background. The button appears only when apply_awards is
 * 1. Tapping it opens AddKefuActivity with the title "申请奖励" and the id from setKefu.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetAlbumIndexRecommendAsksubtitlesBillboardBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.AddKefuActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.GlideUtil;

public class UserSelectAdapter extends BaseQuickAdapter<GetAlbumIndexRecommendAsksubtitlesBillboardBean.DataBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Set through setKefu and read only when the award button is tapped; if it was never set, the
     * bundle carries null as "id".
     */
    String kefu;

    public UserSelectAdapter(Context context) {
        super(R.layout.item_selecter_award);
        this.context = context;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAlbumIndexRecommendAsksubtitlesBillboardBean.DataBean.ListBean item) {
        TextView tv = helper.getView(R.id.tvDIY);
        TextView tvRankingNum = helper.getView(R.id.tvRankingNum);
        ImageView head = helper.getView(R.id.ivUserHeader);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvUpRule, "通过字幕数" + item.getBillboardcount());
        GlideUtil.showHead(item.getPortrait(),head,R.mipmap.ic_launcher);
        // Ranks 1, 2 and 3 clear the text and use icon_ranking1 to icon_ranking3. Any other value,
        // such as 4, shows "4" on a transparent background. This also resets badges left on
        // recycled rows.
        if (1 == item.getRanknum()) {
            tvRankingNum.setText("");
            tvRankingNum.setBackgroundResource(R.mipmap.icon_ranking1);
        } else if (2 == item.getRanknum()) {
            tvRankingNum.setText("");
            tvRankingNum.setBackgroundResource(R.mipmap.icon_ranking2);
        } else if (3 == item.getRanknum()) {
            tvRankingNum.setText("");
            tvRankingNum.setBackgroundResource(R.mipmap.icon_ranking3);
        } else {
            tvRankingNum.setText(item.getRanknum() + "");
            tvRankingNum.setBackgroundResource(R.color.transparent);

        }
        // Only an apply_awards value of exactly 1 shows the button; any other value hides it.
        if (1 == item.getApply_awards()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, but a view with visibility GONE receives no
        // taps, so it fires only on rows where the button is shown.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title","申请奖励");
                bundle.putString("id",kefu);
                PassagewayHandler.jumpActivity(context, AddKefuActivity.class,bundle);
            }
        });

    }
}
