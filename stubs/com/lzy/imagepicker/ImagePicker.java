// Stand-in for jeasonlzy ImagePicker 0.6 ImagePicker: the picker's settings, as setters and as the fields c..l the app also writes.
package com.lzy.imagepicker;

import com.lzy.imagepicker.a.a_2;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static final ImagePicker instance = new ImagePicker();
    /** selectLimit */
    public int c = 9;
    /** crop (this stand-in does not crop) */
    public boolean d = true;
    /** showCamera */
    public boolean e = true;
    /** isSaveRectangle */
    public boolean f;
    /** outPutX, outPutY */
    public int g = 800, h = 800;
    /** focusWidth, focusHeight */
    public int i = 280, j = 280;
    /** imageLoader */
    public a_2 k;
    /** style */
    public CropImageView.Style l = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        return instance;
    }

    public void setImageLoader(a_2 imageLoader) { k = imageLoader; }

    public void setShowCamera(boolean showCamera) { e = showCamera; }

    public void setCrop(boolean crop) { d = crop; }

    public void setSaveRectangle(boolean saveRectangle) { f = saveRectangle; }

    public void setSelectLimit(int selectLimit) { c = selectLimit; }

    public void setStyle(CropImageView.Style style) { l = style; }

    public void setFocusWidth(int focusWidth) { i = focusWidth; }

    public void setFocusHeight(int focusHeight) { j = focusHeight; }

    public void setOutPutX(int outPutX) { g = outPutX; }

    public void setOutPutY(int outPutY) { h = outPutY; }
}
