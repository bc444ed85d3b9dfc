/*
 * Lets a ViewPager's swipe handling be switched off. While swipingEnabled is false, both touch
 * hooks return false without calling ViewPager, so the pager neither intercepts nor consumes
 * touches.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class INViewPager extends ViewPager {

	/**
	 * Swiping starts enabled.
	 */
	private boolean swipingEnabled = true;

	public INViewPager(Context context) {
		super(context);

	}

	public INViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.swipingEnabled) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.swipingEnabled) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	public void setSwipingEnabled(boolean swipingEnabled) {
		this.swipingEnabled = swipingEnabled;
	}

}
