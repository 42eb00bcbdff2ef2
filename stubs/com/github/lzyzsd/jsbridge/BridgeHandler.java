// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): BridgeHandler, a native handler the page calls by name
// (BridgeWebView.registerHandler); it answers through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
