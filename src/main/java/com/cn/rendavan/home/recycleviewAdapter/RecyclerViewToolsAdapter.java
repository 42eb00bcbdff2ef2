/*
 * Binds one recommended-content item into the item_home_tools card. Inside the card are two nested
 * horizontal lists: tags through HomeTagsAdapter and up to four portraits through RedImageAdapter.
 * The card also has a price row chosen by price type and a slanted corner-mark label. Each bind
 * creates new layout managers and adapters for both inner lists and replaces the old ones. This
 * keeps a reused row from showing the previous item's tags or portraits.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.RedImageAdapter;
import com.cn.rendavan.adapters.fmadapter.HomeTagsAdapter;
import com.cn.rendavan.widget.Textview.LeanTextView;

public class RecyclerViewToolsAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecyclerViewToolsAdapter(Context context) {
        super(R.layout.item_home_tools);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {

        LeanTextView leanTextView = helper.getView(R.id.leanTextView);
        // Uses a horizontal LinearLayoutManager so the tags scroll sideways inside the card rather
        // than stacking.
        RecyclerView rvTags = helper.getView(R.id.rvTags);
        //设置标签列表的布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(layoutManager);
        //设置适配器
        HomeTagsAdapter tagsAdapter = new HomeTagsAdapter(context);
        rvTags.setAdapter(tagsAdapter);

        // The tag list is given to the inner adapter as it is; this adapter does no filtering.
        tagsAdapter.setNewData(item.getTags());
        RedImageAdapter homeTagsSingleAdapter = new RedImageAdapter(context);
        RecyclerView recyclerdImage = helper.getView(R.id.recyclerdImage);
        //设置头像列表的布局
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        //设置布局管理器
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerdImage.setLayoutManager(layoutManager1);

        //设置适配器
        recyclerdImage.setAdapter(homeTagsSingleAdapter);

        // At most four portraits are shown. For six portraits, subList(0, 4) passes indices 0 to
        // 3. subList returns a view backed by the item's own list, not a copy. getPortraitlist()
        // must not be null, because size() is called on it.
        if (item.getPortraitlist().size() > 4) {
            homeTagsSingleAdapter.setNewData(item.getPortraitlist().subList(0, 4));
        } else {
            homeTagsSingleAdapter.setNewData(item.getPortraitlist());
        }

        LinearLayout llMoney = (LinearLayout)helper.getView(R.id.llMoney);
        TextView tvRMB = (TextView) helper.getView(R.id.tvRMB);
        TextView tvMoney = (TextView) helper.getView(R.id.tvMoney);


        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvAdd, item.getSynopsis());
        helper.setText(R.id.tvJoinNum, item.getReadnum() + "人正在参与");

        // Price types: 1 shows "¥" and the price in red. 2 hides the currency sign and shows "免费"
        // (free) in red. 3 hides the whole price row. 4 shows "预约¥" (presale) and the presale
        // price in green. Any other value changes nothing, so a reused row keeps the price row
        // from its previous bind.
        switch (item.getPricetype()) {
            case 1:
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.VISIBLE);
                tvRMB.setTextColor(context.getResources().getColor(R.color.red_text_c7));
                tvMoney.setTextColor(context.getResources().getColor(R.color.red_text_c7));
                tvRMB.setText("¥");
                tvMoney.setText(item.getPrice());
                break;
            // The currency text is not reset here because the currency view is hidden. Cases 1 and
            // 4 set both its text and its visibility when they show it again.
            case 2:
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.GONE);
                tvMoney.setTextColor(context.getResources().getColor(R.color.red_text_c7));
                tvMoney.setText("免费");
                break;
            case 3:
                llMoney.setVisibility(View.GONE);
                break;

            case 4:
                llMoney.setVisibility(View.VISIBLE);
                tvRMB.setVisibility(View.VISIBLE);
                tvRMB.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                tvMoney.setTextColor(context.getResources().getColor(R.color.color_2FB581));
                tvRMB.setText("预约¥");
                tvMoney.setText(item.getPresaleprice());
                break;
            default:
                break;
        }

        // An empty corner mark hides the label. getCornermark() must not be null, because
        // isEmpty() is called on it.
        if (item.getCornermark().isEmpty()){
            leanTextView.setVisibility(View.GONE);
        }else{
            leanTextView.setVisibility(View.VISIBLE);
            // setmDegrees(45) is set before the text on every bind, so each reused row gets the
            // same slant.
            leanTextView.setmDegrees(45);
            leanTextView.setText(item.getCornermark());
        }


    }
}
