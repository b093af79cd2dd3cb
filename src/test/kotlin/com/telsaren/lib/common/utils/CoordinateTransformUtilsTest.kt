package com.telsaren.lib.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The walk/run screens store GCJ-02 fixes as WGS-84 points (RAWalkingActivity/RARuningActivity.dealBDLocation).
 */
class CoordinateTransformUtilsTest {

    @Test
    fun gcj02InChinaMovesBackByTheNationalOffset() {
        // In Beijing GCJ-02 lies about 0.0062 deg east and 0.0014 deg north of WGS-84.
        val wgs = CoordinateTransformUtils.gcj02ToWgs84Exactly(116.404, 39.915)
        val dLng = 116.404 - wgs.lng
        val dLat = 39.915 - wgs.lat
        assertTrue("lng offset $dLng", dLng in 0.0055..0.0070)
        assertTrue("lat offset $dLat", dLat in 0.0008..0.0020)
    }

    @Test
    fun pointsOutsideChinaAreUnchanged() {
        val wgs = CoordinateTransformUtils.gcj02ToWgs84Exactly(-0.1276, 51.5072)
        assertEquals(-0.1276, wgs.lng, 0.0)
        assertEquals(51.5072, wgs.lat, 0.0)
    }
}
