package com.example.yueding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.yueding.activity.MainActivity;

import org.junit.Test;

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
}
