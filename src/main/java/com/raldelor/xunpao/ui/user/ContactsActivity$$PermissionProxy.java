/*
 * Dispatches contact-permission results for ContactsActivity. When request code 10 is granted it
 * loads the contacts, and when denied it calls the failure handler; other codes are ignored.
 * needShowRationale returns false for every code, so no rationale is ever shown.
 */
package com.raldelor.xunpao.ui.user;

import com.zhy.m.permission.PermissionProxy;

public class ContactsActivity$$PermissionProxy implements PermissionProxy<ContactsActivity> {

    @Override
    public void grant(ContactsActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.loadContacts();
                break;
        }
    }

    @Override
    public void denied(ContactsActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.onContactsDenied();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        }
        return false;
    }

    @Override
    public void rationale(ContactsActivity target, int requestCode) {
        switch (requestCode) {
        }
    }
}
