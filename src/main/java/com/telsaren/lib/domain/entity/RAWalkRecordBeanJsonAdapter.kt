/*
 * Converts RAWalkRecordBean to and from a JSON object with Moshi, mapping 30 keys to the bean's
 * constructor parameters. fromJson reads keys in any order into local variables and skips unknown
 * ones. It then builds the bean with the normal constructor, or with Kotlin's synthetic defaults
 * constructor when any of index, isFirst, isLast or itemType was absent. That constructor is found
 * by reflection and cached in constructorRef, and a bit mask tells it which of those four to fill
 * from the class defaults. toJson writes every property back under the same key names in the same
 * order.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance serves every call; its only mutable state is the cached constructor reference.
 */
class RAWalkRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAWalkRecordBean>() {
  /**
   * selectName returns a key's position in this list, so the numbers of the when branches in
   * fromJson must stay in step with this order when keys are added or reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "time",
      "date", "member_id", "s_id", "child_id", "type", "device_type", "length", "num", "step",
      "expend", "distance", "pace", "pace_min", "pace_max", "pace_arr", "stride", "steps", "value",
      "create_time", "update_time", "count", "feeling", "index", "isFirst", "isLast", "itemType")

  /**
   * Shared by all 18 string keys; a key that is absent or holds JSON null leaves its property
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Boxed Int adapter for the eight nullable integer keys, so JSON null becomes a Kotlin null
   * instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "member_id")

  /**
   * Used for index and itemType, the two non-null integer properties; a null result is turned into
   * an error in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  /**
   * Used for isFirst and isLast, which the bean requires to be non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFirst")

  @Volatile
  private var constructorRef: Constructor<RAWalkRecordBean>? = null

  /**
   * Capacity 38 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RAWalkRecordBean").append(')')
    }

  /**
   * Throws if the next token is not an object, or if index, isFirst, isLast or itemType is present
   * with a JSON null.
   */
  override fun fromJson(reader: JsonReader): RAWalkRecordBean {
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var time: String? = null
    var date: String? = null
    var memberId: Int? = null
    var sId: Int? = null
    var childId: Int? = null
    var type: Int? = null
    var deviceType: Int? = null
    var length: String? = null
    var num: Int? = null
    var step: Int? = null
    var expend: String? = null
    var distance: String? = null
    var pace: String? = null
    var paceMin: String? = null
    var paceMax: String? = null
    var paceArr: String? = null
    var stride: String? = null
    var steps: String? = null
    var value: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var count: Int? = null
    var feeling: String? = null
    // These four start with placeholder values; the mask decides whether the synthetic constructor
    // uses them or the class defaults.
    var index: Int? = 0
    var isFirst: Boolean? = false
    var isLast: Boolean? = false
    var itemType: Int? = 0
    // -1 has all 32 bits set; reading a defaulted key clears the bit at that parameter's position
    // (26 to 29), so any bit still set means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // time
          time = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // date
          date = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // member_id
          memberId = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          // s_id
          sId = nullableIntAdapter.fromJson(reader)
        }
        7 -> {
          // child_id
          childId = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          // type
          type = nullableIntAdapter.fromJson(reader)
        }
        9 -> {
          // device_type
          deviceType = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
          // length
          length = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // num
          num = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          // step
          step = nullableIntAdapter.fromJson(reader)
        }
        13 -> {
          // expend
          expend = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          // distance
          distance = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          // pace
          pace = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // pace_min
          paceMin = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          // pace_max
          paceMax = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          // pace_arr
          paceArr = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          // stride
          stride = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          // steps
          steps = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          // value
          value = nullableStringAdapter.fromJson(reader)
        }
        22 -> {
          // create_time
          createTime = nullableStringAdapter.fromJson(reader)
        }
        23 -> {
          // update_time
          updateTime = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          // count
          count = nullableIntAdapter.fromJson(reader)
        }
        25 -> {
          // feeling
          feeling = nullableStringAdapter.fromJson(reader)
        }
        26 -> {
          // index
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)

          // -67108865 is ~(1 shl 26): it clears bit 26 to mark index as supplied.
          mask0 = mask0 and -67108865
        }
        27 -> {
          // isFirst
          isFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst",
              "isFirst", reader)

          // -134217729 is ~(1 shl 27), marking isFirst as supplied.
          mask0 = mask0 and -134217729
        }
        28 -> {
          // isLast
          isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast", "isLast",
              reader)

          // -268435457 is ~(1 shl 28), marking isLast as supplied.
          mask0 = mask0 and -268435457
        }
        29 -> {
          // itemType
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType",
              reader)

          // -536870913 is ~(1 shl 29), marking itemType as supplied.
          mask0 = mask0 and -536870913
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so an unknown
          // key never fails the read.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the bean is built; a malformed end throws here.
    reader.endObject()
    // -1006632961 is -1 minus 1006632960, the sum of bits 26 to 29, so this branch runs only when
    // all four defaulted keys were read. Each of those branches assigned a non-null value, so the
    // !! calls below cannot fail. Example: JSON without isLast leaves bit 28 set, the mask
    // differs, and the reflective path runs.
    return if (mask0 == -1006632961) {
      // All parameters with defaults are set, invoke the constructor directly
      RAWalkRecordBean(
        id = id,
        name = name,
        title = title,
        time = time,
        date = date,
        member_id = memberId,
        s_id = sId,
        child_id = childId,
        type = type,
        device_type = deviceType,
        length = length,
        num = num,
        step = step,
        expend = expend,
        distance = distance,
        pace = pace,
        pace_min = paceMin,
        pace_max = paceMax,
        pace_arr = paceArr,
        stride = stride,
        steps = steps,
        value = value,
        create_time = createTime,
        update_time = updateTime,
        count = count,
        feeling = feeling,
        index = index!!,
        isFirst = isFirst!!,
        isLast = isLast!!,
        itemType = itemType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RAWalkRecordBean>? = this.constructorRef
      // Resolved once per adapter; later reads reuse the cached reference.
      if (localConstructor == null) {
        // The types must match the synthetic constructor exactly: the 30 property types in
        // declaration order, with primitives for the four non-null ones, then an Int mask and the
        // marker type. Any change to the bean's constructor needs the same change here, or
        // getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = RAWalkRecordBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments follow the lookup's order; mask0 tells which of the last four property slots to
      // replace with defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          name,
          title,
          time,
          date,
          memberId,
          sId,
          childId,
          type,
          deviceType,
          length,
          num,
          step,
          expend,
          distance,
          pace,
          paceMin,
          paceMax,
          paceArr,
          stride,
          steps,
          value,
          createTime,
          updateTime,
          count,
          feeling,
          index,
          isFirst,
          isLast,
          itemType,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written in the same order as options, with nullable properties passed to their
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: RAWalkRecordBean?) {
    if (value_ == null) {
      // Throws instead of writing null; an adapter wrapped with nullSafe() handles a null bean
      // before this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("member_id")
    nullableIntAdapter.toJson(writer, value_.member_id)
    writer.name("s_id")
    nullableIntAdapter.toJson(writer, value_.s_id)
    writer.name("child_id")
    nullableIntAdapter.toJson(writer, value_.child_id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("device_type")
    nullableIntAdapter.toJson(writer, value_.device_type)
    writer.name("length")
    nullableStringAdapter.toJson(writer, value_.length)
    writer.name("num")
    nullableIntAdapter.toJson(writer, value_.num)
    writer.name("step")
    nullableIntAdapter.toJson(writer, value_.step)
    writer.name("expend")
    nullableStringAdapter.toJson(writer, value_.expend)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value_.distance)
    writer.name("pace")
    nullableStringAdapter.toJson(writer, value_.pace)
    writer.name("pace_min")
    nullableStringAdapter.toJson(writer, value_.pace_min)
    writer.name("pace_max")
    nullableStringAdapter.toJson(writer, value_.pace_max)
    writer.name("pace_arr")
    nullableStringAdapter.toJson(writer, value_.pace_arr)
    writer.name("stride")
    nullableStringAdapter.toJson(writer, value_.stride)
    writer.name("steps")
    nullableStringAdapter.toJson(writer, value_.steps)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("create_time")
    nullableStringAdapter.toJson(writer, value_.create_time)
    writer.name("update_time")
    nullableStringAdapter.toJson(writer, value_.update_time)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("feeling")
    nullableStringAdapter.toJson(writer, value_.feeling)
    writer.name("index")
    // index, isFirst, isLast and itemType are non-null in the bean, so their primitive adapters
    // always receive a value.
    intAdapter.toJson(writer, value_.index)
    writer.name("isFirst")
    booleanAdapter.toJson(writer, value_.isFirst)
    writer.name("isLast")
    booleanAdapter.toJson(writer, value_.isLast)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
