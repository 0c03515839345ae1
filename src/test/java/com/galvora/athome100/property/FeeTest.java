/*
 * Walks the utility-fee screens against the test server: the water-fee account list, picking a
 * provider by city, adding an account, its detail and payment history, deleting it, and the checks
 * on an account number. The tests follow the app's own navigation by taking each intent with
 * nextStarted() and launching it with open(), so every screen gets the extras the app set. The
 * inherited @Before has already logged the user in. The last test only checks that three fee pages
 * close with their back button.
 */
package com.galvora.athome100.property;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.model.property.payment.AccountPaymentInfo;
import com.galvora.athome100.module.property.activity.ElectricFeeActivity;
import com.galvora.athome100.module.property.activity.PropertyFeeActivity;
import com.galvora.athome100.module.property.activity.WaterFeeActivity;
import com.galvora.athome100.module.property.activity.paymentfee.FeeAccountCreateActivity;
import com.galvora.athome100.module.property.activity.paymentfee.FeeDetailActivity;
import com.galvora.athome100.module.property.activity.paymentfee.MechanismSelectActivity;
import com.galvora.athome100.module.property.activity.paymentfee.PaymentFeeMainActivity;
import com.galvora.athome100.module.property.activity.paymentfee.PaymentListActivity;
import com.galvora.athome100.stub.Db;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Utility fees (accounts by type, providers by city, bind, detail, history, delete). */
public class FeeTest extends PropertyTestBase {

    /**
     * The "title" extra names the fee kind. The create screen later shows it as the payment type,
     * so the choice made here reaches the account form.
     */
    private static PaymentFeeMainActivity water() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentFeeMainActivity.class);
        return start(PaymentFeeMainActivity.class, intent.putExtra("title", "水费缴纳"));
    }

    /**
     * Reads a TextView's text from an activity. PropertyTestBase has no such helper, only the
     * RecyclerView one.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addAccountForProviderPickedByCityThenSeeDetailHistoryAndDeleteIt() {
        PaymentFeeMainActivity main = water();
        RecyclerView accounts = main.findViewById(R.id.rv_payment);
        // The user starts with one account, 0591000001, as the later list check confirms.
        waitUntil(() -> accounts.getAdapter().getItemCount() == 1);
        click(main.findViewById(R.id.rl_new_payment));
        MechanismSelectActivity mechs = open(nextStarted(main));
        RecyclerView mechList = mechs.findViewById(R.id.rv_mechanism);
        // The default city 福州市 offers two providers.
        waitUntil(() -> mechList.getAdapter().getItemCount() == 2);
        assertEquals("福州市", text(mechs, R.id.tv_location));

        // another city from the picker
        click(mechs.findViewById(R.id.ll_location));
        // The city picker is a dialog. The city is found by its visible text, searching the
        // dialog's whole view tree.
        click(byText(dialog().getWindow().getDecorView(), "上海"));
        // The provider list reloads for the new city and holds exactly one entry.
        waitUntil(() -> texts(mechList, R.id.tv_mechanism_name).equals(Collections.singletonList("上海城投水务有限公司")));
        assertEquals("上海", text(mechs, R.id.tv_location));
        // The row is given a real down/up touch event, not a click call.
        tap(row(mechList, 0), mechList);
        FeeAccountCreateActivity create = open(nextStarted(mechs));
        // Picking a provider both closes the picker and opens the create form.
        assertTrue(mechs.isFinishing());
        assertEquals("上海城投水务有限公司", text(create, R.id.tv_mechanism_name));
        assertEquals("水费缴纳", text(create, R.id.tv_payment_type));
        ((EditText) create.findViewById(R.id.ed_account_id)).setText("0210000001");
        click(create.findViewById(R.id.btn_next));
        waitToast("添加成功");
        FeeDetailActivity detail = open(nextStarted(create));
        waitUntil(() -> text(detail, R.id.tv_account_id).equals("0210000001"));
        assertEquals("上海城投水务有限公司", text(detail, R.id.tv_mechanism_name));
        // The detail shows the short fee name, not the full title from water().
        assertEquals("水费", text(detail, R.id.tv_payment_type));
        assertEquals("0.00", text(detail, R.id.tv_money));
        assertEquals("42.0", text(detail, R.id.tv_pay));

        // back on the accounts: it is listed, opens its detail, and the history is one tap away
        PaymentFeeMainActivity again = water();
        RecyclerView list = again.findViewById(R.id.rv_payment);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("0591000001", "0210000001"), texts(list, R.id.tv_account_id));
        click(row(list, 1).findViewById(R.id.ll_content));
        Intent open = nextStarted(again);
        assertEquals("0210000001", open.getStringExtra("account"));
        // The row's intent carries the account and type 100. The next test starts the create
        // screen directly with that same type.
        assertEquals(100, open.getIntExtra("type", 0));
        click(again.findViewById(R.id.ll_payment_history));
        PaymentListActivity history = open(nextStarted(again));
        RecyclerView bills = history.findViewById(R.id.rv_payment);
        // The history shows the two bills already in the data, newest first, each as "¥ " plus the
        // amount.
        waitUntil(() -> texts(bills, R.id.tv_money).equals(Arrays.asList("¥ 61.20", "¥ 58.60")));

        // The account list behind the history screen is still live, so its row's delete button can
        // be used.
        click(row(list, 1).findViewById(R.id.rl_delete));
        waitToast("删除成功");
        assertEquals(Collections.singletonList("0591000001"), texts(list, R.id.tv_account_id));
        // Deletion removes the row from the server's db as well as from the list.
        assertNull(server.db.find("fee_accounts", "account", "0210000001"));
    }

    @Test
    public void accountNumberIsCheckedHereThenByTheProviderPickedInTheDialog() {
        // mechlist fills the provider dialog, and mech is the provider selected when the form
        // opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeAccountCreateActivity.class)
                .putExtra("mech", "福州市长乐区自来水公司")
                .putStringArrayListExtra("mechlist", new java.util.ArrayList<>(Arrays.asList("福州市自来水有限公司", "福州市长乐区自来水公司")))
                .putExtra("type", 100);
        FeeAccountCreateActivity create = start(FeeAccountCreateActivity.class, intent);
        EditText account = create.findViewById(R.id.ed_account_id);
        // A six-digit number is rejected with the wrong-format toast.
        account.setText("059100");
        click(create.findViewById(R.id.btn_next));
        waitToast("请输入正确的户号");

        // the number belongs to another provider: refused with the server's word, the form stays
        account.setText("0591000002");
        click(create.findViewById(R.id.btn_next));
        waitToast("户号不存在，请核对后重新输入");
        assertFalse(create.isFinishing());
        click(create.findViewById(R.id.rl_change_mech));
        RecyclerView mechs = dialog().findViewById(R.id.rv_mech);
        // Choosing the dialog's first provider replaces the name on the form; the same number then
        // goes through.
        click(row(mechs, 0).findViewById(R.id.ll_mech));
        assertEquals("福州市自来水有限公司", text(create, R.id.tv_mechanism_name));
        click(create.findViewById(R.id.btn_next));
        waitToast("添加成功");
        Intent detail = nextStarted(create);
        assertEquals("0591000002", detail.getStringExtra("account"));

        // an account already added is refused
        FeeAccountCreateActivity twice = start(FeeAccountCreateActivity.class, intent.putExtra("mech", "福州市自来水有限公司"));
        ((EditText) twice.findViewById(R.id.ed_account_id)).setText("0591000001");
        // Earlier toasts are cleared so the check below can only see one raised by this submit.
        ShadowToast.reset();
        click(twice.findViewById(R.id.btn_next));
        waitToast("该户号已添加");
        // Two accounts remain for the user: the existing one and 0591000002. The duplicate added
        // nothing.
        assertEquals(2, server.db.filter("fee_accounts", "openid", USER_ID).size());
    }

    @Test
    public void historyPagesPastTheFirstTenAndEachTabShowsItsType() {
        // Twelve bills of 1.00 to 12.00 on 1 to 12 June join the two bills already in the data,
        // making 14: a page of 10, then 4.
        for (int i = 1; i <= 12; i++) {
            server.db.insert("fee_bills", Db.row("openid", USER_ID, "account", "0591000001", "protype", "100",
                    "money", i + ".00", "createdate", String.format("2024-06-%02d 08:00:00", i)));
        }
        PaymentListActivity history = start(PaymentListActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_payment);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 14);
        // newest first, the seeded ones last
        assertEquals("12.00", ((AccountPaymentInfo.RowsBean) adapter.getData().get(0)).getMoney());
        assertEquals("58.60", ((AccountPaymentInfo.RowsBean) adapter.getData().get(13)).getMoney());

        TabLayout tabs = history.findViewById(R.id.tl_payment_type);
        // Tab 2 holds one gas bill, shown with the fire icon; tab 1 has none.
        tabs.getTabAt(2).select();
        waitUntil(() -> adapter.getData().size() == 1);
        View gas = row(rv, 0);
        assertEquals("煤气费", ((TextView) gas.findViewById(R.id.tv_payment_type)).getText().toString());
        assertEquals(R.mipmap.icon_fire, shadowOf(gas.findViewById(R.id.iv_payment_type).getBackground()).getCreatedFromResId());
        tabs.getTabAt(1).select();
        waitUntil(() -> adapter.getData().isEmpty());
    }

    @Test
    public void waterElectricityAndPropertyFeePagesCloseWithBack() {
        // Each fee page is started on its own, and its back button must finish it.
        for (Class<? extends android.app.Activity> page : Arrays.asList(WaterFeeActivity.class,
                ElectricFeeActivity.class, PropertyFeeActivity.class)) {
            android.app.Activity a = start(page);
            click(a.findViewById(R.id.ll_btn_back));
            assertTrue(page.getSimpleName(), a.isFinishing());
        }
    }
}
