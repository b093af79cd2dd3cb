/*
 * Converts RARunRecordBean to and from JSON under eight keys. fromJson reads the six nullable text
 * and number fields directly, and tracks in a bit mask whether index and itemType, the two
 * properties with defaults, appeared. When both appeared it calls the normal constructor.
 * Otherwise it calls the Kotlin default-argument constructor, found by reflection and cached, so
 * any missing one takes its data class default. toJson always writes all eight keys.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RARunRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RARunRecordBean>() {
  /**
   * selectName indexes 0 to 7 follow this key order; 6 and 7 are also the mask bits for index and
   * itemType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "title",
      "useTime", "speed", "calorie", "index", "itemType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "speed")

  /**
   * This is a non-nullable Int adapter. A JSON null for index or itemType yields null here, which
   * triggers the unexpectedNull exception below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  @Volatile
  private var constructorRef: Constructor<RARunRecordBean>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RARunRecordBean").append(')') }

  override fun fromJson(reader: JsonReader): RARunRecordBean {
    var date: String? = null
    var time: String? = null
    var title: String? = null
    var useTime: String? = null
    var speed: Double? = null
    var calorie: Double? = null
    // These zeros are only placeholders. When a key is missing, its mask bit stays set and the
    // synthetic constructor uses the class default instead: -1 for index and 0 for itemType.
    var index: Int? = 0
    var itemType: Int? = 0
    // Cleared bits mark parameters with defaults that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = nullableStringAdapter.fromJson(reader)
        1 -> time = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> useTime = nullableStringAdapter.fromJson(reader)
        4 -> speed = nullableDoubleAdapter.fromJson(reader)
        5 -> calorie = nullableDoubleAdapter.fromJson(reader)
        6 -> {
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
          // Clearing bit 6 (value 64) tells the synthetic constructor that index was supplied.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
              "itemType", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -193 is -1 with bit 6 (64) and bit 7 (128) cleared, meaning both keys were seen. For
    // example, JSON with only "index":3 gives mask0 = -65, so the reflective path runs and
    // itemType takes its default of 0.
    if (mask0 == -193) {
      // Both index and itemType were present, call the constructor directly
      return RARunRecordBean(
          date = date,
          time = time,
          title = title,
          useTime = useTime,
          speed = speed,
          calorie = calorie,
          index = index!!,
          itemType = itemType!!
      )
    }
    // Use the synthetic defaults constructor so missing values get their defaults
    val localConstructor: Constructor<RARunRecordBean> = this.constructorRef
        ?: RARunRecordBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The reflected signature is the eight property types, then an Int for the mask and the marker
    // type that tags the synthetic constructor; null fills the marker slot. Bits 0 to 5 stay set,
    // but only the bits of parameters with defaults are consulted.
    return localConstructor.newInstance(date, time, title, useTime, speed, calorie, index,
        itemType, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RARunRecordBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // index and itemType are always written as plain ints, so reading this output back takes the
    // direct-constructor path.
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("useTime")
    nullableStringAdapter.toJson(writer, value_.useTime)
    writer.name("speed")
    nullableDoubleAdapter.toJson(writer, value_.speed)
    writer.name("calorie")
    nullableDoubleAdapter.toJson(writer, value_.calorie)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
