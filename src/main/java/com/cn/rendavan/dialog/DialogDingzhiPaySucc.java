/*
 * After a purchase, shows a dialog naming the title and hour package bought, plus the assistant
 * contact name, with a box that copies that name. The constructor stores the course bean and the
 * chosen hours, then initUI inflates the layout and passes the title and kefuname from the bean's
 * live info to initdata. initdata writes both texts and attaches the copy action to the cancel
 * box.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;

public class DialogDingzhiPaySucc extends BaseDialog {
    private LinearLayout quxiao;
    private LinearLayout queding;
    private TextView mTextViewQueDing;
    private TextView mess;
    private TextView mTextTitle;

    Context context;

    View view;

    KcinfonewBean mLiveInfVo;
    String choosetime;

    /**
     * choosetime is inserted as the hour count; for example, "10" produces "...10小时套餐".
     */
    public DialogDingzhiPaySucc(Context context, KcinfonewBean mLiveInfVo, String choosetime) {
        super(context);
        this.context = context;
        this.choosetime = choosetime;
        this.mLiveInfVo = mLiveInfVo;
        initUI();
    }

    private void initUI() {
        // Unlike the other dialogs here, no screen width is applied; both dimensions stay
        // WRAP_CONTENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.layout_paysucc_dailog, null, false);
        queding = view.findViewById(R.id.messageDialog_commitBox);
        quxiao = view.findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = view.findViewById(R.id.messageDialog_commit);
        mTextTitle = view.findViewById(R.id.title);
        mess = view.findViewById(R.id.mess);
        // mLiveInfVo and choosetime must already be assigned; the constructor sets both before
        // calling initUI.
        initdata(mLiveInfVo.getData().getLiveinfo().getTitle(), mLiveInfVo.getData().getLiveinfo().getKefuname(), choosetime);
        addContentView(view, params);
    }

    /**
     * For example, title "X", kefuname "abc" and hours "20" give "尊敬的客户，您已成功购买X,\n20小时套餐" and
     * "添加助教微信号:abc\n我们将尽快为您排课". Each call also re-attaches the copy listener, capturing the new
     * kefuname.
     */
    public void initdata(String title, String kefuname, String hours) {
        mTextTitle.setText("尊敬的客户，您已成功购买" + title + ",\n" + hours + "小时套餐");
        mess.setText("添加助教微信号:" + kefuname + "\n我们将尽快为您排课");
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the clip label and the clip text are the contact name.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(kefuname, kefuname));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }


}
