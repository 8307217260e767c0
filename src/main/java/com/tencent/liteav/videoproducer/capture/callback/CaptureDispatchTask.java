/*
 * Wraps a capturer and an int position in a Runnable, so that a later run passes both to the
 * static CameraCapturer.dispatch. The private constructor leaves create as the only way to build
 * one.
 */
package com.tencent.liteav.videoproducer.capture.callback;

public final class CaptureDispatchTask implements java.lang.Runnable {
    private final com.tencent.liteav.videoproducer.capture.callback.CameraCapturer owner;
    private final int position;

    private CaptureDispatchTask(com.tencent.liteav.videoproducer.capture
            .callback.CameraCapturer owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @java.lang.Override
    public final void run() {
        // Both values are fixed when the task is created, so dispatch gets the position given to
        // create.
        com.tencent.liteav.videoproducer.capture.callback.CameraCapturer.dispatch(owner, position);
    }

    public static java.lang.Runnable create(com.tencent.liteav.videoproducer.capture.callback.CameraCapturer owner, int position) {
        return new CaptureDispatchTask(owner, position);
    }
}
