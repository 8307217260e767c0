/*
 * Adapts Glide to the UnicornImageLoader interface. Callers get bitmaps asynchronously through a
 * CustomTarget or synchronously through a FutureTarget, and both use the application context held
 * in appContext.
 */
package com.braveren.ielts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements UnicornImageLoader {
    public Context appContext;

    public GlideImageLoader(Context context) {
        // Holds the application context instead of the one passed in, so requests are bound to the
        // application's lifecycle rather than an activity's.
        this.appContext = context.getApplicationContext();
    }


    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // A width or height of zero or less asks Glide for the source size in that dimension.
        int w = width <= 0 ? Target.SIZE_ORIGINAL : width;
        int h = height <= 0 ? Target.SIZE_ORIGINAL : height;
        Glide.with(appContext).asBitmap().load(uri).into(new CustomTarget<Bitmap>(w, h) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // Only a successful load reaches the listener; the clear, fail and start callbacks
                // below do nothing.
                if (listener != null){
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }
        });
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // submit() starts the load and get() blocks the calling thread until it ends. The width
        // and height passed in are not applied here, and any failure or interruption is printed
        // and yields null.
        FutureTarget<Bitmap> target = Glide.with(appContext).asBitmap().load(uri).submit();
        try {
            Bitmap bitmap = target.get();
            return bitmap;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;

    }
}
