/*
 * Packs three callbacks into one Function1: invoke casts the stored target and its argument
 * according to kind, then runs that kind's body. Kinds 0 and 1 take a Boolean and add a
 * DividerDecoration to a news list, with a colour chosen by the flag. Kind 2 takes a Throwable,
 * brings back a dialog's button, hides its progress bar and shows an error toast.
 */
package hu.gallaren.idokepv3.fragment;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.fragment.tablet.NewsTabletFragment;
import hu.gallaren.idokepv3.utils.TimeMapDialog;
import hu.gallaren.idokepv3.view.recyclerview.DividerDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which body runs on the target.
public final class DispatchFunction implements Function1 {
    public final byte kind;
    public final Object target;

    public DispatchFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Cases 0–2 act only by side effect and return Unit. The other kinds (library internals that
     * nothing here builds) stand in DispatchFunction.2.java.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        Object obj2 = this.target;
        // Kind and target type must match, or the casts throw ClassCastException.
        switch (b) {
            // A true argument picks divider_night and false picks divider_dark. Nothing is added
            // while the fragment's recyclerView is null.
            case 0:
                NewsFragment newsFragment = (NewsFragment) obj2;
                Boolean bool = (Boolean) obj;
                RecyclerView recyclerView = newsFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.addItemDecoration(new DividerDecoration(1, newsFragment.requireContext().getColor(bool.booleanValue() ? ColorResources.divider_night : ColorResources.divider_dark)));
                }
                break;
            case 1:
                // Unlike kind 0, this path reads recyclerView without a null check, so the tablet
                // fragment's list must exist when it runs.
                NewsTabletFragment newsTabletFragment = (NewsTabletFragment) obj2;
                Boolean bool2 = (Boolean) obj;
                newsTabletFragment.recyclerView.addItemDecoration(new DividerDecoration(1, newsTabletFragment.requireContext().getColor(bool2.booleanValue() ? ColorResources.divider_night : ColorResources.divider_dark)));
                break;
            case 2:
                TimeMapDialog timeMapDialog = (TimeMapDialog) obj2;
                Throwable throwable = (Throwable) obj;
                com.google.android.datatransport.runtime.h binding = timeMapDialog.binding;
                ((Button) binding.h).setVisibility(0);
                ((ProgressBar) binding.g).setVisibility(8);
                Toast.makeText(timeMapDialog.context, StringResources.sight_report_error, 1).show();
                break;
        }
        // A kind outside 0–2 matches no case and likewise just returns Unit.
        return unit;
    }
}
