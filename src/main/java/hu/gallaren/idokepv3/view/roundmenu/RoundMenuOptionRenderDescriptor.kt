/*
 * Records where one option is drawn and tests touches against it.
 */
package hu.gallaren.idokepv3.view.roundmenu

class RoundMenuOptionRenderDescriptor (
    val x: Int,
    val y: Int,
    val optionRad: Int,
    val isInnerOption: Boolean,
    val option: RoundMenuOption
) {

    /**
     * Tests a square, using strict bounds: with x=100 and optionRad=20, touchX 81 to 119 hits.
     */
    fun isHit(touchX: Int, touchY: Int): Boolean {
        return touchX > x - optionRad && touchX < x + optionRad &&
                touchY > y - optionRad && touchY < y + optionRad
    }

}
