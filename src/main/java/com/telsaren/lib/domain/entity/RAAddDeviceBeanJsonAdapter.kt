/*
 * Converts RAAddDeviceBean to and from a JSON object with the keys id, bracelet_id, nickname and
 * is_main, using adapters taken from the Moshi instance passed in. fromJson collects each known
 * key into a local, skips unknown keys, and builds the bean only after the object closes. toJson
 * writes all four keys in the same order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RAAddDeviceBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RAAddDeviceBean>() {
  /**
   * Indices match the when branches in fromJson: 0 id, 1 bracelet_id, 2 nickname, 3 is_main.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "bracelet_id", "nickname", "is_main")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by bracelet_id and is_main, since both are nullable integers.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bracelet_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RAAddDeviceBean").append(')')
  }

  override fun fromJson(reader: JsonReader): RAAddDeviceBean {
    var id: Int? = null
    var bracelet_id: Int? = null
    var nickname: String? = null
    var is_main: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id may not be null: an explicit null fails here, while a missing key fails only after
          // the whole object has been read.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          bracelet_id = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          nickname = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          is_main = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RAAddDeviceBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        bracelet_id = bracelet_id,
        nickname = nickname,
        is_main = is_main
    )
  }

  override fun toJson(writer: JsonWriter, value_: RAAddDeviceBean?) {
      // A null input is rejected rather than written as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("bracelet_id")
    nullableIntAdapter.toJson(writer, value_.bracelet_id)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("is_main")
    nullableIntAdapter.toJson(writer, value_.is_main)
    writer.endObject()
  }
}
