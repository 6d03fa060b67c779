/*
 * Stores which option the user picked for one ad question: when the selection layout reports a
 * change, the picked position is written onto the question bean.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.widget.SelectedLayout;

class AdQuestionIndexListener implements SelectedLayout.OnSelectListener {
    final QuestionAdapter owner;
    final AdBeen.QuestionListBean bean;
    final SelectedLayout layout;

    AdQuestionIndexListener(QuestionAdapter questionAdapter, AdBeen.QuestionListBean questionListBean, SelectedLayout selectedLayout) {
        this.owner = questionAdapter;
        this.bean = questionListBean;
        this.layout = selectedLayout;
    }

    @Override
    public void onSelected(boolean selected) {
        // The selected flag is ignored and the layout's 0-based index is stored as 1-based. For
        // example, picking the first option (index 0) stores 1.
        bean.index = layout.getIndex() + 1;
    }
}
