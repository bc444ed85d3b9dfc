/*
 * Adds a "lang" query parameter to every outgoing OkHttp request, using the language the settings
 * object reports, then passes the rewritten request down the chain.
 */
package hu.gallaren.idokep.data.remote.interceptor;

import hu.gallaren.idokepv3.databinding.ActivityBinding;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LanguageInterceptor implements Interceptor {
   private static final LanguageInterceptorCompanion Companion = new LanguageInterceptorCompanion();
   public final ActivityBinding appSettings;

   public LanguageInterceptor(ActivityBinding appSettings) {
      this.appSettings = appSettings;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      // The language is read on each call, so a settings change applies from the next request;
      // addQueryParameter appends, so a URL already carrying lang gets a second value.
      request = request.newBuilder().url(request.url().newBuilder().addQueryParameter("lang", this.appSettings.getLanguage()).build()).build();
      return chain.proceed(request);
   }
}
