/*
 * Tests a category's goods page. open logs in, starts GoriesActivity with three top categories,
 * the community code and the chosen code and title, and keeps the sub-category and goods lists.
 * The tests tap rows, use the sort drawer, the title popup and the mini cart dialog. They check
 * price texts, badges and cart rows through cartNum. Server rows are edited before or during a
 * test to make two pages of goods or cart lines, and to make the server refuse cart changes.
 */
package com.galvora.athome100.module.supermarket;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.GoodsCateGoriesAdapter;
import com.galvora.athome100.model.user.Categories;
import com.galvora.athome100.module.supermarket.activity.GoriesActivity;
import com.galvora.athome100.stub.Db;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's goods (GoriesActivity), its filters, category picker and mini cart. */
public class GoriesTest extends ShopTestBase {

    private GoriesActivity gories;
    private RecyclerView types;
    private RecyclerView goods;

    private void open(String code, String title) {
        loginBound();
        List<Categories> top = new ArrayList<>();
        // These three are what the title popup offers; index 2, fresh fruit, is picked later.
        for (String[] c : new String[][]{{"110", "休闲零食"}, {"111", "酒水饮料"}, {"112", "新鲜水果"}}) {
            Categories cat = new Categories();
            cat.setCode(c[0]);
            cat.setName(c[1]);
            top.add(cat);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoriesActivity.class)
                .putExtra("categories", (Serializable) top).putExtra("comcode", COM_CODE)
                .putExtra("code", code).putExtra("title", title);
        gories = start(GoriesActivity.class, intent);
        types = gories.findViewById(R.id.rv_goods_type);
        goods = gories.findViewById(R.id.rv_goods_list);
    }

    private String name(int row) {
        return rowText(goods, row, R.id.tv_goods_name);
    }

    @Test
    public void subCategoriesFiltersCategoryPickerAndMiniCart() {
        open("110", "休闲零食");
        // Category 110 has two sub-categories. The goods list loads separately, so both lists are
        // waited for.
        waitUntil(() -> types.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() >= 1);
        assertEquals("夹心饼干", name(0));
        // The cart bar shows the seeded cart: 2 oranges at 49.90.
        TextView price = gories.findViewById(R.id.tv_price);
        // The seeded cart is 2 oranges at 49.90, which gives 99.80 and a badge of 2.
        waitText(price, "¥ 99.80");
        assertEquals(2, badge(gories, "badgeView"));

        // 坚果炒货, sorted by lowest price from the drawer.
        tapRow(types, 1);
        waitUntil(() -> "每日坚果".equals(name(0)));
        click(gories.findViewById(R.id.ll_pick));
        TagFlowLayout sorting = gories.findViewById(R.id.tf_sorting);
        // Sorting tag 0 is lowest price; after submit the cheaper nut moves ahead of 每日坚果.
        click(sorting.getChildAt(0));
        click(gories.findViewById(R.id.tv_submit));
        waitUntil(() -> "盐焗夏威夷果".equals(name(0)));
        assertEquals("每日坚果", name(1));

        // One more Hawaii nut: the cart bar follows the stand-in's cart.
        click(inRow(goods, 0, R.id.ll_add));
        // One nut at 29.90 takes the total from 99.80 to 129.70 and the badge from 2 to 3.
        waitText(price, "¥ 129.70");
        assertEquals(1, cartNum("G1003", "500g"));
        assertEquals(3, badge(gories, "badgeView"));

        // The mini cart lists both lines; + on the oranges adds one there.
        click(gories.findViewById(R.id.ll_car));
        Dialog mini = ShadowDialog.getLatestDialog();
        RecyclerView lines = mini.findViewById(R.id.rv_goods_list);
        waitUntil(() -> lines.getAdapter().getItemCount() >= 2);
        assertEquals("赣南脐橙", rowText(lines, 0, R.id.tv_goods_name));
        // + on the oranges makes 3 of them, and the mini cart total goes from 129.70 to 179.60
        // (129.70 + 49.90).
        click(inRow(lines, 0, R.id.ll_add));
        waitUntil(() -> cartNum("G1202", "5kg") == 3);
        // The bar under the list (the rows have a tv_price of their own).
        TextView miniPrice = ((android.view.View) mini.findViewById(R.id.ll_car).getParent()).findViewById(R.id.tv_price);
        waitText(miniPrice, "¥179.60");
        mini.dismiss();
        // The page's own cart bar shows the same total after the mini cart is dismissed.
        waitText(price, "¥ 179.60");

        // The title picks another top category: its sub-categories and goods load.
        click(gories.findViewById(R.id.tv_title));
        // The title opens a PopupWindow, taken here as the latest one Robolectric recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TagFlowLayout picker = popup.getContentView().findViewById(R.id.tf_sorting_goods_type);
        click(picker.getChildAt(2));
        assertEquals("新鲜水果", ((TextView) gories.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> "进口水果".equals(rowText(types, 0, R.id.tv_type))
                && "智利车厘子".equals(name(0)));
    }

    @Test
    public void pagingLoadsEveryRowAndStopsAtTheTotal() {
        // 12 more biscuits: 13 goods in 饼干糕点, two pages of 10.
        Map<String, Object> biscuit = server.db.find("goods", "goods_code", "G1001");
        // Twelve copies of G1001 get codes G1910 to G1921 and names 饼干0 to 饼干11, each with its own
        // single-spec price row. With G1001 that makes 13 goods, two pages of 10, so row 12 is
        // 饼干11.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> g = Db.copy(biscuit);
            g.put("goods_code", "G19" + (10 + i));
            g.put("name", "饼干" + i);
            server.db.table("goods").add(g);
            server.db.insert("goods_price", Db.row("goods_code", g.get("goods_code"), "value_x", "388g",
                    "value_y", "", "value_z", "", "value", "388g", "price", "12.80"));
        }
        open("110", "休闲零食");
        GoodsCateGoriesAdapter adapter = (GoodsCateGoriesAdapter) goods.getAdapter();
        waitUntil(() -> adapter.getData().size() == 13);
        assertEquals("饼干11", name(12));
        // No load-more row is left, and nothing more arrives.
        waitUntil(() -> adapter.getItemCount() == 13);
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(13, adapter.getData().size());
    }

    @Test
    public void aFailedChangeInTheMiniCartLeavesItsButtonsUsable() {
        open("112", "新鲜水果");
        waitUntil(() -> goods.getAdapter().getItemCount() >= 1);
        click(gories.findViewById(R.id.ll_car));
        Dialog mini = ShadowDialog.getLatestDialog();
        RecyclerView lines = mini.findViewById(R.id.rv_goods_list);
        waitText(inRow(lines, 0, R.id.tv_goods_name), "赣南脐橙");
        // The oranges left sale after the mini cart was loaded: the stand-in refuses both changes.
        server.db.find("goods", "goods_code", "G1202").put("status", 0);
        click(inRow(lines, 0, R.id.ll_add));
        waitToast("商品已下架");
        assertTrue(inRow(lines, 0, R.id.ll_add).isEnabled());
        // The reset makes the second waitToast need a new toast, not the one from the + click.
        ShadowToast.reset();
        click(inRow(lines, 0, R.id.ll_reduce));
        waitToast("商品已下架");
        assertTrue(inRow(lines, 0, R.id.ll_reduce).isEnabled());
        assertEquals(2, cartNum("G1202", "5kg"));
    }

    @Test
    public void clearingTheMiniCartAlsoClearsLinesOnPagesNotLoaded() {
        // 12 lines, two pages: the mini cart shows the first ten until its list is scrolled down.
        Map<String, Object> oranges = server.db.find("cart", "rowsid", 1);
        // Eleven copies of cart row 1, with rowsid 100 to 110, make 12 lines. The mini cart shows
        // a first page of 10, and the pause checks that no second page loads without scrolling.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> line = Db.copy(oranges);
            line.put("rowsid", 100 + i);
            server.db.table("cart").add(line);
        }
        open("112", "新鲜水果");
        click(gories.findViewById(R.id.ll_car));
        Dialog mini = ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> lines = (BaseQuickAdapter<?, ?>) mini.<RecyclerView>findViewById(R.id.rv_goods_list).getAdapter();
        waitUntil(() -> lines.getData().size() == 10);
        pause(300);
        assertEquals(10, lines.getData().size());

        // Clearing has to remove all 12 lines on the server, including the two on the page that
        // was never loaded.
        click(mini.findViewById(R.id.tv_clear_shopingcar));
        waitUntil(() -> !mini.isShowing());
        assertTrue(server.db.filter("cart", "openid", USER_ID).isEmpty());
    }

    @Test
    public void aRefusedRemovalOfTheLastPieceKeepsTheMinusControl() {
        open("110", "休闲零食");
        waitUntil(() -> "夹心饼干".equals(name(0)));
        click(inRow(goods, 0, R.id.ll_add));
        GoodsCateGoriesAdapter adapter = (GoodsCateGoriesAdapter) goods.getAdapter();
        // After + the first goods row holds 1 piece.
        waitUntil(() -> adapter.getData().get(0).getGoods_num() == 1);
        // The biscuits left sale: the stand-in refuses taking the last piece out.
        server.db.find("goods", "goods_code", "G1001").put("status", 0);
        // The server refuses to remove the last piece of goods that are off sale. The minus
        // control stays visible and the cart keeps its one piece.
        click(inRow(goods, 0, R.id.ll_reduce));
        waitToast("商品已下架");
        assertEquals(android.view.View.VISIBLE, inRow(goods, 0, R.id.ll_left).getVisibility());
        assertEquals(1, cartNum("G1001", null));
    }
}
