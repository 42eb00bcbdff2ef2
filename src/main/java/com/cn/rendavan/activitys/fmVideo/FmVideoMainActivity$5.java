/*
 * Callback for comment text entered on the video screen: empty text raises a toast asking for a
 * comment, and anything else is passed to the activity's SendCommdData.
 */
package com.cn.rendavan.activitys.fmVideo;

import com.cn.rendavan.handlers.MessageHandler;
import com.cn.rendavan.interfaces.CallbackForString;

class FmVideoMainActivity$5 implements CallbackForString {
    final  FmVideoMainActivity  activity;

    FmVideoMainActivity$5(FmVideoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String data) {
        if (data.equals("")){
            MessageHandler.showToast(activity, "请输入评论！");
            return;
        }
        activity.SendCommdData(data,"",0);
    }
}
