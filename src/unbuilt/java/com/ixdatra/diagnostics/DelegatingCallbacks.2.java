// Piece of com.ixdatra.diagnostics.DelegatingCallbacks (DelegatingCallbacks.java): the callbacks of the R8-merged class that
// nothing in this program registers (an ACRA plugin filter, OkHttp's event-listener and DNS-query factories, the diagnostics
// screen's insets and Cronet's response-started runnable: library internals under R8 names that no file holds). Moved here
// unchanged, with the interfaces they implemented: OnApplyWindowInsetsListener, m, DnsQuery.Factory, EventListener.Factory,
// org.acra.util.b, c1; and io.ipinfo's HTTP log (HttpLoggingInterceptor.Logger), which waits with that SDK.
package com.ixdatra.diagnostics;
import hu.gallaren.idokepv3.settings.SettingsPlaceholder;
import okhttp3.logging.HttpLoggingInterceptor;
import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.r0;
import androidx.preference.m;
import com.ixdatra.DiagnosticsActivityBinding;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.android.AndroidDns;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;
import org.acra.config.d;
import org.chromium.net.impl.b1;
import org.chromium.net.impl.c1;
import org.chromium.net.impl.y0;

   @Override
   public boolean apply(Object plugin) {
      return ((org.acra.plugins.a)plugin).enabled((d)this.target);
   }

   @Override
   public EventListener create(Call call) {
      return _UtilJvmKt.b((EventListener)this.target, call);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return DiagnosticsActivity.applyWindowInsets((DiagnosticsActivityBinding)this.target, view, insets);
   }

   @Override
   public DnsQuery newQuery(Question question) {
      return AndroidDns.b((AndroidDns)this.target, question);
   }

   @Override
   public void run_2() throws IOException {
      byte kind = this.id;
      Object callbackTarget = this.target;
      // Id 9 closes the target. Every other id treats the target as a y0 request.
      switch(kind) {
      case 9:
         ((org.chromium.net.apihelpers.a)callbackTarget).close();
         break;
      default:
         y0 request = (y0)callbackTarget;
         b1 state = request.d;
         // The callback fires only if the flag is exactly 1, and it is atomically moved to 4.
         // Concurrent or repeated runs therefore deliver onResponseStarted at most once.
         if (state.f.compareAndSet(1, 4)) {
            request.a_2.onResponseStarted(state, state.o);
         }
      }

   }
   @Override
   public void log(String message) {
      message.getClass();
      g.n((io.ipinfo.device.network.c)this.target);
   }

