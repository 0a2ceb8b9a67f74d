/*
 * Stand-in for com.bytedance.sdk.djx.utils.SP of the drama SDK (DJX): the SDK's named key-value
 * stores. The stand-in keeps them in memory for the life of the process.
 */
package com.bytedance.sdk.djx.utils;

import java.util.HashMap;
import java.util.Map;

public final class SP {

    private static final SP TT_PLAYER_GLOBAL_SPEED = new SP();

    private final Map<String, Object> values = new HashMap<>();

    private SP() {
    }

    /**
     * The store holding the player's global speed.
     */
    public static SP ttPlayerGlobalSpeed() {
        return TT_PLAYER_GLOBAL_SPEED;
    }

    public synchronized float getFloat(String key, float defValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    public synchronized void put(String key, float value) {
        values.put(key, value);
    }
}
