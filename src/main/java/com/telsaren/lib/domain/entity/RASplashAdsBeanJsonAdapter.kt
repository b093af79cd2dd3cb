/*
 * Converts RASplashAdsBean to and from a JSON object with the keys "image" and "url", in the form
 * Moshi's code generation produces. fromJson walks the object once, storing each known value
 * through the single shared nullable String adapter, and builds the bean after endObject. toJson
 * writes both keys in a fixed order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RASplashAdsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RASplashAdsBean>() {
  /**
   * The position in this list is the index selectName returns, so "image" is 0 and "url" is 1,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RASplashAdsBean").append(')') }

  override fun fromJson(reader: JsonReader): RASplashAdsBean {
    var image: String? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RASplashAdsBean(
        image = image,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: RASplashAdsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
