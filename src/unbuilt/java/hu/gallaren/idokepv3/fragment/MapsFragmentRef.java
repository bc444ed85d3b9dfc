package hu.gallaren.idokepv3.fragment;

public final class MapsFragmentRef {
    public final MapsFragment fragment;

    public MapsFragmentRef(MapsFragment fragment) {
        this.fragment = fragment;
    }
}
