/*
 * Hosts the camera screen: it starts with a CameraFragment and swaps to a PhotoShowFragment when a
 * picture is taken. When that fragment asks to save, the photo is written by a SaveImageTask under
 * a progress dialog. The photo screen is put on the back stack, so Back returns to the live
 * camera.
 */
package me.oo.magiccamera;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class CameraActivity extends AppCompatActivity
        implements CameraFragment.OnPhotoTakenListener, PhotoShowFragment.PhotoSaveListener {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both branches hide the status bar before super.onCreate and setContentView run. API 16
        // and later use decor view flags, and earlier releases use the window flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // 全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        getWindow().setBackgroundDrawable(null);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture);

        // On recreation the fragment manager restores the existing fragment, so a new
        // CameraFragment is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CameraFragment())
                    .commit();
        }
    }

    @Override
    public void onPhotoTaken(byte[] photoData, int rotation, int previewOffset, int previewHeight) {
        Fragment fragment = PhotoShowFragment
                .newInstance(photoData, rotation, previewOffset, previewHeight);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, PhotoShowFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void savePhoto(byte[] photoData, int rotation) {
        // The dialog is handed to the task, which dismisses it and finishes the activity when
        // saving ends.
        final ProgressDialog dialog = ProgressDialog.show(this, null, "请稍后...");
        new SaveImageTask(this, photoData, rotation, dialog).execute();
    }

}
