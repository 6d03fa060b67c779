package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.testing.ScreenTest;

import greendao.entity.User;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.oo.magiccamera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AvatarActivityTest extends ScreenTest {
    private AvatarActivity activity;

    private DialogFragment open(int container, String tag) {
        Users.click(activity.findViewById(container));
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private JsonObject serverProfile() {
        return ApiClient.getInstance().getService().getUserInfo("").toBlocking().first();
    }

    @Test
    public void pickedPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        User user = Users.signUp("13900000011");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(AvatarActivity.class);
        DialogFragment dialog = open(R.id.user_avatar_container, "avatar");
        Users.click(dialog.getView().findViewById(R.id.take_pictures));

        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);

        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        String avatar = serverProfile().get("avatar").getAsString();
        assertTrue(avatar, avatar.matches(".*/oss/avatar/" + user.getUserId() + "_\\d{4}(_\\d\\d){5}1\\.5\\.jpg"));
    }

    @Test
    public void nicknameChangesOnScreenAndOnServer() throws Exception {
        Users.signUp("13900000012");
        activity = Robolectric.setupActivity(AvatarActivity.class);
        DialogFragment dialog = open(R.id.user_name_container, "name");
        ((EditText) dialog.getView().findViewById(R.id.name_input)).setText("跑跑");
        Users.click(dialog.getView().findViewById(R.id.submit));
        waitUntil(() -> "跑跑".equals(activity.mName.getText().toString()));
        assertEquals("跑跑", serverProfile().get("name").getAsString());
    }

    @Test
    public void emptyNameIsRefusedAndDeniedStorageKeepsThePickerShut() throws Exception {
        Users.signUp("13900000013");
        activity = Robolectric.setupActivity(AvatarActivity.class);
        DialogFragment name = open(R.id.user_name_container, "name");
        Users.click(name.getView().findViewById(R.id.submit));
        assertEquals("内容为空", ((EditText) name.getView().findViewById(R.id.name_input)).getError().toString());
        assertTrue(name.isAdded());
        Users.click(name.getView().findViewById(R.id.cancel));

        DialogFragment avatar = open(R.id.user_avatar_container, "avatar");
        avatar.onRequestPermissionsResult(232, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("请求文件权限失败", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        Users.click(avatar.getView().findViewById(R.id.take_pictures));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(name.isAdded());
    }

    @Test
    public void cameraShotGoesToASharedFileThatACancelRemoves() throws Exception {
        Users.signUp("13900000014");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(AvatarActivity.class);
        Users.click(open(R.id.user_avatar_container, "avatar").getView().findViewById(R.id.take_photo));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.raldelor.fileprovider/"));
        File shot = new File(camera.getStringExtra("Path"));
        assertTrue(shot.exists());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertFalse(shot.exists());
    }
}
