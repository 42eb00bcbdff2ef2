/*
 * Shows a full-width dialog that states how many gold coins viewing recent visitors costs and the
 * validity period, both taken from the constructor's gold and time values. The action view only
 * calls setCook on the registered listener and leaves the dialog open.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogCook extends BaseDialog {
    Context context;
    View view;

    setFinishListener setFinishListener;
    int gold;
    String time;

    TextView tvTip,tvTime,tvCook;

    public void setFinishListener(setFinishListener finishListener) {
        setFinishListener = finishListener;
    }

    public DialogCook(@NonNull Context context,int gold,String time) {
        super(context);
        this.context = context;
        this.gold=gold;
        this.time=time;
        initUI();
    }
    private void initUI() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_cook, null, false);

        tvTip=view.findViewById(R.id.tvTip);
        tvTime=view.findViewById(R.id.tvTime);
        tvCook=view.findViewById(R.id.tvCook);

        // The newline splits the tip across two lines, e.g. gold 10 puts the 10-coin cost on the
        // second line.
        tvTip.setText("查看最近来访\n需要消耗"+gold+"枚金币");
        tvTime.setText("有效期："+time);
        tvCook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be assigned through setFinishListener first; this handler
                // calls it directly and does not dismiss the dialog.
                setFinishListener.setCook();
            }
        });

        this.addContentView(view, layoutParams);
    }

    public interface setFinishListener{
        public void setCook();
    }

}
