// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// the app's hook for asking permissions before the picker would use the camera.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPermissionsInterceptListener {
    void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call);

    boolean hasPermissions(Fragment fragment, String[] permissionArray);
}
