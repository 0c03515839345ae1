// Stand-in for the app's server, written from the project's calls: SMS codes, login, register,
// password reset, ID certificates, communities with their buildings and houses, and the houses a
// user binds (api-message, api-customer cus_info_enLogin / cus_pbk_cata / cus_realname_cata, api-com).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IdentityApi {

    /** Minutes an SMS code stays valid. */
    static final int CODE_MINUTES = 10;

    public static void register(StubServer s) {
        // sendIndetifyCode(phone, wxcode, token): "sends" a code (Db.smsLog); 500 when asked again
        // within Db.SMS_INTERVAL seconds (the app then says "请勿频繁获取验证码").
        s.register("api-message/message_msg_en/sendIndetifyCode", req -> {
            String phone = req.str("phone", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            return s.db.sendSms(phone) == null ? fail("请勿频繁获取验证码") : ok("验证码已发送", null);
        });

        // doLogin(phone, password, wxcode, token, pro_code) -> LoginInfo. LoginActivity sends
        // md5(phone) (the openid) and md5(password), which is how users.password is stored.
        s.register("api-customer/cus_info_enLogin/loginByPwd", req -> {
            Map<String, Object> user = user(s, req.str("phone"));
            if (user == null || !Db.eq(user.get("password"), req.str("password"))) {
                return fail("账号或密码错误");
            }
            return ok("登录成功", loginInfo(s, user, req.str("pro_code")));
        });

        // doLoginBycCode(phone, ind_code, wxcode, token, pro_code) -> LoginInfo; the raw phone.
        s.register("api-customer/cus_info_enLogin/loginByCode", req -> {
            Map<String, Object> user = user(s, req.str("phone"));
            if (user == null) {
                return fail("该手机号尚未注册");
            }
            if (!useCode(s, Db.str(user.get("tel")), req.str("ind_code"))) {
                return fail("验证码错误或已失效");
            }
            return ok("登录成功", loginInfo(s, user, req.str("pro_code")));
        });

        // doRegister(phone, password, ind_code, wxcode, token, referee_code): the raw phone and
        // md5(password); stores the user (openid = md5(phone)).
        s.register("api-customer/cus_info_enLogin/register", req -> {
            String phone = req.str("phone", "").trim();
            String password = req.str("password", "");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            if (user(s, phone) != null) {
                return fail("该手机号已注册");
            }
            if (password.isEmpty() || password.equals(Db.md5(""))) {
                return fail("请输入密码");
            }
            if (!useCode(s, phone, req.str("ind_code"))) {
                return fail("验证码错误或已失效");
            }
            s.db.insert("users", Db.row("openid", Db.md5(phone), "tel", phone, "password", password,
                    "name", "", "sex", "", "header_imgurl", null, "utils", "",
                    "referee_code", req.str("referee_code", ""), "createdate", s.db.now()));
            return ok("注册成功", null);
        });

        // doUpdatePwd(phone, ind_code, password, wxcode, token): ResetPasswordActivity sends
        // md5(phone) and md5(password); the code must be the one sent to that user's phone.
        s.register("api-customer/cus_info_enLogin/updatePwd", req -> {
            Map<String, Object> user = user(s, req.str("phone"));
            if (user == null) {
                return fail("该手机号尚未注册");
            }
            String password = req.str("password", "");
            if (password.isEmpty() || password.equals(Db.md5(""))) {
                return fail("请输入密码");
            }
            if (!useCode(s, Db.str(user.get("tel")), req.str("ind_code"))) {
                return fail("验证码错误或已失效");
            }
            user.put("password", password);
            return ok("密码修改成功", null);
        });

        // checkCirtificate(openid, wxcode, token) -> DataBean {name, pbk_no, ...}: 200 when the user
        // has submitted an ID certificate (table pbk), else 500.
        s.register("api-customer/cus_pbk_cata/checkIsPbk", req -> {
            Map<String, Object> pbk = s.db.find("pbk", "openid", req.str("openid"));
            return pbk == null ? fail("尚未提交证件信息") : ok(pbk);
        });

        // doAddCirtificate(openid, wxcode, name, pbk_no, pbk_img_1, pbk_img_2, pbk_img_3, token):
        // the two photos must be objects uploaded to the OSS stand-in; one certificate per user.
        s.register("api-customer/cus_pbk_cata/insert", req -> {
            String openid = req.str("openid");
            if (s.db.find("users", "openid", openid) == null) {
                return fail("用户不存在");
            }
            String name = req.str("name", "").trim();
            String pbkNo = req.str("pbk_no", "").trim();
            if (name.isEmpty()) {
                return fail("请输入您的真实姓名");
            }
            if (!pbkNo.matches("\\d{17}[\\dXx]")) {
                return fail("身份证号码格式不正确");
            }
            if (!uploaded(s, req.str("pbk_img_1")) || !uploaded(s, req.str("pbk_img_2"))) {
                return fail("请上传身份证照片");
            }
            if (s.db.find("pbk", "openid", openid) != null) {
                return fail("您已提交过证件信息");
            }
            s.db.insert("pbk", Db.row("openid", openid, "wxcode", req.str("wxcode"), "name", name,
                    "pbk_no", pbkNo, "pbk_img_1", req.str("pbk_img_1"), "pbk_img_2", req.str("pbk_img_2"),
                    "pbk_img_3", req.str("pbk_img_3", ""), "createdate", s.db.now()));
            return ok("提交成功", null);
        });

        // getCommunityList(com_name, wxcode, token) -> List<CommunityInfo>: names containing the text
        s.register("api-com/com_build_cata/queryByComname", req -> {
            String text = req.str("com_name", "").trim();
            return ok(s.db.where("communities", c -> !text.isEmpty() && Db.str(c.get("com_name")).contains(text)));
        });

        // getFloorInfo(com_code, wxcode, pid, token) -> List<FloorInfo {code, name}>: the buildings
        // (pid "0") or the houses of one building (pid = its code)
        s.register("api-com/com_build_cata/queryBuildByComcode", req -> {
            if (s.db.find("communities", "com_code", req.str("com_code")) == null) {
                return fail("未找到该小区");
            }
            return ok(s.db.filter("floors", "com_code", req.str("com_code"), "pid", req.str("pid", "0")));
        });

        // getZoomList(pro_code, wxcode, token) -> List<ZoomBean>: the communities of a property company
        s.register("api-com/com_info_cata/queryByProcode", req ->
                ok(s.db.filter("communities", "pro_code", req.str("pro_code"))));

        // getStoriedList(com_code, wxcode, token) -> List<StoriedBean {id, bul_no, ...}>: its buildings
        s.register("api-com/com_bul_cata/queryByComcode", req -> {
            Map<String, Object> com = s.db.find("communities", "com_code", req.str("com_code"));
            if (com == null) {
                return fail("未找到该小区");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : s.db.filter("floors", "com_code", com.get("com_code"), "pid", "0")) {
                list.add(Db.row("id", list.size() + 1, "bul_no", b.get("name"), "com_code", com.get("com_code"),
                        "pro_code", com.get("pro_code"), "wxcode", req.str("wxcode")));
            }
            return ok(list);
        });

        // doSubmitAddress(openid, com_code, com_name, bul_no, house_no, role, name, phone, wxcode,
        // pro_code, sex, token): binds a house of the community (building by name, house by code)
        // to the user at once (status 1).
        s.register("api-customer/cus_realname_cata/cusInsertRealName", req -> {
            String openid = req.str("openid");
            if (s.db.find("users", "openid", openid) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> com = s.db.find("communities", "com_code", req.str("com_code"));
            if (com == null) {
                return fail("小区不存在");
            }
            Map<String, Object> building = s.db.find("floors", "com_code", com.get("com_code"), "pid", "0",
                    "name", req.str("bul_no"));
            if (building == null || s.db.find("floors", "com_code", com.get("com_code"),
                    "pid", building.get("code"), "code", req.str("house_no")) == null) {
                return fail("房屋不存在");
            }
            if (req.str("name", "").trim().isEmpty() || !req.str("phone", "").trim().matches("1\\d{10}")) {
                return fail("请填写姓名和正确的电话号码");
            }
            if (s.db.find("realname", "openid", openid, "com_code", com.get("com_code"),
                    "hul_no", req.str("bul_no"), "house_no", req.str("house_no")) != null) {
                return fail("该房屋已绑定");
            }
            s.db.insert("realname", Db.row("openid", openid, "com_code", com.get("com_code"),
                    "com_name", com.get("com_name"), "pro_code", com.get("pro_code"),
                    "province", com.get("province"), "city", com.get("city"),
                    "hul_no", req.str("bul_no"), "house_no", req.str("house_no"), "role", req.str("role"),
                    "name", req.str("name").trim(), "phone", req.str("phone").trim(), "sex", req.str("sex"),
                    "wxcode", req.str("wxcode"), "status", 1, "createdate", s.db.now()));
            return ok("添加成功", null);
        });

        // doSubmitCertified(openid, name, pbk_no, hul_no, house_no, com_code, com_name, pro_code,
        // wxcode, pbk_img_1..3, token): a house with ID photos, waiting for review (status 0).
        s.register("api-customer/cus_realname_cata/insert", req -> {
            String openid = req.str("openid");
            if (s.db.find("users", "openid", openid) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> com = s.db.find("communities", "com_code", req.str("com_code"));
            if (com == null || s.db.find("floors", "com_code", com.get("com_code"), "pid", "0",
                    "name", req.str("hul_no")) == null) {
                return fail("未找到该楼栋");
            }
            for (String img : new String[]{"pbk_img_1", "pbk_img_2", "pbk_img_3"}) {
                if (!uploaded(s, req.str(img))) {
                    return fail("请上传完整的认证图片");
                }
            }
            s.db.insert("realname", Db.row("openid", openid, "name", req.str("name"), "pbk_no", req.str("pbk_no"),
                    "pbk_img_1", req.str("pbk_img_1"), "pbk_img_2", req.str("pbk_img_2"),
                    "pbk_img_3", req.str("pbk_img_3"), "com_code", com.get("com_code"),
                    "com_name", com.get("com_name"), "pro_code", com.get("pro_code"),
                    "province", com.get("province"), "city", com.get("city"),
                    "hul_no", req.str("hul_no"), "house_no", req.str("house_no"),
                    "wxcode", req.str("wxcode"), "status", 0, "createdate", s.db.now()));
            return ok("提交成功，请等待审核", null);
        });
    }

    /** The user whose phone or openid (md5 of the phone) this is, or null. */
    static Map<String, Object> user(StubServer s, String phoneOrOpenid) {
        if (phoneOrOpenid == null || phoneOrOpenid.trim().isEmpty()) {
            return null;
        }
        Map<String, Object> user = s.db.find("users", "openid", phoneOrOpenid.trim());
        return user != null ? user : s.db.find("users", "tel", phoneOrOpenid.trim());
    }

    /** The user row as LoginInfo reads it: is_realname 1 when a house of the company is bound. */
    private static Map<String, Object> loginInfo(StubServer s, Map<String, Object> user, String proCode) {
        List<Map<String, Object>> houses = s.db.where("realname", r -> Db.eq(r.get("openid"), user.get("openid"))
                && (proCode == null || Db.eq(r.get("pro_code"), proCode)));
        Map<String, Object> info = Db.copy(user);
        info.put("is_realname", houses.stream().anyMatch(r -> Db.num(r.get("status")) == 1) ? 1 : 0);
        info.put("realname_cnt", houses.size());
        return info;
    }

    /**
     * True when code is the last one sent to this phone, unused and under CODE_MINUTES old; it is
     * then used up.
     */
    private static boolean useCode(StubServer s, String phone, String code) {
        if (!s.db.smsMatches(phone, code)) {
            return false;
        }
        for (int i = s.db.smsLog.size() - 1; i >= 0; i--) {
            Map<String, Object> sms = s.db.smsLog.get(i);
            if (Db.eq(sms.get("phone"), phone)) {
                long age = s.db.clock.millis() - ((Number) sms.get("time")).longValue();
                if (sms.containsKey("used") || age > CODE_MINUTES * 60_000L) {
                    return false;
                }
                sms.put("used", true);
                return true;
            }
        }
        return false;
    }

    /** True when the URL names an object stored by the OSS stand-in (path-style or bucket host). */
    private static boolean uploaded(StubServer s, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String plain = url.replaceFirst("\\?.*$", "");
        for (Map<String, Object> obj : s.db.table("oss_objects")) {
            String bucket = Db.str(obj.get("bucket"));
            String key = Db.str(obj.get("key"));
            if (plain.endsWith("/" + bucket + "/" + key)
                    || plain.contains("//" + bucket + ".") && plain.endsWith("/" + key)) {
                return true;
            }
        }
        return false;
    }
}
