/*
 * One shared ImageEngine whose lambda hands each url to Glide, bound to the given context's
 * lifecycle, for loading into the given ImageView.
 */
package app.common.core.util;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine given to the picture selector: its images load through Glide.
 */
public class ImageEngineProvider {

    private static final ImageEngine imageEngine =
            (context, url, imageView) -> Glide.with(context).load(url).into(imageView);

    public static ImageEngine getImageEngine() {
        return imageEngine;
    }
}
