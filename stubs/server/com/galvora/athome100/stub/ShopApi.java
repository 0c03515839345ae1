// Stand-in for the app's server, written from the project's calls: the shop tab (api-goods, api-advert,
// and the coupon pack's WeChat pay order in api-wxpay).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Tables: categories (pid "0" = top), goods (status 1 = on sale; "stock" 0 = sold out, absent = in
 * stock), goods_price (one row per spec: value_x/y/z, value = x+y+z as the app's spec dialogs key
 * it, price), goods_img (detail pictures, type 2; the carousel is the goods row's imgs), adverts,
 * cart (per openid and com_code; goods_num, goods_price_dis = unit price, goods_price_all = line
 * total), collections, search_history, hot_search, activities + activity_goods (99 zone
 * "100101app001", overseas lists "oversea" and "oversea_limit" by type_code), coupons,
 * coupon_cus (see {@link #giveCoupon}), coupon_packs, coupon_orders, and orders (made by OrderApi.createOrder).
 */
public class ShopApi {

    /** The app's WeChat app id and the shop's merchant id, as the pay order replies carry them. */
    static final String WX_APPID = "YOUR_WECHAT_APP_ID";
    static final String WX_PARTNERID = "1500000000";
    /** Goods shown per "换一批" batch of the cart's recommendations. */
    static final int RECOMMEND_BATCH = 6;

    public static void register(StubServer s) {
        // getCategoriesList(com_code, wxcode, token) -> List<Categories>: the top categories (pid "0")
        s.register("api-goods/goods_type_cata/queryByComcode", req ->
                ok(s.db.filter("categories", "pid", "0")));

        // getCateGroiesType(com_code, wxcode, code, token) -> List<Categories>: the sub-categories of code
        s.register("api-goods/goods_type_cata/queryByComcodePid", req ->
                ok(s.db.filter("categories", "pid", req.str("code"))));

        // getRecommendGoodsList(com_code, wxcode, token) -> List<RecommendGoodsInfo>: one block per
        // top category, in category order, rows = the category's goods flagged love.
        s.register("api-goods/goods_love_en/queryByComcode", req -> {
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (Map<String, Object> cat : s.db.filter("categories", "pid", "0")) {
                List<Map<String, Object>> rows = onSale(s, req.str("com_code")).stream()
                        .filter(g -> Db.eq(g.get("type_code"), cat.get("code")) && Db.num(g.get("love")) == 1)
                        .map(g -> goodsRow(s, g, null))
                        .collect(Collectors.toList());
                blocks.add(Db.row("type_code", cat.get("code"), "type_name", cat.get("name"),
                        "main_page_url", cat.get("main_page_url"), "rows", rows));
            }
            return ok(blocks);
        });

        // getShopingCarRecommend(com_code, wxcode, token) -> List<RowsBean>: the next batch of the
        // community's love goods (each call, e.g. "换一批", moves on to the next batch, wrapping)
        AtomicInteger batch = new AtomicInteger();
        s.register("api-goods/goods_love_en/queryByComcodeForShopcart", req -> {
            List<Map<String, Object>> love = onSale(s, req.str("com_code")).stream()
                    .filter(g -> Db.num(g.get("love")) == 1)
                    .collect(Collectors.toList());
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!love.isEmpty()) {
                int from = batch.getAndIncrement() * RECOMMEND_BATCH;
                for (int i = 0; i < Math.min(RECOMMEND_BATCH, love.size()); i++) {
                    rows.add(goodsRow(s, love.get((from + i) % love.size()), null));
                }
            }
            return ok(rows);
        });

        // getAdvertPicture(com_code, wxcode, token) -> List<PictureInfo {type_code, rows: List<BannerInfo>}>
        // for the types "banner" (carousel) and "advert" (the three tiles), rows by sort.
        s.register("api-advert/advert_img_en/queryByComcodeForMainpage", req -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String type : new String[]{"banner", "advert"}) {
                List<Map<String, Object>> rows = s.db.filter("adverts", "com_code", req.str("com_code"), "type_code", type);
                rows.sort(Comparator.comparingInt(r -> Db.num(r.get("sort"))));
                groups.add(Db.row("type_code", type, "rows", rows));
            }
            return ok(groups);
        });

        // ---- goods lists ----

        // getAthomeGoodsList(wxcode, type, com_code, start, openid, token) -> NewGoodsInfo page of the
        // goods whose athome_type = type (0 每周上新, 1 必买清单, 2 特价专区, 3 海外直购)
        s.register("api-goods/goods_oversea_en/queryByComcodeV2", req -> {
            String openid = req.str("openid");
            List<Map<String, Object>> rows = onSale(s, req.str("com_code")).stream()
                    .filter(g -> Db.num(g.get("athome_type")) == req.num("type", -1))
                    .map(g -> goodsRow(s, g, openid))
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getGoodsListV2(openid, com_code, type_code_son, start, wxcode, token, query_type) -> NewGoodsInfo
        // page of a sub-category; query_type 1 price low-high, 2 high-low, 3 biggest discount
        // (price_default / price_descs), 4 most sold this month, 5 in stock only, else as stored.
        s.register("api-goods/goods_info_en/queryByTypecodeV2", req -> {
            List<Map<String, Object>> goods = onSale(s, req.str("com_code")).stream()
                    .filter(g -> Db.eq(g.get("type_code_son"), req.str("type_code_son")))
                    .collect(Collectors.toList());
            switch (req.num("query_type", 0)) {
                case 1:
                    goods.sort(Comparator.comparingDouble(g -> money(g.get("price_default"))));
                    break;
                case 2:
                    goods.sort(Comparator.comparingDouble((Map<String, Object> g) -> money(g.get("price_default"))).reversed());
                    break;
                case 3:
                    goods.sort(Comparator.comparingDouble(ShopApi::discount));
                    break;
                case 4:
                    goods.sort(Comparator.comparingInt((Map<String, Object> g) -> Db.num(g.get("mon_cnt"))).reversed());
                    break;
                case 5:
                    goods.removeIf(g -> g.containsKey("stock") && Db.num(g.get("stock")) <= 0);
                    break;
                default:
                    break;
            }
            String openid = req.str("openid");
            return ok(Db.page(goods.stream().map(g -> goodsRow(s, g, openid)).collect(Collectors.toList()),
                    req.num("start", 0)));
        });

        // getSearchResultV2(wxcode, value, openid, com_code, start, token) -> NewGoodsInfo page of the
        // goods whose name, keyword or title holds value; the first page is kept in the user's
        // search history (type "首页搜索", newest first, a repeated word moves to the front).
        s.register("api-goods/goods_info_en/queryByKeywordV2", req -> {
            String value = req.str("value", "").trim().toLowerCase(Locale.ROOT);
            String openid = req.str("openid");
            if (req.num("start", 0) == 0 && !value.isEmpty() && openid != null && !openid.isEmpty()) {
                String word = req.str("value").trim();
                s.db.delete("search_history", "openid", openid, "type", "首页搜索", "value", word);
                s.db.insert("search_history", Db.row("openid", openid, "type", "首页搜索", "value", word,
                        "createdate", s.db.now()));
            }
            List<Map<String, Object>> rows = onSale(s, req.str("com_code")).stream()
                    .filter(g -> !value.isEmpty() && (has(g.get("name"), value) || has(g.get("keyword"), value)
                            || has(g.get("title"), value)))
                    .map(g -> goodsRow(s, g, openid))
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getHistorySearch(openid, wxcode, token, type) -> List<String>: the user's last 10 words of that type
        s.register("api-goods/goods_search_en/queryByOpneid", req -> {
            List<Map<String, Object>> rows = s.db.filter("search_history", "openid", req.str("openid"), "type", req.str("type"));
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> Db.num(r.get("rowsid"))).reversed());
            return ok(rows.stream().limit(10).map(r -> Db.str(r.get("value"))).collect(Collectors.toList()));
        });

        // getHotSearch(com_code, wxcode, token) -> List<String>: the community's hot words by sort
        s.register("api-advert/advert_hotsearch_cata/queryByComcode", req -> {
            List<Map<String, Object>> rows = s.db.filter("hot_search", "com_code", req.str("com_code"));
            rows.sort(Comparator.comparingInt(r -> Db.num(r.get("sort"))));
            return ok(rows.stream().map(r -> Db.str(r.get("value"))).collect(Collectors.toList()));
        });

        // get99ActivityGoods(cata_code, wxcode, com_code, start, openid, token) -> NewGoodsInfo page of
        // the activity's goods, endtime = milliseconds left ("0" once it has ended: no goods then)
        s.register("api-goods/goods_info_en/queryHappyTime", req ->
                activityPage(s, req.str("cata_code"), null, req.str("com_code"), req.str("openid"), req.num("start", 0)));

        // getOverSeaActiGoods(wxcode, start, openid, type_code, token) -> NewGoodsInfo page of the
        // overseas limited-time goods of that type (activity "oversea_limit"), with endtime
        s.register("api-goods/goods_oversea_en/queryLimitgoods", req ->
                activityPage(s, "oversea_limit", req.str("type_code"), null, req.str("openid"), req.num("start", 0)));

        // getOverGoodsList(wxcode, type, com_code, start, token) -> OverseaGoods page of the overseas
        // list of that type (activity "oversea": 0 必买清单, 1 超值折扣, 2 品质好物, 3 量贩优选, 4 精致有格)
        s.register("api-goods/goods_oversea_en/queryByComcode", req ->
                activityPage(s, "oversea", req.str("type"), req.str("com_code"), null, req.num("start", 0)));

        // ---- one goods ----

        // getGoodsDetail(goods_code, token, openid) -> RowsBean with is_collect, goods_num (pieces in
        // the user's cart), xyz_cnt and endtime (ms left of a running activity it is in, else absent)
        s.register("api-goods/goods_info_en/queryByGoodscode", req -> {
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null || Db.num(goods.get("status")) != 1) {
                return fail("商品已下架");
            }
            String openid = req.str("openid");
            Map<String, Object> row = goodsRow(s, goods, openid);
            row.put("is_collect", openid != null && s.db.find("collections", "openid", openid,
                    "goods_code", goods.get("goods_code")) != null ? 1 : 0);
            long left = -1;
            for (Map<String, Object> ag : s.db.filter("activity_goods", "goods_code", goods.get("goods_code"))) {
                for (Map<String, Object> act : s.db.filter("activities", "cata_code", ag.get("cata_code"))) {
                    long l = millisLeft(s, act);
                    if (l > 0 && (left < 0 || l < left)) {
                        left = l;
                    }
                }
            }
            if (left > 0) {
                row.put("endtime", String.valueOf(left));
            }
            return ok(row);
        });

        // getGoodsPicture(goods_code, token, type) -> List<BannerInfo {img_url}>: type 1 the carousel
        // (the goods row's imgs), type 2 the detail pictures (table goods_img) by sort
        s.register("api-goods/goods_img_en/queryByGoodscode", req -> {
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null) {
                return fail("商品不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            if (req.num("type", 1) == 1) {
                Object imgs = goods.get("imgs");
                if (imgs instanceof List) {
                    for (Object url : (List<?>) imgs) {
                        rows.add(Db.row("img_url", url));
                    }
                }
            } else {
                List<Map<String, Object>> imgs = s.db.filter("goods_img", "goods_code", goods.get("goods_code"),
                        "type", req.str("type"));
                imgs.sort(Comparator.comparingInt(r -> Db.num(r.get("sort"))));
                for (Map<String, Object> img : imgs) {
                    rows.add(Db.row("img_url", img.get("img_url")));
                }
            }
            return ok(rows);
        });

        // getGoodsSpecification(goods_code, wxcode, token) -> GoodsSpecification: the axis titles and
        // the values each axis has among the goods' specs
        s.register("api-goods/goods_xyz_en/queryByGoodscode", req -> {
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            return goods == null ? fail("商品不存在") : ok(axes(s, goods));
        });

        // getGoodsSpecificationPrice(openid, goods_code, wxcode, token) -> List<GoodsSpecificationInfo>:
        // each spec with its price and the pieces of it in the user's cart
        s.register("api-goods/goods_price_en/queryByGoodscode", req ->
                ok(specs(s, req.str("goods_code"), req.str("openid"))));

        // getGoodsSkuInfoV2(goods_code, openid, wxcode, token) -> GoodsSkuInfoV2 {xyz_obj, xyz_default,
        // price_arr}: xyz_default is the goods' own spec (goods_x/y/z), else its first one
        s.register("api-goods/goods_xyz_en/queryXyzPriceSkuV2", req -> {
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null) {
                return fail("商品不存在");
            }
            List<Map<String, Object>> specs = specs(s, req.str("goods_code"), req.str("openid"));
            if (specs.isEmpty()) {
                return fail("商品暂无规格");
            }
            Map<String, Object> def = specs.get(0);
            for (Map<String, Object> sp : specs) {
                if (sameSpec(sp.get("value_x"), sp.get("value_y"), sp.get("value_z"),
                        goods.get("goods_x"), goods.get("goods_y"), goods.get("goods_z"))) {
                    def = sp;
                    break;
                }
            }
            return ok(Db.row("xyz_obj", axes(s, goods), "xyz_default", Db.copy(def), "price_arr", specs));
        });

        // doCollectionGoods(goods_code, openid, com_code, type, token): type 1 collects, 0 removes
        s.register("api-goods/goods_collect_en/changeCollect", req -> {
            String openid = req.str("openid");
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null || openid == null || openid.isEmpty()) {
                return fail(goods == null ? "商品不存在" : "请登录后执行此操作");
            }
            s.db.delete("collections", "openid", openid, "goods_code", goods.get("goods_code"));
            if (req.num("type", 0) == 1) {
                s.db.insert("collections", Db.row("openid", openid, "com_code", req.str("com_code"),
                        "goods_code", goods.get("goods_code"), "createdate", s.db.now()));
                return ok("收藏成功", null);
            }
            return ok("已取消收藏", null);
        });

        // ---- cart ----

        // getShopingCarCount(openid, com_code, wxcode, token) -> DataBean {cnt: pieces, price: their total}
        s.register("api-goods/goods_shopcart_en/queryCntByOpenidComcode", req -> {
            int cnt = 0;
            double price = 0;
            for (Map<String, Object> c : cart(s, req.str("openid"), req.str("com_code"))) {
                cnt += Db.num(c.get("goods_num"));
                price += money(c.get("goods_price_all"));
            }
            return ok(Db.row("cnt", cnt, "price", fmt(price)));
        });

        // getGoodsInfoInShopingCar(openid, com_code, start, token) -> ShopingCar page, oldest line first
        s.register("api-goods/goods_shopcart_en/queryByOpenidComcode", req ->
                ok(Db.page(cart(s, req.str("openid"), req.str("com_code")), req.num("start", 0))));

        // updateShopingcarGoodsV2(goods_code, openid, goods_num, goods_price_dis, goods_price_all,
        // goods_name, goods_title, header_img_url, goods_x, goods_y, goods_z, wxcode, pro_code, com_code,
        // is_del, token): adds goods_num (+n or -n) pieces of that spec to the user's cart line,
        // creating it; the line goes when it reaches 0 or is_del is 1. The unit price is the
        // spec's own (goods_price), not the one sent.
        s.register("api-goods/goods_shopcart_en/insertFromHomePageV2", req -> {
            String openid = req.str("openid");
            if (openid == null || openid.isEmpty()) {
                return fail("请登录后执行此操作");
            }
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null || Db.num(goods.get("status")) != 1) {
                return fail("商品已下架");
            }
            String x = req.str("goods_x", ""), y = req.str("goods_y", ""), z = req.str("goods_z", "");
            Map<String, Object> spec = spec(s, goods, x, y, z);
            if (spec == null) {
                return fail("请选择商品规格");
            }
            int delta = req.num("goods_num", 0);
            Map<String, Object> line = null;
            for (Map<String, Object> c : cart(s, openid, req.str("com_code"))) {
                if (Db.eq(c.get("goods_code"), goods.get("goods_code")) && sameSpec(c.get("goods_x"), c.get("goods_y"),
                        c.get("goods_z"), x, y, z)) {
                    line = c;
                }
            }
            int num = (line == null ? 0 : Db.num(line.get("goods_num"))) + delta;
            if (line == null && delta <= 0) {
                return fail("购物车中没有该商品");
            }
            if (num > 0 && delta > 0 && goods.containsKey("stock") && num > Db.num(goods.get("stock"))) {
                return fail("库存不足");
            }
            if (line != null && (num <= 0 || req.num("is_del", 0) == 1)) {
                s.db.table("cart").remove(line);
                return ok("已移出购物车", Db.row("cnt", 0));
            }
            if (line == null) {
                line = s.db.insert("cart", Db.row("openid", openid, "com_code", req.str("com_code"),
                        "pro_code", req.str("pro_code"), "wxcode", req.str("wxcode"), "goods_code", goods.get("goods_code"),
                        "goods_num", 0, "goods_price_dis", fmt(money(spec.get("price"))), "goods_price_all", "0.00",
                        "goods_name", goods.get("name"), "goods_title", req.str("goods_title", Db.str(goods.get("title"))),
                        "header_img_url", image(spec, goods),
                        "goods_x", x, "goods_y", y, "goods_z", z, "createdate", s.db.now()));
            }
            setNum(line, num);
            return ok("已加入购物车", Db.row("cnt", num));
        });

        // updateShopingCar(rowsid, type, token): type 1 one piece more, 0 one fewer (a line keeps at
        // least one piece; removing it is del's job)
        s.register("api-goods/goods_shopcart_en/updateCntAdd", req -> {
            Map<String, Object> line = s.db.find("cart", "rowsid", req.str("rowsid"));
            if (line == null) {
                return fail("购物车中没有该商品");
            }
            Map<String, Object> goods = s.db.find("goods", "goods_code", line.get("goods_code"));
            if (goods == null || Db.num(goods.get("status")) != 1) {
                return fail("商品已下架");
            }
            int num = Db.num(line.get("goods_num")) + (req.num("type", 0) == 1 ? 1 : -1);
            if (num < 1) {
                return fail("至少保留一件商品");
            }
            if (goods.containsKey("stock") && num > Db.num(goods.get("stock"))) {
                return fail("库存不足");
            }
            setNum(line, num);
            return ok(Db.row("cnt", num));
        });

        // doDelShopingCarGoodsById(rowsid, token): rowsid is one id or ids joined by ","
        s.register("api-goods/goods_shopcart_en/del", req -> {
            int n = 0;
            for (String id : ids(req.str("rowsid"))) {
                n += s.db.delete("cart", "rowsid", id);
            }
            return n == 0 ? fail("购物车中没有该商品") : ok("删除成功", null);
        });

        // ---- orders from the cart or the details page ----

        // CheckOrderInfo(wxcode, com_code, rowsids, token) -> CheckOrderInfo: the cart lines still on
        // sale (rowsid_arr); lines whose goods left sale are named in status_obj, lines whose price
        // changed are repriced in the cart and named in price_obj. 200 when nothing changed, else
        // 500 with the same data (the app asks whether to go on).
        s.register("api-goods/goods_order_en/buy_from_shopcart_check", req -> {
            List<String> keep = new ArrayList<>();
            List<String> statusLines = new ArrayList<>();
            List<String> priceLines = new ArrayList<>();
            for (String id : ids(req.str("rowsids"))) {
                Map<String, Object> line = s.db.find("cart", "rowsid", id);
                if (line == null) {
                    continue;
                }
                Map<String, Object> goods = s.db.find("goods", "goods_code", line.get("goods_code"));
                Map<String, Object> spec = goods == null ? null : spec(s, goods, Db.str(line.get("goods_x")),
                        Db.str(line.get("goods_y")), Db.str(line.get("goods_z")));
                if (goods == null || Db.num(goods.get("status")) != 1 || spec == null) {
                    statusLines.add(line.get("goods_name") + " 已下架");
                    continue;
                }
                double now = money(spec.get("price"));
                double was = money(line.get("goods_price_dis"));
                if (Math.abs(now - was) > 0.001) {
                    priceLines.add(line.get("goods_name") + " ¥" + fmt(was) + " → ¥" + fmt(now));
                    line.put("goods_price_dis", fmt(now));
                    setNum(line, Db.num(line.get("goods_num")));
                }
                keep.add(Db.str(line.get("rowsid")));
            }
            Map<String, Object> info = Db.row("tmp_order_code", null, "rowsid_arr", String.join(",", keep),
                    "status_obj", Db.row("title", "商品状态变化", "status_arr", statusLines),
                    "price_obj", Db.row("title", "商品价格变化", "price_arr", priceLines));
            if (statusLines.isEmpty() && priceLines.isEmpty() && !keep.isEmpty()) {
                return ok(info);
            }
            return Db.row("code", 500, "message", keep.isEmpty() ? "所选商品已失效" : "订单信息有变化", "data", info);
        });

        // doObtainOrderIdByCar(rowsids, wxcode, com_code, pro_code, openid, token) -> OrderInfo: an order
        // of the user's cart lines (at their cart prices); the lines leave the cart.
        s.register("api-goods/goods_order_en/buy_from_shopcart", req -> {
            String openid = req.str("openid");
            List<Map<String, Object>> lines = new ArrayList<>();
            for (String id : ids(req.str("rowsids"))) {
                Map<String, Object> line = s.db.find("cart", "rowsid", id, "openid", openid);
                if (line != null) {
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                return fail("请选择要购买的商品");
            }
            for (Map<String, Object> line : lines) {
                Map<String, Object> goods = s.db.find("goods", "goods_code", line.get("goods_code"));
                if (goods == null || Db.num(goods.get("status")) != 1) {
                    return fail(line.get("goods_name") + "已下架");
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> line : lines) {
                items.add(Db.row("goods_code", line.get("goods_code"), "goods_num", Db.num(line.get("goods_num")),
                        "goods_price_dis", fmt(money(line.get("goods_price_dis"))), "goods_title", line.get("goods_title"),
                        "goods_name", line.get("goods_name"), "header_img_url", line.get("header_img_url"),
                        "goods_x", line.get("goods_x"), "goods_y", line.get("goods_y"), "goods_z", line.get("goods_z")));
            }
            Map<String, Object> order = OrderApi.createOrder(s, openid, req.str("com_code"), req.str("pro_code"),
                    req.str("wxcode"), items);
            s.db.table("cart").removeAll(lines);
            return ok(OrderApi.orderInfo(order));
        });

        // doObtainOrderId(goods_code, goods_x, goods_y, goods_z, goods_num, com_code, pro_code, wxcode,
        // openid, goods_title, goods_name, header_img_url, token) -> OrderInfo: an order of goods_num
        // pieces of that spec at its price.
        s.register("api-goods/goods_order_en/placeOrderFromDetails", req -> {
            String openid = req.str("openid");
            if (openid == null || openid.isEmpty()) {
                return fail("请登录后执行此操作");
            }
            Map<String, Object> goods = s.db.find("goods", "goods_code", req.str("goods_code"));
            if (goods == null || Db.num(goods.get("status")) != 1) {
                return fail("商品已下架");
            }
            String x = req.str("goods_x", ""), y = req.str("goods_y", ""), z = req.str("goods_z", "");
            Map<String, Object> spec = spec(s, goods, x, y, z);
            if (spec == null) {
                return fail("请选择商品规格");
            }
            int num = req.num("goods_num", 0);
            if (num < 1) {
                return fail("请选择购买数量");
            }
            if (goods.containsKey("stock") && num > Db.num(goods.get("stock"))) {
                return fail("库存不足");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(Db.row("goods_code", goods.get("goods_code"), "goods_num", num,
                    "goods_price_dis", fmt(money(spec.get("price"))), "goods_title", req.str("goods_title", Db.str(goods.get("title"))),
                    "goods_name", goods.get("name"),
                    "header_img_url", image(spec, goods),
                    "goods_x", x, "goods_y", y, "goods_z", z));
            Map<String, Object> order = OrderApi.createOrder(s, openid, req.str("com_code"), req.str("pro_code"),
                    req.str("wxcode"), items);
            return ok(OrderApi.orderInfo(order));
        });

        // ---- coupons ----

        // getCouponData(coupon_code, wxcode, token) -> DataBean {img_url, text ("@" between rules)}
        s.register("api-goods/goods_coupon_en/queryByCode", req -> {
            Map<String, Object> c = s.db.find("coupons", "coupon_code", req.str("coupon_code"));
            return c == null ? fail("优惠券不存在") : ok(Db.row("img_url", c.get("img_url"), "text", c.get("text")));
        });

        // doPickCoupon (getRealnamePrize) is StartApi's.

        // getCouponInfo(code, openid, wxcode, token) -> DataBean {text, price, img_url}: the coupon pack
        s.register("api-goods/goods_coupon_en/ThreecheckByOpenid", req -> {
            Map<String, Object> pack = s.db.find("coupon_packs", "coupon_code", req.str("code"));
            return pack == null ? fail("礼包不存在")
                    : ok(Db.row("text", pack.get("text"), "price", pack.get("price"), "img_url", pack.get("img_url")));
        });

        // doBuyCoupon(openid, wxcode, coupon_code, token) -> PaymentOrderInfo: an unpaid order of the
        // pack (coupon_orders); its coupons are given when it is paid.
        s.register("api-goods/goods_coupon_en/ThreeBuyByOpenid", req -> {
            String openid = req.str("openid");
            Map<String, Object> pack = s.db.find("coupon_packs", "coupon_code", req.str("coupon_code"));
            if (pack == null) {
                return fail("礼包不存在");
            }
            if (openid == null || openid.isEmpty()) {
                return fail("请登录后执行此操作");
            }
            int id = s.db.nextId("coupon_orders");
            Map<String, Object> order = s.db.insert("coupon_orders", Db.row("rowsid", id,
                    "order_code", "CP" + stamp(s) + String.format("%03d", id), "openid", openid,
                    "wxcode", req.str("wxcode"), "com_code", pack.get("com_code"), "coupon_code", pack.get("coupon_code"),
                    "money", pack.get("price"), "pay_state", 0, "createdate", s.db.now()));
            return ok(Db.row("order_code", order.get("order_code"), "wxcode", order.get("wxcode"),
                    "com_code", order.get("com_code"), "money", order.get("money"), "ath_openid", openid));
        });

        // getcouponWeCharPayInfo(order_code, token, type) -> Wxmsg: a WeChat prepay order for an unpaid
        // coupon pack order (the payment itself never completes here: it stays unpaid)
        s.register("api-wxpay/wxpayApi/do_pay_unifiedorder_appV2", req -> {
            Map<String, Object> order = s.db.find("coupon_orders", "order_code", req.str("order_code"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (Db.num(order.get("pay_state")) == 1) {
                return fail("订单已支付");
            }
            String prepay = "wx" + Db.md5(order.get("order_code") + s.db.now()).substring(0, 24);
            order.put("prepayid", prepay);
            String nonce = Db.md5(prepay).substring(0, 16);
            String time = String.valueOf(s.db.clock.millis() / 1000);
            String sign = Db.md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNERID + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase(Locale.ROOT);
            return ok(Db.row("appid", WX_APPID, "partnerid", WX_PARTNERID, "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign));
        });
    }

    // ---- goods ----

    /** The community's goods on sale (status 1). */
    static List<Map<String, Object>> onSale(StubServer s, String comCode) {
        return s.db.filter("goods", "com_code", comCode, "status", 1);
    }

    /**
     * A goods row as NewGoodsInfo.RowsBean: goods_num = pieces of it in the user's cart,
     * xyz_cnt = 1 when it has several specs (goods_price rows), else 0.
     */
    static Map<String, Object> goodsRow(StubServer s, Map<String, Object> goods, String openid) {
        Map<String, Object> row = Db.copy(goods);
        int num = 0;
        if (openid != null) {
            for (Map<String, Object> c : s.db.filter("cart", "openid", openid, "goods_code", goods.get("goods_code"))) {
                num += Db.num(c.get("goods_num"));
            }
        }
        row.put("goods_num", num);
        row.put("xyz_cnt", s.db.filter("goods_price", "goods_code", goods.get("goods_code")).size() > 1 ? 1 : 0);
        return row;
    }

    /** The goods' spec with these values, or null; a goods with no spec rows sells at price_default. */
    static Map<String, Object> spec(StubServer s, Map<String, Object> goods, String x, String y, String z) {
        List<Map<String, Object>> specs = s.db.filter("goods_price", "goods_code", goods.get("goods_code"));
        if (specs.isEmpty()) {
            return Db.row("price", goods.get("price_default"), "header_img_url", goods.get("header_img_url"));
        }
        for (Map<String, Object> sp : specs) {
            if (sameSpec(sp.get("value_x"), sp.get("value_y"), sp.get("value_z"), x, y, z)) {
                return sp;
            }
        }
        return null;
    }

    /** The spec's picture, or the goods' own when the spec has none. */
    static Object image(Map<String, Object> spec, Map<String, Object> goods) {
        return spec.get("header_img_url") != null ? spec.get("header_img_url") : goods.get("header_img_url");
    }

    /** The goods' specs as GoodsSpecificationInfo / PriceArrBean, goods_num = pieces in the user's cart. */
    static List<Map<String, Object>> specs(StubServer s, String goodsCode, String openid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sp : s.db.filter("goods_price", "goods_code", goodsCode)) {
            Map<String, Object> row = Db.copy(sp);
            int num = 0;
            if (openid != null) {
                for (Map<String, Object> c : s.db.filter("cart", "openid", openid, "goods_code", goodsCode)) {
                    if (sameSpec(c.get("goods_x"), c.get("goods_y"), c.get("goods_z"),
                            sp.get("value_x"), sp.get("value_y"), sp.get("value_z"))) {
                        num += Db.num(c.get("goods_num"));
                    }
                }
            }
            row.put("goods_num", num);
            out.add(row);
        }
        return out;
    }

    /** GoodsSpecification / XyzObjBean: axis titles and each axis' values in spec order (empty lists for unused axes). */
    static Map<String, Object> axes(StubServer s, Map<String, Object> goods) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("array_x_title", goods.get("array_x_title"));
        m.put("array_y_title", goods.get("array_y_title"));
        m.put("array_z_title", goods.get("array_z_title"));
        List<Map<String, Object>> specs = s.db.filter("goods_price", "goods_code", goods.get("goods_code"));
        for (String axis : new String[]{"x", "y", "z"}) {
            Set<String> values = new LinkedHashSet<>();
            for (Map<String, Object> sp : specs) {
                String v = Db.str(sp.get("value_" + axis));
                if (v != null && !v.isEmpty()) {
                    values.add(v);
                }
            }
            m.put("array_" + axis, new ArrayList<>(values));
        }
        return m;
    }

    static boolean sameSpec(Object x1, Object y1, Object z1, Object x2, Object y2, Object z2) {
        return text(x1).equals(text(x2)) && text(y1).equals(text(y2)) && text(z1).equals(text(z2));
    }

    /** price_default / price_descs: smaller is a bigger discount. */
    static double discount(Map<String, Object> g) {
        double was = money(g.get("price_descs"));
        return was <= 0 ? 1 : money(g.get("price_default")) / was;
    }

    /**
     * A page of an activity's goods ({cata_code, type_code, goods_code} rows of activity_goods, in
     * table order), with endtime = ms left of the activity (activities row of that cata_code, and
     * com_code when given); an ended activity has no goods.
     */
    static Map<String, Object> activityPage(StubServer s, String cataCode, String typeCode, String comCode,
                                            String openid, int start) {
        Map<String, Object> act = comCode == null ? s.db.find("activities", "cata_code", cataCode)
                : s.db.find("activities", "cata_code", cataCode, "com_code", comCode);
        if (act == null) {
            return fail("活动不存在");
        }
        long left = millisLeft(s, act);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (left > 0) {
            for (Map<String, Object> ag : s.db.filter("activity_goods", "cata_code", cataCode)) {
                if (typeCode != null && !Db.eq(ag.get("type_code"), typeCode)) {
                    continue;
                }
                Map<String, Object> goods = s.db.find("goods", "goods_code", ag.get("goods_code"), "status", 1);
                if (goods != null && (comCode == null || Db.eq(goods.get("com_code"), comCode))) {
                    rows.add(goodsRow(s, goods, openid));
                }
            }
        }
        Map<String, Object> page = Db.page(rows, start);
        page.put("endtime", String.valueOf(Math.max(0, left)));
        return ok(page);
    }

    /** Milliseconds from now until the activity's end_date ("yyyy-MM-dd HH:mm:ss"). */
    static long millisLeft(StubServer s, Map<String, Object> act) {
        LocalDateTime end = LocalDateTime.parse(Db.str(act.get("end_date")),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return java.time.Duration.between(s.db.nowTime(), end).toMillis();
    }

    // ---- cart ----

    /** The user's cart lines in the community, oldest first. */
    static List<Map<String, Object>> cart(StubServer s, String openid, String comCode) {
        return s.db.filter("cart", "openid", openid, "com_code", comCode);
    }

    /** Sets the pieces of a cart line and its line total. */
    static void setNum(Map<String, Object> line, int num) {
        line.put("goods_num", num);
        line.put("goods_price_all", fmt(money(line.get("goods_price_dis")) * num));
    }

    // ---- coupons ----

    /**
     * Gives the user one coupon of the template (a coupons row) in coupon_cus (the users' coupons,
     * shared with the order screens' area): openid, com_code, coupon_code and coupon_number (the
     * template's), descs, money, min_money, end_date (days valid), end_date_str (last day,
     * yyyy-MM-dd), is_goods_global, is_global, status 0 (unused; 1 once an order uses it), createdate.
     */
    static Map<String, Object> giveCoupon(StubServer s, String openid, Map<String, Object> tpl) {
        return s.db.insert("coupon_cus", Db.row("openid", openid, "com_code", tpl.get("com_code"),
                "coupon_code", tpl.get("coupon_code"), "coupon_number", tpl.get("coupon_number"),
                "descs", tpl.get("descs"), "money", tpl.get("money"), "min_money", tpl.get("min_money"),
                "end_date", tpl.get("end_date"),
                "end_date_str", s.db.nowTime().plusDays(Db.num(tpl.get("end_date"))).format(DateTimeFormatter.ISO_LOCAL_DATE),
                "is_goods_global", tpl.get("is_goods_global"), "is_global", tpl.get("is_global"),
                "status", 0, "createdate", s.db.now()));
    }

    // ---- small helpers ----

    static double money(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Two decimals, as the app shows prices. */
    static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String text(Object o) {
        return o == null ? "" : Db.str(o).trim();
    }

    static boolean has(Object field, String lowerValue) {
        return field != null && Db.str(field).toLowerCase(Locale.ROOT).contains(lowerValue);
    }

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String id : Arrays.asList(joined.split(","))) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /** yyyyMMddHHmmss of the stand-in's clock, for order codes. */
    static String stamp(StubServer s) {
        return s.db.nowTime().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }
}
