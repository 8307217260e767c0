// Stand-in for the Qiyu (NetEase) Unicorn customer-service SDK: no customer-service server is reached.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T entry);

    void onInterceptEvent();
}
