/*
 * Runs the live camera. It opens a camera when the preview surface is created, sets orientation,
 * sizes, focus and flash, and releases it in onStop. The click listeners read and change its
 * package fields (camera, cameraId, flashMode) and call switchCamera, configureParameters and
 * takePicture. A capture latches the device orientation first. onPictureTaken then adds it to the
 * preview and display rotations and passes the JPEG bytes, that rotation and the cover geometry to
 * the host activity.
 */
package me.oo.magiccamera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

/**
 * The camera fragment that is responsible for camera control.
 */
public class CameraFragment extends Fragment
        implements Camera.PictureCallback, SurfaceHolder.Callback {
    public static final String TAG = CameraFragment.class.getSimpleName();

    /**
     * Tracks the device's physical orientation while the fragment is started; its latched value
     * feeds the photo rotation.
     */
    private OrientationTracker orientationTracker;
    /**
     * Display rotation in degrees (0, 90, 180 or 270), stored by configureDisplayOrientation.
     */
    private int displayRotation;

    /**
     * Sensor-to-display rotation for the current camera, stored by configureDisplayOrientation and
     * added into the photo rotation.
     */
    private int previewRotation;
    /**
     * The host activity when it implements OnPhotoTakenListener; otherwise null, and taken photos
     * go nowhere.
     */
    private OnPhotoTakenListener photoListener;
    public MagicSurfaceView previewView;
    public View flashButton;
    public TextView flashIconView;
    public View coverTopView;
    public View coverBottomView;
    /**
     * Height of the preview view and of each cover bar. The bar height is half of height minus
     * width, so the uncovered middle is square. Both values travel with each photo.
     */
    int previewHeight;
    int previewOffset;

    /**
     * One of the Camera.Parameters flash mode strings, cycled by FlashToggleListener and applied
     * in configureParameters.
     */
    String flashMode;
    /**
     * Index passed to Camera.open, chosen through findCameraId.
     */
    int cameraId;
    /**
     * Null while no camera is open, including after a failed open; every listener checks it before
     * acting.
     */
    Camera camera;

    private SurfaceHolder surfaceHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPhotoTakenListener) {
            this.photoListener = (OnPhotoTakenListener) context;
        }
        // A new tracker is built on each attach, but it only listens between onStart and onStop.
        this.orientationTracker = new OrientationTracker(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First creation picks the back-facing camera and automatic flash. A restore reuses the
        // saved camera id, flash mode and preview height.
        if (savedInstanceState == null) {
            this.cameraId = getDefaultCameraId();
            this.flashMode = Camera.Parameters.FLASH_MODE_AUTO;
        } else {
            this.cameraId = savedInstanceState.getInt("camera_id");
            this.flashMode = savedInstanceState.getString("flash_mode");
            this.previewHeight = savedInstanceState.getInt("preview_height");
        }

        previewView = (MagicSurfaceView) view.findViewById(R.id.surfaceView);
        flashButton = view.findViewById(R.id.flash);
        flashIconView = (TextView) view.findViewById(R.id.auto_flash_icon);
        coverTopView = view.findViewById(R.id.cover_top_view);
        coverBottomView = view.findViewById(R.id.cover_bottom_view);

        previewView.getHolder().addCallback(this);
        // A fresh instance has previewOffset 0, so a one-shot layout listener sets the bar heights
        // once the preview is measured. An instance whose view is recreated, such as on return
        // from the back stack, already has the offset and applies it directly.
        if (previewOffset == 0) {
            previewView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new FragmentLayoutListener(this));
        } else {
            coverTopView.getLayoutParams().height = previewOffset;
            coverBottomView.getLayoutParams().height = previewOffset;
        }

        view.findViewById(R.id.change_camera).setOnClickListener(
                new ChangeCameraListener(this));
        flashButton.setOnClickListener(
                new FlashToggleListener(this));
        view.findViewById(R.id.capture_image_button).setOnClickListener(
                new CaptureListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // previewOffset is not saved, so a recreated instance starts at 0 and measures it again.
        outState.putInt("camera_id", cameraId);
        outState.putString("flash_mode", flashMode);
        outState.putInt("preview_height", previewHeight);

        super.onSaveInstanceState(outState);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Started on every start, after the view exists, and stopped in onStop.
        orientationTracker.enable();
    }

    @Override
    public void onStop() {
        orientationTracker.disable();
        if (camera == null) {
            super.onStop();
            return;
        }
        // surfaceCreated reopens the camera when the surface comes back.
        releaseCamera();
        super.onStop();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // For example, previewRotation 90 with a latched orientation of 90 and display rotation 0
        // gives (90 + 90 + 0) % 360 = 180.
        int rotation = (previewRotation + orientationTracker.getLatchedOrientation() + displayRotation) % 360;
        if (photoListener != null) {
            photoListener.onPhotoTaken(data, rotation, previewOffset, previewHeight);
        }
    }

    /* Surface callback */

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept for startPreview. Opening here ties the camera's lifetime to the
        // surface, and onStop releases it.
        this.surfaceHolder = holder;
        openCamera(cameraId);
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /* Camera control */

    private void openCamera(int id) {
        Log.d(TAG, "get camera with id " + id);

        // A failure is only logged. camera is left unassigned, which after any release means null,
        // and startPreview then shows a toast.
        try {
            camera = Camera.open(id);
            previewView.setCamera(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPreview() {
        // play camera
        if (camera != null) {
            // Orientation and parameters are set before the preview display is attached and
            // started.
            configureDisplayOrientation();
            configureParameters();

            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "该机型不支持打开摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPreview() {
        // The view's camera reference is cleared too, so touch focus and zoom stop using the old
        // camera.
        camera.stopPreview();
        previewView.setCamera(null);
    }

    /**
     * Keeps the latest sensor angle snapped to a right angle. latchOrientation copies it at
     * capture time, so turning the device while the capture runs does not change the photo's
     * rotation.
     */
    private static class OrientationTracker extends OrientationEventListener {
        private int currentOrientation;
        private int latchedOrientation;

        OrientationTracker(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Unknown readings, reported when the device lies close to flat, keep the last known
            // angle.
            if (orientation != ORIENTATION_UNKNOWN) {
                currentOrientation = snapToRightAngle(orientation);
            }
        }

        private int snapToRightAngle(int orientation) {
            int rightAngle;

            // Each band covers 90 degrees centred on a right angle: 50 snaps to 90, while 330 and
            // 20 snap to 0.
            if ((orientation > 315) || (orientation <= 45)) {
                rightAngle = 0;
            } else if ((orientation > 45) && (orientation <= 135)) {
                rightAngle = 90;
            } else if ((orientation > 135) && (orientation <= 225)) {
                rightAngle = 180;
            } else if ((orientation > 225) && (orientation <= 315)) {
                rightAngle = 270;
            } else {
                // Every value from 0 to 359 falls into one of the four bands above.
                throw new RuntimeException(
                        "The physics as we know them are no more. Watch out for anomalies.");
            }

            return rightAngle;
        }

        void latchOrientation() {
            latchedOrientation = currentOrientation;
        }

        int getLatchedOrientation() {
            return latchedOrientation;
        }
    }

    /**
     * Adjust camera rotation by display rotation and camera's orientation.
     */
    private void configureDisplayOrientation() {
        // For a back camera with sensor orientation 90 and display rotation 0, the result is (90 -
        // 0 + 360) % 360 = 90. For a front camera with orientation 270, the sum is 270, and (360 -
        // 270) % 360 = 90 undoes the mirror.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        int degrees = 0;

        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int previewRotation;

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            previewRotation = (cameraInfo.orientation + degrees) % 360;
            // Compensate the mirror.
            previewRotation = (360 - previewRotation) % 360;
        } else {
            previewRotation = (cameraInfo.orientation - degrees + 360) % 360;
        }

        // The stored value uses the back-facing formula for every camera. Only the local value,
        // which includes the front-facing mirror step, is set on the camera. onPictureTaken reads
        // the stored one.
        this.previewRotation = (cameraInfo.orientation - degrees + 360) % 360;
        this.displayRotation = degrees;
        camera.setDisplayOrientation(previewRotation);
    }

    /**
     * Choose the camera's best resolution.
     */
    final void configureParameters() {
        // The parameters are read once, edited, and written back in a single setParameters call at
        // the end.
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size previewSize = getPreviewSize(parameters);
        Camera.Size pictureSize = getPictureSize(parameters);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        // Set continuous picture focus, if it's supported
        if (parameters.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // Set flash if it's supported.
        List<String> flashModes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null when the camera has no flash. The flash button is
        // hidden in that case and also when the current mode is not listed.
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.INVISIBLE);
        }

        camera.setParameters(parameters);
    }

    private Camera.Size getPreviewSize(Camera.Parameters parameters) {
        // Preview sizes are capped at 640 pixels wide, while getPictureSize allows up to 1280.
        int maxWidth = 640;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        return chooseBestSize(sizes, maxWidth);
    }

    private Camera.Size getPictureSize(Camera.Parameters parameters) {
        int maxWidth = 1280;
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        return chooseBestSize(sizes, maxWidth);
    }

    /**
     * Picks the widest size no wider than maxWidth where width / 4 equals height / 3 in integer
     * division; 640x480 gives 160 == 160. If none matches, the last listed size is used, so the
     * list must not be empty.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> sizes, int maxWidth) {
        Camera.Size bestSize = null;
        // Widest size with a 4:3 aspect ratio.
        for (Camera.Size size : sizes) {
            if (size.width <= maxWidth && size.width / 4 == size.height / 3 && (bestSize == null || size.width > bestSize.width)) {
                bestSize = size;
            }
        }
        if (bestSize == null) {
            // Can't find the best camera size.
            // Set to the default size.
            Log.d(TAG, "cannot find the best camera size");
            bestSize = sizes.get(sizes.size() - 1);
        }

        return bestSize;
    }

    /* Change Camera */

    final void switchCamera() {
        // cameraId must already hold the new id and camera must be non-null; ChangeCameraListener
        // ensures both before calling.
        releaseCamera();
        openCamera(cameraId);
        startPreview();
    }

    /**
     * The preview is stopped before release, and no released camera is kept. Callers must ensure
     * camera is non-null.
     */
    private void releaseCamera() {
        stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * The front camera's id is returned when the device reports one; otherwise the back camera's.
     */
    final int getOtherCameraId() {
        // On a device without a front camera, this returns the back camera, so a switch reopens
        // the same one.
        boolean hasSystemFeatureCameraFront = getActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT);
        return hasSystemFeatureCameraFront ?
                findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT) : getDefaultCameraId();
    }

    /**
     * Camera ids are list positions, not facings: the first camera facing this way, else 0.
     */
    static int findCameraId(int facing) {
        // One CameraInfo is refilled for each id instead of being allocated per query.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) return id;
        }
        return 0;
    }

    /* Takes Photo */

    public void takePicture() {
        // Latching before takePicture fixes the orientation that onPictureTaken later reads.
        // camera must be non-null, which CaptureListener checks.
        orientationTracker.latchOrientation();
        // Only the JPEG callback is given; the shutter, raw and postview callbacks are null.
        camera.takePicture(null, null, null, this);
    }

    final int getDefaultCameraId() {
        return findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * The interface to notify taken photo.
     */
    public interface OnPhotoTakenListener {
        void onPhotoTaken(byte[] photoData, int rotation, int previewOffset, int previewHeight);
    }
}
