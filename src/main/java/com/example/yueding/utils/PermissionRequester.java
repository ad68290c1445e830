/*
 * Ties one Activity to a PermissionCallback. requestPermissionsIfNeeded either asks the system for
 * whichever required permissions are not yet granted, or reports success at once. The Activity
 * must forward its permission result to onRequestPermissionsResult to receive the granted or
 * denied callback.
 */
package com.example.yueding.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 权限申请类
 */
public final class PermissionRequester {
    private Activity activity;
    private PermissionCallback callback;

    public PermissionRequester(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 进行权限申请
     */
    public void requestPermissionsIfNeeded() {
        // getDeniedPermissions returns null both when nothing is missing and below API 23, so
        // either case goes straight to onPermissionsGranted.
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, callback.getRequiredPermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtils.requestPermissions(activity, deniedPermissions);
        } else {
            callback.onPermissionsGranted();
        }
    }

    /**
     * 权限申请结果回调
     */
    public boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.REQUEST_PERMISSION_CODE: {
                // An empty grantResults array (interrupted request) leaves this false, so it counts as denied.
                boolean hasAllGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        hasAllGranted = false;
                        break;
                    }
                }
                if (hasAllGranted) {
                    callback.onPermissionsGranted();
                } else {
                    callback.onPermissionsDenied();
                }
            }
            // Returns true only for REQUEST_PERMISSION_CODE, telling the Activity the result was
            // handled; any other code returns false and leaves the callback untouched.
            return true;
        }
        return false;
    }
}
