package com.telsaren.lib.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DateUtilTest {

    /**
     * RAMainActivity builds sleep segment times from the bracelet's unpadded fields ("2024-3-5 7:5")
     * and uploads them as "yyyy-MM-dd HH:mm"; the detail screens show "yyyy-MM-dd HH:mm:ss".
     */
    @Test
    fun sleepTimesAreParsedUnpaddedAndShownPadded() {
        val date = DateUtil.parseTime("2024-3-5 7:5", "yyyy-MM-dd HH:mm")
        assertEquals("2024-03-05 07:05", DateUtil.formatDate(date, DateUtil.FormatType.yyyyMMddHHmm))

        val calendar = Calendar.getInstance()
        calendar.set(2024, Calendar.DECEMBER, 31, 23, 8, 9)
        assertEquals("2024-12-31 23:08:09", DateUtil.formatDate(calendar.time, DateUtil.FormatType.yyyyMMddHHmmss))
    }
}
