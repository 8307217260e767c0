// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// tells the picker the outcome of a permission request.
package com.luck.picture.lib.interfaces;

public interface OnRequestPermissionListener {
    void onCall(String[] permissionArray, boolean isResult);
}
