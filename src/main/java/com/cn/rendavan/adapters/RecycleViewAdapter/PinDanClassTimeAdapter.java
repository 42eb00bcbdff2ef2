/*
 * Binds a class-session card for a group-buy listing: cover image, title, start date, lesson
 * count, struck-through original price, and a countdown with an action button. The card's state
 * comes from two server timestamps in seconds, the opening time and the close time, which are
 * compared with the device clock to pick one of three phases: not yet started, running, or closed.
 * Whether group-buy mode is on (pindanopen "1") picks which labels, colours and buttons each phase
 * uses, and shengyu "0" marks a running item as sold out.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.views.TimerTextBaiseView;
import com.cn.rendavan.vo.PinDanInfVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PinDanClassTimeAdapter extends BaseQuickAdapter<PinDanInfVo.DataBean.oTherBean, BaseViewHolder> {

  Context context;

  public PinDanClassTimeAdapter(Context context) {
    super(R.layout.item_class_time);
    this.context = context;
  }


  @Override
  protected void convert(BaseViewHolder helper, PinDanInfVo.DataBean.oTherBean item) {
    ImageView imageView = helper.getView(R.id.indexBlock_blockPic);
    TimerTextBaiseView time=helper.getView(R.id.time);
    TextView date = helper.getView(R.id.date);
    TextView zongtime = helper.getView(R.id.zongtime);
    TextView name = helper.getView(R.id.name);
    TextView tvOver = helper.getView(R.id.tvOver);
    TextView jiage = helper.getView(R.id.jiage);
    TextView yuanjia = helper.getView(R.id.yuanjia);
    RelativeLayout rlPrice = helper.getView(R.id.rlPrice);
    LinearLayout llTime = helper.getView(R.id.llTime);
    LinearLayout llPrice = helper.getView(R.id.llPrice);
    TextView actcionbtn = helper.getView(R.id.actionbtm);
    TextView status_layout = helper.getView(R.id.status_layout);
    TextView tvOpenPrice = helper.getView(R.id.tvOpenPrice);
    jiage.setText("¥"+item.getYouhuijia());
    tvOpenPrice.setText("¥"+item.getPindanprice());

    RequestOptions options = new RequestOptions()
        .centerCrop()
        .placeholder(R.mipmap.lodingimage);
    // The placeholder, then the cover cropped with 4 px rounded corners.
    RequestOptions options1 = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(4)));
    Glide.with(context)
        .load(item.getImages())
        .apply(options)
        .apply(options1)
        .into(imageView);
    name.setText(item.getTitle());
    // kktime is in seconds since the epoch, so it is scaled by 1000 to milliseconds before
    // formatting.
    date.setText("开班时间:"+PolyvTimeUtils.parseDate2(Long.parseLong(item.getKktime())*1000));
    zongtime.setText("总课时:"+item.getShichang()+"节");
    yuanjia.setText("原价¥"+item.getYuanjia());
    // ORing the strike-through flag into the existing paint flags keeps the other flags intact.
    yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    //时间
    long time1=Long.parseLong(item.getTime())*1000;
    // The phase test compares these three millisecond values: before time1 is "not started", after
    // time2 is "closed", and anything from time1 to time2 inclusive is running.
    long timenow= System.currentTimeMillis();
    long time2=Long.parseLong(item.getClosetime())*1000;
    SimpleDateFormat df= new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
    Date now = new Date();
    // The two instants are formatted to strings and parsed back with df into Date objects, and
    // those Dates, not time1 and time2 directly, set the countdown lengths.
    String timeParse1= PolyvTimeUtils.parseDateTime(time1);
    String timeParse2= PolyvTimeUtils.parseDateTime(time2);
    Date dateCur2=null;
    Date dateCur1=null;
    try {
      dateCur2 = df.parse(timeParse2);
      dateCur1 = df.parse(timeParse1);
    }catch (Exception e){
      e.printStackTrace();
    }
    // Cleared first because a recycled row may still show the ended or sold-out label from another
    // item; only the branches that need the label turn it back on.
    tvOver.setVisibility(View.GONE);
    if ("1".equals(item.getPindanopen())){
     //拼团开启状况
      jiage.setTextColor(context.getResources().getColor(R.color.top_text_color_black));
      if (timenow < time1){
          //倒计时
        time.setTimes(dateCur1.getTime()-now.getTime());
        // Starting only when isRun() reports false keeps a rebind from starting the same timer
        // again.
        if (!time.isRun()){
          time.start();
        }
        actcionbtn.setVisibility(View.GONE);
        time.setVisibility(View.VISIBLE);
        rlPrice.setVisibility(View.VISIBLE);
        llPrice.setVisibility(View.VISIBLE);
        status_layout.setText("距离开始");
        tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_05C07C));
          rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_gree));
      }else if (timenow > time2){

        // After the close the timer is frozen at an all-zero text, set through both setText and
        // setonrun, and the price panel gives way to a direct-buy button.
        actcionbtn.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        llPrice.setVisibility(View.VISIBLE);
        rlPrice.setVisibility(View.GONE);
          status_layout.setText("距离结束");
          actcionbtn.setText("直接购买");
        tvOver.setVisibility(View.VISIBLE);
        tvOver.setText("拼单已结束");
        time.setText("00 天 00 时 00 分 00 秒");
        time.setonrun("00 天 00 时 00 分 00 秒");
        actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
      }else{
          //距离结束倒计时
          time.setTimes(dateCur2.getTime()-now.getTime());
          if (!time.isRun()){
            time.start();
          }
          status_layout.setText("距离结束");
          time.setVisibility(View.VISIBLE);
          llPrice.setVisibility(View.VISIBLE);
          // A shengyu of "0" swaps the price panel for the direct-buy button and the sold-out
          // label; any other value keeps the red price panel.
          if ("0".equals(item.getShengyu())){
            actcionbtn.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.GONE);
            actcionbtn.setText("直接购买");
            tvOver.setVisibility(View.VISIBLE);
            tvOver.setText("拼单已售罄");
            actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
          }else {
            actcionbtn.setVisibility(View.GONE);
            rlPrice.setVisibility(View.VISIBLE);
            tvOpenPrice.setTextColor(context.getResources().getColor(R.color.color_FF0000));
              rlPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_list_price));
          }
      }
    }else {

      // Without group-buy mode the price panel is hidden and the time row, price row, button and
      // timer are always shown, so each phase only changes the status text and the button.
      jiage.setTextColor(context.getResources().getColor(R.color.color_FF0000));
      llTime.setVisibility(View.VISIBLE);
      rlPrice.setVisibility(View.GONE);
      llPrice.setVisibility(View.VISIBLE);
      actcionbtn.setVisibility(View.VISIBLE);
      time.setVisibility(View.VISIBLE);
      if (timenow < time1){
            //倒计时
        time.setTimes(dateCur1.getTime()-now.getTime());
        if (!time.isRun()){
          time.start();
        }
        actcionbtn.setText("去看看");
        actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.bg_acction_5));
        status_layout.setText("距离开始");
      }else if (timenow > time2){
        status_layout.setText("距离结束");
        // Closed: the timer is frozen at zero and the button shows the ended text on the bg_over_5
        // background.
        time.setText("00 天 00 时 00 分 00 秒");
        time.setonrun("00 天 00 时 00 分 00 秒");
        actcionbtn.setText("已结束");
        actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
      }else{
            //距离结束倒计时
            time.setTimes(dateCur2.getTime()-now.getTime());
            if (!time.isRun()){
              time.start();
            }
            status_layout.setText("距离结束");
            // While running, shengyu "0" shows the sold-out button on the bg_over_5 background;
            // any other value shows a buy button.
            if ("0".equals(item.getShengyu())){
              actcionbtn.setText("已售罄");
              actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.bg_over_5));
            }else {
              actcionbtn.setText("去抢购");
              actcionbtn.setBackground(context.getResources().getDrawable(R.drawable.mashangkaiqiang));
            }
      }
    }
  }
}
