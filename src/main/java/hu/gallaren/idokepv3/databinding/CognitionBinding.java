/*
 * Binds the views of one inflated layout so callers reach them through typed final fields instead
 * of repeated lookups. The static inflate builds the view tree, looks up each required child by id
 * in a fixed order, and constructs the binding only once every lookup has succeeded; getRoot then
 * hands back the top RelativeLayout.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

// ==========================================
// CognitionBinding
// ==========================================
public final class CognitionBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final TextView sendButton;
    public final ImageView backgroundImage;
    public final RecyclerView recyclerView;

    public CognitionBinding(RelativeLayout rootView, TextView sendButton, ImageView backgroundImage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
    }

    @Override public View getRoot() { return rootView; }

    public static CognitionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout parameters, so the
        // caller must add the returned root itself. The cast at the end assumes the layout's root
        // element is a RelativeLayout; otherwise a ClassCastException follows.
        View view = inflater.inflate(LayoutResources.fragment_cognition, parent, false);

        // id is declared outside the labelled block so that, after any break, it still holds the
        // id whose lookup returned null, and the exception below names exactly that resource.
        int id;
        missingId:
        {
            id = ResourceIds.btn_cognition_send;
            TextView sendButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (sendButton == null) break missingId;

            id = ResourceIds.img_background;
            ImageView backgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) break missingId;

            id = ResourceIds.recycler_view_cognition;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            return new CognitionBinding((RelativeLayout) view, sendButton, backgroundImage, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
