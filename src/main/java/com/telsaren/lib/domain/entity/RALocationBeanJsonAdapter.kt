/*
 * Converts RALocationBean to and from a JSON object with the keys coor_x and coor_y. fromJson
 * stores each known key in a local, skips unknown keys, and builds the bean at the end of the
 * object. toJson always writes both keys in fixed order, including null coordinates.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RALocationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RALocationBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coor_x", "coor_y")

  /**
   * A single adapter serves both coordinates because they share the type Double?. The "coor_x"
   * argument only names the property in error messages.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "coor_x")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RALocationBean").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RALocationBean {
    // A missing key leaves its coordinate null rather than failing. A duplicated key keeps its
    // last value.
    var coor_x: Double? = null
    var coor_y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coor_x = nullableDoubleAdapter.fromJson(reader)
        1 -> coor_y = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RALocationBean(
        coor_x = coor_x,
        coor_y = coor_y
    )
  }

  override fun toJson(writer: JsonWriter, value_: RALocationBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when a coordinate is null, so the output shape never varies.
    writer.beginObject()
    writer.name("coor_x")
    nullableDoubleAdapter.toJson(writer, value_.coor_x)
    writer.name("coor_y")
    nullableDoubleAdapter.toJson(writer, value_.coor_y)
    writer.endObject()
  }
}
