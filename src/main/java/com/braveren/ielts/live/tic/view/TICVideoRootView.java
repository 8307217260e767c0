/*
 * Shows two rounded video views side by side and tracks which user id each one displays. Every
 * constructor runs init, which creates the views before adding them, so videoViews is filled
 * before any lookup. assignUser returns the view already bound to an id or claims the first free
 * one, and releaseUser clears the binding so that view can be claimed again. The binding lives in
 * each view's own user id.
 */
package com.braveren.ielts.live.tic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * 用于显示视频的视图列表
 * {@link TXCloudVideoView}
 */
public class TICVideoRootView extends LinearLayout {

    public Context context;

    public static final String TAG                              = TICVideoRootView.class.getSimpleName();

    public ArrayList<RoundVideoView> videoViews;

    public String userId;

    public TICVideoRootView(Context context) {
        super(context);
        init(context);
    }

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TICVideoRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TXCloudVideoView getVideoView(int position) { return videoViews.get(position); }

    /**
     * Matches case-insensitively and returns null when no view holds the id, including for a null
     * userId.
     */
    public TXCloudVideoView findVideoView(String userId) {
        for (TXCloudVideoView view : videoViews) {
            String id = view.getUserId();
            if (id != null && id.equalsIgnoreCase(userId)) {
                return view;
            }
        }
        return null;
    }

    public final int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public void initVideoViews() {
        videoViews = new ArrayList<>();
        // Exactly two views are made; their view ids are 1000 and 1001, and each tag is its list
        // index.
        for (int i = 0; i < 2; ++i) {
            RoundVideoView videoView = new RoundVideoView(context);
            videoView.setId(i + 1000);
            videoView.setClickable(true);
            videoView.setTag(i);
            videoViews.add(i, videoView);
        }
    }

    public final void init(Context context) {
        this.context = context;
        initVideoViews();
        addVideoViews();
    }

    public final int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setUserId(String userId) { this.userId = userId; }

    /**
     * Returns null for an empty userId, or when both views are bound to other users.
     */
    public TXCloudVideoView assignUser(String userId) {

        Log.e(TAG, "onMemberEnter: userId = " + userId);
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        TXCloudVideoView remoteVideoViews = null;
        RoundVideoView freeView = null;

        for (int i = 0; i < videoViews.size(); ++i) {
           RoundVideoView videoView = videoViews.get(i);
            if (videoView != null) {
                String id = videoView.getUserId();
                if (userId.equalsIgnoreCase(id)) {
                    remoteVideoViews = videoView;
                    break;
                } else if (TextUtils.isEmpty(id) && freeView == null) {
                    freeView = videoView;
                }
            }
        }
        // A free view is claimed only when no match was found, so calling again for the same user
        // returns the same view.
        if (remoteVideoViews == null && freeView != null) {
            freeView.setUserId(userId);
            remoteVideoViews = freeView;
        }
        return remoteVideoViews;

    }

    public void releaseUser(String userId) {
        Log.e(TAG, "onMemberLeave: userId = " + userId);
        for (int i = 0; i < videoViews.size(); ++i) {
            RoundVideoView videoView = videoViews.get(i);
            // Uses equals, so the case must match; every view bound to the id is cleared, not only
            // the first.
            if (videoView != null && videoView.getUserId() != null && videoView.getUserId().equals(userId)) {
                videoView.setUserId(null);
            }
        }
    }

    /**
     * 添加view
     */
    public final void addVideoViews() {
        int screenWidth = getScreenWidth(context);

        /*
         * 间隔
         * */
        int margin = dp2px(10);
        /* 宽高根据屏幕的大小定制*/
        int width = (screenWidth - margin * 4) / 2;
        // Height equals width, so each cell is square.
        int height = width - 0 * margin;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = margin;
        params.rightMargin = margin;

        for (int i = 0; i < videoViews.size(); i++) {
            RoundVideoView fl = videoViews.get(i);
            fl.setLayoutParams(params);
            addView(fl);
        }
    }
}
