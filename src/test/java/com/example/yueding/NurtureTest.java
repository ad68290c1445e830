/*
 * Robolectric tests for the articles tab and the article detail screen: browsing a category, the
 * empty state, and reading, saving and sharing one article. Each test logs in first. The list
 * tests launch MainActivity and select the tab through ll_kefu, while the detail test starts
 * ArticleDetailActivity directly with article_id 601.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.yueding.activity.MainActivity;
import com.example.yueding.nurture.activity.ArticleDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

public class NurtureTest extends AppHost {

    @Test
    public void j34BrowseArticlesByCategory() {
        loggedIn();
        Activity main = launch(MainActivity.class);
        connectivityBroadcast();
        click(main, R.id.ll_kefu);
        ViewPager pager = main.findViewById(R.id.nurture_view_pager);
        // The pager's adapter is set only after the categories arrive, so the check covers both
        // null and a count of 3.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler_view);
        // Both conditions are needed: the adapter must hold 3 items, and a row must be laid out
        // before getChildAt(0) can be clicked.
        until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity detail = follow(main);
        assertEquals(601, detail.getIntent().getIntExtra("article_id", 0));
        until(() -> text(detail, R.id.tv_title).equals("如何培养孩子的阅读习惯"));
    }

    @Test
    public void emptyCategoryShowsEmptyState() {
        loggedIn();
        // An empty data array for news_list leaves the category with nothing to show.
        Backend.answer("news/news_list", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        Activity main = launch(MainActivity.class);
        connectivityBroadcast();
        click(main, R.id.ll_kefu);
        View pager = main.findViewById(R.id.nurture_view_pager);
        // findViewById searches the whole pager, so any page showing the empty layout passes.
        // isShown also needs every parent to be visible.
        until(() -> pager.findViewById(R.id.state_layout_empty) != null && pager.findViewById(R.id.state_layout_empty).isShown());
    }

    @Test
    public void j35ReadCollectAndShareArticle() {
        loggedIn();
        Activity a = launch(ArticleDetailActivity.class,
                new Intent(context(), ArticleDetailActivity.class).putExtra("article_id", 601));
        until(() -> text(a, R.id.tv_date).equals("2024-05-10"));
        // The web view loads the content page for the same id, 601.
        assertEquals("https://api.app.example/h5/news_content.html?id=601",
                shadowOf((WebView) a.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertEquals("收藏", text(a, R.id.tv_recommend));
        click(a, R.id.tv_recommend);
        // After the click, the label must change to the saved text.
        until(() -> text(a, R.id.tv_recommend).equals("已收藏"));
        click(a, R.id.title_bar_iv_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share link differs from the loaded content URL, but both carry id=601.
        assertEquals("http://app.example/files/news_content.html?id=601", cm.getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制链接成功！", toast());
    }
}
