/*
 * Starts the swipe animation for a gallery card click. Kind 0 animates from 0 to +width and uses
 * update kind 1. Any other kind animates from 0 to -width and uses update kind 0. Both run for 600
 * ms and save the result in an end listener.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.ValueAnimator;
import android.view.View;

import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;

public final class SwipeClickListener implements View.OnClickListener {
    public final byte kind;
    public final LikedGalleryViewHolder holder;

    public SwipeClickListener(LikedGalleryViewHolder holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        LikedGalleryViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                // The item is captured at click time, so the remove listener uses this item even
                // if the holder is rebound during the 600 ms.
                GalleryItem likedItem = holder.likedItem;
                ValueAnimator animator = ValueAnimator.ofInt(0, holder.itemView.getWidth());
                animator.setDuration(600L);
                animator.addUpdateListener(new SwipeAnimationUpdateListener(holder, (byte) 1));
                animator.addListener(new LikedItemRemoveListener(holder, likedItem));
                animator.start();
                return;
            }
            default: {
                // The add listener reads holder.likedItem only when the animation ends.
                ValueAnimator animator = ValueAnimator.ofInt(0, -holder.itemView.getWidth());
                animator.setDuration(600L);
                animator.addUpdateListener(new SwipeAnimationUpdateListener(holder, (byte) 0));
                animator.addListener(new LikedItemAddListener(holder));
                animator.start();
                return;
            }
        }
    }
}
