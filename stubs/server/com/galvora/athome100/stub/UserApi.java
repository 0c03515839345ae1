// Stand-in for the app's server, written from the project's calls: user, SMS code, certificate and
// bound addresses (api-customer, api-message).
package com.galvora.athome100.stub;

import static com.galvora.athome100.stub.StubServer.fail;
import static com.galvora.athome100.stub.StubServer.ok;

import java.util.Map;

public class UserApi {

    public static void register(StubServer s) {
        // getAddressList(openid, wxcode, token) -> List<ZoomBean>: the user's bound houses (table realname)
        s.register("api-customer/cus_realname_cata/queryRealNameList", req ->
                ok(s.db.filter("realname", "openid", req.str("openid"))));
    }
}
