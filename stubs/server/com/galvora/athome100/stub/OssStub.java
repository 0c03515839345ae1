// Stand-in for Aliyun OSS (and the app's STS token server), written from the project's calls:
// the app uploads with the OSS Android SDK to the endpoint setting "oss_endpoint" (this machine),
// path-style, and shows the objects by URL (presignPublicObjectURL).
package com.galvora.athome100.stub;

import java.util.Map;
import java.util.UUID;

/**
 * PUT /{bucket}/{objectKey} stores the bytes in table "oss_objects" (bucket, key, type, etag,
 * bytes, size, createdate); GET/HEAD serves them. Signatures are not checked.
 * GET app-token-server (ApiService.getSTSToken) answers a bare StsModel, no envelope.
 */
public class OssStub {

    static void register(StubServer s) {
        s.register("app-token-server", req -> Db.row(
                "accessKeyId", "STS." + token(16),
                "accessKeySecret", token(30),
                "securityToken", token(64)));
    }

    /** Returns null when the request is not for an OSS object. */
    static Object handle(StubServer s, Req req) {
        String path = req.path;
        // With an IP endpoint the SDK (2.9.5) leaves the bucket out: PUT //{objectKey}, which the
        // JDK server reads as an authority; presignPublicObjectURL gives the same path, /{objectKey}.
        java.net.URI uri = req.exchange.getRequestURI();
        if (uri.getScheme() == null && uri.getAuthority() != null) {
            path = uri.getAuthority() + uri.getPath();
        }
        int slash = path.indexOf('/');
        if (slash <= 0 || slash == path.length() - 1) {
            return null;
        }
        String bucket = path.substring(0, slash);
        String key = path.substring(slash + 1);
        switch (req.method) {
            case "PUT": {
                String etag = Db.md5Bytes(req.body).toUpperCase();
                String type = req.header("Content-Type");
                s.db.delete("oss_objects", "bucket", bucket, "key", key);
                s.db.insert("oss_objects", Db.row("bucket", bucket, "key", key,
                        "type", type == null ? "application/octet-stream" : type,
                        "etag", etag, "bytes", req.body, "size", req.body.length, "createdate", s.db.now()));
                return new StubServer.Raw(200, "text/plain", new byte[0])
                        .header("ETag", "\"" + etag + "\"")
                        .header("x-oss-request-id", token(24));
            }
            case "GET":
            case "HEAD": {
                Map<String, Object> obj = s.db.find("oss_objects", "bucket", bucket, "key", key);
                if (obj == null) {
                    return null;
                }
                return new StubServer.Raw(200, (String) obj.get("type"), (byte[]) obj.get("bytes"))
                        .header("ETag", "\"" + obj.get("etag") + "\"")
                        .header("x-oss-request-id", token(24));
            }
            default:
                return null;
        }
    }

    private static String token(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        return sb.substring(0, length);
    }
}
