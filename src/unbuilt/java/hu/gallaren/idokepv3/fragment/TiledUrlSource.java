package hu.gallaren.idokepv3.fragment;

/**
 * urlStyle picks the tile URL layout. Style 3 is set only by the constructor that takes an
 * explicit fVar.
 */
public final class TiledUrlSource extends org.osmdroid.tileprovider.tilesource.d {
    public final byte urlStyle;

    @Override
    public String toString() {
        switch (this.urlStyle) {
            case 3:
                return c;
            default:
                return super.toString();
        }
    }

    // The zoom level is stored in the top bits of the tile index
    @Override
    public final String d(long j) {
        switch (this.urlStyle) {
            case 0:
                // j >> 58 keeps bits 58 and up, so a non-negative index yields 0 to 31.
                return a() + (int) (j >> 58) + "/" + org.osmdroid.util.h.d(j) + "/" + org.osmdroid.util.h.e(j) + d;
            case 1:
                // Styles 1 and 2 swap the two coordinate parts and append no trailing d.
                return a() + (int) (j >> 58) + "/" + org.osmdroid.util.h.e(j) + "/" + org.osmdroid.util.h.d(j);
            case 2:
                return a() + (int) (j >> 58) + "/" + org.osmdroid.util.h.e(j) + "/" + org.osmdroid.util.h.d(j);
            // Any other style value builds the same URL as style 0.
            default:
                return a() + (int) (j >> 58) + "/" + org.osmdroid.util.h.d(j) + "/" + org.osmdroid.util.h.e(j) + d;
        }
    }

    public TiledUrlSource(String str, int i, int i2, int i3, String str2, String[] strArr, int i4, byte b) {
        super(str, i, i2, i3, str2, strArr, new org.osmdroid.tileprovider.tilesource.f(0, 0));
        this.urlStyle = b;
    }

    public TiledUrlSource(String str, int i, int i2, int i3, String str2, String[] strArr, org.osmdroid.tileprovider.tilesource.f fVar) {
        super(str, i, i2, i3, str2, strArr, fVar);
        this.urlStyle = 3;
    }
}
