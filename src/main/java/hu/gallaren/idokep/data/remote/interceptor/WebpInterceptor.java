/*
 * Adds webp=1 to the query string of every request it sees and proceeds with the rebuilt request;
 * only the URL changes.
 */
package hu.gallaren.idokep.data.remote.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class WebpInterceptor implements Interceptor {
   private static final WebpInterceptorCompanion Companion = new WebpInterceptorCompanion();

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      HttpUrl.Builder urlBuilder = request.url().newBuilder();
      // The parameter is appended, not replaced, so a URL that already has webp ends up with two
      // values.
      urlBuilder.addQueryParameter("webp", "1");
      request = request.newBuilder().url(urlBuilder.build()).build();
      return chain.proceed(request);
   }
}
