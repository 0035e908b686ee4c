// Stand-in for the xmiles network library's request builder: an HTTP GET of the URL with the added parameters
// as its query, on a background thread. The body is decoded (fastjson) into the callback's declared type
// argument: String gets the text, Object the parsed JSON. The callback is called on the main thread.
package com.xmiles.tool.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.xmiles.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final StringBuilder url;
    private boolean hasQuery;

    private NetworkRequest(String url) {
        this.url = new StringBuilder(url);
        hasQuery = url.contains("?");
    }

    public static NetworkRequest create(String url) {
        return new NetworkRequest(url);
    }

    public NetworkRequest addParam(String key, Object value) {
        url.append(hasQuery ? '&' : '?').append(encode(key)).append('=').append(encode(String.valueOf(value)));
        hasQuery = true;
        return this;
    }

    public <T> void execute(IResponse<T> callback) {
        String target = url.toString();
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    String message = connection.getResponseMessage();
                    MAIN.post(() -> callback.onFailure(String.valueOf(code), message));
                    return;
                }
                String body = read(connection.getInputStream());
                T value = decode(body, bodyType(callback.getClass()));
                MAIN.post(() -> callback.onSuccess(value));
            } catch (Exception e) {
                MAIN.post(() -> callback.onFailure("-1", String.valueOf(e)));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T decode(String body, Type type) {
        if (type == String.class) return (T) body;
        if (type == Object.class) return (T) JSON.parse(body);
        return JSON.parseObject(body, type);
    }

    /** The T of IResponse<T> as the callback's class (or a superclass) declares it; Object when unknown. */
    private static Type bodyType(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type argument = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
