/*
 * Loads the recharge options for HanazawaActivity. On success it parses the "info" array into
 * HanazawaBeen items and replaces the adapter's contents.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.HanazawaBeen;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.List;

class HanazawaListCallback extends ResponseSubscriber {
  final HanazawaActivity activity;

  HanazawaListCallback(HanazawaActivity activity) {
      this.activity = activity;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
      // The type token carries List<HanazawaBeen> so the element type survives erasure; a null
      // result leaves the current items untouched.
      List<HanazawaBeen> list = response.getList("info",new HanazawaListTypeToken(this).getType());
      if (list!=null){
        activity.adapter.setItems(list);
      }
    }
  }
