/*
 * Click handler whose onClick does nothing. NewsFragment attaches it to the parent of the
 * start-position view.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    EmptyClickListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public void onClick(View v) {

    }
}
