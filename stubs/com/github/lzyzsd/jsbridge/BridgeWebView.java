// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeWebView, a WebView with a message bridge to its
// page. Native code registers handlers the page can call (registerHandler) and calls the page's handlers
// (callHandler); each side answers through a callback. After each page load the JavaScript object
// window.WebViewJavascriptBridge (registerHandler, callHandler, init) is put into the page and the event
// "WebViewJavascriptBridgeReady" fired; messages travel through a JavaScript interface object and
// evaluateJavascript. Calls made before the page is ready wait for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** 页面里访问原生一侧的对象名 */
    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function send(name,data,cb){var id='';"
            + "if(cb){id='js_cb_'+(++seq)+'_'+Date.now();callbacks[id]=cb;}"
            + "if(data!==undefined&&data!==null&&typeof data!=='string'){data=JSON.stringify(data);}"
            + "window." + NATIVE_NAME + ".send(name||'',data==null?'':data,id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send(n,d,cb);},"
            + "send:function(d,cb){send('',d,cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];"
            + "if(cb){cb(m.responseData);}return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;"
            + "var answer=function(r){if(m.callbackId){"
            + "if(r!==undefined&&r!==null&&typeof r!=='string'){r=JSON.stringify(r);}"
            + "window." + NATIVE_NAME + ".respond(m.callbackId,r==null?'':r);}};"
            + "if(h){h(m.data,answer);}else{answer('');}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean bridgeReady = false;
    private long callSeq = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Messages cross through this JavaScript interface object here, and the bridge script
        // comes from the string above. The library instead has the page load URLs with its own
        // scheme, which its WebViewClient catches in shouldOverrideUrlLoading, and it reads its
        // bridge script from an asset file.
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** 注册页面可调用的原生处理器 */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** 调用页面注册的处理器 handlerName，页面的回答交给 callBack */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callBack != null) {
                String id = "java_cb_" + (++callSeq) + "_" + System.currentTimeMillis();
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message.toString());
    }

    /** 新页面开始加载：桥要等它加载完再放入 */
    void onBridgePageStarted() {
        // Readiness is reset on every new page, so calls made while any later page loads also wait
        // in pending. The library holds back only the calls made before its first page finishes
        // and sends later ones at once.
        bridgeReady = false;
    }

    /** 页面加载完：放入桥的 JavaScript，送出等待中的消息 */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        bridgeReady = true;
        List<String> messages = new ArrayList<>(pending);
        pending.clear();
        for (String message : messages) {
            dispatch(message);
        }
    }

    private void dispatch(String messageJson) {
        if (!bridgeReady) {
            pending.add(messageJson);
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(messageJson) + ");", null);
    }

    private void respondToPage(String callbackId, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data == null ? "" : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message.toString());
    }

    /** 页面一侧调用的原生方法（在 JavaBridge 线程上，转到主线程处理） */
    final class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    CallBackFunction answer = new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                respondToPage(callbackId, response);
                            }
                        }
                    };
                    if (handler != null) {
                        handler.handler(data, answer);
                    } else {
                        answer.onCallBack("");
                    }
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
