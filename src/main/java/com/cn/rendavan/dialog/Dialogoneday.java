/*
 * Displays a fixed layout at full screen width, with no text or buttons wired in code. It
 * implements View.OnClickListener, but its switch has no cases, so a click routed to onClick does
 * nothing.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class Dialogoneday extends BaseDialog implements View.OnClickListener{
    View view;
    Context context;

    setShoreListener setShoreListener;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener{
        void setShoreActivity();
    }
    public Dialogoneday(Context context){
        super(context);
        this.context=context;
        initUI();
    }

    private void initUI() {
        // ConstraintLayout parameters are created here, and the width is then overwritten with the
        // screen width.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_one_day_view, null, false);

        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }
}
