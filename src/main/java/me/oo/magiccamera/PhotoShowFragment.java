/*
 * Displays a just-captured JPEG. newInstance stores the bytes, rotation and preview geometry as
 * arguments; onViewCreated reads them back, sizes the picture and the cover strips, and shows a
 * downsampled, rotated bitmap. The save button passes the original bytes and rotation to the
 * PhotoSaveListener, which is taken from the context in onAttach and dropped in onDetach.
 */
package me.oo.magiccamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the photo just taken, turned upright and framed like the camera preview (the same cover
 * strips over top and bottom). "Retake" goes back to the camera; "use" hands the photo to the
 * activity to save.
 */
public class PhotoShowFragment extends Fragment {
    public static final String TAG = PhotoShowFragment.class.getSimpleName();

    /**
     * Null when the host does not implement the interface; submit then does nothing.
     */
    private PhotoSaveListener saveListener;
    /**
     * Kept undecoded, so the save gets the full-resolution photo rather than the downsampled
     * preview.
     */
    private byte[] photoData;
    private int rotation;

    public static PhotoShowFragment newInstance(byte[] photoData, int rotation, int previewOffset, int previewHeight) {
        PhotoShowFragment fragment = new PhotoShowFragment();
        Bundle args = new Bundle();
        // Arguments survive the fragment being recreated, so onViewCreated can always read them
        // back.
        args.putByteArray("photo_data", photoData);
        args.putInt("rotation", rotation);
        args.putInt("preview_offset", previewOffset);
        args.putInt("preview_height", previewHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhotoSaveListener) {
            this.saveListener = (PhotoSaveListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_show, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        photoData = args.getByteArray("photo_data");
        rotation = args.getInt("rotation");
        int previewOffset = args.getInt("preview_offset");
        int previewHeight = args.getInt("preview_height");

        ImageView picture = (ImageView) view.findViewById(R.id.picture);
        // A preview height of 0 or less keeps the layout's own sizes. Otherwise both strips get
        // the same offset, so the picture sits where the preview did.
        if (previewHeight > 0) {
            picture.getLayoutParams().height = previewHeight;
            view.findViewById(R.id.cover_top_view).getLayoutParams().height = previewOffset;
            view.findViewById(R.id.cover_bottom_view).getLayoutParams().height = previewOffset;
        }
        picture.setImageBitmap(decode(photoData, rotation, getResources().getDisplayMetrics().widthPixels));

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back only when the transaction that showed this fragment was put on the
                // back stack.
                getFragmentManager().popBackStack();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveListener != null) {
                    saveListener.savePhoto(photoData, rotation);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Drops the reference so the fragment does not keep the detached activity.
        saveListener = null;
        super.onDetach();
    }

    /**
     * Decodes the JPEG at a size near the screen width and turns it by rotation degrees.
     */
    private static Bitmap decode(byte[] data, int rotation, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved short side still reaches the screen width.
        // Example: short side 3000 and screen 1080 give 3000/2 = 1500 ≥ 1080, so the size becomes
        // 2; 3000/4 = 750 stops the loop, and the decoded short side of 1500 never falls below the
        // screen width.
        while (shortSide / (options.inSampleSize * 2) >= screenWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Null means the bytes could not be decoded; rotation 0 skips the rotated copy.
        if (source == null || rotation == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering smooths the turned pixels. createBitmap may return the source itself, so the
        // source is recycled only when a new bitmap was made.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (rotated != source) {
            source.recycle();
        }
        return rotated;
    }

    /**
     * Implemented by the activity that saves the photo.
     */
    public interface PhotoSaveListener {
        /**
         * Receives the bytes and rotation unchanged, so the saver does the turning itself.
         */
        void savePhoto(byte[] photoData, int rotation);
    }
}
