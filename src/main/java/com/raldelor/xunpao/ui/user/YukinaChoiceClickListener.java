/*
 * Returns the tapped choice to the screen that started YukinaActivity. The string goes into the
 * result Intent under "data" with RESULT_OK, and the activity then finishes.
 */
package com.raldelor.xunpao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class YukinaChoiceClickListener implements View.OnClickListener {
    final YukinaChoiceAdapter adapter;
    final String value;

    YukinaChoiceClickListener(YukinaChoiceAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        result.putExtra("data", value);

        adapter.activity.setResult(Activity.RESULT_OK, result);
        adapter.activity.finish();
    }
}
