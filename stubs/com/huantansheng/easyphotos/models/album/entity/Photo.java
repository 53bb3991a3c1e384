// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked image, with the paths of its
// cropped and compressed copies once those are made.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public String type;
    public int width;
    public int height;
    public long size;
    public long time;
    public boolean selectedOriginal;
    /** The cropped copy, "" when the image was not cropped. */
    public String cropPath = "";
    /** The compressed copy, "" until a compress engine made one. */
    public String compressPath = "";

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Photo{name='" + name + "', path='" + path + "', cropPath='" + cropPath
                + "', compressPath='" + compressPath + "'}";
    }
}
