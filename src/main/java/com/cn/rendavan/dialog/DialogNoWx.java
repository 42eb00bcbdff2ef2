/*
 * Shows a full-width dialog with a close icon and a confirm button, both routed to the single
 * onClick. The close icon only dismisses, while the confirm button calls the setBindWx callback
 * and then dismisses. The callback must be set through setBindWxCallBack before the confirm button
 * is tapped.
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

public class DialogNoWx extends BaseDialog implements View.OnClickListener{
    Context context;
    View view;
    TextView tv_shore;
    ImageView iv_close;
    int type=0;
    public DialogNoWx(Context context,int type) {
        super(context);
        this.context = context;
        this.type=type;
        initUI();
    }

    public void setBindWxCallBack(setBindWxCallBack listener){
        this.setBindWxCallBack=listener;
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_no_wx, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        iv_close=view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id; a click from any other view does nothing.
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_shore:
                // The callback runs before dismiss, and it is required only on this path, not for
                // the close icon.
                setBindWxCallBack.setBindWx();
                dismiss();
                break;
        }
    }
    public interface setBindWxCallBack{
        public void setBindWx();
    }
    /**
     * Stays null until setBindWxCallBack is called.
     */
    setBindWxCallBack setBindWxCallBack;
}
