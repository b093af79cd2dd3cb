/*
 * Reads and writes RAWalkTypeDataBean as a JSON object with the keys name and type, both through
 * one String? adapter fetched from Moshi at construction. fromJson skips unknown keys and leaves
 * missing ones null; toJson refuses a null bean.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RAWalkTypeDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAWalkTypeDataBean>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The capacity 40 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RAWalkTypeDataBean").append(")") }

  override fun fromJson(reader: JsonReader): RAWalkTypeDataBean {
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is type, following the options list; if a key appears twice, the
      // last value wins.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RAWalkTypeDataBean(
        name = name,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: RAWalkTypeDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
