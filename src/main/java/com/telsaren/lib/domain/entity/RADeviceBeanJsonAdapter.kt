/*
 * Converts RADeviceBean to and from a JSON object with eight keys. fromJson matches each key by
 * its position in options and collects the values into locals. It records in mask0 whether power
 * and isCurrent appeared. If both did, it calls the normal constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and caches in
 * constructorRef, so the absent ones take their declared defaults. toJson writes every field back
 * under the same names and needs a non-null value. Unknown keys are skipped on read.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for RADeviceBean
 */
class RADeviceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RADeviceBean>() {
    /**
     * selectName returns the index of the matched name in this list, so the branch numbers in
     * fromJson must follow this order.
     */
    private val options = JsonReader.Options.of("id", "bracelet_id", "name", "mac", "nickname", "is_main", "power", "isCurrent")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bracelet_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCurrent")

    /**
     * This is resolved on the first read that needs defaults and then reused. It is volatile so
     * other threads see the cached constructor, and threads that race to resolve it all find the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RADeviceBean>? = null

    override fun fromJson(reader: JsonReader): RADeviceBean {
        var id: Int? = null
        var braceletId: Int? = null
        var name: String? = null
        var mac: String? = null
        var nickname: String? = null
        var isMain: Int? = null
        // These are placeholders for the defaults path, because the synthetic constructor ignores
        // a parameter whose mask bit is still set.
        var power = 0
        var isCurrent = false
        // Bits cleared here mark defaulted properties that were present in the JSON
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. A name not in
            // options yields -1 and goes to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> braceletId = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> mac = nullableStringAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> isMain = nullableIntAdapter.fromJson(reader)
                6 -> {
                    power = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power", "power", reader)
                    // Bit 6 matches power's parameter position in the constructor, and bit 7 below
                    // matches isCurrent.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isCurrent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrent", "isCurrent", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                else -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Both "power" and "isCurrent" were read, so no defaults are needed
        if (mask0 == -193) {
            return RADeviceBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                bracelet_id = braceletId,
                name = name,
                mac = mac,
                nickname = nickname,
                is_main = isMain,
                power = power,
                isCurrent = isCurrent
            )
        }

        // Use the synthetic defaults constructor so missing properties get their declared defaults
        val localConstructor: Constructor<RADeviceBean> = this.constructorRef
            ?: RADeviceBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter list resolved above: the eight properties, then
        // mask0, then null for the marker. A missing id still throws before the call.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            braceletId,
            name,
            mac,
            nickname,
            isMain,
            power,
            isCurrent,
            mask0,
            null
        )
    }

    /**
     * Writes all eight keys under the names that fromJson reads, so output can be read back, with
     * the nullable fields going through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: RADeviceBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("bracelet_id")
        nullableIntAdapter.toJson(writer, value_.bracelet_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mac")
        nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("is_main")
        nullableIntAdapter.toJson(writer, value_.is_main)
        writer.name("power")
        intAdapter.toJson(writer, value_.power)
        writer.name("isCurrent")
        booleanAdapter.toJson(writer, value_.isCurrent)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length: 21 characters for the prefix, 12 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RADeviceBean").append(')')
    }
}
