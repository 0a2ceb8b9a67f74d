/*
 * Backend stand-in (see BackendServer): the endpoints of module_memo's MemoApiService but the daily
 * quote and daily tests (served by DtcApi): memos, to-dos and birthdays kept per user with the
 * versions the app's sync compares, and the wooden fish (merit, highest hit, rank, medals).
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemoApi {

    /** One user's wooden fish: today's merit (of the day named), total merit, highest hit. */
    static final class Fish {
        String day = "";
        int today;
        int total;
        int highestHit;
    }

    /** Per kind ("memo", "agency", "birthday"), per user id, the items by id in insertion order. */
    static final Map<String, Map<Integer, Map<Integer, JsonObject>>> items = new HashMap<>();
    static final Map<Integer, Fish> fish = new LinkedHashMap<>();
    /** The users who have a wooden fish, for the rank's nicknames and avatars. */
    static final Map<Integer, Store.User> fishUsers = new HashMap<>();
    private static int nextId = 1;

    private MemoApi() {
    }

    static void register() {
        items.clear();
        fish.clear();
        fishUsers.clear();
        nextId = 1;
        for (String[] kind : new String[][] {
                {"memo", "addMemorandum", "updateMemorandumList", "deleteMemorandumList", "getMemorandumList"},
                {"agency", "addTobedoneList", "updateTobedoneList", "deleteTobedoneist", "getTobedoneList"},
                {"birthday", "addBirthday", "updateBirthdayList", "deleteBirthdayList", "getBirthdayList"}}) {
            String k = kind[0];
            route("POST", "/api/token/" + kind[1], req -> add(req, k));
            route("POST", "/api/token/" + kind[2], req -> update(req, k));
            route("POST", "/api/token/" + kind[3], req -> delete(req, k));
            route("GET", "/api/token/" + kind[4], req -> list(req, k));
        }
        route("POST", "/api/token/getWoodenFish", MemoApi::woodenFish);
        route("GET", "/api/token/addMeritsVirtues/{quantity}", MemoApi::addMerit);
        route("GET", "/api/token/updateHighestHit/{quantity}", MemoApi::highestHit);
        route("GET", "/api/token/getRankingList", MemoApi::ranking);
        route("GET", "/api/token/getMedalList", MemoApi::medals);
    }

    private static Map<Integer, JsonObject> of(Req req, String kind) {
        return items.computeIfAbsent(kind, k -> new HashMap<>())
                .computeIfAbsent(req.user().id, u -> new LinkedHashMap<>());
    }

    private static JsonArray array(Req req) {
        try {
            JsonElement e = JsonParser.parseString(req.body);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "request body must be a JSON array");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Stores each item of the array under a new id for the caller; answers the ids in order. */
    static JsonElement add(Req req, String kind) {
        Map<Integer, JsonObject> mine = of(req, kind);
        JsonArray ids = new JsonArray();
        for (JsonElement e : array(req)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int id = nextId++;
            item.addProperty("id", id);
            item.addProperty("userId", req.user().id);
            item.addProperty("createTime", now());
            item.addProperty("updateTime", now());
            mine.put(id, item);
            ids.add(id);
        }
        return ok(ids);
    }

    /** Replaces the caller's items named by id with those sent (version included). */
    static JsonElement update(Req req, String kind) {
        Map<Integer, JsonObject> mine = of(req, kind);
        JsonArray sent = array(req);
        for (JsonElement e : sent) {
            int id = e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsInt() : 0;
            if (!mine.containsKey(id)) {
                throw new ApiError(404, "no " + kind + " " + id + " for this user");
            }
        }
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int id = item.get("id").getAsInt();
            item.addProperty("userId", req.user().id);
            item.add("createTime", mine.get(id).get("createTime"));
            item.addProperty("updateTime", now());
            mine.put(id, item);
        }
        return ok();
    }

    /** Removes the caller's items whose ids the array names; unknown ids are skipped. */
    static JsonElement delete(Req req, String kind) {
        Map<Integer, JsonObject> mine = of(req, kind);
        for (JsonElement e : array(req)) {
            mine.remove(e.getAsInt());
        }
        return ok();
    }

    static JsonElement list(Req req, String kind) {
        JsonArray list = new JsonArray();
        of(req, kind).values().forEach(list::add);
        return ok(list);
    }

    private static Fish fishOf(Req req) {
        fishUsers.put(req.user().id, req.user());
        Fish f = fish.computeIfAbsent(req.user().id, u -> new Fish());
        String today = LocalDate.now().toString();
        if (!today.equals(f.day)) {
            f.day = today;
            f.today = 0;
        }
        return f;
    }

    private static int quantity(Req req) {
        try {
            int q = Integer.parseInt(req.path("quantity"));
            if (q >= 0) {
                return q;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(400, "quantity must be a whole number >= 0: " + req.path("quantity"));
    }

    /** Today's merit of the seeded players (data file) and of the app's users, highest first. */
    private static List<JsonObject> board(Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : req.store.data("memo_medals.json").getAsJsonObject().getAsJsonArray("players")) {
            all.add(e.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<Integer, Fish> e : fish.entrySet()) {
            if (e.getValue().day.equals(LocalDate.now().toString())) {
                Store.User user = fishUsers.get(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("userId", e.getKey());
                o.addProperty("avatar", user.info.has("avatar") ? user.info.get("avatar").getAsString() : "");
                o.addProperty("userNick", user.info.has("userNick") ? user.info.get("userNick").getAsString() : "");
                o.addProperty("todayMeritsVirtues", e.getValue().today);
                all.add(o);
            }
        }
        all.sort((a, b) -> Integer.compare(b.get("todayMeritsVirtues").getAsInt(), a.get("todayMeritsVirtues").getAsInt()));
        for (JsonObject o : all) {
            int place = 1;
            for (JsonObject other : all) {
                if (other.get("todayMeritsVirtues").getAsInt() > o.get("todayMeritsVirtues").getAsInt()) {
                    place++;
                }
            }
            o.addProperty("ranking", String.valueOf(place));
        }
        return all;
    }

    /** 1-based place of the user on today's board (ties share the better place). */
    private static int rankOf(Req req, int userId) {
        for (JsonObject o : board(req)) {
            if (o.has("userId") && o.get("userId").getAsInt() == userId) {
                return Integer.parseInt(o.get("ranking").getAsString());
            }
        }
        return 0;
    }

    static JsonElement woodenFish(Req req) {
        Fish f = fishOf(req);
        JsonObject o = new JsonObject();
        o.addProperty("todayMeritsVirtues", f.today);
        o.addProperty("totalMeritsVirtues", f.total);
        o.addProperty("highestHit", f.highestHit);
        o.addProperty("ranking", rankOf(req, req.user().id));
        return ok(o);
    }

    /** Adds the merit; answers the medals that this addition newly lit. */
    static JsonElement addMerit(Req req) {
        int q = quantity(req);
        Fish f = fishOf(req);
        List<JsonObject> before = lit(req, f);
        f.today += q;
        f.total += q;
        JsonArray newly = new JsonArray();
        for (JsonObject m : lit(req, f)) {
            if (!before.contains(m)) {
                newly.add(m);
            }
        }
        return ok(newly);
    }

    /** Keeps the hit count only when it is higher than the one kept. */
    static JsonElement highestHit(Req req) {
        int q = quantity(req);
        Fish f = fishOf(req);
        f.highestHit = Math.max(f.highestHit, q);
        return ok();
    }

    private static List<JsonObject> lit(Req req, Fish f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : medalData(req)) {
            JsonObject m = e.getAsJsonObject();
            int need = m.get("myCondition").getAsInt();
            int type = m.get("type").getAsInt();
            if ((type == 1 && f.highestHit >= need) || (type == 2 && f.total >= need)) {
                list.add(m);
            }
        }
        return list;
    }

    private static JsonArray medalData(Req req) {
        return req.store.data("memo_medals.json").getAsJsonObject().getAsJsonArray("medals");
    }

    /** Today's board, highest first, and the caller's own place. */
    static JsonElement ranking(Req req) {
        fishOf(req);
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (JsonObject o : board(req)) {
            boolean me = o.has("userId") && o.get("userId").getAsInt() == req.user().id;
            o.remove("userId");
            list.add(o);
            if (me) {
                mine = o;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("rankingList", list);
        answer.add("myRanking", mine);
        return ok(answer);
    }

    /** Every medal with isBright for the caller, and the share of users with less total merit. */
    static JsonElement medals(Req req) {
        Fish f = fishOf(req);
        List<JsonObject> lit = lit(req, f);
        JsonArray list = new JsonArray();
        for (JsonElement e : medalData(req)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("isBright", lit.contains(e.getAsJsonObject()));
            m.addProperty("createTime", "");
            list.add(m);
        }
        int below = 0;
        for (Fish other : fish.values()) {
            if (other.total < f.total) {
                below++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("surpassPercentage", fish.size() <= 1 ? 100 : below * 100 / (fish.size() - 1));
        return ok(o);
    }
}
