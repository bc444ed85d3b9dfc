/*
 * When the dislike swipe animation ends, starts a coroutine that is given the delegate's
 * LikedGalleryRepository and a LikedGalleryItem. That item is built from the id captured at click
 * time and the current time. The holder must still have an item bound, but the id comes from the
 * captured item even if the holder has been rebound since.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.animation.Animator;

import androidx.compose.foundation.gestures.f1;

import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository;

public final class LikedItemRemoveListener extends AnimationEndAdapter {
    public final GalleryItem likedItem;
    public final LikedGalleryViewHolder holder;

    public LikedItemRemoveListener(LikedGalleryViewHolder likedGalleryViewHolder, GalleryItem galleryItem) {
        super((byte) 0);
        this.likedItem = galleryItem;
        this.holder = likedGalleryViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LikedGalleryViewHolder holder = this.holder;
        if (holder.likedItem != null) {
            LikedGalleryRepository likedGalleryRepository = holder.delegate.likedGalleryRepository;
            likedGalleryRepository.getClass();
            // getClass() only checks for null: a captured null item throws NullPointerException
            // even though the holder has an item.
            GalleryItem galleryItem = this.likedItem;
            galleryItem.getClass();
            f1 deleteTask = new f1(likedGalleryRepository, new hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem(galleryItem.getId(), java.time.ZonedDateTime.now()), null, (byte) 12);
            // GlobalScope with EmptyCoroutineContext runs on Dispatchers.Default, with no
            // lifecycle tie to the card.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) deleteTask);
        }
    }
}
