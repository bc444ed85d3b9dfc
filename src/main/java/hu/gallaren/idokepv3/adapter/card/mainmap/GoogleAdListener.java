package hu.gallaren.idokepv3.adapter.card.mainmap;

// Empty callback passed when loading the slider banner.
public final class GoogleAdListener implements com.google.android.libraries.ads.mobile.sdk.common.e {
}
