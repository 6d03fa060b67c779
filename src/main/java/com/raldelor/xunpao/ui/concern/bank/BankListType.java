/*
 * Gson type token that captures List<WithdrawBeen>, so the card list can be parsed despite type
 * erasure.
 */
package com.raldelor.xunpao.ui.concern.bank;

import com.raldelor.xunpao.data.WithdrawBeen;

import java.util.List;

class BankListType extends com.google.gson.reflect.TypeToken<List<WithdrawBeen>> {
    final LoadBanksCallback owner;

    BankListType(LoadBanksCallback owner) {
        this.owner = owner;
    }
}
