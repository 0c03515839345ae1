// Stand-in for the app's server, written from the project's calls: orders after they are created
// (delivery addresses, usable coupons, submit, payment, cash on delivery, my orders, cancel, delete,
// order again) and goods reviews (api-goods/goods_order_en, goods_coupon_en, goods_acc_en, api-wxpay).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Table "orders": one row per order, keys named as OrderInfo.OrderObjBeanX.OrderObjBean's fields,
 * with its goods lines in "list_arr" (rows named as ListArrBean's fields) and the used coupon in
 * "coupon_code_en". An order is listed in my orders once submitted (checkOrder set cus_name).
 * States: pay_state 1 = paid; pay_type "货到付款" = cash on delivery; final_state 1 = delivered,
 * 2 = cancelled; acc_state 1 = reviewed; is_del 1 = deleted by the user. order_type is computed.
 * Table "coupon_cus": coupons held by users (status 1 once an order uses one, with its order_code);
 * "evaluations": reviews.
 */
public class OrderApi {

    /** Delivery ("物业配送", exp_type 1) costs SEND_FEE below FREE_SEND, as OrderSubmitsActivity shows it. */
    static final BigDecimal FREE_SEND = new BigDecimal("29");
    static final BigDecimal SEND_FEE = new BigDecimal("3");
    static final String COD = "货到付款";

    public static void register(StubServer s) {
        // getUserAddress(openid, com_code, pro_code, wxcode, token) -> List<OrderAddressInfo>: the
        // user's bound houses; only those in the shop's community can receive (is_canuse 1), listed first.
        s.register("api-customer/cus_realname_cata/queryCusAddress", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : s.db.filter("realname", "openid", req.str("openid"))) {
                Object bul = r.get("hul_no") != null ? r.get("hul_no") : r.get("bul_no");
                list.add(Db.row("rowsid", r.get("rowsid"), "cus_name", r.get("name"), "cus_tel", r.get("phone"),
                        "cus_address", Objects.toString(r.get("com_name"), "") + Objects.toString(bul, "")
                                + Objects.toString(r.get("house_no"), ""),
                        "is_canuse", Db.eq(r.get("com_code"), req.str("com_code")) ? 1 : 0));
            }
            list.sort(Comparator.comparingInt(a -> -Db.num(a.get("is_canuse"))));
            return list.isEmpty() ? fail("请先绑定小区房屋") : ok(list);
        });

        // getCouponInfoList(openid, wxcode, token, com_code, order_code, price_orl) -> List<CouponInfo>:
        // the user's unused, unexpired coupons; is_canuse 1 when the order's goods total reaches min_money.
        s.register("api-goods/goods_coupon_en/queryCouponListForOrder", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"));
            BigDecimal total = order != null ? money(order.get("price_orl")) : money(req.str("price_orl"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : heldCoupons(s, req.str("openid"), req.str("com_code"))) {
                boolean usable = total.compareTo(money(c.get("min_money"))) >= 0;
                list.add(Db.row("coupon_code", c.get("coupon_code"), "openid", c.get("openid"), "descs", c.get("descs"),
                        "money", c.get("money"), "min_money", c.get("min_money"),
                        "end_date", c.get("end_date") instanceof Number ? c.get("end_date") : null,
                        "end_date_str", endDate(c), "is_goods_global", c.get("is_goods_global"),
                        "is_global", c.get("is_global"), "coupon_code_en", codeEn(c),
                        "is_canuse", usable ? 1 : 0, "msg_canuse", usable ? "" : "未满" + c.get("min_money") + "元"));
            }
            return ok(list);
        });

        // getPaymentInfo(order_code, cus_tel, cus_name, cus_address, exp_type, exp_descs, token,
        // coupon_code_en) -> OrderObjBean: submits the order; price_real = goods + delivery fee - coupon.
        s.register("api-goods/goods_order_en/checkOrder", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"));
            if (order == null || !"待付款".equals(orderType(order))) {
                return fail("订单不存在或已处理");
            }
            if (blank(req.str("cus_name")) || blank(req.str("cus_tel")) || blank(req.str("cus_address"))) {
                return fail("请选择收货地址");
            }
            BigDecimal orl = money(order.get("price_orl"));
            Map<String, Object> coupon = null;
            String code = req.str("coupon_code_en", "");
            if (!code.isEmpty()) {
                coupon = couponByCode(s, Db.str(order.get("openid")), code);
                boolean mine = coupon != null && (Db.num(coupon.get("status")) == 0 || Db.eq(coupon.get("order_code"), order.get("order_code")));
                if (!mine || !unexpired(s, coupon) || orl.compareTo(money(coupon.get("min_money"))) < 0) {
                    return fail("优惠券不可用");
                }
            }
            releaseCoupon(s, order);
            int expType = req.num("exp_type", 1);
            BigDecimal fee = expType == 1 && orl.compareTo(FREE_SEND) < 0 ? SEND_FEE : BigDecimal.ZERO;
            BigDecimal duce = coupon == null ? BigDecimal.ZERO : money(coupon.get("money"));
            if (coupon != null) {
                coupon.put("status", 1);
                coupon.put("order_code", order.get("order_code"));
                order.put("coupon_code_en", code);
            }
            order.put("cus_tel", req.str("cus_tel"));
            order.put("cus_name", req.str("cus_name"));
            order.put("cus_address", req.str("cus_address"));
            order.put("exp_type", expType);
            order.put("exp_descs", req.str("exp_descs"));
            order.put("price_duce", fmt(duce));
            order.put("price_real", fmt(orl.add(fee).subtract(duce).max(BigDecimal.ZERO)));
            return ok(orderObj(order));
        });

        // getWeCharPayInfo(token, order_code) -> Wxmsg: a WeChat unified order for a submitted unpaid
        // order. The order stays unpaid: only WeChat's notice (which can't come here) would pay it.
        s.register("api-wxpay/wxpayApi/do_pay_unifiedorder_app", req -> {
            Map<String, Object> order = payable(s, req.str("order_code"));
            if (order == null) {
                return fail("订单不存在或已支付");
            }
            String prepay = "wx" + token(28).toLowerCase();
            order.put("prepay_id", prepay);
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("appid", "YOUR_WECHAT_APP_ID");
            msg.put("partnerid", "1900000109");
            msg.put("prepayid", prepay);
            msg.put("package", "Sign=WXPay");
            msg.put("noncestr", token(32));
            msg.put("timestamp", String.valueOf(s.db.clock.millis() / 1000));
            msg.put("sign", Db.md5(msg.toString()).toUpperCase());
            return ok(msg);
        });

        // getOrderInfo(wxcode, com_code, order_code, total_amout, token) -> DataBean {order_code,
        // price, text = the Alipay order string}; the amount must be the order's price_real.
        s.register("api-wxpay/wxpay_alipay_cata/do_aplipay", req -> {
            Map<String, Object> order = payable(s, req.str("order_code"));
            if (order == null) {
                return fail("订单不存在或已支付");
            }
            if (money(req.str("total_amout")).compareTo(money(order.get("price_real"))) != 0) {
                return fail("订单金额不符");
            }
            String text = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + order.get("order_code") + "&total_amount=" + order.get("price_real") + "&sign=" + token(40);
            return ok(Db.row("order_code", order.get("order_code"), "price", order.get("price_real"), "text", text));
        });

        // doNoSendOrder(openid, order_code, token): cash on delivery for the user's submitted unpaid order
        s.register("api-goods/goods_order_en/checkOrderCOD", req -> {
            Map<String, Object> order = payable(s, req.str("order_code"));
            if (order == null || !Db.eq(order.get("openid"), req.str("openid"))) {
                return fail("订单不存在或已支付");
            }
            order.put("pay_type", COD);
            return ok("下单成功", null);
        });

        // getOrderInfoList(openid, com_code, wxcode, start, query_type, token) -> OrderListInfo page,
        // newest first. query_type 1 全部, 2 待付款, 3 待收货 (and 货到付款), 4 待评价, 5 已完结 (and 已取消).
        s.register("api-goods/goods_order_en/queryListByOpenidComcode", req -> {
            int type = req.num("query_type", 1);
            List<Map<String, Object>> rows = s.db.where("orders", o -> Db.eq(o.get("openid"), req.str("openid"))
                    && Db.eq(o.get("com_code"), req.str("com_code")) && Db.num(o.get("is_del")) == 0
                    && o.get("cus_name") != null).stream()
                    .filter(o -> inTab(orderType(o), type))
                    .sorted(Comparator.comparing((Map<String, Object> o) -> Db.str(o.get("createdate")))
                            .thenComparingInt(o -> Db.num(o.get("rowsid"))).reversed())
                    .map(OrderApi::listRow)
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // doCancelOrder(order_code, openid, token): only an unpaid order; its coupon comes back
        s.register("api-goods/goods_order_en/userUndoOrder", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"), "openid", req.str("openid"));
            if (order == null || !"待付款".equals(orderType(order))) {
                return fail("该订单无法取消");
            }
            order.put("final_state", 2);
            releaseCoupon(s, order);
            return ok("订单已取消", null);
        });

        // doDelMyOrder(order_code, openid, token): hides the order from the user's list; not while it
        // is on its way (paid or cash on delivery, not yet delivered)
        s.register("api-goods/goods_order_en/userCanceOrder", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"), "openid", req.str("openid"));
            if (order == null || Db.num(order.get("is_del")) == 1) {
                return fail("订单不存在");
            }
            String type = orderType(order);
            if ("待收货".equals(type) || COD.equals(type)) {
                return fail("订单配送中，无法删除");
            }
            if ("待付款".equals(type)) {
                order.put("final_state", 2);
                releaseCoupon(s, order);
            }
            order.put("is_del", 1);
            return ok("删除成功", null);
        });

        // CheckOrderInfoV2(wxcode, order_code, token) -> CheckOrderInfo: the old order's lines checked
        // against the goods now on sale; 200 when all can be bought as before, else 500 with what
        // changed (status_arr: gone, price_arr: new price) and rowsid_arr = the lines still to buy.
        s.register("api-goods/goods_order_en/buy_from_orderAgain_check", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"));
            if (order == null) {
                return fail("订单不存在");
            }
            List<String> status = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> line : lines(order)) {
                Map<String, Object> price = currentPrice(s, order, line);
                if (price == null) {
                    status.add(line.get("goods_name") + " 已下架");
                    continue;
                }
                if (money(price.get("price")).compareTo(money(line.get("goods_price_dis"))) != 0) {
                    prices.add(line.get("goods_name") + " ¥" + line.get("goods_price_dis") + " → ¥" + price.get("price"));
                }
                ids.add(Db.str(line.get("rowsid")));
            }
            String tmp = "T" + token(15);
            s.db.insert("tmp_orders", Db.row("tmp_order_code", tmp, "order_code", order.get("order_code"),
                    "openid", order.get("openid"), "rowsid_arr", String.join(",", ids)));
            Map<String, Object> info = Db.row("tmp_order_code", tmp,
                    "price_obj", Db.row("title", "价格变动", "price_arr", prices),
                    "status_obj", Db.row("title", "已下架", "status_arr", status),
                    "rowsid_arr", String.join(",", ids));
            if (status.isEmpty() && prices.isEmpty()) {
                return ok(info);
            }
            Map<String, Object> reply = fail(ids.isEmpty() ? "商品均已下架" : "部分商品有变动");
            reply.put("data", info);
            return reply;
        });

        // doObtainOrderIdAgain(tmp_order_code, openid, token) -> OrderInfo: a new order with the
        // checked lines at today's prices
        s.register("api-goods/goods_order_en/buy_from_orderAgain", req -> {
            Map<String, Object> tmp = s.db.find("tmp_orders", "tmp_order_code", req.str("tmp_order_code"), "openid", req.str("openid"));
            Map<String, Object> old = tmp == null ? null : s.db.find("orders", "order_code", tmp.get("order_code"));
            if (old == null) {
                return fail("订单已失效，请重新下单");
            }
            List<String> ids = Arrays.asList(Db.str(tmp.get("rowsid_arr")).split(","));
            List<Map<String, Object>> newLines = new ArrayList<>();
            for (Map<String, Object> line : lines(old)) {
                Map<String, Object> price = currentPrice(s, old, line);
                if (price != null && ids.contains(Db.str(line.get("rowsid")))) {
                    Map<String, Object> l = Db.copy(line);
                    l.put("goods_price_dis", fmt(money(price.get("price"))));
                    l.put("acc_state", 0);
                    newLines.add(l);
                }
            }
            s.db.delete("tmp_orders", "tmp_order_code", tmp.get("tmp_order_code"));
            if (newLines.isEmpty()) {
                return fail("商品均已下架");
            }
            Map<String, Object> order = createOrder(s, Db.str(old.get("openid")), Db.str(old.get("com_code")),
                    Db.str(old.get("pro_code")), Db.str(old.get("wxcode")), newLines);
            return ok(orderInfo(order));
        });

        // doPublishEvaluation(order_code, exp_score, service_score, openid, wxcode, pro_code, com_code,
        // acclist_arr, token, cus_header_img_url): one review per goods line of a delivered order
        // (acclist_arr: JSON [{goods_code, goods_score, descs, img_url_1..3}]); the order is then 已完结.
        s.register("api-goods/goods_acc_en/updateAccEn", req -> {
            Map<String, Object> order = s.db.find("orders", "order_code", req.str("order_code"), "openid", req.str("openid"));
            if (order == null || !"待评价".equals(orderType(order))) {
                return fail("该订单不可评价");
            }
            JsonArray goods;
            try {
                goods = new JsonParser().parse(req.str("acclist_arr", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("评价内容有误");
            }
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            List<Map<String, Object>> reviews = new ArrayList<>();
            List<Map<String, Object>> reviewed = new ArrayList<>();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                Map<String, Object> line = null;
                for (Map<String, Object> l : lines(order)) {
                    if (Db.eq(l.get("goods_code"), text(g, "goods_code"))) {
                        line = l;
                    }
                }
                if (line == null) {
                    return fail("评价的商品不在订单中");
                }
                String header = req.str("cus_header_img_url", "");
                reviews.add(Db.row("order_code", order.get("order_code"), "goods_code", line.get("goods_code"),
                        "goods_name", line.get("goods_name"), "openid", req.str("openid"),
                        "cus_name", user == null ? "" : user.get("name"),
                        "cus_header_img_url", header.isEmpty() && user != null ? user.get("header_imgurl") : header,
                        "goods_info", spec(line), "goods_score", g.has("goods_score") ? g.get("goods_score").getAsInt() : 1,
                        "descs", text(g, "descs"), "img_url_1", text(g, "img_url_1"), "img_url_2", text(g, "img_url_2"),
                        "img_url_3", text(g, "img_url_3"), "exp_score", req.num("exp_score", 5),
                        "service_score", req.num("service_score", 0), "createdate", s.db.now()));
                reviewed.add(line);
            }
            reviews.forEach(r -> s.db.insert("evaluations", r));
            reviewed.forEach(l -> l.put("acc_state", 1));
            order.put("acc_state", 1);
            return ok("评价成功", null);
        });

        // getEvaluationList(goods_code, start, token, wxcode) -> EvaluationListInfo page, newest first;
        // the reviewer's name and avatar come from users when the row has none
        s.register("api-goods/goods_acc_en/queryByGoodscode", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.db.filter("evaluations", "goods_code", req.str("goods_code"))) {
                Map<String, Object> row = Db.copy(r);
                Map<String, Object> user = s.db.find("users", "openid", r.get("openid"));
                if (user != null) {
                    row.putIfAbsent("cus_name", user.get("name"));
                    row.putIfAbsent("cus_header_img_url", user.get("header_imgurl"));
                }
                rows.add(row);
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate")))
                    .thenComparingInt(r -> Db.num(r.get("rowsid"))).reversed());
            return ok(Db.page(rows, req.num("start", 0)));
        });
    }

    // ---- orders ----

    /**
     * Inserts a new unpaid, not yet submitted order made of these lines (ListArrBean rows: goods_code,
     * goods_num, goods_price_dis, goods_price_all, goods_name, goods_title, header_img_url, goods_x/y/z);
     * price_orl = sum of goods_price_dis x goods_num. Returns the row.
     */
    public static Map<String, Object> createOrder(StubServer s, String openid, String comCode, String proCode,
                                                  String wxcode, List<Map<String, Object>> lines) {
        int id = s.db.nextId("orders");
        String code = "D" + s.db.nowTime().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", id);
        int lineId = 0;
        for (Map<String, Object> o : s.db.table("orders")) {
            for (Map<String, Object> l : lines(o)) {
                lineId = Math.max(lineId, Db.num(l.get("rowsid")));
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> l = Db.copy(line);
            l.put("rowsid", ++lineId);
            l.put("order_code", code);
            l.put("wxcode", wxcode);
            l.put("pro_code", proCode);
            l.put("com_code", comCode);
            l.putIfAbsent("acc_state", 0);
            l.putIfAbsent("return_state", 0);
            BigDecimal all = money(l.get("goods_price_dis")).multiply(BigDecimal.valueOf(Db.num(l.get("goods_num"))));
            l.put("goods_price_all", fmt(all));
            total = total.add(all);
            list.add(l);
        }
        String price = fmt(total);
        Map<String, Object> order = Db.row("rowsid", id, "order_code", code, "wxcode", wxcode, "com_code", comCode,
                "pro_code", proCode, "createdate", s.db.now(), "openid", openid,
                "price_orl", price, "price_real", price, "price_duce", "0.00",
                "pay_state", 0, "final_state", 0, "acc_state", 0, "is_del", 0,
                "header_img_url", list.isEmpty() ? null : list.get(0).get("header_img_url"), "list_arr", list);
        return s.db.insert("orders", order);
    }

    /** The order as OrderInfo: {order_code, order_obj: {order_obj, list_arr}}. */
    public static Map<String, Object> orderInfo(Map<String, Object> order) {
        return Db.row("order_code", order.get("order_code"),
                "order_obj", Db.row("order_obj", orderObj(order), "list_arr", lines(order)));
    }

    /** The order as OrderListInfo.Orderinfos: {order_obj (with order_type, order_goods_num), list_arr}. */
    static Map<String, Object> listRow(Map<String, Object> order) {
        Map<String, Object> obj = orderObj(order);
        obj.put("order_type", orderType(order));
        int num = 0;
        for (Map<String, Object> l : lines(order)) {
            num += Db.num(l.get("goods_num"));
        }
        obj.put("order_goods_num", num);
        return Db.row("order_obj", obj, "list_arr", lines(order));
    }

    static Map<String, Object> orderObj(Map<String, Object> order) {
        Map<String, Object> obj = Db.copy(order);
        obj.remove("list_arr");
        return obj;
    }

    /** The order's goods lines ("list_arr"). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> order) {
        Object l = order.get("list_arr");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    /** 待付款, 货到付款, 待收货, 待评价, 已完结 or 已取消, from the order's states. */
    static String orderType(Map<String, Object> o) {
        if (Db.num(o.get("final_state")) == 2) {
            return "已取消";
        }
        if (Db.num(o.get("acc_state")) == 1) {
            return "已完结";
        }
        if (Db.num(o.get("final_state")) == 1) {
            return "待评价";
        }
        if (Db.num(o.get("pay_state")) == 1) {
            return "待收货";
        }
        return COD.equals(o.get("pay_type")) ? COD : "待付款";
    }

    static boolean inTab(String type, int queryType) {
        switch (queryType) {
            case 2:
                return "待付款".equals(type);
            case 3:
                return "待收货".equals(type) || COD.equals(type);
            case 4:
                return "待评价".equals(type);
            case 5:
                return "已完结".equals(type) || "已取消".equals(type);
            default:
                return true;
        }
    }

    /** A submitted order that can still be paid, or null. */
    static Map<String, Object> payable(StubServer s, String orderCode) {
        Map<String, Object> order = s.db.find("orders", "order_code", orderCode);
        return order != null && order.get("cus_name") != null && "待付款".equals(orderType(order)) ? order : null;
    }

    /** The goods_price row the line would be bought at today, or null when it is off sale. */
    static Map<String, Object> currentPrice(StubServer s, Map<String, Object> order, Map<String, Object> line) {
        if (s.db.find("goods", "goods_code", line.get("goods_code"), "com_code", order.get("com_code"), "status", 1) == null) {
            return null;
        }
        for (Map<String, Object> p : s.db.filter("goods_price", "goods_code", line.get("goods_code"))) {
            if (same(p.get("value_x"), line.get("goods_x")) && same(p.get("value_y"), line.get("goods_y"))
                    && same(p.get("value_z"), line.get("goods_z"))) {
                return p;
            }
        }
        return null;
    }

    static String spec(Map<String, Object> line) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"goods_x", "goods_y", "goods_z"}) {
            if (!blank(Db.str(line.get(k)))) {
                parts.add(Db.str(line.get(k)));
            }
        }
        return String.join(" ", parts);
    }

    // ---- coupons ----

    /** The user's unused (status 0), unexpired coupons valid in the community (or everywhere: is_global 1). */
    static List<Map<String, Object>> heldCoupons(StubServer s, String openid, String comCode) {
        return s.db.where("coupon_cus", c -> Db.eq(c.get("openid"), openid) && Db.num(c.get("status")) == 0
                && unexpired(s, c) && (Db.eq(c.get("com_code"), comCode) || Db.num(c.get("is_global")) == 1));
    }

    /** The coupon's code as the app sends it back (CouponInfo.coupon_code_en), made from its row. */
    static String codeEn(Map<String, Object> coupon) {
        return Db.md5("coupon_cus:" + coupon.get("rowsid") + ":" + coupon.get("openid")).substring(0, 16).toUpperCase();
    }

    static Map<String, Object> couponByCode(StubServer s, String openid, String code) {
        for (Map<String, Object> c : s.db.filter("coupon_cus", "openid", openid)) {
            if (codeEn(c).equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** Last day the coupon can be used ("yyyy-MM-dd"): end_date_str, or end_date when it is a date. */
    static String endDate(Map<String, Object> coupon) {
        Object end = coupon.get("end_date_str") != null ? coupon.get("end_date_str") : coupon.get("end_date");
        return end instanceof String ? (String) end : null;
    }

    static boolean unexpired(StubServer s, Map<String, Object> coupon) {
        String end = endDate(coupon);
        return end == null || end.compareTo(s.db.today()) >= 0;
    }

    /** Gives back the coupon the order used, if any. */
    static void releaseCoupon(StubServer s, Map<String, Object> order) {
        Object code = order.remove("coupon_code_en");
        Map<String, Object> c = code == null ? null : couponByCode(s, Db.str(order.get("openid")), Db.str(code));
        if (c != null && Db.eq(c.get("order_code"), order.get("order_code"))) {
            c.put("status", 0);
            c.remove("order_code");
        }
    }

    // ---- small helpers ----

    static BigDecimal money(Object o) {
        try {
            return new BigDecimal(Db.str(o).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean same(Object a, Object b) {
        return (a == null ? "" : Db.str(a)).equals(b == null ? "" : Db.str(b));
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String token(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        return sb.substring(0, length);
    }
}
