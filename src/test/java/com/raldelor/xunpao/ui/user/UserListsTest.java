/*
 * Exercises the list screens reached from the user tab: messages, favourites, invited users and
 * the contact picker. Most tests sign in through Accounts, seed or check server data through the
 * same ApiService the app uses, open a screen with Robolectric and poll until its list fills;
 * Users lays the RecyclerView out so rows exist and presses dialog buttons. The server is
 * restarted mid-test to make the app's token unknown, and PhoneBook answers the contacts query so
 * the picker runs without a real address book.
 */
package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.ContactsBeen;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.home.AdActivity;
import com.raldelor.xunpao.ui.user.collect.CollectFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserListsTest extends ScreenTest {
    /**
     * Taken from ApiClient's singleton, so seeding and checks go through the same client the
     * screens use.
     */
    private final ApiService api = ApiClient.getInstance().getService();

    /** The phone's address book, answering the picker's query (columns: name, sort key, contact id, number). */
    public static class PhoneBook extends ContentProvider {
        /**
         * Selection, arguments and order are ignored and the same four rows come back every time;
         * each row has four values, so the projection must name exactly four columns or addRow
         * throws.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Li Lei", "li lei", 1, "13900000071"});
            // This row and the next have no name; the picker is expected to leave them out, which
            // is why two of the four rows are listed.
            cursor.addRow(new Object[]{null, "10086", 2, "10086"});
            cursor.addRow(new Object[]{null, null, 4, "10010"}); // no name, so no sort key
            cursor.addRow(new Object[]{"张三", "zhang san", 3, "13900000072"});
            return cursor;
        }

        /**
         * Returning true marks the provider as ready; the write methods answer nothing because
         * only query is used.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void messagesAreListedAndThenCountAsRead() throws Exception {
        Accounts.logIn("13900000031");
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        // The list is filled by an asynchronous reply, so both the row count and the stopped
        // spinner are polled.
        waitUntil(() -> activity.adapter.getItemCount() == 2 && !activity.mRefreshLayout.isRefreshing());
        TextView text = Users.row(activity.mRecycler, 0).findViewById(R.id.description);
        assertEquals("完善个人资料后即可参与广告答题。", text.getText().toString());
        // Opening the screen is expected to mark the messages read on the server, so the unread
        // count fetched afterwards is zero.
        assertEquals(0, api.getMessageCount().toBlocking().first().get("messageCount").getAsInt());
    }

    @Test
    public void favouritesListByTabAndLongPressRemoves() throws Exception {
        Accounts.logIn("13900000032");
        // Seeds one favourite on the server before the screen opens, so the first tab loads
        // exactly one row.
        api.collect("ad", "1").toBlocking().first();
        RuruActivity activity = Robolectric.setupActivity(RuruActivity.class);
        // The first fragment in the manager is taken to be the ads tab.
        CollectFragment ads = (CollectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ads.getView().findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(Users.row(list, 0));
        assertEquals(AdActivity.class.getName(), Users.started(activity));
        // the row rebound to a cover item (type 0) opens nothing
        HomeBeen cover = new HomeBeen();
        cover.type = "cover";
        // Rebinding the existing holder with a cover item changes what its click does without
        // touching the adapter's data; notifyItemChanged afterwards restores the real binding
        // before the long press.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ((BaseRecyclerAdapter<HomeBeen>) list.getAdapter()).bindItemData((BaseViewHolder) row, cover, 0);
        click(row.itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getAdapter().notifyItemChanged(0);

        // The long press opens a confirmation dialog; its positive button removes the favourite on
        // the server and then the row.
        Users.row(list, 0).performLongClick();
        Users.press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The server list is checked as well, so the removal must have reached the server and not
        // only the adapter.
        assertEquals(0, api.getCollectionList("ad", "1").toBlocking().first().getAsJsonArray("collectionList").size());

        api.collect("ad", "1").toBlocking().first();
        // loadData is called directly to pick up the favourite added after the screen opened.
        ads.loadData(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Users.row(list, 0).performLongClick();
        // Restarting between the long press and the confirm makes the removal fail on an unknown
        // token; the screen is expected to show the login dialog and keep the row.
        Users.restartServer();
        Users.press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void invitedUsersAreListedWithTheirCount() throws Exception {
        Accounts.logIn("13900000033");
        // The second account registers with the first one's invite code, so the first account has
        // exactly one invited user.
        Accounts.register("13900000034", api.getUserInfo("").toBlocking().first().get("icode").getAsString());
        SukuraActivity activity = Robolectric.setupActivity(SukuraActivity.class);
        waitUntil(() -> "1人".equals(activity.mCount.getText().toString()));
        TextView phone = Users.row(activity.mRecycler, 0).findViewById(R.id.phone);
        // The phone number is masked down to its first three and last four digits.
        assertEquals("139****0034", phone.getText().toString());
        assertFalse(activity.mRefreshLayout.isRefreshing());
    }

    @Test
    public void namedContactsAreListedAndTheTappedOneReturned() throws Exception {
        // Registering PhoneBook under the contacts authority routes the picker's query to it, and
        // the granted permission lets the activity read at once.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity activity = Robolectric.setupActivity(ContactsActivity.class);
        assertEquals(2, activity.mRecycler.getAdapter().getItemCount());
        click(Users.row(activity.mRecycler, 1));
        // Tapping a row ends the picker with RESULT_OK and the contact in the data extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContactsBeen picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // The prefix is the upper-case initial expected from the contact's sort key, zhang san
        // giving Z.
        assertEquals("张三 13900000072 Z", picked.name + " " + picked.number + " " + picked.prefix);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedContactsLeaveTheListEmpty() throws Exception {
        ContactsActivity activity = Robolectric.setupActivity(ContactsActivity.class);
        // -1 is PackageManager.PERMISSION_DENIED, so this simulates the user refusing the request.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertEquals("请求读取通讯录权限失败", ShadowToast.getTextOfLatestToast());
        // After a refusal the adapter still exists but holds no rows.
        assertEquals(0, activity.mRecycler.getAdapter().getItemCount());
    }
}
