/* Stand-in for Fast Android Networking's ANRequest (see com.androidnetworking.AndroidNetworking). */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest<T extends ANRequest> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final String method;
    private final String url;
    private final String jsonBody;

    public ANRequest(GetRequestBuilder builder) {
        this.method = "GET";
        this.url = builder.url;
        this.jsonBody = null;
    }

    public ANRequest(PostRequestBuilder builder) {
        this.method = "POST";
        this.url = builder.url;
        this.jsonBody = builder.jsonBody;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String body = null;
                ANError error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    if (jsonBody != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                    if (code < 400) {
                        final JSONObject json = new JSONObject(body);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(json);
                            }
                        });
                        return;
                    }
                    error = new ANError(code, body, "responseFromServerError");
                } catch (JSONException e) {
                    error = new ANError(0, body, "parseError");
                } catch (IOException e) {
                    error = new ANError(0, null, "connectionError");
                }
                final ANError failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(failure);
                    }
                });
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * The priority is ignored in this stub, in both builders, unlike the library, which uses
         * it to order requests in its queue.
         */
        public T setPriority(Priority priority) {
            return (T) this;
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;
        String jsonBody;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public T setPriority(Priority priority) {
            return (T) this;
        }

        public T addJSONObjectBody(JSONObject body) {
            this.jsonBody = body == null ? null : body.toString();
            return (T) this;
        }
    }
}
