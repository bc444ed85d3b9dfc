/*
 * Robolectric tests that drive the dashboard's settings screens and check what each setting
 * changes: stored preferences, queued WorkManager work, the dashboard's cards and the placed
 * home-screen widgets. Each test builds a DashboardActivity, reaches a preference fragment through
 * openSettings, clicks preferences and then polls the UI with waitFor until the expected state
 * appears. The fragment under test is always the last child of the dashboard container, as shown()
 * finds it. Expected data is read from the class-wide AppServerRule's server by URL, so assertions
 * follow whatever that server returns. Tests that use WorkManager set up its test instance first,
 * and dropTestWorkManager clears it after every test.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.NetworkUsage;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.TextsApart;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.settings.DashboardSettingsFragment;
import hu.gallaren.idokepv3.fragment.settings.NotificationSettingsFragment;
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider;
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider;
import hu.gallaren.idokepv3.receiver.WidgetProvidersTest;
import hu.gallaren.idokepv3.settings.INSliderPreference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen's dashboard-card, notification and network mode settings, opened from the dashboard's settings. */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class)
public class SettingsScreensTest {
    /**
     * Shared by all tests in the class; its baseUrl is fetched directly to learn the data the app
     * will show.
     */
    @ClassRule public static final AppServerRule server = new AppServerRule();

    /**
     * Polls up to 300 rounds, each advancing the main looper by 100 ms and sleeping 100 ms in real
     * time, so about 30 s at most. A condition that turns true after 3 rounds has seen 300 ms of
     * looper time. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The settings screens are child fragments of the dashboard container, and the last one added
     * is the one on top. It returns null when the container has no children, which keeps the
     * instanceof checks in the callers false rather than throwing.
     */
    private static Fragment shown(DashboardActivity dashboard) {
        java.util.List<Fragment> shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /**
     * Navigates with event 5001 and waits for a PreferenceFragmentCompat whose view exists. With a
     * null screenKey it returns that top screen. Otherwise it clicks the preference with that key
     * and waits for a fragment of the requested class. The cast at the end throws if the shown
     * fragment is of another type.
     */
    private static <T extends Fragment> T openSettings(DashboardActivity dashboard, String screenKey, Class<T> screen) throws InterruptedException {
        dashboard.navigateTo(new NavigationEvent(5001));
        waitFor(() -> shown(dashboard) instanceof PreferenceFragmentCompat && shown(dashboard).getView() != null);
        if (screenKey != null) {
            ((PreferenceFragmentCompat) shown(dashboard)).findPreference(screenKey).performClick();
            // The same polling as waitFor but without its assert, so that the assertion below can
            // report the actual fragment list as its message.
            for (int i = 0; i < 300 && !(screen.isInstance(shown(dashboard)) && shown(dashboard).getView() != null); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            assertTrue(String.valueOf(dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container).getChildFragmentManager().getFragments()), screen.isInstance(shown(dashboard)));
        }
        return screen.cast(shown(dashboard));
    }

    private static DashboardActivity dashboard() {
        // setup() runs the activity through create, start, resume and visible. The idle call then
        // runs the posted work so fragments are attached before a test navigates.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return dashboard;
    }

    /**
     * The 4000dp-tall screen lets the dashboard list lay out cards far below the top, so the maps
     * card gets views to inspect.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void theLastDashboardMapStaysOn() throws Exception {
        DashboardActivity dashboard = dashboard();
        DashboardSettingsFragment cards = openSettings(dashboard, "preference_screen_first", DashboardSettingsFragment.class);
        CheckBoxPreference sky = cards.findPreference(dashboard.getString(StringResources.key_dashboard_map_sky));
        CheckBoxPreference temperature = cards.findPreference(dashboard.getString(StringResources.key_dashboard_map_temperature));
        CheckBoxPreference radar = cards.findPreference(dashboard.getString(StringResources.key_dashboard_map_radar));

        // Each click toggles a box, and each box reads false afterwards. The default of true in
        // the reads below proves a false value was stored, not merely missing.
        sky.performClick();
        temperature.performClick();

        // as the dashboard's maps card reads them
        assertFalse(IdokepPreferences.INSTANCE.mPrefs.getBoolean("dashboar-map-sky", true));
        assertFalse(IdokepPreferences.INSTANCE.mPrefs.getBoolean("dashboar-map-temperature", true));
        // With the other two maps off, radar is the last one on: it must stay checked, be disabled
        // so it can't be cleared, and show the one-map error as its summary.
        assertTrue(radar.isChecked());
        assertFalse(radar.isEnabled());
        assertEquals(dashboard.getString(StringResources.one_map_error), radar.getSummary());
        // switching the map animation on leaves the last map locked
        cards.findPreference(dashboard.getString(StringResources.key_dashboard_map_animation)).performClick();
        assertFalse(radar.isEnabled());

        // back on the dashboard, its maps card holds the server's map that stays on
        dashboard.navigateTo(new NavigationEvent(0));
        // mapTitles walks the whole window, so the list must hold exactly one title for the maps
        // card to show just the radar map.
        waitFor(() -> mapTitles(dashboard.getWindow().getDecorView()).equals(java.util.List.of("Radar")));
    }

    /**
     * The map animation setting as a fresh install shows it, off (as the maps card reads it): the dashboard maps card stays
     * on its map; switched on, its slider turns to the next map after 3 s.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void theMapAnimationSettingStartsAndStopsTheMapsCardsSlider() throws Exception {
        DashboardActivity dashboard = dashboard();
        // The animation preference persists between rounds. The first round leaves it untouched
        // and asserts it off. The second round then needs one click to turn it on.
        for (boolean on : new boolean[] {false, true}) {
            DashboardSettingsFragment cards = openSettings(dashboard, "preference_screen_first", DashboardSettingsFragment.class);
            CheckBoxPreference animation = cards.findPreference(dashboard.getString(StringResources.key_dashboard_map_animation));
            if (on) animation.performClick();
            assertEquals(on, animation.isChecked());
            dashboard.navigateTo(new NavigationEvent(0));
            // The slider is looked up again on each poll because the dashboard may rebuild its
            // views after navigation.
            waitFor(() -> slider(dashboard.getWindow().getDecorView()) != null && slider(dashboard.getWindow().getDecorView()).isShown());
            androidx.viewpager.widget.ViewPager slider = slider(dashboard.getWindow().getDecorView());
            // A nonzero size and more than one page are needed, or a page turn could not be
            // observed.
            assertTrue(slider.getWidth() > 0 && slider.getHeight() > 0 && slider.getAdapter().getCount() > 1);
            int shown = slider.getCurrentItem();
            // 3.5 s of looper time is past the 3 s slide interval, so the current page changes
            // exactly when the animation is on.
            ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
            assertEquals("animation " + on, on, slider.getCurrentItem() != shown);
        }
    }

    /**
     * Depth-first search that returns the first ViewPager whose adapter is a MainMapSliderAdapter,
     * in child order, or null if none is found.
     */
    private static androidx.viewpager.widget.ViewPager slider(android.view.View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager && ((androidx.viewpager.widget.ViewPager) view).getAdapter()
                instanceof hu.gallaren.idokepv3.adapter.card.mainmap.MainMapSliderAdapter) return (androidx.viewpager.widget.ViewPager) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.viewpager.widget.ViewPager found = slider(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Settings → the full-screen card on, then the dashboard started again: its full-screen card shows the place's current
     * weather from the stand-in (it waits for each of its domains, the story state among them) and its live radar.
     */
    @Test
    public void theFullScreenCardShowsTheCurrentWeatherAfterARestart() throws Exception {
        // The first activity is kept as a controller so it can be torn down after the setting is
        // changed.
        org.robolectric.android.controller.ActivityController<DashboardActivity> first = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardSettingsFragment cards = openSettings(first.get(), "preference_screen_first", DashboardSettingsFragment.class);
        cards.findPreference(first.get().getString(StringResources.key_dashboard_fullscreen_card)).performClick();
        // Destroying the first activity and building a new one makes the full-screen card come
        // from the stored setting at startup.
        first.pause().stop().destroy();

        DashboardActivity dashboard = dashboard();
        // The expected values come from the same server endpoint the app reads.
        String now = new String(new java.net.URL(server.baseUrl + "current_weather/Budapest").openStream().readAllBytes(), "UTF-8");
        // The regex keeps the integer after "temp":, so a body containing "temp": -3 gives "-3°".
        String temperature = now.replaceAll(".*\"temp\": *(-?\\d+).*", "$1") + "°";
        // fullScreenCardText yields "" until the full-screen card is bound. "" never equals a
        // value ending in °, so the wait keeps polling.
        waitFor(() -> fullScreenCardText(dashboard, ResourceIds.txt_card_current_weather_temperature).equals(temperature));
        assertFalse(fullScreenCardText(dashboard, ResourceIds.txt_card_current_weather_text).equals(dashboard.getString(StringResources.text_unknown)));
        // the card, as tall as the list, shows the live radar's picture above the temperature and the sky text, each with room
        android.view.View card = ((androidx.recyclerview.widget.RecyclerView) dashboard.findViewById(ResourceIds.recycler_view_base)).findViewHolderForAdapterPosition(0).itemView;
        android.widget.ImageView radar = card.findViewById(ResourceIds.radar_image).findViewById(ResourceIds.visibleImage);
        waitFor(() -> radar.isShown() && radar.getDrawable() != null);
        // The temperature and the sky text must be the first two texts that TextsApart.of reports
        // for the card, in that order.
        assertTrue(java.util.List.of(temperature, fullScreenCardText(dashboard, ResourceIds.txt_card_current_weather_text)).equals(
                hu.gallaren.idokepv3.TextsApart.of((android.view.ViewGroup) card).subList(0, 2)));
        // The radar's bounds are converted into the card's coordinates so they can be compared
        // with the temperature view's top.
        android.graphics.Rect picture = new android.graphics.Rect(0, 0, radar.getWidth(), radar.getHeight());
        ((android.view.ViewGroup) card).offsetDescendantRectToMyCoords(radar, picture);
        android.view.View text = card.findViewById(ResourceIds.txt_card_current_weather_temperature);
        assertTrue(picture.toString(), picture.height() > 0 && picture.width() > 0 && picture.bottom <= text.getTop());
    }

    /**
     * Returns "" instead of throwing while the list is missing, no holder is bound at position 0,
     * or adapter item 0 is not a FullScreenWeatherDelegate. This lets waitFor callers poll safely.
     */
    private static String fullScreenCardText(DashboardActivity dashboard, int id) {
        androidx.recyclerview.widget.RecyclerView cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = cards == null ? null : cards.findViewHolderForAdapterPosition(0);
        if (first == null || !(((hu.gallaren.idokepv3.adapter.MultiTypeAdapter) cards.getAdapter()).items.get(0) instanceof hu.gallaren.idokepv3.adapter.card.FullScreenWeatherDelegate)) return "";
        return ((TextView) first.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, in child order, it collects the text of every view carrying the map item title
     * id.
     */
    private static java.util.List<String> mapTitles(android.view.View view) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        if (view.getId() == ResourceIds.txt_card_maps_item_title) titles.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            titles.addAll(mapTitles(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }

    @Test
    public void aSwitchedOffNotificationIsKept() throws Exception {
        DashboardActivity dashboard = dashboard();
        NotificationSettingsFragment notifications = openSettings(dashboard, "preference_screen_second", NotificationSettingsFragment.class);
        String key = dashboard.getString(StringResources.key_push_thunderstorm_nearby);
        CheckBoxPreference thunderstorm = notifications.findPreference(key);
        // The thunderstorm notification starts checked, so one click switches it off.
        assertTrue(thunderstorm.isChecked());

        thunderstorm.performClick();

        // The default of true means only a stored false passes this check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean(key, true));
    }

    /** Settings → notifications → re-registration: a push registration is queued. */
    @Test
    public void theManualReRegistrationQueuesAPushRegistration() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // The test WorkManager must be set up before the activity is built, so that the app's
        // WorkManager.getInstance calls use it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        DashboardActivity dashboard = dashboard();
        NotificationSettingsFragment notifications = openSettings(dashboard, "preference_screen_second", NotificationSettingsFragment.class);
        String tag = hu.gallaren.idokepv3.service.PushRegistrationWorker.class.getName();
        // Counting before the click makes the check independent of any registration queued while
        // the activity started.
        int queued = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();

        notifications.findPreference(dashboard.getString(StringResources.manual_push_registration_key)).performClick();

        // Exactly one more work item with the worker's class-name tag must exist after the click.
        assertEquals(queued + 1, androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size());
    }

    @Test
    public void theNetworkModeIsStoredAndShown() throws Exception {
        DashboardActivity dashboard = dashboard();
        // A null screen key keeps the top-level settings screen, where the refresh-interval slider
        // lives.
        PreferenceFragmentCompat settings = openSettings(dashboard, null, PreferenceFragmentCompat.class);
        // Scrolling binds the row, and the summary is set only once the row is bound, hence the
        // wait below.
        settings.scrollToPreference("refresh-interval");
        INSliderPreference refresh = settings.findPreference("refresh-interval");
        waitFor(() -> refresh.getSummary() != null);

        refresh.performClick();
        // The slider's dialog is a DialogFragment tagged "Dialog". Its Dialog exists only after
        // the fragment has been shown.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof DialogFragment
                && ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog() != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog();
        dialog.findViewById(ResourceIds.radio_only_wifi).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work from the button click so that the preference write and summary
        // update happen before the checks.
        ShadowLooper.idleMainLooper();

        // The mode is stored as the NetworkUsage ordinal under "network-usage". -1 cannot be an
        // ordinal, so a missing value fails.
        assertEquals(NetworkUsage.ONLY_WIFI.ordinal(), PreferenceManager.getDefaultSharedPreferences(dashboard).getInt("network-usage", -1));
        // The summary pairs the interval label with the only-WiFi string. The wait scans the bound
        // list rows for a summary equal to it.
        String shown = "1 óra - " + dashboard.getString(StringResources.only_wifi);
        waitFor(() -> {
            for (int i = 0; i < settings.getListView().getChildCount(); i++) {
                TextView summary = settings.getListView().getChildAt(i).findViewById(android.R.id.summary);
                if (summary != null && shown.equals(summary.getText().toString())) return true;
            }
            return false;
        });
    }

    @After
    public void dropTestWorkManager() {
        // Clears the WorkManager instance installed by initializeTestWorkManager so the next test
        // starts without it.
        WorkManagerImpl.setDelegate(null);
    }

    /** Settings → "Kis widget": each kind that the list offers, picked there, is what the placed small widget shows once the settings are left. */
    @Test
    public void eachSmallWidgetSettingShowsTheWidgetThatItNames() throws Exception {
        // The first map holds a regex per kind, matched against the widget's collected texts. The
        // second holds the view ids each kind must show. Here "Horgászindex" has an empty regex,
        // so any text matches.
        eachListedWidgetShowsItsViews(SmallWidgetProvider.class, StringResources.key_widget_small, 110, 40, Map.of("Balaton", "Balaton: -?\\d+°",
                "Következő napok", "(-?\\d+° / -?\\d+°.*){2}", "Hójelentés", "(: \\d+ cm.*){3}", "Horgászindex", "", "Következő 36 óra", "Budapest, -?\\d+°"), Map.of(
                "Balaton", new int[] {ResourceIds.img_widget_small_lake, ResourceIds.txt_widget_small_lake},
                "Következő 36 óra", new int[] {ResourceIds.txt_city, ResourceIds.txt_temperature, ResourceIds.img_actual},
                "Következő napok", new int[] {ResourceIds.img_widget_small_forecast_first, ResourceIds.txt_widget_small_forecast_first,
                        ResourceIds.img_widget_small_forecast_second, ResourceIds.txt_widget_small_forecast_second},
                "Hójelentés", new int[] {ResourceIds.txt_widget_small_truck_first, ResourceIds.txt_widget_small_truck_second, ResourceIds.txt_widget_small_truck_third},
                "Horgászindex", new int[] {ResourceIds.img_widget_small_fish}));
    }

    /** Settings → "Nagy widget": each kind that the list offers, picked there, is what the placed large widget shows once the settings are left. */
    @Test
    public void eachLargeWidgetSettingShowsTheWidgetThatItNames() throws Exception {
        // The two forecast kinds of the large widget share the same views, so one id array serves
        // both.
        int[] forecast = {ResourceIds.img_widget_large_forecast_first, ResourceIds.txt_widget_large_forecast_first_day, ResourceIds.txt_widget_large_forecast_first_temperature,
                ResourceIds.img_widget_large_forecast_second, ResourceIds.txt_widget_large_forecast_second_day, ResourceIds.txt_widget_large_forecast_second_temperature};
        // The large widget is laid out at 250 × 110 dp. Its "Horgászindex" regex requires at least
        // one letter among the texts.
        eachListedWidgetShowsItsViews(LargeWidgetProvider.class, StringResources.key_widget_large, 250, 110, Map.of("Balaton", "Balaton: -?\\d+°",
                "Következő napok", "(-?\\d+° / -?\\d+°.*){2}", "Következő 36 óra", "(-?\\d+ °.*){2}", "Hójelentés", "(: \\d+ cm.*){3}", "Horgászindex", "\\p{L}"), Map.of(
                "Balaton", new int[] {ResourceIds.img_widget_large_lake, ResourceIds.txt_widget_large_lake},
                "Következő napok", forecast, "Következő 36 óra", forecast,
                "Hójelentés", new int[] {ResourceIds.txt_widget_large_ski_truck_first, ResourceIds.txt_widget_large_ski_truck_second, ResourceIds.txt_widget_large_ski_truck_third},
                "Horgászindex", new int[] {ResourceIds.img_widget_large_fishimage, ResourceIds.txt_widget_large_fish}));
    }

    /**
     * For each entry of the widget's list setting, in turn: picked in the settings list, then back on the dashboard (leaving the
     * settings queues the widget update), the placed widget, laid out at its provider's size, shows the views of the kind
     * that the entry names, each with its picture or its text (in its own room, not cut short) from the stand-in, the texts as the kind
     * gives them; the list offers every kind given. The stand-in gives its snow report in winter only: out of it, the snow report's views are only looked for in
     * the layout.
     */
    private static void eachListedWidgetShowsItsViews(Class<?> provider, int key, int widthDp, int heightDp, Map<String, String> kindTexts,
            Map<String, int[]> kinds) throws Exception {
        // WorkManager is set up before the activity because the widget update is awaited as
        // WorkManager work.
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Binds widget id 1 to the provider so that the update has a placed widget to render into,
        // read back by getViewFor(1).
        shadowOf(manager).bindAppWidgetId(1, new ComponentName(app, provider));
        // Whether the weather response contains "resorts" decides if the snow-report kind can be
        // filled at all.
        boolean snow = new String(new java.net.URL(server.baseUrl + "weather/Budapest").openStream().readAllBytes(), "UTF-8").contains("\"resorts\"");
        DashboardActivity dashboard = dashboard();
        List<WorkInfo> updates = new ArrayList<>();
        // Starts as a one-element array so the loop runs once. The first round replaces it with
        // the list's entries, and the bound grows: with 5 entries, rounds 1 to 4 follow.
        CharSequence[] names = {null};
        for (int i = 0; i < names.length; i++) {
            PreferenceFragmentCompat settings = openSettings(dashboard, null, PreferenceFragmentCompat.class);
            ListPreference list = settings.findPreference(dashboard.getString(key));
            names = list.getEntries();
            list.performClick();
            ShadowLooper.idleMainLooper();
            // The list preference shows its choices in an AlertDialog held by a DialogFragment
            // under the preference library's dialog tag.
            ListView entries = ((AlertDialog) ((DialogFragment) settings.getParentFragmentManager()
                    .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog()).getListView();
            // Picks entry i by its row in the ListView, so each round selects a different kind.
            entries.performItemClick(entries.getChildAt(i), i, i);
            dashboard.navigateTo(new NavigationEvent(0));
            // Each awaited update is kept, and the earlier ones are passed to awaitUpdate along
            // with it.
            updates.add(WidgetProvidersTest.awaitUpdate(app, updates.toArray(new WorkInfo[0])));

            ViewGroup widget = (ViewGroup) shadowOf(manager).getViewFor(1);
            float density = widget.getResources().getDisplayMetrics().density;
            // Lays the widget out at its provider's size in pixels: 110 dp at density 2 gives 220
            // px exactly.
            widget.measure(View.MeasureSpec.makeMeasureSpec(Math.round(widthDp * density), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(heightDp * density), View.MeasureSpec.EXACTLY));
            widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
            List<String> texts = TextsApart.inside(widget);
            String name = names[i].toString();
            assertTrue(name + " names no widget kind", kinds.containsKey(name));
            // Only the snow report without winter data is unfilled. Its views are then just
            // checked for presence in the layout.
            boolean filled = snow || !name.equals("Hójelentés");
            assertTrue(name + ": " + texts, !filled || java.util.regex.Pattern.compile(kindTexts.get(name)).matcher(texts.toString()).find());
            for (int id : kinds.get(name)) {
                View view = widget.findViewById(id);
                String what = name + ": " + widget.getResources().getResourceEntryName(id) + " in " + texts;
                assertTrue(what, view != null);
                if (!filled) continue;
                // Every ancestor up to the widget root must be VISIBLE, not only the view itself.
                for (View shown = view; shown != widget; shown = (View) shown.getParent()) assertEquals(what, View.VISIBLE, shown.getVisibility());
                // Images need a drawable. A text must be among the collected texts, which shows it
                // is drawn in its own place.
                assertTrue(what, view.getWidth() > 0 && view.getHeight() > 0 && (view instanceof ImageView ? ((ImageView) view).getDrawable() != null
                        : texts.contains(((TextView) view).getText().toString())));
                if (view instanceof ImageView) assertTrue(what + ": its picture stands apart from what lies behind it", pictureApart(widget, view));
                else assertEquals(what + ": shown whole", 0, ((TextView) view).getLayout().getEllipsisCount(0));
            }
        }
        // Every kind in the maps must be offered, and no more, since the count matches the entry
        // count.
        assertEquals("each kind is offered", kinds.size(), names.length);
    }

    /** Whether the widget, drawn, shows another colour at the view's centre than it does with the view hidden. */
    private static boolean pictureApart(ViewGroup widget, View view) {
        // The view's bounds in the widget's coordinates give the pixel sampled in both drawings.
        android.graphics.Rect at = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        widget.offsetDescendantRectToMyCoords(view, at);
        int[] colours = new int[2];
        for (int hidden = 0; hidden < 2; hidden++) {
            // Round 0 draws with the view visible and round 1 with it INVISIBLE, which keeps its
            // space but not its pixels.
            view.setVisibility(hidden == 0 ? View.VISIBLE : View.INVISIBLE);
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            widget.draw(new android.graphics.Canvas(drawn));
            colours[hidden] = drawn.getPixel(at.centerX(), at.centerY());
        }
        // Restores visibility so later checks and drawings see the widget unchanged.
        view.setVisibility(View.VISIBLE);
        // Differing centre pixels mean the picture is drawn with colours unlike what lies behind
        // it.
        return colours[0] != colours[1];
    }
}
