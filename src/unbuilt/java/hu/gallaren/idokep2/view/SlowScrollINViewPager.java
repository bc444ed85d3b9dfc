/*
 * Extends the switchable pager with an adjustable scroll speed and two fading arrow views.
 * installScroller swaps ViewPager's private scroller for a FixedSpeedScroller through reflection,
 * reusing ViewPager's own interpolator, and setScrollFactor then changes its speedFactor. Each
 * touch first passes factor 1.0 to the scroller. A finger down shows the arrows at once, and a
 * finger up starts their fade-out.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import unnamed.FixedSpeedScroller;

public class SlowScrollINViewPager extends INViewPager {

    private FixedSpeedScroller scroller;

    private View firstArrow, secondArrow;

    private Animation fadeOut, fadeIn;

    public SlowScrollINViewPager(final Context context) {
        super(context);
        this.installScroller();
    }

    public SlowScrollINViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.installScroller();
    }

    /**
     * If either reflective field lookup fails, the exception is swallowed and scroller stays null,
     * so setScrollFactor then does nothing.
     */
    private void installScroller() {
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(700);
        // The fade starts 1.5 seconds after it is triggered and lasts 0.7 seconds; fill-after
        // keeps the arrows hidden once it ends.
        fadeOut.setStartOffset(1500);
        fadeOut.setFillAfter(true);

        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setFillBefore(true);
        // A zero duration with fill-before gives full opacity at once and replaces any fade
        // running on the same view.
        fadeIn.setDuration(0);

        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new FixedSpeedScroller(this, getContext(), (Interpolator) sInterpolator.get(null));
            mScroller.set(this, scroller);
        }

        catch (final Exception e) {
        }
    }

    /**
     * Both views must be non-null; their fade-out starts right away.
     */
    public void setArrows(View first, View second) {
        this.firstArrow = first;
        this.secondArrow = second;
        firstArrow.startAnimation(fadeOut);
        secondArrow.startAnimation(fadeOut);
    }

    public final void startArrowAnimation() {
        if (firstArrow != null && secondArrow != null) {
            firstArrow.startAnimation(fadeOut);
            secondArrow.startAnimation(fadeOut);
        }

    }

    public void setScrollFactor(double factor) {
        if (this.scroller != null) {
            this.scroller.speedFactor = factor;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        FixedSpeedScroller.applyFactor(scroller, 1.0);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FixedSpeedScroller.applyFactor(scroller, 1.0);

        if (event.getAction() == MotionEvent.ACTION_DOWN && firstArrow != null && secondArrow != null) {
            firstArrow.startAnimation(fadeIn);
            secondArrow.startAnimation(fadeIn);
        }

        if (event.getAction() == MotionEvent.ACTION_UP && firstArrow != null && secondArrow != null) {
            firstArrow.startAnimation(fadeOut);
            secondArrow.startAnimation(fadeOut);
        }

        return super.onTouchEvent(event);
    }
}
