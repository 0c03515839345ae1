// Stand-in for the app's server, written from the project's calls: user, SMS code, certificate and
// bound addresses (api-customer, api-message).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class UserApi {

    public static void register(StubServer s) {
        // getAddressList(openid, wxcode, token) -> List<ZoomBean>: the user's bound houses (table realname)
        s.register("api-customer/cus_realname_cata/queryRealNameList", req ->
                ok(s.db.filter("realname", "openid", req.str("openid"))));

        // ---- the user tab: profile (api-customer), wallet (api-help), points and sign-in (api-score),
        // the user's coupons, reviews and collected goods (api-goods) ----

        // ---- profile (UserInfoActivity) ----

        // getUserInfo(openid, wxcode, token, pro_code) -> UserInfo {tel, sex, header_imgurl, is_realname};
        // is_realname = 1 when the user has a bound house (table realname, status 1).
        s.register("api-customer/cus_info_en/queryByOpenidWxcode", req -> {
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            if (user == null) {
                return fail("用户不存在");
            }
            Map<String, Object> info = Db.copy(user);
            info.remove("password");
            info.put("is_realname", s.db.find("realname", "openid", req.str("openid"), "status", 1) == null ? 0 : 1);
            return ok(info);
        });

        // updateUserAwatar(openid, header_imgurl, token): the avatar URL (an OSS object) of the user
        s.register("api-customer/cus_info_en/updateHeaderimgurl", req -> {
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            String url = req.str("header_imgurl", "").trim();
            if (user == null) {
                return fail("用户不存在");
            }
            if (url.isEmpty()) {
                return fail("头像地址不能为空");
            }
            user.put("header_imgurl", url);
            return ok("头像修改成功", null);
        });

        // updateSex(openid, sex, token): "男" or "女"
        s.register("api-customer/cus_info_en/updateSex", req -> {
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            String sex = req.str("sex", "");
            if (user == null) {
                return fail("用户不存在");
            }
            if (!sex.equals("男") && !sex.equals("女")) {
                return fail("性别有误");
            }
            user.put("sex", sex);
            return ok("修改成功", null);
        });

        // ---- wallet (MyWalletActivity, AccountRecordingActivity, WithdrawActivity, UnBindAccountActivity) ----

        // getUserBalance(openid, wxcode, token) -> DataBean {balance}: the bills' rewards minus withdrawals
        s.register("api-help/help_balance_en/queryByOpenid", req ->
                ok(Db.row("balance", balance(s, req.str("openid")).toPlainString())));

        // getAccountRecording(openid, type, start, token) -> AccountRecording page of the user's bills of
        // that type (0 task rewards, 1 withdrawals), newest first
        s.register("api-help/help_balance_en/queryOpenidBilltype", req ->
                ok(Db.page(newestFirst(s.db.filter("bills", "openid", req.str("openid"), "type", req.num("type", 0))),
                        req.num("start", 0))));

        // doWithdraw(openid, money, wxcode, phone, aliy_account, aliy_name, token): a withdrawal bill to
        // the bound account; refused below MIN_WITHDRAW (WithdrawActivity's 0.1) or above the balance.
        s.register("api-help/help_balance_en/doOpenidCash", req -> {
            String openid = req.str("openid");
            BigDecimal money;
            try {
                money = new BigDecimal(req.str("money", "").trim()).setScale(2, RoundingMode.DOWN);
            } catch (RuntimeException e) {
                return fail("提现金额有误");
            }
            if (money.compareTo(MIN_WITHDRAW) < 0) {
                return fail("提现金额不得小于" + MIN_WITHDRAW.stripTrailingZeros().toPlainString() + "元");
            }
            if (money.compareTo(balance(s, openid)) > 0) {
                return fail("余额不足");
            }
            if (s.db.find("accounts", "openid", openid, "account", req.str("aliy_account")) == null) {
                return fail("请先绑定提现账号");
            }
            s.db.insert("bills", Db.row("openid", openid, "type", 1, "bill_type", "用户提现",
                    "money", money.toPlainString(), "account", req.str("aliy_account"),
                    "createdate", s.db.now()));
            return ok("提现申请已提交", null);
        });

        // doQueryAliAccount(openid, type, token) -> UserAccount {account, username}; 500 when none is bound
        s.register("api-help/help_account_en/queryAccountType", req -> {
            Map<String, Object> acc = s.db.find("accounts", "openid", req.str("openid"), "type", req.num("type", 0));
            return acc == null ? fail("未绑定账号") : ok(Db.row("account", acc.get("account"), "username", acc.get("name")));
        });

        // doAddUserAccount(openid, account, wxcode, type, name, token): binds one account per type
        s.register("api-help/help_account_en/insert", req -> {
            String openid = req.str("openid");
            int type = req.num("type", 0);
            String account = req.str("account", "").trim();
            String name = req.str("name", "").trim();
            if (account.isEmpty() || name.isEmpty()) {
                return fail("账号和姓名不能为空");
            }
            if (s.db.find("accounts", "openid", openid, "type", type) != null) {
                return fail("已绑定账号，请先解除绑定");
            }
            s.db.insert("accounts", Db.row("openid", openid, "type", type, "account", account, "name", name,
                    "createdate", s.db.now()));
            return ok("绑定成功", null);
        });

        // doUnbindAccount(openid, token): removes the user's bound accounts
        s.register("api-help/help_account_en/del", req ->
                s.db.delete("accounts", "openid", req.str("openid")) == 0 ? fail("未绑定账号") : ok("解绑成功", null));

        // ---- points (IntegralMainActivity, IntegralGoodsDetailActivity, IntegralRecordingActivity, SignActivity) ----

        // getSignIntegralInfo(openid, wxcode, token) -> SignIntegralInfo {is_sign today, score held,
        // count = days signed in a row up to today (or yesterday when not yet signed today)}
        s.register("api-score/score_sign_en/queryCusinfo", req -> {
            String openid = req.str("openid");
            Set<LocalDate> days = new HashSet<>();
            for (Map<String, Object> sign : s.db.filter("signs", "openid", openid)) {
                days.add(LocalDate.parse(Db.str(sign.get("createdate")).substring(0, 10)));
            }
            LocalDate day = s.db.nowTime().toLocalDate();
            boolean signed = days.contains(day);
            if (!signed) {
                day = day.minusDays(1);
            }
            int count = 0;
            while (days.contains(day)) {
                count++;
                day = day.minusDays(1);
            }
            return ok(Db.row("is_sign", signed ? 1 : 0, "score", score(s, openid), "count", count));
        });

        // doSignEveryDay(openid, wxcode, token): once a day; each sign-in earns SIGN_SCORE points
        s.register("api-score/score_sign_en/do_sign", req -> {
            String openid = req.str("openid");
            if (s.db.find("users", "openid", openid) == null) {
                return fail("用户不存在");
            }
            String today = s.db.today();
            boolean signed = s.db.where("signs", r -> Db.eq(r.get("openid"), openid)
                    && Db.str(r.get("createdate")).startsWith(today)).size() > 0;
            if (signed) {
                return fail("今天已经签到过了");
            }
            s.db.insert("signs", Db.row("openid", openid, "createdate", s.db.now()));
            s.db.insert("score_records", Db.row("openid", openid, "type", 0, "score", SIGN_SCORE,
                    "descs", "每日签到", "createdate", s.db.now()));
            return ok("签到成功，获得" + SIGN_SCORE + "积分", null);
        });

        // getSignInfo(openid, wxcode, start, token) -> SignInfo page of the user's sign-ins, newest first
        s.register("api-score/score_sign_en/querySignList", req ->
                ok(Db.page(newestFirst(s.db.filter("signs", "openid", req.str("openid"))), req.num("start", 0))));

        // getIntegralGoodsList(com_code, start, token) -> IntegralGoodsInfo page of the community's points goods
        s.register("api-score/score_goods_en/queryByComcode", req ->
                ok(Db.page(s.db.filter("score_goods", "com_code", req.str("com_code")), req.num("start", 0))));

        // doBuyGoods(openid, cus_name, cus_tel, cus_address, goods_code, goods_num, wxcode, com_code, token):
        // exchanges goods_num pieces for goods_score each; refused when the points held are fewer.
        s.register("api-score/score_goods_en/userBuyGoods", req -> {
            String openid = req.str("openid");
            Map<String, Object> goods = s.db.find("score_goods", "goods_code", req.str("goods_code"), "com_code", req.str("com_code"));
            int num = req.num("goods_num", 0);
            if (goods == null) {
                return fail("该商品不存在");
            }
            if (num < 1) {
                return fail("兑换数量有误");
            }
            if (req.str("cus_address", "").trim().isEmpty()) {
                return fail("请选择收货地址");
            }
            int cost = Db.num(goods.get("goods_score")) * num;
            if (cost > score(s, openid)) {
                return fail("积分不足");
            }
            s.db.insert("score_records", Db.row("openid", openid, "type", 1, "score", cost,
                    "descs", "兑换" + goods.get("goods_name"), "createdate", s.db.now()));
            s.db.insert("score_orders", Db.row("openid", openid, "goods_code", goods.get("goods_code"),
                    "goods_name", goods.get("goods_name"), "goods_num", num, "score", cost,
                    "cus_name", req.str("cus_name"), "cus_tel", req.str("cus_tel"), "cus_address", req.str("cus_address"),
                    "com_code", req.str("com_code"), "createdate", s.db.now()));
            return ok("兑换成功", null);
        });

        // getIntegralRecord(openid, type, start, token) -> IntegralRecordingInfo page of the user's points
        // records, newest first; type -1 all, 0 income, 1 expense
        s.register("api-score/score_cusscore_en/queryByOpenid", req -> {
            int type = req.num("type", -1);
            List<Map<String, Object>> rows = s.db.filter("score_records", "openid", req.str("openid")).stream()
                    .filter(r -> type == -1 || Db.num(r.get("type")) == type)
                    .collect(Collectors.toList());
            return ok(Db.page(newestFirst(rows), req.num("start", 0)));
        });

        // ---- coupons, reviews, collection (CouponInfoActivity, MyEvaluationActivity, MyCollectionActivity) ----

        // getCouponList(openid, wxcode, start, token) -> CouponInfo page of the user's unused (status 0),
        // unexpired coupons (table coupon_cus: end_date = days valid, end_date_str = last day), newest
        // first; end_date is sent as the last day, which the list shows
        s.register("api-goods/goods_coupon_en/queryCouponList", req -> {
            String today = s.db.today();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.db.filter("coupon_cus", "openid", req.str("openid"), "status", 0))) {
                Object last = c.get("end_date_str") != null ? c.get("end_date_str") : c.get("end_date");
                if (!(last instanceof String) || ((String) last).compareTo(today) >= 0) {
                    Map<String, Object> row = Db.copy(c);
                    row.put("end_date", last);
                    rows.add(row);
                }
            }
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getMyEvaluation(openid, wxcode, start, token) -> MyEvaluationInfo page of the user's reviews
        // (table evaluations), newest first
        s.register("api-goods/goods_acc_en/queryByOpenid", req ->
                ok(Db.page(newestFirst(s.db.filter("evaluations", "openid", req.str("openid"))), req.num("start", 0))));

        // getMyCollectionV2(com_code, openid, start, wxcode, token) -> NewGoodsInfo page of the goods the
        // user collected (table collections {openid, goods_code, createdate}) on sale in the community,
        // newest first, as the shop lists them (with the user's cart count)
        s.register("api-goods/goods_info_en/queryByCollectV2", req -> {
            String openid = req.str("openid");
            List<Map<String, Object>> rows = newestFirst(s.db.filter("collections", "openid", openid)).stream()
                    .map(c -> s.db.find("goods", "goods_code", c.get("goods_code"), "com_code", req.str("com_code"), "status", 1))
                    .filter(g -> g != null)
                    .map(g -> ShopApi.goodsRow(s, g, openid))
                    .collect(Collectors.toList());
            return ok(Db.page(rows, req.num("start", 0)));
        });
    }

    /** The smallest withdrawal, as WithdrawActivity checks it. */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("0.1");
    /** Points a daily sign-in earns. */
    static final int SIGN_SCORE = 5;

    /** The user's balance: task rewards (bills type 0) minus withdrawals (type 1). */
    static BigDecimal balance(StubServer s, String openid) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> bill : s.db.filter("bills", "openid", openid)) {
            BigDecimal money = new BigDecimal(Db.str(bill.get("money")));
            sum = Db.num(bill.get("type")) == 0 ? sum.add(money) : sum.subtract(money);
        }
        return sum;
    }

    /** The user's points: income records (type 0) minus expense records (type 1). */
    static int score(StubServer s, String openid) {
        int sum = 0;
        for (Map<String, Object> r : s.db.filter("score_records", "openid", openid)) {
            sum += Db.num(r.get("type")) == 0 ? Db.num(r.get("score")) : -Db.num(r.get("score"));
        }
        return sum;
    }

    /** Rows by createdate, newest first (ties: the later row first). */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate"))).reversed());
        return sorted;
    }
}
