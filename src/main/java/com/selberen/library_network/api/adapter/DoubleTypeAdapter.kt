package com.selberen.library_network.api.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for Double that also accepts numbers sent as strings. An empty or non-numeric
 * string reads as 0.0 instead of failing the whole parse as Gson's default adapter does; JSON null
 * stays null.
 */
class DoubleTypeAdapter : TypeAdapter<Double>() {

    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Double? {
        // Any token other than null or string goes to nextDouble, which reads numbers and throws
        // on booleans, arrays and objects.
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            // Trimming lets " 1.5 " read as 1.5; "" and "abc" read as 0.0, and "3" reads as 3.0.
            JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull() ?: 0.0
            else -> reader.nextDouble()
        }
    }
}
