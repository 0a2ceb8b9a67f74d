/*
 * Memory of the backend stand-in (see BackendServer): the users created by device login, keyed by
 * device id and by login token, with what the app sent for them; and the JSON data files under
 * stubs/backend/data, read once each.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Store {

    /** One app user. info holds the fields of the app's UserInfoBean.DataBean. */
    static final class User {
        final int id;
        final String deviceId;
        final String token;
        final JsonObject info;
        /** The user's custom settings; sent to the app as the JSON string info.userCustomData. */
        final JsonObject customData = new JsonObject();
        /** Test records by test version ("simple", "full"...): {id, topicRecord, version}. */
        final Map<String, JsonObject> testRecords = new LinkedHashMap<>();
        String clientIp = "";
        int starts;

        User(int id, String deviceId, String token, JsonObject info) {
            this.id = id;
            this.deviceId = deviceId;
            this.token = token;
            this.info = info;
        }

        /** The UserInfoBean.DataBean the app reads, with the custom data as a JSON string. */
        JsonObject toInfo() {
            JsonObject o = info.deepCopy();
            o.addProperty("userCustomData", customData.toString());
            return o;
        }
    }

    private final Path dataDir;
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUserId = 10001;
    /** App starts (GET /api/startClient) by device id, "" for a request without one. */
    final Map<String, Integer> startsByDevice = new LinkedHashMap<>();

    Store(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The parsed JSON of data/<name>, read on first use. */
    JsonElement data(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(Files.readString(dataDir.resolve(n), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException("backend data file " + dataDir.resolve(n), e);
            }
        });
    }

    /**
     * The user of this device, created on its first login from data/new_user.json ("{id}" in a
     * string value becomes the new id). The token stays the same for later logins of the device.
     */
    User loginDevice(String deviceId, int registeredSource) {
        User user = usersByDevice.get(deviceId);
        if (user != null) {
            return user;
        }
        user = newUser(deviceId, registeredSource);
        usersByDevice.put(deviceId, user);
        return user;
    }

    /** A new user from data/new_user.json, kept by its new token. */
    User newUser(String deviceId, int registeredSource) {
        int id = nextUserId++;
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data("new_user.json").getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                info.addProperty(e.getKey(), v.getAsString().replace("{id}", String.valueOf(id)));
            } else {
                info.add(e.getKey(), v.deepCopy());
            }
        }
        info.addProperty("id", id);
        info.addProperty("registeredSource", registeredSource);
        User user = new User(id, deviceId, UUID.randomUUID().toString().replace("-", ""), info);
        usersByToken.put(user.token, user);
        return user;
    }

    /** The user whose bound phone number is phone, or null. */
    User userByPhone(String phone) {
        for (User user : usersByToken.values()) {
            if (phone.equals(user.info.get("phonenumber").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Forgets the user (unregistered): its token no longer logs in. */
    void remove(User user) {
        usersByToken.remove(user.token);
        usersByDevice.remove(user.deviceId, user);
    }

    User userByToken(String token) {
        return usersByToken.get(token);
    }
}
