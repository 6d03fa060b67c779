/*
 * Handles the switch-camera button. It flips the fragment's cameraId between facings and reopens
 * through switchCamera, or shows a toast when no camera is open.
 */
package me.oo.magiccamera;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

class ChangeCameraListener implements View.OnClickListener {

    final CameraFragment fragment;

    ChangeCameraListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.camera == null) {
            Toast.makeText(fragment.getContext(), "该机型不支持打开摄像头", Toast.LENGTH_SHORT).show();
        } else {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(fragment.cameraId, info);
            // A front camera switches to the back one. Any other camera switches to the front one
            // if present, which on a device without one means the back camera again.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                fragment.cameraId = fragment.getDefaultCameraId();
            } else {
                fragment.cameraId = fragment.getOtherCameraId();
            }

            fragment.switchCamera();
        }
    }
}
