/*
 * Maps RATrackBean to a JSON object whose list key holds an array of RALocationBean values, and
 * hands that array to Moshi's adapter for List<RALocationBean>. Unknown keys are skipped while
 * reading, and a missing or null list gives a bean with a null list.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class RATrackBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RATrackBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The adapter is requested for List but stored as MutableList, so the bean receives whatever
     * collection Moshi's list adapter builds.
     */
    private val nullableMutableListOfRALocationBeanAdapter: JsonAdapter<MutableList<RALocationBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RALocationBean::class.java),
                    emptySet(), "list")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RATrackBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RATrackBean? {
        var list: MutableList<RALocationBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = nullableMutableListOfRALocationBeanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RATrackBean(list)
    }

    override fun toJson(writer: JsonWriter, value: RATrackBean?) {
        // Writing a null bean throws, so callers that want null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableMutableListOfRALocationBeanAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
