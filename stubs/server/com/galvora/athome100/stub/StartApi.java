// Stand-in for the app's server, written from the project's calls: the start path (WelcomeActivity)
// and the home screen's new-user coupon pop-up (HomeActivity, CouponPickerDialog).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.Map;

public class StartApi {

    public static void register(StubServer s) {
        // getAppVersion(wxcode, value, token) -> DataBean {version}; the app compares version with
        // its versionName and offers an update when they differ; 500 means "go ahead".
        s.register("api-com/com_appversion_cata/queryByWxcodeValue", req -> {
            Map<String, Object> v = s.db.find("app_version", "wxcode", req.str("wxcode"), "value", req.str("value"));
            return v == null ? fail("暂无版本信息") : ok(v);
        });

        // doPickCoupon(openid, wxcode, com_code, coupon_number, token) -> DataBean (unused): the coupon
        // whose coupon_number is the code typed in, offered in com_code, goes to a user who has a bound
        // house (table realname), once per user; the picked coupon is a row of coupon_cus, valid for
        // the coupon's end_date days. 500 with the reason otherwise (the app toasts the message).
        s.register("api-goods/goods_couponcus_en/getRealnamePrize", req -> {
            String openid = req.str("openid");
            if (s.db.find("users", "openid", openid) == null) {
                return fail("请先登录");
            }
            if (s.db.find("realname", "openid", openid) == null) {
                return fail("请先绑定房屋");
            }
            Map<String, Object> coupon = s.db.find("coupons", "coupon_number", req.str("coupon_number", "").trim(),
                    "com_code", req.str("com_code"));
            if (coupon == null) {
                return fail("兑换码无效");
            }
            if (s.db.find("coupon_cus", "openid", openid, "coupon_code", coupon.get("coupon_code")) != null) {
                return fail("您已领取过该优惠券");
            }
            ShopApi.giveCoupon(s, openid, coupon);
            return ok("领取成功", null);
        });
    }
}
