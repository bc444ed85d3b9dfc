package hu.gallaren.idokepv3.adapter.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding of a card that is a single ComposeView (the clothing and the water temperature cards):
 * root and composeView are that view.
 */
public final class ComposeCardBinding {
    public final ComposeView root;
    public final ComposeView composeView;

    public ComposeCardBinding(ComposeView view) {
        this.root = view;
        this.composeView = view;
    }

    public static ComposeCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ComposeCardBinding(new ComposeView(parent.getContext()));
    }
}
