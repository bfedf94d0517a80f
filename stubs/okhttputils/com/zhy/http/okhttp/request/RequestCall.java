/*
 * Stand-in for the OkHttpUtils library (com.zhy:okhttputils): a built request. execute(callback)
 * calls onBefore, enqueues the call with OkHttp 3, runs validateReponse and parseNetworkResponse on
 * the worker thread, then onResponse or onError (any exception thrown there), and onAfter, on the
 * main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {
    private final boolean post;
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final List<PostFormBuilder.FileInput> files;
    private final int id;

    public RequestCall(boolean post, String url, Map<String, String> params, Map<String, String> headers,
                       List<PostFormBuilder.FileInput> files, int id) {
        this.post = post;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.files = files;
        this.id = id;
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        if (!post) {
            HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            return builder.url(ub.build()).get().build();
        }
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    fb.add(e.getKey(), e.getValue());
                }
            }
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    mb.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            for (PostFormBuilder.FileInput in : files) {
                String type = URLConnection.getFileNameMap().getContentTypeFor(in.filename);
                mb.addFormDataPart(in.key, in.filename, RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), in.file));
            }
            body = mb.build();
        }
        return builder.url(url).post(body).build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        Request request = buildRequest();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        // A null callback fails here with a NullPointerException in this stub, unlike OkHttpUtils,
        // which falls back to a callback that does nothing.
        callback.onBefore(request, id);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendFail(c, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!callback.validateReponse(response, id)) {
                        sendFail(c, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    final Object o = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(o, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(c, e, callback);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void sendFail(final Call c, final Exception e, final Callback callback) {
        OkHttpUtils.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, id);
                callback.onAfter(id);
            }
        });
    }
}
