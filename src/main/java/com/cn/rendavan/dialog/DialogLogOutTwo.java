/*
 * Account-deletion dialog that asks the user to retype their nickname before confirming. The
 * confirm button checks for empty input, then for an exact match with the nickname given to the
 * constructor; only then does it pass the typed text to setShoreListener and dismiss. The dialog
 * has no cancel button of its own.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;

/**
 * 注销账号
 */
public class DialogLogOutTwo extends BaseDialog implements View.OnClickListener {
    Context context;
    EditText edit_nikename;
    TextView tv_shore,tvTip,tvExplain;
    private String title,content,nikeName;

    setShoreListener setShoreListener;
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    View view;
    /**
     * nikeName is the text the input must match; equals is called on it, so it must not be null.
     */
    public DialogLogOutTwo(Context context,String tittle,String explain,String nikeName) {
        super(context);
        this.context=context;
        this.title=tittle;
        this.content=explain;
        this.nikeName=nikeName;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view=  getLayoutInflater().inflate(R.layout.dialog_logout_two_view, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tvTip = view.findViewById(R.id.tvTip);
        edit_nikename = view.findViewById(R.id.edit_nikename);
        tvTip.setText(title);
        tvExplain.setText(content);
        tv_shore.setOnClickListener(this);
        addContentView(view, lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_shore:
                // Empty input is checked first so it gets its own prompt instead of the mismatch
                // message.
                if (edit_nikename.getText().toString().isEmpty()){
                    ToastUtil.showCenterShort(context,"请输入您的昵称");
                    return;
                }
                // The comparison is exact and case-sensitive with no trimming, so "Tom " does not
                // match "Tom".
                if (!nikeName.equals(edit_nikename.getText().toString()) ){
                    ToastUtil.showCenterShort(context,"请检查您输入的昵称是否正确");
                    return;
                }
                // After both checks the value passed equals nikeName.
                setShoreListener.setShoreActivity(edit_nikename.getText().toString());
                dismiss();
                break;
        }
    }
    /**
     * Receives the confirmed nickname.
     */
    public interface  setShoreListener{
        void setShoreActivity(String value);
    }

}
