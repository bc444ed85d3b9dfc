package hu.gallaren.idokepv3.adapter.card;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;
import hu.gallaren.idokepv3.databinding.ItemBinding;

/**
 * Both click listeners are attached once in the constructor. They read likedItem at click time, so
 * rebinding only needs to set likedItem.
 */
public final class LikedGalleryViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final GalleryCardDelegate delegate;
    public GalleryItem likedItem;

    public LikedGalleryViewHolder(GalleryCardDelegate galleryCardDelegate, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.delegate = galleryCardDelegate;
        this.binding = itemBinding;
        itemBinding.removeButton.setOnClickListener(new SwipeClickListener(this, (byte) 0));
        itemBinding.addButton.setOnClickListener(new SwipeClickListener(this, (byte) 1));
    }
}
