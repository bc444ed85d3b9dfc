package hu.gallaren.idokepv3.adapter.card.gallery;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.gms.measurement.internal.x;
import com.google.android.play.core.hsdp.service.q;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase;
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao;
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.adapter.card.LikedGalleryViewHolder;
import hu.gallaren.idokepv3.databinding.GalleryCardBinding;

import java.util.WeakHashMap;


/**
 * Swipe callback for gallery cards: only the card at swipedPosition that holds a liked item can be
 * swiped, and the swipe is drawn on its background card.
 */
public final class GallerySwipeCallback extends ItemTouchHelper.Callback {
    public final com.google.android.material.bottomsheet.c likeSwipeHelper;
    public final LikedGalleryRepository likedGalleryRepository;
    public int swipedPosition;

    public GallerySwipeCallback() {
        // -1 matches no bound card position, so no card is swipeable until a position is assigned.
        swipedPosition = -1;
        // Dependencies come from the application-wide component; the cast assumes that component
        // is the AppComponent.
        GalleryCardBase entryPoint = (GalleryCardBase) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, GalleryCardBase.class);
        ApplicationComponentImpl2 appComponent = (ApplicationComponentImpl2) entryPoint;
        IdokepRoomDatabase database = (IdokepRoomDatabase) appComponent.databaseProvider.get();
        database.getClass();
        LikedGalleryDao service = database.getLikedGalleryDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        q hsdp = new q();
        x wrapper = new x(service, hsdp, (byte) 21);
        com.google.android.material.bottomnavigation.c helper = new com.google.android.material.bottomnavigation.c();
        likeSwipeHelper = new com.google.android.material.bottomsheet.c(wrapper, helper, (byte) 21);
        likedGalleryRepository = appComponent.likedGalleryRepository();
    }

    // Movement flags: left/right swipe only for the current card when it holds an item.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 48 enables both horizontal directions; every other card gets 0 and stays fixed.
        int swipeFlags = viewHolder.getAdapterPosition() == swipedPosition && ((LikedGalleryViewHolder) viewHolder).likedItem != null ? 48 : 0;
        // Repeats the flags in the next byte: 48 | 48 << 8 = 12336.
        return swipeFlags | swipeFlags << 8;
    }

    // Child drawing: raises the dragged card above its siblings, then rotates it and shows the like/dislike indicator while swiping.
    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView view, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The library raises the dragged card above its siblings and moves it with the finger.
        super.onChildDraw(canvas, view, viewHolder, dX, dY, actionState, isCurrentlyActive);

        if (actionState == 1) {
            // Swipe progress as a signed fraction of the card width; 270 px on a 1080 px card
            // gives 0.25, negative when dragging left.
            float swiped = dX / viewHolder.itemView.getWidth();
            // Undoes the translation above so the card stays in place and only the background card
            // moves.
            viewHolder.itemView.setTranslationX(0.0f);

            GalleryCardBinding binding = ((LikedGalleryViewHolder) viewHolder).binding;
            View backgroundCard = binding.galleryImageLayout;
            ImageView indicatorImage = binding.likeDislikeImage;

            // 0.25 progress tilts the background card by 22.5 degrees.
            backgroundCard.setRotation(90.0f * swiped);
            backgroundCard.setTranslationX(dX);

            // Zero or leftward progress shows dislike; rightward shows like.
            indicatorImage.setImageResource((swiped <= 0.0f) ? R.drawable.ic_gallery_dislike : R.drawable.ic_gallery_like);
            // Starts at 0.2 and grows with progress; 0.25 progress gives 0.45.
            indicatorImage.setAlpha(Math.abs(swiped) + 0.2f);

            // With no horizontal offset the indicator just set is cleared, so nothing shows at
            // rest.
            if (swiped == 0.0f) {
                indicatorImage.setImageBitmap(null);
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Only swipes are enabled, so cards are never moved.
        return false;
    }

    // A swipe does what the card's buttons do: towards the start (left) dislikes, towards the end likes;
    // the movement flags are relative (START | END), so the direction is too.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        GalleryCardBinding binding = ((LikedGalleryViewHolder) viewHolder).binding;
        (direction == ItemTouchHelper.START ? binding.dislikeButton : binding.likeButton).performClick();
    }
}
