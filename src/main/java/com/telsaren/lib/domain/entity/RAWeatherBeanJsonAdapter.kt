/*
 * Converts RAWeatherBean to and from a JSON object, sending every value through one
 * nullable-String adapter taken from the Moshi instance given at construction. fromJson reads the
 * object once, matches each key against a fixed name table whose positions pick which local
 * variable gets the value, then builds the bean from those locals. toJson writes all fifteen keys
 * in one fixed order. The name table, the when branches and the constructor argument order must
 * stay aligned.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RAWeatherBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RAWeatherBean>() {
    /**
     * selectName returns a key's position in this list, so "tem" yields 5, which fromJson stores
     * in tem; inserting a name shifts every later index and its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityid", "city", "update_time",
        "wea", "wea_img", "tem", "tem_day", "tem_night", "win", "win_speed", "win_meter", "air",
        "air_type", "pressure", "humidity")

    /**
     * A single adapter serves all fields because every property is String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cityid")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RAWeatherBean").append(')') }

    /**
     * Keys missing from the input leave their local null, so {} gives a bean with every field
     * null; a key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): RAWeatherBean {
        var cityid: String? = null
        var city: String? = null
        var update_time: String? = null
        var wea: String? = null
        var wea_img: String? = null
        var tem: String? = null
        var tem_day: String? = null
        var tem_night: String? = null
        var win: String? = null
        var win_speed: String? = null
        var win_meter: String? = null
        var air: String? = null
        var air_type: String? = null
        var pressure: String? = null
        var humidity: String? = null
        // beginObject fails when the next token is not an object, so an array or bare string is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cityid = nullableStringAdapter.fromJson(reader)
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> update_time = nullableStringAdapter.fromJson(reader)
                3 -> wea = nullableStringAdapter.fromJson(reader)
                4 -> wea_img = nullableStringAdapter.fromJson(reader)
                5 -> tem = nullableStringAdapter.fromJson(reader)
                6 -> tem_day = nullableStringAdapter.fromJson(reader)
                7 -> tem_night = nullableStringAdapter.fromJson(reader)
                8 -> win = nullableStringAdapter.fromJson(reader)
                9 -> win_speed = nullableStringAdapter.fromJson(reader)
                10 -> win_meter = nullableStringAdapter.fromJson(reader)
                11 -> air = nullableStringAdapter.fromJson(reader)
                12 -> air_type = nullableStringAdapter.fromJson(reader)
                13 -> pressure = nullableStringAdapter.fromJson(reader)
                14 -> humidity = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together these consume an unrecognised key and its whole value, nested
                    // content included, so extra fields are ignored unless the reader is set to
                    // fail on unknown names.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just past this object for any enclosing
        // adapter.
        reader.endObject()
        // Arguments are positional and follow RAWeatherBean's constructor order.
        return RAWeatherBean(
            cityid,
            city,
            update_time,
            wea,
            wea_img,
            tem,
            tem_day,
            tem_night,
            win,
            win_speed,
            win_meter,
            air,
            air_type,
            pressure,
            humidity
        )
    }

    /**
     * A null bean throws instead of becoming JSON null; nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: RAWeatherBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityid")
        // Null properties are still passed to the string adapter, so whether a key appears with
        // null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cityid)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.update_time)
        writer.name("wea")
        nullableStringAdapter.toJson(writer, value_.wea)
        writer.name("wea_img")
        nullableStringAdapter.toJson(writer, value_.wea_img)
        writer.name("tem")
        nullableStringAdapter.toJson(writer, value_.tem)
        writer.name("tem_day")
        nullableStringAdapter.toJson(writer, value_.tem_day)
        writer.name("tem_night")
        nullableStringAdapter.toJson(writer, value_.tem_night)
        writer.name("win")
        nullableStringAdapter.toJson(writer, value_.win)
        writer.name("win_speed")
        nullableStringAdapter.toJson(writer, value_.win_speed)
        writer.name("win_meter")
        nullableStringAdapter.toJson(writer, value_.win_meter)
        writer.name("air")
        nullableStringAdapter.toJson(writer, value_.air)
        writer.name("air_type")
        nullableStringAdapter.toJson(writer, value_.air_type)
        writer.name("pressure")
        nullableStringAdapter.toJson(writer, value_.pressure)
        writer.name("humidity")
        nullableStringAdapter.toJson(writer, value_.humidity)
        writer.endObject()
    }
}
