/*
 * Converts RASkipTypeChooseBean to and from a JSON object with Moshi, using one nullable String
 * adapter for both properties. fromJson reads keys in any order, skips unknown ones and leaves
 * absent keys null. It then builds the bean with named arguments, and toJson always writes both
 * keys.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RASkipTypeChooseBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RASkipTypeChooseBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Capacity 42 equals the length of GeneratedJsonAdapter(RASkipTypeChooseBean).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RASkipTypeChooseBean").append(')') }

  /**
   * No mask is needed because neither constructor parameter has a default, so a missing key simply
   * yields null.
   */
  override fun fromJson(reader: JsonReader): RASkipTypeChooseBean {
    var type: String? = null
    var count: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> count = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RASkipTypeChooseBean(
        type = type,
        count = count
    )
  }

  override fun toJson(writer: JsonWriter, value: RASkipTypeChooseBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)

    writer.name("count")
    nullableStringAdapter.toJson(writer, value.count)

    writer.endObject()
  }
}
