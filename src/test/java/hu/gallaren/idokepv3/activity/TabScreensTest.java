package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.SelectCognitionPhotoEvent;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.fragment.NewsFragment;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokep.data.repository.news.domain.NewsList;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard's observation, news and weather station tabs against the API stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class)
public class TabScreensTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static DashboardActivity open(int tab, String extra, Class<? extends Fragment> screen) throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        if (screen == NewsFragment.class) {
            // the dashboard's news card has loaded the news that the tab lists
            IdokepApplication app = ApplicationProvider.getApplicationContext();
            DomainStore store = (DomainStore) ((ApplicationComponentImpl2) app.generatedComponent()).domainStoreProvider.get();
            waitFor(() -> store.domains.get(NewsList.class) != null);
        }
        NavigationEvent event = new NavigationEvent(tab);
        event.setStringExtra(extra);
        dashboard.navigateTo(event);
        waitFor(() -> screen.isInstance(shown(dashboard)) && shown(dashboard).getView() != null);
        return dashboard;
    }

    private static Fragment shown(DashboardActivity dashboard) {
        java.util.List<Fragment> shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void anObservationWithAPickedPhotoIsSentToTheServer() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));
        DashboardActivity dashboard = open(2, null, CognitionFragment.class);
        CognitionFragment cognition = (CognitionFragment) shown(dashboard);
        waitFor(() -> cognition.cognitionAdapter.creatorItem.viewHolder != null);

        // the photo picker answers with a picture
        File picture = new File(app.getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IdokepApplication.getEventBus().post(new SelectCognitionPhotoEvent());
        Intent picker = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> cognition.cognitionAdapter.creatorItem.bitmap != null);

        ((EditText) cognition.cognitionAdapter.creatorItem.viewHolder.binding.commentEditText).setText("low clouds over the hills");
        cognition.binding.sendButton.performClick();
        // once sent, the screen goes on to the map of the observations
        waitFor(() -> sent().contains("low clouds over the hills"));
        assertTrue(sent(), sent().contains("/files/sight_"));
    }

    @Test
    public void aNewsItemOpensItsPageInTheWebView() throws Exception {
        CookieSyncManager.createInstance(ApplicationProvider.getApplicationContext());
        DashboardActivity dashboard = open(3, null, NewsFragment.class);
        RecyclerView list = dashboard.findViewById(ResourceIds.recycler_view_news);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.webview) != null);
        String url = Shadows.shadowOf((WebView) dashboard.findViewById(ResourceIds.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl + "news/") && url.endsWith("?mobile=1"));
    }

    @Test
    public void aWeatherStationShowsItsLatestMeasurement() throws Exception {
        DashboardActivity dashboard = open(5, "bp_ganz", hu.gallaren.idokepv3.fragment.WeatherStationFragment.class);
        TextView temperature = dashboard.findViewById(ResourceIds.txt_actual_temperature);
        waitFor(() -> temperature.getText().length() > 0);
        assertTrue(((TextView) dashboard.findViewById(ResourceIds.txt_wind_speed)).getText().toString().endsWith(" km/h"));
        assertTrue(((TextView) dashboard.findViewById(ResourceIds.txt_rain_today)).getText().toString().endsWith(" mm/24h"));
    }

    @Test
    public void onTheObservationsTabAChosenSkyCodeIsShownWithItsQuestion() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(ResourceIds.cognition_navigation).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.layout_skycode_selected) != null
                && dashboard.findViewById(ResourceIds.layout_skycode_selected).isShown());
        // "Válassz égképet", then the first sky code of the list
        dashboard.findViewById(ResourceIds.layout_skycode_selected).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(() -> dashboard.getString(StringResources.skycode_bright).equals(
                ((TextView) dashboard.findViewById(ResourceIds.txt_item_cognition_skyimage_description)).getText().toString()));
        assertEquals(dashboard.getString(StringResources.text_card_cognition_creator_question),
                ((TextView) dashboard.findViewById(ResourceIds.txt_card_cognition_creator_question)).getText().toString());
    }

    private static String sent() {
        try {
            return post(server.baseUrl + "sight_lists/", "{\"username\":\"demo\"}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
