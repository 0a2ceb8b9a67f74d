/*
 * Backend stand-in (see BackendServer): the endpoints of module_home's HomeApiService that its
 * screens call. Holidays, festivals and solar terms are computed for the year sent (the lunar dates
 * and the sun's longitude from Almanac, the rules from data/home_calendar.json); lucky days are
 * the days of the range whose almanac 宜 (or 忌) names the matter; horoscopes, history and
 * articles come from data/home_*.json keyed by the sign, the date and the article type.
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
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeApi {

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Views of each article id, counted as the app opens articles (haveSeen). */
    private static final Map<Integer, Integer> ARTICLE_VIEWS = new ConcurrentHashMap<>();

    private HomeApi() {
    }

    static void register() {
        ARTICLE_VIEWS.clear();
        route("POST", "/api/getVacation", HomeApi::vacation);
        route("POST", "/api/getFestivals", HomeApi::festivals);
        route("GET", "/api/getSolarTerms/{year}", HomeApi::solarTerms);
        route("POST", "/api/getAlmanacKeyword", HomeApi::luckyDays);
        route("POST", "/api/getHoroscope", HomeApi::horoscope);
        route("GET", "/api/token/getArticleType", HomeApi::articleTypes);
        route("GET", "/api/token/getArticle", HomeApi::articles);
        route("GET", "/api/getLuckydayType/{luckyday}", HomeApi::luckyDayTypes);
        route("GET", "/api/getLuckydayTypeNew/{luckyday}", HomeApi::luckyDayTypes);
        route("GET", "/api/getLuckydayTypeProperty/{typeId}/{isHot}", HomeApi::luckyDayMatters);
        route("POST", "/api/getLuckdayExplain", HomeApi::luckyDayExplain);
        route("POST", "/api/getNameGrade", HomeApi::nameGrade);
        route("POST", "/api/getCarNoXJ", req -> numberLuck(req, "carNo", "[\u4e00-\u9fa5][A-Z][A-Z0-9]{5,6}", "车牌号"));
        route("POST", "/api/getMobileXJ", req -> numberLuck(req, "mobile", "1[3-9][0-9]{9}", "手机号"));
        route("POST", "/api/getQqNoXJ", req -> numberLuck(req, "qq", "[1-9][0-9]{4,10}", "QQ号"));
    }

    private static JsonObject calendar(Req req) {
        return req.store.data("home_calendar.json").getAsJsonObject();
    }

    /** The year field of the body, 400 outside the years the almanac data covers. */
    private static int year(Req req, String value) {
        int year;
        try {
            year = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "year must be a number: " + value);
        }
        JsonObject almanac = req.store.data("almanac.json").getAsJsonObject();
        if (year < almanac.get("minYear").getAsInt() || year > almanac.get("maxYear").getAsInt()) {
            throw new ApiError(404, "no calendar data for year " + year);
        }
        return year;
    }

    /** The Gregorian date of lunar month/day (not leap) in the lunar year starting in Gregorian year y. */
    static LocalDate lunarToSolar(int y, int month, int day) {
        LocalDate d = LocalDate.of(y, 1, 1);
        LocalDate end = LocalDate.of(y + 1, 3, 1);
        for (; d.isBefore(end); d = d.plusDays(1)) {
            int[] l = Almanac.lunarDate(Almanac.jdn(d.getYear(), d.getMonthValue(), d.getDayOfMonth()), d.getYear());
            if (l[0] == y && l[1] == month && l[2] == day && l[3] == 0) {
                return d;
            }
        }
        throw new ApiError(404, "no lunar date " + month + "/" + day + " in " + y);
    }

    /** The day (China time) the sun reaches longitude deg in year y, with the hour and minute. */
    static java.time.LocalDateTime termTime(int y, double deg) {
        LocalDate d = LocalDate.of(y, 1, 1);
        for (int i = 0; i < 370; i++, d = d.plusDays(1)) {
            double jd0 = Almanac.jdn(d.getYear(), d.getMonthValue(), d.getDayOfMonth()) - 0.5 - 8.0 / 24;
            double a = ((Almanac.sunLongitude(jd0) - deg + 540) % 360) - 180;
            double b = ((Almanac.sunLongitude(jd0 + 1) - deg + 540) % 360) - 180;
            if (a < 0 && b >= 0) {
                double lo = jd0;
                double hi = jd0 + 1;
                for (int k = 0; k < 30; k++) {
                    double mid = (lo + hi) / 2;
                    if (((Almanac.sunLongitude(mid) - deg + 540) % 360) - 180 < 0) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }
                int minutes = (int) Math.round((lo - jd0) * 24 * 60);
                return d.atStartOfDay().plusMinutes(minutes);
            }
        }
        throw new ApiError(404, "no solar term at " + deg + " in " + y);
    }

    /** A rule of home_calendar.json ({kind: solar|lunar|term|eve, month, day | deg}) as a date of year y. */
    private static LocalDate ruleDate(JsonObject rule, int y) {
        switch (rule.get("kind").getAsString()) {
            case "solar":
                return LocalDate.of(y, rule.get("month").getAsInt(), rule.get("day").getAsInt());
            case "lunar":
                return lunarToSolar(y, rule.get("month").getAsInt(), rule.get("day").getAsInt());
            case "eve":
                return lunarToSolar(y, 1, 1).minusDays(1);
            default:
                return termTime(y, rule.get("deg").getAsDouble()).toLocalDate();
        }
    }

    /** Legal holidays of {year}: begin/end (yyyyMMdd) from the rules; make-up work days listed per year. */
    static JsonElement vacation(Req req) {
        int y = year(req, req.field(req.json(), "year"));
        JsonObject cal = calendar(req);
        JsonObject workdays = cal.getAsJsonObject("workdays");
        JsonArray list = new JsonArray();
        for (JsonElement e : cal.getAsJsonArray("holidays")) {
            JsonObject rule = e.getAsJsonObject();
            LocalDate begin = ruleDate(rule, y).plusDays(rule.has("offset") ? rule.get("offset").getAsInt() : 0);
            LocalDate end = begin.plusDays(rule.get("days").getAsInt() - 1);
            JsonObject h = new JsonObject();
            h.addProperty("holiday", rule.get("name").getAsString());
            h.addProperty("holiday_remark", "");
            h.addProperty("begin", begin.format(YMD));
            h.addProperty("end", end.format(YMD));
            JsonArray inverse = new JsonArray();
            JsonElement byYear = workdays.get(y + "");
            if (byYear != null && byYear.getAsJsonObject().has(rule.get("name").getAsString())) {
                inverse = byYear.getAsJsonObject().getAsJsonArray(rule.get("name").getAsString());
            }
            h.add("inverse_days", inverse);
            list.add(h);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }

    /** Festivals of {year}: {day yyyyMMdd, h:[{genus traditional|public, name}]}, by date. */
    static JsonElement festivals(Req req) {
        int y = year(req, req.field(req.json(), "year"));
        java.util.TreeMap<String, JsonObject> byDay = new java.util.TreeMap<>();
        for (JsonElement e : calendar(req).getAsJsonArray("festivals")) {
            JsonObject rule = e.getAsJsonObject();
            String day = ruleDate(rule, y).format(YMD);
            JsonObject f = byDay.computeIfAbsent(day, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("holiday", "");
                o.addProperty("begin", k);
                o.addProperty("end", k);
                o.addProperty("day", k);
                o.add("h", new JsonArray());
                return o;
            });
            JsonObject h = new JsonObject();
            h.addProperty("genus", rule.get("kind").getAsString().equals("solar") ? "public" : "traditional");
            h.addProperty("name", rule.get("name").getAsString());
            if (f.get("holiday").getAsString().isEmpty()) {
                f.addProperty("holiday", h.get("name").getAsString());
            }
            f.getAsJsonArray("h").add(h);
        }
        JsonArray list = new JsonArray();
        byDay.values().forEach(list::add);
        return ok(list);
    }

    /** The 24 solar terms of {year} with their moment ("yyyy-MM-dd HH:mm", China time), and the current one. */
    static JsonElement solarTerms(Req req) {
        int y = year(req, req.path("year"));
        JsonArray names = calendar(req).getAsJsonArray("terms");
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        JsonObject now = null;
        for (int i = 0; i < 24; i++) {
            java.time.LocalDateTime t = termTime(y, (285 + 15 * i) % 360);
            JsonObject term = new JsonObject();
            term.addProperty("name", names.get(i).getAsString());
            term.addProperty("pic", "");
            term.addProperty("time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            term.addProperty("jieqiid", i + 1);
            list.add(term);
            if (!t.toLocalDate().isAfter(today)) {
                now = term;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("song", calendar(req).get("song").getAsString());
        data.add("now", now == null ? list.get(0) : now);
        data.add("list", list);
        return ok(data);
    }

    /**
     * Days of [ymdStart, ymdEnd) whose almanac 宜 names keywordYi (through the matter's words in
     * data/home_jiri.json) and whose 忌 names keywordJi, a page of them.
     */
    static JsonElement luckyDays(Req req) {
        JsonObject body = req.json();
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(req.field(body, "ymdStart"));
            end = LocalDate.parse(req.field(body, "ymdEnd"));
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "ymdStart/ymdEnd must be yyyy-MM-dd");
        }
        if (end.isAfter(start.plusDays(400))) {
            throw new ApiError(400, "range longer than 400 days");
        }
        int pageNo = body.has("pageNo") ? body.get("pageNo").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        String[] yi = words(req, body, "keywordYi");
        String[] ji = words(req, body, "keywordJi");
        JsonObject tables = req.store.data("almanac.json").getAsJsonObject();
        JsonArray records = new JsonArray();
        int skip = (pageNo - 1) * pageSize;
        for (LocalDate d = start; d.isBefore(end) && records.size() < pageSize; d = d.plusDays(1)) {
            JsonObject a = Almanac.of(d, tables);
            if (!names(a.get("yi").getAsString(), yi) || !names(a.get("ji").getAsString(), ji)) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            int jdn = Almanac.jdn(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
            a.addProperty("id", jdn);
            a.addProperty("date", d + " 00:00:00");
            // 值日 is the day's 值神, 十二神 its 建除 officer (the first character of "X执位" in wxcy).
            a.addProperty("zhiri", a.get("zhishen").getAsString());
            a.addProperty("zhishen12", a.get("wxcy").getAsString().split(" ")[1].substring(0, 1) + "日");
            JsonArray xiu = req.store.data("home_jiri.json").getAsJsonObject().getAsJsonArray("xiu");
            a.addProperty("esbx", xiu.get(Math.floorMod(jdn + 11, 28)).getAsString());
            records.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return ok(data);
    }

    /** The almanac words a matter stands for (itself when home_jiri.json has no entry); null for none. */
    static String[] words(Req req, JsonObject body, String field) {
        JsonElement e = body.get(field);
        if (e == null || e.getAsString().isBlank()) {
            return null;
        }
        JsonElement mapped = req.store.data("home_jiri.json").getAsJsonObject().getAsJsonObject("words").get(e.getAsString());
        if (mapped == null) {
            return new String[]{e.getAsString()};
        }
        return mapped.getAsString().split(" ");
    }

    private static boolean names(String list, String[] words) {
        if (words == null) {
            return true;
        }
        for (String w : words) {
            for (String item : list.split(" ")) {
                if (item.equals(w)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fortune of {star} (the sign's pinyin) for the day, tomorrow, week, month and year: texts
     * from data/home_horoscope.json, stars and lucky numbers from the sign and the date.
     */
    static JsonElement horoscope(Req req) {
        JsonObject body = req.json();
        String star = req.field(body, "star");
        JsonObject data = req.store.data("home_horoscope.json").getAsJsonObject();
        JsonObject sign = data.getAsJsonObject("signs").getAsJsonObject(star);
        if (sign == null) {
            throw new ApiError(404, "unknown sign: " + star);
        }
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        JsonObject out = new JsonObject();
        String[] periods = {"day", "tomorrow", "week", "month", "year"};
        for (int p = 0; p < periods.length; p++) {
            LocalDate d = p == 1 ? today.plusDays(1) : today;
            int seed = Math.abs((star + periods[p] + (p >= 2 ? d.getYear() * 100 + (p == 3 ? d.getMonthValue() : 0) : d.toEpochDay())).hashCode());
            JsonArray texts = data.getAsJsonArray("texts");
            JsonObject detail = new JsonObject();
            int[] stars = new int[4];
            for (int i = 0; i < 4; i++) {
                stars[i] = 2 + (seed >> (i * 3)) % 4;
            }
            detail.addProperty("summary_star", stars[0]);
            detail.addProperty("love_star", stars[1]);
            detail.addProperty("work_star", stars[2]);
            detail.addProperty("money_star", stars[3]);
            detail.addProperty("general_index", stars[0] * 20 + "%");
            detail.addProperty("love_index", stars[1] * 20 + "%");
            detail.addProperty("work_index", stars[2] * 20 + "%");
            detail.addProperty("money_index", stars[3] * 20 + "%");
            String[] kinds = {"general_txt", "love_txt", "work_txt", "money_txt", "health_txt"};
            for (int i = 0; i < kinds.length; i++) {
                JsonArray options = texts.get(i).getAsJsonArray();
                detail.addProperty(kinds[i], sign.get("name").getAsString() + options.get((seed + i) % options.size()).getAsString());
            }
            JsonArray colors = data.getAsJsonArray("colors");
            JsonArray directions = data.getAsJsonArray("directions");
            detail.addProperty("lucky_num", seed % 9 + 1);
            detail.addProperty("lucky_color", colors.get(seed % colors.size()).getAsString());
            detail.addProperty("lucky_direction", directions.get(seed % directions.size()).getAsString());
            detail.addProperty("lucky_time", (seed % 12) * 2 + ":00-" + ((seed % 12) * 2 + 2) + ":00");
            detail.addProperty("lucky_day", d.plusDays(seed % 7).getDayOfMonth() + "日");
            detail.addProperty("xrxz", sign.get("friend").getAsString());
            detail.addProperty("grxz", sign.get("match").getAsString());
            detail.addProperty("time", d.toString());
            detail.addProperty("week_notice", "");
            detail.addProperty("day_notice", "");
            out.add(periods[p], detail);
        }
        return ok(out);
    }

    /** Article types (logged-in users only, as the token path says). */
    static JsonElement articleTypes(Req req) {
        req.user();
        return ok(req.store.data("home_articles.json").getAsJsonObject().getAsJsonArray("types"));
    }

    /**
     * Articles: of a type when type is sent, the one article when id is sent too (counted as seen),
     * else all by sort. An unknown type or id gets 404.
     */
    static JsonElement articles(Req req) {
        req.user();
        JsonObject all = req.store.data("home_articles.json").getAsJsonObject();
        String type = req.query("type");
        String id = req.query("id");
        if (type != null && !typeKnown(all, type)) {
            throw new ApiError(404, "unknown article type: " + type);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (type != null && !a.get("articleTypeId").getAsString().equals(type)) {
                continue;
            }
            if (id != null && !a.get("id").getAsString().equals(id)) {
                continue;
            }
            JsonObject copy = a.deepCopy();
            int aid = a.get("id").getAsInt();
            if (id != null) {
                ARTICLE_VIEWS.merge(aid, 1, Integer::sum);
            }
            copy.addProperty("haveSeen", a.get("haveSeen").getAsInt() + ARTICLE_VIEWS.getOrDefault(aid, 0));
            list.add(copy);
        }
        if (id != null && list.isEmpty()) {
            throw new ApiError(404, "unknown article: " + id);
        }
        return ok(list);
    }

    private static boolean typeKnown(JsonObject all, String type) {
        for (JsonElement t : all.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The matter types of 宜 (yi) or 忌 (ji), each with its matters (data/home_jiri.json). */
    static JsonElement luckyDayTypes(Req req) {
        String yiOrJi = req.path("luckyday");
        if (!yiOrJi.equals("yi") && !yiOrJi.equals("ji")) {
            throw new ApiError(400, "luckyday must be yi or ji: " + yiOrJi);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store.data("home_jiri.json").getAsJsonObject().getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("id", t.get("id").getAsInt());
            type.addProperty("typeName", t.get("typeName").getAsString());
            type.addProperty("yiOrJi", yiOrJi);
            type.addProperty("sort", t.get("id").getAsInt());
            type.add("luckydays", matters(t, yiOrJi, -1));
            out.add(type);
        }
        return ok(out);
    }

    private static JsonArray matters(JsonObject type, String yiOrJi, int isHot) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement m : type.getAsJsonArray("matters")) {
            int hot = i++ < type.get("hot").getAsInt() ? 1 : 0;
            if (isHot >= 0 && hot != isHot) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", type.get("id").getAsInt() * 100 + i);
            item.addProperty("property", m.getAsString());
            item.addProperty("typeId", type.get("id").getAsInt());
            item.addProperty("yiOrJi", yiOrJi);
            item.addProperty("isHot", hot);
            out.add(item);
        }
        return out;
    }

    /** The matters of one type, the hot ones (isHot 1) or the others (0). */
    static JsonElement luckyDayMatters(Req req) {
        int typeId;
        int isHot;
        try {
            typeId = Integer.parseInt(req.path("typeId"));
            isHot = Integer.parseInt(req.path("isHot"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "typeId and isHot must be numbers");
        }
        for (JsonElement e : req.store.data("home_jiri.json").getAsJsonObject().getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == typeId) {
                return ok(matters(e.getAsJsonObject(), "yi", isHot));
            }
        }
        throw new ApiError(404, "unknown matter type: " + typeId);
    }

    /** What a matter means (data/home_jiri.json explain), 404 for one it doesn't know. */
    static JsonElement luckyDayExplain(Req req) {
        String key = req.field(req.json(), "luckdayKeyword");
        JsonElement text = req.store.data("home_jiri.json").getAsJsonObject().getAsJsonObject("explain").get(key);
        if (text == null) {
            throw new ApiError(404, "no explanation of " + key);
        }
        JsonObject data = new JsonObject();
        data.addProperty("keywordExplain", text.getAsString());
        return ok(data);
    }

    /**
     * Name scoring: the surname (1-2 Chinese characters) and given name (1-2) give the five grids
     * (天格 人格 地格 外格 总格) from their character codes, each read as a number of the 81-number
     * table of data/home_scoring.json. A name not in Chinese characters gets 400.
     */
    static JsonElement nameGrade(Req req) {
        JsonObject body = req.json();
        String surname = req.field(body, "surname");
        String name = req.field(body, "name");
        if (!(surname + name).matches("[\\u4e00-\\u9fa5]+") || surname.length() > 2 || name.length() > 2) {
            throw new ApiError(400, "name must be 1-2 + 1-2 Chinese characters");
        }
        int[] s = strokes(surname);
        int[] n = strokes(name);
        int tian = s.length == 1 ? s[0] + 1 : s[0] + s[1];
        int ren = s[s.length - 1] + n[0];
        int di = n.length == 1 ? n[0] + 1 : n[0] + n[1];
        int zong = java.util.Arrays.stream(s).sum() + java.util.Arrays.stream(n).sum();
        int wai = Math.max(2, zong - ren + 1);
        String[] grids = {"天格", "人格", "地格", "外格", "总格"};
        int[] values = {tian, ren, di, wai, zong};
        JsonArray content = new JsonArray();
        int score = 0;
        for (int i = 0; i < grids.length; i++) {
            JsonObject luck = luck(req, values[i]);
            score += luck.get("good").getAsBoolean() ? 20 : 10;
            JsonObject item = new JsonObject();
            JsonArray lines = new JsonArray();
            lines.add(grids[i] + " " + values[i] + "（" + luck.get("level").getAsString() + "）");
            lines.add(luck.get("text").getAsString());
            item.add("expList", lines);
            content.add(item);
        }
        JsonObject total = new JsonObject();
        JsonArray totalLines = new JsonArray();
        totalLines.add(surname + name + " 综合评分：" + score + "分");
        total.add("expList", totalLines);
        JsonArray all = new JsonArray();
        all.add(total);
        all.addAll(content);
        JsonObject data = new JsonObject();
        data.add("contentList", all);
        return ok(data);
    }

    /** A stand-in stroke count of each character (from its code, 2..25). */
    private static int[] strokes(String s) {
        return s.codePoints().map(c -> 2 + c % 24).toArray();
    }

    private static JsonObject luck(Req req, int number) {
        JsonArray table = req.store.data("home_scoring.json").getAsJsonObject().getAsJsonArray("luck");
        return table.get((number - 1) % table.size()).getAsJsonObject();
    }

    /** Number luck of a car plate, mobile or QQ number: its last digits mod 80 in the 81-number table; 400 when malformed. */
    static JsonElement numberLuck(Req req, String field, String pattern, String what) {
        String value = req.field(req.json(), field).trim().toUpperCase();
        if (!value.matches(pattern)) {
            throw new ApiError(400, "请输入正确的" + what);
        }
        String digits = value.replaceAll("[^0-9]", "");
        long tail = digits.isEmpty() ? 0 : Long.parseLong(digits.substring(Math.max(0, digits.length() - 4)));
        int number = (int) (tail % 80) + 1;
        JsonObject luck = luck(req, number);
        JsonObject data = new JsonObject();
        data.addProperty("title", what + value + "：" + luck.get("level").getAsString());
        JsonArray lines = new JsonArray();
        lines.add("数理 " + number + "：" + luck.get("text").getAsString());
        data.add("expList", lines);
        return ok(data);
    }
}
