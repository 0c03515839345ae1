/*
 * Drives the cart screen against a stub server and checks both what it shows and what it writes
 * back. open seeds a second cart line for the bound user, starts the screen and waits for both
 * rows. Every test starts with open and keeps the activity and its list in fields. Taps go through
 * the real views, and assertions read those views as well as the server's cart, goods and price
 * tables. Some tests change server data after the list has loaded, so that the next request is
 * refused or repriced.
 */
package com.galvora.athome100.module.supermarket;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.widget.DoSubmitDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart (ShopingCarActivity): counts, selection and totals, delete, recommendations, checkout. */
public class ShopingCarTest extends ShopTestBase {

    /**
     * Set by open and read by every test and by the total and submit helpers.
     */
    private ShopingCarActivity cart;
    /**
     * Row 0 of this list is its header, which holds the empty panel, so the goods rows start at
     * position 1: the oranges are at 1 and the Hawaii nuts at 2.
     */
    private RecyclerView list;

    /** The seeded cart (2 oranges at 49.90) plus one Hawaii nut at 29.90, then the cart screen. */
    private void open() {
        // The bound login must come first: the inserted cart row is keyed by USER_ID and COM_CODE,
        // and the screen asks the server for that user's cart.
        loginBound();
        server.db.insert("cart", Db.row("openid", USER_ID, "com_code", COM_CODE, "pro_code", "100100", "wxcode", "100000",
                "goods_code", "G1003", "goods_num", 1, "goods_price_dis", "29.90", "goods_price_all", "29.90",
                "goods_name", "盐焗夏威夷果", "goods_title", "盐焗夏威夷果 500g", "header_img_url", server.base() + "img/goods/G1003.png",
                "goods_x", "500g", "goods_y", "", "goods_z", "", "createdate", "2024-06-02 10:00:00"));
        // The type extra is 0 here; other values are not exercised in this file.
        cart = start(ShopingCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopingCarActivity.class)
                .putExtra("type", 0));
        list = cart.findViewById(R.id.rv_shopingcard);
        // Waiting for the name in row 2 means the server's reply with both lines has been bound.
        waitText(inRow(list, 2, R.id.tv_goods_name), "盐焗夏威夷果");
        // The screen asks for the cart twice as it opens (initData2, then onResume); a later reply
        // replaces the rows and their selection, so both land before the user taps.
        pause(1000);
    }

    private TextView total() {
        return cart.findViewById(R.id.tv_price_count);
    }

    private TextView submit() {
        return cart.findViewById(R.id.btn_submit);
    }

    @Test
    public void countsSelectionTotalsAndCheckout() {
        open();
        assertEquals("赣南脐橙", rowText(list, 1, R.id.tv_goods_name));
        assertEquals("2", rowText(list, 1, R.id.tv_num_edit));
        // Nothing is selected when the cart opens, so the total starts at zero.
        assertEquals("0.00", total().getText().toString());

        // Selecting the oranges gives 2 × 49.90 = 99.80, with one line counted on the button.
        click(inRow(list, 1, R.id.ll_selected));
        assertEquals("99.80", total().getText().toString());
        assertEquals("结算(1)", submit().getText().toString());
        // This is the bar's select-all control. Adding the nuts gives 99.80 + 29.90 = 129.70, and
        // the button now counts two lines.
        click(cart.findViewById(R.id.ll_selected));
        assertEquals("129.70", total().getText().toString());
        assertEquals("结算(2)", submit().getText().toString());
        assertEquals("取消全选", ((TextView) cart.findViewById(R.id.tv_selected)).getText().toString());

        // +1 and -1 on the oranges: the stand-in's cart and the total follow.
        click(inRow(list, 1, R.id.tv_add));
        // With three oranges the total is 3 × 49.90 + 29.90 = 179.60. The server stores 149.70 for
        // the orange line.
        waitText(total(), "179.60");
        assertEquals(3, cartNum("G1202", "5kg"));
        assertEquals("149.70", cartLine("G1202", "5kg").get("goods_price_all"));
        click(inRow(list, 1, R.id.tv_reduce));
        waitText(total(), "129.70");
        assertEquals(2, cartNum("G1202", "5kg"));

        // Checkout: the order holds both lines at their prices; they leave the cart.
        click(submit());
        Intent next = nextStarted(cart);
        assertEquals(OrderSubmitsActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo order = (OrderInfo) next.getSerializableExtra("orderinfo");
        // price_orl is the order total, and it equals the selected total on screen.
        assertEquals("129.70", order.getOrder_obj().getOrder_obj().getPrice_orl());
        assertEquals(2, order.getOrder_obj().getList_arr().size());
        // Goods_num is summed over the order lines: 2 oranges + 1 nut = 3 pieces.
        int pieces = 0;
        for (OrderInfo.OrderObjBeanX.ListArrBean line : order.getOrder_obj().getList_arr()) {
            pieces += line.getGoods_num();
        }
        assertEquals(3, pieces);
        // After checkout neither goods code has a cart line left on the server.
        assertNull(cartLine("G1202", null));
        assertNull(cartLine("G1003", null));
    }

    @Test
    public void aFailedMinusLeavesTheButtonUsable() {
        open();
        // The oranges left sale after the list was loaded: the stand-in refuses the change.
        server.db.find("goods", "goods_code", "G1202").put("status", 0);
        View minus = inRow(list, 1, R.id.tv_reduce);
        click(minus);
        waitToast("商品已下架");
        // The view is fetched again from the row instead of reusing minus, in case the row was
        // rebound after the refusal.
        assertTrue(inRow(list, 1, R.id.tv_reduce).isEnabled());
        // The refused change leaves the server quantity at its seeded 2.
        assertEquals(2, cartNum("G1202", "5kg"));
    }

    @Test
    public void aFailedRequestLeavesTheButtonUsable() {
        open();
        // This endpoint answers 503 with an empty body, so the add request fails at the transport
        // level.
        server.replace("api-goods/goods_shopcart_en/updateCntAdd", req -> new StubServer.Raw(503, "text/plain", new byte[0]));
        click(inRow(list, 1, R.id.tv_add));
        waitToast("网络请求失败，请稍后再试");
        assertTrue(inRow(list, 1, R.id.tv_add).isEnabled());
        // The failed add leaves the server quantity unchanged at 2.
        assertEquals(2, cartNum("G1202", "5kg"));
    }

    @Test
    public void aPriceChangeIsShownBeforeTheOrderIsMade() {
        open();
        // The price is raised on the server only after the cart has loaded, so the cart still
        // shows 29.90 when checkout starts.
        server.db.find("goods_price", "goods_code", "G1003").put("price", "32.90");
        click(cart.findViewById(R.id.ll_selected));
        click(submit());
        // Checkout first shows a DoSubmitDialog that lists changed prices. The test waits for it
        // because it appears only after a server reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DoSubmitDialog);
        Dialog changes = ShadowDialog.getLatestDialog();
        RecyclerView prices = changes.findViewById(R.id.rv_price);
        waitText(inRow(prices, 0, R.id.tv_content), "盐焗夏威夷果 ¥29.90 → ¥32.90");
        click(changes.findViewById(R.id.ll_submit));
        OrderInfo order = (OrderInfo) nextStarted(cart).getSerializableExtra("orderinfo");
        // The order uses the new price: 2 × 49.90 + 32.90 = 132.70.
        assertEquals("132.70", order.getOrder_obj().getOrder_obj().getPrice_orl());
    }

    @Test
    public void deleteInManagerModeAndRecommendationsOfAnEmptyCart() {
        open();
        click(cart.findViewById(R.id.ll_shoping_car_manager));
        // Manager mode shows the delete button in place of checkout.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());
        // Select all and delete, so both lines go and the user's cart on the server ends up empty.
        click(cart.findViewById(R.id.ll_selected));
        click(cart.findViewById(R.id.btn_delete));
        waitUntil(() -> server.db.filter("cart", "openid", USER_ID).isEmpty());
        // The empty panel is in the list's header, found once the list has laid it out.
        waitUntil(() -> {
            View empty = cart.findViewById(R.id.ll_empty);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });

        // The empty cart recommends love goods, a batch of six; 换一批 brings the next six.
        RecyclerView recommend = cart.findViewById(R.id.rv_recommend);
        // The first batch of recommendations has six rows. The name in row 0 is kept so the next
        // batch can be told apart.
        waitUntil(() -> recommend.getAdapter().getItemCount() == 6);
        String first = rowText(recommend, 0, R.id.tv_name);
        click(cart.findViewById(R.id.ll_change));
        // The batch has changed once the name in row 0 differs.
        waitUntil(() -> !first.equals(rowText(recommend, 0, R.id.tv_name)));
        click(row(recommend, 0));
        Intent next = nextStarted(cart);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        List<Map<String, Object>> love = server.db.filter("goods", "love", 1);
        // The opened goods code must be one of the goods the server marks with love set to 1.
        assertTrue(love.stream().anyMatch(g -> g.get("goods_code").equals(next.getStringExtra("goods_code"))));
    }
}
