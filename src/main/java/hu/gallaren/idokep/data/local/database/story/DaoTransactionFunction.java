/*
 * Turns a captured pair and a call argument into one write, query or UI action, and the fixed
 * opcode of each instance picks which. Cases 0–3 and 6–8 write through an adapter held by the DAO
 * in first, on the SQLiteConnection passed in. Cases 4 and 9 read a station by userName and attach
 * its related data list. Cases 5 and 10 take the relation map as the argument and the connection
 * as a captured value. Cases 16–21 react to card taps, map readiness, a location or a Boolean
 * flag. The instance never changes; all effects land on the receivers or the database.
 */
package hu.gallaren.idokep.data.local.database.story;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.util.SQLiteStatementUtil;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.adapter.card.FullScreenWeatherDelegate;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.CameraInfoWindowAdapter;
import hu.gallaren.idokepv3.fragment.CameraMapFragment;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.WebcamFragment;
import hu.gallaren.idokepv3.fragment.tablet.CognitionTabletFragment;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;


/**
 * One Function1 serves many call sites. opcode picks the case, and first and second hold the
 * captured values, whose types depend on opcode. A mismatched pairing fails with
 * ClassCastException at the casts. An opcode without a case throws AssertionError. In cases 4
 * and 9 the order is swapped: first is the String key and second is the DAO.
 */
public final class DaoTransactionFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Set once in the constructor, so every call on one instance runs the same case. Values 11–15,
     * negative values and values above 21 all reach the default branch.
     */
    public final byte opcode;
    /**
     * Receiver or first captured value for the chosen case. It is cast without a prior check on
     * each call.
     */
    public final Object first;
    /**
     * Second captured value: an entity, list, DAO, connection, View, GoogleMap, String or SkyCode,
     * depending on opcode.
     */
    public final Object second;

    /**
     * Takes opcode last, unlike the field order. Nothing is checked here, so a bad pairing only
     * shows up when invoke runs.
     */
    public DaoTransactionFunction(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * p1 is a SQLiteConnection in cases 0–4 and 6–9, an ArrayMap in cases 5 and 10, a
     * NavigationEvent in 16 and 17, a GeoPosition in 18, 19 and 21, and a Boolean in 20.
     * Side-effect cases return Unit.INSTANCE. Cases 1, 2, 6 and 7 return the adapter's result, and
     * cases 4 and 9 return the built entity or null.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Object body;
        switch (opcode) {
            case 0: {
                StoryDaoImpl typedReceiver1 = (StoryDaoImpl) first;
                hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity param = (hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity) second;
                androidx.sqlite.SQLiteConnection p2 = (androidx.sqlite.SQLiteConnection) p1;
                // getClass() is called only so that a null connection throws NullPointerException
                // before the insert runs, as in the other database cases.
                p2.getClass();

                // The insert returns no row id. The case returns Unit.INSTANCE instead.
                typedReceiver1.entityAdapter.insert(p2, param);

                body = Unit.INSTANCE;
                break;
            }
            case 1: {
                StoryDaoImpl2 typedReceiver13 = (StoryDaoImpl2) first;
                List param10 = (List) second;
                androidx.sqlite.SQLiteConnection p9 = (androidx.sqlite.SQLiteConnection) p1;
                p9.getClass();

                // The list is passed as a Collection, and whatever insertAndReturnIdsList gives
                // back becomes the function result unchanged.
                body = typedReceiver13.__insertAdapterOfStoryEntity.insertAndReturnIdsList(p9, (Collection) param10);
                break;
            }
            case 2: {
                hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl typedReceiver14 = (hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl) first;
                hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity param11 = (hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity) second;
                androidx.sqlite.SQLiteConnection p10 = (androidx.sqlite.SQLiteConnection) p1;
                p10.getClass();

                // The adapter's insertAndReturnId result is returned directly as the function
                // result.
                body = typedReceiver14.stationAdapter.insertAndReturnId(p10, param11);
                break;
            }
            case 3: {
                hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl typedReceiver15 = (hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl) first;
                List param12 = (List) second;
                androidx.sqlite.SQLiteConnection p11 = (androidx.sqlite.SQLiteConnection) p1;
                p11.getClass();

                // The list is handed over as an Iterable. This insert yields no value, so the case
                // returns Unit.INSTANCE.
                typedReceiver15.stationDataAdapter.insert(p11, (Iterable) param12);

                body = Unit.INSTANCE;
                break;
            }
            case 4: {
                String param13 = (String) first;
                hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl typedReceiver16 = (hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl) second;
                androidx.sqlite.SQLiteConnection connectionPar12 = (androidx.sqlite.SQLiteConnection) p1;
                connectionPar12.getClass();
                // The finally block closes the statement on every path, including when a column
                // lookup or the relation loader throws.
                androidx.sqlite.SQLiteStatement _stmt6 = connectionPar12.prepare("SELECT * FROM temperature_station WHERE userName = ?");
                try {
                    int _argIndex6 = 1;
                    {
                        // SQLite bind indexes start at 1, so index 1 fills the single ? with the
                        // userName from first.
                        _stmt6.bindText(_argIndex6, param13);
                    }
                    // Column indexes
                    final int _columnIndexOfUserName3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "userName");
                    // Like userName above, each lookup throws if the result lacks that column. The
                    // row reads below then use these indexes, so the column order of SELECT * does
                    // not matter.
                    final int _columnIndexOfCacheId3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "cacheId");
                    final int _columnIndexOfPlace3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "place");
                    final int _columnIndexOfFullName3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "fullName");
                    final int _columnIndexOfWebpage3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "webpage");
                    final int _columnIndexOfCameraRight3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "cameraRight");
                    // Maps each distinct userName to an empty ArrayList, starting with capacity 0.
                    // containsKey keeps one list per key even when several rows share a userName.
                    final androidx.collection.ArrayMap _relationCollectionRelation3 = new androidx.collection.ArrayMap(0);
                    while (_stmt6.step()) {
                        // This first pass reads only userName from each row and collects the keys
                        // before any entity is built.
                        final String _tmpKey1 = _stmt6.getText(_columnIndexOfUserName3);
                        if (!_relationCollectionRelation3.containsKey(_tmpKey1)) {
                            _relationCollectionRelation3.put(_tmpKey1, new ArrayList<>());
                        }
                    }
                    // reset() rewinds the statement and keeps the bound userName, so the step()
                    // below reads the first row again after the key pass consumed all rows.
                    _stmt6.reset();
                    // The relation loader gets the key-to-list map on the same connection. The
                    // lists in the map after this call are the ones attached to the result.
                    typedReceiver16.__fetchRelationshipdataAsRhineTime(connectionPar12, _relationCollectionRelation3);
                    final hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationWithData _result3;
                    // Only the first matching row becomes the result; later rows are ignored. With
                    // no rows, the result is null and the map stays empty.
                    if (_stmt6.step()) {
                        final hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity _tmpTemperatureStation1;
                        final String _tmpUserName1;
                        _tmpUserName1 = _stmt6.getText(_columnIndexOfUserName3);
                        final long _tmpCacheId1;
                        _tmpCacheId1 = _stmt6.getLong(_columnIndexOfCacheId3);
                        final String _tmpPlace1;
                        _tmpPlace1 = _stmt6.getText(_columnIndexOfPlace3);
                        final String _tmpFullName1;
                        _tmpFullName1 = _stmt6.getText(_columnIndexOfFullName3);
                        final String _tmpWebpage1;
                        _tmpWebpage1 = _stmt6.getText(_columnIndexOfWebpage3);
                        final int _tmpCameraRight1;
                        // cameraRight is read as a long and narrowed to int, which keeps the low
                        // 32 bits: 4294967297 becomes 1.
                        _tmpCameraRight1 = (int) (_stmt6.getLong(_columnIndexOfCameraRight3));
                        _tmpTemperatureStation1 = new hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity(_tmpUserName1, _tmpCacheId1, _tmpPlace1, _tmpFullName1, _tmpWebpage1, _tmpCameraRight1);
                        final String _tmpKey3 = _stmt6.getText(_columnIndexOfUserName3);
                        final Object _tmpDataCollection1 = _relationCollectionRelation3.get(_tmpKey3);
                        // getClass() throws NullPointerException if the map holds no list for this
                        // userName.
                        _tmpDataCollection1.getClass();
                        // The entity is paired with its userName's list, cast to List without a
                        // check.
                        _result3 = new hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationWithData(_tmpTemperatureStation1, (List) _tmpDataCollection1);
                    } else {
                        _result3 = null;
                    }
                    body = _result3;
                } finally {
                    _stmt6.close();
                }
                break;
            }
            case 5: {
                hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl typedReceiver17 = (hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl) first;
                androidx.sqlite.SQLiteConnection param14 = (androidx.sqlite.SQLiteConnection) second;
                // The roles flip here: the map arrives as the argument and the connection was
                // captured in second. Only the map gets a null check.
                androidx.collection.ArrayMap map2 = (androidx.collection.ArrayMap) p1;
                map2.getClass();

                typedReceiver17.__fetchRelationshipdataAsRhineTime(param14, map2);

                body = Unit.INSTANCE;
                break;
            }
            case 6: {
                hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl typedReceiver18 = (hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl) first;
                hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity param15 = (hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity) second;
                androidx.sqlite.SQLiteConnection p14 = (androidx.sqlite.SQLiteConnection) p1;
                p14.getClass();

                body = typedReceiver18.hourlyAdapter.insertAndReturnId(p14, param15);
                break;
            }
            case 7: {
                hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl typedReceiver19 = (hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl) first;
                hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity param16 = (hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity) second;
                androidx.sqlite.SQLiteConnection p15 = (androidx.sqlite.SQLiteConnection) p1;
                p15.getClass();

                body = typedReceiver19.primaryHelper.insertAndReturnId(p15, param16);
                break;
            }
            case 8: {
                hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl typedReceiver2 = (hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl) first;
                List param17 = (List) second;
                androidx.sqlite.SQLiteConnection p16 = (androidx.sqlite.SQLiteConnection) p1;
                p16.getClass();

                typedReceiver2.secondaryHelper.insert(p16, (Iterable) param17);

                body = Unit.INSTANCE;
                break;
            }
            case 9: {
                String param18 = (String) first;
                hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl typedReceiver20 = (hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl) second;
                androidx.sqlite.SQLiteConnection connectionPar13 = (androidx.sqlite.SQLiteConnection) p1;
                connectionPar13.getClass();
                // Same two-pass read as case 4, against weather_station: keys are collected, the
                // statement is rewound, related lists are loaded, and then the first row is built.
                androidx.sqlite.SQLiteStatement _stmt7 = connectionPar13.prepare("SELECT * FROM weather_station WHERE userName = ?");
                try {
                    int _argIndex7 = 1;
                    {
                        _stmt7.bindText(_argIndex7, param18);
                    }
                    // Column indexes
                    final int _columnIndexOfUserName4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "userName");
                    final int _columnIndexOfCacheId4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "cacheId");
                    final int _columnIndexOfLocation3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "location");
                    final int _columnIndexOfWebPage3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "webPage");
                    final int _columnIndexOfCameraPermission3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "cameraPermission");
                    final int _columnIndexOfCamId3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "camId");
                    final androidx.collection.ArrayMap _relationCollectionRelation4 = new androidx.collection.ArrayMap(0);
                    while (_stmt7.step()) {
                        final String _tmpKey4 = _stmt7.getText(_columnIndexOfUserName4);
                        if (!_relationCollectionRelation4.containsKey(_tmpKey4)) {
                            _relationCollectionRelation4.put(_tmpKey4, new ArrayList<>());
                        }
                    }
                    _stmt7.reset();
                    // readStationDataForUsers does here what __fetchRelationshipdataAsRhineTime
                    // does in case 4, filling the lists that the result later reads.
                    typedReceiver20.readStationDataForUsers(connectionPar13, _relationCollectionRelation4);
                    final hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData _result4;
                    if (_stmt7.step()) {
                        final hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity _tmpWeatherStation1;
                        final String _tmpUserName2;
                        _tmpUserName2 = _stmt7.getText(_columnIndexOfUserName4);
                        final long _tmpCacheId2;
                        _tmpCacheId2 = _stmt7.getLong(_columnIndexOfCacheId4);
                        final String _tmpLocation1;
                        _tmpLocation1 = _stmt7.getText(_columnIndexOfLocation3);
                        final String _tmpWebPage1;
                        // webPage, cameraPermission and camId may be SQL NULL and then become
                        // null. userName, cacheId and location are read with no NULL check.
                        if (_stmt7.isNull(_columnIndexOfWebPage3)) {
                            _tmpWebPage1 = null;
                        } else {
                            _tmpWebPage1 = _stmt7.getText(_columnIndexOfWebPage3);
                        }
                        final Integer _tmpCameraPermission1;
                        if (_stmt7.isNull(_columnIndexOfCameraPermission3)) {
                            _tmpCameraPermission1 = null;
                        } else {
                            // A non-null permission is narrowed from long to int and then boxed as
                            // an Integer.
                            _tmpCameraPermission1 = (int) (_stmt7.getLong(_columnIndexOfCameraPermission3));
                        }
                        final String _tmpCamId1;
                        if (_stmt7.isNull(_columnIndexOfCamId3)) {
                            _tmpCamId1 = null;
                        } else {
                            _tmpCamId1 = _stmt7.getText(_columnIndexOfCamId3);
                        }
                        _tmpWeatherStation1 = new hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity(_tmpUserName2, _tmpCacheId2, _tmpLocation1, _tmpWebPage1, _tmpCameraPermission1, _tmpCamId1);
                        // The key is read again from the same userName column rather than reusing
                        // _tmpUserName2, and the list found for it must be non-null.
                        final String _tmpKey6 = _stmt7.getText(_columnIndexOfUserName4);
                        final Object _tmpDataCollection3 = _relationCollectionRelation4.get(_tmpKey6);
                        _tmpDataCollection3.getClass();
                        _result4 = new hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData(_tmpWeatherStation1, (List) _tmpDataCollection3);
                    } else {
                        _result4 = null;
                    }
                    body = _result4;
                } finally {
                    _stmt7.close();
                }
                break;
            }
            case 10: {
                hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl typedReceiver21 = (hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl) first;
                androidx.sqlite.SQLiteConnection param19 = (androidx.sqlite.SQLiteConnection) second;
                // Counterpart of case 5 for the weather station DAO: the map is the argument and
                // the connection is captured.
                androidx.collection.ArrayMap map3 = (androidx.collection.ArrayMap) p1;
                map3.getClass();

                typedReceiver21.readStationDataForUsers(param19, map3);

                body = Unit.INSTANCE;
                break;
            }
            case 16: {
                hu.gallaren.idokepv3.adapter.card.CurrentWeatherAdapter typedReceiver3 = (hu.gallaren.idokepv3.adapter.card.CurrentWeatherAdapter) first;
                View view = (View) second;
                NavigationEvent e = (NavigationEvent) p1;
                // A null event means the card itself was tapped, so the view tag's link opens in the web view.
                // The tag must be a String. Non-null events go on the application's event bus.
                if (e == null) {
                    // The cast throws ClassCastException when the value returned by that call is
                    // not a DashboardActivity.
                    DashboardActivity dashboardActivity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(typedReceiver3.context);
                    Object tag = view.getTag();

                    // A tag that is not a String throws ClassCastException; a null tag passes
                    // through as null.
                    dashboardActivity.openWebViewUrl((String) tag);
                } else {
                    IdokepApplication.getEventBus().post(e);
                }

                body = Unit.INSTANCE;
                break;
            }
            case 17: {
                FullScreenWeatherDelegate typedReceiver4 = (FullScreenWeatherDelegate) first;
                View view1 = (View) second;
                NavigationEvent e1 = (NavigationEvent) p1;
                if (e1 == null) {
                    FragmentActivity l0Var = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(typedReceiver4.context);
                    Object tag1 = view1.getTag();

                    // On a card tap, the view's tag goes to a new WebcamFragment, shown through
                    // the activity's support fragment manager under the tag "webcamera". A
                    // non-null event goes to the event bus, as in case 16.
                    WebcamFragment.newInstance((String) tag1, false).show(l0Var.getSupportFragmentManager(), "webcamera");
                } else {
                    IdokepApplication.getEventBus().post(e1);
                }

                body = Unit.INSTANCE;
                break;
            }
            case 18: {
                CameraMapFragment typedReceiver5 = (CameraMapFragment) first;
                GoogleMap map = (GoogleMap) second;
                GeoPosition p9 = (GeoPosition) p1;
                // The zoom-12 update centred on the given position is built first, but it is
                // applied only near the end of the activity branch.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(p9.getLatitude(), p9.getLongitude()), 12.0f);

                hu.gallaren.idokepv3.fragment.CameraMapFragment this0 = typedReceiver5;
                // The marker listener is set even when the fragment has no activity. Every step
                // after this depends on getActivity() being non-null.
                map.setOnMarkerClickListener(typedReceiver5);

                if (typedReceiver5.getActivity() != null) {
                    // 0 is PackageManager.PERMISSION_GRANTED, so either a fine or a coarse
                    // location grant turns on the my-location layer.
                    if ((typedReceiver5.getActivity().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) || typedReceiver5.getActivity().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        map.setMyLocationEnabled(true);
                    }
                    // The map toolbar is turned off, and this fragment backs both the info-window
                    // adapter and the info-window click listener.
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.setInfoWindowAdapter(new CameraInfoWindowAdapter(this0));
                    map.setOnInfoWindowClickListener(this0);
                    // The camera-idle listener wraps this fragment together with the byte 1.
                    map.setOnCameraIdleListener(new com.ixdatra.diagnostics.DelegatingCallbacks(this0, (byte) 1));
                    // animateCamera only starts the animation, so isCameraSelected becomes true
                    // before the camera has finished moving.
                    map.animateCamera(cameraUpdate);
                    this0.isCameraSelected = true;
                    Bundle arguments = this0.getArguments();
                    // isMapStarted is true exactly when the fragment was given an arguments
                    // Bundle.
                    this0.isMapStarted = arguments != null;
                    if (this0.getArguments() != null) {
                        // Bundle.getInt returns 0 when the key is absent, so a missing region
                        // selects the first sub-option; only -1 skips the move. An index at or
                        // past the enum's size throws ArrayIndexOutOfBoundsException.
                        int region = this0.getArguments().getInt("ARGUMENT_REGION");
                        if (region != -1) {
                            RoundMenuOption.RoundMenuSubOption roundMenuSubOption = RoundMenuOption.RoundMenuSubOption.values()[region];
                            this0.moveToRegion(roundMenuSubOption);
                        }
                    }
                }

                body = Unit.INSTANCE;
                break;
            }
            case 19: {
                CognitionFragment typedReceiver6 = (CognitionFragment) first;
                String title = (String) second;
                GeoPosition p10 = (GeoPosition) p1;
                hu.gallaren.idokepv3.adapter.CognitionAdapter cognitionAdapter = typedReceiver6.cognitionAdapter;
                // A null adapter turns the location update into a no-op, and both paths return
                // Unit.INSTANCE.
                if (cognitionAdapter != null) {
                    cognitionAdapter.setLocation(p10, title);

                    body = Unit.INSTANCE;
                    break;
                } else {
                    body = Unit.INSTANCE;
                    break;
                }
            }
            case 20: {
                // The receiver is cast to MapsFragment but used only through its binding2 field.
                hu.gallaren.idokepv3.fragment.DomainBaseFragment typedReceiver7 = (MapsFragment) first;
                hu.gallaren.idokep.common.skycode.SkyCode param27 = (hu.gallaren.idokep.common.skycode.SkyCode) second;
                Boolean param28 = (Boolean) p1;
                // With no binding, the icon change is dropped. A true flag shows the SkyCode's
                // alternative icon and false shows its normal one. A null Boolean throws
                // NullPointerException when unboxed.
                if (typedReceiver7.binding2 != null) {
                    if (param28) {
                        ((hu.gallaren.idokepv3.databinding.MapPlayerBinding) typedReceiver7.binding2).firstImage.setImageResource(param27.getAltIconRes());

                        body = Unit.INSTANCE;
                        break;
                    } else {
                        ((hu.gallaren.idokepv3.databinding.MapPlayerBinding) typedReceiver7.binding2).firstImage.setImageResource(param27.getIconRes());

                        body = Unit.INSTANCE;
                        break;
                    }
                } else {
                    body = Unit.INSTANCE;
                    break;
                }
            }
            case 21: {
                // The receiver must be a CognitionTabletFragment, though only its inherited
                // cognitionAdapter field is used. A null cognitionAdapter throws
                // NullPointerException here.
                CognitionFragment typedReceiver8 = (CognitionTabletFragment) first;
                String title1 = (String) second;
                GeoPosition p11 = (GeoPosition) p1;
                typedReceiver8.cognitionAdapter.setLocation(p11, title1);

                body = Unit.INSTANCE;
                break;
            }
            // The network SDK's kind (sdk.network.ProbeTask, 25) stands in DaoTransactionFunction.2.java.
            default:
                // The AssertionError carries the opcode value, for example 11, so the failure
                // shows which value reached this branch.
                throw new AssertionError(opcode);
        }
        return body;
    }
}
