/*
 * Delays a completed-capture notification. create bundles a CaptureCallback, a TotalCaptureResult
 * and its CaptureRequest into a Runnable, and run hands all three to the static
 * CaptureCallback.onCaptureCompleted. The constructor is private, so create is the only way to
 * build one.
 */
package com.tencent.liteav.videoproducer.capture.callback;

public final class CaptureResultTask implements java.lang.Runnable {
    private final com.tencent.liteav.videoproducer.capture
            .callback.CaptureCallback owner;
    private final android.hardware.camera2.TotalCaptureResult result;
    private final android.hardware.camera2.CaptureRequest request;

    private CaptureResultTask(com.tencent.liteav.videoproducer.capture
            .callback.CaptureCallback owner,
                              android.hardware.camera2.TotalCaptureResult result, android.hardware.camera2.CaptureRequest request) {
        this.owner = owner;
        this.result = result;
        this.request = request;
    }

    @java.lang.Override
    public final void run() {
        // Arguments go out in the order create took them (owner, result, request), and all three
        // fields are final, so each task delivers exactly one fixed set.
        com.tencent.liteav.videoproducer.capture.callback
                .CaptureCallback.onCaptureCompleted(owner, result, request);
    }

    public static java.lang.Runnable create(com.tencent.liteav.videoproducer.capture
                                                    .callback.CaptureCallback owner, android.hardware.camera2
                                                    .TotalCaptureResult result, android.hardware.camera2.CaptureRequest request) {
        return new CaptureResultTask(owner, result, request);
    }
}
