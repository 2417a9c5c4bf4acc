// Replacement for OkGo (not served by any registry): base request that builds an OkHttp call and delivers callbacks on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The method-specific part: URL, query or body. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * onStart runs on the main thread (so it may still add headers), then the call goes to
     * OkHttp's pool; convertResponse runs there, onSuccess/onError and onFinish on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                okhttp3.Request.Builder builder = generateRequest();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                request = builder.tag(tag).build();
            } catch (Exception e) {
                deliver(delivery, callback, Response.<T>error(e, null));
                return;
            }
            OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(delivery, callback, Response.<T>error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    Response<T> result;
                    try {
                        // Every status outside 200..299 goes to onError here, without calling
                        // convertResponse; OkGo itself fails only on 404 and on 500 and above, and
                        // hands other statuses, such as 401, to convertResponse and onSuccess.
                        if (!raw.isSuccessful()) {
                            result = Response.error(new IOException("HTTP status " + raw.code()), raw);
                        } else {
                            result = Response.success(callback.convertResponse(raw), raw);
                        }
                    } catch (Throwable t) {
                        result = Response.error(t, raw);
                    } finally {
                        raw.close();
                    }
                    deliver(delivery, callback, result);
                }
            });
        });
    }

    private void deliver(Handler delivery, Callback<T> callback, Response<T> response) {
        delivery.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
