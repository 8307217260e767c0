/*
 * Packs a CaptureCallback and a camera2 CaptureRequest into a Runnable that, when run, hands both
 * to the static CaptureCallback.onCaptureStarted. The constructor is private, so instances come
 * only from create.
 */
package com.tencent.liteav.videoproducer.capture.callback;

public final class CaptureRequestTask implements java.lang.Runnable {
    private final com.tencent.liteav.videoproducer.capture
            .callback.CaptureCallback owner;
    private final android.hardware.camera2.CaptureRequest request;

    private CaptureRequestTask(com.tencent.liteav.videoproducer.capture
            .callback.CaptureCallback owner, android.hardware.camera2.CaptureRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @java.lang.Override
    public final void run() {
        // The request is kept as the reference that was given and passed on unchanged, so the
        // handler sees the same object that create received.
        com.tencent.liteav.videoproducer.capture.callback
                .CaptureCallback.onCaptureStarted(owner, request);
    }

    public static java.lang.Runnable create(com.tencent.liteav.videoproducer.capture
                                                    .callback.CaptureCallback owner, android.hardware.camera2
                                                    .CaptureRequest request) {
        return new CaptureRequestTask(owner, request);
    }
}
