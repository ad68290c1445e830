/*
 * Robolectric tests for the home side of the app: the main screen's tabs, the home dashboard,
 * switching, adding and setting up babies, inviting relatives and the baby home page. Most tests
 * start through main(), which logs in, launches MainActivity, calls connectivityBroadcast and then
 * waits for index/index and for the baby state that answer writes to preferences. The other tests
 * launch one activity with an intent. Backend.answer replaces a path's reply before the screen
 * asks for it, and Backend.requests() holds what was sent. find and tap walk a view tree to reach
 * dialog widgets that have no id to look up.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.binioter.guideview.MaskView;
import com.example.yueding.activity.MainActivity;
import com.example.yueding.fragment.MainDynamicFragment;
import com.example.yueding.fragment.MainHomeFragment;
import com.example.yueding.fragment.MainMyFragment;
import com.example.yueding.fragment.MainNurtureFragment;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.my.activity.CreateBabyActivity;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.my.activity.EditBabyFilesActivity;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.dialog.CancelAppointDialog;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import backend.Backend;

public class HomeTest extends AppHost {

    /**
     * Builds a successful index/index body for one baby, with baby_id sent as a string,
     * baby_info.id as a number and an empty baby_list. Passing id "0" and an empty name gives the
     * no-baby shape that main() also accepts.
     */
    static String index(String id, String name) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baby_id\":\"" + id + "\",\"baby_info\":{\"id\":" + id
                + ",\"nickname\":\"" + name + "\"},\"baby_list\":[]}}";
    }

    /**
     * The order matters here: the logged-in state is set before launch, and the waits come after
     * the connectivity broadcast.
     */
    static MainActivity main() {
        loggedIn();
        MainActivity a = launch(MainActivity.class);
        connectivityBroadcast();
        untilSent("index/index");
        // The wait ends on either outcome, a stored current baby object or a baby_id of "0", so
        // the same helper serves both the normal answer and the no-baby answer.
        until(() -> PrefsUtils.getObject(context(), "current_baby_info") != null
                || "0".equals(PrefsUtils.getString2(context(), "baby_id", null)));
        return a;
    }

    /**
     * Searches depth-first, testing the view itself before its children, so the first match in
     * child order wins. Leaf views skip the loop because the instanceof check fails. Returns null
     * when nothing matches.
     */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    static void tap(Dialog d, String label) {
        // Clicks the first TextView whose text equals label exactly. If none matches, find returns
        // null and performClick throws a NullPointerException. idle() then lets the click's
        // effects run before the caller checks them.
        find(d.getWindow().getDecorView(), v -> v instanceof TextView && label.equals(((TextView) v).getText().toString())).performClick();
        idle();
    }

    @Test public void tabsOpenTheirFragments() {
        MainActivity a = main();
        // Tabs and expected fragment classes are paired by index, so clicking tabs[i] must show
        // shown.get(i).
        int[] tabs = {R.id.ll_jifen, R.id.ll_kefu, R.id.ll_my, R.id.ll_home};
        List<Class<?>> shown = Arrays.asList(MainDynamicFragment.class, MainNurtureFragment.class, MainMyFragment.class, MainHomeFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            click(a, tabs[i]);
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Each attached tab fragment must be visible exactly when its class is the one for
                // the tab just clicked. Fragments of other classes are ignored.
                if (shown.contains(f.getClass())) assertEquals(shown.get(i) == f.getClass(), f.isVisible());
            }
        }
        // After every tab has been clicked, the number of fragments whose class is one of the four
        // tab classes must be exactly 4.
        assertEquals(4, a.getSupportFragmentManager().getFragments().stream().filter(f -> shown.contains(f.getClass())).count());
    }

    @Test public void j9HomeDashboard() {
        MainActivity a = main();
        // No reply is overridden here, so these expected texts come from the backend's default
        // index/index answer.
        assertEquals("乐乐", text(a, R.id.author_name));
        assertEquals("6岁 一年级", text(a, R.id.tv_age_grade));
        assertEquals("x36", text(a, R.id.tv_score));
        assertEquals("5", text(a, R.id.tv_tady_candy));
        assertEquals("每周任务", text(a, R.id.tv_week));
        assertEquals("2项未打卡", text(a, R.id.num_richang));
        assertEquals("打卡完成", text(a, R.id.num_month));
        // goods_set is read with a default of 1, so expecting 3 shows that the dashboard wrote it.
        assertEquals(3, PrefsUtils.getInt2(a, "goods_set", 1));
        assertEquals(36, ((IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(a, "current_baby_info")).getScore());
        // Every recorded request to the app's own API must be secure. Paths that begin with "/",
        // such as the /sns/userinfo call checked in OnboardingTest, are left out of this check.
        assertTrue(Backend.requests().stream().filter(r -> !r.path().startsWith("/")).allMatch(Backend.Request::secure));
    }

    @Test public void j9FewerThanFourTaskCardsLeaveTheCardsAlone() {
        // Rewrites the "baby_list" key in the JSON text to insert a task_list object with a single
        // task ahead of it. All other fields of the body stay as they were.
        Backend.answer("index/index", index("1", "乐乐").replace("\"baby_list\"",
                "\"task_list\":{\"score\":5,\"task_list\":[{\"title\":\"日常任务\",\"num\":2}]},\"baby_list\""));
        MainActivity a = main();
        // With one task entry, the candy count still comes from task_list.score, which is 5.
        assertEquals("5", text(a, R.id.tv_tady_candy));
    }

    @Test public void j9NoBabyShowsAddBabyAndGuideOnce() {
        // A baby_id of "0" with an empty name is the no-baby answer; main()'s wait ends on that
        // id.
        Backend.answer("index/index", index("0", ""));
        MainActivity a = main();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_addbady).getVisibility());
        assertNotNull(find(a.getWindow().getDecorView(), v -> v instanceof MaskView));
        // The flag is read with a default of false, so expecting true shows that the first run
        // wrote it while showing the mask.
        assertTrue(PrefsUtils.getBoolean2(a, "isNoFirshStartApp", false));
        // Without a baby, the invite button must answer with the toast instead of opening the
        // invite flow.
        click(a, R.id.yaoqing);
        assertEquals("请先添加宝宝后才可以邀请亲友哦！", toast());
    }

    @Test public void j10SwitchBaby() {
        MainActivity a = main();
        click(a, R.id.qiehuan_layout);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.switch_recycleview);
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // these two calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The new answer must be in place before the click, because the name then shown has to
        // come from index/index returning the second baby.
        Backend.answer("index/index", index("2", "甜甜"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        untilSent("index/change_baby");
        until(() -> "甜甜".equals(text(a, R.id.author_name)));
        assertEquals("切换宝宝成功！", toast());
        // The switch stores the new baby id as the string "2".
        assertEquals("2", PrefsUtils.getString2(a, "baby_id", null));
    }

    @Test public void j11AddBabyProfile() throws Exception {
        loggedIn();
        // Camera and storage permissions are granted up front so that the head-image tap can reach
        // the photo dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity a = launch(EditBabyFilesActivity.class, new Intent(context(), EditBabyFilesActivity.class).putExtra("from", "add"));
        until(() -> "爸爸".equals(text(a, R.id.tv_guanxi)));
        click(a, R.id.iv_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ImageItem item = new ImageItem();
        item.path = File.createTempFile("head", ".png").getPath();
        // Answers the picker's start intent with request code 1004 and an ArrayList of ImageItem
        // under extra_result_items. The item's path points at a real temporary file.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(item))));
        assertEquals("小班", text(a, R.id.tv_level));
        ((EditText) a.findViewById(R.id.et_name)).setText("豆豆");
        click(a, R.id.iv_submit);
        // A submit without a birthday must not send baby_add.
        assertFalse(sent("index/baby_add"));
        click(a, R.id.ll_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(2019, 4, 1);
        tap(picker, "确定");
        assertEquals("2019-05-01", text(a, R.id.tv_baithday));
        click(a, R.id.iv_submit);
        untilSent("index/baby_add");
        // The newest request must carry a head_pic part named after the temporary file.
        assertTrue(Backend.requests().get(Backend.requests().size() - 1).parts().contains("head_pic=" + new File(item.path).getName()));
        until(a::isFinishing);
        assertEquals(CreateBabyActivity.class.getName(), startedClass(a));
    }

    @Test public void j12NewBabySetup() {
        loggedIn();
        Activity a = launch(CreateBabyActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The holder at position 0 must exist before the click, so the test waits for the one
        // entry to load and then lays the list out.
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so expecting 1 shows the baby id was passed as an int
        // extra.
        assertEquals(1, next.getIntExtra("baby_id", 0));
        assertEquals("next", next.getStringExtra("from"));
    }

    @Test public void j12BackAsksFirst() {
        loggedIn();
        Activity a = launch(CreateBabyActivity.class);
        click(a, R.id.iv_back);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CancelAppointDialog);
        // The back press only shows the cancel dialog; the activity stays open until tv_yes is
        // clicked.
        assertFalse(a.isFinishing());
        d.findViewById(R.id.tv_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void j22InviteRelatives() {
        MainActivity a = main();
        click(a, R.id.yaoqing);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制链接成功！", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied invite link must carry the member and baby ids as query parameters, exactly
        // as given.
        assertEquals("http://api.invite.example/h5/invite.html?member_id=-1&baby_id=1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test public void j23BabyHomePage() {
        MainActivity a = main();
        click(a, R.id.head_image);
        // follow(a) gives the activity started by the head-image click.
        Activity page = follow(a);
        until(() -> "乐乐".equals(text(page, R.id.tv_name)));
        assertEquals("6岁 一年级 获赞12次", text(page, R.id.tv_age));
        assertEquals("120", text(page, R.id.tv_day));
        // In the default answer the family-application status is hidden for this baby.
        assertEquals(View.GONE, page.findViewById(R.id.tv_qinyoutuan_status).getVisibility());
        untilSent("action/baby_action");
    }

    @Test public void j24ApplyToJoinFamily() {
        loggedIn();
        // Replaces the get_baby_info reply with baby 5 and is_family 0. That state makes the
        // status view offer the application text.
        Backend.answer("index/get_baby_info", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":5,\"nickname\":\"小米\",\"is_family\":0}}");
        Activity page = launch(BabyHomePageActivity.class, new Intent(context(), BabyHomePageActivity.class).putExtra("baby_id", 5));
        until(() -> "申请加入小米的亲友团".equals(text(page, R.id.tv_qinyoutuan_status)));
        click(page, R.id.tv_qinyoutuan_status);
        Dialog apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.et_info)).setText("我是舅舅");
        apply.findViewById(R.id.tv_yes).performClick();
        // The application is sent only after tv_yes, and the status then changes to the
        // sent-application text.
        untilSent("family/family_log_add");
        until(() -> "已发送申请".equals(text(page, R.id.tv_qinyoutuan_status)));
    }
}
