/*
 * Backend stand-in (see BackendServer): the endpoints of module_mine's tools (MineApiService),
 * each answered from what the app sends and the small data files data/mine_*.json; what a data file
 * doesn't know gets the error shape.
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MineTools {

    private MineTools() {
    }

    static void register() {
        route("POST", "/api/getAcrosticPoetry", MineTools::acrosticPoetry);
        route("POST", "/api/getHistoryToday", MineTools::historyToday);
        route("POST", "/api/address3", MineTools::address);
        route("POST", "/api/getInquireFreight", MineTools::freight);
        route("POST", "/api/getChineseZodiacSignAll", MineTools::zodiacAll);
        route("POST", "/api/getChineseZodiacSign", MineTools::zodiac);
        route("POST", "/api/getHoroscopeMatching", MineTools::horoscopeMatching);
        route("POST", "/api/getOneiromancyKeyword", MineTools::dreamKeywords);
        route("POST", "/api/getCrazyDream", MineTools::dream);
        route("POST", "/api/getHealthKnowledgeType", MineTools::healthTypes);
        route("POST", "/api/getHealthKnowledge", MineTools::healthKnowledge);
        route("GET", "/api/getTimeHealth", MineTools::timeHealth);
        route("GET", "/api/getSolarTermsInfo/{id}/{year}", MineTools::solarTermInfo);
        route("POST", "/api/getZiWeiDouShu", MineTools::ziWeiDouShu);
    }

    static JsonObject data(Req req, String name) {
        return req.store.data(name).getAsJsonObject();
    }

    /**
     * One line per character of key, from data/mine_poems.json: lines that start (type 1) or end
     * (type 2) with the character, of num (5 or 7) characters.
     */
    static JsonElement acrosticPoetry(Req req) {
        JsonObject body = req.json();
        String key = req.field(body, "key").trim();
        String num = req.field(body, "num");
        int type = Integer.parseInt(req.field(body, "type"));
        String place = type == 1 ? "head" : type == 2 ? "tail" : null;
        if (place == null || !(num.equals("5") || num.equals("7"))) {
            throw new ApiError(400, "不支持的藏法或字数");
        }
        JsonObject chars = data(req, "mine_poems.json");
        JsonArray list = new JsonArray();
        for (int i = 0; i < key.length(); i++) {
            String c = key.substring(i, i + 1);
            JsonObject lines = chars.getAsJsonObject(c);
            if (lines == null) {
                throw new ApiError(404, "没有“" + c + "”字的诗句");
            }
            list.add(lines.get(place + num));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The events of data/mine_history_today.json for date "MMdd"; needContent 0 drops the content. */
    static JsonElement historyToday(Req req) {
        JsonObject body = req.json();
        String date = req.field(body, "date");
        JsonElement known = data(req, "mine_history_today.json").get(date);
        if (known == null) {
            throw new ApiError(404, "no history known for " + date);
        }
        int month = Integer.parseInt(date.substring(0, 2));
        int day = Integer.parseInt(date.substring(2));
        boolean needContent = !body.has("needContent") || body.get("needContent").getAsInt() == 1;
        JsonArray list = new JsonArray();
        for (JsonElement e : known.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("month", month);
            item.addProperty("day", day);
            item.addProperty("img", "");
            if (!needContent) {
                item.addProperty("content", "");
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /**
     * The places under keywords in data/mine_address.json: "" gives the provinces, a province its
     * cities, a city its districts.
     */
    static JsonElement address(Req req) {
        JsonElement k = req.json().get("keywords");
        String keywords = k == null ? "" : k.getAsString().trim();
        JsonObject provinces = data(req, "mine_address.json");
        JsonElement children = null;
        if (keywords.isEmpty()) {
            children = provinces;
        } else if (provinces.has(keywords)) {
            children = provinces.get(keywords);
        } else {
            for (Map.Entry<String, JsonElement> p : provinces.entrySet()) {
                if (p.getValue().getAsJsonObject().has(keywords)) {
                    children = p.getValue().getAsJsonObject().get(keywords);
                }
            }
        }
        if (children == null) {
            throw new ApiError(404, "no place named " + keywords);
        }
        JsonArray districts = new JsonArray();
        List<String> names = new ArrayList<>();
        if (children.isJsonObject()) {
            names.addAll(children.getAsJsonObject().keySet());
        } else {
            children.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
        }
        int n = 0;
        for (String name : names) {
            JsonObject d = new JsonObject();
            d.addProperty("adcode", String.valueOf(++n));
            d.addProperty("name", name);
            d.add("districts", new JsonArray());
            districts.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("adcode", "0");
        data.addProperty("name", keywords);
        data.add("districts", districts);
        return ok(data);
    }

    /** The province an address starts with, null when data/mine_address.json has none. */
    static String province(Req req, String address) {
        for (String p : data(req, "mine_address.json").keySet()) {
            if (address.startsWith(p)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Prices of each carrier of data/mine_freight.json: the first kilo plus each further kilo, at
     * the rates within one province or between two.
     */
    static JsonElement freight(Req req) {
        JsonObject body = req.json();
        String origin = req.field(body, "origin_address");
        String dest = req.field(body, "dest_address");
        int weight = Integer.parseInt(req.field(body, "weight"));
        if (weight < 1) {
            throw new ApiError(400, "重量必须大于等于1KG");
        }
        String from = province(req, origin);
        String to = province(req, dest);
        if (from == null || to == null) {
            throw new ApiError(404, "不支持的地址");
        }
        String zone = from.equals(to) ? "same" : "cross";
        JsonArray result = new JsonArray();
        for (JsonElement e : data(req, "mine_freight.json").getAsJsonArray("carriers")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray prices = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("services")) {
                JsonObject svc = s.getAsJsonObject();
                JsonObject rate = svc.getAsJsonObject(zone);
                float price = rate.get("first").getAsFloat() + (weight - 1) * rate.get("more").getAsFloat();
                JsonObject p = new JsonObject();
                p.addProperty("currencyName", "元");
                p.addProperty("price", Math.round(price * 100) / 100f);
                p.addProperty("weight", (float) weight);
                p.addProperty("time", rate.get("time").getAsString());
                p.addProperty("freightName", svc.get("name").getAsString());
                p.addProperty("weightUnit", "kg");
                p.addProperty("com", c.get("com").getAsString());
                prices.add(p);
            }
            JsonObject r = new JsonObject();
            r.addProperty("com", c.get("com").getAsString());
            r.add("list", prices);
            result.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return ok(data);
    }

    /** A star level 1..5 for the text of one zodiac, subject and day (the same all day). */
    static int stars(String sx, String subject, LocalDate day) {
        return Math.floorMod((sx + subject + day).hashCode(), 5) + 1;
    }

    /** One period (day, tomorrow or month) of the fortune of zodiac z, texts by star level. */
    static JsonObject fortune(JsonObject zodiacs, JsonObject z, LocalDate day, String time) {
        JsonObject texts = zodiacs.getAsJsonObject("texts");
        String sx = z.get("sx").getAsString();
        JsonObject f = new JsonObject();
        for (String subject : new String[] {"career", "money", "love"}) {
            int star = stars(sx, subject, day);
            f.addProperty(subject + "_star", star);
            f.addProperty(subject + "_txt", texts.getAsJsonArray(subject).get(star - 1).getAsString());
        }
        f.addProperty("lucky_num", Math.floorMod((sx + day).hashCode(), 9) + 1);
        for (String k : new String[] {"lucky_noble", "lucky_color", "lucky_direction", "lucky_jewelry"}) {
            f.add(k, z.get(k));
        }
        f.addProperty("time", time);
        return f;
    }

    /** Days as "yyyyMMdd", the month as "yyyyMM", the forms the zodiac screens cut. */
    static JsonObject zodiacData(JsonObject zodiacs, JsonObject z, boolean tomorrow, boolean month) {
        LocalDate today = LocalDate.now();
        String ymd = today.format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject d = new JsonObject();
        d.addProperty("date", ymd);
        d.add("shenxiao", z.get("shenxiao"));
        d.add("sx", z.get("sx"));
        d.add("day", fortune(zodiacs, z, today, ymd));
        d.add("tomorrow", tomorrow ? fortune(zodiacs, z, today.plusDays(1), today.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)) : null);
        d.add("month", month ? fortune(zodiacs, z, today.withDayOfMonth(1), ymd.substring(0, 6)) : null);
        return d;
    }

    static JsonElement zodiacAll(Req req) {
        JsonObject zodiacs = data(req, "mine_zodiac.json");
        JsonArray list = new JsonArray();
        for (JsonElement z : zodiacs.getAsJsonArray("zodiacs")) {
            list.add(zodiacData(zodiacs, z.getAsJsonObject(), false, false));
        }
        return ok(list);
    }

    static JsonElement zodiac(Req req) {
        JsonObject body = req.json();
        String sx = req.field(body, "sx");
        JsonObject zodiacs = data(req, "mine_zodiac.json");
        for (JsonElement z : zodiacs.getAsJsonArray("zodiacs")) {
            if (z.getAsJsonObject().get("sx").getAsString().equals(sx)) {
                return ok(zodiacData(zodiacs, z.getAsJsonObject(),
                        body.has("needTomorrow") && body.get("needTomorrow").getAsInt() == 1,
                        body.has("needMonth") && body.get("needMonth").getAsInt() == 1));
            }
        }
        throw new ApiError(404, "no zodiac " + sx);
    }

    /**
     * The match of two signs, from their elements in data/mine_horoscope.json: the scores and texts
     * of the element pair, the signs' own traits, and the pair's index: the element pair's love
     * plus 0 to 9 from the two signs (the same in either order).
     */
    static JsonElement horoscopeMatching(Req req) {
        JsonObject body = req.json();
        JsonObject horoscope = data(req, "mine_horoscope.json");
        JsonObject signs = horoscope.getAsJsonObject("signs");
        String star1 = req.field(body, "star1");
        String star2 = req.field(body, "star2");
        if (!signs.has(star1) || !signs.has(star2)) {
            throw new ApiError(404, "unknown sign " + (signs.has(star1) ? star2 : star1));
        }
        JsonObject s1 = signs.getAsJsonObject(star1);
        JsonObject s2 = signs.getAsJsonObject(star2);
        String e1 = s1.get("element").getAsString();
        String e2 = s2.get("element").getAsString();
        JsonObject pair = horoscope.getAsJsonObject("pairs").getAsJsonObject(e1.compareTo(e2) <= 0 ? e1 + e2 : e2 + e1);
        JsonObject d = pair.deepCopy();
        int love = pair.get("love").getAsInt();
        d.addProperty("proportion", love + ":" + (100 - love));
        d.addProperty("gender1", body.has("gender1") && body.get("gender1").getAsInt() == 1 ? "男" : "女");
        d.addProperty("gender2", body.has("gender2") && body.get("gender2").getAsInt() == 1 ? "男" : "女");
        d.add("grxz1", s1.get("trait"));
        d.add("grxz2", s2.get("trait"));
        d.add("star2", s2.get("name"));
        d.addProperty("match", Math.min(99, love + Math.floorMod(star1.hashCode() + star2.hashCode(), 10)) + "%");
        return ok(d);
    }

    static JsonElement dreamKeywords(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data(req, "mine_dreams.json").getAsJsonArray("hot")) {
            JsonObject k = new JsonObject();
            k.add("keyword", e);
            list.add(k);
        }
        return ok(list);
    }

    /** The dreams of data/mine_dreams.json whose name or title holds keyWords (none: an empty list). */
    static JsonElement dream(Req req) {
        String key = req.field(req.json(), "keyWords").trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : data(req, "mine_dreams.json").getAsJsonArray("dreams")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("name").getAsString().contains(key) || d.get("title").getAsString().contains(key)) {
                list.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.add("contentlist", list);
        return ok(data);
    }

    static JsonElement healthTypes(Req req) {
        return ok(data(req, "mine_health.json").get("types"));
    }

    /** Articles of type tid (0: every type) whose title holds key, ten a page. */
    static JsonElement healthKnowledge(Req req) {
        JsonObject body = req.json();
        int tid = body.has("tid") ? body.get("tid").getAsInt() : 0;
        String key = body.has("key") ? body.get("key").getAsString().trim() : "";
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        JsonObject health = data(req, "mine_health.json");
        String tname = "";
        for (JsonElement t : health.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("tid").getAsInt() == tid) {
                tname = t.getAsJsonObject().get("name").getAsString();
            }
        }
        if (tid != 0 && tname.isEmpty()) {
            throw new ApiError(404, "no health knowledge type " + tid);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : health.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ((tid == 0 || a.get("tid").getAsInt() == tid) && a.get("title").getAsString().contains(key)) {
                found.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            JsonObject a = found.get(i).getAsJsonObject().deepCopy();
            a.addProperty("id", String.valueOf(a.get("id").getAsInt()));
            a.addProperty("keywords", key);
            a.addProperty("wapurl", "https://backend.example/health/" + a.get("id").getAsString() + ".html");
            a.addProperty("url", "https://backend.example/health/" + a.get("id").getAsString() + ".html");
            a.addProperty("media_name", "养生堂");
            a.addProperty("ctime", "2026-01-01");
            list.add(a);
        }
        JsonObject pagebean = new JsonObject();
        pagebean.add("contentlist", list);
        JsonObject data = new JsonObject();
        data.add("pagebean", pagebean);
        return ok(data);
    }

    static JsonElement timeHealth(Req req) {
        return ok(req.store.data("mine_time_health.json"));
    }

    /**
     * A chart from the birth time "yyyy-MM-dd HH" and gender: the life palace counted from 寅 by
     * month and back by hour, the twelve palaces from it, the main stars of data/mine_ziwei.json
     * placed from the day of the month.
     */
    static JsonElement ziWeiDouShu(Req req) {
        JsonObject body = req.json();
        String time = req.field(body, "time");
        String gender = req.field(body, "gender");
        if (!gender.equals("m") && !gender.equals("f")) {
            throw new ApiError(400, "gender must be m or f");
        }
        int year;
        int month;
        int day;
        int hour;
        try {
            String[] parts = time.split("[- ]");
            year = Integer.parseInt(parts[0]);
            month = Integer.parseInt(parts[1]);
            day = Integer.parseInt(parts[2]);
            hour = Integer.parseInt(parts[3]);
            LocalDate.of(year, month, day);
        } catch (RuntimeException e) {
            throw new ApiError(400, "time must be yyyy-MM-dd HH");
        }
        JsonObject ziwei = data(req, "mine_ziwei.json");
        JsonArray branches = ziwei.getAsJsonArray("branches");
        JsonArray palaces = ziwei.getAsJsonArray("palaces");
        JsonArray stars = ziwei.getAsJsonArray("mainStars");
        JsonArray assists = ziwei.getAsJsonArray("assistStars");
        JsonArray twelve = ziwei.getAsJsonArray("twelve");
        int hourIdx = ((hour + 1) / 2) % 12;
        int life = Math.floorMod(2 + (month - 1) - hourIdx, 12);
        JsonArray pan = new JsonArray();
        for (int i = 0; i < 12; i++) {
            int branch = Math.floorMod(life + i, 12);
            JsonObject p = new JsonObject();
            p.add("palace", palaces.get(i));
            p.add("branch", branches.get(branch));
            p.addProperty("bLimit", (2 + i * 10) + "-" + (11 + i * 10));
            p.add("sLimit", new JsonArray());
            JsonArray t = new JsonArray();
            t.add(twelve.get(Math.floorMod(branch - day, 12)));
            p.add("twelve", t);
            JsonArray main = new JsonArray();
            JsonArray assist = new JsonArray();
            for (int s = 0; s < stars.size(); s++) {
                if (Math.floorMod(day + s * 5, 12) == branch) {
                    main.add(stars.get(s));
                }
            }
            for (int s = 0; s < assists.size(); s++) {
                if (Math.floorMod(month + hourIdx + s * 7, 12) == branch) {
                    assist.add(assists.get(s));
                }
            }
            p.add("main", main);
            p.add("assist", assist);
            pan.add(p);
        }
        String[] elements = {"水二局", "木三局", "金四局", "土五局", "火六局"};
        JsonObject r = new JsonObject();
        r.addProperty("yy", (gender.equals("m") ? "男" : "女") + " " + year + "年" + month + "月" + day + "日" + hour + "时");
        r.addProperty("wx", elements[Math.floorMod(year + life, 5)]);
        r.addProperty("sg", "身宫" + branches.get(Math.floorMod(2 + (month - 1) + hourIdx, 12)).getAsString());
        r.add("sx", ziwei.getAsJsonArray("zodiac").get(Math.floorMod(year - 4, 12)));
        r.addProperty("sz", "生于" + branches.get(hourIdx).getAsString() + "时");
        r.add("mg", branches.get(life));
        r.add("mz", stars.get(Math.floorMod(life, stars.size())));
        r.add("pan", pan);
        JsonObject data = new JsonObject();
        data.add("result", r);
        return ok(data);
    }

    /** The moment of solar term index i (0 = 小寒) in year, China time, as the home tab's term list gives it. */
    static LocalDateTime solarTermTime(int i, int year) {
        return HomeApi.termTime(year, (285 + 15 * i) % 360);
    }

    static int year(Req req) {
        try {
            int year = Integer.parseInt(req.path("year"));
            if (year >= 2001 && year <= 2099) {
                return year;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(404, "no solar terms for year " + req.path("year"));
    }

    /**
     * The background (back) of solar term index i: a PNG of one solid colour of its season, dark
     * enough for the screen's white texts, as a data URL.
     */
    static String seasonBackground(int i) {
        int[] colours = {0x3B7D4F, 0xA8432E, 0x9A6A1F, 0x2F5A8C}; // spring, summer, autumn, winter
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < 16; p++) {
            img.setRGB(p % 4, p / 4, colours[((i + 22) % 24) / 6]);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** One term's texts, its date in the year, and its moment ("yyyy-MM-dd HH:mm") in the year and the two after. */
    static JsonElement solarTermInfo(Req req) {
        int year = year(req);
        JsonArray terms = data(req, "mine_solar_terms.json").getAsJsonArray("terms");
        int id;
        try {
            id = Integer.parseInt(req.path("id"));
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (id < 1 || id > terms.size()) {
            throw new ApiError(404, "no solar term " + req.path("id"));
        }
        JsonObject t = terms.get(id - 1).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("date", solarTermTime(id - 1, year).toLocalDate().toString());
        for (String k : new String[] {"name", "jianjie", "youlai", "yangsheng", "xisu"}) {
            d.add(k, t.get(k));
        }
        d.addProperty("back", seasonBackground(id - 1));
        d.addProperty("pic", "");
        d.addProperty("jieqiid", String.valueOf(id));
        JsonArray next = new JsonArray();
        for (int y = year; y <= Math.min(year + 2, 2099); y++) {
            JsonObject n = new JsonObject();
            n.addProperty("time", solarTermTime(id - 1, y).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            next.add(n);
        }
        d.add("list", next);
        return ok(d);
    }
}
