/*
 * Tests the social area with a logged-in user: the news list and its article, praising and opening
 * store goods, the pay screen, and address management. Each test checks the views and the stub
 * server's rows in help_store_best, help_store_orders and store_addresses. payFor builds the pay
 * screen from a help_store_goods row, passed as the SocialStoreInfo.RowsBean extra "info". The row
 * and count checks filter by USER_ID, the user setUp logs in.
 */
package com.galvora.athome100.store;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.help.HelpTestBase;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.galvora.athome100.module.store.activity.socialhelp.HelpActivity;
import com.galvora.athome100.module.store.activity.socialnews.SocialNewsActivity;
import com.galvora.athome100.module.store.activity.socialstore.AddressManagerActivity;
import com.galvora.athome100.module.store.activity.socialstore.SocialStoreActivity;
import com.galvora.athome100.module.store.activity.socialstore.StoreGoodsDetailActivity;
import com.galvora.athome100.module.store.activity.socialstore.StoreOrderPayActivity;
import com.galvora.athome100.module.store.fragment.SocietyFragment;
import com.galvora.athome100.module.store.fragment.StoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Social news, the local store (praise, goods, pay answering unpaid) and its addresses. */
public class SocialStoreTest extends HelpTestBase {

    @Before
    public void setUp() {
        // Runs before every test, so each screen starts as the logged-in USER_ID whose rows the
        // checks filter by.
        login();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the goods up by code, loads its rowsid as a RowsBean, and runs the screen through
     * setup; it returns the controller so a test can later pause and resume the screen.
     */
    private ActivityController<StoreOrderPayActivity> payFor(String goodsCode) {
        Map<String, Object> goods = row("help_store_goods", "goods_code", goodsCode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderPayActivity.class);
        intent.putExtra("info", model("help_store_goods", (Integer) goods.get("rowsid"), SocialStoreInfo.RowsBean.class));
        return Robolectric.buildActivity(StoreOrderPayActivity.class, intent).setup();
    }

    @Test
    public void newsListOpensTheArticle() {
        SocietyFragment f = host(new SocietyFragment());
        View v = f.getView();
        RecyclerView news = v.findViewById(R.id.rv_social);
        // The news tab shows first with two articles, and the store list stays hidden.
        waitUntil(() -> news.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, v.findViewById(R.id.rv_store).getVisibility());
        click(rowView(news, 0));
        Intent next = nextStarted(f.getActivity());
        // Tapping a row starts the article with its title and url as extras; the article screen
        // then shows that title and loads exactly that url.
        assertEquals("社区义诊活动", next.getStringExtra("title"));

        SocialNewsActivity article = start(SocialNewsActivity.class, next);
        assertEquals("社区义诊活动", text(article.getWindow().getDecorView(), R.id.tv_titile));
        String url = shadowOf((android.webkit.WebView) article.findViewById(R.id.wv_news)).getLastLoadedUrl();
        assertEquals(next.getStringExtra("url"), url);
        assertEquals(true, url.endsWith("rowsid=1"));
    }

    @Test
    public void storeGoodsArePraisedOpenedAndBought() {
        SocietyFragment f = host(new SocietyFragment());
        View v = f.getView();
        ((TabLayout) v.findViewById(R.id.tl_Social)).getTabAt(2).select();
        RecyclerView store = v.findViewById(R.id.rv_store);
        assertEquals(View.VISIBLE, store.getVisibility());
        waitUntil(() -> store.getAdapter().getItemCount() == 2);
        View first = rowView(store, 0);
        assertEquals("1个赞", text(first, R.id.tv_good_num));

        // Praise toggles: the first tap adds a help_store_best row and raises the count from 1 to
        // 2, and the second tap removes the row and lowers the count back to 1.
        click(first.findViewById(R.id.ll_good));
        waitUntil(() -> text(rowView(store, 0), R.id.tv_good_num).equals("2个赞"));
        assertNotNull(row("help_store_best", "openid", USER_ID, "goods_code", "S1001"));
        click(rowView(store, 0).findViewById(R.id.ll_good));
        waitUntil(() -> text(rowView(store, 0), R.id.tv_good_num).equals("1个赞"));
        assertEquals(0, count("help_store_best", "openid", USER_ID));

        // Tapping the row opens the detail screen with goods S1001 as "info"; tapping the price
        // opens the pay screen.
        click(rowView(store, 0));
        Intent goods = nextStarted(f.getActivity());
        assertEquals(StoreGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("S1001", ((SocialStoreInfo.RowsBean) goods.getSerializableExtra("info")).getGoods_code());
        start(StoreGoodsDetailActivity.class, goods);
        click(rowView(store, 0).findViewById(R.id.tv_pay_price));
        assertEquals(StoreOrderPayActivity.class.getName(), nextStarted(f.getActivity()).getComponent().getClassName());

        // The other screens of this area that hold no logic of their own start on their own too.
        start(HelpActivity.class);
        start(SocialStoreActivity.class);
        host(new StoreFragment());
    }

    @Test
    public void storePayLeavesTheOrderUnpaid() {
        StoreOrderPayActivity a = payFor("S1002").get();
        View root = a.getWindow().getDecorView();
        // The user name appears once the default address has loaded; tv_add raises the quantity to
        // 2, so ¥39.80 is 2 × 19.90.
        waitUntil(() -> text(root, R.id.tv_user_name).equals("张三"));
        click(a.findViewById(R.id.tv_add));
        assertEquals("¥39.80", text(root, R.id.tv_total));

        // Paying stores an order with a prepay_id but pay_state 0, and the toast says the order
        // was not paid.
        click(a.findViewById(R.id.tv_pay));
        waitToast("未安装微信，订单未支付");
        Map<String, Object> order = server.db.table("help_store_orders").get(0);
        assertEquals("S1002", order.get("goods_code"));
        assertEquals(2, order.get("goods_num"));
        assertEquals("39.80", order.get("money"));
        assertEquals("幸福家园1栋101室", order.get("buy_address"));
        assertEquals(0, order.get("pay_state"));
        assertNotNull(order.get("prepay_id"));
    }

    @Test
    public void noAddressNoOrder() {
        // With no addresses left, the refusal toast is already present on the click, and no order
        // row is written.
        server.db.delete("store_addresses", "openid", USER_ID);
        StoreOrderPayActivity a = payFor("S1001").get();
        click(a.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.db.table("help_store_orders").size());
    }

    @Test
    public void addressesAreAddedChosenAndDeleted() {
        ActivityController<StoreOrderPayActivity> pay = payFor("S1001");
        View payRoot = pay.get().getWindow().getDecorView();
        waitUntil(() -> text(payRoot, R.id.tv_user_name).equals("张三"));
        click(pay.get().findViewById(R.id.ll_address));
        AddressManagerActivity a = start(AddressManagerActivity.class, nextStarted(pay.get()));
        RecyclerView list = a.findViewById(R.id.rv_address);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // The add form opens in place; a 7-digit number is refused at once with the format toast,
        // and the 11-digit one is saved.
        click(a.findViewById(R.id.tv_btn_add));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add).getVisibility());
        ((EditText) a.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) a.findViewById(R.id.ed_tel)).setText("1390000");
        ((EditText) a.findViewById(R.id.ed_address)).setText("幸福家园2栋102室");
        click(a.findViewById(R.id.tv_save));
        assertEquals("请输入正确的电话号码格式", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_tel)).setText("13900000001");
        click(a.findViewById(R.id.tv_save));
        waitToast("添加成功");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        Map<String, Object> added = row("store_addresses", "cus_name", "李四");
        assertEquals("13900000001", added.get("cus_tel"));
        assertEquals("幸福家园2栋102室", added.get("cus_address"));

        // Picking the new address finishes the manager; pausing and resuming the pay screen makes
        // it show the chosen name and address.
        click(rowView(list, 1).findViewById(R.id.ll_address));
        assertEquals(true, a.isFinishing());
        pay.pause().resume();
        assertEquals("李四", text(payRoot, R.id.tv_user_name));
        assertEquals("幸福家园2栋102室", text(payRoot, R.id.tv_order_address));

        AddressManagerActivity again = start(AddressManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class));
        RecyclerView list2 = again.findViewById(R.id.rv_address);
        waitUntil(() -> list2.getAdapter().getItemCount() == 2);
        // Deleting the first row leaves one item in the list and one store_addresses row for the
        // user.
        click(rowView(list2, 0).findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertEquals(1, list2.getAdapter().getItemCount());
        assertEquals(1, count("store_addresses", "openid", USER_ID));
    }
}
