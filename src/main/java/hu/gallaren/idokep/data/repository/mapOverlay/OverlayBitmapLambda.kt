/*
 * Renders map marker bitmaps and memoises them in the renderer's iconCache, which both Int
 * temperature keys and String sky-code keys share; refresh instead revalidates the items a
 * DomainStore indexes under a key.
 */
package hu.gallaren.idokep.data.repository.mapOverlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokepv3.domainstore.DomainStore

internal object OverlayBitmapLambda {
    fun renderTemperature(owner: MapOverlayRenderer, key: Int): Bitmap = with(owner) {
        (iconCache[key] as Bitmap?)?.let {
            return it
        }

        val stringLength = paint.measureText(key.toString())

        // Example: with textSize 20 and a label 30 wide, width goes 24, 32, then 40, giving a
        // 40-pixel bitmap.
        var width = textSize + 4f
        var cutValue = width - 4f

        // Grow the marker in steps of 8 until the label fits inside it
        while (stringLength > cutValue) {
            width += 8f
            cutValue = width - 4f
        }

        val size = width.toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This equals the full width, so at the circle's edge the gradient is only halfway to
        // black.
        val oldRadius = if (bitmap.width < bitmap.height) bitmap.height else bitmap.width
        val centerX: Float = bitmap.width / 2f
        val centerY: Float = bitmap.height / 2f

        val colors = intArrayOf(
            when {
                key < -10 -> Color.WHITE
                key <= 0 -> Color.BLUE
                key <= 10 -> Color.GREEN
                key <= 20 -> Color.YELLOW
                key < 30 -> Color.parseColor("#ffa500")
                else -> Color.RED
            },
            Color.BLACK
        )
        val stops = floatArrayOf(
            0.0f,
            1.0f
        )
        val gradient = RadialGradient(
            centerX,
            centerY,
            oldRadius.toFloat(),
            colors,
            stops,
            Shader.TileMode.CLAMP
        )

        paint.isDither = true
        paint.setShader(gradient)
        val radius = width / 2f
        bitmapCanvas.drawCircle(radius, radius, radius, paint)

        // Uses the owner's paint, not the gradient one; adding textSize/3 lowers the baseline
        // toward the centre.
        bitmapCanvas.drawText(key.toString(), radius, radius + (textSize / 3f), this.paint)

        iconCache[key] = bitmap

        return bitmap
    }
    /**
     * Cached by code string and scaled to an iconSize square without filtering.
     */
    fun renderSky(owner: MapOverlayRenderer, code: String): Bitmap = with(owner) {
        (iconCache[code] as Bitmap?) ?: Bitmap.createScaledBitmap(SkyCodes.findCode(code).loadBitmap(context), iconSize, iconSize, false)
            .also { iconCache[code] = it }
    }
    /**
     * A key with no items does nothing.
     */
    fun refresh(owner: DomainStore, key: Int) {
        with(owner) {
            itemsByIndex[key]?.forEach { item ->
                item.validateData()
            }
        }
    }
}
