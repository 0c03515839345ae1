// Stand-in for the app's server, written from the project's calls: the community (property) tab.
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CommunityApi {

    public static void register(StubServer s) {
        // getProperInfo(com_code, wxcode, token) -> PropertyInfo {com_name}
        s.register("api-com/com_info_cata/queryByComcode", req -> {
            Map<String, Object> com = s.db.find("communities", "com_code", req.str("com_code"));
            return com == null ? fail("未找到该小区") : ok(com);
        });

        // getPropertyNotify(com_code, wxcode, token) -> List<PropertyNotifyInfo {value}>, newest first
        s.register("api-com/com_notice_en/queryByComcode", req ->
                ok(notices(s, req.str("com_code"))));

        // getCommunityNotice(wxcode, com_code, token) -> List<String>: the notices flagged popup
        s.register("api-com/com_notice_en/queryForApp", req -> {
            List<String> values = notices(s, req.str("com_code")).stream()
                    .filter(n -> Db.num(n.get("popup")) == 1)
                    .map(n -> Db.str(n.get("value")))
                    .collect(Collectors.toList());
            return values.isEmpty() ? fail("暂无社区通知") : ok(values);
        });

        // getUsuallyTools(openid, wxcode, token) -> List<String> tool codes ("100", "900"...) from users.utils
        s.register("api-com/com_util_en/queryUtilByOpenid", req -> {
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            String utils = user == null ? "" : Db.str(user.get("utils"));
            List<String> tools = new ArrayList<>();
            for (String t : utils == null ? new String[0] : utils.split(",")) {
                if (!t.trim().isEmpty()) {
                    tools.add(t.trim());
                }
            }
            return ok(tools);
        });

        // doUpdateTools(openid, wxcode, token, utils): utils = the tool codes joined by ","
        // (AddToolsActivity); stored in users.utils, which getUsuallyTools reads back.
        s.register("api-com/com_util_en/updateUtil", req -> {
            Map<String, Object> user = s.db.find("users", "openid", req.str("openid"));
            if (user == null) {
                return fail("用户不存在");
            }
            user.put("utils", req.str("utils", ""));
            return ok("保存成功", null);
        });

        // getCommunityMessage(com_code, start, token) -> CommunityMessage {totalCount, rows: [{title,
        // content, createdate}]}: the community's notices newest first, one page from offset start.
        s.register("api-com/com_notice_en/queryNoticeList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : notices(s, req.str("com_code"))) {
                rows.add(Db.row("title", n.get("title"), "content", n.get("value"), "createdate", n.get("createdate")));
            }
            return ok(Db.page(rows, req.num("start", 0)));
        });

        // getCommunityList, getFloorInfo and doSubmitAddress (the picker's add) are IdentityApi's.

        // doDelCerifiedInfo(rowsid, token): removes one bound house (the community picker's delete).
        s.register("api-customer/cus_realname_cata/del", req ->
                s.db.delete("realname", "rowsid", req.str("rowsid")) > 0 ? ok("删除成功", null) : fail("该地址不存在"));

        // getWhether(province, city, token) -> WhetherInfo; by city, else by province
        s.register("api-com/com_util_en/getWeather", req -> {
            Map<String, Object> w = s.db.find("weather", "city", req.str("city"));
            if (w == null) {
                w = s.db.find("weather", "province", req.str("province"));
            }
            return w == null ? fail("暂无天气信息") : ok(w);
        });
    }

    static List<Map<String, Object>> notices(StubServer s, String comCode) {
        List<Map<String, Object>> list = s.db.filter("notices", "com_code", comCode);
        list.sort(Comparator.comparing((Map<String, Object> n) -> Db.str(n.get("createdate"))).reversed());
        return list;
    }
}
