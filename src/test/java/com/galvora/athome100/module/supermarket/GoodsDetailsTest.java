/*
 * Tests the goods details page and the SkuDialog spec picker. open starts the activity for a goods
 * code and waits for its name. skuDialog keeps clicking a button until a new SkuDialog is the
 * latest shown dialog. pick clicks a tag in one of the dialog's spec flow layouts. The checks read
 * the page's views, the cart, collections and orders rows, and the intent that opens the order
 * screen. A @Before hook empties orders so order lookups find only what the test made.
 */
package com.galvora.athome100.module.supermarket;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.user.activity.EvaluationLiistActivity;
import com.galvora.athome100.stub.Db;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.widget.SkuDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods details (GoodsDetailsActivity) and the spec choice it makes with SkuDialog. */
public class GoodsDetailsTest extends ShopTestBase {

    /** The user starts with no orders (the seed gives the order screens some). */
    @Before
    public void noOrdersYet() {
        server.db.table("orders").clear();
    }


    private GoodsDetailsActivity details;

    private void open(String goodsCode) {
        details = start(GoodsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goods_code", goodsCode));
        // The expected name depends on the code: G1402 waits for the detergent name and any other
        // code for the biscuit name, since only G1402 and G1001 are opened here.
        waitText(details.findViewById(R.id.tv_goods_name), goodsCode.equals("G1402") ? "洗衣液" : "夹心饼干");
    }

    private TextView text(int id) {
        return details.findViewById(id);
    }

    /** Opens the spec dialog with this button and waits for it. */
    private Dialog skuDialog(int button) {
        // The dialog shown before the click is remembered so an older SkuDialog is not taken for
        // the new one. The click is repeated on every check, so a click made before the page has
        // loaded is tried again.
        Dialog before = ShadowDialog.getLatestDialog();
        waitUntil(() -> {
            click(details.findViewById(button));
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof SkuDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog sku, int flow, int tag) {
        // The tag index follows the order of the flow layout's children.
        click(((TagFlowLayout) sku.findViewById(flow)).getChildAt(tag));
    }

    @Test
    public void detailsCollectAddToCartAndBuyNow() {
        loginBound();
        open("G1402");
        assertEquals("¥45.00", text(R.id.tv_price).getText().toString());
        assertEquals("¥36.90", text(R.id.tv_price_default).getText().toString());
        assertEquals("230", text(R.id.tv_permonth).getText().toString());
        // The count label is waited for, since it fills in after the name that open waited for.
        waitText(text(R.id.tv_count), "2");
        assertEquals("1", text(R.id.tv_index).getText().toString());
        // It is in the running 9.9 zone: the countdown shows.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_timer).getVisibility());
        assertTrue(text(R.id.tv_timer).getText().toString().endsWith("秒"));

        click(details.findViewById(R.id.ll_collect));
        // Collecting writes the collections row asynchronously, so the test waits for it.
        waitUntil(() -> server.db.find("collections", "openid", USER_ID, "goods_code", "G1402") != null);

        // Add to cart: 3kg×1瓶, two pieces.
        Dialog sku = skuDialog(R.id.iv_add_shopingcar);
        // y tag 1 gives 29.90 for this flavor, and tv_add raises the quantity from 1 to 2.
        pick(sku, R.id.id_flowlayout_y, 1);
        assertEquals("29.90", ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        click(sku.findViewById(R.id.tv_add));
        assertEquals("2", ((TextView) sku.findViewById(R.id.tv_num)).getText().toString());
        click(sku.findViewById(R.id.btn_submit));
        waitUntil(() -> cartLine("G1402", "薰衣草") != null);
        Map<String, Object> line = cartLine("G1402", "薰衣草");
        assertEquals("3kg×1瓶", line.get("goods_y"));
        assertEquals(2, Db.num(line.get("goods_num")));
        // The line total is 2 × 29.90 = 59.80; the page's summary then shows flavor, size and
        // quantity.
        assertEquals("59.80", line.get("goods_price_all"));
        assertEquals("薰衣草,3kg×1瓶, ×2", text(R.id.tv_show_sku).getText().toString());

        // Buy now with the same choice: an order of 2 × 29.90 opens the order screen.
        Dialog buy = skuDialog(R.id.iv_paysoon);
        // The buy-now dialog keeps the choice made for the cart, so it is submitted without
        // picking again.
        click(buy.findViewById(R.id.btn_submit));
        Intent next = nextStarted(details);
        assertEquals(OrderSubmitsActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo order = (OrderInfo) next.getSerializableExtra("orderinfo");
        // The order price equals 2 × 29.90 = 59.80. The server row has one line with the same
        // size.
        assertEquals("59.80", order.getOrder_obj().getOrder_obj().getPrice_orl());
        Map<String, Object> row = server.db.find("orders", "order_code", order.getOrder_code());
        assertEquals(USER_ID, row.get("openid"));
        List<?> lines = (List<?>) row.get("list_arr");
        assertEquals(1, lines.size());
        assertEquals("3kg×1瓶", ((Map<?, ?>) lines.get(0)).get("goods_y"));

        click(details.findViewById(R.id.tv_evaluation));
        Intent reviews = nextStarted(details);
        assertEquals(EvaluationLiistActivity.class.getName(), reviews.getComponent().getClassName());
    }

    @Test
    public void eachSpecCombinationShowsItsOwnPrice() {
        loginBound();
        open("G1402");
        // The price depends on both x and y: 36.90 at first, still 36.90 after x tag 1, 29.90
        // after y tag 1 for either flavor. tv_xyz lists each choice followed by a comma.
        Dialog sku = skuDialog(R.id.tv_show_sku);
        TextView price = sku.findViewById(R.id.tv_price);
        assertEquals("36.90", price.getText().toString());
        pick(sku, R.id.id_flowlayout_x, 1);
        assertEquals("36.90", price.getText().toString());
        assertEquals("已选：柠檬,2kg×2瓶,", ((TextView) sku.findViewById(R.id.tv_xyz)).getText().toString());
        pick(sku, R.id.id_flowlayout_y, 1);
        assertEquals("29.90", price.getText().toString());
        pick(sku, R.id.id_flowlayout_x, 0);
        assertEquals("29.90", price.getText().toString());
        assertEquals("已选：薰衣草,3kg×1瓶,", ((TextView) sku.findViewById(R.id.tv_xyz)).getText().toString());
    }

    @Test
    public void aCombinationWithoutASpecLeavesTheDialogOpen() {
        // Removing the goods_price row for lemon at 3kg×1 leaves that one combination with no
        // spec. Choosing it still updates the choice text, and the dialog stays open.
        server.db.table("goods_price").remove(server.db.find("goods_price", "value", "柠檬3kg×1瓶"));
        loginBound();
        open("G1402");
        Dialog sku = skuDialog(R.id.tv_show_sku);
        pick(sku, R.id.id_flowlayout_x, 1);
        pick(sku, R.id.id_flowlayout_y, 1);
        assertEquals("已选：柠檬,3kg×1瓶,", ((TextView) sku.findViewById(R.id.tv_xyz)).getText().toString());
        assertTrue(sku.isShowing());
    }

    @Test
    public void buyNowNeedsABoundHouseAndCartNeedsALogin() {
        loginBound();
        // With neeed_cerified set, buy now shows the add-address toast and no order row is
        // created.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "neeed_cerified", true);
        open("G1001");
        click(details.findViewById(R.id.iv_paysoon));
        waitToast("请添加地址后继续下一步操作");
        assertNull(server.db.find("orders", "openid", USER_ID));

        // With need_login set, adding to the cart shows the login toast and no cart line is
        // written.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "need_login", true);
        open("G1001");
        click(details.findViewById(R.id.iv_add_shopingcar));
        waitToast("请登录后执行此操作");
        assertNull(cartLine("G1001", null));
        // A single-spec goods goes straight to the cart once logged in.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "need_login", false);
        // After need_login is cleared, the single-spec biscuits go straight into the cart as 388g
        // with no spec dialog.
        open("G1001");
        click(details.findViewById(R.id.iv_add_shopingcar));
        waitToast("已加入购物车");
        assertNotNull(cartLine("G1001", "388g"));
    }
}
