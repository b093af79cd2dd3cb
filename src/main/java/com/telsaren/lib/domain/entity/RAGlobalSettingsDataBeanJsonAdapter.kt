/*
 * Reads and writes RAGlobalSettingsDataBean as a JSON object whose only recognised key is
 * jump_rope. fromJson ignores other keys and requires jump_rope to be present and non-null. toJson
 * always writes the key and rejects a null value.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for RAGlobalSettingsDataBean
 */
class RAGlobalSettingsDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAGlobalSettingsDataBean>() {
    private val options = JsonReader.Options.of("jump_rope")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "jump_rope")

    override fun fromJson(reader: JsonReader): RAGlobalSettingsDataBean {
        var jumpRope: Int? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated jump_rope key overwrites the earlier value.
                0 -> jumpRope = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jump_rope", "jump_rope", reader)
                else -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // An object without jump_rope, such as {}, throws missingProperty here.
        return RAGlobalSettingsDataBean(
            jump_rope = jumpRope ?: throw Util.missingProperty("jump_rope", "jump_rope", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RAGlobalSettingsDataBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("jump_rope")
        intAdapter.toJson(writer, value_.jump_rope)
        writer.endObject()
    }

    /**
     * The capacity of 46 is 21 characters for the prefix, 24 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RAGlobalSettingsDataBean").append(')')
    }
}
