// Stand-in for MagicIndicator 1.6 CommonNavigatorAdapter; its data-set observable is the field c, as the app reads it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;

public abstract class CommonNavigatorAdapter {
    public final DataSetObservable c = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
