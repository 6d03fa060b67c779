/*
 * Returns the tapped contact to the screen that started ContactsActivity. The contact goes into
 * the result Intent under the key "data" with RESULT_OK, and the activity then finishes.
 */
package com.raldelor.xunpao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raldelor.xunpao.data.ContactsBeen;

final class ContactsClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    final ContactsBeen contact;

    ContactsClickListener(ContactsAdapter adapter, ContactsBeen contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        result.putExtra("data", contact);

        adapter.activity.setResult(Activity.RESULT_OK, result);
        adapter.activity.finish();
    }
}
