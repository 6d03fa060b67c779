/*
 * Renders each ad question as a numbered title plus a row of up to three tappable options built in
 * code. An option is added only when its text (A, B or C) is non-empty. Each option gets an equal
 * share of the row and is coloured by its selected state. A per-row AdQuestionIndexListener, given
 * the adapter, the question bean and the layout, handles taps on the row.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.widget.SelectedLayout;

import java.util.List;

class QuestionAdapter extends BaseRecyclerAdapter<AdBeen.QuestionListBean> {

    final AdDialog dialog;
    final ColorStateList optionColors;

    QuestionAdapter(AdDialog dialog, List<AdBeen.QuestionListBean> list, int layout, ColorStateList optionColors) {
        super(list, layout);
        this.dialog = dialog;
        this.optionColors = optionColors;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, AdBeen.QuestionListBean data, int position) {
        // Numbering is position + 1, so the first question reads 1、 followed by its name.
        holder.setText(R.id.question, (position + 1) + "、" + data.name);

        SelectedLayout layout = holder.getView(R.id.select_layout);
        // A recycled holder still holds the previous question's options, so they are cleared
        // before rebuilding.
        layout.removeAllViews();

        AdBeen.QuestionListBean.OptionsBean options = data.options;

        if (!TextUtils.isEmpty(options.A)) {
            TextView option = new TextView(dialog.getContext());
            option.setClickable(true);
            option.setTextColor(optionColors);
            option.setText(String.format("a、%s", options.A));
            // Width 0 with weight 1 splits the row evenly among however many options exist; three
            // options get a third each, two get half each.
            layout.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!TextUtils.isEmpty(options.B)) {
            TextView option = new TextView(dialog.getContext());
            option.setClickable(true);
            option.setTextColor(optionColors);
            option.setText(String.format("b、%s", options.B));
            layout.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!TextUtils.isEmpty(options.C)) {
            TextView option = new TextView(dialog.getContext());
            option.setClickable(true);
            option.setTextColor(optionColors);
            option.setText(String.format("c、%s", options.C));
            layout.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        // A new listener on each bind keeps it tied to the current bean and layout.
        layout.setOnSelectClickListener(new AdQuestionIndexListener(this, data, layout));
    }
}
