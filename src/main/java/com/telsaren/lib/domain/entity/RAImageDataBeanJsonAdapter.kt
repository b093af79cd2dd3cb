/*
 * Converts RAImageDataBean to and from a JSON object with the keys file_url and file_id, using
 * Moshi's String and Int adapters for the values. fromJson gathers each known key into a local,
 * skips any other key, and builds the bean once the object closes. toJson always writes both keys,
 * in that order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RAImageDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAImageDataBean>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for file_url and 1 for file_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_url", "file_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "file_url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "file_id")

  /**
   * The capacity of 37 is exactly the length of the string built here.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RAImageDataBean").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RAImageDataBean {
    // Both locals start as null, so a key missing from the JSON leaves that property null, and a
    // repeated key keeps its last value.
    var file_url: String? = null
    var file_id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> file_url = nullableStringAdapter.fromJson(reader)
        1 -> file_id = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RAImageDataBean(
        file_url = file_url,
        file_id = file_id
    )
  }

  override fun toJson(writer: JsonWriter, value_: RAImageDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_url")
    nullableStringAdapter.toJson(writer, value_.file_url)
    writer.name("file_id")
    nullableIntAdapter.toJson(writer, value_.file_id)
    writer.endObject()
  }
}
