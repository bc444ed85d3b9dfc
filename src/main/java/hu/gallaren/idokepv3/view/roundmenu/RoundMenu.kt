/*
 * An Android view for a two-ring circular menu: an inner wheel of main options and an outer wheel
 * showing the sub options of the highlighted main option. onTouchEvent passes each event to the
 * drawer unlocker and close-button check, rotates it for corner mode, then routes down, move and
 * up through handleTouch. Drags are kept as a live finger distance and folded into the stored
 * wheel scroll on release, while flings drive Scrollers. Scroll, option list and highlight live in
 * the companion, so every instance shares them, and setMenuOptions must run before touches or
 * drawing.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption.RoundMenuMainOption
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption.RoundMenuSubOption

open class RoundMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    open val renderer = RoundMenuRenderer(this)
    private val mInnerScroller: Scroller
    private val mOuterScroller: Scroller
    private val mGestureDetector: GestureDetector
    private var mListener: RoundMenuListener? = null
    private var mIsInnerWheelTouched = false
    private var mTouchInProgress = false
    private var mFingerDownX = 0
    private var mFingerDownY = 0
    private var mFingerDistance = 0
    private var mIsCloseButtonTapped = false
    private var mHasEverMovedOutOfTapTreshold = false
    private var mIsRendererInitialised = false
    private var mUnlocker: LockingDrawerLayoutUnlocker? = null

    /**
     * The close listener fires only if the down, every move and the up all land on the close
     * button; one move off it cancels the tap.
     */
    private fun detectClosingAction(event: MotionEvent) {
        val isCloseButtonHit = renderer.isCloseButtonHit(event.x.toInt(), event.y.toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mIsCloseButtonTapped = isCloseButtonHit
            MotionEvent.ACTION_MOVE -> mIsCloseButtonTapped = mIsCloseButtonTapped && isCloseButtonHit
            MotionEvent.ACTION_UP -> {
                if (mIsCloseButtonTapped && isCloseButtonHit && mListener != null)
                    mListener!!.onCloseMenuClicked()
            }
        }
    }

    // Rotates the touch coordinates so a corner-mounted menu can be handled like a centered one
    private fun getCornerTransformedMotionEvent(event: MotionEvent): MotionEvent {
        // On the right side, x is mirrored before and after the rotation so both sides share one
        // set of formulas.
        var x = event.x
        var y = event.y
        when (sCornerMode) {
            CornerMode.TOP_CORNER -> {
                if (!renderer.isLeftSide) x = renderer.translateX(x)
                // A -45° rotation maps (100, 0) to about (70.7, -70.7), then y is shifted by half
                // the height minus the top correction.
                val radAngle = Math.toRadians(-45.0)
                val tx = x
                x = (tx * Math.cos(radAngle) - y * Math.sin(radAngle)).toFloat()
                y = (tx * Math.sin(radAngle) + y * Math.cos(radAngle)).toFloat()
                y = RoundMenuRenderer.sHeight / 2f - RoundMenuRenderer.sCornerMenuYCorrectionTop + y
                if (!renderer.isLeftSide) x = renderer.translateX(x)
            }
            CornerMode.BOTTOM_CORNER -> {
                if (!renderer.isLeftSide) x = renderer.translateX(x)
                val radAngle = Math.toRadians(45.0)
                val tx = x
                // The rotation pivots on the bottom-left corner, because y is measured from
                // sHeight.
                x = (tx * Math.cos(radAngle) - (y - RoundMenuRenderer.sHeight) * Math.sin(radAngle)).toFloat()
                y = (tx * Math.sin(radAngle) + (y - RoundMenuRenderer.sHeight) * Math.cos(radAngle)).toFloat()
                y = RoundMenuRenderer.sHeight / 2f - RoundMenuRenderer.sCornerMenuYCorrectionBottom + y
                // This adds an x offset of about 0.0707 times the width.
                x = x + ((Math.cos(radAngle) * RoundMenuRenderer.sWidth * 0.1f).toFloat())
                if (!renderer.isLeftSide) x = renderer.translateX(x)
            }
            else -> {
            }
        }

        // Secondary-pointer down and up become plain down and up, so handleTouch and the gesture
        // detector treat them like the first finger.
        var action = 0
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> action = MotionEvent.ACTION_DOWN
            MotionEvent.ACTION_POINTER_UP -> action = MotionEvent.ACTION_UP
            else -> action = event.actionMasked
        }

        // obtain returns a new pooled event, which onTouchEvent recycles after use.
        return MotionEvent.obtain(event.downTime, event.eventTime, action, x, y, event.metaState)
    }

    init {
        mInnerScroller = Scroller(context)
        mOuterScroller = Scroller(context)
        mGestureDetector = GestureDetector(context, RoundMenuGestureDetector())
        // Only the inner scroller gets halved friction, so inner flings travel farther than outer
        // ones.
        mInnerScroller.setFriction(ViewConfiguration.getScrollFriction() * HONEYCOMB_SCROLL_FRICTION_MODIFIER)
        onSelectedInnerOptionChanged()
    }

    private fun getTapDistanceFromPoint(tapX: Int, tapY: Int, point: Point) =
        Math.sqrt(((point.y - tapY) * (point.y - tapY) + (point.x - tapX) * (point.x - tapX)).toDouble())
            .toInt()

    private fun handleActionDown(x: Int, y: Int) {
        setTouchInProgress(true)
        mFingerDownX = x
        mFingerDownY = y
        // A touch within 180 dp of the circle centre drives the inner wheel; anything farther
        // drives the outer wheel until the next down.
        mIsInnerWheelTouched = getTapDistanceFromPoint(x, y, RoundMenuRenderer.getCircleMidPoint()) < RoundMenuRenderer.dp2p(
                INNER_CIRCLE_RADIUS_DP.toFloat(), context)
        mHasEverMovedOutOfTapTreshold = false
        handleTouchStateChange(x, y)
    }

    private fun handleActionMove(x: Int, y: Int, tapTresholdInPixels: Int) {
        // The magnitude is the straight-line distance from the down point, made negative when the
        // finger moved up; down (100,200) to (130,160) gives -50.
        mFingerDistance = (Math.sqrt(
                ((mFingerDownX - x) * (mFingerDownX - x) + (mFingerDownY - y) * (mFingerDownY - y)).toDouble())
                .toInt()) * if (mFingerDownY - y > 0) -1 else 1
        // Pressed states are cleared once, on the first crossing; the flag stays set until the
        // next down, so the release is not treated as a tap.
        if (Math.abs(mFingerDistance) > tapTresholdInPixels && !mHasEverMovedOutOfTapTreshold) {
            mHasEverMovedOutOfTapTreshold = true
            resetTouchStates()
        }
    }

    private fun handleActionUp(x: Int, y: Int) {
        // The drag is scaled by 0.125 and truncated into the touched wheel's stored scroll; -50 px
        // adds -6.
        sInnerScroll += (if (mIsInnerWheelTouched) (mFingerDistance * SCROLL_SPEED_MULTIPLIER).toInt() else 0)
        sOuterScroll += (if (mIsInnerWheelTouched) 0 else (mFingerDistance * SCROLL_SPEED_MULTIPLIER).toInt())
        // Cleared so the scroll getters stop adding the drag on top of the value just stored.
        mFingerDistance = 0
        // Must follow the scroll update, because this call can start the snap, which reads
        // sInnerScroll.
        setTouchInProgress(false)

        if (!mHasEverMovedOutOfTapTreshold) {
            onTap(x, y)
        }

        resetTouchStates()
    }

    private fun handleTouchStateChange(x: Int, y: Int) {
        val descriptors = RoundMenuRenderer.getInnerMenuOptionDescriptors()
        for (i in descriptors.indices) {
            val descriptor = descriptors[i]
            if (descriptor.isHit(x, y)) {
                // This relies on the descriptor list lining up index by index with sMenuOptions.
                updateState(sMenuOptions[i], true)
                break
            }
        }
    }

    private fun onInnerOptionTapped(mainOptionId: RoundMenuMainOption) {
        if (mListener != null) mListener!!.onOptionClicked(mainOptionId, RoundMenuSubOption.NONE)
    }

    private fun onOuterOptionTapped(mainOptionId: RoundMenuMainOption, subOptionId: RoundMenuSubOption) {
        // Placeholder slots never reach the listener.
        if (subOptionId !== RoundMenuSubOption.PLACEHOLDER && mListener != null)
            mListener!!.onOptionClicked(mainOptionId, subOptionId)
    }

    // Snaps the inner wheel to the nearest option once scrolling has stopped
    private fun onScrollEnded() {
        // With 45° per option: -100 snaps to -90, -120 to -135, and 100 to 90; the nearer multiple
        // wins and a tie stays on the closer-to-zero side.
        if (mInnerScroller.isFinished) {
            val currFract = Math.abs(sInnerScroll) % sDegreesPerOption
            if (currFract == 0) return
            var target = 0
            if (sInnerScroll < 0) {
                target -= currFract
                target = if (Math.abs(target) > sDegreesPerOption / 2)
                    -sDegreesPerOption - target
                else
                    -target
            } else {
                target = if (Math.abs(currFract) > sDegreesPerOption / 2)
                    sDegreesPerOption - currFract
                else
                    -currFract
            }
            // sInnerScroll follows the 500 ms animation through getInnerScroll.
            mInnerScroller.startScroll(0, sInnerScroll, 0, target, 500)

            // The index uses the snap target, not the live scroll; -90 becomes 270, 270/45 = 6,
            // and (8 - 6) % 8 selects option 2.
            var option = (sInnerScroll + target) % FULL_CIRCLE_DEGREES
            if (option < 0)
                option += FULL_CIRCLE_DEGREES
            sHighlightedInnerOption = (sMenuOptions.size - option / sDegreesPerOption) % sMenuOptions.size

            onSelectedInnerOptionChanged()
            resetTouchStates()
        }
        // This runs even while a fling is still going, undoing the switch-off made in onFling.
        RoundMenuRenderer.setIsHighlightSelectedOption(true)
    }

    /**
     * The outer wheel is repositioned only when the highlighted main option really changes.
     */
    private fun onSelectedInnerOptionChanged() {
        if (sHighlightedInnerOption != sPreviousHighlightedInnerOption) {
            resetOuterScroll()
            sPreviousHighlightedInnerOption = sHighlightedInnerOption
        }
    }

    private fun onTap(x: Int, y: Int) {
        // Inner options are checked first, so a point hitting both rings counts as an inner tap.
        for (descriptor in RoundMenuRenderer.getInnerMenuOptionDescriptors()) {
            if (descriptor.isHit(x, y)) {
                onInnerOptionTapped(descriptor.option.mainOptionId!!)
                return
            }
        }
        for (descriptor in RoundMenuRenderer.getOuterMenuOptionDescriptors()) {
            if (descriptor.isHit(x, y)) {
                onOuterOptionTapped(descriptor.option.mainOptionId!!, descriptor.option.subOptionId!!)
                return
            }
        }
    }

    private fun resetTouchStates() {
        for (option in sMenuOptions) {
            updateState(option, false)
        }
        // Sub options of the highlighted main option are cleared too, placeholders included.
        for (option in sMenuOptions[sHighlightedInnerOption].subOptionsWithPlaceholders) {
            updateState(option, false)
        }
    }

    private fun setTouchInProgress(isTouchInProgress: Boolean) {
        mTouchInProgress = isTouchInProgress
        // If a fling is still running, the snap waits until getInnerScroll sees the scroller
        // finish with no touch in progress.
        if (!isTouchInProgress && mInnerScroller.isFinished) {
            onScrollEnded()
        }
    }

    private fun updateState(option: RoundMenuOption, isPressed: Boolean) {
        // An empty state array removes the pressed look.
        option.iconDrawable?.setState(if (isPressed) intArrayOf(android.R.attr.state_pressed) else intArrayOf())
    }

    /**
     * A read with side effects: while animating it advances the scroller into sInnerScroll, and
     * when idle and untouched it runs the snap check. The live drag offset is added so the wheel
     * follows the finger before release.
     */
    fun getInnerScroll(): Int {
        if (!mInnerScroller.isFinished()) {
            mInnerScroller.computeScrollOffset()
            sInnerScroll = mInnerScroller.currY
        } else if (!mTouchInProgress)
            onScrollEnded()

        return sInnerScroll + if (mIsInnerWheelTouched) (mFingerDistance * SCROLL_SPEED_MULTIPLIER).toInt() else 0
    }

    /**
     * Unlike the inner wheel, the outer wheel never snaps.
     */
    fun getOuterScroll(): Int {
        if (!mOuterScroller.isFinished()) {
            mOuterScroller.computeScrollOffset()
            sOuterScroll = mOuterScroller.currY
        }
        return sOuterScroll + if (mIsInnerWheelTouched) 0 else (mFingerDistance * SCROLL_SPEED_MULTIPLIER).toInt()
    }

    open fun handleTouch(touchX: Int, touchY: Int, action: Int) {
        // The 20 dp threshold is converted to pixels on every call.
        val tapTresholdInPixels = RoundMenuRenderer.dp2p(TAP_TRESHOLD_DP.toFloat(), context)
        when (action) {
            MotionEvent.ACTION_DOWN -> handleActionDown(touchX, touchY)
            MotionEvent.ACTION_UP -> handleActionUp(touchX, touchY)
            MotionEvent.ACTION_MOVE -> handleActionMove(touchX, touchY, tapTresholdInPixels)
            // A cancel is treated as a drag, so no tap fires.
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture ends like a drag, so no tap fires.
                mHasEverMovedOutOfTapTreshold = true
                handleActionUp(touchX, touchY)
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        val w = getMeasuredWidth()
        val h = getMeasuredHeight()
        if (w != 0 && h != 0) {
            // The renderer gets the size and options only once, at the first draw with a non-zero
            // size; later size changes are not passed on.
            if (!mIsRendererInitialised) {
                RoundMenuRenderer.setWidth(w)
                RoundMenuRenderer.setHeight(h)
                RoundMenuRenderer.setMenuOptions(sMenuOptions, context)
                mIsRendererInitialised = true
            }
            renderer.render(canvas)
            // A redraw is queued every 14 ms while the view draws, which keeps scroller animations
            // moving.
            postDelayed({ invalidate() }, INVALIDATION_DELAY)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until setLockingDrawerLayout is called, every touch is ignored and left to other views.
        if (mUnlocker == null) return false
        mUnlocker?.onTouchEvent(event)
        // Close detection uses raw coordinates; everything after uses the corner-transformed ones.
        detectClosingAction(event)
        val transformed = getCornerTransformedMotionEvent(event)
        handleTouch(transformed.x.toInt(), transformed.y.toInt(), transformed.action)
        // The gesture detector only sees single-pointer events, and any Error it throws is caught
        // and dropped.
        if (event.pointerCount == 1) {
            try {
                mGestureDetector.onTouchEvent(transformed)
            } catch (e: Error) {
            }
        }
        transformed.recycle()
        return true
    }

    fun setLockingDrawerLayout(drawerLayout: LockingDrawerLayout?) {
        mUnlocker = LockingDrawerLayoutUnlocker(drawerLayout)
    }

    fun setRoundMenuListener(listener: RoundMenuListener) {
        mListener = listener
    }

    inner class RoundMenuGestureDetector : GestureDetector.SimpleOnGestureListener() {
        /**
         * This runs after handleTouch has handled the same up event, so the drag is already folded
         * in and the fling starts from the stored scroll. Only vertical velocity counts, scaled by
         * 0.125, with no bounds.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            resetTouchStates()
            val scroller = if (mIsInnerWheelTouched) mInnerScroller else mOuterScroller
            scroller.fling(0, if (mIsInnerWheelTouched) getInnerScroll() else getOuterScroll(),
                    0, (velocityY * SCROLL_SPEED_MULTIPLIER).toInt(), Int.MIN_VALUE, Int.MAX_VALUE,
                    Int.MIN_VALUE, Int.MAX_VALUE)
            if (mIsInnerWheelTouched)
                // Option highlighting stays off during an inner fling until onScrollEnded turns it
                // back on.
                RoundMenuRenderer.setIsHighlightSelectedOption(false)
            return true
        }
    }

    companion object {
        private const val TAG = "RoundMenu"
        const val INNER_CIRCLE_RADIUS_DP = 180
        const val OUTER_CIRCLE_RADIUS_DP = 264
        const val OPTION_RADIUS_DP = 44
        const val OPTION_RADIUS_DP_HALF = OPTION_RADIUS_DP / 2
        /**
         * 22 * 3 / 2 gives 33 dp.
         */
        const val OPTION_RADIUS_THREE_QUARTERS_DP = OPTION_RADIUS_DP_HALF * 3 / 2
        const val TAP_TRESHOLD_DP = 20
        const val DEGREES_PER_OPTION_DEFAULT = 25
        const val FULL_CIRCLE_DEGREES = 360
        const val HALF_CIRCLE_DEGREES = FULL_CIRCLE_DEGREES / 2
        const val THIRD_CIRCLE_DEGREES = FULL_CIRCLE_DEGREES / 3
        const val DEGREES_VISIBLE = 200f
        const val GUIDING_ARROW_DISPLAY_COUNT = 100f
        const val MAX_OPTION_COUNT = 10
        const val INVALIDATION_DELAY: Long = 14
        /**
         * Stays 0 until setMenuOptions runs; snapping divides by it.
         */
        private var sDegreesPerOption = 0
        const val SCROLLER_DELAY_MS = 500
        const val HONEYCOMB_SCROLL_FRICTION_MODIFIER = 0.5f
        const val SCROLL_SPEED_MULTIPLIER = 0.125f
        private var sHighlightedInnerOption = 0
        private var sPreviousHighlightedInnerOption = sHighlightedInnerOption
        private var sMenuOptions: List<RoundMenuOption> = emptyList()
        private var sOuterScroll = 0
        private var sInnerScroll = 0
        private var sCornerMode: CornerMode? = null

        private var sMenuOpenCounter : Int = 0
        private var sMenuOpenTime : Long = 0

        // Positions the outer wheel so its first real (non-placeholder) sub option is in view
        private fun resetOuterScroll() {
            // The outer wheel starts 1.5 slots back, plus one more slot per leading placeholder;
            // at 20° per slot with two placeholders it lands at -70. The list needs at least one
            // non-placeholder entry.
            RoundMenuRenderer.setDegreesPerSuboption(sMenuOptions[sHighlightedInnerOption].degreesPerSuboption)
            sOuterScroll = (-RoundMenuRenderer.getDegreesPerSuboption() * 1.5f).toInt()
            val subOptionsWithPlaceholders = sMenuOptions[sHighlightedInnerOption].subOptionsWithPlaceholders
            var i = 0
            while (subOptionsWithPlaceholders[i].isPlaceholder) {
                i++
                sOuterScroll -= RoundMenuRenderer.getDegreesPerSuboption()
            }
        }

        fun getHighlightedInnerOption(): Int {
            return sHighlightedInnerOption
        }

        /**
         * Stored for the touch transform and passed to the renderer for drawing.
         */
        fun setCornerMode(cornerMode: CornerMode?) {
            sCornerMode= cornerMode
            RoundMenuRenderer.setCornerMode(cornerMode)
        }

        fun getMenuOpenCounter(): Int {
            return sMenuOpenCounter
        }

        fun setMenuOpenCounter(menuOpenCounter: Int) {
            sMenuOpenCounter = menuOpenCounter
        }

        fun getMenuOpenTime(): Long {
            return sMenuOpenTime
        }

        fun setMenuOpenTime(menuOpenTime: Long) {
            sMenuOpenTime = menuOpenTime
        }

        fun setMenuOptions(menuOptions: List<RoundMenuOption>) {
            sMenuOptions = menuOptions
            // The division truncates, so seven options get 51° each and 3° go unused; the list
            // must not be empty. The current highlighted index must also be valid for the new
            // list.
            sDegreesPerOption = FULL_CIRCLE_DEGREES / sMenuOptions.size
            resetOuterScroll()
        }

    }


}
