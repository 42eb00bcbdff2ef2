/*
 * Shows a gift pack cover that Glide loads from the bean's URL. Tapping the image opens
 * HtmlActivity with the gift pack id and closes the dialog for a logged-in user, or sends the user
 * to phone login and leaves the dialog open; the close icon just dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cn.rendavan.Bean.GetUserGiftpacksBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.web.HtmlActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;

public class DialogBigGif extends BaseDialog implements View.OnClickListener {
    Context context;
    GetUserGiftpacksBean mVo;
    ImageView iv_image, iv_diss;

    public DialogBigGif(Context context, GetUserGiftpacksBean vo) {
        super(context);
        this.context = context;
        this.mVo = vo;
        initUI();
    }

    private void initUI() {
        View view = getLayoutInflater().inflate(R.layout.dialog_biggif, null, false);
        RelativeLayout.LayoutParams FF = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iv_image = view.findViewById(R.id.iv_image);
        iv_diss = view.findViewById(R.id.iv_diss);
        iv_diss.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        // The bean's data and gift pack data are read during construction, so both must be present
        // when the dialog is created.
        Glide.with(context).load(mVo.getData().getGiftpacksdata().getCover()).into(iv_image);
        // Touches outside do not close the dialog, so the close icon or the image are the ways
        // out.
        setCanceledOnTouchOutside(false);
        this.addContentView(view, FF);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_diss:
                dismiss();
                break;
            case R.id.iv_image:
                if (User.isLogin(context)) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    // The gift pack id travels as the "giftpackid" extra.
                    intent.putExtra("giftpackid", mVo.getData().getGiftpacksdata().getId());
                    context.startActivity(intent);
                    dismiss();
                } else {
                    // No dismiss here, so the dialog is still showing when the user comes back
                    // from login.
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                break;
        }
    }
}
