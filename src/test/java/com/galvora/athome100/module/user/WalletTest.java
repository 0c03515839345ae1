/*
 * Runs the wallet screens end to end against the test server's db: the balance in
 * MyWalletActivity, binding and withdrawing in WithdrawActivity, the password-checked unbind, bill
 * records by tab and page, and the help page. withdrawScreen() is the shared path. It logs in,
 * waits for the 40.00 balance, follows the submit button's intent and starts WithdrawActivity from
 * it. It then waits until the bound and unbound sections differ in visibility. Tests that need an
 * account already bound call bindAccount() before withdrawScreen(), so the screen loads with the
 * account present.
 */
package com.galvora.athome100.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galvora.athome100.R;
import com.galvora.athome100.model.user.wallet.AccountRecording;
import com.galvora.athome100.module.user.activity.wallet.AccountRecordingActivity;
import com.galvora.athome100.module.user.activity.wallet.MyWalletActivity;
import com.galvora.athome100.module.user.activity.wallet.UnBindAccountActivity;
import com.galvora.athome100.module.user.activity.wallet.WithdrawActivity;
import com.galvora.athome100.module.web.WebAtHomeActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet (balance, records, binding an account, withdrawing, unbinding, help page). */
public class WalletTest extends UserTestBase {

    /** From the wallet's balance to the withdraw screen, as the submit button opens it. */
    private WithdrawActivity withdrawScreen() {
        loginUser();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // The balance arrives asynchronously, so the test waits for the text rather than reading
        // it once. 40.00 is the figure the later withdraw cases are measured against.
        waitUntil(() -> "40.00".equals(text(wallet.getWindow().getDecorView(), R.id.tv_money)));
        click(wallet.findViewById(R.id.btn_submit));
        Intent next = nextStarted(wallet);
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // nextStarted only yields the intent; start launches WithdrawActivity with it, so its
        // extras reach the screen as the wallet set them.
        WithdrawActivity withdraw = start(WithdrawActivity.class, next);
        // The two sections are told apart only once the screen has settled which one to show.
        // Waiting for their visibilities to differ ends exactly then, whether an account is bound
        // or not.
        waitUntil(() -> withdraw.findViewById(R.id.rl_nobind).getVisibility() != withdraw.findViewById(R.id.ll_bind).getVisibility());
        return withdraw;
    }

    private void bindAccount() {
        // Writes a type-0 account row for USER_ID straight into the db, skipping the bind dialog,
        // so the withdraw screen opens with an account bound.
        server.db.insert("accounts", Db.row("openid", USER_ID, "type", 0, "account", "zs@example.com", "name", NAME));
    }

    /** Types the amount and taps submit, which the screen only makes clickable with an account bound. */
    private static void withdraw(WithdrawActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.ed_mony)).setText(amount);
        View submit = activity.findViewById(R.id.btn_submit);
        // A failure here means the screen did not pick up a bound account, since submit is only
        // clickable with one.
        assertTrue(submit.isClickable());
        click(submit);
    }

    @Test
    public void bindsAccountAndWithdraws() {
        WithdrawActivity activity = withdrawScreen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nobind).getVisibility());
        click(activity.findViewById(R.id.ll_add_account));
        // The add-account tap opens the bind dialog, taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_account)).setText("zs@example.com");
        ((EditText) dialog.findViewById(R.id.ed_username)).setText(NAME);
        click(dialog.findViewById(R.id.btn_bind));
        waitToast("绑定成功");
        waitUntil(() -> activity.findViewById(R.id.ll_bind).getVisibility() == View.VISIBLE);
        // A successful bind both closes the dialog and switches the screen to the bound section
        // showing the account.
        assertFalse(dialog.isShowing());
        assertEquals("zs@example.com", text(activity.getWindow().getDecorView(), R.id.tv_account));

        click(activity.findViewById(R.id.tv_withdraw_all));
        // Withdraw-all copies the whole balance into the amount field, formatted as 40.00.
        assertEquals("40.00", ((EditText) activity.findViewById(R.id.ed_mony)).getText().toString());
        ((EditText) activity.findViewById(R.id.ed_mony)).setText("15.5");
        click(activity.findViewById(R.id.btn_submit));
        waitToast("提现申请已提交");
        assertTrue(activity.isFinishing());
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // A fresh wallet screen shows the reduced balance: 40.00 - 15.5 = 24.50.
        waitUntil(() -> "24.50".equals(text(wallet.getWindow().getDecorView(), R.id.tv_money)));
    }

    @Test
    public void withdrawalAboveBalanceOrBelowMinimumRefused() {
        bindAccount();
        WithdrawActivity activity = withdrawScreen();
        // 40.01 is one cent above the 40.00 balance; this refusal is awaited.
        withdraw(activity, "40.01");
        waitToast("余额不足");
        // 0.09 is under the 0.1 minimum, and its toast is read at once without a wait.
        withdraw(activity, "0.09");
        assertEquals("提现金额不得小于0.1元", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Still exactly one type-1 bill, so neither refused attempt wrote a withdrawal.
        assertEquals(1, server.db.filter("bills", "type", 1).size());
        // The whole balance may be taken.
        withdraw(activity, "40");
        waitToast("提现申请已提交");
    }

    @Test
    public void withdrawalOfALoneDotRefused() {
        bindAccount();
        WithdrawActivity activity = withdrawScreen();
        // A lone "." holds no digits and gets the same minimum-amount refusal; the screen stays
        // open.
        withdraw(activity, ".");
        assertEquals("提现金额不得小于0.1元", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unbindChecksPassword() {
        loginUser();
        bindAccount();
        UnBindAccountActivity unbind = start(UnBindAccountActivity.class);
        ((EditText) unbind.findViewById(R.id.ed_passowrd)).setText("654321");
        click(unbind.findViewById(R.id.btn_unbind));
        // A wrong password is refused, and the account row is left in the db.
        assertEquals("输入密码有误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.db.table("accounts").size());
        ((EditText) unbind.findViewById(R.id.ed_passowrd)).setText(PASSWORD);
        click(unbind.findViewById(R.id.btn_unbind));
        waitToast("解绑成功");
        assertTrue(unbind.isFinishing());
        assertTrue(server.db.table("accounts").isEmpty());
    }

    @Test
    public void recordsByTabPageByStart() {
        loginUser();
        // The 11 inserted type-0 bills, dated the 1st to the 11th, join the bills already in the
        // data. That makes 13 in the first tab: a page of 10, then 3 more from offset 10.
        for (int i = 1; i <= 11; i++) {
            server.db.insert("bills", Db.row("openid", USER_ID, "type", 0, "bill_type", "任务奖励",
                    "money", "1.00", "createdate", String.format("2024-07-%02d 10:00:00", i)));
        }
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet.findViewById(R.id.ll_view_history));
        AccountRecordingActivity activity = start(AccountRecordingActivity.class, nextStarted(wallet));
        RecyclerView rv = activity.findViewById(R.id.rv_recording);
        waitRows(rv, 10);
        // The newest first; scrolling to the end loads the next page from offset 10.
        assertEquals("2024-07-11 10:00:00", ((AccountRecording.RowsBean) data(rv).get(0)).getCreatedate());
        scrollToEnd(rv);
        waitRows(rv, 13);
        TabLayout tabs = activity.findViewById(R.id.tl_record_tab);
        // Tab 1 lists only the single type-1 bill, a withdrawal.
        tabs.getTabAt(1).select();
        waitRows(rv, 1);
        List<?> rows = data(rv);
        assertEquals("用户提现", ((AccountRecording.RowsBean) rows.get(0)).getBill_type());
        // The row shows the amount with the 元 suffix appended.
        assertEquals("10.00元", text(row(rv, 0), R.id.tv_money));
    }

    @Test
    public void helpLinkOpensWebPage() {
        loginUser();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        click(wallet.findViewById(R.id.ll_problem));
        Intent next = nextStarted(wallet);
        assertEquals(WebAtHomeActivity.class.getName(), next.getComponent().getClassName());
        WebAtHomeActivity web = start(WebAtHomeActivity.class, next);
        String url = shadowOf((WebView) web.findViewById(R.id.wv_athome)).getLastLoadedUrl();
        // The help URL has the user's openid as its query. trim() allows surrounding whitespace,
        // and the URL goes into the message if the check fails.
        assertTrue(url, url.trim().endsWith("help_question.html?openid=" + USER_ID));
    }

    @Test
    public void helpTextOpensWebPage() {
        loginUser();
        MyWalletActivity wallet = start(MyWalletActivity.class);
        // The help text is a second way into the same web page as the help row.
        click(wallet.findViewById(R.id.tv_problem));
        assertEquals(WebAtHomeActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }
}
