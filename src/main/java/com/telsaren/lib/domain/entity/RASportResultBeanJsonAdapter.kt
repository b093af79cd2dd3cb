/*
 * Reads and writes RASportResultBean as a JSON object with a single id key, and hands the string
 * value to Moshi's nullable String adapter. fromJson walks every name in the object, keeps the
 * last id it sees and skips everything else. toJson writes the object back with that one key.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class RASportResultBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RASportResultBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RASportResultBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RASportResultBean? {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for id and -1 for any other name; a repeated id overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no id key still yields a bean, with id null.
        return RASportResultBean(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: RASportResultBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
