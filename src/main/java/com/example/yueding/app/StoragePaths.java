/*
 * Constant paths under external storage for APK downloads, recordings, images and videos, plus the
 * camera folder in DCIM; each one is computed once, when the class is first loaded. apkDir has no
 * trailing separator while every other path ends with one, so callers must join file names
 * differently.
 */
package com.example.yueding.app;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    /**
     * APK下载目录
     */
    public static final String apkDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/com.example.yueding/apk";

    /**
     * 录音文件保存目录
     */
    public static final String recordDir = android.os.Environment.getExternalStorageDirectory().getPath() +
            "/com.example.yueding/record/";
    public static  final  String imageDir=android.os.Environment.getExternalStorageDirectory().getPath()+
            "/com.example.yueding/image/";//图片存放的路径


    /**
     * 相机照相拍照保存路径
     */
    public static  final  String cameraDir=Environment.getExternalStorageDirectory()
            + File.separator
            + Environment.DIRECTORY_DCIM
            + File.separator
            + "Camera"
            + File.separator;//相机存放的路径

    public static  final  String videoDir=android.os.Environment.getExternalStorageDirectory().getPath()+
            "/com.example.yueding/video/";//视频存放的路径

    /**
     * Shared mutable timestamp with no initializer, so it starts at 0.
     */
    public static long lastBackPressTime;

}
