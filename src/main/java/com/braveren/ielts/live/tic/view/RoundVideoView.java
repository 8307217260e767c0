/*
 * A video view whose children are clipped to rounded corners. The one-argument constructor also
 * sets a rounded black background and adds a centered camera-off icon as a child, while the XML
 * constructor adds neither.
 */
package com.braveren.ielts.live.tic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.util.ScreenUtils;
import com.braveren.ielts.R;

public class RoundVideoView extends TXCloudVideoView {

    public RoundVideoView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.shape_round_black_bg);
        // 创建 ImageView
        ImageView userIcon = new ImageView(context);
        userIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        userIcon.setImageResource(R.drawable.camera_video_off);
        addView(userIcon);
    }

    public RoundVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Clips the children to a rounded rectangle before drawing them.
    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        // Both corner radii are 5 dp converted to pixels, and the rectangle uses the measured
        // size, so the clip follows the view's current dimensions on every draw.
        path.addRoundRect(rect, ScreenUtils.dp2px(getContext(), 5.0F), ScreenUtils.dp2px(getContext(), 5.0F), Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }


}
