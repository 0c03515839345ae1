// Stand-in for the app's server, written from the project's calls: the start path (WelcomeActivity).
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
    }
}
