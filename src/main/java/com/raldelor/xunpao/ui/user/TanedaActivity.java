/*
 * Profile form with six answers, each shown in one TextView of `tvs`. A tap on a row first checks
 * that a user is online and has not completed their info. It then opens a choice screen
 * (`YukinaActivity`) for sex, job, income or marital status, a date dialog for birthday, or the
 * address picker that the background loader builds. Choice-screen results arrive in
 * `onActivityResult` and are written into the matching TextView. Submit requires all six to be
 * non-empty, copies them into `profile`, marks it ok and shows `TanedaDialog`. Until that happens,
 * the back button and back key ask the user to confirm leaving.
 */
package com.raldelor.xunpao.ui.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.AddressBeen;
import com.raldelor.xunpao.data.TanedaBeen;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.ui.user.dialogs.TanedaDialog;
import com.raldelor.xunpao.util.ContactsHelper;
import greendao.entity.User;
import greendao.manager.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.oo.picker.OptionsPickerView;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 个人资料界面
 */

public class TanedaActivity extends BaseActivity {

    /**
     * Shared between `click`, which fills it and sets `isOk`, and `back` and `onKeyDown`, which
     * read `isOk` to decide whether to warn.
     */
    TanedaBeen profile = new TanedaBeen();

    @Bind(R.id.submit_container)
    View mSubmit;
    /**
     * Index i holds the answer of row `taneda_(i+1)`, and request code 11+i writes into index i.
     */
    @Bind({R.id.taneda_1_text
            , R.id.taneda_2_text
            , R.id.taneda_3_text
            , R.id.taneda_4_text
            , R.id.taneda_5_text
            , R.id.taneda_6_text})
    List<TextView> tvs;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than `RESULT_OK`, for example when the user backs out of the choice
        // screen, leaves the current text unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes 11 to 16 map onto indices 0 to 5. For example, the job screen
                // started with code 13 writes its chosen string into `tvs.get(2)`.
                case 11:
                    tvs.get(0).setText(data.getStringExtra("data"));
                    break;
                case 12:
                    tvs.get(1).setText(data.getStringExtra("data"));
                    break;
                case 13:
                    tvs.get(2).setText(data.getStringExtra("data"));
                    break;
                case 14:
                    tvs.get(3).setText(data.getStringExtra("data"));
                    break;
                case 15:
                    tvs.get(4).setText(data.getStringExtra("data"));
                    break;
                case 16:
                    tvs.get(5).setText(data.getStringExtra("data"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taneda);
    }


    @Override
    protected void initView() {
        // Loads the province, city and district lists in the background; addressPicker is built by
        // the loader, so a tap on taneda_5 before it finishes does nothing.
        ContactsHelper.load(getActivity(), "CHINA_CITY", new TanedaAddressLoader(this));
    }

    /**
     * Address data for `addressPicker`, filled by `TanedaAddressLoader`. The lists stay empty
     * until loading finishes.
     */
    ArrayList<AddressBeen> provinces = new ArrayList<>();
    ArrayList<ArrayList<AddressBeen>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<AddressBeen>>> districts = new ArrayList<>();
    OptionsPickerView<AddressBeen> addressPicker;

    /**
     * Fetches the user's info off the main thread and hands the result to `TanedaInfoCallback` on
     * the main thread. `bindToLifecycle` ends the subscription with the activity's lifecycle.
     */
    final void loadUserInfo() {
        ApiClient.getInstance().getService().getUserInfo("")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TanedaInfoCallback(this));
    }

    @OnClick(R.id.nav_back)
    @Override
    public void back() {
        // `isOk` becomes true only after a submit passes the all-fields check, so any earlier back
        // press is intercepted.
        if (!profile.isOk) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您还没有保存，选择'直接退出'将" +
                            "不保存之前的操作直接返回上一页；" +
                            "选择'继续完善'，完善后点击'提交'完成个人资料。")
                    .setNegativeButton("直接退出", new TanedaExitClickListener(this))
                    .setPositiveButton("继续完善", null)
                    .show();
        } else {
            // Saved profiles leave without a prompt.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows the same warning as `back()`. Returning true consumes the key, so the activity
        // stays open until the user picks '直接退出'.
        if (keyCode == KeyEvent.KEYCODE_BACK && !profile.isOk) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您还没有保存，选择'直接退出'将" +
                            "不保存之前的操作直接返回上一页；" +
                            "选择'继续完善'，完善后点击'提交'完成个人资料。")
                    .setNegativeButton("直接退出", new TanedaExitClickListener(this))
                    .setPositiveButton("继续完善", null)
                    .show();
            return true;
        }
        // Other keys, and the back key after a successful submit, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.taneda_1
            , R.id.taneda_2
            , R.id.taneda_3
            , R.id.taneda_4
            , R.id.taneda_5
            , R.id.taneda_6
            , R.id.submit})
    public void click(View view) {

        // Each row and the submit button are gated here. A logged-out user gets the login dialog
        // and no picker opens.
        final User lastUser = UserManager.getInstance().findOnlineUser();
        if (!UserManager.isUserOnline(lastUser)) {
            LoginDialog.newInstance().show(getSupportFragmentManager(), "LoginDialog");
            return;
        } else if (lastUser.isCompleteInfo()) {
            App.showToast("资料已完善，短期内无法更改");
            return;
        }

        Intent intent = null;
        switch (view.getId()) {
            case R.id.taneda_1:
                ArrayList<String> sexes = new ArrayList<>();
                sexes.add("男");
                sexes.add("女");
                intent = new Intent(getBaseContext(), YukinaActivity.class)
                        .putExtra("title", "选择性别")
                        .putStringArrayListExtra("data", sexes);
                // Code 11 routes the chosen sex to `tvs.get(0)` in `onActivityResult`.
                ActivityCompat.startActivityForResult(getActivity(), intent, 11, null);
                break;
            case R.id.taneda_2:
                // The dialog opens on today's date. `Calendar.MONTH` is zero-based, which is the
                // month form `DatePickerDialog` expects, so no adjustment is needed.
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                new DatePickerDialog(getActivity(), new TanedaBirthdayPickerListener(this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                        .show();
                break;
            case R.id.taneda_3:
                ArrayList<String> jobs = new ArrayList<>();
                jobs.add("事业单位/公务员/政府工作人员");
                jobs.add("专业人士（如教师/医生/律师等）");
                jobs.add("自由职业者（如作家/艺术家/摄影等）");
                jobs.add("企业中、高层");
                jobs.add("企业普通职员");
                jobs.add("个人户/商贩");
                jobs.add("服务业人员（餐饮/司机/售货员等）");
                jobs.add("学生");
                intent = new Intent(getBaseContext(), YukinaActivity.class)
                        .putExtra("title", "选择职业")
                        .putStringArrayListExtra("data", jobs);
                ActivityCompat.startActivityForResult(getActivity(), intent, 13, null);
                break;
            case R.id.taneda_4:
                ArrayList<String> incomes = new ArrayList<>();
                incomes.add("5万以内");
                incomes.add("5-15万");
                incomes.add("15-30万");
                incomes.add("30-50万");
                incomes.add("50万以上");
                intent = new Intent(getBaseContext(), YukinaActivity.class)
                        .putExtra("title", "选择收入")
                        .putStringArrayListExtra("data", incomes);
                ActivityCompat.startActivityForResult(getActivity(), intent, 14, null);
                break;
            case R.id.taneda_5:
                // `addressPicker` is null until the address loader finishes, so an early tap is
                // silently ignored.
                if (addressPicker != null) addressPicker.show();
                break;
            case R.id.taneda_6:
                ArrayList<String> maritalStatuses = new ArrayList<>();
                maritalStatuses.add("未婚");
                maritalStatuses.add("已婚");
                intent = new Intent(getBaseContext(), YukinaActivity.class)
                        .putExtra("title", "选择婚姻状况")
                        .putStringArrayListExtra("data", maritalStatuses);
                ActivityCompat.startActivityForResult(getActivity(), intent, 16, null);
                break;
            // Only the submit button reaches this branch, because every other bound id has its own
            // case.
            default:
                if (TextUtils.isEmpty(tvs.get(0).getText())
                        || TextUtils.isEmpty(tvs.get(1).getText())
                        || TextUtils.isEmpty(tvs.get(2).getText())
                        || TextUtils.isEmpty(tvs.get(3).getText())
                        || TextUtils.isEmpty(tvs.get(4).getText())
                        || TextUtils.isEmpty(tvs.get(5).getText())) {
                    App.showToast("填完所有个人资料才能提交!");
                    // A failed check resets `isOk`, so back keeps prompting.
                    profile.isOk = false;
                } else {

                    // `isOk` is true from here on, so back no longer prompts, even if the dialog
                    // below is dismissed.
                    profile.isOk = true;
                    // Any text other than exactly "男" becomes "female".
                    profile.sex = tvs.get(0).getText().toString().equals("男") ? "male" : "female" ;
                    profile.birthday = tvs.get(1).getText().toString();
                    profile.job = tvs.get(2).getText().toString();
                    profile.income = tvs.get(3).getText().toString();
                    profile.address = tvs.get(4).getText().toString();
                    // "已婚" maps to 1, and anything else maps to 0.
                    profile.marital_status = tvs.get(5).getText().toString().equals("已婚") ? 1 : 0;
                    TanedaDialog.newInstance(profile)
                            .show(getSupportFragmentManager(), "TanedaDialog");
                }
                break;
        }
    }

}
