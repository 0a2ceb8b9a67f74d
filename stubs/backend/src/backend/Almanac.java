/*
 * Backend stand-in (see BackendServer): the almanac (黄历) of one date, in the fields of the app's
 * AlmanacBean.DataBean. Computed, not looked up: the sun's longitude and the new moons (low
 * precision formulas after J. Meeus, Astronomical Algorithms) give the solar-term months and the
 * lunar date by the Chinese calendar's rules (China time, UTC+8); the sexagenary day follows from
 * the Julian day number. The names and the per-officer lists come from data/almanac.json. The
 * 宜/忌 and 吉神/凶神 lists are simplified: keyed by the day's 建除 officer and 值神, plus 天德/月德.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class Almanac {

    private static final double TIME_ZONE = 8.0;
    private static final double SYNODIC_MONTH = 29.530588861;
    /** Julian day of the mean new moon of 2000-01-06, lunation 0. */
    private static final double NEW_MOON_EPOCH = 2451550.09766;

    private Almanac() {
    }

    static JsonObject of(LocalDate date, JsonObject t) {
        int y = date.getYear();
        int m = date.getMonthValue();
        int d = date.getDayOfMonth();
        int day = jdn(y, m, d);

        // Month counted from 寅 (0) at 立春 (sun at 315°); the day a term begins belongs to the new month.
        int monthFromYin = (int) Math.floor(((sunLongitude(day + 0.5 - TIME_ZONE / 24) - 315 + 720) % 360) / 30);
        int pillarYear = (m <= 2 && monthFromYin >= 10) ? y - 1 : y;
        int yearIdx = Math.floorMod(pillarYear - 4, 60);
        int monthStem = ((yearIdx % 10) % 5 * 2 + 2 + monthFromYin) % 10;
        int monthBranch = (monthFromYin + 2) % 12;
        int dayIdx = Math.floorMod(day + 49, 60);
        int dayStem = dayIdx % 10;
        int dayBranch = dayIdx % 12;

        int[] lunar = lunarDate(day, y);
        int officer = Math.floorMod(dayBranch - monthBranch, 12);
        int zhishen = Math.floorMod(dayBranch - Math.floorMod(monthBranch - 2, 6) * 2, 12);
        JsonObject off = t.getAsJsonArray("officers").get(officer).getAsJsonObject();
        boolean huangdao = t.getAsJsonArray("huangdao").get(zhishen).getAsBoolean();
        String zhishenName = s(t, "zhishen", zhishen);

        List<String> jishen = new ArrayList<>();
        String tiande = s(t, "tiande", monthBranch);
        if (tiande.equals(s(t, "stems", dayStem)) || tiande.equals(s(t, "branches", dayBranch))) {
            jishen.add("天德");
        }
        if (s(t, "yuede", monthBranch).equals(s(t, "stems", dayStem))) {
            jishen.add("月德");
        }
        jishen.add(off.get("jishen").getAsString());
        List<String> xiongsha = new ArrayList<>();
        xiongsha.add(off.get("xiongsha").getAsString());
        List<String> byZhishen = huangdao ? jishen : xiongsha;
        if (!byZhishen.contains(zhishenName)) {
            byZhishen.add(zhishenName);
        }

        JsonObject a = new JsonObject();
        a.addProperty("gongli", y + "年" + m + "月" + d + "日 " + s(t, "weekdays", date.getDayOfWeek().getValue() % 7));
        a.addProperty("nongli", (lunar[3] == 1 ? "闰" : "") + s(t, "lunarMonths", lunar[1] - 1) + s(t, "lunarDays", lunar[2] - 1));
        a.addProperty("ganzhi", pillar(t, yearIdx) + "年 " + s(t, "stems", monthStem) + s(t, "branches", monthBranch)
                + "月 " + pillar(t, dayIdx) + "日");
        a.addProperty("shengxiao", s(t, "animals", Math.floorMod(lunar[0] - 4, 12)));
        a.addProperty("wxcy", s(t, "nayin", dayIdx / 2) + " " + off.get("name").getAsString() + "执位");
        a.addProperty("nayin", s(t, "nayin", dayIdx / 2));
        a.addProperty("yi", off.get("yi").getAsString());
        a.addProperty("ji", off.get("ji").getAsString());
        a.addProperty("chongsha", "冲" + s(t, "animals", (dayBranch + 6) % 12) + "煞" + s(t, "sha", dayBranch)
                + "(" + s(t, "stems", (dayStem + 4) % 10) + s(t, "branches", (dayBranch + 6) % 12) + ")");
        a.addProperty("pzbj", s(t, "pengzuStem", dayStem) + " " + s(t, "pengzuBranch", dayBranch));
        a.addProperty("zhishen", zhishenName);
        a.addProperty("jsyq", String.join(" ", jishen));
        a.addProperty("xsyj", String.join(" ", xiongsha));
        a.addProperty("tszf", s(t, "taishen", dayIdx));
        return a;
    }

    private static String s(JsonObject tables, String table, int index) {
        JsonArray a = tables.getAsJsonArray(table);
        return a.get(index).getAsString();
    }

    private static String pillar(JsonObject t, int idx) {
        return s(t, "stems", idx % 10) + s(t, "branches", idx % 12);
    }

    /** Julian day number of a Gregorian date. */
    static int jdn(int y, int m, int d) {
        int a = (14 - m) / 12;
        int yy = y + 4800 - a;
        int mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }

    /** Apparent longitude of the sun in degrees at Julian day jd (about 0.01° accurate). */
    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double lon = l0 + c - 0.00569 - 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
        return ((lon % 360) + 360) % 360;
    }

    /** Julian day (UT) of new moon k, counted from the one of 2000-01-06 (Meeus, chapter 49). */
    static double newMoon(int k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double jde = NEW_MOON_EPOCH + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t2 * t + 0.00000000073 * t2 * t2;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t2 * t);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t2 * t - 0.000000058 * t2 * t2);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t2 * t + 0.000000011 * t2 * t2);
        double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t2 * t);
        jde += -0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m) - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m) - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp) + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f) - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om);
        return jde - 69.0 / 86400; // terrestrial time to UT
    }

    /** Local day number on which new moon k falls. */
    private static int newMoonDay(int k) {
        return (int) Math.floor(newMoon(k) + 0.5 + TIME_ZONE / 24);
    }

    /** Index (0..11) of the 30° sector the sun is in at the start of the local day. */
    private static int sunSector(int day) {
        return (int) (sunLongitude(day - 0.5 - TIME_ZONE / 24) / 30);
    }

    /** First day of the lunar month holding the winter solstice of year y (the 11th month). */
    private static int month11(int y) {
        int dec31 = jdn(y, 12, 31);
        int k = (int) Math.floor((dec31 - NEW_MOON_EPOCH) / SYNODIC_MONTH);
        int start = newMoonDay(k);
        // At or past the solstice (270°) the 11th month began one new moon earlier.
        return sunSector(start) >= 9 ? newMoonDay(k - 1) : start;
    }

    /** Months after the 11th month starting at a11 until the first one without a principal term. */
    private static int leapMonthOffset(int a11) {
        int k = (int) Math.floor((a11 - NEW_MOON_EPOCH) / SYNODIC_MONTH + 0.5);
        int i = 1;
        int sector = sunSector(newMoonDay(k + i));
        int last;
        do {
            last = sector;
            i++;
            sector = sunSector(newMoonDay(k + i));
        } while (sector != last && i < 14);
        return i - 1;
    }

    /** Lunar {year, month 1..12, day 1..30, leap 0/1} of local day number day in Gregorian year y. */
    static int[] lunarDate(int day, int y) {
        int k = (int) Math.floor((day - NEW_MOON_EPOCH) / SYNODIC_MONTH) + 1;
        int monthStart = newMoonDay(k);
        while (monthStart > day) {
            monthStart = newMoonDay(--k);
        }
        int a11 = month11(y);
        int b11 = a11;
        int lunarYear;
        if (a11 >= monthStart) {
            lunarYear = y;
            a11 = month11(y - 1);
        } else {
            lunarYear = y + 1;
            b11 = month11(y + 1);
        }
        int diff = (int) Math.floor((monthStart - a11) / 29.0);
        int month = diff + 11;
        int leap = 0;
        if (b11 - a11 > 365) {
            int leapDiff = leapMonthOffset(a11);
            if (diff >= leapDiff) {
                month = diff + 10;
                if (diff == leapDiff) {
                    leap = 1;
                }
            }
        }
        if (month > 12) {
            month -= 12;
        }
        if (month >= 11 && diff < 4) {
            lunarYear -= 1;
        }
        return new int[]{lunarYear, month, day - monthStart + 1, leap};
    }
}
