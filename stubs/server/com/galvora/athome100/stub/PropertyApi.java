// Stand-in for the app's server, written from the project's calls: property services (repair orders,
// utility-fee accounts and bills, housekeeping services and banners).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Tables: repairs (RepairInfo.RowsBean fields + openid, com_code, cus_name, cus_phone);
 * fee_mechs {city, protype, name}: the providers by city; fee_utility {protype, picoid, account,
 * money}: the providers' own ledgers (money below 0 is owed); fee_accounts (PaymentAccountInfo +
 * openid...): the accounts users bound; fee_bills (AccountPaymentInfo.RowsBean + openid, account);
 * hk_services {rowsid, pid, service_name, descs, img_url, home}: categories (pid 0) and their
 * services, home = the housekeeping home section (main/acc/love) a service is shown in;
 * hk_home {section, title, descs}; banners {com_code, type, img_url, url, go_type, value, sort}.
 */
public class PropertyApi {

    public static void register(StubServer s) {
        // getRepairInfo(openid, wxcode, start, query_type, token) -> RepairInfo {totalCount, rows}:
        // the user's orders, newest first; query_type 0 = all, 1/2/3 = state "0"/"1"/"2".
        s.register("api-com/com_repair_en/queryByOpenidWxcode", req -> {
            int type = req.num("query_type", 0);
            List<Map<String, Object>> rows = s.db.where("repairs", r -> Db.eq(r.get("openid"), req.str("openid"))
                    && (type == 0 || Db.eq(r.get("state"), type - 1)));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate")))
                    .thenComparingInt(r -> Db.num(r.get("rowsid"))).reversed());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // doSubmitRepairOrder(descs, img_url1..4, openid, type_code, wxcode, com_code, cus_name,
        // cus_phone, cus_address, flag_day, flag_hour, flag_min, token): a new order, state "0".
        // A private repair (type_code 0) is booked for today + flag_day at flag_hour:flag_min.
        s.register("api-com/com_repair_en/insert", req -> {
            int typeCode = req.num("type_code", 0);
            String bookTime = "";
            if (typeCode == 0) {
                bookTime = s.db.nowTime().toLocalDate().plusDays(req.num("flag_day", 0))
                        + String.format(" %02d:%02d:00", req.num("flag_hour", 0), req.num("flag_min", 0));
            }
            Map<String, Object> row = Db.row("openid", req.str("openid"), "com_code", req.str("com_code"),
                    "wxcode", req.str("wxcode"), "type_code", typeCode, "state", "0", "acc_state", 0, "score", 0,
                    "descs", req.str("descs"), "cus_name", req.str("cus_name"), "cus_phone", req.str("cus_phone"),
                    "cus_address", req.str("cus_address"), "createdate", s.db.now(), "create_time", bookTime,
                    "handle_name", "", "handle_tel", "");
            for (int i = 1; i <= 4; i++) {
                row.put("img_url" + i, req.str("img_url" + i, ""));
            }
            s.db.insert("repairs", row);
            return ok("提交成功", null);
        });

        // doEvaluationRepair(rowsid, score, token): rates a finished order once.
        s.register("api-com/com_repair_en/updateFinal", req -> {
            Map<String, Object> row = s.db.find("repairs", "rowsid", req.str("rowsid"));
            if (row == null) {
                return fail("报修单不存在");
            }
            if (!Db.eq(row.get("state"), "2")) {
                return fail("维修尚未完成，暂不能评价");
            }
            if (Db.num(row.get("acc_state")) != 0) {
                return fail("该报修已评价");
            }
            row.put("score", req.num("score", 0));
            row.put("acc_state", 1);
            return ok("评价成功", null);
        });

        // getMechList(city, protype, token) -> List<String>: the providers of this type in the city
        // ("福州" and "福州市" name the same city).
        s.register("api-recharge/rechrge_cus_en/queryComnameByCity", req ->
                ok(s.db.where("fee_mechs", m -> city(m.get("city")).equals(city(req.str("city")))
                        && Db.eq(m.get("protype"), req.str("protype")))
                        .stream().map(m -> Db.str(m.get("name"))).distinct().collect(Collectors.toList())));

        // getPaymentAccountList(openid, protype, wxcode, token) -> List<PaymentAccountInfo>
        s.register("api-recharge/rechrge_cus_en/queryByOpenid", req ->
                ok(s.db.filter("fee_accounts", "openid", req.str("openid"), "protype", req.str("protype"))));

        // doAddPaymentAccount(pid, cid, picoid, protype, account, wxcode, pro_code, com_code, openid,
        // token): binds an account the provider knows, once per user.
        s.register("api-recharge/rechrge_cus_en/insert", req -> {
            String account = req.str("account", "").trim();
            if (s.db.find("fee_utility", "protype", req.str("protype"), "picoid", req.str("picoid"), "account", account) == null) {
                return fail("户号不存在，请核对后重新输入");
            }
            if (s.db.find("fee_accounts", "openid", req.str("openid"), "protype", req.str("protype"), "account", account) != null) {
                return fail("该户号已添加");
            }
            s.db.insert("fee_accounts", Db.row("openid", req.str("openid"), "protype", req.str("protype"),
                    "picoid", req.str("picoid"), "account", account, "pid", req.str("pid"), "cid", req.str("cid"),
                    "wxcode", req.str("wxcode"), "pro_code", req.str("pro_code"), "com_code", req.str("com_code"),
                    "createdate", s.db.now()));
            return ok("添加成功", null);
        });

        // doDelPaymentAccount(rowsid, token)
        s.register("api-recharge/rechrge_cus_en/del", req ->
                s.db.delete("fee_accounts", "rowsid", req.str("rowsid")) == 0 ? fail("该户号不存在") : ok("删除成功", null));

        // getPaymentList(openid, protype, start, token) -> AccountPaymentInfo {totalCount, rows}: the
        // user's payments of this type, newest first.
        s.register("api-recharge/recharge_bill_en/queryBillByOpenid", req -> {
            List<Map<String, Object>> rows = s.db.filter("fee_bills", "openid", req.str("openid"), "protype", req.str("protype"));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate"))).reversed());
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getAccountDetail(openid, account, token) -> AccountDetailInfo {picoid, account, money}: a bound
        // account with the balance its provider holds.
        s.register("api-recharge/recharge_bill_en/queryBillApi", req -> {
            Map<String, Object> acc = s.db.find("fee_accounts", "openid", req.str("openid"), "account", req.str("account"));
            if (acc == null) {
                return fail("未添加该户号");
            }
            Map<String, Object> ledger = s.db.find("fee_utility", "protype", acc.get("protype"),
                    "picoid", acc.get("picoid"), "account", acc.get("account"));
            return ok(Db.row("picoid", acc.get("picoid"), "account", acc.get("account"),
                    "money", ledger == null ? 0 : ledger.get("money")));
        });

        // getHouseKeeperType(wxcode, pid, token) -> List<HouseKeeperType {service_name, rows}>: the
        // categories under pid, each with its services.
        s.register("api-advert/advert_hkservice_cata/queryInfoByWxcode", req -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> cat : s.db.filter("hk_services", "pid", req.str("pid", "0"))) {
                Map<String, Object> type = Db.copy(cat);
                type.put("rows", s.db.filter("hk_services", "pid", cat.get("rowsid")));
                types.add(type);
            }
            return ok(types);
        });

        // getMainHouseKeeperInfo(wxcode, token) -> MainHousekeeperInfo: the three home sections.
        s.register("api-advert/advert_hkservice_cata/queryMainPageService", req -> {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String section : new String[]{"main", "acc", "love"}) {
                Map<String, Object> home = s.db.find("hk_home", "section", section);
                info.put(section + "_str", home == null ? "" : home.get("title"));
                info.put(section + "_descs", home == null ? "" : home.get("descs"));
                info.put(section + "_arr", s.db.filter("hk_services", "home", section));
            }
            return ok(info);
        });

        // getBanner(com_code, wxcode, type, token) -> List<BannerInfo>: the community's pictures of
        // this type (e.g. "到家家政"), by sort.
        s.register("api-advert/advert_img_en/queryByComcodeType", req -> {
            List<Map<String, Object>> rows = s.db.filter("banners", "com_code", req.str("com_code"), "type", req.str("type"));
            rows.sort(Comparator.comparingInt(r -> Db.num(r.get("sort"))));
            return ok(rows);
        });
    }

    private static String city(Object name) {
        String c = name == null ? "" : Db.str(name).trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }
}
