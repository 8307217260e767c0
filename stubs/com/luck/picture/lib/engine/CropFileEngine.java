// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// the picker would hand a chosen image to this engine for cropping.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
