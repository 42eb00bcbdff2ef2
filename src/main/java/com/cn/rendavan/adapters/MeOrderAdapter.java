/*
 * Binds each order row in item_me_order: the order number, the product name, the pay time and a
 * payment-amount line chosen by paytype. It then shows the succeed block, the lose block or the
 * study button and a tip, depending on buytype and pindanstatus. The three clickable views are
 * registered as child clicks, so the owner handles taps through BaseQuickAdapter's child-click
 * listener and not in this class.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.OralBean.MyOrderBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.TimeUtils;

public class MeOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {
private Context context;

public MeOrderAdapter(Context context) {
        super(R.layout.item_me_order);
        this.context=context;
        }

@Override
protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        // The prefix labels the value as the order number.
        helper.setText(R.id.tv_order_num,"订单号:"+item.sno);
        helper.setText(R.id.tv_order_content,item.productname);
        // The pay time is read as seconds and converted to milliseconds; the L suffix makes the
        // multiplication long, so a seconds value near 1,700,000,000 does not overflow int.
        helper.setText(R.id.tv_order_time,TimeUtils.millis2Strings(item.paytime*1000L));
        ConstraintLayout succeed=helper.getView(R.id.cl_succeed);
        ConstraintLayout lose=helper.getView(R.id.cl_lose);
        TextView study=helper.getView(R.id.tv_study);
        TextView tv_succeed=helper.getView(R.id.tv_succeed);
        TextView tv_lose=helper.getView(R.id.tv_lose);
        TextView tv_tip=helper.getView(R.id.tv_tip);
        helper.addOnClickListener(R.id.cl_succeed,R.id.cl_lose,R.id.tv_study);
        // Each paytype picks which amounts appear. Codes 3 and 5 show money and realpay together,
        // and codes 2 and 7 share one label. A value not listed clears the amount text.
        switch (item.paytype) {
                case 15:
                        helper.setText(R.id.tv_order_money,"内购 ¥ "+item.realpay);
                        break;
                case 12:
                        helper.setText(R.id.tv_order_money,"余额 ¥ "+item.money);
                        break;
                case 3:
                        helper.setText(R.id.tv_order_money,"学点 ¥ "+item.money+"    微信支付 ¥ "+item.realpay);
                        break;
                case 5:
                        helper.setText(R.id.tv_order_money,"学点 ¥ "+item.money+"    支付宝支付 ¥ "+item.realpay);
                        break;
                case 4:
                        helper.setText(R.id.tv_order_money,"支付宝支付 ¥ "+item.realpay);
                        break;
                case 2:
                case 7:
                        helper.setText(R.id.tv_order_money,"微信支付 ¥ "+item.realpay);
                        break;
                case 1:
                        helper.setText(R.id.tv_order_money,"学点支付 ¥ "+item.money);
                        break;
                default:
                        helper.setText(R.id.tv_order_money,"");
                        break;
        }
        // buytype 3 uses group-buy wording and buytype 8 uses assist wording over the same blocks;
        // any other buytype goes to the plain purchase branch.
        if (item.buytype==3){
                // Statuses 3 and 4 show the lose block with a failed label and a refunded tip; 2
                // shows the succeed block with an in-progress label and hides the tip; 1 shows
                // only the study button with a success tip. Any other status changes no
                // visibility, so a reused row keeps whatever the previous item set.
                switch (item.pindanstatus) {
                        case 4:
                        case 3:
                                succeed.setVisibility(View.GONE);
                                lose.setVisibility(View.VISIBLE);
                                study.setVisibility(View.GONE);
                                tv_lose.setText("状态：拼单失败");
                                tv_tip.setVisibility(View.VISIBLE);
                                tv_tip.setText("已退款");
                                break;
                        case 2:
                                succeed.setVisibility(View.VISIBLE);
                                lose.setVisibility(View.GONE);
                                study.setVisibility(View.GONE);
                                tv_succeed.setText("状态：拼单中");
                                tv_tip.setVisibility(View.GONE);
                                break;
                        case 1:
                                succeed.setVisibility(View.GONE);
                                lose.setVisibility(View.GONE);
                                study.setVisibility(View.VISIBLE);
                                tv_tip.setVisibility(View.VISIBLE);
                                tv_tip.setText("拼单成功");
                                break;
                }
        }else if (item.buytype==8){
                // Same status mapping as the group-buy case, with the assist wording in the labels
                // and tips.
                switch (item.pindanstatus) {
                        case 4:
                        case 3:
                                succeed.setVisibility(View.GONE);
                                lose.setVisibility(View.VISIBLE);
                                study.setVisibility(View.GONE);
                                tv_lose.setText("状态：助力失败");
                                tv_tip.setVisibility(View.VISIBLE);
                                tv_tip.setText("已退款");
                                break;
                        case 2:
                                succeed.setVisibility(View.VISIBLE);
                                lose.setVisibility(View.GONE);
                                study.setVisibility(View.GONE);
                                tv_succeed.setText("状态：助力中");
                                tv_tip.setVisibility(View.GONE);
                                break;
                        case 1:
                                succeed.setVisibility(View.GONE);
                                lose.setVisibility(View.GONE);
                                study.setVisibility(View.VISIBLE);
                                tv_tip.setVisibility(View.VISIBLE);
                                tv_tip.setText("助力成功");
                                break;
                }
        }else {
                // Other buy types ignore pindanstatus and always show the study button with a
                // purchase-succeeded tip.
                succeed.setVisibility(View.GONE);
                lose.setVisibility(View.GONE);
                study.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText("购买成功");
        }




        }
        }
