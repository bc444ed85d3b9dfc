/*
 * A RoundMenu that draws through a mirrored renderer and flips each touch's x against the menu
 * width before the base class handles it.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.content.Context
import android.util.AttributeSet

import hu.gallaren.idokepv3.Dimens

class MirroredRoundMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RoundMenu(context, attrs) {

    private val mMirroredRenderer = MirroredRoundMenuRenderer(this)
    private val mMenuWidth: Int = context.resources.getDimension(Dimens.round_menu_width).toInt()

    override val renderer: RoundMenuRenderer
        get() = mMirroredRenderer

    override fun handleTouch(touchX: Int, touchY: Int, action: Int) {
        // In a 200 px wide menu, a touch at x = 10 reaches the base class as 190.
        super.handleTouch(mMenuWidth - touchX, touchY, action)
    }
}
