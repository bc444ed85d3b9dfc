/*
 * Shows a gallery card in a RecyclerView, with a front image and a rear image. The constructor
 * gets the database and repository from the Hilt application component. createViewHolder inflates
 * the card layout and binds its child views. bindCard fills both images from the Gallery domain
 * held in domainStore, and uses the Weather domain to decide whether the card is enabled and how
 * tall it is. onCardAttached and onCardDetached start and stop the pulsing swipe hints. The
 * GalleryItem stored as the front image's tag is what onClick and onLongClick act on.
 */
package hu.gallaren.idokepv3.adapter.card;

import dramerex.ob;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase;
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery;
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem;
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.AnimationIds;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.card.gallery.GalleryCardEntryPoint;
import hu.gallaren.idokepv3.databinding.GalleryCardBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.ShowImageViewerDialogEvent;
import hu.gallaren.idokepv3.view.ProgressImageView;
import org.greenrobot.eventbus.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GalleryCardDelegate extends BaseCardPresenter implements View.OnClickListener, View.OnLongClickListener {
    public final com.google.android.material.bottomsheet.c galleryPresenter;

    /**
     * Read once from the gallery_tutorial preference (0 if unset) when the delegate is
     * constructed, so a later change to the preference is only seen by a new delegate; bindCard
     * turns it into the swipe-hint alpha.
     */
    public final int galleryTutorial = IdokepPreferences.INSTANCE.mPrefs.getInt("gallery_tutorial", 0);

    public final LikedGalleryRepository likedGalleryRepository;

    public GalleryCardDelegate(DomainStore domainStore) {
        super(12, domainStore);

        // Dependencies come through the Hilt entry point on IdokepApplication.instance instead of
        // constructor injection, so that instance must already be set when this delegate is
        // created.
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, GalleryCardEntryPoint.class);
        IdokepRoomDatabase database = (IdokepRoomDatabase) component.databaseProvider.get();
        LikedGalleryDao likedGalleryDao = database.getLikedGalleryDao();
        // galleryPresenter is built by hand here from the liked-gallery DAO, a new mapper instance
        // and a new remote instance, while the repository below comes ready-made from the
        // component.
        com.google.android.play.core.hsdp.service.q entityMapper = new com.google.android.play.core.hsdp.service.q();
        com.google.android.gms.measurement.internal.x localDataSource = new com.google.android.gms.measurement.internal.x(likedGalleryDao, entityMapper, (byte) 21);
        com.google.android.material.bottomnavigation.c remoteDataSource = new com.google.android.material.bottomnavigation.c();
        galleryPresenter = new com.google.android.material.bottomsheet.c(localDataSource, remoteDataSource, (byte) 21);
        likedGalleryRepository = component.likedGalleryRepository();
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        // Puts the holder into its error state: only errorText is shown, and the front image
        // layout and rear title are hidden; unlike bindCard it writes no item data.
        LikedGalleryViewHolder viewHolder = (LikedGalleryViewHolder) holder;
        viewHolder.binding.galleryImageLayout.setVisibility(View.GONE);
        viewHolder.binding.titleRearText.setVisibility(View.GONE);
        viewHolder.binding.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        // Nothing to do here...
    }

    @Override
    public final List getDomainClasses() {
        // bindCard reads exactly these two keys from domainStore.domains.
        List domainClasses = new ArrayList<Class>();
        domainClasses.add(Gallery.class);
        domainClasses.add(Weather.class);
        return domainClasses;
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        LikedGalleryViewHolder viewHolder = (LikedGalleryViewHolder) holder;

        HashMap domains = domainStore.domains;
        // Both lookups are keyed by class. A missing Weather entry leaves the card enabled, but
        // galleryDomain is dereferenced below without a check, so a Gallery entry must be present.
        Gallery galleryDomain = (Gallery) domains.get(Gallery.class);
        Weather weatherDomain = (Weather) domains.get(Weather.class);

        boolean isEnabled = true;
        if (weatherDomain != null) {
            isEnabled = weatherDomain.enabledContents.galleryEnabled;
        }
        setCardVisible(viewHolder, isEnabled);

        if (isEnabled) {
            View itemView = viewHolder.itemView;

            // Only the height is changed: it is the x of the returned Point scaled by 0.824, and
            // halved as well when isLandscape is true. For x = 1080 that gives (int) 889.92 = 889,
            // or (int) 444.96 = 444 when halved.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            boolean isLandscape = g.W();
            Point screenX = androidx.versionedparcelable.a.o(context);
            float DIMENSION_MODIFIER = 0.824f;
            if (isLandscape) {
                layoutParams.height = (int) (screenX.x * 0.5f * DIMENSION_MODIFIER);
            } else {
                layoutParams.height = (int) (screenX.x * DIMENSION_MODIFIER);
            }
            itemView.setLayoutParams(layoutParams);
        }

        // Every translation and rotation is zeroed and the like/dislike overlay is cleared on each
        // bind, because a recycled holder may still carry the offsets left by an earlier swipe.
        viewHolder.itemView.setTranslationX(0f);

        viewHolder.binding.likeDislikeImage.setImageBitmap(null);
        viewHolder.binding.rootView.setTranslationX(0);
        viewHolder.binding.galleryImageLayout.setRotation(0f);
        viewHolder.binding.galleryImageLayout.setTranslationX(0);

        List<GalleryItem> items = galleryDomain.getItems();

        // The front card always shows the first item; with an empty list both image layouts are
        // hidden, errorText is shown and likedItem is cleared to null.
        if (items.isEmpty()) {
            viewHolder.binding.galleryImageLayout.setVisibility(View.GONE);
            viewHolder.binding.galleryImageRearLayout.setVisibility(View.GONE);
            viewHolder.binding.errorText.setVisibility(View.VISIBLE);
            viewHolder.likedItem = null;
        } else {
            viewHolder.binding.galleryImageLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.galleryImageRearLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.errorText.setVisibility(View.GONE);
            viewHolder.binding.likeCountText.setText(Integer.toString(items.get(0).getLikeNumber()));
            viewHolder.binding.senderNameText.setText(items.get(0).getUser());
            viewHolder.binding.titleText.setText(items.get(0).getTitle());
            viewHolder.binding.cardImage.setImageURI(items.get(0).getPath());
            // Uses the item view's last measured size, which is 0x0 before its first measure pass.
            viewHolder.binding.cardImage.targetSize = new Point(viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());

            // The item is stored as the tag because the click and long-click listeners are shared
            // by every card on this delegate, and the tag is how they recover which GalleryItem
            // was tapped.
            viewHolder.binding.cardImage.setTag(items.get(0));
            viewHolder.binding.cardImage.setOnClickListener(this);
            viewHolder.binding.cardImage.setOnLongClickListener(this);

            viewHolder.likedItem = items.get(0);
        }

        // A second item fills the rear card
        if (items.size() > 1) {
            viewHolder.binding.galleryImageRearLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.errorText.setVisibility(View.GONE);

            viewHolder.binding.senderNameRearText.setText(items.get(1).getUser());
            viewHolder.binding.titleRearText.setText(items.get(1).getTitle());
            viewHolder.binding.cardImageRear.targetSize = new Point(viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
            viewHolder.binding.cardImageRear.setImageURI(items.get(1).getPath());
            viewHolder.binding.likeCountRearText.setText(Integer.toString(items.get(1).getLikeNumber()));
        } else {
            viewHolder.binding.errorText.setVisibility(View.VISIBLE);
            viewHolder.binding.galleryImageRearLayout.setVisibility(View.GONE);
        }

        // The hints fade as the tutorial counter grows: 0 gives alpha 1, 20 gives 0.5, and 40 or
        // more is capped by Math.min to 0.
        float alpha = 1 - (Math.min(1f, (float)galleryTutorial / 40f));

        viewHolder.binding.swipeRightImage.setAlpha(alpha);
        viewHolder.binding.swipeLeftImage.setAlpha(alpha);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each lookup first stores its ID in id, so when any findChildViewById returns null the
        // nesting falls through with id still naming that view, and the exception at the end
        // reports its resource name.
        View itemView = inflater.inflate(LayoutResources.card_gallery, parent, false);
        int id = ResourceIds.btn_gallery_dislike;
        LinearLayout galleryDislike = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
        if (galleryDislike != null) {
            id = ResourceIds.btn_gallery_like;
            LinearLayout galleryLike = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
            if (galleryLike != null) {
                id = ResourceIds.divider;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                if (divider != null) {
                    id = ResourceIds.img_card_gallery;
                    ProgressImageView galleryImage = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                    if (galleryImage != null) {
                        id = ResourceIds.img_card_gallery_rear;
                        ProgressImageView galleryImageRear = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                        if (galleryImageRear != null) {
                            id = ResourceIds.img_gallery_like_dislike;
                            ImageView likeDislikeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                            if (likeDislikeImage != null) {
                                id = ResourceIds.img_swipe_left;
                                ImageView swipeLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                if (swipeLeft != null) {
                                    id = ResourceIds.img_swipe_right;
                                    ImageView swipeRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                    if (swipeRight != null) {
                                        id = ResourceIds.layout_gallery_image;
                                        LinearLayout galleryImageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                        if (galleryImageLayout != null) {
                                            id = ResourceIds.layout_gallery_image_rear;
                                            LinearLayout galleryImageRearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                            if (galleryImageRearLayout != null) {
                                                id = ResourceIds.txt_error_gallery;
                                                TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                if (errorText != null) {
                                                    id = ResourceIds.txt_gallery_item_title;
                                                    TextView galleryItemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                    if (galleryItemTitle != null) {
                                                        id = ResourceIds.txt_gallery_item_title_rear;
                                                        TextView galleryItemTitleRear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                        if (galleryItemTitleRear != null) {
                                                            id = ResourceIds.txt_like_count;
                                                            TextView likeCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                            if (likeCount != null) {
                                                                id = ResourceIds.txt_like_count_rear;
                                                                TextView likeCountRear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                                if (likeCountRear != null) {
                                                                    id = ResourceIds.txt_sender_name;
                                                                    TextView senderName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                                    if (senderName != null) {
                                                                        id = ResourceIds.txt_sender_name_rear;
                                                                        TextView senderNameRear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                                        if (senderNameRear != null) {
                                                                            id = ResourceIds.txt_title_gallery;
                                                                            TextView titleGallery = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, id);
                                                                            if (titleGallery != null) {
                                                                                // The root is cast to CardView, so the top-level
                                                                                // element of card_gallery must be one.
                                                                                GalleryCardBinding binding = new GalleryCardBinding((CardView) itemView, galleryDislike, galleryLike, divider, galleryImage, galleryImageRear, likeDislikeImage, swipeLeft, swipeRight, galleryImageLayout, galleryImageRearLayout, errorText, galleryItemTitle, galleryItemTitleRear, likeCount, likeCountRear, senderName, senderNameRear);
                                                                                LikedGalleryViewHolder viewHolder = new LikedGalleryViewHolder(this, binding);

                                                                                // Crop scaling is set once per holder here, not on
                                                                                // every bind.
                                                                                viewHolder.binding.cardImageRear.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                                                viewHolder.binding.cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                                                                return viewHolder;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into a
        // readable name for the message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
        // Show like/dislike tutorial
        LikedGalleryViewHolder viewHolder = (LikedGalleryViewHolder) holder;
        // Each swipe hint gets its own loaded Animation instance and pulses while the card is
        // attached; onCardDetached clears both, so the pulse stops when the card leaves the
        // window.
        viewHolder.binding.swipeRightImage.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), hu.gallaren.idokepv3.R.anim.pulse_anim));
        viewHolder.binding.swipeLeftImage.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), hu.gallaren.idokepv3.R.anim.pulse_anim));
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
        LikedGalleryViewHolder viewHolder = (LikedGalleryViewHolder) holder;
        viewHolder.binding.swipeRightImage.clearAnimation();
        viewHolder.binding.swipeLeftImage.clearAnimation();
    }

    @Override
    public final void onClick(View v) {
        // Only views that bindCard gave a GalleryItem tag react. The item's path is posted as a
        // ShowImageViewerDialogEvent on the application event bus for a subscriber to show.
        if (v.getTag() != null) {
            IdokepApplication.getEventBus().post(new ShowImageViewerDialogEvent(((GalleryItem) v.getTag()).getPath()));
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Builds a dialog titled with the item's user and title, with a report button whose
        // listener receives this delegate and the tagged item. The tag is cast and used without a
        // null check, so this relies on bindCard having set it. Returning true consumes the long
        // press, so onClick does not also fire for it.
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(v.getContext(), hu.gallaren.idokepv3.R.style.IdokepAlertDialog);

        GalleryItem item = (GalleryItem) v.getTag();
        builder
            .setNegativeButton(v.getContext().getString(StringResources.report), new ob(this, item, (byte) 3));
        builder.setTitle(item.getUser() + " " + item.getTitle());

        builder.setMessage(StringResources.description_gallery_dialog);
        builder.create().show();

        return true;
    }
}
