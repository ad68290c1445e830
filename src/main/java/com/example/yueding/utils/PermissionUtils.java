/*
 * Runtime permission helpers that act only on API 23 and above. getDeniedPermissions filters a
 * list down to the permissions not yet granted, and requestPermissions asks for them under
 * REQUEST_PERMISSION_CODE, the code PermissionRequester matches when the result comes back.
 */
package com.example.yueding.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限判断及申请
 */
public final class PermissionUtils {

    //权限码
    public static final int REQUEST_PERMISSION_CODE = 10000;

    //向用户申请权限
    public static void requestPermissions(Activity activity, String[] deniedPermissions) {
        //android 6.0以上
        if (Build.VERSION.SDK_INT>=23){
            // Below API 23 nothing is requested, and no result callback follows.
            activity.requestPermissions(deniedPermissions, REQUEST_PERMISSION_CODE);
        }
    }

    //获取未获得授权的权限
    public static String[] getDeniedPermissions(Context context, String[] requirePermissions) {
        //android 6.0以上
        if (Build.VERSION.SDK_INT>=23){
            List deniedPermissionList = new ArrayList();
            for (String requirePermission : requirePermissions) {
                int checkSelfPermissionResult = context.checkSelfPermission(requirePermission);
                if (checkSelfPermissionResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(requirePermission);
                }
            }
            // Example: required {CAMERA, RECORD_AUDIO} with only CAMERA granted returns
            // {RECORD_AUDIO}.
            if (deniedPermissionList.size() > 0) {
                return (String[]) deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
            }
        }
        // null, not an empty array, means none are missing or the API level is below 23, so
        // callers must null-check.
        return null;

    }
}
