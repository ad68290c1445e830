/*
 * Shows one of two agreement pages in a web view. The "type" intent extra picks both the title (1
 * for the user agreement, any other value for the privacy agreement) and the id sent to the page.
 * setupWebView sets up the settings and a progress callback, then loads the page. It runs from
 * initViews and again from onReload.
 */
package com.example.yueding.my.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.widget.XieYiWebview;

public class XieYiActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.webview)
    XieYiWebview webview;
    @BindView(R.id.webview_progress)
    ProgressBar webviewProgress;

    /**
     * Read once from the intent in initViews. When the extra is absent it is 0, which gives the
     * privacy title and id=0.
     */
    private int type;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        reloadListener=this;
        type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            setTitle3("用户协议");
        }else {
            setTitle3("隐私协议");
        }
        setupWebView();
    }

    @Override
    public final void onReload() {
        // Repeats the whole setup, so a reload applies the settings again, installs a new progress
        // client and loads the page again.
        setupWebView();
    }

    private void setupWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//允许JS脚本执行
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100. Any lower value shows it at that value, e.g. 40 shows
                // the bar at 40.
                if (newProgress == 100) {
                    webviewProgress.setVisibility(View.GONE);
                } else {
                    webviewProgress.setVisibility(View.VISIBLE);
                    webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webview.setWebChromeClient(webChromeClient);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // The id parameter is the raw type value, e.g. type 1 requests id=1.
        webview.loadUrl("https://api.example/h5/agreement.html?id=" + type);
    }

}
