// Stand-in for MagicIndicator 1.6 IPagerTitleView (onLeave/onEnter under their obfuscated names a/b).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** onLeave: the title is being left by leavePercent (0..1) */
    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** onEnter: the title is being entered by enterPercent (0..1) */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);
}
