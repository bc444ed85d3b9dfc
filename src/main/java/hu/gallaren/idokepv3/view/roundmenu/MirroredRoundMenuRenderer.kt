/*
 * Mirrors RoundMenuRenderer by measuring x from the right edge, drawing the right arrow and
 * starting the inner circle half an option past 180 degrees.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.graphics.Bitmap

class MirroredRoundMenuRenderer internal constructor(roundMenu: RoundMenu) :
    RoundMenuRenderer(roundMenu) {

    override fun getGuidingArrowBitmap(): Bitmap {
        return RoundMenuRenderer.sRightArrowBitmap!!
    }

    override fun getGuidingArrowLeft(): Int {
        return translateX(RoundMenuRenderer.sCircleMidPoint.x.toFloat()).toInt() - RoundMenuRenderer.sRightArrowBitmap!!.width
    }

    override fun getInnerCircleStartingRadius(degreesPerOption: Int): Int {
        // With 60 degrees per option, this gives 30 + 180 = 210.
        return degreesPerOption / 2 + 180
    }

    override fun initInnerCircleWrapper(left: Int, top: Int, right: Int, bottom: Int) {
        // Left and right are swapped here to match the mirrored x axis.
        mInnerCircleWrapper.set(right.toFloat(), top.toFloat(), left.toFloat(), bottom.toFloat())
    }

    override fun isLeftSide(): Boolean {
        return false
    }

    override fun translateX(x: Float): Float {
        return RoundMenuRenderer.sWidth - x
    }
}
