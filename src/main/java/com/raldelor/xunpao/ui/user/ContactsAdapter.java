/*
 * Recycler adapter for the contact picker. Each row shows a contact's name and number and gets its
 * own click listener carrying that row's contact, so a tap can hand it back to ContactsActivity.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.ContactsBeen;

import java.util.List;

final class ContactsAdapter extends BaseRecyclerAdapter<ContactsBeen> {
    final ContactsActivity activity;

    ContactsAdapter(ContactsActivity activity, List<ContactsBeen> items, int layout) {
        super(items, layout);

        this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, ContactsBeen item, int 
            position) {
        holder.setText(R.id.name, item.name);
        holder.setText(R.id.phone, item.number);

        holder.setOnClickListener(new ContactsClickListener(this, item));
    }
}
