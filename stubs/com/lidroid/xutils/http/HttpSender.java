// Stand-in for xUtils 2 (com.lidroid.xutils): sends a RequestParams over okhttp3 for HttpUtils.send, off
// the main thread, and reports to the RequestCallBack on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Requests go out through OkHttp's asynchronous enqueue, while xUtils 2 itself sends through
 * Apache HttpClient; as in xUtils 2, every callback reaches the RequestCallBack on the main
 * thread.
 */
public final class HttpSender {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;

    public HttpSender(long timeoutMillis) {
        client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> void send(String method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        RequestBody body = buildBody(params == null ? new RequestParams() : params);
        if (callBack != null) {
            body = new ProgressBody(body, callBack);
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).method(method, body).build();
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                final HttpException error = new HttpException(e);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, error.getMessage());
                    }
                });
            }
            return;
        }
        if (callBack != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack == null) {
                    return;
                }
                final HttpException error = new HttpException(e);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(error, error.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = response.message();
                String text;
                try {
                    // onLoading is reported only while the request body is written (ProgressBody,
                    // isUploading true), never while the response is read, whereas xUtils 2 also
                    // reports download progress with isUploading false.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (callBack == null) {
                    return;
                }
                final String result = text;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess(new ResponseInfo<T>((T) result));
                        } else {
                            HttpException error = new HttpException(code, message);
                            callBack.onFailure(error, message);
                        }
                    }
                });
            }
        });
    }

    private static RequestBody buildBody(RequestParams params) {
        if (params.bodyFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : params.bodyFields) {
                form.add(field[0], field[1] == null ? "" : field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : params.bodyFields) {
            multipart.addFormDataPart(field[0], field[1] == null ? "" : field[1]);
        }
        for (Object[] part : params.bodyFiles) {
            File file = (File) part[1];
            multipart.addFormDataPart((String) part[0], file.getName(), RequestBody.create(OCTET_STREAM, file));
        }
        return multipart.build();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** 上传请求体时把进度报给 onLoading */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final RequestCallBack<?> callBack;

        ProgressBody(RequestBody delegate, RequestCallBack<?> callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long current = written;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, current, true);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
