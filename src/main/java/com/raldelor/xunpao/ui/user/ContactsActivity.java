/*
 * Lists the phone's contacts after asking for read permission. initView sets up the list with an
 * empty adapter and requests permission under code 10. Once permission is granted, loadContacts
 * reads the phone rows sorted by sort key, turns each named row into an item with a section
 * letter, and replaces the adapter's items in one step. A refusal only shows a toast and leaves
 * the list empty.
 */
package com.raldelor.xunpao.ui.user;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.ContactsBeen;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

public class ContactsActivity extends BaseActivity {

    @Bind(R.id.recycler) RecyclerView mRecycler;
    /**
     * Created along with the activity and empty until loadContacts fills it, so the list can be
     * attached in initView before any data exists.
     */
    private BaseRecyclerAdapter<ContactsBeen> adapter =
            new ContactsAdapter(this, new ArrayList<>(), R.layout.item_contacts);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void initView() {

        mRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);

        // The adapter is attached before this request, so the empty list is already in place
        // however the permission result comes back.
        MPermissions.requestPermissions(this, 10, Manifest.permission.READ_CONTACTS);
    }

    @PermissionGrant(10) public void loadContacts() {
        // Rows come from the phone-number table, so a contact with two numbers yields two items.
        // Sorting by the primary sort key makes the section letters arrive in order.
        Cursor cursor =
                this.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                }, null, null,
                                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            ArrayList<ContactsBeen> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                //得到联系人姓名
                String displayName = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //得到联系人号码
                String number = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                int userId = cursor.getInt(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                // Index 1 is SORT_KEY_PRIMARY, the second column of the projection above, so
                // reordering the projection would change which column this reads.
                String prefix = getSectionLetter(cursor.getString(1));
                // Rows with no display name are skipped.
                if (displayName != null)
                    list.add(new ContactsBeen(displayName, number, prefix, userId));
            }
            // Closed once every row has been read, before the adapter gets the new list.
            cursor.close();
            adapter.setItems(list);
        }
    }

    @PermissionDenied(10) public void onContactsDenied() {
        App.showToast("请求读取通讯录权限失败");
    }

    /**
     * An empty or null sort key gives "#", like one that starts with a digit.
     */
    private static String getSectionLetter(final String sortLetter) {
        // For example, "zhang" gives "Z", while "émile" gives "É", which fails the [A-Z] check and
        // becomes "#".
        final String letter = TextUtils.isEmpty(sortLetter) ? "#" : sortLetter.substring(0, 1).toUpperCase();
        return !letter.matches("[A-Z]") ? "#" : letter;
    }
}
