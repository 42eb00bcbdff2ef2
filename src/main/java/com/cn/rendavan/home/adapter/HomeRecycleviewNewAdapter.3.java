package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BaseRequestBean;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.Bean.HomeBottenBean;
import com.cn.rendavan.Bean.ToBuySysBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.LogUtil;
import com.google.gson.Gson;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class HomeRecycleviewNewAdapter  extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean,BaseViewHolder>  {

    public Socket mSocket;

    public Emitter.Listener onLogin;


    public Handler mHandler;

    public boolean isSocket;

    private JSONObject mess;

    private List<GetIndexRecommendContentBean.DataBean.ContentlistBean> contentlistBeans;

    Context context;

    private void getScoketData(View helper) {
        setListener(helper);

        socketConn();
    }

    public void setDataList(List<GetIndexRecommendContentBean.DataBean.ContentlistBean> data){
        this.contentlistBeans=data;

    }

    public APPChoosePayWayListener myaplinner;


    private void setListener(View helper) {
        myaplinner = new APPChoosePayWayListener() {
            @Override
            public void sure(String mess) {
                if (!HomeRecycleviewNewAdapter.this.mess.toString().isEmpty()) {
                    HomeBottenBean bean = new Gson().fromJson(HomeRecycleviewNewAdapter.this.mess.toString(), HomeBottenBean.class);
                    if (bean != null && bean.getContent() != null && !"".equals(bean.getContent())) {
                        for (int i = 0; i < contentlistBeans.size(); i++) {
                            if (contentlistBeans.get(i).getType() == 27) {
                                contentlistBeans.get(i).setLimit(bean.getContent());
                                contentlistBeans.get(i).setImage(bean.getPortrait());
                                notifyItemChanged(i+1);
                            }
                        }
                    }
                }

            }

            @Override
            public void quexiao() {

            }
        };
        Handler mHand = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        myaplinner.sure(msg.toString());
                        break;
                }
                super.handleMessage(msg);
            }
        };
        onLogin = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                //获取接收到的对象
                if (args[0] instanceof JSONObject) {

                    JSONObject s = (JSONObject) args[0];

                    if (!"".equals(s) || s != null) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Message message = new Message();
                                    message.what = 0;
                                    mess = s;
                                    mHand.sendMessage(message);
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        }.start();
                    }
                }
            }
        };
    }


    /**
     * 跟socket做接口回调监听
     */
    public interface APPChoosePayWayListener {

        void sure(String mess);

        void quexiao();
    }

    public void socketConn() {
        mSocket.connect();
        isConnected();
    }


    public void isConnected() {
        if (mSocket.connected()) {
            mSocket.on("pushmsg", onLogin);
            isSocket = true;
            LogUtil.e("socket", "sock连接成功");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } else {
            LogUtil.e("socket", "sock连接失败重新连接");
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            isConnected();
                            break;
                    }
                }
            };
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 系统课请求
     */
    private void PostSystemCourseOrderBuy(String id, String name, String img) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Map<String, String> hashMap = new HashMap<>();
        try {
            baseRequestBean.signcode = RendaVanApplication.mSignCode.signcode();
            baseRequestBean.key = User.getAppKey(context);
            baseRequestBean.token = User.getToken(context);
            baseRequestBean.id = id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = new Gson().toJson(baseRequestBean);
        String encrypt = AesEncryptionUtil.encrypt(data, "AES_KEY_PLACEHOLDER", "0123456789ABCDEF");
        hashMap.put("encode_mcaesdata", encrypt);
        RetrofitClient.request(context, RetrofitClient.createApi().checkSystemCourseOrderBuy(hashMap), new IResponseListener<ToBuySysBean>() {
            @Override
            public void onSuccess(ToBuySysBean toBuySysBean) {
                Bundle bundle = new Bundle();
                if ("0".equals(toBuySysBean.data)) {
                    bundle.putString("courseId", id);
                    bundle.putString("image", img);
                    bundle.putString("title", name);
                    PassagewayHandler.jumpActivity(context, SystemClassVideoActivity.class, bundle);
                } else {
                    bundle.putString("order_id", toBuySysBean.data);
                    PassagewayHandler.jumpActivity(context, SystemClassDetilsActivity.class, bundle);

                }
            }

            @Override
            public void onFail(OkHttpException failuer) {

            }
        });
    }

}
