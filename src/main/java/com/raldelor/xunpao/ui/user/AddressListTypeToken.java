/*
 * Gson type token that captures List<AddressBeen>, so the address loader can parse JSON into a
 * typed list.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.data.AddressBeen;

import java.util.List;

class AddressListTypeToken extends com.google.gson.reflect.TypeToken<List<AddressBeen>> {
  final TanedaAddressLoader parent;

  AddressListTypeToken(TanedaAddressLoader target) {
    parent = target;
  }
}
