/*
 * Writes a captured JPEG, off the UI thread, to the file path in the host activity's "Path" intent
 * extra. It decodes the bytes, rotates the bitmap by the given degrees and re-encodes it as JPEG
 * at quality 100. The result then sets the activity's result code, after which the progress dialog
 * is dismissed and the activity finishes.
 */
package me.oo.magiccamera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveImageTask extends AsyncTask<Integer, Integer, Boolean> {

    final CameraActivity activity;
    final byte[] photoData;
    final int rotation;
    final ProgressDialog progressDialog;

    SaveImageTask(CameraActivity activity, byte[] photoData, int rotation,
                  ProgressDialog progressDialog) {
        this.activity = activity;
        this.photoData = photoData;
        this.rotation = rotation;
        this.progressDialog = progressDialog;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        Bitmap rotated = null;
        Bitmap sourceBitmap = null;
        BufferedOutputStream bos = null;
        boolean saved = false;

        try {
            // The full-size image is decoded here, so memory use grows with the picture size
            // chosen in CameraFragment.
            sourceBitmap = BitmapFactory.decodeByteArray(
                    photoData, 0, photoData.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            rotated = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
            sourceBitmap.recycle();
            bos = new BufferedOutputStream(new FileOutputStream(activity.getIntent().getStringExtra("Path")));
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            rotated.recycle();
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again here whenever it was opened, which covers a write that
            // failed partway.
            if (bos != null) {
                try {
                    if (rotated != null) {
                        rotated.recycle();
                    }
                    bos.close();
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
        }

        // finishWithResult turns this into the activity's result.
        return saved;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        finishWithResult(result);
    }

    /**
     * Runs on the UI thread. It dismisses the dialog and ends the activity with RESULT_OK once the
     * photo is written, else with RESULT_CANCELED.
     */
    protected void finishWithResult(Boolean result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // result comes from doInBackground and is true only when every step through the stream
        // close succeeded.
        activity.setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
