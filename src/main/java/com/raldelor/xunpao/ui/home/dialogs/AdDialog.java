/*
 * Shows an ad's questions in a list, lets the user pick one option per question and submits the
 * answers. The questions and the ad id arrive through fragment arguments set in newInstance.
 * onViewCreated binds the views and installs a QuestionAdapter, and the selections are read from
 * each bean's index field at submit time. Submitting checks that every question is answered and
 * groups the answers into test and survey objects keyed by question id. It then sends them on an
 * IO thread, with the result delivered to AdRequestCallback on the main thread.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseDialogFragment;
import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.util.JsonHelper;
import com.raldelor.xunpao.util.Logger;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdDialog extends BaseDialogFragment {

    @Bind(R.id.issue_recycler)
    RecyclerView mRecycler;

    private ArrayList<AdBeen.QuestionListBean> questions;
    private String ad_id;

    /**
     * Arguments survive fragment recreation, unlike plain fields; the list must hold Parcelable
     * beans.
     */
    public static AdDialog newInstance(ArrayList<AdBeen.QuestionListBean> issues, String ad_id) {
        AdDialog dialog = new AdDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("issues", issues);
        args.putString("ad_id", ad_id);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A transparent window background lets the layout's own shape show in place of the theme's
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_ad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before mRecycler is used below; onDestroyView undoes it.
        ButterKnife.bind(this, view);

        questions = getArguments().getParcelableArrayList("issues");
        ad_id = getArguments().getString("ad_id");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure lets the list take the height of its content inside the dialog.
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(layoutManager);
        // State lists match from top to bottom: selected options take the primary colour, all
        // others the secondary text colour, and the empty last set is the fallback.
        ColorStateList optionColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.secondary_text), getResources().getColor(R.color.secondary_text)});
        mRecycler.setAdapter(new QuestionAdapter(this, questions, R.layout.item_ad, optionColors));

    }

    @Override
    public void onDestroyView() {
        // Unbinding before super drops the view references when the view is destroyed while the
        // fragment lives on.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // With no questions loaded, submit does nothing.
        if (questions != null) {
            boolean hasError = false;
            for (AdBeen.QuestionListBean bean : questions) {
                // An index of 0 means unanswered; a single such question blocks the whole
                // submission with a toast.
                if (bean.index == 0) {
                    hasError = true;
                    break;
                }
            }
            if (hasError) {
                App.showToast("请回答完所有问题再提交");
                return;
            }

            JsonObject answerData = new JsonObject();

            JsonObject test = new JsonObject();
            JsonObject survey = new JsonObject();
            answerData.add("test", test);
            answerData.add("survey", survey);

            // Only type "test" goes under test; any other type goes under survey. For example,
            // question 7 of type test answered with index 2 adds "7":"B" under test.
            for (AdBeen.QuestionListBean bean : questions) {
                if (TextUtils.equals(bean.type, "test")) {
                    test.addProperty(String.valueOf(bean.question_id), indexToLetter(bean.index));
                } else {
                    survey.addProperty(String.valueOf(bean.question_id), indexToLetter(bean.index));
                }
            }

            Logger.log(JsonHelper.JsonParser.toJson(answerData));

            // The answers are sent as a JSON string along with the ad id; the call runs on the IO
            // scheduler and AdRequestCallback runs on the main thread.
            ApiClient.getInstance().getService()
                    .submitAdAnswer(JsonHelper.JsonParser.toJson(answerData), ad_id)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdRequestCallback(this));
        }
    }

    // Selected option index 1, 2, 3 maps to answer letter A, B, C
    private String indexToLetter(int index) {
        // Any other value, including 0 or 4, becomes C, so 0 has to be rejected first, as submit
        // does.
        return (index == 1 ? "A" : (index == 2 ? "B" : "C"));
    }
}
