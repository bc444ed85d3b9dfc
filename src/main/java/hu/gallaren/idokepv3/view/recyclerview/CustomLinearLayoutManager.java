package hu.gallaren.idokepv3.view.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout manager made from the orientation alone (0 horizontal, 1 vertical), for lists
 * built before a context is at hand.
 */
public final class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
