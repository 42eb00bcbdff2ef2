/*
 * Shows a coupon popup filled from the VideoplayBean passed to the constructor. onCreate copies
 * the coupon's name, value, usage text, expiry and remark from getData().getCouponpopup() into the
 * layout, and picks a bottom image by coupon type. Tapping outside does not close it. Confirm
 * hands the coupon id to the listener and closes. The close icon instead stores the current time
 * in local config, under a key built from the coupon id and name, and closes without calling the
 * listener.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.VideoplayBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.AppsLocalConfig;

/**
 * 领取优惠券弹窗
 */
public class LingQuYouHuiDialog extends AlertDialog {


    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private LinearLayout queding;
    /**
     * Every displayed value comes from this bean. Its data and couponpopup must be non-null when
     * onCreate runs, because each text is read through them.
     */
    VideoplayBean mKechengVo;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    public LingQuYouHuiDialog(Context context, int theme, VideoplayBean bean) {
        super(context, theme);
        this.context = context;
        this.mKechengVo = bean;
    }

    private ImageView mClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quan);
        // Only the close icon or the confirm box can dismiss the dialog by tap; the back key still
        // follows the default cancelable setting.
        this.setCanceledOnTouchOutside(false);
        queding = findViewById(R.id.messageDialog_commitBox);
        TextView title = findViewById(R.id.title);
        TextView nanjianjine = findViewById(R.id.nanjianjine);
        TextView xianzhi = findViewById(R.id.xianzhi);
        TextView youhuijine = findViewById(R.id.youhuijine);
        TextView title2 = findViewById(R.id.title2);
        ImageView dibulogo = findViewById(R.id.dibulogo);
        TextView shiyongfanwei = findViewById(R.id.shiyongfanwei);
        TextView date = findViewById(R.id.date);
        mClose = findViewById(R.id.close);
        title.setText(mKechengVo.getData().getCouponpopup().getCouponname());
        nanjianjine.setText(mKechengVo.getData().getCouponpopup().getUsedesc());
        youhuijine.setText(mKechengVo.getData().getCouponpopup().getCouponvalue());
        shiyongfanwei.setText(mKechengVo.getData().getCouponpopup().getUsedesc());
        date.setText(mKechengVo.getData().getCouponpopup().getExpiredate());
        xianzhi.setText(mKechengVo.getData().getCouponpopup().getExpiredate());
        title2.setText(mKechengVo.getData().getCouponpopup().getRemark());


        // Coupon types "1" to "4" each load their own drawable through Glide. Any other value
        // loads nothing, so dibulogo keeps what the layout gives it. The check calls equals on the
        // type, so a null type throws.
        if (mKechengVo.getData().getCouponpopup().getCoupontype().equals("1")) {

            Glide.with(context).load(R.drawable.zhiboyouhuiquan).into(dibulogo);
        } else if (mKechengVo.getData().getCouponpopup().getCoupontype().equals("2")) {
            Glide.with(context).load(R.drawable.kechengyouhuiquanbufen).into(dibulogo);
        } else if (mKechengVo.getData().getCouponpopup().getCoupontype().equals("3")) {
            Glide.with(context).load(R.drawable.kechengyouhuiquanquanbu).into(dibulogo);
        } else if (mKechengVo.getData().getCouponpopup().getCoupontype().equals("4")) {
            Glide.with(context).load(R.drawable.kechnegyouhuiquanxibanya).into(dibulogo);
        }
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the coupon id, for example "12", and is called before
                // dismiss. It must be set before the tap, since there is no null check.
                mAPPChoosePayWayListener.sure(mKechengVo.getData().getCouponpopup().getCouponid());
                dismiss();
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 记录关闭时间
                long currentTimeMillis = System.currentTimeMillis();
                // The current epoch milliseconds, stored as a decimal string.
                String time = String.valueOf(currentTimeMillis);
                // The key joins the prefix, the id and the name with a comma, so coupon id "12"
                // named "A" gives "youhuiquantishi12,A". The same string is passed as both key
                // arguments.
                String key = "youhuiquantishi" + mKechengVo.getData().getCouponpopup().getCouponid() + "," + mKechengVo.getData().getCouponpopup().getCouponname();
                AppsLocalConfig.saveConfig(context, key, key, time, 5, true);
                dismiss();
            }
        });


    }


    public interface APPChoosePayWayListener {

        public void sure(String couponid);

        public void quexiao();
    }

}
