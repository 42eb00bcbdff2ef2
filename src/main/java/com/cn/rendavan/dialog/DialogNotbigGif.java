/*
 * Shows a full-width dialog with three controls that all go through one onClick. Only tv_cancle
 * notifies the caller, through setonFinishActivity, before closing. tv_shore and ivDiss both just
 * close the dialog. The setShoreListener listener must be registered before tv_cancle can be
 * tapped, because that path calls it directly.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogNotbigGif extends BaseDialog implements View.OnClickListener{
    Context context;
    View view;
    TextView tv_cancle,tv_shore;
    ImageView ivDiss;
    setShoreListener setShoreListener;
    /**
     * Registers the callback that the tv_cancle path invokes.
     */
    public void setShoreListener(setShoreListener listener){
        this.setShoreListener=listener;
    }
    public DialogNotbigGif(Context context) {
        super(context);
        this.context=context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The screen width replaces MATCH_PARENT so the dialog spans the display.
        params.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialognot_big_gif, null, false);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);
        ivDiss=view.findViewById(R.id.ivDiss);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        ivDiss.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
       // Views are told apart by id; ids not listed fall through with no effect.
       switch (view.getId()){
           case R.id.tv_cancle:
               // The listener runs before dismiss, so the caller can finish its screen while the
               // dialog is still showing.
               setShoreListener.setonFinishActivity();
               dismiss();
               break;
           case R.id.tv_shore:
               // The confirm button only closes the dialog; no callback is made.
               dismiss();
               break;
           // The dismiss icon behaves like tv_shore and closes without a callback.
           case R.id.ivDiss:
               dismiss();
               break;
       }
    }

    /**
     * Implemented by the caller and invoked only when tv_cancle is tapped.
     */
    public interface setShoreListener{
        public void setonFinishActivity();
    }
}
