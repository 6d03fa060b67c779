package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.ContactsBeen;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.MainActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class InviteAndContactsTest extends ScreenTest {
    /** The phone's address book: three numbers, one of them without a name. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : new Object[][]{{"Li Lei", "li lei", 1, "13900000071"}, {null, "10086", 2, "10086"},
                    {"张三", "zhang san", 3, "13900000072"}}) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void inviteCodeFromTheUserTabIsShownAndShared() throws Exception {
        Users.signUp("13900000073");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        EventBus.getDefault().post(new BottomMenuEvent(2));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null);
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        waitUntil(() -> "用户0073".equals(user.mName.getText().toString()));
        Users.click(user.getView().findViewById(R.id.user_qrcode));

        AyaneActivity ayane = Robolectric.buildActivity(AyaneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("100002", ayane.mContent.getText().toString());
        Users.click(ayane.findViewById(R.id.share));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("讯跑邀请码", shadowOf(panel).getTitle().toString());
        shadowOf(panel).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAreListedAndTheTappedOneReturned() throws Exception {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity activity = Robolectric.setupActivity(ContactsActivity.class);
        TextView name = Users.row(activity.mRecycler, 1).findViewById(R.id.name);
        assertEquals("张三", name.getText().toString());
        assertEquals(2, activity.mRecycler.getAdapter().getItemCount());
        Users.click(Users.row(activity.mRecycler, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContactsBeen picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("13900000072", picked.number);
        assertEquals("Z", picked.prefix);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedContactsLeaveTheListEmpty() throws Exception {
        ContactsActivity activity = Robolectric.setupActivity(ContactsActivity.class);
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertEquals("请求读取通讯录权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mRecycler.getAdapter().getItemCount());
    }
}
