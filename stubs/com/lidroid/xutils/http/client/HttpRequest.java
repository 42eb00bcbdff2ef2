// Stand-in for xUtils 2 (com.lidroid.xutils): HttpRequest, here only the HttpMethod enum that
// HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        POST
    }
}
