/*
 * Shows one system message, with a title, a date and a web page for its content. The message id
 * and page come from the launching intent, and ApiRequests.loadSysMessageInfo fetches the detail
 * from initListeners, onNewIntent (with new values) and onReload. onSuccess parses the reply with
 * Gson, fills the title and date and loads the content URL into the WebView, whose progress drives
 * the progress bar.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.SysMesDetailResponse;
import com.example.yueding.utils.ApiRequests;
import com.google.gson.Gson;

public class SysDetailMessageActivity extends BaseActivity implements BaseActivity.ActivityCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.webview_progress)
    ProgressBar webviewProgress;
    private int sysId;
    /**
     * Read from the intent extras, defaulting to 0 for sys_id and 1 for sys_page when absent.
     */
    private int sysPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideTitleBar();
        setTitle2(R.string.article_detail_title);
        // Registers this activity as BaseActivity's reload target, so a reload request calls
        // onReload.
        reloadListener = this;
        // The layout is shared with the article detail screen, so its recommendation text is
        // hidden here.
        tvRecommend.setVisibility(View.GONE);
        sysId = getIntent().getIntExtra("sys_id", 0);
        sysPage = getIntent().getIntExtra("sys_page",1);

        WebSettings settings = webContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        //显示进度条
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page has finished and the bar is hidden; any lower value shows it
                // with that progress.
                if (newProgress == 100) {
                    webviewProgress.setVisibility(View.GONE);
                } else {
                    webviewProgress.setVisibility(View.VISIBLE);
                    webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //禁用长按
        webContent.setLongClickable(true);
        webContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so WebView offers no text selection or
                // context menu; setLongClickable(true) keeps the view receiving long presses for
                // this listener.
                return true;
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces both values and fetches the matching message at once.
        sysId = intent.getIntExtra("sys_id", 0);
        sysPage = intent.getIntExtra("sys_page",1);
        ApiRequests.loadSysMessageInfo(this, sysId,sysPage);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ApiRequests.loadSysMessageInfo(this, sysId,sysPage);
    }
    @Override
    public void onReload() {
        ApiRequests.loadSysMessageInfo(this, sysId,sysPage);
    }

    @Override
    public void onSuccess(String response, String path) {
        super.onSuccess(response, path);
        // tvTitle is null once the views have been unbound, so a reply that arrives after that is
        // ignored.
        if (tvTitle == null) {
            return;
        }
        Gson gson = new Gson();
            SysMesDetailResponse detailResponse = gson.fromJson(response, SysMesDetailResponse.class);
            tvTitle.setText(detailResponse.getData().getTitle());
            tvDate.setText(detailResponse.getData().getCtime());
            // With no content URL the WebView keeps whatever it showed before.
            if (!TextUtils.isEmpty(detailResponse.getData().getContent_url())) {
                webContent.loadUrl(detailResponse.getData().getContent_url());
            }
    }
}
