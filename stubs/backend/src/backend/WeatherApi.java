/*
 * Backend stand-in (see BackendServer): the endpoints of module_weather's WeatherApiService. Each
 * answer is computed from the place asked (by name, "area", or by "longitude"/"latitude": the
 * nearest place of data/weather_places.json) and the day asked (today, the server's clock), so it
 * is the same all day for one place and differs between places and days. An unknown place gets
 * {"code":404,"msg":...}.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Random;

final class WeatherApi {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private WeatherApi() {
    }

    static void register() {
        route("POST", "/api/getWeatherSynthesize", WeatherApi::synthesize);
        route("POST", "/api/getWeather", WeatherApi::nowAndToday);
        route("POST", "/api/getWeatherPlaceName", WeatherApi::nowAndToday);
        route("POST", "/api/getWeather24Hour", WeatherApi::hours24);
        route("POST", "/api/getWeather15Day", WeatherApi::days15);
        route("POST", "/api/getIndexAnalysis", WeatherApi::indexAnalysis);
    }

    // ---------------------------------------------------------------- the place and its days

    /** The place of a request: its non-blank "area" by name, else its "longitude"/"latitude". */
    static JsonObject place(Req req) {
        JsonObject body = req.json();
        JsonObject data = req.store.data("weather_places.json").getAsJsonObject();
        String area = body.has("area") ? body.get("area").getAsString().trim() : "";
        if (!area.isEmpty()) {
            String key = area.endsWith("市") ? area.substring(0, area.length() - 1) : area;
            for (JsonElement e : data.getAsJsonArray("places")) {
                String name = e.getAsJsonObject().get("name").getAsString();
                if (name.equals(area) || name.equals(key) || name.equals(key + "市")) {
                    return e.getAsJsonObject();
                }
            }
            throw new ApiError(404, "unknown place: " + area);
        }
        double lng = number(body, "longitude");
        double lat = number(body, "latitude");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = distanceKm(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        if (nearest == null || best > data.get("maxDistanceKm").getAsDouble()) {
            throw new ApiError(404, "no known place near " + lat + "," + lng);
        }
        return nearest;
    }

    private static double number(JsonObject body, String name) {
        try {
            return Double.parseDouble(body.get(name).getAsString());
        } catch (RuntimeException e) {
            throw new ApiError(400, "missing field: " + name);
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One day's weather at a place; the same place and date always give the same day. */
    static final class Day {
        final LocalDate date;
        final String skycon;
        final String skyconText;
        final int min;
        final int max;
        final int aqi;
        final int humidity;
        final int windGrade;
        final String wind;
        final String sunrise;
        final String sunset;

        Day(JsonObject place, LocalDate date, JsonObject data) {
            this.date = date;
            Random r = new Random(place.get("name").getAsString().hashCode() * 31L + date.toEpochDay());
            double mean = place.get("mean").getAsDouble();
            double swing = place.get("swing").getAsDouble();
            // coldest in mid-January, warmest in mid-July
            double t = mean - swing * Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0) + r.nextInt(7) - 3;
            this.min = (int) Math.round(t - 4 - r.nextInt(3));
            this.max = (int) Math.round(t + 4 + r.nextInt(3));
            JsonObject skycons = data.getAsJsonObject("skycons");
            String kind = r.nextDouble() < place.get("wet").getAsDouble() ? (t < 1 ? "snow" : "wet") : "dry";
            JsonArray list = skycons.getAsJsonArray(kind);
            JsonArray pick = list.get(r.nextInt(list.size())).getAsJsonArray();
            this.skycon = pick.get(0).getAsString();
            this.skyconText = pick.get(1).getAsString();
            this.aqi = Math.max(10, place.get("aqi").getAsInt() + r.nextInt(61) - 30);
            this.humidity = kind.equals("dry") ? 30 + r.nextInt(35) : 70 + r.nextInt(26);
            this.windGrade = 1 + r.nextInt(5);
            JsonArray winds = data.getAsJsonArray("winds");
            this.wind = winds.get(r.nextInt(winds.size())).getAsString();
            // sunrise and sunset (China time) from the day's declination and the place's latitude/longitude
            double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365.0));
            double lat = Math.toRadians(place.get("latitude").getAsDouble());
            double halfDay = Math.toDegrees(Math.acos(-Math.tan(lat) * Math.tan(decl))) / 15.0;
            double noon = 12 + (120 - place.get("longitude").getAsDouble()) / 15.0;
            this.sunrise = clock(noon - halfDay);
            this.sunset = clock(noon + halfDay);
        }

        boolean rain() {
            return !(skycon.startsWith("CLEAR") || skycon.startsWith("PARTLY") || skycon.equals("CLOUDY")
                    || skycon.endsWith("HAZE") || skycon.equals("WIND"));
        }

        /** The temperature at an hour of the day: lowest at 5 o'clock, highest at 14 o'clock. */
        int temperatureAt(int hour) {
            double phase = Math.cos(2 * Math.PI * (hour - 14) / 24.0);
            return (int) Math.round((max + min) / 2.0 + (max - min) / 2.0 * phase);
        }

        String quality() {
            return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度" : aqi <= 200 ? "中度" : aqi <= 300 ? "重度" : "严重";
        }

        private static String clock(double hours) {
            int minutes = (int) Math.round(hours * 60);
            return String.format("%02d:%02d", minutes / 60, minutes % 60);
        }
    }

    private static Day day(JsonObject place, LocalDate date, Req req) {
        return new Day(place, date, req.store.data("weather_places.json").getAsJsonObject());
    }

    /** The twelve life indices for a day: {key: {title, desc}}. */
    private static JsonObject indices(Day day, Req req) {
        JsonObject out = new JsonObject();
        JsonObject defs = req.store.data("weather_places.json").getAsJsonObject().getAsJsonObject("indices");
        int mid = (day.min + day.max) / 2;
        for (Map.Entry<String, JsonElement> e : defs.entrySet()) {
            JsonObject def = e.getValue().getAsJsonObject();
            int level = switch (def.get("by").getAsString()) {
                case "temp" -> mid < 5 ? 0 : mid < 15 ? 1 : mid < 25 ? 2 : 3;
                case "sun" -> day.skycon.startsWith("CLEAR") ? 0 : 1;
                default -> day.rain() ? 1 : 0;
            };
            JsonArray l = def.getAsJsonArray("levels").get(level).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("title", l.get(0).getAsString());
            item.addProperty("desc", l.get(1).getAsString());
            out.add(e.getKey(), item);
        }
        return out;
    }

    private static String alert(JsonObject place, Day day, Req req) {
        JsonObject alerts = req.store.data("weather_places.json").getAsJsonObject().getAsJsonObject("alerts");
        String key = day.max >= 35 ? "HEAT" : day.skycon;
        return alerts.has(key) ? alerts.get(key).getAsString().replace("{place}", place.get("name").getAsString()) : "";
    }

    // ---------------------------------------------------------------- the endpoints

    /** AllWeatherInfoBean.data: now, air, indices, sun, the next 24 hours and 15 days from today. */
    static JsonElement synthesize(Req req) {
        JsonObject place = place(req);
        LocalDateTime now = LocalDateTime.now();
        Day today = day(place, now.toLocalDate(), req);
        JsonObject d = new JsonObject();
        d.addProperty("temperature", today.temperatureAt(now.getHour()));
        d.addProperty("temperatureMax", today.max);
        d.addProperty("temperatureMin", today.min);
        d.addProperty("alertDescription", alert(place, today, req));
        d.addProperty("skycon", today.skycon);
        d.addProperty("skyconImgBack", "");
        d.addProperty("skyconImg", "");
        d.addProperty("skyconDescription", today.skyconText);
        d.addProperty("pressure", 1000 + today.humidity / 4);
        d.addProperty("humidity", today.humidity / 100f);
        d.addProperty("windGrade", today.windGrade);
        d.addProperty("windDirection", today.wind);
        d.addProperty("apparentTemperature", today.temperatureAt(now.getHour()) - today.windGrade / 2);
        d.addProperty("air_qualityDescriptionChn", today.quality());
        d.addProperty("aqi", today.aqi);
        JsonObject air = new JsonObject();
        air.addProperty("pm25", today.aqi * 0.6f);
        air.addProperty("pm10", today.aqi * 0.9f);
        air.addProperty("o3", today.aqi * 0.8f);
        air.addProperty("so2", today.aqi * 0.1f);
        air.addProperty("no2", today.aqi * 0.3f);
        air.addProperty("co", today.aqi / 100f);
        d.add("airQuality", air);
        d.add("index", indices(today, req));
        JsonObject astro = new JsonObject();
        astro.addProperty("sunrise", today.sunrise);
        astro.addProperty("sunset", today.sunset);
        d.add("astro", astro);
        JsonArray hours = new JsonArray();
        LocalDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++, hour = hour.plusHours(1)) {
            Day of = day(place, hour.toLocalDate(), req);
            hours.add(item(hour, of.temperatureAt(hour.getHour()), of));
        }
        d.add("hourly24List", hours);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 15; i++) {
            Day of = day(place, now.toLocalDate().plusDays(i), req);
            days.add(item(of.date.atStartOfDay(), (of.min + of.max) / 2, of));
        }
        d.add("daily15List", days);
        d.addProperty("skyconSvg", "");
        d.addProperty("backSvg", "");
        return ok(d);
    }

    private static JsonObject item(LocalDateTime time, int temperature, Day day) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", time.format(MINUTE));
        o.addProperty("temperature", temperature);
        o.addProperty("skycon", day.skycon);
        o.addProperty("skyconDescription", day.skyconText);
        o.addProperty("skyconImg", "");
        o.addProperty("temperatureMax", day.max);
        o.addProperty("temperatureMin", day.min);
        return o;
    }

    /** WeatherInfoBean.data (getWeather by position, getWeatherPlaceName by area): now, today and alarms. */
    static JsonElement nowAndToday(Req req) {
        JsonObject place = place(req);
        LocalDateTime now = LocalDateTime.now();
        Day today = day(place, now.toLocalDate(), req);
        JsonObject nowObj = new JsonObject();
        nowObj.addProperty("temperature_time", now.format(MINUTE));
        nowObj.addProperty("rain", today.rain() ? today.humidity / 10f : 0f);
        nowObj.addProperty("sd", today.humidity + "%");
        nowObj.addProperty("aqi", today.aqi);
        nowObj.addProperty("temperature", today.temperatureAt(now.getHour()));
        nowObj.addProperty("weather", today.skyconText);
        nowObj.addProperty("wind_direction", today.wind);
        nowObj.addProperty("wind_power", today.windGrade + "级");
        JsonObject aqi = new JsonObject();
        aqi.addProperty("area", place.get("name").getAsString());
        aqi.addProperty("no2", today.aqi * 0.3f);
        aqi.addProperty("o3", today.aqi * 0.8f);
        aqi.addProperty("so2", today.aqi * 0.1f);
        aqi.addProperty("pm2_5", today.aqi * 0.6f);
        aqi.addProperty("aqi", today.aqi);
        aqi.addProperty("pm10", today.aqi * 0.9f);
        aqi.addProperty("co", today.aqi / 100f);
        aqi.addProperty("o3_8h", today.aqi * 0.7f);
        aqi.addProperty("quality", today.quality());
        nowObj.add("aqiDetail", aqi);
        nowObj.addProperty("weather_code", today.skycon);
        JsonObject f1 = new JsonObject();
        f1.addProperty("air_press", (1000 + today.humidity / 4) + "hPa");
        f1.addProperty("sun_begin_end", today.sunrise + "|" + today.sunset);
        f1.addProperty("night_air_temperature", today.min);
        f1.addProperty("day_air_temperature", today.max);
        f1.add("index", indices(today, req));
        JsonArray alarms = new JsonArray();
        String alert = alert(place, today, req);
        if (!alert.isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("signalLevel", alert.contains("黄色") ? "黄色" : "蓝色");
            a.addProperty("issueContent", alert);
            alarms.add(a);
        }
        JsonObject d = new JsonObject();
        d.add("now", nowObj);
        d.add("f1", f1);
        d.add("alarmList", alarms);
        return ok(d);
    }

    /** Weather24HoursNetBean.data: {hourList} from this hour on. */
    static JsonElement hours24(Req req) {
        JsonObject place = place(req);
        JsonArray list = new JsonArray();
        LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++, hour = hour.plusHours(1)) {
            Day of = day(place, hour.toLocalDate(), req);
            JsonObject o = new JsonObject();
            o.addProperty("time", hour.format(MINUTE));
            o.addProperty("temperature", of.temperatureAt(hour.getHour()));
            o.addProperty("weather", of.skyconText);
            o.addProperty("wind_direction", of.wind);
            o.addProperty("wind_power", of.windGrade + "级");
            o.addProperty("weather_code", of.skycon);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("hourList", list);
        return ok(d);
    }

    /** Weather15DaysNetBean.data: {dayList} from today. */
    static JsonElement days15(Req req) {
        JsonObject place = place(req);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 15; i++) {
            Day of = day(place, LocalDate.now().plusDays(i), req);
            JsonObject o = new JsonObject();
            o.addProperty("daytime", of.date.toString().replace("-", ""));
            o.addProperty("day_weather", of.skyconText);
            o.addProperty("night_weather", of.skyconText);
            o.addProperty("night_wind_power", of.windGrade + "级");
            o.addProperty("day_wind_power", of.windGrade + "级");
            o.addProperty("night_air_temperature", of.min);
            o.addProperty("day_air_temperature", of.max);
            o.addProperty("day_wind_direction", of.wind);
            o.addProperty("night_wind_direction", of.wind);
            o.addProperty("day_weather_pic", "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("dayList", list);
        return ok(d);
    }

    /** WeatherShzsMapBean.data: [{analysis, myindex}] for each index name of {"indexList":[...]}. */
    static JsonElement indexAnalysis(Req req) {
        JsonElement names = req.json().get("indexList");
        if (names == null || !names.isJsonArray()) {
            throw new ApiError(400, "missing field: indexList");
        }
        JsonObject defs = req.store.data("weather_places.json").getAsJsonObject().getAsJsonObject("indices");
        JsonArray list = new JsonArray();
        for (JsonElement n : names.getAsJsonArray()) {
            JsonObject found = null;
            for (Map.Entry<String, JsonElement> e : defs.entrySet()) {
                JsonObject def = e.getValue().getAsJsonObject();
                if (def.get("name").getAsString().equals(n.getAsString()) || e.getKey().equals(n.getAsString())) {
                    found = def;
                }
            }
            if (found == null) {
                throw new ApiError(404, "unknown index: " + n.getAsString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("analysis", found.get("analysis").getAsString());
            o.addProperty("myindex", n.getAsString());
            list.add(o);
        }
        return ok(list);
    }
}
