package com.telsaren.lib.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    enum class FormatType(val pattern: String) {
        yyyyMMddHHmm("yyyy-MM-dd HH:mm"),
        yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 按 pattern 解析时间文本，格式不符时抛出 ParseException
     */
    fun parseTime(time: String, pattern: String): Date {
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(time)!!
    }

    fun formatDate(date: Date, type: FormatType): String {
        return SimpleDateFormat(type.pattern, Locale.getDefault()).format(date)
    }
}
