// Stand-in for PictureSelector's uCrop fork (io.github.lucksiege:ucrop, not served at v3): there is
// no crop screen here, so start opens nothing and no cropped image comes back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options;
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /** Would open the crop screen for a result under requestCode; there is none here. */
    public void start(Activity activity, Fragment fragment, int requestCode) {
    }

    public static class Options {
        private boolean hideBottomControls;
        private boolean showCropFrame;
        private boolean showCropGrid;
        private float aspectRatioX;
        private float aspectRatioY;
        private boolean cropDragSmoothToCenter;
        private boolean forbidSkipMultipleCrop;

        public void setHideBottomControls(boolean hide) {
            this.hideBottomControls = hide;
        }

        public void setShowCropFrame(boolean show) {
            this.showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            this.showCropGrid = show;
        }

        public void withAspectRatio(float x, float y) {
            this.aspectRatioX = x;
            this.aspectRatioY = y;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            this.cropDragSmoothToCenter = smooth;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            this.forbidSkipMultipleCrop = forbid;
        }
    }
}
