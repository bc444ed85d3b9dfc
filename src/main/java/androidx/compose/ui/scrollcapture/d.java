/*
 * Implements one Function1 whose invoke switches on a stored byte id to run one of several
 * unrelated bodies against a captured object and the call argument. Ids 21 and 22 read every row
 * of the advert or map table in two passes over one SQLite statement. Each row is paired with a
 * list of related items keyed by its type or id. Ids 25 to 28 set a view holder icon, report a
 * password-reminder failure, test DomainItem equality and move a map camera, and every other id
 * reports an error on a LoginFragment. Any Throwable raised inside is rethrown unchanged to the
 * caller.
 */
package androidx.compose.ui.scrollcapture;

import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionRelationDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity;
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions;
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException;
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocation;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.adapter.cognition.CreatorViewHolder;
import hu.gallaren.idokepv3.dialog.ForgotPasswordDialog;
import hu.gallaren.idokepv3.domainstore.DomainItem;
import hu.gallaren.idokepv3.fragment.CameraMapFragment;
import hu.gallaren.idokepv3.fragment.LoginFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

// Shared function object; the id picks which lambda body runs on the captured value.
public final class d implements Function1
{
    /**
     * Selects the branch in invoke. It is set once in the constructor and never changed, so one
     * instance always runs the same body. Values 21, 22 and 25 to 28 have their own cases, and any
     * other value falls to the default.
     */
    public final byte a;
    /**
     * Object the chosen body works on. Each case casts it to its own type, so pairing an id with
     * an object of another type fails with ClassCastException on the first call.
     */
    public final Object b;

    /**
     * Takes the captured object first and the id second, the reverse of the order in which the
     * fields are declared.
     */
    public d(Object captured, byte id)
    {
        this.a = id;
        this.b = captured;
    }

    @Override
    public final Object invoke(final Object o) {
        // The whole switch sits in one try, so any Throwable, checked or not, leaves through
        // sneakyThrow as the same object rather than wrapped.
        try {
            final byte id = this.a;
            // Returned by every branch that acts only by side effect (25, 26, 28 and default). The
            // two query branches return lists and 27 returns a Boolean.
            final Unit unit = Unit.INSTANCE;
            final Object captured = this.b;
            // Only the listed ids have their own bodies; 23, 24 and any other value take the
            // default branch.
            switch (id) {
                case 21: {
                    final AdvertRuleDao_Impl advertDao = (AdvertRuleDao_Impl)captured;
                    final SQLiteConnection db = (SQLiteConnection)o;
                    // The getClass call only forces a NullPointerException when the connection is
                    // null, before any statement is prepared.
                    db.getClass();
                    // One statement serves both passes below, and the column indexes looked up
                    // next stay valid across the reset.
                    final SQLiteStatement prepare = db.prepare("SELECT * FROM advert");
                    try {
                        // Each lookup throws if the column is missing from the result, so a schema
                        // mismatch surfaces here before any row is read.
                        final int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
                        final int cacheIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cacheId");
                        final int imageNormalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageNormal");
                        final int imageLargeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageLarge");
                        final int imageHugeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageHuge");
                        final int isEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isEnabled");
                        final int avIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "av");
                        final int av2Index = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "av2");
                        final int ctIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ct");
                        final int ruleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rule");
                        final int targetingTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "targetingType");
                        final int intervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "interval");
                        final int lengthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "length");
                        final int xPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "xPosition");
                        final int yPositionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "yPosition");
                        final int zoomLevelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "zoomLevel");
                        final int measureEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "measureEnabled");
                        final int nonConsentCtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nonConsentCt");
                        final int nonConsentImageNormalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nonConsentImageNormal");
                        final int nonConsentImageLargeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nonConsentImageLarge");
                        final int nonConsentImageHugeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nonConsentImageHuge");
                        // Keyed by the type text of each row, and rows sharing a type share one
                        // list. With three rows of types A, A and B the map ends with two keys,
                        // each holding a new empty list.
                        final ArrayMap relatedItems = new ArrayMap(0);
                        while (prepare.step()) {
                            final String key = prepare.getText(typeIndex);
                            if (!relatedItems.containsKey(key)) {
                                relatedItems.put(key, new ArrayList());
                            }
                        }
                        // Rewinds the statement so the second loop sees the same rows from the
                        // start. Without it the next step would return false at once and the
                        // result would be empty.
                        prepare.reset();
                        // Receives the map with its empty lists before the second pass. The lists
                        // it holds afterwards are the ones attached to each entity below.
                        advertDao.loadRulesByType(db, relatedItems);
                        final ArrayList<AdvertWithRules> adverts = new ArrayList<AdvertWithRules>();
                        while (prepare.step()) {
                            final String typeText = prepare.getText(typeIndex);
                            // The stored text is converted to an AdvertType by the DAO's static
                            // helper. The raw text is read again further down as the map key.
                            final AdvertType type = AdvertRuleDao_Impl.stringToAdvertType(typeText);
                            // type, cacheId, isEnabled and ct are read without a null check. Every
                            // other column goes through isNull first and becomes null when it
                            // holds SQL NULL.
                            final long cacheId = prepare.getLong(cacheIdIndex);
                            String imageNormal;
                            if (prepare.isNull(imageNormalIndex)) {
                                imageNormal = null;
                            }
                            else {
                                imageNormal = prepare.getText(imageNormalIndex);
                            }
                            String imageLarge;
                            if (prepare.isNull(imageLargeIndex)) {
                                imageLarge = null;
                            }
                            else {
                                imageLarge = prepare.getText(imageLargeIndex);
                            }
                            String imageHuge;
                            if (prepare.isNull(imageHugeIndex)) {
                                imageHuge = null;
                            }
                            else {
                                imageHuge = prepare.getText(imageHugeIndex);
                            }
                            // The long is narrowed to int before the comparison, so only its low
                            // 32 bits count. 1 gives true and 0 gives false, and 4294967296 also
                            // gives false.
                            final boolean isEnabled = ((int)prepare.getLong(isEnabledIndex) != 0) ? true : false;
                            String av;
                            if (prepare.isNull(avIndex)) {
                                av = null;
                            }
                            else {
                                av = prepare.getText(avIndex);
                            }
                            String av2;
                            if (prepare.isNull(av2Index)) {
                                av2 = null;
                            }
                            else {
                                av2 = prepare.getText(av2Index);
                            }
                            final String ct = prepare.getText(ctIndex);
                            String rule;
                            if (prepare.isNull(ruleIndex)) {
                                rule = null;
                            }
                            else {
                                rule = prepare.getText(ruleIndex);
                            }
                            String targetingType;
                            if (prepare.isNull(targetingTypeIndex)) {
                                targetingType = null;
                            }
                            else {
                                targetingType = prepare.getText(targetingTypeIndex);
                            }
                            Integer interval;
                            if (prepare.isNull(intervalIndex)) {
                                interval = null;
                            }
                            else {
                                // Narrowed from the stored long to int, as is length below. Values
                                // outside the int range wrap around.
                                interval = (int)prepare.getLong(intervalIndex);
                            }
                            Integer length;
                            if (prepare.isNull(lengthIndex)) {
                                length = null;
                            }
                            else {
                                length = (int)prepare.getLong(lengthIndex);
                            }
                            Float xPosition;
                            if (prepare.isNull(xPositionIndex)) {
                                xPosition = null;
                            }
                            else {
                                // Stored as double and narrowed to float, which keeps about seven
                                // significant digits. 19.04 survives, while 19.04025318 is rounded
                                // to the nearest float; the same applies to yPosition and
                                // zoomLevel.
                                xPosition = (float)prepare.getDouble(xPositionIndex);
                            }
                            Float yPosition;
                            if (prepare.isNull(yPositionIndex)) {
                                yPosition = null;
                            }
                            else {
                                yPosition = (float)prepare.getDouble(yPositionIndex);
                            }
                            Float zoomLevel;
                            if (prepare.isNull(zoomLevelIndex)) {
                                zoomLevel = null;
                            }
                            else {
                                zoomLevel = (float)prepare.getDouble(zoomLevelIndex);
                            }
                            // Three-valued: SQL NULL stays null, nonzero becomes true and zero
                            // becomes false, with the same int narrowing as isEnabled.
                            Boolean measureEnabled;
                            if (prepare.isNull(measureEnabledIndex)) {
                                measureEnabled = null;
                            }
                            else if ((int)prepare.getLong(measureEnabledIndex) != 0) {
                                measureEnabled = true;
                            }
                            else {
                                measureEnabled = false;
                            }
                            String nonConsentCt;
                            if (prepare.isNull(nonConsentCtIndex)) {
                                nonConsentCt = null;
                            }
                            else {
                                nonConsentCt = prepare.getText(nonConsentCtIndex);
                            }
                            String nonConsentImageNormal;
                            if (prepare.isNull(nonConsentImageNormalIndex)) {
                                nonConsentImageNormal = null;
                            }
                            else {
                                nonConsentImageNormal = prepare.getText(nonConsentImageNormalIndex);
                            }
                            String nonConsentImageLarge;
                            if (prepare.isNull(nonConsentImageLargeIndex)) {
                                nonConsentImageLarge = null;
                            }
                            else {
                                nonConsentImageLarge = prepare.getText(nonConsentImageLargeIndex);
                            }
                            String nonConsentImageHuge;
                            if (prepare.isNull(nonConsentImageHugeIndex)) {
                                nonConsentImageHuge = null;
                            }
                            else {
                                nonConsentImageHuge = prepare.getText(nonConsentImageHugeIndex);
                            }
                            // The constructor is positional and its arguments follow the order of
                            // the columns read above. Swapping two values of the same type, such
                            // as imageLarge and imageHuge, would still compile.
                            final AdvertEntity advert = new AdvertEntity(type, cacheId, imageNormal, imageLarge, imageHuge, isEnabled, av, av2, ct, rule, targetingType, interval, length, xPosition, yPosition, zoomLevel, measureEnabled, nonConsentCt, nonConsentImageNormal, nonConsentImageLarge, nonConsentImageHuge);
                            // MapsKt.getValue throws NoSuchElementException for an absent key.
                            // Every type seen in the first pass was given a key, so a lookup fails
                            // only if the rows differ between the two passes.
                            final Object related = MapsKt.getValue(relatedItems, prepare.getText(typeIndex));
                            related.getClass();
                            // Rows of the same type get the very same list object, not separate
                            // copies.
                            adverts.add(new AdvertWithRules(advert, (List)related));
                        }
                        // Entities come out in the order the statement returns rows, and an empty
                        // table yields an empty list.
                        return adverts;
                    }
                    finally {
                        // Closes the statement both on the normal return and on any exception from
                        // the lookups, the DAO call or the row reads.
                        prepare.close();
                    }
                }
                case 22: {
                    final MapRegionRelationDaoImpl mapDao = (MapRegionRelationDaoImpl)captured;
                    final SQLiteConnection db = (SQLiteConnection)o;
                    db.getClass();
                    // Follows the same two-pass pattern as the advert branch, but keyed by the
                    // numeric id column instead of the type text.
                    final SQLiteStatement prepare = db.prepare("SELECT * FROM map");
                    try {
                        final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                        final int cacheIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cacheId");
                        final int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "name");
                        final int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
                        final int infoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "info");
                        final int previewIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "preview");
                        final int dataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "data");
                        final int waterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "water");
                        final int archiveMapUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "archiveMapUrl");
                        final int topLeftLatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "topLeftLat");
                        final int topLeftLngIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "topLeftLng");
                        final int bottomRightLatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bottomRightLat");
                        final int bottomRightLngIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bottomRightLng");
                        final int imageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "image");
                        final int imageMedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageMed");
                        final int imageLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageLow");
                        final int imageNightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageNight");
                        final int imageNightMedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageNightMed");
                        final int imageNightLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imageNightLow");
                        final int socketBaseUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "socketBaseUrl");
                        final int reconnectionDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "reconnectionDelay");
                        final int transportsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "transports");
                        final int socketPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "socketPath");
                        // Seeded with one new list per id from the first pass. It is then handed
                        // to fetchRelatedItems before any MapWithRegions is built.
                        final LongSparseArray relatedItems = new LongSparseArray();
                        // Duplicate ids share one list, and each distinct id gets exactly one
                        // entry.
                        while (prepare.step()) {
                            final long key = prepare.getLong(idIndex);
                            if (!relatedItems.containsKey(key)) {
                                relatedItems.put(key, new ArrayList());
                            }
                        }
                        // Rewinds for the second pass. Without it no MapWithRegions would be built
                        // and an empty list would be returned.
                        prepare.reset();
                        // Gets the id-keyed lists before the second pass. Whatever they hold
                        // afterwards becomes each map's regions.
                        mapDao.fetchMapRegions(db, relatedItems);
                        final ArrayList<MapWithRegions> maps = new ArrayList<MapWithRegions>();
                        while (prepare.step()) {
                            // id, cacheId, name and type are read without a null check, and all
                            // later columns are nullable.
                            final long mapId = prepare.getLong(idIndex);
                            final long cacheId = prepare.getLong(cacheIdIndex);
                            final String name = prepare.getText(nameIndex);
                            final String type = prepare.getText(typeIndex);
                            String info;
                            if (prepare.isNull(infoIndex)) {
                                info = null;
                            }
                            else {
                                info = prepare.getText(infoIndex);
                            }
                            String preview;
                            if (prepare.isNull(previewIndex)) {
                                preview = null;
                            }
                            else {
                                preview = prepare.getText(previewIndex);
                            }
                            String data;
                            if (prepare.isNull(dataIndex)) {
                                data = null;
                            }
                            else {
                                data = prepare.getText(dataIndex);
                            }
                            String water;
                            if (prepare.isNull(waterIndex)) {
                                water = null;
                            }
                            else {
                                water = prepare.getText(waterIndex);
                            }
                            String archiveMapUrl;
                            if (prepare.isNull(archiveMapUrlIndex)) {
                                archiveMapUrl = null;
                            }
                            else {
                                archiveMapUrl = prepare.getText(archiveMapUrlIndex);
                            }
                            Float topLeftLat;
                            if (prepare.isNull(topLeftLatIndex)) {
                                topLeftLat = null;
                            }
                            else {
                                // Corner coordinates are narrowed from double to float. A null in
                                // one corner column leaves only that field null.
                                topLeftLat = (float)prepare.getDouble(topLeftLatIndex);
                            }
                            Float topLeftLng;
                            if (prepare.isNull(topLeftLngIndex)) {
                                topLeftLng = null;
                            }
                            else {
                                topLeftLng = (float)prepare.getDouble(topLeftLngIndex);
                            }
                            Float bottomRightLat;
                            if (prepare.isNull(bottomRightLatIndex)) {
                                bottomRightLat = null;
                            }
                            else {
                                bottomRightLat = (float)prepare.getDouble(bottomRightLatIndex);
                            }
                            Float bottomRightLng;
                            if (prepare.isNull(bottomRightLngIndex)) {
                                bottomRightLng = null;
                            }
                            else {
                                bottomRightLng = (float)prepare.getDouble(bottomRightLngIndex);
                            }
                            String image;
                            if (prepare.isNull(imageIndex)) {
                                image = null;
                            }
                            else {
                                image = prepare.getText(imageIndex);
                            }
                            String imageMed;
                            if (prepare.isNull(imageMedIndex)) {
                                imageMed = null;
                            }
                            else {
                                imageMed = prepare.getText(imageMedIndex);
                            }
                            String imageLow;
                            if (prepare.isNull(imageLowIndex)) {
                                imageLow = null;
                            }
                            else {
                                imageLow = prepare.getText(imageLowIndex);
                            }
                            String imageNight;
                            if (prepare.isNull(imageNightIndex)) {
                                imageNight = null;
                            }
                            else {
                                imageNight = prepare.getText(imageNightIndex);
                            }
                            String imageNightMed;
                            if (prepare.isNull(imageNightMedIndex)) {
                                imageNightMed = null;
                            }
                            else {
                                imageNightMed = prepare.getText(imageNightMedIndex);
                            }
                            String imageNightLow;
                            if (prepare.isNull(imageNightLowIndex)) {
                                imageNightLow = null;
                            }
                            else {
                                imageNightLow = prepare.getText(imageNightLowIndex);
                            }
                            String socketBaseUrl;
                            if (prepare.isNull(socketBaseUrlIndex)) {
                                socketBaseUrl = null;
                            }
                            else {
                                socketBaseUrl = prepare.getText(socketBaseUrlIndex);
                            }
                            Long reconnectionDelay;
                            if (prepare.isNull(reconnectionDelayIndex)) {
                                reconnectionDelay = null;
                            }
                            else {
                                // Kept as a full long, unlike the int-narrowed numbers of the
                                // advert branch.
                                reconnectionDelay = prepare.getLong(reconnectionDelayIndex);
                            }
                            String transports;
                            if (prepare.isNull(transportsIndex)) {
                                transports = null;
                            }
                            else {
                                transports = prepare.getText(transportsIndex);
                            }
                            String socketPath;
                            if (prepare.isNull(socketPathIndex)) {
                                socketPath = null;
                            }
                            else {
                                socketPath = prepare.getText(socketPathIndex);
                            }
                            final MapEntity map = new MapEntity(mapId, cacheId, name, type, info, preview, data, water, archiveMapUrl, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, image, imageMed, imageLow, imageNight, imageNightMed, imageNightLow, socketBaseUrl, reconnectionDelay, transports, socketPath);
                            // Looks the list up by reading id again from the current row, which
                            // gives the same value as mapId.
                            final Object related = relatedItems.get(prepare.getLong(idIndex));
                            // LongSparseArray returns null for an absent key, and that becomes an
                            // IllegalStateException. It aborts the whole read, the statement is
                            // still closed, and the outer catch passes the exception on.
                            if (related == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            // Maps with the same id are paired with one shared list.
                            maps.add(new MapWithRegions(map, (List)related));
                        }
                        return maps;
                    }
                    finally {
                        prepare.close();
                    }
                }
                case 25: {
                    final CreatorItem creatorItem = (CreatorItem)captured;
                    // Unboxing the argument throws NullPointerException if it is null.
                    final boolean booleanValue = (Boolean)o;
                    final CreatorViewHolder viewHolder = creatorItem.viewHolder;
                    // true selects the icon resource of the item's sky code and false selects the
                    // alternative one. Both are written to the same image view.
                    if (booleanValue) {
                        ((ImageView)viewHolder.binding.itemImage).setImageResource(creatorItem.skyCode.getIconRes());
                        return unit;
                    }
                    ((ImageView)viewHolder.binding.itemImage).setImageResource(creatorItem.skyCode.getAltIconRes());
                    return unit;
                }
                case 26: {
                    final ForgotPasswordDialog forgotPasswordDialog = (ForgotPasswordDialog)captured;
                    final Throwable t = (Throwable)o;
                    // Loading is cleared first, so the dialog leaves its busy state whatever kind
                    // of error arrived.
                    forgotPasswordDialog.setLoading(false);
                    final boolean isCognitionError = t instanceof CognitionException;
                    final LoginFragment loginFragment = forgotPasswordDialog.fragmentHost;
                    // A CognitionException supplies its own message for the snackbar, and any
                    // other Throwable gets the generic reminder-error string.
                    if (isCognitionError) {
                        loginFragment.showSnackbar(((CognitionException)t).message);
                    }
                    else {
                        loginFragment.showSnackbar(forgotPasswordDialog.getString(StringResources.error_password_reminder));
                    }
                    // Dismissed only after the message is built, since getString is called on the
                    // dialog itself.
                    forgotPasswordDialog.dismiss();
                    return unit;
                }
                case 27: {
                    final DomainItem domainItem = (DomainItem)captured;
                    final DomainItem domainItem2 = (DomainItem)o;
                    // A null argument fails here with NullPointerException instead of giving
                    // false.
                    domainItem2.getClass();
                    // Uses the argument's equals against the captured item, so the result follows
                    // DomainItem's equals. The boolean is boxed to Boolean for the Function1
                    // return.
                    final boolean equals = domainItem2.equals(domainItem);
                    final Object result = equals;
                    return result;
                }
                case 28: {
                    final CameraMapFragment cameraMapFragment = (CameraMapFragment)captured;
                    final UserCurrentLocation userCurrentLocation = (UserCurrentLocation)o;
                    // Acts only while the fragment is at least STARTED and isMapStarted is false;
                    // in any other state the location is ignored.
                    if (cameraMapFragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) && !cameraMapFragment.isMapStarted) {
                        try {
                            final double latitude = userCurrentLocation.getGeoPosition().getLatitude();
                            final double longitude = userCurrentLocation.getGeoPosition().getLongitude();
                            final LatLng latLng = new LatLng(latitude, longitude);
                            // For a position of 10.0, 20.0 the update centres the camera on that
                            // point at zoom level 12.
                            final CameraUpdate latLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, 12.0f);
                            // The camera moves only when isCameraSelected is set and googleMap is
                            // non-null. In every other case the built update is dropped.
                            if (cameraMapFragment.isCameraSelected) {
                                final GoogleMap googleMap = cameraMapFragment.googleMap;
                                if (googleMap != null) {
                                    googleMap.animateCamera(latLngZoom);
                                    return unit;
                                }
                            }
                        }
                        catch (Exception ex) {
                            // An Exception thrown while reading the position or building the
                            // update ends the call with Unit instead of reaching the outer
                            // rethrow.
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
                default: {
                    ((LoginFragment)captured).showError(true, (Throwable)o);
                    return unit;
                }
            }
        }
        catch (final Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword here only lets the method end
            // without a return value. The caught object, including the IllegalStateException from
            // branch 22, reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the delegated calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is,
        // checked exceptions included.
        throw (T)throwable;
    }
}
