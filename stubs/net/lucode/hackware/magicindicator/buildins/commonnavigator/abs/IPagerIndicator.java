// Stand-in for MagicIndicator 1.6 IPagerIndicator: draws the mark under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Each title's bounds and the bounds of its text, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titles, List<Rect> texts);

    void onPageScrolled(int position, float positionOffset);
}
