/*
 * Receives WeChat SDK callbacks through handleIntent and finishes after each one. Only responses
 * of the pay command type are examined. Success posts the plain string "finishActivity" on the
 * default EventBus, while cancel and other errors only show a toast.
 */
package com.cn.rendavan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页面。提示结果并关闭；支付完成时发出 "finishActivity"，
 * 等待的下单页面随之关闭并向服务器重新查询订单（是否已支付由服务器说了算）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, RendaVanApplication.WX_APP_ID, false);
        // Intents the SDK cannot handle close the page immediately, as in onNewIntent.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the toasts and only finish the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showCenterShort(this, "正在确认支付结果");
                EventBus.getDefault().post("finishActivity");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCenterShort(this, "支付取消");
            } else {
                ToastUtil.showCenterShort(this, "支付失败");
            }
        }
        finish();
    }
}
