// Stand-in for xUtils 2 (com.lidroid.xutils): HttpException, the failure handed to
// RequestCallBack.onFailure (network error, or the HTTP status of an answer that is not 2xx).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    /** HTTP 状态码；网络错误时为 0 */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
