// Stand-in for the Alibaba (Baichuan) Feedback SDK: the feedback service cannot be reached, its pages never load.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
