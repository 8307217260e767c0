/*
 * Shows one full-screen image from a URL passed in the arguments, with pinch zoom, tap-to-close
 * and long-press saving. onCreate reads the arguments and derives the save file name. onCreateView
 * builds the views and the PhotoViewAttacher. onActivityCreated then wires the listeners and
 * starts the Glide load, so it relies on both earlier steps having run. The loaded drawable is put
 * into the ImageView by hand, and saving later reads it back from that view.
 */
package com.braveren.ielts.ui.mine.image;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.braveren.ielts.R;
import com.braveren.ielts.application.MyApplication;

import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * @description：图片详情
 */

public class ImageDetailFragment extends Fragment {

    public String imageUrl;
    public ImageView imageView;
    public ImageView backButton;
    public ProgressBar loadingBar;
    /**
     * Wraps imageView to add zoom and tap gestures; it is created in onCreateView and must be
     * refreshed with update() whenever the drawable changes.
     */
    public PhotoViewAttacher photoViewAttacher;
    public Context context;
    /**
     * Last segment of imageUrl, used as the name of the saved file; it stays null when the URL is
     * empty or missing.
     */
    public String fileName;
    public int contentType;
    public boolean isSingle = false;


    /**
     * Packs the three values under the same keys that onCreate reads back, so a fragment recreated
     * from its arguments gets the same values.
     */
    public static ImageDetailFragment newInstance(String url, int contentType, boolean isSingle) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", contentType);
        args.putBoolean("isSingle", isSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        photoViewAttacher.setOnPhotoTapListener(this::onPhotoTap);
        backButton.setOnClickListener(this::onBackClicked);
        loadImage(imageUrl);
        photoViewAttacher.setOnLongClickListener(this::showSaveDialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        contentType = getArguments() != null ? getArguments().getInt("type") : 0;
        isSingle = getArguments() != null ? getArguments().getBoolean("isSingle", false) : false;
        // The split keeps only the text after the last slash: a URL ending in images/a.png gives
        // a.png. Java's split drops trailing empty parts, so one ending in images/ gives images.
        if (!TextUtils.isEmpty(imageUrl)) {
            String[] split = imageUrl.split("/");
            fileName = split[split.length - 1];
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_detail, container, false);
        imageView = rootView.findViewById(R.id.image);
        backButton = rootView.findViewById(R.id.back_button);
        photoViewAttacher = new PhotoViewAttacher(imageView);
        loadingBar = rootView.findViewById(R.id.loading);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadImage(String url) {
        loadingBar.setVisibility(View.VISIBLE);
        Glide.with(MyApplication.Companion.getContext())
                .load(url)
                .apply(MyApplication.Companion.getPlaceholderOptions())
                .into(new ImageViewTarget<Drawable>(imageView) {
                    // Left empty so Glide never sets the view itself; the image only appears
                    // through onResourceReady below, which also refreshes the attacher.
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loadingBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // The back button is hidden once an image is shown, leaving a tap on the
                        // photo to close the screen.
                        backButton.setVisibility(View.INVISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        imageView.setImageDrawable(resource);
                        // Lets the attacher recompute its zoom bounds for the new drawable's size.
                        photoViewAttacher.update();
                    }
                });
    }

    /**
     * A single tap anywhere on the photo closes the hosting activity; the null check covers a tap
     * arriving after the fragment is detached.
     */
    private void onPhotoTap(ImageView view, float x, float y) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onBackClicked(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 长按保存图片
     */
    private boolean showSaveDialog(View view) {
        // With a single item, the which value passed to saveImage is always 0 and is not used.
        String[] items = new String[1];
        items[0] = "保存图片";
        new AlertDialog.Builder(getActivity(), R.style.ImgDialogStyle).setItems(items, (dialog, which) -> saveImage(dialog, which)).show();
        // Returning true consumes the long press, so no other long-click handling runs.
        return true;
    }

    /**
     * 保存图片
     */
    private void saveImage(DialogInterface dialog, int which) {
        Drawable drawable = imageView.getDrawable();
        // Only bitmap-backed drawables can be saved; anything else, including no image loaded yet,
        // ends in the failure toast.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap == null) {
            ToastUtils.showToastMessage("保存失败");
            return;
        }
        boolean isSave = ScreenUtils.saveBitmap(context, bitmap, fileName);
        LogUtils.d("ImageDetail", "isSave: " + isSave);
        // A false result from saveBitmap is only logged, with no message shown to the user.
        if (isSave) {
            ToastUtils.showToastMessage(getString(R.string.save_success));
        }
    }

}
