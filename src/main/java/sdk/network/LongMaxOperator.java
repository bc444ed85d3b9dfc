/*
 * Long operator that returns the larger operand; max(3, 7) gives 7.
 */
package sdk.network;

import java.util.function.LongBinaryOperator;

public final class LongMaxOperator implements LongBinaryOperator {
  @Override
  public final long applyAsLong(long a, long b) {
    return java.lang.Math.max(a, b);
  }
}
