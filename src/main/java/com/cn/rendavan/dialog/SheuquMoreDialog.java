/*
 * Shows a more-actions sheet for one community content item and sends each tap to a screen, to the
 * registered callback or to a nested share sheet. initUI picks the visible rows from three inputs:
 * whether memid matches the logged-in user, the contenttype code and the ishide flag. onClick then
 * handles every row in one switch on the view id, and every branch ends by dismissing this sheet.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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

public class SheuquMoreDialog extends BaseDialog implements View.OnClickListener {
    Context context;
    View view;
    LinearLayout llReport;
    LinearLayout llDetial;
    LinearLayout llShow;
    LinearLayout llChang;
    LinearLayout llShape;
    TextView tvHide;
    TextView tvDismiss;
    View viewDiass;
    /**
     * contenttype and ishide are compared as text codes such as "2", "5" and "1", not parsed as
     * numbers.
     */
    String title, text, imageUrl, contentid, contenttype, memid, ishide;
    String url;
    ImageView ivShow;
    /**
     * Receives the owner actions detail, show and change. It is called without a null check, so it
     * must be set before the owner's rows can be tapped.
     */
    setCallBack setCallBack;
    public void setCallBack(setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }
    public interface setCallBack {
        void setonDetial();
        void setonShow();
        void setonChang();
    }
    public SheuquMoreDialog(Context context,String contentid, String title, String text, String url, String imageUrl, String contenttype, String memid, String ishide) {
        super(context);
        this.context = context;
        this.contentid = contentid;
        this.title = title;
        this.text=text;
        this.url = url;
        this.imageUrl=imageUrl;
        this.memid = memid;
        this.ishide = ishide;
        this.contenttype = contenttype;
        initUI();
    }

    private void initUI() {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shequ_more, null, false);
        llReport = view.findViewById(R.id.llReport);
        llDetial = view.findViewById(R.id.llDetial);
        llShow = view.findViewById(R.id.llShow);
        llChang = view.findViewById(R.id.llChang);
        llShape = view.findViewById(R.id.llShape);
        tvHide = view.findViewById(R.id.tvHide);
        tvDismiss = view.findViewById(R.id.tvDismiss);
        ivShow = view.findViewById(R.id.ivShow);
        viewDiass =  view.findViewById(R.id.viewDiass);
        llReport.setOnClickListener(this);
        llDetial.setOnClickListener(this);
        llShow.setOnClickListener(this);
        llChang.setOnClickListener(this);
        llShape.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        viewDiass.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        addContentView(view, layoutParams);
        // memid must not be null here. For the owner, report is hidden, detail is shown, and show
        // and change appear only for contenttype "2"; for anyone else, report is the only one of
        // these four rows left. For example, a memid equal to the user with contenttype "1" shows
        // detail alone.
        if (memid.equals(User.getUserId(context))) {
            llReport.setVisibility(View.GONE);
            llDetial.setVisibility(View.VISIBLE);
            if("2".equals(contenttype)){
                //图文
                llShow.setVisibility(View.VISIBLE);
                llChang.setVisibility(View.VISIBLE);
            }else{
                //1：段落感悟 3：帖子
                llShow.setVisibility(View.GONE);
                llChang.setVisibility(View.GONE);
            }

        } else {
            llReport.setVisibility(View.VISIBLE);
            llDetial.setVisibility(View.GONE);
            llShow.setVisibility(View.GONE);
            llChang.setVisibility(View.GONE);
        }
        //5：打卡
        if("5".equals(contenttype)){
            llShape.setVisibility(View.GONE);
        }else{
            llShape.setVisibility(View.VISIBLE);
        }

        // An ishide of "1" shows the hidden icon with the label "已隐藏" (hidden). Any other value,
        // including null, shows the visible icon with "隐藏" (hide).
        if ("1".equals(ishide)) {
            ivShow.setImageResource(R.mipmap.icon_no_show_shape);
            tvHide.setText("已隐藏");
        } else {
            tvHide.setText("隐藏");
            ivShow.setImageResource(R.mipmap.icon_show_shape);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReport:
                // A logged-in user opens the report screen with contentid and contenttype in a
                // Bundle. Otherwise the login screen is opened with 12002 passed along, and the
                // sheet is dismissed in both cases.
                if (User.isLogin(context)){
                    Bundle bundle=new Bundle();
                    bundle.putString("contentid",contentid);
                    bundle.putString("contenttype",contenttype);
                    PassagewayHandler.jumpActivity(context, ShequReportActivity.class,bundle);
                    dismiss();
                }else{
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class,12002);
                }

                dismiss();
                break;
            case R.id.llDetial:
                setCallBack.setonDetial();
                dismiss();
                break;
            case R.id.llShow:
                setCallBack.setonShow();
                dismiss();
                break;
            case R.id.viewDiass:
                dismiss();
                break;
            case R.id.llChang:
                setCallBack.setonChang();
                dismiss();
                break;
            case R.id.tvDismiss:
                dismiss();
                break;
            case R.id.llShape:
                // Opens a new share sheet with this item's title, text, url and image URL. Outside
                // touches are turned back on for it, overriding the false set in its constructor.
                ShequShapeDialog shape = new ShequShapeDialog(context, title, text, url, imageUrl);
                shape.setStyle(R.style.ActionSheetDialogStyle);
                shape.setCanceledOnTouchOutside(true);
                shape.showDialog(1);
                // ShequShapeDialog calls this listener after each share or copy, so an empty one
                // is set to give those calls a target. Taps on the new sheet are handled only
                // after this click returns, so the listener is in place in time.
                shape.setCommunityContentRepost(new ShequShapeDialog.setCommunityContentRepost() {
                    @Override
                    public void setOnCommunityContentRepost() {
                    }
                });
                dismiss();
                break;
        }
    }


}
