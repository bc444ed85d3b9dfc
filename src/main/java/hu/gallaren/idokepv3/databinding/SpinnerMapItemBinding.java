/*
 * Binds one spinner dropdown row, an icon ImageView and a label TextView under a LinearLayout
 * root. The static inflate creates the row from its layout resource and requires both children,
 * throwing with the missing resource's name otherwise.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

// ==========================================
// SpinnerMapItemBinding
// ==========================================
public final class SpinnerMapItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView labelText;

    public SpinnerMapItemBinding(LinearLayout rootView, ImageView iconImage, TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override public View getRoot() { return rootView; }

    public static SpinnerMapItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller decides where the row is attached and parent only
        // supplies layout parameters; the root must be a LinearLayout for the cast below.
        View view = inflater.inflate(LayoutResources.spinner_dropdown_item_map, parent, false);

        int id;
        missingId:
        {
            // The icon is looked up before the label, so if both are absent the exception names
            // the icon id, because the first failed lookup breaks out with id still holding it.
            id = ResourceIds.img_spinner_map;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break missingId;

            id = ResourceIds.txt_spinner_text;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelText == null) break missingId;

            return new SpinnerMapItemBinding((LinearLayout) view, iconImage, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
