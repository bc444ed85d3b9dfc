/*
 * When the like swipe animation ends, records the holder's current gallery item as liked. The
 * record is a LikedGalleryItem made from the item's id and ZonedDateTime.now(). A coroutine is
 * then launched on Dispatchers.IO from an f1 built with the delegate's galleryPresenter and that
 * record.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.Animator;

import androidx.compose.foundation.gestures.f1;

import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem;

import java.time.ZonedDateTime;

public final class LikedItemAddListener extends AnimationEndAdapter {
    public final LikedGalleryViewHolder holder;

    public LikedItemAddListener(LikedGalleryViewHolder likedGalleryViewHolder) {
        super((byte) 0);
        this.holder = likedGalleryViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LikedGalleryViewHolder holder = this.holder;
        GalleryItem likedItem = holder.likedItem;
        // The item is read from the holder when the animation ends, not when it was clicked; no
        // item means nothing is launched.
        if (likedItem != null) {
            com.google.android.material.bottomsheet.c galleryPresenter = holder.delegate.galleryPresenter;
            String id = likedItem.getId();
            ZonedDateTime now = ZonedDateTime.now();
            LikedGalleryItem item = new LikedGalleryItem(id, now);
            galleryPresenter.getClass();
            // GlobalScope ties the coroutine to no view or screen lifecycle, so it keeps running
            // after the card goes away.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new f1(galleryPresenter, item, null, (byte) 13));
        }
    }
}
