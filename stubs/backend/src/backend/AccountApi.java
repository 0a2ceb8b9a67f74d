/*
 * Backend stand-in (see BackendServer): the endpoints of module_account's AccountApiService and
 * the object storage that the Aliyun OSS SDK uploads avatars to.
 *
 * Verification codes are made per purpose and phone and written to the log (as an SMS gateway
 * would send them): "[sms] <phone> <purpose> code <code>". They are checked at login, bind and
 * unregister and expire when used; a wrong code gets {"code":400,"msg":"验证码错误"}. Phone login
 * finds or makes the user of that phone and returns its token; unregistering forgets the user.
 *
 * The storage is a second server on 127.0.0.1 speaking TLS (the app builds "https://" + endpoint,
 * and the SDK refuses https with an IP) with a certificate for localhost made at start by the
 * JDK's keytool; oss/getParameter gives "localhost:<port>" as endpoint, which the SDK takes for a
 * custom domain of the bucket: PUT /<key>. An upload must carry an Authorization that
 * oss/getAuthorization issued; the object is kept in memory by bucket and key.
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class AccountApi {

    static final String BUCKET = "avatars";
    private static final String ACCESS_ID = "stand-in";
    private static final String PASS = "stand-in";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Codes sent, by purpose + ":" + phone; emptied on each start of the server. */
    private static Map<String, String> codes = new HashMap<>();
    /** Authorization values that oss/getAuthorization issued. */
    private static final Set<String> signatures = ConcurrentHashMap.newKeySet();
    /** Uploaded objects by "<bucket>/<key>". */
    static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static HttpsServer oss;

    private AccountApi() {
    }

    static void register() {
        codes = new HashMap<>();
        route("GET", "/api/getPhoneVerifyCodeYmy/{phone}", req -> sendCode(req, "login"));
        route("GET", "/api/phoneLogin/{phone}/{code}", AccountApi::phoneLogin);
        route("POST", "/api/getNewPhonenumberCaptcha/{phone}", AccountApi::sendBindCode);
        route("POST", "/api/token/changePhone/{phone}/{code}", AccountApi::changePhone);
        route("GET", "/api/token/getWriteOffPhoneCaptcha/{phone}", AccountApi::sendWriteOffCode);
        route("GET", "/api/token/writeOffByPhone/{phone}/{code}", AccountApi::writeOff);
        route("POST", "/api/token/UpdateUserInfoByToken", AccountApi::updateUserInfo);
        route("GET", "/api/oss/getParameter", AccountApi::ossParameter);
        route("POST", "/api/oss/getAuthorization", AccountApi::ossAuthorization);
    }

    private static String phone(Req req) {
        String phone = req.path("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(400, "手机号格式不正确");
        }
        return phone;
    }

    /** Makes a 6-digit code for purpose and phone and "sends" it: the log line. */
    private static JsonElement sendCode(Req req, String purpose) {
        String phone = phone(req);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("[sms] " + phone + " " + purpose + " code " + code);
        return ok();
    }

    /** Checks the code sent for purpose and phone; it is used up when right. */
    private static void useCode(Req req, String purpose, String phone) {
        String key = purpose + ":" + phone;
        if (!req.path("code").equals(codes.get(key))) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(key);
    }

    /** The token of the user of this phone, made on its first login. */
    static JsonElement phoneLogin(Req req) {
        String phone = phone(req);
        useCode(req, "login", phone);
        Store.User user = req.store.userByPhone(phone);
        if (user == null) {
            user = req.store.newUser(req.header("device-id"), 1);
            user.info.addProperty("phonenumber", phone);
        }
        return ok(new JsonPrimitive(user.token));
    }

    static JsonElement sendBindCode(Req req) {
        Store.User user = req.user();
        Store.User owner = req.store.userByPhone(phone(req));
        if (owner != null && owner != user) {
            throw new ApiError(400, "该手机号已绑定其他账号");
        }
        return sendCode(req, "bind");
    }

    static JsonElement changePhone(Req req) {
        Store.User user = req.user();
        String phone = phone(req);
        useCode(req, "bind", phone);
        user.info.addProperty("phonenumber", phone);
        return ok();
    }

    static JsonElement sendWriteOffCode(Req req) {
        Store.User user = req.user();
        if (!phone(req).equals(user.info.get("phonenumber").getAsString())) {
            throw new ApiError(400, "不是该账号绑定的手机号");
        }
        return sendCode(req, "writeoff");
    }

    static JsonElement writeOff(Req req) {
        Store.User user = req.user();
        useCode(req, "writeoff", phone(req));
        req.store.remove(user);
        return ok();
    }

    /** {"id", "userNick"} or {"id", "avatar"}: the token's user, whose id must be the one sent. */
    static JsonElement updateUserInfo(Req req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        if (body.get("id") == null || body.get("id").getAsInt() != user.id) {
            throw new ApiError(400, "id is not the logged-in user's");
        }
        for (String field : new String[]{"userNick", "avatar"}) {
            if (body.has(field)) {
                user.info.addProperty(field, req.field(body, field));
            }
        }
        return ok();
    }

    /** OssParamsBean.DataBean: the storage on 127.0.0.1 and the user's folder in its bucket. */
    static JsonElement ossParameter(Req req) {
        Store.User user = req.user();
        JsonObject data = new JsonObject();
        data.addProperty("accessid", ACCESS_ID);
        data.addProperty("policy", "");
        data.addProperty("signature", "");
        data.addProperty("dir", "avatar/" + user.id + "/");
        data.addProperty("bucket", BUCKET);
        data.addProperty("endpoint", "localhost:" + ossServer().getAddress().getPort());
        data.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return ok(data);
    }

    /** Signs {"content"} (the SDK's string to sign): "OSS <accessid>:<signature>", remembered. */
    static JsonElement ossAuthorization(Req req) {
        req.user();
        String content = req.field(req.json(), "content");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((PASS + content).getBytes(StandardCharsets.UTF_8));
            String authorization = "OSS " + ACCESS_ID + ":" + Base64.getEncoder().encodeToString(digest);
            signatures.add(authorization);
            return ok(new JsonPrimitive(authorization));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the storage

    private static synchronized HttpsServer ossServer() {
        if (oss != null) {
            return oss;
        }
        try {
            Path keyStore = Files.createTempDirectory("backend-oss").resolve("oss.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "san=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keyStore.toString(), "-storepass", PASS, "-keypass", PASS)
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                store.load(in, PASS.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-oss");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", AccountApi::serveObject);
            server.start();
            // The host (this JVM, where the stand-in runs beside the app) trusts the storage's
            // certificate, as a device with the stand-in's certificate installed would.
            System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            oss = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("OSS stand-in did not start", e);
        }
    }

    /** PUT /<key> with an issued Authorization keeps the object; GET gives it back. */
    private static void serveObject(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String object = BUCKET + path;
        byte[] body = ex.getRequestBody().readAllBytes();
        int status;
        byte[] answer = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            // Aliyun OSS checks an HMAC-SHA1 signature computed over the request with the secret
            // key. This stub only checks that the value was issued by oss/getAuthorization,
            // whatever request carries it.
            status = authorization != null && signatures.contains(authorization) ? 200 : 403;
            if (status == 200) {
                objects.put(object, body);
            }
        } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(object)) {
            status = 200;
            answer = objects.get(object);
        } else {
            status = 404;
        }
        System.out.println("[backend] oss " + ex.getRequestMethod() + " " + path + " " + body.length + " bytes -> " + status);
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(RANDOM.nextLong()));
        // The ETag here is a Java hash of the body, unlike OSS, which gives the body's MD5 for a
        // simple PUT.
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            ex.getResponseBody().write(answer);
        }
        ex.close();
    }
}
