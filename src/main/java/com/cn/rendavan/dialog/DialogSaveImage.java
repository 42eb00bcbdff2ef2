/*
 * Offers a save or cancel choice for one image URL fixed at construction. On API 23 and above,
 * tapping save asks for storage permissions through the Acp library and passes the URL to
 * DonwloadSaveImg.donwloadImg once they are granted. Below 23 the download starts at once. The
 * dialog dismisses itself right after starting the request, so the grant or denial callback
 * arrives after it has closed, and that callback uses the stored context for the download or the
 * toast.
 */
package com.cn.rendavan.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.DonwloadSaveImg;
import com.cn.rendavan.util.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class DialogSaveImage extends BaseDialog  implements View.OnClickListener {
    TextView tvSave,tvCancel;
    View view;
    Context context;
    String imageUrl;

    public DialogSaveImage(Context context, String imageUrl) {
        super(context);
        this.context=context;
        this.imageUrl=imageUrl;
        initUI();
    }


    private void initUI(){
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT width is replaced by the screen width in pixels from the application
        // formatter.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_save_image,null,false);
        tvSave=view.findViewById(R.id.tvSave);
        tvCancel=view.findViewById(R.id.tvCancel);

        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSave:
                // The permission request is asynchronous, so dismiss runs immediately and does not
                // wait for the user's answer or the download.
                requestPermission();
                dismiss();
                break;
        }
    }

    private void requestPermission() {
        // API 23 is the first level with runtime permission prompts; on older levels storage
        // access is granted at install time, so the download is started directly.
        if (Build.VERSION.SDK_INT >= 23) {
            Acp.getInstance(context).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            DonwloadSaveImg.donwloadImg(context, imageUrl);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // On denial only a toast is shown, and the image is not downloaded.
                            ToastUtil.show(context, "拒绝权限会 导致部分功能无法使用!");
                        }
                    });
        } else {
            DonwloadSaveImg.donwloadImg(context, imageUrl);
        }
    }





}
