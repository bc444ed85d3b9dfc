package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.app.s0;
import androidx.core.view.l0;
import androidx.core.view.t0;

import com.google.android.exoplayer2.upstream.a0;
import com.google.android.material.k;
import com.google.android.material.l;

import hu.gallaren.idokepv3.MenuResources;

import java.util.WeakHashMap;

public final class IdokepBottomNavigationView extends com.google.android.material.bottomnavigation.f {

  public IdokepBottomNavigationView(Context context) {
    this(context, null);
  }

  public IdokepBottomNavigationView(Context context, AttributeSet attrs) {
    // The same default style attribute and resource are passed here and to the attribute read
    // below, so both see the same defaults.
    super(context, attrs, com.google.android.material.b.bottomNavigationStyle, k.Widget_Design_BottomNavigationView);
    Context viewContext = getContext();
    int defStyleAttr = com.google.android.material.b.bottomNavigationStyle;
    int defStyleRes = k.Widget_Design_BottomNavigationView;
    int[] styleable = l.BottomNavigationView;
    s0 attributes = com.google.android.material.internal.j.e(viewContext, attrs, styleable, defStyleAttr, defStyleRes);
    TypedArray typedArray = (TypedArray) attributes.c;
    // Horizontal item translation is on when the attribute is absent.
    setItemHorizontalTranslationEnabled(typedArray.getBoolean(l.BottomNavigationView_itemHorizontalTranslationEnabled, true));
    // minHeight is applied only when set; otherwise the existing minimum height stays.
    if (typedArray.hasValue(l.BottomNavigationView_android_minHeight)) {
      setMinimumHeight(typedArray.getDimensionPixelSize(l.BottomNavigationView_android_minHeight, 0));
    }
    attributes.P();
    com.google.android.material.bottomnavigation.c insetsListener = new com.google.android.material.bottomnavigation.c();
    int paddingStart = getPaddingStart();
    int paddingTop = getPaddingTop();
    int paddingEnd = getPaddingEnd();
    int paddingBottom = getPaddingBottom();
    // This holds the padding as it was before any insets are applied.
    a0 initialPadding = new a0();
    initialPadding.b = paddingStart;
    initialPadding.c = paddingTop;
    initialPadding.d = paddingEnd;
    initialPadding.e = paddingBottom;
    com.google.android.material.bottomsheet.c applyInsetsListener = new com.google.android.material.bottomsheet.c(insetsListener, initialPadding);
    WeakHashMap weakHashMap = t0.a;
    l0.c(this, applyInsetsListener);
    // requestApplyInsets is called directly only when already attached. Otherwise an attach-state
    // listener is added.
    if (isAttachedToWindow()) {
      requestApplyInsets();
    } else {
      addOnAttachStateChangeListener(new com.google.android.material.internal.k());
    }
    if (org.greenrobot.eventbus.g.W()) {
      a(MenuResources.menu_dashboard_tablet);
    } else {
      a(MenuResources.menu_dashboard_bottom);
    }
  }

}
