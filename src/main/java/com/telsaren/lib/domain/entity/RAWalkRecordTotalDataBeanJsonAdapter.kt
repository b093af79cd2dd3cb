/*
 * Reads and writes RAWalkRecordTotalDataBean as a JSON object of nine keys through Moshi. The
 * constructor fetches four shared adapters once (Int?, Double?, String? and a list of
 * RAWalkTypeDataBean), and fromJson and toJson both reuse them. Nested children objects are
 * handled by whatever adapter Moshi holds for RAWalkTypeDataBean. Every field is nullable, so a
 * missing key or a JSON null leaves null and no key is required.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RAWalkRecordTotalDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAWalkRecordTotalDataBean>() {

  /**
   * Indices 0 to 8 follow this order and are what the when in fromJson tests, so adding a key
   * means extending both this list and the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "sum", "time", "expend",
      "sport_id", "name", "unit", "mets", "children")

  /**
   * Shared by count, expend and sport_id, even though it is requested under the name count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "sum")

  /**
   * Shared by time, name and unit; time stays a raw string and is not parsed here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "time")

  private val nullableListOfRAWalkTypeDataBeanAdapter: JsonAdapter<List<RAWalkTypeDataBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RAWalkTypeDataBean::class.java),
      emptySet(), "children")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RAWalkRecordTotalDataBean").append(")") }

  override fun fromJson(reader: JsonReader): RAWalkRecordTotalDataBean {
    var count: Int? = null
    var sum: Double? = null
    var time: String? = null
    var expend: Int? = null
    // The local is camel-cased, while the JSON key and constructor parameter keep sport_id; the
    // constructor call below pairs them.
    var sportId: Int? = null
    var name: String? = null
    var unit: String? = null
    var mets: Double? = null
    var children: List<RAWalkTypeDataBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> sum = nullableDoubleAdapter.fromJson(reader)
        2 -> time = nullableStringAdapter.fromJson(reader)
        3 -> expend = nullableIntAdapter.fromJson(reader)
        4 -> sportId = nullableIntAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> unit = nullableStringAdapter.fromJson(reader)
        7 -> mets = nullableDoubleAdapter.fromJson(reader)
        8 -> children = nullableListOfRAWalkTypeDataBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RAWalkRecordTotalDataBean(
        count = count,
        sum = sum,
        time = time,
        expend = expend,
        sport_id = sportId,
        name = name,
        unit = unit,
        mets = mets,
        children = children
    )
  }

  /**
   * Writes the nine keys in a fixed order. Whether a null field shows up as JSON null or is
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RAWalkRecordTotalDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("sum")
    nullableDoubleAdapter.toJson(writer, value_.sum)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("expend")
    nullableIntAdapter.toJson(writer, value_.expend)
    writer.name("sport_id")
    nullableIntAdapter.toJson(writer, value_.sport_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("mets")
    nullableDoubleAdapter.toJson(writer, value_.mets)
    writer.name("children")
    nullableListOfRAWalkTypeDataBeanAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
