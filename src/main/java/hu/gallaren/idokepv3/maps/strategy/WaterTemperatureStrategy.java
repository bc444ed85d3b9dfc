/*
 * Shows water temperature markers on the map image and, when one is tapped, a temperature chart
 * for that station in a dialog. The constructor wires its repositories by hand from the Hilt
 * application component, and getOverlay lazily builds one shared overlay from the region's corner
 * coordinates and the network speed. Marker lists, removals and resets arrive as Otto bus events,
 * which reach this object only while it is registered; pause and reset toggle that registration
 * and the map socket. drawAt picks the nearest tapped marker, opens the dialog and sets
 * waitingForData, which lets the download handlers act until clearOverlay clears it.
 */
package hu.gallaren.idokepv3.maps.strategy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.m3;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.l;
import com.squareup.otto.Subscribe;
import com.belrario.crowd.internal.f7;

import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokep.data.repository.maps.domain.TemperatureMapSocketRegion;
import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStation;
import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStationItem;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;
import hu.gallaren.idokepv3.event.HideExtraMapDialogEvent;
import hu.gallaren.idokepv3.event.TemperatureAutomatDataDownloadedEvent;
import hu.gallaren.idokepv3.event.TemperatureAutomatDataDownlodErrorEvent;
import hu.gallaren.idokepv3.event.TemperatureItemListEvent;
import hu.gallaren.idokepv3.event.TemperatureItemRemoveEvent;
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem;
import hu.gallaren.idokepv3.maps.socket.event.MapSocket;
import hu.gallaren.idokepv3.maps.socket.event.ResetEvent;
import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;
import hu.gallaren.idokepv3.maps.DownloadState;
import hu.gallaren.idokepv3.maps.TemperatureDialogView;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


import retrofit2.Retrofit;

public final class WaterTemperatureStrategy implements hu.gallaren.idokepv3.maps.TemperatureMapOverlay {
    /**
     * Network speed class fixed at construction; it scales marker sizes and is passed to the
     * overlay.
     */
    public final hu.gallaren.idokep.common.network.speed.NetworkSpeed speed;
    public final TemperatureDialogView dialogController;
    public final hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository waterTemperatureRepository;
    /**
     * Wall-clock milliseconds of the latest marker list, set in newTemperatureImageDatas and
     * returned by getDelayMillis; it is 0 until the first list arrives.
     */
    public long lastUpdateTime;
    /**
     * Created on the first getOverlay call and reused after that; resume reads it directly and
     * skips it while it is still null.
     */
    public hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay overlay;
    /**
     * registered and paused work as a pair: pause turns registered into paused, and reset turns
     * paused back into registered, so neither step repeats until the other has run.
     */
    public boolean registered;
    public boolean paused;
    public final Context context;
    public final hu.gallaren.idokep.data.repository.file.FileRepository fileRepository;
    public hu.gallaren.idokepv3.maps.MapCallback callback;
    public Uri uri;
    /**
     * True from a marker tap in drawAt until clearOverlay; while it is false the station download
     * and error events are dropped.
     */
    public boolean waitingForData;
    /** The last load failure; the map screen shows its error state while it is set. */
    public Throwable error;
    public final hu.gallaren.idokep.data.repository.user.UserRepository userRepository;

    /**
     * Divides a base height of 5880 by a speed factor: SLOW gives 5880 / 2.8 = 2100, SLOWEST gives
     * 5880 / 7 = 840, and any other speed gives 5880. A null speed throws NullPointerException
     * from the enum switch.
     */
    public static int getMarkerHeight(hu.gallaren.idokep.common.network.speed.NetworkSpeed speed) {
        float scale;

        switch (speed) {
            case SLOW:
                scale = 2.8F;
                break;
            case SLOWEST:
                scale = 7.0F;
                break;
            default:
                scale = 1.0F;
                break;
        }

        // The int cast truncates the float result toward zero.
        return (int) (5880.0F/scale);
    }

    /**
     * Same scaling with a base of 4200: SLOW gives 1500, SLOWEST gives 600, and any other speed
     * gives 4200.
     */
    public static int getMarkerWidth(hu.gallaren.idokep.common.network.speed.NetworkSpeed speedInfo) {
        float scale;

        switch (speedInfo) {
            case SLOW:
                scale = 2.8F;
                break;
            case SLOWEST:
                scale = 7.0F;
                break;
            default:
                scale = 1.0F;
                break;
        }

        return (int) (4200.0F/scale);
    }

    /**
     * Builds its collaborators itself by looking up the Hilt entry point from
     * IdokepApplication.instance, so that instance must already be set when this runs.
     */
    public WaterTemperatureStrategy(TemperatureMapSocketRegion mapData, View anchor, hu.gallaren.idokep.common.network.speed.NetworkSpeed speed, Context context) {
        super();

        MapStrategy strategy = (MapStrategy) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, MapStrategy.class);
        // The entry point is cast to ApplicationComponentImpl2 to reach its providers directly;
        // any other component type fails here with ClassCastException.
        hu.gallaren.idokepv3.ApplicationComponentImpl2 component = (hu.gallaren.idokepv3.ApplicationComponentImpl2) strategy;
        com.google.android.material.bottomnavigation.c handler = new com.google.android.material.bottomnavigation.c();
        // The water temperature API and the file download API are both created from the same
        // Retrofit provider.
        hu.gallaren.idokep.data.remote.data.waterTemperature.WaterTemperatureApi waterTemperatureApi = ((Retrofit) component.retrofitProvider.get()).create(hu.gallaren.idokep.data.remote.data.waterTemperature.WaterTemperatureApi.class);
        this.waterTemperatureRepository = new hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository(new com.google.android.material.bottomsheet.c(waterTemperatureApi, (byte) 20), handler, new hu.gallaren.idokepv3.utils.ErrorReporter());
        hu.gallaren.idokep.data.remote.data.file.FileDownloadApi fileApi = ((Retrofit) component.retrofitProvider.get()).create(hu.gallaren.idokep.data.remote.data.file.FileDownloadApi.class);
        Context applicationContext = component.contextHolder.b;
        hu.gallaren.idokep.data.local.preferences.IdokepPreferences preferences = hu.gallaren.idokep.data.local.preferences.IdokepPreferences.INSTANCE;
        // Throws NullPointerException if the preferences singleton is null, before FileRepository
        // is built with it.
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor speedDetector = (hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor) component.networkSpeedMonitorProvider.get();
        this.fileRepository = new hu.gallaren.idokep.data.repository.file.FileRepository(new com.google.android.material.snackbar.d(fileApi), applicationContext, preferences, speedDetector);
        this.userRepository = component.userRepository();
        // mapData is declared final further down; getOverlay and setListener rely on it being set
        // here.
        this.mapData = mapData;
        this.context = context;
        // The dialog is anchored to the given view; the download handlers compare its user field
        // with each result's user name.
        this.dialogController = new TemperatureDialogView(anchor, context);
        this.speed = speed;
    }

    /**
     * Lazy and not synchronized: the first caller creates the overlay from mapData's top-left and
     * bottom-right coordinates and the speed, and later callers get the same instance. The bus
     * handlers call it too, so a marker event can create the overlay before any tap.
     */
    @Override
    public hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay getOverlay() {
        hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay overlay = this.overlay;

        if (overlay == null) {
            overlay = new hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay(this.context, this.mapData.getTopLeftCoord(), this.mapData.getBottomRightCoord(), this.speed);
            this.overlay = overlay;
        }

        return overlay;
    }

    @Override
    public void pause() {
        // The socket is disconnected on every call, even when the bus registration was already
        // dropped.
        hu.gallaren.idokepv3.maps.socket.SocketManager.getInstance().disconnect();
        // Stop and destroy both pause the map; the bus lets go of it once, and reset takes it back.
        if (this.registered) {
            IdokepApplication.getEventBus().unregister(this);
            this.registered = false;
            this.paused = true;
        }
    }

    /**
     * Selects at most one marker for a tap given in image coordinates and opens its dialog; a miss
     * leaves waitingForData unchanged.
     */
    @Override
    public void drawAt(PointF imagePoint, IdokepSubsamplingScaleImageView mapView) {
        hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay overlay = getOverlay();
        TemperatureItem selectedItem;

        // pick the closest visible item inside the touch radius
        synchronized (hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay.class) {
            // Holds the overlay class lock, the same lock resetSkyImages holds while it removes
            // items.
            ArrayList items = overlay.items;
            selectedItem = null;
            if (items != null) {
                // Starting at Double.MAX_VALUE lets the first passing item win; the strict
                // comparison keeps the earlier item on an exact tie.
                double minDistance = Double.MAX_VALUE;
                for (int i = 0; i < overlay.items.size(); i++) {
                    TemperatureItem item = (TemperatureItem) overlay.items.get(i);
                    if (item.visible) {
                        int radius = overlay.clickOffset;
                        // A cheap square test against clickOffset comes first. It compares against
                        // the truncated touch point, and an offset equal to the radius is
                        // excluded. The exact distance is computed only for items that pass.
                        if (Math.abs(item.position.x - (int) imagePoint.x) < radius && Math.abs(item.position.y - (int) imagePoint.y) < radius) {
                            // Example: radius 40, touch at (100.7, 50.2) and an item at (139, 50):
                            // 139 - 100 = 39 passes the square test and the distance is about
                            // 38.3. An item at (140, 50) gives 40 and is skipped.
                            double dx = Math.pow(item.position.x - imagePoint.x, 2.0);
                            double distance = Math.sqrt(Math.pow(item.position.y - imagePoint.y, 2.0) + dx);
                            if (distance < minDistance) {
                                selectedItem = item;
                                minDistance = distance;
                            }
                        }
                    }
                }
            }
        }

        if (selectedItem != null) {
            this.dialogController.show(selectedItem, mapView);
            // Set only after the dialog is shown, so a download result for the tapped user is then
            // applied to it.
            this.waitingForData = true;
        }
    }

    /**
     * Stores the callback and starts the load for mapData's water URL.
     */
    @Override
    public void setListener(hu.gallaren.idokepv3.maps.MapCallback callback) {
        this.callback = callback;

        String waterUrl = this.mapData.getWaterUrl();
        // Each call launches on a new MainScope with the repository, the URL and two
        // MapLoadCallback instances that differ only by their byte tag; the returned Job is not
        // kept.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new m3(this.waterTemperatureRepository, waterUrl, new MapLoadCallback(this, (byte) 0), new MapLoadCallback(this, (byte) 1), null, (byte) 9));
    }

    /**
     * Assigned once in the constructor; it supplies the overlay corners and the water URL.
     */
    public final TemperatureMapSocketRegion mapData;

    @Override
    public void clearOverlay() {
        // After the hide event is posted, clearing waitingForData makes both download handlers
        // ignore late results for the closed dialog.
        IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());
        this.waitingForData = false;
    }

    @Override
    public hu.gallaren.idokep.common.network.speed.NetworkSpeed getSpeedInfo() {
        return this.speed;
    }

    @Override
    public void resume() {
        // Drops the callback and unsubscribes the overlay's locationOverlay; that step is skipped
        // if getOverlay has never run.
        this.callback = null;
        hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay overlay = this.overlay;
        if (overlay != null) {
            IdokepApplication.getEventBus().unregister(overlay.locationOverlay);
        }

        // Unregisters only when registered; neither registered nor paused is changed here.
        if (this.registered) {
            IdokepApplication.getEventBus().unregister(this);
        }

        hu.gallaren.idokepv3.maps.socket.SocketManager.getInstance();
    }

    @Override
    public void reset() {
        // Re-registers only after pause has actually unregistered, so a reset without a prior
        // pause does not register again.
        if (this.paused) {
            this.paused = false;
            IdokepApplication.getEventBus().register(this);
            this.registered = true;
        }
        // The socket reconnects only when the manager still holds both a repository item and a
        // socket, and it reuses the manager's stored config.
        hu.gallaren.idokepv3.maps.socket.SocketManager socketManager = hu.gallaren.idokepv3.maps.socket.SocketManager.getInstance();
        MapItem region = socketManager.repository;
        if (region != null) {
            MapSocket socket = socketManager.mapSocket;
            if (socket != null) {
                socketManager.connect(region, socket, socketManager.config);
            }
        }
    }

    /**
     * Returns the time stamp of the last marker list, or 0 before any list has arrived.
     */
    @Override
    public long getDelayMillis() {
        return this.lastUpdateTime;
    }

    @Override
    public Uri getImageUri() {
        return this.uri;

    }

    @Override
    public int getFrameIndex() {
        return 50;
    }

    /**
     * Rebuilds markers from a marker list event: each event becomes a TemperatureItem sized by the
     * speed class and flagged when it belongs to the logged-in user.
     */
    @Subscribe
    public void newTemperatureImageDatas(TemperatureItemListEvent mapItems) {
        ArrayList<TemperatureItem> list = new ArrayList<TemperatureItem>();
        // Stamped before the items are built, so getDelayMillis changes even when the list is
        // empty.
        this.lastUpdateTime = System.currentTimeMillis();
        for (int i = 0; i < mapItems.getTemperatureEventList().size(); i++) {
            // Point x gets the height and y gets the width, for example (2100, 1500) on SLOW; the
            // flag is false when logged out because && skips getUser.
            list.add(new TemperatureItem(
                (TemperatureItemEvent) mapItems.getTemperatureEventList().get(i),
                new Point((int) getMarkerHeight(this.speed), (int) getMarkerWidth(this.speed)),
                Boolean.valueOf(this.userRepository.isLoggedIn() && this.userRepository.getUser().getUserName().equals(((TemperatureItemEvent) mapItems.getTemperatureEventList().get(i)).getUser()))
            ));
        }
        // The whole new list goes to addItems in one call after the loop.
        getOverlay().addItems(list);
    }

    /**
     * Fills the open dialog's chart with a station's readings, but only while a tap is pending and
     * the result's user name equals the dialog's user; other results are dropped.
     */
    @Subscribe
    public void onTemperatureDataAvailable(TemperatureAutomatDataDownloadedEvent event) {
        if (!this.waitingForData) {
            return;
        }

        TemperatureStation temperatureAutomat = event.getTemperatureAutomat();
        String userName = event.getUserName();

        TemperatureDialogView temperatureView = this.dialogController;
        if (temperatureView.user.equals(userName)) {
            List stationItems = temperatureAutomat.getData();
            // An empty reading list sets the error state instead of drawing an empty chart.
            if (stationItems.isEmpty()) {
                temperatureView.setState(DownloadState.ERROR);
            } else {
                temperatureView.setState(DownloadState.SUCCESS);
                Context cContext = temperatureView.context;
                TemperatureCardBinding cDialogBinding = temperatureView.binding;
                com.github.mikephil.charting.data.f lineData = new com.github.mikephil.charting.data.h();
                // Every numeric field is zeroed and both lists start empty before the single data
                // set is added below.
                lineData.a = 0.0F;
                lineData.b = 0.0F;
                lineData.c = 0.0F;
                lineData.d = 0.0F;
                lineData.e = 0.0F;
                lineData.f = 0.0F;
                lineData.g = 0;
                lineData.h = 0;
                lineData.i = 0;
                lineData.j = 0.0F;
                lineData.k = new ArrayList<>();
                lineData.l_2 = new ArrayList<>();
                ArrayList<com.github.mikephil.charting.data.g> dataSetList = new ArrayList<>();
                // The starting values are Float.MAX_VALUE and its negative, so the first reading
                // sets both; for readings 14.2, 18.9 and 16.0 the loop ends with 14.2 and 18.9.
                float minTemp = 3.4028235E38F;
                float maxTemp = -3.4028235E38F;
                for (int i = 0; i < stationItems.size(); i++) {
                    TemperatureStationItem c = (TemperatureStationItem) stationItems.get(i);
                    dataSetList.add(new com.github.mikephil.charting.data.g(c.temperature, i));
                    // X labels are epoch seconds as text, and each entry's x index is its position
                    // in the list.
                    String label = Long.toString(c.time.toInstant().getEpochSecond());
                    // j becomes the mean of its old value and the label length: with 10-character
                    // labels it goes 0, 5, 7.5, 8.75.
                    lineData.j = (lineData.j + label.length()) / 2.0f;
                    lineData.k.add(label);
                    float value = c.temperature;
                    if (value < minTemp) {
                        minTemp = value;
                    }
                    if (value > maxTemp) {
                        maxTemp = value;
                    }
                }

                com.github.mikephil.charting.data.i dataSet = new com.github.mikephil.charting.data.i("", dataSetList);
                dataSet.o = true;
                dataSet.p = 0.5F;
                dataSet.p = com.bumptech.glide.f.g(0.5F);
                Color.rgb(140, 234, 255);
                dataSet.q = 2.5F;
                dataSet.r = null;
                dataSet.s = Color.WHITE;
                dataSet.t = 8.0F;
                dataSet.n = true;
                dataSet.u = true;
                dataSet.v = true;
                ArrayList<Integer> list = new ArrayList<Integer>();
                dataSet.r = list;
                list.add(Color.rgb(140, 234, 255));
                dataSet.i = false;
                dataSet.u = false;

                int colorToValue;

                // The g.r(cContext) test picks every theme-dependent color from here on:
                // default_dark_button_text_color when it is true, otherwise gray_dark here and
                // black or a fixed int further down.
                if (android.support.v4.media.session.g.r(cContext)) {
                    colorToValue = cContext.getColor(ColorResources.default_dark_button_text_color);
                } else {
                    colorToValue = cContext.getColor(ColorResources.gray_dark);
                }

                dataSet.a = new ArrayList<>();
                dataSet.a.add(colorToValue);

                // register the data set and widen the y bounds
                int index2 = dataSet.b.size() + lineData.g;
                lineData.g = index2;
                // l_2 was created empty above and nothing has been added to it yet, so the else
                // branch always runs here: it copies this data set's c and d into a and b, and
                // into c and d or into e and f, depending on its k side.
                if (lineData.l_2.size() > 0) {
                    if (lineData.a < dataSet.c) {
                        lineData.a = dataSet.c;
                    }
                    if (lineData.b > dataSet.d) {
                        lineData.b = dataSet.d;
                    }
                    if (dataSet.k == l.LEFT) {
                        if (lineData.c < dataSet.c) {
                            lineData.c = dataSet.c;
                        }
                        if (lineData.d > dataSet.d) {
                            lineData.d = dataSet.d;
                        }
                    } else {
                        if (lineData.e < dataSet.c) {
                            lineData.e = dataSet.c;
                        }
                        if (lineData.f > dataSet.d) {
                            lineData.f = dataSet.d;
                        }
                    }
                } else {
                    lineData.a = dataSet.c;
                    lineData.b = dataSet.d;
                    if (dataSet.k == l.LEFT) {
                        lineData.c = dataSet.c;
                        lineData.d = dataSet.d;
                    } else {
                        lineData.e = dataSet.c;
                        lineData.f = dataSet.d;
                    }
                }
                lineData.l_2.add(dataSet);

                // copy the bounds of the used axis side to the unused one
                com.github.mikephil.charting.data.e left = null;

                Iterator iterator = lineData.l_2.iterator();
                com.github.mikephil.charting.data.e tmpItem;
                while (iterator.hasNext()) {
                    tmpItem = (com.github.mikephil.charting.data.e) iterator.next();
                    if (tmpItem.k == l.LEFT) {
                        left = tmpItem;
                        break;
                    }
                }

                com.github.mikephil.charting.data.e right = null;
                iterator = lineData.l_2.iterator();
                while (iterator.hasNext()) {
                    tmpItem = (com.github.mikephil.charting.data.e) iterator.next();
                    if (tmpItem.k == l.RIGHT) {
                        right = tmpItem;
                        break;
                    }
                }

                // With one data set only one side is found, so the side it is not on takes the
                // other side's two values; if both sides are found, nothing is copied.
                if (left == null) {
                    lineData.c = lineData.e;
                    lineData.d = lineData.f;
                } else if (right == null) {
                    lineData.e = lineData.c;
                    lineData.f = lineData.d;
                }

                iterator = lineData.l_2.iterator();
                while (iterator.hasNext()) {
                    com.github.mikephil.charting.data.e dSet = (com.github.mikephil.charting.data.e) iterator.next();
                    dSet.l_2 = false;
                }

                iterator = lineData.l_2.iterator();
                while (iterator.hasNext()) {
                    com.github.mikephil.charting.data.e dSet = (com.github.mikephil.charting.data.e) iterator.next();
                    dSet.i = false;
                }

                LineChart lineChart = (LineChart) cDialogBinding.temperatureChart;
                lineChart.setData(lineData);
                // The old limit lines are cleared first, so repeated downloads do not stack lines
                // on the chart.
                lineChart.getAxisLeft().h.clear();
                // The zero line appears only when the readings lie strictly on both sides of 0:
                // -1.5 to 3.0 gets it, but 0.0 to 3.0 does not.
                if (minTemp < 0.0F && maxTemp > 0.0F) {
                    com.github.mikephil.charting.components.h zeroLimitLine = new com.github.mikephil.charting.components.h("0 \u00b0C", 0.0F);
                    zeroLimitLine.i = com.github.mikephil.charting.components.g.RIGHT_TOP;
                    int limitColor;
                    if (android.support.v4.media.session.g.r(cContext)) {
                        limitColor = cContext.getColor(ColorResources.default_dark_button_text_color);
                    } else {
                        limitColor = -7829368;
                    }
                    zeroLimitLine.g_2 = limitColor;
                    zeroLimitLine.a(10.0F);
                    zeroLimitLine.e = cContext.getColor(android.support.v4.media.session.g.r(cContext) ? ColorResources.default_dark_button_text_color : ColorResources.black);
                    lineChart.getAxisLeft().h.add(zeroLimitLine);
                    lineChart.getAxisLeft().h.size();
                }

                float tempDifference = maxTemp - minTemp;
                // Label corners depend on the spread. Below 8, min goes LEFT_BOTTOM and max
                // RIGHT_BOTTOM; from 8 up to but not including 16, min moves to LEFT_TOP; from 16
                // up, max also moves to LEFT_BOTTOM. For example, 14.2 to 18.9 spreads 4.7, which
                // gives LEFT_BOTTOM and RIGHT_BOTTOM.
                com.github.mikephil.charting.components.g minPosition = !(tempDifference < 8.0F) ? com.github.mikephil.charting.components.g.LEFT_TOP : com.github.mikephil.charting.components.g.LEFT_BOTTOM;
                com.github.mikephil.charting.components.g maxPosition = tempDifference < 16.0F ? com.github.mikephil.charting.components.g.RIGHT_BOTTOM : com.github.mikephil.charting.components.g.LEFT_BOTTOM;

                // Formats with the default locale, so 14.23 shows as "14.2 °C", or as "14,2 °C"
                // where the locale uses a decimal comma.
                com.github.mikephil.charting.components.h minLimitLine = new com.github.mikephil.charting.components.h(String.format(Locale.getDefault(), "%.1f", minTemp) + " \u00b0C", minTemp);
                minLimitLine.g_2 = cContext.getColor(ColorResources.idokep_blue_tab);
                minLimitLine.a(11.0F);
                minLimitLine.i = minPosition;
                minLimitLine.e = cContext.getColor(android.support.v4.media.session.g.r(cContext) ? ColorResources.default_dark_button_text_color : ColorResources.black);

                com.github.mikephil.charting.components.h maxLimitLine = new com.github.mikephil.charting.components.h(String.format(Locale.getDefault(), "%.1f", maxTemp) + " \u00b0C", maxTemp);
                maxLimitLine.g_2 = -65536;
                maxLimitLine.a(11.0F);
                maxLimitLine.i = maxPosition;
                maxLimitLine.e = cContext.getColor(android.support.v4.media.session.g.r(cContext) ? ColorResources.default_dark_button_text_color : ColorResources.black);

                lineChart.getAxisLeft().h.add(maxLimitLine);
                lineChart.getAxisLeft().h.size();
                lineChart.getAxisLeft().h.add(minLimitLine);
                lineChart.getAxisLeft().h.size();

                lineChart.getAxisLeft().i = new f7((byte) 10);
                com.github.mikephil.charting.components.k xAxis = lineChart.getXAxis();
                // Example: 10 readings give 10 / 2 - 2 = 3, so m is 4; 3 readings give -1, which
                // is clamped to 0, so m is 1.
                int skip = dataSetList.size() / 2 - 2;

                if (skip < 0) {
                    skip = 0;
                }

                xAxis.n = true;
                xAxis.m = skip + 1;

                int axisLabelColor;
                if (android.support.v4.media.session.g.r(cContext)) {
                    axisLabelColor = cContext.getColor(ColorResources.default_dark_button_text_color);
                } else {
                    axisLabelColor = cContext.getColor(ColorResources.black);
                }

                lineChart.getXAxis().e = axisLabelColor;
                lineChart.getXAxis().p = new com.ixdatra.diagnostics.DelegatingCallbacks(temperatureView, (byte) 3);
                lineChart.c();
            }
        }
    }

    /**
     * Sets the dialog's error state under the same two conditions as the success handler: a tap is
     * pending and the user name matches.
     */
    @Subscribe
    public void onTemperatureDataDownloadError(TemperatureAutomatDataDownlodErrorEvent error) {
        if (!this.waitingForData) {
            return;
        }

        String userName = error.getUserName();
        TemperatureDialogView dialogController = this.dialogController;
        if (dialogController.user.equals(userName)) {
            dialogController.setState(DownloadState.ERROR);
        }
    }

    /**
     * Removes the named user's marker through getOverlay, which creates the overlay first if it
     * does not exist yet.
     */
    @Subscribe
    public void removeTemperatureDAta(TemperatureItemRemoveEvent userNameList) {
        getOverlay().removeItem(userNameList.getUserName(), true);
    }

    /**
     * On a ResetEvent, removes every marker whose event is not a water temperature reading, under
     * the same class lock as drawAt.
     */
    @Subscribe
    public void resetSkyImages(ResetEvent resetEvent) {
        hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay overlay = this.getOverlay();
        synchronized (hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay.class) {
            if (overlay.items != null) {
                int i = 0;
                // only water temperature items survive a reset
                while (i < overlay.items.size()) {
                    if (((TemperatureItem) overlay.items.get(i)).event.isWaterTemperature()) {
                        i++;
                        continue;
                    }
                    // i is not advanced after a removal because later items shift down: for
                    // [water, other, other, water] it removes at index 1 twice and ends with
                    // [water, water].
                    overlay.items.remove(i);
                }
            }
        }
    }
}
