/*
 * Tests the shop tab inside HomeActivity, its pages and its header. openShopTab logs in, starts
 * HomeActivity and keeps the NewAthomeFragment in shop. page() then waits for one of shop's child
 * pages to have a view before the test reads it. Tests check the category and recommendation
 * lists, the banner and advert tiles, the goods pages' cart buttons and spec dialog, and paging.
 * Guest tests hold the ActivityController, so they can log in mid-test and take the screen through
 * a stop and restart. Each tap is checked by the intent it starts or by the cart rows on the
 * server.
 */
package com.galvora.athome100.module.supermarket;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.module.supermarket.activity.GoriesActivity;
import com.galvora.athome100.module.supermarket.activity.SearchMainActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.module.supermarket.activity.activities.BuyCouponActivity;
import com.galvora.athome100.module.supermarket.activity.activities.OverSeaActiActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeActivityIIFragment;
import com.galvora.athome100.module.supermarket.fragment.AthomeMainFragment;
import com.galvora.athome100.module.supermarket.fragment.NewAthomeFragment;
import com.galvora.athome100.stub.StubServer;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The shop tab (NewAthomeFragment, its pages, the cart badge). */
public class ShopHomeTest extends ShopTestBase {

    /**
     * Set by openShopTab or openShopTabAsGuest; the tests click and read through these two.
     */
    private HomeActivity home;
    /**
     * Stays null if HomeActivity holds no NewAthomeFragment, and every test that reads it would
     * then fail.
     */
    private NewAthomeFragment shop;

    /**
     * Must run before any use of home or shop.
     */
    private void openShopTab() {
        loginBound();
        // The new-user coupon pop-up of the home screen is HomeActivityTest's; this user has had it.
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_pickcoupon", true);
        home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", 1));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAthomeFragment) {
                shop = (NewAthomeFragment) f;
            }
        }
    }

    /**
     * The pager may create a page before its view exists, so a page counts as found only once
     * getView() is set. If several match, the last one in the fragment list wins. The one-slot
     * array lets the lambda hand the result out.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : shop.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /**
     * Class name of the activity this screen started most recently.
     */
    private static String nextClass(android.app.Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /**
     * One test walks the main page from top to bottom, so a failure further down leaves the
     * earlier intents already checked.
     */
    @Test
    public void homePageShowsCategoriesBannersAndBadgeAndRoutesTaps() {
        openShopTab();
        // The badge counts the pieces in the seeded cart (2 oranges).
        waitUntil(() -> badge(shop, "badgeView") == 2);

        AthomeMainFragment main = page(AthomeMainFragment.class);
        // With no community picked, the user's first bound community becomes the default.
        waitUntil(() -> "幸福家园".equals(SharedPreferencesUtil.getString(RuntimeEnvironment.getApplication(), "com_name", "")));
        // The default community must be stored before the category list loads for it.
        RecyclerView categories = main.getView().findViewById(R.id.rv_categories);
        waitUntil(() -> categories.getAdapter().getItemCount() == 5);
        // Category row 2 opens GoriesActivity with that category's code, 112.
        assertEquals("新鲜水果", rowText(categories, 2, R.id.tv_categories));
        tapRow(categories, 2);
        Intent gories = nextStarted(home);
        assertEquals(GoriesActivity.class.getName(), gories.getComponent().getClassName());
        assertEquals("112", gories.getStringExtra("code"));

        // One recommendation block per top category; "all" opens the category.
        RecyclerView recommend = main.getView().findViewById(R.id.rv_recommend);
        // There are five blocks, one per top category, and block 0 is checked with code 110.
        waitUntil(() -> recommend.getAdapter().getItemCount() == 5);
        assertEquals("休闲零食", rowText(recommend, 0, R.id.tv_recommend_type));
        click(inRow(recommend, 0, R.id.rl_show_recommend_all));
        assertEquals("110", nextStarted(home).getStringExtra("code"));

        // Banner 1 has go_type 2: its url is a goods code, opened in the details page.
        ViewGroup banner = main.getView().findViewById(R.id.banner);
        // The banner's first child is its ViewPager; clicks go to the page views inside it.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The pager has no pages until the banner reply arrives and the adapter is set.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        Intent details = nextStarted(home);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1201", details.getStringExtra("goods_code"));

        // The advert tiles (go_type 1) open the overseas page and the coupon pack.
        click(main.getView().findViewById(R.id.iv_advert_i));
        // Each advert tile starts a different activity, chosen from its tile's data.
        assertEquals(OverSeaActiActivity.class.getName(), nextClass(home));
        click(main.getView().findViewById(R.id.iv_advert_ii));
        assertEquals(BuyCouponActivity.class.getName(), nextClass(home));

        // Header buttons: search and cart.
        click(shop.getView().findViewById(R.id.tv_search));
        assertEquals(SearchMainActivity.class.getName(), nextClass(home));
        // ll_menu is the header's cart button.
        click(shop.getView().findViewById(R.id.ll_menu));
        assertEquals(ShopingCarActivity.class.getName(), nextClass(home));
    }

    /**
     * Even with an empty category list, the block's "all" button must still open its category. The
     * code and title come from the block itself: block 1 gives 111 and its own name.
     */
    @Test
    public void showAllOfARecommendBlockOpensItsOwnCategoryWithoutTheCategoryList() {
        // From here on, the server answers the category query with an empty list.
        server.replace("api-goods/goods_type_cata/queryByComcode", req -> StubServer.ok(new ArrayList<>()));
        openShopTab();
        AthomeMainFragment main = page(AthomeMainFragment.class);
        RecyclerView recommend = main.getView().findViewById(R.id.rv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() == 5);
        click(inRow(recommend, 1, R.id.rl_show_recommend_all));
        Intent gories = nextStarted(home);
        assertEquals("111", gories.getStringExtra("code"));
        assertEquals("酒水饮料", gories.getStringExtra("title"));
    }

    /**
     * Tab 1 holds AthomeActivityIFragment and tab 2 holds AthomeActivityIIFragment; goods rows
     * start at adapter position 1.
     */
    @Test
    public void goodsPageAddsOneToTheCartAndMultiSpecGoesThroughTheDialog() {
        openShopTab();
        TabLayout tabs = shop.getView().findViewById(R.id.tab_athome);
        tabs.getTabAt(1).select();
        AthomeActivityIFragment weekly = page(AthomeActivityIFragment.class);
        RecyclerView list = weekly.getView().findViewById(R.id.rv_oversea);
        // Row 0 is the header picture; the week's new goods follow (athome_type 0).
        waitUntil(() -> list.getAdapter().getItemCount() >= 4);
        // Each page asks for its first rows twice as it shows (onCreateView, onResume).
        pause(500);
        // Row 1 has nothing in the cart yet, so its minus button group ll_left is hidden.
        assertEquals("夹心饼干", rowText(list, 1, R.id.tv_goods_name));
        assertEquals(View.GONE, inRow(list, 1, R.id.ll_left).getVisibility());
        // One tap adds one piece; the row's count then shows 1, and the minus group appears.
        click(inRow(list, 1, R.id.ll_add));
        waitUntil(() -> cartNum("G1001", "388g") == 1);
        waitUntil(() -> "1".equals(rowText(list, 1, R.id.tv_num)));
        assertEquals(View.VISIBLE, inRow(list, 1, R.id.ll_left).getVisibility());
        // The seeded oranges show their count, and one fewer goes to the stand-in's cart.
        assertEquals("2", rowText(list, 2, R.id.tv_num));
        // Row 2 holds the oranges, which start at 2 in the cart, so one minus tap leaves 1 in the
        // cart on the server.
        click(inRow(list, 2, R.id.ll_reduce));
        waitUntil(() -> cartNum("G1202", "5kg") == 1);

        // 必买清单: the nuts have two specs; the dialog picks one and adds it.
        tabs.getTabAt(2).select();
        // page() waits for the second page's view, since it is created only when tab 2 is picked.
        AthomeActivityIIFragment must = page(AthomeActivityIIFragment.class);
        RecyclerView list2 = must.getView().findViewById(R.id.rv_oversea);
        waitUntil(() -> list2.getAdapter().getItemCount() >= 2);
        // Waits out the second request the page sends as it shows.
        pause(500);
        assertEquals("每日坚果", rowText(list2, 1, R.id.tv_goods_name));
        assertEquals(View.VISIBLE, inRow(list2, 1, R.id.rl_muti_sku).getVisibility());
        click(inRow(list2, 1, R.id.rl_muti_sku));
        // The spec dialog opens after the click, so the test waits for it to be showing before
        // reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sku = ShadowDialog.getLatestDialog();
        TagFlowLayout tfX = sku.findViewById(R.id.tf_x);
        // Picks the second spec in the x row; the price updates to that spec's 25.90.
        click(tfX.getChildAt(1));
        assertEquals("25.90", ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        click(sku.findViewById(R.id.tv_add));
        // Only the chosen spec gets a cart line; the other spec has none.
        waitUntil(() -> cartNum("G1002", "25g×7袋") == 1);
        assertNull(cartLine("G1002", "25g×30袋"));
        // Both the row's spec count and the dialog's own count show the one piece just added.
        waitUntil(() -> "1".equals(rowText(list2, 1, R.id.tv_xyz_num)));
        waitUntil(() -> "1".equals(((TextView) sku.findViewById(R.id.tv_num)).getText().toString()));
    }

    /**
     * Eight more goods are marked as this week's new goods, for 11 in all; with ten per page, the
     * 11th needs a second page.
     */
    @Test
    public void goodsPagePagesToItsLastGoods() {
        // 11 new goods this week: the 11th is on the second page.
        for (String code : new String[]{"G1002", "G1003", "G1101", "G1102", "G1201", "G1203", "G1302", "G1401"}) {
            // The goods are changed before the tab opens, so the first request already sees them.
            server.db.find("goods", "goods_code", code).put("athome_type", 0);
        }
        openShopTab();
        shop.getView().<TabLayout>findViewById(R.id.tab_athome).getTabAt(1).select();
        RecyclerView list = page(AthomeActivityIFragment.class).getView().findViewById(R.id.rv_oversea);
        // getData() counts only goods, while getItemCount() also counts the header and the
        // load-more row.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 11;
        });
        // The 11th goods is data index 10, which is adapter position 11 because the header takes
        // position 0.
        assertEquals("原木抽纸", rowText(list, 11, R.id.tv_goods_name));
    }

    /** A guest opens the shop tab; the test logs in elsewhere and brings the screen back. */
    private ActivityController<HomeActivity> openShopTabAsGuest() {
        // first_open and com_code are set so HomeActivity opens with a community and no login;
        // is_pickcoupon set to true keeps the coupon pop-up from opening.
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putBoolean(c, "first_open", false);
        SharedPreferencesUtil.putString(c, "com_code", COM_CODE);
        SharedPreferencesUtil.putBoolean(c, "is_pickcoupon", true);
        // The controller is returned so that the test can take the activity through later
        // lifecycle steps.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(c, HomeActivity.class).putExtra("type", 1)).setup();
        home = controller.get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAthomeFragment) {
                shop = (NewAthomeFragment) f;
            }
        }
        return controller;
    }

    /**
     * The page is shown while the user is a guest; the login happens only after that.
     */
    @Test
    public void goodsPageTakesALoginMadeWhileItIsOpen() {
        ActivityController<HomeActivity> controller = openShopTabAsGuest();
        shop.getView().<TabLayout>findViewById(R.id.tab_athome).getTabAt(1).select();
        RecyclerView list = page(AthomeActivityIFragment.class).getView().findViewById(R.id.rv_oversea);
        waitUntil(() -> list.getAdapter().getItemCount() >= 4);
        loginBound();
        // Leaving and returning to the screen runs onResume again, which is where the page can
        // pick up the new login before the add.
        controller.pause().stop().restart().start().resume();
        pause(500);
        assertEquals("夹心饼干", rowText(list, 1, R.id.tv_goods_name));
        click(inRow(list, 1, R.id.ll_add));
        waitUntil(() -> cartNum("G1001", "388g") == 1);
    }

    /**
     * The cart button must use the login made while the tab was open, after the screen comes back.
     */
    @Test
    public void shopTabCartButtonTakesALoginMadeWhileItIsOpen() {
        ActivityController<HomeActivity> controller = openShopTabAsGuest();
        loginBound();
        // Same stop-and-return cycle as the goods page test, with no wait before the tap.
        controller.pause().stop().restart().start().resume();
        click(shop.getView().findViewById(R.id.ll_menu));
        assertEquals(ShopingCarActivity.class.getName(), nextClass(home));
    }
}
