/*
 * Runs the camera screen under Robolectric with ShadowShootingCamera, which answers takePicture
 * with a real JPEG. open() starts CameraActivity with a target path and fires the preview
 * surface's callbacks so the fragment opens the camera; shoot() captures, confirms on the photo
 * preview fragment and waits for the activity to finish, returning its result code. The tests
 * cover tap-to-focus, saving to a writable and an unwritable path, choosing and switching cameras
 * by facing, the preview size choice, and the orientation sensor being registered only while the
 * screen is started.
 */
package me.oo.magiccamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.ShadowShootingCamera.class)
public class CameraTest {
    /** Robolectric's camera, whose shutter hands a real 640x480 JPEG to the JPEG callback. */
    @Implements(Camera.class)
    public static class ShadowShootingCamera extends ShadowCamera {
        /**
         * The Camera being shadowed, handed back to the callback as the real camera would be.
         */
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 640x480 image encoded by javax.imageio, so the bytes begin with the JPEG
            // marker the first test checks.
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
            // Only the JPEG callback runs, and synchronously; the shutter, raw and postview
            // callbacks are never called.
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** The camera screen asked to save to photo, with its preview surface there, so the camera opens. */
    private static CameraFragment open(File photo) {
        Intent intent = new Intent().putExtra("Path", photo.getPath());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Robolectric's SurfaceView never creates a surface on its own, so every registered
        // callback is sent surfaceCreated by hand.
        SurfaceHolder holder = shadowOf(camera.previewView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(camera.previewView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return camera;
    }

    /** Takes a photo, keeps it, and gives the screen's result once saving is done. */
    private static int shoot(CameraFragment camera) throws Exception {
        CameraActivity activity = (CameraActivity) camera.getActivity();
        camera.getView().findViewById(R.id.capture_image_button).performClick();
        // Idling runs the posted work so the photo preview fragment has been added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoShowFragment show = (PhotoShowFragment) activity.getSupportFragmentManager().findFragmentByTag(PhotoShowFragment.TAG);
        show.getView().findViewById(R.id.submit).performClick();
        // Saving may finish on another thread, so the loop alternates 20 ms sleeps with idling the
        // main looper until the activity finishes or 10 seconds pass.
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10); !activity.isFinishing() && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout reaches this assert with the activity still open and fails the test.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    @Test
    public void capturedPhotoIsSavedToThePathAsked() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // The only camera faces back, so it is the one the fragment opens.
        ShadowCamera.addCameraInfo(0, back);
        File photo = File.createTempFile("avatar", ".jpg");
        CameraFragment camera = open(photo);
        CameraActivity activity = (CameraActivity) camera.getActivity();
        assertTrue(shadowOf(camera.camera).isPreviewing());
        Camera.Parameters parameters = camera.camera.getParameters();
        // The tap is expected to set a focus area only once auto focus is listed as supported.
        shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.camera.setParameters(parameters);
        float x = camera.previewView.getWidth() / 2f, y = camera.previewView.getHeight() / 2f; // a tap at the centre
        camera.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        camera.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Camera focus areas use coordinates from -1000 to 1000 with 0,0 at the centre, so a tap
        // at the view's centre gives a 100-unit square around the origin.
        assertEquals(new Rect(-50, -50, 50, 50), camera.camera.getParameters().getFocusAreas().get(0).rect);
        assertEquals(Activity.RESULT_OK, shoot(camera));
        byte[] saved = Files.readAllBytes(photo.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(saved.length > 2 && (saved[0] & 0xFF) == 0xFF && (saved[1] & 0xFF) == 0xD8); // a JPEG
    }

    @Test
    public void camerasAreFoundByFacingSizesKeepToTheirWidthAndAFailedSaveIsNoPhoto() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo()); // facing back
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        CameraFragment camera = open(new File("/no/such/folder/avatar.jpg"));
        // The back camera, id 1, is chosen first although the front one has the lower id, so the
        // search is by facing rather than by index.
        assertEquals(1, camera.cameraId);
        camera.getView().findViewById(R.id.change_camera).performClick();
        assertEquals(0, camera.cameraId);

        Camera.Parameters parameters = camera.camera.getParameters();
        // Adding a larger 4:3 size checks that the choice is capped rather than simply the widest
        // offered.
        shadowOf(parameters).addSupportedPreviewSize(1280, 960);
        camera.camera.setParameters(parameters);
        // configureParameters is called again so the size is picked from the updated list.
        camera.configureParameters();
        assertEquals(640, camera.camera.getParameters().getPreviewSize().width); // the widest 4:3 up to 640

        // The target folder does not exist, so writing the photo fails and the screen finishes
        // with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shoot(camera));
    }

    @Test
    public void orientationIsFollowedOnlyWhileTheScreenIsStarted() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, new Intent()).setup();
        // setup() has run through onResume, so one accelerometer listener is registered.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        screen.pause().stop(); // no camera was opened
        assertEquals(0, shadowOf(sensors).getListeners().size());
        screen.start();
        // Starting again registers it once more, and the count of one shows no duplicate was
        // added.
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }
}
