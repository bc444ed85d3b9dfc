/*
 * Shows a dialog with two drag-sortable vertical lists of resizable widget content items, one
 * built from the 1x1 module types and one from the 2x1 module contents, and saves their order to
 * preferences when the positive button is pressed. onCreateDialog inflates the layout and builds
 * the binding, onShow wires the button and fills both lists, and onClick writes each list's
 * positions back and dismisses. onShow and onClick read the binding, so they rely on
 * onCreateDialog having run first.
 */
package hu.gallaren.idokepv3.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.j0;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.dialog.widgetcontents.ResizableWidgetContentAdapter;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.DragItemAdapter;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.DragListView;
import hu.gallaren.idokepv3.widget.resizable.ResizableContentItem;
import hu.gallaren.idokepv3.widget.resizable.ResizableWidgetData;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Module1x1Type;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.Module2x1Content;

import java.util.ArrayList;

public class ResizableWidgetDialog extends DialogFragment implements DialogInterface.OnShowListener, View.OnClickListener {

    /**
     * Set in onCreateDialog; its two list fields are the ones read in onShow and onClick.
     */
    public j0 binding;

    /**
     * Stored in onAttach, which the fragment lifecycle runs before onCreateDialog uses it.
     */
    public Context context;
    /**
     * Null until onShow, because an AlertDialog's buttons exist only once it is shown.
     */
    public Button positiveButton;

    /**
     * Every list entry must be a ResizableContentItem, since the adapter casts each one; dragging
     * is vertical only, matching the layout manager.
     */
    public static void setupListView(DragListView listView, ArrayList itemlist) {
        DragItemAdapter dragItemAdapter = new ResizableWidgetContentAdapter();
        dragItemAdapter.setItemList(itemlist);

        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(dragItemAdapter, true);
        listView.setDragEnabled(true);
        listView.setCanDragHorizontally(false);
        listView.setDragListListener(new DragListenerAdapter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // positiveButton is non-null here because this listener is only attached in onShow.
        if (v.getId() == positiveButton.getId()) {
            // Each item's 1-based position within its own list is stored as its order.
            int order = 0;
            for (Object item : ((DragListView) binding.c).getAdapter().getItemList()) {
                IdokepPreferences.INSTANCE.setResizableWidgetContentOrder(((ResizableContentItem) item).getUniqueId(), ++order);
            }

            // Reset so the second list also starts at 1: with three items per list, both lists
            // store 1, 2, 3, not 4, 5, 6 for the second.
            order = 0;
            for (Object item : ((DragListView) binding.d_2).getAdapter().getItemList()) {
                IdokepPreferences.INSTANCE.setResizableWidgetContentOrder(((ResizableContentItem) item).getUniqueId(), ++order);
            }
            // Needed because onClick replaced the button's default handler, which would otherwise
            // have closed the dialog.
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = getLayoutInflater().inflate(LayoutResources.dialog_resizable_widget_contents, null, false);

        int id = ResourceIds.contents_1x1;
        View childView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (childView == null) {
            // Fails fast, naming the missing id's resource, if the inflated layout lacks either
            // list.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        final DragListView recyclerView1x1 = (DragListView) childView;

        id = ResourceIds.contents_2x1;
        childView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (childView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        final DragListView recyclerView2x1 = (DragListView) childView;

        // The inflated root must be a NestedScrollView or this cast throws.
        binding = new j0((NestedScrollView) view, recyclerView1x1, recyclerView2x1, (byte) 6);
        builder.setView(view);
        builder.setTitle(context.getString(StringResources.resizable_widget_dialog_title));

        // Add the positive button.
        builder.setPositiveButton(context.getString(StringResources.resizable_widget_dialog_positive), null);

        // Create the AlertDialog object and return it.
        final Dialog dialog = builder.create();
        // The builder gave the button no listener; onShow attaches onClick directly, so the dialog
        // closes only through dismiss after the orders are saved.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(this);

        // Both lists are rebuilt from the enum values and stored preferences on each show.
        setupListView((DragListView) binding.c, ResizableWidgetData.Companion.orderItems(Module1x1Type.values(), IdokepPreferences.INSTANCE));
        setupListView((DragListView) binding.d_2, ResizableWidgetData.Companion.orderItems(Module2x1Content.values(), IdokepPreferences.INSTANCE));
    }

}
