/*
 * Reads and writes RASkipRecordBean as a JSON object with Moshi. fromJson matches each key against
 * the options table and decodes it with one of the per-type adapters built from the Moshi
 * instance. An inverted bit mask records which of the four defaulted properties (index, isFirst,
 * isLast, itemType) appeared. If all four appeared, fromJson calls the primary constructor.
 * Otherwise it looks up Kotlin's default-arguments constructor by reflection, caches it, and
 * passes the mask so each missing property gets its declared default. toJson writes all ten
 * properties in a fixed order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RASkipRecordBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RASkipRecordBean>() {
  /**
   * Positions in this list are the indices selectName returns, so they must stay aligned with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "title", "useTime",
      "times", "calorie", "index", "isFirst", "isLast", "itemType")

  /**
   * Shared by all four String? properties; the name argument names only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "times")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "calorie")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFirst")

  @Volatile
  private var constructorRef: Constructor<RASkipRecordBean>? = null

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(RASkipRecordBean).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RASkipRecordBean").append(')') }

  override fun fromJson(reader: JsonReader): RASkipRecordBean {
    var date: String? = null
    var time: String? = null
    var title: String? = null
    var useTime: String? = null
    var times: Int? = null
    var calorie: Double? = null
    // Placeholder only: if index is absent, its mask bit stays set and the default constructor
    // applies the declared -1, not this 0.
    var index: Int? = 0
    var isFirst: Boolean? = false
    var isLast: Boolean? = false
    var itemType: Int? = 0

    reader.beginObject()
    // Starts with every bit set; reading a defaulted key clears bit 6, 7, 8 or 9, so a bit that is
    // still set means that property was missing.
    var mask = -1
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> date = nullableStringAdapter.fromJson(reader)
        1 -> time = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> useTime = nullableStringAdapter.fromJson(reader)
        4 -> times = nullableIntAdapter.fromJson(reader)
        5 -> calorie = nullableDoubleAdapter.fromJson(reader)
        6 -> {
          // An explicit JSON null for this non-null property throws instead of falling back to the
          // default.
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
          // $mask is inverted
          mask = mask and 0x0040.inv()
        }
        7 -> {
          isFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst",
              "isFirst", reader)
          // $mask is inverted
          mask = mask and 0x0080.inv()
        }
        8 -> {
          isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast", "isLast",
              reader)
          // $mask is inverted
          mask = mask and 0x0100.inv()
        }
        9 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
              "itemType", reader)
          // $mask is inverted
          mask = mask and 0x0200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f has exactly bits 6 to 9 cleared, so this holds only when all four defaulted keys
    // were read. With only index and isFirst present, the mask ends as 0xffffff3f and the
    // reflective path runs.
    if (mask == 0xfffffc3f.toInt()) {
      // All parameters for the default constructor are provided, so invoke it directly
      return RASkipRecordBean(
        date,
        time,
        title,
        useTime,
        times,
        calorie,
        index!!,
        isFirst!!,
        isLast!!,
        itemType!!
      )
    }
    var localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      // The parameter types mirror the primary constructor, followed by an Int mask and the marker
      // type that together select the synthetic constructor Kotlin emits for default arguments.
      localConstructorRef = RASkipRecordBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // Set bits in mask make the constructor use the declared defaults for those parameters; the
    // trailing null fills the marker slot.
    return localConstructorRef.newInstance(
        date, 
        time, 
        title, 
        useTime, 
        times, 
        calorie, 
        index, 
        isFirst, 
        isLast, 
        itemType, 
        mask, 
        null 
    )
  }

  override fun toJson(writer: JsonWriter, value: RASkipRecordBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)

    writer.name("time")
    nullableStringAdapter.toJson(writer, value.time)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("useTime")
    nullableStringAdapter.toJson(writer, value.useTime)

    writer.name("times")
    nullableIntAdapter.toJson(writer, value.times)

    writer.name("calorie")
    nullableDoubleAdapter.toJson(writer, value.calorie)

    writer.name("index")
    intAdapter.toJson(writer, value.index)

    writer.name("isFirst")
    booleanAdapter.toJson(writer, value.isFirst)

    writer.name("isLast")
    booleanAdapter.toJson(writer, value.isLast)

    writer.name("itemType")
    intAdapter.toJson(writer, value.itemType)

    writer.endObject()
  }
}
