/*
 * Drives the dashboard activity under Robolectric through its observation, news, weather station
 * and maps tabs, while the app talks to the HTTP server held by the class rule. Most tests call
 * open(), which builds the activity, hands a NavigationEvent to navigateTo and waits until the
 * expected child fragment has a view. shown() reads that fragment from the dashboard container's
 * child fragment manager. Background work is moved along by idling the main looper and sleeping in
 * turns, so each check is a condition polled until a timeout rather than a single assertion. The
 * observation and station tests compare the screen against the server, which they query directly
 * through sent() and newestPressures().
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import hu.gallaren.idokepv3.TextsApart;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.SelectCognitionPhotoEvent;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.NewsFragment;
import hu.gallaren.idokepv3.fragment.WeatherStationFragment;
import hu.gallaren.idokepv3.fragment.weatherstation.AirPressureStationFragment;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOptionRenderDescriptor;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuRenderer;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokep.data.repository.news.domain.NewsList;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard's observation, news and weather station tabs against the API stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class)
public class TabScreensTest {
    /**
     * Being a class rule, the server is set up once before the first test and shared by every test
     * in the class; the helpers build their URLs from its baseUrl, and the news test expects the
     * app's pages to start with it too.
     */
    @ClassRule public static final AppServerRule server = new AppServerRule();

    /**
     * Polls the condition up to 300 times; each round runs main-looper tasks due in the next 100
     * ms and then sleeps 100 ms so background threads such as network calls can progress, about 30
     * s of sleeping in all. The loop stops at the first true result, and the condition is
     * evaluated once more for the final assertTrue, so it must have no side effects.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds and sets up a fresh DashboardActivity, navigates to the numbered tab with the
     * optional string extra, and returns once the shown child fragment is an instance of screen
     * and has created its view; callers then read the fragment through shown().
     */
    private static DashboardActivity open(int tab, String extra, Class<? extends Fragment> screen) throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the tasks posted during setup, so the first screen has started its loading before
        // the tab changes.
        ShadowLooper.idleMainLooper();
        if (screen == NewsFragment.class) {
            // the dashboard's news card has loaded the news that the tab lists
            IdokepApplication app = ApplicationProvider.getApplicationContext();
            // The store is read through the provider field of the concrete generated component,
            // which is why the component is cast to ApplicationComponentImpl2.
            DomainStore store = (DomainStore) ((ApplicationComponentImpl2) app.generatedComponent()).domainStoreProvider.get();
            // store.domains is keyed by domain class; a non-null NewsList entry means that list
            // has been filled.
            waitFor(() -> store.domains.get(NewsList.class) != null);
        }
        NavigationEvent event = new NavigationEvent(tab);
        event.setStringExtra(extra);
        dashboard.navigateTo(event);
        // Both conditions are needed: a fragment can already be attached before its onCreateView
        // has run, and callers read views from it right away.
        waitFor(() -> screen.isInstance(shown(dashboard)) && shown(dashboard).getView() != null);
        return dashboard;
    }

    /**
     * Returns the first fragment of the dashboard_container fragment's child manager, or null
     * while it holds none; the tab screens live there, not in the activity's own fragment manager.
     * If the container fragment itself is not found, findFragmentById returns null and this throws
     * NullPointerException.
     */
    private static Fragment shown(DashboardActivity dashboard) {
        java.util.List<Fragment> shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void anObservationWithAPickedPhotoIsSentToTheServer() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // Runs the suspending login from Java: the lambda gets the coroutine scope and a
        // continuation and passes the continuation to login, so runBlocking returns only once
        // login has completed.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));
        // Tab 2 is the one whose screen is a CognitionFragment.
        DashboardActivity dashboard = open(2, null, CognitionFragment.class);
        CognitionFragment cognition = (CognitionFragment) shown(dashboard);
        // The comment box written below lives in the creator item's view holder, which exists only
        // after the adapter has bound that row.
        waitFor(() -> cognition.cognitionAdapter.creatorItem.viewHolder != null);

        // the photo picker answers with a picture
        File picture = new File(app.getCacheDir(), "sky.png");
        // A real 40×30 PNG is written into the cache dir, so the Uri handed back below points at a
        // decodable image.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Posting the event makes the dashboard start the picker for a result; that intent is
        // taken back and answered with RESULT_OK and the file's Uri, as a gallery app would
        // answer.
        IdokepApplication.getEventBus().post(new SelectCognitionPhotoEvent());
        Intent picker = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked image is decoded after the result arrives; a non-null bitmap means the photo
        // is attached to the creator.
        waitFor(() -> cognition.cognitionAdapter.creatorItem.bitmap != null);

        ((EditText) cognition.cognitionAdapter.creatorItem.viewHolder.binding.commentEditText).setText("low clouds over the hills");
        cognition.binding.sendButton.performClick();
        // once sent, the screen goes on to the map of the observations
        waitFor(() -> sent().contains("low clouds over the hills"));
        // The server's list of the demo user's sights must also hold a path under /files/sight_,
        // so the entry carries the picked photo and not only the text; the whole response is the
        // failure message.
        assertTrue(sent(), sent().contains("/files/sight_"));
    }

    @Test
    public void aNewsItemOpensItsPageInTheWebView() throws Exception {
        CookieSyncManager.createInstance(ApplicationProvider.getApplicationContext());
        // Tab 3 shows the NewsFragment; open() has already waited for the news list to load.
        DashboardActivity dashboard = open(3, null, NewsFragment.class);
        RecyclerView list = dashboard.findViewById(ResourceIds.recycler_view_news);
        // Rows exist only after the adapter is set and a layout pass has bound children.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // each row shows the item's title, time and text apart
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(3, TextsApart.of((ViewGroup) list.getChildAt(i)).size());
        // The web view is created after the click, so it is looked up by id inside the wait rather
        // than held beforehand.
        list.getChildAt(0).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.webview) != null);
        String url = Shadows.shadowOf((WebView) dashboard.findViewById(ResourceIds.webview)).getLastLoadedUrl();
        // The loaded URL must lie under news/ on the test server and end with the mobile=1 query;
        // the actual URL is the failure message.
        assertTrue(url, url.startsWith(server.baseUrl + "news/") && url.endsWith("?mobile=1"));
    }

    @Test
    public void twoWeatherStationsOpenedOneAfterTheOtherEachShowTheirOwnMeasurementAndChart() throws Exception {
        // Tab 5 opens the WeatherStationFragment, with the station id as the string extra.
        DashboardActivity dashboard = open(5, "bp_ganz", WeatherStationFragment.class);
        showsItsPressureAndChart(dashboard, "bp_ganz");
        // the NavigationEvent that the map's temperature dialog's station button posts, as the dashboard takes it from
        // the event bus (a post would reach the dashboards that earlier tests leave started, too)
        NavigationEvent kekes = new NavigationEvent(5);
        kekes.setStringExtra("kekes");
        dashboard.onNavigationCommand(kekes);
        // The second check waits until the text matches kekes's own values, so the first station's
        // pressure still being shown would not pass.
        showsItsPressureAndChart(dashboard, "kekes");
    }

    @Test
    public void anUnknownWeatherStationShowsTheErrorInPlaceOfTheLastStation() throws Exception {
        // A known station is opened first so the screen already shows a pressure that the failed
        // load must replace.
        DashboardActivity dashboard = open(5, "kekes", WeatherStationFragment.class);
        // The hPa suffix appears once a measurement has been bound to the screen.
        waitFor(() -> text(dashboard, ResourceIds.txt_air_pressure).endsWith("hPa"));
        NavigationEvent unknown = new NavigationEvent(5);
        unknown.setStringExtra("nincs_ilyen");
        dashboard.onNavigationCommand(unknown);
        // The error wrapper must actually be visible on screen, not just present in the layout.
        waitFor(() -> shown(dashboard).getView() != null && shown(dashboard).getView().findViewById(ResourceIds.wrapper_domain_base_error).isShown());
        // The previous station's pressure is cleared instead of staying beside the error.
        assertEquals("", text(dashboard, ResourceIds.txt_air_pressure));
        // A retry button with some label is offered.
        assertTrue(text(dashboard, ResourceIds.btn_domain_base_retry).length() > 0);
    }

    /** The station screen shows the stand-in's newest air pressure (as the screen fetched it: the hour before at the turn of
     *  an hour), and its pressure page shows it with the day's chart around it; each screen's texts read apart and whole. */
    private static void showsItsPressureAndChart(DashboardActivity dashboard, String station) throws InterruptedException {
        // The wait also requires the shown fragment to be the station screen again, since after a
        // second navigation the previous pressure page may still be shown; stripping hPa leaves
        // the number that is compared with the server's values.
        waitFor(() -> shown(dashboard) instanceof WeatherStationFragment && shown(dashboard).getView() != null
                && newestPressures(station).contains(text(dashboard, ResourceIds.txt_air_pressure).replace("hPa", "")));
        // its values each read alone and whole (no "ÉK42 km/h", "28 mm/24h0 mm/h")
        TextsApart.spaced((ViewGroup) shown(dashboard).getView());
        // Clicking the pressure layout replaces the station screen with its
        // AirPressureStationFragment page.
        shown(dashboard).getView().findViewById(ResourceIds.layout_air_pressure).performClick();
        waitFor(() -> shown(dashboard) instanceof AirPressureStationFragment && shown(dashboard).getView() != null);
        ShadowLooper.idleMainLooper();
        TextsApart.spaced((ViewGroup) shown(dashboard).getView()); // the chart's unit unwrapped beside its value
        // The page shows the pressure as a plain integer string, so parseInt fails the test on any
        // unit or decimal left in it.
        int pressure = Integer.parseInt(text(dashboard, ResourceIds.txt_actual_air_pressure));
        assertTrue(newestPressures(station).contains(pressure + ""));
        // the page shows the pressure rounded, the chart its lowest and highest (to a tenth below a range of 5)
        assertTrue(Float.parseFloat(text(dashboard, ResourceIds.txt_legend_y_4)) - 1 <= pressure);
        assertTrue(pressure <= Float.parseFloat(text(dashboard, ResourceIds.txt_legend_y_0)) + 1);
        assertEquals("HP", text(dashboard, ResourceIds.txt_legend_y_0_unit));
    }

    /**
     * Fetches the station's day with only the p field and returns the rounded pressures at index
     * 23 and 22 of data as strings; Math.round of a double gives a long, so 1013.5 becomes "1014".
     * Any network or JSON error is rethrown as AssertionError, so the lambdas in waitFor can call
     * it without declaring exceptions.
     */
    private static List<String> newestPressures(String station) {
        try {
            JSONArray day = new JSONObject(new String(new URL(server.baseUrl + "station_measurements/&user=" + station + "&fields=p")
                    .openStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            return List.of(Math.round(day.getJSONObject(23).getDouble("p")) + "", Math.round(day.getJSONObject(22).getDouble("p")) + "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a TextView's text in the shown fragment's view; it throws if no fragment or view is
     * shown yet or the id is not a TextView, so callers wait for the view first.
     */
    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) shown(dashboard).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void onTheObservationsTabAChosenSkyCodeIsShownWithItsQuestion() throws Exception {
        // the user has picked Szeged as the place
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // A one-element array lets the callback store its result, since a lambda may only capture
        // effectively final locals.
        Object[] picked = {null};
        ((ApplicationComponentImpl2) app.generatedComponent()).locationRepository().fetchLocation("Szeged", ok -> picked[0] = ok);
        waitFor(() -> picked[0] != null);
        // The dashboard is built directly instead of through open(), because this test reaches the
        // tab by clicking the bottom bar.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(ResourceIds.cognition_navigation).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.layout_skycode_selected) != null
                && dashboard.findViewById(ResourceIds.layout_skycode_selected).isShown());
        // above "Válassz égképet" the creator names the place of the observation (the picked place), apart from its other texts
        TextView place = dashboard.findViewById(ResourceIds.txt_item_cognition_skyname);
        // The exact text is awaited, since the picked place may reach the creator only after the
        // screen has loaded.
        waitFor(() -> place.isShown() && place.getText().toString().equals("Helyszín: Szeged"));
        CognitionFragment cognition = (CognitionFragment) shown(dashboard);
        assertTrue(TextsApart.of((ViewGroup) cognition.cognitionAdapter.creatorItem.viewHolder.itemView).contains("Helyszín: Szeged"));
        // "Válassz égképet", then the first sky code of the list
        dashboard.findViewById(ResourceIds.layout_skycode_selected).performClick();
        ShadowLooper.idleMainLooper();
        // the list names each sky: its first row the clear sky
        assertEquals(dashboard.getString(StringResources.skycode_bright), ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .getChildAt(0).findViewById(ResourceIds.txt_item_cognition_skyname)).getText().toString());
        // Picking row 0 chooses the sky that the check above found there; its name must then
        // appear as the chosen sky's description.
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(() -> dashboard.getString(StringResources.skycode_bright).equals(
                ((TextView) dashboard.findViewById(ResourceIds.txt_item_cognition_skyimage_description)).getText().toString()));
        // After the pick, the creator still shows its question text.
        assertEquals(dashboard.getString(StringResources.text_card_cognition_creator_question),
                ((TextView) dashboard.findViewById(ResourceIds.txt_card_cognition_creator_question)).getText().toString());
    }

    /**
     * The round menu's maps option opens the maps screen, from which the bottom bar's Előrejelzés opens the dashboard and
     * Térképek the maps screen again; Back leads to the dashboard.
     */
    @Test
    public void fromTheMapsScreenThatTheRoundMenuOpenedTheBottomBarOpensEachTabsScreen() throws Exception {
        // With the wizard marked ready, the launcher's next started intent is used to build the
        // dashboard, so the dashboard starts with whatever the launcher passes it.
        IdokepPreferences.INSTANCE.setWizardReady();
        ActivityController<DashboardActivity> started = Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup();
        DashboardActivity dashboard = started.get();
        waitFor(() -> shown(dashboard) instanceof DashboardFirstFragment && shown(dashboard).getView() != null);
        View menu = dashboard.findViewById(ResourceIds.menu_left);
        DashboardScreensTest.swipe(dashboard, 1, dashboard.getWindow().getDecorView().getWidth() - 1);
        DashboardScreensTest.drawUntil(dashboard, () -> dashboard.drawerOpen);
        // get() throws if the renderer lists no inner option with the MAPS main option.
        RoundMenuOptionRenderDescriptor maps = RoundMenuRenderer.getInnerMenuOptionDescriptors().stream()
                .filter(d -> d.getOption().getMainOptionId() == RoundMenuOption.RoundMenuMainOption.MAPS).findFirst().get();
        int[] at = new int[2];
        menu.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // The option's x and y are added to the menu's window location, so the down and up events
        // land on the option in window coordinates.
        dashboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + maps.getX(), at[1] + maps.getY(), 0));
        // An up 50 ms after the down at the same point makes the gesture a tap.
        dashboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + maps.getX(), at[1] + maps.getY(), 0));
        waitFor(() -> shown(dashboard) instanceof MapsFragment && shown(dashboard).getView() != null);

        dashboard.findViewById(ResourceIds.dashboard_navigation).performClick();
        waitFor(() -> shown(dashboard) instanceof DashboardFirstFragment && shown(dashboard).getView() != null);
        View cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        // Being shown with a non-zero size shows that the dashboard cards were really laid out
        // again after leaving the maps screen.
        assertTrue(cards.isShown() && cards.getWidth() > 0 && cards.getHeight() > 0);
        dashboard.findViewById(ResourceIds.maps_navigation).performClick();
        waitFor(() -> shown(dashboard) instanceof MapsFragment && shown(dashboard).getView() != null && shown(dashboard).getView().isShown());
        // Back from the maps screen reached through the bar must return to the dashboard screen.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> shown(dashboard) instanceof DashboardFirstFragment && shown(dashboard).getView() != null);
        // The activity is torn down so that this dashboard is not left started to receive events
        // in later tests.
        started.pause().stop().destroy();
    }

    /**
     * Asks the server for the demo user's sight list and returns the raw body; errors become
     * AssertionError so waitFor's lambda can call it.
     */
    private static String sent() {
        try {
            return post(server.baseUrl + "sight_lists/", "{\"username\":\"demo\"}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST with json as the body; the reply is read as
     * UTF-8, and a status of 400 or more makes getInputStream throw IOException.
     */
    private static String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
