package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertLevel;
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertType;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.TextsApart;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.settings.LanguageListPreference;
import hu.gallaren.idokepv3.dialog.LocationPickerDialog;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.view.ZoomingAdvertView;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;
import hu.gallaren.idokepv3.video.VideoPlayerManager;
import java.util.concurrent.TimeUnit;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screens the dashboard opens, each on its own route, with the API stand-in behind them (the dashboard's
 * revokeSelfPermissionsOnKill goes to PermissionControllerShadow, robolectric.properties).
 */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class DashboardScreensTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static DashboardActivity open(int tab, String extra) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        NavigationEvent event = new NavigationEvent(tab);
        event.setStringExtra(extra);
        dashboard.navigateTo(event);
        idle();
        return dashboard;
    }

    private static Fragment shown(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void webViewLoadsTheLinkedPage() {
        // On a device the first WebView makes the cookie sync manager available; Robolectric's asks for createInstance.
        CookieSyncManager.createInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        String url = server.baseUrl + "news/1";
        DashboardActivity dashboard = open(5000, url);
        WebView webView = dashboard.findViewById(ResourceIds.webview);
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Settings → language → English: the app's locale is set, and back on the dashboard the forecast comes from the
     * server in English (the stand-in names the days in the language that the request asks for).
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void settingsShowThePreferencesAndAChosenLanguageIsApplied() {
        DashboardActivity dashboard = open(0, null);
        android.view.View screen = dashboard.getWindow().getDecorView();
        java.util.function.Predicate<String> englishDays = t -> java.util.Arrays.stream(java.time.DayOfWeek.values())
                .anyMatch(day -> t.startsWith(day.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " "));
        waitFor(() -> texts(screen).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")) && nextDaysOpened(dashboard));
        assertTrue(texts(screen).stream().noneMatch(englishDays));
        dashboard.navigateTo(new NavigationEvent(5001));
        idle();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shown(dashboard);
        assertNotNull(settings.findPreference("refresh-interval"));
        assertNotNull(settings.findPreference("preference_screen_first"));
        androidx.preference.PreferenceScreen preferences = settings.getPreferenceScreen();
        for (int i = 0; i < preferences.getPreferenceCount(); i++) {
            if (preferences.getPreference(i) instanceof LanguageListPreference) preferences.getPreference(i).performClick();
        }
        idle();
        android.widget.ListView languages = ((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog()).getListView();
        for (int i = 0; i < languages.getChildCount(); i++) {
            if (texts(languages.getChildAt(i)).contains("English")) languages.performItemClick(languages.getChildAt(i), i, i);
        }
        idle();
        assertEquals("en", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());

        dashboard.navigateTo(new NavigationEvent(0));
        waitFor(() -> nextDaysOpened(dashboard) && texts(screen).stream().anyMatch(englishDays));
        assertTrue(texts(screen).toString(), texts(screen).stream().anyMatch(englishDays));
    }

    /** The next days card's details (the days' forecast texts), opened by a tap on its control if they are closed. */
    private static boolean nextDaysOpened(DashboardActivity dashboard) {
        View details = dashboard.findViewById(ResourceIds.content_container);
        if (details != null && !details.isShown() && dashboard.findViewById(ResourceIds.expand_button_container).getTag() == hu.gallaren.idokepv3.adapter.card.ExpandState.COLLAPSED) {
            dashboard.findViewById(ResourceIds.expand_button_container).performClick();
        }
        return details != null && details.isShown() && details.getHeight() > 0;
    }

    @Test
    public void theCityPickerSetsAKnownCityAndRefusesAnUnknownOne() throws Exception {
        DashboardActivity dashboard = open(0, null);
        Shadows.shadowOf(dashboard).clickMenuItem(ResourceIds.dashboard_location);
        idle();
        LocationPickerDialog picker = (LocationPickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog");
        ((android.widget.RadioGroup) picker.getDialog().findViewById(ResourceIds.radiogroup_location)).check(ResourceIds.radio_location_by_city);
        android.widget.EditText city = picker.getDialog().findViewById(ResourceIds.edit_location_city);

        city.setText("Atlantis");
        picker.okButton.performClick();
        for (int i = 0; i < 30 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
        }
        assertEquals(dashboard.getString(R.string.location_error_manual_set), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(picker.getDialog().isShowing());

        city.setText("Szeged");
        picker.okButton.performClick();
        for (int i = 0; i < 30 && picker.getDialog() != null; i++) {
            idle();
        }
        assertTrue(picker.getDialog() == null || !picker.getDialog().isShowing());
    }

    @Test
    public void videoPlayerPlaysTheTimelapse() {
        DashboardActivity dashboard = open(0, null);
        String url = server.baseUrl + "files/timelapse.mp4";
        VideoPlayerFragment.newInstance(url, null).show(dashboard.getSupportFragmentManager(), "webcamera");
        ShadowLooper.idleMainLooper();
        MediaItem playing = VideoPlayerManager.getInstance().player.getCurrentMediaItem();
        assertEquals(url, playing.localConfiguration.uri.toString());
    }

    @Test
    public void ratingIsAskedForOnceEnoughPointsWereCollected() {
        IdokepPreferences.INSTANCE.setRatingPoints(21);
        DashboardActivity dashboard = open(0, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dashboard.getString(R.string.rating_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(IdokepPreferences.INSTANCE.mPrefs.getLong("rating-last-shown", 0L) > 0);
    }

    /** Idles the main looper until the condition holds, for at most 60 s. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
        }
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void aChosenCitysDashboardShowsItsForecastNewsAndNearestCameras() {
        DashboardActivity picked = open(0, "Szeged");
        waitFor(() -> texts(picked.getWindow().getDecorView()).contains("Szeged"));
        android.view.View screen = Robolectric.buildActivity(DashboardActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("Cold front arrives") && texts(screen).stream().anyMatch(t -> t.startsWith("SZEGED: ")));
        java.util.List<String> shown = texts(screen);
        assertTrue(shown.contains("Cold front arrives") && shown.stream().anyMatch(t -> t.startsWith("SZEGED: ")));
        // The webcam card lists the nearest camera first.
        assertTrue(shown.subList(shown.indexOf("Szeged, Tisza bank"), shown.size()).contains("Budapest, Gellért Hill"));
    }

    @Test
    public void theWebcamsScreenGetsTheServersCamerasAndPlaysTheChosenOnesTimelapse() {
        hu.gallaren.idokepv3.fragment.CameraMapFragment webcams = (hu.gallaren.idokepv3.fragment.CameraMapFragment) shown(open(4, "c2"));
        String timelapse = server.baseUrl + "img/cam_c2_timelapse.png";
        waitFor(() -> VideoPlayerManager.getInstance().player != null && VideoPlayerManager.getInstance().player.getCurrentMediaItem() != null
                && timelapse.equals(VideoPlayerManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals(timelapse, VideoPlayerManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(3, webcams.cameras.size());
    }

    /** Menu → location, typing "Debr", picking Debrecen, OK: the open dashboard's cards follow to the new place. */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aPickedPlaceReloadsTheDashboardsCards() throws Exception {
        DashboardActivity dashboard = open(0, null);
        android.view.View screen = dashboard.getWindow().getDecorView();
        waitFor(() -> texts(screen).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")));
        pick(dashboard, "Debr", "Debrecen");

        waitFor(() -> texts(screen).stream().anyMatch(t -> t.startsWith("DEBRECEN: ")));
        java.util.List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("DEBRECEN: ")) && shown.stream().noneMatch(t -> t.startsWith("BUDAPEST: ")));
        String now = new String(new java.net.URL(server.baseUrl + "current_weather/Debrecen").openStream().readAllBytes(), "UTF-8");
        assertTrue(shown.toString(), shown.contains(now.replaceAll(".*\"temp\": *(-?\\d+).*", "$1") + "°"));
    }

    /**
     * Three places picked one after another: the toolbar's place spinner shows each as it is picked, its rows the used
     * last first, and no more of them than storeLocation keeps (the place stored at the start and the one picked).
     */
    @Test
    public void theToolbarFollowsEachPickedPlace() {
        DashboardActivity dashboard = open(0, null);
        android.widget.Spinner places = dashboard.findViewById(ResourceIds.spinner_city_toolbar);
        for (String[] place : new String[][]{{"Debr", "Debrecen"}, {"Szeg", "Szeged"}, {"Misk", "Miskolc"}}) {
            pick(dashboard, place[0], place[1]);
            waitFor(() -> places.getSelectedView() != null && place[1].contentEquals(((TextView) places.getSelectedView()).getText()));
            assertEquals(java.util.List.of(place[1]), TextsApart.of(dashboard.findViewById(ResourceIds.toolbar)));
            java.util.List<String> rows = new java.util.ArrayList<>();
            for (int i = 0; i < places.getCount(); i++) rows.add(((hu.gallaren.idokep.common.location.IdokepLocation) places.getItemAtPosition(i)).getCityName());
            assertEquals(java.util.List.of(place[1], "Budapest"), rows);
        }
    }

    /**
     * Szeged picked in the location dialog, then Budapest, Szeged and Budapest from the toolbar's place spinner: the spinner
     * keeps one row for each place, the picked one first, and the toolbar and the cards name the picked place.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void placesPickedBackAndForthFromTheToolbarKeepOneRowEach() {
        DashboardActivity dashboard = open(0, null);
        android.widget.Spinner places = dashboard.findViewById(ResourceIds.spinner_city_toolbar);
        android.view.View screen = dashboard.getWindow().getDecorView();
        pick(dashboard, "Szeg", "Szeged");
        for (String[] place : new String[][]{{"Szeged", "Budapest"}, {"Budapest", "Szeged"}, {"Szeged", "Budapest"}, {"Budapest", "Szeged"}}) {
            if (!rows(places).get(0).equals(place[0])) choose(places, place[0]);
            waitFor(() -> rows(places).get(0).equals(place[0]) && texts(screen).stream().anyMatch(t -> t.startsWith(place[0].toUpperCase() + ": ")));
            assertEquals(java.util.List.of(place[0], place[1]), rows(places));
            assertEquals(java.util.List.of(place[0]), TextsApart.of(dashboard.findViewById(ResourceIds.toolbar)));
            java.util.List<String> shown = texts(screen);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(place[0].toUpperCase() + ": ")) && shown.stream().noneMatch(t -> t.startsWith(place[1].toUpperCase() + ": ")));
        }
    }

    /** The toolbar's place spinner's rows, top first. */
    private static java.util.List<String> rows(android.widget.Spinner places) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < places.getCount(); i++) rows.add(((hu.gallaren.idokep.common.location.IdokepLocation) places.getItemAtPosition(i)).getCityName());
        return rows;
    }

    /** A tap on the toolbar's place spinner, then on [city]'s row in the list it opens. */
    private static void choose(android.widget.Spinner places, String city) {
        places.performClick();
        idle();
        android.widget.ListView list = org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField(places, "mPopup"), "getListView");
        int row = 0;
        while (!texts(list.getChildAt(row)).contains(city)) row++;
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    /** Menu → location, typing [typed], picking [city] among the suggestions, OK. */
    private static void pick(DashboardActivity dashboard, String typed, String city) {
        Shadows.shadowOf(dashboard).clickMenuItem(ResourceIds.dashboard_location);
        idle();
        LocationPickerDialog picker = (LocationPickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog");
        ((android.widget.RadioGroup) picker.getDialog().findViewById(ResourceIds.radiogroup_location)).check(ResourceIds.radio_location_by_city);
        android.widget.AutoCompleteTextView field = picker.getDialog().findViewById(ResourceIds.edit_location_city);
        field.setText(typed);
        waitFor(() -> picker.cityNames != null && picker.cityNames.contains(city));
        field.showDropDown(); // as in the dialog's focused window
        idle();
        android.widget.ListView suggestions = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(field, "mPopup")).getListView();
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            if (texts(suggestions.getChildAt(i)).contains(city)) suggestions.performItemClick(suggestions.getChildAt(i), i, i);
        }
        assertEquals(city, field.getText().toString());
        picker.okButton.performClick();
    }

    /**
     * The clothes card follows a new place while the list has put it aside (scrolled away): its view model comes from the
     * dashboard, and shown again it has the new place's dress and forecast.
     */
    @Test
    public void theClothesCardFollowsAPlacePickedWhileItIsScrolledAway() {
        DashboardActivity dashboard = open(0, null);
        androidx.recyclerview.widget.RecyclerView cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        java.util.List<?> items = ((hu.gallaren.idokepv3.adapter.MultiTypeAdapter) cards.getAdapter()).items;
        int clothes = 0;
        while (!(items.get(clothes) instanceof hu.gallaren.idokepv3.adapter.card.CardDelegate && ((hu.gallaren.idokepv3.adapter.card.CardDelegate) items.get(clothes)).kind == 0)) clothes++;
        int position = clothes;
        cards.scrollToPosition(position);
        waitFor(() -> cardTexts(cards, position).stream().anyMatch(t -> t.startsWith("Budapest: ")));

        cards.scrollBy(0, cards.findViewHolderForAdapterPosition(position).itemView.getBottom() + 1); // just out of sight: kept aside
        idle();
        pick(dashboard, "Debr", "Debrecen");
        hu.gallaren.idokepv3.domainstore.DomainStore store = ((hu.gallaren.idokepv3.fragment.DomainBaseFragment) shown(dashboard)).domainStore;
        waitFor(() -> "Debrecen".equals(((hu.gallaren.idokep.data.repository.weather.domain.Weather) store.domains.get(hu.gallaren.idokep.data.repository.weather.domain.Weather.class)).todayInfo.getCity()));
        idle();
        cards.scrollToPosition(position);
        waitFor(() -> cardTexts(cards, position).stream().anyMatch(t -> t.startsWith("Debrecen: ")));
        java.util.List<String> shown = cardTexts(cards, position);
        assertEquals(shown.toString(), "Mit vegyek fel?", shown.get(0));
        assertTrue(shown.toString(), java.util.List.of("Winter coat", "Jacket", "Sweater", "T-shirt").contains(shown.get(1)));
    }

    /** The texts of the compose card at [position] of the list, once it is laid out. */
    private static java.util.List<String> cardTexts(androidx.recyclerview.widget.RecyclerView cards, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        java.util.List<String> out = new java.util.ArrayList<>();
        if (holder == null) return out;
        java.util.ArrayDeque<androidx.compose.ui.semantics.SemanticsNode> nodes = new java.util.ArrayDeque<>();
        nodes.add(((androidx.compose.ui.platform.ViewRootForTest) ((android.view.ViewGroup) holder.itemView).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!nodes.isEmpty()) {
            androidx.compose.ui.semantics.SemanticsNode node = nodes.poll();
            if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                for (androidx.compose.ui.text.AnnotatedString text : node.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
            }
            nodes.addAll(node.getChildren());
        }
        return out;
    }
    /** The views of the given type in the view's tree. */
    private static <T extends View> java.util.List<T> within(View view, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(within(((android.view.ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * A returning user with a stored login (viewer, who keeps a temperature station: automata) starts the app: the launcher
     * fetches the user's station, with nothing thrown, and opens the dashboard, which shows the place's forecast.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aLoggedInUsersStartFetchesTheirStationAndOpensTheDashboard() throws Exception {
        IdokepPreferences.INSTANCE.setWizardReady();
        IdokepApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) app.generatedComponent();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> component.userRepository().login("viewer", "viewer99", done));
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            android.content.Intent next = Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity();
            hu.gallaren.idokep.data.repository.camera.SourceRepository stations = component.temperatureStationRepository();
            waitFor(() -> !thrown.isEmpty() || stored(stations, "viewer"));
            assertEquals(java.util.List.of(), thrown);
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
            waitFor(() -> texts(dashboard.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")));
            assertTrue(texts(dashboard.getWindow().getDecorView()).toString(), texts(dashboard.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * A logged-in user without a station (demo, automata 0) starts the app: the stand-in answers the launcher's station
     * request with 404, nothing is thrown (an IllegalStateException in the launcher's background job before), and the
     * dashboard shows the place's forecast.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aLoggedInUserWithoutAStationStartsAndOpensTheDashboard() throws Exception {
        IdokepPreferences.INSTANCE.setWizardReady();
        IdokepApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) app.generatedComponent();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> component.userRepository().login("demo", "demo1234", done));
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            android.content.Intent next = Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity();
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
            waitFor(() -> !thrown.isEmpty() || texts(dashboard.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")));
            assertEquals(java.util.List.of(), thrown);
            assertTrue(texts(dashboard.getWindow().getDecorView()).toString(), texts(dashboard.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("BUDAPEST: ")));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static boolean stored(hu.gallaren.idokep.data.repository.camera.SourceRepository stations, String user) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> stations.getStationCacheEntry(user, done)) != null;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theDashboardScrolledToItsLastCardShowsTheBillboardAndTheZoomingAdvert() {
        // a returning user starts the app: the launcher fetches the server's adverts and opens the dashboard, which
        // loads the forecast; started again, the launcher opens the dashboard on the loaded data
        IdokepPreferences.INSTANCE.setWizardReady();
        IdokepApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) app.generatedComponent();
        BaseAdvertRepository adverts = (BaseAdvertRepository) component.advertRepositoryProvider.get();
        hu.gallaren.idokepv3.domainstore.DomainStore store = (hu.gallaren.idokepv3.domainstore.DomainStore) component.domainStoreProvider.get();
        Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup();
        waitFor(() -> adverts.fetchAdvert(AdvertType.ZOOM) != null && store.domains.get(hu.gallaren.idokep.data.repository.weather.domain.Weather.class) != null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup().get();
        RecyclerView cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        java.util.Set<String> shown = new java.util.HashSet<>();
        // the user swipes down the cards to the last one, looking at each advert on the way until its image shows
        waitFor(() -> {
            boolean loading = false;
            View billboard = cards.findViewById(ResourceIds.nonconsent_billboard_ad);
            if (billboard != null) {
                ImageView image = billboard.findViewById(ResourceIds.visibleImage);
                if (image.isShown() && image.getDrawable() != null) {
                    shown.add("billboard");
                } else {
                    loading = true;
                }
            }
            for (ZoomingAdvertView zooming : within(cards, ZoomingAdvertView.class)) {
                if (zooming.isShown() && zooming.getDrawable() != null) {
                    shown.add("zooming advert");
                } else {
                    loading = true;
                }
            }
            if (!loading) {
                cards.scrollBy(0, cards.getHeight() / 2);
            }
            return shown.size() == 2 && !cards.canScrollVertically(1);
        });
        assertEquals(java.util.Set.of("billboard", "zooming advert"), shown);
        // the last card: the season's reports
        assertTrue(texts(cards).contains(dashboard.getString(R.string.snow_report)));
    }

    /** A finger drawn across the middle of the screen. */
    static void swipe(DashboardActivity dashboard, float fromX, float toX) {
        View screen = dashboard.getWindow().getDecorView();
        float y = screen.getHeight() / 2f;
        long start = android.os.SystemClock.uptimeMillis();
        dashboard.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            dashboard.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 20 * i, android.view.MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        dashboard.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 220, android.view.MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Draws the screen as the display does, frame by frame, until the condition holds. */
    static void drawUntil(DashboardActivity dashboard, java.util.function.BooleanSupplier done) {
        View screen = dashboard.getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            screen.draw(new android.graphics.Canvas(frame));
            return done.getAsBoolean();
        });
        screen.draw(new android.graphics.Canvas(frame));
    }

    @Test
    public void bothRoundMenusOpenFromTheScreensEdges() {
        DashboardActivity dashboard = open(0, null);
        int width = dashboard.getWindow().getDecorView().getWidth();
        View leftMenu = dashboard.findViewById(ResourceIds.menu_left);
        View rightMenu = dashboard.findViewById(ResourceIds.menu_right);
        androidx.drawerlayout.widget.DrawerLayout left = dashboard.findViewById(ResourceIds.drawer_left);
        androidx.drawerlayout.widget.DrawerLayout right = (androidx.drawerlayout.widget.DrawerLayout) rightMenu.getParent();

        swipe(dashboard, 1, width - 1);
        drawUntil(dashboard, () -> left.isDrawerOpen(leftMenu));
        assertTrue(left.isDrawerOpen(leftMenu));
        // swiped back, then in from the right edge
        swipe(dashboard, width - 1, 1);
        drawUntil(dashboard, () -> !left.isDrawerOpen(leftMenu));
        swipe(dashboard, width - 1, 1);
        drawUntil(dashboard, () -> right.isDrawerOpen(rightMenu));
        assertTrue(right.isDrawerOpen(rightMenu));
    }

    /** The dashboard's current-weather card, once its list has laid it out. */
    private static View currentWeatherCard(DashboardActivity dashboard) {
        RecyclerView cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        java.util.List<?> items = cards == null || cards.getAdapter() == null ? java.util.List.of() : ((hu.gallaren.idokepv3.adapter.MultiTypeAdapter) cards.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof hu.gallaren.idokepv3.adapter.card.CurrentWeatherAdapter) {
                RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** The colour that a picture of the stand-in's radar answer for [city] shows at its corner, for each of its pictures. */
    private static java.util.Set<Integer> radarColours(String city) throws Exception {
        org.json.JSONArray frames = new org.json.JSONObject(new String(new java.net.URL(server.baseUrl + "radar/" + java.net.URLEncoder.encode(city, "UTF-8")).openStream().readAllBytes(), "UTF-8"))
                .getJSONObject("radar").getJSONArray("frames");
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < frames.length(); i++) {
            colours.add(android.graphics.BitmapFactory.decodeStream(new java.net.URL(frames.getString(i)).openStream()).getPixel(1, 1));
        }
        return colours;
    }

    /** The colour that the current-weather card's radar image shows at its corner, once it shows a picture of real size. */
    private static Integer radarShown(DashboardActivity dashboard) {
        View card = currentWeatherCard(dashboard);
        ImageView image = card == null ? null : card.findViewById(ResourceIds.radar_image).findViewById(ResourceIds.visibleImage);
        if (image == null || !image.isShown() || image.getDrawable() == null || image.getWidth() == 0 || image.getHeight() == 0) return null;
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(image.getWidth(), image.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        image.draw(new android.graphics.Canvas(shown));
        return shown.getPixel(1, 1);
    }

    /** Picks [city] in the location picker and waits until the current-weather card shows one of its radar pictures. */
    private static void radarOf(DashboardActivity dashboard, String typed, String city) throws Exception {
        if (typed != null) pick(dashboard, typed, city);
        java.util.Set<Integer> colours = radarColours(city);
        waitFor(() -> colours.contains(radarShown(dashboard)));
        assertTrue(city, colours.contains(radarShown(dashboard)));
        View radar = currentWeatherCard(dashboard).findViewById(ResourceIds.radar_image);
        assertTrue(radar.isShown() && radar.getWidth() > 0 && radar.getHeight() > 0);
        // the temperature and the sky text lie apart beside it
        assertTrue(TextsApart.of((android.view.ViewGroup) currentWeatherCard(dashboard)).size() >= 2);
    }

    /** The current-weather card shows the live radar of the place: Budapest's, then Debrecen's once it is picked. */
    @Test
    @Config(qualifiers = "h4000dp")
    public void theCurrentWeatherCardShowsThePlacesLiveRadar() throws Exception {
        org.robolectric.android.controller.ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        radarOf(app.get(), null, "Budapest");
        radarOf(app.get(), "Debr", "Debrecen");
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    /** The dashboard's rain chart: a bar for each two of the server's 13 ten-minute steps, and one for the last step ("120 perc"). */
    @Test
    public void theRainChartHasABarForTheLastStepToo() {
        IdokepApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        java.util.List<hu.gallaren.idokep.data.repository.nowcast.domain.NowCastProbability> steps = new java.util.ArrayList<>();
        for (int i = 0; i < 13; i++) {
            steps.add(new hu.gallaren.idokep.data.repository.nowcast.domain.NowCastProbability(java.time.ZonedDateTime.now().withNano(0).plusMinutes(10L * i), 40));
        }
        hu.gallaren.idokepv3.view.CustomBarChart chart = new hu.gallaren.idokepv3.view.CustomBarChart(app);
        org.chromium.support_lib_boundary.util.b.v(new hu.gallaren.idokep.data.repository.nowcast.domain.NowCast(steps), chart, app);
        assertEquals(7, chart.data.l_2.get(0).b.size());
        assertEquals(app.getString(R.string.text_rain_x_axis_label, "120"), chart.data.k.get(chart.data.k.size() - 1));
    }

    /**
     * A returning user starts the app and picks the stand-in's place whose weather gives the most alerts (now and today; most
     * of the time some place has two or more): the current-weather card shows a row for each, one below the other, its type's
     * and degree's text whole beside the degree's icon.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aPlaceWhoseWeatherGivesAnAlertShowsItsAlertRowsOnTheCurrentWeatherCard() throws Exception {
        IdokepPreferences.INSTANCE.setWizardReady();
        String city = null;
        org.json.JSONArray given = new org.json.JSONArray();
        for (String place : java.util.List.of("Budapest", "Debrecen", "Szeged", "Miskolc", "Pécs", "Győr", "Siófok", "Kékestető", "Budakeszi", "Vienna", "Split")) {
            org.json.JSONObject alert = new org.json.JSONObject(new String(new java.net.URL(server.baseUrl + "current_weather/" + java.net.URLEncoder.encode(place, "UTF-8"))
                    .openStream().readAllBytes(), "UTF-8")).getJSONObject("alert");
            org.json.JSONArray all = new org.json.JSONArray(); // the card's rows: now's alerts, then today's
            for (String when : java.util.List.of("now", "today")) {
                for (int i = 0; i < alert.getJSONArray(when).length(); i++) all.put(alert.getJSONArray(when).get(i));
            }
            if (city == null || all.length() > given.length()) {
                city = place;
                given = all;
            }
        }
        org.robolectric.android.controller.ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup();
        DashboardActivity dashboard = app.get();
        if (!"Budapest".equals(city)) pick(dashboard, city, city);
        java.util.Map<String, Integer> rows = new java.util.HashMap<>(); // each alert's text and its degree's icon
        for (int i = 0; i < given.length(); i++) {
            String type = given.getJSONObject(i).getString("type");
            AlertLevel level = AlertLevel.values()[given.getJSONObject(i).getInt("level") - 1];
            rows.put(java.util.Arrays.stream(AlertType.values()).filter(t -> t.getTitle().equals(type))
                    .map(t -> dashboard.getString(t.getStringRes())).findFirst().orElse(type) + " " + dashboard.getString(level.getStringRes()), level.getIconRes());
        }
        waitFor(() -> currentWeatherCard(dashboard) != null && texts(currentWeatherCard(dashboard)).containsAll(rows.keySet()));
        android.view.ViewGroup alerts = currentWeatherCard(dashboard).findViewById(ResourceIds.wrapper_card_current_weather_alerts_content);
        assertTrue(city + " " + rows, TextsApart.of(alerts).containsAll(rows.keySet()));
        for (int i = 0, bottom = 0; i < alerts.getChildCount(); i++) {
            assertTrue(city + ": row " + i + " below the one before", alerts.getChildAt(i).getTop() >= bottom);
            bottom = alerts.getChildAt(i).getBottom();
            TextView text = alerts.getChildAt(i).findViewById(ResourceIds.txt_alert);
            ImageView icon = alerts.getChildAt(i).findViewById(ResourceIds.img_alert);
            if (text == null) continue; // a divider
            assertTrue(text.isShown() && text.getLayout().getEllipsisCount(0) == 0 && text.getLayout().getLineWidth(0) <= text.getWidth());
            if (!rows.containsKey(text.getText().toString())) continue; // an alert of the hour that came since the place was picked
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0 && icon.getRight() <= text.getLeft());
            assertEquals((int) rows.get(text.getText().toString()), Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    /**
     * A tap on the card's radar: a live radar opens the maps screen on the live radar (Budapest's, with images: its frames), a radar news item (Siófok) its page,
     * a radar video (Győr) the video player with its HD video.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aTapOnTheRadarOpensTheMapsRadarTheNewsPageOrTheVideo() throws Exception {
        CookieSyncManager.createInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        org.robolectric.android.controller.ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        radarOf(dashboard, null, "Budapest");
        currentWeatherCard(dashboard).findViewById(ResourceIds.radar_image).performClick();
        waitFor(() -> shown(dashboard) instanceof hu.gallaren.idokepv3.fragment.MapsFragment && shown(dashboard).getView() != null);
        assertEquals(1111, ((hu.gallaren.idokepv3.fragment.MapsFragment) shown(dashboard)).openMapId);
        // Budapest's radar has images: the maps screen shows them as its live radar (map 1111), one frame after another
        hu.gallaren.idokepv3.fragment.MapsFragment maps = (hu.gallaren.idokepv3.fragment.MapsFragment) shown(dashboard);
        java.util.Set<Integer> frames = radarColours("Budapest");
        ImageView frame = maps.binding2.touchImage;
        waitFor(() -> frame.isShown() && frame.getDrawable() != null && frames.contains(((android.graphics.drawable.BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(1, 1)));
        assertEquals(1111, maps.activeMap.getId());
        assertEquals(dashboard.getString(R.string.live_radar), ((TextView) maps.mMapSpinner.getSelectedView()).getText().toString());
        assertTrue(frame.isShown() && frame.getWidth() > 0 && frame.getHeight() > 0);
        assertTrue(frames.contains(((android.graphics.drawable.BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(1, 1)));

        dashboard.getOnBackPressedDispatcher().onBackPressed(); // back on the dashboard
        radarOf(dashboard, "Győ", "Győr");
        currentWeatherCard(dashboard).findViewById(ResourceIds.radar_image).performClick();
        String video = server.baseUrl + "files/radar_gyor_hd.mp4";
        waitFor(() -> VideoPlayerManager.getInstance().player != null && VideoPlayerManager.getInstance().player.getCurrentMediaItem() != null
                && video.equals(VideoPlayerManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals(video, VideoPlayerManager.getInstance().player.getCurrentMediaItem().localConfiguration.uri.toString());

        dashboard.getOnBackPressedDispatcher().onBackPressed(); // back on the dashboard
        radarOf(dashboard, "Sióf", "Siófok");
        currentWeatherCard(dashboard).findViewById(ResourceIds.radar_image).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.webview) != null);
        assertEquals(server.baseUrl + "news/103", Shadows.shadowOf((WebView) dashboard.findViewById(ResourceIds.webview)).getLastLoadedUrl());
        app.pause().stop().destroy();
    }

    /**
     * For a user with a weather station (viewer), the current-weather card's "my station" row opens the station's screen,
     * with its values, and after Back opens it again with its values (the store holds the station then).
     */
    @Test
    public void theMyStationRowOpensTheUsersStation() throws Exception {
        IdokepApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("viewer", "viewer99", done));
        org.robolectric.android.controller.ActivityController<DashboardActivity> started = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = started.get();
        for (int visit = 0; visit < 2; visit++) {
            // the card shows the place's weather, with which its row takes taps
            waitFor(() -> currentWeatherCard(dashboard) != null && currentWeatherCard(dashboard).findViewById(ResourceIds.wrapper_card_my_station).isShown()
                    && ((TextView) currentWeatherCard(dashboard).findViewById(ResourceIds.txt_card_current_weather_temperature)).getText().toString().endsWith("°"));
            View row = currentWeatherCard(dashboard).findViewById(ResourceIds.wrapper_card_my_station);
            assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            row.performClick();
            waitFor(() -> shown(dashboard) instanceof hu.gallaren.idokepv3.fragment.WeatherStationFragment && shown(dashboard).getView() != null
                    && ((TextView) shown(dashboard).getView().findViewById(ResourceIds.txt_air_pressure)).getText().toString().endsWith("hPa"));
            // the stand-in's newest air pressure of viewer's station
            org.json.JSONArray day = new org.json.JSONObject(new String(new java.net.URL(server.baseUrl + "station_measurements/&user=viewer&fields=p")
                    .openStream().readAllBytes(), "UTF-8")).getJSONArray("data");
            String pressure = ((TextView) shown(dashboard).getView().findViewById(ResourceIds.txt_air_pressure)).getText().toString().replace("hPa", "");
            assertTrue(pressure, java.util.List.of(Math.round(day.getJSONObject(23).getDouble("p")) + "", Math.round(day.getJSONObject(22).getDouble("p")) + "").contains(pressure));
            // its temperature and its other values shown, each read alone and whole
            TextView temperature = shown(dashboard).getView().findViewById(ResourceIds.txt_actual_temperature);
            assertTrue(TextsApart.spaced((android.view.ViewGroup) shown(dashboard).getView()).contains(temperature.getText().toString()) && temperature.isShown());
            dashboard.getOnBackPressedDispatcher().onBackPressed(); // back on the dashboard
        }
        started.pause().stop().destroy();
    }
}
