/*
 * Moves the gallery image on each frame of a swipe animation. The image layout's translationX is
 * set to the animated int, and its rotation to value / width × 90 degrees. Example: with width
 * 1000 and value -500 the rotation is -45; at the full width it reaches ±90. The item view's own
 * translation is reset to 0 on every frame. Both kinds apply the same values and differ only in
 * the order of the two setters.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.ValueAnimator;

import hu.gallaren.idokepv3.databinding.GalleryCardBinding;

public final class SwipeAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final LikedGalleryViewHolder holder;

    public SwipeAnimationUpdateListener(LikedGalleryViewHolder holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte kind = this.kind;
        LikedGalleryViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                float width = holder.itemView.getWidth();
                // The animated value is read as an Integer, which matches the ValueAnimator.ofInt
                // animators in SwipeClickListener.
                float rotation = ((Integer) animation.getAnimatedValue()).intValue() / width * 90.0f;
                holder.itemView.setTranslationX(0.0f);
                GalleryCardBinding itemBinding = holder.binding;
                itemBinding.galleryImageLayout.setTranslationX(((Integer) animation.getAnimatedValue()).intValue());
                itemBinding.galleryImageLayout.setRotation(rotation);
                return;
            }
            default: {
                float width = holder.itemView.getWidth();
                float rotation = ((Integer) animation.getAnimatedValue()).intValue() / width * 90.0f;
                holder.itemView.setTranslationX(0.0f);
                GalleryCardBinding itemBinding = holder.binding;
                itemBinding.galleryImageLayout.setRotation(rotation);
                itemBinding.galleryImageLayout.setTranslationX(((Integer) animation.getAnimatedValue()).intValue());
                return;
            }
        }
    }
}
