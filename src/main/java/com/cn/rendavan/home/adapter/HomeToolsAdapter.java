/*
 * Renders each recommended tool item with its title, synopsis, participant count, a horizontal tag
 * list, up to four avatars, a price row shaped by pricetype, and an optional slanted corner mark.
 * Both nested RecyclerViews get a new horizontal layout manager and adapter on each bind, and
 * their contents are replaced through setNewData.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.RedImageAdapter;
import com.cn.rendavan.adapters.fmadapter.HomeTagsAdapter;
import com.cn.rendavan.widget.Textview.LeanTextView;

public class HomeToolsAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeToolsAdapter(Context context) {
        super(R.layout.item_home_tools);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        LeanTextView leanTextView = helper.getView(R.id.leanTextView);

        RecyclerView rvTag = helper.getView(R.id.rvTags);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);
        HomeTagsAdapter homeTagsAdapter = new HomeTagsAdapter(context);
        rvTag.setAdapter(homeTagsAdapter);
        // All tags are passed through, unlike the avatar row below, which is capped.
        homeTagsAdapter.setNewData(item.getTags());


        RedImageAdapter redImageAdapter = new RedImageAdapter(context);
        RecyclerView recyclerView = helper.getView(R.id.recyclerdImage);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter(redImageAdapter);
        // Caps avatars at four. A portrait list of 6 becomes subList(0, 4), a view over its first
        // four entries, while shorter lists are used whole.
        if (item.getPortraitlist().size() > 4) {
            redImageAdapter.setNewData(item.getPortraitlist().subList(0, 4));
        } else {
            redImageAdapter.setNewData(item.getPortraitlist());
        }


        LinearLayout llMoney = helper.getView(R.id.llMoney);
        TextView tvRMB = helper.getView(R.id.tvRMB);
        TextView tvMoney = helper.getView(R.id.tvMoney);

        helper.setText(R.id.tvTitle, item.getName());

        helper.setText(R.id.tvAdd, item.getSynopsis());
        helper.setText(R.id.tvJoinNum, item.getReadnum() + "人正在参与");

        // Only values 1 to 4 change the price views. Any other pricetype leaves llMoney, tvRMB and
        // tvMoney as they were last set on this holder.
        switch (item.getPricetype()) {
            /*  不显示价格  */
            case 3:
                llMoney.setVisibility(View.GONE);
                break;
            /*  免费  */
            case 2:
                // For a free item, tvRMB is hidden and tvMoney shows the free label alone in the
                // red color.
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.GONE);
                tvMoney.setTextColor(context.getResources().getColor(R.color.red_text_c7));
                tvMoney.setText("免费");
                break;
            /*  付费  */
            case 1:
                // tvRMB is made visible again here because case 2 may have hidden it on this
                // reused holder. Both labels take the red color, with a currency sign before the
                // regular price.
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.VISIBLE);

                tvRMB.setTextColor(context.getResources().getColor(R.color.red_text_c7));

                tvMoney.setTextColor(context.getResources().getColor(R.color.red_text_c7));
                tvRMB.setText("¥");
                tvMoney.setText(item.getPrice());
                break;
            /*  预约付费  */
            case 4:
                // Uses the same layout as the paid case but in the green color, with a reservation
                // prefix and the presale price in place of the regular price.
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.VISIBLE);

                tvRMB.setTextColor(context.getResources().getColor(R.color.color_2FB581));

                tvMoney.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                tvRMB.setText("预约¥");
                tvMoney.setText(item.getPresaleprice());
                break;
        }

        // A non-empty corner mark is drawn by LeanTextView rotated to 45 degrees. An empty one
        // hides the view.
        if (!item.getCornermark().isEmpty()) {
            leanTextView.setVisibility(View.VISIBLE);
            leanTextView.setmDegrees(45);
            leanTextView.setText(item.getCornermark());
        } else {
            leanTextView.setVisibility(View.GONE);
        }
    }
}
