/*
 * Adds nothing to INBaseFragment beyond an empty title string.
 */
package hu.gallaren.idokep2.fragment;

import android.content.Context;

public class MapPlaceHolderFragment extends INBaseFragment {

    @Override
    public final String getTitle(Context context) {
        return "";
    }
}
