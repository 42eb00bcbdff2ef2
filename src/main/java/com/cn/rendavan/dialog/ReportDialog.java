/*
 * Shows a more-actions sheet for a community post, in which report and share are the only visible
 * action rows. Every click goes through the single onClick switch, which either calls back to the
 * host through setCallBack or opens an activity, and then closes the dialog. The host must
 * register setCallBack before the share, change or detail rows are tapped, because those calls
 * have no null check.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.shequ.ShequReportActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;

public class ReportDialog extends BaseDialog implements View.OnClickListener {
    LinearLayout llReport;
    LinearLayout llDetial;
    LinearLayout llShow;
    LinearLayout llChang;
    LinearLayout llShape;
    ImageView ivShow;
    TextView tvDismiss;
    Context context;
    View view;
    View viewDiass;

    /**
     * Host hooks for the change, detail and show actions. Both the share row and the show row map
     * to setonShow.
     */
    setCallBack setCallBack;

    TextView tvHide;

    public void setCallBack(ReportDialog.setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    String memid,title,contentid,contenttype,text,url,imageUrl,ishide;
    public interface setCallBack {
        void setonChang();
        void setonDetial();
        void setonShow();
    }
    public ReportDialog(Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shequ_more, null, false);
        llReport = view.findViewById(R.id.llReport);
        llDetial = view.findViewById(R.id.llDetial);
        llShow = view.findViewById(R.id.llShow);
        llChang = view.findViewById(R.id.llChang);
        llShape = view.findViewById(R.id.llShape);
        tvHide = view.findViewById(R.id.tvHide);
        tvDismiss = view.findViewById(R.id.tvDismiss);
        ivShow = view.findViewById(R.id.ivShow);
        viewDiass = view.findViewById(R.id.viewDiass);
        llReport.setOnClickListener(this);
        llDetial.setOnClickListener(this);
        llShow.setOnClickListener(this);
        llChang.setOnClickListener(this);
        llShape.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        viewDiass.setOnClickListener(this);
        // Outside taps do not close the sheet, which leaves tvDismiss and viewDiass as the close
        // targets inside it.
        setCanceledOnTouchOutside(false);
        addContentView(view, params);
        // Visibility is fixed here: report and share are shown, while detail, show and change are
        // gone, so of the action rows only report and share can be tapped.
        llReport.setVisibility(View.VISIBLE);
        llDetial.setVisibility(View.GONE);
        llShow.setVisibility(View.GONE);
        llChang.setVisibility(View.GONE);
        llShape.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llChang:
                setCallBack.setonChang();
                dismiss();
                break;
            case R.id.llDetial:
                setCallBack.setonDetial();
                dismiss();
                break;
            case R.id.llReport:
                // Logged-in users go to the report screen with fixed "1" values for contentid,
                // contenttype and liveRoom. Everyone else is sent to phone login with request code
                // 12002.
                if (User.isLogin(context)){
                    Bundle bundle = new Bundle();
                    bundle.putString("contentid", "1");
                    bundle.putString("contenttype", "1");
                    bundle.putString("liveRoom", "1");
                    PassagewayHandler.jumpActivity(context, ShequReportActivity.class, bundle);
                    dismiss();
                }else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class,12002);
                }
                // Reached from both branches, so the sheet closes whether or not the user was
                // logged in.
                dismiss();
                break;
            // The share row reuses the show callback rather than a callback of its own.
            case R.id.llShape:
                setCallBack.setonShow();
                dismiss();
                break;
            case R.id.llShow:
                setCallBack.setonShow();
                dismiss();
                break;
            case R.id.tvDismiss:
                dismiss();
                break;
            case R.id.viewDiass:
                dismiss();
                break;
            default:
                break;

        }
    }
}
