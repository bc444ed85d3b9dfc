/*
 * Opens or closes a details layout on click, using the clicked view's tag as its state. When the
 * tag is collapsed, it measures the layout's full height and animates from 0 up to that height.
 * When the tag is expanded, it animates from the current height down to 0. Both branches set
 * RUNNING first and leave the final state to the end listeners, so clicks during an animation are
 * ignored. The toggle label switches to show_less on expand and is restored from savedLabel on
 * collapse.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.StringResources;

public final class ExpandToggleListener implements View.OnClickListener {
    public final NextDaysCardAdapter owner;
    public final LinearLayout detailsLayout;
    public final TextView toggleText;
    public final ImageView toggleArrow;
    /**
     * Holds the label shown before expanding. It is set only in the expand branch and written back
     * on collapse.
     */
    public String savedLabel;

    public ExpandToggleListener(NextDaysCardAdapter owner, LinearLayout detailsLayout, TextView toggleText, ImageView toggleArrow) {
        this.owner = owner;
        this.detailsLayout = detailsLayout;
        this.toggleText = toggleText;
        this.toggleArrow = toggleArrow;
    }

    @Override
    public final void onClick(View v) {
        ExpandState state = ExpandState.COLLAPSED;
        LinearLayout detailsLayout = this.detailsLayout;
        TextView toggleText = this.toggleText;
        ImageView toggleArrow = this.toggleArrow;
        // Tags are compared by reference, which is reliable for enum constants. A null tag matches
        // neither branch, so the click does nothing.
        if (v.getTag() == state) {
            v.setTag(ExpandState.RUNNING);
            detailsLayout.setVisibility(View.VISIBLE);
            toggleArrow.setImageResource(DrawableResources.ic_arrow_up);
            // The width is fixed to the owner's cardWidth and the height left UNSPECIFIED, so
            // getMeasuredHeight returns the layout's full natural height at that width.
            detailsLayout.measure(View.MeasureSpec.makeMeasureSpec(this.owner.cardWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ValueAnimator detailsValueAnimator = ValueAnimator.ofInt(0, detailsLayout.getMeasuredHeight());
            detailsValueAnimator.addUpdateListener(new androidx.media3.ui.f(detailsLayout, (byte) 4));
            detailsValueAnimator.addListener(new ExpandEndListener(v, (byte) 0));
            detailsValueAnimator.start();

            String allDetailsText = toggleText.getText().toString();
            this.savedLabel = allDetailsText;
            Context context = toggleText.getContext();

            toggleText.setText(context.getString(StringResources.show_less));
        } else if (v.getTag() == ExpandState.EXPANDED) {
            v.setTag(ExpandState.RUNNING);
            toggleArrow.setImageResource(DrawableResources.ic_arrow_forward_blue_light_24dp);
            ValueAnimator detailsValueAnimator = ValueAnimator.ofInt(detailsLayout.getHeight(), 0);
            detailsValueAnimator.addUpdateListener(new androidx.media3.ui.f(detailsLayout, (byte) 4));
            detailsValueAnimator.addListener(new CollapseEndListener(v, detailsLayout, (byte) 0));
            detailsValueAnimator.start();

            toggleText.setText(this.savedLabel);
        }
    }
}
