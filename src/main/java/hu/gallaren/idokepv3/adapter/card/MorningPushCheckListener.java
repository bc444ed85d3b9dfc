/*
 * Reacts to the morning push checkbox on the kind 2 CardDelegate card. isChecked is not read, so
 * every change runs the same steps: the promo layout is hidden, the morning push preference is
 * written as true, and a long toast is shown. Push registration is then queued with the
 * application context. delegate.source must be a Context, which holds for kind 2.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.service.PushRegistrationSchedulerKt;

public final class MorningPushCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final com.google.protobuf.j0 binding;
    public final CardDelegate delegate;

    public MorningPushCheckListener(com.google.protobuf.j0 binding, CardDelegate delegate) {
        this.binding = binding;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Hides the promo, turns morning push on and re-registers for push.
        View promoLayout = (LinearLayout) binding.d_2;
        // 8 is View.GONE.
        promoLayout.setVisibility(8);
        // apply() writes the preference asynchronously. It uses the same key and default
        // preferences that createViewHolder reads to decide whether to show the promo.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(promoLayout.getContext()).edit()
                .putBoolean(promoLayout.getResources().getString(StringResources.key_push_morning), true).apply();
        Context context = promoLayout.getContext();
        Context sourceContext = (Context) delegate.source;
        // A duration of 1 is Toast.LENGTH_LONG, and the message text comes from the delegate's
        // context.
        Toast.makeText(context, sourceContext.getString(StringResources.morning_push_enable_info_text), 1).show();
        Context applicationContext = sourceContext.getApplicationContext();
        PushRegistrationSchedulerKt.enqueuePushRegistration(applicationContext);
    }
}
