/*
 * Binds each membership entry to item_my_vip. is_buy chooses between a purchased layout and a
 * not-purchased hint layout, and inside the purchased layout is_expire chooses between active and
 * expired icons.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyVipListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.TimeUtils;

public class MyVipAdapter extends BaseQuickAdapter<GetMyVipListBean, BaseViewHolder> {
    private Context context;

    public MyVipAdapter(Context mcontext) {
        super(R.layout.item_my_vip);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetMyVipListBean item) {
        ImageView iv_es = holder.getView(R.id.iv_es);
        ImageView iv_type_time = holder.getView(R.id.iv_type_time);
        TextView tv_es_vip = holder.getView(R.id.tv_es_vip);
        LinearLayout ll_view_hint = holder.getView(R.id.ll_view_hint);
        LinearLayout ll_time_vip = holder.getView(R.id.ll_time_vip);
        TextView tv_es_vip_Time = holder.getView(R.id.tv_es_vip_Time);
        TextView tv_es_name = holder.getView(R.id.tv_es_name);
        // Both texts are set for every item before the branch, so a recycled holder never keeps a
        // previous row's values in them; the time is formatted by TimeUtils with the pattern
        // yyyy.MM.dd.
        tv_es_vip_Time.setText("有效期至：" + TimeUtils.millis2String(item.time, "yyyy.MM.dd"));
        tv_es_vip.setText("会员科目:" + item.name);
        // The flags are compared as strings with "1" on the literal side, so a null is_buy or
        // is_expire counts as not purchased or not expired instead of throwing.
        if ("1".equals(item.is_buy)){
//            开通
            ll_time_vip.setVisibility(View.VISIBLE);
            ll_view_hint.setVisibility(View.GONE);
            if ("1".equals(item.is_expire)){
                // INVISIBLE, unlike GONE, keeps the badge's space, so the row does not shift
                // between active and expired entries.
                iv_type_time.setVisibility(View.INVISIBLE);
                iv_es.setImageResource(R.mipmap.icon_reading_vip_un);
            }else{
                iv_type_time.setVisibility(View.VISIBLE);
                iv_es.setImageResource(R.mipmap.icon_reading_vip);
            }
        }else{
            ll_view_hint.setVisibility(View.VISIBLE);
            ll_time_vip.setVisibility(View.GONE);
            tv_es_name.setText("科目:" + item.name);
        }
    }
}
