/*
 * Shrinks ViewPager pages as they move off centre, so the pages beside the current one look
 * slightly smaller.
 */
package com.braveren.ielts.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {

        if (position < -1 || position > 1) {
            view.setScaleX(0.95f);
            view.setScaleY(0.95f);
        } else {
            // The scale is floored at 0.95: offset 0 gives 1.0 and 0.03 gives 0.97, and from 0.05
            // onward it stays at 0.95.
            float scale = Math.max(0.95f, 1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
