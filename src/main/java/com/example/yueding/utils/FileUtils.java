package com.example.yueding.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileUtils {
    /**
     * Deletes dir with everything under it.
     */
    public static void deleteDirectory(Context context, String dir) {
        deleteFiles(context, dir);
        new File(dir).delete();
    }

    /**
     * Deletes everything under dir but keeps dir itself.
     */
    public static void deleteFiles(Context context, String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectory(context, file.getPath());
            } else {
                file.delete();
            }
        }
    }

    /**
     * Bytes of all files under dir.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * By the part after the last "."; null when the extension is unknown.
     */
    public static String getMimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
    }

    /**
     * From Android 7.0 a content uri of the app's FileProvider (authority <package>.fileprovider),
     * before that a file uri.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return getUri(context, file);
    }
}
