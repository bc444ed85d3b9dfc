package hu.gallaren.idokepv3.service;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** The watch sends an observation over the Wear data layer, and the service sends it to the server as the user's; asked for the maps, it puts the maps' images for the watch. */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class, shadows = {WearDataLayerServiceTest.EventsFromTheWatch.class, WearDataLayerServiceTest.ToTheWatch.class})
public class WearDataLayerServiceTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    /**
     * Play services hands the service the watch's events in a DataEventBuffer over its DataHolder (a cursor window),
     * whose constructor the JVM's verifier refuses; the test's buffer holds its events without one.
     */
    @Implements(value = DataEventBuffer.class, isInAndroidSdk = false)
    public static class EventsFromTheWatch {
        @Implementation
        protected void __constructor__(DataHolder holder) {
        }
    }

    /** Play services' data client, a device service, is not rebuilt: what the phone puts for the watch is kept here. */
    @Implements(value = com.google.android.gms.wearable.internal.zzdd.class, isInAndroidSdk = false)
    public static class ToTheWatch {
        static final List<PutDataRequest> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected com.google.android.gms.tasks.Task<DataItem> putDataItem(PutDataRequest request) {
            sent.add(request);
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
    }

    @Test
    public void theWatchsMapsDataHoldsTheTemperatureAndRadarMaps() throws Exception {
        WearDataLayerService service = Robolectric.buildService(WearDataLayerService.class).create().get();
        service.onDataChanged(fromTheWatch(PutDataMapRequest.create("/send_maps_data")));
        for (int i = 0; i < 300 && mapsData() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // as the watch reads the item
        assertTrue(mapsData() != null && DataMapItem.fromDataItem(item(mapsData())).getDataMap().getAsset("temperature_map") != null);
        // the radar's picture: the first of its first region's animated pictures
        assertTrue(DataMapItem.fromDataItem(item(mapsData())).getDataMap().getAsset("radar_map") != null);
    }

    private static PutDataRequest mapsData() {
        return ToTheWatch.sent.stream().filter(r -> r.getUri().getPath().equals("/maps_data")).findFirst().orElse(null);
    }

    @Test
    public void anObservationFromTheWatchIsSentToTheServer() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));
        WearDataLayerService service = Robolectric.buildService(WearDataLayerService.class).create().get();

        PutDataMapRequest watch = PutDataMapRequest.create("/cognition_data");
        watch.getDataMap().putString("/cognition_data", "hail from the watch");
        service.onDataChanged(fromTheWatch(watch));

        for (int i = 0; i < 300 && !sent().contains("hail from the watch"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(sent(), sent().contains("hail from the watch"));
    }

    /** The data item that the data layer makes of a put, its assets stored under refs of their own. */
    private static DataItem item(PutDataRequest put) {
        Map<String, DataItemAsset> assets = new TreeMap<>();
        for (String key : put.getAssets().keySet()) assets.put(key, new DataItemAsset() {
            public String getId() { return "asset-" + key; }
            public String getDataItemKey() { return key; }
            public DataItemAsset freeze() { return this; }
            public boolean isDataValid() { return true; }
        });
        return new DataItem() {
            public Uri getUri() { return put.getUri(); }
            public byte[] getData() { return put.getData(); }
            public DataItem setData(byte[] bytes) { return this; }
            public Map<String, DataItemAsset> getAssets() { return assets; }
            public DataItem freeze() { return this; }
            public boolean isDataValid() { return true; }
        };
    }

    /** The watch's data item, changed, as the data layer hands it to the service. */
    private static DataEventBuffer fromTheWatch(PutDataMapRequest watch) {
        DataItem item = item(watch.asPutDataRequest());
        DataEvent changed = new DataEvent() {
            public int getType() { return DataEvent.TYPE_CHANGED; }
            public DataItem getDataItem() { return item; }
            public DataEvent freeze() { return this; }
            public boolean isDataValid() { return true; }
        };
        return new DataEventBuffer(null) {
            @Override public Iterator<DataEvent> iterator() { return Collections.singletonList(changed).iterator(); }
        };
    }

    private static String sent() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + "sight_lists/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"username\":\"demo\"}".getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
