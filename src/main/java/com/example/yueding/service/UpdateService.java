/*
 * Downloads an APK on a background thread from the URL given in the starting or binding intent and
 * saves it as yueding.apk under StoragePaths.apkDir. Start, progress, completion and failure are
 * sent as Handler messages, which call the bound client's UpdateListener on the Handler's thread.
 * The expected order is: bind (which sets downloadUrl), set listener, call startDownload, then
 * call installApk after onComplete.
 */
package com.example.yueding.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.example.yueding.app.StoragePaths;
import com.example.yueding.utils.FileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class UpdateService extends Service {
    private UpdateBinder binder = new UpdateBinder();
    private String downloadUrl;
    /**
     * A percentage from 0 to 100, written by the download thread and read when the Handler posts
     * it.
     */
    private float progress;
    /**
     * Must be set before startDownload, since message codes 1, 2 and 3 call it without a null
     * check.
     */
    public UpdateListener listener;
    private Thread downloadThread;
    /**
     * Human-readable size built from the content length, such as "1.50K"; empty when the length is
     * unknown.
     */
    String fileSize = "";

    private static final String apkDir = StoragePaths.apkDir;
    private boolean cancelled = false;

    public final class UpdateBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the service.
     * Codes: 0 start, 1 progress, 2 complete, 3 failure, 4 size known; only 1 to 3 reach the
     * listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.e("UpdateService", "onStart");
                    break;
                case 1:
                    listener.onProgress(progress);
                    Log.e("UpdateService", "progress = " + progress);
                    break;
                case 2:
                    listener.onComplete();
                    Log.e("UpdateService", "updateComplete");
                    break;
                case 3:
                    listener.onFailure();
                    Log.e("UpdateService", "updateFail");
                    break;
                case 4:
                    break;
                default:
                    break;
            }
        }
    };

    public interface UpdateListener {
        void onProgress(float progress);

        void onComplete();

        void onFailure();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Reads the URL when the service is started; onBind reads it the same way when it is
        // bound.
        downloadUrl = intent.getStringExtra("url");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra("url");
        return binder;
    }

    /**
     * Each call runs downloadTask on a new thread, keeping network I/O off the Handler's thread.
     */
    public final void startDownload() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }


    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                handler.sendEmptyMessage(0);

                URL url = new URL(downloadUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                // getContentLength returns -1 when the server gives no length, and progress is
                // then never updated.
                final int totolLength = urlConnection.getContentLength();
                inputStream = urlConnection.getInputStream();
                File file = new File(apkDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File apkFile = new File(apkDir, "yueding.apk");
                fileOutputStream = new FileOutputStream(apkFile);
                byte[] bytes = new byte[1024];
                long lenght = urlConnection.getContentLength();
                DecimalFormat df = new DecimalFormat("#.00");
                // Example: 1536 bytes is at least 1024 and below 1048576, so it becomes 1536/1024
                // = 1.5, formatted as "1.50K".
                if (lenght < 0) {
                    fileSize = "";
                } else if (lenght < 1024) {//换算文件大小的单位
                    fileSize = df.format((double) lenght) + "B";
                } else if (lenght < 1048576) {
                    fileSize = df.format((double) lenght / 1024) + "K";
                } else if (lenght < 1073741824) {
                    fileSize = df.format((double) lenght / 1048576) + "M";
                } else {
                    fileSize = df.format((double) lenght / 1073741824) + "G";
                }
                handler.sendEmptyMessage(4);
                Log.e("UpdateService", fileSize);
                int downloadedBytes = 0;
                // Each read posts a progress message, e.g. 512 of 2048 bytes gives 25.0. A read of
                // zero or fewer bytes also posts completion and ends the loop.
                do {
                    int chunkLength = inputStream.read(bytes);
                    downloadedBytes += chunkLength;
                    if (totolLength > 0) {
                        progress = (float) downloadedBytes / totolLength * 100;
                    }
                    handler.sendEmptyMessage(1);
                    if (chunkLength <= 0) {
                        handler.sendEmptyMessage(2);
                        break;
                    }
                    fileOutputStream.write(bytes, 0, chunkLength);
                } while (!cancelled);
                fileOutputStream.close();
                inputStream.close();

            } catch (MalformedURLException e) {
                // Thrown by the URL constructor before any file is opened, so there is nothing to
                // delete.
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            } catch (IOException e) {
                // Deleting the partial file keeps installApk's exists() check from finding a
                // truncated APK.
                closeQuietly(fileOutputStream);
                new File(apkDir, "yueding.apk").delete();
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            } finally {
                // closeQuietly ignores nulls and exceptions, so streams already closed in the try
                // block are closed again harmlessly.
                closeQuietly(fileOutputStream);
                closeQuietly(inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

        }
    };

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    //安装apk
    public final void installApk() {
        // Returns silently when no downloaded file exists.
        File apkFile = new File(apkDir, "yueding.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a service context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the content URI needs a read grant for the installer to open it; both
        // branches get the URI from FileUtils.getUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判定7.0的版本
            Uri contentUri = FileUtils.getUri(UpdateService.this, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(FileUtils.getUri(UpdateService.this, apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        Log.e("UpdateService", "onDestroy");
        super.onDestroy();
    }
}
