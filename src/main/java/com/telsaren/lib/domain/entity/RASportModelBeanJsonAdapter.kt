/*
 * Converts RASportModelBean to and from JSON in Moshi's generated-adapter form, sharing one
 * nullable Int adapter, one nullable String adapter and one Boolean adapter across the fields.
 * fromJson reads keys in any order and uses a bit mask to record whether sportStatus was present,
 * since it is the only parameter with a default. It then builds the bean directly or through
 * Kotlin's synthetic defaults constructor, which it finds by reflection and caches. toJson writes
 * all twelve keys in declaration order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RASportModelBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RASportModelBean>() {
  /**
   * The position in this list is the index selectName returns, so reordering it without also
   * changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sport_id", "name", "alias", "mark",
      "description", "sort", "unit", "unit_xs", "is_delete", "img_url", "icon_img_url",
      "sportStatus")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sport_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "sportStatus")

  @Volatile
  private var constructorRef: Constructor<RASportModelBean>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RASportModelBean").append(')') }

  override fun fromJson(reader: JsonReader): RASportModelBean {
    var sport_id: Int? = null
    var name: String? = null
    var alias: String? = null
    var mark: String? = null
    var description: String? = null
    var sort: Int? = null
    var unit: String? = null
    var unit_xs: String? = null
    var is_delete: Int? = null
    var img_url: String? = null
    var icon_img_url: String? = null
    var sportStatus: Boolean? = false
    // Starts with every bit set, meaning the default is used for each parameter that has one; bit
    // 11 stands for sportStatus, the twelfth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key leaves the matching field null, and a repeated key keeps the last value
        // read.
        0 -> sport_id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> alias = nullableStringAdapter.fromJson(reader)
        3 -> mark = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> sort = nullableIntAdapter.fromJson(reader)
        6 -> unit = nullableStringAdapter.fromJson(reader)
        7 -> unit_xs = nullableStringAdapter.fromJson(reader)
        8 -> is_delete = nullableIntAdapter.fromJson(reader)
        9 -> img_url = nullableStringAdapter.fromJson(reader)
        10 -> icon_img_url = nullableStringAdapter.fromJson(reader)
        11 -> {
              // A null result from the adapter raises Util.unexpectedNull instead of falling back
              // to false.
              sportStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportStatus",
                  "sportStatus", reader)
              // Clears bit 11: -1 (0xffffffff) and 0xfffff7ff gives 0xfffff7ff, which marks
              // sportStatus as supplied.
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when sportStatus was read, so every argument is known and the plain
    // constructor is enough. sportStatus!! holds here because the value is either the initial
    // false or a non-null value that was read.
    if (mask0 == 0xfffff7ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RASportModelBean(
          sport_id = sport_id,
          name = name,
          alias = alias,
          mark = mark,
          description = description,
          sort = sort,
          unit = unit,
          unit_xs = unit_xs,
          is_delete = is_delete,
          img_url = img_url,
          icon_img_url = icon_img_url,
          sportStatus = sportStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes the mask and
      // DefaultConstructorMarker params)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RASportModelBean> = this.constructorRef ?:
          RASportModelBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the mask so the synthetic constructor uses false for sportStatus while bit 11 is
      // still set. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          sport_id,
          name,
          alias,
          mark,
          description,
          sort,
          unit,
          unit_xs,
          is_delete,
          img_url,
          icon_img_url,
          sportStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options, so fromJson maps each value back to the same
   * field when it reads this output.
   */
  override fun toJson(writer: JsonWriter, value_: RASportModelBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sport_id")
    nullableIntAdapter.toJson(writer, value_.sport_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)
    writer.name("mark")
    nullableStringAdapter.toJson(writer, value_.mark)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sort")
    nullableIntAdapter.toJson(writer, value_.sort)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("unit_xs")
    nullableStringAdapter.toJson(writer, value_.unit_xs)
    writer.name("is_delete")
    nullableIntAdapter.toJson(writer, value_.is_delete)
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.img_url)
    writer.name("icon_img_url")
    nullableStringAdapter.toJson(writer, value_.icon_img_url)
    writer.name("sportStatus")
    booleanAdapter.toJson(writer, value_.sportStatus)
    writer.endObject()
  }
}
