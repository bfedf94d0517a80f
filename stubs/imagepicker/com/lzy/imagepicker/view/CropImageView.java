/*
 * Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker) for this app: only its Style, the
 * crop-frame shape the app passes to ImagePicker.setStyle (this stand-in does not crop).
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
