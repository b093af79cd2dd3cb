/*
 * Converts RAStepPerKmBean to and from a JSON object with the keys number, step, pace, useTime and
 * isEnough. ratio is never read or written, so it always comes back as its constructor default.
 * fromJson collects the values into locals, then builds the bean in one of two ways. If isEnough
 * was present, it calls the constructor directly. If it was absent, it calls Kotlin's synthetic
 * default-argument constructor, found by reflection and cached.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RAStepPerKmBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RAStepPerKmBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number", "step", "pace",
            "useTime", "isEnough")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "number")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "pace")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "useTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnough")

    @Volatile private var constructorRef: Constructor<RAStepPerKmBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RAStepPerKmBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RAStepPerKmBean? {
        // Bit i set means constructor parameter i takes its Kotlin default; -1 marks both
        // defaulted parameters, ratio (index 4) and isEnough (index 5), as defaulted.
        var mask = -1
        var number: Int? = null
        var step: Int? = null
        var pace: Double? = null
        var useTime: Long? = null
        // This false is a placeholder only: if the key is missing, bit 5 stays set and the
        // constructor uses the default true instead.
        var isEnough: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = nullableIntAdapter.fromJson(reader)
                1 -> step = nullableIntAdapter.fromJson(reader)
                2 -> pace = nullableDoubleAdapter.fromJson(reader)
                3 -> useTime = nullableLongAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null for isEnough throws instead of falling back to the
                    // default.
                    isEnough = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnough", "isEnough", reader)
                    // 0xffffffdf clears only bit 5 (0x20), so isEnough is taken from JSON while
                    // ratio stays defaulted.
                    mask = 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"number":1,"isEnough":false} takes this branch and gives ratio 0.5 with
        // isEnough false, while {"number":1} takes the else branch and gives ratio 0.5 with
        // isEnough true.
        return if (mask == 0xffffffdf.toInt()) {
            RAStepPerKmBean(
                    number = number,
                    step = step,
                    pace = pace,
                    useTime = useTime,
                    isEnough = isEnough!!
            )
        } else {
            // The parameter types are the seven declared ones followed by the int mask and the
            // default-constructor marker; storing the result in constructorRef lets later calls
            // skip the reflective lookup.
            val localConstructor: Constructor<RAStepPerKmBean> = this.constructorRef ?:
            RAStepPerKmBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Double::class.javaObjectType, Long::class.javaObjectType,
                    Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The 0.0 passed for ratio is ignored because bit 4 of the mask is set, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    number,
                    step,
                    pace,
                    useTime,
                    0.0,
                    isEnough,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RAStepPerKmBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableIntAdapter.toJson(writer, value.number)
        writer.name("step")
        nullableIntAdapter.toJson(writer, value.step)
        writer.name("pace")
        nullableDoubleAdapter.toJson(writer, value.pace)
        writer.name("useTime")
        nullableLongAdapter.toJson(writer, value.useTime)
        writer.name("isEnough")
        booleanAdapter.toJson(writer, value.isEnough)
        writer.endObject()
    }
}
