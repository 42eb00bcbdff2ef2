/*
 * Binds a list of word-book records to row views, filling the title, validity, learner count,
 * description and cover image, then adjusting a tag label and an action label from each record's
 * type code, buy flag and studytype. Rows are reused through a Holder kept in each view's tag. The
 * Holder saves the layout's default text and backgrounds, so every bind starts from those defaults
 * before the per-type changes are applied. Tapping a row calls the listener set with
 * setAPPChoosePayWayListener when User.isLogin reports a login, and otherwise opens
 * PhoneLoginActivity.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.beidancibean.VipDanCiBookBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.AnimUtil;

import java.util.List;

public class VipBeiDanCiBookAdapter extends BaseAdapter {

    List<VipDanCiBookBean.WordBookListBean> itemList;
    Context context;
    /**
     * Starts at -1, and getOnClickCoupon treats any negative value as no selection.
     */
    int click;
    private Animation mRefreshAnim;


    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    /**
     * Must be set before a logged-in user taps a row, because the click handler calls it directly.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;


    AnimUtil tem = new AnimUtil();

    public VipBeiDanCiBookAdapter(Context context, List<VipDanCiBookBean.WordBookListBean> imagepath) {
        this.itemList = imagepath;
        this.context = context;
        click = -1;
    }

    /**
     * Returns the record at index click, or null while click is negative; a non-negative click
     * must be below the list size or List.get throws.
     */
    public VipDanCiBookBean.WordBookListBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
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
        // The position itself serves as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        // Only a freshly inflated view gets a new Holder; a recycled view brings back the Holder
        // stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_book_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.titleText.setText(itemList.get(position).getName());
        holder.date.setText("有效期:" + itemList.get(position).getValidity());
        holder.num.setText(itemList.get(position).getStudynum() + "人在学");
        holder.shuoming.setText(itemList.get(position).getDesc());
        Glide.with(context).load(itemList.get(position).getCover()).into(holder.bj);
        // Restores the defaults the Holder captured, so a recycled row does not keep labels or
        // colours set for a record bound into it earlier.
        holder.status.setText(holder.statusText);
        holder.status.setBackgroundDrawable(holder.statusBg);
        holder.show.setText(holder.showText);
        holder.show.setBackgroundDrawable(holder.showBg);
        // getType() is compared with "1" to "4" by calling equals on it, so a null type throws
        // here. Types "1" and "4" keep the defaults, and any other type only changes show, and
        // only when buy is not 1.
        if (itemList.get(position).getType().equals("1")) {

        } else if (itemList.get(position).getType().equals("2")) {
            if (itemList.get(position).getBuy() == 1) {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.ffffb500));
                holder.status.setText("金币兑换");
            } else {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.ffffb500));
                holder.status.setText("金币兑换");
                holder.show.setText("兑换");
            }
        } else if (itemList.get(position).getType().equals("3")) {
            if (itemList.get(position).getBuy() == 1) {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.holo_purple));
                holder.status.setText("会员特权");
                // expiretime is treated as seconds: it passes through String.valueOf and
                // Long.parseLong and is then multiplied by 1000 for parseDate, so 1000 becomes
                // 1000000 ms. A value that is not all digits makes parseLong throw
                // NumberFormatException.
                long d = Long.parseLong(String.valueOf(itemList.get(position).getExpiretime()));
                holder.date.setText(PolyvTimeUtils.parseDate(d * 1000) + "到期");
            } else {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.holo_purple));
                holder.status.setText("会员特权");
                holder.show.setText("开通会员");
            }
        } else if (itemList.get(position).getType().equals("4")) {

        } else {
            if (itemList.get(position).getBuy() == 1) {

            } else {
                holder.show.setText("分享可得");
            }
        }
        // Runs after the type branches, so any non-zero studytype overrides show's text and
        // background whatever the type.
        if (itemList.get(position).getStudytype() != 0) {
            holder.show.setText("学习中...");
            holder.show.setBackgroundDrawable(context.getDrawable(R.drawable.xuexizhong));
        }

        // Each bind sets a new listener in place of the previous one, and the final position is
        // captured, so a click reports the record bound last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.isLogin(context)) {
                    // Passes the name, id, type and goldnum of the tapped record together with its
                    // row position.
                    mAPPChoosePayWayListener.sure(itemList.get(position).getName(), itemList.get(position).getId(), itemList.get(position).getType(), itemList.get(position).getGoldnum(), position);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
            }
        });


        return convertView;
    }

    /**
     * 停止RN动画
     */
    public void stopAnim(View mRefreshIv) {
        mRefreshAnim.reset();
        mRefreshIv.clearAnimation();
    }

    /**
     * 开始RN动画
     */
    public void startAnim(View mRefreshIv) {
        // Resetting and clearing first makes the animation restart from its beginning instead of
        // continuing.
        mRefreshAnim.reset();
        mRefreshIv.clearAnimation();
        mRefreshIv.startAnimation(mRefreshAnim);
    }


    /**
     * Holds the row's child views; statusText, showText, statusBg and showBg are read once from
     * the freshly inflated layout and act as the defaults restored on each bind.
     */
    class Holder {
        TextView titleText;
        TextView date;
        TextView num;
        TextView status;
        TextView show;
        TextView shuoming;
        RadioButton clickRadio;
        ImageView bj;//背景图
        CharSequence statusText;
        CharSequence showText;
        Drawable statusBg;
        Drawable showBg;


        Holder(View view) {
            titleText = view.findViewById(R.id.titlename);
            date = view.findViewById(R.id.date);
            num = view.findViewById(R.id.funame);
            bj = view.findViewById(R.id.logo);
            status = view.findViewById(R.id.biaoqian);
            show = view.findViewById(R.id.status);
            shuoming = view.findViewById(R.id.shuoming);
            statusText = status.getText();
            statusBg = status.getBackground();
            showText = show.getText();
            showBg = show.getBackground();
        }

    }

    public interface APPChoosePayWayListener {
        /**
         * possion is the index in itemList of the row that was tapped.
         */
        void sure(String name, String id, String type, String goldnum, int possion);

        void quexiao();
    }

}
