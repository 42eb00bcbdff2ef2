/*
 * Lets the user edit one profile text value chosen by the integer "flag" extra, then returns the
 * edited text to the caller as the activity result. onCreate binds the views and calls getValue,
 * which reads all the extras and hands the flag to showUi to set the title, the prefilled text,
 * the hint and any length limit. Tapping the tool button rejects empty text and then calls
 * editMessage, which runs the check for that flag. On success it calls setResult with the flag as
 * the result code and the text under the matching extra key, then finishes. For flags 2 and 3 the
 * inner MaxLengthWatcher caps the text and updates the counter label.
 */
package com.cn.rendavan.activitys.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.fmutils.Validator;
import com.cn.rendavan.util.ToastUtil;

public class ChangeEditActivity extends BaseActivity {

    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    /**
     * 1.编辑昵称
     * 2.编辑签名
     * 3.编辑简介
     * 4.编辑邮箱
     */
    int flag = 0;
    /**
     * Starting values copied from the launching intent; each is null when the caller left that
     * extra out, and setText then shows empty text.
     */
    String name, signature, brief ,phone , email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_edit);
        // Binding must happen before getValue, because showUi writes to the bound view fields,
        // which are null until bind runs.
        ButterKnife.bind(this);
        getValue();
    }

    private void getValue(){
        // A missing flag reads as 0, which matches no case in showUi or editMessage, so the layout
        // defaults stay and a submit only hides the keyboard.
        flag = getIntent().getIntExtra("flag",0);
        name = getIntent().getStringExtra("name");
        signature = getIntent().getStringExtra("signature");
        brief = getIntent().getStringExtra("brief");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        showUi(flag);
    }

    private void showUi(int flag){
        // Case 1 shows tvTip and cases 2 and 3 show tvLimit; case 4 sets no length limit here and
        // relies on the email check at submit.
        switch (flag){
            case 1:
                titleTitleText.setText("编辑昵称");
                etContext.setText(name);
                tvTip.setVisibility(View.VISIBLE);
                etContext.setHint("请输入2-20字符");
                break;
            case 2:
                titleTitleText.setText("编辑签名");
                etContext.setText(signature);
                tvLimit.setVisibility(View.VISIBLE);
                etContext.setHint("请输入签名");
                // The LengthFilter stops typed or pasted input past 20 characters. The prefilled
                // text was set before the filter and watcher were attached, so it is not cut, and
                // the counter keeps its layout value until the first edit.
                etContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                etContext.addTextChangedListener(new MaxLengthWatcher(20, etContext));
                break;
            case 3:
                titleTitleText.setText("编辑简介");
                etContext.setText(brief);
                tvLimit.setVisibility(View.VISIBLE);
                etContext.setHint("请输入简介");
                etContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                etContext.addTextChangedListener(new MaxLengthWatcher(200, etContext));
                break;
            case 4:
                titleTitleText.setText("编辑邮箱");
                etContext.setText(email);
                etContext.setHint("请输入邮箱");
                break;
        }
    }

    @OnClick({R.id.title_backIcon, R.id.title_toolButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                finish();
                break;
            case R.id.title_toolButton:
                // 提交数据
                if (etContext.getText().toString().isEmpty()){
                    Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    editMessage(flag);
                }
                break;
        }
    }

    /**
     * 提交数据
     * @param flag
     */
    private void editMessage(int flag) {
        // The keyboard is hidden first, so it closes whether or not the checks below accept the
        // text.
        hintKeyBoard();
        switch (flag){
            case 1:
                // The nickname must be 2 to 20 characters inclusive: a length of 1 fails the first
                // test and 21 fails the second, with the same toast. Flag 1 has no length filter,
                // so this is its only limit.
                if (2>etContext.getText().toString().length()){
                    ToastUtil.showShort(this,"请输入2-20字符");
                }else  if (etContext.getText().toString().length() > 20){
                    ToastUtil.showShort(this,"请输入2-20字符");
                }else{
                    // The result code equals the flag, and the value goes under the extra key for
                    // that flag; the intent only carries the extra back through setResult and
                    // starts nothing.
                    setResult(1,new Intent(ChangeEditActivity.this,DateChangeActivity.class)
                            .putExtra("name",etContext.getText().toString()));
                    finish();
                }
                break;
            case 2:
                setResult(2,new Intent(ChangeEditActivity.this,DateChangeActivity.class)
                        .putExtra("signature",etContext.getText().toString()));
                finish();
                break;
            case 3:
                setResult(3,new Intent(ChangeEditActivity.this,DateChangeActivity.class)
                        .putExtra("brief",etContext.getText().toString()));
                finish();
                break;
            case 4:
                // Validator.isEmail decides acceptance; on rejection the screen stays open with
                // the text kept so the user can correct it.
                if (Validator.isEmail(etContext.getText().toString())) {
                    setResult(4,new Intent(ChangeEditActivity.this,DateChangeActivity.class)
                            .putExtra("email",etContext.getText().toString()));
                    finish();// 传递email
                } else
                    Toast.makeText(this, "邮箱地址不符合规定", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Caps the EditText at maxLen characters and writes "count/max" into tvLimit after each
     * change; as an inner class it reaches the activity's tvLimit directly.
     */
    class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        // 限制输入框中的字符数量
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the widget's current text rather than s, so the length covers the whole
            // content.
            Editable editable = editText.getText();
            String str = editable.toString();
            int len = editable.length();

            // Truncation path: a 25-character value under a limit of 20 is cut to its first 20
            // characters, and the setText call re-enters this method with length 20, which skips
            // this branch.
            if (len > maxLen) {
                // The caret end is saved before setText replaces the text and its selection, so it
                // can be restored afterwards.
                int selEndIndex = Selection.getSelectionEnd(editable);
                str = str.substring(0, maxLen);
                editText.setText(str);
                editable = editText.getText();

                // set新的光标所在位置
                int newLen = editable.length();
                // Clamps the saved caret: a caret at 25 with a new length of 20 lands at 20, since
                // setting a selection past the end throws.
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }

            // set 总字数 text
            tvLimit.setText(len + "/" + maxLen);

        }

        /**
         * The other two TextWatcher callbacks are required by the interface and do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
