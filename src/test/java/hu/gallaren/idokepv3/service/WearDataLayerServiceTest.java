package hu.gallaren.idokepv3.service;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.PutDataMapRequest;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** The watch sends an observation over the Wear data layer, and the service sends it to the server as the user's. */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class, shadows = WearDataLayerServiceTest.EventsFromTheWatch.class)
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

    @Test
    public void anObservationFromTheWatchIsSentToTheServer() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));
        WearDataLayerService service = Robolectric.buildService(WearDataLayerService.class).create().get();

        PutDataMapRequest watch = PutDataMapRequest.create("/cognition_data");
        watch.getDataMap().putString("/cognition_data", "hail from the watch");
        byte[] data = watch.asPutDataRequest().getData();
        DataItem item = new DataItem() {
            public Uri getUri() { return Uri.parse("wear://watch/cognition_data"); }
            public byte[] getData() { return data; }
            public DataItem setData(byte[] bytes) { return this; }
            public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
            public DataItem freeze() { return this; }
            public boolean isDataValid() { return true; }
        };
        DataEvent changed = new DataEvent() {
            public int getType() { return DataEvent.TYPE_CHANGED; }
            public DataItem getDataItem() { return item; }
            public DataEvent freeze() { return this; }
            public boolean isDataValid() { return true; }
        };
        service.onDataChanged(new DataEventBuffer(null) {
            @Override public Iterator<DataEvent> iterator() { return Collections.singletonList(changed).iterator(); }
        });

        for (int i = 0; i < 300 && !sent().contains("hail from the watch"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(sent(), sent().contains("hail from the watch"));
    }

    private static String sent() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + "sight_lists/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"username\":\"demo\"}".getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
