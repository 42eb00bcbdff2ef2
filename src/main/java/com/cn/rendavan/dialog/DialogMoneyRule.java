/*
 * Shows a full-width dialog that lists bonus rules for one product, loaded from the server as soon
 * as the dialog is built. The constructor stores the product type and id, then initUI inflates the
 * layout and attaches a RuleAdapter to the RecyclerView. initUI then starts the request and adds
 * the view. The response fills the adapter and picks a reset notice for tv_text from the first
 * rule. Tapping tv_invite forwards to the listener set through setDialogMoneyRuleListener, so a
 * caller must register one before the user can tap.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.Bean.RuleBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.RuleAdapter;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogMoneyRule extends BaseDialog {
    Context context;
    View view;
    String producttype;
    String productid;
    TextView tv_invite;
    RecyclerView recyclerView;
    RuleAdapter ruleAdper;
    TextView tv_text;
    setDialogMoneyRuleListener setDialogMoneyRuleListener;

    /**
     * The fields are assigned before initUI because initUI and the request it starts read context,
     * producttype and productid.
     */
    public DialogMoneyRule(Context context, String producttype, String productid) {
        super(context);
        this.context = context;
        this.producttype = producttype;
        this.productid = productid;
        initUI();
    }

    private void initUI() {
        // The width is then overwritten with the screen width from the app formatter, so the
        // dialog spans the screen whatever the MATCH_PARENT constant would give inside the dialog
        // window.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_money_rule, null, false);
        tv_invite = view.findViewById(R.id.tv_invite);
        tv_text = view.findViewById(R.id.tv_text);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        ruleAdper = new RuleAdapter(context);
        recyclerView.setAdapter(ruleAdper);
        // The request runs asynchronously, so the adapter is already attached when the callback
        // fills it; until then the list is empty.
        getfxlevelbonusset();
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not dismiss itself here; closing it after the invite tap is left
                // to the listener.
                setDialogMoneyRuleListener.setDialogMoneyRuleCallBack();
            }
        });
        addContentView(view, params);

    }

    // The request payload is sent AES-encrypted under the "encode_mcaesdata" field
    private void getfxlevelbonusset() {
        Map<String, String> map = new HashMap();
        String jsondata = null;
        try {
            // The JSON is built by string concatenation, with productclasstype fixed to yuyan and
            // the sign code, app key and token read from app-wide sources at request time.
            jsondata = "{\"productid\":\"" + productid + "\",\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\",\"productclasstype\":\"yuyan\",\"producttype\":\"" + producttype + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The key and IV are fixed strings, and the encrypted text becomes the only form field
        // sent.
        String encode_mcaesdata = AesEncryptionUtil.encrypt(jsondata, "YOUR_AES_KEY", "0123456789ABCDEF");
        map.put("encode_mcaesdata", encode_mcaesdata);
        RetrofitClient.request(context, RetrofitClient.createApi().getfxlevelbonusset(map), new IResponseListener<RuleBean>() {
            @Override
            public void onSuccess(RuleBean response) {
                // Only code "10000" updates the list; any other code shows the server's msg in a
                // toast and leaves the list and tv_text unchanged.
                if (response.getCode().equals("10000")) {
                    ruleAdper.setNewData(response.getData());
                    if (response.getData().size()>0){
                        // The first rule's leveltimec picks the notice: 1 gives the monthly-reset
                        // text, and any other value, e.g. 2, gives the yearly-reset text.
                        if (1==response.getData().get(0).getLeveltimec()){
                            tv_text.setText("成交量将于下个自然月清空，不累计");
                        }else{
                            tv_text.setText("成交量将于下个自然年清空，不累计");
                        }
                    }else {
                        // An empty rule list falls back to the monthly-reset text.
                        tv_text.setText("成交量将于下个自然月清空，不累计");
                    }
                    ruleAdper.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, response.getMsg(),
                            Toast.LENGTH_SHORT
                    ).show();
                }

            }

            @Override
            public void onFail(OkHttpException e) {
                // On a network failure only a generic retry-later toast appears, so the list stays
                // empty.
                Toast.makeText(context, "网络请求失败，请稍后重试",
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }


    /**
     * Implemented by the caller to react to the invite tap.
     */
    public interface setDialogMoneyRuleListener {
        public void setDialogMoneyRuleCallBack();
    }

    public void setDialogMoneyRuleListener(setDialogMoneyRuleListener listener) {
        this.setDialogMoneyRuleListener = listener;
    }
}
