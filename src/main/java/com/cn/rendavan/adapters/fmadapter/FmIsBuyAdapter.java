/*
 * Backs a ListView of purchased albums, filling each row from an FmOrderBean list element and
 * wiring row actions that depend on the order's refund status. getView binds cover, counts, a
 * joined category string, update state and media type, then picks which of the refund label, more
 * button, icon and delete button are shown. The refund label opens StudentRefoundDetialActivity
 * with the order id, the more button opens a DialogIsbug built from the order's fields, and the
 * delete button asks for confirmation before deletefmorder posts an encrypted delete request. The
 * list reference is shared with the caller and replaced by onSetUpdate.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.refound.StudentRefoundDetialActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.CommomDialog;
import com.cn.rendavan.dialog.DialogIsbug;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.AppsHttpRequest;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.vo.BaseMessExtend;
import com.cn.rendavan.vo.fmvo.FmOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmIsBuyAdapter extends BaseAdapter {

    List<FmOrderBean.DataBean.ListBean> itemList;

    /**
     * Holds the dialog opened most recently; each tap on a more button builds a new one and
     * overwrites this field.
     */
    DialogIsbug dialogIsbug;
    Context context;

    /**
     * Selected row index, -1 meaning none; read only by getOnClickCoupon.
     */
    int click;

    private AppsHttpRequest mrequest;

    public FmIsBuyAdapter(Context context, List<FmOrderBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.context = context;
        click = -1;

        mrequest = new AppsHttpRequest(context);
    }


    /**
     * Null while click is negative, else the element at click; an index past the list end throws
     * from List.get.
     */
    public FmOrderBean.DataBean.ListBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    /**
     * Replaces the list reference without copying and asks the ListView to rebind every visible
     * row.
     */
    public void onSetUpdate(List<FmOrderBean.DataBean.ListBean> itemLis) {
        itemList = itemLis;
        this.notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Reuses the Holder from a recycled view when given one; every branch below must set
     * visibility both ways because a recycled row keeps the state of the order it showed before.
     */
    public View getView(final int i, View view, ViewGroup arg2) {
        Holder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_sub_layout, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The same image goes into both views; the resourcetype check below decides which one is
        // visible.
        GlideUtil.showRectCrop(itemList.get(i).getImage(), holder.mLogo);
        GlideUtil.showRectCrop(itemList.get(i).getImage(), holder.imVideo);
        holder.titleText.setText(itemList.get(i).getName());
        holder.mPlayNum.setText(itemList.get(i).getPlaynum());
        holder.mCount.setText(itemList.get(i).getUpdateaudionum());
        holder.mSubPerson.setText(itemList.get(i).getSubscribenum());

        // Joins category names with "、" and no trailing separator: for names A, B, C the loop
        // appends "A、", "B、", then "C" on the last index, giving "A、B、C"; an empty category list
        // leaves the text empty.
        String fencolei = "";
        for (int j = 0; j < itemList.get(i).getAlbumcategorylist().size(); j++) {
            if (j == itemList.get(i).getAlbumcategorylist().size() - 1) {
                fencolei = fencolei + itemList.get(i).getAlbumcategorylist().get(j).getName();
            } else {
                fencolei = fencolei + itemList.get(i).getAlbumcategorylist().get(j).getName() + "、";
            }
        }
        // Comparing from the literal side means a null isupdate hides the badge instead of
        // throwing.
        if ("1".equals(itemList.get(i).getIsupdate())) {
            holder.ivUpdate.setVisibility(View.VISIBLE);
        } else {
            holder.ivUpdate.setVisibility(View.GONE);
        }
        holder.mFenlei.setText(fencolei);
        // When updatefinish is "1" the count is hidden and the time view shows a fixed finished
        // label in lanseziti; otherwise the time gets an updated suffix and the count reads "已更新"
        // plus updatefinish, "/" and scheduleplan, so "3" and "10" give "已更新3/10". The else branch
        // restores colour and visibility a recycled finished row would have changed.
        if (itemList.get(i).getUpdatefinish().equals("1")) {
            holder.UpDateCount.setVisibility(View.INVISIBLE);
            holder.UpDateTime.setText("已完结");
            holder.UpDateTime.setTextColor(context.getResources().getColor(R.color.lanseziti));
        } else {
            holder.UpDateTime.setText(itemList.get(i).getUpdatetime() + "更新 | ");
            holder.UpDateTime.setTextColor(context.getResources().getColor(R.color.gray));
            holder.UpDateCount.setTextColor(context.getResources().getColor(R.color.gray));
            holder.UpDateCount.setVisibility(View.VISIBLE);
            holder.UpDateCount.setText("已更新" + itemList.get(i).getUpdatefinish() + "/" + itemList.get(i).getScheduleplan());
        }

        // Resource type "1" shows only mLogo; any other value, null included, shows imVideo with
        // the play tag.
        if ("1".equals(itemList.get(i).getResourcetype())) {
            holder.mLogo.setVisibility(View.VISIBLE);
            holder.imVideo.setVisibility(View.GONE);
            holder.ivPlayTag.setVisibility(View.GONE);
        } else {
            holder.mLogo.setVisibility(View.GONE);
            holder.imVideo.setVisibility(View.VISIBLE);
            holder.ivPlayTag.setVisibility(View.VISIBLE);
        }

        // Statuses 0 and 5 hide the refund label and 1 to 4 and 6 to 8 show it; for all of 0 to 8
        // the more button shows and the icon and delete button hide. Status 9 inverts this,
        // showing the delete button and the icon_tui icon and hiding the label and more button.
        // Any other value changes nothing, so the row keeps whatever a recycled view had.
        switch (itemList.get(i).getRefundstatus()) {
            case 0:
                holder.tv_tuiing.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 1:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 3:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 4:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 5:
                holder.tv_tuiing.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 6:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 7:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 8:
                holder.tv_tuiing.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.iv_detial.setVisibility(View.GONE);
                break;
            case 9:
                holder.iv_detial.setVisibility(View.VISIBLE);
                holder.tv_tuiing.setVisibility(View.GONE);
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.GONE);
                holder.iv_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_tui));
                break;

            default:
                break;
        }

        // Listeners are set again on every bind and read itemList.get(i) when tapped, so they act
        // on the order at that position in the current list.
        holder.tv_tuiing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StudentRefoundDetialActivity.class).putExtra("orderid", itemList.get(i).getOrderid()));
            }
        });

        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the order id, refund status, isgive and buyagainstatus of
                // the tapped row, read at tap time.
                dialogIsbug = new DialogIsbug(context, itemList.get(i).getOrderid(), itemList.get(i).getRefundstatus(),
                        itemList.get(i).getIsgive(), itemList.get(i).getBuyagainstatus());
                dialogIsbug.setStyle(R.style.ActionSheetDialogStyle);
                dialogIsbug.setCanceledOnTouchOutside(true);
                dialogIsbug.showDialog(1);
            }
        });
        holder.iv_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls deletefmorder for this row's order before dismissing;
                // cancelling only dismisses.
                final CommomDialog dialog = new CommomDialog(context, R.style.dialog, "是否刪除", "确定删除该成功退款的专辑", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deletefmorder(itemList.get(i).getOrderid());
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();

            }
        });

        return view;
    }

    /**
     * Builds a JSON string by concatenation from the sign code, app key, token and order id,
     * AES-encrypts it, and sends the ciphertext as the single form field encode_mcaesdata through
     * RetrofitClient's deletefmorder call.
     */
    private void deletefmorder(String orderid) {
        LogUtil.e("dlksajdlksajdlksajdlka", ">>>>>16843240");
        Map<String, String> raw = new HashMap<>();
        String jsonstr = null;
        // If building the string throws, the exception is printed and jsonstr stays null going
        // into encrypt.
        try {
            jsonstr = "{" +
                    "\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"," +
                    "\"orderid\":\"" + orderid + "\"" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted result replaces the plain JSON, so only ciphertext is put in the request
        // map.
        jsonstr = AesEncryptionUtil.encrypt(jsonstr, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        raw.put("encode_mcaesdata", jsonstr);
        RetrofitClient.request(context, RetrofitClient.createApi().deletefmorder(raw), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend data) {

            }

            @Override
            public void onFail(OkHttpException reason) {

            }
        });
    }


    /**
     * Caches the child views of one item_sub_layout row, including the four refund-state controls
     * switched in getView.
     */
    class Holder {
        TextView titleText;
        TextView mFenlei;
        TextView UpDateTime;
        TextView UpDateCount;
        TextView mPlayNum;
        TextView mCount;
        TextView tv_tuiing;
        TextView mSubPerson;
        ImageView mLogo;
        ImageView iv_more, iv_icon, iv_detial, imVideo,ivPlayTag,ivUpdate;

        Holder(View view) {
            titleText = view.findViewById(R.id.titlename);
            mFenlei = view.findViewById(R.id.innergridview);
            UpDateTime = view.findViewById(R.id.updatedata);
            UpDateCount = view.findViewById(R.id.updatenum);
            mPlayNum = view.findViewById(R.id.playaynum);
            mCount = view.findViewById(R.id.count);
            tv_tuiing = view.findViewById(R.id.tv_tuiing);
            mSubPerson = view.findViewById(R.id.collectionnum);
            mLogo = view.findViewById(R.id.logo);
            iv_more = view.findViewById(R.id.iv_more);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_detial = view.findViewById(R.id.iv_detial);
            imVideo = view.findViewById(R.id.imVideo);
            ivPlayTag = view.findViewById(R.id.ivPlayTag);
            ivUpdate = view.findViewById(R.id.ivUpdate);

        }
    }


}
