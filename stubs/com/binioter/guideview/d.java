// Stand-in for binIoter GuideView Configuration (obfuscated name), with the fields the app reads and writes.
package com.binioter.guideview;

import android.view.View;

public class d {
    /** target view */
    public View a;
    /** padding around the target, or each side (left, top, right, bottom) when it is 0 */
    public int b, c, d, e, f;
    /** outside touchable: the mask lets touches through */
    public boolean g;
    /** mask alpha */
    public int h = 255;
    /** target view id, used when a is null */
    public int j = -1;
    /** target corner radius */
    public int k;
    /** target shape: 0 rounded rectangle, 1 circle */
    public int l;
    /** mask colour resource */
    public int m = android.R.color.black;
    /** auto dismiss on touch or back */
    public boolean n = true;
    /** overlay target: the mask covers the target too */
    public boolean o;
    /** enter animation resource, -1 for none */
    public int q = -1;
}
