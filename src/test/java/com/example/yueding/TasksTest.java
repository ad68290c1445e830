package com.example.yueding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yueding.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TasksTest extends AppHost {

    private static Activity wall() {
        loggedIn();
        MainActivity m = launch(MainActivity.class);
        connectivityBroadcast();
        until(() -> m.findViewById(R.id.author_name) != null && text(m, R.id.author_name).length() > 0);
        click(m, R.id.richang_layout);
        Activity w = follow(m);
        until(() -> w.findViewById(R.id.tv_getfollow) != null && text(w, R.id.tv_getfollow).length() > 0);
        return w;
    }

    @Test public void j16TaskWall() {
        Activity w = wall();
        assertEquals("5", text(w, R.id.tv_getfollow));
        assertEquals("日常任务", text(w, R.id.tv_time));
    }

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
        until(() -> d.isFinishing());
        Dialog clockIn = ShadowDialog.getLatestDialog();
        assertEquals("+ 38", ((TextView) clockIn.findViewById(R.id.clockin_candy)).getText().toString());
        assertEquals("+ 2", ((TextView) clockIn.findViewById(R.id.clockin_first)).getText().toString());
    }
}
