// Stand-in for jeasonlzy ImagePicker 0.6 CropImageView: only its crop-shape setting is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
