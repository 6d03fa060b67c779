/*
 * Lets the user pick one of six withdrawal amounts and submit it for the account passed in the
 * "data" extra. select clears every amount button through DeselectAllAction, then selects the
 * tapped one, so one click leaves just that button selected. submit finds the selected position
 * and maps it to the amounts array. It then sends that amount with the card id and type, and the
 * reply goes to a WithdrawSubmitSubscriber on the main thread.
 */
package com.raldelor.xunpao.ui.concern;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.WithdrawBeen;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawSubmitActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_submit);
    }

    @Override
    protected void initView() {
        // The "data" extra must be present, because the next line reads its card field.
        withdrawData = getIntent().getParcelableExtra("data");
        mAccount.setText(withdrawData.card);
    }

    @Bind({R.id.gold_01, R.id.gold_02, R.id.gold_1, R.id.gold_2, R.id.gold_5, R.id.gold_10})
    List<Button> buttons;

    @Bind(R.id.account)
    TextView mAccount;


    @OnClick({R.id.gold_01, R.id.gold_02, R.id.gold_1, R.id.gold_2, R.id.gold_5, R.id.gold_10})
    public void select(Button v) {
        ButterKnife.apply(buttons, resetAction);
        v.setSelected(true);
    }

    /**
     * Indexed by position in buttons: gold_01 gives "10", gold_1 gives "100", gold_10 gives
     * "1000".
     */
    private String[] amounts = {"10", "20", "100", "200", "500", "1000"};

    private ButterKnife.Action<Button> resetAction = new DeselectAllAction(this);

    private WithdrawBeen withdrawData;

    @OnClick(R.id.submit)
    public void submit() {
        int selectPosition = -1;
        int buttonSize = buttons.size();
        for (int i = 0; i < buttonSize; i++) {
            if (buttons.get(i).isSelected()) {
                selectPosition = i;
                break;
            }
        }
        // A value of -1 means no button is selected, so no request is sent and a toast asks for a
        // choice first.
        if (selectPosition == -1) {
            Toast.makeText(getBaseContext(), "请先选择要提现的金额", Toast.LENGTH_SHORT).show();
        } else {
            ApiClient.getInstance().getService().withdraw(amounts[selectPosition], withdrawData.withdraw_card_id, withdrawData.type).compose(getActivity().bindToLifecycle()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawSubmitSubscriber(this));
        }
    }

}
