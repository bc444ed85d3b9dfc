/*
 * Holds the views of one inflated gallery card; most come in front and rear pairs (photo, photo
 * layout, title, like count, sender name), so code that fills a face has to use that face's set of
 * fields.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import hu.gallaren.idokepv3.view.ProgressImageView;

// ==========================================
// GalleryCardBinding
// ==========================================
public final class GalleryCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the card_gallery layout: the liked-photo card with its front and rear photo, like and dislike
     * buttons and swipe hints.
     */
    public final CardView rootView;
    public final LinearLayout dislikeButton;
    public final LinearLayout likeButton;
    public final View divider;
    /**
     * Both photos are ProgressImageView rather than plain ImageView, so the layout's photo views
     * have to be of that class for the binding to be built.
     */
    public final ProgressImageView cardImage;
    public final ProgressImageView cardImageRear;
    public final ImageView likeDislikeImage;
    public final ImageView swipeLeftImage;
    public final ImageView swipeRightImage;
    public final LinearLayout galleryImageLayout;
    public final LinearLayout galleryImageRearLayout;
    /**
     * The error text is single, unlike the paired fields around it.
     */
    public final TextView errorText;
    public final TextView titleText;
    public final TextView titleRearText;
    public final TextView likeCountText;
    public final TextView likeCountRearText;
    public final TextView senderNameText;
    public final TextView senderNameRearText;

    /**
     * Takes all eighteen views in field order; with seven TextViews, four LinearLayouts and three
     * ImageViews among them, swapping two arguments of one type still compiles but wires the wrong
     * view, for example a title passed where a like count belongs.
     */
    public GalleryCardBinding(CardView rootView, LinearLayout dislikeButton, LinearLayout likeButton, View divider, ProgressImageView cardImage, ProgressImageView cardImageRear, ImageView likeDislikeImage, ImageView swipeLeftImage, ImageView swipeRightImage, LinearLayout galleryImageLayout, LinearLayout galleryImageRearLayout, TextView errorText, TextView titleText, TextView titleRearText, TextView likeCountText, TextView likeCountRearText, TextView senderNameText, TextView senderNameRearText) {
        this.rootView = rootView;
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.divider = divider;
        this.cardImage = cardImage;
        this.cardImageRear = cardImageRear;
        this.likeDislikeImage = likeDislikeImage;
        this.swipeLeftImage = swipeLeftImage;
        this.swipeRightImage = swipeRightImage;
        this.galleryImageLayout = galleryImageLayout;
        this.galleryImageRearLayout = galleryImageRearLayout;
        this.errorText = errorText;
        this.titleText = titleText;
        this.titleRearText = titleRearText;
        this.likeCountText = likeCountText;
        this.likeCountRearText = likeCountRearText;
        this.senderNameText = senderNameText;
        this.senderNameRearText = senderNameRearText;
    }

    /**
     * The root is the CardView itself, so card-level settings such as elevation and corner radius
     * belong to rootView.
     */
    @Override public View getRoot() { return rootView; }
}
