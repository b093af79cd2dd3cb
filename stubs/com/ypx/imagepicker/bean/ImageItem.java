// Stands in for com.ypx.imagepicker.bean.ImageItem (YPX ImagePicker, not served): a picked image, with the path of its file.
package com.ypx.imagepicker.bean;

public class ImageItem {
    /** The picked image as a file on this device. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ImageItem(" + path + ")";
    }
}
