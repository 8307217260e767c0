// Stand-in for PictureSelector v3's PhotoView attacher (io.github.lucksiege, not served at v3): no
// pinch zoom here; a tap on the image goes to the photo-tap listener, a long press to the long-click
// listener.
package com.luck.picture.lib.photoview;

import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Reports a tap with its position relative to the view's size (0..1), as PhotoView does. */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        imageView.setOnTouchListener((v, event) -> {
            // Fires on any finger lift, even after a long press; PhotoView reports only confirmed
            // single taps, measured on the shown image.
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP && listener != null) {
                listener.onPhotoTap(imageView, event.getX() / Math.max(1, v.getWidth()),
                        event.getY() / Math.max(1, v.getHeight()));
            }
            return false;
        });
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        imageView.setOnLongClickListener(listener);
    }

    /** Would recompute the zoom matrix after the drawable changed; there is no zoom here. */
    public void update() {
    }
}
