/*
 * Renders text as a QR code bitmap with ZXing. The encoder produces a bit matrix of the requested
 * size, and each module is copied into an ARGB pixel array that becomes the bitmap.
 */
package com.lantelio.ruiliao.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object CreateUtil {

    /**
     * 生成 width × height 的二维码图片（黑码白底）；内容为空或编码失败时返回 null
     */
    fun createQRCode(content: String, width: Int, height: Int): Bitmap? {
        if (content.isEmpty()) {
            return null
        }
        return try {
            // A margin of 1 keeps a one-module quiet zone instead of ZXing's default of four.
            // UTF-8 lets non-Latin text be encoded.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are filled row by row: pixel (x, y) sits at y*width+x, so (2, 1) in a
                    // 10-wide image lands at index 12.
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
