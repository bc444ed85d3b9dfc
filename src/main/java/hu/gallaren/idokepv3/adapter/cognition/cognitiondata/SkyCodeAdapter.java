/*
 * Supplies list rows for picking a sky code, one per SkyCode constant except the first. Rows are
 * inflated once, wrapped in a CognitionDataViewHolder stored as the view's tag, and reused through
 * convertView. Which icon set is shown comes from a night-mode flag read once in the constructor.
 */
package hu.gallaren.idokepv3.adapter.cognition.cognitiondata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.gestures.e1;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.measurement.internal.x;

import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.maps.BitmapCache;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SkyCodeAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime; a settings change after construction is not picked up.
     */
    public final boolean nightMode;

    public SkyCodeAdapter(FragmentActivity activity, x settingsManager) {
        this.inflater = LayoutInflater.from(activity);
        try {
            // runBlocking holds the calling thread until the coroutine returns its Boolean result.
            nightMode = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new e1(settingsManager, null, (byte) 6));
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, so construction fails instead of
            // leaving the flag unset.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getCount() {
        // The first constant is skipped: with ten constants, nine rows are listed.
        return SkyCode.values().length - 1;
    }

    @Override
    public final Object getItem(int position) {
        // Positions are shifted by one, so row 0 shows values()[1].
        return SkyCode.values()[position + 1];
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the shown constant's ordinal, e.g. row 0 gets id 1.
        return position + 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row needs inflating and child lookup; a recycled one already carries its
        // holder in its tag.
        if (convertView == null) {
            View itemView = inflater.inflate(LayoutResources.item_card_cognition_skycode, parent, false);
            int viewId = ResourceIds.img_item_cognition_skyimage;
            ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, viewId);
            // Each required child is checked in turn. If one is missing, the adapter throws with a
            // message that names that id.
            if (iconView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(viewId)));
            }
            viewId = ResourceIds.txt_item_cognition_skyimage_description;
            TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, viewId);
            if (descriptionView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(viewId)));
            }
            viewId = ResourceIds.txt_item_cognition_skyname;
            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, viewId);
            if (nameView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(viewId)));
            }
            View root = (LinearLayout) itemView;
            BitmapCache newBinding = new BitmapCache((LinearLayout) root, iconView, descriptionView, nameView, (byte) 25, false);
            // The tag lets later calls reach the child views without searching again.
            root.setTag(new CognitionDataViewHolder(newBinding));
            convertView = root;
        }
        // Assumes convertView came from this method, since any other view lacks this tag.
        BitmapCache binding = ((CognitionDataViewHolder) convertView.getTag()).binding;
        ((TextView) binding.nameView).setText(SkyCode.values()[position + 1].getTitle());
        // Night mode picks each constant's alternate icon; otherwise its regular icon is used.
        if (nightMode) {
            ((ImageView) binding.iconView).setImageResource(SkyCode.values()[position + 1].getAltIconRes());
        } else {
            ((ImageView) binding.iconView).setImageResource(SkyCode.values()[position + 1].getIconRes());
        }
        ((TextView) binding.descriptionView).setText(SkyCode.values()[position + 1].getDescription());
        return convertView;
    }

}
