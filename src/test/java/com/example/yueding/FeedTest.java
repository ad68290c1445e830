/*
 * Robolectric tests of the dynamics feed on MainActivity and the screens reached from it. They
 * cover listing, liking, sharing to WeChat, reading, commenting, deleting, publishing photo and
 * voice posts, tags, image preview and audio playback. feeds logs in and opens MainActivity, then
 * waits for the current baby to be stored and for page 1 of the dynamics pager to show rows. The
 * other helpers read rows, dialogs and comments from that state. A test overrides a Backend answer
 * before the request that uses it is made. The tall h2000dp configuration and native graphics give
 * the layouts room and real bitmaps.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yueding.activity.MainActivity;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.activity.RecordActivity;
import com.example.yueding.dynamic.activity.TuiJianTagsActivity;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest extends AppHost {


    /** The dynamics tab, once home has stored the current baby and the feeds have rows. */
    private static MainActivity feeds() {
        loggedIn();
        MainActivity a = launch(MainActivity.class);
        connectivityBroadcast();
        // Waits for home to store current_baby_info before switching tabs.
        until(() -> PrefsUtils.getObject(a, "current_baby_info") != null);
        click(a, R.id.ll_jifen);
        // ll_jifen switches to the dynamics tab; the wait ends once page 1 has a view and its list
        // has child views.
        until(() -> page(a, 1) != null && rows(a, 1).getChildCount() > 0);
        return a;
    }

    private static View page(MainActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.dynamic_view_pager);
        // Returns null while that fragment has no view, which feeds checks before reading rows.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView rows(MainActivity a, int i) {
        return page(a, i).findViewById(R.id.dynamic_recycle);
    }

    private static View row(MainActivity a, int i, int id) {
        // Always reads page 1's list, and indexes laid-out child views rather than adapter
        // positions.
        return rows(a, 1).getChildAt(i).findViewById(id);
    }

    private static String rowText(MainActivity a, int i, int id) {
        return ((TextView) row(a, i, id)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the dialog lacks the view, so until can
        // poll it before the dialog appears.
        return d == null || d.findViewById(id) == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test public void j25Feeds() {
        MainActivity a = feeds();
        assertEquals("乐乐", rowText(a, 0, R.id.tv_child_name));
        until(() -> rows(a, 0).getAdapter().getItemCount() == 2);
        // A fresh install's first open of the day lists each post once.
        assertEquals(3, rows(a, 1).getAdapter().getItemCount());
        ((SmartRefreshLayout) page(a, 1).findViewById(R.id.refreshLayout)).j();
        // The refresh must grow page 1 from 3 rows to 6.
        until(() -> rows(a, 1).getAdapter().getItemCount() == 6);
    }

    @Test public void j26Like() {
        MainActivity a = feeds();
        // Liking row 1 sends Actionzan/zan, shows a dialog with count 1, and raises the row's like
        // count to 2.
        row(a, 1, R.id.tv_zan_count).performClick();
        untilSent("Actionzan/zan");
        until(() -> "1".equals(dialogText(R.id.tv_count)));
        assertEquals("2", rowText(a, 1, R.id.tv_zan_count));
    }

    @Test public void j27ShareAndReward() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm is installed so the app finds WeChat present before
        // sharing.
        shadowOf(context().getPackageManager()).installPackage(weChat);
        MainActivity a = feeds();
        row(a, 0, R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_haoyou).performClick();
        until(() -> shadowOf(a.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        // Delivering the reply intent to WXEntryActivity makes the app report the share through
        // action/action_share, and the dialog then shows 2.
        launch(WXEntryActivity.class, weChatAnswer());
        untilSent("action/action_share");
        until(() -> "2".equals(dialogText(R.id.tv_count)));
    }

    private static Activity detail(MainActivity a) {
        // Opens page 1 row 0 and waits until two comments and the likers' names have loaded.
        rows(a, 1).getChildAt(0).performClick();
        Activity d = follow(a);
        until(() -> comments(d).getChildCount() == 2 && text(d, R.id.tv_zan_names).length() > 0);
        return d;
    }

    private static RecyclerView comments(Activity d) {
        return d.findViewById(R.id.comment_recycle);
    }

    @Test public void j28ReadPost() {
        Activity d = detail(feeds());
        assertEquals("乐乐", text(d, R.id.tv_child_name));
        assertEquals("林晓,陈刚,王芳...", text(d, R.id.tv_zan_names));
        // A reply renders as the reply label, the target's name, a full-width colon and the text.
        assertEquals("回复 陈刚：谢谢爸爸", ((TextView) comments(d).getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test public void j28PostWithoutLikesHidesTheLikers() {
        MainActivity a = feeds();
        // A null likers list must leave tv_zan_names gone once the calls have finished.
        Backend.answer("Actionzan/zan_list", "{\"code\":0,\"msg\":\"ok\",\"data\":null}");
        rows(a, 1).getChildAt(0).performClick();
        Activity d = follow(a);
        untilSent("Actionzan/zan_list");
        finishCalls();
        assertEquals(View.GONE, d.findViewById(R.id.tv_zan_names).getVisibility());
    }

    @Test public void j28DeletedPostToastsAndCloses() {
        MainActivity a = feeds();
        // check_action answering false means the post was deleted: the detail toasts and finishes,
        // and the feed drops from 3 rows to 2.
        Backend.answer("action/check_action", "{\"code\":0,\"msg\":\"ok\",\"data\":false}");
        rows(a, 1).getChildAt(0).performClick();
        Activity d = follow(a);
        until(d::isFinishing);
        assertEquals("该动态已删除！", toast());
        assertEquals(2, rows(a, 1).getAdapter().getItemCount());
    }

    @Test public void j29LikeCommentReplyDelete() {
        // Stores member_id 7 before loading; the comment and post deletes in these tests rely on
        // it.
        PrefsUtils.putInt2(context(), "member_id", 7);
        Activity d = detail(feeds());
        click(d, R.id.tv_zan_count);
        until(() -> "2".equals(text(d, R.id.tv_zan_count)));
        click(d, R.id.tv_sub_comment);
        // The comment box sits in a PopupWindow, reached through the latest popup.
        EditText edit = shadowOf(d.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_comment);
        edit.setText("继续加油！");
        // IME_ACTION_SEND submits the text, so both the comment list and tv_comment_count go to 3.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(() -> comments(d).getChildCount() == 3);
        assertEquals("3", text(d, R.id.tv_comment_count));
        // Tapping comment 1 readies a reply, so the hint becomes the reply label plus that
        // comment's author.
        comments(d).getChildAt(1).performClick();
        assertEquals("回复陈刚", edit.getHint().toString());
        // Deleting comment 0 sends Actioncomment/del_comment and brings both counts back to 2.
        comments(d).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        untilSent("Actioncomment/del_comment");
        until(() -> comments(d).getChildCount() == 2);
        assertEquals("2", text(d, R.id.tv_comment_count));
    }

    @Test public void j30DeleteOwnPost() {
        PrefsUtils.putInt2(context(), "member_id", 7);
        MainActivity a = feeds();
        Activity d = detail(a);
        ((BaseActivity) d).rightIcon.performClick();
        // The title bar's right icon opens a dialog whose delete sends action/del_action; the
        // detail finishes and the feed drops from 3 rows to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        untilSent("action/del_action");
        until(d::isFinishing);
        assertEquals(2, rows(a, 1).getAdapter().getItemCount());
    }

    private static Activity release(MainActivity a) {
        // Grants storage, audio and camera permissions, opens the publish screen from iv_camera
        // and waits for two babies to list.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(a, R.id.iv_camera);
        Activity r = follow(a);
        until(() -> ((RecyclerView) r.findViewById(R.id.select_baby_recycle)).getChildCount() == 2);
        return r;
    }

    @Test public void j31PublishWithPhoto() throws Exception {
        MainActivity a = feeds();
        Activity r = release(a);
        ((EditText) r.findViewById(R.id.et_content)).setText("第一次包饺子");
        click(r, R.id.iv_select_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album choice starts a picker. The test answers it with RESULT_OK and a selectItems
        // list holding a 900 by 900 JPEG written to the cache directory.
        Intent pick = shadowOf(r).getNextStartedActivity();
        File photo = new File(context().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(r, R.id.tv_release);
        untilSent("action/add_action");
        // A photo post sends type 3, while a voice post sends 2.
        assertEquals("3", param("action/add_action", "type"));
        assertEquals("1", param("action/add_action", "state"));
        until(r::isFinishing);
        // The multipart request must include a media_address[] part for the photo, and the new
        // post takes the feed from 3 rows to 4.
        assertTrue(Backend.requests().stream().anyMatch(q -> q.path().equals("action/add_action")
                && q.parts().stream().anyMatch(p -> p.startsWith("media_address[]="))));
        until(() -> rows(a, 1).getAdapter().getItemCount() == 4);
    }

    @Test public void videoWithoutDurationEndsTheLoading() {
        Activity r = release(feeds());
        click(r, R.id.iv_select_img);
        // After a video without a duration is chosen, the loading dialog must close.
        videoWithoutDuration(r);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void j31PublishVoice() {
        Activity r = release(feeds());
        click(r, R.id.iv_select_voice);
        RecordActivity v = (RecordActivity) follow(r);
        recordClip(v);
        click(v, R.id.iv_complete);
        click(r, R.id.tv_release);
        assertEquals("2", param("action/add_action", "type"));
        // The voice post's media_address part must have the value audio/mpeg.
        assertTrue(Backend.requests().stream().anyMatch(q -> q.path().equals("action/add_action")
                && q.parts().contains("media_address=audio/mpeg")));
    }

    @Test public void j32ChooseSearchCreateTags() {
        Activity r = release(feeds());
        ViewGroup flow = r.findViewById(R.id.tag_flow);
        flow.getChildAt(0).performClick();
        Activity t = follow(r);
        ViewGroup recommended = t.findViewById(R.id.tf_tuijian_tag);
        // Waits for five recommended tags; selecting two and deleting the first selected leaves
        // one picked.
        until(() -> recommended.getChildCount() == 5);
        recommended.getChildAt(0).performClick();
        recommended.getChildAt(1).performClick();
        ViewGroup selected = t.findViewById(R.id.tf_select_tag);
        selected.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // An empty result with is_ok false makes the screen offer the searched text as a new tag.
        Backend.answer("actiontag/tag_list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"data\":[],\"is_ok\":false}}");
        ((EditText) t.findViewById(R.id.et_search)).setText("跑步");
        // Advances main looper time by one second so delayed work scheduled by the text change
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> "#跑步".equals(text(t, R.id.tv_create_tag)));
        click(t, R.id.tv_create_tag);
        click(t, R.id.tv_complete);
        // Three children remain in the flow, the first two being the kept tag and the created one.
        assertEquals(3, flow.getChildCount());
        assertEquals("运动", ((TextView) flow.getChildAt(0)).getText().toString());
        assertEquals("#跑步", ((TextView) flow.getChildAt(1)).getText().toString());
    }

    @Test public void j32AtMostFiveTags() {
        loggedIn();
        Intent intent = new Intent(context(), TuiJianTagsActivity.class).putStringArrayListExtra("select_tags",
                new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "")));
        // Starts with six entries in select_tags, the last one empty, so tapping a recommended tag
        // must toast the five-tag limit.
        Activity t = launch(TuiJianTagsActivity.class, intent);
        ViewGroup recommended = t.findViewById(R.id.tf_tuijian_tag);
        until(() -> recommended.getChildCount() == 5);
        recommended.getChildAt(0).performClick();
        assertEquals("最多添加5个标签！", toast());
    }

    private static ViewPager preview() {
        // The preview dialog's content root holds a ViewPager as its first child.
        return (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test public void j33PreviewImages() {
        MainActivity a = feeds();
        row(a, 0, R.id.iv_img_one).performClick();
        assertEquals(1, preview().getAdapter().getCount());
        ((RecyclerView) row(a, 1, R.id.img_recycler_view)).getChildAt(1).performClick();
        // A single image opens a one-page preview; the second image of a multi-image row opens a
        // two-page preview at index 1.
        assertEquals(2, preview().getAdapter().getCount());
        assertEquals(1, preview().getCurrentItem());
    }

    @Test public void j33PlayAudioStopsWhenHidden() {
        Backend.answer("Action/action_list", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":105,\"baby_id\":1,\"type\":2,"
                + "\"tag_str\":[],\"icon_pic\":\"\",\"media_address\":[\"http://app.example/files/voice.mp3\"],\"media_time\":\"00:12\"}]}");
        MainActivity a = feeds();
        // On Wi-Fi, so the player starts without asking about mobile data.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The overridden list is one voice post with a 00:12 duration, shown in the row's player.
        JzvdStdMp3 player = (JzvdStdMp3) row(a, 0, R.id.jzvd_mp3);
        assertEquals("00:12", player.totalTimeTextView.getText().toString());
        player.startButton.performClick();
        idle();
        // Starting playback makes this player Jzvd.CURRENT_JZVD, and switching to the home tab
        // must clear it.
        assertEquals(player, Jzvd.CURRENT_JZVD);
        click(a, R.id.ll_home);
        assertNull(Jzvd.CURRENT_JZVD);
    }

    /** What WeChat sends back to the app's callback screen. */
    private static Intent weChatAnswer() {
        // Builds the same callback shape as wechatAnswers, with a bare content string and SDK
        // version 0x28000000.
        Bundle bundle = new Bundle();
        new SendMessageToWX.Resp().toBundle(bundle);
        String content = "weixin://sendresp";
        return new Intent(context(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }
}
