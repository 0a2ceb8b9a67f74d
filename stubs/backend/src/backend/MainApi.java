/*
 * Backend stand-in (see BackendServer): the endpoints of module_main's MainApiService, i.e. the
 * assistant ("小鲤") that answers the user's question.
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

final class MainApi {

    private MainApi() {
    }

    static void register() {
        route("POST", "/api/getAiQianFan", MainApi::askAssistant);
    }

    /**
     * Answers the last "user" message of {"messages":[{"role","content"}...]}: the first topic of
     * data/assistant.json with a keyword in the question gives the answer template, else the
     * fallback. {question} and {<field>} of today's almanac (China time) are filled in.
     */
    static JsonElement askAssistant(Req req) {
        JsonElement messages = req.json().get("messages");
        if (messages == null || !messages.isJsonArray()) {
            throw new ApiError(400, "missing field: messages");
        }
        String question = null;
        for (JsonElement m : messages.getAsJsonArray()) {
            JsonObject message = m.getAsJsonObject();
            if ("user".equals(message.get("role").getAsString())) {
                question = message.get("content").getAsString();
            }
        }
        if (question == null || question.isBlank()) {
            throw new ApiError(400, "no question from the user in messages");
        }
        JsonObject assistant = req.store.data("assistant.json").getAsJsonObject();
        String answer = assistant.get("fallback").getAsString();
        topics:
        for (JsonElement t : assistant.getAsJsonArray("topics")) {
            JsonObject topic = t.getAsJsonObject();
            for (JsonElement keyword : topic.getAsJsonArray("keywords")) {
                if (question.contains(keyword.getAsString())) {
                    answer = topic.get("answer").getAsString();
                    break topics;
                }
            }
        }
        JsonObject today = Almanac.of(LocalDate.now(ZoneId.of("Asia/Shanghai")),
                req.store.data("almanac.json").getAsJsonObject());
        answer = answer.replace("{question}", question.trim());
        for (Map.Entry<String, JsonElement> e : today.entrySet()) {
            answer = answer.replace("{" + e.getKey() + "}", e.getValue().getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", answer);
        return ok(data);
    }
}
