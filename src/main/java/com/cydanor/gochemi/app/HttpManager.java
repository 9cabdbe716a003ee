/*
 * Sends form-encoded POST requests on one background thread, parses each JSON reply with Gson into
 * the caller's BaseBean subclass and hands it back on the main thread through Requester. The
 * single-thread executor runs requests one at a time in the order they were posted, and the stored
 * cookie is read and written only on that thread.
 */
package com.cydanor.gochemi.app;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydanor.gochemi.bean.BaseBean;
import com.cydanor.gochemi.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpManager {
    public static final String SUCCEE_CODE = "0";
    //请求按顺序一个一个地发送
    private static final ExecutorService queue = Executors.newSingleThreadExecutor();
    private static String cookie;

    public interface Requester {
        void RequestData(BaseBean in);
    }

    /**
     * The map must hold a url entry. It is removed from the copy and trimmed, so the caller's map
     * is untouched and url is not sent as a form field.
     */
    public static void post(HashMap<String, String> map, final Class<? extends BaseBean> beanClass, final Requester requester) {
        final HashMap<String, String> form = new HashMap<>(map);
        final String url = form.remove("url").trim();
        final Handler handler = new Handler(Looper.getMainLooper());
        queue.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean bean = null;
                // Network, HTTP-status and parse failures are logged and leave bean null, and the
                // requester is still called, with null.
                try {
                    bean = new Gson().fromJson(request(url, form), beanClass);
                } catch (Exception e) {
                    Log.e("HttpManager", url, e);
                }
                final BaseBean in = bean;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requester.RequestData(in);
                    }
                });
            }
        });
    }

    private static String request(String url, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // For example, name=a b and type=1 give name=a+b&type=1, with the pairs in HashMap
            // order.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Keeps only the name=value part before the first semicolon, so sid=x; Path=/ becomes
            // sid=x, which is sent with each later request.
            cookie = setCookie.split(";")[0];
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter (start of input) makes the whole reply a single token.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /**
     * A null bean shows a network-failure toast. Only resultCode 0 counts as success, and any
     * other code shows the server's resultMsg.
     */
    public static boolean isSuccee(BaseBean bean) {
        if (bean == null) {
            ToastUtils.showToast("网络连接失败");
            return false;
        }
        if (SUCCEE_CODE.equals(bean.resultCode)) {
            return true;
        }
        ToastUtils.showToast(bean.resultMsg);
        return false;
    }
}
