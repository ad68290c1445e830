/*
 * Robolectric tests of the task features: the task wall reached from a home card; check-in with
 * text, an album photo, a video or a voice clip; the task menu's next and edit flows; editing,
 * deleting and dragging wall rows; and redeeming goods in the shop. fromHome is the base helper,
 * and wall and shop build on it, each waiting for its list. Results are checked on screen and in
 * Backend.requests(), and Backend.answer overrides a reply before the screen that loads it opens.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yueding.activity.MainActivity;

import com.example.yueding.dynamic.activity.RecordActivity;
import com.example.yueding.home.activity.TaskDetailsActivity;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.my.activity.LayDownRuleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;

public class TasksTest extends AppHost {

    /**
     * Logs in, opens MainActivity and waits for a non-empty author name before clicking the given
     * card id, then returns the activity that click started.
     */
    private static Activity fromHome(int card) {
        loggedIn();
        MainActivity m = launch(MainActivity.class);
        connectivityBroadcast();
        until(() -> m.findViewById(R.id.author_name) != null && text(m, R.id.author_name).length() > 0);
        click(m, card);
        return follow(m);
    }

    /**
     * Waits for tv_getfollow to exist and to hold text, so callers read a filled wall.
     */
    private static Activity wall() {
        Activity w = fromHome(R.id.richang_layout);
        until(() -> w.findViewById(R.id.tv_getfollow) != null && text(w, R.id.tv_getfollow).length() > 0);
        return w;
    }

    @Test public void j16TaskWall() {
        Activity w = wall();
        assertEquals("5", text(w, R.id.tv_getfollow));
        assertEquals("日常任务", text(w, R.id.tv_time));
    }

    /**
     * Clicks the row through its view holder, which is null unless that position is laid out;
     * idle() then lets the click's work run.
     */
    private static void row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test public void j19CheckIn() {
        Activity w = wall();
        row(w, 1);
        Activity d = follow(w);
        assertEquals("阅读半小时", text(d, R.id.task_title));
        ((EditText) d.findViewById(R.id.ed_taskdetails)).setText("读完了");
        click(d, R.id.success_linear);
        // The detail screen must be finishing before the latest dialog is read for its rewards.
        until(() -> d.isFinishing());
        Dialog clockIn = ShadowDialog.getLatestDialog();
        assertEquals("+ 38", ((TextView) clockIn.findViewById(R.id.clockin_candy)).getText().toString());
        assertEquals("+ 2", ((TextView) clockIn.findViewById(R.id.clockin_first)).getText().toString());
    }

    @Test public void checkInSendsCompressedAlbumPhoto() throws Exception {
        Activity w = wall();
        row(w, 1);
        TaskDetailsActivity d = (TaskDetailsActivity) follow(w);
        shadowOf(d).grantPermissions(d.getRequiredPermissions());
        click(d, R.id.moren_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        File photo = new File(context().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker that the screen started with RESULT_OK and a selectItems list holding
        // that one path.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(photo.getPath()))));
        click(d, R.id.success_linear);
        untilSent("index/baby_task_finish");
        // Backend records a file part as name=filename, so a part starting with media_address[]=
        // is the photo sent as a file.
        assertEquals(true, Backend.requests().stream().anyMatch(r -> r.path().equals("index/baby_task_finish")
                && r.parts().stream().anyMatch(p -> p.startsWith("media_address[]="))));
    }

    @Test public void checkInVideoWithoutDurationEndsTheLoading() {
        Activity w = wall();
        row(w, 1);
        TaskDetailsActivity d = (TaskDetailsActivity) follow(w);
        shadowOf(d).grantPermissions(d.getRequiredPermissions());
        click(d, R.id.moren_image);
        videoWithoutDuration(d);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void j20VoiceClip() {
        Activity w = wall();
        row(w, 1);
        Activity d = follow(w);
        click(d, R.id.moren_yuyin);
        RecordActivity r = (RecordActivity) follow(d);
        recordClip(r);
        // Every media source gets a 3000 ms duration and no preparation delay, so the recorded
        // clip can play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(r, R.id.iv_status);
        assertEquals("已暂停", text(r, R.id.tv_status));
        click(r, R.id.iv_complete);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_mp3_container).getVisibility());
        click(d, R.id.success_linear);
        untilSent("index/baby_task_finish");
        // Backend records parts as name=filename, so this part was named media_address and had
        // audio/mpeg in its filename field.
        assertEquals(true, Backend.requests().stream().anyMatch(q -> q.path().equals("index/baby_task_finish")
                && q.parts().contains("media_address=audio/mpeg")));
    }

    private static Activity menu(String from) {
        loggedIn();
        // The tests below use "next", where the right title button creates the menu and moves on
        // to LayDownRuleActivity, and "edit", which is used for custom and preset tasks.
        Intent i = new Intent(context(), CreateTaskActivity.class).putExtra("from", from).putExtra("baby_id", 2);
        Activity a = launch(CreateTaskActivity.class, i);
        until(() -> a.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        return a;
    }

    @Test public void j13TaskMenuNext() {
        Activity a = menu("next");
        click(a, R.id.title_bart_tv_right);
        untilSent("index/baby_task_menu_create_add");
        until(a::isFinishing);
        assertEquals(LayDownRuleActivity.class.getName(), startedClass(a));
    }

    @Test public void j14CreateTask() {
        Activity a = menu("edit");
        click(a, R.id.btn_create);
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity b = follow(a);
        ((EditText) b.findViewById(R.id.ed_rwname)).setText(" ");
        // A name of one space must be rejected with the empty-name toast, so a blank name counts
        // as empty.
        click(b, R.id.tv_save);
        assertEquals("为任务命名不能为空", toast());
        ((EditText) b.findViewById(R.id.ed_rwname)).setText("浇花");
        ((EditText) b.findViewById(R.id.ed_rwcontent)).setText("给阳台的花浇水");
        click(b, R.id.tv_save);
        until(b::isFinishing);
        assertEquals("创建成功", toast());
    }

    @Test public void j15PresetTask() {
        Activity a = menu("edit");
        click(a, R.id.btn_select);
        Activity p = follow(a);
        until(() -> p.findViewById(R.id.recycler_view) != null);
        // The check mark on that same holder shows only after baby_sys_task_add is sent, so the
        // test polls for it.
        row(p, 1);
        untilSent("index/baby_sys_task_add");
        RecyclerView grid = p.findViewById(R.id.recycler_view);
        until(() -> grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_duihao).getVisibility() == View.VISIBLE);
    }

    private static View rowView(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test public void j18EditAndDeleteFromWall() {
        Activity w = wall();
        click(w, R.id.tv_bianji);
        // After tv_bianji, the rows show edit and delete images; editing row 0 fetches
        // baby_task_info, then opens the edit screen with the task's name.
        rowView(w, 0, R.id.bianji_img).performClick();
        untilSent("index/baby_task_info");
        until(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals("按时起床", text(follow(w), R.id.ed_rwname));
        // Deleting row 0 of two leaves one row, with the second task moved up to position 0.
        rowView(w, 0, R.id.delect_image).performClick();
        RecyclerView list = w.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("阅读半小时", ((TextView) rowView(w, 0, R.id.tv_title)).getText().toString());
    }

    private static void touch(View v, int action, float y) {
        // Each event has equal down and event times, x=20 and the given y. It goes to the
        // RecyclerView itself so its item touch handling sees the whole gesture, and idle() runs
        // what that handling posts.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 20, y, 0));
        idle();
    }

    @Test public void j17ReorderByDrag() {
        // Three rows, ids 11 to 13, replace the default list so there is a row below the first to
        // drop past.
        Backend.answer("index/baby_task_list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"score\":5,\"title\":\"日常任务\","
                + "\"task_list\":[{\"id\":11,\"title\":\"按时起床\"},{\"id\":12,\"title\":\"阅读半小时\"},{\"id\":13,\"title\":\"整理书包\"}]}}");
        Activity w = wall();
        RecyclerView list = w.findViewById(R.id.recycler_view);
        View first = list.getChildAt(0);
        float y = first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, y);
        // Idling exactly the long-press timeout lets the long press start the drag before any move
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        // Four equal steps cover one row height plus 2 px; with 100 px rows, each step is 25.5 px
        // and the last ends 102 px below the press.
        for (int i = 1; i <= 4; i++) touch(list, MotionEvent.ACTION_MOVE, y + i * (first.getHeight() + 2) / 4f);
        touch(list, MotionEvent.ACTION_UP, y + first.getHeight() + 2);
        // A second of fake time lets the drop settle before the new order is expected as
        // get_task_sort.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        untilSent("index/get_task_sort");
        assertEquals("阅读半小时", ((TextView) rowView(w, 0, R.id.tv_title)).getText().toString());
    }

    private static Activity shop() {
        Activity s = fromHome(R.id.duihuan_ralative);
        // Waits for three goods, then idles so the rows exist as view holders before the first one
        // is clicked.
        until(() -> ((RecyclerView) s.findViewById(R.id.exchange_recycle)).getAdapter().getItemCount() == 3);
        idle();
        ((RecyclerView) s.findViewById(R.id.exchange_recycle)).findViewHolderForAdapterPosition(0).itemView.performClick();
        untilSent("index/baby_goods_info_x");
        return s;
    }

    @Test public void j21RedeemCandies() {
        shop();
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Read from the dialog that follows baby_goods_info_x; soldOutToday answers that path with
        // num 0 and expects a toast instead.
        assertEquals("今日剩余2/3", ((TextView) d.findViewById(R.id.tv_shengyu)).getText().toString());
        d.findViewById(R.id.duihuan_relative).performClick();
        untilSent("index/baby_goods_finish");
        // The redeem dialog must be replaced by a new one, identified as the confirmation by its
        // tv_exchange_sure view.
        until(() -> ShadowDialog.getLatestDialog() != d);
        assertEquals(true, ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange_sure) != null);
    }

    @Test public void soldOutToday() {
        // Set before shop(), because shop itself clicks the first item and sends this request.
        Backend.answer("index/baby_goods_info_x", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"num\":0}}");
        shop();
        until(() -> "今日已兑换完".equals(toast()));
    }
}
