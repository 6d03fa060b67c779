/*
 * Asks for one line of text under a title and input type chosen by the caller, then passes a
 * non-empty value to the host activity's NameListener and closes. newInstance stores both as
 * arguments, and initView applies them to the bound views. Submitting an empty field shows an
 * error on it and keeps the dialog open.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;

public class NameDialog extends BaseDialogFragment {
    @Bind(R.id.name_title)
    TextView nameTitle;
    @Bind(R.id.name_input)
    EditText nameInput;
    /**
     * Set on attach only when the host implements NameListener, and cleared on detach.
     */
    private NameListener listener;

    /**
     * inputType is passed straight to EditText.setInputType, so it must be an InputType flag
     * combination.
     */
    public static NameDialog newInstance(String title, int inputType) {
        NameDialog dialog = new NameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Stored under "key", the same name initView reads back.
        bundle.putInt("key", inputType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without NameListener has the dialog dismissed immediately, because nothing could
        // receive the value.
        if (activity instanceof NameListener) {
            listener = (NameListener) activity;
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, R.layout.dialog_name, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments, the title and input type keep their layout defaults.
        if (bundle != null) {
            nameTitle.setText(bundle.getString("title"));
            nameInput.setInputType(bundle.getInt("key"));
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // TextUtils.isEmpty treats only zero-length text as empty, so input made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setError("内容为空");
        } else {
            if (listener != null) {
                listener.onNameSubmitted(nameInput.getText().toString());
            }
            // Closes after a valid submit even when there is no listener.
            dismiss();
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public interface NameListener {
        void onNameSubmitted(String value);
    }

}
