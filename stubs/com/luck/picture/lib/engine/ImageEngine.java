// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// the picker would load its thumbnails through this engine.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Declares only this method; PictureSelector's ImageEngine also asks for grid, album-cover and
     * request pause/resume methods.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
