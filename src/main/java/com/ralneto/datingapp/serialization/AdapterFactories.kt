package com.ralneto.datingapp.serialization

import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The app's own Moshi adapters.
 */
object AdapterFactories {
    object factory {
        /**
         * Returns null for other types, so Moshi tries its next factory.
         */
        fun createFactory() = JsonAdapter.Factory { type, _, moshi ->
            if (type == ServerError::class.java) ServerErrorAdapter(moshi.adapter(Map::class.java)) else null
        }
    }

    /**
     * ServerError is an Error: built by reflection it would have no stack trace, so it is read
     * through its constructor, from {"errorCode", "message"}.
     */
    private class ServerErrorAdapter(private val fields: JsonAdapter<Map<*, *>>) : JsonAdapter<ServerError>() {
        /**
         * errorCode is read as a Number because a Map holds JSON numbers as Double. A missing or
         * null code throws.
         */
        override fun fromJson(reader: JsonReader) =
            fields.fromJson(reader)?.let { ServerError((it["errorCode"] as Number).toInt(), it["message"] as String?) }

        /**
         * A null value writes JSON null.
         */
        override fun toJson(writer: JsonWriter, value: ServerError?) =
            fields.toJson(writer, value?.let { mapOf("errorCode" to it.errorCode, "message" to it.message) })
    }
}
