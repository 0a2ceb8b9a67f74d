/*
 * Backend stand-in (see BackendServer): the endpoints of module_almanac's AlmanacApiService, both
 * POST with {"ymd":"yyyyMMdd"}, next to getAlmanac (BusinessApi, Almanac). Computed from the date
 * sent: the day's pillar (Almanac.jdn) and the day's almanac (Almanac.of) with the tables of
 * data/almanac.json, and the hour and direction tables of data/almanac_shichen.json.
 * getGoodOccasion: the twelve two-hour periods 子..亥 of the day (hour pillar, the hour's 值神 and
 * 黄道 吉/黑道 凶, its clash, its 吉神/凶神, clock times); before almanac_shichen.json's fromYear the
 * day has no hours and "data" is an empty object. getJiShenXiongSha: the day's mansion, the gods'
 * directions by the day's stem, the 值神, the hexagram, 太岁 and its direction by the year's branch.
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;

final class AlmanacApi {

    /** Property names of the twelve periods, 子..亥, as JiXiongShiChenBean.DataBean reads them. */
    private static final String[] HOURS = {"zi", "chou", "yin", "mao", "cheng", "si", "wu", "wei", "shen", "you", "xu", "hai"};

    private AlmanacApi() {
    }

    static void register() {
        route("POST", "/api/getGoodOccasion", AlmanacApi::goodOccasion);
        route("POST", "/api/getJiShenXiongSha", AlmanacApi::jiShenXiongSha);
    }

    /** The date of the body's {"ymd":"yyyyMMdd"}: 400 when malformed, 404 outside almanac.json's years. */
    private static LocalDate date(Req req, JsonObject tables) {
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
        if (date.getYear() < tables.get("minYear").getAsInt() || date.getYear() > tables.get("maxYear").getAsInt()) {
            throw new ApiError(404, "no almanac for year " + date.getYear());
        }
        return date;
    }

    static JsonElement goodOccasion(Req req) {
        JsonObject t = req.store.data("almanac.json").getAsJsonObject();
        JsonObject h = req.store.data("almanac_shichen.json").getAsJsonObject();
        LocalDate date = date(req, t);
        JsonObject data = new JsonObject();
        if (date.getYear() < h.get("fromYear").getAsInt()) {
            return ok(data);
        }
        int dayIdx = Math.floorMod(Almanac.jdn(date.getYear(), date.getMonthValue(), date.getDayOfMonth()) + 49, 60);
        int dayStem = dayIdx % 10;
        int qinglong = Math.floorMod(dayIdx % 12 - 2, 6) * 2; // hour branch of 青龙 on this day
        for (int b = 0; b < 12; b++) {
            int god = Math.floorMod(b - qinglong, 12);
            boolean lucky = t.getAsJsonArray("huangdao").get(god).getAsBoolean();
            JsonObject hour = new JsonObject();
            hour.addProperty("shizhu", s(t, "stems", (dayStem % 5 * 2 + b) % 10) + s(t, "branches", b));
            hour.addProperty("jixiong", s(t, "zhishen", god) + (lucky ? "(吉)" : "(凶)"));
            hour.addProperty("shichong", "冲" + s(t, "animals", (b + 6) % 12) + "煞" + s(t, "sha", b));
            hour.addProperty("jishen", s(h, "jishen", god));
            hour.addProperty("xiongshen", s(h, "xiongshen", god));
            hour.addProperty("shijian", s(h, "times", b));
            data.add(HOURS[b], hour);
        }
        return ok(data);
    }

    static JsonElement jiShenXiongSha(Req req) {
        JsonObject t = req.store.data("almanac.json").getAsJsonObject();
        JsonObject h = req.store.data("almanac_shichen.json").getAsJsonObject();
        LocalDate date = date(req, t);
        int day = Almanac.jdn(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        int dayStem = Math.floorMod(day + 49, 60) % 10;
        JsonObject almanac = Almanac.of(date, t);
        // "甲辰年 丙子月 己亥日": the year's branch is the second character (the year turns at 立春).
        int yearBranch = index(t, "branches", almanac.get("ganzhi").getAsString().substring(1, 2));
        String zhishen = almanac.get("zhishen").getAsString();
        boolean huangdao = t.getAsJsonArray("huangdao").get(index(t, "zhishen", zhishen)).getAsBoolean();

        JsonObject data = new JsonObject();
        data.addProperty("esbx", s(h, "mansions", Math.floorMod(day - h.get("mansionEpochJdn").getAsInt(), 28)));
        data.addProperty("caishen", s(h, "caishen", dayStem));
        data.addProperty("xishen", s(h, "xishen", dayStem));
        data.addProperty("fushen", s(h, "fushen", dayStem));
        data.addProperty("yangguishen", s(h, "yangguishen", dayStem));
        data.addProperty("yinguishen", s(h, "yinguishen", dayStem));
        data.addProperty("zhishen12", zhishen + (huangdao ? " 黄道吉日" : " 黑道凶日"));
        data.addProperty("fantaisui", "值太岁:" + s(t, "animals", yearBranch) + " 冲太岁:" + s(t, "animals", (yearBranch + 6) % 12));
        data.addProperty("yjgx", s(h, "hexagrams", Math.floorMod(day - h.get("mansionEpochJdn").getAsInt(), 64)));
        data.addProperty("jsxs", "吉神:" + almanac.get("jsyq").getAsString() + " 凶煞:" + almanac.get("xsyj").getAsString());
        data.addProperty("taisuiwei", s(h, "branchDirections", yearBranch));
        return ok(data);
    }

    private static String s(JsonObject tables, String table, int index) {
        return tables.getAsJsonArray(table).get(index).getAsString();
    }

    private static int index(JsonObject tables, String table, String value) {
        JsonArray a = tables.getAsJsonArray(table);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(value)) {
                return i;
            }
        }
        throw new IllegalStateException(value + " not in " + table);
    }
}
