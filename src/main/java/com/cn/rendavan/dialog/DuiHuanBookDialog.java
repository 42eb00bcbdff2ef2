/*
 * Asks the user to spend gold coins to unlock a word book and performs the unlock request.
 * onCreate binds the views and starts an asynchronous user-info fetch whose result lands in mUser;
 * setdata then supplies the price and the word book id. On confirm, a logged-out user is sent to
 * login, a user with enough gold triggers the unlock request whose success reaches the listener's
 * sure(), and any other user gets a shortage dialog offering the task center.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;
import com.cn.rendavan.vo.USerInfcVo;

import java.util.HashMap;
import java.util.Map;

public class DuiHuanBookDialog extends android.app.AlertDialog {
    Context context;
    private LinearLayout queding;
    private LinearLayout quxiao;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private TextView mess;
    private String mNeedGold;
    private String wid;
    private USerInfcVo mUser;
    public DuiHuanBookDialog(Context context) {
        super(context);
        this.context=context;
    }


    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        mAPPChoosePayWayListener = listener;
    }

    public DuiHuanBookDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_duihuanbook_dailog);

        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mess = findViewById(R.id.mess);
        // Exceptions thrown while preparing the request are only printed; network failures show up
        // as a toast inside download.
        try {
            download();
        } catch (Exception e) {
            e.printStackTrace();
        }

        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(User.isLogin(context)){
                    // If the user info has not arrived yet, the fetch is restarted and the handler
                    // returns before the dismiss below, leaving the dialog open for another tap.
                    if (mUser == null || mUser.getData() == null) {
                        download();
                        return;
                    }
                    // Both values are parsed as integers, so setdata must have supplied a numeric
                    // price; a null or non-numeric string throws NumberFormatException here.
                    // Example: gold "120" with price "100" gives 120 >= 100 and unlocks, while
                    // gold "50" opens the shortage dialog.
                    if (Integer.parseInt(mUser.getData().getGold()) >= Integer.parseInt(mNeedGold)) {
                        try {
                            getbook();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }else {
                        // The shortage dialog is shown and filled with the current gold before
                        // this dialog is dismissed.
                        JinBiBuZuNewDialog mDialogBuZu = new JinBiBuZuNewDialog(context, R.style.DialogTheme);
                        mDialogBuZu.show();

                        mDialogBuZu.initdata(mUser.getData().getGold());
                        dismiss();
                        // Its confirm closes it and opens the task center; its cancel does
                        // nothing.
                        mDialogBuZu.setAPPChoosePayWayListener(new JinBiBuZuNewDialog.APPChoosePayWayListener() {
                            @Override
                            public void sure() {
                                mDialogBuZu.dismiss();
                                PassagewayHandler.jumpActivity(context, TaskCenterActivity.class);
                            }

                            @Override
                            public void quexiao() {

                            }
                        });

                    }
                }else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }
                // Every path except the early return closes the dialog here; the unlock result
                // arrives later through getbook's callback.
                dismiss();
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * mess is bound only in onCreate, so this must be called after show(). wid is kept for
     * getbook; a price of "100" produces a message saying 100 gold coins are needed to unlock the
     * word book.
     */
    public void setdata(String mNeedGold, String wid) {
        this.wid = wid;
        this.mNeedGold = mNeedGold;
        mess.setText("解锁该单词本权限\n" + "需要消耗" + mNeedGold + "枚金币");

    }

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }

    /**
     * Sends the sign code, app key and token as a hand-built JSON string, encrypted into the
     * single encode_mcaesdata form field. If building the string throws, audioInfo stays null for
     * the encrypt call.
     */
    private void download() {
        Map<String, String> map = new HashMap<>();
        String audioInfo = null;
        try {
            audioInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(context) +
                    "\",\"token\":\"" + User.getToken(context) +
                    "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(audioInfo, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(context,
                RetrofitClientUrlNew.createApi().getUserinfo(map), new IResponseListener<USerInfcVo>() {
                    @Override
                    public void onSuccess(USerInfcVo body) {

                       // Only success updates mUser; a failure leaves the previous value, so a
                       // later confirm tap retries the fetch while it is still null.
                       mUser=body;
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(context, e.getEmsg());
                    }
                });


    }


    /**
     * Uses the same encrypted envelope as download, adding the word book id from setdata and type
     * 1.
     */
    private void getbook() {

        Map<String, String> map = new HashMap<>();
        String audioInfo = null;
        try {
            audioInfo = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() +
                    "\",\"key\":\"" + User.getAppKey(context) +
                    "\",\"token\":\"" + User.getToken(context) +
                    "\",\"wid\":\"" + wid +
                    "\",\"type\":\"1\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = AesEncryptionUtil.encrypt(audioInfo, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", s);
        RetrofitClientUrlNew.request(context,
                RetrofitClientUrlNew.createApi().GetBook(map), new IResponseListener<BaseSupBean>() {
                    @Override
                    public void onSuccess(BaseSupBean body) {

                        // Only code "10000" reaches the listener, which must be set; any other
                        // code is ignored with no message.
                        if (body.getCode().equals("10000")) {
                            mAPPChoosePayWayListener.sure();

                        }
                    }

                    @Override
                    public void onFail(OkHttpException e) {
                        ToastUtil.showCenterShort(context, e.getEmsg());
                    }
                });


    }

}
