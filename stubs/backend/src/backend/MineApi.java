/*
 * Backend stand-in (see BackendServer): the endpoints of module_mine's MineApiService that its
 * screens call. Per user (by login token): the dates signed in, the everyday tasks done today, the
 * feedback sent and the gold top-up orders (created unpaid; nothing here marks one paid).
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
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class MineApi {

    /** What one user did in module_mine. */
    static final class State {
        final TreeSet<LocalDate> signedDays = new TreeSet<>();
        /** Everyday task id -> the day it was last done. */
        final Map<Integer, LocalDate> tasksDone = new HashMap<>();
        final List<String> feedback = new ArrayList<>();
    }

    private static final Map<Store.User, State> states = new IdentityHashMap<>();
    private static final Map<Integer, JsonObject> orders = new HashMap<>();
    private static int nextOrderId = 1;

    private MineApi() {
    }

    static void register() {
        states.clear();
        orders.clear();
        nextOrderId = 1;
        route("GET", "/api/getSigninTask", MineApi::signinTasks);
        route("GET", "/api/token/computeSigninNumber", MineApi::signinNumber);
        route("GET", "/api/token/signin", MineApi::signin);
        route("POST", "/api/getEverydayTask", MineApi::everydayTasks);
        route("GET", "/api/token/updateEverydayTask/{id}", MineApi::completeTask);
        route("POST", "/api/token/addFeedback", MineApi::feedback);
        route("GET", "/api/token/getGoldTopUpList", MineApi::goldTopUpList);
        route("GET", "/api/token/getGoldTopUpById{id}", MineApi::goldTopUpOrder);
        route("GET", "/api/token/createAppGoldTopUpOrderAli/{id}", req -> createOrder(req, "ali"));
        route("GET", "/api/token/createAppGoldTopUpOrderWx/{id}", req -> createOrder(req, "wx"));
        MineTools.register();
    }

    static State state(Store.User user) {
        return states.computeIfAbsent(user, u -> new State());
    }

    /** Today in China, the day the app counts a sign-in in (midnight UTC+8). */
    static LocalDate today() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai"));
    }

    /** The days signed in a row up to today, or up to yesterday when today isn't signed yet. */
    static int streak(State s) {
        LocalDate day = s.signedDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (s.signedDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static JsonElement signinTasks(Req req) {
        return ok(req.store.data("mine_signin_tasks.json"));
    }

    /** continuousSigninNum: the streak; thisSigninNum: its place in the cycle of sign-in rewards. */
    static JsonElement signinNumber(Req req) {
        State s = state(req.user());
        int streak = streak(s);
        int cycle = req.store.data("mine_signin_tasks.json").getAsJsonArray().size();
        JsonObject data = new JsonObject();
        data.addProperty("thisSigninNum", streak == 0 ? 0 : (streak - 1) % cycle + 1);
        data.addProperty("continuousSigninNum", streak);
        return ok(data);
    }

    /** Signs today: the reward of the streak's day in the cycle is added to the user's gold. */
    static JsonElement signin(Req req) {
        Store.User user = req.user();
        State s = state(user);
        if (s.signedDays.contains(today())) {
            throw new ApiError(400, "今日已签到");
        }
        s.signedDays.add(today());
        JsonArray tasks = req.store.data("mine_signin_tasks.json").getAsJsonArray();
        int gold = tasks.get((streak(s) - 1) % tasks.size()).getAsJsonObject().get("awardGold").getAsInt();
        addGold(user, gold);
        // written in the default zone, which the app parses it in
        user.info.addProperty("lastSigninDate",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        return ok();
    }

    static void addGold(Store.User user, int gold) {
        user.info.addProperty("gold", user.info.get("gold").getAsInt() + gold);
    }

    /** The everyday tasks; isAccomplish is today's state of the user whose token is sent (if any). */
    static JsonElement everydayTasks(Req req) {
        String token = req.header("token");
        if (token.isBlank() && !req.body.isBlank()) {
            JsonElement t = req.json().get("token");
            token = t == null ? "" : t.getAsString();
        }
        Store.User user = token.isBlank() ? null : req.store.userByToken(token);
        JsonArray list = new JsonArray();
        for (JsonElement e : req.store.data("mine_everyday_tasks.json").getAsJsonArray()) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            boolean done = user != null && today().equals(state(user).tasksDone.get(task.get("id").getAsInt()));
            task.addProperty("isAccomplish", done);
            list.add(task);
        }
        return ok(list);
    }

    /** Marks a task done today and pays its gold; data is the gold paid. */
    static JsonElement completeTask(Req req) {
        Store.User user = req.user();
        JsonObject task = null;
        for (JsonElement e : req.store.data("mine_everyday_tasks.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.path("id"))) {
                task = e.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new ApiError(404, "no everyday task " + req.path("id"));
        }
        State s = state(user);
        if (today().equals(s.tasksDone.get(task.get("id").getAsInt()))) {
            throw new ApiError(400, "今日任务已完成");
        }
        if (task.get("taskType").getAsInt() == 1 && !s.signedDays.contains(today())) {
            throw new ApiError(400, "今日还未签到");
        }
        s.tasksDone.put(task.get("id").getAsInt(), today());
        int gold = task.get("awardGoldNumber").getAsInt();
        addGold(user, gold);
        return ok(new com.google.gson.JsonPrimitive(gold));
    }

    static JsonElement feedback(Req req) {
        Store.User user = req.user();
        state(user).feedback.add(req.field(req.json(), "feedback"));
        return ok();
    }

    static JsonElement goldTopUpList(Req req) {
        req.user();
        return ok(req.store.data("mine_gold_topup.json"));
    }

    /** Creates an unpaid order for the top-up item {id}; the pay parameters name the order. */
    static JsonElement createOrder(Req req, String payWay) {
        Store.User user = req.user();
        JsonObject item = null;
        for (JsonElement e : req.store.data("mine_gold_topup.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.path("id"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new ApiError(404, "no gold top-up item " + req.path("id"));
        }
        int id = nextOrderId++;
        String code = "G" + user.id + "-" + id;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", user.id);
        order.addProperty("payStatus", 0);
        order.addProperty("money", item.get("money").getAsFloat());
        order.addProperty("gold", item.get("gold").getAsInt());
        order.addProperty("code", code);
        orders.put(id, order);
        JsonObject data = new JsonObject();
        data.addProperty("goldOrderId", String.valueOf(id));
        if (payWay.equals("ali")) {
            JsonObject ali = new JsonObject();
            ali.addProperty("body", "out_trade_no=" + code + "&total_amount=" + item.get("money").getAsString()
                    + "&subject=" + item.get("gold").getAsInt() + "福币");
            data.add("aliPay", ali);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "");
            wx.addProperty("partnerId", "");
            wx.addProperty("prepayId", code);
            wx.addProperty("packageVal", "Sign=WXPay");
            wx.addProperty("nonceStr", code);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "");
            data.add("wxPay", wx);
        }
        return ok(data);
    }

    /** The order's state, only to the user who made it. */
    static JsonElement goldTopUpOrder(Req req) {
        Store.User user = req.user();
        JsonObject order = null;
        try {
            order = orders.get(Integer.parseInt(req.path("id")));
        } catch (NumberFormatException ignored) {
            // answered below as unknown
        }
        if (order == null || order.get("userId").getAsInt() != user.id) {
            throw new ApiError(404, "no gold top-up order " + req.path("id"));
        }
        return ok(order);
    }
}
