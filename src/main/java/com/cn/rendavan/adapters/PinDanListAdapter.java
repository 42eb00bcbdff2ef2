/*
 * Lists a user's group-buy orders, choosing each row's title, button text, visible panels and tap
 * target from the item's pindantype. Types 1 and 2 show a validity bar through setDate. Type 4
 * shows the joined members in a grid and a countdown to closetime. Types 3 and 5 show a failure
 * note. Time fields on the items are Unix seconds held in strings; they are parsed and multiplied
 * by 1000 before being compared with System.currentTimeMillis, so a non-numeric value throws
 * NumberFormatException.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.course.PinDanShouYeActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.views.PindanTimerHuangTextView;
import com.cn.rendavan.vo.PinDanLieBiaoVo;

import java.util.HashMap;
import java.util.List;

public class PinDanListAdapter extends BaseAdapter {


    List<PinDanLieBiaoVo.DataBean> itemList;
    Context context;
    /**
     * Stays -1 in this class, in which case getOnClickCoupon returns null.
     */
    int click;

    public PinDanListAdapter(Context context, List<PinDanLieBiaoVo.DataBean> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }

    public void setremobve(List<PinDanLieBiaoVo.DataBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Returns the item at index click, or null while click is negative.
     */
    public PinDanLieBiaoVo.DataBean getOnClickCoupon() {
        if (click < 0) {
            return null;
        } else {
            return itemList.get(click);
        }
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

    AnimUtil tem = new AnimUtil();
    boolean status = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A row is treated as new when lmap has no entry for the position. It gets a fresh Holder
        // stored as its tag; otherwise the Holder is read back from convertView's tag.
        if (lmap.get(position) == null) {
            view = View.inflate(context, R.layout.item_myclass_pindan, null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }


        //时间背景和lOGO
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);// 设置占位图
        // Crops the background image to fill, rounds its corners by 5 px, and shows the app logo
        // until the image loads.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(5)));
        Glide.with(context)
                .load(itemList.get(position).getImages())
                .apply(options)
                .apply(bitmapTransform)
                .into(holder.bj);


        holder.titleText.setText(itemList.get(position).getTitle());
        // Branches on pindantype: 1 purchased, 4 waiting for members, 3 expired, 5 full, 2 group
        // formed. Any other value leaves the row's panels as they were.
        if (itemList.get(position).getPindantype() == 1) {
            //抢购成功
            holder.logo.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.statusbtn.setText("查看详情");
            holder.titleText.setText("抢购成功");
            // This drawable is set on logo even though logo is hidden just above.
            holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.qiangouchenggong));
            holder.shuomingsfubiaoti.setText("恭喜你成功抢购" + itemList.get(position).getTitle());
            holder.shuomingsfubiaoti.setVisibility(View.VISIBLE);
            setDate(holder, itemList.get(position));

        } else if (itemList.get(position).getPindantype() == 4) {
            //等待拼单
            holder.ll_detial.setVisibility(View.VISIBLE);
            holder.ll_progress.setVisibility(View.GONE);
            holder.titleText.setText("等待拼单");
            holder.logo.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);
            holder.statusbtn.setText("分享好友");
            holder.titleText.setText("等待拼单");
            // A new member adapter is built on every bind, from this item's user list.
            holder.datag.setAdapter((new PinDanlistPersonAdapter(context, itemList.get(position).getUlist())));
            holder.datag.setSelection(0);
            // Converts closetime from seconds to milliseconds. For example, closetime "1700000000"
            // becomes 1700000000000, and diffvale is how many milliseconds remain before that
            // moment.
            long time = Long.parseLong(itemList.get(position)
                    .getClosetime()) * 1000;
            long now = System.currentTimeMillis();
            //是否过期

            long diffvale = time - now;
            // The timer starts only when it is not already running, so rebinding the same row does
            // not restart it. Once the close time has passed, fixed zero text is shown instead.
            if (diffvale > 0) {
                holder.daojishi.setTimes(diffvale, dpToPx(10));
                if (!holder.daojishi.isRun()) {
                    holder.daojishi.start();
                }
            } else {
                holder.daojishi.setText("00 : 00 : 00 : 00 :");
            }

        } else if (itemList.get(position).getPindantype() == 3) {
            //拼单过期
            holder.ll_detial.setVisibility(View.VISIBLE);
            holder.ll_progress.setVisibility(View.GONE);
            holder.statusbtn.setText("查看详情");
            holder.logo.setVisibility(View.GONE);
            holder.date.setVisibility(View.INVISIBLE);
            holder.titleText.setText("拼单失败");
            holder.daojishi.setVisibility(View.INVISIBLE);
            holder.shuomingsfubiaoti.setVisibility(View.VISIBLE);
            holder.shuomingsfubiaoti.setText("很遗憾，在规定时间未完成拼单");
        } else if (itemList.get(position).getPindantype() == 5) {
            //名额已满
            holder.ll_detial.setVisibility(View.VISIBLE);
            holder.ll_progress.setVisibility(View.GONE);
            holder.statusbtn.setText("查看详情");
            holder.titleText.setText("拼单失败");
            holder.logo.setVisibility(View.GONE);
            holder.date.setVisibility(View.INVISIBLE);
            holder.daojishi.setVisibility(View.INVISIBLE);
            holder.shuomingsfubiaoti.setVisibility(View.VISIBLE);
            holder.shuomingsfubiaoti.setText("很遗憾，拼单名额已满");
        } else if (itemList.get(position).getPindantype() == 2) {
            //组队成功--》
            holder.logo.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.statusbtn.setText("查看详情");
            holder.titleText.setText("拼单成功");
            holder.datag.setAdapter((new PinDanlistPersonAdapter(context, itemList.get(position).getUlist())));
            holder.datag.setSelection(0);
            holder.datag.setVisibility(View.VISIBLE);
            setDate(holder, itemList.get(position));
        }
        // The click listener is rebound on every call so it captures the item currently at this
        // position.
        setOnClick(view, itemList.get(position));
        return view;
    }

    private void setOnClick(View view, PinDanLieBiaoVo.DataBean item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //抢购成功
                if (item.getPindantype() == 1) {
                    //播放精品课程
                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getProductid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("courseId", item.getProductid());
                    bundle.putString("image", item.getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);
                    context.startActivity(intent);
                } else if (item.getPindantype() == 4) {
                    //等待拼单
                    Bundle b = new Bundle();
                    b.putString("id", item.getPindanid());
                    PassagewayHandler.jumpActivity(context, PinDanShouYeActivity.class, b);

                } else if (item.getPindantype() == 3) {
                    Bundle b = new Bundle();
                    b.putString("id", item.getPindanid());
                    PassagewayHandler.jumpActivity(context, PinDanShouYeActivity.class, b);
                } else if (item.getPindantype() == 5) {
                    Bundle b = new Bundle();
                    b.putString("id", item.getPindanid());
                    PassagewayHandler.jumpActivity(context, PinDanShouYeActivity.class, b);
                } else {

                    //播放精品课程
                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getProductid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("courseId", item.getProductid());
                    bundle.putString("image", item.getImages());
                    intent.putExtras(bundle);
                    intent.putExtra("isVlmsOnline", false);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 10 dp gives 10 * 2.0 + 0.5 = 20.5, which
     * truncates to 20 px.
     */
    private int dpToPx(final int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    HashMap<Integer, View> lmap = new HashMap<>();

    /**
     * Caches the row's child views, found once per inflated row, so later binds skip findViewById.
     */
    class Holder {
        ImageView logo, bj;
        TextView titleText, indexBlock_blockPriceText, indexBlock_blockOriginalText;
        TextView statusbtn;//拼单状态
        TextView shuomingsfubiaoti;

        GridView datag;//拼成功

        LinearLayout guoqila;//已经过期
        LinearLayout ll_detial;//未组队成功
        PindanTimerHuangTextView daojishi;
        LinearLayout date;
        LinearLayout ll_progress;
        SeekBar seekBarviv;//进度条

        Holder(View view) {
            daojishi = view.findViewById(R.id.timer);
            logo = view.findViewById(R.id.succlogo);
            bj = view.findViewById(R.id.logo);
            indexBlock_blockPriceText = view.findViewById(R.id.indexBlock_blockPriceText);
            indexBlock_blockOriginalText = view.findViewById(R.id.indexBlock_blockOriginalText);
            statusbtn = view.findViewById(R.id.statusbtn);
            shuomingsfubiaoti = view.findViewById(R.id.ytishiyu);
            titleText = view.findViewById(R.id.name);
            date = view.findViewById(R.id.daojishi);
            guoqila = view.findViewById(R.id.guoqila);
            seekBarviv = view.findViewById(R.id.seekBarviv);
            ll_detial = view.findViewById(R.id.ll_detial);
            ll_progress = view.findViewById(R.id.ll_progress);
            datag = view.findViewById(R.id.dataperson);
        }
    }

    /**
     * Switches the row from the detail panel to the progress panel. It then shows either an
     * expired label or the remaining whole days with a bar of elapsed time.
     */
    private void setDate(final Holder holder, PinDanLieBiaoVo.DataBean item) {
        holder.ll_detial.setVisibility(View.GONE);
        holder.ll_progress.setVisibility(View.VISIBLE);
        long tebf = Long.parseLong(item.getKaishishijian());
        long fefa = tebf * 1000;
        long guoqishijian = Long.parseLong(item.getGuoqishijian()) * 1000;
        long dangqian = System.currentTimeMillis();
        // Whole days from start to expiry, and from now to expiry; integer division drops any
        // partial day.
        int GETJIN = (int) ((guoqishijian - fefa) / (24 * 3600 * 1000));
        int JIN = (int) ((guoqishijian - dangqian) / (24 * 3600 * 1000));
        // percentage of remaining days over total days
        float daa = (float) JIN / GETJIN * 100;
        if (guoqishijian < dangqian) {
            //过期了
            holder.indexBlock_blockPriceText.setText("已过期");
            holder.guoqila.setVisibility(View.VISIBLE);
            holder.seekBarviv.setVisibility(View.GONE);
        } else {
            //没有过期
            holder.guoqila.setVisibility(View.GONE);
            holder.seekBarviv.setVisibility(View.VISIBLE);
            holder.indexBlock_blockPriceText.setText("剩余" + String.valueOf(JIN) + "天");
            holder.seekBarviv.setProgress((int) (100.0 - daa));
        }
        // Returning true consumes every touch, so the SeekBar serves only as a display and cannot
        // be dragged.
        holder.seekBarviv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


}
