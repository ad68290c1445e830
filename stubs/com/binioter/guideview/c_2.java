// Stand-in for binIoter GuideView Component (obfuscated name): the view shown beside the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface c_2 {
    View a(LayoutInflater inflater);
}
