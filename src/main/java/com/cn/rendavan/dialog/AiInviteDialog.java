/*
 * Asks for an invite code in a dialog whose layout follows SpUtil.isDarkModeUi(), chosen once when
 * initUI runs from the constructor. Tapping tv_open_vip checks the trimmed text. An empty entry
 * shows a toast and keeps the dialog open, while a non-empty one is handed to the registered
 * setCommunityContentRepost callback and the dialog closes. Unlike the home and timeout dialogs,
 * the constructor leaves cancellation at its inherited setting.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;
import com.cn.rendavan.util.ToastUtil;

public class AiInviteDialog extends BaseDialog {
    View view;
    Context context;
    EditText edit_code;
    TextView tv_open_vip;
    private String content;
    public interface setCommunityContentRepost{
        void setOnCommunityContentRepost(String url);
    }
    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }
    setCommunityContentRepost setCommunityContentRepost;
    public AiInviteDialog(Context context,String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // The theme is read only here, so switching dark mode later does not change a dialog that
        // is already built.
        if (SpUtil.isDarkModeUi()) {
            view = getLayoutInflater().inflate(R.layout.dialog_ai_invite_black, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_ai_invite, null, false);

        }
        edit_code = view.findViewById(R.id.edit_code);
         tv_open_vip = view.findViewById(R.id.tv_open_vip);
        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means whitespace-only input counts as empty, and an entry of "
                // AB12 " is passed on as "AB12".
                if(edit_code.getText().toString().trim().isEmpty()){
                    ToastUtil.showCenterShort(context,"请输入邀请验证码~");
                    return;
                }
                setCommunityContentRepost.setOnCommunityContentRepost(edit_code.getText().toString().trim());
                dismiss();
            }
        });
        addContentView(view, rlParams);
    }
}
