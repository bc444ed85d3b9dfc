package hu.gallaren.idokep.data.remote.data.mapOverlay.model;

import okhttp3.android.AndroidDns;

// The rest of SerializerProvider: its default case, okhttp-android's DNS code R8 merged into it; nothing in the
// app builds a SerializerProvider of such a kind.
            default:
                return AndroidDns.a();
