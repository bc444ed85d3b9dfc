/*
 * Hosts the app's main screen: a navigation host inside two locking drawer layouts with round
 * menus, a toolbar with a city spinner, and a bottom navigation bar, all bound in onCreate into
 * layoutHolder before anything else touches them. Navigation requests arrive as NavigationEvent
 * objects from the launching intent, from the event bus or from toolbar menu items. All of them go
 * through navigateTo, which either hands a sub option to the fragment already on screen or moves
 * the NavController to a new destination. The event bus handlers are registered in onStart and
 * removed in onStop, so they only run while the activity is started. Every startActivity call is
 * routed through startActivityWithAd, which may wrap the target intent in an interstitial ad
 * activity first.
 */
package hu.gallaren.idokepv3.activity;

import dramerex.ob;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.activity.o0;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.squareup.otto.Subscribe;
import com.belrario.crowd.internal.f7;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.DefaultAdvert;
import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokep.data.repository.location.LocationFetchLambda;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.user.model.LoggedIn;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.MenuResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.advert.ConsentInfoManager;
import hu.gallaren.idokepv3.dialog.ImageDialogFragment;
import hu.gallaren.idokepv3.dialog.LocationPickerDialog;
import hu.gallaren.idokepv3.event.ChangeToolbarMenuEvent;
import hu.gallaren.idokepv3.event.LaunchAppSettingsEvent;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.PermissionDeniedEvent;
import hu.gallaren.idokepv3.event.PermissionGrantedEvent;
import hu.gallaren.idokepv3.event.ShowAdEvent;
import hu.gallaren.idokepv3.event.ShowImageViewerDialogEvent;
import hu.gallaren.idokepv3.event.ShowPermissionDialogEvent;
import hu.gallaren.idokepv3.event.StartCameraApp;
import hu.gallaren.idokepv3.fragment.BaseCardFragment;
import hu.gallaren.idokepv3.fragment.CameraMapFragment;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.NewsFragment;
import hu.gallaren.idokepv3.fragment.ValueSource;
import hu.gallaren.idokepv3.fragment.WebViewFragment;
import hu.gallaren.idokepv3.fragment.WebcamFragment;
import hu.gallaren.idokepv3.fragment.tablet.CognitionTabletFragment;
import hu.gallaren.idokepv3.fragment.tablet.NewsTabletFragment;
import hu.gallaren.idokepv3.location.CityOnItemSelectedListener;
import hu.gallaren.idokepv3.location.CitySpinnerAdapter;
import hu.gallaren.idokepv3.location.CitySpinnerLifecycleHandler;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.utils.Season;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;
import hu.gallaren.idokepv3.view.IdokepBottomNavigationView;
import hu.gallaren.idokepv3.view.roundmenu.CornerMode;
import hu.gallaren.idokepv3.view.roundmenu.LockingDrawerLayout;
import hu.gallaren.idokepv3.view.roundmenu.MirroredRoundMenu;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenu;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOptionHandler;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOptionRendererDescriptorFactory;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/*
 * This activity is only displaying fragments in its dashboard_container.
 */
public class DashboardActivity extends DashboardBaseActivity implements DrawerLayout.DrawerListener {
    /**
     * Tab host id that navigateTo treats as the dashboard case and that createIntent uses as the
     * default launch target; onCreate compares deep link targets against it.
     */
    public static final int NO_TAB_HOST = 0;
    public com.google.android.material.bottomsheet.c bottomNavigationHelper;
    /**
     * Cleared by both location permission handlers once a result for request code 10111 arrives.
     */
    public boolean locationPermissionPending;
    /**
     * Stays false until onCreate has handled the launch intent; navigateTo only considers an
     * interstitial ad when it is true, so the navigations done at startup never show one.
     */
    public boolean initialNavigationDone;
    /**
     * Set by onDrawerOpened and cleared by onDrawerClosed; while it is true, dispatchTouchEvent
     * leaves the round menu corner mode unchanged.
     */
    public boolean drawerOpen;
    /**
     * Display height in pixels, read once in onCreate; dispatchTouchEvent splits touches at a
     * quarter and at three quarters of it.
     */
    public int screenHeight;
    public CitySpinnerAdapter citySpinnerAdapter;
    /**
     * View binding built in onCreate; by the casts used below, c holds the toolbar binding, d the
     * bottom navigation view, e and f the two drawer layouts, g a RoundMenu and h a
     * MirroredRoundMenu.
     */
    public com.google.firebase.crashlytics.internal.persistence.c layoutHolder;
    public RatingRepository ratingRepository;
    public ErrorReporter errorReporter;
    public UserRepository userRepository;
    public StoredLocationRepository storedLocationRepository;
    public BaseAdvertRepository advertRepository;
    public AdvertDecisionChain adDecisionChain;
    public LocationRepositoryImpl locationRepository;
    public SelectedLocationHandler selectedLocationHandler;
    public androidx.navigation.NavController navController;

    /**
     * Menu inflated by onCreateOptionsMenu; changeToolbarMenuEvent replaces it and forces the
     * options menu to be rebuilt.
     */
    public int menuResourceId = MenuResources.menu_dashboard;

    /**
     * Builds an intent that clears any existing task and starts this activity fresh with a
     * tab-host event of NO_TAB_HOST. When there is no deep link data, onCreate reads that event
     * and passes it to navigateTo, which opens the dashboard case.
     */
    public static Intent createIntent(AppCompatActivity context) {
        NavigationEvent tabHostEvent = new NavigationEvent(NO_TAB_HOST);
        Intent dashboardIntent = new Intent(context, DashboardActivity.class);
        dashboardIntent.putExtra("tab-host", tabHostEvent);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return dashboardIntent;
    }

    /**
     * Swaps in the menu resource named by the event's type; supportInvalidateOptionsMenu makes the
     * framework call onCreateOptionsMenu again, and that call inflates the new menuResourceId.
     */
    @Subscribe
    public void changeToolbarMenuEvent(ChangeToolbarMenuEvent event) {
        menuResourceId = event.getType().getMenuResource();
        supportInvalidateOptionsMenu();
    }

    /**
     * Picks the round menu corner mode from the vertical position of each touch before normal
     * dispatch. With a screen height of 2000, a touch at y 300 gives TOP_CORNER, one at y 1800
     * gives BOTTOM_CORNER and one at y 1000 gives NONE. While a drawer is open the mode is not
     * touched, so touches inside an open menu do not change it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (!drawerOpen) {
            if (ev.getY() < screenHeight * 0.25f) {
                RoundMenu.Companion.setCornerMode(CornerMode.TOP_CORNER);
            } else if (ev.getY() > screenHeight * 0.75f) {
                RoundMenu.Companion.setCornerMode(CornerMode.BOTTOM_CORNER);
            } else {
                RoundMenu.Companion.setCornerMode(CornerMode.NONE);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Request code 12345 is the one startCameraApp uses for the login screen. A successful result
     * opens the webcam settings, with the stored credentials if the user repository now reports a
     * login and with nulls otherwise; any other result goes to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            if (userRepository.isLoggedIn()) {
                LoggedIn user = userRepository.getUser();

                startActivity(WebcamSettingsActivity.createIntent(this,
                        user.getUserName(),
                        user.getPassword()));
            } else {
                startActivity(WebcamSettingsActivity.createIntent(this, null, null));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * In landscape both drawer layouts are locked closed, so neither round menu can be opened;
     * portrait unlocks them again.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((LockingDrawerLayout) layoutHolder.e).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            ((LockingDrawerLayout) layoutHolder.f).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            ((LockingDrawerLayout) layoutHolder.e).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ((LockingDrawerLayout) layoutHolder.f).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Sets up the screen in a fixed order. Back handling and permission revocation come before
     * super.onCreate. Orientation, consent and round menu options follow, then the view binding,
     * toolbar, city spinner and navigation. Only after that comes the first navigation from the
     * intent extras, because navigateTo needs navController and the drawers already wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final View _decorView = this.getWindow().getDecorView();

        // Intercept Back Button
        getOnBackPressedDispatcher().addCallback(new o0(this, (byte) 3));

        // From API 33 the storage permissions are scheduled to be revoked when the app process is
        // killed; revokeSelfPermissionsOnKill does not exist below that API level.
        if (Build.VERSION.SDK_INT >= 33) {
            String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            revokeSelfPermissionsOnKill(Arrays.asList(permissions));
        }

        super.onCreate(savedInstanceState);

        // The same check is used by the restore step below and by navigateTo to choose between the
        // paired news and cognition destinations; here a true result allows sensor rotation and a
        // false one fixes portrait.
        if (org.greenrobot.eventbus.g.W()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        new ConsentInfoManager().startConsentInfoCheck(this);

        IdokepPreferences.INSTANCE.incrementGalleryTutorial();

        RoundMenuOptionHandler.INSTANCE.init(this);
        // The options are prepared with a flag that is true only when Season.current reports
        // spring or summer.
        RoundMenuOptionHandler.INSTANCE.prepareOptions(
                Season.current() == Season.SPRING || Season.current() == Season.SUMMER);

        // Bind the layout; every required view has to be present
        View rootView = getLayoutInflater().inflate(LayoutResources.activity_dashboard, null, false);
        // Each required view is looked up in turn, and viewId is updated before each lookup, so
        // when one is missing the exception below names exactly that view's resource.
        com.google.firebase.crashlytics.internal.persistence.c binding = null;
        int viewId = ResourceIds.activity_dashboard_toolbar;
        View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (toolbarView != null) {
            com.google.firebase.messaging.p toolbarBinding = com.google.firebase.messaging.p.k(toolbarView);
            viewId = ResourceIds.bottomAppBar;
            IdokepBottomNavigationView bottomNavigationView =
                    (IdokepBottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (bottomNavigationView != null) {
                viewId = ResourceIds.dashboard_container;
                if ((FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId) != null) {
                    viewId = ResourceIds.drawer_left;
                    LockingDrawerLayout leftDrawer =
                            (LockingDrawerLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (leftDrawer != null) {
                        LockingDrawerLayout rootDrawer = (LockingDrawerLayout) rootView;
                        viewId = ResourceIds.menu_left;
                        RoundMenu leftMenu = (RoundMenu) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (leftMenu != null) {
                            viewId = ResourceIds.menu_right;
                            MirroredRoundMenu rightMenu =
                                    (MirroredRoundMenu) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (rightMenu != null) {
                                binding = new com.google.firebase.crashlytics.internal.persistence.c(rootDrawer,
                                        toolbarBinding, bottomNavigationView, leftDrawer, rootDrawer, leftMenu,
                                        rightMenu, (byte) 5);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null, because the binding is only built
        // after every lookup succeeded.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(viewId)));
        }

        layoutHolder = binding;
        setContentView(rootView);
        // Window insets on the toolbar binding's view go to the f7 listener; setSupportActionBar
        // then uses the toolbar from the same binding, with title display turned off.
        ViewCompat.setOnApplyWindowInsetsListener(
                (View) ((com.google.firebase.messaging.p) layoutHolder.c).d, new f7((byte) 5));
        setSupportActionBar((Toolbar) ((com.google.firebase.messaging.p) layoutHolder.c).e);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // CitySpinner beallitasa
        List cities;
        // runBlocking holds the calling thread, here the main thread, until the coroutine built
        // from storedLocationRepository returns the list of cities that the spinner adapter needs.
        // An interrupt while waiting is rethrown as an unchecked exception.
        try {
            cities = (List) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    new androidx.compose.foundation.gestures.e1(storedLocationRepository, null, (byte) 12));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        citySpinnerAdapter = new CitySpinnerAdapter(cities, getLayoutInflater());
        Spinner citySpinner = (Spinner) ((com.google.firebase.messaging.p) layoutHolder.c).c;
        // The observer is given the repository, the adapter and the spinner together, and it
        // follows this activity's lifecycle from here on.
        getLifecycle().addObserver(new CitySpinnerLifecycleHandler(storedLocationRepository, citySpinnerAdapter, citySpinner));
        citySpinner.setAdapter(citySpinnerAdapter);
        citySpinner.setOnItemSelectedListener(new CityOnItemSelectedListener());

        // bottomNavigationHelper wraps the bottom navigation view from the binding;
        // updateMenuItemVisibility reads a navigation view back from it to show or hide items.
        bottomNavigationHelper = new com.google.android.material.bottomsheet.c(
                (IdokepBottomNavigationView) layoutHolder.d, (byte) 23);
        // The NavHostFragment must already be in dashboard_container at this point; otherwise the
        // lookup yields null and getNavController throws.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)).getNavController();
        NavigationBarView bottomNavigation = (IdokepBottomNavigationView) layoutHolder.d;
        // Item selection navigates, and the bottom navigation is synced with the current back
        // stack entry right away and on every destination change.
        androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNavigation, navController);

        ((IdokepBottomNavigationView) layoutHolder.d)
                .setOnItemReselectedListener(new com.google.android.material.snackbar.d((Object) this));

        // A non-null saved state means the activity is being recreated, and the NavController
        // restores its own back stack, so the intent-driven navigation further down is skipped in
        // that case.
        boolean stateRestored = savedInstanceState != null;

        // After recreation, switch between the phone and tablet variant of the current tab
        if (stateRestored) {
            // Walks up from the current destination to the one whose parent is
            // bottom_bar_navigation, which is the selected tab. If no such destination is found,
            // selectedTabId stays 0 and none of the branches below match.
            androidx.navigation.NavDestination navBarDestination = navController.getCurrentDestination();
            int selectedTabId = 0;
            while (navBarDestination != null) {
                androidx.navigation.NavDestination parent = navBarDestination.getParent();
                if (parent != null && parent.getId() == ResourceIds.bottom_bar_navigation) {
                    selectedTabId = navBarDestination.getId();
                    break;
                }
                navBarDestination = parent;
            }

            // When the check now returns true but the restored tab is the plain news or cognition
            // one, the paired tablet destination is opened instead. When it returns false, the
            // tablet destination is swapped back to the plain one, and all other tabs stay as
            // restored.
            boolean tablet = org.greenrobot.eventbus.g.W();
            androidx.navigation.ActionOnlyNavDirections directions;
            if (tablet && selectedTabId == ResourceIds.news_navigation) {
                directions = new androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_to_newsTabletFragment);
                navController.navigate(directions.getActionId(), directions.getArguments(), null);
            } else if (tablet && selectedTabId == ResourceIds.cognition_navigation) {
                directions = new androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_to_cognitionTabletFragment);
                navController.navigate(directions.getActionId(), directions.getArguments(), null);
            } else if (!tablet && selectedTabId == ResourceIds.news_tablet_navigation) {
                directions = new androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_to_newsFragment);
                navController.navigate(directions.getActionId(), directions.getArguments(), null);
            } else if (!tablet && selectedTabId == ResourceIds.cognition_tablet_navigation) {
                directions = new androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_to_cognitionFragment);
                navController.navigate(directions.getActionId(), directions.getArguments(), null);
            }
        }

        ((RoundMenu) layoutHolder.g).setLockingDrawerLayout((LockingDrawerLayout) layoutHolder.e);
        ((RoundMenu) layoutHolder.g).setRoundMenuListener(RoundMenuOptionHandler.INSTANCE);
        ((LockingDrawerLayout) layoutHolder.e).setDrawerListener(this);
        ((MirroredRoundMenu) layoutHolder.h).setLockingDrawerLayout((LockingDrawerLayout) layoutHolder.f);
        ((MirroredRoundMenu) layoutHolder.h).setRoundMenuListener(RoundMenuOptionHandler.INSTANCE);
        ((LockingDrawerLayout) layoutHolder.f).setDrawerListener(this);

        // Navigating to the state requested by the launching intent.
        if (getIntent().hasExtra("deep_link_data")) {
            Intent intent = getIntent();
            Bundle extras = intent.getBundleExtra("deep_link_data");

            if (extras != null) {
                // The deep link event is nested inside a bundle that is stored under the same key
                // as the event.
                NavigationEvent deepLinkEvent = (NavigationEvent) extras.getSerializable("deep_link_data");

                if (deepLinkEvent != null) {
                    if (!stateRestored) {
                        // On a fresh start, a deep link to any tab other than the dashboard first
                        // navigates to the dashboard, so the target opens on top of it.
                        // initialNavigationDone is still false during both calls, so neither of
                        // them can trigger an interstitial.
                        if (deepLinkEvent.getTabHostId() != NO_TAB_HOST) {
                            navigateTo(new NavigationEvent(NO_TAB_HOST));
                        }

                        navigateTo(deepLinkEvent);
                    }

                    // Set even when the state was restored, so that later navigations can show
                    // interstitials; it stays false if the bundle or the event is missing.
                    initialNavigationDone = true;
                }
            }
        } else {
            Bundle extras = getIntent().getExtras();

            if (extras == null) {
                // Without extras onCreate ends here. initialNavigationDone stays false, and the
                // notification permission request, screen size, audience event and user coroutine
                // below do not run.
                return;
            }

            // Holds the tab-host event put there by createIntent; the key is read without a
            // presence check, so if it is missing the value is null and is passed on as null.
            NavigationEvent tabHostEvent = (NavigationEvent) getIntent()
                    .getExtras().getSerializable("tab-host");
            if (!stateRestored) {
                // Deep linking with map?
                if (extras.containsKey("map-id")) {
                    // A map id turns the request into a MapNavigationEvent that carries the
                    // tab-host event; navigateTo's maps case reads the map id from it.
                    int mapId = extras.getInt("map-id");
                    navigateTo(new MapNavigationEvent(mapId, tabHostEvent));
                } else {
                    navigateTo(tabHostEvent);
                }

            }

            initialNavigationDone = true;

            // A notification URL opens in the web view fragment on top of whatever the navigation
            // above opened, and this happens only on a fresh start.
            if (!stateRestored && extras.containsKey("from-notification-url")) {
                String webUrl = extras.getString("from-notification-url");
                openWebViewUrl(webUrl);
            }
        }

        // From API 33 the notification permission is requested with code 10112, and only when it
        // is missing while coarse location is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
                requestPermissionsIfNeeded(10112, false, Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // The display size is read once here; it feeds both the round menu renderer and the
        // thresholds in dispatchTouchEvent.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenHeight = size.y;

        RoundMenuRenderer.setScreenWidth(size.x);
        RoundMenuRenderer.setScreenHeight(screenHeight);

        AudienceConfig.getSingleton().setHitCollectorHost("https://main.hit.gemius.pl");
        AudienceConfig.getSingleton().setScriptIdentifier("YOUR_GEMIUS_SCRIPT_ID");

        // A full page view event is sent through the audience SDK each time onCreate gets this
        // far.
        AudienceEvent audienceEvent = new AudienceEvent(this);
        audienceEvent.setEventType(BaseEvent.EventType.FULL_PAGEVIEW);
        audienceEvent.sendEvent();

        // Launches a coroutine in GlobalScope, which is not tied to this activity's lifecycle,
        // built from userRepository and a StoredLocationDaoLambda; onCreate does not wait for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new androidx.compose.foundation.gestures.f1(userRepository, new StoredLocationDaoLambda((byte) 10),
                        null, (byte) 15));
    }

    /**
     * Inflates whichever menu menuResourceId currently names; returning true shows it.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(menuResourceId, menu);
        return true;
    }

    /**
     * Releases this activity from the round menu option handler, the counterpart of the init call
     * in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        RoundMenuOptionHandler.INSTANCE.destroy(this);
    }

    /**
     * Closing either drawer unlocks both of them, including the one that onDrawerOpened locked.
     */
    @Override
    public void onDrawerClosed(View view) {
        drawerOpen = false;
        ((LockingDrawerLayout) layoutHolder.e).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ((LockingDrawerLayout) layoutHolder.f).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Opening one drawer locks the other one closed, so only one round menu is open at a time. It
     * also records the open time and bumps the stored open counter. RoundMenu gets the value from
     * before the increment: with 3 stored, it receives 3 and 4 is saved.
     */
    @Override
    public void onDrawerOpened(View view) {
        // Marks the opening animation as complete, the same value that onDrawerSlide reaches at a
        // full slide.
        RoundMenuOptionRendererDescriptorFactory.setOpeningAnimationPosition(1.0f);

        drawerOpen = true;

        if (view.getId() == ResourceIds.menu_left) {
            ((LockingDrawerLayout) layoutHolder.f).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            ((LockingDrawerLayout) layoutHolder.e).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        RoundMenu.Companion.setMenuOpenTime(System.currentTimeMillis());

        Bundle params = new Bundle();
        params.putString("oldal", view.getId() == ResourceIds.menu_left ? "bal" : "jobb");

        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        int menuOpenCounter = preferences.mPrefs.getInt("menu_open_counter", 0);
        RoundMenu.Companion.setMenuOpenCounter(menuOpenCounter);
        preferences.setMenuOpenCounter(menuOpenCounter + 1);
    }

    /**
     * Forwards the drawer's slide offset, from 0 when closed to 1 when open, as the opening
     * animation position of the round menu.
     */
    @Override
    public final void onDrawerSlide(View view, float openRatio) {
        RoundMenuOptionRendererDescriptorFactory.setOpeningAnimationPosition(openRatio);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        IdokepApplication.getEventBus().register(this);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new androidx.compose.runtime.l3(locationRepository, new LocationStateObserver(this, (byte) 1), null,
                        (byte) 18));
    }

    @Override
    public final void onStop() {
        super.onStop();
        IdokepApplication.getEventBus().unregister(this);
        // The start timestamp defaults to 0 when absent, which makes the difference far larger
        // than the limit. If the app started at 10,000 ms and stops at 11,500 ms, the difference
        // is 1,500, which is below 2,000, so the rating below is sent with value -2.
        long appStartTS = IdokepPreferences.INSTANCE.mPrefs.getLong("app-start-timestamp", 0L);
        long now = System.currentTimeMillis();
        // Ha 2mp-en belul bezarják
        if (now - appStartTS < 2000) {
            RatingRepository.sendRating(ratingRepository, "gyors kil\u00e9p\u00e9s", -2);
        }
    }

    /**
     * Refreshes the dashboard views each time the activity comes back to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshDashboardViews();
    }

    /**
     * Stores in field b of the object returned by n0.j() whether background location is granted.
     * Below API 29, where that permission does not exist, it counts as granted. Then each
     * DashboardFirstFragment in its list c that has an adapter is told to rebind its data.
     */
    public final void refreshDashboardViews() {
        androidx.appcompat.app.n0 dashboardState = androidx.appcompat.app.n0.j();
        dashboardState.b = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        for (DashboardFirstFragment dashboardFirstFragment : (ArrayList<DashboardFirstFragment>) dashboardState.c) {
            if (dashboardFirstFragment.adapter != null) {
                dashboardFirstFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the ad URL in any app that handles ACTION_VIEW. Because startActivity is overridden,
     * this launch can first show an interstitial, and a missing handler is ignored.
     */
    @Subscribe
    public void showAdEvent(ShowAdEvent event) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl()));

        try {
            startActivity(browse);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Subscribe
    public void showImageViewDialogEvent(ShowImageViewerDialogEvent event) {
        String url = event.getUrl();

        Bundle args = new Bundle();
        args.putString("image_url", url);

        ImageDialogFragment imageDialogFragment = new ImageDialogFragment();
        imageDialogFragment.setArguments(args);
        imageDialogFragment.show(getSupportFragmentManager(), "ImageViewerDialog");
    }

    /**
     * Only request code 10111 shows a dialog. Its message and positive button use the platform's
     * label for the background location option, the positive listener is given this activity and
     * the requested permissions, and the negative button only closes the dialog.
     */
    @Subscribe
    public void showPermissionDialogEvent(ShowPermissionDialogEvent event) {
        if (event.getRequestCode() == 10111) {
            String[] permissions = event.getPermissions();

            String backgroundPermission = getPackageManager()
                    .getBackgroundPermissionOptionLabel()
                    .toString();

            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder =
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, hu.gallaren.idokepv3.R.style.IdokepAlertDialog);
            dialogBuilder.setTitle(StringResources.location_permission_info_title);
            dialogBuilder.setMessage(getString(StringResources.location_permission_info_description, backgroundPermission));
            dialogBuilder.setPositiveButton(backgroundPermission, new ob(this, permissions, (byte) 2));
            dialogBuilder.setNegativeButton(StringResources.deny, null)
                    .create()
                    .show();
        }
    }

    /*
     * Jogok kezelese
     */
    @Subscribe
    public void onPermissionDeniedEvent(PermissionDeniedEvent event) {
        // Location
        if (event.getRequestCode() == 10111) {
            // A denied location request closes the location picker if it is still attached, using
            // dismissAllowingStateLoss so this also works after the state has been saved, and
            // tells the user through a long snackbar.
            LocationPickerDialog locationPickerDialog =
                    (LocationPickerDialog) getSupportFragmentManager().findFragmentByTag("location-dialog");
            if (locationPickerDialog != null && locationPickerDialog.isAdded()) {
                locationPickerDialog.dismissAllowingStateLoss();
            }

            View container = findViewById(ResourceIds.dashboard_container);
            com.google.android.material.snackbar.Snackbar.make(container,
                            container.getResources().getText(StringResources.location_permission_error), com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                    .show();
            locationPermissionPending = false;
        }
    }

    /*
     * Location
     */
    @Subscribe
    public void onPermissionGrantedEvent(PermissionGrantedEvent event) {
        // On a granted location request the dashboard is refreshed so the new permission state
        // shows up. An attached location picker is switched to its loading state, and a location
        // fetch is launched whose result goes to a LocationStateObserver.
        if (event.getRequestCode() == 10111) {
            refreshDashboardViews();

            LocationPickerDialog locationPickerDialog =
                    (LocationPickerDialog) getSupportFragmentManager().findFragmentByTag("location-dialog");

            if (locationPickerDialog != null && locationPickerDialog.isAdded()) {
                locationPickerDialog.setLoading(true);
            }

            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new LocationFetchLambda(locationRepository, new LocationStateObserver(this, (byte) 0), null,
                            (byte) 0));
            locationPermissionPending = false;
        }
    }

    /**
     * Lets any component trigger navigation by posting a NavigationEvent on the event bus.
     */
    @Subscribe
    public void onNavigationCommand(NavigationEvent event) {
        navigateTo(event);
    }

    @Subscribe
    public void onLaunchAppSettings(LaunchAppSettingsEvent event) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the system settings screen open on this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The settings item posts NavigationEvent 5001 on the bus; it comes back through
     * onNavigationCommand to the settings case of navigateTo. The location item opens the picker
     * under the tag that the permission handlers look up.
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        if (i == ResourceIds.dashboard_settings) {
            IdokepApplication.getEventBus().post(new NavigationEvent(5001));
            return true;
        }

        if (i == ResourceIds.dashboard_location) {
            LocationPickerDialog dialog = new LocationPickerDialog();
            Bundle args = new Bundle();
            args.putBoolean("show-location-item", true);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "location-dialog");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the first child of the nav host as the current fragment. sameFragment is true only
     * when that fragment is a visible ValueSource whose value equals the event's tab host id, and
     * in that case the event is handed to the fragment instead of navigating.
     */
    public final void navigateTo(NavigationEvent event) {
        androidx.fragment.app.Fragment navHostFragment = getSupportFragmentManager()
                .findFragmentById(ResourceIds.dashboard_container);
        androidx.fragment.app.Fragment fragment =
                navHostFragment.getChildFragmentManager().getFragments().size() > 0
                        ? navHostFragment.getChildFragmentManager().getFragments().get(0) : null;
        androidx.fragment.app.Fragment frag = fragment;
        boolean sameFragment = false;

        if (frag instanceof ValueSource && frag.isVisible()) {
            sameFragment = ((ValueSource) frag).getValue() == event.getTabHostId();
        }

        DefaultAdvert interstitialAdvert = (DefaultAdvert) advertRepository.fetchAdvert(AdvertType.INTERTISTIAL);

        // Interstitials.
        if (initialNavigationDone && !sameFragment && adDecisionChain.shouldShowStepAd()) {
            if (interstitialAdvert == null || "AdMob".equals(interstitialAdvert.link)) {
                startActivityWithAd(InterstitialAdActivity.createIntent(this, Launcher.createIntentWithEvent(this, event, "")), false);
            } else {
                // Custom Advertisements
                startActivityWithAd(CustomIntertistialAdActivity.createIntent(this, Launcher.createIntentWithEvent(this, event, "")), false);
            }
        }

        if (event != null) {
            switch (event.getTabHostId()) {
                // Dashboard case: a visible card fragment handles the sub option and fetches the
                // location of the city when one is given. Otherwise the dashboard destination
                // receives the sub option's ordinal as "section" together with the city, which may
                // be null.
                case 0: {
                    if (sameFragment) {
                        BaseCardFragment baseCardFragment = (BaseCardFragment) frag;
                        baseCardFragment.handleRoundMenuOption(event.getSubOption());

                        String city = event.getStringExtra();

                        if (!TextUtils.isEmpty(city)) {
                            baseCardFragment.locationRepository.fetchLocation(city, new StoredLocationDaoLambda((byte) 14));
                        }
                    } else {
                        androidx.navigation.NavController controller = navController;
                        int dashboardfragment = ResourceIds.action_to_dashboardFragment;
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                        bundle.putInt("section", event.getSubOption().ordinal());
                        bundle.putString("city", event.getStringExtra());

                        controller.navigate(dashboardfragment, bundle, null);
                    }
                    break;
                }
                case 1: {
                    // Only a MapNavigationEvent carries a map id; any other event opens map 1.
                    int mapId = event instanceof MapNavigationEvent ?
                            ((MapNavigationEvent) event).getMapId() : 1;

                    if (sameFragment) {
                        MapsFragment mapsFragment = (MapsFragment) frag;
                        if (mapsFragment.mapAdapter != null) {
                            // Loads the first map item whose id matches, with its default region;
                            // if the adapter is null or no id matches, nothing changes.
                            for (int i = 0; i < mapsFragment.mapAdapter.items.size(); i++) {
                                if (mapsFragment.mapAdapter.getMapItem(i).getId() == mapId) {
                                    mapsFragment.loadMap(
                                            mapsFragment.mapAdapter.getMapItem(i),
                                            false,
                                            mapsFragment.mapAdapter.getMapItem(i).findDefaultRegion());
                                    break;
                                }
                            }
                        }
                    } else {
                        androidx.navigation.NavController controller = navController;
                        int mapFragment = ResourceIds.action_to_mapsFragment;
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                        bundle.putInt("MapId", mapId);

                        controller.navigate(mapFragment, bundle, null);
                    }
                    break;
                }
                // News case: when the fragment is already shown, the sub option goes to whichever
                // of the tablet or plain fragment it is. Otherwise the same check as in onCreate
                // chooses between the two destinations, both of which receive the section ordinal.
                case 3: {
                    if (sameFragment) {
                        if (frag instanceof NewsTabletFragment) {
                            NewsTabletFragment tabletFragment = (NewsTabletFragment) frag;
                            tabletFragment.show(event.getSubOption());
                        } else {
                            NewsFragment newsFragment = (NewsFragment) frag;
                            newsFragment.onRoundMenuOption(event.getSubOption());
                        }
                    } else if (org.greenrobot.eventbus.g.W()) {
                        androidx.navigation.NavController controller = navController;
                        int newstabletfragment = ResourceIds.action_to_newsTabletFragment;
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                        bundle.putInt("section", event.getSubOption().ordinal());

                        controller.navigate(newstabletfragment, bundle, null);
                    } else {
                        androidx.navigation.NavController controller = navController;
                        int newsFragment = ResourceIds.action_to_newsFragment;
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                        bundle.putInt("section", event.getSubOption().ordinal());

                        controller.navigate(newsFragment, bundle, null);
                    }
                    break;
                }
                // Camera case: a visible camera map moves to the region from the sub option and,
                // given a camera id, opens that webcam as a dialog. Otherwise the camera
                // destination receives the region ordinal and the camera id.
                case 4: {
                    if (sameFragment) {
                        CameraMapFragment fragment1 = (CameraMapFragment) frag;
                        fragment1.moveToRegion(event.getSubOption());
                        String cameraId = event.getStringExtra();
                        if (cameraId != null) {
                            WebcamFragment f = WebcamFragment.newInstance(cameraId, true);
                            f.show(fragment1.getActivity().getSupportFragmentManager(), "webcamera");
                        }
                    } else {
                        int cameraFragment = ResourceIds.action_to_cameraFragment;
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                        bundle.putInt("ARGUMENT_REGION", event.getSubOption().ordinal());
                        bundle.putString("camera_id", event.getStringExtra());
                        androidx.navigation.NavController controller = navController;

                        controller.navigate(cameraFragment, bundle, null);
                    }
                    break;
                }
                // Cognition works like the news case, with its own pair of tablet and plain
                // destinations.
                case 2: {
                    if (sameFragment) {
                        if (frag instanceof CognitionTabletFragment) {
                            CognitionTabletFragment tabletFragment = (CognitionTabletFragment) frag;
                            tabletFragment.handleSubOption(event.getSubOption());
                        } else {
                            CognitionFragment cognitionFragment = (CognitionFragment) frag;
                            cognitionFragment.handleSubOption(event.getSubOption());
                        }
                    } else {
                        if (org.greenrobot.eventbus.g.W()) {
                            androidx.navigation.NavController controller = navController;
                            int cognitiontabletfragment = ResourceIds.action_to_cognitionTabletFragment;
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                            bundle.putInt("section", event.getSubOption().ordinal());

                            controller.navigate(cognitiontabletfragment, bundle, null);
                        } else {
                            androidx.navigation.NavController controller = navController;
                            int cognitionFragment = ResourceIds.action_to_cognitionFragment;
                            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});
                            bundle.putInt("section", event.getSubOption().ordinal());

                            controller.navigate(cognitionFragment, bundle, null);
                        }
                    }
                    break;
                }
                // Settings returns straight away, so any chained next event is not followed.
                case 5001: {
                    androidx.navigation.NavController controller = navController;
                    int settingsFragment = ResourceIds.action_to_settingsFragment;
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{});

                    controller.navigate(settingsFragment, bundle, null);
                    return;
                }
                // Web view case: a visible web view loads the URL with cookies. Otherwise a null
                // URL is passed as a message to q.u and the method returns without navigating or
                // following a chained event.
                case 5000: {
                    if (sameFragment) {
                        WebViewFragment webViewFragment = (WebViewFragment) frag;
                        webViewFragment.loadUrlWithCookies(event.getStringExtra());
                    } else {
                        androidx.navigation.NavController controller = navController;
                        String url = event.getStringExtra();
                        HashMap arguments = new HashMap();
                        if (url != null) {
                            arguments.put("url", url);
                        } else {
                            kotlin.reflect.jvm.internal.types.q.u("Argument \"url\" is marked as non-null but was passed a " +
                                    "null value.");
                            return;
                        }

                        int webViewFragment = ResourceIds.action_to_webViewFragment;
                        Bundle bundle1 = new Bundle();
                        if (arguments.containsKey("url")) {
                            bundle1.putString("url", (String) arguments.get("url"));
                        }
                        controller.navigate(webViewFragment, bundle1, null);
                    }
                    break;
                }
                // The story and weather station cases pass the string extra as their only
                // argument, even when it is null.
                case 6001: {
                    androidx.navigation.NavController controller1 = navController;
                    String storyId = event.getStringExtra();
                    HashMap arguments = new HashMap();
                    arguments.put("storyId", storyId);

                    Bundle bundle1 = new Bundle();
                    if (arguments.containsKey("storyId")) {
                        bundle1.putString("storyId", (String) arguments.get("storyId"));
                    }
                    controller1.navigate(ResourceIds.action_to_storyFragment, bundle1, null);
                    break;
                }
                case 5: {
                    androidx.navigation.NavController controller2 = navController;
                    String userId = event.getStringExtra();
                    HashMap arguments2 = new HashMap();
                    arguments2.put("user_id", userId);

                    Bundle bundle2 = new Bundle();
                    if (arguments2.containsKey("user_id")) {
                        bundle2.putString("user_id", (String) arguments2.get("user_id"));
                    }
                    controller2.navigate(ResourceIds.action_to_weatherStationFragment, bundle2, null);
                    break;
                }
                default:
                    com.bumptech.glide.e.f("Invalid TabHost Id");
                    break;
            }

            // A chained event is handled by a recursive call once the current one is done, so each
            // link of the chain gets its own ad check and fragment reuse test.
            if (event.getNextNavigationEvent() != null) {
                navigateTo(event.getNextNavigationEvent());
            }
        }
    }

    /**
     * Shows the news and camera items unless the weather's enabled contents turn them off; a null
     * weather shows both. The news item id is the tablet or plain one depending on the same check
     * used in navigateTo, and an item missing from the menu is skipped.
     */
    public final void updateMenuItemVisibility(Weather weather) {
        com.google.android.material.bottomsheet.c helper = bottomNavigationHelper;
        int newsMenuId = org.greenrobot.eventbus.g.W() ? ResourceIds.news_tablet_navigation : ResourceIds.news_navigation;
        NavigationBarView navigationView = (BottomNavigationView) helper.b_3;
        MenuItem newsItem = navigationView.getMenu().findItem(newsMenuId);
        if (newsItem != null) {
            newsItem.setVisible(weather == null || weather.enabledContents.newsEnabled);
        }

        MenuItem cameraItem = navigationView.getMenu().findItem(ResourceIds.camera_navigation);
        if (cameraItem != null) {
            cameraItem.setVisible(weather == null || weather.enabledContents.webcamsEnabled);
        }
    }

    /**
     * A non-empty timelapse opens the video player with the timelapse and live URLs; otherwise the
     * webcam fragment opens by camera id. Both use the tag "webcamera".
     */
    public final void showWebcam(Camera2 camera2) {
        if (!TextUtils.isEmpty(camera2.timelapse)) {
            VideoPlayerFragment f = VideoPlayerFragment.newInstance(camera2.timelapse, camera2.liveUrl);
            f.show(getSupportFragmentManager(), "webcamera");
        } else {
            WebcamFragment f = WebcamFragment.newInstance(camera2.cameraId, false);
            f.show(getSupportFragmentManager(), "webcamera");
        }
    }

    /**
     * Performs the same navigation as the web view case of navigateTo, but never reuses a visible
     * web view; a null URL is passed as a message to q.u and nothing is navigated.
     */
    public final void openWebViewUrl(String uri) {
        androidx.navigation.NavController controller1 = navController;
        HashMap arguments = new HashMap();
        if (uri != null) {
            arguments.put("url", uri);
        } else {
            kotlin.reflect.jvm.internal.types.q.u("Argument \"url\" is marked as non-null but was passed a " +
                    "null value.");
            return;
        }
        Bundle bundle = new Bundle();
        if (arguments.containsKey("url")) {
            bundle.putString("url", (String) arguments.get("url"));
        }
        controller1.navigate(ResourceIds.action_to_webViewFragment, bundle, null);
    }

    /**
     * Every startActivity call on this activity, including the ones made inside this class, goes
     * through the ad decision. A missing target activity is passed as a message to e.f instead of
     * propagating.
     */
    @Override public final void startActivity(Intent intent) {
        try {
            startActivityWithAd(intent, true);
        } catch (ActivityNotFoundException ignored) {
            com.bumptech.glide.e.f("Unable to start activity");
        }
    }

    /**
     * When showAdd is true and the decision chain agrees, the target intent is wrapped in an ad
     * activity intent. This method is then called again with showAdd false, which goes straight to
     * the framework, so at most one ad is inserted per launch.
     */
    public final void startActivityWithAd(Intent intent, boolean showAdd) {
        DefaultAdvert interstitialAdvert = (DefaultAdvert) advertRepository.fetchAdvert(AdvertType.INTERTISTIAL);

        if (showAdd && adDecisionChain.shouldShowStepAd()) {
            if (interstitialAdvert == null || "AdMob".equals(interstitialAdvert.link)) {
                startActivityWithAd(InterstitialAdActivity.createIntent(this, intent), false);
            } else {
                startActivityWithAd(CustomIntertistialAdActivity.createIntent(this, intent), false);
            }
        } else {
            super.startActivity(intent);
        }
    }

    /*
     * User is starting the camera app.
     */
    @Subscribe
    public void startCameraApp(StartCameraApp event) {
        // A logged-in user goes straight to the webcam settings with the stored credentials.
        // Otherwise a long snackbar shows the login error text and the login screen starts with
        // request code 12345; onActivityResult turns its OK result into the same webcam settings
        // launch.
        if (userRepository.isLoggedIn()) {
            LoggedIn user = userRepository.getUser();
            startActivity(WebcamSettingsActivity.createIntent(this,
                    user.getUserName(),
                    user.getPassword()));
        } else {
            String loginError = getString(StringResources.login_error_broadcast);
            com.google.android.material.snackbar.Snackbar.make(findViewById(ResourceIds.dashboard_container), loginError, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
            startActivityForResult(new Intent(DashboardActivity.this, UserHandlerActivity.class), 12345);
        }
    }
}
