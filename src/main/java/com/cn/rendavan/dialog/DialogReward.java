/*
 * Lets the user pick a reward amount from preset radio buttons or type one into an EdittextDialog,
 * keeping it as the string moneyNum. A check change sets 2, 5 or 10, or opens the entry dialog.
 * Confirming an entry writes it into the rbEdit label and moneyNum; cancelling clears moneyNum.
 * The push button only shows a toast, with the amount or with a prompt when none is set.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class DialogReward extends BaseDialog {
    View view;//自定义dialog
    Context context;
    EdittextDialog edittextDialog;

    RadioGroup rgMoney;
    TextView tvPush;
    RadioButton rbTwo,rbFive,rbTen,rbEdit;
    /**
     * Null until an amount is chosen; the push button treats null or empty as nothing selected.
     */
    String moneyNum;

    public DialogReward(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_reward, null);
        rgMoney = view.findViewById(R.id.rgMoney);
        tvPush=view.findViewById(R.id.tvPush);
        rbTwo=view. findViewById(R.id.rbTwo);
        rbFive=view. findViewById(R.id.rbFive);
        rbFive=view. findViewById(R.id.rbFive);
        rbEdit=view. findViewById(R.id.rbEdit);




         // The entry dialog is made once and reused each time rbEdit becomes checked, with numeric
         // input turned on.
         edittextDialog= new EdittextDialog(context);
        edittextDialog.setStyle(R.style.ActionSheetDialogStyle);
        edittextDialog.setTitle("填写金额");
        edittextDialog.setIsNum(true);
        edittextDialog.setCanceledOnTouchOutside(false);
        edittextDialog.setOnDialogClickListener(new EdittextDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                // rbEdit stays checked after cancel while moneyNum becomes null, so the push
                // button then asks for an amount.
                moneyNum=null;
                edittextDialog.dismiss();
            }

            @Override
            public void onConfirm(String editStr) {
                // Confirming "8" relabels the button "8元" and stores "8".
                rbEdit.setText(editStr+"元");
                moneyNum=editStr;
                edittextDialog.dismiss();
            }
        });

        rgMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbTwo:
                        moneyNum="2";
                        break;
                    case R.id.rbFive:
                        moneyNum="5";
                        break;
                    case R.id.rbTen:
                        moneyNum="10";
                        break;
                    // onCheckedChanged fires only when the checked id changes, so tapping rbEdit
                    // again while it is checked does not reopen the entry dialog.
                    case R.id.rbEdit:
                        edittextDialog.show();
                        break;
                }
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(moneyNum)){
                    ToastUtil.show(context,"请选择金额");
                }else{
                    ToastUtil.show(context,moneyNum);
                }

            }
        });

        addContentView(view,params);
    }



}
