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

import g.p.a.a.a.a.d_2;
import g.p.a.a.a.a.e_2;
import g.p.a.a.a.a.f_2;
import g.p.a.a.a.b.b_2;

/**
 * Pull-to-refresh header that shows an animated progress image and a status text for each refresh
 * state.
 */
public class ClassicsHeader extends FrameLayout implements d_2 {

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
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header_frame, this, true);
        progressView = view.findViewById(R.id.progress);
        titleView = view.findViewById(R.id.header_title);
        statusView = view.findViewById(R.id.header_status);

        // The drawable of R.id.progress must be an AnimationDrawable. Otherwise this cast throws
        // while the view is being constructed.
        loadingAnimation = (AnimationDrawable) progressView.getDrawable();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void g(@NonNull e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean m() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the view that gets placed into the refresh layout.
        return this;
    }

    @NonNull
    @Override
    public b_2 getSpinnerStyle() {

        return b_2.a;
    }

    @Override
    public void h(@NonNull f_2 layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here leave the status text as it is.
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
    public void i(@NonNull f_2 layout, int height, int maxDragHeight) {
        // This animation runs until f stops it.
        loadingAnimation.start();
    }

    @Override
    public void j(@NonNull f_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public void k(float percent, int offset, int height) {

    }

    @Override
    public int f(@NonNull f_2 layout, boolean success) {
        // Stops the animation started in i and shows the result text. The value 500 is returned
        // for both success and failure.
        loadingAnimation.stop();
        if (success) {
            statusView.setText("刷新完成");
        } else {
            statusView.setText("刷新失败");
        }
        return 500;
    }

    @Override
    public void q(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
}
