// Stand-in for the Umeng Share SDK: nothing is shared, no share service is reached.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
