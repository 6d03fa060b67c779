/*
 * Handles the flash button. It cycles the fragment's flash mode through auto, on, off and back to
 * auto, updates the label, and reapplies the camera parameters.
 */
package me.oo.magiccamera;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

class FlashToggleListener implements View.OnClickListener {

    final CameraFragment fragment;

    FlashToggleListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        if (fragment.camera == null) {
            Toast.makeText(fragment.getContext(), "该机型不支持打开摄像头", Toast.LENGTH_SHORT).show();
        } else {
            // Matching ignores case. A mode outside these three is left unchanged, though the
            // parameters are still reapplied.
            if (fragment.flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
                fragment.flashMode = Camera.Parameters.FLASH_MODE_ON;
                fragment.flashIconView.setText("On");
            } else if (fragment.flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
                fragment.flashMode = Camera.Parameters.FLASH_MODE_OFF;
                fragment.flashIconView.setText("Off");
            } else if (fragment.flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
                fragment.flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                fragment.flashIconView.setText("Auto");
            }

            // configureParameters also hides the flash button if this camera does not list the new
            // mode.
            fragment.configureParameters();
        }
    }
}
