// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// only the media-type constants the app passes.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
