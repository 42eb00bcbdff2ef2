/*
 * Binds role list entries into item_ai_home_view rows, each showing an avatar, a name and an
 * introduction. A time label's text depends on the entry's vip_open flag and on the viewer VIP
 * flag that the caller passes to setVipData.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.AiHomeindexBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;

public class AihomeAdapter extends BaseQuickAdapter<AiHomeindexBean.DataBean.RoleListBean, BaseViewHolder> {
    private Context context;
    private int is_vip;
    public AihomeAdapter(Context context) {
        super(R.layout.item_ai_home_view);
        this.context = context;
    }

    /**
     * Only stores the flag, so rows already on screen keep their old label until they are bound
     * again; a caller changing it needs a refresh to see the effect.
     */
    public void setVipData(int is_vip){
        this.is_vip = is_vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, AiHomeindexBean.DataBean.RoleListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_im_time = helper.getView(R.id.tv_im_time);;
        TextView tv_en_content = helper.getView(R.id.tv_en_content);
        TextView tv_zh_content = helper.getView(R.id.tv_zh_content);
        GlideUtil.showHead(item.profile_photo, iv_img, R.drawable.fmnologin);
        tv_zh_content.setText(item.name);
        tv_en_content.setText(item.introduction);
        // The locked label appears only when vip_open is 1 and is_vip is not 1; is_vip starts at
        // 0, so before setVipData is called every VIP-only role reads as locked.
        if (item.vip_open == 1){
            if (is_vip == 1){
                // The L suffix keeps the multiplication in long arithmetic, so update_time is
                // scaled to milliseconds (90 becomes 90000) without int overflow on large values.
                tv_im_time.setText(TimeUtils.getFriendlyTimeSpanByNow(item.update_time*1000L));
            }else {
                tv_im_time.setText("待解锁");
            }
        }else {
            tv_im_time.setText(TimeUtils.getFriendlyTimeSpanByNow(item.update_time*1000L));
        }


    }
}
