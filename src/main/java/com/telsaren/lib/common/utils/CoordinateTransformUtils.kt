package com.telsaren.lib.common.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换：GCJ-02（国测局坐标）与 WGS-84（GPS 坐标）
 */
object CoordinateTransformUtils {

    class LngLat(val lng: Double, val lat: Double)

    /** 克拉索夫斯基椭球长半轴 */
    private const val A = 6378245.0

    /** 椭球第一偏心率的平方 */
    private const val EE = 0.00669342162296594323

    /**
     * GCJ-02 转 WGS-84：迭代求 WGS-84 点，使其正向偏移后与所给点相差不到 1e-9 度。
     * 中国境外不偏移，原样返回。
     */
    fun gcj02ToWgs84Exactly(lng: Double, lat: Double): LngLat {
        var wgsLng = lng
        var wgsLat = lat
        for (i in 0 until 30) {
            val gcj = wgs84ToGcj02(wgsLng, wgsLat)
            val dLng = gcj.lng - lng
            val dLat = gcj.lat - lat
            if (abs(dLng) < 1e-9 && abs(dLat) < 1e-9) {
                break
            }
            wgsLng -= dLng
            wgsLat -= dLat
        }
        return LngLat(wgsLng, wgsLat)
    }

    private fun wgs84ToGcj02(lng: Double, lat: Double): LngLat {
        if (outOfChina(lng, lat)) {
            return LngLat(lng, lat)
        }
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLng = (dLng * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
        return LngLat(lng + dLng, lat + dLat)
    }

    private fun outOfChina(lng: Double, lat: Double): Boolean {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
