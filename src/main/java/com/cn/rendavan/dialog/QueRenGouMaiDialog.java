/*
 * Shows a confirmation dialog for spending gold coins. initdata sets the title from the cost and
 * page, then download fetches the user's info through an AES-encrypted request and compares the
 * cost with the user's gold balance. Depending on that comparison, the confirm box either opens
 * the task center and closes the dialog, or passes pageName to the listener's sure callback. Views
 * are looked up only in onCreate, so initdata must be called after the dialog has first been
 * shown.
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
import com.cn.rendavan.activitys.my.TaskCenterActivity;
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

public class QueRenGouMaiDialog extends AlertDialog {
    private TextView mTextViewQueDing, mTextTitle, Title;
    private String resMess;
    Context context;
    String pageName, type;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private LinearLayout queding, quxiao;
    /**
     * Outcome callback; this class only ever invokes sure, and it passes empty strings for every
     * argument except pageName.
     */
    public interface APPChoosePayWayListener {
        void quexiao();

        void sure( String firstValue,  String secondValue, String pageName, String type);
    }

    public void setAPPChoosePayWayListener(
            APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public QueRenGouMaiDialog(Context context,  int defStyleRes) {
        super(context, defStyleRes);
        this.context = context;
    }

    public QueRenGouMaiDialog(Context context) {
        super(context);
        this.context = context;
    }

    private USerInfcVo mUser;

    /**
     * The confirm box gets its click handler only inside the success callback, so until the
     * response arrives, tapping it does nothing.
     */
    private void download(String num) {

        Map<String, String> params = new HashMap<>();
        String mcaesdata = null;
        try {

            String wid = "{" + "\"signcode\":" + "\"" + RendaVanApplication.mSignCode.signcode()
                    + '"' + "," + "\"key\":" +  "\"" +
                    User.getAppKey(context)
                    + '"' + "," + "\"token\":"+ "\"" +
                    User.getToken(context) + '"' + "}";
            mcaesdata = wid.toString();
        } catch (Exception e) {
            // If building the string throws, mcaesdata stays null and that null is what gets
            // encrypted below.
            e.printStackTrace();
        }
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(mcaesdata, "AES_KEY_16_CHARS", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().getUserinfo(
                params),new IResponseListener<USerInfcVo>() {
            @Override
            public void onSuccess(USerInfcVo response) {

                mUser = response;
                // Both values go through Integer.parseInt, so num and the gold field must be
                // decimal integer strings. Example: a cost of 50 with 30 gold means neednum >
                // mynum, so the title reports the shortfall and the button offers sign-in. A cost
                // of 30 with 30 gold allows the exchange, because equality is not a shortfall.
                int neednum = Integer.parseInt(num);
                int mynum = Integer.parseInt(mUser.getData().getGold());

                if (neednum > mynum) {
                    mTextTitle.setText("金币不足，您拥有" + mUser.getData().getGold() + "枚金币");
                    mTextViewQueDing.setText("签到");
                } else {
                    mTextTitle.setText("您拥有" + mUser.getData().getGold() + "枚金币");
                    mTextViewQueDing.setText("兑换");
                }

                // The handler captures neednum and mynum from this response, so a later balance
                // change is not seen until initdata runs again.
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (neednum > mynum) {
                            PassagewayHandler.jumpActivity(context, TaskCenterActivity.class);


                            QueRenGouMaiDialog.this.dismiss();
                        } else {
                            // The dialog stays open on this path and closing it is left to the
                            // listener, which must be set before this click.
                            mAPPChoosePayWayListener.sure("", "", pageName, "");

                        }
                    }
                });
            }

            @Override
            public void onFail(OkHttpException failuereEvent) {
                // On failure only a toast appears; the title, button text and confirm handler keep
                // whatever state they had.
                ToastUtil.showCenterShort(context, failuereEvent.getEmsg());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_zhifutishi_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextTitle = findViewById(R.id.mess);
        Title = findViewById(R.id.dialog_title);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueRenGouMaiDialog.this.dismiss();
            }
        });

    }

    /**
     * type "1" selects the visit-record unlock wording. Any other value, null included, selects
     * the exchange wording built from pageName and num.
     */
    public void initdata(String num, String pageName, String type) {
        this.pageName = pageName;
        this.type = type;
        if ("1".equals(type)) {
            Title.setText("解锁最近来访记录，需要\n消耗" + num + "枚金币");
        } else {
            Title.setText("兑换" + pageName + "需要\n消耗" + num + "枚金币");

        }
        // This catch covers only exceptions thrown while starting the request, not those raised
        // later inside the callbacks.
        try {
            download(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The first show triggers onCreate, which binds the views that initdata then uses.
     */
    public void show(String mess) {
        this.resMess = mess;
        super.show();
    }
}
