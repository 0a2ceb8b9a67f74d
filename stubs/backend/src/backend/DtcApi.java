/*
 * Backend stand-in (see BackendServer): the endpoints of module_daily_test_content's DtcApiService:
 * the day's tests, the daily quote ("每日一言") of a date, the quotes page by page, and praising a
 * quote. The tests and quotes come from data/dtc_daily_tests.json and data/dtc_sentences.json;
 * praises are kept per quote and user (the login token).
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DtcApi {

    /** Users (ids) who praised each quote (id); emptied on each start of the server. */
    private static Map<Integer, Set<Integer>> praises = new HashMap<>();

    private DtcApi() {
    }

    static void register() {
        praises = new HashMap<>();
        route("GET", "/api/getEverydayTest", DtcApi::dailyTests);
        route("GET", "/api/getEverydaySentence", DtcApi::sentence);
        route("GET", "/api/getEverydaySentencePage", DtcApi::sentencePage);
        route("GET", "/api/praiseEverydaySentence", DtcApi::praise);
    }

    /** The tests of data/dtc_daily_tests.json that are shown, in their sort order. */
    static JsonElement dailyTests(Req req) {
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : req.store.data("dtc_daily_tests.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("isShow").getAsBoolean()) {
                tests.add(e.getAsJsonObject());
            }
        }
        tests.sort(Comparator.comparingInt(t -> t.get("sort").getAsInt()));
        JsonArray data = new JsonArray();
        tests.forEach(data::add);
        return ok(data);
    }

    /** The quote of ?day=yyyy-MM-dd; 400 for a missing or bad day, 404 for a day still to come. */
    static JsonElement sentence(Req req) {
        String day = req.query("day");
        if (day == null || day.isBlank()) {
            throw new ApiError(400, "missing field: day");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "bad day: " + day);
        }
        if (date.isAfter(LocalDate.now())) {
            throw new ApiError(404, "no quote for a day still to come: " + day);
        }
        return ok(quoteOf(req, date));
    }

    /**
     * Page pageNo (from 1) of pageSize quotes, newest first: one a day from today back, as many
     * days as the data file has quotes. A page past the end has no records.
     */
    static JsonElement sentencePage(Req req) {
        int pageNo = intQuery(req, "pageNo");
        int pageSize = intQuery(req, "pageSize");
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiError(400, "pageNo and pageSize start at 1");
        }
        int total = quotes(req).size();
        LocalDate today = LocalDate.now();
        JsonArray records = new JsonArray();
        for (long i = (long) (pageNo - 1) * pageSize; i < Math.min(total, (long) pageNo * pageSize); i++) {
            records.add(quoteOf(req, today.minusDays(i)));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", total);
        data.addProperty("size", pageSize);
        data.addProperty("current", pageNo);
        data.addProperty("pages", (total + pageSize - 1) / pageSize);
        return ok(data);
    }

    /** Praises quote ?id= for the logged-in user: once per user, a second time is refused. */
    static JsonElement praise(Req req) {
        int id = intQuery(req, "id");
        Store.User user = req.user();
        if (quotes(req).stream().noneMatch(q -> q.get("id").getAsInt() == id)) {
            throw new ApiError(404, "unknown quote: " + id);
        }
        if (!praises.computeIfAbsent(id, k -> new HashSet<>()).add(user.id)) {
            throw new ApiError(400, "已经点赞过了");
        }
        return ok();
    }

    private static List<JsonObject> quotes(Req req) {
        List<JsonObject> list = new ArrayList<>();
        req.store.data("dtc_sentences.json").getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /**
     * MryyBean.DataBean of a date: the quotes of the data file take turns by day, so days in a row
     * have different quotes. praiseNum adds the praises kept here; isPraise is for the token's user.
     */
    private static JsonObject quoteOf(Req req, LocalDate date) {
        List<JsonObject> quotes = quotes(req);
        JsonObject q = quotes.get((int) Math.floorMod(date.toEpochDay(), (long) quotes.size()));
        int id = q.get("id").getAsInt();
        Set<Integer> praisers = praises.getOrDefault(id, Set.of());
        String token = req.header("token");
        Store.User user = token.isBlank() ? null : req.store.userByToken(token);
        String image = "https://backend.example/images/mryy/" + id;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("content", q.get("content").getAsString());
        o.addProperty("note", q.get("note").getAsString());
        o.addProperty("picture", image + ".png");
        o.addProperty("picture2", image + "_2.png");
        o.addProperty("dateline", date.toString());
        o.addProperty("fenxiangImg", image + "_share.png");
        o.addProperty("picture3", image + "_3.png");
        o.addProperty("picture4", image + "_4.png");
        o.addProperty("praiseNum", q.get("praiseNum").getAsInt() + praisers.size());
        o.addProperty("isPraise", user != null && praisers.contains(user.id));
        return o;
    }

    private static int intQuery(Req req, String name) {
        String v = req.query(name);
        if (v == null || v.isBlank()) {
            throw new ApiError(400, "missing field: " + name);
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "not a number: " + name + "=" + v);
        }
    }
}
