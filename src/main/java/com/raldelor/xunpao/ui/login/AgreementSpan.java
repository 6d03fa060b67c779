/*
 * Makes a tapped text range open RisaActivity with a title extra and a key extra. The key holds a
 * page URL built from the api_base_url string resource.
 */
package com.raldelor.xunpao.ui.login;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.RisaActivity;

class AgreementSpan extends ClickableSpan {
  final LoginActivity activity;

  AgreementSpan(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View widget) {
                // The options bundle is null, so this is a plain launch. The URL is the base URL
                // resource followed by a fixed path suffix.
                ActivityCompat.startActivity(activity.getActivity(), new Intent(activity.getBaseContext(), RisaActivity.class)
                        .putExtra("title", "服务协议")
                        .putExtra("key", activity.getString(R.string.api_base_url) + "official/services/view"), null);
            }
}
