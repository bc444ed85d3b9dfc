package androidx.media3.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.adapter.card.UpcomingWeatherViewHolder;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.event.ShowInfoDialog;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.fragment.RegisterFragment;

/**
 * The app's click listeners filed under this name, kind selecting the job: 8 the morning push
 * promo toggles its check box, 9 the cognition creator's info button asks for the sky code's info
 * dialog, 10 a billboard advert opens its click-through address, 12 sends the cognition, 13
 * submits the registration form.
 */
public final class i implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public i(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ((CompoundButton) ((UpcomingWeatherViewHolder) target).binding.c).toggle();
                return;
            case 9:
                IdokepApplication.getEventBus().post(new ShowInfoDialog(((CreatorItem) target).skyCode));
                return;
            case 10:
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) target)));
                return;
            case 12:
                ((CognitionFragment) target).submitCognition();
                return;
            default:
                ((RegisterFragment) target).submitForm();
        }
    }
}
