/*
 * Gson type token that captures List<SukuraBeen>, so the data callback can parse the userList
 * array into a typed list.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.data.SukuraBeen;

import java.util.List;

class SukuraListTypeToken extends com.google.gson.reflect.TypeToken<List<SukuraBeen>> {
  final SukuraDataCallback parent;

  SukuraListTypeToken(SukuraDataCallback target) {
    parent = target;
  }
}
