/*
 * Holds an amount in micros, a currency code and a precision level from enum w in final fields.
 * Equality, hashing and the text form each use all three fields.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import dramerex.g8;
import dramerex.x7;

public final class AdValue {
  public final w precisionType;
  public final long valueMicros;
  public final String currencyCode;

  public AdValue(w type, long valueMicros, String currencyCode) {
    // Throws NullPointerException at once on a null precision type. The currency code gets no such
    // check, so a null one fails later in equals or hashCode.
    type.getClass();
    this.precisionType = type;
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  /**
   * Returns true at once for the same reference. Otherwise the precision type is compared by
   * identity, which is enough for an enum constant.
   */
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof AdValue)) {
        return false;
      }

      AdValue otherValue = (AdValue) other;
      if (this.precisionType != otherValue.precisionType ||
              this.valueMicros != otherValue.valueMicros ||
              !this.currencyCode.equals(otherValue.currencyCode)) {
        return false;
      }
    }

    return true;
  }

  public final int hashCode() {
    // The precision hash times 31 goes through x7.b with valueMicros, and the currency code's hash
    // is then added.
    int precisionTypeHash = this.precisionType.hashCode() * 31;
    return this.currencyCode.hashCode() +
            x7.b(precisionTypeHash, 31, this.valueMicros);
  }

  public final String toString() {
    return g8.q(
            new StringBuilder("AdValue(precisionType=")
                    .append(this.precisionType)
                    .append(", valueMicros=")
                    .append(this.valueMicros),
            ", currencyCode=",
            this.currencyCode,
            ")");
  }
}
