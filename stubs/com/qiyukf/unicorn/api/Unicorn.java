// Stand-in for the Qiyu (NetEase) Unicorn customer-service SDK: no customer-service server is reached.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    /** Takes the configuration; there is no service to connect to, so nothing starts. */
    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static void initSdk() {
    }

    /** Would open the customer-service chat; there is no service here, so nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    /** Ends the customer-service session of the user; none is ever open here. */
    public static void logout() {
    }
}
