/*
 * Converts RAHomeListBean to and from JSON with Moshi. It reads each key through a delegate
 * adapter and builds the object with one direct constructor call. No property has a default, so no
 * mask or reflective path is needed. Elements of list are converted through Moshi by the
 * RAHomeBean adapter.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RAHomeListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RAHomeListBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "pages", "page", "limit",
        "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "count")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "page")

    /**
     * Requested as List<RAHomeBean> but typed as MutableList, so the list read back is whatever
     * instance the collection adapter builds.
     */
    private val nullableListOfRAHomeBeanAdapter: JsonAdapter<MutableList<RAHomeBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RAHomeBean::class.java),
            emptySet(), "list")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(RAHomeListBean)")
    }

    override fun fromJson(reader: JsonReader): RAHomeListBean {
        var count: Int? = null
        var pages: Int? = null
        var page: Int? = null
        var limit: Int? = null
        var list: MutableList<RAHomeBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for count or pages throws at once, while an absent key throws in the
                // constructor call below.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                1 -> pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
                    "pages", reader)
                2 -> page = nullableIntAdapter.fromJson(reader)
                3 -> limit = nullableIntAdapter.fromJson(reader)
                // A missing list and an explicit JSON null both leave list as null.
                4 -> list = nullableListOfRAHomeBeanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"count":3,"pages":1} yields page, limit and list all null, while omitting
        // pages throws.
        return RAHomeListBean(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
            page = page,
            limit = limit,
            list = list
        )
    }

    /**
     * Writes the five keys in options order, and a null page, limit or list is written as JSON
     * null through the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value_: RAHomeListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("pages")
        intAdapter.toJson(writer, value_.pages)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("list")
        nullableListOfRAHomeBeanAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
