/*
 * Pull-down header for SmartRefreshLayout. It inflates its own layout into this FrameLayout,
 * changes the status text on each refresh state change, and plays a frame animation from
 * onStartAnimator until onFinish. initView runs in the constructor, and every callback that
 * changes the display relies on the views and the animation it looks up.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    public ImageView progressView;
    public TextView titleView;
    public TextView statusView;
    public AnimationDrawable loadingAnimation;
    public Context context;

    public ClassicsHeader(@NonNull Context context) {
        this(context, null);
    }

    public ClassicsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching to this view makes the returned view the header itself, so the lookups search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header_frame, this, true);
        progressView = view.findViewById(R.id.progress);
        titleView = view.findViewById(R.id.header_title);
        statusView = view.findViewById(R.id.header_status);

        // The progress image's drawable must be an animation-list, otherwise this cast throws and
        // the header cannot be built.
        loadingAnimation = (AnimationDrawable) progressView.getDrawable();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {

        // Translate makes the header move down together with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed leave the text unchanged, so the result text set in onFinish stays
        // visible while the header closes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusView.setText("下拉刷新");
                break;
            case Refreshing:
                statusView.setText("刷新中...");
                break;
            case ReleaseToRefresh:
                statusView.setText("松开刷新");
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // This animation runs until onFinish stops it.
        loadingAnimation.start();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the animation started in onStartAnimator and shows the result text. The value 500 is returned
        // for both success and failure.
        loadingAnimation.stop();
        if (success) {
            statusView.setText("刷新完成");
        } else {
            statusView.setText("刷新失败");
        }
        // The library treats this value as the delay in milliseconds before it closes the header.
        return 500;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
}
