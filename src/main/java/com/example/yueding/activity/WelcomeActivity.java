/*
 * Splash screen that waits one second and then routes the user by two boolean preferences. If
 * noFirstOpen is false, the guide screen opens; otherwise isLogined picks the main screen or the
 * login screen. The splash always finishes itself after starting the next screen. onResume and
 * onPause report the page to Baidu StatService.
 */
package com.example.yueding.activity;

import android.content.Intent;
import android.os.Handler;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;

/**
 * 欢迎界面
 */

public class WelcomeActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public final void initViews() {
        super.initViews();
        hideTitleBar();
        StatusBarUtils.setStatusBarColor2(this, R.color.transparent);
        // The Handler is created with no Looper argument, so the Runnable runs after 1000 ms on
        // the Looper of the thread calling initViews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the user leaves during the one-second wait, this return stops a next screen
                // from being launched over a closing activity.
                if (WelcomeActivity.this.isFinishing()) {
                    return;
                }
                // noFirstOpen defaults to false, so a fresh install with no stored preference goes
                // to the guide branch.
                if (PrefsUtils.getBoolean2(WelcomeActivity.this, "noFirstOpen", false)) {
                    boolean islogin = PrefsUtils.getBoolean2(WelcomeActivity.this, "isLogined", false);
                        //已登录，跳转到首页
                        if (islogin) {
                            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                            // Finishing here keeps Back on the next screen from returning to the
                            // splash.
                            finish();
                        } else {
                            //未登录
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }

                } else {
                    // 引导页
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                    finish();
                }
            }
        }, 1000);
    }
    public void onResume() {
        super.onResume();
        // StatService.onResume and onPause are called in pairs so the analytics page time is
        // measured between them.
        StatService.onResume(this);
    }

    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
