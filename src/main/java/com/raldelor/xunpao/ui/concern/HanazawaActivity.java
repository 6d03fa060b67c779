/*
 * Recharge screen with a three-column grid of items and a target phone number. The number starts
 * as the online user's mobile and can be replaced by a contact picked in ContactsActivity or a
 * number typed in NameDialog; each path updates both the shown text and contact. Grid items come
 * from ContactsHelper and are handed to HanazawaListCallback.
 */
package com.raldelor.xunpao.ui.concern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.InputType;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.ContactsBeen;
import com.raldelor.xunpao.data.HanazawaBeen;
import com.raldelor.xunpao.ui.user.ContactsActivity;
import com.raldelor.xunpao.ui.user.dialogs.NameDialog;
import com.raldelor.xunpao.util.ContactsHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.util.ArrayList;

import me.oo.recyclerview.decorations.GridDecoration;

public class HanazawaActivity extends BaseActivity implements NameDialog.NameListener {
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.phone_text)
    TextView mPhone;

    /**
     * Stays null when no user is online, until a contact is picked or a number is entered.
     */
    ContactsBeen contact;
    /**
     * Created with an empty list before any view is bound; items arrive later through
     * HanazawaListCallback.
     */
    BaseRecyclerAdapter<HanazawaBeen> adapter = new RechargeItemAdapter(this, new ArrayList<>(), R.layout.item_hanazawa);

    @Override
    protected void initView() {
        User user = UserManager.getInstance().findOnlineUser();
        if (UserManager.isUserOnline(user)) {
            contact = new ContactsBeen(user.getMobile());
            mPhone.setText(user.getMobile());
        }

        mRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        // Left and top padding of 24 on the recycler match the decoration's spacing value of 24.
        mRecycler.addItemDecoration(new GridDecoration(24, 0));
        mRecycler.setHasFixedSize(true);
        mRecycler.setPadding(24, 24, 0, 0);
        mRecycler.setAdapter(adapter);

        // getHanazawaItems runs on the calling thread when just is built, so subscribeOn(io) moves
        // only the emission, not the item lookup.
        Observable.just(ContactsHelper.getHanazawaItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HanazawaListCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanazawa);
    }


    @OnClick(R.id.phone_list)
    public void phoneList() {
        // Request code 0x0a must match the case in onActivityResult.
        startActivityForResult(new Intent(getBaseContext(), ContactsActivity.class), 0x0a);
    }

    @OnClick(R.id.phone_text)
    public void phoneText() {
        NameDialog.newInstance("更换手机号", InputType.TYPE_CLASS_NUMBER)
                .show(getSupportFragmentManager(), "NameDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x0a:
                    // Replaces any contact set from the user or typed in, and the picked number
                    // becomes the shown text.
                    contact = data.getParcelableExtra("data");
                    mPhone.setText(contact.number);
            }
        }
    }

    @Override
    public void onNameSubmitted(String name) {
        mPhone.setText(name);
        // With no user online and no contact picked yet, the typed number becomes the contact.
        if (contact == null) contact = new ContactsBeen(name);
        // Overwrites the number even on an existing contact, so a typed number replaces a picked
        // one.
        contact.number = name;
    }
}
