/*
 * Binds one inflated layout whose root is a LinearLayout. bind looks up 21 child views by resource
 * ID in a fixed order, passes them with the root to the constructor, and returns the binding only
 * when every lookup succeeds. The first lookup that returns null ends the chain, and the method
 * throws a NullPointerException naming that view's resource. The constructor only stores its
 * arguments. Callers read views through the public fields and cast them to the widget type they
 * need, and getRoot returns the root as a View.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.view.IdokepLocationView;

/**
 * Every field is typed Object so the same class can hold either the views from bind or the values
 * from the other constructors (in CardCognitionCreatorBinding.2.java: nothing here builds them).
 */
public final class CardCognitionCreatorBinding implements ViewBinding {

    /**
     * The view passed to bind, not looked up; getRoot casts it back to LinearLayout.
     */
    public final Object rootView;
    /**
     * Comment input. Like every field here it is final and set once in the constructor, so binding
     * a new view means calling bind again for a new instance.
     */
    public final Object commentEditText;
    /**
     * Holds the IdokepLocationView found under img_card_cognition_creator_location.
     */
    public final Object locationView;
    public final Object infoButton;
    public final Object itemImage;
    public final Object selectedImage;
    public final Object selectedVideoImage;
    public final Object attachVideoLayout;
    public final Object broadcastLayout;
    public final Object skycodeSelectedLayout;
    public final Object skycodeSelectorLayout;
    public final Object takePictureLayout;
    public final Object mapProgress;
    public final Object videoUploadProgress;
    public final Object attachVideoText;
    public final Object skyimageDescriptionText;
    public final Object skyNameText;
    public final Object observingFromText;
    public final Object videoUploadProgressText;
    public final Object wrapperLayout;
    public final Object keyboardHiderLayout;
    public final Object questionText;

    /**
     * Stores each argument in the field of the same name, and nothing here rejects null. The
     * parameter order differs from the lookup order in bind: keyboardHiderLayout and questionText
     * come at the end. A caller building the binding directly must follow this signature, not the
     * lookup sequence.
     */
    public CardCognitionCreatorBinding(LinearLayout rootView, EditText commentEditText, IdokepLocationView locationView,
            ImageView infoButton, ImageView itemImage, ImageView selectedImage, ImageView selectedVideoImage,
            LinearLayout attachVideoLayout, LinearLayout broadcastLayout, LinearLayout skycodeSelectedLayout,
            LinearLayout skycodeSelectorLayout, LinearLayout takePictureLayout, ProgressBar mapProgress,
            ProgressBar videoUploadProgress, TextView attachVideoText, TextView skyimageDescriptionText,
            TextView skyNameText, TextView observingFromText, TextView videoUploadProgressText,
            RelativeLayout wrapperLayout, LinearLayout keyboardHiderLayout, TextView questionText) {
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.locationView = locationView;
        this.infoButton = infoButton;
        this.itemImage = itemImage;
        this.selectedImage = selectedImage;
        this.selectedVideoImage = selectedVideoImage;
        this.attachVideoLayout = attachVideoLayout;
        this.broadcastLayout = broadcastLayout;
        this.skycodeSelectedLayout = skycodeSelectedLayout;
        this.skycodeSelectorLayout = skycodeSelectorLayout;
        this.takePictureLayout = takePictureLayout;
        this.mapProgress = mapProgress;
        this.videoUploadProgress = videoUploadProgress;
        this.attachVideoText = attachVideoText;
        this.skyimageDescriptionText = skyimageDescriptionText;
        this.skyNameText = skyNameText;
        this.observingFromText = observingFromText;
        this.videoUploadProgressText = videoUploadProgressText;
        this.wrapperLayout = wrapperLayout;
        this.keyboardHiderLayout = keyboardHiderLayout;
        this.questionText = questionText;
    }

    /**
     * Each lookup is nested inside the previous null check, so a later ID is tried only after all
     * earlier views were found. Success returns from the innermost level, and every failure drops
     * out of the chain to the throw at the end.
     */
    public static CardCognitionCreatorBinding bind(View view) {
        // id is set to each ID before its lookup, so it holds the ID that was last tried, which
        // the final exception reports.
        int id = ResourceIds.edit_card_cognition_creator_comment;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null when view is not a ViewGroup. In that case this first lookup fails and
        // the exception names the comment field's ID. The cast assumes an EditText under this ID;
        // any other type fails with ClassCastException instead of the missing-view error.
        EditText commentEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // A null here means no view with that ID exists below the root. Control skips every nested
        // block and reaches the throw with id unchanged.
        if (commentEditText != null) {
            id = ResourceIds.img_card_cognition_creator_location;
            // The layout must place an IdokepLocationView, or a subclass, under this ID for the
            // cast to hold.
            IdokepLocationView locationView = (IdokepLocationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (locationView != null) {
                id = ResourceIds.img_info_button;
                ImageView infoButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (infoButton != null) {
                    id = ResourceIds.img_item_cognition;
                    ImageView itemImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (itemImage != null) {
                        id = ResourceIds.img_selected_cognition;
                        ImageView selectedImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (selectedImage != null) {
                            id = ResourceIds.img_selected_video;
                            ImageView selectedVideoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (selectedVideoImage != null) {
                                id = ResourceIds.layout_attach_video;
                                LinearLayout attachVideoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (attachVideoLayout != null) {
                                    id = ResourceIds.layout_broadcast;
                                    LinearLayout broadcastLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (broadcastLayout != null) {
                                        // keyboardHiderLayout is looked up ninth but passed near
                                        // the end of the constructor call, so lookups and
                                        // arguments must be matched by name, not position.
                                        id = ResourceIds.layout_keyboard_hider;
                                        LinearLayout keyboardHiderLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (keyboardHiderLayout != null) {
                                            id = ResourceIds.layout_skycode_selected;
                                            LinearLayout skycodeSelectedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (skycodeSelectedLayout != null) {
                                                id = ResourceIds.layout_skycode_selector;
                                                LinearLayout skycodeSelectorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (skycodeSelectorLayout != null) {
                                                    id = ResourceIds.layout_take_picture;
                                                    LinearLayout takePictureLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (takePictureLayout != null) {
                                                        id = ResourceIds.progress_card_cognition_creator_map;
                                                        // mapProgress and videoUploadProgress are both
                                                        // ProgressBars and only their IDs tell them apart.
                                                        // Swapping the two IDs would still compile and bind
                                                        // without error.
                                                        ProgressBar mapProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (mapProgress != null) {
                                                            id = ResourceIds.progress_video_upload;
                                                            ProgressBar videoUploadProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (videoUploadProgress != null) {
                                                                id = ResourceIds.txt_attach_video;
                                                                TextView attachVideoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (attachVideoText != null) {
                                                                    // questionText is found sixteenth yet is the last
                                                                    // constructor argument.
                                                                    id = ResourceIds.txt_card_cognition_creator_question;
                                                                    TextView questionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (questionText != null) {
                                                                        id = ResourceIds.txt_item_cognition_skyimage_description;
                                                                        TextView skyimageDescriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (skyimageDescriptionText != null) {
                                                                            id = ResourceIds.txt_item_cognition_skyname;
                                                                            TextView skyNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (skyNameText != null) {
                                                                                id = ResourceIds.txt_observing_from;
                                                                                TextView observingFromText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (observingFromText != null) {
                                                                                    id = ResourceIds.txt_video_upload_progress;
                                                                                    TextView videoUploadProgressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (videoUploadProgressText != null) {
                                                                                        // wrapperLayout is the last lookup and the only
                                                                                        // RelativeLayout; reaching it means the other 20
                                                                                        // views were found.
                                                                                        id = ResourceIds.wrapper_card_cognition_creator_location;
                                                                                        RelativeLayout wrapperLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (wrapperLayout != null) {
                                                                                            // The root is cast to LinearLayout, not looked up. A
                                                                                            // layout with another root type passes every lookup
                                                                                            // and then fails here with ClassCastException.
                                                                                            return new CardCognitionCreatorBinding((LinearLayout) view,
                                                                                                    commentEditText, locationView, infoButton,
                                                                                                    itemImage, selectedImage, selectedVideoImage,
                                                                                                    attachVideoLayout, broadcastLayout,
                                                                                                    skycodeSelectedLayout, skycodeSelectorLayout,
                                                                                                    takePictureLayout, mapProgress,
                                                                                                    videoUploadProgress, attachVideoText,
                                                                                                    skyimageDescriptionText, skyNameText,
                                                                                                    observingFromText, videoUploadProgressText,
                                                                                                    wrapperLayout, keyboardHiderLayout, questionText);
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
                }
            }
        }

        // Reached only after a failed lookup. Example: if the comment field and location view are
        // found but the info button is not, id was last set to img_info_button and the message
        // carries that resource's name. getResourceName throws Resources.NotFoundException if the
        // ID is not in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // The cast succeeds for every binding made by the constructor shown, since its root
        // parameter is a LinearLayout; the result is returned as a plain View.
        return (LinearLayout) this.rootView;
    }

}
