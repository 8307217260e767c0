// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// so no gallery or camera opens and no media is ever selected.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }

    /** The media a picker returned in its result Intent; none here when nothing was picked. */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        // Reads the list as a Serializable extra; PictureSelector's LocalMedia is Parcelable and
        // comes back as a parcelable list.
        ArrayList<LocalMedia> result = data == null ? null
                : (ArrayList<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<>();
    }
}
