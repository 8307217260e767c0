// Stand-in for the Qiyu (NetEase) Unicorn customer-service SDK: no customer-service server is reached.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T entry, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T entry);
}
