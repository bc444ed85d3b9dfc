/*
 * Robolectric layout tests that start the dashboard against a local server and tap through it as a
 * user would, then check which views are shown, their sizes, their order on screen and the
 * separate texts they hold. waitFor drives every asynchronous step by idling the main looper and
 * sleeping until a condition holds, and fails the test if it never does. Each dashboard is created
 * through started(), so the @After method can pause, stop and destroy all of them. TextsApart and
 * the ResourceIds and StringResources constants provide the view ids, expected strings and text
 * grouping used by the assertions.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.maps.domain.VideoRegion;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.TextsApart;
import hu.gallaren.idokepv3.adapter.card.ExpandState;
import hu.gallaren.idokepv3.dialog.LocationPickerDialog;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each view of the screens' layouts where its code shows or hides it, tapped through as a user does; the stand-in's
 * advert list has the maps slider's advert off and its Google slot on, and the first of the radar map's frames that is
 * asked for fails to download.
 */
@RunWith(AppTestRunner.class)
@Config(application = IdokepApplication.class)
public class ScreenLayoutsTest {
    /**
     * One server is shared by all tests in the class. Its arguments are system-property style
     * options handed to the server rule, which set up the advert list and the failing frame
     * described above.
     */
    @ClassRule public static final AppServerRule server = new AppServerRule(
            "-Dads.disabled=splashscreen_ad,interstitialt_ad,gyroscope_ad,slidermap_ad", "-Dimg.failing=anim_4_");

    private static void waitFor(BooleanSupplier done) {
        // At most 300 rounds. Each round advances the main looper by 300 ms of scheduled time and
        // sleeps 50 ms of real time, so background work such as network replies can land between
        // rounds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. Later sleeps then throw at once, so the remaining
                // rounds run without pausing.
                Thread.currentThread().interrupt();
            }
        }
        // Checks the condition once more after the loop, so a timeout fails the test here with an
        // AssertionError instead of letting later steps run on a half-built screen.
        assertTrue(done.getAsBoolean());
    }

    private DashboardActivity dashboard() {
        DashboardActivity dashboard = started(Robolectric.buildActivity(DashboardActivity.class).setup());
        // Runs the tasks that setup() left posted on the main looper, so the first layout and the
        // initial loading requests have started before the test looks at any view.
        ShadowLooper.idleMainLooper();
        return dashboard;
    }

    /**
     * A fresh list per test, because JUnit builds a new instance of the class for each test
     * method.
     */
    private final List<ActivityController<DashboardActivity>> dashboards = new ArrayList<>();

    /**
     * Registers the controller before returning its activity, so the dashboard is torn down after
     * the test even if an assertion fails.
     */
    private DashboardActivity started(ActivityController<DashboardActivity> dashboard) {
        dashboards.add(dashboard);
        return dashboard.get();
    }

    @After
    public void closeDashboards() { // nothing of them stays on the static event bus and map scheduler for the next tests
        // Tears down in creation order. Destroying each dashboard keeps its subscriptions from
        // reacting to the next test's events.
        for (ActivityController<DashboardActivity> dashboard : dashboards) dashboard.pause().stop().destroy();
    }

    private static Fragment shown(DashboardActivity dashboard) {
        // Expects the container to hold a fragment. The screen fragments are children of that
        // fragment, and the first child is taken as the visible tab.
        List<Fragment> shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** Shown, of real size. */
    private static boolean seen(View view) {
        // A view that is visible but still zero-sized, for example not laid out yet, counts as not
        // seen.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * Depth-first walk in pre-order that includes the starting view itself, so the results follow
     * the view tree's order. A view that is not a ViewGroup yields at most itself.
     */
    private static <T extends View> List<T> within(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) out.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(within(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void theMapsTabShowsNoRetryButtonOverALoadedMap() {
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(ResourceIds.maps_navigation).performClick();
        // The fragment is looked up again on each round, because the tab's fragment is replaced
        // asynchronously after the click.
        waitFor(() -> shown(dashboard) instanceof MapsFragment && ((MapsFragment) shown(dashboard)).activeMap != null);
        MapsFragment maps = (MapsFragment) shown(dashboard);
        waitFor(() -> seen(maps.binding2.touchImage) && maps.binding2.touchImage.getDrawable() != null); // the first map: the live radar's frames
        // With the map loaded, neither the retry button nor the play icon is visible, while the
        // controls row below the map is.
        assertFalse(maps.binding2.actionButton.isShown());
        assertFalse(maps.binding2.playIcon.isShown());
        assertTrue(seen(maps.binding2.controlsLayout));
        // a still map hides the video and, with it, the video's controls; a video map shows both (the stand-in lists no
        // video map, so the maps screen is handed one, as its region list would)
        assertFalse(maps.binding2.playerView.isShown());
        // Handing the screen a VideoRegion switches it into video mode directly, without any list
        // pick.
        maps.updateMapVisibility(new VideoRegion(0, "Video", null, null, null, ""), false, false);
        assertTrue(seen(maps.binding2.playerView) && seen(maps.binding2.frameLayout));
    }

    @Test
    public void theMapsTabShowsItsRetryButtonWhenAMapFailsAndARetryShowsTheMap() {
        DashboardActivity dashboard = dashboard();
        // Vienna, a place abroad: the regional maps join the maps screen; the user picks the radar, whose first frame fails
        Shadows.shadowOf(dashboard).clickMenuItem(ResourceIds.dashboard_location);
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog") != null);
        LocationPickerDialog picker = (LocationPickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog");
        ((RadioGroup) picker.getDialog().findViewById(ResourceIds.radiogroup_location)).check(ResourceIds.radio_location_by_city);
        ((EditText) picker.getDialog().findViewById(ResourceIds.edit_location_city)).setText("Vienna");
        picker.okButton.performClick();
        waitFor(() -> picker.getDialog() == null);
        dashboard.findViewById(ResourceIds.maps_navigation).performClick();
        waitFor(() -> shown(dashboard) instanceof MapsFragment && ((MapsFragment) shown(dashboard)).activeMap != null
                && ((MapsFragment) shown(dashboard)).mapAdapter.getCount() > 3 // the regional maps and the live radar in: the list whole
                && java.util.stream.IntStream.range(0, ((MapsFragment) shown(dashboard)).mapAdapter.getCount()).anyMatch(i -> ((MapsFragment) shown(dashboard)).mapAdapter.getMapItem(i).getId() == 1111));
        // Taken only after the wait, once the list holds the regional maps and the live radar, so
        // the radar's index below is final.
        MapsFragment maps = (MapsFragment) shown(dashboard);
        // picked as the spinner's list does, told once by the spinner (Robolectric's setSelection(i) tells it twice)
        for (int i = 0; i < maps.mapAdapter.getCount(); i++) if ("Radar".equals(maps.mapAdapter.getMapItem(i).getName())) maps.mMapSpinner.setSelection(i, false);
        // The error frame and its retry button. The failing first radar frame should bring both
        // up.
        View error = maps.binding2.infoLayout, retry = maps.binding2.actionButton;
        waitFor(() -> seen(error) && seen(retry));
        // the retry button in the error frame, apart from the region selector above and the bottom box below; no map shows
        int[] at = new int[2];
        retry.getLocationInWindow(at);
        Rect button = new Rect(at[0], at[1], at[0] + retry.getWidth(), at[1] + retry.getHeight());
        for (View other : List.of(maps.binding2.endLayout, maps.binding2.controlsLayout)) {
            other.getLocationInWindow(at);
            // Rect.intersects is true for any overlap, so the button must lie fully outside the
            // rectangles of the bottom box and the controls row.
            assertFalse(Rect.intersects(button, new Rect(at[0], at[1], at[0] + other.getWidth(), at[1] + other.getHeight())));
        }
        // While the error shows, neither the map image nor the loading layout is visible.
        assertFalse(maps.binding2.touchImage.isShown() || maps.binding2.topLayout.isShown());

        // Only the first requested frame fails, so the retried download succeeds and the image
        // replaces the error frame.
        retry.performClick();
        waitFor(() -> seen(maps.binding2.touchImage) && maps.binding2.touchImage.getDrawable() != null);
        assertFalse(error.isShown() || retry.isShown());
        // The retry reloads the same map rather than falling back to another one.
        assertEquals("Radar", maps.activeMap.getName());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void theNextDaysCardOpensAndClosesItsDetailsByATap() {
        DashboardActivity dashboard = dashboard();
        // Waiting for the week text to be non-empty makes sure the forecast data has been bound,
        // not just the empty layout.
        waitFor(() -> dashboard.findViewById(ResourceIds.expand_button_container) != null
                && ((TextView) dashboard.findViewById(ResourceIds.foreground_card_week_more)).length() > 0
                && seen(dashboard.findViewById(ResourceIds.expand_button_container)) && seen(dashboard.findViewById(ResourceIds.txt_card_next_days_footer)));
        View toggle = dashboard.findViewById(ResourceIds.expand_button_container);
        View details = dashboard.findViewById(ResourceIds.content_container);
        TextView footer = dashboard.findViewById(ResourceIds.txt_card_next_days_footer);
        String title = footer.getText().toString();
        assertTrue(seen(toggle) && seen(footer));
        // The card starts collapsed: the toggle and footer are visible, the details are not.
        assertFalse(details.isShown());

        toggle.performClick();
        // The toggle's tag holds its ExpandState, so the state change can be waited on together
        // with the details becoming visible.
        waitFor(() -> toggle.getTag() == ExpandState.EXPANDED && seen(details));
        // the details open between the days and the control, which now reads "Kevesebb"
        assertEquals(List.of(((TextView) dashboard.findViewById(ResourceIds.foreground_card_next_days_more)).getText().toString(),
                ((TextView) dashboard.findViewById(ResourceIds.foreground_card_week_more)).getText().toString()), TextsApart.of((ViewGroup) details));
        // Compares the details' bottom edge with the toggle's top edge, so the expanded details
        // must end above the control.
        assertTrue(seen(footer) && details.getBottom() <= toggle.getTop());
        assertEquals(dashboard.getString(StringResources.show_less), footer.getText().toString());

        toggle.performClick();
        waitFor(() -> toggle.getTag() == ExpandState.COLLAPSED && !details.isShown());
        // Collapsing restores the footer's original title text captured before the first tap.
        assertEquals(title, footer.getText().toString());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void theNext36HoursCardShowsItsTitleHoursAndMorningPushPromoApart() {
        // commit() writes synchronously, so the promo counter is reset before the dashboard reads
        // it.
        IdokepPreferences.INSTANCE.mPrefs.edit().putInt("morning_push_promo", 0).commit(); // a new user: the promo has not been shown yet
        DashboardActivity dashboard = dashboard();
        // Also waits until the hour list has no pending layout request, so the child positions
        // compared below are final.
        waitFor(() -> dashboard.findViewById(ResourceIds.recycle_view_upcoming_weather) != null
                && ((RecyclerView) dashboard.findViewById(ResourceIds.recycle_view_upcoming_weather)).getChildCount() > 1
                && seen(dashboard.findViewById(ResourceIds.txt_upcoming_weather_title)) && seen(dashboard.findViewById(ResourceIds.layout_morning_push_promo))
                && !dashboard.findViewById(ResourceIds.recycle_view_upcoming_weather).isLayoutRequested());
        View title = dashboard.findViewById(ResourceIds.txt_upcoming_weather_title);
        RecyclerView hours = dashboard.findViewById(ResourceIds.recycle_view_upcoming_weather);
        ViewGroup promo = dashboard.findViewById(ResourceIds.layout_morning_push_promo);
        // Checks the vertical order of the three parts: title, then hours, then promo, with no
        // overlap.
        assertTrue(seen(title) && seen(hours) && seen(promo) && title.getBottom() <= hours.getTop() && hours.getBottom() <= promo.getTop());
        // each hour shows its day, hour, sky, temperature (and chance of rain) apart, beside the next hour
        List<String> first = TextsApart.of((ViewGroup) hours.getChildAt(0));
        // The first hour row must hold at least four separate texts and end at or before the
        // second row's left edge, so the hours sit side by side. The text list is the assertion
        // message.
        assertTrue(first.toString(), first.size() >= 4 && hours.getChildAt(0).getRight() <= hours.getChildAt(1).getLeft());
        // The promo shows exactly one text, its info string.
        assertEquals(List.of(dashboard.getString(StringResources.morning_push_enable_info_text)), TextsApart.of(promo));
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void theGalleryCardShowsItsPhotosTitleSenderAndLikesApartAboveItsButtons() {
        DashboardActivity dashboard = dashboard();
        // A non-empty title means the gallery item has been bound, and a visible sender name means
        // the overlay texts have been laid out.
        waitFor(() -> dashboard.findViewById(ResourceIds.txt_gallery_item_title) != null
                && ((TextView) dashboard.findViewById(ResourceIds.txt_gallery_item_title)).length() > 0
                && seen(dashboard.findViewById(ResourceIds.txt_sender_name)));
        ViewGroup photo = dashboard.findViewById(ResourceIds.layout_gallery_image);
        // Exactly three separate texts over the photo: its title, sender and likes.
        assertEquals(3, TextsApart.of(photo).size());
        View dislike = dashboard.findViewById(ResourceIds.btn_gallery_dislike);
        View like = dashboard.findViewById(ResourceIds.btn_gallery_like);
        // The dislike button must end at or before the like button's left edge, and both must be
        // visible with the image.
        assertTrue(seen(photo) && seen(dashboard.findViewById(ResourceIds.img_card_gallery)) && seen(dislike) && seen(like)
                && dislike.getRight() <= like.getLeft());
    }

    @Test
    public void aChosenSkyCodesNameIsShownBesideItsQuestion() {
        DashboardActivity dashboard = dashboard();
        // Opens the observation tab from the bottom bar.
        dashboard.findViewById(ResourceIds.cognition_navigation).performClick();
        waitFor(() -> seen(dashboard.findViewById(ResourceIds.layout_skycode_selected)));
        dashboard.findViewById(ResourceIds.layout_skycode_selected).performClick();
        // Lets the chooser dialog show before its list is taken from the latest dialog. Item 2 is
        // picked as a tap on that row would pick it.
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        waitFor(() -> seen(dashboard.findViewById(ResourceIds.txt_item_cognition_skyimage_description))
                && ((TextView) dashboard.findViewById(ResourceIds.txt_item_cognition_skyimage_description)).length() > 0);
        TextView name = dashboard.findViewById(ResourceIds.txt_item_cognition_skyimage_description);
        TextView question = dashboard.findViewById(ResourceIds.txt_card_cognition_creator_question);
        // The keyboard-hider layout must hold exactly the question followed by the chosen sky
        // code's name, in that order.
        List<String> texts = TextsApart.of((ViewGroup) dashboard.findViewById(ResourceIds.layout_keyboard_hider));
        assertEquals(List.of(dashboard.getString(StringResources.text_card_cognition_creator_question), name.getText().toString()), texts);
        assertTrue(seen(question));
        // After a choice, the chooser row is hidden and the name takes its place.
        assertFalse(dashboard.findViewById(ResourceIds.layout_skycode_selected).isShown());
    }

    @Test
    public void aSentObservationShowsItsCommentTemperatureAndTimeApart() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // Logs in through the app's own user repository and blocks until the suspend call
        // completes, so the dashboard opens with a logged-in user and the observation list
        // includes that user's sent item.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) app.generatedComponent()).userRepository().login("demo", "demo1234", done));
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(ResourceIds.cognition_navigation).performClick();
        waitFor(() -> dashboard.findViewById(ResourceIds.recycler_view_cognition) != null);
        RecyclerView list = dashboard.findViewById(ResourceIds.recycler_view_cognition);
        // scrolled down to the user's sent observation (the stand-in's "Clouds over the river")
        waitFor(() -> {
            // Scrolls to the last item on every round, because the list can grow while the data
            // arrives.
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View comment = list.findViewById(ResourceIds.txt_item_cognition_sent_comment);
            return seen(comment) && "Clouds over the river".equals(((TextView) comment).getText().toString());
        });
        View sent = list.findViewById(ResourceIds.txt_item_cognition_sent_comment);
        while (!(sent.getParent() instanceof RecyclerView)) sent = (View) sent.getParent();
        // The climb above stops at the list's direct child, so the texts are counted across the
        // whole row.
        List<String> texts = TextsApart.of((ViewGroup) sent);
        assertEquals(texts.toString(), 3, texts.size());
        // One of the three texts is the comment and one ends with a degree sign, the temperature.
        assertTrue(texts.toString(), texts.contains("Clouds over the river") && texts.stream().anyMatch(t -> t.endsWith("°")));
    }

    @Test
    public void theDashboardWithTheSlidersGoogleSlotLaysOutEveryCard() {
        // a returning user with consent given (the consent stand-in's answer on the first dashboard) starts the app again
        IdokepPreferences.INSTANCE.setWizardReady();
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        ApplicationComponentImpl2 component = (ApplicationComponentImpl2) app.generatedComponent();
        BaseAdvertRepository adverts = (BaseAdvertRepository) component.advertRepositoryProvider.get();
        DomainStore store = (DomainStore) component.domainStoreProvider.get();
        started(Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup());
        // The first dashboard is kept open until the slider's banner advert has been fetched, the
        // weather has been stored and consent has been saved. Only then does the second start see
        // all three already in place.
        waitFor(() -> adverts.fetchAdvert(AdvertType.SLIDER_MAP_GOOGLE) != null && store.domains.get(Weather.class) != null
                && IdokepPreferences.INSTANCE.mPrefs.getBoolean("consentObtained", false));
        // A second Launcher run, as an app restart would do, opens the dashboard that is checked.
        DashboardActivity dashboard = started(Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(Robolectric.buildActivity(Launcher.class).setup().get()).getNextStartedActivity()).setup());
        RecyclerView cards = dashboard.findViewById(ResourceIds.recycler_view_base);
        List<AdView> banners = new ArrayList<>();
        // swiped down to the last card; the maps card's slider holds the Google banner page after its first map
        waitFor(() -> {
            // Banners are collected on every round while scrolling, since the RecyclerView
            // recycles cards that scroll out of view. A banner counts only once it has a width.
            for (AdView banner : within(cards, AdView.class)) if (!banners.contains(banner) && banner.getWidth() > 0) banners.add(banner);
            // Scrolls half a screen per round, so no card is skipped between rounds.
            cards.scrollBy(0, cards.getHeight() / 2);
            // Stops when the list can scroll no further down and the snow report card's title is
            // visible.
            return !cards.canScrollVertically(1) && within(cards, TextView.class).stream()
                    .anyMatch(t -> t.isShown() && dashboard.getString(hu.gallaren.idokepv3.R.string.snow_report).contentEquals(t.getText()));
        });
        assertFalse(banners.isEmpty());
    }

    @Test
    public void theLocationDialogShowsItsTitleAndChoices() {
        DashboardActivity dashboard = dashboard();
        Shadows.shadowOf(dashboard).clickMenuItem(ResourceIds.dashboard_location);
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog") != null);
        Dialog dialog = ((LocationPickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog")).getDialog();
        // Runs the pending layout so the dialog's texts are in place before they are read.
        ShadowLooper.idleMainLooper();
        // the title, the by-location choice (here its "cannot be located" text) and the by-city choice
        List<String> texts = TextsApart.of((ViewGroup) dialog.findViewById(ResourceIds.wrapper_dialog_location_content));
        // Three texts: the title, the by-location choice's text and the by-city choice. The list
        // itself is the assertion message.
        assertEquals(texts.toString(), 3, texts.size());
        assertEquals(dashboard.getString(StringResources.text_location_dialog_title), texts.get(0));
        assertEquals(dashboard.getString(StringResources.text_location_dialog_by_city), texts.get(2));
    }
}
