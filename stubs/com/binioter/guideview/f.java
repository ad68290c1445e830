// Stand-in for binIoter GuideView GuideBuilder (obfuscated name): the app fills its fields and builds the guide itself.
package com.binioter.guideview;

import java.util.ArrayList;
import java.util.List;

public class f {
    public d a = new d();
    /** built */
    public boolean b;
    public List<c_2> c = new ArrayList<>();
    public b_2 d;
    public OnSlideListener e;

    /** OnVisibilityChangedListener: a() is onDismiss */
    public interface b_2 {
        void a();
    }

    public interface OnSlideListener {
        void onSlide(boolean up);
    }
}
