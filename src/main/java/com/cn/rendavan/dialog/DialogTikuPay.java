/*
 * Shows a purchase prompt for one question bank, identified by kid, that offers either an exchange
 * for gold coins or a jump to VIP payment. The constructor stores every value the dialog shows or
 * sends, then builds the view in initUI. Tapping the buy button opens a CommomDialog confirmation.
 * When the user has enough gold and confirms, buyQusione sends an encrypted request and calls
 * setOnSuccess if the server reports success. The back and VIP actions call setOnFinish, so a
 * listener must be set through setOnClickListener before any of these taps.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogTikuPay extends BaseDialog implements View.OnClickListener{
    TextView name;
    TextView shengyudate;
    TextView myvip;
    View view;
    Context context;
    TextView jinbigoumai;
    RelativeLayout goumaianniu;
    ImageView back;
    String title;
    /**
     * Gold the user holds. It is compared with needgold when buy is tapped and is also shown in
     * the confirmation text.
     */
    int allNum;
    String kid;
    String time;
    /**
     * Gold the exchange costs. It appears in the confirmation title and is the threshold for the
     * allNum check.
     */
    int needgold;
    /**
     * Receives the outcome. setOnSuccess fires after a successful exchange, and setOnFinish fires
     * on back or the VIP action.
     */
    setOnClickListener setOnClickListener;
    private LoadDialog mDialog;
    public void setOnClickListener(DialogTikuPay.setOnClickListener setOnClickListener) {this.setOnClickListener = setOnClickListener;}

    public interface setOnClickListener{
        void setOnSuccess();
        void setOnFinish();
    }
    public DialogTikuPay(Context context,String title,String kid,String time,int allNum,int needgold) {
        super(context);
        this.context = context;
        this.title = title;
        this.kid = kid;
        this.time = time;
        this.allNum = allNum;
        this.needgold = needgold;
        initUI();}
    private void initUI() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is 150 narrower than the screen width the formatter returns, so 1080 gives
        // 930; the height wraps the content.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context) - 150;
        view = getLayoutInflater().inflate(R.layout.dialog_paygold_layout, null, false);
        name = view.findViewById(R.id.name);
        shengyudate = view.findViewById(R.id.shengyudate);
        myvip = view.findViewById(R.id.myvip);
        goumaianniu = view.findViewById(R.id.goumaianniu);
        back = view.findViewById(R.id.back);
        back.setOnClickListener(this);
        myvip.setOnClickListener(this);
        goumaianniu.setOnClickListener(this);
        mDialog = new LoadDialog(context,R.style.DialogTheme);
        // The validity line is time followed by a fixed suffix, and title fills the name view.
        shengyudate.setText(time+"有效期");
        name.setText(title);
        addContentView(view,params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                // setOnFinish is called before dismiss, on the back action only.
                setOnClickListener.setOnFinish();
                dismiss();
                break;
            case R.id.goumaianniu:
                    // Equal amounts count as enough. With allNum 30 and needgold 30 this branch
                    // runs, while allNum 20 takes the shortage branch.
                    if (allNum >= needgold){
                        String content = "您拥有:"+allNum+"枚金币";
                        // Confirming here is the only path to buyQusione. The confirmation closes
                        // right after the request starts, not when it returns.
                        new CommomDialog(context, R.style.dialog, "兑换"+title+",需要\n消耗"+needgold+"枚金币", content, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    buyQusione();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setPositiveButton("兑换").show();
                    }else {
                        String content = "金币不足,您拥有:"+allNum+"枚金币";
                        new CommomDialog(context, R.style.dialog, "兑换"+title+",需要\n消耗"+needgold+"枚金币", content, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Confirming in the shortage branch opens the task center but
                                    // leaves both the confirmation and this dialog showing. Cancel
                                    // only closes the confirmation.
                                    PassagewayHandler.jumpActivity(context,TaskCenterActivity.class);

                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setPositiveButton("获取金币").show();
                    }

                break;
            case R.id.myvip:
                if (User.isLogin(context)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    // The VIP page receives kid under "keyid", together with three fixed string
                    // extras.
                    bundle1.putString("keyid", kid);
                    bundle1.putString("jumptype", "1");
                    bundle1.putString("showstatus", "0");
                    PassagewayHandler.jumpActivity(context, VIPPayMeneyActivity.class, bundle1);}
                else {
                    PassagewayHandler.jumpActivity(context,PhoneLoginActivity.class);
                }
                // This runs after either branch, so setOnFinish fires and the dialog closes
                // whether or not the user was logged in.
                setOnClickListener.setOnFinish();
                dismiss();
                break;
        }
    }
    // Exchanges gold for the question bank; the request body is sent AES-encrypted
    private void buyQusione(){
        String data = null;
        Map<String, String> map = new HashMap<>();
        try {
            // The JSON body is built by concatenating the sign code from the application's
            // mSignCode, the kid, the app key and the token. The try block covers the signcode
            // call.
            data = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\"," +
                    "\"kid\":\""+ kid +"\"," +
                    "\"key\":\"" + User.getAppKey(context) + "\"," +
                    "\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String date = AesEncryptionUtil.encrypt(data, "AES_KEY_16_BYTES", "0123456789ABCDEF");
        // The encrypted JSON travels as the single map entry encode_mcaesdata.
        map.put("encode_mcaesdata",date);
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().goldbyQuesion(map), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Only code "10000" counts as success. In that case the dialog is dismissed before
                // setOnSuccess runs. Any other code shows the server message in a short toast and
                // leaves the dialog open.
                if (bean.getCode().equals("10000")) {
                    dismiss();
                    setOnClickListener.setOnSuccess();
                }else {
                    Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFail(OkHttpException e) {
                // On a request failure the error message is toasted at the centre, and the dialog
                // stays open for another attempt.
                ToastUtil.showCenterShort(context, e.getEmsg());
            }
        }, true);
    }
}
