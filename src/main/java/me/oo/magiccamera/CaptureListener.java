/*
 * Handles the capture button: it takes a picture through the fragment when a camera is open, and
 * otherwise shows a toast.
 */
package me.oo.magiccamera;

import android.view.View;
import android.widget.Toast;

class CaptureListener implements View.OnClickListener {
    final CameraFragment fragment;

    CaptureListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.camera == null) {
            Toast.makeText(fragment.getContext(), "该机型不支持打开摄像头", Toast.LENGTH_SHORT).show();
        } else {
            fragment.takePicture();
        }
    }
}
