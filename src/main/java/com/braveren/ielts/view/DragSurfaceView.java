/*
 * Extends the video view so a finger can drag it. Touch deltas become translation, and moveBy
 * clamps that translation so the view's bounds stay inside the parent.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Remote video window that the user can drag around inside its parent.
 */
public class DragSurfaceView extends TXCloudVideoView {

    public float lastX;
    public float lastY;

    public DragSurfaceView(Context context) {
        super(context);
    }

    public DragSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translation moves the view under the
                // finger, which would skew view-local coordinates. Consuming DOWN is needed to get
                // the MOVE events.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the window, clamped so it stays wholly inside the parent.
     */
    public void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Allowed translation runs from -getLeft() to the parent width minus getRight(); left 20
        // and right 220 in a 1080-wide parent keep translationX within -20..860. If the view is
        // wider than the parent, max wins and pins the left edge.
        float x = Math.max(-getLeft(), Math.min(getTranslationX() + dx, parent.getWidth() - getRight()));
        float y = Math.max(-getTop(), Math.min(getTranslationY() + dy, parent.getHeight() - getBottom()));
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * Called when the stream shown here changes: keeps the window above its siblings and back
     * inside the parent, then lays it out again.
     */
    public void refresh() {
        bringToFront();
        // A zero move re-applies the clamp, pulling the window back in if the parent or the view
        // changed size.
        moveBy(0, 0);
        requestLayout();
        invalidate();
    }
}
