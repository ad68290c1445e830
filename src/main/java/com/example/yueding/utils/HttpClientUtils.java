/*
 * Sends API calls as POST requests: the parameters are URL-encoded, joined into one query-style
 * string, RSA-encrypted and sent as a single "qdata" form field alongside any attached media
 * files. The JSON reply is parsed and reported through ResultCallback on the main thread. doPost
 * is the one path, and post and request only forward to it. A "net_used" preference read at call
 * time gates each call; when it is false no request is made and onNoNet is posted instead. The
 * reply's code picks the callback: 0 is success, -9 is token expiry, anything else is an error,
 * and transport errors or unparseable bodies become onFailure2.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.example.yueding.response.CommenResponse;
import com.example.yueding.response.FileBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpClientUtils  {
    private final OkHttpClient client;//OkHttp客户端
    /**
     * Created on the first getInstance call and reused after that; the constructor is public, so
     * separate instances, each with its own OkHttpClient, can also exist.
     */
    private static HttpClientUtils instance;//单例
    /**
     * Holds the body of the latest doPost call; it is assigned just before the Request is built
     * and read only there.
     */
    private RequestBody requestBody;
    String baseUrl = "http://route.showapi.com/213-3";

    public static HttpClientUtils getInstance() {
        if (instance == null) {
            instance = new HttpClientUtils();
        }
        return instance;
    }

    /**
     * All three timeouts are 60 seconds, so a stalled connect, upload or read reaches onFailure2
     * after about a minute.
     */
    public HttpClientUtils() {
        client = new OkHttpClient.Builder()
                //设置读取超时时间
                .readTimeout(60, TimeUnit.SECONDS)
                //设置写的超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                //设置连接超时时间
                .connectTimeout(60, TimeUnit.SECONDS)
                //设置支持透传拦截器
                .addInterceptor(new PassThroughInterceptor())
                .build();
    }

    /**
     * methodName is appended to baseUrl to form the URL and is also handed back in onSuccess,
     * onError2 and onNoNet, so one callback can tell calls apart; context serves the preference
     * read and becomes the request tag.
     */
    public void doPost(final Context context, Map<String, String> parMap, ArrayList<FileBean> files,
                       final ResultCallback callback, final String methodName, String baseUrl) {
        Log.e("OkhttpUtils", "doPost Config.NET_USED = " + PrefsUtils.getBoolean2(context, "net_used", false));

        // The default is false, so a request is sent only after something has stored true under
        // "net_used".
        if (PrefsUtils.getBoolean2(context, "net_used", false)) {
            ///先encode，再加密
            //把parMap以&为间隔转成字符串
            StringBuilder sb = new StringBuilder();
            final Set<Map.Entry<String, String>> set = parMap.entrySet();
            // Example: {a="1 2", b="x&y"} gives "a=1%202&b=x%26y"; the pair order follows the
            // map's iteration order, so a HashMap may put b first.
            for (Map.Entry<String, String> entry : set) {
                String key = entry.getKey();
                String srcData = entry.getValue();
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(Uri.encode(srcData));
            }
            String mStr = sb.toString();
            ///加密
            String encryptStr = RsaUtils.encryptRsa(mStr);

            Map<String, String> partMap = new HashMap<>();

            partMap.put("qdata", encryptStr);

            // Logs the request URL only; the parameters travel solely inside "qdata".
            Log.e("String-->", baseUrl + methodName + "?");
            Log.e("qdata", encryptStr);

            //创建RequestBody
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (Map.Entry<String, String> fileParams : partMap.entrySet()) {
                // encryptRsa returns null when encryption fails, and this check then leaves qdata
                // out of the form rather than adding a null part.
                if (fileParams.getValue() != null) {
                    bodyBuilder.addFormDataPart(fileParams.getKey(), fileParams.getValue());
                }
            }
            //如果有文件，则添加
            if (files != null && !TextUtils.isEmpty(files.toString())) {
                for (int i = 0; i < files.size(); i++) {
                    // Files that do not exist on disk are skipped without any report to the
                    // caller.
                    if (files.get(i).getFile().exists()) {
                        // The extension is everything from the last '.' of the absolute path, dot
                        // included, so "/sdcard/rec/voice.AMR" yields ".AMR".
                        String tem = files.get(i).getFile().getAbsolutePath().substring(files.get(i).getFile().getAbsolutePath().lastIndexOf("."));
                        // Only the listed spellings match: audio and video go under the fixed
                        // field "media_address", images under the FileBean's own form name, and
                        // anything else, including mixed case such as ".Jpg", is not attached.
                        if (tem.equals(".amr") || tem.equals(".mp3") || tem.equals(".AMR") || tem.equals(".MP3")) {
                            bodyBuilder.addFormDataPart("media_address", files.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i).getFile()));
                        } else if (tem.equals(".png") || tem.equals(".jpg") || tem.equals(".gif") || tem.equals(".bmp") || tem.equals(".jpeg") ||
                                tem.equals(".JPEG") || tem.equals(".PNG") || tem.equals(".JPG") || tem.equals(".GIF") || tem.equals(".BMP")) {
                            bodyBuilder.addFormDataPart(files.get(i).getFormName(), files.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i).getFile()));

                        } else if (tem.equals(".mp4") || tem.equals(".MP4")) {
                            bodyBuilder.addFormDataPart("media_address", files.get(i).getFileName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i).getFile()));
                        }


                    }

                }
            }

            // The multipart body is used only when parMap has entries; an empty parMap sends an
            // empty body typed as JSON, which drops the files and qdata built above.
            if (parMap.size() > 0) {
                requestBody = bodyBuilder.build();
            } else {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                requestBody = RequestBody.create(mediaType, "");
            }
            // The URL is baseUrl + methodName + "?", so "api/" and "login" give "api/login?".
            Request request = new Request.Builder().
                    url(baseUrl + methodName + "?").
                    post(requestBody).tag(context).build();

            // OkHttp runs these callbacks on its own background thread, so each outcome is posted
            // to mainHandler before ResultCallback sees it.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    Log.e("OkhttpUtils", "doPost onFailure string = " + e.toString());
                    Log.e("OkhttpUtils", "onFailure call.isCanceled() is " + call.isCanceled());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure2(e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The HTTP status is not examined; any body that parses as CommenResponse goes
                    // through the code check below.
                    final String string = response.body().string();
                    Log.e("OkhttpUtils", "onResponse string = " + string);

                    Gson gson = new Gson();
                    final CommenResponse resultResponse;
                    try {
                        // A body Gson cannot parse gives "请求失败！"; an empty body parses to null and
                        // reaches the "请求失败" branch further down.
                        resultResponse = gson.fromJson(string, CommenResponse.class);
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure2("请求失败！");
                            }
                        });
                        return;
                    }

                    if (resultResponse != null) {
                        // Example: {"code":-9} calls onTokenExpired, while {"code":3,"msg":"m"}
                        // calls onError2(3, "m", rawBody, methodName).
                        if (resultResponse.getCode() == 0) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(string, methodName);
                                }
                            });
                        } else if (resultResponse.getCode() == -9) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onTokenExpired();
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError2(resultResponse.getCode(), resultResponse.getMsg(), string, methodName);
                                }
                            });
                        }
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure2("请求失败");
                            }
                        });
                    }
                }
            });
        } else {
            // The flag is checked again when the Runnable runs, so if it has turned true by then,
            // no callback fires for this call.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("OkhttpUtils", "onNoNet methodName = " + methodName);
                    Log.e("OkhttpUtils", "onNoNet NET_USED = " + PrefsUtils.getBoolean2(context, "net_used", false));
                    if (!PrefsUtils.getBoolean2(context,"net_used", false))
                    {
                        callback.onNoNet(false,methodName);
                    }
                }
            });
        }

    }
    /**
     * post and request both pass all their arguments to doPost unchanged.
     */
    public void post(Context context, Map<String, String> parMap, ArrayList<FileBean> files,
                     ResultCallback callback, String methodName, String baseUrl) {
        doPost(context, parMap, files, callback, methodName, baseUrl);
    }

    public void request(Context context, Map<String, String> parMap, ArrayList<FileBean> files,
                        ResultCallback callback, String methodName, String baseUrl) {
        doPost(context, parMap, files, callback, methodName, baseUrl);
    }

    /**
     * Bound to the main Looper when the instance is created, so callbacks run on the UI thread
     * whichever thread called doPost.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ResultCallback {
        void onSuccess(String string, String methodName);

        /**
         * url receives the methodName given to doPost, and data receives the raw response body.
         */
        void onError2(int code, String msg, String data, String url);

        void onTokenExpired();

        void onFailure2(String reason);

        /**
         * doPost always passes false for isConnected.
         */
        void onNoNet(boolean isConnected ,String url);
    }

    /**
     * Other names the screens use for ResultCallback in their guards and casts.
     */
    public interface RequestCallback extends ResultCallback {}

    public interface HttpCallback extends ResultCallback {}

    public interface RequestHost extends ResultCallback {}

    public interface RequestListener extends ResultCallback {}

    public interface ResponseListener extends ResultCallback {}

    /**
     * Forwards the request unchanged and returns the response as is, so adding it to the client
     * leaves traffic unaltered.
     */
    public final class PassThroughInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request build = chain.request();
            Response proceed = chain.proceed(build);
            return proceed;
        }
    }
}
