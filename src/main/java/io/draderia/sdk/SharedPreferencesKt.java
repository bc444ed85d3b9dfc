/*
 * Helpers over Android SharedPreferences: JSON values are written and read through JsonCodec with
 * a reflective Type (KType variants convert first), a string can be fetched or created on first
 * use, and an edit can run with its outcome returned as a value. Errors do not escape these
 * helpers: encoding failures are logged, decoding failures read as null, and edit failures come
 * back as a failure wrapper.
 */
package io.draderia.sdk;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

public abstract class SharedPreferencesKt {
    /**
     * Writes value as JSON under key on the given editor and returns the same editor for chaining;
     * nothing is saved until the caller applies or commits.
     */
    public static final SharedPreferences.Editor putJson(SharedPreferences.Editor editor, String key, Object value, Type type) {
        Object json;
        try {
            json = JsonCodec.INSTANCE.encode(value, type);
        } catch (Throwable e) {
            json = kotlin.ResultKt.createFailure(e);
        }
        Throwable error = json instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) json).exception : null;
        if (error != null) {
            DraderiaLog.INSTANCE.e("SharedPreferences: failed to convert object to JSON", error);
        }
        // If encoding failed, null is passed to putString, which the platform editor treats as
        // removing the key, so a bad value clears the old one instead of keeping it.
        return editor.putString(key, (String) (json instanceof kotlin.Result.Failure ? null : json));
    }

    /**
     * The default is computed only when the key is missing; it is stored with apply, so later
     * reads see it at once while the disk write happens in the background.
     */
    public static final String getOrPutString(SharedPreferences preferences, String key, kotlin.jvm.functions.Function0<String> defaultValue) {
        String string = preferences.getString(key, null);
        if (string == null) {
            String value = defaultValue.invoke();
            SharedPreferences.Editor editor = preferences.edit();
            // If defaultValue returns null, null is written and returned, so the key stays missing
            // and the default is computed again on the next call.
            editor.putString(key, value);
            editor.apply();
            return value;
        }
        return string;
    }

    public static final SharedPreferences.Editor putJsonKType(SharedPreferences.Editor editor, String key, Object value,
            kotlin.reflect.KType type) {
        return putJson(editor, key, value, kotlin.reflect.TypesJVMKt.getJavaType(type));
    }

    public static final Object getJsonKType(SharedPreferences preferences, String key, kotlin.reflect.KType type) {
        return getJson(preferences, key, kotlin.reflect.TypesJVMKt.getJavaType(type));
    }

    /**
     * Returns Unit when the edit was applied; if transform throws, apply is skipped, none of its
     * changes are saved, and a failure wrapper holding the exception is returned.
     */
    public static final Object edit(SharedPreferences preferences, kotlin.jvm.functions.Function1<SharedPreferences.Editor, ?> transform) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            transform.invoke(editor);
            editor.apply();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }

    /**
     * Returns null both when the key is absent and when the stored string cannot be decoded into
     * type.
     */
    public static final Object getJson(SharedPreferences preferences, String key, Type type) {
        try {
            String string = preferences.getString(key, null);
            if (string != null) {
                return JsonCodec.INSTANCE.decode(string, type);
            }
        } catch (Throwable e) {
            // Unreadable values are treated as missing
        }
        return null;
    }
}
