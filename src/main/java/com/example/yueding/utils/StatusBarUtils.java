/*
 * Reads the status bar height and recolors the status bar across API levels and two vendor window
 * extensions reached by reflection. setStatusBarColor2 tries the two reflective helpers in order,
 * and each helper changes the window as a side effect when it succeeds, so the first one that
 * works also picks the branch. If neither works, it falls back to the stock light-status-bar path.
 * Below API 21 the tint comes from TintManager over a translucent status bar instead of
 * Window.setStatusBarColor.
 */
package com.example.yueding.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.statusbar.tint.TintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        // The visible frame's top edge is the status bar height in pixels while the bar covers the
        // top of the window.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;
        // When the frame gives 0, the internal dimen resource id is read by reflection and
        // resolved to pixels; if that also fails, 0 is returned.
        if (statusBarHeight == 0) {
            //取不到时通过反射读取系统定义的状态栏高度
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_heig" + "ht");
                int resId = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * color is a color resource id, not an ARGB value, since every use passes it through
     * getResources().getColor. It returns false only below KitKat and true otherwise.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // setMiuiDarkStatusBar has already changed the window when it returns true, so
        // setMeizuDarkStatusBar is not tried in that case.
        if (setMiuiDarkStatusBar(activity.getWindow())) {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                       WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // LAYOUT_FULLSCREEN lets content draw under the bar, LIGHT_STATUS_BAR asks for
                // dark icons, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
                // setStatusBarColor to take effect, while the translucent flags are cleared
                // because they would override the color.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上直接设置状态栏颜色
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //四.4 全透明状态栏
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                TintManager mTintManager = new TintManager(activity);
                mTintManager.enableTint();
                //设置状态栏颜色
                mTintManager.setTintColor(activity.getResources().getColor(color));
            }
        } else if (setMeizuDarkStatusBar(activity.getWindow())) {
            // This branch ignores the color argument and always uses white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上直接设置状态栏颜色
                activity.getWindow().setStatusBarColor(Color.WHITE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //四.4 全透明状态栏
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                TintManager mTintManager = new TintManager(activity);
                mTintManager.enableTint();
                //设置状态栏颜色
                mTintManager.setTintColor(activity.getResources().getColor(android.R.color.white));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        } else {
            // Reached below API 23 when neither reflective helper worked; LIGHT_STATUS_BAR has no
            // effect at these levels, and on KitKat the color comes from TintManager.
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(activity.getResources().getColor(color));
            } else {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                TintManager mTintManager = new TintManager(activity);
                mTintManager.enableTint();
                mTintManager.setTintColor(activity.getResources().getColor(color));
            }
        }
        return true;
    }

    //MIUI：通过反射调用setExtraFlags，成功返回true
    private static boolean setMiuiDarkStatusBar(Window window) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            // Any reflection failure, such as a missing class, field or method, is swallowed and
            // the method returns false.
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                setExtraFlagsMethod.invoke(window, 0, darkModeFlag);//清除状态栏深色模式标志
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    //魅族：通过反射加上深色状态栏图标标志，成功返回true
    private static boolean setMeizuDarkStatusBar(Window window) {
        boolean result = false;
        if (window != null) {
            try {
                // The flags are changed on this LayoutParams object, and they take effect only
                // through the setAttributes call below.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int v = meizuFlags.getInt(lp);
                // getInt(null) reads the flag because it is a static field.
                int bit = darkFlag.getInt(null);
                v |= bit;
                meizuFlags.setInt(lp, v);
                // setAttributes runs only after both fields were found and read, so a failed
                // lookup leaves the window unchanged.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }
}
