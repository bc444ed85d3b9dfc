/*
 * Fills one sent-observation card from a Cognition: time, temperature, sky icon, photo, comment
 * and map pin. Each optional part is shown or hidden in its own branch on every bind, so a
 * recycled holder never keeps the previous item's state. Links in the comment are swapped for
 * spans that hand clicks to the dashboard activity taken from the row's context.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.view.IdokepLocationView;

public final class CognitionSentCardBinder implements CognitionItemBinder {
    /**
     * Read afresh on every bind; nothing derived from it is cached.
     */
    public final Cognition cognitionData;

    public CognitionSentCardBinder(Cognition cognition) {
        this.cognitionData = cognition;
    }

    @Override
    public final CognitionItemType getViewType() {
        return CognitionItemType.SENT;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Context context) {
        // The holder must be a LocationViewHolder; any other holder type throws ClassCastException
        // here.
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        Cognition data = this.cognitionData;

        TextView timeText = (TextView) viewHolder.binding.g;
        TextView tempText = (TextView) viewHolder.binding.f_2;
        TextView comment = (TextView) viewHolder.binding.c;
        ImageView imageView = (ImageView) viewHolder.binding.d;
        ImageView skyImageView = (ImageView) viewHolder.binding.e;
        IdokepLocationView locationView = (IdokepLocationView) viewHolder.binding.b;

        timeText.setText(data.getTimeText());

        String comment1 = data.getComment();
        String image = data.getRemoteImagePath();
        // Null when the temperature is missing; otherwise the integer is formatted into a resource
        // string, e.g. 12 becomes the argument "12".
        String tempString = data.getTemperature() != null ? context.getString(StringResources.text_temperature_with_suffix, Integer.toString(data.getTemperature())) : null;

        SkyCode skyCode = data.getSkyImage();
        // INVISIBLE rather than GONE, so the icon's space stays reserved and the layout does not
        // shift.
        if (skyCode == null) {
            skyImageView.setVisibility(View.INVISIBLE);
        } else {
            skyImageView.setVisibility(View.VISIBLE);
            skyImageView.setImageResource(SkyCodes.getIconRes(skyCode.getCode()));
        }

        if (tempString == null) {
            tempText.setVisibility(View.INVISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            tempText.setText(tempString);
        }

        // The remote path wins when both exist; the local path is tried only when the remote one
        // is null, and with neither the image leaves the layout (GONE).
        if (image == null) {
            String localImage = data.getLocalImagePath();
            if (localImage != null) {
                imageView.setVisibility(View.VISIBLE);
                org.acra.util.a.o(imageView, localImage, null);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            org.acra.util.a.o(imageView, image, null);
        }

        // An empty string counts as no comment and hides the view.
        if (comment1 != null && !comment1.isEmpty()) {
            comment.setVisibility(View.VISIBLE);
            comment.setText((CharSequence) comment1);

            // Re-wrap URL spans so link clicks are handled by the dashboard activity
            if (comment.getText() instanceof SpannableString) {
                Spannable spannable = (Spannable) comment.getText();
                URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    // The range is read before removal, since a removed span no longer reports its
                    // start or end.
                    int start = spannable.getSpanStart(span);
                    int end = spannable.getSpanEnd(span);
                    spannable.removeSpan(span);
                    // The cast requires the resolved context object to be a DashboardActivity.
                    MyUrlSpan newSpan = new MyUrlSpan(
                        span.getURL(),
                        (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(viewHolder.itemView.getContext()));
                    // Reattached over the same characters, so the visible link text is unchanged.
                    spannable.setSpan(newSpan, start, end, 0);
                }
            }
        } else {
            comment.setVisibility(View.GONE);
        }

        GeoPosition location = data.getLocation();
        if (location == null) {
            // A missing location still sets a pin, at (0, 0), so the view never keeps the previous
            // card's position.
            locationView.setPinPosition(new GeoPosition(0.0f, 0.0f));
        } else {
            locationView.setPinPosition(location);
        }
    }

    /** A link in a sent cognition's comment: opens its URL in the dashboard's web view. */
    public static final class MyUrlSpan extends URLSpan {
        /**
         * Kept for the span's lifetime and used only when the link is clicked.
         */
        public final DashboardActivity activity;

        public MyUrlSpan(String url, DashboardActivity activity) {
            super(url);
            this.activity = activity;
        }

        /**
         * Overrides URLSpan's own click handling, so the link does not go through the default
         * view-URL intent.
         */
        @Override
        public void onClick(View widget) {
            activity.openWebViewUrl(getURL());
        }
    }
}
