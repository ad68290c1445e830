/*
 * Robolectric tests for the My tab and the screens it opens: profile editing, messages, the family
 * group, guarded babies, saved articles, feedback and settings. myTab() logs in, launches
 * MainActivity into the static field main, selects the tab and waits for its data. open() and
 * friendsGroup() then click inside that tab and call follow(main) to reach the started screen, so
 * they need myTab() to have run first in the same test. Checks on requests use Backend.requests():
 * last() picks a path's newest request and param() reads one field from it.
 */
package com.example.yueding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yueding.activity.MainActivity;
import com.example.yueding.home.activity.FriendPersonalActivity;
import com.example.yueding.my.activity.AllMessageActivity;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.dialog.SharePromiseDialog;
import com.example.yueding.wxapi.WXEntryActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Backend;

public class MyTest extends AppHost {

    /**
     * Every helper that reads main runs after myTab() has set it within the same test.
     */
    private static MainActivity main;

    /** The My tab's view, reached from the main screen. */
    private static View myTab() {
        loggedIn();
        main = launch(MainActivity.class);
        connectivityBroadcast();
        click(main, R.id.ll_my);
        // The fragment is looked up by its container id rather than by class, so whatever fragment
        // sits in frameLayout after the tab click is used.
        View my = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        untilSent("message_list/sys_message_num");
        // Waiting for a non-empty author name makes sure the profile answer is bound before
        // callers read the tab.
        until(() -> txt(my, R.id.author_name).length() > 0);
        return my;
    }

    private static Activity open(View my, int id) {
        // The started screen is read from main, because the My tab is a fragment inside the main
        // activity.
        my.findViewById(id).performClick();
        return follow(main);
    }

    private static String txt(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static View row(Activity a, int recycler, int i) {
        RecyclerView r = a.findViewById(recycler);
        // i is a child index among laid-out rows, not an adapter position. The wait needs at least
        // i+1 children; for example, i=1 needs two.
        until(() -> r.getChildCount() > i);
        return r.getChildAt(i);
    }

    /** Picks "album" in the photo dialog and hands the picker's result back. */
    private static void album(Activity a, int code, Intent result) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picker never really runs: its start intent is taken and answered directly with the
        // given request code and data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), code, result);
    }

    private static String image(String name) throws Exception {
        File f = new File(context().getCacheDir(), name);
        // One byte is enough to make the path a real, non-empty file.
        Files.write(f.toPath(), new byte[] {1});
        return f.getPath();
    }

    /**
     * Keeps the newest request for the path. For example, two member_update calls give the second
     * one. Returns null when the path was never sent, which the feedback test relies on.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request r : Backend.requests()) {
            found = r.path().equals(path) ? r : found;
        }
        return found;
    }

    @Test public void j36MySummary() {
        View my = myTab();
        View badge = my.findViewById(R.id.xiaoxi_constrain);
        // The unread badge becomes visible only after its count has been loaded.
        until(() -> badge.findViewById(R.id.tv_xiaoxi_number).getVisibility() == View.VISIBLE);
        assertEquals("乐乐的妈妈", txt(my, R.id.relation));
        assertEquals(3, ((RecyclerView) my.findViewById(R.id.baobao_namerecycle)).getAdapter().getItemCount());
        assertEquals("4", txt(badge, R.id.tv_xiaoxi_number));
        Activity all = open(my, R.id.xiaoxi_constrain);
        // The all-messages screen loads its own counts. The comment count and the latest comment
        // text come from the default answers.
        until(() -> text(all, R.id.tv_comment_count).equals("2"));
        assertEquals("陈刚评论了你的动态", text(all, R.id.tv_com_info));
    }

    @Test public void j37EditProfile() throws Exception {
        Activity edit = open(myTab(), R.id.head_image);
        assertEquals("林晓", text(edit, R.id.et_name));
        // An empty name is refused with a toast, and this happens before any picture is chosen.
        type(edit, R.id.et_name, "");
        click(edit, R.id.title_bart_tv_right);
        assertEquals("名字不能为空！", toast());
        type(edit, R.id.et_name, "晓晓");
        // Permissions are granted before the head tap so that the photo dialog opens.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.iv_head);
        ImageItem item = new ImageItem();
        item.path = image("head.png");
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The same request code and ImageItem list shape as the baby-profile picker in HomeTest.
        album(edit, 1004, new Intent().putExtra("extra_result_items", items));
        click(edit, R.id.title_bart_tv_right);
        until(() -> "修改成功！".equals(toast()));
        assertEquals("晓晓", param("members/member_update", "nickname"));
        // The update must be sent as multipart, and its recorded parts must be exactly qdata plus
        // the head picture.
        assertEquals("[qdata, head_pic=image/png]", last("members/member_update").parts().toString());
    }

    @Test public void j43ShareQrCard() {
        myTab().findViewById(R.id.share_layout).performClick();
        // The share dialog may appear later, so the test waits for it instead of taking the latest
        // dialog at once.
        until(() -> ShadowDialog.getLatestDialog() instanceof SharePromiseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_save_camera).performClick();
        until(() -> "生成图片成功，请前往系统相册查看！".equals(toast()));
        // Besides the toast, the image must really have reached the gallery.
        assertTrue(savedToGallery());
    }

    /** The family group screen, opened from the My tab's grid. */
    private static Activity friendsGroup() {
        ((RecyclerView) myTab().findViewById(R.id.typerecycle)).getChildAt(2).performClick();
        return follow(main);
    }

    @Test public void j44FamilyGroup() {
        Activity group = friendsGroup();
        ViewPager pager = group.findViewById(R.id.friend_viewpager);
        // The second page's title carries the number of pending applications, which is one in the
        // default answer.
        until(() -> "申请(1)".equals(pager.getAdapter().getPageTitle(1)));
        View member = row(group, R.id.friend_recycle, 1);
        assertEquals("陈刚(爸爸)", txt(member, R.id.qyt_name));
        member.performClick();
        assertEquals(FriendPersonalActivity.class.getName(), startedClass(group));
    }

    @Test public void j45ApproveJoinRequest() {
        Activity group = friendsGroup();
        row(group, R.id.apply_recycle, 0).findViewById(R.id.tv_look).performClick();
        Activity details = follow(group);
        // Approving before a relation is chosen is refused; note that the expected toast text ends
        // with a space.
        click(details, R.id.success_linear);
        assertEquals("请选择关系 ", toast());
        click(details, R.id.guanxi_linear);
        ((ViewGroup) row(follow(details), R.id.recycle_view, 1).findViewById(R.id.tag_flow)).getChildAt(1).performClick();
        assertEquals("王芳(奶奶)", text(details, R.id.name));
        // With a relation set, approving is still refused until a permission is chosen.
        click(details, R.id.success_linear);
        assertEquals("请选择权限", toast());
        click(details, R.id.quanxian_linear);
        Activity permission = follow(details);
        click(permission, R.id.jiluyuan_linear);
        click(permission, R.id.queding);
        assertEquals("管理员", text(details, R.id.quanxian));
        click(details, R.id.success_linear);
        // The chosen relation is sent as relation_id "4" in the approval request.
        assertEquals("4", param("family/family_apply_shen", "relation_id"));
        until(details::isFinishing);
    }

    @Test public void j46ChangeOrRemoveMember() {
        Activity group = friendsGroup();
        row(group, R.id.friend_recycle, 1).performClick();
        Activity member = follow(group);
        click(member, R.id.quanxian_linear);
        Activity permission = follow(member);
        click(permission, R.id.jiluyuan_linear);
        click(permission, R.id.queding);
        assertEquals("管理员", text(member, R.id.tv_quanxian));
        // The permission change is sent at once as family_update with type "1", before any delete.
        assertEquals("1", param("family/family_update", "type"));
        click(member, R.id.tv_delect);
        untilSent("family/family_del");
        until(member::isFinishing);
    }

    @Test public void j46WithoutAuthOnlyToasts() {
        // A single member with is_auth 0 replaces the default family list, so row 0 is that
        // member.
        Backend.answer("family/family_list", "{\"code\":0,\"data\":[{\"member_id\":8,\"nickname\":\"陈刚\",\"is_auth\":0}]}");
        Activity group = friendsGroup();
        row(group, R.id.friend_recycle, 0).performClick();
        Activity member = follow(group);
        click(member, R.id.tv_delect);
        // Without authority, the delete only shows the toast.
        assertEquals("暂无权限", toast());
    }

    @Test public void j47StopGuardingBaby() {
        Activity babies = open(myTab(), R.id.baobao_relative);
        RecyclerView list = babies.findViewById(R.id.recycler_view);
        row(babies, R.id.recycler_view, 1).findViewById(R.id.tv_cancel_protect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation title must name the baby in row 1.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("甜甜"));
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("2", param("family/family_del", "baby_id"));
        // After family_del is sent, the list drops to one item.
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test public void j48CollectedArticles() {
        Activity saved = open(myTab(), R.id.save_relative);
        View article = row(saved, R.id.recycler_view, 0);
        assertEquals("如何培养孩子的阅读习惯", txt(article, R.id.tv_title));
        article.performClick();
        // Opening an article passes its id as an int extra, 601.
        assertEquals(601, follow(saved).getIntent().getIntExtra("article_id", 0));
        article.findViewById(R.id.tv_recommend).performClick();
        // tv_recommend on a saved row removes it through news_save, and the list then becomes
        // empty.
        untilSent("news/news_save");
        RecyclerView list = saved.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test public void j54Feedback() throws Exception {
        Activity feedback = open(myTab(), R.id.yjff_layout);
        // This first send happens before anything is typed, and the null check further down shows
        // it sent nothing.
        click(feedback, R.id.tv_send);
        type(feedback, R.id.et_content, "希望增加提醒");
        type(feedback, R.id.et_phone, "13812345678");
        click(feedback, R.id.iv_upload_img);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image("shot.png"));
        // The feedback picker answers with RESULT_OK and a list of path strings under selectItems,
        // unlike the profile picker's ImageItem list.
        album(feedback, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        assertNull(last("members/member_idea_add"));
        click(feedback, R.id.tv_send);
        assertEquals("希望增加提醒", param("members/member_idea_add", "info"));
        // The multipart body must hold qdata and the one screenshot.
        assertEquals("[qdata, =shot.png]", last("members/member_idea_add").parts().toString());
        until(feedback::isFinishing);
    }

    @Test public void j55Settings() throws Exception {
        File cached = new File(context().getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        // A 4096-byte file in the image disk cache makes the cache size non-zero, so at first the
        // clear label differs from the formatted size of zero.
        Files.write(cached.toPath(), new byte[4096]);
        Activity settings = open(myTab(), R.id.set_layout);
        assertEquals("13812345678", text(settings, R.id.tv_phone));
        // The zero size is formatted with the same Formatter, so the expected label matches
        // whatever the locale prints.
        String empty = Formatter.formatFileSize(context(), 0);
        assertNotEquals(empty, text(settings, R.id.tv_clear));
        click(settings, R.id.rl_clear);
        assertFalse(cached.exists());
        assertEquals(empty, text(settings, R.id.tv_clear));
        click(settings, R.id.switch_message);
        // isChecked is read with a default of true, so false shows that the switch wrote it.
        assertFalse(PrefsUtils.getBoolean2(settings, "isChecked", true));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm lets the bind action go on and start an
        // activity.
        shadowOf(context().getPackageManager()).installPackage(weChat);
        click(settings, R.id.rl_wx);
        until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // Delivers an auth reply with code wx-code-7 to the app's callback activity, using the
        // same extras as weChatAnswer in OnboardingTest.
        launch(WXEntryActivity.class, new Intent().putExtras(answer).putExtra("_mmessage_content", content)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm")));
        until(() -> text(settings, R.id.tv_wx).equals("已绑定"));
        // set_wx must send openid-7, after which the openid preference is true and the label shows
        // bound.
        assertEquals("openid-7", param("members/set_wx", "openid"));
        assertTrue(PrefsUtils.getBoolean2(settings, "openid", false));
    }

    @Test public void j56Messages() {
        loggedIn();
        Activity all = launch(AllMessageActivity.class);
        click(all, R.id.rl_admin);
        Activity sys = follow(all);
        row(sys, R.id.recycler_view, 1).performClick();
        Activity detail = follow(sys);
        until(() -> text(detail, R.id.tv_title).equals("系统通知"));
        // Row 1 of the system list opens a detail that requests message id 302.
        assertEquals("302", param("message_list/sys_message_info", "id"));
        click(all, R.id.rl_comment);
        Activity com = follow(all);
        row(com, R.id.recycler_view, 0).performClick();
        // Comment row 0 starts a screen with id 101 as an int extra. Entering the comment list
        // resets no_read_count to 0.
        assertEquals(101, shadowOf(com).getNextStartedActivity().getIntExtra("id", 0));
        assertEquals(0, PrefsUtils.getInt2(com, "no_read_count", -1));
    }
}
