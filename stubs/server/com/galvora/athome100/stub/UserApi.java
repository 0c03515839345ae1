// Stand-in for the app's server, written from the project's calls: user, SMS code, certificate and
// bound addresses (api-customer, api-message).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.Map;

public class UserApi {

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

        // checkCirtificate(openid, wxcode, token) -> DataBean {name, pbk_no, ...}: 200 when the user
        // has submitted an ID certificate (table pbk), else 500.
        s.register("api-customer/cus_pbk_cata/checkIsPbk", req -> {
            Map<String, Object> pbk = s.db.find("pbk", "openid", req.str("openid"));
            return pbk == null ? fail("尚未提交证件信息") : ok(pbk);
        });

        // getAddressList(openid, wxcode, token) -> List<ZoomBean>: the user's bound houses (table realname)
        s.register("api-customer/cus_realname_cata/queryRealNameList", req ->
                ok(s.db.filter("realname", "openid", req.str("openid"))));
    }
}
