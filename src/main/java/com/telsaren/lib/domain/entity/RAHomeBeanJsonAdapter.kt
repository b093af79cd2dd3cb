/*
 * Converts RAHomeBean to and from JSON with Moshi. fromJson matches each key against a fixed
 * options list and reads it with a delegate adapter for its type. A bit mask records which of the
 * defaulted boolean flags were present. When all four flags appear, it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found through reflection once
 * and then cached. toJson writes all eleven properties in the same key order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RAHomeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RAHomeBean>() {
  /**
   * selectName returns an index into this list, so this order must match the when branches in
   * fromJson; a name outside the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "member_id", "is_host",
      "identity", "nickname", "phone", "avatar", "isHome", "isAdd", "isSelf", "isClear")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "is_host")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHome")

  /**
   * Holds the defaults constructor once it has been looked up; concurrent first calls may each
   * look it up, and either result is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<RAHomeBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(RAHomeBean)")
    }

  override fun fromJson(reader: JsonReader): RAHomeBean {
    var id: Int? = null
    var member_id: Int? = null
    var is_host: Int? = null
    var identity: String? = null
    var nickname: String? = null
    var phone: String? = null
    var avatar: String? = null
    var isHome: Boolean = false
    var isAdd: Boolean = false
    var isSelf: Boolean = false
    var isClear: Boolean = false
    // Starts with every bit set, and a set bit tells the defaults constructor to use that
    // parameter's default. Bits 7 to 10 match the parameter positions of isHome, isAdd, isSelf and
    // isClear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required Int throws here, while an absent key is only caught after the
        // loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> member_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_id",
            "member_id", reader)
        2 -> is_host = nullableIntAdapter.fromJson(reader)
        3 -> identity = nullableStringAdapter.fromJson(reader)
        4 -> nickname = nullableStringAdapter.fromJson(reader)
        5 -> phone = nullableStringAdapter.fromJson(reader)
        6 -> avatar = nullableStringAdapter.fromJson(reader)
        7 -> {
            isHome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHome", "isHome",
                reader)
            // Clears bit 7 (0x80) to mark isHome as supplied.
            mask0 = mask0 and 0x80.inv()
          }
        8 -> {
            isAdd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdd", "isAdd",
                reader)
            mask0 = mask0 and 0x100.inv()
          }
          9 -> {
              isSelf = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelf", "isSelf",
                  reader)
              mask0 = mask0 and 0x200.inv()
          }
        10 -> {
            isClear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClear", "isClear",
                reader)
            mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffff87f is -1 with bits 7 to 10 (0x780) cleared, so this holds only when all four flags
    // were read. For example, input with only isHome gives 0xffffff7f and takes the reflective
    // path, where the other three flags get false.
    if (mask0 == 0xfffff87f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RAHomeBean(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          member_id = member_id ?: throw Util.missingProperty("member_id", "member_id",
              reader),
          is_host = is_host,
          identity = identity,
          nickname = nickname,
          phone = phone,
          avatar = avatar,
          isHome = isHome,
          isAdd = isAdd,
          isSelf = isSelf,
          isClear = isClear
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The signature lists the eleven properties, then the Int mask and the marker type that
        // Kotlin appends to its defaults constructor.
        localConstructor = RAHomeBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
        localConstructor
      }
      // mask0 is passed so that bits still set select defaults, and the trailing null fills the
      // marker parameter; id and member_id still throw when missing.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          member_id ?: throw Util.missingProperty("member_id", "member_id", reader),
          is_host,
          identity,
          nickname,
          phone,
          avatar,
          isHome,
          isAdd,
          isSelf,
          isClear,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects null outright, so callers that need null output must use nullSafe(). Nullable fields
   * go through delegates that write JSON null, and the writer's serializeNulls setting decides
   * whether those keys appear.
   */
  override fun toJson(writer: JsonWriter, value_: RAHomeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("member_id")
    intAdapter.toJson(writer, value_.member_id)
    writer.name("is_host")
    nullableIntAdapter.toJson(writer, value_.is_host)
    writer.name("identity")
    nullableStringAdapter.toJson(writer, value_.identity)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("isHome")
    booleanAdapter.toJson(writer, value_.isHome)
    writer.name("isAdd")
    booleanAdapter.toJson(writer, value_.isAdd)
    writer.name("isSelf")
    booleanAdapter.toJson(writer, value_.isSelf)
    writer.name("isClear")
    booleanAdapter.toJson(writer, value_.isClear)
    writer.endObject()
  }
}
