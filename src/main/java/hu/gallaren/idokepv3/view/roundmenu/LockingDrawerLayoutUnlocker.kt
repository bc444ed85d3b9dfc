/*
 * Unlocks a LockingDrawerLayout when a finger, after going down, moves far enough and mostly
 * sideways.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.view.MotionEvent

class LockingDrawerLayoutUnlocker internal constructor(private val mDrawerLayout: LockingDrawerLayout?) {

    /**
     * Start point of the current gesture, set on ACTION_DOWN and read on each ACTION_MOVE.
     */
    private var mFingerDownX: Int = 0
    private var mFingerDownY: Int = 0

    companion object {
        private const val TAG = "LockingDrawerLayoutUnlocker"
        private const val UNLOCK_TRESHOLD = 20
        private const val Y_COORDINATE_MULTIPLIER = 4
    }

    fun onTouchEvent(event: MotionEvent) {
        if (mDrawerLayout == null) {
            return
        }
        val action = event.action

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val xDistanceOfTheFinger = Math.abs(event.x - mFingerDownX).toInt()
                // unlock only when the finger moved mostly horizontally and far enough
                val yDistanceOfTheFinger = Math.abs(event.y - mFingerDownY).toInt()
                // For example, a move of 40 px across and 8 px down passes the ratio test because
                // 40 > 4 × 8 = 32, and it unlocks if 40 px is at least 20 dp as converted by
                // RoundMenuRenderer.dp2p.
                if (xDistanceOfTheFinger > Y_COORDINATE_MULTIPLIER * yDistanceOfTheFinger && xDistanceOfTheFinger >= RoundMenuRenderer.dp2p(
                        UNLOCK_TRESHOLD.toFloat(),
                        mDrawerLayout.context
                    )
                ) {
                    mDrawerLayout.unlock()
                }
            }

            MotionEvent.ACTION_DOWN -> {
                mFingerDownX = event.x.toInt()
                mFingerDownY = event.y.toInt()
            }

            else -> return
        }
    }
}
