/*
 * Wires the add-account screen's views to its fields and clicks. bind looks up the complete button
 * and the three input fields, and hooks the complete button to complete through a debounced
 * listener. It hooks the back button to back only if the layout has one, and unbind clears the
 * four field references.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class AddBankAccountActivity$$ViewBinder<T extends AddBankAccountActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A required lookup fails at bind time with the given description if the layout lacks the
        // id, so every view here except nav_back must exist.
        view = finder.findRequiredView(source, R.id.nav_complete, "field 'navComplete' and method 'complete'");
        target.navComplete = finder.castView(view, R.id.nav_complete, "field 'navComplete'");
        view.setOnClickListener(new CompleteClickListener(this, target));
        target.account = finder.castView(finder.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
        target.bankAddress = finder.castView(finder.findRequiredView(source, R.id.bank_address, "field 'bankAddress'"), R.id.bank_address, "field 'bankAddress'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");

        view = finder.findOptionalView(source, R.id.nav_back, null);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this, target));
        }
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.navComplete = null;
        target.account = null;
        target.bankAddress = null;
        target.name = null;
    }
}
