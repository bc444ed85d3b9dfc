/*
 * Holds a gallery card's binding and the delegate it acts for. It wires the dislike button to
 * SwipeClickListener kind 0 and the like button to kind 1; both animate the card and then work
 * through the delegate.
 */
package hu.gallaren.idokepv3.adapter.card;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;
import hu.gallaren.idokepv3.databinding.GalleryCardBinding;

public final class LikedGalleryViewHolder extends RecyclerView.ViewHolder {
    public final GalleryCardBinding binding;
    public final GalleryCardDelegate delegate;
    /**
     * The item currently shown on the card. While it is null, the end-of-animation listeners do
     * nothing.
     */
    public GalleryItem likedItem;

    public LikedGalleryViewHolder(GalleryCardDelegate galleryCardDelegate, GalleryCardBinding itemBinding) {
        super(itemBinding.rootView);
        this.delegate = galleryCardDelegate;
        this.binding = itemBinding;
        itemBinding.dislikeButton.setOnClickListener(new SwipeClickListener(this, (byte) 0));
        itemBinding.likeButton.setOnClickListener(new SwipeClickListener(this, (byte) 1));
    }
}
