// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// a picked media item and the paths of its compressed and cropped copies.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here with four paths kept, while PictureSelector's LocalMedia is Parcelable and
 * carries far more fields.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
