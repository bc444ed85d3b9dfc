package androidx.navigation;

import android.telephony.CellInfo;
import android.telephony.CellInfoNr;

/**
 * Shared helpers: i throws the state error with its message, p and e test and cast a 5G (NR) cell info.
 */
public final class r0 {
    private r0() {
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }

    public static boolean p(CellInfo cellInfo) {
        return cellInfo instanceof CellInfoNr;
    }

    public static CellInfoNr e(CellInfo cellInfo) {
        return (CellInfoNr) cellInfo;
    }
}
