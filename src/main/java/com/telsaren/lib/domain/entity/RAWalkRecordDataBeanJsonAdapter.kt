/*
 * Converts RAWalkRecordDataBean to and from a JSON object with Moshi, covering five nullable
 * fields: count, pages, page, limit and a list of RAWalkRecordBean. The constructor fetches the
 * field adapters from Moshi once, and both directions reuse them. fromJson matches keys through a
 * prebuilt options table, while toJson writes the five keys in a fixed order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RAWalkRecordDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAWalkRecordDataBean>() {

  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson; a name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "pages", "page", "limit",
      "list")

  /**
   * One Int? adapter serves all four integer fields, and the boxed type lets JSON null read back
   * as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableListOfRAWalkRecordBeanAdapter: JsonAdapter<List<RAWalkRecordBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RAWalkRecordBean::class.java),
      emptySet(), "list")

  /**
   * The capacity 42 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RAWalkRecordDataBean").append(")") }

  override fun fromJson(reader: JsonReader): RAWalkRecordDataBean {
    var count: Int? = null
    var pages: Int? = null
    var page: Int? = null
    var limit: Int? = null
    var list: List<RAWalkRecordBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; a repeated key overwrites the earlier value, and a missing key
      // leaves null.
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> pages = nullableIntAdapter.fromJson(reader)
        2 -> page = nullableIntAdapter.fromJson(reader)
        3 -> limit = nullableIntAdapter.fromJson(reader)
        4 -> list = nullableListOfRAWalkRecordBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RAWalkRecordDataBean(
        count = count,
        pages = pages,
        page = page,
        limit = limit,
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value_: RAWalkRecordDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("pages")
    nullableIntAdapter.toJson(writer, value_.pages)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value_.limit)
    writer.name("list")
    nullableListOfRAWalkRecordBeanAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
