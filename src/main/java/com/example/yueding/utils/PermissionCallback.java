package com.example.yueding.utils;

/**
 * 权限回调
 */
public interface PermissionCallback {

    //有哪些权限要申请
    String[] getRequiredPermissions();

    //申请成功
    void onPermissionsGranted();

    //申请失败
    void onPermissionsDenied();
}
