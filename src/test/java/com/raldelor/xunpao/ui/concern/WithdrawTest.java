/*
 * Android UI tests, run under Robolectric, that drive the wallet's withdrawal screens against the
 * server API and check what each screen shows and what the server then holds. Small helpers fill
 * fields, read the rows of a screen's `R.id.recycler` list and press the positive button of the
 * latest dialog. Each test logs in or sets up server state itself, then walks a chain of screens:
 * real-name check, withdraw menu, Alipay or bank account lists, the submit form and the phone-bill
 * top-up. Screens are reached by clicking and then taking the next started activity. Results
 * travel back through `returnTo`, and assertions read toasts, results and server balances.
 */
package com.raldelor.xunpao.ui.concern;

import static com.raldelor.xunpao.ui.concern.Wallet.api;
import static com.raldelor.xunpao.ui.concern.Wallet.next;
import static com.raldelor.xunpao.ui.concern.Wallet.returnTo;
import static com.raldelor.xunpao.ui.concern.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.data.ContactsBeen;
import com.raldelor.xunpao.data.WithdrawBeen;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.concern.alipay.AddAlipayAccountActivity;
import com.raldelor.xunpao.ui.concern.alipay.WithdrawAliPayActivity;
import com.raldelor.xunpao.ui.concern.bank.AddBankAccountActivity;
import com.raldelor.xunpao.ui.concern.bank.WithdrawBankActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;
import com.raldelor.xunpao.ui.user.ContactsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends ScreenTest {
    /**
     * The real-name check accepts this number in these tests.
     */
    static final String ID_CARD = "11010519491231002X";

    static void fill(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static View row(Activity a, int position) {
        // `findViewHolderForAdapterPosition` returns null for rows that are not laid out, so
        // callers wait for the row count and idle before calling this.
        return ((RecyclerView) a.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a) {
        // Reads the adapter's count rather than the child views, so it reflects loaded data even
        // before layout.
        return ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /**
     * Assumes the latest dialog is a support `AlertDialog`; the cast fails on any other kind.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static WithdrawActivity withdraw() {
        // Starts the menu with whatever login state the test has set; nothing is logged in here.
        return Robolectric.setupActivity(WithdrawActivity.class);
    }

    /** A verified user with one alipay account, as the real-name and add-account screens leave it. */
    static void verifiedWithAccount() throws Exception {
        // The real-name record and the Alipay account are made by blocking API calls, not through
        // the screens, so tests that need them skip both forms.
        Accounts.logIn(Wallet.MOBILE);
        api().verifyRealName("张三", ID_CARD).toBlocking().single();
        api().addWithdrawCard("alipay", "张三", "zhang@example.com", "").toBlocking().single();
    }

    @Test
    public void realNameCheckLeadsToWithdraw() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // The wallet's rule button is the way into the real-name check for a user who has not yet
        // been verified.
        View wallet = Wallet.openWallet().getView();
        click(wallet.findViewById(R.id.rule));
        // The activity start happens after an asynchronous answer, so the test waits until one is
        // queued before taking it.
        waitUntil(() -> shadowOf(Wallet.main.get()).peekNextStartedActivity() != null);
        final CheckInfoActivity check = next(Wallet.main.get(), CheckInfoActivity.class);
        fill(check, R.id.realname, "张三");
        fill(check, R.id.idcard, ID_CARD);
        // The submit action sits in the window's decor view, not in the content view, so it is
        // looked up there.
        click(check.getWindow().getDecorView().findViewById(R.id.nav_submit));
        waitUntil(check::isFinishing);
        assertEquals("实名成功", ShadowToast.getTextOfLatestToast());
        // A successful check both finishes itself and starts the withdraw menu.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        // Once the user is verified, the same button goes straight to the withdraw menu instead of
        // the check.
        click(wallet.findViewById(R.id.rule));
        waitUntil(() -> shadowOf(Wallet.main.get()).peekNextStartedActivity() != null);
        next(Wallet.main.get(), WithdrawActivity.class);
    }

    @Test
    public void checkInfoRefusesBadInputBeforeAnyCall() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        CheckInfoActivity check = Robolectric.setupActivity(CheckInfoActivity.class);
        View root = check.getWindow().getDecorView();
        click(root.findViewById(R.id.nav_submit));
        // An empty name is refused first, with the error set on the field.
        assertEquals("姓名为空", check.realname.getError().toString());
        fill(check, R.id.realname, "张三");
        // This number differs from `ID_CARD` only in its final character, and the form refuses it
        // as badly formatted.
        fill(check, R.id.idcard, "110105194912310021");
        click(root.findViewById(R.id.nav_submit));
        assertEquals("身份证号格式不正确", check.idcard.getError().toString());
        // The sleep and idle give any stray request time to land, so the two checks below would
        // catch a call made despite the refusal.
        Thread.sleep(300);
        idle();
        assertFalse(check.isFinishing());
        // The server still has an empty real name, which shows no verify call was sent.
        assertEquals("", api().getUserInfo("realname").toBlocking().single().get("realname").getAsString());
    }

    @Test
    public void withdrawRoutesNeedAUser() {
        // No user is logged in here, so any route out of the menu should lead to login instead.
        WithdrawActivity withdraw = withdraw();
        click(withdraw.getWindow().getDecorView().findViewById(R.id.gotoAlipay));
        assertEquals(LoginActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayAccountsAddListAndDeleteOnLongPress() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        WithdrawActivity withdraw = withdraw();
        click(withdraw.getWindow().getDecorView().findViewById(R.id.gotoAlipay));
        final WithdrawAliPayActivity list = next(withdraw, WithdrawAliPayActivity.class);
        final View recycler = list.findViewById(R.id.recycler);
        // A non-null background on the list marks its empty state, which shows the first, empty
        // load has completed.
        waitUntil(() -> recycler.getBackground() != null);
        click(list.getWindow().getDecorView().findViewById(R.id.nav_add));
        final AddAlipayAccountActivity add = next(list, AddAlipayAccountActivity.class);
        fill(add, R.id.account, "zhang@example.com");
        fill(add, R.id.name, "张三");
        click(add.getWindow().getDecorView().findViewById(R.id.nav_complete));
        waitUntil(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // The list reloads only once the finished add form is returned to it under code 11; the
        // wait on one row depends on that.
        returnTo(list, 11, add);
        waitUntil(() -> rows(list) == 1);
        idle();
        // With a row present, the empty-state background is cleared again.
        assertNull(recycler.getBackground());
        assertEquals("zhang@example.com", text(row(list, 0), R.id.account));
        assertEquals("张三", text(row(list, 0), R.id.info));
        // A long press asks for confirmation, and the positive button deletes the account both
        // from the list and on the server.
        row(list, 0).performLongClick();
        confirm();
        waitUntil(() -> rows(list) == 0);
        assertTrue(recycler.getBackground() != null);
        assertEquals(0, api().getWithdrawCards("alipay").toBlocking().single().getAsJsonArray("withdrawCardList").size());
    }

    @Test
    public void bankCardsAddAndPickOne() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        WithdrawActivity withdraw = withdraw();
        click(withdraw.getWindow().getDecorView().findViewById(R.id.gotoBank));
        final WithdrawBankActivity list = next(withdraw, WithdrawBankActivity.class);
        click(list.getWindow().getDecorView().findViewById(R.id.nav_add));
        final AddBankAccountActivity add = next(list, AddBankAccountActivity.class);
        View form = add.getWindow().getDecorView();
        // The bank name is left empty on purpose, so the first submit is refused with an error on
        // that field.
        fill(add, R.id.account, "6222020200112233445");
        click(form.findViewById(R.id.nav_complete));
        assertEquals("开户行为空", ((EditText) add.findViewById(R.id.bank_address)).getError().toString());
        fill(add, R.id.bank_address, "工商银行");
        fill(add, R.id.name, "张三");
        click(form.findViewById(R.id.nav_complete));
        waitUntil(add::isFinishing);
        returnTo(list, 11, add);
        waitUntil(() -> rows(list) == 1);
        idle();
        // The info line joins the holder's name and the bank with a tab.
        assertEquals("张三\t工商银行", text(row(list, 0), R.id.info));
        row(list, 0).performClick();
        // Tapping a bank row starts the next screen for a result, passing the chosen card as a
        // `WithdrawBeen` under "data".
        Intent submit = shadowOf(list).getNextStartedActivityForResult().intent;
        WithdrawBeen card = submit.getParcelableExtra("data");
        assertEquals("6222020200112233445", card.card);
        // The type tag "bankcard" set for bank cards is different from the "alipay" tag used for
        // Alipay accounts.
        assertEquals("bankcard", card.type);
    }

    @Test
    public void submittedWithdrawalClosesTheChain() throws Exception {
        verifiedWithAccount();
        // The balance starts at 30, so the withdrawal below can be checked to leave 20.
        Wallet.credit(30);
        WithdrawActivity withdraw = withdraw();
        click(withdraw.getWindow().getDecorView().findViewById(R.id.gotoAlipay));
        final WithdrawAliPayActivity list = next(withdraw, WithdrawAliPayActivity.class);
        waitUntil(() -> rows(list) == 1);
        idle();
        row(list, 0).performClick();
        final WithdrawSubmitActivity submit = next(list, WithdrawSubmitActivity.class);
        View form = submit.getWindow().getDecorView();
        assertEquals("zhang@example.com", text(form, R.id.account));
        click(form.findViewById(R.id.submit));
        // Submitting with no amount chosen only shows a toast and sends nothing.
        assertEquals("请先选择要提现的金额", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.gold_02));
        click(form.findViewById(R.id.gold_01));
        // The amount buttons are exclusive: choosing `gold_01` clears `gold_02`.
        assertFalse(form.findViewById(R.id.gold_02).isSelected());
        click(form.findViewById(R.id.submit));
        waitUntil(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // The `gold_01` option takes 10 off: 30 − 10 = 20.
        assertEquals(20, Wallet.balance(), 0);
        // Returning the OK result under code 10 makes the list finish too, and the list's result
        // then closes the withdraw menu.
        returnTo(list, 10, submit);
        assertTrue(list.isFinishing());
        returnTo(withdraw, 10, list);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawalOverTheBalanceShowsTheServerMessage() throws Exception {
        verifiedWithAccount();
        // The ad answer credits the account to 2.5, below the 10 that `gold_01` took in the
        // previous test.
        api().submitAdAnswer("{\"test\":{\"9\":\"C\"}}", "2").toBlocking().single();
        WithdrawBeen card = new WithdrawBeen();
        card.withdraw_card_id = api().getWithdrawCards("alipay").toBlocking().single()
                .getAsJsonArray("withdrawCardList").get(0).getAsJsonObject().get("withdraw_card_id").getAsString();
        card.type = "alipay";
        // The submit form is started directly with a card built by hand; only the card id and type
        // are filled in.
        final WithdrawSubmitActivity submit = Robolectric.buildActivity(WithdrawSubmitActivity.class,
                new Intent().putExtra("data", card)).setup().get();
        View form = submit.getWindow().getDecorView();
        click(form.findViewById(R.id.gold_01));
        click(form.findViewById(R.id.submit));
        // The refusal message comes from the server, so the test waits for its toast rather than
        // checking at once.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(submit.isFinishing());
        // A refused withdrawal leaves both the form open and the balance unchanged.
        assertEquals(2.5, Wallet.balance(), 0);
    }

    @Test
    public void phoneBillRechargeForAPickedContact() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // A credit of 60 covers the 49 paid below, leaving 60 − 49 = 11.
        Wallet.credit(60);
        WithdrawActivity withdraw = withdraw();
        click(withdraw.getWindow().getDecorView().findViewById(R.id.gotoCost));
        final HanazawaActivity recharge = next(withdraw, HanazawaActivity.class);
        View screen = recharge.getWindow().getDecorView();
        // Before any contact is picked, the number to top up is the logged-in user's own mobile.
        assertEquals(Wallet.MOBILE, text(screen, R.id.phone_text));
        // The six price rows come from an asynchronous load.
        waitUntil(() -> rows(recharge) == 6);
        idle();
        assertEquals("售价：49元", text(row(recharge, 3), R.id.gold));
        click(screen.findViewById(R.id.phone_list));
        Intent pick = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), pick.getComponent().getClassName());
        // The contact picker's answer is delivered by hand as an OK result carrying a
        // `ContactsBeen`, and it replaces the number shown.
        shadowOf(recharge).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("data", new ContactsBeen("李四", "13800138000", "L", 1)));
        assertEquals("13800138000", text(screen, R.id.phone_text));
        row(recharge, 3).performClick(); // 50元 sells at 49元
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question names the face value (50) and the picked number, not the selling price.
        assertEquals("确认给账号13800138000充值话费50元吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        confirm();
        waitUntil(recharge::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        // 60 − 49 = 11: the selling price is what gets charged, not the face value.
        assertEquals(11, Wallet.balance(), 0);
    }

    @Test
    public void aNumberTypedWithNobodyOnlineBecomesTheOneToTopUp() throws Exception {
        HanazawaActivity recharge = Robolectric.setupActivity(HanazawaActivity.class);
        // With no user logged in, a typed number passed to `onNameSubmitted` becomes the contact
        // to top up.
        recharge.onNameSubmitted("13800138000");
        assertEquals("13800138000", recharge.contact.number);
    }
}
