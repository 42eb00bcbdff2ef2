/*
 * Confirms a purchase. It shows the bought course title and the chosen number of hours, then
 * displays an assistant contact code, which the cancel box copies to the clipboard before closing
 * the dialog. Everything is built in the constructor, so mLiveInfVo must already hold liveinfo
 * with a title and kefuname.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.LiveInfVo;

public class PaySuccDialog extends BaseDialog {
    private LinearLayout queding;
    private LinearLayout quxiao;
    private TextView mTextViewQueDing,mess;
    EditText mNum;
    Context context;
    String choosetime;
    private TextView mTextTitle;
    View view;
    LiveInfVo mLiveInfVo;

    public PaySuccDialog(Context context, LiveInfVo mLiveInfVo, String choosetime) {
        super(context);
        this.context = context;
        this.choosetime = choosetime;
        this.mLiveInfVo = mLiveInfVo;
        initUI();
    }

    private void initUI() {
        // Wraps content in both dimensions, so the card keeps the size of its layout.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.layout_paysucc_dailog, null, false);
        queding = view.findViewById(R.id.messageDialog_commitBox);
        quxiao = view.findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = view.findViewById(R.id.messageDialog_commit);
        mTextTitle=view.findViewById(R.id.title);
        mess=view.findViewById(R.id.mess);
        // Reads through getData().getLiveinfo(); a null anywhere in that chain fails during
        // construction.
        initdata(mLiveInfVo.getData().getLiveinfo().getTitle(),mLiveInfVo.getData().getLiveinfo().getKefuname(),choosetime);
        addContentView(view, layoutParams);
    }


    public void initdata(String titale,String code,String time) {
        // choosetime is inserted as the hour count: title "Math" and time "2" give
        // "尊敬的客户，您已成功购买Math,\n2小时套餐".
        mTextTitle.setText("尊敬的客户，您已成功购买"+titale+",\n"+time+"小时套餐");
        mess.setText("添加助教微信号:"+code+"\n我们将尽快为您排课");
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact code is used as both the clip label and the clip text. A toast
                // confirms the copy, then the dialog closes.
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText(code, code));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }


}
