package co.telnofen.bxsdkdemo.net.okhttp;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET and form POST; the answer reaches the callback on the main thread.
 */
public class OkhttpUtil {
    /**
     * One client serves all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void okHttpGet(String url, CallBackUtil.CallBackString callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callBack);
    }

    /**
     * params must not be null. FormBody encodes keys and values, so "&" and "+" arrive as typed.
     */
    public static void okHttpPost(String url, Map<String, String> params, CallBackUtil.CallBackString callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callBack);
    }
}
