/*
 * Sets a User-Agent header that describes the device on every outgoing OkHttp request. The text
 * starts with the kernel version, SDK level, device and model, and Build.PRODUCT and a fixed
 * version text are passed with the builder to x7.o to get the final string. The string is then
 * filtered to printable ASCII before it is attached.
 */
package hu.gallaren.idokep.data.remote.interceptor;

import dramerex.x7;

import android.os.Build;

import com.google.android.play.core.hsdp.service.q;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public final class UserAgentInterceptor implements Interceptor {
   private static final UserAgentInterceptorCompanion Companion = new UserAgentInterceptorCompanion();

   public UserAgentInterceptor(q service) {
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request.Builder requestBuilder = chain.request().newBuilder();
      StringBuilder userAgentBuilder = new StringBuilder("Android(");
      userAgentBuilder.append(System.getProperty("os.version"));
      userAgentBuilder.append("/");
      userAgentBuilder.append(Build.VERSION.SDK_INT);
      userAgentBuilder.append(") Device(");
      userAgentBuilder.append(Build.DEVICE);
      userAgentBuilder.append("/");
      userAgentBuilder.append(Build.MODEL);
      userAgentBuilder.append("/");
      String userAgent = x7.o(Build.PRODUCT, ") AppVersion(458)", userAgentBuilder);

      // Characters outside printable ASCII are replaced with '?'.
      int length = userAgent.length();
      int index = 0;
      // Fast path: if every code point is in 32..126, the loop finishes without making a buffer
      // and the string is used unchanged.
      while (index < length) {
         int codePoint = userAgent.codePointAt(index);
         if (codePoint > 31 && codePoint < 127) {
            index += Character.charCount(codePoint);
            continue;
         }

         // At the first code point outside 32..126, the clean prefix [0, index) is copied and the
         // rest is rewritten one code point at a time. For example, "Pixel é" becomes "Pixel ?",
         // and a surrogate pair counts as one code point, so it yields a single '?'.
         Buffer buffer = new Buffer();
         buffer.writeUtf8(userAgent, 0, index);
         int currentCodePoint;
         for (; index < length; index += Character.charCount(currentCodePoint)) {
            currentCodePoint = userAgent.codePointAt(index);
            buffer.writeUtf8CodePoint(currentCodePoint > 31 && currentCodePoint < 127 ? currentCodePoint : 63);
         }
         userAgent = buffer.readUtf8();
         // The inner loop has already consumed the rest of the string, so the outer scan stops
         // here.
         break;
      }

      // OkHttp rejects header values that contain control or non-ASCII characters, so the
      // filtering above keeps addHeader from throwing.
      return chain.proceed(requestBuilder.addHeader("User-Agent", userAgent).build());
   }
}
