/*
 * Adapts a Boolean grant result to onResult: when it is true, the permission name chosen by kind
 * is reported together with TRUE; when it is false nothing is reported. Either way Unit is
 * returned.
 */
package sdk.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {

  /** 0 reports the fine location permission, any other value the phone state permission. */
  public final byte kind;
  public final androidx.compose.ui.text.h0 onResult;

  public PermissionResultCallback(androidx.compose.ui.text.h0 onResult, byte kind) {
    this.kind = kind;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke(Object obj) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    androidx.compose.ui.text.h0 callback = this.onResult;
    // Unboxing throws NullPointerException for null and ClassCastException for an argument that is
    // not a Boolean.
    boolean boolValue = (Boolean) obj;
    switch (kind) {
      case 0:
        if (boolValue) {
          callback.invoke(PermissionNames.ACCESS_FINE_LOCATION, Boolean.TRUE);
        }
        return unit;
      default:
        if (boolValue) {
          callback.invoke(PermissionNames.READ_PHONE_STATE, Boolean.TRUE);
        }
        return unit;
    }
  }
}
