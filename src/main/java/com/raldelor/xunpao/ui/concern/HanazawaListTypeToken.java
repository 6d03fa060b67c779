package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.data.HanazawaBeen;

import java.util.List;

// Captures the generic list type for JSON parsing.
class HanazawaListTypeToken extends com.google.gson.reflect.TypeToken<List<HanazawaBeen>> {
  final HanazawaListCallback outer;

  HanazawaListTypeToken(HanazawaListCallback outer) {
      this.outer = outer;
    }
  }
