/*
 * Dialog-styled screen with a single button that restarts the app at LoginActivity in a fresh
 * task. initViews sizes the window to nine tenths of the screen width, centres it, and reads the
 * theme's activity-close animations so that finish can apply them. The back key is swallowed, so
 * pressing back does nothing here.
 */
package com.example.yueding.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.utils.DensityUtils;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Animation resource ids read from the theme in initViews; each is 0 if the theme defines
     * none.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    @Override
    public final void initViews() {
        super.initViews();

        hideTitleBar();
        setTitle("");

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        final WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs before the multiplication: a width of 1080 gives 1080 / 10 = 108,
        // and 108 * 9 = 972.
        lp.width = DensityUtils.getScreenWidth(this) / 10 * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        getWindow().getDecorView().setBackgroundResource(R.drawable.home_white_12shape);
        // Done in two lookups: first the theme's windowAnimationStyle resource, then the close
        // enter and exit animations defined inside that style.
        final TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowAnimationStyle});
        int animationStyle = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();

        final TypedArray attr = getTheme().obtainStyledAttributes(animationStyle,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation}
        );
        enterAnimRes = attr.getResourceId(0, 0);
        exitAnimRes = attr.getResourceId(1, 0);
        attr.recycle();
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        Intent intent = new Intent(LogoutActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so LoginActivity becomes the only screen left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come right after super.finish() so that the close animations read in initViews
        // replace the default transition.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key's down event, so it never reaches the default handling that would
        // finish this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_logout;
    }
}
