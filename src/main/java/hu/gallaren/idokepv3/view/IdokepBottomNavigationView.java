package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.util.AttributeSet;

import hu.gallaren.idokepv3.MenuResources;

public final class IdokepBottomNavigationView extends com.google.android.material.bottomnavigation.BottomNavigationView {

  public IdokepBottomNavigationView(Context context) {
    this(context, null);
  }

  public IdokepBottomNavigationView(Context context, AttributeSet attrs) {
    // The library's bottom navigation reads its attributes and applies the window insets; the
    // menu depends on the device kind.
    super(context, attrs);
    if (org.greenrobot.eventbus.g.W()) {
      inflateMenu(MenuResources.menu_dashboard_tablet);
    } else {
      inflateMenu(MenuResources.menu_dashboard_bottom);
    }
  }

}
