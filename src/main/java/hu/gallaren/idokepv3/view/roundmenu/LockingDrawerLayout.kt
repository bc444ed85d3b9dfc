/*
 * Keeps a DrawerLayout locked open after a full slide by listening to its own drawer events and
 * forwarding each of them to one outside listener.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener

/**
 * [DrawerLayout] that is locked open once it is fully opened. A horizontal swipe
 * or closing it unlocks it again.
 */
class LockingDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : DrawerLayout(context, attrs), DrawerListener {

    /**
     * Holds only the latest listener, so a later add or set replaces the previous one.
     */
    private var mListener: DrawerListener? = null
    private val mUnlocker: LockingDrawerLayoutUnlocker

    init {
        // Calls super because the overridden addDrawerListener only stores the listener in
        // mListener.
        super.addDrawerListener(this)
        // A scrim color of 0 is fully transparent, so the content is not dimmed.
        setScrimColor(0)
        mUnlocker = LockingDrawerLayoutUnlocker(this)
    }

    private fun lock() {
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
    }

    override fun addDrawerListener(listener: DrawerListener) {
        mListener = listener
    }

    /**
     * The drawer is unlocked before the outside listener hears of the close.
     */
    override fun onDrawerClosed(drawerView: View) {
        unlock()
        mListener?.onDrawerClosed(drawerView)
    }

    override fun onDrawerOpened(drawerView: View) {
        if (mListener != null) {
            mListener!!.onDrawerOpened(drawerView)
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // An offset of 1 means the drawer is fully open, and that is when it locks.
        if (slideOffset >= 1) {
            lock()
        }

        if (mListener != null) {
            mListener!!.onDrawerSlide(drawerView, slideOffset)
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
        mListener?.onDrawerStateChanged(newState)
    }

    /**
     * The unlocker sees every touch before DrawerLayout does, so a sideways swipe can unlock the
     * drawer first, and returning true keeps the gesture's events arriving.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        mUnlocker.onTouchEvent(event!!)

        super.onTouchEvent(event)
        return true
    }

    @Deprecated("")
    override fun setDrawerListener(listener: DrawerListener) {
        this.mListener = listener
    }

    fun unlock() {
        setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
