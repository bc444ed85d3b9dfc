/*
 * Holds a RelativeLayout root, a ProgressImageView and three text views, plus a byte variant
 * chosen by the caller at construction; getRoot consults the variant, yet each branch returns the
 * same rootLayout.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.gallaren.idokepv3.view.ProgressImageView;

// ==========================================
// ProgressImageBinding
// ==========================================
public final class ProgressImageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set once in the constructor; any value other than 0 reaches the default branch of getRoot.
     */
    public final byte variant;
    public final RelativeLayout rootLayout;
    public final ProgressImageView progressImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * variant comes last in the parameter list although it is the first field assigned, so callers
     * pass the views first, in declared order.
     */
    public ProgressImageBinding(RelativeLayout rootLayout, ProgressImageView progressImage, TextView primaryText, TextView secondaryText, TextView tertiaryText, byte variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.progressImage = progressImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override public View getRoot() {
        // Every layout variant shares the same root view
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
