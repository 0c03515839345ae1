// Stand-in for the app's server, written from the project's calls: mutual help (api-help) — errand
// missions (help_task_en), second-hand posts (help_goods_en), ride shares (help_traffic_en), the
// mission counts and the daily missions (help_taskday_en).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables: help_tasks (errands: final_state 0 published, 1 taken, 2 finished, 3 cancelled;
 * pay_state 1 once paid — a task with no reward needs no payment), help_goods (second-hand posts:
 * type 0 buy, 1 sell; final_state 0 published, 1 taken down), help_traffic (ride shares: type 0
 * passenger, 1 car owner; cnt = people, for a car owner the seats left; final_state 0 published,
 * 1 full), help_traffic_get (who joined which ride share, by order_code), help_taskday (the daily
 * missions: kind names what is counted today).
 * Lists are newest first and page by "start" (Db.PAGE_SIZE rows).
 */
public class HelpApi {

    public static void register(StubServer s) {
        // ---- errands (MissionInfo {totalCount, missions}) ----

        // doSubmitHelp(cus_openid, tag_value, address, descs, price, cus_name, cus_phone, cus_sex,
        // com_code, pro_code, wxcode, token, flag_day, flag_hour, flag_min, cost_price,
        // header_img_url) -> DataBean {order_code, price}: price = reward + prepayment, the sum to
        // pay. A task with no reward is published at once; one with a reward waits for payment.
        s.register("api-help/help_task_en/createTask", req -> {
            if (OrderApi.blank(req.str("cus_openid"))) {
                return fail("请先登录");
            }
            int tag = req.num("tag_value", 0);
            if (tag < 1 || tag > 4) {
                return fail("请选择任务类型");
            }
            if (OrderApi.blank(req.str("descs"))) {
                return fail("请填写任务描述");
            }
            if (OrderApi.blank(req.str("address"))) {
                return fail("请填写地址");
            }
            BigDecimal reward = money(req.str("price"));
            BigDecimal cost = OrderApi.blank(req.str("cost_price")) ? BigDecimal.ZERO : money(req.str("cost_price"));
            if (reward == null || cost == null) {
                return fail("请填写正确的金额");
            }
            String time = taskTime(s, req);
            if (time == null) {
                return fail("请选择时间");
            }
            String code = orderCode(s, "HT", "help_tasks");
            boolean free = reward.signum() == 0;
            s.db.insert("help_tasks", Db.row(
                    "order_code", code, "com_code", req.str("com_code"), "pro_code", req.str("pro_code"),
                    "wxcode", req.str("wxcode"), "cus_openid", req.str("cus_openid"),
                    "cus_name", req.str("cus_name"), "cus_phone", req.str("cus_phone"),
                    "cus_sex", req.str("cus_sex"), "header_img_url", req.str("header_img_url"),
                    "tag_value", tag, "descs", req.str("descs").trim(), "address", req.str("address").trim(),
                    "price", req.str("price").trim(), "cost_price", req.str("cost_price", ""),
                    "pay_price", OrderApi.fmt(reward.add(cost)), "pay_state", free ? 1 : 0,
                    "task_time", time, "final_state", 0, "createdate", s.db.now()));
            return ok("发布成功", Db.row("order_code", code, "price", OrderApi.fmt(reward.add(cost))));
        });

        // getHelpMissionList(com_code, wxcode, start, token, query_type): the community's published
        // (paid) tasks nobody has taken yet; query_type 0 all, 1-4 one tag_value.
        s.register("api-help/help_task_en/queryTaskList", req -> {
            int type = req.num("query_type", 0);
            List<Map<String, Object>> rows = newest(s.db.where("help_tasks", t -> open(t)
                    && Db.eq(t.get("com_code"), req.str("com_code"))
                    && (type == 0 || Db.num(t.get("tag_value")) == type)));
            return ok(page(rows, req.num("start", 0), "missions"));
        });

        // getMyHelp(openid, my_type, com_code, wxcode, start, query_type, token): my_type 0 the
        // tasks I published, 1 the tasks I took; every state; query_type 0 all, 1-4 one tag_value.
        s.register("api-help/help_task_en/queryMyTaskLlist", req -> {
            String who = req.num("my_type", 0) == 1 ? "get_openid" : "cus_openid";
            int type = req.num("query_type", 0);
            List<Map<String, Object>> rows = newest(s.db.where("help_tasks", t ->
                    Db.eq(t.get(who), req.str("openid"))
                            && (type == 0 || Db.num(t.get("tag_value")) == type)));
            return ok(page(rows, req.num("start", 0), "missions"));
        });

        // getMissionCount(com_code, wxcode, token) -> List<MissionCount {type, cnt}>: what is open
        // in the community: 1 errands, 2 second-hand posts, 3 ride shares.
        s.register("api-help/help_task_en/showTaskCnt", req -> {
            String com = req.str("com_code");
            List<Map<String, Object>> counts = new ArrayList<>();
            counts.add(Db.row("type", 1, "cnt", s.db.where("help_tasks",
                    t -> open(t) && Db.eq(t.get("com_code"), com)).size()));
            counts.add(Db.row("type", 2, "cnt", s.db.filter("help_goods", "com_code", com, "final_state", 0).size()));
            counts.add(Db.row("type", 3, "cnt", s.db.filter("help_traffic", "com_code", com, "final_state", 0).size()));
            return ok(counts);
        });

        // getRecommendMission(com_code, wxcode, token) -> List<mission>: the open tasks, highest
        // reward first; each call starts one task further on ("换一换").
        s.register("api-help/help_task_en/showLoveTask", req -> {
            List<Map<String, Object>> rows = s.db.where("help_tasks", t -> open(t)
                    && Db.eq(t.get("com_code"), req.str("com_code")));
            rows.sort(Comparator.comparing((Map<String, Object> t) -> money(Db.str(t.get("price")))).reversed()
                    .thenComparing(t -> Db.num(t.get("rowsid"))));
            Map<String, Object> turn = s.db.find("help_love_turn", "com_code", req.str("com_code"));
            if (turn == null) {
                turn = s.db.insert("help_love_turn", Db.row("com_code", req.str("com_code"), "next", 0));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            int first = rows.isEmpty() ? 0 : Db.num(turn.get("next")) % rows.size();
            for (int i = 0; i < rows.size(); i++) {
                out.add(rows.get((first + i) % rows.size()));
            }
            turn.put("next", first + 1);
            return ok(out);
        });

        // doGetMission(rowsid, get_openid, get_name, get_phone, cus_openid, wxcode, token, get_sex):
        // someone else takes a published task.
        s.register("api-help/help_task_en/getTask", req -> {
            Map<String, Object> t = s.db.find("help_tasks", "rowsid", req.num("rowsid", -1));
            if (t == null || Db.num(t.get("pay_state")) != 1) {
                return fail("任务不存在");
            }
            if (OrderApi.blank(req.str("get_openid"))) {
                return fail("请先登录");
            }
            if (Db.eq(t.get("cus_openid"), req.str("get_openid"))) {
                return fail("不能接取自己发布的任务");
            }
            if (Db.num(t.get("final_state")) != 0) {
                return fail(Db.num(t.get("final_state")) == 1 ? "该任务已被接取" : "该任务已结束");
            }
            t.put("final_state", 1);
            t.put("get_openid", req.str("get_openid"));
            t.put("get_name", req.str("get_name"));
            t.put("get_phone", req.str("get_phone"));
            t.put("get_sex", req.str("get_sex"));
            t.put("get_time", s.db.now());
            return ok("接取成功", null);
        });

        // doCancelHelpMissionCus(rowsid, token): the publisher withdraws a task nobody has taken.
        s.register("api-help/help_task_en/canceTaskByCus", req -> {
            Map<String, Object> t = s.db.find("help_tasks", "rowsid", req.num("rowsid", -1));
            if (t == null) {
                return fail("任务不存在");
            }
            switch (Db.num(t.get("final_state"))) {
                case 0:
                    t.put("final_state", 3);
                    t.put("finish_time", s.db.now());
                    return ok("任务已取消", null);
                case 1:
                    return fail("任务已被接取，无法取消");
                default:
                    return fail("该任务已结束");
            }
        });

        // doCancelHelpMission(rowsid, openid, token): the helper gives a taken task back; it is
        // published again.
        s.register("api-help/help_task_en/canceTaskByGet", req -> {
            Map<String, Object> t = s.db.find("help_tasks", "rowsid", req.num("rowsid", -1));
            if (t == null || Db.num(t.get("final_state")) != 1 || !Db.eq(t.get("get_openid"), req.str("openid"))) {
                return fail("您没有接取该任务");
            }
            t.put("final_state", 0);
            for (String k : new String[]{"get_openid", "get_name", "get_phone", "get_sex", "get_time"}) {
                t.remove(k);
            }
            return ok("已放弃该任务", null);
        });

        // doCompleteHelpMission(rowsid, cus_openid, token): the publisher confirms a taken task done.
        s.register("api-help/help_task_en/updateTaskByCus", req -> {
            Map<String, Object> t = s.db.find("help_tasks", "rowsid", req.num("rowsid", -1));
            if (t == null) {
                return fail("任务不存在");
            }
            if (!Db.eq(t.get("cus_openid"), req.str("cus_openid"))) {
                return fail("只有发布人可以确认完成");
            }
            switch (Db.num(t.get("final_state"))) {
                case 1:
                    t.put("final_state", 2);
                    t.put("finish_time", s.db.now());
                    return ok("任务已完成", null);
                case 0:
                    return fail("任务尚未被接取");
                default:
                    return fail("该任务已结束");
            }
        });

        // getDaysMission(openid, wxcode, token) -> DaysMission {totalCount, rows {title, descs,
        // task_cnt, task_cnt_en}}: task_cnt_en = what the user did today, up to task_cnt.
        s.register("api-help/help_taskday_en/queryTaskDay", req -> {
            String openid = req.str("openid");
            if (OrderApi.blank(openid)) {
                return fail("请先登录");
            }
            String today = s.db.today();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : s.db.filter("help_taskday", "wxcode", req.str("wxcode"))) {
                int done;
                switch (Db.str(m.get("kind"))) {
                    case "publish_help":
                        done = countToday(s, "help_tasks", "cus_openid", openid, "createdate", today);
                        break;
                    case "get_help":
                        done = countToday(s, "help_tasks", "get_openid", openid, "get_time", today);
                        break;
                    case "publish_junk":
                        done = countToday(s, "help_goods", "cus_openid", openid, "createdate", today);
                        break;
                    case "publish_peers":
                        done = countToday(s, "help_traffic", "cus_openid", openid, "createdate", today);
                        break;
                    default:
                        done = 0;
                }
                Map<String, Object> row = Db.copy(m);
                row.put("task_cnt_en", Math.min(done, Db.num(m.get("task_cnt"))));
                rows.add(row);
            }
            return ok(Db.row("totalCount", rows.size(), "rows", rows));
        });

        // ---- second-hand posts (JunkMissionInfo {totalCount, junkmissions}) ----

        // doPublishJunk(wxcode, token, type, goods_name, goods_descs, img_url_1..3, cus_openid,
        // cus_name, cus_phone, price, com_code, pro_code, header_img_url, cus_sex)
        s.register("api-help/help_goods_en/insert", req -> {
            if (OrderApi.blank(req.str("cus_openid"))) {
                return fail("请先登录");
            }
            if (OrderApi.blank(req.str("goods_name"))) {
                return fail("请输入商品名称");
            }
            if (money(req.str("price")) == null) {
                return fail("请填写正确的价格");
            }
            s.db.insert("help_goods", Db.row(
                    "com_code", req.str("com_code"), "pro_code", req.str("pro_code"), "wxcode", req.str("wxcode"),
                    "type", req.num("type", 0) == 1 ? 1 : 0, "goods_name", req.str("goods_name").trim(),
                    "goods_descs", req.str("goods_descs", "").trim(),
                    "img_url_1", req.str("img_url_1", ""), "img_url_2", req.str("img_url_2", ""),
                    "img_url_3", req.str("img_url_3", ""), "price", req.str("price").trim(),
                    "cus_openid", req.str("cus_openid"), "cus_name", req.str("cus_name"),
                    "cus_phone", req.str("cus_phone"), "cus_sex", req.str("cus_sex"),
                    "header_img_url", req.str("header_img_url"), "final_state", 0, "createdate", s.db.now()));
            return ok("发布成功", null);
        });

        // getJunkMissionList(com_code, wxcode, start, query_type, token): the community's posts on
        // offer; query_type 2 all, 0 buy, 1 sell.
        s.register("api-help/help_goods_en/queryTaskList", req -> {
            int type = req.num("query_type", 2);
            List<Map<String, Object>> rows = newest(s.db.where("help_goods", g -> Db.num(g.get("final_state")) == 0
                    && Db.eq(g.get("com_code"), req.str("com_code"))
                    && (type == 2 || Db.num(g.get("type")) == type)));
            return ok(page(rows, req.num("start", 0), "junkmissions"));
        });

        // getMyJunk(openid, com_code, wxcode, start, query_type, token): my posts in every state.
        s.register("api-help/help_goods_en/queryMyGoodsList", req -> {
            int type = req.num("query_type", 2);
            List<Map<String, Object>> rows = newest(s.db.where("help_goods", g ->
                    Db.eq(g.get("cus_openid"), req.str("openid"))
                            && (type == 2 || Db.num(g.get("type")) == type)));
            return ok(page(rows, req.num("start", 0), "junkmissions"));
        });

        // doCancelJunkMission(rowsid, token): takes a post down.
        s.register("api-help/help_goods_en/updateFainl", req -> {
            Map<String, Object> g = s.db.find("help_goods", "rowsid", req.num("rowsid", -1));
            if (g == null) {
                return fail("该信息不存在");
            }
            if (Db.num(g.get("final_state")) != 0) {
                return fail("该信息已下架");
            }
            g.put("final_state", 1);
            return ok("已下架", null);
        });

        // ---- ride shares (PeersMissionInfo {totalCount, peers}) ----

        // doPublicPeers(wxcode, token, cus_openid, cus_name, cus_phone, address, cnt, com_code,
        // pro_code, type, cnt_person, cnt_child, cnt_baby, descs, gravida, flag_day, flag_hour,
        // flag_min, header_img_url, price, cus_sex)
        s.register("api-help/help_traffic_en/insert", req -> {
            if (OrderApi.blank(req.str("cus_openid"))) {
                return fail("请先登录");
            }
            if (OrderApi.blank(req.str("address"))) {
                return fail("请填写目的地");
            }
            if (req.num("cnt", 0) < 1) {
                return fail(req.num("type", 0) == 1 ? "请填写乘车人数" : "请选择人数");
            }
            if (money(req.str("price")) == null) {
                return fail("请填写正确的费用");
            }
            String time = taskTime(s, req);
            if (time == null) {
                return fail("请选择时间");
            }
            s.db.insert("help_traffic", Db.row(
                    "order_code", orderCode(s, "TR", "help_traffic"), "com_code", req.str("com_code"),
                    "pro_code", req.str("pro_code"), "wxcode", req.str("wxcode"),
                    "type", req.num("type", 0) == 1 ? 1 : 0, "cnt", req.num("cnt", 0),
                    "cnt_person", req.num("cnt_person", 0), "cnt_child", req.num("cnt_child", 0),
                    "cnt_baby", req.num("cnt_baby", 0), "descs", req.str("descs", ""),
                    "gravida", req.str("gravida", ""), "address", req.str("address").trim(),
                    "traffic_time", time, "price", req.str("price").trim(),
                    "cus_openid", req.str("cus_openid"), "cus_name", req.str("cus_name"),
                    "cus_phone", req.str("cus_phone"), "cus_sex", req.str("cus_sex"),
                    "header_img_url", req.str("header_img_url"), "final_state", 0, "createdate", s.db.now()));
            return ok("发布成功", null);
        });

        // getPeersMissionList(com_code, wxcode, start, query_type, token): open ride shares;
        // query_type 2 all, 0 passengers, 1 car owners.
        s.register("api-help/help_traffic_en/queryTaskList", req -> {
            int type = req.num("query_type", 2);
            List<Map<String, Object>> rows = newest(s.db.where("help_traffic", p -> Db.num(p.get("final_state")) == 0
                    && Db.eq(p.get("com_code"), req.str("com_code"))
                    && (type == 2 || Db.num(p.get("type")) == type)));
            return ok(page(rows, req.num("start", 0), "peers"));
        });

        // getMyPeers(openid, my_type, com_code, wxcode, start, query_type, token): my_type 0 the ride
        // shares I published, 1 those I joined; every state; query_type 2 all, 0, 1 one type.
        s.register("api-help/help_traffic_en/queryMyTaskList", req -> {
            String openid = req.str("openid");
            boolean joined = req.num("my_type", 0) == 1;
            int type = req.num("query_type", 2);
            Predicate<Map<String, Object>> mine = joined
                    ? p -> !s.db.filter("help_traffic_get", "order_code", p.get("order_code"), "get_openid", openid).isEmpty()
                    : p -> Db.eq(p.get("cus_openid"), openid);
            List<Map<String, Object>> rows = newest(s.db.where("help_traffic", p -> mine.test(p)
                    && (type == 2 || Db.num(p.get("type")) == type)));
            return ok(page(rows, req.num("start", 0), "peers"));
        });

        // dogetPeersMission(com_code, wxcode, get_openid, get_phone, get_name, rowsid, cnt, token,
        // get_sex): a car owner takes a passenger's post (cnt 0: the whole party), or a passenger
        // takes cnt seats of a car owner's post; the post is full when no seat is left.
        s.register("api-help/help_traffic_en/getTaskList", req -> {
            Map<String, Object> p = s.db.find("help_traffic", "rowsid", req.num("rowsid", -1));
            if (p == null) {
                return fail("行程不存在");
            }
            String openid = req.str("get_openid");
            if (OrderApi.blank(openid)) {
                return fail("请先登录");
            }
            if (Db.eq(p.get("cus_openid"), openid)) {
                return fail("不能接取自己发布的行程");
            }
            if (Db.num(p.get("final_state")) != 0) {
                return fail("该行程已满");
            }
            if (!s.db.filter("help_traffic_get", "order_code", p.get("order_code"), "get_openid", openid).isEmpty()) {
                return fail("您已加入该行程");
            }
            int cnt;
            if (Db.num(p.get("type")) == 1) {
                cnt = req.num("cnt", 0);
                int left = Db.num(p.get("cnt"));
                if (cnt < 1) {
                    return fail("请输入正确的人数");
                }
                if (cnt > left) {
                    return fail("剩余座位不足");
                }
                p.put("cnt", left - cnt);
                if (left - cnt == 0) {
                    p.put("final_state", 1);
                }
            } else {
                cnt = Db.num(p.get("cnt"));
                p.put("get_openid", openid);
                p.put("final_state", 1);
            }
            s.db.insert("help_traffic_get", Db.row("order_code", p.get("order_code"), "get_openid", openid,
                    "get_name", req.str("get_name"), "get_phone", req.str("get_phone"),
                    "get_sex", req.str("get_sex"), "cnt", cnt, "createdate", s.db.now()));
            return ok("接单成功", null);
        });

        // getCustomList(order_code, token) -> List<CustomBean {get_name, get_phone, cnt}>: who joined;
        // 500 when nobody has.
        s.register("api-help/help_traffic_en/queryGetUserinfoList", req -> {
            List<Map<String, Object>> rows = s.db.filter("help_traffic_get", "order_code", req.str("order_code"));
            return rows.isEmpty() ? fail("暂无同行人") : ok(rows);
        });
    }

    /** A task that can be taken: paid (or free) and published, not taken. */
    private static boolean open(Map<String, Object> t) {
        return Db.num(t.get("pay_state")) == 1 && Db.num(t.get("final_state")) == 0;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> Db.str(r.get("createdate")))
                .thenComparing(r -> Db.num(r.get("rowsid"))).reversed());
        return rows;
    }

    /** One page from offset start as {totalCount, <key>: rows}. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int start, String key) {
        Map<String, Object> p = Db.page(rows, start);
        return Db.row("totalCount", p.get("totalCount"), key, p.get("rows"));
    }

    /** "yyyy-MM-dd HH:mm" from flag_day (0 today, 1 tomorrow, 2 the day after), flag_hour, flag_min; null when not a time. */
    private static String taskTime(StubServer s, Req req) {
        int day = req.num("flag_day", -1);
        int hour = req.num("flag_hour", -1);
        int min = req.num("flag_min", -1);
        if (day < 0 || day > 2 || hour < 0 || hour > 23 || min < 0 || min > 59) {
            return null;
        }
        return s.db.nowTime().toLocalDate().plusDays(day).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                + String.format(" %02d:%02d", hour, min);
    }

    private static int countToday(StubServer s, String table, String who, String openid, String dateField, String today) {
        return s.db.where(table, r -> Db.eq(r.get(who), openid)
                && Db.str(r.get(dateField)) != null && Db.str(r.get(dateField)).startsWith(today)).size();
    }

    /** A prefix, the time and a sequence number, e.g. HT20240618093000012. */
    static String orderCode(StubServer s, String prefix, String table) {
        return prefix + s.db.nowTime().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%03d", s.db.nextId(table));
    }

    /** A non-negative amount, or null when the text is not one. */
    static BigDecimal money(String text) {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            return m.signum() < 0 ? null : m;
        } catch (RuntimeException e) {
            return null;
        }
    }

}
