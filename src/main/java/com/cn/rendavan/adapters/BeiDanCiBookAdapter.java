/*
 * Lists word books, binding each row's name, learner count, description, cover image (through
 * Glide), label, button text and validity line from the book's type, buy flag and study type.
 * Tapping a row hands the book's name, id, type, gold number and position to the listener's sure
 * method when the user is logged in, or opens PhoneLoginActivity otherwise. Row views are cached
 * per position in lmap and rebound on every getView call. The listener must be set before a
 * logged-in user taps a row.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.beidancibean.DanCiBookBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.live.PolyvTimeUtils;

import java.util.HashMap;
import java.util.List;

public class BeiDanCiBookAdapter extends BaseAdapter {
    private Animation mRefreshAnim;
    /**
     * Only sure is called from this adapter; quexiao and finish are left to the listener's owner.
     */
    public interface APPChoosePayWayListener {
        void sure(String typemess, String bookid, String type, String goldnum, int i);

        void quexiao();

        void finish();
    }
    List<DanCiBookBean.WordBookListBean> itemList;

    Context context;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        this.mAPPChoosePayWayListener = listener;
    }

    /**
     * click is only assigned -1 in the code shown, so this returns null while that holds.
     */
    public DanCiBookBean.WordBookListBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        }
        return itemList.get(click);
    }

    int click;
    /**
     * Position-to-view cache; each position keeps its own row view, and the convertView argument
     * is not used.
     */
    HashMap<Integer, View> lmap = new HashMap<>();
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public BeiDanCiBookAdapter(Context context, List<DanCiBookBean.WordBookListBean> jsonArray) {
        this.itemList = jsonArray;
        this.context = context;
        click = -1;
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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v;
        Holder holder;
        if (lmap.get(i) == null) {
            v = View.inflate(context, R.layout.adapter_book_layout, null);
            holder = new Holder(v);
            lmap.put(i, v);
            v.setTag(holder);
        } else {
            v = lmap.get(i);
            holder = (Holder) v.getTag();
        }
        holder.titleText.setText(itemList.get(i).getName());
        // The study count is shown with a fixed suffix appended.
        holder.num.setText(itemList.get(i).getStudynum() + "人在学");
        holder.shuoming.setText(itemList.get(i).getDesc());
        Glide.with(context).load(itemList.get(i).getCover()).into(holder.bj);
        // Type "1" sets only the validity line. Types "2" and "3" set the label colour and text,
        // show either the expiry date if bought (buy == 1) or a button caption and validity
        // otherwise. Type "4" sets none of these views.
        if (itemList.get(i).getType().equals("1")) {
            holder.date.setText("有效期:随缘");
        } else if (itemList.get(i).getType().equals("2")) {

            if (itemList.get(i).getBuy() == 1) {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.ffffb500));
                holder.status.setText("金币兑换");
                // expiretime is multiplied by 1000L so the product is a long; for example,
                // 2,000,000,000 becomes 2,000,000,000,000, which would overflow an int.
                holder.date.setText(PolyvTimeUtils.parseDate(itemList.get(i).getExpiretime() * 1000L) + "到期");
            } else {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.ffffb500));
                holder.status.setText("金币兑换");
                holder.show.setText("兑换");
                holder.date.setText("有效期:" + itemList.get(i).getValidity());
            }


        } else if (itemList.get(i).getType().equals("3")) {

            if (itemList.get(i).getBuy() == 1) {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.holo_purple));
                holder.status.setText("会员特权");
                holder.date.setText(PolyvTimeUtils.parseDate(itemList.get(i).getExpiretime() * 1000L) + "到期");
            } else {
                holder.status.setBackgroundColor(context.getResources().getColor(R.color.holo_purple));
                holder.status.setText("会员特权");
                holder.show.setText("开通会员");
                holder.date.setText("有效期:随缘");
            }


        } else if (!itemList.get(i).getType().equals("4")) {
            if (itemList.get(i).getBuy() == 1) {
                holder.status.setText("免费");
                holder.date.setText(PolyvTimeUtils.parseDate(itemList.get(i).getExpiretime() * 1000L) + "到期");
            } else {
                holder.status.setText("免费");
                holder.show.setText("分享可得");
                holder.date.setText("有效期:" + itemList.get(i).getValidity());
            }

        }
        // A nonzero study type overrides the button text and background from the branches above. A
        // bought type "5" book also gets its expiry date line.
        if (itemList.get(i).getStudytype() != 0) {
            if (itemList.get(i).getType().equals("5")) {
                if (itemList.get(i).getBuy() == 1) {
                    holder.date.setText(PolyvTimeUtils.parseDate(itemList.get(i).getExpiretime() * 1000L) + "到期");
                }
            }
            holder.show.setText("学习中...");
            holder.show.setBackgroundDrawable(context.getDrawable(R.drawable.xuexizhong));
        }

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Logged-in users reach the listener with this row's data and position; others are
                // sent to the phone login screen and the listener is not called.
                if (User.isLogin(context)) {
                    mAPPChoosePayWayListener.sure(itemList.get(i).getName(), itemList.get(i).getId(), itemList.get(i).getType(), itemList.get(i).getGoldnum(), i);
                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
            }
        });
        return v;
    }

    /**
     * Resets mRefreshAnim and removes any animation from the view.
     */
    public void stopAnim(View view) {
        mRefreshAnim.reset();
        view.clearAnimation();
    }

    public void startAnim(View view) {
        // Resets and clears first so the animation always restarts from its beginning.
        mRefreshAnim.reset();
        view.clearAnimation();
        view.startAnimation(mRefreshAnim);
    }
    /**
     * Note the id mapping: status is bound to R.id.biaoqian (the label), while show is bound to
     * R.id.status (the button text).
     */
    class Holder {
        TextView titleText;
        TextView date;
        TextView num;
        TextView shuoming;
        ImageView bj;
        TextView status;
        TextView show;


        Holder(View v) {
            titleText = v.findViewById(R.id.titlename);
            date = v.findViewById(R.id.date);
            num = v.findViewById(R.id.funame);
            shuoming = v.findViewById(R.id.shuoming);
            bj = v.findViewById(R.id.logo);
            status = v.findViewById(R.id.biaoqian);
            show = v.findViewById(R.id.status);


        }
    }
}
