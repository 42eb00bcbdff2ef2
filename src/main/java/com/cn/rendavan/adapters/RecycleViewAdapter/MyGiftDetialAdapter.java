/*
 * Binds items inside a gift pack (GetMyGiftpacksProductBean.DataBean) to item_gift_detial rows.
 * convert writes getContentname, then switches on getContenttype (1 to 8). Each handled type
 * prefixes getEndtime with its own label. Type 3 shows the tvRight text view, and every other
 * handled type shows the ivRight image.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyGiftpacksProductBean;
import com.cn.rendavan.R;

/**
 * 礼包详情
 */

public class MyGiftDetialAdapter extends BaseQuickAdapter<GetMyGiftpacksProductBean.DataBean, BaseViewHolder> {

    public MyGiftDetialAdapter() {
        super(R.layout.item_gift_detial);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyGiftpacksProductBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.getContentname());
        // The local names are crossed over: tvRight holds the view with id tvTime, and tvRightText
        // holds the view with id tvRight.
        TextView tvRight = helper.getView(R.id.tvTime);
        TextView tvRightText = helper.getView(R.id.tvRight);
        ImageView imgFeadText = helper.getView(R.id.ivRight);


        // Both right-side views have their visibility set in every handled case, so recycled rows
        // switch cleanly between the image and the text.
        switch (item.getContenttype()) {
            case 1://录播课
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("录播课有效期：" + item.getEndtime());
                break;
            case 2://精品课
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("精品课有效期：" + item.getEndtime());
                break;
            // The only type that shows the text view instead of the image.
            case 3://打卡课

                tvRightText.setVisibility(View.VISIBLE);
                imgFeadText.setVisibility(View.GONE);

                tvRight.setText("打卡课有效期：" + item.getEndtime());
                break;
            case 4://FM专辑
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("FM专辑有效期：" + item.getEndtime());
                break;
            case 5://题库
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("题库有效期：" + item.getEndtime());

                break;
            case 6://资料包
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("资料包有效期：" + item.getEndtime());

                break;
            case 7://单词本
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("单词本有效期：" + item.getEndtime());
                break;
            case 8://优惠券
                imgFeadText.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                tvRight.setText("优惠券有效期：" + item.getEndtime());
                break;
            // An unknown type changes nothing, so the expiry text and the right-side views keep
            // whatever the row's previous bind set.
            default:
                break;

        }

    }
}
