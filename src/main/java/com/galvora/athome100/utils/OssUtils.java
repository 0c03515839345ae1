package com.galvora.athome100.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.galvora.athome100.R;

public class OssUtils {

    /**
     * OSS client signing with the temporary STS credentials from getSTSToken. The endpoint is the
     * system property "oss_endpoint", else the string resource oss_endpoint.
     */
    public static OSS getOss(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        String endpoint = System.getProperty("oss_endpoint", context.getString(R.string.oss_endpoint));
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // With an IP endpoint (the stand-in on this machine) the SDK goes path-style and takes the
        // Host header from here; a host name endpoint ignores it.
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        return new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }
}
