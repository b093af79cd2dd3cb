/*
 * Reads and writes a BaseResponse as a JSON object with the keys code, msg, data and success,
 * passing each value to an adapter taken from the Moshi instance at construction. The data value
 * uses the single type given for T. Reading records which keys appeared in a bit mask, so absent
 * keys fall back to the constructor defaults, while keys sent as explicit null stay null.
 */
package com.telsaren.lib.domain.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BaseResponse<T>>() {
  /**
   * Exactly one type must be supplied, the one for T, because types[0] builds the data adapter
   * below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Positions here are the indices selectName returns, so they must stay in step with the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data", "success")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * It is looked up on the first read that lacks a key and reused after that; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BaseResponse<T>>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
    var success: Boolean? = false
    // All bits start set, and each key read clears its own bit (code 1, msg 2, data 4, success 8),
    // so reading only code and data gives 0xfffffffa.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys were read, and then the plain constructor
    // runs; otherwise the defaults constructor receives the mask and gives each absent field its
    // declared default of 0, "", null or false.
    return if (mask == 0xfffffff0.toInt()) {
      BaseResponse<T>(
          code = code,
          msg = msg,
          data = data,
          success = success!!
      )
    } else {
      // Some properties were absent: use the defaults constructor with the presence mask
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BaseResponse<T>> = this.constructorRef
          ?: (BaseResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, Any::class.java, Boolean::class.javaPrimitiveType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseResponse<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          msg,
          data,
          success,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
