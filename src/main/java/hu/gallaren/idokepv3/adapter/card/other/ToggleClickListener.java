/*
 * Click handler for one collapsible section of OtherInfoCard, holding that section's content view
 * and arrow. A COLLAPSED section is expanded through owner.toggleSection. An EXPANDED section is
 * tagged RUNNING, its arrow is set to ic_expand, and its content is animated from its current
 * height to 0. Any other tag, including RUNNING, does nothing.
 */
package hu.gallaren.idokepv3.adapter.card.other;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.f;

import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.adapter.card.CollapseEndListener;

public final class ToggleClickListener implements View.OnClickListener {
    public final View contentView;
    public final ImageView arrowView;
    public final OtherInfoCard owner;

    public ToggleClickListener(OtherInfoCard owner, View contentView, ImageView arrowView) {
        this.owner = owner;
        this.contentView = contentView;
        this.arrowView = arrowView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (clickedView.getTag() == CardState.COLLAPSED) {
            owner.toggleSection(clickedView, contentView, arrowView);
        } else if (clickedView.getTag() == CardState.EXPANDED) {
            clickedView.setTag(CardState.RUNNING);
            arrowView.setImageResource(DrawableResources.ic_expand);

            // Starts from getHeight, the laid-out height, rather than from a fresh measurement.
            ValueAnimator collapseAnimator = ValueAnimator.ofInt(contentView.getHeight(), 0);
            collapseAnimator.addUpdateListener(new f(contentView, (byte) 5));
            collapseAnimator.addListener(new CollapseEndListener(clickedView, contentView, (byte) 1));
            collapseAnimator.start();
        }
    }
}
