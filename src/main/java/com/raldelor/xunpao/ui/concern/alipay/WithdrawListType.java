/*
 * Gson type token for List<WithdrawBeen>, so the account list can be read with its element type
 * kept despite erasure.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import com.raldelor.xunpao.data.WithdrawBeen;

import java.util.List;

class WithdrawListType extends com.google.gson.reflect.TypeToken<List<WithdrawBeen>> {
  final LoadCardsCallback owner;

  WithdrawListType(LoadCardsCallback owner) {
    super();
    this.owner = owner;
  }
}
