/*
 * Shows a read-only summary of a TanedaBeen profile passed in through newInstance and, on submit,
 * sends the profile's fields to the server through ApiClient. initView reads the parcel back,
 * keeps it for submit, and fills the container with one styled TextView per line. Cancel only
 * dismisses, while submit leaves the next step to TanedaSubscriber.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseDialogFragment;
import com.raldelor.xunpao.data.TanedaBeen;
import com.raldelor.xunpao.util.Logger;

import java.util.HashMap;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 展示并提交个人信息
 */

public class TanedaDialog extends BaseDialogFragment {
    @Bind(R.id.inf_container)
    LinearLayout mInfoContainer;
    @Bind(R.id.cancel)
    Button mCancel;
    @Bind(R.id.submit)
    Button mSubmit;
    /**
     * Set in initView from the arguments; submit reads it, so submit depends on initView having
     * run first.
     */
    private TanedaBeen profile;

    public static TanedaDialog newInstance(TanedaBeen profile) {
        TanedaDialog dialog = new TanedaDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", profile);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateRounded(inflater, R.layout.dialog_taneda, container);
    }

    @Override
    protected void initView() {
        // Arguments must come from newInstance; without them getArguments() returns null and this
        // line throws.
        profile = getArguments().getParcelable("data");
        // Clearing first prevents rows from being added twice if initView runs again.
        mInfoContainer.removeAllViews();
        // Only the exact value "male" shows the male label, and any other value shows the female
        // one. Likewise marital_status 0 shows unmarried and any other number shows married.
        mInfoContainer.addView(createInfoView("性别：" + (profile.sex.equals("male") ? "男" : "女")));
        mInfoContainer.addView(createInfoView("生日：" + profile.birthday));
        mInfoContainer.addView(createInfoView("职业：" + profile.job));
        mInfoContainer.addView(createInfoView("年收入：" + profile.income));
        // The address is shown as text, but submit sends the province, city and area ids instead.
        mInfoContainer.addView(createInfoView("所在地区：" + profile.address));
        mInfoContainer.addView(createInfoView("婚姻状况：" + (profile.marital_status == 0 ? "未婚" : "已婚")));
    }

    public TextView createInfoView(String info) {
        TextView infoView = new TextView(getContext());
        infoView.setText(info);
        infoView.setTextColor(getResources().getColor(R.color.colorPrimary));
        infoView.setTextSize(14);
        // The same margin above and below each row spaces the lines evenly; there is no horizontal
        // padding.
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin);
        infoView.setPadding(0, margin, 0, margin);
        return infoView;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Keys follow the server's names: job is sent as "occupation", marital_status as
        // "is_married", and the ids and status as decimal strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", profile.sex);
        params.put("birthday", profile.birthday);
        params.put("occupation", profile.job);
        params.put("income", profile.income);
        params.put("province_id", String.valueOf(profile.province_id));
        params.put("city_id", String.valueOf(profile.city_id));
        params.put("area_id", String.valueOf(profile.area_id));
        params.put("is_married", String.valueOf(profile.marital_status));
        // Logs each pair before sending; HashMap iteration order is not defined.
        for (String key : params.keySet()) {
            Logger.log(key + "==" + params.get(key));
        }
        // The transformer from getLifecycleProvider ties the request to this dialog's lifecycle.
        // The call runs on an IO thread and delivers its result to TanedaSubscriber on the main
        // thread.
        ApiClient.getInstance().getService().submitTaneda(params)
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TanedaSubscriber(this));
    }
}
