package me.oo.magiccamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.ShadowShootingCamera.class)
public class CameraTest {
    /** Robolectric's camera, whose shutter hands a real 640x480 JPEG to the JPEG callback. */
    @Implements(Camera.class)
    public static class ShadowShootingCamera extends ShadowCamera {
        @RealObject Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void capturedPhotoIsSavedToThePathAsked() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        File photo = File.createTempFile("avatar", ".jpg");
        Intent intent = new Intent().putExtra("Path", photo.getPath());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SurfaceHolder holder = shadowOf(camera.previewView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(camera.previewView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder); // the preview surface is there: the camera opens
        }
        assertTrue(shadowOf(camera.camera).isPreviewing());
        Camera.Parameters parameters = camera.camera.getParameters();
        shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.camera.setParameters(parameters);
        float x = camera.previewView.getWidth() / 2f, y = camera.previewView.getHeight() / 2f; // a tap at the centre
        camera.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        camera.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(new Rect(-50, -50, 50, 50), camera.camera.getParameters().getFocusAreas().get(0).rect);
        camera.getView().findViewById(R.id.capture_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoShowFragment show = (PhotoShowFragment) activity.getSupportFragmentManager().findFragmentByTag(PhotoShowFragment.TAG);
        show.getView().findViewById(R.id.submit).performClick();
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10); !activity.isFinishing() && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] saved = Files.readAllBytes(photo.toPath());
        assertTrue(saved.length > 2 && (saved[0] & 0xFF) == 0xFF && (saved[1] & 0xFF) == 0xD8); // a JPEG
    }
}
