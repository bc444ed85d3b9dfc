/*
 * osmdroid online tile source whose URL layout is picked by urlStyle. Styles 0 and 3, and any
 * other value, build base, zoom, x, y and the filename ending. Styles 1 and 2 put y before x. The
 * first constructor takes the style as a byte with a zero-valued TileSourcePolicy, while the
 * second takes a policy and fixes the style at 3.
 */
package hu.gallaren.idokepv3.fragment;

public final class TiledUrlSource extends org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase {
    public final byte urlStyle;

    @Override
    public String toString() {
        // Only style 3 reports the source by its plain name; every other style uses the base class
        // text.
        switch (this.urlStyle) {
            case 3:
                return mName;
            default:
                return super.toString();
        }
    }

    // The zoom level is stored in the top bits of the tile index
    @Override
    public final String getTileURLString(long j) {
        switch (this.urlStyle) {
            case 0:
                // For example, with zoom 5, x 17 and y 11 this gives the base URL, then "5/17/11",
                // then the ending.
                return getBaseUrl() + (int) (j >> 58) + "/" + org.osmdroid.util.MapTileIndex.getX(j) + "/" + org.osmdroid.util.MapTileIndex.getY(j) + mImageFilenameEnding;
            case 1:
                // Styles 1 and 2 swap the two coordinate parts and append no file ending.
                return getBaseUrl() + (int) (j >> 58) + "/" + org.osmdroid.util.MapTileIndex.getY(j) + "/" + org.osmdroid.util.MapTileIndex.getX(j);
            case 2:
                return getBaseUrl() + (int) (j >> 58) + "/" + org.osmdroid.util.MapTileIndex.getY(j) + "/" + org.osmdroid.util.MapTileIndex.getX(j);
            default:
                return getBaseUrl() + (int) (j >> 58) + "/" + org.osmdroid.util.MapTileIndex.getX(j) + "/" + org.osmdroid.util.MapTileIndex.getY(j) + mImageFilenameEnding;
        }
    }

    public TiledUrlSource(String str, int i, int i2, int i3, String str2, String[] strArr, int i4, byte b) {
        super(str, i, i2, i3, str2, strArr, null, new org.osmdroid.tileprovider.tilesource.TileSourcePolicy(0, 0));
        this.urlStyle = b;
    }

    public TiledUrlSource(String str, int i, int i2, int i3, String str2, String[] strArr, org.osmdroid.tileprovider.tilesource.TileSourcePolicy fVar) {
        super(str, i, i2, i3, str2, strArr, null, fVar);
        this.urlStyle = 3;
    }
}
