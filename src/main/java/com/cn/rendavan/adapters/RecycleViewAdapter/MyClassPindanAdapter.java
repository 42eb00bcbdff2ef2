/*
 * Binds group-buy course entries (MygroupbuyBean.DataBean) to item_myclass_pindan rows. convert
 * attaches a new horizontal YellowImageAdapter to the row's nested RecyclerView and derives day
 * counts from second-based start and end values. It then switches on getPindantype: types 1 and 2
 * show the remaining-days bar, and types 2 and 4 fill up to three participant images. Type 4
 * starts a PindanTimerHuangTextView countdown toward getClosetime, sized with dpToPx. Types 3 and
 * 5 show a detail button with a failure message.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MygroupbuyBean;
import com.cn.rendavan.R;
import com.cn.rendavan.views.PindanTimerHuangTextView;

import java.util.Date;

/**
 * 我的课程，拼单
 */
public class MyClassPindanAdapter extends BaseQuickAdapter<MygroupbuyBean.DataBean, BaseViewHolder> {
    /**
     * Context supplied by the host. It is used for Glide, the nested adapter and layout manager,
     * drawable lookup and display density.
     */
    Context context;

    public MyClassPindanAdapter(Context context) {
        super(R.layout.item_myclass_pindan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MygroupbuyBean.DataBean item) {
        ImageView ivLeft = helper.getView(R.id.logo);
        ImageView ivic = helper.getView(R.id.succlogo);
        PindanTimerHuangTextView timerHuangTextView = helper.getView(R.id.timer);
        TextView btnPindanStatus = helper.getView(R.id.statusbtn);
        TextView Pindanyxq = helper.getView(R.id.ytishiyu);
        LinearLayout ll0 = helper.getView(R.id.daojishi);
        RecyclerView recyclerView = helper.getView(R.id.recyclerdImage);
        LinearLayout daojishilayout = helper.getView(R.id.ll_progress);
        LinearLayout n0 = helper.getView(R.id.guoqila);

        // A new nested adapter and layout manager are attached on every bind, so the inner list
        // never shows data from the row's previous item. The inner list is filled only in cases 2
        // and 4.
        YellowImageAdapter imageadapter = new YellowImageAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageadapter);

        TextView tvRightTop = helper.getView(R.id.indexBlock_blockPriceText);
        SeekBar seekBar = helper.getView(R.id.seekBarviv);

        seekBar.setEnabled(false);


        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        RequestOptions options1= RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.getImages()).apply(options1).into(ivLeft);

        // Unlike the other course adapters, the start and end values are already numeric seconds.
        // Multiplying by 1000L makes the product a long, so it does not overflow int.
        long startTime = item.getKaishishijian() * 1000L;
        long endTime = item.getGuoqishijian() * 1000L;
        long nowTime =  new Date().getTime();
        // Day counts are truncated by integer division. For example, 40 days total with 10.9 days
        // left gives timeSum 40 and timeSy 10.
        int timeSum = (int) ((endTime - startTime) / (1000 * 60 * 60 * 24));
        int timeSy = (int) ((endTime - nowTime) / (1000 * 60 * 60 * 24));

        int status = item.getPindantype();

        // Continuing the example, f = 10 / 40 * 100 = 25, so cases 1 and 2 set the bar to 75, the
        // share of days already used.
        float f = (float)timeSy/timeSum*100;

        // Only types 1 to 5 are handled. Any other type leaves every view as the row's previous
        // bind left it.
        switch (status) {
            // Successful flash purchase: shows the progress block and the congratulation line with
            // getTitle, and hides the participant list and the button.
            case 1://抢购成功
                btnPindanStatus.setVisibility(View.GONE);
                daojishilayout.setVisibility(View.VISIBLE);
                ll0.setVisibility(View.GONE);
                helper.setText(R.id.name, "抢购成功");
                ivic.setVisibility(View.GONE);
                ivic.setImageDrawable(context.getResources().getDrawable(R.drawable.qiangouchenggong));
                recyclerView.setVisibility(View.GONE);
                Pindanyxq.setVisibility(View.VISIBLE);
                Pindanyxq.setText("恭喜你成功抢购" + item.getTitle());

                // The expired check and the day bar appear only in the two success cases. The
                // failure and waiting cases leave tvRightTop and the bar untouched.
                if (endTime < nowTime) {
                    tvRightTop.setText("已过期");
                    n0.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                }else{
                    n0.setVisibility(View.GONE);
                    seekBar.setVisibility(View.VISIBLE);
                    tvRightTop.setText("剩余" + timeSy + "天");
                    seekBar.setProgress((int) (100.0-f));
                }

                break;
            // Group buy completed: shows the participant images and the progress block, and hides
            // the message line.
            case 2://拼单成功


                btnPindanStatus.setVisibility(View.GONE);
                daojishilayout.setVisibility(View.VISIBLE);
                ivic.setVisibility(View.GONE);
                ll0.setVisibility(View.GONE);
                helper.setText(R.id.name, "拼单成功");
                recyclerView.setVisibility(View.VISIBLE);
                Pindanyxq.setVisibility(View.GONE);
                // subList(0, 3) returns a view backed by getUlist rather than a copy, and caps the
                // avatars at three. Lists of three or fewer are passed whole.
                if (item.getUlist().size() > 3) {
                    imageadapter.setNewData(item.getUlist().subList(0, 3));
                } else {
                    imageadapter.setNewData(item.getUlist());
                }
                if (endTime < nowTime) {
                    tvRightTop.setText("已过期");
                    n0.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                }else{
                    n0.setVisibility(View.GONE);
                    seekBar.setVisibility(View.VISIBLE);
                    tvRightTop.setText("剩余" + timeSy + "天");
                    seekBar.setProgress((int) (100.0-f));
                }

                break;
            // Group buy failed on time: hides the progress block and the images, and shows the
            // detail button and the failure message.
            case 3://拼单失败


                daojishilayout.setVisibility(View.GONE);
                btnPindanStatus.setVisibility(View.VISIBLE);
                btnPindanStatus.setText("查看详情");
                ivic.setVisibility(View.GONE);
                helper.setText(R.id.name, "拼单失败");
                ll0.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                Pindanyxq.setVisibility(View.VISIBLE);
                Pindanyxq.setText("很遗憾，在规定时间未完成拼单");

                break;
            // Waiting for members: shows the countdown layout, the share button and up to three
            // participant images.
            case 4://等待拼单

                daojishilayout.setVisibility(View.GONE);
                btnPindanStatus.setVisibility(View.VISIBLE);
                btnPindanStatus.setText("分享好友");
                Pindanyxq.setVisibility(View.GONE);
                ivic.setVisibility(View.GONE);
                ll0.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, "等待拼单");
                recyclerView.setVisibility(View.VISIBLE);


                if (item.getUlist().size() > 3) {
                    imageadapter.setNewData(item.getUlist().subList(0, 3));
                } else {
                    imageadapter.setNewData(item.getUlist());
                }

                String tt = item.getClosetime();


                // times stays 0 when getClosetime is null, empty or not a number, so control
                // reaches the all-zero text branch below.
                long times = 0;
                if (tt != null && !"".equals(tt)) {
                    try {
                        // The close time in seconds is scaled to milliseconds and the current
                        // clock is subtracted. For example, a close time 3600 seconds ahead gives
                        // about 3,600,000 ms.
                        times = Long.parseLong(item.getClosetime()) * 1000 - System.currentTimeMillis();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    timerHuangTextView.setText("00 : 00 : 00 : 00 :");
                }


                // The countdown runs only for a positive remainder. start is called only when
                // isRun reports false, so a recycled timer view that is already running is not
                // started again.
                if (times > 0) {
                    long time = times;
                    // Receives the remaining milliseconds and 10 dp converted to pixels for the
                    // timer text.
                    timerHuangTextView.setTimes(time, dpToPx(10));
                    if (!timerHuangTextView.isRun()) {
                        timerHuangTextView.start();
                    }
                } else {
                    timerHuangTextView.setText("00 : 00 : 00 : 00 :");
                }


                break;
            // Failed because the group is full: same layout as case 3 but with a different
            // message.
            case 5://拼单失败，名额已满

                daojishilayout.setVisibility(View.GONE);
                btnPindanStatus.setVisibility(View.VISIBLE);
                btnPindanStatus.setText("查看详情");
                recyclerView.setVisibility(View.GONE);
                Pindanyxq.setVisibility(View.VISIBLE);
                helper.setText(R.id.name, "拼单失败");
                ll0.setVisibility(View.GONE);
                Pindanyxq.setText("很遗憾，拼单名额已满");

                ivic.setVisibility(View.GONE);


                break;
        }

    }


    /**
     * Converts dp to pixels and rounds half up by adding 0.5 before the int cast. For example,
     * density 2.75 gives 10 * 2.75 + 0.5 = 28.0, which becomes 28.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
