/*
 * Audio seek bar that implements ExoPlayer's TimeBar. The player pushes position, buffered
 * position and duration through the setters, each setter recomputes pixel rectangles in
 * updateScrubberBounds, and onDraw paints the bar layers and then a round scrubber. Touch, keys
 * and accessibility actions all move pendingPosition while scrubbing is on, and startScrubbing,
 * onScrubMove and stopScrubbing keep the single listener informed. onLayout must run before these
 * conversions mean anything, because it fills seekBounds and progressBounds. While the duration is
 * C.TIME_UNSET or zero, there is no progress drawing, touch seeking or key seeking.
 */
package com.braveren.ielts.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;

import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

public class AudioTimerBar extends View implements TimeBar {

    /**
     * Number of equal steps that key and accessibility seeks divide the duration into while no
     * fixed time step is set.
     */
    private static final int DEFAULT_INCREMENT_COUNT = 20;
    /**
     * Given in dp. As pixels it is negative, so fine scrubbing starts only once the finger is that
     * far above the view's top edge.
     */
    private static final int FINE_SCRUB_Y_THRESHOLD = -50;
    public final Rect bufferedBounds;
    public final Paint bufferedPaint;
    public final Paint adMarkerPaint;
    public final Paint backgroundPaint;
    public final Paint playedPaint;
    public final StringBuilder formatBuilder;
    public final Formatter formatter;
    /**
     * Ends a key-driven scrub. It is posted one second after each successful key seek and run at
     * once by the confirm branch of onKeyDown.
     */
    public final Runnable hideScrubberAction;
    public final Rect progressBounds;
    public final Rect scrubberBounds;
    /**
     * Scrubber diameters in pixels for the disabled, dragged and enabled states;
     * updateScrubberSize picks one of them and drawScrubber uses half of it as the radius.
     */
    public final int scrubberDisabledSize;
    public final int scrubberDraggedSize;
    public final int scrubberEnabledSize;
    /**
     * Half of the largest scrubber diameter, rounded up. progressBounds is inset by this on both
     * sides so the circle stays inside seekBounds.
     */
    public final int scrubberPadding;
    /**
     * Touch area spanning the padded width, touchTargetHeight tall, at the bottom of the view; it
     * is also the region redrawn on each bounds update.
     */
    public final Rect seekBounds;
    public final int touchTargetHeight;
    public final int barHeight;
    public final int adMarkerWidth;
    public final int scrubDragThreshold;
    /**
     * Both are allocated lazily by getTouchPoint and reused for every event, so the returned Point
     * is overwritten by the next call.
     */
    public int[] screenLocation;
    public Point touchPoint;

    public long position;
    public long bufferedPosition;
    public long duration;
    public long[] adGroupTimesMs;
    /**
     * Time under the scrubber during a scrub; updateScrubberBounds uses it instead of position
     * until scrubbing stops.
     */
    public long pendingPosition;
    /**
     * Fixed seek step. C.TIME_UNSET means the step is derived from keyCountIncrement instead.
     */
    public long keyTimeIncrement;
    @Nullable
    public TimeBar.OnScrubListener listener;
    public int adGroupCount;
    public int keyCountIncrement;
    /**
     * x where the last coarse drag placed the scrubber; fine drags are measured from it.
     */
    public int scrubStartX;
    public int scrubberCurrentSize;
    public boolean scrubbing;

    public AudioTimerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.seekBounds = new Rect();
        this.progressBounds = new Rect();
        this.bufferedBounds = new Rect();
        this.scrubberBounds = new Rect();
        this.backgroundPaint = new Paint();
        this.bufferedPaint = new Paint();
        this.playedPaint = new Paint();
        this.adMarkerPaint = new Paint();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // For example, at density 2 this is (int) (-100 + 0.5) = -99 pixels.
        this.scrubDragThreshold = dpToPx(displayMetrics, FINE_SCRUB_Y_THRESHOLD);
        int defaultBarHeight = dpToPx(displayMetrics, 4);
        int defaultTouchTargetHeight = dpToPx(displayMetrics, 26);
        int defaultAdMarkerWidth = dpToPx(displayMetrics, 4);
        int defaultScrubberEnabledSize = dpToPx(displayMetrics, 12);
        int defaultScrubberDisabledSize = dpToPx(displayMetrics, 0);
        int defaultScrubberDraggedSize = dpToPx(displayMetrics, 16);
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            // Reads ExoPlayer's DefaultTimeBar styleable, so the same XML attributes configure
            // this view; each read falls back to the dp default above.
            TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.DefaultTimeBar, 0, 0);

            try {
                this.barHeight = a.getDimensionPixelSize(3, defaultBarHeight);
                this.touchTargetHeight = a.getDimensionPixelSize(12, defaultTouchTargetHeight);
                this.adMarkerWidth = a.getDimensionPixelSize(1, defaultAdMarkerWidth);
                this.scrubberEnabledSize = a.getDimensionPixelSize(11, defaultScrubberEnabledSize);
                this.scrubberDisabledSize = a.getDimensionPixelSize(8, defaultScrubberDisabledSize);
                this.scrubberDraggedSize = a.getDimensionPixelSize(9, defaultScrubberDraggedSize);
                int playedColor = a.getInt(6, 0x33FFFFFF);
                int bufferedColor = a.getInt(4, 0xCCFFFFFF);
                int adMarkerColor = a.getInt(0, 0xB2FFFF00);
                // The background colour is fixed here, whatever attributes are given.
                this.backgroundPaint.setColor(Color.parseColor("#66f5f5f5"));
                // OR-ing in 0xFF000000 makes the played colour fully opaque, whatever alpha the
                // attribute had.
                this.playedPaint.setColor(0xFF000000 | playedColor);
                this.bufferedPaint.setColor(bufferedColor);
                this.adMarkerPaint.setColor(adMarkerColor);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        } else {
            this.barHeight = defaultBarHeight;
            this.touchTargetHeight = defaultTouchTargetHeight;
            this.adMarkerWidth = defaultAdMarkerWidth;
            this.scrubberEnabledSize = defaultScrubberEnabledSize;
            this.scrubberDisabledSize = defaultScrubberDisabledSize;
            this.scrubberDraggedSize = defaultScrubberDraggedSize;
            this.playedPaint.setColor(Color.WHITE);
            this.backgroundPaint.setColor(0x33FFFFFF);
            this.bufferedPaint.setColor(0xCCFFFFFF);
            this.adMarkerPaint.setColor(0xB2FFFF00);
        }

        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(this.formatBuilder, Locale.getDefault());
        this.hideScrubberAction = () -> stopScrubbing(false);
        this.scrubberCurrentSize = this.scrubberEnabledSize;
        // This reads scrubberCurrentSize, so it must come after the line above. At density 2 the
        // default sizes 0, 24 and 32 px give (32 + 1) / 2 = 16.
        this.scrubberPadding = (Math.max(this.scrubberDisabledSize, Math.max(this.scrubberCurrentSize, this.scrubberDraggedSize)) + 1) / 2;
        // Starts with an unknown duration, which is negative, so drawing the progress, touch
        // seeking and key seeking stay off until setDuration supplies a positive value.
        this.duration = C.TIME_UNSET;
        this.keyTimeIncrement = C.TIME_UNSET;
        this.keyCountIncrement = DEFAULT_INCREMENT_COUNT;
        this.setFocusable(true);
        if (Util.SDK_INT >= 16) {
            this.setAccessibilityImportant();
        }
    }

    /**
     * Rounds to the nearest pixel for positive values. Negative input truncates toward zero after
     * adding 0.5.
     */
    public static int dpToPx(DisplayMetrics displayMetrics, int dps) {
        return (int) (dps * displayMetrics.density + 0.5F);
    }

    /**
     * A fixed time step wins. Otherwise the duration is split into keyCountIncrement parts, for
     * example 60000 / 20 = 3000, and the step is 0 while the duration is unknown.
     */
    private long getPositionIncrement() {
        return this.keyTimeIncrement == C.TIME_UNSET ? (this.duration == C.TIME_UNSET ? 0 : this.duration / (long) this.keyCountIncrement) : this.keyTimeIncrement;
    }

    private String getProgressText() {
        return Util.getStringForTime(this.formatBuilder, this.formatter, this.position);
    }

    /**
     * Inverse of updateScrubberBounds: turns the played rectangle's width back into a time. A 400
     * px bar with a 100 px played width and a duration of 60000 gives 15000; an empty bar or an
     * unknown duration gives 0.
     */
    private long getScrubberPosition() {
        return this.progressBounds.width() > 0 && this.duration != C.TIME_UNSET ? (long) this.scrubberBounds.width() * this.duration / (long) this.progressBounds.width() : 0L;
    }

    /**
     * Only one listener is held; adding one replaces any previous listener.
     */
    @Override
    public void addListener(TimeBar.OnScrubListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(TimeBar.OnScrubListener listener) {
        // Clears only when the same instance is passed, so removing a listener that was already
        // replaced leaves the current one in place.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public final void drawScrubber(Canvas canvas) {
        if (this.duration <= 0L) {
            return;
        }

        // The circle is centred on the played rectangle's right edge, clamped into the bar. Its
        // radius is half the current size: dragged, enabled or disabled.
        int playedCircleSize = scrubberCurrentSize / 2;
        Rect scrubberPaddingRect = this.scrubberBounds;
        int right = Util.constrainValue(scrubberPaddingRect.right, scrubberPaddingRect.left, this.progressBounds.right);
        int playedCx = right;
        int playedCy = scrubberBounds.centerY();
        canvas.drawCircle(playedCx, playedCy, playedCircleSize, this.playedPaint);
    }

    /**
     * Paints the unplayed rest, the buffered part beyond the scrubber, the played part and then
     * the ad markers, each clipped so the first three do not overlap. With no positive duration,
     * only the empty background bar is drawn.
     */
    public final void drawTimeBar(Canvas canvas) {
        int progressBarHeight = this.progressBounds.height();
        int barTop = this.progressBounds.centerY() - progressBarHeight / 2;
        int barBottom = barTop + progressBarHeight;
        if (this.duration <= 0L) {
            canvas.drawRect(this.progressBounds.left, barTop, this.progressBounds.right, barBottom, this.backgroundPaint);
        } else {
            int bufferedLeft = this.bufferedBounds.left;
            int bufferedRight = this.bufferedBounds.right;
            // The unplayed area starts after whichever ends further right: the buffered part or
            // the played part.
            int progressLeft = Math.max(Math.max(this.progressBounds.left, bufferedRight), this.scrubberBounds.right);
            if (progressLeft < this.progressBounds.right) {
                canvas.drawRect(progressLeft, barTop, this.progressBounds.right, barBottom, this.backgroundPaint);
            }

            // The buffered segment is drawn only where it reaches past the played part.
            bufferedLeft = Math.max(bufferedLeft, this.scrubberBounds.right);
            if (bufferedRight > bufferedLeft) {
                canvas.drawRect(bufferedLeft, barTop, bufferedRight, barBottom, this.bufferedPaint);
            }

            if (this.scrubberBounds.width() > 0) {
                canvas.drawRect(this.scrubberBounds.left, barTop, this.scrubberBounds.right, barBottom, this.playedPaint);
            }

            int adMarkerOffset = this.adMarkerWidth / 2;

            for (int i = 0; i < this.adGroupCount; ++i) {
                // The marker time is clamped to 0..duration, mapped to pixels, moved left by half
                // the marker width to centre it, then kept inside the bar. With a 400 px bar, a
                // duration of 60000, a time of 30000 and an 8 px marker, the marker starts 196 px
                // from the bar's left.
                long adGroupTimeMs = Util.constrainValue(this.adGroupTimesMs[i], 0L, this.duration);
                int markerPositionOffset = (int) ((long) this.progressBounds.width() * adGroupTimeMs / this.duration) - adMarkerOffset;
                markerPositionOffset = this.progressBounds.left + Math.min(this.progressBounds.width() - this.adMarkerWidth, Math.max(0, markerPositionOffset));
                canvas.drawRect(markerPositionOffset, barTop, markerPositionOffset + this.adMarkerWidth, barBottom, this.adMarkerPaint);
            }

        }
    }

    public final boolean isInSeekBounds(float x, float y) {
        return this.seekBounds.contains((int) x, (int) y);
    }

    @TargetApi(16)
    public final void setAccessibilityImportant() {
        // Raises only the AUTO setting to YES, so an explicit choice made elsewhere is kept.
        if (this.getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public final void moveScrubber(float x) {
        // Moves only the played rectangle's right edge, clamped to the bar; getScrubberPosition
        // then reads the time back from it.
        this.scrubberBounds.right = Util.constrainValue((int) x, this.progressBounds.left, this.progressBounds.right);
    }

    public final Point getTouchPoint(MotionEvent event) {
        if (this.screenLocation == null) {
            this.screenLocation = new int[2];
            this.touchPoint = new Point();
        }

        this.getLocationOnScreen(this.screenLocation);
        // Builds view-local coordinates from raw screen coordinates minus the view's on-screen
        // location.
        this.touchPoint.set((int) event.getRawX() - this.screenLocation[0], (int) event.getRawY() - this.screenLocation[1]);
        return this.touchPoint;
    }

    /**
     * Steps from the time under the scrubber rather than from position, so repeated presses add up
     * during one scrub. At 15000, an offset of 3000 with a duration of 60000 makes 18000. At 59000
     * it clamps to 60000, and if clamping leaves the time unchanged it returns false and nothing
     * happens.
     */
    public final boolean seekBy(long offset) {
        if (this.duration <= 0L) {
            return false;
        } else {
            long position = this.getScrubberPosition();
            this.pendingPosition = Util.constrainValue(position + offset, 0L, this.duration);
            if (this.pendingPosition == position) {
                return false;
            } else {
                if (!this.scrubbing) {
                    // The first step of a key or accessibility seek opens a scrub; later steps
                    // only report moves.
                    this.startScrubbing(this.pendingPosition);
                }

                if (this.listener != null) {
                    this.listener.onScrubMove(this, this.pendingPosition);
                }

                this.updateScrubberBounds();
                return true;
            }
        }
    }

    /**
     * Switches to the dragged size and stops the parent from intercepting touches until
     * stopScrubbing releases it.
     */
    public final void startScrubbing(long offset) {
        this.scrubbing = true;
        this.updateScrubberSize();
        ViewParent viewParent = this.getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }

        if (this.listener != null) {
            this.listener.onScrubStart(this, offset);
        }

    }

    public final void stopScrubbing(boolean canceled) {
        this.scrubbing = false;
        ViewParent viewParent = this.getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(false);
        }

        this.updateScrubberSize();
        this.invalidate();
        if (this.listener != null) {
            // The reported time comes from the scrubber's pixels, so it is rounded to the bar's
            // pixel width.
            this.listener.onScrubStop(this, this.getScrubberPosition(), canceled);
        }

    }

    /**
     * Rebuilds the buffered and played rectangles from progressBounds. During a scrub the played
     * edge follows pendingPosition, so player updates do not move it under the finger. The
     * products are taken as long before dividing; for example, buffered 30000 of 60000 on a 400 px
     * bar gives 200 px.
     */
    public final void updateScrubberBounds() {
        this.bufferedBounds.set(this.progressBounds);
        this.scrubberBounds.set(this.progressBounds);
        long newScrubberPosition = this.scrubbing ? this.pendingPosition : this.position;
        if (this.duration > 0L) {
            int bufferedPixelWidth = (int) ((long) this.progressBounds.width() * this.bufferedPosition / this.duration);
            this.bufferedBounds.right = this.progressBounds.left + bufferedPixelWidth;
            int scrubberPixelPosition = (int) ((long) this.progressBounds.width() * newScrubberPosition / this.duration);
            this.scrubberBounds.right = this.progressBounds.left + scrubberPixelPosition;
        } else {
            this.bufferedBounds.right = this.progressBounds.left;
            this.scrubberBounds.right = this.progressBounds.left;
        }

        this.invalidate(this.seekBounds);
    }

    /**
     * Dragged size while scrubbing, enabled size when the view is enabled and the duration is not
     * negative, and the disabled size otherwise (0 dp by default, which hides the circle).
     */
    public final void updateScrubberSize() {
        if (this.scrubbing) {
            this.scrubberCurrentSize = this.scrubberDraggedSize;
        } else if (this.isEnabled() && this.duration >= 0L) {
            this.scrubberCurrentSize = this.scrubberEnabledSize;
        } else {
            this.scrubberCurrentSize = this.scrubberDisabledSize;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bar is drawn first so the scrubber circle sits on top of it.
        canvas.save();
        this.drawTimeBar(canvas);
        this.drawScrubber(canvas);
        canvas.restore();
    }

    @Override
    @TargetApi(14)
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Adds the progress text only to events of one type. Every event reports DefaultTimeBar's
        // class name, so accessibility services treat this view like the library's time bar.
        if (event.getEventType() == 4) {
            event.getText().add(this.getProgressText());
        }

        event.setClassName(DefaultTimeBar.class.getName());
    }

    @Override
    @TargetApi(21)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DefaultTimeBar.class.getCanonicalName());
        info.setContentDescription(this.getProgressText());
        // Scroll actions are offered only for a known positive duration;
        // performAccessibilityAction carries them out.
        if (this.duration > 0L) {
            if (Util.SDK_INT >= 21) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
            } else if (Util.SDK_INT >= 16) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.isEnabled()) {
            // One key code negates the step and falls through into the shared seek branch. A
            // successful seek restarts the one-second timer that ends the scrub, so repeated
            // presses keep one scrub open.
            long positionIncrement = this.getPositionIncrement();
            switch (keyCode) {
                case 21:
                    positionIncrement = -positionIncrement;
                    // falls through
                case 22:
                    if (this.seekBy(positionIncrement)) {
                        this.removeCallbacks(this.hideScrubberAction);
                        this.postDelayed(this.hideScrubberAction, 1000L);
                        return true;
                    }
                    break;
                // These codes end an active key scrub at once, cancelling the pending timer.
                // Without a scrub they go, like unhandled keys, to View.onKeyDown.
                case 23:
                case 66:
                    if (!this.scrubbing) {
                        break;
                    }

                    this.removeCallbacks(this.hideScrubberAction);
                    this.hideScrubberAction.run();
                    return true;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Puts the touch area at the bottom of the view and centres the bar in it. At density 2 in
        // a 100 px tall view, the target is 52 px, progressY is 48 and the bar top is 48 + (52 -
        // 8) / 2 = 70.
        int progressY = (bottom - top) - this.touchTargetHeight;
        int seekLeft = this.getPaddingLeft();
        int seekRight = (right - left) - this.getPaddingRight();
        int defaultBackgroundTop = progressY + (this.touchTargetHeight - this.barHeight) / 2;
        this.seekBounds.set(seekLeft, progressY, seekRight, progressY + this.touchTargetHeight);
        this.progressBounds.set(this.seekBounds.left + this.scrubberPadding, defaultBackgroundTop, this.seekBounds.right - this.scrubberPadding, defaultBackgroundTop + this.barHeight);
        // The pixel rectangles depend on progressBounds, so they are rebuilt after every layout.
        this.updateScrubberBounds();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given in every mode, so wrap_content takes all the space the
        // parent offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(widthSize, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed only while the view is enabled and the duration is positive.
        if (this.isEnabled() && this.duration > 0L) {
            Point touchPosition = this.getTouchPoint(event);
            int x = touchPosition.x;
            int y = touchPosition.y;
            switch (event.getAction()) {
                case 0:
                    // A press inside seekBounds jumps the scrubber to the finger and starts
                    // scrubbing at that time; presses elsewhere are not consumed.
                    if (this.isInSeekBounds((float) x, (float) y)) {
                        this.moveScrubber((float) x);
                        this.pendingPosition = this.getScrubberPosition();
                        startScrubbing(pendingPosition);
                        updateScrubberBounds();
                        invalidate();
                        return true;
                    }
                    break;
                case 1:
                case 3:
                    if (this.scrubbing) {
                        // A release commits the scrub; a cancel reports canceled as true. Both
                        // give touch interception back to the parent.
                        boolean canceled = event.getAction() == MotionEvent.ACTION_CANCEL;
                        this.stopScrubbing(canceled);
                        return true;
                    }
                    break;
                case 2:
                    if (this.scrubbing) {
                        // Dragging well above the bar moves the scrubber at a third of the finger's speed.
                        if (y < this.scrubDragThreshold) {
                            // For example, anchored at 200 with the finger at 260, the scrubber
                            // goes to 220. The anchor changes only in the coarse branch, so moving
                            // back below the threshold snaps the scrubber to the finger.
                            int relativeX = x - this.scrubStartX;
                            this.moveScrubber((float) (this.scrubStartX + relativeX / 3));
                        } else {
                            this.scrubStartX = x;
                            this.moveScrubber((float) this.scrubStartX);
                        }

                        // Every drag step reports the new time to the listener before redrawing.
                        this.pendingPosition = this.getScrubberPosition();
                        if (listener != null) {
                            listener.onScrubMove(this, this.pendingPosition);
                        }

                        this.updateScrubberBounds();
                        this.invalidate();
                        return true;
                    }
                // A move without an active scrub falls through to here and is not consumed.
                default:
                    break;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    @TargetApi(16)
    public boolean performAccessibilityAction(int action, Bundle args) {
        // Each scroll action is a whole scrub: seekBy starts it and reports the move, and
        // stopScrubbing ends it at once as not canceled. A seek that changes nothing, for example
        // at either end, still returns true and sends a selected event.
        if (super.performAccessibilityAction(action, args)) {
            return true;
        } else if (this.duration <= 0L) {
            return false;
        } else {
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                if (this.seekBy(-this.getPositionIncrement())) {
                    this.stopScrubbing(false);
                }
            } else {
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    return false;
                }

                if (this.seekBy(this.getPositionIncrement())) {
                    this.stopScrubbing(false);
                }
            }

            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            return true;
        }
    }

    @Override
    public long getPreferredUpdateDelay() {
        return 0L;
    }

    @Override
    public void setAdGroupTimesMs(@Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount) {
        // An array is required whenever adGroupCount is non-zero. The reference is stored and read
        // up to adGroupCount in drawTimeBar.
        Assertions.checkArgument(adGroupCount == 0 || adGroupTimesMs != null);
        this.adGroupCount = adGroupCount;
        this.adGroupTimesMs = adGroupTimesMs;
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        this.updateScrubberBounds();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        // Losing the duration mid-drag cancels the scrub. Otherwise only the scrubber size is
        // refreshed, since the size depends on the duration.
        if (this.scrubbing && duration == C.TIME_UNSET) {
            this.stopScrubbing(true);
        } else {
            this.updateScrubberSize();
        }
        this.updateScrubberBounds();

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.updateScrubberSize();
        // Disabling the view during a scrub cancels it.
        if (this.scrubbing && !enabled) {
            this.stopScrubbing(true);
        }

    }

    public void setKeyCountIncrement(int count) {
        // The count must be positive. Clearing the time step makes getPositionIncrement use the
        // count.
        Assertions.checkArgument(count > 0);
        this.keyCountIncrement = count;
        this.keyTimeIncrement = C.TIME_UNSET;
    }

    public void setKeyTimeIncrement(long time) {
        Assertions.checkArgument(time > 0L);
        // The count is set to -1, but it is not read while a time step is set, because
        // getPositionIncrement checks keyTimeIncrement first.
        this.keyCountIncrement = -1;
        this.keyTimeIncrement = time;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        // Keeps the content description in step with the time shown.
        this.setContentDescription(this.getProgressText());
        this.updateScrubberBounds();
    }
}
