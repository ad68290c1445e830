// Stand-in for SwipeBackLayout 1.1 SwipeBackActivityHelper; the app reads its layout as swipeBackLayout and as b.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivityHelper {
    public final SwipeBackLayout swipeBackLayout;
    public final SwipeBackLayout b;

    public SwipeBackActivityHelper(Activity activity) {
        swipeBackLayout = new SwipeBackLayout(activity);
        b = swipeBackLayout;
    }
}
