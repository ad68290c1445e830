/*
 * Shows one article by loading its web page by id in the WebView while ApiRequests.loadNewsContent
 * fetches the article's JSON detail, whose title, date and save flag fill the header when
 * onSuccess gets the "news/get_content" tag. The article id and the optional "from" extra are read
 * from the launching intent in initViews, and again in onNewIntent, which reloads both the page
 * and the detail. Tapping the recommend view sends a save request, and the "news/news_save" reply
 * flips the cached save flag and redraws the button. The share dialog's three actions all read the
 * cached articleDetail, so they do nothing until the detail has loaded.
 */
package com.example.yueding.nurture.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.ArticleDetailResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.ShareDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * As an ActivityCallback it sets itself as reloadListener in initViews, so BaseActivity's reload
 * path lands in onReload and refetches the detail for the current articleId.
 */
public class ArticleDetailActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.web_content)
    WebView webContent;

    private IndexResponse.DataBean.BabyInfoBean babyInfo;
    /**
     * Taken from the "article_id" extra, and -1 when that extra is absent; the -1 is still sent to
     * both the page request and the API calls.
     */
    private int articleId;
    /**
     * Holds the last parsed content reply and stays null until the first "news/get_content"
     * success, which is why the share actions check it before use.
     */
    ArticleDetailResponse articleDetail;
    /**
     * When this equals "recommend" the save button is hidden; a null or any other value leaves it
     * as it is.
     */
    private String sourceFrom;
    @BindView(R.id.webview_progress)
    ProgressBar webviewProgress;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle2(R.string.article_detail_title);
        reloadListener = this;

        // The share icon opens a new ShareDialog on each tap; WeChat session, WeChat timeline and
        // copy-link all use the URL from the cached detail.
        setRightIcon(R.mipmap.article_detail_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareDialog(ArticleDetailActivity.this, new ShareDialog.OnShareListener() {
                    @Override
                    public void onWechatShare() {
                        if (articleDetail == null) {
                            return;
                        }
                        String title = articleDetail.getData().getTitle();
                        getResources().getString(R.string.my_info);
                        WeChatHelper.shareWebpage(ArticleDetailActivity.this, title,
                                "", WeChatHelper.SCENE_SESSION, articleDetail.getData().getUrl());
                    }

                    @Override
                    public void onCircleShare() {
                        if (articleDetail == null) {
                            return;
                        }
                        String title = articleDetail.getData().getTitle();
                        getResources().getString(R.string.my_info);
                        WeChatHelper.shareWebpage(ArticleDetailActivity.this, title,
                                "", WeChatHelper.SCENE_TIMELINE, articleDetail.getData().getUrl());
                    }

                    @Override
                    public void onCopyShare() {
                        if (articleDetail == null) {
                            return;
                        }
                        CommonUtils.copyToClipboard(ArticleDetailActivity.this, articleDetail.getData().getUrl());
                        ToastUtils.showToast(ArticleDetailActivity.this, "复制链接成功！");
                    }
                }).show();
            }
        });
        sourceFrom = getIntent().getStringExtra("from");
        if (sourceFrom != null && sourceFrom.equals("recommend")) {
            tvRecommend.setVisibility(View.GONE);
        }
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(ArticleDetailActivity.this, "current_baby_info");
        articleId = getIntent().getIntExtra("article_id", -1);
        WebSettings webSettings = webContent.getSettings();
        // JavaScript is turned on for the page, and file access is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A progress of 100 hides the bar; any other value shows it at that value, so 40
                // shows the bar at 40.
                if (newProgress == 100) {
                    webviewProgress.setVisibility(View.GONE);
                } else {
                    webviewProgress.setVisibility(View.VISIBLE);
                    webviewProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webContent.setLongClickable(true);
        // Returning true consumes every long press, so the WebView does not act on one itself.
        webContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // This page load and the detail fetch started in initListeners run independently; neither
        // waits for the other.
        webContent.loadUrl("https://api.app.example/h5/news_content.html?id=" + articleId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent reaching this instance replaces the source and id, then refetches both the
        // detail and the page for the new id.
        super.onNewIntent(intent);
        Log.e("ArticleDetailActivity", "onNewIntent()");
        sourceFrom = intent.getStringExtra("from");
        if (sourceFrom != null && sourceFrom.equals("recommend")) {
            tvRecommend.setVisibility(View.GONE);
        }
        articleId = intent.getIntExtra("article_id", -1);
        Log.e("ArticleDetailActivity", "mArticleId = " + articleId);
        ApiRequests.loadNewsContent(ArticleDetailActivity.this, articleId);
        webContent.loadUrl("https://api.app.example/h5/news_content.html?id=" + articleId);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // Runs once the views are bound; the reply comes back through onSuccess with the
        // "news/get_content" tag.
        ApiRequests.loadNewsContent(ArticleDetailActivity.this, articleId);
    }

    @OnClick(R.id.tv_recommend)
    public void onViewClicked() {
        // Only sends the request; the button changes when the "news/news_save" reply arrives, once
        // for each successful reply.
        ApiRequests.saveNews(ArticleDetailActivity.this, articleId);
    }

    @Override
    public final void onSuccess(String response, String tag) {
        super.onSuccess(response, tag);
        // A null tvTitle means the views have been unbound, so a reply that arrives after teardown
        // is dropped.
        if (tvTitle == null) {
            return;
        }
        Gson gson = new Gson();
        if (tag.equals("news/get_content")) {
            // Each content reply replaces the cached detail, so the later share actions and save
            // toggles act on the newest data.
            articleDetail = gson.fromJson(response, ArticleDetailResponse.class);
            tvTitle.setText(articleDetail.getData().getTitle());
            tvDate.setText(articleDetail.getData().getCtime());
            updateCollectButton();
        } else if (tag.equals("news/news_save")) {
            if (articleDetail == null) {
                // The content has not arrived yet; its load will show the saved state.
            } else if (articleDetail.getData().isIs_save()) {
                articleDetail.getData().setIs_save(false);
                updateCollectButton();
            } else {
                articleDetail.getData().setIs_save(true);
                updateCollectButton();
            }
            // Posted after every save reply, including when the detail has not loaded yet.
            EventBus.getDefault().post(new LogoutEvent());
        }
    }

    /**
     * Needs articleDetail to be non-null. The saved state shows the target background with no icon
     * and the saved label, and the unsaved state shows the yellow shape with the recommend icon on
     * the left.
     */
    private void updateCollectButton() {
        if (articleDetail.getData().isIs_save()) {
            tvRecommend.setBackground(getResources().getDrawable(R.drawable.shape_item_dynamic_target_bg));
            tvRecommend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvRecommend.setText("已收藏");

        } else {
            tvRecommend.setBackground(getResources().getDrawable(R.drawable.yellow_yuanshape));
            tvRecommend.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.recommend),
                    null, null, null);
            tvRecommend.setText("收藏");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Baidu Mobile Stat page tracking; it is paired with the StatService.onPause call.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy: it blanks the page, clears history, detaches the
        // WebView from its parent and only then destroys it. The null check skips all of this when
        // the field is already cleared.
        if (webContent != null) {
            webContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webContent.clearHistory();

            ((ViewGroup) webContent.getParent()).removeView(webContent);
            webContent.destroy();
            webContent = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onReload() {
        // Refetches only the JSON detail for the current articleId; the WebView page is not
        // reloaded here.
        ApiRequests.loadNewsContent(this, articleId);
    }
}
