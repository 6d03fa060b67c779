/*
 * Lets the user make a new avatar, either by shooting a photo with CameraActivity or by picking
 * one from the gallery, then runs the system crop action on it and hands the result to the host
 * activity. Storage permission is requested when the view is set up, and both buttons do nothing
 * until it is granted; the photo button then asks for camera permission. Both paths create a temp
 * file whose path sits in photoPath, crop into that file under CROP_PHOTO, and on success pass an
 * intent built by ImageLoader to AvatarListener.onAvatarReady before dismissing. A cancelled
 * result deletes that file.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;
import com.raldelor.xunpao.util.ImageLoader;
import com.raldelor.xunpao.util.Logger;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.oo.magiccamera.CameraActivity;

public class AvatarDialog extends BaseDialogFragment {
    /**
     * Set only when the host activity implements AvatarListener and cleared in onDetach, so every
     * use checks it for null first.
     */
    private AvatarListener listener;

    /**
     * 232 and 233 go to MPermissions and match the proxy's switch; 233 is also the camera's
     * activity request code, while 234 and 235 are used only as activity result codes.
     */
    private static final int REQUEST_STORAGE = 232;
    private static final int REQUEST_CAMERA = 233;
    private static final int CROP_PHOTO = 234;
    private static final int RESULT_PHOTO = 235;

    /**
     * Written by the storage permission callbacks; it gates both the photo and the gallery
     * buttons.
     */
    private boolean storageGranted;
    /**
     * Absolute path of the latest temp file from createImageFile. The camera writes into it and
     * every crop writes its output into it, so the CROP_PHOTO branch reads the result from here.
     * It is null until a file is made and reset to null after a cancel deletes the file.
     */
    private String photoPath;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that cannot receive the avatar gets the dialog dismissed at once.
        if (activity instanceof AvatarListener) {
            listener = (AvatarListener) activity;
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, R.layout.dialog_avatar, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth();
    }

    @Override
    protected void initView() {
        // The outcome comes back through onRequestPermissionsResult and reaches
        // onStoragePermissionGranted or onStoragePermissionDenied by way of the proxy's 232
        // branch.
        MPermissions.requestPermissions(this, REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the annotated grant or deny method for this
        // request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    Logger.log("拍照成功");
                    // The camera wrote into the file at photoPath; without a path there is nothing
                    // to crop, so the dialog closes with a toast.
                    if (TextUtils.isEmpty(photoPath)) {
                        App.showToast("未找到图片路径!");
                        dismiss();
                        return;
                    }
                    // Crop reads from and writes back to the same camera file, so the cropped
                    // image replaces the original photo. The crop app gets it as a shared
                    // content URI, with read and write granted.
                    Uri imgUri = photoUri();
                    //构建意图去选择剪裁
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // The crop app needs both grants to read the content URI and overwrite it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imgUri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("scale", true);
                    intent.putExtra("output", imgUri);
                    // The cropped image is read back from photoPath in the CROP_PHOTO branch, not
                    // from the returned intent.
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true); // no face detection
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                case CROP_PHOTO:
                    // ImageLoader.putImage fills an intent from the file at photoPath. Because the
                    // default is true, an intent without the "isNull" extra is also treated as a
                    // missing image.
                    Intent imgIntent = ImageLoader.putImage(photoPath, new Intent());
                    if (imgIntent.getBooleanExtra("isNull", true)) {
                        App.showToast("未找到图片!");
                        dismiss();
                    } else {
                        // dismiss runs either way, so a host that has already detached simply gets
                        // no callback.
                        if (listener != null) {
                            listener.onAvatarReady(imgIntent);
                        }
                        dismiss();
                    }
                    break;
                // Gallery pick: the chosen image stays where it is, and only the crop output goes
                // into a fresh temp file.
                case RESULT_PHOTO:
                    File photoFile = null;
                    try {
                        // createImageFile also sets photoPath, which photoUri below needs.
                        photoFile = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        App.showToast("未找到图片路径!");
                        dismiss();
                    }
                    if (photoFile != null) {
                        // The picked image's URI becomes the crop source.
                        Uri uri = data.getData();
                        //构建意图去选择剪裁
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        cropIntent.setDataAndType(uri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        cropIntent.putExtra("scale", true);
                        // Output goes to the new temp file, so the CROP_PHOTO branch finds the
                        // result at photoPath.
                        cropIntent.putExtra("output", photoUri());
                        cropIntent.putExtra("return-data", false);
                        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        cropIntent.putExtra("noFaceDetection", true); // no face detection
                        startActivityForResult(cropIntent, CROP_PHOTO);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Any cancelled result, whether from the camera, the crop or the gallery, removes
            // whatever file photoPath names. For a cancelled gallery pick that is the file from an
            // earlier attempt, if there is one.
            if (photoPath != null) {
                File file = new File(photoPath);
                // One try: photoPath is cleared only after a successful delete.
                if (file.exists()) {
                    if (file.delete()) {
                        photoPath = null;
                    }
                }
            }
        }
    }

    @OnClick(R.id.take_photo)
    public void takePhoto() {
        // Clicks made before storage is granted are ignored without feedback.
        if (storageGranted) {
            // Camera permission is requested on each click, and the result reaches
            // onCameraPermissionGranted or onCameraPermissionDenied.
            MPermissions.requestPermissions(this, REQUEST_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @OnClick(R.id.take_pictures)
    public void takePictures() {
        if (storageGranted) {
            // The picked image comes back in onActivityResult under RESULT_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, RESULT_PHOTO);
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @PermissionGrant(REQUEST_STORAGE)
    public void onStoragePermissionGranted() {
        storageGranted = true;
    }

    @PermissionDenied(REQUEST_STORAGE)
    public void onStoragePermissionDenied() {
        storageGranted = false;
        App.showToast("请求文件权限失败");
    }

    @PermissionGrant(REQUEST_CAMERA)
    public void onCameraPermissionGranted() {
        // The file is created before photoUri is called, because photoUri builds its URI from
        // photoPath. If creation fails, nothing is launched.
        File photoFile;
        Intent intent = new Intent(getContext(), CameraActivity.class);
        try {
            photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            App.showToast("创建图片存储路径失败！请确认是否插入SD卡！");
            return;
        }
        // The camera gets the file both as a content URI and as a raw path. Its result returns
        // under REQUEST_CAMERA, the same number used for the permission request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri());
        intent.putExtra("Path", photoPath);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The photo file as a content URI that other apps may be granted. The authority string must
     * match the FileProvider declared for the app, or getUriForFile throws.
     */
    private Uri photoUri() {
        // photoPath must be set first, since new File(null) throws a NullPointerException.
        return FileProvider.getUriForFile(getContext(), "com.raldelor.fileprovider", new File(photoPath));
    }

    @PermissionDenied(REQUEST_CAMERA)
    public void onCameraPermissionDenied() {
        App.showToast("请求相机权限失败");
    }

    /**
     * Creates an empty, uniquely named .jpg file in the app's external Pictures directory and
     * stores its path in photoPath for the URI and result steps.
     */
    private File createImageFile() throws IOException {
        File storageDir = getHostActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a random number between this prefix and the ".jpg" suffix, so two
        // calls in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();
        Logger.log(photoPath);
        return image;
    }

    @Override
    public void onDetach() {
        // Dropping the reference stops result handling from calling an activity that has gone; the
        // result branches check for null.
        listener = null;
        super.onDetach();
    }

    /**
     * These lifecycle overrides only log before deferring to the superclass.
     */
    @Override
    public void onPause() {
        Logger.log("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.log("onResume");
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        Logger.log("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy");
        super.onDestroy();
    }

    /**
     * The host activity must implement this; onAvatarReady receives the intent that
     * ImageLoader.putImage built from the cropped file.
     */
    public interface AvatarListener {

        void onAvatarReady(Intent imgInfo);

    }

}
