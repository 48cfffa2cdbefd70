package com.example.cjn.myapplication.OKHttpUtils;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Utils.LogE;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All requests of the app: form POSTs through one OkHttpClient, with the stored accessToken in
 * the header. Replies reach the callback on the main thread (see CallBackUtil).
 * When the system property api.server is set (e.g. http://127.0.0.1:8080), each request goes
 * there instead, keeping the URL's path and query.
 */
public class OkhttpUtil {

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        String realUrl = realUrl(url);
        LogE.LogAllE("请求  " + realUrl + "\n" + paramsMap);

        Request request = new Request.Builder()
                .url(realUrl)
                .header("accessToken", App.settings.getString("accessToken", ""))
                .post(builder.build())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSeccess(call, response);
            }
        });
    }

    /**
     * The URL to call: as written, or, when api.server is set and non-empty, api.server followed
     * by the URL's encoded path and query.
     */
    public static String realUrl(String url) {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String query = httpUrl.encodedQuery();
        return server + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }
}
