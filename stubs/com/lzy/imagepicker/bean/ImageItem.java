// Stand-in for jeasonlzy ImagePicker 0.6 ImageItem: one chosen image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
