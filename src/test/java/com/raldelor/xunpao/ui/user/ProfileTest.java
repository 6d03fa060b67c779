/*
 * Tests the avatar and nickname screen and the profile form against the stub ApiServer, checking
 * results both on screen and through a direct getUserInfo request. The avatar tests feed results
 * back to AvatarActivity with receiveResult. A gallery pick leads to a crop request whose output
 * is a FileProvider content URI, and the file written there is uploaded. The form tests step
 * through TanedaActivity's rows, answering each list row through a YukinaActivity built from the
 * started intent. They then check the confirm dialog, the saved values and the read-only state.
 */
package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.testing.ScreenTest;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import me.oo.magiccamera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screens: avatar and nickname (AvatarActivity), and the profile form (TanedaActivity). */
public class ProfileTest extends ScreenTest {
    /**
     * Each test sets the one it uses before calling the helpers: open() reads avatar, and
     * openTaneda() and choose() read taneda.
     */
    private AvatarActivity avatar;
    private TanedaActivity taneda;

    /** FileProvider keeps an authority's folders for the whole process; each test here has folders of its own. */
    @Before
    public void forgetSharedFolders() throws Exception {
        // The map is private and static, so it is reached by reflection and cleared in place; the
        // field name has to match the support library's.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Taps the container and returns the dialog it shows under tag, or null if no such fragment
     * was added.
     */
    private DialogFragment open(int container, String tag) {
        click(avatar.findViewById(container));
        return (DialogFragment) avatar.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private JsonObject serverProfile() {
        // Reads the profile straight from the server, independent of what the screen shows.
        return ApiClient.getInstance().getService().getUserInfo("").toBlocking().first();
    }

    @Test
    public void pickedPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        User user = Accounts.logIn("13900000011");
        // Storage is granted first so take_pictures goes straight to the picker; the third test
        // shows a denial keeps it shut.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        avatar = Robolectric.setupActivity(AvatarActivity.class);
        click(open(R.id.user_avatar_container, "avatar").getView().findViewById(R.id.take_pictures));

        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back a gallery URI as the picker's result, which makes the activity start the crop
        // request.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output"); // shared with the crop app as content, not as a file
        assertTrue(output.toString().startsWith("content://com.raldelor.fileprovider/pictures/"));
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The output's last path segment names the file in the app's external Pictures folder, so
        // the test writes a 60x40 JPEG there in place of the crop app.
        File out = new File(avatar.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // The crop result carries no data; the picture is taken from the output file written
        // above.
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, null);

        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(avatar.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        String avatar = serverProfile().get("avatar").getAsString();
        // Expected name: user id, underscore, four digits and five underscore-joined two-digit
        // groups, then 1.5.jpg; the string itself is the failure message.
        assertTrue(avatar, avatar.matches(".*/oss/avatar/" + user.getUserId() + "_\\d{4}(_\\d\\d){5}1\\.5\\.jpg"));
    }

    @Test
    public void nicknameChangesOnScreenAndOnServer() throws Exception {
        Accounts.logIn("13900000012");
        avatar = Robolectric.setupActivity(AvatarActivity.class);
        DialogFragment dialog = open(R.id.user_name_container, "name");
        ((EditText) dialog.getView().findViewById(R.id.name_input)).setText("跑跑");
        click(dialog.getView().findViewById(R.id.submit));
        // The name label changing shows the update round trip finished, so the server is read only
        // after it.
        waitUntil(() -> "跑跑".equals(avatar.mName.getText().toString()));
        assertEquals("跑跑", serverProfile().get("name").getAsString());
    }

    @Test
    public void emptyNameIsRefusedAndDeniedStorageKeepsThePickerShut() throws Exception {
        Accounts.logIn("13900000013");
        avatar = Robolectric.setupActivity(AvatarActivity.class);
        DialogFragment name = open(R.id.user_name_container, "name");
        click(name.getView().findViewById(R.id.submit));
        assertEquals("内容为空", ((EditText) name.getView().findViewById(R.id.name_input)).getError().toString());
        // The refused dialog stays added; cancel then dismisses it, which the last assertion
        // checks.
        assertTrue(name.isAdded());
        click(name.getView().findViewById(R.id.cancel));

        DialogFragment picker = open(R.id.user_avatar_container, "avatar");
        // Gives the picker dialog a denied storage result (-1 is
        // PackageManager.PERMISSION_DENIED).
        picker.onRequestPermissionsResult(232, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("请求文件权限失败", ShadowToast.getTextOfLatestToast());
        // Drains that entry so the assertNull below sees only what the tap starts.
        shadowOf(avatar).getNextStartedActivity(); // the system's permission prompt
        click(picker.getView().findViewById(R.id.take_pictures));
        assertNull(shadowOf(avatar).getNextStartedActivity());
        assertFalse(name.isAdded());
    }

    @Test
    public void cameraShotGoesToASharedFileThatACancelRemoves() throws Exception {
        Accounts.logIn("13900000014");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        avatar = Robolectric.setupActivity(AvatarActivity.class);
        click(open(R.id.user_avatar_container, "avatar").getView().findViewById(R.id.take_photo));
        Intent camera = shadowOf(avatar).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera gets a FileProvider content URI as output, and in the Path extra the plain
        // file path checked below.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.raldelor.fileprovider/"));
        File shot = new File(camera.getStringExtra("Path"));
        assertTrue(shot.exists());
        // A cancelled shot must not leave the file created for it behind.
        shadowOf(avatar).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertFalse(shot.exists());
    }

    private void openTaneda() throws Exception {
        taneda = Robolectric.setupActivity(TanedaActivity.class);
        waitUntil(() -> taneda.profile.address != null); // the address list and then the profile are in
    }

    /** Taps the row, then picks the option at index in the YukinaActivity it opens, and hands the choice back. */
    private void choose(int row, int index, String title) {
        click(taneda.findViewById(row));
        Intent asked = shadowOf(taneda).getNextStartedActivity();
        YukinaActivity yukina = Robolectric.buildActivity(YukinaActivity.class, asked).setup().get();
        assertEquals(title, yukina.mTitle.getText().toString());
        click(Users.row(yukina.mRecycler, index));
        assertTrue(yukina.isFinishing());
        // Passes YukinaActivity's result code and intent back to taneda as the result of the
        // request that opened it.
        shadowOf(taneda).receiveResult(asked, shadowOf(yukina).getResultCode(), shadowOf(yukina).getResultIntent());
    }

    @Test
    public void filledProfileIsConfirmedSubmittedAndThenReadOnly() throws Exception {
        Accounts.logIn("13900000021");
        openTaneda();
        choose(R.id.taneda_1, 0, "选择性别");
        click(taneda.findViewById(R.id.taneda_2));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 reaches the server as 01.
        date.updateDate(1990, 0, 5);
        Users.press(DialogInterface.BUTTON_POSITIVE);
        choose(R.id.taneda_3, 7, "选择职业");
        choose(R.id.taneda_4, 1, "选择收入");
        click(taneda.findViewById(R.id.taneda_5));
        // Accepts the area dialog as shown; the area the server stores below comes from this step.
        Users.press(DialogInterface.BUTTON_POSITIVE);
        choose(R.id.taneda_6, 1, "选择婚姻状况");

        click(taneda.findViewById(R.id.submit));
        DialogFragment confirm = (DialogFragment) taneda.getSupportFragmentManager().findFragmentByTag("TanedaDialog");
        // The confirm dialog lists one row per field, six in all.
        assertEquals(6, ((LinearLayout) confirm.getView().findViewById(R.id.inf_container)).getChildCount());
        click(confirm.getView().findViewById(R.id.submit));
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(taneda.isFinishing());
        // Submitting updates the local user record as well as the server's.
        assertTrue(UserManager.getInstance().findOnlineUser().isCompleteInfo());

        JsonObject info = serverProfile();
        assertEquals("male", info.get("sex").getAsString());
        assertEquals("1990-01-05", info.get("birthday").getAsString());
        assertEquals(110101, info.get("area_id").getAsLong());
        // Reopening loads the saved profile; a complete one leaves submit invisible and answers
        // row taps with a toast.
        openTaneda();
        // tvs holds the row labels in row order, so index 2 is the job row and 4 the area row.
        waitUntil(() -> "学生".equals(taneda.tvs.get(2).getText().toString()));
        assertEquals("北京市\t北京市\t东城区", taneda.tvs.get(4).getText().toString());
        assertEquals("已婚", taneda.tvs.get(5).getText().toString());
        assertEquals(View.INVISIBLE, taneda.mSubmit.getVisibility());
        click(taneda.findViewById(R.id.taneda_1));
        assertEquals("资料已完善，短期内无法更改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsavedBackAsksFirstAndGapsBlockSubmit() throws Exception {
        Accounts.logIn("13900000022");
        openTaneda();
        click(taneda.findViewById(R.id.submit));
        assertEquals("填完所有个人资料才能提交!", ShadowToast.getTextOfLatestToast());

        // onKeyDown returns true for back, consuming it and showing a confirm dialog instead of
        // closing.
        assertTrue(taneda.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(taneda.findViewById(R.id.nav_back));
        Users.press(DialogInterface.BUTTON_POSITIVE); // 继续完善
        assertFalse(taneda.isFinishing());
        click(taneda.findViewById(R.id.nav_back));
        Users.press(DialogInterface.BUTTON_NEGATIVE); // 直接退出
        assertTrue(taneda.isFinishing());
    }

    @Test
    public void loggedOutRowsOpenTheLoginDialog() throws Exception {
        taneda = Robolectric.setupActivity(TanedaActivity.class);
        // The wait needs both the profile object and the login toast, so the refused load has
        // finished before a row is tapped.
        waitUntil(() -> taneda.profile != null && "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        click(taneda.findViewById(R.id.taneda_3));
        assertNotNull(taneda.getSupportFragmentManager().findFragmentByTag("LoginDialog"));
    }
}
