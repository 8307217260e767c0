// Stand-in for the Umeng Share SDK: nothing is shared, no share service is reached.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Hands a share result back to its listener; no share is ever in flight here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
