/*
 * Gson serializer that writes an r constant as one JSON string made of its name and code. For
 * example, NO_FILL becomes "NO_FILL (3)".
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class q implements JsonSerializer {
  public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
    // Any value that is not an r throws ClassCastException here.
    r error = (r) obj;
    return new JsonPrimitive(error.name() + " (" + error.a() + ")");
  }
}
