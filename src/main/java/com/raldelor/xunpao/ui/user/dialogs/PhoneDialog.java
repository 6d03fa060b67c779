package com.raldelor.xunpao.ui.user.dialogs;

import com.raldelor.xunpao.R;

/**
 * Shows the customer service number and opens the dialer with it.
 */
public class PhoneDialog extends com.raldelor.xunpao.ui.home.dialogs.PhoneDialog {
    public PhoneDialog() {
        // Set in the constructor so both hold before onCreateView and call read them.
        layout = R.layout.dialog_phone_service;
        phone = R.string.own_service_phone;
    }
}
