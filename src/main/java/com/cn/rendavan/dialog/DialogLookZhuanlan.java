/*
 * Dialog that shows a block of text passed to the constructor in a scrollable TextView, at full
 * screen width, with one button that closes it. The text is set once in initUI and is not changed
 * afterwards.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogLookZhuanlan extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tvYes,tvContext,tvTitle;
    String getstatementpromptInfoBean;

    /**
     * Stored by setFinishActivity; onClick here does not invoke it.
     */
    setFinishListener setFinishListener;
    public void setFinishActivity(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }
    View view;
    public DialogLookZhuanlan(Context context,String getstatementpromptInfoBean) {
        super(context);
        this.context=context;
        this.getstatementpromptInfoBean=getstatementpromptInfoBean;
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content width is forced to the screen width.
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view=  getLayoutInflater().inflate(R.layout.dialog_look_zhuanlan, null, false);
        tvContext = view.findViewById(R.id.tvContext);
        tvTitle = view.findViewById(R.id.tvContext);
        tvYes = view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(this);
        tvContext.setText(getstatementpromptInfoBean);
        // Lets the TextView scroll its own text with touch.
        tvContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        addContentView(view, lp);
    }

    @Override
    public void onClick(View v) {
        // Only the tvYes button is wired to this handler, and it just dismisses.
        switch (v.getId()){
            case R.id.tvYes:
                dismiss();
                break;
        }
    }
    public interface setFinishListener{
        void setFinishActivity();
    }

}
