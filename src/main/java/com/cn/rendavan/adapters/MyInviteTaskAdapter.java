/*
 * Lists invite tasks in item_my_invite_task rows. Each row shows the task image, "邀请N人注册" (invite
 * N people to register) from getInvite_num, "获得" (obtain) plus the reward title, a cd1d1d1
 * background when isCheck is true, and a status badge in tv_more. convert runs on each bind of a
 * recycled row, so a property it sets in one branch has to be set in the others too.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.InvitaTaskListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class MyInviteTaskAdapter extends BaseQuickAdapter<InvitaTaskListBean.DataBean, BaseViewHolder> {


    private Context context;

    public MyInviteTaskAdapter(Context context) {
        super(R.layout.item_my_invite_task);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitaTaskListBean.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_more = helper.getView(R.id.tv_more);
        ConstraintLayout cl_top_view = helper.getView(R.id.cl_top_view);
        GlideUtil.showHead(item.getImage(), iv_img, R.mipmap.icon_clock_in_class);
        helper.setText(R.id.tv_content_sub, "邀请" + item.getInvite_num() + "人注册");
        helper.setText(R.id.tv_content, "获得" + item.getTitle());

        // Both branches set the background, so a recycled row never keeps the cd1d1d1 highlight
        // from another item.
        if (item.isCheck()) {
            cl_top_view.setBackgroundColor(context.getResources().getColor(R.color.cd1d1d1));
        } else {
            cl_top_view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Status picks the badge's text, colour and background: 0 not yet open, 1 in progress with
        // white text, 2 claim reward, 3 task failed, 4 claimed. A value outside 0 to 4 matches no
        // case, so the badge keeps whatever the recycled row last showed.
        switch (item.getStatus()) {
            case 0:
                tv_more.setText("暂未开启");
                tv_more.setTextColor(context.getResources().getColor(R.color.black));
                tv_more.setBackgroundResource(R.drawable.bg_cancel50);
                break;
            case 1:
                tv_more.setText("进行中");
                tv_more.setTextColor(context.getResources().getColor(R.color.white));
                tv_more.setBackgroundResource(R.drawable.study_school_detail_bg);
                break;
            case 2:
                tv_more.setText("领取奖励");
                tv_more.setTextColor(context.getResources().getColor(R.color.c_EF8649));
                tv_more.setBackgroundResource(R.drawable.bg_study_over50);
                break;
            case 3:
                tv_more.setText("任务失败");
                tv_more.setTextColor(context.getResources().getColor(R.color.c_EF8649));
                tv_more.setBackgroundResource(R.drawable.bg_study_over50);
                break;
            case 4:
                // For status 4 with again equal to 1, the task is shown like status 0, as not yet
                // open, instead of claimed.
                if (item.getAgain() == 1) {
                    tv_more.setText("暂未开启");
                    tv_more.setTextColor(context.getResources().getColor(R.color.black));
                    tv_more.setBackgroundResource(R.drawable.bg_cancel50);
                } else {
                    tv_more.setText("已领取");
                    tv_more.setTextColor(context.getResources().getColor(R.color.c_EF8649));
                    tv_more.setBackgroundResource(R.drawable.bg_study_over50);

                }
                break;

        }

    }
}
