/*
 * Action sheet for one subtitle line at a given list position: it shows the current text and
 * offers two follow-ups. The change action opens DialogChangeThisSubtitle prefilled with the text,
 * then passes the edited string and the position to setChange. The detail action opens
 * DialogDetialSubtitle and passes the position to setDetial. In both branches this dialog
 * dismisses itself right after showing the next one, so the callbacks run later from the child
 * dialog and use the fields captured here.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogChangeLineSubtitle extends BaseDialog implements View.OnClickListener {

    setShoreListener setShoreListener;
    TextView tvChange, tvDetial,tvSubtitle;
    View view;
    String subTitle;
    Context context;
    /**
     * Index of the line in the caller's list. Both callbacks pass it back unchanged so the caller
     * knows which entry to update.
     */
    int postion;

    public void setShoreListener(DialogChangeLineSubtitle.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }


    public DialogChangeLineSubtitle(Context context, int postion,String subTitle) {
        super(context);
        this.subTitle = subTitle;
        this.context = context;
        this.postion = postion;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_change_line_subtitle, null, false);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvChange = view.findViewById(R.id.tvChange);
        tvDetial = view.findViewById(R.id.tvDetial);
        tvSubtitle.setText(subTitle);
        tvChange.setOnClickListener(this);
        tvDetial.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChange:
                // The editor starts with the current subtitle, so the user edits it instead of
                // retyping it.
                DialogChangeThisSubtitle dialogChangeThisSubtitle = new DialogChangeThisSubtitle(context,subTitle);
                dialogChangeThisSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                dialogChangeThisSubtitle.setShoreListener(new DialogChangeThisSubtitle.setShoreListener() {
                    @Override
                    public void setShoreActivity(String subtitle) {
                setShoreListener.setChange(subtitle,postion);
                    }
                });
                dialogChangeThisSubtitle.show();
                // Dismissing after show() leaves only the editor on screen. The anonymous listener
                // still reaches setShoreListener and postion through this instance.
                dismiss();
                break;
            case R.id.tvDetial:
                DialogDetialSubtitle dialogDetialSubtitle = new DialogDetialSubtitle(context,postion);
                dialogDetialSubtitle.setStyle(R.style.ActionSheetDialogStyle);
                dialogDetialSubtitle.show();
                // Registering after show() still works, because the child's callback fires only on
                // a later tap.
                dialogDetialSubtitle.setShoreListener(new DialogDetialSubtitle.setShoreListener() {
                    @Override
                    public void setShoreActivity() {
                        setShoreListener.setDetial(postion);
                    }
                });
                dismiss();
                break;
        }
    }


    public interface setShoreListener {
        void setChange(String subtitle,int position);

        void setDetial(int position);

    }


}
