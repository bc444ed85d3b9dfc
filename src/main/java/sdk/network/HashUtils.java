package sdk.network;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Stateless helpers for hashing and normalising identity values. The SHA-256 helper
 * hashes a trimmed, lowercased value, and {@link #normalizeMacAddress(String)} trims
 * and lowercases a MAC/BSSID with Android's privacy-masked placeholder rejected.
 */
public final class HashUtils {

    /**
     * Returns the SHA-256 digest of the input, formatted as a string, when non-null and
     * non-blank, or `null` otherwise. The input is trimmed and lowercased before
     * hashing so case and surrounding whitespace don't affect the digest.
     */
    public static String sha256Hash(String input) {
        try {
            // Null input returns null without touching MessageDigest.
            if (input != null && !kotlin.text.StringsKt.isBlank(input)) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                String trimmed = kotlin.text.StringsKt.trim((CharSequence) input).toString();
                Locale locale = Locale.ROOT;
                locale.getClass();
                // Locale.ROOT keeps lowercasing independent of the device locale, so the same
                // input hashes identically everywhere. For example, "ABC" and "abc" give one
                // digest.
                String lowercased = trimmed.toLowerCase(locale);
                lowercased.getClass();
                byte[] inputBytes = lowercased.getBytes(kotlin.text.Charsets.UTF_8);
                inputBytes.getClass();
                byte[] hash = digest.digest(inputBytes);
                hash.getClass();
                return kotlin.collections.ArraysKt.joinToString(hash, "", "", "", -1, "...", new kotlinx.serialization.builtins.a((byte) 10));
            }
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException propagate unchanged and
            // undeclared instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Normalises a raw MAC/BSSID string to a trimmed, lowercased form.
     *
     * Rejects null/empty values and Android's privacy-masked placeholder since
     * it carries no device-identity value.
     */
    public static String normalizeMacAddress(String value) {
        if (value != null) {
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) value).toString();
            if (trimmed != null) {
                Locale locale = Locale.ROOT;
                locale.getClass();
                String lowercased = trimmed.toLowerCase(locale);
                lowercased.getClass();
                // The check runs on the lowercased form, and both an empty result and the
                // placeholder map to null. Example: "AA:BB:CC:DD:EE:FF" becomes
                // "aa:bb:cc:dd:ee:ff".
                if (lowercased.length() > 0 && !lowercased.equals("02:00:00:00:00:00")) {
                    return lowercased;
                }
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
