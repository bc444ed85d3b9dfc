/*
 * View pager whose touch paging can be turned off at runtime; swiping starts enabled in both
 * constructors.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class INViewPager extends ViewPager {

  public boolean swipingEnabled;

  public INViewPager(Context context) {
    super(context);
    swipingEnabled = true;
  }

  public INViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    swipingEnabled = true;
  }

  public void setSwipingEnabled(boolean swipingEnabled) {
    this.swipingEnabled = swipingEnabled;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // When swiping is disabled, both handlers return false without calling the pager, so it
    // neither intercepts touches from its children nor scrolls.
    return swipingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    return swipingEnabled && super.onTouchEvent(event);
  }

}
