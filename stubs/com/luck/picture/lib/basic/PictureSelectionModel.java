// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// so forResult opens nothing and no result comes back.
package com.luck.picture.lib.basic;

import android.app.Activity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;

public final class PictureSelectionModel {
    private final Activity activity;
    private final int selectMimeType;
    /**
     * The engines, listener and options set below are only stored and nothing here reads them,
     * whereas PictureSelector's picker uses them once forResult opens it.
     */
    private ImageEngine imageEngine;
    private CropFileEngine cropEngine;
    private OnPermissionsInterceptListener permissionsInterceptListener;
    private int selectionMode;
    private boolean displayCamera;
    private boolean previewImage;
    private boolean directReturnSingle;

    PictureSelectionModel(Activity activity, int selectMimeType) {
        this.activity = activity;
        this.selectMimeType = selectMimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setPermissionsInterceptListener(OnPermissionsInterceptListener listener) {
        this.permissionsInterceptListener = listener;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturnSingle) {
        this.directReturnSingle = directReturnSingle;
        return this;
    }

    /** Would open the picker for a result under requestCode; there is no picker here. */
    public void forResult(int requestCode) {
    }
}
