/*
 * module_tqa's endpoints of the backend stand-in (TqaApiService): the questions of each test and
 * version (data/tqa_*.json), the answer records, the results scored from the user's record (MBTI's
 * four letters from the letter counts, SCL-90's factor and index scores, the body constitution with
 * the highest score, a daily test's analysis by the answer chosen most), the prices, gold exchanges
 * (deducting the user's gold, refused when short), test pay orders (stored unpaid) and the user's
 * custom data rows. What it keeps is per user, in memory.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the test app's questionnaire, scoring, price, gold, order and custom-data endpoints from
 * the JSON files and from static in-memory maps that register() clears, so nothing outlasts a
 * restart. A balance given to setGold is only written into the user's info when state() next runs
 * for that user. Pay orders are stored with payStatus 0 and nothing here ever changes that. The
 * WeChat Pay fields come back with an empty appid, partnerId and sign, which a real WeChat Pay
 * request requires to be filled.
 */
public final class TqaApi {

    /** Code of a refused exchange: the user's gold doesn't cover the price. */
    public static final int GOLD_SHORT = 4001;

    /** What a user has here: exchanges by version, pay orders, custom data rows by type. */
    static final class State {
        final Map<String, Integer> exchanges = new LinkedHashMap<>();
        final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
        final Map<Integer, JsonObject> custom = new LinkedHashMap<>();
    }

    private static final Map<Integer, State> states = new HashMap<>();
    /** Gold balances a test has set, by login token, applied at the user's next request here. */
    private static final Map<String, Integer> goldSet = new HashMap<>();
    private static int nextId = 1;

    private TqaApi() {
    }

    /**
     * TEST ONLY: sets the gold of the user with this login token (the balance a device would have
     * earned), taking effect at the user's next request to these endpoints. App code never calls it.
     */
    public static synchronized void setGold(String token, int gold) {
        goldSet.put(token, gold);
    }

    static void register() {
        states.clear();
        goldSet.clear();
        nextId = 1;
        route("GET", "/api/getSimpleMbtt", req -> ok(mbtiQuestions(req, "simple")));
        route("GET", "/api/getFullMbtt", req -> ok(mbtiQuestions(req, "full")));
        route("GET", "/api/getVersionTestTopic", TqaApi::versionQuestions);
        route("GET", "/api/getPhysiqueTopic", req -> ok(groupQuestions(req.store.data("tqa_physique.json")
                .getAsJsonObject(), "groups")));
        route("POST", "/api/token/updateMbttRecording", TqaApi::updateRecord);
        route("GET", "/api/token/getSimpleMbttAnalysis/{version}", req -> ok(mbtiResult(req,
                mbtiType(req, req.path("version")))));
        route("GET", "/api/token/getMbttAnalysisType", TqaApi::mbtiByType);
        route("GET", "/api/token/getScli90Analysis", TqaApi::scl90Result);
        route("GET", "/api/token/getPhysiqueAnalysis", TqaApi::physiqueResult);
        route("GET", "/api/token/getEverydayTestAnalysis", TqaApi::dailyResult);
        route("GET", "/api/token/getMbttMoney", req -> ok(prices(req)));
        route("GET", "/api/token/getTestExchange", TqaApi::exchanges);
        route("GET", "/api/token/mbttExchange/{id}", TqaApi::exchange);
        route("GET", "/api/token/createAppTestOrderAli", req -> createOrder(req, true, false));
        route("GET", "/api/token/createAppTestOrderWx", req -> createOrder(req, false, false));
        route("GET", "/api/token/repairAppTestOrderAli", req -> createOrder(req, true, true));
        route("GET", "/api/token/repairAppTestOrderWx", req -> createOrder(req, false, true));
        route("GET", "/api/token/selectTestOrderStatus/{id}", TqaApi::orderStatus);
        route("POST", "/api/token/getUserCustomData", TqaApi::customData);
        route("POST", "/api/token/updateUserCustomDataNew", TqaApi::updateCustomData);
    }

    private static State state(Store.User user) {
        synchronized (TqaApi.class) {
            Integer gold = goldSet.remove(user.token);
            if (gold != null) {
                user.info.addProperty("gold", gold);
            }
        }
        return states.computeIfAbsent(user.id, id -> new State());
    }

    // ---------------------------------------------------------------- questions

    private static JsonObject question(int id, String text, String answer, String options, String groups,
            String topicGroups) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("question", text);
        q.addProperty("answer", answer);
        q.addProperty("options", options);
        q.addProperty("groups", groups);
        q.addProperty("topicGroups", topicGroups);
        return q;
    }

    /**
     * The MBTI questions of a version: data/tqa_mbti.json's counts and statement pairs, the four
     * dimensions in turn; the statements shown {"answer":[a,b]} and the letters recorded
     * {"option":[x,y]}, in parts.
     */
    static JsonArray mbtiQuestions(Req req, String version) {
        JsonObject mbti = req.store.data("tqa_mbti.json").getAsJsonObject();
        int count = mbti.getAsJsonObject("counts").get(version).getAsInt();
        JsonObject pairs = mbti.getAsJsonObject("pairs");
        List<String> dims = new ArrayList<>(pairs.keySet());
        JsonArray parts = mbti.getAsJsonArray("parts");
        int perPart = (count + parts.size() - 1) / parts.size();
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonArray dim = pairs.getAsJsonArray(dims.get(i % dims.size()));
            int round = i / dims.size();
            JsonArray pair = dim.get(1 + round % (dim.size() - 1)).getAsJsonArray();
            String suffix = round >= dim.size() - 1 ? "（" + (round / (dim.size() - 1) + 1) + "）" : "";
            JsonObject options = new JsonObject();
            options.add("option", dim.get(0));
            JsonObject answer = new JsonObject();
            answer.add("answer", pair);
            list.add(question(i + 1, "以下两种说法，哪一种更像你" + suffix + "？", answer.toString(),
                    options.toString(), "", parts.get(i / perPart).getAsString()));
        }
        return list;
    }

    /** Questions grouped by a key: each group's items with the file's options (a JSON array). */
    static JsonArray groupQuestions(JsonObject test, String groupsKey) {
        String options = test.getAsJsonArray("options").toString();
        JsonArray list = new JsonArray();
        int id = 1;
        for (JsonElement g : test.getAsJsonArray(groupsKey)) {
            JsonArray group = g.getAsJsonArray();
            String key = group.get(0).getAsString();
            for (JsonElement item : group.get(group.size() - 1).getAsJsonArray()) {
                list.add(question(id++, item.getAsString(), options, options, key, key));
            }
        }
        return list;
    }

    /** SCL-90 ("scl-90", options prefixed by factor) or a daily test by its version. */
    static JsonElement versionQuestions(Req req) {
        String version = req.query("version");
        if ("scl-90".equals(version)) {
            JsonObject scl = req.store.data("tqa_scl90.json").getAsJsonObject();
            JsonObject test = new JsonObject();
            test.add("options", scl.get("options"));
            JsonArray groups = new JsonArray();
            for (JsonElement f : scl.getAsJsonArray("factors")) {
                JsonArray g = new JsonArray();
                g.add(f.getAsJsonArray().get(0));
                g.add(f.getAsJsonArray().get(3));
                groups.add(g);
            }
            test.add("groups", groups);
            return ok(groupQuestions(test, "groups"));
        }
        JsonObject daily = dailyTest(req, version);
        JsonArray list = new JsonArray();
        int id = 1;
        for (JsonElement e : daily.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String options = q.get("options").toString();
            list.add(question(id++, q.get("question").getAsString(), options, options, "", ""));
        }
        return ok(list);
    }

    private static JsonObject dailyTest(Req req, String version) {
        JsonElement daily = version == null ? null : req.store.data("tqa_daily.json").getAsJsonObject().get(version);
        if (daily == null) {
            throw new ApiError(404, "no test of version " + version);
        }
        return daily.getAsJsonObject();
    }

    // ---------------------------------------------------------------- records

    /** Saves the answers of a version; id "" starts a new record. data = the record's id. */
    static JsonElement updateRecord(Req req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        String version = req.field(body, "version");
        JsonElement topicRecord = body.get("topicRecord");
        JsonObject old = user.testRecords.get(version);
        String id = body.has("id") ? body.get("id").getAsString() : "";
        int recordId = id.isEmpty() || old == null ? nextId++ : old.get("id").getAsInt();
        JsonObject record = new JsonObject();
        record.addProperty("id", recordId);
        record.addProperty("topicRecord", topicRecord == null ? "" : topicRecord.getAsString());
        record.addProperty("version", version);
        user.testRecords.put(version, record);
        return ok(new JsonPrimitive(recordId));
    }

    /** The answers the user saved for a version; 404 when there are none. */
    static String[] record(Req req, String version) {
        JsonObject record = req.user().testRecords.get(version);
        String text = record == null ? "" : record.get("topicRecord").getAsString();
        if (text.isEmpty()) {
            throw new ApiError(404, "no answers saved for " + version);
        }
        return text.split(",");
    }

    // ---------------------------------------------------------------- scoring

    /** Letter counts of an MBTI record: each answer is the letter its option records. */
    static Map<String, Integer> mbtiCounts(String[] answers) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String l : new String[] {"E", "I", "S", "N", "T", "F", "J", "P"}) {
            counts.put(l, 0);
        }
        for (String a : answers) {
            counts.computeIfPresent(a, (l, n) -> n + 1);
        }
        return counts;
    }

    /** The four letters: of each pair the one counted more often (the first on a tie). */
    static String mbtiType(Map<String, Integer> c) {
        return (c.get("E") >= c.get("I") ? "E" : "I") + (c.get("S") >= c.get("N") ? "S" : "N")
                + (c.get("T") >= c.get("F") ? "T" : "F") + (c.get("J") >= c.get("P") ? "J" : "P");
    }

    private static Object[] mbtiType(Req req, String version) {
        if (!"simple".equals(version) && !"full".equals(version)) {
            throw new ApiError(404, "no MBTI version " + version);
        }
        Map<String, Integer> counts = mbtiCounts(record(req, version));
        return new Object[] {mbtiType(counts), counts};
    }

    static JsonElement mbtiByType(Req req) {
        String type = req.query("type");
        if (type == null || !type.matches("[EI][SN][TF][JP]")) {
            throw new ApiError(400, "unknown type: " + type);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String l : new String[] {"E", "I", "S", "N", "T", "F", "J", "P"}) {
            counts.put(l, type.contains(l) ? 1 : 0);
        }
        return ok(mbtiResult(req, new Object[] {type, counts}));
    }

    /** MbtiTestResultBean.DataBean of a type, its texts composed from the four letters' texts. */
    @SuppressWarnings("unchecked")
    static JsonObject mbtiResult(Req req, Object[] typeAndCounts) {
        String type = (String) typeAndCounts[0];
        Map<String, Integer> counts = (Map<String, Integer>) typeAndCounts[1];
        JsonObject letters = req.store.data("tqa_mbti.json").getAsJsonObject().getAsJsonObject("letters");
        StringBuilder words = new StringBuilder();
        StringBuilder texts = new StringBuilder();
        for (char ch : type.toCharArray()) {
            JsonObject l = letters.getAsJsonObject(String.valueOf(ch));
            words.append(words.length() == 0 ? "" : "、").append(l.get("word").getAsString());
            texts.append(l.get("text").getAsString()).append("。");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", type.hashCode() & 0xffff);
        d.addProperty("mbttType", type);
        d.addProperty("tagOne", letters.getAsJsonObject(type.substring(0, 1)).get("word").getAsString());
        d.addProperty("tagTwo", letters.getAsJsonObject(type.substring(1, 2)).get("word").getAsString());
        d.addProperty("colour", "#7F83F7");
        for (String field : new String[] {"sketch", "characteristic", "blindspot", "suitablePosition",
                "suitableField", "careerDevelopment", "leadershipStyle", "workSuperiority", "workInferior",
                "developmentProposal", "viewOfLove", "optimumPartner", "marriageMoveTowards", "personality",
                "temperamentTypeOne", "temperamentTypeTwo", "characterStrength", "characterWeakness"}) {
            d.addProperty(field, type + "（" + words + "）：" + texts);
        }
        d.addProperty("personProportion", "6%");
        d.addProperty("personProportionSpecifics", type + "约占人群的6%");
        d.addProperty("manProportion", "5%");
        d.addProperty("girlProportion", "7%");
        d.add("mbttCelebrityList", new JsonArray());
        JsonObject freq = new JsonObject();
        counts.forEach(freq::addProperty);
        d.add("letterFrequency", freq);
        d.add("mbttRonggeList", new JsonArray());
        d.addProperty("resImg", "[]");
        return d;
    }

    /** Scores of "group-option" answers: the option's place in the options, from 1. */
    static Map<String, List<Integer>> groupScores(JsonArray options, String[] answers) {
        Map<String, List<Integer>> scores = new LinkedHashMap<>();
        for (String a : answers) {
            int dash = a.indexOf('-');
            if (dash < 0) {
                continue;
            }
            String group = a.substring(0, dash);
            String option = a.substring(dash + 1);
            for (int j = 0; j < options.size(); j++) {
                if (options.get(j).getAsString().equals(option)) {
                    scores.computeIfAbsent(group, k -> new ArrayList<>()).add(j + 1);
                }
            }
        }
        return scores;
    }

    private static JsonObject level(JsonObject scl, float average) {
        for (JsonElement e : scl.getAsJsonArray("levels")) {
            JsonArray l = e.getAsJsonArray();
            if (average < l.get(0).getAsFloat()) {
                JsonObject v = new JsonObject();
                v.addProperty("zhuangtai", l.get(1).getAsString());
                v.addProperty("wenan", l.get(2).getAsString());
                v.addProperty("fenxi", l.get(3).getAsString());
                v.addProperty("jianyi", l.get(4).getAsString());
                return v;
            }
        }
        throw new IllegalStateException("levels must end above every average");
    }

    private static JsonObject scored(JsonObject scl, List<Integer> s) {
        int sum = s.stream().mapToInt(Integer::intValue).sum();
        float average = s.isEmpty() ? 0f : Math.round(sum * 100f / s.size()) / 100f;
        JsonObject o = new JsonObject();
        o.addProperty("danxiangjunfen", average);
        o.addProperty("zongdefen", sum);
        o.add("value", level(scl, average));
        return o;
    }

    /** Scl90ResultBean.DataBean: per factor, per index (its factors' answers) and overall. */
    static JsonElement scl90Result(Req req) {
        JsonObject scl = req.store.data("tqa_scl90.json").getAsJsonObject();
        Map<String, List<Integer>> scores = groupScores(scl.getAsJsonArray("options"), record(req, "scl-90"));
        JsonObject d = new JsonObject();
        Map<String, List<Integer>> indices = new LinkedHashMap<>();
        List<Integer> all = new ArrayList<>();
        JsonArray factors = new JsonArray();
        for (JsonElement e : scl.getAsJsonArray("factors")) {
            JsonArray f = e.getAsJsonArray();
            List<Integer> s = scores.getOrDefault(f.get(0).getAsString(), List.of());
            all.addAll(s);
            indices.computeIfAbsent(f.get(2).getAsString(), k -> new ArrayList<>()).addAll(s);
            JsonObject o = scored(scl, s);
            o.addProperty("title", f.get(1).getAsString());
            o.addProperty("field", f.get(0).getAsString());
            factors.add(o);
        }
        for (String index : scl.getAsJsonObject("indices").keySet()) {
            d.add(index, scored(scl, indices.getOrDefault(index, List.of())));
        }
        JsonObject total = scored(scl, all).getAsJsonObject("value");
        JsonObject zongfen = new JsonObject();
        zongfen.addProperty("zhuangtai", total.get("zhuangtai").getAsString());
        zongfen.addProperty("shuoming", total.get("fenxi").getAsString());
        zongfen.addProperty("pinggujianyi", total.get("jianyi").getAsString());
        d.add("zongfen", zongfen);
        d.add("changjianwentiDtoList", factors);
        return ok(d);
    }

    /** The constitution with the highest score (the first on a tie). */
    static String physiqueType(Map<String, List<Integer>> scores) {
        String best = null;
        int bestSum = -1;
        for (Map.Entry<String, List<Integer>> e : scores.entrySet()) {
            int sum = e.getValue().stream().mapToInt(Integer::intValue).sum();
            if (sum > bestSum) {
                best = e.getKey();
                bestSum = sum;
            }
        }
        return best;
    }

    /** ZytzResultBean.DataBean of the constitution scored highest in the user's answers. */
    static JsonElement physiqueResult(Req req) {
        JsonObject z = req.store.data("tqa_physique.json").getAsJsonObject();
        String type = physiqueType(groupScores(z.getAsJsonArray("options"), record(req, "physique")));
        if (type == null) {
            throw new ApiError(404, "no constitution answers saved");
        }
        JsonArray t = z.getAsJsonObject("types").getAsJsonArray(type);
        String[] fields = {"zongtitezheng", "xingti", "changjianbiaoxian", "xinlitezheng", "fabingqingxiang",
            "shiyingnengli", "yinshitiaojie", "yaoshantiaoli", "yundongjianshen"};
        JsonObject d = new JsonObject();
        d.addProperty("id", 1);
        d.addProperty("tizhi", type);
        for (int i = 0; i < fields.length; i++) {
            d.add(fields[i], t.get(i));
        }
        return ok(d);
    }

    /** A daily test's analysis: the result text of the option place chosen most often. */
    static JsonElement dailyResult(Req req) {
        String version = req.query("version");
        JsonObject daily = dailyTest(req, version);
        String[] answers = record(req, version);
        JsonArray questions = daily.getAsJsonArray("questions");
        int[] chosen = new int[daily.getAsJsonArray("results").size()];
        for (int i = 0; i < answers.length && i < questions.size(); i++) {
            JsonArray options = questions.get(i).getAsJsonObject().getAsJsonArray("options");
            for (int j = 0; j < options.size() && j < chosen.length; j++) {
                if (options.get(j).getAsString().equals(answers[i])) {
                    chosen[j]++;
                }
            }
        }
        int best = 0;
        for (int j = 1; j < chosen.length; j++) {
            if (chosen[j] > chosen[best]) {
                best = j;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", best + 1);
        r.addProperty("resType", "text");
        r.addProperty("title", daily.get("title").getAsString());
        r.addProperty("field", "analyse");
        r.add("value", daily.getAsJsonArray("results").get(best));
        r.addProperty("version", version);
        JsonArray list = new JsonArray();
        list.add(r);
        return ok(list);
    }

    // ---------------------------------------------------------------- prices, gold, orders

    static JsonArray prices(Req req) {
        state(req.user());
        return req.store.data("tqa_prices.json").getAsJsonObject().getAsJsonArray("prices").deepCopy();
    }

    private static JsonObject price(Req req, String id) {
        for (JsonElement p : prices(req)) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        throw new ApiError(404, "no price item " + id);
    }

    static JsonElement exchanges(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        int id = 1;
        for (Map.Entry<String, Integer> e : state(user).exchanges.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.addProperty("userId", user.id);
            o.addProperty("version", e.getKey());
            o.addProperty("number", e.getValue());
            list.add(o);
        }
        return ok(list);
    }

    /** Spends the price item's gold on its test; refused (GOLD_SHORT) when the balance is short. */
    static JsonElement exchange(Req req) {
        Store.User user = req.user();
        JsonObject price = price(req, req.path("id"));
        int gold = user.info.get("gold").getAsInt();
        int cost = price.get("gold").getAsInt();
        if (gold < cost) {
            throw new ApiError(GOLD_SHORT, "金币不足：需要" + cost + "，现有" + gold);
        }
        user.info.addProperty("gold", gold - cost);
        state(user).exchanges.merge(price.get("version").getAsString(), 1, Integer::sum);
        return ok();
    }

    /** A pay order of a price item, stored unpaid; repair orders pay the rest after the first price. */
    static JsonElement createOrder(Req req, boolean alipay, boolean repair) {
        Store.User user = req.user();
        JsonObject price = price(req, req.query("id"));
        float money = price.get("money").getAsFloat();
        float first = price.get("moneyDetainmentOne").getAsFloat();
        float amount = repair ? money - first : "true".equals(req.query("detainment")) ? first : money;
        int id = nextId++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("payStatus", 0);
        order.addProperty("money", Math.round(amount * 100f) / 100f);
        order.addProperty("version", price.get("version").getAsString());
        order.addProperty("channel", alipay ? "alipay" : "wx");
        order.addProperty("packageName", "com.ralverix.date");
        order.addProperty("transactionId", "");
        order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        state(user).orders.put(id, order);
        JsonObject d = new JsonObject();
        if (alipay) {
            JsonObject ali = new JsonObject();
            ali.addProperty("body", "test_order_" + id);
            d.add("aliPay", ali);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "");
            wx.addProperty("partnerId", "");
            wx.addProperty("prepayId", "test_order_" + id);
            wx.addProperty("packageVal", "Sign=WXPay");
            wx.addProperty("nonceStr", String.valueOf(id));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "");
            d.add("wxPay", wx);
        }
        d.addProperty("testOrderId", String.valueOf(id));
        return ok(d);
    }

    static JsonElement orderStatus(Req req) {
        JsonObject order = null;
        try {
            order = state(req.user()).orders.get(Integer.parseInt(req.path("id")));
        } catch (NumberFormatException ignored) {
            // falls through to the 404 below
        }
        if (order == null) {
            throw new ApiError(404, "no order " + req.path("id"));
        }
        return ok(order);
    }

    // ---------------------------------------------------------------- custom data rows

    static JsonElement customData(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (JsonObject row : state(user).custom.values()) {
            list.add(row);
        }
        return ok(list);
    }

    /** {type, id, conf}: updates the user's row of that type, or adds it. */
    static JsonElement updateCustomData(Req req) {
        Store.User user = req.user();
        JsonObject body = req.json();
        int type;
        try {
            type = Integer.parseInt(req.field(body, "type"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "type must be a number");
        }
        JsonElement conf = body.get("conf");
        JsonObject row = state(user).custom.computeIfAbsent(type, t -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId++);
            r.addProperty("userId", user.id);
            r.addProperty("type", t);
            return r;
        });
        row.addProperty("conf", conf == null ? "" : conf.getAsString());
        return ok();
    }
}
