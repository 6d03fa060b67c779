package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.data.IncomeExpenseBeen;

import java.util.List;

// Captures the generic list type for JSON parsing.
class IncomeExpenseListTypeToken extends com.google.gson.reflect.TypeToken<List<IncomeExpenseBeen>> {
  final IncomeExpenseCallback outer;

  IncomeExpenseListTypeToken(IncomeExpenseCallback outer) {
      this.outer = outer;
    }
  }
