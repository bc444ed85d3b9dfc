package kotlinx.serialization.builtins;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The SDK's small item formatters for joinToString, chosen by kind: 9 quotes a label for a
 * JavaScript array, 10 writes a byte as two hex digits, 12 stands a "?" placeholder for a value.
 */
public final class a implements Function1 {
    public final int kind;

    public a(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 9:
                return org.json.JSONObject.quote(((String) item).toLowerCase(Locale.ROOT));
            case 10:
                return String.format("%02x", (Byte) item);
            default:
                return "?";
        }
    }
}
