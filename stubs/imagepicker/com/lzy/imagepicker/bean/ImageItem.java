/*
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker) for this app: one picked image as
 * ImageGridActivity returns it; path is a readable local file.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
