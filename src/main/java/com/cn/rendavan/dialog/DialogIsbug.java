/*
 * Shows an order dialog with a customer-service entry, a cancel label and a refund entry. The
 * refund entry's enabled state and red note come from the refund status, gift flag and
 * repeat-purchase flag passed to the constructor. The service entry opens WebViewActivity on a
 * fixed chat page, and the refund entry opens StudentRefoundLookMessActivity with the order id;
 * both then dismiss. The constructor stores every flag before initUI runs, because initUI reads
 * them to style the refund row.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.refound.StudentRefoundLookMessActivity;
import com.cn.rendavan.activitys.web.WebViewActivity;

public class DialogIsbug extends BaseDialog implements View.OnClickListener {

    RelativeLayout rl_lxkf, rl_sqtk, rl_jbls;
    TextView tv_canle, tv_sqtk, tv_red;
    Context context;
    String orderid;
    View view;
    int refundstatus, isGive, buyagainstatus;

    public DialogIsbug(@NonNull Context context, String orderid, int refundstatus, int isGive, int buyagainstatus) {
        super(context);
        this.orderid = orderid;
        this.context = context;
        this.isGive = isGive;
        this.refundstatus = refundstatus;
        this.buyagainstatus = buyagainstatus;
        initUI();
    }

    private void initUI() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_isbug, null, false);
        rl_lxkf = view.findViewById(R.id.rl_lxkf);
        tv_canle = view.findViewById(R.id.tv_canle);
        rl_sqtk = view.findViewById(R.id.rl_sqtk);
        rl_jbls = view.findViewById(R.id.rl_jbls);

        tv_sqtk = view.findViewById(R.id.tv_sqtk);
        tv_red = view.findViewById(R.id.tv_red);
        rl_lxkf.setOnClickListener(this);
        tv_canle.setOnClickListener(this);
        rl_jbls.setOnClickListener(this);
        rl_sqtk.setOnClickListener(this);
        addContentView(view, layoutParams);

        // First pass: status 0 enables the refund row and hides the note, while statuses 1 to 9
        // stop the row being clickable, grey its label and show the note. Values outside 0 to 9
        // skip the switch. The if chain below then decides the final enabled state and note text.
        switch (refundstatus) {
            case 0:
                rl_sqtk.setEnabled(true);
                tv_red.setVisibility(View.GONE);
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                rl_sqtk.setClickable(false);
                tv_sqtk.setTextColor(context.getResources().getColor(R.color.color_878787));
                tv_red.setVisibility(View.VISIBLE);
                break;
        }


        // Checked first, so a gifted or repeat-purchase order shows the no-refund note whatever
        // refundstatus is; for example, isGive 1 with refundstatus 0 still ends disabled.
        if (isGive == 1 || buyagainstatus == 1) { //赠送课程 或者重复购买的不支持退款

            rl_sqtk.setEnabled(false);
            rl_sqtk.setClickable(false);
            tv_sqtk.setTextColor(context.getResources().getColor(R.color.color_878787));
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("(暂不支持退款)");

        } else if (refundstatus == 0) {
            rl_sqtk.setEnabled(true);
            tv_red.setVisibility(View.GONE);
        } else if (refundstatus == 5) {
            rl_sqtk.setEnabled(false);
            tv_sqtk.setTextColor(context.getResources().getColor(R.color.color_878787));
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("（退款申请已撤回）");
        } else {
            rl_sqtk.setEnabled(false);
            tv_sqtk.setTextColor(context.getResources().getColor(R.color.color_878787));
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("（申请退款中..）");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_lxkf:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "咨询客服");
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_canle:
                dismiss();
                break;
            case R.id.rl_sqtk:
                Intent topPathIntent = new Intent(context, StudentRefoundLookMessActivity.class);
                // The order id given to the constructor is the only extra the refund screen
                // receives.
                topPathIntent.putExtra("orderid", orderid);
                context.startActivity(topPathIntent);
                dismiss();
                break;
        }
    }
}
