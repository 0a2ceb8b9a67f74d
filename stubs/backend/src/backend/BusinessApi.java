/*
 * Backend stand-in (see BackendServer): the endpoints of library_business's ApiService, including
 * the IP lookup /me.json of LocationHelper (RetrofitClient sends it to this server too when
 * app.base.url is set).
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class BusinessApi {

    private BusinessApi() {
    }

    static void register() {
        route("GET", "/me.json", BusinessApi::ipLocation);
        route("GET", "/api/startClient", BusinessApi::appStart);
        route("POST", "/api/getAlmanac", BusinessApi::almanac);
        route("GET", "/api/getCarousel/{type}", BusinessApi::carousel);
        route("GET", "/api/token/getUserInfoByToken", BusinessApi::userInfo);
        route("GET", "/api/getSystemControl", BusinessApi::systemControl);
        route("GET", "/api/token/updateClientIp", BusinessApi::updateClientIp);
        route("POST", "/api/token/updateUserCustomData", BusinessApi::updateUserCustomData);
        route("GET", "/api/deviceLogin", BusinessApi::deviceLogin);
        route("GET", "/api/token/getMbttRecording/{version}", BusinessApi::testRecord);
    }

    /** IpLocationBean for the caller's address, from data/ip_locations.json (keyed by IP). */
    static JsonElement ipLocation(Req req) {
        JsonElement known = req.store.data("ip_locations.json").getAsJsonObject().get(req.clientIp);
        if (known == null) {
            throw new ApiError(404, "no location known for ip " + req.clientIp);
        }
        JsonObject ip = known.getAsJsonObject().deepCopy();
        ip.addProperty("ip", req.clientIp);
        JsonObject answer = new JsonObject();
        answer.add("ip", ip);
        return answer;
    }

    /** Start report: counts the starts of the device named by the device-id header. */
    static JsonElement appStart(Req req) {
        req.store.startsByDevice.merge(req.header("device-id"), 1, Integer::sum);
        String token = req.header("token");
        Store.User user = token.isBlank() ? null : req.store.userByToken(token);
        if (user != null) {
            user.starts++;
        }
        return ok();
    }

    /** Almanac of the body's {"ymd":"yyyyMMdd"}, computed by Almanac. */
    static JsonElement almanac(Req req) {
        String ymd = req.field(req.json(), "ymd");
        if (!ymd.matches("\\d{8}")) {
            throw new ApiError(400, "ymd must be yyyyMMdd: " + ymd);
        }
        LocalDate date;
        try {
            date = LocalDate.of(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(4, 6)),
                    Integer.parseInt(ymd.substring(6)));
        } catch (DateTimeException e) {
            throw new ApiError(400, "no such date: " + ymd);
        }
        JsonObject tables = req.store.data("almanac.json").getAsJsonObject();
        if (date.getYear() < tables.get("minYear").getAsInt() || date.getYear() > tables.get("maxYear").getAsInt()) {
            throw new ApiError(404, "no almanac for year " + date.getYear());
        }
        return ok(Almanac.of(date, tables));
    }

    /** Banners of one carousel type from data/carousel.json: the displayed ones, by sequence. */
    static JsonElement carousel(Req req) {
        JsonElement list = req.store.data("carousel.json").getAsJsonObject().get(req.path("type"));
        if (list == null) {
            throw new ApiError(404, "unknown carousel type: " + req.path("type"));
        }
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("display").getAsInt() == 1) {
                banners.add(e.getAsJsonObject());
            }
        }
        banners.sort(Comparator.comparingInt(b -> b.get("sequence").getAsInt()));
        JsonArray data = new JsonArray();
        banners.forEach(data::add);
        return ok(data);
    }

    static JsonElement userInfo(Req req) {
        return ok(req.user().toInfo());
    }

    /**
     * System configuration entries of data/system_control.json: those for every package and those
     * for the package named by the packagename header. The app picks by type, version and channel.
     */
    static JsonElement systemControl(Req req) {
        String packageName = req.header("packagename");
        JsonArray list = new JsonArray();
        for (JsonElement e : req.store.data("system_control.json").getAsJsonObject().getAsJsonArray("systemControl")) {
            String p = e.getAsJsonObject().get("packageName").getAsString();
            if (p.isEmpty() || p.equals(packageName)) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("systemControl", list);
        return ok(data);
    }

    /** Keeps the caller's address as the user's client IP. */
    static JsonElement updateClientIp(Req req) {
        req.user().clientIp = req.clientIp;
        return ok();
    }

    /** Merges the body's fields into the user's custom data (read back as userCustomData). */
    static JsonElement updateUserCustomData(Req req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        if (body.size() == 0) {
            throw new ApiError(400, "no custom data sent");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            user.customData.add(e.getKey(), e.getValue());
        }
        return ok();
    }

    /** Visitor login by device id: creates the user on the device's first login; data = token. */
    static JsonElement deviceLogin(Req req) {
        String deviceId = req.query("deviceId");
        if (deviceId == null || deviceId.isBlank()) {
            throw new ApiError(400, "missing parameter: deviceId");
        }
        int registeredSource = "ios".equals(req.header("device-platform")) ? 2 : 1;
        return ok(new JsonPrimitive(req.store.loginDevice(deviceId, registeredSource).token));
    }

    /** The user's record of the test version, or data null when none was saved. */
    static JsonElement testRecord(Req req) {
        return ok(req.user().testRecords.get(req.path("version")));
    }
}
