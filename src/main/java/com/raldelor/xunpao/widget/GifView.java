/*
 * Plays a GIF resource, decoded as a Movie, scaled to fit the measured bounds and centered in the
 * view. Each onDraw picks the frame for the elapsed time and, while the view is visible, schedules
 * the next draw, so the animation runs as a self-sustaining redraw loop. The visibility callbacks
 * update the visible flag and restart that loop when the view becomes visible again. An optional
 * GifListener is told when playback starts and when the requested number of loops has elapsed.
 * After that, drawOnce freezes the view on its last computed frame.
 */
package com.raldelor.xunpao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.util.Logger;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    /**
     * Stays null when no resource is given; measuring then falls back to the suggested minimum
     * size and nothing is drawn.
     */
    private Movie movie;
    private GifListener listener;
    /**
     * Zero means playback has not started; the first advanced frame sets it and notifies the
     * listener.
     */
    private long startTime;
    private int currentTime;
    /**
     * The offsets are in view pixels; scale is the factor computed in onMeasure.
     */
    private float offsetX, offsetY, scale;
    private int gifResource;
    private int scaledWidth, scaledHeight;
    /**
     * When false, onDraw still draws but schedules no further frame, which pauses the loop.
     */
    private boolean visible = true;
    private volatile boolean drawOnce;

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Forces a software layer, so the Movie is drawn onto a software canvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, R.style.Widget_GifView);
        // Gives -1 when the attribute is absent, which leaves the movie null.
        gifResource = a.getResourceId(R.styleable.GifView_gif, -1);
        // When set from layout, onDraw never advances, so the view shows the frame at time 0 and
        // the listener is never started.
        drawOnce = a.getBoolean(R.styleable.GifView_gifDrawOnce, false);
        a.recycle();
        if (gifResource != -1) {
            movie = decodeMovie(gifResource);
        }
    }

    public GifListener getListener() {
        return listener;
    }

    public void setListener(GifListener listener) {
        this.listener = listener;
    }

    /**
     * startTime is not reset here, so the new GIF continues from the time already elapsed;
     * requestLayout re-measures for the new size.
     */
    public void setGifResource(int resId) {
        this.gifResource = resId;
        movie = decodeMovie(gifResource);
        requestLayout();
    }

    /**
     * Decodes the GIF of a raw resource and closes its stream.
     */
    private Movie decodeMovie(int resId) {
        InputStream in = getResources().openRawResource(resId);
        Movie decoded = Movie.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    public int getGifResource() {
        return this.gifResource;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieW = movie.width();
            int movieH = movie.height();
            float readyScaleW = 1f;
            // An UNSPECIFIED dimension contributes 1, which caps the scale at 1 and so never
            // enlarges the GIF.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
                readyScaleW = (float) movieW / (float) MeasureSpec.getSize(widthMeasureSpec);
            float readyScaleH = 1f;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int specSize = MeasureSpec.getSize(heightMeasureSpec);
                Logger.debug(specSize + " haha " + movieH);
                readyScaleH = (float) movieH / (float) specSize;
            }
            // The larger ratio wins, so the GIF fits inside both bounds and keeps its aspect
            // ratio. For a 200×100 GIF with 400×400 exact specs, the ratios are 0.5 and 0.25, so
            // scale is 2 and the view is 400×200. A spec size of 0 makes the ratio infinite and
            // the scale 0.
            scale = 1 / Math.max(readyScaleW, readyScaleH);
            scaledWidth = (int) (movieW * scale);
            scaledHeight = (int) (movieH * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the scaled GIF when the view ends up larger than the measured size.
        offsetX = (getWidth() - scaledWidth) / 2f;
        offsetY = (getHeight() - scaledHeight) / 2f;
        visible = getVisibility() == VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!drawOnce) {
                if (advanceFrame())
                    invalidateIfVisible();
            }
            drawFrame(canvas);
        }
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                postInvalidateOnAnimation();
            else
                invalidate();
        }
    }

    /**
     * Returns whether another frame should be scheduled.
     */
    private boolean advanceFrame() {
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
            if (listener != null) listener.start();
        }
        int duration = movie.duration();
        // A zero-length movie is timed against a 1000 ms cycle, which avoids a modulo by zero.
        if (duration == 0)
            duration = 1000;
        // Position within the current loop; 2500 ms elapsed in an 800 ms GIF gives frame time 100.
        currentTime = (int) ((now - startTime) % duration);
        boolean isRunning = true;
        // Playback stops after getCount() loops. For example, a count of 3 and a duration of 800
        // ends after 2400 ms. Returning false skips the next invalidate, and drawOnce keeps later
        // redraws on the frame at currentTime without calling onFinished again.
        if (listener != null && now - startTime > listener.getCount() * duration) {
            drawOnce = true;
            listener.onFinished();
            isRunning = false;
        }
        return isRunning;
    }

    /**
     * The canvas is scaled, so the offsets are divided by the scale to land at the intended pixel
     * position. An offset of 20 px at scale 2 is passed as 10.
     */
    private void drawFrame(Canvas canvas) {
        movie.setTime(currentTime);
        // save and restore keep the scale from affecting anything drawn after this view.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Each visibility callback can restart the stopped redraw loop once the view is shown
        // again.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    /**
     * getCount is read on every frame as the number of loops before finishing; start and
     * onFinished each fire once per playback.
     */
    public interface GifListener {
        int getCount();

        void start();

        void onFinished();
    }
}
