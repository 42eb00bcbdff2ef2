/*
 * Binds purchased-order beans into item_sub_layout rows and wires each row's refund and menu
 * actions. convert fills the title and counters, joins the album's category names, shows update
 * and completion state, picks a square or rectangular cover by resource type, and sets three
 * refund-related views from refundstatus. The context passed to the constructor is used for
 * colors, drawables, starting StudentRefoundDetialActivity and building a DialogIsbug. The
 * dialogIsbug field holds only the dialog most recently opened from any row.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.refound.StudentRefoundDetialActivity;
import com.cn.rendavan.dialog.DialogIsbug;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.fmvo.FmOrderBean;

public class ShequIsBuyAdapter extends BaseQuickAdapter<FmOrderBean.DataBean.ListBean, BaseViewHolder> {

    public ShequIsBuyAdapter(Context mContext) {
        super(R.layout.item_sub_layout);
        this.context = mContext;

    }

    Context context;
    DialogIsbug dialogIsbug;

    @Override
    protected void convert(BaseViewHolder helper, final FmOrderBean.DataBean.ListBean item) {
        ImageView logo = helper.getView(R.id.logo);//正方形
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView iconview = helper.getView(R.id.iv_icon);
        ImageView iv_more = helper.getView(R.id.iv_more);
        ImageView imVideo = helper.getView(R.id.imVideo);//长方形
        ImageView ivUpdate = helper.getView(R.id.ivUpdate);//更新icon
        TextView updatenum = helper.getView(R.id.updatenum);//数量
        TextView updatedata = helper.getView(R.id.updatedata);//更新时间
        TextView tv_tuiing = helper.getView(R.id.tv_tuiing);
        // The same image URL is loaded into both cover views so that either one can be shown once
        // resourcetype is checked below.
        GlideUtil.showRectCrop(item.getImage(), logo);
        GlideUtil.showRectCrop(item.getImage(), imVideo);
        helper.setText(R.id.titlename, item.getName());
        helper.setText(R.id.playaynum, item.getPlaynum());
        helper.setText(R.id.count, item.getUpdateaudionum());
        helper.setText(R.id.collectionnum, item.getSubscribenum());
        // Joins category names with "、" and no trailing separator, e.g. ["A","B","C"] gives
        // "A、B、C" and a single name stays bare. An empty list leaves the text empty, and the list
        // itself must be non-null.
        String str = "";
        for (int i = 0; i < item.getAlbumcategorylist().size(); i++) {
            if (i == (item.getAlbumcategorylist().size() - 1)) {
                str += item.getAlbumcategorylist().get(i).getName();
            } else {
                str += item.getAlbumcategorylist().get(i).getName() + "、";
            }
        }

        helper.setText(R.id.innergridview, str);

        //是否更新0否 1是
        if ("1".equals(item.getIsupdate())){
            ivUpdate.setVisibility(View.VISIBLE);
        }else {
            ivUpdate.setVisibility(View.GONE);
        }
        // getUpdatefinish must not be null here, since equals is called on it. "1" shows only
        // updatenum with "已完结". Otherwise both texts show, e.g. updatetime "T", updatefinish "0"
        // and scheduleplan "20" give "T更新 | " and "已更新0/20". Both branches set visibility and
        // color on each view because holders are recycled.
        if (item.getUpdatefinish().equals("1")) {
            //已完结
            updatedata.setVisibility(View.GONE);
            updatenum.setVisibility(View.VISIBLE);
            updatenum.setText("已完结");
            updatenum.setTextColor(context.getResources().getColor(R.color.lanseziti));
        } else {
            //未完结
            updatedata.setVisibility(View.VISIBLE);
            updatenum.setVisibility(View.VISIBLE);
            updatedata.setText(item.getUpdatetime() + "更新 | ");
            updatedata.setTextColor(context.getResources().getColor(R.color.gray));
            updatenum.setTextColor(context.getResources().getColor(R.color.gray));
            updatenum.setVisibility(View.VISIBLE);
            updatenum.setText("已更新" + item.getUpdatefinish() + "/" + item.getScheduleplan());
        }
        // Resourcetype "1" shows the square logo without the play tag; every other value, null
        // included, shows the rectangular imVideo together with ivPlayTag.
        if ("1".equals(item.getResourcetype())) {
            logo.setVisibility(View.VISIBLE);
            imVideo.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.GONE);
            imVideo.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.VISIBLE);
        }
        // Statuses 0 and 5 hide tv_tuiing, while 1–4 and 6–8 show it; all of 0–8 show iv_more and
        // hide iconview. Status 9 hides both tv_tuiing and iv_more and shows iconview with the
        // icon_tui background. Values outside 0–9 change none of the three views, so they keep
        // what the recycled holder last had.
        switch (item.getRefundstatus()) {
            case 0:
                tv_tuiing.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 1:
                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 2:
                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 3:
                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 4:

                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 5:
                tv_tuiing.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 6:
                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 7:
                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 8:

                tv_tuiing.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.VISIBLE);
                iconview.setVisibility(View.GONE);
                break;
            case 9:
                tv_tuiing.setVisibility(View.GONE);
                iconview.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);
                iconview.setBackground(context.getResources().getDrawable(R.mipmap.icon_tui));
                break;
        }
        // Listeners are created anew on every bind, so the captured item matches the row currently
        // shown. The order id travels under the "orderid" extra.
        tv_tuiing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentRefoundDetialActivity.class);
                intent.putExtra("orderid", item.getOrderid());
                context.startActivity(intent);
            }
        });

        // Builds a new dialog on each click from the order id, refund status, isgive and
        // buyagainstatus, using ActionSheetDialogStyle and closing on outside touch. It replaces
        // any dialog previously stored in dialogIsbug.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIsbug = new DialogIsbug(context,
                        item.getOrderid(), item.getRefundstatus(),
                        item.getIsgive(), item.getBuyagainstatus());
                dialogIsbug.setStyle(R.style.ActionSheetDialogStyle);
                dialogIsbug.setCanceledOnTouchOutside(true);
                dialogIsbug.showDialog(1);
            }
        });

    }
}
