package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.TextView;

// ==========================================
// ItemResizableWidgetContentBinding
// ==========================================
public final class ItemResizableWidgetContentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the item_resizable_widget_content layout: one row of the widget content dialog, whose root is
     * its text.
     */
    public final TextView rootView;
    public final TextView text;

    public ItemResizableWidgetContentBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override public View getRoot() { return rootView; }
}
