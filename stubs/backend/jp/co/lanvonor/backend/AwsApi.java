// Stand-in for the Amazon services the app's AWS SDK calls (no machine here reaches them): Cognito
// identity (an identity id and temporary credentials for an identity pool) and S3 (objects put into
// buckets, kept in memory, and read back). The app's AWS clients send here, at the stand-in's own
// address, when the backend setting is given (AwsCognitoUtils, AwsS3Utils).
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;
import static jp.co.lanvonor.backend.BackendServer.map;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

public final class AwsApi {
    private AwsApi() {
    }

    /** What Cognito and S3 keep. */
    public static final class Data {
        /** Identity ids handed out, with the pool each belongs to. */
        final Map<String, String> identities = new HashMap<>();
        /** Temporary access key ids handed out, with the identity each was issued to. */
        final Map<String, String> accessKeys = new HashMap<>();
        /** Objects put into each bucket, by key. */
        public final Map<String, Map<String, S3Object>> buckets = new HashMap<>();
    }

    /** An object put into a bucket: its bytes, content type and the identity that put it. */
    public record S3Object(byte[] bytes, String contentType, String identityId) {}

    private static final Pattern ACCESS_KEY = Pattern.compile("Credential=([^/]+)/");

    static void register(BackendServer b) {
        Data data = b.store.aws;

        // Cognito identity (JSON 1.1: POST / with the operation in X-Amz-Target), unauthenticated identities.
        b.on("cognito-identity", "POST", "/", c -> {
            String target = String.valueOf(c.header("X-Amz-Target"));
            JsonObject sent = c.json();
            if (target.endsWith(".GetId")) {
                if (!sent.has("IdentityPoolId")) return cognitoError("InvalidParameterException", "IdentityPoolId is required");
                String pool = sent.get("IdentityPoolId").getAsString();
                String id = "ap-northeast-1:" + UUID.randomUUID();
                data.identities.put(id, pool);
                return cognito(map("IdentityId", id));
            }
            if (target.endsWith(".GetCredentialsForIdentity")) {
                String id = sent.has("IdentityId") ? sent.get("IdentityId").getAsString() : null;
                if (!data.identities.containsKey(id)) return cognitoError("ResourceNotFoundException", "Identity '" + id + "' not found.");
                String key = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
                data.accessKeys.put(key, id);
                return cognito(map("IdentityId", id, "Credentials", map("AccessKeyId", key,
                        "SecretKey", UUID.randomUUID().toString(), "SessionToken", UUID.randomUUID().toString(),
                        "Expiration", Instant.now().plusSeconds(3600).getEpochSecond())));
            }
            return cognitoError("UnknownOperationException", target);
        });

        // S3, path-style (/bucket/key): an object is put with credentials Cognito issued and read by anyone.
        b.on("s3", "PUT", "/{bucket}/{key*}", c -> {
            Matcher m = ACCESS_KEY.matcher(String.valueOf(c.header("Authorization")));
            String identity = m.find() ? data.accessKeys.get(m.group(1)) : null;
            if (identity == null) return s3Error(HTTP_FORBIDDEN, "AccessDenied", "Access Denied");
            String sha = String.valueOf(c.header("x-amz-content-sha256"));
            byte[] bytes = sha.startsWith("STREAMING-") ? unchunk(c.body) : c.body;
            data.buckets.computeIfAbsent(c.var("bucket"), k -> new LinkedHashMap<>())
                    .put(c.var("key"), new S3Object(bytes, c.header("Content-Type"), identity));
            String etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"";
            return new Reply(HTTP_OK, "application/xml", new byte[0], Map.of("ETag", etag));
        });
        b.on("s3", "GET", "/{bucket}/{key*}", c -> {
            S3Object object = data.buckets.getOrDefault(c.var("bucket"), Map.of()).get(c.var("key"));
            return object == null ? s3Error(HTTP_NOT_FOUND, "NoSuchKey", "The specified key does not exist.")
                    : new Reply(HTTP_OK, String.valueOf(object.contentType()), object.bytes());
        });
    }

    /** Where an object of a bucket is read (path-style, at the stand-in's address). */
    static String objectUrl(BackendServer b, String bucket, String key) {
        return b.url() + "/" + bucket + "/" + key;
    }

    /** The payload of an aws-chunked body: each chunk is "size-in-hex;chunk-signature=...\r\n" data "\r\n". */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = at;
            while (body[eol] != '\r') eol++;
            String header = new String(body, at, eol - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static Reply cognito(Object value) {
        return new Reply(HTTP_OK, "application/x-amz-json-1.1", BackendServer.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply cognitoError(String type, String message) {
        return new Reply(HTTP_BAD_REQUEST, "application/x-amz-json-1.1",
                BackendServer.GSON.toJson(map("__type", type, "message", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply s3Error(int status, String code, String message) {
        return new Reply(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }
}
