/*
 * Collects one non-empty text value under a caller-given title and input type and reports it to
 * the host activity's RegisterListener, then closes. The title and input type travel as fragment
 * arguments from newInstance to initView. An empty submit marks the field with an error and leaves
 * the dialog open.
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

public class RegisterDialog extends BaseDialogFragment {
    @Bind(R.id.name_title)
    TextView nameTitle;
    @Bind(R.id.name_input)
    EditText nameInput;
    /**
     * Holds the host only when it implements RegisterListener; it is reset to null in onDetach.
     */
    private RegisterListener listener;

    /**
     * inputType becomes the EditText input type, so an InputType flag combination is expected.
     */
    public static RegisterDialog newInstance(String title, int inputType) {
        RegisterDialog dialog = new RegisterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // initView reads this back under the same "key" name.
        bundle.putInt("key", inputType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement RegisterListener, the dialog closes right away, since no
        // one could receive the value.
        if (activity instanceof RegisterListener) {
            listener = (RegisterListener) activity;
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, R.layout.dialog_register, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // A dialog created without arguments keeps the title and input type from its layout.
        if (bundle != null) {
            nameTitle.setText(bundle.getString("title"));
            nameInput.setInputType(bundle.getInt("key"));
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only zero-length text counts as empty here; whitespace passes through to the listener.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setError("内容为空");
        } else {
            if (listener != null) {
                listener.onRegisterSubmitted(nameInput.getText().toString());
            }
            // dismiss follows every valid submit, whether a listener was set or not.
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

    public interface RegisterListener {
        void onRegisterSubmitted(String value);
    }

}
