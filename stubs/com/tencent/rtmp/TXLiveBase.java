// Stand-in for the Tencent LiteAV SDK's licence entry: a licence is never granted here.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** Refused: without the licence service no licence is loaded, so licensed features stay locked. */
    public void setLicence(Context context, String url, String key) {
    }
}
