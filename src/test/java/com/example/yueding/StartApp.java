/*
 * Launches the app's launcher activity and then follows each activity that a screen starts. Every
 * pass idles the main looper for two seconds of fake time, and the loop stops at the first pass
 * that leaves no started intent, or after ten passes. The fixed-size qualifier and native graphics
 * let the final decor view draw into a real bitmap.
 */
package com.example.yueding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as a launcher would: the manifest's LAUNCHER activity under Robolectric, with the
 * backend stand-in running. Follows the screens the app routes to, prints each, and writes a PNG of
 * the last to target/start.png. Run with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppHost {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first resolved launcher activity is used.
        String name = found.get(0).activityInfo.name;
        // The launch intent, now with its class set, is the one the activity receives, as it would
        // be from a home screen.
        Activity screen = launch(Class.forName(name).asSubclass(Activity.class), launch.setClassName(context(), name));
        connectivityBroadcast();
        System.out.println("SCREEN " + screen.getClass().getName());
        for (int step = 0; step < 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only peeks, so the intent is not consumed here.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = follow(screen);
            connectivityBroadcast();
            System.out.println("SCREEN " + screen.getClass().getName());
        }
        View root = screen.getWindow().getDecorView();
        // Width and height are the ones the layout pass gave the decor view under the fixed
        // qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + png.getAbsolutePath());
    }
}
