/*
 * Shows a titled, single-column list of strings that come in the launching intent under the keys
 * title and data. onCreate sets the layout. The initView override then fills the title and wires
 * the recycler with a vertical layout, row dividers and a choice adapter that uses the platform's
 * one-line item layout.
 */
package com.raldelor.xunpao.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;

import java.util.ArrayList;

import me.oo.recyclerview.decorations.LinearDecoration;

public class YukinaActivity extends BaseActivity {

    @Bind(R.id.nav_title)
    TextView mTitle;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * 0x8A << 24 is an ARGB value: alpha 138 of 255 with zero RGB, a black about 54% opaque; the
     * shift makes the int negative, which is normal for colors.
     */
    int color = (0x8A << 24);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yukina);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        // getStringArrayListExtra returns null when the data extra is absent, and that null goes
        // straight to the adapter.
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");

        mRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Adds a divider between rows of the vertical list.
        mRecycler.addItemDecoration(new LinearDecoration(LinearLayoutManager.VERTICAL));
        // The adapter receives this activity, the strings and a platform layout with a single text
        // view per row.
        mRecycler.setAdapter(new YukinaChoiceAdapter(this, data, android.R.layout.simple_list_item_1));
    }
}
