package com.obrazo.sdk.youtube.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DomainBaseFragment;

/**
 * The app's click listeners, merged into one class: kind 2 opens an advert's click-through address, kind 3 (a screen's
 * retry button) asks the domain store again for that screen's data.
 */
public final class c implements View.OnClickListener {
    private final byte kind;
    private final Object first;
    private final Object second;

    public c(byte kind, Context context, String url) {
        this.kind = kind;
        this.first = context;
        this.second = url;
    }

    public c(Object fragment, Object store, byte kind) {
        this.kind = kind;
        this.first = fragment;
        this.second = store;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) second)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Context) first).startActivity(intent);
        } else {
            ((DomainStore) second).refresh(((DomainBaseFragment<?>) first).getDomainType(), true);
        }
    }
}
