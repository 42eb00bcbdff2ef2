/*
 * Binds each item to a live-class card showing its study count, its lecturer, the live date, and
 * the start and close clock times. A badge is chosen by pay type, the cover image is drawn with
 * rounded corners, and a status icon is picked by comparing the current time with the class's
 * start and close times. Both times arrive as counts of seconds held in text and are multiplied by
 * 1000 before they are formatted or compared.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;

public class RecycleViewLiveAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;
    /**
     * These three hold working values only, and each convert call overwrites them, so no value
     * carries from one row to the next.
     */
    long now;
    long systemstatusdate;
    long systime;

    public RecycleViewLiveAdapter(Context context) {
        super(R.layout.item_public_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexRecommendContentListSkipBean.DataBean.ListBean helper) {
        TextView name = holder.getView(R.id.name);
        TextView date = holder.getView(R.id.date);
        TextView starttime = holder.getView(R.id.starttime);
        TextView teacher = holder.getView(R.id.teacher);
        TextView num = holder.getView(R.id.num);
        ImageView imageshow = holder.getView(R.id.imageshow);
        ImageView logoshow = holder.getView(R.id.logoshow);
        ImageView isfree = holder.getView(R.id.isfree);
        LinearLayout nametime = holder.getView(R.id.nametime);

        // readnum is joined directly to the suffix, so whatever the getter returns is printed as
        // it is.
        num.setText(helper.getReadnum() + ("人学习"));
        teacher.setText("主讲： " + helper.getTeachername());
        // kktime and closetime are both parsed from text as seconds and scaled to milliseconds, so
        // 3600 becomes 3600000. Text that is not numeric throws at this line.
        date.setText("直播时间:" + PolyvTimeUtils.parseDateTime8(Long.parseLong(helper.getKktime()) * 1000));
        starttime.setText(PolyvTimeUtils.parseDateTime9(Long.parseLong(helper.getKktime()) * 1000) + "—" + PolyvTimeUtils.parseDateTime9(Long.parseLong(helper.getClosetime()) * 1000));
        // A pay type outside 0 to 3 matches no case, so in this bind neither the title nor the
        // badge is set.
        switch (helper.getPaytype()) {
            case 0:
//                免费
                isfree.setVisibility(View.GONE);
                // Type 0 hides the badge and shows the name with no leading gap.
                name.setText(helper.getName());
                break;
            case 1:
                //加密
                isfree.setImageDrawable(null);
                isfree.setVisibility(View.VISIBLE);
                // The leading spaces push the title text to the right whenever the badge is
                // visible. Types 1, 2 and 3 share this padding and differ only in the badge image.
                name.setText("         " + helper.getName());
                break;
            case 2:
                //付费
                isfree.setImageResource(R.mipmap.icon_public_class_pay);
                isfree.setVisibility(View.VISIBLE);
                name.setText("         " + helper.getName());
                break;
            case 3:
                //口令
                isfree.setImageResource(R.mipmap.icon_public_class_code);
                isfree.setVisibility(View.VISIBLE);
                name.setText("         " + helper.getName());
                break;
        }

            RequestOptions options = new RequestOptions()
                    .centerCrop()//图片填充ImageView布局
                    .placeholder(R.drawable.lodingimage);//设置占位符

            // Only this rounded-corner transform with a radius of 15 pixels is applied to the
            // cover image.
            RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(15));//圆角

            // The context stored by the constructor is the one Glide is bound to for each image
            // load on this row.
            Glide.with(context)
                    .load(helper.getImage())
                    .apply(option)
                    .into(imageshow);

            // The current time is read on every bind, so the status icon reflects the moment the
            // row is bound and is not refreshed while the row stays on screen.
            now =System.currentTimeMillis();
            systemstatusdate = Long.parseLong(helper.getClosetime()) *1000;//结束时间
            systime = Long.parseLong(helper.getKktime()) *1000;//开始时间

            // Before the start the icon shows not started, strictly between start and close it
            // shows the animated live icon, and after close it shows ended.
            if (now < systime) {//未开课

                Glide.with(context).load(R.drawable.live_state_2).into(logoshow);


            } else if (systime < now && now < systemstatusdate) {//直播中

                Glide.with(context)
                        .load(R.drawable.zhibodongtu66)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                                // Both callbacks return false, so Glide's normal handling still
                                // runs and the drawable, or the failure, reaches logoshow as
                                // usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .into(logoshow);

            } else if (now > systemstatusdate ) {//结束

                // After the close time the icon shows the ended state.
                Glide.with(context).load(R.drawable.live_state_3).into(logoshow);

            }
    }

}
