/*
 * Binds each role entry into an item_ai_role_selection_view card with its name, introduction,
 * half-body photo, a VIP badge and a row of tag labels. The background and text colors depend on
 * SpUtil.isDarkModeUi. Images load through GlideLoadUtils with the constructor context cast to
 * Activity.
 */
package com.cn.rendavan.adapters.oraladapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.RoleListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.util.GlideLoadUtils;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.views.LabelsView;

import java.util.ArrayList;

public class RoleSelectionAdapter extends BaseQuickAdapter<RoleListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Must be an Activity, since convert casts it when loading the role photo.
     */
    private Context context;

    public RoleSelectionAdapter(Context context) {
        super(R.layout.item_ai_role_selection_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoleListBean.DataBean.ListBean entity) {
        ConstraintLayout cl_selection = holder.getView(R.id.cl_selection);
        LabelsView labels = holder.getView(R.id.labels);
        ImageView iv_role_img = holder.getView(R.id.iv_role_img);
        ImageView iv_vip_free = holder.getView(R.id.iv_vip_free);
        TextView tv_role_name = holder.getView(R.id.tv_role_name);
        TextView tv_introduction = holder.getView(R.id.tv_introduction);
        holder.setText(R.id.tv_role_name, entity.name);
        holder.setText(R.id.tv_introduction, entity.introduction);

        // Dark mode sets only the card background. Light mode also sets both texts to black.
        if (SpUtil.isDarkModeUi()) {
            cl_selection.setBackgroundResource(R.drawable.bg_ai_invite_black);
        } else {
            cl_selection.setBackgroundResource(R.mipmap.icon_ai_character_b);
            tv_role_name.setTextColor(UiUtil.getColor(R.color.black));
            tv_introduction.setTextColor(UiUtil.getColor(R.color.black));
        }

        // The badge shows only when vip_open equals 1; any other value, including 0, hides it.
        if (entity.vip_open == 1) {
            iv_vip_free.setVisibility(View.VISIBLE);
        } else {
            iv_vip_free.setVisibility(View.GONE);

        }
        // Loads half_body_photo into iv_role_img. The cast to Activity fails with
        // ClassCastException for any other Context type.
        GlideLoadUtils.getInstance().glideLoad((Activity) context, entity.half_body_photo, iv_role_img, R.mipmap.icon_ai_character);

        // Labels are set only when tags has at least one entry. A null or empty list clears the
        // LabelsView, so a reused card keeps no tags of another role. The provider shows each tag
        // string unchanged.
        if (entity.tags != null && entity.tags.size() > 0) {
            labels.setLabels(entity.tags, false, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        } else {
            labels.setLabels(new ArrayList<String>(), false, null);
        }
    }
}
