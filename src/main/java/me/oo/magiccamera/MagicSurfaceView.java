/*
 * A SurfaceView for the camera preview that keeps a 3:4 width to height shape and turns touches
 * into camera actions. A single tap focuses on the touched point, and a pinch steps the zoom. It
 * only acts while setCamera has given it a camera; otherwise touches go to the base view. Focus
 * uses one reused Camera.Area whose rect is rewritten on each tap.
 */
package me.oo.magiccamera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MagicSurfaceView extends SurfaceView {
    public static final String TAG = MagicSurfaceView.class.getSimpleName();
    /**
     * Set and cleared by CameraFragment through setCamera; null turns off all touch handling.
     */
    private Camera camera;
    /**
     * True from the first finger down until a second finger lands, so a pinch does not also
     * trigger focus when the fingers lift.
     */
    private boolean focusPending;
    private float touchX;
    private float touchY;
    private ScaleGestureDetector scaleDetector;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private Camera.Area focusArea;
    private ArrayList<Camera.Area> focusAreas;
    /**
     * 1 steps the zoom in and 0 steps it out; the value comes from the truncated scale factor.
     */
    private int zoomDirection = 1;
    /**
     * Upper zoom level from the camera parameters; it is left unchanged when a camera does not
     * support zoom.
     */
    private int maxZoom;

    public MagicSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public MagicSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MagicSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // In edit mode, the layout preview tools get no camera objects.
        if (!isInEditMode()) {
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            // A weight of 1000 is the largest an area may have. The list holds only this one area.
            focusArea = new Camera.Area(new Rect(), 1000);
            focusAreas = new ArrayList<>();
            focusAreas.add(focusArea);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Keep a 3:4 width to height ratio.
        double ratio = 0.75;
        // With bounds of 1080x1920, 1080 is not above 1440, so the height becomes 1440. With
        // bounds of 1200x1400, 1200 is above 1050, so the width becomes 1050.
        if (width > height * ratio)
            width = (int) (height * ratio + 0.5);
        else
            height = (int) (width / ratio + 0.5);

        setMeasuredDimension(width, height);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            if (p.isZoomSupported()) {
                maxZoom = p.getMaxZoom();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null) {
            return super.onTouchEvent(event);
        } else {
            // Every event reaches the scale detector first, so pinches are tracked alongside the
            // tap logic.
            scaleDetector.onTouchEvent(event);

            // Masking drops the pointer index bits, so secondary pointer events match
            // ACTION_POINTER_DOWN.
            final int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    focusPending = true;
                    touchX = event.getX();
                    touchY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    if (focusPending) {
                        // Focus runs on lift only if no second finger joined the gesture.
                        autoFocusAtTouch(camera.getParameters());
                    }
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger means a pinch: any running autofocus is cancelled, and focus
                    // on lift is skipped.
                    camera.cancelAutoFocus();
                    focusPending = false;
                    break;

            }
            return true;
        }
    }

    private void applyZoom(Camera.Parameters parameters) {
        int zoom = parameters.getZoom();
        // Each call moves the zoom one step within 0..maxZoom. A scale factor of 1.1 truncates to
        // 1 and zooms in, and 0.9 truncates to 0 and zooms out. A factor of 2.0 or more matches
        // neither branch and leaves the zoom as it is.
        if (zoomDirection == 1) {
            if (zoom < maxZoom) {
                zoom++;
            }
        } else if (zoomDirection == 0) {
            if (zoom > 0) {
                zoom--;
            }
        }

        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    private void autoFocusAtTouch(Camera.Parameters parameters) {
        // Nothing happens when the touch is too close to an edge or when the camera lacks the AUTO
        // focus mode.
        if (setFocusRect(touchX, touchY)) {
            List<String> supportedModes = parameters.getSupportedFocusModes();

            if (supportedModes != null) {
                if (supportedModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    Log.d(TAG, String.valueOf(focusAreas.size()));
                    parameters.setFocusAreas(focusAreas);
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

                    camera.setParameters(parameters);
                    // The callback ignores the result. The focus mode stays AUTO until
                    // configureParameters runs again.
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override public void onAutoFocus(boolean success, Camera camera) { }
                    });
                }
            }
        }
    }

    private boolean setFocusRect(float x, float y) {
        int left, right, top, bottom;
        // The touch in view pixels maps to the camera area coordinates, -1000..1000 across the preview.
        x = x / getWidth() * 2000 - 1000;
        y = y / getHeight() * 2000 - 1000;
        // A tap at the centre of a 600x800 view maps to (0, 0) and gives the rect -50,-50 to
        // 50,50. A tap 10 pixels from the left edge maps x to about -967, so left is -1016 and the
        // tap is rejected.
        left = (int) (x - 50);
        right = (int) (x + 50);
        top = (int) (y - 50);
        bottom = (int) (y + 50);

        // The rect is a 100-unit square around the touch. It is rejected if any edge leaves
        // -1000..1000, the camera area coordinate range.
        if (left < -1000 || right > 1000 || top < -1000 || bottom > 1000) {
            return false;
        }

        // The area inside focusAreas is updated in place, so the list needs no rebuilding.
        focusArea.rect.set(left, top, right, bottom);
        return true;
    }

    /**
     * Called on every scale step, so the zoom changes by at most one level per event.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomDirection = (int) detector.getScaleFactor();
            // camera is non-null here because the detector is only fed events while a camera is
            // set.
            applyZoom(camera.getParameters());
            return true;
        }
    }
}
