/*
 * Single-field text editor used by several verification flows. The caller passes an int extra
 * "flag" that picks the field to edit, plus the current values as string extras, and getUi shows
 * the matching value under a matching title. On confirm, a non-empty entry is returned through
 * setResult, using the flag itself as the result code and the field's own name as the extra key,
 * and then the activity finishes. Cancel finishes without setting a result. Flags 1–3 cover ID
 * card fields, 4–7 passport fields, and 10 and 12–19 business licence fields.
 */
package com.cn.rendavan.activitys.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmJiGouYanZhengActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoActivity;
import com.cn.rendavan.activitys.fm.FmTakePhotoForHuZhaoActivity;
import com.cn.rendavan.base.BaseActivity;

public class EditorActivity extends BaseActivity implements View.OnClickListener {

    TextView tvCancel;
    TextView tvOver;
    EditText etContext;
    TextView titleTitleText;
    /**
     * Selects the field being edited. It is 0 when the caller passed no flag, and 0 matches no
     * case in getUi or editMessage, so confirming then only hides the keyboard and the screen
     * stays open.
     */
    int flag = 0;
    String name;
    String idcard;
    String address;

    String nationality;
    String passportnum;
    String passportaddress;

    /**
     * Business licence values. These capitalised names are also the exact extra keys read in
     * onCreate and written back in editMessage.
     */
    String CreditCode;
    String Name;
    String Type;
    String Domicile;
    String Legal;
    String Registered;
    String Date;
    String Busniss;
    String Scope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        titleTitleText = findViewById(R.id.title_titleText);
        tvOver = findViewById(R.id.tv_over);
        tvCancel = findViewById(R.id.tv_cancel);
        etContext = findViewById(R.id.et_context);
        tvOver.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Every extra is read whatever the flag is; only the one that matches flag is shown in the
        // box.
        flag = getIntent().getIntExtra("flag", 0);

        //身份证
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        address = getIntent().getStringExtra("address");
        //机构营业执照
        CreditCode = getIntent().getStringExtra("CreditCode");
        Name = getIntent().getStringExtra("Name");
        Type = getIntent().getStringExtra("Type");
        Domicile = getIntent().getStringExtra("Domicile");
        Legal = getIntent().getStringExtra("Legal");
        Registered = getIntent().getStringExtra("Registered");
        Date = getIntent().getStringExtra("Date");
        Busniss = getIntent().getStringExtra("Busniss");
        Scope = getIntent().getStringExtra("Scope");

        //护照
        nationality = getIntent().getStringExtra("nationality");
        passportnum = getIntent().getStringExtra("passportnum");
        passportaddress = getIntent().getStringExtra("passportaddress");
        getUi(flag);
    }

    /**
     * 根据Flag赋值
     */
    private void getUi(int flag) {
        // An unknown flag leaves the title and the box as the layout set them. Flags 1 and 5 both
        // show the "name" extra under the same title, because the ID card and passport flows share
        // that key.
        switch (flag) {
            //身份证
            case 1:
                titleTitleText.setText("编辑姓名");
                etContext.setText(name);
                break;
            case 2:
                titleTitleText.setText("编辑身份证号码");
                etContext.setText(idcard);
                break;
            case 3:
                titleTitleText.setText("编辑地址");
                etContext.setText(address);
                break;
                //护照
            case 4:
                titleTitleText.setText("编辑国籍");
                etContext.setText(nationality);
                break;
            case 5:
                titleTitleText.setText("编辑姓名");
                etContext.setText(name);
                break;
            case 6:
                titleTitleText.setText("编辑护照号码");
                etContext.setText(passportnum);
                break;
            case 7:
                titleTitleText.setText("编辑出生地");
                etContext.setText(passportaddress);
                break;
                //机构
            case 10:
                titleTitleText.setText("编辑信息代码");
                etContext.setText(CreditCode);
                break;

            case 12:
                titleTitleText.setText("编辑名称");
                etContext.setText(Name);
                break;
            case 13:
                titleTitleText.setText("编辑类型");
                etContext.setText(Type);
                break;
            case 14:
                titleTitleText.setText("编辑住所");
                etContext.setText(Domicile);
                break;
            case 15:
                titleTitleText.setText("编辑法人代表");
                etContext.setText(Legal);
                break;
            case 16:
                titleTitleText.setText("编辑注册资本");
                etContext.setText(Registered);
                break;
            case 17:
                titleTitleText.setText("编辑成立日期");
                etContext.setText(Date);
                break;
            case 18:
                titleTitleText.setText("编辑营业期限");
                etContext.setText(Busniss);
                break;
            case 19:
                titleTitleText.setText("编辑经营范围");
                etContext.setText(Scope);
                break;
        }
        // Puts the cursor after the last character so typing appends to the prefilled value; for a
        // 12-character value the cursor goes to index 12.
        etContext.setSelection(etContext.getText().length());
    }

    /**
     * Returns the edited text under the flag's key, with the flag as the result code. For example,
     * flag 6 returns code 6 carrying extra "passportnum", and flag 14 returns code 14 carrying
     * "Domicile". The caller tells the fields apart by the result code.
     */
    private void editMessage(int flag) {
        // The keyboard is hidden while the input still has focus, before finish takes the window
        // down.
        hintKeyBoard();
        switch (flag) {
            case 1:
                setResult(1, new Intent(EditorActivity.this, FmTakePhotoActivity.class).putExtra("name", etContext.getText().toString()));
                finish();
                break;
            case 2:
                setResult(2, new Intent(EditorActivity.this, FmTakePhotoActivity.class).putExtra("idcard", etContext.getText().toString()));
                finish();
                break;
            case 3:
                setResult(3, new Intent(EditorActivity.this, FmTakePhotoActivity.class).putExtra("address", etContext.getText().toString()));
                finish();
                break;
                //护照
            case 4:
                setResult(4, new Intent(EditorActivity.this, FmTakePhotoForHuZhaoActivity.class).putExtra("nationality", etContext.getText().toString()));
                finish();
                break;
            case 5:
                setResult(5, new Intent(EditorActivity.this, FmTakePhotoForHuZhaoActivity.class).putExtra("name", etContext.getText().toString()));
                finish();
                break;
            case 6:
                setResult(6, new Intent(EditorActivity.this, FmTakePhotoForHuZhaoActivity.class).putExtra("passportnum", etContext.getText().toString()));
                finish();
                break;
            case 7:
                setResult(7, new Intent(EditorActivity.this, FmTakePhotoForHuZhaoActivity.class).putExtra("passportaddress", etContext.getText().toString()));
                finish();
                break;
            //机构
            case 10:
                setResult(10, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("CreditCode", etContext.getText().toString()));
                finish();
                break;

            case 12:
                setResult(12, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Name", etContext.getText().toString()));
                finish();
                break;
            case 13:
                setResult(13, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Type", etContext.getText().toString()));
                finish();
                break;
            case 14:
                // Gives the same result as the other cases, just built in two steps.
                Intent intent = new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class);
                intent.putExtra("Domicile", etContext.getText().toString());
                setResult(14, intent);
                finish();
                break;
            case 15:
                setResult(15, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Legal", etContext.getText().toString()));
                finish();
                break;
            case 16:
                setResult(16, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Registered", etContext.getText().toString()));
                finish();
                break;
            case 17:
                setResult(17, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Date", etContext.getText().toString()));
                finish();
                break;
            case 18:
                setResult(18, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Busniss", etContext.getText().toString()));
                finish();
                break;
            case 19:
                setResult(19, new Intent(EditorActivity.this, FmJiGouYanZhengActivity.class).putExtra("Scope", etContext.getText().toString()));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel calls finish without setResult, so the caller receives no edited value.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_over:

                // Only a zero-length entry is rejected; an entry of spaces passes and is returned
                // as typed. The break keeps the activity open so the user can try again.
                if (etContext.getText().toString().isEmpty()) {
                    Toast.makeText(EditorActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                editMessage(flag);

                break;
        }
    }

    /**
     * Only delegates to the superclass; nothing in this class starts an activity for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏软件盘
     */
    public void hintKeyBoard() {
        // getCurrentFocus is checked first because with no focused view there is no window token
        // to hide the keyboard from. HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly on
        // screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager
        if (imm.isActive()) {
            //如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //关闭软键盘
            }
        }
    }

}
