// Stand-in for the app's server, written from the project's calls: the social circle's news and
// local store (api-help help_news / help_store), the store's delivery addresses
// (api-advert advert_hkaddress_cata) and the WeChat pay info of a store order (api-wxpay), which
// leaves the order unpaid.
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Tables: help_news, help_store_goods (status 1 on sale), help_store_best (openid praised
 * goods_code), help_store_orders (pay_state 0 until paid; nothing here pays), store_addresses.
 */
public class StoreApi {

    /** The WeChat app id the pay info names (the app registers it with the WeChat SDK). */
    static final String WX_APPID = "wx5a8c1e2b7d3f9046";
    static final String WX_PARTNER = "1500000001";

    public static void register(StubServer s) {
        // getSocialNews(wxcode, start, token) -> SocialNewsInfo {totalCount, rows}, newest first
        s.register("api-help/help_news_cata/queryListByWxcode", req -> {
            List<Map<String, Object>> rows = s.db.filter("help_news", "wxcode", req.str("wxcode"));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate"))).reversed());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getSocialStore(openid, wxcode, start, token) -> SocialStoreInfo {totalCount, rows}: goods on
        // sale, newest first, with goods_best_cnt (praises) and is_best (1 when this user praised it).
        s.register("api-help/help_store_cata/cusQuery", req -> {
            String openid = req.str("openid");
            List<Map<String, Object>> rows = s.db.filter("help_store_goods", "wxcode", req.str("wxcode"), "status", 1)
                    .stream()
                    .sorted(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate"))).reversed())
                    .map(g -> {
                        Map<String, Object> row = Db.copy(g);
                        row.put("goods_best_cnt", s.db.filter("help_store_best", "goods_code", g.get("goods_code")).size());
                        row.put("is_best", s.db.find("help_store_best", "goods_code", g.get("goods_code"), "openid", openid) == null ? 0 : 1);
                        return row;
                    })
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // doPraiseGoods(openid, goods_code, token): praises the goods, or takes the praise back.
        s.register("api-help/help_store_cata/cusBest", req -> {
            String openid = req.str("openid");
            if (OrderApi.blank(openid)) {
                return fail("请先登录");
            }
            if (s.db.find("help_store_goods", "goods_code", req.str("goods_code")) == null) {
                return fail("商品不存在");
            }
            if (s.db.delete("help_store_best", "openid", openid, "goods_code", req.str("goods_code")) > 0) {
                return ok("已取消点赞", null);
            }
            s.db.insert("help_store_best", Db.row("openid", openid, "goods_code", req.str("goods_code"), "createdate", s.db.now()));
            return ok("点赞成功", null);
        });

        // doSubmitStoreOrder(goods_code, goods_num, buy_openid, buy_name, buy_tel, buy_address, wxcode,
        // trans_model, buy_descs, token) -> PaymentOrderInfo {order_code, wxcode, com_code, money,
        // ath_openid}: an unpaid order of goods_num pieces.
        s.register("api-help/help_store_en/cusBuyStore", req -> {
            Map<String, Object> g = s.db.find("help_store_goods", "goods_code", req.str("goods_code"));
            if (g == null || Db.num(g.get("status")) != 1) {
                return fail("商品已下架");
            }
            if (OrderApi.blank(req.str("buy_openid"))) {
                return fail("请先登录");
            }
            int num = req.num("goods_num", 0);
            if (num < 1) {
                return fail("请选择购买数量");
            }
            if (OrderApi.blank(req.str("buy_name")) || OrderApi.blank(req.str("buy_tel")) || OrderApi.blank(req.str("buy_address"))) {
                return fail("请选择收货地址");
            }
            String money = OrderApi.fmt(new BigDecimal(Db.str(g.get("goods_price"))).multiply(BigDecimal.valueOf(num)));
            String code = HelpApi.orderCode(s, "ST", "help_store_orders");
            s.db.insert("help_store_orders", Db.row("order_code", code, "goods_code", g.get("goods_code"),
                    "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"), "goods_num", num,
                    "money", money, "buy_openid", req.str("buy_openid"), "buy_name", req.str("buy_name"),
                    "buy_tel", req.str("buy_tel"), "buy_address", req.str("buy_address"),
                    "wxcode", req.str("wxcode"), "com_code", g.get("com_code"),
                    "trans_model", req.num("trans_model", 0), "buy_descs", req.str("buy_descs", ""),
                    "pay_state", 0, "createdate", s.db.now()));
            return ok("下单成功", Db.row("order_code", code, "wxcode", req.str("wxcode"),
                    "com_code", g.get("com_code"), "money", money, "ath_openid", req.str("buy_openid")));
        });

        // getStoreWeCharPayInfo(order_code, token) -> Wxmsg: a prepay for the unpaid order, which
        // stays unpaid (WeChat never reports back here).
        s.register("api-wxpay/wxpayApi/do_pay_unifiedorder_app_athstore", req -> {
            Map<String, Object> o = s.db.find("help_store_orders", "order_code", req.str("order_code"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (Db.num(o.get("pay_state")) != 0) {
                return fail("订单已支付");
            }
            String prepay = "wx" + token(28).toLowerCase();
            String nonce = token(32);
            String timestamp = String.valueOf(s.db.clock.millis() / 1000);
            o.put("prepay_id", prepay);
            String sign = Db.md5("appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNER + "&prepayid=" + prepay + "&timestamp=" + timestamp).toUpperCase();
            return ok(Db.row("appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign));
        });

        // getStoreOrderAddress(wxcode, openid, com_code, token) -> List<OrderAddressInfo>: the user's
        // store delivery addresses, oldest first.
        s.register("api-advert/advert_hkaddress_cata/queryByWxcode", req -> {
            List<Map<String, Object>> rows = s.db.filter("store_addresses", "openid", req.str("openid"))
                    .stream().map(a -> {
                        Map<String, Object> row = Db.copy(a);
                        row.put("is_canuse", 1);
                        return row;
                    }).collect(Collectors.toList());
            return ok(rows);
        });

        // doAddStoreAddress(openid, cus_name, cus_address, cus_tel, wxcode, token)
        s.register("api-advert/advert_hkaddress_cata/doInsert", req -> {
            if (OrderApi.blank(req.str("openid"))) {
                return fail("请先登录");
            }
            if (OrderApi.blank(req.str("cus_name"))) {
                return fail("请输入收货人");
            }
            if (!req.str("cus_tel", "").trim().matches("1\\d{10}")) {
                return fail("请输入正确的电话号码格式");
            }
            if (OrderApi.blank(req.str("cus_address"))) {
                return fail("请输入收货地址");
            }
            s.db.insert("store_addresses", Db.row("openid", req.str("openid"), "wxcode", req.str("wxcode"),
                    "cus_name", req.str("cus_name").trim(), "cus_tel", req.str("cus_tel").trim(),
                    "cus_address", req.str("cus_address").trim(), "createdate", s.db.now()));
            return ok("添加成功", null);
        });

        // doDelStoreAddress(rowsid, token)
        s.register("api-advert/advert_hkaddress_cata/doDel", req ->
                s.db.delete("store_addresses", "rowsid", req.num("rowsid", -1)) > 0
                        ? ok("删除成功", null) : fail("地址不存在"));
    }

    private static String token(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        return sb.substring(0, length);
    }
}
